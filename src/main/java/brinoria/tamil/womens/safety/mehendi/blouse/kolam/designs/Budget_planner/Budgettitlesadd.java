/*
 * Lists the user's budget titles from a local SQLite database and lets the user add new ones
 * through a dialog with a title and two picked dates. onCreate creates the tables if needed and
 * calls loadBudgetTitles, which fills five parallel lists (ids, titles, start dates, end dates,
 * summed amounts) and binds a fresh BudgetAdapter to the list view; onResume runs the same load
 * again. Dates are shown as dd-mm-yyyy but stored as yyyy-mm-dd: validateDates and formatDates
 * build the stored form in fromDate and toDate from the dialog's text views. The dialog's buttons
 * and pickers report back through listener classes built with this activity and a mode number, and
 * the database, adapter and empty-list label are public static fields.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import listeners.BudgetFabSlideListener;
import android.widget.PopupMenu;
import androidx.cardview.widget.CardView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.budget.BudgetAdapter;
import app.budget.BudgetDialogClickListener;
import app.budget.ClearInputListener;
import app.budget.DatePickListener;
import app.budget.SheetStateListener;
import app.budget.ViewbudgetMenuListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import android.view.Menu;

import brinoria.matrimony_lib.Fragments.AdapterItemClickListener;
import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public class Budgettitlesadd extends AppCompatActivity implements View.OnClickListener {

    /**
     * Public static, so it can be read without an instance of this activity; it stays null until
     * onCreate opens the database.
     */
    public static SQLiteDatabase database;
    /**
     * Replaced by a new adapter on every loadBudgetTitles call, so any reference held elsewhere
     * can point at an older adapter.
     */
    public static BudgetAdapter adapter;
    public static TextView noBudgetText;

    public FloatingActionButton addButton;
    public TextView fromDateText;
    public TextView toDateText;
    public EditText titleEdit;
    public Button saveButton;
    public ImageView datePicker2;
    public ImageView datePicker1;
    public ImageView backArrow;
    public ImageView menuButton;
    /**
     * The next five lists are parallel: index i in ids, titles, startDates, endDates and amounts
     * describes the same budget_title row, in the order loadBudgetTitles reads them.
     */
    public ArrayList titles;
    public ArrayList startDates;
    public ArrayList endDates;
    public ArrayList amounts;
    public ArrayList ids;
    public ArrayList extraList;
    public Calendar calendar;
    public DatePickerDialog datePickerDialog;
    public int year;
    public int month;
    public int day;
    public ObservableListView listView;
    public Date selectedDate;
    /**
     * fromDate and toDate hold yyyy-mm-dd strings built from the dialog's dd-mm-yyyy text; an
     * empty string means no date has been accepted yet.
     */
    public String fromDate;
    public String toDate;
    public String tempDate;
    public int counter;
    public String startDay;
    public String startMonth;
    public String startYear;
    public String endDay;
    public String endMonth;
    public String endYear;
    public Date startDate, endDate, currentDate;
    public DecimalFormat decimalFormat;


    public void imgmenu(View v) {

        PopupMenu popup = new PopupMenu(this, v);
        Menu menu = popup.getMenu();

        //Inflating the Popup using xml file
        getMenuInflater().inflate(R.menu.budmenu, menu);
        // Disables the second item by index, so budmenu must have at least two items or getItem
        // throws.
        menu.getItem(1).setEnabled(false);

        popup.setOnMenuItemClickListener(new ViewbudgetMenuListener(this, 3));

        popup.show();
    }

    @Override
    public void onClick(View v) {

        // Routes the three views this activity registers itself on: the add button opens the add
        // dialog, the back arrow finishes, and the menu icon opens the popup.
        int id = v.getId();

        if (id == R.id.btn_add) {
            showAddDialog();
        } else if (id == R.id.img_backarrow) {
            finish();
        } else if (id == R.id.img_menu) {
            imgmenu(v);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_budgettitlesadd);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The pattern has no grouping or decimal point, and the maximum of two fraction digits
        // then limits the decimals: 2500.0 formats as "2500" and 199.999 rounds to "200".
        decimalFormat = new DecimalFormat("##########");
        decimalFormat.setMaximumFractionDigits(2);

        backArrow = findViewById(R.id.img_backarrow);
        addButton = findViewById(R.id.btn_add);
        menuButton = findViewById(R.id.img_menu);
        addButton.setOnClickListener(this);
        backArrow.setOnClickListener(this);
        menuButton.setOnClickListener(this);

        Bundle extras = this.getIntent().getExtras();

        if (extras != null) {

            // Only the extra value "ok" shows the chooser dialog; its add card and summary card go
            // to BudgetDialogClickListener with modes 1 and 2.
            String dshow = extras.getString("dshow");

            if (dshow != null) {
                if (dshow.equals("ok")) {

                    final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                    dialog.setContentView(R.layout.budgetplandia);
                    final CardView addCard = dialog.findViewById(R.id.card_addbud);
                    CardView sumCard = dialog.findViewById(R.id.card_sumbudg);

                    addCard.setOnClickListener(new BudgetDialogClickListener(this,dialog,1));

                    sumCard.setOnClickListener(new BudgetDialogClickListener(this,dialog,2));

                    //show dialog

                    dialog.show();
                }
            }
        }

        //initialize

        fromDate = "";
        toDate = "";
        // The lists must exist before loadBudgetTitles, which clears them first and would fail on
        // null.
        titles = new ArrayList();
        startDates = new ArrayList();
        endDates = new ArrayList();
        amounts = new ArrayList();
        ids = new ArrayList();
        extraList = new ArrayList();
        // Must be found before loadBudgetTitles, which sets its visibility.
        noBudgetText = findViewById(R.id.no_budget_txt);

        //create database

        database = this.openOrCreateDatabase("Expense_manage", MODE_PRIVATE, null);
        // Each statement does nothing when its table already exists; only budgettitle_table and
        // budgettable are read in this class.
        database.execSQL("CREATE TABLE IF NOT EXISTS budgettable(id integer primary key autoincrement,bid integer,title varchar,btype varchar,amount float);");
        database.execSQL("CREATE TABLE IF NOT EXISTS budgettitle_table(id integer primary key autoincrement,budtitle varchar,sdate varchar,edate varchar);");
        database.execSQL("CREATE TABLE IF NOT EXISTS incometable(ID integer primary key autoincrement,iID integer,Type varchar,Amount float,sDate varchar,eDate varchar,sTime varchar,Remarks varchar,inimage BLOB,iday integer,imonth integer,iyear integer );");
        database.execSQL("CREATE TABLE IF NOT EXISTS itypes_table(ID integer primary key autoincrement,iID integer,Type varchar,changed varchar);");
        database.execSQL("CREATE TABLE IF NOT EXISTS expense_table(ID integer primary key autoincrement,eID integer,Type varchar,Amount float,paymode varchar,sDate varchar,eDate varchar,sTime varchar,Remarks varchar,eximage BLOB,eday integer,emonth integer,eyear integer );");
        database.execSQL("CREATE TABLE IF NOT EXISTS etypes_table(ID integer primary key autoincrement,eID integer,Type varchar,changed varchar);");

        // Has to run before the scroll callback is set, because listView is only assigned inside
        // loadBudgetTitles.
        loadBudgetTitles();

        // register the scroll callback on the list
        SheetStateListener scrollListener = new SheetStateListener(this, 0);
        listView.setScrollViewCallbacks(scrollListener);

    }

    @Override
    public final void onResume() {

        super.onResume();
        // Reloads so titles added since the last load appear; because loadBudgetTitles already
        // attaches a new adapter, the notify call acts on that new one, and on first start the
        // list is loaded twice, once here and once in onCreate.
        loadBudgetTitles();
        adapter.notifyDataSetChanged();
    }

    /**
     * Resets the stored dates so values from an earlier dialog do not carry over, then stores the
     * dialog's views in fields so the listener classes can reach them through this activity;
     * clear, save and the four date views use ClearInputListener modes 0 to 4 and
     * BudgetDialogClickListener mode 0.
     */
    public final void showAddDialog() {

        fromDate = "";
        toDate = "";

        final Dialog dialog = new Dialog(Budgettitlesadd.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.addtitdatadia);

        titleEdit = dialog.findViewById(R.id.edtx_budtitle);
        fromDateText = dialog.findViewById(R.id.txt_getdate1);
        toDateText = dialog.findViewById(R.id.txt_getdate2);
        datePicker1 = dialog.findViewById(R.id.datepic1);
        datePicker2 = dialog.findViewById(R.id.datepic2);
        saveButton = dialog.findViewById(R.id.btn_save);
        Button clearButton = dialog.findViewById(R.id.btn_clear);

        clearButton.setOnClickListener(new ClearInputListener(this,0));

        saveButton.setOnClickListener(new BudgetDialogClickListener(this,dialog,0));

        datePicker1.setOnClickListener(new ClearInputListener(this,1));
        fromDateText.setOnClickListener(new ClearInputListener(this,2));
        datePicker2.setOnClickListener(new ClearInputListener(this,3));
        toDateText.setOnClickListener(new ClearInputListener(this,4));

        dialog.show();
    }

    /**
     * Expects both texts as dd-mm-yyyy and compares the parts as integers: an equal date passes,
     * the same month and year need a smaller start day, the same year needs a smaller start month,
     * and otherwise the start year must be smaller; day 5 of month 3 to day 1 of month 4 in one
     * year passes at the year branch because 3 < 4.
     */
    public final void validateDates() {

        if (fromDateText.getText().toString().length() != 0 && toDateText.getText().toString().length() != 0) {

            String[] fday = fromDateText.getText().toString().split("\\-");
            String sday = fday[0];
            String smonth = fday[1];
            String syear = fday[2];

            String[] eday = toDateText.getText().toString().split("\\-");
            String eday1 = eday[0];
            String emonth = eday[1];
            String eyear = eday[2];

            if (Integer.parseInt(sday) == Integer.parseInt(eday1) && Integer.parseInt(smonth) == Integer.parseInt(emonth) && Integer.parseInt(syear) == Integer.parseInt(eyear)) {
                formatDates();
            } else if (Integer.parseInt(smonth) == Integer.parseInt(emonth) && Integer.parseInt(syear) == Integer.parseInt(eyear)) {
                if (Integer.parseInt(sday) < Integer.parseInt(eday1)) {
                    formatDates();
                } else {
                    Toast.makeText(this, "To date should be greater than or equal to From date", Toast.LENGTH_SHORT).show();
                    // Only toDate is cleared on rejection; fromDate keeps whatever it held before.
                    toDate = "";
                }
            } else if (Integer.parseInt(syear) == Integer.parseInt(eyear)) {
                if (Integer.parseInt(smonth) < Integer.parseInt(emonth)) {
                    formatDates();
                } else {
                    toDate = "";
                    Toast.makeText(this, "To date should be greater than or equal to From date", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (Integer.parseInt(syear) < Integer.parseInt(eyear)) {
                    formatDates();
                } else {
                    Toast.makeText(this, "To date should be greater than or equal to From date", Toast.LENGTH_SHORT).show();
                    toDate = "";
                }
            }
        } else if (fromDateText.getText().toString().length() != 0) {
            // With only one date set, only that date is converted and the other field is left
            // unchanged.
            String[] fday = fromDateText.getText().toString().split("\\-");
            String sday = fday[0];
            String smonth = fday[1];
            String syear = fday[2];
            fromDate = syear + "-" + smonth + "-" + sday;
        } else if (toDateText.getText().toString().length() != 0) {
            String[] eday = toDateText.getText().toString().split("\\-");
            String eday1 = eday[0];
            String emonth = eday[1];
            String eyear = eday[2];
            toDate = eyear + "-" + emonth + "-" + eday1;
        }
    }

    /**
     * Clears the shown from-date, then opens the picker at today; the minimum date of now minus
     * one second keeps today selectable while blocking earlier days, and the choice goes to
     * DatePickListener with mode 0.
     */
    public final void showFromDatePicker() {

        fromDateText.setText("");
        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        datePickerDialog = new DatePickerDialog(this, new DatePickListener(this, 0), year, month, day);
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    public final void showToDatePicker() {

        // Same as the from-date picker except it leaves the current text in place and uses
        // DatePickListener mode 1.
        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        datePickerDialog = new DatePickerDialog(this, new DatePickListener(this, 1), year, month, day);
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    // reverses the order of the date parts of both picked dates
    public final void formatDates() {

        // No part count is checked, so both texts must hold three dash-separated parts;
        // validateDates only calls this when both are non-empty.
        String[] sday = fromDateText.getText().toString().split("\\-");
        String day1 = sday[0];
        String month1 = sday[1];
        String year1 = sday[2];
        fromDate = year1 + "-" + month1 + "-" + day1;

        String[] eday = toDateText.getText().toString().split("\\-");
        String day2 = eday[0];
        String month2 = eday[1];
        String year2 = eday[2];
        toDate = year2 + "-" + month2 + "-" + day2;
    }

    /**
     * Rebuilds the lists newest first, ordered by id descending, turning each stored yyyy-mm-dd
     * date into dd-mm-yyyy for display and adding the sum of budgettable amounts whose title and
     * bid match the row.
     */
    public final void loadBudgetTitles() {

        ids.clear();
        titles.clear();
        startDates.clear();
        endDates.clear();
        amounts.clear();

        Cursor c2 = database.rawQuery("select * from budgettitle_table order by id desc", null);

        if (c2.getCount() != 0) {

            for (int i = 0; i < c2.getCount(); i++) {

                c2.moveToPosition(i);

                // The same id column is read twice: bid goes into the ids list and id becomes the
                // bid parameter of the sum query.
                int bid = c2.getInt(c2.getColumnIndexOrThrow("id"));

                ids.add(bid);

                int id = c2.getInt(c2.getColumnIndexOrThrow("id"));
                String title = c2.getString(c2.getColumnIndexOrThrow("budtitle"));
                titles.add(c2.getString(c2.getColumnIndexOrThrow("budtitle")));
                String sdate = c2.getString(c2.getColumnIndexOrThrow("sdate"));
                // Stored dates must have three dash-separated parts, or the index lookups throw.
                String[] localWord = sdate.split("\\-");
                startDay = localWord[2];
                startMonth = localWord[1];
                startYear = localWord[0];

                String edate = c2.getString(c2.getColumnIndexOrThrow("edate"));
                String[] localWord1 = edate.split("\\-");
                endDay = localWord1[2];
                endMonth = localWord1[1];
                endYear = localWord1[0];
                startDates.add(startDay + "-" + startMonth + "-" + startYear);
                endDates.add(endDay + "-" + endMonth + "-" + endYear);

                Cursor check = database.rawQuery("select sum(amount) from budgettable where title=? and bid=?", new String[]{title, String.valueOf(id)});

                // sum() returns one row even when no budgettable rows match, so this check passes
                // whenever the query runs.
                if (check.getCount() != 0) {
                    check.moveToFirst();
                    String amount = decimalFormat.format(check.getDouble(0));
                    amounts.add(amount);
                } else {
                    amounts.add("0");
                }
                check.close();
            }
        }

        c2.close();

        // amounts gets one entry per title row, so its size is the number of titles.
        if (amounts.size() == 0) {

            noBudgetText.setVisibility(View.VISIBLE);

        } else {

            noBudgetText.setVisibility(View.GONE);

        }

        // A new adapter is built and the list view is looked up and rebound on every load, with
        // row taps going to AdapterItemClickListener mode 4.
        adapter = new BudgetAdapter(this, ids, titles, startDates, endDates, amounts);

        listView = findViewById(R.id.listviewaddtitle);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterItemClickListener(this, 4));
    }

    /**
     * Acts only when the button is fully moved off screen, meaning translationY equals its height
     * plus bottom margin; with a height of 56 px and a margin of 16 it runs only at 72. Any other
     * offset returns early, so a visible or still-moving button is not restarted. It then slides
     * back to 0 over 200 ms.
     */
    public final void showFab(FloatingActionButton fab) {

        //show a FAB for button

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) fab.getLayoutParams();

        if (fab.getTranslationY() != fab.getHeight() + layoutParams.bottomMargin) {
            return;
        }
        fab.setVisibility(View.VISIBLE);
        fab.animate()
                .setStartDelay(0)
                .setDuration(200)
                .setInterpolator(new FastOutSlowInInterpolator())
                .translationY(0)
                .setListener(new BudgetFabSlideListener(this, 13))
                .start();
    }

    @Override
    public final void onBackPressed() {

        // Finishes directly instead of calling the superclass handler.
        finish();
    }
}
