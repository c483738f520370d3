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

class FavInterestCallback(
    private val mProgress: ProgressDialog,private val customCallback: CustomCallback,
    private val context: Context) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        // The progress dialog is dismissed first on both paths, so it never stays on screen.
        mProgress.dismiss()
        Toast.makeText(context, R.string.some_think, Toast.LENGTH_SHORT).show()

    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        mProgress.dismiss()
        // A null body skips the callback and shows the error toast instead.
        response.body()?.let {
            // The cast checks only that the body is a List; a wrong element type fails later,
            // where entries are read.
            customCallback.onSucess(it as List<Mat_Delete_Report_Verify>)
        } ?: Toast.makeText(context, R.string.some_think, Toast.LENGTH_SHORT).show()
    }
}
