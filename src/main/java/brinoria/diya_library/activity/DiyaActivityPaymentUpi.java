package brinoria.diya_library.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import brinoria.diya_library.DiyaSharedPreference;
import brinoria.diya_library.R;
import brinoria.diya_library.UseMe;
import brinoria.diya_library.UseString;

/**
 * Sends a UPI app's transaction result (extras url, status, amount, order_id) to the server's
 * callback page and shows its answer. The page calls Android.showToast with home, my_order,
 * my_cart or try_again to say where to go next.
 */
public class DiyaActivityPaymentUpi extends AppCompatActivity {

    private final DiyaSharedPreference diyaSharedPreference = new DiyaSharedPreference();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diya_layout_web);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.diya_icon_back_arrow);

        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String data;
        try {
            data = "STATUS=" + URLEncoder.encode("" + intent.getStringExtra("status"), "UTF-8")
                    + "&TXNAMOUNT=" + URLEncoder.encode("" + intent.getStringExtra("amount"), "UTF-8")
                    + "&ORDERID=" + URLEncoder.encode("" + intent.getStringExtra("order_id"), "UTF-8")
                    + "&from_app=" + URLEncoder.encode("" + diyaSharedPreference.getString(this, "USER_APP"), "UTF-8")
                    + "&payment_type=" + URLEncoder.encode("upi_payment", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        WebView webView = findViewById(R.id.web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new WebAppInterface(this), "Android");
        webView.postUrl(url, data.getBytes());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public class WebAppInterface {
        private final Context context;

        WebAppInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void showToast(String s) {
            String key = s.toLowerCase(Locale.getDefault());
            if (key.equals("try_again")) {
                finish();
                return;
            }
            if (!UseMe.isNetworkAvailable(context)) {
                UseMe.toast_center(context, UseString.NET_CHECK);
                return;
            }
            Class<?> target = null;
            if (key.equals("home")) {
                target = diyaSharedPreference.getInt(context, "DIRECT_APP") == 0 ? DiyaMainPage.class : UseMe.getOpenActivity(context);
            } else if (key.equals("my_order")) {
                target = DiyaMyOrder.class;
            } else if (key.equals("my_cart")) {
                target = DiyaMyCard.class;
            }
            if (target != null) {
                Intent next = new Intent(context, target);
                next.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                next.putExtra("activity_from", key.equals("home") ? "home" : "payment");
                startActivity(next);
                finish();
            }
        }
    }
}
