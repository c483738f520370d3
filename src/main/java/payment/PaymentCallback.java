/*
 * Turns payment gateway callbacks into a map of ten TXN_* strings and hands it to the screen given
 * at construction. A PaymentCallback holds a target object and a kind. onTransactionResponse
 * switches on kind, copies the result Bundle into a JSONObject, renames its fields through
 * txnValues, and calls the target's result method. When the bundle is null, it instead builds a
 * failure map from the order id, merchant id and amount that the target keeps under upi_* keys.
 * Kinds 0 to 2 are handled inline and every other kind goes through processBundle; the remaining
 * callbacks only write a log line.
 */
package payment;

import android.os.Bundle;
import android.util.Log;

import gateway.TransactionCallback;

import java.util.HashMap;
import java.util.Set;

import app.payment3.CategoryProductFragment;
import brinoria.pdf.store.library.MainActivity;
import brinoria.pdf.store.library.WebDetails;
import brinoria.pdf.store.library.WebDetailsSingle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relays payment gateway results to one screen chosen by kind: 0 a CategoryProductFragment, 1 a MainActivity,
 * 2 a WebDetails, and any other value a WebDetailsSingle. The target must have the type its kind
 * selects, or the cast in the matching branch throws ClassCastException when a response arrives.
 */
public final class PaymentCallback implements TransactionCallback{
    /**
     * Selects the branch of every switch below. Only 0, 1 and 2 have their own branch in
     * onTransactionResponse, and the other callbacks log the same text for every value.
     */
    public final int kind;
    /**
     * Receives the result map. It is cast to the type that kind selects only when a response
     * arrives, so nothing checks the pairing before then.
     */
    public final Object target;

    /** The gateway's ten result fields under the names the result page takes; a key missing from the response is sent as an empty value. */
    private static HashMap<String, String> txnValues(JSONObject json) {
        HashMap<String, String> values = new HashMap();
        // optString also turns non-string values into text, so an int 5 wrapped from the bundle
        // arrives as "5"; a JSONObject.NULL value gives the empty string.
        values.put("TXN_STATUS", json.optString("STATUS"));
        values.put("TXN_CHECKSUMHASH", json.optString("CHECKSUMHASH"));
        values.put("TXN_ORDERID", json.optString("ORDERID"));
        // Not every gateway name maps by adding a TXN_ prefix: TXNAMOUNT becomes TXN_AMOUNT, and
        // likewise TXNID becomes TXN_ID.
        values.put("TXN_AMOUNT", json.optString("TXNAMOUNT"));
        values.put("TXN_MID", json.optString("MID"));
        values.put("TXN_ID", json.optString("TXNID"));
        values.put("TXN_RESPCODE", json.optString("RESPCODE"));
        values.put("TXN_BANKTXNID", json.optString("BANKTXNID"));
        values.put("TXN_CURRENCY", json.optString("CURRENCY"));
        values.put("TXN_RESPMSG", json.optString("RESPMSG"));
        return values;
    }

