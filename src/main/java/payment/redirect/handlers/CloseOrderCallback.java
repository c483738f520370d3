/*
 * Receives the result of the close-order request and reports it to the registered callback
 * listener as a pending transaction with an unknown outcome. It then finishes the payment
 * activity. Both methods take the transaction info out of a ProcessTransactionInfo, serialize it
 * to JSON under SDKConstants.RESPONSE, and pass the Bundle to the listener. If no listener is
 * registered, nothing is reported, but the activity is still finished.
 */
package payment.redirect.handlers;

import android.os.Bundle;

import json.JsonSerializer;

import net.one97.paytm.nativesdk.base.DependencyProvider;
import net.one97.paytm.nativesdk.common.Constants.SDKConstants;
import net.one97.paytm.nativesdk.paymethods.datasource.PaymentMethodDataSource;
import net.one97.paytm.nativesdk.paymethods.model.processtransaction.ProcessTransactionInfo;
import net.one97.paytm.webRedirection.PaytmPGActivity;

import network.ResponseError;

public final class CloseOrderCallback implements PaymentMethodDataSource.Callback {
    /**
     * Every path of both callback methods ends by calling finish on this activity once the result
     * has been reported.
     */
    public final PaytmPGActivity activity;

    @Override
    public final void onErrorResponse(ResponseError error, Object response) {
        // This path always sends a Bundle, which is empty when the info is missing or fails to
        // serialize. onResponse sends null in those cases.
        final Bundle bundle  = new Bundle();
        ProcessTransactionInfo info = (ProcessTransactionInfo) response;
        if (info != null) {
            if (info.getBody() != null) {
                if (info.getBody().getTxnInfo() != null) {
                    try {
                        bundle.putString(SDKConstants.RESPONSE, (new JsonSerializer()).toJson(info.getBody().getTxnInfo()));
                    } catch (Exception e) {
                        // the response is sent without the transaction info
                    }
                }
            }
        }

        if (DependencyProvider.getCallbackListener() != null) {
            DependencyProvider.getCallbackListener().onTransactionResponse(bundle, "PENDING", "UNKNOWN");
        }

        activity.finish();
    }

    @Override
        public final void onResponse(Object response) {
        ProcessTransactionInfo info = (ProcessTransactionInfo) response;
        Bundle bundle;
        try {
            if (info != null && info.getBody() != null && info.getBody().getTxnInfo() != null) {
                bundle = new Bundle();

                try {
                    bundle.putString(SDKConstants.RESPONSE, (new JsonSerializer()).toJson(info.getBody().getTxnInfo()));
                } catch (Exception e) {
                    // The crash log is sent only when a listener exists. The listener then gets
                    // null instead of a partly filled bundle, and the early return skips the
                    // second report below.
                    if (DependencyProvider.getCallbackListener() != null) {
                        DependencyProvider.getEventLogger().sendCrashLogs("net.one97.paytm.nativesdk.data", "closeOrder", e);
                        DependencyProvider.getCallbackListener().onTransactionResponse(null, "PENDING", "UNKNOWN");
                    }
                    activity.finish();
                    return;
                }

                if (DependencyProvider.getCallbackListener() != null) {
                    DependencyProvider.getCallbackListener().onTransactionResponse(bundle, "PENDING", "UNKNOWN");
                }
            } else if (DependencyProvider.getCallbackListener() != null) {
                DependencyProvider.getCallbackListener().onTransactionResponse(null, "PENDING", "UNKNOWN");
            }
        } catch (Exception e) {
            // Any other failure while reading the response, such as a getter throwing, lands here.
            // After the report, control falls through to finish the activity.
            if (DependencyProvider.getCallbackListener() != null) {
                DependencyProvider.getEventLogger().sendCrashLogs("net.one97.paytm.nativesdk.data", "closeOrder", e);
                DependencyProvider.getCallbackListener().onTransactionResponse(null, "PENDING", "UNKNOWN");
            }
        }

        activity.finish();
    }

    public CloseOrderCallback(PaytmPGActivity activity) {
        this.activity = activity;

    }
}
