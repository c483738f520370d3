/*
 * Serves ViewPager2 pages from a list of fragment instances, one page per list entry in order.
 * Item ids are the fragments' hash codes, and containsItem looks for a matching hash, so the pager
 * can tell which pages still exist after the list changes.
 */
package brinoria.jobs.career.placement.adapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class Job_lib_ViewPager2Adapter extends FragmentStateAdapter {

    private ArrayList<Fragment> fragmen_List = new ArrayList<>();

    private ArrayList<String> sList = new ArrayList<>();

    public Job_lib_ViewPager2Adapter(AppCompatActivity appCompatActivity) {

        super(appCompatActivity);

    }

    public final ArrayList<Fragment> getFragmen_List() {
        return this.fragmen_List;
    }

    public final void setFragmen_List(ArrayList<Fragment> arrayList) {
        this.fragmen_List = arrayList;
    }

    public final ArrayList<String> getSList() {
        return this.sList;
    }

    public final void setSList(ArrayList<String> ar) {
        this.sList = ar;
    }

    

    /**
     * Inserts f at i unless openNew is true and i already holds a page, in which case that page is
     * replaced. Example: with 3 pages and i of 1, openNew true keeps the size at 3, while false
     * makes it 4. No change notice is sent here.
     */
    public final void addFragment(int i, Fragment f, boolean openNew) {
        if (!openNew || this.fragmen_List.size() <= i) {
            this.fragmen_List.add(i, f);
        } else {
            this.fragmen_List.remove(this.fragmen_List.get(i));
            this.fragmen_List.add(i, f);
        }
    }

    /**
     * Keeps only the first page and notifies the pager; the list must not be empty.
     */
    public final void removeFragment() {
        Object obj = this.fragmen_List.get(0);
        Fragment fragment = (Fragment) obj;
        this.fragmen_List.clear();
        this.fragmen_List.add(fragment);
        notifyDataSetChanged();
    }

    @Override
    public Fragment createFragment(int position) {
        Object obj = this.fragmen_List.get(position);
        return (Fragment) obj;
    }

    @Override
    public int getItemCount() {
        return this.fragmen_List.size();
    }

    @Override
    public long getItemId(int position) {
        return this.fragmen_List.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        for (Fragment fragment : this.fragmen_List) {
            if (fragment.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }
}
