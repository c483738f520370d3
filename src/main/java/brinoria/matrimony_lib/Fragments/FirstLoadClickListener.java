/*
 * Dispatches a click to one of eight static methods on Mat_See_full_view_fragment$first_load$1,
 * chosen by the action code fixed at construction; every branch passes the same fragment, Retrofit
 * Response and clicked view.
 */
package brinoria.matrimony_lib.Fragments;

import android.view.View;

import retrofit2.Response;

public final class FirstLoadClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Raw Response, handed unchanged to whichever method the action selects.
     */
    public final Response response;
    public final Mat_See_full_view_fragment fragment;

    public FirstLoadClickListener(Mat_See_full_view_fragment fragment, Response response, int action) {
        this.action = action;
        this.fragment = fragment;
        this.response = response;
    }

    /**
     * Sets the same three fields as the other constructor with its first two arguments swapped, so
     * equal arguments give identical listeners.
     */
    public FirstLoadClickListener(Response response, Mat_See_full_view_fragment fragment, int action) {
        this.action = action;
        this.response = response;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Response response = this.response;
        Mat_See_full_view_fragment fragment = this.fragment;
        // Codes 0 to 6 each select their own method, for example 4 calls e; any other value, such
        // as 7 or -1, reaches default and calls l.
        switch (action) {
            case 0:
                Mat_See_full_view_fragment$first_load$1.i(fragment, response, view);
                return;
            case 1:
                Mat_See_full_view_fragment$first_load$1.f(fragment, response, view);
                return;
            case 2:
                Mat_See_full_view_fragment$first_load$1.k(fragment, response, view);
                return;
            case 3:
                Mat_See_full_view_fragment$first_load$1.a(fragment, response, view);
                return;
            case 4:
                Mat_See_full_view_fragment$first_load$1.e(fragment, response, view);
                return;
            case 5:
                Mat_See_full_view_fragment$first_load$1.j(fragment, response, view);
                return;
            case 6:
                Mat_See_full_view_fragment$first_load$1.h(fragment, response, view);
                return;
            default:
                Mat_See_full_view_fragment$first_load$1.l(fragment, response, view);
                return;
        }
    }
}
