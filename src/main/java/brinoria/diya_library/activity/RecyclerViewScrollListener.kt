/*
 * Drives paged loading for the search list. On every scroll it copies the layout manager's item
 * count and last visible position into the adapter. It asks the adapter's listener for more items
 * once the end is near, then marks the adapter as loading.
 */
package brinoria.diya_library.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewScrollListener internal constructor(
    private val linearLayoutManager: LinearLayoutManager?,
    private val adapter: DiyaSearchProduct.RecyclerViewAdapter
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // linearLayoutManager must be non-null here, or this line throws.
        adapter.totalItemCount = linearLayoutManager!!.getItemCount()
        adapter.lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
        println("total count : " + adapter.totalItemCount)
        println("last count : " + adapter.lastVisibleItem)
        // Request the next page once the last visible row comes within visibleThreshold of the end
        if (!adapter.isLoading  ) {
            // Example: with 20 items, last visible 17 and visibleThreshold 3, 20 <= 20 triggers a
            // load.
            if (adapter.totalItemCount <= adapter.lastVisibleItem + adapter.visibleThreshold) {
                if (adapter.mDiyaOnLoadMoreListener != null) {
                    adapter.mDiyaOnLoadMoreListener!!.onLoadMore()
                }
                // Set even when no listener exists, so later scrolls skip the check while
                // isLoading stays true.
                adapter.isLoading = true
            }
        }
    }
}
