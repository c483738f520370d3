package brinoria.matrimony_lib.Fragments

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout

import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.R
import brinoria.matrimony_lib.imageview.Mat_CircularImageView_One

/**
 * Every view field is lateinit. Reading one before intialize_variyable has assigned it throws
 * UninitializedPropertyAccessException, so nothing may touch these fields until that method has
 * run on the inflated view.
 */
class Mat_Match_full_view_fragment : Fragment() {
    lateinit var main_horo: LinearLayout
    lateinit var retry: CardView
    lateinit var horo_view: TextView
    lateinit var horo_download: TextView
    lateinit var horo_front: ImageView
    lateinit var horo_back: ImageView
    lateinit var appCompatImageView1: Mat_CircularImageView_One
    lateinit var appCompatImageView2: Mat_CircularImageView_One
    private lateinit var matching_show: TextView
    private lateinit var pro_matching: TextView
    lateinit var matching_lay: LinearLayout
    lateinit var line_alternative: LinearLayout
    lateinit var line_occupation_remarks: LinearLayout
    lateinit var content_lay: LinearLayout
    lateinit var text_calculate: TextView
    lateinit var line_int_deny: LinearLayout
    lateinit var line_int_accept: LinearLayout
    lateinit var line_bot_intrest: LinearLayout
    lateinit var intrest_msg: TextView
    lateinit var basic_information_layout: LinearLayout
    lateinit var line_height: LinearLayout
    lateinit var line_wight: LinearLayout
    lateinit var line_body_type: LinearLayout
    lateinit var line_cmplexion: LinearLayout
    lateinit var line_any_disability: LinearLayout
    lateinit var line_is_child: LinearLayout
    lateinit var line_child_details: LinearLayout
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
    private lateinit var freind_reques: LinearLayout
    lateinit var line_call: LinearLayout
    lateinit var line_block: LinearLayout
    lateinit var line_report: LinearLayout
    lateinit var line_district_pref_details: LinearLayout
    lateinit var pro_mobile: TextView
    lateinit var pro_gender: TextView
    lateinit var pro_date_of_birth: TextView
    lateinit var pro_height: TextView
    lateinit var pro_weight: TextView
    lateinit var pro_body_type: TextView
    lateinit var pro_complexsion: TextView
    lateinit var pro_any_disability: TextView
    lateinit var pro_having_dosham: TextView
    lateinit var pro_rasi: TextView
    lateinit var pro_star: TextView
    lateinit var txt_intrest: TextView
    lateinit var txt_favorite: TextView
    lateinit var pro_country: TextView
    lateinit var pro_state: TextView
    lateinit var pro_division: TextView
    lateinit var pro_district: TextView
    lateinit var pro_city: TextView
    lateinit var pro_eating: TextView
    lateinit var pro_education: TextView
    lateinit var pro_occupation_remarks: TextView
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
    lateinit var pro_marraige: TextView
    lateinit var pro_assets: TextView
    lateinit var pro_child_details: TextView
    lateinit var pro_is_child: TextView
    lateinit var pro_expect: TextView
    lateinit var pro_district_prefrence: TextView
    lateinit var pro_alter_mobile: TextView
    lateinit var pro_profile_date: TextView
    lateinit var pro_maritai_status: TextView
    lateinit var pro_mother_tounge: TextView
    lateinit var pro_religion: TextView
    lateinit var pro_caste: TextView
    lateinit var pro_subcaste: TextView
    lateinit var pro_dosham: TextView
    lateinit var pro_dosham_remark: TextView
    lateinit var pro_work_country: TextView
    lateinit var pro_work_state: TextView
    lateinit var pro_work_city: TextView

    lateinit var full_dosham: LinearLayout
    lateinit var line_employed: LinearLayout
    lateinit var line_occupation: LinearLayout
    lateinit var main_work_location: LinearLayout
    lateinit var bro_one: LinearLayout
    lateinit var bro_two: LinearLayout
    lateinit var bro_three: LinearLayout
    lateinit var bro_four: LinearLayout
    lateinit var sibling: TextView
    lateinit var email_show: TextView
    lateinit var mobile_show: TextView
    lateinit var appBarLayout: AppBarLayout
    lateinit var last_login: TextView
    lateinit var line_profile_for: LinearLayout
    lateinit var line_devision: LinearLayout
    lateinit var line_sub_caste: LinearLayout
    lateinit var line_gothram: LinearLayout
    lateinit var line_horo_one: LinearLayout
    lateinit var pro_txt: TextView
    lateinit var pro_telgu: TextView
    lateinit var pro_date_time: TextView
    lateinit var pro_place_birth: TextView
    lateinit var pro_gothram: TextView
    lateinit var pro_res_status: TextView
    lateinit var pro_zodiac: TextView
    lateinit var pro_profile: TextView
    lateinit var pro_profile_id: TextView
    lateinit var pro_name: TextView
    lateinit var available_count: TextView
    lateinit var lock_img: TextView
    lateinit var no_data: LinearLayout
    lateinit var full_view: LinearLayout
    lateinit var profile_image: ImageView
    lateinit var main_name: TextView
    lateinit var app_bar: AppBarLayout
    lateinit var titile: TextView
    lateinit var avLoadingIndicatorView: LottieAnimationView
    lateinit var phone: TextView
    lateinit var line_fav: LinearLayout
    lateinit var line_intrest: LinearLayout
    lateinit var notes_view: View

