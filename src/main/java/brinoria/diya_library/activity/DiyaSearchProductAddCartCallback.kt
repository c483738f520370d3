/*
 * Handles the Retrofit result of an add-to-cart request for one row of the product search list. On
 * success it copies the row's product with its cart flag set to "1", puts the copy into the search
 * screen's list at index pos, and saves the server's cart count under "USER_CART_COUNT". If
 * position is 0 it shows a "Go to Cart" snackbar; otherwise it opens DiyaMyCard at once. A failed
 * call or a non-success reply only shows a toast. Every outcome dismisses the progress dialog.
 */
package brinoria.diya_library.activity

import com.google.android.material.snackbar.Snackbar

import android.app.ProgressDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import brinoria.diya_library.UseMe
import brinoria.diya_library.UseString
import brinoria.diya_library.pojo.DiyaCartWishlist
import brinoria.diya_library.pojo.DiyaProduct
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
class DiyaSearchProductAddCartCallback(
    internal  val adapter: DiyaSearchProduct.RecyclerViewAdapter,
    internal val pos: Int,
    internal val searchProduct: DiyaSearchProduct,
    internal val position: Int,
    internal val textView: TextView,
    internal val progress: ProgressDialog
) : Callback<List<DiyaCartWishlist>> {

    /**
     * Network or conversion failure: the dialog is closed and the call cancelled before the
     * generic message is shown.
     */
    override fun onFailure(call: Call<List<DiyaCartWishlist>>, t: Throwable) {

        println("==error " + t.message)
        progress.dismiss()
        call.cancel()
        UseMe.toast_center(adapter.activity, UseString.RESPONSE_MSG)
    }

    override fun onResponse(call: Call<List<DiyaCartWishlist>>, response: Response<List<DiyaCartWishlist>>) {
        if (response.body()!=null ){
            // Only the first list element decides success, so the reply must hold at least one
            // entry.
            if (response.body()!![0].status == "Success") {

                // Builds a fresh DiyaProduct field by field from adapter.arrayListAdapter[pos].
                // Only the cart flag changes, set to "1".
                val update_product: DiyaProduct
                update_product = DiyaProduct()
                update_product.setId(adapter.arrayListAdapter!![pos]!!.getId())
                update_product.setCard_id(adapter.arrayListAdapter!![pos]!!.getCard_id())
                update_product.setWishlist_in(adapter.arrayListAdapter!![pos]!!.getWishlist_in())
                update_product.setCart_list_in("1")
                update_product.setDiscountAmt(adapter.arrayListAdapter!![pos]!!.getDiscountAmt())
                update_product.setDiscountPercentage(adapter.arrayListAdapter!![pos]!!.getDiscountPercentage())
                update_product.setDiscription(adapter.arrayListAdapter!![pos]!!.getDiscription())
                update_product.setImage(adapter.arrayListAdapter!![pos]!!.getImage())
                update_product.setProAmt(adapter.arrayListAdapter!![pos]!!.getProAmt())
                update_product.setQty(adapter.arrayListAdapter!![pos]!!.getQty())
                update_product.setShippingAmt(adapter.arrayListAdapter!![pos]!!.getShippingAmt())
                update_product.setShippingCharges(adapter.arrayListAdapter!![pos]!!.getShippingCharges())
                update_product.setStatus(adapter.arrayListAdapter!![pos]!!.getStatus())
                update_product.setSubtags(adapter.arrayListAdapter!![pos]!!.getSubtags())
                update_product.setTitle(adapter.arrayListAdapter!![pos]!!.getTitle())
                update_product.setTotalAmt(adapter.arrayListAdapter!![pos]!!.getTotalAmt())
                update_product.setWeight(adapter.arrayListAdapter!![pos]!!.getWeight())

                // The copy is written into searchProduct's list at the same index pos that it was
                // read from.
                searchProduct. arrayListDiyaProduct[pos] = update_product

                // position chooses the reaction, not the list slot. With 0 the user stays on the
                // search screen; with any other value the cart screen opens directly.
                if (position == 0) {
                    val snackbar = Snackbar.make(
                        searchProduct.parentLayout!!,
                        "Added to Cart", Snackbar.LENGTH_SHORT)
                    snackbar.setAction(
                        "Go to Cart",
                        View.OnClickListener {
                            // The snackbar action opens the cart only when the network is
                            // available. Otherwise it shows the connectivity toast.
                            if (UseMe.isNetworkAvailable(adapter.activity)) {
                                searchProduct.startActivity(Intent(adapter.activity, DiyaMyCard::class.java))
                            } else {
                                UseMe.toast_center(adapter.activity, UseString.NET_CHECK)
                            }
                        }
                    )

                    snackbar.show()
                    textView.setText("Go to cart")
                    // cartItem must be a decimal integer string for parseInt. The same count is
                    // stored on both branches and again below.
                    searchProduct. diyaSharedPreference.putInt(adapter.activity, "USER_CART_COUNT", Integer.parseInt(response.body()!![0].cartItem))
                } else {
                    searchProduct. diyaSharedPreference.putInt(adapter.activity, "USER_CART_COUNT", Integer.parseInt(response.body()!![0].cartItem))
                    val i = Intent(adapter.activity, DiyaMyCard::class.java)

                    searchProduct.startActivity(i)
                }
                // Runs after either branch, so the row's label reads "Go to cart" whichever path
                // was taken.
                textView.setText("Go to cart")
                searchProduct. diyaSharedPreference.putInt(adapter.activity, "USER_CART_COUNT", Integer.parseInt(response.body()!![0].cartItem))
            } else {
                UseMe.toast_center(adapter.activity, UseString.RESPONSE_MSG)
            }
        }
        else {
            UseMe.toast_center(adapter.activity, UseString.RESPONSE_MSG)
        }
        // Runs for success and for both error toasts, so the dialog never stays open after a
        // response. notifyDataSetChanged redraws rows so the replaced product shows its new cart
        // state.
        progress.dismiss()
        adapter.notifyDataSetChanged()
    }
}
