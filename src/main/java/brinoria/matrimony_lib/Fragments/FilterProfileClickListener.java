/*
 * Forwards clicks on Mat_Filter_profile views to one of two handlers reached through the class,
 * passing the fragment and the clicked view.
 */
package brinoria.matrimony_lib.Fragments;

import android.view.View;

public final class FilterProfileClickListener implements View.OnClickListener {
    public final int index;
    public final Mat_Filter_profile fragment;

    public FilterProfileClickListener(Mat_Filter_profile filter_profile, int i) {
        this.index = i;
        this.fragment = filter_profile;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        Mat_Filter_profile fragment = this.fragment;
        switch (index) {
            case 0:
                Mat_Filter_profile.v(fragment, view);
                break;
            // Any index other than 0 goes to q, so 1 and any unexpected value behave the same.
            default:
                Mat_Filter_profile.q(fragment, view);
                break;
        }
    }
}
