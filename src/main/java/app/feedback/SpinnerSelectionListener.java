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

/**
 * One listener per spinner, chosen by kind: 0 unit, 1 category, 2 product, 3 district, any other
 * taluk. Row 0 of each list is a prompt.
 */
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
                // The first, automatic selection only sets the ready flag. A real choice is
                // handled only after that.
                if (product.unitSpinnerReady == 1) {
                    product.unitField.requestFocus();
                    product.unitField.setError(null);
                    product.selectedUnitPosition = position;
                    if (position != 0) {
                        TextView label = product.unitPriceLabel;
                        // For a real unit, the label reads " / 1 " followed by that unit's name.
                        android.support.v4.media.c_2.y(new StringBuilder(" / 1 "), (String) product.unitNames.get(position), label);
                        product.unitPriceLabel.setVisibility(View.VISIBLE);
                    } else {
                        product.unitPriceLabel.setText("");
                    }
                } else {
                    product.unitSpinnerReady = 1;
                }
                break;
            }
            case 1: {
                // Runs on every selection, including the ignored first one: the custom product
                // input is collapsed and cleared.
                product.customProductLayout.setVisibility(View.GONE);
                product.customProductInput.setText("");
                product.customProductToggle.setImageResource(R.drawable.pluswhite);
                product.categoryField.requestFocus();
                product.categoryField.setFocusable(true);
                if (product.categorySpinnerReady == 1) {
                    product.selectedCategoryPosition = position;
                    product.selectedProductPosition = 0;
                    ArrayList<String> arrayList = product.productNames;
                    arrayList.clear();
                    ArrayList<Integer> arrayList2 = product.productIds;
                    arrayList2.clear();
                    // The product lists are rebuilt, so the new spinner's automatic first
                    // selection must be ignored again.
                    product.productSpinnerReady = 0;
                    if (product.selectedCategoryPosition != 0) {
                        product.categoryField.setError(null);
                        product.categoryField.clearFocus();
                        // The prompt row gets id 0 so that productNames[i] and productIds[i] stay
                        // aligned with spinner position i.
                        Cursor cursor = product.database.rawQuery("select * from sale_buy_product_table where cid=?",
                                new String[]{String.valueOf(product.categoryIds.get(product.selectedCategoryPosition))});
                        arrayList.add("பொருளை தேர்வு செய்க");
                        arrayList2.add(0);
                        for (int i2 = 0; i2 < cursor.getCount(); i2++) {
                            cursor.moveToPosition(i2);
                            arrayList.add(cursor.getString(cursor.getColumnIndexOrThrow("product")));
                            arrayList2.add(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                        }
                        ArrayAdapter arrayAdapter = new ArrayAdapter(product.getApplicationContext(), R.layout.spinner, arrayList);
                        product.productSpinner.setAdapter(arrayAdapter);
                        // Reselects the product saved for editing. If that name is not in the
                        // list, indexOf gives -1. The name is cleared after one use, so later
                        // category changes do not reselect it.
                        product.productSpinner.setSelection(arrayList.indexOf(product.pendingProductName));
                        product.selectedProductPosition = arrayList.indexOf(product.pendingProductName);
                        product.pendingProductName = "";
                        product.productField.setText(" ");
                        product.productField.setEnabled(true);
                        // Posted 300 ms later on the current looper, after the new adapter and
                        // selection have been set.
                        new Handler(Looper.myLooper()).postDelayed(new UiTaskRunner(this, 8), 300);
                    } else {
                        // On the prompt row the product list stays empty, and the product spinner
                        // is hidden and disabled.
                        ArrayAdapter arrayAdapter = new ArrayAdapter(product.getApplicationContext(), R.layout.spinner, arrayList);
                        product.productSpinner.setAdapter(arrayAdapter);
                        product.productField.setText("");
                        product.productField.setEnabled(false);
                        product.productSpinner.setVisibility(View.GONE);
                    }
                } else {
                    product.categorySpinnerReady = 1;
                }
                break;
            }
            case 2: {
                product.productField.requestFocus();
                if (product.productSpinnerReady == 1) {
                    product.productField.setError(null);
                    product.selectedProductPosition = position;
                } else {
                    product.productSpinnerReady = 1;
                }
                break;
            }
            case 3: {
                if (product.districtSpinnerReady == 1) {
                    product.selectedDistrictPosition = position;
                    product.selectedTalukPosition = 0;
                    ArrayList<String> arrayList3 = product.talukNames;
                    arrayList3.clear();
                    ArrayList<Integer> arrayList4 = product.talukIds;
                    arrayList4.clear();
                    product.talukSpinnerReady = 0;
                    if (product.selectedDistrictPosition != 0) {
                        product.districtField.setError(null);
                        product.districtField.clearFocus();
                        // position equals selectedDistrictPosition here, so the id matches the
                        // chosen district.
                        Cursor cursor = product.dbHelper.query("select * from taluk_list_table where district_id=" + "'" + product.districtIds.get(position) + "' ");
                        // With no taluk rows, no prompt row is added and the list stays empty, yet
                        // the field is still enabled.
                        if (cursor.getCount() > 0) {
                            arrayList3.add("வட்டத்தை தேர்வு செய்க...");
                            arrayList4.add(0);
                            for (int i3 = 0; i3 < cursor.getCount(); i3++) {
                                cursor.moveToPosition(i3);
                                arrayList3.add(cursor.getString(cursor.getColumnIndexOrThrow("taluk_name")));
                                arrayList4.add(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                            }
                        }
                        ArrayAdapter arrayAdapter = new ArrayAdapter(product, R.layout.spinner, arrayList3);
                        product.talukSpinner.setAdapter(arrayAdapter);
                        // Same one-time restore as products; a missing name gives position -1.
                        product.talukSpinner.setSelection(arrayList3.indexOf(product.pendingTalukName));
                        product.selectedTalukPosition = arrayList3.indexOf(product.pendingTalukName);
                        product.pendingTalukName = "";
                        product.talukField.setText(" ");
                        product.talukField.setEnabled(true);
                        new Handler(Looper.myLooper()).postDelayed(new UiTaskRunner(this, 9), 300);
                    } else {
                        ArrayAdapter arrayAdapter = new ArrayAdapter(product, R.layout.spinner, arrayList3);
                        product.talukSpinner.setAdapter(arrayAdapter);
                        product.talukField.setText("");
                        product.talukField.setEnabled(false);
                        product.talukSpinner.setVisibility(View.GONE);
                    }
                } else {
                    product.districtSpinnerReady = 1;
                }
                break;
            }
            default: {
                // Focus and error are reset even on the ignored first selection.
                product.talukField.requestFocus();
                product.talukField.setError(null);
                if (product.talukSpinnerReady == 1) {
                    product.selectedTalukPosition = position;
                } else {
                    product.talukSpinnerReady = 1;
                }
            }
        }
    }

    public SpinnerSelectionListener(Edit_selling_Product product, int i) {
        kind = i;
        this.product = product;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
