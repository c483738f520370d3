package brinoria.matrimony_lib.Fragments

/**
 * Shows a change to a matched profile (seen, hidden, blocked) in the matches list: the full
 * views call it after they update Mat_Matched_profile.get_match_profiles or the local match rows.
 */
class Mat_Matching_Notify_count private constructor() {

    /** Redraws the matches list, if it has been shown, so its rows follow the shared list. */
    fun show_notify() {
        if (Mat_Matched_profile.isAdapterReady()) {
            Mat_Matched_profile.adapter.notifyDataChanged()
        }
    }

    companion object {
        private val notify = Mat_Matching_Notify_count()

        @JvmStatic
        fun get_notify(): Mat_Matching_Notify_count = notify
    }
}
