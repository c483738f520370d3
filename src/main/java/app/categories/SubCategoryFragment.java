/*
 * Lists the distinct sub-category names for a numeric category between 8 and 17, which is passed
 * as the string "type" argument, together with that category's Title values. Names come from
 * txt_table_2 through DatabaseHelper, or from the Fav_DB table named by MainActivity.lastTitle
 * when lastMessage is non-empty. Titles always come from txt_table_2. Both lists, catId, this
 * fragment and the mode value 2 go to NotesAdapter. onResume asks the adapter to redraw, and
 * onDestroyView closes the Fav_DB handle and the helper.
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

import app.ui.DatabaseHelper;

import designs.adapter.NotesAdapter;

import java.util.ArrayList;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public class SubCategoryFragment extends Fragment {
    public int catId = 0;
    public RecyclerView recyclerList;
    public NotesAdapter adapter;
    public View rootView = null;
    public DatabaseHelper helper;
    public SQLiteDatabase db;

    public LinearLayoutManager layoutManager;
    public String typ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_list_fragment_content, container, false);
        return rootView;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            typ = bundle.getString("type");
        }
        // Only the strings "8" through "17" set catId; any other string leaves it at 0, and a null
        // type throws NullPointerException. For example, "12" gives 12.
        switch (typ) {
            case "8":
                catId = 8;
                break;
            case "9":
                catId = 9;
                break;
            case "10":
                catId = 10;
                break;
            case "11":
                catId = 11;
                break;
            case "12":
                catId = 12;
                break;
            case "13":
                catId = 13;
                break;
            case "14":
                catId = 14;
                break;
            case "15":
                catId = 15;
                break;
            case "16":
                catId = 16;
                break;
            case "17":
                catId = 17;
                break;
        }

        helper = new DatabaseHelper(getActivity(), 0);
        db = getContext().openOrCreateDatabase("Fav_DB", Context.MODE_PRIVATE, null);

        Cursor cursor;
        ArrayList<String> sub_name_array_l = new ArrayList<>();
        ArrayList<String> title_l = new ArrayList<>();

        if (MainActivity.lastMessage.equals("")) {
            // catId is inserted as quoted text, so the filter compares cat_id against a value such
            // as '12'.
            cursor = helper.queryCursor("select distinct sub_cat_name from txt_table_2 where cat_id='" + catId + "'");
        } else {
            cursor = db.rawQuery("select distinct sub_cat_name from '" + MainActivity.lastTitle + "' where cat_id='" + catId + "'", null);
        }
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            sub_name_array_l.add(cursor.getString(cursor.getColumnIndexOrThrow("sub_cat_name")));
        }
        cursor.close();

        // Titles are read from txt_table_2 whatever lastMessage holds, and without distinct. The
        // title list can therefore be longer than the name list and does not line up with it by
        // index.
        cursor = helper.queryCursor("select * from txt_table_2 where cat_id='" + catId + "'");
        cursor.moveToFirst();
        if (cursor.getCount() != 0) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                title_l.add(cursor.getString(cursor.getColumnIndexOrThrow("Title")));
            }
        }
        cursor.close();

        // Look up the RecyclerView in the fragment layout
        recyclerList = rootView.findViewById(R.id.recyclerView_list);
        // Create adapter from the loaded lists
        adapter = new NotesAdapter(SubCategoryFragment.this, sub_name_array_l, title_l, catId, getContext(), 2);
        recyclerList.setHasFixedSize(true);
        // Set layout manager to position the items
        layoutManager = new LinearLayoutManager(getContext());
        recyclerList.setLayoutManager(layoutManager);
        recyclerList.addItemDecoration(new DividerItemDecoration(recyclerList.getContext(), layoutManager.getOrientation()));

        recyclerList.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws every row when the fragment returns to the front; the lists themselves are not
        // reloaded.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Both resources are released before super.onDestroyView, and the null checks cover a view
        // destroyed before onViewCreated ran.
        if (db != null) {
            db.close();
        }
        if (helper != null) {
            helper.close();
        }
        super.onDestroyView();
    }
}
