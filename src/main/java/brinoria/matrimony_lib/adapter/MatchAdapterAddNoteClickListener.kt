/*
 * Shows a note dialog once the user agrees to add a note to a favourited match, then checks the
 * note and submits it. onClick builds the dialog and wires its two buttons. submitNote rejects
 * blank input and checks the network before calling fav_interest with that match's id. On success
 * it flags the match_list entry, refreshes that row and closes the dialog.
 */
package brinoria.matrimony_lib.adapter

import app.toast.ToastHelper

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class MatchAdapterAddNoteClickListener(
    private val position: Int,
    private val adapter: Mat_Match_Adapter
) : DialogInterface.OnClickListener {

    /**
     * Builds a fresh dialog on every click; the clicked dialog and the button index are not used.
     */
    override fun onClick(dialog: DialogInterface, i: Int) {
        val confirm = Dialog(Mat_Match_Adapter.context)
        confirm.setContentView(R.layout.mat_fav_notes)
        // Touching outside does not close it; the edit button and a successful submit both dismiss
        // it.
        confirm.setCanceledOnTouchOutside(false)
        val continueButton = confirm.findViewById<TextView>(R.id.buttonContinue)
        val editButton = confirm.findViewById<TextView>(R.id.buttonedit_one)
        val gen = confirm.findViewById<TextInputEditText>(R.id.edt_about)
        gen.setHint(R.string.write_note)
        editButton.setOnClickListener { view ->
            dismissDialog(confirm, view)
        }
        continueButton.setOnClickListener { view ->
            submitNote(gen, position, adapter, confirm, view)
        }
        confirm.show()
    }

    /**
     * Closes the note dialog without sending anything; the clicked view is unused.
     */
    private fun dismissDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Position i indexes Mat_Match_Adapter.match_list, which is read before the request and again
     * in the callback, so it must still point to the same match by then.
     */
    private fun submitNote(
        gen: TextInputEditText,
        i: Int,
        adapter: Mat_Match_Adapter,
        confirm: Dialog,
        view: View
    ) {
        val text: String = gen.getText().toString()
        // Skip characters <= ' ' at both ends of the note
        var end: Int = text.length - 1
        var start: Int = 0
        var startFound: Boolean = false
        // Example: for "  hi " start moves from 0 to 2 until 'h' sets startFound, then end drops
        // from 4 to 3 and stops on 'i', leaving "hi". For an empty or all-space note start passes
        // end and the range is empty.
        while (true) {
            if (start <= end) {
                val ch: Char
                if (startFound) {
                    ch = text.get(end)
                } else {
                    ch = text.get(start)
                }
                val isWhitespace: Boolean
                // Codes 0 to 32 count, so space, tab, newlines and other control characters are
                // all skipped.
                if (ch.code <= 32) {
                    isWhitespace = true
                } else {
                    isWhitespace = false
                }
                if (startFound) {
                    if (isWhitespace) {
                        end--
                    } else {
                        break
                    }
                } else if (isWhitespace) {
                    start++
                } else {
                    startFound = true
                }
            } else {
                break
            }
        }

        // Only the emptiness of the trimmed range is checked; the note sent below is the full,
        // untrimmed field text.
        if (text.subSequence(start, end + 1).toString().length > 0) {

            // Without a network the request is skipped and the dialog stays open, so the note can
            // be sent again.
            if (Mat_Utils.isNetworkAvailable(Mat_Match_Adapter.context)) {
                Mat_Match_List_New.Companion.fav_interest(
                    Mat_Match_Adapter.context,
                    "favorite",
                    "fid",
                    Mat_Match_Adapter.match_list.get(i).id!!,
                    gen.getText().toString(),
                    object : CustomCallback {
                        override fun onSucess(value: MutableList<Mat_Delete_Report_Verify>) {
                            // Only the first element's status is read; any other status shows a
                            // generic error toast and leaves the dialog open.
                            if (value.get(0).status == "success") {
                                // The flag is set to the string "1" before notifyItemChanged, so
                                // the refreshed row sees it.
                                Mat_Match_Adapter.match_list.get(i).isfavorite = "1"
                                adapter.notifyItemChanged(i)
                                confirm.dismiss()
                            } else {
                                ToastHelper.showError(
                                    Mat_Match_Adapter.context, R.string.some_think
                                ).show()
                            }
                        }
                    })

            } else {
                ToastHelper.showResourceMessage(
                    Mat_Match_Adapter.context, R.string.internet_toast
                ).show()
            }
        } else {
            ToastHelper.showResourceMessage(
                Mat_Match_Adapter.context, R.string.enter_note
            ).show()
        }
    }
}
