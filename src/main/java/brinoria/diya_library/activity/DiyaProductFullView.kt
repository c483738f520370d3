/*
 * Shows one product, fetched from the server by the id in the launching intent, with an image and
 * video slider, prices, a description, cart actions and a share link. onCreate binds the views,
 * wires the click handlers and calls firstLoad when the device is online. The firstLoad callback
 * fills the views, the slider adapter and arrayListProduct, and the cart, buy and share handlers
 * read that list's first element. Add to cart and buy now both go through addCartlist, which
 * stores the returned cart count in shared preferences and refreshes the toolbar badge. The load
 * flag those buttons set makes onResume fetch the product again when the user comes back, so the
 * in-cart label stays current.
 */
package brinoria.diya_library.activity

import com.google.android.material.snackbar.Snackbar

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

import brinoria.diya_library.DiyaSharedPreference
import brinoria.diya_library.R
import brinoria.diya_library.UseMe
import brinoria.diya_library.UseString
import brinoria.diya_library.anim_wishlist.LikeButton
import brinoria.diya_library.autoimageslider.SliderView
import brinoria.diya_library.autoimageslider.SliderViewAdapter
import brinoria.diya_library.pojo.DiyaCartWishlist
import brinoria.diya_library.pojo.DiyaSingleProduct
import brinoria.diya_library.pojo.DiyaSliderItem
import brinoria.diya_library.rectrofit.DiyaAPIInterface
import brinoria.diya_library.rectrofit.DiyaRetrofitInstance
import brinoria.diya_library.register.DiyaActivityMobileVerify
import com.facebook.shimmer.ShimmerFrameLayout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Activity state lives in these fields. The bottom bar with the cart and buy buttons stays hidden
 * until a SUCCESS response, and those buttons index arrayListProduct[0], so they act only on a
 * loaded product.
 */
