/*
 * Shows one profile from the shared list Mat_Match_List_New.get_black_profiles, chosen by the pos
 * argument, on a page with a collapsing toolbar, and lets the user take that profile off the list
 * through the options menu. The order of calls is fixed: onCreate reads pos, then onCreateView
 * inflates the layout and calls intialize_variyable to bind the views. After that, first_load
 * fetches the profile with is_blocked set to "1" and writes the fields into those views. During a
 * successful load, porutham_check scores the viewed rasi and star against the user's own. block()
 * confirms the removal with the server and then tells the list fragment to drop entry pos.
 */
package brinoria.matrimony_lib.Fragments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import app.toast.ToastHelper

import com.airbnb.lottie.LottieAnimationView
import com.squareup.picasso.Picasso
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import brinoria.matrimony_lib.Activity.Mat_Image_show
import androidx.fragment.app.FragmentActivity
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Activity.Mat_Porutham_view
import brinoria.matrimony_lib.Activity.Mat_Porutham_view_telugu
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Matching_DataBaseHelper
import brinoria.matrimony_lib.Model.Mat_Get_Fullview_Profile
import brinoria.matrimony_lib.Model.Mat_Get_Payment_Details
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every view field is lateinit and is bound in onCreateView or intialize_variyable. Reading one
 * before onCreateView has run throws UninitializedPropertyAccessException, so first_load, the
 * click listeners and the app bar listener all depend on the view having been created.
 */
class Mat_Dontshow_full_view_fragment : Fragment() {
    /**
     * Local helper that porutham_check queries through getQry for the rasi, star, rasi_star and
     * porutham tables.
     */
    lateinit var db: Matching_DataBaseHelper
    lateinit var toolbar: Toolbar
    private lateinit var pro_txt: TextView
    lateinit var titile: TextView
    private lateinit var lock_img: TextView
    private lateinit var pro_matching: TextView
    lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    /**
     * Assigned from the last call date only when the load reports call access other than "0".
     */
    lateinit var call_time: String
    /**
     * Assigned from the call status in the same call access branch of first_load as call_time.
     */
    lateinit var status: String
    private lateinit var reson: TextView
    private lateinit var available_count: TextView
    /**
     * Text that the notes dialog shows. first_load assigns it, using an empty string when the
     * remark is null, in the branch that also makes the notes row visible.
     */
    lateinit var note_message: String
    private lateinit var sibling: TextView
    private lateinit var retry_txt: TextView
    lateinit var resend: TextView
    /**
     * Assigned from the server call message in the same branch as call_time.
     */
    lateinit var call_time_message: String
    private lateinit var main_name: TextView
    /**
     * The "matrimony" database, opened in onCreateView and closed in onDestroyView. porutham_check
     * reads the user's own profile and profile_two rows from it, so that check only works while
     * the view exists.
     */
    lateinit var mydatabase: SQLiteDatabase
    /**
     * Preference accessor created in onCreateView. It supplies user_id, v_code, what_lang and the
     * pay flag that drive requests and reloads.
     */
    lateinit var sp: Mat_SharedPreference
    lateinit var profile_image: ImageView
    lateinit var last_login: TextView
    /**
     * Raw last login value from the most recent successful load. The app bar listener formats it
     * when the bar is fully collapsed and skips the line when it is empty.
     */
    lateinit var last_log: String
    /**
     * Verified photo URLs split on commas. Index 0 is the one shown and the one the image click
     * checks. first_load clears the list first, so repeated loads do not append the same photos
     * again.
     */
    lateinit var img_List: ArrayList<String>
    /**
     * Cleared together with img_List at the start of each load.
     */
    lateinit var jathagam_List: ArrayList<String>
    lateinit var no_data: LinearLayout
    lateinit var full_view: LinearLayout
    lateinit var lay_hide: CardView
    lateinit var matching_lay: LinearLayout
    lateinit var sec_one: LinearLayout
    lateinit var full_view_image: RelativeLayout
    private lateinit var pro_profile_date: TextView
    lateinit var retry: CardView
    lateinit var app_bar: AppBarLayout
    lateinit var resend_img: ImageView
    private lateinit var pro_district_prefrence: TextView
    lateinit var line_asset_detail: LinearLayout
    lateinit var line_bot_intrest: LinearLayout
    lateinit var line_occupation_remarks: LinearLayout
    lateinit var line_child_details: LinearLayout
    lateinit var line_id_verify: LinearLayout
    lateinit var line_district_pref_details: LinearLayout
    lateinit var line_alternative: LinearLayout
    lateinit var line_profile_for: LinearLayout
    lateinit var line_marraige: LinearLayout
    lateinit var basic_information_layout: LinearLayout
    lateinit var location_information_layout: LinearLayout
    lateinit var horoscope_information_layout: LinearLayout
    lateinit var main_work_location: LinearLayout
    lateinit var line_lifestyle_information: LinearLayout
    lateinit var line_professional_information: LinearLayout
    lateinit var line_family_information: LinearLayout
    lateinit var line_other_information: LinearLayout
    lateinit var line_asset_net_worth: LinearLayout
    lateinit var line_contry_layout: LinearLayout
    lateinit var line_state_layout: LinearLayout
    lateinit var line_district_layout: LinearLayout
    lateinit var line_city_layout: LinearLayout
    lateinit var line_zodiac: LinearLayout
    lateinit var line_height: LinearLayout
    lateinit var line_wight: LinearLayout
    lateinit var line_body_type: LinearLayout
    lateinit var line_cmplexion: LinearLayout
    lateinit var line_any_disability: LinearLayout
    lateinit var line_star: LinearLayout
    lateinit var line_having_dosam: LinearLayout
    lateinit var line_eating_habit: LinearLayout
    lateinit var line_hobbies_interests: LinearLayout
    lateinit var line_employed_professional: LinearLayout
    lateinit var line_education: LinearLayout
    lateinit var line_mainwork_country: LinearLayout
    lateinit var line_mainwork_state: LinearLayout
    lateinit var line_mainwork_city: LinearLayout
    lateinit var line_father_name: LinearLayout
    lateinit var line_father_status: LinearLayout
    lateinit var line_mother_name: LinearLayout
    lateinit var line_mother_status: LinearLayout
    lateinit var line_family_status: LinearLayout
    lateinit var line_family_type: LinearLayout
    lateinit var line_family_value: LinearLayout
    lateinit var line_is_child: LinearLayout
    lateinit var line_expectation_details: LinearLayout
    /**
     * Divider shown and hidden together with the notes row, based on notes access.
     */
    lateinit var notes_view: View
    lateinit var horo_download: TextView
    lateinit var line_last_call: LinearLayout
    lateinit var full_dosham: LinearLayout
    /**
     * Lottie loader shown while a request is in flight. Every outcome of first_load hides it,
     * except a null reply body.
     */
    lateinit var avLoadingIndicatorView: LottieAnimationView
    /**
     * Block that stays visible unless the load reports a mementic value of "1".
     */
    lateinit var relay_premium: LinearLayout
    lateinit var hju: LinearLayout
    /**
     * Horoscope section. It starts hidden in intialize_variyable and first_load shows it only when
     * the horoscope flag is not "0".
     */
    lateinit var main_horo: LinearLayout
    lateinit var line_employed: LinearLayout
    lateinit var line_occupation: LinearLayout
    lateinit var line_devision: LinearLayout
    lateinit var line_gothram: LinearLayout
    private lateinit var txt_horo: TextView
    lateinit var line_sub_caste: LinearLayout
    lateinit var line_horo_one: LinearLayout
    lateinit var bro_one: LinearLayout
    lateinit var bro_two: LinearLayout
    lateinit var bro_three: LinearLayout
    lateinit var bro_four: LinearLayout
    private lateinit var pro_name: TextView
    private lateinit var pro_profile: TextView
    private lateinit var pro_profile_id: TextView
    private lateinit var pro_gender: TextView
    private lateinit var pro_date_of_birth: TextView
    private lateinit var pro_maritai_status: TextView
    private lateinit var pro_mother_tounge: TextView
    private lateinit var pro_religion: TextView
    private lateinit var pro_caste: TextView
    private lateinit var pro_subcaste: TextView
    private lateinit var pro_rasi: TextView
    private lateinit var pro_star: TextView
    private lateinit var pro_having_dosham: TextView
    private lateinit var pro_dosham: TextView
    private lateinit var pro_gothram: TextView
    private lateinit var pro_dosham_remark: TextView
    private lateinit var pro_height: TextView
    private lateinit var pro_weight: TextView
    private lateinit var pro_body_type: TextView
    private lateinit var pro_complexsion: TextView
    private lateinit var pro_any_disability: TextView
    private lateinit var pro_eating: TextView
    private lateinit var pro_education: TextView
    private lateinit var pro_occupation: TextView
    private lateinit var pro_employed: TextView
    private lateinit var pro_annual_income: TextView
    private lateinit var pro_country: TextView
    private lateinit var pro_state: TextView
    private lateinit var pro_district: TextView
    private lateinit var pro_city: TextView
    private lateinit var pro_division: TextView
    private lateinit var pro_family_status: TextView
    private lateinit var pro_family_type: TextView
    private lateinit var pro_family_value: TextView
    private lateinit var pro_father_name: TextView
    private lateinit var pro_father_status: TextView
    private lateinit var pro_mother_name: TextView
    private lateinit var pro_mother_status: TextView
    private lateinit var pro_brother_married: TextView
    private lateinit var pro_brother_unmarried: TextView
    private lateinit var pro_sister_married: TextView
    private lateinit var pro_sister_unmarried: TextView
    private lateinit var pro_about: TextView
    private lateinit var pro_hobby_interests: TextView
    private lateinit var pro_mobile: TextView
    private lateinit var pro_expect: TextView
    private lateinit var pro_occupation_remarks: TextView
    private lateinit var pro_alter_mobile: TextView
    private lateinit var pro_work_country: TextView
    private lateinit var pro_work_state: TextView
    private lateinit var pro_work_city: TextView
    private lateinit var pro_assets: TextView
    private lateinit var pro_child_details: TextView
    private lateinit var pro_is_child: TextView
    private lateinit var pro_marraige: TextView
    private lateinit var email_show: TextView
    private lateinit var matching_show: TextView
    private lateinit var mobile_show: TextView
    private lateinit var fav: TextView
    private lateinit var intrest: TextView
    lateinit var asset_net_worth: TextView
    lateinit var notes: LinearLayout
    lateinit var horo_front: ImageView
    lateinit var horo_back: ImageView
    lateinit var next_pro: ImageView
    lateinit var previous_pro: ImageView
    lateinit var photo_req_btn: TextView
    /**
     * Index into Mat_Match_List_New.get_black_profiles, read from the arguments in onCreate. Every
     * request, the collapsed title and the removal in block() use this index, so it must stay
     * within the bounds of that list.
     */
    var pos: Int = 0

