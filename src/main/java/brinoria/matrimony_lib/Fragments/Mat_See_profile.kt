/*
 * Shows a paged list of match profiles fetched from the server with Retrofit, plus a sort sheet, a
 * filter screen launcher and a second "other caste" list that is appended after the main rows.
 * onCreateView reads the arguments, binds views and builds the adapter in insilation, then calls
 * first_load. first_load clears the list and requests the first page with ddddd's parameters.
 * Later pages come through the adapter's load-more listener, which calls load_more for the main
 * list or load_more_othercaste for the appended list. Nearly all state (views, adapter, row list,
 * offsets, sort id) lives in the companion object, so every instance shares it and the static
 * functions act on the views bound by the most recent onCreateView. insilation must run before any
 * load, because the loaders and their callbacks touch the lateinit views.
 */
package brinoria.matrimony_lib.Fragments

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.airbnb.lottie.LottieAnimationView

import com.google.android.material.bottomsheet.BottomSheetDialog as AppDialog

import com.google.gson.Gson

import brinoria.matrimony_lib.Activity.Mat_Filter
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Activity.Mat_See_all_List
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_Filter_Profiles
import brinoria.matrimony_lib.Model.Mat_Get_Sortlist_Master
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R
import brinoria.matrimony_lib.adapter.Mat_See_Adapter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import app.toast.ToastHelper

/**
 * Main matches list fragment — shows a swipe-refresh RecyclerView of filtered
 * matches with sort/filter dialogs and load-more pagination.
 */
class Mat_See_profile : Fragment() {

    /**
     * Root of the inflated layout; insilation looks up every widget from it, so it must be
     * assigned before insilation runs.
     */
    private lateinit var step_view: View

    /**
     * The order matters: sp is set before insilation and first_load because ddddd reads the user
     * id and token from it, and insilation must bind the views before first_load or the offline
     * branch touches them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Mat_Utils.local_lang(requireActivity())
        step_view = inflater.inflate(R.layout.mat_match_profile, container, false)

        sp = Mat_SharedPreference()
        // type_id and main_pos are shared companion values, so they are read back from this
        // instance's arguments; another newInstance call may have overwritten them in the
        // meantime.
        type_id = requireArguments().getString("type_id")
        main_pos = requireArguments().getInt("main_pos")
        insilation()
        // When offline, no request is made: the empty-state panel shows the offline text and icon
        // with the retry card, and the list stays invisible as insilation left it.
        if (Mat_Utils.isNetworkAvailable(requireActivity())) {
            first_load(requireActivity())
        } else {
            no_data_found.visibility = View.VISIBLE
            resend.setText(R.string.offline_msg)
            resend_img.setBackgroundResource(R.drawable.mat_ic_no_internet)
            retry.visibility = View.VISIBLE
            center_avi.visibility = View.INVISIBLE
        }

        return step_view
    }

    /**
     * Checks two one-shot flags in shared preferences. "profile_reload_one" set to "yes" causes a
     * full reload. "pay_interest" set to "yes" calls Mat_See_Adapter.interest(). Each flag is
     * reset to "" after it is handled, so it acts only once.
     */
    override fun onResume() {
        super.onResume()
        if (sp != null) {
            if (sp.getString(requireActivity(), "profile_reload_one") != null) {
                if (sp.getString(requireActivity(), "profile_reload_one") == "yes") {

                    // The flag is cleared before reloading, so a later resume does not reload
                    // again even if this load fails.
                    sp.putString(requireActivity(), "profile_reload_one", "")

                    // Load-more stays off until first_load sees a successful first page and turns
                    // it back on.
                    adapter.setMoreDataAvailable(false)

                    if (Mat_Utils.isNetworkAvailable(requireActivity())) {
                        first_load(requireActivity())
                    } else {
                        no_data_found.visibility = View.VISIBLE
                        resend.setText(R.string.offline_msg)
                        resend_img.setBackgroundResource(R.drawable.mat_ic_no_internet)
                        retry.visibility = View.VISIBLE
                        center_avi.visibility = View.INVISIBLE
                    }
                }
            }
            // This check runs on every resume, whether or not the reload above happened.
            if (sp.getString(requireContext(), "pay_interest") == "yes") {
                Mat_See_Adapter.interest()
                sp.putString(requireContext(), "pay_interest", "")
            }
        }
    }

    /**
     * Requests the next page of the main list. The offset comes from ddddd, which sends the
     * current row count as IsLimit: with 20 rows shown, IsLimit is "20". A success status on the
     * first returned row appends the page. Any other status hands off to the other-caste list when
     * Mat_See_all_List.load_other is "1".
     */
    fun load_more() {
        progressBar.visibility = View.VISIBLE
        val params = HashMap<String, String>()

        val serviceInvestment = Mat_ServerInstance.retrofit_master!!.create(Get_Details_Api::class.java)
        val call = serviceInvestment.getFilter_Profile(13, Mat_Utils.lang_code, sp.getString(requireActivity(), "v_code"), Mat_Utils.getOtherAppContentFromMetaData(requireActivity()), ddddd(params, requireActivity()))
        call.enqueue(object : Callback<List<Mat_Get_Filter_Profiles>> {
            override fun onResponse(call: Call<List<Mat_Get_Filter_Profiles>>, response: Response<List<Mat_Get_Filter_Profiles>>) {
                // The status sits on the first row of each page, so an empty success-less list and
                // a null body both leave the rows as they are.
                if (response.body() != null) {
                    // The server puts its status on the first element.
                    if (response.body()!!.firstOrNull()?.status == "success") {
                        // The new page is appended to the shared list that the adapter holds, so
                        // get_see_profiles.size becomes the next offset.
                        get_see_profiles.addAll(response.body()!!)
                        adapter.notifyDataChanged()
                        // Clearing the loading flag lets the adapter ask for the following page.
                        adapter.setMoreDataLoading(false)
                    } else if (Mat_See_all_List.load_other == "1") {
                        System.out.println("Response size " + get_see_profiles.size)
                        // context is null once the fragment is detached, and in that case the
                        // other-caste request is skipped.
                        context?.let { load_more_othercaste(it) }
                    }
                }
                progressBar.visibility = View.GONE
            }

            // On a network failure the rows already shown stay, and the loading flag is cleared so
            // a later scroll can try again.
            override fun onFailure(call: Call<List<Mat_Get_Filter_Profiles>>, t: Throwable) {
                progressBar.visibility = View.GONE
                adapter.setMoreDataLoading(false)
            }
        })
    }

