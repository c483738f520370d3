/*
 * Undoes a favourite on the full profile view after the server answers. With a "success" status
 * the fav background becomes mat_ic_heart and a toast confirms it. isfavorite becomes "0" with
 * empty favNotes, in the filter list and in every matched profile sharing the id. The fragment's
 * tag, label, notes views and note text are reset. Any other status shows an error toast. The
 * favourite controls are made clickable again in every case.
 */
package brinoria.matrimony_lib.Fragments

import android.view.View
import app.toast.ToastHelper
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class UnfavoriteAltCallback(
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
            fragment.fav.tag = "0"
            fragment.txt_favorite.setText(R.string.favorite)
            fragment.notes.visibility = View.GONE
            fragment.notes_view.visibility = View.GONE
            fragment.note_message=""
            Mat_Match_List_New.get_filter_profiles[fragment.pos].id!!
            // Matched entries are located by id since fragment.pos is a filter list index. If more
            // than one entry matches, each is updated and notified.
            for (i in Mat_Matched_profile.get_match_profiles.indices) {
                if (Mat_Matched_profile.get_match_profiles[i].id == Mat_Match_List_New.get_filter_profiles[fragment.pos].id) {
                    Mat_Matched_profile.get_match_profiles[i].isfavorite = "0"
                    Mat_Matched_profile.get_match_profiles[i].favNotes =""
                    Mat_Matched_profile.adapter.notifyDataChanged()
                }
            }
        } else {
            ToastHelper.showResource(fragment.requireContext(), R.string.some_think).show()
        }
        fragment.fav.isClickable = true
        fragment.line_fav.isClickable = true
    }

}
