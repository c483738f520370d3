/*
 * Computes and shows date differences in one of two modes chosen by comparing the stored
 * "fess_title" preference with a fixed Tamil string. In single-date mode it gives the age from an
 * entered date to today, with totals from months down to milliseconds, a countdown to the next
 * birthday and five upcoming birthdays with their weekdays. Otherwise it gives the years, months
 * and days between two entered dates. onCreate wires the views, fixes today as the helper's end
 * date and hands the views to the clear and calculate listeners. calculateDifference is static and
 * writes its results both into views and into the public fields of the activity it receives.
 * saveAndShare is reached from the share icon and again after a storage-permission grant.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.age_cal;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.StrictMode;
import util.StringHelpers;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import util.AppUtils;

import app.dalnetra.CalculateClickListener;
import app.dalnetra.ClearFormListener;
import app.dalnetra.DateDifference;
import app.dalnetra.FocusAdvanceWatcher;
import app.ui.PrefsHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.StringTokenizer;

import brinoria.diya_library.activity.MultiActionTask;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

/**
 * Activity whose public fields hold the inputs and results of a calculation; calculateDifference
 * writes them through the instance it is given, so each run overwrites them.
 */
public class age_diff extends AppCompatActivity {
    public static final int defaultValue = 0;
    /**
     * Preference helper used for the screen title, which also selects the mode, and for the stored
     * permission state.
     */
    public PrefsHelper prefs;
    /**
     * resultLayout is the two-date result panel, resultLayout1 the single-date panel, and
     * shareLayout the layout the share icon captures.
     */
    public LinearLayout resultLayout, resultLayout1, shareLayout;
    /**
     * Parsed input dates with months 1 to 12, plus the next-birthday countdown in monthDiffTotal
     * and dayDiff; all keep their values between runs until overwritten.
     */
    public int fromYear, fromMonth, fromDay, toYear, toMonth, toDay, monthDiffTotal, dayDiff;
    /**
     * Two-date results: the absolute gap in milliseconds and that gap read back as whole years,
     * months and days.
     */
    public long millisDiff, yearDiff, monthDiff, dayOfMonthDiff;
    /**
     * Holds today as its end date from onCreate; single-date mode sets its start date, runs its
     * three calculate steps and reads the formatted difference.
     */
    public DateDifference calendarHelper;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since that field runs from 1 for Sunday to 7 for
     * Saturday.
     */
    public final String[] weekDayNames = {"SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY"};

