/*
 * Handles the server's purchase-status reply for three screens and either asks for a payment token
 * or opens the payment-method dialog. The constructor's mode picks which activity the callback
 * casts to: 0 for MainActivity, 1 for WebDetails, anything else for WebDetailsSingle. In each
 * mode, a "success" reply whose first item has type "new" sends a second request with a
 * mode-specific callback. Any other success type builds a full-screen dialog whose row, OK and
 * close listeners all share the same one-element arrays. The loading dialog from LoadingDialogs is
 * dismissed on every path except the second request, where the next callback takes it over.
 */
package app.payment3

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import app.quadevik.QuadeVikUtils
import com.google.gson.Gson
import dialogs.LoadingDialogs
import network.ApiClient
import brinoria.matrimony_lib.Fragments.ActionClickListener
import brinoria.pdf.store.library.MainActivity
import brinoria.pdf.store.library.WebDetails
import brinoria.pdf.store.library.WebDetailsSingle
import payment.params.StatusInfo

import java.net.URLEncoder
import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Whatever is passed as activity must match mode, because each branch casts it with "as". A
 * mismatched pair, such as mode 1 with a MainActivity, throws ClassCastException on the first
 * successful response.
 */
class PaymentResponseCallback2(val activity: AppCompatActivity, context: AppCompatActivity, val mode: Int) : Callback<List<StatusInfo>> {

   val context: Context = context

