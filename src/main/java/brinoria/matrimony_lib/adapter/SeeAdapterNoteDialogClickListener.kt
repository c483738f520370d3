/*
 * Yes-button handler of the "add a favourite note" prompt, which opens a note dialog for the
 * profile at position. Continue sends the note to fav_interest with the profile's id and passes
 * FavoriteNoteCallback, which updates the lists and closes the dialog. buttonedit_one just closes
 * it. A blank note or a missing network shows a toast and keeps the dialog open.
 */
package brinoria.matrimony_lib.adapter

import app.toast.ToastHelper

import android.app.Dialog
import android.content.DialogInterface
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.R

class SeeAdapterNoteDialogClickListener(private val position: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {

        val confirm = Dialog(Mat_See_Adapter.context)
        confirm.setContentView(R.layout.mat_fav_notes)
        // Outside taps do not close it, so the note can only be abandoned through buttonedit_one.
        confirm.setCanceledOnTouchOutside(false)
        val buttonContinue: TextView = confirm.findViewById(R.id.buttonContinue)
        val buttonedit_one: TextView = confirm.findViewById(R.id.buttonedit_one)
        val gen: TextInputEditText = confirm.findViewById(R.id.edt_about)
        gen.setHint(R.string.write_note)
        buttonedit_one.setOnClickListener { confirm.dismiss() }
        buttonContinue.setOnClickListener {
            // A note that is blank after trimming is not sent
            if (gen.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                if (Mat_Utils.isNetworkAvailable(Mat_See_Adapter.context)) {
                    Mat_Match_List_New.fav_interest(
                        Mat_See_Adapter.context,
                        "favorite",
                        "fid",
                        Mat_See_Adapter.match_list[position].id!!,
                        gen.text.toString(),
                        FavoriteNoteCallback(position, gen, confirm)
                    )
                } else {
                    ToastHelper.showResourceMessage(Mat_See_Adapter.context, R.string.internet_toast).show()
                }
            } else {
                ToastHelper.showResourceMessage(Mat_See_Adapter.context, R.string.enter_note).show()
            }
        }
        confirm.show()
    }
}
