/*
 * Handles the reply to a note sent while marking a profile favorite. An "already fav" status
 * closes the dialog, keeps the note text on the fragment and shows the notes views. It also sets
 * isfavorite to "1" and the note on the shared match list entry before notifying the adapter.
 * Anything else shows an error toast.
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

internal class FavoriteNoteCallback(
    private val confirm1: Dialog,
    private val fragment: Mat_Match_full_view_fragment,
    private val gen: TextInputEditText
) :
    CustomCallback {

    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if (value[0].status == "already fav") {
            confirm1.dismiss()
            // The same text goes to the fragment and to the list entry, so the full view and the
            // list stay in step.
            fragment.note_message = gen.text.toString()
            fragment.notes.visibility = View.VISIBLE
            fragment.notes_view.visibility = View.VISIBLE
            get_match_profiles[fragment.pos].isfavorite = "1"
            get_match_profiles[fragment.pos].favNotes = gen.text.toString()
            adapter.notifyDataChanged()
        } else {
            ToastHelper.showResource(fragment.requireContext(), R.string.some_think).show()
        }
    }


}
