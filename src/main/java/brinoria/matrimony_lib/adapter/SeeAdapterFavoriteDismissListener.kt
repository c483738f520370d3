/*
 * Makes the row's two favorite views clickable again each time the attached dialog is dismissed,
 * whether by a button, the back key or code.
 */
package brinoria.matrimony_lib.adapter

import android.content.DialogInterface

class SeeAdapterFavoriteDismissListener(private val holder: Mat_See_Adapter.MovieHolder) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        holder.favirates.isClickable = true
        holder.line_favirotes.isClickable = true
    }
}
