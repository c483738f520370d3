/*
 * Background thread that reports a UPI transaction outcome to the store's server and then signals
 * the given handler. `run` reads the order id, product id, last id and amount from
 * `mainProductView`'s preference store, adds `txnId` plus fixed payment-mode and currency fields,
 * and posts them through `NetworkHelper.makeServiceCall`. Mode 0 reports success and any other
 * mode reports failure; nothing else differs. The reply goes into `result[0]`, an array shared
 * with the caller, which should read it only after the handler receives message 0, since it is
 * written on this thread.
 */
package app.payment3;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;

import app.quadevik.NetworkHelper;

import brinoria.pdf.store.library.MainProductView;

public final class PaymentFeedbackThread extends Thread {
    /**
     * One-slot array the reply is written into; the caller keeps a reference to the same array to
     * read it.
     */
    public final String[] result;
    public final Handler handler;
    public final MainProductView productView;
    public final String txnId;
    /**
     * 0 reports TXN_SUCCESS; any other value reports TXN_FAILURE.
     */
    public final int mode;

    public PaymentFeedbackThread(MainProductView productView, String txnId, String[] result, ProductViewHandler productViewHandler, int mode) {
        super();
        this.mode = mode;
        this.productView = productView;
        this.txnId = txnId;
        this.result = result;
        this.handler = productViewHandler;
    }

    @Override
    public final void run() {
        String orderIdKey = "order_id";
        String lastIdKey = "last_id";
        String[] result = this.result;
        int mode = this.mode;
        String txnId = this.txnId;
        Handler handler = this.handler;
        MainProductView mainProductView = this.productView;
        switch (mode) {
            case 0:
                // Everything from reading prefs to the call sits inside the try. Any exception
                // skips the write to `result[0]`, leaving its earlier content, yet the handler is
                // still signalled.
                try {
                    System.out.println("feedback_update_thread starts");
                    Object instance = NetworkHelper.instance;
                    ArrayList arrayList = new ArrayList();
                    HashMap hashMap = new HashMap();
                    util.PrefStore prefs = mainProductView.prefs;
                    // Each value is concatenated onto "", so a null preference is sent as the text
                    // "null".
                    hashMap.put("ORDERID", "" + prefs.getString(mainProductView, orderIdKey));
                    hashMap.put("productid", "" + prefs.getString(mainProductView, "PDR_STORE_BUY_product_id"));
                    hashMap.put("last_id", "" + prefs.getString(mainProductView, lastIdKey));
                    hashMap.put("TXNID", "" + txnId);
                    hashMap.put("TXNAMOUNT", "" + prefs.getString(mainProductView, "PDR_STORE_BUY_dis_amount"));
                    hashMap.put("PAYMENTMODE", "UPI");
                    hashMap.put("CURRENCY", "INR");
                    hashMap.put("STATUS", "TXN_SUCCESS");
                    hashMap.put("RESPMSG", "Txn Success");
                    arrayList.add(hashMap);
                    // The service call gets a list holding just this one parameter map.
                    result[0] = NetworkHelper.makeServiceCall("https://store.example/pdf_store/paytm/response_gpay.php", arrayList);
                    System.out.println("feedback_update_thread ends");
                } catch (Exception unused) {
                }
                // Message 0 is sent after success or after a caught exception, so the waiting side
                // is released either way.
                handler.sendEmptyMessage(0);
                return;
            default:
                try {
                    System.out.println("feedback_update_thread starts");
                    Object instance2 = NetworkHelper.instance;
                    ArrayList arrayList2 = new ArrayList();
                    HashMap hashMap2 = new HashMap();
                    util.PrefStore prefs2 = mainProductView.prefs;
                    hashMap2.put("ORDERID", "" + prefs2.getString(mainProductView, orderIdKey));
                    hashMap2.put("productid", "" + prefs2.getString(mainProductView, "PDR_STORE_BUY_product_id"));
                    hashMap2.put("last_id", "" + prefs2.getString(mainProductView, lastIdKey));
                    hashMap2.put("TXNID", "" + txnId);
                    hashMap2.put("TXNAMOUNT", "" + prefs2.getString(mainProductView, "PDR_STORE_BUY_dis_amount"));
                    hashMap2.put("PAYMENTMODE", "UPI");
                    hashMap2.put("CURRENCY", "INR");
                    // Same request as mode 0 except that STATUS and RESPMSG report failure.
                    hashMap2.put("STATUS", "TXN_FAILURE");
                    hashMap2.put("RESPMSG", "Txn Failure");
                    arrayList2.add(hashMap2);
                    result[0] = NetworkHelper.makeServiceCall("https://store.example/pdf_store/paytm/response_gpay.php", arrayList2);
                    System.out.println("feedback_update_thread ends");
                } catch (Exception unused2) {
                }
                handler.sendEmptyMessage(0);
                return;
        }
    }
}
