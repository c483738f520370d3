/*
 * Builds and posts the app's status-bar notifications from plain string arguments, fetching
 * optional images over the network and wiring each tap to an activity. The constructor registers
 * the "default" channel on API 26 and newer, and every notification here is built against that
 * channel id, so an instance must exist before any show method runs. Most show methods pick a
 * layout by the postedfrom value ("bt" versus anything else) or by API level, load a picture
 * through loadBitmap, take their tap action from buildPendingIntent or buildMainPendingIntent, and
 * post through the lazily cached NotificationManager under the caller's id. Posting again with the
 * same id updates the earlier notification instead of adding one. Every show method catches all
 * exceptions and only prints them, so a failure leaves nothing posted and nothing reported to the
 * caller.
 */
package app.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.ST_Activity;

public final class NotificationHelper extends ContextWrapper {
    /**
     * The base context passed in, used for every builder, intent and TaskStackBuilder below.
     */
    public final Context context;

    /**
     * Channel creation sits in the constructor so the channel exists before any notify call on API
     * 26 and newer, where a notification naming an unknown channel is not shown. Repeating it for
     * each new instance does no harm, because creating a channel whose id already exists does not
     * reset settings the user changed.
     */
    public NotificationHelper(Context base) {
        super(base);
        this.context = base;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("default", "default", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setLightColor(Color.RED);
            channel.enableLights(true);
            // Private visibility shows only a redacted version of these notifications on a secure
            // lock screen.
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            getNotificationManager().createNotificationChannel(channel);
        }
    }

