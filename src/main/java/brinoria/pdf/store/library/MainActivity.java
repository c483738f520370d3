/*
 * Runs a mobile-number and OTP login screen and the payment steps that follow it. onCreate binds
 * the views and hands clicks, touches and PIN entry to listener objects that receive this
 * activity, and onBackPressed steps from the OTP panel back to the number panel before it lets the
 * activity close. Payment results arrive by two paths. A UPI app returns to onActivityResult under
 * request code 1000, which starts a FeedbackThread that reports through a ResultHandler on the
 * current looper. The Paytm SDK instead calls onTransactionResponse, whose fields are flattened
 * into a map that SendNewPaymentDetails posts through Payment_Webview. The title, amount and
 * product id come from preference keys prefixed PDR_STORE_BUY_.
 */
package brinoria.pdf.store.library;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import listeners.FieldTextWatcher;
import androidx.cardview.widget.CardView;

import network.ApiClient;

import kotlin.jvm.internal.Intrinsics;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import com.google.gson.Gson;

import app.quadevik.QuadeVikUtils;

import net.one97.paytm.nativesdk.PaytmSDK;

import brinoria.pdf.store.library.pinview.PinView;

import org.json.JSONObject;

import app.payment3.OtpTimer;
import app.payment3.MainClickListener;
import app.payment3.FeedbackThread;
import app.payment3.ResultHandler;

import app.listeners.TouchRedirectListener;

/**
 * As the Paytm SDK's card-transaction listener, this class receives its callbacks. networkError,
 * onBackPressedCancelTransaction, onCardProcessTransactionResponse and onGenericError each only
 * dismiss the shared progress dialog if it is showing and then show a toast; onTransactionResponse
 * is the one that carries the payment on.
 */
public final class MainActivity extends androidx.appcompat.app.AppCompatActivity implements net.one97.paytm.nativesdk.app.CardProcessTransactionListener {
    public static final int defaultCode = 0;
    /**
     * Assigned in onCreate and returned by getPrefs, so any call through getPrefs before onCreate
     * gets null. It is a separate instance from prefStore.
     */
    public util.PrefStore prefs;
    public final util.PrefStore prefStore;
    public Dialog bDialog;
    public api.ApiService api_service;
    /** The ways to pay offered in the payment dialog: UPI apps (none without the Paytm SDK), cards, net banking. */
    public ArrayList<app.resolve.ResolvedApp> items;

    public EditText mobileNumber;

    public TextView mobile_number_error;
    public androidx.cardview.widget.CardView sendCard;
    public PinView pinView;

    public LinearLayout otpLayout, mainPage;

    /**
     * Payment state that this class only reads. transactionRef becomes the UPI tr parameter and
     * paymentUrl is the page the form body is posted to. All start empty, so a UPI link built
     * before they are set carries an empty tr.
     */
    public String transactionRef = "", transactionId = "", transactionAmt = "", paymentUrl = "", orderId = "";
    public CountDownTimer countDownTimer;
    public OtpTimer timer;
    public String mtitle, mdesc, btitle;
    public TextView resend;
    public CardView otp_submit;

    /**
     * Countdown value for the OTP screen; onBackPressed puts it back to 90 whenever it leaves the
     * OTP panel.
     */
    public int timer_varr = 90;
    public PaytmSDK paytmSdk;
    /** The login's mobile number, and what the server answered for it: user id, OTP, books, status. */
    public String mobileNo = "", user_id = "", serverOtp = "", purchased_books = "", userStatus = "";
    public final HashMap cache = new HashMap<>();

    /**
     * Runs before the activity has a context, so only prefStore is set here; the views and the
     * prefs instance are created in onCreate.
     */
    public MainActivity() {
        util.PrefStore preferences = new util.PrefStore(14, null);

        this.prefStore = preferences;
    }

