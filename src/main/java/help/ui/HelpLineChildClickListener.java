/*
 * Child-click listener for the help line's expandable list: it looks up the clicked item in the
 * HelpLine's groups and reports the click as handled.
 */
package help.ui;

import android.view.View;
import android.widget.ExpandableListView;

import app.data.CategoryData;

import app.store.model.KeyValuePair;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.help_line.HelpLine;

public final class HelpLineChildClickListener
implements ExpandableListView.OnChildClickListener
{
    public final HelpLine helpLine;

    /**
     * Casts the group to CategoryData and the child to KeyValuePair, so an item of another type
     * throws ClassCastException; returning true tells the list the click was consumed.
     */
    @Override
    public final boolean onChildClick(
            ExpandableListView parent,
            View v,
            final int groupPosition,
            final int childPosition,
            final long id
    ) {
        ((KeyValuePair) ((CategoryData)
                helpLine.groups.get(
                        groupPosition
                )
        ).items.get(
                childPosition
        )).getClass();
        return true;
    }

    public HelpLineChildClickListener(
            HelpLine h
    ){

        helpLine = h;
    }
}
