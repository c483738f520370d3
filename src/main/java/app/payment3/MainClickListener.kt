/*
 * Handles clicks for the mobile-number and OTP steps on MainActivity. The integer given to the
 * constructor picks the action: 0 resends an OTP, 1 asks the user to confirm the typed number, 2
 * checks the typed OTP, and any other value clears view state and closes the screen. The class
 * keeps no state of its own. Each branch reads and writes fields on the shared activity, such as
 * mobileNo, serverOtp, user_id and the prefs stores. Requests are started with enqueue and
 * answered by PaymentResponseCallback or PaymentResponseCallback2, so onClick returns before any
 * reply arrives.
 */
package app.payment3

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import dialogs.LoadingDialogs
import network.ApiClient
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils
import brinoria.matrimony_lib.Fragments.ActionClickListener
import brinoria.matrimony_lib.Fragments.DialogDismissClickListener
import brinoria.pdf.store.library.GroupActivity
import brinoria.pdf.store.library.MainActivity
import app.quadevik.QuadeVikUtils
import java.util.HashMap

/**
 * Id is fixed at construction, so each instance always runs the same branch, and any value other
 * than 0, 1 or 2 falls through to the closing branch.
 */
class MainClickListener : View.OnClickListener {
    val cl: MainActivity
    val Id: Int
    constructor(cl: MainActivity, i: Int) {
        this.cl = cl
        this.Id = i
    }



