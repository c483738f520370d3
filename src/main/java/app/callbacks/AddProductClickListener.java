/*
 * Handles every click on the Add_selling_Product posting screen, with the branch picked by the
 * index given at construction. Index 0 goes back, 1 to 3 open the terms dialog, 4 and 5 toggle the
 * add-product and add-mobile rows, 6 opens the image picker, and any other index validates the
 * form and uploads it. The listener reads and writes the activity's public fields directly, so
 * those views, lists and positions must exist before the first click. Validation stops at the
 * first failing field, focuses it and sets an error there. Only when every check passes does it
 * show a progress dialog and start a PostUploadThread.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import app.util.NetworkUtils;
import picker.ImagePickerConfig;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_selling_Product;
import app.threads.PostUploadThread;

public final class AddProductClickListener implements View.OnClickListener {
    public AddProductClickListener(Add_selling_Product activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * Owning screen whose views and fields every branch reads and changes.
     */
    public final Add_selling_Product activity;
    /**
     * Fixed for this instance's lifetime, so each clickable view needs its own listener built with
     * its own index.
     */
    public final int index;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.activity.onBackPressed();
                return;
            case 1:
                // The string key picks which terms section showTermsDialog shows; cases 1 to 3
                // differ only in this key.
                this.activity.showTermsDialog("main");
                return;
            case 2:
                this.activity.showTermsDialog("details");
                return;
            case 3:
                this.activity.showTermsDialog("discount");
                return;
            case 4:
                // Visibility 8 is View.GONE and 0 is View.VISIBLE. Opening the add-product row
                // resets counter4 to 0 and rebuilds the product spinner from productNames.
                if (this.activity.porulAddLayout.getVisibility() == 8) {
                    this.activity.porulAddLayout.setVisibility(View.VISIBLE);
                    // Position 0 is the placeholder that the validation below treats as "nothing
                    // picked", so reopening the row starts unselected.
                    this.activity.selectedProductPosition = 0;
                    // The adapter is rebuilt on every open, so entries added to productNames since
                    // the last open show up in the spinner.
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(
                            this.activity.getApplicationContext(),
                            R.layout.spinner, this.activity.productNames);
                    this.activity.porulSpinner.setAdapter(adapter);
                    this.activity.addPorulButton.setImageResource(R.drawable.ic_remove_black_24dp);
                    return;
                }
                // Closing the row clears the typed name. Validation then falls back to the product
                // spinner, and no hidden text is left behind.
                this.activity.porulAddLayout.setVisibility(View.GONE);
                this.activity.porulAddLayout.setFocusable(false);
                this.activity.porulAddInput.setText("");
                this.activity.addPorulButton.setImageResource(R.drawable.pluswhite);
                this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.porulAddLayout.getWindowToken(), 0);
                return;
            case 5:
                // The row and mobileLayout are toggled together. If checkFinalLayout is INVISIBLE
                // (4) rather than VISIBLE or GONE, neither branch matches and the click does
                // nothing.
                if (this.activity.checkFinalLayout.getVisibility() == 0) {
                    this.activity.checkFinalLayout.setVisibility(View.GONE);
                    this.activity.mobileLayout.setVisibility(View.GONE);
                    this.activity.mobileAdditionInput.clearFocus();
                    this.activity.mobileAdditionInput.setText("");
                    this.activity.phoneAddButton.setImageResource(R.drawable.pluswhite);
                    this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.mobileAdditionInput.getWindowToken(), 0);
                    return;
                } else if (this.activity.checkFinalLayout.getVisibility() == 8) {
                    this.activity.checkFinalLayout.setVisibility(View.VISIBLE);
                    this.activity.mobileLayout.setVisibility(View.VISIBLE);
                    this.activity.mobileAdditionInput.requestFocus();
                    this.activity.phoneAddButton.setImageResource(R.drawable.ic_remove_black_24dp);
                    return;
                } else {
                    return;
                }
            case 6:
                // Multi-select picker in folder mode with the camera shown, capped at 5 images;
                // the activity's current selectedImages list is handed in with it.
                ImagePickerConfig config = new ImagePickerConfig();
                config.cameraOnly = false;
                config.multipleMode = true;
                config.folderTitle = "Album";
                config.imageTitle = "Image Picker";
                config.folderMode = true;
                config.showCamera = true;
                config.maxSize = 5;
                config.limitMessage = "நீங்கள் உங்கள் வரம்பை அடைந்துவிட்டீர்கள்";
                config.selectedImages = this.activity.selectedImages;
                this.activity.imagePickerLauncher.a(config);
                return;
            default:
                // A new thread is built on every click but started only at the end of a fully
                // valid form, so each Thread object is started at most once.
                Thread thread = new PostUploadThread(this.activity, 1);
                // With no network only a toast is shown, and no field is checked or marked.
                if (NetworkUtils.isNetworkAvailable(this.activity)) {
                    boolean valid = true;
                    // Stage one checks the category, then the product. The product is the typed
                    // name when the add row is open, or else the spinner choice, where position 0
                    // means unpicked.
                    if (this.activity.selectedCategoryPosition == 0) {
                        System.out.println("selectttt 1");
                        NetworkUtils.showToast(this.activity, "வகையை தேர்வு செய்க");
                        this.activity.categoryInput.requestFocus();
                        this.activity.categoryInput.setError("வகையை தேர்வுசெய்க");
                        valid = false;
                    } else if (this.activity.porulAddLayout.getVisibility() == 0) {
                        // A new product name is being typed instead of picked
                        if (util.TextHelpers.textEquals(this.activity.porulAddInput, "")) {
                            this.activity.porulAddInput.requestFocus();
                            this.activity.porulAddInput.setError("பொருளை உள்ளிடுக");
                            valid = false;
                        }
                    } else if (this.activity.selectedProductPosition == 0) {
                        this.activity.subcategoryInput.requestFocus();
                        this.activity.subcategoryInput.setError("பொருளை தேர்வுசெய்க");
                        valid = false;
                    }
                    // Stage two runs only after stage one passes, in this order: unit text, unit
                    // choice, rate, district, taluk, details, place. For example, with an empty
                    // rate and no district chosen, only rateInput gets an error.
                    if (valid) {
                        if (util.TextHelpers.textEquals(this.activity.unitInput, "")) {
                            this.activity.unitInput.requestFocus();
                            this.activity.unitInput.setError("அளவை உள்ளிடுக");
                        } else if (this.activity.selectedUnitPosition == 0) {
                            this.activity.unitInput.requestFocus();
                            this.activity.unitInput.setError("அளவை உள்ளிடுக");
                        } else if (util.TextHelpers.textEquals(this.activity.rateInput, "")) {
                            this.activity.rateInput.requestFocus();
                            this.activity.rateInput.setError("விலையை உள்ளிடுக");
                        } else if (this.activity.selectedDistrictPosition == 0) {
                            this.activity.districtInput.requestFocus();
                            this.activity.districtInput.setError("மாவட்டத்தை தேர்ந்தெடுக்க");
                        } else if (this.activity.selectedTalukPosition == 0) {
                            this.activity.talukInput.requestFocus();
                            this.activity.talukInput.setError("வட்டத்தை தேர்ந்தெடுக்க");
                        } else if (util.TextHelpers.textEquals(this.activity.detailInput, "")) {
                            this.activity.detailInput.requestFocus();
                            this.activity.detailInput.setError("பொருள் விவரம் உள்ளிடவும்");
                        } else if (util.TextHelpers.textEquals(this.activity.placeInput, "")) {
                            this.activity.placeInput.requestFocus();
                            this.activity.placeInput.setError("கிடைக்குமிடம் உள்ளிடவும்");
                        } else {
                            // A new non-cancelable dialog replaces the activity's progressDialog
                            // reference and blocks further input while the upload thread runs.
                            this.activity.progressDialog = new ProgressDialog(this.activity);
                            this.activity.progressDialog.setMessage("தகவல்கள் பதிவேற்றம் செய்கிறது காத்திருக்கவும்...");
                            this.activity.progressDialog.setCancelable(false);
                            this.activity.progressDialog.show();
                            thread.start();
                        }
                    }
                } else {
                    Toast.makeText(this.activity, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
