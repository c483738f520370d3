/*
 * Moves the market selection of MarketListFragment one step forward or back, using the static
 * items list and selectedIndex that the fragment also reads. Each step updates the arrow
 * visibility and the spinner position. It then queries daily_detail_table for rows whose column
 * for the newly selected market is neither '' nor '0', and hands them to the fragment's loadTable.
 */
package app.market;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.view.View;

import java.util.ArrayList;

/** Prev/next market listener for {@link MarketListFragment}; direction 0=next, 1=prev. */
public final class DetailNavListener implements android.view.View.OnClickListener {
    /**
     * 0 steps forward; any other value steps back.
     */
    public final int direction;
    public final MarketListFragment activity;

    @Override public void onClick(View v) {
        if (direction != 0) {
            if (--MarketListFragment.selectedIndex >= 0) {
                activity.nextButton.setVisibility(View.VISIBLE);
                // Stepping back always leaves a later entry, so next is shown; landing on index 0
                // hides prev.
                if (MarketListFragment.selectedIndex == 0) activity.prevButton.setVisibility(View.INVISIBLE);
                activity.marketSpinner.setSelection(MarketListFragment.selectedIndex, true);
                // The market name from items is pasted in as a column name, so it must match a
                // column of daily_detail_table.
                @SuppressLint("Recycle") Cursor cursor = activity.database.rawQuery("select * from daily_detail_table where not " + MarketListFragment.items.get(MarketListFragment.selectedIndex) + "=''" + " and not " + MarketListFragment.items.get(MarketListFragment.selectedIndex) + "='0'", null);
                // With no matching rows loadTable is skipped, and the WebView keeps the previous
                // market's table.
                if (cursor.getCount() > 0) {
                    activity.loadTable(cursor);
                }
                cursor.close();
            }
            return;
        }
        ArrayList<String> items0 = MarketListFragment.items;
        if (++MarketListFragment.selectedIndex < items0.size()) {
            activity.prevButton.setVisibility(View.VISIBLE);
            // Example: with 3 markets and index 1, the increment gives 2, which equals size - 1,
            // so next is hidden.
            if (MarketListFragment.selectedIndex == items0.size() - 1) activity.nextButton.setVisibility(View.INVISIBLE);
            activity.marketSpinner.setSelection(MarketListFragment.selectedIndex, true);
            @SuppressLint("Recycle") Cursor cursor = activity.database.rawQuery("select * from daily_detail_table where not " + MarketListFragment.items.get(MarketListFragment.selectedIndex) + "=''" + " and not " + MarketListFragment.items.get(MarketListFragment.selectedIndex) + "='0'", null);
            if (cursor.getCount() > 0) {
                activity.loadTable(cursor);
            }
            cursor.close();
        }
    }

    /**
     * The fragment is held so that its views, database and loadTable can be reached on each click.
     */
    public DetailNavListener(final MarketListFragment activity, int direction) {
        super();
        this.direction = direction;
        this.activity = activity;
    }
}
