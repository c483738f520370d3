/*
 * Closes the progress dialogs and then records a finished purchase or reports a failed one,
 * depending on mode. In the success path the product id is appended to a comma-separated list
 * stored under "purchased_book" in the screen's shared preference. The list is read back, and if
 * it holds the id, the buttons on the WebDetails screen switch from buying to viewing. All state
 * it reads and writes lives on the WebDetails instance it is given and on the dialog held by
 * QuadeVikUtils.
 */
package app.payment3

import android.view.View
import android.widget.Toast

import app.quadevik.QuadeVikUtils
import brinoria.pdf.store.library.WebDetails

// Mode 0 records a completed purchase and updates the buttons; any other mode reports a failed transaction.
class PurchaseCheckTask(
    val details: WebDetails,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                println("onPostExecute")
                try {
                    // The !! throws when no shared dialog is set, and the catch swallows that as
                    // well as any dismiss failure, so the task always goes on to the screen's own
                    // dialog.
                    QuadeVikUtils.progressDialog!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                details.progressDialog?.let { if (it.isShowing) it.dismiss() }
                val sharedPrefs = details.sharedPreference
                val purchasedBook = sharedPrefs.getString(details, "purchased_book")
                // An empty stored value starts the list with this id. Otherwise the id is appended
                // after a comma, so "a" becomes "a,b". An id already present is appended again.
                if (purchasedBook == "") {
                    sharedPrefs.putString(details, "purchased_book", details.productId)
                } else {
                    sharedPrefs.putString(
                        details,
                        "purchased_book",
                        sharedPrefs.getString(details, "purchased_book") + "," + details.productId
                    )
                }
                // Reads back the value just written and splits it on commas. dropLastWhile removes
                // trailing empty pieces, so "a,b," gives [a, b].
                val purchasedList = Regex(",")
                    .split(sharedPrefs.getString(details, "purchased_book"))
                    .dropLastWhile { it.isEmpty() }
                if (purchasedList.contains(details.productId)) {
                    // A null or empty second file name means a single PDF, so only the buy button
                    // becomes a viewer. Otherwise both buy buttons become viewers, and the second
                    // one is made visible.
                    if (details.fileName1 == null || details.fileName1 == "") {
                        details.buyButton!!.text = "View PDF"
                        details.viewBookButton!!.visibility = View.GONE
                        details.viewSampleButton!!.visibility = View.GONE
                    } else {
                        details.buyButton!!.text = "View PDF1"
                        details.secondBuyButton!!.text = "View PDF2"
                        details.secondBuyButton!!.visibility = View.VISIBLE
                        details.viewBookButton!!.visibility = View.GONE
                        details.viewSampleButton!!.visibility = View.GONE
                    }
                }
                return
            }
            else -> {
                println("onPostExecute")
                try {
                    QuadeVikUtils.progressDialog!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Toast.makeText(
                    details,
                    "Your transaction is failure... Please try again",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }
    }
}
