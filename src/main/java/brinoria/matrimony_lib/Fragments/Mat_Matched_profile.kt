/*
 * Shows the user's matched profiles in a paged list, choosing between the list, an empty-state
 * panel and a dialog from the account status in each server reply. A load starts with
 * first_load_see_profile, which may put one header item holding a separate group of entries at the
 * front, then calls first_load for the main page. load_more adds pages and hands over to
 * load_more_othercaste when a page is not "success". Views, list, adapter, counters and sort
 * choice live in the companion object, shared by all instances. ddddd and iniLoadOtherCaste add
 * partner preference filters read from a local SQLite database.
 */
package brinoria.matrimony_lib.Fragments

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

import app.toast.ToastHelper

import brinoria.matrimony_lib.Activity.Mat_Filter
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Activity.Mat_Partnerprefrence
import brinoria.matrimony_lib.Activity.Mat_Registration_New
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_Match_Profiles
import brinoria.matrimony_lib.Model.Mat_Get_Sortlist_Master
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R
import brinoria.matrimony_lib.adapter.Mat_Match_Adapter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

import java.util.ArrayList
import java.util.HashMap

/**
 * Fragment built through newInstance, which puts frg_id into its arguments. Most of its state sits
 * in the companion object, so a second instance that runs onCreateView rebinds the shared views,
 * list and adapter for both.
 */
class Mat_Matched_profile : Fragment() {

    /**
     * Stays 0 until onResume has started the first load, then becomes 1 so later resumes without a
     * reload flag do not fetch again; unlike the companion fields it belongs to this instance.
     */
    var one_time_load: Int = 0
    /**
     * Spinner shown only while load_more or load_more_othercaste is running, separate from
     * center_avi, which covers the initial full-screen load.
     */
    lateinit var progressBar: LottieAnimationView
    /**
     * Root view inflated in onCreateView; insilation finds every child view through it.
     */
    private lateinit var step_view: View
    /**
     * Its refresh indicator is turned off in the first_load callbacks and in each refresh path
     * that does not reload.
     */
    lateinit var swipe_layout: SwipeRefreshLayout

