/*
 * Object whose showToast method page JavaScript can call once it is attached to a WebView. A
 * message equal to close, ignoring surrounding whitespace, finishes Web_Activity; any other
 * message is only printed.
 */
package app.ui;

import android.webkit.JavascriptInterface;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Web_Activity;

public final class WebJsBridge
{
    public final Web_Activity activity;

    public WebJsBridge(Web_Activity activity)
    {
        this.activity = activity;
    }

    @JavascriptInterface
    public void showToast(String toast)
    {
        System.out.println("printshare" + toast);
        if (toast.trim().equals("close"))
        {
            activity.finish();
        }
    }
}
