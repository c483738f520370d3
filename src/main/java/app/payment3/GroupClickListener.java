/*
 * Handles taps for a GroupActivity screen. When the network is available, it records a reload flag
 * and a tab index in the activity's preferences and then finishes the activity. Otherwise it shows
 * a no-network toast and leaves the screen open. The mode given at construction only decides which
 * tab index is stored.
 */
package app.payment3;

import android.view.View;

import app.quadevik.QuadeVikUtils;
import brinoria.pdf.store.library.GroupActivity;

public final class GroupClickListener implements View.OnClickListener {
    public final int mode;
    public final GroupActivity activity;

    public GroupClickListener(GroupActivity activity, int mode) {

        this.mode = mode;
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        // Mode 0 stores tab index 1, and every other mode stores 0, so mode 3 behaves exactly like
        // mode 1.
        switch (mode) {
            case 0:
                if (!QuadeVikUtils.isNetworkAvailable(activity)) {
                    QuadeVikUtils.showToast(activity, activity.getResources().getString(StringIds.no_network_pdf));
                } else {
                    activity.preferences.putString(activity, "but_click_load", "onload");
                    activity.preferences.putInt(activity, "tabs_pos_but_click", 1);
                    activity.finish();
                }
                break;
            default:
                if (!QuadeVikUtils.isNetworkAvailable(activity)) {
                    QuadeVikUtils.showToast(activity, activity.getResources().getString(StringIds.no_network_pdf));
                } else {
                    activity.preferences.putString(activity, "but_click_load", "onload");
                    activity.preferences.putInt(activity, "tabs_pos_but_click", 0);
                    activity.finish();
                }
                break;
        }
    }
}
