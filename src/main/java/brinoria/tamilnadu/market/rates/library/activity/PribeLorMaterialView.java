/*
 * Shows two tabs over a ViewPager of market-rate fragments, with the last-update date and the
 * toolbar title read from shared preferences. The share menu item turns the current tab's fragment
 * WebView into a PDF. It creates an empty file, wraps that WebView's print adapter in a
 * PrintCallbackHandler, and starts layout with a ReportCallback that holds a main-looper handler.
 * pdfState blocks a second share while one is running. Back returns to the first tab before
 * leaving the screen, and each create resets the fragments' static selections.
 */
package brinoria.tamilnadu.market.rates.library.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.print.PrintDocumentAdapter;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.quadevik.QuadeVikUtils;

import app.resource.Ids;
import app.resource.Layouts;
import app.resource.Menus;

import app.pribelor.PribeLorFragment;
import app.pribelor.PribeLorFragment2;

import tabs.TabSelectedListener;

import app.marketrate.report.PrintCallbackHandler;

import app.prefs.SharedPrefsHelper;

import app.market.rates.ReportPagerAdapter;
import app.market.rates.ReportCallback;

public final class PribeLorMaterialView extends AppCompatActivity {

    public final SharedPrefsHelper prefs = new SharedPrefsHelper();

    public ViewPager viewPager;
    /**
     * 0 means idle and 1 means a PDF is being made; this class sets it to 1 when a share starts
     * and back to 0 only in the catch.
     */
    public int pdfState = 0;
    public PrintCallbackHandler pdfTask;
    /**
     * The tab captured when sharing starts; it chooses both the source WebView and the branch
     * taken in createPdfFile.
     */
    public int tabIndex = 0;
    public File outputFile;
    /**
     * Milliseconds taken when sharing starts, so the print job name and the file name carry the
     * same number.
     */
    public long timestamp = 0L;

    @Override
    public final void onBackPressed() {
        // From any tab but the first, back only moves to the first tab; from the first it goes
        // through the normal dispatcher.
        if (getViewPager().getCurrentItem() != 0) {
            getViewPager().setCurrentItem(0);
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs a VM policy built with no detections, replacing whatever policy was set before.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        setContentView(Layouts.tn_market_rates_layout_material_view);

        // Resets the static selections in both fragments so each new screen starts from their
        // first item.
        PribeLorFragment.Companion.setSelectedIndex(0);
        PribeLorFragment2.selectedPosition = 0;
        // Opens the private "mydb" database, which creates it if absent, and closes it straight
        // away.
        openOrCreateDatabase("mydb", MODE_PRIVATE, null).close();

        View findViewById = findViewById(Ids.pager);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<ViewPager>(R.id.pager)");
        viewPager = (ViewPager) findViewById;

        TabLayout tabLayout = findViewById(Ids.tab_layout);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R.color.app_market_black1));
        tabLayout.setTabTextColors(ContextCompat.getColor(this, brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R.color.app_market_black1),
                ContextCompat.getColor(this, brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R.color.app_market_black1));

        TabLayout.Tab chennaiTab = tabLayout.newTab();
        chennaiTab.setText("சந்தைகள் வாரியாக");
        tabLayout.addTab(chennaiTab);

        TabLayout.Tab districtTab = tabLayout.newTab();
        districtTab.setText("பொருட்கள் வாரியாக");
        tabLayout.addTab(districtTab);

        TextView changeDate = findViewById(Ids.changeDate);
        changeDate.setVisibility(View.VISIBLE);
        changeDate.setText("*விலைப்பட்டியல் மாற்றம் செய்யப்பட்ட தேதி & நேரம் : " + prefs.getString2(this, "date_update"));
        // The adapter is given the tab count, 2 here, so both tabs must be added before this line.
        ReportPagerAdapter tabAdapter = new ReportPagerAdapter(this, getSupportFragmentManager(), tabLayout.getTabCount());
        getViewPager().setAdapter(tabAdapter);

