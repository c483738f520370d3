/*
 * Handler bound to a given Looper. For each message it posts a task on the
 * MainActivity_Vanga_Virkka UI thread, chosen by mode. Mode 0 passes the message itself to
 * MultiActionTask with code 8. Mode 1 and any other mode run PostExecuteTask with codes 27 and 28.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ui.PostExecuteTask;
import brinoria.diya_library.activity.MultiActionTask;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.MainActivity_Vanga_Virkka;

public final class UiMessageHandler extends Handler {
    /**
     * Equals the what value 0 that ServerRequestThread sends, though handleMessage switches on
     * mode and never on msg.what.
     */
    public static final int MESSAGE_WHAT = 0;

    public final MainActivity_Vanga_Virkka activity;
    public final int mode;

    public static final int DEFAULT_ZERO;

    static {
        DEFAULT_ZERO = 0;
    }

    public UiMessageHandler(MainActivity_Vanga_Virkka callback, Looper l, int mode) {
        super(l);
        this.mode = mode;
        this.activity = callback;
    }

    @Override // android.os.Handler
    public final void handleMessage(final Message msg) {
        // every mode hands its work over to the UI thread
        switch (this.mode) {
            case 0:
                // msg is handed to the task. When ServerRequestThread mode 0 sends it, its obj
                // holds the raw server reply.
                this.activity.runOnUiThread(new MultiActionTask(8, this, msg));
                return;
            case 1:
                this.activity.runOnUiThread(new PostExecuteTask(this, 27));
                return;
            default:
                this.activity.runOnUiThread(new PostExecuteTask(this, 28));
                return;
        }
    }
}
