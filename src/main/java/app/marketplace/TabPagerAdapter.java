package app.marketplace;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Pages for the trader screen. Position 0 is the TraderListFragment, which gets the filter and
 * tab_lay. Position 1 is the ViyapariTabFragment. The count comes from the tab count, and any
 * position above 1 gets no fragment.
 */
public final class TabPagerAdapter extends FragmentStateAdapter {

    public final int count;
    public final int tabLayout;
    public final int filter;

    @Override
    public final int getItemCount() {
        return this.count;
    }

    @Override
    public final Fragment createFragment(int pos) {

        switch (pos) {
            case 0:
                Fragment traderList = new TraderListFragment();
                Bundle traderArgs = new Bundle();
                // The key is spelled "filtter", and the reading side must use exactly this
                // spelling.
                traderArgs.putInt("filtter", this.filter);
                traderArgs.putInt("tab_lay", this.tabLayout);
                traderList.setArguments(traderArgs);
                return traderList;
            case 1:
                Fragment viyapari = new ViyapariTabFragment();
                Bundle viyapariArgs = new Bundle();
                viyapariArgs.putInt("tab_lay", this.tabLayout);
                viyapari.setArguments(viyapariArgs);
                return viyapari;
            default:
                return null;
        }

    }

    public TabPagerAdapter(FragmentActivity activity, int count, int tabLayout, int filter) {
        super(activity);
        this.count = count;
        this.tabLayout = tabLayout;
        this.filter = filter;
    }
}
