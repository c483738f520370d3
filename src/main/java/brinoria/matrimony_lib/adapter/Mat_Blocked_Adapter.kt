/*
 * Shows a paged list of blocked profiles in a RecyclerView, with each row's photo loaded through
 * Picasso and a dialog for unhiding a profile. The constructor copies the context and list into
 * companion fields, which the holders and click handlers read by position. A row whose status is
 * "success" gets a profile holder; any other row gets a loading holder. Binding the last row asks
 * the registered listener for more data once, until notifyDataChanged or setMoreDataLoading(false)
 * clears the loading flag. Confirming an unhide calls Mat_Match_List_New.fav_interest, and its
 * callback removes the row and updates the views of Mat_Blocked_profile.
 */
package brinoria.matrimony_lib.adapter

import androidx.appcompat.app.AlertDialog

import app.toast.ToastHelper

import android.annotation.SuppressLint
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

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView

import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils

import brinoria.matrimony_lib.Activity.Mat_Block_full_view
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Fragments.Mat_Blocked_profile
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.Model.Mat_Get_Blocked_Profiles
import brinoria.matrimony_lib.R

import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target
import com.squareup.picasso.Picasso

import transform.CircleTransform

class Mat_Blocked_Adapter(
    context: Context,
    match: List<Mat_Get_Blocked_Profiles>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type for profile rows; every other row uses type 1, the loading layout.
     */
    private val TYPE_MOVIE = 0
    private var loadMoreListener: OnLoadMoreListener? = null

    /**
     * Writes the companion fields, so building a second adapter also changes the list and context
     * that holders of an earlier adapter read.
     */
    init {
        Companion.context = context
        match_list = match
    }

    override fun getItemViewType(position: Int): Int {
        // A row whose status is null or anything other than "success" is treated as the loading
        // placeholder.
        return if (match_list[position].status == "success") TYPE_MOVIE else 1
    }

    /**
     * Redraws every row and clears the loading flag, so the next bind of the last row can ask for
     * another page.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun notifyDataChanged() {
        notifyDataSetChanged()
        isLoading = false
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Paging trigger. With 10 items, binding position 9 sets isLoading and calls
            // onLoadMore once. Later binds are skipped until the flag is cleared, or if
            // setMoreDataAvailable(false) was called or no listener is set.
            if (position >= itemCount - 1 && isMoreDataAvailable && !isLoading && loadMoreListener != null) {
                isLoading = true
                loadMoreListener!!.onLoadMore()
            }

        // Loading rows need no binding; their layout is static.
        if (getItemViewType(position) == TYPE_MOVIE) {
            (holder as MovieHolder).bindData(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates with the shared companion context rather than the parent's context.
        val inflater = LayoutInflater.from(context)
        return if (viewType == TYPE_MOVIE) {
            val v = inflater.inflate(R.layout.mat_block_list_adapter, parent, false)
            MovieHolder(v)
        } else {
            val v = inflater.inflate(R.layout.mat_item_loading_one, parent, false)
            LoadHolder(v)
        }
    }

    override fun getItemCount(): Int {
        return match_list.size
    }

    fun setLoadMoreListener(loadMoreListener: OnLoadMoreListener?) {
        this.loadMoreListener = loadMoreListener
    }

    /**
     * Writes the shared companion flag, so it affects every adapter instance, not just this one.
     */
    fun setMoreDataAvailable(isMoreDataAvailable: Boolean) {
        Companion.isMoreDataAvailable = isMoreDataAvailable
    }

    fun setMoreDataLoading(isLoading: Boolean) {
        Companion.isLoading = isLoading
    }


    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    /**
     * Acts as its own Picasso Target, so a load started in bindData ends in one of the three
     * callbacks at the bottom of this class.
     */
    class MovieHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Target {
        var tv_name: TextView
        var tv_details: TextView
        var pro_id: TextView
        var next_page: RelativeLayout
        var circularImageView: LottieAnimationView
        var line_intrest: LinearLayout
        var intrest: TextView
        var lock_img: TextView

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

        @SuppressLint("CheckResult", "SetTextI18n")
        fun bindData(position: Int) {
            tv_name.text = match_list[position].viewName
            tv_details.text = match_list[position].viewText
            pro_id.setText(match_list[position].viewId)

            // Picks the photo (blurred or plain, round or not) from the photo request state and visibility flag
            if (match_list[position].is_photo_request != null && match_list[position].is_photo_request == "1" && match_list[position].photoShow == "1") {
                val imageLoader: Picasso = Picasso.get()
                val request: RequestCreator = imageLoader.load(match_list[position].blurred_photo)
                request.transform(CircleTransform(context))
                // The holder is passed as the Target, so the result arrives in
                // onBitmapLoaded, onBitmapFailed or onPrepareLoad below.
                request.into(this)
                lock_img.visibility = View.GONE
            } else if (match_list[position].is_photo_request != null && match_list[position].is_photo_request == "3" && match_list[position].photoShow == "1") {
                val imageLoader: Picasso = Picasso.get()
                val request: RequestCreator = imageLoader.load(match_list[position].blurred_photo)
                request.transform(CircleTransform(context))
                request.into(this)
                lock_img.visibility = View.GONE
            } else if (match_list[position].is_photo_request != null && match_list[position].is_photo_request == "3" && match_list[position].photoShow == "0") {
                val imageLoader: Picasso = Picasso.get()
                val request: RequestCreator = imageLoader.load(match_list[position].blurred_photo)
                request.transform(CircleTransform(context))
                request.into(this)
                lock_img.visibility = View.GONE
            } else if (match_list[position].is_photo_request != null && match_list[position].is_photo_request == "2" && match_list[position].photoShow == "1") {
                val imageLoader: Picasso = Picasso.get()
                imageLoader.load(match_list[position].blurred_photo)
                    .into(this)
                lock_img.visibility = View.GONE
            } else if (match_list[position].is_photo_request != null && match_list[position].is_photo_request == "2" && match_list[position].photoShow == "0") {
                val imageLoader: Picasso = Picasso.get()
                imageLoader.load(match_list[position].blurred_photo)
                    .into(this)
                lock_img.visibility = View.GONE
            } else if (match_list[position].blurred_photo != null && match_list[position].blurred_photo == "") {
                val imageLoader: Picasso = Picasso.get()
                imageLoader.load(match_list[position].viewPhoto)
                    .into(this)
                lock_img.visibility = View.GONE
            } else if (match_list[position].photoShow != null && match_list[position].photoShow == "0") {
                val imageLoader: Picasso = Picasso.get()
                imageLoader.load(match_list[position].blurred_photo)
                    .into(this)
                lock_img.visibility = View.GONE
            } else if (match_list[position].blurred_photo != null) {
                val imageLoader: Picasso = Picasso.get()
                val request: RequestCreator = imageLoader.load(match_list[position].blurred_photo)
                request.transform(CircleTransform(context))
                request.into(this)
                lock_img.visibility = View.GONE
            } else {
                // Cancels any load still pending for this recycled holder, so an older row's photo
                // cannot arrive after the image is cleared.
                Picasso.get().cancelRequest(this)
                circularImageView.setImageDrawable(null)
            }

            // Both listeners capture the position at bind time. If rows shift without a rebind, a
            // click acts on the index it was bound with.
            next_page.setOnClickListener { v: View? ->
                openProfileClick(position, v)
            }
            line_intrest.setOnClickListener {
                unhideClick(this, position, it)
            }
        }

        companion object {
            private fun unhideClick(holder: MovieHolder, position: Int, view: View) {
                // Shows the confirm dialog only when a network is available; otherwise it shows a
                // toast and does nothing else.
                if (Mat_Utils.isNetworkAvailable(context)) {
                    val d = AlertDialog.Builder(context)
                    d.setMessage(R.string.un_hide_msg)
                    d.setNegativeButton(context.resources.getString(R.string.no)) { dialog: DialogInterface?, which: Int ->
                        dismissDialog(
                            dialog, which
                        )
                    }
                    d.setPositiveButton(context.resources.getString(R.string.yes)) { dialog: DialogInterface?, which: Int ->
                        confirmUnhide(
                            holder, position, dialog, which
                        )
                    }
                    d.create().show()
                } else {
                    ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
                }
            }

            /**
             * Passes only the list index as "pos", so the opened screen must read the same list to
             * find the profile.
             */
            private fun openProfileClick(position: Int, view: View?) {

                val intent = Intent(context, Mat_Block_full_view::class.java)
                intent.putExtra("pos", position)
                context.startActivity(intent)
            }

            /**
             * Has no body; AlertDialog buttons dismiss the dialog on their own.
             */
            private fun dismissDialog(di: DialogInterface?, i: Int) {}
            private fun confirmUnhide(holder: MovieHolder, position: Int, di: DialogInterface?, i: Int) {
                // Disables both tap targets so the unhide cannot be sent twice while the request
                // is pending; they are turned back on at the end of the callback.
                holder.intrest.isClickable = false
                holder.line_intrest.isClickable = false
                // Takes the row object before the request, so the removal below targets the
                // confirmed profile even if indices change meanwhile.
                val item = match_list[position]
                Mat_Match_List_New.fav_interest(
                    context,
                    "unhide_profile",
                    "hideid",
                    BrinoriaBookStore_SupportUtils.asString(match_list[position].id),
                    "",
                    object : CustomCallback {
                        override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
                            // Reads only the first entry of the response; any status other than
                            // "success" shows an error toast and leaves the list unchanged.
                            if (value[0].status == "success") {
                                // The row captured when the unhide was confirmed is removed from
                                // Mat_Match_List_New.get_black_profiles. Then the whole
                                // list is redrawn.
                                Mat_Match_List_New.get_black_profiles.remove(item)
                                Mat_Blocked_profile.adapter.notifyDataChanged()
                                // When the last profile is removed, hides the list and shows the
                                // empty view with the no-information text and the retry control
                                // hidden.
                                if (Mat_Match_List_New.get_black_profiles.size == 0) {
                                    Mat_Blocked_profile.no_data_found.visibility = View.VISIBLE
                                    Mat_Blocked_profile.match_list.visibility = View.GONE
                                    Mat_Blocked_profile.resend.setText(R.string.no_information)
                                    Mat_Blocked_profile.retry.visibility = View.INVISIBLE
                                    Mat_Blocked_profile.adapter.notifyDataChanged()
                                    Mat_Blocked_profile.adapter.setMoreDataAvailable(true)
                                    Mat_Match_List_New.get_black_profiles.clear()
                                }
                            } else {
                                ToastHelper.showError(context, R.string.some_think).show()
                            }
                            // Runs on both success and failure, so the row becomes tappable again
                            // either way.
                            holder.intrest.isClickable = true
                            holder.line_intrest.isClickable = true
                        }
                    }
                )
            }
        }

        /**
         * Every bitmap Picasso delivers to this holder is passed through
         * Mat_Utils.getCircularBitmap before display.
         */
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            circularImageView.setImageBitmap(Mat_Utils.getCircularBitmap(bitmap))
        }

        /**
         * On failure nothing is set, so the view keeps whatever onPrepareLoad or an earlier load
         * left in it.
         */
        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            // Plays the loading animation in the photo view until onBitmapLoaded replaces it with
            // the bitmap.
            circularImageView.setAnimation(R.raw.mat_pic_loading)
        }

    }

    /**
     * Holder for the loading row; a null view throws at the !! before the superclass is built.
     */
    class LoadHolder(view: View?) : RecyclerView.ViewHolder(view!!)
    companion object{
        // Shared by all adapter instances and their holders; set by the constructor
        private lateinit var context: Context
        /**
         * Set when a next-page request starts, and cleared by notifyDataChanged or
         * setMoreDataLoading(false).
         */
        private var isLoading: Boolean = false
        private lateinit var match_list: List<Mat_Get_Blocked_Profiles>
        /**
         * Starts true, so paging is on until setMoreDataAvailable(false) is called.
         */
        private var isMoreDataAvailable = true
    }
}
