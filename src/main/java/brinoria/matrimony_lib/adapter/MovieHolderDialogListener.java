/*
 * Forwards a dialog button press to one of two static Mat_Filter_Adapter.MovieHolder handlers
 * along with the stored holder. Kind 0 runs restoreFavoriteAfterCancel and any other value runs
 * restoreFavoriteAfterNo.
 */
package brinoria.matrimony_lib.adapter;

import android.content.DialogInterface;

/** Routes a filter holder dialog click to the handler selected by {@code kind}. */
public final class MovieHolderDialogListener implements DialogInterface.OnClickListener {

    public final int kind;

    /**
     * The only row state passed on; unlike IndexedHolderDialogListener, no list position is
     * stored.
     */
    public final Mat_Filter_Adapter.MovieHolder holderRef;

    public MovieHolderDialogListener(Mat_Filter_Adapter.MovieHolder movieHolder, int kind) {
        this.kind = kind;
        this.holderRef = movieHolder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Mat_Filter_Adapter.MovieHolder movieHolder = this.holderRef;
        switch (kind) {
            case 0:
                Mat_Filter_Adapter.MovieHolder.restoreFavoriteAfterCancel(movieHolder, dialog, which);
                break;
            default:
                Mat_Filter_Adapter.MovieHolder.restoreFavoriteAfterNo(movieHolder, dialog, which);
                break;
        }
    }
}
