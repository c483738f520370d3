/*
 * Handler bound to a caller-supplied Looper that ignores the message contents and, for any
 * message, posts a PostExecuteTask to the login activity's UI thread, with code 13 for mode 0 and
 * 14 for any other mode.
 */
package app.callbacks;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Login;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ui.PostExecuteTask;

public final class  MessageHandler extends Handler {
    public final Activity_Login activity;
    public final int mode;
    public static final int DEFAULT_WHAT = 0;

    public MessageHandler(final Activity_Login activity, Looper looper, final int mode) {
        // The looper sets the thread handleMessage runs on; runOnUiThread moves the work to the UI
        // thread.
        super(looper);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (mode) {
            case 0:
                activity.runOnUiThread(new PostExecuteTask(this, 13));
                break;
            default:
                activity.runOnUiThread(new PostExecuteTask(this, 14));
                break;
        }
    }
}
