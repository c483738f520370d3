/*
 * Routes the outcome of a process-transaction request to the TransactionHandler according to the
 * payment mode fixed at construction. Success responses are dispatched by mode: some modes
 * complete at once, CARD may be handed to a registered callback listener, and UPI_INTENT launches
 * the chosen UPI app from a deep link. Error responses always end in handler.onError. The handler
 * and view are shared by every path, and the loader is hidden before a UPI app is opened.
 */
package paymentresponse

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import broadcast.LocalBroadcaster
import f7.z_2
import json.JsonSerializer
import net.one97.paytm.nativesdk.base.DependencyProvider
import net.one97.paytm.nativesdk.paymethods.datasource.PaymentMethodDataSource
import net.one97.paytm.nativesdk.paymethods.model.processtransaction.ProcessTransactionInfo
import network.ResponseError
import org.json.JSONObject
import java.util.HashMap

class TransactionResponseCallback(
    val handler: TransactionHandler,
    val paymentMode: String,
    private val view: View
) : PaymentMethodDataSource.Callback {

    override fun onResponse(response: Any?) {
        // A null response passes the cast as null, but a non-null response of any other type
        // throws ClassCastException here; a paymentMode matching no branch below does nothing.
        val info = response as ProcessTransactionInfo?
        when (paymentMode) {
            "UPI_PUSH",
            "WALLET",
            "POSTPAID",
            "GIFT_VOUCHER",
            "COD" -> handler.onSuccess(info)
            "CARD" -> handleCardCallback(info)
            "UPI_COLLECT",
            "NB",
            "PPB" -> handler.onFailure(info, view)
            "UPI_INTENT" -> openUpiApplication(info)
        }
    }

    private fun openUpiApplication(processTransactionInfo: ProcessTransactionInfo?) {
        handler.hideLoader(view)
        // When there is no deep-link info the handler gets onError; when deepLinkInfo exists but
        // deepLinkHolder is null, nothing follows the hidden loader.
        if (processTransactionInfo?.body?.deepLinkInfo != null) {
            val deepLinkHolder = handler.deepLinkHolder
            if (deepLinkHolder != null) {
                val context = deepLinkHolder.b as Context
                val resolveInfo = deepLinkHolder.c as ActivityInfo
                var deepLinkUrl = ""
                // The deep-link info is serialized back to JSON so both shapes can be probed: a
                // non-empty body.deepLink wins, e.g. {"body":{"deepLink":"x"}} gives "x";
                // otherwise a top-level deepLink is used.
                val jsonObject = JSONObject(JsonSerializer().serialize(processTransactionInfo.body.deepLinkInfo))
                if (jsonObject.has("body") && (jsonObject["body"] as JSONObject).has("deepLink")
                    && !TextUtils.isEmpty((jsonObject["body"] as JSONObject)["deepLink"] as String)
                ) {
                    deepLinkUrl =
                        ((jsonObject["body"] as JSONObject)["deepLink"] as String)
                } else if (jsonObject.has("deepLink")) {
                    // Only the top-level shape also stores transId and cashierRequestId, and
                    // getString throws JSONException if either key is absent, outside the try
                    // below.
                    deepLinkUrl = jsonObject.getString("deepLink")
                    DependencyProvider.getPaytmHelper()
                        .setTransId(jsonObject.getString("transId"))
                    DependencyProvider.getPaytmHelper()
                        .setCashierRequestId(jsonObject.getString("cashierRequestId"))
                }
                if (!TextUtils.isEmpty(deepLinkUrl)) {
                    val uri = Uri.parse(deepLinkUrl)
                    val deepLinkUri = uri.buildUpon().toString()
                    try {
                        // Setting an explicit component sends the intent straight to the resolved
                        // activity instead of letting the system pick a handler.
                        val cn = ComponentName(
                            resolveInfo.applicationInfo.packageName,
                            resolveInfo.name
                        )
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(deepLinkUri)
                        intent.component = cn
                        // From an Activity the app is started with request code 187, so its result
                        // comes back to that activity; other contexts use a plain startActivity.
                        if (context is Activity)
                            context.startActivityForResult(
                                intent,
                                187
                            )
                        else
                            context.startActivity(intent)
                        // The PSP_App_invoke success event is logged only after the start call
                        // returns without throwing.
                        val extraDataMap = HashMap<String, String>()
                        extraDataMap["PspApp"] = resolveInfo.packageName
                        extraDataMap["status"] = "success"
                        DependencyProvider.getEventLogger()?.sendLogs(
                            "CUI_SDK_PG",
                            "PSP_App_invoke",
                            extraDataMap
                        )
                    } catch (e: Exception) {
                        // A launch failure is logged and swallowed; the handler gets no further
                        // callback.
                        DependencyProvider.getEventLogger()?.sendCrashLogs(
                            "net.one97.paytm.nativesdk.data", "openUpiApplication", e
                        )
                        z_2.logException(e, "Something went wrong when opening application")
                    }
                }
            }
        } else handler.onError(info = processTransactionInfo, view = view)
    }

    private fun handleCardCallback(info: ProcessTransactionInfo?) {
        // All four conditions must hold for the listener to receive the info; otherwise the card
        // flow falls back to handler.onFailure.
        if (handler.callbackEnabled && DependencyProvider.getCallbackListener() != null && !DependencyProvider.getMerchantHelper().isPTCCallbackUrlNull && info != null) {
            val bundle = Bundle()
            bundle.putSerializable("processTransactionInfo", info)
            DependencyProvider.getCallbackListener()
                ?.onProcessTransactionResponse(bundle)
            // After the listener gets the bundle, a local "kill" broadcast with save_activity
            // "none" is sent on the activity's application context.
            val intent = Intent("kill")
            intent.putExtra("save_activity", "none")
            LocalBroadcaster.getInstance((handler.activity).applicationContext)
                .sendBroadcast(intent)
        } else
            handler.onFailure(info, view)
    }

    override fun onErrorResponse(error: ResponseError?, response: Any?) {
        val processTransactionInfo = response as ProcessTransactionInfo?
        if (paymentMode === "UPI_PUSH" && DependencyProvider.getPaytmHelper()
                .isPaytmApp(handler.activity)
        ) {
            // RESPCODE is set only when body.txnInfo is a Map; a non-String "RESPCODE" value
            // throws ClassCastException, which is caught and sent as a crash log.
            var RESPCODE: String? = null
            try {
                if (processTransactionInfo != null) {
                    if (processTransactionInfo.body != null) {
                        if (processTransactionInfo.body.txnInfo != null) {
                            if (processTransactionInfo.body.txnInfo is Map<*, *>) {
                                val map = processTransactionInfo.body.txnInfo as Map<String, Any>?
                                RESPCODE = map!!["RESPCODE"] as String?
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                if (DependencyProvider.getEventLogger() != null)
                    DependencyProvider.getEventLogger().sendCrashLogs(
                        "net.one97.paytm.nativesdk.data", "handleUpiPushErrorResponse", e
                    )
            }

            if (RESPCODE != null) {
                if (RESPCODE.equals("202", ignoreCase = true)) {
                } else if (RESPCODE.equals("372", ignoreCase = true)) {
                } else if (RESPCODE.equals("196", ignoreCase = true)) {
                } else if (RESPCODE.equals("196", ignoreCase = true)) {

                }
            }
            // Whatever RESPCODE holds, this branch ends in the same onError call as the else
            // branch.
            handler.onError(processTransactionInfo, view)
        } else
            handler.onError(processTransactionInfo, view)
    }
}
