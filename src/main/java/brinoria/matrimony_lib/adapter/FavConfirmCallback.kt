/*
 * Closes the given dialog only when the reply's first status is "already fav". Any other status
 * leaves the dialog open and shows an error toast.
 */
package brinoria.matrimony_lib.adapter

import android.app.Dialog
import app.toast.ToastHelper
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

internal class FavConfirmCallback(
    private val confirm: Dialog
) : CustomCallback {

    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {

        if (value[0].status == "already fav") {

            confirm.dismiss()

        } else {

            ToastHelper.showResource(Mat_Filter_Adapter.context!!, R.string.some_think).show()

        }

    }

}
