package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;

/**
 * The mode chosen at construction picks which runnable goes to the UI thread. The message content
 * is ignored.
 */
public final class ActivityHandler extends Handler {
    public final int mode;
    public final MainActivity activity;

    public static final int MODE_DEFAULT = 0;

    public ActivityHandler(MainActivity activity, Looper looper, int mode) {
        super(looper);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (mode) {
            case MODE_DEFAULT:
                // runOnUiThread runs at once when already on the UI thread, and otherwise posts.
                // Stores the version that has the token, the same work as the default mode.
                activity.runOnUiThread(new PostExecuteTask(this, 1));
                break;
            case 1:
                activity.runOnUiThread(new callbacks.StepDoneRunnable(3));
                break;
            case 2:
                activity.runOnUiThread(activity::unpackDownload);
                break;
            case 3:
                activity.runOnUiThread(new PostExecuteTask(this, 0));
                break;
            // Every mode above 3 gets the same action.
            default:
                activity.runOnUiThread(new PostExecuteTask(this, 1));
                break;
        }
    }
}
