/*
 * Shows a checkout screen built from JSON lists stored in shared preferences (user address, cart
 * totals, payment option texts) and lets the user pick online payment or cash on delivery. Cash on
 * delivery goes through a confirm dialog to DiyaActivityPaymentCod. Online payment first asks the
 * server for a payment type. Type "new" builds a PaytmSDK session and opens NewPaymentDialog. Any
 * other type opens Payment_dialog, which leads to getPaymentDetails and a UPI deep-link intent.
 * Server responses fill CALLBACK_URL, TXNAMOUNT, ORDER_ID, hashMap and paytmSDK, and the result
 * handlers (onActivityResult, the SDK listener methods and the PaymentCallback in PaytmGateWay)
 * read those fields, so each flow's network step has to finish before its results arrive.
 */
package brinoria.diya_library.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.UnsupportedEncodingException
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import net.one97.paytm.nativesdk.BasePaytmSDK
import net.one97.paytm.nativesdk.PaytmSDK
import net.one97.paytm.nativesdk.Utils.Server
import net.one97.paytm.nativesdk.app.CardProcessTransactionListener
import net.one97.paytm.nativesdk.dataSource.models.UpiIntentRequestModel
import net.one97.paytm.nativesdk.paymethods.model.processtransaction.ProcessTransactionInfo
import net.one97.paytm.nativesdk.transcation.model.TransactionInfo

import brinoria.diya_library.DiyaSharedPreference
import brinoria.diya_library.R
import brinoria.diya_library.UseMe
import brinoria.diya_library.UseString
import brinoria.diya_library.pojo.DiyaCartList
import brinoria.diya_library.pojo.DiyaGetPayment
import brinoria.diya_library.pojo.DiyaGetPaymentStatus
import brinoria.diya_library.pojo.DiyaOtpCheck
import brinoria.diya_library.rectrofit.DiyaAPIInterface
import brinoria.diya_library.rectrofit.DiyaRetrofitInstance

import order.PaytmOrderParams

import org.json.JSONException
import org.json.JSONObject

import app.share.task.PaymentCallback
import payment.PaymentRequest

import androidx.core.content.ContextCompat

