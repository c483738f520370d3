/*
 * Handles the Retrofit results for a WebDetailsSingle screen in one of two ways, chosen by the
 * mode given at construction. In mode 0 it reads a list of PaymentParams, copies the first entry's
 * merchant id, order id, token and amount into the activity's productMap, builds a PaytmSDK on the
 * activity, and shows a dialog of installed UPI apps plus three card and banking entries. In any
 * other mode it reads a list of maps, copies fields of the first map into the activity, renders
 * its description as HTML in the activity's WebView, and sets the buy and view buttons from the
 * stored purchase list and the amount field. Both paths write straight into the activity's views
 * and fields, so the callbacks must run on the main thread.
 */
package app.payment3

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.Window
import android.webkit.WebSettings
import android.widget.ListView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.resolve.ResolvedApp
import androidx.core.content.ContextCompat
import dialogs.LoadingDialogs
import web.ScreenWebViewClient
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import brinoria.book.store.library.activity.ClickDispatcher
import brinoria.book.store.library.activity.LongClickHandler
import brinoria.pdf.store.library.WebDetailsSingle
import net.one97.paytm.nativesdk.BasePaytmSDK
import net.one97.paytm.nativesdk.PaytmSDK
import net.one97.paytm.nativesdk.Utils.Server
import payment.params.PaymentParams
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.quadevik.QuadeVikUtils
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

/**
 * Mode 0 handles the payment order request, any other mode the product details request.
 */
