/*
 * Handles the buttons of the budget dialogs on the Budgettitlesadd screen, with the mode fixed at
 * construction choosing the action. Mode 0 checks the title and both dates, then inserts a row
 * into budgettitle_table. Mode 1 reopens the add dialog, and any other mode opens Summary. The
 * save path reads and writes the activity's fields directly: titleEdit, fromDate, toDate,
 * tempDate, extraList, counter and four Date fields. fromDate and toDate must already be filled
 * before a save can pass. A title that already exists is saved again only if the new range lies
 * wholly outside every range stored under that title.
 */
package app.budget;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Budgettitlesadd;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Summary;

public final class BudgetDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Budgettitlesadd activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                Budgettitlesadd activity = this.activity;
                Budgettitlesadd.database.rawQuery("select * from budgettitle_table", null).close();
                // The uppercased text is kept in tempDate. A title made only of spaces trims to
                // length 0 and is rejected here.
                if ((activity.tempDate = activity.titleEdit.getText().toString().toUpperCase()).trim().length() == 0) {
                    activity.titleEdit.setError("Please enter your budget title");
                } else if (activity.fromDate.length() == 0) {
                    // The checks run in order (title, from date, to date), and only the first
                    // failure shows an error.
                    activity.fromDateText.setError("please select from date");
                    Toast.makeText(activity, "please select from date", Toast.LENGTH_SHORT).show();
                } else if (activity.toDate.length() == 0) {
                    activity.toDateText.setError("please select to date");
                    Toast.makeText(activity, "please select to date", Toast.LENGTH_SHORT).show();
                } else if (activity.tempDate.length() != 0) {
                    // The 25-letter limit is counted before trimming. For example, "  RENT" counts
                    // as 6 letters, and any quotes count too.
                    if (activity.tempDate.length() <= 25) {
                        // Single quotes are removed because the title is pasted straight into the
                        // SQL text below. For example, "MOM'S TRIP" is stored as "MOMS TRIP".
                        String title = (activity.tempDate = activity.tempDate.toUpperCase()).trim().replace("'", "");
                        // Finds every row whose budtitle equals the cleaned title. Its count
                        // decides between inserting straight away and checking the dates.
                        Cursor cursor = BrinoriaBookStore_SupportUtils.rawQueryConcat("select * from budgettitle_table where budtitle='",
                                title, "'", Budgettitlesadd.database, null);
                        // A title not seen before is saved without any date comparison.
                        if (cursor.getCount() == 0) {
                            ContentValues values = new ContentValues();
                            values.put("budtitle", title);
                            values.put("sdate", activity.fromDate);
                            values.put("edate", activity.toDate);
                            // The saved row holds the cleaned title plus fromDate and toDate as
                            // the activity holds them. The form is then emptied, the list reloaded
                            // and the dialog closed.
                            Budgettitlesadd.database.insert("budgettitle_table", null, values);
                            Toast.makeText(activity, "Budget Created successfully", Toast.LENGTH_SHORT).show();
                            activity.titleEdit.setText("");
                            activity.fromDateText.setText("");
                            activity.toDateText.setText("");
                            activity.fromDate = "";
                            activity.toDate = "";
                            activity.loadBudgetTitles();
                            this.dialog.dismiss();
                            cursor.close();
                        } else {
                            // Both are reset so that results from an earlier click on the same
                            // dialog cannot block or allow this save.
                            activity.counter = 0;
                            activity.extraList.clear();
                            // Each stored row with the same title adds exactly one entry: 1 if the
                            // new range misses that row's range, 0 otherwise.
                            for (int i = 0; i < cursor.getCount(); i++) {
                                cursor.moveToPosition(i);
                                String startDate = cursor.getString(cursor.getColumnIndexOrThrow("sdate"));
                                String endDate = cursor.getString(cursor.getColumnIndexOrThrow("edate"));
                                // Stored dates and fromDate/toDate are read as yyyy-MM-dd. If
                                // parsing fails, the trace is printed and the four Date fields
                                // keep whatever they held before.
                                DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    activity.startDate = format.parse(startDate);
                                    activity.endDate = format.parse(endDate);
                                    activity.selectedDate = format.parse(activity.fromDate);
                                    activity.currentDate = format.parse(activity.toDate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                System.out.println("Date1" + format.format(activity.startDate));
                                System.out.println("Date2" + format.format(activity.endDate));
                                System.out.println();
                                // 1 marks a new range lying wholly before or after this existing budget
                                if (activity.startDate.equals(activity.selectedDate) && activity.endDate.equals(activity.currentDate)) {
                                    activity.extraList.add(Integer.valueOf(0));
                                } else if (activity.selectedDate.after(activity.endDate) && activity.currentDate.after(activity.endDate)) {
                                    activity.extraList.add(Integer.valueOf(1));
                                } else if (activity.selectedDate.before(activity.startDate) && activity.currentDate.before(activity.startDate)) {
                                    activity.extraList.add(Integer.valueOf(1));
                                } else {
                                    activity.extraList.add(Integer.valueOf(0));
                                }
                            }
                            // A single 0 from any stored row blocks the save. counter becomes 1
                            // only when the new range clears every one of them.
                            if (activity.extraList.contains(0)) {
                                activity.counter = 0;
                            } else {
                                activity.counter = 1;
                            }
                            // This mirrors the new-title insert. Here the cursor stays open until
                            // after the branch.
                            if (activity.counter == 1) {
                                ContentValues values = new ContentValues();
                                values.put("budtitle", title);
                                values.put("sdate", activity.fromDate);
                                values.put("edate", activity.toDate);
                                Budgettitlesadd.database.insert("budgettitle_table", null, values);
                                Toast.makeText(activity, "Budget Created successfully", Toast.LENGTH_SHORT).show();
                                activity.titleEdit.setText("");
                                activity.fromDateText.setText("");
                                activity.toDateText.setText("");
                                activity.fromDate = "";
                                activity.toDate = "";
                                activity.loadBudgetTitles();
                                this.dialog.dismiss();
                            } else {
                                Toast.makeText(activity, "The Budget is already available", Toast.LENGTH_SHORT).show();
                            }
                            cursor.close();
                        }
                    } else {
                        Toast.makeText(activity, "The Budget title should not exits more than 25 letters..!!!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            break;
            case 1: {
                Budgettitlesadd activity = this.activity;
                activity.showAddDialog();
                this.dialog.dismiss();
            }
            break;
            // The dialog is dismissed before the activity finishes, so no dialog window is left
            // attached to a closing activity.
            default: {
                Budgettitlesadd activity = this.activity;
                Intent intent = new Intent(activity, Summary.class);
                this.dialog.dismiss();
                activity.startActivity(intent);
                activity.finish();
            }
            break;
        }
    }

    public BudgetDialogClickListener(Budgettitlesadd activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }
}
