/*
 * Applies an accepted interest request to the full profile view. On a "success" status the accept
 * and deny controls are hidden, the message and label switch to accepted text, and a toast
 * confirms it. The filter list entry's user_intrest_request then becomes "2" before the filter
 * adapter refreshes. Other statuses only show an error toast.
 */
package brinoria.matrimony_lib.Fragments

import android.view.View
import app.toast.ToastHelper
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class InterestAcceptCallback(
    private val fragment: Mat_Filter_full_view_fragment,
) : CustomCallback{
    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if (value[0].status == "success") {
            fragment.line_int_accept.visibility = View.GONE
            fragment.line_int_deny.visibility = View.GONE
            fragment.intrest_msg.setText(R.string.int_accept)
            // setPadding takes raw pixels, not dp, so this spacing varies with screen density.
            fragment.intrest_msg.setPadding(3, 20, 3, 20)
            ToastHelper.showResourceMessage(fragment.requireContext(), R.string.int_accept_msg)
                .show()
            fragment.txt_intrest.setText(R.string.interested_accept)
            Mat_Match_List_New.get_filter_profiles[fragment.pos].user_intrest_request =
                "2"
            Mat_Filter_profile.adapter.notifyDataChanged()
        } else {
            ToastHelper.showResource(fragment.requireContext(), R.string.some_think).show()
        }
    }

}
