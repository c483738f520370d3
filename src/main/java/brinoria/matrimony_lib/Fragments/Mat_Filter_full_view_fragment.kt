/*
 * Shows one profile from Mat_Match_List_New.get_filter_profiles, chosen by the "pos" argument, as
 * a scrolling full page, and handles the actions on it. onCreate reads pos. onCreateView opens the
 * local "matrimony" database, sets up the toolbar and binds the views through intialize_variyable.
 * first_load fetches the profile, fills every row, then calls porutham_check to score it against
 * the signed-in user's rasi and star from local tables. Favourite, interest, photo request, hide,
 * don't-show, report, call and payment actions each send a request, and fav.tag and intrest.tag
 * record their state for later taps.
 */
package brinoria.matrimony_lib.Fragments

import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import java.util.ArrayList
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.R
import brinoria.matrimony_lib.imageview.Mat_CircularImageView_One
import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Activity.Mat_Porutham_view
import brinoria.matrimony_lib.Activity.Mat_Porutham_view_telugu
import brinoria.matrimony_lib.Activity.Mat_Report_Profile
import app.toast.ToastHelper
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import brinoria.matrimony_lib.Activity.Mat_Image_show
import brinoria.matrimony_lib.Activity.Mat_Partnerprefrence
import brinoria.matrimony_lib.Activity.Mat_Payment_Activity
import android.app.ProgressDialog
import android.content.Context
import android.database.Cursor
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import paytm.nativeotp.DialogDismissListener
import kotlin.math.abs
import brinoria.book.store.library.activity.ClickDispatcher
import brinoria.book.store.library.activity.DialogClickListener
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils
import brinoria.matrimony_lib.Activity.PrefReader
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Matching_DataBaseHelper
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.Model.Mat_Get_Fullview_Profile
import com.google.android.material.appbar.CollapsingToolbarLayout
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import app.listeners.TaskRunnable
import androidx.recyclerview.widget.RecyclerView


/**
 * The views are held in lateinit fields, bound in intialize_variyable or onCreateView. A handler
 * that reads one before binding throws UninitializedPropertyAccessException, so no action may run
 * before onCreateView has finished.
 */
class Mat_Filter_full_view_fragment : Fragment() {
    lateinit var profile_image: ImageView

    lateinit var main_name: TextView

    lateinit var pro_txt: TextView

    lateinit var pro_profile_id: TextView

    lateinit var pro_profile_date: TextView

    lateinit var pro_name: TextView

    lateinit var pro_gender: TextView

    lateinit var pro_date_of_birth: TextView

    lateinit var pro_mobile: TextView

    lateinit var pro_maritai_status: TextView

    lateinit var pro_mother_tounge: TextView

    lateinit var pro_religion: TextView

    lateinit var pro_caste: TextView

    lateinit var pro_subcaste: TextView

    lateinit var pro_gothram: TextView

    lateinit var pro_height: TextView

    lateinit var pro_weight: TextView

    lateinit var pro_body_type: TextView

    lateinit var pro_complexsion: TextView

    lateinit var pro_any_disability: TextView

    lateinit var pro_rasi: TextView

    lateinit var pro_star: TextView

    lateinit var pro_having_dosham: TextView

    lateinit var pro_dosham: TextView

    lateinit var pro_dosham_remark: TextView

    lateinit var pro_country: TextView

    lateinit var pro_state: TextView

    lateinit var pro_district: TextView

    lateinit var pro_city: TextView

    lateinit var pro_eating: TextView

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

    lateinit var pro_hobby_interests: TextView

    lateinit var pro_work_country: TextView

    lateinit var pro_work_state: TextView

    lateinit var pro_work_city: TextView

    lateinit var full_view: LinearLayout

    lateinit var pro_profile: TextView

    lateinit var horo_front: ImageView

    lateinit var horo_back: ImageView


    var imageModelArrayList: ArrayList<*>? = null

    lateinit var appCompatImageView1: Mat_CircularImageView_One

    lateinit var appCompatImageView2: Mat_CircularImageView_One


    var pro_id: String? = ""

    lateinit var relay_premium: LinearLayout

    /**
     * Heart button. Its tag is "1" while the profile is a favourite and "0" otherwise. first_load
     * and both favourite handlers write the tag, and onFavClick and onLineFavClick read it to
     * choose between adding and removing.
     */
    lateinit var fav: TextView

    /**
     * Interest button. Its tag is "0" when neither side has sent an interest and "1" otherwise.
     * interest_fun opens its confirmation only for "0", and sendInterest sets "1" on success.
     */
    lateinit var intrest: TextView

    /**
     * Notes row. first_load makes it visible only for a favourite whose reply carries a non-empty
     * fremark, and notes_view copies its visibility.
     */
    lateinit var notes: LinearLayout

    lateinit var notes_view: View

    lateinit var line_intrest: LinearLayout

    lateinit var line_fav: LinearLayout

    //matching view
    lateinit var matching_lay: LinearLayout

    var is_req = false

    var for_who: String? = null


    var count = 0


    var stringArrayList: ArrayList<String> = ArrayList()

    lateinit var line_asset_net_worth: LinearLayout

    lateinit var asset_net_worth: TextView

    lateinit var line_id_verify: LinearLayout

    lateinit var line_district_pref_details: LinearLayout

    lateinit var pro_district_prefrence: TextView

    lateinit var pro_marraige: TextView

    lateinit var line_marraige: LinearLayout


    lateinit var text_calculate: TextView


    var imageList: ArrayList<Any>? = null

    /**
     * Verified photo URLs, split on commas from profile.verifiedPhoto. first_load clears and
     * refills the list on every load. The first entry is the header image and decides whether the
     * photo viewer may open.
     */
    lateinit var img_List: ArrayList<String>

    /**
     * Horoscope image URLs from profile.jathakamProof. download_image_main saves each one, named
     * from the displayed name and its index.
     */
    lateinit var jathagam_List: ArrayList<String>

    lateinit var content_lay: LinearLayout

    lateinit var share_whats: LinearLayout

    lateinit var resend_img: ImageView

    lateinit var resend: TextView

    lateinit var line_alternative: LinearLayout

    /**
     * Second phone number. When it is not empty, the call menu dials both numbers joined with a
     * comma.
     */
    lateinit var pro_alter_mobile: TextView

    lateinit var line_occupation_remarks: LinearLayout

    lateinit var pro_occupation_remarks: TextView

    lateinit var line_bot_intrest: LinearLayout

    lateinit var line_int_accept: LinearLayout

    lateinit var line_int_deny: LinearLayout

    lateinit var intrest_msg: TextView

    lateinit var line_devision: LinearLayout

    lateinit var line_sub_caste: LinearLayout

    lateinit var line_gothram: LinearLayout

    lateinit var line_child_details: LinearLayout

    lateinit var line_is_child: LinearLayout

    lateinit var pro_is_child: TextView

    lateinit var pro_child_details: TextView

    lateinit var pro_assets: TextView

    lateinit var pro_expect: TextView

    lateinit var line_horo_one: LinearLayout

    lateinit var pro_division: TextView

    lateinit var txt_horo: TextView

    lateinit var available_count: TextView


    lateinit var lock_img: TextView

    /**
     * Retry card. It is shown together with no_data when the device is offline or a load fails,
     * and its click goes through FilterFullViewClickListener.
     */
    lateinit var retry: CardView

    /**
     * Horoscope block. intialize_variyable hides it, and no code in this class shows it again.
     */
    lateinit var main_horo: LinearLayout

    lateinit var bro_one: LinearLayout

    lateinit var bro_two: LinearLayout

    lateinit var bro_three: LinearLayout

    lateinit var bro_four: LinearLayout

    lateinit var sibling: TextView

    lateinit var titile: TextView

    lateinit var sctWorkLocation: LinearLayout

    lateinit var app_bar: AppBarLayout

    lateinit var full_view_image: RelativeLayout

    lateinit var br: LinearLayout

    lateinit var no_data: LinearLayout

    lateinit var txt_intrest: TextView

    lateinit var txt_favorite: TextView

    /**
     * Contact label. onOptionsItemSelected compares its text with three call labels before placing
     * a call.
     */
    lateinit var mobile_show: TextView

    lateinit var email_show: TextView

    lateinit var basic_information_layout: LinearLayout

    lateinit var line_height: LinearLayout

    lateinit var line_wight: LinearLayout

    lateinit var line_body_type: LinearLayout

    lateinit var line_cmplexion: LinearLayout

    lateinit var line_any_disability: LinearLayout

    lateinit var horoscope_information_layout: LinearLayout

    //other information layout
    lateinit var line_zodiac: LinearLayout

    lateinit var line_star: LinearLayout

    lateinit var line_having_dosam: LinearLayout

    lateinit var location_information_layout: LinearLayout

    lateinit var line_contry_layout: LinearLayout

    lateinit var line_state_layout: LinearLayout

    lateinit var line_district_layout: LinearLayout

    lateinit var line_city_layout: LinearLayout

    lateinit var line_lifestyle_information: LinearLayout

    lateinit var line_eating_habit: LinearLayout

    lateinit var line_hobbies_interests: LinearLayout

    lateinit var line_professional_information: LinearLayout

    lateinit var line_education: LinearLayout

    lateinit var line_employed_professional: LinearLayout

    lateinit var line_mainwork_country: LinearLayout

    //location layout
    lateinit var line_mainwork_state: LinearLayout

    lateinit var line_mainwork_city: LinearLayout

    lateinit var line_family_information: LinearLayout

    lateinit var line_family_status: LinearLayout

    lateinit var line_family_type: LinearLayout

    lateinit var line_family_value: LinearLayout

    lateinit var line_father_name: LinearLayout

    lateinit var line_father_status: LinearLayout

    lateinit var line_mother_name: LinearLayout

    lateinit var line_mother_status: LinearLayout

    lateinit var line_other_information: LinearLayout

    lateinit var line_asset_detail: LinearLayout

    lateinit var line_expectation_details: LinearLayout

    lateinit var main_work_location: LinearLayout

    lateinit var line_employed: LinearLayout

    //professional infromation layout
    lateinit var line_occupation: LinearLayout

    lateinit var last_login: TextView

    lateinit var line_report: LinearLayout

    lateinit var line_block: LinearLayout

    lateinit var line_call: LinearLayout

    lateinit var line_profile_for: LinearLayout

    /**
     * Opens the porutham screen. onMatchingShowClick picks the screen from the language
     * preference.
     */
    lateinit var matching_show: TextView

    /**
     * Porutham result. porutham_check shows a digit sum "n/12" here, and porutham_check_telugu
     * shows the stored value text.
     */
    lateinit var pro_matching: TextView

    lateinit var full_dosham: LinearLayout

    /**
     * Lottie spinner. first_load shows it before the request and hides it on every reply path.
     */
    lateinit var avLoadingIndicatorView: LottieAnimationView


    var book_mark = "0"

    var current_intrest = ""


    var isMultiple_Interest = false


    var handler: Handler? = null


