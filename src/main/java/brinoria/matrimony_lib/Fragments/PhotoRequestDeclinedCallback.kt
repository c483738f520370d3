/*
 * Updates the photo request button after the server answers a decline. On "success" the animation
 * is cancelled and cleared before the text changes, then a confirmation toast shows; other
 * statuses show an error toast. No shared list entry changes here.
 */
package brinoria.matrimony_lib.Fragments

import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R
import app.toast.ToastHelper

internal class PhotoRequestDeclinedCallback(private val fragment: Mat_See_full_view_fragment) : CustomCallback {

    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if (value[0].status.equals("success")) {

            fragment.photo_req_btn.animation.cancel()
            fragment.photo_req_btn.clearAnimation()
            fragment.photo_req_btn.text = "Photo request declined"

            ToastHelper.showResourceMessage(fragment.requireContext(), R.string.deny_msg).show()

        } else {
            ToastHelper.showResource(fragment.requireContext(), R.string.some_think).show()
        }
    }
}
