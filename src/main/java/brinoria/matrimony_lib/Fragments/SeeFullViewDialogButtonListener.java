package brinoria.matrimony_lib.Fragments;

import android.content.DialogInterface;

/**
 * Dialog button listener for the see full view fragment. It forwards the dialog and the clicked
 * button id unchanged.
 */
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
        // Indexes 0 to 9 map to fragment handlers. Every other value, including out-of-range ones,
        // reaches the delete_account$1 handler.
        switch (index) {
            case 0:
                Mat_See_full_view_fragment.A(fragment, dialogInterface, i);
                break;
            case 1:
                Mat_See_full_view_fragment.F(fragment, dialogInterface, i);
                break;
            case 2:
                Mat_See_full_view_fragment.i0(fragment, dialogInterface, i);
                break;
            case 3:
                Mat_See_full_view_fragment.v(fragment, dialogInterface, i);
                break;
            case 4:
                Mat_See_full_view_fragment.N(fragment, dialogInterface, i);
                break;
            case 5:
                Mat_See_full_view_fragment.W(fragment, dialogInterface, i);
                break;
            case 6:
                Mat_See_full_view_fragment.y(fragment, dialogInterface, i);
                break;
            case 7:
                Mat_See_full_view_fragment.E(fragment, dialogInterface, i);
                break;
            case 8:
                Mat_See_full_view_fragment.z(fragment, dialogInterface, i);
                break;
            case 9:
                Mat_See_full_view_fragment.a0(fragment, dialogInterface, i);
                break;
            default:
                Mat_See_full_view_fragment$delete_account$1.a(fragment, dialogInterface, i);
                break;
        }
    }
}
