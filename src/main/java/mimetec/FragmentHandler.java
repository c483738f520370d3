package mimetec;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.callbacks.UiTaskRunner;

/**
 * Handler on the looper passed in. Kind picks the UiTaskRunner code: 26 for DEFAULT_KIND, 27
 * otherwise.
 */
public final class FragmentHandler extends Handler
{
    public static final int DEFAULT_KIND = 0;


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
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the message arrives.
        switch (this.kind)
        {
            case DEFAULT_KIND:
                /////////////////Postscheduler on ui thread///////////////
                fragment.requireActivity().runOnUiThread(new UiTaskRunner(this, 26));
                /////////////////////////////////////////////////////////////

                break;
            default:
                fragment.requireActivity().runOnUiThread(new UiTaskRunner(this, 27));
                break;
        }

    }
}
