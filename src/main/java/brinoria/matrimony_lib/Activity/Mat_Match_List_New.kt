/*
 * Runs the app's home screen: a navigation drawer, toolbar shortcuts and a tabbed ViewPager2 whose
 * tabs come from the server's get_fragment_v2 reply. onCreate must run first, because it assigns
 * the companion fields (sp, mydatabase, the views, home_activity) that fragments, other screens
 * and the static helpers read. It then reads the launch extras, which can open follow-up screens.
 * get_fragment then fills get_fragments, shows payment or claim dialogs, runs the reply's SQL,
 * stores several preferences and builds the tabs and adapter. onResume refreshes the toolbar and
 * drawer header from the local profile row, and the companion helpers send favourite, interest and
 * photo requests through a CustomCallback.
 */
package brinoria.matrimony_lib.Activity

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.ParseException
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.os.StrictMode
import android.transition.TransitionManager
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.squareup.picasso.Picasso

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import com.google.android.material.bottomsheet.BottomSheetDialog as AppDialog
import brinoria.matrimony_lib.Fragments.ApicallbackList
import brinoria.matrimony_lib.Fragments.Mat_Blocked_profile
import brinoria.matrimony_lib.Fragments.Mat_Customer_Care
import brinoria.matrimony_lib.Fragments.Mat_Dashboard
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile
import brinoria.matrimony_lib.Fragments.Mat_Other_Service
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.Model.Mat_Get_Blocked_Profiles
import brinoria.matrimony_lib.Model.Mat_Get_Filter_Profiles
import brinoria.matrimony_lib.Model.Mat_Get_Fragments
import brinoria.matrimony_lib.Model.Mat_Get_Share_Content
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.Notification_Reciver.Mat_Match_Alaram_Receiver
import brinoria.matrimony_lib.R
import brinoria.matrimony_lib.imageview.Mat_CircularImageView_One
import app.toast.ToastHelper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles drawer item clicks through onNavigationItemSelected. Most views it finds are stored in
 * companion fields rather than on the instance, so every new instance overwrites them, and static
 * helpers such as shoe_partner and show_payment act on the views of whichever instance ran
 * onCreate last.
 */
