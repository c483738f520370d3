/*
 * Handles the server's reply to a wishlist toggle for one row of a product list, then mirrors that
 * reply in local state. On a "Success" status it flips the product's row in the fragment's SQLite
 * wishlist table and rebuilds the list entry with a new wishlist flag. It then shows a Snackbar,
 * stores the wishlist count from the reply in shared preferences and fires the fragment's click
 * callback. Any other reply, or a null body, shows a centered toast instead. The adapter is
 * redrawn after every response, but not after a failure.
 */
package brinoria.diya_library.fragment

import android.content.Intent
import android.database.Cursor
import android.view.View
import brinoria.diya_library.UseMe
import brinoria.diya_library.UseString
import brinoria.diya_library.activity.DiyaMyWishList
import brinoria.diya_library.pojo.DiyaCartWishlist
import brinoria.diya_library.pojo.DiyaProduct
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.android.material.snackbar.Snackbar

/**
 * Retrofit callback bound to one tapped row. The position indexes both the adapter's list and the
 * fragment's list, and status "0" leads to marking the item added, while any other value marks it
 * removed.
 */
class AddWishlistCallback(
    private val productFragment: DiyaFragmentProductList,
    private val position: Int,
    private val proId: String,
    private val status: String,
    private val adapter: DiyaFragmentProductList.RecyclerViewAdapter
) : Callback<List<DiyaCartWishlist>> {

    override fun onResponse(call: Call<List<DiyaCartWishlist>>, response: Response<List<DiyaCartWishlist>>) {
        if (response.body() != null) {
            // Only the first element of the body is read, both here and for the wishlist count
            // further down.
            if (response.body()!![0].getStatus() == "Success") {
                // Records the tapped row in the fragment before the local table and list change.
                productFragment.click_pos = position
                try {
                    val c: Cursor = productFragment.sqLiteDatabase!!.rawQuery(
                        "select * from wishlist where wishlist_id = ?", arrayOf(proId)
                    )
                    c.moveToFirst()
                    // The direction of the local toggle comes from whether the id is already
                    // stored, not from status. A present id is deleted and an absent one is
                    // inserted, so the table and the flag set below are decided separately.
                    if (c.count == 0) {
                        productFragment.sqLiteDatabase!!.execSQL("Insert into wishlist (wishlist_id) values (?)", arrayOf<Any>(proId))
                    } else {
                        productFragment.sqLiteDatabase!!.execSQL("Delete from wishlist where wishlist_id = ?", arrayOf<Any>(proId))
                    }
                    c.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                    println("Error : " + e.message)
                }
                // The trim drops leading and trailing characters up to and including space, so "
                // 0\n" also counts as "0".
                if (status.trim { it <= ' ' } == "0") {
                    // Copies every field of the adapter's entry into a fresh object with
                    // wishlist_in forced to "1". Only that flag differs from the row it replaces.
                    val diyaProduct = DiyaProduct()
                    diyaProduct.setId(adapter.arrayListAdapter!![position]!!.getId())
                    diyaProduct.setCard_id(adapter.arrayListAdapter!![position]!!.getCard_id())
                    diyaProduct.setWishlist_in("1")
                    diyaProduct.setCart_list_in(adapter.arrayListAdapter!![position]!!.getCart_list_in())
                    diyaProduct.setDiscountAmt(adapter.arrayListAdapter!![position]!!.getDiscountAmt())
                    diyaProduct.setDiscountPercentage(adapter.arrayListAdapter!![position]!!.getDiscountPercentage())
                    diyaProduct.setDiscription(adapter.arrayListAdapter!![position]!!.getDiscription())
                    diyaProduct.setImage(adapter.arrayListAdapter!![position]!!.getImage())
                    diyaProduct.setProAmt(adapter.arrayListAdapter!![position]!!.getProAmt())
                    diyaProduct.setQty(adapter.arrayListAdapter!![position]!!.getQty())
                    diyaProduct.setShippingAmt(adapter.arrayListAdapter!![position]!!.getShippingAmt())
                    diyaProduct.setShippingCharges(adapter.arrayListAdapter!![position]!!.getShippingCharges())
                    diyaProduct.setStatus(adapter.arrayListAdapter!![position]!!.getStatus())
                    diyaProduct.setSubtags(adapter.arrayListAdapter!![position]!!.getSubtags())
                    diyaProduct.setTitle(adapter.arrayListAdapter!![position]!!.getTitle())
                    diyaProduct.setTotalAmt(adapter.arrayListAdapter!![position]!!.getTotalAmt())
                    diyaProduct.setWeight(adapter.arrayListAdapter!![position]!!.getWeight())
                    // Writes into the fragment's list at the same index that was read from the
                    // adapter's list.
                    productFragment.arrayListDiyaProduct[position] = diyaProduct
                    val messageBar: Snackbar = Snackbar.make(productFragment.parentLayout!!, "Added to Wishlist", Snackbar.LENGTH_LONG)
                    // The action opens the wishlist screen through openWishlist, which checks the
                    // network first.
                    messageBar.setAction("Go to Wishlist", View.OnClickListener { view -> openWishlist(productFragment, view) })
                    messageBar.setActionTextColor(android.graphics.Color.YELLOW)
                    messageBar.show()
                } else {
                    // Same field-by-field copy as above, but with wishlist_in set to "0" and no
                    // Snackbar action.
                    val diyaProduct = DiyaProduct()
                    diyaProduct.setId(adapter.arrayListAdapter!![position]!!.getId())
                    diyaProduct.setCard_id(adapter.arrayListAdapter!![position]!!.getCard_id())
                    diyaProduct.setWishlist_in("0")
                    diyaProduct.setCart_list_in(adapter.arrayListAdapter!![position]!!.getCart_list_in())
                    diyaProduct.setDiscountAmt(adapter.arrayListAdapter!![position]!!.getDiscountAmt())
                    diyaProduct.setDiscountPercentage(adapter.arrayListAdapter!![position]!!.getDiscountPercentage())
                    diyaProduct.setDiscription(adapter.arrayListAdapter!![position]!!.getDiscription())
                    diyaProduct.setImage(adapter.arrayListAdapter!![position]!!.getImage())
                    diyaProduct.setProAmt(adapter.arrayListAdapter!![position]!!.getProAmt())
                    diyaProduct.setQty(adapter.arrayListAdapter!![position]!!.getQty())
                    diyaProduct.setShippingAmt(adapter.arrayListAdapter!![position]!!.getShippingAmt())
                    diyaProduct.setShippingCharges(adapter.arrayListAdapter!![position]!!.getShippingCharges())
                    diyaProduct.setStatus(adapter.arrayListAdapter!![position]!!.getStatus())
                    diyaProduct.setSubtags(adapter.arrayListAdapter!![position]!!.getSubtags())
                    diyaProduct.setTitle(adapter.arrayListAdapter!![position]!!.getTitle())
                    diyaProduct.setTotalAmt(adapter.arrayListAdapter!![position]!!.getTotalAmt())
                    diyaProduct.setWeight(adapter.arrayListAdapter!![position]!!.getWeight())
                    productFragment.arrayListDiyaProduct[position] = diyaProduct
                    Snackbar.make(productFragment.parentLayout, "Removed from Wishlist", Snackbar.LENGTH_LONG).show()
                }
                // The count arrives as a string and is parsed with toInt, so a non-numeric value
                // throws here, after the table and list have already changed.
                productFragment.diyaSharedPreference.putInt(
                    adapter.activity,
                    "USER_WISHLIST_COUNT",
                    response.body()!![0].getWislistItem().toInt()
                )
                // Reached only on the success path, after the new count has been stored.
                productFragment.onClickCallbackFromFragment!!.onClick()
            } else {
                UseMe.toast_center(adapter.activity, UseString.RESPONSE_MSG)
            }
        } else {
            UseMe.toast_center(adapter.activity, UseString.RESPONSE_MSG)
        }
        // Runs on success and on both error paths, so the rows are redrawn from whatever data the
        // lists now hold.
        adapter.notifyDataSetChanged()
    }

    /**
     * Logs the error, cancels the call and shows the generic message; the adapter is not refreshed
     * here.
     */
    override fun onFailure(call: Call<List<DiyaCartWishlist>>, t: Throwable) {
        println("==error " + t.message)
        call.cancel()
        UseMe.toast_center(adapter.activity, UseString.RESPONSE_MSG)
    }

    companion object {
        /**
         * Starts the wishlist activity only when a network is available, otherwise shows a toast.
         * The check uses requireActivity, which throws if the fragment is not attached.
         */
        private fun openWishlist(list: DiyaFragmentProductList, view: View) {
            if (UseMe.isNetworkAvailable(list.requireActivity())) {
                list.startActivity(Intent(list.activity, DiyaMyWishList::class.java))
            } else {
                UseMe.toast_center(list.activity, UseString.NET_CHECK)
            }
        }
    }
}
