/*
 * Forwards a click to one of three static Mat_See_profile methods, picked by the action code given
 * at construction, passing the fragment and the clicked view.
 */
package brinoria.matrimony_lib.Fragments;

import android.view.View;

public final class SeeProfileClickListener implements View.OnClickListener {
    public final int action;
    public final Mat_See_profile fragment;

    public SeeProfileClickListener(Mat_See_profile fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Mat_See_profile fragment = this.fragment;
        // 0 calls onRetryClick and 1 calls onFilterClick; every other value, such as 2 or -1,
        // calls showSortDialog.
        switch (action) {
            case 0:
                Mat_See_profile.onRetryClick(fragment, view);
                return;
            case 1:
                Mat_See_profile.onFilterClick(fragment, view);
                return;
            default:
                Mat_See_profile.showSortDialog(fragment, view);
                return;
        }
    }
}
