/*
 * Reflects a sent interest request on the full profile view. A "success" status changes the label
 * and the intrest background and confirms with a toast. It then sets isrequest to "1" in the
 * filter list and in each matched profile with the same id, and tags intrest "1". Other statuses
 * show an error toast. Both interest controls become clickable again after either outcome.
 */
package brinoria.matrimony_lib.Fragments

import app.toast.ToastHelper
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class InterestRequestCallback(
    private val fragment: Mat_Filter_full_view_fragment,
) : CustomCallback{
    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if (value[0].status == "success") {
            fragment.txt_intrest.setText(R.string.interest_sent)
            fragment.intrest.setBackgroundResource(R.drawable.mat_ic_fav_star)
            ToastHelper.showResourceMessage(fragment.requireContext(), R.string.add_success)
                .show()
            Mat_Match_List_New.get_filter_profiles[fragment.pos].isrequest = "1"
            Mat_Filter_profile.adapter.notifyDataChanged()
            fragment.intrest.tag = "1"
            // Matched entries are found by id because fragment.pos indexes only the filter list.
            for (i in Mat_Matched_profile.get_match_profiles.indices) {
                if (Mat_Matched_profile.get_match_profiles[i].id == Mat_Match_List_New.get_filter_profiles[fragment.pos].id) {
                    Mat_Matched_profile.get_match_profiles[i].isrequest = "1"
                    Mat_Matched_profile.adapter.notifyDataChanged()
                }
            }
        } else {
            ToastHelper.showResource(fragment.requireContext(), R.string.some_think).show()
        }
        fragment.intrest.isClickable = true
        fragment.line_intrest.isClickable = true
    }

}
