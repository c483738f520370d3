/*
 * Adds, edits and deletes a single note and its optional reminder on one screen. onCreate takes
 * the target date from the notes_date preference and the note id from notes_id; Edit_Activity
 * writes both before starting it. It loads the matching row if there is one and otherwise sets up
 * a new note at the current time. The fields day, month, year, hour, minute and remaindflag hold
 * the editor state. The date picker, time picker and reminder checkbox change them, and the Save
 * handler writes them back by inserting or updating the row and calling AlarmManager.setAlarm when
 * the reminder is on.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.reminder;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import util.AppUtils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import app.ui.PrefsHelper;

/*
  This Notes_Fragment screen to manage the notes add,edit,delete,options also to manage the reminder
 */
public class Notes_Fragment extends AppCompatActivity {

    public static final int DEFAULT_ID = 0;
    /**
     * Hour (0 to 23) and minute of the reminder. They start at the stored time or the current time
     * and are changed by the time picker.
     */
    public int hour, minute;
    public SQLiteDatabase mydb;
    /**
     * '1' while the reminder checkbox is checked and '0' otherwise. It is saved as the isremaind
     * column and checked on Save to decide whether to schedule an alarm.
     */
    public String remaindflag = "0";
    public EditText notes_edit;
    public View sepreator;
    public TextInputLayout textInputLayout;
    public CheckBox remaind_check;
    public TextView date_text, time_text;
    public LinearLayout date_time;
    public Button cncl_but,del_but,save_but;
    public PrefsHelper prefs;
    /**
     * Day, month and year of the note, with month 1 to 12 rather than zero-based. Wherever an
     * alarm time is built, they become a Calendar with month - 1.
     */
    public int day, month, year;

    @SuppressLint("RestrictedApi")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setFinishOnTouchOutside(false);

        setContentView(R.layout.notes_lay);
        prefs = new PrefsHelper();
        mydb = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        mydb.execSQL("CREATE TABLE IF NOT EXISTS notes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,des VARCHAR,date VARCHAR,time VARCHAR,day VARCHAR,month VARCHAR," +
                "year VARCHAR,isremaind INT(4),isclose INT(4));");

        notes_edit = (EditText) findViewById(R.id.edit_notes);
        textInputLayout = (TextInputLayout) findViewById(R.id.edit_InputLayout);
        remaind_check = (CheckBox) findViewById(R.id.remaind);
        date_text = (TextView) findViewById(R.id.date_txt);
        time_text = (TextView) findViewById(R.id.time_txt);
        date_time = (LinearLayout) findViewById(R.id.date_time);
        cncl_but = (Button) findViewById(R.id.cncl_but);
        del_but = (Button) findViewById(R.id.del_but);
        save_but = (Button) findViewById(R.id.save_but);
        sepreator = (View) findViewById(R.id.view1);

        System.out.println("#######notes_date"+prefs.getStringPref(Notes_Fragment.this, "notes_date"));
        // notes_date must be day, month and year joined by '/'. Splitting it gives [day, month,
        // year], and a value with fewer than three parts makes the index reads throw.
        String[] aStr = prefs.getStringPref(Notes_Fragment.this, "notes_date").split("/");
        System.out.println("########f0" + aStr[0] + "######f1" + aStr[1] + "#######f2" + aStr[2]);
        month = Integer.parseInt(aStr[1]);
        year = Integer.parseInt(aStr[2]);
        day = Integer.parseInt(aStr[0]);
        Calendar calendar = Calendar.getInstance();
        // This calendar keeps the current time of day, so the comparison is against that moment on
        // the target date, not the start of the day.
        calendar.set(year, month - 1, day);
        Calendar c = Calendar.getInstance();

        // All three branches make the reminder checkbox visible, so this comparison never changes
        // what is shown.
        if (c.compareTo(calendar) == 0) {
            remaind_check.setVisibility(View.VISIBLE);
        } else if (calendar.compareTo(c) > 0) {

            remaind_check.setVisibility(View.VISIBLE);

        } else {
            remaind_check.setVisibility(View.VISIBLE);
        }


        // notes_id selects an existing note to edit. If it names no row, the screen works as a
        // new-note form.
        Cursor cursor = mydb.rawQuery("select id,des,date,time,isremaind,isclose,day,month,year from notes where id = '" + prefs.getStringPref(this, "notes_id") + "'", null);
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();

            notes_edit.setText(cursor.getString(1));
            int pos = notes_edit.getText().length();
            // Places the text cursor at the end of the loaded note.
            notes_edit.setSelection(pos, pos);

