/*
 * Supplies the pages of a ViewPager2 in one of two set-ups, fixed by which constructor is used.
 * With a Summary, mode 0 shows exactly two pages: the budget summary at position 0 and the custom
 * selection summary at position 1. Without one, mode 1 holds an empty list and so shows no pages.
 */
package app.budget;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Summary;
import report.CustomSelectionSummaryFragment;

public final class SummaryPagerAdapter extends FragmentStateAdapter {
    public final int mode;
    public final Object data;

    public SummaryPagerAdapter(Summary activity, @NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        mode = 0;
        data = activity;
    }

    public SummaryPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        mode = 1;
        // The list starts empty and nothing here adds to it, so getItemCount returns 0 in this
        // mode.
        data = new ArrayList<>();
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (mode) {
            case 0:
                switch (position) {
                    case 0:
                        return new BudgetSummaryFragment();
                    case 1:
                        return new CustomSelectionSummaryFragment();
                    default:
                        // Only reached for positions outside 0 and 1, which a count of 2 keeps the
                        // pager from asking for.
                        return null;
                }
            default:
                // Mode 1 never creates a fragment, because its count is 0.
                return null;
        }
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                return 2;
            default:
                return ((List<?>) data).size();
        }
    }
}
