/*
 * Shows the signed-in user's match profiles, fetched from a server with Retrofit, and uses the
 * first returned section's account status to pick between the list, a message, a registration
 * prompt or a blocking dialog. onCreateView reads frg_id, creates the preference helper and the
 * adapter over dash_rows, binds views in insilation, then calls first_load when the network is up.
 * first_load builds its parameters with ddddd, refills get_dashboard, flattens every section's
 * rows into dash_rows and notifies the adapter. Views, adapter, preferences and lists live in the
 * companion object, so every instance shares them, and they can be read only after onCreateView
 * has run. Pull-to-refresh, retry, a sort choice and a "profile_reload" flag seen in onResume all
 * run first_load again.
 */
package brinoria.matrimony_lib.Fragments

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import brinoria.matrimony_lib.Activity.Mat_Filter
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Activity.Mat_Registration_New
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils.URL_IMPOTANT
import brinoria.matrimony_lib.Mat_Utils.getOtherAppContentFromMetaData
import brinoria.matrimony_lib.Mat_Utils.isNetworkAvailable
import brinoria.matrimony_lib.Mat_Utils.lang_code
import brinoria.matrimony_lib.Mat_Utils.local_lang
import brinoria.matrimony_lib.Model.Mat_Dashboard_list
import brinoria.matrimony_lib.Model.Mat_Get_Match_Profiles
import brinoria.matrimony_lib.Model.Mat_Get_Sortlist_Master
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R
import brinoria.matrimony_lib.adapter.Mat_Dash_Adapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.toast.ToastHelper.showResourceMessage
import com.google.android.material.bottomsheet.BottomSheetDialog as AppDialog

/**
 * Create instances through newInstance: onCreateView calls requireArguments, which throws when no
 * arguments bundle was set.
 */
class Mat_Dashboard : Fragment() {
    /**
     * State shared by every instance. Each lateinit view is assigned in insilation and sp and
     * adapter in onCreateView, so reading one before that throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var adapter: Mat_Dash_Adapter
        lateinit var match_list: RecyclerView
        lateinit var progressBar: LottieAnimationView
        lateinit var center_avi: LottieAnimationView
        lateinit var no_data_found: LinearLayout
        lateinit var resend: TextView
        lateinit var retry: CardView
        /**
         * Set from the arguments in onCreateView. When the verified list comes back empty, 0 shows
         * a fixed inline message and any other value shows R.string.no_information.
         */
        var frg_id = 0
        lateinit var line_fil_short: LinearLayout
        lateinit var resend_img: ImageView
        lateinit var txt_retry: TextView
        lateinit var filter: LinearLayout
        lateinit var sorting: LinearLayout
        lateinit var sp: Mat_SharedPreference
        /**
         * Sections returned by the server. Its current size is sent as IsLimit by ddddd, so
         * first_load clears it first and sends "0".
         */
        var get_dashboard = mutableListOf<Mat_Dashboard_list>()
        /** The rows the adapter shows: the profile rows (heading and childList) of every section in get_dashboard. */
        val dash_rows = mutableListOf<Mat_Get_Match_Profiles>()
        /**
         * Id of the option picked in the sort sheet, kept as a string. It stays empty until a
         * pick, and both ddddd and load send it as sort_list.
         */
        var sort_id = ""

        /**
         * Stores frg_id in the arguments bundle under "frg_id", the key that onCreateView reads
         * back.
         */
        fun newInstance(frg_id: Int): Mat_Dashboard {
            val fragment = Mat_Dashboard()
            val args = Bundle()
            args.putInt("frg_id", frg_id)
            fragment.arguments = args
            return fragment
        }

