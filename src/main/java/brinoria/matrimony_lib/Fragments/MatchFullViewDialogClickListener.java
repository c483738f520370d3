/*
 * Handles clicks on views inside a custom Dialog shown by Mat_Match_full_view_fragment. The chosen
 * handler receives both the dialog and the fragment, so it can work on the dialog as well as on
 * the fragment.
 */
package brinoria.matrimony_lib.Fragments;

import android.app.Dialog;
import android.view.View;

public final class MatchFullViewDialogClickListener implements View.OnClickListener {
    public final int index;
    public final Dialog dialog;
    public final Mat_Match_full_view_fragment fragment;

    /**
     * Takes the dialog, then the fragment, then the index. The handlers below also take the dialog
     * first.
     */
    public MatchFullViewDialogClickListener(Dialog dialog, Mat_Match_full_view_fragment match_full_view_fragment, int i) {
        this.index = i;
        this.dialog = dialog;
        this.fragment = match_full_view_fragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        Mat_Match_full_view_fragment fragment = this.fragment;
        Dialog dialog = this.dialog;
        switch (index) {
            case 0:
                Mat_Match_full_view_fragment.w(dialog, fragment, view);
                break;
            case 1:
                Mat_Match_full_view_fragment.U(dialog, fragment, view);
                break;
            // Index 2 and any other unmatched value call N.
            default:
                Mat_Match_full_view_fragment.N(dialog, fragment, view);
                break;
        }
    }
}