    /**
     * Binds the section rows by id and wires the click listeners for the block, report, notes,
     * fav, line_fav, retry and matching_show controls. It must run after inflation and before
     * first_load, because first_load writes into these fields. It also hides the page until data
     * arrives. When the device is offline it shows no_data with retry instead of the spinner.
     */
    fun intialize_variyable(view: View) {

        line_asset_net_worth = view.findViewById(R.id.line_asset_net_worth)
        asset_net_worth = view.findViewById(R.id.pro_assets_net_worth)
        line_id_verify = view.findViewById(R.id.line_id_verify)
        line_district_pref_details = view.findViewById(R.id.line_district_pref_details)
        pro_district_prefrence = view.findViewById(R.id.pro_district_prefrence)
        pro_marraige = view.findViewById(R.id.pro_marraige)
        line_marraige = view.findViewById(R.id.line_expectation_marraige)

        appCompatImageView1 = view.findViewById(R.id.appCompatImageView1)
        appCompatImageView2 = view.findViewById(R.id.appCompatImageView2)
        text_calculate = view.findViewById(R.id.text_calculate)
        content_lay = view.findViewById(R.id.content_lay)
        share_whats = view.findViewById(R.id.share_whats)
        resend_img = view.findViewById(R.id.resend_img)
        resend = view.findViewById(R.id.resend)
        line_occupation_remarks = view.findViewById(R.id.line_occupation_remarks)
        line_alternative = view.findViewById(R.id.line_alternative)
        pro_alter_mobile = view.findViewById(R.id.pro_alter_mobile)
        pro_occupation_remarks = view.findViewById(R.id.pro_ocupation_remarks)
        line_bot_intrest = view.findViewById(R.id.line_bot_intrest)
        line_int_accept = view.findViewById(R.id.line_int_accept)
        line_int_deny = view.findViewById(R.id.line_int_deny)
        intrest_msg = view.findViewById(R.id.intrest_msg)
        line_devision = view.findViewById(R.id.line_devision)
        line_sub_caste = view.findViewById(R.id.line_sub_caste)
        line_gothram = view.findViewById(R.id.line_gothram)
        line_horo_one = view.findViewById(R.id.line_horo_one)
        pro_profile_date = view.findViewById(R.id.pro_profile_date)
        pro_division = view.findViewById(R.id.pro_division)
        txt_horo = view.findViewById(R.id.txt_horo)
        available_count = view.findViewById(R.id.available_count)
        lock_img = view.findViewById(R.id.lock_img)
        retry = view.findViewById(R.id.retry)
        main_horo = view.findViewById(R.id.main_horoscope)
        horo_front = view.findViewById(R.id.img_horoscope_front)
        horo_back = view.findViewById(R.id.img_horoscope_back)
        main_horo.visibility = View.GONE // initially this is gone

        titile = view.findViewById(R.id.tool_titil)
        app_bar = view.findViewById(R.id.app_bar)
        full_view = view.findViewById(R.id.full_view)
        // The page and app bar stay hidden until first_load has a reply, so the user never sees
        // empty rows.
        full_view.visibility = View.GONE
        app_bar.visibility = View.GONE
        avLoadingIndicatorView = view.findViewById(R.id.avi)
        no_data = view.findViewById(R.id.no_data_found)

        txt_intrest = view.findViewById(R.id.txt_intrest)
        txt_favorite = view.findViewById(R.id.txt_favorite)
        // Online, only the empty state is hidden and the spinner stays as laid out. Offline, the
        // spinner goes and the retry card appears, so the user can start first_load again.
        if (Mat_Utils.isNetworkAvailable(this.requireContext())) no_data.visibility = View.GONE else {
            avLoadingIndicatorView.visibility = View.GONE
            app_bar.visibility = View.GONE
            full_view.visibility = View.GONE
            no_data.visibility = View.VISIBLE
            retry.visibility = View.VISIBLE
        }

        matching_lay = view.findViewById(R.id.matching_lay)
        matching_show = view.findViewById(R.id.matching_show)
        pro_matching = view.findViewById(R.id.pro_matching)

        line_child_details = view.findViewById(R.id.line_child_details)
        line_is_child = view.findViewById(R.id.line_is_child)
        pro_is_child = view.findViewById(R.id.pro_is_child)
        pro_child_details = view.findViewById(R.id.pro_child_details)
        pro_assets = view.findViewById(R.id.pro_assets)
        pro_expect = view.findViewById(R.id.pro_expect)

        full_dosham = view.findViewById(R.id.full_dosham)


        line_employed = view.findViewById(R.id.line_employed)
        line_occupation = view.findViewById(R.id.line_occupation)

        main_work_location = view.findViewById(R.id.main_work_location)
        sibling = view.findViewById(R.id.sibling)

        bro_one = view.findViewById(R.id.one_bro)
        bro_two = view.findViewById(R.id.two_bro)
        bro_three = view.findViewById(R.id.three_bro)
        bro_four = view.findViewById(R.id.four_bro)


        email_show = view.findViewById(R.id.email_show)
        mobile_show = view.findViewById(R.id.mobile_show)


        main_name = view.findViewById(R.id.main_name)
        pro_txt = view.findViewById(R.id.pro_txt)
        profile_image = view.findViewById(R.id.pro_img_1)
        pro_profile = view.findViewById(R.id.pro_profile)

        pro_profile_id = view.findViewById(R.id.pro_profile_id)
        pro_name = view.findViewById(R.id.pro_name)
        pro_gender = view.findViewById(R.id.pro_gender)
        pro_date_of_birth = view.findViewById(R.id.pro_date_of_birth)
        pro_mobile = view.findViewById(R.id.pro_mobile)
        pro_maritai_status = view.findViewById(R.id.pro_marital_status)
        pro_mother_tounge = view.findViewById(R.id.pro_mother)

        pro_religion = view.findViewById(R.id.pro_religion)
        pro_caste = view.findViewById(R.id.pro_caste)
        pro_subcaste = view.findViewById(R.id.pro_sub_caste)
        pro_gothram = view.findViewById(R.id.pro_gothram)

        pro_height = view.findViewById(R.id.pro_height)
        pro_weight = view.findViewById(R.id.pro_weight)
        pro_body_type = view.findViewById(R.id.pro_body_type)
        pro_complexsion = view.findViewById(R.id.pro_complexion)
        pro_any_disability = view.findViewById(R.id.pro_any_disability)

        pro_rasi = view.findViewById(R.id.pro_rasi)
        pro_star = view.findViewById(R.id.pro_star_natchathiram)
        pro_having_dosham = view.findViewById(R.id.pro_havin_dosham)
        pro_dosham = view.findViewById(R.id.pro_dosham)
        pro_dosham_remark = view.findViewById(R.id.pro_dosham_remark)

        pro_country = view.findViewById(R.id.pro_country)
        pro_state = view.findViewById(R.id.pro_state)
        pro_district = view.findViewById(R.id.pro_district)
        pro_city = view.findViewById(R.id.pro_city)

        pro_eating = view.findViewById(R.id.pro_eating)

        pro_education = view.findViewById(R.id.pro_education)
        pro_occupation = view.findViewById(R.id.pro_ocupation)
        pro_employed = view.findViewById(R.id.pro_employed)

        pro_annual_income = view.findViewById(R.id.pro_annual_income)

        pro_family_status = view.findViewById(R.id.pro_family_status)
        pro_family_type = view.findViewById(R.id.pro_family_type)
        pro_family_value = view.findViewById(R.id.pro_family_value)

        pro_father_name = view.findViewById(R.id.pro_father_name)
        pro_father_status = view.findViewById(R.id.pro_father_status)
        pro_mother_name = view.findViewById(R.id.pro_mother_name)
        pro_mother_status = view.findViewById(R.id.pro_mother_status)

        pro_brother_married = view.findViewById(R.id.pro_broter_married)
        pro_brother_unmarried = view.findViewById(R.id.pro_brother_unmarried)
        pro_sister_married = view.findViewById(R.id.pro_sister_married)
        pro_sister_unmarried = view.findViewById(R.id.pro_sister_unmarried)

        pro_about = view.findViewById(R.id.pro_about)
        pro_hobby_interests = view.findViewById(R.id.pro_hobby_interest)

        pro_work_country = view.findViewById(R.id.pro_work_country)
        pro_work_state = view.findViewById(R.id.pro_work_state)
        pro_work_city = view.findViewById(R.id.pro_work_city)
        full_view_image = view.findViewById(R.id.full_view_image)

        relay_premium = view.findViewById(R.id.relay_premium)

        line_profile_for = view.findViewById(R.id.line_profile_for)



        // Fresh lists are made on each view creation. first_load also clears them before each
        // fetch, so photos never pile up across reloads.
        img_List = ArrayList()
        jathagam_List = ArrayList()
        fav = view.findViewById(R.id.fav)
        intrest = view.findViewById(R.id.intrest)

        notes = view.findViewById(R.id.notes)
        notes_view = view.findViewById(R.id.notes_view)

        line_intrest = view.findViewById(R.id.line_intrest)
        line_fav = view.findViewById(R.id.line_fav)
        last_login = view.findViewById(R.id.last_login)

        basic_information_layout = view.findViewById(R.id.basic_information_layout)

        line_height = view.findViewById(R.id.line_height)
        line_wight = view.findViewById(R.id.line_wight)
        line_body_type = view.findViewById(R.id.line_body_type)
        line_cmplexion = view.findViewById(R.id.line_cmplexion)
        line_any_disability = view.findViewById(R.id.line_any_disability)

        horoscope_information_layout = view.findViewById(R.id.horoscope_information_layout)
        line_zodiac = view.findViewById(R.id.line_zodiac)
        line_star = view.findViewById(R.id.line_star)
        line_having_dosam = view.findViewById(R.id.line_having_dosam)


        location_information_layout = view.findViewById(R.id.location_information_layout)
        line_contry_layout = view.findViewById(R.id.line_contry_layout)
        line_state_layout = view.findViewById(R.id.line_state_layout)
        line_district_layout = view.findViewById(R.id.line_district_layout)
        line_city_layout = view.findViewById(R.id.line_city_layout)

        line_lifestyle_information = view.findViewById(R.id.line_lifestyle_information)
        line_eating_habit = view.findViewById(R.id.line_eating_habit)
        line_hobbies_interests = view.findViewById(R.id.line_hobbies_interests)


        line_professional_information = view.findViewById(R.id.line_professional_information)
        line_education = view.findViewById(R.id.line_education)
        line_employed_professional = view.findViewById(R.id.line_employed_professional)
        line_mainwork_country = view.findViewById(R.id.line_mainwork_country)
        line_mainwork_state = view.findViewById(R.id.line_mainwork_state)
        line_mainwork_city = view.findViewById(R.id.line_mainwork_city)



        line_family_information = view.findViewById(R.id.line_family_information)
        line_family_status = view.findViewById(R.id.line_family_status)
        line_family_type = view.findViewById(R.id.line_family_type)
        line_family_value = view.findViewById(R.id.line_family_value)
        line_father_name = view.findViewById(R.id.line_father_name)
        line_father_status = view.findViewById(R.id.line_father_status)
        line_mother_name = view.findViewById(R.id.line_mother_name)
        line_mother_status = view.findViewById(R.id.line_mother_status)

        line_other_information = view.findViewById(R.id.line_other_information)
        line_asset_detail = view.findViewById(R.id.line_asset_detail)
        line_expectation_details = view.findViewById(R.id.line_expectation_details)
        line_report = view.findViewById(R.id.line_report)
        line_block = view.findViewById(R.id.line_block)
        line_call = view.findViewById(R.id.line_call)


        // Each control gets a FilterFullViewClickListener with this fragment and its own code. The
        // codes run 7 to 13 in this order: block, report, notes, fav, line_fav, retry,
        // matching_show.
        line_block.setOnClickListener(
            FilterFullViewClickListener(
                this, 7
            )
        )

        line_report.setOnClickListener(
            FilterFullViewClickListener(
                this, 8
            )
        )
        notes.setOnClickListener(
            FilterFullViewClickListener(
                this, 9
            )
        )
        fav.setOnClickListener(
            FilterFullViewClickListener(
                this, 10
            )
        )
        line_fav.setOnClickListener(
            FilterFullViewClickListener(
                this, 11
            )
        )
        retry.setOnClickListener(
            FilterFullViewClickListener(
                this, 12
            )
        )

        matching_show.setOnClickListener(
            FilterFullViewClickListener(
                this, 13
            )
        )
    }

    /**
     * Index into Mat_Match_List_New.get_filter_profiles, read from the "pos" argument in onCreate.
     * Every request uses the id of that entry, so the list must still hold an entry at this index.
     */
    var pos = 0

    /**
     * Set to 1 when the share activity returns RESULT_OK. The next delete_account sends
     * already_shared=1 once and resets the field to 0.
     */
    var already_share = 0

