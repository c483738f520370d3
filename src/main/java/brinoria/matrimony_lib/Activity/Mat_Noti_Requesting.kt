/*
 * Handles an accept or decline chosen from a notification. onCreate reads noti_id, action, user_id
 * and status from the launching intent, marks the notification read and, when the network is up,
 * sends the choice through photo_accept or interest_accept_deny. Both methods show a blocking
 * progress dialog, build a form map, call getVerify asynchronously and pass a non-null body to a
 * CustomCallback. The callbacks in onCreate show a result toast and then call noti_cancel, which
 * removes the notification and closes the activity. sharedPreference must be set in onCreate
 * before either request method runs.
 */
package brinoria.matrimony_lib.Activity

import android.app.NotificationManager
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.toast.ToastHelper
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Mat_Noti_Requesting : AppCompatActivity() {
    /**
     * Assigned in onCreate; until then it is null, and both request methods dereference it with
     * !!, so calling them earlier throws.
     */
    var sharedPreference: Mat_SharedPreference? = null
    /**
     * The map holds "action" = action, the key named by value = the current user's stored
     * "user_id", "user_id" = userid and "status" = status. From onCreate this gives, e.g.,
     * {action=photo_request_action, view_id=<own id>, user_id=<userId>, status=2}. It throws if
     * userid or the stored user_id is null.
     */
    fun photo_accept(
        context: Context,
        action: String,
        value: String,
        userid: String?,
        status: String,
        customCallback: CustomCallback
    ) {
        val dialog = ProgressDialog.show(context, null, resources.getString(R.string.loading))
        // The user cannot dismiss the dialog; only onResponse or onFailure closes it.
        dialog.setCancelable(false)
        val get_details_api =
            Mat_ServerInstance.createService(Get_Details_Api::class.java)
        val values = HashMap<String, String>()
        values["action"] = action
        values[value] = sharedPreference!!.getString(context, "user_id")!!
        values["user_id"] = userid!!
        values["status"] = status
        // Asynchronous; this method returns at once, and the results arrive only through the
        // callbacks below.
        get_details_api.getVerify(
            13, Mat_Utils.lang_code,
            sharedPreference!!.getString(this, "v_code"),
            Mat_Utils.getOtherAppContentFromMetaData(context), values
        )
            .enqueue(object : Callback<List<Mat_Delete_Report_Verify?>> {
                override fun onResponse(
                    call: Call<List<Mat_Delete_Report_Verify?>>,
                    response: Response<List<Mat_Delete_Report_Verify?>>
                ) {
                    dialog.dismiss()
                    // A null body, e.g. from an error HTTP status, closes the dialog but skips the
                    // callback, so noti_cancel is not reached and the activity stays open.
                    if (response.body() != null) {
                        customCallback.onSucess(response.body()!!)
                    }
                }

                // On a transport failure the callback is not invoked either, so the notification
                // is kept and the activity is not finished.
                override fun onFailure(call: Call<List<Mat_Delete_Report_Verify?>>, t: Throwable) {
                    dialog.dismiss()
                    Toast.makeText(
                        context,
                        R.string.some_think,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }

    /**
     * Same flow as photo_accept, but the action is fixed and the current user's id always goes
     * under "view_id"; status and userid must both be non-null or !! throws.
     */
    fun interest_accept_deny(
        context: Context,
        status: String?,
        userid: String?,
        customCallback: CustomCallback
    ) {
        val dialog = ProgressDialog.show(context, null, resources.getString(R.string.loading))
        dialog.setCancelable(false)
        val get_details_api =
            Mat_ServerInstance.createService(Get_Details_Api::class.java)
        val values = HashMap<String, String>()
        values["action"] = "intrest_request_action"
        values["view_id"] = sharedPreference!!.getString(context, "user_id")!!
        values["user_id"] = userid!!
        values["status"] = status!!
        get_details_api.getVerify(
            13, Mat_Utils.lang_code,
            sharedPreference!!.getString(this, "v_code"),
            Mat_Utils.getOtherAppContentFromMetaData(context), values
        )
            .enqueue(object : Callback<List<Mat_Delete_Report_Verify?>> {
                override fun onResponse(
                    call: Call<List<Mat_Delete_Report_Verify?>>,
                    response: Response<List<Mat_Delete_Report_Verify?>>
                ) {
                    dialog.dismiss()
                    if (response.body() != null) {
                        customCallback.onSucess(response.body()!!)
                    }
                }

                override fun onFailure(call: Call<List<Mat_Delete_Report_Verify?>>, t: Throwable) {
                    dialog.dismiss()
                    Toast.makeText(
                        context,
                        R.string.some_think,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }

    /**
     * Every completed server response and the unknown-action case end here, which clears the
     * notification and closes the activity.
     */
    fun noti_cancel(noti_id: Int) {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(noti_id)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touching outside does not close the activity, so it stays until noti_cancel or finish
        // runs.
        setFinishOnTouchOutside(false)
        sharedPreference = Mat_SharedPreference()
        val extras = intent.extras
        if (extras != null) {
            // getInt returns 0 when the key is absent, so a missing id cancels notification 0.
            val noti_id = extras.getInt("noti_id")
            val action = extras.getString("action")
            val userId = extras.getString("user_id")
            val status_value = extras.getString("status")
            // Runs before the network check, so the notification is marked read even when offline.
            Mat_Utils.noti_read(this, noti_id.toString() + "")
            if (Mat_Utils.isNetworkAvailable(this)) {
                if (action == "photo_request") {
                    // Status sent to the server: "2" = accept, "3" = cancel, "1" = anything else
                    var status = "1"
                    if (status_value == "accept") {
                        status = "2"
                    } else if (status_value == "cancel") {
                        status = "3"
                    }
                    // Captured for the callback: "accept" gives "2" and accept_msg; "cancel" gives
                    // "3" and deny_msg; any other value gives "1", which also shows deny_msg.
                    val finalStatus = status
                    photo_accept(
                        this,
                        "photo_request_action",
                        "view_id",
                        userId,
                        status,
                        object : CustomCallback {
                            override fun onSucess(value: List<Mat_Delete_Report_Verify?>) {
                                // Only the first element is checked; an empty list throws here.
                                if (value[0]!!.status == "success") {
                                    if (finalStatus == "2") {
                                        ToastHelper.showResourceMessage(this@Mat_Noti_Requesting, R.string.accept_msg).show()
                                    } else {
                                        ToastHelper.showResourceMessage(this@Mat_Noti_Requesting, R.string.deny_msg).show()
                                    }
                                } else {
                                    ToastHelper.showResource(this@Mat_Noti_Requesting, R.string.some_think).show()
                                }
                                noti_cancel(noti_id)
                            }
                        })
                } else if (action == "request") {
                    // Same status mapping as the photo branch.
                    var status = "1"
                    if (status_value == "accept") {
                        status = "2"
                    } else if (status_value == "cancel") {
                        status = "3"
                    }
                    val finalStatus = status
                    interest_accept_deny(this, status, userId, object : CustomCallback {
                        override fun onSucess(value: List<Mat_Delete_Report_Verify?>) {
                            if (value[0]!!.status == "success") {
                                if (finalStatus == "2") {
                                    // Any status other than "2", including "1", reports the
                                    // interest as declined.
                                    ToastHelper.showWithDuration(0,
                                        this@Mat_Noti_Requesting,
                                        "Profile interest accepted"
                                    ).show()
                                } else {
                                    ToastHelper.showWithDuration(0,
                                        this@Mat_Noti_Requesting,
                                        "Profile interest declined"
                                    ).show()
                                }
                            } else {
                                ToastHelper.showResource(this@Mat_Noti_Requesting, R.string.some_think).show()
                            }
                            noti_cancel(noti_id)
                        }
                    })
                } else {
                    // Unknown or missing action: the notification is cancelled and the activity
                    // finished before the toast is shown.
                    noti_cancel(noti_id)
                    ToastHelper.showResource(this, R.string.some_think).show()
                }
            } else {
                // Offline: only a toast is shown; the notification is not cancelled and the
                // activity stays open.
                ToastHelper.showResource(this, R.string.internet_toast).show()
            }
        } else {
            // Without extras there is nothing to act on, so the activity closes right away.
            ToastHelper.showResource(this, R.string.some_think).show()
            finish()
        }
    }
}
