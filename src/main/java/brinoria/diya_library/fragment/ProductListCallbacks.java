package brinoria.diya_library.fragment;

import brinoria.diya_library.activity.DiyaOnLoadMoreListener;

import w1.j_2;

/**
 * Sends both the load-more and the refresh callbacks to static helpers that take the held
 * fragment.
 */
public final class ProductListCallbacks implements j_2, DiyaOnLoadMoreListener {
    public final DiyaFragmentProductList productList;

    public ProductListCallbacks(DiyaFragmentProductList list) {
        productList = list;
    }

    @Override
    public final void onLoadMore() {
        // Every load-more call is forwarded; this class keeps no state of its own to skip repeats.
        DiyaFragmentProductList$firstLoad$1.checkLoadMore(productList);
    }

    @Override
    public final void onRefresh() {
        DiyaFragmentProductList.onSwipeRefresh(productList);
    }
}
