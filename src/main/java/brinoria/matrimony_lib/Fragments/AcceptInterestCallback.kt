/*
 * Handles the server's reply to accepting an interest on the full profile view. On a "success"
 * status it hides the accept and deny rows, shows a confirmation message and toast, writes "2"
 * into the shared match list entry at fragment.pos and notifies the shared adapter. Any other
 * status only shows an error toast.
 */
package brinoria.matrimony_lib.Fragments

import android.view.View
import app.toast.ToastHelper
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile.Companion.adapter
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile.Companion.get_match_profiles
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

internal class AcceptInterestCallback(private val fragment: Mat_Match_full_view_fragment) :
    CustomCallback {

    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        // Only the first entry is read, so the list must not be empty.
        if (value[0].status == "success") {
            fragment.line_int_accept.visibility = View.GONE
            fragment.line_int_deny.visibility = View.GONE
            fragment.intrest_msg.setText(R.string.int_accept)
            fragment.intrest_msg.setPadding(3, 20, 3, 20)
            ToastHelper.showResourceMessage(
                fragment.requireContext(),
                R.string.int_accept_msg
            ).show()
            fragment.txt_intrest.setText(R.string.interested_accept)
            get_match_profiles[fragment.pos].userIntrestRequest = "2"
            adapter.notifyDataChanged()
        } else {
            ToastHelper.showResource(
                fragment.requireContext(),
                R.string.some_think
            ).show()

        }
    }


}
