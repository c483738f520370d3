package app.ui;

import android.app.Dialog;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;

import app.share.task.DispatchRunnable;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.ST_Activity;

/**
 * Item click in the share-app list; both modes behave the same.
 */
public final class ShareTargetClickListener implements AdapterView.OnItemClickListener {

    public final int mode;
    public final Object source;
    public final Object text;
    public final Object dialog;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        Dialog dialog;
        String str;
        LinkResultHandler linkResultHandler;

        switch (this.mode) {
            case 0: {
                dialog = (Dialog) this.dialog;
                str = (String) this.text;
                // source must be a DispatchRunnable whose target is a LinkResultHandler, or the
                // casts throw ClassCastException.
                linkResultHandler = (LinkResultHandler) ((DispatchRunnable) source).target;
                ST_Activity activity = linkResultHandler.activity;
                // Position i indexes activity.resolvedApps, so the list rows must follow that
                // list's order.
                activity.shareToApp((ResolveInfo) activity.resolvedApps.get(i), str);
                dialog.dismiss();
                break;
            }
            default: {
                dialog = (Dialog) this.dialog;
                str = (String) this.text;
                linkResultHandler = (LinkResultHandler) ((DispatchRunnable) source).target;
                ST_Activity activity = linkResultHandler.activity;
                activity.shareToApp((ResolveInfo) activity.resolvedApps.get(i), str);
                dialog.dismiss();
                break;
            }
        }
    }

    /**
     * str is the text passed to the chosen app.
     */
    public ShareTargetClickListener(Object obj, String str, Dialog dialog, int i) {
        this.mode = i;
        this.source = obj;
        this.text = str;
        this.dialog = dialog;
    }
}
