/*
 * Handles an unfavourite reply the same way as the first removal callback. A "success" status sets
 * isfavorite to "0" and clears favNotes on the shared entry at fragment.pos, refreshes the
 * adapter, restores the empty heart, tag "0" and plain label, and hides the note views. Anything
 * else toasts an error.
 */
package brinoria.matrimony_lib.Fragments

import android.view.View
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R
import app.toast.ToastHelper

internal class FavRemoveSecondCallback(private val fragment: Mat_See_full_view_fragment) : CustomCallback {

    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if (value[0].status.equals("success")) {

            fragment.fav.setBackgroundResource(R.drawable.mat_ic_heart)
            ToastHelper.showResourceMessage(fragment.requireContext(), R.string.unfav_success).show()

            Mat_See_profile.get_see_profiles[fragment.pos].isfavorite = "0"
            Mat_See_profile.get_see_profiles[fragment.pos].favNotes = ""
            Mat_See_profile.adapter.notifyDataChanged()

            fragment.fav.tag = "0"
            fragment.txt_favorite.setText(R.string.favorite)
            fragment.notes.visibility = View.GONE
            fragment.notes_view.visibility = View.GONE

            // Emptied together with the hidden views, so the note state matches the cleared
            // favNotes.
            fragment.note_message = ""
        } else {
            ToastHelper.showResource(fragment.requireContext(), R.string.some_think).show()

        }
        // Re-enabled whatever the status, so the favourite controls are usable again.
        fragment.fav.isClickable = true
        fragment.line_fav.isClickable = true
    }
}
