/*
 * Closes a note from its notification's Complete action. It marks the row with the incoming
 * alarm_id as complete with its reminder off, removes that note's notification, shows a toast and
 * finishes without ever showing a layout.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.reminder;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import util.AppUtils;

/*
  This activity to manage the complete option of the notification
 */

public class Complete_Activity extends AppCompatActivity {

    public SQLiteDatabase mydb;
    @SuppressLint("RestrictedApi")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setFinishOnTouchOutside(false);

        mydb = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        // Creates the notes table if it is absent, so the updates below have a table to run
        // against even on a fresh install.
        mydb.execSQL("CREATE TABLE IF NOT EXISTS notes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,des VARCHAR,date VARCHAR,time VARCHAR,day VARCHAR,month VARCHAR," +
                "year VARCHAR,isremaind INT(4),isclose INT(4));");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int alarmid = bundle.getInt("alarm_id");

            // isclose '1' keeps the boot pass from rescheduling the note, and isremaind '0' makes
            // the editor open it with the reminder unchecked.
            mydb.execSQL("update notes set isclose='1' where id = '" + alarmid + "'");
            mydb.execSQL("update notes set isremaind='0' where id = '" + alarmid + "'");

            NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(alarmid);


        }
        // The toast shows even when no extras arrived and nothing was updated.
        AppUtils.showToast(getApplicationContext(), "Notes Complete");

        mydb.close();

        finish();


    }

}
