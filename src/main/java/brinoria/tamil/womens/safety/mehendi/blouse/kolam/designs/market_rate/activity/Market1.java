/*
 * Shows today's market rates for one item from a local SQLite database and can save the rate table
 * as a PDF. onCreate reads the category id from the launching intent, fills the spinner with that
 * category's item names, and renders the first item's rates through loadPribeLor, which writes an
 * HTML table into the WebView. Rates come from the daily_detail_table row of the item. The
 * market_table rows name which columns of that row hold each market's rate and unit. The share
 * controls run a storage-permission flow that ends in printAsPdf, which prints that same WebView
 * into a file in the output directory.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.print.PrintDocumentAdapter;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import app.callbacks.ActionClickListener2;
import app.feedback.CallbackDispatcher;
import app.marketrate.report.MarketNavClickListener;
import app.marketrate.report.PrintCallbackHandler;
import app.payment3.DismissDialogListener;
import app.ui.ActivityLongClickListener;
import app.ui.PrefsHelper;

import listeners.PayloadClickListener;
import util.AppUtils;
import util.PrefStore;

import androidx.activity.result.contract.ActivityResultContracts;

import storage.StorageHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import mimetec.SpinnerSelectionListener;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

/**
 * Both share views use this activity as their click listener, and every permission result arrives
 * in onRequestPermissionsResult.
 */
public class Market1 extends AppCompatActivity implements View.OnClickListener {

    public TextView dateText, categoryText;
    public RelativeLayout dataLayout, shareLayout;
    public WebView vegetableWebView;
    public TextView noDataText;
    public Spinner spinner;
    /**
     * Item names of the current category, in cursor order; a spinner position indexes straight
     * into this list.
     */
    public final ArrayList vegetableNames = new ArrayList();

    /**
     * Column names read from market_table: marketNames[i] is the rate column and
     * marketQuantities[i] is the unit column for the same market.
     */
    public final ArrayList marketNames = new ArrayList();
    public final ArrayList marketQuantities = new ArrayList();
    /**
     * Parallel lists rebuilt by loadPribeLor, so index j gives one market's rate, unit and name;
     * they stay index-aligned because all three are added together.
     */
    public ArrayList pribeLor, marketUnits, marketNamesShown;
    /**
     * Index into vegetableNames; loadPribeLor takes its page title from it, so set it before
     * calling that method.
     */
    public int selectedIndex = 0;
    public SQLiteDatabase database;
    public Button shareButton;
    /**
     * Category id from the intent extra "Position"; it stays 0 when no extras are present, and
     * then no category label is set.
     */
    public int position;
    public static final int defaultFlag = 0;
    public final PrefsHelper mPrefsHelper = new PrefsHelper();

