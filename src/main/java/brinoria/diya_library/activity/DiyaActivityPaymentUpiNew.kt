/*
 * Shows the result of a UPI payment in a WebView and routes the user onward from there. onCreate
 * reads a callback URL and a map of TXN_* fields from the launching intent, URL-encodes the fields
 * into a form body, and POSTs it to that URL. The loaded page steers navigation by calling the
 * "Android" JavaScript bridge, whose showToast method maps keywords to screens. Separately,
 * onActivityResult takes the response string from an external UPI app, which
 * upiPaymentDataOperation parses into a status that picks the toast. webView and hashMap are set
 * in onCreate and read by the later callbacks, so onCreate must run first.
 */
package brinoria.diya_library.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale
import brinoria.diya_library.DiyaSharedPreference
import brinoria.diya_library.R
import brinoria.diya_library.UseMe
import brinoria.diya_library.UseString
import brinoria.diya_library.rectrofit.DiyaAPIInterface
import brinoria.diya_library.rectrofit.DiyaRetrofitInstance

class DiyaActivityPaymentUpiNew : AppCompatActivity()
{

    /**
     * Assigned in onCreate; onActivityResult passes it on, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webView: WebView
    lateinit var toolbar: Toolbar
    var diyaApiInterface: DiyaAPIInterface? = null

    /**
     * Replaced by the "url" extra, so the launching intent must carry one: the POST in onCreate
     * asserts it is non-null with !!.
     */
    var CALLBACK_URL: String? = ""
    var diyaSharedPreference: DiyaSharedPreference = DiyaSharedPreference()
    /**
     * Holds the transaction fields under keys such as TXN_STATUS and TXN_AMOUNT, which onCreate
     * copies into the POST body; the launching intent must supply it as the "hashMap" extra.
     */
    var hashMap: HashMap<String, Any> = HashMap()

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.diya_layout_web)
        val bundle = intent
        if (bundle != null)
        {
            CALLBACK_URL = bundle.getStringExtra("url")
            // This is an unchecked cast, so a missing extra fails here with a cast exception
            // rather than leaving the empty default map.
            hashMap = bundle.getSerializableExtra("hashMap") as HashMap<String, Any>
        }
        println("onTransactionResponse CalendarServicePaymentUpiNew : $hashMap")
        println("onTransactionResponse CalendarServicePaymentUpiNew CALLBACK_URL : $CALLBACK_URL")
        diyaApiInterface = DiyaRetrofitInstance.getInstance().create(DiyaAPIInterface::class.java)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.diya_icon_back_arrow)
        webView = findViewById(R.id.web)

        //Send Payment Details To Urs Server using Web Url
        var json_data: String? = null
        // Builds a form-encoded body in which each value is prefixed with "" before encoding, so a
        // missing key is sent as the text "null". For example, TXN_AMOUNT 10.00 becomes
        // "TXNAMOUNT=10.00", and a value like "a b&c" is encoded as "a+b%26c". UTF-8 is always
        // supported, so the catch is not expected to run; if it did, json_data would be null and
        // the !! on the POST would throw.
        json_data = try
        {
            "STATUS=" + URLEncoder.encode("" + hashMap["TXN_STATUS"], "UTF-8") + "&CHECKSUMHASH=" + URLEncoder.encode("" + hashMap["TXN_CHECKSUMHASH"], "UTF-8") +
                    "&ORDERID=" + URLEncoder.encode("" + hashMap["TXN_ORDERID"], "UTF-8") + "&TXNAMOUNT=" + URLEncoder.encode("" + hashMap["TXN_AMOUNT"], "UTF-8") +
                    "&MID=" + URLEncoder.encode("" + hashMap["TXN_MID"], "UTF-8") + "&TXNID=" + URLEncoder.encode("" + hashMap["TXN_ID"], "UTF-8") +
                    "&RESPCODE=" + URLEncoder.encode("" + hashMap["TXN_RESPCODE"], "UTF-8") + "&BANKTXNID=" + URLEncoder.encode("" + hashMap["TXN_BANKTXNID"], "UTF-8") +
                    "&CURRENCY=" + URLEncoder.encode("" + hashMap["TXN_CURRENCY"], "UTF-8") + "&RESPMSG=" + URLEncoder.encode("" + hashMap["TXN_RESPMSG"], "UTF-8") +
                    "&from_app=" + URLEncoder.encode("" + diyaSharedPreference.getString(this, "USER_APP"), "UTF-8") + "&payment_type=" + URLEncoder.encode("upi_payment", "UTF-8")
        } catch (e: UnsupportedEncodingException)
        {
            e.printStackTrace()
            null
        }
        // Every value was URL-encoded above, so the body is plain ASCII and toByteArray's UTF-8
        // encoding sends it unchanged.
        webView.postUrl(CALLBACK_URL!!, json_data!!.toByteArray())
        // Page JavaScript reaches this object as window.Android, and only its @JavascriptInterface
        // method showToast can be called from the page.
        webView.addJavascriptInterface(WebAppInterface(diyaActivityPayment = this), "Android")

        // Sensible defaults for using a WebView
        webView.setInitialScale(1)
        // With an initial scale of 1, overview mode and the wide viewport make the page zoom out
        // to fit the screen width.
        webView.settings.loadWithOverviewMode = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.useWideViewPort = true
        webView.settings.javaScriptEnabled = true
        // Together with LOAD_NO_CACHE below, clearing history, form data and the cache (true also
        // removes disk files) makes each visit fetch a fresh page.
        webView.clearHistory()
        webView.clearFormData()
        webView.clearCache(true)
        val settings = webView.getSettings()
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.webViewClient = object : WebViewClient()
        {
            override fun onPageFinished(view: WebView, url: String)
            {
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?)
            {
                super.onPageStarted(view, url, favicon)
            }

            // tel: links open the dialer through ACTION_DIAL, and every other URL loads in this
            // same WebView. Returning true stops the WebView from loading the URL a second time
            // itself. Exceptions in either branch are only printed.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean
            {

                //If you would like to override the behavior of loading the next page
                println("==== link $url")
                if (url.startsWith("tel:")) try
                {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse(url)
                    this@DiyaActivityPaymentUpiNew.startActivity(intent)
                } catch (e: Exception)
                {
                    e.printStackTrace()
                } else try
                {
                    view.loadUrl(url)
                } catch (e: Exception)
                {
                    e.printStackTrace()
                }
                return true
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String)
            {
                // Load errors are ignored
            }
        }
        // Returning false leaves the long press unconsumed, so the WebView's default long-press
        // handling still runs.
        webView.setOnLongClickListener { false }
    }

    override fun onBackPressed()
    {
        // Back navigation is disabled on this screen
    }

    override fun onResume()
    {
        super.onResume()
    }

    /**
     * Declared inner so it can call the activity's finish and startActivity and read
     * diyaSharedPreference.
     */
    inner class WebAppInterface(diyaActivityPayment: DiyaActivityPaymentUpiNew)
    {
        var context: Context = diyaActivityPayment

        /**
         * Called from page JavaScript on a WebView background thread rather than the main thread.
         * The keyword is compared after lowercasing, so "HOME" matches "home". "try_again" closes
         * the screen. "home", "my_order" and "my_cart" each need a network connection; without one
         * they show the NET_CHECK toast. The keywords are distinct, so at most one branch runs,
         * and any other string is ignored.
         */
        @JavascriptInterface
        fun showToast(s: String)
        {
            try
            {
                println("== diya response : $s")
                if (s.lowercase(Locale.getDefault()) == "try_again")
                {
                    finish()
                }
                if (s.lowercase(Locale.getDefault()) == "home")
                {
                    if (UseMe.isNetworkAvailable(context))
                    {
                        // A DIRECT_APP value of 0 routes to DiyaMainPage. Any other value routes
                        // to the activity returned by UseMe.getOpenActivity, and if that is null
                        // nothing happens and this screen stays open.
                        val dbtn = diyaSharedPreference.getInt(context, "DIRECT_APP")
                        if (dbtn == 0)
                        {
                            val main_int = Intent(context, DiyaMainPage::class.java)
                            // These flags clear the task so the target becomes the only activity,
                            // and finish then closes this screen.
                            main_int.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            main_int.putExtra("activity_from", "payment")
                            startActivity(main_int)
                            finish()
                        } else
                        {
                            if (UseMe.getOpenActivity(context) != null)
                            {
                                val openint = Intent(context, UseMe.getOpenActivity(context))
                                openint.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                openint.putExtra("activity_from", "home")
                                startActivity(openint)
                                finish()
                            }
                        }
                    } else
                    {
                        val dgs = UseString.NET_CHECK
                        UseMe.toast_center(context, dgs)
                    }
                }
                if (s.lowercase(Locale.getDefault()) == "my_order")
                {
                    if (UseMe.isNetworkAvailable(context))
                    {
                        val main_int = Intent(context, DiyaMyOrder::class.java)
                        main_int.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        main_int.putExtra("activity_from", "payment")
                        startActivity(main_int)
                        finish()
                    } else
                    {
                        val dgs = UseString.NET_CHECK
                        UseMe.toast_center(context, dgs)
                    }
                }
                if (s.lowercase(Locale.getDefault()) == "my_cart")
                {
                    if (UseMe.isNetworkAvailable(context))
                    {
                        val main_int = Intent(context, DiyaMyCard::class.java)
                        main_int.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(main_int)
                        finish()
                    } else
                    {
                        val dgs = UseString.NET_CHECK
                        UseMe.toast_center(context, dgs)
                    }
                }
            } catch (e: Exception)
            {
                // Any exception is only printed, so a failed navigation leaves this screen open
                // with no message.
                println("== diya response error : ${e.message}")
            }
        }
    }


    private fun Send_Transaction_Details(transaction_status: String)
    {
    }

    //getting UPI Payment Response from another app.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("=====", "onActivityResult: $data")
        // Only a non-null result for request code 10001 is handled; its "response" extra, which
        // may be null, is wrapped in a one-item list.
        if (data != null)
        {
            if (requestCode == 10001)
            {
                Log.d("=====", "onActivityResult: $data")
                val dataList = ArrayList<String?>()
                val response_str = data.getStringExtra("response")
                dataList.add(response_str)
                upiPaymentDataOperation(this, dataList, diyaSharedPreference, webView)
            }
        }
    }

    /**
     * Needs a non-null activity and a network connection; without a connection it only shows the
     * NET_CHECK toast.
     */
    fun upiPaymentDataOperation(activity: Activity?, dataList: ArrayList<String?>, pref: DiyaSharedPreference, view: WebView?)
    {
        if (UseMe.isNetworkAvailable(activity!!))
        {
            var str = dataList[0]
            Log.d("=====", "upiPaymentDataOperation: $str")
            Log.d("UPIPAY", "upiPaymentDataOperation: $str")
            var paymentCancel = ""
            if (str == null)
            {
                // "discard" contains no "=", so a missing response is treated as a cancellation
                // below.
                str = "discard"
            }
            var status = ""
            var approvalRef = ""
            // Splits on "&" and then drops trailing empty pieces, so a trailing "&" does not count
            // as a cancellation. An empty response leaves no pieces at all, which gives an empty
            // status and the failure branch.
            val response = str.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (i in response.indices)
            {
                // Keys are compared case-insensitively: Status sets status, and ApprovalRefNo or
                // txnRef sets approvalRef (the last one wins). "Status=" loses its empty value in
                // dropLastWhile and is left with one part, so it counts as a cancellation. Only
                // the part after the first "=" is used.
                val equalStr = response[i].split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (equalStr.size >= 2)
                {
                    if (equalStr[0].lowercase(Locale.getDefault()) == "Status".lowercase(Locale.getDefault()))
                    {
                        status = equalStr[1].lowercase(Locale.getDefault())
                    } else if (equalStr[0].lowercase(Locale.getDefault()) == "ApprovalRefNo".lowercase(Locale.getDefault()) || equalStr[0].lowercase(Locale.getDefault()) == "txnRef".lowercase(Locale.getDefault()))
                    {
                        approvalRef = equalStr[1]
                    }
                } else
                {
                    paymentCancel = "Payment cancelled by user."
                }
            }
            pref.getString(activity, "EMPLOYER_PLAN_AMOUND")
            pref.getString(activity, "EMPLOYER_PLAN_ID")
            // Success is checked before cancellation, so "a&Status=SUCCESS" counts as success even
            // though "a" set paymentCancel. The status "success" is passed on as "TXN_SUCCESS",
            // while "Status=FAILURE" ends in the failure toast.
            if (status == "success")
            { //Code to handle successful transaction here.
                UseMe.toast_center(activity, "Transaction successful.")
                Log.d("UPI", "responseStr: $approvalRef")
                Send_Transaction_Details("TXN_" + status.uppercase(Locale.getDefault()))
            } else if ("Payment cancelled by user." == paymentCancel)
            {
                UseMe.toast_center(activity, "Payment cancelled by user.")
                Send_Transaction_Details("TXN_FAILURE")
            } else
            {
                UseMe.toast_center(activity, "Transaction failed.Please try again")
                Send_Transaction_Details("TXN_FAILURE")
            }
        } else
        {
            val dgs = UseString.NET_CHECK
            UseMe.toast_center(activity, dgs)
        }
    }
}
