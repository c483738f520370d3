/*
 * Shows a note-entry dialog when a prompt's button is clicked and sends a non-blank note for the
 * profile at the given position. onClick builds the dialog from the layout and wires its two
 * buttons. submitNote checks the text and the network, then passes the note to
 * Mat_Match_List_New.fav_interest with a FavNoteAddCallback, which closes the dialog once the
 * reply is accepted.
 */
package brinoria.matrimony_lib.adapter

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import app.toast.ToastHelper
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.R

class AddNoteClickListener(private val position: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, id: Int) {
        val confirm = Dialog(Mat_See_Adapter.context)
        confirm.setContentView(R.layout.mat_fav_notes)
        // Touching outside leaves the dialog open, so it closes through the cancel button, the
        // back key or an accepted save.
        confirm.setCanceledOnTouchOutside(false)

        val txt_bt_continue = confirm.findViewById<TextView>(R.id.buttonContinue)
        val txt_bt_no = confirm.findViewById<TextView>(R.id.buttonedit_one)
        val gen = confirm.findViewById<TextInputEditText>(R.id.edt_about)
        gen.setHint(R.string.write_note)

        txt_bt_no.setOnClickListener { v -> dismissDialog(confirm, v) }
        txt_bt_continue.setOnClickListener { v -> submitNote(gen, position, confirm, v) }

        confirm.show()
    }

    companion object {
        fun submitNote(gen: TextInputEditText, position: Int, confirm: Dialog, v: View?) {
            // Trimming drops spaces and control characters, so input like "   " has length 0 and
            // gets the enter_note toast with nothing sent.
            if (gen.text.toString().trim { it <= ' ' }.length != 0) {
                if (Mat_Utils.isNetworkAvailable(Mat_See_Adapter.context)) {
                    // position must be valid in Mat_See_Adapter.match_list and, for the callback,
                    // in Mat_See_profile.get_see_profiles; a null id throws here through the !!
                    // operator.
                    Mat_Match_List_New.fav_interest(Mat_See_Adapter.context, "favorite", "fid", Mat_See_Adapter.match_list[position].id!!, gen.text.toString(), FavNoteAddCallback(position, gen, confirm))
                } else {
                    ToastHelper.showResourceMessage(Mat_See_Adapter.context, R.string.internet_toast).show()
                }
            } else {
                ToastHelper.showResourceMessage(Mat_See_Adapter.context, R.string.enter_note).show()
            }
        }

        fun dismissDialog(confirm: Dialog, v: View?) {
            confirm.dismiss()
        }
    }
}
