/*
 * Handles popup menu picks on the Summary screen, with the mode choosing the menu. Mode 0 opens
 * Budgettitlesadd and closes Summary. Modes 1 and 3 behave alike: they export the
 * BudgetSummaryFragment data as a PDF or CSV, then share or view it. Mode 2 and any other mode do
 * the same for CustomSelectionSummaryFragment. In each branch the export step runs before the
 * Summary call that shares or opens the result. Every branch returns false.
 */
package app.budget;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Budgettitlesadd;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Summary;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import report.CustomSelectionSummaryFragment;

public final class SummaryMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final int mode;
    public final Summary summary;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (this.mode) {
            case 0: {
                Summary summary = this.summary;
                // Any other item is ignored in this mode.
                if (item.getItemId() == R.id.create_bud) {
                    summary.startActivity(new Intent(summary, Budgettitlesadd.class));
                    summary.finish();
                }

                // The pick is always reported as not consumed.
                return false;
            }
            case 1: {
                Summary summary = this.summary;
                // The share and view items are split into PDF ones (up_) and spreadsheet ones
                // (xl_). Any other id does nothing.
                switch (item.getItemId()) {
                    case R.id.up_share:
                        summary.getApplicationContext();
                        // A static export with no arguments, so it works from state held outside
                        // this listener.
                        BudgetSummaryFragment.exportPdfReport();
                        summary.sharePdf();
                        break;
                    case R.id.up_view:
                        summary.getApplicationContext();
                        BudgetSummaryFragment.exportPdfReport();
                        summary.viewPdf();
                        break;
                    case R.id.xl_share:
                        // The CSV step takes the application context, and exportExcel runs between
                        // it and the share call.
                        BudgetSummaryFragment.exportCsv(summary.getApplicationContext());
                        summary.exportExcel();
                        summary.shareSummaryExcel();
                        break;
                    case R.id.xl_view:
                        BudgetSummaryFragment.exportCsv(summary.getApplicationContext());
                        summary.exportExcel();
                        summary.viewSummaryExcel();
                        break;
                    default:
                        break;
                }
                return false;
            }
            case 2: {
                Summary summary = this.summary;
                // Same four items as mode 1, but the data comes from
                // CustomSelectionSummaryFragment, and the PDF is shared or viewed through the
                // cache-based Summary methods.
                switch (item.getItemId()) {
                    case R.id.up_share:
                        summary.getApplicationContext();
                        CustomSelectionSummaryFragment.createPdf();
                        summary.sharePdfFromCache();
                        break;
                    case R.id.up_view:
                        summary.getApplicationContext();
                        CustomSelectionSummaryFragment.createPdf();
                        summary.viewPdfFromCache();
                        break;
                    case R.id.xl_share:
                        // The custom selection's CSV is written before exportExcel and the share.
                        CustomSelectionSummaryFragment.exportDB(summary.getApplicationContext());
                        summary.exportExcel();
                        summary.shareCustomExcel();
                        break;
                    case R.id.xl_view:
                        CustomSelectionSummaryFragment.exportDB(summary.getApplicationContext());
                        summary.exportExcel();
                        summary.viewCustomExcel();
                        break;
                    default:
                        break;
                }
                return false;
            }
            case 3: {
                Summary summary = this.summary;
                // Identical to mode 1, item for item.
                switch (item.getItemId()) {
                    case R.id.up_share:
                        summary.getApplicationContext();
                        BudgetSummaryFragment.exportPdfReport();
                        summary.sharePdf();
                        break;
                    case R.id.up_view:
                        summary.getApplicationContext();
                        BudgetSummaryFragment.exportPdfReport();
                        summary.viewPdf();
                        break;
                    case R.id.xl_share:
                        BudgetSummaryFragment.exportCsv(summary.getApplicationContext());
                        summary.exportExcel();
                        summary.shareSummaryExcel();
                        break;
                    case R.id.xl_view:
                        BudgetSummaryFragment.exportCsv(summary.getApplicationContext());
                        summary.exportExcel();
                        summary.viewSummaryExcel();
                        break;
                    default:
                        break;
                }
                return false;
            }
            default: {
                Summary summary = this.summary;
                // Identical to mode 2, item for item.
                switch (item.getItemId()) {
                    case R.id.up_share:
                        summary.getApplicationContext();
                        CustomSelectionSummaryFragment.createPdf();
                        summary.sharePdfFromCache();
                        break;
                    case R.id.up_view:
                        summary.getApplicationContext();
                        CustomSelectionSummaryFragment.createPdf();
                        summary.viewPdfFromCache();
                        break;
                    case R.id.xl_share:
                        CustomSelectionSummaryFragment.exportDB(summary.getApplicationContext());
                        summary.exportExcel();
                        summary.shareCustomExcel();
                        break;
                    case R.id.xl_view:
                        CustomSelectionSummaryFragment.exportDB(summary.getApplicationContext());
                        summary.exportExcel();
                        summary.viewCustomExcel();
                        break;
                    default:
                        break;
                }
                // As in every branch, the pick is reported as not consumed.
                return false;
            }
        }
    }

    public SummaryMenuListener(Summary summary, int mode) {
        this.mode = mode;
        this.summary = summary;
    }
}
