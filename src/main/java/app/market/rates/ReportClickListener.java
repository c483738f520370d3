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

/**
 * One listener for three buttons, picked by count. 0 submits the report request, 1 opens the date
 * picker one way, and any other value opens it the other way.
 */
public final class ReportClickListener implements View.OnClickListener {
    public final int count;
    public final PribeLorReport report;

    public ReportClickListener(PribeLorReport report, int i) {
        this.count = i;
        this.report = report;
    }

    @Override
    public final void onClick(View view) {
        int i = PribeLorReport.DEFAULT_MODE;
        switch (count) {
            case 0:
                PribeLorReport this$0 = report;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (QuadeVikUtils.isNetworkAvailable(this$0)) {
                    this$0.unitText = "";
                    TextView textView = this$0.submitButton;
                    if (textView != null) {
                        textView.setEnabled(false);
                        // Submit is disabled and then re-enabled after 100 ms by ReportRunnable
                        // mode 0. This damps double taps, and the button is re-enabled even when
                        // validation below rejects the input.
                        new Handler(Looper.getMainLooper()).postDelayed(new ReportRunnable(this$0, 0), 100L);
                        boolean filled = true;
                        if ((this$0.getEndDate().getText().toString().length() > 0) && (this$0.getStartDate().getText().toString().length() > 0)) {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                            long days = 0;
                            try {
                                // Whole days from start to end, e.g. a 7-day gap gives 7.
                                // DAYS.convert truncates, so a partial day is dropped. On a parse
                                // failure days stays 0, and the <= 0 check refuses it.
                                days = TimeUnit.DAYS.convert(simpleDateFormat.parse(this$0.getEndDate().getText().toString()).getTime() - simpleDateFormat.parse(this$0.getStartDate().getText().toString()).getTime(), TimeUnit.MILLISECONDS);
                                System.out.println((Object) Intrinsics.stringPlus("new Version ", Long.valueOf(days)));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // The span must be at least 1 and at most the stored "date_different"
                            // limit. A same-day or reversed range is rejected.
                            if (((int) days) > this$0.prefs.getInt(this$0, "date_different")) {
                                Toast.makeText(this$0, this$0.prefs.getInt(this$0, "date_different") + " நாட்களுக்கான தேதியை தேர்வு செய்ய வேண்டும்", Toast.LENGTH_SHORT).show();
                                return;
                            } else if (((int) days) <= 0) {
                                Toast.makeText(this$0, "ஆரம்ப தேதியும் முடிவு தேதியும் சரியானதாக உள்ளிடவும்", Toast.LENGTH_SHORT).show();
                                return;
                            } else if ((this$0.getEndDate().getText().toString().length() > 0) && (this$0.getStartDate().getText().toString().length() <= 0 ? false : filled)) {
                                QuadeVikUtils.createProgressDialog(this$0, "விலைப்பட்டியல் பதிவிறக்கம் செய்யப்படுகிறது...", false).show();
                                Looper myLooper = Looper.myLooper();
                                Intrinsics.checkNotNull(myLooper);
                                // The fetch runs off the UI thread. Its result returns through a
                                // ReportHandler bound to this thread's looper, which leads to the
                                // report being built.
                                new ReportFetchThread(this$0, new ReportHandler(this$0, myLooper, 1), 1).start();
                                return;
                            } else {
                                return;
                            }
                        }
                        // Reached only when at least one of the two date fields is empty.
                        if (this$0.getStartDate().getText().toString().length() == 0) {
                            Toast.makeText(this$0, "ஆரம்ப தேதியை உள்ளிடவும்", Toast.LENGTH_SHORT).show();
                            return;
                        } else if (this$0.getEndDate().getText().toString().length() == 0) {
                            Toast.makeText(this$0, "முடிவு தேதியை உள்ளிடவும்", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            return;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("submit");
                    throw null;
                }
                QuadeVikUtils.showToastMessage(this$0, "இணையதள சேவையை சரிபார்க்கவும்..!");
                return;
            case 1:
                PribeLorReport this$02 = report;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Case 1 and the default case differ only in these two fields before opening the
                // same picker.
                this$02.spinnerSelection = 1;
                this$02.lastSelectedIndex = 0;
                this$02.showDatePicker();
                return;
            default:
                PribeLorReport this$03 = report;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.spinnerSelection = 0;
                this$03.lastSelectedIndex = 1;
                this$03.showDatePicker();
                break;
        }
    }
}
