/*
 * Re-enables the row's two favourite controls whenever a dialog is dismissed, whichever way it was
 * closed.
 */
package brinoria.matrimony_lib.adapter

import android.content.DialogInterface

class SeeAdapterFavoriteDismissListenerAlt(private val holder: Mat_See_Adapter.MovieHolder) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        holder.favirates.isClickable = true
        holder.line_favirotes.isClickable = true
    }
}
