/*
 * Holds one Volley request queue per process, built lazily from the application context of the
 * first caller. getInstance is synchronized, so concurrent first calls create one instance, and
 * contexts passed later are ignored. Each request gets a retry policy before being queued.
 */
package brinoria.jobs.career.placement.job_common_helper;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class Jobs_lib_MySingleton {
    private static Jobs_lib_MySingleton mInstance;
    private static Context mCtx;
    private RequestQueue requestQueue;

    private Jobs_lib_MySingleton(Context context) {
        mCtx = context;
        requestQueue = getRequestQue();
    }

    public static synchronized Jobs_lib_MySingleton getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new Jobs_lib_MySingleton(context);
        }
        return mInstance;
    }

    private RequestQueue getRequestQue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(mCtx.getApplicationContext());
        }
        return requestQueue;
    }

    public <T> void addToRequestQue(Request<T> request) {
        // With a 5000 ms timeout, one retry and backoff multiplier 1.0, the first attempt waits
        // 5000 ms and the retry waits 5000 + 5000 × 1.0 = 10000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                1.0F));
        requestQueue.add(request);
    }
}
