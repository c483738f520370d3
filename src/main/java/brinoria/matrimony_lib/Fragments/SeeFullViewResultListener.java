/*
 * Delivers activity results to Mat_See_full_view_fragment. The index picks both the handler and
 * the type the raw Object result is cast to.
 */
package brinoria.matrimony_lib.Fragments;

import androidx.activity.result.ActivityResultCallback;

public final class SeeFullViewResultListener implements ActivityResultCallback {
    public final int index;
    public final Mat_See_full_view_fragment fragment;

    public SeeFullViewResultListener(Mat_See_full_view_fragment see_full_view_fragment, int i) {
        this.index = i;
        this.fragment = see_full_view_fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int index = this.index;
        Mat_See_full_view_fragment fragment = this.fragment;
        switch (index) {
            case 0:
                // Index 0 must receive an ActivityResult. A contract yielding another type makes
                // this cast throw ClassCastException.
                Mat_See_full_view_fragment.L(fragment, (androidx.activity.result.ActivityResult) obj);
                break;
            default:
                // All other indexes expect a Boolean. A null result passes the cast and reaches c0
                // as null.
                Mat_See_full_view_fragment.c0(fragment, (Boolean) obj);
                break;
        }
    }
}
