package androidx.viewpager2.adapter;

import android.app.Activity;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

/**
 * Page callback of the tabbed pagers; kind says which screen owns it. Kind 5 (handcraft videos):
 * a swiped page selects its tab in the screen's tablayout_id.
 */
public final class c_2 extends ViewPager2.OnPageChangeCallback {
    public final Object owner;
    public final int kind;

    public c_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        switch (kind) {
            case 2: {
                // Budget summary: the swiped page selects its tab.
                TabLayout summaryTabs = ((brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Summary) owner).tabLayout;
                summaryTabs.selectTab(summaryTabs.getTabAt(position));
                break;
            }
            case 5:
                TabLayout tabs = ((Activity) owner).findViewById(R.id.tablayout_id);
                tabs.selectTab(tabs.getTabAt(position));
                break;
        }
    }
}
