/*
 * Drives paging for the product list. On each scroll it copies the item count and the last visible
 * position onto the adapter. When the end comes within visibleThreshold and no load is running, it
 * calls the load-more listener and sets isLoading; this class never clears that flag.
 */
package brinoria.diya_library.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class RecyclerViewScrollListener(
    linearLayoutManager: LinearLayoutManager,
    private val adapter: DiyaFragmentProductList.RecyclerViewAdapter
) : RecyclerView.OnScrollListener() {
    private val linearLayoutManager: LinearLayoutManager

    init {
        this.linearLayoutManager = linearLayoutManager
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        adapter.totalItemCount = linearLayoutManager.getItemCount()
        adapter.lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()

        println("total count : " + adapter.totalItemCount)
        println("last count : " + adapter.lastVisibleItem)
        // Example: with 20 items, the last visible index at 16 and a threshold of 5, 20 <= 21
        // triggers a load.
        if (!adapter.isLoading && adapter.totalItemCount <=
            (adapter.lastVisibleItem + adapter.visibleThreshold)
        ) {
            if (adapter.mDiyaOnLoadMoreListener != null) {
                adapter.mDiyaOnLoadMoreListener!!.onLoadMore()
            }
            // Set even when no listener is attached, which blocks further triggers.
            adapter.isLoading = true
        }
    }
}
