/*
 * Connects dialog button clicks to Mat_Match_full_view_fragment. The index fixed at construction
 * picks one of eleven handlers. Each handler receives the fragment, the DialogInterface that was
 * clicked, and the which value Android supplies for the pressed button or list item, unchanged.
 */
package brinoria.matrimony_lib.Fragments;

import android.content.DialogInterface;

public final class MatchFullViewDialogButtonListener implements DialogInterface.OnClickListener {
    public final int index;
    public final Mat_Match_full_view_fragment fragment;

    public MatchFullViewDialogButtonListener(Mat_Match_full_view_fragment match_full_view_fragment, int i) {
        this.index = i;
        this.fragment = match_full_view_fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int index = this.index;
        Mat_Match_full_view_fragment fragment = this.fragment;
        switch (index) {
            case 0:
                Mat_Match_full_view_fragment.f0(fragment, dialogInterface, i);
                break;
            case 1:
                Mat_Match_full_view_fragment.y(fragment, dialogInterface, i);
                break;
            case 2:
                Mat_Match_full_view_fragment.A(fragment, dialogInterface, i);
                break;
            case 3:
                Mat_Match_full_view_fragment.V(fragment, dialogInterface, i);
                break;
            case 4:
                Mat_Match_full_view_fragment.u(fragment, dialogInterface, i);
                break;
            case 5:
                Mat_Match_full_view_fragment.i0(fragment, dialogInterface, i);
                break;
            case 6:
                Mat_Match_full_view_fragment.x(fragment, dialogInterface, i);
                break;
            case 7:
                Mat_Match_full_view_fragment.I(fragment, dialogInterface, i);
                break;
            case 8:
                Mat_Match_full_view_fragment.C(fragment, dialogInterface, i);
                break;
            case 9:
                Mat_Match_full_view_fragment.X(fragment, dialogInterface, i);
                break;
            // Index 10 and any unmatched value go to
            // Mat_Match_full_view_fragment$delete_account$1.b instead of a method of the
            // fragment's class.
            default:
                Mat_Match_full_view_fragment$delete_account$1.b(fragment, dialogInterface, i);
                break;
        }
    }
}
