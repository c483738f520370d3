/*
 * Handles the reply to an unfavourite request. On "success" it restores the empty heart and label
 * and confirms with a toast. It then clears the favourite flag and note on the See-profile entry,
 * and the flag on every matched-profile entry with the same non-null id, refreshing both adapters.
 * Other statuses show an error toast, and both favourite controls are re-enabled in every case.
 */
package brinoria.matrimony_lib.adapter

import app.toast.ToastHelper

import brinoria.matrimony_lib.Fragments.Mat_Matched_profile
import brinoria.matrimony_lib.Fragments.Mat_See_profile
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class SeeAdapterUnfavoriteSuccessCallback(
    private val holder: Mat_See_Adapter.MovieHolder,
    private val position: Int
) : CustomCallback {

    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if (value[0].status == "success") {

            holder.favirates.setBackgroundResource(R.drawable.mat_ic_heart)
            holder.txt_favorite.setText(R.string.favorite)

            ToastHelper.showResourceMessage(
                Mat_See_Adapter.context,
                R.string.unfav_success
            ).show()

            Mat_See_profile.get_see_profiles[position].isfavorite = "0"
            // Matched-profile entries below get only their flag reset; their favNotes stay as they
            // were.
            Mat_See_profile.get_see_profiles[position].favNotes = ""
            Mat_See_profile.adapter.notifyDataChanged()

            for (i in 0 until Mat_Matched_profile.get_match_profiles.size) {
                if (Mat_Matched_profile.get_match_profiles[i].id != null) {
                    if (Mat_Matched_profile.get_match_profiles[i].id == Mat_See_profile.get_see_profiles[position].id) {
                        Mat_Matched_profile.get_match_profiles[i].isfavorite = "0"
                        Mat_Matched_profile.adapter.notifyDataChanged()
                    }
                }
            }

        } else
            ToastHelper.showError(Mat_See_Adapter.context, (R.string.some_think)).show()

        // This runs after either branch, so the row can be tapped again.
        holder.favirates.isClickable = true
        holder.line_favirotes.isClickable = true
    }
}
