package brinoria.matrimony_lib.Fragments

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import brinoria.matrimony_lib.Matching_DataBaseHelper
import brinoria.matrimony_lib.imageview.Mat_CircularImageView_One

/**
 * Every reference below is lateinit, so each must be assigned before its first read, or Kotlin
 * throws UninitializedPropertyAccessException. Fields without private are visible to other classes
 * in the module and can be assigned from outside as well.
 */
class Mat_Filter_full_view_fragment : Fragment() {

    lateinit var full_view: LinearLayout

    lateinit var text_divice1: TextView
    lateinit var text_divice3: TextView
    lateinit var manglik_text_details: TextView
    lateinit var star_name: TextView
    lateinit var star_padham: TextView
    lateinit var raasi_type: TextView
    lateinit var star_type_text: TextView

    lateinit var number_for_owner: TextView
    lateinit var star_type: LinearLayout
    /**
     * These lists are not allocated here. Reading one before it is assigned throws rather than
     * yielding an empty list, so set both before any code iterates them.
     */
    lateinit var img_List: ArrayList<String>
    lateinit var jathagam_List: ArrayList<String>

    lateinit var line_mobile_num: LinearLayout
    lateinit var socialLinearLayout: LinearLayout
    lateinit var line_alternative: LinearLayout

    lateinit var line_any_disability: LinearLayout
    lateinit var main_layout_txt: RelativeLayout
    lateinit var full_view_image: RelativeLayout
    lateinit var not_available_pro: TextView
    lateinit var temple_name_: TextView
    lateinit var last_login: TextView
    lateinit var linkedin_txt: TextView
    lateinit var profession_details_basic: LinearLayout
    lateinit var intrest_msg: TextView

    lateinit var bro_two: LinearLayout
    lateinit var bro_one: LinearLayout
    lateinit var bro_three: LinearLayout
    lateinit var bro_four: LinearLayout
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
    lateinit var horo_front: ImageView
    lateinit var horo_back: ImageView
    lateinit var horoscope_information_layout: LinearLayout
    lateinit var line_block: LinearLayout
    lateinit var line_fav: LinearLayout
    lateinit var professional_expectation_list: LinearLayout
    lateinit var content_lay: LinearLayout

    lateinit var line_devision: LinearLayout
    /**
     * Private, unlike its neighbours, so only this fragment can assign or read this layout.
     */
    private lateinit var literature_language_layout: LinearLayout
    private lateinit var your_hobbies_interests_layout: LinearLayout
    lateinit var partner_prefernce_detail: LinearLayout
    lateinit var line_body_type: LinearLayout
    lateinit var line_cmplexion: LinearLayout
    lateinit var line_height: LinearLayout
    lateinit var line_city_layout: LinearLayout
    lateinit var line_district_layout: LinearLayout
    lateinit var line_contry_layout: LinearLayout
    lateinit var line_district_pref_details: LinearLayout
    private lateinit var religious_information_layout: LinearLayout
    lateinit var line_gothram: LinearLayout
    lateinit var residence_information_layout: LinearLayout
    lateinit var professional_information_layout: LinearLayout
    lateinit var line_expectation_details: LinearLayout
    lateinit var line_child_details: LinearLayout
    lateinit var line_eating_habit: LinearLayout
    lateinit var line_action_call_btn: LinearLayout
    lateinit var basic_information_layout: LinearLayout
    lateinit var asset_net_worth: TextView
    lateinit var line_asset_net_worth: LinearLayout
    lateinit var line_hobbies_interests: LinearLayout
    lateinit var line_asset_detail: LinearLayout
    lateinit var line_having_dosam: LinearLayout
    lateinit var line_bot_intrest: LinearLayout
    lateinit var line_father_status: LinearLayout
    lateinit var line_call: LinearLayout
    lateinit var line_father_name: LinearLayout
    lateinit var line_family_type: LinearLayout
    lateinit var line_family_status: LinearLayout
    lateinit var line_family_value: LinearLayout
    lateinit var line_employed_professional: LinearLayout
    lateinit var line_employed: LinearLayout
    lateinit var line_education: LinearLayout
    lateinit var full_dosham: LinearLayout
    private lateinit var line_last_login: LinearLayout
    lateinit var profession_big_details: TextView
    lateinit var avLoadingIndicatorView: LottieAnimationView
    lateinit var provided_font: RecyclerView
    lateinit var line_family_information: LinearLayout

    /**
     * lateinit also applies to these Strings, so there is no empty-string default. Read them only
     * after they have been set.
     */
    lateinit var call_time: String
    lateinit var line_horo_one: LinearLayout
    lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    lateinit var app_bar: AppBarLayout

    lateinit var appCompatImageView1: Mat_CircularImageView_One
    lateinit var appCompatImageView2: Mat_CircularImageView_One
    lateinit var last_log: String
    /**
     * The one field with an initial value, so it can be read before any setup without throwing. It
     * starts at 0 for every new fragment instance.
     */
    var already_share: Int = 0
    /**
     * Declared as a database helper field, but like the views it holds nothing until something
     * assigns it.
     */
    lateinit var db: Matching_DataBaseHelper
    lateinit var action_call_btn: TextView
    lateinit var call_time_message: String
    lateinit var horo_download: TextView
    lateinit var horo_view: TextView

}
