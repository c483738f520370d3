/*
 * Handles clicks on the report screen, with the behaviour chosen by the count fixed at
 * construction. Count 0 checks the network and both dates, then starts a month report fetch. Count
 * 1 and any other value open the date picker with opposite selection flags. On a valid submit it
 * disables the button and shows a progress dialog. It then starts a ReportFetchThread whose
 * ReportHandler, bound to the current looper with mode 1, later posts the result step back to the
 * activity.
 */
package app.market.rates;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.quadevik.QuadeVikUtils;

import kotlin.jvm.internal.Intrinsics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import brinoria.tamilnadu.market.rates.library.activity.PribeLorReport;

public final class ReportClickListener implements View.OnClickListener {
    public final int count;
    public final PribeLorReport report;

    public ReportClickListener(PribeLorReport report, int count) {
        this.count = count;
        this.report = report;
    }

    @Override
    public final void onClick(View view) {
        switch (count) {
            case 0:
                Intrinsics.checkNotNullParameter(report, "this$0");
                if (QuadeVikUtils.isNetworkAvailable(report)) {
                    // Clearing unitText lets the fetch thread record the first non-empty unit it
                    // finds for this new request.
                    report.unitText = "";
                    TextView textView = report.submitButton;
                    if (textView != null) {
                        textView.setEnabled(false);
                        // The button comes back on after 100 ms whatever happens next, so this
                        // only blocks rapid repeat taps; it does not wait for the fetch.
                        new Handler(Looper.getMainLooper()).postDelayed(new ReportRunnable(report, 0), 100L);
                        boolean filled = true;
                        if ((report.getEndDate().getText().toString().length() > 0) && (report.getStartDate().getText().toString().length() > 0)) {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                            long days = 0;
                            try {
                                // Whole days between the two dd-MM-yyyy texts: the 1st to the 8th
                                // of one month gives 7. If either text fails to parse, days stays
                                // 0 and the check below rejects it.
                                days = TimeUnit.DAYS.convert(simpleDateFormat.parse(report.getEndDate().getText().toString()).getTime() - simpleDateFormat.parse(report.getStartDate().getText().toString()).getTime(), TimeUnit.MILLISECONDS);
                                System.out.println(Intrinsics.stringPlus("new Version ", Long.valueOf(days)));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // The upper limit comes from the stored date_different preference. A
                            // span of 0 or less (same day, reversed or unparsed) is rejected by
                            // the next branch.
                            if (((int) days) > report.prefs.getInt(report, "date_different")) {
                                Toast.makeText(report, report.prefs.getInt(report, "date_different") + " நாட்களுக்கான தேதியை தேர்வு செய்ய வேண்டும்", Toast.LENGTH_SHORT).show();
                                return;
                            } else if (((int) days) <= 0) {
                                Toast.makeText(report, "ஆரம்ப தேதியும் முடிவு தேதியும் சரியானதாக உள்ளிடவும்", Toast.LENGTH_SHORT).show();
                                return;
                            } else if ((report.getEndDate().getText().toString().length() > 0) && (report.getStartDate().getText().toString().length() <= 0 ? false : filled)) {
                                QuadeVikUtils.createProgressDialog(report, "விலைப்பட்டியல் பதிவிறக்கம் செய்யப்படுகிறது...", false).show();
                                Looper myLooper = Looper.myLooper();
                                Intrinsics.checkNotNull(myLooper);
                                // Fetch mode 1 requests month_report. Handler mode 1 then posts
                                // ReportRunnable mode 2, which builds the report or shows the
                                // no-data toast.
                                new ReportFetchThread(report, new ReportHandler(report, myLooper, 1), 1).start();
                                return;
                            } else {
                                return;
                            }
                        }
                        // Reached only when at least one date is empty; the start date is checked
                        // first, so only one toast appears.
                        if (report.getStartDate().getText().toString().length() == 0) {
                            Toast.makeText(report, "ஆரம்ப தேதியை உள்ளிடவும்", Toast.LENGTH_SHORT).show();
                            return;
                        } else if (report.getEndDate().getText().toString().length() == 0) {
                            Toast.makeText(report, "முடிவு தேதியை உள்ளிடவும்", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            return;
                        }
                    }
                    // A null submitButton means the view was never bound; this throws Kotlin's
                    // uninitialized-property exception.
                    Intrinsics.throwUninitializedPropertyAccessException("submit");
                    throw null;
                }
                QuadeVikUtils.showToastMessage(report, "இணையதள சேவையை சரிபார்க்கவும்..!");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(report, "this$0");
                // Both flags are set before showDatePicker is called; the default branch below
                // sets the opposite pair.
                report.spinnerSelection = 1;
                report.lastSelectedIndex = 0;
                report.showDatePicker();
                return;
            default:
                Intrinsics.checkNotNullParameter(report, "this$0");
                report.spinnerSelection = 0;
                report.lastSelectedIndex = 1;
                report.showDatePicker();
                break;
        }
    }
}