    /**
     * Reads frg_id, inflates the layout, creates the shared preference helper and then binds
     * everything in insilation; this order matters because insilation and the request builders use
     * both step_view and sp.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        arguments
        // requireArguments throws when the fragment was created without arguments, which
        // newInstance avoids; the value goes into the companion frg_id, so the most recently
        // created instance decides the fragment_position sent by ddddd.
        frg_id = requireArguments().getInt("frg_id")

        Mat_Utils.local_lang(requireContext())
        step_view = inflater.inflate(R.layout.mat_match_profile, container, false)
        // sp is a companion field, and ddddd and the other request builders read it, so no request
        // can be built before this line has run once.
        sp = Mat_SharedPreference()

        // insilation must come after step_view exists, since every lookup it makes goes through
        // it.
        insilation()
        return step_view
    }


    /**
     * Shows a notice dialog whose body is a WebView loading a page built from
     * Mat_Utils.URL_IMPOTANT; first_load calls it only for the not_verify_allow status and only
     * while the "importent" preference is empty.
     */
    fun dia_importent() {
        val dialog: Dialog = Dialog(requireContext(),android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.mat_impartent_notice)
        dialog.setCancelable(false)
        // With this call a tap outside the dialog dismisses it, even though setCancelable(false)
        // was set on the line before.
        dialog.setCanceledOnTouchOutside(true)

        val load_pay: WebView = dialog.findViewById(R.id.load_pay)
        val buttonedit_one: TextView = dialog.findViewById(R.id.buttonedit_one)
        // JavaScript is switched on before Mat_Utils.web_settings applies its own settings to the
        // same WebView.
        load_pay.settings.javaScriptEnabled = true

        Mat_Utils.web_settings(load_pay, requireContext())
        // Returning true consumes every long press, so the WebView's default long-press handling
        // does not run.
        load_pay.setOnLongClickListener { true }
        // Every part is appended with a leading "&", so the base URL is expected to carry a query
        // string already; app_via, v_code and langID come from app metadata and shared
        // preferences, and show_pan and loadid are fixed.
        val url: String =
            Mat_Utils.URL_IMPOTANT + "&app_via=" + Mat_Utils.getOtherAppContentFromMetaData(
                requireContext()
            ) + "&show_pan=1&loadid=0&v_code=" + sp.getString(
                requireContext(),
                "v_code"
            ) + "&langID=" + sp.getString(requireContext(), "mat_lang")
        load_pay.loadUrl(url)

        // The text button is the only control in the dialog that dismisses it.
        buttonedit_one.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })
        dialog.show()
    }


    /**
     * Shows a dialog that blocks the list for account statuses first_load does not handle
     * otherwise. With an empty go_to the action button dials the numbers in number; with any other
     * go_to it opens registration editing at page 3.
     */
    fun dia_log(msg: String?, number: String, go_to: String) {
        val dialog: Dialog = Dialog(requireContext(),android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.mat_in_active)
        dialog.setCancelable(false)
        // Neither the back button nor a tap outside closes this dialog, so the user has to choose
        // one of its two buttons.
        dialog.setCanceledOnTouchOutside(false)

        val message: TextView = dialog.findViewById(R.id.message)
        val buttonContinue: TextView = dialog.findViewById(R.id.buttonContinue)
        val buttonedit_one: TextView = dialog.findViewById(R.id.buttonedit_one)
        // Leaving this dialog closes the whole match list screen
        buttonedit_one.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            Mat_Match_List_New.home_activity!!.finish()
        })
        message.text = msg
        // The label here and the action in the click listener below both depend on the same go_to
        // == "" test, so they stay in step.
        if (go_to == "") {
            buttonContinue.text = resources.getString(R.string.call)
        } else {
            buttonContinue.text = resources.getString(R.string.upload)
        }
        buttonContinue.setOnClickListener(View.OnClickListener {
            if (go_to == "") {
                // Splits on literal commas without trimming: "111,222" gives two entries and opens
                // a chooser, "111" gives one and dials it directly, and "111, 222" keeps the
                // leading space in " 222".
                val split = number.split("\\,".toRegex()).toTypedArray()
                if (split.size > 1) {
                    val alert = AlertDialog.Builder(
                        requireContext()
                    )
                    alert.setTitle(R.string.choose_number)
                    alert.setItems(split) { _, which ->
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.setData(Uri.parse("tel:" + split[which]))
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call.
                        startActivity(intent)
                    }
                    alert.create().show()
                } else {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:" + split[0])
                    startActivity(intent)
                }
            } else {
                // Opens registration in edit mode at page 3 with these extras, which
                // Mat_Registration_New reads.
                val intent =
                    Intent(requireContext(), Mat_Registration_New::class.java)
                intent.putExtra("via", "edit_ok")
                intent.putExtra("edit", "yes")
                intent.putExtra("page", 3)
                intent.putExtra("full_view", "no")
                startActivity(intent)
            }
        })
        // The dialog is shown unless msg is empty or only whitespace; a null msg makes the
        // comparison false, so it is still shown with an empty message.
        if (!msg?.trim().equals("", false)) {
            dialog.show()
        }
    }

    /**
     * Requests the first page of matches with ddddd and lays out the screen according to acStatus
     * of the first entry in the reply. It relies on first_load_see_profile having cleared the list
     * and set first_load_size, and it appends after any header item already in the list.
     */
    fun first_load() {

        // The filter/sort bar stays hidden until a reply shows that there is a list to filter.
        line_fil_short.visibility = View.GONE
        val params = HashMap<String, String>()
        val api: Get_Details_Api =
            Mat_ServerInstance.retrofit_master!!.create(Get_Details_Api::class.java)
        // Every match request in this class passes the same leading 13, language code, v_code and
        // app metadata; only the parameter map differs between methods.
        api.getMatched_Profile(
            13, Mat_Utils.lang_code, sp.getString(
                requireContext(),
                "v_code"
            ), Mat_Utils.getOtherAppContentFromMetaData(requireContext()),
            ddddd(params, requireContext())
        )
            .enqueue(object : Callback<List<Mat_Get_Match_Profiles>> {
                override fun onFailure(
                    call: Call<List<Mat_Get_Match_Profiles>>,
                    t: Throwable
                ) {
                    // The refresh indicator stops before the context check, and the views below
                    // are touched only while the fragment still has a context.
                    swipe_layout.isRefreshing = false
                    val ctx = context ?: return
                    center_avi.visibility = View.GONE
                    no_data_found.visibility = View.VISIBLE
                    Mat_Utils.link_data_get(ctx, resend)
                    resend_img.setBackgroundResource(R.drawable.mat_ic_empty_empty)
                    // Shows retry with the failure message that link_data_get placed in resend.
                    retry.visibility = View.VISIBLE
                }

                override fun onResponse(
                    call: Call<List<Mat_Get_Match_Profiles>>,
                    response: Response<List<Mat_Get_Match_Profiles>>
                ) {
                    // The fragment may already be detached when the answer arrives
                    try {
                        requireContext()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return
                    }
                    swipe_layout.isRefreshing = false

                    // Every step below, including hiding center_avi at the end, happens only for a
                    // non-null body.
                    if (response.body() != null) {

                        Log.e("Response first load", Gson().toJson(response.body()))
                        // The branch is chosen from the first entry of this reply, not from the
                        // shared list, which may already hold the header item at index 0.
                        when (response.body()!![0].acStatus) {
                            "not_verify" -> {
                                // Each branch appends the whole reply to the shared list behind
                                // any header item that first_load_see_profile added.
                                get_match_profiles.addAll(
                                    response.body()!!
                                )
                                // first_load_size is 1 when index 0 is the header item and 0
                                // otherwise, so it is also the index of the first server entry;
                                // with a header and 10 entries the list holds 11 and ddddd later
                                // sends IsLimit 11 - 1 = 10.
                                Mat_Matched_profile.first_load_size =
                                    if (get_match_profiles[0].showTitle == "see_profile") 1 else 0
                                val first_load_size = Mat_Matched_profile.first_load_size
                                no_data_found.visibility = View.VISIBLE
                                match_list.visibility = View.GONE
                                line_fil_short.visibility = View.GONE
                                // Reads the message from index first_load_size instead of 0,
                                // because a header item at 0 has no message of its own; Kotlin's
                                // toString on a null msg gives the text "null".
                                resend.text =
                                    get_match_profiles[first_load_size].msg.toString()
                                // INVISIBLE hides retry but keeps its space in the layout, unlike
                                // GONE.
                                retry.visibility = View.INVISIBLE
                                // my_profile and search_id belong to the host activity; the
                                // verified statuses show them and "incomplete" hides them.
                                Mat_Match_List_New.my_profile.visibility = View.VISIBLE
                                Mat_Match_List_New.search_id.visibility = View.VISIBLE
                                // profile_verify "yes" makes swipe refresh and retry reload the
                                // list; any other value sends retry to registration.
                                sp.putString(
                                    requireContext(),
                                    "profile_verify", "yes"
                                )
                            }

                            "incomplete" -> {
                                get_match_profiles.addAll(
                                    response.body()!!
                                )
                                Mat_Matched_profile.first_load_size =
                                    if (get_match_profiles[0].showTitle == "see_profile") 1 else 0
                                val first_load_size = Mat_Matched_profile.first_load_size
                                no_data_found.visibility = View.VISIBLE
                                match_list.visibility = View.GONE
                                line_fil_short.visibility = View.GONE
                                resend.text =
                                    get_match_profiles[first_load_size].msg.toString()
                                // For an incomplete profile retry is visible and labelled to
                                // continue registration, and profile_verify is cleared below so
                                // the retry handler opens Mat_Registration_New.
                                retry.visibility = View.VISIBLE
                                txt_retry.text =
                                    requireContext().resources
                                        .getString(R.string.continue_reg)
                                sp.putString(requireContext(), "profile_verify", "")
                                Mat_Match_List_New.my_profile.visibility = View.GONE
                                Mat_Match_List_New.search_id.visibility = View.GONE
                            }

                            "active", "not_verify_allow" -> {
                                // A "success" status means the reply holds matches; otherwise the
                                // list starts directly with load_more_othercaste.
                                if (response.body()!![0].status == "success") {
                                    get_match_profiles.addAll(
                                        response.body()!!
                                    )
                                    Mat_Matched_profile.first_load_size =
                                        if (get_match_profiles[0].showTitle == "see_profile") 1 else 0
                                    val first_load_size = Mat_Matched_profile.first_load_size
                                    Mat_Match_List_New.my_profile.visibility = View.VISIBLE
                                    Mat_Match_List_New.search_id.visibility = View.VISIBLE
                                    sp.putString(
                                        requireContext(),
                                        "profile_verify", "yes"
                                    )
                                    // Stores whether the first server entry is fully active ("")
                                    // or only allowed without verification ("yes").
                                    if (get_match_profiles[first_load_size].acStatus == "active") {
                                        sp.putString(
                                            requireContext(),
                                            "profile_not_verify_allow", ""
                                        )
                                    } else {
                                        sp.putString(
                                            requireContext(),
                                            "profile_not_verify_allow", "yes"
                                        )
                                    }
                                    // Lets the adapter ask for further pages after this first one.
                                    adapter.setMoreDataAvailable(true)

                                    if (get_match_profiles.size == 0) {
                                        no_data_found.visibility = View.VISIBLE
                                        match_list.visibility = View.GONE
                                        line_fil_short.visibility = View.GONE
                                        val localSQLiteDatabase =
                                            requireContext().openOrCreateDatabase(
                                                "matrimony",
                                                Context.MODE_PRIVATE,
                                                null
                                            )
                                        val c1 = localSQLiteDatabase.rawQuery(
                                            "select religion_id from profile where userid=?",
                                            arrayOf(sp.getString(requireContext(), "user_id").toString())
                                        )
                                        if (c1.count != 0) {
                                            c1.moveToFirst()
                                            if (c1.getString(c1.getColumnIndexOrThrow("religion_id"))
                                                    .equals("1", ignoreCase = true)
                                            ) {
                                                val c2 =
                                                    localSQLiteDatabase.rawQuery(
                                                        "SELECT having_dosham_id||qualification_grouping_id||employed_in_id||country_id||state_id||district_id||dosham_id||marital_status_id FROM partnerTable WHERE having_dosham_id||qualification_grouping_id||employed_in_id||country_id||state_id||district_id||dosham_id||marital_status_id!='' and ID=?",
                                                        arrayOf(sp.getString(requireContext(), "user_id").toString())
                                                    )
                                                if (c2.count != 0) {
                                                    resend.setText(R.string.partner_pref_profile)
                                                    retry.visibility = View.VISIBLE
                                                    txt_retry.text =
                                                        requireContext().resources
                                                            .getString(R.string.update)
                                                } else {
                                                    if (get_match_profiles[first_load_size].msg.equals("", false)) {
                                                        resend.setText(R.string.no_information)
                                                    } else {
                                                        resend.text =
                                                            get_match_profiles[first_load_size].msg
                                                    }
                                                    retry.visibility = View.INVISIBLE
                                                }
                                                c2.close()
                                            } else {
                                                val c3 =
                                                    localSQLiteDatabase.rawQuery(
                                                        "SELECT having_dosham_id||qualification_grouping_id||employed_in_id||country_id||state_id||district_id||dosham_id||marital_status_id FROM partnerTable WHERE having_dosham_id||qualification_grouping_id||employed_in_id||country_id||state_id||district_id||dosham_id||marital_status_id!='' and ID=?",
                                                        arrayOf(sp.getString(requireContext(), "user_id").toString())
                                                    )
                                                if (c3.count != 0) {
                                                    resend.setText(R.string.partner_pref_profile)
                                                    retry.visibility = View.VISIBLE
                                                    txt_retry.text =
                                                        requireContext().resources
                                                            .getString(R.string.update)
                                                } else {
                                                    if (get_match_profiles[first_load_size].msg.equals("", false)) {
                                                        resend.setText(R.string.no_information)
                                                    } else {
                                                        resend.text =
                                                            get_match_profiles[first_load_size].msg
                                                    }
                                                    retry.visibility = View.INVISIBLE
                                                }
                                                c3.close()
                                            }
                                        }
                                        c1.close()
                                    } else if (get_match_profiles.size >= 10) {
                                        // Redraws with the appended entries, hides the empty panel
                                        // and shows both the list and the filter/sort bar.
                                        adapter.notifyDataChanged()
                                        no_data_found.visibility = View.GONE
                                        match_list.visibility = View.VISIBLE
                                        line_fil_short.visibility = View.VISIBLE
                                    } else {
                                        adapter.notifyDataChanged()
                                        no_data_found.visibility = View.GONE
                                        match_list.visibility = View.VISIBLE
                                        line_fil_short.visibility = View.VISIBLE
                                    }

                                    // For not_verify_allow the filter/sort bar is hidden again,
                                    // and the notice dialog appears only once, because "importent"
                                    // is set to "yes" before dia_importent runs and nothing in
                                    // this class clears it.
                                    if (get_match_profiles[0].acStatus == "not_verify_allow") {
                                        line_fil_short.visibility = View.GONE
                                        if (sp.getString(
                                                requireContext(),
                                                "importent"
                                            ) == ""
                                        ) {
                                            sp.putString(
                                                requireContext(),
                                                "importent", "yes"
                                            )
                                            dia_importent()
                                        }
                                    }
                                } else {
                                    // With no matches of this kind the list goes straight to
                                    // load_more_othercaste, whose first batch gets the section
                                    // title.
                                    load_more_othercaste()
                                }
                            }

                            else -> {
                                // Any other acStatus appends the reply and then blocks the screen
                                // with dia_log; customer_care must be present, since the !! throws
                                // otherwise.
                                get_match_profiles.addAll(
                                    response.body()!!
                                )
                                Mat_Matched_profile.first_load_size =
                                    if (get_match_profiles[0].showTitle == "see_profile") 1 else 0
                                val first_load_size = Mat_Matched_profile.first_load_size
                                Mat_Match_List_New.my_profile.visibility = View.VISIBLE
                                Mat_Match_List_New.search_id.visibility = View.VISIBLE
                                sp.putString(
                                    requireContext(),
                                    "profile_verify", "yes"
                                )
                                // A null goTo is passed as "", which makes dia_log show the call
                                // button instead of the upload button.
                                if (response.body()!![first_load_size].goTo != null) {
                                    dia_log(
                                        msg = response.body()!![first_load_size].msg,
                                        number = response.body()!![first_load_size].customer_care!!,
                                        go_to = response.body()!![first_load_size].goTo!!
                                    )
                                } else {
                                    dia_log(
                                        msg = response.body()!![first_load_size].msg,
                                        number = response.body()!![first_load_size].customer_care!!,
                                        go_to = ""
                                    )
                                }
                            }
                        }

                        // Hides the centre spinner once any branch has finished with a non-null
                        // body.
                        center_avi.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Starts a full reload: empties the list, shows the centre spinner and requests the header
     * group with ddddd_see_profile. On success it puts a header item at index 0 holding that group
     * as children; in every other outcome except a detached fragment it still goes on to
     * first_load for the main page.
     */
    fun first_load_see_profile(context: Context) {

        // Clearing the shared list and notifying the adapter empties the screen before the new
        // requests are sent.
        match_list.removeAllViewsInLayout()
        get_match_profiles.clear()
        adapter.notifyDataSetChanged()
        center_avi.visibility = View.VISIBLE
        val params = HashMap<String, String>()
        val api: Get_Details_Api =
            Mat_ServerInstance.retrofit_master!!.create(Get_Details_Api::class.java)
        api.getMatched_Profile(
            13, Mat_Utils.lang_code, sp.getString(context, "v_code"),
            Mat_Utils.getOtherAppContentFromMetaData(context),
            ddddd_see_profile(params, context)
        )
            .enqueue(object : Callback<List<Mat_Get_Match_Profiles>> {
                // A failed header request still continues with the main page.
                override fun onFailure(call: Call<List<Mat_Get_Match_Profiles>>, t: Throwable) {
                    first_load()
                }

                override fun onResponse(
                    call: Call<List<Mat_Get_Match_Profiles>>,
                    response: Response<List<Mat_Get_Match_Profiles>>
                ) {
                    // If the fragment is detached, nothing more is done, not even first_load.
                    try {
                        requireContext()
                    } catch (e: Exception) {
                        return
                    }

                    Log.e(
                        "Response 123 ",
                        Gson().toJson(response.body())
                    )
                    if (response.body() != null) {
                        // Both fields are lowercased before the comparison, so "Success" and
                        // "ACTIVE" also pass; the !! throw if either field is missing.
                        if (response.body()!![0].status!!.lowercase() == "success" && response.body()!![0].acStatus!!.lowercase() == "active") {
                            // The "see profile" entries are grouped under one header item
                            val c = Mat_Get_Match_Profiles()
                            // first_load detects this item by showTitle "see_profile" at index 0,
                            // and viewType 1 is set on it for the adapter.
                            c.showTitle = "see_profile"
                            c.status = "success"
                            c.viewType = 1

                            get_match_profiles.add(c)
                            // The entire reply goes into the header's childList, so these entries
                            // take one row in the list.
                            get_match_profiles[0].childList.addAll(response.body()!!)
                            // Set before first_load builds its request, so ddddd sends IsLimit = 1
                            // - 1 = 0 for the first page; without a header the list is empty and 0
                            // - 0 gives 0 as well.
                            first_load_size = 1
                            first_load()
                            return
                        } else {
                            // Without a header item, server entries start at index 0.
                            first_load_size = 0
                            first_load()
                        }
                    } else {
                        first_load_size = 0
                        first_load()
                    }
                }
            })
    }

    /**
     * Builds the header group request with fixed values: IsLimit "0", fragment_position "3",
     * OffSet "3" and an empty sort_list whatever sort_id holds, and no partner filters. The map
     * passed in is filled and returned as the same object, and the !! throws when no token is
     * stored.
     */
    fun ddddd_see_profile(params: HashMap<String, String>,context: Context): HashMap<String, String> {
        params["action"] = "GetListView"
        params["user_id"] = (sp.getString(context, "user_id")).toString()
        params["IsLimit"] = "0"
        params["fragment_position"] = "3"
        params["fcm_id"] = sp.getString(context, "token")!!
        params["sort_list"] = ""
        params["OffSet"] = "3"
        return params
    }

    /**
     * Fetches the next page with ddddd, whose IsLimit counts the server entries already in the
     * list. A "success" page is appended; any other non-null reply hands over to
     * load_more_othercaste; a null body only clears the loading flag.
     */
    fun load_more() {
        progressBar.visibility = View.VISIBLE
        val params = HashMap<String, String>()
        val api: Get_Details_Api =
            Mat_ServerInstance.retrofit_master!!.create(Get_Details_Api::class.java)
        api.getMatched_Profile(
            13, Mat_Utils.lang_code, sp.getString(
                requireContext(),
                "v_code"
            ),
            Mat_Utils.getOtherAppContentFromMetaData(requireContext()),
            ddddd(params, requireContext())
        )
            .enqueue(object : Callback<List<Mat_Get_Match_Profiles>> {
                override fun onFailure(
                    call: Call<List<Mat_Get_Match_Profiles>>,
                    t: Throwable
                ) {
                    // Clearing the loading flag on failure lets the adapter ask for this page
                    // again later.
                    progressBar.visibility = View.GONE
                    adapter.setMoreDataLoading(false)
                }

                override fun onResponse(
                    call: Call<List<Mat_Get_Match_Profiles>>,
                    response: Response<List<Mat_Get_Match_Profiles>>
                ) {
                    Log.e("Response load more", Gson().toJson(response.body()))
                    progressBar.visibility = View.GONE
                    if (response.body() != null) {
                        // firstOrNull covers an empty reply: [] gives null, which is not
                        // "success", so an empty page also moves on to load_more_othercaste.
                        if (response.body()!!.firstOrNull()?.status == "success") {
                            get_match_profiles.addAll(response.body()!!)
                            adapter.notifyDataChanged()
                            adapter.setMoreDataLoading(false)
                        } else {
                            // No more matches of the own caste, continue with other castes
                            load_more_othercaste()
                        }
                    } else {
                        adapter.setMoreDataLoading(false)
                    }
                }
            })
    }

    /**
     * Fetches another batch with iniLoadOtherCaste, whose IsLimit is the count of batch entries
     * already added. A successful batch is appended, and the first one gets the section title; a
     * not_verify_allow reply shows the empty panel with its message.
     */
    fun load_more_othercaste() {
        progressBar.visibility = View.VISIBLE
        val params = HashMap<String, String>()
        val api: Get_Details_Api =
            Mat_ServerInstance.retrofit_master!!.create(Get_Details_Api::class.java)
        api.getMatched_Profile(
            13, Mat_Utils.lang_code, sp.getString(
                requireContext(),
                "v_code"
            ),
            Mat_Utils.getOtherAppContentFromMetaData(requireContext()),
            iniLoadOtherCaste(params, requireContext())
        )
            .enqueue(object : Callback<List<Mat_Get_Match_Profiles>> {
                override fun onFailure(
                    call: Call<List<Mat_Get_Match_Profiles>>,
                    t: Throwable
                ) {
                    progressBar.visibility = View.GONE
                    adapter.setMoreDataLoading(false)
                }

                override fun onResponse(
                    call: Call<List<Mat_Get_Match_Profiles>>,
                    response: Response<List<Mat_Get_Match_Profiles>>
                ) {
                    Log.e("Response load more", Gson().toJson(response.body()))
                    // A null or empty reply skips everything below except hiding progressBar, so
                    // setMoreDataLoading(false) is not called for it.
                    if (!response.body().isNullOrEmpty()) {
                        // acStatus "not_verify" is excluded here even when status is "success";
                        // such a reply changes no data and only goes through the visibility steps
                        // below.
                        if (response.body()!![0].status == "success" && response.body()!![0].acStatus != "not_verify") {
                            // The first other-caste entry carries the section title
                            if (othercasteArrySize == 0) {
                                // The reply object is changed in place before it is appended, so
                                // the title travels with that entry in the shared list.
                                response.body()!![0].showTitle = "otherCaste"
                                response.body()!![0].status = "success"
                            }
                            get_match_profiles.addAll(response.body()!!)
                            adapter.notifyDataChanged()
                            // The count grows by each batch size, 0 then 10 then 20 after two
                            // batches of 10, and is sent as IsLimit on the next call; refresh,
                            // retry, sorting and onResume reloads reset it to 0.
                            othercasteArrySize = response.body()!!.size + othercasteArrySize
                        } else if (response.body()!![0].acStatus == "not_verify_allow") {
                            center_avi.visibility = View.GONE
                            no_data_found.visibility = View.VISIBLE
                            match_list.visibility = View.GONE
                            line_fil_short.visibility = View.GONE
                            resend.visibility = View.VISIBLE
                            if (response.body()!![0].msg.equals("", false)) {
                                resend.setText(R.string.no_information)
                            } else {
                                resend.text = response.body()!![0].msg
                            }
                            retry.visibility = View.INVISIBLE
                        }
                        adapter.setMoreDataLoading(false)
                        // The final layout depends on the whole shared list, so the panel set in
                        // the branch above stays only when the list is empty; any earlier entry,
                        // even the header item, brings the list back.
                        if (get_match_profiles.size > 0) {
                            match_list.visibility = View.VISIBLE
                            if (response.body()!![0].acStatus == "not_verify_allow") {
                                line_fil_short.visibility = View.GONE
                            } else {
                                line_fil_short.visibility = View.VISIBLE
                            }
                            resend.visibility = View.GONE
                            no_data_found.visibility = View.GONE
                        } else {
                            // With nothing in the list, the panel shows the generic no-information
                            // text.
                            no_data_found.visibility = View.VISIBLE
                            match_list.visibility = View.GONE
                            line_fil_short.visibility = View.GONE
                            resend.setText(R.string.no_information)
                            line_fil_short.visibility = View.GONE
                        }
                    }
                    progressBar.visibility = View.GONE
                }
            })
    }

    /**
     * Builds the same request as ddddd except that IsLimit is othercasteArrySize and
     * fragment_position is "10". It reads preferences and the database through requireContext
     * instead of the context argument, and it opens the database only when partner filters apply.
     */
    fun iniLoadOtherCaste(params: HashMap<String, String>,context: Context?): HashMap<String, String> {
        params["action"] = "GetListView"
        params["user_id"] = "" + sp.getString(requireContext(), "user_id")
        // Concatenating with "" turns the Int count into the decimal text the server receives, for
        // example "20".
        params["IsLimit"] = "" + othercasteArrySize
        params["fragment_position"] = "10"
        params["fcm_id"] = sp.getString(requireContext(), "token")!!
        val sortList = sort_id
        params["sort_list"] = sortList
        // Partner preference filters are sent only when the partner tab is enabled
        if (Mat_Match_List_New.get_fragments.isNotEmpty()) if (Mat_Match_List_New.get_fragments[0].ispartner != null) if (Mat_Match_List_New.get_fragments[0].ispartner == "1") {
            val localSQLiteDatabase = requireContext().openOrCreateDatabase(
                "matrimony",
                Context.MODE_PRIVATE,
                null
            )
            // c16 is the partner preference row for this user and c1 is the user's own profile
            // row; both lookups are bound to the stored user_id.
            val c16 = localSQLiteDatabase.rawQuery(
                "select * from partnerTable where ID=?",
                arrayOf(sp.getString(requireContext(), "user_id").toString())
            )
            if (c16.count != 0) {
                c16.moveToFirst()
                val c1 = localSQLiteDatabase.rawQuery(
                    "select * from profile where userid=?",
                    arrayOf(sp.getString(requireContext(), "user_id").toString())
                )
                if (c1.count != 0) {
                    c1.moveToFirst()
                    // having_dosham and dosham are added only when the profile's religion_id
                    // equals "1", ignoring case.
                    if (c1.getString(c1.getColumnIndexOrThrow("religion_id")).equals("1", ignoreCase = true)) {
                        // Each filter follows the same order: a name containing the wildcard label
                        // sends remove_array("[0]"), an id containing "[" goes through
                        // remove_array, any other non-null id is sent as stored, and a null id
                        // sends "".
                        if (c16.getString(c16.getColumnIndexOrThrow("having_dosham_name")) != null && c16.getString(
                                c16.getColumnIndexOrThrow("having_dosham_name")
                            ).contains("Doesn`t Matter", ignoreCase = false)
                        ) {
                            params["secondary[having_dosham]"] = Mat_Utils.remove_array("[0]")
                        } else if (c16.getString(c16.getColumnIndexOrThrow("having_dosham_id")) != null && c16.getString(
                                c16.getColumnIndexOrThrow("having_dosham_id")
                            ).contains("[", ignoreCase = false)
                        ) {
                            params["secondary[having_dosham]"] =
                                Mat_Utils.remove_array(c16.getString(c16.getColumnIndexOrThrow("having_dosham_id")))
                        } else if (c16.getString(c16.getColumnIndexOrThrow("having_dosham_id")) != null) {
                            params["secondary[having_dosham]"] =
                                c16.getString(c16.getColumnIndexOrThrow("having_dosham_id"))
                        } else {
                            params["secondary[having_dosham]"] = ""
                        }
                        // This is a substring test, so any having_dosham_id text containing the
                        // character 2, such as "[2]" or "12", adds the dosham filter.
                        if (c16.getString(c16.getColumnIndexOrThrow("having_dosham_id")) != null) {
                            if (c16.getString(c16.getColumnIndexOrThrow("having_dosham_id")).contains("2", ignoreCase = false)
                                || c16.getString(c16.getColumnIndexOrThrow("having_dosham_id")).contains(" 2", ignoreCase = false)
                            ) {
                                if (c16.getString(c16.getColumnIndexOrThrow("dosham_name")) != null && c16.getString(
                                        c16.getColumnIndexOrThrow("dosham_name")
                                    ).contains("Any", ignoreCase = false)
                                ) {
                                    params["secondary[dosham]"] = Mat_Utils.remove_array("[0]")
                                } else if (c16.getString(c16.getColumnIndexOrThrow("dosham_id")) != null && c16.getString(
                                        c16.getColumnIndexOrThrow("dosham_id")
                                    ).contains("[", ignoreCase = false)
                                ) {
                                    params["secondary[dosham]"] = Mat_Utils.remove_array(
                                        c16.getString(
                                            c16.getColumnIndexOrThrow("dosham_id")
                                        )
                                    )
                                } else if (c16.getString(c16.getColumnIndexOrThrow("dosham_id")) != null) {
                                    params["secondary[dosham]"] =
                                        c16.getString(c16.getColumnIndexOrThrow("dosham_id"))
                                } else {
                                    params["secondary[dosham]"] = ""
                                }
                            }
                        }
                    }
                }
                // c1 can be closed here because the remaining filters read only c16.
                c1.close()
                // Marital status is sent under a primary[...] key, while every other filter uses
                // secondary[...].
                if (c16.getString(c16.getColumnIndexOrThrow("marital_status_name")) != null && c16.getString(
                        c16.getColumnIndexOrThrow("marital_status_name")
                    ).contains("Doesn`t Matter", ignoreCase = false)
                ) {
                    params["primary[marital_status]"] = Mat_Utils.remove_array("[0]")
                } else if (c16.getString(c16.getColumnIndexOrThrow("marital_status_id")) != null && c16.getString(
                        c16.getColumnIndexOrThrow("marital_status_id")
                    ).contains("[", ignoreCase = false)
                ) {
                    params["primary[marital_status]"] =
                        Mat_Utils.remove_array(c16.getString(c16.getColumnIndexOrThrow("marital_status_id")))
                } else if (c16.getString(c16.getColumnIndexOrThrow("marital_status_id")) != null) {
                    params["primary[marital_status]"] =
                        c16.getString(c16.getColumnIndexOrThrow("marital_status_id"))
                } else {
                    params["primary[marital_status]"] = ""
                }
                if (c16.getString(c16.getColumnIndexOrThrow("qualification_grouping_name")) != null && c16.getString(
                        c16.getColumnIndexOrThrow("qualification_grouping_name")
                    ).contains("Any", ignoreCase = false)
                ) {
                    params["secondary[qualification_grouping]"] = Mat_Utils.remove_array("[0]")
                } else if (c16.getString(c16.getColumnIndexOrThrow("qualification_grouping_id")) != null && c16.getString(
                        c16.getColumnIndexOrThrow("qualification_grouping_id")
                    ).contains("[", ignoreCase = false)
                ) {
                    params["secondary[qualification_grouping]"] = Mat_Utils.remove_array(
                        c16.getString(
                            c16.getColumnIndexOrThrow("qualification_grouping_id")
                        )
                    )
                } else if (c16.getString(c16.getColumnIndexOrThrow("qualification_grouping_id")) != null) {
                    params["secondary[qualification_grouping]"] =
                        c16.getString(c16.getColumnIndexOrThrow("qualification_grouping_id"))
                } else {
                    params["secondary[qualification_grouping]"] = ""
                }
                if (c16.getString(c16.getColumnIndexOrThrow("employed_in_name")) != null && c16.getString(
                        c16.getColumnIndexOrThrow("employed_in_name")
                    ).contains("Any", ignoreCase = false)
                ) {
                    params["secondary[employed_in]"] = Mat_Utils.remove_array("[0]")
                } else if (c16.getString(c16.getColumnIndexOrThrow("employed_in_id")) != null && c16.getString(
                        c16.getColumnIndexOrThrow("employed_in_id")
                    ).contains("[", ignoreCase = false)
                ) {
                    params["secondary[employed_in]"] =
                        Mat_Utils.remove_array(c16.getString(c16.getColumnIndexOrThrow("employed_in_id")))
                } else if (c16.getString(c16.getColumnIndexOrThrow("employed_in_id")) != null) {
                    params["secondary[employed_in]"] =
                        c16.getString(c16.getColumnIndexOrThrow("employed_in_id"))
                } else {
                    params["secondary[employed_in]"] = ""
                }
                if (c16.getString(c16.getColumnIndexOrThrow("country_name")) != null && c16.getString(
                        c16.getColumnIndexOrThrow("country_name")
                    ).contains("Any", ignoreCase = false)
                ) {
                    params["secondary[country]"] = Mat_Utils.remove_array("[0]")
                } else if (c16.getString(c16.getColumnIndexOrThrow("country_id")) != null && c16.getString(
                        c16.getColumnIndexOrThrow("country_id")
                    ).contains("[", ignoreCase = false)
                ) {
                    params["secondary[country]"] =
                        Mat_Utils.remove_array(c16.getString(c16.getColumnIndexOrThrow("country_id")))
                } else if (c16.getString(c16.getColumnIndexOrThrow("country_id")) != null) {
                    params["secondary[country]"] =
                        c16.getString(c16.getColumnIndexOrThrow("country_id"))
                } else {
                    params["secondary[country]"] = ""
                }
                // State and district filters apply only for India or an open country choice
                if (c16.getString(c16.getColumnIndexOrThrow("country_name")) != null) {
                    // Only these cases add the state and district keys: a name containing "India"
                    // or one of the other listed spellings, or exactly "" or "Any"; for example
                    // "India, Nepal" qualifies, and any other country leaves both keys out of the
                    // request.
                    if (c16.getString(c16.getColumnIndexOrThrow("country_name")).contains("India", ignoreCase = false)
                        || c16.getString(c16.getColumnIndexOrThrow("country_name")).contains(" India", ignoreCase = false)
                        || c16.getString(c16.getColumnIndexOrThrow("country_name")).contains(
                            " இந்தியா",
                            ignoreCase = false
                        )
                        || c16.getString(c16.getColumnIndexOrThrow("country_name")).contains("இந்தியா", ignoreCase = false)
                        || c16.getString(c16.getColumnIndexOrThrow("country_name")).equals("", ignoreCase = false)
                        || c16.getString(c16.getColumnIndexOrThrow("country_name")).equals("Any", ignoreCase = false)
                    ) {
                        if (c16.getString(c16.getColumnIndexOrThrow("state_name")) != null && c16.getString(
                                c16.getColumnIndexOrThrow("state_name")
                            ).contains("Any", ignoreCase = false)
                        ) {
                            params["secondary[state]"] = Mat_Utils.remove_array("[0]")
                        } else if (c16.getString(c16.getColumnIndexOrThrow("state_id")) != null && c16.getString(
                                c16.getColumnIndexOrThrow("state_id")
                            ).contains("[", ignoreCase = false)
                        ) {
                            params["secondary[state]"] =
                                Mat_Utils.remove_array(c16.getString(c16.getColumnIndexOrThrow("state_id")))
                        } else if (c16.getString(c16.getColumnIndexOrThrow("state_id")) != null) {
                            params["secondary[state]"] =
                                c16.getString(c16.getColumnIndexOrThrow("state_id"))
                        } else {
                            params["secondary[state]"] = ""
                        }
                        if (c16.getString(c16.getColumnIndexOrThrow("district_name")) != null && c16.getString(
                                c16.getColumnIndexOrThrow("district_name")
                            ).contains("Any", ignoreCase = false)
                        ) {
                            params["secondary[district]"] = Mat_Utils.remove_array("[0]")
                        } else if (c16.getString(c16.getColumnIndexOrThrow("district_id")) != null && c16.getString(
                                c16.getColumnIndexOrThrow("district_id")
                            ).contains("[", ignoreCase = false)
                        ) {
                            params["secondary[district]"] =
                                Mat_Utils.remove_array(c16.getString(c16.getColumnIndexOrThrow("district_id")))
                        } else if (c16.getString(c16.getColumnIndexOrThrow("district_id")) != null) {
                            params["secondary[district]"] =
                                c16.getString(c16.getColumnIndexOrThrow("district_id"))
                        } else {
                            params["secondary[district]"] = ""
                        }
                    }
                }
            }
            // The cursor is closed before the database that produced it.
            c16.close()
            localSQLiteDatabase.close()
        }
        return params
    }

    /**
     * Binds the layout's views into the companion fields, builds the adapter over the shared list
     * and installs the refresh, retry, filter and sort handlers. It needs step_view and sp to be
     * set, so it runs only from onCreateView.
     */
    fun insilation() {

        line_fil_short = step_view.findViewById(R.id.line_fil_short)
        no_data_found = step_view.findViewById(R.id.no_data_found)
        resend = step_view.findViewById(R.id.resend)
        resend_img = step_view.findViewById(R.id.resend_img)
        sorting = step_view.findViewById(R.id.sorting)
        filter = step_view.findViewById(R.id.filter)
        txt_retry = step_view.findViewById(R.id.txt_retry)
        retry = step_view.findViewById(R.id.retry)
        swipe_layout = step_view.findViewById(R.id.refreshLayout)
        progressBar = step_view.findViewById(R.id.avi)
        center_avi = step_view.findViewById(R.id.center_avi)
        // Only the centre spinner shows during the first load; the bottom spinner is kept for
        // paging.
        progressBar.visibility = View.GONE

        match_list = step_view.findViewById(R.id.match_list)

        // INVISIBLE keeps the list's space while a reply decides between the list and the empty
        // panel.
        match_list.visibility = View.INVISIBLE
        // The list is cleared before the adapter is built over it, so a new instance does not show
        // the previous instance's matches.
        get_match_profiles.clear()
        adapter = Mat_Match_Adapter(requireContext(), get_match_profiles)
        // The adapter starts in the loading state; load_more and load_more_othercaste set it back
        // to false when they finish.
        adapter.setMoreDataLoading(true)
        center_avi.visibility = View.VISIBLE
        adapter.setLoadMoreListener(MatchedProfileLoadMoreListener(this))
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip a
        // full relayout when items change.
        match_list.setHasFixedSize(true)

        match_list.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        match_list.adapter = adapter
        swipe_layout.isRefreshing = false


        // Pull-to-refresh reloads only for verified profiles and while online; it also clears
        // sort_id, so a refresh drops any chosen sort, unlike retry.
        swipe_layout.setOnRefreshListener {
            if (sp.getString(requireContext(), "profile_verify") == "yes") {

                if (Mat_Utils.isNetworkAvailable(requireContext())) {
                    sort_id = ""
                    // Paging state is reset before first_load_see_profile so the other-caste
                    // batches start again from 0.
                    othercasteArrySize = 0
                    adapter.setLoadMoreString("")
                    adapter.setMoreDataLoading(true)
                    first_load_see_profile(requireContext())
                } else {
                    swipe_layout.isRefreshing = false
                    ToastHelper.showResourceMessage(
                        requireContext(),
                        R.string.internet_toast
                    ).show()
                }
            } else {
                swipe_layout.isRefreshing = false
            }
        }

        retry.setOnClickListener {
            if (sp.getString(requireContext(), "profile_verify") == "yes") {
                // The action depends on the label first_load gave retry: "Update" or one other
                // fixed spelling opens the partner preference editor, and any other label reloads.
                if (txt_retry.text.toString() == "Update" || txt_retry.text.toString() == "\u0c05\u0c2a\u0c4d\u0c21\u0c47\u0c1f\u0c4d") {
                    val `in` =
                        Intent(requireContext(), Mat_Partnerprefrence::class.java)
                    `in`.putExtra("via", "edit")
                    `in`.putExtra("show", "no")
                    startActivity(`in`)
                } else {
                    // This reload keeps the current sort_id and resets only the other-caste
                    // paging.
                    if (Mat_Utils.isNetworkAvailable(requireContext())) {
                        othercasteArrySize = 0
                        adapter.setLoadMoreString("")
                        adapter.setMoreDataLoading(true)
                        first_load_see_profile(requireContext())
                    } else {
                        swipe_layout.isRefreshing = false
                        ToastHelper.showResourceMessage(
                            requireContext(),
                            R.string.internet_toast
                        ).show()
                    }
                }
            } else {
                // Without a verified profile, retry opens registration in non-edit mode, using
                // different extras from the dia_log upload path.
                if (Mat_Utils.isNetworkAvailable(requireContext())) {
                    val intent: Intent = Intent(
                        requireContext(),
                        Mat_Registration_New::class.java
                    )
                    intent.putExtra("via", "edit_no")
                    intent.putExtra("edit", "no")
                    intent.putExtra("full_view", "no")
                    startActivity(intent)
                } else {
                    ToastHelper.showResourceMessage(
                        requireContext(),
                        R.string.internet_toast
                    ).show()
                }
            }
        }
        // Opens Mat_Filter without reloading anything; when the user comes back, onResume decides
        // from the reload flags whether to fetch again.
        filter.setOnClickListener {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {

                val intent: Intent =
                    Intent(requireContext(), Mat_Filter::class.java)
                intent.putExtra("via", "profileFilterTable")
                startActivity(intent)
            } else {
                ToastHelper.showResourceMessage(
                    requireContext(),
                    R.string.internet_toast
                ).show()
            }
        }
        sorting.setOnClickListener {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {

                // A non-cancelable progress dialog covers the screen while sort options load;
                // every callback branch dismisses it.
                val pd: ProgressDialog = ProgressDialog(requireContext())
                pd.setCancelable(false)
                pd.setMessage(resources.getString(R.string.loading))
                pd.show()

                val mBottomSheetDialog: BottomSheetDialog =
                    BottomSheetDialog(requireContext())
                // A new sheet and layout are inflated on each tap, so rows from an earlier tap are
                // not added twice.
                val sheetView: View = layoutInflater
                    .inflate(R.layout.mat_bottom_sheet_dialog, null)
                val lout: LinearLayout = sheetView.findViewById(R.id.line_added)
                val close: ImageView = sheetView.findViewById(R.id.close)
                mBottomSheetDialog.setContentView(sheetView)

                close.setOnClickListener { mBottomSheetDialog.dismiss() }

                val api: Retrofit = Mat_ServerInstance.retrofit_master!!
                val get_sortlist: Get_Details_Api =
                    api.create(Get_Details_Api::class.java)

                val params = HashMap<String, String>()
                // The sort options request carries only the action key, with no user or paging
                // values.
                params["action"] = "sort_list"
                get_sortlist.getSortlist(
                    13, Mat_Utils.lang_code, params
                ).enqueue(object : Callback<List<Mat_Get_Sortlist_Master>> {
                    override fun onFailure(
                        call: Call<List<Mat_Get_Sortlist_Master>>,
                        t: Throwable
                    ) {
                        pd.dismiss()
                        // On failure the message goes into the resend view inside the empty panel,
                        // and no sheet is shown.
                        Mat_Utils.link_data_get(
                            requireContext(),
                            no_data_found.findViewById(R.id.resend)
                        )
                    }

                    override fun onResponse(
                        call: Call<List<Mat_Get_Sortlist_Master>>,
                        response: Response<List<Mat_Get_Sortlist_Master>>
                    ) {
                        // A null body or an empty list gives a null status, and
                        // null.equals("success", true) is false, so both cases take the failure
                        // branch.
                        val status: String? = response.body()?.firstOrNull()?.status
                        if (status.equals("success", ignoreCase = true)) {
                            pd.dismiss()


                            // Builds one row for each sort option in the reply, in server order.
                            for (i in response.body()!!.indices) {
                                val addView: View = layoutInflater.inflate(
                                    R.layout.mat_sub_add_item_list,
                                    lout, false
                                )
                                val textView: TextView =
                                    addView.findViewById(R.id.txt_filter_item)
                                val filter_item_image: ImageView =
                                    addView.findViewById(R.id.filter_item_image)
                                textView.text = response.body()!![i].sort_list

                                // An item is marked selected when the stored sort_id equals its
                                // id.
                                if (sort_id == response.body()!![i].sort_id.toString()) {
                                    filter_item_image
                                        .setImageResource(R.drawable.mat_ic_radio_on)
                                } else {
                                    filter_item_image
                                        .setImageResource(R.drawable.mat_ic_radio_off)
                                }

                                val finalI = i
                                // A tap on a row does not apply the sort yet; it opens a
                                // confirmation dialog showing that option's label.
                                addView.setOnClickListener(View.OnClickListener { view: View? ->
                                    val mat_on_dialog =
                                        Dialog(requireContext())
                                    mat_on_dialog.setCancelable(false)
                                    mat_on_dialog.setContentView(R.layout.mat_dialog_one)

                                    val flag_btn =
                                        mat_on_dialog.findViewById<Button>(R.id.flag_last)
                                    val cencal_dia_fil =
                                        mat_on_dialog.findViewById<Button>(R.id.cencal_dia_fil)

                                    val content_head =
                                        mat_on_dialog.findViewById<TextView>(R.id.content_head)
                                    val content_one =
                                        mat_on_dialog.findViewById<TextView>(R.id.content_one)

                                    cencal_dia_fil.text =
                                        resources.getString(R.string.cencel)

                                    flag_btn.text = resources.getString(R.string.ok)

                                    content_head.text =
                                        resources.getString(R.string.sorting_txt)

                                    content_one.text = response.body()!![finalI].sort_list
                                    // OK closes the confirmation and the sheet, stores the chosen
                                    // sort_id ("" when it is null or the lookup fails), resets
                                    // paging and starts a full reload; ddddd and iniLoadOtherCaste
                                    // then send it, while ddddd_see_profile does not.
                                    flag_btn.setOnClickListener(View.OnClickListener { view1: View? ->
                                        mat_on_dialog.dismiss()
                                        mBottomSheetDialog.dismiss()
                                        sort_id = try {
                                            response.body()!![finalI].sort_id ?: ""
                                        } catch (e: Exception) {
                                            ""
                                        }
                                        othercasteArrySize = 0
                                        adapter.setLoadMoreString("")
                                        adapter.setMoreDataLoading(true)
                                        first_load_see_profile(requireContext())
                                    })
                                    mat_on_dialog.show()
                                    // Cancel closes only the confirmation, leaving the sheet open
                                    // for another choice.
                                    cencal_dia_fil.setOnClickListener { view1: View? -> mat_on_dialog.dismiss() }
                                })
                                lout.addView(addView)
                            }
                            mBottomSheetDialog.show()
                        } else {
                            pd.dismiss()

                            Mat_Utils.link_data_get(
                                requireContext(),
                                no_data_found.findViewById(R.id.resend)
                            )
                        }
                    }
                })
            } else {
                ToastHelper.showResourceMessage(
                    requireContext(),
                    R.string.internet_toast
                ).show()
            }
        }

    }

    /**
     * Reloads when either reload flag in preferences is "yes" and otherwise loads only on this
     * instance's first resume; the pay_interest flag is then checked separately on every resume.
     */
    override fun onResume() {
        super.onResume()

        // && binds tighter than ||, so either profile_reload or profile_reload_main being "yes" is
        // enough to reload.
        if (sp.getString(requireContext(), "profile_reload") != null && sp.getString(
                requireContext(),
                "profile_reload"
            ) == "yes" || sp.getString(requireContext(), "profile_reload_main") != null && sp.getString(
                requireContext(),
                "profile_reload_main"
            ) == "yes"
        ) {

            // Both flags are cleared before loading, so the next resume does not reload again
            // unless something sets a flag anew.
            sp.putString(requireContext(), "profile_reload", "")
            sp.putString(requireContext(), "profile_reload_main", "")
            othercasteArrySize = 0
            adapter.setLoadMoreString("")
            // Further paging stays off until first_load receives an active "success" page and sets
            // it back to true.
            adapter.setMoreDataAvailable(false)
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                first_load_see_profile(requireContext())
            } else {
                // Offline shows the panel with the no-internet image and retry, and the centre
                // spinner becomes INVISIBLE.
                no_data_found.visibility = View.VISIBLE
                resend.setText(R.string.offline_msg)
                resend_img.setBackgroundResource(R.drawable.mat_ic_no_internet)
                retry.visibility = View.VISIBLE
                center_avi.visibility = View.INVISIBLE
            }

        } else {
            // one_time_load belongs to the instance, so a newly created fragment still loads on
            // its own first resume.
            if (one_time_load == 0) {
                one_time_load = 1
                if (Mat_Utils.isNetworkAvailable(requireContext())) {
                    othercasteArrySize = 0
                    first_load_see_profile(requireContext())
                } else {
                    no_data_found.visibility = View.VISIBLE
                    resend.setText(R.string.offline_msg)
                    resend_img.setBackgroundResource(R.drawable.mat_ic_no_internet)
                    retry.visibility = View.VISIBLE
                    center_avi.visibility = View.INVISIBLE

                }
            }


        }

        // Checked on every resume whatever happened above; the flag is cleared right after
        // Mat_Match_Adapter.interest() so it acts once.
        if (sp.getString(requireContext(), "pay_interest") == "yes") {
            Mat_Match_Adapter.interest()
            sp.putString(requireContext(), "pay_interest", "")
        }
    }

    /**
     * Holds the views, list, adapter and paging state as static fields, so other classes can reach
     * them and every instance shares them; views are rebound in insilation each time onCreateView
     * runs.
     */
    companion object {
        /**
         * An empty value means no sort chosen; the sort sheet sets it, and pull-to-refresh clears
         * it.
         */
        var sort_id: String = ""
        lateinit var resend_img: ImageView
        lateinit var resend: TextView
        lateinit var one: View
        lateinit var two: View
        lateinit var three: View
        lateinit var line_fil_short: LinearLayout
        lateinit var retry: CardView
        lateinit var txt_retry: TextView
        lateinit var center_avi: LottieAnimationView
        lateinit var no_data_found: LinearLayout
        lateinit var sorting: LinearLayout
        lateinit var filter: LinearLayout
        lateinit var match_list: RecyclerView
        /**
         * Order in the list: an optional header item at index 0, then main pages, then other-caste
         * batches, the first of which carries the "otherCaste" title.
         */
        var get_match_profiles: MutableList<Mat_Get_Match_Profiles> = ArrayList()
        lateinit var adapter: Mat_Match_Adapter
        /** Whether the list has been shown, so adapter is set. */
        fun isAdapterReady(): Boolean = ::adapter.isInitialized
        /**
         * Number of entries added by load_more_othercaste since the last reset, sent as its
         * IsLimit.
         */
        var othercasteArrySize: Int = 0
        lateinit var sp: Mat_SharedPreference
        /**
         * Taken from the fragment arguments and sent as fragment_position by ddddd.
         */
        var frg_id: Int = 0
        var pos = 0
        /**
         * Either 0 or 1: the number of header items in front of the server entries, subtracted
         * when ddddd computes IsLimit.
         */
        var first_load_size = 0

        /**
         * Fragment arguments survive recreation by the framework, so frg_id is read again in
         * onCreateView after a restore.
         */
        fun newInstance(frg_id: Int): Mat_Matched_profile {
            val fragment = Mat_Matched_profile()
            val args = Bundle()

            args.putInt("frg_id", frg_id)
            fragment.setArguments(args)
            return fragment
        }

        // Builds the match list request, adding the partner preference filters when enabled
        fun ddddd(params: HashMap<String, String>,context: Context?): HashMap<String, String> {

            // The database is opened on every call, even when no partner filters apply, and closed
            // just before the return; the !! throws for a null context.
            val localSQLiteDatabase = context!!.openOrCreateDatabase(
                "matrimony",
                Context.MODE_PRIVATE,
                null
            )

            params["action"] = "GetListView"
            params["user_id"] = (sp.getString(context, "user_id")).toString()
            // Counts only server entries: a header plus 20 entries gives 21 - 1 = 20, and 20
            // entries without a header also give 20.
            params["IsLimit"] = (get_match_profiles.size - first_load_size).toString()
            params["fragment_position"] = frg_id.toString()
            // The !! throws when no token is stored, before any request is sent.
            params["fcm_id"] = sp.getString(context, "token")!!
            val sortList = Companion.sort_id
            params["sort_list"] = sortList
            // Partner filters apply only when the host's first fragment entry has ispartner
            // exactly "1"; in every other case the request carries just the base keys above.
            if (Mat_Match_List_New.get_fragments.isNotEmpty()) {
                if (Mat_Match_List_New.get_fragments[0].ispartner != null) {
                    if (Mat_Match_List_New.get_fragments[0].ispartner == "1") {
                        val c16 = localSQLiteDatabase.rawQuery(
                            "select * from partnerTable where ID=?",
                            arrayOf(sp.getString(context, "user_id").toString())
                        )
                        // Without a partner preference row for this user, no filter keys are added
                        // at all.
                        if (c16.count != 0) {
                            c16.moveToFirst()
                            val c1 = localSQLiteDatabase.rawQuery(
                                "select * from profile where userid=?",
                                arrayOf(sp.getString(context, "user_id").toString())
                            )
                            if (c1.count != 0) {
                                c1.moveToFirst()
                                // Only a religion_id of "1", ignoring case, adds the having_dosham
                                // and dosham keys.
                                if (c1.getString(c1.getColumnIndexOrThrow("religion_id")).equals(
                                        "1", ignoreCase = true
                                    )
                                ) {
                                    // Same order for every filter: a wildcard label in the name
                                    // sends remove_array("[0]"), an id containing "[" goes through
                                    // remove_array, another non-null id is sent as stored, and a
                                    // null id sends "".
                                    if (c16.getString(c16.getColumnIndexOrThrow("having_dosham_name")) != null && c16.getString(
                                            c16.getColumnIndexOrThrow("having_dosham_name")
                                        ).contains("Doesn`t Matter", ignoreCase = false)
                                    ) {
                                        params["secondary[having_dosham]"] =
                                            Mat_Utils.remove_array("[0]")
                                    } else if (c16.getString(c16.getColumnIndexOrThrow("having_dosham_id")) != null && c16.getString(
                                            c16.getColumnIndexOrThrow("having_dosham_id")
                                        ).contains("[", ignoreCase = false)
                                    ) {
                                        params["secondary[having_dosham]"] = Mat_Utils.remove_array(
                                            c16.getString(
                                                c16.getColumnIndexOrThrow("having_dosham_id")
                                            )
                                        )
                                    } else if (c16.getString(c16.getColumnIndexOrThrow("having_dosham_id")) != null) {
                                        params["secondary[having_dosham]"] =
                                            c16.getString(c16.getColumnIndexOrThrow("having_dosham_id"))
                                    } else {
                                        params["secondary[having_dosham]"] = ""
                                    }
                                    if (c16.getString(c16.getColumnIndexOrThrow("having_dosham_id")) != null) {
                                        // Any having_dosham_id text containing the character 2,
                                        // such as "[2]" or "12", makes the dosham key appear.
                                        if (c16.getString(c16.getColumnIndexOrThrow("having_dosham_id")).contains(
                                                "2", ignoreCase = false
                                            ) || c16.getString(c16.getColumnIndexOrThrow("having_dosham_id")).contains(
                                                " 2", ignoreCase = false
                                            )
                                        ) {
                                            if (c16.getString(c16.getColumnIndexOrThrow("dosham_name")) != null && c16.getString(
                                                    c16.getColumnIndexOrThrow("dosham_name")
                                                ).contains("Any", ignoreCase = false)
                                            ) {
                                                params["secondary[dosham]"] =
                                                    Mat_Utils.remove_array("[0]")
                                            } else if (c16.getString(c16.getColumnIndexOrThrow("dosham_id")) != null && c16.getString(
                                                    c16.getColumnIndexOrThrow("dosham_id")
                                                ).contains("[", ignoreCase = false)
                                            ) {
                                                params["secondary[dosham]"] = Mat_Utils.remove_array(
                                                    c16.getString(
                                                        c16.getColumnIndexOrThrow("dosham_id")
                                                    )
                                                )
                                            } else if (c16.getString(c16.getColumnIndexOrThrow("dosham_id")) != null) {
                                                params["secondary[dosham]"] =
                                                    c16.getString(c16.getColumnIndexOrThrow("dosham_id"))
                                            } else {
                                                params["secondary[dosham]"] = ""
                                            }
                                        }
                                    }
                                }
                            }
                            // c1 is closed whether or not a profile row was found, since the
                            // filters below read only c16.
                            c1.close()
                            // Marital status goes under primary[...]; the other partner filters
                            // use secondary[...] keys.
                            if (c16.getString(c16.getColumnIndexOrThrow("marital_status_name")) != null && c16.getString(
                                    c16.getColumnIndexOrThrow("marital_status_name")
                                ).contains("Doesn`t Matter", ignoreCase = false)
                            ) {
                                params["primary[marital_status]"] = Mat_Utils.remove_array("[0]")
                            } else if (c16.getString(c16.getColumnIndexOrThrow("marital_status_id")) != null && c16.getString(
                                    c16.getColumnIndexOrThrow("marital_status_id")
                                ).contains("[", ignoreCase = false)
                            ) {
                                params["primary[marital_status]"] = Mat_Utils.remove_array(
                                    c16.getString(
                                        c16.getColumnIndexOrThrow("marital_status_id")
                                    )
                                )
                            } else if (c16.getString(c16.getColumnIndexOrThrow("marital_status_id")) != null) {
                                params["primary[marital_status]"] =
                                    c16.getString(c16.getColumnIndexOrThrow("marital_status_id"))
                            } else {
                                params["primary[marital_status]"] = ""
                            }
                            if (c16.getString(c16.getColumnIndexOrThrow("qualification_grouping_name")) != null && c16.getString(
                                    c16.getColumnIndexOrThrow("qualification_grouping_name")
                                ).contains("Any", ignoreCase = false)
                            ) {
                                params["secondary[qualification_grouping]"] =
                                    Mat_Utils.remove_array("[0]")
                            } else if (c16.getString(c16.getColumnIndexOrThrow("qualification_grouping_id")) != null && c16.getString(
                                    c16.getColumnIndexOrThrow("qualification_grouping_id")
                                ).contains("[", ignoreCase = false)
                            ) {
                                params["secondary[qualification_grouping]"] =
                                    Mat_Utils.remove_array(
                                        c16.getString(
                                            c16.getColumnIndexOrThrow("qualification_grouping_id")
                                        )
                                    )
                            } else if (c16.getString(c16.getColumnIndexOrThrow("qualification_grouping_id")) != null) {
                                params["secondary[qualification_grouping]"] =
                                    c16.getString(c16.getColumnIndexOrThrow("qualification_grouping_id"))
                            } else {
                                params["secondary[qualification_grouping]"] = ""
                            }
                            if (c16.getString(c16.getColumnIndexOrThrow("employed_in_name")) != null && c16.getString(
                                    c16.getColumnIndexOrThrow("employed_in_name")
                                ).contains("Any", ignoreCase = false)
                            ) {
                                params["secondary[employed_in]"] = Mat_Utils.remove_array("[0]")
                            } else if (c16.getString(c16.getColumnIndexOrThrow("employed_in_id")) != null && c16.getString(
                                    c16.getColumnIndexOrThrow("employed_in_id")
                                ).contains("[", ignoreCase = false)
                            ) {
                                params["secondary[employed_in]"] = Mat_Utils.remove_array(
                                    c16.getString(
                                        c16.getColumnIndexOrThrow("employed_in_id")
                                    )
                                )
                            } else if (c16.getString(c16.getColumnIndexOrThrow("employed_in_id")) != null) {
                                params["secondary[employed_in]"] =
                                    c16.getString(c16.getColumnIndexOrThrow("employed_in_id"))
                            } else {
                                params["secondary[employed_in]"] = ""
                            }
                            if (c16.getString(c16.getColumnIndexOrThrow("country_name")) != null && c16.getString(
                                    c16.getColumnIndexOrThrow("country_name")
                                ).contains("Any", ignoreCase = false)
                            ) {
                                params["secondary[country]"] = Mat_Utils.remove_array("[0]")
                            } else if (c16.getString(c16.getColumnIndexOrThrow("country_id")) != null && c16.getString(
                                    c16.getColumnIndexOrThrow("country_id")
                                ).contains("[", ignoreCase = false)
                            ) {
                                params["secondary[country]"] =
                                    Mat_Utils.remove_array(c16.getString(c16.getColumnIndexOrThrow("country_id")))
                            } else if (c16.getString(c16.getColumnIndexOrThrow("country_id")) != null) {
                                params["secondary[country]"] =
                                    c16.getString(c16.getColumnIndexOrThrow("country_id"))
                            } else {
                                params["secondary[country]"] = ""
                            }
                            // State and district filters apply only for India or an open country choice
                            if (c16.getString(c16.getColumnIndexOrThrow("country_name")) != null) {
                                // A name containing "India" or one of the other listed spellings,
                                // or exactly "" or "Any", adds state and district; for any other
                                // country both keys are left out of the request.
                                if (c16.getString(
                                        c16.getColumnIndexOrThrow("country_name")
                                    ).contains(
                                        "India",
                                        ignoreCase = false
                                    ) || c16.getString(c16.getColumnIndexOrThrow("country_name"))
                                        .contains(
                                            " India",
                                            ignoreCase = false
                                        ) || c16.getString(
                                        c16.getColumnIndexOrThrow("country_name")
                                    ).contains(
                                        " இந்தியா",
                                        ignoreCase = false
                                    ) || c16.getString(c16.getColumnIndexOrThrow("country_name"))
                                        .contains(
                                            "இந்தியா",
                                            ignoreCase = false
                                        ) || c16.getString(
                                        c16.getColumnIndexOrThrow("country_name")
                                    ).equals("", ignoreCase = false) || c16.getString(
                                        c16.getColumnIndexOrThrow("country_name")
                                    ).equals("Any", ignoreCase = false)
                                ) {
                                    if (c16.getString(c16.getColumnIndexOrThrow("state_name")) != null && c16.getString(
                                            c16.getColumnIndexOrThrow("state_name")
                                        ).contains("Any", ignoreCase = false)
                                    ) {
                                        params["secondary[state]"] = Mat_Utils.remove_array("[0]")
                                    } else if (c16.getString(c16.getColumnIndexOrThrow("state_id")) != null && c16.getString(
                                            c16.getColumnIndexOrThrow("state_id")
                                        ).contains("[", ignoreCase = false)
                                    ) {
                                        params["secondary[state]"] =
                                            Mat_Utils.remove_array(c16.getString(c16.getColumnIndexOrThrow("state_id")))
                                    } else if (c16.getString(c16.getColumnIndexOrThrow("state_id")) != null) {
                                        params["secondary[state]"] =
                                            c16.getString(c16.getColumnIndexOrThrow("state_id"))
                                    } else {
                                        params["secondary[state]"] = ""
                                    }
                                    if (c16.getString(c16.getColumnIndexOrThrow("district_name")) != null && c16.getString(
                                            c16.getColumnIndexOrThrow("district_name")
                                        ).contains("Any", ignoreCase = false)
                                    ) {
                                        params["secondary[district]"] = Mat_Utils.remove_array("[0]")
                                    } else if (c16.getString(c16.getColumnIndexOrThrow("district_id")) != null && c16.getString(
                                            c16.getColumnIndexOrThrow("district_id")
                                        ).contains("[", ignoreCase = false)
                                    ) {
                                        params["secondary[district]"] =
                                            Mat_Utils.remove_array(c16.getString(c16.getColumnIndexOrThrow("district_id")))
                                    } else if (c16.getString(c16.getColumnIndexOrThrow("district_id")) != null) {
                                        params["secondary[district]"] =
                                            c16.getString(c16.getColumnIndexOrThrow("district_id"))
                                    } else {
                                        params["secondary[district]"] = ""
                                    }
                                }
                            }
                        }
                        // Cursors opened inside the partner branch are closed there, and the
                        // database itself is closed below on every path.
                        c16.close()
                    }
                }
            }

            // The same map that was passed in is returned, now holding the base keys and any
            // partner filters.
            localSQLiteDatabase.close()
            return params
        }
    }
}
