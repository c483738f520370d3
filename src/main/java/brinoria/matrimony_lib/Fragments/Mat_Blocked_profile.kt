/*
 * Shows the user's blocked profiles as a paged list fetched from the server. onCreateView opens
 * the "matrimony" database and the preferences, binds the views through insilation, then calls
 * first_load when a network is available. first_load clears the shared list
 * Mat_Match_List_New.get_black_profiles and requests the first page. It then shows the list, an
 * empty message, the server's unverified message or a contact dialog, based on the first item's
 * acStatus and status. The adapter's load-more listener posts load_more, which appends later pages
 * to that same list, while swipe refresh, retry and a "profile_reload_one" preference read in
 * onResume restart from first_load.
 */
package brinoria.matrimony_lib.Fragments

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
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
import app.toast.ToastHelper
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_Blocked_Profiles
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R
import brinoria.matrimony_lib.adapter.Mat_Blocked_Adapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

class Mat_Blocked_profile : Fragment() {

    lateinit var line_fil_short: LinearLayout

    /**
     * Root view inflated in onCreateView; insilation dereferences it with !!, so it must be set
     * before insilation runs.
     */
    private  var step_view: View? = null

    lateinit var swipe_layout: SwipeRefreshLayout

    lateinit var progressBar: LottieAnimationView

    var message: String? = null

