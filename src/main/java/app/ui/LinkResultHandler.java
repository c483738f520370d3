/*
 * Handler bound to the given looper. On any message, it posts to the activity's UI thread a
 * DispatchRunnable built from this handler with code 7. It holds the activity and the shared
 * result array so that runnable can reach them.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.share.task.DispatchRunnable;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.ST_Activity;

public final class LinkResultHandler extends Handler {

    public final ST_Activity activity;
    public final String[] urls;
    public final int code;

    @Override
    public final void handleMessage(Message message) {
        DispatchRunnable task = new DispatchRunnable(this, 7);
        activity.runOnUiThread(task);
    }

    public LinkResultHandler(ST_Activity activity, Looper looper, String[] strArr) {
        super(looper);
        this.activity = activity;
        this.urls = strArr;
        this.code = 0;
    }
}
