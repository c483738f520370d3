/*
 * Lists saved cash tally entries from the "cash_tally" table of the private "myDB" database,
 * newest first by id. onCreate sets up the toolbar, empty-state message and item click handling,
 * and hides the add button. onResume clears and refills four parallel public lists (id, title,
 * time, date), so they stay aligned by index, then builds a new adapter with this activity. With
 * no rows it shows the empty layout and hides the list instead.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.cash_tally;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import adapters.CashTallyListAdapter;
import androidx.appcompat.widget.Toolbar;

import app.ui.PrefsHelper;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import brinoria.matrimony_lib.Fragments.AdapterItemClickListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public class CashList_Fragment extends AppCompatActivity {
    public ExpandableHeightListview listView;
    public FloatingActionButton fab;
    public CashTallyListAdapter adapter;

    /**
     * The four lists are filled together in onResume, so index i in each refers to the same row.
     */
    public final ArrayList<String> title = new ArrayList<>();
    public final ArrayList<String> time = new ArrayList<>();
    public final ArrayList<String> date = new ArrayList<>();
    public final ArrayList<String> id = new ArrayList<>();

    public SQLiteDatabase db;
    public RelativeLayout empty_layout;

    public PrefsHelper helper;

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, or the window feature request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.noti_view1);
        // Touching outside the window does not close the activity when it is shown as a dialog.
        setFinishOnTouchOutside(false);

        helper = new PrefsHelper();
        db = this.openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        empty_layout = findViewById(R.id.txtNoNotification);

        listView = findViewById(R.id.listView1);
        // Lets the list grow to its full height instead of scrolling inside its container.
        listView.setExpanded(true);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled( true);

        toolbar.setTitle("ரொக்க எண்ணிக்கை");
        getSupportActionBar().setTitle("ரொக்க எண்ணிக்கை");
        fab = findViewById(R.id.fab);

        TextView msg_txt = findViewById(R.id.msg_txt);
        msg_txt.setText("ரொக்க எண்ணிக்கை ஏதும் சேமிக்கப்படவில்லை");

        listView.setOnItemClickListener(new AdapterItemClickListener(this, 6));
        fab.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Finishes the activity, then still passes the item to the superclass.
        if (item.getItemId() == android.R.id.home) {//up button.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on every return to the screen, so entries saved elsewhere appear without restarting the
     * activity.
     */
    public void onResume() {
        super.onResume();
        // Clearing first keeps each resume from appending duplicate rows.
        id.clear();
        title.clear();
        time.clear();
        date.clear();

        Cursor cursor = db.rawQuery("SELECT * FROM cash_tally order by id desc", null);

        if (cursor.getCount() == 0) {
            empty_layout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
            empty_layout.setVisibility(View.GONE);
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                id.add(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                title.add(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                time.add(cursor.getString(cursor.getColumnIndexOrThrow("time")));
                date.add(cursor.getString(cursor.getColumnIndexOrThrow("date")));

            }

            // A new adapter is built on each non-empty reload rather than notifying an existing
            // one.
            adapter = new CashTallyListAdapter(this, this);
            listView.setAdapter(adapter);
        }
        cursor.close();
    }
}
