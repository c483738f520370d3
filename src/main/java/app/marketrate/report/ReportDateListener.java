/*
 * Receives the date chosen in a DatePickerDialog and writes it into one of several screens, the
 * action fixed at construction deciding which type the stored activity is cast to. Action 0 and
 * the default branch build a dd-MM-yyyy string from zero-padded day and month. They put it in a
 * start or end field chosen by flags on that screen. Actions 1 to 3 also store year, month and day
 * in the screen's fields and show them in day/month/year order through helper formatters. The
 * picker's month is zero-based, so every branch adds one.
 */
package app.marketrate.report;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
import app.util.NetworkUtils;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Monthly_ratereport_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.reminder.Notes_Fragment;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.reminder.Notes_Fragment1;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.shop_list_add;
import brinoria.tamilnadu.market.rates.library.activity.PribeLorReport;

public final class ReportDateListener implements DatePickerDialog.OnDateSetListener {
    public final int action;
    public final AppCompatActivity activity;

    public ReportDateListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int yearSelected, int monthOfYear, int dayOfMonth) {
        switch (action) {
            case 0: {
                // The cast throws ClassCastException if the listener was built with a different
                // activity type for this action.
                Monthly_ratereport_Activity monthly_ratereport_activity = (Monthly_ratereport_Activity) activity;

                String day = String.valueOf(dayOfMonth);
                String month = String.valueOf(monthOfYear + 1);
                // Single digits get a leading zero: day 5 and picker month 2 give 05 and 03,
                // matching the dd-MM-yyyy pattern ReportClickListener parses.
                if ((day.length() == 1)) {
                    day = "0" + day;
                }
                if ((month.length() == 1)) {
                    month = "0" + month;
                }
                // endFlag is checked first, and when it is 1 the date goes to startDate. With
                // startFlag 1 it goes to endDate, and with neither set nothing is written.
                if ((monthly_ratereport_activity.endFlag == 1))
                    monthly_ratereport_activity.startDate.setText(day + "-" + month + "-" + yearSelected);
                else if ((monthly_ratereport_activity.startFlag == 1))
                    monthly_ratereport_activity.endDate.setText(day + "-" + month + "-" + yearSelected);
                return;
            }
            case 1: {
                Notes_Fragment notes_fragment = (Notes_Fragment)activity;
                // The numeric fields are set before the text is built from them, so after this
                // call the shown date and the stored values agree.
                notes_fragment.year = yearSelected;
                notes_fragment.month = monthOfYear + 1;
                notes_fragment.day = dayOfMonth;
                TextView textView = notes_fragment.date_text;
                // showAppended gets day/month/ as a builder and the year as a separate string,
                // along with the text view to update.
                util.StringHelpers.showAppended(new StringBuilder().append(util.AppUtils.twoDigits("" + notes_fragment.day)).append("/").append(util.AppUtils.twoDigits("" + notes_fragment.month)).append("/"), "" + notes_fragment.year, textView);
                return;
            }
            case 2: {
                Notes_Fragment1 notes_fragment1 = (Notes_Fragment1)activity;
                notes_fragment1.year = yearSelected;
                notes_fragment1.month = monthOfYear + 1;
                notes_fragment1.day = dayOfMonth;
                TextView textView = notes_fragment1.dateText;
                util.StringHelpers.showAppended(new StringBuilder().append(util.AppUtils.twoDigits("" + notes_fragment1.day)).append("/").append(util.AppUtils.twoDigits("" + notes_fragment1.month)).append("/"), "" + notes_fragment1.year, textView);
                return;
            }
            case 3: {
                shop_list_add shoplistadd = (shop_list_add)activity;
                shoplistadd.year = yearSelected;
                shoplistadd.month = monthOfYear + 1;
                shoplistadd.day = dayOfMonth;
                TextView textView = shoplistadd.dateText;
                // Same steps as action 1, but the day and month are formatted with
                // NetworkUtils.formatDatePart.
                util.StringHelpers.showAppended(new StringBuilder().append(NetworkUtils.formatDatePart("" + shoplistadd.day)).append("/").append(NetworkUtils.formatDatePart("" + shoplistadd.month)).append("/"), "" + shoplistadd.year, textView);
                return;
            }
            default: {
                PribeLorReport report = (PribeLorReport)activity;
                // Fails fast with an exception if report is null, before any field is touched.
                Intrinsics.checkNotNullParameter(report, "this$0");
                String dayString = String.valueOf(dayOfMonth);
                String monthString = String.valueOf(monthOfYear + 1);

                if (dayString.length() == 1) {
                    dayString = "0" + dayString;
                }

                if (monthString.length() == 1) {
                    monthString = "0" + monthString;
                }

                String unusedYear = "" + yearSelected;
                // lastSelectedIndex 1 sends the date to the start field. Otherwise,
                // spinnerSelection 1 sends it to the end field, and if neither is 1 the pick is
                // dropped.
                if (report.lastSelectedIndex == 1) {
                    report.getStartDate().setText(dayString + "-" + monthString + "-" + yearSelected);
                } else if (report.spinnerSelection == 1) {
                    report.getEndDate().setText(dayString + "-" + monthString + "-" + yearSelected);
                }
            }
        }
    }
}
