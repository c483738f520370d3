/*
 * Shows the products of one category in a two-column grid, fetched from the server with the
 * "get_product" action and extended page by page. A null entry in the product list acts as the
 * loading row at its end: loadMore sends an offset that leaves it out, and its callbacks remove it
 * again. The inner RecyclerViewAdapter binds each product card and handles item, cart, buy-now and
 * wishlist clicks. Registered users change their cart and wishlist through server calls. Other
 * users keep their wishlist in a local SQLite table that the fragment opens in onCreateView and
 * closes in onDestroyView. Network availability is checked before every server request, and a
 * warning layout with a Retry label stands in for the list while offline.
 */
package brinoria.diya_library.fragment

import com.google.gson.Gson

import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.google.android.material.snackbar.Snackbar

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide

import brinoria.diya_library.DiyaSharedPreference
import brinoria.diya_library.R
import brinoria.diya_library.UseMe
import brinoria.diya_library.UseString
import brinoria.diya_library.activity.DiyaMainPage
import brinoria.diya_library.activity.DiyaMyCard
import brinoria.diya_library.activity.DiyaMyWishList
import brinoria.diya_library.activity.DiyaOnLoadMoreListener
import brinoria.diya_library.activity.DiyaProductView
import brinoria.diya_library.anim_wishlist.LikeButton
import brinoria.diya_library.pojo.DiyaProduct
import brinoria.diya_library.rectrofit.DiyaAPIInterface
import brinoria.diya_library.rectrofit.DiyaRetrofitInstance
import brinoria.diya_library.register.DiyaActivityMobileVerify
import com.facebook.shimmer.ShimmerFrameLayout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DiyaFragmentProductList : Fragment() {
    /**
     * Backing list of the grid. A null element is the loading row, and getItemViewType maps it to
     * VIEW_TYPE_LOADING. Changes made here reach the screen only when the adapter was built with
     * this same list instance.
     */
    var arrayListDiyaProduct = ArrayList<DiyaProduct?>()
    lateinit var layout_menu: RelativeLayout
    lateinit var parentLayout: RelativeLayout
    lateinit var layout_warning: RelativeLayout
    lateinit var warning_text: TextView
    lateinit var warning_text_click: TextView
    lateinit var warning_imageView: ImageView

    lateinit var recyclerView: RecyclerView
    /**
     * Reset to 0 by firstLoad, by a successful loadMore page and by dropLoadingEntry.
     */
    var load_more = 0
    /**
     * Set back to 0 on pull-to-refresh and at the start of firstLoad.
     */
    var load = 0
    /**
     * Stays null until an adapter is assigned. firstLoad and dropLoadingEntry tolerate null
     * through safe calls, but the success path in loadMore dereferences it with !!, so it must be
     * set before a page arrives.
     */
    var recyclerViewAdapter: RecyclerViewAdapter? = null
    var diyaApiInterface: DiyaAPIInterface? = null
    /**
     * Opened in onCreateView on the "diya_database" file and closed and nulled in onDestroyView.
     * The adapter's wishlist lookups use !! on it, so they work only while the view exists.
     */
    var sqLiteDatabase: SQLiteDatabase? = null

    var diyaSharedPreference = DiyaSharedPreference()

    lateinit var mShimmerViewContainer: ShimmerFrameLayout
    /**
     * Taken from the "cat_id" argument. If that key is missing, the value is null, and the string
     * concatenation in the request maps turns it into the text "null".
     */
    var category_id: String? = ""
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Cleared to 0 on the initial online load and on each refresh.
     */
    var click_pos = 0

    /**
     * Notified by the local-wishlist toggle after the stored wishlist count has been updated.
     */
    var onClickCallbackFromFragment: OnClickCallbackFromFragment? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement OnClickCallbackFromFragment, otherwise this cast throws
        // ClassCastException when the fragment attaches.
        onClickCallbackFromFragment = context as OnClickCallbackFromFragment
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(R.layout.diya_layout_test, container, false)

        // requireArguments throws IllegalStateException if the fragment was created without an
        // arguments bundle.
        category_id = requireArguments().getString("cat_id")
        println("=====category_id  $category_id")
        // SqLite Create Database Connection
        sqLiteDatabase =
            requireActivity().openOrCreateDatabase("diya_database", Context.MODE_PRIVATE, null)
        warning_text_click = view.findViewById<View>(R.id.warning_text_click) as TextView
        warning_text = view.findViewById<View>(R.id.warning_text) as TextView
        warning_imageView = view.findViewById<View>(R.id.warning_imageView) as ImageView
        warning_imageView.setImageResource(R.drawable.diya_image_cart_empty)
        parentLayout = view.findViewById<View>(R.id.parentLayout) as RelativeLayout
        layout_menu = view.findViewById<View>(R.id.layout_menu) as RelativeLayout
        layout_warning = view.findViewById<View>(R.id.layout_warning) as RelativeLayout
        mShimmerViewContainer =
            view.findViewById<View>(R.id.shimmer_view_container) as ShimmerFrameLayout
        recyclerView = view.findViewById<View>(R.id.recyclerView) as RecyclerView
        // The adapter's init casts this manager to LinearLayoutManager, which GridLayoutManager
        // extends. The manager must therefore be set before any adapter is constructed, or that
        // cast yields null and the !! there throws.
        recyclerView.setLayoutManager(GridLayoutManager(getContext(), 2))
        diyaApiInterface = DiyaRetrofitInstance.getInstance()
            .create(DiyaAPIInterface::class.java)
        swipeRefreshLayout =
            view.findViewById<View>(R.id.swipeRefreshLayout) as SwipeRefreshLayout
        swipeRefreshLayout.setColorSchemeResources(
            R.color.app_theme_color,
            R.color.app_theme_color,
            R.color.app_theme_color
        )
        // Refresh restarts from an empty list through firstLoad. When offline, the spinner is
        // stopped here at once, because no request will run to stop it.
        swipeRefreshLayout.setOnRefreshListener {
            if (UseMe.isNetworkAvailable(requireActivity())) {
                click_pos = 0
                if (recyclerViewAdapter != null) {
                    recyclerViewAdapter!!.notifyDataSetChanged()
                }
                load = 0
                layout_menu.visibility = View.VISIBLE
                layout_warning.visibility = View.GONE
                firstLoad()
            } else {
                swipeRefreshLayout.isRefreshing = false
                Snackbar.make(
                    parentLayout,
                    "" + UseString.NET_CHECK, Snackbar.LENGTH_SHORT).show()
            }
        }
        // The Retry label under the offline warning repeats the initial load once the network is
        // back, and shows a Snackbar otherwise.
        warning_text_click.setOnClickListener(View.OnClickListener
        {
            if (UseMe.isNetworkAvailable(requireActivity())) {
                layout_menu.visibility = View.VISIBLE
                layout_warning.visibility = View.GONE
                firstLoad()
            } else {
                Snackbar.make(parentLayout, UseString.NET_CHECK, Snackbar.LENGTH_SHORT).show()
            }
        })

        // Chooses the first screen: online shows the grid area and loads page one, offline swaps
        // the empty-cart image for the network image and shows the retry text.
        if (UseMe.isNetworkAvailable(requireActivity())) {
            click_pos = 0
            layout_menu.visibility = View.VISIBLE
            layout_warning.visibility = View.GONE
            firstLoad()
        } else {
            layout_menu.visibility = View.GONE
            layout_warning.visibility = View.VISIBLE
            warning_imageView.setImageResource(R.drawable.diya_image_net_check)
            warning_text.text = UseString.NET_CHECK_LOAD
            warning_text_click.text = "Retry"
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reopened on the next onCreateView. Nulling the field lets later `?.` calls skip the
        // closed handle.
        sqLiteDatabase?.close()
        sqLiteDatabase = null
    }

    override fun onResume() {
        super.onResume()
        // DiyaMainPage.load_resume works as a one-shot flag. Seeing 1 triggers a full reload and
        // clears it, so later resumes reload again only when something sets it back to 1.
        if (DiyaMainPage.load_resume == 1) {
            DiyaMainPage.load_resume = 0
            firstLoad()
        }
    }

    private fun firstLoad() {
        // Every first load starts from scratch: counters zeroed, list emptied and the shimmer
        // placeholder shown until FirstLoadCallback handles the reply.
        load = 0
        load_more = 0
        arrayListDiyaProduct.clear()
        recyclerViewAdapter?.notifyDataSetChanged()
        mShimmerViewContainer.startShimmer()
        mShimmerViewContainer.visibility = View.VISIBLE
        val params = HashMap<String, String>()
        params["action"] = "get_product"
        params["cat_id"] = category_id + ""
        // The list was cleared a few lines above, so this offset is always "0" and the first page
        // starts at the beginning.
        params["limit"] = arrayListDiyaProduct.size.toString() + ""
        // Each preference value is prefixed with "", so a missing preference is sent as the text
        // "null" instead of failing.
        params["mobileno"] = "" + diyaSharedPreference.getString(activity, "USER_MOBILE")
        params["from_app"] = "" + diyaSharedPreference.getString(activity, "USER_APP")
        params["lang"] = "" + diyaSharedPreference.getString(activity, "USER_LANGUAGE")
        params["user_id"] = "" + diyaSharedPreference.getString(activity, "USER_ID")
        println("==dinesh 123456 ")
        println("==limit " + arrayListDiyaProduct.size)
        println("==send data $params")
        // FirstLoadCallback receives the fragment itself and so can reach its list, adapter and
        // layouts.
        diyaApiInterface!!.getProduct(params).enqueue(FirstLoadCallback(this))
    }

    fun loadMore() {
        println("==load more1 " + arrayListDiyaProduct.size)
        val params = HashMap<String, String>()
        params["action"] = "get_product"
        params["cat_id"] = category_id + ""
        // The offset leaves out the trailing entry, which the reply handling treats as the loading
        // row. With 20 products followed by a null loading entry, size is 21 and limit is sent as
        // "20".
        params["limit"] = (arrayListDiyaProduct.size-1).toString() + ""
        params["mobileno"] = "" + diyaSharedPreference.getString(activity, "USER_MOBILE")
        params["from_app"] = "" + diyaSharedPreference.getString(activity, "USER_APP")
        params["lang"] = "" + diyaSharedPreference.getString(activity, "USER_LANGUAGE")
        params["user_id"] = "" + diyaSharedPreference.getString(activity, "USER_ID")
        println("==limit "+arrayListDiyaProduct.size)
        diyaApiInterface!!.getProduct(
            params
        )
            .enqueue(object : Callback<List<DiyaProduct>> {
                override fun onResponse(
                    call: Call<List<DiyaProduct>>,
                    response: Response<List<DiyaProduct>>
                ) {
                    println("==Response : " + Gson().toJson(response.body()))
                    // A null or empty body drops the loading entry and allows another request.
                    // Otherwise only the status of the first
                    // element decides between appending the page and just dropping the last entry.
                    // load_more goes back to 0 only on success.
                    if (response.body() != null && response.body()!!.size > 0) {
                        println("==load more1 " + response.body()!![0].status)
                        if (response.body()!![0].status == "Success") {
                            if (arrayListDiyaProduct.size != 0) {
                                // The trailing loading entry is removed before the new page is
                                // appended, so the new products follow straight after the existing
                                // ones. The notifyDataSetChanged below then redraws the whole
                                // list.
                                arrayListDiyaProduct.removeAt(
                                    arrayListDiyaProduct.size - 1
                                )
                                recyclerViewAdapter!!.notifyItemInserted(
                                    arrayListDiyaProduct.size
                                )
                            }
                            // The whole body is appended, including the first element whose status
                            // was just checked.
                            arrayListDiyaProduct.addAll(response.body()!!)
                            recyclerViewAdapter!!.setLoaded()
                            recyclerViewAdapter!!.notifyDataSetChanged()
                            println("==load more123 " + arrayListDiyaProduct.size)
                            load_more = 0
                        } else {
                            // A non-"Success" status ends paging for now. Unlike dropLoadingEntry,
                            // this removes the last element without checking that it is null, and
                            // it leaves isLoading and load_more as they are.
                            if (arrayListDiyaProduct.size != 0) {
                                arrayListDiyaProduct.removeAt(
                                    arrayListDiyaProduct.size - 1
                                )
                                recyclerViewAdapter!!.notifyItemRemoved(
                                    arrayListDiyaProduct.size
                                )
                            }
                        }
                    } else {
                        // Covers both a null body and an empty list.
                        dropLoadingEntry()
                    }
                }

                // On failure the loading entry is dropped and load_more and isLoading are reset.
                override fun onFailure(
                    call: Call<List<DiyaProduct>>,
                    t: Throwable
                ) {
                    println("====getStaff " + t.message)
                    // After cancelling the call, recovery is left to dropLoadingEntry.
                    call.cancel()
                    dropLoadingEntry()
                }
            })
    }

    /**
     * Shared recovery for an empty reply or a failed request. It removes the last element only if
     * it is the null loading row; with [p1 … p20, null], the null at index 20 is removed and
     * notified as removed there. It then clears isLoading and load_more so the next scroll can
     * request again.
     */
    private fun dropLoadingEntry() {
        if (arrayListDiyaProduct.isNotEmpty() && arrayListDiyaProduct[arrayListDiyaProduct.size - 1] == null) {
            arrayListDiyaProduct.removeAt(arrayListDiyaProduct.size - 1)
            recyclerViewAdapter?.notifyItemRemoved(arrayListDiyaProduct.size)
        }
        recyclerViewAdapter?.setLoaded()
        load_more = 0
    }

    /**
     * Implemented by the host activity (see onAttach) and called after a local wishlist change.
     */
    interface OnClickCallbackFromFragment {
        fun onClick()
    }

    /**
     * Inner class, so it shares the fragment's preferences, database handle, API interface and
     * parent layout. Constructing it replaces the scroll listeners on the given RecyclerView.
     */
    inner class RecyclerViewAdapter(
        var activity: Context,
        var arrayListAdapter: ArrayList<DiyaProduct?>?,
        recyclerView: RecyclerView
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        // recyclerview handling
        private val VIEW_TYPE_ITEM = 0

        /**
         * Used for null list entries. Which layout it gets depends on VIEW_TYPE_NO_DATA in
         * onCreateViewHolder.
         */
        private val VIEW_TYPE_LOADING = 1

        //for footer
        private var VIEW_TYPE_NO_DATA = 0
        /**
         * Stored through setOnLoadMoreListener.
         */
        var mDiyaOnLoadMoreListener: DiyaOnLoadMoreListener? = null
        /**
         * Paging state, public for RecyclerViewScrollListener, which receives this adapter in
         * init. setLoaded and dropLoadingEntry clear isLoading after each page attempt.
         */
        var isLoading = false
        var totalItemCount = 0
        /**
         * Fixed at one item.
         */
        val visibleThreshold = 1
        var lastVisibleItem = 0

        /**
         * Sends an "add_card" request for one unit of the product. A non-cancelable progress
         * dialog is shown first, and it is handed together with the button, position and type to
         * RecyclerViewAddCartCallback, which handles the reply.
         */
        private fun addCartlist(
            position: Int,
            add_cart_btn: TextView,
            type: Int,
            pro_id: String
        ) {
            val dialog = ProgressDialog(activity)

            dialog.setMessage("Adding...")
            dialog.setCancelable(false)
            dialog.show()

            val params = HashMap<String, String>()
            // This request uses the key "lang_id", while the product list requests use "lang".
            params.put("action", "add_card")
            params.put("pro_id", "" + pro_id)
            params.put(
                "mobileno",
                "" + diyaSharedPreference.getString(
                    activity,
                    "USER_MOBILE"
                )
            )
            params.put(
                "user_id",
                "" + diyaSharedPreference.getString(
                    activity,
                    "USER_ID"
                )
            )
            params.put(
                "lang_id",
                "" + diyaSharedPreference.getString(
                    activity,
                    "USER_LANGUAGE"
                )
            )
            params.put("qty", "1")
            println("==pro_id " + pro_id)
            println(
                "==mobileno " + diyaSharedPreference.getString(
                    activity,
                    "USER_MOBILE"
                )
            )
            // Type is 0 from the add-to-cart button and 1 from the buy-now button. Everything else
            // in the request is the same for both.
            diyaApiInterface!!.getCartWishlist(params).enqueue(
                RecyclerViewAddCartCallback(
                    this,
                    position,
                    this@DiyaFragmentProductList,
                    type,
                    add_cart_btn,
                    dialog
                )
            )
        }

        /**
         * Chooses the server action from the product's current wishlist flag: "0", after trimming,
         * adds the product, and any other value, such as "1", removes it. AddWishlistCallback
         * handles the reply and receives the status and position for updating the row.
         */
        fun addWishlist(
            position: Int,
            wishlist_status: String,
            pro_id: String
        ) {
            val params = HashMap<String, String>()
            if (wishlist_status.trim { it <= ' ' } == "0") {
                params["action"] = "add_wishlist"
            } else {
                params["action"] = "remove_favorite"
            }
            params["pro_id"] = "" + pro_id
            params["mobileno"] =
                "" + diyaSharedPreference.getString(
                    activity,
                    "USER_MOBILE"
                )
            params["user_id"] =
                "" + diyaSharedPreference.getString(
                    activity,
                    "USER_ID"
                )
            params["lang_id"] =
                "" + diyaSharedPreference.getString(
                    activity,
                    "USER_LANGUAGE"
                )
            println("==pro_id $pro_id")
            println(
                "==mobileno " + diyaSharedPreference.getString(
                    activity,
                    "USER_MOBILE"
                )
            )
            diyaApiInterface!!.getCartWishlist(params)
                .enqueue(AddWishlistCallback(this@DiyaFragmentProductList,position,pro_id,wishlist_status,this))
        }

        /**
         * Local wishlist lookup for users who are not registered. Any row with this id makes the
         * row show diya_icon_unfav; no row shows diya_icon_fav. Both branches also make the icon
         * visible.
         */
        private fun checkWishList(wishlist_id: String, fav_img1: ImageView) {
            val cursor = sqLiteDatabase!!.rawQuery(
                "select * from wishlist where wishlist_id = ?",
                arrayOf(wishlist_id)
            )
            cursor.moveToFirst()
            if (cursor.count == 0) {
                fav_img1.visibility = View.VISIBLE
                fav_img1.setImageResource(R.drawable.diya_icon_fav)
            } else {
                fav_img1.visibility = View.VISIBLE
                fav_img1.setImageResource(R.drawable.diya_icon_unfav)
            }
            cursor.close()
        }

        // Data View Holder
        inner class DataViewHoldernew(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            /**
             * Holds the views of one product card. The two wishlist views are set up differently
             * in onBindViewHolder: fav_img gets a like listener and fav_img1 a click listener.
             */
            var save_txt: TextView
            var offer_txt: TextView
            var fav_img: LikeButton
            var fav_img1: ImageView
            var text_buynow: TextView
            var text_addtocart: TextView
            var final_amt_txt: TextView
            var tot_amt_txt: TextView
            var main_img: ImageView
            var title_txt: TextView

            init
            {
                save_txt = itemView.findViewById<View>(R.id.save_txt) as TextView
                offer_txt = itemView.findViewById<View>(R.id.offer_txt) as TextView
                fav_img1 = itemView.findViewById<View>(R.id.fav_img1) as ImageView
                fav_img = itemView.findViewById<View>(R.id.fav_img) as LikeButton
                main_img = itemView.findViewById<View>(R.id.main_img) as ImageView
                title_txt = itemView.findViewById<View>(R.id.title) as TextView
                final_amt_txt = itemView.findViewById<View>(R.id.final_amt_txt) as TextView
                text_addtocart = itemView.findViewById<View>(R.id.text_addtocart) as TextView
                text_buynow = itemView.findViewById<View>(R.id.text_buynow) as TextView
                tot_amt_txt = itemView.findViewById<View>(R.id.tot_amt_txt) as TextView
            }
        }

        // Loading View Holder
        inner class LoadingViewHolder internal constructor(v: View) :
            RecyclerView.ViewHolder(v) {
            /**
             * The progress bar is hidden again on every bind.
             */
            var progressBar: ProgressBar

            init {
                progressBar = itemView.findViewById<View>(R.id.progressBar) as ProgressBar
            }
        }

        // No Data View Holder
        inner class NoDataViewHolder internal constructor(v: View) :
            RecyclerView.ViewHolder(v) {
            /**
             * Hidden on every bind.
             */
            var id_no: TextView

            init {
                id_no = itemView.findViewById<View>(R.id.id_no) as TextView
            }
        }


        /**
         * Opens the product detail screen with the id of the tapped product and "home" as its
         * origin. When offline, it shows a centred toast instead.
         */
        fun onItemClick(
            adapter: RecyclerViewAdapter,
            position: Int,
            fragment: DiyaFragmentProductList,
            view: View
        ) {
            if (UseMe.isNetworkAvailable(adapter.activity)) {
                val startIntent = Intent(view.context, DiyaProductView::class.java)
                startIntent.putExtra("activity_from", "home")
                // Both !! assume the row is a product and not the null loading entry, which holds
                // because only item holders get this listener.
                startIntent.putExtra("product_id", arrayListAdapter!![position]!!.id)
                fragment.startActivity(startIntent)
            } else {
                UseMe.toast_center(
                    adapter.activity,
                    UseString.NET_CHECK
                )
            }
        }

        /**
         * Target of the "Go to Wishlist" action on the Snackbar shown after a local wishlist add.
         */
        fun onGoToWishlistClick(fragment: DiyaFragmentProductList, view: View) {
            if (UseMe.isNetworkAvailable(fragment.requireActivity())) {
                fragment.startActivity(
                    Intent(
                        fragment.activity,
                        DiyaMyWishList::class.java
                    )
                )
            } else {
                UseMe.toast_center(
                    fragment.activity, UseString.NET_CHECK
                )
            }
        }

        /**
         * Registered users either go to the cart or add the product, depending on the button label
         * set in onBindViewHolder. Unregistered users have the product id saved under
         * USER_ADD_TO_CART_ID and are sent to mobile verification with click_from "my_cart".
         */
        fun onAddToCartClick(
            fragment: DiyaFragmentProductList,
            adapter: RecyclerViewAdapter,
            viewHolder: RecyclerView.ViewHolder,
            position: Int,
            view: View
        ) {
            // Clears the reload flag, so coming back from the cart or verification screen doesn't
            // reload the list unless it is set to 1 again before onResume.
            DiyaMainPage.load_resume = 0
            if (fragment.diyaSharedPreference.getString(
                    adapter.activity,
                    "USER_REG_STATUS"
                ) == "SUCCESS"
            ) {
                if (UseMe.isNetworkAvailable(adapter.activity)) {
                    val holdernew = viewHolder as DataViewHoldernew
                    // The label acts as the cart state. It is "Go to cart" exactly when the
                    // product's cart_list_in was "1" at bind time.
                    if (holdernew.text_addtocart.text == "Go to cart") {
                        fragment.startActivity(
                            Intent(
                                adapter.activity,
                                DiyaMyCard::class.java
                            )
                        )
                    } else {
                        adapter.addCartlist(
                            position,
                            holdernew.text_addtocart,
                            0,
                            arrayListAdapter!![position]!!.id
                        )
                    }
                } else {
                    UseMe.toast_center(
                        adapter.activity,
                        UseString.NET_CHECK
                    )
                }
            } else {
                if (UseMe.isNetworkAvailable(adapter.activity)) {
                    fragment.diyaSharedPreference.putString(
                        adapter.activity,
                        "USER_ADD_TO_CART_ID",
                        arrayListAdapter!![position]!!.id
                    )
                    val intent =
                        Intent(adapter.activity, DiyaActivityMobileVerify::class.java)
                    intent.putExtra("click_from", "my_cart")
                    fragment.startActivity(intent)
                } else {
                    UseMe.toast_center(
                        adapter.activity,
                        UseString.NET_CHECK
                    )
                }
            }
        }

        /**
         * Follows the same branches as onAddToCartClick and also checks the add-to-cart label. It
         * differs only in passing type 1 to addCartlist.
         */
        fun onBuyNowClick(
            fragment: DiyaFragmentProductList,
            adapter: RecyclerViewAdapter,
            viewHolder: RecyclerView.ViewHolder,
            position: Int,
            view: View
        ) {
            DiyaMainPage.load_resume = 0
            if (fragment.diyaSharedPreference.getString(
                    adapter.activity,
                    "USER_REG_STATUS"
                ) == "SUCCESS"
            ) {
                if (UseMe.isNetworkAvailable(adapter.activity)) {
                    val holdernew = viewHolder as DataViewHoldernew
                    if (holdernew.text_addtocart.text == "Go to cart") {
                        fragment.startActivity(
                            Intent(
                                adapter.activity,
                                DiyaMyCard::class.java
                            )
                        )
                    } else {
                        adapter.addCartlist(
                            position,
                            holdernew.text_addtocart,
                            1,
                            arrayListAdapter!![position]!!.id
                        )
                    }
                } else {
                    UseMe.toast_center(
                        adapter.activity,
                        UseString.NET_CHECK
                    )
                }
            } else {
                if (UseMe.isNetworkAvailable(adapter.activity)) {
                    fragment.diyaSharedPreference.putString(
                        adapter.activity,
                        "USER_ADD_TO_CART_ID",
                        arrayListAdapter!![position]!!.id
                    )
                    val intent =
                        Intent(adapter.activity, DiyaActivityMobileVerify::class.java)
                    intent.putExtra("click_from", "my_cart")
                    fragment.startActivity(intent)
                } else {
                    UseMe.toast_center(
                        adapter.activity,
                        UseString.NET_CHECK
                    )
                }
            }
        }

        /**
         * Registered users toggle the wishlist on the server through addWishlist. Everyone else
         * toggles a row in the local wishlist table, which updates the icon, shows a Snackbar,
         * stores the new row count and notifies the host.
         */
        fun onFavButtonClick(
            fragment: DiyaFragmentProductList,
            adapter: RecyclerViewAdapter,
            position: Int,
            viewHolder: RecyclerView.ViewHolder,
            view: View
        ) {
            if (fragment.diyaSharedPreference.getString(
                    adapter.activity,
                    "USER_REG_STATUS"
                ) == "SUCCESS"
            ) {
                if (UseMe.isNetworkAvailable(adapter.activity)) {
                    // wishlist_in is passed as the status, so "0" leads to an add and anything
                    // else to a removal.
                    val pda_id = arrayListAdapter!![position]!!.wishlist_in
                    val product_id = arrayListAdapter!![position]!!.id
                    adapter.addWishlist(position,pda_id, product_id)
                } else {
                    UseMe.toast_center(
                        adapter.activity,
                        UseString.NET_CHECK
                    )
                }
            } else {
                // Not registered: the wishlist is kept in the local database
                val product_id = arrayListAdapter!![position]!!.id
                // A database error anywhere in the local toggle is printed and swallowed. The
                // icon, Snackbar and host callback then don't change for that tap.
                try {
                    val cursor = fragment.sqLiteDatabase!!.rawQuery(
                        "select * from wishlist where wishlist_id = ?",
                        arrayOf("$product_id")
                    )
                    cursor.moveToFirst()
                    // No matching row means the product isn't in the local wishlist yet, so this
                    // tap adds it. A matching row means the tap removes it.
                    if (cursor.count == 0) {
                        fragment.sqLiteDatabase!!.execSQL(
                            "Insert into wishlist (wishlist_id) values (?)",
                            arrayOf("$product_id")
                        )
                        (viewHolder as DataViewHoldernew).fav_img1.setImageResource(
                            R.drawable.diya_icon_unfav
                        )
                        val wishlistNotice = Snackbar.make(
                            fragment.parentLayout,
                            "Added to Wishlist", Snackbar.LENGTH_SHORT)
                        wishlistNotice.setAction("Go to Wishlist") { v -> onGoToWishlistClick(fragment, v) }
                        wishlistNotice.show()
                    } else {
                        // Deletes every row carrying this id, so duplicates are removed as well.
                        fragment.sqLiteDatabase!!.execSQL(
                            "Delete from wishlist where wishlist_id = ?",
                            arrayOf("$product_id")
                        )
                        (viewHolder as DataViewHoldernew).fav_img1.setImageResource(
                            R.drawable.diya_icon_fav
                        )
                        Snackbar.make(
                            fragment.parentLayout,
                            "Removed from Wishlist", Snackbar.LENGTH_SHORT).show()
                    }
                    // Counting is wrapped separately, so a failure here still lets the first
                    // cursor close and the host's onClick run.
                    try {
                        val cursor2 =
                            fragment.sqLiteDatabase!!.rawQuery("select * from wishlist", null)
                        cursor2.moveToFirst()
                        // The stored count covers all local rows, for example 3 after a product is
                        // added to a table that held 2.
                        fragment.diyaSharedPreference.putInt(
                            adapter.activity,
                            "USER_WISHLIST_COUNT",
                            cursor2.count
                        )
                        println("Error count : " + cursor2.count)
                        cursor2.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        println("Error : " + e.message)
                    }
                    cursor.close()
                    fragment.onClickCallbackFromFragment!!.onClick()
                } catch (e: Exception) {
                    e.printStackTrace()
                    println("Error : " + e.message)
                }
            }
        }

        /**
         * Any null entry, whatever its position, is drawn as the loading row.
         */
        override fun getItemViewType(position: Int): Int {
            return if (arrayListAdapter!![position] == null) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
        }


        /**
         * Only DataViewHoldernew rows carry product data. The other two holder types just hide
         * their single view, and the footer also warns when offline.
         */
        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            if (viewHolder is DataViewHoldernew) {
                // A discount of "0", after trimming, hides the offer badge. Any other value is
                // shown as, for example, "15% offer".
                if (arrayListAdapter!![position]!!.discountPercentage.trim { it <= ' ' } == "0") {
                    viewHolder.offer_txt.visibility = View.GONE
                } else {
                    viewHolder.offer_txt.text =
                        arrayListAdapter!![position]!!.discountPercentage + "% offer"
                    viewHolder.offer_txt.visibility = View.VISIBLE
                }

                // Equal prices after trimming mean there is no reduction, so the struck-through
                // price and the saving are hidden.
                if (arrayListAdapter!![position]!!.totalAmt.trim { it <= ' ' } == arrayListAdapter!![position]!!.proAmt.trim { it <= ' ' }) {
                    viewHolder.tot_amt_txt.visibility = View.GONE
                    viewHolder.save_txt.visibility = View.GONE
                } else {
                    viewHolder.tot_amt_txt.visibility = View.VISIBLE
                    viewHolder.save_txt.visibility = View.VISIBLE
                }
                viewHolder.title_txt.text = arrayListAdapter!![position]!!.title.toString() + ""
                viewHolder.final_amt_txt.text =
                    "₹" + arrayListAdapter!![position]!!.totalAmt + ""
                viewHolder.tot_amt_txt.text = Html.fromHtml(
                    "<strike> ₹" + arrayListAdapter!![position]!!.proAmt + "" + "</strike>"
                )
                // Both amounts must parse as whole numbers, since the saving is computed even when
                // hidden. proAmt "500" and totalAmt "450" give "Save ₹50".
                viewHolder.save_txt.text =
                    "Save ₹" + (arrayListAdapter!![position]!!.proAmt.toInt() - arrayListAdapter!![position]!!.totalAmt.toInt()) + ""

                // The image field may list several comma-separated URLs, and the card shows only
                // the first. "a.jpg,b.jpg," splits into [a.jpg, b.jpg] once trailing empty parts
                // are dropped, and a.jpg is loaded.
                val filename = arrayListAdapter!![position]!!.image
                    .toString().split(",").dropLastWhile { it.isEmpty() }.toTypedArray()

                // Skips Glide's memory cache but keeps the disk cache, so images come back from
                // disk or the network on rebind.
                Glide.with(activity).load(filename[0]).placeholder(R.drawable.diya_image_loading)
                    .error(R.drawable.diya_image_loading).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().dontAnimate()
                    .into(
                        viewHolder.main_img
                    )
                // Listeners are reattached on every bind and capture the position passed to this
                // bind.
                viewHolder.itemView.setOnClickListener { v ->
                    onItemClick(
                        this,
                        position,
                        this@DiyaFragmentProductList,
                        v
                    )
                }
                viewHolder.text_addtocart.setOnClickListener { v ->
                    onAddToCartClick(
                        this@DiyaFragmentProductList,
                        this,
                        viewHolder,
                        position,
                        v
                    )
                }
                viewHolder.text_buynow.setOnClickListener { v ->
                    onBuyNowClick(
                        this@DiyaFragmentProductList,
                        this,
                        viewHolder,
                        position,
                        v
                    )
                }
                viewHolder.fav_img1.setOnClickListener { v ->
                    onFavButtonClick(
                        this@DiyaFragmentProductList,
                        this,
                        position,
                        viewHolder,
                        v
                    )
                }

                // The LikeButton gets its own listener object, separate from the fav_img1 click
                // path above.
                viewHolder.fav_img.setOnLikeListener(WishlistLikeListener(this@DiyaFragmentProductList,this,position))

                // Sets the label that onAddToCartClick and onBuyNowClick later compare against "Go
                // to cart".
                if (arrayListAdapter!![position]!!.cart_list_in == "1") {
                    viewHolder.text_addtocart.text = "Go to cart"
                } else {
                    viewHolder.text_addtocart.text = "Add to cart"
                }
                // Unregistered users see the local table state through checkWishList. Registered
                // users see the server's wishlist_in flag, where "1" shows diya_icon_unfav.
                if (diyaSharedPreference.getString(activity, "USER_REG_STATUS") != "SUCCESS") {
                    checkWishList(arrayListAdapter!![position]!!.id, viewHolder.fav_img1)
                } else {
                    if (arrayListAdapter!![position]!!.wishlist_in == "1") {
                        viewHolder.fav_img1.setImageResource(R.drawable.diya_icon_unfav)
                    } else {
                        viewHolder.fav_img1.setImageResource(R.drawable.diya_icon_fav)
                    }
                }
            } else if (viewHolder is NoDataViewHolder) {
                viewHolder.id_no.visibility=View.GONE
                if (!UseMe.isNetworkAvailable(activity)) {
                    Snackbar.make(
                        parentLayout,
                        UseString.NET_CHECK, Snackbar.LENGTH_SHORT).show()
                }
            } else if (viewHolder is LoadingViewHolder) {
                // The loading row is inflated with a progress bar, but this bind hides it.
                viewHolder.progressBar.visibility = View.GONE
            }
        }

        /**
         * A loading type becomes the spinner row while VIEW_TYPE_NO_DATA is 0, and the footer row
         * otherwise. Any other view type falls back to a product card.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val holder: RecyclerView.ViewHolder
            if (viewType == VIEW_TYPE_ITEM) {
                val view = LayoutInflater.from(activity)
                    .inflate(
                        R.layout.diya_layout_list_item, parent,
                        false
                    )

                holder = DataViewHoldernew(view)
            } else if (viewType == VIEW_TYPE_LOADING) {
                // Read only when a holder is created, so holders already built keep their layout
                // after setLoadNoData changes the flag.
                if (VIEW_TYPE_NO_DATA == 0) {
                    val view = LayoutInflater.from(activity)
                        .inflate(R.layout.diya_layout_item_loading, parent, false)
                    holder = LoadingViewHolder(view)
                } else {
                    val view = LayoutInflater.from(activity).inflate(
                        R.layout.diya_layout_footer_layout, parent,
                        false
                    )
                    holder = NoDataViewHolder(view)
                }
            } else {
                val view = LayoutInflater.from(activity).inflate(
                    R.layout.diya_layout_list_item, parent,
                    false
                )
                holder = DataViewHoldernew(view)
            }
            return holder
        }


        /**
         * Any non-zero value switches new loading rows to the footer layout, and 0 switches back.
         */
        fun setLoadNoData(value: Int) {
            VIEW_TYPE_NO_DATA = value
        }

        /**
         * Lets the scroll listener start the next page request.
         */
        fun setLoaded() {
            isLoading = false
        }

        fun setOnLoadMoreListener(mDiyaOnLoadMoreListener: DiyaOnLoadMoreListener?) {
            this.mDiyaOnLoadMoreListener = mDiyaOnLoadMoreListener
        }

        /**
         * A null list is shown as empty and not treated as an error.
         */
        override fun getItemCount(): Int {
            return if (arrayListAdapter == null) 0 else arrayListAdapter!!.size
        }

        /**
         * Clearing first keeps scroll listeners from stacking up when a new adapter is created for
         * the same RecyclerView.
         */
        init {
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
            recyclerView.clearOnScrollListeners()
            recyclerView.addOnScrollListener(RecyclerViewScrollListener(linearLayoutManager!!,this))
        }
    }

}
