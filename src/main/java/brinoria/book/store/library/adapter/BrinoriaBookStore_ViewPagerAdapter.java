package brinoria.book.store.library.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import brinoria.book.store.library.fragment.BrinoriaBookStore_CategoryFragment;

/** The store home's pages, one per tab: new arrivals, then the categories. */
public class BrinoriaBookStore_ViewPagerAdapter extends FragmentStatePagerAdapter {
    private static final String[] TYPES = {"newarrivals", "get_category", "offer_zone_head", "get_author", "get_publisher"};
    private final int count;

    public BrinoriaBookStore_ViewPagerAdapter(FragmentManager fm, int count) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        return BrinoriaBookStore_CategoryFragment.newInstance(TYPES[position % TYPES.length]);
    }

    @Override
    public int getCount() {
        return count;
    }
}
