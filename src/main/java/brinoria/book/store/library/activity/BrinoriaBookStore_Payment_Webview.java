/*
 * Loads a URL from the intent into a WebView, as a plain GET or, when a "post" extra is present,
 * as a POST of that string's UTF-8 bytes. Page scripts reach the app through the "Android"
 * JavaScript bridge. Its showToast message opens the orders list or the cart only when
 * registration is complete, or opens a home screen, and then closes this activity. The WebView
 * follows the app's dark mode setting and keeps navigations inside itself, except tel: links,
 * which go to the dialer. History, form data and cache are cleared before the load.
 */
package brinoria.book.store.library.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.nio.charset.StandardCharsets;

import websettings.WebSettingsHelper;

import brinoria.book.store.library.R;
import brinoria.book.store.library.sharedpreference.BrinoriaBookStore_PrefValue;
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportStrings;
import brinoria.book.store.library.supports.BrinoriaBookStore_Utils;

public  final class BrinoriaBookStore_Payment_Webview extends AppCompatActivity {
    /**
     * Last message received through the JavaScript bridge. It is written on every showToast call,
     * before any matching.
     */
    private String clicktxt = "";
    public WebView content_view;
    private String product_id = "";
    /**
     * Preference helper the bridge uses to set the refresh flag and read the registration status.
     */
    private BrinoriaBookStore_PrefValue sharedPreference = new BrinoriaBookStore_PrefValue();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brinoria_book_store_webview);
        // The layout's loadwebview view must be a WebView, because it is cast when stored.
        View findViewById = findViewById(R.id.loadwebview);
        setContent_view((WebView) findViewById);
        // Consume long presses so the page shows no context menu
        getContent_view().setOnLongClickListener(v -> true);
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras, since getString is called on them without a null
        // check.
        String url = extras.getString("url");
        // A missing "post" key gives null rather than "", and the load branch treats null the same
        // as empty.
        String postUrl = "";
        try {
            postUrl = extras.getString("post");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This settings object is the one the dark-mode block changes later, after the page load
        // has already been started.
        WebSettings settings = getContent_view().getSettings();
        settings.setJavaScriptEnabled(true);
        // Page scripts call Android.showToast(message) to drive app navigation. This needs the
        // JavaScript enabled just above.
        getContent_view().addJavascriptInterface(new WebAppInterface(this), "Android");
        getContent_view().getSettings().setSupportMultipleWindows(false);
        getContent_view().setWebChromeClient(new WebChromeClient());
        getContent_view().getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Initial scale 1 with overview mode and a wide viewport makes the page lay out at full
        // width and open zoomed out to fit.
        getContent_view().setInitialScale(1);
        getContent_view().getSettings().setLoadWithOverviewMode(true);
        getContent_view().getSettings().setUseWideViewPort(true);
        getContent_view().getSettings().setJavaScriptEnabled(true);
        getContent_view().getSettings().setDomStorageEnabled(true);
        // Clearing history, form data and cache before the first load means the page starts
        // without data left over from earlier use of the WebView.
        getContent_view().clearHistory();
        getContent_view().clearFormData();
        getContent_view().clearCache(true);
        WebSettings settings2 = getContent_view().getSettings();
        settings2.setCacheMode(2);
        StringBuilder append = new StringBuilder().append("post details : ");
        // Writes the POST body to standard output.
        System.out.println( append.append(postUrl).toString());
        // Null or empty means a GET through loadUrl. Otherwise, for example, "amount=100" is sent
        // as its 10 UTF-8 bytes with postUrl to the same URL.
        if (postUrl == null || postUrl.equals("")) {
            WebView content_view2 = getContent_view();
            content_view2.loadUrl(url);
        } else {
            WebView content_view3 = getContent_view();
            byte[] bytes = postUrl.getBytes(StandardCharsets.UTF_8);
            content_view3.postUrl(url, bytes);
        }
        // Follow the app's dark mode setting inside the web content
        if (BrinoriaBookStore_Utils.INSTANCE.isBrinoriaBookDarkModeOn(this)) {
            // Dark styling is applied only when the FORCE_DARK feature check passes. Below SDK 29
            // it uses setForceDark with level 2. From 29 on it tries algorithmic darkening and
            // falls back to setForceDark if that throws.
            if (web.PushTokenRegistration.isWebViewFeatureSupported("FORCE_DARK")) {
                if (Build.VERSION.SDK_INT < 29) {
                    WebSettingsHelper.setForceDark(settings, 2);
                } else {
                    try {
                        WebSettingsHelper.setAlgorithmicDarkening(settings, true);
                    } catch (Exception e2) {
                        WebSettingsHelper.setForceDark(settings, 2);
                    }
                }
            }
        } else if (web.PushTokenRegistration.isWebViewFeatureSupported("FORCE_DARK")) {
            if (Build.VERSION.SDK_INT < 29) {
                WebSettingsHelper.setForceDark(settings, 0);
            } else {
                try {
                    WebSettingsHelper.setAlgorithmicDarkening(settings, false);
                } catch (Exception e4) {
                    WebSettingsHelper.setForceDark(settings, 0);
                }
            }
        }
        // The page start and finish callbacks only call the superclass. Custom handling lives in
        // shouldOverrideUrlLoading.
        getContent_view().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView web, String url) {
                super.onPageFinished(web, url);
            }

            @Override
            public void onPageStarted(WebView web, String url, Bitmap bitmap) {
                super.onPageStarted(web, url, bitmap);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean handled = false;
                if (url.startsWith("tel:")) {
                    try {
                        Intent intent = new Intent("android.intent.action.DIAL");
                        intent.setData(Uri.parse(url));
                        BrinoriaBookStore_Payment_Webview.this.startActivity(intent);
                    } catch (Exception e) {
                        // If no activity can take the dial intent, a server-not-responding toast
                        // is shown. The link still counts as handled.
                        Toast.makeText(BrinoriaBookStore_Payment_Webview.this, BrinoriaBookStore_SupportStrings.serverNotRes, Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                    handled = true;
                } else {
                    System.out.println("redirect url : " + url);
                    view.loadUrl(url);
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true, consuming the event, only for key code 4 with action 0. Every other key or
        // action gets the default handling.
        if (event.getAction() != 0 || keyCode != 4) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }
    /**
     * Bridge object registered as "Android". Its only method exposed to page scripts is showToast.
     */
    public final class WebAppInterface {
        private Context context;

        public WebAppInterface(BrinoriaBookStore_Payment_Webview paytm_activity) {
            Context context2 = paytm_activity;
            this.context = (Context) context2;
        }

        @JavascriptInterface
        public final void showToast(String message) {
            System.out.println( "webview interface : " + message );
            BrinoriaBookStore_Payment_Webview.this.setClicktxt(message);
            // The switch picks a case by hash code, and equals confirms the exact text, so another
            // string with the same hash falls through to a plain return.
            switch (message.hashCode()) {
                case -1612654376:
                    if (message.equals("my_orders")) {
                        // The refresh flag is set even when registration is incomplete. In that
                        // case the activity stays open and nothing else happens.
                        BrinoriaBookStore_Payment_Webview.this.getSharedPreference().putBoolean(BrinoriaBookStore_Payment_Webview.this, "books_click_refresh", true);
                        // Only the stored status "Registration complete" opens the orders list.
                        // Any other value, including a missing one, leaves this screen showing.
                        if ("Registration complete".equals(BrinoriaBookStore_Payment_Webview.this.getSharedPreference().getString(BrinoriaBookStore_Payment_Webview.this, "books_reg_status"))) {
                            BrinoriaBookStore_Payment_Webview activity = BrinoriaBookStore_Payment_Webview.this;
                            activity.startActivity(new Intent(BrinoriaBookStore_Payment_Webview.this, BrinoriaBookStore_MyOrders_list.class));
                            BrinoriaBookStore_Payment_Webview.this.finish();
                            return;
                        }
                        return;
                    }
                    return;
                case -1573529478:
                    if (message.equals("view_cart")) {
                        BrinoriaBookStore_Payment_Webview.this.getSharedPreference().putBoolean(BrinoriaBookStore_Payment_Webview.this, "books_click_refresh", true);
                        if ("Registration complete".equals(BrinoriaBookStore_Payment_Webview.this.getSharedPreference().getString(BrinoriaBookStore_Payment_Webview.this, "books_reg_status"))) {
                            BrinoriaBookStore_Payment_Webview activity = BrinoriaBookStore_Payment_Webview.this;
                            activity.startActivity(new Intent(BrinoriaBookStore_Payment_Webview.this, BrinoriaBookStore_Cart_list.class));
                            BrinoriaBookStore_Payment_Webview.this.finish();
                            return;
                        }
                        return;
                    }
                    return;
                case 2118081007:
                    if (message.equals("home_page")) {
                        // The "from_book_store" meta-data value decides the target. Anything other
                        // than "yes" opens the main book activity.
                        String from_book_app = BrinoriaBookStore_Utils.getContentFromMetaData(BrinoriaBookStore_Payment_Webview.this, "from_book_store");
                        System.out.println("book from_book_app : " + from_book_app);
                        if (!"yes".equals(from_book_app)) {
                            Intent intent = new Intent(BrinoriaBookStore_Payment_Webview.this, BrinoriaBookStore_MainBookActivity.class);
                            intent.putExtra("via_deeplink", false);
                            // Two launch flags are added, and via_deeplink false is passed to the
                            // main book activity.
                            intent.addFlags(67108864);
                            intent.addFlags(268435456);
                            BrinoriaBookStore_Payment_Webview.this.startActivity(intent);
                            BrinoriaBookStore_Payment_Webview.this.finish();
                            return;
                        } else if (BrinoriaBookStore_Utils.getOpenActivity(BrinoriaBookStore_Payment_Webview.this) != null) {
                            Class openActivity = BrinoriaBookStore_Utils.getOpenActivity(BrinoriaBookStore_Payment_Webview.this);
                            Intent intent2 = new Intent(BrinoriaBookStore_Payment_Webview.this, openActivity);
                            // A single combined flag value is used here instead of the two
                            // addFlags calls on the other paths.
                            intent2.setFlags(335544320);
                            BrinoriaBookStore_Payment_Webview.this.startActivity(intent2);
                            BrinoriaBookStore_Payment_Webview.this.finish();
                            return;
                        } else {
                            // Fallback when "yes" is set but no open activity is available. It
                            // repeats the non-"yes" launch exactly.
                            Intent intent3 = new Intent(BrinoriaBookStore_Payment_Webview.this, BrinoriaBookStore_MainBookActivity.class);
                            intent3.putExtra("via_deeplink", false);
                            intent3.addFlags(67108864);
                            intent3.addFlags(268435456);
                            BrinoriaBookStore_Payment_Webview.this.startActivity(intent3);
                            BrinoriaBookStore_Payment_Webview.this.finish();
                            return;
                        }
                    } else {
                        return;
                    }
                default:
                    return;
            }
        }

        public final Context getContext() {
            return this.context;
        }

        public final void setContext(Context context2) {
            this.context = context2;
        }
    }

    public final WebView getContent_view() {
        return this.content_view;
    }

    public final void setContent_view(WebView webView) {
        this.content_view = webView;
    }

    public final String getProduct_id() {
        return this.product_id;
    }

    public final void setProduct_id(String str) {
        this.product_id = str;
    }

    public final String getClicktxt() {
        return this.clicktxt;
    }

    public final void setClicktxt(String str) {
        this.clicktxt = str;
    }

    /**
     * The bridge reaches the preference helper through this getter rather than the field.
     */
    public final BrinoriaBookStore_PrefValue getSharedPreference() {
        return this.sharedPreference;
    }

    public final void setSharedPreference(BrinoriaBookStore_PrefValue brinoriaBookStore_PrefValue) {
        this.sharedPreference = brinoriaBookStore_PrefValue;
    }

    /**
     * Adds nothing beyond the default resume handling.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