        // Swipes update the selected tab, and tab taps go to TabSelectedListener with code 4 and
        // this activity.
        getViewPager().addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this, 4));

        Toolbar toolbar = findViewById(Ids.toolbar);
        // Appending "" means a null stored value shows as the text "null" rather than failing.
        toolbar.setTitle(prefs.getString2(this, "toolbar_title") + "");
        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setTitle(prefs.getString2(this, "toolbar_title") + "");
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        androidx.appcompat.app.ActionBar supportActionBar2 = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar2);
        supportActionBar2.setDisplayShowHomeEnabled(true);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(Menus.tn_market_rates_toolbar_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Only the back key is intercepted, so it goes through onBackPressed and its tab reset;
        // returning true consumes the event.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        onBackPressed();
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        // The up arrow behaves exactly like back.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (menuItem.getItemId() == Ids.action_share && pdfState == 0) {
            pdfState = 1;
            Handler fileShareHandler = new Handler(getMainLooper());
            QuadeVikUtils.showLoadingDialog(this, "PDF Generating...").show();
            timestamp = System.currentTimeMillis();
            String pdfFileName = util.StringHelpers.appendTwo(new StringBuilder("விலைநிலவரம்_"), "" + timestamp, ".pdf");
            tabIndex = getViewPager().getCurrentItem();
            try {
                // The output file is created before the WebView is checked, so a failure below can
                // still leave an empty file behind.
                File pdfFile = createPdfFile();
                if (tabIndex == 0) {
                    ArrayList<String> filterItems = PribeLorFragment.availableItems;
                    WebView webView = PribeLorFragment.webview_share;
                    // If the fragment has no share WebView yet, this path ends in an exception,
                    // which the catch below logs before closing the dialog and freeing the share.
                    if (webView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("webview_share");
                        throw null;
                    }
                    PrintDocumentAdapter adapter = webView.createPrintDocumentAdapter(pdfFileName);
                    Intrinsics.checkNotNullExpressionValue(adapter, "Fragment1.webview_share.…ocumentAdapter(file_name)");
                    // Both tabs build the handler the same way, with code 1, differing only in
                    // which fragment's WebView is printed.
                    pdfTask = new PrintCallbackHandler(this, adapter, pdfFile, 1);
                } else if (tabIndex == 1) {
                    ArrayList<Object> filterItems = PribeLorFragment2.availableItems;
                    WebView webView = PribeLorFragment2.webViewShare;
                    if (webView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("webview_share");
                        throw null;
                    }
                    PrintDocumentAdapter adapter = webView.createPrintDocumentAdapter(pdfFileName);
                    Intrinsics.checkNotNullExpressionValue(adapter, "Fragment2.webview_share.…ocumentAdapter(file_name)");
                    pdfTask = new PrintCallbackHandler(this, adapter, pdfFile, 1);
                }
                // If tabIndex is neither 0 nor 1, pdfTask keeps its earlier value, and on a first
                // share that null makes checkNotNull throw into the catch.
                PrintCallbackHandler pdf = pdfTask;
                Intrinsics.checkNotNull(pdf);
                pdf.startReportLayout(new ReportCallback(fileShareHandler, this, pdfFileName, 0));
            } catch (Exception exception) {
                exception.printStackTrace();
                QuadeVikUtils.loadingDialog.dismiss();
                pdfState = 0;
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onSaveInstanceState(Bundle InstanceState) {
        Intrinsics.checkNotNullParameter(InstanceState, "InstanceState");
        super.onSaveInstanceState(InstanceState);
        // Clearing the bundle after super has filled it means nothing, including fragment and view
        // state, is restored if the activity is recreated.
        InstanceState.clear();
    }

    /**
     * Both branches create the same directory and name under getFilesDir(): for timestamp 1000 the
     * file is the prefix followed by "1000.pdf". mkdirs runs only when the directory is missing,
     * and createNewFile simply returns false if the file already exists. For any other tabIndex
     * nothing is created and the previous outputFile, possibly null, is returned.
     */
    public final File createPdfFile() throws IOException {
        File file;
        if (tabIndex == 0) {
            String file_name1 = "விலைநிலவரம்_" + timestamp + ".pdf";
            File dir = new File(getFilesDir() + "/Lumora/Tamilnadu Market Rates");
            System.out.println("dir==1" + dir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            System.out.println("dir==" + dir);
            file = new File(dir, file_name1);
            outputFile = file;
            file.createNewFile();
        } else if (tabIndex == 1) {
            String file_name1 = "விலைநிலவரம்_" + timestamp + ".pdf";
            File dir = new File(getFilesDir() + "/Lumora/Tamilnadu Market Rates");
            System.out.println("dir==1" + dir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            System.out.println("dir==" + dir);
            file = new File(dir, file_name1);
            outputFile = file;
            file.createNewFile();
        }
        return outputFile;
    }

    /**
     * Throws if called before onCreate has assigned the pager.
     */
    public final ViewPager getViewPager() {
        ViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            return viewPager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        throw null;
    }
}
