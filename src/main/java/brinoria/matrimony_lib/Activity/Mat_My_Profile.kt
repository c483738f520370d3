/*
 * Shows the signed-in user's own profile: photo slider, horoscope images, personal details and
 * partner preferences. onCreate opens the local SQLite database, binds every view through
 * intialize_variyable and sets the "load" preference to 0. The onResume that follows sees that 0
 * and calls photo_download. A successful photo_download fills the image lists, deletes this user's
 * cached rows, runs the SQL statements the server returns, and then calls assign_value to copy the
 * refreshed rows into the text views. Menu items and click handlers lead to the edit, delete,
 * partner-preference and image-viewer screens. Some state is shared through the companion object.
 */
package brinoria.matrimony_lib.Activity
import com.squareup.picasso.Picasso
import com.google.gson.Gson

import app.toast.ToastHelper

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.firebase.analytics.FirebaseAnalytics

import java.io.File
import java.util.HashMap

import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_My_Profile
import brinoria.matrimony_lib.Model.Mat_Verify_Email
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R
import brinoria.matrimony_lib.SliderView.SliderView
import brinoria.diya_library.autoimageslider.SliderViewAdapter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every view is a lateinit property bound in intialize_variyable. Touching one before that method
 * has run throws UninitializedPropertyAccessException, so onCreate must call it before any
 * listener or lifecycle callback uses the views.
 */
class Mat_My_Profile : AppCompatActivity() {

    /**
     * Created in intialize_variyable but attached to sliderView only after a successful download
     * has filled img. Until then the slider has no adapter.
     */
    lateinit var adapter: SliderAdapterExample
    lateinit var sliderView: SliderView
    lateinit var toolbar: Toolbar
    lateinit var app_bar: AppBarLayout
    lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    lateinit var line_other_caste: LinearLayout
    /**
     * Bound to R.id.card_pref. Tapping it opens the partner-preference editor with the same extras
     * as action_call_lay.
     */
    lateinit var pre_edit: TextView
    lateinit var pro_profile: TextView
    lateinit var pro_profile_id: TextView
    lateinit var pro_name: TextView
    lateinit var pro_gender: TextView
    lateinit var pro_date_of_birth: TextView
    lateinit var pro_mobile: TextView
    lateinit var pro_alter_mobile: TextView
    lateinit var pro_maritai_status: TextView
    lateinit var pro_mother_tounge: TextView
    lateinit var pro_religion: TextView
    lateinit var pro_caste: TextView
    lateinit var pro_subcaste: TextView
    lateinit var pro_division: TextView
    lateinit var pro_gothram: TextView
    lateinit var pro_height: TextView
    lateinit var pro_weight: TextView
    lateinit var pro_body_type: TextView
    lateinit var pro_complexsion: TextView
    lateinit var pro_any_disability: TextView
    lateinit var pro_rasi: TextView
    lateinit var pro_star: TextView
    lateinit var pro_having_dosham: TextView
    lateinit var full_dosham: LinearLayout
    lateinit var pro_dosham: TextView
    lateinit var pro_country: TextView
    lateinit var pro_state: TextView
    lateinit var pro_district: TextView
    lateinit var pro_city: TextView
    lateinit var pro_eating: TextView
    lateinit var pro_drinking: TextView
    lateinit var pro_smoking: TextView
    lateinit var pro_education: TextView
    lateinit var pro_occupation: TextView
    lateinit var pro_employed: TextView
    lateinit var pro_annual_income: TextView
    lateinit var pro_family_status: TextView
    lateinit var pro_family_type: TextView
    lateinit var pro_family_value: TextView
    lateinit var pro_father_name: TextView
    lateinit var pro_father_status: TextView
    lateinit var pro_mother_name: TextView
    lateinit var pro_mother_status: TextView
    lateinit var pro_brother_married: TextView
    lateinit var pro_brother_unmarried: TextView
    lateinit var pro_sister_married: TextView
    lateinit var pro_sister_unmarried: TextView
    lateinit var pro_about: TextView
    lateinit var pro_hobby_interest: TextView
    lateinit var pro_work_country: TextView
    lateinit var pro_work_state: TextView
    lateinit var pro_work_city: TextView
    lateinit var pro_cast_prefrence: TextView
    lateinit var pro_district_prefrence: TextView
    lateinit var pre_state: TextView
    lateinit var pre_district: TextView
    lateinit var pre_dhosam: TextView
    lateinit var pre_having_dosham: TextView
    lateinit var pre_education: TextView
    lateinit var pre_marital_status: TextView
    lateinit var pre_employed: TextView
    lateinit var pre_country: TextView
    /**
     * Preference wrapper used for the keys read here: "load" gates the download, "user_id" and
     * "v_code" go into requests, "delete" closes the screen, and the image path keys are blanked
     * before editing.
     */
    lateinit var sp: Mat_SharedPreference
    lateinit var next_image: ImageView
    lateinit var previous_image: ImageView
    lateinit var main_name: TextView
    lateinit var pro_marriage_urgency: TextView
    lateinit var pro_occu_remarks: TextView
    lateinit var pro_is_child: TextView
    lateinit var pro_expect: TextView

    lateinit var img1: ImageView
    lateinit var img2: ImageView
    lateinit var img3: ImageView
    lateinit var img4: ImageView
    lateinit var tick_tick: TextView
    lateinit var verify_mail: TextView
    lateinit var pro_assets: TextView

    lateinit var full_view_image: RelativeLayout
    lateinit var main_work_location: LinearLayout
    lateinit var line_occupation: LinearLayout
    lateinit var line_employed: LinearLayout
    lateinit var line_occupation_remark: LinearLayout
    /**
     * Filled from the profile table in assign_value and read later in the same call when the
     * profile_other row is processed. The profile query must therefore run first, or the
     * child-detail rows are decided on a stale or empty value.
     */
    var maritail_status_id = ""
    lateinit var line_state: LinearLayout
    lateinit var line_district: LinearLayout
    lateinit var line_dhosham_one: LinearLayout
    lateinit var partner_dhosam: LinearLayout
    lateinit var partner_bottom: LinearLayout
    lateinit var action_call_lay: LinearLayout
    lateinit var line_child_details: LinearLayout
    lateinit var line_is_child: LinearLayout
    lateinit var pro_child_details: TextView
    lateinit var pro_assets_net_worth: TextView
    lateinit var line_horo_one: LinearLayout
    lateinit var line_horo_two: LinearLayout
    lateinit var main_horo: LinearLayout
    lateinit var horo_front: ImageView
    lateinit var horo_back: ImageView
    /**
     * Opened in onCreate and closed in onDestroy. Every cache delete, server-supplied statement
     * and read in this class goes through this one handle.
     */
    lateinit var mydatabase: SQLiteDatabase
    lateinit var txt_how_show: TextView
    lateinit var line_district_prefrence: LinearLayout
    lateinit var line_division: LinearLayout
    lateinit var line_sub_caste: LinearLayout
    lateinit var line_gothram: LinearLayout
    lateinit var pro_status: TextView
    lateinit var pro_dosham_remark: TextView
    lateinit var center_avi_lay: RelativeLayout

