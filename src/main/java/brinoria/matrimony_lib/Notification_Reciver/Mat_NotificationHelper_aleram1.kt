/*
 * Builds and posts reminder notifications on one high-importance channel, choosing English or
 * localized text from values read through a shared Mat_SharedPreference. Constructing the helper
 * registers the channel on Android O and later. Each create method then picks a message and wraps
 * an Intent for the host app's main activity in a TaskStackBuilder PendingIntent. It posts through
 * the framework Notification.Builder on O and later, or NotificationCompat below that. The
 * NotificationManager is cached in a companion field shared by every instance, while the title,
 * large icon and target activity class are read again from the host app's manifest meta-data on
 * each call.
 */
package brinoria.matrimony_lib.Notification_Reciver

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.R

/**
 * Extends ContextWrapper so that packageManager, packageName and getSystemService resolve against
 * the wrapped context; every construction runs the channel setup in init again.
 */
class Mat_NotificationHelper_aleram1(context: Context) : ContextWrapper(context) {

    /**
     * Kept apart from the ContextWrapper base and used only by getIntent as the Intent's package
     * context; both create methods use their own context parameter for everything else.
     */
    var context: Context
    /**
     * Stays null below Android O, where no channel is created and NotificationCompat priority and
     * defaults apply instead.
     */
    var chan1: NotificationChannel? = null

    init {
        this.context = context
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The same PRIMARY_CHANNEL ID is passed to both builders below; IMPORTANCE_HIGH lets
            // the notification appear as a heads-up alert.
            chan1 = NotificationChannel(PRIMARY_CHANNEL, "EverReady", NotificationManager.IMPORTANCE_HIGH)

            chan1!!.lightColor = Color.RED
            // VISIBILITY_PRIVATE hides the message body on a secure lock screen and shows only
            // basic information.
            chan1!!.lockscreenVisibility = Notification.VISIBILITY_PRIVATE

            val audioAttributes = AudioAttributes.Builder()
              .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
              .setUsage(AudioAttributes.USAGE_NOTIFICATION)
              .build()

            chan1!!.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes)

            chan1!!.enableVibration(true)

