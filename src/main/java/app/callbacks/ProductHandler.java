/*
 * Handler on the given Looper that, for any message, posts a PostExecuteTask to
 * Add_selling_Product's UI thread and ignores the message content. Index 0 uses task code 18 and
 * any other index uses code 21. Message delivery is the only signal.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ui.PostExecuteTask;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_selling_Product;

public final class ProductHandler extends Handler {
    public static final int DEFAULT_WHAT;

    static {
        DEFAULT_WHAT = 0;
    }

    public ProductHandler(Add_selling_Product activity, Looper looper, int index) {
        super(looper);
        this.index = index;
        this.activity = activity;
    }

    public final Add_selling_Product activity;
    public final int index;

    @Override
    public final void handleMessage(Message msg) {
        switch (this.index) {
            case 0:
                this.activity.runOnUiThread(new PostExecuteTask(this, 18));
                return;
            default:
                this.activity.runOnUiThread(new PostExecuteTask(this, 21));
                return;
        }
    }
}