class Mat_Match_List_New : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Assigned only when get_fragment gets a non-null reply; until then it is uninitialised and
     * reading it throws.
     */
    private lateinit var adapter: ViewPagerAdapter_one
    /**
     * Filled through Picasso from the reply's load_view_photo, and only when that value is neither
     * null nor empty.
     */
    lateinit var drawer_profile: Mat_CircularImageView_One
    /**
     * Taken from the launch extras. onCreate acts on "step-1" to "step-4", "referer" and
     * "plan_show"; get_fragment acts on "tab-0" to "tab-2" and "step-11" to "step-41";
     * back_dia_not_verify reads it again to choose the registration page.
     */
    var action: String? = null
    /**
     * Holds the language dialog's choice as 0 (the regional language) or 1 (English). The dialog's
     * radio buttons update it and its OK button reads it, so nothing is saved until OK is pressed.
     */
    var lang_val = 0
    var screen: String? = null
    /**
     * When this extra is present and not empty, onCreate opens Mat_Intrest_Activity for that
     * profile id.
     */
    var user_id: String? = null
    /**
     * Only the value "one" is acted on: once the tabs load, it opens the plan page if the reply
     * has plan_available "1" and the profile is verified.
     */
    var noti_via: String? = null
    /**
     * When this is "1", confirming the exit dialog also starts the activity returned by
     * Mat_Utils.main_activity instead of just finishing.
     */
    var close_act: String? = null
    /**
     * A non-empty id is passed to Mat_Utils.noti_read, and the drawer's unread badge is counted
     * again straight after.
     */
    var noti_id: String? = null
    /**
     * Only "yes" is acted on, and only while the open_one_time preference is still empty, so
     * registration opens this way at most once.
     */
    var first_open: String? = null
    /**
     * A non-empty value is split on commas. The first part is shown as the code and the second as
     * the name, so the value needs at least one comma.
     */
    var ver_code_name: String? = null
    lateinit var navigationView: NavigationView
    lateinit var toolbar: Toolbar
    /**
     * no_data_found, resend, resend_img and retry make up the panel shown in place of the pager
     * and tabs when the device is offline or the fragment request fails.
     */
    lateinit var no_data_found: LinearLayout
    lateinit var resend: TextView
    lateinit var resend_img: ImageView
    lateinit var retry: CardView

    /**
     * Shows a two-choice dialog (regional language or English) with the stored mat_lang
     * preselected. OK saves the code, applies the locale, flags the partner filter row and
     * restarts this screen so every view inflates again in the new language.
     */
    private fun choose_language() {
        val v = AlertDialog.Builder(this@Mat_Match_List_New)
        v.setTitle(resources.getString(R.string.choose_language))
        val trans = arrayOf("தமிழ்", "English")
        val y: Int
        // Preselection example: mat_lang "ta" gives index 0 and "en" gives index 1. Any other
        // value, including an empty one, also preselects 0 but leaves lang_val at its old value,
        // which is 0 unless a dialog changed it earlier in this instance.
        if (sp!!.getString(this@Mat_Match_List_New, "mat_lang") == "ta") {
            y = 0
            lang_val = 0
        } else {
            if (sp!!.getString(this@Mat_Match_List_New, "mat_lang") == "en") {
                y = 1
                lang_val = 1
            } else y = 0
        }

        // Each tap only records the index. Closing the dialog without OK saves nothing.
        v.setSingleChoiceItems(trans, y) { _, which ->
            if (which == 0) {
                lang_val = 0
            } else if (which == 1) {
                lang_val = 1
            }
        }
        v.setPositiveButton("OK") { dialog, _ ->
            if (lang_val == 0) {
                sp!!.putString(this@Mat_Match_List_New, "mat_lang", "ta")
                Mat_Utils.setLocale(this@Mat_Match_List_New, "ta")
            } else if (lang_val == 1) {
                sp!!.putString(this@Mat_Match_List_New, "mat_lang", "en")
                // English is applied by passing an empty language code to setLocale, while
                // mat_lang still stores "en".
                Mat_Utils.setLocale(this@Mat_Match_List_New, "")
            }
            dialog.dismiss()
            // Mark the partner filter so the next fragment request reloads it in the new language
            val cursor = mydatabase!!.rawQuery(
                "select * from partnerTable where ID='" + sp!!.getString(this@Mat_Match_List_New, "user_id") + "'", null
            )
            // The row is updated only if it exists. Its count column is what get_fragment later
            // sends as filter_count, so the next request carries "1".
            if (cursor.count != 0) {
                cursor.moveToFirst()
                mydatabase!!.execSQL(
                    "Update partnerTable set count='1' where ID='" + sp!!.getString(this@Mat_Match_List_New, "user_id") + "'"
                )
            }
            cursor.close()
            // The finish is followed by a fresh start of the same screen, so onCreate runs again
            // and applies the stored language before the layout inflates.
            finish()
            startActivity(Intent(this@Mat_Match_List_New, Mat_Match_List_New::class.java))
        }
        val dc = v.create()
        // Touching outside does not close the dialog. Only OK or the back key does.
        dc.setCanceledOnTouchOutside(false)
        dc.show()
    }

    /**
     * Works like choose_language but with Telugu and the code "te". It reads and writes through
     * Mat_Matrimony.sp rather than the companion sp, and it leaves partnerTable untouched.
     */
    private fun choose_language_telugu() {
        val v = AlertDialog.Builder(this@Mat_Match_List_New)
        v.setTitle(resources.getString(R.string.choose_language))
        val trans = arrayOf("తెలుగు", "English")
        val y: Int
        // "te" preselects index 0 and "en" index 1. Any other value falls back to index 0 without
        // touching lang_val.
        if (Mat_Matrimony.sp.getString(this@Mat_Match_List_New, "mat_lang") == "te") {
            y = 0
            lang_val = 0
        } else {
            if (Mat_Matrimony.sp.getString(this@Mat_Match_List_New, "mat_lang") == "en") {
                lang_val = 1
                y = 1
            } else y = 0
        }

        v.setSingleChoiceItems(trans, y) { _, which ->
            if (which == 0) {
                lang_val = 0
            } else if (which == 1) {
                lang_val = 1
            }
        }
        v.setPositiveButton("OK") { dialog, _ ->
            if (lang_val == 0) {
                Mat_Matrimony.sp.putString(this@Mat_Match_List_New, "mat_lang", "te")
                Mat_Utils.setLocale(this@Mat_Match_List_New, "te")
            } else if (lang_val == 1) {
                Mat_Matrimony.sp.putString(this@Mat_Match_List_New, "mat_lang", "en")
                Mat_Utils.setLocale(this@Mat_Match_List_New, "")
            }
            dialog.dismiss()
            finish()
            startActivity(Intent(this@Mat_Match_List_New, Mat_Match_List_New::class.java))
        }
        val dc = v.create()
        dc.setCanceledOnTouchOutside(false)
        dc.show()
    }

    /**
     * The order of steps matters: sp and mydatabase must be assigned before the menu checks,
     * get_fragment, onResume and the companion helpers read them. The launch extras must be read
     * before the blocks that open follow-up screens.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // With every thread check permitted, StrictMode does not flag disk or network work on the
        // main thread, such as the raw SQLite queries this screen runs.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
        // Runs before setContentView, so any locale it applies is already in place when the layout
        // inflates.
        Mat_Utils.local_lang(this@Mat_Match_List_New)
        setContentView(R.layout.mat_match_one)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        // Each onCreate makes a new preference helper and reopens the private "matrimony" database
        // into companion fields, which fragments and the static helpers share.
        sp = Mat_SharedPreference()
        mydatabase = this.openOrCreateDatabase("matrimony", MODE_PRIVATE, null)
        // Kept so refresh_list can finish this instance and start a new one from elsewhere.
        home_activity = (this@Mat_Match_List_New)
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        // app_name is passed as both the open and the close description of the drawer toggle.
        val toggle = ActionBarDrawerToggle(
            (this@Mat_Match_List_New),
            drawer,
            toolbar,
            R.string.app_name,
            R.string.app_name
        )
        drawer.addDrawerListener(toggle)
        toggle.syncState()
        navigationView = findViewById(R.id.nav_view)
        navigationView.setNavigationItemSelectedListener(this)
        // A null tint list keeps each drawer icon in its own colours instead of tinting them all
        // alike.
        navigationView.itemIconTintList = null
        // Any of these extras may be missing. Each field then stays null, and every later check
        // tests for null before comparing.
        val extras = intent.extras
        if (extras != null) {
            screen = extras.getString("screen")
            noti_via = extras.getString("noti_via")
            user_id = extras.getString("user_id")
            action = extras.getString("action")
            noti_id = extras.getString("noti_id")
            close_act = extras.getString("close_act")
            first_open = extras.getString("first_open")
            ver_code_name = extras.getString("ver_code_name")

            (println("noti check list " + user_id))
            (println("noti check list " + action))
            (println("noti check list " + noti_id))
            (println("ver_code_name " + ver_code_name))
        }
        // Menu items are taken by position, so 15, 10, 11 and 4 follow the order of the drawer
        // menu resource. Adding or moving items there changes which items these lines touch.
        val language = navigationView.menu.getItem(15)
        val testimoinal = navigationView.menu.getItem(10)
        val franchie = navigationView.menu.getItem(11)
        val delete_acc = navigationView.menu.getItem(4)
        delete_acc.isVisible = true
        if (language != null) {
            // These items are only ever made visible here, and only when what_lang is empty.
            // Nothing in this block hides them.
            if (sp!!.getString(this@Mat_Match_List_New, "what_lang").equals("")) {
                language.isVisible = true
            }
        }
        if (testimoinal != null) {
            if (sp!!.getString(this@Mat_Match_List_New, "what_lang").equals("")) {
                testimoinal.isVisible = true
            }
        }
        if (franchie != null) {
            if (sp!!.getString(this@Mat_Match_List_New, "what_lang").equals("")) {
                franchie.isVisible = true
            }
        }
        my_profile = findViewById(R.id.my_profile)
        filter = findViewById(R.id.filter)
        search_id = findViewById(R.id.search_id)
        tabLayout = findViewById(R.id.tabs)
        viewPager = findViewById(R.id.home_pager)
        no_data_found = findViewById(R.id.no_data_found)
        share_app = findViewById(R.id.customer_care)
        resend = findViewById(R.id.resend)
        retry = findViewById(R.id.retry)
        resend_img = findViewById(R.id.resend_img)
        partner_close = findViewById(R.id.partner_close)
        partner = findViewById(R.id.lay_partener)
        partner1 = findViewById(R.id.partner)
        lay_payment = findViewById(R.id.lay_payment)
        lay_pay = findViewById(R.id.lay_pay)
        // Builds the plan page link from payment_URL plus the user id, app_via, v_code and
        // mat_lang. The same link is built again for "plan_show", the drawer's plan item,
        // pay_dia_log and the noti_via path, so a change to its query must be made in each place.
        lay_pay.setOnClickListener {
            if (Mat_Utils.isNetworkAvailable((this@Mat_Match_List_New))) {
                val next = Intent((this@Mat_Match_List_New), Mat_Payment_Activity::class.java)
                next.putExtra("what", "0")
                val plan = Mat_Utils.payment_URL + "plan/1/?userid=" + sp!!.getString((this@Mat_Match_List_New), "user_id") + "&app_via=" + Mat_Utils.getOtherAppContentFromMetaData(
                    (this@Mat_Match_List_New)) + "&show_pan=1&loadid=0&v_code=" + sp!!.getString((this@Mat_Match_List_New), "v_code") + "&langID=" + sp!!.getString((this@Mat_Match_List_New), "mat_lang") + "&payment_version=1"
                next.putExtra("link", plan)
                (this@Mat_Match_List_New).startActivity(next)
            } else {
                ToastHelper.showError((this@Mat_Match_List_New), R.string.internet_toast).show()
            }
        }
        // container_lay is the root that TransitionManager animates when the partner card is
        // hidden.
        container_lay = findViewById<View>(R.id.container_lay) as ViewGroup
        search_id.setOnClickListener { search_dialog() }
        // Saves today's date as date_partner. shoe_partner compares it with the current day and
        // keeps the card hidden while they match.
        partner_close.setOnClickListener {
            val currentDateTime = SimpleDateFormat("yyyy-MM-dd").format(Date())
            sp!!.putString((this@Mat_Match_List_New).applicationContext, "date_partner", currentDateTime)
            TransitionManager.beginDelayedTransition(container_lay)
            partner.visibility = View.GONE
        }
        // Opens partner preference editing with via "edit" and show "no".
        partner1.setOnClickListener {
            val freeform = Intent((this@Mat_Match_List_New), Mat_Partnerprefrence::class.java)
            freeform.putExtra("via", "edit")
            freeform.putExtra("show", "no")
            (this@Mat_Match_List_New).startActivity(freeform)
        }
        my_profile.setOnClickListener {
            if (Mat_Utils.isNetworkAvailable((this@Mat_Match_List_New))) {
                startActivity(Intent((this@Mat_Match_List_New), Mat_My_Profile::class.java))
            } else {
                ToastHelper.showError((this@Mat_Match_List_New), R.string.internet_toast).show()
            }
        }
        // The toolbar view stored as filter opens Mat_Share_Earn with an empty page extra.
        filter.setOnClickListener {
            if (Mat_Utils.isNetworkAvailable((this@Mat_Match_List_New))) {
                val dif = Intent((this@Mat_Match_List_New), Mat_Share_Earn::class.java)
                dif.putExtra("page", "")
                (this@Mat_Match_List_New).startActivity(dif)
            } else {
                ToastHelper.showError((this@Mat_Match_List_New), R.string.internet_toast).show()
            }
        }
        // Only a profile whose profile_verify is "yes" can open Mat_Noti_Fragment from here. Any
        // other value shows the register warning.
        share_app.setOnClickListener {
            if (sp!!.getString((this@Mat_Match_List_New), "profile_verify") == "yes") {
                startActivity(Intent((this@Mat_Match_List_New), Mat_Noti_Fragment::class.java))
            } else {
                ToastHelper.showWarning(0, (this@Mat_Match_List_New),
                    resources.getString(R.string.register_profile)
                ).show()
            }
        }
        tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        titile = findViewById(R.id.tool_titil)
        tool_id = findViewById(R.id.tool_id)
        // The drawer header is a separate view, so its widgets are looked up inside header 0
        // rather than through the activity.
        val headerView = navigationView.getHeaderView(0)
        drawer_name = headerView.findViewById(R.id.drawer_name)
        drawer_id = headerView.findViewById(R.id.drawer_id)
        drawer_ver_code = headerView.findViewById(R.id.drawer_ver_code)
        drawer_ver_name = headerView.findViewById(R.id.drawer_ver_name)
        drawer_line = headerView.findViewById(R.id.drawer_line)
        drawer_back = headerView.findViewById(R.id.drawer_back)
        drawer_profile = headerView.findViewById(R.id.drawer_image)
        drawer_back.setOnClickListener { drawer.closeDrawer(GravityCompat.START) }
        // An empty value or a missing one hides the version line. Only a non-empty value fills it,
        // for example "12,1.4" shows code 12 and name 1.4.
        if (ver_code_name == "") {
            drawer_line!!.visibility = View.GONE
        } else if (ver_code_name != null) {
            drawer_line!!.visibility = View.VISIBLE
            val code_split = ver_code_name!!.split("\\,".toRegex()).toTypedArray()
            drawer_ver_code!!.text = "V.Code: " + code_split[0]
            drawer_ver_name!!.text = "V.Name: " + code_split[1]
        } else {
            drawer_line!!.visibility = View.GONE
        }
        // The open_one_time flag is set before registration starts, so even if the user backs out
        // of registration, it does not open again on a later launch.
        if (first_open != null) {
            if (first_open == "yes") {
                if (sp!!.getString(this@Mat_Match_List_New, "open_one_time") == "") {
                    sp!!.putString(this@Mat_Match_List_New, "open_one_time", "yes")
                    val send = Intent((this@Mat_Match_List_New), Mat_Registration_New::class.java)
                    send.putExtra("via", "edit_no")
                    send.putExtra("edit", "no")
                    send.putExtra("full_view", "no")
                    (this@Mat_Match_List_New).startActivity(send)
                }
            }
        }
        // Online path. The first time date_reset is empty, date is cleared and date_reset is set,
        // so the next get_fragment sees a stored date that differs from today and sends first_time
        // "1".
        if (Mat_Utils.isNetworkAvailable((this@Mat_Match_List_New))) {
            if (sp!!.getString((this@Mat_Match_List_New), "date_reset") == "") {
                sp!!.putString(
                    (this@Mat_Match_List_New).applicationContext, "date", ""
                )
                sp!!.putString(
                    (this@Mat_Match_List_New).applicationContext, "date_reset", "reset"
                )
            }
            get_fragment()
            // The shared sort choice of Mat_Matched_profile is cleared when the tabs are requested
            // afresh.
            Mat_Matched_profile.sort_id = ""
        } else {
            // Offline path: the error panel replaces the pager and tabs, and retry becomes the
            // only way to load them.
            no_data_found.visibility = View.VISIBLE
            resend.setText(R.string.offline_msg)
            resend_img.setBackgroundResource(R.drawable.mat_ic_no_internet)
            retry.visibility = View.VISIBLE
            viewPager.visibility = View.GONE
            tabLayout.visibility = View.GONE
        }
        // Retry runs the same request as the online start. A success hides the panel again.
        retry.setOnClickListener {
            if (Mat_Utils.isNetworkAvailable((this@Mat_Match_List_New))) {
                get_fragment()
            } else {
                ToastHelper.showError((this@Mat_Match_List_New), R.string.internet_toast).show()
            }
        }
        // A notification id opens nothing by itself. It marks that notification read, then
        // recounts the unread badge.
        if (noti_id != null) {
            if (noti_id != "") {
                Mat_Utils.noti_read((this@Mat_Match_List_New), noti_id!!)
                noit_count()
            }
        }
        // With an action the interest screen opens with via ""; without one it opens with via
        // "two" and a null or empty action.
        if (user_id != null) {
            if (user_id != "") {
                if (action != null && action != "") {
                    val intrests = Intent(
                        (this@Mat_Match_List_New), Mat_Intrest_Activity::class.java
                    )
                    intrests.putExtra("user_id", user_id)
                    intrests.putExtra("action", action)
                    intrests.putExtra("via", "")
                    (this@Mat_Match_List_New).startActivity(intrests)
                } else {
                    val profile = Intent((this@Mat_Match_List_New), Mat_Intrest_Activity::class.java)
                    profile.putExtra("user_id", user_id)
                    profile.putExtra("action", action)
                    profile.putExtra("via", "two")
                    (this@Mat_Match_List_New).startActivity(profile)
                }
            }
        }
        // "step-1" to "step-4" reopen registration on pages 0 to 3, for example "step-3" gives
        // page 2. A verified profile also gets extra_filed "show". The else branch cannot be
        // reached because the outer check allows only these four values.
        if (action != null) {
            if (action == "step-1" || action == "step-2" || action == "step-3" || action == "step-4") {
                val next = Intent((this@Mat_Match_List_New), Mat_Registration_New::class.java)
                next.putExtra("via", "edit_ok")
                next.putExtra("edit", "yes")
                next.putExtra("full_view", "no")
                if (sp!!.getString((this@Mat_Match_List_New), "profile_verify") == "yes") {
                    next.putExtra("extra_filed", "show")
                }
                when (action) {
                    "step-1" -> {
                        next.putExtra("page", 0)
                    }
                    "step-2" -> {
                        next.putExtra("page", 1)
                    }
                    "step-3" -> {
                        next.putExtra("page", 2)
                    }
                    "step-4" -> {
                        next.putExtra("page", 3)
                    }
                    else -> {
                        next.putExtra("page", 0)
                    }
                }
                (this@Mat_Match_List_New).startActivity(next)
            }
        }
        // "referer" opens Mat_Share_Earn on its "earn" page.
        if (action != null) {
            if (action == "referer") {
                val verify = Intent((this@Mat_Match_List_New), Mat_Share_Earn::class.java)
                verify.putExtra("page", "earn")
                (this@Mat_Match_List_New).startActivity(verify)
            }
        }
        // "plan_show" opens the plan page when online and shows the connection toast otherwise.
        if (action != null) {
            if (action == "plan_show") {
                if (Mat_Utils.isNetworkAvailable((this@Mat_Match_List_New))) {
                    val next = Intent((this@Mat_Match_List_New), Mat_Payment_Activity::class.java)
                    next.putExtra("what", "0")
                    val plan = Mat_Utils.payment_URL + "plan/1/?userid=" + sp!!.getString((this@Mat_Match_List_New), "user_id") + "&app_via=" + Mat_Utils.getOtherAppContentFromMetaData(
                                (this@Mat_Match_List_New)) + "&show_pan=1&loadid=0&v_code=" + sp!!.getString((this@Mat_Match_List_New), "v_code") + "&langID=" + sp!!.getString((this@Mat_Match_List_New), "mat_lang") + "&payment_version=1"
                    next.putExtra("link", plan)
                    (this@Mat_Match_List_New).startActivity(next)
                } else {
                    ToastHelper.showError((this@Mat_Match_List_New), R.string.internet_toast).show()
                }
            }
        }
        if (sp!!.getString((this@Mat_Match_List_New), "profile_verify") == "yes") {
            // Reschedule the match alarm at most once a day
            if (sp!!.getString(this, "match_alarm_five_day") != Mat_Utils.getTodaysDate()) {
                // Today's date is saved before the alarm is reset, so the day counts as done even
                // if cancelling or setting throws.
                sp!!.putString(this, "match_alarm_five_day", Mat_Utils.getTodaysDate())
                val ala = Mat_Match_Alaram_Receiver()
                // Cancel and set are caught separately, so a failing cancel still lets the new
                // alarm be set. The second catch handles only ParseException, and any other
                // exception from SetAlarm1 leaves onCreate.
                try {
                    ala.CancelAlarm((this@Mat_Match_List_New))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    ala.SetAlarm1((this@Mat_Match_List_New), "tomo")
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Back first closes an open drawer, then steps the pager back one page, and asks to exit only
     * from page 0. For example, from tab 2 it takes two presses to reach tab 0 and a third to see
     * the dialog.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START)
            } else {
                if (viewPager.currentItem != 0) {
                    viewPager.setCurrentItem(viewPager.currentItem - 1, true)
                } else {
                    back_dia()
                }
            }
            // Returning true consumes the key, so the default back handling never finishes the
            // activity directly.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Runs after onCreate and on every return to this screen, so the toolbar buttons, the delete
     * flag, the header and the unread badge reflect changes made on other screens.
     */
    override fun onResume() {
        super.onResume()
        if (sp != null) {
            if (sp!!.getString((this@Mat_Match_List_New), "profile_verify") == "yes") {
                // Verified profiles see the profile, filter and search buttons, except that filter
                // stays hidden when what_lang is "Telugu". Unverified profiles see none of the
                // three.
                my_profile.visibility = View.VISIBLE
                if (Mat_Matrimony.sp.getString(this, "what_lang").equals("Telugu")) {
                    filter.visibility = View.GONE
                } else {
                    filter.visibility = View.VISIBLE
                }
                search_id.visibility = View.VISIBLE
            } else {
                my_profile.visibility = View.GONE
                filter.visibility = View.GONE
                search_id.visibility = View.GONE
            }
            // The flag is cleared before finishing, so a later instance of this screen does not
            // close itself straight away.
            if (sp!!.getString(this@Mat_Match_List_New, "delete") == "yes") {
                sp!!.putString(this@Mat_Match_List_New, "delete", "")
                finish()
            }
            // Header example: a profile row with gender_id "2" for user 1234 shows "NMF1234".
            // Gender "1" gives "NMM", and any other value gives "NMO". With no row the title falls
            // back to the app name string.
            val c1 = mydatabase!!.rawQuery(
                    "select * from profile where userid='" + sp!!.getString((this@Mat_Match_List_New), "user_id") + "'", null)
            if (c1.count != 0) {
                c1.moveToFirst()
                drawer_name!!.text = c1.getString(c1.getColumnIndexOrThrow("name"))
                val id = if (c1.getString(c1.getColumnIndexOrThrow("gender_id")) == "1") "NMM" else if (c1.getString(c1.getColumnIndexOrThrow("gender_id")) == "2") "NMF" else "NMO"
                drawer_id!!.text = id + sp!!.getString((this@Mat_Match_List_New), "user_id")
                titile.text = c1.getString(c1.getColumnIndexOrThrow("name"))
                tool_id.text = id + sp!!.getString((this@Mat_Match_List_New), "user_id")
            } else {
                titile.text = resources.getString(R.string.app_name_tamil_one)
            }
            c1.close()
        }
        // Called on every resume, so the badge catches up with notifications read on other
        // screens.
        noit_count()
    }

    // Shows the number of unread notifications on the drawer item
    private fun noit_count() {
        // Counts the user's rows with isshow '0'. For example 12 rows show "9+ new", 3 rows show
        // "3 new", and 0 rows pass "", which hides the badge.
        val cursor = mydatabase!!.rawQuery(
                "select * from mat_notification where main_user_id='" + sp!!.getString((this@Mat_Match_List_New), "user_id") + "' and isshow='0'", null)
        if (cursor.count != 0) {
            cursor.moveToFirst()
            if (cursor.count > 9) {
                setNavItemCount(R.id.nav_notification, "9+ new")
            } else {
                setNavItemCount(R.id.nav_notification, cursor.count.toString() + " new")
            }
        } else {
            setNavItemCount(R.id.nav_notification, "")
        }
        cursor.close()
    }

    /**
     * The item's action view must be a LinearLayout, or the cast throws. Its children are removed
     * on each call, so repeated counts replace one another instead of piling up.
     */
    private fun setNavItemCount(itemId: Int, count: String) {
        val view = navigationView.menu.findItem(itemId).actionView as LinearLayout
        if (count == "") {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
        view.removeAllViews()
        val c: TextView
        c = TextView(this)
        c.text = count
        c.setBackgroundResource(R.drawable.mat_btn_rounded_navi)
        // The setTextAppearance overload that takes only a style id exists from API 23, so older
        // devices keep the default text style.
        if (Build.VERSION.SDK_INT >= 23) {
            c.setTextAppearance(android.R.style.TextAppearance_Small)
        }
        c.setTextColor(Color.BLACK)
        c.gravity = Gravity.CENTER
        c.setPadding(2, 2, 2, 2)
        view.addView(c)
    }

    /**
     * Items that act on the account share one gate: profile_not_verify_allow must be empty, then
     * profile_verify must be "yes", then the network must be up. Each failed step shows its own
     * message. Whatever was chosen, the drawer closes and true is returned, which marks the item
     * as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.nav_camera) {
            if (sp!!.getString((this@Mat_Match_List_New), "profile_verify") == "yes") {
                if (Mat_Utils.isNetworkAvailable((this@Mat_Match_List_New))) {
                    startActivity(Intent((this@Mat_Match_List_New), Mat_My_Profile::class.java))
                } else {
                    ToastHelper.showError((this@Mat_Match_List_New), R.string.internet_toast).show()
                }
            } else {
                ToastHelper.showWarning(0, (this@Mat_Match_List_New),
                        resources.getString(R.string.register_profile)
                ).show()
            }
        } else if (id == R.id.nav_gallery) {
            if (sp!!.getString((this@Mat_Match_List_New), "profile_not_verify_allow") == "") {
                if (sp!!.getString((this@Mat_Match_List_New), "profile_verify") == "yes") {
                    if (Mat_Utils.isNetworkAvailable((this@Mat_Match_List_New))) {
                        val filter = Intent((this@Mat_Match_List_New), Mat_Filter::class.java)
                        filter.putExtra("via", "profileFilterTable")
                        (this@Mat_Match_List_New).startActivity(filter)
                    } else {
                        ToastHelper.showError((this@Mat_Match_List_New), R.string.internet_toast).show()
                    }
                } else {
                    ToastHelper.showWarning(0, (this@Mat_Match_List_New),
                            resources.getString(R.string.register_profile)
                    ).show()
                }
            } else {
                ToastHelper.showWarning(0, (this@Mat_Match_List_New),
                    resources.getString(R.string.not_verify_profile)
                ).show()
            }
        } else if (id == R.id.nav_delete) {
            if (sp!!.getString(this@Mat_Match_List_New, "profile_not_verify_allow") == "") {
                if (sp!!.getString(this@Mat_Match_List_New, "profile_verify") == "yes") {
                    if (Mat_Utils.isNetworkAvailable((this@Mat_Match_List_New))) {
                        startActivity(Intent((this@Mat_Match_List_New), Mat_Delete_accounts::class.java))
                    } else {
                        ToastHelper.showError((this@Mat_Match_List_New), R.string.internet_toast).show()
                    }
                } else {
                    ToastHelper.showWarning(0, (this@Mat_Match_List_New),
                        resources.getString(R.string.register_profile)
                    ).show()
                }
            } else {
                ToastHelper.showWarning(0, (this@Mat_Match_List_New),
                    resources.getString(R.string.not_verify_profile)
                ).show()
            }
        } else if (id == R.id.nav_plan) {
            if (sp!!.getString(this@Mat_Match_List_New, "profile_not_verify_allow") == "") {
                if (sp!!.getString(this@Mat_Match_List_New, "profile_verify") == "yes") {
                    if (Mat_Utils.isNetworkAvailable((this@Mat_Match_List_New))) {
                        val next = Intent((this@Mat_Match_List_New), Mat_Payment_Activity::class.java)
                        next.putExtra("what", "0")
                        val plan = Mat_Utils.payment_URL + "plan/1/?userid=" + sp!!.getString((this@Mat_Match_List_New), "user_id") + "&app_via=" + Mat_Utils.getOtherAppContentFromMetaData(
                                (this@Mat_Match_List_New)) + "&show_pan=1&loadid=0&v_code=" + sp!!.getString((this@Mat_Match_List_New), "v_code") + "&langID=" + sp!!.getString((this@Mat_Match_List_New), "mat_lang") + "&payment_version=1"
                        next.putExtra("link", plan)
                        (this@Mat_Match_List_New).startActivity(next)
                    } else {
                        ToastHelper.showError((this@Mat_Match_List_New), R.string.internet_toast).show()
                    }
                } else {
                    ToastHelper.showWarning(0, (this@Mat_Match_List_New),
                        resources.getString(R.string.register_profile)
                    ).show()
                }
            } else {
                ToastHelper.showWarning(0, (this@Mat_Match_List_New),
                    resources.getString(R.string.not_verify_profile)
                ).show()
            }
        } else if (id == R.id.nav_payment) {
            // Payment details uses the separate pament_URL with only the user id and language
            // appended, and passes the app name as the screen title.
            if (sp!!.getString(this@Mat_Match_List_New, "profile_not_verify_allow") == "") {
                if (sp!!.getString((this@Mat_Match_List_New), "profile_verify") == "yes") {
                    if (Mat_Utils.isNetworkAvailable((this@Mat_Match_List_New))) {
                        val next =
                                Intent((this@Mat_Match_List_New), Mat_Payment_Details::class.java)
                        val plan =
                                Mat_Utils.pament_URL + sp!!.getString((this@Mat_Match_List_New), "user_id") + "&langID=" + sp!!.getString((this@Mat_Match_List_New), "mat_lang")
                        next.putExtra("link", plan)
                        next.putExtra("tit", "" + resources.getString(R.string.app_name_tamil))
                        (this@Mat_Match_List_New).startActivity(next)
                    } else {
                        ToastHelper.showError((this@Mat_Match_List_New), R.string.internet_toast).show()
                    }
                } else {
                    ToastHelper.showWarning(0, (this@Mat_Match_List_New),
                        resources.getString(R.string.register_profile)
                    ).show()
                }
            } else {
                ToastHelper.showWarning(0, (this@Mat_Match_List_New),
                    resources.getString(R.string.not_verify_profile)
                ).show()
            }
        } else if (id == R.id.nav_faq) {
            if (Mat_Utils.isNetworkAvailable((this@Mat_Match_List_New))) {
                Mat_Utils.loadUrlInWebViewprivacy(Mat_Utils.URL_FQA + "&langID=" + sp!!.getString((this@Mat_Match_List_New), "mat_lang"), (this@Mat_Match_List_New))
            } else {
                ToastHelper.showError((this@Mat_Match_List_New), R.string.internet_toast).show()
            }
        } else if (id == R.id.nav_bank) {
            if (Mat_Utils.isNetworkAvailable((this@Mat_Match_List_New))) {
                Mat_Utils.loadUrlInWebViewprivacy(Mat_Utils.URL_BANK + "&langID=" + sp!!.getString((this@Mat_Match_List_New), "mat_lang"), (this@Mat_Match_List_New))
            } else {
                ToastHelper.showError((this@Mat_Match_List_New), R.string.internet_toast).show()
            }
        } else if (id == R.id.nav_settings) {
            // The settings item needs no network: its switches only write local preferences.
            conform_dialog()
        } else if (id == R.id.nav_test_monial) {
            if (Mat_Utils.isNetworkAvailable((this@Mat_Match_List_New))) {
                // Reads the testimonial link from the first fragment row, so it depends on
                // get_fragment having filled get_fragments.
                Mat_Utils.loadUrlInWebViewprivacy(get_fragments[0].testmonial!!, (this@Mat_Match_List_New))
            } else {
                ToastHelper.showError((this@Mat_Match_List_New), R.string.internet_toast).show()
            }
        } else if (id == R.id.nav_francise) {
            if (Mat_Utils.isNetworkAvailable((this@Mat_Match_List_New))) {
                Mat_Utils.loadUrlInfranchies(Mat_Utils.URL_FRAN + "&langID=" + sp!!.getString((this@Mat_Match_List_New), "mat_lang") + "&userid=" + sp!!.getString(((this@Mat_Match_List_New)), "user_id"), (this@Mat_Match_List_New))
            } else {
                ToastHelper.showError((this@Mat_Match_List_New), R.string.internet_toast).show()
            }
        } else if (id == R.id.nav_choose_lang) {
            // An empty what_lang opens the regional language dialog and "Telugu" opens the Telugu
            // one. Any other value does nothing.
            if (Mat_Matrimony.sp.getString((this@Mat_Match_List_New), "what_lang") == "") {
                choose_language()
            } else if (Mat_Matrimony.sp.getString((this@Mat_Match_List_New), "what_lang") == "Telugu") {
                choose_language_telugu()
            }
        } else if (id == R.id.nav_share_earn) {
            if (sp!!.getString((this@Mat_Match_List_New), "profile_verify") == "yes") {
                if (Mat_Utils.isNetworkAvailable((this@Mat_Match_List_New))) {
                    share_earn_dia()
                } else {
                    ToastHelper.showError((this@Mat_Match_List_New), R.string.internet_toast).show()
                }
            } else {
                ToastHelper.showWarning(0, (this@Mat_Match_List_New),
                        resources.getString(R.string.register_profile)
                ).show()
            }
        } else if (id == R.id.nav_share_earn_details) {
            if (sp!!.getString((this@Mat_Match_List_New), "profile_verify") == "yes") {
                if (Mat_Utils.isNetworkAvailable((this@Mat_Match_List_New))) {
                    val dif = Intent((this@Mat_Match_List_New), Mat_Share_Earn::class.java)
                    dif.putExtra("page", "")
                    (this@Mat_Match_List_New).startActivity(dif)
                } else {
                    ToastHelper.showError((this@Mat_Match_List_New), R.string.internet_toast).show()
                }
            } else {
                ToastHelper.showWarning(0, (this@Mat_Match_List_New),
                        resources.getString(R.string.register_profile)
                ).show()
            }
        } else if (id == R.id.nav_notification) {
            if (sp!!.getString((this@Mat_Match_List_New), "profile_verify") == "yes") {
                val dif = Intent((this@Mat_Match_List_New), Mat_Noti_Fragment::class.java)
                (this@Mat_Match_List_New).startActivity(dif)
            } else {
                ToastHelper.showWarning(0, (this@Mat_Match_List_New),
                        resources.getString(R.string.register_profile)
                ).show()
            }
        } else if (id == R.id.nav_report) {
            if (Mat_Utils.isNetworkAvailable((this@Mat_Match_List_New))) {
                if (sp!!.getString((this@Mat_Match_List_New), "profile_verify") == "yes") {
                    // Reporting needs network, a verified profile and an "active" acStatus in the
                    // first fragment row, checked in that order.
                    if (get_fragments[0].acStatus == "active") {
                        val registr = Intent((this@Mat_Match_List_New), Mat_Report_Profile::class.java)
                        registr.putExtra("id", "")
                        registr.putExtra("name", "")
                        registr.putExtra("pro_id", "")
                        (this@Mat_Match_List_New).startActivity(registr)
                    } else {
                        ToastHelper.showWarning(0, (this@Mat_Match_List_New),
                                resources.getString(R.string.register_profile_one)
                        ).show()
                    }
                } else {
                    ToastHelper.showWarning(0, (this@Mat_Match_List_New),
                            resources.getString(R.string.register_profile)
                    ).show()
                }
            } else {
                ToastHelper.showError((this@Mat_Match_List_New), R.string.internet_toast).show()
            }
        } else if (id == R.id.nav_secure) {
            if (Mat_Utils.isNetworkAvailable((this@Mat_Match_List_New))) {
                Mat_Utils.loadUrlInWebViewprivacy(Mat_Utils.URL_SECURE + "&langID=" + sp!!.getString((this@Mat_Match_List_New), "mat_lang"), (this@Mat_Match_List_New))
            } else {
                ToastHelper.showError((this@Mat_Match_List_New), R.string.internet_toast).show()
            }
        }
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Clearing after super drops everything the framework saved, fragment state included. A
     * recreated activity therefore rebuilds its tabs from a new request instead of restoring old
     * pages.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
    }

    /**
     * Opens a bottom sheet that takes a profile id and opens Mat_Intrest_Activity for it with via
     * "two".
     */
    fun search_dialog() {
        val bt = AppDialog((this@Mat_Match_List_New), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        bt.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bt.setContentView(R.layout.mat_bottomsheet)
        val ok = bt.findViewById<Button>(R.id.ok)
        val edit = bt.findViewById<TextInputEditText>(R.id.edit_id)
        val close = bt.findViewById<ImageView>(R.id.close)
        ok!!.setOnClickListener {
            // Only the digits of the entered profile id are used
            val id = edit!!.text.toString().replace("[^0-9]".toRegex(), "")
            // For "NM F 10 52" the id becomes "1052". Input with no digits leaves "", so only the
            // hint toast is shown and the sheet stays open.
            if (id.isNotEmpty()) {
                if (Mat_Utils.isNetworkAvailable((this@Mat_Match_List_New))) {
                    bt.dismiss()
                    val intrest = Intent((this@Mat_Match_List_New), Mat_Intrest_Activity::class.java)
                    intrest.putExtra("user_id", id)
                    intrest.putExtra("via", "two")
                    (this@Mat_Match_List_New).startActivity(intrest)
                } else {
                    ToastHelper.showError((this@Mat_Match_List_New), R.string.internet_toast).show()
                }
            } else {
                ToastHelper.showNormal((this@Mat_Match_List_New),
                        resources.getString(R.string.search_id)
                ).show()
            }
        }
        close!!.setOnClickListener { bt.dismiss() }
        bt.show()
    }

    /**
     * Sends the contact transaction for loadid: the check_payment map with its viewtype, plus the
     * attempt number the server gave. The reply's text is shown.
     */
    fun update_transaction(context: Context, map: HashMap<String, String>, activity: Context, loadid: String, call: Boolean, email: Boolean, horo: Boolean, attempt: Int) {
        // Writes loadid and payment_attempt straight into the caller's map, so the caller's map
        // carries these keys afterwards.
        map["loadid"] = loadid
        map["payment_attempt"] = "" + attempt
        Mat_ServerInstance.createService(Get_Details_Api::class.java).getPayment(13, Mat_Utils.lang_code, Mat_SharedPreference().getString(context, "v_code"), Mat_Utils.getOtherAppContentFromMetaData(context), map)
            .enqueue(object : retrofit2.Callback<List<brinoria.matrimony_lib.Model.Mat_Get_Payment_Details>> {
                override fun onResponse(call: retrofit2.Call<List<brinoria.matrimony_lib.Model.Mat_Get_Payment_Details>>, response: retrofit2.Response<List<brinoria.matrimony_lib.Model.Mat_Get_Payment_Details>>) {
                    // Only the first row's textmsg is shown. A null or empty reply shows nothing.
                    if (!response.body().isNullOrEmpty()) {
                        Toast.makeText(activity, "" + response.body()!![0].textmsg, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: retrofit2.Call<List<brinoria.matrimony_lib.Model.Mat_Get_Payment_Details>>, t: Throwable) {
                    // No retry is passed, so the alert offers only OK.
                    setAppAlert(t, activity)
                }
            })
    }

    /**
     * Shows a blocking progress dialog and asks the server for the share content of this user and
     * package. Both callbacks dismiss the progress dialog first, and a non-null reply opens a
     * three-button share dialog.
     */
    private fun share_earn_dia() {
        val pDialog = ProgressDialog((this@Mat_Match_List_New))
        pDialog.setCancelable(false)
        pDialog.setMessage(resources.getString(R.string.loading))
        pDialog.show()
        val params = HashMap<String, String>()
        params["action"] = "get_share"
        params["user_id"] = sp!!.getString((this@Mat_Match_List_New), "user_id")!!
        params["package"] = Mat_Utils.getOtherAppPackageFromMetaData(this@Mat_Match_List_New)!!
        val apiService = Mat_ServerInstance.serverInstance!!.create(Get_Details_Api::class.java)
        val call = apiService.getShare_Content(
                13, Mat_Utils.lang_code, sp!!.getString((this@Mat_Match_List_New), "v_code"), Mat_Utils.getOtherAppContentFromMetaData(
                        (this@Mat_Match_List_New)), params
        )
        call.enqueue(object : retrofit2.Callback<List<Mat_Get_Share_Content>> {
            override fun onResponse(
                    call: Call<List<Mat_Get_Share_Content>>, response: Response<List<Mat_Get_Share_Content>>
            ) {
                pDialog.dismiss()
                val response1 = response.body()
                if (response1 != null) {
                    val dialog = Dialog((this@Mat_Match_List_New))
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.window!!.setBackgroundDrawable(
                            ColorDrawable(Color.TRANSPARENT)
                    )
                    dialog.setContentView(R.layout.mat_dialog_one)
                    val share_code = dialog.findViewById<TextView>(R.id.share_one)
                    val copy_code = dialog.findViewById<TextView>(R.id.copy_one)
                    val share_app = dialog.findViewById<TextView>(R.id.share_two)
                    val cancel = dialog.findViewById<TextView>(R.id.cancel)
                    // Every button reads the first row, so this dialog expects the reply to hold
                    // at least one row.
                    share_app.text = response1[0].share_text
                    // One rounded drawable with a 50 px radius is shared as the background of all
                    // four buttons.
                    val def = GradientDrawable()
                    def.cornerRadius = 50f
                    def.setColor(Color.parseColor("#1D4A77"))
                    share_code.background = def
                    copy_code.background = def
                    share_app.background = def
                    cancel.background = def
                    // Copies the share code to the clipboard and then also opens the system share
                    // sheet with share_content. copy_code only copies, and share_app only shares.
                    share_code.setOnClickListener {
                        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(
                                ClipData.newPlainText(response1[0].share_code, response1[0].share_code)
                        )
                        ToastHelper.showNormal((this@Mat_Match_List_New), resources.getString(R.string.copy_code)).show()

                        val shareIntent1 = Intent(Intent.ACTION_SEND)
                        shareIntent1.type = "text/plain"
                        // NEW_TASK is added to the share intent even though it is started from an
                        // activity.
                        shareIntent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        shareIntent1.putExtra(Intent.EXTRA_TEXT, response1[0].share_content)
                        (this@Mat_Match_List_New).startActivity(Intent.createChooser(shareIntent1, "Share via"))
                    }
                    copy_code.setOnClickListener {
                        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(
                                ClipData.newPlainText(response1[0].share_code, response1[0].share_code)
                        )
                        ToastHelper.showNormal((this@Mat_Match_List_New), resources.getString(R.string.copy_code)).show()
                    }
                    share_app.setOnClickListener {
                        val shareIntent1 = Intent(Intent.ACTION_SEND)
                        shareIntent1.type = "text/plain"
                        shareIntent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        shareIntent1.putExtra(Intent.EXTRA_TEXT, response1[0].share_content)
                        (this@Mat_Match_List_New).startActivity(Intent.createChooser(shareIntent1, "Share via"))
                    }
                    cancel.setOnClickListener { dialog.dismiss() }
                    dialog.show()
                } else {
                    // A response with a null body, such as an HTTP error, shows the same message
                    // as a failed call.
                    ToastHelper.showError((this@Mat_Match_List_New), R.string.server_error_internet).show()
                }
            }

            override fun onFailure(call: Call<List<Mat_Get_Share_Content>>, t: Throwable) {
                pDialog.dismiss()
                ToastHelper.showError(this@Mat_Match_List_New, R.string.server_error_internet).show()
            }
        })
    }

    /**
     * Shows three switches for notification settings. Each switch writes its preference the moment
     * it changes, so closing the dialog is all its button needs to do.
     */
    private fun conform_dialog() {
        val dialog = Dialog((this@Mat_Match_List_New), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.mat_settings)
        dialog.setCanceledOnTouchOutside(false)
        val cancel = dialog.findViewById<TextView>(R.id.buttonedit)
        val daily = dialog.findViewById<SwitchCompat>(R.id.switch_daily)
        val viewed = dialog.findViewById<SwitchCompat>(R.id.switch_viewed)
        val request = dialog.findViewById<SwitchCompat>(R.id.switch_request)
        // An empty value means the notification is switched on
        daily.isChecked = sp!!.getString((this@Mat_Match_List_New), "switch_daily") == ""
        viewed.isChecked = sp!!.getString((this@Mat_Match_List_New), "switch_viewed") == ""
        request.isChecked = sp!!.getString((this@Mat_Match_List_New), "switch_request") == ""
        // Turning a switch off stores "yes" and turning it on stores "". Only the daily and
        // request switches show a toast; the viewed switch changes silently.
        daily.setOnCheckedChangeListener {
            _, isChecked ->  if (isChecked) {
            sp!!.putString((this@Mat_Match_List_New), "switch_daily", "")
            Toast.makeText((this@Mat_Match_List_New),
                "Daily Notification On செய்யப்பட்டது",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            sp!!.putString((this@Mat_Match_List_New), "switch_daily", "yes")
            Toast.makeText((this@Mat_Match_List_New),
                "Daily Notification off செய்யப்பட்டது",
                Toast.LENGTH_SHORT
            ).show()
        }
        }
        viewed.setOnCheckedChangeListener {
            _, isChecked ->  if (isChecked) {
            sp!!.putString((this@Mat_Match_List_New), "switch_viewed", "")
        } else {
            sp!!.putString((this@Mat_Match_List_New), "switch_viewed", "yes")
        }
        }
        request.setOnCheckedChangeListener {
            _, isChecked ->  if (isChecked) {
            sp!!.putString((this@Mat_Match_List_New), "switch_request", "")
            Toast.makeText((this@Mat_Match_List_New),
                "Interested Profile Notification On செய்யப்பட்டது",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            sp!!.putString((this@Mat_Match_List_New), "switch_request", "yes")
            Toast.makeText((this@Mat_Match_List_New),
                "Interested Profile Notification Off செய்யப்பட்டது",
                Toast.LENGTH_SHORT
            ).show()
        }
        }
        // cancel only closes the dialog, because the switches have already saved their state.
        cancel.setOnClickListener { dialog.cancel() }
        dialog.show()
    }

    /**
     * Asks before leaving. "No" only closes the dialog. "Yes" finishes this screen and, when
     * close_act is "1", also starts the activity returned by Mat_Utils.main_activity.
     */
    fun back_dia() {
        val builder = AlertDialog.Builder((this@Mat_Match_List_New))
        builder.setTitle(R.string.app_name_tamil)
        builder.setMessage(resources.getString(R.string.exit_msg))
        builder.setNegativeButton(resources.getString(R.string.no)) { _, _ -> }
        builder.setPositiveButton(resources.getString(R.string.yes)) { _, _ ->
            if (close_act != null && close_act == "1") {
                finish()
                startActivity(Intent(this@Mat_Match_List_New, Mat_Utils.main_activity(this@Mat_Match_List_New)))
            } else {
                finish()
            }
        }
        val alert = builder.create()
        alert.show()
    }

    /**
     * show picks the button's role: "no" gives an OK that closes; "claim_plan" shows button_name
     * and claims the offer at button_url; any other value, such as "yes" from get_fragment, shows
     * "choose plan" and opens the plan page.
     */
    fun pay_dia_log(pay_message: String?, button_name: String?, button_url: String, show: String) {
        val dialog = Dialog((this@Mat_Match_List_New), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.mat_in_active)
        val pay_mes = dialog.findViewById<TextView>(R.id.message)
        val continue_btn = dialog.findViewById<TextView>(R.id.buttonContinue)
        val note = dialog.findViewById<TextView>(R.id.note_title)
        val payment_send = dialog.findViewById<CardView>(R.id.card_edit)
        // The edit card of the shared layout is always hidden in this dialog.
        payment_send.visibility = View.GONE
        note.text = (this@Mat_Match_List_New).resources.getString(R.string.alert)
        if (show == "no") continue_btn.text = (this@Mat_Match_List_New).resources.getString(R.string.ok) else if (show == "claim_plan") continue_btn.text = button_name else continue_btn.setText(R.string.choose_plan)
        pay_mes.text = pay_message
        continue_btn.setOnClickListener {
            if (show == "no") {
                dialog.dismiss()
            } else if (show == "claim_plan") {
                // An empty claim URL just closes the dialog. Otherwise it closes only after
                // freePlanClaim reports a non-null reply, and stays open after a server error.
                if (button_url == "") {
                    dialog.dismiss()
                } else {
                    freePlanClaim((this@Mat_Match_List_New), button_url, object : CustomCallback {
                        override fun okDialog() {
                            dialog.dismiss()
                        }
                    })
                }
            } else {
                if (Mat_Utils.isNetworkAvailable((this@Mat_Match_List_New))) {
                    dialog.dismiss()
                    val next = Intent(
                            (this@Mat_Match_List_New), Mat_Payment_Activity::class.java
                    )
                    next.putExtra("what", "0")
                    val plan =
                            Mat_Utils.payment_URL + "plan/1/?userid=" + sp!!.getString((this@Mat_Match_List_New), "user_id") + "&app_via=" + Mat_Utils.getOtherAppContentFromMetaData(
                                    (this@Mat_Match_List_New)) + "&show_pan=1&loadid=0&v_code=" + sp!!.getString(
                                    (this@Mat_Match_List_New),
                                    "v_code"
                            ) + "&langID=" + sp!!.getString(
                                    (this@Mat_Match_List_New),
                                    "mat_lang"
                            ) + "&payment_version=1"
                    next.putExtra("link", plan)
                    (this@Mat_Match_List_New).startActivity(next)
                } else {
                    ToastHelper.showError((this@Mat_Match_List_New), R.string.internet_toast).show()
                }
            }
        }
        // A message that is blank after trimming skips the dialog, although its listeners were
        // already set up.
        if (!pay_message?.trim().equals("")) dialog.show()
    }

    /**
     * Sends button_url through getClaimOffer behind a blocking progress dialog. A non-null reply
     * calls okDialog on the callback; a null reply or a failed call shows the server error toast
     * instead.
     */
    fun freePlanClaim(
        context: Context, button_url: String?,
        customCallback: CustomCallback
    ) {
        val progressDialog = ProgressDialog.show(
                context, null, context.resources.getString(R.string.loading)
        )
        progressDialog.setCancelable(false)
        val apiService = Mat_ServerInstance.serverInstance!!.create(Get_Details_Api::class.java)
        apiService.getClaimOffer(button_url!!).enqueue(object : retrofit2.Callback<List<Mat_Delete_Report_Verify>> {
            override fun onResponse(
                call: Call<List<Mat_Delete_Report_Verify>>,
                response: Response<List<Mat_Delete_Report_Verify>>
            ) {
                progressDialog.dismiss()
                if (response.body() != null) {
                    customCallback.okDialog()
                } else {
                    ToastHelper.showError(context, R.string.server_error).show()
                }
            }

            override fun onFailure(call: Call<List<Mat_Delete_Report_Verify>>, t: Throwable) {
                progressDialog.dismiss()
                ToastHelper.showError(context, R.string.server_error).show()
            }
        })
    }

    /**
     * Adds three days to the current date and formats it as yyyy-MM-dd. Calendar rolls over month
     * and year ends, so the 30th of a 31-day month gives the 2nd of the next month.
     */
    fun getDateAfterThreeDays(): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, 3)
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(calendar.time)
    }

    /**
     * Requests the tab list and home screen settings. first_time tells the server whether this is
     * the day's first request, and filter_count carries the partnerTable count column. The reply
     * replaces get_fragments and drives the payment dialogs, the payment banner, local SQL, stored
     * preferences, the drawer image and items, the tabs, the adapter and the action-based
     * navigation.
     */
    fun get_fragment() {
        val params = HashMap<String, String>()
        params["action"] = "get_fragment_v2"
        params["user_id"] = sp!!.getString((this@Mat_Match_List_New), "user_id")!!
        params["fcm_id"] = sp!!.getString(this, "token")!!
        // Today's date is taken once before the call and reused in the callback, so the comparison
        // and the saved date use the same day even if the reply arrives after midnight.
        val currentDateTime = SimpleDateFormat("yyyy-MM-dd").format(Date())
        // First request of the day
        val first_id: String = if (sp!!.getString((this@Mat_Match_List_New).applicationContext, "date") != currentDateTime) {
            "1"
        } else {
            "0"
        }
        params["first_time"] = first_id
        val cc = mydatabase!!.rawQuery(
            "select * from partnerTable where ID='" + sp!!.getString(
                (this@Mat_Match_List_New),
                "user_id"
            ) + "'", null
        )
        // With no partnerTable row for the user, filter_count is left out of the request entirely.
        if (cc.count != 0) {
            cc.moveToFirst()
            // the row the login or registration makes has no count until preferences are saved
            params["filter_count"] = cc.getString(cc.getColumnIndexOrThrow("count")) ?: ""
        }
        cc.close()
        Log.e("count------ ", params.toString())
        val apiService = Mat_ServerInstance.serverInstance!!.create(Get_Details_Api::class.java)
        val call = apiService.getFragments(
                13, Mat_Utils.lang_code, sp!!.getString((this@Mat_Match_List_New), "v_code"), Mat_Utils.getOtherAppContentFromMetaData(
                        (this@Mat_Match_List_New)), sp!!.getString(this@Mat_Match_List_New, "ref_name"), sp!!.getString(this@Mat_Match_List_New, "android_id"), params)
        call.enqueue(object : retrofit2.Callback<List<Mat_Get_Fragments>> {
            override fun onResponse(
                call: Call<List<Mat_Get_Fragments>>, response: Response<List<Mat_Get_Fragments>>
            ) {
                // A screen that started finishing while the call ran, for example through the
                // language restart, does not touch its views.
                if ((this@Mat_Match_List_New).isFinishing) {
                    return
                }
                Log.e("Response fragment", Gson().toJson(response.body()))
                // A null body, as with an HTTP error, shows the error panel with a retry instead
                // of the tabs.
                if (response.body() != null) {
                    // Stored in the companion field, so the fragments, drawer items and static
                    // helpers read this reply until the next one replaces it.
                    get_fragments = response.body()!!
                    // Stored only on the day's first reply, wrapped in commas. For example "12,45"
                    // becomes ",12,45,", so a search for ",12," matches the whole id and not part
                    // of another one.
                    if (sp!!.getString(this@Mat_Match_List_New, "date") != currentDateTime) {
                        sp!!.putString(
                            this@Mat_Match_List_New, "profile_viewed_by_me",
                            "," + response.body()!![0].profilesViewedByme + ","
                        )
                    }
                    val test = "println  :  " + sp!!.getString(this@Mat_Match_List_New, "profile_viewed_by_me")
                    println(test)
                    if (response.body() != null) {
                        // fstatus chooses the dialog. "payment" gives the choose-plan dialog,
                        // "claim_offer" the claim dialog, "general" an OK dialog, and any other
                        // value an OK dialog shown only while first_time is still empty. Each one
                        // needs a non-empty payment_message.
                        if (response.body()!![0].fstatus == "payment") {
                            if (response.body() != null) if (response.body()!![0].payment_message != "") pay_dia_log(
                                response.body()!![0].payment_message, "", "", "yes"
                            )
                        } else if (response.body() != null) {
                            if (response.body()!![0].fstatus == "claim_offer") {
                                if (response.body() != null) {
                                    if (response.body()!![0].payment_message != "") {
                                        pay_dia_log(
                                            response.body()!![0].payment_message,
                                            response.body()!![0].button_name,
                                            response.body()!![0].button_url!!,
                                            "claim_plan"
                                        )
                                        // Setting first_time here also stops the one-time dialog
                                        // of the final branch from appearing later.
                                        sp!!.putString(
                                            this@Mat_Match_List_New, "first_time",
                                            "yes"
                                        )
                                    }
                                }
                            } else if (response.body() != null) {
                                if (response.body()!![0].fstatus == "general") {
                                    if (response.body() != null) if (response.body()!![0].payment_message != "") pay_dia_log(
                                        response.body()!![0].payment_message, "", "", "no"
                                    )
                                } else if (sp!!.getString(this@Mat_Match_List_New, "first_time") == "") {
                                    if (response.body() != null) {
                                        if (response.body()!![0].payment_message != "") {
                                            sp!!.putString(
                                                this@Mat_Match_List_New, "first_time",
                                                "yes"
                                            )
                                            pay_dia_log(
                                                response.body()!![0].payment_message, "", "",
                                                "no"
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The payment banner is handled only when what_lang is empty. It is hidden for
                    // an inactive account or when plan_available is not "0".
                    if (sp!!.getString(this@Mat_Match_List_New, "what_lang") == "") {
                        if (get_fragments[0].acStatus == "active") {
                            if (get_fragments[0].plan_available == "0") {
                                val test1 =
                                    "date --- -- " + sp!!.getString(this@Mat_Match_List_New, "date_payment")
                                println(test1)
                                // The payment banner shows up three days after the first visit without a plan
                                if (sp!!.getString(this@Mat_Match_List_New, "date_payment") == "") {
                                    // The first reply without a plan only records today plus three
                                    // days and shows nothing. The banner waits for a later reply.
                                    sp!!.putString(
                                        this@Mat_Match_List_New, "date_payment",
                                        getDateAfterThreeDays()
                                    )
                                } else {
                                    val todays_date =
                                        SimpleDateFormat("yyyy-MM-dd").format(Date())
                                    val test2 = "date --- -- $todays_date"
                                    println(test2)
                                    val limit =
                                        sp!!.getString(this@Mat_Match_List_New, "date_payment").toString()
                                    // yyyy-MM-dd strings compare in date order because every field
                                    // is zero-padded. If the limit is day 3, the comparison on day
                                    // 3 gives 0, so the banner first shows on day 4.
                                    if (limit.compareTo(todays_date) < 0) {
                                        lay_payment.visibility = View.VISIBLE
                                    }
                                }
                            } else {
                                lay_payment.visibility = View.GONE
                            }
                        } else {
                            lay_payment.visibility = View.GONE
                        }
                    }
                    // A non-empty insertQueryString from the reply is executed on the local
                    // database as it stands.
                    if (response.body()!![0].insertQueryString != "") mydatabase!!.execSQL(
                        response.body()!![0].insertQueryString
                    )
                    // match_count, load_view_photo and educationGroupId are overwritten on every
                    // successful reply, so other screens read the latest values.
                    sp!!.putString(
                        this@Mat_Match_List_New, "match_count",
                        if (response.body() != null) response.body()!![0].count!! else null
                    )
                    sp!!.putString(
                        this@Mat_Match_List_New, "load_view_photo",
                        if (response.body() != null) response.body()!![0].load_view_photo else null
                    )
                    sp!!.putString(
                            this@Mat_Match_List_New, "educationGroupId",
                            if (response.body() != null) response.body()!![0].educationGroupId else ""
                    )
                    // The drawer image loads only while the screen is not finishing and the URL is
                    // neither null nor empty.
                    if (!(this@Mat_Match_List_New).isFinishing) {
                        if (response.body()!![0].load_view_photo != null) {
                            if (response.body()!![0].load_view_photo != "") {
                                Picasso.get().load(response.body()!![0].load_view_photo)
                                    .into(drawer_profile)
                            }
                        }
                    }
                    // Drawer item 6 is made visible for an active account. An inactive one leaves
                    // it as the menu resource set it.
                    val myitem = navigationView.menu.getItem(6)
                    if (myitem != null) {
                        if (get_fragments[0].acStatus == "active") {
                            myitem.isVisible = get_fragments[0].acStatus == "active"
                        }
                    }
                    // The testimonial item is shown whenever the reply carries a non-empty
                    // testmonial link.
                    val testimoinal = navigationView.menu.getItem(10)
                    if (response.body()!![0].testmonial != "") {
                        testimoinal.isVisible = true
                    }
                    // One tab per reply row, titled with ftitle, in reply order, so tab i matches
                    // adapter page i. Tabs are appended to any already there.
                    for (i in response.body()!!.indices) {
                        val tab1 = tabLayout.newTab()
                        tab1.text = response.body()!![i].ftitle
                        tabLayout.addTab(tab1)
                    }
                    if (noti_via != null) {
                        if (noti_via == "one") {
                            // Opens the plan page only when plan_available is "1" and the profile
                            // is verified.
                            if (get_fragments[0].plan_available == "1") {
                                if (sp!!.getString((this@Mat_Match_List_New), "profile_verify") == "yes") {
                                    val next1 = Intent(
                                        this@Mat_Match_List_New,
                                        Mat_Payment_Activity::class.java
                                    )
                                    next1.putExtra("what", "0")
                                    val plan = Mat_Utils.payment_URL + "plan/1/?userid=" + sp!!.getString((this@Mat_Match_List_New), "user_id") + "&app_via=" + Mat_Utils.getOtherAppContentFromMetaData(this@Mat_Match_List_New) + "&show_pan=1&loadid=0&v_code=" + sp!!.getString((this@Mat_Match_List_New), "v_code") + "&langID=" + sp!!.getString((this@Mat_Match_List_New), "mat_lang") + "&payment_version=1"
                                    next1.putExtra("link", plan)
                                    (this@Mat_Match_List_New).startActivity(next1)
                                }
                            }
                        }
                    }
                    // Success reverses the error panel: pager and tabs shown, panel hidden.
                    viewPager.visibility = View.VISIBLE
                    tabLayout.visibility = View.VISIBLE
                    no_data_found.visibility = View.GONE
                    adapter = ViewPagerAdapter_one((this@Mat_Match_List_New), (this@Mat_Match_List_New), get_fragments)
                    viewPager.adapter = adapter
                    // A limit of 1 keeps the page on each side of the current one built while it
                    // is off screen.
                    viewPager.offscreenPageLimit = 1
                    viewPager.registerOnPageChangeCallback(object :
                        ViewPager2.OnPageChangeCallback() {
                        override fun onPageScrolled(
                            position: Int, positionOffset: Float, positionOffsetPixels: Int
                        ) {
                            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        }

                        override fun onPageSelected(position: Int) {
                        }

                        override fun onPageScrollStateChanged(state: Int) {
                            super.onPageScrollStateChanged(state)
                        }
                    })
                    // Selecting a tab moves the pager to the same index.
                    tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab) {
                            viewPager.currentItem = tab.position
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab) {}
                        override fun onTabReselected(tab: TabLayout.Tab) {}
                    })
                    // Only an active account saves today's date, so an inactive one keeps sending
                    // first_time "1" on every request that day.
                    if (get_fragments[0].acStatus == "active") {
                        sp!!.putString(
                            (this@Mat_Match_List_New).applicationContext, "date",
                            currentDateTime
                        )
                        // The partner card check runs only when the reply sets ispartner to "1".
                        if (get_fragments[0].ispartner == "1") {
                            shoe_partner((this@Mat_Match_List_New))
                        }
                        // Every tenth opening starts on the second tab
                        if (sp!!.getInt((this@Mat_Match_List_New), "open_count") == 9) {
                            viewPager.currentItem = 1
                            val tab = tabLayout.getTabAt(1)
                            tab?.select()
                            sp!!.putInt(
                                (this@Mat_Match_List_New), "open_count",
                               0)
                        } else {
                            sp!!.putInt(
                                (this@Mat_Match_List_New), "open_count", sp!!.getInt((this@Mat_Match_List_New), "open_count") + 1
                            )
                        }
                    }
                    // Runs after the adapter is set, so "tab-0" to "tab-2" land on pages that
                    // exist. The inner else branches cannot be reached because of the outer
                    // checks.
                    if (action != null) {
                        if (action == "tab-0" || action == "tab-1" || action == "tab-2") {
                            if (action != null) {
                                when (action) {
                                    "tab-0" -> {
                                        viewPager.currentItem = 0
                                    }
                                    "tab-1" -> {
                                        viewPager.currentItem = 1
                                    }
                                    "tab-2" -> {
                                        viewPager.currentItem = 2
                                    }
                                    else -> {
                                        viewPager.currentItem = 0
                                    }
                                }
                            } else {
                                viewPager.currentItem = 0
                            }
                        }
                    }
                    // "step-11" to "step-41" show the incomplete-profile dialog. With no local
                    // profile row the noGenderText message is used; otherwise gender "1" picks
                    // maleText and any other value picks femaleText.
                    if (action != null) {
                        if (action == "step-11" || action == "step-21" || action == "step-31" || action == "step-41") {
                            val cc1 = mydatabase!!.rawQuery(
                                    "select * from profile where userid='" + sp!!.getString(
                                            (this@Mat_Match_List_New),
                                            "user_id"
                                    ) + "'", null
                            )
                            val message: String
                            if (cc1.count == 0) {
                                message = get_fragments[0].incompletemessage!!.noGenderText!!
                            } else {
                                cc1.moveToFirst()
                                if (cc1.getString(cc1.getColumnIndexOrThrow("gender")) == "1") {
                                    message = get_fragments[0].incompletemessage!!.maleText!!
                                } else {
                                    message = get_fragments[0].incompletemessage!!.femaleText!!
                                }
                            }
                            cc1.close()
                            back_dia_not_verify(
                                message, get_fragments[0].incompletemessage!!.callNumbersText!!
                            )
                        }
                    }
                    // An empty shareProfileText keeps the previously stored text instead of
                    // clearing it.
                    if (response.body()!![0].shareProfileText != "") {
                        sp!!.putString(
                            (this@Mat_Match_List_New).applicationContext,
                            "share_profile_text",
                            response.body()!![0].shareProfileText
                        )
                    }
                } else {
                    no_data_found.visibility = View.VISIBLE
                    resend.setText(R.string.error_msg)
                    resend_img.setBackgroundResource(R.drawable.mat_ic_no_internet)
                    retry.visibility = View.VISIBLE
                    viewPager.visibility = View.GONE
                    tabLayout.visibility = View.GONE
                }
            }

            // A failed call shows the error panel with text from Mat_Utils.link_data_get and a
            // different icon from the null-reply case. The isFinishing check and the catch keep
            // the callback from touching a closed screen.
            override fun onFailure(call: Call<List<Mat_Get_Fragments>>, t: Throwable) {
                Log.e("Response fragment ", t.message!!)
                Log.e("Response fragment ", t.localizedMessage!!)
                try {
                    if (!(this@Mat_Match_List_New).isFinishing) {
                        no_data_found.visibility = View.VISIBLE
                        Mat_Utils.link_data_get((this@Mat_Match_List_New), resend)
                        resend_img.setBackgroundResource(R.drawable.mat_ic_empty_empty)
                        retry.visibility = View.VISIBLE
                        viewPager.visibility = View.GONE
                        tabLayout.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * A dialog that cannot be cancelled by back or by touching outside; it closes through its
     * close icon, continue or a chosen number. continue reopens registration on the page matching
     * action, and the help button offers the numbers to dial. The near-by centre link is hidden
     * when what_lang is "Telugu".
     */
    fun back_dia_not_verify(msg: String, number: String) {
        val dialog = Dialog((this@Mat_Match_List_New), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.mat_in_active_customer)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val message = dialog.findViewById<TextView>(R.id.message)
        val ok = dialog.findViewById<TextView>(R.id.buttonContinue)
        val next = dialog.findViewById<TextView>(R.id.buttonedit_one)
        val close = dialog.findViewById<ImageView>(R.id.close_icon)
        val near_by = dialog.findViewById<TextView>(R.id.near_by_center)
        if (sp!!.getString(this@Mat_Match_List_New, "what_lang") == "Telugu") {
            near_by.visibility = View.GONE
        }
        close.visibility = View.VISIBLE
        ok.text = resources.getString(R.string.call_help)
        next.text = resources.getString(R.string.continue_reg)
        close.setOnClickListener { dialog.dismiss() }
        near_by.setOnClickListener {
            if (Mat_Utils.isNetworkAvailable((this@Mat_Match_List_New))) {
                Mat_Utils.loadUrlInfranchies(Mat_Utils.URL_FRAN + "&langID=" + sp!!.getString((this@Mat_Match_List_New), "mat_lang") + "&userid=" + sp!!.getString((this@Mat_Match_List_New), "user_id"), (this@Mat_Match_List_New))
            } else {
                ToastHelper.showError((this@Mat_Match_List_New), R.string.internet_toast).show()
            }
        }

        next.setOnClickListener {
            dialog.dismiss()
            val next = Intent((this@Mat_Match_List_New), Mat_Registration_New::class.java)
            next.putExtra("via", "edit")
            next.putExtra("edit", "yes_one")
            next.putExtra("full_view", "no")
            // Example: "step-31" opens page 2. Any other action, null included, opens page 0.
            when (action) {
                "step-11" -> {
                    next.putExtra("page", 0)
                }
                "step-21" -> {
                    next.putExtra("page", 1)
                }
                "step-31" -> {
                    next.putExtra("page", 2)
                }
                "step-41" -> {
                    next.putExtra("page", 3)
                }
                else -> {
                    next.putExtra("page", 0)
                }
            }
            startActivity(next)
        }
        message.text = msg
        ok.setOnClickListener {
            // split never returns an empty array, so the chooser always opens. A number string
            // without commas gives one entry, and an empty string gives one blank entry.
            val call = number.split("\\,".toRegex()).toTypedArray()
            if (call.isNotEmpty()) {
                val c_ope = AlertDialog.Builder((this@Mat_Match_List_New))
                c_ope.setTitle(R.string.choose_number)
                c_ope.setItems(call) { _, which ->
                    val intent = Intent(Intent.ACTION_DIAL)
                    // ACTION_DIAL only fills the dialer with the number; the user still has to
                    // place the call.
                    intent.data = Uri.parse("tel:" + call[which])
                    startActivity(intent)
                    dialog.dismiss()
                }
                val call_alert = c_ope.create()
                call_alert.show()
            }
        }
        dialog.show()
    }

    /**
     * Shows msg with an optional picture and cannot be cancelled by back or by touching outside.
     * An empty img hides the picture; otherwise Picasso loads it behind a placeholder. The
     * continue button opens registration on page 3 with load_data "yes", and the other button only
     * closes the dialog.
     */
    fun dia_log(msg: String?, img: String) {
        val dialog = Dialog((this@Mat_Match_List_New), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.mat_female_random)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val picture = dialog.findViewById<ImageView>(R.id.img_view)
        val message = dialog.findViewById<TextView>(R.id.message)
        val ok = dialog.findViewById<TextView>(R.id.buttonContinue)
        val next = dialog.findViewById<TextView>(R.id.buttonedit_one)
        next.setOnClickListener { dialog.dismiss() }
        if (img == "") {
            picture.visibility = View.GONE
        } else {
            Picasso.get()
                    .load(img)
                    .placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                    .into(picture)
        }
        message.text = msg
        ok.setOnClickListener {
            dialog.dismiss()
            val next = Intent((this@Mat_Match_List_New), Mat_Registration_New::class.java)
            next.putExtra("via", "edit_ok")
            next.putExtra("edit", "yes")
            next.putExtra("page", 3)
            next.putExtra("full_view", "no")
            next.putExtra("load_data", "yes")
            (this@Mat_Match_List_New).startActivity(next)
        }
        dialog.show()
    }


    /** A fav_interest callback for the action done or not done. */
    interface Callback : CustomCallback {
        /**
         * Both arguments come from the reply's first row and are null when the reply list is
         * empty.
         */
        fun onSuccess(success: String?, message: String?)
        /**
         * Called first on the failure path of fav_interest and photo_accept, before the general
         * onFailure.
         */
        fun onFail()
    }

    /** A fav_interest callback: its onSuccess gets the reply row. */
    interface Fav_interestCallback : CustomCallback

    /**
     * Shared state for the whole app process: the views of the latest instance, the database, the
     * preference helper and the latest reply. Helpers that read sp, mydatabase or the lateinit
     * views need onCreate to have run first.
     */
    companion object {
        var frag_id: Int = 0

        /**
         * Set in onCreate and shown or hidden in onResume, depending on profile_verify and
         * what_lang.
         */
        lateinit var filter: TextView
        lateinit var my_profile: TextView
        lateinit var search_id: TextView
        @JvmField
        var get_filter_profiles: ArrayList<Mat_Get_Filter_Profiles> = ArrayList()
        @JvmField
        var get_black_profiles: ArrayList<Mat_Get_Blocked_Profiles> = ArrayList()
        /**
         * Starts empty and is replaced by each successful get_fragment. Several readers index
         * element 0, so they depend on that request having returned at least one row.
         */
        @JvmField
        var get_fragments: List<Mat_Get_Fragments> = ArrayList()
        lateinit var tabLayout: TabLayout
        lateinit var viewPager: ViewPager2
        @JvmField
        var home_activity: Activity? = null
        lateinit var share_app: TextView
        lateinit var titile: TextView
        lateinit var tool_id: TextView
        /**
         * Header views that may be null. Callers use !! on them once onCreate has set them.
         */
        var drawer_ver_code: TextView? = null
        var drawer_ver_name: TextView? = null
        var drawer_name: TextView? = null
        var drawer_id: TextView? = null
        lateinit var drawer_back: TextView
        var drawer_line: LinearLayout? = null
        lateinit var partner_close: ImageView
        lateinit var partner: CardView
        lateinit var partner1: CardView
        lateinit var lay_payment: CardView
        lateinit var lay_pay: CardView
        var container_lay: ViewGroup? = null
        /**
         * Opened in onCreate. The raw queries of this screen and of shoe_partner all run on this
         * shared handle.
         */
        var mydatabase: SQLiteDatabase? = null
        var sp: Mat_SharedPreference? = null

        /**
         * Sends a favourite or interest action behind a blocking progress dialog. The caller picks
         * the parameter name in value for the profile id; user_id and fremark come from the
         * preferences and remark. A non-null reply reaches the callback in a fixed order:
         * okDialog, onSucess with the list, setCustomObjectListener, Callback.onSuccess,
         * ApicallbackList.getResponse, fav_interest, OnTcpconnect.post and onSuccess with the row
         * as JSON.
         */
        @JvmStatic
        fun fav_interest(
            context: Context, action: String, value: String, id: String, remark: String,
            customCallback: CustomCallback
        ) {
            val progressDialog = ProgressDialog.show(
                context, null, context.resources.getString(R.string.loading)
            )
            progressDialog.setCancelable(false)
            val apiService = Mat_ServerInstance.serverInstance!!.create(Get_Details_Api::class.java)
            val params = HashMap<String, String>()
            params["action"] = action
            params[value] = id
            params["user_id"] = sp!!.getString(context, "user_id")!!
            params["fremark"] = remark
            apiService.getVerify(
                13, Mat_Utils.lang_code, sp!!.getString(context, "v_code"),
                Mat_Utils.getOtherAppContentFromMetaData(context), params
            ).enqueue(object : retrofit2.Callback<List<Mat_Delete_Report_Verify>> {
                override fun onResponse(
                    call: Call<List<Mat_Delete_Report_Verify>>,
                    response: Response<List<Mat_Delete_Report_Verify>>
                ) {
                    progressDialog.dismiss()
                    // A null body shows only the server error toast; none of the callback methods
                    // run.
                    if (response.body() != null) {
                        customCallback.okDialog()
                        customCallback.onSucess(response.body()!!)
                        // the reply's first row goes to the callbacks that read it
                        val row = response.body()!!.firstOrNull()
                        // The row is passed as JSON text, or as null when the reply list is empty.
                        // The Boolean and ResponseBody overload depends on exactly this.
                        customCallback.setCustomObjectListener(if (row == null) null else Gson().toJson(row))
                        if (customCallback is Callback) customCallback.onSuccess(row?.status, row?.message)
                        // a note saved on a profile already favourited is answered "already fav"
                        if (customCallback is ApicallbackList) customCallback.getResponse(if (row?.status == "success" || row?.status == "already fav") "yes" else "no")
                        // Example: "SUCCESS" (case ignored) or "already fav" passes "Success";
                        // "failed" passes "failed"; an empty reply passes "null", the text of a
                        // null status.
                        customCallback.fav_interest(if (row?.status.equals("success", true) || row?.status == "already fav") "Success" else "" + row?.status)
                        if (customCallback is brinoria.matrimony_lib.Interface.OnTcpconnect) customCallback.post()
                        customCallback.onSuccess(if (row == null) "" else Gson().toJson(row))
                    } else {
                        ToastHelper.showError(context, R.string.server_error).show()
                    }
                }

                // On failure only onFail, for Callback instances, and onFailure run, followed by
                // the toast. okDialog is never called on this path.
                override fun onFailure(call: Call<List<Mat_Delete_Report_Verify>>, t: Throwable) {
                    progressDialog.dismiss()
                    if (customCallback is Callback) customCallback.onFail()
                    customCallback.onFailure("" + t.message)
                    ToastHelper.showError(context, R.string.server_error).show()
                }
            })
        }

        /**
         * Sends a photo request behind a blocking progress dialog. Unlike fav_interest, the value
         * key carries the current user's id and user_id carries the other profile's id, along with
         * status. The reply fans out to the callback in the same order as fav_interest.
         */
        @JvmStatic
        fun photo_accept(
            context: Context, action: String, value: String, id: String, status: String,
            customCallback: CustomCallback
        ) {
            val progressDialog = ProgressDialog.show(
                context, null, context.resources.getString(R.string.loading)
            )
            progressDialog.setCancelable(false)
            val apiService = Mat_ServerInstance.serverInstance!!.create(Get_Details_Api::class.java)
            val params = HashMap<String, String>()
            params["action"] = action
            params[value] = sp!!.getString(context, "user_id")!!
            params["user_id"] = id
            params["status"] = status
            apiService.getVerify(
                13, Mat_Utils.lang_code, sp!!.getString(context, "v_code"),
                Mat_Utils.getOtherAppContentFromMetaData(context), params
            ).enqueue(object : retrofit2.Callback<List<Mat_Delete_Report_Verify>> {
                override fun onResponse(
                    call: Call<List<Mat_Delete_Report_Verify>>,
                    response: Response<List<Mat_Delete_Report_Verify>>
                ) {
                    progressDialog.dismiss()
                    if (response.body() != null) {
                        customCallback.okDialog()
                        customCallback.onSucess(response.body()!!)
                        // the reply's first row goes to the callbacks that read it
                        val row = response.body()!!.firstOrNull()
                        customCallback.setCustomObjectListener(if (row == null) null else Gson().toJson(row))
                        if (customCallback is Callback) customCallback.onSuccess(row?.status, row?.message)
                        // Only an exact "success" counts here, with no "already fav" case. A row
                        // status "Success" gives getResponse "no" while the next line still passes
                        // "Success".
                        if (customCallback is ApicallbackList) customCallback.getResponse(if (row?.status == "success") "yes" else "no")
                        customCallback.fav_interest(if (row?.status.equals("success", true)) "Success" else "" + row?.status)
                        if (customCallback is brinoria.matrimony_lib.Interface.OnTcpconnect) customCallback.post()
                        customCallback.onSuccess(if (row == null) "" else Gson().toJson(row))
                    } else {
                        ToastHelper.showError(context, R.string.server_error).show()
                    }
                }

                override fun onFailure(call: Call<List<Mat_Delete_Report_Verify>>, t: Throwable) {
                    progressDialog.dismiss()
                    if (customCallback is Callback) customCallback.onFail()
                    customCallback.onFailure("" + t.message)
                    ToastHelper.showError(context, R.string.server_error).show()
                }
            })
        }

        // Shows the partner preference prompt while the preference fields are still empty,
        // at most until it is closed for the day
        @JvmStatic
        fun shoe_partner(context: Context) {
            val today_date = SimpleDateFormat("yyyy-MM-dd").format(Date())
            // When date_partner equals today the card stays hidden, so closing it holds until the
            // date changes.
            if (sp!!.getString(context, "date_partner") != today_date) {
                val cursor = mydatabase!!.rawQuery(
                    "select religion_id from profile where userid='" + sp!!.getString(context, "user_id") + "'", null
                )
                // With no local profile row the card's visibility is left as it is.
                if (cursor.count != 0) {
                    cursor.moveToFirst()
                    // religion_id "1" also requires the two dosham columns to be empty; other
                    // religions check the six remaining columns. In SQLite, a NULL column makes
                    // the joined text NULL, which never equals '', so a NULL column counts as
                    // filled.
                    if (cursor.getString(cursor.getColumnIndexOrThrow("religion_id")) == "1") {
                        val cursor1 = mydatabase!!.rawQuery(
                            "SELECT having_dosham_id||qualification_grouping_id||employed_in_id||country_id||state_id||district_id||dosham_id||marital_status_id FROM partnerTable WHERE having_dosham_id||qualification_grouping_id||employed_in_id||country_id||state_id||district_id||dosham_id||marital_status_id='' and ID='" + sp!!.getString(context, "user_id") + "'", null
                        )
                        if (cursor1.count != 0) {
                            // ispartner is checked again here because this helper can also be
                            // called from outside get_fragment.
                            if (get_fragments[0].ispartner == "1") {
                                partner.visibility = View.VISIBLE
                            }
                        } else {
                            partner.visibility = View.GONE
                        }
                        cursor1.close()
                    } else {
                        val cursor1 = mydatabase!!.rawQuery(
                            "SELECT qualification_grouping_id||employed_in_id||country_id||state_id||district_id||marital_status_id FROM partnerTable WHERE qualification_grouping_id||employed_in_id||country_id||state_id||district_id||marital_status_id=''and ID='" + sp!!.getString(context, "user_id") + "'", null
                        )
                        if (cursor1.count != 0) {
                            if (get_fragments[0].ispartner == "1") {
                                partner.visibility = View.VISIBLE
                            }
                        } else {
                            partner.visibility = View.GONE
                        }
                        cursor1.close()
                    }
                }
                cursor.close()
            } else {
                partner.visibility = View.GONE
            }
        }

        /** fav_interest with a callback that gets the reply's status once the server has answered. */
        @JvmStatic
        fun fav_interest(context: Context, action: String, value: String, id: String, remark: String, done: (String) -> Unit) {
            fav_interest(context, action, value, id, remark, object : CustomCallback {
                override fun onSucess(resp: List<Mat_Delete_Report_Verify>) {
                    done("" + resp.firstOrNull()?.status)
                }
            })
        }

        /** fav_interest with a (done, reply) callback: the reply's first row as a JSON body. */
        @JvmStatic
        fun fav_interest(
            context: Context, action: String, value: String, id: String, remark: String,
            result: (Boolean, okhttp3.ResponseBody?) -> Unit
        ) {
            // Passes true with the row's JSON as the body, or false with "{}" when the reply list
            // was empty. The body is created without a media type. On failure result is never
            // called.
            fav_interest(context, action, value, id, remark, object : CustomCallback {
                override fun setCustomObjectListener(`object`: String?) {
                    result(`object` != null, okhttp3.ResponseBody.create(null, `object` ?: "{}"))
                }
            })
        }

        /** The server answered "not paid": the plan flags of the home screen follow it. */
        @JvmStatic
        fun update_more(what: String) {
            Log.e("update_more", what)
            if (get_fragments.isNotEmpty()) {
                get_fragments[0].plan_available = "0"
                get_fragments[0].livePlan = "0"
            }
        }

        /** Reopens the home screen so its tabs and lists load again. */
        @JvmStatic
        fun refresh_list() {
            val home = home_activity
            if (home != null && !home.isFinishing) {
                home.finish()
                home.startActivity(Intent(home, Mat_Match_List_New::class.java))
            }
        }

        /** Tells of a failed request; with a retry, the alert offers to send it again. */
        @JvmStatic
        fun setAppAlert(t: Throwable, context: Context, retry: (() -> Unit)? = null) {
            Log.e("setAppAlert", "" + t.message)
            if (context is Activity && context.isFinishing) return
            val builder = AlertDialog.Builder(context)
            builder.setTitle(R.string.alert)
            builder.setMessage(context.resources.getString(R.string.server_error_internet))
            if (retry != null) {
                builder.setPositiveButton(context.resources.getString(R.string.retry)) { _, _ -> retry() }
                builder.setNegativeButton(context.resources.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
            } else {
                builder.setPositiveButton(context.resources.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
            }
            builder.create().show()
        }

        /**
         * Needs an instance to have run onCreate, because lay_payment is lateinit and assigned
         * there; the context argument is not read.
         */
        @JvmStatic
        fun show_payment(context: Context) {
            // a plan is live after the payment: the home screen's payment banner goes
            lay_payment.visibility = View.GONE
        }
    }

    /**
     * Builds one page per reply row, in the same order as the tabs. The activity must not be null,
     * because the superclass constructor receives it with !!.
     */
    class ViewPagerAdapter_one(
        activity: FragmentActivity?,
        mcontext: Context?,
        private var mFragmentList: List<Mat_Get_Fragments>
    ) : FragmentStateAdapter(activity!!) {

        init {
            // Stored in a static field, so each new adapter overwrites the context that the
            // previous one saved.
            ViewPagerAdapter_one.mcontext = mcontext
        }

        override fun createFragment(position: Int): Fragment {
            // The page type comes from fragmentid: 0 is the dashboard, 7 blocked profiles, 8 other
            // services, 9 customer care, and any other id, such as 3, a matched profile list.
            // Every branch passes the id on with !!, so each row needs a non-null fragmentid.
            return when (mFragmentList[position].fragmentid.toString()) {
                "0" -> Mat_Dashboard.newInstance(mFragmentList[position].fragmentid!!)
                "7" -> Mat_Blocked_profile.newInstance(mFragmentList[position].fragmentid!!)
                "8" -> Mat_Other_Service.newInstance(mFragmentList[position].fragmentid!!)
                "9" -> Mat_Customer_Care.newInstance(mFragmentList[position].fragmentid!!)
                else -> Mat_Matched_profile.newInstance(mFragmentList[position].fragmentid!!)
            }
        }

        /**
         * The page count follows the list given at construction. A later get_fragment builds a new
         * adapter rather than updating this one.
         */
        override fun getItemCount(): Int {
            return mFragmentList.size
        }

        companion object {
            var mcontext: Context? = null
        }
    }
}
