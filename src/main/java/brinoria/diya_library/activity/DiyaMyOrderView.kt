/*
 * Shows one order's details. onCreate binds the views, reads the order_id extra and, when the
 * network is up, calls firstLoad. firstLoad posts an orders_details request and fills the screen
 * from the first record of the reply. On every path shown, exactly one of three panels is left
 * visible: layout_progress while loading, layout_menu with the details, or layout_warning with a
 * Retry action after an offline, empty or failed load. Ordered products go to a horizontal list
 * through RecyclerViewAdapter, and tracking steps go to a vertical timeline through
 * RecyclerViewAdapterTrack. firstLoad writes the cod_cancel field before it builds the track
 * adapter, and the track rows read that field to colour a cancelled order red.
 */
package brinoria.diya_library.activity

import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.google.android.material.snackbar.Snackbar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide

import java.util.Locale

import brinoria.diya_library.DiyaSharedPreference
import brinoria.diya_library.R
import brinoria.diya_library.UseMe
import brinoria.diya_library.UseString
import brinoria.diya_library.pojo.DiyaOrderDetails
import brinoria.diya_library.rectrofit.DiyaAPIInterface
import brinoria.diya_library.rectrofit.DiyaRetrofitInstance
import brinoria.diya_library.timeline_view.TimelineView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The amount as shown: "500.0" becomes "500", "499.5" becomes "499.50". */
private fun String.toFaDigit(): String {
    val value = toDouble()
    return if (value == Math.floor(value)) value.toLong().toString() else String.format(java.util.Locale.US, "%.2f", value)
}

/**
 * Activity started with an "order_id" string extra. Views and the last loaded lists are kept in
 * fields so that the Retrofit callback and the click listeners set up in onCreate can reach them.
 */
class DiyaMyOrderView : AppCompatActivity() {


    /**
     * Built in onCreate. firstLoad dereferences it with !!, so firstLoad must not run before
     * onCreate has set it.
     */
    var diyaApiInterface: DiyaAPIInterface? = null
    var diyaSharedPreference = DiyaSharedPreference()


    lateinit var parentLayout: RelativeLayout
    lateinit var layout_progress: RelativeLayout
    lateinit var layout_menu: RelativeLayout
    lateinit var layout_warning: RelativeLayout
    lateinit var warning_text_click: TextView
    lateinit var warning_text: TextView
    lateinit var image_loading: ImageView
    lateinit var warning_imageView: ImageView

    lateinit var text_total_items: TextView
    lateinit var text_total_items_quantity: TextView
    lateinit var text_total_items_amount: TextView
    lateinit var text_shipping_charge: TextView
    lateinit var text_total_amount: TextView

    lateinit var text_order_id: TextView
    lateinit var text_track_id: TextView
    lateinit var text_status: TextView
    lateinit var text_date_time: TextView
    lateinit var layout_track_id: LinearLayout
    lateinit var card_track: CardView

    lateinit var card_invoice: CardView
    lateinit var text_track: TextView
    lateinit var text_invoice: TextView

    lateinit var text_name: TextView
    lateinit var text_address: TextView
    lateinit var text_number: TextView
    lateinit var text_pincode: TextView

    lateinit var recyclerViewTrack: RecyclerView
    var recyclerViewAdapterTrack: RecyclerViewAdapterTrack? = null

    lateinit var recyclerView: RecyclerView
    var recyclerViewAdapter: RecyclerViewAdapter? = null

    /**
     * Replaced by the reply list on each successful load. The counters, the status and the invoice
     * click all read index 0 of it.
     */
    var arrayListDiyaOrderDetails = ArrayList<DiyaOrderDetails>()
    /**
     * These four hold the products, address, payment and tracking entries of the first order
     * record. firstLoad clears them before a request, and a successful reply swaps in new copies.
     */
    var arrayListProductDetails = ArrayList<DiyaOrderDetails.ProductDetail>()
    var arrayListUserDetails = ArrayList<DiyaOrderDetails.UserDetail>()
    var arrayListPaymentDetails = ArrayList<DiyaOrderDetails.PaymentDetail>()
    var arrayListTrackDetails = ArrayList<DiyaOrderDetails.TrackDetail>()

    /**
     * getStringExtra returns null when the extra is missing, and this field then holds null.
     */
    var order_id: String? = ""

    lateinit var swipeRefreshLayout: SwipeRefreshLayout


