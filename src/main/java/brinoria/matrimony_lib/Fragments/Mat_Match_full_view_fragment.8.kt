package brinoria.matrimony_lib.Fragments

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.listeners.TaskRunnable
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import java.util.ArrayList
import brinoria.matrimony_lib.Matching_DataBaseHelper

/**
 * Nearly every field is lateinit, so reading one before it has been assigned throws
 * UninitializedPropertyAccessException rather than yielding null.
 */
class Mat_Match_full_view_fragment : Fragment() {

    lateinit var profile_image: ImageView
    lateinit var full_dosham: LinearLayout
    lateinit var notes_view: View
    lateinit var notes: LinearLayout
    lateinit var bro_four: LinearLayout

    lateinit var no_data: LinearLayout
    lateinit var line_id_verify: LinearLayout
    lateinit var line_star: LinearLayout
    lateinit var line_zodiac: LinearLayout
    lateinit var content_lay: LinearLayout
    lateinit var line_contry_layout: LinearLayout
    lateinit var line_state_layout: LinearLayout
    lateinit var line_district_layout: LinearLayout
    lateinit var line_city_layout: LinearLayout

    lateinit var line_father_status: LinearLayout
    lateinit var line_mother_status: LinearLayout
    lateinit var line_family_status: LinearLayout
    lateinit var line_family_type: LinearLayout
    lateinit var line_family_value: LinearLayout
    lateinit var line_sub_caste: LinearLayout
    lateinit var line_report: LinearLayout
    lateinit var line_gothram: LinearLayout
    lateinit var line_having_dosam: LinearLayout
    lateinit var line_wight: LinearLayout
    lateinit var line_height: LinearLayout
    lateinit var bro_one: LinearLayout
    lateinit var marri_status: String
    lateinit var matching_lay: LinearLayout
    lateinit var call_time_message: String
    lateinit var call_time: String
    lateinit var mydatabase: SQLiteDatabase
    lateinit var db: Matching_DataBaseHelper
    lateinit var line_action_call_btn: LinearLayout
    lateinit var full_view: LinearLayout
    lateinit var line_call: LinearLayout
    lateinit var line_block: LinearLayout
    lateinit var line_intrest: LinearLayout
    lateinit var line_fav: LinearLayout

    lateinit var mob1: String
    lateinit var mob2: String
    lateinit var last_log: String
    lateinit var line_cmplexion: LinearLayout
    lateinit var bro_three: LinearLayout
    lateinit var bro_two: LinearLayout
    lateinit var line_occupation_remarks: LinearLayout
    lateinit var asset_net_worth: TextView
    lateinit var last_login: TextView
    lateinit var intrest_msg: TextView
    lateinit var full_view_image: RelativeLayout
    lateinit var avLoadingIndicatorView: LottieAnimationView
    lateinit var app_bar: AppBarLayout
    lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    lateinit var note_message: String
    lateinit var jathagam_List: ArrayList<String>
    lateinit var img_List: ArrayList<String>
    var mLauncher: ActivityResultLauncher<Intent>

    lateinit var basic_information_layout: LinearLayout
    lateinit var horo_back: ImageView
    lateinit var horo_download: TextView
    lateinit var horo_front: ImageView
    lateinit var horo_view: TextView
    lateinit var horoscope_information_layout: LinearLayout
    lateinit var line_alternative: LinearLayout
    lateinit var line_any_disability: LinearLayout
    lateinit var line_asset_detail: LinearLayout
    lateinit var line_asset_net_worth: LinearLayout
    lateinit var line_body_type: LinearLayout
    lateinit var line_bot_intrest: LinearLayout
    lateinit var line_child_details: LinearLayout
    lateinit var line_devision: LinearLayout
    lateinit var line_district_pref_details: LinearLayout
    lateinit var line_eating_habit: LinearLayout
    lateinit var line_education: LinearLayout
    lateinit var line_employed: LinearLayout
    lateinit var line_employed_professional: LinearLayout
    lateinit var line_expectation_details: LinearLayout
    lateinit var line_family_information: LinearLayout
    lateinit var line_father_name: LinearLayout
    lateinit var line_hobbies_interests: LinearLayout
    lateinit var line_horo_one: LinearLayout
    lateinit var line_int_accept: LinearLayout
    lateinit var line_int_deny: LinearLayout
    lateinit var line_is_child: LinearLayout
    lateinit var line_lifestyle_information: LinearLayout
    lateinit var line_mainwork_city: LinearLayout
    lateinit var line_mainwork_country: LinearLayout
    lateinit var line_mainwork_state: LinearLayout
    lateinit var line_marraige: LinearLayout
    lateinit var line_mother_name: LinearLayout
    lateinit var line_occupation: LinearLayout
    lateinit var line_other_information: LinearLayout
    lateinit var line_professional_information: LinearLayout
    lateinit var line_profile_for: LinearLayout
    lateinit var location_information_layout: LinearLayout
    lateinit var main_horo: LinearLayout
    lateinit var main_work_location: LinearLayout
    lateinit var photo_req_btn: TextView

    // When the fragment becomes visible, posts a task to the current looper after a short delay.
    override fun setMenuVisibility(menuVisible: Boolean) {
        // The base call runs first so the Fragment's own menu-visibility state is updated before
        // any task is queued.
        super.setMenuVisibility(menuVisible)
        // Only the change to visible posts work; hiding posts nothing. Each time the fragment
        // becomes visible again, another task is posted.
        if (menuVisible) {
            // The 1 ms delay defers the task to a later pass of the message loop, so it runs after
            // the current visibility change has returned instead of inside it. myLooper() returns
            // the Looper of the calling thread, so the task runs on that same thread; the `!!`
            // throws a NullPointerException if the calling thread has no Looper.
            Handler(Looper.myLooper()!!).postDelayed(TaskRunnable(this, 19), 1)
        }
    }
}
