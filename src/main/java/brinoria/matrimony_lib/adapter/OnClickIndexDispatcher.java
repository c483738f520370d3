/*
 * Forwards a row click, with the list position stored at construction and the clicked view, to a
 * static MovieHolder method on one of five adapters picked by kind. Kind 0 goes to
 * Mat_Blocked_Adapter, 1 to Mat_Dontshow_Adapter, 2 to 4 to Mat_Filter_Adapter, 5 to 7 to
 * Mat_Match_Adapter and 8 to Mat_Other_Adapter. Kinds 9, 10 and any other value go to
 * Mat_See_Adapter. Only the position and the view reach the handlers, so each handler must find
 * its row data from that index.
 */
package brinoria.matrimony_lib.adapter;

import android.view.View;

/** Routes a view click with a list position to the handler selected by {@code kind}. */
public final class OnClickIndexDispatcher implements View.OnClickListener {

    /**
     * One numbering serves all twelve branches across five adapters, so renumbering a case changes
     * which handler every existing caller reaches.
     */
    public final int kind;

    public final int position;

    public OnClickIndexDispatcher(int position, int kind) {
        this.kind = kind;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        switch (kind) {
            case 0:
                Mat_Blocked_Adapter.MovieHolder.openProfileClick(position, view);
                break;
            case 1:
                Mat_Dontshow_Adapter.MovieHolder.onProfileClick(position, view);
                break;
            case 2:
                Mat_Filter_Adapter.MovieHolder.showFavNotesDialog(position, view);
                break;
            case 3:
                Mat_Filter_Adapter.MovieHolder.openFullProfileFromSummary(position, view);
                break;
            case 4:
                Mat_Filter_Adapter.MovieHolder.openFullProfileFromRelated(position, view);
                break;
            case 5:
                Mat_Match_Adapter.MovieHolder.onProfileOpenClick(position, view);
                break;
            case 6:
                Mat_Match_Adapter.MovieHolder.onProfileDetailClick(position, view);
                break;
            case 7:
                Mat_Match_Adapter.MovieHolder.onProfileViewClick(position, view);
                break;
            case 8:
                Mat_Other_Adapter.MovieHolder.onNextPageClick(position, view);
                break;
            case 9:
                Mat_See_Adapter.MovieHolder.showNotesDialog(position, view);
                break;
            case 10:
                Mat_See_Adapter.MovieHolder.openFullViewFromIntrest(position, view);
                break;
            // The default catches 11 and any value outside 0 to 10, sending it to
            // openFullViewFromPhoto.
            default:
                Mat_See_Adapter.MovieHolder.openFullViewFromPhoto(position, view);
                break;
        }
    }
}
