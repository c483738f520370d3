/*
 * Closes the confirm dialog, then reports the first record's outcome on Mat_Match_List_New in an
 * alert. The alert's title is the server's message for "success" or "already_claimed", and the
 * generic error string for any other status.
 */
package brinoria.matrimony_lib.Activity

import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class PayDialogCallback(
    private val confirm: Dialog,
    private val activity: Mat_Match_List_New
) : CustomCallback {



    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        confirm.dismiss()
        val builder = AlertDialog.Builder(activity)
        when (value[0].status) {

            "success" ->{
                builder.setTitle(value[0].message)
            }
            "already_claimed" ->{
                builder.setTitle(value[0].message)
            }
            else -> {
                builder.setTitle(R.string.some_think)
            }
        }
        // The only button dismisses the alert, and nothing else follows.
        builder.setPositiveButton("Ok") { di, _ -> di.dismiss() }
        builder.create().show()
    }
}
