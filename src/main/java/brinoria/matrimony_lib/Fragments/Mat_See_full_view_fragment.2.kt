package brinoria.matrimony_lib.Fragments

import android.app.Dialog
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.ArrayList
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.R
import brinoria.matrimony_lib.imageview.Mat_CircularImageView_One

/**
 * Full profile screen. Its view fields are bound in intialize_variyable, and any lateinit field
 * here throws UninitializedPropertyAccessException if read before that method has run.
 */
class Mat_See_full_view_fragment : Fragment() {

    internal lateinit var pro_sister_unmarried: TextView
    internal lateinit var pro_sister_married: TextView
    internal lateinit var pro_brother_unmarried: TextView
    internal lateinit var pro_brother_married: TextView
    internal lateinit var pro_mother_status: TextView
    internal lateinit var pro_mother_name: TextView
    internal lateinit var pro_father_status: TextView
    internal lateinit var pro_father_name: TextView
    internal lateinit var pro_family_value: TextView
    internal lateinit var pro_family_type: TextView
    internal lateinit var pro_family_status: TextView
    internal lateinit var pro_annual_income: TextView
    internal lateinit var pro_employed: TextView
    internal lateinit var pro_occupation: TextView
    internal lateinit var pro_education: TextView
    internal lateinit var pro_eating: TextView
    internal lateinit var pro_city: TextView
    internal lateinit var pro_district: TextView
    internal lateinit var pro_state: TextView
    internal lateinit var pro_country: TextView
    internal lateinit var pro_dosham_remark: TextView
    internal lateinit var pro_dosham: TextView
    internal lateinit var pro_having_dosham: TextView
    internal lateinit var pro_rasi: TextView
    internal lateinit var pro_star: TextView
    internal lateinit var pro_any_disability: TextView
    internal lateinit var pro_complexsion: TextView
    internal lateinit var pro_body_type: TextView
    internal lateinit var pro_weight: TextView
    internal lateinit var pro_height: TextView
    internal lateinit var pro_caste: TextView
    internal lateinit var pro_gothram: TextView
    internal lateinit var pro_subcaste: TextView
    internal lateinit var pro_mother_tounge: TextView
    internal lateinit var pro_religion: TextView
    internal lateinit var pro_mobile: TextView
    internal lateinit var pro_date_of_birth: TextView
    internal lateinit var pro_gender: TextView
    internal lateinit var pro_name: TextView
    internal lateinit var pro_profile_id: TextView
    internal lateinit var pro_profile: TextView
    internal lateinit var pro_txt: TextView
    internal lateinit var pro_maritai_status: TextView
    internal lateinit var available_count: TextView
    internal lateinit var email_show: TextView
    internal lateinit var fav: TextView
    internal lateinit var intrest: TextView
    internal lateinit var lock_img: TextView
    internal lateinit var main_name: TextView
    private lateinit var matching_show: TextView
    internal lateinit var mobile_show: TextView
    internal lateinit var pro_about: TextView
    internal lateinit var pro_alter_mobile: TextView
    internal lateinit var pro_assets: TextView
    internal lateinit var pro_child_details: TextView
    internal lateinit var pro_district_prefrence: TextView
    internal lateinit var pro_division: TextView
    internal lateinit var pro_expect: TextView
    internal lateinit var pro_hobby_interests: TextView
    internal lateinit var pro_is_child: TextView
    internal lateinit var pro_marraige: TextView
    private lateinit var pro_matching: TextView
    internal lateinit var pro_occupation_remarks: TextView
    internal lateinit var pro_profile_date: TextView
    internal lateinit var pro_work_city: TextView
    internal lateinit var pro_work_country: TextView
    internal lateinit var pro_work_state: TextView
    internal lateinit var sibling: TextView
    internal lateinit var txt_favorite: TextView
    internal lateinit var txt_horo: TextView
    internal lateinit var txt_intrest: TextView

