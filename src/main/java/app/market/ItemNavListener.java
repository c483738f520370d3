/*
 * Moves the item selection of MarketItemsFragment one step forward or back over the static items0
 * list and selectedIndex. Each step updates the arrows, moves the spinner and recolours the
 * selected spinner text black. It then loads the daily_detail_table rows for that item name into
 * the fragment's table. The spinner listener and the fragment's onCreateView use the same static
 * index, so all three stay in step.
 */
package app.market;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/** Prev/next item-list listener for {@link MarketItemsFragment}; direction 0=next, 1=prev. */
public final class ItemNavListener implements android.view.View.OnClickListener {
    /**
     * 0 steps forward; any other value steps back.
     */
    public final int direction;
    public final MarketItemsFragment activity;

    @Override public void onClick(View v) {
        if (direction != 0) {
            if (--MarketItemsFragment.selectedIndex >= 0) {
                activity.nextButton.setVisibility(View.VISIBLE);
                // Reaching the first item hides prev; next is re-shown because a later item now
                // exists.
                if (MarketItemsFragment.selectedIndex == 0) activity.prevButton.setVisibility(View.INVISIBLE);
                activity.marketSpinner.setSelection(MarketItemsFragment.selectedIndex, true);
                ((TextView) activity.marketSpinner.getSelectedView()).setTextColor(Color.BLACK);
                // The item name is bound as a query argument, so names with quotes need no
                // escaping.
                @SuppressLint("Recycle") Cursor cursor = activity.database.rawQuery("select * from daily_detail_table where item_name=?", new String[]{String.valueOf(MarketItemsFragment.items0.get(MarketItemsFragment.selectedIndex))});
                // An empty result leaves the current WebView page unchanged.
                if (cursor.getCount() > 0) {
                    activity.loadTable(cursor);
                }
                cursor.close();
            }
            return;
        }
        ArrayList<String> items = MarketItemsFragment.items0;
        if (++MarketItemsFragment.selectedIndex < items.size()) {
            activity.prevButton.setVisibility(View.VISIBLE);
            // Example: with 4 items and index 2, the increment gives 3, which is size - 1, so next
            // is hidden.
            if (MarketItemsFragment.selectedIndex == items.size() - 1) activity.nextButton.setVisibility(View.INVISIBLE);
            activity.marketSpinner.setSelection(MarketItemsFragment.selectedIndex, true);
            ((TextView) activity.marketSpinner.getSelectedView()).setTextColor(Color.BLACK);
            // The query runs after setSelection, so selectedIndex already names the item that
            // loadTable's title reads.
            @SuppressLint("Recycle") Cursor cursor = activity.database.rawQuery("select * from daily_detail_table where item_name=?", new String[]{String.valueOf(MarketItemsFragment.items0.get(MarketItemsFragment.selectedIndex))});
            if (cursor.getCount() > 0) {
                activity.loadTable(cursor);
            }
            cursor.close();
        }
    }

    public ItemNavListener(final MarketItemsFragment activity, int direction) {
        super();
        this.direction = direction;
        this.activity = activity;
    }
}
