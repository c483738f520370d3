/*
 * Reports the outcome of a payment to a remote endpoint on a background thread, then signals a
 * Handler so the result can be handled elsewhere. The constructor captures the activity, the
 * transaction id, a one-slot result array and the handler. run() builds one form-parameter map
 * from activity fields and stored preferences, posts it, writes the response into the array and
 * sends an empty message. The mode picks the reported status: 0 reports success and any other
 * value reports failure.
 */
package app.payment3;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;

import app.quadevik.NetworkHelper;

import brinoria.pdf.store.library.MainActivity;

public final class FeedbackThread extends Thread {

    public final int mode;
    public final Handler handler;
    /**
     * One-element array shared with the caller: run() writes the service response into index 0, so
     * the caller can read it after the handler's message arrives.
     */
    public final String[] stringBuilder;
    public final String txnId;
    public final MainActivity activity;

    public FeedbackThread(
            MainActivity ma,
            final String str,
            final String[] sb,
            ResultHandler resultHandler,
            final int i
    ){

        mode = i;
        activity = ma;
        txnId = str;
        stringBuilder = sb;
        handler = resultHandler;
    }

    @Override
    public final void run() {
        // Both branches send the same fields and differ only in STATUS and RESPMSG.
        switch (mode) {
            case 0: {
                try {
                    System.out.println("feedback_update_thread starts");

                    Object sh = NetworkHelper.instance;

                    ArrayList<HashMap<String, String>> params = new ArrayList<>();
                    HashMap<String, String> param1 = new HashMap<>();
                    // Concatenating with an empty string turns any value into text, and a null
                    // becomes the four-character string "null" rather than failing.
                    param1.put("ORDERID", activity.transactionRef + "");
                    param1.put("productid", activity.getPrefs().getString(activity, "PDR_STORE_BUY_product_id") + "");
                    param1.put("last_id", activity.orderId + "");
                    param1.put("TXNID", txnId + "");

                    param1.put("TXNAMOUNT", activity.getPrefs().getString(activity, "PDR_STORE_BUY_dis_amount") +"");
                    param1.put("PAYMENTMODE", "UPI");
                    param1.put("CURRENCY", "INR");
                    param1.put("STATUS", "TXN_SUCCESS");
                    param1.put("RESPMSG", "Txn Success");
                    params.add(param1);

                    // Runs synchronously on this worker thread; if it or any earlier step throws,
                    // the catch below leaves stringBuilder[0] unchanged.
                    stringBuilder[0] = NetworkHelper.makeServiceCall("https://www.store.example/pdf_store/paytm/response_gpay.php", params);

                    System.out.println("feedback_update_thread ends");
                } catch (Exception ignored) {
                }
                // Sent after the try block, so the handler is notified even when the request
                // failed; the message carries no data, and the handler's own mode decides what
                // happens next.
                handler.sendEmptyMessage(0);
                break;
            }
            default:
            {
                try {
                    System.out.println("feedback_update_thread starts");

                    Object sh = NetworkHelper.instance;

                    ArrayList<HashMap<String, String>> params = new ArrayList<>();
                    HashMap<String, String> param1 = new HashMap<>();
                    param1.put("ORDERID", activity.transactionRef + "");
                    param1.put("productid", activity.getPrefs().getString(activity, "PDR_STORE_BUY_product_id") + "");
                    param1.put("last_id", activity.orderId + "");
                    param1.put("TXNID", txnId + "");

                    param1.put("TXNAMOUNT", activity.getPrefs().getString(activity, "PDR_STORE_BUY_dis_amount") +"");
                    param1.put("PAYMENTMODE", "UPI");
                    param1.put("CURRENCY", "INR");
                    param1.put("STATUS", "TXN_FAILURE");
                    param1.put("RESPMSG", "Txn Failure");
                    params.add(param1);

                    stringBuilder[0] = NetworkHelper.makeServiceCall("https://www.store.example/pdf_store/paytm/response_gpay.php", params);

                    System.out.println("feedback_update_thread ends");
                } catch (Exception ignored) {
                }
                handler.sendEmptyMessage(0);
                break;
            }
        }
    }
}
