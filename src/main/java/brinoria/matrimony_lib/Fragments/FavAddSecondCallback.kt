/*
 * Applies a favourite reply in the same way as the first favourite callback. On "success" the
 * heart, tag "1" and label switch to the favourited state, and the shared entry at fragment.pos is
 * marked "1" and refreshed before its id goes to main_fav; otherwise an error toast appears.
 */
package brinoria.matrimony_lib.Fragments

import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R
import app.toast.ToastHelper

internal class FavAddSecondCallback(private val fragment: Mat_See_full_view_fragment) : CustomCallback {

    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if (value[0].status.equals("success")) {
            fragment.fav.setBackgroundResource(R.drawable.mat_ic_fave_heart)
            fragment.fav.tag = "1"
            fragment.txt_favorite.setText(R.string.favorite_send)
            Mat_See_profile.get_see_profiles[fragment.pos].isfavorite = "1"
            Mat_See_profile.adapter.notifyDataChanged()
            fragment.main_fav(Mat_See_profile.get_see_profiles[fragment.pos].id)
        } else {
            ToastHelper.showResource(fragment.requireContext(), R.string.some_think).show()

        }
        // Both favourite controls become clickable again after either outcome.
        fragment.fav.isClickable = true
        fragment.line_fav.isClickable = true
    }
}
