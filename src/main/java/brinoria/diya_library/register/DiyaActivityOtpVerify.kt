/*
 * Verifies a four-digit one-time code sent to the mobile number kept in shared preferences.
 * onCreate sets up four single-character boxes whose text watchers move focus forward as digits
 * are typed and back as they are deleted. It keeps the verify card disabled until all four boxes
 * are filled, and starts a 90-second countdown that ends by showing a resend prompt. verifyOtp
 * asks for a new code through resendOtp only once that prompt is showing, while checkOtp posts the
 * joined code with cart and user identifiers. On a "correct" status, checkOtp saves the user
 * details, makes sure the cart id has a local row, and opens the next screen based on click_from.
 */
package brinoria.diya_library.register

import com.google.gson.Gson

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import brinoria.diya_library.DiyaSharedPreference
import brinoria.diya_library.R
import brinoria.diya_library.UseMe
import brinoria.diya_library.UseString
import brinoria.diya_library.activity.DiyaMainPage
import brinoria.diya_library.activity.DiyaMyAccount
import brinoria.diya_library.activity.DiyaMyCard
import brinoria.diya_library.activity.DiyaMyOrder
import brinoria.diya_library.pojo.DiyaOtp
import brinoria.diya_library.pojo.DiyaOtpCheck
import brinoria.diya_library.rectrofit.DiyaAPIInterface
import brinoria.diya_library.rectrofit.DiyaRetrofitInstance
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

class DiyaActivityOtpVerify : AppCompatActivity() {

