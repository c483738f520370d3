/*
 * Displays a list of match-profile groups, where each row shows a heading and its own nested list
 * rendered by Mat_Match_Adapter. The constructor stores the context and the list in companion
 * fields. MovieHolder reads those fields both when binding and in its static load(), so an adapter
 * must be built before load() runs. onBindViewHolder records the last bound index in pos_pos.
 * load() fetches another page for that row's child list, appends it when the status is success,
 * and refreshes the dashboard adapter.
 */
package brinoria.matrimony_lib.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils
import brinoria.matrimony_lib.Fragments.Mat_Dashboard
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_Match_Profiles
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Mat_Dash_Adapter(context: Context, match_list: MutableList<Mat_Get_Match_Profiles>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var TYPE_MOVIE = 0
    private val TYPE_one = 2

    /**
     * All rows are redrawn first, and only then is the shared isLoading flag cleared.
     */
    fun notifyDataChanged() {
        notifyDataSetChanged()
        isLoading = false
    }


    /**
     * These are companion fields, so constructing a second adapter replaces the context and list
     * seen by every existing holder and by load().
     */
    init {
        Mat_Dash_Adapter.context = context
        Mat_Dash_Adapter.match_list = match_list
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // Stores the most recently bound index, which MovieHolder.load() later uses to pick the
        // row whose child list it extends.
        pos_pos = i
        if (getItemViewType(i) == TYPE_MOVIE) {
            (holder as MovieHolder).bindData(i)
        }
    }

    /**
     * The view type picks the layout: TYPE_MOVIE gives a group row, TYPE_one gives the lone-item
     * layout, and any other value gives the loading layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        return if (i == TYPE_MOVIE) {
            MovieHolder(layoutInflater.inflate(R.layout.mat_parent_recyclerview_items, viewGroup, false))
        } else if (i == TYPE_one) {
            LoadHolder(layoutInflater.inflate(R.layout.mat_item_lone, viewGroup, false))
        } else {
            LoadHolder(layoutInflater.inflate(R.layout.mat_item_loading, viewGroup, false))
        }
    }

    override fun getItemCount(): Int {
        return match_list.size
    }

    /**
     * This returns TYPE_MOVIE for every position, so only the group-row layout is inflated and the
     * MovieHolder cast in onBindViewHolder holds.
     */
    override fun getItemViewType(i: Int): Int {
        return TYPE_MOVIE
    }

    companion object {
        var isLoading = false
        var isMoreDataAvailable = true
        lateinit var context: Context
        var pos_pos: Int = 0
        /**
         * Holds the nested adapter of the most recently bound row only, because each bindData call
         * replaces it.
         */
        var childRecyclerViewAdapter: Mat_Match_Adapter? = null
        private lateinit var match_list: List<Mat_Get_Match_Profiles>
    }

    class MovieHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var recyclerView: RecyclerView
        var title: TextView

        companion object {
            fun load() {
                val sharedPreference = Mat_SharedPreference()
                // The progress bar is shown before the request and is hidden in both the failure
                // and the response callbacks.
                Mat_Dashboard.progressBar.visibility = View.VISIBLE
                val room_local = HashMap<String, String>()

                val Dash_Child = room_local.let {
                    Mat_ServerInstance.createService(Get_Details_Api::class.java
                    )
                }

                val langcode = Mat_Utils.lang_code
                val v_code = sharedPreference.getString(context, "v_code")
                val app_content = Mat_Utils.getOtherAppContentFromMetaData(context)
                val tmp = 13
                // The child list is captured here, so a reply extends the row chosen at call time
                // even if pos_pos changes before it arrives. The !! throws if that row has no
                // child list.
                val childList = match_list[pos_pos].childList!!
                // Receives room_local, the context and the row's current child count, and its
                // result is sent as the request's last argument.
                val newcount = Mat_Dashboard.load(
                    room_local,
                    context,
                    childList.size
                )
                Dash_Child.getDash_Child(tmp, langcode, v_code, app_content, newcount)
                    .enqueue(object : Callback<List<Mat_Get_Match_Profiles?>?> {
                        override fun onFailure(
                            call: Call<List<Mat_Get_Match_Profiles?>?>,
                            t: Throwable
                        ) {
                            // On failure the child list is left unchanged and only the progress
                            // bar is hidden.
                            Mat_Dashboard.progressBar.setVisibility(View.GONE)
                        }

                        override fun onResponse(
                            call: Call<List<Mat_Get_Match_Profiles?>?>,
                            response: Response<List<Mat_Get_Match_Profiles?>?>
                        ) {
                            val resp = response.body()
                            if (resp != null) {
                                // A "success" page is appended to the row it was asked for,
                                // and the dashboard is refreshed either way
                                if (resp.firstOrNull()?.status == "success") childList.addAll(resp.filterNotNull())
                                Mat_Dashboard.adapter.notifyDataSetChanged()
                            }
                            Mat_Dashboard.progressBar.setVisibility(View.GONE)
                        }
                    })
            }
        }

        init {
            recyclerView = itemView.findViewById<RecyclerView>(R.id.Child_RV)
            title = itemView.findViewById<TextView>(R.id.Movie_category)
        }

        fun bindData(position: Int) {
            title.text = match_list[position].headTitle
            // A new layout manager and Mat_Match_Adapter are created on every bind, so a recycled
            // holder's nested list is rebuilt from that row's current child list.
            recyclerView.layoutManager = LinearLayoutManager(context)
            childRecyclerViewAdapter = Mat_Match_Adapter(context, match_list[position].childList)
            recyclerView.adapter = childRecyclerViewAdapter
        }
    }

    /**
     * Serves the lone-item and loading layouts and binds no data; a null view throws at
     * construction because of the !!.
     */
    class LoadHolder(view: View?) : RecyclerView.ViewHolder(
        view!!
    )
}
