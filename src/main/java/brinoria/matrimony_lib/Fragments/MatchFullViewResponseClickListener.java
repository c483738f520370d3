/*
 * Click listener that gives Mat_Match_full_view_fragment$first_load$1 handlers the fragment, a
 * retrofit2 Response captured when the listener is made, and the clicked view. The index chooses
 * among eight handlers. Because the Response field is final, each listener keeps the response it
 * was built with, even after the fragment receives a newer one.
 */
package brinoria.matrimony_lib.Fragments;

import android.view.View;

import retrofit2.Response;

public final class MatchFullViewResponseClickListener implements View.OnClickListener {
    public final int index;
    public final Mat_Match_full_view_fragment fragment;
    /**
     * Raw type, so the body is not type-checked here and is passed on unchanged.
     */
    public final Response response;

    /**
     * Both constructors set the same three fields and differ only in argument order, so callers
     * may use either one.
     */
    public MatchFullViewResponseClickListener(Mat_Match_full_view_fragment match_full_view_fragment, Response response, int i) {
        this.index = i;
        this.fragment = match_full_view_fragment;
        this.response = response;
    }

    public MatchFullViewResponseClickListener(Response response, Mat_Match_full_view_fragment match_full_view_fragment, int i) {
        this.index = i;
        this.response = response;
        this.fragment = match_full_view_fragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        Response response = this.response;
        Mat_Match_full_view_fragment fragment = this.fragment;
        switch (index) {
            case 0:
                Mat_Match_full_view_fragment$first_load$1.a(fragment, response, view);
                break;
            case 1:
                Mat_Match_full_view_fragment$first_load$1.j(fragment, response, view);
                break;
            case 2:
                Mat_Match_full_view_fragment$first_load$1.g(fragment, response, view);
                break;
            case 3:
                Mat_Match_full_view_fragment$first_load$1.b(fragment, response, view);
                break;
            case 4:
                Mat_Match_full_view_fragment$first_load$1.c(fragment, response, view);
                break;
            case 5:
                Mat_Match_full_view_fragment$first_load$1.k(fragment, response, view);
                break;
            case 6:
                Mat_Match_full_view_fragment$first_load$1.h(fragment, response, view);
                break;
            // Index 7 and all unmatched values, negatives included, call f.
            default:
                Mat_Match_full_view_fragment$first_load$1.f(fragment, response, view);
                break;
        }
    }
}
