/*
 * Returns results to Profile_Activity's UI thread. Every message, whatever its content, makes the
 * handler post a TaskRunnable built from itself and an id: 15 in mode 0 and 16 in any other mode.
 */
package app.forum.support;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Profile_Activity;
import app.tasks.TaskRunnable;

public final class ProfileHandler extends Handler {
    public final int mode;
    public final Profile_Activity activity;

    public ProfileHandler(Profile_Activity activity, Looper looper, int mode) {
        super(looper);
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * msg is ignored, so the what value that senders such as ProfileWorker pass has no effect.
     */
    public final void handleMessage(Message msg) {
        Profile_Activity profileMainActivity = this.activity;
        switch (this.mode) {
            case 0:
                profileMainActivity.runOnUiThread(new TaskRunnable(this, 15));
                return;
            default:
                profileMainActivity.runOnUiThread(new TaskRunnable(this, 16));
                return;
        }
    }
}
