package brinoria.matrimony_lib.Fragments

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import paytm.nativeotp.DialogDismissListener
import kotlin.math.abs
import brinoria.book.store.library.activity.ClickDispatcher
import brinoria.book.store.library.activity.DialogClickListener
import brinoria.book.store.library.supports.SupportUtils
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Activity.Mat_Partnerprefrence
import brinoria.matrimony_lib.Activity.Mat_Report_Profile
import brinoria.matrimony_lib.Activity.PrefReader
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Matching_DataBaseHelper
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R
import app.toast.ToastHelper

/**
 * Shows the profile at index pos of Mat_Match_List_New.get_filter_profiles. The list must still
 * hold that index whenever the image or report actions run.
 */
class Mat_Filter_full_view_fragment : Fragment() {
    lateinit var fav: TextView
    lateinit var intrest: TextView
    lateinit var mobile_show: TextView
    private var payment_dialog: Dialog? = null
    private var pos = 0
    lateinit var pro_alter_mobile: TextView
    lateinit var pro_maritai_status: TextView
    lateinit var pro_mobile: TextView
    lateinit var pro_profile_id: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        arguments
        // requireArguments() throws if the fragment was added without a bundle. A missing "pos"
        // key reads as 0, so the first profile is shown.
        pos = requireArguments().getInt("pos")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing the menu first leaves only fragment_menu's items, not whatever the host had
        // added.
        menu.clear()
        inflater.inflate(R.menu.fragment_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.mat_other_profile, container, false)

        Mat_Utils.local_lang(requireContext())
        // The private "matrimony" database opened here is what getCalNameValueOther queries.
        mydatabase = requireContext().openOrCreateDatabase("matrimony", Context.MODE_PRIVATE, null)
        db = Matching_DataBaseHelper(requireContext())

        toolbar = view.findViewById(R.id.toolbar)
        collapsingToolbarLayout = view.findViewById(R.id.toolbar_layout)
        collapsingToolbarLayout.isTitleEnabled = false
        toolbar.title = ""
        (requireContext() as AppCompatActivity).setSupportActionBar(toolbar)
        // The context is cast to AppCompatActivity, so the host must be one. Because
        // setSupportActionBar ran just above, the action bar is non-null for the !! below.
        val ab = (requireContext() as AppCompatActivity).supportActionBar
        toolbar.inflateMenu(R.menu.fragment_menu)
        ab!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener {
            var fm: FragmentManager? = null

            // In the full version this fragment sits in the activity's manager. Otherwise it is
            // removed through the manager that holds the parent fragment.
            fm = if (Mat_Utils.getFullVersion(requireContext())) {
                (requireContext() as AppCompatActivity).supportFragmentManager
            } else {
                requireParentFragment().parentFragmentManager
            }

            fm.beginTransaction().remove(this@Mat_Filter_full_view_fragment).commit()
            // Outside the full version, the activity's fullscreen_content is made visible again
            // once this view is removed.
            if (!Mat_Utils.getFullVersion(requireContext())) {
                val root: View = requireActivity().findViewById(R.id.fullscreen_content)
                root.visibility = View.VISIBLE
            }
        }



        sp = Mat_SharedPreference()

        photo_req_btn = view.findViewById(R.id.photo_req_btn)
        action_call_btn = view.findViewById(R.id.action_call_btn)
        line_action_call_btn = view.findViewById(R.id.line_action_call_btn)
        horo_download = view.findViewById(R.id.horo_download)
        horo_view = view.findViewById(R.id.horo_view)
        intialize_variyable(view)

        // The stored "Fragmentid" picks the photo button label. Any value other than "14" or "13"
        // keeps the layout's text.
        if (sp.getString(requireContext(), "Fragmentid") == "14") {
            photo_req_btn.setText("Photo requested - pending")
        } else if (sp.getString(requireContext(), "Fragmentid") == "13") {
            photo_req_btn.setText("Accept photo request")
        }


        photo_req_btn.setOnClickListener(View.OnClickListener {
            photo_req_fun()
        })


