/*
 * Binds a list of Mat_Get_Blocked_Profiles into a RecyclerView: each entry whose status is
 * "success" gets a profile card, and any other entry gets a loading row. The list, the Context and
 * the paging flags live in the companion object, so every adapter instance and every MovieHolder
 * reads what the most recently built adapter stored. Binding the last row asks the
 * OnLoadMoreListener for more data once, and isLoading stays set until notifyDataChanged or
 * setMoreDataLoading(false) clears it. Each card loads its photo through Picasso into its own
 * holder, opens Mat_Dontshow_full_view on tap, and after a confirmation dialog asks
 * Mat_Match_List_New.fav_interest to remove the profile, then updates the Mat_Dontshow_profile
 * screen.
 */
package brinoria.matrimony_lib.adapter

import app.toast.ToastHelper

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import transform.CircleTransform
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils
import brinoria.matrimony_lib.Activity.Mat_Dontshow_full_view
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Fragments.Mat_Dontshow_profile
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.Model.Mat_Get_Blocked_Profiles
import brinoria.matrimony_lib.R

/**
 * The constructor's context and match are not kept per instance; the init block copies them into
 * the companion fields.
 */
class Mat_Dontshow_Adapter(context: Context, match: List<Mat_Get_Blocked_Profiles>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type 0 marks a profile card; onCreateViewHolder treats every other type as a loading
     * row.
     */
    private val TYPE_MOVIE = 0
    private var loadMoreListener: OnLoadMoreListener? = null
    override fun getItemViewType(position: Int): Int {
        // Any status other than exactly "success", null included, yields type 1 and is drawn with
        // the loading layout.
        return if (match_list[position].status == "success") TYPE_MOVIE else 1
    }

    /**
     * Refreshes every row and clears isLoading, so the next bind of the last row may call
     * onLoadMore again.
     */
    fun notifyDataChanged() {
        notifyDataSetChanged()
        isLoading = false
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Example: with 10 rows, binding position 9 (9 >= 10 - 1) fires onLoadMore once; binding 9
        // again fires nothing until isLoading is cleared.
        if (position >= itemCount - 1 && isMoreDataAvailable && !isLoading && loadMoreListener != null) {
            isLoading = true
            loadMoreListener!!.onLoadMore()
        }

        // LoadHolder rows need no binding, so only profile cards are filled here.
        when (getItemViewType(position)) {
            TYPE_MOVIE -> (holder as MovieHolder).bindData(position)
        }
    }

    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    /**
     * The holder is its own Picasso Target, so loaded bitmaps arrive in onBitmapLoaded and are set
     * on the Lottie view here.
     */
    class MovieHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Target {
        var pro_id: TextView
        var tv_name: TextView
        var tv_details: TextView
        var next_page: RelativeLayout
        var line_intrest: LinearLayout
        var intrest: TextView
        var lock_img: TextView
        var circularImageView: LottieAnimationView

        /**
         * On failure nothing changes, so the loading animation started in onPrepareLoad keeps
         * playing.
         */
        override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {}
        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
            // Every loaded bitmap passes through Mat_Utils.getCircularBitmap, including those from
            // branches in bindData that skip CircleTransform.
            val circularBitmap: Bitmap? = Mat_Utils.getCircularBitmap(bitmap)
            circularImageView.setImageBitmap(circularBitmap)
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            // Plays the mat_pic_loading animation while the request is pending; onBitmapLoaded
            // replaces it with the picture.
            circularImageView.setAnimation(R.raw.mat_pic_loading)
        }

        init {
            pro_id = itemView.findViewById(R.id.profile_id)
            line_intrest = itemView.findViewById(R.id.line_intrest)
            tv_name = itemView.findViewById(R.id.profile_name)
            tv_name = itemView.findViewById(R.id.profile_name)
            tv_details = itemView.findViewById(R.id.profile_details)
            next_page = itemView.findViewById(R.id.next_page_one)
            circularImageView = itemView.findViewById(R.id.profile_image)
            intrest = itemView.findViewById(R.id.intrest)
            lock_img = itemView.findViewById(R.id.lock_img)
        }

        /**
         * Reads the row from the shared companion match_list by position, and both click listeners
         * capture this pos at bind time.
         */
        fun bindData(pos: Int) {
            tv_name.text = match_list[pos].viewName
            tv_details.text = match_list[pos].viewText
            pro_id.text = match_list[pos].viewId
            // Picks the photo to load and whether it is cropped to a circle,
            // based on the photo request state and photo visibility.
            if (match_list[pos].is_photo_request != null
                && match_list[pos].is_photo_request == "1"
                && match_list[pos].photoShow == "1"
            ) {
                Picasso.get().load(match_list[pos].blurred_photo)
                    .transform(CircleTransform(context)).into(this)
                lock_img.visibility = View.GONE
            } else if (match_list[pos].is_photo_request != null
                && match_list[pos].is_photo_request == "3"
                && match_list[pos].photoShow == "1"
            ) {
                Picasso.get().load(match_list[pos].blurred_photo)
                    .transform(CircleTransform(context)).into(this)
                lock_img.visibility = View.GONE
            } else if (match_list[pos].is_photo_request != null
                && match_list[pos].is_photo_request == "3"
                && match_list[pos].photoShow == "0"
            ) {
                Picasso.get().load(match_list[pos].blurred_photo)
                    .transform(CircleTransform(context)).into(this)
                lock_img.visibility = View.GONE
            } else if (match_list[pos].is_photo_request != null
                && match_list[pos].is_photo_request == "2"
                && match_list[pos].photoShow == "1"
            ) {
                // With is_photo_request "2", blurred_photo loads without CircleTransform whatever
                // photoShow holds; for example, "2" with photoShow "0" stops here and never
                // reaches the later photoShow == "0" branch.
                Picasso.get().load(match_list[pos].blurred_photo).into(this)
                lock_img.visibility = View.GONE
            } else if (match_list[pos].is_photo_request != null
                && match_list[pos].is_photo_request == "2"
                && match_list[pos].photoShow == "0"
            ) {
                Picasso.get().load(match_list[pos].blurred_photo).into(this)
                lock_img.visibility = View.GONE
            } else if (match_list[pos].blurred_photo != null
                && match_list[pos].blurred_photo == ""
            ) {
                // Reached only when no photo-request branch matched and blurred_photo is empty;
                // viewPhoto is loaded instead.
                Picasso.get().load(match_list[pos].viewPhoto).into(this)
                lock_img.visibility = View.GONE
            } else if (match_list[pos].photoShow != null
                && match_list[pos].photoShow == "0"
            ) {
                // Example: is_photo_request null, a non-empty blurred_photo and photoShow "0" land
                // here and load blurred_photo without CircleTransform.
                Picasso.get().load(match_list[pos].blurred_photo).into(this)
                lock_img.visibility = View.GONE
            } else if (match_list[pos].blurred_photo != null) {
                // Catches any remaining non-null blurred_photo, such as is_photo_request "1" with
                // photoShow "0", and applies CircleTransform.
                Picasso.get().load(match_list[pos].blurred_photo)
                    .transform(CircleTransform(context)).into(this)
                lock_img.visibility = View.GONE
            } else {
                // A recycled holder could still receive the previous row's request, so it is
                // cancelled and the image cleared; lock_img visibility is left untouched here.
                Picasso.get().cancelRequest(this)
                circularImageView.setImageDrawable(null)
            }
            next_page.setOnClickListener(object : View.OnClickListener {
                /**
                 * Called when a view has been clicked.
                 * @param v The view that was clicked.
                 */
                override fun onClick(v: View) {
                    onProfileClick(pos, v)
                }

            })
            line_intrest.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Checks connectivity first; when offline only a toast appears and no removal
                    // is sent.
                    if (Mat_Utils.isNetworkAvailable(context)) {
                        val builder = AlertDialog.Builder(context)
                        builder.setMessage(R.string.un_dont_msg)
                        builder.setNegativeButton(
                            context.resources.getString(R.string.no),
                            DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                                onDialogDismiss(dialog, which)
                            })
                        // Yes hands this holder and pos to onConfirmRemove so it can lock this
                        // card's click targets while the request runs.
                        builder.setPositiveButton(
                            context.resources.getString(R.string.yes),
                            DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                                onConfirmRemove(
                                    this@MovieHolder, pos, dialog, which
                                )
                            })

                        val dialog = builder.create()
                        dialog.show()
                    } else {
                        ToastHelper.showResourceMessage(
                            context, R.string.internet_toast
                        ).show()
                    }
                }

            })
        }

        /**
         * These handlers read the outer adapter's shared context and match_list, not any
         * per-holder state.
         */
        companion object {
            private fun onProfileClick(pos: Int, v: View) {
                // Starts the activity from the shared companion Context, that is, the context of
                // the most recently built adapter.
                val i = Intent(context, Mat_Dontshow_full_view::class.java)
                i.putExtra("pos", pos)
                context.startActivity(i)
            }

            /**
             * AlertDialog buttons dismiss the dialog themselves, so No needs no further action.
             */
            private fun onDialogDismiss(dialog: DialogInterface?, which: Int) {
            }

            private fun onConfirmRemove(
                holder: MovieHolder, pos: Int, dialog: DialogInterface?, which: Int
            ) {
                // Both click targets stay disabled until the callback runs, so the same card
                // cannot send a second removal meanwhile.
                holder.intrest.isClickable = false
                holder.line_intrest.isClickable = false
                // The entry is read now because pos may point at a different entry by the time the
                // response arrives.
                val item = match_list[pos]
                // Sends the "remove_dont_show_profile" action with "hideid" and the profile id
                // converted by asString; the fourth argument is empty.
                Mat_Match_List_New.fav_interest(context,
                    "remove_dont_show_profile",
                    "hideid",
                    BrinoriaBookStore_SupportUtils.asString(match_list[pos].id),
                    "",
                    object : CustomCallback {
                        override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
                            // Only the first response element's status decides success.
                            if (value[0].status == "success") {
                                // The entry captured when the removal was confirmed is removed
                                // from Mat_Match_List_New.get_black_profiles.
                                Mat_Match_List_New.get_black_profiles.remove(item)
                                // Refreshes through the fragment's adapter, which also clears that
                                // adapter's isLoading.
                                Mat_Dontshow_profile.adapter.notifyDataChanged()
                                // Once no hidden profiles remain, the fragment shows its no-data
                                // view with the no_information text and hides the list and retry
                                // control.
                                if (Mat_Match_List_New.get_black_profiles.size == 0) {
                                    Mat_Dontshow_profile.no_data_found.visibility = View.VISIBLE
                                    Mat_Dontshow_profile.match_list.visibility = View.GONE
                                    Mat_Dontshow_profile.resend.setText(R.string.no_information)
                                    Mat_Dontshow_profile.retry.visibility = View.INVISIBLE
                                    Mat_Dontshow_profile.adapter.notifyDataChanged()
                                    // Turns load-more back on, so a later bind of the last row can
                                    // request data again.
                                    Mat_Dontshow_profile.adapter.setMoreDataAvailable(true)
                                    Mat_Match_List_New.get_black_profiles.clear()
                                }
                            } else {
                                ToastHelper.showError(
                                    context, R.string.some_think
                                ).show()
                            }
                            // Both targets are re-enabled after success or error alike, so the
                            // user can retry after a failure.
                            holder.intrest.isClickable = true
                            holder.line_intrest.isClickable = true
                        }

                    })
            }
        }
    }

    /**
     * Wraps only the loading layout; v must not be null, because v!! throws.
     */
    class LoadHolder(v: View?) : RecyclerView.ViewHolder(v!!)

    fun setLoadMoreListener(loadMoreListener: OnLoadMoreListener?) {
        this.loadMoreListener = loadMoreListener
    }

    /**
     * Passing false stops onBindViewHolder from calling onLoadMore at the end of the list.
     */
    fun setMoreDataAvailable(moreDataAvailable: Boolean) {
        isMoreDataAvailable = moreDataAvailable
    }

    /**
     * Sets isLoading directly, without the full refresh that notifyDataChanged performs.
     */
    fun setMoreDataLoading(moreDataLoading: Boolean) {
        isLoading = moreDataLoading
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val viewHolder: RecyclerView.ViewHolder
        // View type 0 inflates mat_dont_list_adapter; any other type inflates
        // mat_item_loading_one.
        if (viewType == TYPE_MOVIE) {
            val v1 = inflater.inflate(R.layout.mat_dont_list_adapter, parent, false)
            viewHolder = MovieHolder(v1)
        } else {
            val v2 = inflater.inflate(R.layout.mat_item_loading_one, parent, false)
            viewHolder = LoadHolder(v2)
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        // The count includes loading rows, so the last-position check in onBindViewHolder counts
        // them too.
        return match_list.size
    }

    companion object {
        /**
         * Shared by all adapter instances: building a new adapter swaps the list and Context seen
         * by every existing holder, and reading either before any adapter exists throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var match_list: List<Mat_Get_Blocked_Profiles>
        private lateinit var context: Context
        /**
         * isLoading starts false and isMoreDataAvailable starts true, so the first bind of the
         * last row can trigger loading; all instances share these flags too.
         */
        private var isLoading = false
        private var isMoreDataAvailable = true
    }

    init {
        Mat_Dontshow_Adapter.context = context
        match_list = match
    }
}
