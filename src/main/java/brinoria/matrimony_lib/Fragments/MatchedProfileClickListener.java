/*
 * Forwards clicks on Mat_Matched_profile views to one of three handlers reached through the class,
 * chosen by index and given the fragment and the clicked view.
 */
package brinoria.matrimony_lib.Fragments;

import android.view.View;

public final class MatchedProfileClickListener implements View.OnClickListener {
    public final int index;
    public final Mat_Matched_profile fragment;

    public MatchedProfileClickListener(Mat_Matched_profile matched_profile, int i) {
        this.index = i;
        this.fragment = matched_profile;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        Mat_Matched_profile fragment = this.fragment;
        switch (index) {
            case 0:
                Mat_Matched_profile.x(fragment, view);
                break;
            case 1:
                Mat_Matched_profile.p(fragment, view);
                break;
            // Index 2 and any unmatched value, negatives included, call y, so an unknown index
            // never fails here.
            default:
                Mat_Matched_profile.y(fragment, view);
                break;
        }
    }
}
