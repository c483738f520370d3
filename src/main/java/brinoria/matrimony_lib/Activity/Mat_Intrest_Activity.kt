package brinoria.matrimony_lib.Activity

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.R

class Mat_Intrest_Activity : AppCompatActivity() {

    private lateinit var main_name: TextView
    private lateinit var pro_profile_date: TextView
    private lateinit var pro_height: TextView
    private lateinit var pro_weight: TextView
    private lateinit var pro_body_type: TextView
    private lateinit var pro_complexsion: TextView
    private lateinit var pro_any_disability: TextView
    private lateinit var pro_profile_id: TextView
    private lateinit var pro_name: TextView
    private lateinit var pro_gender: TextView
    private lateinit var pro_txt: TextView
    private lateinit var pro_profile: TextView
    private lateinit var pro_date_of_birth: TextView
    private lateinit var pro_mobile: TextView
    private lateinit var pro_maritai_status: TextView
    private lateinit var pro_child_details: TextView
    private lateinit var pro_is_child: TextView
    private lateinit var pro_mother_tounge: TextView
    private lateinit var pro_religion: TextView
    private lateinit var pro_caste: TextView
    private lateinit var pro_subcaste: TextView
    private lateinit var pro_gothram: TextView
    private lateinit var pro_division: TextView
    private lateinit var pro_rasi: TextView
    private lateinit var pro_star: TextView
    private lateinit var pro_having_dosham: TextView
    private lateinit var pro_dosham: TextView
    private lateinit var pro_dosham_remark: TextView
    private lateinit var pro_country: TextView
    private lateinit var pro_state: TextView
    private lateinit var pro_city: TextView
    private lateinit var pro_district: TextView
    private lateinit var pro_eating: TextView
    private lateinit var pro_drinking: TextView
    private lateinit var pro_smoking: TextView
    private lateinit var pro_education: TextView
    private lateinit var pro_occupation: TextView
    private lateinit var pro_employed: TextView
    private lateinit var pro_occupation_remarks: TextView
    private lateinit var pro_annual_income: TextView
    private lateinit var pro_family_status: TextView
    private lateinit var pro_family_type: TextView
    private lateinit var pro_family_value: TextView
    private lateinit var pro_father_name: TextView
    private lateinit var pro_father_status: TextView
    private lateinit var pro_mother_name: TextView
    private lateinit var pro_mother_status: TextView
    private lateinit var pro_brother_married: TextView
    private lateinit var pro_brother_unmarried: TextView
    private lateinit var pro_sister_married: TextView
    private lateinit var pro_sister_unmarried: TextView
    private lateinit var pro_about: TextView
    private lateinit var pro_hobby_interests: TextView
    private lateinit var mobile_show: TextView
    private lateinit var email_show: TextView
    private lateinit var sibling: TextView
    private lateinit var pro_work_country: TextView
    private lateinit var pro_work_state: TextView
    private lateinit var pro_work_city: TextView

    private lateinit var available_count: TextView
    private lateinit var lock_img: TextView
    private lateinit var matching_show: TextView
    private lateinit var pro_matching: TextView

    private lateinit var fav: TextView
    private lateinit var intrest: TextView

    private lateinit var pro_district_prefrence: TextView
    private lateinit var pro_marraige: TextView

    private lateinit var pro_alter_mobile: TextView
    private lateinit var txt_horo: TextView

    private lateinit var txt_intrest: TextView
    private lateinit var txt_favorite: TextView

    private lateinit var pro_assets: TextView
    private lateinit var pro_expect: TextView

