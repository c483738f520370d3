/*
 * Completes step two of registration on the UI thread after StepTwoUploadListener has stored the
 * server reply in the shared result_result. The reply is parsed as a JSON array into status and
 * message. On "success" it writes step-three progress to preferences, refreshes the fragment
 * through data_in and moves the registration pager one page on. On "failed" it shows the server
 * message as a toast. Every path closes the progress dialog and makes con clickable again.
 */
package brinoria.matrimony_lib.Fragments

import app.toast.ToastHelper

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import brinoria.matrimony_lib.Activity.Mat_Registration_New
import brinoria.matrimony_lib.Fragments.Mat_Step_two_fragment.Companion.con
import brinoria.matrimony_lib.Fragments.Mat_Step_two_fragment.Companion.load
import brinoria.matrimony_lib.Fragments.Mat_Step_two_fragment.Companion.message
import brinoria.matrimony_lib.Fragments.Mat_Step_two_fragment.Companion.progressDialog
import brinoria.matrimony_lib.Fragments.Mat_Step_two_fragment.Companion.result_result
import brinoria.matrimony_lib.Fragments.Mat_Step_two_fragment.Companion.sp
import brinoria.matrimony_lib.Fragments.Mat_Step_two_fragment.Companion.status
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class StepTwoUploadHandler (
    private val fragment: Mat_Step_two_fragment,
    looper: Looper
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        fragment.requireActivity().runOnUiThread(Runnable {
            if (load != 0) progressDialog.setProgress(100)

            try {
                // The last array element decides status and message. A null or empty reply, or a
                // parse error, leaves both with the values they held before.
                if (result_result != null && result_result != "") {
                    val jArray =  JSONArray(result_result)
                    for (i in 0 until jArray.length()) {
                        val explrObject: JSONObject = jArray.getJSONObject(i)

                        status = explrObject.getString("status")
                        message = explrObject.getString("message")
                    }
                }
            } catch (e: JSONException) {
            }

            // Unlike steps one and three, success here touches no database or files; it writes
            // only preferences.
            if (status != null && status == "success") {
                sp.putString(fragment.requireContext(), "action", "step-3")
                sp.putInt(fragment.requireContext(), "load", 0)
                sp.putString(fragment.requireContext(), "profile_reload", "yes")
                sp.putString(fragment.requireContext(), "reg_step", "2")
                fragment.data_in(fragment.requireContext())

                try {
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                Mat_Registration_New.previous!!.visibility = View.VISIBLE
                // The pager and currentStep advance together; for example, page 1 becomes page 2
                // and currentStep rises by one.
                Mat_Registration_New.viewPager.setCurrentItem(Mat_Registration_New.viewPager.currentItem + 1)
                Mat_Registration_New.currentStep = Mat_Registration_New.currentStep + 1
            } else if (status != null && status == "failed") {
                try {
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val toastCustom1 = ToastHelper.showShort(
                    fragment.requireContext(),
                    message!!
                )

                toastCustom1.show()
            } else {
                try {
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // con is re-enabled in every branch, so the form can be sent again.
            con.isClickable=true

        })
    }
}
