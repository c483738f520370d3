package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.viyaparigal;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import callbacks.TabPageCallback;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.marketplace.TabPagerAdapter;
import app.marketplace.ViyapariClickListener;
import app.marketplace.ViyapariHandler;
import app.marketplace.ViyapariLoadThread;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import app.events.ResponseCallback;

import app.ui.PrefsHelper;

/**
 * Viyaparigal (traders) screen.
 *
 * <p>Hosts a two-tab ViewPager ("Traders" and "My Business") via
 * {@link TabPagerAdapter}, with back-press handling across tab and
 * sub-tab levels.
 */
public class MainActivity_Viyapari extends AppCompatActivity {

    // -------------------------------------------------------------------------
    // Constants
    // -------------------------------------------------------------------------

    public final String tag = "MainActivity";


    public final PrefsHelper preferences = new PrefsHelper();

    // -------------------------------------------------------------------------
    // UI References
    // -------------------------------------------------------------------------

    public androidx.appcompat.widget.Toolbar toolbar;
    public TextView subtitle;
    public ImageView backArrow;
    public static ImageView searchButton;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public TabPagerAdapter pagerAdapter;

    // -------------------------------------------------------------------------
    // State
    // -------------------------------------------------------------------------

    public ProgressDialog progressDialog;
    public Dialog dialog;
    public int tapLayout = 0;
    public int tabIndex = 0;
    public String cachedTitle = "";
    public String cachedSubtitle = "";
    public String cachedNote = "";
    public int stateCode = 0;
    public String pendingQuery = "";

    /** When 1, the pager opens at the requested tab in mode 3; reset after use */
    public static int resumeFlag = 0;

    /** When non-zero, back press returns the pager to the first page */
    public static int innerPageFlag = 0;

    /** When non-zero, back press restores the root tabs instead of finishing */
    public static int subTabFlag = 0;



    // =========================================================================
    // Lifecycle
    // =========================================================================

    @Override
    public final void onBackPressed() {
        // Back press is handled in three levels. A non-zero innerPageFlag wins over subTabFlag,
        // and the activity only finishes when both are 0. The flags are static, so they are shared
        // by every instance and outlive this one.
        if (innerPageFlag == 0) {
            if (subTabFlag == 0) {
                finish(); // exit activity at root tab level
            } else {
                // restore root tabs
                pagerAdapter = new TabPagerAdapter(this, tabLayout.getTabCount(), 0, 0);
                viewPager.setAdapter(pagerAdapter);
                // Cleared after the root adapter is restored, so the next back press at this level
                // finishes the activity.
                subTabFlag = 0;
            }
        } else {
            // This branch does not clear innerPageFlag, so each back press lands here until other
            // code resets the flag.
            viewPager.setCurrentItem(0); // return from inner page to first tab
        }
    }

    /**
     * The launch mode is chosen from resumeFlag first, then from the "tap_lay" extra.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_viyapari);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        subtitle   = toolbar.findViewById(R.id.subtitle);
        backArrow  = toolbar.findViewById(R.id.backarrow);
        // The field is static, and each onCreate overwrites it with the current instance's view.
        searchButton = toolbar.findViewById(R.id.searchbutton);

        searchButton.setVisibility(View.VISIBLE);
        searchButton.setImageResource(R.drawable.filter);



        backArrow.setOnClickListener(new ViyapariClickListener(this, 0));
        subtitle.setText("வியாபாரிகள் பகுதி");

        // Restore tap position from launch intent
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getInt returns 0 when the key is absent, so a missing extra opens the first
            // tab in mode 0.
            tapLayout = extras.getInt("tap_lay");
            System.out.println("tap_lay");
        }

        // Build tab bar
        tabLayout = findViewById(R.id.tab_layout);
        TabLayout.Tab tradersTab = tabLayout.newTab();
        tradersTab.setText("வியாபாரிகள்"); // Traders
        tabLayout.addTab(tradersTab);
        TabLayout.Tab myBusinessTab = tabLayout.newTab();
        myBusinessTab.setText("எனது வியாபாரம்"); // My Business
        tabLayout.addTab(myBusinessTab);

        viewPager = findViewById(R.id.pager);

        // Tab selection listener
        tabLayout.addOnTabSelectedListener(new ResponseCallback(this, 2));

        // Page change callback
        viewPager.registerOnPageChangeCallback(new TabPageCallback(this, 4));


        searchButton.setOnClickListener(new ViyapariClickListener(this, 1));

        // Initialise pager adapter depending on launch mode
        if (resumeFlag == 1) {
            // resumeFlag is consumed once and reset, so later launches fall through to the
            // tapLayout checks.
            pagerAdapter = new TabPagerAdapter(this, tabLayout.getTabCount(), tapLayout, 3);
            resumeFlag = 0;
        } else if (tapLayout == 1) {
            // With tap_lay 1 and no resume, the adapter gets start 0 in mode 3, while the pager
            // still shows item 1 below.
            pagerAdapter = new TabPagerAdapter(this, tabLayout.getTabCount(), 0, 3);
        } else {
            pagerAdapter = new TabPagerAdapter(this, tabLayout.getTabCount(), 0, 0);
        }

        viewPager.setAdapter(pagerAdapter);
        // This must follow setAdapter, since ViewPager2 has no items to select before an adapter
        // is set.
        viewPager.setCurrentItem(tapLayout);
    }

    @Override
    protected void onDestroy() {
        // Drop the shared view reference only if it still belongs to this instance.
        if (searchButton != null && toolbar != null
                && searchButton == toolbar.findViewById(R.id.searchbutton)) {
            searchButton = null;
        }
        super.onDestroy();
    }


    // =========================================================================
    // Progress dialogs
    // =========================================================================

    /**
     * Shows a non-cancelable progress dialog and starts {@link ViyapariLoadThread}
     * in mode 1.
     */
    public final void showDownloadProgress() {
        // Each call replaces the progressDialog field. Because the dialog is not cancelable, only
        // code can dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("தகவல்கள் தரவிறக்கம் செய்கிறது காத்திருக்கவும்...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Looper.myLooper() ties the handler to the calling thread's looper, so this must run on a
        // looper thread such as the UI thread.
        ViyapariHandler handler = new ViyapariHandler(this, Looper.myLooper(), 1);
        ViyapariLoadThread actionManager = new ViyapariLoadThread(this, handler, 1);
        // The thread starts only after the dialog is showing, so the dialog is already visible
        // when loading begins.
        actionManager.start();
    }

    /**
     * Shows a non-cancelable progress dialog and starts {@link ViyapariLoadThread}
     * in mode 0.
     */
    public final void showVerifyProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("தங்களின் கணக்கை சரிபார்க்கிறது காத்திருக்கவும்...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        ViyapariHandler handler = new ViyapariHandler(this, Looper.myLooper(), 0);
        ViyapariLoadThread actionManager = new ViyapariLoadThread(this, handler, 0);
        actionManager.start();
    }
}
