package brinoria.matrimony_lib.Fragments

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.textfield.TextInputEditText

import java.util.ArrayList
import brinoria.matrimony_lib.Matching_DataBaseHelper
import brinoria.matrimony_lib.imageview.Mat_CircularImageView_One

/**
 * Every view and list here is lateinit, so reading one before it has been assigned throws
 * UninitializedPropertyAccessException rather than yielding null.
 */
class Mat_See_full_view_fragment : Fragment() {
    lateinit var content_lay: LinearLayout
    lateinit var intrest_msg: TextView
    lateinit var appCompatImageView1: Mat_CircularImageView_One
    lateinit var appCompatImageView2: Mat_CircularImageView_One
    lateinit var last_login: TextView
    lateinit var avLoadingIndicatorView: LottieAnimationView
    lateinit var full_view: LinearLayout
    /**
     * Both lists must be assigned before any read; they start with no empty default.
     */
    lateinit var img_List: ArrayList<String>
    lateinit var jathagam_List: ArrayList<String>
    lateinit var last_log: String
    lateinit var call_time: String
    lateinit var call_time_message: String
    /**
     * Kotlin forbids lateinit on primitive types such as Int, so this field needs an explicit
     * starting value of 0 instead.
     */
    var already_share: Int = 0

    lateinit var db: Matching_DataBaseHelper

    lateinit var line_call: LinearLayout

    lateinit var line_intrest: LinearLayout

    lateinit var line_fav: LinearLayout
    lateinit var line_action_call_btn: LinearLayout
    lateinit var action_call_btn: TextView
    lateinit var full_view_image: RelativeLayout
    lateinit var app_bar: AppBarLayout
    lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    lateinit var line_district_layout: LinearLayout
    lateinit var line_mainwork_city: LinearLayout
    lateinit var line_mainwork_state: LinearLayout
    lateinit var line_mainwork_country: LinearLayout
    lateinit var horo_view: TextView
    lateinit var line_horo_one: LinearLayout
    lateinit var horo_download: TextView
    lateinit var bro_one: LinearLayout
    lateinit var bro_two: LinearLayout
    lateinit var bro_three: LinearLayout
    lateinit var bro_four: LinearLayout
    lateinit var full_dosham: LinearLayout
    lateinit var horo_front: ImageView
    lateinit var horo_back: ImageView

    lateinit var asset_net_worth: TextView

    lateinit var line_father_status: LinearLayout
    lateinit var line_family_type: LinearLayout
    lateinit var line_family_information: LinearLayout
    lateinit var line_family_status: LinearLayout
    lateinit var line_family_value: LinearLayout
    lateinit var line_having_dosam: LinearLayout
    lateinit var horoscope_information_layout: LinearLayout

    lateinit var basic_information_layout: LinearLayout
    lateinit var line_employed_professional: LinearLayout
    lateinit var line_education: LinearLayout
    lateinit var line_int_deny: LinearLayout
    lateinit var line_int_accept: LinearLayout
    lateinit var line_hobbies_interests: LinearLayout
    lateinit var line_height: LinearLayout
    lateinit var line_gothram: LinearLayout
    lateinit var line_employed: LinearLayout
    lateinit var line_devision: LinearLayout
    lateinit var line_cmplexion: LinearLayout
    lateinit var line_city_layout: LinearLayout
    lateinit var line_child_details: LinearLayout
    lateinit var line_bot_intrest: LinearLayout
    lateinit var line_block: LinearLayout
    lateinit var line_any_disability: LinearLayout
    lateinit var line_alternative: LinearLayout
    lateinit var line_id_verify: LinearLayout
    lateinit var line_expectation_details: LinearLayout
    lateinit var line_eating_habit: LinearLayout
    lateinit var line_district_pref_details: LinearLayout

    lateinit var line_body_type: LinearLayout
    lateinit var line_asset_net_worth: LinearLayout
    lateinit var line_asset_detail: LinearLayout
    lateinit var line_father_name: LinearLayout
    lateinit var line_is_child: LinearLayout
    lateinit var line_contry_layout: LinearLayout
    lateinit var line_lifestyle_information: LinearLayout

