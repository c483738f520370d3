// Stand-in for the Paytm web payment SDK (not served here): the transaction never starts, so no payment completes.
package payment;

import android.app.Activity;

import app.share.task.PaymentCallback;
import order.PaytmOrderParams;

public class PaymentRequest {
    public boolean appInvokeEnabled;
    public String paymentPageUrl;

    public PaymentRequest(PaytmOrderParams orderParams, PaymentCallback callback) {
    }

    /** Starts nothing: the callback is never called, so the payment stays unpaid. */
    public void startTransaction(Activity activity, int requestCode) {
    }
}