    /**
     * URLs of profile photos whose imgstatus is "yes", in server order. The slider adapter reads
     * it directly for its count and for each page. The image viewer receives its toString form,
     * for example "[u1, u2]".
     */
    var img = java.util.ArrayList<String>()
    /**
     * URLs of approved horoscope images in server order. Taps on the front and back images open
     * the viewer at positions 0 and 1 of this list.
     */
    var img_ja = java.util.ArrayList<String>()

    /**
     * Only prepares the screen and arms the first load. The network request itself starts in
     * onResume, which the framework calls right after onCreate.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE stops screenshots and blanks this window in the recent-apps preview, since
        // the screen shows phone numbers and photos.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        Mat_Utils.local_lang(this)
        setContentView(R.layout.mat_my_profile_collapse)
        toolbar = findViewById(R.id.toolbar)
        collapsingToolbarLayout = findViewById(R.id.toolbar_layout)
        center_avi_lay = findViewById(R.id.center_avi_lay)
        // The collapsing layout's own title is disabled so that only the toolbar title below is
        // drawn.
        collapsingToolbarLayout.isTitleEnabled = false
        toolbar.setTitle(R.string.my_profile)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // MODE_PRIVATE opens the "matrimony" database file and creates it if it does not yet
        // exist. The profile tables queried later are expected to be inside it.
        mydatabase = openOrCreateDatabase("matrimony", Context.MODE_PRIVATE, null)
        sp = Mat_SharedPreference()
        // Resetting the flag here makes the onResume that follows fetch once. onResume sets it to
        // 1, so returning from another screen does not fetch again unless something sets it back
        // to 0.
        sp.putInt(this, "load", 0)
        // Must run before the offset listener below, because app_bar is bound inside this call.
        intialize_variyable()
        // Solid toolbar colour once the app bar is fully collapsed
        app_bar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            val absOffset = Math.abs(i) - appBarLayout.totalScrollRange
            // The result is zero only when the scrolled distance equals the full range. For
            // example, with a range of 400 an offset of -400 gives 0 and the solid colour, while
            // -150 gives -250 and restores the drawable background.
            if (absOffset == 0) {
                toolbar.setBackgroundColor(Color.parseColor("#FF5769"))
            } else {
                toolbar.setBackgroundResource(R.drawable.mat_tool_back)
            }
        })
    }

    /**
     * The delete item's visibility follows the first entry of Mat_Match_List_New.get_fragments: it
     * shows only when acStatus is "active". When that list is empty or acStatus is null, the item
     * keeps whatever visibility the menu resource gives it.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.mat_menu, menu)
        if (!Mat_Match_List_New.get_fragments.isEmpty() && Mat_Match_List_New.get_fragments[0].acStatus != null)
            menu.findItem(R.id.action_delete).isVisible = Mat_Match_List_New.get_fragments[0].acStatus == "active"
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The three item checks are separate ifs rather than a chain, and every path still falls
     * through to the superclass call at the end.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        // Opens the deletion screen only when a network is available. onResume later closes this
        // screen when the "delete" preference reads "yes".
        if (item.itemId == R.id.action_delete) {
            if (Mat_Utils.isNetworkAvailable(this)) {
                startActivity(Intent(this@Mat_My_Profile, Mat_Delete_accounts::class.java))
            } else {
                ToastHelper.showResourceMessage(this@Mat_My_Profile, R.string.internet_toast).show()
            }
        }
        // Before opening the registration screen in edit mode, this empties the three local image
        // folders and blanks the eight stored image paths. That way no saved path points at a file
        // that was just deleted.
        if (item.itemId == R.id.action_edit) {
            if (Mat_Utils.isNetworkAvailable(this)) {
                val dir1 = File(this.filesDir.toString() + "/Brinoria_Matrimony/Profile")
                // isDirectory is false for a missing folder, so nothing is done then. list() can
                // return null on an I/O error, which the check below skips. Only direct children
                // are deleted, and a non-empty subfolder would not be removed.
                if (dir1.isDirectory) {
                    val children = dir1.list()
                    if (children != null) {
                        for (i in children.indices) {
                            File(dir1, children[i]).delete()
                        }
                    }
                }
                val dir3 = File(this.filesDir.toString() + "/Brinoria_Matrimony/Horoscope")
                if (dir3.isDirectory) {
                    val children = dir3.list()
                    if (children != null) {
                        for (i in children.indices) {
                            File(dir3, children[i]).delete()
                        }
                    }
                }
                val dir2 = File(this.filesDir.toString() + "/Brinoria_Matrimony/Proof")
                if (dir2.isDirectory) {
                    val children = dir2.list()
                    if (children != null) {
                        for (i in children.indices) {
                            File(dir2, children[i]).delete()
                        }
                    }
                }
                sp.putString(this, "img_path1", "")
                sp.putString(this, "img_path2", "")
                sp.putString(this, "img_path3", "")
                sp.putString(this, "img_path4", "")
                sp.putString(this, "img_horo_front_path", "")
                sp.putString(this, "img_horo_back_path", "")
                sp.putString(this, "img_proof_front_path", "")
                sp.putString(this, "img_proof_back_path", "")
                // The same five extras are sent by the full_view_image handler when there are no
                // photos, so both routes open the registration screen the same way.
                val ii = Intent(this@Mat_My_Profile, Mat_Registration_New::class.java)
                ii.putExtra("edit", "yes")
                ii.putExtra("page", 0)
                ii.putExtra("via", "edit_ok")
                ii.putExtra("full_view", "no")
                ii.putExtra("extra_filed", "show")
                startActivity(ii)
            } else {
                ToastHelper.showResourceMessage(this@Mat_My_Profile, R.string.internet_toast).show()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs after onCreate and again every time the user comes back to this screen. Only the "load"
     * gate decides whether the profile is fetched again.
     */
    override fun onResume() {
        super.onResume()
        println("calllllll")
        // The flag is flipped to 1 before the request starts, so another onResume while the
        // request is still running does not start a second download.
        if (sp.getInt(this, "load") == 0) {
            sp.putInt(this, "load", 1)

            println("calllllllkkk")

            img.clear()
            img_ja.clear()
            photo_download()
        }
        // Closes this screen when the "delete" preference reads "yes", so the profile of a removed
        // account is not shown again.
        if (sp.getString(this, "delete") == "yes") {
            finish()
        }
        // Logs a screen event on every resume, not only on the first load.
        val mFirebaseAnalytics: FirebaseAnalytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        Mat_Utils.Fire_base_Analatics(mFirebaseAnalytics, "My Profile Screen")
    }

