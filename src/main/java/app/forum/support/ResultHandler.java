/*
 * Receives NetworkThread's completion message on the looper given at construction. It then runs a
 * TaskRunnable on the activity's UI thread, using code 8, 9, 10 or 11 according to its fixed
 * action. The message's contents are ignored, and only the action chosen at construction decides
 * which code runs.
 */
package app.forum.support;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.tasks.TaskRunnable;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Answer_Acvtivity;

public final class ResultHandler extends Handler {
    public static final int defaultType = 0;
    public final Answer_Acvtivity activity;
    public final int action;

    public ResultHandler(Answer_Acvtivity activity, Looper looper, int action) {
        super(looper);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        int action = this.action;
        Answer_Acvtivity activity = this.activity;
        // Action 0 maps to 8, 1 to 9 and 2 to 10. Any other value maps to 11.
        switch (action) {
            case 0:
                activity.runOnUiThread(new TaskRunnable(this, 8));
                break;
            case 1:
                activity.runOnUiThread(new TaskRunnable(this, 9));
                break;
            case 2:
                activity.runOnUiThread(new TaskRunnable(this, 10));
                break;
            default:
                activity.runOnUiThread(new TaskRunnable(this, 11));
                break;
        }
    }
}
