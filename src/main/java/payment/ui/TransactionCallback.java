/*
 * Receives the outcome of processing a transaction and forwards it to the payment screen. Success
 * and error responses take the same path: each payload is cast to ProcessTransactionInfo and is
 * either handled right away or stored on the host.
 */
package payment.ui;

import net.one97.paytm.nativesdk.paymethods.datasource.PaymentMethodDataSource;
import net.one97.paytm.nativesdk.paymethods.model.processtransaction.ProcessTransactionInfo;

import network.ResponseError;

public final class TransactionCallback implements PaymentMethodDataSource.Callback {
    public final PaymentScreen host;

    public TransactionCallback(PaymentScreen activity) {
        this.host = activity;
    }

    // Handles the result at once when the screen is ready, otherwise keeps it for later.
    @Override
    public final void onResponse(Object getResponse) {
        ProcessTransactionInfo processTransactionInfo = (ProcessTransactionInfo) getResponse;
        if (host.readyForResult)
            host.handleTransactionInfo(processTransactionInfo);
        else {
            host.pendingTransactionInfo = processTransactionInfo;
            // Clearing awaitingResult marks that a stored result is now waiting in
            // pendingTransactionInfo for the screen to pick up.
            host.awaitingResult = false;
        }
    }

    @Override
    public final void onErrorResponse(ResponseError error, Object getErrorResponse) {
        // The ResponseError argument is not used; only the payload is passed on.
        ProcessTransactionInfo errorResponse = (ProcessTransactionInfo) getErrorResponse;
        if (host.readyForResult)
            host.handleTransactionInfo(errorResponse);
        else {
            host.pendingTransactionInfo = errorResponse;
            host.awaitingResult = false;
        }
    }
}
