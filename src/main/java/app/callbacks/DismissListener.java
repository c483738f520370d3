package app.callbacks;

import android.content.DialogInterface;

/** The dismiss listener the terms, article and question dialogs set: it holds no screen, so closing the dialog is all there is. */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;

    public DismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
