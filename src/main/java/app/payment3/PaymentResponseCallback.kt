/*
 * Handles the result of a Retrofit call for the main activity, with the branch chosen by the mode
 * fixed at construction. In mode 0 the first PaymentParams of the body is copied into the
 * activity's paymentUrl and cache map. A PaytmSDK is then built from those cached values, and a
 * non-cancelable dialog lists installed UPI apps followed by fixed card and net-banking entries.
 * Any other mode reads the first map of the body into user_id, purchased_books, serverOtp and
 * userStatus, shows the OTP layout and starts an OtpTimer. Failures and null bodies dismiss the
 * progress dialog that the mode uses; modes other than 0 also show a toast.
 */
package app.payment3

import android.app.Dialog
import android.net.Uri
import android.view.View
import android.view.Window
import android.widget.ListView
import android.widget.TextView
import androidx.cardview.widget.CardView
import listeners.PayloadClickListener
import android.graphics.drawable.ColorDrawable
import app.resolve.ResolvedApp
import androidx.core.content.ContextCompat
import dialogs.LoadingDialogs
import app.quadevik.QuadeVikUtils
import brinoria.pdf.store.library.MainActivity
import java.util.Objects
import net.one97.paytm.nativesdk.BasePaytmSDK
import net.one97.paytm.nativesdk.PaytmSDK
import net.one97.paytm.nativesdk.Utils.Server
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import payment.params.PaymentParams

/**
 * The mode picks the branch in both callbacks: 0, 1, or any other value, which falls to the else
 * branches.
 */
