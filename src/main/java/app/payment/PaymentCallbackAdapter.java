/*
 * Adapts network response and error events to one payment SDK callback, with the kind number fixed
 * at construction choosing how each event is routed. The two events use separate case sets, so an
 * instance is normally built with a kind listed in one switch, and that kind falls to the default
 * branch of the other switch. Kinds that are not handled directly pass the callback and the event
 * to one of PaymentRepository's static helpers.
 */
package app.payment;

import f7.z_2;

import net.one97.paytm.nativesdk.paymethods.datasource.PaymentMethodDataSource;
import net.one97.paytm.nativesdk.paymethods.datasource.PaymentRepository;
import net.one97.paytm.nativesdk.paymethods.model.processtransaction.ProcessTransactionInfo;

import org.json.JSONObject;

import network.PaymentDialogKeyListener;
import network.ResponseListener;
import network.ResponseError;

public final class PaymentCallbackAdapter implements ResponseListener, PaymentDialogKeyListener {
    public final int kind;
    public final PaymentMethodDataSource.Callback callback;

    public PaymentCallbackAdapter(PaymentMethodDataSource.Callback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(ResponseError responseError) {
        // Errors: kinds 1 and 3 call the callback directly with null as the second argument, and
        // the other listed odd kinds go to their own helper. Any other kind, including 0 and every
        // even kind, falls to the default; for example, kind 14 ends in PaymentRepository.j.
        switch (this.kind) {
            case 1:
                z_2.h(this.callback, "$callback");
                this.callback.onErrorResponse(responseError, null);
                return;
            case 3:
                z_2.h(this.callback, "$callback");
                this.callback.onErrorResponse(responseError, null);
                return;
            case 5:
                PaymentRepository.a(this.callback, responseError);
                return;
            case 6:
                PaymentRepository.h(this.callback, responseError);
                return;
            case 7:
                PaymentRepository.i(this.callback, responseError);
                return;
            case 9:
                PaymentRepository.m(this.callback, responseError);
                return;
            case 11:
                PaymentRepository.b(this.callback, responseError);
                return;
            case 13:
                PaymentRepository.g(this.callback, responseError);
                return;
            case 15:
                PaymentRepository.n(this.callback, responseError);
                return;
            default:
                PaymentRepository.j(this.callback, responseError);
                return;
        }
    }

    @Override
    public final void onResponse(Object response) {
        // Responses: kinds 0 and 2 hand a JSONObject to the callback, kind 8 passes the response
        // uncast, and kinds 4, 10 and 12 cast it to ProcessTransactionInfo. Any other kind, such
        // as 14, is cast the same way and sent to PaymentRepository.l.
        switch (this.kind) {
            case 0:
                z_2.h(this.callback, "$callback");
                this.callback.onResponse((JSONObject) response);
                return;
            case 2:
                z_2.h(this.callback, "$callback");
                this.callback.onResponse((JSONObject) response);
                return;
            case 4:
                PaymentRepository.p(this.callback, (ProcessTransactionInfo) response);
                return;
            case 8:
                PaymentRepository.o(this.callback, response);
                return;
            case 10:
                PaymentRepository.e(this.callback, (ProcessTransactionInfo) response);
                return;
            case 12:
                PaymentRepository.d(this.callback, (ProcessTransactionInfo) response);
                return;
            default:
                PaymentRepository.l(this.callback, (ProcessTransactionInfo) response);
                return;
        }
    }
}
