/*
 * Makes both favourite controls of the full profile view clickable again whenever the dialog it
 * listens to is dismissed.
 */
package brinoria.matrimony_lib.Fragments

import android.content.DialogInterface

class FavDismissListener(
    private val fragment: Mat_Filter_full_view_fragment
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        fragment.fav.isClickable = true
        fragment.line_fav.isClickable = true
    }

}
