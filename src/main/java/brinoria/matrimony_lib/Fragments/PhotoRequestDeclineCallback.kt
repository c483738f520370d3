/*
 * Handles the reply to declining a photo request. On a "success" status the button text changes to
 * a fixed declined message and a toast confirms it; otherwise an error toast is shown. Only the
 * first entry's status is read.
 */
package brinoria.matrimony_lib.Fragments

import app.toast.ToastHelper
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

internal class PhotoRequestDeclineCallback(private val fragment: Mat_Match_full_view_fragment) :
    CustomCallback {

    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if (value[0].status == "success") {
            fragment.photo_req_btn.text = "Photo request declined"
            ToastHelper.showResourceMessage(fragment.requireContext(), R.string.deny_msg).show()
        } else {
            ToastHelper.showResource(fragment.requireContext(), R.string.some_think).show()
        }
    }

}
