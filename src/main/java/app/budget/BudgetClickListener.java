/*
 * Routes clicks on the Viewbudget budget screen to one of several behaviours, chosen by the action
 * code given at construction. These behaviours are the share/view menu, resetting and editing the
 * entry form, opening the calculator, adding an expense type, delete confirmations, the edit
 * dialog, and each calculator keypad press. Every branch reads and writes shared state on the
 * Viewbudget instance and its static database, title and id. Widget fields such as typeSpinner and
 * amountEdit must therefore already point at the form currently shown. The keypad branch keeps two
 * parallel stacks, one rendered as the expression line and one used by evaluateExpression. It also
 * keeps the isAllSelected and isEditing flags, which decide whether the next digit replaces or
 * extends the display.
 */
package app.budget;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Iterator;

import app.keypad.KeypadKey;
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils;
import brinoria.matrimony_lib.adapter.DialogDismissListener2;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Viewbudget;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public final class BudgetClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick; cases 9 to 11 and default repeat cases 1 to 4 for the edit
     * dialog built in case 8.
     */
    public final int action;
    public final Viewbudget viewbudget;

    public BudgetClickListener(Viewbudget context, int action) {
        this.action = action;
        this.viewbudget = context;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Viewbudget viewbudget = this.viewbudget;
        switch (action) {
            case 0:
                // Below API 23 storage access is granted at install and checkSelfPermission does
                // not exist, so the check is skipped. The menu listener is then built with variant
                // 2 rather than the 1 used after the check passes.
                if (Build.VERSION.SDK_INT < 23) {
                    Cursor cursor = Viewbudget.database.rawQuery("select * from budgettable where title=? and bid=?",
                            new String[]{String.valueOf(Viewbudget.budgetTitle), String.valueOf(Viewbudget.budgetId)});
                    // The popup opens only when the current budget, matched on both title and bid,
                    // has at least one row; otherwise a toast says there is nothing to share or
                    // view.
                    if (cursor.getCount() != 0) {
                        android.widget.PopupMenu popup = new android.widget.PopupMenu(viewbudget, view);
                        viewbudget.getMenuInflater().inflate(R.menu.shreview_menu, popup.getMenu());
                        popup.setOnMenuItemClickListener(new ViewbudgetMenuListener(viewbudget, 2));
                        popup.show();
                    } else {
                        Toast.makeText(viewbudget, "No records to share or view", Toast.LENGTH_SHORT).show();
                    }
                    cursor.close();
                } else if (viewbudget.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    Dialog dialog = new Dialog(viewbudget, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                    dialog.setContentView(R.layout.permission_dialog_layout);
                    TextView permissionTxt = (TextView) dialog.findViewById(R.id.txt);
                    TextView ok = (TextView) dialog.findViewById(R.id.permission_ok);
                    // The pref value 2 is the same one that makes SaveOrPermissionClickListener
                    // open the app settings page, so the message is picked to match what the OK
                    // button will do.
                    if (viewbudget.permissionPrefs.getIntPref(viewbudget, "permission") == 2) {
                        permissionTxt.setText("Share செய்ய App settings உள்ள Permission-யை அனுமதிக்கவும்.");
                    } else {
                        permissionTxt.setText("Share செய்ய பின்வரும் Permission-யை அனுமதிக்கவும்.");
                    }
                    // Action 1 of SaveOrPermissionClickListener handles OK: it either opens
                    // settings or requests the permission, then dismisses this dialog.
                    ok.setOnClickListener(new SaveOrPermissionClickListener(viewbudget, dialog, 1));
                    dialog.show();
                } else {
                    Cursor cursor = Viewbudget.database.rawQuery("select * from budgettable where title=? and bid=?",
                            new String[]{String.valueOf(Viewbudget.budgetTitle), String.valueOf(Viewbudget.budgetId)});
                    if (cursor.getCount() != 0) {
                        android.widget.PopupMenu popup = new android.widget.PopupMenu(viewbudget, view);
                        viewbudget.getMenuInflater().inflate(R.menu.shreview_menu, popup.getMenu());
                        popup.setOnMenuItemClickListener(new ViewbudgetMenuListener(viewbudget, 1));
                        popup.show();
                    } else {
                        Toast.makeText(viewbudget, "No records to share or view", Toast.LENGTH_SHORT).show();
                    }
                    cursor.close();
                }
                return;
            case 1:
                // Resets the add form; spinner position 0 is the entry the save handler rejects as
                // no type chosen.
                viewbudget.typeSpinner.setSelection(0);
                viewbudget.amountEdit.setText("");
                return;
            case 2:
                // Seeds the calculator display with the current amount, or "0" when the field is
                // empty, so the keypad never starts from a blank display.
                if (viewbudget.amountEdit.getText().toString().equals("")) {
                    viewbudget.inputText.setText("0");
                } else {
                    viewbudget.inputText.setText(viewbudget.amountEdit.getText().toString());
                }
                viewbudget.showCalculator();
                return;
            case 3:
                if (viewbudget.amountEdit.getText().toString().equals("")) {
                    viewbudget.inputText.setText("0");
                } else {
                    viewbudget.inputText.setText(viewbudget.amountEdit.getText().toString());
                }
                viewbudget.showCalculator();
                return;
            case 4:
                viewbudget.showAddTypeDialog();
                viewbudget.loadTypeSpinner();
                return;
            case 5:
                // Each keypad button carries its KeypadKey in its tag: the ordinal picks the
                // action and the label is the text typed. Ordinal 0 is backspace, 1 clears, 12 to
                // 15 are operators, 16 the point, 17 equals and 18 done; any other key types its
                // label if it starts with a digit.
                KeypadKey tag = (KeypadKey) ((Button) view).getTag();
                String tobedisplay = tag.label.toString();
                String currentNumber = viewbudget.inputText.getText().toString();
                int length = currentNumber.length();
                int ordinal = tag.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        switch (ordinal) {
                            // Operator keys
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                                // isAllSelected is set after every operator press, so a second
                                // operator in a row pops the previous one from both stacks instead
                                // of pushing the display value again.
                                if (viewbudget.isAllSelected) {
                                    try {
                                        viewbudget.operatorStack.pop();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    viewbudget.operandStack.pop();
                                } else {
                                    // charAt(0) needs a non-empty display, which the shown paths
                                    // keep by writing "0" rather than clearing it. Only the
                                    // display stack wraps negatives: with "-5" and key "+",
                                    // stackText reads "(-5)+" while operandStack gets "-5" then
                                    // "+".
                                    if (currentNumber.charAt(0) == '-') {
                                        viewbudget.operatorStack.add("(" + currentNumber + ")");
                                    } else {
                                        viewbudget.operatorStack.add(currentNumber);
                                    }
                                    viewbudget.operandStack.add(currentNumber);
                                }
                                viewbudget.operatorStack.add(tobedisplay);
                                viewbudget.operandStack.add(tobedisplay);
                                Iterator<String> iterator = viewbudget.operatorStack.iterator();
                                StringBuilder builder = new StringBuilder();
                                while (iterator.hasNext()) {
                                    builder.append(iterator.next());
                                }
                                viewbudget.stackText.setText(builder.toString());
                                // The call with false gives the running value shown after each
                                // operator; a null result leaves the display as it was.
                                String result = viewbudget.evaluateExpression(false);
                                if (result != null) {
                                    viewbudget.inputText.setText(result);
                                }
                                // From here the next digit replaces the shown running value and a
                                // repeated operator replaces this one.
                                viewbudget.isAllSelected = true;
                                return;
                            // Decimal point
                            case 16:
                                // Right after an operator or equals, the point starts a new number
                                // through showAppended with a "0" prefix, and both flags are
                                // cleared so later digits append to it.
                                if (viewbudget.isEditing || viewbudget.isAllSelected) {
                                    TextView textView = viewbudget.inputText;
                                    util.StringHelpers.showAppended(new StringBuilder("0"), viewbudget.decimalSeparator, textView);
                                    viewbudget.isEditing = false;
                                    viewbudget.isAllSelected = false;
                                    return;
                                }
                                // A number that already contains "." takes no further point.
                                if (currentNumber.contains(".")) {
                                    return;
                                }
                                viewbudget.inputText.append(viewbudget.decimalSeparator);
                                return;
                            // Equals
                            case 17:
                                // With nothing pending there is no expression to finish, so equals
                                // does nothing.
                                if (viewbudget.operandStack.size() == 0) {
                                    return;
                                }
                                // The display value becomes the last operand; for example 12, +, 3
                                // leaves operandStack as 12, +, 3 before evaluating.
                                viewbudget.operandStack.add(currentNumber);
                                String result2 = viewbudget.evaluateExpression(true);
                                if (result2 != null) {
                                    // The result is written after clearCalculator, so the display
                                    // ends up holding it. isEditing then makes the next digit
                                    // start a new number.
                                    viewbudget.clearCalculator();
                                    viewbudget.inputText.setText(result2);
                                    viewbudget.isAllSelected = false;
                                    viewbudget.isEditing = true;
                                    return;
                                }
                                return;
                            // Done: copies the result into the amount field and closes the calculator
                            case 18:
                                // With no pending operation the displayed value is taken as is.
                                // Otherwise the expression is finished as for equals, and a null
                                // result leaves memoryValue at its previous value.
                                if (viewbudget.operandStack.size() == 0) {
                                    viewbudget.memoryValue = viewbudget.inputText.getText().toString();
                                } else {
                                    viewbudget.operandStack.add(currentNumber);
                                    String result3 = viewbudget.evaluateExpression(true);
                                    if (result3 != null) {
                                        viewbudget.clearCalculator();
                                        viewbudget.inputText.setText(result3);
                                        viewbudget.isAllSelected = false;
                                        viewbudget.isEditing = false;
                                        viewbudget.memoryValue = viewbudget.inputText.getText().toString();
                                    }
                                }
                                // The amount field receives memoryValue, and the calculator dialog
                                // is dismissed only if it exists and is showing.
                                viewbudget.amountEdit.setText(viewbudget.memoryValue);
                                Dialog calculatorDialog = viewbudget.calculatorDialog;
                                if (calculatorDialog != null && calculatorDialog.isShowing()) {
                                    viewbudget.calculatorDialog.dismiss();
                                    return;
                                }
                                return;
                            default:
                                // Labels not starting with a digit do nothing. A digit replaces a
                                // lone "0" or a value left by an operator or equals, and otherwise
                                // appends: from "0", pressing 7 then 5 gives "7" then "75".
                                if (Character.isDigit(tobedisplay.charAt(0))) {
                                    if (currentNumber.equals("0") || viewbudget.isAllSelected || viewbudget.isEditing) {
                                        viewbudget.inputText.setText(tobedisplay);
                                        viewbudget.isAllSelected = false;
                                        viewbudget.isEditing = false;
                                        return;
                                    }
                                    viewbudget.inputText.append(tobedisplay);
                                    viewbudget.isAllSelected = false;
                                    return;
                                }
                                return;
                        }
                    } else {
                        // The clear key resets the display to "0" and the rest of the calculator
                        // state through clearCalculator.
                        viewbudget.inputText.setText("0");
                        viewbudget.clearCalculator();
                    }
                } else if (!viewbudget.isAllSelected) {
                    // Backspace
                    int newLength = length - 1;
                    // Backspace does nothing right after an operator, while isAllSelected holds.
                    // Removing the only character leaves "0" rather than an empty display, so "75"
                    // becomes "7" and then "0".
                    if (newLength < 1) {
                        viewbudget.inputText.setText("0");
                    } else {
                        viewbudget.inputText.setText(currentNumber.subSequence(0, newLength));
                    }
                }
                return;
            case 6:
                // Both delete confirmations share this layout. Yes goes to ConfirmDialogListener
                // action 4 here, while case 7 gives PayloadDialogClickListener action 19 the
                // clicked view as well.
                androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(viewbudget);
                alertDialog.setMessage("Are you sure want to delete this...?");
                alertDialog.getContext();
                alertDialog.setPositiveButton(Html.fromHtml("<font color='#000'>Yes</font>"), new listeners.ConfirmDialogListener(viewbudget, 4));
                alertDialog.setNegativeButton(Html.fromHtml("<font color='#000'>No</font>"), new DialogDismissListener2(11));
                alertDialog.create().show();
                return;
            case 7:
                androidx.appcompat.app.AlertDialog.Builder alertDialog2 = new androidx.appcompat.app.AlertDialog.Builder(viewbudget);
                alertDialog2.setMessage("Are you sure want to delete this...?");
                alertDialog2.getContext();
                alertDialog2.setPositiveButton(Html.fromHtml("<font color='#000'>Yes</font>"), new listeners.PayloadDialogClickListener(19, viewbudget, view));
                alertDialog2.setNegativeButton(Html.fromHtml("<font color='#000'>No</font>"), new DialogDismissListener2(10));
                alertDialog2.create().show();
                return;
            case 8:
                // The clicked view's tag holds the id of the budgettable row to edit.
                String id = "" + view.getTag().toString();
                Dialog editDialog = new Dialog(viewbudget, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                editDialog.setContentView(R.layout.addcatdata);
                // The shared widget fields on Viewbudget are repointed at this dialog's views.
                // Every later handler that reads typeSpinner, amountEdit or saveButton, including
                // the calculator Done key, then works on this edit form.
                viewbudget.typeTitleText = (TextView) editDialog.findViewById(R.id.txt_td);
                viewbudget.typeSpinner = (Spinner) editDialog.findViewById(R.id.spin_cat);
                viewbudget.addTypeButton = (Button) editDialog.findViewById(R.id.img_catadd);
                viewbudget.calculateIcon = (ImageView) editDialog.findViewById(R.id.img_calcul);
                viewbudget.amountEdit = (EditText) editDialog.findViewById(R.id.edtx_amount);
                viewbudget.saveButton = (Button) editDialog.findViewById(R.id.btn_save);
                viewbudget.clearButton = (Button) editDialog.findViewById(R.id.btn_clear);
                viewbudget.loadTypeSpinner();
                TextView titleText = viewbudget.typeTitleText;
                util.StringHelpers.showAppended(new StringBuilder("Budget Title : "), Viewbudget.budgetTitle, titleText);
                // Actions 9 to 12 repeat actions 1 to 4, wired here to the edit form's widgets.
                viewbudget.clearButton.setOnClickListener(new BudgetClickListener(viewbudget, 9));
                viewbudget.calculateIcon.setOnClickListener(new BudgetClickListener(viewbudget, 10));
                viewbudget.amountEdit.setOnClickListener(new BudgetClickListener(viewbudget, 11));
                viewbudget.addTypeButton.setOnClickListener(new BudgetClickListener(viewbudget, 12));
                viewbudget.typeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(viewbudget, 0));
                // The row is looked up by id alone. Its btype is kept in pendingOperand, the same
                // field SaveOrPermissionClickListener writes as btype when saving.
                Cursor recordCursor = BrinoriaBookStore_SupportUtils.rawQueryConcat("select * from budgettable where id='", id, "'", Viewbudget.database, null);
                if (recordCursor.getCount() != 0) {
                    viewbudget.pendingOperand = BrinoriaBookStore_SupportUtils.firstRowColumn(recordCursor, "btype");
                    System.out.println(viewbudget.pendingOperator + ":  printvallll  :" + viewbudget.pendingOperand);
                    // The spinner is reloaded before selecting the stored type so typeAdapter
                    // holds the current list when getPosition looks it up.
                    viewbudget.loadTypeSpinner();
                    viewbudget.typeSpinner.setSelection(viewbudget.typeAdapter.getPosition(viewbudget.pendingOperand));
                    viewbudget.amountEdit.setText(recordCursor.getString(recordCursor.getColumnIndexOrThrow("amount")));
                    // Only a found row gets a save handler, bound to this id and dialog; the
                    // dialog is shown either way.
                    viewbudget.saveButton.setOnClickListener(new listeners.PayloadClickListener(viewbudget, id, editDialog, 13));
                } else {
                    Toast.makeText(viewbudget, "empty", Toast.LENGTH_SHORT).show();
                }
                recordCursor.close();
                editDialog.show();
                return;
            case 9:
                viewbudget.typeSpinner.setSelection(0);
                viewbudget.amountEdit.setText("");
                return;
            case 10:
                if (viewbudget.amountEdit.getText().toString().equals("")) {
                    viewbudget.inputText.setText("0");
                } else {
                    viewbudget.inputText.setText(viewbudget.amountEdit.getText().toString());
                }
                viewbudget.showCalculator();
                return;
            case 11:
                if (viewbudget.amountEdit.getText().toString().equals("")) {
                    viewbudget.inputText.setText("0");
                } else {
                    viewbudget.inputText.setText(viewbudget.amountEdit.getText().toString());
                }
                viewbudget.showCalculator();
                return;
            default:
                viewbudget.showAddTypeDialog();
                viewbudget.loadTypeSpinner();
                return;
        }
    }
}
