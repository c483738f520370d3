/*
 * Shows a single PDF product reached through an encoded link and handles viewing, downloading and
 * paying for it. onCreate decodes the link, extracts a product id (sent to fetchProductList) and
 * the values after "c=" and "close=", then wires four buttons to WebDetailsSingleClickListener. If
 * the link names no product, the activity sends the user to MainProductView instead. Payment runs
 * either as a UPI intent, answered in onActivityResult, or through the payment SDK listener
 * callbacks; a successful SDK response is re-encoded by SendNewPaymentDetails and posted through
 * Payment_Webview. onResume picks the button labels from the stored purchased-book list,
 * purchaseStatus and sampleUrl, fields that none of this file's methods assign.
 */
package brinoria.pdf.store.library

import android.app.Dialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import network.ApiClient

import util.PrefStore

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Arrays

import dialogs.LoadingDialogs

import com.google.gson.Gson

import app.quadevik.QuadeVikUtils

import net.one97.paytm.nativesdk.PaytmSDK
import net.one97.paytm.nativesdk.app.CardProcessTransactionListener
import net.one97.paytm.nativesdk.paymethods.model.processtransaction.ProcessTransactionInfo
import net.one97.paytm.nativesdk.transcation.model.TransactionInfo

import org.json.JSONObject

import app.payment3.SupportContactController
import app.payment3.WebDetailsSingleClickListener
import app.payment3.MessageHandler
import app.payment3.WebDetailsCallback
import app.payment3.PaymentStatusTask
import app.payment3.WebDetailsHandler
import app.payment3.ViewIds
import app.payment3.LayoutIds
import app.payment3.StringIds
import app.payment3.DownloadThread
import app.payment3.PaymentResponseCallback2

import api.ApiService

/**
 * Implements CardProcessTransactionListener, so the payment SDK reports outcomes through
 * networkError, onGenericError, onBackPressedCancelTransaction, onCardProcessTransactionResponse
 * and onTransactionResponse.
 */
class WebDetailsSingle : AppCompatActivity(), CardProcessTransactionListener {

    companion object { const val defaultCode = 0 }

    var productApi: ApiService? = null
    /**
     * Holds the number after "close=" in the link, or 0 when none is present. It is saved under
     * the "deeb_link_via" preference each time this activity hands control back to
     * MainProductView.
     */
    var dealLinkVia = 0

    @JvmField
    val sharedPreference: PrefStore = PrefStore(14, null)

    @JvmField
    var amount = ""
    @JvmField
    var extraList: ArrayList<app.resolve.ResolvedApp>? = null
    var pdfUrl: String = ""
    @JvmField
    var bookTitle: String = ""
    var orderId: String = ""
    var bookCode: String = ""
    @JvmField
    var productId: String = ""
    var paymentUrl: String = ""
    var purchaseStatus = ""
    var bookName: String = ""
    var priceAmount: String = ""
    /**
     * This is nullable, and onResume treats null and "" the same: only a non-empty value adds the
     * second sample or PDF button.
     */
    var sampleUrl: String? = ""
    var bookPath: String = ""
    var sampleId: String = ""
    var sampleCode: String = ""
    var sampleName: String = ""
    var sampleLink: String = ""
    /**
     * Sent as the "tr" parameter of the UPI payment URI in Amount_pay_fun_old.
     */
    @JvmField
    var txnRef: String = ""
    @JvmField
    var payStatus: String = ""

    var progressText: TextView? = null
    lateinit var line: LinearLayout
    lateinit var line1: LinearLayout
    lateinit var txtDetailBook: TextView
    lateinit var txtViewBook: TextView
    lateinit var txtViewBook1: TextView
    lateinit var txtBuyBook: TextView
    lateinit var txtBuyBook1: TextView
    var webView: WebView? = null
    lateinit var progressLay: LinearLayout

    @JvmField
    var paytmSdk: PaytmSDK? = null
    lateinit var bDialog: Dialog

    val productList = ArrayList<Any>()
    @JvmField
    var bookId = ""

