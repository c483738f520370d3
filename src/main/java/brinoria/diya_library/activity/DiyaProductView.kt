/*
 * Shows one product loaded from the server by the product id passed in the intent, and lets the
 * user add it to the wishlist, add it to the cart, buy it now, share it or open its slider images.
 * onCreate binds the views and calls firstLoad when online; the response fills the price texts,
 * the description WebView and the image slider, then reveals layout_menu. Both cart buttons go
 * through addCartlist, and buy now then fetches the cart and passes it to DiyaMyCard.checkout. The
 * companion's load flag makes onResume reload after those buttons are used, and ImagesArray feeds
 * the slider's image viewer. Users who are not registered are sent to DiyaActivityMobileVerify
 * instead.
 */
package brinoria.diya_library.activity

import com.bumptech.glide.load.engine.DiskCacheStrategy

import android.annotation.SuppressLint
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
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.gson.Gson
import brinoria.diya_library.DiyaSharedPreference
import brinoria.diya_library.R
import brinoria.diya_library.UseMe
import brinoria.diya_library.UseString
import brinoria.diya_library.anim_wishlist.LikeButton
import brinoria.diya_library.autoimageslider.SliderView
import brinoria.diya_library.autoimageslider.SliderViewAdapter
import brinoria.diya_library.pojo.DiyaCartList
import brinoria.diya_library.pojo.DiyaCartWishlist
import brinoria.diya_library.pojo.DiyaSingleProduct
import brinoria.diya_library.pojo.DiyaSliderItem
import brinoria.diya_library.rectrofit.DiyaAPIInterface
import brinoria.diya_library.rectrofit.DiyaRetrofitInstance
import brinoria.diya_library.register.DiyaActivityMobileVerify
import com.facebook.shimmer.ShimmerFrameLayout
import retrofit2.Call
class DiyaProductView : AppCompatActivity() {
    var toolbar: Toolbar? = null

    /**
     * Created in onCreate and filled by firstLoad only when the product has more than one image;
     * it is attached to sliderView after every successful load.
     */
    private var adapter: SliderAdapterExample? = null
    var sliderView: SliderView? = null
    lateinit var webview: WebView
    lateinit var text_addtocart: TextView
    lateinit var icon_back: ImageView
    lateinit var text_buynow: TextView
    lateinit var tot_amt_txt: TextView
    lateinit var save_txt: TextView
    lateinit var title: TextView
    lateinit var final_amt_txt: TextView
    lateinit var offer_txt: TextView
    lateinit var description: TextView
    lateinit var subtags: TextView
    lateinit var layout_warning: RelativeLayout
    lateinit var layout_menu: RelativeLayout
    var image_wishlist: LikeButton? = null
    lateinit var shimmerFrameLayout: ShimmerFrameLayout
    lateinit var loading: ImageView
    var diyaApiInterface: DiyaAPIInterface? = null
    /**
     * Read from the intent; the value "deeplink" makes onBackPressed open another screen instead
     * of only finishing.
     */
    var activity_from: String? = ""
    var product_id: String? = ""
    /**
     * Set in onCreateOptionsMenu and onPrepareOptionsMenu; addCartlist passes it with !!, so the
     * options menu must exist before an add to cart succeeds.
     */
    var defaultMenu: Menu? = null
    /**
     * Badge view found inside the cart item's action view; updateBadge dereferences it with !!, so
     * it is usable only after onCreateOptionsMenu.
     */
    var textCartItemCount: TextView? = null
    lateinit var warning_text: TextView
    lateinit var warning_text_click: TextView
    lateinit var warning_imageView: ImageView

    var diyaSharedPreference = DiyaSharedPreference()

    lateinit var parentLayout: RelativeLayout

    /**
     * Replaced on each 200 response; only index 0 is ever read, and the button handlers index it
     * directly, so they need a product to have loaded.
     */
    var arrayListProduct = ArrayList<DiyaSingleProduct>()
    /**
     * Rebuilt on each load from the non-YouTube slider urls, each followed by "---"; for images a
     * and b it becomes "a---b---". Here it is only printed.
     */
    var image_url = ""

