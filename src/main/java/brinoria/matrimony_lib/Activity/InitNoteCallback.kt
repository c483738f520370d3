/*
 * On "already fav" it closes the note dialog, copies the entered text into note_message and shows
 * notes and notes_view; otherwise it toasts an error.
 */
package brinoria.matrimony_lib.Activity

import android.app.Dialog
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import app.toast.ToastHelper
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class InitNoteCallback(
    private val confirm: Dialog,
    private val activity: Mat_Intrest_Activity,
    private val gen: TextInputEditText
) : CustomCallback {

    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        // Any status other than "already fav" keeps the dialog open so the user can retry without
        // losing the typed note.
        if (value[0].status.equals("already fav")) {
            confirm.dismiss()
            activity.note_message = gen.text.toString()
            activity.notes.visibility = View.VISIBLE
            activity.notes_view.visibility = View.VISIBLE
        } else {
            ToastHelper.showError(activity, R.string.some_think).show()
        }
    }
}
