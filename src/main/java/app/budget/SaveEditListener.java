/*
 * Saves the edit dialog when its button is pressed. It writes the title and the adapter's stored
 * fromDate and toDate into the budgettitle_table row at the adapter's selectedPosition. It then
 * renames that budget's entries in budgettable, refreshes the adapter's lists, shows a toast,
 * dismisses the dialog and closes the cursor it was given.
 */
package app.budget;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import java.util.ArrayList;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Budgettitlesadd;

public final class SaveEditListener implements DialogInterface.OnClickListener {
    public final BudgetAdapter adapter;
    public final String title;
    public final Dialog dialog;
    /**
     * Closed by onClick once the save finishes.
     */
    public final Cursor cursor;

    public SaveEditListener(BudgetAdapter adapter, String title, Dialog dialog, Cursor cursor) {
        this.adapter = adapter;
        this.title = title;
        this.dialog = dialog;
        this.cursor = cursor;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BudgetAdapter adapter = this.adapter;
        ContentValues contentValues = new ContentValues();
        String title = this.title;
        contentValues.put("budtitle", title);
        // These are the yyyy-MM-dd values left by validateRange or loaded with the row. They are
        // "" when a date was cleared and never validly picked.
        contentValues.put("sdate", adapter.fromDate);
        contentValues.put("edate", adapter.toDate);
        SQLiteDatabase database = Budgettitlesadd.database;
        int position = adapter.selectedPosition;
        ArrayList ids = adapter.ids;
        // The row is matched by its id, not by its title.
        database.update("budgettitle_table", contentValues, "id='" + ids.get(position) + "'", null);
        // The entries of the budget carry its title, so they are renamed along with it.
        Budgettitlesadd.database.execSQL("update budgettable set title =? where title=? and bid=?",
                new Object[]{String.valueOf(title), String.valueOf((String) adapter.titles.get(adapter.selectedPosition)),
                        String.valueOf(ids.get(adapter.selectedPosition))});
        // Must run after the rename above, because that statement reads the old title from
        // adapter.titles, and reloadList replaces that list.
        adapter.reloadList();
        Toast.makeText(adapter.context, "Edited successfully", Toast.LENGTH_SHORT).show();
        this.dialog.dismiss();
        cursor.close();
    }
}
