// Stand-in for the Paytm native SDK (not served here): no UPI app is offered and no payment ever completes.
package net.one97.paytm.nativesdk;

import android.app.Activity;
import android.content.Context;

import net.one97.paytm.nativesdk.app.CardProcessTransactionListener;
import net.one97.paytm.nativesdk.dataSource.models.UpiIntentRequestModel;

public class PaytmSDK {
    /** Starts nothing: the listener is never called, so the payment stays unpaid. */
    public void startTransaction(Activity activity, UpiIntentRequestModel model) {
    }

    /** Opens no card or net-banking page: the listener is never called. */
    public void startPaymentTransaction(Context context, boolean saveCard, boolean nativeFlow, CardProcessTransactionListener listener) {
    }

    /** Starts no UPI app: the listener is never called. */
    public void startUpiTransaction(Context context, android.content.pm.ResolveInfo app, CardProcessTransactionListener listener) {
    }

    public static class Builder {
        public Builder(Context context, String mid, String orderId, String token, double amount, CardProcessTransactionListener listener) {
        }

        public PaytmSDK build() {
            return new PaytmSDK();
        }
    }
}