    /**
     * Handles kinds outside 0 to 2 with WebDetailsSingle as the target. A bundle is copied into
     * JSON, renamed by txnValues and sent through SendNewPaymentDetails, while a null bundle
     * becomes a failure map. Every put that could throw JSONException is caught inside, yet the
     * declaration still makes the caller handle it.
     */
    private void processBundle(Bundle bundle) throws JSONException {
        if (bundle != null) {
            Log.e("TAG", "Response (onTransactionResponse) : " + bundle);
            JSONObject json = new JSONObject();
            // Every key is copied, not just the ten that txnValues reads; extra keys only appear
            // in the printed JSON.
            Set<String> keys = bundle.keySet();
            for (String key : keys) {
                try {
                    // JSONObject.wrap returns null for a value it cannot convert, and put with
                    // null stores nothing. Such keys end up absent and are sent empty below.
                    json.put(key, JSONObject.wrap(bundle.get(key)));
                } catch (JSONException e) {
                    // values that cannot be stored are skipped
                }
            }
            // The whole received JSON, checksum included, goes to standard output before renaming.
            String value = "value: " + json;
            System.out.println(value);
            HashMap<String, String> values = txnValues(json);

            try {
                String res = "onTransactionResponse from other payment mode : " + values;
                System.out.println(res);

                // The cast sits inside the try, so a target of another type throws
                // ClassCastException into the catch below, which only prints it, and no screen
                // receives the result. The same catch also absorbs any runtime failure from
                // SendNewPaymentDetails.
                WebDetailsSingle webDetailsSingle = (WebDetailsSingle) target;
                webDetailsSingle.SendNewPaymentDetails(values);

            } catch (RuntimeException e) {
                e.printStackTrace();
                String res = "onTransactionResponse error : " + e.getMessage();
                System.out.println(res);
            }
        } else {
            HashMap<String, String> values = new HashMap();
            try {
                // String.valueOf turns an absent key into the text "null", so a productMap without
                // upi_order_id yields TXN_ORDERID "null", not an empty value. If productMap itself
                // is null, get throws NullPointerException, which the catch prints.
                String upi_order_id = String.valueOf(((WebDetailsSingle) target).productMap.get("upi_order_id"));
                String upi_mid = String.valueOf(((WebDetailsSingle) target).productMap.get("upi_mid"));
                String upi_amount = String.valueOf(((WebDetailsSingle) target).productMap.get("upi_amount"));
                // A null bundle means no result arrived. It is sent as a failure with an empty
                // checksum, transaction id, response code, bank id and currency, and the message
                // "User has not completed transaction".
                values.put("TXN_STATUS", "TXN_FAILURE");
                values.put("TXN_CHECKSUMHASH", "");
                values.put("TXN_ORDERID", "" + upi_order_id);
                values.put("TXN_AMOUNT", "" + upi_amount);
                values.put("TXN_MID", "" + upi_mid);
                values.put("TXN_ID", "");
                values.put("TXN_RESPCODE", "");
                values.put("TXN_BANKTXNID", "");
                values.put("TXN_CURRENCY", "");
                values.put("TXN_RESPMSG", "User has not completed transaction");
                String res = "onTransactionResponse from other payment mode : " + values;
                System.out.println(res);
                WebDetailsSingle webDetailsSingle = (WebDetailsSingle) target;
                webDetailsSingle.SendNewPaymentDetails(values);
            } catch (RuntimeException e) {
                e.printStackTrace();
                String res = "onTransactionResponse error : " + e.getMessage();
                System.out.println(res);
            }
        }
    }

