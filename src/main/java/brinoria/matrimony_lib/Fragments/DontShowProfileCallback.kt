/*
 * Handles the reply to marking a profile so it is not shown again from the full-profile pager. A
 * "success" status removes the profile at fragment.pos from the shared Mat_See_profile list,
 * refreshes the list and pager adapters, and writes "profile_reload_one" = "yes" to flag a reload.
 * The activity then finishes if the list is now empty; otherwise the fragment calls first_load for
 * a position still inside the list. Any other status shows the generic error toast.
 */
package brinoria.matrimony_lib.Fragments

import android.view.View
import app.toast.ToastHelper
import brinoria.matrimony_lib.Activity.Mat_See_full_view
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class DontShowProfileCallback(private val fragment: Mat_See_full_view_fragment) : CustomCallback {

    override fun onSucess(value: MutableList<Mat_Delete_Report_Verify>) {
        if (value[0].status == "success") {
            ToastHelper.showResourceMessage(fragment.requireContext(), R.string.pro_dont_msg).show()

            Mat_See_profile.get_see_profiles.removeAt(fragment.pos)
            Mat_See_profile.adapter.notifyDataChanged()
            Mat_See_full_view.pagerAdapter!!.notifyDataChanged()

            fragment.sp.putString(fragment.requireContext(), "profile_reload_one", "yes")

            // These checks use the size after removal: removing the last of two profiles (pos 1,
            // new size 1) makes pos equal size, so pos drops to 0 before first_load.
            when {
                // An emptied list closes the activity and switches the list screen to its no-data
                // state.
                Mat_See_profile.get_see_profiles.size == 0 -> {
                    fragment.requireActivity().finish()
                    Mat_See_profile.no_data_found.visibility = View.VISIBLE
                    Mat_See_profile.match_list.visibility = View.GONE
                    Mat_See_profile.resend.text = fragment.getString(R.string.no_information)
                    Mat_See_profile.retry.visibility = View.INVISIBLE
                }
                fragment.pos < Mat_See_profile.get_see_profiles.size -> {
                    fragment.first_load()
                }
                fragment.pos > Mat_See_profile.get_see_profiles.size -> {
                    fragment.first_load()
                }
                fragment.pos == Mat_See_profile.get_see_profiles.size -> {
                    if (Mat_See_profile.get_see_profiles.size == 0) {
                        fragment.requireActivity().finish()
                    } else {
                        fragment.pos--
                        fragment.first_load()
                    }
                }
            }
        } else {
            ToastHelper.showResource(fragment.requireContext(), R.string.some_think).show()
        }
    }
}
