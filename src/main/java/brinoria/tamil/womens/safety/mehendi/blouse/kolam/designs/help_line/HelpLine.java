/*
 * Builds an expandable list of helpline names and numbers grouped by district, read from the local
 * Womens.db database. onCreate reads every row of district_master. For each district it queries
 * the helpline rows whose dis_id matches and packs them as KeyValuePair entries, with the name as
 * key and the number as value, into a CategoryData group whose label carries the row count. The
 * last district row is placed first under a fixed general label, and the other rows follow in
 * cursor order. The database stays open while the activity lives and is closed in onDestroy;
 * group, child and back clicks go to separate listener classes.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.help_line;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.StrictMode;
import util.StringHelpers;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.ClickActionListener;
import app.data.CategoryData;
import app.share2.HelplineAdapter;
import app.store.model.KeyValuePair;

import help.ui.HelpLineChildClickListener;

import java.util.ArrayList;

import app.listeners.GroupClickListener;
import app.listeners.GroupCollapseListener;
import app.listeners.GroupExpandListener;

import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public class HelpLine extends AppCompatActivity {

    public static final int DEFAULT_MODE;
    public static final int NO_FLAGS = 0;

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * Holds the CategoryData groups in display order; groups below points to this same list
     * object, which is what the adapter receives.
     */
    public final ArrayList groupItems = new ArrayList<>();
    public ArrayList groups;
    public SQLiteDatabase db;
    public TextView backView;
    public ExpandableListView expandableList;
    public int expandedGroup = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub_activty);
        this.expandableList = findViewById(R.id.exp_list);
        this.expandableList.setGroupIndicator(null);
        this.expandableList.setChildIndicator(null);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Turns on every StrictMode VM check for the whole process; violations are only logged.
        StrictMode.setVmPolicy(builder.detectAll().penaltyLog().build());
        this.backView = findViewById(R.id.back);
        this.db = this.openOrCreateDatabase("Womens.db", MODE_PRIVATE, null);
        Cursor cursor;
        cursor = this.db.rawQuery("SELECT dist_id,dist_name from district_master", null);
        if (cursor.getCount() != 0) {
            CategoryData items;
            String did, n, mob, nam;
            KeyValuePair groupData;
            ArrayList list;

            // The last district row is read first and becomes group 0 under the general label
            // instead of its own name. With four districts, row 3 is shown first and rows 0 to 2
            // follow.
            cursor.moveToLast();
            list = new ArrayList();
            items = new CategoryData();
            // rawQueryConcat joins the three pieces into the SQL text, so the district id sits
            // inside single quotes; the "" + prefix turns a null id into the text null.
            Cursor cursor2 = BrinoriaBookStore_SupportUtils.rawQueryConcat("select Name,Number from helpline where dis_id='", "" + cursor.getString(cursor.getColumnIndexOrThrow("dist_id")), "'", this.db, null);
            int count = cursor2.getCount();
            items.name = "பொதுவானவை (" + count + ")";
            // moveToFirst is false for an empty result, so a district with no helplines still gets
            // a group, with an empty list and a count of (0).
            if (cursor2.moveToFirst()) {
                do {
                    KeyValuePair group = new KeyValuePair();
                    n = cursor2.getString(cursor2.getColumnIndexOrThrow("Name"));
                    mob = cursor2.getString(cursor2.getColumnIndexOrThrow("Number"));
                    group.key = n;
                    group.value = mob;
                    list.add(group);
                }
                while (cursor2.moveToNext());
            }
            cursor2.close();
            items.items = list;
            this.groupItems.add(items);
            // The bound stops one short of the count because the last row was already used for the
            // general group.
            for (int i = 0; i < cursor.getCount() - 1; i++) {
                cursor.moveToPosition(i);
                did = "" + cursor.getString(cursor.getColumnIndexOrThrow("dist_id"));
                nam = "" + cursor.getString(cursor.getColumnIndexOrThrow("dist_name"));
                list = new ArrayList();
                items = new CategoryData();
                Cursor cursor1 = BrinoriaBookStore_SupportUtils.rawQueryConcat("select Name,Number from helpline where dis_id='", did, "'", this.db, null);
                // Example: a district named X with two helpline rows gets the label X (2).
                items.name = StringHelpers.builderOf(nam, " (").append(cursor1.getCount()).append(")").toString();
                if (cursor1.moveToFirst()) {
                    do {
                        groupData = new KeyValuePair();
                        n = cursor1.getString(cursor1.getColumnIndexOrThrow("Name"));
                        mob = cursor1.getString(cursor1.getColumnIndexOrThrow("Number"));
                        groupData.key = n;
                        groupData.value = mob;
                        list.add(groupData);
                    }
                    while (cursor1.moveToNext());
                }
                cursor1.close();
                items.items = list;
                this.groupItems.add(items);
            }
        }
        cursor.close();
        this.groups = this.groupItems;
        // With no district rows there are no groups and no adapter is set, so the list shows
        // nothing.
        if (this.groupItems.size() != 0) {
            HelplineAdapter adapter = new HelplineAdapter(this, this.groups);
            this.expandableList.setAdapter(adapter);
        }
        this.expandableList.setOnGroupClickListener(new GroupClickListener(this, 1));
        this.expandableList.setOnGroupCollapseListener(new GroupCollapseListener(1));
        this.expandableList.setOnGroupExpandListener(new GroupExpandListener(this, 1));
        this.expandableList.setOnChildClickListener(new HelpLineChildClickListener(this));
        this.backView.setOnClickListener(new ClickActionListener(this, 11));
    }

    @Override
    protected void onDestroy() {
        // The database opened in onCreate is closed only here.
        this.db.close();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        this.finish();
    }

}
