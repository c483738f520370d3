package app.listeners;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import java.util.Calendar;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.reminder.AlarmManager;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.reminder.Snooze_Activity;

/**
 * Snooze screen buttons. Codes 0 to 5 pick one of the six cards (a delay in minutes), 6 cancels
 * and 7 re-arms the reminder's alarm after the picked delay.
 */
public final class SnoozeClickListener implements View.OnClickListener {
    /** Minutes for cards 0 to 5. */
    public static final int[] MINUTES = {5, 10, 15, 30, 60, 1440};

    public final Snooze_Activity activity;
    public final int code;

    public SnoozeClickListener(Snooze_Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        Snooze_Activity a = activity;
        switch (code) {
            case 6:
                a.database.close();
                a.finish();
                return;
            case 7: {
                if (a.snoozeCount == 0) {
                    Toast.makeText(a, "Select snooze time", Toast.LENGTH_SHORT).show();
                    return;
                }
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.MINUTE, a.snoozeCount);
                // The row waits again, as an un-fired reminder, for the boot re-arm.
                a.database.execSQL("update notes set isclose='0' where id = ?", new Object[]{a.alarmId});
                a.database.close();
                ((NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(a.alarmId);
                AlarmManager.setAlarm(a, calendar, a.alarmId);
                Toast.makeText(a, "Snoozed " + a.snoozeCount + " min", Toast.LENGTH_SHORT).show();
                a.finish();
                return;
            }
            default: {
                a.selectedIndex = code;
                a.snoozeCount = MINUTES[code];
                CardView[] cards = {a.firstCard, a.secondCard, a.thirdCard, a.fourthCard, a.fifthCard, a.sixthCard};
                for (int i = 0; i < cards.length; i++) {
                    cards[i].setCardBackgroundColor(i == code ? Color.parseColor("#6460AA") : Color.WHITE);
                }
                return;
            }
        }
    }
}
