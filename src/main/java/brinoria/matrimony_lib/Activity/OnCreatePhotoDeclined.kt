/*
 * Updates Mat_Intrest_Activity's photo request button from the first record of the reply. On
 * "success" it stops the button's animation, sets a fixed declined label and toasts deny_msg;
 * otherwise it toasts the generic error.
 */
package brinoria.matrimony_lib.Activity

import app.toast.ToastHelper
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class OnCreatePhotoDeclined(private val activity: Mat_Intrest_Activity) : CustomCallback {
    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if (value[0].status == "success") {
            activity.photo_req_btn.animation.cancel()
            activity.photo_req_btn.clearAnimation()
            // The label is a fixed English string, not a string resource.
            activity.photo_req_btn.text = "Photo request declined"
            ToastHelper.showResourceMessage(activity, R.string.deny_msg).show()
        } else {
            ToastHelper.showResource(activity, R.string.some_think).show()
        }
    }

}
