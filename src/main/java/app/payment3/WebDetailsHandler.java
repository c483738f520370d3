/*
 * Handler bound to a given Looper that, on any message, posts a `PaymentResultRunnable` to the
 * `WebDetailsSingle` activity's UI thread. Mode 0 creates the runnable with mode 0, and every
 * other mode creates it with mode 1. The message's contents are not read beyond a null check.
 */
package app.payment3;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import kotlin.jvm.internal.Intrinsics;
import brinoria.pdf.store.library.WebDetailsSingle;

public final class WebDetailsHandler extends Handler {
    public final WebDetailsSingle activity;
    public final int mode;

    public WebDetailsHandler(WebDetailsSingle webDetailsSingle, Looper looper, int mode) {
        // Messages are handled on the passed looper's thread, which need not be the UI thread;
        // `runOnUiThread` bridges to it, running the runnable at once if already there.
        super(looper);
        this.mode = mode;
        this.activity = webDetailsSingle;
    }

    @Override
    public final void handleMessage(Message message) {
        int mode = this.mode;
        WebDetailsSingle webDetailsSingle = this.activity;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(message, "msg");
                webDetailsSingle.runOnUiThread(new PaymentResultRunnable(webDetailsSingle, 0));
                return;
            default:
                Intrinsics.checkNotNullParameter(message, "msg");
                webDetailsSingle.runOnUiThread(new PaymentResultRunnable(webDetailsSingle, 1));
                return;
        }
    }
}
