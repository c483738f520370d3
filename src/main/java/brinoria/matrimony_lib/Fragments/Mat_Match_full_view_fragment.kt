package brinoria.matrimony_lib.Fragments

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
import app.toast.a_2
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

/**
 * Full view of one matched profile, taken from the shared match list at pos. It drives the
 * favourite, dont-show, block, contact-reveal and horoscope-download actions, each of which calls
 * the server.
 */
class Mat_Match_full_view_fragment : Fragment() {
    lateinit var full_view_image: RelativeLayout
    lateinit var profile_image: ImageView
    lateinit var appCompatImageView1: Mat_CircularImageView_One
    lateinit var appCompatImageView2: Mat_CircularImageView_One
    lateinit var db: Matching_DataBaseHelper
    lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    lateinit var content_lay: LinearLayout
    lateinit var line_profile_for: LinearLayout
    lateinit var line_professional_information: LinearLayout
    lateinit var line_lifestyle_information: LinearLayout
    lateinit var line_other_information: LinearLayout
    lateinit var location_information_layout: LinearLayout
    lateinit var main_work_location: LinearLayout
    lateinit var notes: LinearLayout
    lateinit var share_whats: LinearLayout
    lateinit var relay_premium: LinearLayout
    lateinit var full_view: LinearLayout
    lateinit var toolbar: Toolbar
    lateinit var avLoadingIndicatorView: LottieAnimationView
    lateinit var img_List: ArrayList<String>
    lateinit var jathagam_List: ArrayList<String>
    lateinit var app_bar: AppBarLayout
    lateinit var basic_information_layout: LinearLayout
    private lateinit var lock_img: TextView
    lateinit var notes_view: View
    lateinit var retry: CardView
    lateinit var resend: TextView
    lateinit var resend_img: ImageView
    lateinit var mydatabase: SQLiteDatabase
    lateinit var sp: Mat_SharedPreference

