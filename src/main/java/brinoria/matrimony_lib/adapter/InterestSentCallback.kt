/*
 * Applies the reply to a sent-interest request to one row. On "success" it sets the star
 * background, shows the interest_sent text, toasts and marks match_list[position].isrequest as
 * "1". Any other status shows an error toast.
 */
package brinoria.matrimony_lib.adapter

import app.toast.ToastHelper

import android.content.Context
import android.view.View
import android.widget.TextView
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class InterestSentCallback(
    private val view: View,
    private val txt: View,
    private val context: Context,
    private val position: Int,
    private val main: View
) : CustomCallback {

    /**
     * Unlike the favourite callbacks, this one takes its own context and does not redraw the
     * adapter.
     */
    override fun onSucess(value: MutableList<Mat_Delete_Report_Verify>) {
        if (value[0].status == "success") {
            view.setBackgroundResource(R.drawable.mat_ic_fav_star)
            (txt as TextView).text =
                context.resources.getString(R.string.interest_sent)
            ToastHelper.showResourceMessage(context, R.string.add_success)
                .show()
            Mat_Match_Adapter.match_list[position].isrequest = "1"

            view.isClickable = true
            main.isClickable = true

        } else {
            ToastHelper.showError(context, R.string.some_think).show()
        }
        // Runs after both branches, so view and main become tappable again even when the request
        // fails.
        view.isClickable = true
        main.isClickable = true
    }
}
