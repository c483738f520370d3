/*
 * On success it replaces the accept and deny rows with an accepted message and label, then
 * confirms with a toast; otherwise it toasts an error.
 */
package brinoria.matrimony_lib.Activity

import android.view.View
import app.toast.ToastHelper
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class IntrestAcceptCallback(private val activity: Mat_Intrest_Activity) : CustomCallback {

    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if (value[0].status.equals("success")) {
            activity.line_int_accept.visibility = View.GONE
            activity.line_int_deny.visibility = View.GONE
            activity.intrest_msg.setText(R.string.int_accept)
            // With the button rows gone the message gets its own spacing: 3 px left and right, 20
            // px top and bottom.
            activity.intrest_msg.setPadding(3, 20, 3, 20)
            activity.txt_intrest.setText(R.string.interested_accept)
            ToastHelper.showResourceMessage(activity, R.string.int_accept_msg).show()
        } else {
            ToastHelper.showError(activity, R.string.some_think).show()
        }
    }
}
