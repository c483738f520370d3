package payment;

import android.os.Bundle;
import android.util.Log;

import gateway.TransactionCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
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
    public final int kind;
    public final Object target;

    private void processBundle(Bundle bundle) throws JSONException {
        if (bundle != null) {
            Log.e("TAG", "Response (onTransactionResponse) : " + bundle);
            JSONObject json = new JSONObject();
            Set<String> keys = bundle.keySet();
            for (String key : keys) {
                try {
                    // JSONObject.wrap returns null for a value it cannot convert, and put with
                    // null stores nothing. Such keys end up absent and then fail the lookups
                    // below.
                    json.put(key, JSONObject.wrap(bundle.get(key)));
                } catch (JSONException e) {
                    // values that cannot be stored are skipped
                }
            }
            String value = "value: " + json;
            System.out.println(value);
            HashMap<String, String> values = new HashMap();

            try {
                // All ten keys must be present. json.get throws JSONException on the first missing
                // one, the catch below does not handle it, no map is sent, and the exception
                // leaves onTransactionResponse.
                values.put("TXN_STATUS", URLEncoder.encode(json.get("STATUS").toString(), "UTF-8"));
                values.put("TXN_CHECKSUMHASH", URLEncoder.encode(json.get("CHECKSUMHASH").toString(), "UTF-8"));
                values.put("TXN_ORDERID", URLEncoder.encode(json.get("ORDERID").toString(), "UTF-8"));
                values.put("TXN_AMOUNT", URLEncoder.encode(json.get("TXNAMOUNT").toString(), "UTF-8"));
                values.put("TXN_MID", URLEncoder.encode(json.get("MID").toString(), "UTF-8"));
                values.put("TXN_ID", URLEncoder.encode(json.get("TXNID").toString(), "UTF-8"));
                values.put("TXN_RESPCODE", URLEncoder.encode(json.get("RESPCODE").toString(), "UTF-8"));
                values.put("TXN_BANKTXNID", URLEncoder.encode(json.get("BANKTXNID").toString(), "UTF-8"));
                values.put("TXN_CURRENCY", URLEncoder.encode(json.get("CURRENCY").toString(), "UTF-8"));
                values.put("TXN_RESPMSG", URLEncoder.encode(json.get("RESPMSG").toString(), "UTF-8"));

                String res = "onTransactionResponse from other payment mode : " + values;
                System.out.println(res);

                WebDetailsSingle webDetailsSingle = (WebDetailsSingle) target;
                webDetailsSingle.SendNewPaymentDetails(values);

            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this handler is not reached in
                // practice.
                e.printStackTrace();
                String res = "onTransactionResponse error : " + e.getMessage();
                System.out.println(res);
            }
        } else {
            HashMap<String, String> values = new HashMap();
            try {
                // String.valueOf turns a null entry into the text "null", which is then sent as
                // the order id. The same applies to upi_mid and upi_amount.
                String upi_order_id = String.valueOf(((WebDetailsSingle) target).productMap.get("upi_order_id"));
                String upi_mid = String.valueOf(((WebDetailsSingle) target).productMap.get("upi_mid"));
                String upi_amount = String.valueOf(((WebDetailsSingle) target).productMap.get("upi_amount"));
                // A null bundle means no result arrived. It is sent as a failure with an empty
                // checksum, transaction id, response code, bank id and currency, and the message
                // encoded as "User+has+not+completed+transaction".
                values.put("TXN_STATUS", URLEncoder.encode("TXN_FAILURE", "UTF-8"));
                values.put("TXN_CHECKSUMHASH", URLEncoder.encode("", "UTF-8"));
                values.put("TXN_ORDERID", URLEncoder.encode("" + upi_order_id, "UTF-8"));
                values.put("TXN_AMOUNT", URLEncoder.encode("" + upi_amount, "UTF-8"));
                values.put("TXN_MID", URLEncoder.encode("" + upi_mid, "UTF-8"));
                values.put("TXN_ID", URLEncoder.encode("", "UTF-8"));
                values.put("TXN_RESPCODE", URLEncoder.encode("", "UTF-8"));
                values.put("TXN_BANKTXNID", URLEncoder.encode("", "UTF-8"));
                values.put("TXN_CURRENCY", URLEncoder.encode("", "UTF-8"));
                values.put("TXN_RESPMSG", URLEncoder.encode("User has not completed transaction", "UTF-8"));
                String res = "onTransactionResponse from other payment mode : " + values;
                System.out.println(res);
                WebDetailsSingle webDetailsSingle = (WebDetailsSingle) target;
                webDetailsSingle.SendNewPaymentDetails(values);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                String res = "onTransactionResponse error : " + e.getMessage();
                System.out.println(res);
            }
        }
    }

    @Override
    public void onTransactionResponse(Bundle bundle){try{switch(kind){

          case 0 -> {
          if (bundle != null) {
                  Log.e("TAG", "Response (onTransactionResponse) : " + bundle);
                  JSONObject json = new JSONObject();
                  Set<String> keys = bundle.keySet();
                  for (String key : keys) {
                      try {
                          // A value wrap cannot convert comes back null, and put then stores
                          // nothing, so its key counts as missing below.
                          json.put(key, JSONObject.wrap(bundle.get(key)));
                      } catch (JSONException e) {
                          // values that cannot be stored are skipped
                      }
                  }
                  String value = "value: " + json;
                  System.out.println(value);
                  HashMap<String, String> values = new HashMap();

                  try {
                      // As in processBundle, each of the ten keys must exist, or JSONException
                      // escapes before sendPaymentDetails is called.
                      values.put("TXN_STATUS", URLEncoder.encode(json.get("STATUS").toString(), "UTF-8"));
                      values.put("TXN_CHECKSUMHASH", URLEncoder.encode(json.get("CHECKSUMHASH").toString(), "UTF-8"));
                      values.put("TXN_ORDERID", URLEncoder.encode(json.get("ORDERID").toString(), "UTF-8"));
                      values.put("TXN_AMOUNT", URLEncoder.encode(json.get("TXNAMOUNT").toString(), "UTF-8"));
                      values.put("TXN_MID", URLEncoder.encode(json.get("MID").toString(), "UTF-8"));
                      values.put("TXN_ID", URLEncoder.encode(json.get("TXNID").toString(), "UTF-8"));
                      values.put("TXN_RESPCODE", URLEncoder.encode(json.get("RESPCODE").toString(), "UTF-8"));
                      values.put("TXN_BANKTXNID", URLEncoder.encode(json.get("BANKTXNID").toString(), "UTF-8"));
                      values.put("TXN_CURRENCY", URLEncoder.encode(json.get("CURRENCY").toString(), "UTF-8"));
                      values.put("TXN_RESPMSG", URLEncoder.encode(json.get("RESPMSG").toString(), "UTF-8"));

                      String res = "onTransactionResponse from other payment mode : " + values;
                      System.out.println(res);

                      CategoryProductFragment paymentPage = (CategoryProductFragment) target;
                      paymentPage.launchWebview(values);

                  } catch (UnsupportedEncodingException e) {
                      e.printStackTrace();
                      String res = "onTransactionResponse error : " + e.getMessage();
                      System.out.println(res);
                  }
              } else {
                  HashMap<String, String> values = new HashMap();
                  try {
                      // String.valueOf turns a null entry in paymentParams into the text "null",
                      // and that text is sent as is.
                      String upi_order_id = String.valueOf(((CategoryProductFragment) target).params.get("upi_order_id"));
                      String upi_mid = String.valueOf(((CategoryProductFragment) target).params.get("upi_mid"));
                      String upi_amount = String.valueOf(((CategoryProductFragment) target).params.get("upi_amount"));
                      values.put("TXN_STATUS", URLEncoder.encode("TXN_FAILURE", "UTF-8"));
                      values.put("TXN_CHECKSUMHASH", URLEncoder.encode("", "UTF-8"));
                      values.put("TXN_ORDERID", URLEncoder.encode("" + upi_order_id, "UTF-8"));
                      values.put("TXN_AMOUNT", URLEncoder.encode("" + upi_amount, "UTF-8"));
                      values.put("TXN_MID", URLEncoder.encode("" + upi_mid, "UTF-8"));
                      values.put("TXN_ID", URLEncoder.encode("", "UTF-8"));
                      values.put("TXN_RESPCODE", URLEncoder.encode("", "UTF-8"));
                      values.put("TXN_BANKTXNID", URLEncoder.encode("", "UTF-8"));
                      values.put("TXN_CURRENCY", URLEncoder.encode("", "UTF-8"));
                      values.put("TXN_RESPMSG", URLEncoder.encode("User has not completed transaction", "UTF-8"));
                      String res = "onTransactionResponse from other payment mode : " + values;
                      System.out.println(res);
                      CategoryProductFragment paymentPage = (CategoryProductFragment) target;
                      paymentPage.launchWebview(values);
                  } catch (UnsupportedEncodingException e) {
                      e.printStackTrace();
                      String res = "onTransactionResponse error : " + e.getMessage();
                      System.out.println(res);
                  }
              }
          }          case 1 -> {
          // In kind 1 the bundle is logged before the null check, so a null result is logged as
          // "null", and a non-null one is logged twice.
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
                  HashMap<String, String> values = new HashMap();

                  try {
                      values.put("TXN_STATUS", URLEncoder.encode(json.get("STATUS").toString(), "UTF-8"));
                      values.put("TXN_CHECKSUMHASH", URLEncoder.encode(json.get("CHECKSUMHASH").toString(), "UTF-8"));
                      values.put("TXN_ORDERID", URLEncoder.encode(json.get("ORDERID").toString(), "UTF-8"));
                      values.put("TXN_AMOUNT", URLEncoder.encode(json.get("TXNAMOUNT").toString(), "UTF-8"));
                      values.put("TXN_MID", URLEncoder.encode(json.get("MID").toString(), "UTF-8"));
                      values.put("TXN_ID", URLEncoder.encode(json.get("TXNID").toString(), "UTF-8"));
                      values.put("TXN_RESPCODE", URLEncoder.encode(json.get("RESPCODE").toString(), "UTF-8"));
                      values.put("TXN_BANKTXNID", URLEncoder.encode(json.get("BANKTXNID").toString(), "UTF-8"));
                      values.put("TXN_CURRENCY", URLEncoder.encode(json.get("CURRENCY").toString(), "UTF-8"));
                      values.put("TXN_RESPMSG", URLEncoder.encode(json.get("RESPMSG").toString(), "UTF-8"));

                      String res = "onTransactionResponse from other payment mode : " + values;
                      System.out.println(res);

                      MainActivity mainActivity = (MainActivity) target;
                      mainActivity.SendNewPaymentDetails(values);

                  } catch (UnsupportedEncodingException e) {
                      e.printStackTrace();
                      String res = "onTransactionResponse error : " + e.getMessage();
                      System.out.println(res);
                  }
              } else {
                  HashMap<String, String> values = new HashMap();
                  try {
                      // String.valueOf turns a null entry in cache into the text "null", and that
                      // text is sent as is.
                      String upi_order_id = String.valueOf(((MainActivity) target).cache.get("upi_order_id"));
                      String upi_mid = String.valueOf(((MainActivity) target).cache.get("upi_mid"));
                      String upi_amount = String.valueOf(((MainActivity) target).cache.get("upi_amount"));
                      values.put("TXN_STATUS", URLEncoder.encode("TXN_FAILURE", "UTF-8"));
                      values.put("TXN_CHECKSUMHASH", URLEncoder.encode("", "UTF-8"));
                      values.put("TXN_ORDERID", URLEncoder.encode("" + upi_order_id, "UTF-8"));
                      values.put("TXN_AMOUNT", URLEncoder.encode("" + upi_amount, "UTF-8"));
                      values.put("TXN_MID", URLEncoder.encode("" + upi_mid, "UTF-8"));
                      values.put("TXN_ID", URLEncoder.encode("", "UTF-8"));
                      values.put("TXN_RESPCODE", URLEncoder.encode("", "UTF-8"));
                      values.put("TXN_BANKTXNID", URLEncoder.encode("", "UTF-8"));
                      values.put("TXN_CURRENCY", URLEncoder.encode("", "UTF-8"));
                      values.put("TXN_RESPMSG", URLEncoder.encode("User has not completed transaction", "UTF-8"));
                      String res = "onTransactionResponse from other payment mode : " + values;
                      System.out.println(res);
                      MainActivity mainActivity = (MainActivity) target;
                      mainActivity.SendNewPaymentDetails(values);
                  } catch (UnsupportedEncodingException e) {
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
                  HashMap<String, String> values = new HashMap();

                  try {
                      values.put("TXN_STATUS", URLEncoder.encode(json.get("STATUS").toString(), "UTF-8"));
                      values.put("TXN_CHECKSUMHASH", URLEncoder.encode(json.get("CHECKSUMHASH").toString(), "UTF-8"));
                      values.put("TXN_ORDERID", URLEncoder.encode(json.get("ORDERID").toString(), "UTF-8"));
                      values.put("TXN_AMOUNT", URLEncoder.encode(json.get("TXNAMOUNT").toString(), "UTF-8"));
                      values.put("TXN_MID", URLEncoder.encode(json.get("MID").toString(), "UTF-8"));
                      values.put("TXN_ID", URLEncoder.encode(json.get("TXNID").toString(), "UTF-8"));
                      values.put("TXN_RESPCODE", URLEncoder.encode(json.get("RESPCODE").toString(), "UTF-8"));
                      values.put("TXN_BANKTXNID", URLEncoder.encode(json.get("BANKTXNID").toString(), "UTF-8"));
                      values.put("TXN_CURRENCY", URLEncoder.encode(json.get("CURRENCY").toString(), "UTF-8"));
                      values.put("TXN_RESPMSG", URLEncoder.encode(json.get("RESPMSG").toString(), "UTF-8"));

                      String res = "onTransactionResponse from other payment mode : " + values;
                      System.out.println(res);

                      WebDetails webDetails = (WebDetails) target;
                      webDetails.SendNewPaymentDetails(values);

                  } catch (UnsupportedEncodingException e) {
                      e.printStackTrace();
                      String res = "onTransactionResponse error : " + e.getMessage();
                      System.out.println(res);
                  }
              } else {
                  HashMap<String, String> values = new HashMap();
                  try {
                      // String.valueOf turns a null entry in paramMap into the text "null", and
                      // that text is sent as is.
                      String upi_order_id = String.valueOf(((WebDetails) target).paramMap.get("upi_order_id"));
                      String upi_mid = String.valueOf(((WebDetails) target).paramMap.get("upi_mid"));
                      String upi_amount = String.valueOf(((WebDetails) target).paramMap.get("upi_amount"));
                      values.put("TXN_STATUS", URLEncoder.encode("TXN_FAILURE", "UTF-8"));
                      values.put("TXN_CHECKSUMHASH", URLEncoder.encode("", "UTF-8"));
                      values.put("TXN_ORDERID", URLEncoder.encode("" + upi_order_id, "UTF-8"));
                      values.put("TXN_AMOUNT", URLEncoder.encode("" + upi_amount, "UTF-8"));
                      values.put("TXN_MID", URLEncoder.encode("" + upi_mid, "UTF-8"));
                      values.put("TXN_ID", URLEncoder.encode("", "UTF-8"));
                      values.put("TXN_RESPCODE", URLEncoder.encode("", "UTF-8"));
                      values.put("TXN_BANKTXNID", URLEncoder.encode("", "UTF-8"));
                      values.put("TXN_CURRENCY", URLEncoder.encode("", "UTF-8"));
                      values.put("TXN_RESPMSG", URLEncoder.encode("User has not completed transaction", "UTF-8"));
                      String res = "onTransactionResponse from other payment mode : " + values;
                      System.out.println(res);
                      WebDetails webDetailsSingle = (WebDetails) target;
                      webDetailsSingle.SendNewPaymentDetails(values);
                  } catch (UnsupportedEncodingException e) {
                      e.printStackTrace();
                      String res = "onTransactionResponse error : " + e.getMessage();
                      System.out.println(res);
                  }
              }
          }
            // Kinds other than 0, 1 and 2, negatives included, go to processBundle and so need a
            // WebDetailsSingle target.
            default -> processBundle(bundle);}
        } catch (JSONException e) {
            // a missing response key propagates to the caller unchanged
            throw rethrow(e);
        }}

    /**
     * Every kind only logs here. The target is not told, so unlike a null bundle, no failure
     * record is sent.
     */
    @Override
    public void networkNotAvailable(){switch(kind){
        case 0, 1, 2 -> Log.e("TAG UPI PAYMENT", "Response network not available ");
        default -> Log.e("TAG UPI PAYMENT", "Response network not available ");}}

    @Override
    public void onErrorProceed(String s){switch(kind){
        case 0, 1, 2 -> Log.e("TAG UPI PAYMENT", "Response onErrorProcess " + "Please retry with valid parameters");
        default -> Log.e("TAG UPI PAYMENT", "Response onErrorProcess " + "Please retry with valid parameters");}}

    @Override
    public void someUIErrorOccurred(String s){switch(kind){
        case 0, 1, 2 -> Log.e("TAG UPI PAYMENT", "Response  UI error " + "Some error occured while initializing UI of Payment Gateway Activity");
        default -> Log.e("TAG UPI PAYMENT", "Response  UI error " + "Some error occured while initializing UI of Payment Gateway Activity");}}

    @Override
    public void onErrorLoadingWebPage(int i, String s, String s1){switch(kind){
        case 0, 1, 2 -> Log.e("TAG UPI PAYMENT", "Response error loading web " + s + "--" + s1);
        default -> Log.e("TAG UPI PAYMENT", "Response error loading web " + s + "--" + s1);}}

    @Override
    public void onTransactionCancel(String s, Bundle bundle){switch(kind){
        case 0, 1, 2 -> Log.e("TAG UPI PAYMENT", "Response transaction cancel ".concat(s));
        default -> Log.e("TAG UPI PAYMENT", "Response transaction cancel ".concat(s));}}

    /**
     * kind is not checked here. Its pairing with obj's type is only tested by the cast when a
     * response arrives.
     */
    public PaymentCallback(Object obj, int i){this.kind = i;this.target=obj;
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original JSONException is thrown unchanged and T is inferred
        // as RuntimeException at the call. The caller writes throw before the call only so the
        // compiler treats that path as ending, because this method never returns normally.
        throw (T) thrown;
    }}
