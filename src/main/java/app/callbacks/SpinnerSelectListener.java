/*
 * Mode 0 handles the district spinner of Activity_Login and any other mode handles the taluk
 * spinner. Each ignores its first selection event and only sets its flag (districtSelected or
 * talukSelected) to 1, so only later picks change state. A later district pick rebuilds the taluk
 * name and id lists from a taluk_list_table query and sets a new taluk adapter. It also resets
 * talukSelected, so the event the new adapter raises is skipped as well.
 */
package app.callbacks;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Login;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final Activity_Login activity;

    public SpinnerSelectListener(Activity_Login activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            case 0:
                // The first event only sets the flag, so the activity's existing positions survive
                // the initial callback.
                if (activity.districtSelected == 1) {
                    activity.talukPosition = position;
                    // The taluk index goes back to 0 and talukSelected to 0, so the selection
                    // event the new adapter triggers is skipped.
                    activity.selectedTalukPosition = 0;
                    activity.talukNames.clear();
                    activity.talukIds.clear();
                    activity.talukSelected = 0;
                    // Position 0 is the placeholder; the taluk lists stay empty and the spinner
                    // gets an empty adapter.
                    if (activity.talukPosition != 0) {
                        // Selects taluk rows whose district_id equals the id at the picked
                        // position.
                        Cursor csr = activity.loader.queryCursor
                                ("select * from taluk_list_table where district_id='" + activity.districtIds
                                        .get(position) + "' ");
                        // The placeholder entry (id 0) is added only when rows exist, so a
                        // district without taluks leaves both lists empty.
                        if (csr.getCount() > 0) {
                            activity.talukNames.add("வட்டத்தை தேர்வு செய்க...");
                            activity.talukIds.add(0);
                            for (int j = 0; j < csr.getCount(); j++) {
                                csr.moveToPosition(j);
                                activity.talukNames.add(csr.getString(csr
                                        .getColumnIndexOrThrow("taluk_name")));
                                activity.talukIds.add(csr.getInt(csr
                                        .getColumnIndexOrThrow("id")));
                            }
                        }
                        csr.close();
                    }
                    // The adapter wraps talukNames, the same list the login form later reads by
                    // selectedTalukPosition.
                    ArrayAdapter<String> vilAda = new ArrayAdapter<String>
                            (activity, R.layout.spinner, activity.talukNames);
                    activity.talukSpinner.setAdapter(vilAda);

                } else {
                    activity.districtSelected = 1;
                }
                break;
            default:
                // Only picks after the first event update selectedTalukPosition.
                if (activity.talukSelected == 1) {
                    activity.selectedTalukPosition = position;
                } else {
                    activity.talukSelected = 1;
                }
                break;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> arg0) {
    }
}