    /**
     * Builds the screen: toolbar with the stored title, lookups for every input and result view,
     * results and share or clear controls hidden until a calculation succeeds, and the click
     * listeners wired last, once all views exist.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
          // Installs a VM policy built with no detections or penalties, replacing whatever VM
          // policy the process had.
          StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        setContentView(R.layout.age_lay);

        prefs = new PrefsHelper();
        calendarHelper = new DateDifference();

        Toolbar toolbar = findViewById(R.id.app_bar);
        // The stored title is read separately for the toolbar and for the action bar; prefixing an
        // empty string makes each a String for setTitle.
        toolbar.setTitle("" + prefs.getStringPref(this, "fess_title"));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("" + prefs.getStringPref(this, "fess_title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Replaces the default up indicator; taps on it arrive in onOptionsItemSelected as
        // android.R.id.home.
        Drawable upArrow = getResources().getDrawable(R.drawable.aa_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        prefs.getBooleanPref(this);

        TextView nextButton = findViewById(R.id.nextbutt1);
        CardView txtCard = findViewById(R.id.txt_card);

        EditText etFromDay = findViewById(R.id.from_day);
        EditText etFromMonth = findViewById(R.id.from_month);
        EditText etFromYear = findViewById(R.id.from_year);
        EditText etToDay = findViewById(R.id.to_day);
        EditText etToMonth = findViewById(R.id.to_month);
        EditText etToYear = findViewById(R.id.to_year);

        // Only the day and month fields of each date get a watcher, each paired with the next
        // field in entry order; the year fields, last in each group, get none.
        etFromDay.addTextChangedListener(new FocusAdvanceWatcher(etFromDay, etFromMonth, 0));
        etFromMonth.addTextChangedListener(new FocusAdvanceWatcher(etFromMonth, etFromYear, 1));
        etToDay.addTextChangedListener(new FocusAdvanceWatcher(etToDay, etToMonth, 2));
        etToMonth.addTextChangedListener(new FocusAdvanceWatcher(etToMonth, etToYear, 3));

        resultLayout = findViewById(R.id.result_lay);
        resultLayout1 = findViewById(R.id.result_lay1);
        LinearLayout layyyy = findViewById(R.id.layyyy);
        TextView tvFromYear = findViewById(R.id.year_txt);
        TextView tvFromMonth = findViewById(R.id.month_txt);
        TextView tvFromDay = findViewById(R.id.day_txt);
        TextView tvDifference = findViewById(R.id.diff);
        // Both result areas and the difference message start hidden; calculateDifference reveals
        // the one that fits the mode.
        resultLayout.setVisibility(View.GONE);
        resultLayout1.setVisibility(View.GONE);
        tvDifference.setVisibility(View.GONE);

        TextView tvToYear = findViewById(R.id.year_txt1);
        TextView tvToMonth = findViewById(R.id.month_txt1);
        TextView tvToDay = findViewById(R.id.day_txt1);

        TextView clearButton = findViewById(R.id.clr_but);
        CardView clrCard = findViewById(R.id.clr_card);
        ImageView shareImage = findViewById(R.id.share_img);
        TextView tvCurrentDate = findViewById(R.id.currentdate);
        TextView tvCurrentDay = findViewById(R.id.currentday);
        TextView tvBirthDate = findViewById(R.id.birthdate);
        TextView tvBirthDay = findViewById(R.id.birthday);
        TextView tvDayDifference = findViewById(R.id.days_nxt);
        TextView tvMonthDifference = findViewById(R.id.months_nxt);
        TextView tvYears = findViewById(R.id.year_res);
        TextView tvMonths = findViewById(R.id.month_res);
        TextView tvDays = findViewById(R.id.day_res);
        TextView tvWeeks = findViewById(R.id.week_res);
        TextView tvHours = findViewById(R.id.hour_res);
        TextView tvMinutes = findViewById(R.id.min_res);
        TextView tvSeconds = findViewById(R.id.sec_res);
        TextView tvMilliseconds = findViewById(R.id.mill_res);
        TextView tvDateNext1 = findViewById(R.id.upcmg1_txt);
        TextView tvDateNext2 = findViewById(R.id.upcmg2_txt);
        TextView tvDateNext3 = findViewById(R.id.upcmg3_txt);
        TextView tvDateNext4 = findViewById(R.id.upcmg4_txt);
        TextView tvDateNext5 = findViewById(R.id.upcmg5_txt);
        TextView tvDayNext1 = findViewById(R.id.upcmg1);
        TextView tvDayNext2 = findViewById(R.id.upcmg2);
        TextView tvDayNext3 = findViewById(R.id.upcmg3);
        TextView tvDayNext4 = findViewById(R.id.upcmg4);
        TextView tvDayNext5 = findViewById(R.id.upcmg5);
        TextView tvFirstDate = findViewById(R.id.frm_date);
        TextView tvEndDate = findViewById(R.id.to_date);
        LinearLayout llEndDate = findViewById(R.id.to_layy);

         // Today is read once here and stored as the helper's end date, with Calendar's 0-based
         // month shifted to 1 to 12; later runs compare against this stored date.
         Calendar c = Calendar.getInstance();
        calendarHelper.endYear = c.get(Calendar.YEAR);
        calendarHelper.endMonth = c.get(Calendar.MONTH) + 1;
        calendarHelper.endDay = c.get(Calendar.DAY_OF_MONTH);

        tvCurrentDate.setText(DateDifference.padTwoDigits(calendarHelper.endDay) + "-" + DateDifference.padTwoDigits(calendarHelper.endMonth) + "-" + DateDifference.padTwoDigits(calendarHelper.endYear));

        shareLayout = findViewById(R.id.share_lay);
        // The share icon always captures shareLayout, whereas a permission grant in single-date
        // mode captures resultLayout1 instead.
        shareImage.setOnClickListener(view -> {
            saveAndShare(shareLayout);
        });

        // The clear listener receives the share icon, the clear button and its card together with
        // all six date inputs.
        clearButton.setOnClickListener(new ClearFormListener(this, shareImage, clearButton, clrCard, etFromDay, etFromMonth, etFromYear, etToDay, etToMonth, etToYear));
        // Single-date mode: when the stored title equals this fixed string, the txt_card card and
        // the end-date inputs are hidden and the first date is relabelled.
        if (prefs.getStringPref(this, "fess_title").equals("வயதை கணக்கிட")) {
            txtCard.setVisibility(View.GONE);
            tvEndDate.setVisibility(View.GONE);
            llEndDate.setVisibility(View.GONE);
            tvFirstDate.setText("Enter Date");
        }
        // Hidden until a valid calculation makes them visible again.
        shareImage.setVisibility(View.GONE);
        clearButton.setVisibility(View.GONE);
        clrCard.setVisibility(View.GONE);
        // Arguments are positional, so their order must match the listener constructor's
        // parameters whenever views are added or moved.
        nextButton.setOnClickListener(new CalculateClickListener(this, tvDifference, layyyy, etFromYear, etFromMonth, etFromDay, shareImage, clearButton, clrCard, tvCurrentDay, tvBirthDate, tvBirthDay, tvToYear, tvToMonth, tvToDay, tvYears, tvMonths, tvWeeks, tvDays, tvHours, tvMinutes, tvSeconds, tvMilliseconds, tvDayDifference, tvMonthDifference, tvDateNext1, tvDayNext1, tvDateNext2, tvDayNext2, tvDayNext3, tvDayNext4, tvDayNext5, tvDateNext3, tvDateNext4, tvDateNext5, etToYear, etToMonth, etToDay, tvFromYear, tvFromMonth, tvFromDay));
    }

    /**
     * Back closes the activity directly and consumes the event; every other key goes to the
     * default handling.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The up button finishes the activity, but the call still falls through to the superclass,
     * whose result is returned.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Acts only on request code 153. A grant stores 1 under "permission" and repeats the share for
     * the current mode. A denial stores 2 when no rationale is due, or 0 when one is due and the
     * permission was WRITE_EXTERNAL_STORAGE. An empty result array, as for an interrupted request,
     * changes nothing.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 153) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                prefs.putIntPref(this, "permission", 1);
                if (prefs.getStringPref(this, "fess_title").equals("வயதை கணக்கிட")) {
                    // Single-date results live in resultLayout1, so that panel is captured here
                    // instead of shareLayout.
                    saveAndShare(resultLayout1);
                } else {
                    saveAndShare(shareLayout);
                }

            } else {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // Right after a denial, false means the system has no rationale to show, which
                    // is the state after the user chose not to be asked again; 2 records that.
                    if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        prefs.putIntPref(this, "permission", 2);
                    } else {
                        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])) {
                            prefs.putIntPref(this, "permission", 0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a progress dialog, then posts a task with action code 4 for the given layout; posting
     * runs it on the UI thread 10 ms later, after this method has returned. The dialog is not
     * dismissed here.
     */
    public final void saveAndShare(LinearLayout linearLayout) {
        AppUtils.newProgressDialog(this, "ஏற்றுகிறது. காத்திருக்கவும்  ...", false).show();
        linearLayout.postDelayed(new MultiActionTask(4, this, linearLayout), 10L);
    }

