/*
 * Handles the server reply to saving a note on a favourited profile, where only the status
 * "already fav" counts as success. On that status the text in gen becomes note_message, and the
 * note views show. The shared entry then gets isfavorite "1" and the note, and the adapter
 * refreshes.
 */
package brinoria.matrimony_lib.Fragments

import android.app.Dialog
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R
import app.toast.ToastHelper

internal class SeeFullViewFavNoteCallback(private val fragment: Mat_See_full_view_fragment, private val gen: TextInputEditText, private val confirmDialog: Dialog) : CustomCallback {

    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if (value[0].status.equals("already fav")) {

            fragment.note_message = gen.text.toString()
            fragment.notes.visibility = View.VISIBLE
            fragment.notes_view.visibility = View.VISIBLE
            Mat_See_profile.get_see_profiles[fragment.pos].isfavorite = "1"
            Mat_See_profile.get_see_profiles[fragment.pos].favNotes = gen.text.toString()
            Mat_See_profile.adapter.notifyDataChanged()

            // Dismissed only on success, so after an error toast the dialog and the typed note
            // stay open for another try.
            confirmDialog.dismiss()
        } else {
            ToastHelper.showResource(fragment.requireContext(), R.string.some_think).show()

        }
    }
}
