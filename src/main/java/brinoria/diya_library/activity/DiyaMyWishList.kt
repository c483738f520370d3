/*
 * Shows the user's wishlist as a two-column grid of products, using product ids kept in a local
 * SQLite table. onCreate wires the views, then firstLoad joins the stored ids into one request and
 * rebuilds the grid from the server's product list. A warning panel takes the place of the grid
 * when there is no network, the call fails or the list is empty. Removal has two paths: registered
 * users go through removeWishlist on the server, then a full reload. Other users go through
 * wishList, which changes the local table and the shown list in place. The database opened in
 * onCreate is shared by all of these and closed in onDestroy.
 */
package brinoria.diya_library.activity

import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.google.android.material.snackbar.Snackbar

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide

import brinoria.diya_library.DiyaSharedPreference
import brinoria.diya_library.R
import brinoria.diya_library.UseMe
import brinoria.diya_library.UseString
import brinoria.diya_library.anim_wishlist.LikeButton
import brinoria.diya_library.pojo.DiyaCartWishlist
import brinoria.diya_library.pojo.DiyaProduct
import brinoria.diya_library.rectrofit.DiyaAPIInterface
import brinoria.diya_library.rectrofit.DiyaRetrofitInstance
import com.facebook.shimmer.ShimmerFrameLayout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DiyaMyWishList : AppCompatActivity() {
    /**
     * The warning views form one panel that takes the place of layout_menu. The label put in
     * warning_text_click also records which case is shown, because its click handler branches on
     * that text.
     */
    lateinit var warning_text_click: TextView
    lateinit  var warning_text: TextView
    lateinit  var warning_imageView: ImageView
    lateinit  var layout_warning: RelativeLayout
    lateinit  var layout_menu: RelativeLayout
    lateinit  var parentLayout: RelativeLayout
    lateinit  var recyclerView: RecyclerView
    var diyaApiInterface: DiyaAPIInterface? = null
    lateinit  var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Opened in onCreate and closed in onDestroy. The wishlist table holds one wishlist_id per
     * saved product, and firstLoad, wishList and removeWishlist all read or change it.
     */
    var sqLiteDatabase: SQLiteDatabase? = null
    private var mShimmerViewContainer: ShimmerFrameLayout? = null

    /**
     * Reset to 0 at the start of every firstLoad, together with load. load becomes 1 only after a
     * successful response fills the grid.
     */
    var load_more: Int = 0
    var recyclerViewAdapter: RecyclerViewAdapter? = null
    var toolbar: Toolbar? = null
    var diyaSharedPreference: DiyaSharedPreference = DiyaSharedPreference()
    var arrayListDiyaProductDummy: ArrayList<DiyaProduct> = arrayListOf()
    /**
     * The same list object is handed to each new RecyclerViewAdapter. Removing from it in wishList
     * therefore changes the adapter's data directly.
     */
    var arrayListDiyaProduct: ArrayList<DiyaProduct> = arrayListOf()
    var load = 0
    /**
     * Position the grid scrolls to after each load. It is set to the removed card's position
     * before a server removal, and to 0 on first open and on refresh.
     */
    var click_pos=0

    /**
     * Shared by all instances. When it is 1, the next onResume reloads the list once and sets it
     * back to 0 first.
     */
    companion object {
        var load_resume = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.diya_layout_mywishlist)

        // Must run before firstLoad below, which queries the wishlist table through this handle.
        sqLiteDatabase=this.openOrCreateDatabase("diya_database", Context.MODE_PRIVATE, null)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setTitle("My Wishlist")
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.diya_icon_back_arrow)
        warning_text_click = findViewById(R.id.warning_text_click);
        warning_text = findViewById(R.id.warning_text);
        warning_imageView = findViewById(R.id.warning_imageView);
        parentLayout = findViewById(R.id.parentLayout);
        layout_menu = findViewById(R.id.layout_menu);
        layout_warning = findViewById(R.id.layout_warning);
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container)
        recyclerView = findViewById(R.id.recyclerView);
        // GridLayoutManager extends LinearLayoutManager, so the adapter's scroll listener can cast
        // it and read item positions.
        recyclerView.layoutManager = GridLayoutManager(this, 2)

        // Built once here and reused by firstLoad and removeWishlist.
        diyaApiInterface= DiyaRetrofitInstance.getInstance().create(DiyaAPIInterface::class.java)

        // One retry control serves every warning case. The label "Shop now" is set only for the
        // empty wishlist, so tapping it then closes this screen. Any other label hides the warning
        // and reloads. When offline, only a snackbar is shown and the warning stays.
        warning_text_click.setOnClickListener{

            if (UseMe.isNetworkAvailable(this)) {
                if (warning_text_click.text.toString() == "Shop now") {
                    finish()
                } else {
                    layout_menu.visibility = View.VISIBLE
                    layout_warning.visibility = View.GONE
                    firstLoad(this)
                }
            } else {
                Snackbar.make(parentLayout, UseString.NET_CHECK, Snackbar.LENGTH_SHORT).show()
            }
        }
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        swipeRefreshLayout.setColorSchemeResources(
           R.color.app_theme_color,
           R.color.app_theme_color,
           R.color.app_theme_color
       )
        // Pull-to-refresh resets the scroll target to the top and reloads. When offline, the
        // spinner is stopped here at once, because no request will run to stop it, and the network
        // warning is shown.
        swipeRefreshLayout.setOnRefreshListener {
            if (UseMe.isNetworkAvailable(this)) {
                click_pos=0
                if (recyclerViewAdapter != null) {
                    recyclerViewAdapter!!.notifyDataSetChanged()
                }
                layout_menu.visibility = View.VISIBLE
                layout_warning.visibility = View.GONE
                firstLoad(this)
            } else {
                swipeRefreshLayout.isRefreshing = false
                layout_menu.visibility = View.GONE
                layout_warning.visibility = View.VISIBLE
                warning_imageView.setImageResource(R.drawable.diya_image_net_check)
                warning_text.text = UseString.NET_CHECK_LOAD
                warning_text_click.text = "Retry"
            }

        }
        // First open follows the same choice as refresh, but there is no spinner to stop.
        if (UseMe.isNetworkAvailable(this)) {
            click_pos=0
            layout_menu.visibility = View.VISIBLE
            layout_warning.visibility = View.GONE
            firstLoad(this)
        } else {
            layout_menu.visibility = View.GONE
            layout_warning.visibility = View.VISIBLE
            warning_imageView.setImageResource(R.drawable.diya_image_net_check)
            warning_text.text = UseString.NET_CHECK_LOAD
            warning_text_click.text = "Retry"
        }
    }

    /**
     * Reloads the whole wishlist. It clears the grid, starts the shimmer placeholder, collects the
     * stored ids and posts them with the user's mobile number, app and language. Only the response
     * callback builds the new adapter and hides the shimmer.
     */
    private fun firstLoad(context: Context) {
        load = 0
        load_more = 0
        // Emptying the list and notifying the old adapter before the request means stale cards are
        // not shown while the shimmer runs.
        arrayListDiyaProduct.clear()
        recyclerViewAdapter?.notifyDataSetChanged()
        mShimmerViewContainer!!.startShimmer()
        mShimmerViewContainer!!.visibility = View.VISIBLE
        var pro_id = ""
        var cursor = sqLiteDatabase!!.rawQuery("select wishlist_id from wishlist", null)
        while (cursor.moveToNext()) {
            // The first id is taken as is, and each later one is added after a comma. For example,
            // stored rows 12, 40 and 7 give "12,40,7". With no rows, pro_id stays empty and the
            // request is still sent.
            if (pro_id.isEmpty()){
                pro_id=cursor.getString(0)
            }else {
                pro_id = "$pro_id,"+cursor.getString(0)
            }
        }
        cursor.close()
        println("== diya pro_id "+pro_id)
        println("== diya mobileno "+diyaSharedPreference.getString(this, "USER_MOBILE"))
        println("== diya lang "+diyaSharedPreference.getString(this, "USER_LANGUAGE"))
        println("== diya from_app "+diyaSharedPreference.getString(this, "USER_APP"))
        var map = HashMap<String, String>()
        map["action"] = "get_product_wishlist"
        map["pro_id"] = "$pro_id"
        // The mobile number is sent only when the stored registration status is exactly "SUCCESS".
        // Otherwise the field is still present, but empty.
        if (diyaSharedPreference.getString(this,"USER_REG_STATUS")=="SUCCESS") {
            map["mobileno"] = "" + diyaSharedPreference.getString(this, "USER_MOBILE")
        }else {
            map["mobileno"] =""
        }
        map["from_app"] = "" + diyaSharedPreference.getString(this, "USER_APP")
        map["lang"] = "" + diyaSharedPreference.getString(this, "USER_LANGUAGE")
        println("=== map : $map")

        // Runs asynchronously. Retrofit on Android delivers both callbacks on the main thread,
        // which is why they change views directly.
        diyaApiInterface!!.getProduct(map).enqueue(object : Callback<List<DiyaProduct>> {
            // A network or parsing failure shows the error panel with "Try again". The retry tap
            // then goes back through firstLoad.
            override fun onFailure(call: Call<List<DiyaProduct>>, t: Throwable) {
                call.cancel()
                swipeRefreshLayout.isRefreshing = false
                layout_menu.visibility = View.GONE
                layout_warning.visibility = View.VISIBLE
                warning_imageView.setImageResource(R.drawable.diya_image_something_wrong)
                warning_text.text = UseString.RESPONSE_MSG
                warning_text_click.text = "Try again"
                supportActionBar!!.setTitle("My Wishlist")
            }

            override fun onResponse(
                call: Call<List<DiyaProduct>>,
                response: Response<List<DiyaProduct>>
            ) {
                // The server reports its state in the first element's status. "Success" means the
                // body holds products. Any other status is shown as an empty wishlist, and a null
                // body as an error.
                if (response.body() !=null) {
                    if (response.body()!![0].status=="Success") {
                    arrayListDiyaProduct.clear()
                    arrayListDiyaProduct.addAll(response.body()!!)
                    arrayListDiyaProductDummy.addAll(response.body()!!)
                        println("=====load 11 "+arrayListDiyaProduct.size)
                        // A fresh adapter is made on each successful load. Its init clears old
                        // scroll listeners before adding its own, so repeated reloads do not stack
                        // listeners.
                        recyclerViewAdapter = RecyclerViewAdapter(context, arrayListDiyaProduct, recyclerView)
                        recyclerView.adapter = recyclerViewAdapter
                        mShimmerViewContainer!!.stopShimmer()
                        mShimmerViewContainer!!.visibility = View.GONE
                        load = 1
                        // The title carries the item count; three products give "My Wishlist (3)".
                        supportActionBar!!.setTitle("My Wishlist (" + arrayListDiyaProduct.size + ")")
                } else {
                    layout_menu.visibility = View.GONE
                    layout_warning.visibility = View.VISIBLE
                    warning_imageView.setImageResource(R.drawable.diya_image_wishlist_empty)
                    warning_text.text = "Your wishlist is empty!"
                    warning_text_click.text = "Shop now"
                    supportActionBar!!.setTitle("My Wishlist");

                }
                } else {
                    layout_menu.visibility = View.GONE
                    layout_warning.visibility = View.VISIBLE
                    warning_imageView.setImageResource(R.drawable.diya_image_something_wrong)
                    warning_text.text = UseString.RESPONSE_MSG
                    warning_text_click.text = "Try again"
                    supportActionBar!!.setTitle("My Wishlist");

                }
                // Runs after every response branch. So the refresh spinner always stops, and the
                // grid scrolls to click_pos.
                swipeRefreshLayout.isRefreshing = false
                recyclerView.smoothScrollToPosition(click_pos)
            }
        })
    }

    /**
     * The toolbar's up arrow acts like the back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Binds the product list to grid cards and runs the removal flow. arrayListAdapter is the
     * activity's own list object, so changes made through either name are the same change.
     */
    inner class RecyclerViewAdapter(var activity: Context, var arrayListAdapter: ArrayList<DiyaProduct>, list: RecyclerView) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Product cards use type 0 and the loading row type 1. VIEW_TYPE_NO_DATA is a switch set
         * by setLoadNoData; it picks which layout the loading type inflates.
         */
        private val VIEW_TYPE_ITEM = 0
        private var VIEW_TYPE_NO_DATA = 0
        private val VIEW_TYPE_LOADING = 1
        private var mDiyaOnLoadMoreListener: DiyaOnLoadMoreListener? = null
        private var isLoading = false
        /**
         * How many items from the end the last visible position may be before the listener asks
         * for more.
         */
        val visibleThreshold = 1
        private var lastVisibleItem = 0
        private var totalItemCount = 0


        init {

            val linearLayoutManager: LinearLayoutManager? = list.layoutManager as LinearLayoutManager?
            // asks the listener for more items once the end of the list is reached
            list.clearOnScrollListeners()
            // Example: with 10 items (positions 0 to 9) and a threshold of 1, the check passes
            // once position 9 is visible, because 10 <= 9 + 1. isLoading then blocks further calls
            // until setLoaded clears it.
            list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    totalItemCount = linearLayoutManager!!.itemCount
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()

                    println("total count : "+totalItemCount)
                    println("last count : "+lastVisibleItem)
                    if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                        if (mDiyaOnLoadMoreListener != null) {
                            mDiyaOnLoadMoreListener!!.onLoadMore()
                        }
                        isLoading = true
                    }
                }
            })

        }

        /**
         * Each non-null product entry yields VIEW_TYPE_ITEM.
         */
        override fun getItemViewType(position: Int): Int {
               return if (arrayListAdapter[position] == null) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
        }

        /**
         * The loading type inflates the spinner row while VIEW_TYPE_NO_DATA is 0, and the footer
         * row for any other value. An unknown type falls back to the product card.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val vh: RecyclerView.ViewHolder
            if (viewType == VIEW_TYPE_ITEM) {
                val v = LayoutInflater.from(activity)
                    .inflate(R.layout.diya_layout_list_item_wishlist, parent, false)

                vh = DataViewHoldernew(v)
            } else if (viewType == VIEW_TYPE_LOADING) {
                if (VIEW_TYPE_NO_DATA == 0) {
                    val v = LayoutInflater.from(activity)
                        .inflate(R.layout.diya_layout_item_loading, parent, false)

                    vh = LoadingViewHolder(v)
                } else {
                    val v = LayoutInflater.from(activity)
                        .inflate(R.layout.diya_layout_footer_layout, parent, false)

                    vh = NoDataViewHolder(v)
                }
            } else {
                val v = LayoutInflater.from(activity)
                    .inflate(R.layout.diya_layout_list_item_wishlist, parent, false)

                vh = DataViewHoldernew(v)
            }
            return vh
        }

        /**
         * Product cards get their price, offer and image, plus click handlers that capture this
         * binding's position. Footer and loading rows only set their text or hide the spinner.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is DataViewHoldernew) {

                // A discount of "0", after trimming, hides the badge with INVISIBLE. This keeps
                // the badge's space in the card.
                if (arrayListAdapter[position]!!.discountPercentage.trim() == "0") {
                    holder.offer_txt.visibility = View.INVISIBLE
                } else {
                    holder.offer_txt.text = "${arrayListAdapter[position]!!.discountPercentage }% offer"
                    holder.offer_txt.visibility = View.VISIBLE
                }
                // Equal trimmed amounts mean there is no markdown, so the struck-through price and
                // saving line are removed. For example, proAmt "500" with totalAmt "450" shows
                // both lines, and the saving reads "Save ₹50".
                if (arrayListAdapter[position]!!.totalAmt.trim() == arrayListAdapter[position]!!.proAmt.trim()) {
                    holder.tot_amt_txt.visibility = View.GONE
                    holder.save_txt.visibility = View.GONE
                } else {
                    holder.tot_amt_txt.visibility = View.VISIBLE
                    holder.save_txt.visibility = View.VISIBLE
                }
                holder.offer_txt.text =  "${arrayListAdapter[position]!!.discountPercentage}% offer"
                holder.title_txt.text = arrayListAdapter[position]!!.title.toString()
                holder.final_amt_txt.text = "₹${arrayListAdapter[position]!!.totalAmt}"
                holder.tot_amt_txt.text =
                    Html.fromHtml("<strike> ₹${arrayListAdapter[position]!!.proAmt}</strike>")
                // Both amounts must be whole-number strings for toInt to parse them.
                holder.save_txt.text =
                    "Save ₹${(arrayListAdapter[position]!!.proAmt.toInt() - arrayListAdapter[position]!!.totalAmt.toInt())}"
                // The image field is a comma-separated list, and trailing empty pieces are
                // dropped. getOrNull(0) avoids an index error when nothing is left. Glide skips
                // the memory cache here, so each card image comes from the disk cache or the
                // network.
                val image_string = arrayListAdapter[position]!!.image.toString()
                val strings = image_string.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // the first image of the product is shown in the list
                Glide.with(activity).load(strings.getOrNull(0)).placeholder(R.drawable.diya_image_loading)
                    .error(R.drawable.diya_image_loading).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().dontAnimate()
                    .into(holder.main_img)

                // Tapping anywhere on the card opens the product view with this product's id,
                // marked as coming from the wishlist.
                holder.itemView.setOnClickListener {
                    val intent = Intent(it.context, DiyaProductView::class.java)
                    intent.putExtra("activity_from","wishlist")
                    intent.putExtra("product_id",arrayListAdapter[position] !!.id)
                    startActivity(intent)
                }

                if (arrayListAdapter[position]!!.cart_list_in=="1"){
                    holder.text_addtocart.text = "View more"
                }else{
                    holder.text_addtocart.text = "View more"
                }
                // The favourite button is hidden on this screen; removal goes through card_remove
                // instead.
                holder.fav_img.visibility=View.GONE
                // The tap is routed by the button's current label. With "View more", it opens the
                // same product view as the card tap.
                holder.text_addtocart.setOnClickListener{
                    if (UseMe.isNetworkAvailable(activity)) {
                        if (holder.text_addtocart.getText() == "Go to cart") {
                            startActivity(Intent(activity, DiyaMyCard::class.java))
                        } else if (holder.text_addtocart.getText() == "View more"){
                            val intent = Intent(it.context, DiyaProductView::class.java)
                            intent.putExtra("activity_from","wishlist")
                            intent.putExtra("product_id",arrayListAdapter[position] !!.id)
                            startActivity(intent)
                        }
                    } else {
                        UseMe.toast_center(activity, UseString.NET_CHECK)
                    }
                }

                // adapterPosition is read at tap time because the bound position can be stale
                // after earlier removals. NO_POSITION means the card is no longer placed, and the
                // tap is ignored. DiyaMainPage.load_resume is set to 1 before the dialog opens,
                // even if the user then cancels.
                holder.card_remove.setOnClickListener {
                    if (UseMe.isNetworkAvailable(activity)) {
                        DiyaMainPage.load_resume=1
                        val pos = holder.adapterPosition
                        if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                        var pro_id = arrayListAdapter[pos] !!.id
                        deleteDialog(pos,pro_id)
                    } else {
                        UseMe.toast_center(activity, UseString.NET_CHECK)
                    }
                }
            }else if (holder is NoDataViewHolder){

                // The footer text depends on whether a network is available when the row is bound.
                if (!UseMe.isNetworkAvailable(activity)){
                    holder.id_no.setText(UseString.NET_CHECK)
                } else {
                    holder.id_no.setText("No more admin details")
                }
            }
            else if (holder is LoadingViewHolder) {
                holder.progressBar.visibility = View.GONE
            }
        }

        /**
         * Asks for confirmation, with the product title shown in red. text_no carries "Remove" and
         * text_yes carries "Cancel". Registered users remove through removeWishlist, which reloads
         * the whole list. Others go through wishList, which edits the local table and the list in
         * place.
         */
        private fun deleteDialog(position: Int, pro_id: String) {
            val reader = Dialog(this@DiyaMyWishList, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
            reader.setContentView(R.layout.diya_layout_dialog_warning)
            reader.setCancelable(true)
            reader.setCanceledOnTouchOutside(true)

            val text_no = reader.findViewById<TextView>(R.id.text_no)
            val text_yes = reader.findViewById<TextView>(R.id.text_yes)
            val text_head = reader.findViewById<AppCompatTextView>(R.id.text_head)
            val text_content = reader.findViewById<AppCompatTextView>(R.id.text_content)
            text_no.text= "Remove"
            text_yes.text= "Cancel"
            text_head.visibility= View.GONE

            text_content.text= Html.fromHtml("Are you sure want to remove <font color=red>${arrayListAdapter[position].title }</font>?")

            text_no.setOnClickListener {
                if (diyaSharedPreference.getString(activity,"USER_REG_STATUS")=="SUCCESS") {
                reader.dismiss()
                // Stored so the reload after removal scrolls back to where the removed card was.
                click_pos=position
                removeWishlist(pro_id)
            } else {
                    reader.dismiss()
                        wishList(position)
                }
            }

            text_yes.setOnClickListener {
                reader.dismiss()

            }
            reader.show()
        }

        /**
         * Toggles the product's id in the local table. If the id is stored, the row is deleted and
         * the card is removed from the grid; if not, the id is inserted. It then updates the
         * stored count and switches between the grid and the empty-wishlist panel.
         */
        private fun wishList(position: Int) {
            try {
                var cursor = sqLiteDatabase!!.rawQuery("select * from wishlist where wishlist_id = ?", arrayOf(arrayListAdapter[position] !!.id))
                cursor.moveToFirst()
                if (cursor.count != 0) {
                    sqLiteDatabase!!.execSQL("Delete from wishlist where wishlist_id = ?", arrayOf(arrayListAdapter[position] !!.id));
                    Snackbar.make(parentLayout,"Removed from Wishlist", Snackbar.LENGTH_SHORT).show()
                    // removeAt comes before notifyItemRemoved so getItemCount already matches when
                    // the removal animates. The full refresh 500 ms later rebinds the remaining
                    // cards, so the positions their click handlers captured match their new
                    // places.
                    arrayListDiyaProduct.removeAt(position)
                    recyclerViewAdapter!!.notifyItemRemoved(position)
                    Handler().postDelayed({ recyclerViewAdapter!!.notifyDataSetChanged() }, 500)
                } else {
                    sqLiteDatabase!!.execSQL("Insert into wishlist (wishlist_id) values (?)", arrayOf(arrayListAdapter[position] !!.id))
                    Snackbar.make(parentLayout,"Added to Wishlist", Snackbar.LENGTH_SHORT).show()
                }
                cursor.close()
                try {
                    // The saved count is taken from the table's row count after the change; three
                    // rows left store 3 under USER_WISHLIST_COUNT.
                    var cursor = sqLiteDatabase!!.rawQuery("select * from wishlist", null)
                    cursor.moveToFirst()
                    diyaSharedPreference.putInt(activity, "USER_WISHLIST_COUNT", cursor.count)
                    println("Error count : "+cursor.count)
                    cursor.close()
                }catch (e:Exception){e.printStackTrace()
                    println("Error : "+e.message)
                }
                // Removing the last card swaps in the empty-wishlist panel with "Shop now".
                // Otherwise, the title shows the new size.
                if (arrayListDiyaProduct.size == 0) {
                    layout_menu.visibility = View.GONE
                    layout_warning.visibility = View.VISIBLE
                    swipeRefreshLayout.isRefreshing = false
                    supportActionBar!!.setTitle("My Wishlist");
                    warning_imageView.setImageResource(R.drawable.diya_image_wishlist_empty)
                    warning_text.text = "Your wishlist is empty!"
                    warning_text_click.text = "Shop now"
                } else {
                    layout_menu.visibility = View.VISIBLE
                    layout_warning.visibility = View.GONE
                    supportActionBar!!.setTitle("My Wishlist (" + arrayListDiyaProduct.size + ")");
                }
            }catch (e:Exception){e.printStackTrace()
                println("Error : "+e.message)
            }
        }

        override fun getItemCount(): Int {
            return arrayListAdapter.size
        }

        /**
         * Re-enables the scroll listener's load-more call after a page has arrived.
         */
        fun setLoaded() {
            isLoading = false
        }

        /**
         * Any non-zero value makes later loading rows inflate the footer layout instead of the
         * spinner.
         */
        fun setLoadNoData(load_more: Int) {
           VIEW_TYPE_NO_DATA =load_more
    }
        fun setOnLoadMoreListener(onLoadMoreListener: DiyaOnLoadMoreListener?) {
            mDiyaOnLoadMoreListener = onLoadMoreListener
        }

        /**
         * Views are looked up once per holder. The !! on each lookup means construction throws if
         * the inflated layout lacks any of these ids.
         */
        inner class DataViewHoldernew(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var save_txt = itemView.findViewById<TextView>(R.id.save_txt)!!
            var offer_txt = itemView.findViewById<TextView>(R.id.offer_txt)!!
            var fav_img = itemView.findViewById<LikeButton>(R.id.fav_img)!!
            var main_img = itemView.findViewById<ImageView>(R.id.main_img)!!
            var title_txt = itemView.findViewById<TextView>(R.id.title)!!
            var final_amt_txt = itemView.findViewById<TextView>(R.id.final_amt_txt)!!
            var text_addtocart = itemView.findViewById<TextView>(R.id.text_addtocart)!!
            var tot_amt_txt = itemView.findViewById<TextView>(R.id.tot_amt_txt)!!
            var card_remove = itemView.findViewById<CardView>(R.id.card_remove)!!
        }

        inner class NoDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var id_no = itemView.findViewById<TextView>(R.id.id_no)!!
        }

      inner  class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var progressBar = itemView.findViewById<ProgressBar>(R.id.progressBar)!!
        }

    }

    /**
     * Removes the product on the server for registered users. A non-cancelable progress dialog
     * blocks input until the call ends, and it is dismissed on every path. On "Success", the local
     * row is also deleted, the count is stored and firstLoad rebuilds the grid. Any other status,
     * a null body or a failure only shows a toast.
     */
    private fun removeWishlist(pro_id: String) {
        val progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Removing...")
        progressDialog.setCancelable(false)
        progressDialog.show()
        var map = HashMap<String, String>()
        map["action"]="remove_favorite"
        map["pro_id"]=""+pro_id
        map["mobileno"]="" + diyaSharedPreference.getString(this, "USER_MOBILE")
        map["user_id"]="" + diyaSharedPreference.getString(this, "USER_ID")
        println("==pro_id "+pro_id )
        println("==mobileno "+diyaSharedPreference.getString(this, "USER_MOBILE") )
        println("=== map : $map")
        diyaApiInterface!!.getCartWishlist(map).enqueue(object :
            Callback<List<DiyaCartWishlist>> {
            override fun onResponse(
                call: Call<List<DiyaCartWishlist>>,
                response: Response<List<DiyaCartWishlist>>
            ) {
                if (response.body() != null) {
                    // Deleting the local row as well keeps the next firstLoad from asking for the
                    // removed id again.
                    if (response.body()!![0].status == "Success") {
                      try {
                          var cursor = sqLiteDatabase!!.rawQuery("select * from wishlist where wishlist_id = ?", arrayOf(pro_id))
                          if (cursor.count != 0) {
                              sqLiteDatabase!!.execSQL("Delete from wishlist where wishlist_id = ?", arrayOf(pro_id));
                          }
                          cursor.close()
                      }catch (e:Exception){e.printStackTrace()
                          println("Error : "+e.message)
                      }
                        // The stored count comes from the server's wislistItem, not from the local
                        // table.
                        diyaSharedPreference.putInt(this@DiyaMyWishList,"USER_WISHLIST_COUNT",response.body()!![0].wislistItem!!.toInt())
                        Snackbar.make(parentLayout,"Item removed successfully", Snackbar.LENGTH_SHORT).show()
                        firstLoad(this@DiyaMyWishList)
                    } else {
                        UseMe.toast_center(this@DiyaMyWishList, UseString.RESPONSE_MSG)
                    }
                } else {
                    UseMe.toast_center(this@DiyaMyWishList, UseString.RESPONSE_MSG)
                }
                progressDialog.dismiss()
            }

            override fun onFailure(call: Call<List<DiyaCartWishlist>>, t: Throwable) {
                progressDialog.dismiss()
                call.cancel()
                UseMe.toast_center(this@DiyaMyWishList, UseString.RESPONSE_MSG)
            }
        })    }

    /**
     * Reloads only when load_resume was set to 1. The flag is cleared before the network check, so
     * an offline resume shows the warning and does not retry on the next resume.
     */
    override fun onResume() {
        super.onResume()
        if (load_resume==1) {
            load_resume=0
            if (UseMe.isNetworkAvailable(this)) {
                layout_menu.visibility = View.VISIBLE
                layout_warning.visibility = View.GONE
                firstLoad(this)
            } else {
                layout_menu.visibility = View.GONE
                layout_warning.visibility = View.VISIBLE
                warning_imageView.setImageResource(R.drawable.diya_image_net_check)
                warning_text.text = UseString.NET_CHECK_LOAD
                warning_text_click.text = "Retry"
            }
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Closes the database opened in onCreate before the activity is torn down.
     */
    override fun onDestroy() {
        sqLiteDatabase?.close()
        super.onDestroy()
    }
}
