/*
 * Shows one other member's full profile and the actions a viewer can take on it. onCreate binds
 * the views, reads the launch extras and calls first_load, which fetches the profile of user_id
 * from the server and copies the first reply row into text views, the photo and horoscope lists,
 * the favourite state and the interest state. Most handlers first check the network, then call
 * Mat_Match_List_New helpers (fav_interest, photo_accept) whose callbacks update the same views. A
 * porutham score comes from local SQLite tables by pairing the viewed rasi/star with the logged-in
 * user's own. Mat_SharedPreference flags read in onResume resume a reload, interest or photo
 * request after another screen.
 */
package brinoria.matrimony_lib.Activity

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.R
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.cardview.widget.CardView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import org.json.JSONObject
import app.toast.ToastHelper
import android.app.ProgressDialog
import android.content.Context
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import com.google.firebase.analytics.FirebaseAnalytics
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Matching_DataBaseHelper
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.Model.Mat_Get_Fullview_Profile
import com.squareup.picasso.Picasso
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.database.Cursor
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.CollapsingToolbarLayout
import brinoria.matrimony_lib.imageview.Mat_CircularImageView_One
import java.util.ArrayList
import android.content.pm.PackageManager
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat


/**
 * The view fields are assigned in onCreate and intialize_variyable. String fields such as user_id,
 * via, mob1, last_log and note_message get values only from the launch extras or a server reply,
 * so reading one before that throws UninitializedPropertyAccessException.
 */
class Mat_Intrest_Activity : AppCompatActivity() {
    lateinit var main_name: TextView

    lateinit var pro_profile_date: TextView

    lateinit var pro_height: TextView

    lateinit var pro_weight: TextView

    lateinit var pro_body_type: TextView

    lateinit var pro_complexsion: TextView

    lateinit var pro_any_disability: TextView

    lateinit var pro_profile_id: TextView

    lateinit var pro_name: TextView

    lateinit var pro_gender: TextView

    lateinit var pro_txt: TextView

    lateinit var pro_profile: TextView

    lateinit var pro_date_of_birth: TextView

    /**
     * Its text is the reply's mobile1. Its tag is compared with "Show" in onOptionsItemSelected
     * and passed as the "tag" extra by showProfileImages.
     */
    lateinit var pro_mobile: TextView

    /**
     * A tag of "1" sends the action_block1 menu branch to confirm_dia, any other tag to back_dia.
     * Both pass the same empty value on to delete_account.
     */
    lateinit var pro_maritai_status: TextView

    lateinit var pro_child_details: TextView

    lateinit var pro_is_child: TextView

    lateinit var pro_mother_tounge: TextView

    lateinit var pro_religion: TextView

    lateinit var pro_caste: TextView

    lateinit var pro_subcaste: TextView

    lateinit var pro_gothram: TextView

    lateinit var pro_division: TextView

    lateinit var pro_rasi: TextView

    lateinit var pro_star: TextView

    lateinit var pro_having_dosham: TextView

    lateinit var pro_dosham: TextView

    lateinit var pro_dosham_remark: TextView

    lateinit var pro_country: TextView

    lateinit var pro_state: TextView

    lateinit var pro_city: TextView

    lateinit var pro_district: TextView

    lateinit var pro_eating: TextView

    lateinit var pro_drinking: TextView

    lateinit var pro_smoking: TextView

    lateinit var pro_education: TextView

    lateinit var pro_occupation: TextView

    lateinit var pro_employed: TextView

    lateinit var pro_occupation_remarks: TextView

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

    /**
     * Its text is compared with "CALL" and with two other literal labels before
     * onOptionsItemSelected dials a number.
     */
    lateinit var mobile_show: TextView

    lateinit var email_show: TextView

    lateinit var sibling: TextView

    lateinit var pro_work_country: TextView

    lateinit var pro_work_state: TextView

    lateinit var pro_work_city: TextView

    lateinit var available_count: TextView

    lateinit var lock_img: TextView

    lateinit var matching_show: TextView

    /**
     * Shows the porutham result: a sum such as "7/12" from porutham_check, or the stored text from
     * porutham_check_telugu.
     */
    lateinit var pro_matching: TextView

    /**
     * The tag is the favourite flag: first_load and processFav set "1" for a favourite, first_load
     * sets "0" otherwise, and onFavClick and onFavToggle ask before unfavouriting when it is "1".
     */
    lateinit var fav: TextView

    /**
     * interest_fun opens its confirmation dialog only when this tag is "0".
     */
    lateinit var intrest: TextView

    lateinit var pro_district_prefrence: TextView

    lateinit var pro_marraige: TextView

    lateinit var pro_alter_mobile: TextView

    lateinit var txt_horo: TextView

    lateinit var txt_intrest: TextView

    lateinit var txt_favorite: TextView

    lateinit var pro_assets: TextView

    lateinit var pro_expect: TextView


    /**
     * Must run after onCreate has created sp, read the extras and bound line_action_call_btn,
     * because the via and user_id checks at the end read all three. If the launch had no extras,
     * via is unset and the first check throws.
     */
    fun intialize_variyable() {
        line_asset_net_worth = findViewById(R.id.line_asset_net_worth)
        asset_net_worth = findViewById(R.id.pro_assets_net_worth)
        line_id_verify = findViewById(R.id.line_id_verify)
        line_district_pref_details = findViewById(R.id.line_district_pref_details)

        pro_district_prefrence = findViewById(R.id.pro_district_prefrence)
        pro_marraige = findViewById(R.id.pro_marraige)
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
        line_hju = findViewById(R.id.hju)
        retry = findViewById(R.id.retry)

        main_horo = findViewById(R.id.main_horoscope)
        horo_front = findViewById(R.id.img_horoscope_front)
        horo_back = findViewById(R.id.img_horoscope_back)
        // The horoscope images section starts hidden.
        main_horo.visibility = View.GONE

        titile = findViewById(R.id.tool_titil)
        last_login = findViewById(R.id.last_login)

        resend_img = findViewById(R.id.resend_img)
        app_bar = findViewById(R.id.app_bar)
        full_view = findViewById(R.id.full_view)

        // Content and app bar stay hidden until first_load gets a usable reply, so the loading
        // animation is all that shows meanwhile.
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

        // When offline at start, this shows no_data and retry in place of the loader. first_load
        // still runs from onCreate afterwards, finds no network and adds a toast.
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

        // Fresh lists for this screen. first_load also clears both before each request, so a
        // reload replaces the entries and does not append to them.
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
        line_report.setOnClickListener(ActionClickListener(this, 1))

        // Via "how_to", this hides line_hju and sec_one. The action section is shown in every
        // other case.
        if (via == "how_to") {
            line_hju.visibility = View.GONE
            sec_one.visibility = View.GONE
        } else {
            line_hju.visibility = View.VISIBLE
            sec_one.visibility = View.VISIBLE
        }

        // The call button row is made visible only outside "how_to" and only when the viewed id
        // differs from the stored logged-in id. In the two other cases line_last_call is hidden,
        // and line_action_call_btn keeps its layout visibility.
        if (via != "how_to") {
            if (user_id != sp.getString(this, "user_id")) {
                line_action_call_btn.visibility = View.VISIBLE

            } else {
                line_last_call.visibility = View.GONE
            }
        } else {
            line_last_call.visibility = View.GONE
        }

        // The remaining indexes, 2 to 6, go to notes, the heart, its row, retry and the matching
        // label. Each ActionClickListener holds this activity.
        notes.setOnClickListener(ActionClickListener(this, 2))
        fav.setOnClickListener(ActionClickListener(this, 3))
        line_fav.setOnClickListener(ActionClickListener(this, 4))
        retry.setOnClickListener(ActionClickListener(this, 5))
        matching_show.setOnClickListener(ActionClickListener(this, 6))
    }

    lateinit var titile: TextView

    lateinit var last_login: TextView

    /**
     * The viewed member's id. Comparing it with the stored logged-in "user_id" tells whether the
     * viewer is looking at their own profile. Because onCreate prefixes "", a missing extra
     * becomes the text "null".
     */
    lateinit var user_id: String

    lateinit var notes: LinearLayout


    /**
     * Set to 1 by onLauncherResult when the launched activity returns RESULT_OK.
     */
    var already_share = 0

    /**
     * Works on the activity passed in, not on this instance, and ignores the view. Offline it only
     * shows a toast.
     */
    fun onBlockClick(activity: Mat_Intrest_Activity, view: View) {
        if (Mat_Utils.isNetworkAvailable(activity)) {
            activity.block()
        } else {
            ToastHelper.showResourceMessage(activity, R.string.internet_toast).show()

        }

    }

    /**
     * The name extra is titile's text, which onScrollChanged sets to the name only while the app
     * bar is fully collapsed and clears otherwise. The profile id comes from pro_profile_id as
     * filled by first_load.
     */
    fun onReportClick(activity: Mat_Intrest_Activity, view: View) {
        if (Mat_Utils.isNetworkAvailable(activity)) {

            val intent = Intent(activity, Mat_Report_Profile::class.java)
            intent.putExtra("id", "" + activity.user_id)
            PrefReader.putExtraText(activity.titile.text, intent, "name")
            intent.putExtra("pro_id", "" + activity.pro_profile_id.text)
            activity.startActivity(intent)
        } else {
            ToastHelper.showResourceMessage(activity, R.string.internet_toast).show()

        }
    }

