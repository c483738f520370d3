/*
 * Applies a confirmed note update to the shared profile lists. On an "already fav" status the note
 * from gen is stored on the see-profile entry at position. The note is also stored on each matched
 * profile with the same id, which is flagged as favorite "1", before the dialog is dismissed.
 * Other statuses only show the some_think toast.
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

class FavNoteUpdateCallback(
    private val position: Int,
    private val gen: TextInputEditText,
    private val confirm: Dialog
) : CustomCallback {
    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if (value[0].status == "already fav") {
            // position must index Mat_See_profile.get_see_profiles; an out-of-range value throws
            // before any list is changed.
            Mat_See_profile.get_see_profiles[position].favNotes = gen.text.toString()
            Mat_See_profile.adapter.notifyDataChanged()

            for (i in 0 until Mat_Matched_profile.get_match_profiles.size) {
                if (Mat_Matched_profile.get_match_profiles[i].id != null) {
                    // Null ids are skipped before comparing, and every matching entry is changed,
                    // with the matched adapter notified for each one.
                    if (Mat_Matched_profile.get_match_profiles[i].id == Mat_See_profile.get_see_profiles[position].id) {
                        Mat_Matched_profile.get_match_profiles[i].isfavorite = "1"
                        Mat_Matched_profile.get_match_profiles[i].favNotes = gen.text.toString()
                        Mat_Matched_profile.adapter.notifyDataChanged()
                    }
                }
            }
            // Dismissal happens only on the accepted branch, so after a failure the dialog and its
            // text stay available for a retry.
            confirm.dismiss()
        } else {
            ToastHelper.showResource(Mat_See_Adapter.context, R.string.some_think).show()
        }
    }
}
