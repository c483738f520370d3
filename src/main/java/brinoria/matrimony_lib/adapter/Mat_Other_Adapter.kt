/*
 * Feeds a RecyclerView with service entries, inflating a full row for entries whose fstatus is
 * success and a loading row for all others. The list, context, load flags and preference helper
 * live in the companion object, so every adapter instance and the nested MovieHolder read the same
 * values. Binding the last position asks the registered OnLoadMoreListener for more data once, and
 * isLoading blocks further requests until notifyDataChanged or setMoreDataLoading clears it.
 * Tapping a full row opens a web, list or registration screen, chosen from the row's count and the
 * stored profile_verify flag.
 */
package brinoria.matrimony_lib.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.toast.ToastHelper
import brinoria.matrimony_lib.Activity.Mat_Payment_Activity
import brinoria.matrimony_lib.Activity.Mat_Payment_Details
import brinoria.matrimony_lib.Activity.Mat_Registration_New
import brinoria.matrimony_lib.Activity.Mat_See_all_List
import brinoria.matrimony_lib.Fragments.Mat_See_profile
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_Other_Service
import brinoria.matrimony_lib.R
import brinoria.matrimony_lib.imageview.Mat_CircularImageView_One
import com.squareup.picasso.Picasso

class Mat_Other_Adapter(context: Context, match: List<Mat_Get_Other_Service>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type of a full row; getItemViewType gives every other entry type 1, which
     * onCreateViewHolder turns into a loading row.
     */
    private var TYPE_MOVIE = 0
    private var loadMoreListener: OnLoadMoreListener? = null

    companion object {
        private lateinit var match_list: List<Mat_Get_Other_Service>
        private lateinit var context: Context
        /**
         * Set through setMoreDataAvailable; while false, reaching the end of the list never calls
         * onLoadMore.
         */
        private var isMoreDataAvailable = true
        var sp = Mat_SharedPreference()
        /**
         * True from the moment onLoadMore is called until notifyDataChanged or
         * setMoreDataLoading(false) resets it, so one page request is made per trip to the end.
         */
        private var isLoading = false
    }

    init {
        // Each new adapter overwrites these shared fields, so all holders bind against the list
        // given to the most recently built adapter.
        Companion.context = context.applicationContext
        Companion.match_list = match
    }

    override fun getItemViewType(position: Int): Int {
        // For example, an entry whose fstatus is failed gets type 1 and is drawn as the loading
        // layout.
        return if (match_list[position].fstatus == "success") TYPE_MOVIE
        else 1
    }

    fun notifyDataChanged() {
        notifyDataSetChanged()
        // Cleared after the refresh so the next bind of the new last row may ask for another page.
        isLoading = false
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With 10 entries, binding position 9 meets position >= 9 and triggers a load, as long as
        // more data is flagged available and no load is pending.
        if (position >= itemCount - 1 && isMoreDataAvailable && !isLoading && loadMoreListener != null) {
            isLoading = true
            loadMoreListener!!.onLoadMore()
        }

        // Loading rows have nothing to bind, so only full rows reach bindData.
        if (getItemViewType(position) == TYPE_MOVIE) {
            (holder as MovieHolder).bindData(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == TYPE_MOVIE) {
            val v1 = inflater.inflate(R.layout.mat_other_adapter, parent, false)
            viewHolder = MovieHolder(v1)
        } else {
            val v2 = inflater.inflate(R.layout.mat_item_loading_one, parent, false)
            viewHolder = LoadHolder(v2)
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return match_list.size
    }

    fun setLoadMoreListener(loadMoreListener: OnLoadMoreListener?) {
        this.loadMoreListener = loadMoreListener
    }

    fun setMoreDataAvailable(isMoreDataAvailable: Boolean) {
        Companion.isMoreDataAvailable = isMoreDataAvailable
    }

    fun setMoreDataLoading(isLoading: Boolean) {
        Companion.isLoading = isLoading
    }

    /* VIEW HOLDER */
    class MovieHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var circularImageView: Mat_CircularImageView_One
        var tv_name: TextView
        var tv_count: TextView
        var next_page: RelativeLayout
        var line_count: LinearLayout

        init {
            next_page = itemView.findViewById(R.id.next_page_one)
            tv_name = itemView.findViewById(R.id.profile_name)
            circularImageView = itemView.findViewById(R.id.profile_image)
            tv_count = itemView.findViewById(R.id.pro_count)
            line_count = itemView.findViewById(R.id.line_count)
        }

        fun bindData(position: Int) {
            val context = itemView.context
            tv_name.text = match_list[position].ftitle
            tv_count.text = match_list[position].count
            // The count row is shown only when count holds text other than Web; Web entries reuse
            // count as a marker for an external link and hide it.
            if (match_list[position].count != "") {
                if (match_list[position].count != "Web") {
                    line_count.visibility = View.VISIBLE
                } else {
                    line_count.visibility = View.GONE
                }
            } else {
                line_count.visibility = View.GONE
            }

            // The placeholder stays visible until Picasso finishes loading the icon URL; a null
            // callback means load results are ignored.
            Picasso.get().load(match_list[position].icon).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading).into(circularImageView, null)



            // position is captured when the row is bound, so the click reads the entry that was at
            // that index at bind time.
            next_page.setOnClickListener {
                // Web entries open the same payment screens whether or not profile_verify is yes;
                // only non-web entries depend on verification.
                if (sp.getString(context, "profile_verify") == "yes") {
                    if (match_list[position].count == "Web") {
                        if (Mat_Utils.isNetworkAvailable(context)) {
                            if (match_list[position].web_link!!.contains("", false)) {
                                val pay = Intent(context, Mat_Payment_Activity::class.java)
                                pay.putExtra("what", "0")
                                pay.putExtra("link", match_list[position].web_link)
                                context.startActivity(pay)
                            } else {
                                val pay = Intent(context, Mat_Payment_Details::class.java)
                                pay.putExtra("link", ("" + match_list[position].web_link))
                                pay.putExtra("tit", ("" + match_list[position].ftitle))
                                context.startActivity(pay)
                            }
                        } else {
                            ToastHelper.makeToast(context, R.string.internet_toast).show()
                        }
                    } else {
                        if (Mat_Utils.isNetworkAvailable(context)) {
                            // Resets the shared sort selection on Mat_See_profile before the list
                            // screen opens.
                            Mat_See_profile.sort_id = ""
                            val list = Intent(context, Mat_See_all_List::class.java)
                            list.putExtra("type", ("" + match_list[position].fragmentid))
                            list.putExtra("title", ("" + match_list[position].ftitle))
                            list.putExtra("main", Integer.valueOf(position))
                            list.putExtra("action", match_list[position].action)
                            // Concatenating with an empty string makes each extra a String; a null
                            // field becomes the text null.
                            list.putExtra("load_other", ("" + match_list[position].loadothercaste))
                            // Stores the chosen fragment id under Fragmentid, so later screens can
                            // read it from preferences as well as from the extra.
                            sp.putString(context, "Fragmentid", ("" + match_list[position].fragmentid))
                            context.startActivity(list)
                        } else {
                            ToastHelper.makeToast(context, R.string.internet_toast).show()
                        }
                    }
                } else {
                    if (match_list[position].count == "Web") {
                        if (Mat_Utils.isNetworkAvailable(context)) {
                            if (match_list[position].web_link!!.contains("", false)) {
                                val pay = Intent(context, Mat_Payment_Activity::class.java)
                                pay.putExtra("what", "0")
                                pay.putExtra("link", match_list[position].web_link)
                                context.startActivity(pay)
                            } else {
                                val pay = Intent(context, Mat_Payment_Details::class.java)
                                pay.putExtra("link", ("" + match_list[position].web_link))
                                pay.putExtra("tit", ("" + match_list[position].ftitle))
                                context.startActivity(pay)
                            }
                        } else {
                            ToastHelper.makeToast(context, R.string.internet_toast).show()
                        }
                    } else {
                        if (Mat_Utils.isNetworkAvailable(context)) {
                            // Unverified users tapping a non-web entry are sent to registration
                            // with the edit and full-view flags set to no, instead of to the list.
                            val ver = Intent(context, Mat_Registration_New::class.java)
                            ver.putExtra("via", "edit_no")
                            ver.putExtra("edit", "no")
                            ver.putExtra("full_view", "no")
                            context.startActivity(ver)
                        } else {
                            ToastHelper.makeToast(context, R.string.internet_toast).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * The view passed in must be non-null; a null view throws when the holder is created.
     */
    class LoadHolder(v2: View?) : RecyclerView.ViewHolder(v2!!)

    /**
     * Implemented by the screen hosting the list; it is called from onBindViewHolder and should
     * fetch the next page, then call notifyDataChanged.
     */
    interface OnLoadMoreListener {
        fun onLoadMore()
    }
}
