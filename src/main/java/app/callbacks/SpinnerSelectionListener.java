/*
 * Selection listener for two spinners on Add_Viyapari_Product_Activity: the category spinner in
 * mode 0 and the porul spinner in any other mode. Choosing a category reloads the porul list from
 * sale_buy_product_table for that category and resets the porul selection. Choosing a porul
 * records its position. Each spinner has a ready flag on the activity, and the first event with
 * the flag at 0 only sets it to 1.
 */
package app.callbacks;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.ui.PostExecuteTask;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_Viyapari_Product_Activity;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final Add_Viyapari_Product_Activity activity;
    public final int mode;

    public SpinnerSelectionListener(Add_Viyapari_Product_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {
        switch (this.mode) {
            case 0:
                this.activity.categoryInput.requestFocus();
                this.activity.categoryInput.setFocusable(true);
                Add_Viyapari_Product_Activity add_Viyapari_Product_Activity = this.activity;
                // the first call comes from the initial layout and is skipped
                if (add_Viyapari_Product_Activity.categorySpinnerReady == 1) {
                    add_Viyapari_Product_Activity.categoryPosition = i;
                    // Resetting porulPosition to 0 makes the form's validation reject the porul
                    // until one is picked from the new list.
                    add_Viyapari_Product_Activity.porulPosition = 0;
                    add_Viyapari_Product_Activity.porulList.clear();
                    this.activity.productIds.clear();
                    // porulSpinnerReady returns to 0, so the next porul selection event, fired
                    // after the new adapter is set, is absorbed rather than recorded.
                    this.activity.porulSpinnerReady = 0;
                    if (this.activity.categoryPosition != 0) {
                        this.activity.categoryInput.setError(null);
                        this.activity.categoryInput.clearFocus();
                        // categoryIds is indexed by the category spinner's position. Its value is
                        // bound as the cid parameter rather than joined into the SQL text.
                        Cursor rawQuery = this.activity.database.rawQuery("select * from sale_buy_product_table where cid=?", new String[]{String.valueOf(this.activity.categoryIds.get(this.activity.categoryPosition))});
                        // Index 0 of porulList is a prompt paired with id 0 in productIds, which
                        // keeps both lists aligned. Example: a category with 3 products gives
                        // lists of size 4, with positions 1 to 3 being the products.
                        this.activity.porulList.add("பொருளை தேர்வு செய்க");
                        this.activity.productIds.add(0);
                        for (int i3 = 0; i3 < rawQuery.getCount(); i3++) {
                            rawQuery.moveToPosition(i3);
                            this.activity.porulList.add(rawQuery.getString(rawQuery.getColumnIndexOrThrow("product")));
                            this.activity.productIds.add(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("id")));
                        }
                        // The cursor is closed once all rows are copied, because the lists now
                        // hold the values.
                        rawQuery.close();
                        ArrayAdapter arrayAdapter = new ArrayAdapter(this.activity.getApplicationContext(), R.layout.spinner, this.activity.porulList);
                        this.activity.porulSpinner.setAdapter(arrayAdapter);
                        this.activity.subcategoryInput.setText(" ");
                        this.activity.subcategoryInput.setEnabled(true);
                        // Schedules PostExecuteTask with code 15 to run 300 ms later on the
                        // current looper, after the new adapter is in place.
                        new Handler(Looper.myLooper()).postDelayed(new PostExecuteTask(this, 15), 300);
                    } else {
                        // Category position 0: the porul list stays empty after the clear, and the
                        // field is blanked and disabled while the porul spinner is hidden.
                        ArrayAdapter arrayAdapter2 = new ArrayAdapter(this.activity.getApplicationContext(), R.layout.spinner, this.activity.porulList);
                        this.activity.porulSpinner.setAdapter(arrayAdapter2);
                        this.activity.subcategoryInput.setText("");
                        this.activity.subcategoryInput.setEnabled(false);
                        this.activity.porulSpinner.setVisibility(View.GONE);
                    }
                } else {
                    add_Viyapari_Product_Activity.categorySpinnerReady = 1;
                }
                return;
            default:
                this.activity.subcategoryInput.requestFocus();
                // Once ready, any position is recorded, 0 included, and the form rejects 0 only at
                // submit time.
                if (this.activity.porulSpinnerReady == 1) {
                    this.activity.subcategoryInput.setError(null);
                    this.activity.porulPosition = i;
                } else {
                    this.activity.porulSpinnerReady = 1;
                }
                return;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
