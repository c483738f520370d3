/*
 * Each message delivered to the looper runs one order-result task on the activity's UI thread,
 * built from the values captured at construction. The handler keeps no state between messages, so
 * repeated messages repeat the same work.
 */
package app.payment3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler that runs a task with its captured values on the activity's UI thread for each message.
 */
public final class DialogMessageHandler extends Handler {

    public static final int MESSAGE_ID = 0;

    public final String[] messages;
    public final util.PrefStore request;
    public final Context context;
    public final Dialog dialog;
    public final String message;

    public DialogMessageHandler(final Looper looper,
                                final String[] messages,
                                final util.PrefStore request,
                                final Activity activity,
                                final Dialog dialog,
                                final String message) {
        super(looper);
        this.messages = messages;
        this.request = request;
        // Kept as a Context, but handleMessage casts it back to Activity; the constructor
        // accepting only an Activity is what keeps that cast valid.
        this.context = activity;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public final void handleMessage(final Message msg) {
        // msg.what is not checked, so any message, not just MESSAGE_ID, builds a fresh task and
        // starts it.
        Runnable runnable = new callbacks.OrderResultRunnable(messages,
                request,
                context,
                dialog,
                message,
                3);

        ((Activity) context).runOnUiThread(runnable);
    }
}
