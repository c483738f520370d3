package brinoria.book.store.library.searchdialog;

import android.content.Context;

import java.util.ArrayList;

import brinoria.book.store.library.searchdialog.core.BrinoriaBookStore_BaseSearchDialogCompat;
import brinoria.book.store.library.searchdialog.core.BrinoriaBookStore_SearchResultListener;
import brinoria.book.store.library.searchdialog.core.BrinoriaBookStore_Searchable;

/**
 * The searchable picker the state and district fields open: title, search hint, an optional
 * filter text (null for none), the items and the listener told of the one picked.
 */
public class BrinoriaBookStore_ContactSearchDialogCompat<T extends BrinoriaBookStore_Searchable> extends BrinoriaBookStore_BaseSearchDialogCompat<T> {
    private final String initialFilter;

    public BrinoriaBookStore_ContactSearchDialogCompat(Context context, String title, String searchHint, String initialFilter,
                                                       ArrayList<T> items, BrinoriaBookStore_SearchResultListener<T> listener) {
        super(context, title, searchHint, items, listener);
        this.initialFilter = initialFilter;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (initialFilter != null) {
            searchBox.setText(initialFilter);
        }
    }
}
