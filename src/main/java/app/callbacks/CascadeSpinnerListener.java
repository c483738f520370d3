/*
 * Reacts to selections on the selling form's five spinners, with spinnerId choosing which one: 0
 * is unit, 1 is category, 2 is product, 3 is district and any other value is taluk. Each spinner
 * has a ready flag on the activity. While that flag is not 1, a callback only sets it to 1, so the
 * selection Spinner reports when an adapter is attached is not taken as a user choice. Category
 * and district choices drive cascades. They reset the dependent product or taluk lists and flag,
 * reload them from the database with a prompt row at index 0, attach a new adapter and schedule a
 * delayed PostExecuteTask. Chosen positions are stored on the activity.
 */
package app.callbacks;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import app.ui.PostExecuteTask;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_selling_Product;

/**
 * Holds no state of its own beyond the activity reference and the spinner code; every list,
 * position and ready flag it reads or writes lives on the activity.
 */
public final class CascadeSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final Add_selling_Product sellingActivity;
    /**
     * Picks the branch in onItemSelected; every value above 3 falls to the taluk branch.
     */
    public final int spinnerId;

    public CascadeSpinnerListener(Add_selling_Product activity, int id) {
        this.spinnerId = id;
        this.sellingActivity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        switch (this.spinnerId) {
            case 0:
                // Unit spinner. The first callback after the flag is cleared only arms it; later
                // callbacks store the position and fill the per-rate label.
                int unitFirstTouch = sellingActivity.unitSpinnerReady;

                if (unitFirstTouch == 1) {
                    sellingActivity.unitInput.requestFocus();
                    sellingActivity.unitInput.setError(null);

                    sellingActivity.selectedUnitPosition = position;

                    // Position 0 is the prompt row, so the label is emptied instead of filled; its
                    // visibility is left as it was.
                    if (position != 0) {
                        TextView perRateText = sellingActivity.perRateText;

                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(" / ");
                        stringBuilder.append("1");
                        stringBuilder.append(" ");
                        // The builder holds " / 1 " at this point; the label at index position of
                        // unitList goes in with perRateText, so unitList must line up with
                        // the unit spinner's rows.
                        util.StringHelpers.showAppended(stringBuilder, (String) sellingActivity.unitList.get(position), perRateText);
                        sellingActivity.perRateText.setVisibility(View.VISIBLE);
                    } else {
                        TextView perRateText = sellingActivity.perRateText;
                        perRateText.setText("");
                    }
                } else {
                    // The arming call stores nothing, so the position it carries is dropped.
                    sellingActivity.unitSpinnerReady = 1;
                }
                break;

            case 1:
                // These resets run on every category callback, including the one that only arms
                // the flag, so a half-typed new product entry is discarded whenever the category
                // spinner fires.
                sellingActivity.porulAddLayout.setVisibility(View.GONE);

                TextView porulAddInput = sellingActivity.porulAddInput;
                porulAddInput.setText("");

                ImageView addPorulButton = sellingActivity.addPorulButton;
                addPorulButton.setImageResource(R.drawable.pluswhite);

                EditText categoryInput = sellingActivity.categoryInput;
                categoryInput.requestFocus();
                categoryInput.setFocusable(true);

                int categoryFirstTouch = sellingActivity.categorySpinnerReady;

                if (categoryFirstTouch == 1) {
                    sellingActivity.selectedCategoryPosition = position;
                    // The product choice and both product lists are reset before the reload, and
                    // productSpinnerReady goes back to 0 so the product spinner's first callback
                    // for the new adapter is ignored.
                    sellingActivity.selectedProductPosition = 0;

                    ArrayList<String> adapterArrayList = sellingActivity.productNames;
                    adapterArrayList.clear();

                    ArrayList<Integer> productArrayList = sellingActivity.productIds;
                    productArrayList.clear();

                    sellingActivity.productSpinnerReady = 0;

                    if (sellingActivity.selectedCategoryPosition != 0) {
                        categoryInput.setError(null);
                        categoryInput.clearFocus();

                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("select * from sale_buy_product_table where cid='");
                        // categoryIds is indexed by spinner position, so it must stay aligned with
                        // the category adapter, prompt row included.
                        stringBuilder.append(sellingActivity.categoryIds.get(sellingActivity.selectedCategoryPosition));
                        stringBuilder.append("'");
                        // One query per category choice; the cursor is closed once its rows are
                        // copied into the two lists.
                        Cursor cursor = sellingActivity.database.rawQuery(stringBuilder.toString(), null);

                        // Row 0 is a prompt with id 0, so positions in adapterArrayList and
                        // productIds match. With 3 products the lists hold 4 entries, and
                        // position 2 maps to the second cursor row's id.
                        adapterArrayList.add("பொருளை தேர்வு செய்க");
                        productArrayList.add(0);

                        int i1 = 0;
                        while (i1 < cursor.getCount()) {
                            cursor.moveToPosition(i1);
                            adapterArrayList.add(cursor.getString(cursor.getColumnIndexOrThrow("product")));
                            productArrayList.add(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                            ++i1;
                        }
                        cursor.close();

                        // ArrayAdapter keeps a reference to productNames itself, not a copy, so
                        // the spinner shows whatever that list holds.
                        ArrayAdapter<String> productAdapter = new ArrayAdapter<>(
                                sellingActivity.getApplicationContext(),
                                R.layout.spinner,
                                adapterArrayList
                        );
                        sellingActivity.porulSpinner.setAdapter(productAdapter);

                        EditText subcategoryInput = sellingActivity.subcategoryInput;
                        // A single space is written and the field is enabled; the prompt branch
                        // below writes an empty string and disables it instead.
                        subcategoryInput.setText(" ");
                        subcategoryInput.setEnabled(true);

                        // Posts a PostExecuteTask with code 19 and this listener to the calling
                        // thread's looper, to run about 300 ms after the new adapter is attached.
                        new Handler(Looper.myLooper()).postDelayed(new PostExecuteTask(this, 19), 300L);
                    } else {
                        // Category prompt chosen: the lists were cleared above and nothing is
                        // added, so the product spinner gets an empty adapter and is hidden.
                        ArrayAdapter<String> productAdapter = new ArrayAdapter<>(
                                sellingActivity.getApplicationContext(),
                                R.layout.spinner,
                                adapterArrayList
                        );
                        sellingActivity.porulSpinner.setAdapter(productAdapter);

                        EditText subcategoryInput = sellingActivity.subcategoryInput;
                        subcategoryInput.setText("");
                        subcategoryInput.setEnabled(false);

                        sellingActivity.porulSpinner.setVisibility(View.GONE);
                    }
                } else {
                    sellingActivity.categorySpinnerReady = 1;
                }
                break;

            case 2:
                EditText subcategoryInput1 = sellingActivity.subcategoryInput;
                // Product spinner. Focus moves to subcategoryInput on every callback, but the
                // error is cleared and the position stored only once the flag is armed. Because
                // the category branch resets that flag, the selection reported by a newly attached
                // product adapter is not stored.
                subcategoryInput1.requestFocus();

                int productFirstTouch = sellingActivity.productSpinnerReady;
                if (productFirstTouch == 1) {
                    subcategoryInput1.setError(null);
                    sellingActivity.selectedProductPosition = position;
                } else {
                    sellingActivity.productSpinnerReady = 1;
                }
                break;

            case 3:
                int districtFirstTouch = sellingActivity.districtSpinnerReady;
                if (districtFirstTouch == 1) {
                    sellingActivity.selectedDistrictPosition = position;
                    // Mirrors the category cascade for district and taluk: the taluk position,
                    // both lists and the taluk flag are reset before the reload.
                    sellingActivity.selectedTalukPosition = 0;

                    ArrayList<String> DetailsArrayList = sellingActivity.talukNames;
                    DetailsArrayList.clear();

                    ArrayList<Integer> IdArrayList = sellingActivity.talukIds;
                    IdArrayList.clear();

                    sellingActivity.talukSpinnerReady = 0;

                    if (sellingActivity.selectedDistrictPosition != 0) {
                        EditText districtInput = sellingActivity.districtInput;
                        districtInput.setError(null);
                        districtInput.clearFocus();

                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("select * from taluk_list_table where district_id='");
                        // Indexed with position, which equals selectedDistrictPosition here, so
                        // districtIds must line up with the district rows.
                        stringBuilder.append(sellingActivity.districtIds.get(position));
                        stringBuilder.append("' ");
                        // Unlike the category branch, the query goes through helper.queryCursor
                        // rather than database.rawQuery.
                        Cursor cursor = sellingActivity.helper.queryCursor(stringBuilder.toString());

                        // The prompt row is added only when the district has taluks. With no rows
                        // both lists stay empty, and the taluk spinner gets an empty adapter while
                        // talukInput is still enabled.
                        if (cursor.getCount() > 0) {
                            DetailsArrayList.add("வட்டத்தை தேர்வு செய்க...");
                            IdArrayList.add(0);

                            int i1;
                            for (i1 = 0; i1 < cursor.getCount(); i1++) {
                                cursor.moveToPosition(i1);
                                DetailsArrayList.add(cursor.getString(cursor.getColumnIndexOrThrow("taluk_name")));
                                IdArrayList.add(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                            }
                        }
                        cursor.close();

                        // This adapter uses the activity as its context, where the product adapter
                        // uses the application context.
                        ArrayAdapter<String> talukAdapter = new ArrayAdapter<>(
                                sellingActivity,
                                R.layout.spinner,
                                DetailsArrayList
                        );
                        sellingActivity.talukSpinner.setAdapter(talukAdapter);

                        EditText talukInput = sellingActivity.talukInput;
                        talukInput.setText(" ");
                        talukInput.setEnabled(true);

                        // Same delayed step as the category branch, with code 20.
                        new Handler(Looper.myLooper()).postDelayed(new PostExecuteTask(this, 20), 300L);
                    } else {
                        ArrayAdapter<String> talukAdapter = new ArrayAdapter<>(
                                sellingActivity,
                                R.layout.spinner,
                                DetailsArrayList
                        );
                        sellingActivity.talukSpinner.setAdapter(talukAdapter);

                        EditText talukInput = sellingActivity.talukInput;
                        talukInput.setText("");
                        talukInput.setEnabled(false);

                        sellingActivity.talukSpinner.setVisibility(View.GONE);
                    }
                } else {
                    sellingActivity.districtSpinnerReady = 1;
                }
                break;

            default:
                // Taluk spinner. Focus and the error reset happen before the flag check, so even
                // the arming callback clears the error.
                EditText talukInput = sellingActivity.talukInput;
                talukInput.requestFocus();
                talukInput.setError(null);

                int talukFirstTouch = sellingActivity.talukSpinnerReady;
                if (talukFirstTouch == 1) {
                    sellingActivity.selectedTalukPosition = position;
                } else {
                    sellingActivity.talukSpinnerReady = 1;
                }
                break;
        }
    }

    /**
     * Nothing happens when the selection goes away; stored positions keep their last values.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {

    }
}
