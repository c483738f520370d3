/*
 * Handles a dialog button click: it calls one of two DialogInterface listeners stored in a
 * PrefStore, with the choice made by kind.
 */
package app.sdk2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.o0_2;
import androidx.appcompat.app.p_2;

import util.PrefStore;

import net.one97.paytm.nativesdk.BasePaytmSDK;

/**
 * Kind 0 forwards the click to listener second and any other kind to listener first. The dialog is then
 * dismissed.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final p_2 dialog;
    public final int kind;
    public final PrefStore listeners;

    public DialogButtonListener(PrefStore listeners, p_2 dialog, int kind) {
        this.kind = kind;
        this.listeners = listeners;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Every kind other than 0 falls to the default branch, so for example kinds 1 and 7 both
        // reach listener first.
        int kind = this.kind;
        o0_2 dialog = this.dialog;
        PrefStore listeners = this.listeners;
        switch (kind) {
            // The listener receives a new AlertDialog that is never shown, built on the SDK
            // application context, and -1 as the button id; it never receives the dialog being
            // closed.
            case 0:
                ((DialogInterface.OnClickListener) listeners.second).onClick(new AlertDialog.Builder(BasePaytmSDK.getApplicationContext()).create(), -1);
                // The dismiss happens only after the listener returns, so an exception from the
                // listener leaves the dialog open.
                dialog.dismiss();
                return;
            default:
                ((DialogInterface.OnClickListener) listeners.first).onClick(new AlertDialog.Builder(BasePaytmSDK.getApplicationContext()).create(), -1);
                dialog.dismiss();
                return;
        }
    }
}
