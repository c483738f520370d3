/*
 * Applies the server's reply to the fourth registration step once an upload finishes. It reads the
 * JSON held in the step-four fragment's companion fields, then acts on the resulting status. On
 * success it updates preferences, copies the form's views into five local SQLite tables, empties
 * the cached image folders, closes the activity, resets alarms and dismisses the progress dialog.
 * On failure it dismisses the dialog and shows the server's message in a toast. All values are
 * shared through Mat_Step_four_fragment's companion fields, so they must be filled in before a
 * message reaches this handler.
 */
package brinoria.matrimony_lib.Fragments

import android.content.Intent
import android.database.Cursor
import android.net.ParseException
import android.os.Handler
import android.os.Looper
import android.os.Message

import java.io.File

import app.toast.ToastHelper

import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Activity.Mat_Partnerprefrence
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.about
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.assets_info
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.assets_net_worth
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.edit
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.edit_status
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.edttimeFrom
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.edttimeTo
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.expect_info
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.marraige_urgency
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.message
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.mydatabase
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.result_result
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.sp
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.status
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.via
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Notification_Reciver.Mat_Match_Alaram_Receiver
import brinoria.matrimony_lib.Notification_Reciver.Mat_Otp_Alaram_Receiver

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The Handler works as a trigger: handleMessage ignores the message's contents and reruns the
 * whole result handling for the fragment it holds.
 */
