/*
 * Brings a finished fetch back to the UI thread. On any message it posts a ReportRunnable to the
 * activity: mode 1 when built with count 0, mode 2 otherwise.
 */
package app.market.rates;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import kotlin.jvm.internal.Intrinsics;

import brinoria.tamilnadu.market.rates.library.activity.PribeLorReport;

public final class ReportHandler extends Handler {
    public final int count;
    public final PribeLorReport report;
    public static final int WHAT_REFRESH = 0;

    public ReportHandler(PribeLorReport report, Looper looper, int i) {
        super(looper);
        this.count = i;
        this.report = report;
    }

    @Override
    public final void handleMessage(Message message) {
        Intrinsics.checkNotNullParameter(message, "msg");
        PribeLorReport report = this.report;
        // The message itself is ignored; only the mode fixed at construction chooses the follow-up
        // step.
        switch (count) {
            case 0:
                report.runOnUiThread(new ReportRunnable(report, 1));
                return;
            default:
                report.runOnUiThread(new ReportRunnable(report, 2));
                return;
        }
    }
}
