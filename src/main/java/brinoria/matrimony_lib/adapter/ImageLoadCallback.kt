package brinoria.matrimony_lib.adapter

import android.app.ProgressDialog
import sb.g_2

/**
 * Dismisses the page's progress dialog on error and on success alike.
 */
class ImageLoadCallback(private val progressDialog: ProgressDialog) : g_2 {

    override fun onError(e: Exception) {
        progressDialog.dismiss()
    }

    override fun onSuccess() {
        progressDialog.dismiss()
    }
}
