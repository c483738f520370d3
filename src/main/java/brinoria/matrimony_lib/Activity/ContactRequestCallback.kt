/*
 * Acts on the server's reply to a contact request from Mat_Intrest_Activity, reading only the
 * first Mat_Get_Payment_Details element. onFailure, and any onResponse with a body, make
 * mobile_show, horo_back, horo_front and email_show clickable again. On a success status the
 * paylink value picks exactly one action: reload and maybe dial, show a message, offer a
 * phone-number request, or go to payment. Two non-success statuses open an offer dialog instead.
 */
package brinoria.matrimony_lib.Activity

import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import ke.i_2
import brinoria.book.store.library.supports.BookStoreSupportUtils
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_Payment_Details
import brinoria.matrimony_lib.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import t0.CursorUtils

class ContactRequestCallback(private val activity: Mat_Intrest_Activity, private val requestType: String) :
    Callback<List<Mat_Get_Payment_Details>> {

    /**
     * A failure carries no server text, so the four controls are unlocked and only the generic
     * some_think string is toasted.
     */
    override fun onFailure(call: Call<List<Mat_Get_Payment_Details>>, t: Throwable) {
        activity.mobile_show.isClickable = true
        activity.horo_back.isClickable = true
        activity.horo_front.isClickable = true
        activity.email_show.isClickable = true
        Toast.makeText(activity, R.string.some_think, Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(
        call: Call<List<Mat_Get_Payment_Details>>,
        response: Response<List<Mat_Get_Payment_Details>>
    ) {
        // Only a non-null body is handled; with a null body the when has no branch to run and no
        // control state changes.
        when {
            response.body() != null -> {
                activity.mobile_show.isClickable = true
                activity.horo_back.isClickable = true
                activity.horo_front.isClickable = true
                activity.email_show.isClickable = true
                // The body must hold at least one entry, since only index 0 is read; its status
                // splits success from the offer replies.
                if (response.body()!![0].status.equals("success")) {
                    // An empty paylink is the plain success case: first_load runs first, then
                    // textmsg is toasted with a leading space.
                    if (response.body()!![0].paylink.equals("")) {
                        activity.first_load()
                        Toast.makeText(activity, " " + response.body()!![0].textmsg, Toast.LENGTH_SHORT).show()
                        // requestType matters only here: "call" leads to dialing when call_time is
                        // "1", otherwise to pay_dia_log with call_time_message; any other type
                        // stops after the toast.
                        if (requestType.equals("call")) {
                            if (activity.call_time.equals("1")) {
                                // An empty mob2 dials mob1 alone; otherwise mob1, "," and mob2 are
                                // passed to CursorUtils.concat and call_number gets that one
                                // result.
                                if (activity.mob2.equals("")) {
                                    Mat_Utils.call_number(activity.mob1, activity)
                                } else {
                                    Mat_Utils.call_number(
                                        CursorUtils.concat(
                                            activity.mob1,
                                            ",",
                                            activity.mob2
                                        ), activity
                                    )
                                }
                            } else {
                                activity.pay_dia_log(activity.call_time_message)
                            }
                        }
                    } else if (response.body()!![0].paylink.equals("requested") ||
                        response.body()!![0].paylink.equals("Denied")
                    ) {
                        // Both "requested" and "Denied" end here, with textmsg shown through
                        // msg_dia and no further call.
                        activity.msg_dia(response.body()!![0].textmsg)
                    } else if (response.body()!![0].paylink.equals("request_phone_number")) {
                        // The user must confirm first: No does nothing, while Yes sends
                        // fav_interest with "request", "rid", the user_id string and an empty
                        // value, and InterestSentCallback handles the reply.
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(R.string.app_name_tamil)
                        builder.setMessage(response.body()!![0].textmsg)
                        builder.setNegativeButton(activity.resources.getString(R.string.no)) { _, _ -> }
                        builder.setPositiveButton(activity.resources.getString(R.string.yes)) { _,
                                                                                                _ -> Mat_Match_List_New.fav_interest(
                            activity, "request",
                            "rid", BookStoreSupportUtils.toStringValue(activity.user_id), "",
                            InterestSentCallback(activity)
                        )
                        }
                        builder.create().show()
                    } else {
                        // Any other paylink is treated as a link and !! requires it to be
                        // non-null. If i_2.h0 is true for it against payment_URL plus
                        // "tc_max_perday_limit.php?", Mat_Payment_Activity opens with it under
                        // "link"; otherwise pay_dia_one gets it.
                        val paylink = response.body()!![0].paylink!!
                        if (i_2.h0(
                                paylink, Mat_Utils.payment_URL +
                                        "tc_max_perday_limit.php?", false
                            )
                        ) {
                            val intent =
                                Intent(activity, Mat_Payment_Activity::class.java)
                            intent.putExtra("link", response.body()!![0].paylink)
                            activity.startActivity(intent)
                        } else {
                            Mat_Utils.pay_dia_one(activity, response.body()!![0].paylink)
                        }
                    }
                } else {
                    // Only "claim_offer" and "whatsapp_share" act here: both call
                    // pay_dia_log_offer with textmsg and button_name, differing in the third value
                    // (button_url or share_message, each required non-null) and the mode
                    // "claim_plan" or "share". Other statuses do nothing.
                    if (response.body()!![0].status.equals("claim_offer")) {
                        activity.pay_dia_log_offer(
                            response.body()!![0].textmsg, response.body()!![0].button_name,
                            response.body()!![0].button_url!!, "claim_plan"
                        )
                    } else if (response.body()!![0].status.equals("whatsapp_share")) {
                        activity.pay_dia_log_offer(
                            response.body()!![0].textmsg, response.body()!![0].button_name,
                            response.body()!![0].share_message!!, "share"
                        )
                    }
                }
            }
        }
    }
}
