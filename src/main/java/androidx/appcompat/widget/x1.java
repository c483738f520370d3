package androidx.appcompat.widget;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.address_showing.Address_showing;

/**
 * Spinner selection of the app's screens; kind says which screen owns it. Kind 2 (book store
 * category) loads that category's books; kind 6 (trader's product form) keeps the chosen unit;
 * kinds 8, 9 and 12 (market rates by market / by item) show the chosen entry's table. Kind 5
 * (Address_showing): a district lists its entries (name, e-mail, number) from the screen's table;
 * a tap on one dials its number, and each row shares itself (p2_2 kind 11).
 */
public final class x1 implements AdapterView.OnItemSelectedListener {
    public final Object owner;
    public final int kind;

    public x1(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 2: {
                // book store: a category shows its books
                app.payment3.CategoryProductFragment fragment = (app.payment3.CategoryProductFragment) owner;
                fragment.categoryPosition = position;
                fragment.loadProducts(position);
                break;
            }
            case 6:
                // trader's product form: the chosen unit
                ((app.callbacks.ProductResultHandler) owner).activity.alavuPosition = position;
                break;
            case 8: {
                // market rates, one market's items: the chosen market's table, as the prev/next
                // buttons show it
                app.market.MarketListFragment fragment = (app.market.MarketListFragment) owner;
                java.util.ArrayList<String> items = app.market.MarketListFragment.items;
                app.market.MarketListFragment.selectedIndex = position;
                fragment.prevButton.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
                fragment.nextButton.setVisibility(position == items.size() - 1 ? View.INVISIBLE : View.VISIBLE);
                if (view instanceof android.widget.TextView) {
                    ((android.widget.TextView) view).setTextColor(android.graphics.Color.BLACK);
                }
                Cursor cursor = fragment.database.rawQuery("select * from daily_detail_table where not "+items.get(position)+"=''"+" and not "+items.get(position)+"='0'",null);
                if (cursor.getCount() > 0) {
                    fragment.loadTable(cursor);
                }
                break;
            }
            case 9: {
                // market rates, one item in every market: the chosen item's table, as the
                // prev/next buttons show it
                app.market.MarketItemsFragment fragment = (app.market.MarketItemsFragment) owner;
                java.util.ArrayList<String> items = app.market.MarketItemsFragment.items0;
                app.market.MarketItemsFragment.selectedIndex = position;
                fragment.prevButton.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
                fragment.nextButton.setVisibility(position == items.size() - 1 ? View.INVISIBLE : View.VISIBLE);
                if (view instanceof android.widget.TextView) {
                    ((android.widget.TextView) view).setTextColor(android.graphics.Color.BLACK);
                }
                Cursor cursor = fragment.database.rawQuery("select * from daily_detail_table where item_name=?", new String[]{String.valueOf(items.get(position))});
                if (cursor.getCount() > 0) {
                    fragment.loadTable(cursor);
                }
                break;
            }
            case 12: {
                // market rates (market view): the chosen market's items, as its arrows show them
                app.pribelor.PribeLorFragment fragment = (app.pribelor.PribeLorFragment) owner;
                java.util.ArrayList<String> items = app.pribelor.PribeLorFragment.availableItems;
                app.pribelor.PribeLorFragment.Companion.setSelectedIndex(position);
                fragment.getLeftImageView().setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
                fragment.getRightImageView().setVisibility(position == items.size() - 1 ? View.INVISIBLE : View.VISIBLE);
                if (view instanceof android.widget.TextView) {
                    ((android.widget.TextView) view).setTextColor(android.graphics.Color.BLACK);
                }
                Cursor cursor = fragment.getSqlDb().rawQuery("select * from daily_detail_table where not " + items.get(position) + "=''" + " and not " + items.get(position) + "='0'", null);
                if (cursor.getCount() > 0) {
                    fragment.loadDetails(cursor);
                }
                break;
            }
            case 5: {
                Address_showing activity = (Address_showing) owner;
                activity.areaList.clear();
                activity.phoneList.clear();
                activity.addList.clear();
                // entry 0 is the prompt
                if (position > 0) {
                    Cursor cur = activity.db.rawQuery("select area,address,phone from '" + activity.type.replace("'", "''") + "' where dis_name=?", new String[]{activity.districtList.get(position)});
                    while (cur.moveToNext()) {
                        activity.areaList.add(cur.getString(0));
                        activity.addList.add(cur.getString(1));
                        activity.phoneList.add(cur.getString(2));
                    }
                    cur.close();
                }
                activity.list_data.setAdapter(new p2_2(activity, 11));
                activity.list_data.setOnItemClickListener((list, row, i, rowId) -> activity.dialPhone(activity.phoneList.get(i)));
                break;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
