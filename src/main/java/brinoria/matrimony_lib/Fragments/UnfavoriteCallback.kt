/*
 * Clears a favourite on the full profile view once the server replies. A "success" status switches
 * the fav background to mat_ic_heart and shows a toast. It resets isfavorite to "0" and favNotes
 * to empty in the filter list and in matched profiles with the same id. It then restores the label
 * and tag "0", hides the notes views and empties the note text. Other statuses show an error
 * toast. Both favourite controls are clickable again afterwards.
 */
package brinoria.matrimony_lib.Fragments

import android.view.View
import app.toast.ToastHelper
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class UnfavoriteCallback(
    private val fragment: Mat_Filter_full_view_fragment,
) : CustomCallback{
    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if (value[0].status == "success") {
            fragment.fav.setBackgroundResource(R.drawable.mat_ic_heart)
            ToastHelper.showResourceMessage(fragment.requireContext(), R.string.unfav_success)
                .show()
            Mat_Match_List_New.get_filter_profiles[fragment.pos].isfavorite = "0"
            Mat_Match_List_New.get_filter_profiles[fragment.pos].favNotes =""
            Mat_Filter_profile.adapter.notifyDataChanged()
            for (i in Mat_Matched_profile.get_match_profiles.indices) {
                if (Mat_Matched_profile.get_match_profiles[i].id == Mat_Match_List_New.get_filter_profiles[fragment.pos].id) {
                    Mat_Matched_profile.get_match_profiles[i].isfavorite = "0"
                    Mat_Matched_profile.get_match_profiles[i].favNotes =""
                    Mat_Matched_profile.adapter.notifyDataChanged()
                }
            }
            fragment.txt_favorite.setText(R.string.favorite)
            fragment.fav.tag = "0"
            fragment.notes.visibility = View.GONE
            fragment.notes_view.visibility = View.GONE
            fragment.note_message=""
        } else {
            ToastHelper.showResource(fragment.requireContext(), R.string.some_think).show()
        }
        // These run on both branches, so an error reply still leaves fav and line_fav clickable.
        fragment.fav.isClickable = true
        fragment.line_fav.isClickable = true
    }

}
