/*
 * Shows the distinct category names stored for one numeric category as a list. The "type" argument
 * picks the category id. onViewCreated then reads the matching cat_name rows from the app's
 * private SQLite database and hands them to a NotesAdapter on a RecyclerView with dividers.
 * onCreateView must run first, because onViewCreated finds the list through rootView. The database
 * opened in onViewCreated stays open until onDestroyView closes it, and onResume only asks the
 * existing adapter to redraw.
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

public class CategoryListFragment2 extends Fragment {

    public String type;
    /**
     * Set by onCreateView and read by onViewCreated to find the RecyclerView, so it is null until
     * the layout is inflated.
     */
    public View rootView = null;
    /**
     * Stays 0 when "type" matches none of the cases, and the query then looks for cat_id '0'.
     */
    public int categoryId = 0;
    public NotesAdapter adapter;
    public SQLiteDatabase database;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;

    @Override
    public final void onResume() {
        super.onResume();
        // The fragment lifecycle runs onViewCreated before onResume, so adapter is already built
        // here.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arg = getArguments();
        if (arg != null) {
            type = arg.getString("type");
        }

        // type must be non-null here: if the arguments are missing or lack "type", switching on a
        // null String throws NullPointerException.
        switch (type) {

            case "mk":
                categoryId = 4;
                break;

            case "home":
                categoryId = 5;
                break;

            case "home_dec":

                categoryId = 6;
                break;

            case "s":
                categoryId = 3;
                break;
        }

        database = getContext().openOrCreateDatabase("Womens.db", Context.MODE_PRIVATE, null);
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> randomList = new ArrayList<>();

        // The id is compared as quoted text, so categoryId 4 gives cat_id='4'; distinct drops
        // repeated names.
        Cursor c = database.rawQuery("select distinct cat_name from txt_table where cat_id='" + categoryId + "'", null);
        c.moveToFirst();
        // An empty result leaves titles empty, and the adapter receives an empty list.
        if (c.getCount() != 0) {
            for (int i = 0; i < c.getCount(); i++) {
                c.moveToPosition(i);
                titles.add(c.getString(c.getColumnIndexOrThrow("cat_name")));
                System.out.println("######cat_name" + c.getString(c.getColumnIndexOrThrow("cat_name")));
            }
        }
        c.close();
        recyclerView = rootView.findViewById(R.id.recyclerView_list);
        // randomList is always passed empty from here.
        adapter = new NotesAdapter(this, titles, randomList, categoryId, getContext(), 1);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onDestroyView() {
        if (database != null) {
            // Closed before super so the handle opened in onViewCreated does not outlive the view.
            database.close();
        }
        super.onDestroyView();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_list_fragment_content, container, false);
        return rootView;
    }
}
