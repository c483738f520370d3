/*
 * Consumes long clicks: each mode branch, and the fallback for unknown modes, returns true.
 * Returning true marks the event as handled, so the view's own long-press handling does not run.
 * The mode value picks which screen's static field is read before returning; MarketItemsFragment
 * passes 0 for its WebView.
 */
package app.market;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import app.pribelor.PribeLorFragment;
import app.pribelor.PribeLorFragment2;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Forum_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.Preview_Activity;
import brinoria.tamilnadu.market.rates.library.activity.PribeLorView;

/** Long-click listener that consumes the event; mode selects the owning screen. */
public final class LongPressListener implements android.view.View.OnLongClickListener {
    /**
     * 0 selects the market-items branch; 1 to 5 have their own branches, and any other value takes
     * the final branch.
     */
    public final int mode;

    /**
     * No branch returns false, so no mode lets the long press through.
     */
    @Override public boolean onLongClick(View v) {
        if (mode != 0) {
            if (mode == 1) {
                FloatingActionButton fabNewQuestion = Forum_Activity.new_quest;
                return true;
            }
            if (mode == 2) {
                SQLiteDatabase sQLiteDatabase = Preview_Activity.db;
                return true;
            }
            if (mode == 3) return true;
            if (mode == 4) {
                int index = PribeLorView.Companion.getDefaultIndex();
                return true;
            }
            if (mode == 5) {
                ArrayList<?> arrayList = PribeLorFragment.availableItems;
                return true;
            }
            ArrayList<?> arrayList2 = PribeLorFragment2.availableItems;
            return true;
        }
        ArrayList<String> items0 = MarketItemsFragment.items0;
        return true;
    }

    /**
     * The mode is fixed at construction; one listener instance serves one screen.
     */
    public LongPressListener(int mode) {
        super();
        this.mode = mode;
    }
}
