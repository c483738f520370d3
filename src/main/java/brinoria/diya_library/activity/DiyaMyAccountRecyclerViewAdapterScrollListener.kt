/*
 * Scroll listener that requests more rows for the DiyaMyAccount adapter near the bottom of the
 * list. Each scroll copies the item count and last visible position into the adapter. Those values
 * are compared against the adapter's threshold, and isLoading blocks repeat triggers.
 */
package brinoria.diya_library.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DiyaMyAccountRecyclerViewAdapterScrollListener(
    private val linearLayoutManager: LinearLayoutManager?,
    private val adapter: DiyaMyAccount.RecyclerViewAdapter
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The layout manager must not be null, or this throws before any paging check runs.
        adapter.totalItemCount = linearLayoutManager!!.getItemCount()
        adapter.lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
        println("total count : " + adapter.totalItemCount)
        println("last count : " + adapter.lastVisibleItem)
        if (!adapter.isLoading) {
            // For example, 30 items, last visible 27 and a threshold of 3 gives 30 <= 30, which
            // triggers loading; last visible 26 would not.
            if (adapter.totalItemCount <= (adapter.lastVisibleItem + adapter.visibleThreshold)) {
                if (adapter.mDiyaOnLoadMoreListener != null) {
                    adapter.mDiyaOnLoadMoreListener?.onLoadMore()
                }
                // Marked loading whether or not a listener exists, and this class never resets it.
                adapter.isLoading = true
            }
        }
    }
}
