/*
 * Fills a product screen from the reply to its first product request, writing every result into
 * the views and fields held by the DiyaProductView it was built with. On a non-null body whose
 * first item reports "Success", it appends the products to arrayListProduct and sets price, offer,
 * title and description. It sets up the WebView theme and content, wishlist and cart state, and
 * the image slider, then swaps the shimmer placeholder for layout_menu. Any other status, a null
 * body or a transport failure hides both the shimmer and the menu and shows layout_warning
 * instead.
 */
package brinoria.diya_library.activity

import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import android.annotation.SuppressLint
import android.os.Build
import android.text.Html
import android.view.View
import android.webkit.WebSettings

import brinoria.diya_library.R
import brinoria.diya_library.UseMe
import brinoria.diya_library.UseString
import brinoria.diya_library.autoimageslider.SliderAnimations
import brinoria.diya_library.autoimageslider.SliderView
import brinoria.diya_library.pojo.DiyaSingleProduct
import brinoria.diya_library.pojo.DiyaSliderItem

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@SuppressLint("SetJavaScriptEnabled")
class DiyaProductViewFirstLoadCallback(private val productView: DiyaProductView) :
    Callback<List<DiyaSingleProduct>> {
    /**
     * Only the first list element drives the screen, though the whole list is kept in
     * arrayListProduct.
     */
    override fun onResponse(
        call: Call<List<DiyaSingleProduct>>,
        response: Response<List<DiyaSingleProduct>>,
    ) {
        // A null body gets the full error panel with an "Exit" action, while a non-"Success"
        // status below only reveals layout_warning as it already stands.
        if (response.body() != null) {
            if (response.body()!![0]!!.status == "Success") {
                productView.arrayListProduct.addAll(response.body()!!)
                // Comparison is on the trimmed string, so " 0 " also hides the badge, while "15"
                // shows "15% offer".
                if (response.body()!![0]!!.discountPercentage.trim() == "0") {
                    productView.offer_txt!!.visibility = View.GONE
                } else {
                    productView.offer_txt!!.text =
                        response.body()!![0]!!.discountPercentage.toString() + "% offer"
                    productView.offer_txt!!.visibility = View.VISIBLE
                }
                // The struck-through original price and the saving line are shown only when the
                // trimmed sale and original amounts differ as text.
                if (response.body()!![0]!!.totalAmt.trim() == response.body()!![0]!!.proAmt.trim()) {
                    productView.tot_amt_txt!!.visibility = View.GONE
                    productView.save_txt!!.visibility = View.GONE
                } else {
                    productView.tot_amt_txt!!.visibility = View.VISIBLE
                    productView.save_txt!!.visibility = View.VISIBLE
                }

                productView.title_2!!.text = "" + response.body()!![0]!!.title

                productView.offer_txt!!.text = "" + response.body()!![0]!!.discountPercentage + "% offer"

                // Html.fromHtml turns the description's markup into styled text; the same raw
                // markup is also rendered in the WebView below.
                productView.description!!.text = Html.fromHtml("" + response.body()!![0]!!.discription)

                productView.final_amt_txt!!.text = "₹" + response.body()!![0]!!.totalAmt
                productView.tot_amt_txt!!.text =

                    Html.fromHtml("<strike> ₹" + response.body()!![0]!!.proAmt + "</strike>")

                // Both amounts are parsed as whole numbers, so proAmt "500" and totalAmt "350"
                // give "Save ₹150".
                productView.save_txt!!.text =
                    "Save ₹" + (response.body()!![0]!!.proAmt.toInt() - response.body()!![0]!!.totalAmt.toInt())

                // Returning true consumes every long press, so the WebView's own long-press
                // handling never runs.
                productView.webview!!.setOnLongClickListener { true }

                // JavaScript is enabled before content is loaded, so scripts in the description
                // HTML can run.
                productView.webview!!.getSettings().setJavaScriptEnabled(true)

                // Match the WebView's dark rendering to the app's theme
                if (UseMe.isDarkModeOn(productView)) {
                    // From Android Q the compat setter is tried first, with the platform forceDark
                    // property set directly if it throws; older versions apply force dark only
                    // when the WebView reports the FORCE_DARK feature.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        try {
                            WebSettingsCompat.setForceDark(productView.webview!!.settings, WebSettingsCompat.FORCE_DARK_ON)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            productView.webview!!.settings.forceDark = WebSettings.FORCE_DARK_ON
                        }
                    } else {
                        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) WebSettingsCompat.setForceDark(productView.webview!!.settings, WebSettings.FORCE_DARK_ON)
                    }
                } else {
                    // Mirrors the dark branch, explicitly turning force dark off so a light theme
                    // is not darkened.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        try {
                            WebSettingsCompat.setForceDark(productView.webview!!.settings, WebSettingsCompat.FORCE_DARK_OFF)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            productView.webview!!.settings.forceDark = WebSettings.FORCE_DARK_OFF
                        }
                    } else {
                        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) WebSettingsCompat.setForceDark(productView.webview!!.settings, WebSettings.FORCE_DARK_OFF)
                    }
                }

                // Wraps the raw description in a page that declares a 'bamini' font face loaded
                // from the app's assets.
                val webviewContent = "<!DOCTYPE html>" +
                        " <html>" +
                        "<head>" +
                        "<style>" +
                        " body { }" +
                        " table { " +
                        " <font face='bamini' >" +
                        " }" +
                        "</style>" +
                        "<style>" +
                        " @font-face {" +
                        " font-family:'bamini';" +
                        " src: url('file:///android_asset/baamini.ttf')" +
                        " }" +
                        " </style>" +
                        " </head>" +
                        " <body >" +
                        "<br>" + response.body()!![0]!!.discription +
                        "</body>" +
                        "</html>"
                println("webview_content :  " + response.body()!![0]!!.discription)
                productView.webview!!.loadDataWithBaseURL("", webviewContent, "text/html", "utf-8", null)
                // The client is attached after loadDataWithBaseURL has been called on the same
                // WebView.
                productView.webview!!.webViewClient =
                    DiyaProductViewFirstLoadWebViewClient(productView)

                // When the product is already in the wishlist, the liked and unliked drawables
                // trade places, so both states use the opposite icon from a product that is not in
                // the wishlist.
                if (response.body()!![0]!!.wishlistIn == "1") {
                    productView.image_wishlist!!.likeDrawableRes =
                        R.drawable.diya_icon_fav
                    productView.image_wishlist!!.unlikeDrawableRes =
                        R.drawable.diya_icon_unfav
                } else {
                    productView.image_wishlist!!.likeDrawableRes =
                        R.drawable.diya_icon_unfav
                    productView.image_wishlist!!.unlikeDrawableRes =
                        R.drawable.diya_icon_fav
                }

                if (response.body()!![0]!!.cartListIn == "1") {
                    productView.text_addtocart!!.text = "Go to cart"
                } else {
                    productView.text_addtocart!!.text = "Add to cart"
                }

                // image_url is a comma-separated list that the slider code below splits into one
                // slide per entry.
                productView.image_url = response.body()!![0]!!.image

                // Only a trimmed URL starting with the YouTube embed prefix is appended as an
                // extra slide; any other non-empty video_url is ignored.
                if (response.body()!![0]!!.video_url.trim().isNotEmpty()) {
                    if (response.body()!![0]!!.video_url.trim()
                            .startsWith("https://www.youtube.com/embed/")
                    ) {
                        println("== diya video url " + response.body()!![0]!!.video_url)
                        productView.image_url =
                            productView.image_url + "," + response.body()!![0]!!.video_url
                    }
                }

                // Stored on the DiyaProductView companion, so it is shared rather than per screen.
                // dropLastWhile removes only trailing empties: "a.jpg,b.jpg," becomes two entries,
                // and with an embed URL appended, "a.jpg,b.jpg" yields three.
                DiyaProductView.imagesArray = productView.image_url.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                // Each entry, video URL included, becomes one DiyaSliderItem added to the existing
                // adapter before it is attached to the slider.
                for (i in DiyaProductView.imagesArray.indices) {
                    println("=== result image ${DiyaProductView.imagesArray[i]}")
                    val sliderItem = DiyaSliderItem()
                    sliderItem.imageUrl = DiyaProductView.imagesArray[i]
                    productView.adapter!!.addItem(sliderItem)
                }
                // The slider gets its adapter only after all items are added, then cycles left to
                // right every 3 seconds.
                productView.sliderView!!.setSliderAdapter(productView.adapter!!)
                productView.sliderView!!.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
                productView.sliderView!!.setAutoCycleDirection(SliderView.LAYOUT_DIRECTION_LTR)
                productView.sliderView!!.scrollTimeInSec = 3
                productView.sliderView!!.isAutoCycle = true
                productView.sliderView!!.startAutoCycle()

                // The shimmer is stopped and hidden only after every view is filled, so the menu
                // never appears half populated.
                productView.shimmerFrameLayout!!.stopShimmer()
                productView.shimmerFrameLayout!!.visibility = View.GONE
                productView.layout_menu!!.visibility = View.VISIBLE
            } else {
                productView.shimmerFrameLayout!!.stopShimmer()
                productView.shimmerFrameLayout!!.visibility = View.GONE
                productView.layout_menu!!.visibility = View.GONE
                productView.layout_warning!!.visibility = View.VISIBLE
            }
        } else {
            productView.shimmerFrameLayout!!.stopShimmer()
            productView.shimmerFrameLayout!!.visibility = View.GONE
            productView.layout_menu!!.visibility = View.GONE
            productView.layout_warning!!.visibility = View.VISIBLE
            productView.warning_imageView!!.setImageResource(R.drawable.diya_image_something_wrong)
            productView.warning_text!!.text = UseString.RESPONSE_MSG
            productView.warning_text_click!!.text = "Exit"
        }
    }

    /**
     * Shows the same error panel as a null body, with the warning image, the shared response
     * message and an "Exit" label.
     */
    override fun onFailure(call: Call<List<DiyaSingleProduct>>, t: Throwable) {
        // The Call is cancelled before the failure is shown on screen.
        call.cancel()
        productView.shimmerFrameLayout!!.stopShimmer()
        productView.shimmerFrameLayout!!.visibility = View.GONE
        productView.layout_menu!!.visibility = View.GONE
        productView.layout_warning!!.visibility = View.VISIBLE
        productView.warning_imageView!!.setImageResource(R.drawable.diya_image_something_wrong)
        productView.warning_text!!.text = UseString.RESPONSE_MSG
        productView.warning_text_click!!.text = "Exit"
    }
}
