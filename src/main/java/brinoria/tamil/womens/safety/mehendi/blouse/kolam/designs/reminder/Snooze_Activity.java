/*
 * Offers six snooze choices as cards, plus cancel and save, for the reminder given by the
 * "alarm_id" extra. All eight views share SnoozeClickListener, told apart by codes 0 to 7, and it
 * receives this activity so it can read and set the public fields. The activity also opens "myDB"
 * and makes sure the notes table exists.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.reminder;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.listeners.SnoozeClickListener;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public class Snooze_Activity extends AppCompatActivity {
    public static final int defaultId = 0;
    /**
     * alarmId stays 0 when the intent has no extras; snoozeCount and selectedIndex start at 0 and
     * are not changed in this class.
     */
    public int alarmId, snoozeCount = 0, selectedIndex = 0;
    public CardView firstCard, secondCard, thirdCard, fourthCard, fifthCard, sixthCard;
    public Button cancelButton, saveButton;
    public SQLiteDatabase database;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.snooze_lay);
        this.setFinishOnTouchOutside(false);
        // Mode 0 is Context.MODE_PRIVATE, the same mode the other reminder screens use.
        database = this.openOrCreateDatabase("myDB", 0, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS notes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,des VARCHAR,date VARCHAR,time VARCHAR,day VARCHAR,month VARCHAR,year VARCHAR,isremaind INT(4),isclose INT(4));");
        firstCard = (CardView) findViewById(R.id.but_1);
        secondCard = (CardView) findViewById(R.id.but_2);
        thirdCard = (CardView) findViewById(R.id.but_3);
        fourthCard = (CardView) findViewById(R.id.but_4);
        fifthCard = (CardView) findViewById(R.id.but_5);
        sixthCard = (CardView) findViewById(R.id.but_6);
        cancelButton = (Button) findViewById(R.id.cncl_but);
        saveButton = (Button) findViewById(R.id.save_but);

        // Codes 0 to 5 follow the card order but_1 to but_6 in the layout.
        firstCard.setOnClickListener(new SnoozeClickListener(this,0));
        secondCard.setOnClickListener(new SnoozeClickListener(this,1));
        thirdCard.setOnClickListener(new SnoozeClickListener(this,2));
        fourthCard.setOnClickListener(new SnoozeClickListener(this,3));
        fifthCard.setOnClickListener(new SnoozeClickListener(this,4));
        sixthCard.setOnClickListener(new SnoozeClickListener(this,5));

        Bundle bundle = this.getIntent().getExtras();

        // Bundle.getInt returns 0 for a missing key, so an extras bundle without "alarm_id" also
        // leaves alarmId at 0.
        if (bundle != null) {
            alarmId = bundle.getInt("alarm_id");
        }

        cancelButton.setOnClickListener(new SnoozeClickListener(this,6));

        saveButton.setOnClickListener(new SnoozeClickListener(this,7));

    }


}
