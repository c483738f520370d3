/*
 * Handles the server's reply after the partner preferences are sent, and mirrors the accepted
 * values into the local preference table. A failure, a null body or a status other than "success"
 * only closes the dialog (plus a toast on failure). On success it sets two reload flags in sp and,
 * for each field that has a tag, writes the field's text and tag into the user's row. It then
 * stores the server's filterCount, refreshes the partner view on the match list when that list
 * qualifies, and closes the screens when asked to.
 */
package brinoria.matrimony_lib.Activity

import android.app.ProgressDialog
import android.database.sqlite.SQLiteDatabase
import android.widget.Toast
import brinoria.matrimony_lib.Model.Mat_Verify_Email
import brinoria.matrimony_lib.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

 /**
  * close equal to "yes" makes the callback finish the activity once the local writes are done.
  */
 class SendServerPreferenceCallback(private val dialog : ProgressDialog, private val partnerprefrence: Mat_Partnerprefrence, private val mydatabase : SQLiteDatabase, private val close: String) : Callback<List<Mat_Verify_Email>> {
     override fun onFailure(call: Call<List<Mat_Verify_Email>>, t: Throwable) {
         dialog.dismiss()
         Toast.makeText(partnerprefrence, R.string.some_think, Toast.LENGTH_SHORT).show()

     }

     override fun onResponse(call: Call<List<Mat_Verify_Email>>, response: Response<List<Mat_Verify_Email>>) {
         dialog.dismiss()
         if (response.body() != null) {
             // Only the first entry's status decides whether anything is saved.
             if ((response.body() as List<Mat_Verify_Email>)[0].status.equals("success")) {
                 // These flags are written before the table updates and are set even if every
                 // field below is skipped.
                 partnerprefrence.sp!!.putInt(partnerprefrence, "load", 0)
                 partnerprefrence.sp!!.putString(partnerprefrence, "profile_reload_main", "yes")

                 // Each block runs only when the field's tag is non-null; the name column gets the
                 // shown text and the id column gets the tag's toString(), in the row whose ID
                 // equals the stored user_id.
                 if (partnerprefrence.employed_txt!!.tag != null) {
                     mydatabase.execSQL("Update " + partnerprefrence.table + " set employed_in_name=?, employed_in_id=? where ID=?", arrayOf<Any?>(partnerprefrence.employed_txt!!.text.toString(), partnerprefrence.employed_txt!!.tag.toString(), partnerprefrence.sp!!.getString(partnerprefrence, "user_id")))
                 }
                 if (partnerprefrence.marital_status_txt!!.tag != null) {
                     mydatabase.execSQL("Update " + partnerprefrence.table + " set marital_status_name=?, marital_status_id=? where ID=?", arrayOf<Any?>(partnerprefrence.marital_status_txt!!.text.toString(), partnerprefrence.marital_status_txt!!.tag.toString(), partnerprefrence.sp!!.getString(partnerprefrence, "user_id")))
                 }
                 if (partnerprefrence.education_txt!!.tag != null) {
                     mydatabase.execSQL("Update " + partnerprefrence.table + " set qualification_grouping_name=?, qualification_grouping_id=? where ID=?", arrayOf<Any?>(partnerprefrence.education_txt!!.text.toString(), partnerprefrence.education_txt!!.tag.toString(), partnerprefrence.sp!!.getString(partnerprefrence, "user_id")))
                 }

                 if (partnerprefrence.having_dosam_txt!!.tag != null) {
                     mydatabase.execSQL("Update " + partnerprefrence.table + " set having_dosham_name=?, having_dosham_id=? where ID=?", arrayOf<Any?>(partnerprefrence.having_dosam_txt!!.text.toString(), partnerprefrence.having_dosam_txt!!.tag.toString(), partnerprefrence.sp!!.getString(partnerprefrence, "user_id")))
                 }

                 if (partnerprefrence.pre_country!!.tag != null) {
                     mydatabase.execSQL("Update " + partnerprefrence.table + " set country_name=?, country_id=? where ID=?", arrayOf<Any?>(partnerprefrence.pre_country!!.text.toString(), partnerprefrence.pre_country!!.tag.toString(), partnerprefrence.sp!!.getString(partnerprefrence, "user_id")))
                 }

                 if (partnerprefrence.pre_state!!.tag != null) {
                     mydatabase.execSQL("Update " + partnerprefrence.table + " set state_name=?, state_id=? where ID=?", arrayOf<Any?>(partnerprefrence.pre_state!!.text.toString(), partnerprefrence.pre_state!!.tag.toString(), partnerprefrence.sp!!.getString(partnerprefrence, "user_id")))
                 }

                 if (partnerprefrence.pre_district!!.tag != null) {
                     mydatabase.execSQL("Update " + partnerprefrence.table + " set district_name=?, district_id=? where ID=?", arrayOf<Any?>(partnerprefrence.pre_district!!.text.toString(), partnerprefrence.pre_district!!.tag.toString(), partnerprefrence.sp!!.getString(partnerprefrence, "user_id")))
                 }
                 if (partnerprefrence.pre_dhosam!!.tag != null) {
                     mydatabase.execSQL("Update " + partnerprefrence.table + " set dosham_name=?, dosham_id=? where ID=?", arrayOf<Any?>(partnerprefrence.pre_dhosam!!.text.toString(), partnerprefrence.pre_dhosam!!.tag.toString(), partnerprefrence.sp!!.getString(partnerprefrence, "user_id")))
                 }
                 println("count-------- " + (response.body() as List<Mat_Verify_Email>)[0].filterCount)
                 // filterCount is saved as text in the count column, whether or not any field was
                 // updated.
                 mydatabase.execSQL("Update " + partnerprefrence.table + " set count=? where ID=?", arrayOf<Any?>((response.body() as List<Mat_Verify_Email>)[0].filterCount.toString(), partnerprefrence.sp!!.getString(partnerprefrence, "user_id")))

                 // Refreshes only when the match list holds a first fragment whose acStatus is
                 // "active" and whose ispartner is "1"; the null checks come first.
                 if (!Mat_Match_List_New.get_fragments.isEmpty() && Mat_Match_List_New.get_fragments[0].acStatus != null && Mat_Match_List_New.get_fragments[0].acStatus.equals("active") && Mat_Match_List_New.get_fragments[0].ispartner != null && Mat_Match_List_New.get_fragments[0].ispartner.equals("1")) {
                     Mat_Match_List_New.shoe_partner(partnerprefrence)
                 }

                 // Unless the screen was opened with via "edit", the registration activity held in
                 // close_class is finished before this one.
                 if (close.equals("yes")) {
                     if (!partnerprefrence.via.equals("edit")) {
                         Mat_Registration_New.close_class!!.finish()
                     }
                     partnerprefrence.finish()
                 }

             }
         }
     }
}
