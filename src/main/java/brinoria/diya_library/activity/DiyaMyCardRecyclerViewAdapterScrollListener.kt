/*
 * Load-more trigger for the DiyaMyCard adapter. Every scroll event stores the current item count
 * and last visible position in the adapter's fields. Loading starts only when isLoading is false
 * and the end is within visibleThreshold.
 */
package brinoria.diya_library.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DiyaMyCardRecyclerViewAdapterScrollListener(
    private val linearLayoutManager: LinearLayoutManager?,
    private val adapter: DiyaMyCard.RecyclerViewAdapter
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The layout manager must be non-null here, or this throws.
        adapter.totalItemCount = linearLayoutManager!!.getItemCount()
        adapter.lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
        println("total count : " + adapter.totalItemCount)
        println("last count : " + adapter.lastVisibleItem)
        if (!adapter.isLoading) {
            // With 10 items, last visible 8 and a threshold of 2, 10 <= 10 starts a load.
            if (adapter.totalItemCount <= (adapter.lastVisibleItem + adapter.visibleThreshold)) {
                if (adapter.mDiyaOnLoadMoreListener != null) {
                    adapter.mDiyaOnLoadMoreListener?.onLoadMore()
                }
                // Raised even if no listener is set, and never cleared here, so later scrolls do
                // nothing until other code resets it.
                adapter.isLoading = true
            }
        }
    }
}
