package brinoria.matrimony_lib.Fragments

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.CollapsingToolbarLayout
import brinoria.book.store.library.activity.ClickDispatcher
import brinoria.book.store.library.supports.SupportUtils
import brinoria.matrimony_lib.Activity.Mat_Partnerprefrence
import brinoria.matrimony_lib.Activity.Mat_Report_Profile
import brinoria.matrimony_lib.Activity.PrefReader
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Matching_DataBaseHelper
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.Model.Mat_Get_Filter_Profiles
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Mat_See_full_view_fragment : Fragment() {
    private lateinit var intrest: TextView
    private var pos = 0
    private var payment_dialog: Dialog? = null
    private lateinit var pro_profile_id: TextView
    private lateinit var pro_mobile: TextView
    private lateinit var pro_alter_mobile: TextView
    private lateinit var mobile_show: TextView
    private lateinit var pro_maritai_status: TextView

    fun freePlanClaim(context: Context, s: String?, customCallback: CustomCallback) {
        // The progress dialog cannot be cancelled by the user. It is dismissed on both response
        // and failure, so it stays up exactly as long as the call is in flight.
        val dialog = ProgressDialog.show(context, null, context.resources.getString(R.string.loading))
        dialog.setCancelable(false)
        val api = SupportUtils.createService(Mat_ServerInstance, Get_Details_Api::class.java) as Get_Details_Api
        // s must be non-null here, or this throws after the progress dialog is already showing.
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
        // A null, empty or "0" value yields the placeholder, so "0" reads as "Any", or as "Not
        // Mention" when what_lang is Telugu. Values matched against "[" are passed through
        // remove_array and anything else is returned unchanged.
        var valu = v ?: return empty_value
        if (valu.length == 0 || valu == "0") {
            valu = empty_value
        } else if (ke.i_2.h0(valu, "[", false)) {
            valu = Mat_Partnerprefrence.remove_array(valu)
        }
        return valu
    }

    fun getCalNameValueOther(folder: String?, tableName: String): String {
        // folder and tableName are spliced into the SQL text rather than bound, so callers must
        // pass a column name and a table name. The row is picked by the user_id preference.
        val c: Cursor? = mydatabase.rawQuery(
            "select $folder from $tableName where userid = ${PrefReader.readPrefFromSeeFragment(this, "requireContext()", sp, "user_id")}",
            null
        )
        c?.moveToFirst()
        var valu = "Any"
        // Whitespace-only and "0" column values keep the default "Any". Unlike getCalNameValue,
        // there is no Telugu placeholder here. A non-blank value is returned untrimmed.
        if (c!!.getString(0).trim().length != 0) {
            if (c.getString(0).trim() != "0") {
                if (ke.i_2.h0(c.getString(0), "[", false)) {
                    valu = Mat_Partnerprefrence.remove_array(c.getString(0))
                } else {
                    valu = c.getString(0)
                }
            }
        }
        return valu
    }

    fun interest_fun() {
        if (Mat_Utils.isNetworkAvailable(requireContext())) {
            // Both interest controls are made unclickable before the confirmation dialog opens,
            // and nothing in this method turns them back on.
            intrest.isClickable = false
            line_intrest.isClickable = false
            // The confirmation is offered only while the interest view's tag is "0".
            if (intrest.tag == "0") {
                if (Mat_Utils.isNetworkAvailable(requireContext())) {
                    val builder = androidx.appcompat.app.o_2(
                        requireContext()
                    )
                    builder.p(resources.getString(R.string.please_con))
                    builder.h(resources.getString(R.string.interest_msg))
                    builder.i(
                        R.string.yes,
                        SeeFullViewDialogButtonListener(this, 0)
                    )
                    builder.l(
                        R.string.no,
                        SeeFullViewDialogButtonListener(this, 1)
                    )
                    builder.k(com.applovin.impl.mediation.debugger.ui.a.g_2(this, 2))
                    val dialog = builder.c()
                    dialog.show()
                } else {
                    fi.a_2.g(requireContext(), R.string.internet_toast).show()
                }
            }
        } else {
            fi.a_2.g(requireContext(), R.string.internet_toast).show()
        }
    }

    fun main_fav(id: String?) {
        val builder = androidx.appcompat.app.o_2(requireContext())
        builder.o(R.string.app_name_tamil)
        builder.g(R.string.add_fav_note)
        builder.m(
            resources.getString(R.string.no),
            ef.b_2(14)
        )
        builder.j(
            resources.getString(R.string.yes),
            com.applovin.impl.privacy.a.k_2(15, this, id)
        )
        val dialog = builder.c()
        dialog.show()
    }

    fun msg_dia(msg: String?) {
        val builder = androidx.appcompat.app.o_2(requireContext())
        builder.o(R.string.app_name_tamil)
        builder.h(msg)
        builder.m(
            resources.getString(R.string.ok),
            ef.b_2(17)
        )
        val dialog = builder.c()
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        arguments
        // requireArguments throws if the fragment was created without arguments. pos later indexes
        // Mat_See_profile.get_see_profiles, so it must be a valid index into that list.
        pos = requireArguments().getInt("pos")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is cleared first so that only fragment_menu items appear, not entries left by
        // the host.
        menu.clear()
        inflater.inflate(R.menu.fragment_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v: View = inflater.inflate(R.layout.mat_other_profile, container, false)
        Mat_Utils.local_lang(requireContext())
        // mydatabase and sp are assigned only here, so getCalNameValueOther, getCalNameValue and
        // onResume rely on onCreateView having run first.
        mydatabase = requireContext().openOrCreateDatabase("matrimony", Context.MODE_PRIVATE, null)
        db = Matching_DataBaseHelper(requireContext())
        toolbar = v.findViewById<View>(R.id.toolbar) as Toolbar
        collapsingToolbarLayout = v.findViewById<View>(R.id.toolbar_layout) as CollapsingToolbarLayout
        // The collapsing title is disabled and the toolbar title emptied, so no text appears over
        // the header.
        collapsingToolbarLayout.isTitleEnabled = false
        toolbar.title = ""
        (requireContext() as AppCompatActivity).setSupportActionBar(toolbar)
        val supportActionBar = (requireContext() as AppCompatActivity).supportActionBar
        toolbar.k(R.menu.fragment_menu)
        supportActionBar!!.o(true)
        toolbar.setNavigationOnClickListener(
            SeeFullViewClickListener(this, 9)
        )
        sp = Mat_SharedPreference()
        photo_req_btn = v.findViewById(R.id.photo_req_btn)
        action_call_btn = v.findViewById(R.id.action_call_btn)
        line_action_call_btn = v.findViewById(R.id.line_action_call_btn)
        horo_download = v.findViewById(R.id.horo_download)
        horo_view = v.findViewById(R.id.horo_view)
        intialize_variyable(v)
        photo_req_btn.setOnClickListener(
            SeeFullViewClickListener(this, 10)
        ) //photo request
        app_bar.a(
            AppBarOffsetListener(this, 4)
        )
        full_view_image.setOnClickListener(
            SeeFullViewClickListener(this, 11)
        )
        return v
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_dont_show -> if (Mat_Utils.isNetworkAvailable(requireContext())) {
                dontshow()
            } else {
                fi.a_2.g(requireContext(), R.string.internet_toast).show()
            }
            R.id.action_block -> if (Mat_Utils.isNetworkAvailable(requireContext())) {
                block()
            } else {
                fi.a_2.g(requireContext(), R.string.internet_toast).show()
            }
            R.id.action_report -> if (Mat_Utils.isNetworkAvailable(requireContext())) {
                val intent = Intent(
                    requireContext(),
                    Mat_Report_Profile::class.java
                )
                // Both the id and the view name come from the profile at pos, and the displayed
                // profile id is sent as pro_id.
                intent.putExtra("id", "" + (Mat_See_profile.get_see_profiles[pos] as Mat_Get_Filter_Profiles).getId() + "")
                SupportUtils.putIntentExtra((Mat_See_profile.get_see_profiles[pos] as Mat_Get_Filter_Profiles).getViewName(), intent, "name")
                intent.putExtra("pro_id", "" + pro_profile_id.text + "")
                startActivity(intent)
            } else {
                fi.a_2.g(requireContext(), R.string.internet_toast).show()
            }
            R.id.action_report1 -> if (Mat_Utils.isNetworkAvailable(requireContext())) {
                val murl: String =
                    Mat_Utils.URL_FQA + "langID=" + PrefReader.readPrefFromSeeFragment(this, "requireContext()", sp, "mat_lang")
                Mat_Utils.loadUrlInWebViewprivacy(murl, requireContext())
            } else fi.a_2.g(requireContext(), R.string.internet_toast).show()
            // While pro_mobile is tagged "Show", this item confirms or goes back depending on the
            // marital-status tag. Otherwise it acts as the call button.
            R.id.action_block1 -> if (PrefReader.tagEquals(pro_mobile, "Show")) {
                if (Mat_Utils.isNetworkAvailable(requireContext())) {
                    if (pro_maritai_status.tag == "1") {
                        confirm_dia("")
                    } else {
                        back_dia("")
                    }
                } else {
                    fi.a_2.g(requireContext(), R.string.internet_toast).show()
                }
            } else { //action_call_btn
                // The button label is localised, so the call state is recognised by its English,
                // Tamil and Telugu texts.
                if (SupportUtils.isTextEqual(mobile_show, "CALL") || SupportUtils.isTextEqual(mobile_show, "அழைக்க")
                    || SupportUtils.isTextEqual(mobile_show, "కాల్ చేయండి")
                ) {
                    // Calling is allowed only when call_time is "1". Otherwise the server-provided
                    // call_time_message is shown instead.
                    if (call_time == "1") {
                        if (pro_alter_mobile.text.toString() == "") {
                            Mat_Utils.call_number(
                                pro_mobile.text.toString(),
                                requireContext()
                            )
                        } else {
                            // Both numbers go to call_number in one comma-joined string, e.g.
                            // "111" and "222" become "111,222".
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
        return true
    }

    override fun onResume() {
        // Each preference flag is one-shot: it is reset to "" once read, so its action runs once
        // per time it is set to "yes". "pay" is checked before "full_view_reload" and takes
        // precedence over it.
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
            // The payment dialog is closed before the reload so it does not stay over the
            // refreshed profile.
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
        if (sp.getString(
                requireContext(),
                "pay_interest"
            )
            == "yes"
        ) {
            // interest_fun runs before the flag is cleared. If it throws, the flag stays set and
            // the action is retried on the next resume.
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
        // The click is routed through ClickDispatcher with the show value and button_url, so the
        // same button serves every offer kind.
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

}
