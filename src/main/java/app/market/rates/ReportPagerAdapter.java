/*
 * Supplies a fixed number of fragment pages to a ViewPager and keeps each page's saved state, so a
 * page removed off screen comes back as it was. The ViewPager calls startUpdate, then
 * instantiateItem, destroyItem and setPrimaryItem, then finishUpdate. Adds, removes and lifecycle
 * caps collect in one shared FragmentTransaction that finishUpdate commits. fragments and
 * savedStates are indexed by position and padded with nulls. saveState and restoreState carry both
 * lists across a Bundle using a states array and f<index> keys.
 */
package app.market.rates;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

import app.pribelor.PribeLorFragment;
import app.pribelor.PribeLorFragment2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import brinoria.tamilnadu.market.rates.library.activity.PribeLorMaterialView;

public final class ReportPagerAdapter extends PagerAdapter {
    /**
     * Always 1 here, so the max-lifecycle branches run and the setUserVisibleHint branches do not.
     */
    public final int behavior;
    public final int count;
    public Fragment currentFragment;
    public final FragmentManager fragmentManager;
    public final ArrayList fragments;
    /**
     * Stops a nested finishUpdate, triggered while committing, from committing the same
     * transaction again.
     */
    public boolean isTransactionPending;
    public final ArrayList savedStates;
    /**
     * Shared by every call between startUpdate and finishUpdate; null when no change is pending.
     */
    public FragmentTransaction transaction;

