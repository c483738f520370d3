/*
 * Builds a product price report for a date range chosen by the user, and can share the rendered
 * report as a PDF. onCreate binds the views and shows a progress dialog that cannot be cancelled.
 * It then starts ReportFetchThread, which reports back through a ReportHandler tied to the
 * creating thread's looper. The back, share, submit and two date views all use
 * ReportClickListener, told apart by codes 0 to 4. Export follows the same "per_11" permission
 * flow and request code 132 as the market screen. printPdf renders webviewShare into a file named
 * from the two date fields.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.print.PrintDocumentAdapter;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import listeners.SpinnerItemSelectedListener;

import util.PrefStore;

import androidx.activity.result.contract.ActivityResultContracts;

import storage.StorageHelper;

import callbacks.DialogActionListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import app.feedback.CallbackDispatcher;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import app.payment3.DismissDialogListener;

import app.marketrate.report.PrintCallbackHandler;
import app.marketrate.report.ReportClickListener;
import app.marketrate.report.ReportDateListener;
import app.marketrate.report.ReportFetchThread;
import app.marketrate.report.ReportHandler;

import app.ui.PrefsHelper;

public class Monthly_ratereport_Activity extends AppCompatActivity {
    public EditText startDate;
    public EditText endDate;
    public int day;
    public int month;
    public int year;
    public DatePickerDialog datePickerDialog;
    public Calendar calendar;
    public TableLayout reportTable;
    public AppCompatSpinner productSpinner;
    public TextView dateLimitText;
    public TextView productNameText;
    public TextView productUnitText;
    public TextView submitButton;
    public ImageView shareButton;
    public TableLayout tabHeader;
    /**
     * Starts at 0 before any spinner choice has been made.
     */
    public int selectedIndex = 0;
    public int startFlag = 0;
    public int endFlag = 0;
    /**
     * These lists are final, so the references never change; any code holding this activity always
     * sees the same list objects, which are filled or emptied in place.
     */
    public final ArrayList ratesList = new ArrayList<>();
    public final ArrayList dateList = new ArrayList<>();
    public final ArrayList productList = new ArrayList<>();
    public int startIndex = 0;
    public int endIndex = 0;
    public String reportTitle = "";
    public ProgressDialog progressDialog;
    public final PrefsHelper preferences = new PrefsHelper();
    public final ArrayList reportList = new ArrayList<>();
    /**
     * Created during construction, as registerForActivityResult requires, with dispatcher code 6
     * to tell it apart from other screens.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this, 6));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_ratereport);
        // Installs an empty VM policy here, before any export, and printPdf installs one again.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        startDate = findViewById(R.id.start_date);
        endDate = findViewById(R.id.end_date);
        productSpinner = findViewById(R.id.product_spinner);
        reportTable = findViewById(R.id.tab);
        tabHeader = findViewById(R.id.tab_header);
        submitButton = findViewById(R.id.submit_button);
        productNameText = findViewById(R.id.product_name_text);
        productUnitText = findViewById(R.id.product_unit_text);
        dateLimitText = findViewById(R.id.date_limit_text);
        // textHeading, scrollView and webviewShare are declared further down the class but are
        // bound here with the other views.
        textHeading = findViewById(R.id.text_heading);
        ImageView backButton = findViewById(R.id.backarrow);
        shareButton = findViewById(R.id.sharebut);
        scrollView = findViewById(R.id.scrollView);
        webviewShare = findViewById(R.id.webview_share);

        // One listener class serves all five clickable views; the second argument (0 to 4) decides
        // which action a click runs.
        backButton.setOnClickListener(new ReportClickListener(this, 0));
        shareButton.setOnClickListener(new ReportClickListener(this, 1));
        submitButton.setOnClickListener(new ReportClickListener(this, 2));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("விலைப்பட்டியல் பதிவிறக்கம் செய்யப்படுகிறது...");
        // Because it cannot be cancelled, the back key does not dismiss it while the report is
        // downloading.
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The handler is created on the looper of the thread running onCreate, the UI thread, so
        // results from the worker thread are handled where views may be changed.
        ReportHandler handler = new ReportHandler(this, Looper.myLooper(), 0);
        new ReportFetchThread(this, handler, 0).start();

        endDate.setOnClickListener(new ReportClickListener(this, 3));
        startDate.setOnClickListener(new ReportClickListener(this, 4));
        productSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 7));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 132) {
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.i("", "Permission has been granted by user");
                // The application context is used here, but it writes the same "per_11" key that
                // the market screen uses.
                preferences.putIntPref(getApplicationContext(), "per_11", 0);
                printPdf();
            } else {
                Log.i("", "Permission has been denied by user");
                preferences.putIntPref(getApplicationContext(), "per_11", 1);
            }
            try {
                // Denied with "don't ask again": offer to open the settings
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale(permissions[0])) {
                    if (!(grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                        Dialog per_dialog = new Dialog(Monthly_ratereport_Activity.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                        per_dialog.setContentView(R.layout.settings_pdff);
                        Button setCancel = per_dialog.findViewById(R.id.set_cancel1);
                        Button setButton = per_dialog.findViewById(R.id.set_ok);
                        per_dialog.show();
                        setCancel.setOnClickListener(new DismissDialogListener(per_dialog, 23));
                        setButton.setOnClickListener(new DialogActionListener(20, this, per_dialog));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public final File createPdfFile() throws IOException {

        // The name uses the raw text of the date fields; with fields holding "x" and "y" it
        // becomes "விலைநிலவரம்1x-y.pdf".
        String fileName = "விலைநிலவரம்1" + startDate.getText().toString() + "-" + endDate.getText().toString() + ".pdf";
        File dir = StorageHelper.getOutputDir();
        System.out.println("dir==" + dir);
        File outputFile = new File(dir, fileName);
        // An existing file with the same name is kept and reused, because createNewFile only
        // creates the file when it is missing.
        outputFile.createNewFile();

        return outputFile;
    }

    public final void printPdf() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        Handler handler1 = new Handler(Looper.myLooper());

        try {
            File pdfFile = createPdfFile();
            // The print job name is built from the same string as the file name, so both match.
            PrintDocumentAdapter printAdapter = webviewShare.createPrintDocumentAdapter("விலைநிலவரம்1" + startDate.getText().toString() + "-" + endDate.getText().toString() + ".pdf");
            PrintCallbackHandler pdfPrintTask = new PrintCallbackHandler(getApplicationContext(), printAdapter, pdfFile, 0);
            // Exceptions from creating the file or starting the layout end in the toast below.
            pdfPrintTask.startLayout(new com.google.protobuf.ShareRequest(this, handler1, 17));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Could not create the PDF", Toast.LENGTH_SHORT).show();
        }

    }


    public RelativeLayout textHeading;
    public HorizontalScrollView scrollView;
    /**
     * The WebView that printPdf renders into the shared PDF.
     */
    public WebView webviewShare;

    public final void showDatePicker() {
        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        // ReportDateListener with code 0 receives the day, month and year the user picks.
        datePickerDialog = new DatePickerDialog(this, new ReportDateListener(this, 0), year, month, day);
        Calendar calendarDate = Calendar.getInstance();
        calendarDate.add(Calendar.DATE, -1);
        // The latest date that can be picked is yesterday; for example, on the 10th of a month the
        // picker stops at the 9th.
        datePickerDialog.getDatePicker().setMaxDate(calendarDate.getTimeInMillis());
        datePickerDialog.show();
    }

    @Override
    public final void onBackPressed() {
        // Finishes the screen directly instead of calling super.onBackPressed().
        finish();
    }
}
