/*
 * Handles the reply to a cart request made from DiyaMyCard. If the first returned item reports
 * Success, the returned cart count goes to shared preferences and the screen reloads through
 * firstLoad. Otherwise a centred toast shows UseString.RESPONSE_MSG. The ProgressDialog passed in
 * is dismissed on every outcome.
 */
package brinoria.diya_library.activity

import com.google.gson.Gson

import android.app.ProgressDialog

import brinoria.diya_library.UseMe
import brinoria.diya_library.UseString
import brinoria.diya_library.pojo.DiyaCartWishlist

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DiyaMyCardAddCartlistCallback(
    private val card: DiyaMyCard,
    private val adapter: DiyaMyCard.RecyclerViewAdapter,
    private val progress: ProgressDialog
) : Callback<List<DiyaCartWishlist>?> {
    /**
     * For a network or conversion failure, the dialog is closed and the call cancelled before the
     * generic message is shown.
     */
    override fun onFailure(call: Call<List<DiyaCartWishlist>?>, t: Throwable) {
        println("==error " + t.message)
        progress.dismiss()
        call.cancel()
        UseMe.toast_center(adapter.getActivity(), UseString.RESPONSE_MSG)
    }

    override fun onResponse(
        call: Call<List<DiyaCartWishlist>?>,
        response: Response<List<DiyaCartWishlist>?>
    ) {
        println("Response : " + Gson().toJson(response.body()))
        if (response.body() != null) {
            // Only the first element's status is checked; any other elements are ignored.
            if (response.body()!![0].status == "Success") {
                // Stores the server's cart item count, converted to Int, under USER_CART_COUNT
                // before the screen reloads.
                card.diyaSharedPreference.putInt(
                    card,
                    "USER_CART_COUNT",
                    response.body()!![0].cartItem.toInt()
                )
                card.firstLoad(card)
            } else {
                UseMe.toast_center(adapter.getActivity(), UseString.RESPONSE_MSG)
            }
        } else {
            UseMe.toast_center(adapter.getActivity(), UseString.RESPONSE_MSG)
        }
        // Runs after every branch, so the dialog closes whether or not the status was Success.
        progress.dismiss()
    }
}
