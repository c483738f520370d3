/*
 * Shows a vertical, divided list of entries for one category, which is chosen by the "type"
 * argument. onViewCreated maps that code to a numeric cat_id and opens Womens.db and Fav_DB. It
 * then reads either img_video_table or, when MainActivity.lastMessage is non-empty, the Fav_DB
 * table named by MainActivity.lastTitle. For cat_id 4 it collects each row's data and cat_name;
 * for any other category it collects distinct sub_cat_name values. The lists and cat_id go to
 * TitleListAdapter, and both databases stay open until onDestroyView closes them.
 */
package app.categories;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import designs.adapter.TitleListAdapter;

import java.util.ArrayList;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public class CategoryListFragment extends Fragment {
    public RecyclerView recyclerView;
    public TitleListAdapter adapter;
    public View rootView = null;
    /**
     * Opened in onViewCreated and released only in onDestroyView, so they live as long as the
     * view.
     */
    public SQLiteDatabase db, fav_db;

    public LinearLayoutManager layoutManager;
    public String typ;
    public int cat_id = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_blank2, container, false);
        return rootView;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            typ = bundle.getString("type");
        }

        // The arguments must carry a "type" string, because switching on a null String throws
        // NullPointerException. An unlisted code leaves cat_id at 0. For example, "m" gives 2 and
        // "home" gives 7.
        switch (typ) {
            case "b":
                cat_id = 3;
                break;
            case "k":
                cat_id = 1;
                break;
            case "m":
                cat_id = 2;
                break;
            case "h":
                cat_id = 4;
                break;
            case "mk":
                cat_id = 8;
                break;
            case "home":
                cat_id = 7;
                break;
        }

        // openOrCreateDatabase creates an empty database file when none exists, so the queries
        // below depend on the tables already being present.
        db = getContext().openOrCreateDatabase("Womens.db", Context.MODE_PRIVATE, null);
        fav_db = getContext().openOrCreateDatabase("Fav_DB", Context.MODE_PRIVATE, null);
        Cursor cur;

        ArrayList<String> sub_Name_Array_Fav = new ArrayList<>();
        ArrayList<String> cat_name_Array_Fav = new ArrayList<>();
        // An empty lastMessage reads the main content table. Any other value reads the Fav_DB
        // table whose name is lastTitle, quoted as an identifier.
        if (MainActivity.lastMessage.equals("")) {
            if (cat_id == 4) {
                // Category 4 needs whole rows because the loop reads data and cat_name. Other
                // categories only need each sub_cat_name once.
                cur = db.rawQuery("select * from img_video_table where cat_id=" + cat_id, null);
            } else {
                cur = db.rawQuery("select distinct sub_cat_name from img_video_table where cat_id=" + cat_id, null);
            }

            for (int k = 0; k < cur.getCount(); k++) {
                cur.moveToPosition(k);
                if (cat_id == 4) {
                    // For cat_id 4 both lists grow together, so index i in each describes the same
                    // row. For other categories cat_name_Array_Fav stays empty.
                    sub_Name_Array_Fav.add(cur.getString(cur.getColumnIndexOrThrow("data")));
                    cat_name_Array_Fav.add(cur.getString(cur.getColumnIndexOrThrow("cat_name")));
                } else {
                    sub_Name_Array_Fav.add(cur.getString(cur.getColumnIndexOrThrow("sub_cat_name")));
                }

                // getColumnIndexOrThrow needs a sub_cat_name column in both query shapes, or this
                // log line throws IllegalArgumentException.
                System.out.println("######cat_name" + cur.getString(cur.getColumnIndexOrThrow("sub_cat_name")));
            }
        } else {

            if (cat_id == 4) {
                // Same split as the main table branch, applied to the Fav_DB table picked by
                // lastTitle.
                cur = fav_db.rawQuery("select * from '" + MainActivity.lastTitle + "' where cat_id=" + cat_id, null);
            } else {
                cur = fav_db.rawQuery("select distinct sub_cat_name from '" + MainActivity.lastTitle + "' where cat_id=" + cat_id, null);
            }
            for (int i = 0; i < cur.getCount(); i++) {
                cur.moveToPosition(i);
                if (cat_id == 4) {
                    sub_Name_Array_Fav.add(cur.getString(cur.getColumnIndexOrThrow("data")));
                    cat_name_Array_Fav.add(cur.getString(cur.getColumnIndexOrThrow("cat_name")));
                } else {
                    sub_Name_Array_Fav.add(cur.getString(cur.getColumnIndexOrThrow("sub_cat_name")));
                }
            }
        }
        // Both branches assign cur, so this single close covers whichever query ran.
        cur.close();

        // Look up the RecyclerView in the fragment layout
        recyclerView = rootView.findViewById(R.id.recyclerView_list);
        // Create adapter from the loaded lists
        adapter = new TitleListAdapter(cat_id, getContext(), sub_Name_Array_Fav, cat_name_Array_Fav);
        recyclerView.setHasFixedSize(true);
        // Set layout manager to position the items
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Draws dividers in the layout manager's orientation, which is vertical for a
        // LinearLayoutManager built with only a context.
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation()));

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null checks cover a view that is torn down before onViewCreated has opened the
        // databases.
        if (db != null) {
            db.close();
        }
        if (fav_db != null) {
            fav_db.close();
        }
    }
}
