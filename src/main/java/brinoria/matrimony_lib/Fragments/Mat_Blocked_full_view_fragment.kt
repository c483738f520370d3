/*
 * Shows the full profile of one entry from the blocked list and lets the user unhide it. The entry
 * is chosen by pos, an index into Mat_Match_List_New.get_black_profiles, which supplies the id for
 * the full-view request, the unhide call and the payment check. first_load fetches the profile
 * with Retrofit, fills the layout, loads the first verified photo with Picasso and then calls
 * porutham_check. porutham_check reads the signed-in user's rasi and star from the local
 * "matrimony" database and scores the pair against tables in Matching_DataBaseHelper. Both
 * databases are opened in onCreateView and closed in onDestroyView, so every query has to run
 * between those two calls.
 */
package brinoria.matrimony_lib.Fragments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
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
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.squareup.picasso.Picasso
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import brinoria.matrimony_lib.Activity.Mat_Image_show
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Activity.Mat_Porutham_view
import brinoria.matrimony_lib.Activity.Mat_Porutham_view_telugu
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Interface.OnTcpconnect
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

import app.toast.ToastHelper

/**
 * Calls must come in this order: onCreate reads pos, then onCreateView opens the databases and
 * binds every view through intialize_variyable. Only after that can first_load and porutham_check
 * run, because they write to lateinit views and query mydatabase and db. The profile is reloaded
 * whenever the menu becomes visible, when retry is tapped while online, and on resume when the
 * "pay" preference is "yes".
 */
class Mat_Blocked_full_view_fragment : Fragment() {