    /**
     * Created at the end of onCreate; onTransactionResponse dereferences it with !!, so SDK
     * callbacks must not arrive before onCreate finishes.
     */
    var timer: SupportContactController? = null
    @JvmField
    val productMap = HashMap<String, String>()

    /**
     * Binds the views, shows the progress layout while hiding both button rows, and then parses
     * the "url" extra. Every branch either calls fetchProductList with a product id or redirects
     * to MainProductView and finishes.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_web_details_pdf)
        webView = findViewById(ViewIds.web)
        txtViewBook = findViewById(ViewIds.txt_viewbook)
        txtViewBook1 = findViewById(ViewIds.txt_viewbook1)
        txtBuyBook1 = findViewById(ViewIds.txt_buybook1)
        txtBuyBook = findViewById(ViewIds.txt_buybook)
        txtDetailBook = findViewById(ViewIds.txt_detailbook)
        progressLay = findViewById(ViewIds.progress_lay)
        progressText = findViewById(ViewIds.progress_text)

        line = findViewById(ViewIds.line)
        line1 = findViewById(ViewIds.line1)
        // Starts in a loading state: the progress layout is visible and both button rows are
        // INVISIBLE, not GONE, so the rows keep their space in the layout.
        progressLay.visibility = LinearLayout.VISIBLE
        line.visibility = LinearLayout.INVISIBLE
        line1.visibility = LinearLayout.INVISIBLE

        // This must be set before any fetchProductList call, because that method dereferences
        // productApi with !!.
        productApi = ApiClient.getApiService()

        val extras = intent.extras
        val url: String?
        if (extras != null && extras.getString("url") != null && extras.getString("url") != "") {
            var urls = extras.getString("url")
            // The link carries a 6-character prefix before the encoded address
            try {
                // Needs at least six characters, otherwise substring throws. If decoding fails,
                // urls keeps the raw extra, prefix included.
                urls = URLDecoder.decode(urls!!.substring(6), "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            // Example: for "x&id=42&c=7", splitting on "id=" gives ["x&", "42&c=7"], and splitting
            // the second part on "&" gives the product id "42". The dropLastWhile calls discard
            // trailing empty pieces, as Java's String.split does.
            if (urls!!.contains("&id=")) {
                val split = urls.split("id=".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                println("url result : " + split[1])
                val split1 = split[1].split("&".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                fetchProductList(split1[0])
                // Continuing the example, splitting on "c=" gives ["x&id=42&", "7"], so bookId
                // becomes "7".
                if (urls.contains("&c=")) {
                    val split_1 = urls.split("c=".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    var split_2 = split_1[1].split("&".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    bookId = split_2[0]
                }
            } else if (urls.contains("&c=")) {
                val split = urls.split("&c=".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                println("url result : " + split[1])
                val split1 = split[0].split("/".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                // The last path segment ends with "-<product id>"
                val split2 = split1[split1.size - 1].replace("?", "").split("-".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                fetchProductList(split2[split2.size - 1])
                // As in the first branch, the value after "c=" and before the next "&" becomes
                // bookId.
                val split_1 = urls.split("c=".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                var split_2 = split_1[1].split("&".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                bookId = split_2[0]
            } else {
                // With no "&id=" or "&c=", only the part before "&close=" is searched for a
                // product id.
                val split = urls.split("&close=".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val split1 = split[0].split("pdf_store/".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                // Example: for ".../pdf_store/some-title-42?&close=1", the last segment
                // "some-title-42?" becomes "some-title-42", and "42" is fetched.
                if (split1.size > 1) {
                    val split2 = split[0].split("/".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    val split3 = split2[split2.size - 1].replace("?", "").split("-".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                    fetchProductList(split3[split3.size - 1])
                } else {
                    // With no "pdf_store/" in the link there is no product to show. The "close="
                    // value is stored and the user is sent to MainProductView.
                    val split2 = urls.split("close=".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()

                    if (split2.size > 1) {
                        val split_1 = split2[1].split("&".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        // Example: "close=3&x=1" sets dealLinkVia to 3. A non-numeric value makes
                        // parseInt throw NumberFormatException.
                        dealLinkVia = Integer.parseInt(split_1[0])
                    }
                    PrefStore(14, null).putInt(this, "deeb_link_via", dealLinkVia)
                    val mainActivity = Intent(this, MainProductView::class.java)
                    startActivity(mainActivity)
                    // finish() does not return from onCreate, so the lines that follow still run
                    // after this branch.
                    finish()
                }
            }

            // Runs for every branch with a url. It parses "close=" again, so dealLinkVia is set
            // even when a product id was found.
            url = urls
            val split2 = url.split("close=".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()

            if (split2.size > 1) {
                val split_1 = split2[1].split("&".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                dealLinkVia = Integer.parseInt(split_1[0])
            }

        } else {
            // Without a usable link, the activity stores the current dealLinkVia (0 at this point)
            // and redirects.
            PrefStore(14, null).putInt(this, "deeb_link_via", dealLinkVia)
            val mainActivity = Intent(this, MainProductView::class.java)
            startActivity(mainActivity)
            finish()
        }

        // One listener class serves all four buttons; the second argument (0 to 3) tells it which
        // button was tapped.
        txtViewBook.setOnClickListener(WebDetailsSingleClickListener(this, 0))
        txtViewBook1.setOnClickListener(WebDetailsSingleClickListener(this, 1))
        txtBuyBook.setOnClickListener(WebDetailsSingleClickListener(this, 2))
        txtBuyBook1.setOnClickListener(WebDetailsSingleClickListener(this, 3))

        // The listener callbacks start and cancel this in onTransactionResponse.
        timer = SupportContactController(this, 1)

    }

    /**
     * Shows a non-cancellable progress dialog and starts DownloadThread. The thread and
     * MessageHandler share the dialog, the one-slot responseDetails array and a handler bound to
     * the calling thread's looper.
     */
    fun downloadPdf(
        fileurl1: String,
        filename1: String,
        filePath: String?,
        mode: String?
    ) {


        val pDialog = ProgressDialog(this)
        pDialog.setMessage(getString(StringIds.loading_page_pdf))
        pDialog.setCancelable(false)
        pDialog.setCanceledOnTouchOutside(false)
        pDialog.show()
        // A one-element array acts as a mutable slot that both the download thread and the handler
        // can reach.
        val responseDetails = arrayOf("")


        // myLooper() is null on a thread without a Looper, and the !! then throws, so this method
        // must be called from the main thread or another looper thread.
        val getLooper = Looper.myLooper()!!
        val handler = MessageHandler(this, responseDetails, pDialog, getLooper, 3)
        DownloadThread(
            filename1,
            this,
            filePath,
            responseDetails,
            fileurl1,
            mode,
            handler,
            1
        ).start()

    }

