// Stand-in for the Paytm native SDK (not served here): no UPI app is offered and no payment ever completes.
package net.one97.paytm.nativesdk.app;

import net.one97.paytm.nativesdk.paymethods.model.processtransaction.ProcessTransactionInfo;
import net.one97.paytm.nativesdk.transcation.model.TransactionInfo;

public interface CardProcessTransactionListener {
    void onTransactionResponse(TransactionInfo transactionInfo);

    void networkError();

    void onBackPressedCancelTransaction();

    void onGenericError(int errorCode, String errorMessage);

    void onCardProcessTransactionResponse(ProcessTransactionInfo processTransactionInfo);
}
