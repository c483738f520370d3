/*
 * Full-screen WebView screen that loads the URL passed in the "title" extra with JavaScript
 * enabled, and attaches ActivityLongClickListener and ScreenWebViewClient to the view. The back
 * key closes the activity outright rather than stepping back through the page history.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import util.AppUtils;

import web.ScreenWebViewClient;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import app.ui.ActivityLongClickListener;

public class Web_Activity extends AppCompatActivity {
    public static final int NO_FLAGS = 0;
    public WebView news_wv;
    public String link;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because Android throws once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_web1);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            link = extras.getString("title");
        }

        news_wv = findViewById(R.id.common_web);
        news_wv.getSettings().setJavaScriptEnabled(true);

        news_wv.loadUrl(link);
        news_wv.setOnLongClickListener(new ActivityLongClickListener(26));
        news_wv.setWebViewClient(new ScreenWebViewClient(this, 11));
    }

    @Override
    public final boolean onKeyDown(final int keyCode,
                                   final KeyEvent event) {
        // Returning true consumes the key, so super does not also handle it.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
