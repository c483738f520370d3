/*
 * Lists every row of the notes table in date order inside the shared local database "myDB". The
 * list is rebuilt in each onResume, so notes added or edited in other screens appear on return.
 * Each row's columns are copied into parallel arrays that share the list position as index. The
 * adapter reads those arrays, and the item-click listener (code 8) and add button listener (code
 * 19) receive this activity, so they can read them too. When the table is empty, a placeholder
 * replaces the list and the ads area.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.reminder;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import util.AppUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.callbacks.ClickActionListener;

import brinoria.matrimony_lib.Fragments.AdapterItemClickListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.cash_tally.ExpandableHeightListview;

import app.ui.PrefsHelper;
import app.ui.DatabaseHelper;
import app.ui.NotificationListAdapter;

public class NotsList_Fragment extends AppCompatActivity {
    public LinearLayout adsLayout;
    public FloatingActionButton addButton;
    public SQLiteDatabase database;
    public PrefsHelper preferences;
    public ExpandableHeightListview listView;
    public RelativeLayout emptyLayout;
    /**
     * Parallel arrays: index i is list row i and cursor position i, and ids[i] maps it back to the
     * row's primary key. They are only assigned when the table has rows, so they stay null until a
     * non-empty onResume.
     */
    public int[] remindFlags,ids,closeFlags;
    public String[] descriptions,dates,timeStrings,dateStrings;


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
       finish();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // hide the default title bar
        setContentView(R.layout.noti_view1);
        this.setFinishOnTouchOutside(false);
        preferences = new PrefsHelper();
        DatabaseHelper helper = new DatabaseHelper(this, 0);
        database = this.openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS notes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,des VARCHAR,date VARCHAR,time VARCHAR,day VARCHAR,month VARCHAR,year VARCHAR,isremaind INT(4),isclose INT(4));");
        boolean show_ads = preferences.getBooleanPref(this);
        adsLayout = (LinearLayout) findViewById(R.id.ads_lay);
        emptyLayout = (RelativeLayout) findViewById(R.id.txtNoNotification);
        listView = (ExpandableHeightListview) findViewById(R.id.listView1);
        listView.setExpanded(true);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the toolbar back arrow, whose click reaches onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle("நினைவூட்டல்");
        toolbar.setTitleTextColor(Color.BLACK);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.aa_back));
        getSupportActionBar().setTitle("நினைவூட்டல்");
        int vibrant = this.getResources().getColor(R.color.colorPrimary);
        System.out.println("vibrant : " + vibrant);
        addButton = (FloatingActionButton) findViewById(R.id.fab);

        listView.setOnItemClickListener(new AdapterItemClickListener(this, 8));

        addButton.setOnClickListener(new ClickActionListener(this, 19));


    }



    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId() ;
        // The toolbar back arrow closes the screen; the item is still passed on to super.
        if(id==android.R.id.home){
            finish();

        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public final void onResume() {
        super.onResume();

        // day, month and year are stored as text, so the casts are what make "9" sort before "10";
        // as plain strings "10" would come first.
        Cursor cursor = database.rawQuery("SELECT * FROM notes ORDER BY cast (year as integer), cast (month as integer), cast (day as integer)", null);

        // Empty table: hide the ads and the list, show the "no notes" placeholder.
        if (cursor.getCount() == 0) {
            adsLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            adsLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // Arrays are re-created at the current row count on each resume, so deleted rows leave
            // no stale entries.
            ids = new int[cursor.getCount()];
            dateStrings = new String[cursor.getCount()];
            descriptions = new String[cursor.getCount()];
            remindFlags = new int[cursor.getCount()];
            timeStrings = new String[cursor.getCount()];
            dates = new String[cursor.getCount()];
            closeFlags = new int[cursor.getCount()];
            for (int index = 0; index < cursor.getCount(); index++) {
                cursor.moveToPosition(index);
                ids[index] = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                dateStrings[index] = AppUtils.twoDigits(cursor.getString(cursor.getColumnIndexOrThrow("day"))) + "/" + AppUtils.twoDigits(cursor.getString(cursor.getColumnIndexOrThrow("month"))) + "/" + cursor.getString(cursor.getColumnIndexOrThrow("year"));
                descriptions[index] = cursor.getString(cursor.getColumnIndexOrThrow("des"));
                remindFlags[index] = cursor.getInt(cursor.getColumnIndexOrThrow("isremaind"));
                // The time column must be "hour:minute": "9:05" gives hour 9 and minute 5; a value
                // with no colon throws ArrayIndexOutOfBoundsException.
                String[] timeArray = cursor.getString(cursor.getColumnIndexOrThrow("time")).split("\\:");
                int hour = Integer.parseInt(timeArray[0]);
                int minute = Integer.parseInt(timeArray[1]);
                timeStrings[index] = AppUtils.formatTime(hour, minute);
                dates[index] = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                closeFlags[index] = cursor.getInt(cursor.getColumnIndexOrThrow("isclose"));
            }
            // The adapter gets the copied arrays, not the cursor, which is why the cursor can be
            // closed right after.
            NotificationListAdapter notesListAdapter = new NotificationListAdapter(this, descriptions, dateStrings, timeStrings, remindFlags,closeFlags);
            listView.setAdapter(notesListAdapter);
        }
        cursor.close();
    }


}
