/*
 * Relays any message to the fragment's activity UI thread as a numbered UiTaskRunner step chosen
 * by mode: 22 for mode 0, 23 for any other mode. The message's contents are ignored, so senders
 * only signal that their work is done.
 */
package app.marketplace;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.callbacks.UiTaskRunner;

public final class FragmentHandler extends Handler {

    public final int mode;
    public final TraderListFragment fragment;

    @Override
    public final void handleMessage(Message msg) {
        switch (this.mode) {
            case 0:
                // requireActivity throws IllegalStateException once the fragment is no longer
                // attached, so a message handled after that fails here.
                this.fragment.requireActivity().runOnUiThread(new UiTaskRunner(this, 22));
                break;
            default:
                this.fragment.requireActivity().runOnUiThread(new UiTaskRunner(this, 23));
        }

    }

    public FragmentHandler(TraderListFragment fragment, Looper looper, int mode) {
        super(looper);
        this.mode = mode;
        this.fragment = fragment;
    }
}