    /**
     * Read-only dialog showing note_message, which first_load sets only for a favourite with a
     * non-empty remark. That is also the only case in which first_load makes the notes view
     * visible. Its Edit button moves to onNoteEdit.
     */
    fun onNoteClick(activity: Mat_Intrest_Activity, view: View) {
        val di = Dialog(activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        di.setContentView(R.layout.mat_in_active)
        di.setCanceledOnTouchOutside(false)
        val message = di.findViewById<TextView>(R.id.message)
        val one = di.findViewById<TextView>(R.id.buttonedit_one)
        val title = di.findViewById<TextView>(R.id.note_title)
        val close = di.findViewById<CardView>(R.id.card_close)
        title.setText(R.string.notes)
        one.setOnClickListener(DialogViewClickListener(di, 7))
        message.text = activity.note_message
        val continues = di.findViewById<TextView>(R.id.buttonContinue)
        continues.setText(R.string.edit)
        // The lambda hands this dialog to onNoteEdit so it can be dismissed before the editable
        // one opens.
        continues.setOnClickListener { v -> onNoteEdit(di, activity, v) }
        di.show()
    }

    fun onNoteCancel(confirm: Dialog, view: View) {
        confirm.dismiss()
    }

    /**
     * Dismissing the viewer first leaves a single dialog on screen. The field is prefilled with
     * the current note, and setSelection(length) puts the cursor after its last character, for
     * example at 5 for "hello".
     */
    fun onNoteEdit(confirm: Dialog, activity: Mat_Intrest_Activity, view: View) {
        confirm.dismiss()
        val gen = Dialog(activity)
        gen.setContentView(R.layout.mat_fav_notes)
        gen.setCanceledOnTouchOutside(false)
        val finalize = gen.findViewById<TextView>(R.id.buttonContinue)
        val cancel = gen.findViewById<TextView>(R.id.buttonedit_one)
        val note_mess = gen.findViewById<TextInputEditText>(R.id.edt_about)
        note_mess.setHint(R.string.write_note)
        note_mess.setText(activity.note_message)
        note_mess.setSelection(activity.note_message.length)
        cancel.setOnClickListener(DialogViewClickListener(gen, 5))
        finalize.setOnClickListener(MultiClickListener(note_mess, activity, gen, 0))
        gen.show()
    }

    fun onNoteEditCancel(confirm: Dialog, view: View) {
        confirm.dismiss()
    }

    /**
     * Validates and sends an edited note. The text checked for content is trimmed, but the text
     * sent to the server is the field's original text with its outer spaces.
     */
    fun onNoteSave(gen: TextInputEditText, activity: Mat_Intrest_Activity, confirm: Dialog, view: View) {
        val str = gen.text.toString()
        // Skip leading and trailing whitespace to see whether the note has any content
        var end: Int = str.length - 1
        var start = 0
        var startFound = 0
        // Trace for "  hi ": start skips indexes 0 and 1 and stops at 'h' (2), then end moves back
        // from 4 past the space and stops at 'i' (3). For "   ", start runs to 3 and passes end
        // (2), so the loop ends with nothing found.
        while (start <= end) {
            val isBlank = str[if (startFound == 0) start else end].compareTo(' ') <= 0
            if (startFound == 0) {
                if (!isBlank) {
                    startFound = 1
                } else {
                    start++
                }
            } else if (!isBlank) {
                break
            } else {
                end--
            }
        }
        // The span from start to end decides the branch. A blank or empty note gets the enter_note
        // toast and no request. Any other note is sent when the network is up.
        if (BrinoriaBookStore_SupportUtils.subSequenceLength(end, 1, str, start) != 0) {
            if (Mat_Utils.isNetworkAvailable(activity)) {
                // Uses the same "favorite" action and "fid" key as adding a favourite, with the
                // note as text. FavoriteNoteCallback receives the dialog and the field.
                Mat_Match_List_New.fav_interest(activity, "favorite", "fid", activity.user_id, gen.text!!.toString(), FavoriteNoteCallback(confirm, activity, gen))
            } else {
                ToastHelper.showResourceMessage(activity, R.string.internet_toast).show()
            }
        } else {
            ToastHelper.showResourceMessage(activity, R.string.enter_note).show()
        }
    }

    /**
     * Does nothing on the viewer's own profile. Both heart controls are disabled before anything
     * is sent, so a second tap cannot queue a duplicate request. The onFavCancel listener and the
     * callbacks passed on are what can enable them again.
     */
    fun onFavClick(activity: Mat_Intrest_Activity, view: View) {
        if (activity.user_id != activity.sp.getString(activity, "user_id")) {
            if (Mat_Utils.isNetworkAvailable(activity)) {

                activity.fav.isClickable = (false)
                activity.line_fav.isClickable = (false)
                // A tag of "1" means already a favourite, so removal is confirmed first (listener
                // indexes 3 and 4). Cancelling the dialog calls onFavCancel. Otherwise the
                // favourite is added at once with an empty note.
                if (activity.fav.tag == "1") {
                    val alertDialogBuilder = AlertDialog.Builder(activity)
                    alertDialogBuilder.setMessage(activity.resources.getString(R.string.do_unfav))

                    alertDialogBuilder.setNegativeButton(activity.resources.getString(R.string.no), InterestDialogListener(activity, 3))

                    alertDialogBuilder.setPositiveButton(activity.resources.getString(R.string.yes), InterestDialogListener(activity, 4))
                    alertDialogBuilder.setOnCancelListener { onFavCancel(activity, it, 0) }
                    val alertDialog = alertDialogBuilder.create()
                    alertDialog.show()
                } else {
                    if (Mat_Utils.isNetworkAvailable(activity)) {

                        Mat_Match_List_New.fav_interest(activity, "favorite", "fid", activity.user_id, "", InitVariyableFourAdd(activity))
                    } else {
                        ToastHelper.showResourceMessage(activity, R.string.internet_toast).show()
                    }
                }
            } else {
                ToastHelper.showResourceMessage(activity, R.string.internet_toast).show()

            }
        }
    }

    /**
     * Runs when the unfavourite dialog is cancelled by back or an outside touch, and restores both
     * heart controls.
     */
    fun onFavCancel(activity: Mat_Intrest_Activity, di: DialogInterface, which: Int) {
        activity.fav.isClickable = (true)
        activity.line_fav.isClickable = (true)
    }

    /**
     * Sends "unfavorite" for the viewed member. InitVariyableFourRemove gets the activity to
     * update it with the reply.
     */
    fun onUnfavConfirm(activity: Mat_Intrest_Activity, di: DialogInterface, which: Int) {
        Mat_Match_List_New.fav_interest(activity, "unfavorite", "fid", activity.user_id, "", InitVariyableFourRemove(activity))
    }


    /**
     * Same flow as onFavClick, but with listener indexes 8 and 9 and the InitVariyableFive
     * callbacks in place of the InitVariyableFour ones.
     */
    fun onFavToggle(activity: Mat_Intrest_Activity, view: View) {
        if (activity.user_id != activity.sp.getString(activity, "user_id")) {
            if (Mat_Utils.isNetworkAvailable(activity)) {

                activity.fav.isClickable = (false)
                activity.line_fav.isClickable = (false)
                if (activity.fav.tag == "1") {
                    val alertDialogBuilder = AlertDialog.Builder(activity)
                    alertDialogBuilder.setMessage(activity.resources.getString(R.string.do_unfav))

                    alertDialogBuilder.setNegativeButton(activity.resources.getString(R.string.no), InterestDialogListener(activity, 8))
                    alertDialogBuilder.setPositiveButton(activity.resources.getString(R.string.yes), InterestDialogListener(activity, 9))
                    alertDialogBuilder.setOnCancelListener { onFavToggleCancel(activity, it, 0) }
                    alertDialogBuilder.create().show()
                } else {
                    if (Mat_Utils.isNetworkAvailable(activity)) {
                        Mat_Match_List_New.fav_interest(activity, "favorite", "fid", activity.user_id, "", InitVariyableFiveAdd(activity))
                    } else {
                        ToastHelper.showResourceMessage(activity, R.string.internet_toast).show()
                    }
                }
            } else {
                ToastHelper.showResourceMessage(activity, R.string.internet_toast).show()

            }
        }
    }

    /**
     * Restores both heart controls after the onFavToggle dialog is cancelled.
     */
    fun onFavToggleCancel(activity: Mat_Intrest_Activity, di: DialogInterface, which: Int) {
        activity.fav.isClickable = (true)
        activity.line_fav.isClickable = (true)
    }

    /**
     * Sends "unfavorite" with InitVariyableFiveRemove as the reply handler.
     */
    fun onFavToggleConfirm(activity: Mat_Intrest_Activity, di: DialogInterface, which: Int) {
        Mat_Match_List_New.fav_interest(activity, "unfavorite", "fid", activity.user_id, "", InitVariyableFiveRemove(activity))
    }

    /**
     * Sends the interest request as action "request" under key "rid", with an empty text.
     * InterestFunCallback handles the reply.
     */
    fun onInterestConfirm(activity: Mat_Intrest_Activity, di: DialogInterface, which: Int) {
        Mat_Match_List_New.fav_interest(activity, "request", "rid", activity.user_id, "", InterestFunCallback(activity))
    }

    /**
     * Re-enables the interest controls that interest_fun disabled.
     */
    fun onInterestCancel(activity: Mat_Intrest_Activity, di: DialogInterface, which: Int) {
        activity.intrest.isClickable = true
        activity.line_intrest.isClickable = true
    }

    /**
     * Same restore as onInterestCancel, in the form a dismiss listener takes.
     */
    fun onInterestDismiss(activity: Mat_Intrest_Activity, di: DialogInterface) {
        activity.intrest.isClickable = true
        activity.line_intrest.isClickable = true
    }

    /**
     * Retry path. It reloads only with a network and otherwise shows a toast.
     */
    fun onFirstLoadClick(activity: Mat_Intrest_Activity, view: View) {
        if (Mat_Utils.isNetworkAvailable(activity)) {
            activity.first_load()
        } else {
            ToastHelper.showResourceMessage(activity, R.string.internet_toast).show()
        }
    }

    /**
     * Opens a porutham screen only for another member and outside "how_to". An empty "what_lang"
     * opens Mat_Porutham_view, "Telugu" opens Mat_Porutham_view_telugu, and any other value does
     * nothing. Both get the shown name, rasi and star texts.
     */
    fun onPorathamClick(activity: Mat_Intrest_Activity, view: View) {
        if (activity.via != "how_to") {
            if (activity.user_id != activity.sp.getString(activity, "user_id")) {
                if (activity.sp.getString(activity, "what_lang") == "") {
                    val intent = Intent(activity, Mat_Porutham_view::class.java)
                    PrefReader.putExtraText(activity.pro_name.text, intent, "name_str")
                    PrefReader.putExtraText(activity.pro_rasi.text, intent, "rasi_str")
                    intent.putExtra("star_str", "" + activity.pro_star.text)
                    activity.startActivity(intent)
                } else if (activity.sp.getString(activity, "what_lang") == "Telugu") {
                    val intent = Intent(activity, Mat_Porutham_view_telugu::class.java)
                    PrefReader.putExtraText(activity.pro_name.text, intent, "name_str")
                    PrefReader.putExtraText(activity.pro_rasi.text, intent, "rasi_str")
                    intent.putExtra("star_str", "" + activity.pro_star.text)
                    activity.startActivity(intent)
                }
            }
        }
    }


    /**
     * On RESULT_OK, marks already_share and opens the delete screen with an empty reason. Any
     * other result code is ignored.
     */
    fun onLauncherResult(activity: Mat_Intrest_Activity, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.already_share = 1
            activity.delete_account("")
        }
    }

