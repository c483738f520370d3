/*
 * Forwards a dialog button press, with its dialog and button index, to one of two static
 * Mat_See_Adapter.MovieHolder handlers for the stored holder; no position is kept.
 */
package brinoria.matrimony_lib.adapter;

import android.content.DialogInterface;

public final class SeeHolderDialogListener implements DialogInterface.OnClickListener {
    // kind 0 = restoreLineFavoriteClicks, kind 1 = restoreFavoriteClicks
    public final Mat_See_Adapter.MovieHolder holder;
    public final int kind;

    public SeeHolderDialogListener(Mat_See_Adapter.MovieHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any kind other than 0 takes the restoreFavoriteClicks path.
        if (kind == 0) Mat_See_Adapter.MovieHolder.restoreLineFavoriteClicks(holder, dialog, which);
        else Mat_See_Adapter.MovieHolder.restoreFavoriteClicks(holder, dialog, which);
    }
}
