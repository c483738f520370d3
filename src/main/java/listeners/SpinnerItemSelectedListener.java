package listeners;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.address_showing.Address_showing;
import adapters.CommunityListAdapter;

/**
 * Spinner selection of the app's screens; kind says which screen owns it. Kind 2 (book store
 * category) loads that category's books; kind 6 (trader's product form) keeps the chosen unit;
 * kinds 8, 9 and 12 (market rates by market / by item) show the chosen entry's table. Kind 5
 * (Address_showing): a district lists its entries (name, e-mail, number) from the screen's table;
 * a tap on one dials its number, and each row shares itself (CommunityListAdapter kind 11). Kind 3 (budget
 * summary) shows the chosen budget's amounts by type; kind 7 (monthly market report) keeps the
 * chosen product.
 */
public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final Object owner;
    public final int kind;

    public SpinnerItemSelectedListener(Object owner, int kind) {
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
                cursor.close();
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
                cursor.close();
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
                cursor.close();
                break;
            }
            case 3: {
                // budget summary: the chosen budget's amounts by type and its total, the rows the
                // share menu's CSV and PDF reports read
                app.budget.BudgetSummaryFragment fragment = (app.budget.BudgetSummaryFragment) owner;
                app.budget.BudgetSummaryFragment.selectedIndex = position;
                fragment.summaryTable.removeAllViews();
                // entry 0 is the prompt
                if (position == 0) {
                    fragment.titleView.setText("");
                    break;
                }
                fragment.selectedTitle = fragment.titles.get(position - 1);
                fragment.selectedRange = fragment.ranges.get(position - 1);
                app.budget.BudgetSummaryFragment.budgetTitle = fragment.selectedTitle;
                app.budget.BudgetSummaryFragment.budgetId = String.valueOf(fragment.ids.get(position - 1));
                app.budget.BudgetSummaryFragment.reportSubtitle = fragment.labels.get(position);
                fragment.titleView.setText(fragment.labels.get(position));
                String[] budget = {app.budget.BudgetSummaryFragment.budgetTitle, app.budget.BudgetSummaryFragment.budgetId};
                Cursor rows = app.budget.BudgetSummaryFragment.db.rawQuery("select btype, sum(amount) from budgettable where title=? and bid=? group by btype order by btype", budget);
                app.budget.BudgetSummaryFragment.summaryCursor = rows;
                app.budget.BudgetSummaryFragment.detailCursor = app.budget.BudgetSummaryFragment.db.rawQuery("select sum(amount) from expense_table where eID=?", new String[]{app.budget.BudgetSummaryFragment.budgetId});
                app.budget.BudgetSummaryFragment.loadTotalBudget();
                android.content.Context context = fragment.requireContext();
                for (int i = 0; i < rows.getCount(); i++) {
                    rows.moveToPosition(i);
                    fragment.summaryTable.addView(budgetRow(context, (i + 1) + ". " + rows.getString(0),
                            app.budget.BudgetSummaryFragment.amountFormat.format(rows.getDouble(1))));
                }
                fragment.summaryTable.addView(budgetRow(context, "Total Amount:", app.budget.BudgetSummaryFragment.totalBudget));
                break;
            }
            case 7: {
                // monthly market report: the chosen product's id is the one the report asks for,
                // and its name heads the report
                brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Monthly_ratereport_Activity activity =
                        (brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Monthly_ratereport_Activity) owner;
                activity.endIndex = position;
                activity.startIndex = (Integer) activity.productList.get(position);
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
                activity.list_data.setAdapter(new CommunityListAdapter(activity, 11));
                activity.list_data.setOnItemClickListener((list, row, i, rowId) -> activity.dialPhone(activity.phoneList.get(i)));
                break;
            }
        }
    }

    private static android.widget.TableRow budgetRow(android.content.Context context, String label, String amount) {
        android.widget.TableRow row = new android.widget.TableRow(context);
        android.widget.TextView name = new android.widget.TextView(context);
        name.setText(label);
        name.setPadding(8, 8, 8, 8);
        android.widget.TextView value = new android.widget.TextView(context);
        value.setText(amount);
        value.setPadding(8, 8, 8, 8);
        row.addView(name);
        row.addView(value);
        return row;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
