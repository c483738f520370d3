/*
 * Turns the server's reply to a cash-on-delivery order into feedback on the checkout screen. The
 * handler keeps the activity and a result array given at construction. On any message it posts a
 * CheckOutRunnable to the activity's UI thread with that array, the activity and code 0.
 * processOrderResult reads result[0] as a JSON array. On a "success" status it clears the stored
 * cart count, closes checkout and opens the main book screen; in every case it then tries to
 * dismiss the shared progress dialog.
 */
package brinoria.book.store.library.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.widget.Toast
import brinoria.book.store.library.supports.BrinoriaBookStore_Utils
import org.json.JSONArray
import org.json.JSONException

class CodConformHandler(
    private val activity: BrinoriaBookStore_Check_out,
    private val result: Array<String?>,
    looper: Looper
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        activity.runOnUiThread(CheckOutRunnable(result, activity, 0))
    }

    companion object {
        fun processOrderResult(activity: BrinoriaBookStore_Check_out, result: Array<String?>) {
            println("onPostExecute")
            if (result[0] != null) {
                try {
                    // Only the first object is read; a malformed string or a missing "status" key
                    // throws JSONException, which skips the rest of this block.
                    val json = JSONArray(result[0]).getJSONObject(0)
                    if (json.getString("status") == "success") {
                        Toast.makeText(activity, "Order successfully placed", Toast.LENGTH_SHORT).show()
                        BrinoriaBookStore_Utils.isPaymentResult = "my_orders"
                        activity.sharedPreference!!.removeString(activity, "global_cart_count")
                        activity.finish()
                        val intent = Intent(
                            activity,
                            BrinoriaBookStore_MainBookActivity::class.java
                        )
                        intent.putExtra("via_deeplink", false)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(intent)
                    } else {
                        Toast.makeText(activity, "Something went wrong...", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Log.i("EVENT", "response : $e")
                }
            }
            try {
                BrinoriaBookStore_Utils.mProgress!!.dismiss()
            } catch (e: Exception) { e.printStackTrace() }
        }
    }
}