    lateinit var sp: Mat_SharedPreference
    lateinit var toolbar: Toolbar
    lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    lateinit var app_bar: AppBarLayout
    private lateinit var main_name: TextView
    lateinit var avLoadingIndicatorView: LottieAnimationView
    lateinit var asset_net_worth: TextView
    lateinit var full_view: LinearLayout
    lateinit var no_data: LinearLayout
    /**
     * Index into Mat_Match_List_New.get_black_profiles, read from the "pos" argument. It is used
     * for the profile id in every request and for the collapsed title, so it must stay within that
     * list's range while the fragment is alive.
     */
    var pos: Int = 0
    lateinit var last_login: TextView
    private lateinit var available_count: TextView
    /**
     * Verified photo URLs of the loaded profile, split from one comma-separated string. first_load
     * clears it on every call, so a reload does not append to the photos already held.
     */
    lateinit var img_List: ArrayList<String>
    lateinit var jathagam_List: ArrayList<String>
    lateinit var profile_image: ImageView
    lateinit var next_pro: ImageView
    lateinit var previous_pro: ImageView
    private lateinit var fav: TextView
    private lateinit var intrest: TextView
    lateinit var notes: LinearLayout
    lateinit var line_bot_intrest: LinearLayout
    /**
     * Connection to the app's private "matrimony" database, whose profile and profile_two rows for
     * the signed-in user are read by porutham_check. It is opened for each new view and closed in
     * onDestroyView.
     */
    lateinit var mydatabase: SQLiteDatabase
    private lateinit var email_show: TextView
    private lateinit var mobile_show: TextView
    lateinit var notes_view: View
    lateinit var line_last_call: LinearLayout
    lateinit var sec_one: LinearLayout
    lateinit var call_time_message: String
    lateinit var photo_req_btn: TextView
    lateinit var full_view_image: RelativeLayout
    lateinit var matching_lay: LinearLayout
    private lateinit var matching_show: TextView
    private lateinit var pro_matching: TextView
    lateinit var retry: CardView
    private lateinit var retry_txt: TextView
    /**
     * Helper over the matching tables rasi, star, rasi_star and porutham, all queried through
     * getQry. It is created and closed together with mydatabase.
     */
    lateinit var db: Matching_DataBaseHelper
    lateinit var status: String
    /**
     * Text shown in the notes dialog. The dialog reads it at the moment of the tap, not when the
     * listener is set.
     */
    lateinit var note_message: String
    lateinit var relay_premium: LinearLayout
    lateinit var call_time: String
    lateinit var line_id_verify: LinearLayout
    /**
     * Last login time taken from the most recent successful load. The app bar listener reads it
     * only when the bar is fully collapsed.
     */
    lateinit var last_log: String
    lateinit var titile: TextView
    lateinit var resend: TextView
    private lateinit var reson: TextView
    lateinit var resend_img: ImageView
    lateinit var lay_hide: CardView
    lateinit var hju: LinearLayout
    private lateinit var txt_horo: TextView
    private lateinit var lock_img: TextView
    lateinit var main_horo: LinearLayout
    lateinit var line_child_details: LinearLayout
    lateinit var line_is_child: LinearLayout
    private lateinit var pro_is_child: TextView
    private lateinit var pro_child_details: TextView
    private lateinit var pro_assets: TextView
    private lateinit var pro_expect: TextView
    lateinit var horoscope_information_layout: LinearLayout
    lateinit var basic_information_layout: LinearLayout
    lateinit var location_information_layout: LinearLayout
    lateinit var line_profile_for: LinearLayout
    private lateinit var pro_profile: TextView
    lateinit var main_work_location: LinearLayout
    lateinit var bro_one: LinearLayout
    lateinit var bro_two: LinearLayout
    lateinit var bro_three: LinearLayout
    lateinit var bro_four: LinearLayout
    private  lateinit var  sibling: TextView
    lateinit var  full_dosham: LinearLayout
    lateinit var line_state_layout: LinearLayout
    lateinit var line_city_layout: LinearLayout
    lateinit var line_contry_layout: LinearLayout
    lateinit var line_district_layout: LinearLayout
    lateinit var line_family_value: LinearLayout
    lateinit var line_occupation: LinearLayout
    lateinit var line_employed: LinearLayout
    lateinit var line_alternative: LinearLayout
    lateinit var line_occupation_remarks: LinearLayout
    lateinit var line_eating_habit: LinearLayout
    lateinit var line_devision: LinearLayout
    lateinit var line_sub_caste: LinearLayout
    lateinit var line_gothram: LinearLayout
    lateinit var line_horo_one: LinearLayout
    lateinit var line_marraige: LinearLayout
    lateinit var line_zodiac: LinearLayout
    lateinit var line_star: LinearLayout
    lateinit var line_having_dosam: LinearLayout
    lateinit var line_asset_net_worth: LinearLayout
    lateinit var line_asset_detail: LinearLayout
    lateinit var line_father_name: LinearLayout
    lateinit var line_mother_name: LinearLayout
    lateinit var line_father_status: LinearLayout
    lateinit var line_mother_status: LinearLayout
    lateinit var line_family_type: LinearLayout
    lateinit var line_district_pref_details: LinearLayout
    lateinit var line_family_status: LinearLayout
    lateinit var line_height: LinearLayout
    lateinit var line_wight: LinearLayout
    lateinit var line_body_type: LinearLayout
    lateinit var line_cmplexion: LinearLayout
    lateinit var line_any_disability: LinearLayout
    lateinit var line_lifestyle_information: LinearLayout
    lateinit var line_hobbies_interests: LinearLayout
    lateinit var line_professional_information: LinearLayout
    lateinit var line_education: LinearLayout
    lateinit var line_employed_professional: LinearLayout
    lateinit var line_mainwork_country: LinearLayout
    lateinit var line_mainwork_state: LinearLayout
    lateinit var line_mainwork_city: LinearLayout
    lateinit var line_family_information: LinearLayout
    lateinit var line_other_information: LinearLayout
    lateinit var line_expectation_details: LinearLayout
    private lateinit var pro_alter_mobile: TextView
    private lateinit var pro_date_of_birth: TextView
    private lateinit var pro_mobile: TextView
    private lateinit var pro_profile_date: TextView
    private lateinit var pro_name: TextView
    private lateinit var pro_txt: TextView
    private lateinit var pro_profile_id: TextView
    private lateinit var pro_maritai_status: TextView
    private lateinit var pro_gender: TextView
    private lateinit var pro_mother_tounge: TextView
    private lateinit var pro_height: TextView
    private lateinit var pro_weight: TextView
    private lateinit var pro_body_type: TextView
    private lateinit var pro_complexsion: TextView
    private lateinit var pro_any_disability: TextView
    private lateinit var pro_country: TextView
    private lateinit var pro_state: TextView
    private lateinit var pro_city: TextView
    private lateinit var pro_eating: TextView
    private lateinit var pro_education: TextView
    private lateinit var pro_occupation: TextView
    private lateinit var pro_employed: TextView
    private lateinit var pro_annual_income: TextView
    private lateinit var pro_family_status: TextView
    private lateinit var pro_family_value: TextView
    private lateinit var pro_family_type: TextView
    private lateinit var pro_father_name: TextView
    private lateinit var pro_mother_name: TextView
    private lateinit var pro_father_status: TextView
    private lateinit var pro_mother_status: TextView
    private lateinit var pro_brother_married: TextView
    private lateinit var pro_brother_unmarried: TextView
    private lateinit var pro_sister_married: TextView
    private lateinit var pro_sister_unmarried: TextView
    private lateinit var pro_about: TextView
    private lateinit var pro_hobby_interests: TextView
    private lateinit var pro_subcaste: TextView
    private lateinit var pro_caste: TextView
    private lateinit var pro_religion: TextView
    private lateinit var pro_rasi: TextView
    private lateinit var pro_star: TextView
    private lateinit var pro_having_dosham: TextView
    private lateinit var pro_dosham: TextView
    private lateinit var pro_dosham_remark: TextView
    private lateinit var pro_gothram: TextView
    private lateinit var pro_division: TextView
    private lateinit var pro_marraige: TextView
    private lateinit var pro_work_country: TextView
    private lateinit var pro_work_state: TextView
    private lateinit var pro_work_city: TextView
    private lateinit var pro_district: TextView
    private lateinit var pro_occupation_remarks: TextView
    private lateinit var pro_district_prefrence: TextView
    lateinit var horo_back: ImageView
    lateinit var horo_front: ImageView
    lateinit var horo_download: TextView

    companion object {
        /**
         * Stores the list index in the arguments Bundle under "pos", where onCreate reads it back.
         * A fragment created without arguments makes requireArguments in onCreate throw.
         */
        fun newInstance(pos: Int): Mat_Blocked_full_view_fragment {
            val frag = Mat_Blocked_full_view_fragment()
            val args = Bundle()
            args.putInt("pos", pos)
            frag.arguments = args
            return frag
        }

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call the fragment never receives onCreateOptionsMenu or
        // onOptionsItemSelected.
        setHasOptionsMenu(true)

        arguments;
        pos = requireArguments().getInt("pos")

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes the items already in the menu before the unblock menu is inflated, so they do
        // not show beside it.
        menu.clear();
        inflater.inflate(R.menu.fragment_menu_block, menu);
        super.onCreateOptionsMenu(menu, inflater);

    }

