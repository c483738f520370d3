/*
 * Handles the reply when the full-profile fragment asks to reveal a contact, and routes the member
 * by the first result's status and paylink. Both failure and response re-enable the four contact
 * buttons (mobile, email and both horo buttons), as long as the fragment is still attached. A
 * success with an empty paylink unlocks the contact, and for a "call" request it dials at once.
 * "requested" or "Denied" show a message, "request_phone_number" asks before sending a request,
 * and other paylinks lead to payment screens. The statuses "claim_offer" and "whatsapp_share" open
 * an offer dialog instead.
 */
package brinoria.matrimony_lib.Fragments

import android.content.DialogInterface
import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Activity.Mat_Payment_Activity
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_Filter_Profiles
import brinoria.matrimony_lib.Model.Mat_Get_Payment_Details
import brinoria.matrimony_lib.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * value picks the follow-up action; only "call" dials after a successful unlock.
 */
class PhoneNumberCallback(
    private val fragment: Mat_See_full_view_fragment,
    private val value: String
) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        try {
            fragment.requireContext()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        fragment.mobile_show.isClickable = true
        fragment.horo_back.isClickable = true
        fragment.horo_front.isClickable = true
        fragment.email_show.isClickable = true
        Toast.makeText(fragment.requireContext(), R.string.some_think, Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // Returns early when the fragment is detached, since the button and toast calls below need
        // its context.
        try {
            fragment.requireContext()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        // The buttons are re-enabled before the body is examined, so they become clickable again
        // for every reply that reaches this point.
        fragment.mobile_show.isClickable = true
        fragment.horo_back.isClickable = true
        fragment.horo_front.isClickable = true
        fragment.email_show.isClickable = true
        // A null body shows an error message.
        if (response.body() != null) {
            // This if has no braces: the else branches at the end of the paylink chain belong to
            // this status check. claim_offer and whatsapp_share are therefore tested only when the
            // status is not "success".
            if ((response.body() as List<Mat_Get_Payment_Details>)[0].status == "success")
                if ((response.body() as List<Mat_Get_Payment_Details>)[0].paylink == "") {
                    // An empty paylink means the contact is available: the fragment reloads and
                    // the server's textmsg is shown.
                    fragment.first_load()
                    Toast.makeText(fragment.requireContext(), " " + (response.body() as List<Mat_Get_Payment_Details>)[0].textmsg, Toast.LENGTH_SHORT)
                        .show()
                    // With call_time "1", an empty mob2 dials mob1 alone; otherwise both numbers
                    // are joined with a comma, so "111" and "222" give "111,222". Any other
                    // call_time shows call_time_message instead of dialing.
                    if (value == "call") if (fragment.call_time == "1") if ((fragment.mob2 == "")) Mat_Utils.call_number(fragment.mob1, fragment.requireContext()) else {
                        val mobile = fragment.mob1 + ","+ fragment.mob2
                        Mat_Utils.call_number(mobile, fragment.requireContext())
                    } else fragment.pay_dia_log(fragment.call_time_message)

                } else if ((response.body() as List<Mat_Get_Payment_Details>)[0].paylink == "requested" || (response.body() as List<Mat_Get_Payment_Details>)[0].paylink == "Denied") fragment.msg_dia(
                    (response.body() as List<Mat_Get_Payment_Details>)[0].textmsg) else if ((response.body() as List<Mat_Get_Payment_Details>)[0].paylink == "request_phone_number") {
                    // The member is asked before a request is sent: No does nothing, and Yes
                    // forwards to onRequestConfirmed.
                    val builder = AlertDialog.Builder(fragment.requireContext())
                    builder.setTitle(R.string.app_name_tamil)
                    builder.setMessage((response.body() as List<Mat_Get_Payment_Details>)[0].textmsg)
                    builder.setNegativeButton(fragment.resources.getString(R.string.no)) { _, _ ->run {

                    }}
                    builder.setPositiveButton(fragment.resources.getString(R.string.yes)) { dialog, id -> run {
                        onRequestConfirmed(fragment, dialog, id)
                    }}
                    builder.create().show()
                } else if ((response.body() as List<Mat_Get_Payment_Details>)[0].paylink!!.startsWith(Mat_Utils.payment_URL + "tc_max_perday_limit.php?")) {
                    // A paylink that starts with payment_URL followed by the
                    // tc_max_perday_limit.php page opens Mat_Payment_Activity; any other paylink
                    // goes to Mat_Utils.pay_dia_one.
                    val i = Intent(fragment.requireContext(), Mat_Payment_Activity::class.java)
                    i.putExtra("link", (response.body() as List<Mat_Get_Payment_Details>)[0].paylink)
                    fragment.startActivity(i)
                } else Mat_Utils.pay_dia_one(fragment.requireContext(), (response.body() as List<Mat_Get_Payment_Details>)[0].paylink) else if ((response.body() as List<Mat_Get_Payment_Details>)[0].status == "claim_offer") {
                    // Both offer statuses open pay_dia_log_offer and differ only in the third
                    // argument (button_url or share_message) and the mode string. Any other status
                    // gives no feedback.
                    fragment.pay_dia_log_offer((response.body() as List<Mat_Get_Payment_Details>)[0].textmsg,
                        (response.body() as List<Mat_Get_Payment_Details>)[0].button_name, (response.body() as List<Mat_Get_Payment_Details>)[0].button_url!!, "claim_plan")

                } else if ((response.body() as List<Mat_Get_Payment_Details>)[0].status == "whatsapp_share") {
                    fragment.pay_dia_log_offer((response.body() as List<Mat_Get_Payment_Details>)[0].textmsg,
                        (response.body() as List<Mat_Get_Payment_Details>)[0].button_name,
                        (response.body() as List<Mat_Get_Payment_Details>)[0].share_message!!, "share")
                }
        } else Toast.makeText(fragment.requireContext(), R.string.some_think, Toast.LENGTH_SHORT).show()
    }

    companion object {
        @JvmStatic
        fun onRequestConfirmed(
            fragment: Mat_See_full_view_fragment,
            dialog: DialogInterface,
            id: Int
        ) {
            // Sends a "request" through fav_interest for the id of the profile at fragment.pos,
            // and the reply goes to ShowInterestCallback.
            Mat_Match_List_New.fav_interest(
                fragment.requireContext(),
                        "request",
                        "rid",
                        (Mat_See_profile.get_see_profiles[fragment.pos] as Mat_Get_Filter_Profiles).id.toString(), "",
                        ShowInterestCallback(fragment)
                    )
            }
    }
}
