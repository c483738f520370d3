package app.listeners;

import android.widget.ExpandableListView;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.call_taxi.SubActivty;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.help_line.HelpLine;

/**
 * Keeps one district open at a time: opening a group closes the one opened before. Mode 0 is
 * SubActivty (index), 1 is HelpLine (expandedGroup).
 */
public final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    public final Object activity;
    public final int mode;

    public GroupExpandListener(Object activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onGroupExpand(int groupPosition) {
        if (mode == 0) {
            SubActivty taxi = (SubActivty) activity;
            if (taxi.index != groupPosition) {
                taxi.expList.collapseGroup(taxi.index);
            }
            taxi.index = groupPosition;
        } else {
            HelpLine help = (HelpLine) activity;
            if (help.expandedGroup != groupPosition) {
                help.expandableList.collapseGroup(help.expandedGroup);
            }
            help.expandedGroup = groupPosition;
        }
    }
}
