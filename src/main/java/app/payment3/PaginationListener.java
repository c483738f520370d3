package app.payment3;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import api.ApiService;
import app.quadevik.QuadeVikUtils;
import app.jalvovio.ProductPdfAdapter;

/**
 * Drives load-more and pull-to-refresh for one CategoryProductFragment, working on the fragment's
 * list and its shared static adapter.
 */
public final class PaginationListener implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    public final CategoryProductFragment fragment;

    @Override
    public final void onLoadMore() {
        ProductPdfAdapter adapter = CategoryProductFragment.adapter;
        CategoryProductFragment fragment = this.fragment;
        ArrayList products = fragment.products;
        // A trailing null serves as the loading row. It is added only when the last item is not
        // already null, so repeated calls never stack two.
        if (products.get(products.size() - 1) != null) {
            products.add(null);
            RecyclerView.Adapter recyclerAdapter = CategoryProductFragment.adapter;
            recyclerAdapter.notifyItemInserted(products.size() - 1);
        }
        if (QuadeVikUtils.isNetworkAvailable(fragment.getActivity())) {
            AdapterView categorySpinner = fragment.categorySpinner;
            int selectedItemPosition = categorySpinner.getSelectedItemPosition();
            if (products.size() > 0) {
                StringBuilder builder = new StringBuilder("");
                String categoryId = androidx.recyclerview.widget.i_2.i((HashMap) fragment.categories.get(selectedItemPosition), "id", builder);
                HashMap map = androidx.recyclerview.widget.i_2.l("action", "get_product_list");
                // count is the number of real items, leaving out the trailing null. For example,
                // 20 products plus the loading row send "20".
                map.put("count", "" + (products.size() - 1));
                map.put("language", fragment.language);
                map.put("category", "" + categoryId);
                map.put("v_code", "1");
                ApiService apiService = fragment.apiService;
                // The response is handled asynchronously by BookListCallback, which receives the
                // fragment.
                apiService.postData(map).enqueue(new BookListCallback(fragment, 1));
            }
        }
    }

    @Override
    public final void onRefresh() {
        ProductPdfAdapter adapter = CategoryProductFragment.adapter;
        CategoryProductFragment fragment = this.fragment;
        if (QuadeVikUtils.isNetworkAvailable(fragment.getActivity())) {
            View recyclerView = fragment.recyclerView;
            // 8 is View.GONE and 0 is View.VISIBLE. The list and empty view are hidden while the
            // refresh runs.
            recyclerView.setVisibility(8);
            View emptyLayout = fragment.emptyLayout;
            emptyLayout.setVisibility(8);
            View categorySpinner = fragment.categorySpinner;
            categorySpinner.setVisibility(0);
            SwipeRefreshLayout swipeRefresh = fragment.swipeRefresh;
            swipeRefresh.setRefreshing(true);
            // If categories are already loaded, only the products of the saved category are
            // reloaded. Otherwise categories are loaded first.
            if (fragment.loadedItems.size() != 0) {
                AdapterView spinner = fragment.categorySpinner;
                spinner.setSelection(fragment.categoryPosition);
                View emptyLayout1 = fragment.emptyLayout;
                emptyLayout1.setVisibility(8);
                View recyclerView1 = fragment.recyclerView;
                recyclerView1.setVisibility(0);
                ProductPdfAdapter adapter1 = CategoryProductFragment.adapter;
                // Adapter state is reset and products cleared before loadProducts refills the list
                // from the start.
                adapter1.helper = null;
                ProductPdfAdapter adapter2 = CategoryProductFragment.adapter;
                adapter2.flag = false;
                ArrayList products = fragment.products;
                products.clear();
                AdapterView spinner2 = fragment.categorySpinner;
                fragment.loadProducts(spinner2.getSelectedItemPosition());
            } else {
                fragment.loadCategories();
            }
        } else {
            // When offline, the spinner stops and the no-network empty view replaces the list and
            // category selector.
            SwipeRefreshLayout swipeRefresh = fragment.swipeRefresh;
            swipeRefresh.setRefreshing(false);
            View recyclerView = fragment.recyclerView;
            recyclerView.setVisibility(8);
            View emptyLayout = fragment.emptyLayout;
            emptyLayout.setVisibility(0);
            View categorySpinner = fragment.categorySpinner;
            categorySpinner.setVisibility(8);
            ImageView emptyImage = fragment.emptyImage;
            emptyImage.setImageResource(DrawableIds.quadevik_no_internet_pdf);
            TextView emptyText = fragment.emptyText;
            emptyText.setText(fragment.requireActivity().getResources().getString(StringIds.no_network_text_pdf));
        }
    }

    public PaginationListener(CategoryProductFragment fragment) {
        this.fragment = fragment;
    }
}
