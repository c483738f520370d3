/*
 * Receives the date chosen in a picker opened by BudgetAdapter and writes it as zero-padded
 * dd-MM-yyyy. Kind 0 writes into the end-date view and any other kind into the start-date view. In
 * both cases validateRange then runs, converting the texts into the stored form and checking their
 * order.
 */
package app.budget;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * 0 targets toDateView; any other value targets fromDateView.
     */
    public final int kind;
    public final BudgetAdapter adapter;

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        switch (this.kind) {
            case 0: {
                String dayText = String.valueOf(day);
                // DatePicker reports months from 0. For example, day 5 and month 2 become "05" and
                // "03".
                String monthText = String.valueOf(month + 1);
                if (dayText.length() == 1) {
                    dayText = "0" + dayText;
                }
                if (monthText.length() == 1) {
                    monthText = "0" + monthText;
                }
                this.adapter.toDateView.setText(dayText + "-" + monthText + "-" + year);
                // Re-checks the range at once, so an end date before the start date is rejected as
                // soon as it is picked.
                this.adapter.validateRange();
                return;
            }
            default: {
                String dayText = String.valueOf(day);
                String monthText = String.valueOf(month + 1);
                if (dayText.length() == 1) {
                    dayText = "0" + dayText;
                }
                if (monthText.length() == 1) {
                    monthText = "0" + monthText;
                }
                this.adapter.fromDateView.setText(dayText + "-" + monthText + "-" + year);
                this.adapter.validateRange();
            }
        }
    }

    public DateSetListener(BudgetAdapter budgetAdapter, int kind) {
        this.kind = kind;
        this.adapter = budgetAdapter;
    }
}
