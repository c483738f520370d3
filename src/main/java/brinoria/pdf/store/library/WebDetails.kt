/*
 * Shows a book's description in a WebView and lets the user view samples, buy the book, or open
 * PDFs already owned, with payment done either through a UPI intent or through the payment SDK
 * callbacks this activity implements. onCreate copies the book fields from the launching intent's
 * extras into properties, wraps the description in an HTML page, applies dark mode, and gives all
 * four buttons one click-listener class told apart by index 0 to 3. onResume recomputes button
 * labels and visibility from the comma-separated "purchased_book" preference and the price.
 * Payment results come back through onActivityResult (request code 1000) or onTransactionResponse,
 * and the second path forwards a form-encoded body, paymentUrl and productId to Payment_Webview.
 */
package brinoria.pdf.store.library

import android.app.Dialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import network.ApiClient
import util.PrefStore
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import web.ScreenWebViewClient
import dialogs.LoadingDialogs
import com.google.gson.Gson
import app.quadevik.QuadeVikUtils
import brinoria.book.store.library.activity.LongClickHandler
import net.one97.paytm.nativesdk.PaytmSDK
import net.one97.paytm.nativesdk.app.CardProcessTransactionListener
import net.one97.paytm.nativesdk.paymethods.model.processtransaction.ProcessTransactionInfo
import net.one97.paytm.nativesdk.transcation.model.TransactionInfo
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Arrays
import app.payment3.MessageHandler
import app.payment3.LayoutIds
import app.payment3.SupportContactController
import app.payment3.StringIds
import app.payment3.ViewIds
import app.payment3.WebDetailsClickListener
import app.payment3.DownloadThread
import app.payment3.PaymentResponseCallback2
import app.payment3.WebFeedbackThread
import app.payment3.WebResultHandler

class WebDetails : AppCompatActivity(), CardProcessTransactionListener {

    lateinit var webView: WebView
    lateinit var viewBookButton: TextView
    lateinit var viewSampleButton: TextView
    lateinit var buyButton: TextView
    lateinit var secondBuyButton: TextView
    lateinit var bookTitleView: TextView
    lateinit var transactionTimer: SupportContactController

    /**
     * HTML fragment placed inside the page body; if it is null, string concatenation puts the
     * literal text "null" into the page.
     */
    var details: String? = ""
    @JvmField
    var postDetails: String? = ""
    var sample1: String? = ""
    var sample2: String? = ""
    @JvmField
    var productId: String? = ""
    var title: String? = ""
    var fileName: String? = ""
    /**
     * Null or empty means the book has a single PDF; any other value switches onResume to the
     * two-file layout.
     */
    var fileName1: String? = ""
    /**
     * Only the exact string "0" marks the book as free in onResume, so a value such as "0.00"
     * still shows the buy button.
     */
    var amount: String? = ""
    @JvmField
    var discountAmount: String? = ""
    var fileNameSize: String? = ""
    var spdfFileNameSize: String? = ""
    var fileName1Size: String? = ""
    var spdfFileName1Size: String? = ""
    @JvmField
    var progressDialog: Dialog? = null

    @JvmField
    val sharedPreference = PrefStore(14, null)
    @JvmField
    var paytmSdk: PaytmSDK? = null

