/*
 * Reloads whichever screen its kind points at when a spinner selection changes. Kind 0 loads a
 * fresh first page of posts for the chosen category. Kind 1 fills rows from a local table for the
 * chosen type, and the default kind fills one named item's details. In kinds 0 and 1, the first
 * call only sets a flag, because a spinner also reports its initial selection. Kind 1 still clears
 * its lists on that first call.
 */
package mimetec;

import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import adapters.CommunityListAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Market1;

/**
 * One listener serves three targets, chosen by kind. Kind 0 casts target to MimetecFragment and
 * kind 1 to BuyerDetailFragment. Any other kind casts it to Market1. The view must fit the kind: a
 * TextView for kind 0 and the default, a RecyclerView for kind 1. A mismatch throws
 * ClassCastException.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener
{
    public final int kind;
    public final Object target;
    public final View view;

    @Override
    public final void onItemSelected(AdapterView parent, View view, int pos, long id) {
        // Used only by the kind 1 row loop.
        int i = 0;
        Cursor cursor;
        TextView subTitle;
        switch (this.kind)
        {
            case 0:
                MimetecFragment fragment = (MimetecFragment)this.target;
                if (fragment.spinnerInitialized == 1)
                {
                    if (util.AppUtils.isOnline(fragment.getActivity()) == true)
                    {
                        ((TextView)this.view).setVisibility(View.GONE);
                        // Every paging field returns to its start value before loadPage. The new
                        // category then starts from an empty first page, and loading 0 makes
                        // loadPage show its dialog again.
                        fragment.lastId = "0";
                        fragment.ids.clear();
                        fragment.titles.clear();
                        fragment.descriptions.clear();
                        fragment.youtubeIds.clear();
                        fragment.loadState = 0;
                        fragment.page = 1;
                        fragment.loading = 0;
                        fragment.offset = 0;
                        fragment.pendingCount = 0;
                        // Position 0 is the fixed first entry and sends an empty category. Any
                        // other position sends that category's id: with categoryIds [0, 7, 9], pos
                        // 2 gives "9".
                        if (pos == 0)
                        {
                            fragment.selectedCategory = "";
                        } else
                            {
                                fragment.selectedCategory = "" + fragment.categoryIds.get(pos);
                            }
                        // A new adapter and the removed footer drop the previous category's rows
                        // from the screen before the load starts.
                        fragment.pagingAdapter = new CommunityListAdapter(fragment, 8);
                        fragment.newsList.setAdapter(fragment.pagingAdapter);
                        fragment.newsList.removeFooterView(fragment.footerView);
                        fragment.loadPage();
                    } else
                        {
                            fragment.newsList.setVisibility(View.GONE);
                            ((TextView)this.view).setVisibility(View.VISIBLE);
                        }
                } else
                    {
                        fragment.spinnerInitialized = 1;
                    }
                break;
            case 1:
                BuyerDetailFragment fragment2 = (BuyerDetailFragment)this.target;
                fragment2.selectedPosition = pos;
                // These lists are cleared on every call, including the first one that only sets
                // spinnerState.
                fragment2.events.clear();
                fragment2.times.clear();
                fragment2.categories.clear();
                fragment2.items.clear();
                fragment2.logos.clear();
                if (fragment2.spinnerState == 1)
                {
                    if (pos != 0)
                        {
                            // pos is an int, so the query compares type with the position's
                            // digits: pos 3 selects rows with type '3'.
                            cursor = fragment2.database.getCursor("select * from oodagam_table where type ='" + pos + "'");
                            if (cursor.getCount() != 0)
                            {
                                for (; i < cursor.getCount(); i += 1)
                                {
                                    cursor.moveToPosition(i);
                                    // Four lists grow together, one entry per row, and
                                    // MimetecAdapter reads them by the same position. The items
                                    // list stays empty.
                                    fragment2.categories.add(cursor.getString(cursor.getColumnIndexOrThrow("cat")));
                                    fragment2.events.add(cursor.getString(cursor.getColumnIndexOrThrow("event")));
                                    fragment2.times.add(cursor.getString(cursor.getColumnIndexOrThrow("time")));
                                    fragment2.logos.add(cursor.getString(cursor.getColumnIndexOrThrow("logo")));
                                }
                            }
                            // Closed before the adapter is set, since the adapter reads the lists
                            // and not the cursor.
                            cursor.close();
                            ((RecyclerView)this.view).setLayoutManager(new LinearLayoutManager(fragment2.getActivity()));
                            ((RecyclerView)this.view).setAdapter(new MimetecAdapter(fragment2));
                        } else
                            {
                                ((RecyclerView)this.view).setLayoutManager(new LinearLayoutManager(fragment2.getActivity()));
                                ((RecyclerView)this.view).setAdapter(new MimetecAdapter(fragment2));
                                // Position 0 gets an empty list and a toast instead of a query.
                                Toast.makeText(fragment2.getActivity(), "தாங்கள் எதையும் தேர்வு செய்யவில்லை...", Toast.LENGTH_SHORT).show();
                            }
                } else
                    {
                        fragment2.spinnerState = 1;
                    }
                break;
            default:
                Market1 activity = (Market1)this.target;
                activity.selectedIndex = pos;
                activity.spinner.setSelection(activity.selectedIndex, true);
                ((TextView)activity.spinner.getSelectedView()).setTextColor(Color.BLACK);
                System.out.println("veg_pos : " + activity.selectedIndex);
                // For this kind the view is a TextView, and it shows the selected name.
                subTitle = ((TextView)this.view);
                StringBuilder sb = new StringBuilder("");
                sb.append((String)activity.vegetableNames.get(pos));
                subTitle.setText(sb.toString());
                // Rows match the selected name and the activity's position as cid, both passed as
                // bound arguments. Only the first row goes to loadPribeLor, and nothing is loaded
                // when no row matches.
                cursor = activity.database.rawQuery("select * from daily_detail_table where item_name=? and cid=?", new String[]{(String)activity.vegetableNames.get(pos), String.valueOf(activity.position)});
                if (cursor.getCount() > 0)
                {
                    cursor.moveToFirst();
                    System.out.println("getCount :: " + cursor.getCount());
                    activity.loadPribeLor(cursor);
                }
                cursor.close();
                break;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView arg0) {
        return;
    }

    /**
     * The view comes first in the argument list; kind and target decide the branch and the casts
     * in onItemSelected.
     */
    public SpinnerSelectionListener(View view, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }
}
