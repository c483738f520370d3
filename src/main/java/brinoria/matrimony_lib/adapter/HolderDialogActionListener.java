/*
 * Forwards a dialog button press to one of three static handlers. It passes the stored position,
 * the two untyped objects cast to the types the chosen handler takes, and the dialog and button
 * index.
 */
package brinoria.matrimony_lib.adapter;

import android.content.DialogInterface;

import brinoria.matrimony_lib.Activity.Mat_Noti_Fragment;

public final class HolderDialogActionListener implements DialogInterface.OnClickListener {
    // kind 0 = onUnfavoriteConfirm, kind 1 = onFavoriteRemoveConfirm, kind 2 = deleteNotifications
    public final int kind;
    public final int position;
    /**
     * Holder and owner are typed Object so one class can carry arguments for handlers on different
     * types; the kind fixes which casts are made.
     */
    public final Object holder; // Mat_Match_Adapter.MovieHolder or Mat_Noti_Fragment
    public final Object owner; // Mat_Match_Adapter or String

    public HolderDialogActionListener(int position, Object holder, Object owner, int kind) {
        this.kind = kind;
        this.position = position;
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            Mat_Match_Adapter.MovieHolder.onUnfavoriteConfirm(position, (Mat_Match_Adapter.MovieHolder) holder, (Mat_Match_Adapter) owner, dialog, which);
        } else if (kind == 1) {
            Mat_Match_Adapter.MovieHolder.onFavoriteRemoveConfirm(position, (Mat_Match_Adapter.MovieHolder) holder, (Mat_Match_Adapter) owner, dialog, which);
        } else {
            // Any kind other than 0 or 1 lands here. A holder or owner of another type throws
            // ClassCastException at click time, not at construction.
            Mat_Noti_Fragment.deleteNotifications(position, (Mat_Noti_Fragment) holder, (String) owner, dialog, which);
        }
    }
}