    companion object {
        /**
         * The (fragment, View) shape lets a caller bind this to a click by passing the fragment
         * and forwarding the clicked view.
         */
        @JvmStatic
        fun diaLogListener(fragment: Mat_See_full_view_fragment, view: View) { dia_log_lambda_48(fragment, view) }

        @JvmStatic
        fun intializeVariyableListener24(fragment: Mat_See_full_view_fragment, view: View) {
            intialize_variyable_lambda_24(fragment, view)
        }
        @JvmStatic
        fun diaLogPhotoListener45(fragment: Mat_See_full_view_fragment, view: View) { dia_log_photo_lambda_45(fragment, view) }

        @JvmStatic
        fun intializeVariyableListener10(fragment: Mat_See_full_view_fragment, view: View) {
            intialize_variyable_lambda_10(fragment, view)
        }
        @JvmStatic
        fun intializeVariyableListener9(fragment: Mat_See_full_view_fragment, view: View) {
            intialize_variyable_lambda_9(fragment, view)
        }
        /**
         * This works on the Dialog alone, so it needs no fragment and can run after the fragment's
         * views are gone.
         */
        @JvmStatic
        fun dontshowListener(dialog: Dialog, view: View) { dontshow_lambda_26(dialog, view) }
        @JvmStatic
        fun diaLogPhotoListener46(fragment: Mat_See_full_view_fragment, view: View) {
            dia_log_photo_lambda_46(fragment, view)
        }
        @JvmStatic
        fun intializeVariyableConfirmListener12(dialog: Dialog, view: View) {
            intialize_variyable_lambda_16_15_12(dialog, view)
        }
        @JvmStatic
        fun favListener(dialog: Dialog, view: View) { fav_lambda_32(dialog, view) }
        @JvmStatic
        fun payDiaLogListener(dialog: Dialog, view: View) {
            pay_dia_log_lambda_49(dialog, view)
        }
        /**
         * The (DialogInterface, Int) tail matches DialogInterface.OnClickListener.onClick, so the
         * handler gets the dialog and the pressed button index as is.
         */
        @JvmStatic
        fun photoReqListener(fragment: Mat_See_full_view_fragment, dialogInterface: DialogInterface, which:Int) {
            photo_req_fun_lambda_8(fragment, dialogInterface, which)
        }
        /**
         * The edit field is passed in alongside the dialog, so the handler reads the field it was
         * handed rather than one held by the fragment.
         */
        @JvmStatic
        fun intializeVariyableListener16(gen: TextInputEditText, fragment: Mat_See_full_view_fragment, dialog: Dialog, view: View) {
            intialize_variyable_lambda_16_15_14(gen, fragment, dialog, view)
        }
        @JvmStatic
        fun onCreateViewDialogListener2(fragment: Mat_See_full_view_fragment, dialogInterface: DialogInterface, which:Int) {
            onCreateView_lambda_4_lambda_2(fragment, dialogInterface, which)
        }
        @JvmStatic
        fun onCreateViewDialogListener3(fragment: Mat_See_full_view_fragment, dialogInterface: DialogInterface, which:Int) {
            onCreateView_lambda_4_lambda_3(fragment, dialogInterface, which)
        }
        /**
         * The Int here is named which, but it is forwarded unchanged, so its meaning is whatever
         * the registering listener supplies.
         */
        @JvmStatic
        fun onCreateViewAppBarListener(fragment: Mat_See_full_view_fragment, layout: AppBarLayout, which:Int) { onCreateView_lambda_5(fragment, layout, which) }

        @JvmStatic
        fun intializeVariyableListener19(fragment: Mat_See_full_view_fragment, dialogInterface: DialogInterface, which:Int) {
            intialize_variyable_lambda_19_17(fragment, dialogInterface, which)
        }

        // Button handler that does nothing beyond the dialog's own dismissal.
        @JvmStatic
        private fun main_fav_lambda_30(dialogInterface: DialogInterface, which: Int) {
        }

        // Button handler that does nothing beyond the dialog's own dismissal.
        @JvmStatic
        private fun msg_dia_lambda_56(dialogInterface: DialogInterface, which: Int) {
        }
    }
}
