package brinoria.book.store.library.searchdialog.core;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatDialog;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A dialog with a search box over a list of {@link BrinoriaBookStore_Searchable} items. Typing
 * keeps the items whose title contains the text; tapping one hands it to the listener.
 */
public abstract class BrinoriaBookStore_BaseSearchDialogCompat<T extends BrinoriaBookStore_Searchable> extends AppCompatDialog {
    protected final ArrayList<T> items;
    protected final ArrayList<T> shown = new ArrayList<>();
    protected final BrinoriaBookStore_SearchResultListener<T> listener;
    protected final String title;
    protected final String searchHint;
    protected EditText searchBox;
    protected ListView listView;
    private ArrayAdapter<String> adapter;

    public BrinoriaBookStore_BaseSearchDialogCompat(Context context, String title, String searchHint, ArrayList<T> items,
                                                    BrinoriaBookStore_SearchResultListener<T> listener) {
        super(context);
        this.title = title;
        this.searchHint = searchHint;
        this.items = items;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(title);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        searchBox = new EditText(getContext());
        searchBox.setHint(searchHint);
        listView = new ListView(getContext());
        root.addView(searchBox);
        root.addView(listView);
        setContentView(root);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> listener.onSelected(this, shown.get(position), position));
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        filter("");
    }

    /** Shows the items whose title contains text, ignoring case. */
    protected void filter(String text) {
        String key = text.toLowerCase(Locale.getDefault()).trim();
        shown.clear();
        for (T item : items) {
            if (item.getTitle().toLowerCase(Locale.getDefault()).contains(key)) {
                shown.add(item);
            }
        }
        adapter.clear();
        for (T item : shown) {
            adapter.add(item.getTitle());
        }
        adapter.notifyDataSetChanged();
    }
}
