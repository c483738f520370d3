/*
 * Finishes step one of registration on the UI thread after an upload, using state shared through
 * Mat_Step_one_fragment's companion. StepOneUploadListener stores the server reply in
 * result_result, and handleMessage parses it into status, edit_status and message. On "success" it
 * records the next step in preferences, upserts edit_status into the local profile table,
 * refreshes the fragment and moves the registration pager one page on. On "failed" it shows the
 * server message as a toast. Every branch closes the progress dialog and makes con clickable
 * again.
 */
package brinoria.matrimony_lib.Fragments

import app.toast.ToastHelper

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import brinoria.matrimony_lib.Activity.Mat_Registration_New
import brinoria.matrimony_lib.Fragments.Mat_Step_one_fragment.Companion.con
import brinoria.matrimony_lib.Fragments.Mat_Step_one_fragment.Companion.edit_status
import brinoria.matrimony_lib.Fragments.Mat_Step_one_fragment.Companion.load
import brinoria.matrimony_lib.Fragments.Mat_Step_one_fragment.Companion.message
import brinoria.matrimony_lib.Fragments.Mat_Step_one_fragment.Companion.mydatabase
import brinoria.matrimony_lib.Fragments.Mat_Step_one_fragment.Companion.name
import brinoria.matrimony_lib.Fragments.Mat_Step_one_fragment.Companion.progressDialog
import brinoria.matrimony_lib.Fragments.Mat_Step_one_fragment.Companion.result_result
import brinoria.matrimony_lib.Fragments.Mat_Step_one_fragment.Companion.sp
import brinoria.matrimony_lib.Fragments.Mat_Step_one_fragment.Companion.status
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class StepOneUploadHandler (
    private val fragment: Mat_Step_one_fragment,
    looper: Looper
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        // runOnUiThread keeps the view and dialog work on the main thread, whatever looper this
        // handler was built with.
        fragment.requireActivity().runOnUiThread(Runnable {
            // The progress bar is filled only when load is nonzero.
            if (load != 0) progressDialog.setProgress(100)

            try {
                // With several array elements the last one wins, because each pass overwrites
                // status and message. edit_status is taken only from elements whose status is
                // "success". If result_result is null or empty, or parsing throws, all three keep
                // the values they held before.
                if (result_result != null && result_result != "") {
                    val jArray =  JSONArray(result_result)
                    for (i in 0 until jArray.length()) {
                        val explrObject: JSONObject = jArray.getJSONObject(i)
                        status = explrObject.getString("status")
                        if (status == "success") {
                            edit_status = explrObject.getString("edit_status")
                        }
                        message = explrObject.getString("message")
                    }
                }
            } catch (e: JSONException) {
            }

            if (status != null && status == "success") {

                sp.putInt(fragment.requireContext(), "load", 0)
                sp.putString(fragment.requireContext(), "action", "step-2")
                sp.putString(fragment.requireContext(), "profile_reload", "yes")
                sp.putString(fragment.requireContext(), "user_name", name.text.toString())
                sp.putString(fragment.requireContext(), "reg_step", "1")

                // This is an upsert keyed by the stored user_id. An existing row has its
                // edit_status updated; otherwise a new row holding only userid and edit_status is
                // inserted.
                val c = mydatabase!!.rawQuery(
                    "select * from profile where userid=?",
                    arrayOf(sp.getString(fragment.requireContext(), "user_id"))
                )
                if (c.count != 0) {
                    c.moveToFirst()
                    mydatabase!!.execSQL(
                        "Update profile set edit_status=? where userid=?",
                        arrayOf(edit_status, sp.getString(fragment.requireContext(), "user_id"))
                    )
                } else {
                    mydatabase!!.execSQL(
                        "INSERT INTO profile(userid,edit_status) values (?,?);",
                        arrayOf(sp.getString(fragment.requireContext(), "user_id"), edit_status)
                    )
                }
                c.close()
                fragment.data_in(fragment.requireContext())

                try {
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                Mat_Registration_New.previous!!.visibility = View.VISIBLE
                // The pager and currentStep each advance by one together; for example, currentItem
                // 0 becomes 1 and currentStep rises by the same one.
                Mat_Registration_New.viewPager
                    .setCurrentItem(Mat_Registration_New.viewPager.currentItem + 1)
                Mat_Registration_New.currentStep = Mat_Registration_New.currentStep + 1
            } else if (status != null && status == "failed") {
                try {
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The toast shows the server's own failure text taken from the parsed reply.
                val toastCustom = ToastHelper.showShort(
                    fragment.requireContext(),
                    message!!
                )

                toastCustom.show()
            } else {
                try {
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // con is re-enabled in every branch, so the form can be submitted again.
            con.isClickable=true

        })
    }
}
