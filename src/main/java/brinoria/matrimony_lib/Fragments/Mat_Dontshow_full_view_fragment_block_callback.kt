/*
 * Handles the server reply for the profile shown in a "don't show" full-view fragment. On a
 * "success" status it removes that profile from the shared list in Mat_Match_List_New, with no
 * confirmation toast. It then refreshes the Mat_Dontshow_profile list adapter and the
 * Mat_Dontshow_full_view pager adapter, and stores "yes" under "profile_reload_one". After that it
 * closes the screen once the list is empty, or reloads the fragment at an index that is still in
 * range.
 */
package brinoria.matrimony_lib.Fragments

import android.view.View
import app.toast.ToastHelper
import brinoria.matrimony_lib.Activity.Mat_Dontshow_full_view
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class Mat_Dontshow_full_view_fragment_block_callback(private val fragment: Mat_Dontshow_full_view_fragment) :
    CustomCallback {
    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        // The reply must hold at least one entry, and only the first entry's status decides the
        // outcome.
        if (value[0].status == "success") {
            // The removal has to happen before the adapters are notified and before the size
            // checks below, which all read the shortened list.
            Mat_Match_List_New.get_black_profiles.removeAt(fragment.pos)
            Mat_Dontshow_profile.adapter.notifyDataChanged()
            Mat_Dontshow_full_view.pagerAdapter!!.notifyDataChanged()
            fragment.sp.putString(fragment.requireContext(), "profile_reload_one", "yes")
            // The empty-list view is set up on the underlying list screen before this activity
            // finishes, so the user returns to the no-data message.
            if (Mat_Match_List_New.get_black_profiles.size == 0) {
                Mat_Dontshow_profile.no_data_found.visibility = View.VISIBLE
                Mat_Dontshow_profile.match_list.visibility = View.GONE
                Mat_Dontshow_profile.resend.setText(R.string.no_information)
                Mat_Dontshow_profile.retry.visibility = View.INVISIBLE
                fragment.requireActivity().finish()
            } else if (fragment.pos < Mat_Match_List_New.get_black_profiles.size) {
                // If pos 1 of 4 is removed, size is 3 and index 1 now holds the next profile,
                // which is loaded.
                fragment.first_load()
            } else if (fragment.pos > Mat_Match_List_New.get_black_profiles.size) {
                fragment.first_load()
            } else if (fragment.pos == Mat_Match_List_New.get_black_profiles.size) {
                if (Mat_Match_List_New.get_black_profiles.size == 0) {
                    fragment.requireActivity().finish()
                } else {
                    // The removed profile was the last one, so step back to the previous one
                    fragment.pos = fragment.pos - 1
                    // If pos 3 of 4 is removed, size is 3, so pos becomes 2 and the last remaining
                    // profile loads.
                    fragment.first_load()
                }
            }
        } else {
            ToastHelper.showResource(fragment.requireContext(), R.string.some_think).show()
        }
    }
}
