/*
 * On any message, whatever its contents, posts a UiTaskRunner to the fragment's activity UI
 * thread, passing itself and a code from type: 0 gives 3, 1 gives 4, any other gives 5.
 * requireActivity throws if the fragment is detached.
 */
package app.feedback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.callbacks.UiTaskRunner;

public final class UiHandler extends Handler {
    public final int type;
    public final AllStoryFragment fragment;

    public UiHandler(AllStoryFragment allStoryFragment, Looper looper, int type) {
        super(looper);
        this.type = type;
        this.fragment = allStoryFragment;
    }

    public void handleMessage(Message msg) {
        switch (this.type) {
            case 0:
                this.fragment.requireActivity().runOnUiThread(new UiTaskRunner(this, 3));
                return;
            case 1:
                this.fragment.requireActivity().runOnUiThread(new UiTaskRunner(this, 4));
                return;
            default:
                this.fragment.requireActivity().runOnUiThread(new UiTaskRunner(this, 5));
                return;
        }
    }
}
