/*
 * Handles the buttons of the Notes_Fragment1 screen by action id. Id 0 saves the typed note, 1
 * closes the database and leaves, 2 deletes the notes stored under the notes_date preference, 3
 * opens a time picker, and any other id opens a date picker. The pickers write into the screen's
 * day, month, year, hour and minute fields, and the save branch reads those fields to build both
 * the date string and the alarm time. Saving always inserts a new row, and with remindFlag "1" it
 * also schedules an alarm for that row.
 */
package reminder;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.Toast;

import java.util.Calendar;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.reminder.AlarmManager;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.reminder.Notes_Fragment1;

public final class NotesFragment1ClickListener implements View.OnClickListener {
    // Selects which click action runs
    public final int actionId;
    public final Notes_Fragment1 fragment;

    public NotesFragment1ClickListener(Notes_Fragment1 notes_Fragment1, int i) {
        this.actionId = i;
        this.fragment = notes_Fragment1;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        Notes_Fragment1 notes_Fragment1 = this.fragment;
        switch (i) {
            case 0:
                // When StringHelpers.trimmedLength returns 0 for the note field, the error is shown and nothing is
                // saved.
                if (util.StringHelpers.trimmedLength(notes_Fragment1.notesEditText) == 0) {
                    notes_Fragment1.inputLayout.setErrorEnabled(true);
                    notes_Fragment1.inputLayout.setError("உங்களது குறிப்பை பதிவிடுங்கள்");
                    return;
                }
                Calendar calendar = Calendar.getInstance();
                // The screen keeps month 1-based while Calendar months are zero-based, hence month
                // - 1. Seconds are zeroed so the alarm falls exactly on the minute.
                calendar.set(notes_Fragment1.year, notes_Fragment1.month - 1, notes_Fragment1.day, notes_Fragment1.hour, notes_Fragment1.minute, 0);
                // The date string has no zero padding, so day 5 and month 3 give "5/3/" followed
                // by the year. The same string is used again to look up the new row's id.
                String sb = notes_Fragment1.day + "/" + notes_Fragment1.month + "/" + notes_Fragment1.year;
                if (notes_Fragment1.remindFlag.equals("1")) {
                    // A reminder time at or before now is rejected with a toast and nothing is
                    // saved. compareTo returns 0 for the same instant, so that case is rejected
                    // too.
                    if (calendar.compareTo(Calendar.getInstance()) <= 0) {
                        Toast.makeText(notes_Fragment1, "Set Reminder for Upcoming Time", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(notes_Fragment1, "Seted Reminder ", Toast.LENGTH_SHORT).show();
                    // This screen always calls AppUtils.insertNote, never AppUtils.updateNote, and it trims the note text
                    // first.
                    util.AppUtils.insertNote(notes_Fragment1.database, notes_Fragment1.notesEditText.getText().toString().trim(), sb, notes_Fragment1.hour + ":" + notes_Fragment1.minute, "" + notes_Fragment1.day, "" + notes_Fragment1.month, "" + notes_Fragment1.year, notes_Fragment1.remindFlag);
                    new AlarmManager();
                    // AppUtils.findNoteId receives the same date string, time and trimmed text given to AppUtils.insertNote,
                    // and its result becomes the alarm id.
                    AlarmManager.setAlarm(notes_Fragment1, calendar, util.AppUtils.findNoteId(notes_Fragment1, notes_Fragment1.database, sb, notes_Fragment1.hour + ":" + notes_Fragment1.minute, notes_Fragment1.notesEditText.getText().toString().trim()));
                    notes_Fragment1.finish();
                    return;
                }
                // Without a reminder the note is only inserted, no alarm is set, and the database
                // is closed before the screen finishes.
                Toast.makeText(notes_Fragment1, "Reminder ", Toast.LENGTH_SHORT).show();
                util.AppUtils.insertNote(notes_Fragment1.database, notes_Fragment1.notesEditText.getText().toString().trim(), sb, notes_Fragment1.hour + ":" + notes_Fragment1.minute, "" + notes_Fragment1.day, "" + notes_Fragment1.month, "" + notes_Fragment1.year, notes_Fragment1.remindFlag);
                notes_Fragment1.database.close();
                notes_Fragment1.finish();
                return;
            case 1:
                notes_Fragment1.database.close();
                notes_Fragment1.finish();
                return;
            case 2:
                // This matches on the date column, so every note stored for that day is deleted,
                // not a single row.
                notes_Fragment1.database.execSQL("delete from notes  where date = ? ", new Object[]{String.valueOf(notes_Fragment1.preferences.getStringPref(notes_Fragment1, "notes_date"))});
                notes_Fragment1.database.close();
                notes_Fragment1.finish();
                return;
            case 3:
                int i2 = Notes_Fragment1.DEFAULT_ZERO;
                notes_Fragment1.getClass();
                Calendar calendar2 = Calendar.getInstance();
                // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE. The picker opens at the
                // current time and shows it in 12-hour mode because its last argument is false.
                notes_Fragment1.hour = calendar2.get(11);
                notes_Fragment1.minute = calendar2.get(12);
                // TimeSetListener with selector 1 casts back to Notes_Fragment1, stores the picked
                // hour and minute, and refreshes timeText.
                new TimePickerDialog(notes_Fragment1, new TimeSetListener(notes_Fragment1, 1), notes_Fragment1.hour, notes_Fragment1.minute, false).show();
                return;
            default:
                int i3 = Notes_Fragment1.DEFAULT_ZERO;
                notes_Fragment1.getClass();
                // DatePickerDialog expects a zero-based month, so the 1-based field is passed as
                // month - 1. The pick is handed to ReportDateListener with selector 2.
                new DatePickerDialog(notes_Fragment1, new app.marketrate.report.ReportDateListener(notes_Fragment1, 2), notes_Fragment1.year, notes_Fragment1.month + (-1), notes_Fragment1.day).show();
                return;
        }
    }
}
