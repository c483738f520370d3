/*
 * Forwards a dialog button press to one of two static Mat_See_Adapter.MovieHolder confirm
 * handlers, passing the stored position and holder plus the dialog and button index.
 */
package brinoria.matrimony_lib.adapter;

import android.content.DialogInterface;

public final class SeeHolderDialogActionListener implements DialogInterface.OnClickListener {
    // kind 0 = confirmUnfavorite, kind 1 = confirmUnfavoriteFromLine
    public final int kind;
    public final int position;
    public final Mat_See_Adapter.MovieHolder holder;

    public SeeHolderDialogActionListener(int position, Mat_See_Adapter.MovieHolder holder, int kind) {
        this.kind = kind;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every kind other than 0 is handled by confirmUnfavoriteFromLine.
        if (kind == 0) Mat_See_Adapter.MovieHolder.confirmUnfavorite(position, holder, dialog, which);
        else Mat_See_Adapter.MovieHolder.confirmUnfavoriteFromLine(position, holder, dialog, which);
    }
}