    @Override
    public void onTransactionResponse(Bundle bundle){try{switch(kind){

          // Arrow labels never fall through, so this block ends at its closing brace even though
          // the next case label follows on the same line.
          case 0 -> {
          if (bundle != null) {
                  Log.e("TAG", "Response (onTransactionResponse) : " + bundle);
                  JSONObject json = new JSONObject();
                  Set<String> keys = bundle.keySet();
                  for (String key : keys) {
                      try {
                          // A value wrap cannot convert comes back null, and put then stores
                          // nothing, so its key is sent empty below.
                          json.put(key, JSONObject.wrap(bundle.get(key)));
                      } catch (JSONException e) {
                          // values that cannot be stored are skipped
                      }
                  }
                  String value = "value: " + json;
                  System.out.println(value);
                  HashMap<String, String> values = txnValues(json);

                  try {
                      String res = "onTransactionResponse from other payment mode : " + values;
                      System.out.println(res);

                      // Kind 0 is the only kind that passes the map to launchWebview instead of
                      // SendNewPaymentDetails.
                      CategoryProductFragment paymentPage = (CategoryProductFragment) target;
                      paymentPage.launchWebview(values);

                  } catch (RuntimeException e) {
                      e.printStackTrace();
                      String res = "onTransactionResponse error : " + e.getMessage();
                      System.out.println(res);
                  }
              } else {
                  HashMap<String, String> values = new HashMap();
                  try {
                      // For kind 0 the stored order values come from the fragment's params map; a
                      // key absent there is sent as "null".
                      String upi_order_id = String.valueOf(((CategoryProductFragment) target).params.get("upi_order_id"));
                      String upi_mid = String.valueOf(((CategoryProductFragment) target).params.get("upi_mid"));
                      String upi_amount = String.valueOf(((CategoryProductFragment) target).params.get("upi_amount"));
                      values.put("TXN_STATUS", "TXN_FAILURE");
                      values.put("TXN_CHECKSUMHASH", "");
                      values.put("TXN_ORDERID", "" + upi_order_id);
                      values.put("TXN_AMOUNT", "" + upi_amount);
                      values.put("TXN_MID", "" + upi_mid);
                      values.put("TXN_ID", "");
                      values.put("TXN_RESPCODE", "");
                      values.put("TXN_BANKTXNID", "");
                      values.put("TXN_CURRENCY", "");
                      values.put("TXN_RESPMSG", "User has not completed transaction");
                      String res = "onTransactionResponse from other payment mode : " + values;
                      System.out.println(res);
                      CategoryProductFragment paymentPage = (CategoryProductFragment) target;
                      paymentPage.launchWebview(values);
                  } catch (RuntimeException e) {
                      e.printStackTrace();
                      String res = "onTransactionResponse error : " + e.getMessage();
                      System.out.println(res);
                  }
              }
          }          case 1 -> {
          // This log runs before the null check, so for kind 1 a missing result is logged with the
          // text null.
          Log.e("TAG", "Response (onTransactionResponse) : " + bundle);
              if (bundle != null) {
                  Log.e("TAG", "Response (onTransactionResponse) : " + bundle);
                  JSONObject json = new JSONObject();
                  Set<String> keys = bundle.keySet();
                  for (String key : keys) {
                      try {
                          json.put(key, JSONObject.wrap(bundle.get(key)));
                      } catch (JSONException e) {
                          // values that cannot be stored are skipped
                      }
                  }
                  String value = "value: " + json;
                  System.out.println(value);
                  HashMap<String, String> values = txnValues(json);

                  try {
                      String res = "onTransactionResponse from other payment mode : " + values;
                      System.out.println(res);

                      // A target that is not a MainActivity raises ClassCastException here, and
                      // the catch prints it and drops the result.
                      MainActivity mainActivity = (MainActivity) target;
                      mainActivity.SendNewPaymentDetails(values);

                  } catch (RuntimeException e) {
                      e.printStackTrace();
                      String res = "onTransactionResponse error : " + e.getMessage();
                      System.out.println(res);
                  }
              } else {
                  HashMap<String, String> values = new HashMap();
                  try {
                      // Kind 1 reads the upi_* values from the activity's cache map.
                      String upi_order_id = String.valueOf(((MainActivity) target).cache.get("upi_order_id"));
                      String upi_mid = String.valueOf(((MainActivity) target).cache.get("upi_mid"));
                      String upi_amount = String.valueOf(((MainActivity) target).cache.get("upi_amount"));
                      values.put("TXN_STATUS", "TXN_FAILURE");
                      values.put("TXN_CHECKSUMHASH", "");
                      values.put("TXN_ORDERID", "" + upi_order_id);
                      values.put("TXN_AMOUNT", "" + upi_amount);
                      values.put("TXN_MID", "" + upi_mid);
                      values.put("TXN_ID", "");
                      values.put("TXN_RESPCODE", "");
                      values.put("TXN_BANKTXNID", "");
                      values.put("TXN_CURRENCY", "");
                      values.put("TXN_RESPMSG", "User has not completed transaction");
                      String res = "onTransactionResponse from other payment mode : " + values;
                      System.out.println(res);
                      MainActivity mainActivity = (MainActivity) target;
                      mainActivity.SendNewPaymentDetails(values);
                  } catch (RuntimeException e) {
                      e.printStackTrace();
                      String res = "onTransactionResponse error : " + e.getMessage();
                      System.out.println(res);
                  }
              }
          }          case 2 -> {
          if (bundle != null) {
                  Log.e("TAG", "Response (onTransactionResponse) : " + bundle);
                  JSONObject json = new JSONObject();
                  Set<String> keys = bundle.keySet();
                  for (String key : keys) {
                      try {
                          json.put(key, JSONObject.wrap(bundle.get(key)));
                      } catch (JSONException e) {
                          // values that cannot be stored are skipped
                      }
                  }
                  String value = "value: " + json;
                  System.out.println(value);
                  HashMap<String, String> values = txnValues(json);

                  try {
                      String res = "onTransactionResponse from other payment mode : " + values;
                      System.out.println(res);

                      // As in the other kinds, a wrong target type is caught below and only
                      // printed.
                      WebDetails webDetails = (WebDetails) target;
                      webDetails.SendNewPaymentDetails(values);

                  } catch (RuntimeException e) {
                      e.printStackTrace();
                      String res = "onTransactionResponse error : " + e.getMessage();
                      System.out.println(res);
                  }
              } else {
                  HashMap<String, String> values = new HashMap();
                  try {
                      // Kind 2 reads the upi_* values from the WebDetails paramMap.
                      String upi_order_id = String.valueOf(((WebDetails) target).paramMap.get("upi_order_id"));
                      String upi_mid = String.valueOf(((WebDetails) target).paramMap.get("upi_mid"));
                      String upi_amount = String.valueOf(((WebDetails) target).paramMap.get("upi_amount"));
                      values.put("TXN_STATUS", "TXN_FAILURE");
                      values.put("TXN_CHECKSUMHASH", "");
                      values.put("TXN_ORDERID", "" + upi_order_id);
                      values.put("TXN_AMOUNT", "" + upi_amount);
                      values.put("TXN_MID", "" + upi_mid);
                      values.put("TXN_ID", "");
                      values.put("TXN_RESPCODE", "");
                      values.put("TXN_BANKTXNID", "");
                      values.put("TXN_CURRENCY", "");
                      values.put("TXN_RESPMSG", "User has not completed transaction");
                      String res = "onTransactionResponse from other payment mode : " + values;
                      System.out.println(res);
                      WebDetails webDetailsSingle = (WebDetails) target;
                      webDetailsSingle.SendNewPaymentDetails(values);
                  } catch (RuntimeException e) {
                      e.printStackTrace();
                      String res = "onTransactionResponse error : " + e.getMessage();
                      System.out.println(res);
                  }
              }
          }
            // Any kind other than 0, 1 or 2, negative values included, lands here.
            default -> processBundle(bundle);}
        } catch (JSONException e) {
            // processBundle declares JSONException; it propagates to the caller unchanged
            throw rethrow(e);
        }}

