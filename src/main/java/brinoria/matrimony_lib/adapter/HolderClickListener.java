/*
 * Forwards a view click to one of two static handlers on Mat_Match_Adapter.MovieHolder, passing
 * the stored list position and holder along with the clicked view.
 */
package brinoria.matrimony_lib.adapter;

import android.view.View;

public final class HolderClickListener implements View.OnClickListener {
    // kind 0 = onInterestClick, kind 1 = onRequestClick
    public final int kind;
    public final int position;
    public final Mat_Match_Adapter.MovieHolder holder;

    public HolderClickListener(int position, Mat_Match_Adapter.MovieHolder holder, int kind) {
        this.kind = kind;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Any kind other than 0, not just 1, routes to onRequestClick.
        if (kind == 0) Mat_Match_Adapter.MovieHolder.onInterestClick(position, holder, v);
        else Mat_Match_Adapter.MovieHolder.onRequestClick(position, holder, v);
    }
}
