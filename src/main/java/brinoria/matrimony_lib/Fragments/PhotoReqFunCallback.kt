/*
 * Handles a CustomCallback result for the fragment's photo request: on success it relabels
 * photo_req_btn and shows a success toast, otherwise a generic error toast.
 */
package brinoria.matrimony_lib.Fragments

import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R
import app.toast.ToastHelper

internal class PhotoReqFunCallback(
    private val fragment: Mat_See_full_view_fragment,
) : CustomCallback {
    override fun onSucess(value: MutableList<Mat_Delete_Report_Verify?>) {
        // Only this exact status string on a non-null first entry counts as success, and later
        // entries are never read.
        if (value[0]!!.status == "success") {
            fragment.photo_req_btn.text = "Photo request sent"
            ToastHelper.showResourceMessage(fragment.requireContext(),R.string.request_success).show()
        } else {
            ToastHelper.showResource(fragment.requireContext(), R.string.some_think).show()
        }
    }
}
