/*
 * Adapts a Retrofit reply carrying status records to a CustomCallback. The progress dialog is
 * dismissed on both paths, a failure shows the generic error toast, and a non-null body is passed
 * to onSucess.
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

class PhotoAcceptCallback(
    private val mProgress: ProgressDialog,private val customCallback: CustomCallback,
    private val context: Context) : Callback<List<Mat_Delete_Report_Verify>> {
    override fun onFailure(call: Call<List<Mat_Delete_Report_Verify>>, t: Throwable) {
        mProgress.dismiss()
        Toast.makeText(context, R.string.some_think, Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(call: Call<List<Mat_Delete_Report_Verify>>, response: Response<List<Mat_Delete_Report_Verify>>) {
        mProgress.dismiss()
        // A null body only closes the progress dialog: no callback runs and no toast is shown.
        response.body()?.let {
            customCallback.onSucess(it)
        }
    }
}
