/*
 * Opens the favorite-note dialog when the add-favorite prompt's positive button is pressed. One
 * button sends the typed note through Mat_Match_List_New.fav_interest with a FavNoteCallback,
 * which updates the lists and closes the dialog on an "already fav" reply. The other button only
 * closes the dialog.
 */
package brinoria.matrimony_lib.adapter

import android.app.Dialog
import android.content.DialogInterface
import android.widget.TextView
import app.toast.ToastHelper
import com.google.android.material.textfield.TextInputEditText
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.R

internal class NoteDialogClickListener(private val position: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {

        val confirm = Dialog(Mat_Filter_Adapter.context!!)

        confirm.setContentView(R.layout.mat_fav_notes)
        confirm.setCanceledOnTouchOutside(false)

        // The view held in cancel (buttonContinue) sends the note, and submit (buttonedit_one)
        // only dismisses.
        val cancel = confirm.findViewById<TextView>(R.id.buttonContinue)
        val submit = confirm.findViewById<TextView>(R.id.buttonedit_one)
        val gen = confirm.findViewById<TextInputEditText>(R.id.edt_about)

        gen.setHint(R.string.write_note)
        submit.setOnClickListener {
            confirm.dismiss()
        }

        cancel.setOnClickListener {

            // Trimming drops leading and trailing characters up to the space code. "   " becomes
            // empty and gets the enter-note toast, while "  hi " passes, yet the untrimmed text is
            // sent.
            val home = gen.text.toString().trim { it <= ' ' }

            if (home.isNotEmpty()) {

                if (Mat_Utils.isNetworkAvailable(Mat_Filter_Adapter.context)) {

                    Mat_Match_List_New.fav_interest(
                        Mat_Filter_Adapter.context!!, "favorite", "fid", Mat_Match_List_New.get_filter_profiles[position].id!!, gen.text.toString(), FavNoteCallback(position, gen, confirm)
                    )

                } else {

                    ToastHelper.showResourceMessage(Mat_Filter_Adapter.context!!, R.string.internet_toast).show()

                }
            } else {

                ToastHelper.showResourceMessage(Mat_Filter_Adapter.context!!, R.string.enter_note).show()

            }
        }
        confirm.show()
    }

}
