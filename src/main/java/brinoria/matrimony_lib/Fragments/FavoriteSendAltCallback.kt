/*
 * Handles the reply to marking a profile favorite from the full view. On "success" it switches the
 * heart icon and label, tags fav with "1", sets isfavorite to "1" in the shared match list and
 * notifies the adapter. It then calls fragment.main_fav with that entry's id.
 */
package brinoria.matrimony_lib.Fragments

import app.toast.ToastHelper
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile.Companion.adapter
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile.Companion.get_match_profiles
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

internal class FavoriteSendAltCallback(private val fragment: Mat_Match_full_view_fragment) :
    CustomCallback {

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
        // These run on both outcomes, so the favorite controls are clickable again whatever the
        // reply.
        fragment.fav.isClickable = true
        fragment.line_fav.isClickable = true
    }

}
