/*
 * Handles the reply to a download request started from Mat_Filter_full_view_fragment. A success
 * with an empty paylink calls download_image_main. A success with a paylink opens
 * Mat_Payment_Activity, passing the link as the "link" extra. Replies that arrive close the given
 * ProgressDialog and make horo_download clickable again, so the button works after the request
 * ends.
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

class JathagamDownloadCallback internal constructor(
    private val dialog: ProgressDialog,
    private val filterFragment: Mat_Filter_full_view_fragment
) :
    Callback<List<Mat_Get_Payment_Details>> {
    override fun onFailure(call: Call<List<Mat_Get_Payment_Details>>, t: Throwable) {
        try {
            // requireContext throws on a detached fragment, so this guard returns before the
            // dialog is dismissed or any view is touched.
            filterFragment.requireContext()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        dialog.dismiss()
        filterFragment.horo_download.isClickable = true
        Toast.makeText(filterFragment.requireContext(), R.string.some_think, Toast.LENGTH_SHORT)
            .show()
    }

    override fun onResponse(
        call: Call<List<Mat_Get_Payment_Details>>,
        response: Response<List<Mat_Get_Payment_Details>>
    ) {
        // The dialog is dismissed first, before any check, so it closes whatever the reply holds.
        dialog.dismiss()
        if (response.body() != null) {
            // Only the first element is read. A status other than "success" re-enables the button
            // and shows no message.
            if (response.body()!![0].status == "success") {
                filterFragment.horo_download.isClickable = true
                if (response.body()!![0].paylink == "") {
                    filterFragment.download_image_main()
                } else {
                    val intent: Intent = Intent(
                        filterFragment.requireContext(),
                        Mat_Payment_Activity::class.java
                    )
                    intent.putExtra(
                        "link", response.body()!![0].paylink
                    )
                    filterFragment.startActivity(intent)
                }
            } else {
                filterFragment.horo_download.isClickable = true
            }
        } else {
            filterFragment.horo_download.isClickable = true
            // context is null once the fragment is detached, so the toast is skipped instead of
            // throwing as requireContext would.
            filterFragment.context?.let {
                Toast.makeText(it, R.string.some_think, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
