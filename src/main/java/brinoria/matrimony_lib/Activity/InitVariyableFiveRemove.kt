/*
 * Resets Mat_Intrest_Activity's favourite controls from the first record of the reply. A status of
 * "success" shows the empty heart and a confirmation toast, tags fav "0", restores the label, and
 * hides and clears the note, and any other status shows the error toast.
 */
package brinoria.matrimony_lib.Activity

import android.view.View
import app.toast.ToastHelper
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class InitVariyableFiveRemove(private val activity: Mat_Intrest_Activity) : CustomCallback {
    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if (value[0].status == "success") {
            activity.fav.setBackgroundResource(R.drawable.mat_ic_heart)
            ToastHelper.showResourceMessage(
                activity, R.string.unfav_success
            ).show()
            activity.fav.setTag("0")
            activity.txt_favorite.setText(R.string.favorite)
            activity.notes.visibility = View.GONE
            activity.notes_view.visibility = View.GONE
            // Cleared along with hiding notes and notes_view, so the old note text is not kept
            // once the heart is emptied.
            activity.note_message = ""
        } else {
            ToastHelper.showResource(activity, R.string.some_think).show()
        }

        // Runs on both branches, so fav and line_fav are clickable again after any reply.
        activity.fav.isClickable = true
        activity.line_fav.isClickable = true
    }
}