    companion object {
        /**
         * Static, so it is shared by every instance of this screen. It holds every slider url in
         * the adapter's order, YouTube embeds included, so a clicked slide's position indexes it
         * directly.
         */
        var ImagesArray = arrayOf<String>()
        /**
         * Static flag: the cart and buy buttons set it to 1, and onResume reloads the product once
         * and resets it to 0 when online.
         */
        var load: Int = 0

    }

    /**
     * JavaScript is switched on for the description WebView in firstLoad.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.diya_layout_product_view)

        webview = findViewById(R.id.webview)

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
        layout_warning = findViewById(R.id.layout_warning)

        parentLayout = findViewById(R.id.parentLayout)
        image_wishlist = findViewById(R.id.image_wishlist)

        // Both extras may be missing, which leaves the fields null.
        val intent = intent
        if (intent != null) {
            activity_from = intent.getStringExtra("activity_from")
            product_id = intent.getStringExtra("product_id")
        }
        println("== diya activity_from " + activity_from)
        println("== diya product_id " + product_id)

        // Built before any firstLoad call, because firstLoad and addCartlist use it with !!.
        diyaApiInterface = DiyaRetrofitInstance.getInstance().create(DiyaAPIInterface::class.java)

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar.apply {
            this!!.setTitle("My Cart")
            this!!.setDisplayHomeAsUpEnabled(true)
            this!!.setDisplayShowHomeEnabled(true)
            this!!.setHomeAsUpIndicator(R.drawable.diya_icon_back_arrow)
            this!!.setTitle("${getString(R.string.diya_app_name)}")
        }

        // The label decides the click: "Retry" reloads when online, and any other label goes back.
        warning_text_click = findViewById(R.id.warning_text_click)
        warning_text = findViewById(R.id.warning_text)
        warning_imageView = findViewById(R.id.warning_imageView)
        warning_imageView.setImageResource(R.drawable.diya_image_cart_empty)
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

        // Shimmer stays visible until one of firstLoad's callbacks hides it.
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout)
        shimmerFrameLayout.apply {
            startShimmer()
            visibility = View.VISIBLE
        }
        layout_menu.visibility = View.GONE
        loading.visibility = View.GONE
        // The loading animation is put into the view while the view stays hidden here.
        Glide.with(this@DiyaProductView).load(R.drawable.diya_icon_loading).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(loading);

        icon_back = findViewById(R.id.icon_back)
        icon_back.setOnClickListener {
            onBackPressed()
        }

        // Registered users either open the cart, when the label already says "Go to cart", or add
        // the product. Others are sent to verification, online only.
        text_addtocart.setOnClickListener {

            // Set before the checks so that coming back from the cart or verification screen makes
            // onResume refresh the button label and wishlist state.
            load =1

            if (diyaSharedPreference.getString(this, "USER_REG_STATUS") == "SUCCESS") {

                if (UseMe.isNetworkAvailable(this)) {
                    // The label doubles as state: firstLoad sets "Go to cart" when the product's
                    // action is not "add", and addCartlist sets it after a successful add.
                    if (text_addtocart.text == "Go to cart") {
                        startActivity(Intent(this,DiyaMyCard::class.java))
                    } else {
                        // Key 1 means add only; arrayListProduct[0] requires a product to have
                        // loaded.
                        addCartlist(1, this, text_addtocart, arrayListProduct[0].id)
                    }
                } else {
                    UseMe.toast_center(this, UseString.NET_CHECK)
                }

            } else {
                if (UseMe.isNetworkAvailable(this)) {
                    // Stores the product id under USER_ADD_TO_CART_ID before opening verification
                    // with click_from "my_cart".
                    diyaSharedPreference.putString(this,"USER_ADD_TO_CART_ID",arrayListProduct[0].id)
                   val intent = Intent(this, DiyaActivityMobileVerify::class.java)
                    intent.putExtra("click_from","my_cart")
                    startActivity(intent)
                } else {
                    UseMe.toast_center(this, UseString.NET_CHECK)
                }
            }


        }

        // Same checks as add to cart, but key 2 makes addCartlist go on to checkout; if the label
        // already says "Go to cart" it opens the cart instead.
        text_buynow.setOnClickListener {

            load =1

            if (diyaSharedPreference.getString(this, "USER_REG_STATUS") == "SUCCESS") {

                if (UseMe.isNetworkAvailable(this)) {
                    if (text_addtocart.text == "Go to cart") {
                        startActivity(Intent(this,DiyaMyCard::class.java))
                    } else {
                        addCartlist(2, this, text_addtocart, arrayListProduct[0].id)
                    }
                } else {
                    UseMe.toast_center(this, UseString.NET_CHECK)
                }

            } else {
                if (UseMe.isNetworkAvailable(this)) {
                    diyaSharedPreference.putString(this,"USER_ADD_TO_CART_ID",arrayListProduct[0].id)
                    val intent = Intent(this, DiyaActivityMobileVerify::class.java)
                    intent.putExtra("click_from","my_cart")
                    startActivity(intent)
                } else {
                    UseMe.toast_center(this, UseString.NET_CHECK)
                }
            }

        }


        setSupportActionBar(toolbar)

        sliderView = findViewById(R.id.imageSlider)

        adapter = SliderAdapterExample(this)

        // The first load runs only when online; otherwise the warning panel is shown with the
        // Retry label that its click handler checks.
        if (UseMe.isNetworkAvailable(this@DiyaProductView)) {
            layout_menu.visibility = View.GONE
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
     * Sends get_single_product with the id and user preferences; every value is built with "" + so
     * a null becomes the text "null". A 200 with items fills the screen, a 200 with an empty list
     * only hides the shimmer, and a non-200 or a failure shows the warning panel with
     * RESPONSE_MSG, leaving the warning click label as it was.
     */
    private fun firstLoad(context:Context) {
        shimmerFrameLayout.startShimmer()
        shimmerFrameLayout.visibility = View.VISIBLE
        var map = HashMap<String, String>()
        map.put("action", "get_single_product")
        map.put("pro_id", "" + product_id)
        map.put("mobileno", "" + diyaSharedPreference.getString(context, "USER_MOBILE"))
        map.put("from_app", "" + diyaSharedPreference.getString(context, "USER_APP"))
        map.put("lang", "" + diyaSharedPreference.getString(context, "USER_LANGUAGE"))
        map.put("user_id", "" + diyaSharedPreference.getString(context, "USER_ID"))
        System.out.println("== diya product_id " + product_id)


        val call = diyaApiInterface!!.getSingleProduct(map)
        call.enqueue(object  : retrofit2.Callback<List<DiyaSingleProduct>> {
            override fun onResponse(
                call: Call<List<DiyaSingleProduct>>,
                response: retrofit2.Response<List<DiyaSingleProduct>>
            ) {

                if (response.code() == 200) {

                    // Copied into a new ArrayList so later changes to isWishlist stay in this
                    // field's list.
                    arrayListProduct = ArrayList(response.body()!!)
                    println(" arrayListProduct size " + arrayListProduct.size)

                    if (arrayListProduct.size != 0) {

                        image_url = ""
                        // isWishlist 1 means liked; any other value shows the button as not liked.
                        image_wishlist!!.isLiked = arrayListProduct[0].isWishlist == 1



                        arrayListProduct[0].let {
                            // Integer percent of the total, truncated: discount "15" and totalAmt
                            // "999" give 15*999/100 = 149. An empty discount gives 0, and text
                            // that is not an integer makes toInt throw.
                            val saveprice = if (it.discount.isEmpty()) 0 else ((it.discount.toInt() * it.totalAmt.toInt()) / 100)
                            println("saveprice $saveprice")

                            // The server's action "add" means the product is not in the cart yet.
                            text_addtocart.text = if (it.action == "add") "Add To Cart" else "Go to cart"

                            webview.apply {
                                // The description is loaded as page content with no MIME type or
                                // encoding given.
                                loadData(it.desc, null, null)
                                settings.javaScriptEnabled = true
                                webChromeClient = WebChromeClient()
                            }
                            title.text = it.title
                            tot_amt_txt.text = "Price: " + getString(R.string.Rs) + " ${it.totalAmt}"
                            save_txt.text = if (it.discount.isEmpty()) "" else "Save: " + getString(R.string.Rs) + " ${saveprice}"
                            final_amt_txt.text = getString(R.string.Rs) + " ${it.finalAmt}"
                            offer_txt.text = if (it.discount.isEmpty()) "" else  " (" + it.discount + "% offer)"
                            subtags.text = if (it.subTitle.isEmpty()) "" else it.subTitle

                            var imageArray = arrayListProduct[0].imagearray

                            // The slider is used only for two or more images; with one or none
                            // both the slider and the wishlist button are hidden, and ImagesArray
                            // keeps its earlier values.
                            if (imageArray.size > 1) {
                                System.out.println("--diyaSliderItem imagearray before"+Gson().toJson(imageArray))
                                adapter!!.renewItems(imageArray.toMutableList())
                                ImagesArray = imageArray.map { it.imageUrl }.toTypedArray()
                                for (diyaSliderItem in imageArray) {
                                    // YouTube embeds are left out of image_url but stay in
                                    // ImagesArray and in the adapter.
                                    if (!diyaSliderItem.imageUrl.trim().startsWith("https://www.youtube.com/embed/")) {
                                        image_url += "${diyaSliderItem.imageUrl}---"
                                    }
                                }

                                System.out.println("--diyaSliderItem imageurl before"+Gson().toJson(image_url))

                            } else {


                                sliderView!!.visibility = View.GONE
                                image_wishlist!!.visibility = View.GONE
                            }

                        }

                        // Configured after every successful non-empty load, even when the slider
                        // was hidden above.
                        sliderView!!.apply {
                            setSliderAdapter(adapter!!)
                            autoCycleDirection = SliderView.AUTO_CYCLE_DIRECTION_RIGHT
                            indicatorSelectedColor = Color.WHITE
                            indicatorUnselectedColor = Color.GRAY
                            scrollTimeInSec = 4
                            isAutoCycle = true
                        }

                        // layout_menu is shown only on this path, so the action buttons appear
                        // only after a product loads.
                        shimmerFrameLayout.stopShimmer()
                        shimmerFrameLayout.visibility = View.GONE
                        layout_menu.visibility = View.VISIBLE

                        // The request action comes from the stored isWishlist, not from the
                        // button's new state, and the returned value is stored back so the next
                        // toggle flips it. Offline, the button's liked state is reverted and a
                        // toast is shown.
                        image_wishlist!!.setOnLike {
                            val action = if (arrayListProduct[0].isWishlist == 0) "add" else "remove"
                            if (UseMe.isNetworkAvailable(this@DiyaProductView)) arrayListProduct[0].isWishlist = UseMe.addWishlist(this@DiyaProductView,action,arrayListProduct[0].id,parentLayout) else { image_wishlist!!.isLiked = !image_wishlist!!.isLiked!!; UseMe.toast_center(this@DiyaProductView,UseString.NET_CHECK)  }
                        }

                    } else {

                        // An empty list hides the shimmer but shows neither the menu nor the
                        // warning, so the screen stays blank.
                        shimmerFrameLayout.stopShimmer()
                        shimmerFrameLayout.visibility = View.GONE

                    }

                } else {

                    // A non-200 shows the warning; the click label keeps whatever text it had
                    // before.
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                    layout_menu.visibility = View.GONE
                    layout_warning.visibility = View.VISIBLE
                    warning_imageView.setImageResource(R.drawable.diya_image_net_check)
                    warning_text.text = UseString.RESPONSE_MSG

                }

            }

            override fun onFailure(call: Call<List<DiyaSingleProduct>>, t: Throwable) {

                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
                layout_menu.visibility = View.GONE
                layout_warning.visibility = View.VISIBLE
                warning_imageView.setImageResource(R.drawable.diya_image_net_check)
                warning_text.text = UseString.RESPONSE_MSG

            }

        })
    }

