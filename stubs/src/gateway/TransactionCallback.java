// Stand-in for the Paytm web payment SDK's transaction callback (not served here): only the PaytmRequest stand-in calls it, with no result.
package gateway;

import android.os.Bundle;

public interface TransactionCallback {
    void onTransactionResponse(Bundle bundle);

    void networkNotAvailable();

    void onErrorProceed(String s);

    void someUIErrorOccurred(String s);

    void onErrorLoadingWebPage(int i, String s, String s1);

    void onTransactionCancel(String s, Bundle bundle);
}
