/*
 * Supplies ViewPager2 pages: pageSet picks one of four fragment pairs, and the page position picks
 * the first or second fragment of that pair. The page count comes from the caller as itemCount and
 * is not tied to the pair size, so only positions 0 and 1 produce a fragment; any other position
 * returns null.
 */
package app.callbacks;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.feedback.AllStoryFragment;
import app.feedback.AllStoryFragment2;
import app.market.MarketItemsFragment;
import app.market.MarketListFragment;
import app.stories.StoryFragment;
import app.stories.StoryListFragment;
import mimetec.BuyerDetailFragment;
import mimetec.MimetecFragment;

public final class CategoryPagerAdapter extends FragmentStateAdapter {
    public final int itemCount;

    public final int pageSet;

    /**
     * Without a pageSet argument the adapter uses set 1, the MimetecFragment and
     * BuyerDetailFragment pair.
     */
    public CategoryPagerAdapter(FragmentActivity fragmentActivity, int itemCount) {
        super(fragmentActivity);
        this.pageSet = 1;
        this.itemCount = itemCount;
    }

    public CategoryPagerAdapter(FragmentActivity fragmentActivity, int itemCount, int pageSet) {
        super(fragmentActivity);
        this.pageSet = pageSet;
        this.itemCount = itemCount;
    }


    @Override
    public Fragment createFragment(int position) {

        Fragment fragment = null;
        // Sets 0, 1 and 2 are explicit; every other value, such as 3 or -1, falls to the default
        // story pair.
        switch (pageSet) {
            case 0:

                switch (position) {

                    case 0:
                        fragment = new AllStoryFragment();
                        // Sets 0, 1 and the default attach an empty Bundle as arguments; set 2
                        // attaches none, so its fragments get null from getArguments().
                        fragment.setArguments(new Bundle());
                        break;
                    case 1:
                        fragment = new AllStoryFragment2();
                        fragment.setArguments(new Bundle());
                        break;

                }
                break;
            case 1:
                switch (position) {

                    case 0:
                        fragment = new MimetecFragment();
                        fragment.setArguments(new Bundle());
                        break;
                    case 1:
                        fragment = new BuyerDetailFragment();
                        fragment.setArguments(new Bundle());
                        break;
                }
                break;
            case 2:
                switch (position) {

                    case 0:
                        fragment = new MarketListFragment();
                        break;
                    case 1:
                        fragment = new MarketItemsFragment();
                        break;
                }
                break;
            default:
                switch (position) {

                    case 0:
                        fragment = new StoryFragment();
                        fragment.setArguments(new Bundle());
                        break;
                    case 1:
                        fragment = new StoryListFragment();
                        fragment.setArguments(new Bundle());
                        break;
                }
                break;
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // This is fixed at construction; ViewPager2 asks for this many pages and passes positions
        // 0 to itemCount minus 1 to createFragment.
        return itemCount;
    }
}