    /**
     * Same rule as the mPermissionResult callback: the download starts only when permission is
     * granted.
     */
    fun onPermissionResult(activity: Mat_Intrest_Activity, granted: Boolean) {
        if (granted) {
            activity.down_jathagam()
        }
    }

    /**
     * The !! makes a null id throw NullPointerException before any dialog opens.
     */
    fun onMainFavConfirm(activity: Mat_Intrest_Activity, id: String?, di: DialogInterface, which: Int) {
        activity.fav(id!!)
    }

    fun onBackClick(activity: Mat_Intrest_Activity, view: View) {
        activity.finish()
    }

    /**
     * Branches on the button's exact label. "Request to Photo" is the label first_load sets when
     * no request exists. The other first_load labels and req_sent match neither branch, so a tap
     * on them does nothing.
     */
    fun onPhotoReqClick(activity: Mat_Intrest_Activity, view: View) {
        if (activity.photo_req_btn.text.toString() == "Request to Photo") {
            // The request goes ahead only if either plan flag of the first entry in
            // Mat_Match_List_New.get_fragments is "1". Otherwise pay_dia is shown with "2".
            if (Mat_Match_List_New.get_fragments[0].getPlan_available() != "1" && (Mat_Match_List_New.get_fragments[0].getLivePlan() != "1")) {
                Mat_Utils.pay_dia(activity, "2")
            } else {
                activity.photo_req_fun()
            }
        } else if (activity.photo_req_btn.text.toString() == "Approve photo request") {
            val alertDialogBuilder = AlertDialog.Builder(activity)
            alertDialogBuilder.setMessage(R.string.accept_request)
            alertDialogBuilder.setNegativeButton(R.string.deny, InterestDialogListener(activity, 6))
            alertDialogBuilder.setPositiveButton(R.string.accept, InterestDialogListener(activity, 7))
            alertDialogBuilder.create().show()
        }
    }

    /**
     * Sends "photo_request_action" under "view_id" with the button tag, which first_load set to
     * the profile id, and value "3". onPhotoApproveDeny sends "2" instead.
     */
    fun onPhotoApproveAccept(activity: Mat_Intrest_Activity, di: DialogInterface, which: Int) {
        if (Mat_Utils.isNetworkAvailable(activity)) {
            Mat_Match_List_New.photo_accept(activity, "photo_request_action", "view_id", activity.photo_req_btn.tag.toString(), "3", OnCreatePhotoApproved(activity))
        } else {
            ToastHelper.showResourceMessage(activity, R.string.internet_toast).show()
        }
    }

    fun onPhotoApproveDeny(activity: Mat_Intrest_Activity, di: DialogInterface, which: Int) {
        if (Mat_Utils.isNetworkAvailable(activity)) {
            Mat_Match_List_New.photo_accept(activity, "photo_request_action", "view_id", activity.photo_req_btn.tag.toString(), "2", OnCreatePhotoDeclined(activity))
        } else {
            ToastHelper.showResourceMessage(activity, R.string.internet_toast).show()
        }
    }

    /**
     * The bar is fully collapsed when |offset| equals totalScrollRange. For example, with a range
     * of 600 an offset of -600 gives 600 - 600 = 0, so the toolbar shows the name, the last login
     * line and a solid colour. Any other offset clears those texts and restores the drawable
     * background.
     */
    fun onScrollChanged(activity: Mat_Intrest_Activity, appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (Math.abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
            activity.titile.text = activity.pro_name.text.toString()
            if (activity.last_log != null && activity.last_log.isNotEmpty()) {
                util.StringHelpers.showJoined("Last Login : ", Mat_Utils.date_formate(activity.last_log), activity.last_login)
            }
            activity.toolbar.setBackgroundColor(Color.parseColor("#FF5769"))
        } else {
            activity.toolbar.title = ""
            activity.titile.text = ""
            activity.last_login.text = ""
            activity.toolbar.setBackgroundResource(R.drawable.mat_tool_back)
        }
    }

    var relayout: LinearLayout? = null

    lateinit var photo_req_btn: TextView

    var tv_dateheight_sep: TextView? = null

    var lo_select_dia_log: LinearLayout? = null

    var ll_profileintrest: LinearLayout? = null

    var ll_profileintrest_two: LinearLayout? = null

    /**
     * Created in onCreate before intialize_variyable, which reads it.
     */
    lateinit var sp: Mat_SharedPreference

    /**
     * The "via" extra. "how_to" hides the action sections in intialize_variyable and onCreate and
     * blocks porutham and calling.
     */
    lateinit var via: String

    var img_List: ArrayList<String> = ArrayList()

    /**
     * The app's "matrimony" SQLite database, opened in onCreate and closed in onDestroy. It holds
     * the logged-in user's own profile rows used by the porutham and preference checks.
     */
    lateinit var mydatabase: SQLiteDatabase

    /**
     * Both numbers are copied from the reply in first_load and passed to the image screen as "mob"
     * and "mob_one".
     */
    lateinit var mob1: String

    lateinit var mob2: String

    /**
     * A value of "1" lets the menu's call action dial. Any other value shows call_time_message
     * through pay_dia_log.
     */
    lateinit var call_time: String

    lateinit var call_time_message: String

    /**
     * Starts as "unmarried" and is replaced by the reply's marital_status_id. A null id becomes
     * the text "null".
     */
    var marri_status: String? = "unmarried"


