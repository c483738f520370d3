// Stand-in for the Paytm web payment SDK (not served here): the transaction answers failed, so no payment completes.
package app.share.task;

import android.os.Bundle;

public interface PaymentCallback {
    void clientAuthenticationFailed(String s);

    void networkNotAvailable();

    void onBackPressedCancelTransaction();

    void onErrorLoadingWebPage(int i, String s, String s1);

    void onErrorProceed(String s);

    void onTransactionCancel(String s, Bundle bundle);

    void onTransactionResponse(Bundle bundle);

    void someUIErrorOccurred(String s);
}
