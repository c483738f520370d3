/*
 * Interprets the reply from a UPI payment app and routes the user on. upiPaymentDataOperation
 * checks connectivity and parses the reply string in dataList[0] into a status and a reference. It
 * then shows a toast for success, cancellation or failure and calls Send_Transaction_Details,
 * which opens the payment activity and closes the current one. isAppInstalled is a separate check
 * against the package manager.
 */
package brinoria.diya_library

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import android.webkit.WebView
import brinoria.diya_library.activity.DiyaActivityPayment
import java.util.Locale

object UpiPayment {

    fun isAppInstalled(context: Activity, packageName: String?): Boolean {
        return try {
            // getApplicationInfo throws NameNotFoundException for a package that is not installed;
            // a null packageName fails on !! instead, which is not caught.
            context.packageManager.getApplicationInfo(packageName!!, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            println("==== erroe : ${e.message}")
            false
        }
    }

    fun upiPaymentDataOperation(
        context: Activity,
        dataList: ArrayList<String>,
        pref: DiyaSharedPreference,
        view: WebView?
    ) {
        if (!UseMe.isNetworkAvailable(context)) {
            UseMe.toast_center(context, UseString.NET_CHECK)
            return
        }
        Log.d("=====", "upiPaymentDataOperation: " + dataList[0])
        var responseStr = ""
        var statuses = ""
        var payCancel = ""
        Log.d("UPIPAY", "upiPaymentDataOperation: " + dataList[0])
        // For example "Status=SUCCESS&txnRef=ab1" gives statuses "success" and responseStr "ab1";
        // keys match without regard to case, and a later ApprovalRefNo or txnRef overwrites an
        // earlier one.
        val response = (dataList[0] ?: "discard").split("&").dropLastWhile { it.isEmpty() }.toTypedArray()
        for (str in response) {
            val equalStr = str.split("=").dropLastWhile { it.isEmpty() }.toTypedArray()
            if (equalStr.size >= 2) {
                if (equalStr[0].lowercase(Locale.getDefault()) == "Status".lowercase(Locale.getDefault())) {
                    statuses = equalStr[1].lowercase(Locale.getDefault())
                } else if (equalStr[0].lowercase(Locale.getDefault()) == "ApprovalRefNo".lowercase(Locale.getDefault()) || equalStr[0].lowercase(Locale.getDefault()) == "txnRef".lowercase(Locale.getDefault())) {
                    responseStr = equalStr[1]
                }
            } else {
                // A piece with no value, such as "discard" or "Status=" (whose empty tail is
                // dropped), marks the payment as cancelled; a success status elsewhere in the
                // reply still wins below.
                payCancel = "Payment cancelled by user."
            }
        }
        pref.getString(context, "EMPLOYER_PLAN_AMOUND")
        val planId = pref.getString(context, "EMPLOYER_PLAN_ID")
        if (statuses == "success") {
            UseMe.toast_center(context, "Transaction successful.")
            Log.d("UPI", "responseStr: $responseStr")
            Send_Transaction_Details(context, "TXN_${statuses.uppercase(Locale.getDefault())}", responseStr, planId!!, "1", pref)
        } else if (payCancel == "Payment cancelled by user.") {
            UseMe.toast_center(context, "Payment cancelled by user.")
            Send_Transaction_Details(context, "TXN_FAILURE", responseStr, planId!!, "1", pref)
        } else {
            Send_Transaction_Details(context, "TXN_FAILURE", responseStr, planId!!, "1", pref)
            UseMe.toast_center(context, "Transaction failed.Please try again")
        }
    }

    private fun Send_Transaction_Details(
        activity: Activity,
        status: String,
        responsestring: String,
        planId: String,
        planAmount: String,
        preference: DiyaSharedPreference
    ) {
        // Every outcome ends here, so success, cancel and failure all lead to the same screen
        // while the calling activity is finished.
        activity.startActivity(Intent(activity, DiyaActivityPayment::class.java))
        activity.finish()
    }
}
