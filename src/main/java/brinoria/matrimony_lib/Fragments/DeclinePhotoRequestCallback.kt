/*
 * Reports the result of declining a photo request by relabelling the fragment's request button and
 * showing a toast.
 */
package brinoria.matrimony_lib.Fragments

import app.toast.ToastHelper
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class DeclinePhotoRequestCallback(private val fragment: Mat_Filter_full_view_fragment) : CustomCallback {
    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        // Only the first reply entry is read, so the list must be non-empty; any status but
        // "success" leaves the button unchanged.
        if (value[0].status == "success") {
            fragment.photo_req_btn.text = "Photo request declined"
            ToastHelper.showResourceMessage(fragment.requireContext(), R.string.deny_msg).show()
        } else {
            ToastHelper.showResource(fragment.requireContext(), R.string.some_think).show()
        }
    }
}
