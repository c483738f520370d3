/*
 * Handles the reply to a horoscope download request. Both callbacks dismiss the progress dialog
 * and unlock horo_download. A success with an empty paylink starts the download through
 * download_image_main, while a non-empty paylink opens Mat_Payment_Activity with that link. Any
 * other status, or a null body, changes nothing further.
 */
package brinoria.matrimony_lib.Activity

import android.app.ProgressDialog
import android.content.Intent
import android.widget.Toast
import brinoria.matrimony_lib.Model.Mat_Get_Payment_Details
import brinoria.matrimony_lib.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JathagamDownloadCallback(private val dialog: ProgressDialog, private val activity: Mat_Intrest_Activity) :
    Callback<List<Mat_Get_Payment_Details>> {

    /**
     * On failure only the dialog, the button state and a generic toast are handled; no retry is
     * made.
     */
    override fun onFailure(call: Call<List<Mat_Get_Payment_Details>>, t: Throwable) {
        dialog.dismiss()
        activity.horo_download.isClickable = true
        Toast.makeText(activity, R.string.some_think, Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(
        call: Call<List<Mat_Get_Payment_Details>>,
        response: Response<List<Mat_Get_Payment_Details>>
    ) {
        dialog.dismiss()
        // The download control is re-enabled for every response, including a null body.
        activity.horo_download.isClickable = true
        if (response.body() != null) {
            if (response.body()!![0].status.equals("success")) {
                activity.horo_download.isClickable = true
                // An empty paylink means the download can go ahead now; any other value is passed
                // as the "link" extra to the payment screen.
                if (response.body()!![0].paylink.equals("")) {
                    activity.download_image_main()
                } else {
                    val intent =
                        Intent(activity, Mat_Payment_Activity::class.java)
                    intent.putExtra("link", response.body()!![0].paylink)
                    activity.startActivity(intent)
                }
            } else {
                activity.horo_download.isClickable = true
            }
        }
    }
}
