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

/**
 * Fragment for the full view of one profile. Nearly all state is view references filled in by
 * intialize_variyable. A lateinit field read before that call throws
 * UninitializedPropertyAccessException. The nullable fields are read with null checks, because
 * they stay null until bound.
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
    /**
     * Stays null unless assigned outside intialize_variyable, so it needs a null check before use.
     */
    private var imageModelArrayList: ArrayList<*>? = null
    lateinit var appCompatImageView1: Mat_CircularImageView_One
    lateinit var appCompatImageView2: Mat_CircularImageView_One
    /**
     * Starts as an empty string rather than null. Code reading it still has to handle null,
     * because the type is nullable.
     */
    private var pro_id: String? = ""
    lateinit var relay_premium: LinearLayout
    lateinit var fav: TextView
    lateinit var intrest: TextView
    lateinit var notes: LinearLayout
    lateinit var notes_view: View
    lateinit var line_intrest: LinearLayout
    lateinit var line_fav: LinearLayout
    var matching_lay: LinearLayout? = null
    private var is_req = false
    private var for_who: String? = null
    /**
     * Starts at 0 for each fragment instance. intialize_variyable does not reset it.
     */
    var count = 0
    /**
     * Created empty with the fragment and never cleared by intialize_variyable. Entries added
     * later stay in it until the instance is discarded.
     */
    var stringArrayList: ArrayList<String> = ArrayList()
    lateinit var line_asset_net_worth: LinearLayout
    lateinit var asset_net_worth: TextView
    lateinit var line_id_verify: LinearLayout
    lateinit var line_district_pref_details: LinearLayout
    lateinit var pro_district_prefrence: TextView
    lateinit var pro_marraige: TextView
    lateinit var line_marraige: LinearLayout
    /**
     * This and the other nullable view fields are assigned from findViewById. If a layout lacks
     * the id, they hold null instead of throwing.
     */
    var text_calculate: TextView? = null
    /**
     * Not touched by intialize_variyable, unlike img_List and jathagam_List, so it stays null
     * until assigned elsewhere.
     */
    private var imageList: ArrayList<Any>? = null
    var img_List: ArrayList<*>? = null
    var jathagam_List: ArrayList<*>? = null
    var content_lay: LinearLayout? = null
    var share_whats: LinearLayout? = null
    var resend_img: ImageView? = null
    var resend: TextView? = null
    var line_alternative: LinearLayout? = null
    lateinit var pro_alter_mobile: TextView
    var line_occupation_remarks: LinearLayout? = null
    lateinit var pro_occupation_remarks: TextView
    var line_bot_intrest: LinearLayout? = null
    var line_int_accept: LinearLayout? = null
    var line_int_deny: LinearLayout? = null
    lateinit var intrest_msg: TextView
    var line_devision: LinearLayout? = null
    var line_sub_caste: LinearLayout? = null
    var line_gothram: LinearLayout? = null
    var line_child_details: LinearLayout? = null
    var line_is_child: LinearLayout? = null
    lateinit var pro_is_child: TextView
    lateinit var pro_child_details: TextView
    lateinit var pro_assets: TextView
    lateinit var pro_expect: TextView
    var line_horo_one: LinearLayout? = null
    lateinit var pro_division: TextView
    lateinit var txt_horo: TextView
    lateinit var available_count: TextView


    /**
     * Declared as a TextView, so it is used as text rather than as an ImageView.
     */
    lateinit var lock_img: TextView
    lateinit var retry: CardView
    lateinit var main_horo: LinearLayout


    lateinit var bro_one: LinearLayout
    lateinit var bro_two: LinearLayout
    lateinit var bro_three: LinearLayout
    lateinit var bro_four: LinearLayout
    lateinit var sibling: TextView
    lateinit var titile: TextView
    private lateinit var sctWorkLocation: LinearLayout
    lateinit var app_bar: AppBarLayout
    lateinit var full_view_image: RelativeLayout
    private lateinit var br: LinearLayout
    lateinit var no_data: LinearLayout
    lateinit var txt_intrest: TextView
    lateinit var txt_favorite: TextView
    lateinit var mobile_show: TextView
    lateinit var email_show: TextView
    lateinit var basic_information_layout: LinearLayout
    lateinit var line_height: LinearLayout
    lateinit var line_wight: LinearLayout
    lateinit var line_body_type: LinearLayout
    lateinit var line_cmplexion: LinearLayout
    lateinit var line_any_disability: LinearLayout
    lateinit var horoscope_information_layout: LinearLayout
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
    var main_work_location: LinearLayout? = null
    lateinit var line_employed: LinearLayout
    lateinit var line_occupation: LinearLayout
    lateinit var last_login: TextView
    lateinit var line_report: LinearLayout
    lateinit var line_block: LinearLayout
    var line_call: LinearLayout? = null
    var line_profile_for: LinearLayout? = null
    private lateinit var matching_show: TextView
    private var pro_matching: TextView? = null
    lateinit var full_dosham: LinearLayout


    lateinit var avLoadingIndicatorView: LottieAnimationView
    /**
     * Held as the string "0", not as a number or Boolean. Comparisons against it have to use
     * strings.
     */
    private var book_mark = "0"
    private var current_intrest = ""
    /**
     * Starts false on every new fragment instance, because no state is restored here.
     */
    private var isMultiple_Interest = false
    /**
     * Null until assigned elsewhere, so any post or removeCallbacks on it needs a null check.
     */
    private var handler: Handler? = null

    /**
     * Binds every view field to its widget in the inflated layout, sets the starting visibility of
     * the main sections and attaches the click listeners. It must run before any lateinit view
     * field is read, and it needs the fragment attached, because requireContext() throws
     * IllegalStateException otherwise. Calling it again rebinds every field and resets both image
     * lists.
     */
    private fun intialize_variyable(view: View) {

        line_asset_net_worth = view.findViewById(R.id.line_asset_net_worth)
        asset_net_worth = view.findViewById(R.id.pro_assets_net_worth)
        line_id_verify = view.findViewById(R.id.line_id_verify)
        line_district_pref_details = view.findViewById(R.id.line_district_pref_details)
        pro_district_prefrence = view.findViewById(R.id.pro_district_prefrence)
        pro_marraige = view.findViewById(R.id.pro_marraige)
        // The field is bound to R.id.line_expectation_marraige, not to an id with the field's own
        // name.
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
        // The layout id is spelled pro_ocupation_remarks. Search for that spelling, not the field
        // name.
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
        // Bound to R.id.main_horoscope. The two horoscope images follow, under the ids
        // img_horoscope_front and img_horoscope_back.
        main_horo = view.findViewById(R.id.main_horoscope)
        horo_front = view.findViewById(R.id.img_horoscope_front)
        horo_back = view.findViewById(R.id.img_horoscope_back)
        // The horoscope block starts hidden regardless of network state. Nothing in this method
        // shows it again.
        main_horo.visibility = View.GONE // initially this is gone

        // The title view's layout id is tool_titil.
        titile = view.findViewById(R.id.tool_titil)
        app_bar = view.findViewById(R.id.app_bar)
        full_view = view.findViewById(R.id.full_view)
        // The profile body and app bar start hidden on every call, including when the network is
        // available.
        full_view.visibility = View.GONE
        app_bar.visibility = View.GONE
        avLoadingIndicatorView = view.findViewById(R.id.avi)
        // Bound to R.id.no_data_found. It is made visible below only when no network is available.
        no_data = view.findViewById(R.id.no_data_found)

        txt_intrest = view.findViewById(R.id.txt_intrest)
        txt_favorite = view.findViewById(R.id.txt_favorite)
        // Runs only after retry, app_bar, full_view, avLoadingIndicatorView and no_data are all
        // bound above. Moving this check earlier would hit an unassigned lateinit field and throw.
        // When online, only no_data is hidden and the loading indicator keeps its layout
        // visibility while full_view and app_bar stay hidden.
        if (Mat_Utils.isNetworkAvailable(this.requireContext())) no_data.visibility = View.GONE else {
            // Offline state: the indicator, app bar and profile body are hidden so that only the
            // no-data panel and the retry card remain on screen. The retry card's listener is
            // attached at the end of this method with code 12.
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

        // The layout ids run one_bro to four_bro, with the number first, unlike the field names.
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
        // Field and id names differ: pro_maritai_status reads R.id.pro_marital_status, and
        // pro_mother_tounge reads R.id.pro_mother.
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
        // Bound to R.id.pro_star_natchathiram, and pro_having_dosham below is bound to
        // R.id.pro_havin_dosham.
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
        // Like the remarks field, this id is spelled pro_ocupation.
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

        // The id is spelled pro_broter_married, while its three neighbours use brother and sister
        // spelled in full.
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



        // Both lists are replaced with new empty lists on every call, so anything they held before
        // binding is dropped. They are declared ArrayList<*>, so elements cannot be added through
        // these fields without a cast.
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


        // Each listener gets this fragment and a number, and the number is the only argument that
        // differs between them. Codes 7 to 13 are used once each in this method, so reusing one
        // would make two views indistinguishable to the listener.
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
        // fav and line_fav get separate codes, 10 and 11, so taps on the text and on its
        // surrounding row arrive as different numbers.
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

}
