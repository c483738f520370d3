/*
 * Applies the reply to a remove-favourite request to one row. On "success" it restores the empty
 * heart and its label, shows a toast, sets isfavorite to "0", clears favNotes and redraws the
 * adapter. Any other status shows an error toast.
 */
package brinoria.matrimony_lib.adapter

import app.toast.ToastHelper

import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R
import brinoria.matrimony_lib.adapter.Mat_Match_Adapter.Companion.context
import brinoria.matrimony_lib.adapter.Mat_Match_Adapter.Companion.match_list
import brinoria.matrimony_lib.adapter.Mat_Match_Adapter.MovieHolder

class FavoriteRemoveCallback(
    private val holder: MovieHolder,
    private val position: Int,
    private val adapter: Mat_Match_Adapter
) : CustomCallback {

    override fun onSucess(value: MutableList<Mat_Delete_Report_Verify>) {
        if (value[0].status == "success") {
            holder.favirates.setBackgroundResource(R.drawable.mat_ic_heart)
            holder.txt_favorite.setText(R.string.favorite)
            ToastHelper.showResourceMessage(context, R.string.unfav_success)
                .show()
            match_list[position].isfavorite = "0"
            // The note is cleared along with the flag, so the entry holds no note once it is
            // unfavourited.
            match_list[position].favNotes = ""
            adapter.notifyDataSetChanged()
        } else {
            ToastHelper.showError(context, R.string.some_think).show()
        }
        // These run after both branches, so the heart views are re-enabled whatever the reply.
        holder.favirates.isClickable = true
        holder.line_favirotes.isClickable = true
    }
}
