/*
 * Forwards a dialog button press, with its dialog and button index, to one of two static
 * Mat_Match_Adapter.MovieHolder handlers for the stored holder; unlike the other holder listeners
 * it keeps no position.
 */
package brinoria.matrimony_lib.adapter;

import android.content.DialogInterface;

public final class MovieHolderDialogClickListener implements DialogInterface.OnClickListener {
    // kind 0 = onFavoriteCancel, kind 1 = onFavoriteReenable
    public final Mat_Match_Adapter.MovieHolder holder;
    public final int kind;

    public MovieHolderDialogClickListener(Mat_Match_Adapter.MovieHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) Mat_Match_Adapter.MovieHolder.onFavoriteCancel(holder, dialog, which);
        else Mat_Match_Adapter.MovieHolder.onFavoriteReenable(holder, dialog, which);
    }
}
