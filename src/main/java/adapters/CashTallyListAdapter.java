package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.cash_tally.CashList_Fragment;

/**
 * The saved cash tallies' list adapter: one row per entry of CashList_Fragment's parallel lists,
 * the title over its date and time.
 */
public final class CashTallyListAdapter extends BaseAdapter {
    public final Context context;
    public final CashList_Fragment list;

    public CashTallyListAdapter(Context context, CashList_Fragment list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public final int getCount() {
        return list.title.size();
    }

    @Override
    public final Object getItem(int position) {
        return list.title.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        ((TextView) row.findViewById(android.R.id.text1)).setText(list.title.get(position));
        ((TextView) row.findViewById(android.R.id.text2)).setText(list.date.get(position) + " " + list.time.get(position));
        return row;
    }
}
