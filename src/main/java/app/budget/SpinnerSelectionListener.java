/*
 * Stores the item chosen in one of the Viewbudget screen's spinners and restyles that spinner's
 * visible label. Kind 0 writes pendingOperator, which DialogClickHandler later saves as the btype
 * column; any other kind writes pendingOperand.
 */
package app.budget;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Viewbudget;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final Viewbudget owner;
    public final int kind;

    @Override
    public final void onItemSelected(final AdapterView<?> adapterView, final View view, final int n,
                                     final long n2) {
        switch (this.kind) {
            // Taken for every kind except 0.
            default: {
                final Viewbudget owner = this.owner;
                owner.pendingOperand = adapterView.getItemAtPosition(n).toString();
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.parseColor("#136ae4"));
                return;
            }
            case 0: {
                final Viewbudget owner2 = this.owner;
                owner2.pendingOperator = adapterView.getItemAtPosition(n).toString();
                final TextView textView = (TextView) adapterView.getChildAt(0);
                // Labels over 15 characters show the first 15, " ... " and the last 15, so a
                // 40-character name shows characters 0 to 14 and 25 to 39; for lengths 16 to 29
                // the two parts overlap.
                if (owner2.pendingOperator.length() > 15) {
                    final String pendingOperator = owner2.pendingOperator;
                    final String pendingOperator2 = owner2.pendingOperator;
                    textView.setText((CharSequence) (pendingOperator.substring(0, 15) + " ... " + pendingOperator2.substring(pendingOperator2.length() - 15)));
                } else {
                    textView.setText((CharSequence) owner2.pendingOperator);
                }
                textView.setTextColor(Color.parseColor("#136ae4"));
            }
        }
    }

    /**
     * With nothing selected the previous pending value stays.
     */
    @Override
    public final void onNothingSelected(final AdapterView<?> adapterView) {
    }

    public SpinnerSelectionListener(final Viewbudget owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
