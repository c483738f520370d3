package brinoria.matrimony_lib.Activity

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import java.util.ArrayList
import brinoria.matrimony_lib.Mat_SharedPreference

/**
 * Every lateinit property here must be assigned before its first read, usually once the layout is
 * set. An early read throws UninitializedPropertyAccessException, not null.
 */
class Mat_Intrest_Activity : AppCompatActivity() {

    lateinit var text_calculate: TextView
    lateinit var sp: Mat_SharedPreference
    lateinit var share_whats: LinearLayout
    /**
     * These lists stay unassigned until replaced with a real instance, so adding to them first
     * throws instead of starting from an empty list.
     */
    lateinit var img_List: ArrayList<String>
    lateinit var jathagam_List: ArrayList<String>
    lateinit var intrest_msg: TextView
    lateinit var titile: TextView
    lateinit var line_bot_intrest: LinearLayout
    lateinit var horo_view: TextView
    lateinit var line_intrest: LinearLayout
    lateinit var line_int_accept: LinearLayout
    lateinit var line_int_deny: LinearLayout
    lateinit var line_call: LinearLayout
    lateinit var resend: TextView
    lateinit var photo_req_btn: TextView
    lateinit var line_report: LinearLayout
    lateinit var last_login: TextView
    lateinit var line_block: LinearLayout
    lateinit var line_fav: LinearLayout
    lateinit var retry: CardView
    lateinit var horo_download: TextView
    lateinit var line_alternative: LinearLayout
    lateinit var relay_premium: LinearLayout
    lateinit var line_id_verify: LinearLayout
    lateinit var horoscope_information_layout: LinearLayout
    lateinit var horo_front: ImageView
    lateinit var horo_back: ImageView
    lateinit var location_information_layout: LinearLayout
    lateinit var line_contry_layout: LinearLayout
    lateinit var line_state_layout: LinearLayout
    lateinit var line_city_layout: LinearLayout
    lateinit var line_hju: LinearLayout
    lateinit var line_district_pref_details: LinearLayout
    lateinit var line_occupation: LinearLayout
    lateinit var line_occupation_remarks: LinearLayout
    lateinit var line_family_type: LinearLayout
    lateinit var line_family_value: LinearLayout
    lateinit var line_family_status: LinearLayout
    lateinit var line_child_details: LinearLayout
    lateinit var line_is_child: LinearLayout
    lateinit var partner_pref_lay_relay: CardView
    /**
     * Unlike note_message, these strings have no default, so they must be filled before any code
     * reads them.
     */
    lateinit var mob1: String
    lateinit var mob2: String
    lateinit var line_profile_for: LinearLayout
    lateinit var line_father_name: LinearLayout
    lateinit var line_mother_name: LinearLayout
    lateinit var line_father_status: LinearLayout
    lateinit var line_mother_status: LinearLayout
    lateinit var line_wight: LinearLayout
    lateinit var line_height: LinearLayout
    lateinit var line_cmplexion: LinearLayout
    lateinit var line_body_type: LinearLayout
    lateinit var line_star: LinearLayout
    lateinit var line_zodiac: LinearLayout
    lateinit var line_gothram: LinearLayout
    lateinit var line_having_dosam: LinearLayout
    lateinit var line_devision: LinearLayout
    lateinit var line_sub_caste: LinearLayout
    lateinit var last_log: String
    lateinit var profile_image: ImageView
    lateinit var line_last_call: LinearLayout
    lateinit var line_family_information: LinearLayout
    lateinit var line_professional_information: LinearLayout
    lateinit var line_employed: LinearLayout
    lateinit var line_marraige: LinearLayout
    lateinit var line_asset_detail: LinearLayout
    lateinit var line_asset_net_worth: LinearLayout
    lateinit var line_hobbies_interests: LinearLayout
    lateinit var line_employed_professional: LinearLayout
    lateinit var line_mainwork_country: LinearLayout
    lateinit var line_mainwork_state: LinearLayout
    lateinit var line_mainwork_city: LinearLayout
    lateinit var line_eating_habit: LinearLayout
    lateinit var line_any_disability: LinearLayout
    lateinit var line_lifestyle_information: LinearLayout
    lateinit var line_other_information: LinearLayout
    lateinit var line_expectation_details: LinearLayout
    lateinit var notes: LinearLayout
    lateinit var notes_view: View
    /**
     * This field starts as an empty string rather than being lateinit, so reading it before any
     * assignment returns "" instead of throwing.
     */
    var note_message: String = ""
    lateinit var matching_lay: LinearLayout
    /**
     * The database handle is also lateinit and must be assigned before any query uses it.
     */
    lateinit var mydatabase: SQLiteDatabase
    lateinit var line_action_call_btn: LinearLayout
    lateinit var resend_img: ImageView
    lateinit var line_education: LinearLayout
    lateinit var sec_one: LinearLayout
    lateinit var main_horo: LinearLayout
    lateinit var line_horo_one: LinearLayout
    lateinit var main_work_location: LinearLayout
    lateinit var no_data: LinearLayout
    lateinit var marri_status: String


    /**
     * Registering as a property initializer runs during construction, before the activity is
     * STARTED, which registerForActivityResult requires; registering later throws
     * IllegalStateException. The callback ignores every result, so a launched screen's result code
     * and data are dropped.
     */
    var mLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->


    }

}
