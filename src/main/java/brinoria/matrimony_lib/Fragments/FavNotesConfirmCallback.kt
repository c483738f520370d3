/*
 * Confirms a favourite note on the full profile view from the server reply. A first status of
 * "already fav" stores the typed text as the fragment's note and reveals the notes views. It then
 * sets isfavorite to "1" and favNotes to the text, both in the filter list and in every matched
 * entry with the same id, and dismisses the dialog. Other statuses show an error toast.
 */
package brinoria.matrimony_lib.Fragments

import android.app.Dialog
import android.view.View
import app.toast.ToastHelper
import com.google.android.material.textfield.TextInputEditText
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class FavNotesConfirmCallback(
    private val fragment: Mat_Filter_full_view_fragment,
    private val gen: TextInputEditText,
    private val confirm: Dialog,
) : CustomCallback{
    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if (value[0].status == "already fav") {
            fragment.note_message = gen.text.toString()
            fragment.notes.visibility = View.VISIBLE
            fragment.notes_view.visibility = View.VISIBLE
            Mat_Match_List_New.get_filter_profiles[fragment.pos].isfavorite = "1"
            Mat_Match_List_New.get_filter_profiles[fragment.pos].favNotes = gen.text.toString()
            Mat_Filter_profile.adapter.notifyDataChanged()
            for (i in Mat_Matched_profile.get_match_profiles.indices) {
                if (Mat_Matched_profile.get_match_profiles[i].id == Mat_Match_List_New.get_filter_profiles[fragment.pos].id) {
                    Mat_Matched_profile.get_match_profiles[i].isfavorite = "1"
                    Mat_Matched_profile.get_match_profiles[i].favNotes = gen.text.toString()
                    Mat_Matched_profile.adapter.notifyDataChanged()
                }
            }
            // The dialog is dismissed only on the expected status, so after an error it stays open
            // with the same text for another try.
            confirm.dismiss()
        } else {
            ToastHelper.showResource(
                fragment.requireContext(),
                R.string.some_think
            ).show()
        }
    }

}
