/*
 * Applies the server reply to declining an interest request from the shown profile. On "success"
 * it hides the accept and deny rows and shows the declined message and label. It then sets the
 * shared entry's user_intrest_request to "3" before refreshing the adapter; otherwise an error
 * toast appears.
 */
package brinoria.matrimony_lib.Fragments

import android.view.View
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R
import app.toast.ToastHelper

internal class FirstLoadResponseCallback(private val fragment: Mat_See_full_view_fragment)
    : CustomCallback {

    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if (value[0].status.equals("success")) {
            fragment.line_int_accept.visibility = View.GONE
            fragment.line_int_deny.visibility = View.GONE
            fragment.intrest_msg.setText(R.string.int_deny)
            // Padding is given in pixels as left, top, right, bottom, so the message gets 20 px
            // above and below.
            fragment.intrest_msg.setPadding(3, 20, 3, 20)
            fragment.txt_intrest.setText(R.string.interested_decline)


            ToastHelper.showResourceMessage(fragment.requireContext(), R.string.int_deny_msg).show()

            fragment.txt_intrest.setText(R.string.interested_decline)
            // The declined state is stored as "3" in the shared list, so the list reflects it
            // after notifyDataChanged.
            Mat_See_profile.get_see_profiles[fragment.pos].user_intrest_request = "3"
            Mat_See_profile.adapter.notifyDataChanged()
        } else {
            ToastHelper.showResource(fragment.requireContext(), R.string.some_think).show()

        }
    }
}
