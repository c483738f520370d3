/*
 * Shows two tabs, "View Summary" and "Custom Selection", in a ViewPager2 filled by
 * SummaryPagerAdapter, with TabPageCallback and TabSelectedListener keeping the tab strip and the
 * pager in step. Back navigation, from the arrow or the back key, starts Budgettitlesadd and
 * finishes this activity. The remaining methods open or share report files held in static fields
 * of BudgetSummaryFragment and CustomSelectionSummaryFragment, turning each into a content URI
 * through the FileProvider authority made from the package name plus ".imagepicker.provider" and
 * granting read access to the receiving app. viewPager and shareButton are static, so onDestroy
 * clears them only while they still refer to this instance's views.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import handlers.WorkerDoneHandler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.appcompat.widget.Toolbar;
import android.widget.PopupMenu;
import callbacks.TabPageCallback;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.budget.BudgetSummaryFragment;
import app.budget.SummaryMenuListener;
import app.budget.SummaryPagerAdapter;

import java.io.File;

import android.view.Menu;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import app.ui.PrefsHelper;

import report.CustomSelectionSummaryFragment;

public class Summary extends AppCompatActivity implements View.OnClickListener {

    /**
     * Stores the outcome of the storage permission request under the int preference "permission".
     */
    public final PrefsHelper permissionHelper = new PrefsHelper();
    public ImageView backArrow;
    public ImageView menuButton;
    public TabLayout tabLayout;
    public static ViewPager2 viewPager;
    public SummaryPagerAdapter adapter;
    public static ImageView shareButton;

    public void imgmenu(View v) {

        // Initializing the popup menu and giving the reference as current context
        PopupMenu popup = new PopupMenu(this, v);
        Menu menu = popup.getMenu();

        //Inflating the Popup using xml file
        getMenuInflater().inflate(R.menu.budmenu, menu);
        // Disables the first menu item here, where Budgettitlesadd disables the second, and routes
        // choices to SummaryMenuListener mode 0.
        menu.getItem(0).setEnabled(false);

        popup.setOnMenuItemClickListener(new SummaryMenuListener(this, 0));

        popup.show();
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.img_backarrow) {
            // Starts the list screen again and finishes, instead of returning to an existing one
            // on the back stack.
            startActivity(new Intent(Summary.this, Budgettitlesadd.class));
            finish();
        } else if (id == R.id.img_menu) {
            imgmenu(v);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewsummary1);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        backArrow = findViewById(R.id.img_backarrow);
        menuButton = findViewById(R.id.img_menu);
        shareButton = findViewById(R.id.img_share);
        menuButton.setOnClickListener(this);
        backArrow.setOnClickListener(this);

        //tabs

        tabLayout = findViewById(R.id.tabs);

        adapter = new SummaryPagerAdapter(this, this);
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(adapter);

        // Tabs are added in this order, so View Summary has index 0 and Custom Selection has index
        // 1.
        final TabLayout.Tab tab = tabLayout.newTab();

        View v = LayoutInflater.from(this).inflate(R.layout.tab_custom, null, false);
        final TextView textView = v.findViewById(R.id.tabTitleText);
        textView.setText("View Summary");
        tab.setCustomView(v);
        tabLayout.addTab(tab);

        final TabLayout.Tab tab1 = tabLayout.newTab();
        View v1 = LayoutInflater.from(this).inflate(R.layout.tab_custom, null, false);
        final TextView textView1 = v1.findViewById(R.id.tabTitleText);
        textView1.setText("Custom Selection");
        tab1.setCustomView(v1);
        tabLayout.addTab(tab1);

        // One listener carries page swipes to the tabs and the other carries tab taps to the
        // pager, both built with mode 2.
        viewPager.registerOnPageChangeCallback(new TabPageCallback(this, 2));
        tabLayout.addOnTabSelectedListener(new tabs.TabSelectedListener(this, 2));

        shareButton.setOnClickListener(new listeners.ScreenButtonClickListener(this, 20));
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {

        // 4 is KeyEvent.KEYCODE_BACK; after starting the list screen and finishing, the event is
        // still passed to the superclass.
        if (i == 4) {
            startActivity(new Intent(this, Budgettitlesadd.class));
            finish();
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    protected void onDestroy() {

        // Only clear the shared views when they still belong to this instance.
        if (viewPager == findViewById(R.id.view_pager)) {
            viewPager = null;
        }
        if (shareButton == findViewById(R.id.img_share)) {
            shareButton = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {

        super.onRequestPermissionsResult(i, strArr, iArr);
        // 0 and -1 are PERMISSION_GRANTED and PERMISSION_DENIED; the preference becomes 1 when
        // granted, 2 when denied and the rationale is not to be shown, and 0 when denied with a
        // rationale for the write-storage permission. An empty result array stores nothing.
        if (i == 153) {
            if (iArr.length > 0 && iArr[0] == 0) {
                this.permissionHelper.putIntPref(this, "permission", 1);
            } else if (iArr.length > 0 && iArr[0] == -1) {
                if (!shouldShowRequestPermissionRationale(strArr[0])) {
                    this.permissionHelper.putIntPref(this, "permission", 2);
                } else if ("android.permission.WRITE_EXTERNAL_STORAGE".equals(strArr[0])) {
                    this.permissionHelper.putIntPref(this, "permission", 0);
                }
            }
        }
    }

    public final void exportExcel() {

        // The progress dialog is shown before the worker starts and is handed to the handler along
        // with the looper and mode 2.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Exporting to excel...");
        progressDialog.show();

        // Looper.myLooper() is the looper of the calling thread, so when this runs on the main
        // thread the handler's messages are handled there.
        WorkerDoneHandler handler = new WorkerDoneHandler(this, Looper.myLooper(), progressDialog, 2);

        new util.BackgroundWorker(2, this, handler).start();
    }

    public final void sharePdf() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("application/pdf");
        // The report file field must be set before this is called, or getUriForFile throws. Any
        // failure to start the chooser shows a toast.
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".imagepicker.provider", BudgetSummaryFragment.reportFile));
        // Without this read grant the app picked in the chooser cannot open the content URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(Intent.createChooser(share, "Share PDF file"));
        } catch (Exception e) {
            Toast.makeText(this, "Error: Cannot open or share created PDF report.", Toast.LENGTH_SHORT).show();
        }
    }

    public final void sharePdfFromCache() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("application/pdf");
        // Same as sharePdf but shares the custom selection PDF instead of the summary report.
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".imagepicker.provider", CustomSelectionSummaryFragment.file));
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(Intent.createChooser(share, "Share PDF file"));
        } catch (Exception e) {
            Toast.makeText(this, "Error: Cannot open or share created PDF report.", Toast.LENGTH_SHORT).show();
        }
    }

    public final void shareCustomExcel() {

        // The CSV that exportDB has just written; the summary pair shares exportCsv's.
        File baseDir = CustomSelectionSummaryFragment.writefile;
        Intent share = new Intent(Intent.ACTION_SEND);
        // The CSV is sent with the Excel MIME type, so the chooser offers apps that accept that
        // type.
        share.setType("application/vnd.ms-excel");
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".imagepicker.provider", baseDir));
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(Intent.createChooser(share, "Share xl file"));
        } catch (Exception e) {
            Toast.makeText(this, "Error: Cannot open or share created xl report.", Toast.LENGTH_SHORT).show();
        }
    }

    public final void shareSummaryExcel() {

        // Same flow as shareCustomExcel, using the summary tab's CSV file.
        File baseDir = BudgetSummaryFragment.csvFile;
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("application/vnd.ms-excel");
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".imagepicker.provider", baseDir));
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(Intent.createChooser(share, "Share xl file"));
        } catch (Exception e) {
            Toast.makeText(this, "Error: Cannot open or share created xl report.", Toast.LENGTH_SHORT).show();
        }
    }

    public final void viewPdf() {
        Intent pdf = new Intent(Intent.ACTION_VIEW);
        pdf.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".imagepicker.provider", BudgetSummaryFragment.reportFile), "application/pdf");
        // setFlags replaces any flags already on the intent; the catch covers
        // ActivityNotFoundException when no app can show a PDF.
        pdf.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(pdf);
        } catch (Exception e) {
            Toast.makeText(this, "No apps to show", Toast.LENGTH_SHORT).show();
        }
    }

    public final void viewPdfFromCache() {
        Intent pdf = new Intent(Intent.ACTION_VIEW);
        // Opens the custom selection PDF with the same flags and error toast as viewPdf.
        pdf.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".imagepicker.provider", CustomSelectionSummaryFragment.file), "application/pdf");
        pdf.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(pdf);
        } catch (Exception e) {
            Toast.makeText(this, "No apps to show", Toast.LENGTH_SHORT).show();
        }
    }

    public final void viewCustomExcel() {

        File baseDir = CustomSelectionSummaryFragment.writefile;
        // A missing file does nothing at all, with no toast, while the PDF view methods build the
        // URI without checking.
        if (baseDir.exists()) {
            Uri path = FileProvider.getUriForFile(this, getPackageName() + ".imagepicker.provider", baseDir);
            Intent objIntent = new Intent(Intent.ACTION_VIEW);
            objIntent.setDataAndType(path, "application/vnd.ms-excel");
            objIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(objIntent);
            } catch (Exception exception) {
                Toast.makeText(this, "Please install MS-Excel app to view the file.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void viewSummaryExcel() {

        File baseDir = BudgetSummaryFragment.csvFile;
        // Same as viewCustomExcel but for the summary tab's CSV file.
        if (baseDir.exists()) {
            Uri path = FileProvider.getUriForFile(this, getPackageName() + ".imagepicker.provider", baseDir);
            Intent objIntent = new Intent(Intent.ACTION_VIEW);
            objIntent.setDataAndType(path, "application/vnd.ms-excel");
            objIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(objIntent);
            } catch (Exception exception) {
                Toast.makeText(this, "Please install MS-Excel app to view the file.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
