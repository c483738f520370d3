/*
 * Runs the checkout screen, where a signed-in user reviews order totals, picks a delivery address
 * and pays by cash on delivery or online. On create a background request fetches checkout data,
 * view_set stores its profile, address and two price blocks in preferences, and chcek_change fills
 * the totals from whichever radio button is checked. The order button opens a confirm dialog. Cash
 * on delivery posts the order at once. Online asks the server for a payment type, then opens a
 * paylink in a web view or gets a token, builds the Paytm SDK and shows a chooser of UPI apps,
 * cards and net banking. Both transaction callbacks pass their fields to SendNewPaymentDetails,
 * which posts them through the web view.
 */
package brinoria.book.store.library.activity

import app.resolve.ResolvedApp
import app.share.task.PaymentCallback
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import order.PaytmOrderParams
import payment.PaymentRequest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.ArrayList
import java.util.HashMap

import net.one97.paytm.nativesdk.BasePaytmSDK
import net.one97.paytm.nativesdk.PaytmSDK
import net.one97.paytm.nativesdk.Utils.Server
import net.one97.paytm.nativesdk.app.CardProcessTransactionListener
import net.one97.paytm.nativesdk.dataSource.models.UpiIntentRequestModel
import net.one97.paytm.nativesdk.paymethods.model.processtransaction.ProcessTransactionInfo
import net.one97.paytm.nativesdk.transcation.model.TransactionInfo

import brinoria.book.store.library.R
import brinoria.book.store.library.network.BrinoriaBookStore_HttpHandlerClass
import brinoria.book.store.library.pojo.BrinoriaBookGetPaymentStatus
import brinoria.book.store.library.pojo.BrinoriaBookGetPaymentToken
import brinoria.book.store.library.retrofit.BrinoriaBookAPIInterface
import brinoria.book.store.library.retrofit.BrinoriaBookRetrofitInstance
import brinoria.book.store.library.sharedpreference.BrinoriaBookStore_PrefValue
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportStrings
import brinoria.book.store.library.supports.BrinoriaBookStore_Utils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity implements CardProcessTransactionListener so that the Paytm SDK built in
 * getPaymentToken can report UPI-intent results here. Four of those callbacks only close the
 * shared progress dialog and show a toast. onTransactionResponse is the only one that goes on to
 * post a result.
 */
class BrinoriaBookStore_Check_out : AppCompatActivity(), CardProcessTransactionListener {
    lateinit var address_txt: TextView
    lateinit var mToolbar: Toolbar
    lateinit var title: TextView
    lateinit var imgLoading: ImageView
    /**
     * Taken from imgLoading's drawable in onCreate, so that drawable must be an AnimationDrawable
     * or the cast there throws. Every loader starts it before its request, and the loader's
     * handler or networkNotFound/serverNotFound stops it.
     */
    var frameAnimation: AnimationDrawable? = null
    /**
     * chcek_change sets this from the online price block's paylink and clears it for cash on
     * delivery. getPaymentType appends the device id and address id to it before opening it in the
     * web view when the payment type is not "new".
     */
    var url_link = ""
    lateinit var change_address_txt: TextView
    /**
     * Id of the chosen delivery address. It is sent as user_address in the cash-on-delivery
     * request and as uaid on the paylink path, and each place that sets it from a selection also
     * writes it to the delivery_address preference.
     */
    var address_id_ = ""
    /**
     * Display text for each stored address, filled by getAddress and matched by index with
     * address_id. The address dialog and addressChange read only the first two entries.
     */
    var address: Array<String?> = arrayOf()
    var address_id: Array<String?> = arrayOf()
    /**
     * Sent as bookid by data_load_1 and qtyLoader, together with spinner_qty as the quantity.
     */
    var book_id: String? = null
    lateinit var radio_online: RadioButton
    lateinit var radio_cod: RadioButton
    lateinit var txt_grant: TextView
    lateinit var txt_shipping: TextView
    lateinit var txt_net_price: TextView
    lateinit var order_but: TextView
    var sharedPreference: BrinoriaBookStore_PrefValue? = null
    /**
     * Quantity text sent with the single-book requests. It starts at "1" and is posted as it is.
     */
    var spinner_qty: String = "1"
    var book_amount: TextView? = null
    var discount_am: TextView? = null
    var book_qty: AppCompatSpinner? = null
    var list: ScrollView? = null
    var bottom_lay: LinearLayout? = null
    var main_book_card: CardView? = null
    var book_img: ImageView? = null
    var book_title: TextView? = null

    // empty view
    lateinit var empty_lay: RelativeLayout
    lateinit var empty_imgg: ImageView
    lateinit var empty_txttt: TextView
    lateinit var empty_card: CardView
    /**
     * A new dialog is built on each changeAddressDialog call. The close card's listener dismisses
     * this field, which holds the dialog most recently built.
     */
    var change_address: Dialog? = null

    // Paytm
    private var paytmSDK: PaytmSDK? = null
    /**
     * first_load's log lines use this tag with the three message prefixes below. The other methods
     * log under literal tags instead.
     */
    var TAG = "dragon_test"
    var logExceptionMsg = "Cart_list Exception : "
    var logThreadResMsg = "Cart_list Thread Response : "
    var logHandlerResMsg = "Cart_list Handler Response : "
    /**
     * Filled from the token reply's responceurl. SendNewPaymentDetails passes it to the web view
     * as the url, so it stays empty until getPaymentToken succeeds.
     */
    var CALLBACK_URL = ""
    /**
     * Entries for the payment chooser: UPI apps reported by the SDK helper, then three fixed card
     * and net-banking entries. The adapter and the pay button both read it by position, so its
     * order is the order shown on screen.
     */
    private var installedUpiAppsList: ArrayList<ResolvedApp>? = null
    /**
     * Holds the token reply's order values under upi_mid, upi_order_id, upi_token and upi_amount.
     * Several methods declare a local map with the same name, and those methods reach this one
     * through this@BrinoriaBookStore_Check_out.
     */
    val hashMap = HashMap<String, Any?>()
    /**
     * Created at the end of onCreate. onTransactionResponse starts it, and its onFinish closes the
     * shared progress dialog and reports a failed transaction.
     */
    var countDownTimer: CountDownTimer? = null

    // me step :set the delivery address text from the saved selection
    fun addressChange(i: Int) {
        // With exactly one stored address the index i is used directly. With more, i is ignored
        // and the first two ids are compared with the delivery_address preference, so a saved id
        // in a later position leaves the shown text unchanged.
        if (address_id.size == 1) {
            address_txt.setText("" + address[i])
            address_txt.tag = "" + address_id[i]
            address_id_ = "" + address_id[i]
            sharedPreference!!.putString(this, "delivery_address", "" + address_id_)
        } else {
            if (address_id.get(0) == sharedPreference!!.getString(this, "delivery_address")) {
                address_txt.setText("" + address[0])
                address_txt.tag = "" + address_id[0]
                address_id_ = "" + address_id[0]
                sharedPreference!!.putString(this, "delivery_address", "" + address_id_)
            } else if (address_id.get(1) == sharedPreference!!.getString(this, "delivery_address")) {
                address_txt.setText("" + address[1])
                address_txt.tag = "" + address_id[1]
                address_id_ = "" + address_id[1]
                sharedPreference!!.putString(this, "delivery_address", "" + address_id_)
            }
        }
    }

    // me step :set address and cod and online
    fun address_set(key: Int) {
        try {
            val jsonArray = JSONArray(sharedPreference!!.getString(this, "books_profile"))
            if (jsonArray.length() > 0) {
                val `object` = jsonArray.getJSONObject(0)
                `object`.getString("firstname")
            }
        } catch (e: JSONException) {
            println("EXJSONException===$e")
        }
        // Whatever key is passed in, the online option is reset to checked. So each reload through
        // view_set or qtyLoader shows the online totals until the user picks cash on delivery
        // again.
        radio_online.isChecked = true
        radio_cod.isChecked = false

        // chcek_change runs after the radio state is set because it picks the price block from
        // whichever button is checked.
        chcek_change()
    }