        // Recolors the action buttons depending on whether the toolbar is collapsed
        app_bar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) > 0) {

                // Any non-zero offset (partly or fully collapsed) uses plain backgrounds with
                // md_red_500. Only offset 0 (fully expanded) uses the inverse backgrounds.
                line_action_call_btn!!.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle_background_plain)
                action_call_btn!!.setBackgroundResource(0)
                action_call_btn!!.setTextColor(resources.getColor(R.color.md_red_500))
                horo_download!!.setTextColor(resources.getColor(R.color.md_red_500))
                horo_view!!.setTextColor(resources.getColor(R.color.md_red_500))
                horo_download!!.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle_background_plain)
                horo_view!!.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle_background_plain)
                line_intrest!!.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle_background_plain)
                intrest!!.setTextColor(resources.getColor(R.color.md_red_500))
                fav!!.setTextColor(resources.getColor(R.color.md_red_500))
                // fav must have a start/left compound drawable, or this call fails. mutate() keeps
                // the tint from reaching other views that share the same drawable state.
                fav!!.compoundDrawables[0].mutate().setColorFilter(resources.getColor(R.color.md_red_500), PorterDuff.Mode.SRC_ATOP)

            } else {
                line_action_call_btn!!.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle_background_plain_inverse)
                action_call_btn!!.setTextColor(resources.getColor(R.color.colorPrimary))
                action_call_btn!!.setBackgroundResource(0)
                horo_download!!.setTextColor(resources.getColor(R.color.colorPrimary))
                horo_view!!.setTextColor(resources.getColor(R.color.colorPrimary))
                horo_download!!.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle_background_plain_inverse)
                horo_view!!.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle_background_plain_inverse)
                line_intrest!!.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle_background_plain_inverse)
                intrest!!.setTextColor(resources.getColor(R.color.md_red_700))
                fav!!.setTextColor(resources.getColor(R.color.md_red_700))
                fav!!.compoundDrawables[0].mutate().setColorFilter(resources.getColor(R.color.md_red_700), PorterDuff.Mode.SRC_ATOP)

            }
        })


        full_view_image.setOnClickListener(View.OnClickListener {
            val dialog = Dialog(requireContext())
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setContentView(R.layout.fullview_image)
            // MATCH_PARENT on both sides makes the image dialog cover the screen.
            dialog.window!!.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window!!.attributes.height = ViewGroup.LayoutParams.MATCH_PARENT

            val pro_close = dialog.findViewById<TextView>(R.id.pro_close)
            val pro_image_in = dialog.findViewById<ImageView>(R.id.pro_image_in)
            // Tags "0", "1", "2" and any other value all load the same profile image. The branches
            // differ only in which view gets dispatchConfigurationChanged first.
            if (profile_photo!!.tag == "0" || profile_photo!!.tag == "1") {
                Mat_Utils.loadImage(requireContext(),profile_photo!!.tag, Mat_Match_List_New.get_filter_profiles[pos].getImageview(), pro_image_in, Mat_Match_List_New.get_filter_profiles[pos].getGender(), Mat_Match_List_New.get_filter_profiles[pos].getViewName(), Mat_Match_List_New.get_filter_profiles[pos].getPrimage())

            } else if (profile_photo!!.tag == "2") {
                profile_photo!!.dispatchConfigurationChanged(resources.configuration)
                Mat_Utils.loadImage(requireContext(),profile_photo!!.tag, Mat_Match_List_New.get_filter_profiles[pos].getImageview(), pro_image_in, Mat_Match_List_New.get_filter_profiles[pos].getGender(), Mat_Match_List_New.get_filter_profiles[pos].getViewName(), Mat_Match_List_New.get_filter_profiles[pos].getPrimage())
            } else {
                pro_image_in.dispatchConfigurationChanged(resources.configuration)
                Mat_Utils.loadImage(requireContext(),profile_photo!!.tag, Mat_Match_List_New.get_filter_profiles[pos].getImageview(), pro_image_in, Mat_Match_List_New.get_filter_profiles[pos].getGender(), Mat_Match_List_New.get_filter_profiles[pos].getViewName(), Mat_Match_List_New.get_filter_profiles[pos].getPrimage())

            }

            pro_close.setOnClickListener(View.OnClickListener { dialog.dismiss() })



            dialog.show()
        })

        return view
    }

    /**
     * Both interest views stop taking clicks before the tag is checked. This method never makes
     * them clickable again. Only tag "0" shows the confirmation, whose buttons use listener codes
     * 5 and 6.
     */
    fun interest_fun() {
        if (Mat_Utils.isNetworkAvailable(requireContext())) {
            intrest.isClickable = false
            line_intrest.isClickable = false
            if (intrest.tag == "0") {
                if (Mat_Utils.isNetworkAvailable(requireContext())) {
                    val builder = AlertDialog.Builder(requireContext())
                    builder.setTitle(resources.getString(R.string.please_con))
                    builder.setMessage(resources.getString(R.string.interest_msg))
                    builder.setPositiveButton(R.string.yes, FilterDialogClickListener(this, 5))
                    builder.setNegativeButton(R.string.no, FilterDialogClickListener(this, 6))
                    builder.setOnCancelListener(com.applovin.impl.mediation.debugger.ui.a.g_2(this, 1))
                    builder.create().show()
                } else {
                    ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
                }
            }
        } else {
            ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
        }
    }




    /**
     * Always returns true, so every item is treated as consumed here, including ids not matched
     * below.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_dont_show) {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                dontshow()
            } else {
                ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
            }
        } else if (id == R.id.action_block) {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                block()
            } else {
                ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
            }
        } else if (id == R.id.action_report) {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                val intent = Intent(requireContext(), Mat_Report_Profile::class.java)

                SupportUtils.putIntentExtra(Mat_Match_List_New.get_filter_profiles[pos].getId(), intent, "id")

                SupportUtils.putIntentExtra(Mat_Match_List_New.get_filter_profiles[pos].getViewName(), intent, "name")

                intent.putExtra("pro_id", pro_profile_id.text.toString() + "")

                startActivity(intent)
            } else {
                ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
            }
        } else if (id == R.id.action_report1) {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
               // The language stored under "mat_lang" is appended to the FAQ URL as the langID
               // parameter.
               val url: String=Mat_Utils.getURL_FQA() + "langID=${PrefReader.readPrefFromFilterFragment(this,"requireContext()",sp,"mat_lang")}"
               Mat_Utils.loadUrlInWebViewprivacy(url,requireContext())
            } else {
                ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
            }
        } else if (id == R.id.action_block1) {
            // action_block1 does two jobs. While pro_mobile still reads "Show", the marital-status
            // tag decides which dialog opens. Once mobile_show carries one of the three call
            // labels, it dials instead.
            if (PrefReader.isTextEqual(pro_mobile, "Show")) {
                if (Mat_Utils.isNetworkAvailable(requireContext())) {
                    if (pro_maritai_status.tag == "1") {
                        confirm_dia("")
                    } else {
                        back_dia("")
                    }
                } else {
                    ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
                }

            } else if (SupportUtils.isTextEqual(mobile_show, "CALL") || SupportUtils.isTextEqual(mobile_show, "\u0b85\u0bb4\u0bc8\u0b95\u0bcd\u0b95") || SupportUtils.isTextEqual(mobile_show, "\u0c15\u0c3e\u0c32\u0c4d \u0c1a\u0c47\u0c2f\u0c02\u0c21\u0c3f")) {
                // Only call_time "1" allows dialing. Any other value shows call_time_message in
                // the payment dialog.
                if (call_time == "1") {
                    if (pro_alter_mobile.getText().toString().equals("")) {
                        Mat_Utils.call_number(pro_mobile.getText().toString(),requireContext())
                    } else {
                        // Both numbers are joined with a comma into the single string passed to
                        // call_number.
                        Mat_Utils.call_number(pro_mobile.getText().toString() + "," + pro_alter_mobile.getText(),requireContext())
                    }
                } else {
                    pay_dia_log(call_time_message)
                }

            }
        }
        return true
    }

    /**
     * Each shared-preference flag acts once and is reset to "" when consumed. If both "pay" and
     * "photo_reload" are "yes", first_load runs twice.
     */
    override fun onResume() {
        if (sp.getString(requireContext(), "pay") == "yes") {
            sp.putString( requireContext(), "pay", "")
            // Any open payment dialog is closed before the reload.
            if (payment_dialog != null) {
                if (payment_dialog!!.isShowing) {
                    payment_dialog!!.dismiss()
                }
            }
            first_load()

        }
        if (sp.getString(requireContext(), "pay_interest") == "yes") {
            interest_fun()
            sp.putString( requireContext(), "pay_interest", "")
        }
        if (sp.getString(requireContext(), "pay_photo") == "yes") {
            photo_req_fun()
            sp.putString( requireContext(), "pay_photo", "")
        }

        if (sp.getString( requireContext(), "photo_reload") == "yes") {
            sp.putString( requireContext(), "photo_reload", "")

            first_load()
        }
        super.onResume()
    }

    /**
     * The progress dialog cannot be cancelled. FreePlanClaimCallback receives it along with the
     * callback. offerId must be non-null or the !! throws.
     */
    fun freePlanClaim(context: Context, offerId: String?, customCallback: CustomCallback) {
        val pd = ProgressDialog.show(context, null, context.resources.getString(R.string.loading))
        pd.setCancelable(false)
        val apiService = SupportUtils.createService(Mat_ServerInstance, Get_Details_Api::class.java) as Get_Details_Api
        val call = apiService.getClaimOffer(offerId!!)
        call.enqueue(FreePlanClaimCallback(pd, customCallback, context))
    }

    /**
     * Null, empty and "0" all become the placeholder, which is "Not Mention" when what_lang is
     * Telugu and "Any" otherwise. Bracketed values go through remove_array. For example, null with
     * English gives "Any".
     */
    fun getCalNameValue(value: String?): String {
        var value = value
        val not_mension: String
        if (sp.getString(requireContext(), "what_lang") == "Telugu") {
            not_mension = "Not Mention"
        } else {
            not_mension = "Any"
        }

        if (value == null) {
            value = not_mension
        } else {
            if (value.length == 0) {
                value = not_mension
            } else {
                if (value == "0") {
                    value = not_mension
                } else {
                    if (value.startsWith("[")) {
                        value = Mat_Partnerprefrence.remove_array(value)
                    }
                }
            }
        }
        return value
    }

    /**
     * value is a column name and tableName a table, both spliced into the SQL along with the
     * stored user_id. Only the first column of the first row is read.
     */
    fun getCalNameValueOther(value: String?, tableName: String): String {
        var value = value

        val userId=PrefReader.readPrefFromFilterFragment(this, "requireContext()", sp, "user_id")
        val c: Cursor? = mydatabase.rawQuery("select $value from $tableName where userid = $userId", null)

        if (c != null) {
            c.moveToFirst()
        }


        // A row must exist for the user, or getString(0) throws. Blank and "0" give "Any" in every
        // language, unlike getCalNameValue.
        if (c!!.getString(0).trim().toString().length == 0) {
            return "Any"
        } else {
            if (c.getString(0).trim().toString() == "0") {
                return "Any"
            } else {
                if (c.getString(0).startsWith("[")) {
                    value = Mat_Partnerprefrence.remove_array(c.getString(0))
                } else {
                    value = c.getString(0)
                }
            }
            return value

        }
    }

    /**
     * Only the Yes button passes id on, through handler code 11. No just dismisses.
     */
    fun main_fav(id: String?) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.app_name_tamil)
        builder.setMessage(R.string.add_fav_note)
        builder.setNegativeButton(resources.getString(R.string.no), DialogDismissListener(4))
        builder.setPositiveButton(resources.getString(R.string.yes), com.applovin.impl.privacy.a.k_2(11, this, id))
        builder.create().show()
    }

    fun fav(id: String?) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.mat_fav_notes)
        // Touching outside does not close the notes dialog. It ends through its two buttons.
        dialog.setCanceledOnTouchOutside(false)

        val buttonContinue = dialog.findViewById<TextView>(R.id.buttonContinue)
        val buttonedit_one = dialog.findViewById<TextView>(R.id.buttonedit_one)
        val edt_about = dialog.findViewById<TextInputEditText>(R.id.edt_about)
        edt_about.setHint(R.string.write_note)
        buttonedit_one.setOnClickListener(DialogClickListener(dialog, 26))
        // The dispatcher receives the note field, the profile id and the dialog so it can read the
        // note and close the dialog.
        buttonContinue.setOnClickListener(ClickDispatcher(edt_about, this, id, dialog, 9))
        dialog.show()
    }

    fun pay_dia_log(msg: String?) {
        val dialog = Dialog(requireContext(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.mat_in_active)

        val messages = dialog.findViewById<TextView>(R.id.message)
        val buttonContinue = dialog.findViewById<TextView>(R.id.buttonContinue)
        val note_title = dialog.findViewById<TextView>(R.id.note_title)
        val card_edit = dialog.findViewById<CardView>(R.id.card_edit)

        // Hiding card_edit leaves OK as the only action. msg may be null, which shows an empty
        // message.
        card_edit.visibility = View.GONE

        note_title.text = resources.getString(R.string.alert)
        buttonContinue.text = resources.getString(R.string.ok)
        messages.text = msg
        buttonContinue.setOnClickListener(DialogClickListener(dialog, 24))
        dialog.show()
    }

    fun msg_dia(msg: String?) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.app_name_tamil)
        builder.setMessage(msg)
        // The single OK button is placed in the negative slot and only dismisses.
        builder.setNegativeButton(resources.getString(R.string.ok), DialogDismissListener(7))
        builder.create().show()
    }
}
