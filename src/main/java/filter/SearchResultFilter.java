package filter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.Locale;

import app.shoplist.ShopItemRow;
import brinoria.diya_library.search_dialog.core.FilterResultListener;
import brinoria.search.list.SearchListener;

/**
 * Keeps the pick-list rows whose label contains the typed text (ignoring case; empty text keeps
 * all) and hands them to the listener.
 */
public final class SearchResultFilter extends Filter {
    public final ArrayList items;
    public final SearchListener listener;

    public SearchResultFilter(ArrayList items, SearchListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    protected final FilterResults performFiltering(CharSequence constraint) {
        String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
        ArrayList kept = new ArrayList();
        for (Object item : items) {
            if (query.length() == 0 || String.valueOf(((ShopItemRow) item).label).toLowerCase(Locale.ROOT).contains(query)) {
                kept.add(item);
            }
        }
        FilterResults results = new FilterResults();
        results.values = kept;
        results.count = kept.size();
        return results;
    }

    @Override
    protected final void publishResults(CharSequence constraint, FilterResults results) {
        if (listener instanceof FilterResultListener) {
            ((FilterResultListener) listener).onFilter((ArrayList) results.values);
        }
    }
}
