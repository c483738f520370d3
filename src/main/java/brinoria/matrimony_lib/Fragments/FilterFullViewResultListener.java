/*
 * Receives activity results for Mat_Filter_full_view_fragment and forwards them to one of two
 * handlers reached through the class. The index picks both the handler and the type the result is
 * cast to.
 */
package brinoria.matrimony_lib.Fragments;

import androidx.activity.result.ActivityResultCallback;

public final class FilterFullViewResultListener implements ActivityResultCallback {
    public final int index;
    public final Mat_Filter_full_view_fragment fragment;

    public FilterFullViewResultListener(Mat_Filter_full_view_fragment filter_full_view_fragment, int i) {
        this.index = i;
        this.fragment = filter_full_view_fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int index = this.index;
        Mat_Filter_full_view_fragment fragment = this.fragment;
        switch (index) {
            case 0:
                // Index 0 expects an ActivityResult. A contract that delivers another type makes
                // this cast throw ClassCastException.
                Mat_Filter_full_view_fragment.B(fragment, (androidx.activity.result.ActivityResult) obj);
                break;
            default:
                // Every other index expects a Boolean. A null result passes the cast and reaches P
                // as null.
                Mat_Filter_full_view_fragment.P(fragment, (Boolean) obj);
                break;
        }
    }
}
