/*
 * Runs one action against the Add_selling_Product held as the upload thread's target: action 0
 * opens its terms dialog with "submit", and any other value shows a short toast. Both steps touch
 * the UI, and Toast.makeText needs a thread with a Looper, so this must run on a looper thread
 * such as the main one.
 */
package app.callbacks;

import android.widget.Toast;

import app.threads.PostUploadThread;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_selling_Product;

public final class SellerActionRunnable implements Runnable {
    public final int action;
    public final PostUploadThread holder;

    public SellerActionRunnable(PostUploadThread postUploadThread, int action) {
        this.action = action;
        this.holder = postUploadThread;
    }

    @Override
    public final void run() {
        PostUploadThread postUploadThread = this.holder;
        switch (this.action) {
            case 0:
                ((Add_selling_Product) postUploadThread.target).showTermsDialog("submit");
                return;
            default:
                Toast.makeText((Add_selling_Product) postUploadThread.target, "\u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bcd \u0baa\u0ba4\u0bbf\u0bb5\u0bc7\u0bb1\u0bb5\u0bbf\u0bb2\u0bcd\u0bb2\u0bc8...", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
