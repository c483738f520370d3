/*
 * Handles the reply to sending interest in a profile. On "success" the given view gets the star
 * background, a toast shows, and the label reads as sent. The shared filter-profile entry and each
 * matched entry with the same id are marked requested, and both adapters refresh. Otherwise an
 * error toast shows, and in both cases view and main become clickable again.
 */
package brinoria.matrimony_lib.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import app.toast.ToastHelper
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Fragments.Mat_Filter_profile
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

internal class InterestCallback(
    private val view: View, private val context: Context, private val txt: View, private val position: Int, private val main: View
) : CustomCallback {

    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {

        if (value[0].status == "success") {

            view.setBackgroundResource(R.drawable.mat_ic_fav_star)
            ToastHelper.showResourceMessage(context, R.string.add_success).show()

            (txt as TextView).text = context.resources.getString(R.string.interest_sent)
            Mat_Match_List_New.get_filter_profiles[position].isrequest = "1"
            Mat_Filter_profile.adapter.notifyDataChanged()

            for (i in Mat_Matched_profile.get_match_profiles.indices) {
                if (Mat_Matched_profile.get_match_profiles[i].id != null) {
                    if (Mat_Matched_profile.get_match_profiles[i].id == Mat_Match_List_New.get_filter_profiles[position].id) {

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
