/*
 * Handles the reply to saving a note on a profile that is already marked favorite. When the first
 * status is "already fav", it closes the note dialog and copies the text from gen into the
 * fragment. It then shows the notes views, stores the same text in the shared match list entry and
 * notifies the adapter. Other statuses show an error toast.
 */
package brinoria.matrimony_lib.Fragments

import android.app.Dialog
import android.view.View
import app.toast.ToastHelper
import com.google.android.material.textfield.TextInputEditText
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile.Companion.adapter
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile.Companion.get_match_profiles
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

internal class FavNoteCallback(
    val confirm: Dialog,
    private val fragment: Mat_Match_full_view_fragment,
    val gen: TextInputEditText
) :
    CustomCallback {

    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if (value[0].status == "already fav") {
            confirm.dismiss()
            fragment.note_message = gen.text.toString()
            fragment.notes.visibility = View.VISIBLE
            fragment.notes_view.visibility = View.VISIBLE
            get_match_profiles[fragment.pos].favNotes = gen.text.toString()
            adapter.notifyDataChanged()
        } else {
            ToastHelper.showResource(fragment.requireContext(), R.string.some_think).show()
        }
    }
}
