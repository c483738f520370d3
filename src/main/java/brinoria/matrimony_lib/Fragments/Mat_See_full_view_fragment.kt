/*
 * Shows one matched profile in full inside a paged host and runs the follow-up actions on it:
 * favourite and notes, interest, photo requests, block, hide, report, contact payment checks,
 * horoscope image download and the porutham match score. first_load requests GetFullView_v1 for
 * the profile at index pos of Mat_See_profile.get_see_profiles and hands the first reply item to
 * task_view. onCreate reads pos from the arguments newInstance sets. onCreateView binds the views
 * before any loader or handler runs, then loads at once if the page is shown, otherwise
 * setMenuVisibility loads it later, and onResume reloads after flags set elsewhere. Most network
 * actions disable their trigger views and re-enable them in the callback or dialog handlers, while
 * the porutham and partner checks query local tables through mydatabase and db.getQry.
 */
package brinoria.matrimony_lib.Fragments

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.textfield.TextInputEditText
import androidx.activity.result.contract.ActivityResultContracts
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Activity.Mat_Payment_Activity
import brinoria.matrimony_lib.Activity.Mat_Registration_New
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Matching_DataBaseHelper
import brinoria.matrimony_lib.Model.Mat_Get_Filter_Profiles
import brinoria.matrimony_lib.Model.Mat_Get_Fullview_Profile
import com.squareup.picasso.Picasso
import brinoria.matrimony_lib.Model.Mat_Get_Payment_Details
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R
import brinoria.matrimony_lib.imageview.Mat_CircularImageView_One
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.ArrayList
import android.graphics.Color
import androidx.activity.result.ActivityResult
import app.toast.ToastHelper
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils
import brinoria.matrimony_lib.Activity.Mat_Porutham_view
import brinoria.matrimony_lib.Activity.Mat_Porutham_view_telugu
import brinoria.matrimony_lib.Activity.Mat_Report_Profile
import brinoria.matrimony_lib.Activity.PrefReader
import brinoria.matrimony_lib.R.id as IdRes
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import brinoria.book.store.library.activity.ClickDispatcher
import brinoria.matrimony_lib.Activity.Mat_Image_show
import brinoria.matrimony_lib.Activity.Mat_Partnerprefrence
import android.content.Context
import android.database.Cursor
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import android.database.DatabaseUtils
import android.os.Handler
import android.os.Looper
import android.provider.Settings


class Mat_See_full_view_fragment : Fragment() {
    lateinit var sp: Mat_SharedPreference

    lateinit var db: Matching_DataBaseHelper

    /**
     * Opened in onCreateView under the name "matrimony", and reopened there if it was closed.
     * onDestroy closes it. calculatePartner, getCalNameValueOther and both porutham checks query
     * the user's own rows through it.
     */
    lateinit var mydatabase: SQLiteDatabase

    /**
     * Image addresses of the loaded profile. first_load empties it before each request, and
     * onCreateViewImageClick looks at its first element and passes the whole list on.
     */
    lateinit var img_List : java.util.ArrayList<String>

    /**
     * Entries that download_image_main hands to Mat_Utils.download_image, one file per index.
     * first_load empties it before each request so a reload does not keep the previous profile's
     * entries.
     */
    lateinit var jathagam_List: java.util.ArrayList<String>

    lateinit var full_view: LinearLayout

    lateinit var app_bar : AppBarLayout

    lateinit var collapsingToolbarLayout : CollapsingToolbarLayout

    lateinit var profile_image: ImageView

    lateinit var avLoadingIndicatorView : LottieAnimationView

    lateinit var no_data: LinearLayout

    lateinit var retry: CardView

    lateinit var resend: TextView

    lateinit var resend_img: ImageView

    lateinit var bro_one       : LinearLayout

    lateinit var bro_two       : LinearLayout

    lateinit var bro_three       : LinearLayout

    lateinit var bro_four      : LinearLayout

    lateinit var full_dosham : LinearLayout

    /**
     * Receives the porutham score text, for example "7/12" in the Tamil check or the stored value
     * in the Telugu one.
     */
    lateinit var pro_matching: TextView

    /**
     * Tapping it opens the porutham screen chosen by the "what_lang" value (see
     * intialize_variyable_lambda_24).
     */
    lateinit var matching_show: TextView

    /**
     * Shown only while a porutham check finds all four rasi and star values and a matching pair.
     * Otherwise it is set to GONE.
     */
    lateinit var matching_lay: LinearLayout

    lateinit var partner_pref_match_lay: CardView

    lateinit var text_calculate: TextView

    /**
     * Passed unchanged as the "marital" extra when the header image opens Mat_Image_show.
     */
    lateinit var marri_status: String

    lateinit var titile: TextView

    /**
     * interest_fun opens the interest confirmation only while this view's tag is "0".
     */
    internal lateinit var intrest: TextView

    internal lateinit var txt_intrest: TextView

    lateinit var line_intrest: LinearLayout

    lateinit var line_int_accept: LinearLayout

    lateinit var line_int_deny: LinearLayout

    /**
     * A tag of "1" makes both favourite click handlers ask to unfavourite instead of adding a
     * favourite.
     */
    internal lateinit var fav: TextView

    internal lateinit var txt_favorite: TextView

    lateinit var line_fav: LinearLayout

    lateinit var line_block: LinearLayout

    internal lateinit var pro_profile: TextView

    internal lateinit var pro_txt: TextView

    internal lateinit var main_name: TextView

    lateinit var toolbar: Toolbar

    lateinit var asset_net_worth: TextView

    lateinit var line_asset_net_worth: LinearLayout

    lateinit var basic_information_layout : LinearLayout

    lateinit var horoscope_information_layout : LinearLayout

    lateinit var location_information_layout: LinearLayout

    /**
     * Its visible text picks the action in onCreateView_lambda_4. Its tag holds the id sent by the
     * photo request, accept and deny calls.
     */
    lateinit var photo_req_btn: TextView

    lateinit var notes: LinearLayout

    lateinit var notes_view: View

    lateinit var line_call: LinearLayout

    lateinit var line_bot_intrest: LinearLayout

    internal lateinit var pro_profile_id: TextView

    lateinit var line_id_verify: LinearLayout

    lateinit var line_alternative      : LinearLayout

    lateinit var line_sub_caste: LinearLayout

    lateinit var line_education: LinearLayout

    lateinit var line_occupation: LinearLayout

    internal lateinit var pro_occupation: TextView

    lateinit var line_employed: LinearLayout

    lateinit var line_contry_layout: LinearLayout

    lateinit var line_state_layout: LinearLayout

    lateinit var line_city_layout: LinearLayout

    lateinit var line_wight: LinearLayout

    lateinit var line_height: LinearLayout

    lateinit var line_body_type: LinearLayout

    lateinit var line_cmplexion: LinearLayout

    lateinit var line_mainwork_country: LinearLayout

    lateinit var line_mainwork_state: LinearLayout

    lateinit var line_mainwork_city: LinearLayout

    lateinit var line_marraige: LinearLayout

    lateinit var appCompatImageView1 : Mat_CircularImageView_One

    lateinit var appCompatImageView2 : Mat_CircularImageView_One

    lateinit var content_lay : LinearLayout

    lateinit var main_work_location: LinearLayout

    lateinit var line_is_child: LinearLayout

    lateinit var line_child_details: LinearLayout

    lateinit var line_having_dosam: LinearLayout

    lateinit var line_gothram: LinearLayout

    lateinit var line_star: LinearLayout

    lateinit var line_zodiac: LinearLayout

    lateinit var line_devision: LinearLayout

    lateinit var line_any_disability      : LinearLayout

    lateinit var main_horo: LinearLayout

    lateinit var line_horo_one: LinearLayout

    lateinit var horo_front : ImageView

    lateinit var horo_back : ImageView

    lateinit var horo_view : TextView

    /**
     * Kept unclickable while the down_jathagam request or its purchase dialog is open, so one tap
     * sends one request.
     */
    lateinit var horo_download : TextView

    internal lateinit var txt_horo: TextView

    internal lateinit var lock_img: TextView

    lateinit var action_call_btn : TextView

    lateinit var line_action_call_btn : LinearLayout

    lateinit var line_eating_habit: LinearLayout

    lateinit var line_district_pref_details: LinearLayout

    lateinit var line_family_information: LinearLayout

    lateinit var line_father_status: LinearLayout

    lateinit var line_father_name: LinearLayout

    lateinit var line_mother_name: LinearLayout

    lateinit var line_mother_status: LinearLayout

    lateinit var line_employed_professional: LinearLayout

    lateinit var line_occupation_remarks: LinearLayout

    lateinit var line_asset_detail : LinearLayout

    lateinit var line_family_type: LinearLayout

    lateinit var line_family_status: LinearLayout

    lateinit var line_family_value: LinearLayout

    lateinit var line_hobbies_interests: LinearLayout

    lateinit var line_expectation_details: LinearLayout

    /**
     * Note shown by the notes dialog and prefilled into its edit box. FavoriteResultListener
     * stores it with each newline replaced by <br>.
     */
    lateinit var note_message: String

    /**
     * Shown in the toolbar, formatted by Mat_Utils.date_formate, only when the app bar is fully
     * collapsed and the value is non-empty.
     */
    lateinit var last_log : String

    internal lateinit var email_show: TextView

    internal lateinit var mobile_show: TextView


    /**
     * Index into Mat_See_profile.get_see_profiles for this page, set in onCreate from the "pos"
     * argument. Its text form is also the row key passed to the db calls.
     */
    var pos: Int = 0

    internal lateinit var available_count: TextView

    /**
     * mob1 and mob2 are passed to Mat_Image_show as the "mob" and "mob_one" extras.
     */
    lateinit var mob1: String

    lateinit var mob2: String

    lateinit var last_login : TextView

    lateinit var full_view_image : RelativeLayout

    lateinit var line_report: LinearLayout

    lateinit var intrest_msg : TextView


    /**
     * When it is 1, the next delete_account request carries already_shared=1, and it is reset to 0
     * right away so the flag goes out only once.
     */
    var already_share: Int = 0

    /**
     * Holds either the contact-count dialog from delete_account or the plan dialog from dia_log.
     * onResume can then close whichever one is showing after a payment returns.
     */
    var payment_dialog: Dialog? = null

    // After returning from the app settings screen, download once the storage permission is granted
    var mLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Both checks guard against the fragment having left its activity while the
                // settings screen was open, because requireActivity would throw then.
                if (isAdded && activity != null) {
                    if (ContextCompat.checkSelfPermission(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") ==
                            PackageManager.PERMISSION_GRANTED) {
                        // The runnable checks isAdded again because the fragment may detach during
                        // the delay.
                        val handler = Handler(Looper.myLooper()!!)
                        handler.postDelayed({
                            if (isAdded && activity != null) down_jathagam()
                        }, 50)
                    }
                }
            }

    internal lateinit var pro_name: TextView

    internal lateinit var pro_gender: TextView

    internal lateinit var pro_profile_date: TextView

    internal lateinit var pro_weight: TextView

    internal lateinit var pro_height: TextView

    /**
     * A tag of "1" makes the call menu item go through confirm_dia, and any other tag goes through
     * back_dia.
     */
    internal lateinit var pro_maritai_status: TextView

    internal lateinit var pro_caste: TextView

    internal lateinit var pro_subcaste: TextView

    internal lateinit var pro_city: TextView

    internal lateinit var pro_religion: TextView

    internal lateinit var pro_expect: TextView

    internal lateinit var pro_rasi: TextView

    internal lateinit var pro_dosham: TextView

    internal lateinit var pro_star: TextView

    internal lateinit var pro_gothram: TextView

    internal lateinit var pro_occupation_remarks: TextView

    internal lateinit var pro_education: TextView

    internal lateinit var pro_employed: TextView

    internal lateinit var pro_annual_income: TextView

    internal lateinit var pro_assets: TextView

    internal lateinit var pro_country: TextView

    internal lateinit var pro_state: TextView

    internal lateinit var pro_date_of_birth: TextView

    internal lateinit var pro_body_type: TextView

    internal lateinit var pro_complexsion: TextView

    internal lateinit var pro_work_country: TextView

    internal lateinit var pro_work_state: TextView

    internal lateinit var pro_work_city: TextView

    internal lateinit var pro_marraige: TextView

    internal lateinit var pro_any_disability: TextView

    internal lateinit var pro_about: TextView

    internal lateinit var pro_alter_mobile: TextView

    internal lateinit var pro_dosham_remark: TextView

    lateinit var share_whats: LinearLayout

    internal lateinit var sibling: TextView

    lateinit var relay_premium: LinearLayout

    /**
     * "1" lets the call menu item dial the number. Any other value shows call_time_message through
     * pay_dia_log instead.
     */
    lateinit var call_time : String

    lateinit var call_time_message : String

    internal lateinit var pro_having_dosham: TextView

    internal lateinit var pro_is_child: TextView

    /**
     * Its text is the number dialled from the menu. Its tag is compared with "Show" there and is
     * passed to Mat_Image_show as "tag".
     */
    internal lateinit var pro_mobile: TextView

    internal lateinit var pro_eating: TextView

    internal lateinit var pro_district: TextView

    internal lateinit var pro_family_value: TextView

    internal lateinit var pro_family_status: TextView

    internal lateinit var pro_family_type: TextView

    internal lateinit var pro_mother_tounge: TextView

    internal lateinit var pro_brother_married: TextView

    internal lateinit var pro_brother_unmarried: TextView

    internal lateinit var pro_sister_married: TextView

    internal lateinit var pro_sister_unmarried: TextView

    internal lateinit var pro_hobby_interests: TextView

    internal lateinit var pro_division: TextView

    lateinit var line_lifestyle_information: LinearLayout

    internal lateinit var pro_district_prefrence: TextView

    lateinit var line_other_information: LinearLayout

    internal lateinit var pro_child_details: TextView

    internal lateinit var pro_father_name: TextView

    internal lateinit var pro_father_status: TextView

    internal lateinit var pro_mother_name: TextView

    internal lateinit var pro_mother_status: TextView

    lateinit var line_profile_for: LinearLayout

    lateinit var line_district_layout: LinearLayout

    lateinit var line_professional_information: LinearLayout

