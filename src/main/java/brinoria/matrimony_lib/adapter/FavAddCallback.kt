/*
 * Handles the server reply to adding a filter-list profile to favorites. On "success" the row
 * shows the filled heart and sent label, and the shared filter-profile entry is flagged favorite.
 * A dialog then asks whether to add a note, and Yes opens the note dialog through
 * NoteDialogClickListener. Any other status shows an error toast.
 */
package brinoria.matrimony_lib.adapter

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.toast.ToastHelper
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

internal class FavAddCallback(
    private val holder: Mat_Filter_Adapter.MovieHolder, private val position: Int
) : CustomCallback {

    /**
     * Only value[0] is read, so an empty list throws IndexOutOfBoundsException. Both favorite
     * views become clickable again after either branch.
     */
    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {

        if (value[0].status == "success") {

            holder.favirates.setBackgroundResource(R.drawable.mat_ic_fave_heart)
            holder.txt_favorite.setText(R.string.favorite_send)

            Mat_Match_List_New.get_filter_profiles[position].isfavorite = "1"

            val alertDialogBuilder = AlertDialog.Builder(Mat_Filter_Adapter.context!!)

            alertDialogBuilder.setTitle(R.string.app_name_tamil)
            alertDialogBuilder.setMessage(R.string.add_fav_note)
            alertDialogBuilder.setNegativeButton(
                Mat_Filter_Adapter.context!!.resources.getString(R.string.no)
            ) { _: DialogInterface, _: Int -> }

            alertDialogBuilder.setPositiveButton(
                Mat_Filter_Adapter.context!!.resources.getString(R.string.yes), NoteDialogClickListener(position)
            )

            alertDialogBuilder.create().show()

        } else {

            ToastHelper.showResource(Mat_Filter_Adapter.context!!, R.string.some_think).show()

        }

        holder.favirates.isClickable = true
        holder.line_favirotes.isClickable = true
    }

}
