/*
 * Reads and writes the fields of the Edit_selling_Product screen directly, so every button's
 * instance acts on the same shared form state. Each toggle changes a section's visibility and its
 * plus/remove icon together. The submit path checks the form fields in a fixed order and stops at
 * the first one that is empty or still at position 0. Only when all checks pass does it show a
 * progress dialog and start a PostUploadThread of kind 3. An offline submit shows a toast and
 * validates nothing.
 */
package app.feedback;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import util.TextHelpers;

import util.AppUtils;

import java.util.ArrayList;

import picker.ImagePickerConfig;
import app.threads.PostUploadThread;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.Edit_selling_Product;

/**
 * One listener serves several buttons of Edit_selling_Product, chosen by kind. 0 goes back, 1 to 3
 * switch sections, 4 toggles the new-product input, 5 toggles the extra input, and 6 opens the
 * image picker. Any other kind validates the form and submits.
 */
public final class SellingClickListener implements View.OnClickListener {
    public final int kind;
    public final Edit_selling_Product activity;

    @Override
    public void onClick(View view) {
        // i is a pass flag. It starts at 1 and drops to 0 when the category or product check
        // fails, and that skips all the remaining checks.
        int i = 1;
        final Edit_selling_Product thisc = this.activity;

        switch (this.kind) {
            case 6:
                {
                        // The picker allows several images, up to maxSize 5, and starts from the
                        // activity's selectedImages list itself, not a copy of it.
                        ImagePickerConfig config = new ImagePickerConfig();
                        config.cameraOnly = false;
                        config.multipleMode = true;
                        config.folderTitle = "Album";
                        config.imageTitle = "Image Picker";
                        config.folderMode = true;
                        config.showCamera = true;
                        config.maxSize = 5;
                        config.limitMessage = "நீங்கள் உங்கள் வரம்பை அடைந்துவிட்டீர்கள்";
                        ArrayList<String> imagesListt = thisc.selectedImages;
                        config.selectedImages = imagesListt;

                        thisc.responseCallback.a(config);


                }
                return;
            case 5:

                // Only VISIBLE and GONE are handled. If re91 is INVISIBLE, neither branch runs and
                // the click does nothing.
                if (thisc.re91.getVisibility() == View.VISIBLE) {
                    thisc.re91.setVisibility(View.GONE);
                    thisc.input_mobile_layout.setVisibility(View.GONE);
                    thisc.mobile_addition_input.clearFocus();
                    // Hiding the section also empties the extra mobile field, so a closed section
                    // does not keep old text.
                    thisc.mobile_addition_input.setText("");
                    thisc.phone_add.setImageResource(R.drawable.pluswhite);
                    thisc.inputMethodManager.hideSoftInputFromWindow(thisc.mobile_addition_input.getWindowToken(), 0);
                } else if (thisc.re91.getVisibility() == View.GONE) {
                    thisc.re91.setVisibility(View.VISIBLE);
                    thisc.input_mobile_layout.setVisibility(View.VISIBLE);
                    thisc.mobile_addition_input.requestFocus();

                    thisc.phone_add.setImageResource(R.drawable.ic_remove_black_24dp);
                }

                return;
            case 4:
                // Opening the section resets porulPosition to 0 and sets a fresh adapter over
                // list7, so any earlier product choice is dropped.
                if (thisc.porul_spinner_add_layout.getVisibility() == View.GONE) {
                    thisc.porul_spinner_add_layout.setVisibility(View.VISIBLE);
                    thisc.porulPosition = 0;
                    ArrayAdapter adapter = new ArrayAdapter(thisc.getApplicationContext(), R.layout.spinner, thisc.list7);
                    thisc.porul_spinner.setAdapter(adapter);


                    thisc.add_porul.setImageResource(R.drawable.ic_remove_black_24dp);
                } else {
                    thisc.porul_spinner_add_layout.setVisibility(View.GONE);
                    thisc.porul_spinner_add_layout.setFocusable(false);
                    // Closing the section clears the typed product name. This matters because
                    // submit checks that text only while the layout is visible.
                    thisc.porul_add.setText("");
                    thisc.add_porul.setImageResource(R.drawable.pluswhite);
                    thisc.inputMethodManager.hideSoftInputFromWindow(thisc.porul_spinner_add_layout.getWindowToken(), 0);
                }

                return;
            case 3:
                thisc.showTermsDialog("discount");
                return;

            case 2:
                thisc.showTermsDialog("details");
                return;
            case 1:
                thisc.showTermsDialog("main");
                return;
            case 0:

                thisc.onBackPressed();
                return;
            default:
                    // The thread is created before the online check and the validation, but it is
                    // started only when every check passes. Otherwise it is dropped unstarted.
                    Thread thread = new PostUploadThread(thisc,3);
                    if (AppUtils.isOnline(thisc)) {

                        // Category comes first. Then, if the add-product layout is visible, the
                        // typed product name must not be empty; if not, the product spinner must
                        // not be at position 0.
                        if (thisc.categoryPosition == 0) {
                            System.out.println("selecttt 3");

                            thisc.input_category.requestFocus();
                            thisc.input_category.setError("வகையை தேர்வுசெய்க");
                            i = 0;
                        } else if (thisc.porul_spinner_add_layout.getVisibility() == View.VISIBLE) {
                            if (TextHelpers.textEquals(thisc.porul_add, "")) {
                                thisc.porul_add.requestFocus();
                                thisc.porul_add.setError("பொருளை உள்ளிடுக");
                                i = 0;
                            }
                        } else {
                            if (thisc.porulPosition == 0) {
                                thisc.input_subcategory.requestFocus();
                                thisc.input_subcategory.setError("பொருளை தேர்வுசெய்க");
                                i = 0;
                            }
                        }
                        // The other fields are checked in a fixed order, and only the first
                        // failing one gets focus and an error. For example, a filled unit with
                        // alavuPosition still at 0 puts the same error on input_unit again.
                        if (i != 0) {
                            if (TextHelpers.textEquals(thisc.input_unit, "")) {
                                thisc.input_unit.requestFocus();
                                thisc.input_unit.setError("அளவை உள்ளிடுக");
                            } else if (0 == thisc.alavuPosition) {
                                thisc.input_unit.requestFocus();
                                thisc.input_unit.setError("அளவை உள்ளிடுக");
                            } else if (TextHelpers.textEquals(thisc.input_rate, "")) {
                                thisc.input_rate.requestFocus();
                                thisc.input_rate.setError("விலையை உள்ளிடுக");
                            } else if (0 == thisc.districtPosition) {
                                thisc.input_district.requestFocus();
                                thisc.input_district.setError("மாவட்டத்தை தேர்ந்தேடுக்க");
                            } else if (0 == thisc.talukPosition) {
                                thisc.input_taluk.requestFocus();
                                thisc.input_taluk.setError("வட்டத்தை தேர்ந்தேடுக்க");
                            } else if (TextHelpers.textEquals(thisc.input_detail, "")) {
                                thisc.input_detail.requestFocus();
                                thisc.input_detail.setError("பொருள் விவரம் உள்ளிடவும்");
                            } else if (TextHelpers.textEquals(thisc.input_place, "")) {
                                thisc.input_place.requestFocus();
                                thisc.input_place.setError("கிடைக்குமிடம் உள்ளிடவும்");
                            } else {

                                // The dialog cannot be cancelled, and nothing in this listener
                                // dismisses it.
                                thisc.progressDialog = new ProgressDialog(thisc);

                                thisc.progressDialog.setMessage("தகவல்கள் பதிவேற்றம் செய்கிறது காத்திருக்கவும்...");
                                thisc.progressDialog.setCancelable(false);
                                thisc.progressDialog.show();
                                thread.start();
                            }
                        }
                    } else {
                        Toast.makeText(thisc, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                    }
                return;
        }
    }

    public SellingClickListener(Edit_selling_Product activity,int kind) {
        this.kind = kind;
        this.activity = activity;

    }
}
