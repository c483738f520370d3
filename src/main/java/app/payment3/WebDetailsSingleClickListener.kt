/*
 * Handles clicks for a WebDetailsSingle screen, with the action fixed at construction choosing
 * what a click does. Actions 0 and 1 download a sample PDF, actions 2 and 3 either download a full
 * PDF or start a purchase depending on the text of a buy button, and any other value dismisses the
 * activity's bDialog. All four actions first check the network and show a toast instead when it is
 * down. A purchase either saves its details in the activity's sharedPreference store and opens
 * MainActivity, or calls the activity's getPaymentType, depending on a stored "status" value.
 */
package app.payment3

import android.content.Intent
import android.view.View
import app.quadevik.QuadeVikUtils
import brinoria.pdf.store.library.MainActivity
import brinoria.pdf.store.library.WebDetailsSingle

/**
 * Reads the activity's fields at click time, so the values used are those current when the user
 * taps, not when the listener was made.
 */
class WebDetailsSingleClickListener(
    @JvmField val activity: WebDetailsSingle,
    @JvmField val action: Int
) : View.OnClickListener {

  /**
   * Action codes onClick acts on; any other action value only dismisses the dialog.
   */
  private companion object {
    private const val ACTION_DOWNLOAD_PRIMARY = 0
    private const val ACTION_OPEN_PRIMARY_PDF = 1
    private const val ACTION_OPEN_PRIMARY_BUY = 2
    private const val ACTION_OPEN_SECONDARY_PDF = 3
  }

  override fun onClick(view: View) {
    when (action) {
      ACTION_DOWNLOAD_PRIMARY -> {
        if (!QuadeVikUtils.isNetworkAvailable(activity)) {
          QuadeVikUtils.showToast(activity, activity.resources.getString(StringIds.no_network_pdf))
          return
        }
        // An absent or empty orderId makes the click do nothing. The file name passed on is the
        // last non-empty path segment: "files/abc.pdf" and "files/abc.pdf/" both give "abc.pdf",
        // since dropLastWhile strips the empty trailing piece that split leaves.
        if (activity.orderId != null && activity.orderId != "") {
          val ss: Array<String> =
              activity.orderId!!.split("/").dropLastWhile { it.isEmpty() }.toTypedArray()
          activity.downloadPdf(
              "https://www.quadevik.example/pdf_store/admin/" + activity.orderId,
              ss[ss.size - 1],
              "sample_pdf",
              activity.sampleId
          )
        }
      }
      ACTION_OPEN_PRIMARY_PDF -> {
        if (!QuadeVikUtils.isNetworkAvailable(activity)) {
          QuadeVikUtils.showToast(activity, activity.resources.getString(StringIds.no_network_pdf))
          return
        }
        // Same as action 0 but with bookCode and sampleLink, under the "sample_pdf1" tag.
        if (activity.bookCode != null && activity.bookCode != "") {
          val ss: Array<String> =
              activity.bookCode!!.split("/").dropLastWhile { it.isEmpty() }.toTypedArray()
          activity.downloadPdf(
              "https://www.quadevik.example/pdf_store/admin/" + activity.bookCode,
              ss[ss.size - 1],
              "sample_pdf1",
              activity.sampleLink
          )
        }
      }
      ACTION_OPEN_PRIMARY_BUY -> {
        if (!QuadeVikUtils.isNetworkAvailable(activity)) {
          QuadeVikUtils.showToast(activity, activity.resources.getString(StringIds.no_network_pdf))
        } else if (activity.txtBuyBook.text.toString() == "View PDF") {
          val url = "https://www.quadevik.example/pdf_store/admin/" + activity.bookPath
          // This branch takes the last path segment as the file name, e.g. "uploads/book.pdf"
          // gives "book.pdf".
          val ss: Array<String> =
              activity.bookPath.split("/").dropLastWhile { it.isEmpty() }.toTypedArray()
          activity.downloadPdf(url, ss[ss.size - 1], "download_pdf", activity.sampleName)
        } else if (activity.txtBuyBook.text.toString() == "View PDF1") {
          val url = "https://www.quadevik.example/pdf_store/admin/" + activity.bookPath
          val ss: Array<String> =
              activity.bookPath.split("/").dropLastWhile { it.isEmpty() }.toTypedArray()
          activity.downloadPdf(url, ss[ss.size - 1], "download_pdf", activity.sampleName)
        } else {
          // An empty stored "status" saves the product id, amounts and title under the
          // PDR_STORE_BUY keys and opens MainActivity; a non-empty one goes straight to
          // getPaymentType.
          if (activity.sharedPreference!!.getString(activity, "status") == "") {
            activity.sharedPreference!!.putString(
                activity, "PDR_STORE_BUY_url", "https://quadevik.example/pdf_store/paytm/pgRedirect_app.php"
            )
            activity.sharedPreference!!.putString(activity, "PDR_STORE_BUY_product_id", activity.productId)
            activity.sharedPreference!!.putString(activity, "PDR_STORE_BUY", "yes")
            activity.sharedPreference!!.putString(activity, "view_pdf", "yes")
            activity.sharedPreference!!.putString(activity, "PDR_STORE_BUY_amount", "" + activity.purchaseStatus)
            activity.sharedPreference!!.putString(activity, "PDR_STORE_BUY_dis_amount", "" + activity.amount)
            activity.sharedPreference!!.putString(activity, "PDR_STORE_BUY_title", "" + activity.bookName)
            activity.sharedPreference!!.putString(activity, "account_click", "no")
            activity.startActivity(Intent(activity, MainActivity::class.java))
          } else {
            activity.getPaymentType(activity)
          }
        }
      }
      ACTION_OPEN_SECONDARY_PDF -> {
        if (!QuadeVikUtils.isNetworkAvailable(activity)) {
          QuadeVikUtils.showToast(activity, activity.resources.getString(StringIds.no_network_pdf))
        } else if (activity.txtBuyBook1.text.toString() == "View PDF2") {
          val url = "https://www.quadevik.example/pdf_store/admin/" + activity.sampleUrl
          val ss: Array<String> =
              activity.sampleUrl!!.split("/").dropLastWhile { it.isEmpty() }.toTypedArray()
          activity.downloadPdf(url, ss[ss.size - 1], "download_pdf1", activity.sampleCode)
        } else {
          if (activity.sharedPreference!!.getString(activity, "status") == "") {
            activity.sharedPreference!!.putString(
                activity, "PDR_STORE_BUY_url", "https://quadevik.example/pdf_store/paytm/pgRedirect_app.php"
            )
            activity.sharedPreference!!.putString(activity, "PDR_STORE_BUY_product_id", activity.productId)
            activity.sharedPreference!!.putString(activity, "PDR_STORE_BUY", "yes")
            activity.sharedPreference!!.putString(activity, "view_pdf", "yes")
            activity.sharedPreference!!.putString(activity, "PDR_STORE_BUY_amount", "" + activity.purchaseStatus)
            activity.sharedPreference!!.putString(activity, "PDR_STORE_BUY_dis_amount", "" + activity.amount)
            activity.sharedPreference!!.putString(activity, "PDR_STORE_BUY_title", "" + activity.bookName)
            activity.sharedPreference!!.putString(activity, "account_click", "no")
            activity.startActivity(Intent(activity, MainActivity::class.java))
          } else {
            activity.getPaymentType(activity)
          }
        }
      }
      else -> {
        // Reached for any action outside 0 to 3.
        activity.bDialog.dismiss()
      }
    }
  }
}
