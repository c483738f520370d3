/*
 * Writes a date chosen in a picker into the Budgettitlesadd form, then asks the activity to
 * validate the dates. Mode 0 fills the from-date field, and any other mode fills the to-date
 * field. The text is built in the same way for both.
 */
package app.budget;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Budgettitlesadd;

public final class DatePickListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final Budgettitlesadd activity;

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        switch (this.mode) {
            case 0: {
                Budgettitlesadd activity = this.activity;
                String day = String.valueOf(dayOfMonth);
                // The picker gives months as 0 to 11, so 1 is added before display.
                String monthText = String.valueOf(month + 1);
                // Day and month are padded to two digits. For example, day 7 with picker month 2
                // shows as "07-03-" followed by the year.
                String paddedDay = day.length() == 1 ? "0".concat(day) : day;
                String paddedMonth = monthText.length() == 1 ? "0".concat(monthText) : monthText;
                activity.fromDateText.setText(paddedDay + "-" + paddedMonth + "-" + year);
                // validateDates is called after every pick, so it always sees the field that was
                // just set.
                activity.validateDates();
            }
            break;
            default: {
                Budgettitlesadd activity = this.activity;
                String day = String.valueOf(dayOfMonth);
                String monthText = String.valueOf(month + 1);
                String paddedDay = day.length() == 1 ? "0".concat(day) : day;
                String paddedMonth = monthText.length() == 1 ? "0".concat(monthText) : monthText;
                activity.toDateText.setText(paddedDay + "-" + paddedMonth + "-" + year);
                activity.validateDates();
            }
            break;
        }
    }

    public DatePickListener(Budgettitlesadd activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
