/*
 * Drives paging for the product adapter. On each scroll it records the item count and the last
 * visible position on the adapter, then fires the adapter's load-more listener once the end of the
 * list comes near.
 */
package brinoria.diya_library.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class DiyaMyOrderViewRecyclerViewAdapterScroll(
    private val linearLayoutManager: LinearLayoutManager,
    private val adapter: DiyaMyOrderView.RecyclerViewAdapter,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        adapter.totalItemCount = linearLayoutManager.itemCount
        adapter.lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
        println("total count : " + adapter.totalItemCount)
        println("last count : " + adapter.lastVisibleItem)
        // Fires when the last visible row is within visibleThreshold of the end. With 10 items and
        // a threshold of 2, a last visible position of 7 gives 10 <= 9, which is false; a position
        // of 8 gives 10 <= 10, which triggers.
        if (!adapter.isLoading && adapter.totalItemCount <= (adapter.lastVisibleItem + adapter.visibleThreshold)
        ) {
            if (adapter.mDiyaOnLoadMoreListener != null) {
                adapter.mDiyaOnLoadMoreListener!!.onLoadMore()
            }
            // isLoading is set even when no listener exists, so no further trigger happens until
            // it becomes false again.
            adapter.isLoading = true
        }
    }

}