    /**
     * Adds one unit of the product with action add_card; key 1 stops there and key 2 goes on to
     * checkout. The dialog cannot be cancelled and is dismissed in both callbacks; this request
     * sends the language as lang_id where the others send lang.
     */
    private fun addCartlist(key: Int, context: Context, textt: TextView, id: String) {
        var dialog = ProgressDialog(context)
        dialog.setMessage("Adding...")
        dialog.setCancelable(false)
        dialog.show()
        var map = HashMap<String, String>()
        map.put("action", "add_card")
        map.put("pro_id", "" + id)
        map.put("mobileno", "" + diyaSharedPreference.getString(context, "USER_MOBILE"))
        map.put("user_id", "" + diyaSharedPreference.getString(context, "USER_ID"))
        map.put("lang_id", "" + diyaSharedPreference.getString(context, "USER_LANGUAGE"))
        map.put("qty", "1")

        System.out.println("==pro_id $id")
        System.out.println("==mobileno " + diyaSharedPreference.getString(context, "USER_MOBILE"))


        val call = diyaApiInterface!!.getCartWishlist(map)
        call.enqueue(object  : retrofit2.Callback<List<DiyaCartWishlist>> {
            override fun onResponse(
                call: Call<List<DiyaCartWishlist>>,
                response: retrofit2.Response<List<DiyaCartWishlist>>
            ) {

                val res = response.body()

                if (response.code() == 200) {

                    // Only the first element of the response is read for the success flag and
                    // message.
                    if (res!![0].success) {
                        // Changing the label makes the next click on either button open the cart.
                        textt.text = "Go to cart"
                        UseMe.toast_center(context, res[0].msg)
                        // The badge is redrawn from USER_CART_COUNT in preferences; defaultMenu
                        // must already be set.
                        updateBadge(defaultMenu!!)

                        // Only buy now (key 2) continues; add to cart ends after the label, toast
                        // and badge update.
                        if (key == 2) {
                            // Place order reads the cart's totals as the cart's checkout stores them.
                            val cart = hashMapOf("action" to "get_cart", "user_id" to "" + diyaSharedPreference.getString(context, "USER_ID"),
                                "mobileno" to "" + diyaSharedPreference.getString(context, "USER_MOBILE"), "lang" to "" + diyaSharedPreference.getString(context, "USER_LANGUAGE"))
                            // The cart is fetched with get_cart. A missing first element or empty
                            // itemDetails gives a toast, and otherwise its cart, item and payment
                            // details go to DiyaMyCard.checkout.
                            diyaApiInterface!!.getCartList(cart).enqueue(object : retrofit2.Callback<List<DiyaCartList>> {
                                override fun onResponse(call: Call<List<DiyaCartList>>, response: retrofit2.Response<List<DiyaCartList>>) {
                                    val c = response.body()?.firstOrNull()
                                    if (c == null || c.itemDetails.isNullOrEmpty()) UseMe.toast_center(context, UseString.RESPONSE_MSG)
                                    else DiyaMyCard.checkout(this@DiyaProductView, c.cartDetails, c.itemDetails, c.paymentDetails)
                                }

                                override fun onFailure(call: Call<List<DiyaCartList>>, t: Throwable) = UseMe.toast_center(context, UseString.RESPONSE_MSG)
                            })
                        }

                    } else {
                        UseMe.toast_center(context, res[0].msg)
                    }

                } else {
                    UseMe.toast_center(context, UseString.RESPONSE_MSG)
                }

                // The progress dialog closes here, while the buy now cart request may still be
                // running with no dialog shown.
                dialog.dismiss()

            }

            override fun onFailure(call: Call<List<DiyaCartWishlist>>, t: Throwable) {

                UseMe.toast_center(context, UseString.RESPONSE_MSG)

                dialog.dismiss()

            }

        })
    }





