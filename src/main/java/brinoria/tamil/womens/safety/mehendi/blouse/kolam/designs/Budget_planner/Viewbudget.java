/*
 * Shows one budget's entries as a table of type and amount rows with a total, read from a local
 * SQLite database for the budget title and id passed in the intent extras. It also offers an
 * add-entry dialog with a type spinner and a pop-up calculator, and it exports the same rows to a
 * CSV or PDF file on external storage that can be opened or shared through a FileProvider. Most
 * shared state lives in static fields (database, cursor, amount format, title, id, currency label,
 * output files) so that the static loadTotalAmount, exportToCsv and createPdf can read it.
 * budgetCursor is assigned only in refreshTable, which onCreate calls, so both exports list the
 * rows in the on-screen order. Clicks, checks and menu items go to listener objects built with
 * this activity and an integer code, and those objects call back into the public methods and
 * fields here.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import listeners.BudgetFabSlideListener;
import android.widget.PopupMenu;
import androidx.cardview.widget.CardView;


import app.keypad.KeypadOrAppAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.BufferedWriter;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Stack;


import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;


import app.ui.PrefsHelper;

import app.budget.SheetStateListener;
import app.budget.ViewbudgetMenuListener;
import app.budget.BudgetClickListener;
import app.budget.SaveOrPermissionClickListener;
import app.budget.SpinnerItemClickListener;
import app.budget.ItemCheckedListener;
import app.budget.ExpenseTypeClickListener;
import app.budget.SpinnerSelectionListener;
import app.budget.TintedArrayAdapter;

public class Viewbudget extends AppCompatActivity implements View.OnClickListener {

    /**
     * decimalSeparator is set by showCalculator from the default locale; the other calculator
     * strings are not assigned in this class.
     */
    public String memoryValue, decimalSeparator, pendingOperator, pendingOperand;

    public int selectedType;

    public boolean isEditing = false;

    /**
     * Stores the storage-permission outcome under the int key "permission": 1 if granted, 2 if
     * denied with no rationale to show (or below API 23), 0 if denied but a rationale may still be
     * shown.
     */
    public final PrefsHelper permissionPrefs = new PrefsHelper();

    /**
     * Result of the latest refreshTable query, ordered by btype. It is closed and replaced on each
     * refresh, and both exports read it afterwards.
     */
    public static Cursor budgetCursor; // common and static.
    public static DecimalFormat amountFormat; // common and static.
    public static int lastIndex; // common and static.
    /**
     * Comes from the "t_bid" extra; together with budgetTitle it selects which budgettable rows
     * belong to this screen.
     */
    public static int budgetId; // common and static.
    /**
     * After refreshTable this holds the id of the last row built; each row's own id is kept in the
     * tags of its views.
     */
    public static int rowId; // common and static.

    public static String startDate, endDate;

    /**
     * Items for the type spinner. The first entry is a placeholder: "Add Type" when no types
     * exist, otherwise "Choose Type".
     */
    public final ArrayList<String> typeList = new ArrayList<>();
    public final ArrayList pendingItems = new ArrayList<>();
    /**
     * Both stacks are created fresh on each showCalculator call; evaluateExpression reads and
     * rewrites operandStack.
     */
    public Stack operatorStack, operandStack;

    /**
     * Built once in onCreate and reused each time the calculator opens.
     */
    public Dialog calculatorDialog;

    public EditText amountEdit;

    public ImageView rowEditIcon, backArrow, calculateIcon, rowDeleteIcon, menuIcon, shareIcon;

    public Button saveButton, clearButton, addTypeButton, deleteButton;

    public GridView buttonGrid;

    public LinearLayout mainLayout;

    public TextView titleView, inputText, stackText, typeTitleText;

    public Spinner typeSpinner;
    public TintedArrayAdapter typeAdapter;
    public CheckBox selectAllCheckBox, rowCheckBox;

    public TableLayout headerTable, dataTable;

    public CardView summaryCard;

    public ObservableScrollView scrollView;

    public boolean isAllSelected = false;

    public FloatingActionButton addButton;

    /**
     * Opened in onCreate and kept open; it is static so the static query and export methods can
     * reach it.
     */
    public static SQLiteDatabase database;
    /**
     * Either two spaces or " (code)", appended to every "Amount" header on screen, in the CSV and
     * in the PDF.
     */
    public static String currencyType;
    public SharedPreferences preferences;

    public static String totalAmountText; // common and static. Total amount.
    /**
     * pdfFile is set by createPdf and csvFile by exportToCsv; the open and share methods need the
     * matching export to have run first.
     */
    public static File pdfFile, pdfDirectory, csvFile;
    /**
     * reportHeader is the title plus date range, built in onCreate and printed as the PDF
     * subheading.
     */
    public static String reportHeader, budgetTitle; // common and static

    @Override
    public void onClick(View view) {
        // Dispatches the add button, back arrow and menu icon, the three views that register this
        // activity as their listener.
        int viewId = view.getId();
        if (viewId == R.id.btn_add) {
            // A new dialog is built on every tap, and the shared view fields below are reassigned
            // to this dialog's views.
            Dialog addName = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
            addName.setContentView(R.layout.addcatdata);
            typeTitleText = (TextView) addName.findViewById(R.id.txt_td);
            typeSpinner = (Spinner) addName.findViewById(R.id.spin_cat);
            addTypeButton = (Button) addName.findViewById(R.id.img_catadd);
            calculateIcon = (ImageView) addName.findViewById(R.id.img_calcul);
            amountEdit = (EditText) addName.findViewById(R.id.edtx_amount);
            saveButton = (Button) addName.findViewById(R.id.btn_save);
            clearButton = (Button) addName.findViewById(R.id.btn_clear);

            // Must come after typeSpinner is assigned, because loadTypeSpinner sets its adapter on
            // that field.
            loadTypeSpinner();

            typeTitleText.setText("Budget Title : " + budgetTitle);
            // Each BudgetClickListener gets a distinct code: 1 to 4 here, 0 for the share icon, 5
            // for the calculator keys, 6 for the delete button, and 7 and 8 for the row icons.
            clearButton.setOnClickListener(new BudgetClickListener(this, 1));
            calculateIcon.setOnClickListener(new BudgetClickListener(this, 2));
            amountEdit.setOnClickListener(new BudgetClickListener(this, 3));
            addTypeButton.setOnClickListener(new BudgetClickListener(this, 4));
            typeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));
            // The save listener also receives this dialog instance.
            saveButton.setOnClickListener(new SaveOrPermissionClickListener(this, addName, 0));
            addName.show();

        } else if (viewId == R.id.img_backarrow) {
            // Opens the budget-title screen and finishes this one, so Back from there does not
            // return here.
            startActivity(new Intent(this, Budgettitlesadd.class));
            finish();
        } else if (viewId == R.id.img_menu) {
            imgmenu(view);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceSet) {
        super.onCreate(savedInstanceSet);
        setContentView(R.layout.activity_viewbudget);

        // The pattern has no grouping and no fixed fraction digits; with at most two fraction
        // digits, 1234.567 formats as "1234.57" and 2.0 as "2". The decimal separator follows the
        // default locale.
        amountFormat = new DecimalFormat("##########");
        amountFormat.setMaximumFractionDigits(2);

        // "MyPref" is where the saved currency code "ctype" is read from.
        preferences = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        preferences.edit();

        // Without extras, the static title, dates and id keep whatever values an earlier instance
        // left.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            budgetTitle = bundle.getString("title");
            startDate = bundle.getString("dateone");
            endDate = bundle.getString("datetwo");
            budgetId = bundle.getInt("t_bid");
        }

        // Mode 0 is Context.MODE_PRIVATE, so the database file belongs to this app.
        database = openOrCreateDatabase("Expense_manage", 0, null);

        calculatorDialog = new Dialog(this, R.style.Theme_AppCompat_Dialog_Alert);
        calculatorDialog.setContentView(R.layout.main);

        // inputText is taken from the calculator layout, not the activity layout.
        inputText = (TextView) calculatorDialog.findViewById(R.id.txtInput);

        addButton = (FloatingActionButton) findViewById(R.id.btn_add);
        backArrow = (ImageView) findViewById(R.id.img_backarrow);
        titleView = (TextView) findViewById(R.id.txt_title);
        mainLayout = (LinearLayout) findViewById(R.id.lin_main);
        dataTable = (TableLayout) findViewById(R.id.tab);
        headerTable = (TableLayout) findViewById(R.id.table_layout1);
        deleteButton = (Button) findViewById(R.id.btn_delete);
        menuIcon = (ImageView) findViewById(R.id.img_menu);
        summaryCard = (CardView) findViewById(R.id.card_view1);
        scrollView = (ObservableScrollView) findViewById(R.id.sv);
        shareIcon = (ImageView) findViewById(R.id.img_share);

        addButton.setOnClickListener(this);
        backArrow.setOnClickListener(this);
        menuIcon.setOnClickListener(this);

        titleView.setText(budgetTitle + " ( " + startDate + " To " + endDate + " )");
        // Same text as the visible title; it is kept static for the PDF report.
        reportHeader = "" + budgetTitle + " ( " + startDate + " To " + endDate + " )";

        // Get saved currency type
        currencyType = preferences.getString("ctype", "");
        // An empty saved code gives two spaces, so the header reads "Amount  ". A code such as
        // "USD" becomes " (USD)", so the header reads "Amount (USD)".
        if (currencyType.equals("")) {
            currencyType = "  ";
        } else if (currencyType.equals(null)) {
            currencyType = "  ";
        } else {
            currencyType = preferences.getString("ctype", "");
            currencyType = " (" + currencyType + ")";
        }

        // Runs after currencyType is set, because the amount header text uses it.
        refreshTable();

        scrollView.setScrollViewCallbacks(new SheetStateListener(this, 1));

        // Code 0 on the share icon; the rest of the share flow is in BudgetClickListener.
        shareIcon.setOnClickListener(new BudgetClickListener(this, 0));
    }

    public final void showFab(FloatingActionButton fab) {
        // Target translation: 0 brings the button back to its resting place.
        int i = 0;

        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) fab.getLayoutParams();
        // The button counts as fully hidden when it is shifted down by its height plus its bottom
        // margin; for example, height 168 and margin 48 give 216. Any other offset returns early,
        // so a button that is visible or partly moved is left alone.
        int h = fab.getHeight() + p.bottomMargin;
        if (fab.getTranslationY() != h) {
            return;
        }

        fab.setVisibility(View.VISIBLE);
        // Slides the button up over 200 ms with a fast-out-slow-in curve; code 14 selects the
        // end-of-animation behaviour in BudgetFabSlideListener.
        fab.animate().setStartDelay(0).setDuration(200).setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator()).translationY(i).setListener(new BudgetFabSlideListener(this, 14)).start();

    }

    // Refresh all displayed data
    public final void refreshTable() {

        headerTable.removeAllViews();
        dataTable.removeAllViews();

        Dialog d = new Dialog(this,
                android.R.style.Theme_NoTitleBar_Fullscreen);

        d.requestWindowFeature(Window.FEATURE_NO_TITLE);

        TableRow row = new TableRow(this);
        TableRow totalRow = new TableRow(this);
        selectAllCheckBox = new CheckBox(this);

        TextView snTextview = new TextView(this);
        TextView typeTextview = new TextView(this);
        TextView amountTextview = new TextView(this);
        TextView editTextview = new TextView(this);
        TextView deleteTextview = new TextView(this);

        TextView empText = new TextView(this);
        TextView empText1 = new TextView(this);
        TextView totalAmountTextview = new TextView(this);
        TextView totalValueTextview = new TextView(this);

        selectAllCheckBox.setPadding(5, 5, 5, 5);
        snTextview.setPadding(5, 5, 5, 5);
        typeTextview.setPadding(10, 10, 10, 10);
        amountTextview.setPadding(10, 10, 10, 10);
        editTextview.setPadding(10, 10, 10, 10);
        deleteTextview.setPadding(10, 10, 10, 10);
        empText.setPadding(10, 10, 10, 10);
        empText1.setPadding(10, 10, 10, 10);
        totalAmountTextview.setPadding(10, 10, 10, 10);
        totalValueTextview.setPadding(10, 10, 10, 10);

        totalValueTextview.setGravity(Gravity.RIGHT);

        // Refreshes totalAmountText before it is shown in the total cell below.
        loadTotalAmount();

        snTextview.setText("No.");
        typeTextview.setText("Type");
        amountTextview.setText("Amount" + currencyType);
        editTextview.setText("  Edit   ");
        deleteTextview.setText("  Delete ");
        empText.setText(" ");
        empText1.setText(" ");
        totalAmountTextview.setText("Total Amount :");
        totalValueTextview.setText("" + totalAmountText);

        // TextView Color Initiate
        snTextview.setTextColor(Color.parseColor("#FF0000"));
        typeTextview.setTextColor(Color.parseColor("#116212"));
        amountTextview.setTextColor(Color.parseColor("#F204C6"));
        editTextview.setTextColor(Color.parseColor("#c91b42"));
        deleteTextview.setTextColor(Color.parseColor("#300406"));
        totalAmountTextview.setTextColor(Color.parseColor("#136ae4"));
        totalValueTextview.setTextColor(Color.parseColor("#116212"));

        snTextview.setTypeface(null, Typeface.BOLD);
        typeTextview.setTypeface(null, Typeface.BOLD);
        amountTextview.setTypeface(null, Typeface.BOLD);
        editTextview.setTypeface(null, Typeface.BOLD);
        deleteTextview.setTypeface(null, Typeface.BOLD);
        totalValueTextview.setTypeface(null, Typeface.BOLD);

        // TextView size change
        totalValueTextview.setTextSize(20);

        // add row
        row.addView(selectAllCheckBox);
        row.addView(snTextview);
        row.addView(typeTextview);
        row.addView(amountTextview);
        row.addView(editTextview);
        row.addView(deleteTextview);
        row.setBackgroundResource(R.drawable.tab_line);

        totalRow.addView(empText);
        totalRow.addView(empText1);
        totalRow.addView(totalAmountTextview);
        totalRow.addView(totalValueTextview);

        headerTable.addView(row);

        // measure(0, 0) uses UNSPECIFIED specs, so getMeasuredWidth gives each label's natural
        // text width. The two total widths are used as lower bounds for the type and amount
        // columns.
        totalAmountTextview.measure(0, 0);
        totalValueTextview.measure(0, 0);

        int tAmntWidth = totalAmountTextview.getMeasuredWidth();
        int tAmntVWidth = totalValueTextview.getMeasuredWidth();

        // create a fresh cursor
        if (budgetCursor != null) {
            // The previous cursor is closed before the static field is replaced, so only the new
            // query stays open.
            budgetCursor.close();
        }
        // Title and id are bound as parameters, not concatenated into the SQL.
        budgetCursor = database.rawQuery("select * from budgettable where title=? and bid=? order by btype asc",
                new String[]{String.valueOf(budgetTitle), String.valueOf(budgetId)});

        System.out.println("====---sss c.getCount() : " + budgetCursor.getCount());

        // If budget data is not empty,
        if (budgetCursor.getCount() != 0) {
            // Hide no data image and show main layout
            mainLayout.setVisibility(View.VISIBLE);
            summaryCard.setVisibility(View.GONE);

            // Running maxima of the natural widths of the number, type and amount cells over the
            // rows built so far.
            int maxSnWidth = 0, maxTypeWidth = 0, maxAmntWidth = 0;

            for (int i = 0; i < budgetCursor.getCount(); i++) {
                budgetCursor.moveToPosition(i);

                TableRow content_row = new TableRow(this);

                rowCheckBox = new CheckBox(this);
                TextView snValue = new TextView(this);
                TextView typeValue = new TextView(this);
                TextView amntValue = new TextView(this);
                rowEditIcon = new ImageView(this);
                rowDeleteIcon = new ImageView(this);

                rowEditIcon.setBackgroundResource(R.drawable.ic_action_editpeni);
                rowDeleteIcon.setBackgroundResource(R.drawable.ic_action_delii);

                // alternate row colours
                if (i % 2 == 0) {
                    content_row.setBackgroundColor(Color.parseColor("#AAF4F7"));
                } else {
                    content_row.setBackgroundColor(Color.parseColor("#D7D8F4"));
                }

                rowCheckBox.setPadding(5, 5, 5, 5);
                snValue.setPadding(5, 5, 5, 5);
                typeValue.setPadding(10, 10, 10, 10);
                amntValue.setPadding(10, 10, 10, 10);

                amntValue.setGravity(Gravity.RIGHT);

                // gets the Id at the particular position
                rowId = budgetCursor.getInt(budgetCursor.getColumnIndexOrThrow("id"));

                // checkbox Id and Tag
                rowCheckBox.setId(i);
                rowCheckBox.setTag(rowId);
                content_row.setTag("" + rowId);

                rowEditIcon.setTag("" + rowId);
                rowDeleteIcon.setTag("" + rowId);

                snValue.setText("" + (i + 1));
                typeValue.setText("" + budgetCursor.getString(budgetCursor.getColumnIndexOrThrow("btype")));
                // Amounts use amountFormat, so 99.999 shows as "100".
                amntValue.setText("" + amountFormat.format(budgetCursor.getDouble(budgetCursor.getColumnIndexOrThrow("amount"))));

                // Find density and size
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int width = metrics.widthPixels;
                int height = metrics.heightPixels;
                float scaleFactor = metrics.density;
                float widthDp = width / scaleFactor;
                float heightDp = height / scaleFactor;
                float smallestWidth = Math.min(widthDp, heightDp);
                float wi = (float) width / (float) metrics.xdpi;
                float hi = (float) height / (float) metrics.ydpi;
                double x = Math.pow(wi, 2);
                double y = Math.pow(hi, 2);
                double screenInches = Math.sqrt(x + y);

                // Set edit delete imageview size
                if (screenInches >= 4.7 && smallestWidth > 360) {
                    TableRow.LayoutParams paramsEdit = new TableRow.LayoutParams(80, 110);
                    paramsEdit.setMargins(10, 0, 0, 0);
                    rowEditIcon.setLayoutParams(paramsEdit);

                    TableRow.LayoutParams paramsDelete = new TableRow.LayoutParams(80, 110);
                    paramsDelete.setMargins(40, 0, 0, 0);
                    rowDeleteIcon.setLayoutParams(paramsDelete);
                } else if (screenInches >= 9.1 && smallestWidth > 359) {
                    TableRow.LayoutParams paramsEdit = new TableRow.LayoutParams(50, 60);
                    paramsEdit.setMargins(15, 0, 0, 0);
                    rowEditIcon.setLayoutParams(paramsEdit);

                    TableRow.LayoutParams paramsDelete = new TableRow.LayoutParams(50, 60);
                    paramsDelete.setMargins(45, 0, 0, 0);
                    rowDeleteIcon.setLayoutParams(paramsDelete);
                } else {
                    TableRow.LayoutParams paramsEdit = new TableRow.LayoutParams(50, 60);
                    paramsEdit.setMargins(15, 0, 0, 0);
                    rowEditIcon.setLayoutParams(paramsEdit);

                    TableRow.LayoutParams paramsDelete = new TableRow.LayoutParams(50, 60);
                    paramsDelete.setMargins(45, 0, 0, 0);
                    rowDeleteIcon.setLayoutParams(paramsDelete);
                }

                // TextView color
                snValue.setTextColor(Color.parseColor("#FF0000"));
                typeValue.setTextColor(Color.parseColor("#116212"));
                amntValue.setTextColor(Color.parseColor("#F204C6"));

                // Measure the width by using measure ()

                snValue.measure(0, 0);
                typeValue.measure(0, 0);
                amntValue.measure(0, 0);

                // TextView Width
                int i_slno = snValue.getMeasuredWidth();
                int i_typ = typeValue.getMeasuredWidth();
                int i_amnt = amntValue.getMeasuredWidth();

                if (i_slno > maxSnWidth) {
                    maxSnWidth = i_slno;
                }

                if (i_typ > maxTypeWidth) {
                    maxTypeWidth = i_typ;
                }

                if (i_amnt > maxAmntWidth) {
                    maxAmntWidth = i_amnt;
                }

                snTextview.measure(0, 0);
                typeTextview.measure(0, 0);
                amountTextview.measure(0, 0);

                int ii_slno = snTextview.getMeasuredWidth();
                int ii_typ = typeTextview.getMeasuredWidth();
                int ii_amnt = amountTextview.getMeasuredWidth();

                // The number column gets the wider of the widest number so far and the "No."
                // header.
                if (maxSnWidth > ii_slno) {
                    int xx = maxSnWidth;

                    snValue.setWidth(xx);
                } else {
                    int xy = ii_slno;

                    snValue.setWidth(xy);
                }

                // The type column also considers the "Total Amount :" label width. Example: widest
                // type 150, header 90, label 200 gives 200. The comparisons are strict, so on a
                // tie no branch runs and the cell keeps its natural width.
                if (maxTypeWidth > ii_typ && maxTypeWidth > tAmntWidth) {
                    int xx = maxTypeWidth;
                    typeValue.setWidth(xx);
                } else if (ii_typ > maxTypeWidth && ii_typ > tAmntWidth) {
                    int xx = ii_typ;
                    typeValue.setWidth(xx);
                } else if (tAmntWidth > maxTypeWidth && tAmntWidth > ii_typ) {
                    int xx = tAmntWidth;
                    typeValue.setWidth(xx);
                }

                // Same choice for the amount column, using the total value's width instead of the
                // label's.
                if (maxAmntWidth > ii_amnt && maxAmntWidth > tAmntVWidth) {
                    int xx = maxAmntWidth;
                    amntValue.setWidth(xx);
                } else if (ii_amnt > maxAmntWidth && ii_amnt > tAmntVWidth) {
                    int xx = ii_amnt;
                    amntValue.setWidth(xx);
                } else if (tAmntVWidth > maxAmntWidth && tAmntVWidth > ii_amnt) {
                    int xx = tAmntVWidth;
                    amntValue.setWidth(xx);
                }

                // add row
                content_row.addView(rowCheckBox);
                content_row.addView(snValue);
                content_row.addView(typeValue);
                content_row.addView(amntValue);
                content_row.addView(rowEditIcon);
                content_row.addView(rowDeleteIcon);

                // add row to tableLayout
                dataTable.addView(content_row);

                // The delete button's visibility follows the select-all checkbox at the time each
                // row is built.
                deleteButton.setVisibility(View.GONE);
                if (selectAllCheckBox.isChecked()) {
                    deleteButton.setVisibility(View.VISIBLE);
                } else {
                    deleteButton.setVisibility(View.GONE);
                }

                // Code 0 is for the select-all checkbox and code 1 for each row checkbox. The
                // delete button and the row icons use codes 6, 7 and 8.
                selectAllCheckBox.setOnCheckedChangeListener(new ItemCheckedListener(this, 0));
                rowCheckBox.setOnCheckedChangeListener(new ItemCheckedListener(this, 1));
                deleteButton.setOnClickListener(new BudgetClickListener(this, 6));
                rowDeleteIcon.setOnClickListener(new BudgetClickListener(this, 7));
                rowEditIcon.setOnClickListener(new BudgetClickListener(this, 8));

            }


            // After the loop the maxima cover every row. The header cells and their matching
            // total-row cells get the same widths so all columns line up. The strict comparisons
            // give the same tie behaviour as inside the loop.
            snTextview.measure(0, 0);
            typeTextview.measure(0, 0);
            amountTextview.measure(0, 0);
            int xz = snTextview.getMeasuredWidth();
            int xy = typeTextview.getMeasuredWidth();
            int xx = amountTextview.getMeasuredWidth();
            empText.measure(0, 0);
            empText1.measure(0, 0);
            totalAmountTextview.measure(0, 0);
            totalValueTextview.measure(0, 0);
            tAmntWidth = totalAmountTextview.getMeasuredWidth();
            tAmntVWidth = totalValueTextview.getMeasuredWidth();
            if (maxSnWidth > xz) {
                int ii = maxSnWidth;
                snTextview.setWidth(ii);
                empText1.setWidth(ii);
            } else {
                int ii = xz;
                snTextview.setWidth(ii);
                empText1.setWidth(ii);
            }

            if (maxTypeWidth > xy && maxTypeWidth > tAmntWidth) {
                int i_Width = maxTypeWidth;
                typeTextview.setWidth(i_Width);
                totalAmountTextview.setWidth(i_Width);
            } else if (xy > maxTypeWidth && xy > tAmntWidth) {
                int i_Width = xy;
                typeTextview.setWidth(i_Width);
                totalAmountTextview.setWidth(i_Width);
            } else if (tAmntWidth > maxTypeWidth && tAmntWidth > xy) {
                int i_Width = tAmntWidth;
                typeTextview.setWidth(i_Width);
                totalAmountTextview.setWidth(i_Width);
            }

            if (maxAmntWidth > xx && maxAmntWidth > tAmntVWidth) {
                int i_Width = maxAmntWidth;
                amountTextview.setWidth(i_Width);
                totalValueTextview.setWidth(i_Width);
            } else if (xx > maxAmntWidth && xx > tAmntVWidth) {
                int i_Width = xx;
                amountTextview.setWidth(i_Width);
                totalValueTextview.setWidth(i_Width);
            } else if (tAmntVWidth > maxAmntWidth && tAmntVWidth > xx) {
                int i_Width = tAmntVWidth;
                amountTextview.setWidth(i_Width);
                totalValueTextview.setWidth(i_Width);
            }
        } else {
            // Show no data image and hide main layout
            mainLayout.setVisibility(View.GONE);
            // With no rows, the summary card replaces the table and the delete button is hidden.
            summaryCard.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
        }
    }

    // Fill the type spinner from the saved expense types
    public final void loadTypeSpinner() {
        // Only types whose changed column is '1' are offered.
        Cursor cursor = database.rawQuery("select Type from etypes_table where changed='1'", null);

        // The placeholder is replaced when any type exists. For example, types Food and Rent give
        // ["Choose Type", "Food", "Rent"]; no types give ["Add Type"].
        typeList.clear();
        typeList.add("Add Type");

        // set data to SelectTypeSpinner
        if (cursor.getCount() != 0) {
            typeList.clear();
            typeList.add("Choose Type");
            if (cursor.getCount() != 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    typeList.add(cursor.getString(0));
                }
            }
        }
        cursor.close();

        // The adapter is rebuilt on every call, so newly added types appear the next time the
        // dialog loads the spinner.
        typeAdapter = new TintedArrayAdapter(this, this, typeList, 0);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        typeSpinner.setAdapter(typeAdapter);
    }

    // Sum of the amounts of the current budget
    public static void loadTotalAmount() {
        // Sums the same rows that refreshTable lists. An aggregate query returns one row, and when
        // nothing matches SUM is NULL, which getDouble reads as 0, so the result is "0". Example:
        // 1200.5 + 300.25 gives "1500.75".
        Cursor c = database.rawQuery("select sum(amount) from budgettable where title=? and bid=?",
                new String[]{String.valueOf(budgetTitle), String.valueOf(budgetId)});

        if (c.getCount() != 0) {
            c.moveToFirst();
            totalAmountText = amountFormat.format(c.getDouble(0));
        } else {
            totalAmountText = "0";
        }
        c.close();
    }

    public final void exportToExcel() {

        // The progress dialog is handed to the handler below together with the same code 3 that is
        // given to the worker thread.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Exporting to excel...");
        pd.show();

        // The handler is bound to the calling thread's looper, so this must be called from a
        // thread that has one, such as the UI thread.
        final handlers.WorkerDoneHandler handler = new handlers.WorkerDoneHandler(this, Looper.myLooper(), pd, 3);
        util.BackgroundWorker thread = new util.BackgroundWorker(3, this, handler);
        thread.start();

    }

    // export all data to the .csv file
    public static void exportToCsv(Context context) {
        // Writes MyBackUp.csv at the root of external storage, replacing any earlier file; csvFile
        // is set even if writing later fails.
        try {
            File sdCard = Environment.getExternalStorageDirectory();
            csvFile = new File(sdCard, "MyBackUp.csv");
            FileWriter fw = new FileWriter(csvFile);
            // Try-with-resources closes the buffered writer and, through it, the FileWriter.
            try (BufferedWriter bw = new BufferedWriter(fw)) {

            // With an empty cursor the file is created but left empty, and no success toast is
            // shown.
            if (budgetCursor.getCount() > 0) {
                budgetCursor.moveToFirst();
                // Writes the header "S.no,Type,Amount" plus the currency label, with commas after
                // the first two cells only.
                for (int i = 0; i < 3; i++) {
                    if (i != 2) {
                        if (i == 0) {
                            bw.write("S.no,");
                        } else if (i == 1) {
                            bw.write("Type,");
                        }
                    } else {
                        bw.write("Amount" + currencyType);
                    }
                }

                bw.newLine();

                for (int i = 0; i < budgetCursor.getCount(); i++) {
                    budgetCursor.moveToPosition(i);
                    bw.write((i + 1) + ",");
                    String type = String.valueOf(budgetCursor.getString(budgetCursor.getColumnIndexOrThrow("btype")));
                    // A type containing a comma is quoted with inner quotes doubled, so Food,
                    // "Snacks" becomes "Food, ""Snacks""". A type without a comma is written
                    // unchanged.
                    bw.write((type.contains(",") ? "\"" + type.replace("\"", "\"\"") + "\"" : type) + ",");
                    bw.write(amountFormat.format(budgetCursor.getDouble(budgetCursor.getColumnIndexOrThrow("amount"))));
                    bw.newLine();
                }
                bw.flush();
                Toast.makeText(context, "Exported Successfully.", Toast.LENGTH_SHORT).show();
            }
            }
        } catch (Exception e) {
            // The shared static database stays open for later queries, and every error is shown
            // as a toast.
            Toast.makeText(context, "" + e.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    // Show add type dialog
    public final void showAddTypeDialog() {
        // Both listeners get the text field and this dialog; code 0 is for the close icon and code
        // 1 is for OK.
        Dialog add_type = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        add_type.setContentView(R.layout.addnew_etype);

        final EditText typeEdittext = (EditText) add_type.findViewById(R.id.edt);
        Button okButton = (Button) add_type.findViewById(R.id.btn_ok);
        ImageView closeButton = (ImageView) add_type.findViewById(R.id.close_aditype);
        closeButton.setOnClickListener(new ExpenseTypeClickListener(this, typeEdittext, add_type, 0));
        okButton.setOnClickListener(new ExpenseTypeClickListener(this, typeEdittext, add_type, 1));
        // Keypad Enable.
        InputMethodManager inputManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open so the user can type the new type name at once.
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        add_type.show();
    }

    // Show calculator dialog
    public final void showCalculator() {
        // The default locale's decimal separator, for example "." or ",".
        decimalSeparator = Character.toString(((DecimalFormat) NumberFormat.getInstance()).getDecimalFormatSymbols().getDecimalSeparator());
        // New stacks on each opening drop any earlier, unfinished calculation.
        operatorStack = new Stack();
        operandStack = new Stack();

        buttonGrid = (GridView) calculatorDialog.findViewById(R.id.grdButtons);

        TextView textMemory = (TextView) calculatorDialog.findViewById(R.id.txtMemory);
        textMemory.setText("");
        stackText = (TextView) calculatorDialog.findViewById(R.id.txtStack);

        // A new key adapter is built each time, and code 5 is attached to it as its extra
        // listener.
        buttonAdapter = new KeypadOrAppAdapter(this);

        buttonGrid.setAdapter(buttonAdapter);

        buttonAdapter.extra = new BudgetClickListener(this, 5);
        buttonGrid.setOnItemClickListener(new SpinnerItemClickListener(0));

        calculatorDialog.show();
    }

    public KeypadOrAppAdapter buttonAdapter;

    /**
     * Needs showCalculator to have run first, because the stacks and stackText are only set there.
     */
    public final void clearCalculator() {
        operatorStack.clear();
        operandStack.clear();
        stackText.setText("");
    }

    /**
     * operandStack holds [number, operator, number], plus a trailing operator when another
     * operator key was pressed. It is evaluated only at size 3 for "=" or size 4 otherwise, and
     * any other size returns null. Example: ["12", " / ", "4", " + "] with isEqual false gives "3"
     * and leaves ["3", " + "]. ["7", " / ", "2"] with "=" gives "3.5" and empties the stack.
     */
    public final String evaluateExpression(boolean isEqual) {
        String value = null;
        if ((!isEqual && operandStack.size() == 4) || (isEqual && operandStack.size() == 3)) {
            String val1 = (String) operandStack.get(0);
            String operator = (String) operandStack.get(1);
            String val2 = (String) operandStack.get(2);
            String opr = null;
            if (!isEqual) {
                opr = (String) operandStack.get(3);
            }

            // A non-numeric operand throws NumberFormatException from parseDouble.
            double value1 = Double.parseDouble(val1.toString());
            double value2 = Double.parseDouble(val2.toString());
            double result = Double.NaN;

            // Operators must match exactly, spaces included. An unknown operator leaves result as
            // NaN, so null is returned and the stack is unchanged.
            if (operator.equals(" / ")) {
                result = value1 / value2;
            } else if (operator.equals(" * ")) {
                result = value1 * value2;
            } else if (operator.equals(" + ")) {
                result = value1 + value2;
            } else if (operator.equals(" - ")) {
                result = value1 - value2;
            }

            // 5 / 0 gives Infinity, which is not NaN and is returned as "Infinity"; 0 / 0 gives
            // NaN and returns null.
            if (!Double.isNaN(result)) {
                long longValue = (long) result;
                // Whole results drop the ".0": 6.0 becomes "6", while 2.5 stays "2.5".
                value = ((longValue == result) ? Long.toString(longValue) : Double.toString(result));
            }

            if (value != null) {
                operandStack.clear();
                if (!isEqual) {
                    operandStack.add(value);
                    operandStack.add(opr);
                }

            }
        }
        return value;
    }


    // Inflater menu.
    public void imgmenu(View view) {
        // Builds a popup from budmenu anchored to the tapped view; item clicks go to
        // ViewbudgetMenuListener with code 0.
        PopupMenu popup = new PopupMenu(this, view);
        getMenuInflater().inflate(R.menu.budmenu, popup.getMenu());

        popup.setOnMenuItemClickListener(new ViewbudgetMenuListener(this, 0));

        popup.show();

    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent k) {
        // Back opens the budget-title screen and finishes this activity, the same as the on-screen
        // back arrow; the event is still passed to the superclass.
        if (i == KeyEvent.KEYCODE_BACK) {
            // navigate to budgettitle
            startActivity(new Intent(this, Budgettitlesadd.class));
            finish();
        }
        return super.onKeyDown(i, k);
    }

    public final void shareExcel() {
        // Uses the file from the latest CSV export, so exportToCsv must have set csvFile first.
        File filelocation = csvFile;
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("application/vnd.ms-excel");
        // The authority must match a FileProvider declared by the app whose paths cover the file;
        // otherwise getUriForFile throws.
        emailIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this,
                getPackageName() + ".imagepicker.provider", filelocation));
        // Gives the chosen receiving app temporary read access to the content URI.
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // If no app can take the chooser, a toast is shown instead.
            startActivity(Intent.createChooser(emailIntent, "Share xl file"));
        } catch (Exception e1) {
            Toast.makeText(this,
                    "Error: Cannot open or share created xl report.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Needs createPdf to have set pdfFile, and uses the same provider authority as the CSV share.
     */
    public final void sharePdf() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("application/pdf");
        share.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(this, getPackageName() + ".imagepicker.provider", pdfFile));
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(Intent.createChooser(share, "Share PDF file"));
        } catch (Exception e) {
            Toast.makeText(this,
                    "Error: Cannot open or share created PDF report.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    //pdf creation
    public static void createPdf() {
        int color;
        // Builds the report in memory first, then writes it to Pdf/viewbudget.pdf. In these Font
        // constructors a style of 1 means bold and 0 means normal.
        Document doc = new Document();
        BaseColor myColor = BaseColor.LIGHT_GRAY;
        color = Color.parseColor("#FF0000");
        BaseColor myColor1 = new BaseColor(color);
        Font RedColor = new Font(Font.FontFamily.TIMES_ROMAN, 14.0F, 1, myColor1);
        color = Color.parseColor("#116212");
        BaseColor myColor2 = new BaseColor(color);
        Font GreenColor = new Font(Font.FontFamily.TIMES_ROMAN, 14.0F, 1, myColor2);
        color = Color.parseColor("#F204C6");
        BaseColor myColor3 = new BaseColor(color);
        Font PinkColor = new Font(Font.FontFamily.TIMES_ROMAN, 14.0F, 1, myColor3);
        BaseColor myColor4 = BaseColor.LIGHT_GRAY;
        color = Color.parseColor("#c91b42");
        myColor4 = BaseColor.LIGHT_GRAY;
        color = Color.parseColor("#740995");
        myColor4 = BaseColor.LIGHT_GRAY;
        color = Color.parseColor("#F9760A");

        color = Color.parseColor("#FF0000");
        BaseColor myColor5 = new BaseColor(color);
        Font RedColor1 = new Font(Font.FontFamily.TIMES_ROMAN, 12.0F, 0, myColor5);
        color = Color.parseColor("#116212");
        BaseColor myColor6 = new BaseColor(color);
        Font GreenColor1 = new Font(Font.FontFamily.TIMES_ROMAN, 12.0F, 0, myColor6);
        color = Color.parseColor("#F204C6");
        BaseColor myColor7 = new BaseColor(color);
        Font PinkColor1 = new Font(Font.FontFamily.TIMES_ROMAN, 12.0F, 0, myColor7);
        BaseColor myColor8 = BaseColor.LIGHT_GRAY;
        color = Color.parseColor("#c91b42");
        myColor8 = BaseColor.LIGHT_GRAY;
        color = Color.parseColor("#740995");
        myColor8 = BaseColor.LIGHT_GRAY;
        color = Color.parseColor("#F9760A");

        color = Color.parseColor("#136ae4");
        BaseColor myColor9 = new BaseColor(color);
        Font BLuecolor = new Font(Font.FontFamily.TIMES_ROMAN, 16.0F, 1, myColor9);
        color = Color.parseColor("#116212");
        BaseColor myColor10 = new BaseColor(color);
        Font Greencolor = new Font(Font.FontFamily.TIMES_ROMAN, 17.0F, 1, myColor10);

        // Ten grid columns; each entry uses spans 2 + 4 + 4 and the total row uses 6 + 4, so each
        // record fills exactly one table row.
        PdfPTable table = new PdfPTable(10);

        // Alignment constants: 0 is left, 1 is centre and 2 is right.
        table.getDefaultCell().setHorizontalAlignment(0);
        PdfPCell cells = new PdfPCell(new Phrase("S.no.", RedColor));
        cells.setColspan(2);
        table.addCell(cells);
        PdfPCell cells1 = new PdfPCell(new Phrase("Type", GreenColor));
        cells1.setColspan(4);
        table.addCell(cells1);
        PdfPCell cells2 = new PdfPCell(new Phrase("Amount" + currencyType, PinkColor));
        cells2.setColspan(4);
        table.addCell(cells2);

        // The first row is a header row, so it repeats on each page the table spans.
        table.setHeaderRows(1);

        if (budgetCursor.getCount() != 0) {
            for (int i = 0; i < budgetCursor.getCount(); i++) {
                budgetCursor.moveToPosition(i);
                String id = "" + (i + 1);
                cells = new PdfPCell(new Phrase(id, RedColor1));
                cells.setColspan(2);
                cells.setHorizontalAlignment(1);

                // The same alternating background colours as the on-screen rows.
                if (i % 2 == 0) {
                    cells.setBackgroundColor(new BaseColor(Color.parseColor("#AAF4F7")));
                } else {
                    cells.setBackgroundColor(new BaseColor(Color.parseColor("#D7D8F4")));
                }

                table.addCell(cells);

                String brand = budgetCursor.getString(budgetCursor.getColumnIndexOrThrow("btype"));
                cells1 = new PdfPCell(new Phrase(brand, GreenColor1));
                cells1.setColspan(4);

                if (i % 2 == 0) {
                    cells1.setBackgroundColor(new BaseColor(Color.parseColor("#AAF4F7")));
                } else {
                    cells1.setBackgroundColor(new BaseColor(Color.parseColor("#D7D8F4")));
                }

                table.addCell(cells1);
                double price = budgetCursor.getDouble(budgetCursor.getColumnIndexOrThrow("amount"));
                String amount = amountFormat.format(price);
                cells2 = new PdfPCell(new Phrase(amount, PinkColor1));
                cells2.setHorizontalAlignment(2);
                cells2.setColspan(4);

                if (i % 2 == 0) {
                    cells2.setBackgroundColor(new BaseColor(Color.parseColor("#AAF4F7")));
                } else {
                    cells2.setBackgroundColor(new BaseColor(Color.parseColor("#D7D8F4")));
                }

                table.addCell(cells2);

                // The total row follows the last entry, so an empty budget produces a table with
                // only its header.
                if (i == budgetCursor.getCount() - 1) {
                    loadTotalAmount();

                    PdfPCell totalLabel = new PdfPCell(new Phrase("Total Amount:", BLuecolor));
                    totalLabel.setColspan(6);
                    totalLabel.setHorizontalAlignment(2);
                    totalLabel.setBorderColorBottom(BaseColor.LIGHT_GRAY);

                    table.addCell(totalLabel);

                    loadTotalAmount();

                    PdfPCell totalValue = new PdfPCell(new Phrase("" + totalAmountText, Greencolor));
                    totalValue.setColspan(4);
                    totalValue.setHorizontalAlignment(2);
                    totalValue.setBorderColorTop(totalLabel.getBorderColorBottom());

                    table.addCell(totalValue);
                }
            }
        }

        // The "Pdf" folder under the external storage root is created if it is missing, and the
        // old report is deleted so a fresh one is written.
        String extr = Environment.getExternalStorageDirectory().toString();
        String extr1 = extr + "/Pdf";
        pdfDirectory = new File(extr1);
        pdfDirectory.mkdirs();
        pdfFile = new File(pdfDirectory, "viewbudget.pdf");
        if (pdfFile.exists()) {
            pdfFile.delete();
        }

        try {
            // The writer must be attached before doc.open() so that the content goes to the file.
            PdfWriter.getInstance(doc, new FileOutputStream(pdfFile));
            doc.open();
            doc.addCreationDate();
            doc.addProducer();
            color = Color.parseColor("#680909");
            BaseColor bkColor = new BaseColor(color);
            Font bk = new Font(Font.FontFamily.TIMES_ROMAN, 20.0F,
                    1, bkColor);

            // The title, the "Budget Report" subtitle, the header line and the table are all
            // nested in paragraph p, which is then added to the document in one call.
            Paragraph p = new Paragraph("Expense Manager", bk);
            p.setAlignment(1);
            p.setFont(bk);
            Paragraph blank = new Paragraph(0);
            p.add(blank);

            color = Color.parseColor("#0000FF");
            BaseColor bkColor1 = new BaseColor(color);
            Font bk1 = new Font(Font.FontFamily.TIMES_ROMAN, 18.0F,
                    1, bkColor1);
            Paragraph reportTitle = new Paragraph("Budget Report", bk1);
            reportTitle.setAlignment(1);
            p.add(reportTitle);
            blank = new Paragraph(0);
            p.add(blank);

            color = Color.parseColor("#FA0577");
            BaseColor bkColor2 = new BaseColor(color);
            Font bk2 = new Font(Font.FontFamily.TIMES_ROMAN, 14.0F,
                    1, bkColor2);

            color = Color.parseColor("#680909");
            color = Color.parseColor("#035D61");
            BaseColor bkColor3 = BaseColor.LIGHT_GRAY;
            // reportHeader is null if no instance has run onCreate; in that case the header line
            // is left out.
            if (reportHeader != null) {
                String head = "             " + reportHeader;
                p.add(new Paragraph(head, bk2));
            }

            blank = new Paragraph(0);
            p.add(blank);
            p.add(table);


            doc.add(p);

            doc.close();
        } catch (DocumentException | FileNotFoundException de) {
            de.printStackTrace();
        }
    }

    public final void openExcel() {
        // Opens the last exported CSV; if the file does not exist, nothing happens.
        File file = csvFile;
        if (file.exists()) {
            Uri outputFileUri = FileProvider.getUriForFile(this, getPackageName() + ".imagepicker.provider", file);
            Intent excelIntent = new Intent(Intent.ACTION_VIEW);
            excelIntent.setDataAndType(outputFileUri, "application/vnd.ms-excel");
            excelIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(excelIntent);
            } catch (Exception e) {
                // Reached when no installed app can view the spreadsheet type.
                Toast.makeText(this, "Please install MS-Excel app to view the file.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void openPdf() {
        // Opens the last generated PDF in a viewer, granting that app read access to the URI.
        Intent target = new Intent(Intent.ACTION_VIEW);
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".imagepicker.provider", pdfFile);
        target.setDataAndType(uri, "application/pdf");
        target.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(target);
        } catch (Exception e) {
            Toast.makeText(this, "No apps to show", Toast.LENGTH_SHORT).show();
        }
    }

    //marshmallow version permission
    @Override
    public final void onRequestPermissionsResult(final int requestCode,
                                                 final String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 153 is the storage-permission request. An empty grantResults array, such as
        // from a cancelled request, leaves the stored preference unchanged.
        switch (requestCode) {
            case 153:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionPrefs.putIntPref(this, "permission", 1);
                } else if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // Below API 23 a denial is stored as 2. At 23 and above it is stored as 2 when
                    // no rationale should be shown, and as 0 only when the rationale may still be
                    // shown and the first permission was WRITE_EXTERNAL_STORAGE.
                    if (Build.VERSION.SDK_INT < 23) {
                        permissionPrefs.putIntPref(this, "permission", 2);
                    } else if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        permissionPrefs.putIntPref(this, "permission", 2);
                    } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE
                            .equals(permissions[0])) {
                        permissionPrefs.putIntPref(this, "permission", 0);
                    }
                }
                break;
        }
    }
}
