/*
 * Shows a web page in a WebView inside a window that blocks screenshots, using the URL and toolbar
 * title passed as the "link" and "tit" intent extras. onCreate reads the extras, binds the WebView
 * and a loading overlay, starts loading the link, and then configures settings, long-click,
 * download and navigation handling on the same view. Navigation goes through PaymentWebViewClient,
 * which reloads each requested URL in that same WebView only while the network is available, and
 * shows or hides the overlay as pages start and finish. Downloads are handed by URL to whatever
 * installed app can view them. The link, tit, webView and overlay fields are late-init, and their
 * getters throw until onCreate sets them.
 */
package brinoria.matrimony_lib.Activity;

import app.toast.ToastHelper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import brinoria.matrimony_lib.Mat_SharedPreference;
import brinoria.matrimony_lib.Mat_Utils;
import brinoria.matrimony_lib.R;

public final class Mat_Payment_Details extends AppCompatActivity {

    public RelativeLayout center_avi_lay;
    public String link;

    private Mat_SharedPreference sp;
    public String tit;

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE: block screenshots
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.mat_payment_account);
        this.sp = new Mat_SharedPreference();
        Mat_Utils.local_lang(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // This title is replaced by the "tit" extra a few lines below.
        toolbar.setTitle(R.string.app_name_tamil);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        // If the intent has no extras at all, link and tit stay unset and getTit() below throws.
        // If only one extra is missing, String.valueOf turns it into the text "null" rather than a
        // null reference, so the setters' null checks pass.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            setLink(String.valueOf(mBundle.getString("link")));
            setTit(String.valueOf(mBundle.getString("tit")));
        }
        toolbar.setTitle(getTit());
        View findViewById = findViewById(R.id.load_pay);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.load_pay)");
        setWebView((WebView) findViewById);
        View findViewById2 = findViewById(R.id.center_avi_lay);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.center_avi_lay)");
        setCenter_avi_lay((RelativeLayout) findViewById2);
        // Loading starts before the settings, listeners and client below are applied; all of them
        // act on this same WebView instance.
        getWebView().loadUrl(getLink());
        getWebView().setInitialScale(1);
        getWebView().getSettings().setLoadWithOverviewMode(true);
        getWebView().getSettings().setUseWideViewPort(true);
        getWebView().getSettings().setJavaScriptEnabled(true);
        getWebView().getSettings().setDomStorageEnabled(true);
        getWebView().getSettings().setAllowFileAccess(false);
        getWebView().getSettings().setAllowContentAccess(false);
        getWebView().getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // History, saved form data and the cache are wiped each time the activity is created; the
        // true argument includes files on disk.
        getWebView().clearHistory();
        getWebView().clearFormData();
        getWebView().clearCache(true);
        WebSettings settings = getWebView().getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
        // Every load goes to the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Runs after every setting above, so anything it changes overrides those values.
        Mat_Utils.INSTANCE.web_settings(getWebView(), this);
        getWebView().setOnLongClickListener(new PaymentDialogLayouts(1));
        // Download requests go through handleDownload to openDownloadLink, and only the URL is
        // used there.
        getWebView().setDownloadListener(new DownloadListener() {
            @Override
            public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Mat_Payment_Details.handleDownload(Mat_Payment_Details.this, url, userAgent, contentDisposition, mimetype, contentLength);
            }
        });
        getWebView().setWebViewClient(new PaymentWebViewClient());
    }

    /**
     * Online, sends an ACTION_VIEW intent for the URL through the WebView's context so another app
     * can open it. Offline, it shows the internet toast instead and starts nothing.
     */
    private static final void openDownloadLink(Mat_Payment_Details activity, String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (Mat_Utils.INSTANCE.isNetworkAvailable(activity)) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            try {
                activity.getWebView().getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app handles this URL; the download is not opened.
            }
            return;
        }
        ToastHelper.showResourceMessage(activity, R.string.internet_toast).show();
    }

    /**
     * Returns true for any view, reporting the long press as consumed.
     */
    private static final boolean consumeLongClickImpl(View v) {
        return true;
    }

    public static boolean consumeLongClick(View view) {
        return consumeLongClickImpl(view);
    }

    /**
     * Passes every argument unchanged to openDownloadLink.
     */
    public static void handleDownload(Mat_Payment_Details details, String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        openDownloadLink(details, url, userAgent, contentDisposition, mimetype, contentLength);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // When the item's id matches this fixed id, the activity finishes, and the item still goes
        // to the superclass, whose result is returned.
        if (item.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Late-init getter: it throws if called before onCreate sets the link. The tit, webView and
     * center_avi_lay getters behave the same way.
     */
    public final String getLink() {
        String str = this.link;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("link");
        return null;
    }

    public final void setLink(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.link = str;
    }

    public final String getTit() {
        String str = this.tit;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tit");
        return null;
    }

    public final void setTit(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.tit = str;
    }

    public final Mat_SharedPreference getSp() {
        return this.sp;
    }

    public final void setSp(Mat_SharedPreference mat_SharedPreference) {
        this.sp = mat_SharedPreference;
    }

    public final WebView getWebView() {
        WebView webView2 = this.webView;
        if (webView2 != null) {
            return webView2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("webView");
        return null;
    }

    public final void setWebView(WebView webView2) {
        Intrinsics.checkNotNullParameter(webView2, "<set-?>");
        this.webView = webView2;
    }

    public final RelativeLayout getCenter_avi_lay() {
        RelativeLayout relativeLayout = this.center_avi_lay;
        if (relativeLayout != null) {
            return relativeLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("center_avi_lay");
        return null;
    }

    public final void setCenter_avi_lay(RelativeLayout relativeLayout) {
        Intrinsics.checkNotNullParameter(relativeLayout, "<set-?>");
        this.center_avi_lay = relativeLayout;
    }

    public final class PaymentWebViewClient extends WebViewClient {
        PaymentWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urlp) {
            if (Mat_Utils.INSTANCE.isNetworkAvailable(Mat_Payment_Details.this)) {
                if (view != null) {
                    Intrinsics.checkNotNull(urlp);
                    view.loadUrl(urlp);
                }
            } else {
                ToastHelper.showResourceMessage(Mat_Payment_Details.this, R.string.internet_toast).show();
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each URL that starts loading is printed to standard output.
            System.out.println("--------- urls : " + url);
            // The overlay is shown only when online and the activity is not finishing. When
            // offline it is hidden.
            if (Mat_Utils.INSTANCE.isNetworkAvailable(Mat_Payment_Details.this)) {
                if (!Mat_Payment_Details.this.isFinishing()) {
                    Mat_Payment_Details.this.getCenter_avi_lay().setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            Mat_Payment_Details.this.getCenter_avi_lay().setVisibility(View.GONE);
            ToastHelper.showResourceMessage(Mat_Payment_Details.this, R.string.internet_toast).show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            System.out.println("--------- urlp : " + url);
            if (!Mat_Payment_Details.this.isFinishing()) {
                Mat_Payment_Details.this.getCenter_avi_lay().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs "Payment History Screen" on every resume.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(mFirebaseAnalytics, "getInstance(this)");
        Mat_Utils.INSTANCE.Fire_base_Analatics(mFirebaseAnalytics, "Payment History Screen");
    }
}