    @JvmField
    var txnRef: String? = ""
    @JvmField
    var orderRef: String? = ""
    @JvmField
    var paymentUrl: String? = ""
    @JvmField
    val paramMap = hashMapOf<String?, String?>()
    @JvmField
    var pendingItems: ArrayList<app.resolve.ResolvedApp>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_web_details_pdf)

        webView = findViewById(ViewIds.web)
        viewBookButton = findViewById(ViewIds.txt_viewbook)
        viewSampleButton = findViewById(ViewIds.txt_viewbook1)
        secondBuyButton = findViewById(ViewIds.txt_buybook1)
        buyButton = findViewById(ViewIds.txt_buybook)
        bookTitleView = findViewById(ViewIds.txt_detailbook)

        // Bundle.getString returns null for an absent key, so these fields can become null even
        // though they start as "".
        val intent = intent
        val b = intent.extras
        if (b != null) {
            details = b.getString("details")
            postDetails = b.getString("postdetails")
            sample1 = b.getString("sample1")
            sample2 = b.getString("sample2")
            productId = b.getString("product_id")
            title = b.getString("title")
            fileName = b.getString("filename")
            fileName1 = b.getString("filename1")
            fileNameSize = b.getString("filename_size")
            spdfFileNameSize = b.getString("spdf_filename_size")
            fileName1Size = b.getString("filename1_size")
            spdfFileName1Size = b.getString("spdf_filename1_size")
            amount = b.getString("amount")
            discountAmount = b.getString("discount_amount")
        }

        // A null title leaves the TextView empty rather than failing.
        bookTitleView.text = title

        webView.setOnLongClickListener(LongClickHandler(26))

        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true

        webView.settings.javaScriptEnabled = true

        // The @font-face rule loads the font from the app assets, and the color-scheme meta tag
        // lets the page render in both light and dark schemes.
        var htmlContent: String = "<!DOCTYPE html> <html><head><style>  table { <font face='bamini' > }</style><style> @font-face { font-family:'bamini'; src: url('file:///android_asset/baamini.ttf') } </style><meta name='color-scheme' content='dark light'> </head> <body><br>" + details + "</body></html>"

        if (details != null) {
            webView.loadDataWithBaseURL("", htmlContent, "text/html", "utf-8", null)
        } else {
            webView.loadDataWithBaseURL("", htmlContent, "text/html", "utf-8", null)
        }
        // From API 33 algorithmic darkening is used, falling back to force-dark if that call
        // throws; below 33 force-dark is applied only when the WebView reports the feature.
        if (QuadeVikUtils.isDarkModeEnabled(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                try {
                    webView.settings.setAlgorithmicDarkeningAllowed(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    WebSettingsCompat.setForceDark(webView.settings, WebSettings.FORCE_DARK_ON)
                }
            } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(webView.settings, WebSettings.FORCE_DARK_ON)
            }
        } else {
            // Darkening is switched off explicitly in light mode, mirroring the dark-mode branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                try {
                    webView.settings.setAlgorithmicDarkeningAllowed(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                    WebSettingsCompat.setForceDark(webView.settings, WebSettings.FORCE_DARK_OFF)
                }
            } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(webView.settings, WebSettings.FORCE_DARK_OFF)
            }
        }

        webView.webViewClient = ScreenWebViewClient(this, 2)

        // Index 0 is the first view/sample button, 1 the second sample button, 2 the main buy
        // button and 3 the second PDF button.
        viewBookButton.setOnClickListener(WebDetailsClickListener(this, 0))
        viewSampleButton.setOnClickListener(WebDetailsClickListener(this, 1))
        buyButton.setOnClickListener(WebDetailsClickListener(this, 2))
        secondBuyButton.setOnClickListener(WebDetailsClickListener(this, 3))
        // Must be created here because onTransactionResponse calls start and cancel on it without
        // a null check.
        transactionTimer = SupportContactController(this, 0)

    }

    /**
     * Shows a loading dialog, then sends action=get_payment_type and leaves the response to
     * PaymentResponseCallback2 in mode 1; the context must be an AppCompatActivity or the cast
     * throws ClassCastException.
     */
    fun getPaymentType(context: Context) {
        LoadingDialogs.createLoadingDialog(context, "Loading...").show()
        val parameterMap = HashMap<String, String?>()
        parameterMap["action"] = "get_payment_type"

        println("==== map input : $parameterMap")
        ApiClient.getApiService().getPaymentType(parameterMap).enqueue(
            PaymentResponseCallback2(
                this,
                context as AppCompatActivity, 1
            ))
    }

    fun Amount_pay_fun_old(pac_name: String?) {
        println("pac name : $pac_name")
        val uri = Uri.Builder()
            .scheme("upi")
            .authority("pay")
            .appendQueryParameter("pa", "acmebooks@examplebank")
            .appendQueryParameter("pn", "Acme Books")
            .appendQueryParameter("tr", "" + txnRef)
            .appendQueryParameter("tn", QuadeVikUtils.getUpiReferrerPath(this) + title)
            .appendQueryParameter("am", "" + (discountAmount)) //Total amount that needs to be collected
            .appendQueryParameter("cu", "INR")
            .build()
        val upiPayIntent = Intent(Intent.ACTION_VIEW)
        upiPayIntent.data = uri
        // "other_upi" lets the user pick any app that can handle the URI, and a toast is shown
        // when none can; any other value is taken as the package name of one chosen UPI app.
        if (pac_name=="other_upi") {
            val chooser = Intent.createChooser(upiPayIntent, "Pay with")
            if (null != chooser.resolveActivity(packageManager)) {
                startActivityForResult(chooser, 1000)
                // The progress dialog is closed only on this chooser path, after the payment
                // screen has been launched.
                progressDialog?.let { if (it.isShowing) it.dismiss() }
            } else {
                Toast.makeText(this, "No UPI app found, please install one to continue", Toast.LENGTH_SHORT).show()
            }
        } else {
            try {
                // Restricting the intent to one package makes startActivityForResult throw
                // ActivityNotFoundException if that app is missing, which the catch turns into a
                // toast.
                upiPayIntent.setPackage(pac_name)
                startActivityForResult(upiPayIntent, 1000)
            }catch(io : ActivityNotFoundException){
                Toast.makeText(this, "Something went wrong... Please try again...", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Handles only request 1000 with a data intent, reading the Status, txnId, txnRef and
     * responseCode extras from the UPI app.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && data != null) {
            val paymentStatus = data.getStringExtra("Status")
            val transactionId = data.getStringExtra("txnId")
            val orderId = data.getStringExtra("txnRef")
            val paymentId = data.getStringExtra("responseCode")
            println("dddd onActivityResult paymentStatus--$paymentStatus")
            println("dddd onActivityResult transactionID--$transactionId")
            println("dddd onActivityResult orderID--$orderId")
            println("dddd onActivityResult paymentID--$paymentId")
            // Kotlin's String?.equals returns false for null, so a missing Status, or one that is
            // neither SUCCESS nor FAILURE/FAILED in any letter case, leads to no action.
            if (paymentStatus.equals("SUCCESS", true)) {
                val result = arrayOf("")
                QuadeVikUtils.createProgressDialog(this, resources.getString(StringIds.loading_page_pdf), false).show()
                // onActivityResult runs on the main thread, so myLooper() is non-null here; the
                // handler and the thread receive the same mode, 0 for success and 1 for failure.
                val resultHandler = WebResultHandler(this, Looper.myLooper()!!, 0)
                WebFeedbackThread(this, transactionId, result, resultHandler, 0).start()
            } else if (paymentStatus.equals("FAILURE", true) || paymentStatus.equals("FAILED", true)) {
                val result = arrayOf("")
                QuadeVikUtils.createProgressDialog(this, resources.getString(StringIds.loading_page_pdf), false).show()
                val resultHandler = WebResultHandler(this, Looper.myLooper()!!, 1)
                WebFeedbackThread(this, transactionId, result, resultHandler, 1).start()
            }
        }
    }

    /**
     * Builds an application/x-www-form-urlencoded body from the transaction map and opens
     * Payment_Webview to post it to paymentUrl.
     */
    fun SendNewPaymentDetails(serverData: HashMap<String?, String?>) {
        var postDatas: String? = null
        try {
            // The string template turns a missing key into "null", and URL encoding turns spaces
            // into "+", so "TXN SUCCESS" is sent as STATUS=TXN+SUCCESS.
            val txnStatus = URLEncoder.encode("${serverData["TXN_STATUS"]}", "UTF-8")
            val txnChecksumHash = URLEncoder.encode("${serverData["TXN_CHECKSUMHASH"]}", "UTF-8")
            val txnOrderId = URLEncoder.encode("${serverData["TXN_ORDERID"]}", "UTF-8")
            val txnAmount = URLEncoder.encode("${serverData["TXN_AMOUNT"]}", "UTF-8")
            val txnMID = URLEncoder.encode("${serverData["TXN_MID"]}", "UTF-8")
            val txnId = URLEncoder.encode("${serverData["TXN_ID"]}", "UTF-8")
            val txnRespCode = URLEncoder.encode("${serverData["TXN_RESPCODE"]}", "UTF-8")
            val txnBankTxnId = URLEncoder.encode("${serverData["TXN_BANKTXNID"]}", "UTF-8")
            val txnCurrency = URLEncoder.encode("${serverData["TXN_CURRENCY"]}", "UTF-8")
            val txnRespMsg = URLEncoder.encode("${serverData["TXN_RESPMSG"]}", "UTF-8")

            // PAYMENTMODE is always UPI on this path; if encoding had thrown, postDatas would stay
            // null and the "post" extra would be the text "null".
            postDatas = "STATUS="+txnStatus+"&CHECKSUMHASH="+txnChecksumHash+
                    "&ORDERID="+txnOrderId+"&TXNAMOUNT="+txnAmount+
                    "&MID="+txnMID+"&TXNID="+txnId+
                    "&RESPCODE="+txnRespCode+"&BANKTXNID="+txnBankTxnId+
                    "&CURRENCY="+txnCurrency+"&RESPMSG="+txnRespMsg+"&PAYMENTMODE="+URLEncoder.encode("UPI", "UTF-8")

        }catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        // TXN_FROM is cleared before Payment_Webview starts, so that screen sees an empty value
        // for this flow.
        sharedPreference.putString(this, "TXN_FROM", "")
        val i = Intent(this, Payment_Webview::class.java)
        i.putExtra("url", "" + paymentUrl)
        i.putExtra("post", "" + postDatas)
        i.putExtra("product_id", "" + productId)
        startActivity(i)

    }

    /**
     * The timer is started first and cancelled right away when a response with txnInfo arrives, so
     * only a null response or null txnInfo leaves it running.
     */
    override fun onTransactionResponse(inResponse: TransactionInfo?) {

        print("onTransactionResponse called")
        transactionTimer.start()
        if(inResponse != null && inResponse.txnInfo != null) {
            try {
                transactionTimer.cancel()
                if (LoadingDialogs.mProgress.isShowing)
                    LoadingDialogs.mProgress.dismiss()
            }catch (ex : Exception) {
                ex.printStackTrace()
            }
            // Gson serialises the SDK object's internal map, which nests the fields under repeated
            // nameValuePairs keys.
            val responseData: String = Gson().toJson(inResponse.txnInfo)
            println("onTransactionResponse from UPI APPS: $responseData")

            // The serialized JSONObject is wrapped in two nameValuePairs levels; strip the outer one
            val mResp =
                responseData.replace("{\"nameValuePairs\":{\"nameValuePairs\":", "", false)
            // The replace affects every "}}}}" in the string, not just the final one.
            val mResp2 = mResp.replace("}}}}", "}}", false)

            val serverData = hashMapOf<String?, String?>()
            try {
                val resp = JSONObject(mResp2)
                val result = resp.getJSONObject("nameValuePairs")
                println("value: $result")
                // optString returns "" for an absent key, so every map value is non-null and a
                // missing field is sent as an empty parameter.
                serverData["TXN_STATUS"] = result.optString("STATUS")
                serverData["TXN_CHECKSUMHASH"] = result.optString("CHECKSUMHASH")
                serverData["TXN_ORDERID"] = result.optString("ORDERID")
                serverData["TXN_AMOUNT"] = result.optString("TXNAMOUNT")
                serverData["TXN_MID"] = result.optString("MID")
                serverData["TXN_ID"] = result.optString("TXNID")
                serverData["TXN_RESPCODE"] = result.optString("RESPCODE")
                serverData["TXN_BANKTXNID"] = result.optString("BANKTXNID")
                serverData["TXN_CURRENCY"] = result.optString("CURRENCY")
                serverData["TXN_RESPMSG"] = result.optString("RESPMSG")

                println("onTransactionResponse from UPI APPS: $serverData")
                SendNewPaymentDetails(serverData)
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                println("onTransactionResponse error : " + e.message)
            } catch (e: JSONException) {
                e.printStackTrace()
                println("onTransactionResponse error : " + e.message)
            }
        }

    }

    /**
     * This callback and the three after it only close the shared loading dialog if it is showing
     * and show a toast; no payment state is reset.
     */
    override fun networkError() {
        if (LoadingDialogs.mProgress.isShowing)
            LoadingDialogs.mProgress.dismiss()

        Toast.makeText(this, "Payment network error", Toast.LENGTH_SHORT).show()
    }

    override fun onCardProcessTransactionResponse(inResponse: ProcessTransactionInfo?) {
        if (LoadingDialogs.mProgress.isShowing)
            LoadingDialogs.mProgress.dismiss()

        Toast.makeText(this, "Payment on Card Process Transaction Response", Toast.LENGTH_SHORT).show()
    }

    override fun onBackPressedCancelTransaction() {

        if (LoadingDialogs.mProgress.isShowing)
            LoadingDialogs.mProgress.dismiss()

        Toast.makeText(this, "Payment on back pressed cancel transaction", Toast.LENGTH_SHORT).show()
    }

    override fun onGenericError(errorCode: Int, errorMessage: String?) {

        if (LoadingDialogs.mProgress.isShowing)
            LoadingDialogs.mProgress.dismiss()

        Toast.makeText(this,"Payment on generic error",Toast.LENGTH_SHORT).show()
    }

    /**
     * Runs on each return to the screen, so a purchase recorded while away updates the buttons
     * without a restart.
     */
    override fun onResume() {
        super.onResume()
        // PDR_STORE_BUY is cleared each time the screen resumes.
        sharedPreference.putString(this, "PDR_STORE_BUY", "")
        val temp = sharedPreference.getString(
            this,
            "purchased_book"
        )
        // Trailing empty items are dropped, so "12,34," gives ["12","34"], and a productId of "34"
        // then counts as purchased.
        val book = temp.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val bookList = Arrays.asList(*book)

        // Owned and free books get the same layout: one "View PDF" button, or "View PDF1" and
        // "View PDF2" when fileName1 is set, with the sample buttons hidden.
        if (bookList.indexOf(productId) > -1) {
            if (fileName1 == null) {
                buyButton.text = "View PDF"
                viewBookButton.visibility = View.GONE
                viewSampleButton.visibility = View.GONE
            } else if (fileName1 == "") {
                buyButton.text = "View PDF"
                viewBookButton.visibility = View.GONE
                viewSampleButton.visibility = View.GONE
            } else {
                buyButton.text = "View PDF1"

                secondBuyButton.text = "View PDF2"
                secondBuyButton.visibility = View.VISIBLE
                viewBookButton.visibility = View.GONE
                viewSampleButton.visibility = View.GONE
            }
        } else if (amount == "0") {
            if (fileName1 == null) {
                buyButton.text = "View PDF"
                viewBookButton.visibility = View.GONE
                viewSampleButton.visibility = View.GONE
            } else if (fileName1 == "") {
                buyButton.text = "View PDF"
                viewBookButton.visibility = View.GONE
                viewSampleButton.visibility = View.GONE
            } else {
                buyButton.text = "View PDF1"

                secondBuyButton.text = "View PDF2"
                secondBuyButton.visibility = View.VISIBLE
                viewBookButton.visibility = View.GONE
                viewSampleButton.visibility = View.GONE
            }
        } else {
            buyButton.text = "Buy PDF"

            if (fileName1 == null) {
                viewBookButton.visibility = View.VISIBLE
                viewSampleButton.visibility = View.GONE
            } else if (fileName1 == "") {
                viewBookButton.visibility = View.VISIBLE
                viewSampleButton.visibility = View.GONE
            } else {
                viewBookButton.visibility = View.VISIBLE
                viewSampleButton.visibility = View.VISIBLE

                viewBookButton.text = "View Sample1"
                viewSampleButton.text = "View Sample2"
            }
        }

        // The saved app language is applied again on each resume.
        QuadeVikUtils.setLanguage(this, QuadeVikUtils.language)
    }

    /**
     * Shows a dialog the user cannot dismiss, then starts DownloadThread; the MessageHandler
     * receives the same dialog and one-element result array, presumably to close it when the
     * download ends, and must be created on a thread with a Looper or myLooper()!! throws.
     */
    fun downloadPdf(fileurl1: String, filename1: String, postDetails: String?, fileSize: String?) {
        val mDialog = ProgressDialog(this)
        mDialog.setMessage(resources.getString(StringIds.loading_page_pdf))
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(false)
        mDialog.show()

        val result = arrayOf("")
        val mHandler = MessageHandler(this, result, mDialog, Looper.myLooper()!!, 1)
        val downloadThread = DownloadThread(filename1, this, postDetails, result, fileurl1, fileSize, mHandler, DEFAULT_FLAG)
        downloadThread.start()

    }

    companion object{
        /**
         * Passed as the last argument of every DownloadThread started from this screen.
         */
        const val DEFAULT_FLAG = 0
    }
}
