/*
 * Handles the reply to a request from the full-view fragment whose answer may carry a payment
 * link, with value telling which action started it. Unless the fragment is detached, every reply
 * first makes mobile_show, horo_back, horo_front and email_show clickable again. A success reply
 * is routed by paylink: fixed words lead to message or confirmation dialogs, and any other value
 * is handed on as a link. A non-success reply may open an offer dialog, while a missing body or a
 * network failure shows a generic error toast.
 */
package brinoria.matrimony_lib.Fragments

import android.content.DialogInterface
import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.o_2
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Activity.Mat_Payment_Activity
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile.Companion.get_match_profiles
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_Payment_Details
import brinoria.matrimony_lib.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MatchFullViewDeleteAccountCallback(
    private val fragment: Mat_Match_full_view_fragment,
    private val value: String,
) : Callback<List<Mat_Get_Payment_Details>> {
    override fun onFailure(call: Call<List<Mat_Get_Payment_Details>>, t: Throwable) {
        // requireContext throws when the fragment is no longer attached; the reply is then
        // dropped, so no view or toast is touched.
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

    override fun onResponse(call: Call<List<Mat_Get_Payment_Details>>, response: Response<List<Mat_Get_Payment_Details>>) {
        try {
            fragment.requireContext()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        // Retrofit returns a null body for unsuccessful HTTP responses as well, so those also land
        // in the else branch with the error toast.
        if (response.body() != null) {
            fragment.mobile_show.isClickable = true
            fragment.horo_back.isClickable = true
            fragment.horo_front.isClickable = true
            fragment.email_show.isClickable = true
            if (response.body()!![0].status == "success") {
                // An empty paylink means there is no payment step: the fragment reloads its view,
                // shows textmsg and, for a "call" request, goes on to dial.
                if (response.body()!![0].paylink == "") {
                    fragment.first_load()
                    Toast.makeText(fragment.requireContext(), " " + response.body()!![0].textmsg, Toast.LENGTH_SHORT).show()
                    if ((value == "call")) {
                        // With call_time "1" the number is dialed; any other value shows
                        // call_time_message through pay_dia_log instead.
                        if ((fragment.call_time == "1")) {
                            if ((fragment.mob2 == "")) {
                                Mat_Utils.call_number(fragment.mob1, fragment.requireContext())
                            } else {
                                // Both numbers are joined with a comma, so mob1 A and mob2 B give
                                // "A,B".
                                Mat_Utils.call_number("""${fragment.mob1},${fragment.mob2}""", fragment.requireContext())
                            }
                        } else {
                            fragment.pay_dia_log(fragment.call_time_message)
                        }
                    }
                } else if (response.body()!![0].paylink == "requested" || response.body()!![0].paylink == "Denied") {
                    fragment.msg_dia(response.body()!![0].textmsg)
                } else if (response.body()!![0].paylink == "request_phone_number") {
                    // For request_phone_number the user is asked first: the lambda paired with the
                    // yes label calls sendInterestRequest, and the one paired with the no label
                    // does nothing.
                    val vl = o_2(
                        fragment.requireContext()
                    )
                    vl.o(R.string.app_name_tamil)
                    vl.h(response.body()!![0].textmsg)
                    vl.m(
                        fragment.resources.getString(R.string.no),
                        { dialog, which -> })
                    vl.j(fragment.resources.getString(R.string.yes)
                    ) { dialog, which -> sendInterestRequest(fragment, dialog, which) }
                    vl.c().show()
                } else if (!response.body()!![0].paylink!!.startsWith(
                        Mat_Utils.payment_URL + "tc_max_perday_limit.php?"
                    )
                ) {
                    // Reached for any other paylink that does not start with payment_URL followed
                    // by "tc_max_perday_limit.php?"; links that do start with it open in
                    // Mat_Payment_Activity below.
                    Mat_Utils.pay_dia_one(fragment.requireContext(), response.body()!![0].paylink)
                } else {
                    val i = Intent(fragment.requireContext(), Mat_Payment_Activity::class.java)
                    i.putExtra("link", response.body()!![0].paylink)
                    fragment.startActivity(i)
                }
            } else {
                // A non-success status may open an offer dialog. "claim_offer" passes button_url
                // with "claim_plan", and "whatsapp_share" passes share_message with "share". Any
                // other status only leaves the views clickable again.
                if ((response.body()!![0].status == "claim_offer")) {
                    fragment.pay_dia_log_offer(
                        response.body()!![0].textmsg,
                        response.body()!![0].button_name,
                        response.body()!![0].button_url,
                        "claim_plan"
                    )
                } else if (response.body()!![0].status == "whatsapp_share") {
                    fragment.pay_dia_log_offer(
                        response.body()!![0].textmsg,
                        response.body()!![0].button_name,
                        response.body()!![0].share_message,
                        "share"
                    )
                }

            }
        } else {
            fragment.mobile_show.isClickable = true
            fragment.horo_back.isClickable = true
            fragment.horo_front.isClickable = true
            fragment.email_show.isClickable = true
            Toast.makeText(fragment.requireContext(), R.string.some_think, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * Sends a "request" for the profile at fragment.pos in the shared match list;
         * MatchFullViewInterestCallback updates the fragment's interest views when the server
         * answers.
         */
        private fun sendInterestRequest(fragment: Mat_Match_full_view_fragment, dialog: DialogInterface?, which: Int) {
            Mat_Match_List_New.fav_interest(
                fragment.requireContext(),
                "request",
                "rid",
                get_match_profiles[fragment.pos].id.toString(),
                "",
                MatchFullViewInterestCallback(fragment)
            )
        }
    }
}
