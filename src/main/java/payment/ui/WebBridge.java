/*
 * Exposes methods to JavaScript running in the payment WebView and passes what the page reports to
 * the payment screen and card helpers. A page result either shows a retryable error or ends the
 * screen with the raw response. Card pages report a one-click token for enrollment or a PaRes that
 * starts device verification.
 */
package payment.ui;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import net.one97.paytm.nativesdk.base.DependencyProvider;
import net.one97.paytm.nativesdk.base.VisaHelper;
import net.one97.paytm.nativesdk.transcation.PayUtility;

import org.json.JSONObject;

import app.core.TaggedDelegate;
import card.CardDetails;

public final class WebBridge {

    public final PaymentScreen host;

    public WebBridge(PaymentScreen host) {
        this.host = host;
    }

    @JavascriptInterface
    public synchronized void processResponse(String data) {
        try {
            JSONObject response = new JSONObject(data);
            // A retry is offered only when retryAllowed is true and errorMessage is present and
            // non-empty; for example, {"retryAllowed":false,"errorMessage":"x"} ends the screen
            // instead.
            if (response.has("retryAllowed") && response.getBoolean("retryAllowed") && response.has("errorMessage") && !TextUtils.isEmpty(response.getString("errorMessage"))) {
                if (DependencyProvider.getUtilitiesHelper().isServerSDK())
                    PayUtility.b(host.activity, data, response.getString("errorMessage"));
                else
                    host.errorDialog.showError(response.getString("errorMessage"), true);
            } else {
                host.finishWithResponse(data);
            }
        } catch (Exception e) {
            PaymentScreen.logError(e, "processResponse");
            host.finishWithResponse(data);
        }
    }

    @JavascriptInterface
    public void setOneClickToken(String token) {
        // The token is stored only while the host still has a context, and the third enrollment
        // argument is always empty.
        if (host.context != null) {
            boolean oneClick = host.oneClickEnabled;
            CardDetails cardDetails = host.paymentDetails.cardDetails;
            DependencyProvider.getVisaHelper().setEnrollmentData(cardDetails.cardId, cardDetails.cardAlias, "", DependencyProvider.getMerchantHelper().getCustomerId(), token);
        }
    }

    @JavascriptInterface
    public void setPaRes(String pares) {
        TaggedDelegate callback = new TaggedDelegate(this, 27);
        VisaHelper visaHelper = DependencyProvider.getVisaHelper();
        PaymentDetails details = host.paymentDetails;
        CardDetails cardDetails = details.cardDetails;
        String authCode = "";
        // Both authCode and partnerOriginalTransactionID are read from the content object of the
        // stored payment response, and each falls back to an empty string if that JSON or field is
        // missing.
        try {
            authCode = new JSONObject(details.paymentResponse).getJSONObject("content").getString("authCode");
        } catch (Exception e) {
            // a missing field leaves the value empty
        }
        String customerId = DependencyProvider.getMerchantHelper().getCustomerId();
        String partnerTransactionId = "";
        try {
            partnerTransactionId = new JSONObject(host.paymentDetails.paymentResponse).getJSONObject("content").getString("partnerOriginalTransactionID");
        } catch (Exception e) {
            // a missing field leaves the value empty
        }
        visaHelper.verifyDevice(cardDetails.cardId, cardDetails.cardAlias, "", pares, authCode, customerId, partnerTransactionId, callback);
    }
}