    /**
     * Sends a check_payment request for the profile at pos and acts on the first element of the
     * reply. While the request runs, the mobile, email and both horoscope views are unclickable. A
     * reply with a body, or a failure while a context is attached, makes them clickable again. On
     * "success", an empty paylink reloads the profile and toasts the server text, and any other
     * paylink goes to Mat_Utils.pay_dia_one. Any other status toasts the generic some_think
     * string.
     */
    private fun delete_account() {
        // Disabled before the request is sent, so a second tap cannot start a parallel check while
        // this one is pending.
        mobile_show.isClickable = false
        horo_back.isClickable = false
        horo_front.isClickable = false
        email_show.isClickable = false
        val stringStringHashMap = HashMap<String, String>()
        stringStringHashMap["action"] = "check_payment"
        // Prefixing with "" turns the id into a String. A null id becomes the literal "null".
        stringStringHashMap["loadid"] = "" + Mat_Match_List_New.get_black_profiles[pos].getId()
        stringStringHashMap["user_id"] =
            sp.getString(
                requireContext(),
                "user_id"
            )
        val getDetailsApi = Mat_ServerInstance.create(Get_Details_Api::class.java)
        getDetailsApi.getPayment(
            13,
            Mat_Utils.lang_code,
            sp.getString(requireContext(), "v_code"),
            Mat_Utils.getOtherAppContentFromMetaData(requireContext()),
            stringStringHashMap
        ).enqueue(object : Callback<List<Mat_Get_Payment_Details>> {
            override fun onResponse(
                call: Call<List<Mat_Get_Payment_Details>>,
                response: Response<List<Mat_Get_Payment_Details>>
            ) {
                // A null body, as for an HTTP error status, ends the callback with no further
                // change to the views.
                if (response.body() == null) {
                    return
                }
                // Only element 0 of the reply list is read. Its status decides between the paylink
                // handling and the generic error toast.
                if (response.body()!![0].getStatus() == "success") {
                    mobile_show.isClickable = true
                    horo_back.isClickable = true
                    horo_front.isClickable = true
                    email_show.isClickable = true
                    // An empty paylink leads to first_load, which fetches the profile again so the
                    // access flags it reads are refreshed. The toast then shows the server
                    // message, prefixed with a space.
                    if (response.body()!![0].getPaylink() == "") {
                        first_load()
                        Toast.makeText(
                            requireContext(),
                            " " + response.body()!![0].getTextmsg(),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // A non-empty paylink is passed to Mat_Utils.pay_dia_one as it is.
                        // onResume reloads the page later, once the "pay" preference reads "yes".
                        Mat_Utils.pay_dia_one(requireContext(), response.body()!![0].getPaylink())
                    }
                } else {
                    mobile_show.isClickable = true
                    horo_back.isClickable = true
                    horo_front.isClickable = true
                    email_show.isClickable = true
                    Toast.makeText(
                        requireContext(),
                        R.string.some_think,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onFailure(call: Call<List<Mat_Get_Payment_Details>>, t: Throwable) {
                // requireContext throws IllegalStateException once the fragment is detached.
                // Catching it ends the callback before any view or toast is touched.
                try {
                    requireContext()
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }

                mobile_show.isClickable = true
                horo_back.isClickable = true
                horo_front.isClickable = true
                email_show.isClickable = true
                Toast.makeText(
                    requireContext(),
                    R.string.some_think,
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * Fetches the full profile for entry pos and fills the page from element 0 of the reply. While
     * it loads, no_data, full_view and app_bar are hidden and the loader is shown. A success
     * status shows full_view and app_bar again. A network failure, an exception while reading the
     * reply, or no connection shows no_data with the retry card instead. Retry, onResume,
     * setMenuVisibility and an empty paylink in delete_account all call it, and it needs the views
     * bound first.
     */
    fun first_load() {
        if (Mat_Utils.isNetworkAvailable(requireContext())) {
            no_data.visibility = View.GONE
            full_view.visibility = View.GONE
            app_bar.visibility = View.GONE
            avLoadingIndicatorView.visibility = View.VISIBLE
            // Both lists are reused across reloads, so clearing them here keeps photos from a
            // previous load out of img_List.
            img_List.clear()
            jathagam_List.clear()
            val getDetailsApi = Mat_ServerInstance.create(Get_Details_Api::class.java)
            val stringStringHashMap = HashMap<String, String>()
            // Action name and loadid pick which profile the server returns. user_id comes from the
            // stored preferences.
            stringStringHashMap["action"] = "GetFullView_v1"
            stringStringHashMap["user_id"] =
                sp.getString(requireContext(), "user_id")
            stringStringHashMap["loadid"] = "" + Mat_Match_List_New.get_black_profiles[pos].getId()
            // Every full view request from this page marks the profile as blocked with "1".
            stringStringHashMap["is_blocked"] = "1"
            // The reply arrives on Retrofit's callback thread. On Android this is the main thread,
            // which is why the callback can touch views directly.
            getDetailsApi.get_Fullview_Profiles(
                13,
                Mat_Utils.lang_code,
                sp.getString(requireContext(), "v_code"),
                Mat_Utils.getOtherAppContentFromMetaData(requireContext()),
                stringStringHashMap
            ).enqueue(object : Callback<List<Mat_Get_Fullview_Profile>> {
                override fun onResponse(
                    call: Call<List<Mat_Get_Fullview_Profile>>,
                    response: Response<List<Mat_Get_Fullview_Profile>>
                ) {
                    // With a null body the loader stays visible and the other panels stay hidden.
                    if (response.body() == null) return
                    try {
                        // Everything reads element 0. An empty list throws
                        // IndexOutOfBoundsException, which the catch below handles by hiding the
                        // loader and offering retry.
                        if (response.body()!![0].getStatus() == "success") {
                            no_data.visibility = View.GONE
                            full_view.visibility = View.VISIBLE
                            app_bar.visibility = View.VISIBLE
                            avLoadingIndicatorView.visibility = View.GONE
                            // The name is written both to the detail row and to the header title
                            // above the photo.
                            pro_name.text = response.body()!![0].getName()
                            main_name.text = response.body()!![0].getName()
                            pro_profile.text = "" + response.body()!![0].getProfile_for()
                            pro_profile_id.text = "" + response.body()!![0].getId()
                            pro_gender.text = "" + response.body()!![0].getGender()
                            // About is the only field here that treats null as empty text. The
                            // fields built with "" + value display the literal "null" instead.
                            if (response.body()!![0].getAbout_me() == null) {
                                pro_about.text = ""
                            } else {
                                pro_about.text = response.body()!![0].getAbout_me()
                            }
                            // The date of birth goes through Mat_Utils.date_formate as a string.
                            // The Dob_required check further down may mask it afterwards.
                            pro_date_of_birth.text = Mat_Utils.date_formate("" + response.body()!![0].getDob())
                            pro_mobile.text = "" + response.body()!![0].getMobile_no()
                            pro_maritai_status.text = "" + response.body()!![0].getMarital_status()
                            pro_mother_tounge.text = "" + response.body()!![0].getMother_tongue()
                            pro_religion.text = "" + response.body()!![0].getReligion_name()
                            pro_caste.text = "" + response.body()!![0].getCaste()
                            pro_subcaste.text = "" + response.body()!![0].getSub_caste()
                            pro_rasi.text = "" + response.body()!![0].getRasi_name()
                            pro_star.text = "" + response.body()!![0].getStar_name()
                            pro_dosham_remark.text = "" + response.body()!![0].getDosham()
                            // A first Yes/No guess from the dosham text. For example, "No Dosham"
                            // gives "No" and an empty string gives "Yes". The try block below
                            // refines it.
                            pro_having_dosham.text =
                                "" + (if (response.body()!![0].getDosham() == "No Dosham") "No" else "Yes")
                            pro_gothram.text = "" + response.body()!![0].getGothram()
                            pro_height.text = "" + response.body()!![0].getHeight()
                            pro_weight.text = "" + response.body()!![0].getWeight()
                            pro_body_type.text = "" + response.body()!![0].getBody_type()
                            pro_complexsion.text = "" + response.body()!![0].getComplexion()
                            pro_any_disability.text =
                                "" + response.body()!![0].getPhysical_status()
                            pro_eating.text = "" + response.body()!![0].getEating_habit()
                            pro_education.text = "" + response.body()!![0].getEducation()
                            pro_occupation.text = "" + response.body()!![0].getOccupation()
                            pro_employed.text = "" + response.body()!![0].getEmployedIn()
                            pro_annual_income.text = "" + response.body()!![0].getAnnualIncome()
                            pro_family_status.text = "" + response.body()!![0].getFamilyStatus()
                            pro_family_type.text = "" + response.body()!![0].getFamilyType()
                            pro_family_value.text = "" + response.body()!![0].getFamilyValue()
                            pro_father_name.text = "" + response.body()!![0].getFatherName()
                            pro_father_status.text =
                                "" + response.body()!![0].getFatherOccupation()
                            pro_mother_name.text = "" + response.body()!![0].getMotherName()
                            pro_mother_status.text =
                                "" + response.body()!![0].getMotherOccupation()
                            pro_hobby_interests.text = "" + response.body()!![0].getHobbies()
                            // A missing picture or "protected.png" shows an avatar for "Male" or
                            // "Female". Any other gender leaves the image as it was. The photo
                            // viewer click and both arrows are turned off in this case.
                            if (response.body()!![0].getProfile_pic() == "" || response.body()!![0].getProfile_pic() == ""
                                || response.body()!![0].getProfile_pic() == "" || response.body()!![0].getProfile_pic() == "protected.png"
                            ) {
                                if (response.body()!![0].getGender() == "Male") {
                                    profile_image.setImageResource(R.drawable.mat_male_avatar_th)
                                } else if (response.body()!![0].getGender() == "Female") {
                                    profile_image.setImageResource(R.drawable.mat_icon_female_avatar)
                                }
                                full_view_image.isClickable = false
                                previous_pro.visibility = View.GONE
                                next_pro.visibility = View.GONE
                            } else {
                                // The verified photos fill img_List, whose first one is shown and opens the viewer.
                                if (!response.body()!![0].getVerifiedPhoto().isNullOrEmpty()) {
                                    // Kotlin's split keeps empty pieces, so "a.jpg,b.jpg" gives
                                    // two entries, while "a.jpg," gives "a.jpg" and an empty
                                    // string.
                                    img_List.addAll(response.body()!![0].getVerifiedPhoto()!!.split(","))
                                    // Picasso shows the loading drawable until the first photo
                                    // arrives, then draws it into profile_image.
                                    Picasso.get().load(img_List[0]).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading).into(profile_image)
                                }
                                // The click is enabled even if no verified photos were added. The
                                // click handler itself returns early when img_List is empty.
                                full_view_image.isClickable = true
                                previous_pro.visibility = View.GONE
                                next_pro.visibility = View.GONE
                            }
                            // Kept for the app bar listener, which shows it only while the bar is
                            // collapsed.
                            last_log = "" + response.body()!![0].getLast_login()
                            // Appending "" makes each argument a String. A null name becomes
                            // "null", which passes porutham_check's length test but then fails its
                            // split on " - ".
                            porutham_check(
                                response.body()!![0].getRasi_name() + "",
                                response.body()!![0].getStar_name() + ""
                            )
                            // The work location rows use the work_*_name fields directly. The
                            // location rows further down reuse the same names unless the work
                            // country is "0".
                            pro_work_country.text =
                                "" + response.body()!![0].getWork_country_name()
                            pro_work_state.text = "" + response.body()!![0].getWork_state_name()
                            pro_work_city.text = "" + response.body()!![0].getWork_city_name()
                            pro_assets.text = "" + response.body()!![0].getAssets_detail()
                            pro_expect.text = "" + response.body()!![0].getPartner_detail()
                            pro_brother_married.text =
                                "" + response.body()!![0].getBrother_married()
                            pro_brother_unmarried.text =
                                "" + response.body()!![0].getBrother_unmarried()
                            pro_sister_married.text =
                                "" + response.body()!![0].getSister_married()
                            pro_sister_unmarried.text =
                                "" + response.body()!![0].getSister_unmarried()
                            pro_child_details.text = "" + response.body()!![0].getChild_details()
                            // Only the exact value "IsChildHave_Yes" shows "Yes". Anything else,
                            // null included, shows "No".
                            pro_is_child.text =
                                "" + (if (response.body()!![0].getIs_child_have() == "IsChildHave_Yes") "Yes" else "No")
                            // A null or empty sibling list hides all four sibling rows and shows
                            // the sibling placeholder text instead.
                            if (response.body()!![0].getSib().isNullOrEmpty()) {
                                bro_one.visibility = View.GONE
                                bro_two.visibility = View.GONE
                                bro_three.visibility = View.GONE
                                bro_four.visibility = View.GONE
                                sibling.visibility = View.VISIBLE
                            } else {
                                sibling.visibility = View.GONE
                                // The rows shown follow the list size, capped at four. For
                                // example, three siblings show bro_one to bro_three, and six
                                // siblings show all four rows.
                                if (response.body()!![0].getSib()!!.size >= 4) {
                                    bro_one.visibility = View.VISIBLE
                                    bro_two.visibility = View.VISIBLE
                                    bro_three.visibility = View.VISIBLE
                                    bro_four.visibility = View.VISIBLE
                                } else if (response.body()!![0].getSib()!!.size >= 3) {
                                    bro_one.visibility = View.VISIBLE
                                    bro_two.visibility = View.VISIBLE
                                    bro_three.visibility = View.VISIBLE
                                    bro_four.visibility = View.GONE
                                } else if (response.body()!![0].getSib()!!.size >= 2) {
                                    bro_one.visibility = View.VISIBLE
                                    bro_two.visibility = View.VISIBLE
                                    bro_three.visibility = View.GONE
                                    bro_four.visibility = View.GONE
                                } else if (response.body()!![0].getSib()!!.size >= 1) {
                                    bro_one.visibility = View.VISIBLE
                                    bro_two.visibility = View.GONE
                                    bro_three.visibility = View.GONE
                                    bro_four.visibility = View.GONE
                                }
                            }
                            // A Dob_required value of "0" replaces the date with asterisks and
                            // colours its background with R.color.dont.
                            if (response.body()!![0].getDob_required() == "0") {
                                pro_date_of_birth.text = "**********"
                                pro_date_of_birth.background =
                                    ColorDrawable(ContextCompat.getColor(requireContext(), R.color.dont))
                            } else {
                                // The background is cleared explicitly because the same view
                                // survives across reloads and may still carry the masking colour
                                // from an earlier load.
                                pro_date_of_birth.background = null
                            }
                            // "No Dosham" shows "No" and hides the full dosham row. Any other
                            // non-empty value V shows "Yes" and writes " V Dosham" into
                            // pro_dosham. An empty value leaves the earlier "Yes" in place.
                            try {
                                val status = "" + response.body()!![0].getDosham()
                                if (status == "No Dosham") {
                                    pro_having_dosham.text = "No"
                                    full_dosham.visibility = View.GONE
                                } else if (status != "") {
                                    pro_having_dosham.text = "Yes"
                                    pro_dosham.text = " $status Dosham"
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // This text and underline are provisional. The Mobile_access branch
                            // after the status check overwrites them.
                            mobile_show.text =
                                "" + response.body()!![0].getMobile_no()
                            mobile_show.paintFlags = mobile_show.paintFlags or Paint.UNDERLINE_TEXT_FLAG

                            // The alternative and landline numbers are joined with a comma and two
                            // spaces. For example, "111" and "222" give "111,  222", only a
                            // landline "222" gives "222", and neither gives an empty row.
                            var alted = ""
                            if (response.body()!![0].getAlternative_number() != null && response.body()!![0].getAlternative_number() != "") {
                                alted += "" + response.body()!![0].getAlternative_number()
                            }
                            if (response.body()!![0].getLandline_number() != null && response.body()!![0].getLandline_number() != "") {
                                alted += if (alted == "") "" + response.body()!![0].getLandline_number() else ",  " + response.body()!![0].getLandline_number()
                            }
                            pro_alter_mobile.text = "" + alted

                            // An integer flag: 0 shows "No" and any other value shows "Yes".
                            if (response.body()!![0].getMarraige() == 0) {
                                pro_marraige.text = "No"
                            } else {
                                pro_marraige.text = "Yes"
                            }
                            // An empty user id replaces caste and sub caste with "-", overriding
                            // the values written above.
                            if (response.body()!![0].getUser_id() == "") {
                                pro_caste.text = "-"
                                pro_subcaste.text = "-"
                            }
                            // A work country of "0" fills the four location rows with the master
                            // placeholder strings instead of the work names.
                            if (response.body()!![0].getWork_country() == "0") {
                                pro_country.setText(R.string.master_country)
                                pro_state.setText(R.string.master_state)
                                pro_city.setText(R.string.master_city)
                                pro_district.setText(R.string.master_district)
                            } else {
                                pro_country.text = "" + response.body()!![0].getWork_country_name()
                                pro_state.text = "" + response.body()!![0].getWork_state_name()
                                pro_city.text = "" + response.body()!![0].getWork_city_name()
                                pro_district.text =
                                    "" + response.body()!![0].getWork_district_name()
                            }
                            available_count.text =
                                "" + response.body()!![0].getAvailable_count()
                            pro_district_prefrence.text =
                                "" + response.body()!![0].getExp_district_name()
                            pro_division.text = "" + response.body()!![0].getDivision()
                        } else {
                            // A non-success status asks the list activity to refresh and leaves
                            // the page hidden. The flag checks below still run on the same
                            // element.
                            Mat_Match_List_New.refresh_list()
                        }
                        // Everything from here to the catch runs for every status, including the
                        // refresh_list case.
                        if (response.body()!![0].getPhone_req() == "1") {
                            photo_req_btn.isClickable = true
                        } else {
                            photo_req_btn.isClickable = false
                        }
                        if (response.body()!![0].getMementic() == "1") {
                            relay_premium.visibility = View.GONE
                        } else {
                            relay_premium.visibility = View.VISIBLE
                        }
                        // Call access "0" hides the last call row. Otherwise the call fields are
                        // stored for later use.
                        if (response.body()!![0].getCall_access() == "0") {
                            line_last_call.visibility = View.GONE
                        } else {
                            line_last_call.visibility = View.VISIBLE
                            call_time = "" + response.body()!![0].getLast_call_date()
                            status = "" + response.body()!![0].getCall_status()
                            call_time_message = "" + response.body()!![0].getCallmsg()
                        }
                        // Notes access "0" hides both the divider and the notes row. Otherwise
                        // note_message is set for the notes dialog.
                        if (response.body()!![0].getNotes_access() == "0") {
                            notes_view.visibility = View.GONE
                            notes.visibility = View.GONE
                        } else {
                            notes_view.visibility = View.VISIBLE
                            notes.visibility = View.VISIBLE
                            note_message = response.body()!![0].getFremark() ?: ""
                        }
                        // Horoscope "0" hides both horoscope sections. Otherwise they are shown,
                        // and the download link appears only when the jathagam value is non-empty.
                        if (response.body()!![0].getHoroscope() == "0") {
                            main_horo.visibility = View.GONE
                            line_horo_one.visibility = View.GONE
                        } else {
                            main_horo.visibility = View.VISIBLE
                            line_horo_one.visibility = View.VISIBLE
                            if (response.body()!![0].getJathagam() == "") {
                                horo_download.visibility = View.GONE
                            } else {
                                horo_download.visibility = View.VISIBLE
                            }
                        }
                        // Mobile access 0 turns the mobile view into a clickable "Show Mobile
                        // Number" button. Any other value shows the number underlined.
                        if (response.body()!![0].getMobile_access() == 0) {
                            mobile_show.isClickable = true
                            mobile_show.text = "Show Mobile Number"
                            mobile_show.setBackgroundResource(R.drawable.mat_show_bg)
                        } else {
                            mobile_show.text = "" + response.body()!![0].getMobile_no()
                            mobile_show.paintFlags = mobile_show.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        }
                        // The same rule applies to email: access 0 gives a "Show Email ID" button,
                        // and anything else shows the address underlined.
                        if (response.body()!![0].getEmail_access() == 0) {
                            email_show.isClickable = true
                            email_show.text = "Show Email ID"
                            email_show.setBackgroundResource(R.drawable.mat_show_bg)
                        } else {
                            email_show.text = response.body()!![0].getEmail() + ""
                            email_show.paintFlags = email_show.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        }
                    } catch (e: Exception) {
                        // This catches any exception while the reply is read, including an empty
                        // list or a failure inside porutham_check. The loader is swapped for the
                        // retry panel, and fields already written stay as they are.
                        e.printStackTrace()
                        avLoadingIndicatorView.visibility = View.GONE
                        no_data.visibility = View.VISIBLE
                        retry.visibility = View.VISIBLE
                    }

                }

                // A transport failure or unparsable reply shows the retry panel without changing
                // the text of the offline message.
                override fun onFailure(call: Call<List<Mat_Get_Fullview_Profile>>, t: Throwable) {
                    avLoadingIndicatorView.visibility = View.GONE
                    no_data.visibility = View.VISIBLE
                    retry.visibility = View.VISIBLE
                }
            })
        } else {
            // With no connection, no request is made. The retry panel switches to the offline
            // message and icon.
            avLoadingIndicatorView.visibility = View.GONE
            no_data.visibility = View.VISIBLE
            retry.visibility = View.VISIBLE
            resend.setText(R.string.offline_msg)
            resend_img.setBackgroundResource(R.drawable.mat_ic_no_internet)
        }
    }

    /**
     * Binds each view of mat_other_profile to its field, sets the starting visibilities and
     * attaches the notes, retry and matching click listeners. It must run before first_load, the
     * app bar listener and the image click, since all of them read these fields. Several blocks
     * start hidden, including hju, main_horo, sec_one, lay_hide, line_last_call, line_bot_intrest
     * and the mobile and email views. first_load later shows some of them depending on the access
     * flags.
     */
    private fun intialize_variyable(view: View) {
        line_asset_net_worth = view.findViewById<View>(R.id.line_asset_net_worth) as LinearLayout
        asset_net_worth = view.findViewById<View>(R.id.pro_assets_net_worth) as TextView
        line_id_verify = view.findViewById<View>(R.id.line_id_verify) as LinearLayout
        line_district_pref_details = view.findViewById<View>(R.id.line_district_pref_details) as LinearLayout
        pro_district_prefrence = view.findViewById<View>(R.id.pro_district_prefrence) as TextView
        pro_marraige = view.findViewById<View>(R.id.pro_marraige) as TextView
        line_marraige = view.findViewById<View>(R.id.line_expectation_marraige) as LinearLayout
        resend_img = view.findViewById<View>(R.id.resend_img) as ImageView
        resend = view.findViewById<View>(R.id.resend) as TextView
        line_occupation_remarks = view.findViewById<View>(R.id.line_occupation_remarks) as LinearLayout
        line_alternative = view.findViewById<View>(R.id.line_alternative) as LinearLayout
        pro_alter_mobile = view.findViewById<View>(R.id.pro_alter_mobile) as TextView
        pro_occupation_remarks = view.findViewById<View>(R.id.pro_ocupation_remarks) as TextView
        line_bot_intrest = view.findViewById<View>(R.id.line_bot_intrest) as LinearLayout
        line_bot_intrest.visibility = View.GONE
        line_devision = view.findViewById<View>(R.id.line_devision) as LinearLayout
        line_sub_caste = view.findViewById<View>(R.id.line_sub_caste) as LinearLayout
        line_gothram = view.findViewById<View>(R.id.line_gothram) as LinearLayout
        line_horo_one = view.findViewById<View>(R.id.line_horo_one) as LinearLayout
        pro_profile_date = view.findViewById<View>(R.id.pro_profile_date) as TextView
        pro_division = view.findViewById<View>(R.id.pro_division) as TextView
        txt_horo = view.findViewById<View>(R.id.txt_horo) as TextView
        available_count = view.findViewById<View>(R.id.available_count) as TextView
        lock_img = view.findViewById<View>(R.id.lock_img) as TextView
        hju = view.findViewById<View>(R.id.hju) as LinearLayout
        hju.visibility = View.GONE
        retry = view.findViewById<View>(R.id.retry) as CardView
        main_horo = view.findViewById<View>(R.id.main_horoscope) as LinearLayout
        horo_front = view.findViewById<View>(R.id.img_horoscope_front) as ImageView
        horo_back = view.findViewById<View>(R.id.img_horoscope_back) as ImageView
        main_horo.visibility = View.GONE
        titile = view.findViewById<View>(R.id.tool_titil) as TextView
        last_login = view.findViewById<View>(R.id.last_login) as TextView
        app_bar = view.findViewById(R.id.app_bar)
        full_view = view.findViewById<View>(R.id.full_view) as LinearLayout
        avLoadingIndicatorView = view.findViewById<View>(R.id.avi) as LottieAnimationView
        no_data = view.findViewById<View>(R.id.no_data_found) as LinearLayout
        // The detail panel and app bar stay hidden until first_load reports success.
        full_view.visibility = View.GONE
        app_bar.visibility = View.GONE
        // When offline, the retry panel is shown straight away. When online, no_data is hidden and
        // the page waits for first_load.
        if (Mat_Utils.isNetworkAvailable(requireContext())) {
            no_data.visibility = View.GONE
        } else {
            avLoadingIndicatorView.visibility = View.GONE
            no_data.visibility = View.VISIBLE
            retry.visibility = View.VISIBLE
        }
        matching_lay = view.findViewById<View>(R.id.matching_lay) as LinearLayout
        matching_show = view.findViewById<View>(R.id.matching_show) as TextView
        pro_matching = view.findViewById<View>(R.id.pro_matching) as TextView
        reson = view.findViewById<View>(R.id.resend) as TextView
        retry_txt = view.findViewById<View>(R.id.retry_txt) as TextView
        line_child_details = view.findViewById<View>(R.id.line_child_details) as LinearLayout
        line_is_child = view.findViewById<View>(R.id.line_is_child) as LinearLayout
        pro_is_child = view.findViewById<View>(R.id.pro_is_child) as TextView
        pro_child_details = view.findViewById<View>(R.id.pro_child_details) as TextView
        pro_assets = view.findViewById<View>(R.id.pro_assets) as TextView
        pro_expect = view.findViewById<View>(R.id.pro_expect) as TextView
        full_dosham = view.findViewById<View>(R.id.full_dosham) as LinearLayout
        line_employed = view.findViewById<View>(R.id.line_employed) as LinearLayout
        line_occupation = view.findViewById<View>(R.id.line_occupation) as LinearLayout
        main_work_location = view.findViewById<View>(R.id.main_work_location) as LinearLayout
        sibling = view.findViewById<View>(R.id.sibling) as TextView
        bro_one = view.findViewById<View>(R.id.one_bro) as LinearLayout
        bro_two = view.findViewById<View>(R.id.two_bro) as LinearLayout
        bro_three = view.findViewById<View>(R.id.three_bro) as LinearLayout
        bro_four = view.findViewById<View>(R.id.four_bro) as LinearLayout
        email_show = view.findViewById<View>(R.id.email_show) as TextView
        mobile_show = view.findViewById<View>(R.id.mobile_show) as TextView
        profile_image = view.findViewById<View>(R.id.pro_img_1) as ImageView
        next_pro = view.findViewById<View>(R.id.next_pro) as ImageView
        previous_pro = view.findViewById<View>(R.id.previous_pro) as ImageView
        main_name = view.findViewById<View>(R.id.main_name) as TextView
        pro_txt = view.findViewById<View>(R.id.pro_txt) as TextView
        pro_profile = view.findViewById<View>(R.id.pro_profile) as TextView
        pro_profile_id = view.findViewById<View>(R.id.pro_profile_id) as TextView
        pro_name = view.findViewById<View>(R.id.pro_name) as TextView
        pro_gender = view.findViewById<View>(R.id.pro_gender) as TextView
        pro_date_of_birth = view.findViewById<View>(R.id.pro_date_of_birth) as TextView
        pro_mobile = view.findViewById<View>(R.id.pro_mobile) as TextView
        pro_maritai_status = view.findViewById<View>(R.id.pro_marital_status) as TextView
        pro_mother_tounge = view.findViewById<View>(R.id.pro_mother) as TextView
        pro_religion = view.findViewById<View>(R.id.pro_religion) as TextView
        pro_caste = view.findViewById<View>(R.id.pro_caste) as TextView
        pro_subcaste = view.findViewById<View>(R.id.pro_sub_caste) as TextView
        pro_gothram = view.findViewById<View>(R.id.pro_gothram) as TextView
        pro_height = view.findViewById<View>(R.id.pro_height) as TextView
        pro_weight = view.findViewById<View>(R.id.pro_weight) as TextView
        pro_body_type = view.findViewById<View>(R.id.pro_body_type) as TextView
        pro_complexsion = view.findViewById<View>(R.id.pro_complexion) as TextView
        pro_any_disability = view.findViewById<View>(R.id.pro_any_disability) as TextView
        pro_rasi = view.findViewById<View>(R.id.pro_rasi) as TextView
        pro_star = view.findViewById<View>(R.id.pro_star_natchathiram) as TextView
        pro_having_dosham = view.findViewById<View>(R.id.pro_havin_dosham) as TextView
        pro_dosham = view.findViewById<View>(R.id.pro_dosham) as TextView
        pro_dosham_remark = view.findViewById<View>(R.id.pro_dosham_remark) as TextView
        pro_country = view.findViewById<View>(R.id.pro_country) as TextView
        pro_state = view.findViewById<View>(R.id.pro_state) as TextView
        pro_district = view.findViewById<View>(R.id.pro_district) as TextView
        pro_city = view.findViewById<View>(R.id.pro_city) as TextView
        pro_eating = view.findViewById<View>(R.id.pro_eating) as TextView
        pro_education = view.findViewById<View>(R.id.pro_education) as TextView
        pro_occupation = view.findViewById<View>(R.id.pro_ocupation) as TextView
        pro_employed = view.findViewById<View>(R.id.pro_employed) as TextView
        pro_annual_income = view.findViewById<View>(R.id.pro_annual_income) as TextView
        pro_family_status = view.findViewById<View>(R.id.pro_family_status) as TextView
        pro_family_type = view.findViewById<View>(R.id.pro_family_type) as TextView
        pro_family_value = view.findViewById<View>(R.id.pro_family_value) as TextView
        pro_father_name = view.findViewById<View>(R.id.pro_father_name) as TextView
        pro_father_status = view.findViewById<View>(R.id.pro_father_status) as TextView
        pro_mother_name = view.findViewById<View>(R.id.pro_mother_name) as TextView
        pro_mother_status = view.findViewById<View>(R.id.pro_mother_status) as TextView
        pro_brother_married = view.findViewById<View>(R.id.pro_broter_married) as TextView
        pro_brother_unmarried = view.findViewById<View>(R.id.pro_brother_unmarried) as TextView
        pro_sister_married = view.findViewById<View>(R.id.pro_sister_married) as TextView
        pro_sister_unmarried = view.findViewById<View>(R.id.pro_sister_unmarried) as TextView
        pro_about = view.findViewById<View>(R.id.pro_about) as TextView
        pro_hobby_interests = view.findViewById<View>(R.id.pro_hobby_interest) as TextView
        pro_work_country = view.findViewById<View>(R.id.pro_work_country) as TextView
        pro_work_state = view.findViewById<View>(R.id.pro_work_state) as TextView
        pro_work_city = view.findViewById<View>(R.id.pro_work_city) as TextView
        full_view_image = view.findViewById<View>(R.id.full_view_image) as RelativeLayout
        relay_premium = view.findViewById<View>(R.id.relay_premium) as LinearLayout
        line_profile_for = view.findViewById<View>(R.id.line_profile_for) as LinearLayout
        // Both lists are created once per view and reused by every later first_load.
        img_List = ArrayList()
        jathagam_List = ArrayList()
        fav = view.findViewById<View>(R.id.fav) as TextView
        intrest = view.findViewById<View>(R.id.intrest) as TextView
        notes = view.findViewById<View>(R.id.notes) as LinearLayout
        email_show.visibility = View.GONE
        mobile_show.visibility = View.GONE
        notes_view = view.findViewById(R.id.notes_view)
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
        location_information_layout = view.findViewById<View>(R.id.location_information_layout) as LinearLayout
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
        line_last_call = view.findViewById(R.id.line_last_call)
        line_last_call.visibility = View.GONE
        sec_one = view.findViewById(R.id.sec_one)
        sec_one.visibility = View.GONE
        lay_hide = view.findViewById(R.id.lay_hide)
        lay_hide.visibility = View.GONE
        // The notes dialog reuses the mat_in_active layout. It hides the close card, shows
        // note_message under the notes title and dismisses only through its button, because
        // touches outside it are ignored.
        notes.setOnClickListener {
            val confirm = Dialog(requireContext())
            confirm.setContentView(R.layout.mat_in_active)
            confirm.setCanceledOnTouchOutside(false)
            val close_icon = confirm.findViewById<View>(R.id.card_close) as CardView
            val txtMessage = confirm.findViewById<View>(R.id.message) as TextView
            val note_btn = confirm.findViewById<View>(R.id.buttonedit_one) as TextView
            val title = confirm.findViewById<View>(R.id.note_title) as TextView
            close_icon.visibility = View.GONE
            title.setText(R.string.notes)
            note_btn.setOnClickListener { confirm.dismiss() }
            txtMessage.text = note_message
            confirm.show()
        }
        // Retry reloads only when a network is available. Otherwise it just shows the internet
        // toast.
        retry.setOnClickListener {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                first_load()
            } else {
                ToastHelper.normal(requireContext(), R.string.internet_toast).show()
            }
        }
        // Opens the porutham screen chosen by the stored what_lang value: an empty value opens
        // Mat_Porutham_view and "Telugu" opens the Telugu version. Any other value does nothing.
        // The name, rasi and star are taken from the texts currently shown.
        matching_show.setOnClickListener {
            if (sp.getString(requireContext(), "what_lang") == "") {
                val i = Intent(requireContext(), Mat_Porutham_view::class.java)
                i.putExtra("name_str", "" + pro_name.text)
                i.putExtra("rasi_str", "" + pro_rasi.text)
                i.putExtra("star_str", pro_star.text.toString() + "")
                startActivity(i)
            } else if (sp.getString(requireContext(), "what_lang") == "Telugu") {
                val i = Intent(requireContext(), Mat_Porutham_view_telugu::class.java)
                i.putExtra("name_str", "" + pro_name.text)
                i.putExtra("rasi_str", "" + pro_rasi.text)
                i.putExtra("star_str", pro_star.text.toString() + "")
                startActivity(i)
            }
        }
    }

    /**
     * Shows a Yes/No confirmation with the un_dont_msg text. Yes dismisses the dialog and sends
     * remove_dont_show_profile with key "hideid" and the id at pos through
     * Mat_Match_List_New.fav_interest. The interface object receives the outcome, and a failure
     * shows the generic some_think toast.
     */
    fun block() {
        val confirm = Dialog(requireContext(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        confirm.setContentView(R.layout.mat_in_active)
        // Touches outside the dialog do not close it, so it closes only through Yes or No.
        confirm.setCanceledOnTouchOutside(false)
        val txtMessage = confirm.findViewById<View>(R.id.message) as TextView
        val yes = confirm.findViewById<View>(R.id.buttonContinue) as TextView
        val no = confirm.findViewById<View>(R.id.buttonedit_one) as TextView
        val close_icon = confirm.findViewById<View>(R.id.close_icon) as ImageView
        val title = confirm.findViewById<View>(R.id.note_title) as TextView
        title.text = resources.getString(R.string.alert)
        // The close icon is hidden, which leaves Yes and No as the only ways out.
        close_icon.visibility = View.GONE
        yes.text = resources.getString(R.string.yes)
        no.text = resources.getString(R.string.no)
        txtMessage.text = resources.getString(R.string.un_dont_msg)
        no.setOnClickListener {
            confirm.dismiss()
        }
        yes.setOnClickListener {
            confirm.dismiss()
            Mat_Match_List_New.fav_interest(
                requireContext(),
                "remove_dont_show_profile",
                "hideid",
                Mat_Match_List_New.get_black_profiles[pos].getId()!!,
                "",
                object : favinterface {
                    override fun onSuccess(result: String) {
                        try {
                            // On success, the three containers are checked in this order, and only
                            // the first one holding a Mat_Dontshow_profile has entry pos
                            // removed. Any exception thrown here is swallowed.
                            val fn_one = (Mat_Match_List_New.home_activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.full_view_red)
                            val fn_two = (Mat_Match_List_New.home_activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.container)
                            val fn_three = (Mat_Match_List_New.home_activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.full_view_pink)
                            // remove_dont_show receives the same pos used for the request, so the
                            // index has to still match that fragment's list.
                            if (fn_one is Mat_Dontshow_profile) {
                                    fn_one.remove_dont_show(pos)
                            } else if (fn_two is Mat_Dontshow_profile) {
                                    fn_two.remove_dont_show(pos)
                            } else if (fn_three is Mat_Dontshow_profile) {
                                    fn_three.remove_dont_show(pos)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(er: String) {
                        // A failed removal only toasts. The dialog is already dismissed and the
                        // page stays as it is.
                        Toast.makeText(requireContext(), R.string.some_think, Toast.LENGTH_SHORT).show()
                    }
                })
        }
        confirm.show()
    }

    /**
     * setHasOptionsMenu lets this fragment add the fragment_menu_dont items and receive their
     * clicks. pos comes from the arguments bundle, normally set by newInstance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        val bundle = arguments
        // requireArguments throws IllegalStateException when no bundle was set. A bundle without
        // "pos" yields 0.
        pos = requireArguments().getInt("pos")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is cleared first, so only the fragment_menu_dont items remain, not any items
        // the host added.
        menu.clear()
        inflater.inflate(R.menu.fragment_menu_dont, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Builds the page in a fixed order. It inflates the layout, applies the local language, opens
     * the local database, installs the toolbar as the action bar, creates sp and then binds the
     * views. Only after that does it attach the app bar and photo listeners, which need those
     * fields.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.mat_other_profile, container, false)
        Mat_Utils.local_lang(requireContext())
        // Opened once per created view and closed in onDestroyView. porutham_check uses this
        // handle.
        mydatabase = requireContext().openOrCreateDatabase("matrimony", Context.MODE_PRIVATE, null)
        db = Matching_DataBaseHelper(requireContext())
        toolbar = view.findViewById(R.id.toolbar)
        collapsingToolbarLayout = view.findViewById(R.id.toolbar_layout)
        collapsingToolbarLayout.setTitleEnabled(false)
        toolbar.title = ""
        (requireContext() as AppCompatActivity).setSupportActionBar(toolbar)
        val supportActionBar = (requireContext() as AppCompatActivity).supportActionBar
        toolbar.inflateMenu(R.menu.fragment_menu_dont)
        // The !! relies on setSupportActionBar just above, which gives the activity an action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The up arrow finishes the whole host activity rather than popping this fragment.
        toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        sp = Mat_SharedPreference()

        photo_req_btn = view.findViewById(R.id.photo_req_btn)
        val action_call_lay = view.findViewById<View>(R.id.action_call_lay) as LinearLayout
        horo_download = view.findViewById(R.id.horo_download)
        // The photo request button and call actions start hidden. first_load changes only the
        // photo button's clickability.
        photo_req_btn.visibility = View.GONE
        action_call_lay.visibility = View.GONE
        intialize_variyable(view)
        // The listener gets the vertical offset i, which is zero or negative. For example, with a
        // total scroll range of 300, i = -300 means fully collapsed and i = -120 means partly
        // open.
        app_bar.addOnOffsetChangedListener { appBarLayout: AppBarLayout, i: Int ->
            // Fully collapsed: show the profile name and last login in the toolbar
            if (Math.abs(i) - appBarLayout.totalScrollRange == 0) {
                toolbar.setBackgroundColor(Color.parseColor("#FF5769"))
                // The collapsed title is read from the shared list entry at pos, not from the
                // loaded reply.
                titile.text = Mat_Match_List_New.get_black_profiles[pos].getViewName()
                if (last_log.isNotEmpty()) {
                    last_login.text =
                        "Last Login : " + Mat_Utils.date_formate(last_log)
                }
            } else {
                // While the bar is not fully collapsed, the title and last login are cleared and
                // the toolbar drawable background is restored.
                toolbar.title = ""
                titile.text = ""
                last_login.text = ""
                toolbar.setBackgroundResource(R.drawable.mat_tool_back)
            }
        }
        // Opens the photo viewer only when img_List has a first entry, that entry is not an avatar
        // or protected image, and a network is available. Any of the first three checks failing
        // does nothing silently.
        full_view_image.setOnClickListener {
            if (img_List.size != 0) {
                if (!(img_List[0].contains("avatar-1.png") || img_List[0].contains("avatar-2.png"))) {
                    if (!img_List[0].contains("protected.png")) {
                        if (Mat_Utils.isNetworkAvailable(requireContext())) {
                            val intent =
                                Intent(requireContext(), Mat_Image_show::class.java)
                            // The list is passed as its toString form. For example, two URLs a and
                            // b become "[a, b]". The viewer starts at index 0.
                            intent.putExtra("img", "" + img_List)
                            intent.putExtra("name", "" + pro_name.text)
                            intent.putExtra("pos", 0)
                            startActivity(intent)
                        } else {
                            ToastHelper.info(requireContext(), R.string.internet_toast).show()
                        }
                    }
                }
            }
        }
        return view
    }

    /**
     * Both un-block items show the same confirmation when online, and the internet toast
     * otherwise. The method returns true for every item, unmatched ones included.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_un_block -> if (Mat_Utils.isNetworkAvailable(requireContext())) {
                block()
            } else {
                ToastHelper.normal(requireContext(), R.string.internet_toast).show()
            }
            R.id.action_un_block1 -> if (Mat_Utils.isNetworkAvailable(requireContext())) {
                block()
            } else {
                ToastHelper.normal(requireContext(), R.string.internet_toast).show()
            }
        }
        return true
    }

    /**
     * A "pay" preference of "yes" is reset to an empty string before reloading, so each flag
     * triggers exactly one reload.
     */
    override fun onResume() {
        if (sp.getString(requireContext(), "pay") == "yes") {
            sp.putString(requireContext(), "pay", "")
            first_load()
        }
        super.onResume()
    }

    override fun onDestroyView() {
        // Closes the handle opened in onCreateView. A new view opens it again.
        mydatabase.close()
        super.onDestroyView()
    }

    /**
     * Scores the viewed rasi and star against the user's own and shows the result in pro_matching
     * as a number out of 12. It reads the user's gender and own rasi and star ids from the profile
     * tables, then turns those ids into names from the rasi and star tables. Next it looks up both
     * rasi_star ids, ordered by gender, and reads the porutham row keyed by "id1.id2". Missing
     * data at any step hides matching_lay and returns, except a missing porutham row, which
     * returns with the layout visible.
     */
    fun porutham_check(rasi: String, star: String) {
        val gender: String
        var rasi_ids = ""
        var natchathiram_ids = ""
        var tamil_rasi = ""
        var tamil_natchathiram = ""

        // The user's own gender_id, matched by the stored user_id. If there is no row, gender is
        // empty, and that later leaves no rasi_star query.
        val c = mydatabase.rawQuery("select * from profile where userid=?", arrayOf(sp.getString(requireContext(), "user_id")))
        if (c.count != 0) {
            c.moveToFirst()
            gender = c.getString(c.getColumnIndexOrThrow("gender_id"))
        } else {
            gender = ""
        }
        c.close()
        // The user's own rasi and star ids. If there is no row, both stay empty, so the name
        // lookups below find nothing.
        val c1 = mydatabase.rawQuery("select rasi_id,natchathiram_id from profile_two where userid=?", arrayOf(sp.getString(requireContext(), "user_id")))
        if (c1.count != 0) {
            c1.moveToFirst()
            rasi_ids = c1.getString(c1.getColumnIndexOrThrow("rasi_id"))
            natchathiram_ids = c1.getString(c1.getColumnIndexOrThrow("natchathiram_id"))
        }
        c1.close()
        // sqlEscapeString wraps the id in single quotes and doubles any quote inside it, so the id
        // reaches the query as one literal.
        val c4 = db.getQry("SELECT * FROM rasi WHERE id = " + DatabaseUtils.sqlEscapeString(rasi_ids) + " ")
        if (c4.count != 0) {
            c4.moveToFirst()
            tamil_rasi = c4.getString(c4.getColumnIndexOrThrow("tamil"))
        }
        c4.close()
        val c5 = db.getQry("SELECT * FROM star WHERE id = " + DatabaseUtils.sqlEscapeString(natchathiram_ids) + " ")
        if (c5.count != 0) {
            c5.moveToFirst()
            tamil_natchathiram = c5.getString(c5.getColumnIndexOrThrow("tamil"))
        }
        c5.close()
        // Every name must have more than one character after trimming spaces and control
        // characters. A one-character or empty value counts as missing and hides the matching row.
        if (rasi.trim { it <= ' ' }.length > 1 && tamil_rasi.trim { it <= ' ' }.length > 1 && star.trim { it <= ' ' }.length > 1 && tamil_natchathiram.trim { it <= ' ' }.length > 1) {
            matching_lay.visibility = View.VISIBLE
        } else {
            matching_lay.visibility = View.GONE
            return
        }
        // Both strings must contain " - ". The part after the first " - " is what gets compared
        // with the rasi_star columns. For example, "A - B" gives "B". Without a separator, index 1
        // throws, and the call from first_load ends in its catch.
        val other_rasi_ex = rasi.split(" - ".toRegex()).toTypedArray()[1]
        val other_natchathiram_ex = star.split(" - ".toRegex()).toTypedArray()[1]
        var mc: Cursor? = null
        // Gender "1" puts the viewed profile's pair first and the user's own pair second. Gender
        // "2" swaps them. Any other gender leaves mc null.
        if (gender == "1") {
            mc = db.getQry("SELECT p.id as id1, p1.id as id2 FROM rasi_star p, rasi_star p1 WHERE p.rasi = " + DatabaseUtils.sqlEscapeString(other_rasi_ex) + " AND p.star = " + DatabaseUtils.sqlEscapeString(other_natchathiram_ex) + " AND p1.rasi = " + DatabaseUtils.sqlEscapeString(tamil_rasi) + " AND p1.star = " + DatabaseUtils.sqlEscapeString(tamil_natchathiram))
        } else if (gender == "2") {
            mc = db.getQry("SELECT p.id as id1, p1.id as id2 FROM rasi_star p, rasi_star p1 WHERE p.rasi = " + DatabaseUtils.sqlEscapeString(tamil_rasi) + " AND p.star = " + DatabaseUtils.sqlEscapeString(tamil_natchathiram) + " AND p1.rasi = " + DatabaseUtils.sqlEscapeString(other_rasi_ex) + " AND p1.star = " + DatabaseUtils.sqlEscapeString(other_natchathiram_ex))
        }

        // An empty result or a null cursor hides the matching row and returns. Only a non-empty
        // cursor goes on to the score lookup.
        if (mc != null) {
            if (mc.count != 0) {
            } else {
                mc.close()
                matching_lay.visibility = View.GONE
                return
            }
        } else {
            matching_lay.visibility = View.GONE
            return
        }
        mc.moveToFirst()
        // The porutham key joins the two rasi_star ids with a dot. For example, id1 5 and id2 17
        // give nid "5.17".
        val c21 = db.getQry("select  mark,title from porutham where nid = " + DatabaseUtils.sqlEscapeString(mc.getString(mc.getColumnIndexOrThrow("id1")) + "." + mc.getString(mc.getColumnIndexOrThrow("id2"))))
        mc.close()
        if (c21.count != 0) {
            c21.moveToFirst()
        } else {
            c21.close()
            return
        }
        var count = 0
        // Index 1 is the second column of the select list, title. Each of its characters is read
        // as one digit.
        val chars = (c21.getString(1).toCharArray())
        c21.close()

        // Each character of the mark column is one porutham score digit
        for (cs in chars) {
            // Integer.parseInt throws NumberFormatException on any character that is not a digit.
            // For example, "111011101110" sums to 9 and shows "9/12".
            count = count + Integer.parseInt(cs.toString())
        }
        pro_matching.text = "" + count + "/12"
    }

    companion object {
        /**
         * Creates the fragment with the position stored under "pos", the key onCreate reads back.
         */
        fun newInstance(position: Int): Mat_Dontshow_full_view_fragment {
            val myFragment = Mat_Dontshow_full_view_fragment()

            val args = Bundle()
            args.putInt("pos", position)
            myFragment.arguments = args

            return myFragment
        }

    }

    /**
     * Each time the menu becomes visible, a first_load is posted on the current thread's Looper
     * with a 1 ms delay rather than run directly, so it runs after the current message finishes.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            val looper = Looper.myLooper()
            // Looper.myLooper() is null on a thread without a looper, and the !! would then throw.
            // On the main thread a looper always exists.
            val handler = Handler(looper!!)
            handler.postDelayed(
                { first_load() }, 1
            )
        }
    }
}
