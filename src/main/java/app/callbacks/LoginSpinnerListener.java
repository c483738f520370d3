/*
 * Spinner selection listener for Activity_Login, with its behaviour picked by the constructor
 * index. Indexes 0 and 1 only hide the soft keyboard. Index 2 reloads the taluk list from the
 * local taluk_list_table for the chosen district. Any other index hides the keyboard and records
 * the chosen taluk. The districtSelected and talukSelected flags make a branch skip one callback:
 * while a flag is 0, the callback only sets it to 1. Rebuilding the taluk adapter sets
 * talukSelected back to 0, so the next taluk callback is skipped too.
 */
package app.callbacks;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Login;

public final class LoginSpinnerListener implements AdapterView.OnItemSelectedListener {
    public LoginSpinnerListener(Activity_Login activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    public final Activity_Login activity;
    public final int index;

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        switch (this.index) {
            case 0:
                // getCurrentFocus returns null when no view has focus. The resulting exception is
                // caught and printed, so hiding the keyboard is best effort.
                try {
                    ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).
                            hideSoftInputFromWindow(this.activity.getCurrentFocus().
                                    getWindowToken(), 0);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                try {
                    ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), 0);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 2:
                // The first callback after the spinner is filled only arms the listener
                if (this.activity.districtSelected == 1) {
                    // talukPosition holds the district spinner position; the taluk choice and both
                    // parallel lists are reset before reloading.
                    this.activity.talukPosition = position;
                    this.activity.selectedTalukPosition = 0;
                    this.activity.talukNames.clear();
                    this.activity.talukIds.clear();
                    this.activity.talukSelected = 0;

                    // Position 0 is the district placeholder, so the lists stay empty and the
                    // taluk spinner gets an empty adapter.
                    if (this.activity.talukPosition != 0) {
                        // districtIds must line up index for index with the district spinner
                        // entries; the id is concatenated straight into the SQL text.
                        Cursor cursor = this.activity.loader.queryCursor("select * from taluk_list_table where district_id='" + this.activity.districtIds.get(position) + "' ");
                        // The placeholder with id 0 is added only when rows exist, so a district
                        // with zero taluks leaves the spinner empty.
                        if (cursor.getCount() > 0) {
                            this.activity.talukNames.add("வட்டத்தை தேர்வு செய்க...");
                            this.activity.talukIds.add(0);
                            // Each row appends a name and an id together, keeping talukNames and
                            // talukIds aligned. For example, 3 rows give 4 entries with ids [0,
                            // id1, id2, id3].
                            for (int i = 0; i < cursor.getCount(); i++) {
                                cursor.moveToPosition(i);
                                this.activity.talukNames.add(cursor.getString(cursor.getColumnIndexOrThrow("taluk_name")));
                                this.activity.talukIds.add(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                            }
                        }
                        cursor.close();

                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(
                            this.activity,
                            R.layout.spinner, this.activity.talukNames);
                    this.activity.talukSpinner.setAdapter(adapter);
                    return;
                }
                this.activity.districtSelected = 1;
                return;
            default:
                try {
                    ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                // Only callbacks after the first one store the position that the form later checks
                // against 0.
                if (this.activity.talukSelected == 1) {
                    this.activity.selectedTalukPosition = position;
                } else {
                    this.activity.talukSelected = 1;
                }
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
