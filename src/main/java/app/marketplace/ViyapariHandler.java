/*
 * Forwards any message to the activity's UI thread as a UiTaskRunner step chosen by mode: 20 for
 * mode 0, 21 for any other mode. Message contents are ignored, so the sender only signals that its
 * background work is done.
 */
package app.marketplace;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.callbacks.UiTaskRunner;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.viyaparigal.MainActivity_Viyapari;

public final class ViyapariHandler extends Handler {

    public final int mode;
    public final MainActivity_Viyapari activity;

    @Override
    public final void handleMessage(Message msg) {
        switch (this.mode) {
            case 0:
                this.activity.runOnUiThread(new UiTaskRunner(this, 20));
                break;
            default:
                this.activity.runOnUiThread(new UiTaskRunner(this, 21));
        }

    }

    /**
     * The looper sets which thread receives the message before the hop to the UI thread.
     */
    public ViyapariHandler(MainActivity_Viyapari activity, Looper looper, int mode) {
        super(looper);
        this.mode = mode;
        this.activity = activity;
    }
}