    lateinit var marri_status: String
    lateinit var last_log: String
    lateinit var note_message: String
    private lateinit var pro_complexsion: TextView
    private lateinit var pro_body_type: TextView
    private lateinit var pro_eating: TextView
    private lateinit var pro_hobby_interests: TextView
    private lateinit var pro_expect: TextView
    private lateinit var pro_assets: TextView
    private lateinit var pro_name: TextView
    private lateinit var pro_date_of_birth: TextView
    private lateinit var payment_dialog: Dialog
    private lateinit var main_name: TextView
    private lateinit var pro_profile: TextView
    private lateinit var pro_about: TextView
    private lateinit var pro_mobile: TextView
    private lateinit var pro_alter_mobile: TextView
    private lateinit var pro_rasi: TextView
    private lateinit var pro_star: TextView
    private lateinit var pro_dosham: TextView
    private lateinit var pro_gothram: TextView
    private lateinit var pro_mother_tounge: TextView
    lateinit var mob1: String
    lateinit var mob2: String
    private lateinit var pro_country: TextView
    private lateinit var pro_state: TextView
    private lateinit var pro_district: TextView
    private lateinit var pro_district_prefrence: TextView
    private lateinit var pro_city: TextView
    private lateinit var pro_mother_status: TextView
    private lateinit var pro_mother_name: TextView
    private lateinit var pro_father_status: TextView
    private lateinit var pro_father_name: TextView
    private lateinit var pro_family_status: TextView
    private lateinit var pro_family_type: TextView
    private lateinit var pro_work_country: TextView
    private lateinit var pro_division: TextView
    private lateinit var pro_work_state: TextView
    private lateinit var pro_family_value: TextView
    private lateinit var pro_work_city: TextView
    private lateinit var pro_occupation: TextView
    private lateinit var pro_employed: TextView
    private lateinit var pro_dosham_remark: TextView
    private lateinit var pro_education: TextView
    private lateinit var pro_gender: TextView
    private lateinit var pro_religion: TextView
    private lateinit var pro_caste: TextView
    private lateinit var pro_subcaste: TextView
    private lateinit var pro_maritai_status: TextView
    private lateinit var pro_marraige: TextView
    private lateinit var pro_child_details: TextView
    private lateinit var pro_is_child: TextView
    private lateinit var pro_height: TextView
    private lateinit var pro_weight: TextView
    lateinit var line_call: LinearLayout
    lateinit var action_call_btn: TextView
    lateinit var line_horo_one: LinearLayout
    lateinit var main_horo: LinearLayout
    lateinit var horo_back: ImageView
    lateinit var bro_one: LinearLayout
    lateinit var bro_two: LinearLayout
    lateinit var bro_three: LinearLayout
    lateinit var bro_four: LinearLayout
    lateinit var horo_view: TextView
    lateinit var photo_req_btn: TextView
    lateinit var horoscope_information_layout: LinearLayout
    private lateinit var pro_occupation_remarks: TextView
    lateinit var text_calculate: TextView
    private lateinit var pro_email: TextView
    private lateinit var pro_sister_married: TextView
    private lateinit var pro_sister_unmarried: TextView
    private lateinit var pro_brother_married: TextView
    private lateinit var pro_brother_unmarried: TextView
    private lateinit var sibling: TextView
    private lateinit var pro_profile_date: TextView
    private lateinit var pro_profile_id: TextView
    private lateinit var pro_txt: TextView
    private lateinit var available_count: TextView
    lateinit var asset_net_worth: TextView
    private lateinit var pro_any_disability: TextView
    lateinit var line_education: LinearLayout
    lateinit var line_employed: LinearLayout
    lateinit var line_employed_professional: LinearLayout
    lateinit var line_child_details: LinearLayout
    lateinit var line_father_name: LinearLayout
    lateinit var line_father_status: LinearLayout
    lateinit var line_family_type: LinearLayout
    lateinit var line_family_status: LinearLayout
    lateinit var line_family_value: LinearLayout
    lateinit var line_occupation: LinearLayout
    lateinit var line_occupation_remarks: LinearLayout
    lateinit var line_mother_name: LinearLayout
    lateinit var line_mother_status: LinearLayout
    lateinit var line_zodiac: LinearLayout
    lateinit var line_height: LinearLayout
    lateinit var line_wight: LinearLayout
    lateinit var line_body_type: LinearLayout
    lateinit var line_cmplexion: LinearLayout
    lateinit var line_eating_habit: LinearLayout
    lateinit var line_hobbies_interests: LinearLayout
    lateinit var line_asset_detail: LinearLayout
    lateinit var line_asset_net_worth: LinearLayout
    lateinit var line_any_disability: LinearLayout
    lateinit var line_intrest: LinearLayout
    lateinit var line_bot_intrest: LinearLayout
    lateinit var line_expectation_details: LinearLayout
    lateinit var line_district_pref_details: LinearLayout
    lateinit var line_contry_layout: LinearLayout
    lateinit var line_state_layout: LinearLayout
    lateinit var line_district_layout: LinearLayout
    lateinit var line_city_layout: LinearLayout
    lateinit var line_fav: LinearLayout
    private lateinit var fav: TextView
    private lateinit var txt_favorite: TextView
    lateinit var line_star: LinearLayout
    lateinit var line_gothram: LinearLayout
    lateinit var line_marraige: LinearLayout
    lateinit var line_having_dosam: LinearLayout
    private lateinit var pro_having_dosham: TextView
    private lateinit var pro_annual_income: TextView
    lateinit var full_dosham: LinearLayout
    lateinit var line_mainwork_state: LinearLayout
    lateinit var line_mainwork_city: LinearLayout
    lateinit var line_mainwork_country: LinearLayout
    lateinit var line_report: LinearLayout
    lateinit var line_block: LinearLayout
    lateinit var line_id_verify: LinearLayout
    lateinit var line_action_call_btn: LinearLayout
    lateinit var line_int_accept: LinearLayout
    lateinit var line_int_deny: LinearLayout
    lateinit var last_login: TextView
    lateinit var horo_download: TextView
    private lateinit var txt_horo: TextView
    lateinit var horo_front: ImageView
    lateinit var intrest_msg: TextView
    private lateinit var intrest: TextView
    private lateinit var txt_intrest: TextView
    lateinit var call_time: String
    lateinit var call_time_message: String
    lateinit var line_is_child: LinearLayout
    lateinit var line_family_information: LinearLayout
    lateinit var line_alternative: LinearLayout
    lateinit var matching_lay: LinearLayout
    /**
     * Works as a one-shot flag. 1 means the next payment check sends "already_shared", and
     * delete_account resets it to 0.
     */
    private var already_share = 0
    private lateinit var matching_show: TextView
    private lateinit var pro_matching: TextView
    lateinit var line_sub_caste: LinearLayout
    lateinit var line_devision: LinearLayout

