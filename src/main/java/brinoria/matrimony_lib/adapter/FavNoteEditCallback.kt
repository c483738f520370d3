/*
 * Handles the server reply to a sent favourite note. When the first entry's status is "already
 * fav", the typed note is stored on match_list[position], the adapter redraws and the dialog
 * closes. Any other status shows an error toast and leaves the dialog open.
 */
package brinoria.matrimony_lib.adapter

import app.toast.ToastHelper

import android.app.Dialog
import com.google.android.material.textfield.TextInputEditText
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R
import brinoria.matrimony_lib.adapter.Mat_Match_Adapter.Companion.context
import brinoria.matrimony_lib.adapter.Mat_Match_Adapter.Companion.match_list

class FavNoteEditCallback(
    private val position: Int,
    private val input: TextInputEditText,
    private val adapter: Mat_Match_Adapter,
    private val dialog: Dialog
) : CustomCallback {

    override fun onSucess(value: MutableList<Mat_Delete_Report_Verify>) {
        // An empty reply list makes value[0] throw.
        if (value[0].status == "already fav") {
            match_list[position].favNotes = input.text.toString()
            adapter.notifyDataSetChanged()
            dialog.dismiss()
        } else {
            ToastHelper.showError(context, R.string.some_think).show()
        }
    }
}
