/*
 * Shows a payment-option screen for one order, runs the payment through the Paytm native SDK, and
 * hands the outcome to Mat_Payment_Second. onCreate reads the order details from the launching
 * intent, builds the SDK client and fills a list of installed UPI apps. Tapping an app starts an
 * SDK UPI-intent transaction, while the net banking, debit card and credit card rows all go
 * through the same PaytmRequest flow. UPI results come back through this activity's
 * CardProcessTransactionListener methods, and the other rows' results come back through the
 * TransactionCallback built in startPaytmPayment. Both success handlers turn the result into a
 * URL-encoded field string and start Mat_Payment_Second with it, the response link and the what
 * extra, then finish. The progress dialog is state shared between the UPI start and its callbacks:
 * it is shown when an app is selected and dismissed by the listener callbacks and
 * onActivityResult.
 */
package brinoria.matrimony_lib.payment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resolve.ResolvedApp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import com.google.gson.Gson;

import net.one97.paytm.nativesdk.BasePaytmSDK;
import net.one97.paytm.nativesdk.PaytmSDK;
import net.one97.paytm.nativesdk.Utils.Server;
import net.one97.paytm.nativesdk.app.CardProcessTransactionListener;
import net.one97.paytm.nativesdk.dataSource.models.UpiIntentRequestModel;
import net.one97.paytm.nativesdk.paymethods.model.processtransaction.ProcessTransactionInfo;
import net.one97.paytm.nativesdk.transcation.model.TransactionInfo;

import brinoria.matrimony_lib.Activity.Mat_Payment_Second;
import brinoria.matrimony_lib.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.share.task.PaytmRequest;
import gateway.TransactionCallback;
import order.PaytmOrderParams;

/**
 * Acts as its own CardProcessTransactionListener, so the SDK client built in initPaytmSDK reports
 * UPI results to the methods below.
 */
public final class MatInstrumentActivity extends AppCompatActivity implements CardProcessTransactionListener {
    private static final String TAG = "AppSignatureHashHelper";
    private String amount;
    private RelativeLayout creditcard;
    private RelativeLayout debitcard;
    private String mid;
    private RelativeLayout netbanking;
    private ProgressDialog progressDialog;
    private String txnToken;
    private MatUpiAppListAdapter upiAppListAdapter;
    private ArrayList<ResolvedApp> upiAppsInstalled;
    private PaytmSDK paytmSDK;
    /**
     * Request code passed to PaytmRequest.startTransaction; onActivityResult does not compare it,
     * so any returned result closes the dialog.
     */
    private final int ActivityRequestCode = 2;
    private String pay_urls;
    private String pay_app_name;
    private AlertDialog pd = null;
    private String orderid;
    private String response_url;
    private String what;
    private LinearLayout lineupi = null;
    private RecyclerView upi_apps;

