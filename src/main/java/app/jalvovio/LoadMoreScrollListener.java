/*
 * Drives paged loading for ProductPdfAdapter's list. On each scroll it writes the item count and
 * the last visible position into the adapter. When the end is near and the adapter's flag is
 * false, it calls the adapter's OnLoadMoreListener. The flag is set only when the network is
 * available, so scrolling while offline keeps firing the callback.
 */
package app.jalvovio;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.payment3.OnLoadMoreListener;

import app.quadevik.QuadeVikUtils;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final ProductPdfAdapter adapter;

    public final LinearLayoutManager layoutManager;

    @Override
    public final void onScrolled(RecyclerView paramRecyclerView, int paramInt1, int paramInt2) {
        Intrinsics.checkNotNullParameter(paramRecyclerView, "recyclerView");
        super.onScrolled(paramRecyclerView, paramInt1, paramInt2);
        LinearLayoutManager linearLayoutManager = layoutManager;
        // Throws on every scroll if the listener was built with a null layout manager.
        Intrinsics.checkNotNull(linearLayoutManager);
        paramInt2 = linearLayoutManager.getItemCount();
        ProductPdfAdapter productPdfAdapter = adapter;
        productPdfAdapter.lastPosition = paramInt2;
        paramInt1 = linearLayoutManager.findLastVisibleItemPosition();
        productPdfAdapter.scrollCount = paramInt1;
        StringBuilder stringBuilder = new StringBuilder("total count : ");
        stringBuilder.append(productPdfAdapter.lastPosition);
        System.out.println(stringBuilder.toString());
        stringBuilder = new StringBuilder("last count : ");
        stringBuilder.append(productPdfAdapter.scrollCount);
        System.out.println(stringBuilder.toString());
        // request the next page once the last visible item is within the threshold of the end
        if (!productPdfAdapter.flag && productPdfAdapter.lastPosition <= paramInt1 + productPdfAdapter.contentViewType) {
            System.out.println("inside count : 1");
            OnLoadMoreListener onLoadMoreListener = productPdfAdapter.helper;
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
            // The flag is set even when helper is null, and while it is true the test above fails,
            // so scrolling makes no further requests.
            if (QuadeVikUtils.isNetworkAvailable(productPdfAdapter.activity) == true)
                productPdfAdapter.flag = true;
        }
    }

    public LoadMoreScrollListener(ProductPdfAdapter paramProductPdfAdapter, LinearLayoutManager paramLinearLayoutManager) {
        adapter = paramProductPdfAdapter;
        layoutManager = paramLinearLayoutManager;
    }
}