class DiyaProductFullView : AppCompatActivity() {
    lateinit var parentLayout: RelativeLayout
    /**
     * Set to 1 by the add-to-cart and buy-now taps. onResume resets it to 0 and fetches the
     * product again, so the screen reloads after the user returns from the cart or verification
     * screens.
     */
    var load: Int = 0
    /**
     * Replaced as a whole by each non-empty response. Index 0 is the product that the cart label,
     * the cart request and the share text use.
     */
    var arrayListProduct = ArrayList<DiyaSingleProduct?>()
    lateinit var layout_bottom1: RelativeLayout
    lateinit var text_addtocart: TextView
    lateinit var text_buynow: TextView
    lateinit var title: TextView
    lateinit var tot_amt_txt: TextView
    lateinit var save_txt: TextView
    lateinit var final_amt_txt: TextView
    lateinit var offer_txt: TextView
    lateinit var subtags: TextView
    lateinit var description: TextView
    lateinit var loading: ImageView
    lateinit var layout_warning: RelativeLayout
    lateinit var warning_text_click: TextView
    lateinit var warning_text: TextView
    lateinit var warning_imageView: ImageView
    lateinit var icon_back: ImageView
    lateinit var textCartItemCount: TextView
    /**
     * Read from the product_id intent extra in onCreate and sent as pro_id in firstLoad.
     */
    var product_id: String? = ""
    /**
     * Stays null until the options menu is created or prepared. onResume and addCartlist check it
     * before refreshing the badge.
     */
    var defaultMenu: Menu? = null
    var diyaApiInterface: DiyaAPIInterface? = null
    var sliderView: SliderView? = null
    private lateinit var adapter: SliderAdapterExample
    lateinit var webview: WebView
    /**
     * Holds the first product image URL from the latest response.
     */
    var image_url: String = ""
    /**
     * Holds video URLs followed by image URLs, in the same order as the slider items. The whole
     * array goes to DiyaViewImage with the tapped slider position, so the position indexes this
     * array.
     */
    var ImagesArray = arrayOf<String>()
    lateinit var shimmerFrameLayout: ShimmerFrameLayout
    lateinit var layout_menu: RelativeLayout
    var toolbar: Toolbar? = null
    var image_wishlist: LikeButton? = null
    var diyaSharedPreference = DiyaSharedPreference();
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.diya_layout_product_view)
        webview = findViewById(R.id.webview)
        layout_bottom1 = findViewById(R.id.layout_bottom1)
        text_addtocart = findViewById(R.id.text_addtocart)
        text_buynow = findViewById(R.id.text_buynow)
        title = findViewById(R.id.title)
        tot_amt_txt = findViewById(R.id.tot_amt_txt)
        save_txt = findViewById(R.id.save_txt)
        final_amt_txt = findViewById(R.id.final_amt_txt)
        offer_txt = findViewById(R.id.offer_txt)
        subtags = findViewById(R.id.subtags)
        description = findViewById(R.id.description)
        subtags = findViewById(R.id.subtags)
        loading = findViewById(R.id.loading)
        layout_menu = findViewById(R.id.layout_menu)
        parentLayout = findViewById(R.id.parentLayout)
        image_wishlist = findViewById(R.id.image_wishlist)
        // The bottom bar is hidden until firstLoad gets a SUCCESS message.
        layout_bottom1.visibility = View.GONE
        diyaApiInterface = DiyaRetrofitInstance.getInstance().create(DiyaAPIInterface::class.java);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar()!!.setTitle("My Cart");
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar()!!.setDisplayShowHomeEnabled(true);
        getSupportActionBar()!!.setHomeAsUpIndicator(R.drawable.diya_icon_back_arrow)
        // This title replaces the one set four lines above, so the toolbar shows the app name.
        getSupportActionBar()!!.setTitle(getString(R.string.diya_app_name) + "");

        layout_warning = findViewById(R.id.layout_warning)
        warning_text_click = findViewById(R.id.warning_text_click)
        warning_text = findViewById(R.id.warning_text)
        warning_imageView = findViewById(R.id.warning_imageView)


        // Sets the default warning picture. The offline and error paths swap it for the network
        // image.
        warning_imageView.setImageResource(R.drawable.diya_image_cart_empty)
        // One button serves two roles, chosen by its label. "Retry" reloads the product if the
        // network is up, and any other label acts as back.
        warning_text_click.setOnClickListener {
            if (warning_text_click.text == "Retry") {
                if (UseMe.isNetworkAvailable(this)) {
                    layout_warning.visibility = View.GONE
                    firstLoad(this)
                } else {
                    UseMe.toast_center(this, UseString.NET_CHECK)
                }
            } else {
                onBackPressed()
            }
        }

        // A shimmer placeholder covers the content until firstLoad's callback hides it.
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout)
        shimmerFrameLayout.startShimmer()
        shimmerFrameLayout.visibility = View.VISIBLE
        layout_menu.visibility = View.GONE
        loading.visibility = View.GONE
        // Loads the loading animation into a view that stays GONE in this file.
        Glide.with(this)
                .load(R.drawable.diya_icon_loading).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(loading);
        val intent = this.intent
        if (intent != null) {
            product_id = intent.getStringExtra("product_id")
        }
        icon_back = findViewById(R.id.icon_back)
        icon_back.setOnClickListener {
            onBackPressed()
        }
        // Registered users either open the cart, when the label already reads "Go to cart", or add
        // one unit with type 1. Unregistered users go to mobile verification. In every branch load
        // is set to 1, so the product is fetched again on return.
        text_addtocart.setOnClickListener {
            load = 1
            if (diyaSharedPreference.getString(this, "USER_REG_STATUS") == "SUCCESS") {
                if (UseMe.isNetworkAvailable(this)) {
                    if (text_addtocart.text == "Go to cart") {
                        val intent = Intent(this, DiyaMyCard::class.java)
                        startActivity(intent)
                    } else {
                        addCartlist(1, this, text_addtocart, arrayListProduct[0]!!.id)
                    }
                } else {
                    UseMe.toast_center(this, UseString.NET_CHECK)
                }
            } else {
                if (UseMe.isNetworkAvailable(this)) {
                    // Stores this product's id under USER_ADD_TO_CART_ID before verification
                    // starts, with click_from set to my_cart.
                    diyaSharedPreference.putString(this, "USER_ADD_TO_CART_ID", arrayListProduct[0]!!.id)
                    val intent = Intent(this, DiyaActivityMobileVerify::class.java)
                    intent.putExtra("click_from", "my_cart")
                    startActivity(intent)
                } else {
                    UseMe.toast_center(this, UseString.NET_CHECK)
                }
            }

        }
        // Mirrors the add-to-cart handler but passes type 2, so a successful add also opens the
        // cart. It checks text_addtocart's label, so a product already in the cart goes straight
        // to the cart screen.
        text_buynow.setOnClickListener {
            load = 1
            if (diyaSharedPreference.getString(this, "USER_REG_STATUS") == "SUCCESS") {
                if (UseMe.isNetworkAvailable(this)) {
                    if (text_addtocart.text == "Go to cart") {
                        val intent = Intent(this, DiyaMyCard::class.java)
                        startActivity(intent)
                    } else {
                        addCartlist(2, this, text_addtocart, arrayListProduct[0]!!.id)
                    }
                } else {
                    UseMe.toast_center(this, UseString.NET_CHECK)
                }
            } else {
                if (UseMe.isNetworkAvailable(this)) {
                    diyaSharedPreference.putString(this, "USER_ADD_TO_CART_ID", arrayListProduct[0]!!.id)
                    val intent = Intent(this, DiyaActivityMobileVerify::class.java)
                    intent.putExtra("click_from", "my_cart")
                    startActivity(intent)
                } else {
                    UseMe.toast_center(this, UseString.NET_CHECK)
                }
            }
        }
        // The toolbar is set as the action bar a second time, with the same view as before.
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        sliderView = findViewById(R.id.imageSlider);
        // The adapter is created once here and attached to sliderView only when a response brings
        // at least one media URL.
        adapter = SliderAdapterExample(this)
        // The first fetch runs only when online. Otherwise the warning shows the network picture
        // and a Retry label, which the warning click handler above turns into a reload.
        if (UseMe.isNetworkAvailable(this)) {
            layout_menu.visibility = View.GONE
            layout_warning.visibility = View.GONE
            firstLoad(this)
        } else {
            layout_menu.visibility = View.GONE
            layout_warning.visibility = View.VISIBLE
            warning_imageView.setImageResource(R.drawable.diya_image_net_check)
            warning_text.setText(UseString.NET_CHECK_LOAD)
            warning_text_click.setText("Retry")
        }

    }

    /**
     * Declared as an inner class so that binding and taps can reach the activity's ImagesArray,
     * parentLayout and startActivity.
     */
    inner class SliderAdapterExample(private val context: Context) : SliderViewAdapter<SliderAdapterExample.SliderAdapterVH>() {
        private var mDiyaSliderItems: MutableList<DiyaSliderItem> = ArrayList()
        /**
         * Swaps in the caller's list itself rather than a copy, then redraws the slider.
         */
        fun renewItems(sliderItems: MutableList<DiyaSliderItem>) {
            mDiyaSliderItems = sliderItems
            notifyDataSetChanged()
        }

        /**
         * Removes in place, so position must be inside 0 until getCount().
         */
        fun deleteItem(position: Int) {
            mDiyaSliderItems.removeAt(position)
            notifyDataSetChanged()
        }

        /**
         * Appends in place and redraws the whole slider.
         */
        fun addItem(sliderItem: DiyaSliderItem) {
            mDiyaSliderItems.add(sliderItem)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup): SliderAdapterVH {
            // The item layout is inflated without a parent, so its root layout params are not
            // applied from the slider.
            val inflate: View = LayoutInflater.from(parent.context).inflate(R.layout.diya_layout_image_slider_products, null)
            return SliderAdapterVH(inflate)
        }

        /**
         * Each item is a YouTube embed, shown as a thumbnail with a play icon, or a plain image
         * URL. The same test decides what a tap does.
         */
        override fun onBindViewHolder(viewHolder: SliderAdapterVH?, position: Int) {
            val diyaSliderItem = mDiyaSliderItems[position]
            viewHolder!!.textViewDescription.textSize = 16f
            viewHolder.textViewDescription.setTextColor(Color.WHITE)
            // The URL is trimmed of leading and trailing control and space characters, then must
            // start with the embed prefix to count as a video.
            if (diyaSliderItem.imageUrl.trim { it <= ' ' }.startsWith("https://www.youtube.com/embed/")) {
                // YouTube embed: show the video's thumbnail instead of the embed page
                val str = diyaSliderItem.imageUrl.trim { it <= ' ' }.substring(diyaSliderItem.imageUrl.trim { it <= ' ' }.indexOf("embed/")).trim { it <= ' ' }
                Glide.with(viewHolder.itemView)
                        .load("http://img.youtube.com/vi/" + str.trim { it <= ' ' }.replace(Regex("embed/"), "") + "/hqdefault.jpg")
                        .centerCrop()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.imageViewBackground)

            } else {
                // Any other URL is loaded as is, centre-cropped and cached on disk.
                Glide.with(viewHolder.itemView)
                        .load(diyaSliderItem.imageUrl)
                        .centerCrop()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.imageViewBackground)

            }
            // Only video items show the play icon. It is set on every bind because view holders
            // are reused.
            if (diyaSliderItem.imageUrl.trim { it <= ' ' }.startsWith("https://www.youtube.com/embed/")) {
                viewHolder.image_play.visibility = View.VISIBLE
            } else {
                viewHolder.image_play.visibility = View.GONE
            }
            // Network is checked at tap time, not at bind time. Offline taps only show a snackbar.
            viewHolder.itemView.setOnClickListener {
                if (UseMe.isNetworkAvailable(context)) {
                    if (diyaSliderItem.imageUrl.trim { it <= ' ' }.startsWith("https://www.youtube.com/embed/")) {
                        val str = diyaSliderItem.imageUrl.trim { it <= ' ' }.substring(diyaSliderItem.imageUrl.trim { it <= ' ' }.indexOf("embed/")).trim { it <= ' ' }
                        // Opens the watch page for the same extracted id, for example
                        // watch?v=abc123, through ACTION_VIEW so any app that handles the link can
                        // play it.
                        val i = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + str.trim { it <= ' ' }.replace(Regex("embed/"), "")))
                        startActivity(i)

                    } else {

                        // Passes the full media array and the tapped index. Because videos come
                        // first in ImagesArray, the index points to the same entry the user
                        // tapped.
                        val intent = Intent(context, DiyaViewImage::class.java)
                        // Starts the image viewer in a new task, as the flag requires when
                        // starting from a non-activity context.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.putExtra("image_url_pos", position)
                        intent.putExtra("image_url_array", ImagesArray)
                        startActivity(intent)
                    }

                } else {
                    // The snackbar is anchored to the activity's root layout, not to the slider
                    // item.
                    Snackbar.make(parentLayout, UseString.NET_CHECK, Snackbar.LENGTH_SHORT).show()

                }
            }
        }

        override fun getCount(): Int {
            //slider view count could be dynamic size
            return mDiyaSliderItems.size
        }

        /**
         * Looks up the item views once per holder so binding can reuse them.
         */
        inner class SliderAdapterVH(itemView: View) : SliderViewAdapter.ViewHolder(itemView) {
            var image_play: ImageView
            var imageViewBackground: ImageView
            var imageGifContainer: ImageView
            var textViewDescription: TextView
            init {
                image_play = itemView.findViewById(R.id.image_play)
                imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider)
                imageGifContainer = itemView.findViewById(R.id.iv_gif_container)
                textViewDescription = itemView.findViewById(R.id.tv_auto_image_slider)

            }
        }
    }

    /**
     * Reads USER_CART_COUNT from preferences. A zero count stops the blink and hides the badge,
     * and any other count shows it blinking with the number. textCartItemCount must already be
     * bound, which onCreateOptionsMenu does before onPrepareOptionsMenu calls this.
     */
    private fun updateBadge(menu: Menu) {
        println("== diya cart count1 " + diyaSharedPreference.getInt(textCartItemCount.context, "USER_CART_COUNT"));
        println("== diya wishlist count1 " + diyaSharedPreference.getInt(textCartItemCount.context, "USER_WISHLIST_COUNT"));
        if (diyaSharedPreference.getInt(textCartItemCount.context, "USER_CART_COUNT") == 0) {
            textCartItemCount.clearAnimation()
            textCartItemCount.visibility = View.GONE
        } else {
            textCartItemCount.visibility = View.VISIBLE
            val blink_anim = AnimationUtils.loadAnimation(this, R.anim.blink)
            textCartItemCount.startAnimation(blink_anim)
            textCartItemCount.text = "" + diyaSharedPreference.getInt(textCartItemCount.context, "USER_CART_COUNT")
        }
    }

    /**
     * The share item is shown and the cart item is hidden, but the cart item's action view is
     * still searched for the badge TextView. Clicks on a custom action view do not reach
     * onOptionsItemSelected by themselves, so its listener forwards them.
     */
    override fun onCreateOptionsMenu(_menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.diya_toolmenu_product, _menu)
        defaultMenu = _menu
        val item = _menu.findItem(R.id.action_share)
        item.setVisible(true)

        val menuItem = _menu.findItem(R.id.action_cart)
        menuItem.setVisible(false)
        val actionView = menuItem.actionView!!
        textCartItemCount = actionView.findViewById<View>(R.id.cart_badge) as TextView

        val blink_anim = AnimationUtils.loadAnimation(this, R.anim.blink)
        textCartItemCount.startAnimation(blink_anim)
        actionView.setOnClickListener {
            onOptionsItemSelected(menuItem)
        }
        return super.onCreateOptionsMenu(_menu)
    }

    /**
     * Home acts as back. The cart routes unregistered users to verification and registered users
     * to the cart, if online. Share runs only after a product has loaded.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
        }
        if (menuItem.itemId == R.id.action_cart) {
            if (diyaSharedPreference.getString(this, "USER_REG_STATUS") != "SUCCESS") {
                if (UseMe.isNetworkAvailable(this)) {
                    val intent = Intent(this, DiyaActivityMobileVerify::class.java)
                    intent.putExtra("click_from", "my_cart")
                    startActivity(intent)

                } else {
                    UseMe.toast_center(this, UseString.RESPONSE_MSG)
                }
            } else {
                if (UseMe.isNetworkAvailable(this)) {
                    val intent = Intent(this, DiyaMyCard::class.java)
                    startActivity(intent)
                } else {
                    UseMe.toast_center(this, UseString.RESPONSE_MSG)
                }
            }
        }
        if (menuItem.itemId == R.id.action_share && arrayListProduct.isNotEmpty()) {
            shareLinks()
        }
        return super.onOptionsItemSelected(menuItem)
    }


    /**
     * Builds a long Firebase dynamic link around the product's deep link, asks Firebase to shorten
     * it, then shows a share dialog with the product text and short link. A progress dialog covers
     * the wait.
     */
    private fun shareLinks() {
        val s: Dialog? = UseMe.mProgress(this, "Sharing...", false)
        // A one-slot holder that the completion callback fills with the share text.
        val share = arrayOf("")
        s!!.show()
        // For example, deep_link "…?id=5" with language "en" and source name "S" becomes
        // "…?id=5&lang=en&c=S_product_share". The language is trimmed, and the suffix tags where
        // the share came from.
        val md_link =
                arrayListProduct[0]!!.deep_link + "&lang=" + diyaSharedPreference.getString(
                    this@DiyaProductFullView,
                    "USER_LANGUAGE"
                ).trim { it <= ' ' } + "&c=" + UseMe.getContentFromMetaData(
                    this, "app_source_name_diya_store"
                ) + "_product_share"

        val api = UseMe.getContentFromMetaData(this, "apn_for_diya_store")
        val url = UseMe.getContentFromMetaData(this, "page_link_for_diya_store")
        // Gives page_link?apn=<package>&link=<encoded md_link>. The encoding keeps the & signs of
        // md_link inside the link parameter instead of splitting the outer query.
        val url_longString = "$url?apn=$api&link=${Uri.encode(md_link)}"

        val dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLongLink(Uri.parse(url_longString))

        // Shortening runs asynchronously. Listeners registered with this activity are removed when
        // the activity stops.
        val task = dynamicLink.buildShortDynamicLink()
        task.addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                val shortLink = task.result.shortLink // short link
                if (shortLink.toString().length != 0) {
                    if (arrayListProduct.size != 0) {
                        // Share text is the configured intro, a blank line, the title, "Rs." plus
                        // totalAmt (the MRP, not the selling price), a blank line and the short
                        // link.
                        share[0] = UseMe.getShareContentFromMetaData(this) + "\n" + "\n" + arrayListProduct[0]!!.title + "" + "\n" + "Rs." + arrayListProduct[0]!!.totalAmt + "\n" + "\n" + "For more details click this link : " + shortLink
                    }
                    UseMe.mProgress!!.dismiss()
                    UseMe.shareDialog(this, share[0])
                    val dialog = UseMe.shareDialog
                    dialog!!.show()
                }
            } else {
                // An unsuccessful task closes the progress dialog without sharing.
                UseMe.mProgress!!.dismiss()
            }
        }.addOnFailureListener(this) { e ->
            UseMe.mProgress!!.dismiss()
            println("---Error : " + e.message + "")
        }
    }

    /**
     * Runs each time the menu is about to show, so the stored menu reference and the badge stay
     * current.
     */
    override fun onPrepareOptionsMenu(defaultMenu: Menu): Boolean {
        this.defaultMenu = defaultMenu
        updateBadge(defaultMenu)
        return super.onPrepareOptionsMenu(defaultMenu)
    }

    /**
     * Refreshes the badge with any count changed on other screens. It reloads the product only
     * when a cart or buy tap set load, and offline it only warns.
     */
    override fun onResume() {
        super.onResume()
        defaultMenu?.run { updateBadge(this) }
        if (UseMe.isNetworkAvailable(this)) {
            if (load == 1) {
                load = 0
                firstLoad(this)
            }
        } else {
            UseMe.toast_center(this, UseString.NET_CHECK)
        }
    }

    /**
     * Posts a get_single_product request with the product id and the user's stored mobile, app,
     * language and id. Each value is prefixed with "" so the map holds strings. The shimmer
     * restarts so a reload covers old content.
     */
    private fun firstLoad(context: Context) {
        shimmerFrameLayout.startShimmer()
        shimmerFrameLayout.visibility = View.VISIBLE
        val params2 = HashMap<String, String>()
        params2.put("action", "get_single_product")
        params2.put("pro_id", "" + product_id)
        params2.put("mobileno", "" + diyaSharedPreference.getString(context, "USER_MOBILE"))
        params2.put("from_app", "" + diyaSharedPreference.getString(context, "USER_APP"))
        params2.put("lang", "" + diyaSharedPreference.getString(context, "USER_LANGUAGE"))
        params2.put("user_id", "" + diyaSharedPreference.getString(context, "USER_ID"))
        println("== diya product_id " + product_id)
        // Retrofit delivers these callbacks on the main thread on Android, so the views are
        // updated directly.
        diyaApiInterface!!.getSingleProduct(params2).enqueue(object : Callback<List<DiyaSingleProduct>> {
            // Network failure hides the content and shows the warning with Retry, which calls
            // firstLoad again.
            override fun onFailure(call: Call<List<DiyaSingleProduct>>, t: Throwable) {
                shimmerFrameLayout.visibility = View.GONE
                layout_menu.visibility = View.GONE
                layout_warning.visibility = View.VISIBLE
                warning_imageView.setImageResource(R.drawable.diya_image_net_check)
                warning_text.setText(UseString.NET_CHECK)
                warning_text_click.setText("Retry")

            }

            override fun onResponse(call: Call<List<DiyaSingleProduct>>, response: Response<List<DiyaSingleProduct>>) {
                println("=== diya response.body() " + response.body())
                val diyaSingleProducts = response.body()

                // A non-empty body replaces the product list, and the first element's trimmed
                // message decides between showing the product and "Not available".
                if (diyaSingleProducts != null && diyaSingleProducts.isNotEmpty()) {
                    arrayListProduct = ArrayList<DiyaSingleProduct?>(diyaSingleProducts)
                    shimmerFrameLayout.visibility = View.GONE
                    val message = arrayListProduct[0]!!.message.trim { it <= ' ' }
                    if (message == "SUCCESS") {
                        layout_warning.visibility = View.GONE
                        layout_menu.visibility = View.VISIBLE
                        layout_bottom1.visibility = View.VISIBLE
                        // Every returned product writes to the same views, so with several items
                        // the last one's title, prices and media remain. The cart label still
                        // follows element 0.
                        for (product in arrayListProduct) {
                            title.text = product!!.title.trim { it <= ' ' }
                            // MRP shows the list price, and final_amt_txt shows the selling price.
                            tot_amt_txt.text = "MRP: " + getString(R.string.Rs) + " " + product.totalAmt.trim { it <= ' ' }
                            final_amt_txt.text = getString(R.string.Rs) + " " + product.price.trim { it <= ' ' }
                            // Saving is the list price minus the selling price. For example,
                            // totalAmt "500" and price "350" show "Save: ₹ 150". Both must be whole-number
                            // strings after trimming, because a decimal or empty value makes toInt
                            // throw inside this callback.
                            save_txt.text = "Save: " + getString(R.string.Rs) + " " + (product.totalAmt.trim { it <= ' ' }.toInt() - product.price.trim { it <= ' ' }.toInt()).toString()
                            // The discount is shown as returned, followed by "% OFF", for example
                            // "20% OFF".
                            offer_txt.text = "${product.discount}" + "% OFF"
                            subtags.text = product.subtags.trim { it <= ' ' }
                            // A blank description leaves the text already in the layout.
                            if (product.description.trim { it <= ' ' }.isNotEmpty()) {
                                description.text = product.description
                            }
                            if (product.image_url.isNotEmpty()) {
                                image_url = product.image_url[0]
                            }
                            // videos first, then the product images
                            val images = ArrayList<String>()
                            product.video?.forEach { images.add(it) }
                            product.image_url.forEach { images.add(it) }
                            ImagesArray = images.toTypedArray()
                            // With no media URLs the slider is not touched, so any earlier items
                            // stay.
                            if (ImagesArray.isNotEmpty()) {
                                val sliderItems = ArrayList<DiyaSliderItem>()
                                for (j in ImagesArray.indices) {
                                    val diyaSliderItem = DiyaSliderItem()
                                    diyaSliderItem.imageUrl = ImagesArray[j]
                                    // Each description is the product id followed by the index,
                                    // for example id "42" gives "420", "421" and so on.
                                    diyaSliderItem.description = product_id + j
                                    sliderItems.add(diyaSliderItem)
                                }
                                sliderView!!.setSliderAdapter(adapter);
                                adapter.renewItems(sliderItems)
                            }
                        }

                        // The in-cart flag is the string "true", not a boolean. It sets the label
                        // that the add and buy handlers check.
                        if (arrayListProduct[0]!!.iscart == "true") {
                            text_addtocart.text = "Go to cart"
                        } else {
                            text_addtocart.text = "Add to cart"
                        }
                    } else {
                        // A non-SUCCESS message hides the retry button, so the user can only go
                        // back, and shows the server message as a toast.
                        layout_menu.visibility = View.GONE
                        layout_warning.visibility = View.VISIBLE
                        warning_imageView.setImageResource(R.drawable.diya_image_no_item)
                        warning_text.setText("Not available")
                        warning_text_click.visibility = View.GONE
                        UseMe.toast_center(this@DiyaProductFullView, message)
                    }
                } else {
                    // A null or empty body is shown as an unavailable store, with Retry.
                    shimmerFrameLayout.visibility = View.GONE
                    layout_menu.visibility = View.GONE
                    UseMe.toast_center(this@DiyaProductFullView, "Store currently unavailable")
                    layout_warning.visibility = View.VISIBLE
                    warning_imageView.setImageResource(R.drawable.diya_image_net_check)
                    warning_text.setText("Store currently unavailable")
                    warning_text_click.setText("Retry")

                }

            }

        })
    }
    /**
     * Asks the server to add one unit of product id to the cart. type 1 only adds, while type 2
     * also opens the cart on success. textView is the label updated from the result.
     */
    private fun addCartlist(type: Int, context: Context, textView: TextView, id: String) {
        // A non-cancelable dialog blocks further taps until a callback dismisses it.
        val progressDialog = ProgressDialog(context)
        progressDialog.setMessage("Adding...")
        progressDialog.setCancelable(false)
        progressDialog.show()
        val hashMap = HashMap<String, String>()
        hashMap.put("action", "add_card")
        hashMap.put("pro_id", "" + id)
        hashMap.put("mobileno", "" + diyaSharedPreference.getString(context, "USER_MOBILE"))
        hashMap.put("user_id", "" + diyaSharedPreference.getString(context, "USER_ID"))
        hashMap.put("lang_id", "" + diyaSharedPreference.getString(context, "USER_LANGUAGE"))
        hashMap.put("qty", "1")
        println("==pro_id " + id)
        println("==mobileno " + diyaSharedPreference.getString(context, "USER_MOBILE"))
        diyaApiInterface!!.getCartWishlist(hashMap).enqueue(object : Callback<List<DiyaCartWishlist>> {
            override fun onFailure(call: Call<List<DiyaCartWishlist>>, t: Throwable) {
                progressDialog.dismiss()
                UseMe.toast_center(context, UseString.RESPONSE_MSG)
            }

            override fun onResponse(call: Call<List<DiyaCartWishlist>>, response: Response<List<DiyaCartWishlist>>) {
                progressDialog.dismiss()
                val diyaCartWishlists = response.body()
                if (diyaCartWishlists != null && diyaCartWishlists.isNotEmpty()) {
                    // The returned cart_count is parsed to an Int and stored before updateBadge
                    // runs, because updateBadge reads the count from preferences.
                    diyaSharedPreference.putInt(context, "USER_CART_COUNT", diyaCartWishlists[0].cart_count.toInt())
                    if (defaultMenu != null) {
                        updateBadge(defaultMenu!!)
                    }

                    // The first element's message picks the outcome. SUCCESS marks the product as
                    // in the cart, FAILED falls back to the fetched in-cart flag, and anything
                    // else uses the cart total.
                    when (diyaCartWishlists[0].message) {
                        "SUCCESS" -> {
                            UseMe.toast_center(context, "Added to your cart")
                            textView.text = "Go to cart"
                            if (type == 2) {
                                val intent = Intent(context, DiyaMyCard::class.java)
                                startActivity(intent)
                            }
                        }
                        "FAILED" -> {
                            UseMe.toast_center(context, diyaCartWishlists[0].message)
                            // cart_count is the cart total, so the label follows this product's
                            // in-cart state from the last fetch instead.
                            if (arrayListProduct[0]!!.iscart == "true") {
                                textView.text = "Go to cart"
                            } else {
                                textView.text = "Add to cart"
                            }
                        }
                        else -> {
                            UseMe.toast_center(context, diyaCartWishlists[0].message)
                            // Any non-zero cart total, even from other products, switches the
                            // label to "Go to cart".
                            if (diyaCartWishlists[0].cart_count.toInt() != 0) {
                                textView.text = "Go to cart"
                            } else {
                                textView.text = "Add to cart"
                            }
                        }
                    }

                } else {
                    // A null or empty body shows the generic response message, and the label is
                    // left unchanged.
                    UseMe.toast_center(context, UseString.RESPONSE_MSG)
                }
            }

        })
    }

}
