/*
 * Applies the result of a wishlist add or remove request to local state and to the search screen.
 * When the first element of the reply reports "Success", it toggles the product's row in the
 * activity's SQLite wishlist table and stores the returned item count in shared preferences. It
 * then replaces the product at the given position with a copy whose wishlist_in flag is updated
 * and shows a Snackbar. Any other reply, or a network failure, shows a centred toast instead.
 */
package brinoria.diya_library.activity

import android.content.Intent
import android.view.View
import brinoria.diya_library.UseMe
import brinoria.diya_library.UseString
import brinoria.diya_library.pojo.DiyaCartWishlist
import brinoria.diya_library.pojo.DiyaProduct
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.android.material.snackbar.Snackbar

// Handles the server reply to a wishlist toggle made from the search results.
internal class AddWishlistCallback(
    private val searchProduct: DiyaSearchProduct,
    private val proId: String,
    private val adapter: DiyaSearchProduct.RecyclerViewAdapter,
    private val status: String,
    private val position: Int
): Callback<List<DiyaCartWishlist>> {
    /**
     * Only the first element of the body is read; its status string must equal "Success" exactly
     * for any local change to happen.
     */
    override fun onResponse(call: Call<List<DiyaCartWishlist>>, response: Response<List<DiyaCartWishlist>>) {
        if (response.body() != null) {

            val responseMsg = response.body()!![0]
            if(responseMsg.status == "Success") {
                try {
                    // Whether to insert or delete depends on whether proId already has a row, not
                    // on the status parameter. For example, an existing row is deleted and a
                    // missing row is inserted, so the table flips on each success.
                    val cursor = searchProduct.sqLiteDatabase!!.rawQuery("select * from wishlist where wishlist_id = ?", arrayOf(proId))
                    cursor.moveToFirst()
                    if (cursor.count == 0) {
                        searchProduct.sqLiteDatabase!!.execSQL("Insert into wishlist (wishlist_id) values (?)", arrayOf<Any>(proId))
                    } else {
                        searchProduct.sqLiteDatabase!!.execSQL("Delete from wishlist where wishlist_id = ?", arrayOf<Any>(proId))
                    }
                    cursor.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                    println("Error : " + e.message)
                }

                // The server's count string is parsed as an int outside the try block and saved
                // under USER_WISHLIST_COUNT, replacing any earlier value.
                searchProduct.diyaSharedPreference.putInt(adapter.activity, "USER_WISHLIST_COUNT",Integer.parseInt(response.body()!![0].wislistItem))

                // status "0" means the product was not in the wishlist before this toggle
                if(status.trim { it <= ' ' } == "0")
                {
                    // A new DiyaProduct is built by copying every field from the adapter's entry
                    // at position, with wishlist_in forced to "1". The status check above trims
                    // characters up to a space, so " 0 " also lands here.
                    val diyaProduct = DiyaProduct()
                    diyaProduct.id = adapter.arrayListAdapter!![position]!!.id
                    diyaProduct.card_id = adapter.arrayListAdapter!![position]!!.card_id
                    diyaProduct.wishlist_in = "1"
                    diyaProduct.cart_list_in = adapter.arrayListAdapter!![position]!!.cart_list_in
                    diyaProduct.discountAmt = adapter.arrayListAdapter!![position]!!.discountAmt
                    diyaProduct.discountPercentage = adapter.arrayListAdapter!![position]!!.discountPercentage
                    diyaProduct.discription = adapter.arrayListAdapter!![position]!!.discription
                    diyaProduct.image = adapter.arrayListAdapter!![position]!!.image
                    diyaProduct.proAmt = adapter.arrayListAdapter!![position]!!.proAmt
                    diyaProduct.qty = adapter.arrayListAdapter!![position]!!.qty
                    diyaProduct.shippingAmt = adapter.arrayListAdapter!![position]!!.shippingAmt
                    diyaProduct.shippingCharges = adapter.arrayListAdapter!![position]!!.shippingCharges
                    diyaProduct.status = adapter.arrayListAdapter!![position]!!.status
                    diyaProduct.subtags = adapter.arrayListAdapter!![position]!!.subtags
                    diyaProduct.title = adapter.arrayListAdapter!![position]!!.title
                    diyaProduct.totalAmt = adapter.arrayListAdapter!![position]!!.totalAmt
                    diyaProduct.weight = adapter.arrayListAdapter!![position]!!.weight
                    // The copy replaces the entry in the activity's list; the redraw at the end of
                    // onResponse makes the heart state visible.
                    searchProduct.arrayListDiyaProduct[position] = diyaProduct
                    val sb = Snackbar.make(searchProduct.parentLayout!!, "Added to Wishlist", Snackbar.LENGTH_LONG)
                    // The Snackbar action hands the activity to goToWishlist, which opens the
                    // wishlist screen.
                    sb.setAction("Go to Wishlist", View.OnClickListener { view -> goToWishlist(searchProduct, view) })
                    sb.setActionTextColor(android.graphics.Color.YELLOW)
                    sb.show()
                }
                else
                {
                    // Any trimmed status other than "0", such as "1", lands here and produces the
                    // same copy with wishlist_in set to "0".
                    val diyaProduct = DiyaProduct()
                    diyaProduct.id = adapter.arrayListAdapter!![position]!!.id
                    diyaProduct.card_id = adapter.arrayListAdapter!![position]!!.card_id
                    diyaProduct.wishlist_in = "0"
                    diyaProduct.cart_list_in = adapter.arrayListAdapter!![position]!!.cart_list_in
                    diyaProduct.discountAmt = adapter.arrayListAdapter!![position]!!.discountAmt
                    diyaProduct.discountPercentage = adapter.arrayListAdapter!![position]!!.discountPercentage
                    diyaProduct.discription = adapter.arrayListAdapter!![position]!!.discription
                    diyaProduct.image = adapter.arrayListAdapter!![position]!!.image
                    diyaProduct.proAmt = adapter.arrayListAdapter!![position]!!.proAmt
                    diyaProduct.qty = adapter.arrayListAdapter!![position]!!.qty
                    diyaProduct.shippingAmt = adapter.arrayListAdapter!![position]!!.shippingAmt
                    diyaProduct.shippingCharges = adapter.arrayListAdapter!![position]!!.shippingCharges
                    diyaProduct.status = adapter.arrayListAdapter!![position]!!.status
                    diyaProduct.subtags = adapter.arrayListAdapter!![position]!!.subtags
                    diyaProduct.title = adapter.arrayListAdapter!![position]!!.title
                    diyaProduct.totalAmt = adapter.arrayListAdapter!![position]!!.totalAmt
                    diyaProduct.weight = adapter.arrayListAdapter!![position]!!.weight
                    searchProduct.arrayListDiyaProduct[position] = diyaProduct
                    Snackbar.make(searchProduct.parentLayout!!, "Removed from Wishlist", Snackbar.LENGTH_LONG).show()
                }
            }
            else {
                UseMe.toast_center(adapter.activity, UseString.RESPONSE_MSG)
            }
        } else {
            UseMe.toast_center(adapter.activity, UseString.RESPONSE_MSG)
        }
        // Runs on every onResponse path, including the toast branches, so the list is redrawn even
        // when nothing changed.
        adapter.notifyDataSetChanged()
    }


    /**
     * A transport failure changes no local state and does not redraw the adapter; it only logs,
     * cancels the call and shows the generic message.
     */
    override fun onFailure(call: Call<List<DiyaCartWishlist>>, t: Throwable) {
        println("==error " + t.message)
        call.cancel()
        UseMe.toast_center(adapter.activity, UseString.RESPONSE_MSG)
    }

    companion object {
        /**
         * Starts DiyaMyWishList only when UseMe.isNetworkAvailable reports a connection; otherwise
         * it shows the NET_CHECK toast.
         */
        fun goToWishlist(searchProduct: DiyaSearchProduct, view: View?) {
            if (UseMe.isNetworkAvailable(searchProduct)) {
                searchProduct.startActivity(Intent(searchProduct, DiyaMyWishList::class.java))
            } else {
                UseMe.toast_center(searchProduct, UseString.NET_CHECK)
            }
        }
    }
}
