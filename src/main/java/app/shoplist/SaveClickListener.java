/*
 * Handles the buttons of the list-editing screen by action code: 0 saves, 1 and 2 close the
 * screen, 3 opens a time picker and any other value opens a date picker. Saving writes the title,
 * date and time to shop_list, and then saveItems stores the items under that list's id. The
 * "shop_type" preference chooses between updating the list whose id is in "shoplist_idd" and
 * inserting a new one.
 */
package app.shoplist;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import util.StringHelpers;
import android.view.View;

import java.util.Calendar;

import app.util.NetworkUtils;
import reminder.TimeSetListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.shop_list_add;
import app.marketrate.report.ReportDateListener;

public final class SaveClickListener implements View.OnClickListener {
    public final int action;
    public final shop_list_add activity;

    @Override
    public final void onClick(View view) {
        Calendar instance;
        Cursor cursor;
        switch (this.action) {
            case 0:
                // Only an apostrophe in the trimmed title blocks saving here.
                if (this.activity.titleInput.getText().toString().trim().contains("'")) {
                    NetworkUtils.showToast(this.activity, "பின்வரும் குறியீடுகளை நீக்கவும் (~^|')");
                } else if (StringHelpers.trimmedLength(this.activity.titleInput) != 0) {
                    if (this.activity.prefs.getStringPref(this.activity, "shop_type").equals("edit")) {
                        this.activity.db.execSQL("update shop_list set title=?,date=?,time=? where id=?", new Object[]{this.activity.titleInput.getText().toString().trim(), this.activity.dateText.getText().toString(), this.activity.timeText.getText().toString(), this.activity.prefs.getStringPref(this.activity, "shoplist_idd")});
                        // The old items are deleted before saveItems writes the current ones, so
                        // an edit replaces the list's items instead of adding to them.
                        this.activity.db.execSQL("delete from shop_itmes where uid = ?", new Object[]{this.activity.prefs.getStringPref(this.activity, "shoplist_idd")});
                        this.activity.saveItems("" + this.activity.prefs.getStringPref(this.activity, "shoplist_idd"));
                        NetworkUtils.showToast(this.activity, "தகவல் புதிப்பிக்கப்பட்டது");
                        // Keeps the stored title in step with the edited one.
                        this.activity.prefs.putStringPref(this.activity, "shoplist_title", "" + this.activity.titleInput.getText().toString().trim());
                    } else {
                        this.activity.db.execSQL("INSERT INTO shop_list(title,date,time) values (?,?,?);", new Object[]{this.activity.titleInput.getText().toString().trim(), this.activity.dateText.getText().toString(), this.activity.timeText.getText().toString()});
                        // The newest list is the last row.
                        cursor = this.activity.db.rawQuery("select id from shop_list", null);
                        cursor.moveToLast();
                        this.activity.saveItems("" + cursor.getInt(0));
                        cursor.close();
                        NetworkUtils.showToast(this.activity, "தகவல் சேர்க்கப்பட்டது");
                    }
                    // After either kind of save, the "finish" broadcast goes out and this screen
                    // closes; a blank title instead puts an error on titleLayout and the screen
                    // stays open.
                    NetworkUtils.hideKeyboard(this.activity, view);
                    this.activity.sendBroadcast(new Intent("finish"));
                    this.activity.finish();
                } else {
                    this.activity.titleLayout.setErrorEnabled(true);
                    this.activity.titleLayout.setError("உங்களது தலைப்பை பதிவிடுங்கள்");
                }
                return;
            case 1:
                this.activity.finish();
                break;
            case 2:
                this.activity.finish();
                break;
            case 3:
                instance = Calendar.getInstance();
                // Starts the picker at the current hour and minute, in a 12-hour view because
                // is24HourView is false.
                this.activity.hour = instance.get(11);
                this.activity.minute = instance.get(12);
                new TimePickerDialog(this.activity, new TimeSetListener(this.activity, 2), this.activity.hour, this.activity.minute, false).show();
                break;
            default:
                // The picker's month is zero-based, so the stored month is taken as one-based and
                // reduced by 1; e.g. a stored 5 opens the picker at May.
                new DatePickerDialog(this.activity, new ReportDateListener(this.activity, 3), this.activity.year, this.activity.month - 1, this.activity.day).show();
                break;
        }
    }

    public SaveClickListener(shop_list_add shop_list_add, int i) {
        this.action = i;
        this.activity = shop_list_add;
    }
}
