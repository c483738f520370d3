/*
 * Handles the reply to a favorite request for one Mat_See_Adapter row. On "success" it switches
 * the row's heart icon and label and marks the see-profile entry as favorite. It then asks whether
 * to add a note; answering yes opens AddNoteClickListener for the same position. Otherwise it
 * shows a toast, and in both cases the row's two favorite views become clickable again.
 */
package brinoria.matrimony_lib.adapter

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.toast.ToastHelper
import brinoria.matrimony_lib.Fragments.Mat_See_profile
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class FavoriteSuccessCallback(
    private val holder: Mat_See_Adapter.MovieHolder,
    private val position: Int
) : CustomCallback {
    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if (value[0].status == "success") {
            holder.favirates.setBackgroundResource(R.drawable.mat_ic_fave_heart)
            holder.txt_favorite.setText(R.string.favorite_send)

            // Only the see-profile list is flagged here; matched profiles get their favorite flag
            // when a note is later saved through FavNoteAddCallback.
            Mat_See_profile.get_see_profiles[position].isfavorite = "1"

            val dat = AlertDialog.Builder(Mat_See_Adapter.context)
            dat.setTitle(R.string.app_name_tamil)
            dat.setMessage(R.string.add_fav_note)
            dat.setNegativeButton(Mat_See_Adapter.context.resources.getString(R.string.no), ::onNoClick)
            dat.setPositiveButton(Mat_See_Adapter.context.resources.getString(R.string.yes), AddNoteClickListener(position))
            dat.create().show()
        } else {
            ToastHelper.showResource(Mat_See_Adapter.context, R.string.some_think).show()
        }

        // This runs on both branches, so a failed reply restores clickability too.
        holder.favirates.isClickable = true
        holder.line_favirotes.isClickable = true
    }

    companion object {
        /**
         * Handles the no button and does nothing, since an AlertDialog closes by itself after a
         * button click.
         */
        fun onNoClick(dialogInterface: DialogInterface?, i: Int) {
            // Intentionally empty
        }
    }
}
