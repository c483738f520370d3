/*
 * Lists the distinct pairs of sub_cat_name and sub_id from txt_table in Womens.db for one
 * category. The rows must match the numeric id in the "type" argument and the "cat_name" argument.
 * The database is opened, read and closed within onViewCreated, so no handle outlives that call.
 * The two parallel lists go to TitleAdapter.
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

import designs.adapter.TitleAdapter;

import java.util.ArrayList;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public class SubTitleListFragment extends Fragment {
    public int catId = 0;
    public RecyclerView recyclerView;
    public TitleAdapter adapter;
    public View rootView = null;
    public SQLiteDatabase db;

    public LinearLayoutManager layoutManager;
    public String typ, cat_name;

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
            cat_name = bundle.getString("cat_name");
        }

        // "type" must be a decimal integer string, such as "14", which gives 14; a null or
        // non-numeric value throws NumberFormatException.
        catId = Integer.parseInt(typ);

        db = getContext().openOrCreateDatabase("Womens.db", Context.MODE_PRIVATE, null);
        Cursor cur;

        ArrayList<String> sub_Name_Array_Fav = new ArrayList<>();
        ArrayList<Integer> sub_id_Array_Fav = new ArrayList<>();
        // distinct applies to the pair, so one name stored with two different sub_id values
        // appears twice. cat_name is bound as a parameter, and a missing argument becomes the text
        // "null".
        cur = db.rawQuery("select distinct sub_cat_name,sub_id from txt_table where cat_id=" + catId + " and cat_name=?", new String[]{String.valueOf(cat_name)});
        cur.moveToFirst();
        if (cur.getCount() != 0) {
            for (int k = 0; k < cur.getCount(); k++) {
                cur.moveToPosition(k);
                sub_Name_Array_Fav.add(cur.getString(cur.getColumnIndexOrThrow("sub_cat_name")));
                // Names and ids are added together, so index i of each list comes from the same
                // row.
                sub_id_Array_Fav.add(cur.getInt(cur.getColumnIndexOrThrow("sub_id")));

                System.out.println("######cat_name" + cur.getString(cur.getColumnIndexOrThrow("sub_cat_name")));
                System.out.println("######sub_id" + cur.getString(cur.getColumnIndexOrThrow("sub_id")));
            }
        }
        cur.close();
        // Closed here because nothing later in this fragment reads the database.
        db.close();

        // Look up the RecyclerView in the fragment layout
        recyclerView = rootView.findViewById(R.id.recyclerView_list);
        // Create adapter from the loaded lists
        adapter = new TitleAdapter(sub_Name_Array_Fav, sub_id_Array_Fav, getContext());
        recyclerView.setHasFixedSize(true);
        // Set layout manager to position the items
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation()));

        recyclerView.setAdapter(adapter);
    }
}
