/*
 * Bridges the list's refresh and load-more callbacks to the DiyaSearchProduct screen it was built
 * with: swipe-to-refresh goes to onSwipeRefresh, and a load-more request goes to checkLoadMore.
 */
package brinoria.diya_library.activity;

import refresh.RefreshListener;

public final class ProductLoadListener implements RefreshListener, DiyaOnLoadMoreListener {
    public final DiyaSearchProduct product;

    public ProductLoadListener(DiyaSearchProduct product) {
        this.product = product;
    }

    @Override
    public final void onLoadMore() {
        DiyaSearchProduct$firstLoad$2.checkLoadMore(this.product);
    }

    @Override
    public final void onRefresh() {
        DiyaSearchProduct.onSwipeRefresh(this.product);
    }
}
