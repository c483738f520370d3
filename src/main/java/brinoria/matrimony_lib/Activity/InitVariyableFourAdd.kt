/*
 * Applies the same handling as InitVariyableFiveAdd. When the first record's status is "success",
 * it sets the filled heart, the sent label and tag "1", then calls main_fav with user_id;
 * otherwise it toasts the generic error.
 */
package brinoria.matrimony_lib.Activity

import app.toast.ToastHelper
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class InitVariyableFourAdd(private val activity: Mat_Intrest_Activity) : CustomCallback {
    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if (value[0].status == "success") {
            activity.fav.setBackgroundResource(R.drawable.mat_ic_fave_heart)
            activity.txt_favorite.setText(R.string.favorite_send)
            activity.fav.setTag("1")
           activity. main_fav(activity.user_id)

        } else {
            ToastHelper.showResource(activity, R.string.some_think).show()

        }
        // Both controls are made clickable whatever the status.
        activity.fav.isClickable = true
        activity.line_fav.isClickable = true
    }
}
