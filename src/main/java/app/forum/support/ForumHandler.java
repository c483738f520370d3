/*
 * Brings ForumWorker's background results back to Forum_Activity. Whatever message arrives, the
 * handler posts a TaskRunnable built from itself and a fixed id onto the activity's UI thread: 13
 * for mode 0 and 14 otherwise.
 */
package app.forum.support;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Forum_Activity;
import app.tasks.TaskRunnable;

public final class ForumHandler extends Handler {
    public final int mode;
    public final Forum_Activity activity;

    public ForumHandler(Forum_Activity activity, Looper looper, int mode) {
        super(looper);
        this.mode = mode;
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        Forum_Activity forumActivity = this.activity;
        switch (this.mode) {
            // msg is never read, so only this handler's mode decides the id.
            case 0:
                forumActivity.runOnUiThread(new TaskRunnable(this, 13));
                return;
            default:
                forumActivity.runOnUiThread(new TaskRunnable(this, 14));
                return;
        }
    }
}
