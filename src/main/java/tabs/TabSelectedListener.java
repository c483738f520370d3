package tabs;

import com.google.android.material.tabs.TabLayout;

import brinoria.tamilnadu.market.rates.library.activity.PribeLorMaterialView;

/**
 * Tab listener keyed by (owner, kind). Kind 4: PribeLorMaterialView's pager follows the selected
 * tab; kind 2: so does the budget summary's.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final Object owner;
    public final int kind;

    public TabSelectedListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        switch (kind) {
            case 4:
                ((PribeLorMaterialView) owner).getViewPager().setCurrentItem(tab.getPosition());
                break;
            case 2:
                // Budget summary: the tapped tab's page shows.
                brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Summary.viewPager.setCurrentItem(tab.getPosition());
                break;
            default:
                break;
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
