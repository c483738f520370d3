/*
 * Handles the server reply after a favourite note is saved. When the first status is "already
 * fav", the typed note is copied into the See-profile entry at position and into every
 * matched-profile entry with the same non-null id, and those entries are also marked favourite.
 * Both adapters are then refreshed and the note dialog is closed. Any other status shows an error
 * toast and leaves the dialog open.
 */
package brinoria.matrimony_lib.adapter

import app.toast.ToastHelper

import android.app.Dialog
import com.google.android.material.textfield.TextInputEditText
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile
import brinoria.matrimony_lib.Fragments.Mat_See_profile
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class FavoriteNoteCallback(
    private val position: Int,
    private val gen: TextInputEditText,
    private val confirm: Dialog
) : CustomCallback {

    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        // Only the first element's status is read, and "already fav" is the one value treated as a
        // saved note.
        if (value[0].status == "already fav") {

            Mat_See_profile.get_see_profiles[position].favNotes = gen.getText().toString()
            Mat_See_profile.adapter.notifyDataChanged()

            // Entries with a null id are skipped, so they never match. Every matching entry is
            // updated, not just the first, and the matched adapter is refreshed once per match.
            for (i in 0 until Mat_Matched_profile.get_match_profiles.size) {
                if (Mat_Matched_profile.get_match_profiles[i].id != null) {
                    if (Mat_Matched_profile.get_match_profiles[i].id == Mat_See_profile.get_see_profiles[position].id) {
                        Mat_Matched_profile.get_match_profiles[i].isfavorite = "1"
                        Mat_Matched_profile.get_match_profiles[i].favNotes = gen.getText().toString()
                        Mat_Matched_profile.adapter.notifyDataChanged()
                    }
                }
            }

            // The dialog is dismissed only on this branch, so after a failure the typed note stays
            // in place for another try.
            confirm.dismiss()
        } else
            ToastHelper.showError(Mat_See_Adapter.context, (R.string.some_think)).show()
    }
}