    /**
     * Accepts only a string that is exactly ten characters once trimmed and parses strictly as
     * dd/MM/yyyy; null gives false. Day 31 in April or day 29 in a non-leap February both fail.
     */
    public static boolean isValidDate(String inDate) {
        if (inDate == null) {
            return false;
        }

        // set the format to use as a constructor argument
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // The length check runs before parsing: dd/MM/yyyy is ten characters, so a two-digit year
        // or an unpadded day or month is rejected here.
        if (inDate.trim().length() != dateFormat.toPattern().length()) {
            return false;
        }

        // Strict parsing rejects out-of-range fields instead of rolling them into the next month
        // or year.
        dateFormat.setLenient(false);

        try {
            // parse the inDate parameter
            dateFormat.parse(inDate.trim());

        } catch (ParseException pe) {

            return false;
        }
        return true;
    }

    /**
     * Runs one calculation for the activity passed as dalneTra. It hides the old message and the
     * keyboard, then branches on the stored title. Each mode checks that its fields are non-empty
     * after trimming, parses them and validates them with isValidDate. Blank or invalid input
     * shows a toast and leaves the results hidden. Valid input fills the given views and
     * dalneTra's public fields.
     */
    public static void calculateDifference(
            age_diff dalneTra,
            TextView tvDifference,
            LinearLayout linearLayout,
            EditText etFromYear,
            EditText etFromMonth,
            EditText etFromDay,
            ImageView shareImage,
            TextView clearButton,
            CardView clearCardView,
            TextView tvCurrentDay,
            TextView tvBirthDate,
            TextView tvBirthDay,
            TextView tvYearDiffInfo,
            TextView tvMonthDiffInfo,
            TextView tvDayDiffInfo,
            TextView tvYearDiffInfo1,
            TextView tvTotalMonth,
            TextView tvTotalWeek,
            TextView tvTotalDay,
            TextView tvTotalHour,
            TextView tvTotalMin,
            TextView tvTotalSec,
            TextView tvTotalMilSec,
            TextView tvDaysToNext,
            TextView tvMonthsToNext,
            TextView tvDateNext1,
            TextView tvDayNext1,
            TextView tvDateNext2,
            TextView tvDayNext2,
            TextView tvDayNext3,
            TextView tvDayNext4,
            TextView tvDayNext5,
            TextView tvDateNext3,
            TextView tvDateNext4,
            TextView tvDateNext5,
            EditText etToYear,
            EditText etToMonth,
            EditText etToDay,
            TextView tvResultYear,
            TextView tvResultMonth,
            TextView tvResultDay,
            View rootView
    ) {

        // Only the difference message and the linearLayout panel are hidden before validation; the
        // two mode result panels keep their visibility from earlier runs.
        tvDifference.setVisibility(View.GONE);
        linearLayout.setVisibility(View.GONE);

        // Hides the soft keyboard using rootView's window token.
        InputMethodManager imm = (InputMethodManager) dalneTra.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);


