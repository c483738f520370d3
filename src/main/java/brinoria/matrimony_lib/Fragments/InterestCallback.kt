/*
 * Handles the reply to sending an interest from the full profile view. On "success" it swaps the
 * star icon, shows a toast, sets isrequest to "1" in the shared match list and notifies the
 * adapter. It also tags intrest with "1" and updates the label. Other statuses show an error
 * toast.
 */
package brinoria.matrimony_lib.Fragments

import app.toast.ToastHelper
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile.Companion.adapter
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile.Companion.get_match_profiles
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

internal class InterestCallback(private val fragment: Mat_Match_full_view_fragment) :
    CustomCallback {

    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if (value[0].status == "success") {
            fragment.intrest.setBackgroundResource(R.drawable.mat_ic_fav_star)
            ToastHelper.showResourceMessage(fragment.requireContext(), R.string.add_success).show()
            get_match_profiles[fragment.pos].isrequest = "1"
            adapter.notifyDataChanged()
            fragment.intrest.tag = "1"
            fragment.intrest.isClickable = true
            fragment.line_intrest.isClickable = true
            fragment.txt_intrest.setText(R.string.interest_sent)
        } else {
            ToastHelper.showResource(fragment.requireContext(), R.string.some_think).show()
        }
        // These run on both outcomes, so the interest controls become clickable again even after
        // an error reply.
        fragment.intrest.isClickable = true
        fragment.line_intrest.isClickable = true
    }

}
