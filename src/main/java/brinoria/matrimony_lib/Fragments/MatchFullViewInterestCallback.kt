/*
 * Handles the server reply to sending interest from the full-view fragment. On success it marks
 * the profile at fragment.pos as requested in the shared match list and refreshes that list's
 * adapter. It also switches the fragment's star, tag, text and click state to show the interest as
 * sent. Any other status shows a generic error toast.
 */
package brinoria.matrimony_lib.Fragments

import brinoria.matrimony_lib.Fragments.Mat_Matched_profile.Companion.adapter
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile.Companion.get_match_profiles
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R
import app.toast.ToastHelper

class MatchFullViewInterestCallback(private val fragment: Mat_Match_full_view_fragment) : CustomCallback {
    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if (value.get(0).status == "success") {
            fragment.intrest.setBackgroundResource(R.drawable.mat_ic_fav_star)
            val typeface = ToastHelper.typeface
            ToastHelper.showResourceMessage(fragment.requireContext(), R.string.add_success).show()
            get_match_profiles.get(fragment.pos).isrequest = "1"
            adapter.notifyDataChanged()
            // Tag "1" matches the isrequest "1" set above, so the star's stored state agrees with
            // the list entry.
            fragment.intrest.tag = "1"
            fragment.intrest.isClickable = true
            fragment.line_intrest.isClickable = true
            fragment.txt_intrest.setText(R.string.interest_sent)
        } else {
            val typeface = ToastHelper.typeface
            ToastHelper.showResource(fragment.requireContext(), R.string.some_think).show()
        }
    }
}
