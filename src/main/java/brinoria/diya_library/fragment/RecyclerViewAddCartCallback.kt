/*
 * Handles the Retrofit reply to an add-to-cart request for one product in the list. When the
 * body's first entry reports status "Success", it builds a copy of the adapter's product at pos
 * with cart_list_in set to "1" and stores it in the fragment's list at the same index. It then
 * saves the returned cartItem count under "USER_CART_COUNT", relabels the button to "Go to cart"
 * and calls the fragment's click callback. position picks the follow-up: 0 shows a snackbar with a
 * cart action, and any other value opens DiyaMyCard at once. Both callbacks dismiss the progress
 * dialog, and a failed or unsuccessful reply shows a toast.
 */
package brinoria.diya_library.fragment

import android.app.ProgressDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import brinoria.diya_library.UseMe
import brinoria.diya_library.UseString
import brinoria.diya_library.activity.DiyaMyCard
import brinoria.diya_library.pojo.DiyaCartWishlist
import brinoria.diya_library.pojo.DiyaProduct
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.android.material.snackbar.Snackbar

/**
 * pos indexes the product lists, while position only chooses how the success is confirmed;
 * textView is the button label changed on success.
 */
internal class RecyclerViewAddCartCallback(
    private val adapter: DiyaFragmentProductList.RecyclerViewAdapter,
    private val pos: Int,
    private val list: DiyaFragmentProductList,
    private val position: Int,
    private val textView: TextView,
    private val mProgress: ProgressDialog
) : Callback<MutableList<DiyaCartWishlist>?> {

    /**
     * Transport or conversion failure: the dialog is closed, the call cancelled and the generic
     * response message shown, with no change to the list.
     */
    override fun onFailure(call: Call<MutableList<DiyaCartWishlist>?>, t: Throwable) {
        println("==error " + t.toString())
        mProgress.dismiss()
        call.cancel()
        UseMe.toast_center(adapter.activity, UseString.RESPONSE_MSG)
    }

    override fun onResponse(
        call: Call<MutableList<DiyaCartWishlist>?>,
        response: Response<MutableList<DiyaCartWishlist>?>
    ) {
        if (response.body() != null) {
            // The check is case-sensitive and reads only the first element, so a status of
            // "success" or any other text ends in the toast.
            if (response.body()!!.get(0)?.status.equals("Success")) {

                // Copy of the product, now marked as being in the cart
                val mProduct = DiyaProduct()
                // Fields are read from adapter.arrayListAdapter but the copy is written into
                // list.arrayListDiyaProduct at 75, so both lists must hold the same product at
                // pos.
                mProduct.id = adapter.arrayListAdapter!!.get(pos)!!.id
                mProduct.card_id = adapter.arrayListAdapter!!.get(pos)!!.card_id
                mProduct.wishlist_in = adapter.arrayListAdapter!!.get(pos)!!
                    .wishlist_in
                mProduct.cart_list_in = "1"
                mProduct.discountAmt = adapter.arrayListAdapter!!.get(pos)!!
                    .discountAmt
                mProduct.discountPercentage = adapter.arrayListAdapter!!.get(pos)!!
                    .discountPercentage
                mProduct.discription = adapter.arrayListAdapter!!.get(pos)!!
                    .discription
                mProduct.image = adapter.arrayListAdapter!!.get(pos)!!
                    .image
                mProduct.proAmt = adapter.arrayListAdapter!!.get(pos)!!
                    .proAmt
                mProduct.qty = adapter.arrayListAdapter!!.get(pos)!!
                    .qty
                mProduct.shippingAmt = adapter.arrayListAdapter!!.get(pos)!!
                    .shippingAmt
                mProduct.shippingCharges = adapter.arrayListAdapter!!.get(pos)!!
                    .shippingCharges
                mProduct.status = adapter.arrayListAdapter!!.get(pos)!!
                    .status
                mProduct.subtags = adapter.arrayListAdapter!!.get(pos)!!
                    .subtags
                mProduct.title = adapter.arrayListAdapter!!.get(pos)!!
                    .title
                mProduct.totalAmt = adapter.arrayListAdapter!!.get(pos)!!
                    .totalAmt
                mProduct.weight = adapter.arrayListAdapter!!.get(pos)!!
                    .weight

                // Replaces the element at pos instead of editing it in place.
                list.arrayListDiyaProduct.set(pos, mProduct)

                // position 0 stays on the list with a snackbar, and any other value leaves for the
                // cart screen.
                if (position == 0) {
                    val snackbar = Snackbar.make(
                        list.parentLayout!!, "Added to Cart", Snackbar.LENGTH_LONG)
                    snackbar.setAction("Go to Cart", View.OnClickListener { view ->
                        onSnackbarCartClick(list, view)
                    })
                    snackbar.setActionTextColor(android.graphics.Color.YELLOW)
                    snackbar.show()

                    textView.setText("Go to cart")
                    // cartItem arrives as text and is parsed with toInt, so a non-numeric value
                    // throws NumberFormatException.
                    list.diyaSharedPreference.putInt(
                        adapter.activity, "USER_CART_COUNT", response.body()!!.get(0)?.cartItem!!.toInt()
                    )
                    // Called only after the new count has been saved.
                    list.onClickCallbackFromFragment!!.onClick()

                } else {
                    textView.setText("Go to cart")
                    list.diyaSharedPreference.putInt(
                        adapter.activity,
                        "USER_CART_COUNT",
                        response.body()!!.get(0)?.cartItem!!.toInt()
                    )
                    list.onClickCallbackFromFragment!!.onClick()
                    list.startActivity(
                        Intent(
                            adapter.activity,
                            DiyaMyCard::class.java
                        )
                    )
                }

            } else
                UseMe.toast_center(adapter.activity, UseString.RESPONSE_MSG)
        } else
            UseMe.toast_center(adapter.activity, UseString.RESPONSE_MSG)
        // Reached on every branch of onResponse, including both toast cases.
        mProgress.dismiss()
    }

    companion object {

        /**
         * Lives in the companion so the snackbar action needs only the fragment; it checks the
         * network first and, when offline, shows the NET_CHECK toast instead of opening the cart.
         */
        fun onSnackbarCartClick(list: DiyaFragmentProductList, view: View) {

            if (UseMe.isNetworkAvailable(list.requireActivity())) {
                list.startActivity(
                    Intent(
                        list.getActivity(),
                        DiyaMyCard::class.java
                    )
                )
            } else
                UseMe.toast_center(list.getActivity(), UseString.NET_CHECK)
        }
    }

}
