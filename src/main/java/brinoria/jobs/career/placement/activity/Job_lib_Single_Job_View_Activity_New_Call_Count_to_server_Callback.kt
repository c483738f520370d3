/*
 * Logs the result of a Retrofit call whose body is a list of string maps. The first map's "status"
 * is logged when present, then the raw body is logged for every response, successful or not. A
 * transport failure logs only its message.
 */
package brinoria.jobs.career.placement.activity

import android.util.Log
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Job_lib_Single_Job_View_Activity_New_Call_Count_to_server_Callback : Callback<ArrayList<HashMap<String, String>>> {
    public override fun onResponse(call: Call<ArrayList<HashMap<String, String>>>, response: Response<ArrayList<HashMap<String, String>>>) {
        if (response.isSuccessful) {
            // Logs the first map's "status"; an empty list, no body or no key logs nothing here.
            val details = response.body()?.firstOrNull()
            val ck = details?.get("status")
            if (ck != null) Log.e("JOBS_LIB_CALL_RESPONCE", ck)
        }
        // Runs for both successful and unsuccessful responses, so "null" is logged when there is
        // no body.
        Log.e("JOBS_LIB_CALL_RESPONCE", "" + response.body())
    }

    public override fun onFailure(call: Call<ArrayList<HashMap<String, String>>>, t: Throwable) {
        Log.e("TAG", "Got error : " + t.localizedMessage)
    }
}
