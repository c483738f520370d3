/*
 * Closes a dialog when the attached view is clicked, with the int mode fixed at construction
 * choosing between Dialog.cancel and Dialog.dismiss. The listener keeps nothing beyond the dialog
 * and the mode, so one instance can serve any number of clicks.
 */
package app.payment3;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    /**
     * Any int is accepted; values below 0 or above 28 fall through to the default branch and
     * dismiss the dialog.
     */
    public final int mode;
    public final Dialog dialog;

    public DismissDialogListener(final Dialog dialog, final int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // Modes 21 to 23 cancel the dialog, all others dismiss it.
        switch (this.mode) {
            // Cases 0 to 20 and 24 to 28 share the default's body, so giving one mode its own
            // behaviour means editing only that case.
            case 0: {
                this.dialog.dismiss();
                break;
            }
            case 1: {
                this.dialog.dismiss();
                break;
            }
            case 2: {
                this.dialog.dismiss();
                break;
            }
            case 3: {
                this.dialog.dismiss();
                break;
            }
            case 4: {
                this.dialog.dismiss();
                break;
            }
            case 5: {
                this.dialog.dismiss();
                break;
            }
            case 6: {
                this.dialog.dismiss();
                break;
            }
            case 7: {
                this.dialog.dismiss();
                break;
            }
            case 8: {
                this.dialog.dismiss();
                break;
            }
            case 9: {
                this.dialog.dismiss();
                break;
            }
            case 10: {
                this.dialog.dismiss();
                break;
            }
            case 11: {
                this.dialog.dismiss();
                break;
            }
            case 12: {
                this.dialog.dismiss();
                break;
            }
            case 13: {
                this.dialog.dismiss();
                break;
            }
            case 14: {
                this.dialog.dismiss();
                break;
            }
            case 15: {
                this.dialog.dismiss();
                break;
            }
            case 16: {
                this.dialog.dismiss();
                break;
            }
            case 17: {
                this.dialog.dismiss();
                break;
            }
            case 18: {
                this.dialog.dismiss();
                break;
            }
            case 19: {
                this.dialog.dismiss();
                break;
            }
            case 20: {
                this.dialog.dismiss();
                break;
            }
            // cancel() notifies the dialog's cancel listener, if one is set, and then dismisses,
            // so only these three modes let the dialog's owner tell this close apart from a plain
            // dismiss.
            case 21: {
                this.dialog.cancel();
                break;
            }
            case 22: {
                this.dialog.cancel();
                break;
            }
            case 23: {
                this.dialog.cancel();
                break;
            }
            // Plain dismissal resumes here, directly after the cancelling range.
            case 24: {
                this.dialog.dismiss();
                break;
            }
            case 25: {
                this.dialog.dismiss();
                break;
            }
            case 26: {
                this.dialog.dismiss();
                break;
            }
            case 27: {
                this.dialog.dismiss();
                break;
            }
            case 28: {
                this.dialog.dismiss();
                break;
            }
            // For example, mode 29 or -1 lands here and the dialog is dismissed, not cancelled.
            default: {
                this.dialog.dismiss();
                break;
            }
        }
    }
}