    /**
     * Binds every view and sets the first visibility state. It must run after the layout is set on
     * this activity, because findViewById finds no views before that. Calling it again rebinds the
     * views and clears img_List and jathagam_List.
     */
    private fun intialize_variyable() {
        line_asset_net_worth = findViewById(R.id.line_asset_net_worth)
        asset_net_worth = findViewById(R.id.pro_assets_net_worth)
        line_id_verify = findViewById(R.id.line_id_verify)
        line_district_pref_details = findViewById(R.id.line_district_pref_details)

        pro_district_prefrence = findViewById(R.id.pro_district_prefrence)
        pro_marraige = findViewById(R.id.pro_marraige)
        // The field name and the layout id differ here (line_marraige and
        // line_expectation_marraige), and both refer to the marriage-expectation row.
        line_marraige = findViewById(R.id.line_expectation_marraige)

        partner_pref_lay_relay = findViewById(R.id.partner_pref_lay_relay)

        appCompatImageView1 = findViewById(R.id.appCompatImageView1)
        appCompatImageView2 = findViewById(R.id.appCompatImageView2)
        text_calculate = findViewById(R.id.text_calculate)
        content_lay = findViewById(R.id.content_lay)
        share_whats = findViewById(R.id.share_whats)
        line_occupation_remarks = findViewById(R.id.line_occupation_remarks)
        line_alternative = findViewById(R.id.line_alternative)
        pro_alter_mobile = findViewById(R.id.pro_alter_mobile)
        // The id is spelled pro_ocupation_remarks. It has to match the layout exactly, so do not
        // change the spelling here alone.
        pro_occupation_remarks = findViewById(R.id.pro_ocupation_remarks)

        line_int_accept = findViewById(R.id.line_int_accept)
        line_int_deny = findViewById(R.id.line_int_deny)
        intrest_msg = findViewById(R.id.intrest_msg)
        line_bot_intrest = findViewById(R.id.line_bot_intrest)

        line_devision = findViewById(R.id.line_devision)
        line_sub_caste = findViewById(R.id.line_sub_caste)
        line_gothram = findViewById(R.id.line_gothram)
        line_horo_one = findViewById(R.id.line_horo_one)
        pro_division = findViewById(R.id.pro_division)
        pro_profile_date = findViewById(R.id.pro_profile_date)
        txt_horo = findViewById(R.id.txt_horo)
        resend = findViewById(R.id.resend)
        available_count = findViewById(R.id.available_count)
        lock_img = findViewById(R.id.lock_img)
        // The field line_hju is bound to the layout id hju.
        line_hju = findViewById(R.id.hju)
        retry = findViewById(R.id.retry)

        main_horo = findViewById(R.id.main_horoscope)
        horo_front = findViewById(R.id.img_horoscope_front)
        horo_back = findViewById(R.id.img_horoscope_back)
        // The horoscope section stays hidden from the start until horoscope data decides
        // otherwise. This method never shows it.
        main_horo.visibility = View.GONE

        // The toolbar title view uses the id tool_titil.
        titile = findViewById(R.id.tool_titil)
        last_login = findViewById(R.id.last_login)

        resend_img = findViewById(R.id.resend_img)
        app_bar = findViewById(R.id.app_bar)
        full_view = findViewById(R.id.full_view)

        // The content area and app bar start hidden. Neither branch of the connectivity check
        // below ever makes them visible, so showing them is left to whatever fills in the profile.
        full_view.visibility = View.GONE
        app_bar.visibility = View.GONE

        avLoadingIndicatorView = findViewById(R.id.avi)
        no_data = findViewById(R.id.no_data_found)

        line_child_details = findViewById(R.id.line_child_details)
        line_is_child = findViewById(R.id.line_is_child)
        pro_is_child = findViewById(R.id.pro_is_child)
        pro_child_details = findViewById(R.id.pro_child_details)

        pro_assets = findViewById(R.id.pro_assets)
        pro_expect = findViewById(R.id.pro_expect)

        txt_intrest = findViewById(R.id.txt_intrest)
        txt_favorite = findViewById(R.id.txt_favorite)

        // The connectivity check runs only once, here, and reads no_data, retry,
        // avLoadingIndicatorView, app_bar and full_view. All of them are bound above, so this
        // block must stay below those lines. When offline, it hides the loading indicator and
        // content and shows no_data with the retry button. When online, it only hides no_data and
        // leaves the loading indicator as the layout defines it.
        if (Mat_Utils.isNetworkAvailable(this)) {
            no_data.visibility = View.GONE
        } else {
            avLoadingIndicatorView.visibility = View.GONE
            app_bar.visibility = View.GONE
            full_view.visibility = View.GONE
            no_data.visibility = View.VISIBLE
            retry.visibility = View.VISIBLE
        }

        matching_lay = findViewById(R.id.matching_lay)
        matching_show = findViewById(R.id.matching_show)
        pro_matching = findViewById(R.id.pro_matching)
        full_dosham = findViewById(R.id.full_dosham)

        line_employed = findViewById(R.id.line_employed)
        line_occupation = findViewById(R.id.line_occupation)
        main_work_location = findViewById(R.id.main_work_location)

        sibling = findViewById(R.id.sibling)
        bro_one = findViewById(R.id.one_bro)
        bro_two = findViewById(R.id.two_bro)
        bro_three = findViewById(R.id.three_bro)
        bro_four = findViewById(R.id.four_bro)

        email_show = findViewById(R.id.email_show)
        mobile_show = findViewById(R.id.mobile_show)
        profile_image = findViewById(R.id.pro_img_1)

        main_name = findViewById(R.id.main_name)
        pro_txt = findViewById(R.id.pro_txt)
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
        pro_dosham_remark = findViewById(R.id.pro_dosham_remark)

        pro_country = findViewById(R.id.pro_country)
        pro_state = findViewById(R.id.pro_state)
        pro_district = findViewById(R.id.pro_district)
        pro_city = findViewById(R.id.pro_city)


        pro_eating = findViewById(R.id.pro_eating)
        pro_drinking = findViewById(R.id.pro_drinking)
        pro_smoking = findViewById(R.id.pro_smoking)

        pro_education = findViewById(R.id.pro_education)
        // The layout id pro_ocupation is bound to pro_occupation; the spellings differ on purpose
        // to match their sources.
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
        // The layout id is pro_broter_married and must keep that spelling for the lookup to find
        // it.
        pro_brother_married = findViewById(R.id.pro_broter_married)
        pro_brother_unmarried = findViewById(R.id.pro_brother_unmarried)
        pro_sister_married = findViewById(R.id.pro_sister_married)
        pro_sister_unmarried = findViewById(R.id.pro_sister_unmarried)

        pro_about = findViewById(R.id.pro_about)
        pro_hobby_interests = findViewById(R.id.pro_hobby_interest)

        pro_work_country = findViewById(R.id.pro_work_country)
        pro_work_state = findViewById(R.id.pro_work_state)
        pro_work_city = findViewById(R.id.pro_work_city)

        full_view_image = findViewById(R.id.full_view_image)

        relay_premium = findViewById(R.id.relay_premium)
        line_profile_for = findViewById(R.id.line_profile_for)

        // Both lists start empty on every call, so images or horoscope entries added earlier are
        // dropped if the views are bound again.
        img_List = ArrayList()
        jathagam_List = ArrayList()

        fav = findViewById(R.id.fav)
        intrest = findViewById(R.id.intrest)
        notes = findViewById(R.id.notes)
        line_intrest = findViewById(R.id.line_intrest)
        line_fav = findViewById(R.id.line_fav)
        notes_view = findViewById(R.id.notes_view)


        basic_information_layout = findViewById(R.id.basic_information_layout)
        line_height = findViewById(R.id.line_height)
        line_wight = findViewById(R.id.line_wight)
        line_body_type = findViewById(R.id.line_body_type)
        line_cmplexion = findViewById(R.id.line_cmplexion)
        line_any_disability = findViewById(R.id.line_any_disability)

        horoscope_information_layout = findViewById(R.id.horoscope_information_layout)
        line_zodiac = findViewById(R.id.line_zodiac)
        line_star = findViewById(R.id.line_star)
        line_having_dosam = findViewById(R.id.line_having_dosam)

        location_information_layout = findViewById(R.id.location_information_layout)
        line_contry_layout = findViewById(R.id.line_contry_layout)
        line_state_layout = findViewById(R.id.line_state_layout)
        line_district_layout = findViewById(R.id.line_district_layout)
        line_city_layout = findViewById(R.id.line_city_layout)

        line_lifestyle_information = findViewById(R.id.line_lifestyle_information)
        line_eating_habit = findViewById(R.id.line_eating_habit)
        line_hobbies_interests = findViewById(R.id.line_hobbies_interests)

        line_professional_information = findViewById(R.id.line_professional_information)
        line_education = findViewById(R.id.line_education)
        line_employed_professional = findViewById(R.id.line_employed_professional)
        line_mainwork_country = findViewById(R.id.line_mainwork_country)
        line_mainwork_state = findViewById(R.id.line_mainwork_state)
        line_mainwork_city = findViewById(R.id.line_mainwork_city)

        line_family_information = findViewById(R.id.line_family_information)
        line_family_status = findViewById(R.id.line_family_status)
        line_family_type = findViewById(R.id.line_family_type)
        line_family_value = findViewById(R.id.line_family_value)
        line_father_name = findViewById(R.id.line_father_name)
        line_father_status = findViewById(R.id.line_father_status)
        line_mother_name = findViewById(R.id.line_mother_name)
        line_mother_status = findViewById(R.id.line_mother_status)

        line_other_information = findViewById(R.id.line_other_information)
        line_asset_detail = findViewById(R.id.line_asset_detail)

        line_expectation_details = findViewById(R.id.line_expectation_details)


        sec_one = findViewById(R.id.sec_one)
        line_report = findViewById(R.id.line_report)
        line_block = findViewById(R.id.line_block)
        line_call = findViewById(R.id.line_call)
        line_last_call = findViewById(R.id.line_last_call)

        // The index picks which action the shared click listener performs
        line_block.setOnClickListener(ActionClickListener(this, 0))
        // Each view gets its own index, 0 to 6, and one listener class handles all of them. fav
        // (3) and line_fav (4) use different indices even though both sit in the favourite row, so
        // keep every index matched to the action it selects.
        line_report.setOnClickListener(ActionClickListener(this, 1))

        // The "how_to" flow hides the hju row and sec_one, which holds the block, report, call and
        // last-call rows. Any other via value, including null, shows them.
        if (via == "how_to") {
            line_hju.visibility = View.GONE
            sec_one.visibility = View.GONE
        } else {
            line_hju.visibility = View.VISIBLE
            sec_one.visibility = View.VISIBLE
        }

        // The call button is shown only when via is not "how_to" and the profile's user_id differs
        // from the stored "user_id". On the viewer's own profile, or in the "how_to" flow,
        // line_last_call is hidden instead. This method never hides line_action_call_btn, so it
        // keeps whatever state the layout gives it in those cases.
        if (via != "how_to") {
            // If the stored "user_id" is missing, it will not equal a real user_id, so the profile
            // is treated as someone else's.
            if (user_id != sp.getString(this, "user_id")) {
                line_action_call_btn.visibility = View.VISIBLE

            } else {
                line_last_call.visibility = View.GONE
            }
        } else {
            line_last_call.visibility = View.GONE
        }

        // These listeners are attached whatever via is, so notes, favourite and matching stay
        // clickable in the "how_to" flow even while sec_one is hidden.
        notes.setOnClickListener(ActionClickListener(this, 2))
        fav.setOnClickListener(ActionClickListener(this, 3))
        line_fav.setOnClickListener(ActionClickListener(this, 4))
        // The retry listener is attached on every path, but retry is made visible only in the
        // offline branch above.
        retry.setOnClickListener(ActionClickListener(this, 5))
        matching_show.setOnClickListener(ActionClickListener(this, 6))
    }
}
