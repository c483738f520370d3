/*
 * Handles the buttons of the Notes_Fragment edit screen, which works on the note whose id is
 * stored in the notes_id preference. Action 0 saves: it updates that row if it exists, otherwise
 * inserts a new one, and with remaindflag "1" it also schedules an alarm keyed by the row id.
 * Action 1 closes the database and leaves, and 2 deletes the row and cancels its notification.
 * Action 3 opens a time picker and any other id opens a date picker. The pickers fill the day,
 * month, year, hour and minute fields that the save branch reads.
 */
package reminder;

import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

import java.util.Calendar;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.reminder.AlarmManager;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.reminder.Notes_Fragment;

public final class NotesFragmentClickListener implements View.OnClickListener {
    // Selects which click action runs
    public final int actionId;
    public final Notes_Fragment fragment;

    public NotesFragmentClickListener(Notes_Fragment notes_Fragment, int i) {
        this.actionId = i;
        this.fragment = notes_Fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        Notes_Fragment notes_Fragment = this.fragment;
        switch (i) {
            case 0:
                // When StringHelpers.trimmedLengthOf returns 0 for the note field, the error is shown and nothing is saved
                // or scheduled.
                if (util.StringHelpers.trimmedLengthOf(notes_Fragment.notes_edit) == 0) {
                    notes_Fragment.textInputLayout.setErrorEnabled(true);
                    notes_Fragment.textInputLayout.setError("உங்களது குறிப்பை பதிவிடுங்கள்");
                    return;
                }
                Calendar calendar = Calendar.getInstance();
                // The date is unpadded day/month/year, so day 5 and month 3 give "5/3/" plus the
                // year. updateNote takes it as its last argument but insertNote takes it third, so
                // the two calls order their parameters differently.
                String sb = notes_Fragment.day + "/" + notes_Fragment.month + "/" + notes_Fragment.year;
                // month - 1 converts to Calendar's zero-based months, and zeroed seconds make the
                // alarm fire on the minute.
                calendar.set(notes_Fragment.year, notes_Fragment.month - 1, notes_Fragment.day, notes_Fragment.hour, notes_Fragment.minute, 0);
                if (notes_Fragment.remaindflag.equals("1")) {
                    // A reminder time equal to or earlier than now is refused with a toast, and
                    // nothing is saved or scheduled.
                    if (calendar.compareTo(Calendar.getInstance()) <= 0) {
                        Toast.makeText(notes_Fragment, "Set Reminder for Upcoming Time", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // If a row with the saved notes_id exists, AppUtils.updateNote is called with that id and
                    // the alarm uses the row's id. Otherwise AppUtils.insertNote is called and the alarm id
                    // comes from AppUtils.findNoteId.
                    Cursor rawQuery = notes_Fragment.mydb.rawQuery("select id from notes where id = ?", new String[]{String.valueOf(notes_Fragment.prefs.getStringPref(notes_Fragment, "notes_id"))});
                    if (rawQuery.getCount() != 0) {
                        // moveToFirst must run before getInt(0) can read the id column. The cursor
                        // stays open until after the alarm has been set.
                        rawQuery.moveToFirst();
                        // Here the note text is passed exactly as typed, without trimming.
                        util.AppUtils.updateNote(notes_Fragment.mydb, notes_Fragment.notes_edit.getText().toString(), notes_Fragment.prefs.getStringPref(notes_Fragment, "notes_id"), notes_Fragment.hour + ":" + notes_Fragment.minute, "" + notes_Fragment.day, "" + notes_Fragment.month, "" + notes_Fragment.year, notes_Fragment.remaindflag, sb);
                        new AlarmManager();
                        AlarmManager.setAlarm(notes_Fragment, calendar, rawQuery.getInt(0));
                    } else {
                        util.AppUtils.insertNote(notes_Fragment.mydb, notes_Fragment.notes_edit.getText().toString(), sb, notes_Fragment.hour + ":" + notes_Fragment.minute, "" + notes_Fragment.day, "" + notes_Fragment.month, "" + notes_Fragment.year, notes_Fragment.remaindflag);
                        new AlarmManager();
                        AlarmManager.setAlarm(notes_Fragment, calendar, util.AppUtils.findNoteId(notes_Fragment, notes_Fragment.mydb, sb, notes_Fragment.hour + ":" + notes_Fragment.minute, notes_Fragment.notes_edit.getText().toString()));
                    }
                    rawQuery.close();
                    notes_Fragment.finish();
                    return;
                }
                // Without a reminder the same update-or-insert choice is made, but no alarm is
                // set. The query only serves to test whether the row exists.
                Cursor rawQuery2 = notes_Fragment.mydb.rawQuery("select * from notes where id = ?", new String[]{String.valueOf(notes_Fragment.prefs.getStringPref(notes_Fragment, "notes_id"))});
                if (rawQuery2.getCount() != 0) {
                    util.AppUtils.updateNote(notes_Fragment.mydb, notes_Fragment.notes_edit.getText().toString(), notes_Fragment.prefs.getStringPref(notes_Fragment, "notes_id"), notes_Fragment.hour + ":" + notes_Fragment.minute, "" + notes_Fragment.day, "" + notes_Fragment.month, "" + notes_Fragment.year, notes_Fragment.remaindflag, sb);
                } else {
                    util.AppUtils.insertNote(notes_Fragment.mydb, notes_Fragment.notes_edit.getText().toString(), sb, notes_Fragment.hour + ":" + notes_Fragment.minute, "" + notes_Fragment.day, "" + notes_Fragment.month, "" + notes_Fragment.year, notes_Fragment.remaindflag);
                }
                notes_Fragment.mydb.close();
                rawQuery2.close();
                notes_Fragment.finish();
                return;
            case 1:
                notes_Fragment.mydb.close();
                notes_Fragment.finish();
                return;
            case 2:
                // Deletes only the row whose id equals notes_id, then cancels the notification
                // posted under that same number.
                notes_Fragment.mydb.execSQL("delete from notes  where id = ? ", new Object[]{String.valueOf(notes_Fragment.prefs.getStringPref(notes_Fragment, "notes_id"))});
                notes_Fragment.mydb.close();
                ((NotificationManager) notes_Fragment.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(Integer.parseInt(notes_Fragment.prefs.getStringPref(notes_Fragment, "notes_id")));
                notes_Fragment.finish();
                return;
            case 3:
                int i2 = Notes_Fragment.DEFAULT_ID;
                notes_Fragment.getClass();
                Calendar calendar2 = Calendar.getInstance();
                // Fields 11 and 12 are HOUR_OF_DAY and MINUTE, so the picker starts at the current
                // time.
                notes_Fragment.hour = calendar2.get(11);
                notes_Fragment.minute = calendar2.get(12);
                // TimeSetListener with selector 0 writes the picked hour and minute into this
                // screen and refreshes time_text.
                new TimePickerDialog(notes_Fragment, new TimeSetListener(notes_Fragment, 0), notes_Fragment.hour, notes_Fragment.minute, false).show();
                return;
            default:
                int i3 = Notes_Fragment.DEFAULT_ID;
                notes_Fragment.getClass();
                // The 1-based month is passed as month - 1 because DatePickerDialog counts months
                // from zero. The result goes to ReportDateListener with selector 1.
                new DatePickerDialog(notes_Fragment, new app.marketrate.report.ReportDateListener(notes_Fragment, 1), notes_Fragment.year, notes_Fragment.month + (-1), notes_Fragment.day).show();
                return;
        }
    }
}
