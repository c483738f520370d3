/*
 * Receives completion messages on the given looper and forwards each one to the activity's UI
 * thread as a UiTaskRunner. The message contents are ignored; only the handler's kind picks the
 * task number, 18 for kind 0 and 19 for any other kind, and the runner is given this handler.
 */
package app.feedback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.callbacks.UiTaskRunner;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.New_Seller_Wanted_Activity;

public final class SellerWantedHandler extends Handler {
    public final int kind;
    public final New_Seller_Wanted_Activity activity;

    public SellerWantedHandler(New_Seller_Wanted_Activity activity, Looper looper, int kind) {
        super(looper);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (kind) {
            case 0:
                activity.runOnUiThread(new UiTaskRunner(this, 18));
                break;

            default:
                activity.runOnUiThread(new UiTaskRunner(this, 19));
                break;
        }
    }
}
