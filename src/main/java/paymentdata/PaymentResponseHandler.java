/*
 * Adapts a network ResponseListener callback to PaymentRepository. onResponse casts the response
 * to a JSONObject and passes it, with the stored repository and data-source callback, to one of
 * three static repository handlers picked by the action id. Id 0 goes to f, 1 to c, and any other
 * id to k.
 */
package paymentdata;

import net.one97.paytm.nativesdk.paymethods.datasource.PaymentMethodDataSource;
import net.one97.paytm.nativesdk.paymethods.datasource.PaymentRepository;

import org.json.JSONObject;

import network.ResponseListener;

public final class PaymentResponseHandler implements ResponseListener {
    // Selects which repository handler receives the response
    public final int actionId;
    public final PaymentMethodDataSource.Callback callback;
    public final PaymentRepository repository;

    @Override // network.ResponseListener
    public final void onResponse(Object obj) {
        // Every branch casts the response to JSONObject, so any other response type throws
        // ClassCastException before a handler runs.
        switch (this.actionId) {
            case 0:
                PaymentRepository.f(this.repository, this.callback, (JSONObject) obj);
                return;
            case 1:
                PaymentRepository.c(this.repository, this.callback, (JSONObject) obj);
                return;
            default:
                PaymentRepository.k(this.repository, this.callback, (JSONObject) obj);
                return;
        }
    }

    public PaymentResponseHandler(PaymentRepository repository, PaymentMethodDataSource.Callback callback, int i) {
        this.actionId = i;
        this.repository = repository;
        this.callback = callback;
    }
}
