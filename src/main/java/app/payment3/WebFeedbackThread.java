/*
 * Posts a payment outcome for a WebDetails screen on a background thread and then signals a
 * Handler. It works like the activity-based feedback thread, except that every field comes
 * straight from WebDetails rather than from stored preferences. run() fills one parameter map,
 * posts it, keeps the response in the shared array and then sends an empty message. Mode 0 reports
 * success and any other mode reports failure.
 */
package app.payment3;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;

import app.quadevik.NetworkHelper;

import brinoria.pdf.store.library.WebDetails;

public final class WebFeedbackThread extends Thread {

    public final int mode;
    public final Handler directHandler;
    /**
     * Single-slot result shared with the creator; index 0 receives the response text once the call
     * returns.
     */
    public final String[] stringBuilder;
    public final String txnId;
    public final WebDetails details;

    public WebFeedbackThread(
            WebDetails web,
            final String str,
            final String[] sb,
            WebResultHandler webResultHandler,
            final int i
    ){

        mode = i;
        details = web;
        txnId = str;
        stringBuilder = sb;
        directHandler = webResultHandler;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                try {
                    System.out.println("feedback_update_thread starts");

                    Object sh = NetworkHelper.instance;

                    ArrayList<HashMap<String, String>> params = new ArrayList<>();
                    HashMap<String, String> param1 = new HashMap<>();
                    // Each value is turned into text by concatenation, so a null field is sent as
                    // the string "null".
                    param1.put("ORDERID", details.txnRef + "");
                    param1.put("productid", details.productId + "");
                    param1.put("last_id", details.orderRef + "");
                    param1.put("TXNID", txnId + "");

                    param1.put("TXNAMOUNT", details.discountAmount + "");
                    param1.put("PAYMENTMODE", "UPI");
                    param1.put("CURRENCY", "INR");
                    param1.put("STATUS", "TXN_SUCCESS");
                    param1.put("RESPMSG", "Txn Success");
                    params.add(param1);

                    // Blocking call on this worker thread; any exception thrown here or while
                    // building the map is swallowed, leaving stringBuilder[0] as it was.
                    stringBuilder[0] = NetworkHelper.makeServiceCall("https://www.store.example/pdf_store/paytm/response_gpay.php", params);

                    System.out.println("feedback_update_thread ends");
                } catch (Exception ignored) {
                }
                // Always reached after the try, whether the request succeeded or not; the handler
                // ignores the message content and acts on its own mode.
                directHandler.sendEmptyMessage(0);
                break;
            }
            default:
            {
                try {
                    System.out.println("feedback_update_thread starts");

                    Object sh = NetworkHelper.instance;

                    ArrayList<HashMap<String, String>> params = new ArrayList<>();
                    HashMap<String, String> param1 = new HashMap<>();
                    param1.put("ORDERID", details.txnRef + "");
                    param1.put("productid", details.productId + "");
                    param1.put("last_id", details.orderRef + "");
                    param1.put("TXNID", txnId + "");

                    param1.put("TXNAMOUNT", details.discountAmount + "");
                    param1.put("PAYMENTMODE", "UPI");
                    param1.put("CURRENCY", "INR");
                    // Only STATUS and RESPMSG differ from the success branch.
                    param1.put("STATUS", "TXN_FAILURE");
                    param1.put("RESPMSG", "Txn Failure");
                    params.add(param1);

                    stringBuilder[0] = NetworkHelper.makeServiceCall("https://www.store.example/pdf_store/paytm/response_gpay.php", params);

                    System.out.println("feedback_update_thread ends");
                } catch (Exception ignored) {
                }
                directHandler.sendEmptyMessage(0);
                break;
            }
        }
    }
}
