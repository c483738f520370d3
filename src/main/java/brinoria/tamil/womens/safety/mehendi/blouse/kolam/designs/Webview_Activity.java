/*
 * Shows a page bundled in the app's assets in a WebView, with clicks and long clicks turned off on
 * the view. A back text view is wired to a ScreenButtonClickListener built with this activity.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import listeners.ScreenButtonClickListener;

import app.ui.ActivityLongClickListener;

public class Webview_Activity extends AppCompatActivity {

    public static final int INITIAL_INDEX = 0;
    public TextView backText;
    public WebView webView;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // finish() runs after the default back handling.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_);
        LinearLayout adsLayout = findViewById(R.id.ads_lay);

        webView = (WebView) findViewById(R.id.web_view);
        backText = findViewById(R.id.back);
        webView.setOnLongClickListener(new ActivityLongClickListener(4));
        // The page is read from the packaged assets, not the network.
        webView.loadUrl("file:///android_asset/bmiunic.html");
        webView.setClickable(false);
        // setOnLongClickListener makes the view long-clickable, so this call must come after it
        // for long clicks to stay off.
        webView.setLongClickable(false);
        backText.setOnClickListener(new ScreenButtonClickListener(this, 27));

    }
}
