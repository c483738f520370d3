package app.dalnetra;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.age_cal.age_diff;

/**
 * The calculate button of age_diff: hands its views to age_diff.calculateDifference with the
 * clicked view.
 */
public final class CalculateClickListener implements View.OnClickListener {
    public final age_diff activity;
    public final TextView tvDifference;
    public final LinearLayout linearLayout;
    public final EditText etFromYear;
    public final EditText etFromMonth;
    public final EditText etFromDay;
    public final ImageView shareImage;
    public final TextView clearButton;
    public final CardView clearCardView;
    public final TextView tvCurrentDay;
    public final TextView tvBirthDate;
    public final TextView tvBirthDay;
    public final TextView tvYearDiffInfo;
    public final TextView tvMonthDiffInfo;
    public final TextView tvDayDiffInfo;
    public final TextView tvYearDiffInfo1;
    public final TextView tvTotalMonth;
    public final TextView tvTotalWeek;
    public final TextView tvTotalDay;
    public final TextView tvTotalHour;
    public final TextView tvTotalMin;
    public final TextView tvTotalSec;
    public final TextView tvTotalMilSec;
    public final TextView tvDaysToNext;
    public final TextView tvMonthsToNext;
    public final TextView tvDateNext1;
    public final TextView tvDayNext1;
    public final TextView tvDateNext2;
    public final TextView tvDayNext2;
    public final TextView tvDayNext3;
    public final TextView tvDayNext4;
    public final TextView tvDayNext5;
    public final TextView tvDateNext3;
    public final TextView tvDateNext4;
    public final TextView tvDateNext5;
    public final EditText etToYear;
    public final EditText etToMonth;
    public final EditText etToDay;
    public final TextView tvResultYear;
    public final TextView tvResultMonth;
    public final TextView tvResultDay;

    public CalculateClickListener(age_diff activity, TextView tvDifference, LinearLayout linearLayout, EditText etFromYear, EditText etFromMonth, EditText etFromDay, ImageView shareImage, TextView clearButton, CardView clearCardView, TextView tvCurrentDay, TextView tvBirthDate, TextView tvBirthDay, TextView tvYearDiffInfo, TextView tvMonthDiffInfo, TextView tvDayDiffInfo, TextView tvYearDiffInfo1, TextView tvTotalMonth, TextView tvTotalWeek, TextView tvTotalDay, TextView tvTotalHour, TextView tvTotalMin, TextView tvTotalSec, TextView tvTotalMilSec, TextView tvDaysToNext, TextView tvMonthsToNext, TextView tvDateNext1, TextView tvDayNext1, TextView tvDateNext2, TextView tvDayNext2, TextView tvDayNext3, TextView tvDayNext4, TextView tvDayNext5, TextView tvDateNext3, TextView tvDateNext4, TextView tvDateNext5, EditText etToYear, EditText etToMonth, EditText etToDay, TextView tvResultYear, TextView tvResultMonth, TextView tvResultDay) {
        this.activity = activity;
        this.tvDifference = tvDifference;
        this.linearLayout = linearLayout;
        this.etFromYear = etFromYear;
        this.etFromMonth = etFromMonth;
        this.etFromDay = etFromDay;
        this.shareImage = shareImage;
        this.clearButton = clearButton;
        this.clearCardView = clearCardView;
        this.tvCurrentDay = tvCurrentDay;
        this.tvBirthDate = tvBirthDate;
        this.tvBirthDay = tvBirthDay;
        this.tvYearDiffInfo = tvYearDiffInfo;
        this.tvMonthDiffInfo = tvMonthDiffInfo;
        this.tvDayDiffInfo = tvDayDiffInfo;
        this.tvYearDiffInfo1 = tvYearDiffInfo1;
        this.tvTotalMonth = tvTotalMonth;
        this.tvTotalWeek = tvTotalWeek;
        this.tvTotalDay = tvTotalDay;
        this.tvTotalHour = tvTotalHour;
        this.tvTotalMin = tvTotalMin;
        this.tvTotalSec = tvTotalSec;
        this.tvTotalMilSec = tvTotalMilSec;
        this.tvDaysToNext = tvDaysToNext;
        this.tvMonthsToNext = tvMonthsToNext;
        this.tvDateNext1 = tvDateNext1;
        this.tvDayNext1 = tvDayNext1;
        this.tvDateNext2 = tvDateNext2;
        this.tvDayNext2 = tvDayNext2;
        this.tvDayNext3 = tvDayNext3;
        this.tvDayNext4 = tvDayNext4;
        this.tvDayNext5 = tvDayNext5;
        this.tvDateNext3 = tvDateNext3;
        this.tvDateNext4 = tvDateNext4;
        this.tvDateNext5 = tvDateNext5;
        this.etToYear = etToYear;
        this.etToMonth = etToMonth;
        this.etToDay = etToDay;
        this.tvResultYear = tvResultYear;
        this.tvResultMonth = tvResultMonth;
        this.tvResultDay = tvResultDay;
    }

    @Override
    public final void onClick(View view) {
        age_diff.calculateDifference(activity, tvDifference, linearLayout, etFromYear, etFromMonth, etFromDay, shareImage, clearButton, clearCardView, tvCurrentDay, tvBirthDate, tvBirthDay, tvYearDiffInfo, tvMonthDiffInfo, tvDayDiffInfo, tvYearDiffInfo1, tvTotalMonth, tvTotalWeek, tvTotalDay, tvTotalHour, tvTotalMin, tvTotalSec, tvTotalMilSec, tvDaysToNext, tvMonthsToNext, tvDateNext1, tvDayNext1, tvDateNext2, tvDayNext2, tvDayNext3, tvDayNext4, tvDayNext5, tvDateNext3, tvDateNext4, tvDateNext5, etToYear, etToMonth, etToDay, tvResultYear, tvResultMonth, tvResultDay, view);
    }
}