    /**
     * Returns the decoded image at url, or the bundled logo when url has five or fewer characters
     * or when reading it throws IOException. The fetch and decode block the calling thread until
     * the download completes. A stream that is not a decodable image makes decodeStream return
     * null, so the result can be null; the picture-style callers test for that before bigPicture.
     */
    public final Bitmap loadBitmap(String url) {
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        // Length is the only check: "" or "none" skip the fetch, while any longer string is tried
        // as a URL, and a malformed one lands in the catch because MalformedURLException is an
        // IOException.
        if (url.length() > 5) {
            try {
                URL url1 = new URL(url);
                InputStream inputStream = (InputStream) url1.getContent();
                // The finally closes the stream even when decoding throws.
                try {
                    bmp = BitmapFactory.decodeStream(inputStream);
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
            }
        } else {
            bmp = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        }
        return bmp;
    }

    /**
     * Posts a sounding, max-priority, auto-cancel notification titled title. Unless postedfrom is
     * "bt" it uses picture style with the image from dwnURL and a tap that hands url_link to
     * whatever handles ACTION_VIEW; with "bt" it uses big-text style with an empty body and a tap
     * into ST_Activity through buildPendingIntent, passing url_link as the "title" extra and msg
     * as "message". msg is shown in neither layout.
     */
    public final void showBigNotification(int id, final String title, final String msg, final String dwnURL, final String postedfrom, final String url_link) {
        try {
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            if (!postedfrom.equals("bt")) {
                Bitmap bmp = loadBitmap(dwnURL);

                // No parent stack is added here, so the tap task holds only this view intent.
                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url_link));

                TaskStackBuilder taskO = TaskStackBuilder.create(context);
                taskO.addNextIntent(intent1);

                PendingIntent pendingIntent1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // The request code is the current time cast to int, which keeps the low 32
                    // bits: 5,000,000,000 ms becomes 705,032,704. A code differing from earlier
                    // ones keeps this pending intent from matching one made for an earlier
                    // notification.
                    pendingIntent1 = taskO.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent1 = taskO.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_UPDATE_CURRENT);
                }

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default");
                builder.setSound(uri);
                builder.setSmallIcon(R.drawable.notif_logo);
                builder.setColor(Color.parseColor("#6460AA"));
                // Priority governs only versions below API 26; on newer ones the channel's
                // importance decides.
                builder.setPriority(Notification.PRIORITY_MAX);
                builder.setContentIntent(pendingIntent1);
                // The large icon is always the logo; the dwnURL image appears only in the expanded
                // picture.
                builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                builder.setAutoCancel(true);
                builder.setContentTitle(title);
                // String concatenation turns a null title into the text "null".
                builder.setSubText(title + "");
                NotificationCompat.BigPictureStyle pictureStyle = new NotificationCompat.BigPictureStyle();
                pictureStyle.setBigContentTitle(title);
                if (bmp != null) {
                    pictureStyle.bigPicture(bmp);
                }
                builder.setStyle(pictureStyle);
                // With empty content text the collapsed view shows just the title and subtext.
                builder.setContentText("");
                Notification notification = builder.build();
                getNotificationManager().notify(id, notification);


            } else {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default");
                builder.setSound(uri);
                builder.setSmallIcon(R.drawable.notif_logo);
                builder.setColor(Color.parseColor("#6460AA"));
                builder.setPriority(Notification.PRIORITY_MAX);
                builder.setContentIntent(buildPendingIntent(url_link, msg, id, ST_Activity.class));
                builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                builder.setAutoCancel(true);

                builder.setContentTitle(title);

                builder.setSubText(title + "");
                NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
                textStyle.setBigContentTitle(title);
                textStyle.setSummaryText("மகளிர் மட்டும்");
                textStyle.bigText("");
                builder.setStyle(textStyle);
                builder.setContentText("");
                Notification notification = builder.build();
                getNotificationManager().notify(id, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a sounding, max-priority notification whose tap always opens ST_Activity with key as
     * the "title" extra and msg as "message", whatever postedfrom is. Outside "bt" key is the
     * content title and the dwnURL image fills the expanded view; with "bt" the fixed Tamil title
     * heads both views and key becomes the expanded body text. from appears only as subtext.
     */
    public final void showSoundNotification(int notificationId, final String from, final String msg, final String dwnURL, final String postedfrom, final String key) {
        try {
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            System.out.println("mUri : " + uri);

            if (!postedfrom.equals("bt")) {
                // dwnURL is fetched only on this branch, so "bt" posts never touch the network.
                Bitmap bmp = loadBitmap(dwnURL);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default");
                builder.setSound(uri);
                builder.setSmallIcon(R.drawable.notif_logo);
                builder.setColor(Color.parseColor("#6460AA"));
                builder.setPriority(Notification.PRIORITY_MAX);
                builder.setContentIntent(buildPendingIntent(key, msg, notificationId, ST_Activity.class));
                builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                builder.setAutoCancel(true);

                builder.setContentTitle(key);
                builder.setSubText(from + "");
                NotificationCompat.BigPictureStyle pictureStyle = new NotificationCompat.BigPictureStyle();
                pictureStyle.setBigContentTitle("மகளிர் மட்டும்");
                if (bmp != null) {
                    pictureStyle.bigPicture(bmp);
                }
                builder.setStyle(pictureStyle);
                builder.setContentText("");
                Notification notification = builder.build();
                getNotificationManager().notify(notificationId, notification);

            } else {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default");
                builder.setSound(uri);
                builder.setSmallIcon(R.drawable.notif_logo);
                builder.setColor(Color.parseColor("#6460AA"));
                builder.setPriority(Notification.PRIORITY_MAX);
                builder.setContentIntent(buildPendingIntent(key, msg, notificationId, ST_Activity.class));
                builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                builder.setAutoCancel(true);

                builder.setContentTitle("மகளிர் மட்டும்");

                builder.setSubText(from + "");
                NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
                textStyle.setBigContentTitle("மகளிர் மட்டும்");
                textStyle.setSummaryText("மகளிர் மட்டும்");
                textStyle.bigText(key);
                builder.setStyle(textStyle);
                builder.setContentText("");
                Notification notification = builder.build();
                getNotificationManager().notify(notificationId, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On API 26 and newer this uses the platform Notification.Builder with the "default" channel.
     * Older versions go through NotificationCompat.Builder. key fills the title view of both layouts and the "title"
     * extra, and the tap opens page. "bt" posts only the collapsed layout. Other values add an
     * expanded layout holding the image from dwnURL.
     */
    public final void showCustomNotification(int notificationId, final String title, final String msg, final String dwnURL, final String postedfrom, final String key, final Class<?> page) {
        try {
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


            // On API 26 and newer the platform builder takes the channel id directly; below that
            // NotificationCompat is used, which ignores the channel id on those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_shown_st);
                remoteViews.setImageViewResource(R.id.image, R.drawable.logo);
                remoteViews.setTextViewText(R.id.title, key);


                Notification.Builder br;
                if (postedfrom.equals("bt")) {
                    // "" + title makes a null title the group key "null".
                    br = new Notification.Builder(context, "default")
                            .setSmallIcon(R.drawable.notif_logo)
                            .setColor(Color.parseColor("#6460AA"))
                            .setGroup("" + title)
                            .setCustomContentView(remoteViews);
                } else {
                    RemoteViews bigRemoteViews = new RemoteViews(getPackageName(), R.layout.notification_shown_bi);
                    bigRemoteViews.setImageViewResource(R.id.image, R.drawable.logo);
                    bigRemoteViews.setTextViewText(R.id.title, key);
                    // The image is fetched here, on the calling thread, before the notification is
                    // built.
                    bigRemoteViews.setImageViewBitmap(R.id.imgg, loadBitmap(dwnURL));
                    br = new Notification.Builder(context, "default")
                            .setSmallIcon(R.drawable.notif_logo)
                            .setGroup("" + title)
                            .setColor(Color.parseColor("#6460AA"))
                            .setCustomContentView(remoteViews)
                            .setCustomBigContentView(bigRemoteViews);
                }

                // On API 31 and newer the decorated style wraps the custom layouts in the system
                // header and frame.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    br.setStyle(new Notification.DecoratedCustomViewStyle());
                }

                Notification notification = br.build();
                // Auto-cancel and the tap target are set on the built Notification rather than on
                // the builder; both must be in place before notify, since later changes to this
                // object do not reach the posted notification.
                notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;
                // key becomes the "title" extra and page the activity opened.
                notification.contentIntent = buildPendingIntent(key, msg, notificationId, page);
                getNotificationManager().notify(notificationId, notification);

            } else {

                RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_shown_st);
                remoteViews.setImageViewResource(R.id.image, R.drawable.logo);
                remoteViews.setTextViewText(R.id.title, key);


                NotificationCompat.Builder builder;
                if (postedfrom.equals("bt")) {
                    builder = new NotificationCompat.Builder(context, "default");
                    builder.setSmallIcon(R.drawable.notif_logo);
                    builder.setColor(Color.parseColor("#6460AA"));
                    // Below API 26 title goes into the subtext and no group key is set, so these
                    // notifications are not grouped.
                    builder.setSubText(title + "");
                    builder.setCustomContentView(remoteViews);
                } else {
                    RemoteViews bigRemoteViews = new RemoteViews(getPackageName(), R.layout.notification_shown_bi);
                    bigRemoteViews.setImageViewResource(R.id.image, R.drawable.logo);
                    bigRemoteViews.setTextViewText(R.id.title, key);
                    bigRemoteViews.setImageViewBitmap(R.id.imgg, loadBitmap(dwnURL));
                    builder = new NotificationCompat.Builder(context, "default");
                    builder.setSmallIcon(R.drawable.notif_logo);
                    builder.setColor(Color.parseColor("#6460AA"));
                    builder.setSubText(title + "");
                    builder.setCustomContentView(remoteViews);
                    builder.setCustomBigContentView(bigRemoteViews);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
                }

                Notification notification = builder.build();
                // Below API 26 no channel supplies lights, so FLAG_SHOW_LIGHTS requests them per
                // notification, as enableLights does for the channel on newer versions.
                notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
                notification.contentIntent = buildPendingIntent(key, msg, notificationId, page);
                getNotificationManager().notify(notificationId, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows only the collapsed layout, titled with key and grouped by title. The tap opens
     * MainActivity carrying go_to, user_id and action.
     */
    public final void showGroupNotification(int notificationId, final String title, final String msg, final String dwnURL, final String key, String go_to, String user_id, String action) {
        try {
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_shown_st);
                remoteViews.setImageViewResource(R.id.image, R.drawable.logo);
                remoteViews.setTextViewText(R.id.title, key);
                Notification.Builder br = new Notification.Builder(context, "default")
                        .setSmallIcon(R.drawable.notif_logo)
                        .setColor(Color.parseColor("#6460AA"))
                        .setGroup("" + title)
                        .setCustomContentView(remoteViews);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    br.setStyle(new Notification.DecoratedCustomViewStyle());
                }
                Notification notification = br.build();
                notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;
                // The tap opens MainActivity with key as the "title" extra and go_to, user_id and
                // action passed through.
                notification.contentIntent = buildMainPendingIntent(key, msg, notificationId, go_to, user_id, action);
                getNotificationManager().notify(notificationId, notification);

            } else {


                RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_shown_st);
                remoteViews.setImageViewResource(R.id.image, R.drawable.logo);
                remoteViews.setTextViewText(R.id.title, key);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default");
                builder.setSmallIcon(R.drawable.notif_logo);
                builder.setColor(Color.parseColor("#6460AA"));
                builder.setCustomContentView(remoteViews);
                builder.setSubText(title + "");

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
                }

                Notification notification = builder.build();
                // Below API 26 sound has to be requested through DEFAULT_SOUND; on newer versions
                // the "default" channel's default importance already plays its sound.
                notification.defaults |= Notification.DEFAULT_SOUND;
                notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
                notification.contentIntent = buildMainPendingIntent(key, msg, notificationId, go_to, user_id, action);
                getNotificationManager().notify(notificationId, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a plain high-priority, auto-cancel notification with title_body as title, tt as text
     * and subtext, and a large icon from img through loadBitmap, so an img of five characters or
     * fewer gives the logo. It builds its tap intent inline: MainActivity with noti_id, go_to,
     * user_id and action, without the message, title, idd, Noti_add or via extras that
     * buildMainPendingIntent adds.
     */
    public final void showMainNotification(int notificationId, final String title_body, String tt, String go_to, String user_id, String action, String img) {
        try {

            Intent resultIntent = new Intent(context, MainActivity.class);
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            resultIntent.putExtra("noti_id", notificationId);
            resultIntent.putExtra("go_to", go_to);
            resultIntent.putExtra("user_id", user_id);
            resultIntent.putExtra("action", action);

            PendingIntent resultPendingIntent;


            TaskStackBuilder taskO = TaskStackBuilder.create(context);
            // Adding the parent stack puts MainActivity's declared parent activities beneath it,
            // so back from the opened screen walks up through them.
            taskO.addParentStack(MainActivity.class);
            taskO.addNextIntent(resultIntent);

            // From API 31 a PendingIntent must state FLAG_MUTABLE or FLAG_IMMUTABLE, otherwise
            // creating it throws IllegalArgumentException.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                resultPendingIntent = taskO.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_MUTABLE);
            } else {
                resultPendingIntent = taskO.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_UPDATE_CURRENT);
            }


            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default");
            builder.setContentTitle(title_body);
            // String.valueOf turns a null tt into the subtext "null", while setContentText
            // receives tt unchanged.
            builder.setSubText(String.valueOf(tt));
            builder.setContentText(tt);
            builder.setContentIntent(resultPendingIntent);
            builder.setSmallIcon(R.drawable.notif_logo);
            builder.setPriority(Notification.PRIORITY_HIGH);
            builder.setColor(Color.parseColor("#6460AA"));
            builder.setLargeIcon(loadBitmap(img));
            builder.setAutoCancel(true);
            Notification n = builder.build();
            NotificationManager notificationManager = getNotificationManager();
            notificationManager.notify(notificationId, n);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cached manager, null until the first getNotificationManager call; the constructor makes that
     * call on API 26 and newer.
     */
    public NotificationManager notificationManager;

    /**
     * Looks up the system service once and reuses it for every later notify.
     */
    public final NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * Builds the tap action for activity: an intent carrying message, title, idd and Noti_page
     * "noti_alert", placed on top of the target's declared parent activities.
     * FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an already running instance of the
     * target, so the tap lands on that instance.
     */
    public final PendingIntent buildPendingIntent(String title, String message, int idd, final Class<?> activity) {

        Intent resultIntent = new Intent(context, activity);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        resultIntent.putExtra("message", message);
        resultIntent.putExtra("title", title);
        resultIntent.putExtra("idd", idd);
        resultIntent.putExtra("Noti_page", "noti_alert");


        TaskStackBuilder taskO = TaskStackBuilder.create(context);
        taskO.addParentStack(activity);
        taskO.addNextIntent(resultIntent);

        PendingIntent resultPendingIntent;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            resultPendingIntent = taskO.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_IMMUTABLE);
        } else {
            // Before API 31 FLAG_UPDATE_CURRENT replaces the extras of a matching existing pending
            // intent with these, which happens only when the request code repeats within the same
            // millisecond.
            resultPendingIntent = taskO.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_UPDATE_CURRENT);
        }

        return resultPendingIntent;
    }

    /**
     * Same pattern as buildPendingIntent but always targeting MainActivity. Its intents differ
     * from showMainNotification's by carrying message, title, idd, Noti_add 1 and via "two"
     * instead of noti_id.
     */
    public final PendingIntent buildMainPendingIntent(String title, String message, int idd, String goto_, String user_id, String action) {
        System.out.println("go_to n " + goto_);
        Intent resultIntent = new Intent(context, MainActivity.class);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        resultIntent.putExtra("message", message);
        resultIntent.putExtra("title", title);
        resultIntent.putExtra("idd", idd);
        resultIntent.putExtra("Noti_add", 1);

        resultIntent.putExtra("go_to", goto_);
        resultIntent.putExtra("user_id", user_id);
        resultIntent.putExtra("action", action);
        resultIntent.putExtra("via", "two");

        TaskStackBuilder taskO = TaskStackBuilder.create(context);
        taskO.addParentStack(MainActivity.class);
        taskO.addNextIntent(resultIntent);
        PendingIntent resultPendingIntent;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Mutable on API 31 and newer, like showMainNotification and unlike
            // buildPendingIntent, which is immutable there.
            resultPendingIntent = taskO.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_MUTABLE);
        } else {
            resultPendingIntent = taskO.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_UPDATE_CURRENT);
        }

        return resultPendingIntent;
    }
}
