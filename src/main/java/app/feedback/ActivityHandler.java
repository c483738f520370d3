/*
 * Bound to the supplied Looper, the handler reacts to any message by posting a MultiActionTask to
 * the activity's UI thread, handing it this handler and the ids array. The message itself is never
 * read; only the kind fixed at construction decides the task code.
 */
package app.feedback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.New_Seller_Activity;

public final class ActivityHandler extends Handler {
    /**
     * The only kind value that selects task code 9.
     */
    public static final int DEFAULT_KIND = 0;

    public final New_Seller_Activity activity;
    public final int[] ids;
    public final int kind;

    public ActivityHandler(New_Seller_Activity activity, Looper looper, int[] ids, int kind) {
        super(looper);

        this.kind= kind;
        this.activity = activity;
        this.ids = ids;

    }

    @Override
    public void handleMessage(Message message) {
        // Every kind other than the default one runs task 10 on the UI thread.
        switch (kind){
            case DEFAULT_KIND:
                activity.runOnUiThread(
                        new brinoria.diya_library.activity.MultiActionTask(9, this, ids));
                break;
            default:
                activity.runOnUiThread(
                        new brinoria.diya_library.activity.MultiActionTask(10, this, ids));
                break;
        }

    }
}
