/*
 * Handles the server's answer to an OTP check started from the mobile-number screen, using the
 * activity and preference helper stored statically on Mat_Mobile_Number. Both paths dismiss the
 * progress dialog first. A network failure only shows a generic message. If the first item of the
 * body reports "success", it shows a verified toast, saves the verified flag and the number, and
 * schedules alarms based on the profile kind. It then opens the match list and finishes the
 * screen; any other status shows an OTP error toast.
 */
package brinoria.matrimony_lib.Activity

import android.app.ProgressDialog
import android.content.Intent
import android.net.ParseException
import android.widget.Toast
import app.toast.ToastHelper
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Verify_Email
import brinoria.matrimony_lib.Notification_Reciver.Mat_Match_Alaram_Receiver
import brinoria.matrimony_lib.Notification_Reciver.Mat_Otp_Alaram_Receiver
import brinoria.matrimony_lib.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class OtpVerifyCallback(
    private val dialog: ProgressDialog,
    private val number: String,
    private val profile: String
) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        dialog.dismiss()
        Toast.makeText(Mat_Mobile_Number.mobile_activity!!, R.string.some_think, Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // This runs before the body is checked, so a null body closes the dialog and does nothing
        // else.
        dialog.dismiss()

        if (response.body() != null) {
            // Only the status of the first list element decides the outcome; any later elements
            // are ignored.
            val recommendedList = response.body() as List<Mat_Verify_Email>?

            if (recommendedList!![0].status == "success") {
                val typeface = ToastHelper.typeface;
                val toast = ToastHelper.showVerifiedToast(Mat_Mobile_Number.mobile_activity!!);
                toast.show();
                val act = Mat_Mobile_Number.mobile_activity!!
                Mat_Mobile_Number.sp!!.putString(act, "otp_verify", "yes")
                Mat_Mobile_Number.mobile_activity!!.finish()

                val mobile = number
                Mat_Mobile_Number.sp!!.putString(act, "mobile_number", mobile)

                // The "new_profile" and "incomplete" branches take the same steps: unless
                // profile_verify is "yes", the day counter is reset to 1 and the OTP alarm is set
                // with that value, and then action becomes "step-1" either way.
                if (profile == "new_profile") {
                    if (Mat_Mobile_Number.sp!!.getString(act, "profile_verify") != "yes") {
                        val alarmReceiver = Mat_Otp_Alaram_Receiver()
                        try {
                            Mat_Mobile_Number.sp!!.putInt(act, "day", 1)
                            alarmReceiver.SetAlarm1(act, Mat_Mobile_Number.sp!!.getInt(act, "day"))
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }

                    }

                    Mat_Mobile_Number.sp!!.putString(act, "action", "step-1")
                } else if (profile == "incomplete") {
                    if (Mat_Mobile_Number.sp!!.getString(act, "profile_verify") != "yes") {
                        val alarmReceiver = Mat_Otp_Alaram_Receiver()
                        try {
                            Mat_Mobile_Number.sp!!.putInt(act, "day", 1)
                            alarmReceiver.SetAlarm1(act, Mat_Mobile_Number.sp!!.getInt(act, "day"))
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }

                    }

                    Mat_Mobile_Number.sp!!.putString(act, "action", "step-1")
                } else {
                    // Any other profile value only touches alarms for verified profiles. The
                    // stored "match_alarm_five_day" date limits the reset to once per calendar
                    // day.
                    if (Mat_Mobile_Number.sp!!.getString(act, "profile_verify") == "yes") {
                        val alarm = Mat_Match_Alaram_Receiver()

                        if (Mat_Mobile_Number.sp!!.getString(act, "match_alarm_five_day") != Mat_Utils.getTodaysDate()) {
                            Mat_Mobile_Number.sp!!.putString(act, "match_alarm_five_day", Mat_Utils.getTodaysDate())

                            try {
                                // Any exception from cancelling is swallowed, so the "tomo" alarm
                                // below is still attempted.
                                alarm.CancelAlarm(act)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            try {
                                alarm.SetAlarm1(act, "tomo")
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }

                        }
                    }

                }
                // Every successful verification reaches this line, whatever the profile value.
                Mat_Mobile_Number.mobile_activity!!.startActivity(Intent(Mat_Mobile_Number.mobile_activity!!, Mat_Match_List_New::class.java))
                Mat_Mobile_Number.mobile_activity!!.finish()

            } else {
                // A non-success status changes no preferences and leaves the screen open so the
                // user can retry.
                val typeface = ToastHelper.typeface;
                val toast = ToastHelper.showOtpError(Mat_Mobile_Number.mobile_activity!!);
                toast.show();
            }
        }
    }
}
