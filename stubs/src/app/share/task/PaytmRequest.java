// Stand-in for the Paytm web payment SDK's transaction manager (not served here): the payment page never opens, so no payment completes.
package app.share.task;

import android.app.Activity;

import gateway.TransactionCallback;
import order.PaytmOrderParams;

public class PaytmRequest {
    public boolean appInvokeEnabled = true;
    public String showPaymentUrl;

    public PaytmRequest(PaytmOrderParams orderParams, TransactionCallback callback) {
    }

    /** Opens nothing: the callback is never called, so the order stays unpaid. */
    public void startTransaction(Activity activity, int requestCode) {
    }
}
