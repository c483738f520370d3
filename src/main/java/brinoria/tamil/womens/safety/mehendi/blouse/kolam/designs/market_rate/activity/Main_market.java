/*
 * Builds the market-rate screen from a local SQLite database named "mydb", whose four tables
 * onCreate creates if they are missing. onCreate wires each menu view to a MarketMenuClickListener
 * with its own index, 0 to 9, and turns the newest cdate in daily_detail_table into a 12-hour
 * label. That label is kept in the static lastSyncTime and shown in changeDateView. Whether a date
 * was found and whether the device is online then pick one of four branches. Online branches start
 * a background fetch behind a progress dialog and load market_table; offline branches hide the
 * label, show a toast and set every rate view to "-". Every branch except the online one with no
 * date copies the first gold_table row into the rate strings.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import handlers.LoaderDoneHandler;

import util.AppUtils;
import util.BackgroundWorker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.marketrate.report.MarketMenuClickListener;
import app.ui.PrefsHelper;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public class Main_market extends AppCompatActivity {
    /**
     * Holds column 6 of the first gold_table row with "/kg" appended, passed through Html.fromHtml
     * and back to a String, so the font tag is dropped. For example, a stored "450" becomes
     * "450/kg"; the other rate fields follow the same pattern with "/g" or "/l".
     */
    public String ironRate;
    public TextView changeDateView;
    public ProgressDialog progressDialog;
    public String dieselRate;
    public String petrolRate;
    /**
     * Raw cdate of the newest daily_detail_table row. It stays "" when the table is empty or the
     * query throws SQLException, and that empty value chooses the no-date branches in onCreate.
     */
    public String lastDailyDate;
    public final ArrayList spareListA;
    public final ArrayList spareListB;
    public String goldRate;
    public final PrefsHelper prefHelper;
    public String silverRate;
    /**
     * Opened in onCreate; loadMarketTable and the rate reads use it, so they depend on onCreate
     * having run first.
     */
    public SQLiteDatabase database;
    /**
     * Filled with four titles in onCreate, in a fixed order.
     */
    public final ArrayList<String> menuTitles;
    public TextView goldRateView;
    public TextView silverRateView;
    /**
     * Replaced on every loadMarketTable call and positioned on the first row when the table has
     * any rows.
     */
    public Cursor marketCursor;
    public TextView ironRateView;
    public TextView petrolRateView;
    public TextView dieselRateView;

    public Main_market() {
        super();
        this.lastDailyDate = "";
        this.spareListA = new ArrayList();
        this.spareListB = new ArrayList();
        this.prefHelper = new PrefsHelper();
        this.menuTitles = new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_market);
        RelativeLayout vegLayout = findViewById(R.id.veg);
        RelativeLayout flowersLayout = findViewById(R.id.flowers);
        RelativeLayout firstLayout = findViewById(R.id.first);
        RelativeLayout fruitsLayout = findViewById(R.id.fruits);
        RelativeLayout grainsLayout = findViewById(R.id.thaniyam);
        RelativeLayout oilLayout = findViewById(R.id.oil);
        TextView marketMaterialView = findViewById(R.id.market_and_material);
        changeDateView = findViewById(R.id.changeDate);
        goldRateView = findViewById(R.id.goldRate1);
        silverRateView = findViewById(R.id.silverRate1);
        ironRateView = findViewById(R.id.ironRate1);
        petrolRateView = findViewById(R.id.petrolRate1);
        dieselRateView = findViewById(R.id.dieselRate1);
        // Mode 0 is Context.MODE_PRIVATE.
        database = openOrCreateDatabase("mydb", 0, null);
        // The five rate columns come after id and date, at indexes 2 to 6; the getString(2) to
        // getString(6) reads below depend on this column order.
        database.execSQL("CREATE TABLE IF NOT EXISTS gold_table(id integer,date VARCHAR,\u0ba4\u0b99\u0bcd\u0b95\u0bae\u0bcd VARCHAR,\u0bb5\u0bc6\u0bb3\u0bcd\u0bb3\u0bbf VARCHAR,\u0baa\u0bc6\u0b9f\u0bcd\u0bb0\u0bcb\u0bb2\u0bcd VARCHAR,\u0b9f\u0bc0\u0b9a\u0bb2\u0bcd VARCHAR,\u0b87\u0bb0\u0bc1\u0bae\u0bcd\u0baa\u0bc1 VARCHAR)");
        database.execSQL("CREATE TABLE IF NOT EXISTS category_table(id integer,cname VARCHAR)");
        database.execSQL("CREATE TABLE IF NOT EXISTS market_table(id integer,mname VARCHAR,m_qnt VARCHAR)");
        // cdate is VARCHAR, so the ORDER BY below sorts it as text; the newest row comes first
        // only while values keep the zero-padded "yyyy-MM-dd HH:mm" shape.
        database.execSQL("CREATE TABLE IF NOT EXISTS daily_detail_table(id integer,cid VARCHAR,item_name VARCHAR,cdate VARCHAR,imgurl VARCHAR)");
        getApplicationContext().getSharedPreferences("MyPref", 0).edit();
        // "Noti_add" is written as 1 and then 0, so the value left stored is 0.
        prefHelper.putIntPref(getApplicationContext(), "Noti_add", 1);
        prefHelper.putIntPref(getApplicationContext(), "Noti_add", 0);
        // Indexes 0 to 2 go to the header controls and 3 to 9 to the category views below; each
        // index is unique, so MarketMenuClickListener can tell the views apart.
        findViewById(R.id.backarrow).setOnClickListener(new MarketMenuClickListener(this, 0));
        findViewById(R.id.month_report).setOnClickListener(new MarketMenuClickListener(this, 1));
        findViewById(R.id.date_wise).setOnClickListener(new MarketMenuClickListener(this, 2));
        menuTitles.add("Acme \u0bb5\u0bbf\u0bb5\u0b9a\u0bbe\u0baf\u0bae\u0bcd, \u0bae\u0bbe\u0b9f\u0bbf\u0ba4\u0bcd\u0ba4\u0bcb\u0b9f\u0bcd\u0b9f\u0bae\u0bcd");
        menuTitles.add("Acme \u0bae\u0bbe\u0b9f\u0bbf\u0ba4\u0bcd\u0ba4\u0bcb\u0b9f\u0bcd\u0b9f\u0bae\u0bcd, \u0bb5\u0bc0\u0b9f\u0bcd\u0b9f\u0bc1\u0ba4\u0bcd\u0ba4\u0bcb\u0b9f\u0bcd\u0b9f\u0bae\u0bcd");
        menuTitles.add("\u0bb5\u0bbf\u0bb5\u0b9a\u0bbe\u0baf \u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bcd \u0bb5\u0bb0\u0bb2\u0bbe\u0bb1\u0bc1-\u0bae\u0bc1\u0ba4\u0bb2\u0bcd \u0b87\u0ba9\u0bcd\u0bb1\u0bc8\u0baf \u0bb5\u0bbf\u0bb2\u0bc8 \u0bb5\u0bb0\u0bc8");
        menuTitles.add("\u0bb5\u0bc7\u0bb3\u0bbe\u0ba3\u0bcd\u0bae\u0bc8 - A to Z \u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bcd");
        vegLayout.setOnClickListener(new MarketMenuClickListener(this, 3));
        flowersLayout.setOnClickListener(new MarketMenuClickListener(this, 4));
        firstLayout.setOnClickListener(new MarketMenuClickListener(this, 5));
        fruitsLayout.setOnClickListener(new MarketMenuClickListener(this, 6));
        grainsLayout.setOnClickListener(new MarketMenuClickListener(this, 7));
        oilLayout.setOnClickListener(new MarketMenuClickListener(this, 8));
        marketMaterialView.setOnClickListener(new MarketMenuClickListener(this, 9));
        try {
            // DESC with LIMIT 1 returns at most one row, holding the greatest cdate string.
            Cursor dateCursor = database.rawQuery("SELECT cdate FROM daily_detail_table ORDER by cdate DESC LIMIT 1", null);
            try {
            // With zero rows, lastDailyDate stays "" and changeDateView is left as the layout set
            // it.
            if (dateCursor.getCount() > 0) {
                dateCursor.moveToFirst();
                lastDailyDate = dateCursor.getString(dateCursor.getColumnIndexOrThrow("cdate"));
                // The text before the first space is the date and the text after it is the time;
                // dateParts[1] is read further down.
                String[] dateParts = lastDailyDate.split(" ");
                System.out.println("time change : ".concat(lastDailyDate));
                String datePart = dateParts[0];
                System.out.println("time change 1 : " + datePart);
                // Reparses the yyyy-MM-dd date so it can be shown in dd-MM-yyyy order.
                DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date parsedDate;
                try {
                    parsedDate = inputFormat.parse(datePart);
                } catch (ParseException parseException) {
                    parseException.printStackTrace();
                    parsedDate = null;
                }
                String displayDate = new SimpleDateFormat("dd-MM-yyyy").format(parsedDate);
                System.out.println("time change 2 : " + displayDate);
                // Fixed offsets assume an "HH:mm" time with two-digit fields: characters 0-1 are
                // the hour and 3-4 the minutes.
                String hourText = dateParts[1].substring(0, 2);
                String minuteText = dateParts[1].substring(3, 5);
                int hour = Integer.parseInt(hourText);
                // The hour keeps its leading zero unless changed below, so "09:30" shows as "09:30
                // am" and "12:15" as "12:15 pm".
                String displayHour = hourText;
                String amPm = "am";
                if (hour >= 12) {
                    amPm = "pm";
                }
                // Midnight is shown as "12" with "am", so "00:05" becomes "12:05 am".
                if (hour == 0) {
                    displayHour = "12";
                }
                // convert to 12-hour clock
                if (hour > 12) {
                    // For example, "18:05" gives 18 - 12 = 6, which is padded to "06", so the
                    // label reads "06:05 pm".
                    int hour12 = hour - 12;
                    if (hour12 < 10) {
                        displayHour = "0" + hour12;
                    } else {
                        displayHour = new StringBuilder("").append(hour12).toString();
                    }
                }
                // Static, so the formatted value outlives this activity instance and stays visible
                // to any class in the process.
                lastSyncTime = displayDate + " " + displayHour + ":" + minuteText + " " + amPm;
                changeDateView.setVisibility(View.VISIBLE);
                System.out.println("*\u0bb5\u0bbf\u0bb2\u0bc8\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0bbf\u0baf\u0bb2\u0bcd \u0bae\u0bbe\u0bb1\u0bcd\u0bb1\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f \u0ba4\u0bc7\u0ba4\u0bbf : "
                        + lastSyncTime);
                changeDateView.setText("*\u0bb5\u0bbf\u0bb2\u0bc8\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0bbf\u0baf\u0bb2\u0bcd \u0bae\u0bbe\u0bb1\u0bcd\u0bb1\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f \u0ba4\u0bc7\u0ba4\u0bbf : "
                        + lastSyncTime);
            }
            } finally {
                // Runs even when parsing or the substring calls throw, so the cursor is closed on
                // every path out of the block.
                dateCursor.close();
            }
        } catch (SQLException sqlException) {
            lastDailyDate = "";
        }
        // Four branches follow: date found and online, date found and offline, no date and online,
        // no date and offline.
        if (!lastDailyDate.equals("")) {
            if (AppUtils.isOnline(this)) {
                // loadMarketTable runs straight after the fetch is started, in this same call, so
                // it reads market_table as it stands at that moment.
                showLoadingAndFetch();
                loadMarketTable();
                // Only the first row is read, whatever the number of rows in gold_table.
                Cursor goldCursor = database.rawQuery("select * from gold_table", null);
                if (goldCursor.getCount() > 0) {
                    goldCursor.moveToFirst();
                    goldRate = String.valueOf(Html.fromHtml(goldCursor.getString(2) + "<font color=#000000>/g"));
                    silverRate = String.valueOf(Html.fromHtml(goldCursor.getString(3) + "<font color=#000000>/g"));
                    petrolRate = String.valueOf(Html.fromHtml(goldCursor.getString(4) + "<font color=#000000>/l"));
                    dieselRate = String.valueOf(Html.fromHtml(goldCursor.getString(5) + "<font color=#000000>/l"));
                    ironRate = String.valueOf(Html.fromHtml(goldCursor.getString(6) + "<font color=#000000>/kg"));
                }
                goldCursor.close();
            } else {
                // Date found but offline: placeholders replace the rate views, and the cached
                // gold_table row is still copied into the rate strings.
                changeDateView.setVisibility(View.GONE);
                AppUtils.showToast(this,
                        "\u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b87\u0ba3\u0bc8\u0baf \u0b87\u0ba3\u0bc8\u0baa\u0bcd\u0baa\u0bc8\u0b9a\u0bcd \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0bc1 \u0bae\u0bc0\u0ba3\u0bcd\u0b9f\u0bc1\u0bae\u0bcd \u0bae\u0bc1\u0baf\u0bb1\u0bcd\u0b9a\u0bbf\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...");
                goldRateView.setText("-");
                silverRateView.setText("-");
                ironRateView.setText("-");
                petrolRateView.setText("-");
                dieselRateView.setText("-");
                Cursor goldCursor = database.rawQuery("select * from gold_table", null);
                if (goldCursor.getCount() > 0) {
                    goldCursor.moveToFirst();
                    goldRate = String.valueOf(Html.fromHtml(goldCursor.getString(2) + "<font color=#000000>/g"));
                    silverRate = String.valueOf(Html.fromHtml(goldCursor.getString(3) + "<font color=#000000>/g"));
                    petrolRate = String.valueOf(Html.fromHtml(goldCursor.getString(4) + "<font color=#000000>/l"));
                    dieselRate = String.valueOf(Html.fromHtml(goldCursor.getString(5) + "<font color=#000000>/l"));
                    ironRate = String.valueOf(Html.fromHtml(goldCursor.getString(6) + "<font color=#000000>/kg"));
                }
                goldCursor.close();
            }
        } else if (AppUtils.isOnline(this)) {
            showLoadingAndFetch();
            loadMarketTable();
        } else {
            changeDateView.setVisibility(View.GONE);
            AppUtils.showToast(this,
                    "\u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b87\u0ba3\u0bc8\u0baf \u0b87\u0ba3\u0bc8\u0baa\u0bcd\u0baa\u0bc8\u0b9a\u0bcd \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0bc1 \u0bae\u0bc0\u0ba3\u0bcd\u0b9f\u0bc1\u0bae\u0bcd \u0bae\u0bc1\u0baf\u0bb1\u0bcd\u0b9a\u0bbf\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...");
            goldRateView.setText("-");
            silverRateView.setText("-");
            ironRateView.setText("-");
            petrolRateView.setText("-");
            dieselRateView.setText("-");
            Cursor goldCursor = database.rawQuery("select * from gold_table", null);
            if (goldCursor.getCount() > 0) {
                goldCursor.moveToFirst();
                goldRate = String.valueOf(Html.fromHtml(goldCursor.getString(2) + "<font color=#000000>/g"));
                silverRate = String.valueOf(Html.fromHtml(goldCursor.getString(3) + "<font color=#000000>/g"));
                petrolRate = String.valueOf(Html.fromHtml(goldCursor.getString(4) + "<font color=#000000>/l"));
                dieselRate = String.valueOf(Html.fromHtml(goldCursor.getString(5) + "<font color=#000000>/l"));
                ironRate = String.valueOf(Html.fromHtml(goldCursor.getString(6) + "<font color=#000000>/kg"));
            }
            goldCursor.close();
        }
    }

    /**
     * Shows a dialog that the back button cannot close, then starts a BackgroundWorker that
     * reports through a LoaderDoneHandler. The dialog is stored in progressDialog.
     */
    public final void showLoadingAndFetch() {
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("\u0bb5\u0bbf\u0bb2\u0bc8\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0bbf\u0baf\u0bb2\u0bcd \u0baa\u0ba4\u0bbf\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0baa\u0bcd\u0baa\u0b9f\u0bc1\u0b95\u0bbf\u0bb1\u0ba4\u0bc1...");
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
        // Looper.myLooper() is the calling thread's looper; from onCreate that is the main thread,
        // so the handler's messages are delivered there.
        LoaderDoneHandler handler = new LoaderDoneHandler(this, Looper.myLooper(), 7);
        new BackgroundWorker(11, this, handler).start();
    }

    public final void loadMarketTable() {
        // Each call replaces marketCursor with a fresh query over all of market_table.
        this.marketCursor = this.database.rawQuery("select * from market_table", null);
        if (this.marketCursor.getCount() > 0) {
            this.marketCursor.moveToFirst();
            System.out.println("market_cursor 1:" + this.marketCursor.getCount());
        }
        // Prints the row count whether or not the table is empty; a count of 0 skips moveToFirst
        // above.
        System.out.println("market_cursor 2:" + this.marketCursor.getCount());
    }

    @Override
    public final void onBackPressed() {
        // Closes the activity directly through finish().
        this.finish();
    }

    /**
     * Null until onCreate has formatted a date at least once in this process.
     */
    public static String lastSyncTime;
}
