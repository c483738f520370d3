/*
 * Fills the "to" spinner of a range filter and saves the picked value. On a success reply, each
 * item's display text and id are appended to the caller's dataList and tempId. A new adapter is
 * then built over dataList, the entry at position is selected, and its text and id are written
 * into the filter table columns named by to_clmn and to_id_clm. Those names come from the filter
 * screen, so they must already be set for the current field.
 */
package brinoria.matrimony_lib.Activity

import android.widget.ArrayAdapter
import android.widget.Toast
import brinoria.matrimony_lib.Model.Mat_Get_Filed_Values
import brinoria.matrimony_lib.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MatFilterOnCreate1ItemSelectedCallback(
    private val dataList: ArrayList<String>,
    private val tempId: ArrayList<Int>,
    private val filter: Mat_Filter,
    private val position: Int
) : Callback<List<Mat_Get_Filed_Values>> {
    /**
     * On failure only a short message shows; the spinner and table are left unchanged.
     */
    override fun onFailure(call: Call<List<Mat_Get_Filed_Values>>, t: Throwable) {
        Toast.makeText(filter, R.string.some_think, Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(call: Call<List<Mat_Get_Filed_Values>>, response: Response<List<Mat_Get_Filed_Values>>) {
        val models = response.body()
        if (models != null) {
            if (models.get(0).status.equals("success")) {
                for (i in models.indices) {
                    dataList.add(models.get(i).display!!)
                    tempId.add(models.get(i).id)
                }
            }
        }
        filter.adapter_spin = ArrayAdapter(filter, android.R.layout.simple_spinner_item, dataList)
        filter.adapter_spin.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Only to_spinner gets the new adapter; from_spinner keeps whatever adapter it already
        // had.
        filter.to_spinner.setAdapter(filter.adapter_spin)
        filter.to_spinner.setSelection(position)
        filter.mydatabase.execSQL(
            "Update " + Mat_Filter.via + " set " + filter.to_clmn + "=?, " + filter.to_id_clm +
                    "=? where ID='" + filter.sp.getString(filter, "user_id") + "'",
            arrayOf<Any>("" + dataList.get(position), "" + tempId.get(position))
        )
    }
}
