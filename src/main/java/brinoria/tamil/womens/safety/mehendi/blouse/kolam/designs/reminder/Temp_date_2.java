/*
 * Entry screen holding a ViewPager2 of summary pages. It scrolls to the page whose row in
 * main_table matches a date: the date saved under "click_date1", or today's date when that is
 * empty. Intent extras choose the path. Type "dn" saves the clicked date and sets flags. Type
 * "alm" clears the saved date and opens NotesView_Activity for "alarm_id". The "adss_val" flag
 * written here decides later whether the back key just closes the screen or opens MainActivity. A
 * full-screen help dialog appears on the first launch only.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.reminder;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Calendar;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import app.payment3.DismissDialogListener;

import app.ui.PrefsHelper;
import app.ui.DatabaseHelper;

import app.budget.SummaryPagerAdapter;

public class Temp_date_2 extends AppCompatActivity {

    /**
     * Static, so other classes can reach the pager and adapter without an instance; each onCreate
     * replaces them.
     */
    public static ViewPager2 viewPager;
    public static SummaryPagerAdapter pagerAdapter;
    public final PrefsHelper prefs = new PrefsHelper();
    public DatabaseHelper dbHelper;
    /**
     * Set to 1 on the "dn" and "alm" paths and written to "adss_val", which onKeyDown reads.
     */
    public int adsShown = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp_date_lay);
        dbHelper = new DatabaseHelper(this, 0);
        // This handle is used only to make sure the notes table exists.
        SQLiteDatabase database = this.openOrCreateDatabase("myDB", 0, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS notes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,des VARCHAR,date VARCHAR,time VARCHAR,day VARCHAR,month VARCHAR,year VARCHAR,isremaind INT(4),isclose INT(4));");
        LinearLayout adViewContainer = (LinearLayout) findViewById(R.id.ads_lay);
        // Row position in this result is used as the page index below.
        Cursor cursor = dbHelper.queryCursor("select date from main_table where year > '2015' ");

        pagerAdapter = new SummaryPagerAdapter(this);
        viewPager = (ViewPager2) findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        String clickKey = "", typeKey = "";
        int id;
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            clickKey = extra.getString("title");
            typeKey = extra.getString("type");
            id = extra.getInt("alarm_id");
            System.out.println("TYPE" + typeKey);
            // If the extras lack "title" or "type", getString returns null and equals throws
            // NullPointerException; the catch resets both to "" so the checks that follow are
            // safe.
            try {
                if (typeKey.equals("s")) {
                }
                if (clickKey.equals("s")) {

                }
            } catch (Exception e) {
                clickKey = "";
                typeKey = "";
            }
            // "dn" saves the clicked date so the page search below picks its row, and sets
            // "adss_val" to 1 so back opens MainActivity.
            if (typeKey.equals("dn")) {
                adsShown = 1;
                prefs.putIntPref(this, "adss_val", 1);
                prefs.putIntPref(this, "click_val", 1);
                prefs.putStringPref(this, "click_date1", clickKey);
                // The key is "open" plus todayDate(), for example "open5/3/yyyy", and it marks
                // that the screen was opened today; it is written only while still 0.
                int dateOpened = prefs.getIntPref(this, "open" + todayDate());
                if (dateOpened == 0) {
                    prefs.putIntPref(this, "open" + todayDate(), 1);
                }
            } else if (typeKey.equals("alm")) {
                adsShown = 1;
                int dateOpened = prefs.getIntPref(this, "open" + todayDate());
                if (dateOpened == 0) {
                    prefs.putIntPref(this, "open" + todayDate(), 1);
                }
                // Clearing the saved date makes the page search fall back to today, and
                // NotesView_Activity then opens on top for the given alarm.
                prefs.putStringPref(this, "click_date1", "");
                prefs.putIntPref(this, "adss_val", adsShown);
                Intent notesIntent = new Intent(this, NotesView_Activity.class);
                notesIntent.putExtra("alarm_id", id);
                startActivity(notesIntent);
            }
        } else {
            System.out.println("NOOOOOO");
        }

        // Page of the clicked date, or of today when no date was clicked
        int selectFrame = 0;
        // Scans every row; when several match, the last one wins, and selectFrame stays 0 when
        // none do.
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            if (prefs.getStringPref(this, "click_date1").equals("")) {
                String date = cursor.getString(0);
                Calendar calender = Calendar.getInstance();
                // Fields 2, 1 and 5 are Calendar.MONTH, YEAR and DAY_OF_MONTH; the month is
                // zero-based, hence +1. Nothing is zero-padded, so "5/3/yyyy" matches but
                // "05/03/yyyy" does not.
                int month = calender.get(2);
                int year = calender.get(1);
                if (date.equals(calender.get(5) + "/" + (month + 1) + "/" + year)) {
                    selectFrame = i;
                }
            } else {
                if (cursor.getString(0).equals(prefs.getStringPref(this, "click_date1"))) {
                    selectFrame = i;
                }
            }
        }
        cursor.close();

        int demo_dialog = prefs.getIntPref(this, "demo_dialog");
        // The flag is set before the dialog is shown, so the help appears only once even if this
        // launch is interrupted.
        if (demo_dialog == 0) {
            prefs.putIntPref(this, "demo_dialog", 1);
            Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.demo_lay);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Button btnok = (Button) dialog.findViewById(R.id.btnok);
            btnok.setOnClickListener(new DismissDialogListener(dialog, 28));
            dialog.show();

        }

        // Jumps to the chosen page, then notifies the adapter so the pages re-bind.
        viewPager.setCurrentItem(selectFrame);
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed on every path here, so super never sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = null;
            int adss_chs = prefs.getIntPref(this, "adss_val");
            // "adss_val" 0 means neither "dn" nor "alm" set the flag, so the screen just closes.
            if (adss_chs == 0) {
                finish();
            } else {
                // Either branch finishes this activity and starts MainActivity.
                boolean isOn = prefs.getBooleanPref(this);
                if (isOn) {

                    intent = new Intent(Temp_date_2.this, MainActivity.class);
                    Temp_date_2.this.finish();
                    startActivity(intent);

                } else {
                    intent = new Intent(this, MainActivity.class);
                    Temp_date_2.this.finish();
                    startActivity(intent);
                }

            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds today as day/month/year without zero padding (day 5, month index 2 gives "5/3/yyyy"),
     * the same form the page search compares against.
     */
    public final String todayDate() {

        String curr_date = "";
        int month;
        int date;
        int year;
        Calendar calender = Calendar.getInstance();
        month = calender.get(Calendar.MONTH);
        year = calender.get(Calendar.YEAR);
        date = calender.get(Calendar.DATE);
        curr_date = date + "/" + (month + 1) + "/" + year;
        return curr_date;
    }
}
