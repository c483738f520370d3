/*
 * Sends repeated reminders while the stored profile_verify value is not yes. Each alarm posts a
 * notification through Mat_NotificationHelper_aleram1 and schedules the next one. The gap between
 * alarms comes from a stored day counter. Once profile_verify becomes yes, no further alarm is set
 * and the chain ends. Alarms are keyed by this receiver class and request code 1.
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

class Mat_Otp_Alaram_Receiver: BroadcastReceiver() {

    companion object {
        const val ONE_TIME = "onetime"
    }

    var notificationHelper_aleram1: Mat_NotificationHelper_aleram1?=null
    var matSharedPreference: Mat_SharedPreference =Mat_SharedPreference()

    override fun onReceive(context: Context, intent: Intent) {

        intent.getStringExtra("res_date1")

        notificationHelper_aleram1= Mat_NotificationHelper_aleram1(context)

        val action = intent.action
        val isBoot =
            action != null && action.equals("android.intent.action.BOOT_COMPLETED", ignoreCase = true)

        // A boot broadcast posts nothing but still reaches the rescheduling below.
        if (!isBoot && (matSharedPreference.getString(context,"profile_verify")!="yes")) {

            notificationHelper_aleram1!!.createNotification2(context)

        }


        if (matSharedPreference.getString(context,"profile_verify")!="yes"){


            // The counter moves from 1 to 3 to 5 and then stays at 5. A stored 1 gives a 3-day
            // gap, and any other value gives a 5-day gap.
            if (matSharedPreference.getInt(context,"day")==1) {

                matSharedPreference.putInt(context,"day",3)
                SetAlarm1(context,3)

            }

            else if (matSharedPreference.getInt(context,"day")==3) {

                matSharedPreference.putInt(context,"day",5)
                SetAlarm1(context,5)

            } else {

                matSharedPreference.putInt(context,"day",5)
                SetAlarm1(context,5)

            }


        }

    }

    fun CancelAlarm(context: Context) {
        val intent = Intent(context, Mat_Otp_Alaram_Receiver::class.java)
        // This must use the same component and request code 1 as SetAlarm1 for the cancel to find
        // the scheduled alarm. Extras are ignored in that match.
        val sender =
            if (Build.VERSION.SDK_INT >= 31) PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_MUTABLE) else PendingIntent.getBroadcast(
                context,
                1,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(sender)
        sender.cancel()
    }
    fun SetAlarm1(context: Context, name: Int) {

        val am: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, Mat_Otp_Alaram_Receiver::class.java)

        intent.putExtra(ONE_TIME, false)
        val pendingIntent =
            if (Build.VERSION.SDK_INT >= 31) PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_MUTABLE) else PendingIntent.getBroadcast(
                context,
                1,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        // The hour falls from 7 to 18. For example, with name 3, a draw of 0 at 09:30 on the 1st
        // schedules the 4th at 07:00:00.
        val time1 = Random().nextInt(12) + 7
        val calendar = Calendar.getInstance()

        calendar.setTimeInMillis(System.currentTimeMillis())
        calendar[Calendar.HOUR_OF_DAY] = time1
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar.add(Calendar.DAY_OF_MONTH, name)

        // Setting an alarm for an equal PendingIntent replaces the earlier one, so only one
        // reminder stays pending.
        am[AlarmManager.RTC, calendar.timeInMillis] = pendingIntent
    }


}