    /**
     * These fields are shared by every instance of the fragment, and each onCreateView overwrites
     * them, so the latest created view owns them.
     */
    companion object {

        /**
         * Built in insilation over the shared blocked-profile list, so changing that list and
         * calling notifyDataChanged refreshes what is shown.
         */
        lateinit var adapter: Mat_Blocked_Adapter

        @SuppressLint("StaticFieldLeak")
        lateinit var match_list: RecyclerView

        lateinit var no_data_found: LinearLayout

        lateinit var center_avi: LottieAnimationView

        lateinit var resend: TextView

        lateinit var retry: CardView

        /**
         * Set in onCreate from the fragment arguments and sent by ddddd as "fragment_position".
         */
        var frg_id:Int = 0
        /**
         * Closed and reopened on each onCreateView; ddddd uses it with !!, so it must be opened
         * before any request is built.
         */
        var mydatabase: SQLiteDatabase? = null
        var sp: Mat_SharedPreference? = null
        var resend_img: ImageView? = null
        var titile : TextView? = null

        /**
         * Stores the id under "frg_id", which onCreate reads through requireArguments, so an
         * instance created without arguments throws there.
         */
        fun newInstance(id: Int): Mat_Blocked_profile {
            val details = Mat_Blocked_profile()
            val args = Bundle()
            args.putInt("frg_id", id)
            details.arguments = args
            return details
        }

        // Fills the request parameters for the blocked-profile list call
        fun ddddd(params: HashMap<String, String>, context: Context):HashMap<String, String>{
            val cursor = mydatabase!!.rawQuery("select * from profileFilterTable where ID=?",
                    arrayOf(sp!!.getString(context, "user_id").toString()))
            cursor.moveToFirst()
            params["action"] = "GetListView"
            BrinoriaBookStore_SupportUtils.putMapString(sp!!.getString(
                context,"user_id"), params,"user_id")
            // The current list size acts as the page offset: first_load clears the list first, so
            // it sends "0", and after a first page of 10 items load_more sends "10".
            params["IsLimit"] = Mat_Match_List_New.get_black_profiles.size.toString()
            params["fragment_position"] = frg_id.toString()
            cursor.close()
            return params
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException if no arguments bundle was attached.
        val bundle = requireArguments()
        frg_id = bundle.getInt("frg_id")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Mat_Utils.local_lang(requireActivity())
        step_view = inflater.inflate(R.layout.mat_match_profile, container, false)
        // Any database left open by an earlier instance is closed before the shared field is
        // replaced.
        mydatabase?.close()
        mydatabase = requireActivity().openOrCreateDatabase("matrimony", Context.MODE_PRIVATE, null)
        sp = Mat_SharedPreference()

        // Must run before first_load and the offline branch, because they touch lateinit views
        // that insilation assigns.
        insilation()

        // When offline, the empty panel shows the offline text and icon with a visible retry
        // button, and no request is made.
        if (Mat_Utils.isNetworkAvailable(requireActivity())) { first_load() } else {
            no_data_found.visibility = View.VISIBLE
            resend.setText(R.string.offline_msg)
            resend_img!!.setBackgroundResource(R.drawable.mat_ic_no_internet)
            retry.visibility = View.VISIBLE
            center_avi.visibility = View.INVISIBLE }

        return step_view
    }

    fun insilation(){
        line_fil_short =step_view!!.findViewById(R.id.line_fil_short)
        line_fil_short.visibility = View.GONE

        no_data_found =step_view!!.findViewById(R.id.no_data_found)

        titile = step_view!!.findViewById(R.id.tool_titil)

        resend =step_view!!.findViewById(R.id.resend)
        resend_img =step_view!!.findViewById(R.id.resend_img)
        retry =step_view!!.findViewById(R.id.retry)

        swipe_layout =step_view!!.findViewById(R.id.refreshLayout)

        progressBar =step_view!!.findViewById(R.id.avi)
        center_avi =step_view!!.findViewById(R.id.center_avi)
        progressBar.visibility = View.GONE
        match_list =step_view!!.findViewById(R.id.match_list)

        // The list stays hidden until a successful response makes it visible.
        match_list.visibility = View.INVISIBLE

        val context: Context =requireContext()

        adapter = Mat_Blocked_Adapter(context, Mat_Match_List_New.get_black_profiles)
        // Paging stays off until the first load reports success, so the adapter cannot start
        // load_more on an empty list.
        adapter.setMoreDataAvailable(false)
        center_avi.visibility = View.VISIBLE
        adapter.setMoreDataLoading(false)
        adapter.setLoadMoreListener(object : Mat_Blocked_Adapter.OnLoadMoreListener {
            override fun onLoadMore() {
                // Posting defers load_more until after the current layout or scroll pass instead
                // of running it inside the adapter's callback.
                match_list.post { loadMore(this@Mat_Blocked_profile) }
            }
        })

        match_list.setHasFixedSize(true)

        match_list.layoutManager = LinearLayoutManager(activity)

        match_list.adapter = adapter
        swipe_layout.isRefreshing = false

        swipe_layout.setOnRefreshListener { onSwipeRefresh(this) }

        retry.setOnClickListener { view -> onRetryClick(this, view) }

    }

    private fun first_load(){
        center_avi.visibility = View.VISIBLE
        match_list.removeAllViewsInLayout()

        // Clearing before the call makes ddddd send IsLimit "0", so the request starts from the
        // first page.
        Mat_Match_List_New.get_black_profiles.clear()
        adapter.notifyDataChanged()
        val map = HashMap<String, String>()
        val apiService = Mat_ServerInstance.createService(Get_Details_Api::class.java)
        // Both this call and load_more build parameters through ddddd, so they differ only in the
        // IsLimit value taken from the list size.
        val call = apiService.getBlocked_Profile(13, Mat_Utils.lang_code,
            sp!!.getString(requireActivity(), "v_code"),
            Mat_Utils.getOtherAppContentFromMetaData(requireActivity()), ddddd(
                map, requireActivity()))
        call.enqueue(object : Callback<List<Mat_Get_Blocked_Profiles>> {
            override fun onResponse(call: Call<List<Mat_Get_Blocked_Profiles>>, response: Response<List<Mat_Get_Blocked_Profiles>>) {
                // requireActivity throws IllegalStateException once the fragment is detached;
                // either case drops the response without touching views.
                try { if (requireActivity().isFinishing) { return } } catch (e: IllegalStateException) { return }

                swipe_layout.isRefreshing = false
                // A null body adds nothing, which leads into the empty-list branch below.
                if (response.body() != null) Mat_Match_List_New.get_black_profiles.addAll(response.body()!!)
                if (Mat_Match_List_New.get_black_profiles.isEmpty()) {
                    center_avi.visibility = View.GONE
                    no_data_found.visibility = View.VISIBLE
                    match_list.visibility = View.GONE
                    resend.setText(R.string.no_information)
                    retry.visibility = View.INVISIBLE
                    return
                }

                // Only the first element is checked, and its acStatus and status decide how the
                // whole response is shown.
                if (Mat_Match_List_New.get_black_profiles[0].acStatus == "active") {
                    if (Mat_Match_List_New.get_black_profiles[0].status == "success") {
                        adapter.setMoreDataAvailable(true)

                        if (Mat_Match_List_New.get_black_profiles.size == 0) {
                            no_data_found.visibility = View.VISIBLE
                            match_list.visibility = View.GONE
                            resend.setText(R.string.no_information)
                            retry.visibility = View.INVISIBLE
                        } else {
                            // A full page keeps paging on; for example, 7 items take the else
                            // branch and turn paging off, since no further page is expected.
                            if (Mat_Match_List_New.get_black_profiles.size >= 10) {
                                adapter.notifyDataChanged()
                                no_data_found.visibility = View.GONE
                                match_list.visibility = View.VISIBLE
                            } else {
                                adapter.notifyDataChanged()
                                adapter.setMoreDataAvailable(false)
                                no_data_found.visibility = View.GONE
                                match_list.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        center_avi.visibility = View.GONE
                        no_data_found.visibility = View.VISIBLE
                        match_list.visibility = View.GONE
                        resend.setText(R.string.no_information)
                        retry.visibility = View.INVISIBLE
                    }
                } else { if (Mat_Match_List_New.get_black_profiles[0].acStatus == "not_verify") {
                    no_data_found.visibility = View.VISIBLE
                    match_list.visibility = View.GONE
                    resend.text = """
                        
                        
                        ${Mat_Match_List_New.get_black_profiles[0].msg}
                        """.trimIndent()
                    retry.visibility = View.INVISIBLE
                } else { dia_log(Mat_Match_List_New.get_black_profiles[0].msg, Mat_Match_List_New.get_black_profiles[0].customer_care!!) } }

                center_avi.visibility = View.GONE
            }

            override fun onFailure(call: Call<List<Mat_Get_Blocked_Profiles>>, t: Throwable) {
                swipe_layout.isRefreshing = false
                // If the fragment is no longer attached, context is null and the views are left
                // unchanged.
                val ctx = context ?: return
                center_avi.visibility = View.GONE
                no_data_found.visibility = View.VISIBLE
                Mat_Utils.link_data_get(ctx, resend)
                resend_img!!.setBackgroundResource(R.drawable.mat_ic_no_internet)
                retry.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Requests the next page; IsLimit equals the number of items already held, so each success
     * moves the offset forward.
     */
    fun load_more() {
        progressBar.visibility = View.VISIBLE
        val map = HashMap<String, String>()

        val apiService = Mat_ServerInstance.createService(Get_Details_Api::class.java)
        val call = apiService.getBlocked_Profile(13, Mat_Utils.lang_code, sp!!.getString(requireActivity(), "v_code"),
            Mat_Utils.getOtherAppContentFromMetaData(requireActivity()), ddddd(map, requireActivity()))
        call.enqueue(object : Callback<List<Mat_Get_Blocked_Profiles>> {
            override fun onResponse(
                call: Call<List<Mat_Get_Blocked_Profiles>>,
                response: Response<List<Mat_Get_Blocked_Profiles>>
            ) {
                // The support helper decides whether the response is usable; when it returns null,
                // only the progress indicator is hidden.
                val response1 = BrinoriaBookStore_SupportUtils.responseBody(call, "call", response, "response")
                if (response1 != null) {
                    // Only a success status appends the page; a short page or any other status
                    // ends paging.
                    if (!response.body().isNullOrEmpty() && response.body()!![0].status == "success") {
                        Mat_Match_List_New.get_black_profiles.addAll(response.body()!!)
                        // A page shorter than 10, for example 4 items, is treated as the last one,
                        // so paging stops after it is appended.
                        if (response.body()!!.size < 10) adapter.setMoreDataAvailable(false)
                        adapter.setMoreDataLoading(false)
                        adapter.notifyDataChanged()
                    } else { adapter.setMoreDataAvailable(false); adapter.setMoreDataLoading(false) }
                }
                progressBar.visibility = View.GONE
            }

            override fun onFailure(call: Call<List<Mat_Get_Blocked_Profiles>>, t: Throwable) {
                // On failure only the loading flag is cleared, and the more-data flag is left as
                // it was.
                adapter.setMoreDataLoading(false)
                progressBar.visibility = View.GONE
            }
        })
    }

    /**
     * Shows a non-cancelable-by-setup dialog with the message; one button finishes the hosting
     * activity, the other dials the support number.
     */
    fun dia_log(msg: String?, number: String) {
        val dialog = Dialog(requireActivity(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        BrinoriaBookStore_SupportUtils.setupDialog(dialog, R.layout.mat_in_active, false, false)

        val tiyle: TextView = dialog.findViewById(R.id.message)
        val l1: TextView = dialog.findViewById(R.id.buttonContinue)
        val bt_one: TextView = dialog.findViewById(R.id.buttonedit_one)


        bt_one.setOnClickListener { view -> dismissAndExit(dialog, this, view) }


        tiyle.text = msg

        l1.setOnClickListener { view -> dialNumber(number, this, view) }

        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when another screen has stored "yes"; the flag is reset to "" first, so
        // each stored "yes" triggers one reload.
        if (requireActivity() != null && sp != null && sp!!.getString(requireActivity(), "profile_reload_one") != null && sp!!.getString(requireActivity(), "profile_reload_one") == "yes") {
            sp!!.putString(requireActivity(), "profile_reload_one", "")
            // Paging is switched off while the list is rebuilt, and first_load switches it back on
            // after a success.
            adapter.setMoreDataAvailable(false)
            if (Mat_Utils.isNetworkAvailable(requireActivity())) first_load() else {
                no_data_found.visibility = View.VISIBLE
                resend.setText(R.string.offline_msg)
                resend_img!!.setBackgroundResource(R.drawable.mat_ic_no_internet)
                retry.visibility = View.VISIBLE
                center_avi.visibility = View.INVISIBLE
            }
        }
    }

    private fun dismissAndExit(dialog: Dialog,block_profile:Mat_Blocked_profile, view: View){
        dialog.dismiss()
        // Finishing the activity also ends this fragment, so the user leaves the screen after
        // closing the dialog.
        block_profile.requireActivity().finish()
    }

    private fun dialNumber(number:String,block_profile:Mat_Blocked_profile, view: View){
        // The value is split on commas: for example, "111,222" gives two entries and a chooser,
        // while "111" dials directly.
        val items = number.split(Regex("\\,")).toTypedArray()
        if (items.size > 1) {
            val dialogBuilder = AlertDialog.Builder(block_profile.requireActivity())
            dialogBuilder.setTitle(R.string.choose_number).setItems(items) { dia, i ->
                dialSelectedNumber(items, block_profile, dia, i)
            }
            val b = dialogBuilder.create()
            b.show()
        } else {
            // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call
            // to the user.
            val callIntent = Intent(Intent.ACTION_DIAL)
            callIntent.data = Uri.parse("tel:" + items[0])
            block_profile.startActivity(callIntent)
        }
    }

    /**
     * The index comes from the chooser click, so it always points into items.
     */
    private fun dialSelectedNumber(items:Array<String>,block_profile:Mat_Blocked_profile, dia:DialogInterface, i:Int){
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse("tel:" + items[i])
        block_profile.startActivity(callIntent)
    }

    /**
     * Swipe and retry take the same path: online, they clear the loading flag and restart from the
     * first page; offline, they stop the spinner and show a toast.
     */
    private fun onSwipeRefresh(block_profile: Mat_Blocked_profile){
        if (Mat_Utils.isNetworkAvailable(block_profile.requireActivity())) {
            adapter.setMoreDataLoading(false)
            block_profile.first_load()
        } else {
            block_profile.swipe_layout.isRefreshing = false
            ToastHelper.showResourceMessage(block_profile.requireActivity(),R.string.internet_toast).show()
        }
    }

    private fun onRetryClick(block_profile: Mat_Blocked_profile, view: View){
        if (Mat_Utils.isNetworkAvailable(block_profile.requireActivity())) {
            adapter.setMoreDataLoading(false)
            block_profile.first_load()
        } else {
            block_profile.swipe_layout.isRefreshing = false
            ToastHelper.showResourceMessage(block_profile.requireActivity(),R.string.internet_toast).show()
        }
    }

    /**
     * Called through the post in the load-more listener, so it runs on the main thread after the
     * adapter's callback returns.
     */
    private fun loadMore(block_profile: Mat_Blocked_profile){
        block_profile.load_more()
    }
}
