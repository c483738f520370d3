package brinoria.matrimony_lib.Activity

import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import brinoria.matrimony_lib.Mat_SharedPreference

/**
 * All views and strings below are lateinit, so each must be assigned before its first read.
 * Reading one earlier throws UninitializedPropertyAccessException rather than returning null.
 */
class Mat_Intrest_Activity : AppCompatActivity() {
    lateinit var share_whats: LinearLayout
    /**
     * An Int cannot be lateinit, so this starts at 0 and is readable from construction onward.
     */
    var already_share = 0
    lateinit var titile: TextView
    lateinit var profile_image: ImageView
    lateinit var resend_img: ImageView
    lateinit var resend: TextView
    lateinit var main_horo: LinearLayout
    lateinit var partner_pref_lay_relay: CardView
    lateinit var relay_premium: LinearLayout
    lateinit var text_calculate: TextView
    lateinit var matching_lay: LinearLayout
    lateinit var notes: LinearLayout
    lateinit var toolbar: Toolbar
    lateinit var notes_view: View
    /**
     * Like the other lateinit Strings here, this has no empty default. Code that reads it before
     * it is assigned fails at runtime.
     */
    lateinit var user_id: String
    lateinit var photo_req_btn: TextView
    lateinit var note_message: String
    lateinit var marri_status: String
    lateinit var line_intrest: LinearLayout
    lateinit var line_hju: LinearLayout
    lateinit var line_fav: LinearLayout
    lateinit var line_report: LinearLayout
    lateinit var line_int_accept: LinearLayout
    lateinit var line_int_deny: LinearLayout
    lateinit var line_last_call: LinearLayout
    lateinit var no_data: LinearLayout
    lateinit var line_profile_for: LinearLayout
    lateinit var sec_one: LinearLayout
    lateinit var line_zodiac: LinearLayout
    lateinit var line_star: LinearLayout
    lateinit var line_gothram: LinearLayout
    lateinit var line_sub_caste: LinearLayout
    lateinit var line_height: LinearLayout
    lateinit var line_wight: LinearLayout
    lateinit var line_eating_habit: LinearLayout
    lateinit var line_occupation: LinearLayout
    lateinit var line_occupation_remarks: LinearLayout
    lateinit var line_lifestyle_information: LinearLayout
    lateinit var location_information_layout: LinearLayout
    lateinit var line_marraige: LinearLayout
    lateinit var line_father_status: LinearLayout
    lateinit var line_mother_status: LinearLayout
    lateinit var line_family_value: LinearLayout
    lateinit var line_family_status: LinearLayout
    lateinit var line_father_name: LinearLayout
    lateinit var line_id_verify: LinearLayout
    lateinit var line_mother_name: LinearLayout
    lateinit var line_family_type: LinearLayout
    lateinit var line_family_information: LinearLayout
    lateinit var line_state_layout: LinearLayout
    lateinit var line_contry_layout: LinearLayout
    lateinit var line_district_layout: LinearLayout
    lateinit var line_expectation_details: LinearLayout
    lateinit var line_employed: LinearLayout
    lateinit var line_devision: LinearLayout
    lateinit var line_hobbies_interests: LinearLayout
    lateinit var line_professional_information: LinearLayout
    lateinit var line_employed_professional: LinearLayout
    lateinit var line_education: LinearLayout
    lateinit var line_is_child: LinearLayout
    lateinit var line_having_dosam: LinearLayout
    lateinit var line_horo_one: LinearLayout
    lateinit var line_other_information: LinearLayout
    lateinit var line_district_pref_details: LinearLayout
    lateinit var main_work_location: LinearLayout
    lateinit var line_mainwork_city: LinearLayout
    lateinit var line_mainwork_state: LinearLayout
    lateinit var via: String

    lateinit var line_mainwork_country: LinearLayout
    lateinit var mydatabase: SQLiteDatabase
    lateinit var sp: Mat_SharedPreference

    lateinit var mob1: String
    lateinit var mob2: String
    /**
     * This is nullable rather than lateinit, so it stays null until assigned and callers must
     * null-check it. Because of the star projection, launch cannot be given an input without first
     * casting to a concrete input type.
     */
    var mLauncher: ActivityResultLauncher<*>? = null
}
