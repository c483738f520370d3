/*
 * Handler that ignores what a message contains and, for each message, hands a UiTaskRunner to the
 * edit screen's UI thread: kind 0 runs task 6, kind 1 runs task 7, and any other kind runs task
 * 10.
 */
package app.feedback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.callbacks.UiTaskRunner;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.Edit_selling_Product;

public final class UiThreadHandler extends Handler {
    public static final int DEFAULT_KIND = 0;
    public final Edit_selling_Product product;
    public final int kind;

    @Override
    public final void handleMessage(Message message) {
        int i = kind;
        Edit_selling_Product product = this.product;
        switch (i) {
            case 0: {
                product.runOnUiThread(new UiTaskRunner(this, 6));
                return;
            }
            case 1: {
                product.runOnUiThread(new UiTaskRunner(this, 7));
                return;
            }
            default: {
                product.runOnUiThread(new UiTaskRunner(this, 10));
            }
        }
    }

    public UiThreadHandler(Edit_selling_Product product, Looper looper, int kind) {
        // Messages are handled on the given looper's thread, and runOnUiThread then moves the task
        // to the UI thread, or runs it at once if that is already the UI thread.
        super(looper);
        this.kind = kind;
        this.product = product;
    }
}
