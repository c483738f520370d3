/*
 * Opens a note-entry dialog when the positive button of an alert is pressed, and sends the typed
 * note for the match at the given position. onClick builds the dialog from Mat_Match_Adapter's
 * shared companion context, wires its two buttons, then shows it. The save path checks that the
 * text is non-blank and that the network is up before calling fav_interest. It passes a
 * FavNoteSaveCallback5, which stores the note and closes the dialog when the reply arrives.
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
import brinoria.matrimony_lib.adapter.Mat_Match_Adapter.Companion.context
import android.view.View

class FavNoteDialogClickListener(
    private val position: Int,
    private val adapter: Mat_Match_Adapter
) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, i: Int) {

        // Built from the companion context rather than the clicked DialogInterface, so this dialog
        // is separate from the alert that launched it.
        val mDialog = Dialog(context)
        mDialog.setContentView(R.layout.mat_fav_notes)
        // A touch outside does not close it; it closes through the dismiss button or after a saved
        // reply.
        mDialog.setCanceledOnTouchOutside(false)
        val dismiss: TextView = mDialog.findViewById(R.id.buttonedit_one)
        val save: TextView = mDialog.findViewById(R.id.buttonContinue)
        val input: TextInputEditText = mDialog.findViewById(R.id.edt_about)
        input.setHint(R.string.write_note)

        dismiss.setOnClickListener { dismissDialog(mDialog, it) }

        save.setOnClickListener { submitFavNote(input, position, adapter, mDialog, it) }
        mDialog.show()

    }

    companion object {
        private fun dismissDialog(dialog: Dialog, view: View) {
            dialog.dismiss()
        }

        private fun submitFavNote(
            input: TextInputEditText,
            position: Int,
            notifyDataChange: Mat_Match_Adapter,
            dialog: Dialog,
            v: View
        ) {
            // The trim drops spaces and control characters at both ends, so a note such as "   "
            // counts as empty. The untrimmed text is what gets sent.
            if (input.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                if (Mat_Utils.isNetworkAvailable(context)) {
                    // position indexes the shared match_list as it stands at save time, and id!!
                    // throws if that entry's id is null.
                    Mat_Match_List_New.fav_interest(
                        context,
                        "favorite",
                        "fid",
                        Mat_Match_Adapter.match_list[position].id!!,
                        input.text.toString(),
                        FavNoteSaveCallback5(position, input, notifyDataChange, dialog)
                    )
                } else {
                    // No request is sent and the dialog stays open for another try.
                    ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
                }
            } else {
                ToastHelper.showResourceMessage(context, R.string.enter_note).show()
            }
        }
    }


}
