package app.callbacks;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_login_rename;

/**
 * Mode 0 reloads the second list from taluk_list_table. Any other mode only records the chosen
 * position.
 */
public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final Activity_login_rename activity;

    public SpinnerSelectListener(Activity_login_rename activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            case 0:
                // villagePos and categoryPos act as flags. The first selection callback, fired
                // when an adapter is set, only sets the flag to 1, and later choices take effect.
                if (activity.villagePos == 1) {
                    activity.talukPos = position;
                    // A new choice resets the second spinner's position, lists and flag, so its
                    // new adapter's automatic selection is ignored again.
                    activity.districtPos = 0;
                    activity.villageList.clear();
                    activity.categoryList.clear();
                    activity.categoryPos = 0;
                    if (activity.talukPos != 0) {
                        Cursor csr = activity.optionsAdapter.rawQuery
                                ("select * from taluk_list_table where district_id='" + activity.talukList
                                        .get(position) + "' ");
                        // A placeholder with ID 0 goes at index 0 only when rows exist. With no
                        // rows, both lists stay empty.
                        if (csr.getCount() > 0) {
                            activity.villageList.add("வட்டத்தை தேர்வு செய்க...");
                            activity.categoryList.add(0);
                            for (int j = 0; j < csr.getCount(); j++) {
                                csr.moveToPosition(j);
                                activity.villageList.add(csr.getString(csr
                                        .getColumnIndexOrThrow("taluk_name")));
                                activity.categoryList.add(csr.getInt(csr
                                        .getColumnIndexOrThrow("id")));
                            }
                        }
                    }
                    // The adapter is replaced even for position 0, which empties the second
                    // spinner.
                    ArrayAdapter<String> vilAda = new ArrayAdapter<String>
                            (activity, R.layout.spinner, activity.villageList);
                    activity.talukSpinner.setAdapter(vilAda);

                } else {
                    activity.villagePos = 1;
                }
                break;
            default:
                if (activity.categoryPos == 1) {
                    activity.districtPos = position;
                } else {
                    activity.categoryPos = 1;
                }
                break;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> arg0) {
    }
}
