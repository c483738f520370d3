/*
 * Fills DiyaProductFullView with a single product's details once the product request returns. On
 * success it appends the reply to the activity's product list, sets price, offer and savings
 * texts, and renders the description both in a TextView and inside the WebView. It also marks
 * wishlist and cart state and builds the image slider, then swaps the shimmer placeholder for the
 * main layout. A network failure or a null body shows the warning layout with an Exit prompt. A
 * non-success status shows the warning layout without changing its image or texts.
 */
package brinoria.diya_library.activity

import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import android.os.Build
import android.text.Html
import android.view.View
import brinoria.diya_library.R
import brinoria.diya_library.UseMe
import brinoria.diya_library.UseString
import brinoria.diya_library.autoimageslider.SliderAnimations
import brinoria.diya_library.pojo.DiyaSingleProduct
import brinoria.diya_library.pojo.DiyaSliderItem
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FirstLoadCallback(private val activity: DiyaProductFullView) : Callback<List<DiyaSingleProduct>> {

    override fun onFailure(call: Call<List<DiyaSingleProduct>>, t: Throwable) {
        call.cancel()
        // The main layout is hidden and the warning layout is shown with a generic message, while
        // the shimmer placeholder is left as it is.
        activity.layout_menu!!.visibility = View.GONE
        activity.layout_warning!!.visibility = View.VISIBLE
        activity.warning_imageView!!.setImageResource(R.drawable.diya_image_something_wrong)
        activity.warning_text!!.text = UseString.RESPONSE_MSG
        activity.warning_text_click!!.text = "Exit"
    }

    override fun onResponse(call: Call<List<DiyaSingleProduct>>, response: Response<List<DiyaSingleProduct>>) {
        if (response.body() != null) {
            // Every field below comes from the first element of the list, and status must equal
            // "Success" exactly.
            if (response.body()!![0]!!.status == "Success") {
                activity.arrayListProduct.addAll(response.body()!!)
                // trim { it <= ' ' } drops spaces and control characters at both ends, so " 0 "
                // also hides the offer label.
                if (response.body()!![0]!!.discountPercentage.trim { it <= ' ' } == "0") {
                    activity.offer_txt!!.visibility = View.GONE
                } else {
                    activity.offer_txt!!.text = response.body()!![0]!!.discountPercentage + "% offer"
                    activity.offer_txt!!.visibility = View.VISIBLE
                }
                // The strike-through original price and the savings text are shown only when the
                // two trimmed amount strings differ, e.g. "500" and "500" hide both.
                if (response.body()!![0]!!.totalAmt.trim { it <= ' ' }
                        == response.body()!![0]!!.proAmt.trim { it <= ' ' }) {
                    activity.tot_amt_txt!!.visibility = View.GONE
                    activity.save_txt!!.visibility = View.GONE
                } else {
                    activity.tot_amt_txt!!.visibility = View.VISIBLE
                    activity.save_txt!!.visibility = View.VISIBLE
                }

                activity.title_2!!.text = "" + response.body()!![0]!!.title
                activity.offer_txt!!.text = response.body()!![0]!!.discountPercentage + "% offer"
                activity.description!!.text = Html.fromHtml("" + response.body()!![0]!!.discription)
                activity.final_amt_txt!!.text =
                    "\u20b9" + response.body()!![0]!!.totalAmt
                activity.tot_amt_txt!!.text =
                    Html.fromHtml("<strike> \u20b9" + response.body()!![0]!!.proAmt + "</strike>")
                // Both amounts must parse as whole numbers; e.g. proAmt "500" and totalAmt "400"
                // give "Save ₹100".
                activity.save_txt!!.text =
                    "Save \u20b9" + (response.body()!![0]!!.proAmt.toInt() - response.body()!![0]!!.totalAmt.toInt())

                activity.webview.setOnLongClickListener { consumeLongClick(it) }
                val webSettings = activity.webview.settings
                webSettings.javaScriptEnabled = true
                // When the WebView supports force dark: on Q and later the first call is tried and
                // the second is used only if it throws; older versions use the second call directly,
                // passing 2 in dark mode and 0 otherwise.
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                if (UseMe.isDarkModeOn(activity)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        try {
                            WebSettingsCompat.setForceDark(webSettings, WebSettingsCompat.FORCE_DARK_ON)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            WebSettingsCompat.setForceDark(
                                webSettings,
                                2
                            )
                        }

                    } else {
                        WebSettingsCompat.setForceDark(
                            webSettings,
                            2
                        )
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        try {
                            WebSettingsCompat.setForceDark(webSettings, WebSettingsCompat.FORCE_DARK_OFF)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            WebSettingsCompat.setForceDark(
                                webSettings,
                                0
                            )
                        }

                    } else {
                        WebSettingsCompat.setForceDark(
                            webSettings,
                            0
                        )
                    }
                }
                }
                // Wraps the raw description HTML in a page that sets font sizes and declares a
                // font face loaded from the app's assets folder.
                val data =
                    """<!DOCTYPE html> <html><head><style> body { font-size:15px; } table { font-size:20px; <font face='bamini' > }</style><style> @font-face { font-family:'bamini'; src: url('file:///android_asset/baamini.ttf') } </style> </head> <body ><br>${response.body()!![0]!!.discription}</body></html>"""
                activity.webview.loadDataWithBaseURL("", data, "text/html", "utf-8", null)
                // FirstLoadWebViewClient toggles the activity's loading view and sends link taps
                // out of the WebView.
                activity.webview.webViewClient = FirstLoadWebViewClient(activity)
                // A wishlistIn of "1" puts the fav icon on the like state and the unfav icon on
                // the unlike state; any other value swaps them.
                if (response.body()!![0]!!.wishlistIn == "1") {
                    activity.image_wishlist!!.setLikeDrawableRes(R.drawable.diya_icon_fav)
                    activity.image_wishlist!!.setUnlikeDrawableRes(R.drawable.diya_icon_unfav)
                } else {
                    activity.image_wishlist!!.setLikeDrawableRes(R.drawable.diya_icon_unfav)
                    activity.image_wishlist!!.setUnlikeDrawableRes(R.drawable.diya_icon_fav)
                }

                // The button label follows cartListIn: "1" gives "Go to cart" and anything else
                // gives "Add to cart".
                if (response.body()!![0]!!.cartListIn == "1") {
                    activity.text_addtocart!!.text = "Go to cart"
                } else {
                    activity.text_addtocart!!.text = "Add to cart"
                }

                // image holds a comma-separated list of URLs, and a video URL is appended as one
                // more entry only if, after trimming, it starts with the YouTube embed prefix.
                activity.image_url = response.body()!![0]!!.image
                if (response.body()!![0]!!.video_url.trim { it <= ' ' }.isNotEmpty()) {
                    if (response.body()!![0]!!.video_url.trim { it <= ' ' }
                            .startsWith("https://www.youtube.com/embed/")
                    ) {
                        println("== diya video url " + response.body()!![0]!!.video_url)
                        activity.image_url = activity.image_url + "," + response.body()!![0]!!.video_url
                    }
                }
                println("== diya video url " + activity.image_url!!)
                activity.imagesArray = activity.image_url!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (string in activity.imagesArray!!) {
                    println("=== result image $string")
                    val sliderItem = DiyaSliderItem()
                    sliderItem.imageUrl = string
                    activity.adapter!!.addItem(sliderItem)
                }
                // The adapter is attached only after all items are added, and the slider then
                // cycles automatically every 3 seconds.
                activity.sliderView!!.setSliderAdapter(activity.adapter!!)
                activity.sliderView!!.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
                activity.sliderView!!.setAutoCycleDirection(0)
                activity.sliderView!!.setScrollTimeInSec(3) //set scroll delay in seconds
                activity.sliderView!!.setAutoCycle(true)
                activity.sliderView!!.startAutoCycle()
                // The shimmer is hidden and layout_menu is shown only on this success path, after
                // everything else is populated.
                activity.shimmerFrameLayout!!.stopShimmer()
                activity.shimmerFrameLayout!!.visibility = View.GONE
                activity.layout_menu!!.visibility = View.VISIBLE
            } else {
                // A reply whose status is not "Success" shows the warning layout but leaves the
                // warning image and texts as they are.
                activity.shimmerFrameLayout!!.stopShimmer()
                activity.shimmerFrameLayout!!.visibility = View.GONE
                activity.layout_menu!!.visibility = View.GONE
                activity.layout_warning!!.visibility = View.VISIBLE
            }
        } else {
            // A null body gets the same warning setup as onFailure.
            activity.layout_menu!!.visibility = View.GONE
            activity.layout_warning!!.visibility = View.VISIBLE
            activity.warning_imageView!!.setImageResource(R.drawable.diya_image_something_wrong)
            activity.warning_text!!.text = UseString.RESPONSE_MSG
            activity.warning_text_click!!.text = "Exit"
        }
    }

    companion object {
        /**
         * Always returns true, so the WebView's long click is consumed and its default long-press
         * handling does not run; the view argument is not used.
         */
        fun consumeLongClick(view: View): Boolean {
            return true
        }
    }

}