    /**
     * Builds a deep link for the loaded product, asks Firebase Dynamic Links for a short link and
     * shows the share dialog with it; with no product loaded it returns at once.
     */
    private fun shareLinks() {
        if (arrayListProduct.isEmpty()) return
        var dialog = UseMe.mProgress(this, "Sharing...", false)
        dialog!!.show()
        var message = ""
        var lang = diyaSharedPreference.getString(this,"USER_LANGUAGE").trim()
        // If the meta-data value is x, this gives "&c=x_product_share".
        var appcode = "&c=${UseMe.getContentFromMetaData(this@DiyaProductView, "app_source_name_diya_store")}_product_share"

        var key_lang = "&lang=$lang"

        // The product's deep_link followed by the language and source query parts; it is
        // url-encoded as the link parameter of the long link below.
        var dynamic_link : String = "${arrayListProduct[0].deep_link}${key_lang}${appcode}"


        var appcode_apn = UseMe.getContentFromMetaData(this@DiyaProductView, "apn_for_diya_store");
        var perfix_url = UseMe.getContentFromMetaData(this@DiyaProductView, "page_link_for_diya_store");

        // The long link is the page prefix from meta-data with apn and the encoded link; the
        // listeners are tied to this activity.
        FirebaseDynamicLinks.getInstance().createDynamicLink().setLongLink(Uri.parse("${perfix_url}?apn=${appcode_apn}&link=${Uri.encode(dynamic_link)}")).buildShortDynamicLink()
            .addOnCompleteListener(this) {
                if (it.isSuccessful) {
                    val shotLink = it.result.shortLink
                    if (it.result!!.shortLink.toString().isNotEmpty()) {

                        // The share text is the meta-data share content, the product title, the
                        // total price and the short link, separated by blank lines.
                        message = if (arrayListProduct.size != 0) UseMe.getShareContentFromMetaData(this@DiyaProductView) + "\n\n" + "${arrayListProduct[0].title}" + "\n" + "Rs.${arrayListProduct[0].totalAmt}" + "\n\n" + "For more details click this link : " + shotLink else ""

                        UseMe.mProgress!!.dismiss()

                        UseMe.shareDialog(this,message)

                        UseMe.shareDialog!!.show()


                    }
                } else {
                    // Unsuccessful completion and failure also dismiss the progress dialog, so it
                    // does not stay on screen.
                    UseMe.mProgress!!.dismiss()
                }
            }.addOnFailureListener(this@DiyaProductView) { e ->
                UseMe.mProgress!!.dismiss()
                println("---Error : ${e.message}")
            }
    }

