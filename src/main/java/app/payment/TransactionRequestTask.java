/*
 * Runnable that starts a transaction request. When run, it reads the token, order id and merchant
 * id from the SDK's merchant helper and asks the repository for the given context to make the
 * request. The result goes to a TransactionRequestListener built from the task's two time values,
 * retry count, context and order id.
 */
package app.payment;

import android.content.Context;

import f7.z_2;

import transaction.TransactionRequestListener;

import net.one97.paytm.nativesdk.base.DependencyProvider;
import net.one97.paytm.nativesdk.paymethods.datasource.PaymentRepository;

import paymentdata.PaymentRepositoryProvider;

/**
 * 交易请求任务
 */
public final class TransactionRequestTask implements Runnable {
    public final Context context;
    public final long startTime;
    public final long endTime;
    public final long retryCount;
    /** 订单号 */
    public final String orderId;

    @Override
    public final void run() {
        Context context = this.context;
        z_2.h(context, "$context");
        z_2.h(this.orderId, "$orderId");
        PaymentRepository.Companion companion = PaymentRepository.Companion;
        String token = DependencyProvider.getMerchantHelper().getToken();
        z_2.e(token);
        // The request uses the merchant helper's order id, while the task's own orderId goes only
        // to the listener; the two are never compared.
        String orderId = DependencyProvider.getMerchantHelper().getOrderId();
        z_2.e(orderId);
        String mid = DependencyProvider.getMerchantHelper().getMid();
        TransactionRequestListener responseger = new TransactionRequestListener(this.startTime, this.endTime, this.retryCount, this.context, this.orderId);
        z_2.h(mid, "merchantId");
        companion.getClass();
        PaymentRepositoryProvider.getRepository(context).makeTransactionRequest(token, mid, orderId, responseger);
    }

    public TransactionRequestTask(long startTime, long endTime, long retryCount, Context context, String orderId) {
        this.context = context;
        this.startTime = startTime;
        this.endTime = endTime;
        this.retryCount = retryCount;
        this.orderId = orderId;
    }
}
