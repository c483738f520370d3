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
import e.d_2
import e.e_2
import app.toast.a_2
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Activity.Mat_Payment_Activity
import brinoria.matrimony_lib.Activity.Mat_Registration_New
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Matching_DataBaseHelper
import brinoria.matrimony_lib.Model.Mat_Get_Filter_Profiles
import brinoria.matrimony_lib.Model.Mat_Get_Fullview_Profile
import brinoria.matrimony_lib.Model.Mat_Get_Payment_Details
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R
import brinoria.matrimony_lib.imageview.Mat_CircularImageView_One
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Mat_See_full_view_fragment : Fragment() {
    lateinit var sp: Mat_SharedPreference
    lateinit var db: Matching_DataBaseHelper
    lateinit var mydatabase: SQLiteDatabase
    lateinit var img_List: ArrayList<String>
    lateinit var jathagam_List: ArrayList<String>
    lateinit var full_view: LinearLayout
    lateinit var app_bar: AppBarLayout
    lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    lateinit var profile_image: ImageView
    lateinit var avLoadingIndicatorView: LottieAnimationView
    lateinit var no_data: LinearLayout
    lateinit var retry: CardView
    lateinit var resend: TextView
    lateinit var resend_img: ImageView
    lateinit var bro_one: LinearLayout
    lateinit var bro_two: LinearLayout
    lateinit var bro_three: LinearLayout
    lateinit var bro_four: LinearLayout
    lateinit var full_dosham: LinearLayout
    private lateinit var pro_matching: TextView
    private lateinit var matching_show: TextView
    lateinit var matching_lay: LinearLayout
    lateinit var partner_pref_match_lay: CardView
    lateinit var text_calculate: TextView
    lateinit var marri_status: String
    lateinit var titile: TextView
    private lateinit var intrest: TextView
    private lateinit var txt_intrest: TextView
    lateinit var line_intrest: LinearLayout
    lateinit var line_int_accept: LinearLayout
    lateinit var line_int_deny: LinearLayout
    private lateinit var fav: TextView
    private lateinit var txt_favorite: TextView
    lateinit var line_fav: LinearLayout
    lateinit var line_block: LinearLayout
    private lateinit var pro_profile: TextView
    private lateinit var pro_txt: TextView
    private lateinit var main_name: TextView
    lateinit var toolbar: Toolbar
    lateinit var asset_net_worth: TextView
    lateinit var line_asset_net_worth: LinearLayout
    lateinit var basic_information_layout: LinearLayout
    lateinit var horoscope_information_layout: LinearLayout
    lateinit var location_information_layout: LinearLayout
    lateinit var photo_req_btn: TextView
    lateinit var notes: LinearLayout
    lateinit var notes_view: View
    lateinit var line_call: LinearLayout
    lateinit var line_bot_intrest: LinearLayout
    private lateinit var pro_profile_id: TextView
    lateinit var line_id_verify: LinearLayout
    lateinit var line_alternative: LinearLayout
    lateinit var line_sub_caste: LinearLayout
    lateinit var line_education: LinearLayout
    lateinit var line_occupation: LinearLayout
    private lateinit var pro_occupation: TextView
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
    lateinit var appCompatImageView1: Mat_CircularImageView_One
    lateinit var appCompatImageView2: Mat_CircularImageView_One
    lateinit var content_lay: LinearLayout
    lateinit var main_work_location: LinearLayout
    lateinit var line_is_child: LinearLayout
    lateinit var line_child_details: LinearLayout
    lateinit var line_having_dosam: LinearLayout
    lateinit var line_gothram: LinearLayout
    lateinit var line_star: LinearLayout
    lateinit var line_zodiac: LinearLayout
    lateinit var line_devision: LinearLayout
    lateinit var line_any_disability: LinearLayout
    lateinit var main_horo: LinearLayout
    lateinit var line_horo_one: LinearLayout
    lateinit var horo_front: ImageView
    lateinit var horo_back: ImageView
    lateinit var horo_view: TextView
    lateinit var horo_download: TextView
    private lateinit var txt_horo: TextView
    private lateinit var lock_img: TextView
    lateinit var action_call_btn: TextView
    lateinit var line_action_call_btn: LinearLayout
    lateinit var line_eating_habit: LinearLayout
    lateinit var line_district_pref_details: LinearLayout
    lateinit var line_family_information: LinearLayout
    lateinit var line_father_status: LinearLayout
    lateinit var line_father_name: LinearLayout
    lateinit var line_mother_name: LinearLayout
    lateinit var line_mother_status: LinearLayout
    lateinit var line_employed_professional: LinearLayout
    lateinit var line_occupation_remarks: LinearLayout
    lateinit var line_asset_detail: LinearLayout
    lateinit var line_family_type: LinearLayout
    lateinit var line_family_status: LinearLayout
    lateinit var line_family_value: LinearLayout
    lateinit var line_hobbies_interests: LinearLayout
    lateinit var line_expectation_details: LinearLayout
    lateinit var note_message: String
    lateinit var last_log: String
    private lateinit var email_show: TextView
    private lateinit var mobile_show: TextView
    /**
     * Used both as the index into Mat_See_profile.get_see_profiles and, as a string, as the row
     * key for the local db.
     */
    private var pos: Int = 0
    private lateinit var available_count: TextView
    lateinit var mob1: String
    lateinit var mob2: String
    lateinit var last_login: TextView
    lateinit var full_view_image: RelativeLayout
    lateinit var line_report: LinearLayout
    lateinit var intrest_msg: TextView
    /**
     * When this is 1, the next check_payment request carries already_shared=1 and then resets it
     * to 0.
     */
    private var already_share: Int = 0
    private var payment_dialog: Dialog? = null

    // Coming back from the launched screen re-checks the payment state
    private var mLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(e_2()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // An empty status matches neither "contact" nor "buy". When payment_status is "0" it
            // only re-enables the four views. Otherwise it shows the free-credit dialog.
            delete_account("")
        }
    }

    private lateinit var pro_name: TextView
    private lateinit var pro_gender: TextView
    private lateinit var pro_profile_date: TextView
    private lateinit var pro_weight: TextView
    private lateinit var pro_height: TextView
    private lateinit var pro_maritai_status: TextView
    private lateinit var pro_caste: TextView
    private lateinit var pro_subcaste: TextView
    private lateinit var pro_city: TextView
    private lateinit var pro_religion: TextView
    private lateinit var pro_expect: TextView
    private lateinit var pro_rasi: TextView
    private lateinit var pro_dosham: TextView
    private lateinit var pro_star: TextView
    private lateinit var pro_gothram: TextView
    private lateinit var pro_occupation_remarks: TextView
    private lateinit var pro_education: TextView
    private lateinit var pro_employed: TextView
    private lateinit var pro_annual_income: TextView
    private lateinit var pro_assets: TextView
    private lateinit var pro_country: TextView
    private lateinit var pro_state: TextView
    private lateinit var pro_date_of_birth: TextView
    private lateinit var pro_body_type: TextView
    private lateinit var pro_complexsion: TextView
    private lateinit var pro_work_country: TextView
    private lateinit var pro_work_state: TextView
    private lateinit var pro_work_city: TextView
    private lateinit var pro_marraige: TextView
    private lateinit var pro_any_disability: TextView
    private lateinit var pro_about: TextView
    private lateinit var pro_alter_mobile: TextView
    private lateinit var pro_dosham_remark: TextView
    lateinit var share_whats: LinearLayout
    private lateinit var sibling: TextView
    lateinit var relay_premium: LinearLayout
    lateinit var call_time: String
    lateinit var call_time_message: String
    private lateinit var pro_having_dosham: TextView
    private lateinit var pro_is_child: TextView
    private lateinit var pro_mobile: TextView
    private lateinit var pro_eating: TextView
    private lateinit var pro_district: TextView
    private lateinit var pro_family_value: TextView
    private lateinit var pro_family_status: TextView
    private lateinit var pro_family_type: TextView
    private lateinit var pro_mother_tounge: TextView
    private lateinit var pro_brother_married: TextView
    private lateinit var pro_brother_unmarried: TextView
    private lateinit var pro_sister_married: TextView
    private lateinit var pro_sister_unmarried: TextView
    private lateinit var pro_hobby_interests: TextView
    private lateinit var pro_division: TextView
    lateinit var line_lifestyle_information: LinearLayout
    private lateinit var pro_district_prefrence: TextView
    lateinit var line_other_information: LinearLayout
    private lateinit var pro_child_details: TextView
    private lateinit var pro_father_name: TextView
    private lateinit var pro_father_status: TextView
    private lateinit var pro_mother_name: TextView
    private lateinit var pro_mother_status: TextView
    lateinit var line_profile_for: LinearLayout
    lateinit var line_district_layout: LinearLayout
    lateinit var line_professional_information: LinearLayout

    companion object {
        fun newInstance(mPage: Int): Mat_See_full_view_fragment {
            val fragment = Mat_See_full_view_fragment()
            val args = Bundle()
            // The page index is stored under "pos".
            args.putInt("pos", mPage)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Downloading the horoscope images starts only after the permission is granted. A denial does
     * nothing.
     */
    private val mPermissionResult: ActivityResultLauncher<String> = registerForActivityResult(d_2(0)) { isGranted ->
        if (isGranted) {
            down_jathagam()
        }
    }

    /**
     * Asks the server for this profile's payment state. status selects what follows: "contact"
     * opens the call-count or payment-warning dialog, "buy" opens the payment screen, and any
     * other value only re-enables the views or shows the free-credit notice.
     */
    private fun delete_account(status: String) {
        // These stay unclickable while the check is in flight, so repeated taps can't start
        // parallel checks. The cancel button, the non-contact "0" branch and the non-"0" branch
        // turn them back on.
        mobile_show.isClickable = false
        horo_back.isClickable = false
        horo_front.isClickable = false
        email_show.isClickable = false

        val hashMap = HashMap<String, String>()
        hashMap["action"] = "check_payment"
        hashMap["loadid"] = Mat_See_profile.get_see_profiles[pos].id.toString()
        hashMap["user_id"] = sp.getString(requireContext(), "user_id")

        // The already_shared flag goes out with exactly one check_payment request. It is reset
        // here, so later checks omit it until already_share is set to 1 again.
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
                // The body must be non-null with at least one element. payment_status "0" leads to
                // the purchase prompts, and any other value leads to the contact-count or
                // free-credit dialogs.
                if (response.body()!![0].payment_status == "0") {
                    // The more-list is updated before any dialog is shown, in every "0" case.
                    Mat_Match_List_New.update_more("photo_request")
                    when {
                        status == "contact" -> {
                            val dialog = AlertDialog.Builder(requireContext()).create()
                            dialog.setMessage(resources.getString(R.string.payment_warning))

                            dialog.setButton(DialogInterface.BUTTON_POSITIVE, resources.getString(R.string.share_donf)) { DialogInterface, _ ->
                                db.delete_all_for_roww(pos.toString())
                                Mat_Utils.share_dailog_show(requireActivity())
                            }

                            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, resources.getString(R.string.cancel)) { DialogInterface, _ ->
                                mobile_show.isClickable = true
                                horo_back.isClickable = true
                                horo_front.isClickable = true
                                email_show.isClickable = true
                            }

                            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, resources.getString(R.string.buy_btn_title)) { DialogInterface, _ ->
                                if (Mat_Utils.isNetworkAvailable(requireContext())) {
                                    // The plan link always sends loadid=0, not the viewed
                                    // profile's id. userid, v_code and langID come from shared
                                    // preferences.
                                    startActivity(Intent(requireContext(), Mat_Payment_Activity::class.java).putExtra("link", Mat_Utils.payment_URL + "plan/1/?userid=" + sp.getString(requireContext(), "user_id") + "&app_via=" + Mat_Utils.getOtherAppContentFromMetaData(requireContext()) + "&show_pan=1" + "&loadid=" + 0 + "&v_code=" + sp.getString(requireContext(), "v_code") + "&langID=" + sp.getString(requireContext(), "mat_lang") + "&payment_version=1"))
                                } else {
                                    a_2.g(requireContext(), R.string.internet_toast).show()
                                }
                            }

                            dialog.show()
                        }
                        status == "buy" -> {
                            // The payment screen is started only while the host activity is still
                            // running.
                            if (!requireActivity().isFinishing) {
                                if (Mat_Utils.isNetworkAvailable(requireContext())) {
                                    startActivity(Intent(requireContext(), Mat_Payment_Activity::class.java).putExtra("link", Mat_Utils.payment_URL + "plan/1/?userid=" + sp.getString(requireContext(), "user_id") + "&app_via=" + Mat_Utils.getOtherAppContentFromMetaData(requireContext()) + "&show_pan=1" + "&loadid=" + 0 + "&v_code=" + sp.getString(requireContext(), "v_code") + "&langID=" + sp.getString(requireContext(), "mat_lang") + "&payment_version=1"))
                                } else {
                                    a_2.g(requireContext(), R.string.internet_toast).show()
                                }
                            }
                        }
                        else -> {
                            mobile_show.isClickable = true
                            horo_back.isClickable = true
                            horo_front.isClickable = true
                            email_show.isClickable = true
                        }
                    }
                } else {

                    if (status == "contact"){
                        // Each contact check in the non-"0" branch adds one to the locally stored
                        // count for this row. For example, a stored 2 becomes 3.
                        val count = db.get_single_column_count(pos.toString()) + 1
                        db.add_new_count(pos.toString(), count)
                    }

                    mobile_show.isClickable = true
                    horo_back.isClickable = true
                    horo_front.isClickable = true
                    email_show.isClickable = true
                    if (status == "contact") {
                        // Kept in a field so the confirm dialog's "Yes" handler can dismiss it and
                        // drop the reference.
                        payment_dialog = Dialog(requireActivity())

                        payment_dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        // Not cancellable, so only the two buttons can close it. "No" leaves it
                        // open, and "Yes" dismisses it and clears the field.
                        payment_dialog!!.setCancelable(false)
                        payment_dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                        payment_dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                        payment_dialog!!.setContentView(R.layout.call_count_dialog)

                        val title = payment_dialog!!.findViewById<TextView>(R.id.available_call_title)
                        val txt1 = payment_dialog!!.findViewById<TextView>(R.id.available_call_txt1)
                        val count_txt = payment_dialog!!.findViewById<TextView>(R.id.available_call_count)
                        val call_btn = payment_dialog!!.findViewById<TextView>(R.id.begin_call)
                        val call_btn1 = payment_dialog!!.findViewById<TextView>(R.id.dont_begin_call)

                        initView(title, txt1, call_btn, call_btn1)
                        // The count arrives as HTML from the server and is rendered, not shown as
                        // plain text.
                        count_txt.text = Html.fromHtml(response.body()!![0].count)

                        call_btn.setOnClickListener {
                            // The request map from the check is reused with viewtype=contact
                            // added, so the transaction carries the same action, loadid and
                            // user_id. payment_attempt must be a numeric string, or toInt throws
                            // NumberFormatException.
                            hashMap["viewtype"] = "contact"
                            Mat_Match_List_New().update_transaction(requireContext(), hashMap, requireContext(), Mat_See_profile.get_see_profiles[pos].id.toString(), false, false, false, response.body()!![0].payment_attempt!!.toInt())
                            payment_dialog!!.dismiss()
                        }
                        call_btn1.setOnClickListener {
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

                        val width = requireActivity().resources.displayMetrics.widthPixels
                        // Dialog width is the screen width minus mar_15e on each side. For
                        // example, 1080 px with a 40 px margin gives 1000 px.
                        payment_dialog!!.window!!.setLayout(width - requireActivity().resources.getDimension(R.dimen.mar_15e).toInt() * 2, LinearLayout.LayoutParams.WRAP_CONTENT)

                        payment_dialog!!.show()

                    } else {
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

            override fun onFailure(call: Call<List<Mat_Get_Payment_Details>>, t: Throwable) {
                // The retry callback repeats the same status, so a retried "contact" check still
                // ends in the contact dialogs.
                if (requireActivity().isFinishing.not()){
                    Mat_Match_List_New.setAppAlert(t, requireActivity()){
                        delete_account(status)
                    }
                }
            }
        })
    }

    /**
     * Checks whether the user may download this profile's horoscope. payment_status "0" offers the
     * purchase prompt, and any other value downloads every jathagam_List entry.
     */
    private fun down_jathagam() {

        val progressDialog = ProgressDialog(requireContext())
        progressDialog.setCancelable(false)
        progressDialog.setMessage(resources.getString(R.string.loading))

        // The download button stays unclickable during the request. It is re-enabled on success,
        // on failure, by cancel, and through the dismiss listener, which also covers the buy
        // button and back press.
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
                            a_2.g(requireContext(), R.string.internet_toast).show()
                        }
                    }
                    upload.setButton(DialogInterface.BUTTON_NEGATIVE, resources.getString(R.string.cancel)) { _, _ ->
                        horo_download.isClickable = true

                        upload.dismiss()
                    }
                    // Any way of closing the prompt re-enables the download button, not just the
                    // cancel button.
                    upload.setOnDismissListener {
                        horo_download.isClickable = true
                    }
                    upload.show()
                } else {
                    horo_download.isClickable = true
                    // Images are downloaded straight after a non-"0" reply, before the success
                    // snackbar.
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

    private fun download_image_main() {
        for (i in jathagam_List.indices) {
            // Files are named from the shown profile name plus the list index. For a name "Ravi"
            // with two entries, that gives "Ravi_0" and "Ravi_1".
            Mat_Utils.download_image(jathagam_List[i], pro_name.text.toString() + "_" + i, requireActivity())
        }
    }

    /**
     * Follows the (dialog, which) shape of a dialog click handler. Only pos is used, to pick the
     * profile id.
     */
    private fun interestRequest(fragment: Mat_See_full_view_fragment, dialog: DialogInterface, which: Int) {
        Mat_Match_List_New.fav_interest(requireContext(), "request", "rid", Mat_See_profile.get_see_profiles[fragment.pos].id!!, "", InterestResultListener(fragment))
    }

    /**
     * Re-enables both interest controls on any outcome before reading the reply.
     */
    internal inner class InterestResultListener(private val fragment: Mat_See_full_view_fragment) : Callback<List<Mat_Get_Filter_Profiles>> {
        override fun onResponse(call: Call<List<Mat_Get_Filter_Profiles>>, response: Response<List<Mat_Get_Filter_Profiles>>) {
            fragment.intrest.isClickable = true
            fragment.line_intrest.isClickable = true
            // Success is detected by exact string match with the server text. Any other reply
            // shows the error field instead.
            if (response.body()!![0].success == "Request Will be Sent Successfully") {
                Mat_Utils.showSnackbar(requireContext(), full_view, response.body()!![0].success.toString())
                // viewtype moves from "0" to "1" only the first time. Later successful requests
                // show the snackbar but don't touch the row or the label.
                if (db.get_single_column_row(pos.toString(), "viewtype") == "0") {
                    db.add_new_row(pos.toString(), "viewtype", "1")
                    fragment.txt_intrest.text = resources.getString(R.string.sent_app)
                }
            } else {
                Mat_Utils.showSnackbar(requireContext(), full_view, response.body()!![0].error.toString())
            }
        }

        override fun onFailure(call: Call<List<Mat_Get_Filter_Profiles>>, t: Throwable) {
            fragment.intrest.isClickable = true
            fragment.line_intrest.isClickable = true

            Mat_Match_List_New.setAppAlert(t, requireContext())
        }
    }

    /**
     * Cancelling the interest prompt only re-enables both interest controls, and no request is
     * sent.
     */
    private fun interestCancel(fragment: Mat_See_full_view_fragment, dialog: DialogInterface, which: Int) {
        fragment.intrest.isClickable = true
        fragment.line_intrest.isClickable = true
    }

    /**
     * A dismissed prompt re-enables the interest controls the same way as cancel.
     */
    private fun interestDismiss(fragment: Mat_See_full_view_fragment, dialog: DialogInterface) {
        fragment.intrest.isClickable = true
        fragment.line_intrest.isClickable = true
    }

    /**
     * Opens the plan page with the same query as the other payment links, or shows the no-internet
     * toast when offline.
     */
    private fun diaLogPayment(fragment: Mat_See_full_view_fragment, view: View) {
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
            a_2.g(fragment.requireContext(), R.string.internet_toast).show()
        }
    }

    private fun diaLogFinish(fragment: Mat_See_full_view_fragment, view: View) {
        fragment.requireActivity().finish()
    }

    private fun favDismiss(confirm: Dialog, view: View) {
        confirm.dismiss()
    }

    /**
     * Holds the note field and the dialog, so the note can be read and the dialog closed once the
     * reply arrives.
     */
    internal inner class FavoriteResultListener(private val fragment: Mat_See_full_view_fragment, private val gen: TextInputEditText, private val confirm: Dialog) : Callback<List<Mat_Get_Filter_Profiles>> {
        override fun onResponse(call: Call<List<Mat_Get_Filter_Profiles>>, response: Response<List<Mat_Get_Filter_Profiles>>) {
            fragment.fav.isClickable = true
            fragment.line_fav.isClickable = true
            // The note dialog closes on every reply, success or error.
            confirm.dismiss()

            // Exact match with the server's success text. Anything else shows the error field.
            if (response.body()!![0].success == "Successfully Favorited") {
                Mat_Utils.showSnackbar(requireContext(), full_view, response.body()!![0].success.toString())
                // The note is saved only when the field holds neither an empty string nor the
                // literal text "null". note_message turns newlines into <br> for HTML display,
                // while the db row keeps the raw text.
                if (!(gen.text.toString() == "null" || gen.text.toString() == "")) {
                    fragment.note_message = gen.text.toString()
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
            // The dialog also closes on failure before the alert is shown.
            confirm.dismiss()

            Mat_Match_List_New.setAppAlert(t, fragment.requireContext())
        }
    }


    /**
     * The confirm dialog closes before the request is sent, so it can't be confirmed twice.
     */
    private fun dontShowConfirm(fragment: Mat_See_full_view_fragment, confirm: Dialog, view: View) {
        confirm.dismiss()

        Mat_Match_List_New.fav_interest(fragment.requireContext(), "dont_show_profile", "hideid", Mat_See_profile.get_see_profiles[fragment.pos].id!!, "", DontShowResultListener(fragment))
    }

    internal inner class DontShowResultListener(private val fragment: Mat_See_full_view_fragment) : Callback<List<Mat_Get_Filter_Profiles>> {
        override fun onResponse(call: Call<List<Mat_Get_Filter_Profiles>>, response: Response<List<Mat_Get_Filter_Profiles>>) {
            // The matching layout is re-enabled whatever the reply is.
            fragment.matching_lay.isClickable = true
            // Exact match with the server's success text. Anything else is treated as an error.
            if (response.body()!![0].success == "Dont Show Profile Set Successfully") {

                fragment.requireActivity().finish()

                if (!fragment.requireActivity().isFinishing) {
                    fragment.requireActivity().runOnUiThread {
                        Mat_Utils.showSnackbar(requireContext(), full_view, response.body()!![0].success.toString())
                    }
                }
            } else {
                if (!fragment.requireActivity().isFinishing) {
                    fragment.requireActivity().runOnUiThread {
                        Mat_Utils.showSnackbar(requireContext(), full_view, response.body()!![0].error.toString())
                    }
                }
            }
        }

        override fun onFailure(call: Call<List<Mat_Get_Filter_Profiles>>, t: Throwable) {
            fragment.matching_lay.isClickable = true
            Mat_Match_List_New.setAppAlert(t, fragment.requireContext())
        }
    }

    private fun dontShowDismiss(confirm: Dialog, view: View) {
        confirm.dismiss()
    }

    private fun diaLogPhotoUpload(fragment: Mat_See_full_view_fragment, view: View) {
        // The upload flag is set before the registration screen opens at page 3 in edit mode.
        fragment.sp.putString(fragment.requireContext(), "upload_photo", "yes")

        val i = Intent(fragment.requireContext(), Mat_Registration_New::class.java)
        i.putExtra("via", "edit_ok")
        i.putExtra("edit", "yes")
        i.putExtra("page", 3)
        i.putExtra("full_view", "no")
        i.putExtra("load_data", "")
        fragment.startActivity(i)
    }

    private fun diaLogPhotoFinish(fragment: Mat_See_full_view_fragment, view: View) {
        fragment.requireActivity().finish()
    }

    private fun diaLogPhotoNotCall(fragment: Mat_See_full_view_fragment, view: View) {
        // Uses the customer-care number of the first entry in get_fragments, which must be
        // non-null.
        Mat_Utils.call_number(Mat_Match_List_New.get_fragments[0].customerCare!!, fragment.requireContext())
    }

    private fun diaLogPhotoNotFinish(fragment: Mat_See_full_view_fragment, view: View) {
        fragment.requireActivity().finish()
    }


    private fun favConfirm(fragment: Mat_See_full_view_fragment, confirm: Dialog, gen: TextInputEditText, profid: String?, view: View) {

        // trim with `it <= ' '` strips spaces and control characters at both ends. A note that is
        // only whitespace is rejected with the enter_note toast, and no request is sent.
        if (gen.text.toString().trim { it <= ' ' }.isNotEmpty()) {

            if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
                Mat_Match_List_New.fav_interest(
                    fragment.requireContext(),
                    "favorite", "fid", profid!!, gen.text.toString(), FavoriteResultListener(fragment, gen, confirm)
                )
            } else {
                a_2.g(fragment.requireContext(), R.string.internet_toast).show()
            }


        } else {
            a_2.g(fragment.requireContext(), R.string.enter_note).show()
        }
    }

    /**
     * The confirm dialog closes before the hide request is sent.
     */
    private fun blockConfirm(fragment: Mat_See_full_view_fragment, confirm: Dialog, view: View) {
        confirm.dismiss()

        Mat_Match_List_New.fav_interest(fragment.requireContext(), "hide_profile", "hideid", Mat_See_profile.get_see_profiles[fragment.pos].id!!, "", BlockResultListener(fragment))
    }

    internal inner class BlockResultListener(private val fragment: Mat_See_full_view_fragment) : Callback<List<Mat_Get_Filter_Profiles>> {
        override fun onResponse(call: Call<List<Mat_Get_Filter_Profiles>>, response: Response<List<Mat_Get_Filter_Profiles>>) {
            fragment.matching_lay.isClickable = true
            // Exact match with the server's success text. Anything else shows the error field.
            if (response.body()!![0].success == "Successfully Hided") {
                fragment.requireActivity().finish()

                if (!fragment.requireActivity().isFinishing) {
                    fragment.requireActivity().runOnUiThread {
                        Mat_Utils.showSnackbar(requireContext(), full_view, response.body()!![0].success.toString())
                    }
                }

            } else {
                Mat_Utils.showSnackbar(requireContext(), full_view, response.body()!![0].error.toString())
            }
        }

        override fun onFailure(call: Call<List<Mat_Get_Filter_Profiles>>, t: Throwable) {
            fragment.matching_lay.isClickable = true
            Mat_Match_List_New.setAppAlert(t, fragment.requireContext())
        }
    }

    private fun blockDismiss(confirm: Dialog, view: View) {
        confirm.dismiss()
    }

    /**
     * Loads the full profile for the current position. The content and app bar are hidden and the
     * loader is shown until a reply arrives.
     */
    private fun first_load() {
        if (Mat_Utils.isNetworkAvailable(requireContext())) {
            no_data.visibility = View.GONE
            full_view.visibility = View.GONE
            app_bar.visibility = View.GONE
            avLoadingIndicatorView.visibility = View.VISIBLE

            // Both lists are cleared before each load, so a retry through setAppAlert doesn't
            // append the images of a previous attempt.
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

                    // A "Failed" v_code changes nothing, so the loader stays visible and the
                    // content stays hidden.
                    if (response.body()!![0].v_code == "Failed") {

                    } else {
                        // The content is made visible before task_view fills it with the first
                        // profile in the reply.
                        full_view.visibility = View.VISIBLE
                        app_bar.visibility = View.VISIBLE
                        avLoadingIndicatorView.visibility = View.INVISIBLE
                        task_view(response.body()!![0])
                    }
                }

                override fun onFailure(call: Call<List<Mat_Get_Fullview_Profile>>, t: Throwable) {
                    // The retry alert calls first_load again, which clears the lists and restarts
                    // the loader.
                    Mat_Match_List_New.setAppAlert(t, requireActivity()) {
                        first_load()
                    }
                    no_data.visibility = View.VISIBLE
                    retry.visibility = View.VISIBLE
                    avLoadingIndicatorView.visibility = View.GONE
                    // Only a host-resolution failure that matches this fixed message, compared
                    // case-insensitively, gets the bucket-offline text and image. Every other
                    // failure gets the general offline text.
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
            // With no network, no request is made, and the offline text and retry button are shown
            // straight away.
            no_data.visibility = View.VISIBLE
            retry.visibility = View.VISIBLE
            avLoadingIndicatorView.visibility = View.GONE
            resend.setText(R.string.offline_msg)
            resend_img.setBackgroundResource(R.drawable.mat_ic_no_internet)
        }
    }

}
