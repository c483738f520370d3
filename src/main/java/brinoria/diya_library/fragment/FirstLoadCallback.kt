/*
 * Handles the result of the first product-list request for DiyaFragmentProductList and, through
 * its companion, adds the footer row used for paging. Both callbacks write straight into the
 * fragment's views and shared fields, so those views must already be bound when the response
 * arrives. A successful first page fills arrayListDiyaProduct, builds a fresh adapter around it
 * and registers ProductListCallbacks as its load-more listener. checkLoadMore sets the fragment's
 * load_more flag to 1 before calling loadMore, so a call made while that flag is still 1 adds
 * nothing.
 */
package brinoria.diya_library.fragment

import com.google.gson.Gson

import android.view.View
import brinoria.diya_library.R
import brinoria.diya_library.UseMe
import brinoria.diya_library.UseString
import brinoria.diya_library.pojo.DiyaProduct
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FirstLoadCallback(private val productList: DiyaFragmentProductList) : Callback<List<DiyaProduct>> {

    /**
     * The shimmer and the pull-to-refresh spinner are stopped before any branch, so every response
     * leaves them off; what is shown next depends on the body and on the status of its first item
     * alone.
     */
    override fun onResponse(call: Call<List<DiyaProduct>>, response: Response<List<DiyaProduct>>) {

        println("==Response : " + Gson().toJson(response.body()))

        productList.mShimmerViewContainer.stopShimmer()
        productList.mShimmerViewContainer.visibility = View.GONE
        productList.swipeRefreshLayout!!.isRefreshing = false

        if (response.body() != null) {

            println("==send received " + response.body())

            if ((response.body() as List<*>).size > 0) {
                println("==send received " + ((response.body() as List<*>)[0] as DiyaProduct).status)
            }

            // Success is judged from the first element only: a body like [{status: "Failed"}, ...]
            // shows the empty-list warning, while an empty list falls through to the generic error
            // below.
            if ((response.body() as List<*>).size > 0) {
                if (((response.body() as List<*>)[0] as DiyaProduct).status == "Success") {

                    // Items are appended to the fragment's shared list, and the new adapter reads
                    // that same list, so footer rows added later by checkLoadMore appear in it.
                    productList.arrayListDiyaProduct.addAll(response.body() as List<DiyaProduct>)

                    productList.recyclerViewAdapter = productList.RecyclerViewAdapter(productList.context!!, productList.arrayListDiyaProduct, productList.recyclerView)
                    productList.recyclerView.adapter = productList.recyclerViewAdapter

                    // This callback attaches the load-more listener only on this path, so an empty
                    // or failed first page leaves no listener from here.
                    productList.recyclerViewAdapter!!.setOnLoadMoreListener(ProductListCallbacks(productList))

                    productList.mShimmerViewContainer.stopShimmer()
                    productList.mShimmerViewContainer.visibility = View.GONE
                    productList.swipeRefreshLayout!!.isRefreshing = false

                    // load is set to 1 only on this success path; every other branch leaves it
                    // unchanged.
                    productList.load = 1

                    productList.layout_menu!!.visibility = View.VISIBLE
                    productList.layout_warning!!.visibility = View.GONE
                } else {
                    productList.layout_menu!!.visibility = View.GONE
                    productList.layout_warning!!.visibility = View.VISIBLE
                    productList.warning_imageView!!.setImageResource(R.drawable.diya_image_cart_empty)
                    productList.warning_text!!.text = "Product list is empty!"
                    productList.warning_text_click!!.text = "Refresh"
                }
            } else {
                productList.layout_menu!!.visibility = View.GONE
                productList.layout_warning!!.visibility = View.VISIBLE
                productList.warning_imageView!!.setImageResource(R.drawable.diya_image_something_wrong)
                productList.warning_text!!.text = UseString.RESPONSE_MSG
                productList.warning_text_click!!.text = "Try again"
            }
        } else {
            // A null body, which Retrofit returns for a non-2xx response, gets the same try-again
            // warning as an empty list.
            productList.layout_menu!!.visibility = View.GONE
            productList.layout_warning!!.visibility = View.VISIBLE
            productList.warning_imageView!!.setImageResource(R.drawable.diya_image_something_wrong)
            productList.warning_text!!.text = UseString.RESPONSE_MSG
            productList.warning_text_click!!.text = "Try again"
        }
    }

    override fun onFailure(call: Call<List<DiyaProduct>>, t: Throwable) {
        // Called for network or conversion errors; it turns off the refresh spinner, hides the
        // menu and shows the retry warning.
        call.cancel()
        productList.swipeRefreshLayout!!.isRefreshing = false

        productList.layout_menu!!.visibility = View.GONE
        productList.layout_warning!!.visibility = View.VISIBLE
        productList.warning_imageView!!.setImageResource(R.drawable.diya_image_something_wrong)
        productList.warning_text!!.text = UseString.RESPONSE_MSG
        productList.warning_text_click!!.text = "Try again"
    }

    companion object {
        // Adds a footer row: a "no data" row when offline, otherwise a loading row before fetching the next page.
        @JvmStatic
        fun checkLoadMore(productList: DiyaFragmentProductList) {
            // Offline: a null item is appended as a footer and the adapter is told to draw it as
            // the no-data row (flag 1); no request is made.
            if (!UseMe.isNetworkAvailable(productList.requireActivity())) {
                productList.arrayListDiyaProduct.add(null)
                productList.recyclerViewAdapter!!.setLoadNoData(1)
                productList.recyclerViewAdapter!!.notifyItemInserted(productList.arrayListDiyaProduct.size - 1)
                return
            }

            println("=====load 2 " + productList.arrayListDiyaProduct.size)

            // A page is fetched only when at least 10 items are listed and no fetch is pending:
            // with 9 items nothing happens, with 10 and load_more 0 a loading footer (flag 0) is
            // added.
            if (productList.arrayListDiyaProduct.size > 9 && productList.load_more == 0) {
                productList.arrayListDiyaProduct.add(null)
                productList.recyclerViewAdapter!!.setLoadNoData(0)
                productList.recyclerViewAdapter!!.notifyItemInserted(productList.arrayListDiyaProduct.size - 1)
                // The flag is set before loadMore() so a repeated call while it is 1 adds no
                // second footer; it has to go back to 0 somewhere for paging to continue.
                productList.load_more = 1
                productList.loadMore()
                println("==kavin 123456789 ")
            }
        }
    }
}
