/*
 * Refreshes checkout views after the main book data arrives: handleMessage posts a
 * CheckOutRunnable with code 2 on the UI thread, and onMainBookDataLoaded rebuilds the views from
 * result[0], stops the loading animation and shows the main book card, list and bottom bar.
 */
package brinoria.book.store.library.activity

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View

class MainBookDataLoadHandler(
    private val activity: BrinoriaBookStore_Check_out,
    private val result: Array<String>,
    looper: Looper
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        activity.runOnUiThread(CheckOutRunnable(activity, result, 2))
    }

    companion object {
        fun onMainBookDataLoaded(activity: BrinoriaBookStore_Check_out, result: Array<String>) {
            println("onPostExecute")
            activity.view_set(result[0])
            try {
                activity.imgLoading.visibility = View.GONE
                activity.frameAnimation!!.stop()
                activity.main_book_card!!.visibility = View.VISIBLE
                activity.list!!.visibility = View.VISIBLE
                activity.bottom_lay!!.visibility = View.VISIBLE
            } catch (e: Exception) { e.printStackTrace() }
        }
    }
}
