/*
 * Collects a mobile number, requires both the terms and privacy checkboxes, then posts a
 * check_user request and, on a non-failed reply, moves to the OTP verification screen. onCreate
 * wires the views and listeners, and the checkbox listeners only change the send card's opacity.
 * getotp runs the validation chain and hands off to otp_send, which saves the returned mobile,
 * user id and OTP in shared preferences before starting DiyaActivityOtpVerify. Terms and sent
 * build optional dialogs whose buttons go through the small private click helpers. The click_from
 * extra is read on entry and passed unchanged to the next screen.
 */
package brinoria.diya_library.register

import com.google.gson.Gson

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView

import brinoria.diya_library.DiyaSharedPreference
import brinoria.diya_library.R
import brinoria.diya_library.UseMe
import brinoria.diya_library.UseMe.isNetworkAvailable
import brinoria.diya_library.UseMe.toast_center
import brinoria.diya_library.UseString
import brinoria.diya_library.UseString.NET_CHECK
import brinoria.diya_library.UseString.RESPONSE_MSG
import brinoria.diya_library.activity.DiyaPrivacyPolicy
import brinoria.diya_library.pojo.DiyaOtp
import brinoria.diya_library.rectrofit.DiyaAPIInterface
import brinoria.diya_library.rectrofit.DiyaRetrofitInstance

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.util.Locale

class DiyaActivityMobileVerify : AppCompatActivity() {

