/*
 * Receives a worker's completion message on the looper it was built with. While the fragment is
 * still attached, it posts a UiTaskRunner to the activity's UI thread. The runner gets code 26 for
 * kind 0, the post load, and 27 for any other kind.
 */
package mimetec;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.callbacks.UiTaskRunner;

public final class FragmentHandler extends Handler
{
    public static final int DEFAULT_KIND = 0;


    /**
     * Fixed at construction; MimetecFragment passes the same kind as the ContentLoaderThread it
     * pairs with.
     */
    public final int kind;
    public final MimetecFragment fragment;


    public FragmentHandler(MimetecFragment fragment, Looper looper_rec, int kind)
    {
        super(looper_rec);
        this.kind = kind;
        this.fragment = fragment;
    }


    @Override
    public final void handleMessage(Message msg)
    {
        // The fragment may no longer be attached when the message arrives; nothing is run then.
        Activity activity = fragment.getActivity();
        if (activity == null)
        {
            return;
        }
        switch (this.kind)
        {
            case DEFAULT_KIND:
                /////////////////Postscheduler on ui thread///////////////
                activity.runOnUiThread(new UiTaskRunner(this, 26));
                /////////////////////////////////////////////////////////////

                break;
            default:
                activity.runOnUiThread(new UiTaskRunner(this, 27));
                break;
        }

    }
}
