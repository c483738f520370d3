/*
 * Applies the server reply to sending interest to the shown profile. On "success" it shows a
 * toast, sets isrequest to "1" on the shared entry at fragment.pos and refreshes the adapter. It
 * then sets the interest tag to "1", the sent label and the star icon; otherwise an error toast
 * shows.
 */
package brinoria.matrimony_lib.Fragments

import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R
import app.toast.ToastHelper

internal class InterestFunCallback(private val fragment: Mat_See_full_view_fragment) : CustomCallback {

    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if (value[0].status.equals("success")) {

            ToastHelper.showResourceMessage(fragment.requireContext(), R.string.add_success).show()

            Mat_See_profile.get_see_profiles[fragment.pos].isrequest = "1"
            Mat_See_profile.adapter.notifyDataChanged()

            fragment.intrest.tag = "1"
            fragment.txt_intrest.setText(R.string.interest_sent)
            fragment.intrest.setBackgroundResource(R.drawable.mat_ic_fav_star)
        } else {
            ToastHelper.showResource(fragment.requireContext(), R.string.some_think).show()

        }
        // Both interest controls are made clickable again on either outcome.
        fragment.intrest.isClickable = true
        fragment.line_intrest.isClickable = true
    }
}
