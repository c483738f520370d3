/*
 * Verifies a one-time code that the user types against the code held in shared preferences, then
 * sends the user on to the next screen. onCreate reads the mobile number and the optional action,
 * book id and user id from the intent, and starts a 90-second timer that keeps the resend label
 * disabled. Submit compares the typed code with the stored code. An "olduser" status runs
 * checkOtp, then uploadToServer, then doAfterLogin or the main screen; any other status opens the
 * profile screen. Every request method follows the same pattern: a worker thread fills result[0],
 * then signals a Handler that posts a Runnable to the UI thread to parse the reply. The methods
 * share the fields user_id, action and book_id and the preference keys books_reg_otp and
 * books_reg_status.
 */
package brinoria.book.store.library.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;

import brinoria.book.store.library.R;
import brinoria.book.store.library.network.BrinoriaBookStore_HttpHandlerClass;
import brinoria.book.store.library.sharedpreference.BrinoriaBookStore_PrefValue;
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportStrings;
import brinoria.book.store.library.supports.BrinoriaBookStore_Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrinoriaBookStore_Main_otp extends AppCompatActivity {

    /**
     * Preference helper used for every read and write of the stored code, the registration status,
     * the profile, the address and the favourites state; the methods below pass data to each other
     * through it.
     */
    BrinoriaBookStore_PrefValue sharedPreference;
    TextInputEditText otp_txt;
    TextView resend_txt, submit_txt;
    /**
     * Seconds shown on the resend label. Each timer tick decrements it by one, and a resend sets
     * it back to 90, in step with the 90000 ms timer and its 1000 ms interval.
     */
    public int counter = 90;
    /**
     * Held in a field so that onDestroy can cancel the current timer; each resend replaces it with
     * a new instance.
     */
    CountDownTimer countDownTimer;
    /**
     * action, book_id and user_id default to empty strings so that isEmpty and the switch in
     * doAfterLogin never see null when the extras lack them. mobile_no has no default and stays
     * null if it is missing. resendOTP can overwrite user_id with the id from the server reply.
     */
    String mobile_no, action = "", book_id = "", user_id = "";
    /**
     * Log tag and per-category prefixes that are joined with a method marker such as "===
     * addToCart ===" in every log line below.
     */
    String TAG = "dragon_test",logExceptionMsg = "Main_otp Exception : ", logThreadResMsg = "Main_otp Thread Response : "
            , logHandlerResMsg = "Main_otp Handler Response : ";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brinoria_book_store_activity_otp_lay);

        sharedPreference = new BrinoriaBookStore_PrefValue();

        // getExtras returns null when the activity is started without extras; in that case every
        // field keeps its default.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            mobile_no = bundle.getString("mobile_no");
            // getString returns null for a missing key, so each optional value is assigned only
            // when it is present; this keeps the empty-string defaults.
            if (bundle.getString("action") != null) {
                action = bundle.getString("action");
            }
            if (bundle.getString("book_id") != null) {
                book_id = bundle.getString("book_id");
            }
            if (bundle.getString("user_id") != null) {
                user_id = bundle.getString("user_id");
            }
        }

        otp_txt = findViewById(R.id.otp_txt);
        resend_txt = findViewById(R.id.resend_txt);
        submit_txt = findViewById(R.id.submit_txt);

        // Focus goes to the code field so the user can type right away.
        otp_txt.requestFocus();

        otp_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Once the trimmed input reaches exactly 4 characters the keyboard is hidden.
                // Nothing is submitted here; the length check in the submit handler uses the
                // stored code's length, not 4.
                if (otp_txt.getText().toString().trim().length() == 4)
                    BrinoriaBookStore_Utils.hideKeyboardFrom(BrinoriaBookStore_Main_otp.this, otp_txt);
            }
        });

        // Resend stays disabled until the first timer reaches onFinish.
        resend_txt.setEnabled(false);
        resend_txt.setClickable(false);

        // Runs for 90000 ms and ticks every 1000 ms, so the label counts down roughly from "Resend
        // OTP : 90" toward zero.
        countDownTimer = new CountDownTimer(90000, 1000) {
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                BrinoriaBookStore_Main_otp.this.resend_txt.setTextColor(getResources().getColor(R.color.brinoria_book_store_colorNavText1));
                // While the timer runs, the label carries a numeric suffix. This matters because
                // the click handler acts only when the text is exactly "Resend OTP".
                resend_txt.setText("Resend OTP : " + counter);
                counter--;
            }

            // On finish the label is set to exactly "Resend OTP" and enabled again. That exact
            // text is what the resend click handler tests for.
            public void onFinish() {
                BrinoriaBookStore_Main_otp.this.resend_txt.setTextColor(getResources().getColor(R.color.brinoria_book_store_colorPrimaryDark));
                resend_txt.setText("Resend OTP");
                resend_txt.setEnabled(true);
                resend_txt.setClickable(true);
            }
        }.start();

        resend_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_otp.this)) {
                    // The text comparison is a second guard next to the enabled flag: during a
                    // countdown the label is "Resend OTP : n", so the test fails and the click
                    // does nothing.
                    if (resend_txt.getText().toString().equals("Resend OTP")) {
                        // Clears whatever was typed, because it belongs to the code being
                        // replaced.
                        otp_txt.setText("");

                        // Disabled again at once so the user cannot send a second request while
                        // the new countdown starts.
                        resend_txt.setEnabled(false);
                        resend_txt.setClickable(false);

                        // resendOTP only starts a background request, so the counter reset and the
                        // new timer below run right away rather than after the reply.
                        resendOTP(mobile_no);
                        counter = 90;

                        // Replaces the field with a fresh timer. The previous timer has already
                        // finished, since the label only reads "Resend OTP" after onFinish.
                        countDownTimer = new CountDownTimer(90000, 1000) {

                            public void onTick(long millisUntilFinished) {
                                BrinoriaBookStore_Main_otp.this.resend_txt.setTextColor(getResources().getColor(R.color.brinoria_book_store_colorNavText1));
                                resend_txt.setText("Resend OTP : " + counter);

                                counter--;
                            }

                            public void onFinish() {
                                BrinoriaBookStore_Main_otp.this.resend_txt.setTextColor(getResources().getColor(R.color.brinoria_book_store_colorPrimary));
                                resend_txt.setText("Resend OTP");
                                resend_txt.setEnabled(true);
                                resend_txt.setClickable(true);
                            }
                        }.start();
                    }
                } else {
                    BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_SupportStrings.noInternet);
                }

            }
        });

        submit_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Hides the keyboard before any checks, so it closes even when a toast follows.
                BrinoriaBookStore_Utils.hideKeyboardFrom(BrinoriaBookStore_Main_otp.this, view);

                if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_otp.this)) {

                    if (!otp_txt.getText().toString().isEmpty()) {

                        // Compares lengths first; a length mismatch gets the same "enter correct
                        // OTP" toast as a wrong value. resendOTP replaces the stored code with a
                        // placeholder while a resend is pending, so the earlier code no longer
                        // matches.
                        if (otp_txt.getText().toString().length() == sharedPreference.getString(BrinoriaBookStore_Main_otp.this, "books_reg_otp").length()) {

                            if (otp_txt.getText().toString().equals(sharedPreference.getString(BrinoriaBookStore_Main_otp.this, "books_reg_otp"))) {

                                // A status containing "olduser" means an existing account: its
                                // profile is loaded through checkOtp using the current user_id
                                // field. Any other status goes to the profile screen with
                                // call_from "main_otp", and the action, book and user ids are
                                // passed so that screen can continue the flow.
                                if (sharedPreference.getString(BrinoriaBookStore_Main_otp.this, "books_reg_status").contains("olduser")) {

                                    checkOtp(user_id);

                                } else {

                                    Intent intent = new Intent(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_Main_profile.class);
                                    intent.putExtra("call_from", "main_otp");
                                    intent.putExtra("login_action", action);
                                    intent.putExtra("book_id", book_id);
                                    intent.putExtra("user_id", user_id);
                                    startActivity(intent);
                                    // Finishing removes this screen from the back stack, so back
                                    // from the profile screen does not return to code entry.
                                    finish();

                                }

                            } else {
                                BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_SupportStrings.enterCorrectOtp);
                            }


                        } else {
                            BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_SupportStrings.enterCorrectOtp);
                        }

                    } else {
                        BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_SupportStrings.enterOtp);

                    }

                } else {
                    BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_SupportStrings.noInternet);
                }


            }
        });


    }

    /**
     * Posts the given action, user id and book id to the shared endpoint. When the reply counts as
     * a success, it opens the cart list, but only if the stored status is "Registration complete";
     * otherwise it stays on this screen after dismissing the progress dialog. It is reached from
     * doAfterLogin for the "add_to_cart" action.
     */
    @SuppressLint("SetTextI18n")
    public void addToCart(final String action, final String user_id, final String book_id) {

        BrinoriaBookStore_Utils.mProgress(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_SupportStrings.verify, Boolean.FALSE).show();

        // A one-element array lets the anonymous thread and the runnable share a result. The
        // worker writes it before sending the message, and the runnable reads it only after the
        // message arrives.
        final String[] result = {""};

        // The Handler binds to the calling thread's looper, which is the UI thread when the method
        // is called from UI code. runOnUiThread then runs the runnable at once if it is already on
        // that thread.
        @SuppressLint("HandlerLeak") final Handler handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {

                Runnable myRunnable = new Runnable() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void run() {

                        // result[0] is null only when makeServiceCall returned null. Both failure
                        // branches pick the toast by checking connectivity again at the moment the
                        // reply is handled.
                        if (result[0] != null) {

                            // A reply counts as a success only if it contains neither the
                            // server-failure marker nor the substring "[]". An empty JSON array
                            // therefore counts as a failure, and so does "[]" nested anywhere in
                            // the text.
                            if (!result[0].contains(BrinoriaBookStore_SupportStrings.serverFailed) && !result[0].contains("[]")) {
                                try {

                                    // The cart screen is opened only when registration is
                                    // complete. If it is not, the progress dialog is dismissed and
                                    // this screen stays open with no message.
                                    if (sharedPreference.getString(BrinoriaBookStore_Main_otp.this, "books_reg_status").equals("Registration complete")) {
                                        Intent intent = new Intent(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_Cart_list.class);
                                        startActivity(intent);
                                        finish();
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.i(TAG, logHandlerResMsg + "=== addToCart ===" + e);
                                }

                            } else {
                                if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_otp.this)) {
                                    BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_SupportStrings.serverNotRes);
                                } else {
                                    BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_SupportStrings.noInternet);
                                }
                            }

                        } else {

                            if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_otp.this)) {
                                BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_SupportStrings.serverNotRes);
                            } else {
                                BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_SupportStrings.noInternet);
                            }

                        }
                        // Dismisses the shared progress dialog that was shown at the top of the
                        // method; every path through the handler reaches this line.
                        BrinoriaBookStore_Utils.mProgress.dismiss();

                    }

                };

                runOnUiThread(myRunnable);

            }

        };

        // Builds the request on the worker thread. The "" + concatenation turns a null argument
        // into the text "null" instead of a JSON null.
        Thread td = new Thread() {
            public void run() {

                try {
                    BrinoriaBookStore_HttpHandlerClass sh = new BrinoriaBookStore_HttpHandlerClass();
                    String u;

                    JSONObject js = new JSONObject();
                    try {

                        js.put("action", "" + action);
                        js.put("user_id", "" + user_id);
                        js.put("bookid", "" + book_id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // All four request methods post to the same address from the Utils class and
                    // differ only in the "action" field and its parameters.
                    u = BrinoriaBookStore_Utils.data;
                    result[0] = sh.makeServiceCall(u, js);
                    Log.i(TAG, logThreadResMsg + "=== addToCart ===" + result[0]);


                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i(TAG, logExceptionMsg + "=== addToCart ===" + e);

                }
                // The message is sent after both success and exception, so the UI handler always
                // runs and dismisses the progress dialog once the thread has started.
                handler.sendEmptyMessage(0);

            }

        };


        // The worker starts only when a network is available; without one, only a toast is shown.
        if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_otp.this)) {
            td.start();
        } else {
            BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_SupportStrings.noInternet);
        }
    }/*addToCart*/

    /**
     * Requests the profile for user_id with action "get_profile". It stores the profile, address
     * list, user id, first name and default delivery address in preferences, marks registration
     * complete, and then hands over to uploadToServer. Any parse failure leaves the status
     * unchanged and shows a toast.
     */
    @SuppressLint("SetTextI18n")
    public void checkOtp(final String user_id) {

        BrinoriaBookStore_Utils.mProgress(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_SupportStrings.verify, Boolean.FALSE).show();

        // Same shared single-slot result as in addToCart; the worker writes it and the UI runnable
        // reads it.
        final String[] result = {""};

        @SuppressLint("HandlerLeak") final Handler handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {

                Runnable myRunnable = new Runnable() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void run() {

                        if (result[0] != null) {

                            if (!result[0].contains(BrinoriaBookStore_SupportStrings.serverFailed) && !result[0].contains("[]")) {
                                try {

                                    // Expects a JSON array whose first object holds "profile" and
                                    // "address" arrays. A missing key or an empty outer array
                                    // throws JSONException, which the catch below turns into a
                                    // "server not responding" toast.
                                    JSONObject jedit = new JSONArray(result[0]).getJSONObject(0);

                                    // getString turns the nested arrays into their JSON text, so
                                    // the preferences hold raw JSON that is parsed again later, as
                                    // the address is a few lines below.
                                    sharedPreference.putString(BrinoriaBookStore_Main_otp.this, "books_profile", jedit.getString("profile"));
                                    sharedPreference.putString(BrinoriaBookStore_Main_otp.this, "books_address", jedit.getString("address"));
                                    // Stores the user_id passed in, which the submit handler takes
                                    // from the field; that field holds the extras value or the id
                                    // from the latest resend.
                                    sharedPreference.putString(BrinoriaBookStore_Main_otp.this, "books_user_id", user_id);

                                    JSONArray jprofile = jedit.getJSONArray("profile");
                                    // Takes the first profile entry; an empty profile array throws
                                    // here and ends up in the catch before the status is updated.
                                    JSONObject jedit2 = jprofile.getJSONObject(0);
                                    sharedPreference.putString(BrinoriaBookStore_Main_otp.this, "book_profile_name", jedit2.getString("firstname"));

                                    // Parses the address text just stored. When the list is empty,
                                    // delivery_address keeps whatever value it had before.
                                    JSONArray address_a = new JSONArray(sharedPreference.getString(BrinoriaBookStore_Main_otp.this, "books_address"));
                                    if (address_a.length() > 0) {
                                        JSONObject json_add = address_a.getJSONObject(0);
                                        sharedPreference.putString(BrinoriaBookStore_Main_otp.this, "delivery_address", "" + json_add.getString("id"));
                                    }

                                    // The status changes only after every read above has
                                    // succeeded. Later checks in addToCart and doAfterLogin
                                    // compare against this exact text.
                                    sharedPreference.putString(BrinoriaBookStore_Main_otp.this, "books_reg_status", "Registration complete");
                                    // The favourites upload and the navigation that follows start
                                    // only after a successful profile load.
                                    uploadToServer();

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Log.i(TAG, logHandlerResMsg + "=== checkNumber ===" + e);
                                    BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_SupportStrings.serverNotRes);
                                }

                            } else {
                                if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_otp.this)) {
                                    BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_SupportStrings.serverNotRes);
                                } else {
                                    BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_SupportStrings.noInternet);
                                }
                            }

                        } else {

                            if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_otp.this)) {
                                BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_SupportStrings.serverNotRes);
                            } else {
                                BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_SupportStrings.noInternet);
                            }

                        }
                        // Dismissed on every path, including after uploadToServer has started its
                        // own request.
                        BrinoriaBookStore_Utils.mProgress.dismiss();

                    }
                };
                runOnUiThread(myRunnable);
            }
        };

        Thread td = new Thread() {
            public void run() {

                try {

                    BrinoriaBookStore_HttpHandlerClass sh = new BrinoriaBookStore_HttpHandlerClass();
                    String u;
                    JSONObject js = new JSONObject();
                    try {

                        js.put("action", "get_profile");
                        js.put("user_id", user_id);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    u = BrinoriaBookStore_Utils.data;
                    result[0] = sh.makeServiceCall(u, js);

                    System.out.println(TAG + " " + logThreadResMsg + result[0]);
                    Log.i(TAG, logThreadResMsg + "=== checkNumber ===" + result[0]);

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i(TAG, logExceptionMsg + "=== checkNumber ===" + e);
                }
                handler.sendEmptyMessage(0);
            }
        };

        if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_otp.this)) {
            td.start();
        } else {
            BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_SupportStrings.noInternet);
        }
    }/*checkOtp*/

    /**
     * Asks the server for a new code with action "login" and the mobile number. On success it
     * stores the returned status, code and mobile number, and replaces the user_id field with the
     * id from the reply. No progress dialog is shown, so the user can keep typing while it runs.
     */
    @SuppressLint("SetTextI18n")
    public void resendOTP(final String mobile_number) {

        // The placeholder is written before the request, so the previous code stops matching at
        // once. If the request fails, the placeholder stays and submit rejects every real code
        // until a later resend succeeds.
        sharedPreference.putString(BrinoriaBookStore_Main_otp.this, "books_reg_otp", "check");

        final String[] result = {""};

        @SuppressLint("HandlerLeak") final Handler handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {

                Runnable myRunnable = new Runnable() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void run() {

                        if (result[0] != null) {

                            if (!result[0].contains(BrinoriaBookStore_SupportStrings.serverFailed) && !result[0].contains("[]")) {
                                try {

                                    // Reads the first object of the reply array; a missing
                                    // "status", "otp" or "user_id" key throws and leads to the
                                    // toast in the catch.
                                    JSONObject jedit = new JSONArray(result[0]).getJSONObject(0);
                                    sharedPreference.putString(BrinoriaBookStore_Main_otp.this, "books_reg_status", jedit.getString("status"));
                                    sharedPreference.putString(BrinoriaBookStore_Main_otp.this, "books_reg_otp", jedit.getString("otp"));

                                    sharedPreference.putString(BrinoriaBookStore_Main_otp.this, "books_mobile_num", "" + mobile_number);
                                    // Updating the field means a later checkOtp and uploadToServer
                                    // use the id returned for this number, not the one from the
                                    // intent.
                                    user_id = jedit.getString("user_id");

                                    BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_otp.this, "OTP has been resend");

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Log.i(TAG, logHandlerResMsg + "=== resendOTP ===" + e);
                                    BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_SupportStrings.serverNotRes);
                                }

                            } else {
                                if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_otp.this)) {
                                    BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_SupportStrings.serverNotRes);
                                } else {
                                    BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_SupportStrings.noInternet);
                                }
                            }

                        } else {
                            if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_otp.this)) {
                                BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_SupportStrings.serverNotRes);
                            } else {
                                BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_SupportStrings.noInternet);
                            }
                        }

                    }
                };

                runOnUiThread(myRunnable);
            }
        };

        Thread td = new Thread() {
            public void run() {

                try {
                    BrinoriaBookStore_HttpHandlerClass sh = new BrinoriaBookStore_HttpHandlerClass();
                    String u;

                    JSONObject js = new JSONObject();
                    try {

                        js.put("action", "login");
                        js.put("mobilenumber", mobile_number);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    u = BrinoriaBookStore_Utils.data;
                    result[0] = sh.makeServiceCall(u, js);

                    // the response carries the OTP, so it is not written to the log
                    Log.i(TAG, logThreadResMsg + "=== resendOTP ===");

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i(TAG, logExceptionMsg + "=== resendOTP ===" + e);
                }
                // Sent on both outcomes, so the UI runnable always reports the result.
                handler.sendEmptyMessage(0);

            }

        };

        // Offline, nothing is sent, and the placeholder written above stays as the stored code.
        if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_otp.this)) {
            td.start();
        } else {
            BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_SupportStrings.noInternet);

        }
    }/*resendOTP*/

    /**
     * Reads every bookid from the local fav_table in fav_db and posts them as a comma-separated
     * list with action "bulk_wishlist" for the current user_id. After a reply it continues the
     * login flow. When the table is empty it skips the request and goes straight to navigation,
     * provided the device is online.
     */
    public void uploadToServer() {

        // The database is opened here and closed on each path below: after the reply is handled,
        // when offline, or at once when the table is empty.
        final SQLiteDatabase myDb = openOrCreateDatabase("fav_db", MODE_PRIVATE, null);
        final StringBuilder book_ids = new StringBuilder();

        Cursor cc = myDb.rawQuery("select bookid from fav_table", null);

        if (cc.getCount() != 0) {

            // Adds a comma before each id. For rows 12 and 7 the builder holds ",12,7" until the
            // leading comma is removed below, which leaves "12,7".
            for (int i = 0; i < cc.getCount(); i++) {
                cc.moveToPosition(i);
                book_ids.append("," + cc.getString(cc.getColumnIndexOrThrow("bookid")));
            }
            cc.close();

            // The builder is never empty at this point, since the row count is nonzero and every
            // row adds at least a comma.
            if (book_ids.toString().length() > 0) {
                book_ids.deleteCharAt(0);
            }

            final String[] result = {""};

            @SuppressLint("HandlerLeak") final Handler handler = new Handler(Looper.myLooper()) {
                @Override
                public void handleMessage(Message msg) {

                    Runnable myRunnable = new Runnable() {
                        @Override
                        public void run() {

                            if (result[0] != null) {

                                if (!result[0].contains(BrinoriaBookStore_SupportStrings.serverFailed) && !result[0].contains("[]")) {
                                    try {

                                        JSONArray jObj = new JSONArray(result[0]);

                                        JSONObject jedit = jObj.getJSONObject(0);

                                        // Local favourites are deleted only when the server
                                        // reports "success"; with any other status they stay for a
                                        // later upload. Navigation below goes ahead in both cases.
                                        if (jedit.getString("status").equals("success")) {
                                            myDb.execSQL("delete from fav_table");
                                        }

                                        // A non-empty action from the intent continues that
                                        // action. Otherwise this screen closes and the main book
                                        // screen opens with CLEAR_TOP and NEW_TASK, so activities
                                        // above it in the task are cleared.
                                        if (!action.isEmpty()) {

                                            doAfterLogin(action, book_id);

                                        } else {
                                            BrinoriaBookStore_Main_otp.this.finish();

                                            Intent intent = new Intent(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_MainBookActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                        }


                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        Log.i(TAG, logHandlerResMsg + "=== uploadToServer ===" + e);
                                    }

                                } else {
                                    if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_otp.this)) {
                                        BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_SupportStrings.serverNotRes);
                                    } else {
                                        BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_SupportStrings.noInternet);
                                    }
                                }

                            } else {

                                if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_otp.this)) {
                                    BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_SupportStrings.serverNotRes);
                                } else {
                                    BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_SupportStrings.noInternet);
                                }

                            }

                            // The database stays open until here because the delete above runs
                            // inside this runnable, after the request has finished.
                            myDb.close();
                        }

                    };

                    runOnUiThread(myRunnable);
                }

            };

            Thread td = new Thread() {
                public void run() {

                    try {
                        BrinoriaBookStore_HttpHandlerClass sh = new BrinoriaBookStore_HttpHandlerClass();
                        String u;

                        JSONObject js = new JSONObject();
                        try {

                            js.put("action", "bulk_wishlist");
                            js.put("user_id", user_id);
                            js.put("bookidlist", book_ids.toString());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        u = BrinoriaBookStore_Utils.data;
                        result[0] = sh.makeServiceCall(u, js);

                        System.out.println(TAG + " " + logThreadResMsg + result[0]);
                        Log.i(TAG, logThreadResMsg + "=== uploadToServer ===" + result[0]);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i(TAG, logExceptionMsg + "=== uploadToServer ===" + e);

                    }
                    handler.sendEmptyMessage(0);

                }

            };

            if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_otp.this)) {
                td.start();
            } else {
                BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_SupportStrings.noInternet);
                // Offline, no request starts, so the database is closed here instead of in the
                // runnable.
                myDb.close();
            }
        } else {
            // With no favourites, there is nothing to upload: this takes the same navigation as
            // the success path, but only when online; offline it shows a toast and stays.
            cc.close();
            myDb.close();
            if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_otp.this)) {

                if (!action.isEmpty()) {
                    doAfterLogin(action, book_id);
                } else {
                    BrinoriaBookStore_Main_otp.this.finish();
                    Intent intent = new Intent(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_MainBookActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

            } else {
                BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_SupportStrings.noInternet);
            }
        }

    }/*uploadToServer*/

    /**
     * Continues the action that was pending before login. "add_to_cart" sends a server request,
     * while "my_cart", "my_orders" and "my_account" open their screen only when registration is
     * complete, closing this one. Any other action does nothing, so the user stays here. The
     * switch requires a non-null action; both callers pass the field, which is never null.
     */
    public void doAfterLogin(String action, String book_id) {

        // Prints the manifest meta-data value stored under "from_book_store" together with the
        // action, for tracing.
        System.out.println("book from_book_app : " + BrinoriaBookStore_Utils.getContentFromMetaData(this, "from_book_store"));
        System.out.println("book action : " + action);

        switch (action) {
            case "add_to_cart":

                // Passes the user_id field, which by now holds the id used for the profile
                // request, together with the book id given as an argument.
                addToCart(action, user_id, book_id);
                break;

            case "my_cart":

                // Each screen opens only when the status reads exactly "Registration complete",
                // the value checkOtp writes after a successful profile load.
                if (sharedPreference.getString(BrinoriaBookStore_Main_otp.this, "books_reg_status").equals("Registration complete")) {
                    Intent intent = new Intent(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_Cart_list.class);
                    startActivity(intent);
                    finish();
                }
                break;
            case "my_orders":

                if (sharedPreference.getString(BrinoriaBookStore_Main_otp.this, "books_reg_status").equals("Registration complete")) {
                    Intent intent = new Intent(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_MyOrders_list.class);
                    startActivity(intent);
                    finish();
                }
                break;

            case "my_account":

                if (sharedPreference.getString(BrinoriaBookStore_Main_otp.this, "books_reg_status").equals("Registration complete")) {
                    Intent intent = new Intent(BrinoriaBookStore_Main_otp.this, BrinoriaBookStore_Main_profile_Books.class);
                    startActivity(intent);
                    finish();
                }

                break;
        }

    }/*doAfterLogin*/

    /**
     * Replaces the default back behaviour with a confirmation dialog. super is never called, so
     * back only closes this screen through the dialog's yes button.
     */
    @Override
    public void onBackPressed() {
        final Dialog exit_dia = new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        exit_dia.setContentView(R.layout.brinoria_book_store_alert_dia_lay);
        // Touches outside the dialog do not dismiss it; the user has to choose one of the two
        // buttons.
        exit_dia.setCanceledOnTouchOutside(false);

        TextView dialog_txt = exit_dia.findViewById(R.id.dialog_txt);
        CardView logout_yes_btn = exit_dia.findViewById(R.id.logout_yes_btn);
        CardView logout_no_btn = exit_dia.findViewById(R.id.logout_no_btn);
        dialog_txt.setText("Are you sure want to exit from this page ?");


        logout_yes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes the activity first and then dismisses the dialog, so the dialog does
                // not outlive its window.
                BrinoriaBookStore_Main_otp.this.finish();
                exit_dia.dismiss();
            }
        });

        logout_no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                exit_dia.dismiss();

            }
        });

        exit_dia.show();
    }/*onBackPressed*/

    @Override
    protected void onDestroy() {
        // Cancels only the timer that is held now, so no tick or finish callback updates the label
        // after the activity is destroyed.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }


}/*Main_otp*/
