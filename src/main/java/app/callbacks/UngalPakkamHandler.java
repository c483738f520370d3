/*
 * Handler on the given Looper that, for any message, posts a UiTaskRunner to
 * Ungal_pakkam_Activity's UI thread and ignores the message content. Index 0 uses code 1 and any
 * other index uses code 2.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Ungal_pakkam_Activity;

public final class UngalPakkamHandler extends Handler {
    public UngalPakkamHandler(Ungal_pakkam_Activity activity, Looper looper, int index) {
        super(looper);
        this.index = index;
        this.activity = activity;
    }

    public final Ungal_pakkam_Activity activity;
    public final int index;

    @Override
    public final void handleMessage(Message msg) {
        switch (this.index) {
            case 0:
                // Posting through runOnUiThread keeps view work on the UI thread even when the
                // Looper is a different one.
                this.activity.runOnUiThread(new UiTaskRunner(this,1));
                return;
            default:
                this.activity.runOnUiThread(new UiTaskRunner(this,2));
                return;
        }
    }
}
