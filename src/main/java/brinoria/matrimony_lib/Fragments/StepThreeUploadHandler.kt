/*
 * Completes step three of registration on the UI thread once StepThreeUploadListener has put the
 * server reply into the shared result_result. The reply is parsed as a JSON array into status and
 * message, and each element's education_group_id is saved to preferences. On "success" it saves
 * step-four progress, empties the Govt folder under app files and clears img_path_govt. It then
 * advances the registration pager and prepares a step-four fragment. On "failed" it shows the
 * message as a toast, and every path closes the progress dialog and re-enables con.
 */
package brinoria.matrimony_lib.Fragments

import app.toast.ToastHelper

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import brinoria.matrimony_lib.Activity.Mat_Registration_New
import brinoria.matrimony_lib.Fragments.Mat_Step_three_fragment.Companion.con
import brinoria.matrimony_lib.Fragments.Mat_Step_three_fragment.Companion.load
import brinoria.matrimony_lib.Fragments.Mat_Step_three_fragment.Companion.message
import brinoria.matrimony_lib.Fragments.Mat_Step_three_fragment.Companion.progressDialog
import brinoria.matrimony_lib.Fragments.Mat_Step_three_fragment.Companion.result_result
import brinoria.matrimony_lib.Fragments.Mat_Step_three_fragment.Companion.sp
import brinoria.matrimony_lib.Fragments.Mat_Step_three_fragment.Companion.status
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File

class StepThreeUploadHandler (
    private val fragment: Mat_Step_three_fragment,
    looper: Looper
) : Handler(looper) {

    override fun handleMessage(msg: Message) {

        fragment.requireActivity().runOnUiThread(Runnable {
            if (load != 0) progressDialog.setProgress(100)

            try {
                // If the reply is null or empty, or fails to parse, status and message keep their
                // earlier values.
                if (result_result != null && result_result != ""
                ) {
                    val jArray =  JSONArray(result_result)
                    for (i in 0 until jArray.length()) {
                        val explrObject: JSONObject = jArray.getJSONObject(i)

                        // status and message are set before education_group_id is read. An element
                        // lacking that key still updates both, and the JSONException that follows
                        // ends the loop and is swallowed.
                        status = explrObject.getString("status")
                        message = explrObject.getString("message")

                        sp.putString(
                            fragment.requireContext(),
                            "educationGroupId",
                            explrObject.getString("education_group_id")
                        )
                    }
                }
            } catch (e: JSONException) {
            }

            if (status != null && status == "success") {
                sp.putString(fragment.requireContext(), "action", "step-4")
                sp.putInt(fragment.requireContext(), "load", 0)
                sp.putString(fragment.requireContext(), "profile_reload", "yes")
                sp.putString(fragment.requireContext(), "reg_step", "3")
                // Only the folder's direct entries are deleted. A subfolder that still holds files
                // makes File.delete return false without an error.
                File(
                    fragment.requireContext().filesDir.toString() + "/Brinoria_Matrimony/Govt"
                ).apply {
                    if (isDirectory) {
                        list()?.forEach {
                            File(this, it).delete()
                        }
                    }
                }
                fragment.data_in(fragment.requireContext())
                sp.putString(fragment.requireContext(), "img_path_govt", "")
                try {
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Mat_Registration_New.previous!!.visibility = View.VISIBLE
                // The pager moves one page on, and currentStep rises by one with it.
                Mat_Registration_New.viewPager.setCurrentItem(Mat_Registration_New.viewPager.currentItem + 1)
                Mat_Registration_New.currentStep += 1

                // A newly constructed Mat_Step_four_fragment, not the page the pager now shows,
                // receives about and show_hide_district with this fragment's context.
                val t_ex = Mat_Step_four_fragment()
                t_ex.about(fragment.requireContext())
                t_ex.show_hide_district(fragment.requireContext())
            } else if (status != null && status == "failed") {
                try {
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val toastCustom2 = ToastHelper.showShort(
                    fragment.requireContext(),
                    message!!
                )

                toastCustom2.show()
            } else {
                try {
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // con becomes clickable again after any outcome, including an unknown status.
            con.isClickable=true
        })
    }
}