    private lateinit var email_show: TextView
    private lateinit var mobile_show: TextView

    lateinit var titile : TextView
    lateinit var no_data:LinearLayout

    /**
     * Index into Mat_Matched_profile.get_match_profiles. Every action below reads or edits the
     * entry at this position.
     */
    private var pos = 0
    companion object {
        /**
         * The position goes into the arguments bundle under "pos", and fragment arguments survive
         * recreation.
         */
        fun newInstance(pos: Int): Mat_Match_full_view_fragment {
            val match_full_view_fragment = Mat_Match_full_view_fragment()
            val bundle = Bundle()
            bundle.putInt("pos", pos)
            match_full_view_fragment.arguments = bundle
            return match_full_view_fragment
        }
    }
    /**
     * Handles results from activities started through mLauncher. Code 1 carries the list index in
     * "list_pos" and updates local match data. Code 2 reloads this profile. A missing code
     * defaults to 0 and matches neither branch.
     */
    private var mLauncher =
        registerForActivityResult<Intent, ActivityResult>(StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK && result.data != null) {
                if (result.data!!.getIntExtra("result_from_match_full", 0) == 1) {
                    val poss = result.data!!.getIntExtra("list_pos", 0)
                    // If "list_pos" is missing, poss is 0 and the first profile in the shared list
                    // is used.
                    val list_pos = (Mat_Matched_profile.get_match_profiles[poss] as Mat_Get_Match_Profiles)
                    if (Mat_Utils.isNetworkAvailable(requireContext())) {

                        // Local rows change only for a profile whose view_status is 0. When
                        // offline, only a toast is shown and the database is left as it was.
                        if (list_pos.view_status == 0) {
                            db.update_view_list_remove_data("match")
                            db.update_matching_profile("",list_pos.id.toString(), "MATCH_PROFILE")
                            Mat_Matching_Notify_count.get_notify().show_notify()


                        }
                    } else {
                        a_2.g(requireContext(), R.string.internet_toast).show()
                    }
                }
                else if(result.data!!.getIntExtra("result_from_match_full", 0) === 2){
                    // The loader replaces the content until get_details(pos) fills it again.
                    avLoadingIndicatorView.visibility = View.VISIBLE
                    full_view.visibility = View.GONE
                    get_details(pos)
                }
            }
        }



    private fun favCancelClick(dialog: Dialog, v: View) {
        dialog.dismiss()
    }
    private fun favConfirmClick(edtNote: TextInputEditText, str_id: String?, dialog: Dialog, v: View) {
        // Trimming with it <= ' ' strips spaces and control characters, so a note of only
        // whitespace is rejected.
        if (edtNote.text.toString().trim { it <= ' ' }.length == 0) {
            a_2.g(requireContext(), R.string.enter_note).show()
        } else {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {

                // str_id must be non-null here, or the !! throws before any request is made.
                Mat_Match_List_New.fav_interest(requireContext(), "favorite", "fid", str_id!!, edtNote.text.toString()) { boolean, responseBody ->
                    if (boolean) {
                        dialog.dismiss()
                        // Code 2 asks the caller to reload rather than patch a single entry.
                        activity?.setResult(RESULT_OK, Intent().putExtra("result_from_match_full", 2))
                        put_db_sp(3, responseBody)

                    } else {
                        on_failure("")
                    }
                }

            } else {
                a_2.g(requireContext(), R.string.internet_toast).show()
            }
        }
    }
    /**
     * This finishes the whole host activity, not only the dialog. The photo-dialog close handlers
     * below do the same.
     */
    private fun diaLogCloseClick(v: View) {
        requireActivity().finish()
    }
    private fun diaLogPayClick(v: View) {
        if (Mat_Utils.isNetworkAvailable(requireContext())) {
            val intent = Intent(requireContext(), Mat_Payment_Activity::class.java)
            // Missing preferences fall back to "", so the link is still built with empty userid,
            // v_code or langID values. The same link is built in delete_account and down_jathagam.
            val link = (Mat_Utils.payment_URL + "plan/1/?userid=" +
                    sp.getString(requireContext(), "user_id", "") + "&app_via="
                    + Mat_Utils.getOtherAppContentFromMetaData(requireContext()) +
                    "&show_pan=1&loadid=0&v_code=" + sp.getString(requireContext(), "v_code", "") +
                    "&langID=" + sp.getString(requireContext(), "mat_lang", "") +"&payment_version=1")
            intent.putExtra("link", link)
            startActivity(intent)
        } else {
            a_2.g(requireContext(), R.string.internet_toast).show()

        }
    }
    private fun photoDialogUploadClick(v: View) {
        // The "upload_photo" preference is written before the registration screen opens at page 3.
        sp.putString(requireContext(), "upload_photo", "yes")
        val intent = Intent(requireContext(), Mat_Registration_New::class.java)
        intent.putExtra("via", "edit_ok")
        intent.putExtra("edit", "yes")
        intent.putExtra("page", 3)
        intent.putExtra("full_view", "no")
        intent.putExtra("load_data", "")
        startActivity(intent)
    }
    private fun dontShowConfirmClick(dialog: Dialog, v: View) {
        dialog.dismiss()
        // The dialog closes before the request is sent, so a slow response never leaves it open.
        Mat_Match_List_New.fav_interest(requireContext(), "dont_show_profile", "hideid", get_match_profiles[pos].id!!, "") { boolean, msg ->
            if (boolean) {
                // The response body can be read only once, so its text is parsed a single time
                // here. A null body throws at the !! before any profile field changes.
                val json_obj = JSONObject(msg?.charStream()?.readText()!!)
                Mat_Matching_Notify_count.get_notify().show_notify()
                // optString gives "" when "d_s" is absent. Interest and accept state are cleared,
                // because a hidden profile keeps neither.
                get_match_profiles[pos].dont_show_profile =
                    json_obj.optString("d_s")
                get_match_profiles[pos].interest_status = ""
                get_match_profiles[pos].isaccept = ""
                set_down_show()
                // Code 1 plus "list_pos" matches what mLauncher reads, so the caller can refresh
                // this one list entry.
                activity?.setResult(RESULT_OK, Intent().putExtra("result_from_match_full", 1).putExtra("list_pos", pos))

            } else {
                on_failure("")
            }
        }
    }
    private fun dontShowCancelClick(dialog: Dialog, v: View) {
        dialog.dismiss()
    }
    private fun blockConfirmClick(dialog: Dialog, v: View) {
        dialog.dismiss()
        Mat_Match_List_New.fav_interest(requireContext(), "hide_profile", "hideid", get_match_profiles[pos].id!!, "") { boolean, msg ->
            if (boolean) {
                val json_obj = JSONObject(msg?.charStream()?.readText()!!)

                Mat_Matching_Notify_count.get_notify().show_notify()
                // Same pattern as dont-show, using "h_s". A missing key stores "".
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
    private fun blockCancelClick(dialog: Dialog, v: View) {
        dialog.dismiss()
    }
    private fun photoDialogCloseClick(v: View) {
        requireActivity().finish()
    }
    private fun photoNotCloseClick(v: View) {
        requireActivity().finish()
    }

    private fun photoNotCallClick(v: View) {
        // Reads customerCare from the first entry of get_fragments. A null value throws at the !!.
        Mat_Utils.call_number(Mat_Match_List_New.get_fragments[0].customerCare!!, requireContext())

    }

    /**
     * Only a granted permission starts the download. A denial does nothing and shows no message.
     */
    private val mPermissionResult = registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
        if (result) {
            down_jathagam()
        }
    }

    /**
     * Despite the name, this sends the "check_payment" action for the profile at pos. The payment
     * argument picks the follow-up on success: "horo_front" or "horo_back" shares that image,
     * "jathagam" downloads, and any other value only shows contacts.
     */
    private fun delete_account(payment: String) {
        // These four views stop taking taps while the check is in flight, so repeat taps cannot
        // queue duplicate requests.
        mobile_show.isClickable = false
        horo_back.isClickable = false
        horo_front.isClickable = false
        email_show.isClickable = false
        var map = HashMap<String, String>()
        map["action"] = "check_payment"
        // The already_shared flag rides on one request only. It is cleared as soon as it is added,
        // so later checks do not send it unless already_share is set to 1 again.
        if (already_share == 1) {
            map["already_shared"] = "1"
            already_share = 0
        }
        map["loadid"] = (get_match_profiles[pos].id).toString()

        map["user_id"] = sp.getString(requireContext(), "user_id", "")
        // Uses the same getPayment call as down_jathagam. Only the "action" value in the map
        // differs.
        Mat_ServerInstance.getServerInstance().create(Get_Details_Api::class.java).getPayment(13, Mat_Utils.lang_code, sp.getString(requireContext(), "v_code", ""),
            Mat_Utils.getOtherAppContentFromMetaData(requireContext()), map).enqueue(object : Callback<List<Mat_Get_Payment_Details>> {
            override fun onResponse(call: Call<List<Mat_Get_Payment_Details>>, response: Response<List<Mat_Get_Payment_Details>>) {
                if (response.isSuccessful) {
                    val payment_details = response.body()
                    // A null body or an empty list throws here. Status "1" reveals contacts and
                    // runs the requested action, "2" opens the payment page, and any other value
                    // only calls reset_all().
                    if (payment_details!![0].status == "1") {
                        var ver_mob = "0"
                        var ver_email = "0"
                        // Each pass overwrites both values, so the last entry in the list wins.
                        // The list is never empty here, because index 0 was already read above.
                        for (get_details in payment_details) {
                            ver_mob = get_details.verifymob.toString()
                            ver_email = get_details.verifyemail.toString()
                        }

                        show_mobile(get_match_profiles[pos].mobile_show.toString(), ver_mob)
                        show_email(get_match_profiles[pos].email_show.toString(), ver_email)

                        // Sharing or downloading runs only after mobile and email are shown with
                        // the verification flags from this response.
                        if (payment.equals("horo_front")) {
                            bitmap_to_share(horo_front)
                        } else if (payment.equals("jathagam")) {
                            down_jathagam()
                        } else if (payment.equals("horo_back")) {
                            bitmap_to_share(horo_back)
                        }

                    } else if (payment_details[0].status == "2") {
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
                        reset_all()
                    }
                } else {
                    on_failure("")
                }
            }

            override fun onFailure(call: Call<List<Mat_Get_Payment_Details>>, t: Throwable) {
                on_failure("")
            }
        })
    }

    private fun down_jathagam() {

        var progressDialog = ProgressDialog(requireContext())
        progressDialog.setCancelable(false)
        progressDialog.setMessage(resources.getString(R.string.loading))
        // The download button stays disabled until a response arrives. Every branch of both
        // callbacks sets it clickable again.
        horo_download.isClickable = false
        var map: HashMap<String, String>
        map = HashMap()
        map["action"] = "jathagam_download"
        map["loadid"] = (get_match_profiles[pos].id).toString()

        map["user_id"] = sp.getString(requireContext(), "user_id", "")
        Mat_ServerInstance.getServerInstance().create(Get_Details_Api::class.java).getPayment(13, Mat_Utils.lang_code, sp.getString(requireContext(), "v_code", ""),
            Mat_Utils.getOtherAppContentFromMetaData(requireContext()), map).enqueue(object : Callback<List<Mat_Get_Payment_Details>> {
            override fun onResponse(call: Call<List<Mat_Get_Payment_Details>>, response: Response<List<Mat_Get_Payment_Details>>) {
                if (response.isSuccessful) {
                    val payment_details = response.body()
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
                // Unlike the other failure paths, this one passes the throwable's text to
                // on_failure.
                on_failure(t.toString())
            }
        })

    }

    private fun download_image_main() {
        // Files are named from the displayed name plus the index, for example "<name>_0" and
        // "<name>_1" for two images. An empty jathagam_List downloads nothing.
        for (i in jathagam_List.indices) {
            Mat_Utils.download_image(jathagam_List.get(i), pro_name.text.toString() + "_" + i, requireActivity())
        }

    }
}
