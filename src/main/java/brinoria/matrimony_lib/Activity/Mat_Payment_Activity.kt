/*
 * Shows a payment web page in a WebView and connects it to native payment flows. The page comes
 * from the "link" extra, and its JavaScript calls WebAppInterface under the name "Android" either
 * to report a transaction result or to ask for a payment by URL. call_payment fetches order
 * details over Retrofit, then either starts MatInstrumentActivity or builds a UPI intent and
 * passes it to Mat_Utils.Payment_dialog. That callback stores response_link and response_order_id,
 * which onActivityResult later reads with !!, so it must run first. The shared "pay" preference
 * decides whether back navigation closes the screen or steps back through web history.
 */
package brinoria.matrimony_lib.Activity

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import app.toast.ToastHelper

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

import java.util.ArrayList

import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_Payment_Inisiat
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R
import brinoria.matrimony_lib.payment.MatInstrumentActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Mat_Payment_Activity : AppCompatActivity() {
    lateinit var webView: WebView
    var sp: Mat_SharedPreference? = null
    lateinit var center_avi_lay: RelativeLayout
    /**
     * URL loaded into the WebView at creation, also passed on to upiPaymentDataOperation.
     */
    var main_link: String? = null
    lateinit var retry: TextView
    /**
     * Set only by a successful call_payment response, together with response_order_id below.
     */
    var response_link: String? = null
    var response_order_id: String? = null
    /**
     * Plan-kind code from the "what" extra. It picks the preference key Payment_status sets and is
     * forwarded to every payment flow started here.
     */
    var what: String? = null


    /**
     * Handles only request code 10001 with non-null data. The "response" extra is wrapped in a
     * one-element list and passed on with the stored link, order id and plan kind. A missing extra
     * becomes the text "null" through toString().
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        if (data != null) {
            if (requestCode == 10001) {
                var result = data.getStringExtra("response")
                var str = ArrayList<String>()
                str.add(result.toString())
                Mat_Utils.upiPaymentDataOperation(this, str, sp!!, webView, response_link!!, response_order_id!!, main_link, what!!)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // keep the payment screen out of screenshots and recents previews
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        setContentView(R.layout.mat_payment_account)

        sp = Mat_SharedPreference()

        Mat_Utils.local_lang(this)

        var tool = findViewById<Toolbar>(R.id.toolbar)
        tool.setTitle(R.string.app_name_tamil)
        setSupportActionBar(tool)
        var ab = supportActionBar
        ab!!.setDisplayHomeAsUpEnabled(true)
        var extras = intent.extras
        if (extras != null) {

            // getString can return null, and toString() turns that into the text "null". So once
            // extras exist, main_link and what are never null.
            main_link = extras.getString("link").toString()
            what = extras.getString("what").toString()
        }

        // Publishes the live instance through the companion field. onDestroy clears it only if it
        // still points at this instance, so a newer instance is not wiped.
        fa = this
        println("main link" + main_link)
        webView = findViewById(R.id.load_pay);
        center_avi_lay = findViewById(R.id.center_avi_lay)
        retry = findViewById(R.id.retry)
        retry.visibility = View.GONE

        var set = webView.getSettings();
        set.javaScriptEnabled = true
        webView.loadUrl("$main_link");
        webView.addJavascriptInterface(WebAppInterface(this), "Android")
        webView.setInitialScale(1)
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.clearHistory()
        webView.clearFormData()
        webView.canGoBack()
        webView.clearCache(true)
        var webSettings = webView.settings
        // With LOAD_NO_CACHE, every page load goes to the network instead of reusing stored
        // copies.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        Mat_Utils.web_settings(webView, this)
        // Consuming long clicks stops the WebView from opening its selection or context menu.
        webView.setOnLongClickListener { true }

        // Retry steps back one page in web history. With no history it does nothing.
        retry.setOnClickListener {
            if (webView.canGoBack()) {
                webView.goBack()
            }
        }


        webView.webViewClient = object : WebViewClient() {
            // The isFinishing check keeps the spinner's view from being changed while the activity
            // is closing.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (!isFinishing) center_avi_lay.visibility = View.GONE
            }

            // The loading spinner is shown only when a network is available. Offline, a toast
            // appears and the spinner keeps its current state.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (Mat_Utils.isNetworkAvailable(this@Mat_Payment_Activity)) {
                    if (!isFinishing) center_avi_lay.visibility = View.VISIBLE
                } else {
                    ToastHelper.showResourceMessage(this@Mat_Payment_Activity, R.string.internet_toast).show()
                }


            }

            // Every navigation is loaded in this same WebView, and returning true stops the
            // default handling. While offline the navigation is dropped and only a toast is shown.
            override fun shouldOverrideUrlLoading(view: WebView?, request: String?): Boolean {
                if (Mat_Utils.isNetworkAvailable(this@Mat_Payment_Activity)) {
                    if (view != null) view.loadUrl(request!!)
                } else ToastHelper.showResourceMessage(this@Mat_Payment_Activity, R.string.internet_toast).show()

                return true
            }
        }
        webView.setWebChromeClient(object : WebChromeClient() {

            // Alerts get the default WebChromeClient handling.
            override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {

                return super.onJsAlert(view, url, message, result)
            }
        })

    }

    /**
     * On back, once "pay" is "yes" the screen closes at once instead of returning to earlier
     * payment pages. Otherwise it walks back through web history and closes at its start.
     * Returning true consumes the key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if(sp!!.getString(this, "pay") =="yes"){
                    finish()
                }else{
                    if (webView.canGoBack()) {
                        webView.goBack();
                    }else{
                        finish()
                    }

                }


                return true;
            }
        }
        return super.onKeyDown(keyCode, event);

    }
    /**
     * Both branches finish, so the up button always closes the screen whatever "pay" holds.
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var id = item.getItemId()
        if (id == android.R.id.home) {
            if (sp!!.getString(this, "pay") == "yes") {
                finish()
            } else {
                finish()
            }

        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Logs the screen name to analytics on every resume, not only the first.
     */
    override fun onResume() {
        super.onResume()
        var firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        Mat_Utils.Fire_base_Analatics(firebaseAnalytics,"Payment Plan Screen")
    }

    override fun onDestroy() {
        if (fa === this) fa = null
        super.onDestroy()
    }

    inner class WebAppInterface(payment_activity: Mat_Payment_Activity) {
        var context: Context = payment_activity


        /**
         * On "TXN_SUCCESS", the key chosen by what is set first; for example, what "2" sets
         * "pay_photo". Then "pay" is set regardless, so after any success "pay" is "yes". On
         * "TXN_FAILURE" the retry link appears.
         */
        @JavascriptInterface
        fun Payment_status(status: String, close: String) {

            if (status == "TXN_SUCCESS") {
                when (what) {
                    "0" -> sp!!.putString(this@Mat_Payment_Activity, "pay", "yes")
                    "1" -> sp!!.putString(this@Mat_Payment_Activity, "pay_interest", "yes")
                    "2" -> sp!!.putString(this@Mat_Payment_Activity, "pay_photo", "yes")
                    "3" -> sp!!.putString(this@Mat_Payment_Activity, "pay", "yes")


                }
                sp!!.putString(this@Mat_Payment_Activity, "pay", "yes")
                // Marks the plan as live and available on the first fragment in the match list, so
                // that screen reflects the purchase.
                Mat_Match_List_New.get_fragments[0].setLivePlan("1")
                Mat_Match_List_New.get_fragments[0].setPlan_available("1")

            } else if (status == "TXN_FAILURE") {
                runOnUiThread { retry.visibility = View.VISIBLE }
            }

            // If close is "yes", the screen finishes. For any other value the retry link is shown
            // whatever the status was.
            if (close == "yes") {
                this@Mat_Payment_Activity.finish()
            } else runOnUiThread { retry.visibility = View.VISIBLE }
        }

        @JavascriptInterface
        fun call_payment(url: String) {

            println("oooo --qqww  $url")
            var mProgressDialog = ProgressDialog(this@Mat_Payment_Activity)
            mProgressDialog.setCancelable(false)
            mProgressDialog.setMessage(resources.getString(R.string.loading))

            if (Mat_Utils.isNetworkAvailable(this@Mat_Payment_Activity)) {
                mProgressDialog.show()

                var tamil = ""
                if (url.startsWith("telugu")) {
                    tamil = url.replace("https://site.example/telugu/","")
                } else {
                    tamil = url.replace("https://site.example/","")
                }
                var retrofit = Mat_ServerInstance.get_pay_details()

                var api = retrofit!!.create(brinoria.matrimony_lib.Interface.Get_Details_Api::class.java)
                Log.e("url", tamil)
                api.get_payment_inisiat(tamil).enqueue(object : Callback<List<Mat_Get_Payment_Inisiat?>> {
                    override fun onResponse(call: Call<List<Mat_Get_Payment_Inisiat?>>, response: Response<List<Mat_Get_Payment_Inisiat?>>) {
                        Log.e("Response payment", Gson().toJson(response.body()))
                        mProgressDialog.dismiss()
                        // An empty body or a missing response_url or orderid ends the callback
                        // silently. The dialog is already dismissed, and the stored link and order
                        // id keep their earlier values.
                        if (response.body().isNullOrEmpty() || response.body()!!.get(0)?.response_url == null || response.body()!!.get(0)?.orderid == null) return
                        response_link = response.body()!!.get(0)!!.response_url!!
                        response_order_id = response.body()!!.get(0)!!.orderid!!
                        println("value..." + response_link)
                        // If paymentsdk is "new", the instrument activity handles payment with the
                        // order id, amount, token and URLs. Any other value takes the UPI dialog
                        // path below.
                        if (response.body()!!.get(0)!!.paymentsdk!! == "new") {
                            val intent = Intent(this@Mat_Payment_Activity, MatInstrumentActivity::class.java)
                            intent.putExtra("orderId", response_order_id)
                            intent.putExtra("mid", "YOUR_MERCHANT_ID")
                            intent.putExtra("amount", response.body()!!.get(0)!!.amount!!)
                            intent.putExtra("txnToken", response.body()!!.get(0)!!.token!!)
                            intent.putExtra("response_link", response_link)
                            intent.putExtra("what", what)
                            intent.putExtra("pay_urls", response.body()!!.get(0)!!.payurls!!)

                            this@Mat_Payment_Activity.startActivity(intent)
                        } else {
                            runOnUiThread {
                                // one timestamp serves both the stored transaction id and the UPI "tr" reference
                                var timestamp = "" + (System.currentTimeMillis() / 1000)
                                // The stored id is the seconds timestamp followed by the user id.
                                // For example, "1000" and user "42" give "100042".
                                sp!!.putString(this@Mat_Payment_Activity, "EMPLOYER_TRANSACTION_ID", timestamp + sp!!.getString(this@WebAppInterface.context, "user_id"))
                                var uri = Uri.parse("upi://pay").buildUpon().appendQueryParameter("pa", "merchant@bank").appendQueryParameter("pn", "Demo Payee").appendQueryParameter("tr", timestamp + sp!!.getString(this@WebAppInterface.context, "user_id"))
                                        .appendQueryParameter("am", "1").appendQueryParameter("am", "" + response.body()!!.get(0)!!.amount).appendQueryParameter("cu", "INR").build()
                                var upiPayIntent = Intent(Intent.ACTION_VIEW)
                                upiPayIntent.setData(uri);
                                // Payment options are listed in order: installed UPI apps by
                                // package name, then a generic UPI entry, then net banking and
                                // card. With only the second app installed, the list is that
                                // package, "Other UPI Pay", "Net Banking" and "Credit or Debit
                                // Card".
                                var list = mutableListOf<String>()
                                if (Mat_Utils.appInstalledOrNot(this@Mat_Payment_Activity, "com.google.android.apps.nbu.paisa.user")) {
                                    list.add("com.google.android.apps.nbu.paisa.user")
                                }
                                if (Mat_Utils.appInstalledOrNot(this@Mat_Payment_Activity, "com.phonepe.app")) {
                                    list.add("com.phonepe.app")
                                }
                                // If no UPI app was found, the generic entry is labelled "UPI Pay"
                                // instead of "Other UPI Pay".
                                if (list.size > 0) {
                                    list.add("Other UPI Pay")
                                } else list.add("UPI Pay")
                                list.add("Net Banking")
                                list.add("Credit or Debit Card")
                                // The dialog gets the UPI intent, plan id and name, amount, pay
                                // URLs, WebView, preferences, option list, response link and plan
                                // kind, so it can start any chosen method.
                                Mat_Utils.Payment_dialog(this@Mat_Payment_Activity, upiPayIntent, response.body()!!.get(0)!!.planid, response.body()!!.get(0)!!.amount!!, response.body()!!.get(0)!!.payurls!!
                                        , webView, sp!!, this@Mat_Payment_Activity.packageManager, list, response.body()!!.get(0)!!.planname, response_link, what!!);
                            }
                        }

                    }

                    // A network failure only dismisses the dialog and logs. The page gets no
                    // callback, and the retry link is not shown.
                    override fun onFailure(call: Call<List<Mat_Get_Payment_Inisiat?>>, t: Throwable) {
                        mProgressDialog.dismiss()
                        Log.e("Response payment", t.message, t)
                    }
                })
            } else ToastHelper.showResourceMessage(this@Mat_Payment_Activity, R.string.internet_toast).show()
        }
    }

    companion object {
        @JvmField
        var fa: Activity? = null
    }
}
