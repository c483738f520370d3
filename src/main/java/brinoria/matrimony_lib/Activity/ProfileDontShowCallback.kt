/*
 * On success it confirms with a toast, stores "profile_reload" as "yes" and closes the activity;
 * otherwise it toasts an error.
 */
package brinoria.matrimony_lib.Activity

import app.toast.ToastHelper
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class ProfileDontShowCallback(private val activity: Mat_Intrest_Activity) : CustomCallback {

    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if (value[0].status.equals("success")) {
            ToastHelper.showResourceMessage(activity, R.string.pro_dont_msg).show()
            // The flag is written before finish, so it is already stored when the activity closes.
            activity.sp.putString(activity, "profile_reload", "yes")
            activity.finish()
        } else {
            ToastHelper.showError(activity, R.string.some_think).show()
        }
    }
}
