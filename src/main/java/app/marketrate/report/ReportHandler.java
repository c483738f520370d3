/*
 * Receives the fetch thread's completion message and hands the follow-up work to a TaskRunnable on
 * the activity's UI thread. The action fixed at construction chooses task code 5 or 6.
 */
package app.marketrate.report;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Monthly_ratereport_Activity;

import app.tasks.TaskRunnable;

public final class ReportHandler extends Handler {
    public final int action;
    public final Monthly_ratereport_Activity activity;

    public ReportHandler(Monthly_ratereport_Activity activity, Looper looper, int action) {
        super(looper);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The message's what value is ignored; only this handler's own action decides which task
        // runs.
        switch (action) {
            case 0:
                activity.runOnUiThread(new TaskRunnable(this, 5));
                break;
            default:
                activity.runOnUiThread(new TaskRunnable(this, 6));
                break;
        }
    }
}
