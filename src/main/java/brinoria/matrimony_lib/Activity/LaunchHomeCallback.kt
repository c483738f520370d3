/*
 * Handles the server's reply to a mobile-number lookup and moves the user on to OTP verification
 * in one of three modes, or shows a dialog with a message and a customer-care value. Both
 * callbacks first re-enable the shared next button and dismiss the dialog passed in. Only the
 * first element of the reply list is read. The work goes through static members of
 * Mat_Mobile_Number: its activity, preference store and database. For an existing account, the
 * server's SQL runs before the profile read-back and the filter and partner inserts, and
 * otp_verify comes last.
 */
package brinoria.matrimony_lib.Activity

import android.app.ProgressDialog
import android.widget.Toast

import app.toast.ToastHelper
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_Mobile_Number
import brinoria.matrimony_lib.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Handles the mobile number lookup response and continues to OTP verification
class LaunchHomeCallback(private val dialogLoad: ProgressDialog, private val phoneNumber: String, private val truecall: String, private val exotel: String) : Callback<List<Mat_Get_Mobile_Number>> {
    /**
     * A network or parsing failure shows a toast, and nothing is stored.
     */
    override fun onFailure(call: Call<List<Mat_Get_Mobile_Number>>, t: Throwable) {
        Mat_Mobile_Number.next.isClickable = true
        dialogLoad.dismiss()
        // If the device is online, the failure is reported as a general error. Otherwise the
        // internet message is shown.
        if (Mat_Utils.isNetworkAvailable(Mat_Mobile_Number.mobile_activity!!)) {
            Toast.makeText(Mat_Mobile_Number.mobile_activity!!, R.string.some_think, Toast.LENGTH_SHORT).show()

        } else {
            ToastHelper.showResource(Mat_Mobile_Number.mobile_activity!!, R.string.internet_toast).show()
        }

    }

    /**
     * The button and dialog are reset before the body is inspected, so a null body just ends the
     * flow with no message.
     */
    override fun onResponse(call: Call<List<Mat_Get_Mobile_Number>>, response: Response<List<Mat_Get_Mobile_Number>>) {
        Mat_Mobile_Number.next.isClickable = true
        dialogLoad.dismiss()
        if (response.body() != null) {
            // The isDelete flag is checked before acStatus, so a deleted account gets the delete
            // dialog whatever its status.
            if (response.body()!![0].isDelete == "1") {
                Mat_Mobile_Number.dia_log(response.body()!![0].deleteMsg!!, response.body()!![0].customer_care!!)
            } else if (response.body()!![0].acStatus == "active") {
                // The user id is saved first because the profile query below reads it back from
                // preferences. The phone number saved is the constructor argument, not a value
                // from the reply.
                Mat_Mobile_Number.sp!!.putString(Mat_Mobile_Number.mobile_activity!!, "user_id", response.body()!![0].userId)
                Mat_Mobile_Number.sp!!.putInt(Mat_Mobile_Number.mobile_activity!!, "check_photo", response.body()!![0].photoShow)
                Mat_Mobile_Number.sp!!.putString(Mat_Mobile_Number.mobile_activity!!, "mobile_number", phoneNumber)
                // A "new" account skips the database work and goes straight to OTP in new_profile
                // mode.
                if (response.body()!![0].status == "new") {
                    Mat_Mobile_Number.otp_verify("new_profile", response.body()!![0].otp!!, phoneNumber, truecall, exotel)
                } else {
                    // Ten server-supplied statements from the first querys entry run in this fixed
                    // order. If one fails, an exception is thrown and the later statements and the
                    // navigation do not run.
                    Mat_Mobile_Number.mydatabase!!.execSQL(response.body()!![0].querys[0].profileOne)
                    Mat_Mobile_Number.mydatabase!!.execSQL(response.body()!![0].querys[0].profileTwo)
                    Mat_Mobile_Number.mydatabase!!.execSQL(response.body()!![0].querys[0].profileThree)
                    Mat_Mobile_Number.mydatabase!!.execSQL(response.body()!![0].querys[0].profileFour)
                    Mat_Mobile_Number.mydatabase!!.execSQL(response.body()!![0].querys[0].profileExtra)
                    Mat_Mobile_Number.mydatabase!!.execSQL(response.body()!![0].querys[0].district)
                    Mat_Mobile_Number.mydatabase!!.execSQL(response.body()!![0].querys[0].profile_other)
                    Mat_Mobile_Number.mydatabase!!.execSQL(response.body()!![0].querys[0].profile_other_one)
                    Mat_Mobile_Number.mydatabase!!.execSQL(response.body()!![0].querys[0].profile_call_timing)
                    Mat_Mobile_Number.mydatabase!!.execSQL(response.body()!![0].querys[0].profile_division)
                    // The select runs after the statements above, so it sees any profile rows they
                    // wrote. If no row matches, user_name is not changed.
                    val c = Mat_Mobile_Number.mydatabase!!.rawQuery("select * from profile where userid=?", arrayOf(Mat_Mobile_Number.sp!!.getString(Mat_Mobile_Number.mobile_activity!!, "user_id").toString()))
                    if (c.count != 0) {
                        c.moveToFirst()
                        Mat_Mobile_Number.sp!!.putString(Mat_Mobile_Number.mobile_activity!!, "user_name", c.getString(c.getColumnIndexOrThrow("name")))
                    }
                    c.close()

                    // The filter and partner tables are filled only after the profile data has
                    // been loaded.
                    Mat_Utils.filter_data_insert("profileFilterTable", Mat_Mobile_Number.mobile_activity!!, "insert")
                    Mat_Utils.filter_data_insert("otherFilterTable", Mat_Mobile_Number.mobile_activity!!, "insert")
                    Mat_Mobile_Number.partner_data_insert("partnerTable")
                    // Only "exist" marks the profile as verified. A status other than exist or
                    // incomplete stores everything but leads to no OTP step.
                    if (response.body()!![0].status == "exist") {
                        Mat_Mobile_Number.sp!!.putString(Mat_Mobile_Number.mobile_activity!!, "profile_verify", "yes")
                        Mat_Mobile_Number.otp_verify("exist_profile", response.body()!![0].otp!!, phoneNumber, truecall, exotel)
                    } else if (response.body()!![0].status == "incomplete") {
                        Mat_Mobile_Number.otp_verify("incomplete", response.body()!![0].otp!!, phoneNumber, truecall, exotel)
                    }
                }
            } else if (response.body()!![0].acStatus == "inactive") {
                Mat_Mobile_Number.dia_log(response.body()!![0].msg!!, response.body()!![0].customer_care!!)
            } else {
                // Any acStatus other than active or inactive is treated like a deleted account.
                Mat_Mobile_Number.dia_log(response.body()!![0].deleteMsg!!, response.body()!![0].customer_care!!)
            }
        }
    }
}
