/*
 * Delivers messages on the looper passed to its constructor and, for any message, runs a
 * UiTaskRunner on the activity's UI thread. The message content is ignored: the runner's code
 * comes from the id given at construction, with 0 giving 15, 1 giving 16, 2 giving 14 and any
 * other value giving 17.
 */
package app.feedback;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.callbacks.UiTaskRunner;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.New_Seller_Activity;

public final class SellerHandler extends Handler {
    /**
     * Holds the constructor id, not a message's what value.
     */
    public final int what;

    public static final int DEFAULT_WHAT = 0;

    public final New_Seller_Activity activity;

    public SellerHandler(New_Seller_Activity activity, Looper puramaipython, int id) {
        super(puramaipython);

        this.what = id;
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message b) {
        int what = this.what;
        Activity activity = this.activity;
        switch (what) {
            case 0:
                activity.runOnUiThread(new UiTaskRunner(this, 15));
                return;
            case 1:
                activity.runOnUiThread(new UiTaskRunner(this, 16));
                return;
            case 2:
                activity.runOnUiThread(new UiTaskRunner(this, 14));
                return;
            default:
                activity.runOnUiThread(new UiTaskRunner(this, 17));
                return;
        }
    }
}
