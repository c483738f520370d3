/*
 * Forwards a view click to one of four static handlers on Mat_See_Adapter.MovieHolder, passing the
 * stored position and holder with the clicked view.
 */
package brinoria.matrimony_lib.adapter;

import android.view.View;

public final class SeeHolderClickListener implements View.OnClickListener {
    // kind 0 = onFavoriteClick, 1 = onFavoriteLineClick, 2 = onInterestClick, 3 = onRequestInterestClick
    public final int kind;
    public final int position;
    public final Mat_See_Adapter.MovieHolder holder;

    public SeeHolderClickListener(int position, Mat_See_Adapter.MovieHolder holder, int kind) {
        this.kind = kind;
        this.position = position;
        this.holder = holder;
    }

    /**
     * Sets the same fields as the first constructor but takes holder and position in swapped
     * order, so either call order builds an identical listener.
     */
    public SeeHolderClickListener(Mat_See_Adapter.MovieHolder holder, int position, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: Mat_See_Adapter.MovieHolder.onFavoriteClick(position, holder, v); break;
            case 1: Mat_See_Adapter.MovieHolder.onFavoriteLineClick(position, holder, v); break;
            case 2: Mat_See_Adapter.MovieHolder.onInterestClick(position, holder, v); break;
            // Kind 3 and any other value outside 0 to 2 reach onRequestInterestClick.
            default: Mat_See_Adapter.MovieHolder.onRequestInterestClick(position, holder, v); break;
        }
    }
}
