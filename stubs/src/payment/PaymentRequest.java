// Stand-in for the Paytm web payment SDK (not served here): the transaction answers failed, so no payment completes.
package payment;

import android.app.Activity;

import app.share.task.PaymentCallback;
import order.PaytmOrderParams;

public class PaymentRequest {
    public boolean appInvokeEnabled;
    public String paymentPageUrl;
    private final PaymentCallback callback;

    public PaymentRequest(PaytmOrderParams orderParams, PaymentCallback callback) {
        this.callback = callback;
    }

    /** No payment page can be had here: the callback gets no transaction's result (a null bundle), which the app reports as failed, so the payment stays unpaid. */
    public void startTransaction(Activity activity, int requestCode) {
        callback.onTransactionResponse(null);
    }
}
