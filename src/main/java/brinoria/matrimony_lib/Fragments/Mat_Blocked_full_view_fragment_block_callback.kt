/*
 * Handles the server reply to un-blocking the profile shown in a full-view fragment. On a
 * "success" status it shows a confirmation toast and drops the profile at the fragment's position
 * from the shared list in Mat_Match_List_New. It then refreshes the Mat_Blocked_profile list
 * adapter and the Mat_Block_full_view pager adapter, and stores "yes" under "profile_reload_one".
 * Finally it closes the screen when no profiles remain, or reloads the fragment at a position that
 * is still valid.
 */
package brinoria.matrimony_lib.Fragments

import android.view.View
import app.toast.ToastHelper
import brinoria.matrimony_lib.Activity.Mat_Block_full_view
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class Mat_Blocked_full_view_fragment_block_callback(private val fragment: Mat_Blocked_full_view_fragment) : CustomCallback {
    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        // Only the first reply entry is read, and an empty reply list makes value[0] throw
        // IndexOutOfBoundsException.
        if (value[0].status == "success") {
            ToastHelper.showResourceMessage(fragment.requireContext(), R.string.pro_un_success).show()
            // The removal comes before both notifications so that the adapters redraw from the
            // shortened list.
            Mat_Match_List_New.get_black_profiles.removeAt(fragment.pos)
            Mat_Blocked_profile.adapter.notifyDataChanged()
            Mat_Block_full_view.pagerAdapter!!.notifyDataChanged()
            fragment.sp.putString(fragment.requireContext(), "profile_reload_one", "yes")
            if (Mat_Match_List_New.get_black_profiles.size == 0) {
                Mat_Blocked_profile.no_data_found.visibility = View.VISIBLE
                Mat_Blocked_profile.match_list.visibility = View.GONE
                Mat_Blocked_profile.resend.setText(R.string.no_information)
                Mat_Blocked_profile.retry.visibility = View.INVISIBLE
                fragment.requireActivity().finish()
            } else if (fragment.pos < Mat_Match_List_New.get_black_profiles.size) {
                // Later profiles shift down one slot, so reloading at the same pos shows the next
                // one: with 3 profiles and pos 0, size becomes 2 and index 0 holds the former
                // second profile.
                fragment.first_load()
            } else if (fragment.pos > Mat_Match_List_New.get_black_profiles.size) {
                fragment.first_load()
            } else if (fragment.pos == Mat_Match_List_New.get_black_profiles.size) {
                if (Mat_Match_List_New.get_black_profiles.size == 0) {
                    fragment.requireActivity().finish()
                } else {
                    // The removed profile was the last one, so step back to the previous one
                    fragment.pos = fragment.pos - 1
                    // With 3 profiles and pos 2, size drops to 2, pos becomes 1 and the new last
                    // profile loads.
                    fragment.first_load()
                }
            }
        } else {
            // Any status other than "success" leaves the list untouched and only shows an error
            // toast.
            ToastHelper.showResource(fragment.requireContext(), R.string.some_think).show()
        }
    }
}
