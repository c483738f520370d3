/*
 * When the dialog it is attached to is dismissed, resets state on the handler's
 * MainActivity_Vanga_Virkka. checkValue goes back to "check", the pending callback is cancelled
 * and the progress bar returns to zero, so the next submit starts from a fresh check.
 */
package app.callbacks;

import android.content.DialogInterface;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.MainActivity_Vanga_Virkka;

public final class OtpDialogDismissListener implements DialogInterface.OnDismissListener {

    public final UiMessageHandler handler;

    public OtpDialogDismissListener(UiMessageHandler handler) {
        this.handler = handler;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        MainActivity_Vanga_Virkka activity_vanga_virkka = this.handler.activity;
        activity_vanga_virkka.checkValue = "check";
        activity_vanga_virkka.pendingCallback.cancel();
        this.handler.activity.progressBar.setProgress(0);
    }
}
