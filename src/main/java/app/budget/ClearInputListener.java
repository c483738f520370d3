/*
 * Clears the budget form on the Budgettitlesadd screen, with the mode choosing what to clear. Mode
 * 0 empties the title and both dates, and removes all three error marks. Modes 1 and 2 behave
 * alike: they reset the from date and open its picker. Mode 3 and any other mode reset the to date
 * and open its picker.
 */
package app.budget;

import android.view.View;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Budgettitlesadd;

public final class ClearInputListener implements View.OnClickListener {
    public final int mode;
    public final Budgettitlesadd activity;

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                Budgettitlesadd activity = this.activity;
                activity.fromDateText.setText("");
                activity.toDateText.setText("");
                activity.titleEdit.setText("");
                // The stored strings are emptied along with the text, so the save check in
                // BudgetDialogClickListener treats both dates as unselected.
                activity.fromDate = "";
                activity.toDate = "";
                // Removes any error that a failed save left on these fields.
                activity.fromDateText.setError(null);
                activity.toDateText.setError(null);
                activity.titleEdit.setError(null);
            }
            break;
            case 1: {
                Budgettitlesadd activity = this.activity;
                activity.fromDateText.setError(null);
                activity.fromDateText.setText("");
                // Emptied before the picker opens, so if the picker is cancelled the from date
                // stays unselected.
                activity.fromDate = "";
                activity.showFromDatePicker();
            }
            break;
            case 2: {
                Budgettitlesadd activity = this.activity;
                activity.fromDateText.setError(null);
                activity.fromDateText.setText("");
                activity.fromDate = "";
                activity.showFromDatePicker();
            }
            break;
            case 3: {
                Budgettitlesadd activity = this.activity;
                activity.toDateText.setError(null);
                activity.toDateText.setText("");
                activity.toDate = "";
                activity.showToDatePicker();
            }
            break;
            default: {
                Budgettitlesadd activity = this.activity;
                activity.toDateText.setError(null);
                activity.toDateText.setText("");
                activity.toDate = "";
                activity.showToDatePicker();
            }
            break;
        }
    }

    public ClearInputListener(Budgettitlesadd activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
