/*
 * Shows call taxi phone numbers grouped by district in an expandable list, read from the app's
 * private "Womens.db" SQLite database. The activity reads an optional "types1" extra from its
 * launching intent and loads data only when it equals "taxi". For each district row it runs a
 * second query for that district's taxis and builds one group whose children are name-and-number
 * texts. The database handle stays open as a field until onDestroy closes it.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.call_taxi;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.ClickActionListener;

import app.share2.HelplineAdapter;

import app.store.model.TextHolder;

import app.listeners.ChildClickListener;
import app.listeners.GroupClickListener;
import app.listeners.GroupCollapseListener;
import app.listeners.GroupExpandListener;

import app.data.ListData;

import java.util.ArrayList;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public class SubActivty extends AppCompatActivity {
    public static final int defaultValue = 0;
    public ExpandableListView expList;
    /**
     * Raw list of TextHolder children; it is replaced with a new list for each district, so each
     * group keeps its own entries.
     */
    public ArrayList groups = new ArrayList();
    /**
     * One ListData per district, in the order the district query returns them; this list is handed
     * to the adapter.
     */
    public final ArrayList groupItems = new ArrayList();
    public SQLiteDatabase db;
    public int index = 0;
    public TextView title, back;
    public String types1 = "";

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The check matters because onCreate may end before the database is opened.
        if (db != null) {
            db.close();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub_activty);
        expList = findViewById(R.id.exp_list);

        ListView lv = findViewById(R.id.list_item);
        title = findViewById(R.id.name);
        back = findViewById(R.id.back);
        // Sets a process-wide VM policy that logs every detected violation without crashing.
        StrictMode.VmPolicy policy = new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build();
        StrictMode.setVmPolicy(policy);

        expList.setGroupIndicator(null);
        expList.setChildIndicator(null);
        if (getIntent().getExtras() != null) {
            // The extra may be absent, in which case types1 may be null; the literal-first equals
            // below then simply skips loading.
            types1 = getIntent().getExtras().getString("types1");
        }
        db = this.openOrCreateDatabase("Womens.db", Context.MODE_PRIVATE, null);

        if ("taxi".equals(types1)) {
            title.setText("கால் டாக்ஸி எண்கள்");
            Cursor cursorp = db.rawQuery("select distinct Districtid,district from calltaxi_dist order by district asc", null);
            if (cursorp.getCount() != 0) {
                for (int i = 0; i < cursorp.getCount(); i++) {
                    cursorp.moveToPosition(i);
                    // A fresh list per district; reusing one list would make every group share the
                    // same children.
                    groups = new ArrayList();
                    ListData department = new ListData();
                    String did = cursorp.getString(cursorp.getColumnIndexOrThrow("Districtid"));
                    String district = cursorp.getString(cursorp.getColumnIndexOrThrow("district"));
                    Cursor cursor2 = db.rawQuery("select * from calltaxi where did = ?", new String[]{did});
                    // The group title carries the child count, e.g. a district with 3 taxi rows
                    // gets "District (3)", and a district with none gets "(0)" and an empty group.
                    department.title = district + " (" + cursor2.getCount() + ")";

                    if (cursor2.getCount() != 0) {
                        cursor2.moveToFirst();
                        do {

                            TextHolder ph = new TextHolder();

                            // Taxi name and phone number are joined with a blank line between them
                            // into one child text.
                            ph.text = cursor2.getString(cursor2.getColumnIndexOrThrow("taxiname")) + "\n\n" + cursor2.getString(cursor2.getColumnIndexOrThrow("ph_no"));

                            groups.add(ph);

                        } while (cursor2.moveToNext());
                    }

                    department.entries = groups;
                    groupItems.add(department);
                    cursor2.close();
                }
            }
            cursorp.close();
            // With no districts the list gets no adapter, but the listeners below are still
            // attached.
            if (groupItems.size() != 0) {
                HelplineAdapter mNewAdapter = new HelplineAdapter(this, groupItems);
                expList.setAdapter(mNewAdapter);
            }
            expList.setOnGroupClickListener(new GroupClickListener(this, 0));
            expList.setOnGroupCollapseListener(new GroupCollapseListener(0));
            expList.setOnGroupExpandListener(new GroupExpandListener(this, 0));
            expList.setOnChildClickListener(new ChildClickListener());

            back.setOnClickListener(new ClickActionListener(this, 9));

        }
    }


}