    /**
     * Both unblock item ids open the same confirmation when the network is up; offline they only
     * show a toast. The method returns true for every item, matched or not, so each selection is
     * reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_un_block,R.id.action_un_block1 -> {

                if (Mat_Utils.isNetworkAvailable(requireContext())) {
                    block()
                } else {
                    ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
                }
            }
        }
        return true
    }

    /**
     * Builds a Yes/No confirmation in the mat_in_active layout with the close icon hidden and
     * outside touches ignored, so the user has to pick a button. Yes dismisses the dialog and
     * sends "unhide_profile" for the id at pos. The callbacks are empty, so nothing on this screen
     * changes when that request ends.
     */
    fun block() {
        var confirm = Dialog(requireContext(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        confirm!!.setContentView(R.layout.mat_in_active)
        confirm!!.setCanceledOnTouchOutside(false)

        var message = confirm!!.findViewById(R.id.message) as TextView
        var buttonContinue = confirm!!.findViewById(R.id.buttonContinue) as TextView
        var buttonedit_one = confirm!!.findViewById(R.id.buttonedit_one) as TextView
        var title = confirm!!.findViewById(R.id.note_title) as TextView
        var close_icon = confirm!!.findViewById(R.id.close_icon) as ImageView
        close_icon.visibility = View.GONE
        title.text = resources.getString(R.string.alert)
        buttonContinue.text = resources.getString(R.string.yes)
        buttonedit_one.text = resources.getString(R.string.no)
        message.text = resources.getString(R.string.un_hide_msg)

        buttonedit_one!!.setOnClickListener{
            confirm!!.dismiss()
        }


        buttonContinue!!.setOnClickListener{
            confirm!!.dismiss()
            // getId() is asserted non-null, so a list entry without an id throws here and no
            // request is sent.
            Mat_Match_List_New.fav_interest(this@Mat_Blocked_full_view_fragment.requireContext(), "unhide_profile", "hideid", Mat_Match_List_New.get_black_profiles.get(pos).getId()!!, "", object : OnTcpconnect {
                override fun post() {
                }

                override fun onSuccess(result: String) {
                }

                override fun onFailure(erro: String) {
                }
            })
        }

        confirm!!.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        // The call-action and photo-request views of this layout are hidden below, and more
        // sections are hidden in intialize_variyable.
        var rootView = inflater.inflate(R.layout.mat_other_profile, container, false)

        Mat_Utils.local_lang(requireContext())
        // Opened for each new view and closed in onDestroyView. This pairing means a recreated
        // view gets fresh connections.
        mydatabase = requireContext().openOrCreateDatabase("matrimony", Context.MODE_PRIVATE, null)
        db = Matching_DataBaseHelper(requireContext())

        toolbar = rootView.findViewById(R.id.toolbar)
        collapsingToolbarLayout = rootView.findViewById(R.id.toolbar_layout)
        collapsingToolbarLayout.setTitleEnabled(false);
        // The next lines cast the context to AppCompatActivity, so the host must be one or a
        // ClassCastException is thrown. setSupportActionBar makes this toolbar the action bar that
        // supportActionBar then returns.
        toolbar.setTitle("");
        (requireContext() as AppCompatActivity).setSupportActionBar(toolbar)

        var actionBar = (requireContext() as AppCompatActivity).supportActionBar
        toolbar.inflateMenu(R.menu.fragment_menu_block);


        actionBar!!.setDisplayHomeAsUpEnabled(true);
        // The up arrow finishes the whole host activity; it does not pop this fragment.
        toolbar.setNavigationOnClickListener {

            requireActivity().finish()
        }
        sp = Mat_SharedPreference()
        photo_req_btn = rootView.findViewById(R.id.photo_req_btn)
        var action_call_lay = rootView.findViewById<LinearLayout>(R.id.action_call_lay)
        horo_download = rootView.findViewById(R.id.horo_download)


        photo_req_btn.visibility = View.GONE
        action_call_lay.visibility = View.GONE
        // Has to run before the listener below, which uses app_bar, titile and last_login; reading
        // a lateinit property before it is assigned throws.
        intialize_variyable(rootView)

        app_bar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // The bar counts as collapsed only when the absolute offset equals the total
                // scroll range. For a range of 300, an offset of -300 gives 300 - 300 = 0 and
                // shows the coloured title bar; -299 counts as expanded and clears the texts. The
                // collapsed branch reads last_log, which the same successful load that makes
                // app_bar visible assigns.
                if (Math.abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
                    //  Collapsed
                    toolbar.setBackgroundColor(Color.parseColor("#FF5769"))
                    titile.text =  Mat_Match_List_New.get_black_profiles.get(pos).getViewName()
                    if (last_log.isNotEmpty()) {
                        last_login.text = "Last Login : ${Mat_Utils.date_formate(last_log)}"
                    }
                } else {
                    toolbar.title = ""
                    titile.text = ""
                    last_login.text = ""
                    toolbar.setBackgroundResource(R.drawable.mat_tool_back)
                }
            }
        })
        // Opens the photo viewer only when at least one photo exists, the first one is not an
        // avatar-1.png, avatar-2.png or protected.png image, and the network is up. With an empty
        // list the tap does nothing.
        full_view_image.setOnClickListener {

            if (img_List.size != 0) {

                if (!img_List[0].contains("avatar-1.png") && !img_List[0].contains("avatar-2.png") && !img_List[0].contains("protected.png")) {
                    if (Mat_Utils.isNetworkAvailable(requireContext())) {

                        var intent = Intent(requireContext(), Mat_Image_show::class.java)
                        // The whole list is sent as one string built by ArrayList.toString, for
                        // example "[a.jpg, b.jpg]", and the viewer starts at index 0.
                        intent.putExtra("img", img_List.toString())
                        intent.putExtra("name", pro_name.text.toString())
                        intent.putExtra("pos", 0)
                        startActivity(intent)

                    } else {
                        ToastHelper.showResource(requireContext(), R.string.internet_toast).show()

                    }
                }
            }
        }

