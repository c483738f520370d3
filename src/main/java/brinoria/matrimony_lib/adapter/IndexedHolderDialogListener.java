/*
 * Forwards a dialog button press for one Mat_Filter_Adapter row to a static MovieHolder handler.
 * The stored position and holder are passed along with the dialog and the pressed button. Kind 0
 * selects confirmRemoveFavorite and every other value selects confirmUnfavorite.
 */
package brinoria.matrimony_lib.adapter;

import android.content.DialogInterface;

/** Routes a filter holder dialog click for a list position to the handler selected by {@code kind}. */
public final class IndexedHolderDialogListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final int position;

    public final Mat_Filter_Adapter.MovieHolder movieHolder;

    /**
     * Position and holder are fixed when the dialog is built, so if the list changes before the
     * click, the stored index still refers to the old row order.
     */
    public IndexedHolderDialogListener(int position, Mat_Filter_Adapter.MovieHolder movieHolder, int kind) {
        this.kind = kind;
        this.position = position;
        this.movieHolder = movieHolder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        int position = this.position;
        Mat_Filter_Adapter.MovieHolder movieHolder = this.movieHolder;
        switch (kind) {
            case 0:
                Mat_Filter_Adapter.MovieHolder.confirmRemoveFavorite(position, movieHolder, dialog, which);
                break;
            default:
                Mat_Filter_Adapter.MovieHolder.confirmUnfavorite(position, movieHolder, dialog, which);
                break;
        }
    }
}
