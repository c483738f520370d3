package brinoria.matrimony_lib.Fragments

import android.app.Dialog
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import brinoria.matrimony_lib.Mat_SharedPreference

/**
 * Fragment for one match's full view. Its views and strings are lateinit, so reading any of them
 * before it is assigned throws UninitializedPropertyAccessException instead of giving null.
 */
class Mat_Match_full_view_fragment : Fragment() {

    lateinit var share_whats :LinearLayout
    /**
     * Starts at 0. The position passed to newInstance is carried in the arguments bundle under
     * "pos", not in this field.
     */
    var pos = 0
    lateinit var sp : Mat_SharedPreference
    lateinit var toolbar : Toolbar
    lateinit var titile : TextView
    /**
     * Null until a dialog is created, so callers must check it before showing or dismissing.
     */
    var payment_dialog : Dialog? = null
    /**
     * Because of the star projection, launch cannot be given an input until the launcher is cast
     * to a concrete input type. Null until assigned.
     */
    var mLauncher : ActivityResultLauncher<*>? = null
    lateinit var mydatabase : SQLiteDatabase

    lateinit var line_gothram : LinearLayout
    lateinit var line_zodiac : LinearLayout
    lateinit var line_having_dosam : LinearLayout
    lateinit var line_occupation : LinearLayout
    lateinit var line_star : LinearLayout
    lateinit var line_marraige : LinearLayout
    lateinit var line_devision : LinearLayout
    lateinit var line_height : LinearLayout
    lateinit var line_body_type : LinearLayout
    lateinit var line_contry_layout : LinearLayout
    lateinit var line_state_layout : LinearLayout
    lateinit var line_city_layout : LinearLayout
    lateinit var line_sub_caste : LinearLayout
    lateinit var line_district_layout : LinearLayout
    lateinit var line_eating_habit : LinearLayout
    lateinit var line_occupation_remarks : LinearLayout
    lateinit var line_district_pref_details : LinearLayout
    lateinit var line_bot_intrest : LinearLayout
    lateinit var line_intrest : LinearLayout
    lateinit var line_cmplexion : LinearLayout
    lateinit var line_education : LinearLayout
    lateinit var line_expectation_details : LinearLayout
    lateinit var line_employed : LinearLayout
    lateinit var line_employed_professional : LinearLayout
    lateinit var line_wight : LinearLayout
    lateinit var line_is_child : LinearLayout
    lateinit var line_child_details : LinearLayout
    lateinit var line_family_value : LinearLayout
    lateinit var line_family_type : LinearLayout
    lateinit var line_family_status : LinearLayout
    lateinit var line_father_name : LinearLayout
    lateinit var line_mother_name : LinearLayout
    lateinit var line_mother_status : LinearLayout
    lateinit var matching_lay : LinearLayout
    lateinit var mainwork_city : LinearLayout
    lateinit var mainwork_state : LinearLayout
    lateinit var photo_req_btn : TextView
    lateinit var mob_stat : String

    lateinit var profile_image : ImageView
    lateinit var main_horo : LinearLayout

    lateinit var no_data : LinearLayout
    lateinit var retry : CardView
    var already = 0
    var already_share = 0
    var already_fav = 0
    var already_intrest = 0
    var is_my_pay : Int = 0
    var is_pay_sur : Int = 0

    var is_photo_public_install : Int = 0

    lateinit var relay_premium : LinearLayout
    lateinit var horo_view_str : String

    lateinit var text_calculate :TextView

    lateinit var line_horo_one : LinearLayout
    lateinit var mainwork_country : LinearLayout
    lateinit var line_father_status : LinearLayout
    lateinit var notes : LinearLayout
    lateinit var notes_view : View

    lateinit var location_information_layout : LinearLayout

    lateinit var line_int_accept : LinearLayout
    lateinit var line_int_deny  : LinearLayout
    lateinit var line_call  : LinearLayout
    lateinit var line_report  : LinearLayout
    lateinit var line_block  : LinearLayout
    lateinit var line_id_verify  : LinearLayout
    lateinit var line_fav  : LinearLayout
    lateinit var already_profile_for : String
    lateinit var share_show : String
    lateinit var share_message : String
    lateinit var match_photo : String
    lateinit var match_photo_lock : String
    lateinit var note_message : String
    lateinit var updated_from : String
    lateinit var photo_req : String
    lateinit var marri_status : String
    lateinit var main_work_location : LinearLayout
    lateinit var line_family_information : LinearLayout
    lateinit var line_lifestyle_information : LinearLayout
    lateinit var line_hobbies_interests : LinearLayout
    lateinit var line_professional_information : LinearLayout
    lateinit var line_other_information : LinearLayout
    lateinit var resend : TextView
    lateinit var resend_img : ImageView
    lateinit var mob1 : String
    lateinit var mob2 : String
    lateinit var mat_id : String
    lateinit var line_mainwork_country : LinearLayout
    lateinit var line_mainwork_state : LinearLayout
    lateinit var line_mainwork_city : LinearLayout
    lateinit var line_profile_for : LinearLayout
    var profile_for = ""

    companion object {

        /**
         * The framework rebuilds fragments through the no-argument constructor, so the position
         * goes into arguments, which are restored with the fragment, instead of into a constructor
         * parameter. Each call builds a new instance.
         */
        fun newInstance(pos: Int): Mat_Match_full_view_fragment? {
            val matchFullViewFragment = Mat_Match_full_view_fragment()
            val args = Bundle()
            // Reading the position back must use this same "pos" key, or it falls back to the
            // bundle's default.
            args.putInt("pos", pos)
            matchFullViewFragment.arguments = args
            return matchFullViewFragment
        }
    }

}