    @Override
    public void networkNotAvailable(){switch(kind){
        // The text is the same for every kind, so the switch does not change the outcome.
        case 0, 1, 2 -> Log.e("TAG UPI PAYMENT", "Response network not available ");
        default -> Log.e("TAG UPI PAYMENT", "Response network not available ");}}

    @Override
    public void onErrorProceed(String s){switch(kind){
        // The same fixed message is written for every kind.
        case 0, 1, 2 -> Log.e("TAG UPI PAYMENT", "Response onErrorProcess " + "Please retry with valid parameters");
        default -> Log.e("TAG UPI PAYMENT", "Response onErrorProcess " + "Please retry with valid parameters");}}

    @Override
    public void someUIErrorOccurred(String s){switch(kind){
        case 0, 1, 2 -> Log.e("TAG UPI PAYMENT", "Response  UI error " + "Some error occured while initializing UI of Payment Gateway Activity");
        default -> Log.e("TAG UPI PAYMENT", "Response  UI error " + "Some error occured while initializing UI of Payment Gateway Activity");}}

    @Override
    public void onErrorLoadingWebPage(int i, String s, String s1){switch(kind){
        // s and s1 are joined by "--"; a null in either prints as null.
        case 0, 1, 2 -> Log.e("TAG UPI PAYMENT", "Response error loading web " + s + "--" + s1);
        default -> Log.e("TAG UPI PAYMENT", "Response error loading web " + s + "--" + s1);}}

    @Override
    public void onTransactionCancel(String s, Bundle bundle){switch(kind){
        // concat needs a non-null s: a null cancel message throws NullPointerException out of this
        // callback. The bundle is not read.
        case 0, 1, 2 -> Log.e("TAG UPI PAYMENT", "Response transaction cancel ".concat(s));
        default -> Log.e("TAG UPI PAYMENT", "Response transaction cancel ".concat(s));}}

    /**
     * The arguments come as target first and kind second, the reverse of the field order. Nothing
     * here checks that obj matches kind.
     */
    public PaymentCallback(Object obj, int i){this.kind = i;this.target=obj;
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original exception object is
        // thrown unchanged. At the call site T is inferred as RuntimeException, which lets
        // onTransactionResponse pass on a JSONException without declaring it. The RuntimeException
        // return type lets callers write throw rethrow(e) so the compiler sees that path end; the
        // method itself never returns.
        throw (T) thrown;
    }}
