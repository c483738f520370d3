/*
 * Shows market prices in two tabs, by market and by product, and exports the current tab's WebView
 * as a PDF. A tap on the share button or its layout checks the storage permission on API 23 and
 * above. It then calls printPdf, or it calls requestStoragePermission, whose answer comes back
 * through onRequestPermissionsResult with code 132. The "per_11" preference links those two
 * methods: a grant stores 0 and a denial stores 1, and requestStoragePermission shows its
 * explanatory dialog only while it reads 0. tabIndex picks the WebView, folder and file-name
 * prefix used by createPdfFile and printPdf.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.print.PrintDocumentAdapter;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import listeners.PayloadClickListener;
import com.google.android.material.tabs.TabLayout;
import util.PrefStore;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.callbacks.CategoryPagerAdapter;
import app.callbacks.ClickActionListener;
import callbacks.DialogActionListener;

import java.io.File;
import java.io.IOException;

import app.feedback.CallbackDispatcher;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import app.payment3.DismissDialogListener;

import pager.TabPageChangeCallback;

import app.marketrate.report.MarketTabListener;
import app.marketrate.report.PrintCallbackHandler;

import app.ui.PrefsHelper;

import app.market.MarketItemsFragment;
import app.market.MarketListFragment;

public class Market_Material extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the file made by the last successful createPdfFile call and keeps it between calls, so
     * a call that creates nothing returns the earlier file.
     */
    public File outputFile;
    /**
     * Starts at 0 (market tab). Only 0 and 1 produce a file and a print task; any other value
     * skips both branches in onClick and createPdfFile.
     */
    public int tabIndex = 0;
    public ImageView backArrow;
    public RelativeLayout shareLayout;
    public Button shareButton;

    /**
     * Backs the "per_11" and "permission" integer preferences read and written by the permission
     * methods below.
     */
    public final PrefsHelper preferences = new PrefsHelper();
    /**
     * Kept in a field rather than a local so the last print task stays reachable after printPdf
     * returns.
     */
    public PrintCallbackHandler pdfPrintTask = null;

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity reaches the started state.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this, 5));

    @Override
    public void onClick(View v) {
        // The button and the layout around it trigger the same export, so either tap area works.
        if (v == shareButton || v == shareLayout) {
            if (tabIndex == 0) {
                // From API 23 (M) the storage permission is granted at run time. Below that it is
                // granted at install, so the else branch prints directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        printPdf();
                    } else {
                        requestStoragePermission();
                    }
                } else {
                    printPdf();
                }
            } else if (tabIndex == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        printPdf();
                    } else {
                        requestStoragePermission();
                    }
                } else {
                    printPdf();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_material);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // These static indices live beyond this activity and are built into the PDF file names, so
        // they are reset to 0 each time the screen is created.
        MarketListFragment.selectedIndex = 0;
        MarketItemsFragment.selectedIndex = 0;
        ViewPager2 viewPager2 = findViewById(R.id.pager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        TextView lastSyncText = findViewById(R.id.changeDate);
        backArrow = findViewById(R.id.backarrow);
        shareButton = findViewById(R.id.sharebut);
        shareLayout = findViewById(R.id.shareLayout);
        tabLayout.addTab(tabLayout.newTab().setText("சந்தைகள் வாரியாக"));
        tabLayout.addTab(tabLayout.newTab().setText("பொருட்கள் வாரியாக"));
        tabLayout.setTabTextColors(ColorStateList.valueOf(getResources().getColor(R.color.black)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimaryDark1));
        tabLayout.setBackgroundColor(Color.parseColor("#D2E28B"));
        shareButton.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        lastSyncText.setVisibility(View.VISIBLE);
        // The same static Main_market.lastSyncTime value that is shown here also ends every PDF
        // file name, so the label and the exported file name agree.
        lastSyncText.setText("* விலைப்பட்டியல் மாற்றம் செய்யப்பட்ட தேதி & நேரம் : " + Main_market.lastSyncTime);
        // tabLayout.getTabCount() is 2 at this point because exactly two tabs were added above.
        CategoryPagerAdapter adapter = new CategoryPagerAdapter(this, tabLayout.getTabCount(), 2);
        viewPager2.setAdapter(adapter);
        // The page callback and the tab listener both get references, so swiping a page and
        // tapping a tab can each update the other widget.
        viewPager2.registerOnPageChangeCallback(new TabPageChangeCallback(this, tabLayout));
        tabLayout.addOnTabSelectedListener(new MarketTabListener(this, viewPager2));
        backArrow.setOnClickListener(new ClickActionListener(this, 15));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 132 is the request code passed to ActivityCompat.requestPermissions in
        // requestStoragePermission.
        if (requestCode == 132) {
            // An empty grantResults array counts as a denial, so a broken-off request stores 1 and
            // does not print.
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.i("", "Permission has been granted by user");
                // Storing 0 means the next requestStoragePermission call shows the explanatory
                // dialog again instead of going straight to the system prompt.
                preferences.putIntPref(this, "per_11", 0);
                printPdf();
            } else {
                Log.i("", "Permission has been denied by user");
                preferences.putIntPref(this, "per_11", 1);
            }
            // If permissions is empty, permissions[0] throws, and the catch below logs it so the
            // callback still returns normally.
            try {
                // Denied with "don't ask again": offer to open the settings
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale(permissions[0])) {
                    // shouldShowRequestPermissionRationale is also false right after a grant, so
                    // the result is checked again to open the settings dialog only after a denial.
                    if (!(grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                        Dialog per_dialog = new Dialog(Market_Material.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                        per_dialog.setContentView(R.layout.settings_pdff);
                        Button setCancel = per_dialog.findViewById(R.id.set_cancel1);
                        Button setButton = per_dialog.findViewById(R.id.set_ok);
                        per_dialog.show();
                        setCancel.setOnClickListener(new DismissDialogListener(per_dialog, 22));
                        setButton.setOnClickListener(new DialogActionListener(19, this, per_dialog));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates an empty file for the current tab in its own folder. Example: tab 0 with
     * MarketListFragment.selectedIndex 3 gives "விலைநிலவரம்2" + "3-" + lastSyncTime + ".pdf" under
     * brinoria_market2. For a tabIndex other than 0 or 1 nothing is created and the previous
     * outputFile value (null at first) is returned.
     */
    public final File createPdfFile() throws IOException {
        String fileName = "";
        if (tabIndex == 0) {
            fileName = "விலைநிலவரம்2" + MarketListFragment.selectedIndex + "-" + Main_market.lastSyncTime + ".pdf";
            File dir = new File(Environment.getExternalStorageDirectory(), "/brinoria_market2");
            System.out.println("dir==1" + dir);
            if (!dir.exists()) {
                // If the folder cannot be made, createNewFile below throws IOException, and
                // printPdf turns that into its toast.
                dir.mkdirs();
            }
            System.out.println("dir==" + dir);
            outputFile = new File(dir, fileName);
            // createNewFile leaves an existing file alone, so exporting the same selection again
            // reuses the same path.
            outputFile.createNewFile();
        } else if (tabIndex == 1) {
            fileName = "விலைநிலவரம்3" + MarketItemsFragment.selectedIndex + "-" + Main_market.lastSyncTime + ".pdf";
            File dir = new File(Environment.getExternalStorageDirectory(), "/brinoria_market3");
            System.out.println("dir==1" + dir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            System.out.println("dir==" + dir);
            outputFile = new File(dir, fileName);
            outputFile.createNewFile();
        }

        return outputFile;
    }

    public final void printPdf() {
        // Installs a VM policy built from an empty Builder, which turns off any VM-level
        // StrictMode checks that were set earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Binds to the looper of the calling thread, the UI thread when reached from a click or
        // the permission callback, so ShareRequest can post back to it.
        Handler handler1 = new Handler(Looper.myLooper());

        // Always built from the tab 0 index and prefix. Tab 1 passes pdfFile.getName() as its
        // print job name instead.
        String fileName = "விலைநிலவரம்2" + MarketListFragment.selectedIndex + "-" + Main_market.lastSyncTime + ".pdf";
        try {
            File pdfFile = createPdfFile();
            PrintDocumentAdapter printAdapter = null;
            if (tabIndex == 0) {
                // MarketListFragment.webView is a static field, so it points to whatever that
                // fragment last stored, or null before the fragment has set it.
                printAdapter = MarketListFragment.webView.createPrintDocumentAdapter(fileName);
                pdfPrintTask = new PrintCallbackHandler(Market_Material.this, printAdapter, pdfFile, 0);
            } else if (tabIndex == 1) {
                printAdapter = MarketItemsFragment.webView.createPrintDocumentAdapter(pdfFile.getName());
                pdfPrintTask = new PrintCallbackHandler(Market_Material.this, printAdapter, pdfFile, 0);
            }

            // Any failure here, from creating the file to a missing WebView, is logged and told
            // to the user.
            pdfPrintTask.startLayout(new com.google.protobuf.ShareRequest(this, handler1, 16));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Could not create the PDF", Toast.LENGTH_SHORT).show();
        }
    }

    public final void requestStoragePermission() {
        final String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

        // While "per_11" is 0, the user first sees a dialog that cannot be cancelled, and its OK
        // button hands both permissions to PayloadClickListener.
        if (preferences.getIntPref(this, "per_11") == 0) {
            final Dialog per_dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
            per_dialog.setContentView(R.layout.abovesix);
            Button ok = per_dialog.findViewById(R.id.ok);
            per_dialog.setCancelable(false);
            ok.setOnClickListener(new PayloadClickListener(this, per_dialog, PERMISSIONS_STORAGE, 20));
            per_dialog.show();
            // When the "permission" preference is 1, the dialog is closed right after it is shown.
            if (preferences.getIntPref(this, "permission") == 1) {
                per_dialog.dismiss();
            }
        } else if (!util.AppUtils.hasPermissions(this, PERMISSIONS_STORAGE)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 132);
        }
    }

    @Override
    public final void onBackPressed() {
        // Calls finish() directly instead of super.onBackPressed(), so a back press always closes
        // this screen.
        finish();
    }
}
