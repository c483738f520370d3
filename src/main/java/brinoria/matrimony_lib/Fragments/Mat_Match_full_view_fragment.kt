/*
 * Shows the full profile of one matched profile, picked by its index pos in the shared list
 * Mat_Matched_profile.get_match_profiles, and handles what the user can do with it. onCreate reads
 * pos from the arguments. onCreateView opens the local "matrimony" database, sets up the toolbar
 * and calls intialize_variyable to bind the views, and first_load then asks the server for the
 * full view and hands the reply to FirstLoadCallback. Favourite, interest, block, don't-show and
 * photo-request actions go through Mat_Match_List_New.fav_interest; on success they update the
 * shared list entry, refresh Mat_Matched_profile.adapter and set an activity result that mLauncher
 * understands. Contact and horoscope access go through a server payment check (delete_account,
 * down_jathagam) that either unlocks the views or opens Mat_Payment_Activity, and preference flags
 * such as "pay", "pay_interest", "pay_photo" and "photo_reload" let onResume pick the work up
 * again after the user returns from another screen.
 */
package brinoria.matrimony_lib.Fragments

import android.util.Log
import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.textfield.TextInputEditText
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Activity.Mat_Payment_Activity
import brinoria.matrimony_lib.Activity.Mat_Registration_New
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile.Companion.get_match_profiles
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Matching_DataBaseHelper
import brinoria.matrimony_lib.Model.Mat_Get_Match_Profiles
import brinoria.matrimony_lib.Model.Mat_Get_Payment_Details
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R
import brinoria.matrimony_lib.imageview.Mat_CircularImageView_One
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.HashMap
import android.content.DialogInterface
import util.TextHelpers
import brinoria.matrimony_lib.Activity.Mat_Porutham_view
import brinoria.matrimony_lib.Activity.Mat_Porutham_view_telugu
import brinoria.matrimony_lib.Activity.PrefReader
import android.app.Activity
import android.graphics.Color
import androidx.appcompat.app.AlertDialog
import com.sdsmdg.tastytoast.TastyToast
import brinoria.matrimony_lib.Activity.Mat_Report_Profile
import app.toast.ToastHelper
import android.Manifest
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import brinoria.book.store.library.activity.DialogClickListener
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils
import brinoria.matrimony_lib.Activity.Mat_Image_show
import brinoria.matrimony_lib.Activity.Mat_Partnerprefrence
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import java.net.URL
import android.database.DatabaseUtils
import brinoria.book.store.library.activity.ClickDispatcher
import app.listeners.TaskRunnable


/**
 * Every member reads the shown profile as Mat_Matched_profile.get_match_profiles[pos], so that
 * shared list must still hold an entry at pos whenever a load or an action runs. The view fields
 * are lateinit and can only be used after onCreateView has bound them.
 */
@Suppress("NAME_SHADOWING", "LocalVariableName")
class Mat_Match_full_view_fragment : Fragment () {
    // true while the app bar is expanded; the offset listener flips it when the bar collapses
    var isShow = true

    /**
     * Holds the header photo; onCreateView makes a tap on it open the photo viewer through
     * onCreateViewClick, except while action_call_btn reads "Show".
     */
    lateinit var full_view_image: RelativeLayout

    lateinit var profile_image : ImageView

    lateinit var appCompatImageView1: Mat_CircularImageView_One

    lateinit var appCompatImageView2: Mat_CircularImageView_One

    /**
     * Helper used for the lookup tables (rasi, star, rasi_star, porutham, porutham_telugu) and for
     * the view-list updates in mLauncher; the user's own profile rows are read through mydatabase
     * instead.
     */
    lateinit var db: Matching_DataBaseHelper

    lateinit var collapsingToolbarLayout: CollapsingToolbarLayout

    lateinit var content_lay: LinearLayout

    lateinit var line_profile_for : LinearLayout

    lateinit var line_professional_information : LinearLayout

    lateinit var line_lifestyle_information : LinearLayout

    lateinit var line_other_information : LinearLayout

    lateinit var location_information_layout : LinearLayout

    lateinit var main_work_location : LinearLayout

    lateinit var notes : LinearLayout

    lateinit var share_whats: LinearLayout

    lateinit var relay_premium : LinearLayout

    lateinit var full_view: LinearLayout

    lateinit var toolbar : Toolbar

    lateinit var avLoadingIndicatorView: LottieAnimationView

    /**
     * Photo URLs of this profile; first_load empties it before each request, and onCreateViewClick
     * only opens the viewer when it is non-empty and its first entry is not one of the avatar or
     * protected placeholders.
     */
    lateinit var img_List: ArrayList<String>

    /**
     * Horoscope image URLs; download_image_main saves each entry after down_jathagam gets status
     * "1", and first_load empties it before each request.
     */
    lateinit var jathagam_List: ArrayList<String>

    lateinit var app_bar: AppBarLayout

    lateinit var basic_information_layout: LinearLayout

    lateinit var lock_img: TextView

    lateinit var notes_view : View

    lateinit var retry : CardView

    lateinit var resend : TextView

    lateinit var resend_img : ImageView

    /**
     * Raw connection to the app's "matrimony" database, opened in onCreateView and closed in
     * onDestroy; calculatePartner, getCalNameValueOther and both porutham checks read the
     * logged-in user's rows from it.
     */
    lateinit var mydatabase : SQLiteDatabase

    /**
     * Preference access used almost everywhere; onCreateView creates it, so no preference read may
     * run before that.
     */
    lateinit var sp : Mat_SharedPreference

    lateinit var marri_status : String

    lateinit var last_log: String

    /**
     * Note saved with this favourite; showNoteDialog shows it and, after a save the server
     * confirms, replaces it with the edited text.
     */
    lateinit var note_message : String

    lateinit var pro_complexsion: TextView

    lateinit var pro_body_type: TextView

    lateinit var pro_eating: TextView

    lateinit var pro_hobby_interests: TextView

    lateinit var pro_expect: TextView

    lateinit var pro_assets: TextView

    lateinit var pro_name: TextView

    lateinit var pro_date_of_birth: TextView

    /**
     * Only dia_log creates it; onResume checks isInitialized before touching it because the dialog
     * may never have been built.
     */
    lateinit var payment_dialog: Dialog

    lateinit var main_name: TextView

    lateinit var pro_profile: TextView

    lateinit var pro_about: TextView

    lateinit var pro_mobile: TextView

    lateinit var pro_alter_mobile: TextView

    lateinit var pro_rasi: TextView

    lateinit var pro_star: TextView

    lateinit var pro_dosham: TextView

    lateinit var pro_gothram: TextView

    lateinit var pro_mother_tounge: TextView

    /**
     * Passed to Mat_Image_show as the "mob" extra; mob2 goes as "mob_one".
     */
    lateinit var mob1 : String

    lateinit var mob2 : String

    lateinit var pro_country: TextView

    lateinit var pro_state: TextView

    lateinit var pro_district: TextView

    lateinit var pro_district_prefrence: TextView

    lateinit var pro_city: TextView

    lateinit var pro_mother_status: TextView

    lateinit var pro_mother_name: TextView

    lateinit var pro_father_status: TextView

    lateinit var pro_father_name: TextView

    lateinit var pro_family_status: TextView

    lateinit var pro_family_type: TextView

    lateinit var pro_work_country: TextView

    lateinit var pro_division: TextView

    lateinit var pro_work_state: TextView

    lateinit var pro_family_value: TextView

    lateinit var pro_work_city: TextView

    lateinit var pro_occupation: TextView

    lateinit var pro_employed: TextView

    lateinit var pro_dosham_remark: TextView

    lateinit var pro_education: TextView

    lateinit var pro_gender: TextView

    lateinit var pro_religion: TextView

    lateinit var pro_caste: TextView

    lateinit var pro_subcaste: TextView

    lateinit var pro_maritai_status: TextView

    lateinit var pro_marraige: TextView

    lateinit var pro_child_details: TextView

    lateinit var pro_is_child: TextView

    lateinit var pro_height: TextView

    lateinit var pro_weight: TextView

    lateinit var line_call  : LinearLayout

    /**
     * While its text is "Show", taps on the header photo are ignored.
     */
    lateinit var action_call_btn: TextView

    lateinit var line_horo_one : LinearLayout

    lateinit var main_horo : LinearLayout

    lateinit var horo_back: ImageView

    lateinit var bro_one: LinearLayout

    lateinit var bro_two: LinearLayout

    lateinit var bro_three: LinearLayout

    lateinit var bro_four: LinearLayout

    lateinit var horo_view: TextView

    /**
     * Its text picks the branch in onPhotoRequestClick, and its tag carries the id that
     * answerPhotoRequest sends as "view_id".
     */
    lateinit var photo_req_btn : TextView

    lateinit var horoscope_information_layout: LinearLayout

    lateinit var pro_occupation_remarks: TextView

    lateinit var text_calculate: TextView

    lateinit var pro_email: TextView

    lateinit var pro_sister_married: TextView

    lateinit var pro_sister_unmarried: TextView

    lateinit var pro_brother_married: TextView

    lateinit var pro_brother_unmarried: TextView

    lateinit var sibling: TextView

    lateinit var pro_profile_date: TextView

    lateinit var pro_profile_id: TextView

    lateinit var pro_txt: TextView

    lateinit var available_count: TextView

    lateinit var asset_net_worth: TextView

    lateinit var pro_any_disability: TextView

    lateinit var line_education : LinearLayout

    lateinit var line_employed : LinearLayout

    lateinit var line_employed_professional : LinearLayout

    lateinit var line_child_details : LinearLayout

    lateinit var line_father_name : LinearLayout

    lateinit var line_father_status : LinearLayout

    lateinit var line_family_type : LinearLayout

    lateinit var line_family_status : LinearLayout

    lateinit var line_family_value : LinearLayout

    lateinit var line_occupation : LinearLayout

    lateinit var line_occupation_remarks : LinearLayout

    lateinit var line_mother_name : LinearLayout

    lateinit var line_mother_status : LinearLayout

    lateinit var line_zodiac : LinearLayout

    lateinit var line_height : LinearLayout

    lateinit var line_wight : LinearLayout

    lateinit var line_body_type : LinearLayout

    lateinit var line_cmplexion : LinearLayout

    lateinit var line_eating_habit : LinearLayout

    lateinit var line_hobbies_interests : LinearLayout

    lateinit var line_asset_detail: LinearLayout

    lateinit var line_asset_net_worth: LinearLayout

    lateinit var line_any_disability: LinearLayout

    lateinit var line_intrest : LinearLayout

    lateinit var line_bot_intrest : LinearLayout

    lateinit var line_expectation_details : LinearLayout

    lateinit var line_district_pref_details : LinearLayout

    lateinit var line_contry_layout : LinearLayout

    lateinit var line_state_layout : LinearLayout

    lateinit var line_district_layout : LinearLayout

    lateinit var line_city_layout : LinearLayout

    lateinit var line_fav  : LinearLayout

    /**
     * Tag "1" marks the profile as a favourite and "0" as not; onFavClick and onFavLayoutClick
     * read it to choose between removing and adding, and put_db_sp and the favourite replies set
     * it.
     */
    lateinit var fav: TextView

    lateinit var txt_favorite: TextView

    lateinit var line_star : LinearLayout

    lateinit var line_gothram : LinearLayout

    lateinit var line_marraige : LinearLayout

    lateinit var line_having_dosam : LinearLayout

    lateinit var pro_having_dosham: TextView

    lateinit var pro_annual_income: TextView

    lateinit var full_dosham: LinearLayout

    lateinit var line_mainwork_state : LinearLayout

    lateinit var line_mainwork_city : LinearLayout

    lateinit var line_mainwork_country : LinearLayout

    lateinit var line_report  : LinearLayout

    lateinit var line_block  : LinearLayout

    lateinit var line_id_verify  : LinearLayout

    lateinit var line_action_call_btn: LinearLayout

    lateinit var line_int_accept : LinearLayout

    lateinit var line_int_deny  : LinearLayout

    lateinit var last_login: TextView

    lateinit var horo_download: TextView

    lateinit var txt_horo: TextView

    lateinit var horo_front: ImageView

    lateinit var intrest_msg: TextView

    /**
     * Tag "0" is the only state in which interest_fun offers to send an interest request.
     */
    lateinit var intrest: TextView

    lateinit var txt_intrest: TextView

    /**
     * "1" lets the call menu item dial the number; any other value shows call_time_message through
     * pay_dia_log instead.
     */
    lateinit var call_time: String

    lateinit var call_time_message: String

    lateinit var line_is_child : LinearLayout

    lateinit var line_family_information : LinearLayout

    lateinit var line_alternative: LinearLayout

    lateinit var matching_lay : LinearLayout


    /**
     * onShareResult sets it to 1 after a successful share; delete_account sends it as
     * "already_shared" with the next payment check only and then clears it.
     */
    var already_share = 0