        /**
         * Fills the given map in place and returns that same map for the GetListView_v1 request.
         * It sends user_id and token from preferences, IsLimit from get_dashboard.size,
         * fragment_position "0" and sort_id. sp must already be set, and the stored "token" must
         * be non-null or the !! throws.
         */
        fun ddddd(
            params: HashMap<String, String>, context: Context
        ): HashMap<String, String> {
            val db = context.openOrCreateDatabase("matrimony", Context.MODE_PRIVATE, null)
            val c = db.rawQuery(
                "select * from partnerTable where ID=?", arrayOf("${sp.getString(context, "user_id")}")
            )
            c.moveToFirst()
            c.close()
            db.close()

            params["action"] = "GetListView_v1"
            params["user_id"] = "${sp.getString(context, "user_id")}"
            params["IsLimit"] = "${get_dashboard.size}"
            params["fragment_position"] = "0"
            params["fcm_id"] = sp.getString(context, "token")!!
            params["sort_list"] = sort_id

            return params
        }

        /**
         * Builds GetListView parameters with an explicit limit and fragment_position "1". When
         * partnerTable has a row for the user, it adds the age range and secondary filters from
         * that row. For example, age_from 25 and age_to 30 become "25" and "30". With no row, only
         * the base keys are sent.
         */
        fun load(
            params: HashMap<String, String>, context: Context, limit: Int
        ): HashMap<String, String> {
            val db = context.openOrCreateDatabase("matrimony", Context.MODE_PRIVATE, null)
            val c = db.rawQuery(
                "select * from partnerTable where ID=?", arrayOf("${sp.getString(context, "user_id")}")
            )
            // On an empty cursor moveToFirst returns false. The count check below then keeps the
            // column reads from running.
            c.moveToFirst()

            params["action"] = "GetListView"
            params["user_id"] = "${sp.getString(context, "user_id")}"
            params["IsLimit"] = "$limit"
            params["fragment_position"] = "1"
            params["fcm_id"] = sp.getString(context, "token")!!
            params["sort_list"] = sort_id
            if (c.count != 0) {
                params["age_from"] = "${c.getString(c.getColumnIndexOrThrow("age_from"))}"
                params["age_to"] = "${c.getString(c.getColumnIndexOrThrow("age_to"))}"
                params["secondary[disability]"] = c.getString(c.getColumnIndexOrThrow("disability_id"))

                // The user's own profile row. Its religion_id decides whether the dosham filter is
                // sent.
                val profile_check = db.rawQuery(
                    "select * from profile where userid=?", arrayOf(
                        "${
                            sp.getString(
                                context, "user_id"
                            )
                        }"
                    )
                )
                // The dosham key is added only when a profile row exists and its religion_id is
                // exactly "1". Any other value, or no row, leaves the key out.
                if (profile_check.count != 0) {
                    profile_check.moveToFirst()
                    if (profile_check.getString(profile_check.getColumnIndexOrThrow("religion_id")) == "1") {
                        params["secondary[having_dosham]"] =
                            c.getString(c.getColumnIndexOrThrow("having_dosham_id"))
                    }
                }
                profile_check.close()
                params["secondary[qualification_grouping]"] =
                    c.getString(c.getColumnIndexOrThrow("qualification_grouping_id"))
                params["secondary[employed_in]"] =
                    c.getString(c.getColumnIndexOrThrow("employed_in_id"))
            }
            // Both cursors and the database are closed only after every needed column has been
            // read into params as a string.
            c.close()
            db.close()

