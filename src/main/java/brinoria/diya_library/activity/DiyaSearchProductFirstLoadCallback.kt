/*
 * Handles the Retrofit reply for the first page of a product search on a DiyaSearchProduct screen,
 * then hands later pages to a load-more listener. If the body's first item has status "Success",
 * it fills the screen's shared product list, builds and attaches a new adapter, registers
 * ProductLoadListener and hides the shimmer placeholder. A body with any other status switches to
 * the warning layout with an empty-cart image. A null body or a failed call shows the warning
 * layout with a general error image. checkLoadMore adds a null footer row to that same list, then
 * either fetches the next page or marks the footer as no-data when offline.
 */
package brinoria.diya_library.activity

import android.app.ProgressDialog
import android.view.View

import brinoria.diya_library.R
import brinoria.diya_library.UseMe
import brinoria.diya_library.UseString
import brinoria.diya_library.pojo.DiyaProduct

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class DiyaSearchProductFirstLoadCallback(private val product: DiyaSearchProduct?, private val progressDialog: ProgressDialog) : Callback<List<DiyaProduct>?> {
    override fun onFailure(call: Call<List<DiyaProduct>?>, t: Throwable) {
        call.cancel()

        product!!.swipeRefreshLayout!!.isRefreshing = false
        product.layout_menu!!.visibility = View.GONE
        product.layout_warning!!.visibility = View.VISIBLE
        product.warning_imageView!!.setImageResource(R.drawable.diya_image_something_wrong)
        product.warning_text!!.text = UseString.RESPONSE_MSG
        product.warning_text_click!!.text = "Try again"
        if (progressDialog.isShowing) progressDialog.dismiss()
    }

    override fun onResponse(call: Call<List<DiyaProduct>?>, response: Response<List<DiyaProduct>?>) {
        // Only the first element's status is checked, and on success every element of the body,
        // including that one, is appended.
        if (response.body() != null && response.body()!![0]!!.status == "Success") {
            // addAll appends to the existing list and does not clear it, so anything already in
            // arrayListDiyaProduct stays ahead of the new items.
            product!!.arrayListDiyaProduct.addAll(response.body()!!)
            // A fresh adapter is built around the same list object on each successful first load,
            // so later list edits reach the adapter through that shared list.
            product.recyclerViewAdapter = product.RecyclerViewAdapter(product, product.arrayListDiyaProduct, product.recyclerView)
            product.recyclerView!!.adapter = product.recyclerViewAdapter
            product.recyclerViewAdapter!!.setOnLoadMoreListener(ProductLoadListener(product))
            product.mShimmerViewContainer!!.stopShimmer()
            product.mShimmerViewContainer!!.visibility = View.GONE
            product.swipeRefreshLayout!!.isRefreshing = false
            product.layout_menu!!.visibility = View.VISIBLE
            product.layout_warning!!.visibility = View.GONE
        } else if (response.body() != null) {
            product!!.layout_menu!!.visibility = View.GONE
            product.layout_warning!!.visibility = View.VISIBLE
            product.warning_imageView!!.setImageResource(R.drawable.diya_image_cart_empty)
            product.warning_text!!.text = "Searched product is not available in our list"
            product.warning_text_click!!.text = "Refresh"
        } else {
            product!!.layout_menu!!.visibility = View.GONE
            product.layout_warning!!.visibility = View.VISIBLE
            product.warning_imageView!!.setImageResource(R.drawable.diya_image_something_wrong)
            product.warning_text!!.text = UseString.RESPONSE_MSG
            product.warning_text_click!!.text = "Try again"
        }
        // This runs after all three branches, so the refresh spinner and the progress dialog are
        // always cleared once a response arrives.
        product.swipeRefreshLayout!!.isRefreshing = false
        if (progressDialog.isShowing) progressDialog.dismiss()
    }

    companion object {
        // Appends a footer row: a no-data row when offline, otherwise a loading row that fetches the next page
        fun checkLoadMore(product: DiyaSearchProduct?) {
            if (UseMe.isNetworkAvailable(product!!)) {
                println("=====load 2 " + product!!.arrayListDiyaProduct.size)
                // The footer is added only when the list holds more than 9 rows and load_more is
                // 0. Setting load_more to 1 stops further footers while this page loads. For
                // example, with 10 rows the null footer goes in at index 10 and
                // notifyItemInserted(10) is called.
                if (product.arrayListDiyaProduct.size > 9 && product.load_more == 0) {
                    // The null entry is the footer placeholder row, and setLoadNoData(0) makes the
                    // adapter show it as a loading row.
                    product.arrayListDiyaProduct.add(null)
                    product.recyclerViewAdapter!!.setLoadNoData(0)
                    product.recyclerViewAdapter!!.notifyItemInserted(product.arrayListDiyaProduct.size - 1)
                    product.load_more = 1
                    product.loadMore()
                    println("==jordan 123456789 ")
                }
            } else {
                // Offline, the footer is added whatever the list size or load_more value, and
                // setLoadNoData(1) shows it as a no-data row.
                product!!.arrayListDiyaProduct.add(null)
                product.recyclerViewAdapter!!.setLoadNoData(1)
                product.recyclerViewAdapter!!.notifyItemInserted(product.arrayListDiyaProduct.size - 1)
            }
        }
    }
}