    lateinit var matching_show: TextView

    lateinit var pro_matching: TextView

    lateinit var line_sub_caste : LinearLayout

    lateinit var line_devision : LinearLayout

    lateinit var email_show: TextView

    lateinit var mobile_show: TextView

    lateinit var titile : TextView

    lateinit var no_data : LinearLayout


    /**
     * Index of the shown profile in the shared match list, read from the "pos" argument in
     * onCreate.
     */
    var pos : Int = 0

    companion object {

        /**
         * Stores the list index under "pos"; onCreate reads it with requireArguments, so a
         * fragment built without arguments throws in onCreate.
         */
        @JvmStatic
        fun newInstance(i: Int): Mat_Match_full_view_fragment {
            val fragment = Mat_Match_full_view_fragment()
            val args = Bundle()
            args.putInt("pos", i)
            fragment.arguments = args
            return fragment
        }

        /**
         * Chooses the porutham screen from the "what_lang" preference: an empty value opens
         * Mat_Porutham_view, "Telugu" opens the Telugu screen, and any other value opens nothing.
         * Both screens get the shown name, rasi and star texts.
         */
        fun onPoruthamClick(instance: Mat_Match_full_view_fragment, it: View?) {
            if (instance.sp.getString(instance.requireContext(), "what_lang")==("")){
                val i = Intent(instance.requireContext(), Mat_Porutham_view::class.java)
                PrefReader.putExtraText(instance.pro_name.text, i, "name_str")
                PrefReader.putExtraText(instance.pro_rasi.text, i, "rasi_str")
                i.putExtra("star_str", ""+instance.pro_star.text)
                // Joining with "" turns the CharSequence text into a String extra.
                instance.startActivity(i)
            } else if (instance.sp.getString(instance.requireContext(),"what_lang")=="Telugu"){
                val i = Intent(instance.requireContext(), Mat_Porutham_view_telugu::class.java)
                PrefReader.putExtraText(instance.pro_name.text, i, "name_str")
                PrefReader.putExtraText(instance.pro_rasi.text, i, "rasi_str")
                i.putExtra("star_str", ""+instance.pro_star.text)
                instance.startActivity(i)
            }
        }

        /**
         * Sends an interest "request" keyed by "rid" for the shown profile; the id must be
         * non-null or the !! throws, and an InterestCallback bound to this fragment handles the
         * reply.
         */
        fun onInterestRequestPositive(instance: Mat_Match_full_view_fragment, dialog: DialogInterface, which: Int) {
            Mat_Match_List_New.fav_interest(
                    instance.requireContext(),
                    "request",
                    "rid",
                    Mat_Matched_profile.get_match_profiles[instance.pos].id!!,
                    "",
                    InterestCallback(instance))
        }


        /**
         * Re-enables the interest views that interest_fun disabled before asking, so a declined
         * request can be tried again.
         */
        fun onInterestRequestNegative(instance: Mat_Match_full_view_fragment, dialog: DialogInterface, which: Int) {
            instance.intrest.isClickable = true
            instance.line_intrest.isClickable = true
        }


        /**
         * The dialog was dismissed without a button, so the interest views become tappable again,
         * just as after a declined request.
         */
        fun onInterestRequestCancel(instance: Mat_Match_full_view_fragment, dialog: DialogInterface) {
            instance.intrest.isClickable = true
            instance.line_intrest.isClickable = true
        }



    }


