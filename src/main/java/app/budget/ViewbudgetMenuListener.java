/*
 * Handles popup menu picks on the budget screens, with the mode choosing the menu. Mode 0 serves
 * Viewbudget's main menu: create_bud closes the screen, and view_sumarry opens Summary and closes
 * it. Modes 1 and 2 behave alike: they export PDF or spreadsheet output through Viewbudget's
 * static and instance methods, then share or open it. Any other mode expects a Budgettitlesadd
 * host and only opens Summary. Every mode returns false.
 */
package app.budget;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Budgettitlesadd;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Summary;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Viewbudget;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public final class ViewbudgetMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final int mode;
    public final AppCompatActivity activity;

    /**
     * Lint's NonConstantResourceId warning is silenced because the switches below compare against
     * R.id values.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (this.mode) {
            case 0: {
                AppCompatActivity host = this.activity;

                // Modes 0 to 2 cast the host to Viewbudget, so any other host throws
                // ClassCastException.
                Viewbudget viewbudget = (Viewbudget) host;

                String title = Viewbudget.budgetTitle;
                int itemId = item.getItemId();
                // create_bud only finishes Viewbudget, and view_sumarry also starts Summary first.
                // Any other item is ignored.
                if (itemId != R.id.create_bud) {
                    if (itemId == R.id.view_sumarry) {
                        viewbudget.startActivity(new Intent(viewbudget, Summary.class));
                        viewbudget.finish();
                    }
                } else {
                    viewbudget.finish();
                }
            }
            break;
            case 1: {
                AppCompatActivity host = this.activity;

                Viewbudget viewbudget = (Viewbudget) host;

                String title = Viewbudget.budgetTitle;
                switch (item.getItemId()) {
                    case R.id.up_share:
                        viewbudget.getApplicationContext();
                        // The PDF is created by a static call before the instance method shares
                        // it.
                        Viewbudget.createPdf();
                        viewbudget.sharePdf();
                        break;
                    case R.id.up_view:
                        viewbudget.getApplicationContext();
                        Viewbudget.createPdf();
                        viewbudget.openPdf();
                        break;
                    case R.id.xl_share:
                        // The spreadsheet goes through three steps in a set order: static CSV
                        // export with the application context, then exportToExcel, then share or
                        // open.
                        Viewbudget.exportToCsv(viewbudget.getApplicationContext());
                        viewbudget.exportToExcel();
                        viewbudget.shareExcel();
                        break;
                    case R.id.xl_view:
                        Viewbudget.exportToCsv(viewbudget.getApplicationContext());
                        viewbudget.exportToExcel();
                        viewbudget.openExcel();
                        break;
                    default:
                        break;
                }
            }
            break;
            case 2: {
                AppCompatActivity host = this.activity;

                Viewbudget viewbudget = (Viewbudget) host;

                String title = Viewbudget.budgetTitle;
                // Identical to mode 1, item for item.
                switch (item.getItemId()) {
                    case R.id.up_share:
                        viewbudget.getApplicationContext();
                        Viewbudget.createPdf();
                        viewbudget.sharePdf();
                        break;
                    case R.id.up_view:
                        viewbudget.getApplicationContext();
                        Viewbudget.createPdf();
                        viewbudget.openPdf();
                        break;
                    case R.id.xl_share:
                        Viewbudget.exportToCsv(viewbudget.getApplicationContext());
                        viewbudget.exportToExcel();
                        viewbudget.shareExcel();
                        break;
                    case R.id.xl_view:
                        Viewbudget.exportToCsv(viewbudget.getApplicationContext());
                        viewbudget.exportToExcel();
                        viewbudget.openExcel();
                        break;
                    default:
                        break;
                }
            }
            break;
            default: {
                // Unlike the other modes, this one requires a Budgettitlesadd host.
                Budgettitlesadd budgettitlesadd = (Budgettitlesadd) this.activity;
                if (item.getItemId() == R.id.view_sumarry) {
                    budgettitlesadd.startActivity(new Intent(budgettitlesadd, Summary.class));
                    budgettitlesadd.finish();
                }
            }
            break;
        }
        // The pick is reported as not consumed in every mode.
        return false;
    }

    public ViewbudgetMenuListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
