/*
 * Handles the server reply for one filter field and fills the filter screen with its choices. Age
 * choices are built from the stored birth year and gender rather than from the reply. Every other
 * field takes its display text and id from the reply, and qualification rows are also copied into
 * the education table. Range fields (age, height, weight) show two spinners that share one
 * adapter, while other fields show a multiple-choice list. Saved values are then read back from
 * the filter table to preselect entries, the drawer is toggled, and the trigger view is made
 * clickable again.
 */
package brinoria.matrimony_lib.Activity

import android.app.ProgressDialog
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.view.GravityCompat
import java.util.Calendar
import kotlin.math.max
import kotlin.math.min
import brinoria.matrimony_lib.Model.Mat_Get_Filed_Values
import brinoria.matrimony_lib.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the field name that picks the branch, the Mat_Filter screen whose lists, adapters,
 * database and views it writes into, the progress dialog to close, and the stored column read to
 * preselect list rows.
 */
class MatFilterAssignDataArrayCallback(
    private val name: String,
    private val filter: Mat_Filter,
    private val dialog: ProgressDialog,
    private val columnName: String
) : Callback<List<Mat_Get_Filed_Values>> {
    /**
     * On a failed call nothing is added to the lists; the dialog closes, a short message shows,
     * and the trigger view becomes clickable again.
     */
    override fun onFailure(call: Call<List<Mat_Get_Filed_Values>>, t: Throwable) {
        filter.view_view.setClickable(true)
        dialog.dismiss()
        Toast.makeText(filter, R.string.some_think, Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(call: Call<List<Mat_Get_Filed_Values>>, response: Response<List<Mat_Get_Filed_Values>>) {
        val models = response.body()
        // The column names set here are read below to restore saved range values, and later by the
        // spinner callbacks to write new ones, so they must be set before either runs.
        if (name.equals("height") || name.equals("weight") || name.equals("age")) {
            if (name.equals("height")) {
                filter.to_clmn = "height_to"
                filter.from_clm = "height_from"
                filter.from_id_clm = "height_id_from"
                filter.to_id_clm = "height_id_to"
            } else if (name.equals("weight")) {
                filter.to_clmn = "weight_to"
                filter.from_clm = "weight_from"
                filter.from_id_clm = "weight_id_from"
                filter.to_id_clm = "weight_id_to"
            } else {
                filter.to_clmn = "age_to"
                filter.from_clm = "age_from"
                filter.from_id_clm = "age_id_from"
                filter.to_id_clm = "age_id_to"
            }
        }
        if (name.equals("age")) {
            val c = filter.mydatabase
                .rawQuery("select * from profile where userid='" + filter.sp.getString(filter, "user_id") + "'", null)
            // With no profile row, no ages are added and the spinners below get an empty adapter.
            if (c.getCount() != 0) {
                c.moveToFirst()
                filter.geg_gen = "" + c.getString(c.getColumnIndexOrThrow("gender_id"))
                var max_yar: Int
                var min_year: Int
                val y: Int = Calendar.getInstance().get(Calendar.YEAR)
                // Age counts whole calendar years only, ignoring month and day, and toInt throws
                // if the stored year is not an integer string.
                val a: Int = y - c.getString(c.getColumnIndexOrThrow("year")).toInt()
                // Offered ages: up to 9 years younger (min 18) for gender "1", else up to 9 years older (max 60)
                if (filter.geg_gen.equals("1")) {
                    // For a = 30 this offers 21 to 30; for a = 20 the floor lifts the start to 18,
                    // giving 18 to 20; for a below 18 the range is empty.
                    min_year = max(a - 9, 18)
                    max_yar = a
                    // Each age is added to all three lists, so positions in data_list, crt_id and
                    // temp_id line up.
                    for (i in min_year..max_yar) {
                        filter.data_list.add("" + i)
                        filter.crt_id.add(i)
                        filter.temp_id.add(i)
                    }
                } else {
                    min_year = a
                    // For a = 30 this offers 30 to 39; for a = 55 the cap gives 55 to 60; for a
                    // above 60 the range is empty.
                    max_yar = min(a + 9, 60)
                    for (i in min_year..max_yar) {
                        filter.data_list.add("" + i)
                        filter.crt_id.add(i)
                        filter.temp_id.add(i)
                    }
                }
            }
            c.close()
        } else {
            if (models != null) {
                // Only the first element's status is checked; on success every element is added,
                // which keeps data_list, crt_id, temp_id and data_id index-aligned.
                if (models.get(0).status.equals("success")) {
                    for (i in models.indices) {
                        filter.data_list.add(models.get(i).display!!)
                        filter.crt_id.add(models.get(i).id)
                        filter.temp_id.add(models.get(i).id)
                        filter.data_id.add("" + models.get(i).id)

                        if (name.equals("qualification")) {
                            // Qualification entries are also stored locally, each with its id,
                            // display text and result value as strings.
                            filter.mydatabase.execSQL(
                                "INSERT INTO education(ed_id,education,education_key) values (?,?,?);",
                                arrayOf<Any>(
                                    "" + models.get(i).id,
                                    "" + models.get(i).display,
                                    "" + models.get(i).result
                                )
                            )
                        }
                    }
                }
            }
        }
        dialog.cancel()

        if (name.equals("age")) {
            filter.second.visibility = View.GONE
            filter.first.visibility = View.GONE
            filter.third.visibility = View.VISIBLE
            // Both spinners share one adapter, so they list the same ages, and the saved from and
            // to values are matched by their text.
            filter.adapter_spin = ArrayAdapter(filter, android.R.layout.simple_spinner_item, filter.data_list)
            filter.adapter_spin.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            filter.from_spinner.setAdapter(filter.adapter_spin)
            filter.to_spinner.setAdapter(filter.adapter_spin)
            val c = filter.mydatabase
                .rawQuery("select * from " + Mat_Filter.via + " where ID='" + filter.sp.getString(filter, "user_id") + "'", null)
            if (c.getCount() != 0) {
                c.moveToFirst()
                // getPosition looks up the saved age string in data_list, and its index becomes
                // the selection.
                filter.from_spinner.setSelection(
                    filter.adapter_spin.getPosition(c.getString(c.getColumnIndexOrThrow(filter.from_clm)))
                )
                filter.to_spinner.setSelection(filter.adapter_spin.getPosition(c.getString(c.getColumnIndexOrThrow(filter.to_clmn))))
            }
            c.close()
        } else if (name.equals("height") || name.equals("weight")) {
            filter.second.visibility = View.GONE
            filter.first.visibility = View.GONE
            filter.third.visibility = View.VISIBLE
            filter.adapter_spin = ArrayAdapter(filter, android.R.layout.simple_spinner_item, filter.data_list)
            filter.adapter_spin.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            filter.from_spinner.setAdapter(filter.adapter_spin)
            filter.to_spinner.setAdapter(filter.adapter_spin)

            val c = filter.mydatabase
                .rawQuery("select * from " + Mat_Filter.via + " where ID='" + filter.sp.getString(filter, "user_id") + "'", null)
            if (c.getCount() != 0) {
                c.moveToFirst()
                val fromVal: String = c.getString(c.getColumnIndexOrThrow(filter.from_id_clm))
                val toVal: String = c.getString(c.getColumnIndexOrThrow(filter.to_id_clm))
                // Here saved ids drive selection instead of text: id n selects position n minus
                // one, which matches only when the reply lists ids 1, 2, 3 and so on in order.
                filter.from_spinner.setSelection(fromVal.toInt() - 1)
                filter.to_spinner.setSelection(toVal.toInt() - 1)
            }
            c.close()
        } else {
            filter.first.visibility = View.GONE
            filter.third.visibility = View.GONE
            filter.second.visibility = View.VISIBLE
            // Other fields use a multiple-choice list; the search box is emptied and the no-match
            // views are hidden so the full list shows.
            filter.data_adapter = ArrayAdapter<String>(filter, android.R.layout.simple_list_item_multiple_choice, filter.data_list)
            filter.listView1.setAdapter(filter.data_adapter)
            filter.listView1.setVisibility(View.VISIBLE)
            filter.no_match1.setVisibility(View.GONE)
            filter.line_extra1.setVisibility(View.GONE)
            filter.search_bar1.setText("")

            val c = filter.mydatabase
                .rawQuery("select * from " + Mat_Filter.via + " where ID='" + filter.sp.getString(filter, "user_id") + "'", null)
            if (c.getCount() != 0) {
                c.moveToFirst()
                // A saved value such as "[3, 5]" loses its first and last characters to give "3,
                // 5", and spaces are removed below to give "3,5".
                val value: String = if (c.getString(c.getColumnIndexOrThrow(columnName)).contains("["))
                    c.getString(c.getColumnIndexOrThrow(columnName)).substring(1, c.getString(c.getColumnIndexOrThrow(columnName)).length - 1)
                else
                    c.getString(c.getColumnIndexOrThrow(columnName))

                val values: String = value.replace(" ", "")
                // A saved "0" or an empty value means all entries, so every row is checked and
                // every id goes into active.
                if (values.equals("0") || values.equals("")) {
                    for (i in filter.temp_id.indices) {
                        filter.listView1.setItemChecked(i, true)
                        filter.active.add(filter.temp_id.get(i))
                    }
                } else {
                    // Otherwise each comma-separated id is parsed into active, and a row is
                    // checked only if its temp_id is in active; for "3,5" against ids 1 to 6, rows
                    // 2 and 4 are checked.
                    val ary = values.split(",")
                    for (element in ary) {
                        filter.active.add(element.toInt())
                    }
                    if (filter.active.size != 0) {
                        for (i in filter.temp_id.indices) {
                            filter.listView1.setItemChecked(i, false)
                            if (filter.active.contains(filter.temp_id.get(i))) {
                                filter.listView1.setItemChecked(i, true)
                            }
                        }
                    }
                }
            }
            c.close()
        }
        // The drawer toggles: if it is already open it closes, otherwise it opens to show the
        // prepared choices.
        if (filter.drawer.isDrawerOpen(GravityCompat.END))
            filter.drawer.closeDrawer(GravityCompat.END)
        else
            filter.drawer.openDrawer(GravityCompat.END)

        // The view becomes clickable again on success just as in onFailure, so the trigger can
        // start another load.
        filter.view_view.setClickable(true)
    }
}
