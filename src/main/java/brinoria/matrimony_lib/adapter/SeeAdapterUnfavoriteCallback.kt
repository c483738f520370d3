/*
 * Handles the reply to removing a favorite for one see-profile row. On "success" it resets the
 * heart icon and label, shows a toast, sets the entry's isfavorite to "0" and clears its note. It
 * then sets isfavorite "0" on each matched profile with the same id. Other statuses show the
 * some_think toast, and both favorite views become clickable again afterwards.
 */
package brinoria.matrimony_lib.adapter

import app.toast.ToastHelper
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile
import brinoria.matrimony_lib.Fragments.Mat_See_profile
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class SeeAdapterUnfavoriteCallback(
    private val holder: Mat_See_Adapter.MovieHolder,
    private val position: Int
) : CustomCallback {
    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if (value[0].status == "success") {
            holder.favirates.setBackgroundResource(R.drawable.mat_ic_heart)
            holder.txt_favorite.setText(R.string.favorite)
            ToastHelper.showResourceMessage(Mat_See_Adapter.context, R.string.unfav_success).show()

            Mat_See_profile.get_see_profiles[position].isfavorite = "0"
            // The note is cleared on the see-profile entry only; matched profiles keep their
            // favNotes, because the loop below changes only isfavorite.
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
        } else {
            ToastHelper.showResource(Mat_See_Adapter.context, R.string.some_think).show()
        }
        holder.favirates.isClickable = true
        holder.line_favirotes.isClickable = true
    }
}
