/*
 * Base dialog showing a searchable list whose layout and view ids come from subclasses. Subclasses
 * must set adapter, and searchListener if needed, before the dialog is created. onCreate inflates
 * the layout, passes the view to getView, sends search box text changes to a FieldTextWatcher and
 * attaches the adapter.
 */
package brinoria.search.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.app.AppCompatDialog;
import listeners.FieldTextWatcher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import filter.SearchResultFilter;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.List_Activity;

public abstract class SearchListDialog extends AppCompatDialog implements Filterable {

    /**
     * Full, unfiltered list handed to the filter.
     */
    public final ArrayList items;

    public Filter filter;

    public RecyclerView.Adapter adapter;

    public SearchListener searchListener;

    public SearchListDialog(List_Activity activity, ArrayList items) {
        super(activity, 0);

        this.items = items;
        filter = null;
        this.adapter = null;
        searchListener = null;
    }

    /**
     * The filter is built on first use with the searchListener in place at that moment and is
     * reused afterwards, so a listener set later does not reach it.
     */
    @Override
    public final Filter getFilter() {
        if (filter == null) {
            filter = new SearchResultFilter(items, searchListener);
        }

        return filter;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(getLayoutResId(), null);
        getView(view);
        EditText searchBox = view.findViewById(getSearchBoxId());
        RecyclerView recyclerView = view.findViewById(getRecyclerViewId());

        searchBox.addTextChangedListener(new FieldTextWatcher(this, 7));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter field is read here, so a null field leaves the list without an adapter.
        recyclerView.setAdapter(adapter);
    }

    public abstract int getLayoutResId();

    public abstract int getSearchBoxId();

    public abstract int getRecyclerViewId();

    public abstract void getView(View view);

}
