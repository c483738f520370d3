/*
 * Routes view clicks on Mat_Match_full_view_fragment to one of twenty handlers chosen by the int
 * given at construction. Indexes 0 to 15 call methods reached through the fragment's class. Index
 * 16 upward calls methods on Mat_Match_full_view_fragment$first_load$1. Each handler is given only
 * the fragment and the clicked view, so it gets no other state from the listener. The switch is
 * the single place that maps an index to its handler.
 */
package brinoria.matrimony_lib.Fragments;

import android.view.View;

public final class MatchFullViewClickListener implements View.OnClickListener {
    /**
     * Any int works. Values not matched by cases 0 to 18, negatives included, go to the default
     * handler.
     */
    public final int index;
    public final Mat_Match_full_view_fragment fragment;

    /**
     * The fragment comes first and the index second.
     */
    public MatchFullViewClickListener(Mat_Match_full_view_fragment match_full_view_fragment, int i) {
        this.index = i;
        this.fragment = match_full_view_fragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        Mat_Match_full_view_fragment fragment = this.fragment;
        switch (index) {
            case 0:
                Mat_Match_full_view_fragment.E(fragment, view);
                break;
            case 1:
                Mat_Match_full_view_fragment.W(fragment, view);
                break;
            case 2:
                Mat_Match_full_view_fragment.j0(fragment, view);
                break;
            case 3:
                Mat_Match_full_view_fragment.J(fragment, view);
                break;
            case 4:
                Mat_Match_full_view_fragment.b0(fragment, view);
                break;
            case 5:
                Mat_Match_full_view_fragment.Q(fragment, view);
                break;
            case 6:
                Mat_Match_full_view_fragment.T(fragment, view);
                break;
            case 7:
                Mat_Match_full_view_fragment.M(fragment, view);
                break;
            case 8:
                Mat_Match_full_view_fragment.S(fragment, view);
                break;
            case 9:
                Mat_Match_full_view_fragment.q(fragment, view);
                break;
            case 10:
                Mat_Match_full_view_fragment.B(fragment, view);
                break;
            case 11:
                Mat_Match_full_view_fragment.G(fragment, view);
                break;
            case 12:
                Mat_Match_full_view_fragment.D(fragment, view);
                break;
            case 13:
                Mat_Match_full_view_fragment.Y(fragment, view);
                break;
            case 14:
                Mat_Match_full_view_fragment.l0(fragment, view);
                break;
            case 15:
                Mat_Match_full_view_fragment.s(fragment, view);
                break;
            case 16:
                // From here the handlers belong to Mat_Match_full_view_fragment$first_load$1, but
                // they still take the fragment as their first argument.
                Mat_Match_full_view_fragment$first_load$1.l(fragment, view);
                break;
            case 17:
                Mat_Match_full_view_fragment$first_load$1.e(fragment, view);
                break;
            case 18:
                Mat_Match_full_view_fragment$first_load$1.i(fragment, view);
                break;
            // Index 19 and every unmatched value call d, so a mistyped index reaches this handler
            // instead of failing.
            default:
                Mat_Match_full_view_fragment$first_load$1.d(fragment, view);
                break;
        }
    }
}
