/*
 * Keeps a chip group's tracker in step with the chips added to or removed from that group, then
 * passes every event on to an optional delegate. An added chip gets an id if it lacks one, is
 * stored by id, is checked in the tracker if it is already checked, and receives an internal check
 * listener. A removed chip loses that listener and its entries in both tracker collections.
 */
package app.chip.support;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import app.cynenex.CyneNexHelper;
import app.viewcompat.ViewCompatState;
import app.viewcompat.ViewIdGenerator;
import app.widget.CheckedGroupTracker;

public final class ChipGroupHierarchyListener implements
      ViewGroup.OnHierarchyChangeListener {
    public ViewGroup.OnHierarchyChangeListener delegate;

    public final ChipGroup             chipGroup;

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {this.chipGroup = chipGroup;}

    @Override public final void onChildViewAdded(
            View parent, View child
    ) {
        ChipGroup grp = chipGroup;
        if (parent == grp && child instanceof Chip) {
            // An id of -1 means none is set. An id is generated before the map insert because the
            // id is the map key.
            if (child.getId() == -1) {
                WeakHashMap map = ViewCompatState.viewMap;
                child.setId(ViewIdGenerator.generateId());
            }
            CheckedGroupTracker tracker = grp.p;
            ((Map) tracker.chipsById).put(child.getId(), (Chip) child);
            if (((Chip) child).isChecked()) {
                Chip chip2 = (Chip) child;
                tracker.check(chip2);
            }
            ((Chip) child).setInternalOnCheckedChangeListener(new CyneNexHelper(tracker, 16));
        }
        // The delegate receives every event, for any parent and child, not only the group's own
        // chips.
        if (delegate != null) delegate.onChildViewAdded(
                parent,
                child
        );
    }

    @Override public final void onChildViewRemoved(
            View parent, View child
    ) {
        ChipGroup grp = ChipGroupHierarchyListener.this.chipGroup;
        if (parent == grp && child instanceof Chip) {
            CheckedGroupTracker tracker = grp.p;
            {
                Chip chip2 = (Chip) child;
                chip2.setInternalOnCheckedChangeListener(null);
                ((Map) tracker.chipsById).remove(chip2.getId());
                ((Set) tracker.checkedIds).remove(chip2.getId());
            }
        }
        if (delegate != null) delegate.onChildViewRemoved(
              parent,
              child
        );
    }
}
