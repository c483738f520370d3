/*
 * Handles clicks in the budget edit dialog that reset fields. Kind 0 clears the title, both date
 * views, both stored dates and every error mark. Kinds 1 and 2 clear the start date and open its
 * picker. Kind 3 and any other value clear the end date and open its picker.
 */
package app.budget;

import android.view.View;

public final class ResetClickListener implements View.OnClickListener {
    public final int kind;
    public final BudgetAdapter adapter;

    public ResetClickListener(BudgetAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Java matches case labels wherever they appear, so kind 0 reaches the clearing branch
        // even though default is written before it. The default branch handles 4 and any other
        // value.
        switch (this.kind) {
            case 1: {
                this.adapter.fromDateView.setError(null);
                adapter.fromDateView.setText("");
                // The stored value is cleared too, so a picker that is dismissed without a choice
                // leaves no stale start date behind.
                adapter.fromDate = "";
                adapter.pickFromDate();
                break;
            }
            case 2: {
                this.adapter.fromDateView.setError(null);
                adapter.fromDateView.setText("");
                adapter.fromDate = "";
                adapter.pickFromDate();
                break;
            }
            case 3: {
                this.adapter.toDateView.setError(null);
                adapter.toDateView.setText("");
                // Clears the stored end date for the same reason, before the end picker opens.
                adapter.toDate = "";
                adapter.pickToDate();
                break;
            }
            default: {
                this.adapter.toDateView.setError(null);
                adapter.toDateView.setText("");
                adapter.toDate = "";
                adapter.pickToDate();
                break;
            }
            case 0: {
                this.adapter.fromDateView.setText("");
                this.adapter.toDateView.setText("");
                // The title is cleared along with the dates. Any error marks set on the three
                // fields are then removed.
                this.adapter.titleEdit.setText("");
                this.adapter.fromDate = "";
                adapter.toDate = "";
                adapter.fromDateView.setError(null);
                adapter.toDateView.setError(null);
                adapter.titleEdit.setError(null);
                break;
            }
        }
    }
}
