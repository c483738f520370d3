/*
 * Applies a successful unfavorite reply to the full profile view. The icon, tag, label, notes
 * views and note text on the fragment are reset. The shared match list entry gets isfavorite "0"
 * and an empty note before the adapter is notified. Other statuses show an error toast.
 */
package brinoria.matrimony_lib.Fragments

import android.view.View
import app.toast.ToastHelper
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile.Companion.adapter
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile.Companion.get_match_profiles
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

internal class MatchFullViewUnfavoriteCallback(private val fragment: Mat_Match_full_view_fragment)
    : CustomCallback {

    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if (value[0].status == "success") {
            fragment.fav.setBackgroundResource(R.drawable.mat_ic_heart)
            ToastHelper.showResourceMessage(fragment.requireContext(), R.string.unfav_success).show()
            get_match_profiles[fragment.pos].isfavorite = "0"
            // The note is cleared along with the favorite flag, so the list entry keeps no note
            // for a profile that is no longer a favorite.
            get_match_profiles[fragment.pos].favNotes = ""
            adapter.notifyDataChanged()
            fragment.fav.tag = "0"
            fragment.txt_favorite.setText(R.string.favorite)
            fragment.notes.visibility = View.GONE
            fragment.notes_view.visibility = View.GONE
            fragment.note_message = ""
        } else {
            ToastHelper.showResource(fragment.requireContext(), R.string.some_think).show()
        }
        fragment.fav.isClickable = true
        fragment.line_fav.isClickable = true
    }

}
