/*
 * Closes the given dialog once a CustomCallback result arrives, then branches on the first entry's
 * status: it calls the fragment's delete_account with an empty string, shows the returned message,
 * or shows a generic error toast.
 */
package brinoria.matrimony_lib.Fragments

import android.app.Dialog
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R
import app.toast.ToastHelper

internal class PayDiaLogOfferCallback(
    private val confirm: Dialog,
    private val fragment: Mat_See_full_view_fragment,
) : CustomCallback {
    override fun onSucess(value: MutableList<Mat_Delete_Report_Verify?>) {
        confirm.dismiss()
        // Needs a non-null first entry, and later entries are ignored; any status other than the
        // two matched strings falls through to the generic toast.
        when (value[0]!!.status) {
            "success" -> {
                 fragment.delete_account("")
            }

            "already_claimed" -> {
                ToastHelper.showShort(fragment.requireContext(), value[0]!!.message!!).show()
            }

            else -> {
                ToastHelper.showShort(fragment.requireContext(), fragment.resources.getString(R.string.some_think)).show()
            }
        }
    }
}
