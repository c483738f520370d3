/*
 * Handles clicks on views that depend on a retrofit2 Response, passing the fragment, the Response
 * captured when the listener was built, and the clicked view to a
 * Mat_Filter_full_view_fragment$first_load$1 handler chosen by index. The response reference is
 * final, so a listener keeps the Response it was built with even after the fragment loads a newer
 * one.
 */
package brinoria.matrimony_lib.Fragments;

import android.view.View;

import retrofit2.Response;

public final class FilterFullViewResponseClickListener implements View.OnClickListener {
    public final int index;
    public final Mat_Filter_full_view_fragment fragment;
    /**
     * Raw Response type, so no body type is checked here and the object is passed on as is.
     */
    public final Response response;

    /**
     * The two constructors differ only in parameter order and set the same fields, so either one
     * works for any index.
     */
    public FilterFullViewResponseClickListener(Response response, Mat_Filter_full_view_fragment filter_full_view_fragment, int i) {
        this.index = i;
        this.response = response;
        this.fragment = filter_full_view_fragment;
    }

    public FilterFullViewResponseClickListener(Mat_Filter_full_view_fragment filter_full_view_fragment, Response response, int i) {
        this.index = i;
        this.fragment = filter_full_view_fragment;
        this.response = response;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        Response response = this.response;
        Mat_Filter_full_view_fragment fragment = this.fragment;
        switch (index) {
            case 0:
                Mat_Filter_full_view_fragment$first_load$1.l(fragment, response, view);
                break;
            case 1:
                Mat_Filter_full_view_fragment$first_load$1.c(fragment, response, view);
                break;
            case 2:
                Mat_Filter_full_view_fragment$first_load$1.d(fragment, response, view);
                break;
            case 3:
                Mat_Filter_full_view_fragment$first_load$1.b(fragment, response, view);
                break;
            case 4:
                Mat_Filter_full_view_fragment$first_load$1.i(fragment, response, view);
                break;
            case 5:
                Mat_Filter_full_view_fragment$first_load$1.h(fragment, response, view);
                break;
            case 6:
                Mat_Filter_full_view_fragment$first_load$1.g(fragment, response, view);
                break;
            // Index 7 and every value outside 0 to 6, negatives included, end up in e.
            default:
                Mat_Filter_full_view_fragment$first_load$1.e(fragment, response, view);
                break;
        }
    }
}
