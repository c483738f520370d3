package brinoria.matrimony_lib.Activity

import app.toast.a_2
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class ProfileDontShowCallback(private val activity: Mat_Intrest_Activity) : CustomCallback {

    /**
     * Only the first element is read, so the list must not be empty.
     */
    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if (value[0].status.equals("success")) {
            a_2.g(activity, R.string.pro_dont_msg).show()
            // The reload flag is stored before finish() so it outlives this activity.
            activity.sp.putString(activity, "profile_reload", "yes")
            activity.finish()
        } else {
            a_2.d(activity, R.string.some_think).show()
        }
    }
}
