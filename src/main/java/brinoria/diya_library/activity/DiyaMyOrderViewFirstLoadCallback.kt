/*
 * Handles the reply to the first order-details request for DiyaMyOrderView. When the body is
 * non-empty and its first entry has status "Success", it copies that entry's product, user,
 * payment and track lists into the view's shared lists. It then builds the two adapters over those
 * lists, fills the summary text fields and switches from the progress layout to the menu layout.
 * Any other status shows the warning layout, while a null or empty body, or a transport failure,
 * only shows a toast. Every path ends by stopping the swipe-refresh spinner.
 */
package brinoria.diya_library.activity

import android.content.Context
import android.view.View
import brinoria.diya_library.UseMe
import brinoria.diya_library.UseString
import brinoria.diya_library.pojo.DiyaOrderDetails
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class DiyaMyOrderViewFirstLoadCallback(
    private val diyaMyOrderView: DiyaMyOrderView,
    private val context: Context,
) : Callback<List<DiyaOrderDetails>?> {

    companion object {
        /**
         * Called from the product adapter's load-more hook. When the network is up it only logs
         * the list size. Offline, it appends a null placeholder row, calls setLoadNoData with 1
         * and notifies an insert at the new last index; for example, a size of 5 after the add
         * gives position 4.
         */
        fun checkNetworkAndUpdate(context: Context, view: DiyaMyOrderView) {
            if (UseMe.isNetworkAvailable(context)) {
                println("=====load 2 " + view.arrayListProductDetails.size)
            } else {
                view.arrayListProductDetails.add(null)
                view.recyclerViewAdapter!!.setLoadNoData(1)
                view.recyclerViewAdapter!!.notifyItemInserted(view.arrayListProductDetails.size - 1)
            }
        }
    }

    override fun onResponse(
        call: Call<List<DiyaOrderDetails>?>,
        response: Response<List<DiyaOrderDetails>?>,
    ) {
        // A null body and an empty list both fall through to the same toast and leave every layout
        // as it was.
        if (response.body() != null) {
            if (response.body()!!.size > 0) {
                if (response.body()!![0].status == "Success") {
                    // The lists are appended to and never cleared here, so anything they already
                    // hold stays. Every entry goes into the order list, but the detail lists come
                    // only from entry 0.
                    diyaMyOrderView.arrayListDiyaOrderDetails.addAll(response.body()!!)
                    diyaMyOrderView.arrayListProductDetails.addAll(response.body()!![0].productDetails)
                    diyaMyOrderView.arrayListUserDetails.addAll(response.body()!![0].userDetails)
                    diyaMyOrderView.arrayListPaymentDetails.addAll(response.body()!![0].paymentDetails)
                    diyaMyOrderView.arrayListTrackDetails.addAll(response.body()!![0].trackDetails)
                    // The adapter wraps arrayListProductDetails itself, so later additions, such
                    // as the offline null row, reach the screen through notify calls rather than
                    // through a new adapter.
                    diyaMyOrderView.recyclerViewAdapter = diyaMyOrderView.RecyclerViewAdapter(
                        context, diyaMyOrderView.arrayListProductDetails, diyaMyOrderView.recyclerView
                    )
                    diyaMyOrderView.recyclerView!!.setAdapter(diyaMyOrderView.recyclerViewAdapter)
                    diyaMyOrderView.recyclerViewAdapter!!.setOnLoadMoreListener(
                        object : DiyaOnLoadMoreListener {
                            override fun onLoadMore() {
                                checkNetworkAndUpdate(context, diyaMyOrderView)
                            }
                        }
                    )
                    diyaMyOrderView.recyclerViewAdapterTrack =
                        diyaMyOrderView.RecyclerViewAdapterTrack(
                            context,
                            diyaMyOrderView.arrayListTrackDetails,
                            diyaMyOrderView.recyclerViewTrack
                        )
                    diyaMyOrderView.recyclerViewTrack!!.setAdapter(diyaMyOrderView.recyclerViewAdapterTrack)
                    // Assumes paymentDetails, and below it userDetails, each hold at least one
                    // element; an empty list throws IndexOutOfBoundsException.
                    diyaMyOrderView.text_total_items!!.text =
                        response.body()!![0].paymentDetails[0].totalCart.toString() + ""
                    diyaMyOrderView.text_total_items_quantity!!.text =
                        response.body()!![0].paymentDetails[0].totalQty.toString() + ""
                    // Amounts are prefixed with a fixed symbol and shown as given, with no number
                    // formatting.
                    diyaMyOrderView.text_total_items_amount!!.text =
                        "\u20b9" + response.body()!![0].paymentDetails[0].proAmt
                    diyaMyOrderView.text_shipping_charge!!.text =
                        "\u20b9" + response.body()!![0].paymentDetails[0].shippingChages
                    diyaMyOrderView.text_total_amount!!.text =
                        "\u20b9" + response.body()!![0].paymentDetails[0].totalAmt
                    diyaMyOrderView.text_name!!.text = response.body()!![0].userDetails[0].name + ""
                    // trimIndent removes the common indent and the blank first and last lines,
                    // which leaves the address and the state name on two separate lines.
                    diyaMyOrderView.text_address!!.text =
                        """
                                ${response.body()!![0].userDetails[0].address}
                                ${response.body()!![0].userDetails[0].stateName}
                                """.trimIndent()
                    diyaMyOrderView.text_number!!.text =
                        "Phone Number : " + response.body()!![0].userDetails[0].mobile
                    diyaMyOrderView.text_pincode!!.text =
                        "Pincode : " + response.body()!![0].userDetails[0].pincode
                    diyaMyOrderView.text_order_id!!.text = response.body()!![0].orderId + ""
                    diyaMyOrderView.text_status!!.text = response.body()!![0].productStatus + ""
                    diyaMyOrderView.text_date_time!!.text =
                        response.body()!![0].orderDate + " " + response.body()!![0].orderTime
                    diyaMyOrderView.layout_track_id!!.visibility = View.GONE
                    // trim { it <= ' ' } strips spaces and control characters at both ends, so "
                    // 1\n" becomes "1" for the check below.
                    diyaMyOrderView.cod_cancel = response.body()!![0].cod_cancel.trim { it <= ' ' }
                    // The invoice card is shown only when invoice is non-blank and cod_cancel is
                    // not "1". For example, an invoice of "  " hides the card whatever cod_cancel
                    // holds.
                    if (response.body()!![0].invoice.trim { it <= ' ' }.length == 0) {
                        diyaMyOrderView.card_invoice!!.visibility = View.GONE
                    } else {
                        if (diyaMyOrderView.cod_cancel == "1") {
                            diyaMyOrderView.card_invoice!!.visibility = View.GONE
                        } else {
                            diyaMyOrderView.card_invoice!!.visibility = View.VISIBLE
                        }
                    }
                    diyaMyOrderView.layout_progress!!.visibility = View.GONE
                    diyaMyOrderView.layout_menu!!.visibility = View.VISIBLE
                    diyaMyOrderView.layout_warning!!.visibility = View.GONE
                } else {
                    // Any non-Success status is a failed load: the Retry warning is shown and the
                    // stored cart count is kept.
                    diyaMyOrderView.layout_progress!!.visibility = View.GONE
                    diyaMyOrderView.layout_menu!!.visibility = View.GONE
                    diyaMyOrderView.layout_warning!!.visibility = View.VISIBLE
                    diyaMyOrderView.warning_text!!.text = UseString.server_error_load
                    diyaMyOrderView.warning_text_click!!.text = "Retry"
                }
            } else {
                UseMe.toast_center(context, UseString.RESPONSE_MSG)
            }
        } else {
            UseMe.toast_center(context, UseString.RESPONSE_MSG)
        }
        // Runs after every onResponse branch, so the pull-to-refresh spinner stops whether the
        // load worked or not.
        diyaMyOrderView.swipeRefreshLayout!!.isRefreshing = false
    }

    override fun onFailure(call: Call<List<DiyaOrderDetails>?>, t: Throwable) {
        // Apart from the spinner and the toast, the screen is left exactly as it was before the
        // request.
        call.cancel()
        diyaMyOrderView.swipeRefreshLayout!!.isRefreshing = false
        UseMe.toast_center(context, UseString.RESPONSE_MSG)
    }
}