    /**
     * Binds every view into the companion fields, builds the adapter over get_see_profiles and
     * wires the click and refresh listeners. first_load and the other loaders depend on these
     * fields, so this must run first.
     */
    fun insilation() {
        sorting = step_view.findViewById(R.id.sorting)
        filter = step_view.findViewById(R.id.filter)
        txt_code = step_view.findViewById(R.id.txt_code)

        // The filter button and txt_code appear only when type_id is exactly "10"; any other
        // value, including null, hides both.
        if (type_id != null && type_id == "10") {
            filter.visibility = View.VISIBLE
            txt_code.visibility = View.VISIBLE
        } else {
            filter.visibility = View.GONE
            txt_code.visibility = View.GONE
        }

        // line_bottom is the bar that first_load and the other-caste loader show only when there
        // are rows to list.
        line_fil_short = step_view.findViewById(R.id.line_bottom)

        no_data_found = step_view.findViewById(R.id.no_data_found)
        resend = step_view.findViewById(R.id.resend)
        resend_img = step_view.findViewById(R.id.resend_img)
        retry = step_view.findViewById(R.id.retry)

        swipe_layout = step_view.findViewById(R.id.refreshLayout)
        progressBar = step_view.findViewById(R.id.avi)
        center_avi = step_view.findViewById(R.id.center_avi)
        // The bottom paging animation stays hidden until load_more or load_more_othercaste starts
        // a request.
        progressBar.visibility = View.GONE

        match_list = step_view.findViewById(R.id.match_list)
        // The list stays invisible until a response decides whether rows or the empty-state panel
        // should show.
        match_list.visibility = View.INVISIBLE

        // The companion list outlives any single fragment, so rows from an earlier instance are
        // removed before the new adapter is built over it.
        get_see_profiles.clear()

        // The adapter holds the same list object, so later addAll calls followed by
        // notifyDataChanged are what update the screen.
        adapter = Mat_See_Adapter(requireContext(), get_see_profiles)

        // Load-more is off until first_load's success branch turns it on, so the adapter does not
        // ask for page two before page one arrives.
        adapter.setMoreDataAvailable(false)
        center_avi.visibility = View.VISIBLE

        adapter.setMoreDataLoading(false)
        // The adapter passes a string: loadMoreAction treats "" as the main list and any other
        // value as the other-caste list.
        adapter.setLoadMoreListener(object : Mat_See_Adapter.OnLoadMoreListener {
            override fun onLoadMore(value: String) {
                // post queues the load on the list's message queue, so it runs after the adapter's
                // current callback returns rather than inside it.
                match_list.post { loadMoreAction(value, this@Mat_See_profile) }
            }
        })

        match_list.setHasFixedSize(true)
        match_list.setLayoutManager(LinearLayoutManager(activity))
        match_list.setAdapter(adapter)

        swipe_layout.setRefreshing(false)

        // Each handler receives this fragment so the static companion functions can reach its
        // activity and resources.
        swipe_layout.setOnRefreshListener { refreshProfiles(this) }
        retry.setOnClickListener { onRetryClick(this) }
        filter.setOnClickListener { onFilterClick(this) }
        sorting.setOnClickListener { showSortDialog(this) }
    }

