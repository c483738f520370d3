/*
 * Makes the row's two favorite views clickable again whenever the attached dialog is dismissed, by
 * any means.
 */
package brinoria.matrimony_lib.adapter

import android.content.DialogInterface

internal class FavDismissListener(
    private val holder: Mat_Filter_Adapter.MovieHolder
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {

        holder.favirates.isClickable = true
        holder.line_favirotes.isClickable = true

    }

}
