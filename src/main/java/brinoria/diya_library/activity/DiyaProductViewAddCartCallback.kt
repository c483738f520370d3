/*
 * Handles the server reply to an add-to-cart request made from the product view. The first entry
 * of the reply must report "Success": its cart item count is then stored under USER_CART_COUNT,
 * and mode picks the next step. Mode 1 relabels the given text view, refreshes the menu badge,
 * sets DiyaMainPage.load_resume and shows a vertically centred Snackbar that leads to the cart,
 * while any other mode opens the cart screen at once. Failures and other replies show the response
 * toast.
 */
package brinoria.diya_library.activity

import com.google.android.material.snackbar.Snackbar

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.app.ProgressDialog

import brinoria.diya_library.UseMe
import brinoria.diya_library.UseString
import brinoria.diya_library.pojo.DiyaCartWishlist

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DiyaProductViewAddCartCallback(val productView: DiyaProductView, val context: Context,
                               val mode : Int, val textView: TextView?, val progress:ProgressDialog) : Callback<List<DiyaCartWishlist?>> {

    /**
     * Opens the cart screen only when a network is available; otherwise it shows the NET_CHECK
     * message as a centred toast.
     */
    public fun openCartIfOnline(this_ac: Context, activity: DiyaProductView) {
        if (UseMe.isNetworkAvailable(this_ac)) {
            activity.startActivity(
                Intent(this_ac, DiyaMyCard::class.java)
            )
        } else {
            UseMe.toast_center(this_ac, UseString.NET_CHECK)
        }
    }

    override fun onFailure(call: Call<List<DiyaCartWishlist?>>, t: Throwable) {
        println("==error "+t)
        progress.dismiss()
        call.cancel()
        UseMe.toast_center(context, UseString.RESPONSE_MSG)
    }

    override fun onResponse(
        call: Call<List<DiyaCartWishlist?>>,
        response: Response<List<DiyaCartWishlist?>>
    ) {
        if (response.body() != null) {
            // Only the first entry of the returned list is used, and it must be non-null.
            val data: DiyaCartWishlist = response.body()!![0]!!
            // The comparison is exact and case-sensitive, so any other status falls through to the
            // response toast.
            if (data.status.equals("Success")) {
                productView.diyaSharedPreference.putInt(
                    context,
                    "USER_CART_COUNT",
                    response.body()!![0]!!.cartItem.toInt()
                )
                // Mode 1 needs a non-null textView, because it is dereferenced with !! below.
                if (mode == 1) {
                    textView!!.text = "Go to cart"
                    if (productView.defaultMenu != null) {
                        productView.updateBadge(productView.defaultMenu!!)
                    }
                    DiyaMainPage.load_resume = 1
                    val snk = Snackbar.make(
                        productView.parentLayout!!,
                        "Added to Cart", Snackbar.LENGTH_SHORT)
                    snk.setAction(
                        "Go to Cart",
                        View.OnClickListener { openCartIfOnline(context, productView) }
                    )
                    // Center the snackbar vertically inside its parent
                    val snackbarView = snk.i
                    // The cast assumes these layout params are FrameLayout.LayoutParams, and any
                    // other type throws ClassCastException.
                    val params = snackbarView.layoutParams as FrameLayout.LayoutParams
                    params.gravity = Gravity.CENTER_VERTICAL
                    snackbarView.layoutParams = params
                    snk.show()
                } else {
                    val intent = Intent(
                        productView,
                        DiyaMyCard::class.java
                    )
                    productView.startActivity(intent)
                }
            } else {
                UseMe.toast_center(context, UseString.RESPONSE_MSG)
            }
        } else {
            UseMe.toast_center(context, UseString.RESPONSE_MSG)
        }
        // The dialog is dismissed after every branch above, including both toast cases.
        progress.dismiss()
    }

}
