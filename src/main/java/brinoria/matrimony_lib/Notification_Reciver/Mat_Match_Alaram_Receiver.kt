/*
 * Runs a self-renewing reminder. Each time the alarm broadcast arrives, it posts a notification
 * through Mat_NotificationHelper_aleram1. It then cancels the alarm and sets it again five days
 * ahead, at a random whole hour. A boot broadcast skips the notification but still schedules, so
 * the cycle restarts after a reboot clears alarms.
 */
package brinoria.matrimony_lib.Notification_Reciver

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import brinoria.matrimony_lib.Mat_SharedPreference
import java.util.Calendar
import java.util.Random

class Mat_Match_Alaram_Receiver: BroadcastReceiver() {

    companion object {
        const val ONE_TIME = "onetime"
    }

    var notificationHelper_aleram1: Mat_NotificationHelper_aleram1?=null
    var matSharedPreference: Mat_SharedPreference =Mat_SharedPreference()

    override fun onReceive(context: Context, intent: Intent) {

        intent.getStringExtra("res_date1")

        notificationHelper_aleram1= Mat_NotificationHelper_aleram1(context)

        val action = intent.action
        // A boot delivery is matched case-insensitively, and a null action counts as an alarm
        // firing.
        val isBoot =
            action != null && action.equals("android.intent.action.BOOT_COMPLETED", ignoreCase = true)

        if (!isBoot) {

            try {


                // A failure while building the notification is printed and swallowed, so the
                // rescheduling below still runs.
                notificationHelper_aleram1!!.createNotification3(context)

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        CancelAlarm(context)
        SetAlarm1(context, "tomo")

    }
    fun CancelAlarm(context: Context) {
        val intent = Intent(context, Mat_Match_Alaram_Receiver::class.java)
        // From API 31 a mutability flag is mandatory. Both branches key on this receiver and
        // request code 2, matching SetAlarm1, so the cancel finds the pending alarm.
        val sender =
            if (Build.VERSION.SDK_INT >= 31) PendingIntent.getBroadcast(
                context,
                2,
                intent,
                PendingIntent.FLAG_MUTABLE
            ) else PendingIntent.getBroadcast(
                context,
                2,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(sender)
        sender.cancel()
    }
    fun SetAlarm1(context: Context, armTodayOrTomo1: String) {

        val am: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, Mat_Match_Alaram_Receiver::class.java)

        intent.putExtra(ONE_TIME, false)
        val pendingIntent =
            if (Build.VERSION.SDK_INT >= 31) PendingIntent.getBroadcast(
                context,
                2,
                intent,
                PendingIntent.FLAG_MUTABLE
            ) else PendingIntent.getBroadcast(
                context,
                2,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        // nextInt(12) gives 0..11, so the hour falls from 7 to 18. For example, at 20:00 on the
        // 10th with a draw of 3, the alarm is set for the 15th at 10:00:00.
        val time1 = Random().nextInt(12) + 7
        val calendar = Calendar.getInstance()

        calendar.timeInMillis = System.currentTimeMillis()
        calendar[Calendar.HOUR_OF_DAY] = time1
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar.add(Calendar.DAY_OF_MONTH, 5)

        // RTC does not wake the device, so the broadcast arrives when the device is next awake.
        am[AlarmManager.RTC, calendar.timeInMillis] = pendingIntent
    }


}
