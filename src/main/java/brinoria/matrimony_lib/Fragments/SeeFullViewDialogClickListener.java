/*
 * Handles clicks on views in a custom Dialog shown by Mat_See_full_view_fragment. Both the dialog
 * and the fragment go to one of three fragment methods, chosen by index.
 */
package brinoria.matrimony_lib.Fragments;

import android.app.Dialog;
import android.view.View;

public final class SeeFullViewDialogClickListener implements View.OnClickListener {
    public final int index;
    public final Dialog dialog;
    public final Mat_See_full_view_fragment fragment;

    public SeeFullViewDialogClickListener(Dialog dialog, Mat_See_full_view_fragment see_full_view_fragment, int i) {
        this.index = i;
        this.dialog = dialog;
        this.fragment = see_full_view_fragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        Mat_See_full_view_fragment fragment = this.fragment;
        Dialog dialog = this.dialog;
        switch (index) {
            case 0:
                fragment.dontShowConfirm(fragment, dialog, view);
                break;
            case 1:
                // This handler takes the dialog before the fragment, unlike the other two
                // branches.
                fragment.intialize_variyable_lambda_16_lambda_15(dialog, fragment, view);
                break;
            // Index 2 and every unmatched value reach blockConfirm, so a wrong index still leads
            // to this handler.
            default:
                fragment.blockConfirm(fragment, dialog, view); // index 2: block()
                break;
        }
    }
}
