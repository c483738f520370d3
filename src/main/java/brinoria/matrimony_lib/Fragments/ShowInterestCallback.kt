/*
 * Handles the reply to sending interest in the profile at fragment.pos. On success the profile's
 * request flag becomes "1" and the list adapter refreshes. The fragment's interest button also
 * gets tag "1", the sent label and the star background. Other statuses show an error toast.
 */
package brinoria.matrimony_lib.Fragments

import app.toast.ToastHelper
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.Model.Mat_Get_Filter_Profiles
import brinoria.matrimony_lib.R

class ShowInterestCallback(private val fragment: Mat_See_full_view_fragment) : CustomCallback {

    override fun onSucess(value: MutableList<Mat_Delete_Report_Verify>) {
        if (value[0].status == "success") {
            ToastHelper.showResourceMessage(fragment.requireContext(), R.string.add_success).show()
            (Mat_See_profile.get_see_profiles[fragment.pos] as Mat_Get_Filter_Profiles ).setIsrequest( "1" )
            Mat_See_profile.adapter.notifyDataChanged()
            fragment.intrest.tag = "1"
            fragment.txt_intrest.setText(R.string.interest_sent)
            fragment.intrest.setBackgroundResource(R.drawable.mat_ic_fav_star)
        } else {
            ToastHelper.showResource(fragment.requireContext(), R.string.some_think).show()
        }
    }
}
