/*
 * Shows a remote page in a WebView with JavaScript on and a WebJsBridge exposed to page scripts
 * under the name "Android". The back key steps back through the WebView history before it closes
 * the activity. The two title-bar text views and the WebView client each get a listener built with
 * this activity.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import web.ScreenWebViewClient;

import app.ui.ActivityLongClickListener;
import app.ui.NavClickListener;
import app.ui.WebJsBridge;

public class Web_Activity extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public WebView webView;
    public static final int INITIAL_INDEX = 0;

    @Override
    public final void onBackPressed() {
        // Only when the WebView has no earlier page does the back key finish the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_);

        ((TextView) findViewById(R.id.back)).setOnClickListener(new NavClickListener(this, 0));
        ((TextView) findViewById(R.id.close_txt)).setOnClickListener(new NavClickListener(this, 1));
        webView = findViewById(R.id.webView1);
        webView.getSettings().setJavaScriptEnabled(true); // enable javascript
        webView.loadUrl("https://content.example/samayal/index.php?from=MM&vcode=80");
        webView.addJavascriptInterface(new WebJsBridge(this), "Android");
        // The dialog is built but not shown here. As a public field it stays reachable by any
        // object holding this activity.
        progressDialog = new ProgressDialog(Web_Activity.this);
        progressDialog.setMessage("ஏற்றுகிறது. காத்திருக்கவும்......");
        // An indeterminate spinner rather than a progress bar.
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The long-click listener is set after loading begins but before the client is attached.
        webView.setOnLongClickListener(new ActivityLongClickListener(3));

        webView.setWebViewClient(new ScreenWebViewClient(this, 6));

        LinearLayout adsLayout = findViewById(R.id.ads_lay);
    }

    @Override
    public final void onPause() {
        super.onPause();

    }

}