    lateinit var checkboxTerms: AppCompatCheckBox
    lateinit var checkboxPrivacy: AppCompatCheckBox
    /**
     * Stays null until onCreate creates it; otp_send dereferences it with !!, so it may only be
     * called after onCreate.
     */
    var diyaApiInterface: DiyaAPIInterface? = null
    /**
     * Shared store for the USER_MOBILE, USER_ID, USER_OTP, USER_APP and USER_LANGUAGE keys used
     * below.
     */
    var diyaSharedPreference = DiyaSharedPreference()
    lateinit var editTextMobile: AppCompatEditText
    /**
     * Snapshot of the raw edit text, taken when otp_send or sent runs; it is not trimmed.
     */
    var userMobile: String? = null
    lateinit var text_checkboxTerms: TextView
    lateinit var text_checkboxPrivacy: TextView
    lateinit var text_send_otp: TextView
    lateinit var card_send_otp: CardView
    /**
     * Starts as "" but is overwritten by getStringExtra, which yields null when the extra is
     * absent. Both "" and null fall to the blank-field branch in onCreate.
     */
    var click_from: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.diya_layout_mobile_verification)
        // Built before any listener can call otp_send, which needs a non-null interface.
        diyaApiInterface = DiyaRetrofitInstance.getInstance().create(DiyaAPIInterface::class.java)
        card_send_otp = findViewById(R.id.card_send_otp)
        text_send_otp = findViewById(R.id.text_send_otp)
        editTextMobile = findViewById(R.id.edittext_mobile)
        checkboxTerms = findViewById(R.id.checkboxTerms)
        checkboxPrivacy = findViewById(R.id.checkboxPrivacy)
        text_checkboxTerms = findViewById(R.id.text_checkboxTerms)
        text_checkboxPrivacy = findViewById(R.id.text_checkboxPrivacy)


        // Underlines the whole label, from index 0 to its length, so the two tappable labels read
        // as links.
        val spannableString1 = SpannableString("Terms & Conditions")
        spannableString1.setSpan(UnderlineSpan(), 0, spannableString1.length, 0)
        text_checkboxTerms.text=spannableString1

        val spannableString = SpannableString("Privacy Policy")
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
        text_checkboxPrivacy.text=spannableString

        val intent_val = intent
        if (intent_val != null) {
            click_from = intent_val.getStringExtra("click_from")
        }
        println("====click_from $click_from")
        // Only "my_edit" prefills the stored number. The cursor goes to the length of the trimmed
        // value, so a stored " 12345" puts it at 5, one short of the text end.
        if (click_from == "my_edit") {
            editTextMobile.setText("" + diyaSharedPreference.getString(this, "USER_MOBILE"))
            editTextMobile.setSelection(
                diyaSharedPreference.getString(this, "USER_MOBILE").trim { it <= ' ' }.length
            )
        } else {
            editTextMobile.setText("")
        }
        // Half opacity is only a visual cue; the card and its text stay enabled, so taps still
        // reach the checks in getotp.
        card_send_otp.alpha = 0.5f
        card_send_otp.isEnabled = true
        text_send_otp.isEnabled = true

        editTextMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Hides the keyboard once exactly 10 characters are present. It does not cap
                // length: an eleventh character is accepted and the keyboard is not hidden again.
                if (s.length == 10) {
                    val systemService = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    systemService.hideSoftInputFromWindow(editTextMobile.windowToken, 0)
                }
            }
        })

        // Full opacity only when this box and the privacy box are both ticked. Every branch leaves
        // the card enabled, so consent is enforced in getotp, not here.
        checkboxTerms.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                if (checkboxPrivacy.isChecked) {
                    card_send_otp.alpha = 1f
                } else {
                    card_send_otp.alpha = 0.5f
                }
                card_send_otp.isEnabled = true
                text_send_otp.isEnabled = true

                val systemService = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                systemService.hideSoftInputFromWindow(checkboxTerms.windowToken, 0)

            } else {
                card_send_otp.alpha = 0.5f

                card_send_otp.isEnabled = true
                text_send_otp.isEnabled = true
            }
        }

        // Mirrors the terms listener with the boxes swapped: ticking privacy while terms is
        // unticked keeps the card at 0.5.
        checkboxPrivacy.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                if (checkboxTerms.isChecked) {
                    card_send_otp.alpha = 1f
                } else {
                    card_send_otp.alpha = 0.5f
                }
                card_send_otp.isEnabled = true
                text_send_otp.isEnabled = true
                val systemService = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                systemService.hideSoftInputFromWindow(checkboxPrivacy.windowToken, 0)
            } else {
                card_send_otp.alpha = 0.5f
                card_send_otp.isEnabled = true
                text_send_otp.isEnabled = true
            }
        }
        // Tapping the label opens DiyaPrivacyPolicy with the terms URL as the "url" extra. When
        // offline it shows a toast and unticks the box, which fires the checked listener above and
        // dims the card.
        text_checkboxTerms.setOnClickListener {
            if (isNetworkAvailable(text_checkboxTerms.context)) {
                val intent1: Intent = Intent(text_checkboxTerms.context, DiyaPrivacyPolicy::class.java)
                intent1.putExtra("url", UseString.URL_TERMS)
                startActivity(intent1)
            } else {
                toast_center(text_checkboxTerms.context, NET_CHECK)
                checkboxTerms.isChecked = false
            }
        }
        // Same flow for the privacy label, passing URL_PRIVACY and unticking checkboxPrivacy when
        // offline.
        text_checkboxPrivacy.setOnClickListener {
            if (isNetworkAvailable(text_checkboxPrivacy.context)) {
                val intent1: Intent = Intent(text_checkboxPrivacy.context, DiyaPrivacyPolicy::class.java)
                intent1.putExtra("url", UseString.URL_PRIVACY)
                startActivity(intent1)
            } else {
                toast_center(text_checkboxPrivacy.context, NET_CHECK)
                checkboxPrivacy.isChecked = false
            }
        }
    }

    /**
     * Closes this screen directly instead of using the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Copies the dialog's checkbox into checkboxTerms, which fires that box's listener and updates
     * the send card's opacity.
     */
    private fun onTermsOkClick(alertDialog: Dialog, webb_chcek: AppCompatCheckBox, v: View) {
        alertDialog.dismiss()
        checkboxTerms.isChecked = webb_chcek.isChecked
    }

    private fun onDialogDismissClick(alertDialog: Dialog, v: View) {
        alertDialog.dismiss()
    }

    /**
     * Dismisses only when a network is available; otherwise the dialog stays open and a toast
     * appears, so the user cannot continue while offline.
     */
    private fun onDialogNetworkClick(alertDialog: Dialog, v: View) {
        if (isNetworkAvailable(v.context)) {
            alertDialog.dismiss()
        } else {
            toast_center(v.context, NET_CHECK)
        }
    }

    /**
     * Shows the terms page in a WebView dialog with its own checkbox. The dialog checkbox starts
     * from checkboxTerms, and its state is set before its listener is attached. So an already
     * ticked box still leaves the OK card dimmed and disabled until it is toggled. Pressing
     * btnSend copies the result back through onTermsOkClick.
     */
    fun Terms() {
        val alertDialog = Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        alertDialog.setContentView(R.layout.diya_layout_web_dialog)

        val btnStart = alertDialog.findViewById<AppCompatButton>(R.id.btnSend)
        val ok_card = alertDialog.findViewById<CardView>(R.id.ok_card)
        val webb = alertDialog.findViewById<WebView>(R.id.webb)
        val bottom_lay = alertDialog.findViewById<LinearLayout>(R.id.bottom_lay)
        val textView1 = alertDialog.findViewById<AppCompatTextView>(R.id.textView1)
        textView1.visibility = View.GONE
        bottom_lay.visibility = View.GONE
        ok_card.setAlpha(0.5f)
        ok_card.isEnabled = false
        var webb_chcek = alertDialog.findViewById<AppCompatCheckBox>(R.id.tc_chcek)
        webb_chcek.isChecked = checkboxTerms.isChecked
        webb_chcek.visibility=View.VISIBLE

        webb_chcek.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                ok_card.setAlpha(1f)
                ok_card.isEnabled = true
            } else {
                ok_card.setAlpha(0.5f)
                ok_card.isEnabled = false
            }
        }

        // Every long press is consumed
        webb.setOnLongClickListener { true }

        webb.setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                // A progress dialog from UseMe is shown at each page start; onPageFinished closes
                // it through UseMe.mProgress.
                val mProgress = UseMe.mProgress(this@DiyaActivityMobileVerify, "Loading...", false)
                mProgress!!.show()
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                try {
                    // Any exception from the dismissal is swallowed, so a finished page can never
                    // crash the dialog.
                    UseMe.mProgress!!.dismiss()
                } catch (e: Exception) {
                }
                bottom_lay.visibility = View.GONE
                super.onPageFinished(view, url)
            }

            // Returning true stops the WebView from following links itself. Every navigation after
            // the first loadUrl is handed to UseMe.custom_tabs, and failures there are only
            // printed.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                try {
                    UseMe.custom_tabs(this@DiyaActivityMobileVerify, url)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                return true
            }

            // Load errors are ignored, so closing the progress dialog relies on onPageFinished.
            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String
            ) {
            }
        })
        webb.loadUrl("" + UseString.URL_TERMS)
        btnStart.setOnClickListener { v: View ->
            onTermsOkClick(
                alertDialog,
                webb_chcek,
                v
            )
        }
        // Showing a dialog on an activity that is finishing can fail with a bad window token, so
        // it is skipped then.
        if (!isFinishing) alertDialog.show()
    }

    /**
     * Checks run in order: network, blank, shorter than 10 after trimming, terms, then privacy.
     * The first failure shows a toast and returns. For example, " 12345 " trims to 5 characters
     * and gets "Check Mobile Number", while "98765 43210" trims to 11 and passes despite the inner
     * space.
     */
    fun getotp(view: View) {
        if (!isNetworkAvailable(view.context)) {
            toast_center(view.context, NET_CHECK)
            return
        }
        if (editTextMobile.text.toString().trim { it <= ' ' }.length == 0) {
            toast_center(view.context, "Enter Mobile Number")
            return
        }

        if (editTextMobile.text.toString().trim { it <= ' ' }.length < 10) {
            toast_center(view.context, "Check Mobile Number")
            return
        }
        if (!checkboxTerms.isChecked) {
            toast_center(view.context, "Please Accept Our Terms & Conditions")
            return
        }
        if (!checkboxPrivacy.isChecked) {
            toast_center(view.context, "Please Accept Our Privacy Policy")
            return
        }
        otp_send(view.context)
    }

    private fun otp_send(context: Context) {
        // The untrimmed text is sent, so surrounding spaces that passed validation still reach the
        // server.
        userMobile = editTextMobile.text.toString()
        // Not cancelable, so the user waits for the reply. Each of the three outcome branches in
        // the callback dismisses it.
        val mProgress = ProgressDialog(context)
        mProgress.setMessage("Loading...")
        mProgress.setCancelable(false)
        mProgress.show()
        // Request fields are action=check_user, mobileno, from_app from USER_APP and lang from
        // USER_LANGUAGE.
        val send = HashMap<String, String>()
        send.put("action", "check_user")
        send.put("mobileno", userMobile.toString() + "")
        send.put("from_app", diyaSharedPreference.getString(context, "USER_APP")+"")
        send.put("lang", diyaSharedPreference.getString(context, "USER_LANGUAGE")+"")

        println("Response send: $send")

        diyaApiInterface!!.sendOtp(send)
            .enqueue(object : Callback<List<DiyaOtp>> {
                override fun onResponse(
                    call: Call<List<DiyaOtp>>,
                    response: Response<List<DiyaOtp>>
                ) {
                    println("Response get: " + Gson().toJson(response.body()))

                    // Only the first list element is read. A null or empty body takes the generic
                    // RESPONSE_MSG branch.
                    if (!response.body().isNullOrEmpty()) {
                        // The status is lowercased with the default locale and compared to
                        // "failed", so "FAILED" is treated as failure. Any other value, including
                        // an empty string, counts as success.
                        if (response.body()!![0].status.lowercase(Locale.getDefault()) != "failed") {
                            mProgress.dismiss()
                            println("=====retrofit result 1 " + response.body()!![0].status)
                            println("=====retrofit result 2 " + response.body()!![0].mobile)
                            println("=====retrofit result 3 ****")
                            toast_center(
                                context,
                                "The OTP number was sent to the mobile number you entered"
                            )
                            // The server's mobile, user_id and otp replace the stored values that
                            // DiyaActivityOtpVerify presumably reads; the mobile stored is the
                            // server's, not the typed text.
                            diyaSharedPreference.putString(
                                context,
                                "USER_MOBILE",
                                response.body()!![0].mobile.toString() + ""
                            )
                            diyaSharedPreference.putString(
                                context,
                                "USER_ID",
                                response.body()!![0].user_id.toString() + ""
                            )
                            diyaSharedPreference.putString(
                                context,
                                "USER_OTP",
                                response.body()!![0].otp.toString() + ""
                            )
                            // click_from is forwarded so the next screen sees the same entry path.
                            // finish removes this screen, so going back from the OTP screen does
                            // not return here.
                            val i =
                                Intent(context, DiyaActivityOtpVerify::class.java)
                            i.putExtra("click_from", click_from)
                            startActivity(i)
                            finish()

                        } else {
                            mProgress.dismiss()
                            toast_center(
                                context, RESPONSE_MSG
                            )
                        }
                    } else {
                        mProgress.dismiss()
                        toast_center(
                            context, RESPONSE_MSG
                        )
                    }
                }

                // Network or parsing failures land here and get the same generic message as a
                // rejected status, after the progress dialog is dismissed.
                override fun onFailure(call: Call<List<DiyaOtp>>, t: Throwable) {
                    println("====retrofit error " + t.message)
                    call.cancel()
                    mProgress.dismiss()
                    toast_center(context, RESPONSE_MSG)
                }
            })

    }

    /**
     * Builds a confirmation dialog that cannot be cancelled by back or by touching outside. The
     * entered number is inserted into the HTML text in red and underlined. The text_no button goes
     * through onDialogNetworkClick, so it only closes while online; text_yes always closes.
     */
    private fun sent() {
        userMobile = editTextMobile.getText().toString()
        val alertDialog = Dialog(
            this@DiyaActivityMobileVerify,
            android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth
        )
        alertDialog.setContentView(R.layout.diya_layout_dialog_warning1)
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        val no = alertDialog.findViewById<TextView>(R.id.text_no)
        val yes = alertDialog.findViewById<TextView>(R.id.text_yes)
        val heading = alertDialog.findViewById<AppCompatTextView>(R.id.text_head)
        val content = alertDialog.findViewById<AppCompatTextView>(R.id.text_content)

        // These Tamil labels are shown as written; heading is set but then hidden.
        no.text = "தொடர"
        yes.text = "திருத்து"
        heading.text = "சேவை மையம்"
        heading.visibility = View.GONE
        content.text =
            Html.fromHtml("நீங்கள் பதிவு செய்த அலைபேசி எண் : <font color=red><u>" + userMobile + "</u></font> சரி எனில்  <font color=blue>தொடர</font> கிளிக் செய்யவும், தவறு எனில் <font color=blue>திருத்து</font> கிளிக் செய்யவும்.")
        no.setOnClickListener { v -> onDialogNetworkClick(alertDialog, v) }
        yes.setOnClickListener { v -> onDialogDismissClick(alertDialog, v) }
        alertDialog.show()
    }

}