    // Cycles the "five_in_one" counter through 0..4 on each back press
    @Override
    public final void onBackPressed() {

        // For example, a stored 2 becomes 3 and a stored 4 becomes 0.
        if (mPrefsHelper.getIntPref(getApplicationContext(), "five_in_one") == 4) {
            mPrefsHelper.putIntPref(getApplicationContext(), "five_in_one", 0);
        } else {
            mPrefsHelper.putIntPref(getApplicationContext(), "five_in_one", (mPrefsHelper.getIntPref(getApplicationContext(), "five_in_one") + 1));
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Closes the handle opened in onCreate; it is null only if creation failed before the
        // database was opened.
        if (database != null) {
            database.close();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v == shareButton || v == shareLayout) {
            // Below API 23 there are no runtime permissions, so the PDF is produced directly.
            if (Build.VERSION.SDK_INT < 23) {
                printAsPdf();
            } else {
                final String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                // 0 is PackageManager.PERMISSION_GRANTED; only the write permission is checked
                // here.
                if (ActivityCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    printAsPdf();
                } else if (mPrefsHelper.getIntPref(getApplicationContext(), "per_11") == 0) {
                    final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                    dialog.setContentView(R.layout.abovesix);
                    Button ok = dialog.findViewById(R.id.ok);
                    dialog.setCancelable(false);
                    ok.setOnClickListener(new PayloadClickListener(this, dialog, permissions, 19));
                    dialog.show();
                    // With the "permission" pref at 1, the dialog is closed right after it is
                    // shown.
                    if (mPrefsHelper.getIntPref(getApplicationContext(), "permission") == 1) {
                        dialog.dismiss();
                    }
                } else if (!AppUtils.hasPermissions(getApplicationContext(), permissions)) {
                    // After a recorded denial, the request goes out directly with code 132, which
                    // onRequestPermissionsResult handles.
                    ActivityCompat.requestPermissions(this, permissions, 132);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        vegetableWebView = findViewById(R.id.vegitables_List);
        dateText = findViewById(R.id.changeDate);
        spinner = findViewById(R.id.appCompatSpinner);
        final TextView vegitable_name = findViewById(R.id.vegitable_name);
        noDataText = findViewById(R.id.noData);
        categoryText = findViewById(R.id.text_category);
        dataLayout = findViewById(R.id.layout1);

        // The database stays open for the activity's lifetime, because loadPribeLor queries it
        // again.
        database = openOrCreateDatabase("mydb", Context.MODE_PRIVATE, null);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final View paddy_Back = findViewById(R.id.backarrow);
        paddy_Back.setOnClickListener(new MarketNavClickListener(this, 0));
        shareLayout = findViewById(R.id.shareLayout);
        shareButton = findViewById(R.id.sharebut);
        shareLayout.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        vegetableWebView.setOnLongClickListener(new ActivityLongClickListener(28));
        toolbar.setNavigationOnClickListener(new MarketNavClickListener(this, 1));


        Bundle bundleFromDashboard = getIntent().getExtras();

        if (bundleFromDashboard != null) {
            position = bundleFromDashboard.getInt("Position");
        }
        // Ids 1 to 6 each set a fixed category label; any other id leaves the text as laid out.
        if (position == 1) {
            categoryText.setText("காய்கறிகள்");
        } else if (position == 2) {
            categoryText.setText("பூக்கள்");
        } else if (position == 3) {
            categoryText.setText("முதன்மை உற்பத்தி");
        } else if (position == 4) {
            categoryText.setText("பழங்கள்");
        } else if (position == 5) {
            categoryText.setText("தானியங்கள்");
        } else if (position == 6) {
            categoryText.setText("எண்ணெய் வகைகள்");
        }


        // Each row of daily_detail_table is one item of a category, matched by its cid column.
        Cursor C = database.rawQuery("select * from daily_detail_table where cid ='" + position + "'", null);
        if (C.getCount() > 0) {
            for (int i = 0; i < C.getCount(); i++) {
                C.moveToPosition(i);
                String vegtable_Name = C.getString(C.getColumnIndexOrThrow("item_name"));
                vegetableNames.add(vegtable_Name);

                System.out.println("vegtable_name: " + ((String) vegetableNames.get(i)) + "-" + C.getString(C.getColumnIndexOrThrow("cid")));
            }
        }
        // With no items, the list views are hidden; the try block below then throws on the empty
        // list and shows the no-data message.
        if (C.getCount() == 0) {
            vegetableWebView.setVisibility(View.GONE);
            dataLayout.setVisibility(View.GONE);
        }
        C.close();
        dateText.setVisibility(View.VISIBLE);
        // The date shown is the static lastSyncTime of Main_market, which is also part of the PDF
        // file name.
        dateText.setText("*விலைப்பட்டியல் மாற்றம் செய்யப்பட்ட தேதி : " + Main_market.lastSyncTime);


        try {
            ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, vegetableNames);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            selectedIndex = 0;
            // Selecting with animation lays out the selected view so that getSelectedView can
            // return it for recoloring.
            spinner.setSelection(selectedIndex, true);
            TextView selectednamenotify = (TextView) spinner.getSelectedView();
            selectednamenotify.setTextColor(Color.BLACK);
            vegitable_name.setText(vegetableNames.get(selectedIndex) + "");
            // The lookup uses the item name within the current category.
            Cursor C2 = database.rawQuery("select * from daily_detail_table where item_name=? and cid=?", new String[]{(String) vegetableNames.get(selectedIndex), String.valueOf(position)});
            if (C2.getCount() > 0) {
                C2.moveToFirst();
                System.out.println("getCount :: " + C2.getCount());
                // C2 is positioned on the first matching row; loadPribeLor moves it to the first
                // row again itself.
                loadPribeLor(C2);
            }
            C2.close();
        } catch (Exception e) {
            e.printStackTrace();
            noDataText.setVisibility(View.VISIBLE);
            shareLayout.setVisibility(View.INVISIBLE);
            dataLayout.setVisibility(View.GONE);
            vegetableWebView.setVisibility(View.GONE);
            noDataText.setText("மன்னிக்கவும்! தற்போது தகவல்கள் ஏதும் இல்லை.");
        }

        // The listener gets the name label and this activity.
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener(vegitable_name, 2, this));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 132) {
            // Only the first result is checked, and it corresponds to the write permission asked
            // for first.
            if (grantResults.length != 0 && grantResults[0] == 0) {
                Log.i("", "Permission has been granted by user");
                // The stored flag decides on the next share click whether the explanatory dialog
                // is shown again.
                mPrefsHelper.putIntPref(getApplicationContext(), "per_11", 0);
                printAsPdf();
            } else {
                Log.i("", "Permission has been denied by user");
                mPrefsHelper.putIntPref(getApplicationContext(), "per_11", 1);
            }

            // Guards against an empty permissions array, where permissions[0] would throw.
            try {
                // Permission permanently denied: offer to open the settings
                if (Build.VERSION.SDK_INT >= 23 && !shouldShowRequestPermissionRationale(permissions[0])) {
                    if (grantResults.length == 0 || grantResults[0] != 0) {
                        final Dialog dialog2 = new Dialog(Market1.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                        dialog2.setContentView(R.layout.settings_pdff);

                        Button cancel = (Button) dialog2.findViewById(R.id.set_cancel1);
                        Button ok = (Button) dialog2.findViewById(R.id.set_ok);

                        dialog2.show();

                        cancel.setOnClickListener(new DismissDialogListener(dialog2, 21));
                        ok.setOnClickListener(new ActionClickListener2(18, this, dialog2));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Registered as a field initializer so that registration happens before the activity is
     * started, as the Activity Result API requires.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this, 4));


    /**
     * The name joins the category id and the sync time, for example category 2 gives the constant
     * prefix, then 2, a hyphen, the sync time and ".pdf". If the file already exists,
     * createNewFile returns false and the existing file is reused. An IOException here reaches the
     * catch in printAsPdf.
     */
    public final File createPdfFile() throws IOException {
        String imageFileName = "விலைநிலவரம்1" + position + "-" + Main_market.lastSyncTime + ".pdf";
        File dir = StorageHelper.getOutputDir();
        System.out.println("dir==" + dir);
        File file = new File(dir, imageFileName);
        file.createNewFile();
        return file;
    }

    // Prints the rate table shown in the WebView into a PDF file
    public final void printAsPdf() {
        // Replaces the VM policy with one that detects nothing, which turns off VM-level
        // StrictMode checks for the whole process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // The handler is bound to the calling thread's looper, which is the main thread when this
        // is called from a click or a permission result.
        Handler handler = new Handler(Looper.myLooper());
        try {
            File file = createPdfFile();
            // The print job gets the same name as the output file.
            PrintDocumentAdapter printAdapter = vegetableWebView.createPrintDocumentAdapter("விலைநிலவரம்1" + position + "-" + Main_market.lastSyncTime + ".pdf");

            // The print adapter renders the WebView's current content, so the table must be loaded
            // before this runs.
            new PrintCallbackHandler(getApplicationContext(), printAdapter, file, 0).startLayout(new com.google.protobuf.ShareRequest(this, handler, 15));

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in creating the file or starting the print shows only this toast.
            Toast.makeText(getApplicationContext(), "Could not create the PDF", Toast.LENGTH_SHORT).show();
        }
    }

    // Collects the non-empty market rates of the selected item and renders them as an HTML table
    public final void loadPribeLor(final Cursor C2) {
        pribeLor = new ArrayList();
        marketUnits = new ArrayList();
        marketNamesShown = new ArrayList();
        marketNames.clear();
        marketQuantities.clear();
        // Every market in market_table is considered, in cursor order, and that order sets the row
        // order of the table.
        Cursor C = this.database.rawQuery("select * from market_table", null);
        if (C.getCount() > 0) {
            for (int i = 0; i < C.getCount(); i++) {
                C.moveToPosition(i);
                marketNames.add(C.getString(C.getColumnIndexOrThrow("mname")));
                marketQuantities.add(C.getString(C.getColumnIndexOrThrow("m_qnt")));
            }
        }
        C.close();
        C2.moveToFirst();


        // A market is shown only if its rate is not null, not "0" and not empty. For example, with
        // markets A and B where the item row holds A="40" and B="0", only A is kept, together with
        // the value of its unit column. A market_table name that is not a column of the item row
        // makes getColumnIndexOrThrow throw.
        for (int i = 0; i < this.marketNames.size(); i++) {
            if (C2.getString(C2.getColumnIndexOrThrow((String) this.marketNames.get(i))) != null) {
                if (!C2.getString(C2.getColumnIndexOrThrow((String) this.marketNames.get(i))).equals("0")) {
                    if (!C2.getString(C2.getColumnIndexOrThrow((String) this.marketNames.get(i))).equals("")) {
                        marketNamesShown.add(this.marketNames.get(i));
                        pribeLor.add(C2.getString(C2.getColumnIndexOrThrow((String) this.marketNames.get(i))));
                        marketUnits.add(C2.getString(C2.getColumnIndexOrThrow((String) this.marketQuantities.get(i))));
                        System.out.println("Market Price : " + C2.getString(C2.getColumnIndexOrThrow((String) this.marketQuantities.get(i))));
                        System.out.println("Market Rate : " + C2.getString(C2.getColumnIndexOrThrow((String) this.marketNames.get(i))));
                    }
                }
            }
        }
        // The three lists grow together, so both sizes are zero only when no market passed the
        // filter.
        if (pribeLor.size() == 0 && marketUnits.size() == 0) {
            vegetableWebView.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            shareLayout.setVisibility(View.INVISIBLE);
        } else {
            for (int k = 0; k < marketUnits.size(); k++) {

                vegetableWebView.setVisibility(View.VISIBLE);
                shareLayout.setVisibility(View.VISIBLE);
                noDataText.setVisibility(View.GONE);
                String html_layout = "<!DOCTYPE html>\n" +
                        "<html>\n" +
                        "<head>\n" +
                        "<style>\n" +
                        "table {\n" +
                        "    font-family: arial, sans-serif;\n" +
                        "    border-collapse: collapse;\n" +
                        "    width: 100%;\n" +
                        "}\n" +
                        "td, th {\n" +
                        "    border: 1px solid #dddddd;\n" +
                        "    text-align: left;\n" +
                        "    padding: 8px;\n" +
                        "}\n" +
                        "tr:nth-child(even) {\n" +
                        "    background-color: #dddddd;\n" +
                        "}\n" +
                        "</style>\n" +
                        "</head>\n" +
                        "<body bgcolor=\"#E7EFC2\">\n" +
                        "<p align=\"center\"><b>" + this.vegetableNames.get(this.selectedIndex) + " - இன்றைய விலை நிலவரம்</b></p><table BORDER=2 BORDERCOLOR=\"#1EAA1E\"></body>\n" +
                        "</html>";
                for (int j = 0; j < this.marketUnits.size(); j++) {
                    // Expand short unit suffixes into readable unit names
                    String unit = "" + ((String) this.marketUnits.get(j));
                    // A "kg" suffix keeps the value as stored. The other branches return a
                    // lowercased value: "5li" becomes "5Litre", "10pic" becomes "10Piece" and "2q"
                    // becomes "2Quintal". A value ending in "piece" only gets lowercased, since it
                    // has no "pic" in it. Any value that matches no branch keeps its original
                    // case.
                    if (((String) this.marketUnits.get(j)).toLowerCase().endsWith("kg")) {
                        unit = "" + this.marketUnits.get(j);
                    } else if (((String) this.marketUnits.get(j)).toLowerCase().endsWith("li") && !((String) this.marketUnits.get(j)).toLowerCase().endsWith("quintal")) {
                        unit = "" + ((String) this.marketUnits.get(j)).toLowerCase().replace("li", "Litre");
                    } else if (((String) this.marketUnits.get(j)).toLowerCase().endsWith("pic") || ((String) this.marketUnits.get(j)).toLowerCase().endsWith("piece")) {
                        unit = "" + ((String) this.marketUnits.get(j)).toLowerCase().replace("pic", "Piece");
                    } else if (!((String) this.marketUnits.get(j)).toLowerCase().endsWith("litre") && ((String) this.marketUnits.get(j)).toLowerCase().endsWith("q")) {
                        unit = "" + ((String) this.marketUnits.get(j)).toLowerCase().replace("q", "Quintal");
                    }
                    // Each row has three cells: market name, unit and a rupee icon loaded from the
                    // app's assets, followed by the rate.
                    html_layout = html_layout + "<tr>\n" +
                            "    <td bgcolor=\"#E7EFC2\">" + ((String) this.marketNamesShown.get(j)) + "</td>\n" +
                            "    <td bgcolor=\"#D2E28B\">" + unit + "</td>\n" +
                            "    <td bgcolor=\"#E7EFC2\"><p><img src=\"file:///android_asset/rupee_icon.png\" width=\"25\" height=\"25\" align=\"center\">&nbsp" + ((String) this.pribeLor.get(j)) + "</p>\n" +
                            "</td>\n" +
                            "</tr>";
                }
                // Scrolls the view back to the top so that a newly selected item's table starts at
                // its first row.
                vegetableWebView.setScrollY(0);
                vegetableWebView.loadDataWithBaseURL("", (html_layout + "</table>"), "text/html", "utf-8", null);
            }
        }
    }
}