    /**
     * Registered as a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires; share intents from payDiaLogOfferClick are launched through
     * it. A result whose "result_from_match_full" is 1 updates the stored view state for the list
     * entry at "list_pos", 2 reloads this page, and any other value or a cancelled result changes
     * nothing.
     */
    var mLauncher =
        registerForActivityResult<Intent, ActivityResult>(StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK && result.data != null) {
                // Value 1 is the one the don't-show and block paths set together with "list_pos";
                // a missing extra reads as 0 and matches no branch.
                if (result.data!!.getIntExtra("result_from_match_full", 0) == 1) {
                    val poss = result.data!!.getIntExtra("list_pos", 0)
                    // The cast assumes the shared list holds Mat_Get_Match_Profiles objects; poss
                    // defaults to 0 when "list_pos" is absent.
                    val list_pos = (Mat_Matched_profile.get_match_profiles[poss] as Mat_Get_Match_Profiles)
                    if (Mat_Utils.isNetworkAvailable(requireContext())) {

                        // Only an entry whose view_status is 0 clears the "match" view-list data,
                        // marks the profile row and refreshes the notification count; offline,
                        // nothing is updated and a toast is shown.
                        if (list_pos.view_status == 0) {
                            db.update_view_list_remove_data("match")
                            db.update_matching_profile("",list_pos.id.toString(), "MATCH_PROFILE")
                            Mat_Matching_Notify_count.get_notify().show_notify()


                        }
                    } else {
                        ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
                    }
                }
                else if(result.data!!.getIntExtra("result_from_match_full", 0) === 2){
                    // The loader replaces the content until first_load() fills it again.
                    avLoadingIndicatorView.visibility = View.VISIBLE
                    full_view.visibility = View.GONE
                    first_load()
                }
            }
        }

    fun favCancelClick(dialog: Dialog, v: View) {
        dialog.dismiss()
    }

    /**
     * Saves the profile as a favourite with the typed note. trim { it <= ' ' } drops every
     * character up to and including a space from both ends, so a note of only spaces has length 0
     * and gets the enter-note toast. On success the dialog closes, result 2 is set, and
     * put_db_sp(3, ...) marks the favourite; a failed call goes to on_failure.
     */
    fun favConfirmClick(edtNote: TextInputEditText, str_id: String?, dialog: Dialog, v: View) {
        if (edtNote.text.toString().trim { it <= ' ' }.length == 0) {
            ToastHelper.showResourceMessage(requireContext(), R.string.enter_note).show()
        } else {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {

                // str_id must be non-null; the !! throws otherwise.
                Mat_Match_List_New.fav_interest(requireContext(), "favorite", "fid", str_id!!, edtNote.text.toString()) { boolean, responseBody ->
                    if (boolean) {
                        dialog.dismiss()
                        // Value 2 under "result_from_match_full" is the value mLauncher treats as
                        // a request to reload through first_load.
                        activity?.setResult(RESULT_OK, Intent().putExtra("result_from_match_full", 2))
                        put_db_sp(3, responseBody)

                    } else {
                        on_failure("")
                    }
                }

            } else {
                ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
            }
        }
    }


    /**
     * Finishes the whole hosting activity, not just the dialog.
     */
    fun diaLogCloseClick(v: View) {
        requireActivity().finish()
    }

    /**
     * Opens the plan page in Mat_Payment_Activity. The link joins payment_URL and "plan/1/" with
     * the user id, the app_via value from the app's meta-data, and v_code and mat_lang from
     * preferences (empty when unset), plus fixed show_pan, loadid and payment_version parameters;
     * delete_account, down_jathagam and payDiaLogOfferClick build the same link.
     */
    fun diaLogPayClick(v: View) {
        if (Mat_Utils.isNetworkAvailable(requireContext())) {
            val intent = Intent(requireContext(), Mat_Payment_Activity::class.java)
            val link = (Mat_Utils.payment_URL + "plan/1/?userid=" +
                    sp.getString(requireContext(), "user_id", "") + "&app_via="
                    + Mat_Utils.getOtherAppContentFromMetaData(requireContext()) +
                    "&show_pan=1&loadid=0&v_code=" + sp.getString(requireContext(), "v_code", "") +
                    "&langID=" + sp.getString(requireContext(), "mat_lang", "") +"&payment_version=1")
            intent.putExtra("link", link)
            startActivity(intent)
        } else {
            ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()

        }
    }

    /**
     * Sets the "upload_photo" preference to "yes" and opens Mat_Registration_New in edit mode on
     * page 3 with full_view "no", so the user can add a photo.
     */
    fun photoDialogUploadClick(v: View) {
        sp.putString(requireContext(), "upload_photo", "yes")
        val intent = Intent(requireContext(), Mat_Registration_New::class.java)
        intent.putExtra("via", "edit_ok")
        intent.putExtra("edit", "yes")
        intent.putExtra("page", 3)
        intent.putExtra("full_view", "no")
        intent.putExtra("load_data", "")
        startActivity(intent)
    }

    /**
     * Hides the shown profile from matches. The dialog closes before the request, so it cannot be
     * confirmed a second time. On success the reply body must be JSON: its "d_s" value (empty when
     * missing, as optString returns) goes into dont_show_profile. The interest state is cleared,
     * the count and list refresh, and result 1 with list_pos tells mLauncher which entry changed.
     */
    fun dontShowConfirmClick(dialog: Dialog, v: View) {
        dialog.dismiss()
        Mat_Match_List_New.fav_interest(requireContext(), "dont_show_profile", "hideid", get_match_profiles[pos].id!!, "") { boolean, msg ->
            if (boolean) {
                val json_obj = JSONObject(msg?.charStream()?.readText()!!)
                Mat_Matching_Notify_count.get_notify().show_notify()
                get_match_profiles[pos].dont_show_profile =
                    json_obj.optString("d_s")
                get_match_profiles[pos].interest_status = ""
                get_match_profiles[pos].isaccept = ""
                set_down_show()
                activity?.setResult(RESULT_OK, Intent().putExtra("result_from_match_full", 1).putExtra("list_pos", pos))

            } else {
                on_failure("")
            }
        }
    }

    fun dontShowCancelClick(dialog: Dialog, v: View) {
        dialog.dismiss()
    }

    /**
     * Blocks the shown profile with the same flow as dontShowConfirmClick: it sends "hide_profile"
     * and copies the reply's "h_s" into hide_profile before set_block updates the screen.
     */
    fun blockConfirmClick(dialog: Dialog, v: View) {
        dialog.dismiss()
        Mat_Match_List_New.fav_interest(requireContext(), "hide_profile", "hideid", get_match_profiles[pos].id!!, "") { boolean, msg ->
            if (boolean) {
                val json_obj = JSONObject(msg?.charStream()?.readText()!!)

                Mat_Matching_Notify_count.get_notify().show_notify()
                get_match_profiles[pos].hide_profile =
                    json_obj.optString("h_s")
                get_match_profiles[pos].interest_status = ""
                get_match_profiles[pos].isaccept = ""
                set_block()
                activity?.setResult(RESULT_OK, Intent().putExtra("result_from_match_full", 1).putExtra("list_pos", pos))


            } else {
                on_failure("")
            }
        }
    }

    fun blockCancelClick(dialog: Dialog, v: View) {
        dialog.dismiss()
    }

    /**
     * The photo dialog's close button ends the activity rather than only the dialog.
     */
    fun photoDialogCloseClick(v: View) {
        requireActivity().finish()
    }

    /**
     * Closing the photo-not dialog also finishes the activity.
     */
    fun photoNotCloseClick(v: View) {
        requireActivity().finish()
    }

    /**
     * Dials the customerCare number held by the first fragment of
     * Mat_Match_List_New.get_fragments; the !! throws if that number is null.
     */
    fun photoNotCallClick(v: View) {
        Mat_Utils.call_number(Mat_Match_List_New.get_fragments[0].customerCare!!, requireContext())

    }


    /**
     * Requests write-storage access; a grant starts down_jathagam, a denial does nothing.
     */
    val mPermissionResult = registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
        if (result) {
            down_jathagam()
        }
    }


    /**
     * Runs a "check_payment" request for the shown profile and acts on the reply. The four contact
     * and horoscope views are disabled first so that more taps cannot start more checks, and every
     * reply path enables them again through reset_all or on_failure. payment names the follow-up
     * once unlocked: "horo_front" or "horo_back" shares that image, "jathagam" starts the
     * download, and any other value, such as the "" from the menu or onShareResult, only reveals
     * the contact details.
     */
    fun delete_account(payment: String) {
        mobile_show.isClickable = false
        horo_back.isClickable = false
        horo_front.isClickable = false
        email_show.isClickable = false
        var map = HashMap<String, String>()
        map["action"] = "check_payment"
        if (already_share == 1) {
            map["already_shared"] = "1"
            already_share = 0
        }
        map["loadid"] = (get_match_profiles[pos].id).toString()

        map["user_id"] = sp.getString(requireContext(), "user_id", "")
        // The leading arguments (13, the language code, v_code and the app_via meta-data) match
        // the ones down_jathagam sends to the same endpoint.
        Mat_ServerInstance.createService(Get_Details_Api::class.java).getPayment(13, Mat_Utils.lang_code, sp.getString(requireContext(), "v_code", ""),
            Mat_Utils.getOtherAppContentFromMetaData(requireContext()), map).enqueue(object : Callback<List<Mat_Get_Payment_Details>> {
            override fun onResponse(call: Call<List<Mat_Get_Payment_Details>>, response: Response<List<Mat_Get_Payment_Details>>) {
                if (response.isSuccessful) {
                    val payment_details = response.body()
                    // Status "1" means unlocked, "2" means no usable plan so the plan page opens,
                    // and anything else only re-enables the views. The body must be a non-empty
                    // list: a null body throws at !! and an empty one at [0].
                    if (payment_details!![0].status == "1") {
                        var ver_mob = "0"
                        var ver_email = "0"
                        // Each pass overwrites both flags, so only the last list entry's verifymob
                        // and verifyemail survive; a single-entry reply simply uses that entry.
                        for (get_details in payment_details) {
                            ver_mob = get_details.verifymob.toString()
                            ver_email = get_details.verifyemail.toString()
                        }

                        // The number and address shown come from the shared list entry, not from
                        // this reply; the verify flags are only passed along.
                        show_mobile(get_match_profiles[pos].mobile_show.toString(), ver_mob)
                        show_email(get_match_profiles[pos].email_show.toString(), ver_email)
                        reset_all()

                        // equals on String compares values here, the same as ==.
                        if (payment.equals("horo_front")) {
                            bitmap_to_share(horo_front)
                        } else if (payment.equals("jathagam")) {
                            down_jathagam()
                        } else if (payment.equals("horo_back")) {
                            bitmap_to_share(horo_back)
                        }

                    } else if (payment_details[0].status == "2") {
                        reset_all()
                        // Opens the plan page with the same link that diaLogPayClick builds.
                        val cart_intent = Intent(requireContext(), Mat_Payment_Activity::class.java)
                        cart_intent.putExtra("link", Mat_Utils.payment_URL + "plan/1/?userid=" + sp.getString(
                            requireContext(), "user_id", ""
                        ) +
                                "&app_via=" +
                                Mat_Utils.getOtherAppContentFromMetaData(requireContext()) +
                                "&show_pan=1&loadid=0&v_code=" + sp.getString(requireContext(), "v_code", "") + "&langID=" + sp.getString(
                            requireContext(), "mat_lang", ""
                        ) + "&payment_version=1")

                        startActivity(cart_intent)
                    } else {
                        reset_all()
                    }
                } else {
                    // A non-success reply and a transport failure both end in on_failure, which
                    // re-enables the views and shows the generic error.
                    on_failure("")
                }
            }

            override fun onFailure(call: Call<List<Mat_Get_Payment_Details>>, t: Throwable) {
                on_failure("")
            }
        })
    }

    /** Lets the four contact and horoscope views take taps again once a payment check is answered. */
    fun reset_all() {
        mobile_show.isClickable = true
        horo_back.isClickable = true
        horo_front.isClickable = true
        email_show.isClickable = true
    }

    /** A request failed: the views take taps again and a toast tells of it. */
    /**
     * Keeps a favourite action in the shared match list. what 3 is a favourite saved with a
     * note; body is the server's reply.
     */
    fun put_db_sp(what: Int, body: okhttp3.ResponseBody?) {
        // The body is read here only to be logged together with the action code.
        Log.e("put_db_sp", "" + what + " " + body?.charStream()?.readText())
        // Only code 3 changes anything: the heart icon, tag "1" and the sent text mark the
        // favourite on screen, and isfavorite "1" marks it in the shared list the adapter draws
        // from.
        if (what == 3) {
            fav.setBackgroundResource(R.drawable.mat_ic_fave_heart)
            fav.tag = "1"
            txt_favorite.setText(R.string.favorite_send)
            get_match_profiles[pos].isfavorite = "1"
            Mat_Matched_profile.adapter.notifyDataChanged()
        }
    }

    /** The profile is hidden from matches now: its interest state was cleared, so is the bar. */
    fun set_down_show() {
        ToastHelper.showResourceMessage(requireContext(), R.string.pro_dont_msg).show()
        line_bot_intrest.visibility = View.GONE
        // The list adapter redraws from the shared entry that dontShowConfirmClick has already
        // changed.
        Mat_Matched_profile.adapter.notifyDataChanged()
    }

    /** Same as set_down_show, for a blocked profile. */
    fun set_block() {
        ToastHelper.showResourceMessage(requireContext(), R.string.pro_hide_msg).show()
        line_bot_intrest.visibility = View.GONE
        Mat_Matched_profile.adapter.notifyDataChanged()
    }

    /** After a paid contact check: the unmasked number is shown and can be called. */
    fun show_mobile(mobile: String, verified: String) {
        // The empty tag reaches Mat_Image_show as its "tag" extra, and the call label goes on
        // mobile_show, which the call menu item compares against its call labels.
        pro_mobile.tag = ""
        pro_mobile.text = mobile
        mobile_show.text = getString(R.string.call)
        mobile_show.isClickable = true
    }

    /** After a paid contact check: the e-mail address is shown. */
    fun show_email(email: String, verified: String) {
        pro_email.text = email
        email_show.isClickable = true
    }

    /** Shares the horoscope image shown in the given view. */
    fun bitmap_to_share(image: ImageView) {
        // Both images are made tappable before the early returns, so a missing bitmap still leaves
        // them usable.
        horo_front.isClickable = true
        horo_back.isClickable = true
        // Only a BitmapDrawable can be shared; any other drawable, or none, returns without
        // sharing.
        val bitmap = (image.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap ?: return
        // insertImage stores the bitmap in the shared MediaStore image collection under the
        // profile name and returns its content URI as a string; a null result also returns
        // quietly.
        val path = MediaStore.Images.Media.insertImage(requireContext().contentResolver, bitmap, pro_name.text.toString(), null) ?: return
        val share = Intent(Intent.ACTION_SEND)
        share.type = "image/*"
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
        startActivity(Intent.createChooser(share, pro_name.text.toString()))
    }

    /** After a photo request is sent: the button shows it pending. */
    fun Save_matched_profile() {
        // The new text matches neither "Request to Photo" nor "Approve photo request", so
        // onPhotoRequestClick does nothing on later taps.
        photo_req_btn.text = "Photo requested - pending"
        ToastHelper.showResourceMessage(requireContext(), R.string.request_success).show()
    }

    /**
     * The error text only goes to the log; the user sees a generic message.
     */
    fun on_failure(error: String) {
        Log.e("on_failure", error)
        reset_all()
        ToastHelper.showResourceMessage(requireContext(), R.string.some_think).show()
    }

    /**
     * Asks the server for the horoscope download of the shown profile with action
     * "jathagam_download". A progress dialog that cannot be cancelled covers the wait, and
     * horo_download stays disabled until a reply arrives; every reply path hides the dialog and
     * enables it again. Status "1" saves the images through download_image_main, "2" opens the
     * plan page, and any other status, error reply or failure only restores the views.
     */
    fun down_jathagam() {

        var progressDialog = ProgressDialog(requireContext())
        progressDialog.setCancelable(false)
        progressDialog.setMessage(resources.getString(R.string.loading))
        progressDialog.show()
        horo_download.isClickable = false
        var map: HashMap<String, String>
        map = HashMap()
        map["action"] = "jathagam_download"
        map["loadid"] = (get_match_profiles[pos].id).toString()

        map["user_id"] = sp.getString(requireContext(), "user_id", "")
        Mat_ServerInstance.createService(Get_Details_Api::class.java).getPayment(13, Mat_Utils.lang_code, sp.getString(requireContext(), "v_code", ""),
            Mat_Utils.getOtherAppContentFromMetaData(requireContext()), map).enqueue(object : Callback<List<Mat_Get_Payment_Details>> {
            override fun onResponse(call: Call<List<Mat_Get_Payment_Details>>, response: Response<List<Mat_Get_Payment_Details>>) {
                if (response.isSuccessful) {
                    val payment_details = response.body()
                    // Same body rule as in delete_account: a null or empty list throws.
                    if (payment_details!![0].status == "1") {
                        progressDialog.hide()
                        horo_download.isClickable = true
                        download_image_main()
                    } else if (payment_details[0].status == "2") {
                        progressDialog.hide()
                        horo_download.isClickable = true
                        reset_all()
                        val cart_intent = Intent(requireContext(), Mat_Payment_Activity::class.java)
                        cart_intent.putExtra("link", Mat_Utils.payment_URL + "plan/1/?userid=" + sp.getString(
                            requireContext(), "user_id", ""
                        ) +
                                "&app_via=" +
                                Mat_Utils.getOtherAppContentFromMetaData(requireContext()) +
                                "&show_pan=1&loadid=0&v_code=" + sp.getString(requireContext(), "v_code", "") + "&langID=" + sp.getString(
                            requireContext(), "mat_lang", ""
                        ) + "&payment_version=1")
                        startActivity(cart_intent)
                    } else {
                        progressDialog.hide()
                        horo_download.isClickable = true
                        reset_all()
                    }
                } else {
                    progressDialog.hide()
                    horo_download.isClickable = true
                    on_failure("")
                }
            }

            override fun onFailure(call: Call<List<Mat_Get_Payment_Details>>, t: Throwable) {
                progressDialog.hide()
                horo_download.isClickable = true
                on_failure(t.toString())
            }
        })

    }

    /**
     * Saves each horoscope URL through Mat_Utils.download_image and names the file after the shown
     * name plus its index; three URLs for a profile shown as "Name" give "Name_0", "Name_1" and
     * "Name_2", and an empty list saves nothing.
     */
    fun download_image_main() {
        for (i in jathagam_List.indices) {
            Mat_Utils.download_image(jathagam_List.get(i), pro_name.text.toString() + "_" + i, requireActivity())
        }

    }


    /**
     * Loads the full profile from the server. Online, it hides the content, app bar and empty
     * state, shows the loader, empties both image lists and sends action "GetFullView_v1" with the
     * user id and the shown profile's id as "loadid"; FirstLoadCallback handles the reply.
     * Offline, the loader is hidden and the empty state shows the retry card with the offline
     * message and icon. mLauncher, reloadProfile, onResume and setMenuVisibilityRun all call it.
     */
    fun first_load() {
        if (Mat_Utils.isNetworkAvailable(requireContext())) {
            no_data.visibility = View.GONE
            full_view.visibility = View.GONE
            app_bar.visibility = View.GONE
            avLoadingIndicatorView.visibility = View.VISIBLE
            img_List.clear()
            jathagam_List.clear()
            val itemStorageInstance = Mat_ServerInstance.createService(Get_Details_Api::class.java
            )
            val parameters: HashMap<String, String> = TextHelpers.singleEntryMap(
                    "action", "GetFullView_v1"
            )
            // user_id is read through PrefReader and put into parameters under "user_id"; v_code
            // is read the same way for the call below.
            BrinoriaBookStore_SupportUtils.putMapString(
                    PrefReader.readPrefFromMatchFragment(
                            this,
                            "requireContext()",
                            sp,
                            "user_id"
                    ), parameters, "user_id"
            )
            parameters["loadid"] = "" + Mat_Matched_profile.get_match_profiles[pos].id
            val call = itemStorageInstance.get_Fullview_Profiles(
                    13, Mat_Utils.lang_code, PrefReader.readPrefFromMatchFragment(
                    this,
                    "requireContext()",
                    sp,
                    "v_code"
            ), Mat_Utils.getOtherAppContentFromMetaData(requireContext()), parameters
            )
            call.enqueue(FirstLoadCallback(this))

            // Set on every load; each new listener replaces the previous one, so repeated loads do
            // not stack handlers.
            matching_show.setOnClickListener { onPoruthamClick(this, it) }


        } else {
            avLoadingIndicatorView.visibility = View.GONE
            no_data.visibility = View.VISIBLE
            retry.visibility = View.VISIBLE
            resend.setText(R.string.offline_msg)
            resend_img.setBackgroundResource(R.drawable.mat_ic_no_internet)

        }


    }

    lateinit var freind_reques: LinearLayout

    lateinit var appBarLayout: AppBarLayout

    lateinit var pro_telgu: TextView

    lateinit var pro_date_time: TextView

    lateinit var pro_place_birth: TextView

    lateinit var pro_res_status: TextView

    lateinit var pro_zodiac: TextView

    lateinit var phone: TextView

    lateinit var horo_back_pro: ImageView

    lateinit var horo_front_pro: ImageView


    lateinit var free_horo: LinearLayout

    lateinit var free_horo1: LinearLayout

    lateinit var line_block_show: LinearLayout

    lateinit var block_sho: TextView

    lateinit var lin_horo: LinearLayout


    /**
     * Binds every profile view from the inflated layout and must run before any other method
     * touches these lateinit fields, which otherwise throw UninitializedPropertyAccessException.
     * It hides the horoscope block, the content and the app bar, creates both empty image lists,
     * and attaches the block, report, notes, favourite and retry listeners.
     */
    fun intialize_variyable(view: View) {
        line_asset_net_worth = view.findViewById(R.id.line_asset_net_worth)
        asset_net_worth = view.findViewById(R.id.pro_assets_net_worth)
        line_id_verify = view.findViewById(R.id.line_id_verify)
        pro_marraige = view.findViewById(R.id.pro_marraige)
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
        main_horo.visibility = View.GONE
        titile = view.findViewById(R.id.tool_titil)
        last_login = view.findViewById(R.id.last_login)
        app_bar = view.findViewById(R.id.app_bar)
        full_view = view.findViewById(R.id.full_view)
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
        line_block.setOnClickListener { onBlockClick(this, it) }
        line_report.setOnClickListener { openReportProfile(this, it) }
        // Sets only the starting state: online hides the empty view, offline shows it with retry.
        // first_load checks the network again on its own.
        when (Mat_Utils.isNetworkAvailable(requireContext())) {
            true -> {
                no_data.visibility = View.GONE
            }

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
        profile_image = view.findViewById(R.id.pro_img_1)
        main_name = view.findViewById(R.id.main_name)
        pro_txt = view.findViewById(R.id.pro_txt)
        pro_profile = view.findViewById(R.id.pro_profile)
        pro_profile_id = view.findViewById(R.id.pro_profile_id)
        pro_name = view.findViewById(R.id.pro_name)
        pro_gender = view.findViewById(R.id.pro_gender)
        pro_date_of_birth = view.findViewById(R.id.pro_date_of_birth)
        pro_mobile = view.findViewById(R.id.pro_mobile)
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
        img_List = arrayListOf<String>()
        jathagam_List = arrayListOf<String>()
        fav = view.findViewById(R.id.fav)
        intrest = view.findViewById(R.id.intrest)
        notes = view.findViewById(R.id.notes)
        line_intrest = view.findViewById(R.id.line_intrest)
        line_fav = view.findViewById(R.id.line_fav)
        notes_view = view.findViewById(R.id.notes_view)
        notes.setOnClickListener { showNoteDialog(this, it) }
        fav.setOnClickListener { onFavClick(this, it) }
        line_fav.setOnClickListener { onFavLayoutClick(this, it) }
        retry.setOnClickListener { reloadProfile(this, it) }

    }



    /**
     * Opens the report screen with the profile's id, its viewName and the profile id text already
     * shown on the page; offline, only a toast appears.
     */
    fun openReportProfile(fragment: Mat_Match_full_view_fragment, view: View) {
        if (Mat_Utils.isNetworkAvailable(fragment.requireContext()))
        {
            val intent = Intent(requireContext(), Mat_Report_Profile::class.java)
            intent.putExtra("id", "" + Mat_Matched_profile.get_match_profiles[fragment.pos].id)
            intent.putExtra("name", Mat_Matched_profile.get_match_profiles[fragment.pos].viewName)
            intent.putExtra("pro_id","" + fragment.pro_profile_id.text)
            fragment.startActivity(intent)

        } else {
            ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
        }
    }

    /**
     * Shows the saved favourite note in a first dialog; its Edit button closes it and opens a
     * second dialog with the note prefilled. Saving needs non-blank text and a network, then sends
     * a "favorite" action with the note for the shown profile. The reply string decides what
     * happens: "yes" closes and keeps the new note, "no" asks for a note, the session-expired text
     * appears as a long toast, and any other reply does nothing.
     */
    fun showNoteDialog(fragment: Mat_Match_full_view_fragment, view: View) {
        val new_dialog = Dialog(fragment.requireContext())
        new_dialog.setContentView(R.layout.mat_in_active)
        new_dialog.setCanceledOnTouchOutside(false)
        val message: TextView = new_dialog.findViewById(R.id.message)
        val buttonDismiss: TextView = new_dialog.findViewById(R.id.buttonedit_one)
        val note_title: TextView = new_dialog.findViewById(R.id.note_title)
        val cancel: CardView = new_dialog.findViewById(R.id.card_close)
        note_title.setText(R.string.notes)
        buttonDismiss.setOnClickListener { new_dialog.dismiss() }
        message.text = note_message
        val buttonCancel: TextView = new_dialog.findViewById(R.id.buttonContinue)
        buttonCancel.setText(R.string.edit)
        buttonCancel.setOnClickListener {
            new_dialog.dismiss()
            // Second dialog to edit the note text
            val new_dialog = Dialog(fragment.requireContext())
            new_dialog.setContentView(R.layout.mat_fav_notes)

            new_dialog.setCanceledOnTouchOutside(false)
            val save_btn = new_dialog.findViewById<TextView>(R.id.buttonContinue)
            val buttonDismiss = new_dialog.findViewById<TextView>(R.id.buttonedit_one)
            val note = new_dialog.findViewById<TextInputEditText>(R.id.edt_about)
            note.hint = resources.getString(R.string.write_note)
            note.setText(note_message)
            // Places the cursor after the prefilled text; note_message must already be set, or the
            // lateinit read throws.
            note.setSelection(note_message.length)
            buttonDismiss.setOnClickListener { new_dialog.dismiss() }
            save_btn.setOnClickListener {
                if (note.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                    if (Mat_Utils.isNetworkAvailable(requireContext())) {

                        Mat_Match_List_New.fav_interest(
                            requireContext(),
                            "favorite",
                            "fid",
                            Mat_Matched_profile.get_match_profiles[pos].id!!, note.text.toString(),
                            object : ApicallbackList {
                                override fun getResponse(result: String) {
                                    when (result) {
                                        "yes" -> {
                                            new_dialog.dismiss()
                                            ToastHelper.showResourceMessage(requireContext(), R.string.note_added_success).show()
                                            // The note is stored only after the server confirms,
                                            // so a failed save keeps the old note for the next
                                            // opening.
                                            note_message = "${note.text}"
                                        }

                                        "no" ->
                                            ToastHelper
                                                .showResourceMessage(requireContext(), R.string.enter_note)
                                                .show()

                                        "Your Session Is Expired Please Re-Login and Continue" -> {
                                            TastyToast
                                                .makeText(requireContext(), result, TastyToast.LENGTH_LONG, TastyToast.INFO)
                                                .show()
                                        }
                                    }
                                }
                            })

                    } else {
                        ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
                    }
                } else {
                    ToastHelper
                        .showResourceMessage(requireContext(), R.string.enter_note)
                        .show()
                }
            }

            new_dialog.show()
        }

        new_dialog.show()
    }

    /**
     * Adds or removes the favourite depending on fav's tag. Both favourite views are disabled
     * during the action and are enabled again by each dialog choice and by most replies. With tag
     * "1" a confirm dialog asks first; otherwise the "favorite" action is sent at once. A "yes"
     * reply flips the tag, so the next tap takes the other branch.
     */
    fun onFavClick(fragment: Mat_Match_full_view_fragment, view: View) {
        if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
            fav.isClickable = false
            line_fav.isClickable = false
            if (fav.tag == "1") {
                // Already a favourite: confirm before removing it
                val builder = AlertDialog.Builder(requireContext())
                val message = resources.getString(R.string.do_unfav)
                builder.setMessage(message)
                // The positive button carries the "no" label and only restores the views; the
                // removal is wired to the negative button labelled "yes".
                builder.setPositiveButton(resources.getString(R.string.no)) { dialog, which ->
                    fav.isClickable = true
                    line_fav.isClickable = true
                }
                builder.setNegativeButton(resources.getString(R.string.yes)) { dialog, which ->
                    Mat_Match_List_New.fav_interest(
                        requireContext(),
                        "unfavorite",
                        "fid",
                        Mat_Matched_profile.get_match_profiles[pos].id!!,
                        "",
                        object : ApicallbackList {
                            override fun getResponse(result: String) {
                                when (result) {
                                    "yes" -> {
                                        fav.tag = "0"
                                        fav.isClickable = true
                                        line_fav.isClickable = true
                                        ToastHelper.showResourceMessage(requireContext(), R.string.rem_fav_success).show()
                                    }

                                    "no" -> {
                                        ToastHelper
                                            .showResourceMessage(requireContext(), R.string.rem_fav_failed)
                                            .show()
                                        fav.isClickable = true
                                        line_fav.isClickable = true
                                    }

                                    "Your Session Is Expired Please Re-Login and Continue" -> {
                                        TastyToast.makeText(
                                            requireContext(),
                                            result, TastyToast.LENGTH_LONG, TastyToast.INFO
                                        ).show()
                                        fav.isClickable = true
                                        line_fav.isClickable = true
                                    }
                                }
                            }
                        })
                }
                // Back or an outside touch cancels the dialog, and the views are restored just as
                // for "no".
                builder.setOnCancelListener {
                    fav.isClickable = true
                    line_fav.isClickable = true
                }
                builder.create().show()
            } else {
                if (Mat_Utils.isNetworkAvailable(requireContext())) {
                    Mat_Match_List_New.fav_interest(
                        requireContext(),
                        "favorite",
                        "fid",
                        Mat_Matched_profile.get_match_profiles[pos].id!!,
                        "",
                        object : ApicallbackList {
                            override fun getResponse(result: String) {
                                when (result) {
                                    "yes" -> {
                                        fav.tag = "1"
                                        fav.isClickable = true
                                        line_fav.isClickable = true
                                        ToastHelper.showResourceMessage(requireContext(), R.string.add_fav_success).show()
                                    }

                                    "no" -> {
                                        ToastHelper
                                            .showResourceMessage(requireContext(), R.string.add_fav_fail)
                                            .show()
                                        fav.isClickable = true
                                        line_fav.isClickable = true
                                    }

                                    "Your Session Is Expired Please Re-Login and Continue" -> {
                                        TastyToast
                                            .makeText(requireContext(), result, TastyToast.LENGTH_LONG, TastyToast.INFO)
                                            .show()
                                    }
                                }
                            }
                        })
                } else {
                    ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
                }
            }
        } else {
            ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
        }
    }


    /**
     * Runs the same add-or-remove flow as onFavClick for taps on the favourite row around the
     * icon.
     */
    fun onFavLayoutClick(fragment: Mat_Match_full_view_fragment, view: View) {
        if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
            fav.isClickable = false
            line_fav.isClickable = false
            if (fav.tag == "1") {
                // Already a favourite: confirm before removing it
                val builder = AlertDialog.Builder(requireContext())
                val message = resources.getString(R.string.do_unfav)
                builder.setMessage(message)
                builder.setPositiveButton(resources.getString(R.string.no)) { dialog, which ->
                    fav.isClickable = true
                    line_fav.isClickable = true
                }
                builder.setNegativeButton(resources.getString(R.string.yes)) { dialog, which ->
                    Mat_Match_List_New.fav_interest(
                        requireContext(),
                        "unfavorite",
                        "fid",
                        Mat_Matched_profile.get_match_profiles[pos].id!!,
                        "",
                        object : ApicallbackList {
                            override fun getResponse(result: String) {
                                when (result) {
                                    "yes" -> {
                                        fav.tag = "0"
                                        fav.isClickable = true
                                        line_fav.isClickable = true
                                        ToastHelper.showResourceMessage(requireContext(), R.string.rem_fav_success).show()
                                    }

                                    "no" -> {
                                        ToastHelper.showResourceMessage(requireContext(), R.string.rem_fav_failed).show()
                                        fav.isClickable = true
                                        line_fav.isClickable = true
                                    }

                                    "Your Session Is Expired Please Re-Login and Continue" -> {
                                        TastyToast.makeText(
                                            requireContext(),
                                            result, TastyToast.LENGTH_LONG, TastyToast.INFO
                                        ).show()
                                        fav.isClickable = true
                                        line_fav.isClickable = true
                                    }
                                }
                            }

                        })
                }
                builder.setOnCancelListener {
                    fav.isClickable = true
                    line_fav.isClickable = true
                }
                builder.create().show()
            } else {
                if (Mat_Utils.isNetworkAvailable(requireContext())) {
                    Mat_Match_List_New.fav_interest(
                        requireContext(),
                        "favorite",
                        "fid",
                        Mat_Matched_profile.get_match_profiles[pos].id!!,
                        "",
                        object : ApicallbackList {
                            override fun getResponse(result: String) {
                                when (result) {
                                    "yes" -> {
                                        fav.tag = "1"
                                        fav.isClickable = true
                                        line_fav.isClickable = true
                                        ToastHelper.showResourceMessage(requireContext(), R.string.add_fav_success).show()
                                    }

                                    "no" -> {
                                        ToastHelper.showResourceMessage(requireContext(), R.string.add_fav_fail).show()
                                        fav.isClickable = true
                                        line_fav.isClickable = true
                                    }

                                    "Your Session Is Expired Please Re-Login and Continue" -> {
                                        TastyToast.makeText(requireContext(), result, TastyToast.LENGTH_LONG, TastyToast.INFO).show()
                                    }
                                }
                            }
                        })
                } else {
                    ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
                }
            }
        } else {
            ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
        }
    }

    /**
     * Retry handler: it reloads when online; otherwise only a toast appears and the empty state
     * stays.
     */
    fun reloadProfile(fragment: Mat_Match_full_view_fragment, view: View) {
        if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
            fragment.first_load()
        } else {
            ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
        }
    }

    /**
     * Opens the block confirmation when online; the request itself goes out only from
     * blockConfirmClick.
     */
    fun onBlockClick(fragment: Mat_Match_full_view_fragment, view: View) {
        if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
            fragment.block()
        } else {
            ToastHelper.showResourceMessage(fragment.requireContext(), R.string.internet_toast).show()
        }
    }

    /**
     * A share that returns RESULT_OK sets the share flag and runs a payment check with an empty
     * follow-up, so only the contact details are revealed; other result codes change nothing.
     */
    fun onShareResult(fragment: Mat_Match_full_view_fragment, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.already_share = 1
            fragment.delete_account("")
        }
    }

    /**
     * Starts the horoscope download once storage access is granted; a denial is ignored.
     */
    fun onPermissionResult(fragment: Mat_Match_full_view_fragment, granted: Boolean) {
        if (granted) {
            fragment.down_jathagam()
        }
    }


    /**
     * Opens the note dialog through fav with the given text.
     */
    fun onMainFavConfirm(fragment: Mat_Match_full_view_fragment, s: String, dialog: DialogInterface, which: Int) {
        fragment.fav(s)
    }


    fun onBackClick(fragment: Mat_Match_full_view_fragment, view: View) {
        fragment.requireActivity().finish()
    }

    /**
     * Branches on the photo button's text. For "Request to Photo", when neither plan_available nor
     * livePlan of the first list fragment is "1", the pay dialog opens with "2"; otherwise
     * photo_req_fun asks for confirmation. "Approve photo request" asks whether to grant the other
     * user's request, and any other text does nothing.
     */
    fun onPhotoRequestClick(fragment: Mat_Match_full_view_fragment, view: View) {
        if (fragment.photo_req_btn.text.toString() == "Request to Photo") {
            // Requesting a photo needs an active plan
            if (Mat_Match_List_New.get_fragments[0].plan_available != "1"
                && Mat_Match_List_New.get_fragments[0].livePlan != "1"
            ) {
                Mat_Utils.pay_dia(fragment.requireContext(), "2")
            } else {
                fragment.photo_req_fun()
            }
        } else if (fragment.photo_req_btn.text.toString() == "Approve photo request") {
            val builder = AlertDialog.Builder(fragment.requireContext())
            builder.setMessage(R.string.accept_request)
            // The positive button is labelled deny and sends status "3"; the negative one,
            // labelled accept, sends "2".
            builder.setPositiveButton(R.string.deny) { dialog, which ->
                answerPhotoRequest(fragment, "3")
            }
            builder.setNegativeButton(R.string.accept) { dialog, which ->
                answerPhotoRequest(fragment, "2")
            }
            builder.create().show()
        }
    }

    /**
     * Sends the chosen status with the view id kept in the photo button's tag; only a "yes" reply
     * hides the button, and any other reply leaves it as it is.
     */
    fun answerPhotoRequest(fragment: Mat_Match_full_view_fragment, status: String) {
        if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
            Mat_Match_List_New.photo_accept(
                fragment.requireContext(),
                "photo_request_action",
                "view_id",
                fragment.photo_req_btn.tag.toString(),
                status,
                object : ApicallbackList {
                    override fun getResponse(result: String) {
                        if (result == "yes") {
                            fragment.photo_req_btn.visibility = View.GONE
                        }
                    }
                })
        } else {
            ToastHelper.showResourceMessage(fragment.requireContext(), R.string.internet_toast).show()
        }
    }


    /**
     * verticalOffset is 0 when the bar is expanded and drops to minus totalScrollRange when it is
     * fully collapsed, so abs(offset) minus the range is 0 only at full collapse. With a range of
     * 400, an offset of -400 gives 0 and -399 gives -1. The collapsed state also sets a fixed
     * toolbar colour; any other offset clears the title, name and login texts and restores the
     * toolbar drawable.
     */
    fun onAppBarOffsetChanged(fragment: Mat_Match_full_view_fragment, appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Fully collapsed: show the profile name and last login in the toolbar
        if (Math.abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
            fragment.titile.text = Mat_Matched_profile.get_match_profiles[fragment.pos].viewName
            if (fragment.last_log != null && !fragment.last_log.isEmpty()) {
                fragment.last_login.text = "Last Login : " + Mat_Utils.date_formate(fragment.last_log)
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
     * Opens Mat_Image_show for the shown profile's photos unless the list is empty or its first
     * entry is an avatar or protected placeholder; offline, a toast appears instead. The intent
     * also carries the marital, call-time and mobile values kept in this fragment; those fields
     * are lateinit, so they must be set before this runs.
     */
    fun onCreateViewClick(fragment: Mat_Match_full_view_fragment, view: View) {
        if (fragment.img_List.size != 0){
            if (!fragment.img_List[0].contains("avatar-1.png") && !fragment.img_List[0].contains("avatar-2.png") && !fragment.img_List[0].contains("protected.png")){
                if (Mat_Utils.isNetworkAvailable(fragment.requireContext())){
                    val intent = Intent(fragment.requireContext(), Mat_Image_show::class.java)
                    // The list is passed in its toString form, for example "[url1, url2]", not as
                    // a string array.
                    intent.putExtra("img", "" + fragment.img_List)
                    intent.putExtra("name", "" + fragment.pro_name.text)
                    intent.putExtra("pos", 0)
                    intent.putExtra("via", "pro")
                    intent.putExtra("loadid", "" + Mat_Matched_profile.get_match_profiles[fragment.pos].getId())
                    intent.putExtra("marital", "" + fragment.marri_status)
                    intent.putExtra("mari_name", "" + fragment.pro_maritai_status.text)
                    intent.putExtra("call_time", "" + fragment.call_time)
                    intent.putExtra("call_time_message", "" + fragment.call_time_message)
                    intent.putExtra("mob", "" + fragment.mob1)
                    intent.putExtra("mob_one", "" + fragment.mob2)
                    intent.putExtra("tag", "" + fragment.pro_mobile.tag)
                    intent.putExtra("show", "yes")
                    // With a height, the "age" extra reads "<birth text> | <height text>"; without
                    // one, it is the birth text alone.
                    if (fragment.pro_height.text.toString() != "") {
                        intent.putExtra("age", fragment.pro_date_of_birth.text.toString() + " | " + fragment.pro_height.text)
                    } else {
                        intent.putExtra("age", "" + fragment.pro_date_of_birth.text)
                    }
                    fragment.startActivity(intent)
                }else{
                    ToastHelper.showResource(fragment.requireContext(), R.string.internet_toast).show()
                }
            }
        }
    }

    fun payDiaLogDismiss(confirm: Dialog, view: View) {
        confirm.dismiss()
    }

    /**
     * Handles the offer dialog's button according to its mode cur. "claim_plan" claims the offer
     * claim_tag through freePlanClaim, or just closes when the tag is empty; "no" closes. "share"
     * sends claim_tag as text to WhatsApp, or else WhatsApp Business, through mLauncher, and falls
     * back to pay_dia_whatsapp when neither is installed. Any other mode opens the plan page when
     * online.
     */
    fun payDiaLogOfferClick(cur: String, confirm: Dialog, claim_tag: String, fragment: Mat_Match_full_view_fragment, view: View) {
        when(cur){
            "claim_plan"->{
                if (claim_tag==""){
                    confirm.dismiss()
                } else{
                    // The confirm dialog stays open here; it is handed to PayDialogOfferCallback
                    // together with this fragment.
                    fragment.freePlanClaim(fragment.requireContext(), claim_tag, PayDialogOfferCallback(confirm, fragment))
                }
            }
            "no"->{
                confirm.dismiss()
            }
            "share"->{
                confirm.dismiss()
                if (Mat_Utils.appInstalledOrNot(fragment.requireContext(),"com.whatsapp")){
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.setPackage("com.whatsapp")
                    sendIntent.type = "text/*"
                    sendIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        fragment.requireContext().resources.getString(R.string.app_name_tamil_one)
                    )
                    sendIntent.putExtra(Intent.EXTRA_TEXT,claim_tag)
                    // Launching through mLauncher sends the share's result back to that launcher's
                    // handler.
                    fragment.mLauncher.launch(sendIntent)
                } else if(Mat_Utils.appInstalledOrNot(fragment.requireContext(),"com.whatsapp.w4b")){
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.setPackage("com.whatsapp.w4b")
                    sendIntent.type = "text/*"
                    sendIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        fragment.requireContext().resources.getString(R.string.app_name_tamil_one)
                    )
                    sendIntent.putExtra(Intent.EXTRA_TEXT,claim_tag)
                    fragment.mLauncher.launch(sendIntent)
                } else{
                    Mat_Utils.pay_dia_whatsapp(fragment.requireContext())
                }
            }
            else->{
                if (Mat_Utils.isNetworkAvailable(fragment.requireContext())){
                    confirm.dismiss()
                    val intent = Intent(fragment.requireContext(), Mat_Payment_Activity::class.java)
                    // "what" is "0" only on this path into the plan page.
                    intent.putExtra("what","0")
                    val link = Mat_Utils.payment_URL + "plan/1/?userid=" +
                        fragment.sp.getString(fragment.requireContext(), "user_id") + "&app_via=" +
                        Mat_Utils.getOtherAppContentFromMetaData(fragment.requireContext()) +
                        "&show_pan=1&loadid=0&v_code=" +
                        fragment.sp.getString(fragment.requireContext(), "v_code") + "&langID=" +
                        fragment.sp.getString(fragment.requireContext(), "mat_lang") + "&payment_version=1"
                    intent.putExtra("link",link)
                    fragment.startActivity(intent)
                }else{
                    ToastHelper.showResourceMessage(fragment.requireContext(), R.string.internet_toast).show()
                }
            }
        }
    }

    /**
     * Asks the user to confirm a photo request. When online, "yes" sends a "photo_request" action
     * keyed by "rid" for the shown profile, and onSuccess marks the button pending through
     * Save_matched_profile; "no" only closes the dialog.
     */
    fun photo_req_fun() {
        val dialog: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        dialog.setMessage(R.string.request_photo)
        dialog.setNegativeButton(resources.getString(R.string.no)
        ) { dia, _ -> dia.dismiss() }
        dialog.setPositiveButton(resources.getString(R.string.yes)) { _, _ ->
            if (Mat_Utils.isNetworkAvailable(requireContext())){
                Mat_Match_List_New.fav_interest(requireContext(),"photo_request","rid",Mat_Matched_profile.get_match_profiles[pos].getId()!!,"",object :
                    Mat_Match_List_New.Fav_interestCallback {
                    override fun onSuccess(response: kotlin.String) {
                        Save_matched_profile()
                    }

                })
            }else{
                ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast)
                    .show()
            }
        }
        dialog.create().show()
    }

    /**
     * Reloads the shown profile by forwarding to first_load.
     */
    fun setMenuVisibilityRun() {
            first_load()
    }

    /**
     * Dialog that prompts the user to add a photo, with login_need as its message and the image
     * hidden; its close button finishes the activity and its main button opens the photo upload
     * page.
     */
    fun dia_log_photo(login_need: String) {
        val dialog11 = Dialog(
            requireContext(),
            android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth
        )
        BrinoriaBookStore_SupportUtils.setupDialog(dialog11, R.layout.mat_female_random, false, false)
        val img_view = dialog11.findViewById<ImageView>(R.id.img_view)
        val note_title = dialog11.findViewById<TextView>(R.id.message)
        val message = dialog11.findViewById<TextView>(R.id.buttonContinue)
        val buttonedit = dialog11.findViewById<TextView>(R.id.buttonedit_one)
        buttonedit.setOnClickListener { photoDialogCloseClick(it) }
        img_view.visibility = View.GONE
        note_title.text = login_need
        message.setOnClickListener { photoDialogUploadClick(it) }
        dialog11.show()
    }

    /**
     * Handles consent given in the storage explanation. On the first call, marked by
     * "first_time_permission_call" being 0, it launches the request and sets the flag to 1. On
     * later calls, a denied permission with no rationale to show opens the app's settings page,
     * because after an earlier request that is the state Android reports once the user has chosen
     * not to be asked again. With a rationale it asks again, and when access is granted the
     * download starts.
     */
    fun storagePermissionConfirm(fragment: Mat_Match_full_view_fragment, dialog: DialogInterface, which: Int) {
            if (fragment.sp.getInt(fragment.requireActivity(),"first_time_permission_call")==0){
                fragment.mPermissionResult.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                fragment.sp.putInt(fragment.requireActivity(),"first_time_permission_call",1)
            }else{
                if (ActivityCompat.checkSelfPermission(fragment.requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
                    if(!ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        intent.data = Uri.parse("package:" + fragment.requireActivity().packageName)
                        // Without history and excluded from recents, the settings page stays out
                        // of the back stack and out of the recent-apps list.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                        fragment.startActivity(intent)
                    }else{
                        fragment.mPermissionResult.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                } else{
                    fragment.down_jathagam()
                }
            }
    }

    fun storagePermissionDismiss(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * confirm_dia and back_dia both run the same payment check; onOptionsItemSelected picks one by
     * the marital-status tag and passes "", so only the contact details are revealed.
     */
    fun confirm_dia(value: String) {
        delete_account(value)
    }

    fun back_dia(value: String) {
        delete_account(value)
    }


    /**
     * Shows a payment prompt that back and outside touches cannot cancel, leaving only close,
     * which finishes the activity, or choose plan, which opens the plan page. Inside this method,
     * resources is the String parameter used as the message, not the Fragment's resources.
     */
    fun dia_log(resources: String) {
        payment_dialog = Dialog(
            requireContext(),
            android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth
        )
        payment_dialog!!.setContentView(R.layout.mat_in_active)
        payment_dialog!!.setCanceledOnTouchOutside(false)
        payment_dialog!!.setCancelable(false)
        val note_title = payment_dialog!!.findViewById<TextView>(R.id.message)
        val message = payment_dialog!!.findViewById<TextView>(R.id.buttonContinue)
        val buttonedit = payment_dialog!!.findViewById<TextView>(R.id.buttonedit_one)
        buttonedit.setOnClickListener { diaLogCloseClick(it) }
        buttonedit.setText(R.string.close)
        message.setText(R.string.choose_plan)
        note_title.text = resources
        message.setOnClickListener { diaLogPayClick(it) }
        payment_dialog!!.show()
    }

    /**
     * Alert that cannot be cancelled, with notes as its message; its edit card dials customer care
     * and its main button finishes the activity.
     */
    fun dia_log_photo_not(notes: String) {
        val dialog11 = Dialog(
            requireContext(),
            android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth
        )
        dialog11.setCanceledOnTouchOutside(false)
        dialog11.setCancelable(false)
        dialog11.setContentView(R.layout.mat_in_active)
        val note_title = dialog11.findViewById<TextView>(R.id.message)
        val message = dialog11.findViewById<TextView>(R.id.buttonContinue)
        val editBtn = dialog11.findViewById<TextView>(R.id.note_title)
        val edit_card = dialog11.findViewById<CardView>(R.id.card_edit)
        editBtn.text = resources.getString(R.string.alert)
        note_title.text = notes
        edit_card.setOnClickListener { photoNotCallClick(it) }
        message.setOnClickListener { photoNotCloseClick(it) }
        dialog11.show()
    }

    /**
     * Confirmation before blocking: the close icon is hidden, Cancel only closes, and Ok runs
     * blockConfirmClick, which sends the request.
     */
    fun block() {
        val dialog = Dialog(
            requireContext(),
            android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth
        )
        dialog.setContentView(R.layout.mat_in_active)
        dialog.setCanceledOnTouchOutside(false)
        val note_title = dialog.findViewById<TextView>(R.id.message)
        val message = dialog.findViewById<TextView>(R.id.buttonContinue)
        val buttonedit = dialog.findViewById<TextView>(R.id.buttonedit_one)
        dialog.findViewById<ImageView>(R.id.close_icon).visibility = View.GONE
        dialog.findViewById<TextView>(R.id.note_title).text = resources.getString(R.string.alert)
        message.text = "Ok"
        buttonedit.text = resources.getString(R.string.cancel)
        note_title.text = resources.getString(R.string.block_msg)
        buttonedit.setOnClickListener { blockCancelClick(dialog, it) }
        message.setOnClickListener { blockConfirmClick(dialog, it) }
        dialog.show()
    }

    // True when no preference is set or when any preference value matches the stored column value.
    fun calculatePartner(match_preference: String?, columnName: String, tableName: String): Boolean {
        // A null, blank or "0" preference counts as unset and returns true without touching the
        // database.
        if (match_preference == null) {
            return true
        }
        if (match_preference.trim() == "") {
            return true
        }
        if (match_preference.trim() == "0") {
            return true
        }
        // Reads the column from the logged-in user's row; when there is no row the cursor is empty
        // and the result stays false.
        val cursor_array: Cursor? = mydatabase.rawQuery(
            "select " + columnName + " " + "from " + tableName + " where userid = " + sp.getString(
                requireContext(),
                "user_id"
            ), null
        )
        var is_equal = false
        if (cursor_array != null) {
            if (cursor_array.count > 0) {
                cursor_array.moveToFirst()
                var your_pre_array: List<String>
                var his_pre_array: List<String>
                // Bracketed lists pass through remove_array; then spaces are removed and the text
                // is split on commas, so "1, 4" becomes ["1", "4"].
                if (match_preference.contains("[")) {
                    your_pre_array =
                        Mat_Partnerprefrence.remove_array(match_preference).replace(" ", "").split(",")
                } else {
                    your_pre_array =
                        match_preference.replace(" ", "").split(",")
                }
                if (cursor_array.getString(0).contains("[")) {
                    his_pre_array = Mat_Partnerprefrence.remove_array(cursor_array.getString(0)).replace(
                        " ",
                        ""
                    ).split(",")
                } else {
                    his_pre_array = cursor_array.getString(0)
                        .replace(" ", "").split(",")
                }
                // A blank stored value returns false even though a preference is set.
                if (cursor_array.getString(0).trim().length == 0) {
                    cursor_array.close()
                    return false
                } else {

                    // With preference "1, 4" and stored value "4,7", "4" matches and the result is
                    // true; break only leaves the inner loop, but is_equal stays true.
                    for (x in your_pre_array.indices) {
                        for (y in his_pre_array.indices) {
                            if (your_pre_array[x] == his_pre_array[y]) {
                                is_equal = true
                                break
                            }
                        }
                    }
                }
            }
        }
        // The early return closes the cursor itself; this line covers every other path.
        cursor_array?.close()
        return is_equal
    }

    /**
     * Same overlap test as calculatePartner, but against edu instead of a database column. A value
     * that is null, blank or exactly "0" returns true, and edu must be non-null or the !! throws.
     * For value "2,5" and edu "5", the lists ["2","5"] and ["5"] share "5", so the result is true;
     * edu "" gives [""], which usually returns false.
     */
    fun calculatePartner_education(value: String?, edu: String?): Boolean {
        if (value == null) {
            return true
        }
        if (value.trim() == "") {
            return true
        }
        if (value == "0") {
            return true
        }
        var is_equal = false
        val your_pre_array: List<String>
        val his_pre_array: List<String>

        if (value.contains("[")) {
            your_pre_array =
                Mat_Partnerprefrence.remove_array(value).replace(" ", "").split(",")
        } else {
            your_pre_array =
                value.replace(" ", "").split(",")
        }
        if (edu!!.contains("[")) {
            his_pre_array = Mat_Partnerprefrence.remove_array(edu).replace(" ", "").split(",")
        } else {
            his_pre_array = edu.replace(" ", "").split(",")
        }
        for (x in your_pre_array.indices) {
            for (y in his_pre_array.indices) {
                if (your_pre_array[x] == his_pre_array[y]) {
                    is_equal = true
                    break
                }
            }
        }
        return is_equal
    }

    /**
     * Clearing first keeps the items from appearing twice when the menu is built again.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.fragment_menu, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Routes the toolbar menu items. Every branch that needs the network shows a toast when
     * offline, and true is returned for every item, so none is passed on. Don't-show and block
     * open their confirmations, report opens the report screen, action_report1 opens
     * Mat_Utils.URL_FQA with the language id in a web view, and action_block1 either unlocks or
     * dials the contact number.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.action_dont_show) {
            if (Mat_Utils.isNetworkAvailable(requireContext()))
                dontshow()
            else ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
        } else if (id == R.id.action_block) {
            if (Mat_Utils.isNetworkAvailable(requireContext()))
                block()
            else ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
        } else if (id == R.id.action_report) {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                val intent = Intent(requireContext(), Mat_Report_Profile::class.java)
                intent.putExtra(
                    "id",
                    "" + Mat_Matched_profile.get_match_profiles[pos].id
                )
                intent.putExtra(
                    "name",
                    Mat_Matched_profile.get_match_profiles[pos].viewName
                )
                intent.putExtra("pro_id", "" + pro_profile_id.text)
                startActivity(intent)
            } else ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
        } else if (id == R.id.action_report1) {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                Mat_Utils.loadUrlInWebViewprivacy(
                    Mat_Utils.URL_FQA + "langID=" + sp.getString(requireContext(), "mat_lang"),
                    requireContext()
                )
            } else ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
        } else if (id == R.id.action_block1) {
            // "Show" means the number is still hidden, so a payment check runs first; a marital
            // tag of "1" chooses confirm_dia, anything else back_dia.
            if (pro_mobile.text.toString() == "Show") {
                if (Mat_Utils.isNetworkAvailable(requireContext())) {
                    if (pro_maritai_status.tag == "1") {
                        confirm_dia("")
                    } else {
                        back_dia("")
                    }
                } else ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
            } else if (mobile_show.text.toString() == "CALL" ||
                mobile_show.text.toString() == "அழைக்க" ||
                mobile_show.text.toString() == "కాల్ చేయండి"
            ) {
                // Reached when mobile_show holds the call label in any of the three languages
                // checked; call_time "1" permits dialling, otherwise call_time_message explains
                // why not.
                if (call_time == "1") {
                    if (pro_alter_mobile.text.toString() == "") {
                        Mat_Utils.call_number(pro_mobile.text.toString(), requireContext())
                    } else {
                        // With an alternate number, both numbers go to call_number joined by a
                        // comma, as "primary,alternate".
                        Mat_Utils.call_number("" + pro_mobile.text + "," + pro_alter_mobile.text, requireContext())
                    }
                } else {
                    pay_dia_log(call_time_message)
                }
            }
        }
        return true
    }

    /**
     * Builds the view. The local database is reopened, and any earlier connection is closed first,
     * so a recreated view does not keep two open. The toolbar becomes the support action bar,
     * which assumes the host context is an AppCompatActivity, and back navigation is passed to the
     * activity. sp is created before the views are bound, and the photo button, collapse listener
     * and header photo click are wired once the views exist.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState:Bundle?
    ): View {
        val v = inflater.inflate(R.layout.mat_other_profile, container, false)
        Mat_Utils.local_lang(requireContext())
        if (this::mydatabase.isInitialized) mydatabase.close()
        requireContext().openOrCreateDatabase("matrimony", Context.MODE_PRIVATE, null).also {
            mydatabase = it
        }
        db = Matching_DataBaseHelper(requireContext())
        toolbar = v.findViewById(R.id.toolbar)
        collapsingToolbarLayout = v.findViewById(R.id.toolbar_layout)
        collapsingToolbarLayout.isTitleEnabled = false
        toolbar.title = ""
        (requireContext() as AppCompatActivity).setSupportActionBar(toolbar)
        val actionBar = (requireContext() as AppCompatActivity).supportActionBar
        toolbar.inflateMenu(R.menu.fragment_menu)
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        action_call_btn = v.findViewById(R.id.action_call_btn)
        line_action_call_btn = v.findViewById(R.id.line_action_call_btn)
        sp = Mat_SharedPreference()
        intialize_variyable(v)
        photo_req_btn.setOnClickListener {
            if (Mat_Utils.isNetworkAvailable(requireContext()))
                photo_req_fun()
            else ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
        }

        // percentage is abs(offset) divided by the scroll range. With a range of 300, -300 gives 1
        // and shows the call button, and -150 gives 0.5 and hides it; isShow makes each change
        // happen once per crossing. A range of 0 gives 0/0, which is NaN and matches neither
        // branch.
        app_bar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val maxScroll = appBarLayout.totalScrollRange
            val percentage = Math.abs(verticalOffset).toFloat() / maxScroll.toFloat()
            if (percentage == 1f && isShow) {
                line_action_call_btn.visibility = View.VISIBLE
                // Collapsed
                isShow = false
            } else if (percentage < 1f && !isShow) {
                line_action_call_btn.visibility = View.GONE
                // Extended
                isShow = true
            }
        })
        // While action_call_btn reads "Show", the header photo ignores taps.
        full_view_image.setOnClickListener {
            if (action_call_btn.text.toString() != "Show") {
                if (Mat_Utils.isNetworkAvailable(requireContext()))
                    onCreateViewClick(this, it)
                else ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
            }
        }
        return v
    }

    /**
     * Starts an interest request when online. Both interest views are disabled, and when the tag
     * is "0" a confirm dialog opens: "yes" calls onInterestRequestPositive, while "no" or
     * cancelling restores the views. onResume also calls it after a return flagged with
     * "pay_interest".
     */
    fun interest_fun() {
        if (Mat_Utils.isNetworkAvailable(requireContext())) {
            intrest.isClickable = false
            line_intrest.isClickable = false
            if (intrest.tag == "0") {
                if (Mat_Utils.isNetworkAvailable(requireContext())) {
                    val dialog = AlertDialog.Builder(requireContext())
                    dialog.setTitle(resources.getString(R.string.please_con))
                    dialog.setMessage(resources.getString(R.string.interest_msg))
                    dialog.setPositiveButton(R.string.yes) { dialogInterface, i ->
                        onInterestRequestPositive(this, dialogInterface, i)
                    }
                    dialog.setNegativeButton(R.string.no) { dialogInterface, i ->
                        intrest.isClickable = true
                        line_intrest.isClickable = true
                    }
                    dialog.setOnCancelListener {
                        intrest.isClickable = true
                        line_intrest.isClickable = true
                    }
                    dialog.create().show()
                } else ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
            }
        } else ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
    }

    /**
     * setHasOptionsMenu lets onCreateOptionsMenu and onOptionsItemSelected run; pos comes from the
     * arguments set by newInstance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        arguments
        pos = requireArguments().getInt("pos")
    }

    /**
     * The database opened in onCreateView is closed only if it was ever opened.
     */
    override fun onDestroy() {
        if (this::mydatabase.isInitialized) mydatabase.close()
        super.onDestroy()
    }

    /**
     * Confirmation before hiding the profile from matches: the close icon is hidden, Cancel only
     * closes, and Ok runs dontShowConfirmClick.
     */
    fun dontshow() {
        val dialog =
            Dialog(requireContext(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.mat_in_active)
        dialog.setCanceledOnTouchOutside(false)

        val message = dialog.findViewById<TextView>(R.id.message)
        val buttonContinue = dialog.findViewById<TextView>(R.id.buttonContinue)
        val buttonCancel = dialog.findViewById<TextView>(R.id.buttonedit_one)
        (dialog.findViewById<View>(R.id.close_icon) as ImageView).visibility = View.GONE
        (dialog.findViewById<View>(R.id.note_title) as TextView).text =
            resources.getString(R.string.alert)
        buttonContinue.text = "Ok"
        buttonCancel.text = resources.getString(R.string.cancel)
        message.text = resources.getString(R.string.dont_msg)
        buttonCancel.setOnClickListener { dialog.dismiss() }
        buttonContinue.setOnClickListener {
            dontShowConfirmClick(dialog, it)
        }
        dialog.show()
    }

    /**
     * Downloads the image at s on a worker thread, saves it to MediaStore with title s1 and
     * description s2, and then shares it with a fixed text and subject chosen by "what_lang". The
     * Handler is tied to the calling thread's looper, so the share runs back on that thread; the
     * calling thread must have a looper, or the !! throws. A failed download or save still shares,
     * as plain text.
     */
    fun downloadFile(mContext: Context, s: String?, s1: String?, s2: String?, s3: String?) {
        val dialog = ProgressDialog(mContext)
        dialog.setMessage("Loading....")
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        // A one-element array lets the worker thread hand the saved image's URI to the handler.
        val ss = arrayOf("")
        var shareText = ""
        var appName = ""
        // "Telugu" picks the second text and an empty value the first; any other value leaves
        // subject and text empty.
        if (sp.getString(requireContext(), "what_lang") == "") {
            shareText = "Shared via Acme Match. Click below link to Download https://links.example/app"
            appName = "Acme Match"
        } else if (sp.getString(requireContext(), "what_lang") == "Telugu") {
            shareText = "Shared via Acme Match Plus. Click below link to Download https://links.example/app-plus"
            appName = "Acme Match Plus"
        }
        val looper = Looper.myLooper()!!
        // shares the saved image once the download thread is done
        val handler = object : Handler(looper) {
            override fun handleMessage(msg: Message) {
                dialog.dismiss()
                val share = Intent(Intent.ACTION_SEND)
                share.putExtra(Intent.EXTRA_SUBJECT, appName)
                share.putExtra(Intent.EXTRA_TEXT, shareText)
                if (ss[0] != "") {
                    share.type = "image/*"
                    share.putExtra(Intent.EXTRA_STREAM, Uri.parse(ss[0]))
                } else {
                    share.type = "text/plain"
                }
                mContext.startActivity(Intent.createChooser(share, appName))
            }
        }
        val checkUpdate = object : Thread() {
            override fun run() {
                try {
                    // use closes the stream even when decoding fails; any exception leaves ss[0]
                    // empty.
                    val bitmap = URL(s).openStream().use { BitmapFactory.decodeStream(it) }
                    ss[0] = MediaStore.Images.Media.insertImage(mContext.contentResolver, bitmap, s1, s2) ?: ""
                } catch (e: Exception) {
                    ss[0] = ""
                }
                // The message is sent on every path, so the progress dialog is always dismissed.
                handler.sendEmptyMessage(0)
            }
        }
        checkUpdate.start()
    }

    /**
     * Claims the free offer offerId, which must be non-null. A loading dialog that cannot be
     * cancelled is passed to the callback on both paths, and nothing here dismisses it. A reply is
     * turned back into JSON with Gson, which writes a null body as the text "null"; a failure
     * passes the localized message instead, each tagged "FreePlanClaim".
     */
    fun freePlanClaim(
        context: Context,
        offerId: String?,
        customCallback: CustomCallback
    ) {
        val loadingDialog = ProgressDialog.show(context, null, context.resources.getString(R.string.loading))
        loadingDialog.setCancelable(false)
        val api = Mat_ServerInstance.createService(Get_Details_Api::class.java) as Get_Details_Api
        api.getClaimOffer(offerId!!).enqueue(object : Callback<List<Mat_Delete_Report_Verify?>?> {
            override fun onResponse(
                call: Call<List<Mat_Delete_Report_Verify?>?>,
                response: Response<List<Mat_Delete_Report_Verify?>?>
            ) {
                customCallback.response_get(
                    Gson().toJson(response.body()), "", "FreePlanClaim", loadingDialog
                )
            }

            override fun onFailure(call: Call<List<Mat_Delete_Report_Verify?>?>, t: Throwable) {
                customCallback.failure_get(t.localizedMessage, "", "FreePlanClaim", loadingDialog)
            }
        })
    }

    /**
     * Turns a stored preference value into display text: null, empty or "0" becomes "Any", or "Not
     * Mention" when the language is "Telugu"; bracketed text goes through remove_array, and
     * anything else is returned unchanged.
     */
    fun getCalNameValue(value: String?): String {
        var result : String
        var name = "Any"
        if(sp.getString(requireContext(), "what_lang") == "Telugu"){
            name = "Not Mention"
        }
        if (value == null) {
            result = name
        } else {
            result = if ((value.isEmpty()) || value == "0") {
                name
            } else {
                if ((value.contains("["))) {
                    Mat_Partnerprefrence.remove_array(value)
                } else value
           }
        }
        return result
    }

    /**
     * Reads column name from tableName for the logged-in user and formats it like getCalNameValue,
     * with blank or "0" giving "Any". The user id is a bound argument, while the column and table
     * are joined into the SQL. The user's row must exist, since getString on an empty cursor
     * throws.
     */
    fun getCalNameValueOther(name: String?, tableName: String): String {
        var s = "Any"
        val cursor = mydatabase.rawQuery(
            "select " + name + " from " + tableName + " where userid = ?",
            arrayOf(sp.getString(requireContext(), "user_id"))
        )
        cursor?.moveToFirst()
        if (!(cursor!!.getString(0).trim().isEmpty())) {
            if (cursor.getString(0).trim() != "0") {
                s = if ((cursor.getString(0).contains("["))) {
                    Mat_Partnerprefrence.remove_array(cursor.getString(0))
                } else cursor.getString(0)
            }
        }
        cursor.close()
        return s
    }

    /**
     * Note dialog: Cancel closes it, and the save button closes it only when the note is
     * non-blank; otherwise the field shows the write-note error.
     */
    fun fav(not: String?) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.mat_fav_notes)
        dialog.setCanceledOnTouchOutside(false)
        val buttonContinue = dialog.findViewById<TextView>(R.id.buttonContinue)
        val buttonCancel = dialog.findViewById<TextView>(R.id.buttonedit_one)
        val note = dialog.findViewById<TextInputEditText>(R.id.edt_about)
        note.setHint(R.string.write_note)
        buttonCancel.setOnClickListener { dialog.dismiss() }
        buttonContinue.setOnClickListener {
            if (note.text.toString().trim().isEmpty()) {
                note.error = getString(R.string.write_note)
            } else {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Asks whether to add a note to the favourite; "yes" opens fav with not, and "no" closes.
     */
    fun main_fav(not: String?) {
        val dia = AlertDialog.Builder(requireContext())
        dia.setTitle(R.string.app_name_tamil)
        dia.setMessage(R.string.add_fav_note)
        dia.setNegativeButton(
            resources.getString(R.string.no)
        ) { dialogInterface: DialogInterface, i: Int -> dialogInterface.dismiss() }
        dia.setPositiveButton(
            resources.getString(R.string.yes)
        ) { dialogInterface: DialogInterface?, i: Int -> fav(not) }
        dia.create().show()
    }

    /**
     * Plain message box with nu as its text and an OK button that closes it.
     */
    fun msg_dia(nu: String?) {
        val dia = AlertDialog.Builder(requireContext())
        dia.setTitle(R.string.app_name_tamil)
        dia.setMessage(nu)
        dia.setNegativeButton(
            resources.getString(R.string.ok)
        ) { dialogInterface: DialogInterface, i: Int -> dialogInterface.dismiss() }
        dia.create().show()
    }

    var submit_btn: CardView? = null

    var dialog: Dialog? = null

    var check_enable: String? = null

    lateinit var pro_match_layout: LinearLayout

    lateinit var jathagam_btn: LinearLayout

    lateinit var vieratios_lay: LinearLayout

     lateinit var horo_match: LinearLayout

    var c:Int=0

    var oneSignalId: String?=null


    /**
     * Consumes flags that other screens leave in preferences and clears each one so it acts only
     * once. "pay" dismisses an open payment dialog and reloads, "pay_interest" reruns
     * interest_fun, "pay_photo" reruns photo_req_fun, and "photo_reload" reloads.
     */
    override fun onResume() {
        println("pay---- ${sp.getString(requireContext(),"pay")}")
        if (sp.getString(requireContext(),"pay") == "yes") {
            sp.putString(requireContext(),"pay","")
            if (this::payment_dialog.isInitialized) {if (payment_dialog!!.isShowing) {
                payment_dialog!!.dismiss()
            }}
            first_load()
        }
            if (sp.getString(requireContext(),"pay_interest") == "yes") {
                interest_fun()
                sp.putString(requireContext(),"pay_interest","")
            }
            if (sp.getString(requireContext(),"pay_photo") == "yes") {
                photo_req_fun()
                sp.putString(requireContext(),"pay_photo","")
            }
            if (sp.getString(requireContext(),"photo_reload") == "yes") {
                sp.putString(requireContext(),"photo_reload","")
                first_load()
            }


        super.onResume()
    }

    /**
     * Simple alert with txt as its message and the edit card hidden; its OK button gets a
     * DialogDismissClickListener built with the dialog and 1.
     */
    fun pay_dia_log(txt: String?) {
        val dialog_ = Dialog(requireContext(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)

        dialog_.setContentView(R.layout.mat_in_active)

        val message: TextView = dialog_.findViewById(R.id.message)
        val buttonContinue: TextView = dialog_.findViewById(R.id.buttonContinue)

        val note_title: TextView = dialog_.findViewById(R.id.note_title)

        val card_edit: CardView = dialog_.findViewById(R.id.card_edit)

        card_edit.visibility = View.GONE

        note_title.text = resources.getString(R.string.alert)

        buttonContinue.text = resources.getString(R.string.ok)

            message.text = txt

        buttonContinue.setOnClickListener(DialogDismissClickListener(dialog_, 1))

        dialog_.show()
    }


    /**
     * Offer dialog whose button label follows show: claim_plan's text for "claim_plan", OK for
     * "no", "SHARE NOW" for "share", and choose plan otherwise. The click goes to
     * payDiaLogOfferClick with plan as the claim tag, so plan must be non-null in every mode or
     * the !! throws on tap.
     */
    fun pay_dia_log_offer(txt: String?,claim_plan: String?,plan: String?,show: String) {
        val dialog_ = Dialog(requireContext(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)

        dialog_.setContentView(R.layout.mat_in_active)

        val message: TextView = dialog_.findViewById(R.id.message)
        val buttonContinue: TextView = dialog_.findViewById(R.id.buttonContinue)

        val note_title: TextView = dialog_.findViewById(R.id.note_title)

        val card_edit: CardView = dialog_.findViewById(R.id.card_edit)

        card_edit.visibility = View.GONE

        note_title.text = resources.getString(R.string.alert)

        when(show){
            "claim_plan"->{
                buttonContinue.text =claim_plan
            }
            "no"->{
                buttonContinue.text =  resources.getString(R.string.ok)
            }

            "share"->{
                buttonContinue.text =  "SHARE NOW"
            }
            else->{
                buttonContinue.setText(R.string.choose_plan)
            }
        }

        message.text = txt

        buttonContinue.setOnClickListener { payDiaLogOfferClick(show, dialog_, plan!!, this, it) }

        dialog_.show()
    }


    /**
     * Shows the porutham score between the logged-in user and the shown profile. It returns early
     * when the fragment is detached, reads the user's gender and rasi and star ids, and looks up
     * their Tamil names in rasi and star. s1 and s2 hold the shown profile's rasi and star in the
     * form "<prefix> - <name>". All four names must be longer than one character after trimming,
     * or matching_lay is hidden.
     */
    fun porutham_check(s1: String, s2: String) {
        try {
            requireContext()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        var s3 = ""
        var c = mydatabase.rawQuery("select * from profile where userid=?", arrayOf(sp.getString(requireContext(), "user_id").toString()))
        if (c.count != 0) {
            c.moveToFirst()
            // s3 stays "" when the user has no profile row, so later no query is chosen and the
            // layout is hidden.
            s3 = c.getString(c.getColumnIndexOrThrow("gender_id"))
        }
        c.close()
        var rasi21 = ""
        var nachchathiram_id_2 = ""
        c = mydatabase.rawQuery("select rasi_id,natchathiram_id from profile_two where userid=?", arrayOf(sp.getString(requireContext(), "user_id").toString()))
        if (c.count != 0) {
            c.moveToFirst()
            rasi21 = c.getString(c.getColumnIndexOrThrow("rasi_id"))
            nachchathiram_id_2 = c.getString(c.getColumnIndexOrThrow("natchathiram_id"))
        }
        c.close()
        var rasi3 = ""
        var cPor = db.getQry("SELECT * FROM rasi WHERE id = " + DatabaseUtils.sqlEscapeString(rasi21) + " ")
        if (cPor.count != 0) { cPor.moveToFirst(); rasi3 = cPor.getString(cPor.getColumnIndexOrThrow("tamil")) } else { rasi3 = "" }
        cPor.close()
        var star3 = ""
        cPor = db.getQry("SELECT * FROM star WHERE id = " + DatabaseUtils.sqlEscapeString(nachchathiram_id_2) + " ")
        if (cPor.count != 0) { cPor.moveToFirst(); star3 = cPor.getString(cPor.getColumnIndexOrThrow("tamil")) } else { star3 = "" }
        cPor.close()
        if (s1.trim { it <= ' ' }.length > 1) {
            if (rasi3.trim { it <= ' ' }.length > 1) {
                if (s2.trim { it <= ' ' }.length > 1) {
                    if (star3.trim { it <= ' ' }.length > 1) {
                        matching_lay.visibility = View.VISIBLE
                        // Takes the second piece after splitting on " - "; a value without that
                        // separator throws here.
                        val p1_rasi = s1.split(" - ").toTypedArray()[1]
                        val p2_rasi = s2.split(" - ").toTypedArray()[1]
                        // the "p" side of the pair depends on the user's own gender
                        var qry: Cursor? = null
                        // Gender "1" puts the shown profile on side p and the user on p1, and "2"
                        // swaps them; any other value leaves qry null and hides the layout.
                        if (s3 == "1") {
                            qry = db.getQry(
                                "SELECT p." + "id as id1" + ", p1." + "id as id2" + " FROM rasi_star p, rasi_star p1 WHERE " +
                                        "p." + "rasi" + " = " + DatabaseUtils.sqlEscapeString(p1_rasi) + " " +
                                        "AND p." + "star" + " = " + DatabaseUtils.sqlEscapeString(p2_rasi) + " " +
                                        "AND p1." + "rasi" + " = " + DatabaseUtils.sqlEscapeString(rasi3) + " " +
                                        "AND p1." + "star" + " = " + DatabaseUtils.sqlEscapeString(star3))

                        } else if (s3 == "2") {
                            qry = db.getQry(
                                "SELECT p." + "id as id1" + ", p1." + "id as id2" + " FROM rasi_star p, rasi_star p1 WHERE " +
                                        "p." + "rasi" + " = " + DatabaseUtils.sqlEscapeString(rasi3) + " " +
                                        "AND p." + "star" + " = " + DatabaseUtils.sqlEscapeString(star3) + " " +
                                        "AND p1." + "rasi" + " = " + DatabaseUtils.sqlEscapeString(p1_rasi) + " " +
                                        "AND p1." + "star" + " = " + DatabaseUtils.sqlEscapeString(p2_rasi))

                        }
                        if (qry != null) {
                            if (qry.count != 0) {
                                var grahabalam = ""
                                qry.moveToFirst()
                                // The lookup key joins the two rasi_star ids with a dot; for
                                // example, ids 12 and 45 give "12.45".
                                cPor = db.getQry("select  mark,title from porutham where nid = " + DatabaseUtils.sqlEscapeString(qry.getString(qry.getColumnIndexOrThrow("id1")) + "." + qry.getString(qry.getColumnIndexOrThrow("id2"))))
                                if (cPor.count != 0) {
                                    cPor.moveToFirst()
                                    // Reads the second selected column and sums its digits;
                                    // "110101110111" gives 9, shown as "9/12". Any non-digit
                                    // character throws NumberFormatException.
                                    grahabalam = cPor.getString(1).toString()
                                    // each character of the mark is one porutham's score
                                    var x = 0
                                    for (i in 0 until grahabalam.length) {
                                        x += grahabalam[i].toString().toInt()
                                    }
                                    pro_matching.text = "$x/12"
                                }
                                cPor.close()
                            } else {
                                matching_lay.visibility = View.GONE
                            }
                            qry.close()
                        } else {
                            matching_lay.visibility = View.GONE
                        }
                    } else {
                        matching_lay.visibility = View.GONE
                    }
                } else {
                    matching_lay.visibility = View.GONE
                }
            } else {
                matching_lay.visibility = View.GONE
            }
        } else {
            matching_lay.visibility = View.GONE
        }
    }


    /**
     * Same flow as porutham_check, but it uses the Telugu name columns and telugu_rasi and
     * telugu_star, and the result is the ready-made "value" column of porutham_telugu, shown
     * without any summing.
     */
    fun porutham_check_telugu(s1: String, s2: String) {
        try {
            requireContext()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        var s3 = ""
        var c = mydatabase.rawQuery("select * from profile where userid=?", arrayOf(sp.getString(requireContext(), "user_id").toString()))
        if (c.count != 0) {
            c.moveToFirst()
            s3 = c.getString(c.getColumnIndexOrThrow("gender_id"))
        }
        c.close()
        var rasi21 = ""
        var nachchathiram_id_2 = ""
        c = mydatabase.rawQuery("select rasi_id,natchathiram_id from profile_two where userid=?", arrayOf(sp.getString(requireContext(), "user_id").toString()))
        if (c.count != 0) {
            c.moveToFirst()
            rasi21 = c.getString(c.getColumnIndexOrThrow("rasi_id"))
            nachchathiram_id_2 = c.getString(c.getColumnIndexOrThrow("natchathiram_id"))
        }
        c.close()
        var rasi3 = ""
        var cPor = db.getQry("SELECT * FROM rasi WHERE id = " + DatabaseUtils.sqlEscapeString(rasi21) + " ")
        if (cPor.count != 0) { cPor.moveToFirst(); rasi3 = cPor.getString(cPor.getColumnIndexOrThrow("telugu")) } else { rasi3 = "" }
        cPor.close()
        var star3 = ""
        cPor = db.getQry("SELECT * FROM star WHERE id = " + DatabaseUtils.sqlEscapeString(nachchathiram_id_2) + " ")
        if (cPor.count != 0) { cPor.moveToFirst(); star3 = cPor.getString(cPor.getColumnIndexOrThrow("telugu")) } else { star3 = "" }
        cPor.close()
        if (s1.trim { it <= ' ' }.length > 1) {
            if (rasi3.trim { it <= ' ' }.length > 1) {
                if (s2.trim { it <= ' ' }.length > 1) {
                    if (star3.trim { it <= ' ' }.length > 1) {
                        matching_lay.visibility = View.VISIBLE
                        val p1_rasi = s1.split(" - ").toTypedArray()[1]
                        val p2_rasi = s2.split(" - ").toTypedArray()[1]
                        // the "p" side of the pair depends on the user's own gender
                        var qry: Cursor? = null
                        if (s3 == "1") {
                            qry = db.getQry(
                                "SELECT p." + "id as id1" + ", p1." + "id as id2" + " FROM rasi_star p, rasi_star p1 WHERE " +
                                        "p." + "telugu_rasi" + " = " + DatabaseUtils.sqlEscapeString(p1_rasi) + " " +
                                        "AND p." + "telugu_star" + " = " + DatabaseUtils.sqlEscapeString(p2_rasi) + " " +
                                        "AND p1." + "telugu_rasi" + " = " + DatabaseUtils.sqlEscapeString(rasi3) + " " +
                                        "AND p1." + "telugu_star" + " = " + DatabaseUtils.sqlEscapeString(star3))

                        } else if (s3 == "2") {
                            qry = db.getQry(
                                "SELECT p." + "id as id1" + ", p1." + "id as id2" + " FROM rasi_star p, rasi_star p1 WHERE " +
                                        "p." + "telugu_rasi" + " = " + DatabaseUtils.sqlEscapeString(rasi3) + " " +
                                        "AND p." + "telugu_star" + " = " + DatabaseUtils.sqlEscapeString(star3) + " " +
                                        "AND p1." + "telugu_rasi" + " = " + DatabaseUtils.sqlEscapeString(p1_rasi) + " " +
                                        "AND p1." + "telugu_star" + " = " + DatabaseUtils.sqlEscapeString(p2_rasi))

                        }
                        if (qry != null) {
                            if (qry.count != 0) {
                                var grahabalam = ""
                                qry.moveToFirst()
                                cPor = db.getQry(
                                    "select value from porutham_telugu where nid = " +
                                            DatabaseUtils.sqlEscapeString(qry.getString(qry.getColumnIndexOrThrow("id1")) + "." + qry.getString(qry.getColumnIndexOrThrow("id2")))
                                )
                                if (cPor.count != 0) {
                                    cPor.moveToFirst()
                                    grahabalam = cPor.getString(cPor.getColumnIndexOrThrow("value")).toString()
                                    pro_matching.text = "$grahabalam"
                                }
                                cPor.close()
                            } else {
                                matching_lay.visibility = View.GONE
                            }
                            qry.close()
                        } else {
                            matching_lay.visibility = View.GONE
                        }
                    } else {
                        matching_lay.visibility = View.GONE
                    }
                } else {
                    matching_lay.visibility = View.GONE
                }
            } else {
                matching_lay.visibility = View.GONE
            }
        } else {
            matching_lay.visibility = View.GONE
        }
    }

    // When the fragment becomes visible, posts a task to the current looper after a short delay.
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Nothing is posted when menuVisible is false; otherwise a TaskRunnable built with this
        // fragment and 19 runs 1 ms later.
        if (menuVisible) {
            Handler(Looper.myLooper()!!).postDelayed(TaskRunnable(this, 19), 1)
        }
    }


    /**
     * Starts the horoscope download at once when storage access is granted. Otherwise it explains
     * first, and once the request has been made before and Android shows no rationale, the message
     * points to the settings instead; OK launches the request again and Cancel closes.
     */
    fun storagePermissionCheck() {
       if( ActivityCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED )
       {
          val builder = AlertDialog.Builder(requireActivity());
          builder.setMessage(resources.getString(R.string.download_image));
          // once asked and permanently denied, the permission can only be enabled from the settings
          if (sp.getInt(requireActivity(),"first_time_permission_call")==1 && !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
             builder.setMessage(resources.getString(R.string.enable_settings))
          }
          builder.setPositiveButton(R.string.ok) { _, _ ->
             mPermissionResult.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
          };
          builder.setNegativeButton(R.string.cancel_one) { dialog, _ -> dialog.dismiss() };
          builder.create().show();
       }
       else {
          down_jathagam();
       }

    }




    lateinit var mainwork_city : LinearLayout

    lateinit var mainwork_state : LinearLayout

    lateinit var mob_stat : String

    var already = 0

    var already_fav = 0

    var already_intrest = 0

    var is_my_pay : Int = 0

    var is_pay_sur : Int = 0

    var is_photo_public_install : Int = 0

    lateinit var horo_view_str : String

    lateinit var mainwork_country : LinearLayout

    lateinit var already_profile_for : String

    lateinit var share_show : String

    lateinit var share_message : String

    lateinit var match_photo : String

    lateinit var match_photo_lock : String

    lateinit var updated_from : String

    lateinit var photo_req : String

    lateinit var mat_id : String

    var profile_for = ""
}
