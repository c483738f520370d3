/*
 * Keeps the budget list's row checkboxes, the select-all box and the delete button in step. Action
 * 0 serves the select-all box and any other action serves a single row. Row boxes are found by
 * view ids 0 to count-1, and each row's tag holds an integer id collected in
 * Viewbudget.pendingItems. The static lastIndex flag lets a row's uncheck clear select-all without
 * unticking the other rows.
 */
package app.budget;

import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.ArrayList;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Viewbudget;

public final class ItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final Viewbudget viewbudget;

    public ItemCheckedListener(Viewbudget context, int action) {
        this.action = action;
        this.viewbudget = context;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int action = this.action;
        Viewbudget viewbudget = this.viewbudget;
        switch (action) {
            case 0:
                if (isChecked) {
                    Cursor cursor = Viewbudget.database.rawQuery("select * from budgettable where title=? and bid=? order by btype asc",
                            new String[]{String.valueOf(Viewbudget.budgetTitle), String.valueOf(Viewbudget.budgetId)});
                    // Ticking select-all ticks every row box of the current budget and shows the
                    // delete button.
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        viewbudget.rowCheckBox = (CheckBox) viewbudget.findViewById(i);
                        viewbudget.rowCheckBox.setChecked(true);
                        viewbudget.deleteButton.setVisibility(View.VISIBLE);
                    }
                    cursor.close();
                    return;
                }
                // lastIndex 1 means the row handler below unticked select-all, so only the flag is
                // reset to 0. A value of 0 means the box itself was unticked, so every row is
                // unticked and delete hidden; this count comes from budgetCursor, not a fresh
                // query.
                int flag = Viewbudget.lastIndex;
                if (flag == 0) {
                    for (int i = 0; i < Viewbudget.budgetCursor.getCount(); i++) {
                        Viewbudget.budgetCursor.moveToPosition(i);
                        viewbudget.rowCheckBox = (CheckBox) viewbudget.findViewById(i);
                        viewbudget.rowCheckBox.setChecked(false);
                        viewbudget.deleteButton.setVisibility(View.INVISIBLE);
                    }
                    return;
                }
                flag = 0;
                Viewbudget.lastIndex = flag;
                return;
            default:
                ArrayList<Integer> list = viewbudget.pendingItems;
                if (isChecked) {
                    // The row's id is added on check.
                    list.add(Integer.parseInt(compoundButton.getTag().toString()));
                    viewbudget.deleteButton.setVisibility(View.VISIBLE);
                } else {
                    // lastIndex is set before select-all is unticked so its handler can tell the
                    // change came from a row.
                    if (viewbudget.selectAllCheckBox.isChecked()) {
                        Viewbudget.lastIndex = 1;
                        viewbudget.selectAllCheckBox.setChecked(false);
                    } else {
                        Viewbudget.lastIndex = 0;
                    }
                    // indexOf followed by remove(int) deletes by position rather than by Integer
                    // value, and expects the id to be present from the check branch.
                    list.remove(list.indexOf(Integer.parseInt(compoundButton.getTag().toString())));
                    // Delete stays visible while at least one id remains selected.
                    if (list.size() >= 1) {
                        viewbudget.deleteButton.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        viewbudget.deleteButton.setVisibility(View.INVISIBLE);
                        return;
                    }
                }
                return;
        }
    }
}
