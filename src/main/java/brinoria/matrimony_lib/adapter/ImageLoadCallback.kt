/*
 * Closes the given progress dialog when Picasso finishes a load, on both success and error, so the
 * spinner goes away in either outcome.
 */
package brinoria.matrimony_lib.adapter

import android.app.ProgressDialog
import com.squareup.picasso.Callback

class ImageLoadCallback(private val progressDialog: ProgressDialog) : Callback {

    override fun onError(e: Exception) {
        progressDialog.dismiss()
    }

    override fun onSuccess() {
        progressDialog.dismiss()
    }
}
