/*
 * Decides what a tap on a book row's button does, checking network availability first and then the
 * button's current label. A label that marks the book as viewable sends the matching file URL,
 * bare name and size to the adapter's downloadPdf. Otherwise the saved "status" preference decides
 * between storing the purchase details and opening MainActivity, or starting payment. For the main
 * button, payment goes through a get_payment_type request whose PaymentTypeCallback either hands
 * the product id to the adapter's callback or builds the payment dialog, while the alternate
 * button builds that dialog straight away. All item data is read from adapter.items at the
 * captured position, so the list must still hold that row when the click arrives.
 */
package app.jalvovio

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import network.ApiClient

import dialogs.LoadingDialogs

import brinoria.pdf.store.library.MainActivity

import app.payment3.LayoutIds
import app.payment3.StringIds
import app.payment3.ViewIds

import app.quadevik.QuadeVikUtils

/**
 * Click handler for the buttons of a [BookViewHolder].
 * [mode] 0 handles the main button, any other value the alternate button.
 */
class PdfActionClickListener(
    val adapter: ProductPdfAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: kotlin.Int,
    val mode: kotlin.Int
) : View.OnClickListener {

    /**
     * The clicked view v is ignored; holder, position and mode were all fixed when the listener
     * was built.
     */
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val c = adapter.activity
                // With no network only a toast is shown, and neither a download nor a payment step
                // starts.
                if (!QuadeVikUtils.isNetworkAvailable(c)) {
                    QuadeVikUtils.showToast(c, c.resources.getString(StringIds.no_network_pdf))
                } else {
                    // The cast requires a BookViewHolder; any other holder type throws
                    // ClassCastException here.
                    val bh = holder as BookViewHolder
                    // The label comparison is exact and case-sensitive, so "View PDF1" does not
                    // match here and falls to the next check.
                    val isViewPdf = bh.buyBookButton.text.toString() == "View PDF"
                    if (isViewPdf) {
                        // The URL is the fixed admin base with the item's filename path appended
                        // as stored, with no encoding.
                        var file_name_1 = "https://www.pdfshop.example/pdf_store/admin/${adapter.items!![position]!!["filename"]}"
                        // The last path segment becomes the saved book name: "books/a.pdf"
                        // splits to ["books", "a.pdf"] and gives "a.pdf".
                        val book_name_1 = adapter.items!![position]!!["filename"].toString().split("/").dropLastWhile { it.isEmpty() }.toTypedArray()
                        val size = adapter.items!![position]!!["filename_size"].toString()
                        // downloadPdf gets the full URL, the last path segment as the name, the
                        // "download_pdf" tag and the size as an unparsed string.
                        adapter.downloadPdf(file_name_1, book_name_1.last(), "download_pdf", size)
                    } else {
                        // This label leads to the same download as "View PDF", using the same
                        // filename keys and the same "download_pdf" tag.
                        val isViewPdf1 = bh.buyBookButton.text.toString() == "View PDF1"
                        if (isViewPdf1) {
                            var file_name_1 = "https://www.pdfshop.example/pdf_store/admin/${adapter.items!![position]!!["filename"]}"
                            val book_name_1 = adapter.items!![position]!!["filename"].toString().split("/").dropLastWhile { it.isEmpty() }.toTypedArray()
                            val size = adapter.items!![position]!!["filename_size"].toString()
                            adapter.downloadPdf(file_name_1, book_name_1.last(), "download_pdf", size)
                        } else {
                            // Only an empty saved status sends the user to MainActivity with the
                            // purchase stored; any other value goes through the payment-type
                            // request below.
                            if (adapter.sharedPreference.getString(c, "status") == "") {
                                val sd_1 = adapter.sharedPreference
                                sd_1.putString(c, "view_pdf", "yes")
                                // Every PDR_STORE_BUY key is written before startActivity: a fixed
                                // redirect URL, then the item's id, amount, discount amount and
                                // title.
                                sd_1.putString(c, "PDR_STORE_BUY_url", "https://pdfshop.example/pdf_store/paytm/pgRedirect_app.php")
                                sd_1.putString(c, "PDR_STORE_BUY_product_id", "" + adapter.items!![position]!!["id"])
                                sd_1.putString(c, "PDR_STORE_BUY", "yes")
                                sd_1.putString(c, "PDR_STORE_BUY_amount", "" + adapter.items!![position]!!["amount"].toString())
                                sd_1.putString(c, "PDR_STORE_BUY_dis_amount", "" + adapter.items!![position]!!["discount_amount"].toString())
                                sd_1.putString(c, "PDR_STORE_BUY_title", "" + adapter.items!![position]!!["title"].toString())
                                sd_1.putString(c, "account_click", "no")
                                // The intent carries no extras, so the product details reach the
                                // next screen only through the preferences written above.
                                c.startActivity(Intent(c, MainActivity::class.java))
                            } else {
                                // This progress dialog stays up while the request runs;
                                // PaymentTypeCallback dismisses it through LoadingDialogs.mProgress
                                // when the payment dialog opens or the request fails.
                                val loadingDialog = LoadingDialogs.createProgressDialog(c, "Loading...")
                                loadingDialog.show()

                                // The request carries only the action key; the item itself is not
                                // sent, and PaymentTypeCallback reads it later from adapter.items
                                // at the same position.
                                val map = HashMap<String, String>()
                                map["action"] = "get_payment_type"
                                println("==== map input : $map")
                                val call = ApiClient.getApiService().getPaymentType(map)
                                // enqueue returns at once. Retrofit later calls
                                // PaymentTypeCallback, which passes the item id to
                                // adapter.callback on a "success" status with type "new", and
                                // otherwise builds the payment dialog.
                                call.enqueue(PaymentTypeCallback(adapter, position))
                            }
                        }
                    }
                }
            }
            else -> {
                val c = adapter.activity
                if (!QuadeVikUtils.isNetworkAvailable(c)) {
                    QuadeVikUtils.showToast(c, c.resources.getString(StringIds.no_network_pdf))
                } else {
                    val bh = holder as BookViewHolder
                    // The alternate button checks only "View PDF2". It reads the second file's
                    // keys, filename1 and filename1_size, and tags the download "download_pdf1".
                    val isViewPdf2 = bh.buyBookAltButton.text.toString() == "View PDF2"
                    if (isViewPdf2) {
                        var file_name_1 = "https://www.pdfshop.example/pdf_store/admin/${adapter.items!![position]!!["filename1"]}"
                        val book_name_1 = adapter.items!![position]!!["filename1"].toString().split("/").dropLastWhile { it.isEmpty() }.toTypedArray()
                        val size = adapter.items!![position]!!["filename1_size"].toString()
                        adapter.downloadPdf(file_name_1, book_name_1.last(), "download_pdf1", size)
                    } else {
                    // Unlike the main button, a non-empty status here opens the payment dialog
                    // directly, with no loading dialog and no get_payment_type request. The
                    // empty-status branch here also leaves account_click unwritten.
                    if (adapter.sharedPreference.getString(c, "status") == "") {
                        val sd_1 = adapter.sharedPreference
                        sd_1.putString(c, "view_pdf", "yes")
                        sd_1.putString(c, "PDR_STORE_BUY_url", "https://pdfshop.example/pdf_store/paytm/pgRedirect_app.php")
                        sd_1.putString(c, "PDR_STORE_BUY_product_id", "" + adapter.items!![position]!!["id"])
                        sd_1.putString(c, "PDR_STORE_BUY", "yes")
                        sd_1.putString(c, "PDR_STORE_BUY_amount", "" + adapter.items!![position]!!["amount"].toString())
                        sd_1.putString(c, "PDR_STORE_BUY_dis_amount", "" + adapter.items!![position]!!["discount_amount"].toString())
                        sd_1.putString(c, "PDR_STORE_BUY_title", "" + adapter.items!![position]!!["title"].toString())
                        c.startActivity(Intent(c, MainActivity::class.java))
                    } else {
                        val sd_1 = adapter.sharedPreference
                        sd_1.putString(c, "view_pdf", "yes")
                        // Assigning adapter.dialog replaces the reference to any earlier dialog;
                        // the listeners below receive the adapter rather than this dialog.
                        adapter.dialog =
                            Dialog(c, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
                        adapter.dialog?.setContentView(LayoutIds.payment_dialog)
                        // One-element holders shared with the option listeners to track the current selection
                        val selection = arrayOfNulls<View>(1)
                        // Each dialog gets new holders, so a choice made in an earlier dialog does
                        // not carry over.
                        val selection_net = arrayOfNulls<View>(1)
                        val select_gpay_img_1 = arrayOfNulls<ImageView>(1)
                        val select_othpay_img_1 = arrayOfNulls<ImageView>(1)
                        // The cast runs on a nullable result, so a missing img_close view throws
                        // here before any listener is set.
                        val img_close = adapter.dialog?.findViewById<View>(ViewIds.img_close) as ImageView
                        val gpay =
                            adapter.dialog?.findViewById<LinearLayout>(ViewIds.g_pay)
                        val ppay =
                            adapter.dialog?.findViewById<LinearLayout>(ViewIds.p_pay)
                        val other_pay =
                            adapter.dialog?.findViewById<LinearLayout>(ViewIds.other_pay)
                        val net_pay =
                            adapter.dialog?.findViewById<LinearLayout>(ViewIds.net_pay)
                        val card_pay =
                            adapter.dialog?.findViewById<LinearLayout>(ViewIds.card_pay)
                        val select_gpay_img =
                            adapter.dialog?.findViewById<ImageView>(ViewIds.select_gpay_img)
                        val select_ppay_img =
                            adapter.dialog?.findViewById<ImageView>(ViewIds.select_ppay_img)
                        val select_othpay_img =
                            adapter.dialog?.findViewById<ImageView>(ViewIds.select_othpay_img)
                        val select_netpay_img =
                            adapter.dialog?.findViewById<ImageView>(ViewIds.select_netpay_img)
                        val select_cardpay_img =
                            adapter.dialog?.findViewById<ImageView>(ViewIds.select_cardpay_img)
                        val intimate_text_1 =
                            adapter.dialog?.findViewById<TextView>(ViewIds.intimate_text)
                        val btn_ok = adapter.dialog?.findViewById<TextView>(ViewIds.btn_ok)
                        // Both labels show the item's discount_amount, not amount: a
                        // discount_amount of 199 gives "₹ 199" and "PAY ₹ 199".
                        intimate_text_1!!.text =
                            "₹ " + adapter.items!![position]!!["discount_amount"].toString()
                        btn_ok!!.text =
                            "PAY ₹ " + adapter.items!![position]!!["discount_amount"].toString()
                        // Rows for payment apps whose package is not installed are set GONE. Their
                        // click listeners are still attached, but a GONE view takes no space and
                        // gets no taps.
                        if (!QuadeVikUtils.isPackageInstalled(
                                "com.google.android.apps.nbu.paisa.user",
                                c
                            )
                        ) {
                            gpay!!.visibility = View.GONE
                        }
                        if (!QuadeVikUtils.isPackageInstalled("com.phonepe.app", c)) {
                            ppay!!.visibility = View.GONE
                        }
                        // Options get codes 0 to 4 here, while PaymentTypeCallback passes 5 to 9
                        // for the same rows, and 1 instead of 0 to DismissDialogListener and
                        // BuyClickListener.
                        gpay!!.setOnClickListener(
                            SelectionClickListener(
                                selection,
                                selection_net,
                                adapter,
                                select_othpay_img_1,
                                select_gpay_img,
                                select_gpay_img_1,
                                btn_ok,
                                0
                            )
                        )
                        ppay!!.setOnClickListener(
                            SelectionClickListener(
                                selection,
                                selection_net,
                                adapter,
                                select_othpay_img_1,
                                select_ppay_img,
                                select_gpay_img_1,
                                btn_ok,
                                1
                            )
                        )
                        other_pay!!.setOnClickListener(
                            SelectionClickListener(
                                selection,
                                selection_net,
                                adapter,
                                select_othpay_img_1,
                                select_othpay_img, select_gpay_img_1, btn_ok, 2
                            )
                        )
                        net_pay!!.setOnClickListener(
                            SelectionClickListener(
                                selection,
                                selection_net,
                                adapter,
                                select_othpay_img_1,
                                select_netpay_img, select_gpay_img_1, btn_ok, 3
                            )
                        )
                        card_pay!!.setOnClickListener(
                            SelectionClickListener(
                                selection,
                                selection_net,
                                adapter,
                                select_othpay_img_1,
                                select_cardpay_img,
                                select_gpay_img_1,
                                btn_ok,
                                4
                            )
                        )
                        img_close.setOnClickListener(
                            DismissDialogListener(adapter, 0)
                        )
                        // BuyClickListener gets the selection holder that the option listeners
                        // fill, but not selection_net, and mode 0 for this path.
                        btn_ok.setOnClickListener(
                            BuyClickListener(selection, adapter, position, 0)
                        )
                        // The dialog is shown only after every listener is attached, so no row can
                        // be tapped before its handler is in place.
                        adapter.dialog?.show()
                    }
                }
                }
            }
        }
    }
}
