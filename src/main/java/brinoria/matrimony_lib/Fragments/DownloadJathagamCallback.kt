/*
 * Handles the Retrofit reply to a download request made through the horo_download button. The
 * progress dialog is dismissed and the button made clickable again on each path, except a failure
 * that arrives after the fragment has detached. A "success" reply with an empty paylink starts the
 * download through download_image_main. A non-empty paylink opens Mat_Payment_Activity and passes
 * it as the "link" extra.
 */
package brinoria.matrimony_lib.Fragments

import android.app.ProgressDialog
import android.content.Intent
import android.widget.Toast
import brinoria.matrimony_lib.Activity.Mat_Payment_Activity
import brinoria.matrimony_lib.Model.Mat_Get_Payment_Details
import brinoria.matrimony_lib.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DownloadJathagamCallback(private val dialog: ProgressDialog, private val fragment: Mat_See_full_view_fragment) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        // requireContext throws when the fragment is detached, so this returns before the dialog
        // or any views are touched.
        try {
            fragment.requireContext()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        dialog.dismiss()
        fragment.horo_download.isClickable = true
        Toast.makeText(fragment.requireContext(), R.string.some_think, Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        dialog.dismiss()
        if (response.body() != null) {
            // The untyped body is cast to a list of payment details, and only its first element is
            // read.
            if ((response.body() as List<Mat_Get_Payment_Details>)[0].status == "success") {
                fragment.horo_download.isClickable = true
                if ((response.body() as List<Mat_Get_Payment_Details>)[0].paylink == "") {
                    fragment.download_image_main()
                } else {
                    val i = Intent(fragment.requireContext(), Mat_Payment_Activity::class.java)
                    i.putExtra("link", (response.body() as List<Mat_Get_Payment_Details>)[0].paylink)
                    fragment.startActivity(i)
                }
            } else {
                // The button is re-enabled for any non-success status.
                fragment.horo_download.isClickable = true
            }
        } else {
            fragment.horo_download.isClickable = true
            // context is nullable, so the toast is skipped when the fragment is no longer
            // attached.
            fragment.context?.let { Toast.makeText(it, R.string.some_think, Toast.LENGTH_SHORT).show() }
        }
    }
}
