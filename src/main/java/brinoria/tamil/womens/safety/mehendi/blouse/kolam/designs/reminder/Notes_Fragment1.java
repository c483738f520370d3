/*
 * Shows a dialog for writing a new note against a date read from the "notes_date" preference as
 * day/month/year. It opens the shared local database "myDB" and makes sure the notes table exists.
 * It fills the date label with that date and the time label with the current clock time, and hides
 * the delete button. Save, cancel, delete, time and date clicks all go to
 * NotesFragment1ClickListener, told apart by codes 0 to 4. Every handler receives this activity,
 * so the public fields below are the state the form shares with them.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.reminder;

import app.chip.support.CheckedChangeHandler;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import listeners.FieldTextWatcher;

import util.AppUtils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import reminder.NotesFragment1ClickListener;
import app.ui.PrefsHelper;

public class Notes_Fragment1 extends AppCompatActivity {
    public static final int DEFAULT_ZERO = 0;
    /**
     * "1" while a reminder is requested, "0" otherwise; the setup at the end of onCreate sets it
     * from the checkbox state.
     */
    public String remindFlag = "0";
    public PrefsHelper preferences;
    public SQLiteDatabase database;
    public Button cancelButton, deleteButton, saveButton;
    public CheckBox remindCheckBox;
    public EditText notesEditText;
    public TextInputLayout inputLayout;
    public LinearLayout dateTimeLayout;
    public TextView dateText, timeText, titleText;
    public View separatorView;
    /**
     * day, month (1-based, as the user reads it) and year come from the preference; hour and
     * minute start at the current time.
     */
    public int day,month,year, hour, minute;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.notes_lay1);
        // Keeps the dialog open when the user touches outside it, so a half-written note is not
        // lost.
        this.setFinishOnTouchOutside(false);
        preferences = new PrefsHelper();
        database = this.openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        // Same schema as the other reminder screens; day, month and year are VARCHAR, so any
        // numeric ordering must cast them.
        database.execSQL("CREATE TABLE IF NOT EXISTS notes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,des VARCHAR,date VARCHAR,time VARCHAR,day VARCHAR,month VARCHAR,year VARCHAR,isremaind INT(4),isclose INT(4));");
        notesEditText = (EditText) findViewById(R.id.edit_notes);
        inputLayout = (TextInputLayout) findViewById(R.id.edit_InputLayout);
        remindCheckBox = (CheckBox) findViewById(R.id.remaind);
        dateText = (TextView) findViewById(R.id.date_txt);
        timeText = (TextView) findViewById(R.id.time_txt);
        dateTimeLayout = (LinearLayout) findViewById(R.id.date_time);
        cancelButton = (Button) findViewById(R.id.cncl_but);
        deleteButton = (Button) findViewById(R.id.del_but);
        saveButton = (Button) findViewById(R.id.save_but);
        separatorView = (View) findViewById(R.id.view1);
        titleText = (TextView) findViewById(R.id.r_id);


        System.out.println("#######notes_date" + preferences.getStringPref(Notes_Fragment1.this, "notes_date"));
        // The preference must hold three "/"-separated numbers: fewer parts throw
        // ArrayIndexOutOfBoundsException and non-digits throw NumberFormatException; "5/3/yyyy"
        // gives day 5, month 3.
        String[] recevied_date = preferences.getStringPref(Notes_Fragment1.this, "notes_date").split("/");
        System.out.println("########f0" + recevied_date[0] + "######f1" + recevied_date[1] + "#######f2" + recevied_date[2]);
        month = Integer.parseInt(recevied_date[1]);
        year = Integer.parseInt(recevied_date[2]);
        day = Integer.parseInt(recevied_date[0]);
        // dmy is only printed.
        String dmy = AppUtils.twoDigits("" + day) + "" + "/" + month + "/" + year;
        System.out.println(dmy);

        Calendar dateSelect = Calendar.getInstance();
        // Calendar months are zero-based, so a stored month 3 becomes index 2.
        dateSelect.set(year, month - 1, day);
        Calendar currDate = Calendar.getInstance();
        // Every branch makes the checkbox visible, so a reminder can be offered whether the date
        // is today, later or earlier.
        if (currDate.compareTo(dateSelect) == 0) {
            remindCheckBox.setVisibility(View.VISIBLE);
        } else if (dateSelect.compareTo(currDate) > 0) {
            remindCheckBox.setVisibility(View.VISIBLE);
        } else {
            remindCheckBox.setVisibility(View.VISIBLE);
        }

        Calendar calendar = Calendar.getInstance();
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);

        // Starting unchecked means the check below always takes the else branch: the flag is "0"
        // and the date/time row is hidden until the box is ticked.
        remindCheckBox.setChecked(false);
        timeText.setText(AppUtils.formatTime(hour, minute));
        // A new note has no stored row yet, so delete and its separator are hidden.
        deleteButton.setVisibility(View.GONE);
        separatorView.setVisibility(View.GONE);

        dateText.setText(AppUtils.twoDigits("" + day) + "/" + AppUtils.twoDigits("" + month) + "/" + year);

        System.out.println("TIME : " + hour + ":" + minute);

        if (remindCheckBox.isChecked()) {
            remindFlag = "1";
            dateTimeLayout.setVisibility(View.VISIBLE);
        } else {
            remindFlag = "0";
            dateTimeLayout.setVisibility(View.GONE);
        }

        // Ticking the box is handled outside this class; the handler gets this activity and works
        // on its public fields.
        remindCheckBox.setOnCheckedChangeListener(new CheckedChangeHandler(this, 6));

        titleText.setText("நினைவூட்டல்");

        notesEditText.addTextChangedListener(new FieldTextWatcher(this, 6));

        // One listener class serves every button, and the second argument picks the action.
        saveButton.setOnClickListener(new NotesFragment1ClickListener(this,0));

        cancelButton.setOnClickListener(new NotesFragment1ClickListener(this,1));

        deleteButton.setOnClickListener(new NotesFragment1ClickListener(this,2));

        timeText.setOnClickListener(new NotesFragment1ClickListener(this,3));

        dateText.setOnClickListener(new NotesFragment1ClickListener(this,4));

    }


}
