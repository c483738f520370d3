/*
 * Row-click handler for a list of share targets. It reaches the share screen through the
 * LinkResultHandler held as the target of the given DispatchRunnable. It then shares the stored
 * text with the app at the tapped position in resolvedApps and dismisses the dialog. Both modes
 * run the same steps.
 */
package app.ui;

import android.app.Dialog;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;

import app.share.task.DispatchRunnable;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.ST_Activity;

public final class ShareTargetClickListener implements AdapterView.OnItemClickListener {

    public final int mode;
    /**
     * Must be a DispatchRunnable whose target is a LinkResultHandler; any other object makes the
     * casts in onItemClick throw a ClassCastException.
     */
    public final Object source;
    /**
     * Held as an Object and cast back to String on each click.
     */
    public final Object text;
    public final Object dialog;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Dialog dialog;
        String shareText;
        LinkResultHandler linkResultHandler;

        switch (this.mode) {
            case 0: {
                dialog = (Dialog) this.dialog;
                shareText = (String) this.text;
                linkResultHandler = (LinkResultHandler) ((DispatchRunnable) source).target;
                ST_Activity activity = linkResultHandler.activity;
                // The position indexes activity.resolvedApps, so the list rows must follow that
                // list's order.
                activity.shareToApp((ResolveInfo) activity.resolvedApps.get(position), shareText);
                // Because dismissal comes after the share, the dialog stays open if shareToApp
                // throws.
                dialog.dismiss();
                break;
            }
            default: {
                dialog = (Dialog) this.dialog;
                shareText = (String) this.text;
                linkResultHandler = (LinkResultHandler) ((DispatchRunnable) source).target;
                ST_Activity activity = linkResultHandler.activity;
                activity.shareToApp((ResolveInfo) activity.resolvedApps.get(position), shareText);
                dialog.dismiss();
                break;
            }
        }
    }

    /**
     * text is the text passed to the chosen app.
     */
    public ShareTargetClickListener(Object source, String text, Dialog dialog, int mode) {
        this.mode = mode;
        this.source = source;
        this.text = text;
        this.dialog = dialog;
    }
}
