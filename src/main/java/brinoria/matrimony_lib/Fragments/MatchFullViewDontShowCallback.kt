/*
 * Handles the server reply to the "don't show" action on the profile open in the full-view
 * fragment, following the same steps as MatchFullViewBlockCallback but with the pro_dont_msg
 * toast. On success the profile leaves the shared Mat_Matched_profile list, that screen's adapter
 * refreshes, and "profile_reload" is set to "yes". The fragment then moves to a neighbouring
 * profile or closes. Any other status shows a generic error toast.
 */
package brinoria.matrimony_lib.Fragments

import android.view.View
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile.Companion.adapter
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile.Companion.get_match_profiles
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile.Companion.match_list
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile.Companion.no_data_found
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile.Companion.resend
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile.Companion.retry
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R
import app.toast.ToastHelper

class MatchFullViewDontShowCallback(private val fragment: Mat_Match_full_view_fragment) : CustomCallback {
    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        if ((value[0].status == "success")) {
            val typeface = ToastHelper.typeface
            ToastHelper.showResourceMessage(fragment.requireContext(), R.string.pro_dont_msg).show()
            get_match_profiles.removeAt(fragment.pos)
            adapter.notifyDataChanged()
            fragment.sp.putString(fragment.requireContext(), "profile_reload", "yes")
            // Branches are checked in order against the shortened list: an empty list closes the
            // activity, a pos still inside the list reloads in place, and a pos equal to the size
            // steps back one.
            when {
                (get_match_profiles.size == 0) -> {
                    fragment.requireActivity().finish()
                    no_data_found.visibility =
                        View.VISIBLE
                    match_list.visibility = View.GONE
                    resend.setText(R.string.no_information)
                    retry.visibility =
                        View.INVISIBLE
                }
                (fragment.pos < get_match_profiles.size) -> {
                    fragment.first_load()
                }
                (fragment.pos > get_match_profiles.size) -> {
                    fragment.first_load()
                }
                (fragment.pos == get_match_profiles.size) -> {
                    if (get_match_profiles.size == 0) {
                        fragment.requireActivity().finish()
                    } else {
                        // Example: removing the last of four profiles at pos 3 leaves a size of 3,
                        // so pos becomes 2.
                        fragment.pos -= 1
                        fragment.first_load()
                    }
                }
            }
        } else {
            val typeface = ToastHelper.typeface
            ToastHelper.showResource(fragment.requireContext(), R.string.some_think).show()
        }
    }
}
