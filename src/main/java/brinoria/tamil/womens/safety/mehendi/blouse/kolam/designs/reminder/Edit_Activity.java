/*
 * Passes the notification's Edit action through to the note editor. It looks up the note's date
 * and saves it, together with the note id, under the notes_date and notes_id preferences that
 * Notes_Fragment reads in onCreate. It then starts Notes_Fragment, dismisses the notification and
 * finishes itself, so no screen of its own stays visible.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.reminder;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.PrefsHelper;

/*
  This activity to manage the edit option of the notification
 */

public class Edit_Activity extends AppCompatActivity {

    public PrefsHelper prefs;
    public SQLiteDatabase mydb;

    @SuppressLint("RestrictedApi")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setFinishOnTouchOutside(false);


        prefs = new PrefsHelper();

        mydb = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        mydb.execSQL("CREATE TABLE IF NOT EXISTS notes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,des VARCHAR,date VARCHAR,time VARCHAR,day VARCHAR,month VARCHAR," +
                "year VARCHAR,isremaind INT(4),isclose INT(4));");

        Bundle b = getIntent().getExtras();
        if (b != null) {
            int alarmid = b.getInt("alarm_id");

            // If no row matches, nothing is launched, so a deleted note only has its notification
            // cleared.
            Cursor cursor = mydb.rawQuery("select date from notes where id = '" + alarmid + "'", null);

            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                // Both preferences are written before startActivity, because Notes_Fragment reads
                // them as soon as it is created.
                prefs.putStringPref(this, "notes_date", "" + cursor.getString(0));
                prefs.putStringPref(this, "notes_id", "" + alarmid);
                Intent it = new Intent(Edit_Activity.this, Notes_Fragment.class);
                startActivity(it);
            }
            cursor.close();

            NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            // The notification is removed whether or not the note was found.
            notificationManager.cancel(alarmid);

        }
        mydb.close();
        finish();
    }


}
