/*
 * Hosts a payment page in a WebView and turns the page's result into stored paid flags. onCreate
 * reads link, data and what from the launching intent, then sends a GET to link when data is empty
 * or a POST of data as UTF-8 bytes otherwise, and registers WebAppInterface under the script name
 * Android. The page reports its outcome through Payment_status, which records pay_state and, on
 * TXN_SUCCESS, writes preference flags chosen by what, marks the first match-list fragment as
 * having a live plan and finishes the earlier screen held in Mat_Payment_Activity.fa. The back key
 * and the toolbar home item read pay_state to decide whether that earlier screen closes too, while
 * OnWebViewkind keeps navigation inside the view and toggles the loading overlay.
 */
package brinoria.matrimony_lib.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import brinoria.matrimony_lib.Mat_SharedPreference;
import brinoria.matrimony_lib.Mat_Utils;
import brinoria.matrimony_lib.R;
import app.toast.ToastHelper;

/**
 * Launched with the extras link, data and what; both inner classes are non-static, so they read
 * and write this activity's fields directly.
 */
public final class Mat_Payment_Second extends AppCompatActivity {
    public RelativeLayout center_avi_lay;
    public TextView retry;
    public WebView webView;
    /**
     * Request body for the POST; an empty string switches onCreate to a plain GET of main_link.
     */
    private String data;
    private String main_link;
    /**
     * Last status the page sent through Payment_status; it starts as not in onCreate, and only
     * TXN_SUCCESS changes what back and home do.
     */
    private String pay_state;
    private Mat_SharedPreference sp;
    /**
     * Selects the extra flag a successful payment writes: 1 adds pay_interest, 2 adds pay_photo,
     * while 0, 3 and any other value add nothing beyond pay.
     */
    private String what;

