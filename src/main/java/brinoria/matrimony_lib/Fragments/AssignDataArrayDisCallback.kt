/*
 * Turns a Retrofit list of field values into shared state on Mat_Step_four_fragment's companion:
 * each entry's display text goes into data_list_dis and its id into crt_id_dis and temp_id_dis.
 * When draw is not "open", entries flagged isPreference are also stored in dispre_inter and their
 * texts are written into distict_prefrence. When draw is "open", data_list_dis fills a
 * multiple-choice list in the fragment with the rows for dispre_inter ids checked, and the end
 * drawer is toggled. The passed-in context, not the fragment, is used for the toast and the
 * adapter.
 */
package brinoria.matrimony_lib.Fragments

import android.app.ProgressDialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.crt_id_dis
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.data_list_dis
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.dispre_inter
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.distict_prefrence
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.drawer
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.line_extra
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.no_match
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.search_bar
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.temp_id_dis
import brinoria.matrimony_lib.Model.Mat_Get_Filed_Values
import brinoria.matrimony_lib.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AssignDataArrayDisCallback(
    private val draw: String,
    private val fragment: Mat_Step_four_fragment,
    private val context: Context,
    private val dialog: ProgressDialog
) : Callback<List<Mat_Get_Filed_Values>> {

    override fun onFailure(call: Call<List<Mat_Get_Filed_Values>>, t: Throwable) {
        dialog.dismiss()
        Toast.makeText(context, R.string.some_think, Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(
        call: Call<List<Mat_Get_Filed_Values>>,
        response: Response<List<Mat_Get_Filed_Values>>
    ) {
        val li = response.body()
        // A null body or an empty list skips the appending, yet the "open" branch still shows the
        // lists as they already are.
        if (li != null && li.isNotEmpty()) {
            // The first element's status alone gates every entry in the response.
            if (li[0].status == "success") {
                val sb = StringBuilder()
                for (i in li.indices) {
                    // data_list_dis is nullable here, so the !! throws if it was never set, as
                    // does a null display.
                    data_list_dis!!.add(li[i].display!!)
                    crt_id_dis.add(li[i].id)
                    temp_id_dis.add(li[i].id)
                    if (draw != "open") {
                        if (li[i].isPreference) {
                            dispre_inter.add(li[i].id)
                            // Each preference is prefixed with a separator, so X and Y build ", X,
                            // Y" and substring(2) gives "X, Y".
                            sb.append(", ").append(li[i].display)
                        }
                    }
                }
                if (
                    draw != "open" &&
                    dispre_inter.isNotEmpty() &&
                    sb.length > 2
                ) {
                    // Any chosen text containing "Any District" replaces the whole label with just
                    // that phrase.
                    if (sb.toString().contains("Any District")) distict_prefrence.text =
                        "Any District"
                    else distict_prefrence.text = sb.substring(2)
                }
            }
        }
        if (draw == "open") {
            fragment.first.visibility = View.VISIBLE
            fragment.listView.choiceMode = ListView.CHOICE_MODE_MULTIPLE
            fragment.data_adapter = ArrayAdapter(
                context,
                android.R.layout.simple_list_item_multiple_choice,
                data_list_dis!!
            )
            fragment.listView.adapter = fragment.data_adapter
            fragment.listView.visibility = View.VISIBLE
            no_match.visibility = View.GONE
            line_extra.visibility = View.GONE
            search_bar.setText("")
            if (dispre_inter.isNotEmpty()) {
                // Positions in temp_id_dis match rows of data_list_dis since both are filled in
                // the same loop, so a matching id checks row i.
                for (i in temp_id_dis.indices) {
                    for (j in dispre_inter.indices) {
                        if (dispre_inter[j] == temp_id_dis[i]) {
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
