/*
 * Supplies ViewPager2 pages for seen profiles, one Mat_See_full_view_fragment per entry of the
 * list returned by Mat_See_profile.Companion.getGet_see_profiles. Each fragment is built from its
 * page index alone. The count is read on every call, so after the list changes, notifyDataChanged
 * must run for the pager to show it.
 */
package brinoria.matrimony_lib.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import brinoria.matrimony_lib.Fragments.Mat_See_full_view_fragment;
import brinoria.matrimony_lib.Fragments.Mat_See_profile;

/**
 * Adapter for the full-screen see profile viewer.
 * Each page hosts a {@link Mat_See_full_view_fragment}.
 */
public final class Mat_SeeAdapter_view extends FragmentStateAdapter {

    /**
     * Holds the constructor's activity until setContext replaces it; getContext returns the
     * current value.
     */
    private Context context;

    public Mat_SeeAdapter_view(@NonNull FragmentActivity fa) {
        super(fa);
        this.context = fa;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // No offset is applied, unlike the match viewer, so page n shows list entry n.
        return Mat_See_full_view_fragment.Companion.newInstance(position);
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        return Mat_See_profile.Companion.getGet_see_profiles().size();
    }

    public final void notifyDataChanged() {
        notifyDataSetChanged();
    }
}
