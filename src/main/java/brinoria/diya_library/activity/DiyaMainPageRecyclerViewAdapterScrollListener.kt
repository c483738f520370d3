/*
 * Starts paging for the DiyaMainPage adapter as the list nears its end. On every scroll it writes
 * the layout manager's counts into the adapter's fields, then uses the adapter's isLoading flag to
 * start only one load-more call at a time.
 */
package brinoria.diya_library.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class DiyaMainPageRecyclerViewAdapterScrollListener(
    private val linearLayoutManager: LinearLayoutManager?,
    private val adapter: DiyaMainPage.RecyclerViewAdapter
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The layout manager must be non-null here, or this line throws.
        adapter.totalItemCount = linearLayoutManager!!.getItemCount()
        adapter.lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
        println("total count : " + adapter.totalItemCount)
        println("last count : " + adapter.lastVisibleItem)
        if (!adapter.isLoading) {
            // With 20 items, last visible position 15 and a threshold of 5, 20 <= 20 is true, so a
            // load fires.
            if (adapter.totalItemCount <= (adapter.lastVisibleItem + adapter.visibleThreshold)) {
                if (adapter.mDiyaOnLoadMoreListener != null) {
                    adapter.mDiyaOnLoadMoreListener?.onLoadMore()
                }
                // Set even when no listener is attached, and this listener never clears it, so
                // further loads wait until other code resets the flag.
                adapter.isLoading = true
            }
        }
    }
}
