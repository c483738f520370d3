/*
 * Handles clicks on a row's delete and edit icons. For kind 0 it shows a yes/no dialog and passes
 * the row position and adapter to DialogClickDispatcher for the "Yes" button. For any other kind
 * it sets up the edit dialog: it records the row as the adapter's selectedPosition and stores the
 * dialog's views in the adapter's fields. It then loads the budget's row from budgettitle_table by
 * id, fills the title and both dates, and wires the buttons to ResetClickListener and
 * ActionClickListener before showing the dialog.
 */
package app.budget;

import android.app.Dialog;
import android.database.Cursor;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils;
import brinoria.matrimony_lib.Fragments.ActionClickListener;
import brinoria.matrimony_lib.adapter.DialogClickDispatcher;
import brinoria.matrimony_lib.adapter.DialogDismissListener2;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Budgettitlesadd;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public final class BudgetRowClickListener implements View.OnClickListener {
    /**
     * 0 selects the delete confirmation; every other value selects the edit dialog.
     */
    public final int kind;
    public final BudgetAdapter adapter;
    /**
     * Index into the adapter's lists, captured when the row view was built.
     */
    public final int position;

    public BudgetRowClickListener(BudgetAdapter budgetAdapter, int position, int kind) {
        this.kind = kind;
        this.adapter = budgetAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view1) {
        switch (this.kind){
            case 0: {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.adapter.context);
                builder.setMessage("Are you sure want to delete this...?");
                builder.getContext();
                builder.setPositiveButton(Html.fromHtml("<font color='#000'>Yes</font>"),
                        new DialogClickDispatcher(this.position, 2, this.adapter));
                builder.setNegativeButton(Html.fromHtml("<font color='#000'>No</font>"), new DialogDismissListener2(9));
                builder.create().show();
                return;
            }
            default: {
                // Must be set before the id lookup below and before saving, since both read
                // selectedPosition.
                this.adapter.selectedPosition = this.position;
                BudgetAdapter budgetAdapter = this.adapter;
                // Clears both stored dates first, so values left from a previously edited row do
                // not carry over when this row cannot be loaded.
                budgetAdapter.toDate = "";
                budgetAdapter.fromDate = "";
                final Dialog dialog1 = new Dialog(this.adapter.context,
                        android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                dialog1.setContentView(R.layout.addtitdatadia);
                // These adapter fields are replaced each time a dialog opens, so the pickers and
                // validateRange always act on the most recently opened dialog.
                this.adapter.titleEdit = dialog1.findViewById(R.id.edtx_budtitle);
                LinearLayout linearLayout = dialog1.findViewById(R.id.lin1);
                LinearLayout linearLayout2 = dialog1.findViewById(R.id.lin2);
                this.adapter.fromDateView = dialog1.findViewById(R.id.txt_getdate1);
                this.adapter.toDateView = dialog1.findViewById(R.id.txt_getdate2);
                this.adapter.fromPickButton = dialog1.findViewById(R.id.datepic1);
                this.adapter.toPickButton = dialog1.findViewById(R.id.datepic2);
                this.adapter.saveButton = dialog1.findViewById(R.id.btn_save);
                this.adapter.clearButton = dialog1.findViewById(R.id.btn_clear);
                // Looks up the row by the id stored at the selected index, not by list position.
                final Cursor rawQuery = Budgettitlesadd.database.rawQuery(
                        "select * from budgettitle_table where id='" + this.adapter.ids
                                .get(this.adapter.selectedPosition) + "'", null);
                // When no row has that id, the dialog is never shown. The cursor is still closed
                // below.
                if (rawQuery.getCount() != 0) {
                    this.adapter.editingTitle = BrinoriaBookStore_SupportUtils.firstRowColumn(rawQuery, "budtitle");
                    this.adapter.titleEdit.setText(this.adapter.editingTitle);
                    // Keeps the stored yyyy-MM-dd text, so saving without touching the pickers
                    // writes the same dates back.
                    this.adapter.fromDate = rawQuery.getString(rawQuery.getColumnIndexOrThrow("sdate"));
                    this.adapter.toDate = rawQuery.getString(rawQuery.getColumnIndexOrThrow("edate"));
                    // For example, a stored "yyyy-MM-dd" splits into [year, month, day] and is
                    // shown as day-month-year.
                    String[] split = rawQuery.getString(rawQuery.getColumnIndexOrThrow("sdate"))
                            .split("\\-");
                    this.adapter.fromDay = split[2];
                    this.adapter.fromMonth = split[1];
                    this.adapter.fromYear = split[0];
                    this.adapter.fromDateView.setText(this.adapter.fromDay + "-" + this.adapter.fromMonth + "-"
                            + this.adapter.fromYear);
                    String[] split2 = rawQuery
                            .getString(rawQuery.getColumnIndexOrThrow("edate")).split("\\-");
                    this.adapter.toDay = split2[2];
                    this.adapter.toMonth = split2[1];
                    this.adapter.toYear = split2[0];
                    this.adapter.toDateView.setText(this.adapter.toDay + "-" + this.adapter.toMonth + "-"
                            + this.adapter.toYear);
                    // Kind 0 clears the whole form. Kinds 1 and 2 re-pick the start date, from its
                    // icon and its text, and kinds 3 and 4 do the same for the end date.
                    this.adapter.clearButton.setOnClickListener(new ResetClickListener(this.adapter, 0));
                    this.adapter.saveButton.setOnClickListener(new ActionClickListener(this.adapter, dialog1, 13));
                    this.adapter.fromPickButton.setOnClickListener(new ResetClickListener(this.adapter, 1));
                    this.adapter.fromDateView.setOnClickListener(new ResetClickListener(this.adapter, 2));
                    this.adapter.toPickButton.setOnClickListener(new ResetClickListener(this.adapter, 3));
                    this.adapter.toDateView.setOnClickListener(new ResetClickListener(this.adapter, 4));
                    dialog1.show();
                }
                // Safe to close here because every needed value was already copied into the
                // adapter and the views.
                rawQuery.close();
                return;
            }
        }
    }
}