    public final void Amount_pay_fun_old(String type) {

        Uri uri;

        uri = Uri.parse("upi://pay")
                .buildUpon()
                .appendQueryParameter("pa", "nithraedu@axisbank")
                .appendQueryParameter("pn", "Brinoria")
                .appendQueryParameter("tr", transactionRef + "")
                .appendQueryParameter("tn", app.quadevik.QuadeVikUtils.getUpiReferrerPath(this) + getPrefs().getString(this, "PDR_STORE_BUY_title"))
                .appendQueryParameter("am", getPrefs().getString(this, "PDR_STORE_BUY_dis_amount") + "")
                .appendQueryParameter("cu", "INR").build();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        if (Intrinsics.areEqual(type, "other_upi")) {
            Intent chooser = Intent.createChooser(intent, "Pay with");

            // Checking resolveActivity first avoids an ActivityNotFoundException when no installed
            // app handles upi links. The package branch below catches that exception instead.
            if (chooser.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(chooser, 1000);
            } else {
                Toast.makeText(MainActivity.this, "No UPI app found, please install one to continue", Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                // Pinning the package sends the intent only to that app; if the app is not
                // installed, startActivityForResult throws and the catch shows the retry toast.
                intent.setPackage(type);

                startActivityForResult(intent, 1000);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(this, "Something went wrong... Please try again...", Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Turns the TXN_-keyed map built in onTransactionResponse into a URL-encoded form body and
     * opens Payment_Webview, which POSTs that body to paymentUrl. Each value is joined to an empty
     * string before encoding, so a missing key is sent as the text null instead of failing.
     * Example: a TXN_RESPMSG of Txn Success becomes RESPMSG=Txn+Success. PAYMENTMODE is always
     * UPI.
     */
    public final void SendNewPaymentDetails(HashMap output) {
        String postData = null;
        try {
            String txT_STATUS = URLEncoder.encode("" + output.get("TXN_STATUS"), "UTF-8");
            String txT_CHECKSUMHASH = URLEncoder.encode("" + output.get("TXN_CHECKSUMHASH"), "UTF-8");
            String txT_ORDERID = URLEncoder.encode("" + output.get("TXN_ORDERID"), "UTF-8");
            String txT_AMOUNT = URLEncoder.encode("" + output.get("TXN_AMOUNT"), "UTF-8");
            String txT_MID = URLEncoder.encode("" + output.get("TXN_MID"), "UTF-8");
            String txT_ID = URLEncoder.encode("" + output.get("TXN_ID"), "UTF-8");
            String txT_RESPCODE = URLEncoder.encode("" + output.get("TXN_RESPCODE"), "UTF-8");
            String txT_BANKTXNID = URLEncoder.encode("" + output.get("TXN_BANKTXNID"), "UTF-8");
            String txT_CURRENCY = URLEncoder.encode("" + output.get("TXN_CURRENCY"), "UTF-8");
            String txT_RESPMSG = URLEncoder.encode("" + output.get("TXN_RESPMSG"), "UTF-8");

            postData = "STATUS=" + txT_STATUS
                    + "&CHECKSUMHASH=" + txT_CHECKSUMHASH
                    + "&ORDERID=" + txT_ORDERID
                    + "&TXNAMOUNT=" + txT_AMOUNT
                    + "&MID=" + txT_MID
                    + "&TXNID=" + txT_ID
                    + "&RESPCODE=" + txT_RESPCODE
                    + "&BANKTXNID=" + txT_BANKTXNID
                    + "&CURRENCY=" + txT_CURRENCY
                    + "&RESPMSG=" + txT_RESPMSG
                    + "&PAYMENTMODE=" + URLEncoder.encode("UPI", java.nio.charset.StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, postData stays null and the post extra below carries the text
            // null.
            e.printStackTrace();
        }
        // The preference is written before startActivity, so it is already stored when the web
        // view screen starts.
        getPrefs().putString(this, "TXN_FROM", "OTP");
        Intent intent = new Intent(MainActivity.this, Payment_Webview.class);
        intent.putExtra("url", "" + paymentUrl);
        intent.putExtra("post", "" + postData);
        intent.putExtra("product_id", "" + getPrefs().getString(this, "PDR_STORE_BUY_product_id"));
        startActivity(intent);
    }

    public final void networkError() {
        if (dialogs.LoadingDialogs.mProgress.isShowing()) {
            dialogs.LoadingDialogs.mProgress.dismiss();
        }
        Toast.makeText(this, "Payment network error", Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles the reply from the UPI app launched with code 1000 and ignores replies that carry no
     * data. Status is compared without regard to case. SUCCESS starts a FeedbackThread in mode 0,
     * FAILURE or FAILED starts one in mode 1, and any other status, null included, does nothing.
     * Each branch shows a progress dialog first, then builds the ResultHandler on the current
     * looper so the thread's result is handled on this thread.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && data != null) {
            String status = data.getStringExtra("Status");
            String txnId = data.getStringExtra("txnId");
            String txnRef = data.getStringExtra("txnRef");
            String responseCode = data.getStringExtra("responseCode");

            System.out.println("dddd onActivityResult paymentStatus--" + status);
            System.out.println("dddd onActivityResult transactionID--" + txnId);
            System.out.println("dddd onActivityResult orderID--" + txnRef);
            System.out.println("dddd onActivityResult paymentID--" + responseCode);

            if (kotlin.text.StringsKt.equals(status, "SUCCESS", true)) {
                // One-element array handed to the thread along with the handler, giving it a
                // mutable string holder.
                String[] trator = {""};

                QuadeVikUtils.createProgressDialog(this, this.getResources().getString(R.string.loading_page_pdf), Boolean.FALSE).show();
                // Activity callbacks run on the main thread, so myLooper returns its looper here;
                // requireNonNull would throw if it were called on a thread without one.
                Looper looper = Looper.myLooper();
                Objects.requireNonNull(looper);

                ResultHandler handler = new ResultHandler(this, looper, 0);
                FeedbackThread fed = new FeedbackThread(this, txnId, trator, handler, 0);
                fed.start();

            } else {
                if (kotlin.text.StringsKt.equals(status, "FAILURE", true) || kotlin.text.StringsKt.equals(status, "FAILED", true)) {
                    String[] trator = {""};

                    QuadeVikUtils.createProgressDialog(this, this.getResources().getString(R.string.loading_page_pdf), Boolean.FALSE).show();
                    Looper looper = Looper.myLooper();
                    Objects.requireNonNull(looper);

                    ResultHandler handler = new ResultHandler(this, looper, 1);
                    FeedbackThread fed = new FeedbackThread(this, txnId, trator, handler, 1);
                    fed.start();
                }
            }
        }
    }

    /**
     * Back first closes the OTP panel: it cancels countDownTimer if one exists, resets timer_varr
     * and shows the number panel again. Back leaves the activity only when the number panel is
     * showing; if neither panel is visible, it does nothing.
     */
    public final void onBackPressed() {
        if (otpLayout.getVisibility() == View.VISIBLE) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            timer_varr = 90;
            otpLayout.setVisibility(View.GONE);
            mainPage.setVisibility(View.VISIBLE);
        } else if (mainPage.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        }
    }

    public final void onBackPressedCancelTransaction() {
        if (dialogs.LoadingDialogs.mProgress.isShowing()) {
            dialogs.LoadingDialogs.mProgress.dismiss();
        }
        Toast.makeText(this, "Payment on back pressed cancel transaction", Toast.LENGTH_SHORT).show();

    }

    public final void onCardProcessTransactionResponse(net.one97.paytm.nativesdk.paymethods.model.processtransaction.ProcessTransactionInfo processTransactionInfo) {
        if (dialogs.LoadingDialogs.mProgress.isShowing()) {
            dialogs.LoadingDialogs.mProgress.dismiss();
        }
        Toast.makeText(this, "Payment on Card Process Transaction Response", Toast.LENGTH_SHORT).show();
    }

    /**
     * The api service, prefs and every view are assigned before any listener is attached, so
     * getters such as getMobileNumber and getResend return non-null from here on. The integer
     * passed to MainClickListener picks which behaviour the shared class runs: 0 is attached to
     * the resend label, 1 to the send card and 2 to the OTP submit card.
     */
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quadevik_pdf);
        View findViewById = findViewById(R.id.mobile_number);
        this.mobileNumber = (EditText) findViewById;
        View findViewById2 = findViewById(R.id.submit_cview);
        this.sendCard = (CardView) findViewById2;

        this.api_service = ApiClient.getApiService();

        View findViewById3 = findViewById(R.id.mobile_number_error);
        this.mobile_number_error = (TextView) findViewById3;
        View findViewById4 = findViewById(R.id.main_page);
        this.mainPage = (LinearLayout) findViewById4;
        View findViewById5 = findViewById(R.id.otp_layout);
        this.otpLayout = (LinearLayout) findViewById5;
        View findViewById6 = findViewById(R.id.otp_cview);
        this.otp_submit = (CardView) findViewById6;
        View findViewById7 = findViewById(R.id.pinView);
        this.pinView = (PinView) findViewById7;
        this.prefs = new util.PrefStore(14, null);
        View findViewById8 = findViewById(R.id.resend);
        this.resend = (TextView) findViewById8;

        getMobileNumber().setOnTouchListener(new TouchRedirectListener(this, 4));

        getResend().setOnClickListener(new MainClickListener(this, 0));

        View view = this.sendCard;

        view.setOnClickListener(new MainClickListener(this, 1));

        PinView pinView = this.pinView;

        pinView.addTextChangedListener(new FieldTextWatcher(this, 3));

        view = this.otp_submit;

        view.setOnClickListener(new MainClickListener(this, 2));
        // Created last; onTransactionResponse starts and cancels this timer.
        this.timer = new OtpTimer(this);

    }

    public final void onGenericError(int inErrorCode, String inErrorMessage) {
        if (dialogs.LoadingDialogs.mProgress.isShowing()) {
            dialogs.LoadingDialogs.mProgress.dismiss();
        }
        Toast.makeText(this, "Payment on generic error", Toast.LENGTH_SHORT).show();
    }

    public final void onResume() {
        super.onResume();
        QuadeVikUtils.setLanguage(this, QuadeVikUtils.language);
    }

    /**
     * Handles the Paytm SDK result. A null info or a null TxnInfo returns right after the timer
     * starts. Otherwise the timer is cancelled and the progress dialog dismissed, and the TxnInfo
     * is serialized with Gson, which writes the org.json object's contents under a nameValuePairs
     * field.
     */
    public final void onTransactionResponse(net.one97.paytm.nativesdk.transcation.model.TransactionInfo inTransactionInfo) {
        try {
            System.out.print("onTransactionResponse called");
            timer.start();
            if (inTransactionInfo == null || inTransactionInfo.getTxnInfo() == null) {
                return;
            }
            try {
                timer.cancel();
                if (dialogs.LoadingDialogs.mProgress.isShowing()) {
                    dialogs.LoadingDialogs.mProgress.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String txnInfo = new Gson().toJson(inTransactionInfo.getTxnInfo());
            System.out.println("onTransactionResponse from UPI APPS: " + txnInfo);
            // The two replacements strip one level of the nested nameValuePairs wrapper and its
            // matching closing braces, leaving JSON whose top-level nameValuePairs object holds
            // the response fields.
            txnInfo = kotlin.text.StringsKt.replace(txnInfo, "{\"nameValuePairs\":{\"nameValuePairs\":", "", false);
            txnInfo = kotlin.text.StringsKt.replace(txnInfo, "}}}}", "}}", false);
            JSONObject json = new JSONObject(txnInfo).getJSONObject("nameValuePairs");
            System.out.println("value: " + json);
            // Copies each response field under the TXN_ key that SendNewPaymentDetails reads;
            // optString gives an empty string when a field is absent.
            HashMap output = new HashMap();
            try {


                output.put("TXN_STATUS", json.optString("STATUS"));
                output.put("TXN_CHECKSUMHASH", json.optString("CHECKSUMHASH"));
                output.put("TXN_ORDERID", json.optString("ORDERID"));
                output.put("TXN_AMOUNT", json.optString("TXNAMOUNT"));
                output.put("TXN_MID", json.optString("MID"));
                output.put("TXN_ID", json.optString("TXNID"));
                output.put("TXN_RESPCODE", json.optString("RESPCODE"));
                output.put("TXN_BANKTXNID", json.optString("BANKTXNID"));
                output.put("TXN_CURRENCY", json.optString("CURRENCY"));
                output.put("TXN_RESPMSG", json.optString("RESPMSG"));
                System.out.println("onTransactionResponse from UPI APPS: " + output);
                SendNewPaymentDetails(output);
            } catch (RuntimeException e) {
                e.printStackTrace();
                System.out.println("onTransactionResponse error : " + e.getMessage());
            }
        } catch (Throwable throwable) {

            // Passes anything thrown, including a JSONException from parsing, to the caller
            // unchanged, even though this method declares no checked exceptions.
            throw rethrow(throwable);
        }
    }

    public final api.ApiService getApiService() {
        return api_service;
    }

    public final TextView getResend() {
        TextView textView = this.resend;
        return textView;
    }

    public final void onDestroy() {
        super.onDestroy();

    }

    public final Dialog getBDialog() {
        Dialog dialog = this.bDialog;
        return dialog;
    }

    public final TextView getMobileNumberError() {
        TextView textView = this.mobile_number_error;
        return textView;
    }

    public final EditText getMobileNumber() {
        EditText editText = this.mobileNumber;
        return editText;
    }

    /**
     * Returns the instance created in onCreate, not prefStore.
     */
    public final util.PrefStore getPrefs() {
        util.PrefStore preferences = this.prefs;
        return preferences;
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
