/*
 * Screen where the user enters a one-time code sent to a mobile number, checks it with the server,
 * and then moves on to the match list. onCreate reads the number, the expected code and the flow
 * extras, starts a 90-second resend countdown and starts the SMS Retriever. sms_auto builds the
 * broadcast receiver that onResume then registers. A received SMS fills the field and calls
 * sms_verify, just as the sign-in button does, while send_number asks the server for a new code
 * and restarts the countdown. Preferences in sp hold the user id, tokens and verification flags
 * shared with other screens. A successful check also sets reminder alarms chosen by the profile
 * extra.
 */
package brinoria.matrimony_lib.Activity

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ParseException
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

import java.util.HashMap

import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_Mobile_Number
import brinoria.matrimony_lib.Model.Mat_Verify_Email
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.Notification_Reciver.Mat_Match_Alaram_Receiver
import brinoria.matrimony_lib.Notification_Reciver.Mat_Otp_Alaram_Receiver
import brinoria.matrimony_lib.R

import app.toast.ToastHelper

class Mat_Mobile_Otp : AppCompatActivity() {
    lateinit var edt_otp: EditText
    lateinit var resend: TextView
    /**
     * Expected code, from the intent or from a resend response; only its length is used here, to
     * hide the keyboard once that many characters are typed, while the server does the real check.
     */
    var otp_num: String? = null
    /**
     * Flow marker from the intent: "new_profile" and "incomplete" each take their own alarm and
     * navigation branch after verification, and any other value takes the match-alarm branch.
     */
    var profile: String? = null
    var sp = Mat_SharedPreference()
    var smsbroadcastreceiver: BroadcastReceiver? = null
    /**
     * Passed unchanged to the next screen; when it equals "1", the back key also reopens the main
     * activity returned by Mat_Utils.main_activity.
     */
    var close_act: String? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Lets onResume register the SMS receiver at most once per activity instance; nothing resets
     * it.
     */
    private var receiverRegistered = false

    // Inserts a space after every five characters.
    private fun formatNumbersAsCode(s: CharSequence): String {
        // For "9876543210" the loop adds a space after the 5th and the 10th characters, giving
        // "98765 43210 " with a trailing space.
        var result = ""
        var count = 0
        for (i in 0 until s.length) {
            result = result + s[i]
            count++
            if (count == 5) {
                result = "$result "
                count = 0
            }
        }
        return result
    }

