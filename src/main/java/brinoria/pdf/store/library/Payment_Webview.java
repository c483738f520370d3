/*
 * Opens a payment page by POSTing the form body built by MainActivity to the url extra and shows
 * it in a WebView. JavaScript, DOM storage and a JavaScript bridge exposed as Android are enabled.
 * History, form data and cache are cleared before the load, and caching is switched off. Dark
 * rendering follows the app's dark-mode setting, page navigation goes through ScreenWebViewClient,
 * and the back key is consumed so it never closes this screen.
 */
package brinoria.pdf.store.library;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import web.ScreenWebViewClient;

import app.quadevik.QuadeVikUtils;

import app.payment3.WebviewJsBridge;

public class Payment_Webview extends androidx.appcompat.app.AppCompatActivity {
    public static final int defaultCode = 0;
    public WebView webview;
    public final util.PrefStore pref;
    public String product_id;

    public Payment_Webview() {
        this.pref = new util.PrefStore(14, null);
        this.product_id = "";

    }

    /**
     * Expects url, post and product_id extras. The post body is sent as its bytes in the platform
     * default charset, which is enough because URL encoding leaves only ASCII characters.
     */
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.webview_store_pdf);
        this.webview = this.findViewById(R.id.loadwebview);
        this.webview.setOnLongClickListener(new brinoria.book.store.library.activity.LongClickHandler(25));

        Bundle extras = this.getIntent().getExtras();
        String urlnew = extras.getString("url");
        String postData = extras.getString("post");
        product_id = extras.getString("product_id");

        System.out.println("Payment_Webview : " + postData);
        Log.e("Payment_Webview : ", postData);

        this.webview.getSettings().setJavaScriptEnabled(true);
        this.webview.addJavascriptInterface(new WebviewJsBridge(this), "Android");
        this.webview.getSettings().setSupportMultipleWindows(false);
        this.webview.setWebChromeClient(new WebChromeClient());
        this.webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        this.webview.setInitialScale(1);
        this.webview.getSettings().setLoadWithOverviewMode(true);
        this.webview.getSettings().setUseWideViewPort(true);
        this.webview.getSettings().setJavaScriptEnabled(true);
        this.webview.getSettings().setDomStorageEnabled(true);
        // Clearing history, form data and cache before the POST means no earlier payment page or
        // its entered data is reused, and LOAD_NO_CACHE keeps responses from being served from
        // cache.
        this.webview.clearHistory();
        this.webview.clearFormData();
        this.webview.clearCache(true);
        this.webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // postUrl sends the body exactly as given, so it must already be form-encoded.
        this.webview.postUrl(urlnew, postData.getBytes());

        // On API 33 and above, algorithmic darkening is set directly, and force-dark is used as a
        // fallback if that call throws. Below 33, force-dark is set only when the WebView reports
        // support for it. In the androidx constants, 2 turns force-dark on and 0 turns it off.
        if (QuadeVikUtils.isDarkModeEnabled(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                try {
                    webview.getSettings().setAlgorithmicDarkeningAllowed(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    WebSettingsCompat.setForceDark(webview.getSettings(), 2);
                }

            } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(webview.getSettings(), 2);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                try {
                    webview.getSettings().setAlgorithmicDarkeningAllowed(false);
                } catch (Exception e) {
                    e.printStackTrace();
                    WebSettingsCompat.setForceDark(webview.getSettings(), 0);
                }
            } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(webview.getSettings(), 0);
            }


        }

        this.webview.setWebViewClient(new ScreenWebViewClient(this, 1));
    }

    /**
     * Consumes every back key-down and only logs the current URL, so back never closes this
     * screen; other keys take the default path.
     */
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {

                System.out.println("redirect url : back : " + webview.getUrl());
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reapplies the app language each time the screen comes to the front.
     */
    public final void onResume() {
        super.onResume();

        QuadeVikUtils.setLanguage(this, QuadeVikUtils.language);
    }
}
