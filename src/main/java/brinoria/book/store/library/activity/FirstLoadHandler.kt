/*
 * Handles the first checkout load: handleMessage posts a CheckOutRunnable with code 3 on the UI
 * thread. onFirstLoadResult either stores the profile, address and payment options from the reply
 * in shared preferences and shows the checkout views, or shows a server or network error.
 * address_set(0) runs only after all four values are stored, and the loading animation is stopped
 * at the end.
 */
package brinoria.book.store.library.activity

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportStrings
import brinoria.book.store.library.supports.BrinoriaBookStore_Utils
import org.json.JSONArray
import org.json.JSONException

class FirstLoadHandler(
    private val activity: BrinoriaBookStore_Check_out,
    private val result: Array<String?>,
    looper: Looper
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        activity.runOnUiThread(CheckOutRunnable(result, activity, 3))
    }

    companion object {
        fun onFirstLoadResult(activity: BrinoriaBookStore_Check_out, result: Array<String?>) {
            val s = result[0]
            if (s != null) {
                try {
                    // The reply counts as failed if it holds the server-failure marker or contains
                    // "[]" anywhere, so an empty array nested inside an otherwise good reply also
                    // takes the error path.
                    if (!s.contains(BrinoriaBookStore_SupportStrings.serverFailed) &&
                        !result[0]!!.contains("[]")) {
                        // Store the profile, address and payment options from the response
                        val json = JSONArray(result[0]).getJSONObject(0)
                        activity.sharedPreference!!.putString(activity, "books_profile", json.getString("profile"))
                        activity.sharedPreference!!.putString(activity, "books_address", json.getString("address"))
                        activity.sharedPreference!!.putString(activity, "onlinepayment", json.getString("onlinepayment"))
                        activity.sharedPreference!!.putString(activity, "cashondelivery", json.getString("cashondelivery"))
                        activity.address_set(0)
                        activity.list!!.visibility = View.VISIBLE
                        activity.bottom_lay!!.visibility = View.VISIBLE
                    } else {
                        // A failed reply while the device is online is reported as a server
                        // problem; when offline, it is reported as a network problem.
                        if (BrinoriaBookStore_Utils.isNetworkAvailable(activity)) {
                            activity.serverNotFound(true)
                        } else {
                            activity.networkNotFound(true)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Log.i(activity.TAG, activity.logHandlerResMsg + "=== first_load ===" + e)
                }
            } else {
                // A null result, meaning no reply at all, is treated as a server problem without
                // checking the network.
                activity.serverNotFound(true)
            }
            activity.imgLoading.visibility = View.GONE
            activity.frameAnimation!!.stop()
        }
    }
}
