/*
 * Handles the server reply to hiding a profile opened in the full-profile pager. On success the
 * entry at fragment.pos is dropped from the list shared through Mat_See_profile. Both the list
 * adapter and Mat_See_full_view's pager adapter are then told the data changed, and the
 * "profile_reload_one" preference is set to "yes". The fragment then finishes its activity when no
 * profiles remain, or otherwise reloads with a valid position. Any other status only shows an
 * error toast.
 */
package brinoria.matrimony_lib.Fragments

import android.view.View
import app.toast.ToastHelper
import brinoria.matrimony_lib.Activity.Mat_See_full_view
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class BlockProfileCallback(private val fragment: Mat_See_full_view_fragment) : CustomCallback {

    override fun onSucess(value: MutableList<Mat_Delete_Report_Verify>) {
        if (value[0].status == "success") {
            ToastHelper.showResourceMessage(fragment.requireContext(), R.string.pro_hide_msg).show()

            // Removal comes first because every branch below compares pos with the shortened size.
            Mat_See_profile.get_see_profiles.removeAt(fragment.pos)
            Mat_See_profile.adapter.notifyDataChanged()
            Mat_See_full_view.pagerAdapter!!.notifyDataChanged()

            fragment.sp.putString(fragment.requireContext(), "profile_reload_one", "yes")

            when {
                Mat_See_profile.get_see_profiles.size == 0 -> {
                    fragment.requireActivity().finish()
                    Mat_See_profile.no_data_found.visibility = View.VISIBLE
                    Mat_See_profile.match_list.visibility = View.GONE
                    Mat_See_profile.resend.setText(R.string.no_information)
                    Mat_See_profile.retry.visibility = View.INVISIBLE
                }
                fragment.pos < Mat_See_profile.get_see_profiles.size -> {
                    fragment.first_load()
                }
                fragment.pos > Mat_See_profile.get_see_profiles.size -> {
                    fragment.first_load()
                }
                // Example: three profiles with pos 2; removal leaves size 2, so pos steps back to
                // 1, the new last profile.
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
