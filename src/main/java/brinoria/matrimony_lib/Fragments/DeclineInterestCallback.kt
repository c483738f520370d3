/*
 * Handles the server's reply to declining an interest on the full profile view. A "success" status
 * hides the accept and deny rows, sets the decline texts, writes "3" into the shared match list
 * entry at fragment.pos and notifies the shared adapter before the toast. Other statuses show an
 * error toast.
 */
package brinoria.matrimony_lib.Fragments

import android.view.View
import app.toast.ToastHelper
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile.Companion.adapter
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile.Companion.get_match_profiles
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

internal class DeclineInterestCallback(private val fragment: Mat_Match_full_view_fragment) :
    CustomCallback {

    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if (value[0].status == "success") {
            fragment.line_int_accept.visibility = View.GONE
            fragment.line_int_deny.visibility = View.GONE
            fragment.intrest_msg.setText(R.string.int_deny)
            fragment.intrest_msg.setPadding(3, 20, 3, 20)
            fragment.txt_intrest.setText(R.string.interested_decline)
            // fragment.pos must be a valid index into the companion list shared with
            // Mat_Matched_profile, or this line throws.
            get_match_profiles[fragment.pos].userIntrestRequest = "3"
            adapter.notifyDataChanged()
            ToastHelper.showResourceMessage(
                fragment.requireContext(),
                R.string.int_deny_msg
            ).show()
        } else {
            ToastHelper.showResource(
                fragment.requireContext(),
                R.string.some_think
            ).show()
        }
    }


}
