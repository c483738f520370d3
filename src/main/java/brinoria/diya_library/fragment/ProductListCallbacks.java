package brinoria.diya_library.fragment;

import brinoria.diya_library.activity.DiyaOnLoadMoreListener;

/**
 * Sends the load-more callback to the static helper that takes the held fragment. (The fragment
 * handles pull-to-refresh in its own listener.)
 */
public final class ProductListCallbacks implements DiyaOnLoadMoreListener {
    public final DiyaFragmentProductList productList;

    public ProductListCallbacks(DiyaFragmentProductList list) {
        productList = list;
    }

    @Override
    public final void onLoadMore() {
        // Every load-more call is forwarded; this class keeps no state of its own to skip repeats.
        FirstLoadCallback.checkLoadMore(productList);
    }
}
