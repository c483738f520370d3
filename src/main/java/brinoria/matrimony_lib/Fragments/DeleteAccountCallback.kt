/*
 * Handles the server reply to a request started from Mat_Filter_full_view_fragment, reading only
 * the first Mat_Get_Payment_Details in the returned list. From it the code picks one outcome: show
 * a message, call the stored numbers, open a payment screen or dialog, offer an interest request,
 * or show an offer dialog. Both onFailure and onResponse first make mobile_show, horo_back,
 * horo_front and email_show clickable again, so the views can be tapped once the request ends. The
 * "request_phone_number" path goes through a confirmation dialog to onInterestClick, whose result
 * InterestSentCallback handles.
 */
package brinoria.matrimony_lib.Fragments

import android.content.DialogInterface
import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Activity.Mat_Match_List_New.Companion.get_filter_profiles
import brinoria.matrimony_lib.Activity.Mat_Payment_Activity
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_Payment_Details
import brinoria.matrimony_lib.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteAccountCallback internal constructor(
    private val filterFragment: Mat_Filter_full_view_fragment,
    value: String
) :
    Callback<List<Mat_Get_Payment_Details>> {
    /**
     * Only the value "call" leads to call_number or pay_dia_log after a success with an empty
     * paylink; any other value skips that step.
     */
    private val value: String

    init {
        this.value = value
    }

    companion object {
        /**
         * Handler for "No". It does nothing; the AlertDialog closes itself when a button is
         * pressed.
         */
        private fun onDialogDismiss(di: DialogInterface?, i: Int) {
        }

        /**
         * Handler for "Yes". It passes "request", "rid" and the id of the profile at the
         * fragment's pos in get_filter_profiles to fav_interest, and InterestSentCallback receives
         * the answer.
         */
        private fun onInterestClick(
            filterFragment: Mat_Filter_full_view_fragment,
            di: DialogInterface?,
            i: Int
        ) {
            Mat_Match_List_New.Companion.fav_interest(
                filterFragment.requireContext(),
                "request",
                "rid",
                BrinoriaBookStore_SupportUtils.asString(get_filter_profiles[filterFragment.pos].id),
                "",
                InterestSentCallback(filterFragment)
            )
        }
    }

    override fun onFailure(call: Call<List<Mat_Get_Payment_Details>>, t: Throwable) {
        try {
            // requireContext throws once the fragment is detached, so a failure that arrives after
            // the screen is gone is logged and dropped before any view is touched.
            filterFragment.requireContext()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        filterFragment.mobile_show.isClickable = true
        filterFragment.horo_back.isClickable = true
        filterFragment.horo_front.isClickable = true
        filterFragment.email_show.isClickable = true
        Toast.makeText(filterFragment.requireContext(), R.string.some_think, Toast.LENGTH_SHORT)
            .show()
    }

    override fun onResponse(
        call: Call<List<Mat_Get_Payment_Details>>,
        response: Response<List<Mat_Get_Payment_Details>>
    ) {
        val res = BrinoriaBookStore_SupportUtils.responseBody(
            call as Call<*>?,
            "call",
            response as Response<*>?,
            "response"
        )
        try {
            // This is the same attachment guard as in onFailure, so a late reply never reaches the
            // views below.
            filterFragment.requireContext()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        filterFragment.mobile_show.isClickable = true
        filterFragment.horo_back.isClickable = true
        filterFragment.horo_front.isClickable = true
        filterFragment.email_show.isClickable = true
        // When getResponseBody yields null, an error message is shown.
        if (res != null) {
            // The status picks one of three branches. Any other status leaves only the views
            // re-enabled.
            if ((response.body()!![0].status == "success")) {
                // An empty paylink means no payment step: first_load runs and the server's textmsg
                // is shown.
                if (response.body()!![0].paylink == "") {
                    filterFragment.first_load()
                    Toast.makeText(
                        filterFragment.requireContext(),
                        " " + response.body()!![0].textmsg,
                        Toast.LENGTH_SHORT
                    ).show()
                    if (value == "call") {
                        // With call_time "1" the numbers are called; otherwise call_time_message
                        // goes to pay_dia_log. A second number is joined with a comma, so mob1 "A"
                        // and mob2 "B" become "A,B" in one call_number string.
                        if (filterFragment.call_time == "1") {
                            if (filterFragment.mob2 == "") {
                                Mat_Utils.call_number(
                                    filterFragment.mob1,
                                    filterFragment.requireContext()
                                )
                            } else {
                                val s = filterFragment.mob1 + "," + filterFragment.mob2
                                Mat_Utils.call_number(
                                    s,
                                    filterFragment.requireContext()
                                )
                            }
                        } else {
                            filterFragment.pay_dia_log(filterFragment.call_time_message)
                        }
                    }
                } else {
                    // These two paylink values carry no link; they only show textmsg through
                    // msg_dia.
                    if ((response.body()!![0].paylink == "requested")
                        || (response.body()!![0].paylink == "Denied")
                    ) {
                        filterFragment.msg_dia(response.body()!![0].textmsg)
                    } else if ((response.body()!![0]
                            .paylink == "request_phone_number")
                    ) {
                        val builder =
                            AlertDialog.Builder(filterFragment.requireContext())
                        builder.setTitle(R.string.app_name_tamil)
                        builder.setMessage(response.body()!![0].textmsg)
                        builder.setNegativeButton(
                            filterFragment.getResources().getString(R.string.no)
                        ) { di, i -> onDialogDismiss(di, i) }
                        val string1: String =
                            filterFragment.getResources().getString(R.string.yes)
                        builder.setPositiveButton(
                            string1
                        ) { di, i -> onInterestClick(filterFragment, di, i) }
                        builder.create().show()
                    } else {
                        // Any remaining paylink is treated as a link; the !! throws if it arrived
                        // as null.
                        val paylink: String = response.body()!![0].paylink!!
                        // Only links starting with payment_URL plus "tc_max_perday_limit.php?"
                        // open Mat_Payment_Activity with the "link" extra; every other link goes
                        // to pay_dia_one.
                        if (paylink.startsWith(Mat_Utils.payment_URL + "tc_max_perday_limit.php?")) {
                            val intent: Intent = Intent(
                                filterFragment.requireContext(),
                                Mat_Payment_Activity::class.java
                            )
                            intent.putExtra(
                                "link",
                                response.body()!![0].paylink
                            )
                            filterFragment.startActivity(intent)
                        } else {
                            Mat_Utils.pay_dia_one(
                                filterFragment.requireContext(),
                                response.body()!![0].paylink
                            )
                        }
                    }
                }
            } else if ((response.body()!![0].status == "claim_offer")) {
                // claim_offer passes button_url with "claim_plan". whatsapp_share below reuses the
                // same dialog with share_message and "share".
                filterFragment.pay_dia_log_offer(
                    response.body()!![0].textmsg,
                    response.body()!![0]
                        .button_name,
                    response.body()!![0].button_url!!, "claim_plan"
                )
            } else if ((response.body()!![0].status == "whatsapp_share")) {
                filterFragment.pay_dia_log_offer(
                    response.body()!![0].textmsg,
                    response.body()!![0]
                        .button_name,
                    response.body()!![0]
                        .share_message!!, "share"
                )
            }
        } else Toast.makeText(filterFragment.requireContext(), R.string.some_think, Toast.LENGTH_SHORT).show()
    }
}
