/*
 * Receives the result of a transaction-status request made from a PaytmWebView, reports it to the
 * registered callback listener, and finishes the Activity that hosts the web view. When
 * transaction info is present and serializes to JSON, onResponse passes it under
 * SDKConstants.RESPONSE with null status and message. Every other outcome, including any call to
 * onErrorResponse, is reported as PENDING with UNKNOWN. If no listener is registered, nothing is
 * reported, but the activity is still finished.
 */
package payment.redirect.handlers;

import android.app.Activity;
import android.os.Bundle;

import json.JsonSerializer;

import net.one97.paytm.nativesdk.base.DependencyProvider;
import net.one97.paytm.nativesdk.common.Constants.SDKConstants;
import net.one97.paytm.nativesdk.paymethods.datasource.PaymentMethodDataSource;
import net.one97.paytm.nativesdk.paymethods.model.processtransaction.ProcessTransactionInfo;
import net.one97.paytm.webRedirection.PaytmWebView;

import network.ResponseError;

public final class TransactionStatusCallback implements PaymentMethodDataSource.Callback {
    /**
     * The web view's context must be an Activity, because each path casts it to Activity to call
     * finish. Any other context type makes that cast throw.
     */
    public final PaytmWebView webView;

    @Override
    public final void onErrorResponse(ResponseError error, Object response) {
        // Unlike onResponse, this path always sends a Bundle, which is empty when the info is
        // missing or fails to serialize. It keeps the PENDING and UNKNOWN labels even when the
        // info was serialized.
        final Bundle bundle = new Bundle();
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
        ((Activity) webView.getContext()).finish();
    }

    @Override
    public final void onResponse(Object response) {
        ProcessTransactionInfo info = (ProcessTransactionInfo) response;
        Bundle bundle;

        try {
            if (info != null && info.getBody() != null) {
                if(info.getBody().getTxnInfo() != null) {
                    bundle = new Bundle();
                    try {
                        bundle.putString(SDKConstants.RESPONSE, (new JsonSerializer()).toJson(info.getBody().getTxnInfo()));
                    } catch (Exception e) {
                        // A serialization failure is logged and reported as pending with a null
                        // bundle. The return skips the success report below.
                        if (DependencyProvider.getCallbackListener() != null) {
                            DependencyProvider.getEventLogger().sendCrashLogs("net.one97.paytm.nativesdk.data", "fetchTransactionStatus", e);
                            DependencyProvider.getCallbackListener().onTransactionResponse(null, "PENDING", "UNKNOWN");
                        }
                        ((Activity) webView.getContext()).finish();
                        return;
                    }
                    if (DependencyProvider.getCallbackListener() != null) {
                            // This is the only report without status labels. Both are null, so the
                            // outcome is carried by the serialized transaction info in the bundle.
                            DependencyProvider.getCallbackListener().onTransactionResponse(bundle, null, null);
                    }
                }
                else {
                    if (DependencyProvider.getCallbackListener() != null) {
                        DependencyProvider.getCallbackListener().onTransactionResponse(null, "PENDING", "UNKNOWN");
                    }

                    ((Activity) webView.getContext()).finish();
                }
            } else {
                if (DependencyProvider.getCallbackListener() != null) {
                    DependencyProvider.getCallbackListener().onTransactionResponse(null, "PENDING", "UNKNOWN");
                }

                ((Activity) webView.getContext()).finish();
            }
        } catch (Exception e) {
            // Catches failures such as a getter throwing. The crash log is sent only when a
            // listener exists, and the activity is finished below either way.
            if (DependencyProvider.getCallbackListener() != null) {
                DependencyProvider.getEventLogger().sendCrashLogs("net.one97.paytm.nativesdk.data", "fetchTransactionStatus", e);
                DependencyProvider.getCallbackListener().onTransactionResponse(null, "PENDING", "UNKNOWN");
            }
        }
        ((Activity) webView.getContext()).finish();

    }

    public TransactionStatusCallback(PaytmWebView wv) {
        this.webView = wv;

    }
}
