package callbacks;

import android.app.Activity;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

/**
 * Page callback of the tabbed pagers; kind says which screen owns it. Kinds 3 (your page), 5
 * (handcraft videos) and 6 (forum): a swiped page selects its tab in the screen's tablayout_id;
 * kind 4 (traders) in the screen's own tab bar.
 */
public final class TabPageCallback extends ViewPager2.OnPageChangeCallback {
    public final Object owner;
    public final int kind;

    public TabPageCallback(Object owner, int kind) {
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
            case 4: {
                TabLayout traderTabs = ((brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.viyaparigal.MainActivity_Viyapari) owner).tabLayout;
                traderTabs.selectTab(traderTabs.getTabAt(position));
                break;
            }
            case 3:
            case 5:
            case 6:
                TabLayout tabs = ((Activity) owner).findViewById(R.id.tablayout_id);
                tabs.selectTab(tabs.getTabAt(position));
                break;
        }
    }
}
