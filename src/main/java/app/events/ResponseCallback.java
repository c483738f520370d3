package app.events;

import com.google.android.material.tabs.TabLayout;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.viyaparigal.MainActivity_Viyapari;

/**
 * Tab listener keyed by (owner, kind). Kind 2: the traders screen's pager follows the selected tab
 * and the screen keeps the tab's index.
 */
public final class ResponseCallback implements TabLayout.OnTabSelectedListener {
    public final Object owner;
    public final int kind;

    public ResponseCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        switch (kind) {
            case 2: {
                MainActivity_Viyapari activity = (MainActivity_Viyapari) owner;
                activity.tabIndex = tab.getPosition();
                activity.viewPager.setCurrentItem(tab.getPosition());
                break;
            }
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
