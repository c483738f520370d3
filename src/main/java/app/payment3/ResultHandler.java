/*
 * Handler that, on any message, schedules a PostExecuteRunnable on the activity's UI thread; its
 * own mode, not the message, chooses the outcome, with 0 meaning success and every other value
 * meaning failure.
 */
package app.payment3;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import brinoria.pdf.store.library.MainActivity;

public final class ResultHandler extends Handler {

    public final int mode;
    public final MainActivity activity;

    public ResultHandler(
            MainActivity ma,
            Looper looper,
            final int i
    ){
        // Messages are delivered on the thread that owns this looper.
        super(looper);

        mode = i;
        activity = ma;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (mode) {
            case 0: {
                activity.runOnUiThread(new PostExecuteRunnable(activity, 0));
                break;
            }
            default: {
                activity.runOnUiThread(new PostExecuteRunnable(activity, 1));
                break;
            }
        }
    }
}
