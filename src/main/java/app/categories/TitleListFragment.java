/*
 * Lists the distinct Title values from txt_table_2 whose sub_cat_name equals the "cat_name"
 * argument. It passes them to NotesAdapter with the category number parsed from "type" and the
 * mode value 0. The adapter's second list is always empty here. Womens.db stays open until
 * onDestroyView, and onResume asks the adapter to redraw.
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

import designs.adapter.NotesAdapter;

import java.util.ArrayList;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public class TitleListFragment extends Fragment {
    public int cat_id = 0;
    public RecyclerView recyclerList;
    public NotesAdapter adapter;
    public View rootView = null;
    public SQLiteDatabase db;

    public LinearLayoutManager layoutManager;
    public String typ, cat_name, cat_id_s;

    public TitleListFragment() {
    }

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
            cat_id_s = bundle.getString("cat_id_s");
        }

        // "type" must parse as a decimal integer, such as "3", which gives 3; a null or
        // non-numeric value throws NumberFormatException.
        cat_id = Integer.parseInt(typ);

        db = getContext().openOrCreateDatabase("Womens.db", Context.MODE_PRIVATE, null);
        Cursor cur;

        ArrayList<String> sub_Name_Array_Fav = new ArrayList<>();
        ArrayList<String> title_Array_Fav = new ArrayList<>();
        System.out.println("##################cat_id" + cat_id_s);
        // Rows are filtered only by sub_cat_name, using the cat_name argument, so cat_id affects
        // only what the adapter receives.
        cur = db.rawQuery("select distinct Title from txt_table_2 where sub_cat_name=?", new String[]{String.valueOf(cat_name)});
        cur.moveToFirst();
        if (cur.getCount() != 0) {
            for (int k = 0; k < cur.getCount(); k++) {
                cur.moveToPosition(k);
                sub_Name_Array_Fav.add(cur.getString(cur.getColumnIndexOrThrow("Title")));
                System.out.println("######cat_name" + cur.getString(cur.getColumnIndexOrThrow("Title")));
            }
        }
        cur.close();

        // Look up the RecyclerView in the fragment layout
        recyclerList = rootView.findViewById(R.id.recyclerView_list);
        // Create adapter from the loaded lists
        adapter = new NotesAdapter(TitleListFragment.this, sub_Name_Array_Fav, title_Array_Fav, cat_id, getContext(), 0);

        // The titles go in as the adapter's first list, and the second list stays empty.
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
        // Redraws the rows on return to the front; the title list is not queried again.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (db != null) {
            db.close();
        }
    }
}
