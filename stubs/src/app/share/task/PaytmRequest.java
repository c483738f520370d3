// Stand-in for the Paytm web payment SDK's transaction manager (not served here): the transaction answers failed, so no payment completes.
package app.share.task;

import android.app.Activity;

import gateway.TransactionCallback;
import order.PaytmOrderParams;

public class PaytmRequest {
    public boolean appInvokeEnabled = true;
    public String showPaymentUrl;
    private final TransactionCallback callback;

    public PaytmRequest(PaytmOrderParams orderParams, TransactionCallback callback) {
        this.callback = callback;
    }

    /** No payment page can be had here: the callback gets no transaction's result (a null bundle), which the app reports as failed, so the order stays unpaid. */
    public void startTransaction(Activity activity, int requestCode) {
        callback.onTransactionResponse(null);
    }
}
