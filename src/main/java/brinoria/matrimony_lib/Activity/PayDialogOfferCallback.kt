/*
 * Closes the confirm dialog and acts on the first status record. "success" goes on to the
 * activity's delete_account, "already_claimed" toasts the server's message, and any other status
 * toasts the generic error text.
 */
package brinoria.matrimony_lib.Activity

import android.app.Dialog
import app.toast.ToastHelper
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class PayDialogOfferCallback(
    private val confirm: Dialog,
    private val activity: Mat_Intrest_Activity,
    ) : CustomCallback {


    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        confirm.dismiss()
        if (value[0].status ==  ("success")) {
            activity.delete_account("")
        } else if (value[0].status == ("already_claimed")) {
            // message is asserted non-null, so an "already_claimed" record without one throws
            // here.
            ToastHelper.showShort(activity, value[0].message!!).show()
        } else {
            ToastHelper.showShort(
                activity,
                activity.resources.getString(R.string.some_think),
            ).show()
        }
    }
}
