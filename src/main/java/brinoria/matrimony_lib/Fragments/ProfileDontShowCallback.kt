/*
 * After the server confirms, removes the profile shown at the fragment's pos from
 * get_filter_profiles and the matching entry from get_match_profiles. It then refreshes both
 * adapters and the pager, and stores "profile_reload_filter" = "yes" through the fragment's sp. If
 * no filtered profiles remain, it shows the no-data views on Mat_Filter_profile and finishes the
 * activity. Otherwise it calls first_load, first stepping pos back by one when the removed profile
 * was the last.
 */
package brinoria.matrimony_lib.Fragments

import android.view.View
import app.toast.ToastHelper
import brinoria.matrimony_lib.Activity.Mat_Filter_full_view
import brinoria.matrimony_lib.Activity.Mat_Match_List_New.Companion.get_filter_profiles
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile.Companion.adapter
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile.Companion.get_match_profiles
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class ProfileDontShowCallback internal constructor(private val filterFragment: Mat_Filter_full_view_fragment) :
    CustomCallback {

    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        // Only the first element's status is read; any other status shows a generic error toast
        // and changes nothing.
        if (value[0].status.equals("success")) {
            ToastHelper.showResourceMessage(
                filterFragment.requireContext(),
                R.string.pro_dont_msg
            ).show()
            // This search must run before the removal below, because it reads the id at
            // get_filter_profiles[pos]. The break stops at the first match, so removeAt never
            // shifts indices under the running loop.
            for (i in 0 until get_match_profiles.size) {
                if (get_match_profiles[i].id.equals(get_filter_profiles[filterFragment.pos].id)) {
                    get_match_profiles.removeAt(i)
                    adapter.notifyDataChanged()
                    break
                }
            }
            get_filter_profiles.removeAt(filterFragment.pos)
            Mat_Filter_profile.adapter.notifyDataChanged()
            Mat_Filter_full_view.pagerAdapter.notifyDataChanged()
            filterFragment.sp.putString(
                filterFragment.requireContext(),
                "profile_reload_filter",
                "yes"
            )
            if (get_filter_profiles.isEmpty()) {
                if (get_filter_profiles.isEmpty()) {
                    Mat_Filter_profile.no_data_found.visibility = View.VISIBLE
                    Mat_Filter_profile.match_list.visibility = View.GONE
                    Mat_Filter_profile.resend.text = filterFragment.getString(R.string.no_information)
                    Mat_Filter_profile.retry.visibility = View.INVISIBLE
                    filterFragment.requireActivity().finish()
                }
            } else if (filterFragment.pos < get_filter_profiles.size) {
                filterFragment.first_load()
            } else if (filterFragment.pos > get_filter_profiles.size) {
                filterFragment.first_load()
            } else if (filterFragment.pos == get_filter_profiles.size) {
                if (get_filter_profiles.isEmpty()) {
                    filterFragment.requireActivity().finish()
                } else {
                    filterFragment.pos = filterFragment.pos - 1
                    filterFragment.first_load()
                }
            }
        } else {
            ToastHelper.showResource(filterFragment.requireContext(), R.string.some_think).show()
        }
    }
}
