/*
 * Lets the payment page's JavaScript report a transaction result to Payment_Webview by calling
 * showToast with a status string. On "TXN_SUCCESS" it appends the product id to the
 * comma-separated "purchased_book" preference. When "TXN_FROM" is "OTP" it marks "deeb_link_via"
 * and opens MainProductView; otherwise it stores a reload flag and a tab position, 1 for success
 * and 0 for any other status. Payment_Webview finishes on every path.
 */
package app.payment3;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import brinoria.pdf.store.library.MainProductView;
import brinoria.pdf.store.library.Payment_Webview;

public final class WebviewJsBridge {
    public final Payment_Webview webview;

    public WebviewJsBridge(Payment_Webview webview) {
        this.webview = webview;
    }

    @JavascriptInterface
    public void showToast(String str) {
        System.out.println("webview interface : " + str);
        Intent intent2;
        // str must not be null, because equals is called on it. Any value other than "TXN_SUCCESS"
        // counts as not successful.
        if (str.equals("TXN_SUCCESS")) {
            // Appends without checking for duplicates. For example, "" becomes "12", then "12,34",
            // and a repeat purchase of 12 would give "12,34,12".
            if (webview.pref.getString(webview, "purchased_book").equals("")) {
                webview.pref.putString(webview, "purchased_book", webview.product_id);
            } else {
                webview.pref.putString(webview, "purchased_book", webview.pref.getString(webview, "purchased_book") + "," + webview.product_id);
            }
            if (webview.pref.getString(webview, "TXN_FROM").equals("OTP")) {
                webview.pref.putInt(webview,"deeb_link_via", 1);
                intent2 = new Intent(webview, MainProductView.class);
                intent2.setFlags(335544320);
                webview.startActivity(intent2);
                webview.finish();
            } else {
                // The reload flag and tab position are left for the screen that resumes after
                // finish to read; they point it at tab 1 after a success.
                webview.pref.putString(webview, "but_click_load", "onload");
                webview.pref.putInt(webview, "tabs_pos_but_click", 1);
                webview.finish();
            }
        } else {
            if (webview.pref.getString(webview, "TXN_FROM").equals("OTP")) {
                webview.pref.putInt(webview,"deeb_link_via", 1);
                intent2 = new Intent(webview, MainProductView.class);
                intent2.setFlags(335544320);
                webview.startActivity(intent2);
                webview.finish();
            } else {
                webview.pref.putString(webview, "but_click_load", "onload");
                webview.pref.putInt(webview, "tabs_pos_but_click", 0);
                webview.finish();
            }
        }
    }
}
