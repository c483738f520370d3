package app.listeners;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * A district header tap (mode 0 call taxi, 1 helplines): the list opens or closes the group
 * itself.
 */
public final class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final Object activity;
    public final int mode;

    public GroupClickListener(Object activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return false;
    }
}
