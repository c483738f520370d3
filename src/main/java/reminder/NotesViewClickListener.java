/*
 * Hands the alarm shown on NotesView_Activity to a follow-up screen chosen by action id. Id 0
 * opens Snooze_Activity, 1 opens Delete_Activity, and any other id opens Complete_Activity. Each
 * branch passes the activity's alarmid as the "alarm_id" extra, starts the target and then
 * finishes this screen, so going back does not return to the alarm view.
 */
package reminder;

import android.content.Intent;
import android.view.View;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.reminder.Complete_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.reminder.Delete_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.reminder.NotesView_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.reminder.Snooze_Activity;

public final class NotesViewClickListener implements View.OnClickListener {
    // Selects which screen the alarm is handed to
    public final int actionId;
    public final NotesView_Activity activity;

    public NotesViewClickListener(NotesView_Activity notesView_Activity, int i) {
        this.actionId = i;
        this.activity = notesView_Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        NotesView_Activity notesView_Activity = this.activity;
        switch (i) {
            case 0:
                int i2 = NotesView_Activity.DEFAULT_ID;
                notesView_Activity.getClass();
                Intent intent = new Intent(notesView_Activity, Snooze_Activity.class);
                // The "alarm_id" extra is the only data passed on, so the receiving screen has
                // nothing else to identify the alarm by.
                intent.putExtra("alarm_id", notesView_Activity.alarmid);
                notesView_Activity.startActivity(intent);
                // finish runs after startActivity, so the next screen is launched from a live
                // activity and this one then leaves the back stack.
                notesView_Activity.finish();
                return;
            case 1:
                int i3 = NotesView_Activity.DEFAULT_ID;
                notesView_Activity.getClass();
                Intent intent2 = new Intent(notesView_Activity, Delete_Activity.class);
                intent2.putExtra("alarm_id", notesView_Activity.alarmid);
                notesView_Activity.startActivity(intent2);
                notesView_Activity.finish();
                return;
            default:
                int i4 = NotesView_Activity.DEFAULT_ID;
                notesView_Activity.getClass();
                Intent intent3 = new Intent(notesView_Activity, Complete_Activity.class);
                intent3.putExtra("alarm_id", notesView_Activity.alarmid);
                notesView_Activity.startActivity(intent3);
                notesView_Activity.finish();
                return;
        }
    }
}
