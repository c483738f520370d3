/*
 * Drives the product view's WebView. It shows the loading indicator while a page loads and hides
 * it when the page finishes. Every link is taken over: tel: links open the dialer, and all other
 * URLs go to UseMe.custom_tabs instead of loading in place.
 */
package brinoria.diya_library.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import brinoria.diya_library.UseMe

class DiyaProductViewFirstLoadWebViewClient(val productView: DiyaProductView) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        try {
            // The try swallows any exception here, including the one !! throws while loading is
            // still null.
            productView.loading!!.visibility = View.GONE
        } catch (ignored: Exception) {
        }
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        try {
            productView.loading!!.visibility = View.VISIBLE
        } catch (ignored: Exception) {
        }
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        // Load errors are ignored
    }

    /**
     * Returning true for every URL means the WebView never follows a link itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        println("==== link $url");
        if(url.startsWith("tel:"))
        {
            try {
                // ACTION_DIAL only fills in the number in the dialer and does not place the call.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse(url)
                productView.startActivity(intent)
            }catch (e:Exception)
            {
                e.printStackTrace()
            }
        }else{
            try {
                UseMe.custom_tabs(productView,url)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return true
    }
}
