// Stand-in for the Paytm native SDK (not served here): no UPI app is offered and no payment ever completes.
package net.one97.paytm.nativesdk;

import android.content.Context;

import java.util.ArrayList;

import app.resolve.ResolvedApp;
import net.one97.paytm.nativesdk.Utils.Server;

public class BasePaytmSDK {
    private static final PaymentsHelper HELPER = new PaymentsHelper();

    public static PaymentsHelper getPaymentsHelper() {
        return HELPER;
    }

    public static void setServer(Server server) {
    }

    /** Nothing is kept, so there is nothing to clear. */
    public static void clearPaytmSDKData() {
    }

    public static class PaymentsHelper {
        /** No UPI app can be reached here: the list is empty. */
        public ArrayList<ResolvedApp> getUpiAppsInstalled(Context context) {
            return new ArrayList<>();
        }
    }
}
