/*
 * Delivers activity results to Mat_Match_full_view_fragment. The index picks both the handler and
 * the type the Object result is cast to.
 */
package brinoria.matrimony_lib.Fragments;

import androidx.activity.result.ActivityResultCallback;

public final class MatchFullViewResultListener implements ActivityResultCallback {
    public final int index;
    public final Mat_Match_full_view_fragment fragment;

    public MatchFullViewResultListener(Mat_Match_full_view_fragment match_full_view_fragment, int i) {
        this.index = i;
        this.fragment = match_full_view_fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int index = this.index;
        Mat_Match_full_view_fragment fragment = this.fragment;
        switch (index) {
            case 0:
                // Index 0 must be registered with a contract that yields an ActivityResult. Any
                // other type makes this cast throw ClassCastException.
                Mat_Match_full_view_fragment.P(fragment, (androidx.activity.result.ActivityResult) obj);
                break;
            default:
                // Other indexes expect a Boolean. A null result passes the cast and reaches v as
                // null.
                Mat_Match_full_view_fragment.v(fragment, (Boolean) obj);
                break;
        }
    }
}