    /**
     * Everything here is static and shared by every Mat_See_profile instance; the view fields
     * point at the views of whichever instance last ran insilation.
     */
    companion object {
        /**
         * Holds both main and other-caste rows in display order. Its size is the main-list offset
         * that ddddd sends as IsLimit.
         */
        var get_see_profiles: MutableList<Mat_Get_Filter_Profiles> = ArrayList()
        /**
         * Assigned in onCreateView; ddddd, load_ddd and the loaders read the user id, token and
         * v_code through it.
         */
        lateinit var sp: Mat_SharedPreference

        /**
         * Set by newInstance, and again from the arguments when an instance's view is created. It
         * is sent as fragment_position, and "12" switches on the partner-preference filters.
         */
        var type_id: String? = null //fragment

        /**
         * Index into Mat_Other_Service.get_Other_Service, used by first_load to pick the
         * empty-list message for this tab.
         */
        var main_pos: Int = 0

        //othr caste
        var othercasteArrySizesee = 0

        /**
         * Built in insilation over get_see_profiles; the loaders drive its load-more and loading
         * flags.
         */
        lateinit var adapter: Mat_See_Adapter

        lateinit var swipe_layout: SwipeRefreshLayout

        /**
         * Paging animation at the bottom of the list, shown only while load_more or
         * load_more_othercaste is in flight.
         */
        lateinit var progressBar: LottieAnimationView

        /**
         * Centre animation shown while first_load runs and hidden once its response or failure
         * arrives.
         */
        lateinit var center_avi: LottieAnimationView

        /**
         * The empty-state panel: resend holds its text, resend_img its icon, and retry calls
         * onRetryClick.
         */
        lateinit var no_data_found: LinearLayout
        lateinit var resend: TextView
        lateinit var resend_img: ImageView
        lateinit var retry: CardView
        lateinit var match_list: RecyclerView
        lateinit var filter: LinearLayout
        lateinit var sorting: LinearLayout
        lateinit var line_fil_short: LinearLayout

        lateinit var txt_code: TextView

        /**
         * Id of the chosen sort option, sent as sort_list. It is "" when no sort is chosen;
         * refresh and retry reset it, and onSortItemClick sets it.
         */
        var sort_id = ""

        /**
         * Sets the shared type_id and main_pos at once and also stores them in the arguments so
         * onCreateView can restore them. paytype must not be null because of the !! check. For
         * example, newInstance("12", 2) gives type_id "12" and main_pos 2.
         */
        fun newInstance(paytype: String?, out: Int): Mat_See_profile {
            val profiles = Mat_See_profile()
            type_id = paytype!!
            main_pos = out

            val args = Bundle()
            args.putString("type_id", type_id)
            args.putInt("main_pos", main_pos)

            profiles.arguments = args

            return profiles
        }

        /**
         * Fills and returns the same map for a main-list request. IsLimit is the current row count
         * ("0" right after first_load clears the list), and sort_list is sort_id.
         * Partner-preference filters from the local database are added only when the first
         * fragment entry has ispartner "1", type_id is "12" and partnerTable holds a row for this
         * user.
         */
        fun ddddd(params: HashMap<String, String>, context: Context): HashMap<String, String> {

            params["action"] = "GetListView"
            params["user_id"] = "" + sp.getString(context, "user_id")
            params["IsLimit"] = "" + get_see_profiles.size
            params["fragment_position"] = "" + type_id
            // The stored token must be present; a null value fails the !! check and stops the
            // request from being built.
            params["fcm_id"] = sp.getString(context, "token")!!
            params["sort_list"] = "" + sort_id

            if (Mat_Match_List_New.get_fragments.isNotEmpty()) {
                if (Mat_Match_List_New.get_fragments[0].ispartner != null) {
                    if (Mat_Match_List_New.get_fragments[0].ispartner == "1") {

                        if (type_id == "12") { //partner  preference
                            // Opens the app's local "matrimony" database; the cursor and the
                            // database are both closed at the end of this branch.
                            val sqliteDatabase = context.openOrCreateDatabase("matrimony", Context.MODE_PRIVATE, null)
                            val qry = "select * from partnerTable where ID=?"
                            val c = sqliteDatabase.rawQuery(qry, arrayOf("" + sp.getString(context, "user_id")))
                            // The cursor is moved to its first row before any read; when the count
                            // is zero, nothing is read from it.
                            c.moveToFirst()
                            // Every criterion below follows one pattern. A name containing
                            // "Doesn`t Matter" or "Any" sends remove_array("[0]"). An id
                            // containing "[" sends remove_array of that id. Any other non-null id
                            // is sent as it is, and a null id sends "".
                            if (c.count != 0) {
                                val cProfile = sqliteDatabase.rawQuery("select * from profile where userid=?", arrayOf("" + sp.getString(context, "user_id")))
                                if (cProfile.count != 0) {
                                    cProfile.moveToFirst()
                                    // The having_dosham and dosham keys are added only when the
                                    // user's own profile row has religion_id "1"; for any other
                                    // value, or when there is no profile row, they are left out.
                                    if (cProfile.getString(cProfile.getColumnIndexOrThrow("religion_id")) == "1") {
                                        // horoscope
                                        if (c.getString(c.getColumnIndexOrThrow("having_dosham_name")) != null && c.getString(c.getColumnIndexOrThrow("having_dosham_name")).contains("Doesn`t Matter")) {
                                            params["secondary[having_dosham]"] = Mat_Utils.remove_array("[0]")
                                        } else if (c.getString(c.getColumnIndexOrThrow("having_dosham_id")) != null && c.getString(c.getColumnIndexOrThrow("having_dosham_id")).contains("[")) {
                                            params["secondary[having_dosham]"] = Mat_Utils.remove_array(c.getString(c.getColumnIndexOrThrow("having_dosham_id")))
                                        } else if (c.getString(c.getColumnIndexOrThrow("having_dosham_id")) != null) {
                                            params["secondary[having_dosham]"] = c.getString(c.getColumnIndexOrThrow("having_dosham_id"))
                                        } else {
                                            params["secondary[having_dosham]"] = ""
                                        }

                                        // dosham is sent only when having_dosham_id contains the
                                        // character "2". This is a substring test, so "[1, 2]"
                                        // passes, and so does any id text that includes that
                                        // digit.
                                        if (c.getString(c.getColumnIndexOrThrow("having_dosham_id")) != null && (c.getString(c.getColumnIndexOrThrow("having_dosham_id")).contains("2") || c.getString(c.getColumnIndexOrThrow("having_dosham_id")).contains(" 2"))) {

                                            // dosham
                                            if (c.getString(c.getColumnIndexOrThrow("dosham_name")) != null && c.getString(c.getColumnIndexOrThrow("dosham_name")).contains("Any")) {
                                                params["secondary[dosham]"] = Mat_Utils.remove_array("[0]")
                                            } else if (c.getString(c.getColumnIndexOrThrow("dosham_id")) != null && c.getString(c.getColumnIndexOrThrow("dosham_id")).contains("[")) {
                                                params["secondary[dosham]"] = Mat_Utils.remove_array(c.getString(c.getColumnIndexOrThrow("dosham_id")))
                                            } else if (c.getString(c.getColumnIndexOrThrow("dosham_id")) != null) {
                                                params["secondary[dosham]"] = c.getString(c.getColumnIndexOrThrow("dosham_id"))
                                            } else {
                                                params["secondary[dosham]"] = ""
                                            }
                                        }
                                    }
                                }
                                // The profile cursor is closed whether or not it had a row; the
                                // partner cursor c stays open for the remaining criteria.
                                cProfile.close()

                                //marital_status
                                if (c.getString(c.getColumnIndexOrThrow("marital_status_name")) != null && c.getString(c.getColumnIndexOrThrow("marital_status_name")).contains("Doesn`t Matter")) {
                                    // Marital status is the only criterion sent under the primary
                                    // group; every other criterion goes under secondary.
                                    params["primary[marital_status]"] = Mat_Utils.remove_array("[0]")
                                } else if (c.getString(c.getColumnIndexOrThrow("marital_status_id")) != null && c.getString(c.getColumnIndexOrThrow("marital_status_id")).contains("[")) {
                                    params["primary[marital_status]"] = Mat_Utils.remove_array(c.getString(c.getColumnIndexOrThrow("marital_status_id")))
                                } else if (c.getString(c.getColumnIndexOrThrow("marital_status_id")) != null) {
                                    params["primary[marital_status]"] = c.getString(c.getColumnIndexOrThrow("marital_status_id"))
                                } else {
                                    params["primary[marital_status]"] = ""
                                }

                                //qualification
                                if (c.getString(c.getColumnIndexOrThrow("qualification_grouping_name")) != null && c.getString(c.getColumnIndexOrThrow("qualification_grouping_name")).contains("Any")) {
                                    params["secondary[qualification_grouping]"] = Mat_Utils.remove_array("[0]")
                                } else if (c.getString(c.getColumnIndexOrThrow("qualification_grouping_id")) != null && c.getString(c.getColumnIndexOrThrow("qualification_grouping_id")).contains("[")) {
                                    params["secondary[qualification_grouping]"] = Mat_Utils.remove_array(c.getString(c.getColumnIndexOrThrow("qualification_grouping_id")))
                                } else if (c.getString(c.getColumnIndexOrThrow("qualification_grouping_id")) != null) {
                                    params["secondary[qualification_grouping]"] = c.getString(c.getColumnIndexOrThrow("qualification_grouping_id"))
                                } else {
                                    params["secondary[qualification_grouping]"] = ""
                                }

                                //employed_in
                                if (c.getString(c.getColumnIndexOrThrow("employed_in_name")) != null && c.getString(c.getColumnIndexOrThrow("employed_in_name")).contains("Any")) {
                                    params["secondary[employed_in]"] = Mat_Utils.remove_array("[0]")
                                } else if (c.getString(c.getColumnIndexOrThrow("employed_in_id")) != null && c.getString(c.getColumnIndexOrThrow("employed_in_id")).contains("[")) {
                                    params["secondary[employed_in]"] = Mat_Utils.remove_array(c.getString(c.getColumnIndexOrThrow("employed_in_id")))
                                } else if (c.getString(c.getColumnIndexOrThrow("employed_in_id")) != null) {
                                    params["secondary[employed_in]"] = c.getString(c.getColumnIndexOrThrow("employed_in_id"))
                                } else {
                                    params["secondary[employed_in]"] = ""
                                }

                                //country
                                if (c.getString(c.getColumnIndexOrThrow("country_name")) != null && c.getString(c.getColumnIndexOrThrow("country_name")).contains("Any")) {
                                    params["secondary[country]"] = Mat_Utils.remove_array("[0]")
                                } else if (c.getString(c.getColumnIndexOrThrow("country_id")) != null && c.getString(c.getColumnIndexOrThrow("country_id")).contains("[")) {
                                    params["secondary[country]"] = Mat_Utils.remove_array(c.getString(c.getColumnIndexOrThrow("country_id")))
                                } else if (c.getString(c.getColumnIndexOrThrow("country_id")) != null) {
                                    params["secondary[country]"] = c.getString(c.getColumnIndexOrThrow("country_id"))
                                } else {
                                    params["secondary[country]"] = ""
                                }

                                // state
                                if (c.getString(c.getColumnIndexOrThrow("country_name")) != null && (c.getString(c.getColumnIndexOrThrow("country_name")).contains("India") || c.getString(c.getColumnIndexOrThrow("country_name")).contains(" India") || c.getString(c.getColumnIndexOrThrow("country_name")).contains(" இந்தியா") || c.getString(c.getColumnIndexOrThrow("country_name")).contains("இந்தியா") || c.getString(c.getColumnIndexOrThrow("country_name")) == "" || c.getString(c.getColumnIndexOrThrow("country_name")) == "Any")) {
                                    // State and district are sent only when country_name contains
                                    // one of the listed spellings, is empty, or equals "Any"; for
                                    // any other country both keys are left out.
                                    if (c.getString(c.getColumnIndexOrThrow("state_name")) != null && c.getString(c.getColumnIndexOrThrow("state_name")).contains("Any")) {
                                        params["secondary[state]"] = Mat_Utils.remove_array("[0]")
                                    } else if (c.getString(c.getColumnIndexOrThrow("state_id")) != null && c.getString(c.getColumnIndexOrThrow("state_id")).contains("[")) {
                                        params["secondary[state]"] = Mat_Utils.remove_array(c.getString(c.getColumnIndexOrThrow("state_id")))
                                    } else if (c.getString(c.getColumnIndexOrThrow("state_id")) != null) {
                                        params["secondary[state]"] = c.getString(c.getColumnIndexOrThrow("state_id"))
                                    } else {
                                        params["secondary[state]"] = ""
                                    }

                                    // district
                                    if (c.getString(c.getColumnIndexOrThrow("district_name")) != null && c.getString(c.getColumnIndexOrThrow("district_name")).contains("Any")) {
                                        params["secondary[district]"] = Mat_Utils.remove_array("[0]")
                                    } else if (c.getString(c.getColumnIndexOrThrow("district_id")) != null && c.getString(c.getColumnIndexOrThrow("district_id")).contains("[")) {
                                        params["secondary[district]"] = Mat_Utils.remove_array(c.getString(c.getColumnIndexOrThrow("district_id")))
                                    } else if (c.getString(c.getColumnIndexOrThrow("district_id")) != null) {
                                        params["secondary[district]"] = c.getString(c.getColumnIndexOrThrow("district_id"))
                                    } else {
                                        params["secondary[district]"] = ""
                                    }
                                }
                            }
                            // Both are opened only inside the type_id "12" branch, so they are
                            // closed here and nowhere else.
                            c.close()
                            sqliteDatabase.close()
                        }
                    }
                }
            }

            // Returns the same map the caller passed in, now filled.
            return params
        }

        /**
         * Builds the request for the other-caste list. It matches ddddd except for two keys:
         * IsLimit is othercasteArrySizesee instead of the main row count, and fragment_position
         * has "1" appended. For example, type_id "12" with 10 other-caste rows loaded sends
         * fragment_position "121" and IsLimit "10".
         */
        fun load_ddd(params: HashMap<String, String>, context: Context): HashMap<String, String> {

            params["action"] = "GetListView"
            params["user_id"] = "" + sp.getString(context, "user_id")
            params["IsLimit"] = "" + othercasteArrySizesee
            params["fragment_position"] = "" + type_id + "1"
            params["fcm_id"] = sp.getString(context, "token")!!
            params["sort_list"] = "" + sort_id

            // The partner criteria below are built exactly as in ddddd, so a change to one must be
            // copied to the other.
            if (Mat_Match_List_New.get_fragments.isNotEmpty()) {
                if (Mat_Match_List_New.get_fragments[0].ispartner != null) {
                    if (Mat_Match_List_New.get_fragments[0].ispartner == "1") {

                        if (type_id == "12") { //partner  preference
                            // Same local database as in ddddd, closed at the end of this branch.
                            val sqliteDatabase = context.openOrCreateDatabase("matrimony", Context.MODE_PRIVATE, null)
                            val qry = "select * from partnerTable where ID=?"
                            val c = sqliteDatabase.rawQuery(qry, arrayOf("" + sp.getString(context, "user_id")))
                            c.moveToFirst()
                            if (c.count != 0) {
                                val cProfile = sqliteDatabase.rawQuery("select * from profile where userid=?", arrayOf("" + sp.getString(context, "user_id")))
                                if (cProfile.count != 0) {
                                    cProfile.moveToFirst()
                                    // As in ddddd, the horoscope keys depend on the user's own
                                    // profile having religion_id "1".
                                    if (cProfile.getString(cProfile.getColumnIndexOrThrow("religion_id")) == "1") {
                                        // horoscope
                                        if (c.getString(c.getColumnIndexOrThrow("having_dosham_name")) != null && c.getString(c.getColumnIndexOrThrow("having_dosham_name")).contains("Doesn`t Matter")) {
                                            params["secondary[having_dosham]"] = Mat_Utils.remove_array("[0]")
                                        } else if (c.getString(c.getColumnIndexOrThrow("having_dosham_id")) != null && c.getString(c.getColumnIndexOrThrow("having_dosham_id")).contains("[")) {
                                            params["secondary[having_dosham]"] = Mat_Utils.remove_array(c.getString(c.getColumnIndexOrThrow("having_dosham_id")))
                                        } else if (c.getString(c.getColumnIndexOrThrow("having_dosham_id")) != null) {
                                            params["secondary[having_dosham]"] = c.getString(c.getColumnIndexOrThrow("having_dosham_id"))
                                        } else {
                                            params["secondary[having_dosham]"] = ""
                                        }

                                        if (c.getString(c.getColumnIndexOrThrow("having_dosham_id")) != null && (c.getString(c.getColumnIndexOrThrow("having_dosham_id")).contains("2") || c.getString(c.getColumnIndexOrThrow("having_dosham_id")).contains(" 2"))) {

                                            // dosham
                                            if (c.getString(c.getColumnIndexOrThrow("dosham_name")) != null && c.getString(c.getColumnIndexOrThrow("dosham_name")).contains("Any")) {
                                                params["secondary[dosham]"] = Mat_Utils.remove_array("[0]")
                                            } else if (c.getString(c.getColumnIndexOrThrow("dosham_id")) != null && c.getString(c.getColumnIndexOrThrow("dosham_id")).contains("[")) {
                                                params["secondary[dosham]"] = Mat_Utils.remove_array(c.getString(c.getColumnIndexOrThrow("dosham_id")))
                                            } else if (c.getString(c.getColumnIndexOrThrow("dosham_id")) != null) {
                                                params["secondary[dosham]"] = c.getString(c.getColumnIndexOrThrow("dosham_id"))
                                            } else {
                                                params["secondary[dosham]"] = ""
                                            }
                                        }
                                    }
                                }
                                // The profile cursor is closed here; c stays open until the branch
                                // ends.
                                cProfile.close()

                                //marital_status
                                if (c.getString(c.getColumnIndexOrThrow("marital_status_name")) != null && c.getString(c.getColumnIndexOrThrow("marital_status_name")).contains("Doesn`t Matter")) {
                                    params["primary[marital_status]"] = Mat_Utils.remove_array("[0]")
                                } else if (c.getString(c.getColumnIndexOrThrow("marital_status_id")) != null && c.getString(c.getColumnIndexOrThrow("marital_status_id")).contains("[")) {
                                    params["primary[marital_status]"] = Mat_Utils.remove_array(c.getString(c.getColumnIndexOrThrow("marital_status_id")))
                                } else if (c.getString(c.getColumnIndexOrThrow("marital_status_id")) != null) {
                                    params["primary[marital_status]"] = c.getString(c.getColumnIndexOrThrow("marital_status_id"))
                                } else {
                                    params["primary[marital_status]"] = ""
                                }

                                //qualification
                                if (c.getString(c.getColumnIndexOrThrow("qualification_grouping_name")) != null && c.getString(c.getColumnIndexOrThrow("qualification_grouping_name")).contains("Any")) {
                                    params["secondary[qualification_grouping]"] = Mat_Utils.remove_array("[0]")
                                } else if (c.getString(c.getColumnIndexOrThrow("qualification_grouping_id")) != null && c.getString(c.getColumnIndexOrThrow("qualification_grouping_id")).contains("[")) {
                                    params["secondary[qualification_grouping]"] = Mat_Utils.remove_array(c.getString(c.getColumnIndexOrThrow("qualification_grouping_id")))
                                } else if (c.getString(c.getColumnIndexOrThrow("qualification_grouping_id")) != null) {
                                    params["secondary[qualification_grouping]"] = c.getString(c.getColumnIndexOrThrow("qualification_grouping_id"))
                                } else {
                                    params["secondary[qualification_grouping]"] = ""
                                }

                                //employed_in
                                if (c.getString(c.getColumnIndexOrThrow("employed_in_name")) != null && c.getString(c.getColumnIndexOrThrow("employed_in_name")).contains("Any")) {
                                    params["secondary[employed_in]"] = Mat_Utils.remove_array("[0]")
                                } else if (c.getString(c.getColumnIndexOrThrow("employed_in_id")) != null && c.getString(c.getColumnIndexOrThrow("employed_in_id")).contains("[")) {
                                    params["secondary[employed_in]"] = Mat_Utils.remove_array(c.getString(c.getColumnIndexOrThrow("employed_in_id")))
                                } else if (c.getString(c.getColumnIndexOrThrow("employed_in_id")) != null) {
                                    params["secondary[employed_in]"] = c.getString(c.getColumnIndexOrThrow("employed_in_id"))
                                } else {
                                    params["secondary[employed_in]"] = ""
                                }

                                //country
                                if (c.getString(c.getColumnIndexOrThrow("country_name")) != null && c.getString(c.getColumnIndexOrThrow("country_name")).contains("Any")) {
                                    params["secondary[country]"] = Mat_Utils.remove_array("[0]")
                                } else if (c.getString(c.getColumnIndexOrThrow("country_id")) != null && c.getString(c.getColumnIndexOrThrow("country_id")).contains("[")) {
                                    params["secondary[country]"] = Mat_Utils.remove_array(c.getString(c.getColumnIndexOrThrow("country_id")))
                                } else if (c.getString(c.getColumnIndexOrThrow("country_id")) != null) {
                                    params["secondary[country]"] = c.getString(c.getColumnIndexOrThrow("country_id"))
                                } else {
                                    params["secondary[country]"] = ""
                                }

                                // state
                                if (c.getString(c.getColumnIndexOrThrow("country_name")) != null && (c.getString(c.getColumnIndexOrThrow("country_name")).contains("India") || c.getString(c.getColumnIndexOrThrow("country_name")).contains(" India") || c.getString(c.getColumnIndexOrThrow("country_name")).contains(" இந்தியா") || c.getString(c.getColumnIndexOrThrow("country_name")).contains("இந்தியா") || c.getString(c.getColumnIndexOrThrow("country_name")) == "" || c.getString(c.getColumnIndexOrThrow("country_name")) == "Any")) {
                                    if (c.getString(c.getColumnIndexOrThrow("state_name")) != null && c.getString(c.getColumnIndexOrThrow("state_name")).contains("Any")) {
                                        params["secondary[state]"] = Mat_Utils.remove_array("[0]")
                                    } else if (c.getString(c.getColumnIndexOrThrow("state_id")) != null && c.getString(c.getColumnIndexOrThrow("state_id")).contains("[")) {
                                        params["secondary[state]"] = Mat_Utils.remove_array(c.getString(c.getColumnIndexOrThrow("state_id")))
                                    } else if (c.getString(c.getColumnIndexOrThrow("state_id")) != null) {
                                        params["secondary[state]"] = c.getString(c.getColumnIndexOrThrow("state_id"))
                                    } else {
                                        params["secondary[state]"] = ""
                                    }

                                    // district
                                    if (c.getString(c.getColumnIndexOrThrow("district_name")) != null && c.getString(c.getColumnIndexOrThrow("district_name")).contains("Any")) {
                                        params["secondary[district]"] = Mat_Utils.remove_array("[0]")
                                    } else if (c.getString(c.getColumnIndexOrThrow("district_id")) != null && c.getString(c.getColumnIndexOrThrow("district_id")).contains("[")) {
                                        params["secondary[district]"] = Mat_Utils.remove_array(c.getString(c.getColumnIndexOrThrow("district_id")))
                                    } else if (c.getString(c.getColumnIndexOrThrow("district_id")) != null) {
                                        params["secondary[district]"] = c.getString(c.getColumnIndexOrThrow("district_id"))
                                    } else {
                                        params["secondary[district]"] = ""
                                    }
                                }
                            }
                            // Closed only within the type_id "12" branch where they were opened.
                            c.close()
                            sqliteDatabase.close()
                        }
                    }
                }
            }

            return params
        }

        /**
         * Swipe-to-refresh handler. It drops the chosen sort and the other-caste offset so the
         * reload starts from the first unsorted page. When offline it only stops the refresh
         * spinner and shows a toast, leaving the current rows in place.
         */
        fun refreshProfiles(f: Mat_See_profile) { // swipe refresh
            if (Mat_Utils.isNetworkAvailable(f.requireActivity())) {
                sort_id = ""
                othercasteArrySizesee = 0
                // Clears the adapter's load-more string and loading flag before first_load, so
                // paging restarts in its initial state.
                adapter.setLoadMoreString("")
                adapter.setMoreDataLoading(false)
                first_load(f.requireActivity())
            } else {
                swipe_layout.isRefreshing = false
                ToastHelper.showResourceMessage(f.requireActivity(), R.string.internet_toast).show()
            }
        }

        /**
         * Retry-card handler; it resets the same state as refreshProfiles, sort included, before
         * reloading.
         */
        fun onRetryClick(f: Mat_See_profile) { // retry btn
            if (Mat_Utils.isNetworkAvailable(f.requireActivity())) {
                sort_id = ""
                othercasteArrySizesee = 0
                adapter.setLoadMoreString("")
                adapter.setMoreDataLoading(false)
                first_load(f.requireActivity())
            } else {
                swipe_layout.isRefreshing = false
                ToastHelper.showResourceMessage(f.requireActivity(), R.string.internet_toast).show()
            }
        }

        /**
         * Shows a non-cancelable progress dialog, fetches the sort options, and adds one clickable
         * TextView per option to the bottom sheet. The sheet is shown after any response, so a
         * null or non-success reply gives a sheet with only the close button. On failure only a
         * toast appears and the sheet is never shown.
         */
        fun showSortDialog(f: Mat_See_profile) { // sorting btn
            if (Mat_Utils.isNetworkAvailable(f.requireActivity())) {
                val dialog = ProgressDialog(f.requireActivity())
                dialog.setCancelable(false)
                dialog.setMessage(f.resources.getString(R.string.loading))
                dialog.show()

                val appDialog = AppDialog(f.requireActivity())

                val contentView = f.layoutInflater.inflate(R.layout.mat_bottom_sheet_dialog, null)

                val layout = contentView.findViewById<LinearLayout>(R.id.line_added)
                val close = contentView.findViewById<ImageView>(R.id.close)
                appDialog.setContentView(contentView)

                close.setOnClickListener { dismissDialog(appDialog) }

                val serviceInvestment = Mat_ServerInstance.retrofit_master!!.create(Get_Details_Api::class.java)
                val hashMap = hashMapOf<String, String>("action" to "sort_list")
                serviceInvestment.getSortlist(13, Mat_Utils.lang_code, hashMap).enqueue(object : Callback<List<Mat_Get_Sortlist_Master>> {
                    override fun onResponse(call: Call<List<Mat_Get_Sortlist_Master>>, response: Response<List<Mat_Get_Sortlist_Master>>) {
                        val investmentMaster = response.body()
                        dialog.dismiss()

                        if (investmentMaster != null) {
                            // As with the profile list, the first row's status decides whether any
                            // option is added.
                            if (investmentMaster[0].status == "success") {
                                for (i in investmentMaster.indices) {
                                    val textView = TextView(f.requireActivity())
                                    // The option's server id becomes the view id, and
                                    // onSortItemClick reads it back as sort_id; for example, id
                                    // "3" becomes sort_id "3". A non-numeric id makes parseInt
                                    // throw.
                                    textView.id = Integer.parseInt(investmentMaster[i].id!!)
                                    textView.text = investmentMaster[i].display
                                    textView.setPadding(10, 30, 10, 30)
                                    textView.textSize = 15f
                                    textView.minHeight = 50
                                    textView.setOnClickListener { v -> onSortItemClick(appDialog, f, v) }

                                    layout.addView(textView)
                                }
                            }
                        }

                        // Shown from the response callback, so it only appears once the progress
                        // dialog above is dismissed.
                        appDialog.show()
                    }

                    override fun onFailure(call: Call<List<Mat_Get_Sortlist_Master>>, t: Throwable) {
                        Toast.makeText(f.requireActivity(), R.string.some_think, Toast.LENGTH_SHORT).show()
                        dialog.dismiss()
                    }
                })
            } else {
                ToastHelper.showResourceMessage(f.requireActivity(), R.string.internet_toast).show()
            }
        }

        /**
         * Opens Mat_Filter with via "otherFilterTable" when online; otherwise only a toast is
         * shown.
         */
        fun onFilterClick(f: Mat_See_profile) { // filter btn
            if (Mat_Utils.isNetworkAvailable(f.requireActivity())) {
                val iFilter = Intent(f.requireActivity(), Mat_Filter::class.java)
                iFilter.putExtra("via", "otherFilterTable")
                f.startActivity(iFilter)
            } else {
                ToastHelper.showResourceMessage(f.requireActivity(), R.string.internet_toast).show()
            }
        }

        fun dismissDialog(appDialog: AppDialog) {
            appDialog.dismiss()
        }

        /**
         * "" from the adapter means the main list, so it loads the next main page. Any other value
         * loads the other-caste list, but only when Mat_See_all_List.load_other is "1"; otherwise
         * nothing happens.
         */
        fun loadMoreAction(same: String, f: Mat_See_profile) { // load more action
            if (same == "") {
                f.load_more()
            } else {
                if (Mat_See_all_List.load_other == "1") {
                    load_more_othercaste(f.requireContext())
                }
            }
        }

        /**
         * Requests the next other-caste page with load_ddd's parameters and appends it after
         * whatever rows are already listed. The offset grows by each page's size: starting at 0, a
         * page of 10 rows sets othercasteArrySizesee to 10, and the next request sends IsLimit
         * "10". A first row marked not_verify or not_verify_allow shows its message instead of the
         * list.
         */
        fun load_more_othercaste(context: Context) {
            progressBar.visibility = View.VISIBLE
            val params = HashMap<String, String>()

            val serviceInvestment = Mat_ServerInstance.retrofit_master!!.create(Get_Details_Api::class.java)
            val call = serviceInvestment.getFilter_Profile(13, Mat_Utils.lang_code, sp.getString(context, "v_code"), Mat_Utils.getOtherAppContentFromMetaData(context), load_ddd(params, context))
            call.enqueue(object : Callback<List<Mat_Get_Filter_Profiles>> {
                override fun onResponse(call: Call<List<Mat_Get_Filter_Profiles>>, response: Response<List<Mat_Get_Filter_Profiles>>) {
                    Log.e("Response ---- others", Gson().toJson(response.body()))
                    // This loader can be the tail of first_load or of a refresh, so the swipe
                    // spinner is stopped here too.
                    swipe_layout.isRefreshing = false

                    if (!response.body().isNullOrEmpty()) {
                        if (response.body()!![0].acStatus == "active") {

                            if (response.body()!![0].status == "success") {
                                // Only the first other-caste page, at offset 0, gets showTitle
                                // "otherCaste" on its first row; later pages are appended without
                                // it.
                                if (othercasteArrySizesee == 0) {
                                    response.body()!![0].showTitle = "otherCaste"
                                    response.body()!![0].status = "success"
                                }
                                get_see_profiles.addAll(response.body()!!)
                                othercasteArrySizesee += response.body()!!.size

                                System.out.println("Response sizee " + get_see_profiles.size)

                                adapter.notifyDataChanged()
                                // Paging stays on after every successful page; load-more continues
                                // through loadMoreAction.
                                adapter.setMoreDataAvailable(true)
                            }
                        } else {

                            if (response.body()!![0].acStatus == "not_verify") {
                                no_data_found.visibility = View.VISIBLE
                                match_list.visibility = View.GONE
                                // trimIndent drops the blank first and last lines and the shared
                                // 32-space indent, so for a one-line msg the text becomes two
                                // empty lines followed by the message.
                                resend.text = ("\n                                \n" + "                                \n" + "                                " + response.body()!![0].msg + "\n" + "                                ").trimIndent()
                                retry.visibility = View.INVISIBLE
                                line_fil_short.visibility = View.GONE

                            } else if (response.body()!![0].acStatus == "not_verify_allow") {
                                no_data_found.visibility = View.VISIBLE
                                match_list.visibility = View.GONE
                                resend.text = ("\n                                \n" + "                                \n" + "                                " + response.body()!![0].msg + "\n" + "                                ").trimIndent()
                                retry.visibility = View.INVISIBLE
                                line_fil_short.visibility = View.GONE
                            }
                        }
                        // Unless the account is unverified, the list is visible whenever any rows
                        // exist, including main-list rows fetched before this call.
                        if (response.body()!![0].acStatus == "not_verify") {
                            // The verification message set above stays in place.
                        } else if (get_see_profiles.size > 0) {
                            match_list.visibility = View.VISIBLE
                            // For not_verify_allow the list stays visible, but the bottom bar is
                            // hidden.
                            if (response.body()!![0].acStatus == "not_verify_allow") {
                                line_fil_short.visibility = View.GONE
                            } else {
                                line_fil_short.visibility = View.VISIBLE
                            }

                            resend.visibility = View.GONE
                            no_data_found.visibility = View.GONE
                        } else {
                            no_data_found.visibility = View.VISIBLE
                            match_list.visibility = View.GONE
                            line_fil_short.visibility = View.GONE

                            resend.setText(R.string.no_information)
                            line_fil_short.visibility = View.GONE
                        }
                    }

                    progressBar.visibility = View.GONE
                }

                // On failure the rows stay as they are, and the loading flag is cleared so the
                // next scroll can retry.
                override fun onFailure(call: Call<List<Mat_Get_Filter_Profiles>>, t: Throwable) {
                    progressBar.visibility = View.GONE
                    adapter.setMoreDataLoading(false)
                }
            })
        }

        /**
         * Restarts the main list. It clears the rows and the other-caste offset, then requests the
         * first page. The first returned row decides the outcome. active plus success shows the
         * rows and leaves paging on for 10 or more rows. active without success falls through to
         * the other-caste list or to an empty message. not_verify and not_verify_allow show the
         * server message. A failure shows the retry panel.
         */
        fun first_load(context: Context) {
            center_avi.visibility = View.VISIBLE
            // Drops the old row views at once rather than waiting for the adapter's next layout
            // pass.
            match_list.removeAllViewsInLayout()
            line_fil_short.visibility = View.GONE
            // The list must be empty before ddddd builds the request, because IsLimit is its size;
            // clearing it here makes the first request send "0".
            get_see_profiles.clear()
            adapter.notifyDataChanged()
            // The other-caste list also restarts from offset 0, so its first page will carry the
            // title marker again.
            othercasteArrySizesee = 0

            val params = HashMap<String, String>()

            val serviceInvestment = Mat_ServerInstance.retrofit_master!!.create(Get_Details_Api::class.java)
            val call = serviceInvestment.getFilter_Profile(13, Mat_Utils.lang_code, sp.getString(context, "v_code"), Mat_Utils.getOtherAppContentFromMetaData(context), ddddd(params, context))
            call.enqueue(object : Callback<List<Mat_Get_Filter_Profiles>> {
                override fun onResponse(call: Call<List<Mat_Get_Filter_Profiles>>, response: Response<List<Mat_Get_Filter_Profiles>>) {
                    Log.e("Response", Gson().toJson(response.body()))

                    swipe_layout.isRefreshing = false

                    if (response.body() != null) {
                        // Every returned row is appended, even on a non-success status, because
                        // the status is read from the first row in the list.
                        get_see_profiles.addAll(response.body()!!)
                    }

                    if (get_see_profiles.size != 0) {
                        if (get_see_profiles[0].acStatus == "active") {

                            if (get_see_profiles[0].status == "success") {
                                // Paging is turned on here and switched off again below when the
                                // first page is short.
                                adapter.setMoreDataAvailable(true)

                                if (get_see_profiles.size == 0) {
                                    no_data_found.visibility = View.VISIBLE
                                    match_list.visibility = View.GONE
                                    line_fil_short.visibility = View.GONE
                                    if (Mat_Other_Service.get_Other_Service[main_pos].action == "") {
                                        resend.setText(R.string.no_information)
                                    } else {
                                        resend.text = ("\n                                            \n" + "                                            \n" + "                                            " + Mat_Other_Service.get_Other_Service[main_pos].msg + "\n" + "                                            ").trimIndent()
                                    }
                                    retry.visibility = View.INVISIBLE

                                } else if (get_see_profiles.size >= 10) {
                                    adapter.notifyDataChanged()
                                    no_data_found.visibility = View.GONE
                                    match_list.visibility = View.VISIBLE
                                    line_fil_short.visibility = View.VISIBLE

                                } else {
                                    adapter.notifyDataChanged()
                                    adapter.setMoreDataAvailable(false)

                                    no_data_found.visibility = View.GONE
                                    match_list.visibility = View.VISIBLE
                                    line_fil_short.visibility = View.VISIBLE
                                }

                            } else {
                                // The non-success rows from this response stay in
                                // get_see_profiles, so the other-caste loader appends after them
                                // and counts them when it decides whether to show the list.
                                if (Mat_See_all_List.load_other == "1") {
                                    load_more_othercaste(context)

                                } else {
                                    center_avi.visibility = View.GONE

                                    no_data_found.visibility = View.VISIBLE
                                    match_list.visibility = View.GONE
                                    line_fil_short.visibility = View.VISIBLE

                                    // The empty message comes from this tab's get_Other_Service
                                    // entry: an empty action shows the generic text, and otherwise
                                    // the entry's msg is shown.
                                    if (Mat_Other_Service.get_Other_Service.size != 0) {
                                        if (Mat_Other_Service.get_Other_Service[main_pos].action == "") {
                                            resend.setText(R.string.no_information)
                                        } else {
                                            resend.text = ("\n                                            \n" + "                                            \n" + "                                            " + Mat_Other_Service.get_Other_Service[main_pos].msg + "\n" + "                                            ").trimIndent()
                                        }
                                    }
                                    retry.visibility = View.INVISIBLE
                                }
                            }

                        } else {
                            // A first row with an unverified status replaces the list with its
                            // msg; the same trimIndent layout as in the other-caste loader
                            // applies.
                            if (get_see_profiles[0].acStatus == "not_verify") {
                                no_data_found.visibility = View.VISIBLE
                                match_list.visibility = View.GONE
                                resend.text = ("\n                                \n" + "                                \n" + "                                " + get_see_profiles[0].msg + "\n" + "                                ").trimIndent()
                                retry.visibility = View.INVISIBLE
                                line_fil_short.visibility = View.GONE

                            } else if (get_see_profiles[0].acStatus == "not_verify_allow") {
                                no_data_found.visibility = View.VISIBLE
                                match_list.visibility = View.GONE
                                resend.text = ("\n                                \n" + "                                \n" + "                                " + get_see_profiles[0].msg + "\n" + "                                ").trimIndent()
                                retry.visibility = View.INVISIBLE
                                line_fil_short.visibility = View.GONE
                            }
                        }
                    }
                    // The centre animation is hidden after every response branch, including the
                    // hand-off to the other-caste list.
                    center_avi.visibility = View.GONE

                }

                // On failure resend_img shows the empty icon and the retry card appears; whatever
                // rows were cleared at the start stay cleared.
                override fun onFailure(call: Call<List<Mat_Get_Filter_Profiles>>, t: Throwable) {
                    center_avi.visibility = View.GONE
                    no_data_found.visibility = View.VISIBLE
                    Mat_Utils.link_data_get(context, resend)
                    resend_img.setBackgroundResource(R.drawable.mat_ic_empty_empty)
                    retry.visibility = View.VISIBLE
                    line_fil_short.visibility = View.GONE
                }
            })
        }

        /**
         * Handles a tap on a sort option. The tapped view's id becomes sort_id, so a TextView with
         * id 3 sets sort_id to "3". Paging and the other-caste offset are reset, and the list
         * reloads from the first page when online. When offline, the offline panel is shown, and
         * the new sort_id is still used on the next load.
         */
        fun onSortItemClick(appDialog: AppDialog, f: Mat_See_profile, view: View) {
            appDialog.dismiss()
            sort_id = "" + view.id
            othercasteArrySizesee = 0
            adapter.setLoadMoreString("")
            // Paging stays off until first_load confirms a full first page under the new sort.
            adapter.setMoreDataAvailable(false)

            if (Mat_Utils.isNetworkAvailable(f.requireActivity())) {
                first_load(f.requireActivity())

            } else {
                no_data_found.visibility = View.VISIBLE
                resend.setText(R.string.offline_msg)
                resend_img.setBackgroundResource(R.drawable.mat_ic_no_internet)
                retry.visibility = View.VISIBLE
                center_avi.visibility = View.INVISIBLE
            }
        }
    }

}
