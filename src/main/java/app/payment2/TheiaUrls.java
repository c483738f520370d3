/*
 * Builds request URLs for transaction, EMI and BIN detail calls. Each URL is built on a base
 * address that defaults to the production URL unless overrideBaseUrl holds a non-empty string.
 */
package app.payment2;

import android.text.TextUtils;

import net.one97.paytm.nativesdk.Utils.Server;

public abstract class TheiaUrls {
    public static final String stagingUrl = "https://securegw-stage.paytm.in/theia";
    public static final String productionUrl = "https://securegw.paytm.in/theia";
    public static final String preProdUrl = "https://securegw-preprod.paytm.in/theia";
    public static final String loggerUrl = "https://securegw.paytm.in/ui/logger";
    /**
     * A null or empty value makes getBaseUrl fall back to productionUrl.
     */
    public static String overrideBaseUrl;

    static {
        Server server = Server.STAGING;
    }

    public static String getBaseUrl() {
        if (TextUtils.isEmpty(overrideBaseUrl)) {
            return productionUrl;
        }
        return overrideBaseUrl;
    }

    public static String buildTransactionUrl(String mid, String orderId) {
        // mid and orderId are appended as given, and orderId appears under both the orderId and
        // ORDER_ID keys. For example, mid "M1" and order "O7" give base +
        // "/api/v1/processTransaction?mid=M1&orderId=O7&ORDER_ID=O7".
        return getBaseUrl() + "/api/v1/processTransaction?mid=" + mid + "&orderId=" + orderId + "&ORDER_ID=" + orderId;
    }

    public static String buildEmiDetailUrl(String mid, String orderId) {
        return getBaseUrl() + "/api/v1/fetchEMIDetail?mid=" + mid + "&orderId=" + orderId + "&ORDER_ID=" + orderId;
    }

    public static String buildBinDetailUrl(String mid, String orderId) {
        return getBaseUrl() + "/api/v1/fetchBinDetail?mid=" + mid + "&orderId=" + orderId + "&ORDER_ID=" + orderId;
    }
}
