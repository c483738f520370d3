/*
 * Click handler for Add_Viyapari_Product_Activity. Mode 0 goes back and mode 1 opens the info
 * dialog for "main". Any other mode validates the product form and uploads it on a background
 * thread if every field passes. Validation stops at the first failing field, focusing it and
 * setting an error on it. The upload runs in ProductUploadThread, and its result goes to a
 * ProductResultHandler bound to the calling thread's Looper.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import app.util.NetworkUtils;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_Viyapari_Product_Activity;

public final class ProductFormClickListener implements View.OnClickListener {

    public final Add_Viyapari_Product_Activity activity;
    public final int mode;

    public ProductFormClickListener(Add_Viyapari_Product_Activity callbacks, int callbacks2) {
        this.mode = callbacks2;
        this.activity = callbacks;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                this.activity.onBackPressed();
                return;
            case 1:
                this.activity.showInfoDialog("main");
                return;
            default:
                Add_Viyapari_Product_Activity activity = this.activity;
                activity.getClass();
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    Toast.makeText(activity, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                    return;
                }
                System.out.println("selecttttttt cat " + activity.categoryPosition);
                // i4 is a pass flag. It drops to 0 when the category or porul position is still 0,
                // and that blocks all the checks below.
                int i4 = 1;
                // Only one of the two selections gets an error at a time: while the category is 0,
                // the porul is not checked, so the user fixes the fields in order.
                if (activity.categoryPosition == 0) {
                    activity.categoryInput.requestFocus();
                    activity.categoryInput.setError("வகையை தேர்வு செய்க");
                    i4 = 0;
                } else if (activity.porulPosition == 0) {
                    System.out.println("selecttttttt po");
                    activity.subcategoryInput.requestFocus();
                    activity.subcategoryInput.setError("பொருளை தேர்வு செய்க");
                    i4 = 0;
                }
                if (i4 != 0) {
                    // The chain runs only after both selections pass, and each else-if runs only
                    // when every earlier field is filled. Example: with the rate filled and
                    // quality empty, only qualityInput gets an error.
                    if (activity.alavuPosition == 0) {
                        activity.unitInput.requestFocus();
                        activity.unitInput.setError("அளவை உள்ளிடுக");
                    } else if (util.TextHelpers.textEquals(activity.rateInput, "")) {
                        activity.rateInput.requestFocus();
                        activity.rateInput.setError("விலையை உள்ளிடுக");
                    } else if (util.TextHelpers.textEquals(activity.qualityInput, "")) {
                        activity.qualityInput.requestFocus();
                        activity.qualityInput.setError("பொருள் தரம் உள்ளிடவும்");
                    } else if (util.TextHelpers.textEquals(activity.detailInput, "")) {
                        activity.detailInput.requestFocus();
                        activity.detailInput.setError("பொருள் விவரம் உள்ளிடவும்");
                    } else if (util.TextHelpers.textEquals(activity.placeInput, "")) {
                        activity.placeInput.requestFocus();
                        activity.placeInput.setError("முகவரி உள்ளிடவும்");
                    } else if (util.TextHelpers.textEquals(activity.mobileInput, "")) {
                        activity.mobileInput.requestFocus();
                        activity.mobileInput.setError("தொலைபேசி எண் உள்ளிடவும்");
                    } else {
                        // setCancelable(false) keeps the dialog up until code dismisses it, so the
                        // user cannot resubmit during the upload.
                        activity.progressDialog = new ProgressDialog(activity);
                        activity.progressDialog.setMessage("தகவல்கள் பதிவேற்றம் செய்கிறது காத்திருக்கவும்...");
                        activity.progressDialog.setCancelable(false);
                        activity.progressDialog.show();
                        // The rate is sent as one string of typed rate, a space, then perRateText.
                        // For example, "50" and "X" give "50 X".
                        String s = activity.rateInput.getText().toString() + " " + activity.perRateText.getText().toString();
                        String s1 = activity.qualityInput.getText().toString();
                        String s2 = activity.detailInput.getText().toString();
                        String s3 = activity.mobileInput.getText().toString();
                        String s4 = activity.placeInput.getText().toString();
                        // porulPosition and alavuPosition index productIds and pendingItems
                        // directly. Both are non-zero by this point, so index 0 of either list is
                        // never sent.
                        String cid = activity.productIds.get(activity.porulPosition).toString();
                        String pid = activity.pendingItems.get(activity.alavuPosition).toString();
                        // resultStatus is cleared before the thread starts, so a value from an
                        // earlier upload cannot be read as this upload's result.
                        activity.resultStatus = "";
                        // onClick runs on the UI thread, so Looper.myLooper() is the UI looper and
                        // the handler's messages come back there.
                        new ProductUploadThread(activity, cid, s3, pid, s, s1, s2, s4, new ProductResultHandler(activity, Looper.myLooper(), 1)).start();
                    }
                }
                return;
        }
    }
}