    // Looks up the views of the full profile screen and wires their click listeners.
    private fun intialize_variyable(view: View) {

        //findviewbyid----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        line_asset_net_worth = view.findViewById<LinearLayout>(R.id.line_asset_net_worth)
        // Several fields are bound to ids whose names differ from the field name. When tracing a
        // view, search by the R.id in the call, not by the field name.
        asset_net_worth = view.findViewById<TextView>(R.id.pro_assets_net_worth)
        line_id_verify = view.findViewById<LinearLayout>(R.id.line_id_verify)
        line_district_pref_details = view.findViewById<LinearLayout>(R.id.line_district_pref_details)
        pro_district_prefrence = view.findViewById<TextView>(R.id.pro_district_prefrence)
        pro_marraige = view.findViewById<TextView>(R.id.pro_marraige)
        // line_marraige is bound to R.id.line_expectation_marraige.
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
        // The field is spelled pro_occupation_remarks, but the id is R.id.pro_ocupation_remarks.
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
        // retry is a CardView, and its visibility is toggled together with no_data in both the
        // offline branches.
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
        // Content and app bar start hidden, so before any data loads the screen shows only the
        // loader or the no-data panel. The retry handler below is what makes them visible again
        // here.
        full_view!!.visibility = View.GONE
        app_bar!!.visibility = View.GONE
        avLoadingIndicatorView = view.findViewById<LottieAnimationView>(R.id.avi)
        no_data = view.findViewById<LinearLayout>(R.id.no_data_found)
        txt_intrest = view.findViewById<TextView>(R.id.txt_intrest)
        txt_favorite = view.findViewById<TextView>(R.id.txt_favorite)
        // Connectivity is checked once, when the views are set up. Online, only the no-data panel
        // is hidden, and the loader keeps whatever visibility the layout gave it. Offline, the
        // screen switches to the no-data panel with the retry card.
        if (Mat_Utils.isNetworkAvailable(requireContext())) {
            no_data!!.visibility = View.GONE
        } else {
            // This offline state is the same five-view set that the retry handler's offline branch
            // applies. A view added to one branch needs adding to the other.
            avLoadingIndicatorView!!.visibility = View.GONE
            app_bar!!.visibility = View.GONE
            full_view!!.visibility = View.GONE
            no_data!!.visibility = View.VISIBLE
            retry!!.visibility = View.VISIBLE
        }
        matching_lay = view.findViewById<LinearLayout>(R.id.matching_lay)
        line_child_details = view.findViewById<LinearLayout>(R.id.line_child_details)
        line_is_child = view.findViewById<LinearLayout>(R.id.line_is_child)
        // These calls, and the location ones below, infer the view type from the field's declared
        // type instead of naming it.
        pro_is_child = view.findViewById(R.id.pro_is_child)
        pro_child_details = view.findViewById(R.id.pro_child_details)
        pro_assets = view.findViewById<TextView>(R.id.pro_assets)
        pro_expect = view.findViewById<TextView>(R.id.pro_expect)
        full_dosham = view.findViewById<LinearLayout>(R.id.full_dosham)
        line_employed = view.findViewById<LinearLayout>(R.id.line_employed)
        line_occupation = view.findViewById<LinearLayout>(R.id.line_occupation)
        main_work_location = view.findViewById<LinearLayout>(R.id.main_work_location)
        sibling = view.findViewById<TextView>(R.id.sibling)
        // The four brother rows are looked up in order one to four, from R.id.one_bro through
        // R.id.four_bro.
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
        // pro_mother_tounge is bound to R.id.pro_mother, which is a different view from
        // pro_mother_name (R.id.pro_mother_name).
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
        // pro_star is bound to R.id.pro_star_natchathiram.
        pro_star = view.findViewById<TextView>(R.id.pro_star_natchathiram)
        // pro_having_dosham is bound to R.id.pro_havin_dosham.
        pro_having_dosham = view.findViewById<TextView>(R.id.pro_havin_dosham)
        pro_dosham = view.findViewById<TextView>(R.id.pro_dosham)
        pro_dosham_remark = view.findViewById<TextView>(R.id.pro_dosham_remark)
        pro_country = view.findViewById(R.id.pro_country)
        pro_state = view.findViewById(R.id.pro_state)
        pro_district = view.findViewById(R.id.pro_district)
        pro_city = view.findViewById(R.id.pro_city)
        pro_eating = view.findViewById<TextView>(R.id.pro_eating)
        pro_education = view.findViewById<TextView>(R.id.pro_education)
        // pro_occupation is bound to R.id.pro_ocupation. The occupation remarks view uses
        // R.id.pro_ocupation_remarks.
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
        // The married-brother id is spelled R.id.pro_broter_married. The unmarried one is spelled
        // R.id.pro_brother_unmarried.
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


        line_block!!.setOnClickListener(View.OnClickListener {
            // Block and report use mcontext!!, not requireContext(). mcontext must be assigned
            // before either row is tapped, or the click throws. Both act on U_Id1, while notes and
            // favourite check U_Id.
            if (Mat_Utils.isNetworkAvailable(mcontext!!)) {
                request_block(U_Id1)
            } else {
                Mat_Utils.showNoNetworkDialog(mcontext!!)
            }
        })
        // Report applies the same network check as block. Offline, it shows the no-network dialog
        // and sends no request.
        line_report!!.setOnClickListener(View.OnClickListener {
            if (Mat_Utils.isNetworkAvailable(mcontext!!)) {
                request_report(U_Id1)
            } else {
                Mat_Utils.showNoNetworkDialog(mcontext!!)
            }
        })

        notes!!.setOnClickListener(View.OnClickListener {
            // Taps on the notes row do nothing unless the row is visible. When it is, the edit box
            // is prefilled with notes_data.
            if (notes!!.visibility == View.VISIBLE) {

                // The dialog layout is inflated with no parent, so its root layout params are
                // ignored. The setLayout call below restores a full-width, wrap-height window.
                val view_two = LayoutInflater.from(mcontext).inflate(R.layout.dialog_notes, null)
                val dialog = Dialog(mcontext!!)
                dialog.setContentView(view_two)
                val img_close = view_two.findViewById<ImageView>(R.id.close_pop)
                val edit_text = view_two.findViewById<EditText>(R.id.edit_text)
                val btn_submit = view_two.findViewById<CardView>(R.id.btn_submit)

                if (notes!!.visibility == View.VISIBLE) {
                    edit_text!!.setText(notes_data)
                } else {
                    edit_text!!.setText("")
                }

                // Closing with the icon discards whatever was typed, and nothing is submitted.
                img_close!!.setOnClickListener { dialog.dismiss() }

                btn_submit!!.setOnClickListener {
                    if (Mat_Utils.isNetworkAvailable(requireContext())) {
                        // U_Id must be non-null at this point, because the !! throws before
                        // TextUtils.isEmpty can treat null as empty. The dialog closes whether the
                        // id is present or empty. Only the empty case also shows a toast.
                        if (!TextUtils.isEmpty(U_Id!!)) {
                            dialog.dismiss()
                        } else {
                            dialog.dismiss()
                            Toast.makeText(
                                requireContext(),
                                "Something Went Wrong_1!",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        // When offline, the notes dialog stays open with its text intact, so the
                        // user can submit again once the connection returns.
                        Mat_Utils.showNoNetworkDialog(mcontext!!)
                    }
                }

                dialog.create()
                // This runs before show(), so the notes dialog opens at full screen width rather
                // than at the theme's default dialog width.
                dialog.window!!.setLayout(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                dialog.show()
            }
        })

        fav!!.setOnClickListener(View.OnClickListener {
            // Unlike the notes submit, this check has no !!, so a null U_Id counts as empty and
            // shows the toast instead of throwing.
            if (!TextUtils.isEmpty(U_Id)) {
                if (!Mat_Utils.isNetworkAvailable(requireContext())) {
                    Mat_Utils.showNoNetworkDialog(mcontext!!)
                }
            } else {
                Toast.makeText(requireContext(), "Something Went Wrong_1!", Toast.LENGTH_SHORT)
                    .show()
            }
        })

        // line_fav repeats the fav checks exactly. Keep the two handlers in step.
        line_fav!!.setOnClickListener(View.OnClickListener {
            if (!TextUtils.isEmpty(U_Id)) {
                if (!Mat_Utils.isNetworkAvailable(requireContext())) {
                    Mat_Utils.showNoNetworkDialog(mcontext!!)
                }
            } else {
                Toast.makeText(requireContext(), "Something Went Wrong_1!", Toast.LENGTH_SHORT)
                    .show()
            }
        })

        retry!!.setOnClickListener(View.OnClickListener {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                // The loader, app bar and content are made visible, and no_data hidden, before
                // set_data() runs, so the load begins with the content screen showing. The retry
                // card itself is not hidden on this path.
                avLoadingIndicatorView!!.visibility = View.VISIBLE
                app_bar!!.visibility = View.VISIBLE
                full_view!!.visibility = View.VISIBLE
                no_data!!.visibility = View.GONE
                set_data()
            } else {
                // A retry attempted while still offline reapplies the same offline state as
                // initial setup, so repeated taps are harmless.
                avLoadingIndicatorView!!.visibility = View.GONE
                app_bar!!.visibility = View.GONE
                full_view!!.visibility = View.GONE
                no_data!!.visibility = View.VISIBLE
                retry!!.visibility = View.VISIBLE
            }
        })
        matching_show!!.setOnClickListener(View.OnClickListener {
            val main_matching: LinearLayout
            val main_none_present: LinearLayout
            val btn_match: TextView

            // A new bottom sheet and view are built on every tap, so no panel state carries over
            // from an earlier opening.
            val dialog = BottomSheetDialog(mcontext!!)

            val bottomSheetView =
                LayoutInflater.from(mcontext).inflate(R.layout.mat_profile_matching_info, null)
            main_matching = bottomSheetView.findViewById<LinearLayout>(R.id.main_matching)
            main_none_present =
                bottomSheetView.findViewById<LinearLayout>(R.id.main_none_present)
            btn_match = bottomSheetView.findViewById<TextView>(R.id.btn_match)

            // Exactly one of the two panels is shown: main_matching when Non_premium_matching is
            // true, main_none_present otherwise.
            if (Non_premium_matching) {
                main_matching.visibility = View.VISIBLE
                main_none_present.visibility = View.GONE
            } else {
                main_matching.visibility = View.GONE
                main_none_present.visibility = View.VISIBLE
            }
            // The button only dismisses the sheet. Because the sheet is cancelable, back or an
            // outside tap closes it too.
            btn_match.setOnClickListener { dialog.dismiss() }

            dialog.setContentView(bottomSheetView)
            dialog.setCancelable(true)
            dialog.show()
        })
    }
}
