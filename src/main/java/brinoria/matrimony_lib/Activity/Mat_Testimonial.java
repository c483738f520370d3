/*
 * Shows one web page in a window kept out of screenshots, loading the address from the first entry
 * of Mat_Match_List_New.get_fragments. onCreate makes the page fit the screen, disables caching,
 * and hands page downloads to whatever app handles a view intent. Back and home both reapply
 * Mat_Utils.local_lang and finish, and each resume logs the screen to Firebase Analytics.
 */
package brinoria.matrimony_lib.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;
import brinoria.matrimony_lib.Mat_SharedPreference;
import brinoria.matrimony_lib.Mat_Utils;
import brinoria.matrimony_lib.R;

public final class Mat_Testimonial extends AppCompatActivity {

  /**
   * A new Mat_SharedPreference is assigned here in every onCreate, so getSp returns null before
   * that.
   */
  private Mat_SharedPreference sp;
  public WebView webView;

  public final Mat_SharedPreference getSp() {
    return sp;
  }

  public final void setSp(Mat_SharedPreference sp) {
    this.sp = sp;
  }

  public final WebView getWebView() {
    WebView webView = this.webView;
    // Reading webView before onCreate assigns it throws Kotlin's
    // UninitializedPropertyAccessException instead of returning null.
    if (webView != null) {
      return webView;
    }
    Intrinsics.throwUninitializedPropertyAccessException("webView");
    // This line is never reached, because the helper above always throws; it only lets the method
    // end without a return value.
    throw null;
  }

  public final void setWebView(WebView webView) {
    Intrinsics.checkNotNullParameter(webView, "<set-?>");
    this.webView = webView;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

    // Runs before setContentView, so anything it applies is already in effect when the layout and
    // the toolbar title load.
    Mat_Utils.local_lang(this);
    setContentView(R.layout.mat_payment_account);
    sp = new Mat_SharedPreference();

    Toolbar toolbar = findViewById(R.id.toolbar);
    toolbar.setTitle(R.string.app_name_tamil);
    setSupportActionBar(toolbar);
    ActionBar supportActionBar = getSupportActionBar();
    Intrinsics.checkNotNull(supportActionBar);
    supportActionBar.setDisplayHomeAsUpEnabled(true);

    View findViewById = findViewById(R.id.load_pay);
    Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.load_pay)");
    setWebView((WebView)findViewById);

    WebSettings wbs = getWebView().getSettings();
    Intrinsics.checkNotNullExpressionValue(wbs, "webView.settings");
    wbs.setJavaScriptEnabled(true);

    // get_fragments must already hold an entry when this screen opens. If it is empty, get(0)
    // fails before any page loads.
    getWebView().loadUrl(Mat_Match_List_New.get_fragments.get(0).getTestmonial());

    // Together with overview mode and wide viewport, an initial scale of 1 lets the web view open
    // the page zoomed out to fit its width.
    getWebView().setInitialScale(1);
    getWebView().getSettings().setLoadWithOverviewMode(true);
    getWebView().getSettings().setUseWideViewPort(true);
    getWebView().getSettings().setJavaScriptEnabled(true);
    getWebView().getSettings().setDomStorageEnabled(true);
    getWebView().clearHistory();
    getWebView().clearFormData();
    getWebView().clearCache(true);
    WebSettings cacheSettings = getWebView().getSettings();
    Intrinsics.checkNotNullExpressionValue(cacheSettings, "webView.settings");
    cacheSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    Mat_Utils.INSTANCE.web_settings(getWebView(), this);

    getWebView().setOnLongClickListener(new PaymentDialogLayouts(4));
    // Only the URL is used; the user agent, content disposition, MIME type and length are ignored.
    // If no app can view the URL, startActivity throws ActivityNotFoundException.
    getWebView().setDownloadListener((url,  userAgent,  contentDisposition,  mimetype,  contentLength)->{

      Uri source = Uri.parse(url);

      Intent intent = new Intent(Intent.ACTION_VIEW, source);
      getWebView().getContext().startActivity(intent);
    });
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    // The home arrow finishes the screen but still falls through to super, and the method returns
    // super's result.
    if (item.getItemId() == android.R.id.home) {
      Mat_Utils.local_lang(this);
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed() {
    Mat_Utils.local_lang(this);
    // super.onBackPressed is never called; finish alone closes the screen.
    finish();
  }

  @Override
  public void onResume() {
    super.onResume();
    Mat_Utils.local_lang(this);
    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
    Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(this)");
    Mat_Utils.INSTANCE.Fire_base_Analatics(analytics, "Testimonial Screen");
  }

  // Consumes every long click on the web view.
  private static final boolean consumeLongClick(View v) {
    return true;
  }

  public static boolean onWebViewLongClick(View v) {
    // Returning true marks the long click as consumed, so the view's own long-press handling does
    // not run.
    return consumeLongClick(v);
  }

  public static void onDownloadStart(Mat_Testimonial activity, String url, String ua, String cd, String mt, long cl) {
    openDownloadUrl(activity, url, ua, cd, mt, cl);
  }

  /**
   * Behaves the same as the inline download listener in onCreate. activity must be non-null.
   */
  private static final void openDownloadUrl(Mat_Testimonial activity, String url, String ua, String cd, String mt, long cl) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Uri source = Uri.parse(url);

    Intent intent = new Intent(Intent.ACTION_VIEW, source);
    activity.getWebView().getContext().startActivity(intent);
  }
}
