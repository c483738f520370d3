/*
 * Forwards a view click to a static handler on Mat_Match_Adapter.MovieHolder, chosen by kind, with
 * the stored position, holder and adapter plus the clicked view.
 */
package brinoria.matrimony_lib.adapter;

import android.view.View;

public final class HolderViewClickListener implements View.OnClickListener {
    // kind 0 = onFavoriteClick, kind 1 = onFavoriteToggle
    public final int kind;
    public final int position;
    public final Mat_Match_Adapter.MovieHolder holder;
    public final Mat_Match_Adapter adapter;

    public HolderViewClickListener(int position, Mat_Match_Adapter.MovieHolder holder, Mat_Match_Adapter adapter, int kind) {
        this.kind = kind;
        this.position = position;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Every kind except 0 falls through to onFavoriteToggle.
        if (kind == 0) Mat_Match_Adapter.MovieHolder.onFavoriteClick(position, holder, adapter, v);
        else Mat_Match_Adapter.MovieHolder.onFavoriteToggle(position, holder, adapter, v);
    }
}