    companion object {
        /**
         * This is the only place "pos" is written into the arguments. onCreate reads it with
         * requireArguments, so a page created any other way throws there.
         */
        fun newInstance(position: Int): Mat_See_full_view_fragment {
            val see_full_view_fragment = Mat_See_full_view_fragment()
            val bundle = Bundle()
            bundle.putInt("pos", position)
            see_full_view_fragment.arguments = bundle
            return see_full_view_fragment
        }




        @JvmStatic
        fun diaLogListener(fragment: Mat_See_full_view_fragment, view: View) { fragment.diaLogPayment(fragment, view) }

        @JvmStatic
        fun intializeVariyableListener24(fragment: Mat_See_full_view_fragment, view: View) {
            fragment.intialize_variyable_lambda_24(fragment, view)
        }

        @JvmStatic
        fun diaLogPhotoListener45(fragment: Mat_See_full_view_fragment, view: View) { fragment.diaLogPhotoFinish(fragment, view) }

        @JvmStatic
        fun intializeVariyableListener10(fragment: Mat_See_full_view_fragment, view: View) {
            fragment.intialize_variyable_lambda_10(fragment, view)
        }

        @JvmStatic
        fun intializeVariyableListener9(fragment: Mat_See_full_view_fragment, view: View) {
            fragment.intialize_variyable_lambda_9(fragment, view)
        }


        @JvmStatic
        fun dontshowListener(dialog: Dialog, view: View) { dialog.dismiss() }

        @JvmStatic
        fun diaLogPhotoListener46(fragment: Mat_See_full_view_fragment, view: View) {
            fragment.diaLogPhotoUpload(fragment, view)
        }

        @JvmStatic
        fun intializeVariyableConfirmListener12(dialog: Dialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun favListener(dialog: Dialog, view: View) { dialog.dismiss() }

        @JvmStatic
        fun payDiaLogListener(dialog: Dialog, view: View) {
            dialog.dismiss()
        }


        @JvmStatic
        fun photoReqListener(fragment: Mat_See_full_view_fragment, dialogInterface: DialogInterface, which:Int) {
            fragment.photoRequestConfirm(fragment, dialogInterface, which)
        }


        @JvmStatic
        fun intializeVariyableListener16(gen: TextInputEditText, fragment: Mat_See_full_view_fragment, dialog: Dialog, view: View) {
            fragment.intialize_variyable_lambda_16_lambda_15_lambda_14(gen, fragment, dialog, view)
        }

        @JvmStatic
        fun onCreateViewDialogListener2(fragment: Mat_See_full_view_fragment, dialogInterface: DialogInterface, which:Int) {
            fragment.onCreateView_lambda_4_lambda_2(fragment, dialogInterface, which)
        }

        @JvmStatic
        fun onCreateViewDialogListener3(fragment: Mat_See_full_view_fragment, dialogInterface: DialogInterface, which:Int) {
            fragment.onCreateView_lambda_4_lambda_3(fragment, dialogInterface, which)
        }


        @JvmStatic
        fun onCreateViewAppBarListener(fragment: Mat_See_full_view_fragment, layout: AppBarLayout, which:Int) { fragment.onCreateView_lambda_5(fragment, layout, which) }

        @JvmStatic
        fun intializeVariyableListener19(fragment: Mat_See_full_view_fragment, dialogInterface: DialogInterface, which:Int) {
            fragment.intialize_variyable_lambda_19_lambda_17(fragment, dialogInterface, which)
        }

        // Button handler that does nothing beyond the dialog's own dismissal.
        @JvmStatic
        fun main_fav_lambda_30(dialogInterface: DialogInterface, which: Int) {
        }

        // Button handler that does nothing beyond the dialog's own dismissal.
        @JvmStatic
        fun msg_dia_lambda_56(dialogInterface: DialogInterface, which: Int) {
        }

    }


    /**
     * Result of the WRITE_EXTERNAL_STORAGE request launched from storagePermissionOk. A grant
     * starts down_jathagam and a denial does nothing.
     */
    val mPermissionResult: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            down_jathagam()
        }
    }


    /**
     * Sends action check_payment for the viewed profile and picks the next step from
     * payment_status and status. With status "contact", a payment_status of "0" shows the share,
     * cancel and buy alert, and any other payment_status adds one to the local count for pos and
     * opens the contact-count dialog. With status "", a non-"0" payment_status shows the
     * free-credit dialog, and "0" only re-enables the views.
     */
    fun delete_account(status: String) {
        // Disabled first so repeated taps cannot start a second check while this one is open. Each
        // branch below that ends the flow turns them back on.
        mobile_show.isClickable = false
        horo_back.isClickable = false
        horo_front.isClickable = false
        email_show.isClickable = false

        val hashMap = HashMap<String, String>()
        hashMap["action"] = "check_payment"
        hashMap["loadid"] = Mat_See_profile.get_see_profiles[pos].id.toString()
        hashMap["user_id"] = sp.getString(requireContext(), "user_id")

        // The map is built before the flag resets, so this request still carries already_shared=1.
        if (already_share == 1) {
            hashMap["already_shared"] = "1"
            already_share = 0
        }
        val response = Mat_ServerInstance.retrofitInstance.create(Get_Details_Api::class.java).getPayment(
            13,
            Mat_Utils.lang_code, sp.getString(requireContext(), "v_code"), Mat_Utils.getOtherAppContentFromMetaData(requireContext()), hashMap
        )
        response.enqueue(object : Callback<List<Mat_Get_Payment_Details>> {
            override fun onResponse(call: Call<List<Mat_Get_Payment_Details>>, response: Response<List<Mat_Get_Payment_Details>>) {
                // A payment_status of "0" means the contact is not unlocked, so the code offers
                // sharing or a purchase instead.
                if (response.body()!![0].payment_status == "0") {
                    Mat_Match_List_New.update_more("photo_request")
                    when {
                        status == "contact" -> {
                            val dialog = AlertDialog.Builder(requireContext()).create()
                            dialog.setMessage(resources.getString(R.string.payment_warning))

                            // Sharing first clears the local rows for pos through
                            // db.delete_all_for_roww, then shares the text read under
                            // "share_profile_text" through payDialogOfferClick.
                            dialog.setButton(DialogInterface.BUTTON_POSITIVE, resources.getString(R.string.share_donf)) { DialogInterface, _ ->
                                db.delete_all_for_roww(pos.toString())
                                payDialogOfferClick("share", dialog, sp.getString(requireContext(), "share_profile_text"), this@Mat_See_full_view_fragment, null)
                            }

                            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, resources.getString(R.string.cancel)) { DialogInterface, _ ->
                                mobile_show.isClickable = true
                                horo_back.isClickable = true
                                horo_front.isClickable = true
                                email_show.isClickable = true
                            }

                            // The plan link is the same one built in diaLogPayment, down_jathagam
                            // and payDialogOfferClick: userid, app_via, show_pan=1, loadid=0,
                            // v_code, langID and payment_version=1. Changes to its parameters must
                            // be made in all four places.
                            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, resources.getString(R.string.buy_btn_title)) { DialogInterface, _ ->
                                if (Mat_Utils.isNetworkAvailable(requireContext())) {
                                    startActivity(Intent(requireContext(), Mat_Payment_Activity::class.java).putExtra("link", Mat_Utils.payment_URL + "plan/1/?userid=" + sp.getString(requireContext(), "user_id") + "&app_via=" + Mat_Utils.getOtherAppContentFromMetaData(requireContext()) + "&show_pan=1" + "&loadid=" + 0 + "&v_code=" + sp.getString(requireContext(), "v_code") + "&langID=" + sp.getString(requireContext(), "mat_lang") + "&payment_version=1"))
                                } else {
                                    ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
                                }
                            }

                            dialog.show()
                        }
                        status == "buy" -> {
                            if (!requireActivity().isFinishing) {
                                if (Mat_Utils.isNetworkAvailable(requireContext())) {
                                    startActivity(Intent(requireContext(), Mat_Payment_Activity::class.java).putExtra("link", Mat_Utils.payment_URL + "plan/1/?userid=" + sp.getString(requireContext(), "user_id") + "&app_via=" + Mat_Utils.getOtherAppContentFromMetaData(requireContext()) + "&show_pan=1" + "&loadid=" + 0 + "&v_code=" + sp.getString(requireContext(), "v_code") + "&langID=" + sp.getString(requireContext(), "mat_lang") + "&payment_version=1"))
                                } else {
                                    ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
                                }
                            }
                        }
                        else -> {
                            // Any other status only re-enables the four contact views.
                            mobile_show.isClickable = true
                            horo_back.isClickable = true
                            horo_front.isClickable = true
                            email_show.isClickable = true
                        }
                    }
                } else {

                    // Only a contact check counts. The stored count for pos is read, raised by one
                    // and written back, so 2 becomes 3.
                    if (status == "contact"){
                        val count = db.get_single_column_count(pos.toString()) + 1
                        db.add_new_count(pos.toString(), count)
                    }

                    mobile_show.isClickable = true
                    horo_back.isClickable = true
                    horo_front.isClickable = true
                    email_show.isClickable = true
                    if (status == "contact") {
                        // Kept in payment_dialog so the "yes" answer below and onResume can close
                        // it. setCancelable(false) keeps the back key from dismissing it.
                        payment_dialog = Dialog(requireActivity())

                        payment_dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        payment_dialog!!.setCancelable(false)
                        payment_dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                        payment_dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                        payment_dialog!!.setContentView(R.layout.call_count_dialog)

                        val title = payment_dialog!!.findViewById<TextView>(R.id.available_call_title)
                        val txt1 = payment_dialog!!.findViewById<TextView>(R.id.available_call_txt1)
                        val count_txt = payment_dialog!!.findViewById<TextView>(R.id.available_call_count)
                        val call_btn = payment_dialog!!.findViewById<TextView>(R.id.begin_call)
                        val call_btn1 = payment_dialog!!.findViewById<TextView>(R.id.dont_begin_call)

                        // initView copies pro_name into the title, so the views must already be
                        // filled by the first load.
                        initView(title, txt1, call_btn, call_btn1)
                        // The count text in the reply is HTML and is rendered with Html.fromHtml.
                        count_txt.text = Html.fromHtml(response.body()!![0].count)

                        call_btn.setOnClickListener {
                            // The same map, now with viewtype=contact, goes to update_transaction
                            // with payment_attempt. That value must be non-null and parse as an
                            // Int, otherwise !! or toInt throws.
                            hashMap["viewtype"] = "contact"
                            Mat_Match_List_New().update_transaction(requireContext(), hashMap, requireContext(), Mat_See_profile.get_see_profiles[pos].id.toString(), false, false, false, response.body()!![0].payment_attempt!!.toInt())
                            payment_dialog!!.dismiss()
                        }
                        call_btn1.setOnClickListener {
                            // Leaving without calling asks for confirmation first. Only "yes"
                            // closes the count dialog and clears payment_dialog.
                            val donf_not_begin_call = AlertDialog.Builder(requireContext())
                            donf_not_begin_call.setMessage(resources.getString(R.string.dont_begin_txt))
                            donf_not_begin_call.setNegativeButton(resources.getString(R.string.no)) { _, _ ->
                                call_btn1.setClickable(true)
                            }
                            donf_not_begin_call.setPositiveButton(resources.getString(R.string.yes)) { _, _ ->
                                payment_dialog!!.dismiss()
                                payment_dialog = null
                            }
                            donf_not_begin_call.create().show()
                        }

                        // Dialog width is the screen width minus two mar_15e margins. For example,
                        // 1080 px with a 40 px margin gives 1000 px, and the height wraps the
                        // content.
                        val width = requireActivity().resources.displayMetrics.widthPixels
                        payment_dialog!!.window!!.setLayout(width - requireActivity().resources.getDimension(R.dimen.mar_15e).toInt() * 2, LinearLayout.LayoutParams.WRAP_CONTENT)

                        payment_dialog!!.show()

                    } else {
                        // Non-"0" result for a status other than "contact". The dialog cannot be
                        // cancelled, and its only button clears the local rows for pos.
                        val dialog = AlertDialog.Builder(requireContext()).create()
                        dialog.setMessage(resources.getString(R.string.free_credited))
                        dialog.setButton(
                            DialogInterface.BUTTON_POSITIVE, resources.getString(R.string.vew_profile_now)
                        ) { DialogInterface, _ -> db.delete_all_for_roww(pos.toString()) }
                        dialog.setCancelable(false)
                        dialog.show()
                    }
                }
            }

            // On a network failure, unless the activity is finishing, setAppAlert receives a retry
            // lambda that repeats this check with the same status.
            override fun onFailure(call: Call<List<Mat_Get_Payment_Details>>, t: Throwable) {
                if (requireActivity().isFinishing.not()){
                    Mat_Match_List_New.setAppAlert(t, requireActivity()){
                        delete_account(status)
                    }
                }
            }
        })
    }


    /**
     * Checks with action jathagam_download whether this profile's images may be downloaded. A
     * payment_status of "0" shows the server's msg with buy and cancel. Any other value downloads
     * every jathagam_List entry and shows a success snackbar.
     */
    fun down_jathagam() {

        val progressDialog = ProgressDialog(requireContext())
        progressDialog.setCancelable(false)
        progressDialog.setMessage(resources.getString(R.string.loading))

        // horo_download stays unclickable until the reply, a dismissal of the purchase dialog or a
        // failure turns it back on.
        horo_download.isClickable = false

        val hashMap = HashMap<String, String>()
        hashMap["action"] = "jathagam_download"
        hashMap["loadid"] = Mat_See_profile.get_see_profiles[pos].id.toString()
        hashMap["user_id"] = sp.getString(requireContext(), "user_id")

        val response = Mat_ServerInstance.retrofitInstance.create(Get_Details_Api::class.java).getPayment(
            13,
            Mat_Utils.lang_code, sp.getString(requireContext(), "v_code"), Mat_Utils.getOtherAppContentFromMetaData(requireContext()), hashMap
        )
        response.enqueue(object : Callback<List<Mat_Get_Payment_Details>> {
            override fun onResponse(call: Call<List<Mat_Get_Payment_Details>>, response: Response<List<Mat_Get_Payment_Details>>) {
                progressDialog.dismiss()
                if (response.body()!![0].payment_status == "0") {
                    Mat_Match_List_New.update_more("photo_request")

                    val upload = AlertDialog.Builder(requireContext()).create()
                    upload.setTitle("")
                    upload.setMessage(response.body()!![0].msg!!)
                    upload.setButton(DialogInterface.BUTTON_POSITIVE, resources.getString(R.string.buy_btn_title)) { DialogInterface, _ ->

                        if (Mat_Utils.isNetworkAvailable(requireContext())) {
                            startActivity(Intent(requireContext(), Mat_Payment_Activity::class.java).putExtra("link", Mat_Utils.payment_URL + "plan/1/?userid=" + sp.getString(requireContext(), "user_id") + "&app_via=" + Mat_Utils.getOtherAppContentFromMetaData(requireContext()) + "&show_pan=1" + "&loadid=" + 0 + "&v_code=" + sp.getString(requireContext(), "v_code") + "&langID=" + sp.getString(requireContext(), "mat_lang") + "&payment_version=1"))
                            upload.dismiss()
                        } else {
                            ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
                        }
                    }
                    upload.setButton(DialogInterface.BUTTON_NEGATIVE, resources.getString(R.string.cancel)) { _, _ ->
                        horo_download.isClickable = true

                        upload.dismiss()
                    }
                    // Covers dismissals the buttons do not, such as the back key or a tap outside,
                    // so the download button cannot stay disabled.
                    upload.setOnDismissListener {
                        horo_download.isClickable = true
                    }
                    upload.show()
                } else {
                    // Re-enabled before the downloads start, because download_image_main returns
                    // without waiting for the files.
                    horo_download.isClickable = true
                    download_image_main()
                    Mat_Utils.showSnackbar(requireContext(), full_view, resources.getString(R.string.success))
                }
            }

            override fun onFailure(call: Call<List<Mat_Get_Payment_Details>>, t: Throwable) {
                progressDialog.dismiss()
                horo_download.isClickable = true

                Mat_Match_List_New.setAppAlert(t, requireContext())
            }
        })
    }

    /**
     * Hands the first profile of the reply to SeeFullViewFirstLoadCallback, which fills the page
     * and tells the payment and photo states through their dialogs.
     */
    fun task_view(profile: Mat_Get_Fullview_Profile) {
        SeeFullViewFirstLoadCallback(this).fill(Response.success(listOf(profile)))
    }

    /** Readies the contact-count dialog: its title names this profile and both buttons take taps. */
    fun initView(title: TextView, txt1: TextView, call_btn: TextView, call_btn1: TextView) {
        title.text = pro_name.text
        call_btn.isClickable = true
        call_btn1.isClickable = true
    }

    /**
     * Each entry is saved under the visible profile name plus its index. A name "X" with two
     * entries gives "X_0" and "X_1", and an empty list downloads nothing.
     */
    fun download_image_main() {
        for (i in jathagam_List.indices) {
            Mat_Utils.download_image(jathagam_List[i], pro_name.text.toString() + "_" + i, requireActivity())
        }
    }


    /**
     * Positive answer of the interest dialog. It sends type "request" with key "rid" and the
     * viewed profile id, which must be non-null, and ShowInterestCallback handles the reply.
     */
    fun interestRequest(fragment: Mat_See_full_view_fragment, dialog: DialogInterface, which: Int) {
        Mat_Match_List_New.fav_interest(requireContext(), "request", "rid", Mat_See_profile.get_see_profiles[fragment.pos].id!!, "", ShowInterestCallback(fragment))
    }


    /**
     * Reply handler for a favourite sent together with a note. It re-enables both favourite views
     * and closes the note dialog whether the call succeeds or fails.
     */
    internal inner class FavoriteResultListener(private val fragment: Mat_See_full_view_fragment, private val gen: TextInputEditText, private val confirm: Dialog) : Callback<List<Mat_Get_Filter_Profiles>> {
        override fun onResponse(call: Call<List<Mat_Get_Filter_Profiles>>, response: Response<List<Mat_Get_Filter_Profiles>>) {
            fragment.fav.isClickable = true
            fragment.line_fav.isClickable = true
            confirm.dismiss()

            // Success is recognised only by this exact text from the server. Any other reply shows
            // its error field in the snackbar.
            if (response.body()!![0].success == "Successfully Favorited") {
                Mat_Utils.showSnackbar(requireContext(), full_view, response.body()!![0].success.toString())
                // A blank box or the literal text "null" leaves the previous note and the notes
                // entry unchanged.
                if (!(gen.text.toString() == "null" || gen.text.toString() == "")) {
                    fragment.note_message = gen.text.toString()
                    // note_message keeps line breaks as <br> for display, while the db row
                    // receives the raw text from the box.
                    fragment.note_message = fragment.note_message.replace("\n", "<br>")
                    fragment.notes.visibility = View.VISIBLE
                    fragment.db.add_new_row(fragment.pos.toString(), "notes", gen.text.toString())
                }
            } else {
                Mat_Utils.showSnackbar(requireContext(), full_view, response.body()!![0].error.toString())
            }
        }

        override fun onFailure(call: Call<List<Mat_Get_Filter_Profiles>>, t: Throwable) {
            fragment.fav.isClickable = true
            fragment.line_fav.isClickable = true
            confirm.dismiss()

            Mat_Match_List_New.setAppAlert(t, fragment.requireContext())
        }
    }


    /**
     * Undoes interest_fun's disabling when the interest dialog is answered no, so the button works
     * again.
     */
    fun interestCancel(fragment: Mat_See_full_view_fragment, dialog: DialogInterface, which: Int) {
        fragment.intrest.isClickable = true
        fragment.line_intrest.isClickable = true
    }


    /**
     * Does the same on dismissal, covering ways of closing the dialog other than its buttons.
     */
    fun interestDismiss(fragment: Mat_See_full_view_fragment, dialog: DialogInterface) {
        fragment.intrest.isClickable = true
        fragment.line_intrest.isClickable = true
    }


    /**
     * Opens Mat_Payment_Activity with the shared plan link, fixed loadid=0, when online. Offline
     * it shows the internet toast instead.
     */
    fun diaLogPayment(fragment: Mat_See_full_view_fragment, view: View) {
        if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
            val intent = Intent(fragment.requireContext(), Mat_Payment_Activity::class.java)
            intent.putExtra(
                "link",
                Mat_Utils.payment_URL + "plan/1/?userid=" + fragment.sp.getString(
                    fragment.requireContext(), "user_id"
                ) + "&app_via=" + Mat_Utils.getOtherAppContentFromMetaData(fragment.requireContext()) + "&show_pan=1&loadid=0&v_code=" + fragment.sp.getString(
                    fragment.requireContext(), "v_code"
                ) + "&langID=" + fragment.sp.getString(fragment.requireContext(), "mat_lang") + "&payment_version=1"
            )
            fragment.startActivity(intent)
        } else {
            ToastHelper.showResourceMessage(fragment.requireContext(), R.string.internet_toast).show()
        }
    }

    /**
     * Closing the plan dialog from dia_log ends the whole hosting activity, not just this page.
     */
    fun diaLogFinish(fragment: Mat_See_full_view_fragment, view: View) {
        fragment.requireActivity().finish()
    }

    fun favDismiss(confirm: Dialog, view: View) {
        confirm.dismiss()
    }



    /**
     * Hides the profile with type dont_show_profile under key hideid. blockConfirm sends
     * hide_profile with the same key, and each hands its reply to its own callback.
     */
    fun dontShowConfirm(fragment: Mat_See_full_view_fragment, confirm: Dialog, view: View) {
        confirm.dismiss()

        Mat_Match_List_New.fav_interest(fragment.requireContext(), "dont_show_profile", "hideid", Mat_See_profile.get_see_profiles[fragment.pos].id!!, "", DontShowProfileCallback(fragment))
    }

    fun dontShowDismiss(confirm: Dialog, view: View) {
        confirm.dismiss()
    }

    /**
     * Sets "upload_photo" to "yes", then opens Mat_Registration_New at page 3 in edit mode with
     * full_view "no" and an empty load_data. The photo button path passes "yes" for both.
     */
    fun diaLogPhotoUpload(fragment: Mat_See_full_view_fragment, view: View) {
        fragment.sp.putString(fragment.requireContext(), "upload_photo", "yes")

        val i = Intent(fragment.requireContext(), Mat_Registration_New::class.java)
        i.putExtra("via", "edit_ok")
        i.putExtra("edit", "yes")
        i.putExtra("page", 3)
        i.putExtra("full_view", "no")
        i.putExtra("load_data", "")
        fragment.startActivity(i)
    }

    fun diaLogPhotoFinish(fragment: Mat_See_full_view_fragment, view: View) {
        fragment.requireActivity().finish()
    }

    /**
     * Dials customerCare from the first entry of Mat_Match_List_New.get_fragments, which must
     * exist and be non-null.
     */
    fun diaLogPhotoNotCall(fragment: Mat_See_full_view_fragment, view: View) {
        Mat_Utils.call_number(Mat_Match_List_New.get_fragments[0].customerCare!!, fragment.requireContext())
    }

    fun diaLogPhotoNotFinish(fragment: Mat_See_full_view_fragment, view: View) {
        fragment.requireActivity().finish()
    }

    /**
     * A note counts only if something remains after trimming characters up to the space, so "   "
     * shows enter_note. profid must be non-null when a note is sent.
     */
    fun favConfirm(fragment: Mat_See_full_view_fragment, confirm: Dialog, gen: TextInputEditText, profid: String?, view: View) {

        if (gen.text.toString().trim { it <= ' ' }.isNotEmpty()) {

            if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
                Mat_Match_List_New.fav_interest(
                    fragment.requireContext(),
                    "favorite", "fid", profid!!, gen.text.toString(), SeeFullViewFavNoteCallback(fragment, gen, confirm)
                )
            } else {
                ToastHelper.showResourceMessage(fragment.requireContext(), R.string.internet_toast).show()
            }


        } else {
            ToastHelper.showResourceMessage(fragment.requireContext(), R.string.enter_note).show()
        }
    }


    /**
     * Block confirmed: the dialog closes before the request, so the reply only reaches
     * BlockProfileCallback.
     */
    fun blockConfirm(fragment: Mat_See_full_view_fragment, confirm: Dialog, view: View) {
        confirm.dismiss()

        Mat_Match_List_New.fav_interest(fragment.requireContext(), "hide_profile", "hideid", Mat_See_profile.get_see_profiles[fragment.pos].id!!, "", BlockProfileCallback(fragment))
    }

    fun blockDismiss(confirm: Dialog, view: View) {
        confirm.dismiss()
    }


    /**
     * Requests GetFullView_v1 for the viewed id while the content is hidden and the loader shows.
     * A reply whose v_code is not "Failed" shows the page and passes the first item to task_view.
     * Retry, onResume, setMenuVisibility, ClaimPlanCallback and PhotoRequestCallback all call it
     * again, so each call starts from emptied lists.
     */
    fun first_load() {
        if (Mat_Utils.isNetworkAvailable(requireContext())) {
            no_data.visibility = View.GONE
            full_view.visibility = View.GONE
            app_bar.visibility = View.GONE
            avLoadingIndicatorView.visibility = View.VISIBLE

            // Emptied before each request so a reload does not append to the previous images and
            // horoscope entries.
            img_List.clear()
            jathagam_List.clear()

            val api = Mat_ServerInstance.retrofitInstance.create(Get_Details_Api::class.java)

            val map = HashMap<String, String>()
            map["action"] = "GetFullView_v1"
            map["user_id"] = sp.getString(requireContext(), "user_id")
            map["loadid"] = Mat_See_profile.get_see_profiles[pos].id.toString()

            val get_profile = api.get_Fullview_Profiles(13, Mat_Utils.lang_code, sp.getString(requireContext(), "v_code"), Mat_Utils.getOtherAppContentFromMetaData(requireContext()), map)

            get_profile.enqueue(object : Callback<List<Mat_Get_Fullview_Profile>> {
                override fun onResponse(call: Call<List<Mat_Get_Fullview_Profile>>, response: Response<List<Mat_Get_Fullview_Profile>>) {

                    if (response.body()!![0].v_code == "Failed") {

                    } else {
                        full_view.visibility = View.VISIBLE
                        app_bar.visibility = View.VISIBLE
                        avLoadingIndicatorView.visibility = View.INVISIBLE
                        task_view(response.body()!![0])
                    }
                }

                override fun onFailure(call: Call<List<Mat_Get_Fullview_Profile>>, t: Throwable) {
                    // setAppAlert receives a retry that calls first_load again, and the error
                    // views are shown in the meantime.
                    Mat_Match_List_New.setAppAlert(t, requireActivity()) {
                        first_load()
                    }
                    no_data.visibility = View.VISIBLE
                    retry.visibility = View.VISIBLE
                    avLoadingIndicatorView.visibility = View.GONE
                    // The failure text is compared, ignoring case, with one fixed unresolved-host
                    // message. That case gets the bucket_offline_msg view, and any other failure
                    // gets the general offline view.
                    if (t.localizedMessage?.lowercase() == "Unable to resolve host \"matrimony.example\": No address associated with hostname".lowercase()){
                        resend.setText(R.string.bucket_offline_msg)
                        resend_img.setBackgroundResource(R.drawable.mat_ic_offline_gif)
                    } else {
                        resend.setText(R.string.offline_msg)
                        resend_img.setBackgroundResource(R.drawable.mat_ic_no_internet)
                    }
                }
            })
        } else {
            // Offline before any request: the retry view shows straight away and no call is made.
            no_data.visibility = View.VISIBLE
            retry.visibility = View.VISIBLE
            avLoadingIndicatorView.visibility = View.GONE
            resend.setText(R.string.offline_msg)
            resend_img.setBackgroundResource(R.drawable.mat_ic_no_internet)
        }
    }

    // Looks up the views of the full profile screen and wires their click listeners.
    fun intialize_variyable(view: View) {

        //findviewbyid----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        line_asset_net_worth = view.findViewById<LinearLayout>(R.id.line_asset_net_worth)
        asset_net_worth = view.findViewById<TextView>(R.id.pro_assets_net_worth)
        line_id_verify = view.findViewById<LinearLayout>(R.id.line_id_verify)
        line_district_pref_details = view.findViewById<LinearLayout>(R.id.line_district_pref_details)
        pro_district_prefrence = view.findViewById<TextView>(R.id.pro_district_prefrence)
        pro_marraige = view.findViewById<TextView>(R.id.pro_marraige)
        line_marraige = view.findViewById<LinearLayout>(R.id.line_expectation_marraige)
        appCompatImageView1 = view.findViewById<Mat_CircularImageView_One>(R.id.appCompatImageView1)
        appCompatImageView2 = view.findViewById<Mat_CircularImageView_One>(R.id.appCompatImageView2)
        text_calculate = view.findViewById<TextView>(R.id.text_calculate)
        content_lay = view.findViewById<LinearLayout>(R.id.content_lay)
        share_whats = view.findViewById<LinearLayout>(R.id.share_whats)
        resend_img = view.findViewById<ImageView>(R.id.resend_img)
        resend = view.findViewById<TextView>(R.id.resend)
        line_occupation_remarks = view.findViewById<LinearLayout>(R.id.line_occupation_remarks)
        line_alternative = view.findViewById<LinearLayout>(R.id.line_alternative)
        pro_alter_mobile = view.findViewById<TextView>(R.id.pro_alter_mobile)
        pro_occupation_remarks = view.findViewById<TextView>(R.id.pro_ocupation_remarks)
        line_bot_intrest = view.findViewById<LinearLayout>(R.id.line_bot_intrest)
        line_int_accept = view.findViewById<LinearLayout>(R.id.line_int_accept)
        line_int_deny = view.findViewById<LinearLayout>(R.id.line_int_deny)
        intrest_msg = view.findViewById<TextView>(R.id.intrest_msg)
        line_devision = view.findViewById<LinearLayout>(R.id.line_devision)
        line_sub_caste = view.findViewById<LinearLayout>(R.id.line_sub_caste)
        line_gothram = view.findViewById<LinearLayout>(R.id.line_gothram)
        line_horo_one = view.findViewById<LinearLayout>(R.id.line_horo_one)
        pro_profile_date = view.findViewById<TextView>(R.id.pro_profile_date)
        pro_division = view.findViewById<TextView>(R.id.pro_division)
        txt_horo = view.findViewById<TextView>(R.id.txt_horo)
        available_count = view.findViewById<TextView>(R.id.available_count)
        lock_img = view.findViewById<TextView>(R.id.lock_img)
        retry = view.findViewById<CardView>(R.id.retry)
        //-----------------------------horo-scope------------------------------------
        main_horo = view.findViewById<LinearLayout>(R.id.main_horoscope)
        horo_front = view.findViewById<ImageView>(R.id.img_horoscope_front)
        horo_back = view.findViewById<ImageView>(R.id.img_horoscope_back)
        //----------------------------------------------------------------------------------

        main_horo!!.visibility = View.GONE
        titile = view.findViewById<TextView>(R.id.tool_titil)
        last_login = view.findViewById<TextView>(R.id.last_login)
        app_bar = view.findViewById<AppBarLayout>(R.id.app_bar)
        full_view = view.findViewById<LinearLayout>(R.id.full_view)
        // Content and app bar start hidden. first_load makes them visible once a usable reply
        // arrives.
        full_view!!.visibility = View.GONE
        app_bar!!.visibility = View.GONE
        avLoadingIndicatorView = view.findViewById<LottieAnimationView>(R.id.avi)
        no_data = view.findViewById<LinearLayout>(R.id.no_data_found)
        txt_intrest = view.findViewById<TextView>(R.id.txt_intrest)
        txt_favorite = view.findViewById<TextView>(R.id.txt_favorite)
        // Offline at bind time shows the retry view at once, without waiting for first_load to
        // find the same state.
        if (Mat_Utils.isNetworkAvailable(requireContext())) {
            no_data!!.visibility = View.GONE
        } else {
            avLoadingIndicatorView!!.visibility = View.GONE
            app_bar!!.visibility = View.GONE
            full_view!!.visibility = View.GONE
            no_data!!.visibility = View.VISIBLE
            retry!!.visibility = View.VISIBLE
        }
        matching_lay = view.findViewById<LinearLayout>(R.id.matching_lay)
        line_child_details = view.findViewById<LinearLayout>(R.id.line_child_details)
        line_is_child = view.findViewById<LinearLayout>(R.id.line_is_child)
        pro_is_child = view.findViewById(R.id.pro_is_child)
        pro_child_details = view.findViewById(R.id.pro_child_details)
        pro_assets = view.findViewById<TextView>(R.id.pro_assets)
        pro_expect = view.findViewById<TextView>(R.id.pro_expect)
        full_dosham = view.findViewById<LinearLayout>(R.id.full_dosham)
        line_employed = view.findViewById<LinearLayout>(R.id.line_employed)
        line_occupation = view.findViewById<LinearLayout>(R.id.line_occupation)
        main_work_location = view.findViewById<LinearLayout>(R.id.main_work_location)
        sibling = view.findViewById<TextView>(R.id.sibling)
        bro_one = view.findViewById<LinearLayout>(R.id.one_bro)
        bro_two = view.findViewById<LinearLayout>(R.id.two_bro)
        bro_three = view.findViewById<LinearLayout>(R.id.three_bro)
        bro_four = view.findViewById<LinearLayout>(R.id.four_bro)
        matching_show = view.findViewById<TextView>(R.id.matching_show)
        pro_matching = view.findViewById<TextView>(R.id.pro_matching)
        email_show = view.findViewById<TextView>(R.id.email_show)
        mobile_show = view.findViewById<TextView>(R.id.mobile_show)
        profile_image = view.findViewById<ImageView>(R.id.pro_img_1)
        main_name = view.findViewById<TextView>(R.id.main_name)
        pro_txt = view.findViewById<TextView>(R.id.pro_txt)
        pro_profile = view.findViewById<TextView>(R.id.pro_profile)
        pro_profile_id = view.findViewById<TextView>(R.id.pro_profile_id)
        pro_name = view.findViewById<TextView>(R.id.pro_name)
        pro_gender = view.findViewById<TextView>(R.id.pro_gender)
        pro_date_of_birth = view.findViewById<TextView>(R.id.pro_date_of_birth)
        pro_mobile = view.findViewById<TextView>(R.id.pro_mobile)
        pro_maritai_status = view.findViewById<TextView>(R.id.pro_marital_status)
        pro_mother_tounge = view.findViewById<TextView>(R.id.pro_mother)
        pro_religion = view.findViewById<TextView>(R.id.pro_religion)
        pro_caste = view.findViewById<TextView>(R.id.pro_caste)
        pro_subcaste = view.findViewById<TextView>(R.id.pro_sub_caste)
        pro_gothram = view.findViewById<TextView>(R.id.pro_gothram)
        pro_height = view.findViewById<TextView>(R.id.pro_height)
        pro_weight = view.findViewById<TextView>(R.id.pro_weight)
        pro_body_type = view.findViewById<TextView>(R.id.pro_body_type)
        pro_complexsion = view.findViewById<TextView>(R.id.pro_complexion)
        pro_any_disability = view.findViewById<TextView>(R.id.pro_any_disability)
        pro_rasi = view.findViewById<TextView>(R.id.pro_rasi)
        pro_star = view.findViewById<TextView>(R.id.pro_star_natchathiram)
        pro_having_dosham = view.findViewById<TextView>(R.id.pro_havin_dosham)
        pro_dosham = view.findViewById<TextView>(R.id.pro_dosham)
        pro_dosham_remark = view.findViewById<TextView>(R.id.pro_dosham_remark)
        pro_country = view.findViewById(R.id.pro_country)
        pro_state = view.findViewById(R.id.pro_state)
        pro_district = view.findViewById(R.id.pro_district)
        pro_city = view.findViewById(R.id.pro_city)
        pro_eating = view.findViewById<TextView>(R.id.pro_eating)
        pro_education = view.findViewById<TextView>(R.id.pro_education)
        pro_occupation = view.findViewById<TextView>(R.id.pro_ocupation)
        pro_employed = view.findViewById<TextView>(R.id.pro_employed)
        pro_annual_income = view.findViewById<TextView>(R.id.pro_annual_income)
        pro_family_status = view.findViewById<TextView>(R.id.pro_family_status)
        pro_family_type = view.findViewById<TextView>(R.id.pro_family_type)
        pro_family_value = view.findViewById<TextView>(R.id.pro_family_value)
        pro_father_name = view.findViewById<TextView>(R.id.pro_father_name)
        pro_father_status = view.findViewById<TextView>(R.id.pro_father_status)
        pro_mother_name = view.findViewById<TextView>(R.id.pro_mother_name)
        pro_mother_status = view.findViewById<TextView>(R.id.pro_mother_status)
        pro_brother_married = view.findViewById<TextView>(R.id.pro_broter_married)
        pro_brother_unmarried = view.findViewById<TextView>(R.id.pro_brother_unmarried)
        pro_sister_married = view.findViewById<TextView>(R.id.pro_sister_married)
        pro_sister_unmarried = view.findViewById<TextView>(R.id.pro_sister_unmarried)
        pro_about = view.findViewById<TextView>(R.id.pro_about)
        pro_hobby_interests = view.findViewById<TextView>(R.id.pro_hobby_interest)
        pro_work_country = view.findViewById(R.id.pro_work_country)
        pro_work_state = view.findViewById(R.id.pro_work_state)
        pro_work_city = view.findViewById(R.id.pro_work_city)
        full_view_image = view.findViewById<RelativeLayout>(R.id.full_view_image)
        relay_premium = view.findViewById<LinearLayout>(R.id.relay_premium)
        line_profile_for = view.findViewById(R.id.line_profile_for)
        //----------------------------------------------------------------------------------------------------


        img_List = ArrayList()
        jathagam_List = ArrayList()

        fav = view.findViewById<TextView>(R.id.fav)
        intrest = view.findViewById<TextView>(R.id.intrest)
        notes = view.findViewById<LinearLayout>(R.id.notes)
        notes_view = view.findViewById(R.id.notes_view)
        line_intrest = view.findViewById<LinearLayout>(R.id.line_intrest)
        line_fav = view.findViewById<LinearLayout>(R.id.line_fav)
        basic_information_layout = view.findViewById<LinearLayout>(R.id.basic_information_layout)
        line_height = view.findViewById<LinearLayout>(R.id.line_height)
        line_wight = view.findViewById<LinearLayout>(R.id.line_wight)
        line_body_type = view.findViewById<LinearLayout>(R.id.line_body_type)
        line_cmplexion = view.findViewById<LinearLayout>(R.id.line_cmplexion)
        line_any_disability = view.findViewById<LinearLayout>(R.id.line_any_disability)
        horoscope_information_layout =
            view.findViewById<LinearLayout>(R.id.horoscope_information_layout)
        line_zodiac = view.findViewById<LinearLayout>(R.id.line_zodiac)
        line_star = view.findViewById<LinearLayout>(R.id.line_star)
        line_having_dosam = view.findViewById<LinearLayout>(R.id.line_having_dosam)
        location_information_layout =
            view.findViewById<LinearLayout>(R.id.location_information_layout)
        line_contry_layout = view.findViewById<LinearLayout>(R.id.line_contry_layout)
        line_state_layout = view.findViewById<LinearLayout>(R.id.line_state_layout)
        line_district_layout = view.findViewById<LinearLayout>(R.id.line_district_layout)
        line_city_layout = view.findViewById<LinearLayout>(R.id.line_city_layout)
        line_lifestyle_information =
            view.findViewById<LinearLayout>(R.id.line_lifestyle_information)
        line_eating_habit = view.findViewById<LinearLayout>(R.id.line_eating_habit)
        line_hobbies_interests = view.findViewById<LinearLayout>(R.id.line_hobbies_interests)
        line_professional_information =
            view.findViewById<LinearLayout>(R.id.line_professional_information)
        line_education = view.findViewById<LinearLayout>(R.id.line_education)
        line_employed_professional =
            view.findViewById<LinearLayout>(R.id.line_employed_professional)
        line_mainwork_country = view.findViewById<LinearLayout>(R.id.line_mainwork_country)
        line_mainwork_state = view.findViewById<LinearLayout>(R.id.line_mainwork_state)
        line_mainwork_city = view.findViewById<LinearLayout>(R.id.line_mainwork_city)
        line_family_information =
            view.findViewById<LinearLayout>(R.id.line_family_information)
        line_family_status = view.findViewById<LinearLayout>(R.id.line_family_status)
        line_family_type = view.findViewById<LinearLayout>(R.id.line_family_type)
        line_family_value = view.findViewById<LinearLayout>(R.id.line_family_value)
        line_father_name = view.findViewById<LinearLayout>(R.id.line_father_name)
        line_father_status = view.findViewById<LinearLayout>(R.id.line_father_status)
        line_mother_name = view.findViewById<LinearLayout>(R.id.line_mother_name)
        line_mother_status = view.findViewById<LinearLayout>(R.id.line_mother_status)
        line_other_information = view.findViewById<LinearLayout>(R.id.line_other_information)
        line_asset_detail = view.findViewById<LinearLayout>(R.id.line_asset_detail)
        line_expectation_details =
            view.findViewById<LinearLayout>(R.id.line_expectation_details)
        line_report = view.findViewById<LinearLayout>(R.id.line_report)
        line_call = view.findViewById<LinearLayout>(R.id.line_call)
        line_block = view.findViewById<LinearLayout>(R.id.line_block)


        line_block.setOnClickListener { intialize_variyable_lambda_9(this, it) }
        line_report.setOnClickListener { intialize_variyable_lambda_10(this, it) }
        notes.setOnClickListener { intialize_variyable_lambda_16(this, it) }
        // fav and line_fav run the same add-or-remove flow through two sets of handlers that
        // differ only in the callbacks they pass.
        fav.setOnClickListener { intialize_variyable_lambda_19(this, it) }
        line_fav.setOnClickListener { intialize_variyable_lambda_22(this, it) }
        retry.setOnClickListener { intialize_variyable_lambda_23(this, it) }
        matching_show.setOnClickListener { intialize_variyable_lambda_24(this, it) }
    }

    /**
     * Opens Mat_Report_Profile with the profile id, its viewName and the shown profile id text.
     * The entry at pos must be a Mat_Get_Filter_Profiles, or the cast throws.
     */
    fun intialize_variyable_lambda_10(fragment: Mat_See_full_view_fragment, view: View) {
        if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
            val intent = Intent(fragment.requireContext(), Mat_Report_Profile::class.java)
            intent.putExtra(
                "id",
                "" + (Mat_See_profile.get_see_profiles[fragment.pos] as Mat_Get_Filter_Profiles).id
            )
            BrinoriaBookStore_SupportUtils.putExtraString(
                (Mat_See_profile.get_see_profiles[fragment.pos] as Mat_Get_Filter_Profiles).viewName,
                intent,
                "name"
            )
            intent.putExtra("pro_id", "" + fragment.pro_profile_id.text)
            fragment.startActivity(intent)
        } else {
            val typeface = ToastHelper.typeface
            val context = fragment.requireContext()
            ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
        }
    }

    /**
     * Shows note_message in the shared mat_in_active layout titled with the notes string. Its Edit
     * button goes through SeeFullViewDialogClickListener with the code 1.
     */
    fun intialize_variyable_lambda_16(fragment: Mat_See_full_view_fragment, view: View) {
        val dialog = Dialog(fragment.requireContext())
        dialog.setContentView(R.layout.mat_in_active)
        dialog.setCanceledOnTouchOutside(false)
        val messageView = dialog.findViewById<TextView>(IdRes.message)
        val closeButton = dialog.findViewById<TextView>(IdRes.buttonedit_one)
        val titleView = dialog.findViewById<TextView>(IdRes.note_title)
        val closeView = dialog.findViewById<View>(IdRes.card_close)
        val closeCard = closeView as CardView
        titleView.setText(R.string.notes)
        closeButton.setOnClickListener(DialogDismissClickListener(dialog, 10))
        messageView.text = fragment.note_message
        val continueButton = dialog.findViewById<TextView>(IdRes.buttonContinue)
        continueButton.setText(R.string.edit)
        continueButton.setOnClickListener(SeeFullViewDialogClickListener(dialog, fragment, 1))
        dialog.show()
    }

    fun intialize_variyable_lambda_16_lambda_11(confirm: Dialog, view: View) {
        confirm.dismiss()
    }

    /**
     * Closes the note view, then opens the mat_fav_notes editor prefilled with note_message. Its
     * continue button sends the edit through the trimming check below.
     */
    fun intialize_variyable_lambda_16_lambda_15(
        confirm: Dialog,
        fragment: Mat_See_full_view_fragment,
        view: View
    ) {
        confirm.dismiss()
        val dialog = Dialog(fragment.requireContext())
        dialog.setContentView(R.layout.mat_fav_notes)
        dialog.setCanceledOnTouchOutside(false)
        val continueButton = dialog.findViewById<TextView>(IdRes.buttonContinue)
        val closeButton = dialog.findViewById<TextView>(IdRes.buttonedit_one)
        val aboutView = dialog.findViewById<View>(IdRes.edt_about)
        val text = aboutView as TextInputEditText
        text.setHint(R.string.write_note)
        text.setText(fragment.note_message)
        // Places the cursor after the prefilled note so typing continues at its end.
        text.setSelection(fragment.note_message.length)
        closeButton.setOnClickListener(DialogDismissClickListener(dialog, 8))
        continueButton.setOnClickListener { v -> intialize_variyable_lambda_16_lambda_15_lambda_14(text, fragment, dialog, v) }
        dialog.show()
    }

    fun intialize_variyable_lambda_16_lambda_15_lambda_12(confirm1: Dialog, view: View) {
        confirm1.dismiss()
    }

    /**
     * Sends the edited note as a favourite with key "fid" for the viewed profile when it has
     * visible content and the device is online. The reply goes to SeeFullViewFavNoteCallback with
     * this dialog.
     */
    fun intialize_variyable_lambda_16_lambda_15_lambda_14(
        gen: TextInputEditText,
        fragment: Mat_See_full_view_fragment,
        confirm1: Dialog,
        view: View
    ) {
        val note = gen.text.toString()
        // Skip leading and trailing whitespace to see whether the note has any content
        var endIndex = note.length - 1
        var startIndex = 0
        var startFound = 0
        // While startFound is 0, startIndex moves right past characters with code 32 or less.
        // After the first visible character, endIndex moves left instead. "  hi " ends with
        // startIndex 2 and endIndex 3. "   " ends with startIndex 3 past endIndex 2, and an empty
        // note skips the loop with endIndex -1.
        while (startIndex <= endIndex) {
            val isSpace: Int
            if (note[if (startFound == 0) startIndex else endIndex].code <= 32) {
                isSpace = 1
            } else {
                isSpace = 0
            }
            if (startFound == 0) {
                if (isSpace == 0) {
                    startFound = 1
                    continue
                }
                startIndex++
                continue
            }
            if (isSpace == 0) {
                break
            }
            endIndex--
        }
        // The note is sent only when subSequenceLength over these bounds is non-zero. Otherwise
        // the enter_note toast is shown.
        if (BrinoriaBookStore_SupportUtils.subSequenceLength(endIndex, 1, note, startIndex) != 0) {
            if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
                val context = fragment.requireContext()
                val id = (Mat_See_profile.get_see_profiles[fragment.pos] as Mat_Get_Filter_Profiles).id!!
                Mat_Match_List_New.fav_interest(
                    context,
                    "favorite",
                    "fid",
                    id,
                    gen.text.toString(),
                    SeeFullViewFavNoteCallback(fragment, gen, confirm1)
                )
            } else {
                val typeface = ToastHelper.typeface
                val context = fragment.requireContext()
                ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
            }
        } else {
            val typeface = ToastHelper.typeface
            val context = fragment.requireContext()
            ToastHelper.showResourceMessage(context, R.string.enter_note).show()
        }
    }


    /**
     * Favourite button flow. Both favourite views are disabled first. A tag of "1" asks before
     * sending "unfavorite", and any other tag sends "favorite" with no note through
     * FavAddCallback.
     */
    fun intialize_variyable_lambda_19(fragment: Mat_See_full_view_fragment, view: View) {
        val utils = Mat_Utils
        if (utils.isNetworkAvailable(fragment.requireContext())) {
            val favButton = fragment.fav
            favButton.isClickable = false
            fragment.line_fav.isClickable = false
            val favForTag = fragment.fav
            if (favForTag.tag == "1") {
                val builder = AlertDialog.Builder(fragment.requireContext())
                builder.setMessage(fragment.resources.getString(R.string.do_unfav))
                builder.setNegativeButton(fragment.resources.getString(R.string.no), DialogInterface.OnClickListener { di, which -> intialize_variyable_lambda_19_lambda_17(fragment, di, which) })
                builder.setPositiveButton(fragment.resources.getString(R.string.yes), DialogInterface.OnClickListener { di, which -> intialize_variyable_lambda_19_lambda_18(fragment, di, which) })
                // FavSecondDismissListener receives every dismissal of the prompt, including those
                // not made through its buttons.
                builder.setOnDismissListener(FavSecondDismissListener(fragment))
                builder.create().show()
            } else if (utils.isNetworkAvailable(fragment.requireContext())) {
                val context = fragment.requireContext()
                val id = (Mat_See_profile.get_see_profiles[fragment.pos] as Mat_Get_Filter_Profiles).id!!
                Mat_Match_List_New.fav_interest(
                    context,
                    "favorite",
                    "fid",
                    id,
                    "",
                    FavAddCallback(fragment)
                )
            } else {
                val typeface = ToastHelper.typeface
                val context = fragment.requireContext()
                ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
            }
        } else {
            val typeface = ToastHelper.typeface
            val context = fragment.requireContext()
            ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
        }
    }

    /**
     * Answer "no" to unfavouriting: both favourite views become clickable again and no request is
     * sent.
     */
    fun intialize_variyable_lambda_19_lambda_17(
        fragment: Mat_See_full_view_fragment,
        di: DialogInterface,
        which: Int
    ) {
        val favButton = fragment.fav
        favButton.isClickable = true
        fragment.line_fav.isClickable = true
    }

    /**
     * Answer "yes": sends "unfavorite" with key "fid" for the viewed profile, and
     * FavRemoveCallback handles the reply.
     */
    fun intialize_variyable_lambda_19_lambda_18(
        fragment: Mat_See_full_view_fragment,
        di: DialogInterface,
        which: Int
    ) {
        val context = fragment.requireContext()
        val id = (Mat_See_profile.get_see_profiles[fragment.pos] as Mat_Get_Filter_Profiles).id!!
        Mat_Match_List_New.fav_interest(
            context,
            "unfavorite",
            "fid",
            id,
            "",
            FavRemoveCallback(fragment)
        )
    }

    /**
     * Same flow as intialize_variyable_lambda_19 for line_fav, using FavAddSecondCallback and
     * FavRemoveSecondCallback.
     */
    fun intialize_variyable_lambda_22(fragment: Mat_See_full_view_fragment, view: View) {
        val utils = Mat_Utils
        if (utils.isNetworkAvailable(fragment.requireContext())) {
            val favButton = fragment.fav
            favButton.isClickable = false
            fragment.line_fav.isClickable = false
            val favForTag = fragment.fav
            if (favForTag.tag == "1") {
                val builder = AlertDialog.Builder(fragment.requireContext())
                builder.setMessage(fragment.resources.getString(R.string.do_unfav))
                builder.setNegativeButton(fragment.resources.getString(R.string.no), DialogInterface.OnClickListener { di, which -> intialize_variyable_lambda_22_lambda_20(fragment, di, which) })
                builder.setPositiveButton(fragment.resources.getString(R.string.yes), DialogInterface.OnClickListener { di, which -> intialize_variyable_lambda_22_lambda_21(fragment, di, which) })
                builder.setOnDismissListener(FavSecondDismissListener(fragment))
                builder.create().show()
            } else if (utils.isNetworkAvailable(fragment.requireContext())) {
                val context = fragment.requireContext()
                val id = (Mat_See_profile.get_see_profiles[fragment.pos] as Mat_Get_Filter_Profiles).id!!
                Mat_Match_List_New.fav_interest(
                    context,
                    "favorite",
                    "fid",
                    id,
                    "",
                    FavAddSecondCallback(fragment)
                )
            } else {
                val typeface = ToastHelper.typeface
                val context = fragment.requireContext()
                ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
            }
        } else {
            val typeface = ToastHelper.typeface
            val context = fragment.requireContext()
            ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
        }
    }

    fun intialize_variyable_lambda_22_lambda_20(
        fragment: Mat_See_full_view_fragment,
        di: DialogInterface,
        which: Int
    ) {
        val favButton = fragment.fav
        favButton.isClickable = true
        fragment.line_fav.isClickable = true
    }

    fun intialize_variyable_lambda_22_lambda_21(
        fragment: Mat_See_full_view_fragment,
        di: DialogInterface,
        which: Int
    ) {
        val context = fragment.requireContext()
        val id = (Mat_See_profile.get_see_profiles[fragment.pos] as Mat_Get_Filter_Profiles).id!!
        Mat_Match_List_New.fav_interest(
            context,
            "unfavorite",
            "fid",
            id,
            "",
            FavRemoveSecondCallback(fragment)
        )
    }

    /**
     * Retry button: reloads only when online. Otherwise it shows a toast and the error view stays
     * up.
     */
    fun intialize_variyable_lambda_23(fragment: Mat_See_full_view_fragment, view: View) {
        if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
            fragment.first_load()
        } else {
            val typeface = ToastHelper.typeface
            val context = fragment.requireContext()
            ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
        }
    }

    /**
     * A "what_lang" value of "" opens Mat_Porutham_view and "Telugu" opens
     * Mat_Porutham_view_telugu, each with the shown name, rasi and star. Any other value does
     * nothing.
     */
    fun intialize_variyable_lambda_24(fragment: Mat_See_full_view_fragment, view: View) {
        val sp = fragment.sp
        val context = fragment.requireContext()
        if (sp.getString(context, "what_lang") == "") {
            val intent = Intent(fragment.requireContext(), Mat_Porutham_view::class.java)
            PrefReader.putExtraText(fragment.pro_name.text, intent, "name_str")
            PrefReader.putExtraText(fragment.pro_rasi.text, intent, "rasi_str")
            intent.putExtra("star_str", "" + fragment.pro_star.text)
            fragment.startActivity(intent)
        } else {
            val prefs = fragment.sp
            val prefsContext = fragment.requireContext()
            if (prefs.getString(prefsContext, "what_lang") == "Telugu") {
                val intent = Intent(fragment.requireContext(), Mat_Porutham_view_telugu::class.java)
                PrefReader.putExtraText(fragment.pro_name.text, intent, "name_str")
                PrefReader.putExtraText(fragment.pro_rasi.text, intent, "rasi_str")
                intent.putExtra("star_str", "" + fragment.pro_star.text)
                fragment.startActivity(intent)
            }
        }
    }

    /**
     * Block row tap: the confirmation dialog opens only when online.
     */
    fun intialize_variyable_lambda_9(fragment: Mat_See_full_view_fragment, view: View) {
        if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
            fragment.block()
        } else {
            val typeface = ToastHelper.typeface
            val context = fragment.requireContext()
            ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
        }
    }

    /**
     * -1 is Activity.RESULT_OK. On that result, already_share is set so the check that follows
     * carries already_shared=1, and it runs with status "".
     */
    fun mLauncher_lambda_0(fragment: Mat_See_full_view_fragment, result: ActivityResult) {
        if (result.resultCode == -1) {
            fragment.already_share = 1
            fragment.delete_account("")
        }
    }

    /**
     * Same rule as mPermissionResult: only a grant starts the download.
     */
    fun mPermissionResult_lambda_55(fragment: Mat_See_full_view_fragment, granted: Boolean) {
        if (granted) {
            fragment.down_jathagam()
        }
    }

    /**
     * Positive answer that opens the note dialog for the given id.
     */
    fun main_fav_lambda_31(fragment: Mat_See_full_view_fragment, value: String, di: DialogInterface, which: Int) {
        fragment.fav(value)
    }

    /**
     * Toolbar navigation leaves the hosting activity.
     */
    fun onCreateView_lambda_1(fragment: Mat_See_full_view_fragment, view: View) {
        fragment.requireActivity().finish()
    }

    /**
     * Dispatches on the button's exact English label. Any text other than the three below does
     * nothing.
     */
    fun onCreateView_lambda_4(fragment: Mat_See_full_view_fragment, view: View) {
        if (fragment.photo_req_btn.text.toString() == "Request to Photo") {
            // Requesting a photo needs plan_available or livePlan of "1" on the first host
            // fragment. Without either, Mat_Utils.pay_dia runs instead of the request dialog.
            if (Mat_Match_List_New.get_fragments[0].plan_available != "1" &&
                Mat_Match_List_New.get_fragments[0].livePlan != "1"
            ) {
                val utils = Mat_Utils
                val context = fragment.requireContext()
                utils.pay_dia(context, "2")
            } else {
                fragment.photo_req_fun()
            }
        } else if (fragment.photo_req_btn.text.toString() == "Approve photo request") {
            val builder = AlertDialog.Builder(fragment.requireContext())
            builder.setMessage(R.string.accept_request)
            builder.setNegativeButton(R.string.deny, DialogInterface.OnClickListener { di, which -> onCreateView_lambda_4_lambda_2(fragment, di, which) })
            builder.setPositiveButton(R.string.accept, DialogInterface.OnClickListener { di, which -> onCreateView_lambda_4_lambda_3(fragment, di, which) })
            builder.create().show()
        } else if (fragment.photo_req_btn.text.toString() == "Upload Your Photo") {
            val intent = Intent(fragment.requireContext(), Mat_Registration_New::class.java)
            intent.putExtra("via", "edit_ok")
            intent.putExtra("edit", "yes")
            intent.putExtra("page", 3)
            intent.putExtra("full_view", "yes")
            intent.putExtra("load_data", "yes")
            fragment.startActivity(intent)
        }
    }

    fun onCreateView_lambda_4_lambda_2(
        fragment: Mat_See_full_view_fragment,
        di: DialogInterface,
        which: Int
    ) {
        // Denying sends status "3" for the id held in photo_req_btn.tag; accepting sends "2".
        if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
            val context = fragment.requireContext()
            Mat_Match_List_New.photo_accept(
                context,
                "photo_request_action",
                "view_id",
                fragment.photo_req_btn.tag.toString(),
                "3",
                PhotoRequestDeclinedCallback(fragment)
            )
        } else {
            val typeface = ToastHelper.typeface
            val context = fragment.requireContext()
            ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
        }
    }

    fun onCreateView_lambda_4_lambda_3(
        fragment: Mat_See_full_view_fragment,
        di: DialogInterface,
        which: Int
    ) {
        if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
            val context = fragment.requireContext()
            Mat_Match_List_New.photo_accept(
                context,
                "photo_request_action",
                "view_id",
                fragment.photo_req_btn.tag.toString(),
                "2",
                PhotoRequestApprovedCallback(fragment)
            )
        } else {
            val typeface = ToastHelper.typeface
            val context = fragment.requireContext()
            ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
        }
    }

    /**
     * AppBarLayout reports 0 when expanded and minus totalScrollRange when collapsed. With a range
     * of 600, an offset of -600 gives 0 and takes the collapsed branch.
     */
    fun onCreateView_lambda_5(fragment: Mat_See_full_view_fragment, appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Fully collapsed app bar: show the profile name and last login in the toolbar
        if (Math.abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
            fragment.titile.text =
                (Mat_See_profile.get_see_profiles[fragment.pos] as Mat_Get_Filter_Profiles).viewName
            val log = fragment.last_log
            if (log != null && log.length != 0) {
                val last_login = fragment.last_login
                last_login.text = "Last Login : " + Mat_Utils.date_formate(log)
            }
            fragment.toolbar.setBackgroundColor(Color.parseColor("#FF5769"))
        } else {
            fragment.toolbar.title = ""
            fragment.titile.text = ""
            fragment.last_login.text = ""
            fragment.toolbar.setBackgroundResource(R.drawable.mat_tool_back)
        }
    }




    /**
     * Opens Mat_Image_show for the profile's images when online, passing the contact and call
     * extras along with them. Nothing happens when img_List is empty.
     */
    fun onCreateViewImageClick(e: Mat_See_full_view_fragment,view: View?) {
        if (e.img_List.size != 0) {
            // A first image whose address contains one of these three file names does not open the
            // viewer.
            if (!e.img_List[0].contains("avatar-1.png") && !e.img_List[0].contains("avatar-2.png") && !e.img_List[0].contains("protected.png")
            ) {
                if (Mat_Utils.isNetworkAvailable(e.requireContext())) {
                    val i = Intent(e.requireContext(), Mat_Image_show::class.java)
                    // The list goes as its text form, so ["a", "b"] arrives as "[a, b]".
                    i.putExtra("img", "" + e.img_List)
                    i.putExtra("name", "" + e.pro_name.text)
                    i.putExtra("pos", 0)
                    i.putExtra("via", "pro")
                    i.putExtra("loadid", "" + Mat_See_profile.get_see_profiles[e.pos].id)
                    i.putExtra("marital", e.marri_status)
                    i.putExtra("mari_name", "" + e.pro_maritai_status.text)
                    i.putExtra("call_time", "" + e.call_time)
                    i.putExtra("call_time_message", "" + e.call_time_message)
                    i.putExtra("mob", "" + e.mob1)
                    i.putExtra("mob_one", e.mob2)
                    i.putExtra("tag", "" + e.pro_mobile.tag)
                    i.putExtra("show", "yes")
                    // With a height the age extra is "<birth text> | <height>". Without one it is
                    // the birth text alone.
                    if (e.pro_height.text.toString() != "") {
                        i.putExtra("age", "${e.pro_date_of_birth.text} | ${e.pro_height.text}")
                    } else {
                        i.putExtra("age", e.pro_date_of_birth.text)
                    }
                    e.startActivity(i)
                } else {
                    ToastHelper.showError(e.requireContext(),
                        R.string.internet_toast
                    ).show()
                }
            }
        }
    }


    /**
     * Dismisses the claim dialog in both outcomes. Success also reloads the profile through
     * first_load.
     */
    private class ClaimPlanCallback(private val confirm: Dialog, private val fragment: Mat_See_full_view_fragment
    ) : CustomCallback {
        override fun onFailure(value: String) {
            confirm.dismiss()
        }

        override fun onSuccess(value: String) {
            confirm.dismiss()
            fragment.first_load()
        }
    }

    fun payDialogDismiss(confirm: Dialog, view: View?) {
        confirm.dismiss()
    }

    /**
     * The from value picks the action. "no" only closes the dialog. "claim_plan" claims the offer
     * at url, or just closes when url is empty. "share" sends url as text to the first of two
     * installed messaging packages. Any other value opens the plan page when online.
     */
    fun payDialogOfferClick(from: String, confirm: Dialog, url: String, e: Mat_See_full_view_fragment,
                                    view: View?
    ) {
        when {
            // The branches are tested top to bottom, so the three named values never reach the
            // network check below.
            from == "no" -> confirm.dismiss()

            from == "claim_plan" -> {
                if (url == "") {
                    confirm.dismiss()
                } else {
                    e.freePlanClaim(e.requireContext(), url, ClaimPlanCallback(confirm, e))
                }
            }

            // The share goes through mLauncher, so its result arrives in that launcher's callback.
            // When neither package is installed, Mat_Utils.pay_dia_whatsapp is called instead.
            from == "share" -> {
                confirm.dismiss()
                if (Mat_Utils.appInstalledOrNot(e.requireContext(), "com.whatsapp")) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.setPackage("com.whatsapp")
                    intent.type = "text/*"
                    intent.putExtra(Intent.EXTRA_SUBJECT, e.requireContext().resources.getString(R.string.app_name_tamil_one))
                    intent.putExtra(Intent.EXTRA_TEXT,url)
                    e.mLauncher.launch(intent)
                } else if (Mat_Utils.appInstalledOrNot(e.requireContext(), "com.whatsapp.w4b")) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.setPackage("com.whatsapp.w4b")
                    intent.type = "text/*"
                    intent.putExtra(Intent.EXTRA_SUBJECT, e.requireContext().resources.getString(R.string.app_name_tamil_one))
                    intent.putExtra(Intent.EXTRA_TEXT,url)
                    e.mLauncher.launch(intent)
                } else {
                    Mat_Utils.pay_dia_whatsapp(e.requireContext())
                }
            }

            // This branch uses a condition in place of a value. It is reached only for other from
            // values and opens the plan page with what=0.
            Mat_Utils.isNetworkAvailable(e.requireContext()) -> {
                confirm.dismiss()
                val i = Intent(e.requireContext(), Mat_Payment_Activity::class.java)
                i.putExtra("what", "0")
                i.putExtra("link", Mat_Utils.payment_URL + "plan/1/?userid=" + e.sp.getString(e.requireContext(), "user_id") + "&app_via=${Mat_Utils.getOtherAppContentFromMetaData(e.requireContext())}&show_pan=1&loadid=0&v_code=${e.sp.getString(e.requireContext(), "v_code")}&langID=${e.sp.getString(e.requireContext(), "mat_lang")}&payment_version=1")
                e.startActivity(i)
            }

            else -> {
                ToastHelper.showResourceMessage(e.requireContext(), R.string.internet_toast).show()
            }
        }
    }

    /**
     * Confirms a photo request. "Yes" goes through SeeFullViewDialogButtonListener with the code
     * 8, and "no" only closes the dialog.
     */
    fun photo_req_fun() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(R.string.request_photo)
        builder.setNegativeButton(resources.getString(R.string.no)) { dialog, i -> photoRequestDismiss(dialog, i) }
        builder.setPositiveButton(resources.getString(R.string.yes), SeeFullViewDialogButtonListener(this, 8))
        builder.create().show()
    }

    fun photoRequestDismiss(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
    }

    /**
     * Sends "photo_request" with key "rid" and the id held in photo_req_btn's tag. A success
     * reloads the profile.
     */
    fun photoRequestConfirm(e: Mat_See_full_view_fragment,dialog: DialogInterface, i: Int) {
        if (Mat_Utils.isNetworkAvailable(e.requireContext())) {
           Mat_Match_List_New.fav_interest(e.requireContext(),
                "photo_request",
                "rid",
                e.photo_req_btn.tag.toString(),
                "",
                 PhotoRequestCallback(e)
            )
        } else {
            ToastHelper.showResourceMessage(e.requireContext(),
                R.string.internet_toast).show()
        }
    }


    /**
     * Success reloads the page so the new request state shows. A failure leaves the screen as it
     * is.
     */
    private class PhotoRequestCallback( e: Mat_See_full_view_fragment
    ) : CustomCallback { val fragment: Mat_See_full_view_fragment = e

        override fun onFailure(value: String) {
        }

        override fun onSuccess(value: String) {
            fragment.first_load()
        }

    }

    /**
     * Loads only while the fragment is attached and added, so a late call after detaching does
     * nothing.
     */
    fun onSetMenuVisibilityLoad(e: Mat_See_full_view_fragment) {
        if (e.activity != null && e.isAdded) {
            e.first_load()
        }
    }


    /**
     * Handles the OK answer of a storage permission prompt. Granted permission downloads at once.
     * Otherwise the system request is used while it can still appear, and the app details screen
     * opens once it cannot.
     */
    fun storagePermissionOk(e: Mat_See_full_view_fragment,dialog: DialogInterface, i: Int) {
        // The first call launches the request and stores 1, so later calls can tell "never asked"
        // from "asked before".
        if (e.sp.getInt(e.requireActivity(), "first_time_permission_call") == 0) {
            e.mPermissionResult.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            e.sp.putInt(e.requireActivity(), "first_time_permission_call", 1)
        } else {
            if (ContextCompat.checkSelfPermission(
                    e.requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // When a rationale should be shown, the system dialog can still appear, so the
                // request is launched again.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        e.requireActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    e.mPermissionResult.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    // No rationale after an earlier request means the system will not show the
                    // dialog. The user is sent to this app's details screen in a separate task
                    // that is kept out of history and recents.
                    val intent = Intent()
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.data = Uri.parse("package:${e.requireActivity().packageName}")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    e.startActivity(intent)
                }
            } else {
                e.down_jathagam()
            }
        }
    }

    fun storagePermissionCancel(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
    }


    /**
     * back_dia and confirm_dia both pass msg straight to delete_account, so the menu's choice
     * between them leads to the same request.
     */
    fun back_dia(msg: String) {
            delete_account(msg)
    }

    /**
     * Block confirmation in the mat_in_active layout. Cancel dismisses it through
     * DialogDismissClickListener, and Ok goes through SeeFullViewDialogClickListener with the code
     * 2.
     */
    @SuppressLint("SetTextI18n")
    fun block() {
        val dialog = Dialog(requireContext(),android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.mat_in_active)
        dialog.setCanceledOnTouchOutside(false)
        val message: TextView = dialog.findViewById(R.id.message)
        val buttonContinue: TextView = dialog.findViewById(R.id.buttonContinue)
        val buttonedit_one: TextView = dialog.findViewById(R.id.buttonedit_one)
        val close_icon: ImageView = dialog.findViewById(R.id.close_icon)
        val note_title: TextView = dialog.findViewById(R.id.note_title)
        close_icon.visibility = View.GONE
        note_title.text = resources.getString(R.string.alert)
        buttonContinue.text = "Ok"
        buttonedit_one.text = resources.getString(R.string.cancel)
        message.text = resources.getString(R.string.block_msg)
        buttonedit_one.setOnClickListener(DialogDismissClickListener(dialog, 11))
        buttonContinue.setOnClickListener(SeeFullViewDialogClickListener(dialog, this, 2))
        dialog.show()
    }

    // True when no preference is set, or one of its comma-separated values is in the user's stored column
    fun calculatePartner(columnname: String?, columnName: String, tableName: String): Boolean {
        var cont = false
        if (columnname == null) {
            cont = true
        } else if (columnname.trim().toString() == "") {
            cont = true
        } else if (columnname.trim().toString() == "0") {
            cont = true
        } else {
            // Reads the given column of the user's row from tableName. An empty result or a blank
            // stored value leaves the result false.
            val coltemp = mydatabase.rawQuery(
                "select " + columnName + " from " + tableName + " where userid = " + sp.getString(requireContext(), "user_id"),
                null
            )
            if (coltemp != null && coltemp.count > 0) {
                coltemp.moveToFirst()
                if (coltemp.getString(0).trim().toString().length != 0) {
                    var get_array: List<String>
                    var get_values: List<String>
                    // Values in brackets pass through Mat_Partnerprefrence.remove_array first.
                    // Spaces are removed on both sides before splitting on commas.
                    if (columnname.contains("[")) {
                        get_values = Mat_Partnerprefrence.remove_array(columnname).replace(" ", "").split(",")
                    } else {
                        get_values = columnname.replace(" ", "").split(",")
                    }
                    if (coltemp.getString(0).contains("[")) {
                        get_array = Mat_Partnerprefrence.remove_array(coltemp.getString(0)).replace(" ", "").split(",")
                    } else {
                        get_array = coltemp.getString(0).replace(" ", "").split(",")
                    }

                    // Any shared value sets cont. The preference "3, 5" against the stored "5,7"
                    // matches on "5" and returns true. The break only leaves the inner loop, so
                    // the result is the same.
                    for (gets in get_values) {
                        for (ss in get_array) {
                            if (gets == ss) {
                                cont = true
                                break
                            }
                        }
                    }
                }
            }
            coltemp?.close()
        }
        return cont
    }

    // True when no preference is set, or both comma-separated lists share a value
    fun calculatePartner_education(columnname: String?, user: String?): Boolean {
        var cont = false
        var gets = ""
        var ss = ""
        if (columnname == null) {
            cont = true
        } else if (columnname.trim().toString() == "") {
            cont = true
        } else if (columnname == "0") {
            cont = true
        } else {
            if (columnname.contains("[")) {
                val convertJson = Mat_Partnerprefrence.remove_array(columnname).replace(" ", "")
                gets = convertJson
            } else {
                val convertJson = columnname.replace(" ", "")
                gets = convertJson
            }
            // user must be non-null here, otherwise !! throws. Brackets and spaces are handled as
            // for the preference.
            if (user!!.contains("[")) {
                val convertJson = Mat_Partnerprefrence.remove_array(user).replace(" ", "")
                ss = convertJson
            } else {
                val convertJson = user.replace(" ", "")
                ss = convertJson
            }
            // "BE, ME" against "ME" shares "ME" and returns true. "BE" against "BSc" returns
            // false.
            val get_array = ss.split(",")
            val get_values = gets.split(",")
            for (aa in get_values) {
                for (bb in get_array) {
                    if (aa == bb) {
                        cont = true
                        break
                    }
                }
            }
        }
        return cont
    }

    fun confirm_dia(msg: String) {
            delete_account(msg)
    }

    /**
     * Plan dialog that cannot be cancelled. It is kept in payment_dialog so onResume closes it
     * after a payment. Close ends the activity and choose_plan opens the plan page.
     */
    fun dia_log(title: String) {
        payment_dialog = Dialog(requireContext(),android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        payment_dialog!!.setContentView(R.layout.mat_in_active)
        payment_dialog!!.setCanceledOnTouchOutside(false)
        payment_dialog!!.setCancelable(false)
        val message: TextView = payment_dialog!!.findViewById(R.id.message)
        val buttonContinue: TextView = payment_dialog!!.findViewById(R.id.buttonContinue)

        val buttonedit_one: TextView = payment_dialog!!.findViewById(R.id.buttonedit_one)
        buttonedit_one.setOnClickListener(View.OnClickListener { v -> diaLogFinish(this, v) })

        buttonedit_one.text = resources.getString(R.string.close)
        buttonContinue.text = resources.getString(R.string.choose_plan)
        message.text = title
        buttonContinue.setOnClickListener(View.OnClickListener { v -> diaLogPayment(this, v) })
        payment_dialog!!.show()
    }

    /**
     * Photo dialog in mat_female_random with its image hidden and no way to cancel. Close ends the
     * activity and continue opens the photo upload page.
     */
    fun dia_log_photo(title: String) {
        val dialog = Dialog(requireContext(),android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.mat_female_random)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val imgView: ImageView = dialog.findViewById(R.id.img_view)
        val message: TextView = dialog.findViewById(R.id.message)
        val buttonContinue: TextView = dialog.findViewById(R.id.buttonContinue)
        val buttonedit_one: TextView = dialog.findViewById(R.id.buttonedit_one)
        buttonedit_one.setOnClickListener(View.OnClickListener { v -> diaLogPhotoFinish(this, v) })
        imgView.visibility = View.GONE
        message.text = title
        buttonContinue.setOnClickListener(View.OnClickListener { v -> diaLogPhotoUpload(this, v) })
        dialog.show()
    }

    /**
     * Alert that cannot be cancelled. card_edit dials customer care and continue ends the
     * activity.
     */
    fun dia_log_photo_not(title: String) {
        val dialog = Dialog(requireContext(),android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.mat_in_active)
        val message: TextView = dialog.findViewById(R.id.message)
        val buttonContinue: TextView = dialog.findViewById(R.id.buttonContinue)
        val note_title: TextView = dialog.findViewById(R.id.note_title)
        val card_edit: CardView = dialog.findViewById(R.id.card_edit)
        note_title.text = resources.getString(R.string.alert)
        message.text = title
        card_edit.setOnClickListener(View.OnClickListener { v -> diaLogPhotoNotCall(this, v) })
        buttonContinue.setOnClickListener(View.OnClickListener { v -> diaLogPhotoNotFinish(this, v) })
        dialog.show()
    }


    /**
     * Same dialog setup as block with the dont_msg text. Ok goes through
     * SeeFullViewDialogClickListener with the code 0, and cancel only closes.
     */
    fun dontshow() {
        val dialog = Dialog(requireContext(),android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.mat_in_active)
        dialog.setCanceledOnTouchOutside(false)
        val message: TextView = dialog.findViewById(R.id.message)
        val buttonContinue: TextView = dialog.findViewById(R.id.buttonContinue)
        val buttonedit_one: TextView = dialog.findViewById(R.id.buttonedit_one)
        val close_icon: ImageView = dialog.findViewById(R.id.close_icon)
        val note_title: TextView = dialog.findViewById(R.id.note_title)
        close_icon.visibility = View.GONE
        note_title.text = resources.getString(R.string.alert)
        buttonContinue.text = "Ok"
        buttonedit_one.text = resources.getString(R.string.cancel)
        message.text = resources.getString(R.string.dont_msg)
        buttonedit_one.setOnClickListener(DialogDismissClickListener(dialog, 9))
        buttonContinue.setOnClickListener(SeeFullViewDialogClickListener(dialog, this, 0))
        dialog.show()
    }


    /**
     * Note dialog for adding a favourite. Continue hands the edit box, this fragment, load_id and
     * the dialog to ClickDispatcher with the code 13.
     */
    fun fav(load_id: String) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.mat_fav_notes)
        dialog.setCanceledOnTouchOutside(false)
        val buttonContinue: TextView = dialog.findViewById(R.id.buttonContinue)
        val buttonedit_one: TextView = dialog.findViewById(R.id.buttonedit_one)
        val edt_about: TextInputEditText = dialog.findViewById(R.id.edt_about)
        edt_about.setHint(R.string.write_note)
        buttonedit_one.setOnClickListener(DialogDismissClickListener(dialog, 6))
        buttonContinue.setOnClickListener(ClickDispatcher(edt_about, this, load_id, dialog, 13))
        dialog.show()
    }

    /**
     * Shows a progress dialog that cannot be cancelled while getClaimOffer runs for s. s must be
     * non-null. The dialog is dismissed when the call ends, whether it succeeds or fails.
     */
    fun freePlanClaim(context: Context, s: String?, customCallback: CustomCallback) {
        val dialog = ProgressDialog.show(context, null, context.resources.getString(R.string.loading))
        dialog.setCancelable(false)
        val api = Mat_ServerInstance.createService(Get_Details_Api::class.java) as Get_Details_Api
        api.getClaimOffer(s!!).enqueue(object : Callback<List<Mat_Delete_Report_Verify>> {
            override fun onResponse(
                call: Call<List<Mat_Delete_Report_Verify>>,
                response: Response<List<Mat_Delete_Report_Verify>>
            ) {
                dialog.dismiss()
            }

            override fun onFailure(call: Call<List<Mat_Delete_Report_Verify>>, t: Throwable) {
                dialog.dismiss()
            }
        })
    }

    fun getCalNameValue(v: String?): String {
        // Telugu users see "Not Mention" in place of "Any" for empty values
        val empty_value = if (sp.getString(requireContext(), "what_lang") == "Telugu") {
            "Not Mention"
        } else {
            "Any"
        }
        // null, "" and "0" give the fallback word. A value starting with "[" passes through
        // remove_array, and anything else is returned unchanged, so "5" stays "5".
        var valu = v ?: return empty_value
        if (valu.length == 0 || valu == "0") {
            valu = empty_value
        } else if (valu.startsWith("[", false)) {
            valu = Mat_Partnerprefrence.remove_array(valu)
        }
        return valu
    }

    /**
     * Reads the named column of the user's row from tableName. No row, a blank value or "0" keeps
     * the fallback "Any". A bracketed value passes through remove_array, and any other value is
     * returned as stored.
     */
    fun getCalNameValueOther(folder: String?, tableName: String): String {
        val c: Cursor? = mydatabase.rawQuery(
            "select $folder from $tableName where userid = ${PrefReader.readPrefFromSeeFragment(this, "requireContext()", sp, "user_id")}",
            null
        )
        val hasRow = c != null && c.moveToFirst()
        var valu = "Any"
        if (hasRow && c!!.getString(0).trim().length != 0) {
            if (c.getString(0).trim() != "0") {
                if (c.getString(0).startsWith("[", false)) {
                    valu = Mat_Partnerprefrence.remove_array(c.getString(0))
                } else {
                    valu = c.getString(0)
                }
            }
        }
        c?.close()
        return valu
    }

    /**
     * Disables both interest views, then, while intrest's tag is "0", asks for confirmation. Yes
     * and no go through SeeFullViewDialogButtonListener with the codes 0 and 1, and a cancel goes
     * through DialogCloseListener with the code 2.
     */
    fun interest_fun() {
        if (Mat_Utils.isNetworkAvailable(requireContext())) {
            intrest.isClickable = false
            line_intrest.isClickable = false
            if (intrest.tag == "0") {
                if (Mat_Utils.isNetworkAvailable(requireContext())) {
                    val builder = AlertDialog.Builder(
                        requireContext()
                    )
                    builder.setTitle(resources.getString(R.string.please_con))
                    builder.setMessage(resources.getString(R.string.interest_msg))
                    builder.setPositiveButton(
                        R.string.yes,
                        SeeFullViewDialogButtonListener(this, 0)
                    )
                    builder.setNegativeButton(
                        R.string.no,
                        SeeFullViewDialogButtonListener(this, 1)
                    )
                    builder.setOnCancelListener(listeners.DialogCloseListener(this, 2))
                    val dialog = builder.create()
                    dialog.show()
                } else {
                    ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
                }
            }
        } else {
            ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
        }
    }

    /**
     * Asks whether to add a note. "Yes" opens fav with the id as text, so a null id arrives there
     * as "null".
     */
    fun main_fav(id: String?) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.app_name_tamil)
        builder.setMessage(R.string.add_fav_note)
        builder.setNegativeButton(
            resources.getString(R.string.no),
            DialogInterface.OnClickListener { dialogInterface, _ -> dialogInterface.dismiss() }
        )
        builder.setPositiveButton(
            resources.getString(R.string.yes),
            DialogInterface.OnClickListener { _, _ -> fav(id.toString()) }
        )
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Plain message box. Its only button, placed in the negative slot, closes it.
     */
    fun msg_dia(msg: String?) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.app_name_tamil)
        builder.setMessage(msg)
        builder.setNegativeButton(
            resources.getString(R.string.ok),
            DialogInterface.OnClickListener { dialogInterface, _ -> dialogInterface.dismiss() }
        )
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Enables the options menu and takes pos from the arguments. requireArguments throws when the
     * page was not built through newInstance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        arguments
        pos = requireArguments().getInt("pos")
    }

    /**
     * Clears first so the menu is not duplicated with items the host has already added.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.fragment_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Inflates mat_other_profile, sets the language, opens the local database, installs the
     * toolbar as the host's action bar and binds the views and listeners.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v: View = inflater.inflate(R.layout.mat_other_profile, container, false)
        Mat_Utils.local_lang(requireContext())
        // Opened only when missing or closed, since onDestroy closes it and the view can be
        // created again.
        if (!this::mydatabase.isInitialized || !mydatabase.isOpen) {
            mydatabase = requireContext().openOrCreateDatabase("matrimony", Context.MODE_PRIVATE, null)
        }
        db = Matching_DataBaseHelper(requireContext())
        toolbar = v.findViewById<View>(R.id.toolbar) as Toolbar
        collapsingToolbarLayout = v.findViewById<View>(R.id.toolbar_layout) as CollapsingToolbarLayout
        collapsingToolbarLayout.isTitleEnabled = false
        toolbar.title = ""
        (requireContext() as AppCompatActivity).setSupportActionBar(toolbar)
        // The context is cast to AppCompatActivity, so the host must be one, otherwise the cast
        // throws.
        val supportActionBar = (requireContext() as AppCompatActivity).supportActionBar
        toolbar.inflateMenu(R.menu.fragment_menu)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener(
            SeeFullViewClickListener(this, 9)
        )
        // Set before intialize_variyable and before any load, since both first_load and the click
        // handlers read from it.
        sp = Mat_SharedPreference()
        photo_req_btn = v.findViewById(R.id.photo_req_btn)
        action_call_btn = v.findViewById(R.id.action_call_btn)
        line_action_call_btn = v.findViewById(R.id.line_action_call_btn)
        horo_download = v.findViewById(R.id.horo_download)
        horo_view = v.findViewById(R.id.horo_view)
        // app_bar and full_view_image are bound inside this call, so their listeners can only be
        // added after it.
        intialize_variyable(v)
        photo_req_btn.setOnClickListener(
            SeeFullViewClickListener(this, 10)
        ) //photo request
        app_bar.addOnOffsetChangedListener(
            AppBarOffsetListener(this, 4)
        )
        full_view_image.setOnClickListener(
            SeeFullViewClickListener(this, 11)
        )
        // The views are bound now: a page already shown loads at once, the others when shown.
        connect = 1
        if (isMenuVisible) first_load()
        return v
    }

    /** 1 once onCreateView has bound the views, so the profile can be loaded. */
    var connect = 0

    /**
     * Closes the database opened in onCreateView. A recreated view opens it again there.
     */
    override fun onDestroy() {
        if (this::mydatabase.isInitialized) mydatabase.close()
        super.onDestroy()
    }

    /**
     * Menu actions. Hide, block and report need a connection. action_report1 opens the FAQ page
     * for the user's language. action_block1 either starts the contact payment check or dials the
     * shown number. Every item returns true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_dont_show -> if (Mat_Utils.isNetworkAvailable(requireContext())) {
                dontshow()
            } else {
                ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
            }
            R.id.action_block -> if (Mat_Utils.isNetworkAvailable(requireContext())) {
                block()
            } else {
                ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
            }
            R.id.action_report -> if (Mat_Utils.isNetworkAvailable(requireContext())) {
                val intent = Intent(
                    requireContext(),
                    Mat_Report_Profile::class.java
                )
                intent.putExtra("id", "" + (Mat_See_profile.get_see_profiles[pos] as Mat_Get_Filter_Profiles).getId() + "")
                BrinoriaBookStore_SupportUtils.putExtraString((Mat_See_profile.get_see_profiles[pos] as Mat_Get_Filter_Profiles).getViewName(), intent, "name")
                intent.putExtra("pro_id", "" + pro_profile_id.text + "")
                startActivity(intent)
            } else {
                ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
            }
            R.id.action_report1 -> if (Mat_Utils.isNetworkAvailable(requireContext())) {
                val murl: String =
                    Mat_Utils.URL_FQA + "langID=" + PrefReader.readPrefFromSeeFragment(this, "requireContext()", sp, "mat_lang")
                Mat_Utils.loadUrlInWebViewprivacy(murl, requireContext())
            } else ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
            // When PrefReader.tagEquals matches pro_mobile against "Show", the item starts
            // delete_account with status "" through confirm_dia or back_dia.
            R.id.action_block1 -> if (PrefReader.tagEquals(pro_mobile, "Show")) {
                if (Mat_Utils.isNetworkAvailable(requireContext())) {
                    if (pro_maritai_status.tag == "1") {
                        confirm_dia("")
                    } else {
                        back_dia("")
                    }
                } else {
                    ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
                }
            } else { //action_call_btn
                // Otherwise it dials only while mobile_show carries one of three call labels. Any
                // other label does nothing.
                if (BrinoriaBookStore_SupportUtils.textEquals(mobile_show, "CALL") || BrinoriaBookStore_SupportUtils.textEquals(mobile_show, "அழைக்க")
                    || BrinoriaBookStore_SupportUtils.textEquals(mobile_show, "కాల్ చేయండి")
                ) {
                    // With an alternative number, both are dialled joined by a comma, so "A" and
                    // "B" become "A,B".
                    if (call_time == "1") {
                        if (pro_alter_mobile.text.toString() == "") {
                            Mat_Utils.call_number(
                                pro_mobile.text.toString(),
                                requireContext()
                            )
                        } else {
                            Mat_Utils.call_number(
                                pro_mobile.text.toString() + "," + pro_alter_mobile.text.toString(),
                                requireContext()
                            )
                        }
                    } else {
                        pay_dia_log(call_time_message)
                    }
                }
            }
        }
        // The return does not depend on which item was tapped.
        return true
    }

    /**
     * Acts on one-shot flags set before returning to this page. "pay" closes any payment_dialog
     * and reloads. Only when "pay" is not set does "full_view_reload" reload. The interest, photo
     * request and photo reload flags are each read separately, so one resume can reload twice.
     */
    override fun onResume() {
        if (sp.getString(
                requireContext(),
                "pay"
            ) == "yes"
        ) {
            sp.putString(
                requireContext(),
                "pay",
                ""
            )
            // Closes only a dialog that is still showing, since payment_dialog may hold one
            // already dismissed.
            if (payment_dialog != null) {
                if (payment_dialog!!.isShowing) {
                    payment_dialog!!.dismiss()
                }
            }
            first_load()
        } else if (sp.getString(
                requireContext(),
                "full_view_reload"
            )
            == "yes"
        ) {
            sp.putString(
                requireContext(),
                "full_view_reload",
                ""
            )
            first_load()
        }
        // Each flag is cleared to "" once read, so its action runs only once.
        if (sp.getString(
                requireContext(),
                "pay_interest"
            )
            == "yes"
        ) {
            interest_fun()
            sp.putString(
                requireContext(),
                "pay_interest",
                ""
            )
        }
        if (sp.getString(
                requireContext(),
                "pay_photo"
            )
            == "yes"
        ) {
            photo_req_fun()
            sp.putString(
                requireContext(),
                "pay_photo",
                ""
            )
        }
        if (sp.getString(
                requireContext(),
                "photo_reload"
            )
            == "yes"
        ) {
            sp.putString(
                requireContext(),
                "photo_reload",
                ""
            )
            first_load()
        }
        super.onResume()
    }

    /**
     * Alert with a single OK button that closes it. card_edit is hidden so no second button shows.
     */
    fun pay_dia_log(msg: String?) {
        val dialog = Dialog(
            requireContext(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth
        )
        dialog.setContentView(R.layout.mat_in_active)
        val message = dialog.findViewById<View>(R.id.message) as TextView
        val buttonContinue = dialog.findViewById<View>(R.id.buttonContinue) as TextView
        val notetitle = dialog.findViewById<View>(R.id.note_title) as TextView
        (dialog.findViewById<View>(R.id.card_edit) as CardView).visibility = View.GONE
        notetitle.text = resources.getString(R.string.alert)
        buttonContinue.text = resources.getString(R.string.ok)
        message.text = msg
        buttonContinue.setOnClickListener(
            DialogDismissClickListener(
                dialog,
                7
            )
        )
        dialog.show()
    }

    /**
     * The show value sets the button label: "no" gives OK, "claim_plan" uses btn_msg, "share" a
     * fixed label and any other value choose_plan. The click hands show, the dialog, button_url
     * and this fragment to ClickDispatcher with the code 14.
     */
    fun pay_dia_log_offer(msg: String?, btn_msg: String?, button_url: String, show: String) {
        val dialog = Dialog(
            requireContext(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth
        )
        dialog.setContentView(R.layout.mat_in_active)
        val message = dialog.findViewById<View>(R.id.message) as TextView
        val buttonContinue = dialog.findViewById<View>(R.id.buttonContinue) as TextView
        val notetitle = dialog.findViewById<View>(R.id.note_title) as TextView
        (dialog.findViewById<View>(R.id.card_edit) as CardView).visibility = View.GONE
        notetitle.text = resources.getString(R.string.alert)
        // the button label depends on the kind of offer shown
        when (show) {
            "no" -> buttonContinue.text = resources.getString(R.string.ok)
            "claim_plan" -> buttonContinue.text = btn_msg
            "share" -> buttonContinue.text = "SHARE NOW"
            else -> buttonContinue.setText(R.string.choose_plan)
        }
        message.text = msg
        buttonContinue.setOnClickListener(
            ClickDispatcher(
                show,
                dialog,
                button_url,
                this,
                14
            )
        )
        dialog.show()
    }

    // Shows the porutham score between the viewed profile's rasi/star and the user's own.
    fun porutham_check(rasi_view: String, star_view: String) {
        // requireContext throws once the fragment is detached. Returning here keeps a late call
        // from touching the views and the database.
        try {
            requireContext()
        }catch (e : Exception){
            return
        }
        val selectQuery =
            "select * from profile where userid='" + sp.getString(requireContext(), "user_id") + "'"
        val cursor = mydatabase.rawQuery(selectQuery, null)
        // The user's gender_id decides below which side of the pair query is the viewed profile.
        // No profile row leaves it "", which skips the pair query.
        var gender_id = ""
        if (cursor.count != 0) {
            cursor.moveToFirst()
            gender_id = cursor.getString(cursor.getColumnIndexOrThrow("gender_id"))
        }
        cursor.close()
        var rasi_id = ""
        var nachathiram_id = ""
        val select_occupation = "select rasi_id,natchathiram_id from profile_two where userid='" + sp.getString(requireContext(), "user_id") + "'"
        val c1 = mydatabase.rawQuery(select_occupation, null)
        if (c1.count != 0) {
            c1.moveToFirst()
            rasi_id = c1.getString(c1.getColumnIndexOrThrow("rasi_id"))
            nachathiram_id = c1.getString(c1.getColumnIndexOrThrow("natchathiram_id"))
        }
        c1.close()
        var n_star = ""
        var rasi_tamil = ""
        // The user's rasi and star ids are turned into their text in the "tamil" column, so they
        // can be compared with the text shown for the viewed profile.
        val selectQuery1 = "SELECT * FROM rasi WHERE id = '$rasi_id' "
        val c4 = db.getQry(selectQuery1)
        if (c4.count != 0) {
            c4.moveToFirst()
            rasi_tamil = c4.getString(c4.getColumnIndexOrThrow("tamil"))
        }
        c4.close()
        val selectQuery2 = "SELECT * FROM star WHERE id = '$nachathiram_id' "
        val c5 = db.getQry(selectQuery2)
        if (c5.count != 0) {
            c5.moveToFirst()
            n_star = c5.getString(c5.getColumnIndexOrThrow("tamil"))
        }
        c5.close()
        val trin = rasi_view.trim { it <= ' ' }
        val trin1 = rasi_tamil.trim { it <= ' ' }
        val trin2 = star_view.trim { it <= ' ' }
        val trin3 = n_star.trim { it <= ' ' }
        // All four values need at least two characters after trimming. Otherwise the score area is
        // hidden.
        if (trin.length > 1 && trin1.length > 1 && trin2.length > 1 && trin3.length > 1) {
            matching_lay.visibility = View.VISIBLE
            // Shown texts must contain " - ". The part after it is used, so "X - Y" gives "Y". A
            // text without it throws on index 1.
            val porutham_rasi_view = rasi_view.split(" - ".toRegex()).toTypedArray()[1]
            val porutham_star_view =
                star_view.split(" - ".toRegex()).toTypedArray()[1]
            var c8: Cursor? = null
            // gender_id "1" makes the viewed profile id1 and the user id2. "2" swaps them. Any
            // other value leaves c8 null and hides the score.
            if (gender_id == "1") {

                c8 = db.getQry("SELECT p.id as id1, p1.id as id2 FROM rasi_star p, rasi_star p1 WHERE p.rasi = " + DatabaseUtils.sqlEscapeString(porutham_rasi_view) + " AND p.star = " + DatabaseUtils.sqlEscapeString(porutham_star_view) + " AND p1.rasi = " + DatabaseUtils.sqlEscapeString(rasi_tamil) + " AND p1.star = " + DatabaseUtils.sqlEscapeString(n_star))
            } else if (gender_id == "2") {
                c8 = db.getQry("SELECT p.id as id1, p1.id as id2 FROM rasi_star p, rasi_star p1 WHERE p.rasi = " + DatabaseUtils.sqlEscapeString(rasi_tamil) + " AND p.star = " + DatabaseUtils.sqlEscapeString(n_star) + " AND p1.rasi = " + DatabaseUtils.sqlEscapeString(porutham_rasi_view) + " AND p1.star = " + DatabaseUtils.sqlEscapeString(porutham_star_view))
            }

            if (c8 != null) {
                if (c8.count != 0) {
                    c8.moveToFirst()
                    // The two rasi_star ids joined with a dot form the porutham key. For example,
                    // 4 and 17 give "4.17".
                    val nid = c8.getString(c8.getColumnIndexOrThrow("id1")) + "." + c8.getString(c8.getColumnIndexOrThrow("id2"))
                    val selectQueryps = "select  mark,title from porutham where nid = '$nid'"
                    val cs = db.getQry(selectQueryps)
                    if (cs.count != 0) {
                        cs.moveToFirst()
                        // The second selected column is summed digit by digit, and every character
                        // must be a digit, otherwise toInt throws. "101101110011" sums to 7 and
                        // shows "7/12".
                        val poru_value = cs.getString(1).toString()
                        var calculated_value = 0
                        for (element in poru_value) {
                            calculated_value += element.toString().toInt()
                        }

                        pro_matching.text = "$calculated_value/12"
                    }
                    cs.close()

                } else {
                    // No rasi_star pair matched both sides, so there is no score to show.
                    matching_lay.visibility = View.GONE
                }
                c8.close()
            } else {
                matching_lay.visibility = View.GONE
            }
        } else {
            matching_lay.visibility = View.GONE
        }
    }

    // Telugu variant: the score is read directly from the porutham_telugu table.
    fun porutham_check_telugu(rasi_view_telugu: String, star_view_telugu: String) {

        try {
            requireContext()
        }catch (e : Exception){
            e.printStackTrace();
            return
        }
        val selectQuery =
            "select * from profile where userid='" + sp.getString(requireContext(), "user_id") + "'"
        val cursor = mydatabase.rawQuery(selectQuery, null)
        var gender_id = ""
        if (cursor.count != 0) {
            cursor.moveToFirst()
            gender_id = cursor.getString(cursor.getColumnIndexOrThrow("gender_id"))
        }
        cursor.close()
        var rasi_id = ""
        var nachathiram_id = ""
        val select_occupation = "select rasi_id,natchathiram_id from profile_two where userid='" + sp.getString(requireContext(), "user_id") + "'"
        val c1 = mydatabase.rawQuery(select_occupation, null)
        if (c1.count != 0) {
            c1.moveToFirst()
            rasi_id = c1.getString(c1.getColumnIndexOrThrow("rasi_id"))
            nachathiram_id = c1.getString(c1.getColumnIndexOrThrow("natchathiram_id"))
        }
        c1.close()
        var n_star = ""
        var rasi_telugu = ""
        val selectQuery1 = "SELECT * FROM rasi WHERE id = '$rasi_id' "
        val c4 = db.getQry(selectQuery1)
        if (c4.count != 0) {
            c4.moveToFirst()
            // The same lookup as the Tamil check, but reading the "telugu" columns of rasi and
            // star.
            rasi_telugu = c4.getString(c4.getColumnIndexOrThrow("telugu"))
        }
        c4.close()
        val selectQuery2 = "SELECT * FROM star WHERE id = '$nachathiram_id' "
        val c5 = db.getQry(selectQuery2)
        if (c5.count != 0) {
            c5.moveToFirst()
            n_star = c5.getString(c5.getColumnIndexOrThrow("telugu"))
        }
        c5.close()
        val trin = rasi_view_telugu.trim { it <= ' ' }
        val trin1 = rasi_telugu.trim { it <= ' ' }
        val trin2 = star_view_telugu.trim { it <= ' ' }
        val trin3 = n_star.trim { it <= ' ' }
        if (trin.length > 1 && trin1.length > 1 && trin2.length > 1 && trin3.length > 1) {
            matching_lay.visibility = View.VISIBLE
            // Split on the plain text " - ". The part after it must exist, as in the Tamil check.
            val porutham_rasi_view_telu = rasi_view_telugu.split(" - ").toTypedArray()[1]
            val porutham_star_view_telu = star_view_telugu.split(" - ").toTypedArray()[1]

            var c8: Cursor? = null
            if (gender_id == "1") {
                c8 = db.getQry(
                    "SELECT p.id as id1, p1.id as id2 FROM rasi_star p, rasi_star p1 WHERE p.telugu_rasi = " + DatabaseUtils.sqlEscapeString(porutham_rasi_view_telu) + " AND p.telugu_star = " + DatabaseUtils.sqlEscapeString(porutham_star_view_telu) + " AND p1.telugu_rasi = " + DatabaseUtils.sqlEscapeString(rasi_telugu) + " AND p1.telugu_star = " + DatabaseUtils.sqlEscapeString(n_star)
                )
            } else if (gender_id == "2") {
                c8 = db.getQry(
                    "SELECT p.id as id1, p1.id as id2 FROM rasi_star p, rasi_star p1 WHERE p.telugu_rasi = " + DatabaseUtils.sqlEscapeString(rasi_telugu) + " AND p.telugu_star = " + DatabaseUtils.sqlEscapeString(n_star) + " AND p1.telugu_rasi = " + DatabaseUtils.sqlEscapeString(porutham_rasi_view_telu) + " AND p1.telugu_star = " + DatabaseUtils.sqlEscapeString(porutham_star_view_telu)
                )
            }

            if (c8 != null) {
                if (c8.count != 0) {
                    c8.moveToFirst()
                    val nid = c8.getString(c8.getColumnIndexOrThrow("id1")) + "." + c8.getString(c8.getColumnIndexOrThrow("id2"))
                    // Here the stored value is shown as it is, without summing.
                    val selectQueryps = "select value from porutham_telugu where nid = '$nid'"
                    val cs = db.getQry(selectQueryps)
                    if (cs.count != 0) {
                        cs.moveToFirst()
                        val poru_value = cs.getString(cs.getColumnIndexOrThrow("value"))
                        val toStringValue1 = poru_value.toString()
                        pro_matching.text = toStringValue1

                    }
                    cs.close()
                } else {
                    matching_lay.visibility = View.GONE
                }
                c8.close()
            } else {
                matching_lay.visibility = View.GONE
            }
        } else {
            matching_lay.visibility = View.GONE
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        // A page already shown, or not yet bound (onCreateView loads it then), is not loaded twice.
        val shown = menuVisible && !isMenuVisible && connect == 1
        // The condition above is computed before this call, because super changes isMenuVisible to
        // menuVisible.
        super.setMenuVisibility(menuVisible)
        if (shown) {
            val handler = Handler(Looper.myLooper()!!)
            // Posting defers first_load out of this callback.
            handler.postDelayed({ first_load() }, 1)
        }
    }


    /**
     * Downloads at once when storage permission is held. Otherwise it first explains why through a
     * dialog whose OK either opens the settings or requests the permission.
     */
    fun storagePermissionCheck() {
        if (ContextCompat.checkSelfPermission(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            val alertDialog: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
            alertDialog.setMessage(resources.getString(R.string.download_image))
            // An earlier request with no rationale now means the system will not show the dialog
            // again, so the message asks for the settings instead.
            if (sp.getInt(requireActivity(), "first_time_permission_call") == 1 && !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                alertDialog.setMessage(resources.getString(R.string.enable_settings))
            }
            alertDialog.setPositiveButton(R.string.ok) { _, _ ->
                if (ContextCompat.checkSelfPermission(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") !=
                        PackageManager.PERMISSION_GRANTED) {
                    // Permission permanently denied: send the user to the app settings
                    if (sp.getInt(requireActivity(), "first_time_permission_call") == 1 &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri = Uri.fromParts("package", requireActivity().packageName, null)
                        intent.data = uri
                        // Launched through mLauncher so that, on return, its callback checks the
                        // permission again and starts the download when granted.
                        mLauncher.launch(intent)
                    } else {
                        // Requested through the activity with request code 101, so the answer goes
                        // to the activity and not to mPermissionResult.
                        ActivityCompat.requestPermissions(requireActivity(),
                                arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                                101)
                    }
                }
            }
            alertDialog.setNegativeButton(R.string.cancel_one) { dialog, _ -> dialog.dismiss() }
            val al = alertDialog.create()
            al.show()
        } else {
            down_jathagam()
        }
    }





}
