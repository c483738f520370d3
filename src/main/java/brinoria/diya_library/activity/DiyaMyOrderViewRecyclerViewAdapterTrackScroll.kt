/*
 * Applies the same near-end paging check to the track adapter. Each scroll stores the item count
 * and the last visible position on that adapter and calls its load-more listener when the end is
 * close.
 */
package brinoria.diya_library.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class DiyaMyOrderViewRecyclerViewAdapterTrackScroll(
    private val linearLayoutManager: LinearLayoutManager,
    private val track: DiyaMyOrderView.RecyclerViewAdapterTrack,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        track.totalItemCount = linearLayoutManager.itemCount
        track.lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
        println("total count : " + track.totalItemCount)
        println("last count : " + track.lastVisibleItem)
        // With a threshold of 3 and 12 items, a last visible position of 9 satisfies 12 <= 12 and
        // triggers.
        if (!track.isLoading && track.totalItemCount <= (track.lastVisibleItem + track.visibleThreshold)
        ) {
            if (track.mDiyaOnLoadMoreListener != null) {
                track.mDiyaOnLoadMoreListener!!.onLoadMore()
            }
            // Raising isLoading after the call blocks repeat triggers on later scroll events until
            // it is set back to false.
            track.isLoading = true
        }
    }

}