    /**
     * Binds all views and attaches the click listeners. It also stores no_data_found, resend and
     * retry in the companion object, so the callbacks in photo_download use whichever instance ran
     * this method last.
     */
    fun intialize_variyable() {
        app_bar = findViewById(R.id.app_bar)
        line_other_caste = findViewById(R.id.line_other_caste)
        pre_edit = findViewById(R.id.card_pref)
        pre_country = findViewById(R.id.pref_country)
        pre_state = findViewById(R.id.pre_state)
        pre_district = findViewById(R.id.pre_district)
        pre_dhosam = findViewById(R.id.pre_dhosam)
        pre_having_dosham = findViewById(R.id.pre_having_dhosam)
        pre_education = findViewById(R.id.pre_education)
        pre_marital_status = findViewById(R.id.pre_marital_status)
        pre_employed = findViewById(R.id.pre_employed)
        // no_data_found is a companion field, not an instance property. The download callbacks
        // reach it through the class, with a !! dereference.
        no_data_found = findViewById(R.id.no_data_found)
        line_district = findViewById(R.id.line_district)
        action_call_lay = findViewById(R.id.action_call_lay)
        partner_bottom = findViewById(R.id.partner_bottom)
        line_dhosham_one = findViewById(R.id.line_dhosham_one)
        line_state = findViewById(R.id.line_state)

        pre_edit.setOnClickListener {
            val ii = Intent(this@Mat_My_Profile, Mat_Partnerprefrence::class.java)
            ii.putExtra("via", "edit")
            ii.putExtra("show", "no")
            startActivity(ii)
        }
        // The call button and the bottom partner block are shown only when the first entry of
        // Mat_Match_List_New.get_fragments has ispartner equal to "1". An empty list, a null value
        // or any other value hides both.
        if (!Mat_Match_List_New.get_fragments.isEmpty() && Mat_Match_List_New.get_fragments[0].ispartner != null && Mat_Match_List_New.get_fragments[0].ispartner == "1") {
            action_call_lay.visibility = View.VISIBLE
            partner_bottom.visibility = View.VISIBLE
        } else {
            action_call_lay.visibility = View.GONE
            partner_bottom.visibility = View.GONE
        }
        // Opens the same partner-preference screen with the same extras as the pre_edit handler.
        action_call_lay.setOnClickListener {
            val ii = Intent(this@Mat_My_Profile, Mat_Partnerprefrence::class.java)
            ii.putExtra("via", "edit")
            ii.putExtra("show", "no")
            startActivity(ii)
        }
        resend = findViewById(R.id.resend)
        retry = findViewById(R.id.retry)
        pro_division = findViewById(R.id.pro_division)
        line_division = findViewById(R.id.line_division)
        line_sub_caste = findViewById(R.id.line_sub_caste)

        line_gothram = findViewById(R.id.line_gothram)

        line_horo_one = findViewById(R.id.line_horo_one)
        partner_dhosam = findViewById(R.id.partner_dhosam)
        line_horo_two = findViewById(R.id.line_horo_two)
        main_horo = findViewById(R.id.main_horoscope)
        horo_front = findViewById(R.id.img_horoscope_front)
        horo_back = findViewById(R.id.img_horoscope_back)

        // Starts hidden. photo_download shows it once a horoscope image marked "yes" arrives, and
        // assign_value hides it again for any religion other than "1".
        main_horo.visibility = View.GONE
        full_dosham = findViewById(R.id.full_dosham)
        line_child_details = findViewById(R.id.line_child_details)

        line_is_child = findViewById(R.id.line_is_child)
        main_work_location = findViewById(R.id.main_work_location)
        line_employed = findViewById(R.id.line_employed)
        line_occupation = findViewById(R.id.line_occupation)
        line_occupation_remark = findViewById(R.id.line_occupation_remark)

        main_name = findViewById(R.id.main_name)
        pro_status = findViewById(R.id.pro_status)
        pro_alter_mobile = findViewById(R.id.pro_alter_mobile)
        pro_occu_remarks = findViewById(R.id.pro_ocupation_remarks)
        pro_profile = findViewById(R.id.pro_profile)
        pro_profile_id = findViewById(R.id.pro_profile_id)
        pro_name = findViewById(R.id.pro_name)
        pro_gender = findViewById(R.id.pro_gender)
        pro_date_of_birth = findViewById(R.id.pro_date_of_birth)
        pro_mobile = findViewById(R.id.pro_mobile)
        pro_maritai_status = findViewById(R.id.pro_marital_status)
        pro_mother_tounge = findViewById(R.id.pro_mother)
        pro_religion = findViewById(R.id.pro_religion)

        pro_caste = findViewById(R.id.pro_caste)
        pro_subcaste = findViewById(R.id.pro_sub_caste)
        pro_dosham_remark = findViewById(R.id.pro_dosham_remark)

        pro_gothram = findViewById(R.id.pro_gothram)
        pro_height = findViewById(R.id.pro_height)
        pro_weight = findViewById(R.id.pro_weight)
        pro_body_type = findViewById(R.id.pro_body_type)
        pro_complexsion = findViewById(R.id.pro_complexion)
        pro_any_disability = findViewById(R.id.pro_any_disability)
        pro_rasi = findViewById(R.id.pro_rasi)
        pro_star = findViewById(R.id.pro_star_natchathiram)
        pro_having_dosham = findViewById(R.id.pro_havin_dosham)
        pro_dosham = findViewById(R.id.pro_dosham)
        pro_country = findViewById(R.id.pro_country)
        pro_state = findViewById(R.id.pro_state)
        pro_district = findViewById(R.id.pro_district)
        pro_city = findViewById(R.id.pro_city)
        pro_eating = findViewById(R.id.pro_eating)
        pro_drinking = findViewById(R.id.pro_drinking)
        pro_smoking = findViewById(R.id.pro_smoking)
        pro_education = findViewById(R.id.pro_education)
        pro_occupation = findViewById(R.id.pro_ocupation)
        pro_employed = findViewById(R.id.pro_employed)
        pro_annual_income = findViewById(R.id.pro_annual_income)
        pro_family_status = findViewById(R.id.pro_family_status)
        pro_family_type = findViewById(R.id.pro_family_type)
        pro_family_value = findViewById(R.id.pro_family_value)
        pro_father_name = findViewById(R.id.pro_father_name)
        pro_father_status = findViewById(R.id.pro_father_status)
        pro_mother_name = findViewById(R.id.pro_mother_name)
        pro_mother_status = findViewById(R.id.pro_mother_status)
        pro_brother_married = findViewById(R.id.pro_broter_married)
        pro_brother_unmarried = findViewById(R.id.pro_brother_unmarried)
        pro_sister_married = findViewById(R.id.pro_sister_married)
        pro_sister_unmarried = findViewById(R.id.pro_sister_unmarried)
        pro_about = findViewById(R.id.pro_about)
        pro_hobby_interest = findViewById(R.id.pro_hobby_interest)
        pro_work_country = findViewById(R.id.pro_work_country)
        pro_work_state = findViewById(R.id.pro_work_state)
        pro_work_city = findViewById(R.id.pro_work_city)
        pro_cast_prefrence = findViewById(R.id.pro_cast_prefrence)
        pro_district_prefrence = findViewById(R.id.pro_district_prefrence)

        pro_marriage_urgency = findViewById(R.id.pro_marriage_urgency)


        pro_is_child = findViewById(R.id.pro_is_child)

        pro_child_details = findViewById(R.id.pro_child_details)

        pro_assets = findViewById(R.id.pro_assets)
        pro_assets_net_worth = findViewById(R.id.pro_assets_net_worth)

        pro_expect = findViewById(R.id.pro_expect)
        line_district_prefrence = findViewById(R.id.line_district_prefrence)

        full_view_image = findViewById(R.id.full_view_image)
        next_image = findViewById(R.id.next_image)
        previous_image = findViewById(R.id.previous_image)

        img1 = findViewById(R.id.pro_img_1)
        img2 = findViewById(R.id.img_2)
        img3 = findViewById(R.id.img_3)
        img4 = findViewById(R.id.img_4)

        tick_tick = findViewById(R.id.tick_tick)
        verify_mail = findViewById(R.id.verify_mail)
        verify_mail.setOnClickListener { get_email() }
        // Image tags are cleared here. Nothing else in this class sets them.
        img1.tag = null
        img2.tag = null
        img3.tag = null
        img4.tag = null

        // initialize SliderView
        sliderView = findViewById(R.id.imageSlider)

        txt_how_show = findViewById(R.id.txt_how_show)
        // The adapter has no data of its own. It reads img on the outer activity, so it shows
        // nothing until photo_download fills that list.
        adapter = SliderAdapterExample()
        // Resets the gate and reloads exactly as the first onResume does: both lists are cleared
        // and photo_download runs again.
        retry.setOnClickListener {
            sp.putInt(this, "load", 0)
            if (sp.getInt(this, "load") == 0) {
                sp.putInt(this, "load", 1)

                img.clear()
                img_ja.clear()
                photo_download()
            }
        }
        // Opens the viewer on the horoscope list at index 0. The back image uses index 1 of the
        // same list.
        horo_front.setOnClickListener {
            val intent = Intent(this, Mat_Image_show::class.java)
            // Concatenation with "" sends the list's toString form, for example "[u1, u2]", not
            // the list itself.
            intent.putExtra("img", "" + img_ja)
            intent.putExtra("name", "" + pro_name.text)
            intent.putExtra("pos", 0)
            intent.putExtra("show", "no")
            intent.putExtra("age", "")
            startActivity(intent)
        }
        horo_back.setOnClickListener {
            val intent = Intent(this, Mat_Image_show::class.java)
            intent.putExtra("img", "" + img_ja)
            intent.putExtra("name", "" + pro_name.text)
            intent.putExtra("pos", 1)
            intent.putExtra("show", "no")
            intent.putExtra("age", "")
            startActivity(intent)
        }
        // Opens Mat_Intrest_Activity with the current user_id and via "how_to". It needs a
        // network, or only a toast is shown.
        txt_how_show.setOnClickListener {
            if (Mat_Utils.isNetworkAvailable(this)) {
                val intent = Intent(this@Mat_My_Profile, Mat_Intrest_Activity::class.java)
                intent.putExtra("user_id", sp.getString(this, "user_id"))
                intent.putExtra("via", "how_to")
                startActivity(intent)
            } else {
                ToastHelper.showResourceMessage(this@Mat_My_Profile, R.string.internet_toast).show()
            }

        }

        // Moves one page forward, then hides the next arrow on the last page. For example, with 3
        // images, going from page 1 to page 2 makes the position equal size - 1, which is 2, so
        // the next arrow hides and the previous arrow shows.
        next_image.setOnClickListener {
            sliderView.currentPagePosition = sliderView.currentPagePosition + 1
            if (sliderView.currentPagePosition == img.size - 1) {
                next_image.visibility = View.INVISIBLE
                previous_image.visibility = View.VISIBLE
            } else {
                next_image.visibility = View.VISIBLE
                previous_image.visibility = View.VISIBLE
            }
        }
        // Mirror of the next handler: reaching page 0 hides the previous arrow, and any other page
        // shows both arrows.
        previous_image.setOnClickListener {
            sliderView.currentPagePosition = sliderView.currentPagePosition - 1
            if (sliderView.currentPagePosition == 0) {
                previous_image.visibility = View.INVISIBLE
                next_image.visibility = View.VISIBLE
            } else {
                previous_image.visibility = View.VISIBLE
                next_image.visibility = View.VISIBLE
            }
        }
        // When no approved photo exists, tapping the photo area takes the same path as the Edit
        // menu item, including clearing files and paths, but without the network check. Otherwise
        // it opens the viewer at the slider's current page, which needs a network.
        full_view_image.setOnClickListener {
            if (img.size == 0) {
                val dir1 = File(this@Mat_My_Profile.filesDir.toString() + "/Brinoria_Matrimony/Profile")
                if (dir1.isDirectory) {
                    val children = dir1.list()
                    if (children != null) {
                        for (i in children.indices) {
                            File(dir1, children[i]).delete()
                        }
                    }
                }
                val dir3 = File(this@Mat_My_Profile.filesDir.toString() + "/Brinoria_Matrimony/Horoscope")
                if (dir3.isDirectory) {
                    val children = dir3.list()
                    if (children != null) {
                        for (i in children.indices) {
                            File(dir3, children[i]).delete()
                        }
                    }
                }
                val dir2 = File(this@Mat_My_Profile.filesDir.toString() + "/Brinoria_Matrimony/Proof")
                if (dir2.isDirectory) {
                    val children = dir2.list()
                    if (children != null) {
                        for (i in children.indices) {
                            File(dir2, children[i]).delete()
                        }
                    }
                }
                sp.putString(this@Mat_My_Profile, "img_path1", "")
                sp.putString(this@Mat_My_Profile, "img_path2", "")
                sp.putString(this@Mat_My_Profile, "img_path3", "")
                sp.putString(this@Mat_My_Profile, "img_path4", "")
                sp.putString(this@Mat_My_Profile, "img_horo_front_path", "")
                sp.putString(this@Mat_My_Profile, "img_horo_back_path", "")
                sp.putString(this@Mat_My_Profile, "img_proof_front_path", "")
                sp.putString(this@Mat_My_Profile, "img_proof_back_path", "")
                val ii = Intent(this@Mat_My_Profile, Mat_Registration_New::class.java)
                ii.putExtra("edit", "yes")
                ii.putExtra("page", 0)
                ii.putExtra("via", "edit_ok")
                ii.putExtra("full_view", "no")
                ii.putExtra("extra_filed", "show")
                startActivity(ii)
            } else {
                if (Mat_Utils.isNetworkAvailable(this@Mat_My_Profile)) {
                    val intent = Intent(this@Mat_My_Profile, Mat_Image_show::class.java)
                    intent.putExtra("img", "" + img)
                    intent.putExtra("name", "" + pro_name.text)
                    intent.putExtra("pos", sliderView.currentPagePosition)
                    intent.putExtra("show", "no")
                    intent.putExtra("age", "")
                    startActivity(intent)
                } else {
                    ToastHelper.showError(this@Mat_My_Profile, R.string.internet_toast).show()
                }

            }
        }
    }

