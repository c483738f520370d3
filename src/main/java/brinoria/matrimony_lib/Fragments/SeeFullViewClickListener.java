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
        // Indexes 0 to 15 call fragment handlers and 16 to 18 call the handlers of
        // SeeFullViewFirstLoadCallback. All other values, negative included, take the default branch.
        switch (index) {
            case 0:
                // not created: Mat_See_full_view_fragment.s
                break;
            case 1:
                // not created: Mat_See_full_view_fragment.k0
                break;
            case 2:
                // not created: Mat_See_full_view_fragment.T
                break;
            case 3:
                // not created: Mat_See_full_view_fragment.I
                break;
            case 4:
                // not created: Mat_See_full_view_fragment.e0
                break;
            case 5:
                // not created: Mat_See_full_view_fragment.O
                break;
            case 6:
                // not created: Mat_See_full_view_fragment.h0
                break;
            case 7:
                // not created: Mat_See_full_view_fragment.Y
                break;
            case 8:
                // not created: Mat_See_full_view_fragment.g0
                break;
            case 9:
                fragment.onCreateView_lambda_1(fragment, view);
                break;
            case 10:
                fragment.onCreateView_lambda_4(fragment, view);
                break;
            case 11:
                fragment.onCreateViewImageClick(fragment, view);
                break;
            case 12:
                // not created: Mat_See_full_view_fragment.V
                break;
            case 13:
                // not created: Mat_See_full_view_fragment.G
                break;
            case 14:
                // not created: Mat_See_full_view_fragment.t
                break;
            case 15:
                // not created: Mat_See_full_view_fragment.q
                break;
            case 16:
                SeeFullViewFirstLoadCallback.Companion.shareOrPayClick(fragment, view);
                break;
            case 17:
                SeeFullViewFirstLoadCallback.Companion.acceptInterestClick(fragment, view);
                break;
            case 18:
                SeeFullViewFirstLoadCallback.Companion.declineInterestClick(fragment, view);
                break;
            default:
                SeeFullViewFirstLoadCallback.Companion.downloadJathagamClick(fragment, view);
                break;
        }
    }
}