            date_text.setText(AppUtils.twoDigits(cursor.getString(6)) + "/" + AppUtils.twoDigits(cursor.getString(7)) + "/" + cursor.getString(8));
            // The stored day, month and year replace the values parsed from notes_date.
            day = Integer.parseInt(cursor.getString(6));
            month = Integer.parseInt(cursor.getString(7));
            year = Integer.parseInt(cursor.getString(8));
            // isremaind 0 means no reminder was set, so the time defaults to now and the
            // date-and-time row is hidden.
            if (cursor.getInt(4) == 0) {

                remaindflag = "0";

                final Calendar calendar11 = Calendar.getInstance();
                hour = calendar11.get(Calendar.HOUR_OF_DAY);
                minute = calendar11.get(Calendar.MINUTE);
                remaind_check.setChecked(false);
                time_text.setText(AppUtils.formatTime(hour, minute));
                date_time.setVisibility(View.GONE);

            } else {

                remaindflag = "1";

                remaind_check.setChecked(true);
                del_but.setVisibility(View.VISIBLE);
                sepreator.setVisibility(View.VISIBLE);
                date_time.setVisibility(View.VISIBLE);

                // Stored time is hour:minute without padding, e.g. 8:30 or 8:5, and parseInt reads
                // either form.
                String time[] = cursor.getString(3).split("\\:");

                hour = Integer.parseInt(time[0]);
                minute = Integer.parseInt(time[1]);

                time_text.setText(AppUtils.formatTime(hour, minute));

            }
        } else {

            final Calendar calendar1 = Calendar.getInstance();
            hour = calendar1.get(Calendar.HOUR_OF_DAY);
            minute = calendar1.get(Calendar.MINUTE);
            remaind_check.setChecked(false);
            time_text.setText(AppUtils.formatTime(hour, minute));
            del_but.setVisibility(View.GONE);
            sepreator.setVisibility(View.GONE);
            date_text.setText(AppUtils.twoDigits("" + day) + "/" + AppUtils.twoDigits("" + month) + "/" + year);
            System.out.println("TIME : " + hour + ":" + minute);

        }
                            /*
                             * Check if notes is reminded or not
                             */
        cursor.close();
        // setChecked above ran before any listener was attached, so the flag and the date-and-time
        // row are synced by hand here from the checkbox state.
        if (remaind_check.isChecked()) {
            remaindflag = "1";
            date_time.setVisibility(View.VISIBLE);
        } else {
            remaindflag = "0";
            date_time.setVisibility(View.GONE);
        }


        // Keeps remaindflag and the date-and-time row in step with later taps on the checkbox.
        remaind_check.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                remaindflag = "1";
                date_time.setVisibility(View.VISIBLE);
            } else {
                remaindflag = "0";
                date_time.setVisibility(View.GONE);
            }

        });

        notes_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Shows an error on the input layout while the note text is empty and clears it
                // once text is typed.
                if (TextUtils.isEmpty(notes_edit.getText())) {
                    textInputLayout.setError("காலி");
                } else {
                    textInputLayout.setError(null);
                }

            }
        });


                            /*
                             * To Save the New Values to the Database
                             */
        save_but.setOnClickListener((View.OnClickListener) view -> {
            if (TextUtils.isEmpty(notes_edit.getText())) {
                textInputLayout.setError("காலி");
            } else {

                // Looks the row up again by notes_id to choose between updating that note and
                // inserting a new one.
                Cursor cursor13 = mydb.rawQuery("select id,des,date,time,isremaind,isclose from notes where id = '" + prefs.getStringPref(Notes_Fragment.this, "notes_id") + "'", null);
                int count13 = cursor13.getCount();
                cursor13.close();
                if (count13 != 0) {

                    // Month is saved 1-based and time as hour + ':' + minute without padding. For
                    // example, 9 and 5 give 9:5, the form that the boot pass and this editor split
                    // apart again.
                    mydb.execSQL("update notes set des=?,time=?,day=?,month=?,year=?,isremaind=?  where id = ?",
                            new Object[]{notes_edit.getText().toString(), hour + ":" + minute, "" + day, "" + month, "" + year, remaindflag, "" + prefs.getStringPref(Notes_Fragment.this, "notes_id")});
                    AppUtils.showToast(getApplicationContext(), "Notes Update");
                    if (remaindflag.equals("1")) {
                        System.out.println("######damn" + day + "/" + month + "/" + year);
                        Calendar calendar1 = Calendar.getInstance();
                        // Seconds are set to 0, and month - 1 turns the 1-based month into
                        // Calendar's zero-based index, e.g. 3 becomes 2.
                        calendar1.set(year, month - 1, day, hour, minute, 0);

                        AlarmManager alarmManager = new AlarmManager();
                        // Using the note id as the alarm id means rescheduling an edited note
                        // replaces its earlier alarm instead of adding a second one.
                        alarmManager.setAlarm(getApplicationContext(), calendar1, Integer.parseInt(prefs.getStringPref(Notes_Fragment.this, "notes_id")));
                    }
                } else {

                    // New notes start open (isclose '0') so the boot pass can reschedule them, and
                    // their date column is left empty.
                    mydb.execSQL("insert into notes (des,date,time,isremaind,isclose,day,month,year)values(?,'',?,?,'0',?,?,?)",
                            new Object[]{notes_edit.getText().toString(), hour + ":" + minute, remaindflag, "" + day, "" + month, "" + year});
                    // Reads the open notes ordered by the date column and takes the last row. Its
                    // id becomes the alarm request code and, later, the notification id.
                    Cursor cursor1 = mydb.rawQuery("select id,des,date,time,isremaind,isclose,day,month,year from notes where  isclose='0' order by date asc", null);
                    if (cursor1.getCount() != 0) {
                        cursor1.moveToLast();
                        AppUtils.showToast(getApplicationContext(), "Notes Added");
                        if (remaindflag.equals("1")) {
                            System.out.println("#######up" + cursor1.getString(6) + "/" + cursor1.getString(7) + "/" + cursor1.getInt(8) + hour + minute);


                            Calendar calendar1 = Calendar.getInstance();
                            calendar1.set(year, month - 1, day, hour, minute, 0);

                            AlarmManager alarmManager = new AlarmManager();
                            alarmManager.setAlarm(getApplicationContext(), calendar1, cursor1.getInt(0));

                        }
                    }
                    cursor1.close();

                }

                // The screen closes after either path, whether or not an alarm was set.
                finish();

            }

        });

                            /*
                             * To delete the Notes and its Reminder
                             */

        del_but.setOnClickListener((View.OnClickListener) view -> {

            mydb.execSQL("delete from notes where id = '"+prefs.getStringPref(Notes_Fragment.this, "notes_id")+"'");
            NotificationManager notificationManager = (NotificationManager) Notes_Fragment.this.getSystemService(NOTIFICATION_SERVICE);
            // Cancels by the same id AlarmManager posts the notification under. notes_id must be
            // numeric for the parseInt to succeed.
            notificationManager.cancel(Integer.parseInt(prefs.getStringPref(Notes_Fragment.this, "notes_id")));

            finish();
            AppUtils.showToast(getApplicationContext(), "Notes deleted");

        });

                            /*
                             * to Cancel the current activity screen
                             */
        cncl_but.setOnClickListener((View.OnClickListener) view -> {

            finish();

        });

                            /*
                             * change the time for reimding the notes
                             */
        time_text.setOnClickListener((View.OnClickListener) view -> {
            TimePickerDialog timePickerDialog = new TimePickerDialog(Notes_Fragment.this, new TimePickerDialog.OnTimeSetListener() {
                public void onTimeSet(TimePicker view, int hourOfDay, int minute1) {
                    hour = hourOfDay;
                    minute = minute1;
                    time_text.setText(AppUtils.formatTime(hourOfDay, minute1));
                    System.out.println("########up" + hour + ":" + minute);
                }
            }, hour, minute, false);
            timePickerDialog.show();

        });

                            /*
                             * change the date for reimding the notes
                             */
        date_text.setOnClickListener((View.OnClickListener) view -> {
            final DatePickerDialog datepicker = new DatePickerDialog(Notes_Fragment.this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int mYear, int mMonth, int mDay) {
                    // The picker's month is zero-based, so January arrives as 0 and is stored as
                    // 1.
                    int mon = mMonth + 1;
                    date_text.setText(AppUtils.twoDigits("" + mDay) + "/" + AppUtils.twoDigits("" + mon) + "/" + mYear);
                    day = mDay;
                    month = mon;
                    year = mYear;
                }
            }, year, month - 1, day);

            // Setting the minimum date one second before now keeps today selectable while blocking
            // earlier days.
            datepicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            datepicker.setCancelable(false);
            datepicker.setCanceledOnTouchOutside(false);
            datepicker.show();
        });

    }

    @Override
    protected void onDestroy() {
        // Closed here because the save and delete handlers use the connection until the screen is
        // destroyed.
        mydb.close();
        super.onDestroy();
    }


}
