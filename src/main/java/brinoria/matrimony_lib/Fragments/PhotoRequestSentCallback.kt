/*
 * Handles the server's reply to sending a photo request. On "success" it relabels photo_req_btn
 * and shows request_success; any other status shows the generic error text.
 */
package brinoria.matrimony_lib.Fragments

import app.toast.ToastHelper
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class PhotoRequestSentCallback(
    private val fragment: Mat_Match_full_view_fragment
) : CustomCallback {

    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        // Only the first entry is read; an empty list throws.
        if (value[0].status == "success") {
            fragment.photo_req_btn.text = "Photo request sent"
            ToastHelper.showResourceMessage(fragment.requireContext(), R.string.request_success)
                .show()
        } else {
            ToastHelper.showResource(fragment.requireContext(), R.string.some_think).show()
        }
    }
}
