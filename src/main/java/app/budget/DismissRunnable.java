/*
 * Closes a progress dialog when posted. Both modes do the same thing: they dismiss the dialog only
 * if it is still showing, so a late run after the dialog has closed does nothing.
 */
package app.budget;

import android.app.ProgressDialog;

public final class DismissRunnable implements Runnable {
    public final int mode;
    public final ProgressDialog dialog;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                if (this.dialog.isShowing()) {
                    this.dialog.dismiss();
                }
                break;
            default:
                if (this.dialog.isShowing()) {
                    this.dialog.dismiss();
                }
                break;
        }
    }

    public DismissRunnable(ProgressDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