    /**
     * Dismisses the progress dialog only when one has been created and is still showing, so a
     * callback that arrives before showDialog or after an earlier dismissal does nothing.
     */
    private final void dismissDialog() {
        Dialog dialog;
        Dialog dialog2 = this.progressDialog;
        if (dialog2 != null) {
            if (dialog2.isShowing() && (dialog = this.progressDialog) != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Builds the SDK client from the values read in onCreate, with this activity as listener. It
     * must run before a UPI app is picked, because onUpiAppSelected skips the transaction while
     * paytmSDK is null. Double.parseDouble turns the amount text into a number, e.g. "499" becomes
     * 499.0; the "0" default keeps a missing extra parseable, but non-numeric text throws
     * NumberFormatException here.
     */
    private final void initPaytmSDK() {
        PaytmSDK.Builder builder = new PaytmSDK.Builder(this, this.mid, this.orderid, this.txnToken, Double.parseDouble(this.amount), this);
        // The production server is selected on the static BasePaytmSDK before the client is built.
        BasePaytmSDK.setServer(Server.PRODUCTION);
        this.paytmSDK = builder.build();
    }

    /**
     * Asks the SDK helper for the installed UPI apps and binds them to the upi_apps list, with
     * each row calling onUpiAppSelected. A null result leaves the list and the UPI section as they
     * are. Any exception is printed and swallowed, so onCreate still goes on to wire the card and
     * net banking rows.
     */
    private final void setUpiIntentItems() {
        try {
            new Uri.Builder().scheme("upi").authority("pay");
            ArrayList<ResolvedApp> upiAppsInstalled = BasePaytmSDK.getPaymentsHelper().getUpiAppsInstalled(this);
            this.upiAppsInstalled = upiAppsInstalled;
            if (upiAppsInstalled != null) {
                String sizeMessage = "Upi size value : " + upiAppsInstalled.size();
                System.out.println((Object) sizeMessage);
                this.upiAppListAdapter = new MatUpiAppListAdapter(this.upiAppsInstalled,
                        (upiOptionsModel, selected) -> onUpiAppSelected(upiOptionsModel, selected));
                // Vertical list whose own scrolling is turned off
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                // findViewById can return null, so the adapter is attached only when the
                // RecyclerView was found.
                RecyclerView recyclerView = this.upi_apps;
                if (recyclerView != null) {
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(this.upiAppListAdapter);
                }
                ArrayList<ResolvedApp> installedApps = this.upiAppsInstalled;
                // The section's visibility follows the app count: zero apps take this branch and
                // return early, and any other count reaches the value set below.
                if (installedApps.size() == 0) {
                    LinearLayout linearLayout = this.lineupi;
                    linearLayout.setVisibility(8);
                    return;
                }
                LinearLayout linearLayout2 = this.lineupi;
                linearLayout2.setVisibility(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a new progress dialog on each call and stores it in progressDialog, replacing any
     * earlier reference, so dismissDialog closes only the latest one.
     */
    private final void showDialog() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        this.progressDialog = progressDialog;
        progressDialog.setMessage("Loading...");
        Dialog dialog = this.progressDialog;
        dialog.setTitle("Example Matchmaking");
        ProgressDialog progressDialog2 = this.progressDialog;
        progressDialog2.setProgressStyle(0);
        Dialog dialog2 = this.progressDialog;
        dialog2.show();
        Dialog dialog3 = this.progressDialog;
        // Not cancelable, so the dialog stays up until dismissDialog runs.
        dialog3.setCancelable(false);
    }

    private final void showToast(Context context, String message) {
        Toast.makeText(context, message, 1).show();
    }

    private final void showToast(String message) {
        showToast(this, message);
    }

    /**
     * Runs the payment flow shared by the net banking, debit card and credit card rows. It uses
     * the same order id, merchant id, token and amount as the SDK client. The callback URL carries
     * the order id as ORDER_ID, e.g. order "A1" gives a URL ending in ORDER_ID=A1.
     */
    private final void startPaytmPayment() {
        String callbackUrl = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + this.orderid;
        Log.e(TAG, " callback URL " + callbackUrl);
        PaytmOrderParams paytmOrderParams = new PaytmOrderParams(this.orderid, this.mid, this.txnToken, this.amount, callbackUrl);
        TransactionCallback paymentCallback = new TransactionCallback() {
            public void clientAuthenticationFailed(String message) {
                Log.e(TAG, "Response Clientauth ".concat(message));
            }

            @Override
            public void onErrorLoadingWebPage(int errorCode, String description, String failingUrl) {
                Log.e(TAG, "Response error loading web " + description + "--" + failingUrl);
            }

            @Override
            public void onErrorProceed(String message) {
                Log.e(TAG, "Response onErrorProcess ".concat(message));
            }

            @Override
            public void onTransactionCancel(String message, Bundle bundle) {
                Log.e(TAG, "Response transaction cancel ".concat(message));
            }

            @Override
            public void onTransactionResponse(Bundle bundle) {
                // Copies every bundle entry into a JSONObject, wrapping each value with
                // JSONObject.wrap, then reads the needed keys. A missing TXNAMOUNT, ORDERID,
                // TXNID, CHECKSUMHASH or STATUS makes get throw JSONException, which the outer
                // catch rethrows unchecked through sneakyThrow.
                try {
                    if (bundle != null) {
                        Log.e(TAG, "Response (onTransactionResponse) : " + bundle);
                        JSONObject responseJson = new JSONObject();
                        for (String key : bundle.keySet()) {
                            try {
                                // A put that fails is skipped, so that key is simply absent from
                                // responseJson.
                                responseJson.put(key, JSONObject.wrap(bundle.get(key)));
                            } catch (JSONException ignored) {
                            }
                        }
                        System.out.println((Object) ("value: " + responseJson));
                        String data;
                        try {
                            // Builds a query-style string that starts with '&', with each value
                            // URL-encoded, e.g. a space becomes '+'. TXNDATE, BANKTXNID, BANKNAME
                            // and PAYMENTMODE are sent blank on this path.
                            data = "&TXNAMOUNT=" + URLEncoder.encode(responseJson.get("TXNAMOUNT").toString(), "UTF-8")
                                    + "&ORDERID=" + URLEncoder.encode(responseJson.get("ORDERID").toString(), "UTF-8")
                                    + "&TXNID=" + URLEncoder.encode(responseJson.get("TXNID").toString(), "UTF-8")
                                    + "&TXNDATE=" + URLEncoder.encode("", "UTF-8")
                                    + "&BANKTXNID=" + URLEncoder.encode("", "UTF-8")
                                    + "&BANKNAME=" + URLEncoder.encode("", "UTF-8")
                                    + "&PAYMENTMODE=" + URLEncoder.encode("", "UTF-8")
                                    + "&CHECKSUMHASH=" + URLEncoder.encode(responseJson.get("CHECKSUMHASH").toString(), "UTF-8")
                                    + "&STATUS=" + URLEncoder.encode(responseJson.get("STATUS").toString(), "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            // If UTF-8 encoding failed, data becomes null, and the concatenation
                            // below turns it into the text "null" in the extra.
                            data = null;
                        }
                        System.out.println((Object) ("Payment response: " + data));
                        Intent intent = new Intent(MatInstrumentActivity.this, Mat_Payment_Second.class);
                        // response_url cannot be null here, because onCreate defaults a missing
                        // extra to "".
                        intent.putExtra("link", "" + MatInstrumentActivity.this.response_url);
                        intent.putExtra("data", "" + data);
                        intent.putExtra("what", MatInstrumentActivity.this.what);
                        MatInstrumentActivity.this.startActivity(intent);
                        // Finishing removes this screen from the back stack once the result has
                        // been handed on.
                        MatInstrumentActivity.this.finish();
                    } else {
                        // No response: report the order as failed
                        String data;
                        try {
                            // With no bundle, the record carries only this activity's own order id
                            // and a TXN_FAILURE status, and every other field is blank.
                            data = "&TXNAMOUNT=" + URLEncoder.encode("", "UTF-8")
                                    + "&ORDERID=" + URLEncoder.encode(MatInstrumentActivity.this.orderid, "UTF-8")
                                    + "&TXNID=" + URLEncoder.encode("", "UTF-8")
                                    + "&TXNDATE=" + URLEncoder.encode("", "UTF-8")
                                    + "&BANKTXNID=" + URLEncoder.encode("", "UTF-8")
                                    + "&BANKNAME=" + URLEncoder.encode("", "UTF-8")
                                    + "&PAYMENTMODE=" + URLEncoder.encode("", "UTF-8")
                                    + "&CHECKSUMHASH=" + URLEncoder.encode("", "UTF-8")
                                    + "&STATUS=" + URLEncoder.encode("TXN_FAILURE", "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            data = null;
                        }
                        Intent intent = new Intent(MatInstrumentActivity.this, Mat_Payment_Second.class);
                        intent.putExtra("link", "" + MatInstrumentActivity.this.response_url);
                        intent.putExtra("data", "" + data);
                        intent.putExtra("what", MatInstrumentActivity.this.what);
                        MatInstrumentActivity.this.startActivity(intent);
                        MatInstrumentActivity.this.finish();
                    }
                } catch (Throwable throwable) {
                    // Any throwable, checked or not, leaves the callback unchanged through
                    // sneakyThrow.
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public void someUIErrorOccurred(String message) {
                Log.e(TAG, "Response  UI error ".concat(message));
            }

            @Override
            public void networkNotAvailable() {
                Log.e(TAG, "Response network not available ");
            }

            public void onBackPressedCancelTransaction() {
                Log.e(TAG, "Response backPress ");
            }
        };
        PaytmRequest paytmRequest = new PaytmRequest(paytmOrderParams, paymentCallback);
        paytmRequest.appInvokeEnabled = false;
        paytmRequest.showPaymentUrl = "https://securegw.paytm.in/theia/api/v1/showPaymentPage";
        // Launches the request with this activity and ActivityRequestCode, after both fields above
        // are set.
        paytmRequest.startTransaction(this, this.ActivityRequestCode);
    }

    /**
     * Builds a UPI intent request from the chosen app's label and activity info. It records the
     * label as pay_app_name, which becomes the PAYMENTMODE field in onTransactionResponse, and
     * shows the progress dialog before starting the SDK transaction.
     */
    private final void onUpiAppSelected(ResolvedApp upiOptionsModel, boolean selected) {
        String appName = upiOptionsModel.label;
        ActivityInfo activityInfo = upiOptionsModel.resolveInfo.activityInfo;
        UpiIntentRequestModel upiIntentRequestModel = new UpiIntentRequestModel("NONE", appName, activityInfo);
        this.pay_app_name = upiOptionsModel.label;
        showDialog();
        PaytmSDK paytmSDK = this.paytmSDK;
        if (paytmSDK != null) {
            paytmSDK.startTransaction(this, upiIntentRequestModel);
        }
    }

    /**
     * This method, onBackPressedCancelTransaction and onGenericError close the dialog and finish
     * without starting Mat_Payment_Second, so no result string is sent on these paths.
     */
    @Override
    public void networkError() {
        dismissDialog();
        finish();
    }

    /**
     * Logs the returned intent and closes the dialog, whatever the request or result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "Response (onTransactionResponse) : act " + data);
        dismissDialog();
    }

    @Override
    public void onBackPressedCancelTransaction() {
        dismissDialog();
        finish();
    }

    /**
     * Shows the whole response as Gson JSON in a toast. Unlike onTransactionResponse, it neither
     * forwards to Mat_Payment_Second nor finishes.
     */
    @Override
    public void onCardProcessTransactionResponse(ProcessTransactionInfo response) {
        dismissDialog();
        if (response != null) {
            String s = new Gson().toJson(response);
            showToast(s);
        }
    }

    /**
     * Reads the intent extras and replaces each missing string with a default: "" for mid,
     * txnToken, what, response_link and pay_urls, and "0" for amount. orderId has no default, so
     * String.valueOf turns a missing one into the text "null".
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruments);
        String stringExtra = getIntent().getStringExtra("mid");
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.mid = stringExtra;
        this.orderid = String.valueOf(getIntent().getStringExtra("orderId"));
        String stringExtra2 = getIntent().getStringExtra("amount");
        if (stringExtra2 == null) {
            stringExtra2 = "0";
        }
        this.amount = stringExtra2;
        String stringExtra3 = getIntent().getStringExtra("txnToken");
        if (stringExtra3 == null) {
            stringExtra3 = "";
        }
        this.txnToken = stringExtra3;
        String stringExtra4 = getIntent().getStringExtra("what");
        if (stringExtra4 == null) {
            stringExtra4 = "";
        }
        this.what = stringExtra4;
        String stringExtra5 = getIntent().getStringExtra("response_link");
        if (stringExtra5 == null) {
            stringExtra5 = "";
        }
        this.response_url = stringExtra5;
        String stringExtra6 = getIntent().getStringExtra("pay_urls");
        String str = stringExtra6 != null ? stringExtra6 : "";
        this.pay_urls = str;
        System.out.println((Object) ("response_url " + str));
        System.out.println((Object) ("response_url " + this.response_url));
        System.out.println((Object) ("response_url " + this.orderid));
        System.out.println((Object) ("response_url " + this.amount));
        // The header shows the amount exactly as received, e.g. amount "499" displays as ₹499
        // followed by the fixed suffix.
        TextView textView = (TextView) findViewById(R.id.plan_name);
        TextView textView2 = (TextView) findViewById(R.id.amount_txt_top);
        textView2.setText("₹" + this.amount + " to Example Matchmaking");
        textView.setText("Choose a payment option");
        View findViewById = findViewById(R.id.net_banking);
        this.netbanking = (RelativeLayout) findViewById;
        View findViewById2 = findViewById(R.id.debit_card);
        this.debitcard = (RelativeLayout) findViewById2;
        View findViewById3 = findViewById(R.id.credit_card);
        this.creditcard = (RelativeLayout) findViewById3;
        View findViewById4 = findViewById(R.id.line_upi);
        this.lineupi = (LinearLayout) findViewById4;
        this.upi_apps = (RecyclerView) findViewById(R.id.upi_apps);
        // initPaytmSDK runs before the UPI list is built, so the client exists by the time a row
        // can be tapped. The three card and net banking rows are wired last, and each calls the
        // same startPaytmPayment.
        initPaytmSDK();
        setUpiIntentItems();
        RelativeLayout relativeLayout = this.netbanking;
        relativeLayout.setOnClickListener(view -> startPaytmPayment());
        RelativeLayout relativeLayout2 = this.debitcard;
        relativeLayout2.setOnClickListener(view -> startPaytmPayment());
        RelativeLayout relativeLayout3 = this.creditcard;
        relativeLayout3.setOnClickListener(view -> startPaytmPayment());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the SDK's static data whenever the screen is destroyed, including after the
        // finish() that follows a result.
        BasePaytmSDK.clearPaytmSDKData();
    }

    /**
     * The error code and message are ignored; the dialog is closed and the screen finishes.
     */
    @Override
    public void onGenericError(int errorCode, String errorMessage) {
        dismissDialog();
        finish();
    }

    /**
     * Handles the UPI result. A null response, or one without txn info, only closes the dialog and
     * leaves the screen open. Otherwise it serializes getTxnInfo with Gson, strips the wrappers,
     * reads the fields and forwards them to Mat_Payment_Second.
     */
    @Override
    public void onTransactionResponse(TransactionInfo response) {
        try {
            dismissDialog();
            if (response != null && response.getTxnInfo() != null) {
                String s = new Gson().toJson(response.getTxnInfo());
                System.out.println((Object) ("Payment response: " + s));
                Log.d("MainActivity", "Response (onTransactionResponse) : " + s);
                // Strip the nameValuePairs wrappers left by serializing the JSONObject
                String cleanedJson = s.replace("{\"nameValuePairs\":{\"nameValuePairs\":", "").replace("}}}}", "}}");
                // After the replacements, the text must parse to an object whose nameValuePairs
                // key holds the fields; otherwise JSONException is thrown and rethrown through
                // sneakyThrow.
                JSONObject jsonObject = new JSONObject(cleanedJson).getJSONObject("nameValuePairs");
                String data;
                try {
                    // Unlike the bundle path, this string has no leading '&'. It fills TXNDATE and
                    // BANKTXNID from the response and sends the chosen UPI app's label, set in
                    // onUpiAppSelected, as PAYMENTMODE.
                    data = "TXNAMOUNT=" + URLEncoder.encode(jsonObject.get("TXNAMOUNT").toString(), "UTF-8")
                            + "&ORDERID=" + URLEncoder.encode(jsonObject.get("ORDERID").toString(), "UTF-8")
                            + "&TXNID=" + URLEncoder.encode(jsonObject.get("TXNID").toString(), "UTF-8")
                            + "&TXNDATE=" + URLEncoder.encode(jsonObject.get("TXNDATE").toString(), "UTF-8")
                            + "&BANKTXNID=" + URLEncoder.encode(jsonObject.get("BANKTXNID").toString(), "UTF-8")
                            + "&BANKNAME=" + URLEncoder.encode("", "UTF-8")
                            + "&PAYMENTMODE=" + URLEncoder.encode(this.pay_app_name, "UTF-8")
                            + "&CHECKSUMHASH=" + URLEncoder.encode(jsonObject.get("CHECKSUMHASH").toString(), "UTF-8")
                            + "&STATUS=" + URLEncoder.encode(jsonObject.get("STATUS").toString(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    data = null;
                }
                System.out.println((Object) ("Payment response: " + data));
                Intent intent = new Intent(this, Mat_Payment_Second.class);
                // Here response_url is passed directly rather than concatenated with "".
                intent.putExtra("link", this.response_url);
                intent.putExtra("data", "" + data);
                intent.putExtra("what", this.what);
                startActivity(intent);
                finish();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(t)"; no
        // RuntimeException is ever created.
        throw (T) thrown;
    }
}