        // The same title test as in onCreate selects single-date mode.
        if (dalneTra.prefs.getStringPref(dalneTra, "fess_title").equals("வயதை கணக்கிட")) {
            if (StringHelpers.trimmedLengthOf(etFromYear) > 0 && StringHelpers.trimmedLengthOf(etFromMonth) > 0 && StringHelpers.trimmedLengthOf(etFromDay) > 0) {
                // Values are stored on the activity before validation, so these fields change even
                // when the date is then rejected.
                dalneTra.fromYear = Integer.parseInt(etFromYear.getText().toString());
                dalneTra.fromMonth = Integer.parseInt(etFromMonth.getText().toString());
                dalneTra.fromDay = Integer.parseInt(etFromDay.getText().toString());
                // Builds dd/MM/yyyy from the parsed numbers; the year is appended unpadded, so a
                // year under 1000 shortens the string and, with two-character day and month parts,
                // fails the length check.
                boolean valid1 = isValidDate(AppUtils.twoDigits("" + dalneTra.fromDay) + "/" + AppUtils.twoDigits("" + dalneTra.fromMonth) + "/" + dalneTra.fromYear);

                if (valid1) {

                    shareImage.setVisibility(View.VISIBLE);
                    clearButton.setVisibility(View.VISIBLE);
                    clearCardView.setVisibility(View.VISIBLE);
                    dalneTra.resultLayout1.setVisibility(View.VISIBLE);

                    // calendar.get(1) and get(2) read Calendar.YEAR and Calendar.MONTH, whose
                    // constant values are 1 and 2; the month is then shifted to 1 to 12.
                    Calendar calendar = Calendar.getInstance();
                    int todayYear = calendar.get(1);
                    int todayMonth = calendar.get(2) + 1;
                    int todayDay = calendar.get(Calendar.DAY_OF_MONTH);

                    // cal is the entered date with today's time of day; only its weekday is ever
                    // read, here and in the upcoming-birthday rows.
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.DAY_OF_MONTH, dalneTra.fromDay);
                    cal.set(Calendar.MONTH, dalneTra.fromMonth - 1);
                    cal.set(Calendar.YEAR, dalneTra.fromYear);
                    int todayDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                    tvCurrentDay.setText("("+dalneTra.weekDayNames[todayDayOfWeek]+")");
                    tvBirthDate.setText(AppUtils.twoDigits("" + dalneTra.fromDay) + "-" + AppUtils.twoDigits("" + dalneTra.fromMonth) + "-" + dalneTra.fromYear);
                    int birthDayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
                    tvBirthDay.setText("("+dalneTra.weekDayNames[birthDayOfWeek]+")");
                    // The start month is passed 0-based, unlike the 1-based end month set in
                    // onCreate; the three calculate steps run before formatDifference is read.
                    dalneTra.calendarHelper.setStartDate(dalneTra.fromYear, dalneTra.fromMonth - 1, dalneTra.fromDay); // Set start date
                    dalneTra.calendarHelper.calculateYears(); // Calculate age
                    dalneTra.calendarHelper.calculateMonths(); // Calculate age
                    dalneTra.calendarHelper.calculateDays(); // Calculate age

                    // formatDifference must yield at least three slash-separated tokens, read in
                    // order as years, months and days; fewer tokens make nextToken throw
                    // NoSuchElementException.
                    StringTokenizer stringTokenizer = new StringTokenizer(dalneTra.calendarHelper.formatDifference(), "/");
                    String yearDiff = stringTokenizer.nextToken(); // years
                    String monthDiff = stringTokenizer.nextToken(); // months
                    String sDay = stringTokenizer.nextToken(); // days

                    int years = Integer.parseInt(yearDiff);
                    int months = Integer.parseInt(monthDiff);
                    // Approximate span: a day is 86,400,000 ms, a year 365.2425 days (31,556,952,000
                    // ms) and a month 30.436875 days (2,629,746,000 ms). For example, 1 y 2 m 3 d
                    // gives 37,075,644,000 ms.
                    long millisDifference = ((Integer.parseInt(sDay) * 86400000L) + ((((long) years) * 31556952000L) + (((long) months) * 2629746000L)));

                    // Total months, e.g. 1 year 2 months gives 14; it comes from the tokens, not
                    // from the millisecond estimate.
                    int monthsDiff = (Integer.parseInt(yearDiff) * 12) + Integer.parseInt(monthDiff);
                    // Each total is floored from the one above. With 37,075,644,000 ms: 37,075,644
                    // s, 617,927 min, 10,298 h, 429 days, 61 weeks.
                    long secDiff = millisDifference / 1000;
                    long minDiff = secDiff / 60;
                    long hourDiff = minDiff / 60;
                    long dayDiff = hourDiff / 24;
                    long weekDiff = dayDiff / 7;

                    // Years go to two views; the year, month and day views receive the tokens
                    // passed through twoDigits, while the totals are shown unformatted.
                    tvYearDiffInfo.setText("" + AppUtils.twoDigits(yearDiff));
                    tvMonthDiffInfo.setText("" + AppUtils.twoDigits(monthDiff));
                    tvDayDiffInfo.setText("" + AppUtils.twoDigits(sDay));
                    tvYearDiffInfo1.setText("" + AppUtils.twoDigits(yearDiff));
                    tvTotalMonth.setText("" + monthsDiff);
                    tvTotalWeek.setText("" + weekDiff);
                    tvTotalDay.setText("" + dayDiff);
                    tvTotalHour.setText("" + hourDiff);
                    tvTotalMin.setText("" + minDiff);
                    tvTotalSec.setText("" + secDiff);
                    tvTotalMilSec.setText("" + millisDifference);

                    // Next-birthday countdown, stored in monthDiffTotal and dayDiff. The branches
                    // split on whether the birthday's month and day fall before, on or after
                    // today's, and between them every combination is covered, so exactly one runs.
                    if (dalneTra.fromMonth == todayMonth && dalneTra.fromDay == todayDay) {
                        dalneTra.monthDiffTotal = 0;
                        dalneTra.dayDiff = 0;

                        // Birthday is today: the birth date is compared with the same day one year
                        // later. For an ordinary date year1 is 1 and year2 is 0, so the tests give
                        // 0 then 12, the third is skipped, and the countdown reads 12 months 0
                        // days.
                        Calendar dobCal = Calendar.getInstance();
                        dobCal.set(Calendar.DAY_OF_MONTH, dalneTra.fromDay);
                        dobCal.set(Calendar.MONTH, dalneTra.fromMonth - 1);
                        dobCal.set(Calendar.YEAR, dalneTra.fromYear);

                        Calendar currCal = Calendar.getInstance();
                        currCal.set(Calendar.DAY_OF_MONTH, dalneTra.fromDay);
                        currCal.set(Calendar.MONTH, dalneTra.fromMonth - 1);
                        currCal.set(Calendar.YEAR, (dobCal.get(Calendar.YEAR) + 1)); // next birthday


                        int year1 = (currCal.get(Calendar.YEAR) - dobCal.get(Calendar.YEAR));
                        int year2 = (currCal.get(Calendar.MONTH) - dobCal.get(Calendar.MONTH));
                        int age = 0;

                        if (year1 >= 0) {
                            age = year2;
                            System.out.println("age : if0-1 " + age);
                        }

                        if (year1 >= 1) {
                            age = 12 + (age);
                            System.out.println("age : if0-2 " + age);
                        }

                        if (year1 >= 2) {
                            age = (year1 - 1) * 12 + ((age));
                            System.out.println("age : if0-3 " + age);
                        }


                        dalneTra.monthDiffTotal = age;
                        System.out.println("age : if0" + dalneTra.monthDiffTotal);

                    } else if (dalneTra.fromMonth >= todayMonth && dalneTra.fromDay >= todayDay) {
                        dalneTra.monthDiffTotal = dalneTra.fromMonth - todayMonth;
                        dalneTra.dayDiff = dalneTra.fromDay - todayDay;
                        System.out.println("age : if" + dalneTra.monthDiffTotal);
                    } else if (dalneTra.fromMonth > todayMonth && dalneTra.fromDay < todayDay) {
                        dalneTra.monthDiffTotal = dalneTra.fromMonth - todayMonth;
                        dalneTra.dayDiff = dalneTra.fromDay - todayDay;

                        if (todayMonth == 1 || todayMonth == 3 || todayMonth == 5 || todayMonth == 7 || todayMonth == 8 || todayMonth == 10 || todayMonth == 12) {
                            dalneTra.dayDiff = 31 + dalneTra.dayDiff;
                        } else if (todayMonth == 2) {
                            // February borrows the length of today's calendar month, 28 or 29.
                            dalneTra.dayDiff = calendar.getActualMaximum(Calendar.DAY_OF_MONTH) + dalneTra.dayDiff;
                        } else {
                            dalneTra.dayDiff = 30 + dalneTra.dayDiff;
                        }

                        dalneTra.monthDiffTotal = dalneTra.monthDiffTotal - 1;
                        System.out.println("age : if1" + dalneTra.monthDiffTotal);
                    } else if (dalneTra.fromMonth < todayMonth && dalneTra.fromDay >= todayDay) {
                        dalneTra.monthDiffTotal = 12 + (dalneTra.fromMonth - todayMonth);
                        dalneTra.dayDiff = dalneTra.fromDay - todayDay;

                        System.out.println("age : if2" + dalneTra.monthDiffTotal);
                    } else if (dalneTra.fromMonth <= todayMonth && dalneTra.fromDay < todayDay) {
                        dalneTra.monthDiffTotal = 12 + (dalneTra.fromMonth - todayMonth);
                        dalneTra.dayDiff = dalneTra.fromDay - todayDay;

                        if (todayMonth == 1 || todayMonth == 3 || todayMonth == 5 || todayMonth == 7 || todayMonth == 8 || todayMonth == 10 || todayMonth == 12) {
                            dalneTra.dayDiff = 31 + dalneTra.dayDiff;
                        } else {
                            dalneTra.dayDiff = 30 + dalneTra.dayDiff;
                        }

                        dalneTra.monthDiffTotal = dalneTra.monthDiffTotal - 1;
                        System.out.println("age : if3" + dalneTra.monthDiffTotal);
                    }


                    tvDaysToNext.setText("" + AppUtils.twoDigits("" + dalneTra.dayDiff));
                    tvMonthsToNext.setText("" + AppUtils.twoDigits("" + dalneTra.monthDiffTotal));


                    // Six calendars are set to the birthday's day and month in the current year;
                    // the branches below set their years and read weekdays for the five
                    // upcoming-birthday rows.
                    Calendar upCalendar = Calendar.getInstance();
                    upCalendar.set(Calendar.DAY_OF_MONTH, dalneTra.fromDay);
                    upCalendar.set(Calendar.MONTH, dalneTra.fromMonth - 1);
                    Calendar upCalendar1 = Calendar.getInstance();
                    upCalendar1.set(Calendar.DAY_OF_MONTH, dalneTra.fromDay);
                    upCalendar1.set(Calendar.MONTH, dalneTra.fromMonth - 1);

                    Calendar upCalendar2 = Calendar.getInstance();
                    upCalendar2.set(Calendar.DAY_OF_MONTH, dalneTra.fromDay);
                    upCalendar2.set(Calendar.MONTH, dalneTra.fromMonth - 1);

                    Calendar upCalendar3 = Calendar.getInstance();
                    upCalendar3.set(Calendar.DAY_OF_MONTH, dalneTra.fromDay);
                    upCalendar3.set(Calendar.MONTH, dalneTra.fromMonth - 1);

                    Calendar upCalendar4 = Calendar.getInstance();
                    upCalendar4.set(Calendar.DAY_OF_MONTH, dalneTra.fromDay);
                    upCalendar4.set(Calendar.MONTH, dalneTra.fromMonth - 1);

                    Calendar upCalendar5 = Calendar.getInstance();
                    upCalendar5.set(Calendar.DAY_OF_MONTH, dalneTra.fromDay);
                    upCalendar5.set(Calendar.MONTH, dalneTra.fromMonth - 1);

                    // Born on Feb 29: upcoming birthdays fall on years divisible by 4
                    if (dalneTra.fromDay == 29 && dalneTra.fromMonth == 2) {
                        // i starts at 0 while this year's birthday is still ahead, else at 1. Exactly
                        // one of four consecutive years is divisible by 4, so the block runs once. It
                        // fills all five rows: that year and every four years after.
                        int firstOffset = (todayMonth < 2 || (todayMonth == 2 && todayDay < 29)) ? 0 : 1;
                        for (int i = firstOffset; i < firstOffset + 4; i++) {

                            Calendar leapCalendar = Calendar.getInstance();
                            upCalendar4.set(Calendar.DAY_OF_MONTH, dalneTra.fromDay);
                            upCalendar4.set(Calendar.MONTH, dalneTra.fromMonth - 1);
                            // YearRq is this year plus i; the matching iteration fills the first
                            // row from leapCalendar, then steps four years at a time through
                            // upCalendar1 to upCalendar4 for rows two to five.
                            int YearRq = leapCalendar.get(Calendar.YEAR) + i;
                            if (YearRq % 4 == 0) {

                                leapCalendar.set(Calendar.DAY_OF_MONTH, dalneTra.fromDay);
                                leapCalendar.set(Calendar.MONTH, dalneTra.fromMonth - 1);
                                leapCalendar.set(Calendar.YEAR, YearRq);
                                tvDateNext1.setText(AppUtils.twoDigits("" + dalneTra.fromDay) + "-" + AppUtils.twoDigits("" + dalneTra.fromMonth) + "-" + YearRq);
                                tvDayNext1.setText("" + dalneTra.weekDayNames[(leapCalendar.get(Calendar.DAY_OF_WEEK) - 1)]);

                                YearRq += 4;
                                upCalendar1.set(Calendar.YEAR, YearRq);
                                tvDateNext2.setText(AppUtils.twoDigits("" + dalneTra.fromDay) + "-" + AppUtils.twoDigits("" + dalneTra.fromMonth) + "-" + YearRq);
                                StringHelpers.showJoined("", dalneTra.weekDayNames[(upCalendar1.get(Calendar.DAY_OF_WEEK) - 1)], tvDayNext2);

                                YearRq += 4;
                                upCalendar2.set(Calendar.YEAR, YearRq);
                                tvDateNext3.setText(AppUtils.twoDigits("" + dalneTra.fromDay) + "-" + AppUtils.twoDigits("" + dalneTra.fromMonth) + "-" + YearRq);
                                tvDayNext3.setText("" + dalneTra.weekDayNames[(upCalendar2.get(Calendar.DAY_OF_WEEK) - 1)]);

                                YearRq += 4;
                                upCalendar3.set(Calendar.YEAR, YearRq);
                                tvDateNext4.setText(AppUtils.twoDigits("" + dalneTra.fromDay) + "-" + AppUtils.twoDigits("" + dalneTra.fromMonth) + "-" + YearRq);
                                tvDayNext4.setText("" + dalneTra.weekDayNames[(upCalendar3.get(Calendar.DAY_OF_WEEK) - 1)]);

                                YearRq += 4;
                                upCalendar4.set(Calendar.YEAR, YearRq);
                                tvDateNext5.setText(AppUtils.twoDigits("" + dalneTra.fromDay) + "-" + AppUtils.twoDigits("" + dalneTra.fromMonth) + "-" + YearRq);
                                tvDayNext5.setText("" + dalneTra.weekDayNames[(upCalendar4.get(Calendar.DAY_OF_WEEK) - 1)]);


                            }

                        }

                    } else {
                        // Other birthdays: the six calendars hold this year through five years
                        // ahead.
                        upCalendar.set(Calendar.YEAR, todayYear);
                        upCalendar1.set(Calendar.YEAR, (todayYear + 1));
                        upCalendar2.set(Calendar.YEAR, (todayYear + 2));
                        upCalendar3.set(Calendar.YEAR, (todayYear + 3));
                        upCalendar4.set(Calendar.YEAR, (todayYear + 4));
                        upCalendar5.set(Calendar.YEAR, (todayYear + 5));
                        // Birthday month still ahead: the rows run from this year to four years
                        // ahead, taking weekdays from upCalendar through upCalendar4.
                        if (todayMonth < dalneTra.fromMonth) {
                            String weekDay4 = dalneTra.weekDayNames[(upCalendar4.get(Calendar.DAY_OF_WEEK) - 1)];
                            String birthWeekDay = dalneTra.weekDayNames[(cal.get(Calendar.DAY_OF_WEEK) - 1)];
                            tvDateNext1.setText(AppUtils.twoDigits("" + dalneTra.fromDay) + "-" + AppUtils.twoDigits("" + dalneTra.fromMonth) + "-" + todayYear);
                            String weekDay0 = dalneTra.weekDayNames[(upCalendar.get(Calendar.DAY_OF_WEEK) - 1)];
                            tvDayNext1.setText("" + weekDay0);
                            String weekDay1 = dalneTra.weekDayNames[(upCalendar1.get(Calendar.DAY_OF_WEEK) - 1)];
                            String weekDay2 = dalneTra.weekDayNames[(upCalendar2.get(Calendar.DAY_OF_WEEK) - 1)];
                            String weekDay3 = dalneTra.weekDayNames[(upCalendar3.get(Calendar.DAY_OF_WEEK) - 1)];
                            tvDayNext2.setText("" + weekDay1);
                            tvDayNext3.setText("" + weekDay2);
                            tvDayNext4.setText("" + weekDay3);
                            tvDayNext5.setText("" + weekDay4);

                            // The second row's text comes from a helper that also receives
                            // tvBirthDay and the bracketed birth weekday; its result is extended
                            // with the date for next year.
                            tvDateNext2.setText(StringHelpers.showAndRestart(new StringBuilder("(").append(birthWeekDay), ")", tvBirthDay, "").append(AppUtils.twoDigits("" + dalneTra.fromDay)).append("-").append(AppUtils.twoDigits("" + dalneTra.fromMonth)).append("-").append(todayYear + 1).toString());
                            tvDateNext3.setText(AppUtils.twoDigits("" + dalneTra.fromDay) + "-" + AppUtils.twoDigits("" + dalneTra.fromMonth) + "-" + (todayYear + 2));
                            tvDateNext4.setText(AppUtils.twoDigits("" + dalneTra.fromDay) + "-" + AppUtils.twoDigits("" + dalneTra.fromMonth) + "-" + (todayYear + 3));
                            tvDateNext5.setText(AppUtils.twoDigits("" + dalneTra.fromDay) + "-" + AppUtils.twoDigits("" + dalneTra.fromMonth) + "-" + (todayYear + 4));
                        } else if (todayMonth == dalneTra.fromMonth && todayDay < dalneTra.fromDay) {
                            String weekDay4 = dalneTra.weekDayNames[(upCalendar4.get(Calendar.DAY_OF_WEEK) - 1)];
                            String birthWeekDay = dalneTra.weekDayNames[(cal.get(Calendar.DAY_OF_WEEK) - 1)];
                            tvDateNext1.setText(AppUtils.twoDigits("" + dalneTra.fromDay) + "-" + AppUtils.twoDigits("" + dalneTra.fromMonth) + "-" + todayYear);
                            String weekDay0 = dalneTra.weekDayNames[(upCalendar.get(Calendar.DAY_OF_WEEK) - 1)];
                            tvDayNext1.setText("" + weekDay0);
                            String weekDay1 = dalneTra.weekDayNames[(upCalendar1.get(Calendar.DAY_OF_WEEK) - 1)];
                            String weekDay2 = dalneTra.weekDayNames[(upCalendar2.get(Calendar.DAY_OF_WEEK) - 1)];
                            String weekDay3 = dalneTra.weekDayNames[(upCalendar3.get(Calendar.DAY_OF_WEEK) - 1)];
                            tvDayNext2.setText("" + weekDay1);
                            tvDayNext3.setText("" + weekDay2);
                            tvDayNext4.setText("" + weekDay3);
                            tvDayNext5.setText("" + weekDay4);

                            tvDateNext2.setText(StringHelpers.showAndRestart(new StringBuilder("(").append(birthWeekDay), ")", tvBirthDay, "").append(AppUtils.twoDigits("" + dalneTra.fromDay)).append("-").append(AppUtils.twoDigits("" + dalneTra.fromMonth)).append("-").append(todayYear + 1).toString());
                            tvDateNext3.setText(AppUtils.twoDigits("" + dalneTra.fromDay) + "-" + AppUtils.twoDigits("" + dalneTra.fromMonth) + "-" + (todayYear + 2));
                            tvDateNext4.setText(AppUtils.twoDigits("" + dalneTra.fromDay) + "-" + AppUtils.twoDigits("" + dalneTra.fromMonth) + "-" + (todayYear + 3));
                            tvDateNext5.setText(AppUtils.twoDigits("" + dalneTra.fromDay) + "-" + AppUtils.twoDigits("" + dalneTra.fromMonth) + "-" + (todayYear + 4));
                        } else {
                            String weekDay4 = dalneTra.weekDayNames[(upCalendar4.get(Calendar.DAY_OF_WEEK) - 1)];
                            String birthWeekDay = dalneTra.weekDayNames[(cal.get(Calendar.DAY_OF_WEEK) - 1)];
                            String weekDay1 = dalneTra.weekDayNames[(upCalendar1.get(Calendar.DAY_OF_WEEK) - 1)];
                            String weekDay2 = dalneTra.weekDayNames[(upCalendar2.get(Calendar.DAY_OF_WEEK) - 1)];
                            String weekDay3 = dalneTra.weekDayNames[(upCalendar3.get(Calendar.DAY_OF_WEEK) - 1)];
                            String weekDay5 = dalneTra.weekDayNames[(upCalendar5.get(Calendar.DAY_OF_WEEK) - 1)];
                            tvDayNext1.setText("" + weekDay1);
                            tvDayNext2.setText("" + weekDay2);
                            tvDayNext3.setText("" + weekDay3);
                            tvDayNext4.setText("" + weekDay4);
                            tvDayNext5.setText("" + weekDay5);
                            tvBirthDay.setText("("+birthWeekDay+")");

                            tvDateNext1.setText(AppUtils.twoDigits("" + dalneTra.fromDay) + "-" + AppUtils.twoDigits("" + dalneTra.fromMonth) + "-" + (todayYear + 1));
                            tvDateNext2.setText(AppUtils.twoDigits("" + dalneTra.fromDay) + "-" + AppUtils.twoDigits("" + dalneTra.fromMonth) + "-" + (todayYear + 2));
                            tvDateNext3.setText(AppUtils.twoDigits("" + dalneTra.fromDay) + "-" + AppUtils.twoDigits("" + dalneTra.fromMonth) + "-" + (todayYear + 3));
                            tvDateNext4.setText(AppUtils.twoDigits("" + dalneTra.fromDay) + "-" + AppUtils.twoDigits("" + dalneTra.fromMonth) + "-" + (todayYear + 4));
                            tvDateNext5.setText(AppUtils.twoDigits("" + dalneTra.fromDay) + "-" + AppUtils.twoDigits("" + dalneTra.fromMonth) + "-" + (todayYear + 5));
                        }

                    }

                } else {
                    // Toast for a date that fails isValidDate; the single-date panel has already
                    // been left as it was.
                    AppUtils.showToast(dalneTra, "தேதியை சரிபார்க்கவும்" + " ");
                }

            } else {
                // Toast when any of the three start fields is blank after trimming.
                AppUtils.showToast(dalneTra, "தேதியை உள்ளிடவும்" + " ");
            }

        } else {

            // Two-date mode needs all six fields, checked start first and then end; either gap
            // shows the same toast.
            if (StringHelpers.trimmedLengthOf(etFromYear) > 0 && StringHelpers.trimmedLengthOf(etFromMonth) > 0 && StringHelpers.trimmedLengthOf(etFromDay) > 0) {
                if (StringHelpers.trimmedLengthOf(etToYear) > 0 && StringHelpers.trimmedLengthOf(etToMonth) > 0 && StringHelpers.trimmedLengthOf(etToDay) > 0) {
                    dalneTra.fromYear = Integer.parseInt(etFromYear.getText().toString());
                    dalneTra.fromMonth = Integer.parseInt(etFromMonth.getText().toString());
                    dalneTra.fromDay = Integer.parseInt(etFromDay.getText().toString());
                    dalneTra.toYear = Integer.parseInt(etToYear.getText().toString());
                    dalneTra.toMonth = Integer.parseInt(etToMonth.getText().toString());
                    dalneTra.toDay = Integer.parseInt(etToDay.getText().toString());
                    // Each date is validated on its own; if either fails, one toast is shown and
                    // nothing is computed.
                    boolean valid1 = isValidDate(AppUtils.twoDigits("" + dalneTra.fromDay) + "/" + AppUtils.twoDigits("" + dalneTra.fromMonth) + "/" + dalneTra.fromYear);
                    boolean valid2 = isValidDate(AppUtils.twoDigits("" + dalneTra.toDay) + "/" + AppUtils.twoDigits("" + dalneTra.toMonth) + "/" + dalneTra.toYear);
                    if (valid1 && valid2) {
                        shareImage.setVisibility(View.VISIBLE);
                        clearButton.setVisibility(View.VISIBLE);
                        clearCardView.setVisibility(View.VISIBLE);

                        dalneTra.resultLayout.setVisibility(View.VISIBLE);
                        linearLayout.setVisibility(View.VISIBLE);

                        // set(year, month, day) changes only the date fields, so each calendar
                        // keeps the time of day at which it was created.
                        Calendar today = Calendar.getInstance();
                        today.set(dalneTra.fromYear, dalneTra.fromMonth - 1, dalneTra.fromDay);
                        long date1 = today.getTimeInMillis();

                        Calendar someData = Calendar.getInstance();
                        someData.set(dalneTra.toYear, dalneTra.toMonth - 1, dalneTra.toDay);
                        long date2 = someData.getTimeInMillis();

                        // the gap is read back as a date after the epoch to get years, months and days
                        if (date1 >= date2) {
                            // Example: a gap of exactly 400 days, counted from 1 January 1970 in a
                            // UTC time zone, lands on 5 February 1971, which gives 1 year, month
                            // index 1 and 5 - 1 = 4 days.
                            dalneTra.millisDiff = date1 - date2;
                            Calendar diff = Calendar.getInstance();
                            diff.setTimeInMillis(dalneTra.millisDiff);

                            dalneTra.dayOfMonthDiff = diff.get(Calendar.DAY_OF_MONTH) - 1;
                            dalneTra.yearDiff = diff.get(Calendar.YEAR) - 1970;
                            dalneTra.monthDiff = diff.get(Calendar.MONTH);
                        }

                        // Mirror of the case above with the dates swapped, so the gap is never
                        // negative; equal instants take the first branch and give 0, 0, 0.
                        if (date2 > date1) {
                            dalneTra.millisDiff = date2 - date1;
                            Calendar diff = Calendar.getInstance();
                            diff.setTimeInMillis(dalneTra.millisDiff);

                            dalneTra.dayOfMonthDiff = diff.get(Calendar.DAY_OF_MONTH) - 1;
                            dalneTra.yearDiff = diff.get(Calendar.YEAR) - 1970;
                            dalneTra.monthDiff = diff.get(Calendar.MONTH);
                        }

                        // Every branch except full equality writes the same three values; the
                        // nesting matters only when year, month and day all match, where the panel
                        // is hidden and a message is shown instead.
                        if (dalneTra.fromYear < dalneTra.toYear) {
                            tvResultYear.setText("" + AppUtils.twoDigits("" + dalneTra.yearDiff));
                            tvResultMonth.setText("" + AppUtils.twoDigits("" + dalneTra.monthDiff));
                            tvResultDay.setText("" + AppUtils.twoDigits("" + dalneTra.dayOfMonthDiff));
                        } else if (dalneTra.toYear < dalneTra.fromYear) {
                            tvResultYear.setText("" + AppUtils.twoDigits("" + dalneTra.yearDiff));
                            tvResultMonth.setText("" + AppUtils.twoDigits("" + dalneTra.monthDiff));
                            tvResultDay.setText("" + AppUtils.twoDigits("" + dalneTra.dayOfMonthDiff));
                        } else if (dalneTra.fromYear == dalneTra.toYear) {
                            if (dalneTra.fromMonth < dalneTra.toMonth) {
                                tvResultYear.setText("" + AppUtils.twoDigits("" + dalneTra.yearDiff));
                                tvResultMonth.setText("" + AppUtils.twoDigits("" + dalneTra.monthDiff));
                                tvResultDay.setText("" + AppUtils.twoDigits("" + dalneTra.dayOfMonthDiff));
                            } else if (dalneTra.fromMonth > dalneTra.toMonth) {
                                tvResultYear.setText("" + AppUtils.twoDigits("" + dalneTra.yearDiff));
                                tvResultMonth.setText("" + AppUtils.twoDigits("" + dalneTra.monthDiff));
                                tvResultDay.setText("" + AppUtils.twoDigits("" + dalneTra.dayOfMonthDiff));
                            } else if (dalneTra.fromMonth == dalneTra.toMonth) {
                                if (dalneTra.fromDay < dalneTra.toDay) {
                                    tvResultYear.setText("" + AppUtils.twoDigits("" + dalneTra.yearDiff));
                                    tvResultMonth.setText("" + AppUtils.twoDigits("" + dalneTra.monthDiff));
                                    tvResultDay.setText("" + AppUtils.twoDigits("" + dalneTra.dayOfMonthDiff));
                                } else if (dalneTra.fromDay > dalneTra.toDay) {
                                    tvResultYear.setText("" + AppUtils.twoDigits("" + dalneTra.yearDiff));
                                    tvResultMonth.setText("" + AppUtils.twoDigits("" + dalneTra.monthDiff));
                                    tvResultDay.setText("" + AppUtils.twoDigits("" + dalneTra.dayOfMonthDiff));
                                } else if (dalneTra.fromMonth == dalneTra.toMonth) {
                                    if (dalneTra.fromYear == dalneTra.toYear) {
                                        if (dalneTra.fromDay == dalneTra.toDay) {
                                            tvDifference.setVisibility(View.VISIBLE);
                                            linearLayout.setVisibility(View.GONE);
                                            // In this equal-date case the year, month and day
                                            // views are not written and keep their earlier text.
                                            tvDifference.setText("Both are born on the same day");
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Toast for a pair in which at least one date fails isValidDate.
                        AppUtils.showToast(dalneTra, "தேதியை சரிபார்க்கவும்" + " ");
                    }

                } else {
                    // Toast when a start date is complete but an end field is blank.
                    AppUtils.showToast(dalneTra, "தேதியை உள்ளிடவும்" + " ");
                }

            } else {
                // Toast when any start field is blank, whatever the end fields hold.
                AppUtils.showToast(dalneTra, "தேதியை உள்ளிடவும்" + " ");
            }

        }
    }

}