    /**
     * Declared as a property initializer so the launcher is registered while the activity is being
     * created; the Activity Result API requires registration before the activity reaches STARTED.
     */
    val mPermissionResult: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                down_jathagam()
            }
        }


    /**
     * Launches the share intents from onOfferButtonClick. Its callback ignores the returned
     * result.
     */
    var mLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    var isDeleteCard = false

    /**
     * FLAG_SECURE keeps this screen out of screenshots and shows it blank in the recent-apps list.
     * local_lang runs before setContentView, so its effect is in place before the layout inflates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE)
        Mat_Utils.local_lang(this)
        setContentView(R.layout.mat_other_profile)

        this.mydatabase = openOrCreateDatabase("matrimony", Context.MODE_PRIVATE, null)
        db = Matching_DataBaseHelper(this)
        toolbar = findViewById(R.id.toolbar)
        collapsingToolbarLayout = findViewById(R.id.toolbar_layout)
        // The collapsing layout's own title is turned off. onScrollChanged writes the name into
        // the titile TextView.
        collapsingToolbarLayout.isTitleEnabled = false
        toolbar.setTitle("")
        setSupportActionBar(toolbar)
        val supportActionBar = supportActionBar
        toolbar.inflateMenu(R.menu.fragment_menu)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener(ActionClickListener(this, 7))
        // Each extra is prefixed with "", so a missing key becomes the text "null" rather than
        // null. With no extras at all, user_id, via and action stay unset.
        val mydata = intent.extras
        if (mydata != null) {
            user_id = "" + mydata.getString("user_id")
            via = "" + mydata.getString("via")
            action = "" + mydata.getString("action")
        }
        sp = Mat_SharedPreference()

        // These views are bound before intialize_variyable, which makes line_action_call_btn
        // visible.
        photo_req_btn = findViewById(R.id.photo_req_btn)
        action_call_btn = findViewById(R.id.action_call_btn)
        line_action_call_btn = findViewById(R.id.line_action_call_btn)
        horo_download = findViewById(R.id.horo_download)
        horo_view = findViewById(R.id.horo_view)

        //call
        val action_call_lay = findViewById<LinearLayout>(R.id.action_call_lay)

        intialize_variyable()


        photo_req_btn.setOnClickListener(ActionClickListener(this, 8))

        // The lambda forwards every offset change to onScrollChanged.
        app_bar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset -> onScrollChanged(this, appBarLayout, verticalOffset) })

        //Full view imaga
        full_view_image.setOnClickListener(ActionClickListener(this, 9))
        // Starts the profile request. Its reply arrives later on the main thread through the
        // Retrofit callback.
        first_load()

        // These hides run after first_load has only enqueued its request. When a received interest
        // is waiting, the reply later makes line_bot_intrest visible again even in "how_to".
        if (via == "how_to") {
            photo_req_btn.visibility = View.GONE
            action_call_lay.visibility = View.GONE
            line_bot_intrest.visibility = View.GONE
        }
    }

    // Opens the full-size profile photos unless only a placeholder image is present
    fun showProfileImages() {
        if (img_List.size != 0) {
            if (!img_List[0].contains("avatar-1.png")
                && !img_List[0].contains("avatar-2.png")
                && !img_List[0].contains("protected.png")
            ) {
                if (Mat_Utils.isNetworkAvailable(this)) {
                    val intent = Intent(this, Mat_Image_show::class.java)
                    // The "img" extra is the list's string form, for example "[u1, u2]" for two
                    // photos, not an array extra.
                    intent.putExtra("img", "" + img_List)
                    intent.putExtra("name", "" + pro_name.text)
                    intent.putExtra("pos", 0)
                    intent.putExtra("via", "pro")
                    intent.putExtra("loadid", "" + user_id)
                    intent.putExtra("marital", "" + marri_status)
                    intent.putExtra("mari_name", "" + pro_maritai_status.text)
                    intent.putExtra("call_time", "" + call_time)
                    intent.putExtra("call_time_message", "" + call_time_message)
                    intent.putExtra("mob", "" + mob1)
                    intent.putExtra("mob_one", "" + mob2)
                    intent.putExtra("tag", "" + pro_mobile.tag)
                    // "show" is "yes" only outside "how_to" and for another member's profile.
                    if (via != "how_to" && user_id != sp.getString(this, "user_id")) {
                        intent.putExtra("show", "yes")
                    } else {
                        intent.putExtra("show", "no")
                    }
                    // With a height the extra reads "<dob> | <height>". With an empty height it is
                    // the date of birth alone.
                    if (pro_height.text.toString() != "") {
                        intent.putExtra("age", "${pro_date_of_birth.text} | ${pro_height.text}")
                    } else {
                        intent.putExtra("age", "" + pro_date_of_birth.text)
                    }
                    startActivity(intent)
                } else {
                    ToastHelper.showResourceNotice(this, R.string.internet_toast).show()
                }
            }
        }
    }

    /**
     * Runs the offer dialog's button by its mode. "claim_plan" dismisses at once when button_url
     * is empty, otherwise it posts the claim through freePlanClaim and dismisses when the
     * callback's setCustomObjectListener runs. "no" only dismisses. "share" sends button_url as
     * plain text through the first of two installed share targets or else shows pay_dia_whatsapp.
     * Any other mode opens the payment page.
     */
    fun onOfferButtonClick(show: String, confirm: Dialog, button_url: String) {
        when (show) {
            "claim_plan" -> {
                if (button_url == "") {
                    confirm.dismiss()
                } else {
                    freePlanClaim(this, button_url, object : CustomCallback {
                        override fun setCustomObjectListener(`object`: String?) {
                            confirm.dismiss()
                        }
                    })
                }
            }

            "no" -> {
                confirm.dismiss()
            }

            "share" -> {
                confirm.dismiss()
                // The two package names are tried in order, and the first one found installed
                // receives the intent through mLauncher.
                if (Mat_Utils.appInstalledOrNot(this, "com.whatsapp")) {
                    val intent = Intent()
                    intent.action = "android.intent.action.SEND"
                    intent.setPackage("com.whatsapp")
                    intent.type = "text/*"
                    intent.putExtra("android.intent.extra.SUBJECT", resources.getString(R.string.app_name_tamil_one))
                    intent.putExtra("android.intent.extra.TEXT", button_url)
                    mLauncher.launch(intent)
                } else if (Mat_Utils.appInstalledOrNot(this, "com.whatsapp.w4b")) {
                    val intent = Intent()
                    intent.action = "android.intent.action.SEND"
                    intent.setPackage("com.whatsapp.w4b")
                    intent.type = "text/*"
                    intent.putExtra("android.intent.extra.SUBJECT", resources.getString(R.string.app_name_tamil_one))
                    intent.putExtra("android.intent.extra.TEXT", button_url)
                    mLauncher.launch(intent)
                } else {
                    Mat_Utils.pay_dia_whatsapp(this)
                }
            }

            else -> {
                if (Mat_Utils.isNetworkAvailable(this)) {
                    confirm.dismiss()
                    val intent = Intent(this, Mat_Payment_Activity::class.java)
                    intent.putExtra("what", "0")
                    // The link is payment_URL +
                    // "plan/1/?userid=<id>&app_via=<meta>&show_pan=1&loadid=0&v_code=<code>&langID=<lang>&payment_version=1",
                    // with each placeholder read from shared preferences or app metadata.
                    intent.putExtra(
                        "link",
                        Mat_Utils.payment_URL + "plan/1/?userid=" + sp.getString(this, "user_id") +
                                "&app_via=" + Mat_Utils.getOtherAppContentFromMetaData(this) +
                                "&show_pan=1&loadid=0&v_code=" + sp.getString(this, "v_code") +
                                "&langID=" + sp.getString(this, "mat_lang") + "&payment_version=1"
                    )
                    startActivity(intent)
                } else {
                    ToastHelper.showResourceMessage(this, R.string.internet_toast).show()
                }
            }
        }
    }

    // Asks for storage permission the first time, otherwise sends the user to the app settings when it was denied permanently
    fun onStoragePermissionAllow() {
        // The first call requests the permission and stores 1 so the next call goes to the else
        // branches. checkSelfPermission returns 0 (PERMISSION_GRANTED) when granted, and then the
        // download starts directly.
        if (sp.getInt(this, "first_time_permission_call") == 0) {
            mPermissionResult.launch("android.permission.WRITE_EXTERNAL_STORAGE")
            sp.putInt(this, "first_time_permission_call", 1)
        } else if (ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            // After one request, a false rationale result is treated as a permanent denial, and
            // the app's settings page is opened. NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS
            // keep that page out of this task's back stack and out of recents.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.addCategory("android.intent.category.DEFAULT")
                intent.data = Uri.parse("package:" + packageName)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                startActivity(intent)
            } else {
                mPermissionResult.launch("android.permission.WRITE_EXTERNAL_STORAGE")
            }
        } else {
            down_jathagam()
        }
    }

    /**
     * Loads the profile of user_id through get_Fullview_Profiles, as the full-view fragments do,
     * and fills the screen from the first row of the reply. A failure offers a retry.
     */
    fun first_load() {
        // Hides the content and shows the loader before the request, and empties both lists so a
        // reload does not add a second copy of the photos and horoscope files.
        if (Mat_Utils.isNetworkAvailable(this)) {
            full_view.visibility = View.GONE
            app_bar.visibility = View.GONE
            avLoadingIndicatorView.visibility = View.VISIBLE
            img_List.clear()
            jathagam_List.clear()

            val map = HashMap<String, String>()
            map["action"] = "GetFullView_v1"
            map["user_id"] = sp.getString(this, "user_id")
            map["loadid"] = user_id

            Mat_ServerInstance.retrofitInstance.create(Get_Details_Api::class.java).get_Fullview_Profiles(13, Mat_Utils.lang_code, sp.getString(this, "v_code"), Mat_Utils.getOtherAppContentFromMetaData(this), map)
                .enqueue(object : Callback<List<Mat_Get_Fullview_Profile>> {
                    override fun onResponse(call: Call<List<Mat_Get_Fullview_Profile>>, response: Response<List<Mat_Get_Fullview_Profile>>) {
                        // A reply that arrives after the activity is destroyed is dropped, so no
                        // view of a closed screen is touched.
                        if (isDestroyed) return
                        // A null or empty body counts as a failure: the loader goes away, retry
                        // appears, and the content stays hidden.
                        if (response.body().isNullOrEmpty()) {
                            avLoadingIndicatorView.visibility = View.GONE
                            retry.visibility = View.VISIBLE
                            ToastHelper.showResourceMessage(this@Mat_Intrest_Activity, R.string.error_msg).show()
                            return
                        }
                        // Only the first row is read. Any further rows are ignored.
                        val profile = response.body()!![0]
                        // These statuses open a blocking dialog, but the method does not return,
                        // so the profile is still filled underneath it. Any other status opens no
                        // dialog.
                        when (profile.status) {
                            "payment" -> dia_log(profile.msg)
                            "upload_photo" -> dia_log_photo(profile.msg)
                            "photo_not_verified" -> dia_log_photo_not(profile.msg)
                        }
                        full_view.visibility = View.VISIBLE
                        app_bar.visibility = View.VISIBLE
                        avLoadingIndicatorView.visibility = View.GONE
                        // toString on a null value gives the text "null" for these three fields.
                        marri_status = profile.marital_status_id.toString()
                        mob1 = profile.mobile1.toString()
                        mob2 = profile.mobileNumberSecond.toString()
                        // A null lastLoginTime becomes the four-letter text "null" here, not an
                        // empty string.
                        last_log = "" + profile.lastLoginTime
                        call_time = "" + profile.call_timing
                        call_time_message = "" + profile.call_timing_msg
                        main_name.text = profile.name
                        pro_name.text = profile.name
                        pro_profile.text = profile.profileFor
                        pro_profile_id.text = profile.id
                        pro_gender.text = profile.gender
                        pro_date_of_birth.text = profile.dob
                        pro_mobile.text = profile.mobile1
                        pro_maritai_status.text = profile.maritalStatus
                        pro_mother_tounge.text = profile.motherTongue
                        pro_religion.text = profile.religion_name
                        pro_caste.text = profile.caste
                        pro_subcaste.text = profile.subCaste
                        pro_gothram.text = profile.gothram
                        pro_rasi.text = profile.rasi
                        pro_star.text = profile.star
                        pro_dosham.text = profile.dosham
                        pro_height.text = profile.height
                        pro_weight.text = profile.weight
                        pro_body_type.text = profile.bodyType
                        pro_complexsion.text = profile.complexion
                        pro_any_disability.text = profile.disability
                        pro_education.text = profile.qualification
                        pro_occupation.text = profile.occupation
                        pro_annual_income.text = profile.annualIncome
                        pro_city.text = profile.city
                        pro_district.text = profile.district
                        pro_state.text = profile.state
                        pro_country.text = profile.country
                        pro_father_name.text = profile.fatherName
                        pro_mother_name.text = profile.motherName
                        pro_about.text = profile.aboutus
                        // the rows the other full views also set from this reply (FirstLoadCallback)
                        pro_employed.text = profile.employedIn
                        pro_occupation_remarks.text = profile.occupationRemark
                        pro_eating.text = profile.eatingHabits
                        pro_family_status.text = profile.familyStatus
                        pro_family_type.text = profile.familyType
                        pro_family_value.text = profile.familyValue
                        pro_father_status.text = profile.fatherStatus
                        pro_mother_status.text = profile.motherStatus
                        pro_brother_married.text = profile.marriedBrothers
                        pro_brother_unmarried.text = profile.unmarriedBrothers
                        pro_sister_married.text = profile.marriedSisters
                        pro_sister_unmarried.text = profile.unmarriedSisters
                        pro_work_country.text = profile.workCountry
                        pro_work_state.text = profile.workState
                        pro_work_city.text = profile.workCity
                        pro_hobby_interests.text = profile.hobby
                        pro_assets.text = profile.assetsInfo
                        asset_net_worth.text = profile.assetsnetworth
                        pro_expect.text = profile.expectationsInfo
                        pro_child_details.text = profile.childInfo
                        pro_is_child.text = profile.isChild()
                        pro_having_dosham.text = profile.havingDosham
                        pro_dosham_remark.text = profile.dosham_remark
                        pro_marraige.text = profile.marraigeUrgency
                        pro_division.text = profile.division
                        pro_district_prefrence.text = profile.districtpreference
                        pro_profile_date.text = profile.verify_date
                        pro_txt.text = profile.viewtext
                        // a member who is Not Working (employed id "6") has no employment, occupation or work place rows
                        for (row in listOf(line_employed, line_occupation_remarks, line_occupation, main_work_location)) row.visibility = if (profile.employedInId == "6") View.GONE else View.VISIBLE
                        // A comma-separated verifiedPhoto is split into img_List, and its first
                        // entry is loaded into the header image with a loading placeholder. A null
                        // or empty value leaves the list empty, and showProfileImages then opens
                        // nothing.
                        if (!profile.verifiedPhoto.isNullOrEmpty()) {
                            img_List.addAll(BrinoriaBookStore_SupportUtils.splitWithPattern(profile.verifiedPhoto, ",", profile.verifiedPhoto).map { "" + it })
                            Picasso.get().load(img_List[0]).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading).into(profile_image)
                        }
                        // These entries are the files that download_image_main saves when the
                        // horoscope download is allowed.
                        if (!profile.jathakamProof.isNullOrEmpty()) {
                            jathagam_List.addAll(BrinoriaBookStore_SupportUtils.splitWithPattern(profile.jathakamProof, ",", profile.jathakamProof).map { "" + it })
                        }
                        // A null rasi or star is passed as "", which fails porutham_check's length
                        // test and hides the matching row.
                        porutham_check("" + (profile.rasi ?: ""), "" + (profile.star ?: ""))
                        // the photo request button as the other full views set it (FirstLoadCallback)
                        photo_req_btn.tag = "" + profile.id
                        // Only the else label equals the text onPhotoReqClick tests, so only a
                        // profile with no photo request leads anywhere on tap.
                        photo_req_btn.text = when (profile.is_photo_request()) { "1" -> "Photo requested - pending"; "2" -> "Photo request - approved"; "3" -> "Photo request canceled"; else -> "Request to Photo" }
                        // the heart and the note as the other full views set them (FirstLoadCallback)
                        if (profile.isfavorite == "1") {
                            // The heart's background, not its compound drawable as in processFav,
                            // marks a favourite here, and the tag "1" sends the next tap to the
                            // unfavourite dialog.
                            fav.setBackgroundResource(R.drawable.mat_ic_fave_heart)
                            fav.tag = "1"
                            txt_favorite.setText(R.string.favorite_send)
                            // The note button appears only when the favourite carries a non-empty
                            // remark. Otherwise note_message stays unset.
                            if (!profile.fremark.isNullOrEmpty()) {
                                note_message = profile.fremark!!
                                notes.visibility = View.VISIBLE
                                notes_view.visibility = View.VISIBLE
                            } else {
                                notes.visibility = View.GONE
                                notes_view.visibility = View.GONE
                            }
                        } else {
                            fav.setBackgroundResource(R.drawable.mat_ic_heart)
                            fav.tag = "0"
                            notes.visibility = View.GONE
                            notes_view.visibility = View.GONE
                        }
                        // An interest this profile sent that still waits ("1") offers accept ("2")
                        // and deny ("3"), as the full views do; view_id is this user, user_id the sender
                        val waiting = profile.user_intrest_request == "1"
                        line_bot_intrest.visibility = if (waiting) View.VISIBLE else View.GONE
                        line_int_accept.visibility = if (waiting) View.VISIBLE else View.GONE
                        line_int_deny.visibility = if (waiting) View.VISIBLE else View.GONE
                        if (waiting) intrest_msg.setText(R.string.int_sure)
                        // Both listeners are set on every reload, even when the rows are hidden,
                        // and each reload replaces the previous pair.
                        line_int_accept.setOnClickListener {
                            Mat_Match_List_New.photo_accept(this@Mat_Intrest_Activity, "intrest_request_action", "view_id", user_id, "2", IntrestAcceptCallback(this@Mat_Intrest_Activity))
                        }
                        line_int_deny.setOnClickListener {
                            Mat_Match_List_New.photo_accept(this@Mat_Intrest_Activity, "intrest_request_action", "view_id", user_id, "3", IntrestDenyCallback(this@Mat_Intrest_Activity))
                        }
                    }

                    // Transport failures hide the loader, show retry and pass setAppAlert a lambda
                    // that reruns first_load.
                    override fun onFailure(call: Call<List<Mat_Get_Fullview_Profile>>, t: Throwable) {
                        avLoadingIndicatorView.visibility = View.GONE
                        retry.visibility = View.VISIBLE
                        Mat_Match_List_New.setAppAlert(t, this@Mat_Intrest_Activity) {
                            first_load()
                        }
                    }
                })
        } else {
            // Offline: nothing is requested and retry is shown.
            retry.visibility = View.VISIBLE
            ToastHelper.showResourceMessage(this, R.string.internet_toast).show()
        }
    }

    /**
     * Asks the server whether this profile's horoscope may be downloaded. JathagamDownloadCallback
     * either downloads every jathagam_List entry or opens the payment link.
     */
    fun down_jathagam() {
        // The progress dialog cannot be cancelled, and horo_download is disabled until the reply,
        // so repeated taps cannot send a second request. JathagamDownloadCallback receives the
        // dialog and the activity.
        val progressDialog = ProgressDialog(this)
        progressDialog.setCancelable(false)
        progressDialog.setMessage(resources.getString(R.string.loading))
        progressDialog.show()
        horo_download.isClickable = false

        val hashMap = HashMap<String, String>()
        hashMap["action"] = "jathagam_download"
        hashMap["loadid"] = user_id
        hashMap["user_id"] = sp.getString(this, "user_id")

        Mat_ServerInstance.retrofitInstance.create(Get_Details_Api::class.java).getPayment(
            13, Mat_Utils.lang_code, sp.getString(this, "v_code"), Mat_Utils.getOtherAppContentFromMetaData(this), hashMap
        ).enqueue(JathagamDownloadCallback(progressDialog, this))
    }

    /**
     * Saves each horoscope entry under "<name>_<index>", for example "<name>_0" and "<name>_1" for
     * two entries. An empty list saves nothing.
     */
    fun download_image_main() {
        for (i in jathagam_List.indices) {
            Mat_Utils.download_image(jathagam_List[i], pro_name.text.toString() + "_" + i, this)
        }
    }

    /**
     * Opens Mat_Delete_accounts with the given "reason" extra. block, dontshow, confirm_dia,
     * back_dia and onLauncherResult all end here.
     */
    fun delete_account(text: String) {
        val next = Intent(this, Mat_Delete_accounts::class.java)
        next.putExtra("reason", text)
        startActivity(next)
    }

    /**
     * Confirms the photo request, then sends "photo_request" under "rid" with the button tag,
     * which first_load set to the profile id.
     */
    fun photo_req_fun() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.request_photo)
        builder.setNegativeButton(resources.getString(R.string.no), DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
        })
        builder.setPositiveButton(resources.getString(R.string.yes), DialogInterface.OnClickListener { dialog: DialogInterface?, id: Int ->
            if (Mat_Utils.isNetworkAvailable(this)) {
                Mat_Match_List_New.fav_interest(this,
                    "photo_request", "rid", photo_req_btn.tag.toString(), "",
                    object : CustomCallback {
                        override fun setCustomObjectListener(`object`: String?) {
                            if (`object` != null) {
                                try {
                                    val j_obj = JSONObject(`object`)
                                    if (j_obj.length() > 0) {
                                        // On success the button turns grey with the req_sent
                                        // label, and its listener becomes an empty one, so later
                                        // taps do nothing until a reload resets the label but not
                                        // the listener.
                                        if (j_obj.getString("status") == "success") {
                                            photo_req_btn.setBackgroundResource(R.drawable.mat_grey_sqr_button)
                                            photo_req_btn.text = resources.getString(R.string.req_sent)
                                            photo_req_btn.setTextColor(resources.getColor(R.color.grey))
                                            photo_req_btn.setOnClickListener(View.OnClickListener { })
                                        }
                                    }
                                    // The server's "message" is shown whether or not "status" matched. A
                                    // missing "status" or "message" key throws and falls through to the
                                    // generic error toast.
                                    ToastHelper.showMessage(applicationContext, j_obj.getString("message")).show()
                                } catch (e: Exception) {
                                    ToastHelper.showResourceMessage(this@Mat_Intrest_Activity,
                                        R.string.error_msg
                                    ).show()
                                }
                            }
                        }
                    })
            } else {
                ToastHelper.showResourceMessage(this, R.string.internet_toast).show()
            }
        })
        val dialog = builder.create()
        dialog.show()
    }


    /**
     * A non-cancelable plan dialog. Both buttons call action_c: "close" does nothing there, and
     * "choose_plan_one" opens the payment screen.
     */
    fun dia_log(st: String?) {
        val dialog = Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.mat_in_active)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val btn_change = dialog.findViewById<TextView>(R.id.buttonContinue)
        val btn_close = dialog.findViewById<TextView>(R.id.buttonedit_one)
        val message = dialog.findViewById<TextView>(R.id.message)

        btn_close.setOnClickListener(View.OnClickListener { action_c("close") })
        btn_close.setText(R.string.close)
        btn_change.setText(R.string.choose_plan)
        message.setText(st)
        btn_change.setOnClickListener(View.OnClickListener { action_c("choose_plan_one") })
        dialog.show()
    }

    /**
     * Any text other than "close", compared ignoring case, opens Mat_Payment_Activity with the
     * stored payment_url and mat_show_pan. "choose_plan", "choose_plan_one", "choose_plan_photo"
     * and "edit" all behave the same.
     */
    fun action_c(s: String) {
        if (!s.equals("close", ignoreCase = true)) {
            val intent = Intent(applicationContext, Mat_Payment_Activity::class.java).putExtra("what", "0")
            intent.putExtra("link", sp.getString(this, "payment_url"))
            intent.putExtra("main_payment", sp.getString(this, "mat_show_pan"))
            startActivity(intent)
        }
    }

    /**
     * Photo-upload prompt with its image hidden. Continue opens the payment screen through
     * action_c, and the close button passes "close", for which action_c does nothing.
     */
    fun dia_log_photo(st: String?) {
        val dialog = Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.mat_female_random)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val message = dialog.findViewById<TextView>(R.id.message)
        val img_view = dialog.findViewById<ImageView>(R.id.img_view)
        val btn_change = dialog.findViewById<TextView>(R.id.buttonContinue)
        val btn_close = dialog.findViewById<TextView>(R.id.buttonedit_one)
        btn_close.setOnClickListener(View.OnClickListener { action_c("close") })
        img_view.visibility = View.GONE
        message.text = st
        btn_change.setOnClickListener(View.OnClickListener { action_c("choose_plan") })

        dialog.show()
    }

    /**
     * Alert for an unverified photo. Both the edit card and continue call action_c with a value
     * other than "close", so both open the payment screen.
     */
    fun dia_log_photo_not(st: String?) {
        val dialog = Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.mat_in_active)
        val message = dialog.findViewById<TextView>(R.id.message)
        val btn_change = dialog.findViewById<TextView>(R.id.buttonContinue)
        val note_title = dialog.findViewById<TextView>(R.id.note_title)
        val card_edit = dialog.findViewById<CardView>(R.id.card_edit)
        note_title.text = resources.getString(R.string.alert)
        message.text = st
        card_edit.setOnClickListener(View.OnClickListener { action_c("edit") })
        btn_change.setOnClickListener(View.OnClickListener { action_c("choose_plan_photo") })
        dialog.show()
    }

    /**
     * The close icon is hidden, leaving Cancel, which only dismisses, and Ok, which dismisses and
     * opens the delete screen with an empty reason.
     */
    fun dontshow() {
        val dialog = Dialog(
            this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth
        )
        dialog.setContentView(R.layout.mat_in_active)
        dialog.setCanceledOnTouchOutside(false)
        val note_title = dialog.findViewById<TextView>(R.id.note_title)
        val message = dialog.findViewById<TextView>(R.id.message)
        val btn_change = dialog.findViewById<TextView>(R.id.buttonContinue)
        val btn_close = dialog.findViewById<TextView>(R.id.buttonedit_one)
        val close_icon = dialog.findViewById<ImageView>(R.id.close_icon)
        close_icon.visibility = View.GONE
        note_title.text = resources.getString(R.string.alert)
        btn_change.text = "Ok"
        btn_close.text = resources.getString(R.string.cancel)
        message.text = resources.getString(R.string.dont_msg)
        btn_close.setOnClickListener(View.OnClickListener { dialog.dismiss() })
        btn_change.setOnClickListener(View.OnClickListener { view: View? ->
            dialog.dismiss()
            delete_account("")
        })
        dialog.show()
    }

    /**
     * Note dialog for adding a favourite. The note is checked by ValidationUtils with the limit
     * text "2000", and processFav runs only when isValid reports true.
     */
    fun fav(id: String) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.mat_fav_notes)
        dialog.setCanceledOnTouchOutside(false)
        val edt_about = dialog.findViewById<TextInputEditText>(R.id.edt_about)
        edt_about.setHint(R.string.write_note)
        val btn_change = dialog.findViewById<TextView>(R.id.buttonContinue)
        val btn_close = dialog.findViewById<TextView>(R.id.buttonedit_one)
        btn_close.setOnClickListener(View.OnClickListener { dialog.dismiss() })
        btn_change.setOnClickListener(View.OnClickListener { v: View? ->
            val vui = ValidationUtils(this)
            vui.isAboutValid(edt_about, "2000")
            if (vui.isValid()) {
                processFav(id, edt_about.text.toString(), dialog)
            }
        })

        dialog.show()
    }

    /**
     * Adds the favourite with the note. A successful reply marks the heart with its text, compound
     * drawable and tag, stores the note and shows the notes button. The dialog closes only on
     * success.
     */
    fun processFav(user_id: String, text: String, dialog: Dialog) {
        if (Mat_Utils.isNetworkAvailable(this@Mat_Intrest_Activity)) {
            Mat_Match_List_New.fav_interest(this@Mat_Intrest_Activity, "favorite", "fid", user_id, text, object : CustomCallback {
                override fun setCustomObjectListener(`object`: String?) {
                    if (`object` != null) {
                        try {
                            val j_obj = JSONObject(`object`)
                            // A non-empty JSON reply with status "success" or "already fav" (a note
                            // on a favourite) switches the favourite label and icon. Any other reply
                            // or a parse error leaves the dialog open so the note can be sent again.
                            if (j_obj.length() > 0 && (j_obj.optString("status") == "success" || j_obj.optString("status") == "already fav")) {
                                fav.text = resources.getString(R.string.inset_faverite)
                                fav.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.mat_heart_1, 0, 0, 0
                                )
                                fav.tag = "1"
                                note_message = text
                                notes.visibility = View.VISIBLE
                                notes_view.visibility = View.VISIBLE
                                ToastHelper.showMessage(applicationContext, j_obj.getString("message")).show()
                                dialog.dismiss()
                            } else if (j_obj.length() > 0) {
                                ToastHelper.showMessage(applicationContext, j_obj.getString("message")).show()
                            }
                        } catch (e: Exception) {
                            ToastHelper.showResourceMessage(this@Mat_Intrest_Activity,
                                R.string.error_msg
                            ).show()
                        }
                    }
                }
            })
        } else {
            ToastHelper.showResourceMessage(
                this@Mat_Intrest_Activity, R.string.internet_toast
            ).show()
        }
    }

    // True when no preference is set or any preferred value matches one of the given values
    fun calculatePartner_education(partner: String?, profile: String?): Boolean {
        if (partner == null) {
            return true
        } else if (partner.trim() == "") {
            return true
        } else if (partner == "0") {
            return true
        } else {
            val partnerSplit = if (partner.contains("[")) {
                Mat_Partnerprefrence.remove_array(partner).replace(" ", "").split(",")
            } else {
                partner.replace(" ", "").split(",")
            }
            val profileSplit = if (profile!!.contains("[")) {
                Mat_Partnerprefrence.remove_array(profile).replace(" ", "").split(",")
            } else {
                profile.replace(" ", "").split(",")
            }
            var c = false
            for (str in partnerSplit) {
                for (s in profileSplit) {
                    if (str == s) {
                        c = true
                        break
                    }
                }
            }
            return c
        }
    }

    // True when no preference is set or any preferred value matches the logged-in user's stored column value
    fun calculatePartner(partner: String?, columnName: String, tableName: String): Boolean {
        if (partner == null) {
            return true
        } else if (partner.trim() == "") {
            return true
        } else if (partner.trim() == "0") {
            return true
        } else {
            val cursor = mydatabase.rawQuery(
                "select $columnName from $tableName where userid = ${sp.getString(this@Mat_Intrest_Activity, "user_id")}",
                null
            )
            var c = false
            if (cursor != null && cursor.count > 0) {
                cursor.moveToFirst()
                // A blank stored value gives false even though a preference exists, because there
                // is nothing to match.
                if (cursor.getString(0).trim().length == 0) {
                    cursor.close()
                    return false
                } else {
                    val partnerSplit = if (partner.contains("[")) {
                        Mat_Partnerprefrence.remove_array(partner).replace(" ", "").split(",")
                    } else {
                        partner.replace(" ", "").split(",")
                    }

                    val str = cursor.getString(0)
                    val profileSplit = if (str.contains("[")) {
                        Mat_Partnerprefrence.remove_array(str).replace(" ", "").split(",")
                    } else {
                        str.replace(" ", "").split(",")
                    }

                    for (str in partnerSplit) {
                        for (s in profileSplit) {
                            if (str == s) {
                                c = true
                                break
                            }
                        }
                    }
                    cursor.close()
                    return c
                }
            } else {
                cursor?.close()
                return c
            }
        }
    }


    /**
     * Passes its value on to delete_account unchanged. back_dia below does the same.
     */
    fun confirm_dia(value: String) {
        delete_account(value)
    }


    fun back_dia(value: String) {
        delete_account(value)
    }

    /**
     * The close icon is hidden, leaving Cancel, which only dismisses, and Ok, which dismisses and
     * opens the delete screen with an empty reason.
     */
    fun block() {
        val dia_log = Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dia_log.setContentView(R.layout.mat_in_active)
        dia_log.setCanceledOnTouchOutside(false)
        val message = dia_log.findViewById<TextView>(R.id.message)
        val btn_change = dia_log.findViewById<TextView>(R.id.buttonContinue)
        val btn_close = dia_log.findViewById<TextView>(R.id.buttonedit_one)
        val close_icon = dia_log.findViewById<ImageView>(R.id.close_icon)
        close_icon.visibility = View.GONE
        val titlt = dia_log.findViewById<TextView>(R.id.note_title)
        titlt.text = resources.getString(R.string.alert)
        btn_change.text = "Ok"
        btn_close.text = resources.getString(R.string.cancel)
        message.text = resources.getString(R.string.block_msg)
        btn_close.setOnClickListener(View.OnClickListener { dia_log.dismiss() })
        btn_change.setOnClickListener(View.OnClickListener {
            dia_log.dismiss()
            delete_account("")
        })
        dia_log.show()
    }

    /**
     * Both interest controls are disabled before the tag check. "Yes" sits on the negative button
     * (listener index 0) and "no" on the positive one (index 1), and a DismissListener with index
     * 0 watches every way the dialog closes.
     */
    fun interest_fun(){
        if (Mat_Utils.isNetworkAvailable(this)) {

            intrest.isClickable = false
            line_intrest.isClickable = false
            if((intrest.tag == "0")) {

                if (Mat_Utils.isNetworkAvailable(this)) {
                    val dialog = AlertDialog.Builder(this)
                    dialog.setTitle(resources.getString(R.string.please_con))
                    dialog.setMessage(resources.getString(R.string.interest_msg))
                    dialog.setNegativeButton(R.string.yes, InterestDialogListener(this, 0))
                    dialog.setPositiveButton(R.string.no, InterestDialogListener(this, 1))
                    dialog.setOnDismissListener(DismissListener(this, 0))
                    val alert = dialog.create()
                    alert.show()
                } else {
                    ToastHelper.showResourceMessage(this, R.string.internet_toast).show()
                }
            }
        } else {
            ToastHelper.showResourceMessage(this,
                    R.string.internet_toast).show()
        }
    }

    /**
     * "No" is placed on the positive button and "yes" on the negative one, and the yes listener
     * carries s as its payload.
     */
    fun main_fav(s: String?) {
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle(R.string.app_name_tamil)
        dialog.setMessage(R.string.add_fav_note)
        dialog.setPositiveButton(resources.getString(R.string.no), IndexedDialogClickListener(4))
        dialog.setNegativeButton(resources.getString(R.string.yes),
                listeners.PayloadDialogClickListener(1, this, s))
        val alert = dialog.create()
        alert.show()
    }

    /**
     * A simple message dialog whose OK button uses IndexedDialogClickListener index 5.
     */
    fun msg_dia(s: String?) {
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle(R.string.app_name_tamil)
        dialog.setMessage(s)
        dialog.setPositiveButton(resources.getString(R.string.ok), IndexedDialogClickListener(5))
        val alert = dialog.create()
        alert.show()
    }

    /**
     * The menu is cleared before inflating so that rebuilding it does not stack a second copy of
     * the fragment_menu items.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.clear()
        menuInflater.inflate(R.menu.fragment_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Every branch needs the network except action_block1, which checks it only on its "Show"
     * path. The method returns true for every item, so the superclass never handles a selection.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.action_dont_show) {
            if (Mat_Utils.isNetworkAvailable(this)) {
                dontshow()
            } else {
                ToastHelper.showResourceMessage(this,
                        R.string.internet_toast).show()
            }
        } else if (id == R.id.action_block) {
            if (Mat_Utils.isNetworkAvailable(this)) {
                block()
            } else {
                ToastHelper.showResourceMessage(this,
                        R.string.internet_toast).show()
            }
        } else if (id == R.id.action_report) {
            if (Mat_Utils.isNetworkAvailable(this)) {
                val i = Intent(this, Mat_Report_Profile::class.java)
                i.putExtra("id", "" + user_id)
                i.putExtra("name", "" + titile.text)
                i.putExtra("pro_id", "" + pro_profile_id.text)
                startActivity(i)
            } else {
                ToastHelper.showResourceMessage(this,
                        R.string.internet_toast).show()
            }
        } else if (id == R.id.action_report1) {
            if (Mat_Utils.isNetworkAvailable(this)) {
                val url =
                        Mat_Utils.URL_FQA + "langID=" + sp.getString(this, "mat_lang")
                Mat_Utils.loadUrlInWebViewprivacy(url, this)
            } else {
                ToastHelper.showResourceMessage(this,
                        R.string.internet_toast).show()
            }
        } else if (id == R.id.action_block1) {
            // Only for another member outside "how_to". A pro_mobile tag of "Show" leads to the
            // delete screen. Otherwise a call label and call_time "1" dial pro_mobile, or "A,B"
            // with the alternate number appended, and any other call_time shows call_time_message.
            if (!(via == "how_to")) {
                if (!(user_id == sp.getString(this, "user_id"))) {
                    if (PrefReader.tagEquals(pro_mobile, "Show")) {

                        if (Mat_Utils.isNetworkAvailable(this)) {

                            if ("1" == pro_maritai_status.tag) {
                                confirm_dia("")
                            } else {
                                back_dia("")
                            }
                        } else {
                            ToastHelper.showResourceMessage(this,
                                    R.string.internet_toast).show()
                        }


                    } else {

                        if (BrinoriaBookStore_SupportUtils.textEquals(mobile_show, "CALL") ||
                                BrinoriaBookStore_SupportUtils.textEquals(mobile_show,
                                """அழைக்க""") ||
                                BrinoriaBookStore_SupportUtils.textEquals(mobile_show,
                                """కాల్ చేయండి""")) {
                            if (call_time == "1") {
                                if (pro_alter_mobile.text.toString() == "") {
                                    Mat_Utils.call_number(pro_mobile.text.toString(), this)
                                } else {
                                    val num = "" + pro_mobile.text + "," + pro_alter_mobile.text
                                    Mat_Utils.call_number(num, this)
                                }
                            } else {
                                pay_dia_log(call_time_message)
                            }
                        }


                    }
                }
            }

        }
        return true
    }

    /**
     * Each flag is cleared so its action runs once. "pay" and "photo_reload" are cleared before
     * the reload and the other two after their call. If both "pay" and "photo_reload" are "yes",
     * first_load runs twice.
     */
    override fun onResume() {
        if (sp.getString(this, "pay") == "yes") {
            sp.putString(this, "pay", "")
            first_load()
        }
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        Mat_Utils.Fire_base_Analatics(mFirebaseAnalytics,
                "Interested/Search by Id Screen")
        if (sp.getString(this, "pay_interest") == "yes") {
            interest_fun()
            sp.putString(this, "pay_interest", "")
        }
        if (sp.getString(this, "pay_photo") == "yes") {
            photo_req_fun()
            sp.putString(this, "pay_photo", "")
        }

        if (sp.getString(this, "photo_reload") == "yes") {
            sp.putString(this, "photo_reload", "")
            first_load()
        }
        super.onResume()
    }

    /**
     * The guard covers a destroy before onCreate reached openOrCreateDatabase, when reading the
     * unset lateinit would throw.
     */
    override fun onDestroy() {
        if (this::mydatabase.isInitialized) mydatabase.close()
        super.onDestroy()
    }

    /**
     * The progress dialog cannot be cancelled and is dismissed on every path. A null offerId
     * throws at the !!. On an HTTP success the first row's message is passed with "submit" to
     * customCallback.message, and a null or empty body throws there.
     */
    fun freePlanClaim(con: Context, offerId: String?, customCallback: CustomCallback) {

        val pd = ProgressDialog.show(con, null, con.resources.getString(R.string.loading))
        pd.setCancelable(false)
        (Mat_ServerInstance.createService(Get_Details_Api::class.java) as Get_Details_Api).getClaimOffer(offerId!!).enqueue(object : Callback<List<Mat_Delete_Report_Verify>> {
            override fun onResponse(call: Call<List<Mat_Delete_Report_Verify>>, response: Response<List<Mat_Delete_Report_Verify>>) {

                if (response.isSuccessful) {

                    pd.dismiss()

                    customCallback.message(response.body()!![0].message, "submit")

                } else {
                    pd.dismiss()
                    // A non-success HTTP status gets the same no-network dialog as a network failure.
                    Mat_Utils.showNoNetworkDialog(con)
                }
            }

            override fun onFailure(call: Call<List<Mat_Delete_Report_Verify>>, t: Throwable) {
                pd.dismiss()
                Mat_Utils.showNoNetworkDialog(con)
            }
        })
    }

    /**
     * The placeholder is "Not Mention" when what_lang is "Telugu" and "Any" otherwise. Null, empty
     * and "0" give the placeholder, text with "[" goes through remove_array, and anything else
     * returns unchanged. For example, "0" with Telugu selected returns "Not Mention".
     */
    fun getCalNameValue(value: String?): String {
        var value = value
        val lang = sp.getString(this, "what_lang")
        val nt_mntn = if (lang == "Telugu") "Not Mention" else "Any"
        if (value == null)
            return nt_mntn

        if (value.length == 0) value = nt_mntn
        else if (value.contains("["))
            value = (Mat_Partnerprefrence.remove_array(value))
        else if (value == "0") value = nt_mntn

        return value
    }


    /**
     * Reads column value of table for the logged-in user. No row, a blank value or "0" gives "Any"
     * in every language, unlike getCalNameValue. Text containing "[" goes through remove_array.
     */
    fun getCalNameValueOther(value: String?, table: String): String {
        val mydatabase = this@Mat_Intrest_Activity.mydatabase
        val user_id_my = sp.getString(this, "user_id")
        val selectAllSQL = "select $value from $table where userid = $user_id_my"

        val cursor = mydatabase.rawQuery(selectAllSQL, null)
        val hasRow = cursor?.moveToFirst() == true

        var value = if (hasRow && cursor.getString(0).trim { it <= ' ' }.length != 0 && cursor.getString(0).trim { it <= ' ' } != "0") {
            if (cursor.getString(0).contains("["))
                Mat_Partnerprefrence.remove_array(cursor.getString(0))
            else
                cursor.getString(0)
        } else
            "Any"
        cursor?.close()
        return value

    }

    /**
     * The edit card is hidden, so the only control is OK, wired through DialogViewClickListener
     * index 2 with this dialog.
     */
    fun pay_dia_log(r: String?) {
        val dia = Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dia.setContentView(R.layout.mat_in_active)

        val text = dia.findViewById<TextView>(R.id.message)
        val btn = dia.findViewById<TextView>(R.id.buttonContinue)
        val head = dia.findViewById<TextView>(R.id.note_title)
        val card = dia.findViewById<CardView>(R.id.card_edit)
        card.visibility = View.GONE
        head.text = resources.getString(R.string.alert)
        btn.text = resources.getString(R.string.ok)
        text.text = r

        btn.setOnClickListener(DialogViewClickListener(dia, 2))

        dia.show()
    }

    /**
     * The button label follows show: "no" shows ok, "claim_plan" shows dialog_data, "share" shows
     * a fixed "SHARE NOW", and any other value shows choose_plan. The click passes the same three
     * values to onOfferButtonClick.
     */
    fun pay_dia_log_offer(r: String?, dialog_data: String?, button_url: String, show: String) {

        val dia = Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dia.setContentView(R.layout.mat_in_active)

        val text = dia.findViewById<TextView>(R.id.message)
        val btn = dia.findViewById<TextView>(R.id.buttonContinue)
        val head = dia.findViewById<TextView>(R.id.note_title)
        val card = dia.findViewById<CardView>(R.id.card_edit)
        card.visibility = View.GONE
        head.text = resources.getString(R.string.alert)

        when (show) {
            "no" -> btn.text = resources.getString(R.string.ok)
            "claim_plan" -> btn.text = dialog_data
            "share" -> btn.text = "SHARE NOW"
            else -> btn.setText(R.string.choose_plan)
        }
        text.text = r

        btn.setOnClickListener { onOfferButtonClick(show, dia, button_url) }

        dia.show()
    }

    lateinit var appCompatImageView2: Mat_CircularImageView_One

    lateinit var appCompatImageView1: Mat_CircularImageView_One

    lateinit var full_view: LinearLayout

    lateinit var full_view_image: RelativeLayout

    lateinit var collapsingToolbarLayout: CollapsingToolbarLayout

    lateinit var app_bar: AppBarLayout

    lateinit var content_lay: LinearLayout

    lateinit var basic_information_layout: LinearLayout

    lateinit var asset_net_worth: TextView

    lateinit var full_dosham: LinearLayout

    lateinit var avLoadingIndicatorView: LottieAnimationView

    lateinit var bro_one: LinearLayout

    lateinit var bro_two: LinearLayout

    lateinit var bro_three: LinearLayout

    lateinit var bro_four: LinearLayout

    lateinit var action: String

    lateinit var action_call_btn: TextView

    lateinit var db: Matching_DataBaseHelper


    /**
     * Doubles each single quote so a value stays one SQL string literal: a'b becomes a''b.
     */
    fun sqlText(value: String): String = value.replace("'", "''")

    // Matches the given rasi/star against the logged-in user's own rasi/star
    // (Tamil names) and shows the porutham score out of 12.
    fun porutham_check( rasi:String,star: String) {

        // engine is the logged-in user's gender_id. "1" puts the viewed rasi/star in the first
        // rasi_star alias and the user's in the second, "2" swaps them, and any other value,
        // including no row, leaves the cursor null and hides the matching row.
        var engine = ""
        val c = mydatabase.rawQuery(
            "select * from profile where userid='" +
                    sp.getString(this, "user_id") + "'", null
        )
        if (c.count != 0) {
            c.moveToFirst()
            engine =   c.getString(c.getColumnIndexOrThrow("gender_id"))

        }
        c.close()
        var engine1 = ""
        var engine2 = ""
        // The user's own rasi and star ids come from profile_two and are then turned into names
        // through the local rasi and star tables.
        val c1 = mydatabase
            .rawQuery(
                "select rasi_id,natchathiram_id from profile_two where userid='" + sp.getString(this, "user_id") + "'",
                null
            )
        if (c1.count != 0) {
            c1.moveToFirst()
            engine1 =   c1.getString(c1.getColumnIndexOrThrow("rasi_id"))
            engine2 =   c1.getString(c1.getColumnIndexOrThrow("natchathiram_id"))
        }
        c1.close()
        var rasiid = ""
        var starid = ""
        val c4 =
            db.getQry("SELECT * FROM rasi WHERE id = '$engine1' ")
        if (c4.count != 0) {
            c4.moveToFirst()
            rasiid =   c4.getString(c4.getColumnIndexOrThrow("tamil"))
        }
        c4.close()

        val c5 =
            db.getQry("SELECT * FROM star WHERE id = '$engine2' ")
        if (c5.count != 0) {
            c5.moveToFirst()
            starid =   c5.getString(c5.getColumnIndexOrThrow("tamil"))
        }
        c5.close()
        // All four names must be longer than one character after trimming. An empty rasi or star
        // from the reply hides the matching row.
        if (rasi.trim().length > 1 && rasiid.trim().length > 1 && star.trim()
                .length > 1 && starid.trim().length > 1
        ) {

            matching_lay.visibility = View.VISIBLE
            // Keeps the text after " - ", so "X - Y" gives "Y". A value without " - " splits into
            // a single element, and index 1 throws ArrayIndexOutOfBoundsException.
            val rasi_porutham = rasi.split(" - ".toRegex()).toTypedArray()[1]
            val star_porutham =
                star.split(" - ".toRegex()).toTypedArray()[1]
            var cursor: Cursor? = null
            if (engine == "1") {
                cursor = db.getQry(
                    "SELECT p.id as id1, p1.id as id2 FROM rasi_star p" +
                            ", rasi_star p1 WHERE p.rasi = '${sqlText(rasi_porutham)}'" +
                            " AND p.star = '${sqlText(star_porutham)}' AND p1.rasi = '${sqlText(rasiid)}'" +
                            " AND p1.star = '" + sqlText(starid) + "'"
                )
            } else if (engine == "2") {
                cursor = db.getQry(
                    "SELECT p.id as id1, p1.id as id2 FROM rasi_star p" +
                            ", rasi_star p1 WHERE p.rasi = '" + sqlText(rasiid) + "'" +
                            " AND p.star = '${sqlText(starid)}' AND " +
                            "p1.rasi = '${sqlText(rasi_porutham)}' AND p1.star = '" +
                            sqlText(star_porutham) + "'"
                )
            }
            if (cursor != null) {
                if (cursor.count != 0) {
                    cursor.moveToFirst()
                    val cr = db
                        .getQry("select  mark,title from porutham where nid = '${cursor.getString(cursor.getColumnIndexOrThrow("id1")) + "." + cursor.getString(cursor.getColumnIndexOrThrow("id2"))}'")
                    if (cr.count != 0) {
                        cr.moveToFirst()
                        // Reads the second selected column, title. Digits are summed, for example
                        // "2101" gives 2+1+0+1 = 4, shown as "4/12". A non-digit character throws
                        // NumberFormatException. If the key has no row, the previous matching text
                        // stays.
                        val s =   cr.getString(1)
                        var k: Char
                        var value = 0
                        // Each character of the mark is one porutham's digit score
                        for (g in 0 until s.length) {
                            k = s[g]
                            value += Character.toString(k).toInt()
                        }
                        val a: String = "$value/12"
                        pro_matching.text = a
                    }
                    cr.close()
                } else {
                    matching_lay.visibility = View.GONE
                }
                cursor.close()
            } else {
                matching_lay.visibility = View.GONE
            }
        } else {
            matching_lay.visibility = View.GONE
        }
    }


    /**
     * Same pairing as porutham_check, but it reads the telugu columns of rasi, star and rasi_star
     * and shows porutham_telugu's stored value text as it is, with no sum.
     */
    fun porutham_check_telugu( rasi:String,star: String) {

        var engine = ""
        val c = mydatabase.rawQuery(
            "select * from profile where userid='" +
                    sp.getString(this, "user_id") + "'", null
        )
        if (c.count != 0) {
            c.moveToFirst()
            engine =   c.getString(c.getColumnIndexOrThrow("gender_id"))
        }
        c.close()
        var engine1 = ""
        var engine2 = ""
        val c1 = mydatabase
            .rawQuery(
                "select rasi_id,natchathiram_id from profile_two where userid='" + sp.getString(this, "user_id") + "'",
                null
            )
        if (c1.count != 0) {
            c1.moveToFirst()
            engine1  =   c1.getString(c1.getColumnIndexOrThrow("rasi_id"))
            engine2  =   c1.getString(c1.getColumnIndexOrThrow("natchathiram_id"))
        }
        c1.close()
        var rasiid = ""
        var starid = ""
        val c4 =
            db.getQry("SELECT * FROM rasi WHERE id = '$engine1' ")
        if (c4.count != 0) {
            c4.moveToFirst()
            rasiid  =   c4.getString(c4.getColumnIndexOrThrow("telugu"))
        }

        val c5 =
            db.getQry("SELECT * FROM star WHERE id = '$engine2' ")
        if (c5.count != 0) {
            c5.moveToFirst()
            starid  =   c5.getString(c5.getColumnIndexOrThrow("telugu"))
        }
        if (rasi.trim().length > 1 &&
            rasiid.trim().length > 1 &&
            star.trim().length > 1 &&
            starid.trim().length > 1
        ) {
            matching_lay.visibility = View.VISIBLE
            //ஸ்வாதி - 2
            val rasi_porutham = rasi.split(" - ").toTypedArray()[1]
            val star_porutham = star.split(" - ").toTypedArray()[1]
            var cursor: Cursor? = null
            if (engine == "1") {
                cursor = db.getQry(
                    "SELECT p.id as id1, p1.id as id2 FROM rasi_star p" +
                            ", rasi_star p1 WHERE p.telugu_rasi = '${sqlText(rasi_porutham)}'" +
                            " AND p.telugu_star = '${sqlText(star_porutham)}' AND p1.telugu_rasi" +
                            " = '${sqlText(rasiid)}' AND p1.telugu_star = '${sqlText(starid)}'"
                )
            } else if (engine == "2") {
                cursor = db.getQry(
                    "SELECT p.id as id1, p1.id as" +
                            " id2 FROM rasi_star p, rasi_star p1 WHERE p.telugu_rasi " +
                            "= '${sqlText(rasiid)}' AND p.telugu_star = '${sqlText(starid)}' AND p1.telugu_rasi = '" +
                            sqlText(rasi_porutham) + "' AND p1.telugu_star = '" + sqlText(star_porutham) + "'"
                )
            }
            if (cursor != null) {
                if (cursor.count != 0) {
                    cursor.moveToFirst()
                    val cr = db
                        .getQry("select value from porutham_telugu where nid = '${cursor.getString(cursor.getColumnIndexOrThrow("id1")) + "." + cursor.getString(cursor.getColumnIndexOrThrow("id2"))}'")
                    if (cr.count != 0) {
                        cr.moveToFirst()
                        val djf =   cr.getString(cr.getColumnIndexOrThrow("value"))
                        pro_matching.text = djf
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

    lateinit var text_calculate: TextView

    lateinit var share_whats: LinearLayout


    lateinit var jathagam_List: ArrayList<String>

    lateinit var intrest_msg: TextView

    lateinit var line_bot_intrest: LinearLayout

    lateinit var horo_view: TextView

    lateinit var line_intrest: LinearLayout

    lateinit var line_int_accept: LinearLayout

    lateinit var line_int_deny: LinearLayout

    lateinit var line_call: LinearLayout

    lateinit var resend: TextView

    lateinit var line_report: LinearLayout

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
     * These have no default, so they must be filled before any code
     * reads them.
     */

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

    /**
     * Filled from lastLoginTime in first_load and shown, formatted, when the app bar collapses.
     */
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

    /**
     * Shown and hidden together with notes.
     */
    lateinit var notes_view: View

    /**
     * The saved note: set by first_load from the reply's fremark and by a saved note; notes is
     * shown only once it is set.
     */

    lateinit var note_message: String

    /**
     * Hidden by porutham_check whenever no score can be found.
     */
    lateinit var matching_lay: LinearLayout


    lateinit var line_action_call_btn: LinearLayout

    lateinit var resend_img: ImageView

    lateinit var line_education: LinearLayout

    lateinit var sec_one: LinearLayout

    lateinit var main_horo: LinearLayout

    lateinit var line_horo_one: LinearLayout

    lateinit var main_work_location: LinearLayout

    lateinit var no_data: LinearLayout


    lateinit var toolbar: Toolbar

    /**
     * Checks if the app has permission to write to device storage
     */

    fun storagePermissionCheck() {
        // Check if we have write permission
        val permission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // When not granted, a dialog explains the download. If the app already asked once and the
        // rationale check is false, the message points to settings instead. OK uses
        // InterestDialogListener index 2 and cancel IndexedDialogClickListener index 2. When
        // already granted, the download starts at once.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            val alertBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
            alertBuilder.setMessage(resources.getString(R.string.download_image))
            // Checking If permission not granted and not in First time launch
            if (sp.getInt(this@Mat_Intrest_Activity, "first_time_permission_call") == 1 && !ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                alertBuilder.setMessage(resources.getString(R.string.enable_settings))
            }
            alertBuilder.setPositiveButton(R.string.ok, InterestDialogListener(this, 2))
            alertBuilder.setNegativeButton(R.string.cancel_one, IndexedDialogClickListener(2))
            val alertDialog: AlertDialog = alertBuilder.create()
            alertDialog.show()
        } else down_jathagam()
    }



    lateinit var line_district_layout: LinearLayout

}
