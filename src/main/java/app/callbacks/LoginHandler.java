/*
 * Handler on the given Looper that, for any message, posts a PostExecuteTask to Activity_Login's
 * UI thread and ignores the message content. Index 0 uses task code 5 and any other index uses
 * code 6. RegistrationThread signals it with an empty message 0 once its request ends.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ui.PostExecuteTask;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Login;

public final class LoginHandler extends Handler {
    public static final int DEFAULT_WHAT;

    static {
        DEFAULT_WHAT = 0;
    }

    public LoginHandler(Activity_Login activity, Looper looper, int index) {
        super(looper);
        this.index = index;
        this.activity = activity;
    }

    public final Activity_Login activity;
    public final int index;

    @Override
    public final void handleMessage(Message msg) {
        switch (this.index) {
            case 0:
                this.activity.runOnUiThread(new PostExecuteTask(this,5));
                return;
            default:
                this.activity.runOnUiThread(new PostExecuteTask(this,6));
                return;
        }
    }
}