    var toolbar: Toolbar? = null
    /**
     * "1" when the loaded order's payment value is a cancel code, otherwise empty. The track
     * adapter reads it while binding rows.
     */
    var cod_cancel = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.diya_layout_myorder_view)
        // Created before any path can reach firstLoad, which needs it.
        diyaApiInterface = DiyaRetrofitInstance.getInstance().create(DiyaAPIInterface::class.java)

        toolbar = findViewById(R.id.toolbar) as Toolbar?
        setSupportActionBar(toolbar)

        // These !! calls rely on setSupportActionBar having run just above.
        supportActionBar!!.setTitle("Order Details")
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.diya_icon_back_arrow)

        val intent = intent
        if (intent != null) {
            order_id = intent.getStringExtra("order_id")
        }
        image_loading = findViewById(R.id.image_loading) as ImageView
        // Puts the animated loading drawable into the progress panel, with the same drawable as
        // placeholder and error image.
        Glide.with(this).load(R.drawable.diya_icon_loading)
            .placeholder((R.drawable.diya_image_loading)).error(R.drawable.diya_image_loading)
            .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().dontAnimate()
            .into(image_loading)


        recyclerView = findViewById(R.id.recyclerView) as RecyclerView
        // Products scroll sideways and tracking steps stack downwards. Each adapter constructor
        // casts the list's layout manager back to LinearLayoutManager, so these must be set before
        // any adapter is built.
        recyclerView.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))

        recyclerViewTrack = findViewById(R.id.recyclerViewTrack) as RecyclerView
        recyclerViewTrack.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))

        parentLayout = findViewById(R.id.parentLayout) as RelativeLayout
        layout_progress = findViewById(R.id.layout_progress) as RelativeLayout
        layout_menu = findViewById(R.id.layout_menu) as RelativeLayout
        layout_warning = findViewById(R.id.layout_warning) as RelativeLayout

        warning_text_click = findViewById(R.id.warning_text_click) as TextView
        warning_text = findViewById(R.id.warning_text) as TextView
        warning_imageView = findViewById(R.id.warning_imageView) as ImageView
        // Default warning image. The offline and error paths replace it with the network or server
        // image.
        warning_imageView.setImageResource(R.drawable.diya_image_cart_empty)

        text_total_items = findViewById(R.id.text_total_items) as TextView
        text_total_items_quantity = findViewById(R.id.text_total_items_quantity) as TextView
        text_total_items_amount = findViewById(R.id.text_total_items_amount) as TextView
        text_shipping_charge = findViewById(R.id.text_shipping_charge) as TextView
        text_total_amount = findViewById(R.id.text_total_amount) as TextView

        text_order_id = findViewById(R.id.text_order_id) as TextView
        text_track_id = findViewById(R.id.text_track_id) as TextView
        text_status = findViewById(R.id.text_status) as TextView
        text_date_time = findViewById(R.id.text_date_time) as TextView
        text_track = findViewById(R.id.text_track) as TextView

        text_invoice = findViewById(R.id.text_invoice) as TextView
        card_track = findViewById(R.id.card_track) as CardView
        card_invoice = findViewById(R.id.card_invoice) as CardView
        layout_track_id = findViewById(R.id.layout_track_id) as LinearLayout
        // Hidden until a loaded order has a non-empty track id.
        layout_track_id.setVisibility(View.GONE)

        text_name = findViewById(R.id.text_name) as TextView
        text_address = findViewById(R.id.text_address) as TextView
        text_number = findViewById(R.id.text_number) as TextView
        text_pincode = findViewById(R.id.text_pincode) as TextView

        // Starts in the loading state. The check at the end of onCreate either keeps that state
        // and loads, or switches to the offline warning.
        layout_progress.setVisibility(View.VISIBLE)
        layout_menu.setVisibility(View.GONE)
        layout_warning.setVisibility(View.GONE)
        // One button serves two roles, chosen by its label. "Shop now" closes the screen; any
        // other label (the code sets "Retry") resets to loading and calls firstLoad again. When
        // offline, only a Snackbar appears and the panels stay as they are.
        warning_text_click.setOnClickListener { view ->
            if (UseMe.isNetworkAvailable(view.getContext())) {
                if (warning_text_click.getText().toString() == "Shop now") {
                    finish()
                } else {
                    layout_progress.setVisibility(View.VISIBLE)
                    layout_menu.setVisibility(View.GONE)
                    layout_warning.setVisibility(View.GONE)
                    firstLoad(view.getContext())
                }
            } else {
                Snackbar.make(parentLayout, UseString.NET_CHECK, Snackbar.LENGTH_SHORT).show()
            }
        }

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout) as SwipeRefreshLayout
        // One theme colour is used for every step of the spinner animation.
        swipeRefreshLayout.setColorSchemeResources(R.color.app_theme_color, R.color.app_theme_color, R.color.app_theme_color)
        // Online, the current product adapter is asked to redraw and a fresh load starts, and
        // firstLoad's callbacks stop the spinner. Offline, the spinner is stopped here and the
        // retry warning replaces the details.
        swipeRefreshLayout.setOnRefreshListener {
            if (UseMe.isNetworkAvailable(this)) {
                if (recyclerViewAdapter != null) {
                    recyclerViewAdapter!!.notifyDataSetChanged()
                }
                layout_progress.setVisibility(View.VISIBLE)
                layout_menu.setVisibility(View.GONE)
                layout_warning.setVisibility(View.GONE)
                firstLoad(this)
            } else {
                swipeRefreshLayout.setRefreshing(false)
                layout_progress.setVisibility(View.GONE)
                layout_menu.setVisibility(View.GONE)
                layout_warning.setVisibility(View.VISIBLE)
                warning_imageView.setImageResource(R.drawable.diya_image_net_check)
                warning_text.setText(UseString.NET_CHECK_LOAD)
                warning_text_click.setText("Retry")
            }
        }

        // Opens the order record's invoice address in a custom tab. It reads index 0 of
        // arrayListDiyaOrderDetails, which has entries only after a successful load. Whether
        // card_invoice is visible is decided in firstLoad from the payment record's invoice, not
        // this one.
        text_invoice.setOnClickListener { view ->
            if (!UseMe.isNetworkAvailable(view.getContext())) {
                UseMe.toast_center(view.getContext(), UseString.NET_CHECK)
                return@setOnClickListener
            }
            val finalURL = if (!arrayListDiyaOrderDetails[0].getInvoice().startsWith("https://")) {
                "${arrayListDiyaOrderDetails[0].getInvoice()}"
            } else {
                arrayListDiyaOrderDetails[0].getInvoice()
            }
            UseMe.custom_tabs(view.getContext(), "${finalURL}")
        }

        // First load, guarded by the same network check as the refresh gesture.
        if (UseMe.isNetworkAvailable(this)) {
            layout_progress.setVisibility(View.VISIBLE)
            layout_menu.setVisibility(View.GONE)
            layout_warning.setVisibility(View.GONE)
            firstLoad(this)
        } else {
            layout_progress.setVisibility(View.GONE)
            layout_menu.setVisibility(View.GONE)
            layout_warning.setVisibility(View.VISIBLE)
            warning_imageView.setImageResource(R.drawable.diya_image_net_check)
            warning_text.setText(UseString.NET_CHECK_LOAD)
            warning_text_click.setText("Retry")
        }

    }

    /**
     * The toolbar's up arrow (android.R.id.home) acts as back. The item is still passed to super,
     * and its result is returned.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Posts the orders_details request with order_id plus the user's mobile number, app and
     * language from DiyaSharedPreference, then fills the screen in the callback. Callers switch to
     * the loading panel first. Every callback path stops the swipe spinner and ends on either the
     * details panel or the warning panel.
     */
    private fun firstLoad(context: Context) {
        // Empties the previous lists before the request goes out.
        arrayListProductDetails.clear()
        arrayListUserDetails.clear()
        arrayListPaymentDetails.clear()
        arrayListTrackDetails.clear()
        println("== diya order_id " + order_id)
        var params: MutableMap<String, String> = HashMap()
        params.put("action", "orders_details")
        // String concatenation turns a null order_id into the text "null", and that text is what
        // gets sent.
        params.put("order_id", "" + order_id)
        // A missing preference falls back to an empty string, so the key is still sent.
        params.put("mobileno",
            "${diyaSharedPreference.getPreference(context, "USER_MOBILE", "")}")
        params.put("from_app",
            "${diyaSharedPreference.getPreference(context, "USER_APP", "")}")
        params.put("lang",
            "${diyaSharedPreference.getPreference(context, "USER_LANGUAGE", "")}")
        // enqueue runs the call off the main thread. On Android, Retrofit delivers onResponse and
        // onFailure on the main thread, so both can touch views directly.
        val callbckres = diyaApiInterface!!.getOrderDetails(params)
        callbckres.enqueue(object : Callback<List<DiyaOrderDetails>> {
            override fun onResponse(call: Call<List<DiyaOrderDetails>>,
                                    response: Response<List<DiyaOrderDetails>>) {
                swipeRefreshLayout.setRefreshing(false)
                // Only HTTP 200 counts as success. A 200 with a null or empty list falls to the
                // time-out warning, and any other code falls to the server error warning.
                if (response.code() == 200) {
                    if (response.body() != null && !response.body()!!.isEmpty()) {

                        // Only the first order in the reply is used. Each nested list is copied
                        // into a new ArrayList, so a later clear() empties the copy rather than
                        // the reply's own list.
                        arrayListProductDetails = ArrayList(response.body()!![0].getProductDetails())
                        arrayListUserDetails = ArrayList(response.body()!![0].getUserDetails())
                        arrayListPaymentDetails = ArrayList(response.body()!![0].getPaymentDetails())
                        arrayListTrackDetails = ArrayList(response.body()!![0].getTrackDetails())
                        arrayListDiyaOrderDetails = response.body()!! as ArrayList<DiyaOrderDetails>

                        // A new adapter replaces the old one on each load that returns products.
                        if (arrayListProductDetails != null && !arrayListProductDetails.isEmpty()) {
                            recyclerViewAdapter = RecyclerViewAdapter(this@DiyaMyOrderView, arrayListProductDetails, recyclerView)
                            recyclerView.adapter = recyclerViewAdapter
                        }

                        if (arrayListDiyaOrderDetails != null && !arrayListDiyaOrderDetails.isEmpty()) {
                            text_total_items.setText("Total Items : ${arrayListDiyaOrderDetails[0].getTotalItem()}")
                            // Quantity is summed from the product rows: quantities "2" and "3"
                            // give "Total Quantity : 5". A quantity that is not a whole-number
                            // string makes toInt throw.
                            var sum = 0
                            for (i in arrayListProductDetails.indices) {
                                sum += arrayListProductDetails[i].getProductQty().toInt()
                            }
                            text_total_items_quantity.setText("Total Quantity : ${sum}")

                            // The item subtotal is total minus shipping. A total of "550" with
                            // shipping "50" gives 500.0, which toFaDigit shows as "₹ 500"; "100.5"
                            // minus "0" shows as "₹ 100.50".
                            val subamount: String = "" + (arrayListDiyaOrderDetails[0].getTotalAmt().toDouble()
                                    - arrayListDiyaOrderDetails[0].getShippingCharge().toDouble())
                            text_total_items_amount.setText("₹ " + subamount.toFaDigit())

                            // A charge that parses to zero, such as "0" or "0.00", shows "Free".
                            // Otherwise the server's text is shown as sent, without the rupee
                            // sign.
                            if (arrayListDiyaOrderDetails[0].getShippingCharge().toDouble() == 0.0) {
                                text_shipping_charge.setText("Free")
                            } else {
                                text_shipping_charge.setText("" + arrayListDiyaOrderDetails[0].getShippingCharge())
                            }
                            // The total is shown as the server sent it, not passed through
                            // toFaDigit, so "550.0" stays "550.0".
                            text_total_amount.setText("₹ " + arrayListDiyaOrderDetails[0].getTotalAmt())

                            text_order_id.setText("" + arrayListDiyaOrderDetails[0].getOrderId())

                            // The track id row appears only for a non-empty id, and is hidden
                            // again if a reload returns none.
                            if (!arrayListDiyaOrderDetails[0].getTrackId().isEmpty()) {
                                layout_track_id.setVisibility(View.VISIBLE)
                                text_track_id.setText("" + arrayListDiyaOrderDetails[0].getTrackId())
                            } else {
                                layout_track_id.setVisibility(View.GONE)
                            }

                            text_date_time.setText("" + arrayListDiyaOrderDetails[0].getDateTime())

                            // COD_CANCEL and CFO_CANCEL both mean a cancelled order; any other
                            // payment value, including empty, shows "Order Placed". cod_cancel is
                            // set here, before the track adapter below is built, so the first bind
                            // of each row sees this load's value.
                            if (arrayListDiyaOrderDetails[0].getPayment() == "COD_CANCEL") {
                                text_status.setText("Cancelled")
                                cod_cancel = "1"
                            } else if (arrayListDiyaOrderDetails[0].getPayment() == "CFO_CANCEL") {
                                text_status.setText("Cancelled")
                                cod_cancel = "1"
                            } else {
                                text_status.setText("Order Placed")
                                cod_cancel = ""
                            }

                        }

                        // The timeline is rebuilt only when the order has tracking steps.
                        if (arrayListTrackDetails != null && !arrayListTrackDetails.isEmpty()) {

                            recyclerViewAdapterTrack = RecyclerViewAdapterTrack(this@DiyaMyOrderView, arrayListTrackDetails, recyclerViewTrack)
                            recyclerViewTrack.adapter = recyclerViewAdapterTrack
                        }

                        if (arrayListUserDetails != null && !arrayListUserDetails.isEmpty()) {
                            text_name.setText(arrayListUserDetails[0].getName())
                            // Joins address, area, city and district with commas and no spaces,
                            // capitalising the first letter of each. For example, "main st",
                            // "north", "town", "region" becomes "Main st,North,Town,Region".
                            text_address.setText("" + arrayListUserDetails[0].getAddress().capitalize() + "," + arrayListUserDetails[0].getArea().capitalize() + "," + arrayListUserDetails[0].getCity().capitalize() + "," + arrayListUserDetails[0].getDistrict().capitalize())
                            text_number.setText("${arrayListUserDetails[0].getMobile()}")
                            text_pincode.setText("" + arrayListUserDetails[0].getPincode())
                        }

                        // Invoice card visibility follows the payment record's invoice. With no
                        // payment record, the card keeps whatever state it had before.
                        if (arrayListPaymentDetails != null && !arrayListPaymentDetails.isEmpty()) {
                            if (arrayListPaymentDetails[0].getInvoice().isEmpty()) {
                                card_invoice.setVisibility(View.GONE)
                            } else {
                                card_invoice.setVisibility(View.VISIBLE)
                            }
                        }
                        // Reached only with a non-empty body; switches from loading to the details
                        // panel.
                        layout_progress.setVisibility(View.GONE)
                        layout_menu.setVisibility(View.VISIBLE)
                        layout_warning.setVisibility(View.GONE)

                    } else {
                        if (context != null) {
                            // An empty reply on 200 is reported as a time-out: a centred toast,
                            // then the warning panel with Retry.
                            UseMe.toast_center(context, UseString.time_out)
                        }
                        layout_progress.setVisibility(View.GONE)
                        layout_menu.setVisibility(View.GONE)
                        layout_warning.setVisibility(View.VISIBLE)
                        warning_imageView.setImageResource(R.drawable.diya_image_server)
                        warning_text.setText(UseString.time_out_load)
                        warning_text_click.setText("Retry")
                    }
                } else {
                    if (context != null) {
                        // A non-200 code shows the server error toast and the server error warning
                        // with Retry.
                        UseMe.toast_center(context, UseString.star_servererror)
                    }
                    layout_progress.setVisibility(View.GONE)
                    layout_menu.setVisibility(View.GONE)
                    layout_warning.setVisibility(View.VISIBLE)
                    warning_imageView.setImageResource(R.drawable.diya_image_server)
                    warning_text.setText(UseString.server_error_load)
                    warning_text_click.setText("Retry")
                }
            }

            override fun onFailure(call: Call<List<DiyaOrderDetails>>, t: Throwable) {
                // A network failure, or a reply that cannot be converted, ends the same way as a
                // non-200 code.
                swipeRefreshLayout.setRefreshing(false)
                if (context != null) {
                    UseMe.toast_center(context, UseString.star_servererror)
                }
                layout_progress.setVisibility(View.GONE)
                layout_menu.setVisibility(View.GONE)
                layout_warning.setVisibility(View.VISIBLE)
                warning_imageView.setImageResource(R.drawable.diya_image_server)
                warning_text.setText(UseString.server_error_load)
                warning_text_click.setText("Retry")
            }
        })
    }


    /**
     * Lists the ordered products as cards, and each card opens the product screen. It also has
     * footer view types (loading and no-data), chosen through getItemViewType and setLoadNoData.
     */
    inner class RecyclerViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * VIEW_TYPE_ITEM and VIEW_TYPE_NO_DATA both start at 0. Type 0 selects a product row; type
         * 1 selects a footer.
         */
        private val VIEW_TYPE_LOADING = 1
        private var VIEW_TYPE_ITEM = 0
        private var VIEW_TYPE_NO_DATA = 0
        private val visibleThreshold = 1
        private var lastVisibleItem = 0
        private var totalItemCount = 0
        private var isLoading = false
        private var mDiyaOnLoadMoreListener: DiyaOnLoadMoreListener? = null
        var arrayListAdapter: ArrayList<DiyaOrderDetails.ProductDetail>? = null
        var activity: Context

        /**
         * Reads the list's LinearLayoutManager, so the RecyclerView must already have one, which
         * onCreate sets. clearOnScrollListeners drops the listener left by the previous adapter,
         * so repeated loads do not stack listeners. The new listener records the item count and
         * the last visible position on each scroll.
         */
        constructor(activity: Context, arrayListAdapter: ArrayList<DiyaOrderDetails.ProductDetail>?, list: RecyclerView) {
            this.activity = activity
            this.arrayListAdapter = arrayListAdapter
            val linearLayoutManager = list.getLayoutManager() as LinearLayoutManager
            list.clearOnScrollListeners()
            list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    totalItemCount = linearLayoutManager.itemCount
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                }
            })
        }

        /**
         * Only stores the listener in mDiyaOnLoadMoreListener.
         */
        fun setOnLoadMoreListener(onLoadMoreListener: DiyaOnLoadMoreListener?) {
            mDiyaOnLoadMoreListener = onLoadMoreListener
        }

        /**
         * Type 1 picks the cart-bottom footer while VIEW_TYPE_NO_DATA is 0, and the no-data footer
         * once setLoadNoData has stored a non-zero value. Any other type falls back to a product
         * row.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val viewHolder: RecyclerView.ViewHolder
            val inflater = LayoutInflater.from(activity)
            when (viewType) {
                VIEW_TYPE_ITEM -> {
                    val view_owner = inflater.inflate(R.layout.diya_layout_list_item_myorder, parent, false)
                    viewHolder = DataViewHoldernew(view_owner)
                }
                VIEW_TYPE_LOADING -> if (VIEW_TYPE_NO_DATA == 0) {
                    val view_footer = inflater.inflate(R.layout.diya_layout_cart_bottom, parent, false)
                    viewHolder = LoadingViewHolder(view_footer)
                } else {
                    val footer_layout = inflater.inflate(R.layout.diya_layout_footer_layout, parent, false)
                    viewHolder = NoDataViewHolder(footer_layout)
                }
                else -> {
                    val view_owner = inflater.inflate(R.layout.diya_layout_list_item_myorder, parent, false)
                    viewHolder = DataViewHoldernew(view_owner)
                }
            }
            return viewHolder
        }

        /**
         * Binds by holder class rather than by position. Product rows get name, ₹ amount,
         * quantity, first image and click handlers, and the no-data footer gets a message.
         */
        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
            if (viewHolder is DataViewHoldernew) {


                viewHolder.text_title.setText(arrayListAdapter!![i].getProductName())
                viewHolder.text_amount.setText("₹" + arrayListAdapter!![i].getProductAmt())
                viewHolder.text_quantity.setText("Quantity : " + arrayListAdapter!![i].getProductQty())
                val imageUrl = arrayListAdapter!![i].getProductImage()
                // only the first of the comma separated image URLs is shown
                val imageArray: Array<String> = imageUrl.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                // dropLastWhile removes trailing empty parts, so "a.jpg,b.jpg," yields two entries
                // and an empty string yields none. In that case firstOrNull hands Glide null
                // instead of throwing.
                Glide.with(activity).load(imageArray.firstOrNull()).placeholder((R.drawable.diya_image_loading)).error(
                    R.drawable.diya_image_loading)
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().dontAnimate()
                    .into(viewHolder.main_img)

                // A row tap and the "view details" text do the same thing. Online, they open
                // DiyaProductFullView with the product's id under "product_id"; offline, they show
                // a centred toast. Each listener captures the position i from this bind.
                viewHolder.itemView.setOnClickListener { v ->
                    if (UseMe.isNetworkAvailable(activity)) {
                        val intent = Intent(v.getContext(), DiyaProductFullView::class.java)
                        intent.putExtra("product_id", arrayListAdapter!![i].getProId())
                        this@DiyaMyOrderView.startActivity(intent)
                    } else {
                        UseMe.toast_center(activity, UseString.NET_CHECK)
                    }
                }
                viewHolder.text_view_details.setOnClickListener { v ->
                    if (UseMe.isNetworkAvailable(activity)) {
                        val intent = Intent(v.getContext(), DiyaProductFullView::class.java)
                        intent.putExtra("product_id", arrayListAdapter!![i].getProId())
                        this@DiyaMyOrderView.startActivity(intent)
                    } else {
                        UseMe.toast_center(activity, UseString.NET_CHECK)
                    }
                }

            } else if (viewHolder is NoDataViewHolder) {
                // The message depends on the network state at bind time, not at load time.
                if (!UseMe.isNetworkAvailable(activity)) {
                    viewHolder.id_no.setText(UseString.NET_CHECK)
                } else {
                    viewHolder.id_no.setText("No more admin details")
                }
            } else if (viewHolder is LoadingViewHolder) {

            }
        }

        /**
         * Only clears the isLoading flag.
         */
        fun setLoaded() {
            isLoading = false
        }

        /**
         * A null list reports no rows, so RecyclerView does not go on to call getItemViewType or
         * onBindViewHolder.
         */
        override fun getItemCount(): Int {
            return if (arrayListAdapter == null) 0 else arrayListAdapter!!.size
        }

        /**
         * A null entry marks a footer slot (type 1), and any other entry is a product row (type
         * 0).
         */
        override fun getItemViewType(position: Int): Int {

            return if (arrayListAdapter!!.get(position) == null) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
        }

        /**
         * A non-zero value switches type 1 footers to the no-data layout. Holders already created
         * keep their layout.
         */
        fun setLoadNoData(VIEW_TYPE_NO_DATA: Int) {
            this.VIEW_TYPE_NO_DATA = VIEW_TYPE_NO_DATA
        }

        /**
         * Looks up the product row's views once per holder, so binding only sets their content.
         */
        inner class DataViewHoldernew(view: View) : RecyclerView.ViewHolder(view) {

            var main_img: ImageView = itemView.findViewById<ImageView>(R.id.main_img)
            var text_title: TextView = itemView.findViewById<TextView>(R.id.text_title)
            var text_amount: TextView = itemView.findViewById<TextView>(R.id.text_amount)
            var text_quantity: TextView = itemView.findViewById<TextView>(R.id.text_quantity)
            var text_view_details: TextView = itemView.findViewById<TextView>(R.id.text_view_details)
        }

        inner class NoDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var id_no: TextView = itemView.findViewById<TextView>(R.id.id_no)
        }

        inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var progressBar: ProgressBar = itemView.findViewById<ProgressBar>(R.id.progressBar)
        }

    }

    /**
     * Draws the order's tracking steps as a timeline. Each row's look comes from its title, its
     * dispatch flag and the activity's cod_cancel field.
     */
    inner class RecyclerViewAdapterTrack : RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private val VIEW_TYPE_LOADING = 1
        private var VIEW_TYPE_ITEM = 0
        private var VIEW_TYPE_NO_DATA = 0
        private val visibleThreshold = 1
        private var lastVisibleItem = 0
        private var totalItemCount = 0
        private var isLoading = false
        private var mDiyaOnLoadMoreListener: DiyaOnLoadMoreListener? = null
        var arrayListAdapter: ArrayList<DiyaOrderDetails.TrackDetail>? = null
        var activity: Context

        /**
         * The RecyclerView parameter is nullable but dereferenced with !!, so passing null throws
         * NullPointerException. As with the product adapter, earlier scroll listeners are cleared
         * before the new one is added.
         */
        constructor(activity: Context, arrayListAdapter: ArrayList<DiyaOrderDetails.TrackDetail>?, recyclerView: RecyclerView?) {
            this.activity = activity
            this.arrayListAdapter = arrayListAdapter
            val linearLayoutManager = recyclerView!!.getLayoutManager() as LinearLayoutManager
            recyclerView.clearOnScrollListeners()
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    totalItemCount = linearLayoutManager.itemCount
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                }
            })
        }

        fun setOnLoadMoreListener(onLoadMoreListener: DiyaOnLoadMoreListener?) {
            mDiyaOnLoadMoreListener = onLoadMoreListener
        }

        /**
         * Both branches inflate the same track row, so every position gets a DataViewHoldernew
         * whatever its type.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val viewHolder: RecyclerView.ViewHolder
            val inflater = LayoutInflater.from(activity)
            when (viewType) {
                VIEW_TYPE_ITEM -> {
                    val view_owner = inflater.inflate(R.layout.diya_layout_list_item_track, parent, false)
                    viewHolder = DataViewHoldernew(view_owner)
                }
                else -> {
                    val view_owner = inflater.inflate(R.layout.diya_layout_list_item_track, parent, false)
                    viewHolder = DataViewHoldernew(view_owner)
                }
            }
            return viewHolder
        }

        /**
         * The branches are checked in order, and the first match wins. A title starting with
         * "order" gets a green active marker and no track button. Otherwise, isDispatch "1" gets
         * green, with a track button if the URL has non-blank text. Otherwise, a cancelled order
         * (cod_cancel "1") gets a red active marker. Anything else is drawn as a pending step:
         * red, with the inactive marker, at half opacity.
         */
        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
            if (viewHolder is DataViewHoldernew) {


                viewHolder.text_track_title.setText(arrayListAdapter!![i].getTitle())
                viewHolder.text_track_status.setText(arrayListAdapter!![i].getStatus())
                viewHolder.text_track_date_time.setText(arrayListAdapter!![i].getOrderDateTime())

                // Lowercasing with the device locale lets both "ORDER CONFIRMED" and "Order
                // confirmed" match.
                if(arrayListAdapter!![i].getTitle().toLowerCase(Locale.getDefault()).startsWith("order"))
                {
                    // resources belongs to the enclosing activity, reachable because this adapter
                    // is an inner class.
                    viewHolder.timelineView.setEndLineColor(resources.getColor(R.color.diyagreen), 0);

                    viewHolder.timelineView.setStartLineColor(resources.getColor(R.color.diyagreen), 0);

                    viewHolder.timelineView.setMarker(resources.getDrawable(R.drawable.diya_icon_marker_active));
                    viewHolder.timelineView.setMarkerColor(resources.getColor(R.color.diyagreen));
                    viewHolder.layout_track.setAlpha(1.0f);
                    viewHolder.card_track.setVisibility(View.GONE)
                }
                else if(arrayListAdapter!![i].getIsDispatch()=="1")
                {

                    viewHolder.timelineView.setEndLineColor(resources.getColor(R.color.diyagreen), 0);

                    viewHolder.timelineView.setStartLineColor(resources.getColor(R.color.diyagreen), 0);

                    viewHolder.timelineView.setMarker(resources.getDrawable(R.drawable.diya_icon_marker_active));
                    viewHolder.timelineView.setMarkerColor(resources.getColor(R.color.diyagreen));
                    viewHolder.layout_track.setAlpha(1.0f);
                    // The trim removes characters up to and including space, so a URL made only of
                    // spaces or tabs counts as absent and hides the button.
                    val str = arrayListAdapter!![i].getTrackUrl()

                    // the track button is shown only when a tracking URL is present
                    val retrieved = str.trim { it <= ' ' }

                    if(retrieved.length!=0)
                    {
                        viewHolder.card_track.setVisibility(View.VISIBLE)
                    }
                    else{
                        viewHolder.card_track.setVisibility(View.GONE)
                    }

                }

                else if(cod_cancel=="1")
                {
                    // A cancelled order colours every step that is neither the "order" step nor a
                    // dispatched step red, with the active marker at full opacity.
                    viewHolder.timelineView.setEndLineColor(resources.getColor(R.color.diyared), 0);

                    viewHolder.timelineView.setStartLineColor(resources.getColor(R.color.diyared), 0);

                    viewHolder.timelineView.setMarker(resources.getDrawable(R.drawable.diya_icon_marker_active));

                    viewHolder.timelineView.setMarkerColor(resources.getColor(R.color.diyared));

                    viewHolder.layout_track.setAlpha(1.0f);
                    viewHolder.card_track.setVisibility(View.GONE)
                }
                else
                {
                    // A step that is neither ordered, dispatched nor cancelled is drawn as still
                    // to come.
                    viewHolder.timelineView.setEndLineColor(resources.getColor(R.color.diyared), 0);

                    viewHolder.timelineView.setStartLineColor(resources.getColor(R.color.diyared), 0);

                    viewHolder.timelineView.setMarker(resources.getDrawable(R.drawable.diya_icon_marker_inactive));
                    viewHolder.timelineView.setMarkerColor(resources.getColor(R.color.diyared));
                    // Half opacity dims the whole row, so pending steps stand apart from finished
                    // ones.
                    viewHolder.layout_track.setAlpha(0.5f);
                    viewHolder.card_track.setVisibility(View.GONE)
                }

                // Set on every bind, whether or not the card is visible. When online, it opens
                // this row's tracking URL in a custom tab.
                viewHolder.card_track.setOnClickListener { v ->
                    if (!UseMe.isNetworkAvailable(activity)) {
                        UseMe.toast_center(v.getContext(), UseString.NET_CHECK)
                        return@setOnClickListener
                    }
                    UseMe.custom_tabs(activity, "" + arrayListAdapter!![i].getTrackUrl())
                }

            }
        }

        fun setLoaded() {
            isLoading = false
        }

        /**
         * A null list reports no rows.
         */
        override fun getItemCount(): Int {
            return if (arrayListAdapter == null) 0 else arrayListAdapter!!.size
        }

        /**
         * A null entry would map to type 1, but onCreateViewHolder inflates the same track row for
         * every type.
         */
        override fun getItemViewType(position: Int): Int {

            return if (arrayListAdapter!!.get(position) == null) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
        }

        /**
         * Stored only; the view type choice in this adapter does not read it.
         */
        fun setLoadNoData(VIEW_TYPE_NO_DATA: Int) {
            this.VIEW_TYPE_NO_DATA = VIEW_TYPE_NO_DATA
        }

        /**
         * Caches the timeline, the three texts, the track button card and the row layout whose
         * opacity marks pending steps.
         */
        inner class DataViewHoldernew(view: View) : RecyclerView.ViewHolder(view) {

            var timelineView: TimelineView = itemView.findViewById<TimelineView>(R.id.timelineView)
            var text_track_title: TextView = itemView.findViewById<TextView>(R.id.text_track_title)
            var text_track_status: TextView = itemView.findViewById<TextView>(R.id.text_track_status)
            var text_track_date_time: TextView = itemView.findViewById<TextView>(R.id.text_track_date_time)
            var card_track: CardView = itemView.findViewById<CardView>(R.id.card_track)
            var layout_track: LinearLayout = itemView.findViewById<LinearLayout>(R.id.layout_track)
        }

    }

}
