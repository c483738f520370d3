/*
 * Supplies ViewPager2 pages for filtered profiles, one Mat_Filter_full_view_fragment per entry of
 * the static Mat_Match_List_New.get_filter_profiles list. Each fragment is built only from its
 * page index, and the count is read from the list on every call, so after the list changes,
 * notifyDataChanged must run.
 */
package brinoria.matrimony_lib.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import brinoria.matrimony_lib.Activity.Mat_Match_List_New;
import brinoria.matrimony_lib.Fragments.Mat_Filter_full_view_fragment;

/**
 * Adapter for the full-screen filter profile viewer.
 * Each page hosts a {@link Mat_Filter_full_view_fragment}.
 */
public final class Mat_FilterAdapter_view extends FragmentStateAdapter {

    /**
     * Set to the hosting activity by the constructor and replaceable through setContext; nothing
     * else in the adapter reads it.
     */
    private Context context;

    public Mat_FilterAdapter_view(@NonNull FragmentActivity fa) {
        super(fa);
        this.context = fa;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Page index and list index are the same here, so page n shows get_filter_profiles entry
        // n.
        return Mat_Filter_full_view_fragment.Companion.newInstance(position);
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        return Mat_Match_List_New.get_filter_profiles.size();
    }

    public final void notifyDataChanged() {
        notifyDataSetChanged();
    }
}
