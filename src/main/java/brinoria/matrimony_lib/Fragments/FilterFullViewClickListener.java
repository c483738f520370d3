package brinoria.matrimony_lib.Fragments;

import android.view.View;

/**
 * One click listener class serves many views of the filter full view fragment. The index chosen at
 * construction decides which fragment handler receives the click.
 */
public final class FilterFullViewClickListener implements View.OnClickListener {
    public final int index;
    public final Mat_Filter_full_view_fragment fragment;

    public FilterFullViewClickListener(Mat_Filter_full_view_fragment filter_full_view_fragment, int i) {
        // The index never changes after construction, so a given instance always routes to the
        // same handler.
        this.index = i;
        this.fragment = filter_full_view_fragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        Mat_Filter_full_view_fragment fragment = this.fragment;
        // Indexes 0 to 18 each map to one handler. Any other value, negative ones included, falls
        // to the default branch, so renumbering the cases silently reroutes every existing caller.
        switch (index) {
            case 0:
                Mat_Filter_full_view_fragment.I(fragment, view);
                break;
            case 1:
                Mat_Filter_full_view_fragment.H(fragment, view);
                break;
            case 2:
                Mat_Filter_full_view_fragment.M(fragment, view);
                break;
            case 3:
                Mat_Filter_full_view_fragment.T(fragment, view);
                break;
            case 4:
                Mat_Filter_full_view_fragment.K(fragment, view);
                break;
            case 5:
                Mat_Filter_full_view_fragment.N(fragment, view);
                break;
            case 6:
                Mat_Filter_full_view_fragment.E(fragment, view);
                break;
            case 7:
                Mat_Filter_full_view_fragment.S(fragment, view);
                break;
            case 8:
                Mat_Filter_full_view_fragment.V(fragment, view);
                break;
            case 9:
                Mat_Filter_full_view_fragment.z(fragment, view);
                break;
            case 10:
                Mat_Filter_full_view_fragment.i0(fragment, view);
                break;
            case 11:
                Mat_Filter_full_view_fragment.s(fragment, view);
                break;
            case 12:
                Mat_Filter_full_view_fragment.a0(fragment, view);
                break;
            case 13:
                Mat_Filter_full_view_fragment.R(fragment, view);
                break;
            case 14:
                Mat_Filter_full_view_fragment.G(fragment, view);
                break;
            case 15:
                Mat_Filter_full_view_fragment.w(fragment, view);
                break;
            case 16:
                Mat_Filter_full_view_fragment$first_load$1.j(fragment, view);
                break;
            case 17:
                Mat_Filter_full_view_fragment$first_load$1.f(fragment, view);
                break;
            case 18:
                Mat_Filter_full_view_fragment$first_load$1.a(fragment, view);
                break;
            default:
                Mat_Filter_full_view_fragment$first_load$1.k(fragment, view);
                break;
        }
    }
}