import app.resolve.ResolvedApp

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DiyaActivityPlaceOrder : AppCompatActivity(), CardProcessTransactionListener {
    /**
     * Filled by NewPaymentDialog from the SDK's list of installed UPI apps, then extended with
     * Debit Card, Credit Card and Net Banking entries whose resolveInfo is null. Its indices line
     * up with that dialog's check_list, and the pay button uses a null resolveInfo to tell non-app
     * entries apart.
     */
    private var installedUpiAppsList: ArrayList<ResolvedApp>? = null
    /**
     * Built in getNewPaymentDetails once the server returns mid, order id, token and amount. Until
     * then it is null, and the safe call in NewPaymentDialog's pay handler does nothing for UPI
     * app entries.
     */
    private var paytmSDK: PaytmSDK? = null

    lateinit var layout_radio2: LinearLayout
    lateinit var text_total_items_quantity: TextView
    lateinit var text_total_amount: TextView
    lateinit var text_cod_charge: TextView
    lateinit var text_total_items: TextView
    lateinit var text_pincode: TextView
    lateinit var text_total_items_amount: TextView
    lateinit var text_cod: TextView
    lateinit var text_state: TextView
    lateinit var radio_button_cod: RadioButton
    lateinit var text_email: TextView
    lateinit var text_online_pay: TextView
    lateinit var text_shipping_charge: TextView
    lateinit var toolbar: Toolbar
    /**
     * Assigned in onCreate. onResume only re-reads the stored user details when this is non-null.
     */
    var gson: Gson? = null
    var diyaSharedPreference = DiyaSharedPreference()
    /**
     * Parsed from the "ARRAY_USER_DETAILS" preference. Only element 0 is ever read, so the stored
     * list must hold at least one user, or indexing throws.
     */
    var arrayListUser: ArrayList<DiyaOtpCheck.UserDtail> = ArrayList()
    lateinit var text_name: TextView
    lateinit var text_number: TextView
    lateinit var text_address: TextView
    lateinit var radio_button_online_pay: RadioButton
    lateinit var layout_cod_charge: RelativeLayout
    lateinit var layout_radio1: LinearLayout
    lateinit var card_pay: CardView
    var diyaApiInterface: DiyaAPIInterface? = null
    /**
     * Set from the server response in getPaymentDetails and getNewPaymentDetails, then sent on as
     * the "url" extra by Send_Transaction_Details and SendNewPaymentDetails. It stays an empty
     * string if no response has arrived.
     */
    var CALLBACK_URL: String = ""
    /**
     * Set only in getPaymentDetails and read by Send_Transaction_Details as the "amount" extra.
     */
    var TXNAMOUNT: String = ""
    /**
     * Set only in getPaymentDetails and read by Send_Transaction_Details as the "order_id" extra.
     */
    var ORDER_ID: String = ""
    /**
     * Holds the keys upi_mid, upi_order_id, upi_token and upi_amount as strings, written by
     * getNewPaymentDetails and read by PaytmGateWay. A missing key yields null, and Kotlin's
     * toString on null gives the text "null", so PaytmGateWay would then pass "null" as the order
     * id.
     */
    val hashMap: HashMap<String, Any> = HashMap()
    lateinit var text_title_online_pay: TextView
    lateinit var text_title_cod: TextView
    /**
     * Created at the end of onCreate and started only in onTransactionResponse. When it runs out,
     * it closes the shared progress dialog and shows a failure toast.
     */
    var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.diya_layout_place_order)

        // This Retrofit interface uses the default instance and serves only getPaymentType. The
        // two payment-detail requests create their own interface from getInstancePayment instead.
        diyaApiInterface = DiyaRetrofitInstance.getInstance().create(DiyaAPIInterface::class.java)
        toolbar = findViewById(R.id.toolbar)
        this.setSupportActionBar(toolbar)
        // The !! relies on setSupportActionBar having just been called. Presses on the up arrow
        // shown here are handled in onOptionsItemSelected.
        this.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        this.supportActionBar!!.setDisplayShowHomeEnabled(true)
        this.supportActionBar!!.setHomeAsUpIndicator(R.drawable.diya_icon_back_arrow)

        //default initial gson
        gson = Gson()

        val str_lang =
            diyaSharedPreference.getString(this@DiyaActivityPlaceOrder, "ARRAY_USER_DETAILS")
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds UserDtail objects rather than generic maps.
        val listType: Type = object : TypeToken<ArrayList<DiyaOtpCheck.UserDtail>>() {}.type
        arrayListUser = gson!!.fromJson(str_lang, listType)

        //card view
        card_pay = findViewById(R.id.card_pay)

        //shipping address view
        text_name = findViewById(R.id.text_name)
        text_number = findViewById(R.id.text_number)

        text_address = findViewById(R.id.text_address)
        text_email = findViewById(R.id.text_email)

        text_pincode = findViewById(R.id.text_pincode)
        text_state = findViewById(R.id.text_state)

        //online pay
        radio_button_online_pay = findViewById(R.id.radio_button_online_pay)
        text_title_online_pay = findViewById(R.id.text_title_online_pay)
        text_online_pay = findViewById(R.id.text_online_pay)

        //cash on delivery
        radio_button_cod = findViewById(R.id.radio_button_cod)
        text_title_cod = findViewById(R.id.text_title_cod)
        text_cod = findViewById(R.id.text_cod)
        layout_cod_charge = findViewById(R.id.layout_cod_charge)
        layout_radio1 = findViewById(R.id.layout_radio1)
        layout_radio2 = findViewById(R.id.layout_radio2)

        // These debug prints show the stored cash-on-delivery flag and the raw user JSON.
        println("=== cod flag : " + diyaSharedPreference.getInt(this@DiyaActivityPlaceOrder, "COD_FLAG"))
        println("=== cod flag : " + str_lang)

        //set data
        text_name.setText("" + arrayListUser[0].name.toString().trim { it <= ' ' })
        text_number.setText("Phone number : " + arrayListUser[0].loginMobile.toString().trim { it <= ' ' })

        // The pincode text is set in both branches, but the row is hidden when the trimmed pincode
        // is empty. For example, "  " gives a hidden row that holds "Pincode : ".
        if (arrayListUser[0].pincode.toString().trim { it <= ' ' }.isEmpty()) {
            text_pincode.setText("Pincode : " + arrayListUser[0].pincode.toString().trim { it <= ' ' })
            text_pincode.setVisibility(View.GONE)
        } else {
            text_pincode.setText("Pincode : " + arrayListUser[0].pincode.toString().trim { it <= ' ' })
            text_pincode.setVisibility(View.VISIBLE)
        }

        // The "Landmark" row shows the user's address field and is hidden when that field is
        // blank.
        if (arrayListUser[0].address.toString().trim { it <= ' ' }.isEmpty()) {
            text_state.visibility = View.GONE
        } else {
            text_state.setText("Landmark : " + arrayListUser[0].address.toString().trim { it <= ' ' })
            text_state.setVisibility(View.VISIBLE)
        }
        // The leading newline, the indents and the trailing line exist only for trimIndent to
        // strip. Door "12", street "Main Rd", town "A", district "B", state "C" become "12, Main
        // Rd,\nA\nB\nC", with the first and last blank lines dropped and the common 4-space indent
        // removed.
        text_address.setText(
            StringBuilder(
                ("\n    " +
                        arrayListUser[0].door_number.toString().trim { it <= ' ' } + ", " +
                        arrayListUser[0].street.toString().trim { it <= ' ' } + ",\n    " +
                        arrayListUser[0].town_city.toString().trim { it <= ' ' } + "\n    " +
                        arrayListUser[0].district.toString().trim { it <= ' ' } + "\n    " +
                        arrayListUser[0].state_name.toString().trim { it <= ' ' } + "\n    ").trimIndent()
            )
        )

        //price details
        text_total_items = findViewById(R.id.text_total_items)
        text_total_items_quantity = findViewById(R.id.text_total_items_quantity)
        text_total_items_amount = findViewById(R.id.text_total_items_amount)
        text_shipping_charge = findViewById(R.id.text_shipping_charge)
        text_cod_charge = findViewById(R.id.text_cod_charge)
        text_total_amount = findViewById(R.id.text_total_amount)

        // Element 0 of this list carries the cart totals: item count, quantity, product amount,
        // shipping charges, cod_shipping_amt and total amount.
        val str_item_detail = diyaSharedPreference.getString(
            this@DiyaActivityPlaceOrder,
            "ARRAY_USER_PAY_DETAILS"
        )
        val listType_item_detail: Type = object : TypeToken<ArrayList<DiyaCartList.ItemDetail>>() {}.type
        val item_detail_list: ArrayList<DiyaCartList.ItemDetail> = gson!!.fromJson(str_item_detail, listType_item_detail)

        text_total_items.setText("" + item_detail_list[0].totalCart)
        text_total_items_quantity.setText("" + item_detail_list[0].totalQty)
        text_total_items_amount.setText("₹" + item_detail_list[0].proAmt)
        text_shipping_charge.setText("₹" + item_detail_list[0].shippingChages)
        text_total_amount.setText("₹" + item_detail_list[0].totalAmt)

        val str_payment_detail = diyaSharedPreference.getString(
            this@DiyaActivityPlaceOrder,
            "ARRAY_USER_PAYMENT_DETAILS_LIST"
        )
        // Index 0 of this list supplies the cash-on-delivery title and description, and index 1
        // the online ones, so the stored list needs at least two entries.
        val listType_payment_detail: Type = object : TypeToken<ArrayList<DiyaCartList.PaymentDetail>>() {}.type
        val payment_detail_list: ArrayList<DiyaCartList.PaymentDetail> =
            gson!!.fromJson(str_payment_detail, listType_payment_detail)


        text_title_cod.text = "" + payment_detail_list[0].title
        // Html.fromHtml turns any markup in the server-supplied description into styled text.
        text_cod.text = Html.fromHtml("" + payment_detail_list[0].des)

        text_title_online_pay.text = "" + payment_detail_list[1].title
        text_online_pay.text = Html.fromHtml("" + payment_detail_list[1].des)


        // These are the same values already set a few lines above. The radio listeners below may
        // later replace the shipping and total texts.
        text_total_items.text = "" + item_detail_list[0].totalCart
        text_total_items_quantity.text = "" + item_detail_list[0].totalQty
        text_total_items_amount.text = "₹" + item_detail_list[0].proAmt
        text_shipping_charge.text = "₹" + item_detail_list[0].shippingChages
        text_total_amount.text = "₹" + item_detail_list[0].totalAmt

        // The online option is checked before any listener is attached, so no total is
        // recalculated for this first check. The total shown stays the stored totalAmt.
        radio_button_online_pay.isChecked = true

        // Picking online payment recomputes the total as product amount plus normal shipping. For
        // example, proAmt "500" and shippingChages "40" show "₹540". Both values go through toInt,
        // so they must be whole-number strings.
        radio_button_online_pay.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                layout_cod_charge.visibility = View.GONE
                val total = item_detail_list[0].proAmt.toInt() + item_detail_list[0].shippingChages.toInt()
                text_shipping_charge.text = "₹" + item_detail_list[0].shippingChages
                text_total_amount.text = "₹" + total
                // Each listener unchecks the other button, which keeps the two options exclusive.
                // The resulting unchecked event reaches the other listener with isChecked false,
                // and it does nothing.
                radio_button_cod.isChecked = false
            }
        }

        // Picking cash on delivery swaps in cod_shipping_amt for the shipping charge. For example,
        // proAmt "500" and cod_shipping_amt "60" show "₹560". The total text set here is what
        // payment() later reads as the amount.
        radio_button_cod.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                layout_cod_charge.visibility = View.GONE
                val total = item_detail_list[0].proAmt.toInt() + item_detail_list[0].cod_shipping_amt.toInt()
                text_shipping_charge.text = "₹" + item_detail_list[0].cod_shipping_amt
                text_total_amount.text = "₹" + total
                radio_button_online_pay.isChecked = false
            }
        }

        // A stored COD_FLAG of 0 hides the cash-on-delivery row, leaving only online payment. Any
        // other value shows both rows. In both cases the online option stays selected.
        if (diyaSharedPreference.getInt(this@DiyaActivityPlaceOrder, "COD_FLAG") == 0) {
            layout_radio1.visibility = View.VISIBLE
            layout_radio2.visibility = View.GONE
            radio_button_online_pay.isChecked = true
        } else {
            layout_radio1.visibility = View.VISIBLE
            layout_radio2.visibility = View.VISIBLE
            radio_button_online_pay.isChecked = true
        }
        // Tapping anywhere on a row selects its radio button. The guard skips the call when the
        // button is already checked.
        layout_radio1.setOnClickListener {
            if (!radio_button_online_pay.isChecked) {
                radio_button_online_pay.isChecked = true
            }
        }

        layout_radio2.setOnClickListener {
            if (!radio_button_cod.isChecked) {
                radio_button_cod.isChecked = true
            }
        }

        //card pay
        card_pay.setOnClickListener { v ->
            if (radio_button_online_pay.isChecked) {
                getPaymentType(this@DiyaActivityPlaceOrder, v)
            } else {
                if (!UseMe.isNetworkAvailable(v.context)) {
                    UseMe.toast_center(v.context, UseString.NET_CHECK)
                    return@setOnClickListener
                }
                warningDialog()
            }
        }

        // The timer runs 15 * 1000 = 15000 ms with a tick every 1000 ms. Only onFinish does
        // anything.
        countDownTimer = object : CountDownTimer((15 * 1000).toLong(), 1000) {
            override fun onTick(l: Long) {
            }

            override fun onFinish() {
                try {
                    // UseMe.mProgress is the shared progress dialog. The !! throws if no dialog
                    // has been created yet, and the surrounding catch absorbs that.
                    if (UseMe.mProgress!!.isShowing) UseMe.mProgress!!.dismiss()
                    UseMe.toast_normal(this@DiyaActivityPlaceOrder, "Transaction failed")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Asks the user to confirm cash on delivery. The view with id text_no is labelled "Proceed"
     * and opens DiyaActivityPaymentCod, while text_yes is labelled "Cancel" and only closes the
     * dialog, so the ids and captions are reversed.
     */
    private fun warningDialog() {
        val dialog = Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.diya_layout_dialog_warning)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val text_no = dialog.findViewById<TextView>(R.id.text_no)
        val text_yes = dialog.findViewById<TextView>(R.id.text_yes)
        val text_head = dialog.findViewById<AppCompatTextView>(R.id.text_head)
        val text_content = dialog.findViewById<AppCompatTextView>(R.id.text_content)
        text_no.text = "Proceed"
        text_yes.text = "Cancel"
        text_head.visibility = View.GONE
        text_content.text =
            Html.fromHtml("Are you sure want to proceed <font color=red>Cash On Delivery</font> payment option?")
        // When offline, the dialog stays open and only a toast appears, so the user can retry.
        text_no.setOnClickListener { v ->
            if (!UseMe.isNetworkAvailable(v.context)) {
                UseMe.toast_center(v.context, UseString.NET_CHECK)
                return@setOnClickListener
            }
            dialog.dismiss()
            startActivity(Intent(v.context, DiyaActivityPaymentCod::class.java))
        }
        text_yes.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Re-reads the stored user details each time the screen returns, so address edits made in
     * DiyaMyAccount (opened by updateAddress) show up. The phone line here uses the mobile field,
     * while onCreate uses loginMobile.
     */
    override fun onResume() {
        super.onResume()
        if (gson != null) {
            val str_lang = diyaSharedPreference.getString(
                this@DiyaActivityPlaceOrder,
                "ARRAY_USER_DETAILS"
            )
            val listType: Type = object : TypeToken<ArrayList<DiyaOtpCheck.UserDtail>>() {}.type
            arrayListUser = gson!!.fromJson(str_lang, listType)
            println("=== cod flag : " + str_lang)

            //set data
            text_name.text = "" + arrayListUser[0].name.toString().trim { it <= ' ' }
            text_number.text = "Phone number : " + arrayListUser[0].mobile.toString().trim { it <= ' ' }
            text_address.text = "" + arrayListUser[0].address.toString().trim { it <= ' ' }

            if (arrayListUser[0].pincode.toString().trim { it <= ' ' }.isEmpty()) {
                text_pincode.text = "Pincode : " + arrayListUser[0].pincode.toString().trim { it <= ' ' }
                text_pincode.visibility = View.GONE
            } else {
                text_pincode.text = "Pincode : " + arrayListUser[0].pincode.toString().trim { it <= ' ' }
                text_pincode.visibility = View.VISIBLE
            }


            if (arrayListUser[0].address.toString().trim { it <= ' ' }.isEmpty()) {
                text_state.visibility = View.GONE
            } else {
                text_state.text = "Landmark : " + arrayListUser[0].address.toString().trim { it <= ' ' }
                text_state.visibility = View.VISIBLE
            }
            // The address block is rebuilt the same way as in onCreate, replacing the text set a
            // few lines above. The trimIndent example there applies here too.
            text_address.text = StringBuilder(
                ("\n    " +
                        arrayListUser[0].door_number.toString().trim { it <= ' ' } +
                        ", " +
                        arrayListUser[0].street.toString().trim { it <= ' ' } +
                        ",\n    " +
                        arrayListUser[0].town_city.toString().trim { it <= ' ' } +
                        "\n    " +
                        arrayListUser[0].district.toString().trim { it <= ' ' } +
                        "\n    " +
                        arrayListUser[0].state_name.toString().trim { it <= ' ' } + "\n    ").trimIndent()
            )
        }
    }



    /**
     * The older payment flow, called from getPaymentType when the server type is not "new". It
     * builds the option list for Payment_dialog from installed app package names plus text
     * entries. With one of the two known packages installed, the list is [package, "Other UPI
     * Pay", "Net Banking", "Credit or Debit Card"]. With neither, it is ["UPI Pay", "Net Banking",
     * "Credit or Debit Card"].
     */
    fun payment(v: View) {
        if (!UseMe.isNetworkAvailable(v.context)) {
            UseMe.toast_center(v.context, UseString.NET_CHECK)
            return
        }
        runOnUiThread {
            val list: MutableList<String> = ArrayList()
            // Each entry is a package name checked with appInstalledOrNot, and the same check runs
            // again just below for the if.
            println("=== check gpay " + appInstalledOrNot("com.google.android.apps.nbu.paisa.user", this@DiyaActivityPlaceOrder))
            if (appInstalledOrNot("com.google.android.apps.nbu.paisa.user", this@DiyaActivityPlaceOrder)) {
                list.add("com.google.android.apps.nbu.paisa.user")
            }
            if (appInstalledOrNot("com.phonepe.app", this@DiyaActivityPlaceOrder)) {
                list.add("com.phonepe.app")
            }
            // a generic UPI entry is always offered, named by whether known UPI apps were found
            if (list.size > 0) {
                list.add("Other UPI Pay")
            } else {
                list.add("UPI Pay")
            }
            list.add("Net Banking")
            list.add("Credit or Debit Card")
            // The amount passed is the displayed total text, which already starts with "₹", so
            // Payment_dialog shows it without adding a currency sign.
            Payment_dialog(
                v.context as Activity,
                text_total_amount.text.toString().trim { it <= ' ' },
                packageManager,
                list
            )
        }
    }

    /**
     * Takes a View, matching the click-handler signature. The "activity_from" extra tells
     * DiyaMyAccount it was opened from this screen, and onResume refreshes the address on return.
     */
    fun updateAddress(view: View) {
        if (!UseMe.isNetworkAvailable(view.context)) {
            UseMe.toast_center(view.context, UseString.NET_CHECK)
            return
        }
        val intent = Intent(view.context, DiyaMyAccount::class.java)
        intent.putExtra("activity_from", "my_place_order")
        startActivity(intent)
    }


    /**
     * Shows the shared progress dialog, then posts the order to the payment server with
     * payment_type "upi_payment". On a non-blank ORDER_ID it stores the callback URL, amount and
     * order id in the fields and calls upi_initial. upi_package is either a package name, which
     * restricts the UPI intent, or "others", which leaves it open.
     */
    fun getPaymentDetails(context: Context?, upi_package: String) {
        UseMe.mProgress(context!!, "Loading...", false)!!.show()
        val diyaSharedPreference = DiyaSharedPreference()
        val gson = Gson()
        val str_user_deatails = diyaSharedPreference.getString(
            context,
            "ARRAY_USER_DETAILS"
        )
        val type1 = object : TypeToken<ArrayList<DiyaOtpCheck.UserDtail>>() {}.type
        val arrayListUserDetails: ArrayList<DiyaOtpCheck.UserDtail> = gson.fromJson(str_user_deatails, type1)

        val str_pay_details = diyaSharedPreference.getString(
            context,
            "ARRAY_USER_PAY_DETAILS"
        )

        val type3 = object : TypeToken<ArrayList<DiyaCartList.ItemDetail>>() {}.type
        // Only element 0 is used, for total_amt.
        val listPayDetails: ArrayList<DiyaCartList.ItemDetail> = gson.fromJson(str_pay_details, type3)

        val str_place_order_list = diyaSharedPreference.getString(
            context,
            "ARRAY_USER_PLACE_ORDER_LIST"
        )


        val type6 = object : TypeToken<ArrayList<DiyaCartList.CartListDetail>>() {}.type
        // The cart rows from "ARRAY_USER_PLACE_ORDER_LIST" are flattened below into three
        // comma-separated strings in the same row order.
        val arrayListCartListDetails: ArrayList<DiyaCartList.CartListDetail> = gson.fromJson(str_place_order_list, type6)
        var proId = ""
        var cardId = ""
        var totalQty = ""

        // An empty string marks the first item, so no leading comma is written. For example, ids 7
        // and 9, cartIds 31 and 32 and qtys 1 and 3 give "7,9", "31,32" and "1,3". An empty cart
        // leaves all three empty.
        for (i in arrayListCartListDetails.indices) {
            if (proId == "") {
                proId = arrayListCartListDetails[i].id
            } else {
                proId = proId + "," + arrayListCartListDetails[i].id
            }

            if (cardId == "") {
                cardId = arrayListCartListDetails[i].cartId
            } else {
                cardId = cardId + "," + arrayListCartListDetails[i].cartId
            }

            if (totalQty == "") {
                totalQty = arrayListCartListDetails[i].qty
            } else {
                totalQty = totalQty + "," + arrayListCartListDetails[i].qty
            }
        }

        println("== diya login_mobile " + arrayListUserDetails[0].loginMobile)
        println("== diya mobile " + arrayListUserDetails[0].mobile)
        println("== diya pro_id " + proId)

        val params = HashMap<String, String>()

        // The keys end in "[]" but each holds one joined string. Entries at the same position in
        // the three strings belong to the same cart row.
        params["pro_id[]"] = proId
        params["card_id[]"] = "" + cardId
        params["total_qty[]"] = "" + totalQty
        params["total_amt"] = "" + listPayDetails[0].totalAmt
        params["from_app"] =
            "" + diyaSharedPreference.getString(context, "USER_APP")
        params["lang_id"] =
            "" + diyaSharedPreference.getString(context, "USER_LANGUAGE")
        params["user_id"] = "" + arrayListUserDetails[0].user_id
        params["name"] = "" + arrayListUserDetails[0].name
        params["mobile"] = "" + arrayListUserDetails[0].mobile
        params["login_mobile"] = "" + arrayListUserDetails[0].loginMobile
        params["state"] = "" + arrayListUserDetails[0].state_id
        params["email"] = "" + arrayListUserDetails[0].email
        params["address"] = "" + arrayListUserDetails[0].address
        params["pincode"] = "" + arrayListUserDetails[0].pincode
        params["door_no"] = "" + arrayListUserDetails[0].door_number
        params["street_name"] = "" + arrayListUserDetails[0].street
        params["city"] = "" + arrayListUserDetails[0].town_city
        params["district"] = "" + arrayListUserDetails[0].district
        params["payment_type"] = "upi_payment"

        // These three stored values are trimmed and sent under the short keys c, s and m.
        val campinName = diyaSharedPreference.getString(this, "USER_CAMPAIGN").trim { it <= ' ' }
        params["c"] = "$campinName"
        val source = diyaSharedPreference.getString(this, "USER_SOURCE").trim { it <= ' ' }
        params["s"] = "$source"
        val medium = diyaSharedPreference.getString(this, "USER_MEDIUM").trim { it <= ' ' }
        params["m"] = "$medium"

        println("Request: $params")
        // This interface comes from getInstancePayment, a separate Retrofit instance from the
        // diyaApiInterface field.
        val diyaApiInterface: DiyaAPIInterface =
            DiyaRetrofitInstance.getInstancePayment().create(DiyaAPIInterface::class.java)
        val diyaGetPaymentCall = diyaApiInterface.getPaymentDetails(params)
        diyaGetPaymentCall.enqueue(object : Callback<List<DiyaGetPayment>> {
            override fun onResponse(
                call: Call<List<DiyaGetPayment>>,
                response: Response<List<DiyaGetPayment>>
            ) {
                if (response.body() != null) {
                    UseMe.mProgress!!.dismiss()
                    println("== diya response ORDER_ID : " + response.body()!![0].oRDERID)
                    println("== diya response TXN_AMOUNT : " + response.body()!![0].tXNAMOUNT)
                    println("== diya response CALLBACK_URL : " + response.body()!![0].CALLBACK_URL)
                    // Only the first element of the response is read. A blank order id ends the
                    // flow with the progress dialog closed and no message.
                    if (response.body()!![0].oRDERID.trim { it <= ' ' }.isNotEmpty()) {
                        CALLBACK_URL = response.body()!![0].CALLBACK_URL
                        TXNAMOUNT = "" + response.body()!![0].tXNAMOUNT
                        ORDER_ID = "" + response.body()!![0].oRDERID
                        // The local ORDER_ID shadows the field of the same name, and both hold the
                        // response's order id at this point.
                        val UPI_ID = response.body()!![0].UPI_ID_TO
                        val ORDER_ID = response.body()!![0].oRDERID
                        // The amount goes through toInt before reaching the UPI link, so
                        // upi_initial gets a whole-number amount string.
                        val TXN_AMOUNT = "" + response.body()!![0].tXNAMOUNT.toInt()
                        upi_initial(UPI_ID, ORDER_ID, TXN_AMOUNT, upi_package)
                    }
                } else {
                    UseMe.toast_center(context, UseString.RESPONSE_MSG)
                }
                UseMe.mProgress!!.dismiss()
            }

            override fun onFailure(call: Call<List<DiyaGetPayment>>, t: Throwable) {
                call.cancel()
                println("== diya response error : " + t.localizedMessage)
                UseMe.toast_center(context, UseString.RESPONSE_MSG)
                UseMe.mProgress!!.dismiss()
            }
        })
    }

    /**
     * Builds a UPI payment link and hands it to the system chooser, expecting the result in
     * onActivityResult under request code 10001. The transaction reference is the current epoch
     * seconds followed by the stored USER_ID. For example, seconds 1234567890 and user id 42 give
     * "123456789042". It is saved to preferences and read back for the "tr" parameter.
     */
    fun upi_initial(UPI_ID: String, ORDER_ID: String, TXN_AMOUNT: String, upi_package: String) {
        runOnUiThread {
            println("== diya response UPI_ID : $UPI_ID")
            println("== diya response ORDER_ID : $ORDER_ID")
            println("== diya response TXN_AMOUNT : $TXN_AMOUNT")

            val transaction_ref_id =
                java.lang.Long.toString(System.currentTimeMillis() / 1000)
            diyaSharedPreference.putString(
                this@DiyaActivityPlaceOrder,
                "upi_transaction_ref_id",
                "$transaction_ref_id" + diyaSharedPreference.getString(
                    this@DiyaActivityPlaceOrder,
                    "USER_ID"
                )
            )

            println("== diya response transaction_ref_id : $transaction_ref_id")
            println(
                "== diya response userid : " + diyaSharedPreference.getString(
                    this@DiyaActivityPlaceOrder,
                    "USER_ID"
                )
            )
            println(
                "== diya response upi_transaction_ref_id : " + diyaSharedPreference.getString(
                    this@DiyaActivityPlaceOrder,
                    "upi_transaction_ref_id"
                )
            )

            // Per the UPI deep-link format, pa is the payee address, pn the payee name, tr the
            // transaction reference, tn the note, am the amount and cu the currency. Uri.Builder
            // encodes each value.
            val uri = Uri.Builder()
                .scheme("upi").authority("pay").appendQueryParameter("pa", UPI_ID)
                .appendQueryParameter("pn", "Sample Shop")
                .appendQueryParameter(
                    "tr", "" + diyaSharedPreference.getString(
                        this@DiyaActivityPlaceOrder,
                        "upi_transaction_ref_id"
                    )
                )
                .appendQueryParameter("tn", "Sample Shop Payment")
                .appendQueryParameter("am", TXN_AMOUNT)
                .appendQueryParameter("cu", "INR")
                .build()

            val upiPayIntent = Intent(Intent.ACTION_VIEW)
            upiPayIntent.data = uri

            println("====upi_package : $upi_package")
            // will always show a dialog to user to choose an app

            if ("others" != upi_package.trim { it <= ' ' }) {
                upiPayIntent.setPackage(upi_package)
            }
            val chooser = Intent.createChooser(upiPayIntent, "Pay with")
            // check if intent resolves
            if (chooser.resolveActivity(packageManager) != null) {
                // 10001: request code checked in onActivityResult
                startActivityForResult(chooser, 10001)
            } else {
                UseMe.toast_center(this@DiyaActivityPlaceOrder, "No UPI app found, please install one to continue")
            }
        }
    }

    /**
     * Handles only request code 10001 with non-null data. A result without data forwards nothing,
     * so the user stays on this screen. The "response" extra is expected to hold the UPI app's
     * reply string.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("=====", "onActivityResult: $data")
        if (data != null && (requestCode == 10001)) {

            Log.d("=====", "onActivityResult: $data")

            val responseStr = data.getStringExtra("response")
            val dataList = ArrayList<String?>()
            dataList.add(responseStr)
            Log.d("=====", "onActivityResult: $dataList")
            upiPaymentDataOperation(this, dataList)
        }
    }

    /**
     * The map goes into the intent as a Serializable extra, together with the callback URL from
     * getNewPaymentDetails. DiyaActivityPaymentUpiNew receives both.
     */
    private fun SendNewPaymentDetails(params: HashMap<String, Any>) {
        val intent = Intent(this@DiyaActivityPlaceOrder, DiyaActivityPaymentUpiNew::class.java)
        intent.putExtra("url", "$CALLBACK_URL")
        intent.putExtra("hashMap", params)
        startActivity(intent)
    }

    /**
     * Parses a UPI reply of the form key=value&key=value, matching keys case-insensitively. For
     * example, "txnId=A1&Status=SUCCESS&txnRef=9" gives status "success" and approvalRefNo "9", so
     * Send_Transaction_Details gets "TXN_SUCCESS". A null reply becomes "discard", which has no
     * "=" and so counts as a user cancel.
     */
    fun upiPaymentDataOperation(activity: Activity?, dataList: ArrayList<String?>) {
        if (!UseMe.isNetworkAvailable(activity!!)) {
            UseMe.toast_center(activity, UseString.NET_CHECK)
            return
        }
        var str: String? = dataList[0]
        Log.d("=====", "upiPaymentDataOperation: $str")
        Log.d("UPIPAY", "upiPaymentDataOperation: $str")
        var paymentCancel = ""
        var status = ""
        var approvalRefNo = ""
        str = str ?: "discard"
        // dropLastWhile removes trailing empty pieces, so a reply ending in "&" adds no empty
        // pair.
        val response: Array<String> =
            str.split("&".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
        for (i in response.indices) {
            val equalStr: Array<String> =
                response[i].split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Any piece without a value marks the payment as cancelled. "Status=" also counts,
            // because splitting it leaves only ["Status"]. A success status is checked first, so
            // it still wins over such a mark.
            if (equalStr.size >= 2) {
                // Both sides are lower-cased with the default locale, so "STATUS", "status" and
                // "Status" all match. The stored status is lower-cased too, which is why it is
                // compared with "success" below.
                if (equalStr[0].toLowerCase(Locale.getDefault()) == "Status".toLowerCase(Locale.getDefault())) {
                    status = equalStr[1].toLowerCase(Locale.getDefault())
                } else if (equalStr[0].toLowerCase(Locale.getDefault()) == "ApprovalRefNo".toLowerCase(
                        Locale.getDefault()
                    ) || equalStr[0].toLowerCase(Locale.getDefault()) == "txnRef".toLowerCase(
                        Locale.getDefault()
                    )
                ) {
                    approvalRefNo = equalStr[1]
                } else if (equalStr[0].toLowerCase(Locale.getDefault()) == "txnId".toLowerCase(
                        Locale.getDefault()
                    )
                ) {
                    val txnId = equalStr[1]
                }
            } else {
                paymentCancel = "Payment cancelled by user."
            }
        }
        if (status == "success") {
            //Code to handle successful transaction here.
            UseMe.toast_center(activity, "Transaction successful.")
            Log.d("UPI", "responseStr: $approvalRefNo")

            // The lower-cased status is upper-cased again and prefixed, so "success" becomes
            // "TXN_SUCCESS". Every other outcome sends "TXN_FAILURE".
            Send_Transaction_Details("TXN_" + status.toUpperCase(Locale.getDefault()))
        } else if ("Payment cancelled by user." == paymentCancel) {
            UseMe.toast_center(activity, "Payment cancelled by user.")

            Send_Transaction_Details("TXN_FAILURE")
        } else {
            UseMe.toast_center(activity, "Transaction failed.Please try again")

            Send_Transaction_Details("TXN_FAILURE")
        }
    }

    /**
     * Hands the outcome of the older UPI flow to DiyaActivityPaymentUpi. It reads CALLBACK_URL,
     * TXNAMOUNT and ORDER_ID, which getPaymentDetails set before the UPI app was launched.
     */
    private fun Send_Transaction_Details(txt_transaction_response: String) {
        println("==== CALLBACK : $txt_transaction_response")
        println("==== CALLBACK : $CALLBACK_URL")
        println("==== CALLBACK : $TXNAMOUNT")
        val intent = Intent(this@DiyaActivityPlaceOrder, DiyaActivityPaymentUpi::class.java)
        intent.putExtra("url", "$CALLBACK_URL")
        intent.putExtra("status", "" + txt_transaction_response)
        intent.putExtra("amount", "" + TXNAMOUNT)
        intent.putExtra("order_id", "$ORDER_ID")
        startActivity(intent)
    }

    /**
     * The SDK listener method for UPI app transactions started from NewPaymentDialog. It
     * serializes the transaction info with Gson, unwraps it to a plain JSONObject and copies ten
     * fields under TXN_-prefixed keys for SendNewPaymentDetails. A null response or null txn info
     * forwards nothing.
     */
    override fun onTransactionResponse(inResponse: TransactionInfo?) {
        countDownTimer!!.start()
        if (inResponse != null && inResponse.getTxnInfo() != null) {
            try {
                countDownTimer!!.cancel()
                if (UseMe.mProgress!!.isShowing) UseMe.mProgress!!.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val inputRequestJson = Gson().toJson(inResponse.getTxnInfo())
            println("onTransactionResponse from UPI APPS: $inputRequestJson")

            // unwrap the doubly nested "nameValuePairs" produced by serializing the response
            val input =
                inputRequestJson.replace("{\"nameValuePairs\":{\"nameValuePairs\":", "").replace("}}}}", "}}")

            val obj = JSONObject(input).getJSONObject("nameValuePairs")
            println("value: $obj")

            val params = HashMap<String, Any>()
            try {
                // optString returns an empty string for an absent key, so a missing field is
                // forwarded as "".
                params["TXN_STATUS"] = obj.optString("STATUS")
                params["TXN_CHECKSUMHASH"] = obj.optString("CHECKSUMHASH")
                params["TXN_ORDERID"] = obj.optString("ORDERID")
                params["TXN_AMOUNT"] = obj.optString("TXNAMOUNT")
                params["TXN_MID"] = obj.optString("MID")
                params["TXN_ID"] = obj.optString("TXNID")
                params["TXN_RESPCODE"] = obj.optString("RESPCODE")
                params["TXN_BANKTXNID"] = obj.optString("BANKTXNID")
                params["TXN_CURRENCY"] = obj.optString("CURRENCY")
                params["TXN_RESPMSG"] = obj.optString("RESPMSG")

                println("onTransactionResponse from UPI APPS: $params")
                SendNewPaymentDetails(params)
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                println("onTransactionResponse error : " + e.message)
            }
        }
    }

    /**
     * This and the listener methods below only close the shared progress dialog and show a toast.
     * The try absorbs the exception thrown when no progress dialog exists yet.
     */
    override fun networkError() {
        try {
            if (UseMe.mProgress!!.isShowing) UseMe.mProgress!!.dismiss()
            UseMe.toast_normal(this@DiyaActivityPlaceOrder, "Network Error")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressedCancelTransaction() {
        try {
            if (UseMe.mProgress!!.isShowing) UseMe.mProgress!!.dismiss()
            UseMe.toast_normal(this@DiyaActivityPlaceOrder, "On Back Pressed Cancel Transaction")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onGenericError(errorCode: Int, errorMessage: String) {
        try {
            if (UseMe.mProgress!!.isShowing) UseMe.mProgress!!.dismiss()
            UseMe.toast_normal(this@DiyaActivityPlaceOrder, "On Generic Error")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCardProcessTransactionResponse(processTransactionInfoModel: ProcessTransactionInfo) {
        try {
            if (UseMe.mProgress!!.isShowing) UseMe.mProgress!!.dismiss()
            UseMe.toast_normal(this@DiyaActivityPlaceOrder, "On Card Process Transaction Response")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * The toolbar's up arrow behaves like the back button. The call still falls through to the
     * default handling for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                this.onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The "new" payment flow's chooser. It lists the SDK-detected UPI apps followed by debit,
     * credit and net-banking entries. An app entry starts an SDK UPI-intent transaction, whose
     * result comes back through onTransactionResponse. A non-app entry starts the web checkout in
     * PaytmGateWay. amount is the raw server amount, so "₹" is added for display.
     */
    fun NewPaymentDialog(context: Activity, amount: String) {
        try {
            Uri.Builder().scheme("upi").authority("pay")

            // If this lookup throws, the exception is only printed and the list keeps its earlier
            // value. Later code uses installedUpiAppsList!!, so a null list at that point throws.
            installedUpiAppsList = BasePaytmSDK.getPaymentsHelper().getUpiAppsInstalled(this)

            if (installedUpiAppsList != null) {
                println("upiAppsInstalled.size  : " + installedUpiAppsList!!.size)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val drawableCredit: Drawable? = ContextCompat.getDrawable(
            this, R.drawable.diya_image_credit_card
        )

        var gpay: ResolvedApp? = null

        // The non-app entries carry a null resolveInfo. The pay handler relies on that to send
        // them to PaytmGateWay.
        val debit = ResolvedApp(
            null, "Debit Card",
            drawableCredit
        )

        val drawableDebit: Drawable? = ContextCompat.getDrawable(
            this, R.drawable.diya_image_credit_card
        )

        val credit = ResolvedApp(
            null, "Credit Card",
            drawableDebit
        )

        val drawableBanking: Drawable? = ContextCompat.getDrawable(
            this, R.drawable.diya_image_cashless_payment
        )

        val banking = ResolvedApp(
            null, "Net Banking",
            drawableBanking
        )

        if (installedUpiAppsList != null) {
            installedUpiAppsList!!.add(debit)
        }
        if (installedUpiAppsList != null) {
            installedUpiAppsList!!.add(credit)
        }

        if (installedUpiAppsList != null) {
            installedUpiAppsList!!.add(banking)
        }

        // move GPay to the top, then PhonePe right after it
        for (i in 0 until installedUpiAppsList!!.size) {
            println("upi app name " + installedUpiAppsList!![i].label)
            if (installedUpiAppsList!![i].label == "GPay") {
                gpay = ResolvedApp(
                    installedUpiAppsList!![i].resolveInfo,
                    installedUpiAppsList!![i].label,
                    installedUpiAppsList!![i].icon
                )

                installedUpiAppsList?.removeAt(i)

                installedUpiAppsList?.add(0, gpay)
            }

            // The label check reads position i again after the block above may have moved entries.
            if (installedUpiAppsList!![i].label == "PhonePe") {
                val phonepay = ResolvedApp(
                    installedUpiAppsList!![i].resolveInfo,
                    installedUpiAppsList!![i].label,
                    installedUpiAppsList!![i].icon
                )

                installedUpiAppsList?.removeAt(i)

                // gpay stays null until the first label has been matched earlier in this loop. If
                // the second label is reached first, it goes to index 0 instead of 1.
                if (installedUpiAppsList!!.contains(gpay))
                    installedUpiAppsList?.add(1, phonepay)
                else
                    installedUpiAppsList?.add(0, phonepay)
            }
        }

        // This is the same dialog layout as Payment_dialog, but the list holds ResolvedApp entries
        // instead of strings.
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.diya_layout_payment_choose_dialog)

        if (dialog.window != null)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        val pay_crd = dialog.findViewById<CardView>(R.id.pay_crd)
        val amount_txt = dialog.findViewById<TextView>(R.id.amount_txt)
        val plan_name = dialog.findViewById<TextView>(R.id.plan_name)
        val amount_txt_top = dialog.findViewById<TextView>(R.id.amount_txt_top)
        val image_logo = dialog.findViewById<ImageView>(R.id.image_logo)
        val payment_list = dialog.findViewById<ListView>(R.id.payment_list)


        val diyaImage: Int

        // logo chosen by the stored language id
        diyaImage = if (diyaSharedPreference.getString(
                this,
                "USER_LANGUAGE"
            ).trim { it <= ' ' } == "2"
        ) {
            R.drawable.diya_app_logo
        } else if (diyaSharedPreference.getString(
                this,
                "USER_LANGUAGE"
            ).trim { it <= ' ' } == "3"
        ) {
            R.drawable.diya_logo_telugu
        } else if (diyaSharedPreference.getString(
                this,
                "USER_LANGUAGE"
            ).trim { it <= ' ' } == "5"
        ) {
            R.drawable.diya_logo_kanada
        } else if (diyaSharedPreference.getString(
                this,
                "USER_LANGUAGE"
            ).trim { it <= ' ' } == "4"
        ) {
            R.drawable.diya_logo_hindi
        } else {
            R.drawable.diya_logo_english
        }
        //image
        Glide.with(this)
            .load("")
            .placeholder(diyaImage)
            .centerCrop()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(image_logo)

        amount_txt.text = "PAY NOW ₹ $amount"
        amount_txt_top.text = "₹ $amount"
        plan_name.text = "Sample Shop"


        // One flag per list entry, all false at first. The adapter sets exactly one to true on a
        // row tap, and the pay handler finds the selected index by scanning it.
        val check_list: MutableList<Boolean> = ArrayList()

        for (i in installedUpiAppsList!!.indices) {
            check_list.add(
                i, false
            )
        }

        payment_list.adapter = NewPaymentAdapter(
            context,
            installedUpiAppsList!!,
            check_list
        )

        // Nothing happens until a row is selected and the network is available. The loop then acts
        // on the single true index, because the adapter keeps at most one flag set.
        pay_crd.setOnClickListener {
            if (!check_list.contains(true)) {
                UseMe.toast_center(context, "Select any one of the Payment method")
                return@setOnClickListener
            }
            if (!UseMe.isNetworkAvailable(context)) {
                UseMe.toast_center(context, UseString.NET_CHECK)
                return@setOnClickListener
            }
            for (i in check_list.indices) {
                if (check_list[i]) {
                    if (installedUpiAppsList!![i].resolveInfo != null) {
                        // This progress dialog is closed by onTransactionResponse or by one of the
                        // listener error methods.
                        UseMe.mProgress(this@DiyaActivityPlaceOrder, "Processing...", false)!!.show()
                        // "NONE" is passed as the first argument along with the chosen app's label
                        // and activity info, so the SDK launches that specific UPI app.
                        val model = UpiIntentRequestModel(
                            "NONE",
                            installedUpiAppsList!![i].label,
                            installedUpiAppsList!![i].resolveInfo.activityInfo
                        )
                        paytmSDK?.startTransaction(this@DiyaActivityPlaceOrder, model)
                    } else {
                        // card and net banking entries have no app behind them
                        PaytmGateWay()
                    }
                    // The dialog is closed after starting either kind of transaction. The toast
                    // only appears if dismiss itself throws.
                    try {
                        dialog.dismiss()
                    } catch (e: Exception) {
                        UseMe.toast_center(context, "Please verify, if account added / registered in that app")
                        e.printStackTrace()
                    }
                }
            }
        }


        // The back key closes the dialog, but a touch outside it does not.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)

        dialog.show()

    }

    /**
     * Renders the ResolvedApp rows for NewPaymentDialog and records row taps in the shared
     * check_list. A section header appears above the "Debit Card" row ("Other Payment Mode") and
     * above row 0 ("UPI Apps"). With no UPI apps, row 0 is Debit Card and shows only the "Other
     * Payment Mode" header.
     */
    class NewPaymentAdapter(
        var context: Context,
        var listApp: List<ResolvedApp>,
        var check_list: MutableList<Boolean>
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

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var convertView = convertView
            val holder: Payment_ViewHolder
            // Row views are reused. The holder is stored in the view's tag on first inflation and
            // fetched from it afterwards.
            if (convertView == null) {
                holder = Payment_ViewHolder()

                convertView = LayoutInflater.from(context).inflate(R.layout.diya_layout_payment_list_item, parent, false)

                holder.item_crd = convertView.findViewById(R.id.item_crd)
                holder.item_text = convertView.findViewById(R.id.item_text)
                holder.item_title = convertView.findViewById(R.id.item_title)
                holder.item_img = convertView.findViewById(R.id.item_img)
                holder.item_check = convertView.findViewById(R.id.item_check)
                convertView.tag = holder
            } else {
                holder = convertView.tag as Payment_ViewHolder
            }


            holder.item_text!!.text = listApp[position].label

            if (listApp[position].label == "Debit Card") {
                holder.item_title!!.text = "Other Payment Mode"
                holder.item_title!!.visibility = View.VISIBLE
            } else {
                // The title is hidden first, so a recycled view that had a header loses it unless
                // this row needs one.
                holder.item_title!!.visibility = View.GONE
                if (position == 0) {
                    holder.item_title!!.text = "UPI Apps"
                    holder.item_title!!.visibility = View.VISIBLE
                } else {
                    holder.item_title!!.visibility = View.GONE
                }
            }

            // The checkmark is redrawn from check_list on every bind, so recycled rows never keep
            // a stale mark.
            if (check_list[position]) {
                holder.item_check!!.visibility = View.VISIBLE
            } else {
                holder.item_check!!.visibility = View.GONE
            }

            holder.item_img!!.setImageDrawable(listApp[position].icon)

            // A tap clears every flag, sets this row's flag and redraws the list, which gives
            // single-choice behaviour over the shared list.
            holder.item_crd!!.setOnClickListener {
                for (x in check_list.indices) {
                    check_list[x] = false
                }

                check_list[position] = true

                notifyDataSetChanged()
            }

            return convertView!!
        }
    }

    /**
     * The older flow's chooser over plain strings from payment(). It shows the amount text
     * unchanged, since that text already carries "₹". On pay, the selected entry is routed by its
     * text.
     */
    fun Payment_dialog(
        context: Activity, amount: String,
        packageManager: PackageManager, list: List<String>
    ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.diya_layout_payment_choose_dialog)

        if (dialog.window != null)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        val pay_crd = dialog.findViewById<CardView>(R.id.pay_crd)
        val amount_txt = dialog.findViewById<TextView>(R.id.amount_txt)
        val plan_name = dialog.findViewById<TextView>(R.id.plan_name)
        val amount_txt_top = dialog.findViewById<TextView>(R.id.amount_txt_top)
        val image_logo = dialog.findViewById<ImageView>(R.id.image_logo)
        val payment_list = dialog.findViewById<ListView>(R.id.payment_list)


        val diyaImage: Int

        // logo chosen by the stored language id
        diyaImage = if (diyaSharedPreference.getString(
                this,
                "USER_LANGUAGE"
            ).trim { it <= ' ' } == "2"
        ) {
            R.drawable.diya_app_logo
        } else if (diyaSharedPreference.getString(
                this,
                "USER_LANGUAGE"
            ).trim { it <= ' ' } == "3"
        ) {
            R.drawable.diya_logo_telugu
        } else if (diyaSharedPreference.getString(
                this,
                "USER_LANGUAGE"
            ).trim { it <= ' ' } == "5"
        ) {
            R.drawable.diya_logo_kanada
        } else if (diyaSharedPreference.getString(
                this,
                "USER_LANGUAGE"
            ).trim { it <= ' ' } == "4"
        ) {
            R.drawable.diya_logo_hindi
        } else {
            R.drawable.diya_logo_english
        }
        //image
        Glide.with(this)
            .load("")
            .placeholder(diyaImage)
            .centerCrop()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(image_logo)

        amount_txt.text = "PAY NOW $amount"
        amount_txt_top.text = amount
        plan_name.text = "Sample Shop Payment"

        val check_list: MutableList<Boolean> = ArrayList()

        // One false flag per option, at the same indices as list.
        for (i in list.indices) {
            check_list.add(
                i, false
            )
        }

        payment_list.adapter = Diya_Payment_Adapter(
            context,
            list,
            check_list, packageManager
        )

        pay_crd.setOnClickListener {
            if (!check_list.contains(true)) {
                UseMe.toast_center(context, "Select any one of the Payment method")
                return@setOnClickListener
            }
            if (!UseMe.isNetworkAvailable(context)) {
                UseMe.toast_center(context, UseString.NET_CHECK)
                return@setOnClickListener
            }
            for (i in check_list.indices) {
                if (check_list[i]) {
                    // This check runs first because "UPI Pay" and "Other UPI Pay" do not start
                    // with "com.". Otherwise the next check would send them to the card screen.
                    // Both use "others", leaving the UPI intent open to any app.
                    if (list[i].contains("UPI Pay")) {
                        try {
                            dialog.dismiss()
                            getPaymentDetails(context, "others")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        return@setOnClickListener
                    }
                    // entries that are not app packages go to the card / net banking screen
                    if (!list[i].startsWith("com.", false)) {
                        dialog.dismiss()
                        context.startActivity(Intent(context, DiyaActivityPayment::class.java))
                        return@setOnClickListener
                    }
                    // A package-name entry is passed on so that upi_initial restricts the UPI
                    // intent to that app.
                    try {
                        dialog.dismiss()
                        getPaymentDetails(context, "" + list[i])
                    } catch (e: Exception) {
                        UseMe.toast_center(context, "Please verify, if account added / registered in that app")
                        e.printStackTrace()
                    }
                }
            }
        }


        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)

        dialog.show()

    }

    /**
     * Renders the string options for Payment_dialog. Entries starting with "com." are package
     * names and show the installed app's icon and label. Other entries show their own text with a
     * fixed drawable chosen by matching that text.
     */
    class Diya_Payment_Adapter(
        var context: Context,
        var listApp: List<String>,
        var check_list: MutableList<Boolean>,
        var pm: PackageManager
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

        override fun getView(i: Int, view: View?, viewGroup: ViewGroup?): View {

            val viewHolder: Payment_ViewHolder
            var view = view

            if (view == null) {

                viewHolder = Payment_ViewHolder()
                view = LayoutInflater.from(context).inflate(R.layout.diya_layout_payment_list_item, viewGroup, false)
                viewHolder.item_crd = view.findViewById(R.id.item_crd)
                viewHolder.item_text = view.findViewById(R.id.item_text)
                viewHolder.item_img = view.findViewById(R.id.item_img)
                viewHolder.item_check = view.findViewById(R.id.item_check)

                view.tag = viewHolder
            } else {
                viewHolder = view.tag as Payment_ViewHolder
            }

            val icon: Drawable
            // With ignoreCase false, the "com." match is case-sensitive, as are the text matches
            // below.
            if (listApp[i].startsWith("com.", false)) {
                try {

                    icon = context.packageManager.getApplicationIcon(listApp[i])
                    //app icon control

                    viewHolder.item_img!!.setImageDrawable(icon)
                    val applicationName =
                        pm.getApplicationLabel(pm.getApplicationInfo(listApp[i], PackageManager.GET_META_DATA)) as String
                    viewHolder.item_text!!.text = applicationName
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            } else {

                if (listApp[i].startsWith("Credit or ", false)) {
                    viewHolder.item_img!!.setImageResource(R.drawable.diya_image_credit_card)
                }

                if (listApp[i].startsWith("Net Banking", false)) {
                    viewHolder.item_img!!.setImageResource(R.drawable.diya_image_cashless_payment)
                }

                // contains matches both "UPI Pay" and "Other UPI Pay".
                if (listApp[i].contains("UPI Pay")) {
                    viewHolder.item_img!!.setImageResource(R.drawable.diya_iamge_upi)
                }
                viewHolder.item_text!!.text = listApp[i]
            }

            if (check_list[i]) {
                viewHolder.item_check!!.visibility = View.VISIBLE
            } else {
                viewHolder.item_check!!.visibility = View.GONE
            }

            // As in NewPaymentAdapter, a tap leaves only this row's flag set and redraws the list.
            viewHolder.item_crd!!.setOnClickListener {
                for (x in check_list.indices) {
                    check_list[x] = false
                }

                check_list[i] = true

                notifyDataSetChanged()
            }

            return view!!
        }
    }

    /**
     * Both adapters share this holder. Only NewPaymentAdapter fills item_title.
     */
    class Payment_ViewHolder {
        var item_crd: CardView? = null
        var item_text: TextView? = null
        var item_img: ImageView? = null
        var item_check: ImageView? = null
        var item_title: TextView? = null
    }

    /**
     * Asks the server which online flow to use, with a progress dialog shown first. A "success"
     * status with type "new" goes to getNewPaymentDetails. Any other type closes the progress
     * dialog and opens the older chooser via payment(v). A failed call only closes the progress
     * dialog, with no message.
     */
    fun getPaymentType(context: Context, v: View) {
        UseMe.mProgress(context, "Loading...", false)!!.show()
        val params = HashMap<String, String>()
        params["action"] = "get_payment_type"
        println("==== map : $params")
        diyaApiInterface!!.getPaymentType(params)
            .enqueue(object : Callback<List<DiyaGetPaymentStatus>> {
                override fun onResponse(
                    call: Call<List<DiyaGetPaymentStatus>>,
                    response: Response<List<DiyaGetPaymentStatus>>
                ) {
                    if (response.body() != null) {
                        when {
                            response.body()!![0].status == "success" -> {
                                if (response.body()!![0].type == "new") {
                                    // The progress dialog is left open here on purpose.
                                    // getNewPaymentDetails shows none of its own and closes this
                                    // one in its callbacks.
                                    getNewPaymentDetails(v.context)
                                } else {
                                    UseMe.mProgress!!.dismiss()
                                    payment(v)
                                }
                            }
                            else -> {
                                UseMe.mProgress!!.dismiss()
                                UseMe.toast_center(context, UseString.RESPONSE_MSG)
                            }
                        }
                    } else {
                        UseMe.mProgress!!.dismiss()
                        UseMe.toast_center(context, UseString.RESPONSE_MSG)
                    }
                }

                override fun onFailure(call: Call<List<DiyaGetPaymentStatus>>, t: Throwable) {
                    UseMe.mProgress!!.dismiss()
                    call.cancel()
                }
            })
    }

    /**
     * Sends the same order request as getPaymentDetails. It keeps the mid, order id, token and
     * amount in hashMap and builds a PaytmSDK session with this activity as the transaction
     * listener. It then opens NewPaymentDialog. It relies on the progress dialog opened by
     * getPaymentType.
     */
    fun getNewPaymentDetails(context: Context?) {
        val diyaSharedPreference = DiyaSharedPreference()
        val gson = Gson()
        val str_user_deatails = diyaSharedPreference.getString(
            context,
            "ARRAY_USER_DETAILS"
        )
        val type1 = object : TypeToken<ArrayList<DiyaOtpCheck.UserDtail>>() {}.type
        val arrayListUserDetails: ArrayList<DiyaOtpCheck.UserDtail> = gson.fromJson(str_user_deatails, type1)

        val str_pay_details = diyaSharedPreference.getString(
            context,
            "ARRAY_USER_PAY_DETAILS"
        )

        val type3 = object : TypeToken<ArrayList<DiyaCartList.ItemDetail>>() {}.type
        val listPayDetails: ArrayList<DiyaCartList.ItemDetail> = gson.fromJson(str_pay_details, type3)

        val str_place_order_list = diyaSharedPreference.getString(
            context,
            "ARRAY_USER_PLACE_ORDER_LIST"
        )


        val type6 = object : TypeToken<ArrayList<DiyaCartList.CartListDetail>>() {}.type
        // The cart rows are joined into comma-separated strings the same way as in
        // getPaymentDetails. For example, ids 7 and 9 give "7,9".
        val arrayListCartListDetails: ArrayList<DiyaCartList.CartListDetail> = gson.fromJson(str_place_order_list, type6)
        var proId = ""
        var cardId = ""
        var totalQty = ""

        for (i in arrayListCartListDetails.indices) {
            if (proId == "") {
                proId = arrayListCartListDetails[i].id
            } else {
                proId = proId + "," + arrayListCartListDetails[i].id
            }

            if (cardId == "") {
                cardId = arrayListCartListDetails[i].cartId
            } else {
                cardId = cardId + "," + arrayListCartListDetails[i].cartId
            }

            if (totalQty == "") {
                totalQty = arrayListCartListDetails[i].qty
            } else {
                totalQty = totalQty + "," + arrayListCartListDetails[i].qty
            }
        }

        println("== diya login_mobile " + arrayListUserDetails[0].loginMobile)
        println("== diya mobile " + arrayListUserDetails[0].mobile)
        println("== diya pro_id " + proId)

        val params = HashMap<String, String>()

        params["pro_id[]"] = proId
        params["card_id[]"] = "" + cardId
        params["total_qty[]"] = "" + totalQty
        params["total_amt"] = "" + listPayDetails[0].totalAmt
        params["from_app"] =
            "" + diyaSharedPreference.getString(context, "USER_APP")
        params["lang_id"] =
            "" + diyaSharedPreference.getString(context, "USER_LANGUAGE")
        params["user_id"] = "" + arrayListUserDetails[0].user_id
        params["name"] = "" + arrayListUserDetails[0].name
        params["mobile"] = "" + arrayListUserDetails[0].mobile
        params["login_mobile"] = "" + arrayListUserDetails[0].loginMobile
        params["state"] = "" + arrayListUserDetails[0].state_id
        params["email"] = "" + arrayListUserDetails[0].email
        params["address"] = "" + arrayListUserDetails[0].address
        params["pincode"] = "" + arrayListUserDetails[0].pincode
        params["door_no"] = "" + arrayListUserDetails[0].door_number
        params["street_name"] = "" + arrayListUserDetails[0].street
        params["city"] = "" + arrayListUserDetails[0].town_city
        params["district"] = "" + arrayListUserDetails[0].district
        params["payment_type"] = "upi_payment"
        val campinName = diyaSharedPreference.getString(this, "USER_CAMPAIGN").trim { it <= ' ' }
        params["c"] = "$campinName"
        val source = diyaSharedPreference.getString(this, "USER_SOURCE").trim { it <= ' ' }
        params["s"] = "$source"
        val medium = diyaSharedPreference.getString(this, "USER_MEDIUM").trim { it <= ' ' }
        params["m"] = "$medium"

        println("Request: $params")
        val diyaApiInterface: DiyaAPIInterface =
            DiyaRetrofitInstance.getInstancePayment().create(DiyaAPIInterface::class.java)
        val diyaGetPaymentCall = diyaApiInterface.getPaymentDetails(params)
        diyaGetPaymentCall.enqueue(object : Callback<List<DiyaGetPayment>> {
            override fun onResponse(
                call: Call<List<DiyaGetPayment>>,
                response: Response<List<DiyaGetPayment>>
            ) {
                if (response.body() != null) {
                    println("-- result : " + Gson().toJson(response.body()))

                    // This callback URL is what SendNewPaymentDetails later forwards, whichever of
                    // the two paths in NewPaymentDialog is taken.
                    CALLBACK_URL = response.body()!![0].CALLBACK_URL

                    // Each value is stored through toString, so hashMap holds only strings.
                    // PaytmGateWay and the failure path read them back the same way.
                    hashMap["upi_mid"] = response.body()!![0].mID.toString()
                    hashMap["upi_order_id"] = response.body()!![0].oRDERID.toString()
                    hashMap["upi_token"] = response.body()!![0].token.toString()
                    hashMap["upi_amount"] = response.body()!![0].tXNAMOUNT.toString()

                    println("upi_status : $hashMap")

                    val builder = PaytmSDK.Builder(
                        this@DiyaActivityPlaceOrder,
                        hashMap["upi_mid"].toString(),
                        hashMap["upi_order_id"].toString(),
                        hashMap["upi_token"].toString(),
                        hashMap["upi_amount"].toString().toDouble(),
                        this@DiyaActivityPlaceOrder
                    )

                    // The server setting is applied before build() turns the builder into the
                    // session kept in paytmSDK.
                    BasePaytmSDK.setServer(Server.PRODUCTION)

                    paytmSDK = builder.build()

                    NewPaymentDialog(
                        this@DiyaActivityPlaceOrder,
                        hashMap["upi_amount"].toString()
                    )
                } else {
                    UseMe.toast_center(context, UseString.RESPONSE_MSG)
                }
                UseMe.mProgress!!.dismiss()
            }

            override fun onFailure(call: Call<List<DiyaGetPayment>>, t: Throwable) {
                call.cancel()
                println("== diya response error : " + t.localizedMessage)
                UseMe.toast_center(context, UseString.RESPONSE_MSG)
                UseMe.mProgress!!.dismiss()
            }
        })
    }

    /**
     * Starts a web-page checkout with the order data in hashMap and is used for the card and
     * net-banking entries of NewPaymentDialog. The local CALLBACK_URL shadows the field and is
     * only handed to the gateway. For order "ORD1" it ends in "?ORDER_ID=ORD1".
     * SendNewPaymentDetails still forwards the field's server-supplied URL.
     */
    private fun PaytmGateWay() {
        val CALLBACK_URL = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + hashMap["upi_order_id"]

        val paytmOrder = PaytmOrderParams(
            hashMap["upi_order_id"].toString(),
            hashMap["upi_mid"].toString(),
            hashMap["upi_token"].toString(),
            hashMap["upi_amount"].toString(),
            CALLBACK_URL
        )
        val paymentRequest = PaymentRequest(
            paytmOrder,
            object : PaymentCallback {

                // The failure-style callbacks here only log. They leave no progress dialog to
                // close and send nothing forward.
                override fun clientAuthenticationFailed(s: String) {
                    Log.e("TAG UPI PAYMENT", "Response Clientauth $s")
                }

                override fun networkNotAvailable() {
                    Log.e("TAG UPI PAYMENT", "Response network not available ")
                }

                override fun onBackPressedCancelTransaction() {
                    Log.e("TAG UPI PAYMENT", "Response backPress ")
                }

                override fun onErrorLoadingWebPage(i: Int, s: String, s1: String) {
                    Log.e("TAG UPI PAYMENT", "Response error loading web $s--$s1")

                }

                override fun onErrorProceed(s: String) {
                    Log.e("TAG UPI PAYMENT", "Response onErrorProcess $s")

                }

                override fun onTransactionCancel(s: String, bundle: Bundle) {
                    Log.e("TAG UPI PAYMENT", "Response transaction cancel $s")
                }

                // A non-null bundle is copied key by key into a JSONObject through
                // JSONObject.wrap, and keys that fail are skipped. The same ten TXN_ fields as in
                // onTransactionResponse are then mapped, with "" for absent ones.
                override fun onTransactionResponse(bundle: Bundle?) {
                    if (bundle != null) {
                        Log.e("TAG", "Response (onTransactionResponse) : $bundle")

                        val value = JSONObject()
                        for (key in bundle.keySet()) {
                            try {
                                value.put(key, JSONObject.wrap(bundle.get(key)))
                            } catch (e: JSONException) {
                            }

                        }

                        println("value: $value")

                        val params = HashMap<String, Any>()
                        try {
                            params["TXN_STATUS"] = value.optString("STATUS")
                            params["TXN_CHECKSUMHASH"] = value.optString("CHECKSUMHASH")
                            params["TXN_ORDERID"] = value.optString("ORDERID")
                            params["TXN_AMOUNT"] = value.optString("TXNAMOUNT")
                            params["TXN_MID"] = value.optString("MID")
                            params["TXN_ID"] = value.optString("TXNID")
                            params["TXN_RESPCODE"] = value.optString("RESPCODE")
                            params["TXN_BANKTXNID"] = value.optString("BANKTXNID")
                            params["TXN_CURRENCY"] = value.optString("CURRENCY")
                            params["TXN_RESPMSG"] = value.optString("RESPMSG")



                            println("onTransactionResponse from other payment mode : $params")
                            SendNewPaymentDetails(params)
                        } catch (e: UnsupportedEncodingException) {
                            e.printStackTrace()
                            println("onTransactionResponse error : " + e.message)
                        }

                    } else {

                        // no response bundle: report the transaction as failed
                        val params = HashMap<String, Any>()
                        try {
                            val txt_order_id = hashMap["upi_order_id"].toString()
                            val txt_mid = hashMap["upi_mid"].toString()
                            val txt_amount = hashMap["upi_amount"].toString()

                            params["TXN_STATUS"] = "TXN_FAILURE"
                            params["TXN_CHECKSUMHASH"] = ""
                            params["TXN_ORDERID"] = txt_order_id
                            params["TXN_AMOUNT"] = txt_amount
                            params["TXN_MID"] = txt_mid
                            params["TXN_ID"] = ""
                            params["TXN_RESPCODE"] = ""
                            params["TXN_BANKTXNID"] = ""
                            params["TXN_CURRENCY"] = ""
                            params["TXN_RESPMSG"] = "User has not completed transaction"



                            println("onTransactionResponse from other payment mode : $params")

                            SendNewPaymentDetails(params)
                        } catch (e: UnsupportedEncodingException) {
                            e.printStackTrace()
                            println("onTransactionResponse error : " + e.message)
                        }

                    }
                }

                override fun someUIErrorOccurred(s: String) {
                    Log.e("TAG UPI PAYMENT", "Response  UI error $s")

                }

            })
        // App invoke is turned off and a payment page address is set, so this request uses the web
        // payment page.
        paymentRequest.appInvokeEnabled = false
        paymentRequest.paymentPageUrl = "https://securegw.paytm.in/theia/api/v1/showPaymentPage"
        paymentRequest.startTransaction(this@DiyaActivityPlaceOrder, 100)
    }

    companion object {
        /**
         * getPackageInfo throws NameNotFoundException for a missing package, which turns into
         * false. A null uri makes !! throw, and the same catch returns false. On newer Android
         * versions, this lookup only sees packages the app is allowed to query. Being in the
         * companion object, it can be called without an instance.
         */
        fun appInstalledOrNot(uri: String?, context: Context): Boolean {
            val pm = context.packageManager
            var app_installed: Boolean
            app_installed = try {
                pm.getPackageInfo(uri!!, PackageManager.GET_ACTIVITIES)
                println("=== check gpay try ")
                true
            } catch (e: Exception) {
                println("=== check gpay2 " + e.message)
                false
            }
            return app_installed
        }
    }
}
