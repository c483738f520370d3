/*
 * Shows one list row per saved budget, giving its title, date range and the total of its entries,
 * and holds the shared state of the budget edit dialog. reloadList fills five parallel lists (ids,
 * titles, fromDates, toDates, amounts) from budgettitle_table and budgettable, and getView builds
 * each row from the same index in all of them. When a row is edited, BudgetRowClickListener stores
 * that dialog's views in this adapter's fields. DateSetListener and ResetClickListener then change
 * those views and the fromDate/toDate fields through pickFromDate, pickToDate and validateRange.
 * Dates are shown as dd-MM-yyyy and stored as yyyy-MM-dd, so every path converts between the two
 * by reversing the dash-separated parts.
 */
package app.budget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Budgettitlesadd;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public final class BudgetAdapter extends BaseAdapter {
    public static final int UNSET = 0;
    /**
     * Holds the formatted sum of each budget's entries as text, at the same index as its id in
     * ids.
     */
    public final ArrayList amounts;
    public DatePickerDialog datePickerDialog;
    public Calendar calendar;
    public DecimalFormat amountFormat;
    /**
     * Holds the budgettitle_table id of each row, newest first. getCount reads its size, so the
     * other four lists must always hold the same number of entries.
     */
    public final ArrayList ids;
    public final Context context;
    public final ArrayList titles;
    /**
     * Holds each row's start date in the shown dd-MM-yyyy form. toDates holds the end dates in the
     * same form.
     */
    public final ArrayList fromDates;
    public final ArrayList toDates;
    public Button saveButton;
    public Button clearButton;
    public EditText titleEdit;
    /**
     * Holds today's day of month, zero-based month and year, used only as the picker's starting
     * selection.
     */
    public int pickDay, pickMonth, pickYear;
    /**
     * fromDate and toDate hold the yyyy-MM-dd form that gets saved. An empty string means the date
     * is not chosen yet or was rejected by validateRange.
     */
    public String fromDate, fromDay, fromMonth, fromYear, toDate, toDay, toMonth, toYear, editingTitle;
    /**
     * Set by BudgetRowClickListener to the views of the open edit dialog. validateRange,
     * storeDates and both pick methods dereference these views, so they must not run before a
     * dialog has been opened.
     */
    public TextView fromDateView;
    public TextView toDateView;
    public ImageView fromPickButton, toPickButton;
    public Date fromDateValue, toDateValue, startDateValue, endDateValue;
    public ArrayList list;
    /**
     * Index into ids of the row whose edit dialog is open. SaveEditListener reads it to pick the
     * database row to update.
     */
    public int selectedPosition;

    /**
     * Stores the caller's lists themselves, so the refills done by reloadList are visible to
     * whoever created them.
     */
    public BudgetAdapter(Context context, ArrayList ids, ArrayList titles, ArrayList fromDates, ArrayList toDates, ArrayList amounts) {
        this.context = context;
        this.titles = titles;
        this.fromDates = fromDates;
        this.toDates = toDates;
        this.amounts = amounts;
        this.ids = ids;
    }

    /**
     * Runs after each date pick. It turns the shown dd-MM-yyyy texts into stored yyyy-MM-dd
     * values, but only when the range is in order. The dates are compared by year, then month,
     * then day. When the end comes first, it shows a toast and clears toDate but leaves
     * toDateView's text in place. For example, a start day of 15 and an end day of 10 in the same
     * month and year fail the day check, so toDate becomes "".
     */
    public final void validateRange() {
        // With at most one date filled in, only that date is converted and no order check is
        // possible. When both are empty, nothing changes.
        if (fromDateView.getText().toString().length() == 0 || toDateView.getText().toString().length() == 0) {
            if (fromDateView.getText().toString().length() != 0) {
                String[] split = fromDateView.getText().toString().split("\\-");
                String startDay = split[0];
                String startMonth = split[1];
                String startYear = split[2];
                fromDate = startYear + "-" + startMonth + "-" + startDay;
                Toast.makeText(context, "from date", Toast.LENGTH_SHORT).show();
                return;
            } else if (toDateView.getText().toString().length() == 0) {
                return;
            } else {
                String[] split2 = toDateView.getText().toString().split("\\-");
                String endDay = split2[0];
                String endMonth = split2[1];
                String endYear = split2[2];
                toDate = endYear + "-" + endMonth + "-" + endDay;
                Toast.makeText(context, "to date", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        String[] split3 = fromDateView.getText().toString().split("\\-");
        String fromDayText = split3[0];
        String fromMonthText = split3[1];
        String fromYearText = split3[2];
        String[] split4 = toDateView.getText().toString().split("\\-");
        String toDayText = split4[0];
        String toMonthText = split4[1];
        String toYearText = split4[2];
        // Identical dates count as a valid single-day range.
        if (Integer.parseInt(fromDayText) == Integer.parseInt(toDayText) && Integer.parseInt(fromMonthText) == Integer.parseInt(toMonthText) && Integer.parseInt(fromYearText) == Integer.parseInt(toYearText)) {
            String[] split5 = fromDateView.getText().toString().split("\\-");
            String startDay = split5[0];
            String startMonth = split5[1];
            String startYear = split5[2];
            fromDate = startYear + "-" + startMonth + "-" + startDay;
            String[] split6 = toDateView.getText().toString().split("\\-");
            String endDay = split6[0];
            String endMonth = split6[1];
            String endYear = split6[2];
            toDate = endYear + "-" + endMonth + "-" + endDay;
        } else if (Integer.parseInt(fromMonthText) == Integer.parseInt(toMonthText) && Integer.parseInt(fromYearText) == Integer.parseInt(toYearText)) {
            if (Integer.parseInt(fromDayText) < Integer.parseInt(toDayText)) {
                String[] split7 = fromDateView.getText().toString().split("\\-");
                String startDay = split7[0];
                String startMonth = split7[1];
                String startYear = split7[2];
                fromDate = startYear + "-" + startMonth + "-" + startDay;
                String[] split8 = toDateView.getText().toString().split("\\-");
                String endDay = split8[0];
                String endMonth = split8[1];
                String endYear = split8[2];
                toDate = endYear + "-" + endMonth + "-" + endDay;
                return;
            }
            Toast.makeText(context, "To date should be greater than or equal to From date", Toast.LENGTH_SHORT).show();
            toDate = "";
        } else if (Integer.parseInt(fromYearText) == Integer.parseInt(toYearText)) {
            if (Integer.parseInt(fromMonthText) < Integer.parseInt(toMonthText)) {
                String[] split9 = fromDateView.getText().toString().split("\\-");
                String startDay = split9[0];
                String startMonth = split9[1];
                String startYear = split9[2];
                fromDate = startYear + "-" + startMonth + "-" + startDay;
                String[] split10 = toDateView.getText().toString().split("\\-");
                String endDay = split10[0];
                String endMonth = split10[1];
                String endYear = split10[2];
                toDate = endYear + "-" + endMonth + "-" + endDay;
                return;
            }
            toDate = "";
            Toast.makeText(context, "To date should be greater than or equal to From date", Toast.LENGTH_SHORT).show();
        } else if (Integer.parseInt(fromYearText) < Integer.parseInt(toYearText)) {
            String[] split11 = fromDateView.getText().toString().split("\\-");
            String startDay = split11[0];
            String startMonth = split11[1];
            String startYear = split11[2];
            fromDate = startYear + "-" + startMonth + "-" + startDay;
            String[] split12 = toDateView.getText().toString().split("\\-");
            String endDay = split12[0];
            String endMonth = split12[1];
            String endYear = split12[2];
            toDate = endYear + "-" + endMonth + "-" + endDay;
        } else {
            Toast.makeText(context, "To date should be greater than or equal to From date", Toast.LENGTH_SHORT).show();
            toDate = "";
        }
    }


    /**
     * Opens a date picker that starts on today and writes into fromDateView. DateSetListener kind
     * 1 takes its non-zero branch, which fills the start view. Calendar fields 5, 2 and 1 are
     * DAY_OF_MONTH, MONTH and YEAR. MONTH counts from 0, which is the form DatePickerDialog
     * expects.
     */
    public final void pickFromDate() {
        fromDateView.setText("");
        calendar = Calendar.getInstance();
        pickDay = calendar.get(5);
        pickMonth = calendar.get(2);
        pickYear = calendar.get(1);
        datePickerDialog = new DatePickerDialog(context, new DateSetListener(this, 1), pickYear, pickMonth, pickDay);
        // Setting the minimum to one second before now keeps today selectable while blocking
        // earlier days.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000L);
        datePickerDialog.show();
    }

    /**
     * Works like pickFromDate but targets the end date through DateSetListener kind 0. It does not
     * clear toDateView itself; ResetClickListener does that before calling it.
     */
    public final void pickToDate() {
        calendar = Calendar.getInstance();
        pickDay = calendar.get(5);
        pickMonth = calendar.get(2);
        pickYear = calendar.get(1);
        datePickerDialog = new DatePickerDialog(context, new DateSetListener(this, 0), pickYear, pickMonth, pickDay);
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000L);
        datePickerDialog.show();
    }

    // Shown dates are dd-MM-yyyy, stored dates are yyyy-MM-dd.
    public final void storeDates() {
        // Both views must hold a full dd-MM-yyyy text. An empty text splits into a single part, so
        // reading index 1 would throw ArrayIndexOutOfBoundsException.
        String[] split = fromDateView.getText().toString().split("\\-");
        String fromDayText = split[0];
        String fromMonthText = split[1];
        String fromYearText = split[2];
        fromDate = fromYearText + "-" + fromMonthText + "-" + fromDayText;
        String[] split2 = toDateView.getText().toString().split("\\-");
        String toDayText = split2[0];
        String toMonthText = split2[1];
        String toYearText = split2[2];
        toDate = toYearText + "-" + toMonthText + "-" + toDayText;
    }

    /**
     * Rebuilds all five lists from the database, newest id first. Each stored yyyy-MM-dd date
     * becomes dd-MM-yyyy, and each budget's entries in budgettable are summed by title. It then
     * shows or hides the empty-state text and redraws the list.
     */
    public final void reloadList() {
        // All five lists are cleared together so their indexes stay aligned.
        ids.clear();
        titles.clear();
        fromDates.clear();
        toDates.clear();
        amounts.clear();
        Cursor rawQuery = Budgettitlesadd.database.rawQuery("select * from budgettitle_table  order by id desc", null);
        // An empty table leaves every list empty, which later makes noBudgetText visible.
        if (rawQuery.getCount() != 0) {
            for (int i = 0; i < rawQuery.getCount(); i++) {
                rawQuery.moveToPosition(i);
                ids.add(Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("id"))));
                String string = rawQuery.getString(rawQuery.getColumnIndexOrThrow("budtitle"));
                titles.add(rawQuery.getString(rawQuery.getColumnIndexOrThrow("budtitle")));
                // A stored date "yyyy-MM-dd" splits into year, month and day at indexes 0, 1 and
                // 2. The shown text puts them back in reverse order.
                String[] split = rawQuery.getString(rawQuery.getColumnIndexOrThrow("sdate")).split("\\-");
                fromDay = split[2];
                fromMonth = split[1];
                fromYear = split[0];
                String[] split2 = rawQuery.getString(rawQuery.getColumnIndexOrThrow("edate")).split("\\-");
                toDay = split2[2];
                toMonth = split2[1];
                toYear = split2[0];
                fromDates.add(fromDay + "-" + fromMonth + "-" + fromYear);
                toDates.add(toDay + "-" + toMonth + "-" + toYear);
                // The title is passed as a bound argument rather than joined into the SQL text.
                Cursor rawQuery2 = Budgettitlesadd.database.rawQuery("select sum(amount) from budgettable where title=?",
                        new String[]{String.valueOf(string)});
                // An aggregate query without GROUP BY returns one row even when no entries match,
                // so the "0" branch runs only if the cursor reports no rows.
                if (rawQuery2.getCount() != 0) {
                    rawQuery2.moveToFirst();
                    // Uses amountFormat, set here the same way as in getView if no row view set it yet.
                    if (amountFormat == null) {
                        // The pattern has no grouping separator, and at most two decimals are
                        // kept. For example, 1250.0 formats as "1250" and 12.346 as "12.35".
                        amountFormat = new DecimalFormat("##########");
                        amountFormat.setMaximumFractionDigits(2);
                    }
                    amounts.add(amountFormat.format(rawQuery2.getDouble(0)));
                } else {
                    amounts.add("0");
                }
                rawQuery2.close();
            }
        }
        rawQuery.close();
        // amounts has one entry per title row, so its size tells whether any budget exists.
        if (amounts.size() == 0) {
            Budgettitlesadd.noBudgetText.setVisibility(View.VISIBLE);
        } else {
            Budgettitlesadd.noBudgetText.setVisibility(View.GONE);
        }
        // Tells the attached list view that the lists changed, so rows are redrawn.
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return ids.size();
    }

    @Override
    public final Object getItem(int i) {
        // Returns the position itself, boxed, rather than row data. Callers get the row's data by
        // indexing the lists with it.
        return Integer.valueOf(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // Builds a new row view on every call and ignores the recycled view. It also recreates
        // amountFormat with the same settings that reloadList uses.
        LayoutInflater from = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = from.inflate(R.layout.addbudtitadapter, (ViewGroup) null);
        amountFormat = new DecimalFormat("##########");
        amountFormat.setMaximumFractionDigits(2);
        TextView titleText = (TextView) inflate.findViewById(R.id.txt_title);
        TextView fromDateText = (TextView) inflate.findViewById(R.id.txt_datest1);
        TextView toDateText = (TextView) inflate.findViewById(R.id.txt_dateend1);
        TextView amountText = (TextView) inflate.findViewById(R.id.txt_amt1);
        ImageView editIcon = (ImageView) inflate.findViewById(R.id.img_edit);
        ImageView deleteIcon = (ImageView) inflate.findViewById(R.id.img_delete);
        titleText.setText((CharSequence) titles.get(i));
        fromDateText.setText((CharSequence) fromDates.get(i));
        toDateText.setText((CharSequence) toDates.get(i));
        amountText.setText((CharSequence) amounts.get(i));
        // Kind 0 opens the delete confirmation and kind 1 opens the edit dialog. Both capture this
        // row's index i at build time.
        deleteIcon.setOnClickListener(new BudgetRowClickListener(this, i, 0));
        editIcon.setOnClickListener(new BudgetRowClickListener(this, i, 1));
        return inflate;
    }

}
