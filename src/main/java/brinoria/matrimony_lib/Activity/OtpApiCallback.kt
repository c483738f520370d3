/*
 * Handles the reply to an OTP request and opens the Mat_Mobile_Otp screen with extras for the OTP,
 * the number, a profile mode and close_act. Unlike a callback built around its own dialog and
 * phone number, it has no state of its own. It uses Mat_Mobile_Number's shared dialog_load and
 * reads the number from the mobile_number field each time it needs it. The reply's first element
 * picks the branch: deleted or inactive accounts get a dialog, and active ones store preferences.
 * Existing active accounts also run the server's SQL and one optional extra insert, then fill the
 * filter and partner tables before the screen is launched.
 */
package brinoria.matrimony_lib.Activity

import android.content.Intent
import android.util.Log
import android.widget.Toast

import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_Mobile_Number
import brinoria.matrimony_lib.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Handles the OTP request response and opens the OTP screen
class OtpApiCallback : Callback<List<Mat_Get_Mobile_Number>> {
    /**
     * On failure, the button and the shared dialog are reset and one generic toast is shown, with
     * no separate check for network state.
     */
    override fun onFailure(call: Call<List<Mat_Get_Mobile_Number>>, t: Throwable) {

        Mat_Mobile_Number.next.isClickable = true
        Mat_Mobile_Number.dialog_load.dismiss()

        Toast.makeText(Mat_Mobile_Number.mobile_activity!!, R.string.some_think, Toast.LENGTH_SHORT).show()

        // The throwable's message is logged. If it is null, toString() logs the text "null".
        Log.e("Response", t.message.toString())

    }

    /**
     * The button is re-enabled and the dialog dismissed before anything else, so every branch,
     * including a null body, leaves the screen usable again.
     */
    override fun onResponse(call: Call<List<Mat_Get_Mobile_Number>>, response: Response<List<Mat_Get_Mobile_Number>>) {

        Mat_Mobile_Number.next.isClickable = true
        Mat_Mobile_Number.dialog_load.dismiss()
        if (response.body() != null) {
            // The isDelete check comes first, so a deleted account gets the delete dialog even
            // when acStatus is "active".
            if (response.body()!![0].isDelete == "1") {
                Mat_Mobile_Number.dia_log(response.body()!![0].deleteMsg!!, response.body()!![0].customer_care!!)
            } else if (response.body()!![0].acStatus == "active") {
                Mat_Mobile_Number.sp!!.putString(Mat_Mobile_Number.mobile_activity!!, "user_id", response.body()!![0].userId)
                Mat_Mobile_Number.sp!!.putInt(Mat_Mobile_Number.mobile_activity!!, "check_photo", response.body()!![0].photoShow)
                // The phone number is read from the text field at response time, so it is whatever
                // the field holds now.
                Mat_Mobile_Number.sp!!.putString(Mat_Mobile_Number.mobile_activity!!, "mobile_number", Mat_Mobile_Number.mobile_number.text.toString())
                // For a new profile, no SQL runs. Only the three preferences above are stored
                // before the OTP screen opens.
                if (response.body()!![0].status == "new") {
                    val intent = Intent(Mat_Mobile_Number.mobile_activity!!, Mat_Mobile_Otp::class.java)
                    intent.putExtra("otp", response.body()!![0].otp)
                    intent.putExtra("number", Mat_Mobile_Number.mobile_number.text.toString())
                    intent.putExtra("profile", "new_profile")
                    // close_act is passed through unchanged so the OTP screen receives the
                    // caller's value.
                    intent.putExtra("close_act", Mat_Mobile_Number.close_act)
                    Mat_Mobile_Number.mobile_activity!!.startActivity(intent)
                } else {
                    // Ten statements from the first querys entry run in this order. An exception
                    // from any of them stops the rest, including the navigation.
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
                    // The optional insertQueryString runs only when it is not an empty string,
                    // after the ten fixed statements.
                    if (response.body()!![0].insertQueryString != "") {
                        Mat_Mobile_Number.mydatabase!!.execSQL(response.body()!![0].insertQueryString)
                    }
                    // The profile is looked up by the user_id stored above. With zero rows,
                    // user_name keeps its previous value.
                    val c = Mat_Mobile_Number.mydatabase!!.rawQuery("select * from profile where userid=?", arrayOf(Mat_Mobile_Number.sp!!.getString(Mat_Mobile_Number.mobile_activity!!, "user_id").toString()))
                    if (c.count != 0) {
                        c.moveToFirst()
                        Mat_Mobile_Number.sp!!.putString(Mat_Mobile_Number.mobile_activity!!, "user_name", c.getString(c.getColumnIndexOrThrow("name")))
                    }
                    c.close()
                    // The filter and partner tables are filled after the profile statements and
                    // the name lookup.
                    Mat_Utils.filter_data_insert("profileFilterTable", Mat_Mobile_Number.mobile_activity!!, "insert")
                    Mat_Utils.filter_data_insert("otherFilterTable", Mat_Mobile_Number.mobile_activity!!, "insert")
                    Mat_Mobile_Number.partner_data_insert("partnerTable")
                    // Only "exist" sets profile_verify to yes. "incomplete" opens the same screen
                    // in incomplete mode without setting it, and any other status opens nothing.
                    if (response.body()!![0].status == "exist") {
                        Mat_Mobile_Number.sp!!.putString(Mat_Mobile_Number.mobile_activity!!, "profile_verify", "yes")
                        val intent = Intent(Mat_Mobile_Number.mobile_activity!!, Mat_Mobile_Otp::class.java)
                        intent.putExtra("otp", response.body()!![0].otp)
                        intent.putExtra("number", Mat_Mobile_Number.mobile_number.text.toString())
                        intent.putExtra("profile", "exist_profile")
                        intent.putExtra("close_act", Mat_Mobile_Number.close_act)
                        Mat_Mobile_Number.mobile_activity!!.startActivity(intent)
                    } else if (response.body()!![0].status == "incomplete") {
                        val intent = Intent(Mat_Mobile_Number.mobile_activity!!, Mat_Mobile_Otp::class.java)
                        intent.putExtra("otp", response.body()!![0].otp)
                        intent.putExtra("number", Mat_Mobile_Number.mobile_number.text.toString())
                        intent.putExtra("profile", "incomplete")
                        intent.putExtra("close_act", Mat_Mobile_Number.close_act)
                        Mat_Mobile_Number.mobile_activity!!.startActivity(intent)
                    }
                }
            } else if (response.body()!![0].acStatus == "inactive") {
                // An inactive account shows msg, while the fallback below shows deleteMsg.
                Mat_Mobile_Number.dia_log(response.body()!![0].msg!!, response.body()!![0].customer_care!!)
            } else {
                Mat_Mobile_Number.dia_log(response.body()!![0].deleteMsg!!, response.body()!![0].customer_care!!)
            }
        }
    }
}
