/*
 * Applies the reply to an add-favourite request to one row. On "success" it shows the filled heart
 * and its label and marks the entry's isfavorite as "1". It then offers an alert whose yes button
 * opens the note dialog through FavNoteDialogClickListener. Any other status shows an error toast.
 */
package brinoria.matrimony_lib.adapter

import app.toast.ToastHelper

import androidx.appcompat.app.AlertDialog
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R
import brinoria.matrimony_lib.adapter.Mat_Match_Adapter.Companion.context
import brinoria.matrimony_lib.adapter.Mat_Match_Adapter.Companion.match_list
import brinoria.matrimony_lib.adapter.Mat_Match_Adapter.MovieHolder

class FavoriteAddCallback(
    private val holder: MovieHolder,
    private val position: Int,
    private val adapter: Mat_Match_Adapter
) : CustomCallback {

    override fun onSucess(value: MutableList<Mat_Delete_Report_Verify>) {
        if (value[0].status == "success") {

            holder.favirates.setBackgroundResource(R.drawable.mat_ic_fave_heart)
            holder.txt_favorite.setText(R.string.favorite_send)
            match_list[position].isfavorite = "1"
            holder.favirates.isClickable = true
            holder.line_favirotes.isClickable = true

            // The alert uses the companion context shared through Mat_Match_Adapter.
            val alert =
                AlertDialog.Builder(context)
            alert.setTitle(R.string.app_name_tamil)
            alert.setMessage(R.string.add_fav_note)
            // The no button's listener does nothing, so pressing it only closes the alert.
            alert.setNegativeButton(
                context.resources.getString(R.string.no),
                { _, _ -> }
            )
            alert.setPositiveButton(
                context.resources.getString(R.string.yes),
                FavNoteDialogClickListener(
                    position, adapter
                )
            )
            val dialog = alert.create()
            dialog.show()
        } else {
            ToastHelper.showError(context, R.string.some_think).show()
        }

        // These run after both branches, so a failed request still leaves the heart views tappable
        // again.
        holder.favirates.isClickable = true
        holder.line_favirotes.isClickable = true
    }
}
