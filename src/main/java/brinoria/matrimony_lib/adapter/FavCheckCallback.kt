/*
 * Closes the given dialog when the first result's status is "already fav", and otherwise shows the
 * some_think toast and leaves the dialog open.
 */
package brinoria.matrimony_lib.adapter

import android.app.Dialog
import app.toast.ToastHelper
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class FavCheckCallback(private val confirm: Dialog) : CustomCallback {
    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        // An empty result list throws at value[0].
        if (value[0].status == "already fav") {
            confirm.dismiss()
        } else {
            ToastHelper.showResource(Mat_See_Adapter.context, R.string.some_think).show()
        }
    }
}
