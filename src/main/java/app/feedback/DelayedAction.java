/*
 * Runnable that acts on the Edit_selling_Product held as the target of a PostUploadThread's own
 * target field; kind picks the action.
 */
package app.feedback;

import android.widget.Toast;

import app.threads.PostUploadThread;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.Edit_selling_Product;

public final class DelayedAction implements Runnable {
    public final PostUploadThread target;
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 opens the terms dialog in its "submit" mode; every other kind only shows a
            // short toast, since duration 0 equals Toast.LENGTH_SHORT.
            case 0: {
                ((Edit_selling_Product) target.target).showTermsDialog("submit");
                break;
            }
            default: {
                Toast.makeText((Edit_selling_Product) target.target,
                        "\u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bcd \u0baa\u0ba4\u0bbf\u0bb5\u0bc7\u0bb1\u0bb5\u0bbf\u0bb2\u0bcd\u0bb2\u0bc8...",
                        0).show();
                break;
            }
        }
    }

    public DelayedAction(PostUploadThread target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
