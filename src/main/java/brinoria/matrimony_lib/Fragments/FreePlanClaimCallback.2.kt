/*
 * Adapts a Retrofit Callback to the library's CustomCallback. Both callbacks first dismiss the
 * progress dialog. A network failure or a null body shows a generic error toast, while a non-null
 * body is cast to a list of Mat_Delete_Report_Verify and handed to customCallback.onSucess.
 */
package brinoria.matrimony_lib.Fragments

import android.app.ProgressDialog
import android.content.Context
import android.widget.Toast
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class FreePlanClaimCallback(
    private val progress: ProgressDialog,
    private val customCallback: CustomCallback,
    private val context: Context
) :
    Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        progress.dismiss()
        Toast.makeText(context, R.string.some_think, Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        progress.dismiss()
        // A null body, as Retrofit gives for an error response, shows the same toast as a failure.
        if (response.body() != null) {
            // Only the List type is checked at runtime here; because of erasure, element types are
            // checked only when the receiver reads them.
            customCallback.onSucess(response.body() as List<Mat_Delete_Report_Verify>)
        } else {
            Toast.makeText(context, R.string.some_think, Toast.LENGTH_SHORT).show()
        }
    }

}
