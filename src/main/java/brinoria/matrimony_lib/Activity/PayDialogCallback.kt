package brinoria.matrimony_lib.Activity

import android.app.Dialog
import androidx.appcompat.app.o_2
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class PayDialogCallback(
    private val confirm: Dialog,
    private val activity: Mat_Match_List_New
) : CustomCallback {



    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        confirm.dismiss()
        val builder = o_2(activity)
        // Only the first entry is read; an empty list throws here.
        when (value[0].status) {

            "success" ->{
                builder.p(value[0].message)
            }
            "already_claimed" ->{
                builder.p(value[0].message)
            }
            else -> {
                builder.o(R.string.some_think)
            }
        }
        // The dialog is built after the status check, so a single "Ok" button closes it in every
        // case.
        builder.m("Ok") { di, _ -> di.dismiss() }
        builder.c().show()
    }
}
