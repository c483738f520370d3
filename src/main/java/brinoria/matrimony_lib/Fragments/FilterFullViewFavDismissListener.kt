/*
 * Makes both favourite controls clickable again when a dialog closes, as the favourite reply
 * callback also does.
 */
package brinoria.matrimony_lib.Fragments

import android.content.DialogInterface

class FilterFullViewFavDismissListener(private val fragment: Mat_Filter_full_view_fragment) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        fragment.fav.isClickable = true
        fragment.line_fav.isClickable = true
    }
}
