/*
 * Handles the reply to a favourite request. On "success" it switches the row to the filled heart
 * and the sent label, marks the See-profile entry favourite, and offers a yes/no prompt. That
 * prompt's yes button opens the note dialog through SeeAdapterNoteDialogClickListener for the same
 * position. The row's two favourite controls are made clickable again whatever the status.
 */
package brinoria.matrimony_lib.adapter

import app.toast.ToastHelper

import androidx.appcompat.app.AlertDialog
import brinoria.matrimony_lib.Fragments.Mat_See_profile
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class FavoriteSendCallback(private val holder: Mat_See_Adapter.MovieHolder, private val position: Int) : CustomCallback {

    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if (value[0].status == "success") {

            holder.favirates.setBackgroundResource(R.drawable.mat_ic_fave_heart)
            holder.txt_favorite.setText(R.string.favorite_send)

            // Only the See-profile list is flagged here; the matched list is updated once a note
            // is saved.
            Mat_See_profile.get_see_profiles[position].isfavorite = "1"

            val dialog = AlertDialog.Builder(Mat_See_Adapter.context)
            dialog.setTitle(R.string.app_name_tamil)
            dialog.setMessage(R.string.add_fav_note)
            // No just closes the prompt without adding a note.
            dialog.setNegativeButton(
                Mat_See_Adapter.context.resources.getString(R.string.no)
            ) { _, _ -> }
            dialog.setPositiveButton(
                Mat_See_Adapter.context.resources.getString(R.string.yes),
                SeeAdapterNoteDialogClickListener(position)
            )
            dialog.create().show()
        } else
            ToastHelper.showError(Mat_See_Adapter.context, (R.string.some_think)).show()

        // This runs after both branches, so a failed request does not leave the controls disabled.
        holder.favirates.isClickable = true
        holder.line_favirotes.isClickable = true
    }
}
