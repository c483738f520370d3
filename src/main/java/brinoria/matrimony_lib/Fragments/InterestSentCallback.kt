/*
 * Updates the detail screen and both shared profile lists after an interest request answers. It
 * marks the profile at the fragment's pos in get_filter_profiles, and every entry with the same id
 * in get_match_profiles, as requested. Each list's adapter is notified after its data changes.
 */
package brinoria.matrimony_lib.Fragments

import app.toast.ToastHelper
import brinoria.matrimony_lib.Activity.Mat_Match_List_New.Companion.get_filter_profiles
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile.Companion.adapter
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile.Companion.get_match_profiles
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

class InterestSentCallback internal constructor(private val filterFragment: Mat_Filter_full_view_fragment) :
    CustomCallback {

    override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
        // Only the first element's status is read; any other status just shows a generic error
        // toast.
        if (value[0].status.equals("success")) {
            filterFragment.txt_intrest.setText(R.string.interest_sent)
            filterFragment.intrest.setBackgroundResource(R.drawable.mat_ic_fav_star)
            ToastHelper.showResourceMessage(
                filterFragment.requireContext(),
                R.string.add_success
            ).show()
            get_filter_profiles[filterFragment.pos].setIsrequest("1")
            Mat_Filter_profile.adapter.notifyDataChanged()
            filterFragment.intrest.tag = "1"
            // Mark the same profile as requested in the matched list too
            for (i in 0 until get_match_profiles.size) {
                // There is no break, so every matched entry with this id is marked and the adapter
                // is notified once per match.
                if (get_match_profiles[i].id.equals(get_filter_profiles[filterFragment.pos].id)) {
                    get_match_profiles[i].setIsrequest("1")
                    adapter.notifyDataChanged()
                }
            }
        } else {
            ToastHelper.showResource(filterFragment.requireContext(), R.string.some_think).show()
        }
    }
}
