/*
 * Serves two buttons. Action 0 saves a new entry of the current budget from the add form. Any
 * other action is the OK button of the storage-permission dialog opened by BudgetClickListener.
 * Saving validates the form, inserts a budgettable row, resets the form, closes the dialog and
 * refreshes the table.
 */
package app.budget;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Viewbudget;

public final class SaveOrPermissionClickListener implements View.OnClickListener {
    public final int action;
    public final Viewbudget viewbudget;
    public final Dialog dialog;

    public SaveOrPermissionClickListener(Viewbudget context, Dialog dialog, int action) {
        this.action = action;
        this.viewbudget = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Dialog dialog = this.dialog;
        Viewbudget viewbudget = this.viewbudget;
        switch (action) {
            case 0:
                // Checks run in order and stop at the first failure. They require a type other
                // than the first spinner entry, a non-blank amount, and an amount that is not
                // exactly the text "0", so "0.0" passes.
                if (viewbudget.typeSpinner.getSelectedItemPosition() == 0) {
                    Toast.makeText(viewbudget, "Please choose the Type of expense", Toast.LENGTH_SHORT).show();
                    return;
                } else if (util.StringHelpers.trimmedLengthOf(viewbudget.amountEdit) == 0) {
                    Toast.makeText(viewbudget, "Please enter the Amount", Toast.LENGTH_SHORT).show();
                    return;
                } else if (util.TextHelpers.textEquals(viewbudget.amountEdit, "0")) {
                    Toast.makeText(viewbudget, "Amount cannot be zero..!", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Viewbudget.database.rawQuery("select * from budgettable", null).close();
                    ContentValues values = new ContentValues();
                    // bid links the row to the budget open in Viewbudget.
                    values.put("bid", Integer.valueOf(Viewbudget.budgetId));
                    // btype is written only when pendingOperand is not the same object as the
                    // spinner's first entry; title is written only when non-empty.
                    if (viewbudget.pendingOperand != viewbudget.typeSpinner.getItemAtPosition(0)) {
                        values.put("btype", viewbudget.pendingOperand);
                    }
                    if (Viewbudget.budgetTitle.length() != 0) {
                        values.put(" title", Viewbudget.budgetTitle);
                    }
                    values.put("amount", viewbudget.amountEdit.getText().toString());
                    Viewbudget.database.insert("budgettable", null, values);
                    Toast.makeText(viewbudget, Viewbudget.budgetTitle + " budget added successfully", Toast.LENGTH_SHORT).show();
                    viewbudget.typeSpinner.setSelection(0);
                    viewbudget.amountEdit.setText("");
                    dialog.dismiss();
                    // refreshTable runs after the insert and dismissal so the list includes the
                    // new row.
                    viewbudget.refreshTable();
                    return;
                }
            default:
                // Value 2 sends the user to this app's system settings page.
                if (viewbudget.permissionPrefs.getIntPref(viewbudget, "permission") == 2) {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", viewbudget.getPackageName(), null));
                    viewbudget.startActivity(intent);
                    dialog.dismiss();
                    return;
                }
                // requestPermissions exists only from API 23, so on older devices OK just closes
                // the dialog.
                if (Build.VERSION.SDK_INT >= 23) {
                    viewbudget.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 153);
                }
                dialog.dismiss();
                return;
        }
    }
}
