/*
 * Refreshes the checkout list once data arrives: handleMessage posts a CheckOutRunnable with code
 * 1 to the UI thread, and onDataLoaded rebuilds the views from result[0], then hides the loading
 * animation and shows the list and bottom bar.
 */
package brinoria.book.store.library.activity

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View

class DataLoadHandler(
    private val activity: BrinoriaBookStore_Check_out,
    private val result: Array<String>,
    looper: Looper
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        activity.runOnUiThread(CheckOutRunnable(activity, result, 1))
    }

    companion object {
        fun onDataLoaded(activity: BrinoriaBookStore_Check_out, result: Array<String>) {
            println("onPostExecute")
            activity.view_set(result[0])
            try {
                // Any failure here, such as a null view behind !!, is printed and stops the
                // remaining visibility changes.
                activity.imgLoading.visibility = View.GONE
                activity.frameAnimation!!.stop()
                activity.list!!.visibility = View.VISIBLE
                activity.bottom_lay!!.visibility = View.VISIBLE
            } catch (e: Exception) { e.printStackTrace() }
        }
    }
}
