/*
 * Marks interest as sent on success, or toasts an error; unlike InterestFunCallback it leaves
 * clickability unchanged.
 */
package brinoria.matrimony_lib.Activity

import app.toast.ToastHelper
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class InterestSentCallback(private val activity: Mat_Intrest_Activity) : CustomCallback {

    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if (value[0].status.equals("success")) {
            ToastHelper.showResourceMessage(activity, R.string.add_success).show()
            // Tag "1" is set together with the interest_sent label and star background, so the tag
            // and the visuals always change together.
            activity.intrest.tag = "1"
            activity.txt_intrest.setText(R.string.interest_sent)
            activity.intrest.setBackgroundResource(R.drawable.mat_ic_fav_star)
        } else {
            ToastHelper.showError(activity, R.string.some_think).show()
        }
    }
}