    /**
     * Returning true marks the long press as handled, so the WebView shows none of its default
     * long-press behaviour.
     */
    public static boolean consumeLongClick(View view) {
        return true;
    }

    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        Mat_Utils.local_lang(this);
        setContentView(R.layout.mat_payment_account);
        pay_state = "not";
        sp = new Mat_SharedPreference();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name_tamil);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(false);
        // A missing extra makes getString return null and String.valueOf turns that into the text
        // null, so only an explicitly empty data extra selects the GET branch; without any extras
        // the three fields stay null.
        Bundle pay = getIntent().getExtras();
        if (pay != null) {
            main_link = String.valueOf(pay.getString("link"));
            data = String.valueOf(pay.getString("data"));
            what = String.valueOf(pay.getString("what"));
        }
        System.out.println("pay--- " + main_link + data);

        View findViewById = findViewById(R.id.center_avi_lay);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.center_avi_lay)");
        setCenter_avi_lay((RelativeLayout) findViewById);
        View findViewById2 = findViewById(R.id.load_pay);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.load_pay)");
        setWebView((WebView) findViewById2);
        View findViewById3 = findViewById(R.id.retry);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.retry)");
        setRetry((TextView) findViewById3);
        getRetry().setVisibility(View.GONE);
        WebSettings webSettings = getWebView().getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "webView.settings");
        webSettings.setJavaScriptEnabled(true);
        // Example: an empty data loads main_link as a GET, while data a=1&b=2 posts those seven
        // bytes to main_link.
        if (Intrinsics.areEqual(data, "")) {
            getWebView().loadUrl("" + main_link);
        } else {
            WebView webView = getWebView();
            String main_link = this.main_link;
            Intrinsics.checkNotNull(main_link);
            String data = this.data;
            Intrinsics.checkNotNull(data);
            byte[] bytes = data.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            webView.postUrl(main_link, bytes);
        }
        // Page script reaches this activity by calling Android.Payment_status(status, close).
        getWebView().addJavascriptInterface(new WebAppInterface(this), "Android");
        // Scale 1 together with overview mode and a wide viewport makes the page open zoomed out
        // to fit its full width.
        getWebView().setInitialScale(1);
        getWebView().getSettings().setLoadWithOverviewMode(true);
        getWebView().getSettings().setUseWideViewPort(true);
        getWebView().getSettings().setJavaScriptEnabled(true);
        getWebView().getSettings().setDomStorageEnabled(true);
        // History, form data and the cache, disk files included since the argument is true, are
        // cleared so nothing from an earlier payment page is reused.
        getWebView().clearHistory();
        getWebView().clearFormData();
        getWebView().canGoBack();
        getWebView().clearCache(true);
        WebSettings webSettings2 = getWebView().getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings2, "webView.settings");
        // Mode 2 is WebSettings.LOAD_NO_CACHE, so every resource is fetched from the network
        // instead of the cache.
        webSettings2.setCacheMode(2);
        Mat_Utils.INSTANCE.web_settings(getWebView(), this);
        getWebView().setOnLongClickListener(Mat_Payment_Second::consumeLongClick);
        // From here on OnWebViewkind handles page start, page finish and link taps.
        getWebView().setWebViewClient(new OnWebViewkind());
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        // Only the back key is consumed; every other key goes to the default handling. Both
        // non-success branches close just this screen, while TXN_SUCCESS also closes the earlier
        // screen in Mat_Payment_Activity.fa; no flags are written here because within this class
        // pay_state becomes TXN_SUCCESS only in Payment_status, which has already written them.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_BACK) {
            String str = pay_state;
            if (str == null || !Intrinsics.areEqual(str, "TXN_SUCCESS")) {
                String str2 = pay_state;
                if (str2 == null || !Intrinsics.areEqual(str2, "TXN_FAILURE")) {
                    finish();
                } else {
                    finish();
                }
            } else {
                Activity activity = Mat_Payment_Activity.fa;
                if (activity != null) activity.finish();
                finish();
            }
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // On TXN_SUCCESS the home item repeats the flag writes, fragment updates and show_payment
        // call that Payment_status made, then closes both screens; the result of super is returned
        // on every path.
        if (menuItem.getItemId() == android.R.id.home) {
            String str = pay_state;
            if (str == null || !Intrinsics.areEqual(str, "TXN_SUCCESS")) {
                String str2 = pay_state;
                if (str2 == null || !Intrinsics.areEqual(str2, "TXN_FAILURE")) {
                    finish();
                } else {
                    finish();
                }
            } else {
                // Example: what 1 stores pay_interest as yes and then, below, pay as yes; what 0
                // or 3 stores pay twice.
                String str3 = what;
                if (str3 != null) {
                    switch (str3) {
                        case "0":
                            Mat_SharedPreference mat_SharedPreference = sp;
                            Intrinsics.checkNotNull(mat_SharedPreference);
                            mat_SharedPreference.putString(this, "pay", "yes");
                            break;
                        case "1":
                            Mat_SharedPreference mat_SharedPreference2 = sp;
                            Intrinsics.checkNotNull(mat_SharedPreference2);
                            mat_SharedPreference2.putString(this, "pay_interest", "yes");
                            break;
                        case "2":
                            Mat_SharedPreference mat_SharedPreference3 = sp;
                            Intrinsics.checkNotNull(mat_SharedPreference3);
                            mat_SharedPreference3.putString(this, "pay_photo", "yes");
                            break;
                        case "3":
                            Mat_SharedPreference mat_SharedPreference4 = sp;
                            Intrinsics.checkNotNull(mat_SharedPreference4);
                            mat_SharedPreference4.putString(this, "pay", "yes");
                            break;
                    }
                }
                // Runs for every value of what, null included, so any successful payment sets pay
                // to yes; get_fragments must hold at least one fragment here, or get(0) throws
                // before the live plan and plan-available values are set.
                Mat_SharedPreference mat_SharedPreference5 = sp;
                Intrinsics.checkNotNull(mat_SharedPreference5);
                mat_SharedPreference5.putString(this, "pay", "yes");
                /* live plan set */
                Mat_Match_List_New.get_fragments.get(0).setLivePlan("1");
                /* set plan available */
                Mat_Match_List_New.get_fragments.get(0).setPlan_available("1");
                Mat_Match_List_New.Companion.show_payment(this);
                // A null fa is skipped, leaving only this screen to finish.
                Activity activity = Mat_Payment_Activity.fa;
                if (activity != null) activity.finish();
                finish();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on first creation, so returning to this screen from
        // another app reports it again.
        FirebaseAnalytics fireAnalytics = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(fireAnalytics, "getInstance(this)");
        Mat_Utils.INSTANCE.Fire_base_Analatics(fireAnalytics, "Payment Result Screen");
    }

    /**
     * The view getters throw UninitializedPropertyAccessException until onCreate has set the
     * field; the return null after the throw is never reached.
     */
    public final RelativeLayout getCenter_avi_lay() {
        RelativeLayout relativeLayout = center_avi_lay;
        if (relativeLayout != null) {
            return relativeLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("center_avi_lay");
        return null;
    }

    public final void setCenter_avi_lay(@NonNull RelativeLayout relativeLayout) {
        Intrinsics.checkNotNullParameter(relativeLayout, "<set-?>");
        center_avi_lay = relativeLayout;
    }

    public final String getData() {
        return data;
    }

    public final void setData(String str) {
        data = str;
    }

    public final String getMain_link() {
        return main_link;
    }

    public final void setMain_link(String str) {
        main_link = str;
    }

    public final String getPay_state() {
        return pay_state;
    }

    public final void setPay_state(String str) {
        pay_state = str;
    }

    public final TextView getRetry() {
        TextView textView = retry;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("retry");
        return null;
    }

    public final void setRetry(@NonNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        retry = textView;
    }

    public final Mat_SharedPreference getSp() {
        return sp;
    }

    public final void setSp(Mat_SharedPreference mat_SharedPreference) {
        sp = mat_SharedPreference;
    }

    public final WebView getWebView() {
        WebView webView = this.webView;
        if (webView != null) {
            return webView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("webView");
        return null;
    }

    public final void setWebView(@NonNull WebView webView) {
        Intrinsics.checkNotNullParameter(webView, "<set-?>");
        this.webView = webView;
    }

    public final String getWhat() {
        return what;
    }

    public final void setWhat(String str) {
        what = str;
    }

    /**
     * Keeps every navigation inside this WebView and drives the loading overlay.
     */
    public final class OnWebViewkind extends WebViewClient {
        public OnWebViewkind() {
        }

        @Override
        public void onPageFinished(WebView webView, String str) {
            super.onPageFinished(webView, str);
            // Hides the overlay that onPageStarted made visible.
            getCenter_avi_lay().setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
            super.onPageStarted(webView, str, bitmap);
            // Offline, the overlay keeps its current state and only a toast appears; the load
            // itself is not stopped here.
            if (Mat_Utils.INSTANCE.isNetworkAvailable(Mat_Payment_Second.this)) {
                getCenter_avi_lay().setVisibility(View.VISIBLE);
            } else {
                ToastHelper.showResourceMessage(Mat_Payment_Second.this, R.string.internet_toast).show();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            if (Mat_Utils.INSTANCE.isNetworkAvailable(Mat_Payment_Second.this)) {
                Intrinsics.checkNotNull(str);
                if (StringsKt.startsWith(str, "tel:", false)) {
                    // a tel: link may carry several comma-separated numbers
                    final String[] strArr = (String[]) ((Collection) new Regex("\\,").split(str, 0)).toArray(new String[0]);
                    // Example: tel:111,222 splits into tel:111 and 222, which the dialog lists for
                    // the user to pick, while tel:111 gives a single item and opens the dialer at
                    // once.
                    if (strArr.length > 1) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Mat_Payment_Second.this);
                        builder.setTitle(R.string.choose_number);
                        final Mat_Payment_Second settellPayment_active = Mat_Payment_Second.this;
                        builder.setItems((CharSequence[]) strArr, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // ACTION_DIAL only opens the dialer with the number filled in; it
                                // places no call and needs no call permission.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse(strArr[i]));
                                settellPayment_active.startActivity(intent);
                            }
                        });
                        builder.create().show();
                    } else {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse(strArr[0]));
                        startActivity(intent);
                    }
                } else if (webView != null) {
                    webView.loadUrl(str);
                }
                return true;
            }
            ToastHelper.showResourceMessage(Mat_Payment_Second.this, R.string.internet_toast).show();
            return true;
        }
    }

    /**
     * Bridge object exposed to page script; of its methods only Payment_status carries
     * JavascriptInterface, so it is the one the page can call.
     */
    public final class WebAppInterface {
        private Context context;

        public WebAppInterface(@NonNull Mat_Payment_Second mat_Payment_Second) {
            Intrinsics.checkNotNullParameter(mat_Payment_Second, "payment_activity");
            context = mat_Payment_Second;
        }

        @JavascriptInterface
        public final void Payment_status(String str, String str2) {
            Intrinsics.checkNotNullParameter(str, "status");
            Intrinsics.checkNotNullParameter(str2, "close");
            setPay_state(str);
            if (Intrinsics.areEqual(str, "TXN_SUCCESS")) {
                String str3 = what;
                if (str3 != null) {
                    switch (str3) {
                        case "0":
                            Mat_SharedPreference mat_SharedPreference = sp;
                            Intrinsics.checkNotNull(mat_SharedPreference);
                            mat_SharedPreference.putString(Mat_Payment_Second.this, "pay", "yes");
                            break;
                        case "1":
                            Mat_SharedPreference mat_SharedPreference2 = sp;
                            Intrinsics.checkNotNull(mat_SharedPreference2);
                            mat_SharedPreference2.putString(Mat_Payment_Second.this, "pay_interest", "yes");
                            break;
                        case "2":
                            Mat_SharedPreference mat_SharedPreference3 = sp;
                            Intrinsics.checkNotNull(mat_SharedPreference3);
                            mat_SharedPreference3.putString(Mat_Payment_Second.this, "pay_photo", "yes");
                            break;
                        case "3":
                            Mat_SharedPreference mat_SharedPreference4 = sp;
                            Intrinsics.checkNotNull(mat_SharedPreference4);
                            mat_SharedPreference4.putString(Mat_Payment_Second.this, "pay", "yes");
                            break;
                    }
                }
                // Any success sets pay to yes whatever what holds, and get_fragments must contain
                // a fragment at index 0 for the next two steps.
                Mat_SharedPreference mat_SharedPreference5 = sp;
                Intrinsics.checkNotNull(mat_SharedPreference5);
                mat_SharedPreference5.putString(Mat_Payment_Second.this, "pay", "yes");
                /* live plan set */
                Mat_Match_List_New.get_fragments.get(0).setLivePlan("1");
                /* set plan available */
                Mat_Match_List_New.get_fragments.get(0).setPlan_available("1");
                Mat_Match_List_New.Companion.show_payment(Mat_Payment_Second.this);
                Activity activity = Mat_Payment_Activity.fa;
                if (activity != null) activity.finish();
            }
            // Runs after the success branch, so on success with close back the earlier screen's
            // finish is requested twice.
            if (!Intrinsics.areEqual(str2, "not")) {
                if (Intrinsics.areEqual(str2, "back")) {
                    Activity activity = Mat_Payment_Activity.fa;
                    if (activity != null) activity.finish();
                }
                finish();
            }
        }

        public final Context getContext() {
            return context;
        }

        public final void setContext(@NonNull Context context) {
            Intrinsics.checkNotNullParameter(context, "<set-?>");
            this.context = context;
        }
    }
}
