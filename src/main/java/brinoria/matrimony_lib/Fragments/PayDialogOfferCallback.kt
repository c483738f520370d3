/*
 * Handles the server's reply to a pay-dialog offer. It closes the confirm dialog first, whatever
 * the result. A "success" status calls delete_account with an empty string, "already_claimed"
 * shows the server's own message, and any other status shows the generic error text.
 */
package brinoria.matrimony_lib.Fragments

import android.app.Dialog
import app.toast.ToastHelper
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class PayDialogOfferCallback(
    private val confirm: Dialog,
    private val fragment: Mat_Match_full_view_fragment
) : CustomCallback {

    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        confirm.dismiss()
        // Only the first entry is checked; an empty list throws here.
        if (value[0].status == "success") {
            fragment.delete_account("")
        } else if (value[0].status == "already_claimed") {
            // Throws if the server sent no message with this status.
            ToastHelper.showShort(fragment.requireContext(), value[0].message!!).show()
        } else {
            ToastHelper.showShort(
                fragment.requireContext(),
                fragment.resources.getString(R.string.some_think)
            ).show()
        }
    }
}
