/*
 * Handles the reply to an add-to-cart request made from DiyaProductFullView. On success it stores
 * the returned cart count in the activity's shared preferences. Then mode 1 updates the button
 * text and offers a Snackbar link to the cart, while any other mode opens DiyaMyCard directly.
 * Failures and non-success replies show a centred toast. The progress dialog passed in is
 * dismissed on every path, so the caller should show it before enqueuing the call.
 */
package brinoria.diya_library.activity

import com.google.android.material.snackbar.Snackbar

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import brinoria.diya_library.UseMe
import brinoria.diya_library.UseString
import brinoria.diya_library.pojo.DiyaCartWishlist
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
/**
 * textView is dereferenced only when mode is 1, so it may be null for other modes.
 */
class AddCartCallback(private val activity: DiyaProductFullView, private val context: Context, private val mode: Int, private val textView: TextView?, private val progress: ProgressDialog) : Callback<List<DiyaCartWishlist>> {

    override fun onFailure(call: Call<List<DiyaCartWishlist>>, t: Throwable) {
        println("==error ${t}")
        progress.dismiss()
        call.cancel()
        UseMe.toast_center(
            context,
            UseString.RESPONSE_MSG
        )
    }

    override fun onResponse(call: Call<List<DiyaCartWishlist>>, response: Response<List<DiyaCartWishlist>>) {
        if (response.body() != null) {
            // Only the first list element is read, and its status must equal "Success" exactly for
            // the cart count to be saved.
            if (response.body()!![0]!!.status == "Success") {
                activity.diyaSharedPreference.putInt(context, "USER_CART_COUNT", response.body()!![0]!!.cartItem.toInt())
                if (mode == 1) {
                    textView!!.text = "Go to cart"
                    val snackbar = Snackbar.make(activity.parentLayout!!, "Added to Cart", Snackbar.LENGTH_SHORT)
                    snackbar.setAction("Go to Cart") { view -> openCartFromButton(context, activity, view) }
                    snackbar.show()
                } else {
                    val intent = Intent(activity, DiyaMyCard::class.java)
                    activity.startActivity(intent)
                }
            } else {
                UseMe.toast_center(context, UseString.RESPONSE_MSG)
            }
        } else {
            UseMe.toast_center(
                context,
                UseString.RESPONSE_MSG
            )
        }
        progress.dismiss()
    }

    companion object {
        /**
         * Used by the Snackbar action; it checks connectivity first, so an offline tap gives a
         * toast instead of opening the cart.
         */
        fun openCartFromButton(context: Context, activity: DiyaProductFullView, view: View) {
            if (UseMe.isNetworkAvailable(context)) {
                activity.startActivity(Intent(context, DiyaMyCard::class.java))
            } else {
                UseMe.toast_center(context, UseString.NET_CHECK)
            }
        }
    }

}