class UploadHandler(private val fragment: Mat_Step_four_fragment, looper: Looper) : Handler(looper) {
    companion object {
        /**
         * Public entry point, so the same handling can also be run without posting a Message.
         */
        fun runHandleMessage(fragment: Mat_Step_four_fragment) {
            handleResult(fragment)
        }

        /**
         * Must run on the UI thread, because it reads views, dismisses the dialog and starts
         * activities.
         */
        private fun handleResult(fragment: Mat_Step_four_fragment) {


            // The progress bar is pushed to full only when the fragment's load flag is nonzero.
            // With load 0 the dialog is left as it is until it is dismissed below.
            if (fragment.load != 0) {
                fragment.progressDialog.progress = 100
            }

            // If parsing fails, the exception is swallowed and status, message and edit_status
            // keep whatever values they held before. Those values are companion fields, so they
            // may come from an earlier upload.
            try {
                // When there is no reply text, both null and empty, parsing is skipped entirely
                // and the branch below is chosen from the previously stored status.
                if (result_result != null && result_result != "") {
                    val jsonArray = JSONArray(result_result)
                    // Every object in the array overwrites the same fields, so only the last
                    // object decides the outcome. For example,
                    // [{"status":"failed",...},{"status":"success",...}] is treated as success.
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject: JSONObject = jsonArray.getJSONObject(i)
                        status = jsonObject.getString("status")

                        // edit_status is read only on success, because a failed object may not
                        // carry that key and getString would throw.
                        if (status == "success") {

                            edit_status = jsonObject.getString("edit_status")

                        }
                        // A missing "message" key throws here, which aborts the loop after status
                        // has already been set.
                        message = jsonObject.getString("message")
                    }
                }
            } catch (ignored: JSONException) {
            }


            // Success path. It marks the app's screens for reload and records that registration
            // has reached step 4.
            if (status != null && status == "success") {

                sp.putString(fragment.requireContext(), "action", "step-1");
                sp.putString(fragment.requireContext(), "full_view_reload", "yes");
                sp.putString(fragment.requireContext(), "profile_verify", "yes");
                sp.putString(fragment.requireContext(), "profile_reload", "yes");
                sp.putString(fragment.requireContext(), "reg_step", "4");
                // Clearing load means the progress check at the top of this method skips the
                // progress update the next time it runs.
                sp.putInt(fragment.requireContext(), "load", 0);
                // Only in edit mode, and only when a photo upload was pending, is the photo reload
                // requested and the pending flag cleared.
                if (via == "edit_ok") {
                    if (sp.getString(fragment.requireContext(), "upload_photo") == "yes") {
                        sp.putString(fragment.requireContext(), "photo_reload", "yes")
                        sp.putString(fragment.requireContext(), "upload_photo", "")
                    }
                }

                var cur4: Cursor? = null
                // Each table block below follows one pattern. It queries by the stored user_id,
                // uses the cursor only for its row count, inserts when there are 0 rows and
                // otherwise updates. A user therefore ends up with one row per table, provided no
                // duplicates already exist.
                cur4 = mydatabase!!.rawQuery(
                    "select * from profile where userid=?", ////////profile////
                    arrayOf(sp.getString(fragment.requireContext(), "user_id").toString())
                )

                if (cur4.count == 0) {
                    //insert
                    mydatabase!!.execSQL(
                        "INSERT INTO profile(userid,edit_status) values (?,?);",
                        arrayOf<Any?>(
                            sp.getString(fragment.requireContext(), "user_id").toString(),
                            edit_status.toString()
                        )
                    )
                } else {

                    // Moving the cursor has no effect on the update that follows. The update is
                    // keyed only by userid.
                    cur4.moveToFirst()
                    //update
                    mydatabase!!.execSQL(
                        "Update profile set edit_status=? where userid=?",
                        arrayOf<Any?>(
                            edit_status.toString(),
                            sp.getString(fragment.requireContext(), "user_id").toString()
                        )
                    )
                }

                // Every cursor is closed right after its count is used, before the next table is
                // queried.
                cur4.close()

                //profile_four table data ///

                var cur5: Cursor? = null
                cur5 = mydatabase!!.rawQuery(
                    "select * from profile_four where userid=?", ////////profile_four////
                    arrayOf(sp.getString(fragment.requireContext(), "user_id").toString())
                )

                // The insert and the update list the net worth columns in a different order, but
                // each placeholder is matched to the right value in both statements.
                if (cur5.count == 0) {
                    //insert
                    mydatabase!!.execSQL(
                        "INSERT INTO profile_four(userid,about,assets_net_worth,assets_net_worth_id) values (?,?,?,?);",
                        arrayOf<Any?>(
                            sp.getString(fragment.requireContext(), "user_id").toString(),
                            "[-+^:']".toRegex().replace(about.text.toString(), ""),
                            assets_net_worth.text.toString(),
                            assets_net_worth.tag.toString()
                        )
                    )
                } else {

                    //update
                    mydatabase!!.execSQL(
                        "Update profile_four set about=?," +
                                "assets_net_worth_id=?," +
                                "assets_net_worth=?" +
                                " where userid=?",
                        arrayOf<Any?>(
                            "[-+^:']".toRegex().replace(about.text.toString(), ""),
                            assets_net_worth.tag.toString(),
                            assets_net_worth.text.toString(),
                            sp.getString(fragment.requireContext(), "user_id").toString()
                        )
                    )
                }

                cur5.close()

                //profile_other table data ///

                var cur6: Cursor? = null
                // Assets and expectations also lose commas, on top of the characters removed from
                // the about text. For example, "car, flat" becomes "car flat".
                cur6 = mydatabase!!.rawQuery(
                    "select * from profile_other where userid=?", ////////profile_other////
                    arrayOf(sp.getString(fragment.requireContext(), "user_id").toString())
                )

                if (cur6.count == 0) {
                    //insert
                    mydatabase!!.execSQL(
                        "INSERT INTO profile_other(userid,assets,expectations) values (?,?,?);",
                        arrayOf<Any?>(
                            sp.getString(fragment.requireContext(), "user_id").toString(),
                            "[-+^:,']".toRegex().replace(assets_info.text.toString(), ""),
                            "[-+^:,']".toRegex().replace(expect_info.text.toString(), "")
                        )
                    )
                } else {
                    //update
                    mydatabase!!.execSQL(
                        "Update profile_other set assets=?," +
                                "expectations=?" +
                                " where userid=?",
                        arrayOf<Any?>(
                            "[-+^:,']".toRegex().replace(assets_info.text.toString(), ""),
                            "[-+^:,']".toRegex().replace(expect_info.text.toString(), ""),
                            sp.getString(fragment.requireContext(), "user_id").toString()
                        )
                    )
                }

                cur6.close()

                //profile_other_one table data ///

                var cur7: Cursor? = null
                // The marriage urgency is stored as two columns: the id taken from the view's tag
                // and the label taken from its text.
                cur7 = mydatabase!!.rawQuery(
                    "select * from profile_other_one where userid=?", ////////profile_other_one////
                    arrayOf(sp.getString(fragment.requireContext(), "user_id").toString())
                )

                if (cur7.count == 0) {
                    //insert
                    mydatabase!!.execSQL(
                        "INSERT INTO profile_other_one(userid,marraige_urgency_id,marraige_urgency) values (?,?,?);",
                        arrayOf<Any?>(
                            sp.getString(fragment.requireContext(), "user_id").toString(),
                            marraige_urgency.tag.toString(),
                            marraige_urgency.text.toString()
                        )
                    )
                } else {
                    //update
                    mydatabase!!.execSQL(
                        "Update profile_other_one set marraige_urgency_id=?," +
                                "marraige_urgency=?" +
                                " where userid=?",
                        arrayOf<Any?>(
                            marraige_urgency.tag.toString(),
                            marraige_urgency.text.toString(),
                            sp.getString(fragment.requireContext(), "user_id").toString()
                        )
                    )
                }

                cur7.close()

                //profile_call_timing table data ///

                var cur8: Cursor? = null
                // Call timing is stored as the raw text of the two time fields, with no parsing or
                // validation.
                cur8 = mydatabase!!.rawQuery(
                    "select * from profile_call_timing where userid=?", ////////profile_call_timing////
                    arrayOf(sp.getString(fragment.requireContext(), "user_id").toString())
                )

                if (cur8.count == 0) {
                    //insert
                    mydatabase!!.execSQL(
                        "INSERT INTO profile_call_timing(userid,call_timing_from,call_timing_to) values (?,?,?);",
                        arrayOf<Any?>(
                            sp.getString(fragment.requireContext(), "user_id").toString(),
                            edttimeFrom.text.toString(),
                            edttimeTo.text.toString()
                        )
                    )
                } else {
                    //update
                    mydatabase!!.execSQL(
                        "Update profile_call_timing set call_timing_from=?," +
                                "call_timing_to=?" +
                                " where userid=?",
                        arrayOf<Any?>(
                            edttimeFrom.text.toString(),
                            edttimeTo.text.toString(),
                            sp.getString(fragment.requireContext(), "user_id").toString()
                        )
                    )
                }

                cur8.close()

            //photos delete

                val file = File(fragment.requireContext().filesDir.toString() + "/Brinoria_Matrimony/Profile")
                // Only the direct children of each cache folder are deleted. If the folder is
                // missing or is not a directory, it is skipped.
                if (file.isDirectory) {
                    // list() returns null on an I/O error, and orEmpty turns that into an empty
                    // loop. A child that is a non-empty directory will not be removed by delete().
                    for (child in file.list().orEmpty()) {
                        File(file, child).delete()
                    }
                }
                val file1 = File(fragment.requireContext().filesDir.toString() + "/Brinoria_Matrimony/Horoscope")
                if (file1.isDirectory) {
                    for (child in file1.list().orEmpty()) {
                        File(file1, child).delete()
                    }
                }
                val file2 = File(fragment.requireContext().filesDir.toString() + "/Brinoria_Matrimony/Proof")
                if (file2.isDirectory) {
                    for (child in file2.list().orEmpty()) {
                        File(file2, child).delete()
                    }
                }

                // After the files are removed, the stored image paths are blanked so nothing
                // points at deleted files.
                sp.putString(fragment.requireContext(), "img_path1", "")
                sp.putString(fragment.requireContext(), "img_path2", "")
                sp.putString(fragment.requireContext(), "img_path3", "")
                sp.putString(fragment.requireContext(), "img_path4", "")

                sp.putString(fragment.requireContext(), "img_horo_front_path", "")
                sp.putString(fragment.requireContext(), "img_horo_back_path", "")
                sp.putString(fragment.requireContext(), "img_proof_front_path", "")
                sp.putString(fragment.requireContext(), "img_proof_back_path", "")
                sp.putString(fragment.requireContext(), "img_path_govt", "")

            // In edit mode the activity is only closed. In registration mode the code may also
            // open the partner preference screen with via set to "register".
            if (edit != "yes") {
                fragment.close_activity.close()
                // The partner screen opens only when the match list holds at least one fragment
                // and the first one's ispartner is exactly "1". A null value or any other value
                // skips it.
                if (Mat_Match_List_New.get_fragments.isNotEmpty()) {
                    if (Mat_Match_List_New.get_fragments[0].ispartner != null) {
                        if (Mat_Match_List_New.get_fragments[0].ispartner == "1") {
                            val intent = Intent(fragment.requireActivity(), Mat_Partnerprefrence::class.java)
                            intent.putExtra("via", "register")
                            fragment.requireActivity().startActivity(intent)
                        }
                    }
                }
            } else {
                fragment.close_activity.close()
            }

            // The match alarm is reset at most once per calendar day. The stored date acts as a
            // guard, so a second success on the same day skips both the cancel and the reschedule.
            val matchAlaram = Mat_Match_Alaram_Receiver()
            if (sp.getString(fragment.requireContext(), "match_alarm_five_day") != Mat_Utils.getTodaysDate()) {
                // The date is saved before the alarm calls, so the guard is set for today even if
                // cancelling or scheduling then fails.
                sp.putString(fragment.requireContext(), "match_alarm_five_day", Mat_Utils.getTodaysDate())
                try {
                    // A failure while cancelling is logged and does not stop the reschedule that
                    // follows.
                    matchAlaram.CancelAlarm(fragment.requireContext())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    // Only ParseException is caught here. Any other exception from scheduling
                    // propagates out of this method.
                    matchAlaram.SetAlarm1(fragment.requireContext(), "tomo")
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            val uploadAlaram1 = Mat_Otp_Alaram_Receiver()
            // The alarm tied to this receiver is cancelled on every success, with no exception
            // handling around it.
            uploadAlaram1.CancelAlarm(fragment.requireContext())

                // The dialog is dismissed last on success, after the database writes, the file
                // cleanup and the activity handling are done.
                try {
                    if (fragment.progressDialog.isShowing) {
                        fragment.progressDialog.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

        } else if (status != null && status == "failed") {
                // Failure path. The dialog is dismissed first, so the toast is not shown behind
                // it.
                try {
                    if (fragment.progressDialog.isShowing) {
                        fragment.progressDialog.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The server's message is shown as a short toast. It is the message parsed from
                // the last object in the array.
                ToastHelper.showShort(fragment.requireContext(), message!!).show()

            } else {

                // Any other status, including null or an unknown string, only dismisses the
                // dialog. Nothing is shown to the user and nothing is stored.
                try {
                    if (fragment.progressDialog.isShowing) {
                        fragment.progressDialog.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


        }
    }

    /**
     * The message's what, arg and obj values are never read. Any message sent to this handler
     * starts the full handling.
     */
    override fun handleMessage(msg: Message) {
        // requireActivity throws if the fragment is no longer attached. If the call is already on
        // the UI thread, runOnUiThread runs the block at once instead of posting it.
        fragment.requireActivity().runOnUiThread { runHandleMessage(fragment) }

    }

}