    lateinit var notes: LinearLayout
    lateinit var fav: TextView
    lateinit var intrest: TextView
    lateinit var relay_premium: LinearLayout

    lateinit var horo_back_pro: ImageView
    lateinit var horo_front_pro: ImageView
    lateinit var full_view_image: RelativeLayout
    /**
     * The star projection means elements come back as Any?. Nothing but null can be added through
     * this type, so callers must cast to a concrete list type before adding entries.
     */
    lateinit var img_List: ArrayList<*>
    lateinit var jathagam_List: ArrayList<*>
    private lateinit var free_horo: LinearLayout
    private lateinit var free_horo1: LinearLayout
    lateinit var line_block_show: LinearLayout
    lateinit var block_sho: TextView
    lateinit var lin_horo: LinearLayout
    lateinit var line_asset_net_worth: LinearLayout
    lateinit var asset_net_worth: TextView
    lateinit var line_id_verify: LinearLayout
    lateinit var line_marraige: LinearLayout
    lateinit var txt_horo: TextView

    lateinit var share_whats: LinearLayout
    lateinit var resend: TextView
    lateinit var resend_img: ImageView



    /**
     * Binds the fields below to children of the given root view and sets the first-load visibility
     * state. findViewById returns a platform type, so a missing id is not silently stored. The
     * assignment to a non-null property fails at once with a NullPointerException, so every id
     * used here must exist in the layout passed in. requireContext() below throws
     * IllegalStateException if the fragment is not attached when this runs.
     */
    private fun intialize_variyable(view: View) {
        line_asset_net_worth = view.findViewById(R.id.line_asset_net_worth)
        // The field name and the layout id differ here. This field holds the view with id
        // pro_assets_net_worth.
        asset_net_worth = view.findViewById(R.id.pro_assets_net_worth)
        line_id_verify = view.findViewById(R.id.line_id_verify)
        pro_marraige = view.findViewById(R.id.pro_marraige)
        // This field is bound to line_expectation_marraige, not to a view named line_marraige.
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
        line_int_accept = view.findViewById(R.id.line_int_accept)
        line_int_deny = view.findViewById(R.id.line_int_deny)
        intrest_msg = view.findViewById(R.id.intrest_msg)
        line_bot_intrest = view.findViewById(R.id.line_bot_intrest)
        horo_download = view.findViewById(R.id.horo_download)
        horo_view = view.findViewById(R.id.horo_view)
        line_profile_for = view.findViewById(R.id.line_profile_for)
        line_devision = view.findViewById(R.id.line_devision)
        line_sub_caste = view.findViewById(R.id.line_sub_caste)
        line_gothram = view.findViewById(R.id.line_gothram)
        line_horo_one = view.findViewById(R.id.line_horo_one)
        pro_profile_date = view.findViewById(R.id.pro_profile_date)
        pro_division = view.findViewById(R.id.pro_division)
        txt_horo = view.findViewById(R.id.txt_horo)
        lock_img = view.findViewById(R.id.lock_img)
        available_count = view.findViewById(R.id.available_count)
        retry = view.findViewById(R.id.retry)
        photo_req_btn = view.findViewById(R.id.photo_req_btn)
        main_horo = view.findViewById(R.id.main_horoscope)
        horo_front = view.findViewById(R.id.img_horoscope_front)
        horo_back = view.findViewById(R.id.img_horoscope_back)
        // The horoscope block starts hidden regardless of network state.
        main_horo.visibility = View.GONE
        // The id is tool_titil, and it must match the layout as spelled.
        titile = view.findViewById(R.id.tool_titil)
        last_login = view.findViewById(R.id.last_login)
        app_bar = view.findViewById(R.id.app_bar)
        full_view = view.findViewById(R.id.full_view)
        // The profile content and app bar start hidden so that no partly filled profile shows
        // before data arrives. The offline branch below sets the same two views to GONE again.
        // Both paths leave them hidden.
        full_view.visibility = View.GONE
        app_bar.visibility = View.GONE
        avLoadingIndicatorView = view.findViewById(R.id.avi)
        no_data = view.findViewById(R.id.no_data_found)
        txt_intrest = view.findViewById(R.id.txt_intrest)
        txt_favorite = view.findViewById(R.id.txt_favorite)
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
        line_district_pref_details = view.findViewById(R.id.line_district_pref_details)
        line_report = view.findViewById(R.id.line_report)
        line_block = view.findViewById(R.id.line_block)
        line_call = view.findViewById(R.id.line_call)
        // Each listener carries this fragment and a distinct integer. Codes 1 to 6 are each used
        // exactly once in this method, so a new listener needs a number not already taken here.
        line_block.setOnClickListener(ViewOnClickListener(this, 1))
        line_report.setOnClickListener(ViewOnClickListener(this, 2))
        // This check reads retry, avLoadingIndicatorView and no_data. All three are assigned above
        // it, at retry, avi and no_data_found. Moving the check higher, or moving those bindings
        // lower, makes it throw UninitializedPropertyAccessException.
        when (Mat_Utils.isNetworkAvailable(requireContext())) {
            // Online path: only the no-data panel is hidden. The loader keeps whatever visibility
            // the layout gives it, and full_view and app_bar stay GONE as set above.
            true -> {
                no_data.visibility = View.GONE
            }

            // Offline path: the loader is hidden and the no-data panel and retry button are shown
            // instead. Later bindings in this method still run, so every field is assigned either
            // way.
            false -> {
                avLoadingIndicatorView.visibility = View.GONE
                app_bar.visibility = View.GONE
                full_view.visibility = View.GONE
                no_data.visibility = View.VISIBLE
                retry.visibility = View.VISIBLE
            }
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
        pro_district_prefrence = view.findViewById(R.id.pro_district_prefrence)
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
        // The profile photo field is bound to pro_img_1.
        profile_image = view.findViewById(R.id.pro_img_1)
        main_name = view.findViewById(R.id.main_name)
        pro_txt = view.findViewById(R.id.pro_txt)
        pro_profile = view.findViewById(R.id.pro_profile)
        pro_profile_id = view.findViewById(R.id.pro_profile_id)
        pro_name = view.findViewById(R.id.pro_name)
        pro_gender = view.findViewById(R.id.pro_gender)
        pro_date_of_birth = view.findViewById(R.id.pro_date_of_birth)
        pro_mobile = view.findViewById(R.id.pro_mobile)
        // The layout id spells the word "marital", while the field spells it "maritai".
        pro_maritai_status = view.findViewById(R.id.pro_marital_status)
        // This field is bound to R.id.pro_mother, not to pro_mother_name. The mother's name is
        // bound separately to pro_mother_name below.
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
        // The star field is bound to pro_star_natchathiram.
        pro_star = view.findViewById(R.id.pro_star_natchathiram)
        // The layout id is pro_havin_dosham, without the final g.
        pro_having_dosham = view.findViewById(R.id.pro_havin_dosham)
        pro_dosham = view.findViewById(R.id.pro_dosham)
        pro_dosham_remark = view.findViewById(R.id.pro_dosham_remark)
        pro_country = view.findViewById(R.id.pro_country)
        pro_state = view.findViewById(R.id.pro_state)
        pro_district = view.findViewById(R.id.pro_district)
        pro_city = view.findViewById(R.id.pro_city)
        pro_eating = view.findViewById(R.id.pro_eating)
        pro_education = view.findViewById(R.id.pro_education)
        // The occupation id is spelled pro_ocupation. The same spelling is used for
        // pro_ocupation_remarks above.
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
        // The layout id is pro_broter_married, as spelled.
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
        // Both lists are replaced with new empty lists every time this method runs. Anything added
        // to them before a later call is dropped.
        img_List = arrayListOf<String>()
        jathagam_List = arrayListOf<String>()
        fav = view.findViewById(R.id.fav)
        intrest = view.findViewById(R.id.intrest)
        notes = view.findViewById(R.id.notes)
        line_intrest = view.findViewById(R.id.line_intrest)
        line_fav = view.findViewById(R.id.line_fav)
        notes_view = view.findViewById(R.id.notes_view)
        // Codes 3 to 6 are attached only after the network check. Retry therefore gets its
        // listener whether the offline panel is shown or not.
        notes.setOnClickListener(ViewOnClickListener(this, 3))
        fav.setOnClickListener(ViewOnClickListener(this, 4))
        line_fav.setOnClickListener(ViewOnClickListener(this, 5))
        // Retry is registered even when online. Its click handler may run while no_data is hidden,
        // so that handler must not assume the device is offline.
        retry.setOnClickListener(ViewOnClickListener(this, 6))

    }
}
