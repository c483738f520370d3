/*
 * Passes the adapter's load-more request on by posting a MultiActionTask to match_list; the
 * companion's dispatchLoadMore then decides, from the value string, which of the fragment's two
 * load methods runs.
 */
package brinoria.matrimony_lib.Fragments

import brinoria.diya_library.activity.MultiActionTask
import brinoria.matrimony_lib.adapter.Mat_Match_Adapter

class MatchedProfileLoadMoreListener(private val matched_profile: Mat_Matched_profile) :
    Mat_Match_Adapter.OnLoadMoreListener {
    override fun onLoadMore(value: String) {
        // The value is carried unchanged into the task, along with action code 1 and the fragment.
        Mat_Matched_profile.match_list.post(MultiActionTask(1, value, matched_profile))
    }

    companion object {

        // An empty value loads more matches, any other value loads more other-caste profiles
        @JvmStatic
        fun dispatchLoadMore(value: String, matched_profile: Mat_Matched_profile) {
            if (value == "") {
                matched_profile.load_more()
            } else {
                matched_profile.load_more_othercaste()
            }
        }
    }

}
