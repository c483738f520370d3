package app.listeners;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * A call-taxi entry tap: the entry's own buttons copy or share it, so the tap itself does nothing.
 */
public final class ChildClickListener implements ExpandableListView.OnChildClickListener {

    @Override
    public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        return true;
    }
}
