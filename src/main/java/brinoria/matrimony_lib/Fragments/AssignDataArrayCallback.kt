/*
 * Turns a Retrofit list of field values into shared state on Mat_Step_four_fragment's companion:
 * each entry's display text goes into data_list and its id into crt_id and temp_id. When draw is
 * anything but "open", entries flagged isPreference are also stored in hod_inter and their texts
 * are written into caste_prefrence. When draw is "open", data_list is shown as a multiple-choice
 * list with the rows for hod_inter ids checked, and the end drawer is toggled. The progress dialog
 * is closed on both failure and response.
 */
package brinoria.matrimony_lib.Fragments

import android.app.ProgressDialog
import android.view.Gravity
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.caste_prefrence
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.crt_id
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.data_list
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.drawer
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.hod_inter
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.line_extra
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.no_match
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.search_bar
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.temp_id
import brinoria.matrimony_lib.Model.Mat_Get_Filed_Values
import brinoria.matrimony_lib.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AssignDataArrayCallback(
    private val draw: String,
    private val fragment: Mat_Step_four_fragment,
    private val dialog: ProgressDialog
) : Callback<List<Mat_Get_Filed_Values>> {

    override fun onFailure(call: Call<List<Mat_Get_Filed_Values>>, t: Throwable) {
        dialog.dismiss()
        Toast.makeText(fragment.requireContext(), R.string.some_think, Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(
        call: Call<List<Mat_Get_Filed_Values>>,
        response: Response<List<Mat_Get_Filed_Values>>
    ) {
        val li = response.body()
        // A null body or an empty list skips all appending, but the "open" branch below still runs
        // on whatever the shared lists already hold.
        if (li != null && li.isNotEmpty()) {
            // Only the first element's status is checked, and it decides for the whole list.
            if (li[0].status == "success") {
                val sb = StringBuilder()
                for (i in li.indices) {
                    data_list.add(li[i].display!!)
                    crt_id.add(li[i].id)
                    temp_id.add(li[i].id)
                    if (draw != "open") {
                        if (li[i].isPreference) {
                            hod_inter.add(li[i].id)
                            // Each match adds a leading separator, so preferences A and B build ",
                            // A, B" and substring(2) yields "A, B".
                            sb.append(", ").append(li[i].display)
                        }
                    }
                }
                if (
                    draw != "open" &&
                    hod_inter.isNotEmpty() &&
                    sb.length > 2
                ) {
                    // If any chosen text contains "Any Caste", that phrase alone becomes the label
                    // and the other choices are dropped.
                    if (sb.toString().contains("Any Caste")) caste_prefrence.text =
                        "Any Caste"
                    else caste_prefrence.text = sb.substring(2)
                }
            }
        }
        if (draw == "open") {
            fragment.first.visibility = View.VISIBLE
            fragment.listView.choiceMode = ListView.CHOICE_MODE_MULTIPLE
            fragment.data_adapter = ArrayAdapter(
                fragment.requireContext(),
                android.R.layout.simple_list_item_multiple_choice,
                data_list
            )
            fragment.listView.adapter = fragment.data_adapter
            fragment.listView.visibility = View.VISIBLE
            no_match.visibility = View.GONE
            line_extra.visibility = View.GONE
            search_bar.setText("")
            if (hod_inter.isNotEmpty()) {
                // Row i shows data_list[i], which lines up with temp_id[i] because both lists are
                // appended in the same order, so a matching id checks that row.
                for (i in temp_id.indices) {
                    for (j in hod_inter.indices) {
                        if (hod_inter[j] == temp_id[i]) {
                            fragment.listView.setItemChecked(i, true)
                        }
                    }
                }
            }
            if (drawer.isDrawerOpen(Gravity.END)) {
                drawer.closeDrawer(Gravity.END)
            } else {
                drawer.openDrawer(Gravity.END)
            }
        }
        dialog.cancel()
    }
}
