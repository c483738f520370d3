/*
 * Updates the favourite control after a favourite request. A "success" status sets the fav
 * background to mat_ic_fave_heart, tags it "1" and changes the label. Otherwise an error toast
 * shows.
 */
package brinoria.matrimony_lib.Fragments

import app.toast.ToastHelper
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class FavoriteSendCallback(
    private val fragment: Mat_Filter_full_view_fragment,
) : CustomCallback{
    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if (value[0].status == "success") {
            fragment.fav.setBackgroundResource(R.drawable.mat_ic_fave_heart)
            fragment.fav.tag = "1"
            fragment.txt_favorite.setText(R.string.favorite_send)
        } else {
            ToastHelper.showResource(fragment.requireContext(), R.string.some_think).show()
        }
        // Runs on both outcomes, so the two favourite controls are clickable again whatever the
        // server replied.
        fragment.fav.isClickable = true
        fragment.line_fav.isClickable = true
    }

}
