/*
 * Stores a favorite note after the reply, treating only a first status of "already fav" as saved.
 * The edit box text is written to the filter-profile entry at position and to every matched entry
 * sharing its id, which is also flagged favorite. Both adapters refresh and the dialog is
 * dismissed. Any other status keeps the dialog open and shows an error toast.
 */
package brinoria.matrimony_lib.adapter

import android.app.Dialog
import app.toast.ToastHelper
import com.google.android.material.textfield.TextInputEditText
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Fragments.Mat_Filter_profile
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

internal class FavNoteSaveCallback(
    private val position: Int, private val gen: TextInputEditText, private val confirm: Dialog
) : CustomCallback {

    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {

        if (value[0].status == "already fav") {

            Mat_Match_List_New.get_filter_profiles[position].favNotes = gen.text.toString()
            Mat_Filter_profile.adapter.notifyDataChanged()

            // Matching is by equal non-null id, and every match is updated, each one refreshing
            // the matched adapter.
            for (i in Mat_Matched_profile.get_match_profiles.indices) {
                if (Mat_Matched_profile.get_match_profiles[i].id != null) {
                    if (Mat_Matched_profile.get_match_profiles[i].id == Mat_Match_List_New.get_filter_profiles[position].id) {

                        Mat_Matched_profile.get_match_profiles[i].isfavorite = "1"
                        Mat_Matched_profile.get_match_profiles[i].favNotes = gen.text.toString()
                        Mat_Matched_profile.adapter.notifyDataChanged()

                    }
                }
            }

            confirm.dismiss()

        } else {

            ToastHelper.showResource(Mat_Filter_Adapter.context!!, R.string.some_think).show()

        }
    }

}