    /**
     * Asks the API for the product list of one id: action=product_list, book_ids=<id>, v_code=1.
     * The response is handed to WebDetailsCallback along with this activity.
     */
    fun fetchProductList(productId: String) {

        var stringMap = mutableMapOf("action" to "product_list")
        stringMap["book_ids"] = "" + productId
        stringMap["v_code"] = "1"
        // Empties productList before the new request is queued, so leftover entries from an
        // earlier call are gone.
        productList.clear()
        productApi!!.getProductList(stringMap).enqueue(WebDetailsCallback(this, 1))

    }

    /**
     * Starts a UPI payment with request code 1000, which onActivityResult checks for. "other_upi"
     * shows a chooser; any other value is used as the package name of the payment app.
     */
    fun Amount_pay_fun_old(pacName: String?) {
        println("pac name : $pacName")
        val p = Uri.Builder().scheme("upi").authority("pay")
            .appendQueryParameter("pa", "merchant@upi.example")
            .appendQueryParameter("pn", "Example Merchant")
            .appendQueryParameter("tr", "" + txnRef)
            .appendQueryParameter("tn", QuadeVikUtils.getUpiReferrerPath(this) + bookName)
            .appendQueryParameter("am", "" + amount)
            .appendQueryParameter("cu", "INR").build()


        val upiPayIntent = Intent(Intent.ACTION_VIEW)
        upiPayIntent.data = p


        // The chooser is started only if some activity can resolve it; otherwise a toast is shown
        // and nothing is launched.
        if (pacName == "other_upi") {
            val chooser = Intent.createChooser(upiPayIntent, "Pay with")
            if (null != chooser.resolveActivity(packageManager)) {
                startActivityForResult(chooser, 1000)
                // bDialog is lateinit, so it must have been assigned before this branch runs, or
                // this access throws.
                if (bDialog.isShowing) bDialog.dismiss()
            } else {
                Toast.makeText(
                    this,
                    "No UPI app found, please install one to continue",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        } else {
            try {
                // Targets one installed app directly; if that package cannot handle the intent,
                // ActivityNotFoundException is caught and a toast is shown.
                upiPayIntent.setPackage(pacName)
                startActivityForResult(upiPayIntent, 1000)


            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    this,
                    "Something went wrong... Please try again...",
                    Toast.LENGTH_SHORT
                ).show()

            }
        }
    }

    /**
     * Handles the reply to the UPI intent started with request code 1000. It reads the "Status",
     * "txnId", "txnRef" and "responseCode" extras; a null data intent, such as when the user backs
     * out, is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            if (data != null) {
                val paymentStatus = data.getStringExtra("Status")
                val transactionID = data.getStringExtra("txnId")
                val orderID = data.getStringExtra("txnRef")
                val paymentID = data.getStringExtra("responseCode")
                println("dddd onActivityResult paymentStatus--$paymentStatus")
                println("dddd onActivityResult transactionID--$transactionID")
                println("dddd onActivityResult orderID--$orderID")
                println("dddd onActivityResult paymentID--$paymentID")
                // Kotlin's String?.equals is null-safe, so a missing status matches neither
                // branch. Any status other than SUCCESS, FAILURE or FAILED also does nothing.
                if (paymentStatus.equals("SUCCESS", ignoreCase = true)) {
                    val responseDetails = arrayOf("")
                    QuadeVikUtils.createProgressDialog(
                        this,
                        this.resources.getString(StringIds.loading_page_pdf), false
                    ).show()
                    val getLooper = Looper.myLooper()!!
                    val handler = WebDetailsHandler(
                        this, getLooper, 0
                    )
                    // On success, PaymentStatusTask checks transactionID with mode 0 and reports
                    // to a WebDetailsHandler created with the same mode on the current looper.
                    PaymentStatusTask(this, transactionID, responseDetails, handler, 0).start()

                } else if (paymentStatus.equals("FAILURE", ignoreCase = true) || paymentStatus.equals(
                        "FAILED",
                        ignoreCase = true
                    )
                ) {
                    val responseDetails = arrayOf("")
                    QuadeVikUtils.createProgressDialog(
                        this,
                        resources.getString(StringIds.loading_page_pdf), false
                    ).show()
                    val getLooper = Looper.myLooper()!!
                    val handler = WebDetailsHandler(
                        this, getLooper, 1
                    )
                    // Failure follows the same path as success but with mode 1 for both the
                    // handler and the task.
                    PaymentStatusTask(this, transactionID, responseDetails, handler, 1).start()

                }
            }
        }

    }

    /**
     * Turns the SDK transaction fields into a URL-encoded form body and opens Payment_Webview.
     * That activity receives paymentUrl, the body and productId as extras.
     */
    fun SendNewPaymentDetails(Txn: HashMap<String, String>) {
        var pString: String? = null
        try {
            // Each value is UTF-8 form-encoded; a message "Txn ok" becomes "RESPMSG=Txn+ok". A
            // missing key becomes the text "null" through the "" + concatenation, and PAYMENTMODE
            // is always "UPI".
            pString = "STATUS=" + URLEncoder.encode(
                "" + Txn["TXN_STATUS"],
                "UTF-8"
            ) +
                    "&" + "CHECKSUMHASH" + "=" + URLEncoder.encode(
                "" + Txn["TXN_CHECKSUMHASH"],
                "UTF-8"
            ) +
                    "&" + "ORDERID" + "=" + URLEncoder.encode(
                "" + Txn["TXN_ORDERID"],
                "UTF-8"
            ) +
                    "&" + "TXNAMOUNT" + "=" + URLEncoder.encode(
                "" + Txn["TXN_AMOUNT"],
                "UTF-8"
            ) +
                    "&" + "MID" + "=" + URLEncoder.encode(
                "" + Txn["TXN_MID"],
                "UTF-8"
            ) +
                    "&" + "TXNID" + "=" + URLEncoder.encode(
                "" + Txn["TXN_ID"],
                "UTF-8"
            ) +
                    "&" + "RESPCODE" + "=" + URLEncoder.encode(
                "" + Txn["TXN_RESPCODE"],
                "UTF-8"
            ) +
                    "&" + "BANKTXNID" + "=" + URLEncoder.encode(
                "" + Txn["TXN_BANKTXNID"],
                "UTF-8"
            ) +
                    "&" + "CURRENCY" + "=" + URLEncoder.encode(
                "" + Txn["TXN_CURRENCY"],
                "UTF-8"
            ) +
                    "&" + "RESPMSG" + "=" + URLEncoder.encode(
                "" + Txn["TXN_RESPMSG"],
                "UTF-8"
            ) +
                    "&" + "PAYMENTMODE" + "=" + URLEncoder.encode(
                "" + "UPI",
                "UTF-8"
            )

        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        // Clears the "TXN_FROM" preference before handing off to the web view.
        sharedPreference.putString(this, "TXN_FROM", "")

        // If encoding had failed, pString would still be null, and "" + pString would send the
        // text "null" as the body.
        val intent = Intent(this, Payment_Webview::class.java)
        intent.putExtra("url", "" + paymentUrl)
        intent.putExtra("post", "" + pString)
        intent.putExtra("product_id", "" + productId)
        startActivity(intent)
    }

    /**
     * Shows the shared loading dialog and requests the payment types with action=get_payment_type.
     * The result goes to PaymentResponseCallback2 with mode 2.
     */
    fun getPaymentType(mContext: Context){
        LoadingDialogs.createLoadingDialog(mContext, "Loading...").show()
        val stringMap = HashMap<String, String>()
        stringMap["action"] = "get_payment_type"

        println("==== map input : $stringMap")
        // mContext must be an AppCompatActivity, or this cast throws ClassCastException.
        ApiClient.getApiService().getPaymentType(stringMap).enqueue(
            PaymentResponseCallback2( this, mContext as AppCompatActivity, 2))

    }

    /**
     * This and the next three SDK callbacks share a pattern: dismiss the shared
     * LoadingDialogs.mProgress if it is showing, then show a toast.
     */
    override fun networkError() {
        if (LoadingDialogs.mProgress.isShowing) {
            LoadingDialogs.mProgress.dismiss()
        }
        Toast.makeText(this, "Payment network error", Toast.LENGTH_SHORT).show()
    }

    override fun onGenericError(errorCode: Int, errorMessage: String?) {
        if (LoadingDialogs.mProgress.isShowing) {
            LoadingDialogs.mProgress.dismiss()
        }
        Toast.makeText(this, "Payment on generic error", Toast.LENGTH_SHORT).show()
    }

    /**
     * Overrides the default back action: it saves dealLinkVia, opens MainProductView and finishes,
     * so back never returns to an earlier screen in the task.
     */
    override fun onBackPressed() {
        PrefStore(14, null).putInt(this, "deeb_link_via", dealLinkVia)

        startActivity(Intent(this, MainProductView::class.java))
        finish()
    }

    override fun onBackPressedCancelTransaction() {
        if (LoadingDialogs.mProgress.isShowing) {
            LoadingDialogs.mProgress.dismiss()
        }
        Toast.makeText(this, "Payment on back pressed cancel transaction", Toast.LENGTH_SHORT).show()
    }

    override fun onCardProcessTransactionResponse(processTransactionInfo: ProcessTransactionInfo?) {
        if (LoadingDialogs.mProgress.isShowing) {
            LoadingDialogs.mProgress.dismiss()
        }
        Toast.makeText(this, "Payment on Card Process Transaction Response", Toast.LENGTH_SHORT).show()
    }

    /**
     * Receives the SDK result. When txnInfo is present, it stops the timer, closes the loading
     * dialog, serialises txnInfo with Gson, unwraps it and passes the fields to
     * SendNewPaymentDetails.
     */
    override fun onTransactionResponse(transactionInfo: TransactionInfo?) {
        print("onTransactionResponse called")
        // The timer is started on every call. It is cancelled only when txnInfo is non-null, so a
        // null response leaves it running.
        timer!!.start()
        if (transactionInfo != null) {
            if (transactionInfo.txnInfo != null) {
                try {
                    timer!!.cancel()
                    if (LoadingDialogs.mProgress.isShowing) {
                        LoadingDialogs.mProgress.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val transDetailsfromUPI = Gson().toJson(transactionInfo.txnInfo)
                println("onTransactionResponse from UPI APPS: $transDetailsfromUPI")

                // Unwrap the doubly nested "nameValuePairs" produced by serialising the response
                val s =
                    transDetailsfromUPI.replace("{\"nameValuePairs\":{\"nameValuePairs\":", "")
                        .replace("}}}}", "}}")
                // Example:
                // '{"nameValuePairs":{"nameValuePairs":{"nameValuePairs":{"STATUS":"S"}}}}'
                // becomes '{"nameValuePairs":{"STATUS":"S"}}', so the next line reads the inner
                // object.
                val jsonObject = JSONObject(s)
                val json = jsonObject.getJSONObject("nameValuePairs")
                println("value: $json")
                val paramMap = HashMap<String, String>()
                try {

                    // optString returns "" for an absent key, so every TXN_* entry is always
                    // present in paramMap, possibly empty.
                    paramMap["TXN_STATUS"] =
                        json.optString("STATUS")
                    paramMap["TXN_CHECKSUMHASH"] =
                        json.optString("CHECKSUMHASH")
                    paramMap["TXN_ORDERID"] =
                        json.optString("ORDERID")
                    paramMap["TXN_AMOUNT"] =
                        json.optString("TXNAMOUNT")
                    paramMap["TXN_MID"] = json.optString("MID")
                    paramMap["TXN_ID"] = json.optString("TXNID")
                    paramMap["TXN_RESPCODE"] =
                        json.optString("RESPCODE")
                    paramMap["TXN_BANKTXNID"] =
                        json.optString("BANKTXNID")
                    paramMap["TXN_CURRENCY"] =
                        json.optString("CURRENCY")
                    paramMap["TXN_RESPMSG"] =
                        json.optString("RESPMSG")

                    println("onTransactionResponse from UPI APPS: $paramMap")
                    // The map keys here must match the TXN_* keys that SendNewPaymentDetails
                    // reads.
                    SendNewPaymentDetails(paramMap)

                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                    println("onTransactionResponse error : " + e.message)
                }
            }
        }
    }

    /**
     * Recomputes the buttons each time the activity returns to the foreground, for example after
     * Payment_Webview closes. It clears "PDR_STORE_BUY" and checks productId against the
     * comma-separated "purchased_book" preference.
     */
    override fun onResume() {
        super.onResume()

        if (productId != "") {
            sharedPreference.putString(this, "PDR_STORE_BUY", "")
            // Example: "12,42," splits to ["12", "42"], so productId "42" counts as purchased and
            // "4" does not.
            val purbooks = sharedPreference.getString(this, "purchased_book")
            val split = purbooks.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val ispurchased = Arrays.asList(*split).contains(productId)

            // A purchased product shows "View PDF". If sampleUrl is non-empty, it shows two PDF
            // buttons instead, and the sample buttons are hidden.
            if (ispurchased) {

                if (sampleUrl == null) {
                    txtBuyBook.text = "View PDF"
                    txtViewBook.visibility = View.GONE
                    txtViewBook1.visibility = View.GONE
                } else if (sampleUrl == "") {
                    txtBuyBook.text = "View PDF"
                    txtViewBook.visibility = View.GONE
                    txtViewBook1.visibility = View.GONE
                } else {
                    txtBuyBook.text = "View PDF1"
                    txtBuyBook1.text = "View PDF2"
                    txtBuyBook1.visibility = View.VISIBLE
                    txtViewBook.visibility = View.GONE
                    txtViewBook1.visibility = View.GONE
                }
            } else {

                // A purchaseStatus of "0" gives the same buttons as an owned book, even when the
                // id is not in the purchased list.
                if (purchaseStatus == "0") {
                    if (sampleUrl == null) {
                        txtBuyBook.text = "View PDF"
                        txtViewBook.visibility = View.GONE
                        txtViewBook1.visibility = View.GONE
                    } else if (sampleUrl == "") {
                        txtBuyBook.text = "View PDF"
                        txtViewBook.visibility = View.GONE
                        txtViewBook1.visibility = View.GONE
                    } else {
                        txtBuyBook.text = "View PDF1"
                        txtBuyBook1.text = "View PDF2"
                        txtBuyBook1.visibility = View.VISIBLE
                        txtViewBook.visibility = View.GONE
                        txtViewBook1.visibility = View.GONE
                    }
                } else {
                    // Any other status offers "Buy PDF" with one sample button, or two when
                    // sampleUrl is non-empty.
                    txtBuyBook.text = "Buy PDF"
                    if (sampleUrl == null) {
                        txtViewBook.visibility = View.VISIBLE
                        txtViewBook1.visibility = View.GONE
                    } else if (sampleUrl == "") {
                        txtViewBook.visibility = View.VISIBLE
                        txtViewBook1.visibility = View.GONE
                    } else {
                        txtViewBook.visibility = View.VISIBLE
                        txtViewBook1.visibility = View.VISIBLE
                        txtViewBook.text = "View Sample1"
                        txtViewBook1.text = "View Sample2"
                    }
                }
            }
        } else {
            // With no productId the purchased list is not consulted; only purchaseStatus and
            // sampleUrl decide, by the same rules as above.
            if (purchaseStatus == "0") {
                if (sampleUrl == null) {
                    txtBuyBook.text = "View PDF"
                    txtViewBook.visibility = View.GONE
                    txtViewBook1.visibility = View.GONE
                } else if (sampleUrl == "") {
                    txtBuyBook.text = "View PDF"
                    txtViewBook.visibility = View.GONE
                    txtViewBook1.visibility = View.GONE
                } else {
                    txtBuyBook.text = "View PDF1"
                    txtBuyBook1.text = "View PDF2"
                    txtBuyBook1.visibility = View.VISIBLE
                    txtViewBook.visibility = View.GONE
                    txtViewBook1.visibility = View.GONE
                }
            } else {
                txtBuyBook.text = "Buy PDF"
                if (sampleUrl == null) {
                    txtViewBook.visibility = View.VISIBLE
                    txtViewBook1.visibility = View.GONE
                } else if (sampleUrl == "") {
                    txtViewBook.visibility = View.VISIBLE
                    txtViewBook1.visibility = View.GONE
                } else {
                    txtViewBook.visibility = View.VISIBLE
                    txtViewBook1.visibility = View.VISIBLE
                    txtViewBook.text = "View Sample1"
                    txtViewBook1.text = "View Sample2"
                }
            }
        }
        // Reapplies the stored language on every resume, after the button texts have been set.
        QuadeVikUtils.setLanguage(this, QuadeVikUtils.language)

    }

}
