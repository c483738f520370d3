/*
 * Handles the response to a favourite-add request for one row of Mat_Match_Adapter. On a success
 * status it updates the row's heart and label, flags the match entry as favourite, and offers a
 * yes/no prompt whose yes choice starts the note flow; any other status shows an error toast.
 */
package brinoria.matrimony_lib.adapter

import app.toast.ToastHelper

import android.content.DialogInterface
import androidx.appcompat.app.o_2
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class MatchAdapterFavoriteAddCallback(
    private val holder: Mat_Match_Adapter.MovieHolder,
    private val position: Int,
    private val adapter: Mat_Match_Adapter
) : CustomCallback {

    override fun onSucess(value: MutableList<Mat_Delete_Report_Verify>) {
        if (value.get(0).status == "success") {
            // The !! calls assume the holder's views are bound; a null view throws here.
            holder.favirates!!.setBackgroundResource(R.drawable.mat_ic_fave_heart)
            holder.txt_favorite!!.setText(R.string.favorite_send)
            // Updates the shared match_list entry at this position, the same entry the note
            // listener later reads.
            Mat_Match_Adapter.match_list.get(position).isfavorite = "1"
            holder.favirates!!.setClickable(true)
            holder.line_favirotes!!.setClickable(true)
            o_2(Mat_Match_Adapter.context).apply {
                o(R.string.app_name_tamil)
                g(R.string.add_fav_note)
                m(
                    Mat_Match_Adapter.context.resources.getString(R.string.no),
                    DialogInterface.OnClickListener { di, i -> ignoreClick(di, i) }
                )
                // The yes choice gets a listener carrying this position and adapter, so any note
                // is tied to this match.
                j(
                    Mat_Match_Adapter.context.resources.getString(R.string.yes),
                    MatchAdapterAddNoteClickListener(position, adapter)
                )
                c().show()
            }
        } else {
            ToastHelper.showError(
                Mat_Match_Adapter.context, R.string.some_think
            ).show()
        }
        // Runs after either branch, so both favourite views are clickable again whether or not the
        // request succeeded.
        holder.favirates!!.setClickable(true)
        holder.line_favirotes!!.setClickable(true)
    }

    /**
     * Listener for the no choice; its body is empty.
     */
    private fun ignoreClick(di: DialogInterface, i: Int) {
    }
}
