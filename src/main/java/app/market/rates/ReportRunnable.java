/*
 * Runs short UI-thread steps for the report screen, chosen by count. 0 re-enables the submit
 * button. 1 ends product loading by filling the product spinner. Any other value ends a report
 * load by building the report or showing a no-data toast. Modes 1 and 2 dismiss the shared loading
 * dialog first, then print and swallow any exception.
 */
package app.market.rates;

import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import app.quadevik.QuadeVikUtils;
import app.resource.Layouts;

import kotlin.jvm.internal.Intrinsics;

import brinoria.tamilnadu.market.rates.library.activity.PribeLorReport;

public final class ReportRunnable implements Runnable {
    public final int count;
    public final PribeLorReport report;

    public ReportRunnable(PribeLorReport report, int count) {
        this.count = count;
        this.report = report;
    }

    @Override
    public final void run() {
        switch (count) {
            case 0:
                Intrinsics.checkNotNullParameter(report, "this$0");
                TextView textView = report.submitButton;
                // Posted 100 ms after a submit tap to undo the disable done in
                // ReportClickListener.
                if (textView != null) {
                    textView.setEnabled(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("submit");
                    throw null;
                }
            case 1:
                Intrinsics.checkNotNullParameter(report, "this$0");
                try {
                    if (QuadeVikUtils.loadingDialog.isShowing()) {
                        QuadeVikUtils.loadingDialog.dismiss();
                    }
                    ArrayAdapter arrayAdapter = new ArrayAdapter(report.getApplicationContext(), Layouts.tn_market_rates_layout_spinner, report.productNames);
                    AppCompatSpinner appCompatSpinner = report.productSpinner;
                    if (appCompatSpinner != null) {
                        appCompatSpinner.setAdapter(arrayAdapter);
                        // Defaults the selected product id to the first entry. An empty list
                        // throws here, the exception is printed, and rowCount keeps its old value.
                        Object obj = report.extraItems.get(0);
                        Intrinsics.checkNotNullExpressionValue(obj, "product_id[0]");
                        report.rowCount = ((Number) obj).intValue();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("spinner");
                    throw null;
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(report, "this$0");
                try {
                    if (QuadeVikUtils.loadingDialog.isShowing()) {
                        QuadeVikUtils.loadingDialog.dismiss();
                    }
                    // reportCount 0 means the fetch found data; ReportFetchThread sets 1 for
                    // empty, null or unparsable responses.
                    if (report.reportCount == 0) {
                        report.buildReport();
                        return;
                    }
                    // Reset to 0 so the next request starts in the data-found state until the
                    // thread says otherwise.
                    report.reportCount = 0;
                    Toast.makeText(report, "தகவல்கள் இல்லை. மீண்டும் முயற்சிக்கவும்", Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception e2) {
                    System.out.println(e2.getMessage());
                    return;
                }
        }
    }
}
