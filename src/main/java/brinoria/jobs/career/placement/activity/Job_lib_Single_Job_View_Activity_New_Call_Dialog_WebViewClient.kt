/*
 * WebViewClient for a dialog's WebView that handles tel: links. It dismisses the dialog, reports
 * the call to the server through the activity when the network is up, and then opens applyDialog
 * with the number taken from the URL.
 */
package brinoria.jobs.career.placement.activity

import android.app.Dialog
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import brinoria.jobs.career.placement.job_common_helper.Job_lib_Helper

class Job_lib_Single_Job_View_Activity_New_Call_Dialog_WebViewClient(
        private val dialog: Dialog, private val activity: Job_lib_Single_Job_View_Activity_New)
    : WebViewClient() {

    /**
     * Load errors are ignored, so the page shows no error of its own.
     */
    public override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {}

    public override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {
        super.onPageStarted(view, url, bitmap)
    }

    public override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
    }

    public override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (url.startsWith("tel:")) {
            dialog.dismiss()
            if (Job_lib_Helper.isNetworkAvailable(activity)) {
                activity.Call_Count_to_server(activity.jobs_Detail_List.jobid, Job_lib_Helper.Get_Number(url))
            }
            // Runs even when offline; only the server report depends on the network check.
            activity.applyDialog(Job_lib_Helper.Get_Number(url))
        }
        // Returns true for every URL, so the WebView never navigates itself and links that aren't
        // tel: links do nothing.
        return true
    }
}
