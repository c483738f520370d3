package app.feedback;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.recyclerview.widget.i_2;

import com.bumptech.glide.d_2;

import java.util.ArrayList;

import picker.ImagePickerConfig;
import app.threads.PostUploadThread;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.Edit_selling_Product;

/**
 * One listener serves several buttons of Edit_selling_Product, chosen by Id. 0 goes back, 1 to 3
 * switch sections, 4 toggles the new-product input, 5 toggles the extra input, and 6 opens the
 * image picker. Any other Id validates the form and submits.
 */
public final class SellingClickListener implements View.OnClickListener {
    public final int Id;
    public final Edit_selling_Product activity;

    @Override
    public void onClick(View view) {
        // Acts as a pass flag for the first check stage. It is set to 0 when category or product
        // fails, which skips the second chain.
        int i = 1;
        final Edit_selling_Product thisc = this.activity;

        switch (this.Id) {
            case 6:
                {
                        ImagePickerConfig config = new ImagePickerConfig();
                        config.cameraOnly = false;
                        config.multipleMode = true;
                        config.folderTitle = "Album";
                        config.imageTitle = "Image Picker";
                        config.folderMode = true;
                        config.showCamera = true;
                        // The picker allows at most 5 images. limitMessage is shown when that
                        // limit is reached.
                        config.maxSize = 5;
                        config.limitMessage = "நீங்கள் உங்கள் வரம்பை அடைந்துவிட்டீர்கள்";
                        ArrayList<String> imagesListt = thisc.selectedImages;
                        // The picker is given the list of images already chosen.
                        config.selectedImages = imagesListt;

                        thisc.imagePickerLauncher.launch(config);


                }
                return;
            case 5:

                // Collapsing also empties the field, so a reopened field starts blank. Only
                // VISIBLE and GONE are handled; an INVISIBLE layout is left as it is.
                if (thisc.extraLayout.getVisibility() == View.VISIBLE) {
                    thisc.extraLayout.setVisibility(View.GONE);
                    thisc.extraContainer.setVisibility(View.GONE);
                    thisc.extraField.clearFocus();
                    thisc.extraField.setText("");
                    thisc.extraToggleIcon.setImageResource(R.drawable.pluswhite);
                    thisc.inputMethodManager.hideSoftInputFromWindow(thisc.extraField.getWindowToken(), 0);
                } else if (thisc.extraLayout.getVisibility() == View.GONE) {
                    thisc.extraLayout.setVisibility(View.VISIBLE);
                    thisc.extraContainer.setVisibility(View.VISIBLE);
                    thisc.extraField.requestFocus();

                    thisc.extraToggleIcon.setImageResource(R.drawable.ic_remove_black_24dp);
                }

                return;
            case 4:
                if (thisc.newProductLayout.getVisibility() == View.GONE) {
                    thisc.newProductLayout.setVisibility(View.VISIBLE);
                    // Opening the typed-product input resets the spinner choice to 0 and rebuilds
                    // its adapter from productList.
                    thisc.selectedProduct = 0;
                    ArrayAdapter adapter = new ArrayAdapter(thisc.getApplicationContext(), R.layout.spinner, thisc.productList);
                    thisc.productSpinner.setAdapter(adapter);


                    thisc.newProductToggleIcon.setImageResource(R.drawable.ic_remove_black_24dp);
                } else {
                    thisc.newProductLayout.setVisibility(View.GONE);
                    thisc.newProductLayout.setFocusable(false);
                    thisc.newProductField.setText("");
                    thisc.newProductToggleIcon.setImageResource(R.drawable.pluswhite);
                    thisc.inputMethodManager.hideSoftInputFromWindow(thisc.newProductLayout.getWindowToken(), 0);
                }

                return;
            case 3:
                thisc.showSection("discount");
                return;

            case 2:
                thisc.showSection("details");
                return;
            case 1:
                thisc.showSection("main");
                return;
            case 0:

                thisc.onBackPressed();
                return;
            default:
                    // The thread is created up front but only started once every check passes.
                    Thread thread = new PostUploadThread(thisc,3);
                    if (d_2.s(thisc)) {

                        // A value of 0 means nothing is selected. When the new-product input is
                        // open, the typed name is checked instead of the spinner choice. Only the
                        // first failing field gets focus and an error.
                        if (thisc.selectedCategory == 0) {
                            System.out.println("selecttt 3");

                            thisc.categoryField.requestFocus();
                            thisc.categoryField.setError("வகையை தேர்வுசெய்க");
                            i = 0;
                        } else if (thisc.newProductLayout.getVisibility() == View.VISIBLE) {
                            if (i_2.A(thisc.newProductField, "")) {
                                thisc.newProductField.requestFocus();
                                thisc.newProductField.setError("பொருளை உள்ளிடுக");
                                i = 0;
                            }
                        } else {
                            if (thisc.selectedProduct == 0) {
                                thisc.productField.requestFocus();
                                thisc.productField.setError("பொருளை தேர்வுசெய்க");
                                i = 0;
                            }
                        }
                        if (i != 0) {
                            // Checks run in a fixed order: measurement text, measurement choice,
                            // price, district, taluk, description, location. An empty measurement
                            // and an unselected one show the same message.
                            if (i_2.A(thisc.measurementField, "")) {
                                thisc.measurementField.requestFocus();
                                thisc.measurementField.setError("அளவை உள்ளிடுக");
                            } else if (0 == thisc.selectedMeasurement) {
                                thisc.measurementField.requestFocus();
                                thisc.measurementField.setError("அளவை உள்ளிடுக");
                            } else if (i_2.A(thisc.priceField, "")) {
                                thisc.priceField.requestFocus();
                                thisc.priceField.setError("விலையை உள்ளிடுக");
                            } else if (0 == thisc.selectedDistrict) {
                                thisc.districtField.requestFocus();
                                thisc.districtField.setError("மாவட்டத்தை தேர்ந்தேடுக்க");
                            } else if (0 == thisc.selectedTaluk) {
                                thisc.talukField.requestFocus();
                                thisc.talukField.setError("வட்டத்தை தேர்ந்தேடுக்க");
                            } else if (i_2.A(thisc.descriptionField, "")) {
                                thisc.descriptionField.requestFocus();
                                thisc.descriptionField.setError("பொருள் விவரம் உள்ளிடவும்");
                            } else if (i_2.A(thisc.locationField, "")) {
                                thisc.locationField.requestFocus();
                                thisc.locationField.setError("கிடைக்குமிடம் உள்ளிடவும்");
                            } else {

                                // The dialog cannot be cancelled and is shown before the upload
                                // thread starts.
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

    public SellingClickListener(Edit_selling_Product edit_selling_Product,int Id) {
        this.Id = Id;
        this.activity = edit_selling_Product;

    }
}
