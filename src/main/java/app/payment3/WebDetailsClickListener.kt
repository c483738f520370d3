/*
 * Dispatches clicks on a WebDetails book page by a fixed code. Codes 0 and 1 download the two
 * sample PDFs, 2 and 3 act on the first and second buy buttons, and any other code closes the
 * page's progress dialog. The buy buttons' current text also acts as state: a "View PDF…" label
 * starts a download of the owned file, and any other label starts the purchase path. All work goes
 * through members of WebDetails, mainly downloadPdf and getPaymentType. The purchase path stores
 * the details in sharedPreference before opening MainActivity.
 */
package app.payment3

import android.content.Intent
import android.view.View
import brinoria.pdf.store.library.MainActivity
import brinoria.pdf.store.library.WebDetails
import app.quadevik.QuadeVikUtils

class WebDetailsClickListener : View.OnClickListener {
    val Id: Int
    val top: WebDetails

    constructor(top: WebDetails, id: Int) {
        this.top = top
        this.Id = id
    }

    override fun onClick(v: View?) {
        when (Id) {
            0 -> {
                if (!QuadeVikUtils.isNetworkAvailable(top)) {
                    QuadeVikUtils.showToast(
                        top,
                        top.resources.getString(StringIds.no_network_pdf)
                    )
                } else {
                    // A download starts only for a non-empty sample1. The file name is the last
                    // segment after "/", taken after trailing empty segments are dropped. For
                    // example, "a/b/sample.pdf" gives "sample.pdf" and "x/y/" gives "y".
                    if (top.sample1 != null && top.sample1 != "") {
                        val strArrSpdfFileName = top.sample1!!.split("/").dropLastWhile { it.isEmpty() }.toTypedArray()
                        val spdFileName =
                            strArrSpdfFileName[strArrSpdfFileName.size - 1]
                        // The tag "sample_pdf" and spdfFileNameSize are passed on to downloadPdf,
                        // and how they are used is decided there.
                        top.downloadPdf(
                            top.sample1!!,
                            spdFileName,
                            "sample_pdf",
                            top.spdfFileNameSize
                        )
                    }
                }
            }

            1 -> {
                if (!QuadeVikUtils.isNetworkAvailable(top)) {
                    QuadeVikUtils.showToast(
                        top,
                        top.resources.getString(StringIds.no_network_pdf)
                    )
                } else {
                    // This works like branch 0, but for sample2, with the tag "sample_pdf1" and
                    // spdfFileName1Size.
                    if (top.sample2 != null && top.sample2 != "") {
                        val strArrSpdfFileName1 = top.sample2!!.split("/").dropLastWhile { it.isEmpty() }.toTypedArray()
                        val spdFileName1 =
                            strArrSpdfFileName1[strArrSpdfFileName1.size - 1]
                        top.downloadPdf(
                            top.sample2!!,
                            spdFileName1,
                            "sample_pdf1",
                            top.spdfFileName1Size
                        )
                    }
                }
            }

            2 -> {
                if (!QuadeVikUtils.isNetworkAvailable(top)) {
                    QuadeVikUtils.showToast(
                        top,
                        top.resources.getString(StringIds.no_network_pdf)
                    )
                } else {
                    // The labels "View PDF" and "View PDF1" both mean the book is owned and take
                    // the same path. The link is the fixed admin address plus fileName, and the
                    // saved name is fileName's last path segment.
                    if (top.buyButton!!.text.toString() == "View PDF") {
                        val pdfLink = "https://www.bookstore.example/pdf_store/admin/" + top.fileName
                        val fileName = top.fileName!!.split("/").dropLastWhile { it.isEmpty() }.toTypedArray()
                        top.downloadPdf(
                            pdfLink,
                            fileName[fileName.size - 1],
                            "download_pdf",
                            top.fileNameSize
                        )
                    } else if (top.buyButton!!.text.toString() == "View PDF1") {
                        val pdfLink = "https://www.bookstore.example/pdf_store/admin/" + top.fileName
                        val fileName = top.fileName!!.split("/").dropLastWhile { it.isEmpty() }.toTypedArray()
                        top.downloadPdf(
                            pdfLink,
                            fileName[fileName.size - 1],
                            "download_pdf",
                            top.fileNameSize
                        )
                    } else if (top.sharedPreference.getString(
                            top,
                            "status"
                        ) == ""
                    ) {
                        // An empty stored status leads here. The redirect address, product id,
                        // amounts and title are saved under PDR_STORE_BUY keys, then MainActivity
                        // is opened. A non-empty status skips this and calls getPaymentType
                        // instead.
                        top.sharedPreference.putString(
                            top,
                            "PDR_STORE_BUY_url",
                            "https://bookstore.example/pdf_store/paytm/pgRedirect_app.php"
                        )
                        top.sharedPreference.putString(
                            top,
                            "PDR_STORE_BUY_product_id",
                            top.productId
                        )
                        top.sharedPreference.putString(top, "PDR_STORE_BUY", "yes")
                        top.sharedPreference.putString(top, "view_pdf", "yes")
                        // The "" + prefix turns each value into a String, so a null amount,
                        // discount or title is stored as the text "null".
                        top.sharedPreference.putString(
                            top,
                            "PDR_STORE_BUY_amount",
                            "" + top.amount
                        )
                        top.sharedPreference.putString(
                            top,
                            "PDR_STORE_BUY_dis_amount",
                            "" + top.discountAmount
                        )
                        top.sharedPreference.putString(
                            top,
                            "PDR_STORE_BUY_title",
                            "" + top.title
                        )
                        // account_click is set to "no" just before MainActivity opens.
                        // MainClickListener's OTP step goes to GroupActivity only when the
                        // account_click it reads from prefStore is "yes".
                        top.sharedPreference.putString(top, "account_click", "no")
                        top.startActivity(Intent(top, MainActivity::class.java))
                    } else {
                        top.getPaymentType(top)
                    }
                }
            }

            3 -> {
                if (!QuadeVikUtils.isNetworkAvailable(top)) {
                    QuadeVikUtils.showToast(
                        top,
                        top.resources.getString(StringIds.no_network_pdf)
                    )
                } else {
                    // For the second buy button, only the label "View PDF2" counts as owned. It
                    // downloads fileName1 with the tag "download_pdf1" and fileName1Size.
                    // Otherwise it follows the same status check and purchase path as branch 2,
                    // with the same product id and amounts.
                    if (top.secondBuyButton!!.text.toString() == "View PDF2") {
                        val pdfLink = "https://www.bookstore.example/pdf_store/admin/" + top.fileName1
                        val fileName = top.fileName1!!.split("/").dropLastWhile { it.isEmpty() }.toTypedArray()
                        top.downloadPdf(
                            pdfLink,
                            fileName[fileName.size - 1],
                            "download_pdf1",
                            top.fileName1Size
                        )
                    } else if (top.sharedPreference.getString(
                            top,
                            "status"
                        ) == ""
                    ) {
                        top.sharedPreference.putString(
                            top,
                            "PDR_STORE_BUY_url",
                            "https://bookstore.example/pdf_store/paytm/pgRedirect_app.php"
                        )
                        top.sharedPreference.putString(
                            top,
                            "PDR_STORE_BUY_product_id",
                            top.productId
                        )
                        top.sharedPreference.putString(top, "PDR_STORE_BUY", "yes")
                        top.sharedPreference.putString(top, "view_pdf", "yes")
                        top.sharedPreference.putString(
                            top,
                            "PDR_STORE_BUY_amount",
                            "" + top.amount
                        )
                        top.sharedPreference.putString(
                            top,
                            "PDR_STORE_BUY_dis_amount",
                            "" + top.discountAmount
                        )
                        top.sharedPreference.putString(
                            top,
                            "PDR_STORE_BUY_title",
                            "" + top.title
                        )
                        top.sharedPreference.putString(top, "account_click", "no")
                        top.startActivity(Intent(top, MainActivity::class.java))
                    } else {
                        top.getPaymentType(top)
                    }
                }
            }

            else -> {
                // Any other code dismisses the page's progressDialog, which must be non-null when
                // this runs.
                val dialog = top.progressDialog!!
                dialog.dismiss()
            }
        }
    }
}
