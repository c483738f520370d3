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
        if (str.equals("TXN_SUCCESS")) {
            if (webview.prefs.e(webview, "purchased_book").equals("")) {
                webview.prefs.o(webview, "purchased_book", webview.productId);
            } else {
                webview.prefs.o(webview, "purchased_book", webview.prefs.e(webview, "purchased_book") + "," + webview.productId);
            }
            if (webview.prefs.e(webview, "TXN_FROM").equals("OTP")) {
                webview.prefs.n(webview,"deeb_link_via", 1);
                intent2 = new Intent(webview, MainProductView.class);
                intent2.setFlags(335544320);
                webview.startActivity(intent2);
                webview.finish();
            } else {
                webview.prefs.o(webview, "but_click_load", "onload");
                webview.prefs.n(webview, "tabs_pos_but_click", 1);
                webview.finish();
            }
        } else {
            if (webview.prefs.e(webview, "TXN_FROM").equals("OTP")) {
                webview.prefs.n(webview,"deeb_link_via", 1);
                intent2 = new Intent(webview, MainProductView.class);
                intent2.setFlags(335544320);
                webview.startActivity(intent2);
                webview.finish();
            } else {
                webview.prefs.o(webview, "but_click_load", "onload");
                webview.prefs.n(webview, "tabs_pos_but_click", 0);
                webview.finish();
            }
        }
    }
}
