/*
 * Applies the outcome of a purchase to a WebDetailsSingle screen. It touches views, so it has to
 * run on the main thread. Code 0 adds the product to the comma-separated purchased_book preference
 * and, when the product is then found in that list, switches the buttons to viewing mode. Any
 * other code shows a failure toast. Both paths first try to close the shared progress dialog held
 * by QuadeVikUtils.
 */
package app.payment3

import android.view.View
import android.widget.Toast
import brinoria.pdf.store.library.WebDetailsSingle
import app.quadevik.QuadeVikUtils

class PaymentResultRunnable : Runnable {
    val iArrayC: Int

    val txtResult: WebDetailsSingle


    constructor(webDetailsSingle: WebDetailsSingle, i: Int) {
        this.txtResult = webDetailsSingle
        this.iArrayC = i
    }

    override fun run() {
        var z = false

        when (this.iArrayC) {
            0 -> {
                println("onPostExecute")
                try {
                    // The dialog may be null or already gone. The !! failure and any other
                    // exception are caught and only printed, so the rest of the branch still runs.
                    QuadeVikUtils.progressDialog!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (this.txtResult.bDialog.isShowing) {
                    this.txtResult.bDialog.dismiss()
                }
                // An empty stored list is replaced by the id alone. Otherwise ",id" is appended,
                // so "12" plus product 15 becomes "12,15". An id already in the list is appended
                // again.
                if (this.txtResult.sharedPreference.getString(this.txtResult, "purchased_book") == "") {
                    this.txtResult.sharedPreference.putString(
                        this.txtResult,
                        "purchased_book",
                        this.txtResult.productId
                    )
                } else {
                    this.txtResult.sharedPreference.putString(
                        this.txtResult,
                        "purchased_book",
                        this.txtResult.sharedPreference.getString(
                            this.txtResult,
                            "purchased_book"
                        ).toString() + "," + this.txtResult.productId
                    )
                }
                val toStringSafe = this.txtResult.sharedPreference.getString(
                    this.txtResult,
                    "purchased_book"
                )
                var i = 0
                // This splits the stored list back into ids and drops trailing empty pieces. For
                // example, "12,15," gives [12, 15].
                val strArr2 = Regex(",").split(toStringSafe)
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray<String>()

                // Is the current product among the purchased books?
                val length = strArr2.size
                // This is a linear scan that sets z on the first exact match with productId.
                while (true) {
                    if (i >= length) {
                        break
                    }
                    if (strArr2[i] == this.txtResult.productId) {
                        z = true
                        break
                    }
                    i += 1
                }
                if (z) {
                    // With no sample URL, null or empty, the single buy button is relabelled "View
                    // PDF". With a sample URL, the two buy buttons read "View PDF1" and "View
                    // PDF2" and the second is made visible. The view-book buttons are hidden in
                    // every case.
                    if (this.txtResult.sampleUrl == null) {
                        this.txtResult.txtBuyBook.text = "View PDF"
                        this.txtResult.txtViewBook.visibility = View.GONE
                        this.txtResult.txtViewBook1.visibility = View.GONE
                        return
                    } else {
                        if (txtResult.sampleUrl == "") {
                            this.txtResult.txtBuyBook.text = "View PDF"
                            this.txtResult.txtViewBook.visibility = View.GONE
                            this.txtResult.txtViewBook1.visibility = View.GONE
                            return
                        } else {
                            this.txtResult.txtBuyBook.text = "View PDF1"
                            this.txtResult.txtBuyBook1.text = "View PDF2"
                            this.txtResult.txtBuyBook1.visibility = View.VISIBLE
                            this.txtResult.txtViewBook.visibility = View.GONE
                            this.txtResult.txtViewBook1.visibility = View.GONE
                            return
                        }
                    }
                } else {
                    // When no match is found, the buttons are left unchanged.
                    return
                }
            }

            else -> {
                println("onPostExecute")
                try {
                    QuadeVikUtils.progressDialog!!.dismiss()
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
                // Any code other than 0 is treated as a failed transaction.
                Toast.makeText(
                    this.txtResult,
                    "Your transaction is failure... Please try again",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }
    }
}
