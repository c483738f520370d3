/*
 * Handler bound to a caller-given Looper that, for every message it receives, posts a UiTaskRunner
 * carrying itself to the fragment's activity UI thread. Mode 0 passes code 24 and any other mode
 * passes code 25.
 */
package app.marketplace;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.callbacks.UiTaskRunner;

public final class FragmentHandler2 extends Handler {
    public final int mode;
    public final ViyapariTabFragment fragment;

    @Override
    public final void handleMessage(Message message) {
        // The branch is chosen by the mode fixed at construction, not by message.what, so every
        // message sent to one instance takes the same path.
        switch (mode) {
            case 0: {
                fragment.requireActivity().runOnUiThread(
                        new UiTaskRunner(this, 24)
                );
                return;
            }
            default: {
                fragment.requireActivity().runOnUiThread(
                        new UiTaskRunner(this, 25)
                );
                return;
            }
        }
    }

    public FragmentHandler2(ViyapariTabFragment setLoading, Looper loading, int mode) {
        super(loading);
        this.mode = mode;
        this.fragment = setLoading;
    }
}
