/*
 * Tracks page loading for the WebView in DiyaProductFullView and keeps every link tap out of the
 * WebView itself. The activity's loading view is shown when a page starts and hidden when it
 * finishes, and any exception from that is ignored.
 */
package brinoria.diya_library.activity

import android.graphics.Bitmap
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import brinoria.diya_library.UseMe

class FirstLoadWebViewClient(private val activity: DiyaProductFullView) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        try {
            activity.loading.visibility = View.GONE
        } catch (e: Exception) {
        }

        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        try {
            activity.loading.visibility = View.VISIBLE
        } catch (e: Exception) {
        }

        super.onPageStarted(view, url, favicon)
    }

    /**
     * Returns true for every URL, so the WebView never navigates on its own. tel: links open the
     * dialer with the number filled in, any other link goes to UseMe.custom_tabs, and any
     * exception is only printed.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        println("==== link $url")
        if (url.startsWith("tel:")) {
            try {
                val phoneIntent = Intent(Intent.ACTION_DIAL)
                phoneIntent.data = Uri.parse(url)
                activity.startActivity(phoneIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            try {
                UseMe.custom_tabs(activity, url)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return true
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
    }


}
