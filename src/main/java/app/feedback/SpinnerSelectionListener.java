/*
 * Drives the cascading spinners of the product edit screen, with one listener instance per spinner
 * chosen by kind: unit, category, product, district and taluk. Choosing a category reloads the
 * product spinner from sale_buy_product_table, and choosing a district reloads the taluk spinner
 * from taluk_list_table. Each reload preselects the name saved on the screen and then clears it,
 * so only the first load restores it. Each parent choice resets its child's first-selection flag
 * to 0, so the selection fired by the new adapter is not taken as a user choice.
 */
package app.feedback;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.callbacks.UiTaskRunner;

import java.util.ArrayList;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.Edit_selling_Product;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final Edit_selling_Product product;
    public final int kind;

    // Each spinner ignores its first, automatic selection until its ready flag is set
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int i = kind;
        Edit_selling_Product product = this.product;
        switch (i) {
            case 0: {
                // Unit spinner; position 0 is the placeholder row, so the per-rate label is
                // cleared instead of being filled.
                if (product.alavuFirst == 1) {
                    product.input_unit.requestFocus();
                    product.input_unit.setError(null);
                    product.alavuPosition = position;
                    if (position != 0) {
                        TextView label = product.perRate;
                        // For example, position 2 passes " / 1 " and the unit name at list9 index
                        // 2 to showAppended, together with the per-rate label.
                        util.StringHelpers.showAppended(new StringBuilder(" / 1 "), (String) product.list9.get(position), label);
                        product.perRate.setVisibility(View.VISIBLE);
                    } else {
                        product.perRate.setText("");
                    }
                } else {
                    product.alavuFirst = 1;
                }
                break;
            }
            case 1: {
                // The manual product-entry row is hidden and reset on every category selection,
                // including the first automatic one.
                product.porul_spinner_add_layout.setVisibility(View.GONE);
                product.porul_add.setText("");
                product.add_porul.setImageResource(R.drawable.pluswhite);
                product.input_category.requestFocus();
                product.input_category.setFocusable(true);
                if (product.categoryFirst == 1) {
                    product.categoryPosition = position;
                    product.porulPosition = 0;
                    ArrayList<String> arrayList = product.list7;
                    arrayList.clear();
                    ArrayList<Integer> arrayList2 = product.list8;
                    arrayList2.clear();
                    // The product lists and position are reset before reloading, and porulFirst is
                    // set to 0, so the selection event raised by the new adapter only sets the
                    // flag back to 1.
                    product.porulFirst = 0;
                    if (product.categoryPosition != 0) {
                        product.input_category.setError(null);
                        product.input_category.clearFocus();
                        // The category id is taken from list6 at the same index as the category
                        // spinner, so list6 must stay aligned with the category names.
                        Cursor cursor = product.database.rawQuery("select * from sale_buy_product_table where cid=?",
                                new String[]{String.valueOf(product.list6.get(product.categoryPosition))});
                        // The placeholder row sits at index 0 with id 0, matching the check that
                        // treats position 0 as nothing chosen.
                        arrayList.add("பொருளை தேர்வு செய்க");
                        arrayList2.add(0);
                        for (int i2 = 0; i2 < cursor.getCount(); i2++) {
                            cursor.moveToPosition(i2);
                            arrayList.add(cursor.getString(cursor.getColumnIndexOrThrow("product")));
                            arrayList2.add(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                        }
                        cursor.close();
                        ArrayAdapter arrayAdapter = new ArrayAdapter(product.getApplicationContext(), R.layout.spinner, arrayList);
                        product.porul_spinner.setAdapter(arrayAdapter);
                        // The saved product name is looked up by text; indexOf returns -1 when it
                        // is absent, and porulPosition then holds -1.
                        product.porul_spinner.setSelection(arrayList.indexOf(product.subcategory));
                        product.porulPosition = arrayList.indexOf(product.subcategory);
                        // The saved name is cleared after its first use, so later category changes
                        // look up "" and no longer restore it.
                        product.subcategory = "";
                        product.input_subcategory.setText(" ");
                        product.input_subcategory.setEnabled(true);
                        // Kind 8 runs on this thread's looper after 300 ms, once the new adapter's
                        // own selection event has been delivered.
                        new Handler(Looper.myLooper()).postDelayed(new UiTaskRunner(this, 8), 300);
                    } else {
                        // Placeholder category: an empty adapter is set, and the product field is
                        // disabled and its spinner hidden.
                        ArrayAdapter arrayAdapter = new ArrayAdapter(product.getApplicationContext(), R.layout.spinner, arrayList);
                        product.porul_spinner.setAdapter(arrayAdapter);
                        product.input_subcategory.setText("");
                        product.input_subcategory.setEnabled(false);
                        product.porul_spinner.setVisibility(View.GONE);
                    }
                } else {
                    product.categoryFirst = 1;
                }
                break;
            }
            case 2: {
                product.input_subcategory.requestFocus();
                // The product spinner stores a position only after its automatic first selection
                // has been skipped.
                if (product.porulFirst == 1) {
                    product.input_subcategory.setError(null);
                    product.porulPosition = position;
                } else {
                    product.porulFirst = 1;
                }
                break;
            }
            case 3: {
                // The district spinner follows the same pattern as the category spinner, but it
                // feeds the taluk lists list3 and list4.
                if (product.districtFirst == 1) {
                    product.districtPosition = position;
                    product.talukPosition = 0;
                    ArrayList<String> arrayList3 = product.list3;
                    arrayList3.clear();
                    ArrayList<Integer> arrayList4 = product.list4;
                    arrayList4.clear();
                    product.talukFirst = 0;
                    if (product.districtPosition != 0) {
                        product.input_district.setError(null);
                        product.input_district.clearFocus();
                        // The district id is taken from list2 at the chosen position and quoted
                        // into the SQL text, not bound as an argument.
                        Cursor cursor = product.databaseHelper.queryCursor("select * from taluk_list_table where district_id=" + "'" + product.list2.get(position) + "' ");
                        // When a district has no taluks, even the placeholder row is left out, so
                        // the taluk adapter is empty.
                        if (cursor.getCount() > 0) {
                            arrayList3.add("வட்டத்தை தேர்வு செய்க...");
                            arrayList4.add(0);
                            for (int i3 = 0; i3 < cursor.getCount(); i3++) {
                                cursor.moveToPosition(i3);
                                arrayList3.add(cursor.getString(cursor.getColumnIndexOrThrow("taluk_name")));
                                arrayList4.add(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                            }
                        }
                        cursor.close();
                        ArrayAdapter arrayAdapter = new ArrayAdapter(product, R.layout.spinner, arrayList3);
                        product.taluk_spinner.setAdapter(arrayAdapter);
                        // As with products, a saved taluk name absent from the list gives a
                        // talukPosition of -1.
                        product.taluk_spinner.setSelection(arrayList3.indexOf(product.taluk));
                        product.talukPosition = arrayList3.indexOf(product.taluk);
                        product.taluk = "";
                        product.input_taluk.setText(" ");
                        product.input_taluk.setEnabled(true);
                        // Kind 9 follows 300 ms later on this looper, after the taluk adapter's
                        // selection event.
                        new Handler(Looper.myLooper()).postDelayed(new UiTaskRunner(this, 9), 300);
                    } else {
                        ArrayAdapter arrayAdapter = new ArrayAdapter(product, R.layout.spinner, arrayList3);
                        product.taluk_spinner.setAdapter(arrayAdapter);
                        product.input_taluk.setText("");
                        product.input_taluk.setEnabled(false);
                        product.taluk_spinner.setVisibility(View.GONE);
                    }
                } else {
                    product.districtFirst = 1;
                }
                break;
            }
            default: {
                // Taluk spinner: the error is cleared before the first-selection check, so the
                // automatic selection clears it too.
                product.input_taluk.requestFocus();
                product.input_taluk.setError(null);
                if (product.talukFirst == 1) {
                    product.talukPosition = position;
                } else {
                    product.talukFirst = 1;
                }
            }
        }
    }

    public SpinnerSelectionListener(Edit_selling_Product product, int kind) {
        this.kind = kind;
        this.product = product;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
