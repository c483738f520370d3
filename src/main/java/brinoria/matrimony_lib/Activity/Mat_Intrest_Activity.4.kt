package brinoria.matrimony_lib.Activity

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.google.firebase.analytics.FirebaseAnalytics
import brinoria.book.store.library.activity.OfferClickListener
import brinoria.book.store.library.supports.SupportUtils
import toast.ToastHelper
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Matching_DataBaseHelper
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Mat_Intrest_Activity : AppCompatActivity() {

    lateinit var pro_profile_id: TextView
    lateinit var pro_alter_mobile: TextView
    lateinit var intrest: TextView
    lateinit var pro_mobile: TextView
    lateinit var mobile_show: TextView
    lateinit var pro_maritai_status: TextView

    fun interest_fun(){
        if (Mat_Utils.isNetworkAvailable(this)) {

            intrest.isClickable = false
            line_intrest.isClickable = false
            // Only tag "0" opens the confirmation. Any other tag leaves this method with no
            // dialog.
            if((intrest.tag == "0")) {

                if (Mat_Utils.isNetworkAvailable(this)) {
                    val dialog = AlertDialog.Builder(this)
                    dialog.setTitle(resources.getString(R.string.please_con))
                    dialog.setMessage(resources.getString(R.string.interest_msg))
                    // The Yes label sits on the negative slot and No on the positive slot, so the
                    // choices are told apart by the index passed to InterestDialogListener (0 for
                    // Yes, 1 for No), not by the slot.
                    dialog.setNegativeButton(R.string.yes, InterestDialogListener(this, 0))
                    dialog.setPositiveButton(R.string.no, InterestDialogListener(this, 1))
                    dialog.setOnDismissListener(DismissListener(this, 0))
                    val alert = dialog.create()
                    alert.show()
                } else {
                    ToastHelper.showResourceMessage(this, R.string.internet_toast).show()
                }
            }
        } else {
            ToastHelper.showResourceMessage(this,
                    R.string.internet_toast).show()
        }
    }


    fun main_fav(s: String?) {
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle(R.string.app_name_tamil)
        dialog.setMessage(R.string.add_fav_note)
        dialog.setPositiveButton(resources.getString(R.string.no), IndexedDialogClickListener(4))
        dialog.setNegativeButton(resources.getString(R.string.yes),
                com.applovin.impl.privacy.a.k_2(1, this, s))
        val alert = dialog.create()
        alert.show()
    }

    fun msg_dia(s: String?) {
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle(R.string.app_name_tamil)
        dialog.setMessage(s)
        dialog.setPositiveButton(resources.getString(R.string.ok), IndexedDialogClickListener(5))
        val alert = dialog.create()
        alert.show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and hides this screen's content in the recent-apps
        // preview.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE)
        // Runs before setContentView, so whatever it changes is in place when the layout is
        // inflated.
        Mat_Utils.local_lang(this)
        setContentView(R.layout.mat_other_profile)

        this.mydatabase = openOrCreateDatabase("matrimony", Context.MODE_PRIVATE, null)
        db = Matching_DataBaseHelper(this)
        toolbar = findViewById(R.id.toolbar)
        collapsingToolbarLayout = findViewById(R.id.toolbar_layout)
        collapsingToolbarLayout.isTitleEnabled = false
        toolbar.setTitle("")
        setSupportActionBar(toolbar)
        val supportActionBar = supportActionBar
        toolbar.inflateMenu(R.menu.fragment_menu)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener(ActionClickListener(this, 7))
        val mydata = intent.extras
        if (mydata != null) {
            // Concatenating with "" turns a missing extra into the text "null", so user_id, via
            // and action are never Kotlin null once extras exist.
            user_id = "" + mydata.getString("user_id")
            via = "" + mydata.getString("via")
            action = "" + mydata.getString("action")
        }
        sp = Mat_SharedPreference()

        photo_req_btn = findViewById(R.id.photo_req_btn)
        action_call_btn = findViewById(R.id.action_call_btn)
        line_action_call_btn = findViewById(R.id.line_action_call_btn)
        horo_download = findViewById(R.id.horo_download)
        horo_view = findViewById(R.id.horo_view)

        //call
        val action_call_lay = findViewById<LinearLayout>(R.id.action_call_lay)

        intialize_variyable()


        photo_req_btn.setOnClickListener(ActionClickListener(this, 8))

        app_bar.addOnOffsetChangedListener(AppBarOffsetListener(this, 0))

        //Full view imaga
        full_view_image.setOnClickListener(ActionClickListener(this, 9))
        first_load()

        // The how_to preview hides the photo request, call and interest controls shown for a real
        // profile.
        if (via == "how_to") {
            photo_req_btn.visibility = View.GONE
            action_call_lay.visibility = View.GONE
            line_bot_intrest.visibility = View.GONE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Clearing first keeps the menu to exactly the fragment_menu items each time it is
        // created.
        menu.clear()
        menuInflater.inflate(R.menu.fragment_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.action_dont_show) {
            if (Mat_Utils.isNetworkAvailable(this)) {
                dontshow()
            } else {
                ToastHelper.showResourceMessage(this,
                        R.string.internet_toast).show()
            }
        } else if (id == R.id.action_block) {
            if (Mat_Utils.isNetworkAvailable(this)) {
                block()
            } else {
                ToastHelper.showResourceMessage(this,
                        R.string.internet_toast).show()
            }
        } else if (id == R.id.action_report) {
            if (Mat_Utils.isNetworkAvailable(this)) {
                val i = Intent(this, Mat_Report_Profile::class.java)
                i.putExtra("id", "" + user_id)
                i.putExtra("name", "" + titile.text)
                i.putExtra("pro_id", "" + pro_profile_id.text)
                startActivity(i)
            } else {
                ToastHelper.showResourceMessage(this,
                        R.string.internet_toast).show()
            }
        } else if (id == R.id.action_report1) {
            if (Mat_Utils.isNetworkAvailable(this)) {
                val url =
                        Mat_Utils.URL_FQA + "langID=" + sp.getString(this, "mat_lang")
                Mat_Utils.loadUrlInWebViewprivacy(url, this)
            } else {
                ToastHelper.showResourceMessage(this,
                        R.string.internet_toast).show()
            }
        } else if (id == R.id.action_block1) {
            // In how_to mode, and on the user's own profile, this item does nothing.
            if (!(via == "how_to")) {
                if (!(user_id == sp.getString(this, "user_id"))) {
                    // A "Show" tag on pro_mobile routes to the marital-status dialogs rather than
                    // to dialling.
                    if (PrefReader.tagEquals(pro_mobile, "Show")) {

                        if (Mat_Utils.isNetworkAvailable(this)) {

                            if ("1" == pro_maritai_status.tag) {
                                confirm_dia("")
                            } else {
                                back_dia("")
                            }
                        } else {
                            ToastHelper.showResourceMessage(this,
                                    R.string.internet_toast).show()
                        }


                    } else {

                        // The call label is matched in each language the screen shows, so any
                        // other button text makes this item do nothing.
                        if (SupportUtils.isTextEqual(mobile_show, "CALL") ||
                                SupportUtils.isTextEqual(mobile_show,
                                """அழைக்க""") ||
                                SupportUtils.isTextEqual(mobile_show,
                                """కాల్ చేయండి""")) {
                            // Only call_time "1" allows dialling. Any other value shows
                            // call_time_message instead.
                            if (call_time == "1") {
                                if (pro_alter_mobile.text.toString() == "") {
                                    Mat_Utils.call_number(pro_mobile.text.toString(), this)
                                } else {
                                    // With an alternate number, both are passed comma-joined, e.g.
                                    // "111" and "222" become "111,222".
                                    val num = "" + pro_mobile.text + "," + pro_alter_mobile.text
                                    Mat_Utils.call_number(num, this)
                                }
                            } else {
                                pay_dia_log(call_time_message)
                            }
                        }


                    }
                }
            }

        }
        // Every item is reported as handled, so super never sees it. Up navigation goes through
        // the toolbar listener set in onCreate.
        return true
    }

    override fun onResume() {
        // Each flag is reset to "" so its action runs once per "yes". If both "pay" and
        // "photo_reload" are set, first_load runs twice.
        if (sp.getString(this, "pay") == "yes") {
            sp.putString(this, "pay", "")
            first_load()
        }
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        Mat_Utils.Fire_base_Analatics(mFirebaseAnalytics,
                "Interested/Search by Id Screen")
        if (sp.getString(this, "pay_interest") == "yes") {
            interest_fun()
            sp.putString(this, "pay_interest", "")
        }
        if (sp.getString(this, "pay_photo") == "yes") {
            photo_req_fun()
            sp.putString(this, "pay_photo", "")
        }

        if (sp.getString(this, "photo_reload") == "yes") {
            sp.putString(this, "photo_reload", "")
            first_load()
        }
        super.onResume()
    }

    fun freePlanClaim(con: Context, offerId: String?, customCallback: CustomCallback) {

        val pd = ProgressDialog.show(con, null, con.resources.getString(R.string.loading))
        // The progress dialog cannot be dismissed by the user. Only the response or failure
        // callbacks close it.
        pd.setCancelable(false)
        (SupportUtils.createApi(Mat_ServerInstance, Get_Details_Api::class.java) as Get_Details_Api).getClaimOffer(offerId!!).enqueue(object : Callback<List<Mat_Delete_Report_Verify>> {
            override fun onResponse(call: Call<List<Mat_Delete_Report_Verify>>, response: Response<List<Mat_Delete_Report_Verify>>) {

                if (response.isSuccessful) {

                    pd.dismiss()

                    // Only the first item's message is forwarded, tagged "submit". The body must
                    // hold at least one item.
                    customCallback.message(response.body()!![0].message, "submit")

                } else {
                    pd.dismiss()
                    // A non-success HTTP status gets the same retry prompt as a network failure.
                    // The retry callback does nothing.
                    Mat_Utils.checkInternet(con, con.resources.getString(R.string.retry)) { }
                }
            }

            override fun onFailure(call: Call<List<Mat_Delete_Report_Verify>>, t: Throwable) {
                pd.dismiss()
                Mat_Utils.checkInternet(con, con.resources.getString(R.string.retry)) { }
            }
        })
    }

    fun getCalNameValue(value: String?): String {
        var value = value
        val lang = sp.getString(this, "what_lang")
        val nt_mntn = if (lang == "Telugu") "Not Mention" else "Any"
        if (value == null)
            return nt_mntn

        // A null, empty or "0" value becomes "Not Mention" for Telugu and "Any" otherwise. Text
        // with "[" goes through remove_array. Null returns early, before the "[" check.
        if (value.length == 0) value = nt_mntn
        else if (value.contains("["))
            value = (Mat_Partnerprefrence.remove_array(value))
        else if (value == "0") value = nt_mntn

        return value
    }

    /**
     * Reads only the first row for the stored user_id. value names the column to select.
     */
    fun getCalNameValueOther(value: String?, table: String): String {
        val mydatabase = this@Mat_Intrest_Activity.mydatabase
        val user_id_my = sp.getString(this, "user_id")
        val selectAllSQL = "select $value from $table where userid = $user_id_my"

        val cursor = mydatabase.rawQuery(selectAllSQL, null)
        cursor?.moveToFirst()

        // Trims every char at or below a space, so "  " and " 0 " both fall back to "Any". The
        // Telugu wording used by getCalNameValue does not apply here.
        var value = if (cursor.getString(0).trim { it <= ' ' }.length != 0 && cursor.getString(0).trim { it <= ' ' } != "0") {
            if (cursor.getString(0).contains("["))
                Mat_Partnerprefrence.remove_array(cursor.getString(0))
            else
                cursor.getString(0)
        } else
            "Any"
        return value

    }

    fun pay_dia_log(r: String?) {
        val dia = Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dia.setContentView(R.layout.mat_in_active)

        val text = dia.findViewById<TextView>(R.id.message)
        val btn = dia.findViewById<TextView>(R.id.buttonContinue)
        val head = dia.findViewById<TextView>(R.id.note_title)
        val card = dia.findViewById<CardView>(R.id.card_edit)
        card.visibility = View.GONE
        head.text = resources.getString(R.string.alert)
        btn.text = resources.getString(R.string.ok)
        text.text = r

        btn.setOnClickListener(DialogViewClickListener(dia, 2))

        dia.show()
    }

    fun pay_dia_log_offer(r: String?, dialog_data: String?, button_url: String, show: String) {

        val dia = Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dia.setContentView(R.layout.mat_in_active)

        val text = dia.findViewById<TextView>(R.id.message)
        val btn = dia.findViewById<TextView>(R.id.buttonContinue)
        val head = dia.findViewById<TextView>(R.id.note_title)
        val card = dia.findViewById<CardView>(R.id.card_edit)
        card.visibility = View.GONE
        head.text = resources.getString(R.string.alert)

        // show picks the button label: "no" gives OK, "claim_plan" uses dialog_data, "share" a
        // fixed label, and anything else Choose Plan. The same show value goes to the click
        // listener.
        when (show) {
            "no" -> btn.text = resources.getString(R.string.ok)
            "claim_plan" -> btn.text = dialog_data
            "share" -> btn.text = "SHARE NOW"
            else -> btn.setText(R.string.choose_plan)
        }
        text.text = r

        btn.setOnClickListener(OfferClickListener(show, dia, button_url, this, 6))

        dia.show()
    }
}
