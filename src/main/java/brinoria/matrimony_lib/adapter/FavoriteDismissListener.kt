/*
 * When the attached dialog closes by any route, makes the row's heart icon and its container
 * clickable again.
 */
package brinoria.matrimony_lib.adapter

import android.content.DialogInterface
import brinoria.matrimony_lib.adapter.Mat_Match_Adapter.MovieHolder

class FavoriteDismissListener(
    private val holder: MovieHolder
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        holder.favirates.isClickable = true
        holder.line_favirotes.isClickable = true
    }
}
