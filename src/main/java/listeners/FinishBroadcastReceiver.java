package listeners;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The app's broadcast receiver, keyed by (owner, kind). Kind 14: the shopping-list editor closes
 * on the "finish" broadcast sent once its list is saved.
 */
public final class FinishBroadcastReceiver extends BroadcastReceiver {
    public final Object owner;
    public final int kind;

    public FinishBroadcastReceiver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 14:
                ((Activity) owner).finish();
                break;
            default:
                break;
        }
    }
}
