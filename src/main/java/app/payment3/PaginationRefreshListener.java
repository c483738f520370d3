/*
 * Handles pull-to-refresh and load-more for MyProductsFragment's list of bought products.
 * onRefresh resets the adapter's helper and flag, empties items and reloads from the start;
 * offline it shows the no-network empty state instead. onLoadMore appends one null placeholder row
 * to the shared items list, then requests the next page through PdfListCallback mode 1.
 */
package app.payment3;

import brinoria.pdf.store.library.R;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.quadevik.QuadeVikUtils;

public final class PaginationRefreshListener implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    public final MyProductsFragment owner;


    public PaginationRefreshListener(MyProductsFragment owner) {
        super();
        this.owner = owner;
    }


    @Override
    public void onRefresh() {
        MyProductsFragment fragment = owner;
        if (QuadeVikUtils.isNetworkAvailable(fragment.getActivity())) {
            fragment.recyclerView.setVisibility(View.VISIBLE);
            fragment.emptyLayout.setVisibility(View.GONE);
            fragment.swipeRefresh.setRefreshing(true);

            fragment.emptyLayout.setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.VISIBLE);
            // Clearing the helper and flag together with items means the adapter starts over with
            // the fresh first page.
            fragment.adapter.helper = null;
            fragment.adapter.flag = false;
            fragment.items.clear();
            fragment.loadProducts();
        }else{
            fragment.swipeRefresh.setRefreshing(false);
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.emptyLayout.setVisibility(View.VISIBLE);
            fragment.emptyImage.setImageResource(R.drawable.quadevik_no_internet_pdf);
            fragment.buyNowButton.setVisibility(View.GONE);
            fragment.swipeRefresh.setVisibility(View.VISIBLE);
            fragment.emptyImage.setVisibility(View.VISIBLE);
            fragment.emptyText.setText(fragment.getActivity().getResources().getString(R.string.no_network_text_pdf));
        }
    }

    /**
     * The list must hold at least one entry, since the last element is read. The null placeholder
     * is added only if it is not already last, so repeated calls add just one, and it stays in
     * place when offline because no request is sent.
     */
    @Override
    public void onLoadMore() {
        MyProductsFragment fragment = owner;
        ArrayList itemsList = fragment.items;
        if (itemsList.get(itemsList.size() - 1) != null) {
            itemsList.add(null);
            fragment.adapter.notifyItemInserted(itemsList.size() - 1);
        }
        if (QuadeVikUtils.isNetworkAvailable(fragment.getActivity())) {
            System.out.println("loade below : " + fragment.items.size());
            if (fragment.items.size() > 0) {
                Map<String, String> params = util.TextHelpers.singleEntryMap("action", "my_product_list");
                // The placeholder is left out of the offset. For example, 10 loaded items plus the
                // null make size 11, so count is "10".
                params.put("count", "" + (fragment.items.size() - 1));
                params.put("mobile", fragment.prefs.getString(fragment.getActivity(), "mobile_no"));
                fragment.api.request(params).enqueue(new PdfListCallback(fragment, 1));
            }
        }
    }
}
