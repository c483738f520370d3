/*
 * Updates the photo request button after the server answers an approval. On "success" the button
 * text changes, its running animation is cancelled and cleared, and a confirmation toast shows;
 * any other status shows an error toast.
 */
package brinoria.matrimony_lib.Fragments

import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R
import app.toast.ToastHelper

internal class PhotoRequestApprovedCallback(private val fragment: Mat_See_full_view_fragment) : CustomCallback {

    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if (value[0].status.equals("success")) {

            fragment.photo_req_btn.text = "Photo request approved"
            fragment.photo_req_btn.animation.cancel()
            fragment.photo_req_btn.clearAnimation()

            ToastHelper.showResourceMessage(fragment.requireContext(), R.string.accept_msg).show()
        } else {
            ToastHelper.showResource(fragment.requireContext(), R.string.some_think).show()
        }
    }
}