class WebDetailsCallback(
    val activity: WebDetailsSingle,
    val mode: Int
) : Callback<Any> {

    /**
     * On failure, mode 0 only dismisses the shared progress dialog so the screen is not left
     * blocked. Other modes hide the progress layout and show a retry message instead; progressText
     * is force-unwrapped, so it must be set before the call fails.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        when (mode) {
            0 -> {
                LoadingDialogs.mProgress.dismiss()
                call.cancel()
                println("==== map error : ${t.message}")
            }
            else -> {
                activity.progressText!!.text = "Please Try Again"
                activity.progressText!!.visibility = View.VISIBLE
                activity.progressLay.visibility = View.GONE
                println("error===${t.message}")
            }
        }
    }

    /**
     * Neither branch checks response.isSuccessful(); each decides what to do only from the shape
     * of the body.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (mode) {
            0 -> {
                println("==== map output : ${response.code()}")
                // The as? cast and firstOrNull make a null body, a non-list body, an empty list,
                // or a null or empty token all skip the dialog and fall through to the dismiss
                // below. The cast does not check element types, so the list's entries must really
                // be PaymentParams or the reads below throw.
                if ((response.body() as? List<PaymentParams>)?.firstOrNull()?.token?.isNotEmpty() == true) {
                    // The !! throws if the first entry has no callback URL.
                    activity.paymentUrl = (response.body() as List<PaymentParams>)[0].getCALLBACK_URL()!!
                    // Values are stored with toString(), so a null field becomes the text "null"
                    // rather than being left out.
                    activity.productMap["upi_mid"] = (response.body() as List<PaymentParams>)[0].getMid().toString()
                    activity.productMap["upi_order_id"] = (response.body() as List<PaymentParams>)[0].getORDER_ID().toString()
                    activity.productMap["upi_token"] = (response.body() as List<PaymentParams>)[0].token.toString()
                    activity.productMap["upi_amount"] = (response.body() as List<PaymentParams>)[0].getTXN_AMOUNT().toString()
                    // Logs the stored payment values with the token left out.
                    println("upi_status : ${activity.productMap.filterKeys { it != "upi_token" }}")
                    val paymentMid = activity.productMap["upi_mid"].toString()
                    val paymentId = activity.productMap["upi_order_id"].toString()
                    val paymentSDKToken = activity.productMap["upi_token"].toString()
                    // The amount is parsed from its stored text: "149.00" becomes 149.0, while
                    // "null" or any other non-numeric text throws NumberFormatException here.
                    val txnAmount = activity.productMap["upi_amount"].toString().toDouble()
                    val easyPayRequest = PaytmSDK.Builder(
                        activity, paymentMid, paymentId,
                        paymentSDKToken, txnAmount, activity
                    )
                    // The server is set before build() is called on the builder.
                    BasePaytmSDK.setServer(Server.PRODUCTION)

                    activity.paytmSdk = easyPayRequest.build()
                    // The unparsed text is used for display, so "149.00" shows as "PAY NOW ₹
                    // 149.00" in the dialog.
                    val paymentAmount = activity.productMap["upi_amount"].toString()
                    try {
                        Uri.Builder().scheme("upi").authority("pay")
                        // A failure here is only printed, so extraList keeps whatever it held
                        // before. The loops below use !!, so it must be non-null by the time they
                        // run.
                        activity.extraList = BasePaytmSDK.getPaymentsHelper().getUpiAppsInstalled(activity)
                        if (activity.extraList != null) {
                            println("upiAppsInstalled.size  : ${activity.extraList!!.size}")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // The debit and credit entries both use the same credit-card drawable.
                    val debitCard: Drawable? = ContextCompat.getDrawable(activity, DrawableIds.brinoria_pdf_image_credit_card)
                    // These entries carry a null resolveInfo, which sets them apart from the
                    // installed apps returned above.
                    val resolvedApp: ResolvedApp = ResolvedApp(null, "Debit Card", debitCard)

                    val creditCard: Drawable? = ContextCompat.getDrawable(activity, DrawableIds.brinoria_pdf_image_credit_card)
                    val creditCardApp: ResolvedApp = ResolvedApp(null, "Credit Card", creditCard)

                    val cashless: Drawable? = ContextCompat.getDrawable(activity, DrawableIds.brinoria_pdf_image_cashless_payment)
                    val cashlessApp: ResolvedApp = ResolvedApp(null, "Net Banking", cashless)

                    // The three fixed entries are appended after the installed apps, so before
                    // reordering they sit at the end of the list.
                    activity.extraList?.add(resolvedApp)
                    activity.extraList?.add(creditCardApp)
                    activity.extraList?.add(cashlessApp)

                    // GPay goes first, PhonePe right behind it (or first when GPay is missing)
                    var gpayApp: ResolvedApp? = null
                    // The range is fixed when the loop starts, and each removeAt is paired with an
                    // add, so the size never changes. For example, [A, GPay, B] at i=1 becomes
                    // [GPay, A, B], and the PhonePe check that follows reads index 1, which now
                    // holds A.
                    for (i in 0 until activity.extraList!!.size) {
                        println("upi app name ${activity.extraList!![i].label}")
                        if (activity.extraList!![i].label == "GPay") {
                            gpayApp = ResolvedApp(
                                activity.extraList!![i].resolveInfo, activity.extraList!![i].label,
                                activity.extraList!![i].icon
                            )
                            // After this move, index i holds the entry that was at i-1, which has
                            // already been checked, so no entry is skipped.
                            activity.extraList?.removeAt(i)
                            activity.extraList?.add(0, gpayApp)
                        }
                        // For example, [GPay, A, PhonePe] at i=2 becomes [GPay, A] and then [GPay,
                        // PhonePe, A]. If PhonePe comes first instead, as in [PhonePe, A, GPay],
                        // it is moved to index 0, and GPay is later put in front of it. Either way
                        // the order ends as GPay, PhonePe, then the rest.
                        if (activity.extraList!![i].label == "PhonePe") {
                            val ppeApp = ResolvedApp(
                                activity.extraList!![i].resolveInfo,
                                activity.extraList!![i].label,
                                activity.extraList!![i].icon
                            )
                            activity.extraList?.removeAt(i)
                            when {
                                // gpayApp is the exact instance that was inserted, so contains
                                // finds it. While no GPay entry has been seen, gpayApp is null and
                                // PhonePe goes to index 0.
                                activity.extraList!!.contains(gpayApp) -> {
                                    activity.extraList?.add(1, ppeApp)
                                }
                                else -> {
                                    activity.extraList?.add(0, ppeApp)
                                }
                            }

                        }
                    }
                    val dialog = Dialog(activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(LayoutIds.brinoria_pdf_layout_payment_choose_dialog)
                    if (dialog.window != null) {
                        // Makes the window background transparent, so only the layout's own card
                        // shows.
                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }
                    val payNow = dialog.findViewById<CardView>(ViewIds.pay_crd)
                    val amount = dialog.findViewById<TextView>(ViewIds.amount_txt)
                    val intimateText = dialog.findViewById<TextView>(ViewIds.intimate_text)
                    val payList = dialog.findViewById<ListView>(ViewIds.payment_list)
                    amount.text = "PAY NOW \u20B9 $paymentAmount"
                    intimateText.text = "\u20B9 $paymentAmount"
                    // Holds one false flag per list entry, in the same order as extraList. The
                    // adapter and the pay handler receive the same instance, so any flag the
                    // adapter sets is visible when Pay is clicked.
                    val listSelect = ArrayList<Boolean>()
                    for (i in 0 until activity.extraList!!.size) {
                        listSelect.add(i, false)
                    }
                    payList.adapter = PaymentAdapter(
                        activity,
                        activity.extraList!!, listSelect,
                        2
                    )
                    payNow.setOnClickListener(ClickDispatcher(listSelect, activity, activity, dialog, 17))
                    // The dialog can be dismissed with Back but not by touching outside it.
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                }
                // Runs on every mode-0 response, whether or not the dialog was shown.
                LoadingDialogs.mProgress.dismiss()
            }
            else -> {
                // A null body, as on an error response, leaves the progress layout visible and
                // shows no message.
                if (response.body() != null) {
                    // addAll appends and the list is never cleared here, so if this runs again the
                    // first product stays at index 0.
                    activity.productList.addAll(response.body() as Collection<HashMap<*, *>>)
                    activity.progressLay.visibility = View.GONE
                    println("response  ${response.body()}")
                    // An empty list shows a connectivity message when offline, and a no-results
                    // message otherwise.
                    if (activity.productList.size == 0) {
                        if (!QuadeVikUtils.isNetworkAvailable(activity)) {
                            activity.progressText!!.text = "No Internet Connection"
                            activity.progressText!!.visibility = View.VISIBLE
                        } else {
                            activity.progressText!!.text = "No PDF Found"
                            activity.progressText!!.visibility = View.VISIBLE
                        }
                    } else {
                        // Only the first product is used.
                        val map = activity.productList[0] as HashMap<Any, *>
                        // Fields read with ?: "" become empty when the key is missing, while
                        // fields built with "" + become the text "null", so the two styles give
                        // different results for the same missing key.
                        activity.pdfUrl = map["description"]?.toString() ?: ""
                        activity.orderId = "" + map["spdf_filename"]
                        activity.bookCode = map["spdf_filename1"]?.toString() ?: ""
                        activity.productId = "" + map["id"]
                        activity.bookName = "" + map["title"]
                        activity.bookPath = "" + map["filename"]
                        activity.sampleUrl = map["filename1"]?.toString() ?: ""
                        activity.sampleName = "" + map["filename_size"]
                        activity.sampleId = "" + map["spdf_filename_size"]
                        activity.sampleCode = "" + map["filename1_size"]
                        activity.sampleLink = "" + map["spdf_filename1_size"]
                        // purchaseStatus takes the "amount" value as text. Only the exact string
                        // "0" counts as free below, so "0.00" still gets the Buy label.
                        activity.purchaseStatus = "" + map["amount"]
                        activity.amount = "" + map["discount_amount"]
                        try {
                            // Builds a form-encoded string such as "action=payment&productid=42"
                            // for id 42. A missing id gives "productid=null".
                            activity.bookTitle = "action=" + URLEncoder.encode(
                                "payment",
                                "UTF-8"
                            ) + "&productid=" + URLEncoder.encode("" + map["id"], "UTF-8")
                        } catch (e: UnsupportedEncodingException) {
                            e.printStackTrace()
                        }
                        activity.txtDetailBook.text = activity.bookName
                        val webview = activity.webView!!
                        webview.setOnLongClickListener(LongClickHandler(27))
                        webview.settings.javaScriptEnabled = true
                        val mimeType = "text/html"
                        val encoding = "utf-8"
                        // The product description is placed unescaped into the body as raw HTML,
                        // with a font loaded from the app's assets. The color-scheme meta tag lets
                        // the page follow the light or dark theme.
                        val html = "<!DOCTYPE html> <html><head><style>  table { <font face='bamini' > }" +
                                "</style><style> @font-face { font-family:'bamini'; src: url('file:///android_asset/baamini.ttf')" +
                                " } </style><meta name='color-scheme' content='dark light'> </head> <body><br>" + activity.pdfUrl + "</body></html>"
                        if (activity.pdfUrl != null) {
                            webview.loadDataWithBaseURL("", html, mimeType, encoding, null)
                        } else {
                            webview.loadDataWithBaseURL("", html, mimeType, encoding, null)
                        }
                        // The WebView's darkening follows the app's dark-mode state.
                        val isDarkThemeOn: Boolean = QuadeVikUtils.isDarkModeEnabled(activity)
                        when {
                            isDarkThemeOn -> {
                                // On Tiramisu and later, algorithmic darkening is tried first, with force
                                // dark as the fallback if the helper throws.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    try {
                                        webview.settings.setAlgorithmicDarkeningAllowed(true)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        WebSettingsCompat.setForceDark(webview.settings, WebSettings.FORCE_DARK_ON)
                                    }
                                } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                                    WebSettingsCompat.setForceDark(webview.settings, WebSettings.FORCE_DARK_ON)
                                }
                            }
                            // In light mode, darkening is switched off on Tiramisu and later, and
                            // force dark is turned off on older versions that support it. On
                            // versions with neither option, nothing changes.
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> try {
                                webview.settings.setAlgorithmicDarkeningAllowed(false)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                WebSettingsCompat.setForceDark(webview.settings, WebSettings.FORCE_DARK_OFF)
                            }
                            WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK) -> WebSettingsCompat.setForceDark(webview.settings, WebSettings.FORCE_DARK_OFF)
                        }
                        webview.webViewClient = ScreenWebViewClient(activity, 3)
                        // productId comes from "" + map["id"], so a missing id gives "null" rather
                        // than an empty string, and the purchase lookup still runs.
                        if (activity.productId != "") {
                            val p = activity.sharedPreference
                            // Clears the stored PDR_STORE_BUY value every time product details
                            // load.
                            p.putString(activity, "PDR_STORE_BUY", "")
                            val purchasedBook = p.getString(activity, "purchased_book")
                            // Splits the comma-separated purchased_book value and drops trailing
                            // empty items, so "12,34," becomes ["12", "34"].
                            val purchasedBookList = ArrayList(
                                Arrays.asList(*purchasedBook.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
                            )
                            // indexOf needs an exact match, so "12" does not match a stored "123".
                            // The three cases are: already purchased, free (amount "0"), or buy.
                            if (purchasedBookList.indexOf(activity.productId) > -1) {
                                // A null or empty sampleUrl gives the same result. Only a
                                // non-empty one adds a second PDF button.
                                if (activity.sampleUrl == null) {
                                    activity.txtBuyBook.text = "View PDF"
                                    activity.txtViewBook.visibility = View.GONE
                                    activity.txtViewBook1.visibility = View.GONE
                                } else if (activity.sampleUrl == "") {
                                    activity.txtBuyBook.text = "View PDF"
                                    activity.txtViewBook.visibility = View.GONE
                                    activity.txtViewBook1.visibility = View.GONE
                                } else {
                                    // When a second file URL is present, both the first and second
                                    // PDF buttons are shown and the sample buttons are hidden.
                                    activity.txtBuyBook.text = "View PDF1"
                                    activity.txtBuyBook1.text = "View PDF2"
                                    activity.txtBuyBook1.visibility = View.VISIBLE
                                    activity.txtViewBook.visibility = View.GONE
                                    activity.txtViewBook1.visibility = View.GONE
                                }
                            } else if (activity.purchaseStatus == "0") {
                                if (activity.sampleUrl == null) {
                                    activity.txtBuyBook.text = "View PDF"
                                    activity.txtViewBook.visibility = View.GONE
                                    activity.txtViewBook1.visibility = View.GONE
                                } else if (activity.sampleUrl == "") {
                                    activity.txtBuyBook.text = "View PDF"
                                    activity.txtViewBook.visibility = View.GONE
                                    activity.txtViewBook1.visibility = View.GONE
                                } else {
                                    activity.txtBuyBook.text = "View PDF1"
                                    activity.txtBuyBook1.text = "View PDF2"
                                    activity.txtBuyBook1.visibility = View.VISIBLE
                                    activity.txtViewBook.visibility = View.GONE
                                    activity.txtViewBook1.visibility = View.GONE
                                }
                            } else {
                                // Not purchased and not free: the main button shows Buy, and one
                                // sample button is shown, or two when sampleUrl is non-empty.
                                activity.txtBuyBook.text = "Buy PDF"
                                if (activity.sampleUrl == null) {
                                    activity.txtViewBook.visibility = View.VISIBLE
                                    activity.txtViewBook1.visibility = View.GONE
                                } else if (activity.sampleUrl == "") {
                                    activity.txtViewBook.visibility = View.VISIBLE
                                    activity.txtViewBook1.visibility = View.GONE
                                } else {
                                    activity.txtViewBook.visibility = View.VISIBLE
                                    activity.txtViewBook1.visibility = View.VISIBLE
                                    activity.txtViewBook.text = "View Sample1"
                                    activity.txtViewBook1.text = "View Sample2"
                                }
                            }
                        } else if (activity.purchaseStatus == "0") {
                            if (activity.sampleUrl == null) {
                                activity.txtBuyBook.text = "View PDF"
                                activity.txtViewBook.visibility = View.GONE
                                activity.txtViewBook1.visibility = View.GONE
                            } else if (activity.sampleUrl == "") {
                                activity.txtBuyBook.text = "View PDF"
                                activity.txtViewBook.visibility = View.GONE
                                activity.txtViewBook1.visibility = View.GONE
                            } else {
                                activity.txtBuyBook.text = "View PDF1"
                                activity.txtBuyBook1.text = "View PDF2"
                                activity.txtBuyBook1.visibility = View.VISIBLE
                                activity.txtViewBook.visibility = View.GONE
                                activity.txtViewBook1.visibility = View.GONE
                            }
                        } else {
                            activity.txtBuyBook.text = "Buy PDF"
                            if (activity.sampleUrl == null) {
                                activity.txtViewBook.visibility = View.VISIBLE
                                activity.txtViewBook1.visibility = View.GONE
                            } else if (activity.sampleUrl == "") {
                                activity.txtViewBook.visibility = View.VISIBLE
                                activity.txtViewBook1.visibility = View.GONE
                            } else {
                                activity.txtViewBook.visibility = View.VISIBLE
                                activity.txtViewBook1.visibility = View.VISIBLE
                                activity.txtViewBook.text = "View Sample1"
                                activity.txtViewBook1.text = "View Sample2"
                            }
                        }
                    }
                    // The dividers are shown for any non-null body, including an empty list.
                    activity.line.visibility = View.VISIBLE
                    activity.line1.visibility = View.VISIBLE
                }
            }
        }
    }
}
