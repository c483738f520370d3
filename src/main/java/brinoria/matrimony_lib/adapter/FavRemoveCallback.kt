/*
 * Handles the reply to removing a favorite from the filter list. On "success" the row shows the
 * empty heart and plain label, and a confirmation toast appears. The shared filter-profile entry
 * loses its favorite flag and note, and each matched entry with the same id loses its flag. Both
 * adapters refresh, while any other status shows an error toast.
 */
package brinoria.matrimony_lib.adapter

import app.toast.ToastHelper
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Fragments.Mat_Filter_profile
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

internal class FavRemoveCallback(
    private val holder: Mat_Filter_Adapter.MovieHolder, private val position: Int
) : CustomCallback {

    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {

        if (value[0].status == "success") {

            holder.favirates.setBackgroundResource(R.drawable.mat_ic_heart)
            holder.txt_favorite.setText(R.string.favorite)

            ToastHelper.showResourceMessage(Mat_Filter_Adapter.context!!, R.string.unfav_success).show()

            Mat_Match_List_New.get_filter_profiles[position].isfavorite = "0"
            // Only the filter entry's note is cleared here, and the matched entries below keep
            // their favNotes and only get "0".
            Mat_Match_List_New.get_filter_profiles[position].favNotes = ""

            Mat_Filter_profile.adapter.notifyDataChanged()

            for (i in Mat_Matched_profile.get_match_profiles.indices) {
                if (Mat_Matched_profile.get_match_profiles[i].id != null) {
                    if (Mat_Matched_profile.get_match_profiles[i].id == Mat_Match_List_New.get_filter_profiles[position].id) {

                        Mat_Matched_profile.get_match_profiles[i].isfavorite = "0"
                        Mat_Matched_profile.adapter.notifyDataChanged()

                    }
                }
            }

        } else {

            ToastHelper.showResource(Mat_Filter_Adapter.context!!, R.string.some_think).show()

        }

        // Runs after either branch, so the favorite views take taps again even after a failed
        // reply.
        holder.favirates.isClickable = true
        holder.line_favirotes.isClickable = true
    }

}
