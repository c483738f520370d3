/*
 * Picasso image-load callback that shows the shared complete view on success and ignores load
 * errors.
 */
package brinoria.matrimony_lib.Fragments

import android.view.View
import com.squareup.picasso.Callback
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.complete

class PhotoDownloadCallback1 : Callback {

    override fun onSuccess() {
        complete.visibility = View.VISIBLE
    }

    override fun onError(e: Exception) {
    }
}
