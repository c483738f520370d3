/*
 * Handles the reply to an interest request for one see-profile row. On "success" it swaps in the
 * star icon and the interest_sent label, shows a toast and marks the entry at position as
 * requested. It then copies that flag to each matched profile with the same id and refreshes both
 * adapters. Any other status gives the some_think toast, and view and main become clickable again
 * on both branches.
 */
package brinoria.matrimony_lib.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import app.toast.ToastHelper
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile
import brinoria.matrimony_lib.Fragments.Mat_See_profile
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class InterestAddCallback(
    private val view: View,
    private val txt: View,
    private val context: Context,
    private val position: Int,
    private val main: View
) : CustomCallback {
    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if (value[0].status == "success") {
            // The label update that follows casts txt to TextView, which throws ClassCastException
            // for any other kind of view.
            view.setBackgroundResource(R.drawable.mat_ic_fav_star)
            (txt as TextView).text = context.resources.getString(R.string.interest_sent)
            ToastHelper.showResourceMessage(context, R.string.add_success).show()
            Mat_See_profile.get_see_profiles[position].isrequest = "1"
            Mat_See_profile.adapter.notifyDataChanged()

            for (i in 0 until Mat_Matched_profile.get_match_profiles.size) {
                if (Mat_Matched_profile.get_match_profiles[i].id != null) {
                    // Only isrequest is copied across; favorite flags and notes on matched
                    // profiles are left as they are.
                    if ((Mat_Matched_profile.get_match_profiles[i].id == Mat_See_profile.get_see_profiles[position].id)) {
                        Mat_Matched_profile.get_match_profiles[i].isrequest = "1"
                        Mat_Matched_profile.adapter.notifyDataChanged()
                    }
                }
            }
        } else {
            ToastHelper.showResource(context, R.string.some_think).show()
        }
        view.isClickable = true
        main.isClickable = true
    }
}
