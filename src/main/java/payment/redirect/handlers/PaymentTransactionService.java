/*
 * Holds one shared set of transaction parameters and the payment page URL built from them, and
 * uses them to start PaytmPGActivity. Callers get the object through getInstance, pass the
 * parameter map to initialize, which stores the values and builds the URL, and then call
 * startPaymentTransaction. clearInstance drops the shared reference, so the next getInstance
 * creates a fresh object.
 */
package payment.redirect.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.payment2.TheiaUrls;

import java.util.HashMap;

import net.one97.paytm.nativesdk.base.DependencyProvider;
import net.one97.paytm.nativesdk.base.WebRedirectionProvider;
import net.one97.paytm.webRedirection.PaytmPGActivity;

/**
 * Web payment-page service: keeps the transaction parameters and launches PaytmPGActivity.
 */
public final class PaymentTransactionService implements WebRedirectionProvider.WebPgService {

    /**
     * Created lazily by getInstance and reset to null by clearInstance. It is volatile, so a reset
     * on one thread is visible to the others.
     */
    public static volatile PaymentTransactionService instance;

    public String mid;

    public String orderId;

    public String txnToken;

    public String callbackUrl;

    public volatile String paymentUrl;

    public boolean assistEnabled = false;

    /**
     * Set just before the activity starts, so repeated calls on the same object launch it only
     * once. Nothing here sets it back, so another launch needs a new instance.
     */
    public volatile boolean transactionStarted;

    public final synchronized void buildPaymentUrl() {
        getInstance();
        // The URL is built only while the field is empty, so a later initialize with another mid
        // keeps the first URL. For mid M1 and orderId O1 it becomes the base URL plus
        // /api/v1/showPaymentPage?mid=M1&orderId=O1.
        if (TextUtils.isEmpty(paymentUrl)) {
            // reading a static field of TheiaUrls makes sure the class is initialized
            String ignored = TheiaUrls.url;
            String baseUrl = TheiaUrls.getBaseUrl() + "/api/v1/showPaymentPage";

            paymentUrl = baseUrl + "?mid=" + mid + "&orderId=" + orderId;
        }
    }

    @Override
    public final synchronized void startPaymentTransaction(Context context) {
        try {
            if(DependencyProvider.getUtilitiesHelper().isNetworkAvailable(context)) {
                if(!transactionStarted) {
                    Bundle bundle = new Bundle();

                    bundle.putString("mid", mid);
                    bundle.putString("orderId", orderId);
                    bundle.putString("txnToken", txnToken);

                    Intent intent = new Intent(context, PaytmPGActivity.class);
                    intent.putExtra("mid", mid);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("Parameters", bundle);
                    intent.putExtra("IS_ENABLE_ASSIST", assistEnabled);
                    // The flag is set before startActivity, so a launch that throws still leaves
                    // it set. One example is a context that is not an Activity, which makes the
                    // cast fail. The catch below then clears the shared instance.
                    transactionStarted = true;
                    ((Activity) context).startActivity(intent);
                }
            }
            else {
                clearInstance();
                if (DependencyProvider.getCallbackListener() != null) {
                    DependencyProvider.getCallbackListener().networkError();
                }
            }
        } catch (Exception ignored) {
            clearInstance();
        }
    }

    public final synchronized void clearInstance() {
        instance = null;
    }

    @Override
    public final synchronized void initialize(HashMap hashMap) {
        // A missing key leaves its field null, and a value that is not a String makes the cast
        // throw.
        mid = (String) hashMap.get("MID");
        orderId = (String) hashMap.get("ORDER_ID");
        txnToken = (String) hashMap.get("TXN_TOKEN");
        callbackUrl = (String) hashMap.get("CALLBACK_URL");

        buildPaymentUrl();
    }

    @Override
    public final void setAssistEnabled(boolean b) {
        assistEnabled = b;
    }

    public static synchronized PaymentTransactionService getInstance() {
        try {
            if (instance == null) {
                instance = new PaymentTransactionService();
            }

        } catch (Exception ignored) {

        }
        return instance;
    }

    public final HashMap getTransactionParams() {
        // Uses the same four keys that initialize reads, so the map can be passed back to
        // initialize.
        HashMap paramMap = new HashMap();
        paramMap.put("MID", mid);
        paramMap.put("ORDER_ID", orderId);
        paramMap.put("TXN_TOKEN", txnToken);
        paramMap.put("CALLBACK_URL", callbackUrl);
        return paramMap;
    }
}
