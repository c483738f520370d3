/*
 * Search screen that takes a query typed through a custom on-screen keyboard and shows the results
 * in a WebView. onCreate attaches a KeyboardPanel built from an XML keyboard layout to the search
 * field, hides the progress bar, and wires the search button to ClickActionListener mode 14. The
 * WebView is kept in a static field so the static searchOnline can reach it without an instance,
 * and page events go to ScreenWebViewClient mode 10.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import app.tamil.KeyboardPanel;

import util.AppUtils;

import web.ScreenWebViewClient;

import app.callbacks.ClickActionListener;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public class Jothidam_Activity extends AppCompatActivity {
    public ImageView searchButton;
    public ProgressBar progressBar;
    public KeyboardPanel searchController;
    public AppCompatEditText searchInput;
    /**
     * Because the field is static, it refers to the view of the most recently created instance of
     * this activity.
     */
    public static WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_qa_jothidam);
        // The panel is tied to txt_search, the same field read into searchInput below.
        this.searchController = new KeyboardPanel(this, R.xml.hexkbd, 1);
        this.searchController.setupEditText(R.id.txt_search);
        this.searchInput = findViewById(R.id.txt_search);
        this.progressBar = findViewById(R.id.progress);
        webView = this.findViewById(R.id.rv_items);
        this.searchButton = this.findViewById(R.id.search_button);
        this.progressBar.setVisibility(View.GONE);
        this.searchButton.setOnClickListener(new ClickActionListener(this, 14));
        // JavaScript is enabled for the result pages that searchOnline loads.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ScreenWebViewClient(this, 10));

    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the custom keyboard first if it is open and otherwise finishes the activity;
        // returning true skips the default back handling in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (searchController.isVisible()) {
                searchController.hide();

            } else {
                finish();

            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Needs onCreate to have run, since it uses the static webView. When AppUtils.isOnline is false, no page
     * is loaded and the message is shown instead.
     */
    public static void searchOnline(AppCompatActivity activity, String query) {
        if (AppUtils.isOnline(activity)) {
            webView.loadUrl("https://app.example/apps/calqa/search_mm.php?str=" + query);
        } else {
            AppUtils.showToast(activity, "இணையதள சேவையை சரிபார்க்கவும் ");
        }
    }
}
