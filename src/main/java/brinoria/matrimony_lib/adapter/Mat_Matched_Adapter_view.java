/*
 * Supplies ViewPager2 pages of match profiles from Mat_Matched_profile's shared list, hiding the
 * first entry when that entry has child profiles. getItemCount and createFragment apply the same
 * test, so in that case page 0 maps to list index 1; otherwise it maps to index 0.
 */
package brinoria.matrimony_lib.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import brinoria.matrimony_lib.Fragments.Mat_Match_full_view_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile;
import brinoria.matrimony_lib.Model.Mat_Get_Match_Profiles;

/**
 * Adapter for the full-screen match profile viewer.
 * Each page hosts a {@link Mat_Match_full_view_fragment}.
 */
public final class Mat_Matched_Adapter_view extends FragmentStateAdapter {

    private Context context;

    public Mat_Matched_Adapter_view(@NonNull FragmentActivity fa) {
        super(fa);
        this.context = fa;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Example: with 5 entries and a first entry that has 2 children, there are 4 pages, and
        // page 3 becomes index 4, the last entry.
        int offset = 0;

        // The first entry is skipped when it carries child profiles.
        if (((Mat_Get_Match_Profiles) Mat_Matched_profile.Companion.getGet_match_profiles().get(0)).getChildList().size() >= 1) {
            offset = 1;
        }

        return Mat_Match_full_view_fragment.Companion.newInstance(offset + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;

        // An empty list gives 0 pages, and get(0) below is not reached.
        if (Mat_Matched_profile.Companion.getGet_match_profiles().size() != 0) {
            if (((Mat_Get_Match_Profiles) Mat_Matched_profile.Companion.getGet_match_profiles().get(0)).getChildList().size() >= 1) {
                // One page fewer than there are entries, matching the offset of 1 in
                // createFragment.
                count = Mat_Matched_profile.Companion.getGet_match_profiles().size() - 1;
            } else {
                count = Mat_Matched_profile.Companion.getGet_match_profiles().size();
            }
        }

        return count;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    public final void notifyDataChanged() {
        notifyDataSetChanged();
    }
}
