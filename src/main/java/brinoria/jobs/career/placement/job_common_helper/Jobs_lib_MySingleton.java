package brinoria.jobs.career.placement.job_common_helper;

import android.content.Context;

import t2.RequestRetryPolicy;
import t2.PaytmRequest;
import t2.PaymentDialogDismissListener;

import u4.RequestQueues;

/**
 * One request queue per process, built from the application context.
 */
public class Jobs_lib_MySingleton {
    private static Jobs_lib_MySingleton mInstance;
    private static Context mCtx;
    private PaymentDialogDismissListener requestQueue;

    private Jobs_lib_MySingleton(Context context) {
        mCtx = context;
        requestQueue = getRequestQue();
    }

    /**
     * Synchronized so concurrent first calls build only one instance; the context passed on later
     * calls is ignored.
     */
    public static synchronized Jobs_lib_MySingleton getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new Jobs_lib_MySingleton(context);
        }
        return mInstance;
    }

    private PaymentDialogDismissListener getRequestQue() {
        if (requestQueue == null) {
            requestQueue = RequestQueues.newRequestQueue(mCtx.getApplicationContext(),null);
        }
        return requestQueue;
    }

    /**
     * Every request gets the same retry policy, replacing any it already had, before being queued.
     */
    public <T> void addToRequestQue(PaytmRequest request) {
        request.setRetryPolicy(new RequestRetryPolicy(
                1.0F,
                5000,
                1));
        requestQueue.add(request);
    }
}
