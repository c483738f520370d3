package pager;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Selects the tab of the page the pager shows. */
public final class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final Object owner;
    public final TabLayout tabLayout;

    public TabPageChangeCallback(Object owner, TabLayout tabLayout) {
        this.owner = owner;
        this.tabLayout = tabLayout;
    }

    @Override
    public final void onPageSelected(int position) {
        tabLayout.selectTab(tabLayout.getTabAt(position));
    }
}
