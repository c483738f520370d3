/*
 * Prepares reminder notifications. On API 26 and later the constructor registers a high-importance
 * channel with lights, vibration and badges. createPendingIntent builds the tap action: it opens
 * MainActivity carrying the note's idd and Noti_add set to 1. The intent goes through a
 * TaskStackBuilder, so MainActivity's declared parent activities sit beneath it in the back stack.
 */
package reminder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.TaskStackBuilder;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;

import app.ui.PrefsHelper;

public final class NotificationHelper extends ContextWrapper {
    public final Context context;
    public final PrefsHelper notifyHelper = new PrefsHelper();
    public NotificationManager notificationManager;

    public NotificationHelper(Context base) {
        super(base);
        this.context = base;
        if (Build.VERSION.SDK_INT >= 26) {
            // Channel "default", the id AlarmManager posts the reminders under.
            NotificationChannel notificationChannel = new NotificationChannel("default", "Reminder", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setShowBadge(true);
            // No field initializer sets notificationManager, so it is always null at this point
            // and the system service is fetched here.
            if (this.notificationManager == null) {
                this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            }
            // Registering a channel id that already exists does not add a second channel, so a new
            // helper can be built for each reminder.
            this.notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    public final PendingIntent createPendingIntent(int idd) {
        System.out.println("printtttt====" + MainActivity.class + "====");
        Intent resultIntent = new Intent(this.context, MainActivity.class);
        // Activities above an existing MainActivity are cleared.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        resultIntent.putExtra("message", "");
        resultIntent.putExtra("title", "");
        resultIntent.putExtra("idd", idd);
        resultIntent.putExtra("Noti_add", 1);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this.context);
        // addParentStack reads MainActivity's parent declarations from the manifest to build the
        // activities placed beneath it.
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        // FLAG_IMMUTABLE is required from API 31, older versions use FLAG_UPDATE_CURRENT
        int flags = Build.VERSION.SDK_INT >= 31 ? (PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) : PendingIntent.FLAG_UPDATE_CURRENT;
        // The request code is the current time in milliseconds truncated to int. Successive calls
        // therefore normally get different codes, and FLAG_UPDATE_CURRENT does not replace another
        // note's pending intent extras.
        return stackBuilder.getPendingIntent((int) System.currentTimeMillis(), flags);
    }
}
