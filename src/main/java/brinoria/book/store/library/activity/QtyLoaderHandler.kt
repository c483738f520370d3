/*
 * Refreshes the checkout views after a quantity change: handleMessage posts a CheckOutRunnable
 * with code 4 on the UI thread, and onQtyLoaded rebuilds the views from result[0] and then closes
 * the shared progress dialog.
 */
package brinoria.book.store.library.activity

import android.os.Handler
import android.os.Looper
import android.os.Message
import brinoria.book.store.library.supports.BrinoriaBookStore_Utils

class QtyLoaderHandler(
    private val activity: BrinoriaBookStore_Check_out,
    private val result: Array<String>,
    looper: Looper
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        activity.runOnUiThread(CheckOutRunnable(activity, result, 4))
    }

    companion object {
        fun onQtyLoaded(activity: BrinoriaBookStore_Check_out, result: Array<String>) {
            println("onPostExecute")
            activity.view_set(result[0])
            // Dismiss the progress dialog shortly after the view is refreshed
            Handler(Looper.myLooper()!!).postDelayed({
                try {
                    BrinoriaBookStore_Utils.mProgress!!.dismiss()
                } catch (e: Exception) { e.printStackTrace() }
            }, 600)
        }
    }
}