    /**
     * Preference store: USER_MOBILE, USER_ID and the cart id are read from it, and USER_OTP,
     * USER_NAME, USER_REG_STATUS and ARRAY_USER_DETAILS are written to it.
     */
    var diyaSharedPreference:DiyaSharedPreference=DiyaSharedPreference()
    /**
     * Seconds shown by the countdown. Each tick displays the value first and then decrements it,
     * so the first tick shows 90. It is reset to 90 before every restart.
     */
    var counter = 90
    lateinit var textView: AppCompatTextView
    lateinit var mobile_number: TextView
    lateinit var resend: AppCompatTextView
    /**
     * Shown when a countdown finishes. verifyOtp compares the resend view's plain text against
     * "RESEND OTP", so the visible wording here must stay in step with that check.
     */
    var st_resend = "<font color=red size=4> <u>RESEND OTP</u></font>"
    var diyaApiInterface: DiyaAPIInterface? = null
    /**
     * Filled from the check_otp response and saved as JSON under ARRAY_USER_DETAILS. Its first
     * entry's user_status decides the my_account route.
     */
    var arrayListUser:ArrayList<DiyaOtpCheck.UserDtail> = ArrayList()
    /**
     * Opened in onCreate and closed in onDestroy. The checkOtp callback uses it to look up and
     * insert the addtocart row.
     */
    var sqLiteDatabase: SQLiteDatabase? = null
    /**
     * Decides where a successful check goes: "my_cart", "my_order" or "my_account". Any other
     * value, or null, just finishes this screen.
     */
    var click_from : String? = ""
    lateinit var editTextOtp1: AppCompatEditText
    lateinit var editTextOtp2: AppCompatEditText
    lateinit var editTextOtp3: AppCompatEditText
    lateinit var editTextOtp4: AppCompatEditText
    lateinit var card_verify: CardView
    /**
     * Holds the most recently started timer so onDestroy can cancel it.
     */
    private var countDownTimer: CountDownTimer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.diya_layout_otp_verification)

        diyaApiInterface = DiyaRetrofitInstance.getInstance().create(DiyaAPIInterface::class.java)
        sqLiteDatabase = openOrCreateDatabase("diya_database", Context.MODE_PRIVATE, null)
        val intent = intent
        if (intent != null) {
            // getStringExtra returns null when the extra is absent. Kotlin's equals on a null
            // String? then yields false, so no routing branch matches.
            click_from = intent.getStringExtra("click_from")
        }
        println("====click_from $click_from")
        println("==== user mobile ${diyaSharedPreference.getString(this,"USER_MOBILE")}")

        mobile_number  = findViewById(R.id.mobile_number);
        resend  = findViewById(R.id.textResend);
        editTextOtp1  = findViewById(R.id.editTextOtp1);
        editTextOtp2  = findViewById(R.id.editTextOtp2);
        editTextOtp3  = findViewById(R.id.editTextOtp3);
        editTextOtp4  = findViewById(R.id.editTextOtp4);
        card_verify  = findViewById(R.id.card_verify);
        mobile_number.text = "${diyaSharedPreference.getString(this,"USER_MOBILE")}"

        // LengthFilter(1) caps each box at one character, which is why the watchers treat length
        // == 1 as "this box is filled".
        editTextOtp1.filters = arrayOf<InputFilter>(LengthFilter(1))
        editTextOtp2.filters = arrayOf<InputFilter>(LengthFilter(1))
        editTextOtp3.filters = arrayOf<InputFilter>(LengthFilter(1))
        editTextOtp4.filters = arrayOf<InputFilter>(LengthFilter(1))

        // Together the four watchers form a chain: filling a box moves focus to the next one, and
        // emptying box 2, 3 or 4 moves focus back. Box 1 has no earlier box, so it only moves
        // forward.
        editTextOtp1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s.length == 1) {
                    editTextOtp1.clearFocus()
                    editTextOtp2.requestFocus()
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        editTextOtp2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (s.length == 1) {
                    editTextOtp2.clearFocus()
                    editTextOtp3.requestFocus()
                }
                // The box was emptied, for example by backspace, so focus steps back to the
                // previous box.
                if (s.isEmpty()) {
                    editTextOtp1.requestFocus()
                    editTextOtp2.clearFocus()
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        editTextOtp3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (s.length == 1) {
                    editTextOtp3.clearFocus()
                    editTextOtp4.requestFocus()
                }
                if (s.isEmpty()) {
                    editTextOtp2.requestFocus()
                    editTextOtp3.clearFocus()
                }

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        editTextOtp4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            // The last box hides the soft keyboard. It enables verify only if every box holds a
            // character, since the user can reach box 4 by tapping with an earlier box still
            // empty.
            override fun afterTextChanged(s: Editable) {
                if (s.length == 1) {
                    editTextOtp4.clearFocus()
                    val imm =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(
                        editTextOtp4.windowToken, 0
                    )
                    // enable verify only once all four digits are filled
                    if ((editTextOtp1.text.toString().trim() + editTextOtp2.text.toString().trim() +
                        editTextOtp3.text.toString()
                            .trim() + editTextOtp4.text.toString().trim())
                            .length == 4
                    ) {
                        card_verify.isEnabled = true
                        card_verify.alpha = 1f
                    }
                }
                if (s.isEmpty()) {
                    editTextOtp3.requestFocus()
                    editTextOtp4.clearFocus()
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        textView = findViewById<AppCompatTextView>(R.id.textView)
        textView.text = "OTP Verification"
        // Verify starts disabled and half transparent. Only the box-4 watcher enables it.
        card_verify.isEnabled = false
        card_verify.alpha = 0.5f
        // A 90000 ms run with 1000 ms intervals gives about 90 ticks, each showing the counter
        // underlined in red. onFinish then swaps in the resend link.
        countDownTimer = object : CountDownTimer(90000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                resend.text = Html.fromHtml("If OTP not received? <font color=red size=4> <u>$counter</u></font>")
                counter--
            }

            override fun onFinish() {
                resend.text = Html.fromHtml(st_resend)
            }
        }.start()
    }

    /**
     * Does nothing while the countdown is running, because the text then starts with "If OTP not
     * received?". After the countdown ends, it requests a new code and starts a fresh 90-second
     * countdown.
     */
    fun verifyOtp(view : View) {

        if (!UseMe.isNetworkAvailable(view.context)) {
            UseMe.toast_center(view.context, UseString.NET_CHECK)
            return
        }

        println("==== print "+resend.text)

        // Html.fromHtml drops the tags, so the comparison is made against the rendered text only.
        if (resend.text.toString() == "RESEND OTP")
        {
            resendOtp(view.context)
            // The counter is reset before the new timer starts, so the display counts down from 90
            // again. countDownTimer now refers to this new timer.
            counter = 90
            countDownTimer = object : CountDownTimer(90000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    resend.text = Html.fromHtml(
                        "If OTP not received? <font color=red size=4> <u>$counter</u></font>"
                    )
                    counter--
                }

                override fun onFinish() {
                    resend.text = Html.fromHtml(st_resend)
                }
            }.start()
        }
    }


    /**
     * Sends the check_user action with the stored mobile number. When the status is anything other
     * than failed, it stores the returned mobile and OTP, clears the boxes and disables verify.
     * The progress dialog is dismissed on every path.
     */
    private fun resendOtp(context: Context) {
        val progressDialog = ProgressDialog(context)
        progressDialog.setMessage("Loading...")
        progressDialog.setCancelable(false)
        progressDialog.show()

        var params: MutableMap<String?, String?> =HashMap()
        params["action"] = "check_user"

        params["mobileno"] = "${diyaSharedPreference.getString(this,"USER_MOBILE")}"
        println("==alex mobileno ${diyaSharedPreference.getString(this,"USER_MOBILE")}")
        diyaApiInterface!!.sendOtp(params).enqueue(object : Callback<List<DiyaOtp>> {
            override fun onResponse(call: Call<List<DiyaOtp>>, response: Response<List<DiyaOtp>>) {
                if (response.body() != null) {
                    val getUserDetails: List<DiyaOtp> =
                        response.body()!!
                    if (getUserDetails.isNotEmpty()) {
                        // The status is lowercased before comparing, so "FAILED" and "Failed" also
                        // count as failure. A null body and an empty list both fall through to
                        // RESPONSE_MSG.
                        if (getUserDetails[0].status.toLowerCase(Locale.getDefault()) != "failed") {
                            progressDialog.dismiss()
                            println("=====retrofit result 1 " + getUserDetails[0].status)
                            println("=====retrofit result 2 " + getUserDetails[0].mobile)

                            UseMe.toast_center(context, "OTP has been resent")
                            diyaSharedPreference.putString(context, "USER_MOBILE", "${getUserDetails[0].mobile}")
                            diyaSharedPreference.putString(context, "USER_OTP", "${getUserDetails[0].otp}")
                            textView.text = "OTP Verification"
                            card_verify.isEnabled = false
                            card_verify.alpha = 0.5f
                            // Each setText("") fires the watchers: clearing boxes 2, 3 and 4 moves
                            // focus back to boxes 1, 2 and 3 in turn. The clearFocus calls that
                            // follow remove that leftover focus.
                            editTextOtp1.setText("")
                            editTextOtp2.setText("")
                            editTextOtp3.setText("")
                            editTextOtp4.setText("")
                            editTextOtp1.clearFocus()
                            editTextOtp2.clearFocus()
                            editTextOtp3.clearFocus()
                            editTextOtp4.clearFocus()
                        } else {
                            progressDialog.dismiss()
                            UseMe.toast_center(context, UseString.RESPONSE_MSG)
                        }
                    } else {
                        progressDialog.dismiss()
                        UseMe.toast_center(context, UseString.RESPONSE_MSG)
                    }
                } else {
                    progressDialog.dismiss()
                    UseMe.toast_center(context, UseString.RESPONSE_MSG)
                }
            }

            // On a transport failure the call is cancelled, the dialog is closed and the generic
            // response message is shown.
            override fun onFailure(call: Call<List<DiyaOtp>>, t: Throwable) {
                println("====retrofit error ${t.message}")
                call.cancel()
                progressDialog.dismiss()
                UseMe.toast_center(context, UseString.RESPONSE_MSG)
            }
        })
    }

    /**
     * Reopens mobile entry with click_from "my_edit" and finishes this screen, so Back does not
     * return here.
     */
    fun editMobile(view: View) {
        var intent=Intent(view.context,DiyaActivityMobileVerify::class.java)
        intent.putExtra("click_from", "my_edit")
        startActivity(intent)
        finish()
    }

    /**
     * Posts the entered code for checking. On success it records registration, syncs the local
     * cart row, saves the user details and opens the screen chosen by click_from.
     */
    fun checkOtp(view : View)  {
        if (!UseMe.isNetworkAvailable(view.context)) {
            UseMe.toast_center(view.context, UseString.NET_CHECK)
            return
        }

        // Each box holds at most one character, so the joined code is 0 to 4 characters long.
        var otp = """${editTextOtp1.text.toString().trim()}${editTextOtp2.text.toString().trim()}${editTextOtp3.text.toString().trim()}${editTextOtp4.text.toString().trim()}"""
        // Example: "12" has length 2, so the toast appears and no request or dialog is made.
        if (otp.length != 4) {
            UseMe.toast_center(view.context, "Enter the correct OTP")
            return
        } else if (otp.equals("")) {
            UseMe.toast_center(view.context, "Enter the correct OTP")
            return
        }

        var mProgress = ProgressDialog(view.context)
        mProgress.setMessage("Loading")
        mProgress.setCancelable(false)
        mProgress.show()

        // qty is always "1". Values built with string templates become the text "null" when a
        // preference is missing, while mobileno is passed exactly as getString returns it.
        var diyaOrdersViewApis: MutableMap<String?, String?> =  HashMap()
        diyaOrdersViewApis["action"]    = "check_otp"
        diyaOrdersViewApis["mobileno"] = diyaSharedPreference.getString(this,"USER_MOBILE")
        diyaOrdersViewApis["otp"]  = otp
        diyaOrdersViewApis["wishlist_id"]  = "${UseMe.getId(this, "wishlist")}"
        diyaOrdersViewApis["cart_id"]  = "${diyaSharedPreference.getString(this,"USER_ADD_TO_CART_ID")}"
        diyaOrdersViewApis["user_id"]  = "${diyaSharedPreference.getString(this,"USER_ID")}"
        diyaOrdersViewApis["qty"]      = "1"
        diyaOrdersViewApis["from_app"]  = "${diyaSharedPreference.getString(this,"USER_APP")}"
        diyaOrdersViewApis["lang"]      = "${diyaSharedPreference.getString(this,"USER_LANGUAGE")}"

        diyaApiInterface!!.checkOtp(diyaOrdersViewApis).enqueue(object : Callback<List<DiyaOtpCheck>> {

            override fun onResponse(call: Call<List<DiyaOtpCheck>>, response: Response<List<DiyaOtpCheck>>) {
                // A null or empty body skips to dismissing the dialog, with no message shown.
                if (!response.body().isNullOrEmpty()) {
                    arrayListUser.clear()

                    println("====getStatus ${response.body()!![0].status}")
                    // Only the exact, case-sensitive status "correct" is accepted. Any other
                    // status shows "Enter the correct OTP" and leaves the screen open.
                    if (response.body()!![0].status=="correct")
                    {
                        diyaSharedPreference.putString(view.context, "USER_REG_STATUS", "SUCCESS")

                        // Makes sure the current cart id has a row in the local addtocart table,
                        // inserting one only when the lookup returns no rows. Errors are logged
                        // and ignored, so the login flow continues.
                        try {
                            val dc =
                                sqLiteDatabase!!.rawQuery(
                                    "select * from addtocart where addtocart_id = ?",
                                    arrayOf("${diyaSharedPreference.getString(this@DiyaActivityOtpVerify,"USER_ADD_TO_CART_ID")}")
                                )
                            dc.moveToFirst()

                            if (dc.count == 0) {
                                sqLiteDatabase!!.execSQL(
                                    "Insert into addtocart (addtocart_id) values (?)",
                                    arrayOf<Any>("${diyaSharedPreference.getString(this@DiyaActivityOtpVerify,"USER_ADD_TO_CART_ID")}")
                                )
                            }
                            dc.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            println("Error : " + e.message)
                        }

                        // Reads the first user detail's name, so the response must carry at least
                        // one user detail for this line to succeed.
                        arrayListUser.addAll(response.body()!![0].userDtails)
                        diyaSharedPreference.putString(view.context,"USER_NAME","${response.body()!![0].userDtails[0].name}")
                        val gson: String = Gson().toJson(arrayListUser)
                        diyaSharedPreference.putString(this@DiyaActivityOtpVerify,"ARRAY_USER_DETAILS", gson)

                        // Each matching branch starts one activity. The screen then finishes
                        // whichever branch ran, or none.
                        if (click_from.equals("my_cart")) {
                            DiyaMainPage.load_resume = 1
                            val intent =
                                Intent(view.context, DiyaMyCard::class.java)
                            startActivity(intent)
                        }
                        if (click_from.equals("my_order")) {
                            val intent =
                                Intent(view.context, DiyaMyOrder::class.java)
                            intent.putExtra("activity_from", "otp_screen")
                            startActivity(intent)
                        }
                        if (click_from.equals("my_account")) {
                            // A "New User" status opens registration with click "add". Any other
                            // status opens the account screen.
                            if (arrayListUser[0].user_status == "New User") {
                                val intent =
                                    Intent(
                                        view.context,
                                        DiyaActivityUserReg::class.java
                                    )
                                intent.putExtra("click", "add")
                                intent.putExtra("activity_from", "my_account")
                                startActivity(intent)
                            }else {
                                val intent =
                                    Intent(view.context, DiyaMyAccount::class.java)
                                intent.putExtra("activity_from", "home")
                                startActivity(intent)
                            }
                        }

                        finish()
                    }else{
                        UseMe.toast_center(view.context, "Enter the correct OTP")
                    }

                }

                // Dismissal is wrapped in try/catch so an exception from dismiss, such as one
                // thrown after the screen has gone, stays inside the callback.
                try {
                    mProgress.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // On a network failure it shows the generic response message and closes the dialog.
            // The entered digits stay in place for another attempt.
            override fun onFailure(call: Call<List<DiyaOtpCheck>>, t: Throwable) {
                println("====getStaff ${t.message}")
                UseMe.toast_center(view.context, UseString.RESPONSE_MSG)

                try {
                    mProgress.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        })


    }

    /**
     * Cancelling the timer stops ticks from writing to the resend view after destruction. The
     * database is also closed here.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        sqLiteDatabase?.close()
        super.onDestroy()
    }

    /**
     * Back simply finishes this screen.
     */
    override fun onBackPressed() {
        finish()
    }

}
