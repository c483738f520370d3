package app.jalvovio

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import dialogs.LoadingDialogs

import com.google.gson.Gson

import payment.params.StatusInfo

import app.payment3.LayoutIds
import app.payment3.ViewIds

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import app.quadevik.QuadeVikUtils

/**
 * Handles the payment type response: a "new" type hands the product id to the
 * adapter's callback, any other type opens the payment options dialog.
 */
class PaymentTypeCallback(
    val adapter: ProductPdfAdapter,
    val position: kotlin.Int
) : Callback<List<StatusInfo>> {

    /**
     * Only the first element of the body is read. An empty list only closes the loading dialog.
     */
    override fun onResponse(call: Call<List<StatusInfo>>, response: Response<List<StatusInfo>>) {
        // Logs the entire response body, serialized as JSON.
        println("==== map output : ${Gson().toJson(response.body())}")
        // A null or empty body, such as from an error response, only closes the loading dialog,
        // and no dialog or callback follows.
        if (!response.body().isNullOrEmpty()) {
            if (response.body()!![0].status == "success") {
                // The "new" type skips the dialog and passes the product id to the adapter's
                // callback as a string.
                if (response.body()!![0].type == "new") {
                    adapter.callback!!.onNewPaymentType(
                        (adapter.items!![position]!!["id"]).toString()
                    )
                } else {
                    // The payment dialog takes the place of the loading dialog shown before the request.
                    LoadingDialogs.mProgress.dismiss()
                    val c = adapter.activity
                    // This builds the same payment dialog as PdfActionClickListener's alternate
                    // path. It differs only in option codes 5–9 and close and buy mode 1.
                    adapter.sharedPreference.putString(c, "view_pdf", "yes")
                    adapter.dialog = Dialog(c, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
                    adapter.dialog?.setContentView(LayoutIds.payment_dialog)
                    // One-element holders shared with the option listeners to track the current selection
                    val selection = arrayOfNulls<View>(1)
                    val selection_net = arrayOfNulls<View>(1)
                    val select_gpay_img_1 = arrayOfNulls<ImageView>(1)
                    val select_othpay_img_1 = arrayOfNulls<ImageView>(1)
                    // The cast throws if the layout has no img_close view.
                    val img_close = adapter.dialog?.findViewById<View>(ViewIds.img_close) as ImageView
                    val gpay = adapter.dialog?.findViewById<LinearLayout>(ViewIds.g_pay)
                    val ppay = adapter.dialog?.findViewById<LinearLayout>(ViewIds.p_pay)
                    val other_pay = adapter.dialog?.findViewById<LinearLayout>(ViewIds.other_pay)
                    val net_pay = adapter.dialog?.findViewById<LinearLayout>(ViewIds.net_pay)
                    val card_pay = adapter.dialog?.findViewById<LinearLayout>(ViewIds.card_pay)
                    val select_gpay_img = adapter.dialog?.findViewById<ImageView>(ViewIds.select_gpay_img)
                    val select_ppay_img = adapter.dialog?.findViewById<ImageView>(ViewIds.select_ppay_img)
                    val select_othpay_img = adapter.dialog?.findViewById<ImageView>(ViewIds.select_othpay_img)
                    val select_netpay_img = adapter.dialog?.findViewById<ImageView>(ViewIds.select_netpay_img)
                    val select_cardpay_img = adapter.dialog?.findViewById<ImageView>(ViewIds.select_cardpay_img)
                    val intimate_text_1 = adapter.dialog?.findViewById<TextView>(ViewIds.intimate_text)
                    val btn_ok = adapter.dialog?.findViewById<TextView>(ViewIds.btn_ok)
                    intimate_text_1!!.text = "₹ " + adapter.items!![position]!!["discount_amount"].toString()
                    btn_ok!!.text = "PAY ₹ " + adapter.items!![position]!!["discount_amount"].toString()
                    // The payment app options are hidden when their packages are not installed,
                    // just as in the direct dialog.
                    if (!QuadeVikUtils.isPackageInstalled("com.google.android.apps.nbu.paisa.user", c)) {
                        gpay!!.visibility = View.GONE
                    }
                    if (!QuadeVikUtils.isPackageInstalled("com.phonepe.app", c)) {
                        ppay!!.visibility = View.GONE
                    }
                    gpay!!.setOnClickListener(
                        SelectionClickListener(selection, selection_net, adapter, select_othpay_img_1, select_gpay_img, select_gpay_img_1, btn_ok, 5)
                    )
                    ppay!!.setOnClickListener(
                        SelectionClickListener(selection, selection_net, adapter, select_othpay_img_1, select_ppay_img, select_gpay_img_1, btn_ok, 6)
                    )
                    other_pay!!.setOnClickListener(
                        SelectionClickListener(selection, selection_net, adapter, select_othpay_img_1, select_othpay_img, select_gpay_img_1, btn_ok, 7)
                    )
                    net_pay!!.setOnClickListener(
                        SelectionClickListener(selection, selection_net, adapter, select_othpay_img_1, select_netpay_img, select_gpay_img_1, btn_ok, 8)
                    )
                    card_pay!!.setOnClickListener(
                        SelectionClickListener(selection, selection_net, adapter, select_othpay_img_1, select_cardpay_img, select_gpay_img_1, btn_ok, 9)
                    )
                    img_close.setOnClickListener(
                        DismissDialogListener(adapter, 1)
                    )
                    btn_ok.setOnClickListener(
                        BuyClickListener(selection, adapter, position, 1)
                    )
                    adapter.dialog?.show()
                }
            } else {
                LoadingDialogs.mProgress.dismiss()
            }
        } else {
            LoadingDialogs.mProgress.dismiss()
        }
    }

    /**
     * Failure closes the loading dialog opened before the request through the shared
     * LoadingDialogs.mProgress, as the payment dialog's branch does, then cancels the call.
     */
    override fun onFailure(call: Call<List<StatusInfo>>, t: Throwable) {
        LoadingDialogs.mProgress.dismiss()
        call.cancel()
        println("==== map error : ${t}")
    }
}
