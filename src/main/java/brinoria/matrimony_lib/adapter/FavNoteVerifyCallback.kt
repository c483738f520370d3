/*
 * Handles the reply to a sent favourite note without touching the adapter. On "already fav" it
 * stores the typed note on match_list[position] and closes the dialog; any other status shows an
 * error toast.
 */
package brinoria.matrimony_lib.adapter

import app.toast.ToastHelper

import android.app.Dialog
import com.google.android.material.textfield.TextInputEditText
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R
import brinoria.matrimony_lib.adapter.Mat_Match_Adapter.Companion.context

class FavNoteVerifyCallback(
    private val position: Int,
    private val input: TextInputEditText,
    private val dialog: Dialog
) : CustomCallback {

    override fun onSucess(value: MutableList<Mat_Delete_Report_Verify>) {
        if (value[0].status == "already fav") {
            // No notifyDataSetChanged follows, so visible rows keep their old note until they are
            // rebound elsewhere.
            Mat_Match_Adapter.match_list[position].favNotes = input.text.toString()
            dialog.dismiss()
        } else {
            ToastHelper.showError(context, R.string.some_think).show()
        }

    }
}