    var number: String? = null
    /**
     * Seconds shown on the resend label; each timer tick prints it and then decrements it, and
     * send_number resets it to 90 before starting a new timer.
     */
    var counter = 90
    /**
     * Posts the typed code and the stored user_id to the OTP_Verification action behind a
     * non-cancelable dialog that both callbacks dismiss. Only a body whose first element has
     * status "success" counts as verified. A null body just closes the dialog with no message, and
     * any other status shows the OTP error toast.
     */
    private fun sms_verify() {
        val dialogLoad = ProgressDialog(this@Mat_Mobile_Otp)
        dialogLoad.setCancelable(false)
        dialogLoad.setMessage(resources.getString(R.string.loading))
        dialogLoad.show()
        val apiService = Mat_ServerInstance.api_key_crete(Get_Details_Api::class.java)
        val params = HashMap<String, String>()
        params["action"] = "OTP_Verification"
        params["totp"] = "" + edt_otp.text
        params["user_id"] = "" + sp.getString(this@Mat_Mobile_Otp, "user_id")
        params["from_true_caller"] = "0"
        params["from_exotel"] = "0"
        val call: retrofit2.Call<List<Mat_Verify_Email>> = apiService.verify_email(
            13,
            Mat_Utils.lang_code,
            sp.getString(this@Mat_Mobile_Otp, "v_code"),
            Mat_Utils
                .getOtherAppContentFromMetaData(this@Mat_Mobile_Otp),
            params
        )
        call.enqueue(object : retrofit2.Callback<List<Mat_Verify_Email>> {
            override fun onResponse(
                call: retrofit2.Call<List<Mat_Verify_Email>>,
                response: retrofit2.Response<List<Mat_Verify_Email>>
            ) {
                dialogLoad.dismiss()
                Log.e("Response", Gson().toJson(response.body()))
                if (response.body() != null) {
                    if (response.body()!![0].status == "success") {
                        ToastHelper.showVerifiedToast(this@Mat_Mobile_Otp).show()
                        sp.putString(this@Mat_Mobile_Otp, "otp_verify", "yes")
                        // Also closes the number-entry screen through its static reference, so
                        // back navigation cannot return to it after verification.
                        Mat_Mobile_Number.mobile_activity!!.finish()
                        sp.putString(
                            this@Mat_Mobile_Otp, "mobile_number",
                            "" + number
                        )
                        // For new and incomplete profiles whose profile_verify flag is not "yes",
                        // the OTP reminder alarm is set with the "day" counter reset to 1; only
                        // new_profile passes "yes" as first_open to the next screen.
                        if (profile == "new_profile") {
                            if (sp.getString(
                                    this@Mat_Mobile_Otp,
                                    "profile_verify"
                                ) != "yes"
                            ) {
                                val rm = Mat_Otp_Alaram_Receiver()
                                try {
                                    sp.putInt(this@Mat_Mobile_Otp, "day", 1)
                                    rm.SetAlarm1(
                                        this@Mat_Mobile_Otp,
                                        sp.getInt(this@Mat_Mobile_Otp, "day")
                                    )
                                } catch (e: ParseException) {
                                    e.printStackTrace()
                                }
                            }
                            go_to("yes")
                        } else if (profile == "incomplete") {
                            if (sp.getString(
                                    this@Mat_Mobile_Otp,
                                    "profile_verify"
                                ) != "yes"
                            ) {
                                val rm = Mat_Otp_Alaram_Receiver()
                                try {
                                    sp.putInt(this@Mat_Mobile_Otp, "day", 1)
                                    rm.SetAlarm1(
                                        this@Mat_Mobile_Otp,
                                        sp.getInt(this@Mat_Mobile_Otp, "day")
                                    )
                                } catch (e: ParseException) {
                                    e.printStackTrace()
                                }
                            }
                            go_to("")
                        } else {
                            // In any other flow, the match alarm is rescheduled for "tomo" only
                            // when profile_verify is "yes" and match_alarm_five_day differs from
                            // today; the date is stored first, so this runs at most once per day.
                            if (sp.getString(
                                    this@Mat_Mobile_Otp,
                                    "profile_verify"
                                ) == "yes"
                            ) {
                                val alarm = Mat_Match_Alaram_Receiver()
                                if (sp.getString(
                                        this@Mat_Mobile_Otp,
                                        "match_alarm_five_day"
                                    ) != Mat_Utils.getTodaysDate()
                                ) {
                                    sp.putString(
                                        this@Mat_Mobile_Otp,
                                        "match_alarm_five_day", Mat_Utils.getTodaysDate()
                                    )
                                    // The cancel runs before the new alarm is set, and a failure
                                    // in either step is only logged, so navigation still happens.
                                    try {
                                        alarm.CancelAlarm(this@Mat_Mobile_Otp)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    try {
                                        alarm.SetAlarm1(this@Mat_Mobile_Otp, "tomo")
                                    } catch (e: ParseException) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                            go_to("")
                        }
                    } else {
                        ToastHelper.showOtpError(this@Mat_Mobile_Otp).show()
                    }
                }
            }

            override fun onFailure(call: retrofit2.Call<List<Mat_Verify_Email>>, t: Throwable) {
                dialogLoad.dismiss()
                Toast.makeText(this@Mat_Mobile_Otp, R.string.some_think, Toast.LENGTH_SHORT)
                    .show()
            }
        })
    }

    /**
     * Opens the match list with close_act and the given first_open flag, and finishes this screen
     * so back does not return to code entry.
     */
    fun go_to(first_open: String?) {
        val i = Intent(this@Mat_Mobile_Otp, Mat_Match_List_New::class.java)
        i.putExtra("close_act",close_act)
        i.putExtra("first_open", first_open)
        startActivity(i)
        finish()
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and hides the window contents in the recent-apps view
        // while a login code is on screen.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Applies the stored language before setContentView so the layout's strings inflate in
        // that language.
        Mat_Utils.local_lang(this@Mat_Mobile_Otp)
        setContentView(R.layout.mat_mobile_otp)
        edt_otp = findViewById(R.id.edt_otp)
        val txt = findViewById<TextView>(R.id.txt)
        val intent = intent
        otp_num = intent.getStringExtra("otp")
        // The number must be present: formatNumbersAsCode below dereferences it with !!, and
        // send_number sends it again on resend.
        number = intent.getStringExtra("number")
        profile = intent.getStringExtra("profile")
        close_act = intent.getStringExtra("close_act")
        txt.text = resources.getString(R.string.otp_msg) + " " +
                formatNumbersAsCode(
                    number!!
                ) + resources.getString(R.string.otp_msg_one)
        resend = findViewById(R.id.resend)
        // The first tick fires at once, so the label reads 90 immediately and counts down each
        // second; onFinish puts in the resend text, and only then do resend clicks take effect.
        countDownTimer = object : CountDownTimer(90000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                resend.text = "" + counter
                counter--
            }

            override fun onFinish() {
                resend.setText(R.string.otp_resend)
            }
        }.start()
        edt_otp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Compares lengths only. While a resend is pending, otp_num is empty, so clearing
                // the field also matches and hides the keyboard.
                if (s.length == otp_num!!.length) {
                    val imm =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(edt_otp.windowToken, 0)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        resend.setOnClickListener {
            if (Mat_Utils.isNetworkAvailable(this@Mat_Mobile_Otp)) {
                // A click acts only when the label shows one of these three resend texts, that is,
                // after the countdown has finished; taps are ignored while numbers are showing.
                if (resend.text.toString() == "RESEND OTP"
                    || resend.text.toString() == "OTP-யை திரும்ப அனுப்பு" || resend.text.toString() == "తిరిగి పంపు OTP"
                ) {
                    // Blocks repeated taps until a send_number callback turns clicks back on;
                    // clearing the field removes the old code.
                    resend.isClickable = false
                    edt_otp.setText("")
                    send_number()
                }
            } else {
                ToastHelper.showError(this@Mat_Mobile_Otp, R.string.internet_toast).show()
            }
        }
        findViewById<View>(R.id.buttonSignIn).setOnClickListener {
            if (Mat_Utils.isNetworkAvailable(this@Mat_Mobile_Otp)) sms_verify() else ToastHelper.showError(
                this@Mat_Mobile_Otp, R.string.internet_toast
            ).show()
        }
        // Starts SMS Retriever listening, so a matching SMS arrives as an SMS_RETRIEVED broadcast
        // to the receiver built by sms_auto; if starting fails, the error is only logged and
        // manual entry still works.
        try {
            val smsRetriever = SmsRetriever.getClient(this)
            val task: Task<Void> = smsRetriever.startSmsRetriever()
            task.addOnSuccessListener {
                System.out.println("string message : api started")
            }
            task.addOnFailureListener { System.out.println("string message : api failed") }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Must run before onResume, which registers smsbroadcastreceiver.
        sms_auto()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        // After an SMS is auto-read, the receiver is already unregistered and nulled, so the null
        // check avoids a second unregister.
        if (smsbroadcastreceiver != null) {
            unregisterReceiver(smsbroadcastreceiver)
            smsbroadcastreceiver = null
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When close_act is "1", back finishes this screen and then launches the class
            // returned by Mat_Utils.main_activity; any other value only finishes. The key is
            // consumed either way.
            if (close_act != "1") finish() else {
                finish()
                val mainActivity: Class<*> = Mat_Utils.main_activity(
                    this@Mat_Mobile_Otp
                )!!
                startActivity(Intent(this@Mat_Mobile_Otp, mainActivity))
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@Mat_Mobile_Otp)
        Mat_Utils.Fire_base_Analatics(mFirebaseAnalytics, "OTP Screen")
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        // Registered with SmsRetriever.SEND_PERMISSION, so only a sender holding that permission
        // can deliver the broadcast; the flag stops a second registration on later resumes.
        if (!receiverRegistered) registerReceiver(
            smsbroadcastreceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null,
            RECEIVER_EXPORTED
        )
        receiverRegistered = true
    }

    /**
     * Requests a new code through the login action with the stored FCM token; otp_num stays empty
     * until the response sets it from the first element of the body.
     */
    fun send_number() {
        otp_num = ""
        val dialogLoad = ProgressDialog(this@Mat_Mobile_Otp)
        dialogLoad.setCancelable(false)
        dialogLoad.setMessage(resources.getString(R.string.loading))
        dialogLoad.show()
        val params = HashMap<String, String>()
        params["action"] = "login"
        params["mobile1"] = number!!
        params["fcm_id"] = sp.getString(this@Mat_Mobile_Otp, "token")!!
        params["from_true_caller"] = "0"
        params["from_exotel"] = "0"
        params["country_code"] = ""
        params["true_caller_signature"] = ""
        val apiService = Mat_ServerInstance.api_key_crete(Get_Details_Api::class.java)
        val call: retrofit2.Call<List<Mat_Get_Mobile_Number>> = apiService.getMobile_Number(
            13,
            Mat_Utils.lang_code,
            sp.getString(this@Mat_Mobile_Otp, "v_code"),
            Mat_Utils.getOtherAppContentFromMetaData(this@Mat_Mobile_Otp),
            sp.getString(this@Mat_Mobile_Otp, "ref_name"),
            sp.getString(this@Mat_Mobile_Otp, "android_id"), params
        )
        call.enqueue(object : retrofit2.Callback<List<Mat_Get_Mobile_Number>> {
            override fun onResponse(
                call: retrofit2.Call<List<Mat_Get_Mobile_Number>>,
                response: retrofit2.Response<List<Mat_Get_Mobile_Number>>
            ) {
                resend.isClickable = true
                dialogLoad.dismiss()
                // The countdown restarts from 90 even when the body is null, so the label goes
                // back to numbers and resend taps are ignored again until it finishes.
                if (response.body() !== null) otp_num = response.body()!![0].otp
                counter = 90
                countDownTimer = object : CountDownTimer(90000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        resend.text = "" + counter
                        counter--
                    }

                    override fun onFinish() {
                        resend.setText(R.string.otp_resend)
                    }
                }.start()
            }

            override fun onFailure(
                call: retrofit2.Call<List<Mat_Get_Mobile_Number>>,
                t: Throwable
            ) {
                // On failure, resend is turned back on while its label still shows the resend
                // text, so the user can tap again at once.
                resend.isClickable = true
                dialogLoad.dismiss()
                Toast.makeText(this@Mat_Mobile_Otp, R.string.some_think, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Builds but does not register the receiver; onResume registers it.
     */
    private fun sms_auto() {
        smsbroadcastreceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                System.out.println("string message : inner broadcast")
                // Non-success status codes are only logged; only SUCCESS reads the message.
                if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED" == intent.action) {
                    val bundle = intent.extras
                    val status = bundle!![SmsRetriever.EXTRA_STATUS] as com.google.android.gms.common.api.Status?
                    when (status!!.statusCode) {
                        CommonStatusCodes.NETWORK_ERROR -> System.out.println("string message : network error")
                        CommonStatusCodes.ERROR -> System.out.println("string message : error")
                        CommonStatusCodes.TIMEOUT -> System.out.println("string message : timeout")
                        CommonStatusCodes.API_NOT_CONNECTED -> System.out.println("string message : not connect")
                        CommonStatusCodes.SUCCESS -> {
                            val smsMessage = bundle[SmsRetriever.EXTRA_SMS_MESSAGE] as String?
                            System.out.println("string message : sms received")
                            // The code is the text in front of " is" in the message
                            val pos = smsMessage!!.indexOf(" is")
                            // For a message "482913 is your code", pos is 6 and Otp becomes
                            // "482913".
                            val Otp = smsMessage.substring(0, pos)
                            edt_otp.setText("" + Otp)
                            edt_otp.setSelection(Otp.length)
                            // Verification starts on its own, and then the receiver unregisters
                            // itself so later messages are not handled and onDestroy skips it.
                            sms_verify()
                            if (smsbroadcastreceiver != null) {
                                unregisterReceiver(smsbroadcastreceiver)
                                smsbroadcastreceiver = null
                            }
                        }
                    }
                }
            }
        }
    }
}
