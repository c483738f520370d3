/*
 * Runs fragment code when a dialog of Mat_Match_full_view_fragment is dismissed, choosing one of
 * three handlers by index. Android calls onDismiss however the dialog closes, including a cancel
 * or a dismiss call from code, so these handlers run in each of those cases.
 */
package brinoria.matrimony_lib.Fragments;

import android.content.DialogInterface;

public final class MatchFullViewDismissListener implements DialogInterface.OnDismissListener {
    public final int index;
    public final Mat_Match_full_view_fragment fragment;

    public MatchFullViewDismissListener(Mat_Match_full_view_fragment match_full_view_fragment, int i) {
        this.index = i;
        this.fragment = match_full_view_fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int index = this.index;
        Mat_Match_full_view_fragment fragment = this.fragment;
        switch (index) {
            case 0:
                Mat_Match_full_view_fragment.K(fragment, dialogInterface);
                break;
            case 1:
                Mat_Match_full_view_fragment.p(fragment, dialogInterface);
                break;
            // Index 2 and any unmatched value call g0.
            default:
                Mat_Match_full_view_fragment.g0(fragment, dialogInterface);
                break;
        }
    }
}
