/*
 * Passes dialog button clicks to Mat_See_full_view_fragment, with the index fixed at construction
 * choosing the handler. The handlers it reaches are instance methods that also take the fragment
 * as an argument. After the fragment they receive the DialogInterface and the platform's which
 * value for the pressed button.
 */
package brinoria.matrimony_lib.Fragments;

import android.content.DialogInterface;

public final class SeeFullViewDialogButtonListener implements DialogInterface.OnClickListener {
    public final int index;
    public final Mat_See_full_view_fragment fragment;

    public SeeFullViewDialogButtonListener(Mat_See_full_view_fragment see_full_view_fragment, int i) {
        this.index = i;
        this.fragment = see_full_view_fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int index = this.index;
        Mat_See_full_view_fragment fragment = this.fragment;
        switch (index) {
            case 0:
                // Called on the fragment and also given it as an argument, so the handler receives
                // the same object twice.
                fragment.interestRequest(fragment, dialogInterface, i);
                break;
            case 1:
                fragment.interestCancel(fragment, dialogInterface, i);
                break;
            case 2:
                // not created: Mat_See_full_view_fragment.i0
                break;
            case 3:
                // not created: Mat_See_full_view_fragment.v
                break;
            case 4:
                // not created: Mat_See_full_view_fragment.N
                break;
            case 5:
                // not created: Mat_See_full_view_fragment.W
                break;
            case 6:
                // not created: Mat_See_full_view_fragment.y
                break;
            case 7:
                // not created: Mat_See_full_view_fragment.E
                break;
            case 8:
                fragment.photoRequestConfirm(fragment, dialogInterface, i);
                break;
            case 9:
                // not created: Mat_See_full_view_fragment.a0
                break;
            default:
                // not created: Mat_See_full_view_fragment$delete_account$1.a
                break;
        }
    }
}