    /**
     * Hides the badge when USER_CART_COUNT is 0; otherwise shows the count with the blink
     * animation. The count is read from preferences, not from the menu passed in.
     */
    fun updateBadge(menu: Menu) {

        println("== diya cart count1 ${diyaSharedPreference.getInt(textCartItemCount!!.context,"USER_CART_COUNT")}")
        println("== diya wishlist count1 ${diyaSharedPreference.getInt(textCartItemCount!!.context,"USER_WISHLIST_COUNT")}")

        // Reads the preferences through the badge's own context, so textCartItemCount must be set.
        if (diyaSharedPreference.getInt(textCartItemCount!!.context,"USER_CART_COUNT") == 0 ) {
            textCartItemCount!!.clearAnimation()
            textCartItemCount!!.visibility = View.GONE
        } else {
            textCartItemCount!!.visibility = View.VISIBLE
            val a: Animation = AnimationUtils.loadAnimation(this, R.anim.blink)
            textCartItemCount!!.startAnimation(a);
            textCartItemCount!!.setText("" + diyaSharedPreference.getInt(textCartItemCount!!.context,"USER_CART_COUNT"))
        }

    }

    /**
     * For deep link entries, DIRECT_APP 0 opens DiyaMainPage and any other value opens the
     * activity from UseMe.getOpenActivity; when that returns null the screen stays open. Other
     * entries just finish.
     */
    override fun onBackPressed() {
        if (activity_from == "deeplink") {


             if (diyaSharedPreference.getInt(this, "DIRECT_APP") == 0) {
                 val intent = Intent(this, DiyaMainPage::class.java)
                 intent.putExtra("activity_from", activity_from)
                 startActivity(intent)
                 finish()
             } else {
                 if (UseMe.getOpenActivity(this) != null) {
                     val intent = Intent(this, UseMe.getOpenActivity(this))
                     intent.putExtra("activity_from", activity_from)
                     startActivity(intent)
                     finish()
                 }
             }

        } else {
            finish()
        }
    }
    /**
     * Stores the menu, shows the share and cart items and finds the badge inside the cart's action
     * view.
     */
    override fun onCreateOptionsMenu(_menu : Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.diya_toolmenu_product, _menu)
        defaultMenu = _menu
        _menu.findItem(R.id.action_share).setVisible(true)

