/*
 * Registers a mobile number: it sends a login request for the number and, on a usable reply,
 * stores the returned status and OTP in shared preferences and moves on to the OTP screen. The
 * click listener validates the input and calls checkNumber, which shows a progress dialog and
 * posts the request from a worker thread. The worker hands the reply to a Handler, which switches
 * to the UI thread to parse it and dismiss the dialog. The action and book_id extras this screen
 * was started with are passed on unchanged.
 */
package brinoria.book.store.library.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;

import brinoria.book.store.library.R;
import brinoria.book.store.library.network.BrinoriaBookStore_HttpHandlerClass;
import brinoria.book.store.library.sharedpreference.BrinoriaBookStore_PrefValue;
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportStrings;
import brinoria.book.store.library.supports.BrinoriaBookStore_Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrinoriaBookStore_Main_num_reg extends AppCompatActivity {

    TextInputEditText num_txt;
    TextView log_butt;
    /**
     * Both default to empty and are overwritten only by non-null extras, so the OTP screen always
     * receives non-null strings for them.
     */
    String action = "", book_id = "";
    String TAG = "dragon_test";
    BrinoriaBookStore_PrefValue sharedPreference;
    String logExceptionMsg = "Main_num_reg Exception : ";
    String logThreadResMsg = "Main_num_reg Thread Response : ";
    String logHandlerResMsg = "Main_num_reg Handler Response : ";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brinoria_book_store_activity_mobile_number_register_lay);
        sharedPreference = new BrinoriaBookStore_PrefValue();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getString("action") != null) {
                action = bundle.getString("action");
            }
            if (bundle.getString("book_id") != null) {
                book_id = bundle.getString("book_id");
            }
        }
        num_txt = findViewById(R.id.num_txt);
        log_butt = findViewById(R.id.log_butt);
        num_txt.requestFocus();

        num_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Hides the keyboard once the trimmed input reaches ten characters. Nothing is
                // truncated or validated here.
                if (num_txt.getText().toString().trim().length() == 10) {
                    BrinoriaBookStore_Utils.hideKeyboardFrom(BrinoriaBookStore_Main_num_reg.this, num_txt);
                }
            }
        });

        log_butt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: connectivity, then empty input, then format via
                // mobileNumberValidation. Only a number passing all three reaches checkNumber, and
                // each failure shows its own toast.
                BrinoriaBookStore_Utils.hideKeyboardFrom(BrinoriaBookStore_Main_num_reg.this, view);
                if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_num_reg.this)) {
                    if (num_txt.getText().toString().trim().isEmpty()) {
                        BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_num_reg.this, "Enter your mobile number");
                    } else {
                        if (BrinoriaBookStore_Utils.mobileNumberValidation(num_txt.getText().toString())) {
                            checkNumber(num_txt.getText().toString());
                        } else {
                            BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_num_reg.this, "Invalid mobile number");
                        }
                    }
                } else {
                    BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_num_reg.this, BrinoriaBookStore_SupportStrings.noInternet);
                }
            }
        });

    }

    public void checkNumber(final String mobile_number) {
        BrinoriaBookStore_Utils.mProgress(BrinoriaBookStore_Main_num_reg.this, BrinoriaBookStore_SupportStrings.loadPlease, false).show();
        // A single-element array lets the worker thread and the handler's anonymous classes share
        // the reply through a final reference. It starts empty and keeps that value if the request
        // throws.
        final String[] result = {""};

        // Bound to the calling thread's looper, which is the UI thread when reached from the click
        // listener. runOnUiThread below then makes sure the parsing runs there.
        final Handler handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Runnable task = new Runnable() {
                    @Override
                    public void run() {

                        // A reply is parsed only when it contains neither an empty JSON array "[]"
                        // nor the serverFailed marker. Otherwise the toast depends on current
                        // connectivity, separating a server problem from a lost connection.
                        if (result[0] != null) {
                            if (!result[0].contains("[]") && !result[0].contains(BrinoriaBookStore_SupportStrings.serverFailed)) {
                                try {
                                    // Expects an array whose first object has status, otp and
                                    // user_id. A missing key or unparsable text lands in the
                                    // JSONException branch with a server-not-responding toast, and
                                    // the user stays on this screen.
                                    JSONArray resArray = new JSONArray(result[0]);
                                    JSONObject jsonObject = resArray.getJSONObject(0);

                                    sharedPreference.putString(BrinoriaBookStore_Main_num_reg.this, "books_reg_status", jsonObject.getString("status"));
                                    sharedPreference.putString(BrinoriaBookStore_Main_num_reg.this, "books_reg_otp", jsonObject.getString("otp"));
                                    sharedPreference.putString(BrinoriaBookStore_Main_num_reg.this, "books_mobile_num", "" + num_txt.getText().toString());

                                    BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_num_reg.this, BrinoriaBookStore_SupportStrings.otpSentToMobile);
                                    Intent otp_intent = new Intent(BrinoriaBookStore_Main_num_reg.this, BrinoriaBookStore_Main_otp.class);
                                    otp_intent.putExtra("mobile_no", mobile_number);
                                    otp_intent.putExtra("action", action);
                                    otp_intent.putExtra("book_id", book_id);
                                    otp_intent.putExtra("user_id", jsonObject.getString("user_id"));
                                    // Finishing first takes this screen off the back stack, so
                                    // going back from the OTP screen does not return here.
                                    finish();
                                    startActivity(otp_intent);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Log.i(TAG, logHandlerResMsg + "=== checkNumber ===" + e);
                                    BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_num_reg.this, BrinoriaBookStore_SupportStrings.serverNotRes);
                                }
                            } else if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_num_reg.this)) {
                                BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_num_reg.this, BrinoriaBookStore_SupportStrings.serverNotRes);
                            } else {
                                BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_num_reg.this, BrinoriaBookStore_SupportStrings.noInternet);
                            }
                        } else {
                            if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_num_reg.this)) {
                                BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_num_reg.this, BrinoriaBookStore_SupportStrings.serverNotRes);
                            } else {
                                BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_num_reg.this, BrinoriaBookStore_SupportStrings.noInternet);
                            }
                        }
                        // Runs at the end of every path through the task, so the progress dialog
                        // is dismissed after success and after each kind of error.
                        BrinoriaBookStore_Utils.mProgress.dismiss();
                    }
                };
                runOnUiThread(task);
            }
        };
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    BrinoriaBookStore_HttpHandlerClass sh = new BrinoriaBookStore_HttpHandlerClass();
                    JSONObject json = new JSONObject();
                    try {
                        // The request body is a JSON object with action login and the given
                        // mobilenumber, passed to makeServiceCall with
                        // BrinoriaBookStore_Utils.data as the target.
                        json.put("action", "login");
                        json.put("mobilenumber", mobile_number);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    result[0] = sh.makeServiceCall(BrinoriaBookStore_Utils.data, json);
                    // the response carries the OTP, so its content is not logged
                    System.out.println(TAG + " " + logThreadResMsg);
                    Log.i(TAG, logThreadResMsg + "=== checkNumber ===");
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i(TAG, logExceptionMsg + "=== checkNumber ===" + e);
                }
                // Sent outside the try, so the handler runs whether the call returned or threw.
                // This lets the UI side report the failure and close the dialog.
                handler.sendEmptyMessage(0);
            }
        };
        // The worker starts only while a connection is available; otherwise a no-internet toast is
        // shown instead.
        if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_num_reg.this)) {
            thread.start();
        } else {
            BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_num_reg.this, BrinoriaBookStore_SupportStrings.noInternet);
        }
    }
}