    /**
     * Fetches the profile in one request. On success it fills both image lists, shows the
     * horoscope images, replaces this user's cached rows with the server's SQL and then calls
     * assign_value. On a non-success status or a network failure, it shows the retry panel
     * instead.
     */
    fun photo_download() {
        // The loading overlay stays visible until a non-empty response body or a failure hides it.
        center_avi_lay.visibility = View.VISIBLE
        img.clear()
        img_ja.clear()
        // Resource id 0 clears any image left from an earlier load, so a horoscope image that is
        // no longer approved disappears.
        horo_front.setImageResource(0)
        horo_back.setImageResource(0)
        val map = HashMap<String, String>()
        map["action"] = "getiamge"
        // The !! throws if no "user_id" preference is stored.
        map.put("user_id", sp.getString(this, "user_id")!!)
        val service = Mat_ServerInstance.createService(Get_Details_Api::class.java)
        val callback1 = service.getMy_Profile(13,
                Mat_Utils.lang_code, sp.getString(this, "v_code"), Mat_Utils.getOtherAppContentFromMetaData(this), map)
        callback1.enqueue(object : Callback<List<Mat_Get_My_Profile>> {

            override fun onResponse(call: Call<List<Mat_Get_My_Profile>>, response: Response<List<Mat_Get_My_Profile>>) {
                // The activity may have been destroyed while the request was running, and
                // onDestroy has then closed the database. Returning here avoids touching closed
                // views or the closed database.
                if (isDestroyed) return
                // The body is kept in the companion object's list field, so it stays readable
                // after this callback returns.
                list = response.body()
                Log.e("Response---photo", Gson().toJson(response.body()))
                // Only a non-empty body is processed. A null or empty body leaves the screen as it
                // was.
                if (!list.isNullOrEmpty()) {
                    if (list!![0].status == "success") {
                        // Stores photoShow under "check_photo" so other code reading that
                        // preference sees the latest value.
                        sp.putInt(this@Mat_My_Profile, "check_photo", list!![0].photoShow)
                        // An emailVerify of "0" shows the verify link and hides the tick. Any
                        // other value, including null, shows the tick instead.
                        if (list!![0].emailVerify == "0") {
                            tick_tick.visibility = View.GONE
                            verify_mail.visibility = View.VISIBLE

                        } else {
                            tick_tick.visibility = View.VISIBLE
                            verify_mail.visibility = View.GONE

                        }
                        // profile and jathakam must both be non-null. The !! throws otherwise,
                        // before any cache row is touched.
                        val count = list!![0].profile!!.size
                        for (i in 0 until count) {
                            if (list!![0].profile!![i].imgstatus == "yes") {
                                img.add(list!![0].profile!![i].img!!)
                            }
                        }

                        val countja = list!![0].jathakam!!.size
                        for (i in 0 until countja) {
                            if (list!![0].jathakam!![i].imgstatus == "yes") {
                                img_ja.add(list!![0].jathakam!![i].img!!)
                            }
                        }
                        // A second pass over jathakam places index 0 into horo_front and index 1
                        // into horo_back. Approved entries beyond index 1 are in img_ja but get no
                        // view here. An unapproved entry hides the block only while img_ja is
                        // empty.
                        val count_ja = list!![0].jathakam!!.size
                        for (i in 0 until count_ja) {
                            if (list!![0].jathakam!![i].imgstatus == "yes") {
                                main_horo.visibility = View.VISIBLE
                                when (i) {
                                    0 -> {
                                        horo_front.setImageResource(0)
                                        horo_front.visibility = View.VISIBLE
                                        val request = Picasso.get().load(list!![0].jathakam!![i].img)
                                        request.placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                                        request.into(horo_front, null)
                                    }
                                    1 -> {
                                        horo_back.setImageResource(0)
                                        horo_back.visibility = View.VISIBLE
                                        val request = Picasso.get().load(list!![0].jathakam!![i].img)
                                        request.placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                                        request.into(horo_back, null)
                                    }
                                }
                            } else if (img_ja.isEmpty()) {
                                main_horo.visibility = View.GONE
                            }
                        }
                        // Deletes this user's cached rows from ten tables, and every row of
                        // education, before the server's statements run. assign_value reads only
                        // the first row of each query, so stale rows would otherwise be shown
                        // ahead of the fresh ones.
                        mydatabase.execSQL("delete from profile where userid='" +
                                sp.getString(this@Mat_My_Profile, "user_id") + "'")
                        mydatabase.execSQL("delete from profile_two where userid='" +
                                sp.getString(this@Mat_My_Profile, "user_id") + "'")
                        mydatabase.execSQL("delete from profile_three where userid='" +
                                sp.getString(this@Mat_My_Profile, "user_id") + "'")
                        mydatabase.execSQL("delete from profile_four where userid='" +
                                sp.getString(this@Mat_My_Profile, "user_id") + "'")
                        mydatabase.execSQL("delete from profile_extra where userid='" +
                                sp.getString(this@Mat_My_Profile, "user_id") + "'")
                        mydatabase.execSQL("delete from district where userid='" +
                                sp.getString(this@Mat_My_Profile, "user_id") + "'")
                        mydatabase.execSQL("delete from profile_other where userid='" +
                                sp.getString(this@Mat_My_Profile, "user_id") + "'")
                        mydatabase.execSQL("delete from profile_other_one where userid='" +
                                sp.getString(this@Mat_My_Profile, "user_id") + "'")
                        mydatabase.execSQL("delete from profile_call_timing where userid='" +
                                sp.getString(this@Mat_My_Profile, "user_id") + "'")
                        mydatabase.execSQL("delete from profile_division where userid='" +
                                sp.getString(this@Mat_My_Profile, "user_id") + "'")
                        mydatabase.execSQL("delete from education")
                        Log.e("Response---photo", "" + list!![0].querys!![0].profileOne)
                        Log.e("Response---photo", "" + list!![0].querys!![0].profileTwo)
                        Log.e("Response---photo", "" + list!![0].querys!![0].profileThree)
                        // The ten server statements run only when profileOne is non-empty. If it
                        // is empty, the tables stay emptied, assign_value finds no rows, and each
                        // view keeps its previous text.
                        if (list!![0].querys!![0].profileOne != "") {
                            mydatabase.execSQL(list!![0].querys!![0].profileOne)
                            mydatabase.execSQL(list!![0].querys!![0].profileTwo)
                            mydatabase.execSQL(list!![0].querys!![0].profileThree)
                            mydatabase.execSQL(list!![0].querys!![0].profileFour)
                            mydatabase.execSQL(list!![0].querys!![0].profileExtra)
                            mydatabase.execSQL(list!![0].querys!![0].district)
                            mydatabase.execSQL(list!![0].querys!![0].profile_other)
                            mydatabase.execSQL(list!![0].querys!![0].profile_other_one)
                            mydatabase.execSQL(list!![0].querys!![0].profile_call_timing)
                            mydatabase.execSQL(list!![0].querys!![0].profile_division)
                        }

                        // Hides the error panel that an earlier failed load may have shown.
                        no_data_found!!.visibility = View.GONE

                        // The adapter is attached only after img is filled, so the slider gets its
                        // page count from the finished list.
                        adapter.notifyDataSetChanged()
                        sliderView.setSliderAdapter(adapter)
                        // With more than one photo, the arrows follow the current page: page 0
                        // shows only the next arrow. With zero or one photo, both arrows are
                        // hidden.
                        if (img.size > 1) {
                            if (sliderView.currentPagePosition == 0) {
                                next_image.visibility = View.VISIBLE
                                previous_image.visibility = View.INVISIBLE
                            } else if (sliderView.currentPagePosition == 4) {
                                previous_image.visibility = View.VISIBLE
                                next_image.visibility = View.INVISIBLE
                            } else {
                                next_image.visibility = View.VISIBLE
                                previous_image.visibility = View.VISIBLE
                            }
                        } else {

                            next_image.visibility = View.INVISIBLE
                            previous_image.visibility = View.INVISIBLE
                        }



                        // Must run after the cache refresh above, because it reads the rows those
                        // statements just inserted. It also fills pro_country, which the district
                        // check below depends on.
                        assign_value()
                        pro_status.text = list!![0].profile_status

                        println("gyggyggyggv " + pro_country.text)
                        // Compares the displayed country text, not an id, so the district
                        // preference row appears only when the cached country name is exactly one
                        // of these two spellings.
                        if (pro_country.text.toString() == "India" ||
                                pro_country.text.toString() == "இந்தியா") {

                            line_district_prefrence.visibility = View.VISIBLE
                            pro_district_prefrence.text = "" + list!![0].preference!![0].district_preference
                        } else {
                            line_district_prefrence.visibility = View.GONE
                        }



                        pro_cast_prefrence.text = "" + list!![0].preference!![0].caste_preference
                    } else {
                        // For a non-success status, this shows the error panel. An empty message
                        // shows the please_try string. Any other message is wrapped in newlines
                        // and indentation, which trimIndent reduces, for example turning "Blocked"
                        // into "\n\nBlocked": two empty lines above the text.
                        no_data_found!!.visibility = View.VISIBLE
                        if (list!![0].message == "") {
                            resend!!.setText(R.string.please_try)
                        } else {
                            resend!!.text = ("\n                                \n                                \n                                " +
                                    list!![0].message +
                                    "\n                                ").trimIndent()
                        }
                        // The retry card shows for both a non-success status and a network
                        // failure.
                        retry.visibility = View.VISIBLE
                    }

                    // Runs for both success and non-success, once a non-empty body has been
                    // handled.
                    center_avi_lay.visibility = View.GONE
                }
            }

            // A network or parsing failure gets the same panel as a server error, always with the
            // please_try string.
            override fun onFailure(call: Call<List<Mat_Get_My_Profile>>, t: Throwable) {
                center_avi_lay.visibility = View.GONE
                no_data_found!!.visibility = View.VISIBLE
                resend!!.setText(R.string.please_try)
                retry.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Fills the profile and preference views from the local tables, one query per table for the
     * current user, reading only the first row. A table with no row for the user leaves its views
     * untouched. Several rows are shown or hidden based on ids stored next to the text.
     */
    fun assign_value() {
        var userId = sp.getString(this, "user_id")

        var room = mydatabase.rawQuery("select * from profile where userid='${userId}'", null)
        if (room.count != 0) {
            room.moveToFirst()
            pro_profile.text = room.getString(room.getColumnIndexOrThrow("profile"))
            // The id prefix depends on gender_id: "1" gives "NMM", "2" gives "NMF", anything else
            // gives "NMO". For example, gender_id "1" and userid 1024 display as "NMM1024".
            val lb = if (room.getString(room.getColumnIndexOrThrow("gender_id")) == "1")
                "NMM" else if (room.getString(room.getColumnIndexOrThrow("gender_id")) == "2")
                "NMF" else "NMO"
            pro_profile_id.text = lb + "" + room.getString(room.getColumnIndexOrThrow("userid"))
            pro_name.text = room.getString(room.getColumnIndexOrThrow("name"))
            pro_gender.text = room.getString(room.getColumnIndexOrThrow("gender"))
            pro_date_of_birth.text = room.getString(room.getColumnIndexOrThrow("date")) + "-" +
                    room.getString(room.getColumnIndexOrThrow("month")) + "-" +
                    room.getString(room.getColumnIndexOrThrow("year"))
            pro_mobile.text = room.getString(room.getColumnIndexOrThrow("mobile"))
            pro_alter_mobile.text = room.getString(room.getColumnIndexOrThrow("mobile2"))
            pro_maritai_status.text = room.getString(room.getColumnIndexOrThrow("marital_status"))
            maritail_status_id = room.getString(room.getColumnIndexOrThrow("marital_status_id"))
            pro_mother_tounge.text = room.getString(room.getColumnIndexOrThrow("mother_tongue"))
            pro_religion.text = room.getString(room.getColumnIndexOrThrow("religion"))
            // The religion id is kept as the view's tag so the visibility checks below can test it
            // after the text is set.
            pro_religion.tag = room.getString(room.getColumnIndexOrThrow("religion_id"))
            pro_caste.text = room.getString(room.getColumnIndexOrThrow("caste"))
            main_name.text = room.getString(room.getColumnIndexOrThrow("name"))

            // Religion id "1" shows the subcaste, gothram and horoscope rows. Any other id hides
            // them, and also hides the horoscope image block that photo_download may have just
            // shown, because this method runs after it.
            if (pro_religion.tag.toString() == "1") {
                line_sub_caste.visibility = View.VISIBLE

                line_gothram.visibility = View.VISIBLE

                line_horo_one.visibility = View.VISIBLE
                partner_dhosam.visibility = View.VISIBLE
                line_horo_two.visibility = View.VISIBLE
            } else {
                line_sub_caste.visibility = View.GONE

                line_gothram.visibility = View.GONE

                line_horo_one.visibility = View.GONE
                partner_dhosam.visibility = View.GONE
                line_horo_two.visibility = View.GONE
                main_horo.visibility = View.GONE
                // Only religion id "18" shows the division row. Its value comes from the
                // profile_division table, and that cursor is closed here whether or not a row was
                // found.
                if (pro_religion.tag.toString() == "18") {

                    line_division.visibility = View.VISIBLE
                    val room2 = mydatabase.rawQuery("select * from profile_division where userid='${userId}'", null)
                    if (room2.count != 0) {
                        room2.moveToFirst()
                        pro_division.text = room2.getString(room2.getColumnIndexOrThrow("division"))
                    }
                    room2.close()
                } else {
                    line_division.visibility = View.GONE

                }
            }
        }
        room.close()
        room = mydatabase.rawQuery("select * from profile_two where userid='${userId}'", null)
        if (room.count != 0) {
            room.moveToFirst()
            pro_subcaste.text = room.getString(room.getColumnIndexOrThrow("sub_caste"))
            pro_dosham_remark.text = room.getString(room.getColumnIndexOrThrow("dosham_remark"))
            pro_gothram.text = room.getString(room.getColumnIndexOrThrow("gothram"))
            pro_height.text = room.getString(room.getColumnIndexOrThrow("height"))
            pro_weight.text = room.getString(room.getColumnIndexOrThrow("weight"))
            pro_body_type.text = room.getString(room.getColumnIndexOrThrow("body_type"))
            pro_complexsion.text = room.getString(room.getColumnIndexOrThrow("complexion"))
            pro_any_disability.text = room.getString(room.getColumnIndexOrThrow("any_disability"))
            pro_rasi.text = room.getString(room.getColumnIndexOrThrow("rasi"))
            pro_star.text = room.getString(room.getColumnIndexOrThrow("natchathiram"))
            pro_having_dosham.text = room.getString(room.getColumnIndexOrThrow("having_dhosam"))
            // The dosham detail block is shown only when having_dhosam_id is "2".
            if (room.getString(room.getColumnIndexOrThrow("having_dhosam_id")) == "2") {
                full_dosham.visibility = View.VISIBLE
            } else {
                full_dosham.visibility = View.GONE
            }
            pro_dosham.text = room.getString(room.getColumnIndexOrThrow("dhosam"))
            // pro_country is read by photo_download right after this method returns, to decide
            // whether the district preference row is shown.
            pro_country.text = room.getString(room.getColumnIndexOrThrow("country")
            )
            pro_state.text = room.getString(room.getColumnIndexOrThrow("state"))
            pro_city.text = room.getString(room.getColumnIndexOrThrow("city"))
        }
        room.close()
        room = mydatabase.rawQuery("select * from profile_three where userid='${userId}'", null)
        if (room.count != 0) {
            room.moveToFirst()
            pro_eating.text = room.getString(room.getColumnIndexOrThrow("eating_habit"))
            pro_drinking.text = room.getString(room.getColumnIndexOrThrow("drinking_habit"))
            pro_smoking.text = room.getString(room.getColumnIndexOrThrow("smoking_habit"))
            pro_education.text = room.getString(room.getColumnIndexOrThrow("education"))
            pro_occupation.text = room.getString(room.getColumnIndexOrThrow("occupation"))
            pro_employed.text = room.getString(room.getColumnIndexOrThrow("employed"))
            pro_annual_income.text = room.getString(room.getColumnIndexOrThrow("annual_income"))
            pro_family_status.text = room.getString(room.getColumnIndexOrThrow("family_status"))
            pro_family_type.text = room.getString(room.getColumnIndexOrThrow("family_type"))
            pro_family_value.text = room.getString(room.getColumnIndexOrThrow("family_value"))
            pro_father_name.text = room.getString(room.getColumnIndexOrThrow("father_name"))
            pro_father_status.text = room.getString(room.getColumnIndexOrThrow("father_status"))
            pro_mother_name.text = room.getString(room.getColumnIndexOrThrow("mother_name"))
            pro_mother_status.text = room.getString(room.getColumnIndexOrThrow("mother_status"))
            pro_brother_married.text = room.getString(room.getColumnIndexOrThrow("married_brothers"))
            pro_brother_unmarried.text = room.getString(room.getColumnIndexOrThrow("unmarried_brothers"))
            pro_sister_married.text = room.getString(room.getColumnIndexOrThrow("married_sisters"))
            pro_sister_unmarried.text = room.getString(room.getColumnIndexOrThrow("unmarried_sisters"))
            pro_occu_remarks.text = room.getString(room.getColumnIndexOrThrow("occupation_remark"))

            // employed_id "6" hides the employment, occupation, occupation-remark and
            // work-location rows. Any other value shows them.
            if (room.getString(room.getColumnIndexOrThrow("employed_id")) == "6") {
                line_employed.visibility = View.GONE
                line_occupation.visibility = View.GONE
                line_occupation_remark.visibility = View.GONE

                main_work_location.visibility = View.GONE
            } else {
                line_employed.visibility = View.VISIBLE
                line_occupation.visibility = View.VISIBLE
                line_occupation_remark.visibility = View.VISIBLE
                main_work_location.visibility = View.VISIBLE
            }
        }
        room.close()
        room = mydatabase.rawQuery("select * from profile_four where userid='${userId}'", null)
        if (room.count != 0) {
            room.moveToFirst()
            pro_about.text = room.getString(room.getColumnIndexOrThrow("about"))
            pro_assets_net_worth.text = room.getString(room.getColumnIndexOrThrow("assets_net_worth"))
        }
        room.close()
        room = mydatabase.rawQuery("select * from profile_extra where userid='${userId}'", null)
        if (room.count != 0) {
            room.moveToFirst()
            pro_hobby_interest.text = room.getString(room.getColumnIndexOrThrow("hobby"))
            pro_work_country.text = room.getString(room.getColumnIndexOrThrow("work_country"))
            pro_work_state.text = room.getString(room.getColumnIndexOrThrow("work_state"))
            pro_work_city.text = room.getString(room.getColumnIndexOrThrow("work_city"))
        }
        room.close()
        room = mydatabase.rawQuery("select * from district where userid='${userId}'", null)
        if (room.count != 0) {
            room.moveToFirst()
            pro_district.text = room.getString(room.getColumnIndexOrThrow("district"))
        }
        room.close()
        room = mydatabase.rawQuery("select * from profile_other where userid='${userId}'", null)
        if (room.count != 0) {
            room.moveToFirst()

            pro_assets.text = room.getString(room.getColumnIndexOrThrow("assets"))
            pro_expect.text = room.getString(room.getColumnIndexOrThrow("expectations"))

            // marital status id "1" hides both child rows. For any other id, the is-child row is
            // shown, and child details appear only when the stored text is exactly "Yes".
            if (maritail_status_id == "1") {
                line_child_details.visibility = View.GONE
                line_is_child.visibility = View.GONE
            } else {
                line_is_child.visibility = View.VISIBLE
                pro_is_child.text = room.getString(room.getColumnIndexOrThrow("is_child"))
                pro_is_child.tag = room.getString(room.getColumnIndexOrThrow("is_child_id"))

                if (pro_is_child.text.toString() == "Yes") {
                    line_child_details.visibility = View.VISIBLE
                    pro_child_details.text = room.getString(room.getColumnIndexOrThrow("child_details"))
                } else {
                    line_child_details.visibility = View.GONE
                }
            }
        }
        room.close()
        // Partner preferences are keyed by ID rather than userid. This table is not among those
        // photo_download clears and reloads, so its rows come from elsewhere.
        room = mydatabase.rawQuery("select * from partnerTable where ID='${userId}'", null)
        if (room.count != 0) {
            room.moveToFirst()
            // An empty id shows a generic string (does_not_matter or any) in place of the stored
            // name. The same pattern repeats for each preference field below.
            if (room.getString(room.getColumnIndexOrThrow("marital_status_id")) == "") {
                pre_marital_status.text = resources.getString(R.string.does_not_matter)
            } else
                pre_marital_status.text = room.getString(room.getColumnIndexOrThrow("marital_status_name"))
            if (room.getString(room.getColumnIndexOrThrow("qualification_grouping_id")) == "") {
                pre_education.text = resources.getString(R.string.any)
            } else {
                pre_education.text = room.getString(room.getColumnIndexOrThrow("qualification_grouping_name"))
            }
            if (room.getString(room.getColumnIndexOrThrow("employed_in_id")) == "") {
                pre_employed.text = resources.getString(R.string.any)
            } else
                pre_employed.text = room.getString(room.getColumnIndexOrThrow("employed_in_name"))
            // An empty country id shows "any" and keeps the state and district rows visible. A set
            // id keeps them visible only for "0" or "1", and any other id hides them.
            if (room.getString(room.getColumnIndexOrThrow("country_id")) == "") {
                pre_country.text = resources.getString(R.string.any)
                line_district.visibility = View.VISIBLE
                line_state.visibility = View.VISIBLE
            } else {
                pre_country.text = room.getString(room.getColumnIndexOrThrow("country_name"))
                pre_country.tag = room.getString(room.getColumnIndexOrThrow("country_id"))
                if (pre_country.tag != null && (pre_country.tag.toString() == "0" || pre_country.tag.toString() == "1" || pre_country.tag.toString() == "")) {
                    line_district.visibility = View.VISIBLE
                    line_state.visibility = View.VISIBLE
                } else {
                    line_district.visibility = View.GONE
                    line_state.visibility = View.GONE
                }
            }
            // State id "" or "0" both show "any".
            if (room.getString(room.getColumnIndexOrThrow("state_id")) == "" || room.getString(room.getColumnIndexOrThrow("state_id")) == "0")
                pre_state.text = resources.getString(R.string.any)
            else
                pre_state.text = room.getString(room.getColumnIndexOrThrow("state_name"))

            if (room.getString(room.getColumnIndexOrThrow("district_id")) == "") {
                pre_district.text = resources.getString(R.string.any)
            } else
                pre_district.text = room.getString(room.getColumnIndexOrThrow("district_name"))

            if (room.getString(room.getColumnIndexOrThrow("having_dosham_id")) == "") {
                pre_having_dosham.text = resources.getString(R.string.does_not_matter)
            } else {
                pre_having_dosham.text = room.getString(room.getColumnIndexOrThrow("having_dosham_name"))
            }
            // This is a substring test on the stored id text. For example, "1,2" contains "2" and
            // shows the dosham row, while "1" hides it.
            if (room.getString(room.getColumnIndexOrThrow("having_dosham_id")) != null && (room.getString(room.getColumnIndexOrThrow("having_dosham_id"))!!.contains("2") || room.getString(room.getColumnIndexOrThrow("having_dosham_id"))!!.contains(" 2"))) {
                line_dhosham_one.visibility = View.VISIBLE
            } else {
                line_dhosham_one.visibility = View.GONE
            }
            if (room.getString(room.getColumnIndexOrThrow("dosham_id")) == "") {
                pre_dhosam.text = resources.getString(R.string.any)
            } else {
                pre_dhosam.text = room.getString(room.getColumnIndexOrThrow("dosham_name"))
            }
        }
        room.close()
        // The last table read. marriage urgency is the only field it fills.
        room = mydatabase.rawQuery("select * from profile_other_one where userid='${userId}'", null)
        if (room.count != 0) {
            room.moveToFirst()
            pro_marriage_urgency.text = room.getString(room.getColumnIndexOrThrow("marraige_urgency"))
        }
        room.close()
    }

    /**
     * Reads img from the enclosing activity rather than holding its own list. getCount is
     * img.size, so the slider must be told to refresh after that list changes.
     */
    inner class SliderAdapterExample : SliderViewAdapter<SliderAdapterExample.SliderAdapterVH>() {

        override fun onCreateViewHolder(parent: ViewGroup?): SliderAdapterVH {
            // Inflating with a null parent ignores the layout_ attributes on the item's root view.
            val inflate = LayoutInflater.from(parent!!.context).inflate(R.layout.mat_image_slider_layout_item, null)
            return SliderAdapterVH(inflate)
        }

        override fun onBindViewHolder(viewHolder: SliderAdapterVH, position: Int) {
            // Loads the URL at this page position with Picasso, showing the loading drawable until
            // the image arrives.
            val request = Picasso.get().load(img.get(position))
            request.placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
            request.into(viewHolder.imageViewBackground, null)
        }

        override fun getCount(): Int {
            return img.size
        }

        inner class SliderAdapterVH(itemView1: View) : SliderViewAdapter.ViewHolder(itemView1) {
            var imageViewBackground: ImageView = itemView1.findViewById(R.id.iv_auto_image_slider)
        }
    }

    /**
     * Asks the server to resend the verification email for the current user. A non-cancelable
     * dialog is shown and verify_mail is disabled until a reply or failure, and every path
     * re-enables it and dismisses the dialog.
     */
    fun get_email() {
        if (Mat_Utils.isNetworkAvailable(this)) {

            val mdialog = ProgressDialog(this)
            mdialog.setCancelable(false)
            mdialog.setMessage(this.resources.getString(R.string.loading))
            mdialog.show()
            verify_mail.isClickable = false
            val action = "resend_email"
            val email = ""
            val user_id = "" + sp.getString(this, "user_id")
            val map = HashMap<String, String>()
            map["action"] = action
            map.put("email", email)
            map.put("user_id", user_id)
            val service = Mat_ServerInstance.createService(Get_Details_Api::class.java)
            val callback1 = service.verify_email(
                    13,
                    Mat_Utils.lang_code,
                    sp.getString(this, "v_code"), Mat_Utils.getOtherAppContentFromMetaData(this), map)
            callback1.enqueue(object : Callback<List<Mat_Verify_Email>> {

                override fun onResponse(call: Call<List<Mat_Verify_Email>>, response: Response<List<Mat_Verify_Email>>) {
                    val list2 = response.body()
                    // An empty or null body restores the button and dialog without any message.
                    if (list2.isNullOrEmpty()) {
                        verify_mail.isClickable = true
                        mdialog.dismiss()
                        return
                    }
                    // Both status branches show the server's message and restore the UI
                    // identically, so the status does not change what the user sees.
                    if (list2!![0].status == "success") {
                        Mat_Utils.toast_msg(this@Mat_My_Profile,
                                list2[0].message!!)
                        verify_mail.isClickable = true
                        mdialog.dismiss()
                    } else {
                        Mat_Utils.toast_msg(this@Mat_My_Profile,
                                list2[0].message!!)
                        verify_mail.isClickable = true
                        mdialog.dismiss()
                    }

                }

                // On a network failure, the UI is restored with no toast.
                override fun onFailure(call: Call<List<Mat_Verify_Email>>, t: Throwable) {
                    verify_mail.isClickable = true
                    mdialog.dismiss()
                }
            })
        } else {
            ToastHelper.showResourceMessage(this@Mat_My_Profile, R.string.internet_toast).show()

        }
    }

    /**
     * Closes the database before the superclass teardown. The isDestroyed check in photo_download
     * keeps late responses away from the closed handle.
     */
    override fun onDestroy() {
        mydatabase.close()
        super.onDestroy()
    }

    /**
     * These fields belong to the class, not to one screen. They are shared by every instance and
     * are overwritten each time an instance runs intialize_variyable.
     */
    companion object {

        /**
         * Holds the last response body from photo_download, and stays set after this screen is
         * closed.
         */
        var list: List<Mat_Get_My_Profile>? = null
        var no_data_found: LinearLayout? = null
        /**
         * Reading retry before any instance has bound it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var retry: CardView
        var resend: TextView? = null
    }
}
