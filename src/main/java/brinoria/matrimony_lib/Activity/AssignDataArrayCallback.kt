/*
 * Fills the partner-preference screen's option list when one field's options arrive from the
 * server, and then shows that list in the end-side drawer with the saved choices checked. For
 * "age" the server body is ignored: ages are built locally from the user's gender in the profile
 * table. For any other field, every returned entry's display text and id are copied. Results are
 * appended to the shared activity lists data_list, crt_id and temp_id (and data_id for server
 * lists), which this callback never clears. The adapter is built over data_list, and row indexes
 * are matched to temp_id when rows are checked.
 */
package brinoria.matrimony_lib.Activity

import android.app.ProgressDialog
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import androidx.core.view.GravityCompat
import brinoria.matrimony_lib.Model.Mat_Get_Filed_Values
import brinoria.matrimony_lib.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

 /**
  * name picks the field being loaded; "age" and the "country"/"state" pair take their own branches
  * below.
  */
 class AssignDataArrayCallback(private val name: String, private val partnerprefrence: Mat_Partnerprefrence, private val dialog : ProgressDialog) : Callback<List<Mat_Get_Filed_Values>> {
     override fun onFailure(call: Call<List<Mat_Get_Filed_Values>>, t: Throwable) {
         dialog.dismiss()
         Toast.makeText(partnerprefrence, R.string.some_think, Toast.LENGTH_SHORT).show()
     }

     override fun onResponse(call: Call<List<Mat_Get_Filed_Values>>, response: Response<List<Mat_Get_Filed_Values>>) {
         // Retrofit gives a null body for an unsuccessful HTTP response; the value is read only in
         // the non-age branch.
         var match_data: List<*>? = (response.body() as List<*>?)
        if (name.equals("age")) {
            val mydatabase = partnerprefrence.mydatabase!!
            val sp = partnerprefrence.sp!!
            // Looks up the current user's gender_id; if no row matches, geg_gen keeps whatever
            // value it already had.
            val c = mydatabase.rawQuery("select * from profile where userid='" + sp.getString(partnerprefrence, "user_id") + "'", null)
            if (c.count != 0) {
                c.moveToFirst()
                partnerprefrence.geg_gen = "" + c.getString(c.getColumnIndexOrThrow("gender_id"))
            }
            c.close()
            val mydatabase1 = partnerprefrence.mydatabase!!
            val table = partnerprefrence.table
            val sp1 = partnerprefrence.sp!!
            // Reads age_from for the user's row in the preference table into val_val, which this
            // callback does not use further.
            val cc = mydatabase1.rawQuery("select * from $table where ID='" + sp1.getString(partnerprefrence, "user_id") + "'", null)
            if (cc.count != 0) {
                cc.moveToFirst()
                partnerprefrence.val_val = cc.getInt(cc.getColumnIndexOrThrow("age_from"))
            }
            cc.close()

            // The age range starts at 18 for gender "1" and at 21 otherwise
            if (partnerprefrence.geg_gen.equals("1")) {
                // Each age is both the label and its id, so gender "1" yields 43 rows (18..60) and
                // any other gender yields 40 (21..60).
                for (i in 18..60) {
                    partnerprefrence.data_list.add("" + i)
                    partnerprefrence.crt_id.add(i)
                    partnerprefrence.temp_id.add(i)
                }
            } else {
                for (i in 21..60) {
                    partnerprefrence.data_list.add("" + i)
                    partnerprefrence.crt_id.add(i)
                    partnerprefrence.temp_id.add(i)
                }
            }
        } else {
            // Only the first entry's status is checked; when it is "success", every entry is
            // added, and a null display throws at the !! below.
            if (match_data != null && (match_data[0] as Mat_Get_Filed_Values).status.equals("success")) {
                for (i in match_data.indices) {
                    partnerprefrence.data_list.add((match_data[i] as Mat_Get_Filed_Values).display!!)
                    partnerprefrence.crt_id.add((match_data[i] as Mat_Get_Filed_Values).id)
                    partnerprefrence.temp_id.add((match_data[i] as Mat_Get_Filed_Values).id)
                    // data_id keeps the same ids as strings and is filled only for server lists,
                    // not for ages.
                    partnerprefrence.data_id.add("" + (match_data[i] as Mat_Get_Filed_Values).id)

                }
            }
        }
        dialog.cancel()
        // Hides the first and third panels and shows the second, which holds the list.
        partnerprefrence.first!!.visibility = View.GONE
        partnerprefrence.third!!.visibility = View.GONE
        partnerprefrence.second!!.visibility = View.VISIBLE

        // Country and state get the dropdown row layout and do not set a choice mode here, so the
        // list keeps its current mode; every other field uses multiple-choice rows.
        if (name.equals("country") || name.equals("state")) {
            partnerprefrence.data_adapter = ArrayAdapter(partnerprefrence, android.R.layout.simple_spinner_dropdown_item, partnerprefrence.data_list)
        } else {
            partnerprefrence.data_adapter = ArrayAdapter(partnerprefrence, android.R.layout.simple_list_item_multiple_choice, partnerprefrence.data_list)
            partnerprefrence.listView1!!.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        }
        partnerprefrence.listView1!!.adapter = partnerprefrence.data_adapter
        partnerprefrence.listView1!!.visibility = View.VISIBLE
        partnerprefrence.no_match1!!.visibility = View.GONE
        partnerprefrence.line_extra1!!.visibility = View.GONE
        // Clears any leftover search text from the previous field.
        partnerprefrence.search_bar1!!.setText("")

        // The tapped field's tag holds its saved ids; those get checked, and with none saved (no tag) every item is checked
        var selected_data: String
        selected_data = ""
        // The tapped view is matched by identity; note that the pref_country id reads
        // pre_country's tag and dosam_txt reads pre_dhosam's tag.
        if (partnerprefrence.view_view === partnerprefrence.findViewById<View>(R.id.marital_status_txt)) {
            selected_data = ((partnerprefrence.marital_status_txt!!.tag ?: "").toString().replace(
                    " ", ""))
        } else if (partnerprefrence.view_view === partnerprefrence.findViewById<View>(R.id.disability_txt)) {
            selected_data = ((partnerprefrence.disability_txt!!.tag ?: "").toString().replace(
                    " ", ""))
        } else if (partnerprefrence.view_view === partnerprefrence.findViewById<View>(R.id.having_dosam_txt)) {
            selected_data = ((partnerprefrence.having_dosam_txt!!.tag ?: "").toString().replace(
                    " ", ""))
        } else if (partnerprefrence.view_view === partnerprefrence.findViewById<View>(R.id.education_txt)) {
            selected_data = ((partnerprefrence.education_txt!!.tag ?: "").toString().replace(
                    " ", ""))
        } else if (partnerprefrence.view_view === partnerprefrence.findViewById<View>(R.id.employed_txt)) {
            selected_data = ((partnerprefrence.employed_txt!!.tag ?: "").toString().replace(
                    " ", ""))
        } else if (partnerprefrence.view_view === partnerprefrence.findViewById<View>(R.id.pref_country)) {
            selected_data = ((partnerprefrence.pre_country!!.tag ?: "").toString().replace(
                    " ", ""))
        } else if (partnerprefrence.view_view === partnerprefrence.findViewById<View>(R.id.pre_state)) {
            selected_data = ((partnerprefrence.pre_state!!.tag ?: "").toString().replace(
                    " ", ""))
        } else if (partnerprefrence.view_view === partnerprefrence.findViewById<View>(R.id.pre_district)) {
            selected_data = ((partnerprefrence.pre_district!!.tag ?: "").toString().replace(
                    " ", ""))
        }else if (partnerprefrence.view_view === partnerprefrence.findViewById<View>(R.id.dosam_txt)) {
            selected_data = ((partnerprefrence.pre_dhosam!!.tag ?: "").toString().replace(
                    " ", ""))
        }

        // A tag holding a list of 3 and 7 prints as "[3, 7]", becomes "[3,7]" after the spaces are
        // removed, and "3,7" after these two lines.
        selected_data = selected_data.replace("[", "")
        selected_data = selected_data.replace("]", "")

        // "0" is handled the same as an empty selection, so every row is checked and every id goes
        // into active.
        if (selected_data == "0" || selected_data == "") {
            for (j in partnerprefrence.temp_id.indices) {
                partnerprefrence.listView1!!.setItemChecked(j, true)
                partnerprefrence.active.add(partnerprefrence.temp_id[j])
            }
        } else {
            // Each comma-separated part must be an integer, or Integer.parseInt throws
            // NumberFormatException.
            for (s in selected_data.split(",").toTypedArray()) {
                partnerprefrence.active.add(Integer.parseInt(s))
            }
            if (partnerprefrence.active.size != 0) {
                // Row j is first cleared, then checked if temp_id[j] is in active; with ages
                // 18..60 and active {25, 30}, rows 7 and 12 end up checked.
                for (j in partnerprefrence.temp_id.indices) {
                    partnerprefrence.listView1!!.setItemChecked(j, false)
                    if (partnerprefrence.active.contains(partnerprefrence.temp_id[j])) {
                        partnerprefrence.listView1!!.setItemChecked(j, true)
                    }
                }
            }
        }
        // Toggles the end drawer: it closes if already open, otherwise it opens to show the list.
        if (partnerprefrence.drawer!!.isDrawerOpen(GravityCompat.END)) {
            partnerprefrence.drawer!!.closeDrawer(GravityCompat.END)
        } else {
            partnerprefrence.drawer!!.openDrawer(GravityCompat.END)
        }
        partnerprefrence.view_view.isClickable = true
    }
}
