/*
 * Lists the distinct values of one column of the beautycare1 table. The "type" extra picks the
 * column (human_parts, problems or ingredient) and the header text. The values fill items, and a
 * matching code goes into clicks. Both are handed to MultiTypeAdapter for a vertical RecyclerView
 * with dividers. The database opened in onCreate stays open until onDestroy closes it.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.beauty_tips;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import designs.adapter.MultiTypeAdapter;

import java.util.ArrayList;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public class Beauty_tips_list extends AppCompatActivity {
    public static final int zeroCode = 0;
    public SQLiteDatabase db;
    public LinearLayoutManager mLayoutManager;
    public RecyclerView recyclerView;
    public MultiTypeAdapter productlist_adapter;
    public TextView name;
    public final ArrayList<String> items = new ArrayList<>();
    /**
     * Stays "0" when the type extra matches none of the three cases, and items is then left empty
     * too.
     */
    public String clicks = "0";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beauty_tips_list);
        db = openOrCreateDatabase("galtara.db", Context.MODE_PRIVATE, null);
        recyclerView = findViewById(R.id.recyclerView_list); // recyclerview
        name = findViewById(R.id.name);
        TextView back = findViewById(R.id.back);
        back.setOnClickListener(v -> finish());

        // The activity needs a "type" extra. Switching on a null string throws
        // NullPointerException, and getExtras itself returns null when no extras were sent.
        Bundle b2 = getIntent().getExtras();
        String title_name = b2.getString("type");
        switch (title_name) {
            case "problems":
                name.setText("அழகு பிரச்சினைகள்");
                Cursor cursor = db.rawQuery("select distinct problems from beautycare1", null);
                // Each row holds one distinct value, and the loop copies them in cursor order, so
                // three distinct problems give three entries in items.
                cursor.moveToFirst();
                if (cursor.getCount() != 0) {
                    for (int x = 0; x < cursor.getCount(); x++) {
                        cursor.moveToPosition(x);
                        items.add(cursor.getString(cursor.getColumnIndexOrThrow("problems")));
                        System.out.println("################" + "H_Parts");
                    }
                }
                cursor.close();
                // The code differs per branch: "1" for human_parts, "2" for problems, "3" for
                // ingredient. The adapter receives this code together with the list.
                clicks = "2";
                break;
            case "human_parts":
                name.setText("உடல் பாகங்கள்");
                Cursor cursor1 = db.rawQuery("select distinct human_parts from beautycare1", null);
                cursor1.moveToFirst();
                if (cursor1.getCount() != 0) {
                    for (int x = 0; x < cursor1.getCount(); x++) {
                        cursor1.moveToPosition(x);
                        items.add(cursor1.getString(cursor1.getColumnIndexOrThrow("human_parts")));
                        System.out.println("################" + "H_Parts");
                    }
                }
                cursor1.close();
                clicks = "1";
                break;
            case "ingredient":
                name.setText("அழகு பொருட்கள்");
                Cursor cursor2 = db.rawQuery("select distinct ingredient from beautycare1", null);
                cursor2.moveToFirst();
                if (cursor2.getCount() != 0) {
                    for (int x = 0; x < cursor2.getCount(); x++) {
                        cursor2.moveToPosition(x);
                        items.add(cursor2.getString(cursor2.getColumnIndexOrThrow("ingredient")));
                        System.out.println("################" + "H_Parts");
                    }
                }
                cursor2.close();
                clicks = "3";
                break;
        }

        // Built only after the switch, so it gets the filled list and the final code.
        productlist_adapter = new MultiTypeAdapter(this, clicks, items);
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // The divider takes the layout manager's orientation, so it stays consistent if the list
        // direction changes.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), mLayoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(productlist_adapter);

    }

    @Override
    protected void onDestroy() {
        // Closes the database opened in onCreate before the activity is torn down.
        db.close();
        super.onDestroy();
    }
}
