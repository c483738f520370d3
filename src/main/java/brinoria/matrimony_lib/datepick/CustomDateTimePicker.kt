package brinoria.matrimony_lib.datepick

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Picks a date and then a time of day (two platform dialogs) and reports the moment through
 * [ICustomDateTimeListener.onSet]; backing out of either dialog reports [ICustomDateTimeListener.onCancel].
 */
class CustomDateTimePicker(private val activity: Activity, private val listener: ICustomDateTimeListener) {

    interface ICustomDateTimeListener {
        fun onSet(
            dialog: Dialog,
            calendarSelected: Calendar,
            dateSelected: Date,
            year: Int,
            monthFullName: String,
            monthShortName: String,
            monthNumber: Int,
            date: Int,
            weekDayFullName: String,
            weekDayShortName: String,
            hour24: Int,
            hour12: Int,
            min: Int,
            sec: Int,
            AM_PM: String
        )

        fun onCancel()
    }

    private var is24Hour = true
    private var minDate: Long? = null
    private var maxDate: Long? = null

    fun set24HourFormat(is24HourFormat: Boolean) {
        is24Hour = is24HourFormat
    }

    fun setMaxMinDisplayDate(minDate: Long?, maxDate: Long?) {
        this.minDate = minDate
        this.maxDate = maxDate
    }

    fun showDialog() {
        val calendar = Calendar.getInstance()
        val dateDialog = DatePickerDialog(activity, { _, year, month, day ->
            calendar.set(year, month, day)
            var timeDialog: TimePickerDialog? = null
            timeDialog = TimePickerDialog(activity, { _, hour, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minute)
                calendar.set(Calendar.SECOND, 0)
                report(timeDialog!!, calendar)
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), is24Hour)
            timeDialog.setOnCancelListener { listener.onCancel() }
            timeDialog.show()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        minDate?.let { dateDialog.datePicker.minDate = it }
        maxDate?.let { dateDialog.datePicker.maxDate = it }
        dateDialog.setOnCancelListener { listener.onCancel() }
        dateDialog.show()
    }

    private fun report(dialog: Dialog, c: Calendar) {
        val hour24 = c.get(Calendar.HOUR_OF_DAY)
        val hour12 = if (hour24 % 12 == 0) 12 else hour24 % 12
        listener.onSet(
            dialog, c, c.time, c.get(Calendar.YEAR),
            SimpleDateFormat("MMMM", Locale.ENGLISH).format(c.time),
            SimpleDateFormat("MMM", Locale.ENGLISH).format(c.time),
            c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
            SimpleDateFormat("EEEE", Locale.ENGLISH).format(c.time),
            SimpleDateFormat("EEE", Locale.ENGLISH).format(c.time),
            hour24, hour12, c.get(Calendar.MINUTE), c.get(Calendar.SECOND),
            if (hour24 < 12) "AM" else "PM"
        )
    }
}
