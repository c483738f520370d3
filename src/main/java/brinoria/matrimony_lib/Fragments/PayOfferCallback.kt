/*
 * Handles the reply to an offer claim. The confirmation dialog closes first; then success leads to
 * account deletion, "already_claimed" shows the server's message, and any other status shows a
 * generic error.
 */
package brinoria.matrimony_lib.Fragments

import android.app.Dialog
import app.toast.ToastHelper
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class PayOfferCallback(private val confirm: Dialog, private val fragment: Mat_Filter_full_view_fragment) : CustomCallback {
    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        confirm.dismiss()
        if (value[0].status == "success") {
            fragment.delete_account("")
        } else if (value[0].status == "already_claimed") {
            // The message is force-unwrapped, so an "already_claimed" reply must carry one.
            ToastHelper.showShort(fragment.requireContext(), value[0].message!!).show()
        } else {
            ToastHelper.showShort(fragment.requireContext(), fragment.resources.getString(R.string.some_think)).show()
        }
    }
}
