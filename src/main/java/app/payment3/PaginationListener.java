/*
 * Drives paging and pull-to-refresh for a CategoryProductFragment, reading and changing that
 * fragment's fields directly. onLoadMore marks a pending page with a trailing null item and
 * requests the next batch for the selected category. onRefresh reloads products for the current
 * category, reloads categories when none are loaded, or shows an offline message.
 */
package app.payment3;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.quadevik.QuadeVikUtils;

public final class PaginationListener implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    public final CategoryProductFragment fragment;

    @Override
    public final void onLoadMore() {
        CategoryProductFragment fragment = this.fragment;
        ArrayList products = fragment.products;
        // The null placeholder is added only when the last item is not already null, so repeated
        // calls add just one. The list must not be empty, or get(-1) throws.
        if (products.get(products.size() - 1) != null) {
            products.add(null);
            CategoryProductFragment.adapter.notifyItemInserted(products.size() - 1);
        }
        if (QuadeVikUtils.isNetworkAvailable(fragment.getActivity())) {
            int selectedItemPosition = fragment.categorySpinner.getSelectedItemPosition();
            if (products.size() > 0) {
                StringBuilder builder = new StringBuilder("");
                String categoryId = util.TextHelpers.appendMapValue((HashMap) fragment.categories.get(selectedItemPosition), "id", builder);
                HashMap map = util.TextHelpers.singleEntryMap("action", "get_product_list");
                // count leaves out the trailing placeholder: 20 products plus the null give size
                // 21 and count "20".
                map.put("count", "" + (products.size() - 1));
                map.put("language", fragment.language);
                map.put("category", "" + categoryId);
                map.put("v_code", "1");
                // The request runs asynchronously; BookListCallback receives the fragment and the
                // value 1.
                fragment.apiService.postData(map).enqueue(new BookListCallback(fragment, 1));
            }
        }
    }

    @Override
    public final void onRefresh() {
        CategoryProductFragment fragment = this.fragment;
        if (QuadeVikUtils.isNetworkAvailable(fragment.getActivity())) {
            // The list and empty view are hidden while the refresh runs.
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.emptyLayout.setVisibility(View.GONE);
            fragment.categorySpinner.setVisibility(View.VISIBLE);
            fragment.swipeRefresh.setRefreshing(true);
            // When items are already loaded, the spinner goes back to categoryPosition and the
            // list is shown again at once. Products are then cleared and fetched again for that
            // position.
            if (fragment.loadedItems.size() != 0) {
                fragment.categorySpinner.setSelection(fragment.categoryPosition);
                fragment.emptyLayout.setVisibility(View.GONE);
                fragment.recyclerView.setVisibility(View.VISIBLE);
                // The shared adapter's helper and flag are reset before the list is emptied and
                // refilled.
                CategoryProductFragment.adapter.helper = null;
                CategoryProductFragment.adapter.flag = false;
                fragment.products.clear();
                fragment.loadProducts(fragment.categorySpinner.getSelectedItemPosition());
            } else {
                fragment.loadCategories();
            }
        } else {
            // With no network, the refresh indicator is stopped and the no-internet image and text
            // take the list's place.
            fragment.swipeRefresh.setRefreshing(false);
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.emptyLayout.setVisibility(View.VISIBLE);
            fragment.categorySpinner.setVisibility(View.GONE);
            fragment.emptyImage.setImageResource(DrawableIds.quadevik_no_internet_pdf);
            fragment.emptyText.setText(fragment.requireActivity().getResources().getString(StringIds.no_network_text_pdf));
        }
    }

    public PaginationListener(CategoryProductFragment fragment) {
        this.fragment = fragment;
    }
}
