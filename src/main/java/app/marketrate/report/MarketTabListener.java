/*
 * Keeps a ViewPager2 and a Market_Material screen in step with a TabLayout. When a tab is
 * selected, the pager moves to the same position and the activity's tabIndex records which of the
 * first two tabs is active. Reselecting a tab or leaving one does nothing.
 */
package app.marketrate.report;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Market_Material;

public final class MarketTabListener implements TabLayout.OnTabSelectedListener {
    public final Market_Material activity;
    public final ViewPager2 pager;

    public MarketTabListener(Market_Material activity, ViewPager2 pager) {
        this.activity = activity;
        this.pager = pager;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // The pager moves for every position, but tabIndex is set only for positions 0 and 1.
        // Selecting a tab at position 2 or later leaves tabIndex at its previous value.
        this.pager.setCurrentItem(tab.getPosition());
        int i = tab.getPosition();
        Market_Material market_Material = this.activity;
        if (i != 0) {
            if (i != 1) {
                return;
            }
            market_Material.tabIndex = 1;
        } else {
            market_Material.tabIndex = 0;
        }
    }
}
