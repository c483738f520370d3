/*
 * Shows the page named by the "url" intent extra in a WebView, with a loading image and dark
 * rendering that follows the app's dark-mode setting. The WebViewClient shows the loading image
 * from onPageStarted and hides it in onPageFinished. It keeps http and https navigation inside the
 * same view and sends tel: links to the dialer. On Back, the shared DIYA_OTHERS preference decides
 * the route. When it is 1 the flag is reset and the main page opens as a fresh task. Otherwise
 * normal back navigation runs.
 */
package brinoria.diya_library.activity;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.text.StringsKt;
import brinoria.diya_library.DiyaSharedPreference;
import brinoria.diya_library.R;
import brinoria.diya_library.UseMe;

public final class DiyaPrivacyPolicy extends AppCompatActivity {

    private String url;
    private DiyaSharedPreference diyaSharedPreference = new DiyaSharedPreference();

    public ImageView loading;

    public DiyaPrivacyPolicy() {
        // Keeps url non-null until onCreate replaces it with the intent extra.
        this.url = "";
    }

    @Override
    public void onBackPressed() {
        // The flag is cleared before leaving, so a later back press takes the normal path unless
        // something sets it to 1 again.
        if (diyaSharedPreference.getInt(this, "DIYA_OTHERS") == 1) {
            diyaSharedPreference.putInt(DiyaPrivacyPolicy.this, "DIYA_OTHERS", 0);
            Intent i = new Intent(this, DiyaMainPage.class);
            // CLEAR_TASK together with NEW_TASK discards the current task, so DiyaMainPage starts
            // as the only activity, tagged with "deeplink" as its origin.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.putExtra("activity_from", "deeplink");
            startActivity(i);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diya_layout_privacy_policy);
        Intent intent = getIntent();
        if (intent != null) {
            this.url = intent.getStringExtra("url");
        }
        this.loading = ((ImageView) findViewById(R.id.loading));
        // Stays hidden until onPageStarted shows it.
        getLoading().setVisibility(View.GONE);
        Glide.with(this)
                .load(R.drawable.diya_icon_loading)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(getLoading());
        WebView web = findViewById(R.id.web);
        // Clearing cache and history makes each opening fetch the page again and start with an
        // empty back history inside the view.
        web.clearCache(true);
        web.clearHistory();
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        if (UseMe.isDarkModeOn(DiyaPrivacyPolicy.this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The compat call is tried first; if it throws, the platform setter gets 2, the
                // value of WebSettings.FORCE_DARK_ON.
                try {
                    WebSettingsCompat.setForceDark(web.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
                } catch (Exception e) {
                    e.printStackTrace();
                    web.getSettings().setForceDark(2);
                }
            } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                // Below Q, force dark is set only when the installed WebView reports the feature;
                // otherwise nothing is set.
                WebSettingsCompat.setForceDark(web.getSettings(), 2);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    WebSettingsCompat.setForceDark(web.getSettings(), WebSettingsCompat.FORCE_DARK_OFF);
                } catch (Exception e) {
                    e.printStackTrace();
                    // 0 is the value of WebSettings.FORCE_DARK_OFF, mirroring the compat call
                    // above.
                    web.getSettings().setForceDark(0);
                }
            } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(web.getSettings(), 0);
            }
        }
        web.loadUrl(this.url);
        web.setOnLongClickListener(view -> consumeLongClick(view));
        web.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String str) {
                try {
                    // Any failure here is ignored so page completion still reaches the superclass
                    // call.
                    DiyaPrivacyPolicy.this.getLoading().setVisibility(View.GONE);
                } catch (Exception e) {
                }
                super.onPageFinished(view, str);
            }

            @Override
            public void onPageStarted(WebView view, String str, Bitmap bitmap) {

                // The visibility change is posted to the UI thread.
                DiyaPrivacyPolicy.this.runOnUiThread(() -> showLoading(DiyaPrivacyPolicy.this));

                super.onPageStarted(view, str, bitmap);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String str) {
                System.out.println("==== link " + str);
                if (StringsKt.startsWith(str, "tel:", false)) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse(str));
                        DiyaPrivacyPolicy.this.startActivity(intent);
                    } catch (Exception e) {
                    }
                } else if (StringsKt.startsWith(str, "http://", false) || StringsKt.startsWith(str, "https://", false)) {
                    try {
                        web.loadUrl(str);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                // Returning true for every URL stops the WebView from navigating on its own. Only
                // the http(s) branch loads anything, dial failures are ignored, and other schemes
                // are dropped.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });
    }

    /**
     * Static helper that takes the activity explicitly; any exception while showing the view is
     * swallowed.
     */
    private static void showLoading(DiyaPrivacyPolicy this$0) {
        try {
            this$0.getLoading().setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    // Swallows long clicks so the web view shows no context menu
    private static final boolean consumeLongClick(View it) {
        return true;
    }

    public DiyaSharedPreference getDiyaSharedPreference() {
        return diyaSharedPreference;
    }

    public void setDiyaSharedPreference(DiyaSharedPreference diyaSharedPreference) {
        this.diyaSharedPreference = diyaSharedPreference;
    }

    /**
     * Assigned in onCreate and null before that. Callers here wrap visibility changes in try
     * blocks that ignore failures.
     */
    public ImageView getLoading() {
        return loading;
    }

    public void setLoading(ImageView loading) {
        this.loading = loading;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
