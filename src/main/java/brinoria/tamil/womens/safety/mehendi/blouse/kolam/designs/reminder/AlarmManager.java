/*
 * Keeps note reminders going by handling two kinds of broadcasts. After a device boot it reads
 * every note in the notes table whose isclose is '0', rebuilds each note's due time from its day,
 * month, year and time columns, and passes each note still in the future to setAlarm. Any other
 * broadcast must carry an alarm_id and a type extra. setAlarm always sends type alarm_set, which
 * marks the note as fired with isclose '2' and posts a notification with Snooze, Edit and Complete
 * actions. The Snooze, complete and delete types open the snooze screen, close the note or remove
 * it. The notification id and each pending-intent request code equal the note id, which is how the
 * other reminder screens find the notification and cancel it.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.reminder;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;

import util.AppUtils;

import androidx.core.app.NavUtils;
import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.Calendar;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import reminder.NotificationHelper;


/*
  This receiver to manage the Notification in close or device off condition
 */

public class AlarmManager extends BroadcastReceiver {
    /**
     * Opened on every onReceive and closed by both the boot branch and the extras branch.
     */
    public SQLiteDatabase mydb;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Relaxes the thread policy so the database reads and writes below can run on the thread
        // that delivers the broadcast without StrictMode reporting them.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        System.out.println("-------On Resume");
        NotificationHelper notificationHelper = new NotificationHelper(context);
        String action = intent.getAction();
        // A boot broadcast is told apart by its action alone. Intents built by setAlarm have no
        // action, so they always go to the extras branch.
        Boolean isdeviceclose = action != null && action.equalsIgnoreCase("android.intent.action.BOOT_COMPLETED");
        // Opened once here and closed at the end of whichever branch runs.
        mydb = context.openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        if (isdeviceclose) {
            try {
                // Only notes still open (isclose '0') are rescheduled, while fired ('2') and
                // completed ('1') notes are left alone. Alarms set through the system alarm
                // service do not survive a reboot, which is why this pass is needed.
                Cursor cursor1 = mydb.rawQuery("select *  from notes where isclose='0'", null);
                if (cursor1.getCount() != 0) {
                    for (int i = 0; i < cursor1.getCount(); i++) {
                        cursor1.moveToPosition(i);
                        // Day, month and year are stored as text and converted to ints here. A
                        // non-numeric value throws, and the catch below then abandons the rest of
                        // the loop.
                        int day11 = Integer.parseInt(AppUtils.twoDigits(cursor1.getString(cursor1.getColumnIndexOrThrow("day"))));
                        int mon11 = Integer.parseInt(AppUtils.twoDigits(cursor1.getString(cursor1.getColumnIndexOrThrow("month"))));
                        int year11 = Integer.parseInt(AppUtils.twoDigits(cursor1.getString(cursor1.getColumnIndexOrThrow("year"))));
                        String time = cursor1.getString(cursor1.getColumnIndexOrThrow("time"));
                        // The time column holds hour and minute joined by a colon without padding,
                        // e.g. 9:5 for 09:05. The split gives ["9","5"], and parseInt reads 9 and
                        // 5.
                        String[] stime = time.split("\\:");
                        int hour = Integer.parseInt(stime[0]);
                        int min = Integer.parseInt(stime[1]);
                        Calendar calendar = Calendar.getInstance();
                        // Calendar months are zero-based, so a stored month of 3 becomes index 2.
                        // Seconds are forced to 0, while milliseconds keep the current value from
                        // getInstance.
                        calendar.set(year11, mon11 - 1, day11, hour, min, 0);
                        Calendar calendar1 = Calendar.getInstance();
                        System.out.println(calendar1 + "tasktasktasktasktask" + calendar);
                        // Only due times strictly later than now are scheduled. Reminders missed
                        // while the device was off are skipped, not fired late.
                        if (calendar.compareTo(calendar1) > 0) {
                            AlarmManager alarmManager = new AlarmManager();
                            // The note id becomes the request code, so rescheduling the same note
                            // replaces its alarm rather than adding a second one.
                            alarmManager.setAlarm(context, calendar, cursor1.getInt(cursor1.getColumnIndexOrThrow("id")));
                        }
                    }

                }
                cursor1.close();

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The finally block closes the database even when a row fails to parse.
                mydb.close();
            }
        } else {
            // With no extras, this branch only closes the database.
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // A missing alarm_id reads as 0.
                int alarmid11 = bundle.getInt("alarm_id");
                String type = bundle.getString("type");
                System.out.println("Reaminderr  ");
                switch (type) {
                    case "Snooze":
                        Intent intent1 = new Intent(context, Snooze_Activity.class);
                        // A broadcast receiver has no activity task of its own, so starting an
                        // activity from it needs FLAG_ACTIVITY_NEW_TASK.
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent1.putExtra("alarm_id", alarmid11);
                        intent1.putExtra("type","complete");
                        context.startActivity(intent1);
                        break;
                    case "complete":
                        // Marks the note complete, so the boot pass, which only picks isclose '0',
                        // no longer reschedules it.
                        mydb.execSQL("update notes set isclose='1' where id = '" + alarmid11 + "'");
                        AppUtils.showToast(context, "Notes Complete");
                        break;
                    case "delete":
                        mydb.execSQL("delete from notes where id = '" + alarmid11 + "'");
                        AppUtils.showToast(context, "Notes delete");
                        break;
                    case "alarm_set":
                        // Re-reads the note so the notification shows its current description. If
                        // the note was deleted after the alarm was set, nothing is posted.
                        Cursor cursor = mydb.rawQuery("select id,des  from notes where id = '" + alarmid11 + "'", null);
                        System.out.println("Reaminderr  " + cursor.getCount());
                        if (cursor.getCount() != 0) {
                            cursor.moveToFirst();
                            // Setting isclose to '2' marks the reminder as delivered, which keeps
                            // the boot pass from scheduling it again.
                            mydb.execSQL("update notes set isclose='2' where id = '" + cursor.getInt(0) + "'");
                            String note = cursor.getString(1);
                            int alarmid = cursor.getInt(0);
                            System.out.println(alarmid + " printer " + note);
                            // Records the id of the most recently fired note, as text, under the
                            // Main_notes preference.
                            notificationHelper.notifyHelper.putStringPref(notificationHelper.context, "Main_notes", "" + alarmid);

                            try {
                                Intent resultIntent = new Intent(notificationHelper.context, Temp_date_2.class);
                                resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                resultIntent.putExtra("alarm_id", alarmid);
                                resultIntent.putExtra("type", "alm");
                                resultIntent.putExtra("title", "no");

                                ArrayList<Intent> c = new ArrayList<Intent>();
                                ComponentName componentName = new ComponentName(notificationHelper.context, MainActivity.class);
                                int insertAt = c.size();
                                Intent parentIntent;
                                try {
                                    while ((parentIntent = NavUtils.getParentActivityIntent(notificationHelper.context, componentName)) != null) {
                                        c.add(insertAt, parentIntent);
                                        componentName = parentIntent.getComponent();
                                    }
                                } catch (PackageManager.NameNotFoundException e) {
                                    Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                                    throw new IllegalArgumentException(e);
                                }
                                c.add(resultIntent);

                                // The three action intents share request code alarmid but target
                                // different activities, so each gets its own PendingIntent.
                                // FLAG_UPDATE_CURRENT refreshes the alarm_id extra when a matching
                                // one already exists.
                                Intent snoozing = new Intent(notificationHelper.context, Snooze_Activity.class);
                                snoozing.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                snoozing.putExtra("alarm_id", alarmid);
                                PendingIntent snooze = PendingIntent.getActivity(notificationHelper.context, alarmid, snoozing, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

                                Intent complete = new Intent(notificationHelper.context, Complete_Activity.class);
                                complete.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                complete.putExtra("alarm_id", alarmid);
                                PendingIntent com = PendingIntent.getActivity(notificationHelper.context, alarmid, complete, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

                                Intent edit = new Intent(notificationHelper.context, Edit_Activity.class);
                                edit.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                edit.putExtra("alarm_id", alarmid);
                                PendingIntent editt = PendingIntent.getActivity(notificationHelper.context, alarmid, edit, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

                                Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                                NotificationCompat.Builder nb = new NotificationCompat.Builder(notificationHelper.context, "default");
                                nb.setSound(sound);
                                nb.setSmallIcon(R.drawable.notif_logo);
                                nb.setColor(Color.parseColor("#6460AA"));
                                nb.setLargeIcon(BitmapFactory.decodeResource(notificationHelper.getResources(), R.drawable.logo));
                                nb.setAutoCancel(true);
                                nb.setPriority(NotificationCompat.PRIORITY_HIGH);
                                nb.setTicker("" + note);
                                // Tapping the notification body uses the helper's pending intent
                                // for this note, separate from the three action buttons.
                                nb.setContentIntent(notificationHelper.createPendingIntent(alarmid));
                                nb.setContentTitle("உங்கள் குறிப்பு");
                                nb.setContentText(note);
                                nb.addAction(new NotificationCompat.Action(R.drawable.ic_noti_snooze, "Snooze", snooze));
                                nb.addAction(new NotificationCompat.Action(R.drawable.ic_stat_content_create, "Edit", editt));
                                nb.addAction(new NotificationCompat.Action(R.drawable.ic_noti_complete, "Complete", com));
                                NotificationCompat.BigTextStyle bs = new NotificationCompat.BigTextStyle();

                                bs.setBigContentTitle("உங்கள் குறிப்பு");
                                bs.setSummaryText("மகளிர் மட்டும் செயலி");

                                bs.bigText(note);
                                nb.setStyle(bs);

                                Notification notification = nb.build();

                                // The helper's notification manager is fetched here if it was not
                                // set yet.
                                if (notificationHelper.notificationManager == null) {
                                    notificationHelper.notificationManager = (NotificationManager) notificationHelper.getSystemService(Context.NOTIFICATION_SERVICE);
                                }
                                // Posting under the note id lets Complete_Activity,
                                // Delete_Activity, Edit_Activity and NotesView_Activity dismiss it
                                // with cancel(alarmid).
                                notificationHelper.notificationManager.notify(alarmid, notification);

                            } catch (Exception e) {
                                e.printStackTrace();
                                System.out.println( "Errorreminter" + e);
                            }
                        }
                        cursor.close();
                        break;
                }
            }
            mydb.close();
        }
    }

    /**
     * Schedules a one-shot RTC_WAKEUP alarm at the calendar's wall-clock time, waking the device
     * if it sleeps. The alarm sends this receiver an intent with the note id and type alarm_set.
     * Because the request code is the note id, a later call for the same id matches the earlier
     * PendingIntent and replaces its alarm. On Android 12 and later the flags are FLAG_MUTABLE
     * alone; below that they are FLAG_UPDATE_CURRENT.
     */
    public static void setAlarm(Context context, Calendar calendar, int alarmid) {
        Intent intent = new Intent(context, AlarmManager.class);
        intent.putExtra("alarm_id", alarmid);
        intent.putExtra("type", "alarm_set");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmid, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        android.app.AlarmManager alarmManager = (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(android.app.AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        System.out.println(alarmid + " SetAlarm" + calendar.getTimeInMillis());
    }

}