   // mode 0: MainActivity, 1: WebDetails, otherwise WebDetailsSingle
   override fun onResponse(call: Call<List<StatusInfo>>, response: Response<List<StatusInfo>>) {

      // The three branches differ only in where they read the product id and amount, in which
      // dialog field they fill, and in the listener classes and codes they pass.
      when (mode) {
         0 -> {
            // Gson writes a null body as the text null, so this line also runs when the request
            // returned no body.
            println("==== map output : " + Gson().toJson(response.body()))
            // The body is cast to List<StatusInfo> without checking its elements, and only element
            // 0 is read. An empty list, a null body or a
            // status other than "success" only dismisses the loading dialog.
            if (response.body() != null && response.body()!!.isNotEmpty() && (response.body()!! as List<StatusInfo>)[0].status == "success") {
               // For type "new" the loading dialog is left open. The chained getPaymentToken call
               // reuses it, and PaymentResponseCallback is the next code to run.
               if ((response.body()!! as List<StatusInfo>)[0].type == "new") {

                  val main = activity as MainActivity
                  val map3 = HashMap<String, String>()
                  map3["action"] = "payment"
                  map3["payment_type"] = "upi_payment"
                  // Concatenating with "" turns a null preference into the four-letter text
                  // "null", so the map never holds a Kotlin null.
                  map3["productid"] = "" + main.prefs.getString(main, "PDR_STORE_BUY_product_id")
                  // The phone number is URL-encoded before it is placed in the map, so "+1 2"
                  // becomes "%2B1+2".
                  map3["phonenumber"] = "" + URLEncoder.encode("" + main.prefStore.getString(main, "mobile_no"), "UTF-8")
                  map3["campaign"] = "" + main.prefStore.getString(main, "campaign")
                  println("==== map input : $map3")
                  // The service result is cast to Call<Any> without a check. A different call type
                  // fails only when the callback reads the body.
                  val call3: Call<Any> = ApiClient.getService().getPaymentToken(map3) as Call<Any>
                  call3.enqueue(PaymentResponseCallback(main, 0))
               } else {
                  val main = activity as MainActivity
                  // The dialog or duplicate check runs only while the purchase flag is "yes". The
                  // flag is cleared at once, so a later response in this mode falls through to the
                  // else branch and finishes the activity.
                  if (main.prefs.getString(main, "PDR_STORE_BUY") == "yes") {
                     main.prefs.putString(main, "PDR_STORE_BUY", "")
                     // purchased_books is split on commas, and trailing empty pieces are dropped.
                     // For example, "12,34," gives ["12","34"], and each piece is compared with
                     // the stored product id.
                     for (str in main.purchased_books.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
                        // On the first match the user is told the PDF is owned. The view and load
                        // preferences are reset, the shared adapter is refreshed if one exists,
                        // and the activity finishes. The return skips the dialog entirely.
                        if (str == "" + main.prefs.getString(main, "PDR_STORE_BUY_product_id")) {
                           QuadeVikUtils.showToast(main, "PDF already purchased ")
                           main.prefs.putString(main, "view_pdf", "")
                           main.prefs.putString(main, "but_click_load", "onload")
                           // The adapter is read from a static holder that may be null. The safe
                           // call then skips the refresh instead of throwing.
                           val categoryProductFragment = CategoryProductFragment.adapter
                           categoryProductFragment?.notifyDataSetChanged()
                           LoadingDialogs.mProgress.dismiss()
                           main.finish()
                           return
                        }
                     }
                     // The payment dialog takes the place of the loading dialog shown before the request.
                     LoadingDialogs.mProgress.dismiss()
                     // The dialog is stored on the activity's bDialog field, not in a local, so
                     // code that holds the activity can reach it after this method returns.
                     main.bDialog = Dialog(main, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)

                     main.bDialog.setContentView(LayoutIds.payment_dialog)
                     // These one-element arrays act as mutable slots. The same instances go to
                     // every row listener, and payment_type also goes to the OK listener, so all
                     // of them see one shared slot per array.
                     val selected_layout = arrayOfNulls<View>(1)
                     val payment_type = arrayOfNulls<View>(1)
                     val ic_previous = arrayOfNulls<ImageView>(1)
                     val ic_select = arrayOfNulls<ImageView>(1)

                     val closeImg = main.bDialog.findViewById<View>(ViewIds.img_close) as ImageView

                     val g_pay = main.bDialog.findViewById<LinearLayout>(ViewIds.g_pay)
                     val p_pay = main.bDialog.findViewById<LinearLayout>(ViewIds.p_pay)
                     val oth_pay = main.bDialog.findViewById<LinearLayout>(ViewIds.other_pay)
                     val net_pay = main.bDialog.findViewById<LinearLayout>(ViewIds.net_pay)
                     val card_pay = main.bDialog.findViewById<LinearLayout>(ViewIds.card_pay)

                     val g_payselect = main.bDialog.findViewById<ImageView>(ViewIds.select_gpay_img)
                     val p_payselect = main.bDialog.findViewById<ImageView>(ViewIds.select_ppay_img)
                     val oth_payselect = main.bDialog.findViewById<ImageView>(ViewIds.select_othpay_img)
                     val net_payselect = main.bDialog.findViewById<ImageView>(ViewIds.select_netpay_img)

                     val card_payselect = main.bDialog.findViewById<ImageView>(ViewIds.select_cardpay_img)

                     val intimate_text = main.bDialog.findViewById<TextView>(ViewIds.intimate_text)

                     val ok_btn = main.bDialog.findViewById<TextView>(ViewIds.btn_ok)

                     // The amount label and the pay button both show the same stored discount
                     // string, each with a rupee-sign prefix.
                     intimate_text.text = "₹ " + main.prefs.getString(main, "PDR_STORE_BUY_dis_amount")

                     ok_btn.text = "PAY ₹ " + main.prefs.getString(main, "PDR_STORE_BUY_dis_amount")

                     // A row is hidden when the package named here is not installed. Its click
                     // listener is still set below but cannot fire while the row is GONE.
                     if (!QuadeVikUtils.isPackageInstalled("com.google.android.apps.nbu.paisa.user", main)) {
                        g_pay.visibility = View.GONE
                     }

                     if (!QuadeVikUtils.isPackageInstalled("com.phonepe.app", main)) {
                        p_pay.visibility = View.GONE
                     }

                     // In this mode the first row uses SelectionClickListener2 with index 5, and
                     // the other four use PaymentClickListener with indices 0 to 3. Modes 1 and 2
                     // number their five rows 0 to 4.
                     g_pay.setOnClickListener(SelectionClickListener2(payment_type, selected_layout, main, ic_select, g_payselect, ic_previous, ok_btn, 5))

                     p_pay.setOnClickListener(PaymentClickListener(payment_type, selected_layout, main, ic_select, p_payselect, ic_previous, ok_btn, 0))

                     oth_pay.setOnClickListener(PaymentClickListener(payment_type, selected_layout, main, ic_select, oth_payselect, ic_previous, ok_btn, 1))

                     net_pay.setOnClickListener(PaymentClickListener(payment_type, selected_layout, main, ic_select, net_payselect, ic_previous, ok_btn, 2))

                     card_pay.setOnClickListener(PaymentClickListener(payment_type, selected_layout, main, ic_select, card_payselect, ic_previous, ok_btn, 3))

                     closeImg.setOnClickListener(MainClickListener(main, 3))

                     // Code 8 and the shared payment_type slot are what ActionClickListener
                     // receives here. Mode 1 passes 10 and the other mode passes 11.
                     ok_btn.setOnClickListener(ActionClickListener(8, payment_type, main))

                     // A dialog shown on an activity that is already finishing can fail with a
                     // window token error, so in that case show is skipped.
                     if (!main.isFinishing) {
                        main.bDialog.show()
                     }
                     // The key listener is attached after show. It still applies to every key
                     // event the dialog gets from then on.
                     main.bDialog.setOnKeyListener(BackKeyListener(main))
                  } else {
                     // This path covers a success reply while no purchase is pending. It records
                     // the load trigger, sets the tab position to 0 and closes the screen.
                     main.prefs.putString(main, "but_click_load", "onload")
                     main.prefs.putInt(main, "tabs_pos_but_click", 0)
                     LoadingDialogs.mProgress.dismiss()
                     main.finish()
                  }
               }
            } else {
               // A failed gate only removes the loading dialog. The user stays on the current
               // screen with no message.
               LoadingDialogs.mProgress.dismiss()
            }
         }
         1 -> {
            println("==== map output : " + Gson().toJson(response.body()))
            // This is the same gate as mode 0, applied to the WebDetails screen.
            if (response.body() != null && response.body()!!.isNotEmpty() && (response.body()!! as List<StatusInfo>)[0].status == "success") {
               if ((response.body()!! as List<StatusInfo>)[0].type == "new") {
                  val web_Details = activity as WebDetails
                  val map2 = HashMap<String, String>()
                  map2["action"] = "payment"
                  map2["payment_type"] = "upi_payment"
                  // The product id is read from a field on the screen, not from preferences as in
                  // mode 0.
                  map2["productid"] = "" + web_Details.productId
                  map2["phonenumber"] = "" + URLEncoder.encode("" + web_Details.sharedPreference.getString(web_Details, "mobile_no"), "UTF-8")
                  map2["campaign"] = "" + web_Details.sharedPreference.getString(web_Details, "campaign")
                  println("==== map input : $map2")
                  val call2: Call<Any> = ApiClient.getService().getPaymentToken(map2) as Call<Any>
                  // ResponseCallback with mode 1 handles the token reply. The loading dialog stays
                  // open for it.
                  call2.enqueue(ResponseCallback(web_Details, 1))
               } else {
                  val web_Details = activity as WebDetails
                  // The payment dialog takes the place of the loading dialog shown before the request.
                  LoadingDialogs.mProgress.dismiss()
                  // This mode stores the payment dialog in the nullable progressDialog field.
                  // Every later use unwraps it with !!, which holds only because the field is
                  // assigned on this line.
                  web_Details.progressDialog = Dialog(web_Details, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)

                  web_Details.progressDialog!!.setContentView(LayoutIds.payment_dialog)
                  val selected_layout = arrayOfNulls<View>(1)
                  val payment_type = arrayOfNulls<View>(1)
                  val ic_previous = arrayOfNulls<ImageView>(1)
                  val ic_select = arrayOfNulls<ImageView>(1)

                  val closeImg = web_Details.progressDialog!!.findViewById<View>(ViewIds.img_close) as ImageView

                  val g_pay = web_Details.progressDialog!!.findViewById<LinearLayout>(ViewIds.g_pay)
                  val p_pay = web_Details.progressDialog!!.findViewById<LinearLayout>(ViewIds.p_pay)
                  val oth_pay = web_Details.progressDialog!!.findViewById<LinearLayout>(ViewIds.other_pay)
                  val net_pay = web_Details.progressDialog!!.findViewById<LinearLayout>(ViewIds.net_pay)
                  val card_pay = web_Details.progressDialog!!.findViewById<LinearLayout>(ViewIds.card_pay)

                  val g_payselect = web_Details.progressDialog!!.findViewById<ImageView>(ViewIds.select_gpay_img)
                  val p_payselect = web_Details.progressDialog!!.findViewById<ImageView>(ViewIds.select_ppay_img)
                  val oth_payselect = web_Details.progressDialog!!.findViewById<ImageView>(ViewIds.select_othpay_img)
                  val net_payselect = web_Details.progressDialog!!.findViewById<ImageView>(ViewIds.select_netpay_img)

                  val card_payselect = web_Details.progressDialog!!.findViewById<ImageView>(ViewIds.select_cardpay_img)

                  val intimate_text = web_Details.progressDialog!!.findViewById<TextView>(ViewIds.intimate_text)

                  val ok_btn = web_Details.progressDialog!!.findViewById<TextView>(ViewIds.btn_ok)

                  // The price shown comes from the screen's discountAmount field.
                  intimate_text.text = "₹ " + web_Details.discountAmount
                  ok_btn.text = "PAY ₹ " + web_Details.discountAmount

                  if (!QuadeVikUtils.isPackageInstalled("com.google.android.apps.nbu.paisa.user", web_Details)) {
                     g_pay.visibility = View.GONE
                  }

                  if (!QuadeVikUtils.isPackageInstalled("com.phonepe.app", web_Details)) {
                     p_pay.visibility = View.GONE
                  }

                  // All five rows use SelectionClickListener2 here, numbered 0 to 4 in layout
                  // order.
                  g_pay.setOnClickListener(SelectionClickListener2(payment_type, selected_layout, web_Details, ic_select, g_payselect, ic_previous, ok_btn, 0))

                  p_pay.setOnClickListener(SelectionClickListener2(payment_type, selected_layout, web_Details, ic_select, p_payselect, ic_previous, ok_btn, 1))

                  oth_pay.setOnClickListener(SelectionClickListener2(payment_type, selected_layout, web_Details, ic_select, oth_payselect, ic_previous, ok_btn, 2))

                  net_pay.setOnClickListener(SelectionClickListener2(payment_type, selected_layout, web_Details, ic_select, net_payselect, ic_previous, ok_btn, 3))

                  card_pay.setOnClickListener(SelectionClickListener2(payment_type, selected_layout, web_Details, ic_select, card_payselect, ic_previous, ok_btn, 4))

                  // The close button passes code 4 to this screen's own click listener.
                  closeImg.setOnClickListener(WebDetailsClickListener(web_Details, 4))

                  ok_btn.setOnClickListener(ActionClickListener(10, payment_type, web_Details))

                  web_Details.progressDialog!!.show()
               }
            } else {
               LoadingDialogs.mProgress.dismiss()
            }
         }
         else -> {
            println("==== map output : " + Gson().toJson(response.body()))
            // Any mode other than 0 or 1 reaches this branch and treats the activity as
            // WebDetailsSingle.
            if (response.body() != null && response.body()!!.isNotEmpty() && (response.body()!! as List<StatusInfo>)[0].status == "success") {
               if ((response.body()!! as List<StatusInfo>)[0].type == "new") {
                  val details = activity as WebDetailsSingle
                  val map = HashMap<String, String>()
                  map["action"] = "payment"
                  map["payment_type"] = "upi_payment"
                  map["productid"] = "" + details.productId
                  map["phonenumber"] = "" + URLEncoder.encode("" + details.sharedPreference.getString(details, "mobile_no"), "UTF-8")
                  map["campaign"] = "" + details.sharedPreference.getString(details, "campaign")
                  println("==== map input : $map")
                  val call = ApiClient.getService().getPaymentToken(map) as Call<Any>
                  // WebDetailsCallback receives mode 0 here even though this is the third branch.
                  // Its codes are separate from this class's mode.
                  call.enqueue(WebDetailsCallback(details, 0))
               } else {
                  val single = activity as WebDetailsSingle

                  // The payment dialog takes the place of the loading dialog shown before the request.
                  LoadingDialogs.mProgress.dismiss()
                  // The dialog goes in the screen's bDialog field, the same field name that mode 0
                  // uses on MainActivity.
                  single.bDialog = Dialog(single, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)

                  single.bDialog.setContentView(LayoutIds.payment_dialog)
                  val selected_layout = arrayOfNulls<View>(1)
                  val payment_type = arrayOfNulls<View>(1)
                  val ic_previous = arrayOfNulls<ImageView>(1)
                  val ic_select = arrayOfNulls<ImageView>(1)

                  val closeImg = single.bDialog.findViewById<View>(ViewIds.img_close) as ImageView

                  val g_pay = single.bDialog.findViewById<LinearLayout>(ViewIds.g_pay)
                  val p_pay = single.bDialog.findViewById<LinearLayout>(ViewIds.p_pay)
                  val oth_pay = single.bDialog.findViewById<LinearLayout>(ViewIds.other_pay)
                  val net_pay = single.bDialog.findViewById<LinearLayout>(ViewIds.net_pay)
                  val card_pay = single.bDialog.findViewById<LinearLayout>(ViewIds.card_pay)

                  val g_payselect = single.bDialog.findViewById<ImageView>(ViewIds.select_gpay_img)
                  val p_payselect = single.bDialog.findViewById<ImageView>(ViewIds.select_ppay_img)
                  val oth_payselect = single.bDialog.findViewById<ImageView>(ViewIds.select_othpay_img)
                  val net_payselect = single.bDialog.findViewById<ImageView>(ViewIds.select_netpay_img)

                  val card_payselect = single.bDialog.findViewById<ImageView>(ViewIds.select_cardpay_img)

                  val intimate_text = single.bDialog.findViewById<TextView>(ViewIds.intimate_text)

                  val ok_btn = single.bDialog.findViewById<TextView>(ViewIds.btn_ok)

                  // The price shown comes from the screen's amount field, not a discount field.
                  intimate_text.text = "₹ " + single.amount
                  ok_btn.text = "PAY ₹ " + single.amount

                  AnimationUtils.loadAnimation(single, AnimationIds.zoom_out)

                  if (!QuadeVikUtils.isPackageInstalled("com.google.android.apps.nbu.paisa.user", single)) {
                     g_pay.visibility = View.GONE
                  }

                  if (!QuadeVikUtils.isPackageInstalled("com.phonepe.app", single)) {
                     p_pay.visibility = View.GONE
                  }

                  // This branch uses SelectionClickListener, not SelectionClickListener2, numbered
                  // 0 to 4.
                  g_pay.setOnClickListener(SelectionClickListener(payment_type, selected_layout, single, ic_select, g_payselect, ic_previous, ok_btn, 0))

                  p_pay.setOnClickListener(SelectionClickListener(payment_type, selected_layout, single, ic_select, p_payselect, ic_previous, ok_btn, 1))

                  oth_pay.setOnClickListener(SelectionClickListener(payment_type, selected_layout, single, ic_select, oth_payselect, ic_previous, ok_btn, 2))

                  net_pay.setOnClickListener(SelectionClickListener(payment_type, selected_layout, single, ic_select, net_payselect, ic_previous, ok_btn, 3))

                  card_pay.setOnClickListener(SelectionClickListener(payment_type, selected_layout, single, ic_select, card_payselect, ic_previous, ok_btn, 4))

                  closeImg.setOnClickListener(WebDetailsSingleClickListener(single, 4))

                  // OK passes code 11 with the shared payment_type slot.
                  ok_btn.setOnClickListener(ActionClickListener(11, payment_type, single))

                  single.bDialog.show()
               }
            } else {
               LoadingDialogs.mProgress.dismiss()
            }
         }
      }
   }

   /**
    * Every mode does the same thing on failure: it dismisses the shared loading dialog from
    * LoadingDialogs (as the payment dialog's branches do), cancels the call and logs the message.
    * No retry is made, and no dialog is opened.
    */
   override fun onFailure(call: Call<List<StatusInfo>>, t: Throwable) {
      when (mode) {
         0 -> {
            LoadingDialogs.mProgress.dismiss()
            call.cancel()
            // localizedMessage can be null for some throwables, and then the log line ends in
            // "null".
            println("==== map error : " + t.localizedMessage)
         }
         1 -> {
            LoadingDialogs.mProgress.dismiss()
            call.cancel()
            println("==== map error : " + t.localizedMessage)
         }
         else -> {
            LoadingDialogs.mProgress.dismiss()
            call.cancel()
            println("==== map error : " + t.localizedMessage)
         }
      }
   }
}
