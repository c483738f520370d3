/*
 * Shows a two-column grid of other-service entries fetched from the server. It loads the first
 * page on the first resume after each view creation and loads further pages as the list is
 * scrolled. insilation wires the views and adapter, first_load clears the shared list and fetches
 * from the start, and load_more appends the next page. Both loaders build their request with
 * ddddd, whose last_id is the current list size, so the list contents decide the paging offset.
 * The views, adapter, list and preference helper live in the companion object, so every instance
 * of this fragment shares them.
 */
package brinoria.matrimony_lib.Fragments

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.airbnb.lottie.LottieAnimationView

import com.google.gson.Gson
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils
import app.toast.ToastHelper

import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_Other_Service
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R
import brinoria.matrimony_lib.adapter.Mat_Other_Adapter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Mat_Other_Service : Fragment() {
    /**
     * Root view inflated in onCreateView; insilation looks up every child view through it, so it
     * must be set before insilation runs.
     */
    private lateinit var step_view: View
    companion object {
        /**
         * Copied from the arguments in onCreate; because it sits in the companion, only the value
         * from the most recently created instance is kept.
         */
        var frg_id: Int = 0

        /**
         * Create the fragment through this factory: onCreate reads frg_id with requireArguments,
         * which throws when no arguments were set.
         */
        fun newInstance(id: Int): Mat_Other_Service {
            val fragment = Mat_Other_Service()
            val bundle = Bundle()
            bundle.putInt("frg_id", id)
            fragment.arguments = bundle
            return fragment
        }
        lateinit var no_data_found: LinearLayout
        lateinit var resend: TextView
        lateinit var resend_img: TextView
        lateinit var match_list: RecyclerView
        lateinit var center_avi: LottieAnimationView
        lateinit var adapter: Mat_Other_Adapter
        lateinit var retry: CardView
        /**
         * The list that backs the adapter: first_load clears it, both loaders append to it, and
         * its size is sent as the paging offset.
         */
        var get_Other_Service: MutableList<Mat_Get_Other_Service> = mutableListOf()
        /**
         * Assigned in onCreateView before insilation, and before any load or onResume reads
         * preferences through it.
         */
        lateinit var sp: Mat_SharedPreference

        // Request parameters; last_id is the number of items already loaded, used for paging.
        fun ddddd(hashMap: HashMap<String, String>, mContext: Context): HashMap<String, String> {
            hashMap["action"] = "get_other_service"
            hashMap["user_id"] = sp.getString(mContext, "user_id")
            hashMap["last_id"] = "" + get_Other_Service.size
            hashMap["show_photo_request"] = "1"
            return hashMap
        }
    }
    fun insilation() {
        no_data_found = step_view.findViewById(R.id.no_data_found)
        resend = step_view.findViewById(R.id.resend)
        resend_img = step_view.findViewById(R.id.resend_img)
        retry = step_view.findViewById(R.id.retry)
        swipe_layout = step_view.findViewById(R.id.refreshLayout)
        progressBar = step_view.findViewById(R.id.avi)
        center_avi = step_view.findViewById(R.id.center_avi)
        progressBar.visibility = View.GONE
        match_list = step_view.findViewById(R.id.match_list)
        match_list.visibility = View.INVISIBLE

        // The adapter receives this same list object, so later clear and addAll calls change what
        // it shows once it is notified.
        adapter = Mat_Other_Adapter(requireContext(), get_Other_Service)
        // Paging stays off until a first load returns enough success rows to turn it on.
        adapter.setMoreDataAvailable(false)
        center_avi.visibility = View.VISIBLE
        adapter.setMoreDataLoading(false)


        adapter.setLoadMoreListener(object : Mat_Other_Adapter.OnLoadMoreListener {
            override fun onLoadMore() {
                // Posting defers load_more until the current callback returns, so the request and
                // its footer spinner start on a later pass of the main thread.
                match_list.post {
                    load_more()
                }
            }
        })

        match_list.setHasFixedSize(true)
        match_list.layoutManager = GridLayoutManager(requireContext(), 2)
        match_list.adapter = adapter
        swipe_layout.isRefreshing = false

        // Pull to refresh and the retry card below follow the same steps. Online, they reset the
        // loading flag and reload from the start. Offline, they stop the refresh spinner and show
        // a toast.
        swipe_layout.setOnRefreshListener {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                adapter.setMoreDataLoading(false)
                first_load()
            } else {
                swipe_layout.isRefreshing = false
                ToastHelper.makeText(requireContext(), R.string.internet_toast).show()
            }
        }
        retry.setOnClickListener {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                adapter.setMoreDataLoading(false)
                first_load()
            } else {
                swipe_layout.isRefreshing = false
                ToastHelper.makeText(requireContext(), R.string.internet_toast).show()
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        frg_id = requireArguments().getInt("frg_id")
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        arguments?.let {
        }
        step_view = inflater.inflate(R.layout.mat_other_service, container, false)
        sp = Mat_SharedPreference()
        insilation()
        // Resetting to 0 makes the next onResume fetch the first page again for this newly created
        // view.
        one_time_load = 0
        return step_view
    }


    lateinit var swipe_layout: SwipeRefreshLayout
    /**
     * Reloads from scratch. The list is cleared before ddddd runs, so last_id is sent as "0", and
     * the response then decides whether paging stays on.
     */
    private fun first_load() {
        center_avi.visibility = View.VISIBLE
        match_list.removeAllViewsInLayout()
        get_Other_Service.clear()
        adapter.notifyDataChanged()
        val apiInterface = Mat_ServerInstance.createService(Get_Details_Api::class.java
        )
        apiInterface.getOthers(13,
            Mat_Utils.lang_code,
            sp.getString(requireContext(), "v_code"),
            Mat_Utils.getOtherAppContentFromMetaData(requireContext()),
            ddddd(HashMap(), requireContext()))

            .enqueue(object : Callback<List<Mat_Get_Other_Service>> {
                @SuppressLint("NotifyDataSetChanged")
                override fun onResponse(
                    call: Call<List<Mat_Get_Other_Service>>,
                    response: Response<List<Mat_Get_Other_Service>>,
                ) {
                    swipe_layout.isRefreshing = false
                    Log.e("Response", Gson().toJson(response.body()))
                    if (response.body() != null) {
                        get_Other_Service.addAll(response.body()!!)
                    }
                    // A null body skips every branch here and only hides the spinner
                    // below.
                    if (get_Other_Service.size != 0) {
                        // The first row's fstatus stands for the whole response; a non-success
                        // status shows the no-information message in place of the grid.
                        if (get_Other_Service[0].fstatus == "success") {
                            adapter.setMoreDataAvailable(true)


                            if (get_Other_Service.size == 0) {
                                no_data_found.visibility = View.VISIBLE
                                match_list.visibility = View.GONE
                                resend.setText(R.string.no_information)
                                retry.visibility = View.INVISIBLE
                            } else if (get_Other_Service.size >= 10) {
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
                    } else if (response.body() != null) {
                        no_data_found.visibility = View.VISIBLE
                        match_list.visibility = View.GONE
                        resend.setText(R.string.no_information)
                        retry.visibility = View.INVISIBLE
                    }
                    center_avi.visibility = View.GONE
                }

                // A network or conversion failure shows the try-again message with the retry card,
                // which calls first_load again; the grid's visibility is left as it was.
                override fun onFailure(call: Call<List<Mat_Get_Other_Service>>, t: Throwable) {
                    swipe_layout.isRefreshing = false
                    center_avi.visibility = View.GONE
                    no_data_found.visibility = View.VISIBLE

                    resend.setText(R.string.please_try)
                    retry.visibility = View.VISIBLE
                }
            })
    }


    /**
     * 0 until the first onResume after each view creation. It then becomes 1 so later resumes do
     * not reload unasked.
     */
    var one_time_load = 0
    override fun onResume() {
        super.onResume()

        // The flag is cleared before loading, so each time it is set it triggers one reload.
        // one_time_load is set to 1 so the block below does not start a second request in the same
        // resume.
        if (sp.getString(requireContext(), "profile_reload") == "yes") {
            sp.putString(requireContext(), "profile_reload", "")
            one_time_load = 1
            adapter.setMoreDataAvailable(false)
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                first_load()
            } else {
                // Offline, the offline message and icon are shown together with the retry card, so
                // the user can load once connected.
                no_data_found.visibility = View.VISIBLE
                resend.setText(R.string.offline_msg)
                resend_img.setBackgroundResource(R.drawable.mat_ic_no_internet)
                retry.visibility = View.VISIBLE
                center_avi.visibility = View.INVISIBLE
            }
        }


        // Runs on the first resume after onCreateView; later resumes skip it until onCreateView
        // runs again.
        if (one_time_load == 0) {
            one_time_load = 1
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                first_load()
            } else {
                no_data_found.visibility = View.VISIBLE
                resend.setText(R.string.offline_msg)
                resend_img.setBackgroundResource(R.drawable.mat_ic_no_internet)
                retry.visibility = View.VISIBLE
                center_avi.visibility = View.INVISIBLE
            }
        }


    }

    lateinit var progressBar: LottieAnimationView
    /**
     * Fetches the next page after the adapter's load-more callback. ddddd sends the current size
     * as the offset, so with 20 rows loaded last_id is "20".
     */
    internal fun load_more() {
        progressBar.visibility = View.VISIBLE
        val apiInterface = Mat_ServerInstance.createService(Get_Details_Api::class.java
        )
        apiInterface.getOthers(13,
            Mat_Utils.lang_code,
            sp.getString(requireContext(), "v_code"),
            Mat_Utils.getOtherAppContentFromMetaData(requireContext()),
            ddddd(HashMap(), requireContext()))

            .enqueue(object : Callback<List<Mat_Get_Other_Service>> {
                override fun onResponse(
                    call: Call<List<Mat_Get_Other_Service>>,
                    response: Response<List<Mat_Get_Other_Service>>,
                ) {
                    if (response.body() != null) {

                        // Rows are appended only when the first returned row reports success.
                        // Otherwise the list is left unchanged and paging ends.
                        if (response.body()!!.firstOrNull()?.fstatus == "success") {
                            get_Other_Service.addAll(
                                response.body()!!
                            )
                            adapter.notifyDataChanged()
                        } else {
                            adapter.setMoreDataAvailable(false)
                        }
                        // Reset whenever a body arrives, even without new rows.
                        adapter.setMoreDataLoading(false)

                    }
                    // The footer spinner is hidden on every response. With a null body, the
                    // loading flag and the list are left unchanged.
                    progressBar.visibility = View.GONE
                }

                // Only the loading flag is cleared here and the list stays unchanged, so a later
                // load_more call sends the same offset again.
                override fun onFailure(call: Call<List<Mat_Get_Other_Service>>, t: Throwable) {
                    progressBar.visibility = View.GONE
                    adapter.setMoreDataLoading(false)
                }
            })

    }

}