class PaymentResponseCallback(
    private val activity: MainActivity,
    private val mode: Int
) : Callback<Any?> {
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        when (mode) {
            0 -> {
                // Mode 0 works with LoadingDialogs.mProgress, while the other modes work with
                // QuadeVikUtils.progressDialog. This branch shows no toast.
                LoadingDialogs.mProgress.dismiss()
                call.cancel()
                println("==== map error : $t")
            }

            1 -> {
                println("failure response   $t")
                // Checking for null and isShowing means dismiss is only called on a dialog that
                // exists and is visible.
                if (QuadeVikUtils.progressDialog != null && QuadeVikUtils.progressDialog!!.isShowing) QuadeVikUtils.progressDialog!!.dismiss()
                QuadeVikUtils.showToast(
                    activity,
                    activity.resources.getString(StringIds.no_network_pdf)
                )
            }

            else -> {
                println("failure response   $t")
                QuadeVikUtils.showToast(
                    activity,
                    activity.resources.getString(StringIds.try_again_pdf)
                )
                if (QuadeVikUtils.progressDialog != null && QuadeVikUtils.progressDialog!!.isShowing) QuadeVikUtils.progressDialog!!.dismiss()
            }
        }
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (mode) {
            0 -> {
                println("==== map output : " + response.code())
                // The safe-call chain makes this false for a null body, an empty list, or a null
                // or empty token. In that case the whole setup is skipped and only the spinner at
                // the end of the branch is dismissed.
                if ((response.body() as List<PaymentParams>?)?.firstOrNull()?.token?.isNotEmpty() == true) {
                    activity.apply {
                        // Every value is stored in cache through toString. A null field therefore
                        // becomes the text "null" rather than being left out.
                        paymentUrl = (response.body() as List<PaymentParams>?)!![0].getCALLBACK_URL()!!
                        cache["upi_mid"] = (response.body() as List<PaymentParams>?)!![0].getMid().toString()
                        cache["upi_order_id"] = (response.body() as List<PaymentParams>?)!![0].getORDER_ID().toString()
                        cache["upi_token"] = (response.body() as List<PaymentParams>?)!![0].token.toString()
                        cache["upi_amount"] = (response.body() as List<PaymentParams>?)!![0].getTXN_AMOUNT().toString()
                        // Prints the cache with the upi_token key filtered out of the output.
                        println("upi_status : ${cache.filterKeys { it != "upi_token" }}")

                        val mid = cache["upi_mid"].toString()
                        val orderID = cache["upi_order_id"].toString()
                        val txnToken = cache["upi_token"].toString()
                        // Reads the amount back from the cache, so "49.00" gives 49.0. Text that
                        // is not a number throws NumberFormatException here.
                        val amount = java.lang.Double.parseDouble(
                            cache["upi_amount"].toString()
                        )

                        // The activity is passed as both the first and the last argument.
                        val builder = PaytmSDK.Builder(
                            this,
                            mid,
                            orderID,
                            txnToken,
                            amount,
                            this
                        )
                        // Sets the server on BasePaytmSDK before build() is called on the builder.
                        BasePaytmSDK.setServer(Server.PRODUCTION)
                        paytmSdk = builder.build()

                        // Keeps the raw string, so the labels show the server's own formatting,
                        // such as "₹ 49.00" rather than 49.0.
                        val amount1 = cache["upi_amount"].toString()
                        val grandTotal = amount1

                        try {
                            Uri.Builder()
                                .scheme("upi")
                                .authority("pay")
                            // Replaces items with the installed UPI apps. If this throws, the
                            // trace is printed and items keeps whatever value it had before.
                            items = BasePaytmSDK.getPaymentsHelper().getUpiAppsInstalled(this)
                            items?.let { println("upiAppsInstalled.size  : ${it.size}") }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // Both card entries use the same drawable. Neither card entry nor the
                        // net-banking entry has a resolveInfo.
                        val debit_credit = DrawableIds.brinoria_pdf_image_credit_card
                        val item_credit = ResolvedApp(
                            null,
                            "Debit Card",
                            ContextCompat.getDrawable(this, debit_credit)
                        )
                        val item_debit = ResolvedApp(
                            null,
                            "Credit Card",
                            ContextCompat.getDrawable(this, debit_credit)
                        )

                        val netBanking = DrawableIds.brinoria_pdf_image_cashless_payment
                        val item_netBanking = ResolvedApp(
                            null, "Net Banking",
                            ContextCompat.getDrawable(this, netBanking)
                        )

                        // Appended after the UPI apps, so these three entries sit at the end of
                        // the list.
                        items?.add(item_credit)
                        items?.add(item_debit)
                        items?.add(item_netBanking)

                        // GPay goes first, PhonePe right after it
                        var newGooglePayObject: ResolvedApp? = null
                        for (i in 0 until items!!.size) {
                            println("upi app name " + items!![i].label)
                            val gpay = items!![i].label.equals("GPay")
                            if (gpay) {
                                newGooglePayObject = ResolvedApp(
                                    items!![i].resolveInfo,
                                    items!![i].label,
                                    items!![i].icon
                                )
                                // The copy is reinserted at the front, which shifts every earlier
                                // entry one place to the right.
                                items?.removeAt(i)
                                items?.add(0, newGooglePayObject)
                            }
                            val pe = items!![i].label.equals("PhonePe")
                            if (pe) {
                                val newPhonePeObject = ResolvedApp(
                                    items!![i].resolveInfo,
                                    items!![i].label,
                                    items!![i].icon
                                )
                                items?.removeAt(i)
                                // PhonePe goes to index 1 when the GPay copy is already in the
                                // list, and to index 0 otherwise.
                                if (items!!.contains(newGooglePayObject)) items?.add(
                                    1,
                                    newPhonePeObject
                                ) else items?.add(0, newPhonePeObject)
                            }
                        }

                        val dialog = Dialog(
                            this,
                            android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth
                        )
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setContentView(LayoutIds.brinoria_pdf_layout_payment_choose_dialog)
                        // ColorDrawable(0) is fully transparent, so only the layout's own
                        // background shows.
                        dialog.window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }

                        val payNowCard: CardView = dialog.findViewById(ViewIds.pay_crd)
                        val amount_text: TextView = dialog.findViewById(ViewIds.amount_txt)
                        val intmate_Text: TextView = dialog.findViewById(ViewIds.intimate_text)
                        val payment_list: ListView = dialog.findViewById(ViewIds.payment_list)

                        // Both labels show the same raw amount string.
                        amount_text.text = "PAY NOW ₹ $grandTotal"
                        intmate_Text.text = "₹ $grandTotal"

                        // Holds one false per entry and is index-aligned with items. The adapter
                        // and the click listener receive this same list instance, so a change made
                        // through one is seen by the other.
                        val selection = ArrayList<Boolean>()
                        for (i in 0 until items!!.size) {
                            selection.add(i, false)
                        }

                        payment_list.adapter =
                            PaymentListAdapter(
                                this,
                                items!!, selection
                            )
                        payNowCard.setOnClickListener(
                            PayloadClickListener(
                                selection, this, this,
                                12
                            )
                        )
                        // Together with the next line, this means the dialog cannot be closed by
                        // Back or by touching outside it.
                        dialog.setCancelable(
                            false
                        )
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()
                    }
                }

                // Runs whether or not the dialog was shown, including when the token check failed.
                LoadingDialogs.mProgress.dismiss()
            }

            1 -> {
                println("response  " + response.body())
                // A null body means no user data is read, and a network toast is shown instead.
                if (response.body() != null) {
                    activity.run {
                        // The cast assumes a list of maps. Index 0 throws on an empty list, and
                        // requireNonNull throws NullPointerException when the key is missing or
                        // null.
                        user_id = java.lang.String.valueOf(
                            Objects.requireNonNull((response.body() as ArrayList<HashMap<String, Any?>>?)!![0]["userid"])
                        )

                        purchased_books = java.lang.String.valueOf(
                            Objects.requireNonNull((response.body() as ArrayList<HashMap<String, Any?>>?)!![0]["purchased_books"])
                        )

                        // The "" + prefix turns a missing otp into the text "null" instead of
                        // throwing.
                        serverOtp = "" + (response.body() as ArrayList<HashMap<String, Any?>>?)!![0]["otp"]
                        val part1: Array<String> =
                            serverOtp!!.split("\\.".toRegex())
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        // Keeps only the text before the first dot, so a value printed as "4821.0"
                        // becomes "4821". Text without a dot is kept whole.
                        serverOtp = part1[0]

                        userStatus = java.lang.String.valueOf(
                            Objects.requireNonNull((response.body() as ArrayList<HashMap<String, Any?>>?)!![0]["status"])
                        )

                        // Hides the main page and shows the OTP entry layout.
                        mainPage.visibility = View.GONE
                        otpLayout.visibility = View.VISIBLE

                        if (QuadeVikUtils.progressDialog != null && QuadeVikUtils.progressDialog!!.isShowing) QuadeVikUtils.progressDialog!!.dismiss()
                        QuadeVikUtils.showToast(activity, "OTP has been resent")
                        // Resets the counter to 90 before the new timer starts. Only this branch
                        // resets it.
                        timer_varr = 90
                        // The started timer is stored in countDownTimer. This branch passes 0 to
                        // OtpTimer, while the else branch passes 1.
                        countDownTimer = OtpTimer(this, 0).start()
                    }
                } else {
                    if (QuadeVikUtils.progressDialog != null && QuadeVikUtils.progressDialog!!.isShowing) QuadeVikUtils.progressDialog!!.dismiss()
                    QuadeVikUtils.showToast(
                        activity,
                        activity.resources.getString(StringIds.no_network_pdf)
                    )
                }
            }

            else -> {
                // Reads the same fields as mode 1, but in a different order of steps. It dismisses
                // the dialog first and switches the views before parsing. It leaves timer_varr
                // unchanged and shows no toast on success.
                println("response  " + response.body())
                if (response.body() != null) {
                    if (QuadeVikUtils.progressDialog != null && QuadeVikUtils.progressDialog!!.isShowing) QuadeVikUtils.progressDialog!!.dismiss()
                    activity.run {
                        mainPage.visibility = View.GONE
                        otpLayout.visibility = View.VISIBLE

                        // The same casts and requireNonNull checks as in mode 1 apply, so a
                        // missing userid or an empty list throws here.
                        user_id = java.lang.String.valueOf(
                            Objects.requireNonNull((response.body() as ArrayList<HashMap<String, Any?>>?)!![0]["userid"])
                        )
                        purchased_books = java.lang.String.valueOf(
                            Objects.requireNonNull((response.body() as ArrayList<HashMap<String, Any?>>?)!![0]["purchased_books"])
                        )
                        serverOtp = "" + (response.body() as ArrayList<HashMap<String, Any?>>?)!![0]["otp"]
                        val part1: Array<String> =
                            serverOtp!!.split("\\.".toRegex())
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        // Trims the OTP at its first dot, as mode 1 does.
                        serverOtp = part1[0]
                        userStatus = java.lang.String.valueOf(
                            Objects.requireNonNull((response.body() as ArrayList<HashMap<String, Any?>>?)!![0]["status"])
                        )
                        countDownTimer = OtpTimer(this, 1).start()
                    }
                } else {
                    // The toast is shown before the progress dialog is dismissed, the reverse of
                    // the order used in mode 1.
                    QuadeVikUtils.showToast(
                        activity,
                        activity.resources.getString(StringIds.no_network_pdf)
                    )
                    if (QuadeVikUtils.progressDialog != null && QuadeVikUtils.progressDialog!!.isShowing) QuadeVikUtils.progressDialog!!.dismiss()
                }
            }
        }
    }
}
