package brinoria.matrimony_lib.Fragments;

import android.view.View;

/**
 * Shared click listener for views of the see full view fragment. The index set at construction
 * fixes which handler runs.
 */
public final class SeeFullViewClickListener implements View.OnClickListener {
    public final int index;
    public final Mat_See_full_view_fragment fragment;

    public SeeFullViewClickListener(Mat_See_full_view_fragment see_full_view_fragment, int i) {
        // Index values are a contract with every caller that builds this listener; changing a case
        // moves those callers to another handler.
        this.index = i;
        this.fragment = see_full_view_fragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        Mat_See_full_view_fragment fragment = this.fragment;
        // Indexes 0 to 15 call fragment handlers and 16 to 18 call first_load$1 handlers. All
        // other values, negative included, take the default branch.
        switch (index) {
            case 0:
                Mat_See_full_view_fragment.s(fragment, view);
                break;
            case 1:
                Mat_See_full_view_fragment.k0(fragment, view);
                break;
            case 2:
                Mat_See_full_view_fragment.T(fragment, view);
                break;
            case 3:
                Mat_See_full_view_fragment.I(fragment, view);
                break;
            case 4:
                Mat_See_full_view_fragment.e0(fragment, view);
                break;
            case 5:
                Mat_See_full_view_fragment.O(fragment, view);
                break;
            case 6:
                Mat_See_full_view_fragment.h0(fragment, view);
                break;
            case 7:
                Mat_See_full_view_fragment.Y(fragment, view);
                break;
            case 8:
                Mat_See_full_view_fragment.g0(fragment, view);
                break;
            case 9:
                Mat_See_full_view_fragment.H(fragment, view);
                break;
            case 10:
                Mat_See_full_view_fragment.B(fragment, view);
                break;
            case 11:
                Mat_See_full_view_fragment.R(fragment, view);
                break;
            case 12:
                Mat_See_full_view_fragment.V(fragment, view);
                break;
            case 13:
                Mat_See_full_view_fragment.G(fragment, view);
                break;
            case 14:
                Mat_See_full_view_fragment.t(fragment, view);
                break;
            case 15:
                Mat_See_full_view_fragment.q(fragment, view);
                break;
            case 16:
                Mat_See_full_view_fragment$first_load$1.b(fragment, view);
                break;
            case 17:
                Mat_See_full_view_fragment$first_load$1.g(fragment, view);
                break;
            case 18:
                Mat_See_full_view_fragment$first_load$1.d(fragment, view);
                break;
            default:
                Mat_See_full_view_fragment$first_load$1.c(fragment, view);
                break;
        }
    }
}