    // me step :dialog for address select
    fun changeAddressDialog() {
        // The dialog can't be closed by back or by a tap outside. The close card is the only way
        // out, and pressing it is also what saves the choice.
        change_address = Dialog(
            this,
            android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth
        )
        change_address!!.setContentView(R.layout.brinoria_book_store_change_address_dia_lay)
        change_address!!.setCanceledOnTouchOutside(false)
        change_address!!.setCancelable(false)
        val address_card_1 =
            change_address!!.findViewById<CardView>(R.id.address_1_card)
        val address_card_2 =
            change_address!!.findViewById<CardView>(R.id.address_2_card)
        val address_card_add =
            change_address!!.findViewById<CardView>(R.id.add_address_card)
        val address_crd_close =
            change_address!!.findViewById<CardView>(R.id.ok_btn)
        val address_text_1 =
            change_address!!.findViewById<TextView>(R.id.address_1)
        val address_check_1 =
            change_address!!.findViewById<ImageView>(R.id.check_address_1)
        val address_text_2 =
            change_address!!.findViewById<TextView>(R.id.address_2)
        val address_check_2 =
            change_address!!.findViewById<ImageView>(R.id.check_address_2)
        // With two or more addresses both rows are filled, the add-address card is hidden and the
        // tick goes to the row whose id matches delivery_address. If neither of the first two ids
        // matches, this code sets neither tick.
        if (address.size > 1) {
            address_text_1.text = address[0]
            address_text_2.text = address[1]
            if (address_id.get(0) == sharedPreference!!.getString(this, "delivery_address")) {
                address_check_2.visibility = View.GONE
                address_check_1.visibility = View.VISIBLE
            } else if (address_id.get(1) == sharedPreference!!.getString(this, "delivery_address")) {
                address_check_1.visibility = View.GONE
                address_check_2.visibility = View.VISIBLE
            }
            address_card_add.visibility = View.GONE
            address_card_2.visibility = View.VISIBLE
        } else {
            // With one address only the first row is filled and the add-address card is left
            // visible so a second one can be added. getAddress must have stored at least one
            // entry, because reading index 0 of an empty array throws.
            address_text_1.setText(address[0])
        }
        // Tapping a row only moves the tick between the two rows. Nothing is saved until the close
        // card is pressed.
        address_card_1.setOnClickListener {
            if (address.size > 1) {
                if (address_check_2.visibility == View.VISIBLE) {
                    address_check_2.visibility = View.GONE
                    address_check_1.visibility = View.VISIBLE
                }
            }
        }
        address_card_2.setOnClickListener {
            if (address.size > 1) {
                if (address_check_1.visibility == View.VISIBLE) {
                    address_check_1.visibility = View.GONE
                    address_check_2.visibility = View.VISIBLE
                }
            }
        }
        // Opens the profile screen to add an address. When that screen closes, onResume runs again
        // and re-reads books_address for the shown address.
        address_card_add.setOnClickListener {
            val intent = Intent(this, BrinoriaBookStore_Main_profile::class.java)
            intent.putExtra("call_from", "address_view")
            intent.putExtra("action", "add")
            startActivityForResult(intent, 1000)
        }
        // The visible tick decides what is saved: that row's text, tag and id are copied to the
        // main screen and delivery_address is updated. With no tick visible nothing changes, and
        // the dialog is dismissed in every case.
        address_crd_close.setOnClickListener {
            if (address_check_1.visibility == View.VISIBLE) {
                address_txt.text = "" + address[0]
                address_txt.setTag("" + address_id[0])
                address_id_ = "" + address_id[0]
                sharedPreference!!.putString(this, "delivery_address", "" + address_id_)
                Log.i("dragon_test", "address[0] : " + address_txt.text)
                Log.i("dragon_test", "address_id[0] : " + address_id_)
            } else if (address_check_2.visibility == View.VISIBLE) {
                address_txt.text = "" + address[1]
                address_txt.setTag("" + address_id[1])
                address_id_ = "" + address_id[1]
                sharedPreference!!.putString(this, "delivery_address", "" + address_id_)
                Log.i("dragon_test", "address[1] : " + address_txt.text)
                Log.i("dragon_test", "address_id[1] : " + address_id_)
            }
            Log.i("dragon_test", "address txt : " + address_txt.text)
            Log.i("dragon_test", "address id : " + address_id_)
            change_address!!.dismiss()
        }
        change_address!!.show()
    }

    // me step :declare for online payment and cod buy update price
    fun chcek_change() {
        // Online reads the onlinepayment preference and keeps its paylink. Each block is a JSON
        // array whose first object needs total, ship and net_amount. A missing key throws partway
        // through, so with ship absent the grand total is already updated while shipping and net
        // price keep their old text.
        if (radio_online.isChecked) {
            try {
                val jsonArray = JSONArray(sharedPreference!!.getString(this, "onlinepayment"))
                if (jsonArray.length() > 0) {
                    val `object` = jsonArray.getJSONObject(0)
                    txt_grant.setText("₹ " + `object`.getString("total"))
                    txt_shipping.setText("₹ " + `object`.getString("ship"))
                    txt_net_price.setText("₹ " + `object`.getString("net_amount"))
                    url_link = "" + `object`.getString("paylink")
                    Log.i("dragon_test", "url_link : $url_link")
                }
            } catch (e: JSONException) {
                println("EXJSONException===$e")
            }
        }
        // The two checks are separate ifs, so when neither radio is checked no totals change and
        // url_link keeps its last value.
        if (radio_cod.isChecked) {
            try {
                val jsonArray = JSONArray(sharedPreference!!.getString(this, "cashondelivery"))
                if (jsonArray.length() > 0) {
                    val `object` = jsonArray.getJSONObject(0)
                    txt_grant.setText("₹ " + `object`.getString("total"))
                    txt_shipping.setText("₹ " + `object`.getString("ship"))
                    txt_net_price.setText("₹ " + `object`.getString("net_amount"))
                    url_link = ""
                }
            } catch (e: JSONException) {
                println("EXJSONException===$e")
            }
        }
    }

