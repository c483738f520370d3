/*
 * Handles the two buttons of the add-expense-type dialog. Action 0 hides the keyboard and closes
 * the dialog; any other action validates the typed name and inserts it into etypes_table. Names
 * are stored upper-cased and trimmed. The Viewbudget spinner is reloaded after an insert so the
 * new type can be picked at once.
 */
package app.budget;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Viewbudget;

public final class ExpenseTypeClickListener implements View.OnClickListener {
    public final int action;
    public final Viewbudget viewbudget;
    public final EditText typeInput;
    public final Dialog dialog;

    public ExpenseTypeClickListener(Viewbudget context, EditText typeInput, Dialog dialog, int action) {
        this.action = action;
        this.viewbudget = context;
        this.typeInput = typeInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Dialog dialog = this.dialog;
        EditText editText = this.typeInput;
        Viewbudget viewbudget = this.viewbudget;
        switch (action) {
            case 0:
                ((InputMethodManager) viewbudget.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
                dialog.dismiss();
                return;
            default:
                // Whitespace-only input counts as empty, and the 23-character limit is checked
                // through trimmedLengthOf.
                if (editText.getText().toString().trim().length() != 0) {
                    if (util.StringHelpers.trimmedLengthOf(editText) <= 23) {
                        Cursor cursor = Viewbudget.database.rawQuery("select * from etypes_table", null);
                        // The duplicate check uses the same upper-cased, trimmed text that gets
                        // stored, so " food" and "Food" both match an existing FOOD.
                        Cursor typeCursor = Viewbudget.database.rawQuery("select * from etypes_table where Type=?",
                                new String[]{editText.getText().toString().toUpperCase().trim()});
                        typeCursor.moveToFirst();
                        if (typeCursor.getCount() == 0) {
                            // The new eID is the last row's eID plus one, so 7 gives 8. On an
                            // empty table selectedType keeps whatever value it already had.
                            if (cursor.getCount() != 0) {
                                cursor.moveToLast();
                                viewbudget.selectedType = cursor.getInt(cursor.getColumnIndexOrThrow("eID")) + 1;
                            }
                            cursor.close();
                            typeCursor.close();
                            // Both cursors are closed before the insert; the duplicate path below
                            // closes them too before its toast.
                            Viewbudget.database.execSQL("insert into etypes_table (eID,Type,changed) values (?,?,'1')",
                                    new Object[]{String.valueOf(viewbudget.selectedType), editText.getText().toString().toUpperCase().trim()});
                            // Reloading here lets the spinner list the new type before the dialog
                            // closes.
                            viewbudget.loadTypeSpinner();
                            Toast.makeText(viewbudget, "The new expense type is added successfully", Toast.LENGTH_SHORT).show();
                            ((InputMethodManager) viewbudget.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
                            dialog.dismiss();
                            return;
                        }
                        cursor.close();
                        typeCursor.close();
                        Toast.makeText(viewbudget, "The expense type is already available", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(viewbudget, "The type should not exists more than 23 letters..!!!", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(viewbudget, "Expense type Cannot be Empty value", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
