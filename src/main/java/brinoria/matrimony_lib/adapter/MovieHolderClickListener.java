/*
 * Forwards a click on a view in a Mat_Filter_Adapter row to one of four static MovieHolder
 * handlers, passing the stored position and holder along with the clicked view. Kind 0 selects
 * onFavoriteToggle, 1 onFavoriteClick, 2 onInterestClick, and any other value onProfileClick.
 */
package brinoria.matrimony_lib.adapter;

import android.view.View;

/** Routes a filter holder click to the handler selected by {@code kind}. */
public final class MovieHolderClickListener implements View.OnClickListener {

    public final int kind;

    public final int position;

    public final Mat_Filter_Adapter.MovieHolder movieHolder;

    /**
     * Both constructors fill the same fields and differ only in argument order.
     */
    public MovieHolderClickListener(int position, Mat_Filter_Adapter.MovieHolder movieHolder, int kind) {
        this.kind = kind;
        this.position = position;
        this.movieHolder = movieHolder;
    }

    public MovieHolderClickListener(Mat_Filter_Adapter.MovieHolder movieHolder, int position, int kind) {
        this.kind = kind;
        this.movieHolder = movieHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // Position was captured when the listener was attached, so it is the row index at bind
        // time, not at click time.
        int position = this.position;
        Mat_Filter_Adapter.MovieHolder movieHolder = this.movieHolder;
        switch (kind) {
            case 0:
                Mat_Filter_Adapter.MovieHolder.onFavoriteToggle(position, movieHolder, view);
                break;
            case 1:
                Mat_Filter_Adapter.MovieHolder.onFavoriteClick(position, movieHolder, view);
                break;
            case 2:
                Mat_Filter_Adapter.MovieHolder.onInterestClick(position, movieHolder, view);
                break;
            default:
                Mat_Filter_Adapter.MovieHolder.onProfileClick(position, movieHolder, view);
                break;
        }
    }
}