    /**
     * Static entry points that take the fragment as a parameter, so outside listeners can call
     * into it. onLauncherResult, onPermissionResult and onInitClick9 repeat the logic of
     * mLauncher, mPermissionResult and onLineBlockClick.
     */
    companion object {

        // Builds the fragment with the given position stored in its arguments.
        fun newInstance(pos: Int): Mat_Filter_full_view_fragment {
            val fragment = Mat_Filter_full_view_fragment()
            val args = Bundle()
            // The key "pos" is what onCreate reads back with requireArguments(), so the two names
            // must match.
            args.putInt("pos", pos)


            fragment.arguments = args
            return fragment
        }


        @JvmStatic
        fun onFavConfirmClick(dialog: Dialog, view: View) {
            dialog.dismiss()
        }

        /**
         * Same as the mLauncher callback: a share that returns RESULT_OK marks already_share and
         * runs the payment check again with an empty value.
         */
        @JvmStatic
        fun onLauncherResult(fragment: Mat_Filter_full_view_fragment, result: ActivityResult) {
            if (result.resultCode == RESULT_OK) {
                fragment.already_share = 1
                fragment.delete_account("")
            }
        }

        /**
         * Re-enables both interest controls when the interest confirmation closes. interest_fun
         * disables them before showing it.
         */
        @JvmStatic
        fun onInterestDialogDismiss(fragment: Mat_Filter_full_view_fragment, di: DialogInterface) {
            fragment.intrest.isClickable = true
            fragment.line_intrest.isClickable = true
        }

        @JvmStatic
        fun onMainFavDialogClick(di: DialogInterface, i: Int) {
        }

        /**
         * Checks run in this order. A blank note gets the enter_note toast (the it <= ' ' trim
         * also drops control characters). Being offline gets internet_toast. Only then is the
         * request sent, with buyUrl passed as the id argument. On any reply other than "Success"
         * the dialog stays open so the user can try again.
         */
        @JvmStatic
        fun onFavSubmitClick(text: TextInputEditText, fragment: Mat_Filter_full_view_fragment, buyUrl: String, dialog: Dialog, view: View) {
            // The favourite-with-note dialog of fav(): the same "favorite" request as the notes editor.
            if (text.text.toString().trim { it <= ' ' }.isEmpty()) {
                ToastHelper.showResourceMessage(fragment.requireContext(), R.string.enter_note).show()
            } else if (!Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
                ToastHelper.showResourceMessage(fragment.requireContext(), R.string.internet_toast).show()
            } else {
                Mat_Match_List_New.fav_interest(fragment.requireContext(), "favorite", "fid", buyUrl, text.text.toString(), object : brinoria.matrimony_lib.Mat_Filter_fragment_interface_calling.fav_interest_interface {
                    override fun fav_interest(result: String) {
                        if (result == "Success") {
                            ToastHelper.showResourceMessage(fragment.requireContext(), R.string.message_fav_notes_success).show()
                            Mat_Filter_profile.adapter.notifyDataChanged()
                            dialog.dismiss()
                        } else {
                            ToastHelper.showResourceMessage(fragment.requireContext(), R.string.message_error).show()
                        }
                    }
                })
            }
        }

        /**
         * Finishes the whole host activity, not only this fragment.
         */
        @JvmStatic
        fun onCreateViewClick1(fragment: Mat_Filter_full_view_fragment, view: View) {
            fragment.requireActivity().finish()
        }

        @JvmStatic
        fun onDontShowClick(dialog: Dialog, view: View) {
            dialog.dismiss()
        }

        /**
         * A granted permission starts down_jathagam. A refusal does nothing.
         */
        @JvmStatic
        fun onPermissionResult(fragment: Mat_Filter_full_view_fragment, isGranted: Boolean) {
            if (isGranted) {
                fragment.down_jathagam()
            }
        }

        /**
         * Same network gate as onLineBlockClick: block() runs only when online.
         */
        @JvmStatic
        fun onInitClick9(fragment: Mat_Filter_full_view_fragment, view: View) {
            if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
                fragment.block()
            } else {
                ToastHelper.showResourceMessage(fragment.requireContext(), R.string.internet_toast).show()
            }
        }
    }



    /**
     * Shows the saved note in a read-only dialog. Its edit button replaces it with an editor
     * prefilled with the note. Saving sends a "favorite" request with the new text. note_message
     * must already be set, and first_load sets it only when the reply has a non-empty fremark.
     */
    fun onNotesClick() {



            val dialog = Dialog(requireContext())
            dialog.setContentView(R.layout.mat_in_active)
            dialog.setCanceledOnTouchOutside(false)

            val message = dialog.findViewById<TextView>(R.id.message)
            val buttonedit_one = dialog.findViewById<TextView>(R.id.buttonedit_one)
            val note_title = dialog.findViewById<TextView>(R.id.note_title)

            val card_close: CardView = dialog.findViewById(R.id.card_close)
            note_title.setText(R.string.notes)

            buttonedit_one.setOnClickListener {
                dialog.dismiss()
            }

            message.text = note_message

            val buttonContinue = dialog.findViewById<TextView>(R.id.buttonContinue)
            buttonContinue.setText(R.string.edit)
            buttonContinue.setOnClickListener {

                // The viewer is dismissed before the editor opens, so only one dialog is on
                // screen. The inner dialog name shadows the outer one from here on.
                dialog.dismiss()
                val dialog = Dialog(requireContext())
                dialog.setContentView(R.layout.mat_fav_notes)
                dialog.setCanceledOnTouchOutside(false)

                val buttonContinue = dialog.findViewById<TextView>(R.id.buttonContinue)
                val buttonedit_one = dialog.findViewById<TextView>(R.id.buttonedit_one)
                val edt_about: TextInputEditText = dialog.findViewById(R.id.edt_about)
                edt_about.setHint(R.string.write_note)
                edt_about.setText(note_message)
                // setSelection(length) puts the cursor after the existing text. For example, a
                // 12-character note puts it at index 12.
                edt_about.setSelection(note_message.length)

                buttonedit_one.setOnClickListener {
                    dialog.dismiss()
                }

                buttonContinue.setOnClickListener {


                    // Whitespace-only notes are refused. Only the check is trimmed; the request
                    // below sends the text as typed.
                    if (!(edt_about.getText().toString().trim { it <= ' ' }).isEmpty()) {

                        if (Mat_Utils.isNetworkAvailable(requireContext())) {
                            // The note is sent untrimmed. note_message keeps the old text until
                            // the next first_load, so reopening the viewer before a reload shows
                            // the earlier note.
                            Mat_Match_List_New.fav_interest(requireContext(), "favorite", "fid", Mat_Match_List_New.get_filter_profiles.get(pos).id!!, "" + edt_about.getText().toString(), object : brinoria.matrimony_lib.Mat_Filter_fragment_interface_calling.fav_interest_interface {
                                override fun fav_interest(result: String) {
                                    if (result == "Success") {
                                        ToastHelper.showResourceMessage(requireContext() ,R.string.message_fav_notes_success).show()
                                        // The filter list shows the new favourite state.
                                        Mat_Filter_profile.adapter.notifyDataChanged()
                                        dialog.dismiss()
                                    } else {
                                        ToastHelper.showResourceMessage(requireContext() ,R.string.message_error).show()
                                    }
                                }
                            })

                        } else {
                            ToastHelper.showResourceMessage(requireContext() ,R.string.internet_toast).show()
                        }


                    } else {
                        ToastHelper.showResourceMessage(requireContext() ,R.string.enter_note).show()
                    }

                }

                dialog.show()
            }

            dialog.show()

        }


    /**
     * Toggles the favourite state based on fav.tag. Both favourite controls are disabled first, so
     * a quick second tap cannot send a duplicate request. On removal, the dialog's no, cancel and
     * dismiss listeners turn them back on. On adding, the error branch turns them back on.
     */
    fun onFavClick() {

            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                fav.isClickable = false
                line_fav.isClickable = false
                // Tag "1" means the profile is currently a favourite. The add path sets it to "1";
                // a successful removal resets it to "0".
                if (fav.tag == "1") {
                    val builder = AlertDialog.Builder(requireContext())
                    builder.setMessage(resources.getString(R.string.do_unfav))
                    builder.setNegativeButton(resources.getString(R.string.no), DialogInterface.OnClickListener({ dialog: DialogInterface, which: Int ->
                        fav.isClickable = true
                        line_fav.isClickable = true
                    }))
                    builder.setOnCancelListener {
                        fav.isClickable = true
                        line_fav.isClickable = true
                    }
                    // Removal runs only on yes. A "Success" reply resets the text and the tag to
                    // "0", so the next tap offers adding again.
                    builder.setPositiveButton(resources.getString(R.string.yes), DialogInterface.OnClickListener({ dialog: DialogInterface, which: Int ->
                        Mat_Match_List_New.fav_interest(requireContext(), "unfavorite", "fid", Mat_Match_List_New.get_filter_profiles.get(pos).id!!, "", object : brinoria.matrimony_lib.Mat_Filter_fragment_interface_calling.fav_interest_interface {
                            override fun fav_interest(result: String) {
                                if (result == "Success") {
                                    ToastHelper.showResourceMessage(requireContext() ,R.string.message_fav_removed_successfully).show()
                                    fav.text = getString(R.string.add_fav)
                                    fav.tag = "0"
                                    Mat_Filter_profile.adapter.notifyDataChanged()
                                } else {
                                    ToastHelper.showResourceMessage(requireContext() ,R.string.message_error).show()
                                }
                            }
                        })
                    }))
                    builder.setOnDismissListener(DialogInterface.OnDismissListener { di: DialogInterface? ->
                        fav.isClickable = true
                        line_fav.isClickable = true
                    })
                    builder.create().show()
                } else {
                    // Adding has no confirmation step. On success main_fav asks whether to attach
                    // a note to the new favourite.
                    if (Mat_Utils.isNetworkAvailable(requireContext())) {
                        Mat_Match_List_New.fav_interest(requireContext(), "favorite", "fid", Mat_Match_List_New.get_filter_profiles.get(pos).id!!, "", object : brinoria.matrimony_lib.Mat_Filter_fragment_interface_calling.fav_interest_interface {
                            override fun fav_interest(result: String) {
                                if (result == "Success") {
                                    ToastHelper.showResourceMessage(requireContext() ,R.string.message_fav_added_successfully).show()
                                    fav.text = getString(R.string.remove_from_favourite)
                                    fav.tag = "1"
                                    Mat_Filter_profile.adapter.notifyDataChanged()
                                    main_fav(Mat_Match_List_New.get_filter_profiles.get(pos).id)
                                } else {
                                    ToastHelper.showResourceMessage(requireContext() ,R.string.message_error).show()
                                    fav.isClickable = true
                                    line_fav.isClickable = true
                                }
                            }
                        })

                    } else {
                        ToastHelper.showResourceMessage(requireContext() ,R.string.internet_toast).show()
                    }
                }
            } else {
                ToastHelper.showResourceMessage(requireContext() ,R.string.internet_toast).show()
            }
        }

        // Same flow as fav.
    fun onLineFavClick() {

            // This method and onFavClick read and write the same fav.tag. A change made through
            // either control is seen by the other.
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                fav.isClickable = false
                line_fav.isClickable = false
                if (fav.tag == "1") {
                    val builder = AlertDialog.Builder(requireContext())
                    builder.setMessage(resources.getString(R.string.do_unfav))
                    builder.setNegativeButton(resources.getString(R.string.no), DialogInterface.OnClickListener({ dialog: DialogInterface, which: Int ->
                        fav.isClickable = true
                        line_fav.isClickable = true
                    }))
                    builder.setOnCancelListener {
                        fav.isClickable = true
                        line_fav.isClickable = true
                    }
                    builder.setPositiveButton(resources.getString(R.string.yes), DialogInterface.OnClickListener({ dialog: DialogInterface, which: Int ->
                        Mat_Match_List_New.fav_interest(requireContext(), "unfavorite", "fid", Mat_Match_List_New.get_filter_profiles.get(pos).id!!, "", object : brinoria.matrimony_lib.Mat_Filter_fragment_interface_calling.fav_interest_interface {
                            override fun fav_interest(result: String) {
                                if (result == "Success") {
                                    ToastHelper.showResourceMessage(requireContext() ,R.string.message_fav_removed_successfully).show()
                                    fav.text = getString(R.string.add_fav)
                                    fav.tag = "0"
                                    Mat_Filter_profile.adapter.notifyDataChanged()
                                } else {
                                    ToastHelper.showResourceMessage(requireContext() ,R.string.message_error).show()
                                }
                            }
                        })
                    }))
                    builder.setOnDismissListener(DialogInterface.OnDismissListener { di: DialogInterface? ->
                        fav.isClickable = true
                        line_fav.isClickable = true
                    })
                    builder.create().show()
                } else {

                    if (Mat_Utils.isNetworkAvailable(requireContext())) {
                        Mat_Match_List_New.fav_interest(requireContext(), "favorite", "fid", Mat_Match_List_New.get_filter_profiles.get(pos).id!!, "", object : brinoria.matrimony_lib.Mat_Filter_fragment_interface_calling.fav_interest_interface {
                            override fun fav_interest(result: String) {
                                if (result == "Success") {
                                    ToastHelper.showResourceMessage(requireContext() ,R.string.message_fav_added_successfully).show()
                                    fav.text = getString(R.string.remove_from_favourite)
                                    fav.tag = "1"
                                    Mat_Filter_profile.adapter.notifyDataChanged()
                                    main_fav(Mat_Match_List_New.get_filter_profiles.get(pos).id)
                                } else {
                                    ToastHelper.showResourceMessage(requireContext() ,R.string.message_error).show()
                                    fav.isClickable = true
                                    line_fav.isClickable = true
                                }
                            }
                        })
                    } else {
                        ToastHelper.showResourceMessage(requireContext() ,R.string.internet_toast).show()
                    }
                }
            } else {
                ToastHelper.showResourceMessage(requireContext() ,R.string.internet_toast).show()
            }
        }

    /**
     * Reloads the whole profile, not only the last-login row.
     */
    fun onLastLoginClick() {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                first_load()
            } else {
                ToastHelper.showResourceMessage(requireContext() ,R.string.internet_toast).show()
            }
        }

    /**
     * Picks the porutham screen from the "what_lang" preference. An empty value opens
     * Mat_Porutham_view, "Telugu" opens the Telugu screen, and any other value does nothing. The
     * name, rasi and star come from the rows first_load filled.
     */
    fun onMatchingShowClick() {
            if (sp.getString(requireContext(), "what_lang") == "") {
                val intent = Intent(requireContext(), Mat_Porutham_view::class.java)
                intent.putExtra("name_str", "" + pro_name.text)
                intent.putExtra("rasi_str", "" + pro_rasi.text)
                intent.putExtra("star_str", "" + pro_star.text)

                startActivity(intent)
            } else if (sp.getString(requireContext(), "what_lang") == "Telugu") {
                val intent = Intent(requireContext(), Mat_Porutham_view_telugu::class.java)
                intent.putExtra("name_str", "" + pro_name.text)
                intent.putExtra("rasi_str", "" + pro_rasi.text)
                intent.putExtra("star_str", "" + pro_star.text)

                startActivity(intent)
            }


        }

    fun onLineBlockClick() {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                block()
            } else {
                ToastHelper.showResourceMessage(requireContext() ,R.string.internet_toast).show()
            }
        }
    /**
     * The report screen gets the list entry's id and viewName, plus the profile id text shown on
     * the page.
     */
    fun onLineReportClick() {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                val intent = Intent(requireContext(), Mat_Report_Profile::class.java)
                intent.apply {
                    putExtra("id", Mat_Match_List_New.get_filter_profiles.get(pos).id)
                    putExtra("name", Mat_Match_List_New.get_filter_profiles.get(pos).viewName)
                    putExtra("pro_id", "" + pro_profile_id.text)
                }
                startActivity(intent)
            } else {
                ToastHelper.showResourceMessage(requireContext() ,R.string.internet_toast).show()
            }
        }



    /**
     * Registered as a property initializer so that it exists before the lifecycle starts, as the
     * Activity Result API requires. A share that returns RESULT_OK sets already_share and runs
     * delete_account again, which then sends already_shared=1.
     */
    val mLauncher = registerForActivityResult(StartActivityForResult()) { o: ActivityResult ->
        if (o.resultCode == RESULT_OK) {
            already_share = 1
            delete_account("")
        }
    }

    /**
     * Result of the WRITE_EXTERNAL_STORAGE request. Granted starts down_jathagam; refused does
     * nothing.
     */
    val mPermissionResult: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                down_jathagam()
            }
        }

    /**
     * Last dialog opened by dia_log. onResume dismisses it when the "pay" flag comes back as
     * "yes".
     */
    var payment_dialog: Dialog? = null



    // Opens the profile photos in full screen, unless only a placeholder image is set.
    fun profile_image_click() {
        // Only the first URL is checked against the placeholder names. The whole list goes to
        // Mat_Image_show as its toString text, for example "[a.jpg, b.jpg]", for the receiving
        // screen to read.
        if (img_List.size != 0) {
            if (!img_List[0].contains("avatar-1.png")) {
                if (!img_List[0].contains("avatar-2.png")) {
                    if (!img_List[0].contains("protected.png")) {
                        if (Mat_Utils.isNetworkAvailable(requireContext())) {
                            val intent = Intent(requireContext(), Mat_Image_show::class.java)
                            intent.putExtra("img", "" + img_List)
                            intent.putExtra("name", "" + pro_name.text)
                            intent.putExtra("pos", 0)
                            intent.putExtra("via", "pro")
                            intent.putExtra("loadid", "" + Mat_Match_List_New.get_filter_profiles[pos].id)
                            // These extras let the image screen offer a call: the masked tag, both
                            // numbers, and the call-time flag and message from first_load.
                            intent.putExtra("marital", "" + marri_status)
                            intent.putExtra("mari_name", "" + pro_maritai_status.text)
                            intent.putExtra("call_time", "" + call_time)
                            intent.putExtra("call_time_message", "" + call_time_message)
                            intent.putExtra("mob", "" + mob1)
                            intent.putExtra("tag", "" + pro_mobile.tag)
                            intent.putExtra("mob_one", "" + mob2)
                            intent.putExtra("show", "yes")
                            // With a date-of-birth row D and a height row H the age text is "D |
                            // H". With no height it is just D.
                            if (pro_height.text.toString() != "") {
                                intent.putExtra("age", "" + pro_date_of_birth.text + " | " + pro_height.text)
                            } else {
                                intent.putExtra("age", "" + pro_date_of_birth.text)
                            }
                            startActivity(intent)
                        } else {
                            ToastHelper.showError(requireContext(), R.string.internet_toast).show()
                        }
                    }
                }
            }
        }
    }

    fun pay_dia_log_close(confirm: Dialog) {
        confirm.dismiss()
    }

    /**
     * Acts on the offer dialog's choice. "share" sends button_url as text to WhatsApp, then
     * WhatsApp Business, else shows pay_dia_whatsapp. "no" closes the dialog. "claim_plan" claims
     * button_url as an offer id, and an empty value just closes. Any other value opens the plan
     * payment page.
     */
    fun pay_dia_log_offer_click(show: String, confirm: Dialog, button_url: String) {
        when (show) {
            "share" -> {
                confirm.dismiss()
                if (Mat_Utils.appInstalledOrNot(requireContext(), "com.whatsapp")) {
                    val intent = Intent()
                    intent.action = "android.intent.action.SEND"
                    intent.setPackage("com.whatsapp")
                    intent.type = "text/*"
                    intent.putExtra(
                        "android.intent.extra.SUBJECT",
                        requireContext().resources.getString(R.string.app_name_tamil_one)
                    )
                    intent.putExtra("android.intent.extra.TEXT", button_url)
                    // Launched for a result, so the return comes back to mLauncher and can trigger
                    // the payment check.
                    mLauncher.launch(intent)
                } else if (Mat_Utils.appInstalledOrNot(requireContext(), "com.whatsapp.w4b")) {
                    val intent = Intent()
                    intent.action = "android.intent.action.SEND"
                    intent.setPackage("com.whatsapp.w4b")
                    intent.type = "text/*"
                    intent.putExtra(
                        "android.intent.extra.SUBJECT",
                        requireContext().resources.getString(R.string.app_name_tamil_one)
                    )
                    intent.putExtra("android.intent.extra.TEXT", button_url)
                    mLauncher.launch(intent)
                } else {
                    Mat_Utils.pay_dia_whatsapp(requireContext())
                }
            }
            "no" -> {
                confirm.dismiss()
            }
            "claim_plan" -> {
                if (button_url == "") {
                    confirm.dismiss()
                } else {
                    // The dialog closes and the profile reloads only when FreePlanClaimCallback
                    // calls onSucess.
                    freePlanClaim(requireContext(), button_url, object : CustomCallback {
                        override fun onSucess(resp: List<brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify>) {
                            confirm.dismiss()
                            first_load()
                        }
                    })
                }
            }
            else -> {
                // The link is payment_URL plus the plan/1 path. Its query parameters are userid,
                // app_via from the app meta-data, show_pan=1, loadid=0, v_code, langID and
                // payment_version=1.
                if (Mat_Utils.isNetworkAvailable(requireContext())) {
                    confirm.dismiss()
                    val intent = Intent(requireContext(), Mat_Payment_Activity::class.java)
                    intent.putExtra("what", "0")
                    val payment_URL = Mat_Utils.payment_URL
                    val userId = sp.getString(requireContext(), "user_id")
                    val appVia = Mat_Utils.getOtherAppContentFromMetaData(requireContext())
                    val vCode = sp.getString(requireContext(), "v_code")
                    val langId = sp.getString(requireContext(), "mat_lang")
                    intent.putExtra(
                        "link",
                        payment_URL + "plan/1/?userid=" + userId + "&app_via=" + appVia +
                                "&show_pan=1&loadid=0&v_code=" + vCode + "&langID=" + langId +
                                "&payment_version=1"
                    )
                    startActivity(intent)
                } else {
                    ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
                }
            }
        }
    }

    /**
     * Asks for confirmation, then sends "photo_request" with the profile id that first_load stored
     * in photo_req_btn.tag. Any reply runs first_load again, so the button text shows the new
     * request state.
     */
    fun photo_req_fun() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(R.string.request_photo)
        builder.setNegativeButton(resources.getString(R.string.no)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.setPositiveButton(resources.getString(R.string.yes)) { _, _ ->
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                Mat_Match_List_New.fav_interest(
                    requireContext(), "photo_request", "rid", photo_req_btn.tag.toString(), "",
                    object : CustomCallback {
                        override fun onSucess(resp: List<brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify>) {
                            first_load()
                        }
                    })
            } else {
                ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
            }
        }
        builder.create().show()
    }

    /**
     * Loads the profile at pos through get_Fullview_Profiles, as the other full views do, and
     * fills the page from the first row of the reply. A failure offers a retry.
     */
    fun first_load() {
        // Switches to the loading state and empties both image lists before the request, so the
        // reply fills them from scratch.
        if (Mat_Utils.isNetworkAvailable(requireContext())) {
            no_data.visibility = View.GONE
            full_view.visibility = View.GONE
            app_bar.visibility = View.GONE
            avLoadingIndicatorView.visibility = View.VISIBLE
            img_List.clear()
            jathagam_List.clear()

            val map = HashMap<String, String>()
            map["action"] = "GetFullView_v1"
            map["user_id"] = sp.getString(requireContext(), "user_id")
            // The map carries action GetFullView_v1, the signed-in user_id, and the list entry's
            // id as loadid. The value 13, the language code, v_code and the app meta-data go as
            // separate arguments.
            map["loadid"] = Mat_Match_List_New.get_filter_profiles[pos].id.toString()

            Mat_ServerInstance.createService(Get_Details_Api::class.java).get_Fullview_Profiles(13, Mat_Utils.lang_code, sp.getString(requireContext(), "v_code"), Mat_Utils.getOtherAppContentFromMetaData(requireContext()), map)
                .enqueue(object : retrofit2.Callback<List<Mat_Get_Fullview_Profile>> {
                    override fun onResponse(call: retrofit2.Call<List<Mat_Get_Fullview_Profile>>, response: retrofit2.Response<List<Mat_Get_Fullview_Profile>>) {
                        // The reply can arrive after the fragment has been removed. Without this
                        // check, requireContext and the view writes below would throw.
                        if (!isAdded) return
                        // A null or empty list is handled like a failure: the spinner goes, and
                        // the empty state and retry appear.
                        if (response.body().isNullOrEmpty()) {
                            avLoadingIndicatorView.visibility = View.GONE
                            no_data.visibility = View.VISIBLE
                            retry.visibility = View.VISIBLE
                            return
                        }
                        val profile = response.body()!![0]
                        // A status of payment, upload_photo or photo_not_verified opens the
                        // matching dialog with the server message. The page below is still filled;
                        // any other status shows only the page.
                        when (profile.status) {
                            "payment" -> dia_log(profile.msg)
                            "upload_photo" -> dia_log_photo(profile.msg)
                            "photo_not_verified" -> dia_log_photo_not(profile.msg)
                        }
                        full_view.visibility = View.VISIBLE
                        app_bar.visibility = View.VISIBLE
                        avLoadingIndicatorView.visibility = View.GONE
                        // These values are kept for Mat_Image_show and the call menu: the marital
                        // id, both raw numbers, the login time, and the call-time flag with its
                        // message.
                        marri_status = profile.marital_status_id.toString()
                        mob1 = profile.mobile1.toString()
                        mob2 = profile.mobileNumberSecond.toString()
                        last_log = "" + profile.lastLoginTime
                        call_time = "" + profile.call_timing
                        call_time_message = "" + profile.call_timing_msg
                        main_name.text = profile.name
                        pro_name.text = profile.name
                        pro_profile.text = profile.profileFor
                        pro_profile_id.text = profile.id
                        pro_gender.text = profile.gender
                        pro_date_of_birth.text = profile.dob
                        // A masked number (temmobile) is shown with the "Show" tag, as in the other
                        // full views, so the contact actions ask first.
                        if (!profile.temmobile.isNullOrEmpty()) {
                            pro_mobile.tag = "Show"
                            pro_mobile.text = profile.temmobile
                        } else {
                            pro_mobile.tag = ""
                            pro_mobile.text = profile.mobile1
                        }
                        pro_maritai_status.text = profile.maritalStatus
                        // The tag holds the marital status id. The call menu uses "1" to pick
                        // confirm_dia over back_dia.
                        pro_maritai_status.tag = profile.marital_status_id
                        pro_mother_tounge.text = profile.motherTongue
                        pro_religion.text = profile.religion_name
                        pro_caste.text = profile.caste
                        pro_subcaste.text = profile.subCaste
                        pro_gothram.text = profile.gothram
                        pro_rasi.text = profile.rasi
                        pro_star.text = profile.star
                        pro_dosham.text = profile.dosham
                        pro_height.text = profile.height
                        pro_weight.text = profile.weight
                        pro_body_type.text = profile.bodyType
                        pro_complexsion.text = profile.complexion
                        pro_any_disability.text = profile.disability
                        pro_education.text = profile.qualification
                        pro_occupation.text = profile.occupation
                        pro_annual_income.text = profile.annualIncome
                        pro_city.text = profile.city
                        pro_district.text = profile.district
                        pro_state.text = profile.state
                        pro_country.text = profile.country
                        pro_father_name.text = profile.fatherName
                        pro_mother_name.text = profile.motherName
                        pro_about.text = profile.aboutus
                        // The rows the other full views set from the same reply (FirstLoadCallback)
                        pro_txt.text = profile.viewtext
                        pro_profile_date.text = profile.verify_date
                        pro_alter_mobile.text = profile.mobile2
                        pro_is_child.text = profile.isChild()
                        pro_child_details.text = profile.childInfo
                        pro_division.text = profile.division
                        pro_having_dosham.text = profile.havingDosham
                        pro_dosham_remark.text = profile.dosham_remark
                        pro_eating.text = profile.eatingHabits
                        pro_hobby_interests.text = profile.hobby
                        pro_employed.text = profile.employedIn
                        pro_occupation_remarks.text = profile.occupationRemark
                        pro_work_country.text = profile.workCountry
                        pro_work_state.text = profile.workState
                        pro_work_city.text = profile.workCity
                        pro_family_status.text = profile.familyStatus
                        pro_family_type.text = profile.familyType
                        pro_family_value.text = profile.familyValue
                        pro_father_status.text = profile.fatherStatus
                        pro_mother_status.text = profile.motherStatus
                        pro_brother_married.text = profile.marriedBrothers
                        pro_brother_unmarried.text = profile.unmarriedBrothers
                        pro_sister_married.text = profile.marriedSisters
                        pro_sister_unmarried.text = profile.unmarriedSisters
                        pro_assets.text = profile.assetsInfo
                        asset_net_worth.text = profile.assetsnetworth
                        pro_expect.text = profile.expectationsInfo
                        pro_marraige.text = profile.marraigeUrgency
                        pro_district_prefrence.text = profile.districtpreference
                        // Not Working (employment id 6) has no income, occupation or work place to show
                        val working = if (profile.employedInId == "6") View.GONE else View.VISIBLE
                        line_employed.visibility = working
                        line_occupation_remarks.visibility = working
                        line_occupation.visibility = working
                        main_work_location.visibility = working
                        // The tags the handlers read, as the other full views set them: photo_req_btn
                        // carries the profile id, fav and intrest "1" once done ("0" otherwise).
                        photo_req_btn.tag = "" + profile.id
                        // Maps is_photo_request to the button text: "1" pending, "2" approved, "3"
                        // canceled. Any other value, null included, gives the request label.
                        photo_req_btn.text = when (profile.is_photo_request) { "1" -> "Photo requested - pending"; "2" -> "Photo request - approved"; "3" -> "Photo request canceled"; else -> "Request to Photo" }
                        // isfavorite "1" sets the filled heart and tag "1". note_message changes
                        // only when fremark is non-empty, so an earlier note stays otherwise.
                        if (profile.isfavorite == "1") {
                            fav.setBackgroundResource(R.drawable.mat_ic_fave_heart)
                            txt_favorite.text = getString(R.string.favorite_send)
                            fav.tag = "1"
                            if (!profile.fremark.isNullOrEmpty()) note_message = profile.fremark!!
                            notes.visibility = if (!profile.fremark.isNullOrEmpty()) View.VISIBLE else View.GONE
                            notes_view.visibility = notes.visibility
                        } else {
                            fav.setBackgroundResource(R.drawable.mat_ic_heart)
                            fav.tag = "0"
                            txt_favorite.text = getString(R.string.favorite)
                            notes.visibility = View.GONE
                            notes_view.visibility = View.GONE
                        }
                        // The listeners are set again on each reply, so a tap sees this response's
                        // request flags and not those of an earlier load.
                        intrest.setOnClickListener { onInterestClick(profile) }
                        line_intrest.setOnClickListener { onInterestClick(profile) }
                        // A new interest is allowed only when both flags are "0". Otherwise the
                        // tag becomes "1". The sent label appears only when isrequest is "1"; a
                        // received-only interest keeps the label's current text.
                        if (profile.isrequest == "0" && profile.user_intrest_request == "0") {
                            intrest.setBackgroundResource(R.drawable.mat_ic_star)
                            intrest.tag = "0"
                            txt_intrest.text = getString(R.string.interested)
                        } else {
                            intrest.setBackgroundResource(R.drawable.mat_ic_fav_star)
                            intrest.tag = "1"
                            if (profile.isrequest == "1") txt_intrest.text = getString(R.string.interest_sent)
                        }
                        if (!profile.verifiedPhoto.isNullOrEmpty()) {
                            // verifiedPhoto is a comma list: "a.jpg,b.jpg" gives two entries. Only
                            // the first loads into the header, through Picasso with a loading
                            // placeholder.
                            img_List.addAll(BrinoriaBookStore_SupportUtils.splitWithPattern(profile.verifiedPhoto, ",", profile.verifiedPhoto).map { "" + it })
                            com.squareup.picasso.Picasso.get().load(img_List[0]).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading).into(profile_image)
                        }
                        if (!profile.jathakamProof.isNullOrEmpty()) {
                            jathagam_List.addAll(BrinoriaBookStore_SupportUtils.splitWithPattern(profile.jathakamProof, ",", profile.jathakamProof).map { "" + it })
                        }
                        // Scoring runs last, once the rasi and star rows are set. It uses this
                        // reply's rasi and star texts.
                        porutham_check("" + profile.rasi, "" + profile.star)
                    }

                    // On a network failure the empty state is shown, and setAppAlert gets a retry
                    // action that runs first_load again.
                    override fun onFailure(call: retrofit2.Call<List<Mat_Get_Fullview_Profile>>, t: Throwable) {
                        avLoadingIndicatorView.visibility = View.GONE
                        no_data.visibility = View.VISIBLE
                        retry.visibility = View.VISIBLE
                        Mat_Match_List_New.setAppAlert(t, requireActivity()) {
                            first_load()
                        }
                    }
                })
        } else {
            // Offline, no request is sent. The empty state and the retry card let the user try
            // again.
            no_data.visibility = View.VISIBLE
            retry.visibility = View.VISIBLE
            ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
        }
    }

    /** The interest buttons: only with no interest either way, and only with a plan (else the plan dialog). */
    fun onInterestClick(profile: Mat_Get_Fullview_Profile) {
        if (profile.isrequest == "0" && profile.user_intrest_request == "0") {
            // The plan check reads get_fragments[0], the first list fragment, not this one. A
            // plan_available or livePlan value of "1" passes. Otherwise pay_dia opens with "1".
            if (Mat_Match_List_New.get_fragments[0].plan_available == "1" || Mat_Match_List_New.get_fragments[0].livePlan == "1")
                interest_fun() else Mat_Utils.pay_dia(requireContext(), "1")
        }
    }

    /**
     * Entry point that only runs first_load.
     */
    fun menu_visibility_load() {
        first_load()
    }

    // Asks for the storage permission once, then sends the user to the app settings
    // when the system will no longer show the request.
    fun storage_permission_allow() {
        // A first_time_permission_call value of 0 means the app has never asked. The request is
        // launched and the flag set to 1, so later calls go to the checks below.
        if (sp.getInt(requireActivity(), "first_time_permission_call") == 0) {
            mPermissionResult.launch("android.permission.WRITE_EXTERNAL_STORAGE")
            sp.putInt(requireActivity(), "first_time_permission_call", 1)
        } else if (ContextCompat.checkSelfPermission(
                requireActivity(),
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ) != 0
        ) {
            // After the first request, a false rationale answer while the permission is still
            // denied means the system no longer shows the prompt. The app settings page opens
            // instead.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
            ) {
                // NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out of
                // this app's back stack and recents list.
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.addCategory("android.intent.category.DEFAULT")
                intent.data = Uri.parse("package:" + requireActivity().packageName)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                startActivity(intent)
            } else {
                mPermissionResult.launch("android.permission.WRITE_EXTERNAL_STORAGE")
            }
        } else {
            // The permission is already granted, so the download check runs directly.
            down_jathagam()
        }
    }

    fun storage_permission_cancel(dialog: DialogInterface) {
        dialog.dismiss()
    }


    /**
     * Sends "check_payment" for the profile at pos; DeleteAccountCallback picks the follow-up from
     * value. The contact views take no taps while the check is in flight.
     */
    fun delete_account(value: String) {
        mobile_show.isClickable = false
        horo_back.isClickable = false
        horo_front.isClickable = false
        email_show.isClickable = false
        val map = HashMap<String, String>()
        map["action"] = "check_payment"
        // already_shared is sent at most once per share, because the flag resets to 0 as soon as
        // it goes into the map.
        if (already_share == 1) {
            map["already_shared"] = "1"
            already_share = 0
        }
        map["loadid"] = Mat_Match_List_New.get_filter_profiles[pos].id.toString()
        map["user_id"] = sp.getString(requireContext(), "user_id")
        Mat_ServerInstance.createService(Get_Details_Api::class.java).getPayment(13, Mat_Utils.lang_code, sp.getString(requireContext(), "v_code"),
            Mat_Utils.getOtherAppContentFromMetaData(requireContext()), map).enqueue(DeleteAccountCallback(this, value))
    }

    fun download_image_main() {
        // Each file is named from the displayed name and its index. For example, a name X with two
        // URLs gives X_0 and X_1.
        for (i in jathagam_List.indices) {
            Mat_Utils.download_image(jathagam_List[i], pro_name.text.toString() + "_" + i, requireActivity())
        }
    }

    /** Asks whether this profile's horoscope may be downloaded; JathagamDownloadCallback answers. */
    fun down_jathagam() {
        // The progress dialog cannot be cancelled and horo_download is disabled, so the user
        // cannot start a second request. Both are handed to JathagamDownloadCallback.
        val progressDialog = ProgressDialog(requireContext())
        progressDialog.setCancelable(false)
        progressDialog.setMessage(resources.getString(R.string.loading))
        progressDialog.show()
        horo_download.isClickable = false
        val map = HashMap<String, String>()
        map["action"] = "jathagam_download"
        map["loadid"] = Mat_Match_List_New.get_filter_profiles[pos].id.toString()
        map["user_id"] = sp.getString(requireContext(), "user_id")
        Mat_ServerInstance.createService(Get_Details_Api::class.java).getPayment(13, Mat_Utils.lang_code, sp.getString(requireContext(), "v_code"),
            Mat_Utils.getOtherAppContentFromMetaData(requireContext()), map).enqueue(JathagamDownloadCallback(progressDialog, this))
    }

    /**
     * confirm_dia and back_dia both just run delete_account with the given value.
     * onOptionsItemSelected chooses between them by the marital status tag.
     */
    fun confirm_dia(value: String) {
        delete_account(value)
    }

    fun back_dia(value: String) {
        delete_account(value)
    }

    /**
     * Confirmation with Cancel and Ok. The close icon is hidden and outside taps do not close it,
     * so the two buttons are the usual ways out.
     */
    fun dontshow(){

        val dialog = Dialog(requireContext(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.mat_in_active)
        dialog.setCanceledOnTouchOutside(false)

        val text = dialog.findViewById<TextView>(R.id.message)
        val text2 = dialog.findViewById<TextView>(R.id.buttonContinue)
        val text1 = dialog.findViewById<TextView>(R.id.buttonedit_one)
        val img = dialog.findViewById<ImageView>(R.id.close_icon)
        val note_title = dialog.findViewById<TextView>(R.id.note_title)
        img.visibility = View.GONE
        note_title.text = resources.getString(R.string.alert)

        text2.text = "Ok"
        text1.text = resources.getString(R.string.cancel)
        text.text = resources.getString(R.string.dont_msg)

        text1.setOnClickListener {
            dialog.dismiss()
        }

        // Ok closes the dialog, sends the don't-show request for this profile and, once it is answered, finishes the host activity.
        text2.setOnClickListener {
            dialog.dismiss()
            // The activity finishes after the reply arrives, whatever the status. Only "success"
            // shows the confirmation toast; any other status shows the generic message.
            Mat_Match_List_New.fav_interest(requireContext(), "dont_show_profile", "hideid", Mat_Match_List_New.get_filter_profiles[pos].id!!, "") { status ->
                if (status == "success") ToastHelper.showResourceMessage(requireContext(), R.string.pro_dont_msg).show() else ToastHelper.showResource(requireContext(), R.string.some_think).show()
                activity?.finish()
            }
        }

        dialog.show()


    }

    // True when no preference is set or it shares a value with the user's own stored column.
    fun calculatePartner(what: String?, columnName: String, tableName: String): Boolean {

        // Null, blank or "0" count as no preference and match anything.
        if (what == null) {
            return true
        }

        if (what.trim().toString().equals("")) {
            return true
        }

        if (what.trim().toString().equals("0")) {
            return true
        }

        var value = false
        val array: Array<String>
        // Reads the user's own value for columnName from tableName in the local database, keyed by
        // the stored user_id.
        val query = "select " + columnName + " from " + tableName + " where userid = " + sp.getString(requireContext(), "user_id")
        val cursor = mydatabase.rawQuery(query, null)


        if ((cursor != null) && cursor.count > 0) {
            cursor.moveToFirst()

            // An empty stored value never matches, even when what has entries.
            if (cursor.getString(0).trim().length == 0) {
                value = false
            } else {

                // Bracketed values first go through remove_array. Then spaces are removed and the
                // text is split on commas, so "1, 3" gives the entries 1 and 3.
                if (what.contains("[")) {

                    val ss = Mat_Partnerprefrence.remove_array(what)
                    array = ss.replace(" ", "").split(",").toTypedArray()

                } else {

                    array = what.replace(" ", "").split(",").toTypedArray()

                }

                val str: String = cursor.getString(0)

                val array1: Array<String>

                if (str.contains("[")) {

                    val ss = Mat_Partnerprefrence.remove_array(str)
                    array1 = ss.replace(" ", "").split(",").toTypedArray()

                } else {

                    array1 = str.replace(" ", "").split(",").toTypedArray()

                }

                // Any shared entry decides the result. For example, preference "2,5" against
                // stored "5,7" matches on 5. The break leaves only the inner loop; the outer loop
                // keeps going but cannot set value back to false.
                for (x in array) {
                    for (y in array1) {
                        if (x == y) {
                            value = true
                            break
                        }
                    }
                }
            }
        }

        cursor?.close()
        return value
    }

    /**
     * Same matching as calculatePartner, but the user's value comes in as str instead of from the
     * database, and str must not be null. Here only an exact, untrimmed "0" counts as no
     * preference.
     */
    fun calculatePartner_education(what: String?, str: String?): Boolean {

        if (what == null) {
            return true
        }

        if (what.trim().toString().equals("")) {
            return true
        }

        if (what.equals("0")) {
            return true
        }

        var value = false

        val array: Array<String>

        if (what.contains("[")) {

            val ss = Mat_Partnerprefrence.remove_array(what)
            array = ss.replace(" ", "").split(",").toTypedArray()

        } else {

            array = what.replace(" ", "").split(",").toTypedArray()

        }

        val array1: Array<String>

        if (str!!.contains("[")) {

            val ss = Mat_Partnerprefrence.remove_array(str)
            array1 = ss.replace(" ", "").split(",").toTypedArray()

        } else {

            array1 = str.replace(" ", "").split(",").toTypedArray()

        }

        for (x in array) {

            for (y in array1) {

                if (x == y) {
                    value = true
                    break
                }
            }

        }

        return value
    }

    /**
     * Payment-status dialog opened by first_load. It cannot be cancelled, so Close or the
     * choose-plan button must be used. It is kept in payment_dialog so onResume can close it after
     * a payment. The choose-plan button goes on to photo_req_fun.
     */
    fun dia_log(what: String?) {

        payment_dialog = Dialog(requireContext(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)

        payment_dialog!!.setContentView(R.layout.mat_in_active)
        payment_dialog!!.setCanceledOnTouchOutside(false)
        payment_dialog!!.setCancelable(false)

        val text = payment_dialog!!.findViewById<TextView>(R.id.message)
        val text2 = payment_dialog!!.findViewById<TextView>(R.id.buttonContinue)
        val text1 = payment_dialog!!.findViewById<TextView>(R.id.buttonedit_one)

        text1.setOnClickListener {
            payment_dialog!!.dismiss()
        }

        text1.setText(R.string.close)
        text2.setText(R.string.choose_plan)

        text.text = what
        text2.setOnClickListener {

            payment_dialog!!.dismiss()
            photo_req_fun()

        }

        payment_dialog!!.show()

    }

    /**
     * Upload-photo prompt, which cannot be cancelled. Dismiss moves to the next profile in the
     * filter list and announces it with a "filter_fragment_click" broadcast carrying the new
     * position and "down". The main button closes the activity.
     */
    fun dia_log_photo(msg: String?) {

        val dialog = Dialog(requireContext(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)

        dialog.setContentView(R.layout.mat_female_random)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)


        val img = dialog.findViewById<ImageView>(R.id.img_view)
        val text = dialog.findViewById<TextView>(R.id.message)
        val button = dialog.findViewById<TextView>(R.id.buttonContinue)
        val btnDismiss = dialog.findViewById<TextView>(R.id.buttonedit_one)

        btnDismiss.setOnClickListener {

            dialog.dismiss()
            // The position wraps around. With 5 profiles, pos 4 goes to 0 and pos 2 goes to 3.
            // With a single profile it stays 0.
            var nextPos = pos
            if (nextPos >= Mat_Match_List_New.get_filter_profiles.size - 1) {
                nextPos = 0
            } else {
                nextPos += 1
            }

            val nw = Intent("filter_fragment_click")
            nw.putExtra("pos", nextPos)
            nw.putExtra("via", "down")
            requireContext().sendBroadcast(nw)

            // Detach plus attach forces the fragment tagged "f" + nextPos to rebuild its view.
            val filterFragment = fragmentManager?.findFragmentByTag("f" + nextPos)
            if (filterFragment != null) {
                fragmentManager?.beginTransaction()?.detach(filterFragment)?.attach(filterFragment)?.commit()
            }
        }

        img.visibility = View.GONE

        text.text = msg

        button.setOnClickListener {
            activity?.finish()
        }

        dialog.show()

    }

    /**
     * Unverified-photo alert that cannot be cancelled. card_edit pops the fragment back stack, and
     * the continue button closes the activity.
     */
    fun dia_log_photo_not(msg: String?) {

        val dialog = Dialog(requireContext(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.mat_in_active)

        val text = dialog.findViewById<TextView>(R.id.message)
        val text2 = dialog.findViewById<TextView>(R.id.buttonContinue)
        val text1 = dialog.findViewById<TextView>(R.id.note_title)

        val cardView = dialog.findViewById<CardView>(R.id.card_edit)
        text1.text = resources.getString(R.string.alert)
        text.text = msg

        cardView.setOnClickListener {
            fragmentManager?.popBackStack()
        }

        text2.setOnClickListener {
            activity?.finish()
        }

        dialog.show()

    }

    /**
     * Confirms hiding the profile. The close icon is hidden, and Cancel only dismisses the dialog.
     */
    fun block(){

        val dialog = Dialog(requireContext(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.mat_in_active)
        dialog.setCanceledOnTouchOutside(false)

        val text = dialog.findViewById<TextView>(R.id.message)
        val text2 = dialog.findViewById<TextView>(R.id.buttonContinue)
        val text1 = dialog.findViewById<TextView>(R.id.buttonedit_one)
        val img = dialog.findViewById<ImageView>(R.id.close_icon)
        val note_title = dialog.findViewById<TextView>(R.id.note_title)
        img.visibility = View.GONE
        note_title.text = resources.getString(R.string.alert)

        text2.text = "Ok"
        text1.text = resources.getString(R.string.cancel)
        text.text = resources.getString(R.string.block_msg)

        text1.setOnClickListener {
            dialog.dismiss()
        }

        // Ok closes the alert and sends the hide request for this profile, as the other full views do.
        text2.setOnClickListener {
            dialog.dismiss()
            Mat_Match_List_New.fav_interest(requireContext(), "hide_profile", "hideid", Mat_Match_List_New.get_filter_profiles[pos].id!!, "") { status ->
                if (status == "success") ToastHelper.showResourceMessage(requireContext(), R.string.pro_hide_msg).show() else ToastHelper.showResource(requireContext(), R.string.some_think).show()
            }
        }

        dialog.show()


    }

    /**
     * setHasOptionsMenu makes onCreateOptionsMenu and onOptionsItemSelected run. requireArguments
     * throws if the fragment was created without arguments, so newInstance must be used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        arguments
        pos = requireArguments().getInt("pos")
    }

    /**
     * The database handle opened in onCreateView is closed only if it was ever opened.
     */
    override fun onDestroy() {
        if (::mydatabase.isInitialized) mydatabase.close()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is cleared first, so items already in the menu do not mix with fragment_menu.
        menu.clear()
        inflater.inflate(R.menu.fragment_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.mat_other_profile, container, false)

        Mat_Utils.local_lang(requireContext())
        // An open handle is reused across view recreation and reopened only when missing or
        // closed. db is a separate helper for the rasi, star and porutham tables.
        if (!::mydatabase.isInitialized || !mydatabase.isOpen) mydatabase = requireContext().openOrCreateDatabase("matrimony", Context.MODE_PRIVATE, null)
        db = Matching_DataBaseHelper(requireContext())

        toolbar = view.findViewById(R.id.toolbar)
        collapsingToolbarLayout = view.findViewById(R.id.toolbar_layout)
        collapsingToolbarLayout.isTitleEnabled = false
        toolbar.title = ""
        (requireContext() as AppCompatActivity).setSupportActionBar(toolbar)
        val ab = (requireContext() as AppCompatActivity).supportActionBar
        toolbar.inflateMenu(R.menu.fragment_menu)
        ab!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener {
            var fm: FragmentManager? = null

            // Held by the activity (no parent fragment), it sits in the activity's manager. Otherwise it is
            // removed through the parent fragment's child manager, which holds it.
            fm = if ((parentFragment == null)) {
                (requireContext() as AppCompatActivity).supportFragmentManager
            } else {
                parentFragmentManager
            }

            // The fragment removes itself. When it is nested, the activity's fullscreen_content
            // view is shown again.
            fm.beginTransaction().remove(this@Mat_Filter_full_view_fragment).commit()
            if (!(parentFragment == null)) {
                val root: View = requireActivity().findViewById(R.id.fullscreen_content)
                root.visibility = View.VISIBLE
            }
        }



        // sp must be set before intialize_variyable and first_load, since both read preferences
        // through it.
        sp = Mat_SharedPreference()

        // These five views are bound here, not in intialize_variyable. They must be bound before
        // the offset listener below can run.
        photo_req_btn = view.findViewById(R.id.photo_req_btn)
        action_call_btn = view.findViewById(R.id.action_call_btn)
        line_action_call_btn = view.findViewById(R.id.line_action_call_btn)
        horo_download = view.findViewById(R.id.horo_download)
        horo_view = view.findViewById(R.id.horo_view)
        intialize_variyable(view)

        // A Fragmentid of "14" or "13" presets the photo button text. first_load later overwrites
        // it from the reply.
        if (sp.getString(requireContext(), "Fragmentid") == "14") {
            photo_req_btn.setText("Photo requested - pending")
        } else if (sp.getString(requireContext(), "Fragmentid") == "13") {
            photo_req_btn.setText("Accept photo request")
        }


        photo_req_btn.setOnClickListener(View.OnClickListener {
            photo_req_fun()
        })


        // Recolors the action buttons depending on whether the toolbar is collapsed
        app_bar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) > 0) {

                // Any offset other than 0 means the bar has moved from fully expanded, so the red
                // colours and plain circles apply. At 0 the primary colours and inverse circles
                // come back.
                line_action_call_btn!!.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle_background_plain)
                action_call_btn!!.setBackgroundResource(0)
                action_call_btn!!.setTextColor(resources.getColor(R.color.md_red_500))
                horo_download!!.setTextColor(resources.getColor(R.color.md_red_500))
                horo_view!!.setTextColor(resources.getColor(R.color.md_red_500))
                horo_download!!.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle_background_plain)
                horo_view!!.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle_background_plain)
                line_intrest!!.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle_background_plain)
                intrest!!.setTextColor(resources.getColor(R.color.md_red_500))
                fav!!.setTextColor(resources.getColor(R.color.md_red_500))
                // mutate gives the heart its own drawable state, so the tint does not spread to
                // other views that share the same drawable. compoundDrawables[0] is the left
                // drawable.
                fav!!.compoundDrawables[0].mutate().setColorFilter(resources.getColor(R.color.md_red_500), PorterDuff.Mode.SRC_ATOP)

            } else {
                line_action_call_btn!!.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle_background_plain_inverse)
                action_call_btn!!.setTextColor(resources.getColor(R.color.colorPrimary))
                action_call_btn!!.setBackgroundResource(0)
                horo_download!!.setTextColor(resources.getColor(R.color.colorPrimary))
                horo_view!!.setTextColor(resources.getColor(R.color.colorPrimary))
                horo_download!!.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle_background_plain_inverse)
                horo_view!!.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle_background_plain_inverse)
                line_intrest!!.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle_background_plain_inverse)
                intrest!!.setTextColor(resources.getColor(R.color.md_red_700))
                fav!!.setTextColor(resources.getColor(R.color.md_red_700))
                fav!!.compoundDrawables[0].mutate().setColorFilter(resources.getColor(R.color.md_red_700), PorterDuff.Mode.SRC_ATOP)

            }
        })


        // The full-size photos open in Mat_Image_show, as in the other full views.
        full_view_image.setOnClickListener { profile_image_click() }

        return view
    }


    /**
     * Disables both interest controls, then shows the confirmation only when intrest.tag is "0".
     * Yes and no go to FilterDialogClickListener with codes 5 and 6. Cancel goes to
     * DialogCloseListener with code 1.
     */
    fun interest_fun() {
        if (Mat_Utils.isNetworkAvailable(requireContext())) {
            intrest.isClickable = false
            line_intrest.isClickable = false
            if (intrest.tag == "0") {
                if (Mat_Utils.isNetworkAvailable(requireContext())) {
                    val builder = AlertDialog.Builder(requireContext())
                    builder.setTitle(resources.getString(R.string.please_con))
                    builder.setMessage(resources.getString(R.string.interest_msg))
                    builder.setPositiveButton(R.string.yes, FilterDialogClickListener(this, 5))
                    builder.setNegativeButton(R.string.no, FilterDialogClickListener(this, 6))
                    builder.setOnCancelListener(listeners.DialogCloseListener(this, 1))
                    builder.create().show()
                } else {
                    ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
                }
            }
        } else {
            ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
        }
    }

    /** The interest confirmation's "yes": the same request and reply handling as ShowInterestCallback on the see view. */
    fun sendInterest() {
        // On "success" the list entry's isrequest becomes "1" and the adapter refreshes, so the
        // filter list and this page agree. The tag also flips, so interest_fun will not ask again.
        Mat_Match_List_New.fav_interest(requireContext(), "request", "rid", Mat_Match_List_New.get_filter_profiles.get(pos).id!!, "", object : CustomCallback {
            override fun onSucess(resp: List<brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify>) {
                if (resp[0].status == "success") {
                    ToastHelper.showResourceMessage(requireContext(), R.string.add_success).show()
                    Mat_Match_List_New.get_filter_profiles.get(pos).setIsrequest("1")
                    Mat_Filter_profile.adapter.notifyDataChanged()
                    intrest.tag = "1"
                    txt_intrest.setText(R.string.interest_sent)
                    intrest.setBackgroundResource(R.drawable.mat_ic_fav_star)
                } else {
                    ToastHelper.showResource(requireContext(), R.string.some_think).show()
                }
            }
        })
    }


    /**
     * Every item except action_block1 first checks the network. action_block1 either runs the
     * payment check for a masked number or places a call. The method always returns true, marking
     * every item as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_dont_show) {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                dontshow()
            } else {
                ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
            }
        } else if (id == R.id.action_block) {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                block()
            } else {
                ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
            }
        } else if (id == R.id.action_report) {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                val intent = Intent(requireContext(), Mat_Report_Profile::class.java)

                BrinoriaBookStore_SupportUtils.putExtraString(Mat_Match_List_New.get_filter_profiles[pos].getId(), intent, "id")

                BrinoriaBookStore_SupportUtils.putExtraString(Mat_Match_List_New.get_filter_profiles[pos].getViewName(), intent, "name")

                intent.putExtra("pro_id", pro_profile_id.text.toString() + "")

                startActivity(intent)
            } else {
                ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
            }
        } else if (id == R.id.action_report1) {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
               // The FAQ link adds langID from the stored "mat_lang" preference.
               val url: String=Mat_Utils.URL_FQA + "langID=${PrefReader.readPrefFromFilterFragment(this,"requireContext()",sp,"mat_lang")}"
               Mat_Utils.loadUrlInWebViewprivacy(url,requireContext())
            } else {
                ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
            }
        } else if (id == R.id.action_block1) {
            // A "Show" tag means the number is masked, so the payment check runs instead of a
            // call. Marital tag "1" picks confirm_dia and any other picks back_dia; both send
            // delete_account("").
            if (pro_mobile.tag.toString() == "Show") {
                if (Mat_Utils.isNetworkAvailable(requireContext())) {
                    if (pro_maritai_status.tag == "1") {
                        confirm_dia("")
                    } else {
                        back_dia("")
                    }
                } else {
                    ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
                }

            } else if (BrinoriaBookStore_SupportUtils.textEquals(mobile_show, "CALL") || BrinoriaBookStore_SupportUtils.textEquals(mobile_show, "\u0b85\u0bb4\u0bc8\u0b95\u0bcd\u0b95") || BrinoriaBookStore_SupportUtils.textEquals(mobile_show, "\u0c15\u0c3e\u0c32\u0c4d \u0c1a\u0c47\u0c2f\u0c02\u0c21\u0c3f")) {
                // Calling is allowed only when call_time is "1"; otherwise pay_dia_log shows
                // call_time_message. With a second number, both numbers go to call_number joined
                // by a comma.
                if (call_time == "1") {
                    if (pro_alter_mobile.getText().toString().equals("")) {
                        Mat_Utils.call_number(pro_mobile.getText().toString(),requireContext())
                    } else {
                        Mat_Utils.call_number(pro_mobile.getText().toString() + "," + pro_alter_mobile.getText(),requireContext())
                    }
                } else {
                    pay_dia_log(call_time_message)
                }

            }
        }
        return true
    }


    /**
     * Handles one-shot flags that other screens set to "yes", clearing each so it fires only once.
     * "pay" closes payment_dialog and reloads, "pay_interest" resumes interest_fun, "pay_photo"
     * resumes photo_req_fun, and "photo_reload" reloads.
     */
    override fun onResume() {
        if (sp.getString(requireContext(), "pay") == "yes") {
            sp.putString( requireContext(), "pay", "")
            if (payment_dialog != null) {
                if (payment_dialog!!.isShowing) {
                    payment_dialog!!.dismiss()
                }
            }
            first_load()

        }
        if (sp.getString(requireContext(), "pay_interest") == "yes") {
            interest_fun()
            sp.putString( requireContext(), "pay_interest", "")
        }
        if (sp.getString(requireContext(), "pay_photo") == "yes") {
            photo_req_fun()
            sp.putString( requireContext(), "pay_photo", "")
        }

        if (sp.getString( requireContext(), "photo_reload") == "yes") {
            sp.putString( requireContext(), "photo_reload", "")

            first_load()
        }
        super.onResume()
    }


    /**
     * Shows a progress dialog that cannot be cancelled while the offer claim runs. The call, the
     * dialog and the callback go to FreePlanClaimCallback. offerId must not be null.
     */
    fun freePlanClaim(context: Context, offerId: String?, customCallback: CustomCallback) {
        val pd = ProgressDialog.show(context, null, context.resources.getString(R.string.loading))
        pd.setCancelable(false)
        val apiService = Mat_ServerInstance.createService(Get_Details_Api::class.java) as Get_Details_Api
        // FreePlanClaimCallback reads the reply as Any.
        @Suppress("UNCHECKED_CAST")
        val call = apiService.getClaimOffer(offerId!!) as retrofit2.Call<Any>
        call.enqueue(FreePlanClaimCallback(pd, customCallback, context))
    }


    /**
     * Builds the label for a preference value. Null, empty or "0" become "Not Mention" under
     * Telugu and "Any" otherwise. Bracketed values go through remove_array, and others come back
     * unchanged. For example, "0" gives "Any" when the language is not Telugu.
     */
    fun getCalNameValue(value: String?): String {
        var value = value
        val not_mension: String
        if (sp.getString(requireContext(), "what_lang") == "Telugu") {
            not_mension = "Not Mention"
        } else {
            not_mension = "Any"
        }

        if (value == null) {
            value = not_mension
        } else {
            if (value.length == 0) {
                value = not_mension
            } else {
                if (value == "0") {
                    value = not_mension
                } else {
                    if (value.startsWith("[")) {
                        value = Mat_Partnerprefrence.remove_array(value)
                    }
                }
            }
        }
        return value
    }


    /**
     * Reads the column named by value from tableName for the signed-in user. Blank or "0" give
     * "Any", and bracketed text goes through remove_array. A row must exist, and use closes the
     * cursor on every return.
     */
    fun getCalNameValueOther(value: String?, tableName: String): String {
        var value = value

        val userId=PrefReader.readPrefFromFilterFragment(this, "requireContext()", sp, "user_id")
        val c: Cursor? = mydatabase.rawQuery("select $value from $tableName where userid = $userId", null)

        if (c != null) {
            c.moveToFirst()
        }


        c!!.use {
        if (c.getString(0).trim().toString().length == 0) {
            return "Any"
        } else {
            if (c.getString(0).trim().toString() == "0") {
                return "Any"
            } else {
                if (c.getString(0).startsWith("[")) {
                    value = Mat_Partnerprefrence.remove_array(c.getString(0))
                } else {
                    value = c.getString(0)
                }
            }
            return value!!

        }
        }
    }


    /**
     * After a successful add, asks whether to attach a note. Yes goes to
     * PayloadDialogClickListener with code 11 and the profile id; no goes to
     * DialogDismissListener.
     */
    fun main_fav(id: String?) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.app_name_tamil)
        builder.setMessage(R.string.add_fav_note)
        builder.setNegativeButton(resources.getString(R.string.no), DialogDismissListener(4))
        builder.setPositiveButton(resources.getString(R.string.yes), listeners.PayloadDialogClickListener(11, this, id))
        builder.create().show()
    }

    /**
     * Note editor for a new favourite. Cancel goes through DialogClickListener. Save goes through
     * ClickDispatcher, which carries the text field, this fragment, the id and the dialog.
     */
    fun fav(id: String?) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.mat_fav_notes)
        dialog.setCanceledOnTouchOutside(false)

        val buttonContinue = dialog.findViewById<TextView>(R.id.buttonContinue)
        val buttonedit_one = dialog.findViewById<TextView>(R.id.buttonedit_one)
        val edt_about = dialog.findViewById<TextInputEditText>(R.id.edt_about)
        edt_about.setHint(R.string.write_note)
        buttonedit_one.setOnClickListener(DialogClickListener(dialog, 26))
        buttonContinue.setOnClickListener(ClickDispatcher(edt_about, this, id, dialog, 9))
        dialog.show()
    }

    /**
     * Alert with a single OK button; card_edit is hidden so OK is the only button shown.
     */
    fun pay_dia_log(msg: String?) {
        val dialog = Dialog(requireContext(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.mat_in_active)

        val messages = dialog.findViewById<TextView>(R.id.message)
        val buttonContinue = dialog.findViewById<TextView>(R.id.buttonContinue)
        val note_title = dialog.findViewById<TextView>(R.id.note_title)
        val card_edit = dialog.findViewById<CardView>(R.id.card_edit)

        card_edit.visibility = View.GONE

        note_title.text = resources.getString(R.string.alert)
        buttonContinue.text = resources.getString(R.string.ok)
        messages.text = msg
        buttonContinue.setOnClickListener(DialogClickListener(dialog, 24))
        dialog.show()
    }

    /**
     * Message box whose only button is OK, wired to DialogDismissListener with code 7.
     */
    fun msg_dia(msg: String?) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.app_name_tamil)
        builder.setMessage(msg)
        builder.setNegativeButton(resources.getString(R.string.ok), DialogDismissListener(7))
        builder.create().show()
    }

    lateinit var collapsingToolbarLayout: CollapsingToolbarLayout

    lateinit var action_call_btn: TextView

    /**
     * Set by first_load. A value of "1" allows calling from the menu.
     */
    lateinit var call_time: String

    /**
     * Shown through pay_dia_log when call_time is not "1".
     */
    lateinit var call_time_message: String

    lateinit var horo_view: TextView

    lateinit var horo_download: TextView

    /**
     * Helper that runs the rasi, star, rasi_star and porutham queries used for scoring.
     */
    lateinit var db: Matching_DataBaseHelper


    /**
     * Offer dialog whose button text and action follow show. "share" reads SHARE NOW and hands off
     * to pay_dia_log_offer_click. "claim_plan" uses yes_text and opens button_url in a viewer.
     * "no" shows OK and closes. Every branch except "no" clears
     * Mat_Filter_full_view_Owner_fragment.copyOfferurl.
     */
    fun pay_dia_log_offer(msg: String?, yes_text: String?, button_url: String, show: String) {
        val dialog =
            Dialog(requireContext(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.mat_in_active)
        val title_text = dialog.findViewById<TextView>(R.id.message)
        val yes = dialog.findViewById<TextView>(R.id.buttonContinue)
        val title = dialog.findViewById<TextView>(R.id.note_title)
        val cardEdit = dialog.findViewById<CardView>(R.id.card_edit)
        cardEdit.visibility = View.GONE
        title.text = resources.getString(R.string.alert)

        when(show){
            "share"->{
                yes.text = "SHARE NOW"
            }
            "claim_plan"-> {
                yes.text = yes_text
            }
            "no"->{
                yes.text = resources.getString(R.string.ok)
            }
            else-> {
                yes.setText(R.string.choose_plan)
            }

        }

        title_text.text = msg
        yes.setOnClickListener { _: View? -> if (show == "no") {
            dialog.dismiss()

        }else if (show == "share") {
                Mat_Filter_full_view_Owner_fragment.copyOfferurl = null
            pay_dia_log_offer_click("share", dialog, button_url)
            dialog.dismiss()
            } else if (show == "claim_plan") {
                Mat_Filter_full_view_Owner_fragment.copyOfferurl = null
                requireContext().startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(button_url)
                    )
                )
            } else {
                Mat_Filter_full_view_Owner_fragment.copyOfferurl = null
            }
        }
        dialog.show()
    }

    // Shows the porutham score between the signed-in profile and the given rasi and star
    fun porutham_check(rasi: String, star: String) {
        // requireContext throws once the fragment is detached, and the catch turns that into an
        // early return.
        try {
            requireContext()
        } catch (e: Exception) {
            return
        }

        var gender = ""
        var rasi_tamil = ""
        var star_tamil = ""
        // The user's own gender comes from the local profile table, and their rasi and star ids
        // from profile_two.
        val c = mydatabase!!.rawQuery(
            "select * from profile where userid='" + sp!!.getString(requireContext(), "user_id"
            ) + "'", null
        )
        if (c.count != 0) {
            c.moveToFirst()
            gender = c.getString(c.getColumnIndexOrThrow("gender_id"))
        }
        c.close()
        val c1 = mydatabase!!.rawQuery(
            "select rasi_id,natchathiram_id from profile_two where userid='" + sp!!.getString(requireContext(), "user_id"
            ) + "'", null
        )
        var rasi_id = ""
        var star_id = ""
        if (c1.count != 0) {
            c1.moveToFirst()
            rasi_id = c1.getString(c1.getColumnIndexOrThrow("rasi_id"))
            star_id = c1.getString(c1.getColumnIndexOrThrow("natchathiram_id"))
        }
        c1.close()
        // The ids map to Tamil names in the helper's rasi and star tables. A missing row leaves
        // the name empty, which hides the score below.
        val c4 =
            db!!.getQry("SELECT * FROM rasi WHERE id = '" + rasi_id +"' ")
        if (c4.count != 0) {
            c4.moveToFirst()
            rasi_tamil = c4.getString(c4.getColumnIndexOrThrow("tamil"))
        }
        c4.close()
        val c5 =
            db!!.getQry("SELECT * FROM star WHERE id = '" + star_id +"' ")
        if (c5.count != 0) {
            c5.moveToFirst()
            star_tamil = c5.getString(c5.getColumnIndexOrThrow("tamil"))
        }
        c5.close()
        // All four names must be longer than one character after trimming. Any shorter one hides
        // the score row.
        if (rasi.trim { it <= ' ' }.length > 1) {
            if (rasi_tamil.trim { it <= ' ' }.length > 1) {
                if (star.trim { it <= ' ' }.length > 1) {
                    if (star_tamil.trim { it <= ' ' }.length > 1) {
                        matching_lay!!.visibility = View.VISIBLE
                        // The profile's rasi and star texts are split on " - " and the part after
                        // it is used for the lookup. For example, "A - B" gives "B".
                        val rss = rasi.split(" - ".toRegex())
                            .toTypedArray()
                        val sss = star.split(" - ".toRegex())
                            .toTypedArray()
                        var cursor: Cursor? = null
                        // Gender "1" puts the viewed profile first and the user second, and "2"
                        // reverses that, so the pair order depends on the user's gender. Any other
                        // gender leaves cursor null and hides the score.
                        if (gender == "1") {
                            cursor = db!!.getQry(
                                "SELECT p.id as id1, p1.id as id2 FROM rasi_star p, " +
                                        "rasi_star p1 WHERE p.rasi = '" + sqlText(rss[1]) + "' AND p.star = '" + sqlText(sss[1]) + "' AND p1.rasi =" +
                                        " '" + sqlText(rasi_tamil) + "' AND p1.star = '" + sqlText(star_tamil) + "'"
                            )
                        } else if (gender == "2") {
                            cursor = db!!.getQry(
                                "SELECT p.id as id1, p1.id as id2 FROM rasi_star p, " +
                                        "rasi_star p1 WHERE p.rasi = '" + sqlText(rasi_tamil) + "' AND p.star = '" + sqlText(star_tamil) + "' AND p1" +
                                        ".rasi" +
                                        " = '" + sqlText(rss[1]) + "' AND p1.star = '" + sqlText(sss[1]) + "'"
                            )
                        }
                        if (cursor != null) {
                            if (cursor.count != 0) {
                                cursor.moveToFirst()
                                val id1: String = cursor.getString(cursor.getColumnIndexOrThrow("id1"))
                                val id2: String = cursor.getString(cursor.getColumnIndexOrThrow("id2"))
                                var mat = "0"
                                var tot = 0
                                val cursor4 =
                                    db!!.getQry("select  mark,title from porutham where nid = '$id1.$id2'")
                                if (cursor4!!.count != 0) {
                                    cursor4.moveToFirst()
                                    mat = cursor4.getString(1)
                                    mat = mat.trim { it <= ' ' }
                                    // title is a string of digits that are summed one by one. For
                                    // example, "1101" gives 3, shown as "3/12".
                                    val charArray = mat.toCharArray()
                                    for (aCharArray: Char in charArray) {
                                        val value = Character.toString(aCharArray).toInt()
                                        tot += value
                                    }
                                    pro_matching.text = "$tot/12"
                                }
                                cursor4.close()
                            } else {
                                // No matching rasi_star pair, so the score row is hidden.
                                matching_lay!!.visibility = View.GONE
                            }
                            cursor.close()
                        } else {
                            matching_lay!!.visibility = View.GONE
                        }
                    } else {
                        matching_lay!!.visibility = View.GONE
                    }
                } else {
                    matching_lay!!.visibility = View.GONE
                }
            } else {
                matching_lay!!.visibility = View.GONE
            }
        } else {
            matching_lay!!.visibility = View.GONE
        }
    }


    /**
     * Same lookup as porutham_check, but on the Telugu columns. The score is the stored value text
     * of porutham_telugu, shown as it is, not a digit sum.
     */
    fun porutham_check_telugu(rasi: String, star: String) {
        try {
            requireContext()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        var gender = ""
        var rasi_telugu = ""
        var star_telugu = ""
        val c = mydatabase!!.rawQuery(
            "select * from profile where userid='" + sp!!.getString(requireContext(), "user_id"
            ) + "'", null
        )
        if (c.count != 0) {
            c.moveToFirst()
            gender = c.getString(c.getColumnIndexOrThrow("gender_id"))
        }
        c.close()

        val c1 = mydatabase!!.rawQuery(
            "select rasi_id,natchathiram_id from profile_two where userid='" + sp!!.getString(requireContext(), "user_id"
            ) + "'", null
        )
        var rasi_id = ""
        var star_id = ""
        if (c1.count != 0) {
            c1.moveToFirst()
            rasi_id = c1.getString(c1.getColumnIndexOrThrow("rasi_id"))
            star_id = c1.getString(c1.getColumnIndexOrThrow("natchathiram_id"))
        }

        c1.close()
        val c4 =
            db!!.getQry("SELECT * FROM rasi WHERE id = '" + rasi_id +"' ")
        if (c4.count != 0) {
            rasi_telugu = run {
                c4.moveToFirst()
                c4.getString(c4.getColumnIndexOrThrow("telugu"))
            }
        }
        c4.close()
        val c5 =
            db!!.getQry("SELECT * FROM star WHERE id = '" + star_id +"' ")
        if (c5.count != 0) {
            star_telugu = run {
                c5.moveToFirst()
                c5.getString(c5.getColumnIndexOrThrow("telugu"))
            }
        }
        c5.close()

        if (rasi.trim { it <= ' ' }.length > 1) {
            if (rasi_telugu.trim { it <= ' ' }.length > 1) {
                if (star.trim { it <= ' ' }.length > 1) {
                    if (star_telugu.trim { it <= ' ' }.length > 1) {
                        matching_lay!!.visibility = View.VISIBLE
                        val rss = rasi.split(" - ")
                            .toTypedArray()
                        val sss = star.split(" - ")
                            .toTypedArray()
                        var cursor: Cursor? = null
                        if (gender == "1") {
                            cursor = db!!.getQry(
                                "SELECT p.id as id1, p1.id as id2 FROM rasi_star p, " +
                                        "rasi_star p1 WHERE p.telugu_rasi = '" + sqlText(rss[1]) + "' AND p.telugu_star = '" + sqlText(sss[1]) + "' AND p1.telugu_rasi =" +
                                        " '" + sqlText(rasi_telugu) + "' AND p1.telugu_star = '" + sqlText(star_telugu) + "'"
                            )
                        } else if (gender == "2") {
                            cursor = db!!.getQry(
                                "SELECT p.id as id1, p1.id as id2 FROM rasi_star p, " +
                                        "rasi_star p1 WHERE p.telugu_rasi = '" + sqlText(rasi_telugu) + "' AND p.telugu_star = '" + sqlText(star_telugu) + "' AND p1" +
                                        ".telugu_rasi" +
                                        " = '" + sqlText(rss[1]) + "' AND p1.telugu_star = '" + sqlText(sss[1]) + "'"
                            )
                        }
                        if (cursor != null) {
                            if (cursor.count != 0) {
                                cursor.moveToFirst()
                                val id1 = cursor.getString(cursor.getColumnIndexOrThrow("id1"))
                                val id2 = cursor.getString(cursor.getColumnIndexOrThrow("id2"))
                                var value1 = "0"

                                // Looks up porutham_telugu.value for the same id1.id2 key.
                                val cursor4 = db!!.getQry("select value from porutham_telugu where nid = '$id1.$id2'")
                                if (cursor4!!.count != 0) {
                                    value1 = run {
                                        cursor4.moveToFirst()
                                        cursor4.getString(cursor4.getColumnIndexOrThrow("value"))
                                    }
                                    value1 = value1.trim { it <= ' ' }
                                    pro_matching.text = value1
                                }
                                cursor4.close()
                            } else {
                                matching_lay!!.visibility = View.GONE
                            }
                            cursor.close()
                        } else {
                            matching_lay!!.visibility = View.GONE
                        }
                    } else {
                        matching_lay!!.visibility = View.GONE
                    }
                } else {
                    matching_lay!!.visibility = View.GONE
                }
            } else {
                matching_lay!!.visibility = View.GONE
            }
        } else {
            matching_lay!!.visibility = View.GONE
        }
    }

    // Escapes a value for use inside a single-quoted SQL string literal
    fun sqlText(value: String): String = value.replace("'", "''")

    lateinit var line_action_call_btn: LinearLayout

    lateinit var last_log: String

    /**
     * The favourite note from fremark, shown and edited by onNotesClick.
     */
    lateinit var note_message: String

    lateinit var photo_req_btn: TextView

    lateinit var toolbar: Toolbar

    lateinit var mob1: String

    lateinit var mob2: String

    /**
     * Local "matrimony" database, opened in onCreateView and closed in onDestroy. porutham_check
     * and the partner helpers query it.
     */
    lateinit var mydatabase: SQLiteDatabase

    lateinit var marri_status: String


    lateinit var sp: Mat_SharedPreference


    /**
     * Runs when this page is shown or hidden. On becoming visible it posts TaskRunnable with code
     * 17 on the current looper after 1 ms, so that work runs after this call returns.
     * Looper.myLooper()!! requires the calling thread to have a looper.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            Handler(Looper.myLooper()!!).postDelayed(TaskRunnable(this, 17), 1)
        }
    }


    /**
     * With storage already granted, the download check runs at once. Otherwise a dialog explains
     * why it is needed. It switches to the enable-settings text when the user was asked before and
     * no rationale will be shown. OK goes to FilterDialogClickListener with code 2, and cancel
     * goes to DialogDismissListener with code 5.
     */
    fun storagePermissionCheck() {
        val check: Int = ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (check != PackageManager.PERMISSION_GRANTED) {
            val dialog = AlertDialog.Builder(requireActivity())
            dialog.setMessage(resources.getString(R.string.download_image))
            if (sp.getInt(requireActivity(), "first_time_permission_call") == 1 && !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                dialog.setMessage(resources.getString(R.string.enable_settings))
            }
            dialog.setPositiveButton(R.string.ok, FilterDialogClickListener(this,2))
            dialog.setNegativeButton(R.string.cancel_one, DialogDismissListener(5))
            val alt = dialog.create()
            alt.show()
        } else {
            down_jathagam()
        }
    }

    lateinit var text_divice1: TextView

    lateinit var text_divice3: TextView

    lateinit var manglik_text_details: TextView

    lateinit var star_name: TextView

    lateinit var star_padham: TextView

    lateinit var raasi_type: TextView

    lateinit var star_type_text: TextView

    lateinit var number_for_owner: TextView

    lateinit var star_type: LinearLayout


    lateinit var line_mobile_num: LinearLayout

    lateinit var socialLinearLayout: LinearLayout

    lateinit var main_layout_txt: RelativeLayout

    lateinit var not_available_pro: TextView

    lateinit var temple_name_: TextView

    lateinit var linkedin_txt: TextView

    lateinit var profession_details_basic: LinearLayout

    lateinit var textviewgd: TextView

    lateinit var textviewgc: TextView

    lateinit var textviewfd: TextView

    lateinit var textviewfc: TextView

    lateinit var textviewgdr: TextView

    lateinit var textviewgcr: TextView

    lateinit var textviewfdr: TextView

    lateinit var textviewfcr: TextView

    lateinit var rasi_name_txt: TextView

    lateinit var manglik_txt: TextView

    lateinit var star_txt: TextView

    lateinit var professional_expectation_list: LinearLayout


    lateinit var literature_language_layout: LinearLayout

    lateinit var your_hobbies_interests_layout: LinearLayout

    lateinit var partner_prefernce_detail: LinearLayout

    lateinit var religious_information_layout: LinearLayout

    lateinit var residence_information_layout: LinearLayout

    lateinit var professional_information_layout: LinearLayout

    lateinit var line_last_login: LinearLayout

    lateinit var profession_big_details: TextView

    lateinit var provided_font: RecyclerView






}