            return params
        }
    }

    /**
     * Root of the inflated layout. Every findViewById in insilation goes through it, so insilation
     * must run after the inflate in onCreateView.
     */
    private lateinit var step_view: View
    /**
     * An instance field, unlike the other views. The request callbacks stop its refresh spinner.
     */
    lateinit var swipe_layout: SwipeRefreshLayout


    /**
     * Full reload. It shows the centre spinner, hides the filter/sort bar and empties
     * get_dashboard before ddddd runs, so the request always asks with IsLimit "0".
     */
    private fun first_load() {
        center_avi.visibility = View.VISIBLE
        match_list.removeAllViewsInLayout()
        line_fil_short.visibility = View.GONE
        get_dashboard.clear()
        val params = HashMap<String, String>()
        val api = Mat_ServerInstance.retrofit_master!!.create(Get_Details_Api::class.java)

        // The ddddd argument is evaluated here, after the clear above, so its IsLimit reflects the
        // empty list.
        api.getDash_Board(
            13, lang_code, sp.getString(requireContext(), "v_code"),
            getOtherAppContentFromMetaData(requireContext()), ddddd(params, requireContext())
        ).enqueue(object : Callback<List<Mat_Dashboard_list>> {
            override fun onResponse(
                call: Call<List<Mat_Dashboard_list>>, response: Response<List<Mat_Dashboard_list>>
            ) {
                // If the fragment has been detached, requireContext and context!! below would
                // throw. Returning early skips every UI update, including stopping the swipe
                // spinner.
                if (!isAdded) return
                val responseBody = response.body()
                swipe_layout.isRefreshing = false
                if (responseBody != null) {
                    // dash_rows is rebuilt from every section's list, so the adapter sees the
                    // flattened rows. For example, sections with 3 and 2 rows give 5 adapter rows.
                    get_dashboard.addAll(response.body()!!)
                    dash_rows.clear()
                    get_dashboard.forEach { dash_rows.addAll(it.list) }
                    when {
                        get_dashboard.size != 0 -> {
                            // Only the first section's acStatus and status decide what is shown.
                            // The other sections only add rows.
                            when (get_dashboard[0].acStatus) {
                                "active" -> {
                                    // On success, the host activity's static profile and search
                                    // views are shown. profile_verify is stored as "yes", which
                                    // refresh and retry check before reloading.
                                    if (get_dashboard[0].status == "success") {
                                        Mat_Match_List_New.my_profile.visibility = View.VISIBLE
                                        Mat_Match_List_New.search_id.visibility = View.VISIBLE
                                        sp.putString(context!!, "profile_verify", "yes")

                                        if (get_dashboard.size != 0) {
                                            // Ten or more sections and fewer take the same steps:
                                            // the adapter is notified, the list and filter/sort
                                            // bar are shown, and the empty view is hidden.
                                            if (get_dashboard.size >= 10) {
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
                                        } else {
                                            no_data_found.visibility = View.VISIBLE
                                            match_list.visibility = View.GONE
                                            line_fil_short.visibility = View.GONE

                                            if (frg_id == 0) {
                                                resend!!.text =
                                                    "\n\nதற்போதுதான் மலர் மேட்ரிமோனி பகுதி ஆரம்பிக்கப்பட்டுள்ளது. உங்களுக்கான தகவல்கள் இல்லாமல் இருப்பின் " +
                                                            "மீண்டும் சிறிது நேரம் / நாட்களுக்கு பிறகு முயற்சிக்கவும்."
                                            } else {
                                                resend!!.setText(R.string.no_information)
                                            }
                                            retry!!.visibility = View.INVISIBLE
                                        }
                                    } else {
                                        // Active but not "success": shows the empty view with the
                                        // frg_id-chosen message and hides retry, so only
                                        // pull-to-refresh can reload.
                                        center_avi!!.visibility = View.GONE
                                        no_data_found!!.visibility = View.VISIBLE
                                        match_list!!.visibility = View.GONE
                                        line_fil_short!!.visibility = View.GONE
                                        if (frg_id == 0) resend.text =
                                            "\n\nதற்போதுதான் மலர் மேட்ரிமோனி பகுதி ஆரம்பிக்கப்பட்டுள்ளது. உங்களுக்கான தகவல்கள் இல்லாமல் இருப்பின் " +
                                                    "மீண்டும் சிறிது நேரம் / நாட்களுக்கு பிறகு முயற்சிக்கவும்."
                                        else resend.setText(R.string.no_information)
                                        retry.visibility = View.INVISIBLE
                                    }
                                }
                                "not_verify" -> { resend.text = "\n\n" + get_dashboard[0].msg
                                    // not_verify shows the server's msg but still stores
                                    // profile_verify "yes", so refresh and retry will reload. The
                                    // notice dialog appears only while the "importent" preference
                                    // is empty.
                                    no_data_found.visibility = View.VISIBLE
                                    match_list.visibility = View.GONE
                                    line_fil_short.visibility = View.GONE
                                    retry.visibility = View.INVISIBLE
                                    Mat_Match_List_New.my_profile.visibility = View.VISIBLE
                                    Mat_Match_List_New.search_id.visibility = View.VISIBLE
                                    sp.putString(requireContext(), "profile_verify", "yes")
                                    // The flag is written before the dialog opens, so later loads
                                    // in this state skip the notice.
                                    if (sp.getString(requireContext(), "importent") == "") {
                                        sp.putString(requireContext(), "importent", "yes")
                                        dia_importent()
                                    }
                                }
                                "incomplete" -> { no_data_found.visibility = View.VISIBLE
                                    // incomplete relabels retry as "Continue to Register" and
                                    // clears profile_verify. After that, retry opens
                                    // Mat_Registration_New instead of reloading, and
                                    // pull-to-refresh just stops.
                                    match_list.visibility = View.GONE
                                    line_fil_short.visibility = View.GONE
                                    resend.text = "\n\n" + get_dashboard[0].msg
                                    retry.visibility = View.VISIBLE
                                    txt_retry.text = "Continue to Register"
                                    sp.putString(requireContext(), "profile_verify", "")
                                    Mat_Match_List_New.my_profile.visibility = View.GONE
                                    Mat_Match_List_New.search_id.visibility = View.GONE
                                }
                                else -> { Mat_Match_List_New.my_profile.visibility = View.VISIBLE
                                    // Any other status marks the profile verified and opens the
                                    // blocking dia_log. customerCare and goTo are asserted
                                    // non-null, so a null in either throws.
                                    Mat_Match_List_New.search_id.visibility = View.VISIBLE
                                    sp.putString(requireContext(), "profile_verify", "yes")
                                    dia_log(get_dashboard[0].msg, get_dashboard[0].customerCare!!, get_dashboard[0].goTo!!)
                                }
                            }
                        }

                    }
                    // Runs for any non-null body. With an empty list none of the branches above
                    // matches, so only the spinner changes.
                    center_avi.visibility = View.GONE
                } else {
                    // A null body, which Retrofit gives for an unsuccessful HTTP response, shows
                    // the try-again text with retry visible.
                    center_avi.visibility = View.GONE
                    no_data_found.visibility = View.VISIBLE
                    resend.setText(R.string.please_try)
                    retry.visibility = View.VISIBLE
                }
            }

            // A transport or conversion failure leaves the screen in the same state as a null
            // body.
            override fun onFailure(call: Call<List<Mat_Dashboard_list>>, t: Throwable) {
                swipe_layout.isRefreshing = false
                center_avi.visibility = View.GONE
                no_data_found.visibility = View.VISIBLE
                resend.setText(R.string.please_try)
                retry.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Asks for the next page: ddddd sends the current section count, so with 10 sections IsLimit
     * is "10". The results are appended to get_dashboard only when the first returned item's
     * status is "success".
     */
    private fun load_more() { //call getDash_Board
        progressBar.visibility = View.VISIBLE
        val params = HashMap<String, String>()
        val api = Mat_ServerInstance.retrofit_master!!.create(Get_Details_Api::class.java)
        api.getDash_Board(
            13, lang_code, sp.getString(requireContext(), "v_code"),
            getOtherAppContentFromMetaData(requireContext()), ddddd(params, requireContext())
        ).enqueue(object : Callback<List<Mat_Dashboard_list>> {
            override fun onResponse(
                call: Call<List<Mat_Dashboard_list>>, response: Response<List<Mat_Dashboard_list>>
            ) {
                if (response.body() != null) {
                    if (response.body()!![0].status == "success") get_dashboard.addAll(response.body()!!)
                }
                progressBar.visibility = View.GONE
            }

            override fun onFailure(call: Call<List<Mat_Dashboard_list>>, t: Throwable) {
                progressBar.visibility = View.GONE
            }
        })
    }

    /**
     * Shows a one-time notice page in a WebView with JavaScript enabled. The OK button dismisses
     * it, and so does a touch outside the dialog.
     */
    fun dia_importent() {
        val dialog = Dialog(requireContext(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.mat_impartent_notice)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(true)

        val web_impartant = dialog.findViewById<WebView>(R.id.load_pay)
        val buttonOk = dialog.findViewById<TextView>(R.id.buttonedit_one)

        val webSettings = web_impartant.settings
        webSettings.javaScriptEnabled = true
        // long presses are swallowed
        web_impartant.setOnLongClickListener {

            true
        }
        // The first added key starts with "&", so URL_IMPOTANT must already carry a query part.
        // The other values come from app metadata and the v_code and mat_lang preferences.
        web_impartant.loadUrl("$URL_IMPOTANT&app_via=${getOtherAppContentFromMetaData(requireContext())}&show_pan=1&loadid=0&v_code=${sp.getString(requireContext(), "v_code")}&langID=${sp.getString(requireContext(), "mat_lang")}")
        buttonOk.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * A dialog that neither back nor an outside touch closes. The close button dismisses it and
     * finishes the host activity through Mat_Match_List_New.home_activity. An empty go_to makes
     * the second button a call action; any other value makes it an upload action.
     */
    fun dia_log(msg: String?, number: String, go_to: String) {
        val dialog = Dialog(requireContext(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.mat_in_active)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val message = dialog.findViewById<TextView>(R.id.message)
        val buttonContinue = dialog.findViewById<TextView>(R.id.buttonContinue)
        val button = dialog.findViewById<TextView>(R.id.buttonedit_one)
        button.setOnClickListener {
            dialog.dismiss()
            Mat_Match_List_New.home_activity!!.finish()
        }
        message.text = msg
        if (go_to == "") buttonContinue.setText(resources.getString(R.string.call)) else buttonContinue.setText(
            resources.getString(
                R.string.upload
            )
        )
        buttonContinue.setOnClickListener {
            if (go_to == "") {
                // The number string is split on commas. For "a,b" two entries go into a chooser,
                // and the picked one is dialled. For a single number it is dialled directly.
                // ACTION_DIAL only opens the dialer with the number filled in.
                val ss = number.split("\\,".toRegex()).toTypedArray()
                if (ss.size > 1) {
                    val options: AlertDialog.Builder = AlertDialog.Builder(requireContext())
                    options.setTitle(R.string.choose_number)
                    options.setItems(
                        ss
                    ) { dialog, item ->
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.setData(Uri.parse("tel:" + ss[item]))
                        startActivity(intent)
                    }
                    val alert: AlertDialog = options.create()
                    alert.show()
                } else {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.setData(Uri.parse("tel:" + ss[0]))
                    startActivity(intent)
                }
            } else {
                // Opens registration in edit mode at page 3, with full_view "no".
                val intent = Intent(requireContext(), Mat_Registration_New::class.java)
                intent.putExtra("via", "edit_ok")
                intent.putExtra(
                    "edit", "yes"
                )
                intent.putExtra("page", 3)
                intent.putExtra("full_view", "no")
                startActivity(intent)
            }
        }
        dialog.show()
    }

    /**
     * Binds the companion views from step_view, attaches the shared adapter to the list and wires
     * the refresh, retry, filter and sort handlers. adapter must exist first, so onCreateView
     * creates it before calling this.
     */
    fun insilation() {
        line_fil_short = step_view.findViewById<View>(R.id.line_bottom) as LinearLayout
        no_data_found = step_view.findViewById<View>(R.id.no_data_found) as LinearLayout
        resend = step_view.findViewById<View>(R.id.resend) as TextView
        resend_img = step_view.findViewById<View>(R.id.resend_img) as ImageView
        sorting = step_view.findViewById<View>(R.id.sorting) as LinearLayout
        filter = step_view.findViewById(R.id.filter)
        txt_retry = step_view.findViewById(R.id.txt_retry)
        retry = step_view.findViewById<View>(R.id.retry) as CardView
        swipe_layout = step_view.findViewById(R.id.refreshLayout)
        progressBar = step_view.findViewById<LottieAnimationView>(R.id.avi)
        center_avi = step_view.findViewById<LottieAnimationView>(R.id.center_avi)

        progressBar.visibility = View.GONE
        match_list = step_view.findViewById<View>(R.id.match_list) as RecyclerView
        // The list stays invisible and the centre spinner visible until a first_load response
        // decides what to show.
        match_list.visibility = View.INVISIBLE
        get_dashboard.clear()
        center_avi.visibility = View.VISIBLE
        match_list.setHasFixedSize(true)
        match_list.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        match_list.adapter = adapter

        swipe_layout.isRefreshing = false
        // Pull-to-refresh reloads only when profile_verify is "yes". Offline it stops the spinner
        // and shows a toast. Otherwise it just stops the spinner.
        swipe_layout.setOnRefreshListener {

            if (sp.getString(requireContext(), "profile_verify") == "yes") {
                if (isNetworkAvailable(requireContext())) { first_load()
                } else { swipe_layout.isRefreshing = false
                    showResourceMessage(requireContext(), R.string.internet_toast).show()
                }
            } else {
                swipe_layout.isRefreshing = false
            }
        }

        // For a verified profile, retry reloads. Otherwise it opens a fresh registration with edit
        // "no", and it needs the network in both cases.
        retry.setOnClickListener {

            if (sp.getString(requireContext(), "profile_verify") == "yes") {
                if (isNetworkAvailable(requireContext())) first_load()
                else {
                    swipe_layout.isRefreshing = false
                    showResourceMessage(requireContext(), R.string.internet_toast).show()
                }
            } else {
                if (isNetworkAvailable(requireContext())) {
                    val it = Intent(requireContext(), Mat_Registration_New::class.java)
                    it.putExtra("via", "edit_no")
                    it.putExtra("edit", "no")
                    it.putExtra("full_view", "no")
                    startActivity(it)
                } else {
                    showResourceMessage(requireContext(), R.string.internet_toast).show()
                }
            }
        }

        // Opens Mat_Filter with via "profileFilterTable". Nothing here reloads the list
        // afterwards.
        filter.setOnClickListener {
            if (isNetworkAvailable(requireContext())) {
                val io = Intent(requireContext(), Mat_Filter::class.java)
                io.putExtra("via", "profileFilterTable")
                startActivity(io)
            } else {
                showResourceMessage(requireContext(), R.string.internet_toast).show()
            }
        }
        // Shows a blocking progress dialog, fetches the sort options and builds one TextView per
        // option in a bottom sheet. Picking an option stores its id in sort_id and runs
        // first_load.
        sorting.setOnClickListener {
            if (isNetworkAvailable(requireContext())) {
                val pd = ProgressDialog(requireContext())
                pd.setCancelable(false)
                pd.setMessage(resources.getString(R.string.loading))
                pd.show()

                val dia_bottom: AppDialog? = AppDialog(requireContext())
                val view = layoutInflater.inflate(R.layout.mat_bottom_sheet_dialog, null)
                val line_add = view.findViewById<LinearLayout>(R.id.line_added)
                val close = view.findViewById<ImageView>(R.id.close)
                dia_bottom!!.setContentView(view)
                close.setOnClickListener { dia_bottom.dismiss() }
                val api = Mat_ServerInstance.retrofit_master!!.create(Get_Details_Api::class.java)
                api.getSortlist(
                    13, lang_code, hashMapOf("action" to "sort_list")
                ).enqueue(object : Callback<List<Mat_Get_Sortlist_Master>> {
                    override fun onResponse(
                        call: Call<List<Mat_Get_Sortlist_Master>>,
                        response: Response<List<Mat_Get_Sortlist_Master>>,
                    ) {
                        val ro = response.body()
                        pd.dismiss()
                        if (ro != null) {
                            if (ro[0].status == "success") {
                                for (i in ro.indices) {
                                    val tv = TextView(requireContext())
                                    // The option id is parsed to Int and kept as the view id, so
                                    // the click handler can read it back from it.id. An id "3"
                                    // becomes sort_id "3"; a non-numeric id throws
                                    // NumberFormatException.
                                    tv.id = ro[i].id!!.toInt()
                                    tv.text = ro[i].display
                                    tv.setPadding(
                                        10, 30, 10, 30
                                    )
                                    tv.textSize = 15f
                                    tv.minHeight = 50
                                    tv.setOnClickListener {
                                        dia_bottom.dismiss()
                                        sort_id = "" + it.id
                                        if (isNetworkAvailable(requireContext())) {
                                            first_load()
                                        } else {
                                            // Offline, the new sort_id is already stored but
                                            // first_load does not run, so the next reload uses the
                                            // new sort.
                                            no_data_found.visibility = View.VISIBLE
                                            resend!!.setText(R.string.offline_msg)
                                            resend_img!!.setBackgroundResource(R.drawable.mat_ic_no_internet)
                                            retry!!.visibility = View.VISIBLE
                                            center_avi!!.visibility = View.INVISIBLE
                                        }
                                    }
                                    line_add.addView(tv)
                                }
                            }
                        }
                        // The sheet opens for any response, and it is empty when the body is null
                        // or the first status isn't "success".
                        dia_bottom.show()
                    }

                    // On failure the progress dialog closes, a toast is shown, and the sheet is
                    // never opened.
                    override fun onFailure(call: Call<List<Mat_Get_Sortlist_Master>>, t: Throwable) { pd.dismiss()
                        Toast.makeText(requireContext(), R.string.some_think, Toast.LENGTH_SHORT).show()
                    }
                })
            } else {
                showResourceMessage(requireContext(), R.string.internet_toast).show()
            }
        }
    }

    /**
     * Order matters here: frg_id and the locale are set first, then the layout is inflated, then
     * sp and the adapter over the shared dash_rows are created before insilation binds them. Only
     * after that does loading start.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? { //call local_lang
        val getValue = requireArguments()
        frg_id = getValue.getInt("frg_id")
        local_lang(requireContext())

        step_view = inflater.inflate(R.layout.mat_match_profile, container, false)
        sp = Mat_SharedPreference()
        adapter = Mat_Dash_Adapter(requireContext(), dash_rows)
        insilation()

        if (isNetworkAvailable(requireContext())) { first_load()
        } else {
            // Offline start: the empty view shows the offline text and icon, with retry visible
            // and the spinner hidden.
            no_data_found.visibility = View.VISIBLE
            resend.setText(R.string.offline_msg)
            resend_img.setBackgroundResource(R.drawable.mat_ic_no_internet)
            retry.visibility = View.VISIBLE
            center_avi.visibility = View.INVISIBLE
        }
        return step_view
    }

    /**
     * When "profile_reload" is "yes", it reloads once and clears the flag first, so later resumes
     * don't reload again. Offline, it shows the same offline state as onCreateView.
     */
    override fun onResume() {
        super.onResume()
        if (sp != null) {
            if (sp.getString(requireContext(), "profile_reload") != null && sp.getString(requireContext(), "profile_reload") == "yes") {
                sp.putString(requireContext(), "profile_reload", "")
                if (isNetworkAvailable(requireContext())) first_load()
                else {
                    no_data_found.visibility = View.VISIBLE
                    resend.setText(R.string.offline_msg)
                    resend_img.setBackgroundResource(R.drawable.mat_ic_no_internet)
                    retry.visibility = View.VISIBLE
                    center_avi.visibility = View.INVISIBLE
                }
            }
        }
    }
}
