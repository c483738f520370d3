/*
 * Retrofit callback that always dismisses the progress dialog first, then forwards a non-null body
 * to the given CustomCallback or toasts a generic error. It lets different screens share one
 * network path while keeping their own status checks.
 */
package brinoria.matrimony_lib.Activity

import android.app.ProgressDialog
import android.content.Context
import android.widget.Toast
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FreePlanClaimCallback(
    private val mProgress: ProgressDialog,
    private val customCallback: CustomCallback,
    private val context: Context
) : Callback<List<Mat_Delete_Report_Verify>> {
    override fun onFailure(call: Call<List<Mat_Delete_Report_Verify>>, t: Throwable) {
        mProgress.dismiss()
        Toast.makeText(context, R.string.some_think, Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(
        call: Call<List<Mat_Delete_Report_Verify>>,
        response: Response<List<Mat_Delete_Report_Verify>>
    ) {
        // Dismissed on every response before the body is checked, so the spinner never outlives
        // the call.
        mProgress.dismiss()
        if (response.body() != null) {
            customCallback.onSucess(response.body()!!)
        } else {
            // A null body never reaches customCallback, so onSucess always receives a list.
            Toast.makeText(context, R.string.some_think, Toast.LENGTH_SHORT).show()
        }
    }
}
