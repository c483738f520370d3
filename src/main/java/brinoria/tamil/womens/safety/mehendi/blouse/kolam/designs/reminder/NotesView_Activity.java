/*
 * Shows one note, chosen by the alarm_id extra, with its text, date and formatted time, and offers
 * Snooze, Delete and Complete buttons. The database opened in onCreate stays open for the button
 * handlers and is closed in onDestroy. Snooze hands the id to Snooze_Activity. Delete and Complete
 * change the notes row directly and cancel the notification that AlarmManager posts under the same
 * id.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.reminder;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import util.AppUtils;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public class NotesView_Activity extends AppCompatActivity {

    public static final int DEFAULT_ID = 0;
    /**
     * Stays 0 when the activity starts without extras. AUTOINCREMENT ids begin at 1, so the lookup
     * then matches no row and nothing is filled in.
     */
    public int alarmid;
    public TextView notess, datee, time;
    public Button snooze_but, complte_but, del_but;
    public SQLiteDatabase mydb;

    @SuppressLint("RestrictedApi")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.notesview_lay);
        this.setFinishOnTouchOutside(false);

        mydb = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        mydb.execSQL("CREATE TABLE IF NOT EXISTS notes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,des VARCHAR,date VARCHAR,time VARCHAR,day VARCHAR,month VARCHAR," +
                "year VARCHAR,isremaind INT(4),isclose INT(4));");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            alarmid = bundle.getInt("alarm_id");
        }

        notess = (TextView) findViewById(R.id.notess);
        datee = (TextView) findViewById(R.id.datee);
        time = (TextView) findViewById(R.id.time);
        snooze_but = (Button) findViewById(R.id.snooze_but);
        complte_but = (Button) findViewById(R.id.complte_but);
        del_but = (Button) findViewById(R.id.del_but);

        Cursor cursor = mydb.rawQuery("select des,day,month,year,time from notes where id = '" + alarmid + "'", null);

        if (cursor.getCount() != 0) {
            cursor.moveToFirst();

            notess.setText("" + cursor.getString(0));
            // Builds the date as day/month/year from the separate day, month and year columns.
            datee.setText(AppUtils.twoDigits(cursor.getString(1)) + "/" + AppUtils.twoDigits(cursor.getString(2)) + "/" + cursor.getString(3));

            // Time is stored as hour:minute without padding, e.g. 14:5, and is passed to
            // AppUtils.formatTime as two ints.
            String t[] = cursor.getString(4).split("\\:");
            int hour = Integer.parseInt(t[0]);
            int minute = Integer.parseInt(t[1]);
            time.setText(AppUtils.formatTime(hour, minute));

        }
        cursor.close();

        snooze_but.setOnClickListener((view) -> {

            Intent intent = new Intent(NotesView_Activity.this, Snooze_Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("alarm_id", alarmid);
            intent.putExtra("type","complete");
            startActivity(intent);

            // Finishing right after starting Snooze_Activity leaves the snooze screen in place of
            // this one.
            finish();
        });

        del_but.setOnClickListener((view) -> {

            mydb.execSQL("delete from notes where id = '" + alarmid + "'");

            NotificationManager notificationManager = (NotificationManager) NotesView_Activity.this.getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(alarmid);

            // finish only schedules the close, so the toast line after it still runs, and the
            // database stays open until onDestroy.
            finish();
            AppUtils.showToast(getApplicationContext(),"Notes deleted");

        });

        complte_but.setOnClickListener((view) -> {

            // Makes the same two updates as Complete_Activity: the note leaves the open set
            // scanned at boot, and its reminder flag is cleared.
            mydb.execSQL("update notes set isclose='1' where id = '" + alarmid + "'");
            mydb.execSQL("update notes set isremaind='0' where id = '" + alarmid + "'");

            finish();

            NotificationManager notificationManager = (NotificationManager) NotesView_Activity.this.getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(alarmid);

            AppUtils.showToast(getApplicationContext(),"Notes Complete");


        });

    }

    @Override
    protected void onDestroy() {
        // The connection is closed here rather than in onCreate because the click handlers need it
        // for as long as the screen is shown.
        if (mydb != null) {
            mydb.close();
        }
        super.onDestroy();
    }

}
