/*
 * Click handler for the wanted-product form in Add_wanted_product, where mode selects the action.
 * Mode 0 goes back, and modes 1 and 2 show the terms dialog for "main" or "details". Mode 3
 * toggles the row for typing a new product name, and mode 4 toggles the second mobile number row.
 * Any other mode checks the form fields one by one and sets an error on the first that fails. Only
 * when all pass does it show a blocking progress dialog and start PostUploadThread in mode 2.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import app.threads.PostUploadThread;
import app.util.NetworkUtils;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_wanted_product;

public final class WantedProductClickListener implements View.OnClickListener {
    public final int mode;
    public final Add_wanted_product activity;

    public WantedProductClickListener(Add_wanted_product activity,int mode){
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        int DEFAULT_MODE;
        switch(this.mode){
            case 0:{
                DEFAULT_MODE = Add_wanted_product.DEFAULT_MODE;
                this.activity.onBackPressed();
            }
            break;
            case 1:{
                DEFAULT_MODE = Add_wanted_product.DEFAULT_MODE;
                this.activity.showTermsDialog("main");
            }
            break;
            case 2:{
                DEFAULT_MODE = Add_wanted_product.DEFAULT_MODE;
                this.activity.showTermsDialog("details");
            }
            break;
            case 3:{
                // Mode 3 toggles the add-porul row. Opening it resets talukPosition to 0 and
                // reloads porulSpinner from productNames. Closing it clears porulAddField and hides
                // the keyboard, so a hidden row never keeps a typed value.
                if (this.activity.porulAddLayout.getVisibility() == View.GONE) {
                    this.activity.porulAddLayout.setVisibility(View.VISIBLE);
                    this.activity.talukPosition = 0;
                    final ArrayAdapter arrayAdapter = new ArrayAdapter(this.activity.getApplicationContext(), R.layout.spinner, this.activity.productNames);
                    this.activity.porulSpinner.setAdapter(arrayAdapter);
                    this.activity.addPorulImage.setImageResource(R.drawable.ic_remove_black_24dp);
                } else {
                    this.activity.porulAddLayout.setVisibility(View.GONE);
                    this.activity.porulAddLayout.setFocusable(false);
                    this.activity.porulAddField.setText("");
                    this.activity.addPorulImage.setImageResource(R.drawable.pluswhite);
                    this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.porulAddLayout.getWindowToken(), 0);
                }
            }
            break;
            case 4:{
                // upperRow and mobile2Layout toggle together. Hiding them clears
                // additionalMobileInput and makes it unfocusable, so a hidden row keeps no typed
                // number; showing them focuses the field. A visibility of INVISIBLE matches
                // neither branch, so nothing changes.
                if (this.activity.upperRow.getVisibility() == View.VISIBLE) {
                    this.activity.upperRow.setVisibility(View.GONE);
                    this.activity.mobile2Layout.setVisibility(View.GONE);
                    this.activity.additionalMobileInput.setFocusable(false);
                    this.activity.additionalMobileInput.setText("");
                } else if (this.activity.upperRow.getVisibility() == View.GONE) {
                    this.activity.upperRow.setVisibility(View.VISIBLE);
                    this.activity.mobile2Layout.setVisibility(View.VISIBLE);
                    this.activity.additionalMobileInput.requestFocus();
                    this.activity.additionalMobileInput.setFocusable(true);
                }
            }
            break;
            default:{
                DEFAULT_MODE = Add_wanted_product.DEFAULT_MODE;
                Add_wanted_product activity = this.activity;
                boolean b = true;
                // The thread is created up front but started only in the final branch, after every
                // check passes.
                Thread t = new PostUploadThread(activity,2);
                if (NetworkUtils.isNetworkAvailable(this.activity)) {
                    // validate the form fields in order; the first failing one gets the error
                    if (this.activity.districtPosition == 0) {
                        System.out.println("selectttt 2");
                        this.activity.categoryInput.requestFocus();
                        this.activity.categoryInput.setError("வகையை தேர்வுசெய்க");
                        b = false;
                    }
                    else if (this.activity.porulAddLayout.getVisibility() == View.VISIBLE) {
                        if (util.TextHelpers.textEquals(this.activity.porulAddField, "")) {
                            this.activity.porulAddField.requestFocus();
                            this.activity.porulAddField.setError("பொருளை உள்ளிடுக");
                            b = false;
                        }
                    }
                    else if (this.activity.talukPosition == 0) {
                        this.activity.subcategoryInput.requestFocus();
                        this.activity.subcategoryInput.setError("பொருளை தேர்வுசெய்க");
                        b = false;
                    }
                    if (b) {
                        // Second group, run only after the first passes, in this order: unit text,
                        // porulPosition, rate text, subcategoryPosition (error on districtInput),
                        // categoryPosition (error on talukInput), then detail text. Each failure
                        // focuses its field and ends the chain.
                        if (util.TextHelpers.textEquals(this.activity.unitInput, "")) {
                            this.activity.unitInput.requestFocus();
                            this.activity.unitInput.setError("அளவை உள்ளிடுக");
                        }
                        else {
                            // A zero porulPosition also reports on unitInput, with the same
                            // message as an empty unit.
                            if (this.activity.porulPosition == 0) {
                                this.activity.unitInput.requestFocus();
                                this.activity.unitInput.setError("அளவை உள்ளிடுக");
                            }
                            else if (util.TextHelpers.textEquals(this.activity.rateInput, "")) {
                                this.activity.rateInput.requestFocus();
                                this.activity.rateInput.setError("விலையை உள்ளிடுக");
                            }
                            else if (this.activity.subcategoryPosition == 0) {
                                this.activity.districtInput.requestFocus();
                                this.activity.districtInput.setError("\u0bae\u0bbe\u0bb5\u0b9f\u0bcd\u0b9f\u0ba4\u0bcd\u0ba4\u0bc8 \u0ba4\u0bc7\u0bb0\u0bcd\u0ba8\u0bcd\u0ba4\u0bc7\u0b9f\u0bc1\u0b95\u0bcd\u0b95");
                            }
                            else if (this.activity.categoryPosition == 0) {
                                this.activity.talukInput.requestFocus();
                                this.activity.talukInput.setError("\u0bb5\u0b9f\u0bcd\u0b9f\u0ba4\u0bcd\u0ba4\u0bc8 \u0ba4\u0bc7\u0bb0\u0bcd\u0ba8\u0bcd\u0ba4\u0bc7\u0b9f\u0bc1\u0b95\u0bcd\u0b95");
                            }
                            else if (util.TextHelpers.textEquals(this.activity.detailInput, "")) {
                                this.activity.detailInput.requestFocus();
                                this.activity.detailInput.setError("பொருள் விவரம் உள்ளிடவும்");
                            }
                            else {
                                (this.activity.progressDialog = new ProgressDialog(this.activity)).setMessage("தகவல்கள் பதிவேற்றம் செய்கிறது காத்திருக்கவும்...");
                                this.activity.progressDialog.setCancelable(false);
                                this.activity.progressDialog.show();
                                t.start();
                            }
                        }
                    }
                }
                else {
                    // The network check comes first, so offline taps only show this toast and
                    // validate nothing.
                    Toast.makeText(activity,"இணைய சேவையை சரிபார்க்கவும்...",Toast.LENGTH_SHORT).show();
                }
            }
        }

    }
}
