/*
 * Handles the server reply to a favorite request for one row of the filter-profile list. When the
 * first result reports "success", it marks that row and its shared list entry as favorite and
 * offers a yes/no prompt. Choosing yes opens a note dialog whose save button sends the note
 * through Mat_Match_List_New.fav_interest with a nested callback. When that nested reply reports
 * "already fav", it copies the note into the filter list and into matched profiles with the same
 * id, then refreshes both adapters. State is shared through static lists and
 * Mat_Filter_Adapter.context, which must be non-null while these dialogs run.
 */
package brinoria.matrimony_lib.adapter

import android.app.Dialog
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.google.android.material.textfield.TextInputEditText

import app.toast.ToastHelper

import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Fragments.Mat_Filter_profile
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

/**
 * holder is the row whose heart icon and label change; position indexes both
 * Mat_Match_List_New.get_filter_profiles and Mat_Filter_Adapter.match_list, so it must be valid in
 * each.
 */
class FavoriteCallback(
    private val holder: Mat_Filter_Adapter.MovieHolder,
    private val position: Int
) : CustomCallback {

    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        // Only the first element is read, so an empty reply list throws here before any view is
        // touched.
        if (value[0].status == "success") {
            holder.favirates.setBackgroundResource(R.drawable.mat_ic_fave_heart)
            holder.txt_favorite.setText(R.string.favorite_send)
            // "1" is the string flag the profile lists use for a favorite; the matched-profile
            // sync below sets the same value.
            Mat_Match_List_New.get_filter_profiles[position].isfavorite = "1"

            // ask whether the user wants to add a note to the favorite
            val context = Mat_Filter_Adapter.context!!
            val builder = AlertDialog.Builder(context)
            builder.setTitle(R.string.app_name_tamil)
            builder.setMessage(R.string.add_fav_note)
            // The no handler is empty, so the builder's own dismissal is all that happens.
            builder.setNegativeButton(
                Mat_Filter_Adapter.context!!.resources.getString(R.string.no)
            ) { _, _ -> }
            builder.setPositiveButton(
                Mat_Filter_Adapter.context!!.resources.getString(R.string.yes)
            ) { _, _ ->
                // creating popup for notes dailog
                val dialog = Dialog(Mat_Filter_Adapter.context!!)
                dialog.setContentView(R.layout.mat_fav_notes)
                // Only outside touches are blocked; the dialog closes through cancel or a
                // successful save.
                dialog.setCanceledOnTouchOutside(false)

                val saveButton = dialog.findViewById<TextView>(R.id.buttonContinue)
                val cancelButton = dialog.findViewById<TextView>(R.id.buttonedit_one)
                val edt_about = dialog.findViewById<TextInputEditText>(R.id.edt_about)
                edt_about.setHint(R.string.write_note)

                // cancel button
                cancelButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        dialog.dismiss()
                    }
                })

                // save button
                saveButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val edt_note =
                            edt_about.text.toString().trim { it <= ' ' }
                        if (edt_note.length > 0) {
                            // saving fav notes
                            if (Mat_Utils.isNetworkAvailable(Mat_Filter_Adapter.context)) {
                                Mat_Match_List_New.fav_interest(
                                    Mat_Filter_Adapter.context!!,
                                    "favorite",
                                    "fid",
                                    Mat_Filter_Adapter.match_list[position].id!!,
                                    edt_about.text.toString(),
                                    object : CustomCallback {
                                        override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
                                            // Only an "already fav" reply counts as a saved note;
                                            // any other status shows the generic error toast and
                                            // leaves the dialog open.
                                            if (value[0].status == "already fav") {
                                                Mat_Match_List_New.get_filter_profiles[position].favNotes =
                                                    edt_about.text.toString()
                                                Mat_Filter_profile.adapter.notifyDataChanged()
                                                for (u in 0 until Mat_Matched_profile.get_match_profiles.size) {
                                                    // Entries are matched by id, skipping null ids; each
                                                    // match gets the favorite flag and the note, and the
                                                    // matched adapter refreshes once per match.
                                                    if (Mat_Matched_profile.get_match_profiles[u].id != null && Mat_Matched_profile.get_match_profiles[u].id == Mat_Match_List_New.get_filter_profiles[position].id) {
                                                        Mat_Matched_profile.get_match_profiles[u].isfavorite = "1"
                                                        Mat_Matched_profile.get_match_profiles[u].favNotes =
                                                            edt_about.text.toString()
                                                        Mat_Matched_profile.adapter.notifyDataChanged()
                                                    }
                                                }
                                                dialog.dismiss()
                                            } else {
                                                ToastHelper.showResource(
                                                    Mat_Filter_Adapter.context!!,
                                                    R.string.some_think
                                                ).show()
                                            }
                                        }
                                    }
                                )
                            } else {
                                // Without a network no request is sent, and the dialog stays open
                                // for another try.
                                ToastHelper.showResourceMessage(
                                    Mat_Filter_Adapter.context!!,
                                    R.string.internet_toast
                                ).show()
                            }
                        } else {
                            ToastHelper.showResourceMessage(
                                Mat_Filter_Adapter.context!!,
                                R.string.enter_note
                            ).show()
                        }
                    }
                })
                dialog.show()
            }
            builder.create().show()
        } else {
            ToastHelper.showResource(Mat_Filter_Adapter.context!!, R.string.some_think).show()
        }
        // Runs after either status so the heart and its container accept taps again; a reply list
        // that throws at the status check leaves them unclickable.
        holder.favirates.isClickable = true
        holder.line_favirotes.isClickable = true
    }
}