    // me step :final cod update
    fun cod_conform() {
        // The progress dialog is shown before the worker starts, and the handler below closes it.
        // The handler is bound to the calling thread's looper, which is the main thread when this
        // is called from the confirm button.
        BrinoriaBookStore_Utils.mProgress(this, "Order in Process...", false)
        BrinoriaBookStore_Utils.mProgress!!.show()
        // A one-element array lets the worker thread pass its reply to the handler, because a
        // local val can't be reassigned from inside the anonymous Thread.
        val responseStr = arrayOf("")
        val mHandler: Handler = @SuppressLint("HandlerLeak")
        object : Handler(Looper.myLooper()!!) {
            override fun handleMessage(msg: Message) {
                try {
                    if (BrinoriaBookStore_Utils.mProgress!!.isShowing) {
                        BrinoriaBookStore_Utils.mProgress!!.dismiss()
                    }
                    println("Response Thread From Handler $responseStr")
                    // The reply must be a JSON array whose first object has a status field. An
                    // empty array skips the success branch and ends at the same toast as a failed
                    // request.
                    val jsonArray = JSONArray(responseStr[0])
                    println("cod_confirm : Handler Message : $jsonArray")
                    if (jsonArray.length() > 0) {
                        val `object` = jsonArray.getJSONObject(0)
                        // Any other status, or a parse failure, leaves the user on this screen
                        // with a server-not-responding message.
                        if (`object`.getString("status") == "success") {
                            // On success the order list opens with view set to orderplace, and
                            // this screen finishes so that back does not return to checkout.
                            startActivity(
                                Intent(bottom_lay!!.context, BrinoriaBookStore_MyOrders_list::class.java)
                                    .putExtra("view", "orderplace")
                                    .putExtra(
                                        "pay_type",
                                        "Order in Process"
                                    )
                            )
                            finish()
                            return
                        }
                    }
                } catch (e: Exception) {
                }
                BrinoriaBookStore_Utils.toast_normal(
                    this@BrinoriaBookStore_Check_out,
                    BrinoriaBookStore_SupportStrings.serverNotRes
                )
            }
        }
        object : Thread() {
            override fun run() {
                try {
                    println("feedback_update_thread starts")
                    val sh = BrinoriaBookStore_HttpHandlerClass()
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("action", "cod_order_confirm")
                        jsonObject.put("user_address", "" + address_id_)
                        jsonObject.put("aid", "" + BrinoriaBookStore_Utils.getAndroidId(this@BrinoriaBookStore_Check_out))
                        jsonObject.put(
                            "user_id",
                            sharedPreference!!.getString(this@BrinoriaBookStore_Check_out, "books_user_id")
                        )
                        // The campaign preference is read three times here. It is attached as
                        // from_link only when it is non-null and not empty.
                        if (sharedPreference!!.getString(
                                this@BrinoriaBookStore_Check_out,
                                "books_campaign"
                            ) != null
                        ) {
                            if (sharedPreference!!.getString(
                                    this@BrinoriaBookStore_Check_out,
                                    "books_campaign"
                                ).length != 0
                            ) {
                                val jb = JSONObject()
                                // campaign is stored as "key=value&key=value"
                                val pairs = sharedPreference!!.getString(
                                    this@BrinoriaBookStore_Check_out,
                                    "books_campaign"
                                ).split("\\&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                val splitPairs = ArrayList<Array<String>>()
                                for (get in pairs) {
                                    splitPairs.add(get.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
                                }
                                // For example "src=app&med=push" gives {"src":"app","med":"push"}.
                                // A pair like "src" or "src=" (the link's bare "grid" or "single")
                                // has no value and is left out. For "a=b=c" only "b" is kept.
                                for (y in splitPairs) {
                                    if (y.size > 1) jb.put(y[0], y[1])
                                }
                                jsonObject.put("from_link", jb)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // The first argument to makeServiceCall is BrinoriaBookStore_Utils.data, the
                    // same value that every HTTP-helper request in this class uses. Only the
                    // action and fields in the JSON body differ between them.
                    responseStr[0] = sh.makeServiceCall(
                        BrinoriaBookStore_Utils.data,
                        jsonObject
                    )
                    println("feedback_update_thread ends")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // This is sent outside the try, so the handler always runs and closes the progress
                // dialog even when the request failed. An empty response then fails to parse, and
                // the user stays on this screen with a message.
                mHandler.sendEmptyMessage(0)
            }
        }.start()
    }

    // me step :second load
    fun data_load() {
        // Hides the list and bottom bar and runs the loading animation. view_set then decides
        // through serverNotFound whether they come back. This check_out request carries no
        // campaign data, and it does not check the network itself, so onCreate checks before
        // calling it.
        imgLoading.visibility = View.VISIBLE
        frameAnimation!!.start()
        list!!.visibility = View.GONE
        bottom_lay!!.visibility = View.GONE
        val responseStr = arrayOf("")
        val mHandler: Handler = @SuppressLint("HandlerLeak")
        object : Handler(Looper.myLooper()!!) {
            override fun handleMessage(msg: Message) {
                try {
                    frameAnimation!!.stop()
                    imgLoading!!.visibility = View.GONE
                    println("Response Thread From Handler $responseStr")
                    // Exceptions from view_set or from stopping the animation are swallowed here,
                    // so a failure leaves the screen in whatever state view_set had reached.
                    view_set(responseStr[0])
                } catch (e: Exception) {
                }
            }
        }
        object : Thread() {
            override fun run() {
                try {
                    println("feedback_update_thread starts")
                    val sh = BrinoriaBookStore_HttpHandlerClass()
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("action", "check_out")
                        jsonObject.put(
                            "user_id",
                            sharedPreference!!.getString(this@BrinoriaBookStore_Check_out, "books_user_id")
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    responseStr[0] = sh.makeServiceCall(
                        BrinoriaBookStore_Utils.data,
                        jsonObject
                    )
                    println("response : single_view" + responseStr[0])
                    Log.i("EVENT", "response : single_view" + responseStr[0])
                    println("feedback_update_thread ends")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The message is posted whether or not the request threw. If it threw before the
                // assignment, view_set gets "" and not null, so the page is shown again and only
                // the parse error is logged.
                mHandler.sendEmptyMessage(0)
            }
        }.start()
    }

    // me step :first load
    fun first_load() {

        // Called from the empty-state retry card. Besides the check_out request it attaches the
        // campaign pairs, the same way cod_conform does, and it checks the network before
        // starting.
        imgLoading!!.visibility = View.VISIBLE
        frameAnimation!!.start()
        bottom_lay!!.visibility = View.GONE
        list!!.visibility = View.GONE
        // The empty state is hidden first, so a retry from the error card clears it while the
        // request runs.
        empty_lay.visibility = View.GONE
        val responseStr = arrayOf("")
        val mHandler: Handler = @SuppressLint("HandlerLeak")
        object : Handler(Looper.myLooper()!!) {
            override fun handleMessage(msg: Message) {
                try {
                    frameAnimation!!.stop()
                    imgLoading!!.visibility = View.GONE
                    view_set(responseStr[0])
                } catch (e: Exception) {
                }
            }
        }
        // The thread is built first and started only after the network check, so no request goes
        // out while offline.
        val thread: Thread = object : Thread() {
            override fun run() {
                try {
                    val sh = BrinoriaBookStore_HttpHandlerClass()
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("action", "check_out")
                        jsonObject.put(
                            "user_id",
                            sharedPreference!!.getString(this@BrinoriaBookStore_Check_out, "books_user_id")
                        )
                        if (sharedPreference!!.getString(
                                this@BrinoriaBookStore_Check_out,
                                "books_campaign"
                            ) != null
                        ) {
                            if (sharedPreference!!.getString(
                                    this@BrinoriaBookStore_Check_out,
                                    "books_campaign"
                                ).length != 0
                            ) {
                                val jb = JSONObject()
                                // campaign is stored as "key=value&key=value"
                                val pairs = sharedPreference!!.getString(
                                    this@BrinoriaBookStore_Check_out,
                                    "books_campaign"
                                ).split("\\&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                val splitPairs = ArrayList<Array<String>>()
                                for (get in pairs) {
                                    splitPairs.add(get.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
                                }
                                // This follows the same pair rule as cod_conform: a pair without a
                                // value is left out.
                                for (y in splitPairs) {
                                    if (y.size > 1) jb.put(y[0], y[1])
                                }
                                jsonObject.put("from_link", jb)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    responseStr[0] = sh.makeServiceCall(
                        BrinoriaBookStore_Utils.data,
                        jsonObject
                    )
                    println("$TAG $logThreadResMsg${responseStr[0]}")
                    Log.i(
                        TAG,
                        logThreadResMsg + "=== first_load ===" + responseStr[0]
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    Log.i(
                        TAG,
                        logExceptionMsg + "=== first_load ===" + ex.message
                    )
                }
                // Sent after the try as well, so the animation always stops and view_set always
                // runs, even when the request threw.
                mHandler.sendEmptyMessage(0)
            }
        }
        if (BrinoriaBookStore_Utils.isNetworkAvailable(this)) {
            thread.start()
        } else {
            networkNotFound(true)
        }
    }

    // me step : second load
    fun data_load_1() {
        // Posts a check_out_single request for book_id at spinner_qty and hands the reply to
        // view_set, the same display path data_load uses. Exceptions in the worker are dropped
        // without a log, and the handler still runs.
        imgLoading.visibility = View.VISIBLE
        frameAnimation!!.start()
        list!!.visibility = View.GONE
        bottom_lay!!.visibility = View.GONE
        val responseStr = arrayOf("")
        val mHandler: Handler = @SuppressLint("HandlerLeak")
        object : Handler(Looper.myLooper()!!) {
            override fun handleMessage(msg: Message) {
                try {
                    frameAnimation!!.stop()
                    imgLoading!!.visibility = View.GONE
                    println("Response Thread From Handler $responseStr")
                    view_set(responseStr[0])
                } catch (e: Exception) {
                }
            }
        }
        object : Thread() {
            override fun run() {
                try {
                    println("feedback_update_thread starts")
                    val sh = BrinoriaBookStore_HttpHandlerClass()
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("action", "check_out_single")
                        jsonObject.put(
                            "user_id",
                            sharedPreference!!.getString(this@BrinoriaBookStore_Check_out, "books_user_id")
                        )
                        jsonObject.put("bookid", book_id)
                        jsonObject.put("quantity", spinner_qty)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    responseStr[0] = sh.makeServiceCall(
                        BrinoriaBookStore_Utils.data,
                        jsonObject
                    )
                    println("response : single_view" + responseStr[0])
                    Log.i("EVENT", "response : single_view" + responseStr[0])
                    println("feedback_update_thread ends")
                } catch (e: Exception) {
                }
                mHandler.sendEmptyMessage(0)
            }
        }.start()
    }

    // me step :network data fail content
    fun networkNotFound(status: Boolean) {
        // true replaces the page with the empty-state card, showing the no-internet text and
        // image, and stops the animation. false shows the list again but leaves bottom_lay as it
        // was, while serverNotFound(false) also shows the bottom bar.
        if (status) {
            list!!.visibility = View.GONE
            imgLoading!!.visibility = View.GONE
            frameAnimation!!.stop()
            bottom_lay!!.visibility = View.GONE
            empty_lay.visibility = View.VISIBLE
            empty_txttt.text = BrinoriaBookStore_SupportStrings.noInternetCon
            empty_imgg.setImageResource(R.drawable.brinoria_book_store_issue_network_not_found)
        } else {
            list!!.visibility = View.VISIBLE
            empty_lay.visibility = View.GONE
        }
    }

    // me step :server data fail content
    fun serverNotFound(status: Boolean) {
        // view_set calls this with response == null. A null reply shows the server-not-responding
        // state, while any non-null reply shows the list and bottom bar, even one that then fails
        // to parse.
        if (status) {
            list!!.visibility = View.GONE
            imgLoading!!.visibility = View.GONE
            frameAnimation!!.stop()
            bottom_lay!!.visibility = View.GONE
            empty_lay.visibility = View.VISIBLE
            empty_txttt.text = BrinoriaBookStore_SupportStrings.serverNotRes
            empty_imgg.setImageResource(R.drawable.brinoria_book_store_issue_server_not_respond)
        } else {
            list!!.visibility = View.VISIBLE
            bottom_lay!!.visibility = View.VISIBLE
            empty_lay.visibility = View.GONE
        }
    }

    // me step :set qty spinner
    fun set_spin_ada(spinn: AppCompatSpinner, value: String, sell: String) {
        // value sets how many choices, from "1" up to five, are offered. Any other value leaves
        // the array empty.
        var strings: Array<String?> = arrayOf()
        when (value) {
            "1" -> strings = arrayOf("1")
            "2" -> strings = arrayOf("1", "2")
            "3" -> strings = arrayOf("1", "2", "3")
            "4" -> strings = arrayOf("1", "2", "3", "4")
            "5" -> strings = arrayOf("1", "2", "3", "4", "5")
        }
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            strings
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinn.adapter = adapter
        // sell becomes a zero-based position, so "3" selects the third entry. Text that is not a
        // number makes toInt throw NumberFormatException.
        spinn.setSelection(sell.toInt() - 1)
    }

    // me step :view for process data get
    fun view_set(response: String?) {
        // the loads hide the page while they run: it shows again with the reply, or the
        // server-not-responding state without one
        serverNotFound(response == null)
        if (response != null) {
            try {
                // Only the first object is read. Its four values are stored as strings, which
                // chcek_change, getAddress and onResume parse later. A missing key stops the copy
                // at that point, so later keys keep the values from an earlier load.
                val jsonArray1 = JSONArray(response)
                val `object` = jsonArray1.getJSONObject(0)
                sharedPreference!!.putString(
                    this,
                    "books_profile",
                    `object`.getString("profile")
                )
                sharedPreference!!.putString(
                    this,
                    "books_address",
                    `object`.getString("address")
                )
                sharedPreference!!.putString(
                    this,
                    "onlinepayment",
                    `object`.getString("onlinepayment")
                )
                sharedPreference!!.putString(
                    this,
                    "cashondelivery",
                    `object`.getString("cashondelivery")
                )
            } catch (e: JSONException) {
                e.printStackTrace()
                Log.i("EVENT", "response : $e")
            }
            // address_set runs even after a parse failure, so the totals are redrawn from whatever
            // price blocks were stored before.
            address_set(0)
        }
    }

    // me step :set address
    fun getAddress() {
        // Runs on the calling thread. The progress dialog returned here is shown, and the
        // utility's mProgress field is dismissed at the end of the same call.
        val p = BrinoriaBookStore_Utils.mProgress(this, "Loading please wait...", false)
        p!!.show()
        try {
            val jsonArray1 = JSONArray(sharedPreference!!.getString(this, "books_address"))
            if (jsonArray1.length() > 0) {
                // Both arrays are reallocated to the reply's length only when the list has
                // entries. An empty list keeps the previous arrays.
                address = arrayOfNulls(jsonArray1.length())
                address_id = arrayOfNulls(jsonArray1.length())
                for (ee in 0 until jsonArray1.length()) {
                    val `object` = jsonArray1.getJSONObject(ee)
                    // Each entry becomes four comma-ended lines: address line, district, state,
                    // then "PinCode - " with the pincode and a period. trimIndent removes the
                    // shared indent and the blank first and last lines, and the blank line just
                    // before the closing quotes remains as a trailing newline.
                    address[ee] = """
                        ${`object`.getString("addressline1")},
                        ${`object`.getString("district")},
                        ${`object`.getString("state")},
                        PinCode - ${`object`.getString("pincode")}.
                        
                        """.trimIndent()
                    // Adding the id to "" stores it as a string. address_id then lines up with
                    // address by index.
                    address_id[ee] = "" + `object`.getString("id")
                }
            }
        } catch (e: JSONException) {
            println("EXJSONException===$e")
        }
        BrinoriaBookStore_Utils.mProgress!!.dismiss()
    }

    // Paytm web checkout for card / net banking
    private fun PaytmGateWay() {
        // PaytmOrderParams takes order id, mid, token, amount and this callback URL, in that
        // order. All of them are read from the field map filled by getPaymentToken, so before a
        // successful token call each value becomes the text "null".
        val _url =
            "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + hashMap["upi_order_id"]
        val params = PaytmOrderParams(
            "" + hashMap["upi_order_id"], "" + hashMap["upi_mid"],
            "" + hashMap["upi_token"], "" + hashMap["upi_amount"], _url
        )
        val sdk = PaymentRequest(params, object :
            PaymentCallback {
            // The error callbacks below only write a log line. None of them closes a dialog, shows
            // a message or leaves the screen.
            override fun clientAuthenticationFailed(_error: String) {
                Log.e("TAG UPI PAYMENT", "Response Clientauth $_error")
            }

            override fun networkNotAvailable() {
                Log.e("TAG UPI PAYMENT", "Response network not available ")
            }

            override fun onBackPressedCancelTransaction() {
                Log.e("TAG UPI PAYMENT", "Response backPress ")
            }

            override fun onErrorLoadingWebPage(
                iniErrorCode: Int,
                inErrorMessage: String,
                inFailingUrl: String
            ) {
                Log.e(
                    "TAG UPI PAYMENT",
                    "Response error loading web $inErrorMessage--$inFailingUrl"
                )
            }

            override fun onErrorProceed(_error: String) {
                Log.e("TAG UPI PAYMENT", "Response onErrorProcess $_error")
            }

            override fun onTransactionCancel(_error: String, bundle: Bundle) {
                Log.e("TAG UPI PAYMENT", "Response transaction cancel $_error")
            }

            // A non-null bundle is copied key by key into a JSONObject. Keys whose put throws are
            // skipped by the empty catch.
            override fun onTransactionResponse(bundle: Bundle?) {
                println("onTransactionResponse book store : $bundle")
                println("onTransactionResponse book store : $bundle")
                if (bundle != null) {
                    Log.e("TAG", "Response (onTransactionResponse) : $bundle")
                    val value = JSONObject()
                    for (key in bundle.keySet()) {
                        try {
                            value.put(key, JSONObject.wrap(bundle[key]))
                        } catch (ignored: org.json.JSONException) {
                        }
                    }
                    println("value: $value")
                    // key Mapping
                    var TXN_BANKTXNID: String?
                    var TXN_CHECKSUMHASH: String?
                    var TXN_CURRENCY: String?
                    var TXN_ID: String?
                    var TXN_MID: String?
                    var TXN_ORDERID: String?
                    var TXN_RESPCODE: String?
                    var TXN_RESPMSG: String?
                    var TXN_STATUS: String?
                    var TXN_AMOUNT: String?
                    val hashMap = HashMap<String, Any?>()
                    // Each value is URL-encoded as UTF-8 before it goes into the map, because
                    // SendNewPaymentDetails joins them into a form body without encoding them
                    // again. For example, a RESPMSG of "Txn Success" is stored as "Txn+Success".
                    try {
                        // The same key rule applies here: an absent key is sent as an empty value.
                        // A bundle value that JSONObject.wrap cannot convert comes back null. Put
                        // with null leaves that key out, so it then counts as absent.
                        TXN_STATUS = URLEncoder.encode(
                            value.optString("STATUS"),
                            "UTF-8"
                        )
                        hashMap["TXN_STATUS"] = TXN_STATUS
                        TXN_CHECKSUMHASH = URLEncoder.encode(
                            value.optString("CHECKSUMHASH"),
                            "UTF-8"
                        )
                        hashMap["TXN_CHECKSUMHASH"] = TXN_CHECKSUMHASH
                        TXN_ORDERID = URLEncoder.encode(
                            value.optString("ORDERID"),
                            "UTF-8"
                        )
                        hashMap["TXN_ORDERID"] = TXN_ORDERID
                        TXN_AMOUNT = URLEncoder.encode(
                            value.optString("TXNAMOUNT"),
                            "UTF-8"
                        )
                        hashMap["TXN_AMOUNT"] = TXN_AMOUNT
                        TXN_MID = URLEncoder.encode(value.optString("MID"), "UTF-8")
                        hashMap["TXN_MID"] = TXN_MID
                        TXN_ID = URLEncoder.encode(value.optString("TXNID"), "UTF-8")
                        hashMap["TXN_ID"] = TXN_ID
                        TXN_RESPCODE =
                            URLEncoder.encode(value.optString("RESPCODE"), "UTF-8")
                        hashMap["TXN_RESPCODE"] = TXN_RESPCODE
                        TXN_BANKTXNID =
                            URLEncoder.encode(value.optString("BANKTXNID"), "UTF-8")
                        hashMap["TXN_BANKTXNID"] = TXN_BANKTXNID
                        TXN_CURRENCY =
                            URLEncoder.encode(value.optString("CURRENCY"), "UTF-8")
                        hashMap["TXN_CURRENCY"] = TXN_CURRENCY
                        TXN_RESPMSG = URLEncoder.encode(
                            value.optString("RESPMSG"),
                            "UTF-8"
                        )
                        hashMap["TXN_RESPMSG"] = TXN_RESPMSG
                        println("onTransactionResponse from other payment mode : $hashMap")
                        SendNewPaymentDetails(hashMap)
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                        println("onTransactionResponse error : " + e.message)
                    }
                } else {
                    // no response: report the transaction as failed
                    val hashMap = HashMap<String, Any?>()
                    try {
                        //Request status sent to server.
                        var TXN_STATUS = "TXN_FAILURE"
                        TXN_STATUS = URLEncoder.encode(TXN_STATUS, "UTF-8")
                        hashMap["TXN_STATUS"] = TXN_STATUS
                        // Acknowledgement signature sent to server.
                        var TXN_CHECKSUMHASH = ""
                        TXN_CHECKSUMHASH = URLEncoder.encode(TXN_CHECKSUMHASH, "UTF-8")
                        hashMap["TXN_CHECKSUMHASH"] = TXN_CHECKSUMHASH
                        // unique id that belongs to merchant.
                        var TXN_ORDERID = "" + this@BrinoriaBookStore_Check_out.hashMap["upi_order_id"]
                        TXN_ORDERID = URLEncoder.encode(TXN_ORDERID, "UTF-8")
                        hashMap["TXN_ORDERID"] = TXN_ORDERID
                        // Order id, amount and merchant id come from the field map that
                        // getPaymentToken filled. The checksum, transaction, bank and currency
                        // fields are sent empty.
                        var TXN_AMOUNT = "" + this@BrinoriaBookStore_Check_out.hashMap["upi_amount"]
                        TXN_AMOUNT = URLEncoder.encode(TXN_AMOUNT, "UTF-8")
                        hashMap["TXN_AMOUNT"] = TXN_AMOUNT
                        // Merchant ID given by PAYTM.
                        var TXN_MID = "" + this@BrinoriaBookStore_Check_out.hashMap["upi_mid"]
                        TXN_MID = URLEncoder.encode(TXN_MID, "UTF-8")
                        hashMap["TXN_MID"] = TXN_MID
                        // Unique ID  generated by PAYTM per transaction.
                        var TXN_ID = ""
                        TXN_ID = URLEncoder.encode(TXN_ID, "UTF-8")
                        hashMap["TXN_ID"] = TXN_ID
                        //    Response Code returned by PAYTM.
                        var TXN_RESPCODE = ""
                        TXN_RESPCODE = URLEncoder.encode(TXN_RESPCODE, "UTF-8")
                        hashMap["TXN_RESPCODE"] = TXN_RESPCODE
                        // Bank Transaction ID generated by the bank.
                        var TXN_BANKTXNID = ""
                        TXN_BANKTXNID = URLEncoder.encode(TXN_BANKTXNID, "UTF-8")
                        hashMap["TXN_BANKTXNID"] = TXN_BANKTXNID
                        // Currency used for PayTM transaction.
                        var TXN_CURRENCY = ""
                        TXN_CURRENCY = URLEncoder.encode(TXN_CURRENCY, "UTF-8")
                        hashMap["TXN_CURRENCY"] = TXN_CURRENCY
                        //  Status message returned.
                        var TXN_RESPMSG = "User has not completed transaction"
                        // The fixed message encodes spaces as plus signs, giving
                        // "User+has+not+completed+transaction".
                        TXN_RESPMSG = URLEncoder.encode(TXN_RESPMSG, "UTF-8")
                        hashMap["TXN_RESPMSG"] = TXN_RESPMSG
                        println("onTransactionResponse from other payment mode : $hashMap")
                        SendNewPaymentDetails(hashMap)
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                        println("onTransactionResponse error : " + e.message)
                    }
                }
            }

            override fun someUIErrorOccurred(error: String) {
                Log.e("TAG UPI PAYMENT", "Response  UI error $error")
            }
        })
        sdk.appInvokeEnabled = false
        sdk.paymentPageUrl = "https://securegw.paytm.in/theia/api/v1/showPaymentPage"
        // Request code 100 goes with the transaction start. Outcomes come back through the
        // callback object passed to PaymentRequest above.
        sdk.startTransaction(this, 100)
    }

    /**
     * Joins the ten map fields in a fixed order into a form body that ends with PAYMENTMODE=UPI,
     * whichever caller built the map. A missing key is written as "null", since "" + null gives
     * that text. The null-bundle branch, for example, produces
     * STATUS=TXN_FAILURE&CHECKSUMHASH=&ORDERID= followed by the stored order id.
     */
    private fun SendNewPaymentDetails(hashMap: HashMap<String, Any?>) {
        // Initialize key_pairs :
        var TXN_BANKTXNID: String?
        var TXN_CHECKSUMHASH: String?
        var TXN_CURRENCY: String?
        var TXN_ID: String?
        var TXN_MID: String?
        var TXN_ORDERID: String?
        var TXN_RESPCODE: String?
        var TXN_RESPMSG: String?
        var TXN_STATUS: String?
        var TXN_AMOUNT: String?
        var post_Str: String? = null
        try {
            // parse Encode
            TXN_STATUS = "" + hashMap["TXN_STATUS"]
            // The callers put values in the map that are already URL-encoded, so they are sent as
            // they are.
            TXN_CHECKSUMHASH = "" + hashMap["TXN_CHECKSUMHASH"]
            TXN_ORDERID = "" + hashMap["TXN_ORDERID"]
            TXN_AMOUNT = "" + hashMap["TXN_AMOUNT"]
            TXN_MID = "" + hashMap["TXN_MID"]
            TXN_ID = "" + hashMap["TXN_ID"]
            TXN_RESPCODE = "" + hashMap["TXN_RESPCODE"]
            TXN_BANKTXNID = "" + hashMap["TXN_BANKTXNID"]
            TXN_CURRENCY = "" + hashMap["TXN_CURRENCY"]
            TXN_RESPMSG = "" + hashMap["TXN_RESPMSG"]
            val PAYMENTMODE = "UPI"
            post_Str = "STATUS=" + TXN_STATUS + "&" + "CHECKSUMHASH=" + TXN_CHECKSUMHASH +
                    "&" + "ORDERID=" + TXN_ORDERID + "&" + "TXNAMOUNT=" + TXN_AMOUNT + "&" +
                    "MID=" + TXN_MID + "&" + "TXNID=" + TXN_ID + "&" + "RESPCODE=" + TXN_RESPCODE + "&" +
                    "BANKTXNID=" + TXN_BANKTXNID + "&" + "CURRENCY=" + TXN_CURRENCY + "&" +
                    "RESPMSG=" + TXN_RESPMSG + "&" + "PAYMENTMODE=" + PAYMENTMODE
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        // The web view gets CALLBACK_URL as url and the body as post. finish() removes checkout
        // from the back stack, so leaving the web view does not reopen this screen.
        val intent = Intent(this, BrinoriaBookStore_Payment_Webview::class.java)
        intent.putExtra("url", CALLBACK_URL + "")
        intent.putExtra("post", "" + post_Str)
        startActivity(intent)
        finish()
    }

    // List of payment options shown in the payment chooser dialog
    class NewPaymentAdapter(
        var context: Context,
        listApp: List<ResolvedApp>,
        check_list: MutableList<Boolean>
    ) : BaseAdapter() {
        override fun getCount(): Int {
            return listApp.size
        }

        override fun getItem(position: Int): Any {
            return listApp[position]
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        /**
         * Both lists are shared with NewPaymentDialog, which reads check_list when pay is pressed.
         * They must stay the same length, because getView reads both by the same position.
         */
        var listApp: List<ResolvedApp>
        var check_list: MutableList<Boolean>
        /**
         * Rows are recycled through a Payment_ViewHolder kept in the view tag. A header shows "UPI
         * Apps" above row 0 and "Other Payment Mode" above the Debit Card row. With no UPI apps
         * installed, the first row is Debit Card, so only the second header appears.
         */
        override fun getView(i: Int, view: View?, group: ViewGroup?): View {
            val holder: Payment_ViewHolder
            val view1: View
            if (view == null) {
                holder = Payment_ViewHolder()
                view1 = LayoutInflater.from(context)
                    .inflate(R.layout.brinoria_book_layout_payment_list_item, group, false)
                holder.item_crd = view1.findViewById(R.id.item_crd)
                holder.item_text = view1.findViewById(R.id.item_text)
                holder.item_title = view1.findViewById(R.id.item_title)
                holder.item_img = view1.findViewById(R.id.item_img)
                holder.item_check = view1.findViewById(R.id.item_check)
                view1.tag = holder
            } else {
                holder = view.tag as Payment_ViewHolder
                view1 = view
            }
            holder.item_text!!.text = listApp[i].label
            if (listApp[i].label == "Debit Card") {
                holder.item_title!!.text = "Other Payment Mode"
                holder.item_title!!.visibility = View.VISIBLE
            } else {
                holder.item_title!!.visibility = View.GONE
                if (i == 0) {
                    holder.item_title!!.text = "UPI Apps"
                    holder.item_title!!.visibility = View.VISIBLE
                } else {
                    holder.item_title!!.visibility = View.GONE
                }
            }
            // The tick follows the shared flag, so a recycled row always shows the flag state of
            // its current position.
            if (check_list[i]) {
                holder.item_check!!.visibility = View.VISIBLE
            } else {
                holder.item_check!!.visibility = View.GONE
            }
            holder.item_img!!.setImageDrawable(listApp[i].icon)
            // A tap clears every flag and then sets this row's, so at most one row is ticked.
            // notifyDataSetChanged redraws all the ticks.
            holder.item_crd!!.setOnClickListener {
                for (a in check_list.indices) {
                    check_list[a] = false
                }
                check_list[i] = true
                notifyDataSetChanged()
            }
            return view1
        }

        init {
            this.listApp = listApp
            this.check_list = check_list
        }
    }

    /**
     * Caches a row's views so that recycled rows skip findViewById. getView fills every field when
     * it inflates a new row.
     */
    class Payment_ViewHolder {
        var item_crd: CardView? = null
        var item_text: TextView? = null
        var item_title: TextView? = null
        var item_img: ImageView? = null
        var item_check: ImageView? = null
    }

    /**
     * Builds and shows the payment chooser for the given amount. Pressing pay needs one ticked row
     * and a network. A row with resolveInfo starts the SDK's UPI intent transaction, and a card or
     * net-banking row starts PaytmGateWay. paytmSDK is called with ?., so unless getPaymentToken
     * has built it first, the intent path starts nothing.
     */
    fun NewPaymentDialog(context: Activity, amount: String) {
        try {
            Uri.Builder().scheme("upi").authority("pay")
            installedUpiAppsList =
                BasePaytmSDK.getPaymentsHelper().getUpiAppsInstalled(this)
            if (null != installedUpiAppsList) {
                println("upiAppsInstalled.size  : " + installedUpiAppsList!!.size)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val debitCardIcon = R.drawable.brinoria_book_store_cardpay_2
        val drawable = ContextCompat.getDrawable(this, debitCardIcon)
        // The three fixed entries have a null resolveInfo, which is how the pay button tells them
        // apart from UPI apps. Debit and credit cards share one icon resource.
        val debitCard = ResolvedApp(null, "Debit Card", drawable)
        val drawable1 = ContextCompat.getDrawable(this, debitCardIcon)
        val creditCard = ResolvedApp(null, "Credit Card", drawable1)
        val netBanking =
            ContextCompat.getDrawable(this, R.drawable.brinoria_book_store_netbank_2)
                .let { ResolvedApp(null, "Net Banking", it) }
        installedUpiAppsList?.add(debitCard)
        installedUpiAppsList?.add(creditCard)
        installedUpiAppsList?.add(netBanking)
        var gpayApp: ResolvedApp? = null
        // move GPay to the top and PhonePe right after it
        for (i in 0 until installedUpiAppsList!!.size) {
            println("upi app name " + installedUpiAppsList!![i].label)
            if (installedUpiAppsList!![i].label == "GPay") {
                // A matched entry is copied, removed and reinserted at the front, so the list
                // length stays the same through the loop.
                gpayApp = ResolvedApp(
                    installedUpiAppsList!![i].resolveInfo,
                    installedUpiAppsList!![i].label, installedUpiAppsList!![i].icon
                )
                installedUpiAppsList?.removeAt(i)
                installedUpiAppsList?.add(0, gpayApp)
            }
            if (installedUpiAppsList!![i].label == "PhonePe") {
                val temppayapp = ResolvedApp(
                    installedUpiAppsList!![i].resolveInfo,
                    installedUpiAppsList!![i].label, installedUpiAppsList!![i].icon
                )
                installedUpiAppsList?.removeAt(i)
                // contains finds the copy added above because that same object was inserted. So
                // this entry goes to index 1 when the first match exists, and to index 0
                // otherwise.
                if (installedUpiAppsList!!.contains(gpayApp)) {
                    installedUpiAppsList?.add(1, temppayapp)
                } else {
                    installedUpiAppsList?.add(0, temppayapp)
                }
            }
        }
        val dia = Dialog(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dia.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dia.setContentView(R.layout.brinoria_book_layout_payment_choose_dialog)
        if (dia.window != null) {
            // A transparent window background leaves only the dialog's content layout visible.
            dia.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val pay_crd = dia.findViewById<CardView>(R.id.pay_crd)
        val amount_txt = dia.findViewById<TextView>(R.id.amount_txt)
        val intimate_end = dia.findViewById<TextView>(R.id.intimate_text)
        val payment_list = dia.findViewById<ListView>(R.id.payment_list)
        amount_txt.text = "PAY NOW ₹ $amount"
        intimate_end.text = "₹ $amount"
        // One false flag per entry. The adapter flips these on tap, and the pay button reads them
        // here.
        val list: MutableList<Boolean> = ArrayList()
        for (j in installedUpiAppsList!!.indices) {
            list.add(j, false)
        }
        val adapter = NewPaymentAdapter(context, installedUpiAppsList!!, list)
        payment_list.adapter = adapter
        pay_crd.setOnClickListener {
            if (!list.contains(true)) {
                BrinoriaBookStore_Utils.toast_center(
                    context,
                    "Select any one of the Payment method"
                )
                return@setOnClickListener
            }
            if (!BrinoriaBookStore_Utils.isNetworkAvailable(context)) {
                BrinoriaBookStore_Utils.toast_center(
                    context,
                    BrinoriaBookStore_SupportStrings.noInternet
                )
                return@setOnClickListener
            }
            // Every ticked index is handled, but the adapter keeps at most one flag set, so a
            // single transaction starts.
            for (i in list.indices) {
                if (list[i]) {
                    if (installedUpiAppsList!![i].resolveInfo != null) {
                        // The progress dialog shown for the intent path is closed by the SDK
                        // listener callbacks or by countDownTimer's onFinish.
                        BrinoriaBookStore_Utils.mProgress(this, "Processing...", false)!!.show()
                        val upiApp = UpiIntentRequestModel(
                            "NONE",
                            installedUpiAppsList!![i].label,
                            installedUpiAppsList!![i].resolveInfo
                                .activityInfo
                        )
                        paytmSDK?.startTransaction(this, upiApp)
                    } else {
                        PaytmGateWay()
                    }
                    // A failed dismiss shows a toast asking the user to check their account in the
                    // chosen app, in place of crashing.
                    try {
                        dia.dismiss()
                    } catch (e: Exception) {
                        BrinoriaBookStore_Utils.toast_center(
                            context,
                            "Please verify, if account added / registered in that app"
                        )
                        e.printStackTrace()
                    }
                }
            }
        }
        // Back cancels the chooser, but a tap outside it does not.
        dia.setCancelable(true)
        dia.setCanceledOnTouchOutside(false)
        dia.show()
    }

    /**
     * The SDK calls this for the UPI intent path. The timer is started first and cancelled only
     * once txn info arrives, so a null model or null info leaves it running, and onFinish reports
     * "Transaction failed" after fifteen seconds.
     */
    override fun onTransactionResponse(paymentTransactionModel: TransactionInfo?) {
        print("onTransactionResponse called")
        countDownTimer!!.start()
        if (paymentTransactionModel != null) {
            if (paymentTransactionModel.getTxnInfo() != null) {
                try {
                    countDownTimer!!.cancel()
                    if (BrinoriaBookStore_Utils.mProgress!!.isShowing) BrinoriaBookStore_Utils.mProgress!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // After the string replacements the result must still hold a nameValuePairs object
                // with the transaction fields. Otherwise the JSONObject constructor or
                // getJSONObject throws, and no catch in this method handles that exception.
                val data = Gson().toJson(paymentTransactionModel.getTxnInfo())
                println("onTransactionResponse from UPI APPS: $data")
                // unwrap the serialized JSONObject wrapper
                val error = JSONObject(
                    data.replace("{\"nameValuePairs\":{\"nameValuePairs\":", "")
                        .replace("}}}}", "}}")
                )
                val value = error.getJSONObject("nameValuePairs")
                println("value: $value")
                var TXN_BANKTXNID: String?
                var TXN_CHECKSUMHASH: String?
                var TXN_CURRENCY: String?
                var TXN_ID: String?
                var TXN_MID: String?
                var TXN_ORDERID: String?
                var TXN_RESPCODE: String?
                var TXN_RESPMSG: String?
                var TXN_STATUS: String?
                var TXN_AMOUNT: String?
                val hashMap = HashMap<String, Any?>()
                try {
                    // An absent key is sent as an empty value. A JSON null value arrives as the
                    // text "null".
                    TXN_STATUS = URLEncoder.encode(
                        value.optString("STATUS"),
                        "UTF-8"
                    )
                    // Same field names and encoding as the web gateway callback, so
                    // SendNewPaymentDetails builds the same body layout from either source.
                    hashMap["TXN_STATUS"] = TXN_STATUS
                    TXN_CHECKSUMHASH = URLEncoder.encode(
                        value.optString("CHECKSUMHASH"),
                        "UTF-8"
                    )
                    hashMap["TXN_CHECKSUMHASH"] = TXN_CHECKSUMHASH
                    TXN_ORDERID = URLEncoder.encode(
                        value.optString("ORDERID"),
                        "UTF-8"
                    )
                    hashMap["TXN_ORDERID"] = TXN_ORDERID
                    TXN_AMOUNT = URLEncoder.encode(
                        value.optString("TXNAMOUNT"),
                        "UTF-8"
                    )
                    hashMap["TXN_AMOUNT"] = TXN_AMOUNT
                    TXN_MID = URLEncoder.encode(value.optString("MID"), "UTF-8")
                    hashMap["TXN_MID"] = TXN_MID
                    TXN_ID = URLEncoder.encode(value.optString("TXNID"), "UTF-8")
                    hashMap["TXN_ID"] = TXN_ID
                    TXN_RESPCODE = URLEncoder.encode(
                        value.optString("RESPCODE"),
                        "UTF-8"
                    )
                    hashMap["TXN_RESPCODE"] = TXN_RESPCODE
                    TXN_BANKTXNID = URLEncoder.encode(
                        value.optString("BANKTXNID"),
                        "UTF-8"
                    )
                    hashMap["TXN_BANKTXNID"] = TXN_BANKTXNID
                    TXN_CURRENCY = URLEncoder.encode(
                        value.optString("CURRENCY"),
                        "UTF-8"
                    )
                    hashMap["TXN_CURRENCY"] = TXN_CURRENCY
                    TXN_RESPMSG = URLEncoder.encode(
                        value.optString("RESPMSG"),
                        "UTF-8"
                    )
                    hashMap["TXN_RESPMSG"] = TXN_RESPMSG
                    println("onTransactionResponse from UPI APPS: $hashMap")
                    SendNewPaymentDetails(hashMap)
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                    println("onTransactionResponse error : " + e.message)
                }
            }
        }
    }

    /**
     * This and the next three callbacks only close the shared progress dialog and show a toast.
     * They don't cancel countDownTimer, and the try catches the exception thrown when the progress
     * field is null.
     */
    override fun onCardProcessTransactionResponse(processTransactionInfo: ProcessTransactionInfo?) {
        try {
            if (BrinoriaBookStore_Utils.mProgress!!.isShowing) BrinoriaBookStore_Utils.mProgress!!.dismiss()
            BrinoriaBookStore_Utils.toast_normal(
                this,
                "On Card Process Transaction Response"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressedCancelTransaction() {
        try {
            if (BrinoriaBookStore_Utils.mProgress!!.isShowing) BrinoriaBookStore_Utils.mProgress!!.dismiss()
            BrinoriaBookStore_Utils.toast_normal(
                this,
                "On Back Pressed Cancel Transaction"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun networkError() {
        try {
            if (BrinoriaBookStore_Utils.mProgress!!.isShowing) BrinoriaBookStore_Utils.mProgress!!.dismiss()
            BrinoriaBookStore_Utils.toast_normal(this, "Network Error")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onGenericError(errorCode: Int, errorMessage: String?) {
        try {
            if (BrinoriaBookStore_Utils.mProgress!!.isShowing) BrinoriaBookStore_Utils.mProgress!!.dismiss()
            BrinoriaBookStore_Utils.toast_normal(this, "On Generic Error")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // me step : main 1
    override fun onCreate(inState: Bundle?) {
        // Order matters here: the preference helper and all views are bound before data_load and
        // chcek_change run, because both use them.
        super.onCreate(inState)
        setContentView(R.layout.brinoria_book_store_activity_check_out)
        sharedPreference = BrinoriaBookStore_PrefValue()
        mToolbar = findViewById(R.id.app_bar)
        setSupportActionBar(mToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.brinoria_book_store_new_back_arrow)

        // id declaration
        title = findViewById(R.id.title)
        imgLoading = findViewById(R.id.img_loading)
        frameAnimation = imgLoading!!.drawable as AnimationDrawable
        address_txt = findViewById(R.id.address_txt)
        change_address_txt = findViewById(R.id.change_address_txt)
        radio_online = findViewById(R.id.radio_online)
        radio_cod = findViewById(R.id.radio_cod)
        txt_grant = findViewById(R.id.txt_grant)
        txt_shipping = findViewById(R.id.txt_shipping)
        txt_net_price = findViewById(R.id.txt_net_price)
        order_but = findViewById(R.id.order_but)
        list = findViewById(R.id.list)
        bottom_lay = findViewById(R.id.bottom_lay)
        main_book_card = findViewById(R.id.main_book_card)
        book_img = findViewById(R.id.book_img)
        book_title = findViewById(R.id.book_title)
        discount_am = findViewById(R.id.discount_am)
        book_amount = findViewById(R.id.book_amount)
        book_qty = findViewById(R.id.book_qty)
        // me step : title set
        title.text = "Place Order"
        // me step : empty card finding
        empty_lay = findViewById(R.id.empty_lay)
        empty_imgg = findViewById(R.id.empty_imgg)
        empty_txttt = findViewById(R.id.empty_txttt)
        empty_card = findViewById(R.id.empty_card)
        // The retry card loads again when the network is back, and otherwise just redraws the
        // no-internet state.
        empty_card.setOnClickListener {
            if (BrinoriaBookStore_Utils.isNetworkAvailable(this)) {
                first_load()
            } else {
                networkNotFound(true)
            }
        }
        radio_online.isChecked = true

        // With no network on create, no request is made and no empty state is shown.
        if (BrinoriaBookStore_Utils.isNetworkAvailable(this)) {
            radio_online.isChecked = true
            radio_cod.setChecked(false)
            data_load()
        }
        // This first call runs before the load's reply arrives, so it shows totals from price
        // blocks stored by an earlier visit, if there are any.
        chcek_change()
        // The radio listeners change the selection only while online. Offline they show a toast,
        // but chcek_change still runs with the current state.
        radio_online.setOnClickListener {
            if (BrinoriaBookStore_Utils.isNetworkAvailable(this)) {
                radio_online.isChecked = true
                radio_cod.isChecked = false
            } else {
                BrinoriaBookStore_Utils.toast_normal(
                    this,
                    BrinoriaBookStore_SupportStrings.noInternet
                )
            }
            chcek_change()
        }
        radio_cod.setOnClickListener {
            if (BrinoriaBookStore_Utils.isNetworkAvailable(this)) {
                radio_online.isChecked = false
                radio_cod.isChecked = true
            } else {
                BrinoriaBookStore_Utils.toast_normal(
                    this,
                    BrinoriaBookStore_SupportStrings.noInternet
                )
            }
            chcek_change()
        }
        // getAddress runs first so that the dialog reads address arrays freshly built from
        // books_address.
        change_address_txt.setOnClickListener {
            if (BrinoriaBookStore_Utils.isNetworkAvailable(this)) {
                getAddress()
                changeAddressDialog()
            } else BrinoriaBookStore_Utils.toast_normal(
                this,
                BrinoriaBookStore_SupportStrings.noInternet
            )
        }
        // The confirm dialog routes by radio button: cash on delivery posts the order directly,
        // while online first asks the server which payment type to use.
        order_but.setOnClickListener {
            if (BrinoriaBookStore_Utils.isNetworkAvailable(this)) {
                // me step :dialog for order making final step
                val confirm = Dialog(
                    this@BrinoriaBookStore_Check_out,
                    android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth
                )
                confirm.setContentView(R.layout.brinoria_book_store_order_conform_dia_lay)
                confirm.setCanceledOnTouchOutside(false)
                val book_crd_lan_yes = confirm.findViewById<CardView>(R.id.logout_yes_btn)
                val img_cancel = confirm.findViewById<ImageView>(R.id.cancle_img)
                book_crd_lan_yes.setOnClickListener {
                    if (BrinoriaBookStore_Utils.isNetworkAvailable(this)) {
                        if (!BrinoriaBookStore_Utils.isNetworkAvailable(this)) {
                            BrinoriaBookStore_Utils.toast_normal(
                                this,
                                BrinoriaBookStore_SupportStrings.noInternet
                            )
                            return@setOnClickListener
                        }
                        if (radio_cod.isChecked) {
                            cod_conform()
                        } else if (radio_online.isChecked) {
                            getPaymentType(this@BrinoriaBookStore_Check_out)
                        }
                    } else {
                        BrinoriaBookStore_Utils.toast_normal(
                            this,
                            BrinoriaBookStore_SupportStrings.noInternet
                        )
                    }
                    // The confirm dialog closes right after the chosen request starts, and whether
                    // it succeeds does not matter.
                    confirm.dismiss()
                }
                img_cancel.setOnClickListener({ confirm.dismiss() })
                confirm.show()
            } else {
                BrinoriaBookStore_Utils.toast_normal(
                    this,
                    BrinoriaBookStore_SupportStrings.noInternet
                )
            }
            Log.i("dragon_test", "url_link : $url_link")
        }

        //Initiate CountDownTimer Declare
        countDownTimer = object : CountDownTimer(15000, 1000) {
            override fun onFinish() {
                try {
                    if (BrinoriaBookStore_Utils.mProgress!!.isShowing) BrinoriaBookStore_Utils.mProgress!!.dismiss()
                    BrinoriaBookStore_Utils.toast_normal(
                        this@BrinoriaBookStore_Check_out,
                        "Transaction failed"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTick(millisUntilFinished: Long) {}
        }
    }

    // me step :get payment type
    fun getPaymentType(mContext: Context) {
        // Sends link=get_payment_type with last_id "0". The progress dialog is dismissed in both
        // the response and the failure callbacks.
        val p = BrinoriaBookStore_Utils.mProgress(mContext, "Loading...", false)
        p!!.show()
        val map = HashMap<String, String>()
        map["link"] = "get_payment_type"
        map["last_id"] = "0"
        println("==== map input : $map")
        val brinoriaBookRetrofitInstance = BrinoriaBookRetrofitInstance.getInstance()
        val brinoriaBookAPIInterface = brinoriaBookRetrofitInstance.create(
            BrinoriaBookAPIInterface::class.java
        )
        val call: Call<List<BrinoriaBookGetPaymentStatus>> = brinoriaBookAPIInterface.getPaymentType(map)
        call.enqueue(object : Callback<List<BrinoriaBookGetPaymentStatus>> {
            override fun onResponse(
                call: Call<List<BrinoriaBookGetPaymentStatus>>,
                response: Response<List<BrinoriaBookGetPaymentStatus>>
            ) {
                println(
                    "==== map output : " + Gson().toJson(
                        response.body()
                    )
                )
                BrinoriaBookStore_Utils.mProgress!!.dismiss()
                // Only the first element is read. A success with type "new" goes to the token
                // flow, any other type opens url_link in the web view, and a null body or a
                // different status does nothing once the dialog is closed.
                if (response.body() != null) {
                    if (response.body()!![0].status == "success") {
                        if (response.body()!![0].type == "new") {
                            getPaymentToken(mContext)
                        } else {
                            // The stored paylink gets "&aid=" with the device id and "&uaid=" with
                            // address_id_ appended. For example, a link P becomes P&aid=<device
                            // id>&uaid=<address id>.
                            url_link += "&aid=" +
                                    BrinoriaBookStore_Utils.getAndroidId(mContext) + "&uaid=" +
                                    address_id_

                            startActivity(
                                Intent(mContext, BrinoriaBookStore_Payment_Webview::class.java)
                                    .putExtra("url", "" + url_link)
                            )
                        }
                    }
                }
            }

            override fun onFailure(
                call: Call<List<BrinoriaBookGetPaymentStatus>>,
                t: Throwable
            ) {
                BrinoriaBookStore_Utils.mProgress!!.dismiss()
                call.cancel()
                println("==== map error : " + t.message)
            }
        })
    }

    // me step :get payment token
    fun getPaymentToken(mContext: Context) {
        // Sends upi_pay empty, uid, aid and uaid. uaid is taken from the delivery_address
        // preference and not from address_id_.
        val p = BrinoriaBookStore_Utils.mProgress(mContext, "Loading...", false)
        p!!.show()
        val map = HashMap<String, String>()
        map["upi_pay"] = ""
        map["uid"] = "" + sharedPreference!!.getString(this, "books_user_id")
        map["aid"] = "" + BrinoriaBookStore_Utils.getAndroidId(this)
        map["uaid"] = "" + sharedPreference!!.getString(this, "delivery_address")
        println("==== map input : $map")
        val brinoriaBookRetrofitInstance = BrinoriaBookRetrofitInstance.getInstance()
        val brinoriaBookAPIInterface = brinoriaBookRetrofitInstance.create(
            BrinoriaBookAPIInterface::class.java
        )
        val call: Call<List<BrinoriaBookGetPaymentToken>> = brinoriaBookAPIInterface.getPaymentToken(map)
        call.enqueue(object : Callback<List<BrinoriaBookGetPaymentToken>> {
            override fun onResponse(
                call: Call<List<BrinoriaBookGetPaymentToken>>,
                response: Response<List<BrinoriaBookGetPaymentToken>>
            ) {
                // the body carries the payment token, so only the status code is logged
                println("==== map output : " + response.code())
                if (response.body()!![0].status == "success") {
                    CALLBACK_URL = response.body()!![0].responceurl!!
                    hashMap["upi_mid"] = "" + response.body()!![0].mid
                    hashMap["upi_order_id"] = "" + response.body()!![0].getORDER_ID()
                    hashMap["upi_token"] = "" + response.body()!![0].token
                    hashMap["upi_amount"] = "" + response.body()!![0].pay
                    println("upi_status : " + hashMap.filterKeys { it != "upi_token" })
                    val builder = PaytmSDK.Builder(
                        this@BrinoriaBookStore_Check_out,
                        "" + hashMap["upi_mid"],
                        "" + hashMap["upi_order_id"],
                        "" + hashMap["upi_token"],
                        ("" + hashMap["upi_amount"]).toDouble(),
                        this@BrinoriaBookStore_Check_out
                    )
                    BasePaytmSDK.setServer(Server.PRODUCTION)
                    paytmSDK = builder.build()
                    NewPaymentDialog(this@BrinoriaBookStore_Check_out, "" + hashMap["upi_amount"])
                }
                // The dismiss comes after any success work, so the loading dialog stays up while
                // the chooser is built.
                BrinoriaBookStore_Utils.mProgress!!.dismiss()
            }

            override fun onFailure(
                call: Call<List<BrinoriaBookGetPaymentToken>>,
                t: Throwable
            ) {
                BrinoriaBookStore_Utils.mProgress!!.dismiss()
                call.cancel()
                println("==== map error : " + t.message)
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow finishes the activity, and the event is still passed on to the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    // me step :main second
    override fun onResume() {
        super.onResume()
        try {
            // Refreshes the shown address from books_address each time the screen resumes, and the
            // lines are joined with newlines only. With no saved delivery_address the first entry
            // is shown and address_id_ takes that empty value. Otherwise the entry with the
            // matching id is shown, and no match leaves the text as it was.
            val jsonArray1 = JSONArray(sharedPreference!!.getString(this, "books_address"))
            if (jsonArray1.length() > 0) {
                val `object` = jsonArray1.getJSONObject(0)
                if (sharedPreference!!.getString(this, "delivery_address").length == 0) {
                    address_txt.text = `object`.getString("addressline1") + "\n" +
                            `object`.getString("district") + "\n" +
                            `object`.getString("state") + "\n" +
                            `object`.getString("pincode")
                    address_id_ = sharedPreference!!.getString(this, "delivery_address")
                } else {
                    for (e in 0 until jsonArray1.length()) {
                        val object1 = jsonArray1.getJSONObject(e)
                        if (object1.getString("id") ==
                            sharedPreference!!.getString(this, "delivery_address")
                        ) {
                            address_txt.text = object1.getString("addressline1") + "\n" +
                                    object1.getString("district") + "\n" +
                                    object1.getString("state") + "\n" +
                                    object1.getString("pincode")
                            address_id_ = sharedPreference!!.getString(this, "delivery_address")
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            println("EXJSONException===$e")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BasePaytmSDK.clearPaytmSDKData()
    }

    /**
     * Posts a check_out_single request for book_id at spinner_qty behind a progress dialog. The
     * reply is only logged, not passed to view_set, so the handler's address_set redraws totals
     * from the price blocks already stored.
     */
    fun qtyLoader() {
        val p = BrinoriaBookStore_Utils.mProgress(
            this,
            "Loading please wait...",
            false
        )
        p!!.show()
        val responseStr = arrayOf("")
        val mHandler: Handler = @SuppressLint("HandlerLeak")
        object : Handler(Looper.myLooper()!!) {
            override fun handleMessage(msg: Message) {
                try {
                    // This dismisses the dialog returned by mProgress in this call, where other
                    // methods dismiss the utility's field.
                    if (p.isShowing) {
                        p.dismiss()
                    }
                    println("Response Thread From Handler " + responseStr[0])
                    Log.i("EVENT", "Response Thread From Handler " + responseStr[0])
                    address_set(0)
                } catch (e: Exception) {
                }
            }
        }
        object : Thread() {
            override fun run() {
                try {
                    println("feedback_update_thread starts")
                    val sh = BrinoriaBookStore_HttpHandlerClass()
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("action", "check_out_single")
                        jsonObject.put(
                            "user_id",
                            sharedPreference!!.getString(this@BrinoriaBookStore_Check_out, "books_user_id")
                        )
                        jsonObject.put("bookid", book_id)
                        jsonObject.put("quantity", spinner_qty)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    responseStr[0] = sh.makeServiceCall(
                        BrinoriaBookStore_Utils.data,
                        jsonObject
                    )
                    println("response : single_view" + responseStr[0])
                    Log.i("EVENT", "response : single_view" + responseStr[0])
                    println("feedback_update_thread ends")
                } catch (e: Exception) {
                }
                // Posted after the try, so the dialog always closes, even when the request threw
                // and was silently dropped.
                mHandler.sendEmptyMessage(0)
            }
        }.start()
    }
}
