/*
 * Deletes the note named by the alarm_id extra and dismisses its notification, which AlarmManager
 * posts under the same id. It then shows a toast and finishes at once without a layout.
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
  This activity to manage the delete option of the notification
 */

public class Delete_Activity extends AppCompatActivity {

    public SQLiteDatabase mydb;
    @SuppressLint("RestrictedApi")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setFinishOnTouchOutside(false);

        mydb = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        mydb.execSQL("CREATE TABLE IF NOT EXISTS notes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,des VARCHAR,date VARCHAR,time VARCHAR,day VARCHAR,month VARCHAR," +
                "year VARCHAR,isremaind INT(4),isclose INT(4));");

        Bundle b = getIntent().getExtras();
        if (b != null) {
            int alarmid = b.getInt("alarm_id");

            // Once the row is gone, the boot-time pass has nothing to reschedule for this note.
            mydb.execSQL("delete from notes where id = '" + alarmid + "'");

            NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(alarmid);


        }
        // The toast shows even when no extras arrived and nothing was deleted.
        AppUtils.showToast(getApplicationContext(),"Notes deleted");

        mydb.close();

        finish();


    }
}