        val itemCart =  _menu.findItem(R.id.action_cart)
        itemCart.isVisible = true
        val menucart = itemCart.actionView
        textCartItemCount = menucart!!.findViewById<View>(R.id.cart_badge) as TextView
        val a: Animation = AnimationUtils.loadAnimation(this, R.anim.blink)
        textCartItemCount!!.startAnimation(a);


        // Clicks on the custom action view are routed to onOptionsItemSelected so they open the
        // cart like the item.
        menucart.setOnClickListener {
            onOptionsItemSelected(itemCart)
        }

        return super.onCreateOptionsMenu(_menu)
    }


    /**
     * Each id is checked in turn: home goes back, cart opens the cart or verification, and share
     * runs shareLinks. When offline these branches toast RESPONSE_MSG.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {

        if (menuItem.itemId == android.R.id.home)
            onBackPressed()
        if (menuItem.itemId == R.id.action_cart) {
            if (diyaSharedPreference.getString(this,"USER_REG_STATUS") == "SUCCESS") {
                if (UseMe.isNetworkAvailable(this)) {
                    startActivity(Intent(this, DiyaMyCard::class.java))
                } else {
                    UseMe.toast_center(this, UseString.RESPONSE_MSG)
                }
            } else {
                if (UseMe.isNetworkAvailable(this)) {
                    val intent = Intent(this, DiyaActivityMobileVerify::class.java)
                    intent.putExtra("click_from","my_cart")
                    startActivity(intent)
                } else {
                    UseMe.toast_center(this, UseString.RESPONSE_MSG)
                }
            }
        }

        if (menuItem.itemId == R.id.action_share) {
            shareLinks()
        }

        return super.onOptionsItemSelected(menuItem)

    }

    /**
     * Runs whenever the menu is prepared, so the badge is redrawn each time and defaultMenu stays
     * current.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        defaultMenu = menu

        updateBadge(menu)

        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Refreshes the badge once a menu exists. When offline, load is not cleared, so a later resume
     * while online still reloads.
     */
    override fun onResume() {
        super.onResume()

        if (defaultMenu != null) {
            updateBadge(defaultMenu!!)
        }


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
     * Inner class so its click handler can call the activity's startActivity and use parentLayout.
     * renewItems swaps in the given list, and deleteItem and addItem change the current list in
     * place; each one then redraws the slider.
     */
    inner class SliderAdapterExample(private val context: Context) : SliderViewAdapter<SliderAdapterExample.SliderAdapterVH>() {
        private var mDiyaSliderItems: MutableList<DiyaSliderItem> = mutableListOf()

        fun renewItems(diyaSliderItems: MutableList<DiyaSliderItem>) {
            mDiyaSliderItems = diyaSliderItems
            notifyDataSetChanged()
        }

        /**
         * removeAt throws when position is outside the list.
         */
        fun deleteItem(position: Int) {
            mDiyaSliderItems.removeAt(position)
            notifyDataSetChanged()
        }

        fun addItem(diyaSliderItem: DiyaSliderItem) {
            mDiyaSliderItems.add(diyaSliderItem)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup): SliderAdapterVH {
            val inflate = LayoutInflater.from(parent.context).inflate(R.layout.diya_layout_image_slider_products, null)
            return SliderAdapterVH(inflate)
        }

        override fun onBindViewHolder(viewHolder: SliderAdapterVH?, position: Int) {

            //load the data from DiyaSliderItem

             var diyaSliderItem =  mDiyaSliderItems[position]

            viewHolder!!.textViewDescription.setTextSize(16F)
            viewHolder.textViewDescription.setTextColor(Color.WHITE)

            if (diyaSliderItem.imageUrl.trim().startsWith("https://www.youtube.com/embed/")) {

                Glide.with(viewHolder.itemView)
                    .load(("http://img.youtube.com/vi/" + diyaSliderItem.imageUrl.trim().substring(diyaSliderItem.imageUrl.trim()
                        .indexOf("embed/")).trim().replace("embed/", "") + "/hqdefault.jpg"))
                    .centerCrop()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.imageViewBackground);

            } else {
                Glide.with(viewHolder.itemView)
                    .load(diyaSliderItem.imageUrl)
                    .centerCrop()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.imageViewBackground);
            }

            // The play icon marks video slides; ordinary images hide it.
            viewHolder.image_play.visibility = if (diyaSliderItem.imageUrl.trim().startsWith("https://www.youtube.com/embed/")) View.VISIBLE else View.GONE

            // Needs a network connection: embeds open the watch url with the same id through
            // ACTION_VIEW, and other images open DiyaViewImage at this position within
            // ImagesArray.
            viewHolder.itemView.setOnClickListener {
                if (UseMe.isNetworkAvailable(context)) {

                    if (diyaSliderItem.imageUrl.trim().startsWith("https://www.youtube.com/embed/")) {
                        val intent = Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://www.youtube.com/watch?v=" + diyaSliderItem.imageUrl.trim().substring(diyaSliderItem.imageUrl.trim()
                                .indexOf("embed/")).trim().replace("embed/", "")))
                        startActivity(intent)
                    } else {
                        val i = Intent(context, DiyaViewImage::class.java)
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        i.putExtra("image_url_pos",position)
                        i.putExtra("image_url_array",ImagesArray)
                        startActivity(i)

                    }

                } else {
                    // Offline clicks show a long snackbar on parentLayout instead.
                    UseMe.toast_snack_long(parentLayout, UseString.NET_CHECK)
                }
            }
        }

        /**
         * The slide count follows the current list, so the slider changes size after renewItems,
         * addItem or deleteItem.
         */
        override fun getCount(): Int {
            //slider view count could be dynamic size
            return mDiyaSliderItems.size
        }

        /**
         * Looks up the slide views once when the holder is created; onBindViewHolder uses the
         * background image, the play icon and the description text.
         */
        inner class SliderAdapterVH(itemView: View) : ViewHolder(itemView) {
            var imageViewBackground: ImageView
            var imageGifContainer: ImageView
            var textViewDescription: TextView
            var image_play: ImageView

            init {
                imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider)
                imageGifContainer = itemView.findViewById(R.id.iv_gif_container)
                image_play = itemView.findViewById(R.id.image_play)
                textViewDescription = itemView.findViewById(R.id.tv_auto_image_slider)
            }
        }
    }
}
