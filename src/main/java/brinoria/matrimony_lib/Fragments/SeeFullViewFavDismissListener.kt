/*
 * Whenever the attached dialog closes, by any route, the favourite icon and its row become
 * clickable again.
 */
package brinoria.matrimony_lib.Fragments

import android.content.DialogInterface

internal class SeeFullViewFavDismissListener(private val fragment: Mat_See_full_view_fragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        fragment.fav.isClickable = true
        fragment.line_fav.isClickable = true
    }
}
