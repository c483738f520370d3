package app.listeners;

import android.widget.ExpandableListView;

/**
 * A district closing (mode 0 call taxi, 1 helplines) needs no further work.
 */
public final class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    public final int mode;

    public GroupCollapseListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onGroupCollapse(int groupPosition) {
    }
}
