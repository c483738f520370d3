/*
 * Applies a successful favorite request to the full profile view: the filled heart icon, the
 * favorite-sent label, fav tag "1", and isfavorite "1" on the shared match list entry at
 * fragment.pos. These are followed by an adapter notification and a call to fragment.main_fav with
 * that entry's id. Any other status shows an error toast.
 */
package brinoria.matrimony_lib.Fragments

import app.toast.ToastHelper
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile.Companion.adapter
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile.Companion.get_match_profiles
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

internal class MatchFullViewFavoriteSendCallback(private val fragment: Mat_Match_full_view_fragment)
    : CustomCallback {

    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if (value[0].status == "success") {
            fragment.fav.setBackgroundResource(R.drawable.mat_ic_fave_heart)
            fragment.txt_favorite.setText(R.string.favorite_send)
            fragment.fav.tag = "1"
            get_match_profiles[fragment.pos].isfavorite = "1"
            adapter.notifyDataChanged()
            fragment.main_fav(get_match_profiles[fragment.pos].id)
        } else {
            ToastHelper.showResource(fragment.requireContext(), R.string.some_think).show()
        }
        // Re-enabled after either branch, so the heart and its row respond to taps again.
        fragment.fav.isClickable = true
        fragment.line_fav.isClickable = true
    }

}
