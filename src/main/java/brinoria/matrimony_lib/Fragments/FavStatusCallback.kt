/*
 * Applies a successful favourite reply to the full-view fragment and to the shared profile lists,
 * then makes the favourite controls clickable again whatever the outcome.
 */
package brinoria.matrimony_lib.Fragments

import app.toast.ToastHelper
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class FavStatusCallback(private val fragment: Mat_Filter_full_view_fragment) : CustomCallback {
    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if (value[0].status == "success") {
            fragment.fav.setBackgroundResource(R.drawable.mat_ic_fave_heart)
            fragment.txt_favorite.setText(R.string.favorite_send)
            // The view tag and the list entry's isfavorite field both use "1" to mark a favourite.
            fragment.fav.tag = "1"
            
            // fragment.pos indexes the filtered list, so it must still point at the profile on
            // screen; the adapter is then refreshed so the list redraws.
            Mat_Match_List_New.get_filter_profiles[fragment.pos].isfavorite = "1"
            Mat_Filter_profile.adapter.notifyDataChanged()

            // Keep the matched-profiles list in sync with the filtered one
            for (i in Mat_Matched_profile.get_match_profiles.indices) {
                // Matching is by id, so every matched entry with this id is updated, and each
                // match triggers its own refresh.
                if (Mat_Matched_profile.get_match_profiles[i].id == Mat_Match_List_New.get_filter_profiles[fragment.pos].id) {
                    Mat_Matched_profile.get_match_profiles[i].isfavorite = "1"
                    Mat_Matched_profile.adapter.notifyDataChanged()
                }
            }
            fragment.main_fav(Mat_Match_List_New.get_filter_profiles[fragment.pos].id)
        } else {
            ToastHelper.showResource(fragment.requireContext(), R.string.some_think).show()
        }
        // This runs on both branches, so the user can tap again after either success or failure.
        fragment.fav.isClickable = true
        fragment.line_fav.isClickable = true
    }
}
