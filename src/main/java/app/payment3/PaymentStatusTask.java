/*
 * Reports a payment outcome to the server on a worker thread: taskType 0 posts a success record
 * and any other value a failure record, both built from the WebDetailsSingle fields plus the
 * transaction id. The reply goes into result[0], and the handler then gets empty message 0
 * whatever happened, so callers must read result[0] to learn the server's answer.
 */
package app.payment3;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;

import app.quadevik.NetworkHelper;

import brinoria.pdf.store.library.WebDetailsSingle;

public final class PaymentStatusTask extends Thread {
    public final WebDetailsSingle details;
    public final String txnId;
    /**
     * Single-slot output; left unchanged if the request throws.
     */
    public final String[] result;
    public final Handler handler;
    /**
     * 0 reports success; any other value reports failure.
     */
    public final int taskType;

    public PaymentStatusTask(WebDetailsSingle single, String txnId, String[] result, WebDetailsHandler handler, int taskType) {
        super();
        this.taskType = taskType;
        details = single;
        this.txnId = txnId;
        this.result = result;
        this.handler = handler;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        String[] result = this.result;
        String txnId = this.txnId;
        Handler handler = this.handler;
        WebDetailsSingle details = this.details;
        switch (taskType) {
            case 0:
                {
                    try {
                        System.out.println("feedback_update_thread starts");
                        Object networkHelper = NetworkHelper.instance;
                        ArrayList list = new ArrayList<>();
                        HashMap map = new HashMap<>();
                        // ORDERID comes from txnRef and last_id carries payStatus; each value is
                        // joined to an empty string, so a null field is sent as the text "null".
                        map.put("ORDERID", "" + details.txnRef);
                        map.put("productid", "" + details.productId);
                        map.put("last_id", "" + details.payStatus);
                        map.put("TXNID", "" + txnId);
                        map.put("TXNAMOUNT", "" + details.amount);
                        map.put("PAYMENTMODE", "UPI");
                        map.put("CURRENCY", "INR");
                        map.put("STATUS", "TXN_SUCCESS");
                        map.put("RESPMSG", "Txn Success");
                        list.add(map);
                        String response = NetworkHelper.makeServiceCall("https://www.books.example/pdf_store/paytm/response_gpay.php", list);
                        result[0] = response;
                        System.out.println("feedback_update_thread ends");
                    } catch (Exception ex) {}
                    // Exceptions are swallowed, so message 0 arrives even when nothing reached the
                    // server.
                    handler.sendEmptyMessage(0);
                    return;
                }
            // Same request as case 0 except that STATUS and RESPMSG report failure.
            default:
                {
                    try {
                        System.out.println("feedback_update_thread starts");
                        Object networkHelper = NetworkHelper.instance;
                        ArrayList list = new ArrayList<>();
                        HashMap map = new HashMap<>();
                        map.put("ORDERID", "" + details.txnRef);
                        map.put("productid", "" + details.productId);
                        map.put("last_id", "" + details.payStatus);
                        map.put("TXNID", "" + txnId);
                        map.put("TXNAMOUNT", "" + details.amount);
                        map.put("PAYMENTMODE", "UPI");
                        map.put("CURRENCY", "INR");
                        map.put("STATUS", "TXN_FAILURE");
                        map.put("RESPMSG", "Txn Failure");
                        list.add(map);
                        String response = NetworkHelper.makeServiceCall("https://www.books.example/pdf_store/paytm/response_gpay.php", list);
                        result[0] = response;
                        System.out.println("feedback_update_thread ends");
                    } catch (Exception ex) {}
                    handler.sendEmptyMessage(0);
                    return;
                }
        }
    }
}
