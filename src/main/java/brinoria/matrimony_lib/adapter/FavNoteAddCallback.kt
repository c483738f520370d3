/*
 * Handles the reply after a favorite note is saved. On an "already fav" status it writes the note
 * into the see-profile entry at position. It then copies the note into every matched profile with
 * the same id, marks each as favorite and closes the dialog. Any other status shows a toast and
 * keeps the dialog open so the note can be sent again.
 */
package brinoria.matrimony_lib.adapter

import android.app.Dialog
import com.google.android.material.textfield.TextInputEditText
import app.toast.ToastHelper
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile
import brinoria.matrimony_lib.Fragments.Mat_See_profile
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class FavNoteAddCallback(
    private val position: Int,
    private val gen: TextInputEditText,
    private val confirm: Dialog
) : CustomCallback {
    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if (value[0].status == "already fav") {
            // The text is read from gen when the reply arrives, so anything typed while the
            // request was pending is what gets stored.
            Mat_See_profile.get_see_profiles[position].favNotes = gen.text.toString()
            Mat_See_profile.adapter.notifyDataChanged()

            for (i in 0 until Mat_Matched_profile.get_match_profiles.size) {
                if (Mat_Matched_profile.get_match_profiles[i].id != null) {
                    // Entries with a null id are skipped, and each entry whose id matches is
                    // updated, with the matched adapter notified once per match.
                    if (Mat_Matched_profile.get_match_profiles[i].id == Mat_See_profile.get_see_profiles[position].id) {
                        Mat_Matched_profile.get_match_profiles[i].isfavorite = "1"
                        Mat_Matched_profile.get_match_profiles[i].favNotes = gen.text.toString()
                        Mat_Matched_profile.adapter.notifyDataChanged()
                    }
                }
            }
            confirm.dismiss()
        } else {
            ToastHelper.showResource(Mat_See_Adapter.context, R.string.some_think).show()
        }
    }
}
