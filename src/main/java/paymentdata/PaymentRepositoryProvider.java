/*
 * Lazily creates one process-wide PaymentRepository in its static INSTANCE field and returns it.
 * The first caller's context builds it, and later callers get that same object back. A null
 * context is rejected before anything else runs.
 */
package paymentdata;

import android.content.Context;

import checks.NullChecks;

import net.one97.paytm.nativesdk.paymethods.datasource.PaymentRepository;

public final class PaymentRepositoryProvider {
    public static PaymentRepository getRepository(Context context) {
        NullChecks.checkNotNullParameter(context, "context");
        if (PaymentRepository.INSTANCE == null) {
            PaymentRepository.INSTANCE = new PaymentRepository(context, null);
        }
        PaymentRepository paymentRepository = PaymentRepository.INSTANCE;
        NullChecks.checkNotNull(paymentRepository);
        return paymentRepository;
    }
}
