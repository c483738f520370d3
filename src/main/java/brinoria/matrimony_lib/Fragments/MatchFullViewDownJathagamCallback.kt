/*
 * Handles the reply to the download request tied to horo_download, dismissing the progress dialog
 * and making horo_download clickable again on every outcome except a detached failure. A success
 * with an empty paylink starts the download through download_image_main. A success that carries a
 * link opens Mat_Payment_Activity on that link instead.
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

class MatchFullViewDownJathagamCallback(private val dialog: ProgressDialog, private val fragment: Mat_Match_full_view_fragment) : Callback<List<Mat_Get_Payment_Details>> {
    override fun onFailure(call: Call<List<Mat_Get_Payment_Details>>, t: Throwable) {
        try {
            // If the fragment is detached, requireContext throws and the failure is ignored
            // without touching any view.
            fragment.requireContext()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        dialog.dismiss()

        fragment.horo_download.isClickable = true
        Toast.makeText(fragment.requireContext(), R.string.some_think, Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(call: Call<List<Mat_Get_Payment_Details>>, response: Response<List<Mat_Get_Payment_Details>>) {
        dialog.dismiss()
        // A null body, which also comes from an unsuccessful HTTP response, only makes the button
        // clickable again.
        if (response.body() == null) {
            fragment.horo_download.isClickable = true
            return
        }
        if ((response.body()!![0].status == "success")) {
            fragment.horo_download.isClickable = true
            if (response.body()!![0].paylink == "") {
                fragment.download_image_main()
            } else {
                val i = Intent(fragment.requireContext(), Mat_Payment_Activity::class.java)
                i.putExtra("link", response.body()!![0].paylink)
                fragment.startActivity(i)
            }
        } else {
            // Any non-success status only makes the button clickable again and shows no message.
            fragment.horo_download.isClickable = true
        }
    }
}