    override fun onClick(v: View?) {
        when (Id) {
            0 -> {
                // This branch acts only while the resend control reads exactly "RESEND OTP". Any
                // other label, including a different case or spacing, makes the click do nothing.
                if (cl.resend.text.toString() == "RESEND OTP") {
                    // The typed number is copied into the activity's mobileNo before it is
                    // validated, so the activity holds it even when validation then fails.
                    cl.mobileNo = cl.mobileNumber.text.toString()
                    val inputManager: InputMethodManager = cl.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(cl.mobileNumber.windowToken, 0)
                    if (QuadeVikUtils.isNetworkAvailable(cl)) {
                        if (!TextUtils.isEmpty(cl.mobileNo)) {
                            println("moile num length==" + cl.mobileNo.length)
                            // The number must be exactly 10 characters. A blank field and any
                            // other length, such as 9 or 11, both show the same mobileNumberError
                            // label. Only the length is checked, not whether the characters are
                            // digits.
                            if (cl.mobileNo.length == 10) {
                                // No reference to this progress dialog is kept in this method, so
                                // it cannot be closed from here.
                                QuadeVikUtils.createProgressDialog(
                                    cl, cl.resources.getString(StringIds.loading_page_pdf), false
                                ).show()
                                // The request map sets action "check", the number and send_otp
                                // "1". The "" + prefix only turns the number into a String.
                                val paymentData: HashMap<String, String> = HashMap()
                                paymentData["action"] = "check"
                                paymentData["mobile"] = "" + cl.mobileNo
                                paymentData["send_otp"] = "1"

                                val pay_split = cl.getApiService().request(paymentData)

                                // The reply is handled later by PaymentResponseCallback with code
                                // 1, and nothing after enqueue waits for it.
                                pay_split.enqueue(PaymentResponseCallback(cl, 1))
                            } else {
                                cl.mobileNumberError.visibility = View.VISIBLE
                            }
                        } else {
                            cl.mobileNumberError.visibility = View.VISIBLE
                        }
                    } else {
                        QuadeVikUtils.showToast(cl, cl.resources.getString(StringIds.no_network_pdf))
                    }
                }
            }
            1 -> {
                // This uses the same keyboard, network and 10-character checks as branch 0, but
                // without the label check. Instead of a request, a valid number opens a
                // confirmation dialog.
                cl.mobileNo = cl.mobileNumber.text.toString()
                val inputManager = cl.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(cl.mobileNumber.windowToken, 0)
                if (QuadeVikUtils.isNetworkAvailable(cl)) {
                    if (!TextUtils.isEmpty(cl.mobileNo)) {
                        println("moile num length==" + cl.mobileNo.length)
                        if (cl.mobileNo.length == 10) {
                            // The dialog is built from the nodate_dia2_pdf layout. Its text_no
                            // view is given the confirm text and its text_yes view the edit text,
                            // so the ids do not match the captions.
                            val dialog = Dialog(cl, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
                            BrinoriaBookStore_SupportUtils.setupDialog(dialog, LayoutIds.nodate_dia2_pdf, false, false)
                            val textView = dialog.findViewById<View>(ViewIds.text_no) as TextView
                            val text_yes = dialog.findViewById<View>(ViewIds.text_yes) as TextView
                            val text_head = dialog.findViewById<View>(ViewIds.text_head) as AppCompatTextView
                            val text_cont = dialog.findViewById<View>(ViewIds.text_content) as AppCompatTextView
                            textView.text = cl.resources.getString(StringIds.con_txt_pdf)
                            text_yes.text = cl.resources.getString(StringIds.edit_txt_pdf)
                            text_head.text = cl.resources.getString(StringIds.head_text_pdf)
                            // The heading text is filled in and then hidden, so only the body text
                            // is visible.
                            text_head.visibility = View.GONE
                            // The body is HTML built from resource strings. The entered number is
                            // underlined, and the confirm and edit words are shown in colour
                            // 1CD682, the same words used on the two buttons. For example, number
                            // 9876543210 appears underlined between dia_one_pdf and dia_mid_pdf.
                            text_cont.text = Html.fromHtml(
                                cl.resources.getString(StringIds.dia_one_pdf)
                                        + " <font color=#1CD682><u>"
                                        + cl.mobileNo + "</u></font> " + cl.resources.getString(StringIds.dia_mid_pdf) + " <font color=#1CD682> "
                                        + cl.resources.getString(StringIds.con_txt_pdf) + "</font> "
                                        + cl.resources.getString(StringIds.dia_mid_1_pdf)
                                        + " <font color=#1CD682> " + cl.resources.getString(StringIds.edit_txt_pdf) + " </font> "
                                        + cl.resources.getString(StringIds.dia_end_pdf)
                            )
                            // Confirm goes to ActionClickListener with the dialog and code 9, and
                            // edit goes to DialogDismissClickListener with code 29. What those
                            // codes do is decided in those classes.
                            textView.setOnClickListener(ActionClickListener(cl, dialog, 9))
                            text_yes.setOnClickListener(DialogDismissClickListener(dialog, 29))
                            dialog.show()
                        } else {
                            cl.mobileNumberError.visibility = View.VISIBLE
                        }
                    } else {
                        cl.mobileNumberError.visibility = View.VISIBLE
                    }
                } else {
                    QuadeVikUtils.showToast(cl, cl.resources.getString(StringIds.no_network_pdf))
                }
            }
            2 -> {
                if (QuadeVikUtils.isNetworkAvailable(cl)) {
                    var pinotp = cl.pinView.text.toString()
                    // A blank entry and a wrong entry both show the same "Enter the correct OTP"
                    // toast.
                    if (!TextUtils.isEmpty(pinotp)) {

                        println("server== otp==" + cl.prefs.getString(cl, "otp"))
                        System.out.println("server== pinotp==$pinotp")
                        println("server== pinotp33=="+cl.prefs.getString(cl, "Uid"))
                        // This is plain string equality with the activity's serverOtp, so "01234"
                        // and "1234", or a trailing space, do not match.
                        if (pinotp == cl.serverOtp) {
                            QuadeVikUtils.showToast(cl, "OTP verified successfully")
                            // On a match, the user id, number, purchased books and status held by
                            // the activity are written to prefs, so they outlast this activity.
                            cl.prefs.putString(cl, "Uid", cl.user_id)
                            cl.prefs.putString(
                                cl,
                                "mobile_no",
                                cl.mobileNo
                            )
                            cl.prefs.putString(
                                cl,
                                "purchased_book",
                                cl.purchased_books
                            )
                            cl.prefs.putString(
                                cl,
                                "status",
                                cl.userStatus
                            )
                            // When prefStore's account_click is "yes", the flow goes straight to
                            // GroupActivity and this activity finishes. Any other value, including
                            // an empty one, shows a loading dialog and asks the server for payment
                            // types.
                            if (cl.prefStore.getString(cl, "account_click") == "yes") {
                                cl.startActivity(Intent(cl, GroupActivity::class.java))
                                cl.finish()
                            } else {
                                LoadingDialogs.createLoadingDialog(cl, "Loading...").show()
                                val map: HashMap<String, String> = HashMap()
                                map["action"] = "get_payment_type"
                                println("==== map input : $map")
                                // This branch uses ApiClient's service, while the resend branch
                                // uses the activity's getApiService(). The reply goes to
                                // PaymentResponseCallback2 with the activity passed twice and code
                                // 0.
                                val call = ApiClient.getApiService().getPaymentType(map)
                                call.enqueue(PaymentResponseCallback2(cl, cl, 0))
                            }
                        } else {
                            QuadeVikUtils.showToast(cl, "Enter the correct OTP")
                        }
                    } else {
                        QuadeVikUtils.showToast(cl, "Enter the correct OTP")
                    }
                } else {
                    QuadeVikUtils.showToast(cl, cl.resources.getString(StringIds.no_network_pdf))
                }
            }
            else -> {
                // This clears view_pdf, sets but_click_load to "onload", and asks the static
                // CategoryProductFragment adapter, when one exists, to redraw its rows.
                cl.prefs.putString(cl, "view_pdf", "")
                cl.prefs.putString(cl, "but_click_load", "onload")
                if (CategoryProductFragment.adapter != null) {
                    CategoryProductFragment.adapter!!.notifyDataSetChanged()
                }
                // finish() only schedules the activity's close, so bDialog is still reachable and
                // is dismissed right after.
                cl.finish()
                cl.bDialog.dismiss()
            }
        }

    }
}
