/*
 * Turns a long press on a list row into a single-row selection on Noti_Fragment, then puts the
 * fragment into check_now selection mode and redraws the list.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Noti_Fragment;

public final class ItemLongClickListener implements AdapterView.OnItemLongClickListener
{
    public final Noti_Fragment fragment;

    public ItemLongClickListener(Noti_Fragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id)
    {
        ArrayList<Integer> selectedItems = fragment.selectedItems;
        selectedItems.clear();
        ArrayList<Integer> selectedIds = fragment.selectedIds;
        selectedIds.clear();
        // Both lists are cleared first, so a long press replaces any earlier selection. For
        // example, row 3 stores ids[3] in selectedItems and 3 in selectedIds.
        selectedItems.add(fragment.ids[position]);
        selectedIds.add(position);
        fragment.selectedKey = "check_now";
        fragment.adapter.notifyDataSetChanged();
        // Returning false reports the long press to the AdapterView as not consumed.
        return false;
    }
}
