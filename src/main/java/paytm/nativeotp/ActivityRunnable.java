/*
 * Runnable tied to one NativePlusPayActivity where kind picks the work: kind 0 calls the
 * activity's static runDeferred, and any other kind makes the activity the click listener of its
 * pay button view.
 */
package paytm.nativeotp;

import android.widget.RelativeLayout;

import app.resources.ResourceIds;

import net.one97.paytm.nativesdk.directpages.NativePlusPayActivity;

public final class ActivityRunnable
implements Runnable
{
    public final int kind;
    public final NativePlusPayActivity activity;

    public ActivityRunnable(final NativePlusPayActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Case 0 returns early, so only the other kinds reach the listener setup below.
        switch (this.kind) {
            case 0: {
                NativePlusPayActivity.runDeferred(this.activity);
                return;
            }
        }
        ((RelativeLayout)this.activity.findCachedViewById(ResourceIds.payButton)).setOnClickListener(this.activity);
    }
}
