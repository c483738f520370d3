/*
 * Receives the hour and minute picked in a TimePickerDialog and stores them on the screen chosen
 * by action id. Id 0 casts to Notes_Fragment, id 1 to Notes_Fragment1, and any other id to
 * shop_list_add. Each branch saves both values into that screen's hour and minute fields, which
 * its save logic reads later, and refreshes its time label. The cast must match the activity given
 * at construction, or a ClassCastException is thrown when a time is set.
 */
package reminder;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.reminder.Notes_Fragment;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.reminder.Notes_Fragment1;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.shop_list_add;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    // Selects which screen receives the picked time
    public final int actionId;
    public final AppCompatActivity activity;

    public TimeSetListener(AppCompatActivity appCompatActivity, int i) {
        this.actionId = i;
        this.activity = appCompatActivity;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        int i3 = this.actionId;
        AppCompatActivity appCompatActivity = this.activity;
        switch (i3) {
            case 0:
                Notes_Fragment notes_Fragment = (Notes_Fragment) appCompatActivity;
                notes_Fragment.hour = i;
                notes_Fragment.minute = i2;
                System.out.println("time_txt TIME : " + i + ":" + i2);
                // The label is built from the fields after they are assigned, so it shows exactly
                // the values a later save will use.
                notes_Fragment.time_text.setText(util.AppUtils.formatTime(notes_Fragment.hour, notes_Fragment.minute));
                return;
            case 1:
                Notes_Fragment1 notes_Fragment1 = (Notes_Fragment1) appCompatActivity;
                notes_Fragment1.hour = i;
                notes_Fragment1.minute = i2;
                System.out.println("time_txt TIME : " + i + ":" + i2);
                notes_Fragment1.timeText.setText(util.AppUtils.formatTime(notes_Fragment1.hour, notes_Fragment1.minute));
                return;
            default:
                shop_list_add shopListAdd = (shop_list_add) appCompatActivity;
                shopListAdd.hour = i;
                shopListAdd.minute = i2;
                System.out.println("time_txt TIME : " + i + ":" + i2);
                // The shopping list formats its label with NetworkUtils.formatTime, while the
                // notes screens use AppUtils.formatTime.
                shopListAdd.timeText.setText(app.util.NetworkUtils.formatTime(shopListAdd.hour, shopListAdd.minute));
                return;
        }
    }
}
