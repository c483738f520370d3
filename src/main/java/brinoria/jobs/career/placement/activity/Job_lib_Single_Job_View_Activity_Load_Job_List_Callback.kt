/*
 * Handles the result of loading one job's details for Job_lib_Single_Job_View_Activity. It stores
 * the body on the activity, and if the status is "active" it fills the screen, resets the
 * related-jobs list, starts loading related jobs and swaps the shimmer placeholder for the job
 * layout. In every other case it shows Job_lib_Helper's retry dialog and gives its button a
 * SingleJobViewClickListener. Each path passes its own code: 7 for an inactive job, 8 for an
 * unsuccessful HTTP reply and 6 for a network failure. The companion functions close that dialog
 * and leave the screen.
 */
package brinoria.jobs.career.placement.activity

import android.util.Log
import android.view.View
import brinoria.jobs.career.placement.job_common_helper.Job_lib_Helper
import brinoria.jobs.career.placement.pojo.Job_lib_Job_Details
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Job_lib_Single_Job_View_Activity_Load_Job_List_Callback(private val activity: Job_lib_Single_Job_View_Activity) : Callback<Job_lib_Job_Details> {

    public override fun onResponse(call: Call<Job_lib_Job_Details>, response: Response<Job_lib_Job_Details>) {
        if (response.isSuccessful) {
            // Stored before the status check, because both Settext() and the inactive-job dialog
            // read jobs_Detail_List, and the dialog shows its description.
            activity.jobs_Detail_List = response.body()!!
            Log.e("Receive_Responce", "" + response.body())
            if ("active" == activity.jobs_Detail_List.status) {
                activity.Settext()
                activity.relatedJobsList.getRecycledViewPool()
                activity.joblibJobListAdapter.notifyDataSetChanged()
                activity.joblibJobs_list.clear()
                activity.Load_Related_Job_List()
                // The shimmer stops and is hidden only after the content and the related-jobs load
                // are set up, so the layout is shown already filled.
                activity.joblibShimmer_frame_main.stopShimmer()
                activity.job_layout.setVisibility(View.VISIBLE)
                activity.joblibShimmer_frame_main.setVisibility(View.GONE)
            } else {
                Job_lib_Helper.Network_Retry_Dialog(activity, "Jobs not found!", activity.jobs_Detail_List.description, "Back to Home")
                Job_lib_Helper.retry_crd.setOnClickListener(SingleJobViewClickListener(activity, 7))
            }
        } else {
            Job_lib_Helper.Network_Retry_Dialog(activity, "Jobs not found!", "Something Went Wrong", "Back to Home")
            Job_lib_Helper.retry_crd.setOnClickListener(SingleJobViewClickListener(activity, 8))
        }
    }

    companion object {
        /**
         * All three functions have the same body and ignore the view. The dialog is dismissed
         * before onBackPressed() so it doesn't outlive the screen.
         */
        fun backFromAltResponseRetry(activity: Job_lib_Single_Job_View_Activity, view: View) {
            Job_lib_Helper.filter_dialog.dismiss()
            activity.onBackPressed()
        }

        fun backFromFailureRetry(activity: Job_lib_Single_Job_View_Activity, view: View) {
            Job_lib_Helper.filter_dialog.dismiss()
            activity.onBackPressed()
        }

        fun backFromResponseRetry(activity: Job_lib_Single_Job_View_Activity, view: View) {
            Job_lib_Helper.filter_dialog.dismiss()
            activity.onBackPressed()
        }
    }

    public override fun onFailure(call: Call<Job_lib_Job_Details>, t: Throwable) {
        // If building or showing the retry dialog throws, a centred toast replaces it and the
        // activity goes back. The error is logged either way.
        try {
            Job_lib_Helper.Network_Retry_Dialog(activity, "Jobs not found!", "Something Went Wrong", "Back to Home")
            Job_lib_Helper.retry_crd.setOnClickListener(SingleJobViewClickListener(activity, 6))
        } catch (e: Exception) {
            Job_lib_Helper.MY_TOAST_CENTER(activity, "Something Went Wrong.. Try after some time", 3)
            activity.onBackPressed()
        }
        Log.e("TAG", "Got error : " + t.localizedMessage)
    }
}
