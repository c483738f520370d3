// Stand-in for the Paytm native SDK (not served here): no UPI app is offered and no payment ever completes.
package net.one97.paytm.nativesdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import net.one97.paytm.nativesdk.app.CardProcessTransactionListener;
import net.one97.paytm.nativesdk.dataSource.models.UpiIntentRequestModel;

public class PaytmSDK {
    private final CardProcessTransactionListener listener;

    PaytmSDK(CardProcessTransactionListener listener) {
        this.listener = listener;
    }

    /**
     * Every start answers its listener with a cancelled transaction, never a paid one, so the payment
     * stays unpaid. The answer comes on the main thread after the caller's own click handling (its
     * "Loading..." dialog is shown after the start), as the SDK's answer would.
     */
    static void cancelled(CardProcessTransactionListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onBackPressedCancelTransaction);
    }

    /** Starts nothing: the builder's listener hears the transaction cancelled. */
    public void startTransaction(Activity activity, UpiIntentRequestModel model) {
        cancelled(listener);
    }

    /** Opens no card or net-banking page: the listener hears the transaction cancelled. */
    public void startPaymentTransaction(Context context, boolean saveCard, boolean nativeFlow, CardProcessTransactionListener listener) {
        cancelled(listener);
    }

    /** Starts no UPI app: the listener hears the transaction cancelled. */
    public void startUpiTransaction(Context context, android.content.pm.ResolveInfo app, CardProcessTransactionListener listener) {
        cancelled(listener);
    }

    public static class Builder {
        private final CardProcessTransactionListener listener;

        public Builder(Context context, String mid, String orderId, String token, double amount, CardProcessTransactionListener listener) {
            this.listener = listener;
        }

        public PaytmSDK build() {
            return new PaytmSDK(listener);
        }
    }
}
