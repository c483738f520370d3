/*
 * Retrofit callback for a String call that does nothing with a response and only logs a failure's
 * message.
 */
package brinoria.jobs.career.placement.activity

import android.util.Log
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Job_lib_Single_Job_View_Activity_New_loadJSON_Callback : Callback<String> {
    public override fun onResponse(call: Call<String>, response: Response<String>) {}

    public override fun onFailure(call: Call<String>, t: Throwable) {
        Log.e("TAG", "Got error : " + t.localizedMessage)
    }
}
