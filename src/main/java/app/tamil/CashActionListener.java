/*
 * Handles taps on the cash-tally entry screen, with the action code fixed at construction choosing
 * the behaviour. All state lives on the held add_Activity: its database, preference store, note
 * field, input layout and extra1 to extra13 values. The "cash_id" preference decides between
 * overwriting an existing cash_tally row and inserting a new one. The static
 * Main_cash1.finishRequested flag records whether an edit was saved or a back tap closed an
 * existing entry.
 */
package app.tamil;

import android.content.ContentValues;
import android.view.View;
import android.widget.Toast;

import java.util.Calendar;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.cash_tally.Main_cash1;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.cash_tally.add_Activity;

public final class CashActionListener implements View.OnClickListener {
    // 0 = delete, 1 = save, 2 = back, other = close
    public final int action;
    /**
     * Screen whose db, prefs, notesEdit, inputLayout and extra fields the branches read; the
     * listener keeps no other state.
     */
    public final add_Activity activity;

    public CashActionListener(add_Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // Removes the row whose id equals the "cash_id" preference; this branch neither
                // closes the screen nor shows a message.
                activity.db.execSQL("delete from cash_tally  where id = ?", new Object[]{activity.prefs.getStringPref(activity, "cash_id")});
                break;

            case 1:
                String cash_sta = activity.prefs.getStringPref(activity, "cash_id");

                // A "cash_id" of "no" marks a new entry, handled by the insert below; any other
                // value is used as the id of the row to overwrite.
                if (!cash_sta.equals("no")) {
                    // On both paths an empty or whitespace-only note writes nothing and turns on
                    // the input layout's error text instead.
                    if (!(util.StringHelpers.trimmedLength(activity.notesEdit) == 0)) {
                        ContentValues data = new ContentValues();
                        data.put("title", activity.notesEdit.getText().toString().trim());
                        data.put("n_tt", activity.extra1);
                        data.put("n_ot", activity.extra2);
                        data.put("n_fh", activity.extra3);
                        data.put("n_th", activity.extra4);
                        data.put("n_oh", activity.extra5);
                        data.put("n_f", activity.extra6);
                        data.put("n_t", activity.extra7);
                        data.put("n_ten", activity.extra8);
                        data.put("n_five", activity.extra9);
                        data.put("c_t", activity.extra10);
                        data.put("c_f", activity.extra11);
                        data.put("c_two", activity.extra12);
                        data.put("c_one", activity.extra13);

                        System.out.println("data_update == " + data);
                        // Values are bound through ContentValues here, so this path needs no quote
                        // check; finishRequested is set to 1 before finishing to record a saved
                        // edit.
                        activity.db.update("cash_tally", data, "id=?", new String[]{activity.prefs.getStringPref(activity, "cash_id")});
                        util.AppUtils.showToast(activity, "தகவல் புதுப்பிக்கப்பட்டது");
                        Main_cash1.finishRequested = 1;
                        activity.finish();
                    } else {
                        activity.inputLayout.setErrorEnabled(true);
                        activity.inputLayout.setError("உங்களது தகவலை பதிவிடுங்கள்");
                    }
                } else {
                    Calendar cal = Calendar.getInstance();
                    // Calendar.MONTH counts from 0, so one is added before formatting: March comes
                    // back as 2 and is written as 3 in the day/month/year string.
                    int month = cal.get(Calendar.MONTH);
                    int year = cal.get(Calendar.YEAR);
                    String strdate = util.AppUtils.twoDigits("" + cal.get(Calendar.DAY_OF_MONTH)) + "/" + util.AppUtils.twoDigits("" + (month + 1)) + "/" + year;
                    String time = util.AppUtils.formatTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));

                    // The insert below splices the note between single quotes in the SQL text, so
                    // a ' would end the literal early; such notes get a toast and nothing is
                    // written.
                    if (!activity.notesEdit.getText().toString().trim().contains("'")) {
                        if (!(util.StringHelpers.trimmedLength(activity.notesEdit) == 0)) {
                            activity.db.execSQL("INSERT INTO cash_tally(title,date,time,n_tt,n_ot,n_fh,n_th,n_oh,n_f,n_t,n_ten,n_five,c_t,c_f,c_two,c_one) values ('"
                                    + activity.notesEdit.getText().toString().trim() + "','" + strdate + "','" + time + "','" + activity.extra1 + "','" + activity.extra2 + "','"
                                    + activity.extra3 + "','" + activity.extra4 + "','" + activity.extra5 + "','" + activity.extra6 + "','" + activity.extra7 + "','" + activity.extra8
                                    + "','" + activity.extra9 + "','" + activity.extra10 + "','" + activity.extra11 + "','" + activity.extra12 + "','" + activity.extra13 + "');");
                            util.AppUtils.showToast(activity, "தகவல் சேமிக்கப்பட்டது");
                            activity.finish();
                        } else {
                            activity.inputLayout.setErrorEnabled(true);
                            activity.inputLayout.setError("உங்களது தகவலை பதிவிடுங்கள்");
                        }
                    } else {
                        Toast.makeText(activity, "Single ' cannot be contain", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case 2:
                // Back from an existing entry sets finishRequested to 0 before closing; back from
                // a new entry leaves the flag unchanged.
                if (!activity.prefs.getStringPref(activity, "cash_id").equals("no")) {
                    Main_cash1.finishRequested = 0;
                }
                activity.finish();
                break;

            default:
                activity.finish();
                break;
        }
    }
}