    public ReportPagerAdapter(PribeLorMaterialView activity, FragmentManager fm, int count) {
        // The activity is only null-checked; nothing from it is kept.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNull(fm);
        this.fragmentManager = fm;
        this.behavior = 1;
        this.count = count;
        this.transaction = null;
        this.savedStates = new ArrayList();
        this.fragments = new ArrayList();
        this.currentFragment = null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        Fragment fragment = (Fragment) obj;
        if (this.transaction == null) {
            FragmentManager manager = this.fragmentManager;
            manager.getClass();
            this.transaction = manager.beginTransaction();
        }
        // Padding with nulls keeps set(position) from throwing when the list is shorter than
        // position plus one.
        while (this.savedStates.size() <= position) {
            this.savedStates.add(null);
        }
        // Only an added fragment has state to save; otherwise null is stored, so a later
        // instantiateItem starts that page fresh.
        this.savedStates.set(position, fragment.isAdded() ? this.fragmentManager.saveFragmentInstanceState(fragment) : null);
        this.fragments.set(position, null);
        this.transaction.remove(fragment);
        // Forgetting the removed primary page makes the next setPrimaryItem treat whichever page
        // it gets as new.
        if (fragment.equals(this.currentFragment)) {
            this.currentFragment = null;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        FragmentTransaction pendingTransaction = this.transaction;
        if (pendingTransaction != null) {
            if (!this.isTransactionPending) {
                try {
                    this.isTransactionPending = true;
                    // commit the pending transaction right away, allowing state loss
                    pendingTransaction.commitNowAllowingStateLoss();
                } finally {
                    this.isTransactionPending = false;
                }
            }
            // Cleared even when a nested call skipped the commit, so the next update begins a new
            // transaction.
            this.transaction = null;
        }
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A live fragment at this position is returned as is, without touching the transaction.
        Fragment fragment = this.fragments.size() > position ? (Fragment) this.fragments.get(position) : null;
        if (fragment != null) {
            return fragment;
        }
        if (this.transaction == null) {
            FragmentManager manager = this.fragmentManager;
            manager.getClass();
            this.transaction = manager.beginTransaction();
        }
        // Position 1 gets PribeLorFragment2. Every other position, including those past 1, gets
        // PribeLorFragment.
        if (position == 0) {
            fragment = new PribeLorFragment();
        } else if (position == 1) {
            fragment = new PribeLorFragment2();
        } else {
            fragment = new PribeLorFragment();
        }
        Fragment.SavedState savedState;
        // State saved by destroyItem or restoreState must be applied before the fragment is added.
        if (this.savedStates.size() > position && (savedState = (Fragment.SavedState) this.savedStates.get(position)) != null) {
            fragment.setInitialSavedState(savedState);
        }
        while (this.fragments.size() <= position) {
            this.fragments.add(null);
        }
        // New pages start with their menus hidden; setPrimaryItem shows the menu of the visible
        // page only.
        fragment.setMenuVisibility(false);
        if (this.behavior == 0) {
            fragment.setUserVisibleHint(false);
        }
        this.fragments.set(position, fragment);
        this.transaction.add(container.getId(), fragment);
        if (this.behavior == 1) {
            // Non-primary pages are capped at STARTED until setPrimaryItem raises one to RESUMED.
            this.transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
        }
        return fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return ((Fragment) obj).getView() == view;
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader loader) {
        Fragment fragment;
        if (parcelable != null) {
            Bundle bundle = (Bundle) parcelable;
            bundle.setClassLoader(loader);
            // States come from saveState's array. Fragments come from keys f<index>: f2 is
            // restored to position 2. Any key starting with f is parsed as a number.
            Parcelable[] parcelableArr = bundle.getParcelableArray("states");
            this.savedStates.clear();
            this.fragments.clear();
            if (parcelableArr != null) {
                for (int i = 0; i < parcelableArr.length; i++) {
                    this.savedStates.add((Fragment.SavedState) parcelableArr[i]);
                }
            }
            for (String str : bundle.keySet()) {
                if (str.startsWith("f")) {
                    int parseInt = Integer.parseInt(str.substring(1));
                    fragment = this.fragmentManager.getFragment(bundle, str);
                    if (fragment != null) {
                        while (this.fragments.size() <= parseInt) {
                            this.fragments.add(null);
                        }
                        fragment.setMenuVisibility(false);
                        this.fragments.set(parseInt, fragment);
                    } else {
                        Log.w("FragmentStatePagerAdapt", "Bad fragment at key " + str);
                    }
                }
            }
        }
    }

    @Override
    public Parcelable saveState() {
        Bundle bundle = null;
        // Returns null when nothing was saved and no fragment is added; restoreState accepts that
        // null.
        if (this.savedStates.size() > 0) {
            bundle = new Bundle();
            Fragment.SavedState[] states = new Fragment.SavedState[this.savedStates.size()];
            this.savedStates.toArray(states);
            bundle.putParcelableArray("states", states);
        }
        for (int i = 0; i < this.fragments.size(); i++) {
            Fragment fragment = (Fragment) this.fragments.get(i);
            if (fragment != null && fragment.isAdded()) {
                if (bundle == null) {
                    bundle = new Bundle();
                }
                this.fragmentManager.putFragment(bundle, "f" + i, fragment);
            }
        }
        return bundle;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object obj) {
        Fragment fragment = (Fragment) obj;
        // The old primary page is lowered to STARTED and the new one raised to RESUMED in the same
        // pending transaction. Passing the current page again does nothing.
        if (fragment != this.currentFragment) {
            Fragment fragment2 = this.currentFragment;
            if (fragment2 != null) {
                fragment2.setMenuVisibility(false);
                if (this.behavior == 1) {
                    if (this.transaction == null) {
                        FragmentManager manager = this.fragmentManager;
                        manager.getClass();
                        this.transaction = manager.beginTransaction();
                    }
                    this.transaction.setMaxLifecycle(this.currentFragment, Lifecycle.State.STARTED);
                } else {
                    this.currentFragment.setUserVisibleHint(false);
                }
            }
            fragment.setMenuVisibility(true);
            if (this.behavior == 1) {
                if (this.transaction == null) {
                    FragmentManager manager2 = this.fragmentManager;
                    manager2.getClass();
                    this.transaction = manager2.beginTransaction();
                }
                this.transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            } else {
                fragment.setUserVisibleHint(true);
            }
            this.currentFragment = fragment;
        }
    }

    @Override
    public void startUpdate(ViewGroup container) {
        // Fragments are added into the container by its id in instantiateItem, so an id of -1
        // (View.NO_ID) is refused.
        if (container.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
