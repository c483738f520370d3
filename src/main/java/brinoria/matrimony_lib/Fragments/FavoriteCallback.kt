/*
 * Handles the reply to saving a favorite note for the profile shown in the full-profile fragment.
 * Only the status "already fav" counts as success. In that case the note text from the input field
 * is stored on the fragment and on the profile at fragment.pos, which is also marked as favorite.
 * The notes views are shown, the list adapter is refreshed and the dialog is closed.
 */
package brinoria.matrimony_lib.Fragments

import android.app.Dialog
import android.view.View
import app.toast.ToastHelper
import com.google.android.material.textfield.TextInputEditText
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.Model.Mat_Get_Filter_Profiles
import brinoria.matrimony_lib.R

class FavoriteCallback(
    private val fragment: Mat_See_full_view_fragment,
    private val gen: TextInputEditText,
    private val confirm: Dialog
) : CustomCallback {

    override fun onSucess(value: MutableList<Mat_Delete_Report_Verify>) {
        if (value[0].status == "already fav") {
            fragment.note_message = gen.text.toString()
            fragment.notes.visibility = View.VISIBLE
            fragment.notes_view.visibility = View.VISIBLE
            (Mat_See_profile.get_see_profiles[fragment.pos] as Mat_Get_Filter_Profiles).isfavorite = "1"
            (Mat_See_profile.get_see_profiles[fragment.pos] as Mat_Get_Filter_Profiles).favNotes = gen.text.toString()
            Mat_See_profile.adapter.notifyDataChanged()
            confirm.dismiss()
        } else {
            // Any other status leaves the dialog open and shows an error toast.
            ToastHelper.showResource(fragment.requireContext(), R.string.some_think).show()
        }
    }
}