            // Calling this again for an existing channel ID only updates its name and description,
            // so changing the light, sound or vibration settings above has no effect on devices
            // that already have the channel.
            getManager().createNotificationChannel(chan1!!)
        }
    }

    /**
     * Fetches the system service once and stores it in the companion field, so later calls and
     * other instances reuse the same manager.
     */
    private fun getManager(): NotificationManager {
        if (manager == null) {
            manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        return manager!!
    }

    /**
     * Builds the Intent that the PendingIntent opens: noti and action are passed through as given,
     * and type and puthiyavaran are always fixed values. The create methods pass the registration
     * step fragment, or an empty string, as action.
     */
    fun getIntent(noti: String?, action: String?): Intent {
        val notificationIntent = Intent(this.context, main_activity())
        // With CLEAR_TOP, if the main activity is already in the task, the activities above it are
        // removed and it receives this Intent.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        notificationIntent.putExtra("noti", noti)
        notificationIntent.putExtra("type", "matrimony")
        notificationIntent.putExtra("puthiyavaran", "yes")
        notificationIntent.putExtra("action", action)
        return notificationIntent
    }


    /**
     * Posts a registration reminder. mat_lang picks the text, with "ta" checked first, then "te",
     * then English for any other value. reg_step picks the message and the fragment: empty gives
     * "step-11", "1" gives "step-21", "2" gives "step-31", "3" keeps the initial "step-41", and
     * anything else gives an empty message and an empty fragment.
     */
    fun createNotification2(context: Context) {

               // The resource ID comes from the host's NOTI_LOGO meta-data through get_logo.
               val large_icon = BitmapFactory.decodeResource(context.resources, get_logo())

                // This compat style is only used in the pre-O branch; the O branch builds a
                // framework style through bigtext1, because Notification.Builder takes a
                // Notification.Style.
                val bigTextStyle = NotificationCompat.BigTextStyle()
                bigTextStyle.setBigContentTitle(get_app_name())
                bigTextStyle.setSummaryText("Go To")

        // Declared as a val without a value; Kotlin's definite assignment requires every branch
        // below to assign it exactly once.
        val msg: String
        // Registration step the app resumes from when the notification is opened
        var fragment = "step-41"
        // Kotlin's equals on a nullable String returns false for null, so any value other than
        // "ta" or "te" falls through to the English texts.
        if (!matSharedPreference.getString(context, "mat_lang").equals("ta")){
            if (matSharedPreference.getString(context, "mat_lang").equals("te")){
                // An empty reg_step selects the not-yet-started message and "step-11"; a non-empty
                // one is matched against "1" to "3".
                if (!matSharedPreference.getString(context, "reg_step").equals("")) {
                    if (matSharedPreference.getString(context, "reg_step").equals("1")) {
                        fragment = "step-21"
                        msg = "\u0c2e\u0c40\u0c30\u0c41 Acme \u0c2e\u0c4d\u0c2f\u0c3e\u0c1f\u0c4d\u0c30\u0c3f\u0c2e\u0c4b\u0c28\u0c40\u0c32\u0c4b \u0c2e\u0c40 \u0c2a\u0c4d\u0c30\u0c4a\u0c2b\u0c48\u0c32\u0c4d \u0c35\u0c3f\u0c35\u0c30\u0c3e\u0c32\u0c28\u0c41 25% \u0c2e\u0c3e\u0c24\u0c4d\u0c30\u0c2e\u0c47 \u0c2a\u0c42\u0c30\u0c4d\u0c24\u0c3f \u0c1a\u0c47\u0c38\u0c3e\u0c30\u0c41. \u0c07\u0c2a\u0c4d\u0c2a\u0c41\u0c21\u0c47 \u0c2a\u0c42\u0c30\u0c4d\u0c24\u0c3f \u0c1a\u0c47\u0c38\u0c3f, \u0c2e\u0c40 \u0c38\u0c30\u0c3f\u0c2a\u0c4b\u0c32\u0c3f\u0c28 \u0c2a\u0c4d\u0c30\u0c4a\u0c2b\u0c48\u0c32\u0c4d\u200c\u0c32\u0c28\u0c41 \u0c0e\u0c02\u0c1a\u0c41\u0c15\u0c4b\u0c02\u0c21\u0c3f."
                    } else if (matSharedPreference.getString(context, "reg_step").equals("2")) {
                        fragment = "step-31"
                        msg = "\u0c2e\u0c40\u0c30\u0c41 Acme \u0c2e\u0c4d\u0c2f\u0c3e\u0c1f\u0c4d\u0c30\u0c3f\u0c2e\u0c4b\u0c28\u0c40\u0c32\u0c4b \u0c2e\u0c40 \u0c2a\u0c4d\u0c30\u0c4a\u0c2b\u0c48\u0c32\u0c4d \u0c35\u0c3f\u0c35\u0c30\u0c3e\u0c32\u0c28\u0c41 50% \u0c2e\u0c3e\u0c24\u0c4d\u0c30\u0c2e\u0c47 \u0c2a\u0c42\u0c30\u0c4d\u0c24\u0c3f \u0c1a\u0c47\u0c38\u0c3e\u0c30\u0c41. \u0c07\u0c2a\u0c4d\u0c2a\u0c41\u0c21\u0c47 \u0c2a\u0c42\u0c30\u0c4d\u0c24\u0c3f \u0c1a\u0c47\u0c38\u0c3f, \u0c2e\u0c40 \u0c38\u0c30\u0c3f\u0c2a\u0c4b\u0c32\u0c3f\u0c28 \u0c2a\u0c4d\u0c30\u0c4a\u0c2b\u0c48\u0c32\u0c4d\u200c\u0c32\u0c28\u0c41 \u0c0e\u0c02\u0c1a\u0c41\u0c15\u0c4b\u0c02\u0c21\u0c3f."
                    } else if (matSharedPreference.getString(context, "reg_step").equals("3")) {
                        // Step 3 does not reassign fragment, so the action extra stays "step-41".
                        msg = "\u0c2e\u0c40\u0c30\u0c41 Acme \u0c2e\u0c4d\u0c2f\u0c3e\u0c1f\u0c4d\u0c30\u0c3f\u0c2e\u0c4b\u0c28\u0c40\u0c32\u0c4b \u0c2e\u0c40 \u0c2a\u0c4d\u0c30\u0c4a\u0c2b\u0c48\u0c32\u0c4d \u0c35\u0c3f\u0c35\u0c30\u0c3e\u0c32\u0c28\u0c41 75% \u0c2e\u0c3e\u0c24\u0c4d\u0c30\u0c2e\u0c47 \u0c2a\u0c42\u0c30\u0c4d\u0c24\u0c3f \u0c1a\u0c47\u0c38\u0c3e\u0c30\u0c41. \u0c07\u0c2a\u0c4d\u0c2a\u0c41\u0c21\u0c47 \u0c2a\u0c42\u0c30\u0c4d\u0c24\u0c3f \u0c1a\u0c47\u0c38\u0c3f, \u0c2e\u0c40 \u0c38\u0c30\u0c3f\u0c2a\u0c4b\u0c32\u0c3f\u0c28 \u0c2a\u0c4d\u0c30\u0c4a\u0c2b\u0c48\u0c32\u0c4d\u200c\u0c32\u0c28\u0c41 \u0c0e\u0c02\u0c1a\u0c41\u0c15\u0c4b\u0c02\u0c21\u0c3f."
                    } else {
                     // An unrecognized step, for example "4", still posts a notification, but with
                     // empty text and an empty action extra.
                     msg = ""
                     fragment = ""
                    }
                } else {
                    fragment = "step-11"
                    msg = "Acme \u0c2e\u0c4d\u0c2f\u0c3e\u0c1f\u0c4d\u0c30\u0c3f\u0c2e\u0c4b\u0c28\u0c40 \u0c30\u0c3f\u0c1c\u0c3f\u0c38\u0c4d\u0c1f\u0c30\u0c4d \u0c2a\u0c4d\u0c30\u0c3e\u0c02\u0c24\u0c02 \u0c2e\u0c40 \u0c2a\u0c4d\u0c30\u0c4a\u0c2b\u0c48\u0c32\u0c4d \u0c35\u0c3f\u0c35\u0c30\u0c3e\u0c32\u0c24\u0c4b \u0c2a\u0c42\u0c30\u0c4d\u0c24\u0c3f\u0c17\u0c3e \u0c38\u0c30\u0c3f\u0c2a\u0c4b\u0c32\u0c21\u0c02 \u0c32\u0c47\u0c26\u0c41. \u0c07\u0c2a\u0c4d\u0c2a\u0c41\u0c21\u0c47 \u0c2a\u0c42\u0c30\u0c4d\u0c24\u0c3f \u0c1a\u0c47\u0c38\u0c3f, \u0c2e\u0c40 \u0c38\u0c30\u0c3f\u0c2a\u0c4b\u0c32\u0c3f\u0c28 \u0c2a\u0c4d\u0c30\u0c4a\u0c2b\u0c48\u0c32\u0c4d\u200c\u0c32\u0c28\u0c41 \u0c0e\u0c02\u0c1a\u0c41\u0c15\u0c4b\u0c02\u0c21\u0c3f."
                }

            }else {
                // English texts follow the same step-to-fragment mapping as the other two
                // languages.
                if (!matSharedPreference.getString(context, "reg_step").equals("")) {
                    if (matSharedPreference.getString(context, "reg_step").equals("1")) {
                        msg = "You have only completed 25% of your profile details in the Acme Matrimony. Complete it now and select your matched profiles."
                        fragment = "step-21"
                    } else if (matSharedPreference.getString(context, "reg_step").equals("2")) {
                        msg = "You have only completed 50% of your profile details in the Acme Matrimony. Complete it now and select your matched profiles."
                        fragment = "step-31"
                    } else if (matSharedPreference.getString(context, "reg_step").equals("3")) {
                        msg = "You have only completed 75% of your profile details in the Acme Matrimony. Complete it now and select your matched profiles."
                    } else {
                     msg = ""
                     fragment = ""
                    }
                } else {
                    msg = "The Acme Matrimony register area does not fully match your profile details. Complete now and select your matched profiles."
                    fragment = "step-11"
                }
            }
        }else {
            // The "ta" branch uses the same mapping; for example, reg_step "2" gives fragment
            // "step-31" and the step 2 text.
            if (!matSharedPreference.getString(context, "reg_step").equals("")) {
                if (matSharedPreference.getString(context, "reg_step").equals("1")) {
                    fragment = "step-21"
                    msg = "Acme \u0bae\u0bc7\u0b9f\u0bcd\u0bb0\u0bbf\u0bae\u0bcb\u0ba9\u0bbf \u0baa\u0b95\u0bc1\u0ba4\u0bbf\u0baf\u0bbf\u0bb2\u0bcd \u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd Profile \u0bb5\u0bbf\u0bb5\u0bb0\u0b99\u0bcd\u0b95\u0bb3\u0bcd 25% \u0bae\u0b9f\u0bcd\u0b9f\u0bc1\u0bae\u0bc7 \u0baa\u0bc2\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0bbf \u0b9a\u0bc6\u0baf\u0bcd\u0ba4\u0bc1\u0bb3\u0bcd\u0bb3\u0bc0\u0bb0\u0bcd\u0b95\u0bb3\u0bcd. \u0b87\u0baa\u0bcd\u0baa\u0bca\u0bb4\u0bc1\u0ba4\u0bc7 \u0bae\u0bc1\u0bb4\u0bc1\u0bae\u0bc8\u0baf\u0bbe\u0b95 \u0baa\u0bc2\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0bbf\u0b9a\u0bc6\u0baf\u0bcd\u0ba4\u0bc1 \u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0bb5\u0bb0\u0ba9\u0bc8 \u0ba4\u0bc7\u0bb0\u0bcd\u0ba8\u0bcd\u0ba4\u0bc6\u0b9f\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd."
                } else if (matSharedPreference.getString(context, "reg_step").equals("2")) {
                    fragment = "step-31"
                    msg = "Acme \u0bae\u0bc7\u0b9f\u0bcd\u0bb0\u0bbf\u0bae\u0bcb\u0ba9\u0bbf \u0baa\u0b95\u0bc1\u0ba4\u0bbf\u0baf\u0bbf\u0bb2\u0bcd \u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd Profile \u0bb5\u0bbf\u0bb5\u0bb0\u0b99\u0bcd\u0b95\u0bb3\u0bcd 50% \u0bae\u0b9f\u0bcd\u0b9f\u0bc1\u0bae\u0bc7 \u0baa\u0bc2\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0bbf \u0b9a\u0bc6\u0baf\u0bcd\u0ba4\u0bc1\u0bb3\u0bcd\u0bb3\u0bc0\u0bb0\u0bcd\u0b95\u0bb3\u0bcd. \u0b87\u0baa\u0bcd\u0baa\u0bca\u0bb4\u0bc1\u0ba4\u0bc7 \u0bae\u0bc1\u0bb4\u0bc1\u0bae\u0bc8\u0baf\u0bbe\u0b95 \u0baa\u0bc2\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0bbf\u0b9a\u0bc6\u0baf\u0bcd\u0ba4\u0bc1 \u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0bb5\u0bb0\u0ba9\u0bc8 \u0ba4\u0bc7\u0bb0\u0bcd\u0ba8\u0bcd\u0ba4\u0bc6\u0b9f\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd."
                } else if (matSharedPreference.getString(context, "reg_step").equals("3")) {
                    msg = "Acme \u0bae\u0bc7\u0b9f\u0bcd\u0bb0\u0bbf\u0bae\u0bcb\u0ba9\u0bbf \u0baa\u0b95\u0bc1\u0ba4\u0bbf\u0baf\u0bbf\u0bb2\u0bcd \u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd Profile \u0bb5\u0bbf\u0bb5\u0bb0\u0b99\u0bcd\u0b95\u0bb3\u0bcd 75% \u0bae\u0b9f\u0bcd\u0b9f\u0bc1\u0bae\u0bc7 \u0baa\u0bc2\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0bbf \u0b9a\u0bc6\u0baf\u0bcd\u0ba4\u0bc1\u0bb3\u0bcd\u0bb3\u0bc0\u0bb0\u0bcd\u0b95\u0bb3\u0bcd. \u0b87\u0baa\u0bcd\u0baa\u0bca\u0bb4\u0bc1\u0ba4\u0bc7 \u0bae\u0bc1\u0bb4\u0bc1\u0bae\u0bc8\u0baf\u0bbe\u0b95 \u0baa\u0bc2\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0bbf\u0b9a\u0bc6\u0baf\u0bcd\u0ba4\u0bc1 \u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0bb5\u0bb0\u0ba9\u0bc8 \u0ba4\u0bc7\u0bb0\u0bcd\u0ba8\u0bcd\u0ba4\u0bc6\u0b9f\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd."
                } else {
                    msg = ""
                    fragment = ""
                }
            } else {
                fragment = "step-11"
                msg = "Acme \u0bae\u0bc7\u0b9f\u0bcd\u0bb0\u0bbf\u0bae\u0bcb\u0ba9\u0bbf \u0baa\u0b95\u0bc1\u0ba4\u0bbf\u0baf\u0bbf\u0bb2\u0bcd \u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd Profile \u0bb5\u0bbf\u0bb5\u0bb0\u0b99\u0bcd\u0b95\u0bb3\u0bc8 \u0bae\u0bc1\u0bb4\u0bc1\u0bae\u0bc8\u0baf\u0bbe\u0b95 \u0baa\u0bc2\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0bbf \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bb5\u0bbf\u0bb2\u0bcd\u0bb2\u0bc8. \u0b87\u0baa\u0bcd\u0baa\u0bca\u0bb4\u0bc1\u0ba4\u0bc7 \u0baa\u0bc2\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0bbf\u0b9a\u0bc6\u0baf\u0bcd\u0ba4\u0bc1 \u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0bb5\u0bb0\u0ba9\u0bc8 \u0ba4\u0bc7\u0bb0\u0bcd\u0ba8\u0bcd\u0ba4\u0bc6\u0b9f\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd."
            }
        }

        // Expanded text only; the collapsed line is set separately through setContentText.
        bigTextStyle.bigText(msg)

        // addParentStack adds the parent activities declared in the manifest for the main
        // activity, so Back from the opened screen returns through them instead of leaving the
        // app.
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addParentStack(main_activity())
        // "two" fills the noti extra and fragment fills action; for example, reg_step "1" opens
        // the activity with action "step-21".
        stackBuilder.addNextIntent(getIntent("two",fragment))

        var pendingIntent : PendingIntent

        // Long.toInt keeps the low 32 bits of the millisecond clock, so the request code changes
        // between calls and may be negative; different request codes keep each notification's
        // PendingIntent and extras separate. Android 12 and later require an explicit mutability
        // flag, hence FLAG_MUTABLE here.
        pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            stackBuilder.getPendingIntent(System.currentTimeMillis().toInt(), PendingIntent.FLAG_MUTABLE)
        }else {
            // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent that
            // has the same request code.
            stackBuilder.getPendingIntent(System.currentTimeMillis().toInt(), PendingIntent.FLAG_UPDATE_CURRENT)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The group key is the message text itself, so notifications with the same text are
            // grouped together.
            val notification = Notification.Builder(context, PRIMARY_CHANNEL).setSmallIcon(smallIcon).setLargeIcon(large_icon).setAutoCancel(true)
              .setColor(Color.parseColor("#FF5769")).setContentIntent(pendingIntent).setGroup("" + msg).setContentText("" + msg).setStyle(Companion.bigtext1(get_app_name(), "Go To", msg))

           // A time-derived ID makes each call add a new notification instead of replacing the
           // previous one.
           notify(System.currentTimeMillis().toInt(), notification)
        } else {
            // The channel ID is ignored below O; the priority and default sound set here control
            // how the alert appears.
            val b: NotificationCompat.Builder = NotificationCompat.Builder ( context, PRIMARY_CHANNEL )
            b.setSmallIcon(smallIcon).setLargeIcon(large_icon).setAutoCancel(true).priority = NotificationCompat.PRIORITY_MAX
            b.color = Color.parseColor("#FF5769")

            b.setContentIntent ( pendingIntent );

            // Below O there is no channel sound, so the system default notification sound is
            // requested here.
            b.setDefaults(Notification.DEFAULT_SOUND)


            b.setContentText("" + msg)

            b.setGroup("" + msg)


            b.setStyle(bigTextStyle)

            val note = b.build()
            // Uses a manager from the method's context parameter rather than the cached one from
            // getManager.
            val noteManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            noteManager.notify(System.currentTimeMillis ().toInt(), note)

        }
    }

    /**
     * Posts a reminder to view matched profiles, with text chosen by mat_lang in the same "ta",
     * "te", else English order as createNotification2. The Intent carries an empty action, so no
     * registration step is targeted.
     */
    fun  createNotification3(context: Context) {

        val msg : String
        if (!matSharedPreference.getString(context, "match_count").equals("0")) {
            if (!matSharedPreference.getString(context, "mat_lang").equals("ta")){
                if (matSharedPreference.getString(context, "mat_lang").equals("te")){
                    msg = "\u0c2e\u0c40\u0c30\u0c41 Acme Matrimony\u0c32\u0c4b \u0c1a\u0c3e\u0c32\u0c3e \u0c15\u0c3e\u0c32\u0c02\u0c17\u0c3e \u0c2e\u0c40 \u0c38\u0c30\u0c3f\u0c2a\u0c4b\u0c32\u0c3f\u0c28 \u0c2a\u0c4d\u0c30\u0c4a\u0c2b\u0c48\u0c32\u0c4d\u200c\u0c32\u0c28\u0c41 \u0c1a\u0c42\u0c21\u0c32\u0c47\u0c26\u0c41, \u0c2e\u0c40\u0c15\u0c41 \u0c24\u0c17\u0c3f\u0c28 \u0c2a\u0c4d\u0c30\u0c4a\u0c2b\u0c48\u0c32\u0c4d\u200c\u0c32\u0c28\u0c41 \u0c1a\u0c42\u0c21\u0c1f\u0c3e\u0c28\u0c3f\u0c15\u0c3f \u0c07\u0c15\u0c4d\u0c15\u0c21 \u0c15\u0c4d\u0c32\u0c3f\u0c15\u0c4d \u0c1a\u0c47\u0c2f\u0c02\u0c21\u0c3f."
                }else {
                    msg = "You have not seen your matched profiles for a long time at Acme Matrimony, click here to see the suitable profiles for you."
                }
            }else {
                msg = "Acme \u0bae\u0bc7\u0b9f\u0bcd\u0bb0\u0bbf\u0bae\u0bcb\u0ba9\u0bbf\u0baf\u0bbf\u0bb2\u0bcd \u0bb5\u0bc6\u0b95\u0bc1\u0ba8\u0bbe\u0b9f\u0bcd\u0b95\u0bb3\u0bbe\u0b95 \u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bbe\u0ba9 \u0bb5\u0bb0\u0ba9\u0bcd\u0b95\u0bb3\u0bc8 \u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bbe\u0bae\u0bb2\u0bcd \u0b89\u0bb3\u0bcd\u0bb3\u0bc0\u0bb0\u0bcd\u0b95\u0bb3\u0bcd, \u0b87\u0b99\u0bcd\u0b95\u0bc7 \u0b95\u0bcd\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0ba4\u0bc1 \u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0baa\u0bca\u0bb0\u0bc1\u0ba4\u0bcd\u0ba4\u0bae\u0bbe\u0ba9 \u0bb5\u0bb0\u0ba9\u0bcd\u0b95\u0bb3\u0bc8 \u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd."
            }
        }else {
            if (!matSharedPreference.getString(context, "mat_lang").equals("ta")){
                if (matSharedPreference.getString(context, "mat_lang").equals("te")){
                    msg = "\u0c2e\u0c40\u0c30\u0c41 Acme Matrimony\u0c32\u0c4b \u0c1a\u0c3e\u0c32\u0c3e \u0c15\u0c3e\u0c32\u0c02\u0c17\u0c3e \u0c2e\u0c40 \u0c38\u0c30\u0c3f\u0c2a\u0c4b\u0c32\u0c3f\u0c28 \u0c2a\u0c4d\u0c30\u0c4a\u0c2b\u0c48\u0c32\u0c4d\u200c\u0c32\u0c28\u0c41 \u0c1a\u0c42\u0c21\u0c32\u0c47\u0c26\u0c41, \u0c2e\u0c40\u0c15\u0c41 \u0c24\u0c17\u0c3f\u0c28 \u0c2a\u0c4d\u0c30\u0c4a\u0c2b\u0c48\u0c32\u0c4d\u200c\u0c32\u0c28\u0c41 \u0c1a\u0c42\u0c21\u0c1f\u0c3e\u0c28\u0c3f\u0c15\u0c3f \u0c07\u0c15\u0c4d\u0c15\u0c21 \u0c15\u0c4d\u0c32\u0c3f\u0c15\u0c4d \u0c1a\u0c47\u0c2f\u0c02\u0c21\u0c3f."
                }else {
                    msg = "You have not seen your matched profiles for a long time at Acme Matrimony, click here to see the suitable profiles for you."
                }
            }else {
                msg = "Acme \u0bae\u0bc7\u0b9f\u0bcd\u0bb0\u0bbf\u0bae\u0bcb\u0ba9\u0bbf\u0baf\u0bbf\u0bb2\u0bcd \u0bb5\u0bc6\u0b95\u0bc1\u0ba8\u0bbe\u0b9f\u0bcd\u0b95\u0bb3\u0bbe\u0b95 \u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bbe\u0ba9 \u0bb5\u0bb0\u0ba9\u0bcd\u0b95\u0bb3\u0bc8 \u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bbe\u0bae\u0bb2\u0bcd \u0b89\u0bb3\u0bcd\u0bb3\u0bc0\u0bb0\u0bcd\u0b95\u0bb3\u0bcd, \u0b87\u0b99\u0bcd\u0b95\u0bc7 \u0b95\u0bcd\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0ba4\u0bc1 \u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0baa\u0bca\u0bb0\u0bc1\u0ba4\u0bcd\u0ba4\u0bae\u0bbe\u0ba9 \u0bb5\u0bb0\u0ba9\u0bcd\u0b95\u0bb3\u0bc8 \u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd."
            }
        }



        // Built after the message is chosen; the icon, style and PendingIntent setup otherwise
        // match createNotification2.
        val large_icon = BitmapFactory.decodeResource(context.resources, get_logo())
        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.setBigContentTitle(get_app_name())
        bigTextStyle.setSummaryText("Go To")

        bigTextStyle.bigText(msg)
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addParentStack(main_activity())
        // The empty action extra sets this reminder apart from the registration reminders, which
        // always pass a fragment.
        stackBuilder.addNextIntent(getIntent("two",""))
        val pendingIntent : PendingIntent
        // Same flag choice as in createNotification2: FLAG_MUTABLE on Android 12 and later,
        // FLAG_UPDATE_CURRENT below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = stackBuilder.getPendingIntent(System.currentTimeMillis().toInt(), PendingIntent.FLAG_MUTABLE)
        }else {
            pendingIntent = stackBuilder.getPendingIntent(System.currentTimeMillis().toInt(), PendingIntent.FLAG_UPDATE_CURRENT)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notification = Notification.Builder(context, PRIMARY_CHANNEL).setSmallIcon(smallIcon).setLargeIcon(large_icon).setAutoCancel(true).setColor(Color.parseColor("#FF5769")).setContentIntent(pendingIntent).setGroup(msg).setContentText(msg).setStyle(bigtext1(get_app_name(),"Go To",msg))


            // The fixed ID 4 means each new reminder from this path on O and later replaces the
            // previous one, while the pre-O branch below uses a time-derived ID.
            notify(4, notification)


        } else {

            val b: NotificationCompat.Builder = NotificationCompat.Builder ( context, PRIMARY_CHANNEL )
            b.setSmallIcon(smallIcon).setLargeIcon(large_icon).setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_MAX)
            b.color = Color.parseColor("#FF5769")

            b.setContentIntent ( pendingIntent );

            b.setDefaults(Notification.DEFAULT_SOUND)


            b.setContentText(msg)
            b.setGroup(msg)

            b.setStyle(bigTextStyle)
            val note = b.build()

            val noteManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            noteManager.notify(System.currentTimeMillis ().toInt(), note)

        }

    }

    /**
     * Builds the framework notification and posts it through the cached manager under the given
     * ID; posting again with the same ID updates the existing notification.
     */
    fun notify(id: Int, notification : Notification.Builder) {
        getManager().notify(id, notification.build())
    }

    /**
     * Returns the NOTI_TITLE string from the host app's meta-data, or null when the meta-data
     * bundle or the key is missing. The fallback name is used only when the package lookup itself
     * throws.
     */
    fun get_app_name(): String? {
        var app_name: String?
        try {
            val ai: ApplicationInfo = packageManager.getApplicationInfo(
              this.packageName,
              PackageManager.GET_META_DATA
            )
              app_name = ai.metaData?.getString("brinoria.matrimony_lib.NOTI_TITLE")

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
           // Reached only if this app's own package cannot be found.
           app_name = "Acme Matrimony"

        }
        return app_name
    }

    /**
     * Returns the NOTI_LOGO resource ID from meta-data. Bundle.getInt gives 0 for a missing key,
     * and the elvis operator also gives 0 when there is no meta-data bundle.
     */
    fun get_logo(): Int {
        var app_name: Int
        try {
            val ai: ApplicationInfo = packageManager.getApplicationInfo(
              this.packageName,
              PackageManager.GET_META_DATA
            )
              app_name = ai.metaData?.getInt("brinoria.matrimony_lib.NOTI_LOGO") ?: 0

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
           // The library's bundled logo is used only when the package lookup throws, not when the
           // meta-data entry is absent.
           app_name = R.drawable.mat_thirumana_porutham_logo

        }
        return app_name
    }
    /**
     * Loads the activity class named by MAIN_CLASS in the host's meta-data; it returns null when
     * the package lookup fails or the class cannot be loaded.
     */
    fun main_activity(): Class<*>? {
        var app_name: Class<*>? = null

        try {
            val ai: ApplicationInfo = packageManager.getApplicationInfo(
              this.packageName,
              PackageManager.GET_META_DATA
            )

            try {
                // A missing key becomes an empty name, which forName cannot resolve, so the
                // ClassNotFoundException is swallowed and null is returned.
                app_name = Class.forName(ai.metaData?.getString("brinoria.matrimony_lib.MAIN_CLASS") ?: "")
            } catch (e: ClassNotFoundException) {
            }

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()


        }
        return app_name
    }

    /**
     * Always the library's own status-bar drawable; unlike the large icon, it is not read from
     * host meta-data.
     */
    val smallIcon: Int
        get() = R.drawable.ic_stat_name

    companion object {
        /**
         * Channel ID shared by channel creation and by both notification builders; "EverReady" is
         * only the user-visible channel name.
         */
        const val PRIMARY_CHANNEL = "Matrimony"

        /**
         * Static cache filled by getManager, shared across all helper instances.
         */
        private var manager: NotificationManager? = null


        /**
         * One preference reader shared by all instances, used to read mat_lang, reg_step and
         * match_count.
         */
        var matSharedPreference: Mat_SharedPreference = Mat_SharedPreference()

        /**
         * Builds the framework BigTextStyle required by Notification.Builder on O and later,
         * matching the compat style used below O: title, summary line and expanded text.
         */
        fun bigtext1(title: String?, summary_txt : String?, smalltxt : String?): Notification.BigTextStyle {

            val bigtext = Notification.BigTextStyle()

               bigtext.setBigContentTitle(title)
               bigtext.setSummaryText(summary_txt)
               bigtext.bigText(smalltxt)

            return bigtext
        }

    }
}
