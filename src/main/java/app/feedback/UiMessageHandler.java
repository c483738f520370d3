/*
 * A Handler on the given Looper that reacts to any message by posting a UiTaskRunner to the
 * fragment's activity UI thread. It uses code 11, 12 or 13 when the what given at construction is
 * 0, 1 or anything else. The incoming message's own contents are ignored.
 */
package app.feedback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.callbacks.UiTaskRunner;

public final class UiMessageHandler extends Handler {

    public final int what;
    public final AllStoryFragment2 fragment;

    public UiMessageHandler(AllStoryFragment2 fragment, Looper looper, int what) {
        super(looper);
        this.what = what;
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (what){
            case 0:
                Runnable runnable = new UiTaskRunner(this, 11);
                this.fragment.requireActivity().runOnUiThread(runnable);
                break;
            case 1:
                Runnable runnable1 = new UiTaskRunner(this, 12);
                this.fragment.requireActivity().runOnUiThread(runnable1);
                break;

            default :
                Runnable runnable2 = new UiTaskRunner(this, 13);
                this.fragment.requireActivity().runOnUiThread(runnable2);

        }

    }
}
