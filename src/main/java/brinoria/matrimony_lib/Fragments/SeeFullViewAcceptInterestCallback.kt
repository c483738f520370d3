/*
 * Handles the reply to accepting another member's interest from the full-profile fragment. On
 * success the accept and deny rows are hidden, and the interest message and label switch to their
 * accepted texts. The profile at fragment.pos then gets user_intrest_request "2" before the list
 * adapter is refreshed, so the list reflects the acceptance. Any other status shows an error
 * toast.
 */
package brinoria.matrimony_lib.Fragments

import android.view.View
import app.toast.ToastHelper
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.Model.Mat_Get_Filter_Profiles
import brinoria.matrimony_lib.R

class SeeFullViewAcceptInterestCallback(private val fragment: Mat_See_full_view_fragment) : CustomCallback {

    override fun onSucess(value: MutableList<Mat_Delete_Report_Verify>) {
        if (value[0].status == "success") {
            fragment.line_int_accept.visibility = View.GONE
            fragment.line_int_deny.visibility = View.GONE
            fragment.intrest_msg.setText(R.string.int_accept)
            fragment.intrest_msg.setPadding(3, 20, 3, 20)
            ToastHelper.showResourceMessage(fragment.requireContext(), R.string.int_accept_msg).show()
            fragment.txt_intrest.setText(R.string.interested_accept)
            (Mat_See_profile.get_see_profiles[fragment.pos] as Mat_Get_Filter_Profiles).setUser_intrest_request("2")
            Mat_See_profile.adapter.notifyDataChanged()
        } else {
            ToastHelper.showResource(fragment.requireContext(), R.string.some_think).show()
        }
    }
}
