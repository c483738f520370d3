/*
 * Shows a paged list of blocked profiles fetched from the server and kept in the shared list
 * Mat_Match_List_New.get_black_profiles, which the adapter reads directly. onCreateView opens the
 * local database and preference helper, binds the views through insilation, then calls first_load
 * when the network is up. first_load empties the list and fetches again, while load_more, started
 * by the adapter's load-more listener, appends later pages. Request parameters come from ddddd,
 * whose IsLimit is the current list size, so each request asks for rows after those already
 * loaded. Most views and helpers live in the companion object, so all instances share them, and
 * insilation must run before either load method touches them.
 */
package brinoria.matrimony_lib.Fragments

import app.toast.ToastHelper

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.airbnb.lottie.LottieAnimationView

import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_Blocked_Profiles
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R
import brinoria.matrimony_lib.adapter.Mat_Dontshow_Adapter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Mat_Dontshow_profile : Fragment() {
    lateinit var progressBar: LottieAnimationView
    /**
     * Root view from onCreateView; insilation dereferences it with !!, so it must be inflated
     * before insilation runs.
     */
    private var step_view: View? = null

    lateinit var line_fil_short: LinearLayout

    lateinit var swipe_layout: SwipeRefreshLayout

    var message: String? = null

    /**
     * Sends the same request as first_load, but the list is not cleared, so IsLimit equals the
     * rows already shown. For example, after 10 rows the request carries IsLimit "10".
     */
    private fun load_more() {
        progressBar.visibility = View.VISIBLE
        val map = HashMap<String, String>()
        val apis = Mat_ServerInstance.createService(Get_Details_Api::class.java) as Get_Details_Api
        val call = apis.getBlocked_Profile(
            13,
            Mat_Utils.lang_code,
            sp!!.getString(requireActivity(), "v_code"),
            Mat_Utils.getOtherAppContentFromMetaData(requireActivity()),
            ddddd(map, requireActivity())
        )
        call.enqueue(object : Callback<List<Mat_Get_Blocked_Profiles>> {
            override fun onFailure(call: Call<List<Mat_Get_Blocked_Profiles>>, t: Throwable) {
                // On failure only the loading flag and the bar are reset; more-data-available is
                // left as it was.
                adapter.setMoreDataLoading(false)
                progressBar.visibility = View.GONE
            }

            override fun onResponse(
                call: Call<List<Mat_Get_Blocked_Profiles>>,
                response: Response<List<Mat_Get_Blocked_Profiles>>
            ) {
                // When the helper returns null, the list and paging flags stay as they are and
                // only the bar is hidden.
                if (BrinoriaBookStore_SupportUtils.responseBody(call, "call", response, "response") != null) {
                    // The first row's status decides whether the page is appended. A short page
                    // or any other status ends paging.
                    if (!response.body().isNullOrEmpty() && response.body()!![0].status == "success") {
                        Mat_Match_List_New.get_black_profiles.addAll(response.body()!!)
                        // Pages hold 10 rows, so a page of, say, 7 rows is the last one and
                        // switches paging off, while a full page of 10 leaves it on.
                        if (response.body()!!.size < 10) adapter.setMoreDataAvailable(false)
                        adapter.setMoreDataLoading(false)
                        adapter.notifyDataChanged()
                    } else {
                        adapter.setMoreDataAvailable(false)
                        adapter.setMoreDataLoading(false)
                    }
                }
                progressBar.visibility = View.GONE
            }
        })
    }

    /**
     * Reloads from scratch. The list is cleared before ddddd builds the parameters, so IsLimit is
     * sent as "0"; building them before the clear would send the old size and skip the first page.
     */
    private fun first_load() {


        center_avi.visibility = View.VISIBLE
        match_list.removeAllViewsInLayout()
        Mat_Match_List_New.get_black_profiles.clear()
        adapter.notifyDataChanged()


        val map = HashMap<String, String>()
        val apis = Mat_ServerInstance.createService(Get_Details_Api::class.java) as Get_Details_Api
        val call = apis.getBlocked_Profile(
            13,
            Mat_Utils.lang_code,
            sp!!.getString(requireActivity(), "v_code"),
            Mat_Utils.getOtherAppContentFromMetaData(requireActivity()),
            ddddd(map, requireActivity())
        )
        call.enqueue(object : Callback<List<Mat_Get_Blocked_Profiles>> {
            override fun onFailure(call: Call<List<Mat_Get_Blocked_Profiles>>, t: Throwable) {
                // After the fragment is detached, requireContext would throw, so a late failure is
                // ignored.
                if (!isAdded) {
                    return
                }
                swipe_layout.isRefreshing = false
                center_avi.visibility = View.GONE
                no_data_found.visibility = View.VISIBLE
                Mat_Utils.link_data_get(requireContext(), resend)
                resend_img!!.setBackgroundResource(R.drawable.mat_ic_no_internet)
                retry.visibility = View.VISIBLE
            }

            override fun onResponse(
                call: Call<List<Mat_Get_Blocked_Profiles>>,
                response: Response<List<Mat_Get_Blocked_Profiles>>
            ) {

                // requireActivity throws IllegalStateException when the fragment has no activity,
                // so that case also ends the callback quietly.
                try {
                    if (requireActivity().isFinishing) {
                        return
                    }
                } catch (e: IllegalStateException) {
                    return
                }

                swipe_layout.isRefreshing = false
                // A null body adds nothing, so the empty-list branch below handles it.
                if (response.body() != null) {
                    Mat_Match_List_New.get_black_profiles.addAll(response.body()!!)
                }

                if (Mat_Match_List_New.get_black_profiles.isEmpty()) {
                    center_avi.visibility = View.GONE
                    no_data_found.visibility = View.VISIBLE
                    match_list.visibility = View.GONE
                    resend.setText(R.string.no_information)
                    retry.visibility = View.INVISIBLE
                    return
                }

                // The first row works as an account header. "active" with status "success" shows
                // the list, "not_verify" shows the row's msg in place of the list, and any other
                // acStatus opens dia_log, which then needs customer_care to be non-null.
                if (Mat_Match_List_New.get_black_profiles[0].acStatus == "active") {
                    if (Mat_Match_List_New.get_black_profiles[0].status == "success") {
                        adapter.setMoreDataAvailable(true)
                        if (Mat_Match_List_New.get_black_profiles.size == 0) {
                            no_data_found.visibility = View.VISIBLE
                            match_list.visibility = View.GONE
                            resend.setText(R.string.no_information)
                            retry.visibility = View.INVISIBLE
                        } else if (Mat_Match_List_New.get_black_profiles.size >= 10) {
                            adapter.notifyDataChanged()
                            no_data_found.visibility = View.GONE
                            match_list.visibility = View.VISIBLE
                        } else {
                            adapter.notifyDataChanged()
                            adapter.setMoreDataAvailable(false)
                            no_data_found.visibility = View.GONE
                            match_list.visibility = View.VISIBLE
                        }
                    } else {
                        center_avi.visibility = View.GONE
                        no_data_found.visibility = View.VISIBLE
                        match_list.visibility = View.GONE
                        resend.setText(R.string.no_information)
                        retry.visibility = View.INVISIBLE
                    }
                } else if (Mat_Match_List_New.get_black_profiles[0].acStatus == "not_verify") {
                    no_data_found.visibility = View.VISIBLE
                    match_list.visibility = View.GONE
                    // trimIndent drops the blank first and last lines and the 24-space indent, so
                    // for a single-line msg the text becomes two empty lines followed by msg.
                    resend.text = ("\n" +
                            "                        \n" +
                            "                        \n" +
                            "                        " + Mat_Match_List_New.get_black_profiles[0].msg + "\n" +
                            "                        ").trimIndent()
                    retry.visibility = View.INVISIBLE
                } else {
                    dia_log(
                        Mat_Match_List_New.get_black_profiles[0].msg,
                        Mat_Match_List_New.get_black_profiles[0].customer_care!!
                    )
                }


                // Hides the centre spinner for every branch that gets here; the empty-list branch
                // hides it itself before returning.
                center_avi.visibility = View.GONE
            }
        })
    }

    /**
     * Removes by position from the shared list; pos must be within 0 until size, or removeAt
     * throws IndexOutOfBoundsException.
     */
    fun remove_dont_show(pos: Int) {
        Mat_Match_List_New.get_black_profiles.removeAt(pos)
        adapter.notifyDataChanged()
    }

    /**
     * Shows the mat_in_active dialog with msg. The buttonedit_one view closes the dialog and
     * finishes the activity, while buttonContinue opens the dialer for a number taken from the
     * comma-separated number string.
     */
    fun dia_log(msg: String?, number: String) {
        val confirm =
            Dialog(requireActivity(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)

        BrinoriaBookStore_SupportUtils.setupDialog(confirm, R.layout.mat_in_active, false, false)

        val dialogButton = confirm.findViewById<TextView>(R.id.message)
        val cancel = confirm.findViewById<TextView>(R.id.buttonContinue)
        val call = confirm.findViewById<TextView>(R.id.buttonedit_one)

        call.setOnClickListener {
            confirm.dismiss()
            requireActivity().finish()
        }

        dialogButton.text = msg
        cancel.setOnClickListener {
            // The regex matches a literal comma, so "111,222" gives two entries; any spaces around
            // the numbers are kept.
            val spitStr =
                number.split(("\\,").toRegex()).toTypedArray()

            // With several numbers the user picks one from a list, and the chosen index selects
            // the entry; ACTION_DIAL only fills in the dialer and places no call.
            if (spitStr.size > 1) {
                val builder =
                    AlertDialog.Builder(requireActivity())

                builder.setTitle(R.string.choose_number)
                    .setItems(
                        spitStr
                    ) { dialog, which ->
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse("tel:" + spitStr[which])
                        startActivity(intent)
                    }
                val dialog = builder.create()
                dialog.show()
            } else {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + spitStr[0])
                startActivity(intent)
            }
        }

        confirm.show()
    }

    /**
     * Looks up every view in step_view and connects the adapter, refresh and retry handlers. The
     * list starts INVISIBLE and the centre spinner visible until first_load decides what to show.
     */
    fun insilation() {
        line_fil_short = step_view!!.findViewById(R.id.line_fil_short)
        line_fil_short.visibility = View.GONE
        no_data_found = step_view!!.findViewById(R.id.no_data_found)
        titile = step_view!!.findViewById<TextView>(R.id.tool_titil)
        resend = step_view!!.findViewById<TextView>(R.id.resend)
        resend_img = step_view!!.findViewById<View>(R.id.resend_img) as ImageView


        retry = step_view!!.findViewById(R.id.retry)
        swipe_layout = step_view!!.findViewById<View>(R.id.refreshLayout) as SwipeRefreshLayout
        progressBar = step_view!!.findViewById(R.id.avi)
        center_avi = step_view!!.findViewById(R.id.center_avi)
        progressBar.visibility = View.GONE

        match_list = step_view!!.findViewById(R.id.match_list)
        match_list.visibility = View.INVISIBLE
        // The adapter gets the shared list object itself, so rows added in the callbacks appear
        // once notifyDataChanged is called.
        adapter = Mat_Dontshow_Adapter(requireContext(), Mat_Match_List_New.get_black_profiles)
        adapter!!.setMoreDataAvailable(false)


        center_avi.visibility = View.VISIBLE
        adapter!!.setMoreDataLoading(false)

        adapter!!.setLoadMoreListener(object : Mat_Dontshow_Adapter.OnLoadMoreListener {
            override fun onLoadMore() {
                // Queues load_more on the UI thread rather than running it inside the adapter's
                // callback.
                match_list.post { load_more() }
            }
        })
        match_list!!.setHasFixedSize(true)
        match_list!!.layoutManager = LinearLayoutManager(activity)
        match_list!!.adapter = adapter
        swipe_layout.isRefreshing = false
        // Refresh and retry act alike: online, they reset the loading flag and reload from the
        // first page; offline, they stop the spinner and show a toast.
        swipe_layout.setOnRefreshListener {
            if (Mat_Utils.isNetworkAvailable(requireActivity())) {
                adapter!!.setMoreDataLoading(false)
                first_load()
            } else {
                swipe_layout.isRefreshing = false
                ToastHelper.showResourceMessage(requireActivity(), R.string.internet_toast).show()
            }
        }

        retry.setOnClickListener {
            if (Mat_Utils.isNetworkAvailable(requireActivity())) {
                adapter!!.setMoreDataLoading(false)
                first_load()
            } else {
                swipe_layout!!.isRefreshing = false
                ToastHelper.showResourceMessage(requireActivity(), R.string.internet_toast).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment was made without arguments; newInstance
        // supplies them. frg_id is shared, so ddddd sends the value of the most recently created
        // instance.
        frg_id = requireArguments().getInt("frg_id")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Mat_Utils.local_lang(requireActivity())
        step_view = inflater.inflate(R.layout.mat_match_profile, container, false)
        // The database handle is shared, so a handle left by an earlier instance is closed before
        // a new one is opened.
        mydatabase?.close()
        mydatabase = requireActivity().openOrCreateDatabase("matrimony", Context.MODE_PRIVATE, null)
        sp = Mat_SharedPreference()
        // Views and the adapter must exist before first_load, which uses them right away.
        insilation()

        if (Mat_Utils.isNetworkAvailable(requireActivity())) {
            first_load()
        } else {
            no_data_found.visibility = View.VISIBLE
            resend.setText(R.string.offline_msg)
            resend_img!!.setBackgroundResource(R.drawable.mat_ic_no_internet)
            retry.visibility = View.VISIBLE
            center_avi.visibility = View.INVISIBLE
        }


        return step_view
    }

    /**
     * Reloads when the "profile_reload_one" preference is "yes". It is reset to "" first, so one
     * "yes" causes one reload.
     */
    override fun onResume() {
        super.onResume()
        if (sp != null) {
            if (sp!!.getString(requireActivity(), "profile_reload_one") != null) {
                if (sp!!.getString(requireActivity(), "profile_reload_one") == "yes") {
                    sp!!.putString(requireActivity(), "profile_reload_one", "")
                    adapter!!.setMoreDataAvailable(false)
                    if (Mat_Utils.isNetworkAvailable(requireActivity())) {
                        first_load()
                    } else {
                        no_data_found.visibility = View.VISIBLE
                        resend.setText(R.string.offline_msg)
                        resend_img!!.setBackgroundResource(R.drawable.mat_ic_no_internet)
                        retry.visibility = View.VISIBLE
                        center_avi.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Copied from the arguments in onCreate and sent as fragment_position by ddddd.
         */
        var frg_id: Int = 0
        lateinit var match_list: RecyclerView
        var sp: Mat_SharedPreference? = null
        lateinit var adapter: Mat_Dontshow_Adapter
        lateinit var center_avi: LottieAnimationView

        /**
         * Opened in onCreateView; ddddd dereferences it with !!, so a request before onCreateView
         * would throw.
         */
        var mydatabase: SQLiteDatabase? = null
        lateinit var no_data_found: LinearLayout
        lateinit var resend: TextView
        var resend_img: ImageView? = null

        lateinit var retry: CardView
        var titile: TextView? = null
        /**
         * Stores paramInt under "frg_id", the key onCreate reads back.
         */
        fun newInstance(paramInt: Int): Mat_Dontshow_profile {
            val myfragment = Mat_Dontshow_profile()
            val args = Bundle()
            args.putInt("frg_id", paramInt)
            myfragment.arguments = args
            return myfragment
        }

        // Fills the request parameters for the blocked profile list
        fun ddddd(
            params: HashMap<String, String>,
            context: Context
        ): HashMap<String, String> {
            val cursor = mydatabase!!.rawQuery(
                "select * from profileFilterTable where ID=?",
                arrayOf(sp!!.getString(context, "user_id").toString())
            )
            cursor.moveToFirst()

            // The parameters are action, user_id, IsLimit and fragment_position; IsLimit is the
            // list size as text, for example "20" when 20 rows are loaded.
            params["action"] = "GetListView"
            BrinoriaBookStore_SupportUtils.putMapString(sp!!.getString(context, "user_id"), params, "user_id")
            params["IsLimit"] = "" + Mat_Match_List_New.get_black_profiles.size
            params["fragment_position"] = "" + frg_id
            // The cursor is closed before returning; sp must already be set, because the user_id
            // lookups above dereference it with !!.
            cursor.close()
            return params
        }
    }
}