        return rootView
    }

    /**
     * Binds every view field from rootView and sets the starting visibility, with content and app
     * bar hidden. It also wires the notes, retry and matching click handlers. It must run before
     * first_load, which writes to all of these fields.
     */
    private fun intialize_variyable(rootView: View) {

        line_asset_net_worth = rootView.findViewById(R.id.line_asset_net_worth)
        asset_net_worth = rootView.findViewById(R.id.pro_assets_net_worth)
        line_id_verify = rootView.findViewById(R.id.line_id_verify)
        line_district_pref_details = rootView.findViewById(R.id.line_district_pref_details)
        pro_district_prefrence = rootView.findViewById(R.id.pro_district_prefrence)
        pro_marraige = rootView.findViewById(R.id.pro_marraige)
        line_marraige = rootView.findViewById(R.id.line_expectation_marraige)
        resend_img = rootView.findViewById(R.id.resend_img)
        resend = rootView.findViewById(R.id.resend)
        line_occupation_remarks = rootView.findViewById(R.id.line_occupation_remarks)
        line_alternative = rootView.findViewById(R.id.line_alternative)
        pro_alter_mobile = rootView.findViewById(R.id.pro_alter_mobile)
        pro_occupation_remarks = rootView.findViewById(R.id.pro_ocupation_remarks)
        line_bot_intrest = rootView.findViewById(R.id.line_bot_intrest)
        line_bot_intrest.visibility = View.GONE
        line_devision = rootView.findViewById(R.id.line_devision)
        line_sub_caste = rootView.findViewById(R.id.line_sub_caste)
        line_gothram = rootView.findViewById(R.id.line_gothram)
        line_horo_one = rootView.findViewById(R.id.line_horo_one)
        pro_profile_date = rootView.findViewById(R.id.pro_profile_date)
        pro_division = rootView.findViewById(R.id.pro_division)
        txt_horo = rootView.findViewById(R.id.txt_horo)
        available_count = rootView.findViewById(R.id.available_count)
        lock_img = rootView.findViewById(R.id.lock_img)
        hju = rootView.findViewById(R.id.hju)
        hju.visibility = View.GONE

        retry = rootView.findViewById(R.id.retry)
        main_horo = rootView.findViewById(R.id.main_horoscope)
        horo_front = rootView.findViewById(R.id.img_horoscope_front)
        horo_back = rootView.findViewById(R.id.img_horoscope_back)
        main_horo.visibility = View.GONE

        titile = rootView.findViewById(R.id.tool_titil)
        last_login = rootView.findViewById(R.id.last_login)
        app_bar = rootView.findViewById(R.id.app_bar)
        full_view = rootView.findViewById(R.id.full_view)
        avLoadingIndicatorView = rootView.findViewById(R.id.avi)
        no_data = rootView.findViewById(R.id.no_data_found)
        full_view.visibility = View.GONE
        app_bar.visibility = View.GONE
        // This sets only the starting state; first_load sets these views again on every load.
        // Online, the loader keeps its layout visibility. Offline, the no-data and retry views
        // show instead.
        if (Mat_Utils.isNetworkAvailable(requireContext())) {
            no_data.visibility = View.GONE
        } else {
            avLoadingIndicatorView.visibility = View.GONE
            no_data.visibility = View.VISIBLE
            retry.visibility = View.VISIBLE
        }

        matching_lay = rootView.findViewById(R.id.matching_lay)
        matching_show = rootView.findViewById(R.id.matching_show)
        pro_matching = rootView.findViewById(R.id.pro_matching)
        // reson and resend are bound to the same view id, so text set through either one lands in
        // a single TextView.
        reson = rootView.findViewById(R.id.resend)

        retry_txt = rootView.findViewById(R.id.retry_txt)

        line_child_details = rootView.findViewById(R.id.line_child_details)
        line_is_child = rootView.findViewById(R.id.line_is_child)
        pro_is_child = rootView.findViewById(R.id.pro_is_child)
        pro_child_details = rootView.findViewById(R.id.pro_child_details)
        pro_assets = rootView.findViewById(R.id.pro_assets)
        pro_expect = rootView.findViewById(R.id.pro_expect)
        full_dosham = rootView.findViewById(R.id.full_dosham)
        line_employed = rootView.findViewById(R.id.line_employed)
        line_occupation = rootView.findViewById(R.id.line_occupation)
        main_work_location = rootView.findViewById(R.id.main_work_location)
        sibling = rootView.findViewById(R.id.sibling)

        bro_one = rootView.findViewById(R.id.one_bro)
        bro_two = rootView.findViewById(R.id.two_bro)
        bro_three = rootView.findViewById(R.id.three_bro)
        bro_four = rootView.findViewById(R.id.four_bro)

        email_show = rootView.findViewById(R.id.email_show)
        mobile_show = rootView.findViewById(R.id.mobile_show)
        profile_image = rootView.findViewById(R.id.pro_img_1)
        next_pro = rootView.findViewById(R.id.next_pro)
        previous_pro = rootView.findViewById(R.id.previous_pro)
        main_name = rootView.findViewById(R.id.main_name)
        pro_txt = rootView.findViewById(R.id.pro_txt)
        pro_profile = rootView.findViewById(R.id.pro_profile)
        pro_profile_id = rootView.findViewById(R.id.pro_profile_id)
        pro_name = rootView.findViewById(R.id.pro_name)
        pro_gender = rootView.findViewById(R.id.pro_gender)
        pro_date_of_birth = rootView.findViewById(R.id.pro_date_of_birth)
        pro_mobile = rootView.findViewById(R.id.pro_mobile)
        pro_maritai_status = rootView.findViewById(R.id.pro_marital_status)
        pro_mother_tounge = rootView.findViewById(R.id.pro_mother)
        pro_religion = rootView.findViewById(R.id.pro_religion)
        pro_caste = rootView.findViewById(R.id.pro_caste)
        pro_subcaste = rootView.findViewById(R.id.pro_sub_caste)
        pro_gothram = rootView.findViewById(R.id.pro_gothram)
        pro_height = rootView.findViewById(R.id.pro_height)
        pro_weight = rootView.findViewById(R.id.pro_weight)
        pro_body_type = rootView.findViewById(R.id.pro_body_type)
        pro_complexsion = rootView.findViewById(R.id.pro_complexion)
        pro_any_disability = rootView.findViewById(R.id.pro_any_disability)
        pro_rasi = rootView.findViewById(R.id.pro_rasi)
        pro_star = rootView.findViewById(R.id.pro_star_natchathiram)
        pro_having_dosham = rootView.findViewById(R.id.pro_havin_dosham)
        pro_dosham = rootView.findViewById(R.id.pro_dosham)
        pro_dosham_remark = rootView.findViewById(R.id.pro_dosham_remark)
        pro_country = rootView.findViewById(R.id.pro_country)
        pro_state = rootView.findViewById(R.id.pro_state)
        pro_district = rootView.findViewById(R.id.pro_district)
        pro_city = rootView.findViewById(R.id.pro_city)
        pro_eating = rootView.findViewById(R.id.pro_eating)
        pro_education = rootView.findViewById(R.id.pro_education)
        pro_occupation = rootView.findViewById(R.id.pro_ocupation)
        pro_employed = rootView.findViewById(R.id.pro_employed)
        pro_annual_income = rootView.findViewById(R.id.pro_annual_income)
        pro_family_status = rootView.findViewById(R.id.pro_family_status)
        pro_family_type = rootView.findViewById(R.id.pro_family_type)
        pro_family_value = rootView.findViewById(R.id.pro_family_value)
        pro_father_name = rootView.findViewById(R.id.pro_father_name)
        pro_father_status = rootView.findViewById(R.id.pro_father_status)
        pro_mother_name = rootView.findViewById(R.id.pro_mother_name)
        pro_mother_status = rootView.findViewById(R.id.pro_mother_status)
        pro_brother_married = rootView.findViewById(R.id.pro_broter_married)
        pro_brother_unmarried = rootView.findViewById(R.id.pro_brother_unmarried)
        pro_sister_married = rootView.findViewById(R.id.pro_sister_married)
        pro_sister_unmarried = rootView.findViewById(R.id.pro_sister_unmarried)
        pro_about = rootView.findViewById(R.id.pro_about)
        pro_hobby_interests = rootView.findViewById(R.id.pro_hobby_interest)
        pro_work_country = rootView.findViewById(R.id.pro_work_country)
        pro_work_state = rootView.findViewById(R.id.pro_work_state)
        pro_work_city = rootView.findViewById(R.id.pro_work_city)
        full_view_image = rootView.findViewById(R.id.full_view_image)
        relay_premium = rootView.findViewById(R.id.relay_premium)
        line_profile_for = rootView.findViewById(R.id.line_profile_for)

        // Both lists are created once per view and only cleared afterwards. They stay empty until
        // a load succeeds.
        img_List = ArrayList()
        jathagam_List = ArrayList()
        fav = rootView.findViewById(R.id.fav)
        intrest = rootView.findViewById(R.id.intrest)
        notes = rootView.findViewById(R.id.notes)

        email_show.visibility = View.GONE
        mobile_show.visibility = View.GONE

        notes_view = rootView.findViewById(R.id.notes_view)

        basic_information_layout = rootView.findViewById(R.id.basic_information_layout)
        line_height = rootView.findViewById(R.id.line_height)
        line_wight = rootView.findViewById(R.id.line_wight)
        line_body_type = rootView.findViewById(R.id.line_body_type)
        line_cmplexion = rootView.findViewById(R.id.line_cmplexion)
        line_any_disability = rootView.findViewById(R.id.line_any_disability)

        horoscope_information_layout = rootView.findViewById(R.id.horoscope_information_layout)
        line_zodiac = rootView.findViewById(R.id.line_zodiac)
        line_star = rootView.findViewById(R.id.line_star)
        line_having_dosam = rootView.findViewById(R.id.line_having_dosam)

        location_information_layout = rootView.findViewById(R.id.location_information_layout)
        line_contry_layout = rootView.findViewById(R.id.line_contry_layout)
        line_state_layout = rootView.findViewById(R.id.line_state_layout)
        line_district_layout = rootView.findViewById(R.id.line_district_layout)
        line_city_layout = rootView.findViewById(R.id.line_city_layout)
        line_lifestyle_information = rootView.findViewById(R.id.line_lifestyle_information)
        line_eating_habit = rootView.findViewById(R.id.line_eating_habit)
        line_hobbies_interests = rootView.findViewById(R.id.line_hobbies_interests)
        line_professional_information = rootView.findViewById(R.id.line_professional_information)
        line_education = rootView.findViewById(R.id.line_education)
        line_employed_professional = rootView.findViewById(R.id.line_employed_professional)
        line_mainwork_country = rootView.findViewById(R.id.line_mainwork_country)
        line_mainwork_state = rootView.findViewById(R.id.line_mainwork_state)
        line_mainwork_city = rootView.findViewById(R.id.line_mainwork_city)
        line_family_information = rootView.findViewById(R.id.line_family_information)
        line_family_status = rootView.findViewById(R.id.line_family_status)
        line_family_type = rootView.findViewById(R.id.line_family_type)
        line_family_value = rootView.findViewById(R.id.line_family_value)
        line_father_name = rootView.findViewById(R.id.line_father_name)
        line_father_status = rootView.findViewById(R.id.line_father_status)
        line_mother_name = rootView.findViewById(R.id.line_mother_name)
        line_mother_status = rootView.findViewById(R.id.line_mother_status)
        line_other_information = rootView.findViewById(R.id.line_other_information)
        line_asset_detail = rootView.findViewById(R.id.line_asset_detail)
        line_expectation_details = rootView.findViewById(R.id.line_expectation_details)
        line_last_call = rootView.findViewById(R.id.line_last_call)
        line_last_call.visibility = View.GONE
        sec_one = rootView.findViewById(R.id.sec_one)
        sec_one.visibility = View.GONE

        lay_hide = rootView.findViewById(R.id.lay_hide)
        lay_hide.visibility = View.GONE

        // Reuses the mat_in_active dialog layout with its close card hidden. Only the second
        // button is wired, and it dismisses the dialog.
        notes.setOnClickListener {

            var dialog = Dialog(requireContext())
            dialog.setContentView(R.layout.mat_in_active)
            dialog.setCanceledOnTouchOutside(false)
            var message = dialog.findViewById(R.id.message) as TextView

            var buttonedit_one = dialog.findViewById(R.id.buttonedit_one) as TextView
            var title = dialog.findViewById(R.id.note_title) as TextView

            var card = dialog.findViewById(R.id.card_close) as CardView
            card.visibility = View.GONE
            title.setText(R.string.notes)

            buttonedit_one.setOnClickListener {
                dialog.dismiss()
            }

            message.text = note_message

            dialog.show()
        }

        // Retry reloads only when the network is up; otherwise it shows a toast and the retry view
        // stays.
        retry.setOnClickListener {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {

                first_load()

            } else {
                ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
            }
        }
        // Picks the compatibility screen from the "what_lang" preference: an empty value opens
        // Mat_Porutham_view, "Telugu" opens the Telugu screen, and any other value does nothing.
        // Name, rasi and star are passed as the texts now on screen, so they come from the last
        // successful load.
        matching_show.setOnClickListener {
            if (sp.getString(requireContext(), "what_lang") == "") {
                var intent = Intent(requireContext(), Mat_Porutham_view::class.java)
                intent.putExtra("name_str", pro_name.text.toString())
                intent.putExtra("rasi_str", pro_rasi.text.toString())
                intent.putExtra("star_str", pro_star.text.toString())
                startActivity(intent)
            } else if (sp.getString(requireContext(), "what_lang") == "Telugu") {
                var intent = Intent(requireContext(), Mat_Porutham_view_telugu::class.java)
                intent.putExtra("name_str", pro_name.text.toString())
                intent.putExtra("rasi_str", pro_rasi.text.toString())
                intent.putExtra("star_str", pro_star.text.toString())
                startActivity(intent)
            }
        }


    }

    /**
     * Each call with true schedules a fresh first_load, so the profile reloads every time this
     * fragment's menu becomes visible. The 1 ms post runs the load from a later message on the
     * looper, not inside this callback. Looper.myLooper() is asserted non-null, so the calling
     * thread must have a looper.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            Handler(Looper.myLooper()!!).postDelayed(

                Runnable {

                    first_load()

                }, 1
            )
        }
    }

    override fun onResume() {
        // The flag is cleared before the reload, so a single "yes" triggers exactly one refresh on
        // resume.
        if (sp.getString(requireContext(), "pay") == "yes") {
            sp.putString(requireContext(), "pay", "")
            first_load()

        }
        super.onResume()
    }

    /**
     * Closes both connections opened in onCreateView; the next onCreateView opens them again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mydatabase.close()
        db.close()
    }


    /**
     * Online, hides the content behind the loader, clears img_List and jathagam_List and sends a
     * GetFullView_v1 request for the entry at pos with is_blocked set to "1". Offline, shows the
     * no-data view with the offline message and image. The callbacks run later, so each one first
     * checks that the fragment is still attached.
     */
    fun first_load() {
        if (Mat_Utils.isNetworkAvailable(requireContext())) {

            full_view.visibility = View.GONE
            avLoadingIndicatorView.visibility = View.VISIBLE
            app_bar.visibility = View.GONE
            no_data.visibility = View.GONE

            img_List.clear()
            jathagam_List.clear()


            var RequestInterface = Mat_ServerInstance.createService(Get_Details_Api::class.java)

            var map = HashMap<String, String>()
            map.put("action", "GetFullView_v1")
            map.put("user_id", sp.getString(requireContext(), "user_id").toString())
            map.put("loadid", "" + Mat_Match_List_New.get_black_profiles.get(pos).getId())
            map.put("is_blocked", "1")

            RequestInterface.get_Fullview_Profiles(13, Mat_Utils.lang_code, sp.getString(requireContext(), "v_code"), Mat_Utils.getOtherAppContentFromMetaData(requireContext()), map)
                .enqueue(object : Callback<List<Mat_Get_Fullview_Profile>> {
                    override fun onFailure(call: Call<List<Mat_Get_Fullview_Profile>>, t: Throwable) {
                        // requireContext throws once the fragment is detached. Catching it turns a
                        // late failure callback into a no-op.
                        try {
                            requireContext()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return
                        }
                        avLoadingIndicatorView.visibility = View.GONE
                        no_data.visibility = View.VISIBLE
                        retry.visibility = View.VISIBLE
                    }

                    override fun onResponse(call: Call<List<Mat_Get_Fullview_Profile>>, response: Response<List<Mat_Get_Fullview_Profile>>) {
                        try {
                            requireContext()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return
                        }
                        // Also stops when the view is gone, because the fields below belong to
                        // that destroyed view and the databases have been closed.
                        if (view == null) return

                        // A null body ends the callback without changing any visibility.
                        var fullview_ModelList = response.body() ?: return
                        // An empty list or a status other than "success" shows a toast and the
                        // retry screen. full_view and app_bar stay hidden.
                        if (fullview_ModelList.isNotEmpty() && fullview_ModelList.get(0).status == "success") {
                            full_view.visibility = View.VISIBLE
                            avLoadingIndicatorView.visibility = View.GONE
                            app_bar.visibility = View.VISIBLE

                            var full_details_array = fullview_ModelList.get(0)

                            main_name.text = full_details_array.name
                            pro_name.text = full_details_array.name
                            pro_profile_id.text = "" + full_details_array.id
                            pro_gender.text = full_details_array.gender
                            pro_religion.text = full_details_array.religion_name
                            pro_caste.text = full_details_array.caste
                            pro_rasi.text = full_details_array.rasi
                            pro_star.text = full_details_array.star
                            pro_about.text = full_details_array.aboutus
                            // The verified photos fill img_List, whose first one is shown and opens the viewer.
                            if (!full_details_array.verifiedPhoto.isNullOrEmpty()) {
                                // For example, "p1.jpg,p2.jpg" becomes two entries, and p1.jpg is
                                // loaded into profile_image with the loading drawable shown until
                                // it arrives.
                                img_List.addAll(full_details_array.verifiedPhoto!!.split(","))
                                Picasso.get().load(img_List[0]).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading).into(profile_image)
                            }

                            last_log = full_details_array.lastLoginTime.toString()

                            // Both values are asserted non-null, so a profile without rasi or
                            // star throws here.
                            porutham_check(full_details_array.rasi!!, full_details_array.star!!)
                        } else {
                            Toast.makeText(requireContext(), R.string.cant_view_profile, Toast.LENGTH_SHORT).show()
                            avLoadingIndicatorView.visibility = View.GONE
                            no_data.visibility = View.VISIBLE
                            retry.visibility = View.VISIBLE
                        }
                    }
                })
        } else {
            // Shows the same no-data and retry views as onFailure, and also puts the offline text
            // and no-internet image into resend and resend_img.
            avLoadingIndicatorView.visibility = View.GONE
            no_data.visibility = View.VISIBLE
            retry.visibility = View.VISIBLE
            resend.setText(R.string.offline_msg)
            resend_img.setBackgroundResource(R.drawable.mat_ic_no_internet)

        }

    }

    /**
     * Scores the viewed profile against the signed-in user. It reads the user's gender_id, rasi_id
     * and natchathiram_id from mydatabase and maps those ids to their "tamil" names in db. It then
     * looks up the pair in rasi_star and porutham, and hides matching_lay whenever a step finds no
     * usable value.
     */
    fun porutham_check(rasi: String, star: String) {
        var userid = ""
        // Only the first row is read. When there is no row, userid stays empty, which later falls
        // to the else branch and hides the score.
        var c = mydatabase.rawQuery("select * from profile where userid='" + sp.getString(requireContext(), "user_id") + "'", null)


        if (c.count != 0) {

            c.moveToFirst()
            userid = c.getString(c.getColumnIndexOrThrow("gender_id")).toString()

        }
        c.close()

        var m_rasi = ""
        var m_star = ""

        var c1 = mydatabase.rawQuery("select rasi_id,natchathiram_id from profile_two where userid='" + sp.getString(requireContext(), "user_id") + "'", null)

        if (c1.count != 0) {

            c1.moveToFirst()
            m_rasi = c1.getString(c1.getColumnIndexOrThrow("rasi_id")).toString()
            m_star = c1.getString(c1.getColumnIndexOrThrow("natchathiram_id")).toString()

        }
        c1.close()

        var tamil = ""
        // An empty m_rasi or m_star matches no id. tamil or tamil1 then stays empty and fails the
        // length check below.
        val c4 = db.getQry("SELECT * FROM rasi WHERE id = '" + m_rasi + "' ")
        if (c4.count != 0) {
            c4.moveToFirst()
            tamil = c4.getString(c4.getColumnIndexOrThrow("tamil")).toString()
        }
        c4.close()

        var tamil1 = ""
        val c5 = db.getQry("SELECT * FROM star WHERE id = '" + m_star + "' ")
        if (c5.count != 0) {
            c5.moveToFirst()
            tamil1 = c5.getString(c5.getColumnIndexOrThrow("tamil")).toString()
        }
        c5.close()

        // The trim lambda also strips control characters. A value of one character or less after
        // trimming, including an empty one, hides the score.
        if (rasi.trim { it <= ' ' }.length > 1 && tamil.trim { it <= ' ' }.length > 1 && star.trim { it <= ' ' }.length > 1 && tamil1.trim { it <= ' ' }.length > 1) {
            // For "A - B", the split below gives ["A", "B"] and index 1 takes "B". A value without
            // " - " throws IndexOutOfBoundsException.
            matching_lay.visibility = View.VISIBLE
            // quotes are doubled so the names stay SQL string literals
            var one_rasi = rasi.split(" - ").toTypedArray().get(1).replace("'", "''")
            var one_star = star.split(" - ").toTypedArray().get(1).replace("'", "''")

            // Gender decides which side of the rasi_star self-join holds which person. For "1" the
            // viewed profile is p and the user is p1; for "2" it is the reverse. Any other gender
            // id gives null and hides the score.
            val c5: Cursor? = when (userid) {
                "1" -> db.getQry("SELECT p.id as id1, p1.id as id2 FROM rasi_star p, rasi_star p1 WHERE p.rasi = '" + one_rasi + "' AND p.star = '" + one_star + "' AND p1.rasi = '" + tamil + "' AND p1.star = '" + tamil1 + "'")
                "2" -> db.getQry("SELECT p.id as id1, p1.id as id2 FROM rasi_star p, rasi_star p1 WHERE p.rasi = '" + tamil + "' AND p.star = '" + tamil1 + "' AND p1.rasi = '" + one_rasi + "' AND p1.star = '" + one_star + "'")
                else -> null
            }
            if (c5 != null) {
                if (c5.count != 0) {

                    c5.moveToFirst()
                    // The porutham key joins the two ids with a dot; for example, ids 4 and 17
                    // give nid "4.17". Only the first row of each cursor is used.
                    val c6 = db.getQry("select  mark,title from porutham where nid = '" + c5.getString(c5.getColumnIndexOrThrow("id1")) + "." + c5.getString(c5.getColumnIndexOrThrow("id2")) + "'")

                    if (c6.count != 0) {

                        c6.moveToFirst()
                        // Index 1 is title, the second selected column, and each of its characters
                        // is read as one digit. For example, "110101101011" sums to 8 and shows
                        // "8/12". A non-digit character throws NumberFormatException. When
                        // porutham has no row, matching_lay stays visible with its earlier text.
                        var b = c6.getString(1).toString()
                        var sum = 0
                        for (i in 0..b.length - 1) {
                            sum += Character.toString(b[i]).toInt()
                        }
                        pro_matching.text = "" + sum + "/12"
                    }
                    c6.close()
                } else {
                    matching_lay.visibility = View.GONE
                }
                c5.close()
            } else {
                matching_lay.visibility = View.GONE
            }
        } else {
            matching_lay.visibility = View.GONE
        }
    }

    /**
     * Sends a "check_payment" request for the profile at pos. The four tap targets stay
     * unclickable while the check runs and are made clickable again in onFailure and in both
     * status branches. On success, an empty paylink reloads the profile and shows textmsg; a
     * non-empty paylink is handed to Mat_Utils.pay_dia_one.
     */
    private fun delete_account() {

        mobile_show.setClickable(false)
        horo_back.setClickable(false)
        horo_front.setClickable(false)
        email_show.setClickable(false)

        var hash1 = HashMap<String, String>()
        hash1.put("action", "check_payment")
        hash1.put("loadid", "" + Mat_Match_List_New.get_black_profiles.get(pos).getId())
        hash1.put("user_id", sp.getString(requireContext(), "user_id").toString())

        var RequestInterface =
            Mat_ServerInstance.createService(Get_Details_Api::class.java)

        RequestInterface.getPayment(13, Mat_Utils.lang_code, sp.getString(requireContext(), "v_code"),Mat_Utils.getOtherAppContentFromMetaData(requireContext()),hash1).enqueue(object : Callback<List<Mat_Get_Payment_Details>> {
            override fun onFailure(call: Call<List<Mat_Get_Payment_Details>>, t: Throwable) {

                // Same detachment check as in first_load; a detached fragment skips re-enabling
                // and the toast.
                try {
                    requireContext()
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                mobile_show.setClickable(true)
                horo_back.setClickable(true)
                horo_front.setClickable(true)

                email_show.setClickable(true)

                Toast.makeText(requireContext(), R.string.some_think, Toast.LENGTH_SHORT).show()
            }

            override fun onResponse(call: Call<List<Mat_Get_Payment_Details>>, response: Response<List<Mat_Get_Payment_Details>>) {

                if (response.body() != null) {


                    if (response.body()!!.get(0).status.equals("success")) {
                        mobile_show.setClickable(true)
                        horo_back.setClickable(true)
                        horo_front.setClickable(true)
                        email_show.setClickable(true)


                        // Only the first entry of the body is read. On this branch the reload
                        // comes before the toast, so the toast shows while the loader is visible.
                        if (response.body()!!.get(0).paylink.equals("")) {
                            first_load()
                            Toast.makeText(requireContext(), " " + response.body()!!.get(0).textmsg, Toast.LENGTH_SHORT).show()

                        } else {

                            Mat_Utils.pay_dia_one(requireContext(), response.body()!!.get(0).paylink)
                        }

                    } else {
                        mobile_show.setClickable(true)
                        horo_back.setClickable(true)
                        horo_front.setClickable(true)
                        email_show.setClickable(true)

                        Toast.makeText(requireContext(), R.string.some_think, Toast.LENGTH_SHORT).show()

                    }
                }
            }
        })
    }
}
