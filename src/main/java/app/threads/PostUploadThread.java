/*
 * Runs on its own thread either a wrapped runnable (task 0) or one of three uploads that post a
 * product form to the same PHP endpoint as a multipart request: task 1 inserts a selling product,
 * task 2 inserts a wanted product, and any other type edits a selling product. Each upload reads
 * form inputs and stored preferences from the activity held in target, sends the request, keeps
 * only the last element of the reply and parses it as JSON. The upload branches then dismiss the
 * activity's progress dialog and post a result code to the UI thread, 0 for a "success" status and
 * 1 otherwise or on any exception.
 */
package app.threads;

import android.os.Environment;
import android.os.Process;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.SellerActionRunnable;
import app.callbacks.WantedProductRunnable;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.feedback.DelayedAction;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_selling_Product;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_wanted_product;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.Edit_selling_Product;

import org.json.JSONObject;

import network.MultipartRequest;

import java.util.concurrent.ThreadFactory;

public final class PostUploadThread extends Thread {
    /**
     * Holds the ThreadFactory or the activity, depending on the constructor used; run casts it to
     * the activity class that taskType expects.
     */
    public final Object target;
    /**
     * 0 runs the wrapped runnable, 1 and 2 pick an insert upload, and every other value picks the
     * edit upload.
     */
    public final int taskType;

    // Thread that runs the given runnable on behalf of the thread factory
    public PostUploadThread(ThreadFactory target, Runnable r) {
        // Passing r to Thread's constructor is what lets super.run in case 0 execute it.
        super(r);
        this.taskType = 0;
        this.target = target;
    }

    // Thread that runs upload task "type" for the given activity
    public PostUploadThread(AppCompatActivity target, int type) {
        // Uses the no-argument Thread constructor, so Thread.run has no runnable to call and only
        // the upload branches do work.
        this.taskType = type;
        this.target = target;
    }

    @Override
    public void run() {
        switch (taskType) {
            case 0:
                // Runs the wrapped runnable just above background priority
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
                // Thread.run calls the runnable given to the first constructor, now at priority 9
                // (background 10 plus the -1 more-favorable step).
                super.run();
                break;
            case 1:
                // Posts a new selling product with its saved images
                try {
                    Add_selling_Product activity = (Add_selling_Product) target;
                    // Images come from .saved_images under the app's private files directory;
                    // mkdirs creates it if absent so list below has a directory to read.
                    String savedImagesDirPath = activity.getFilesDir().toString();
                    File file = new File(savedImagesDirPath + "/" + ".saved_images");
                    file.mkdirs();
                    String url = "https://uploads.example/post_area/seller_buyer_all.php";
                    // Fields and files are collected in order on the request and go out together
                    // when send is called.
                    MultipartRequest multipartRequest = new MultipartRequest(url);
                    multipartRequest.addField("action", "insert");
                    multipartRequest.addField("mode", "seller");
                    multipartRequest.addField("pname", activity.porulAddInput.getText().toString().trim());
                    multipartRequest.addField("name", activity.helperState.getStringPref(activity, "user_name"));
                    multipartRequest.addField("userid", activity.helperState.getStringPref(activity, "user_id"));
                    // Category, product, unit, district and taluk values are read from the
                    // activity's lists at the positions it stored for each selection.
                    multipartRequest.addField("cid", String.valueOf(activity.categoryIds.get(activity.selectedCategoryPosition)));
                    multipartRequest.addField("pid", String.valueOf(activity.productIds.get(activity.selectedProductPosition)));
                    // Quantity joins the typed number and the chosen unit with a space, e.g. "5"
                    // and "kg" give "5 kg".
                    multipartRequest.addField("qnt", activity.unitInput.getText().toString() + " " + activity.unitList.get(activity.selectedUnitPosition));
                    // Rate and the per-rate label are joined with no separator, e.g. "40" and
                    // "/kg" give "40/kg".
                    multipartRequest.addField("rate", activity.rateInput.getText().toString() + activity.perRateText.getText().toString());
                    multipartRequest.addField("details", activity.detailInput.getText().toString());
                    multipartRequest.addField("district", String.valueOf(activity.districtNames.get(activity.selectedDistrictPosition)));
                    multipartRequest.addField("taluk", String.valueOf(activity.talukNames.get(activity.selectedTalukPosition)));
                    // Stored number A and extra number B give "A,B"; an empty extra leaves "A,".
                    multipartRequest.addField("mobile", activity.helperState.getStringPref(activity, "mobile_no") + ","
                            + activity.mobileAdditionInput.getText().toString().trim());
                    multipartRequest.addField("place", activity.placeInput.getText().toString());
                    multipartRequest.addField("discount", "" + activity.offerInput.getText().toString());
                    // Every file in the folder is attached as its own part.
                    String[] allFiles = file.list();
                    for (int i = 0; i < allFiles.length; i++) {
                        multipartRequest.addFile(new File(file, allFiles[i]));
                    }
                    // In this branch the empty uploaded_file[] field follows the files whatever
                    // their count, unlike the edit upload, which adds it only when there are none.
                    multipartRequest.addField("uploaded_file[]", "");
                    // send returns the reply as a list of strings.
                    ArrayList<String> result = multipartRequest.send();
                    System.out.println("SERVER REPLIED:" + result);

                    // The loop leaves line holding the final element, e.g. a reply ["notice",
                    // "{\"status\":\"success\"}"] leaves the JSON object, so earlier elements are
                    // only printed.
                    Iterator iterator = result.iterator();
                    String line = null;
                    while (iterator.hasNext()) {
                        line = (String) iterator.next();
                        System.out.println("==============line" + line);
                    }

                    // With an empty reply the else branch below posts code 1 and dismisses the
                    // dialog.
                    if (line != null) {
                        // If the last element is not a JSON object the constructor throws, which
                        // also ends in the catch with code 1.
                        JSONObject object = new JSONObject(line);
                        // A missing "status" throws and goes to the catch. Only "success" leads
                        // to code 0; any other status leads to code 1.
                        String status = object.getString("status");
                        System.out.println("==============line2222" + status);

                        // Code 0 is posted for a "success" status, code 1 for any other and from the catch.
                        activity.runOnUiThread(new SellerActionRunnable(this, status.equals("success") ? 0 : 1));
                        // Here the dialog is dismissed from this worker thread after the result is
                        // posted; the empty-reply branch dismisses first.
                        activity.progressDialog.dismiss();
                    } else {
                        activity.progressDialog.dismiss();
                        activity.runOnUiThread(new SellerActionRunnable(this, 1));
                    }
                } catch (Exception e) {
                    // Any failure while reading the form, building or sending the request, or
                    // parsing the reply lands here and gives the same outcome as an empty reply:
                    // dialog dismissed and code 1 posted.
                    e.printStackTrace();
                    System.out.println("printf : " + e);
                    Add_selling_Product activity = (Add_selling_Product) target;
                    activity.progressDialog.dismiss();
                    activity.runOnUiThread(new SellerActionRunnable(this, 1));
                }
                break;
            case 2:
                // Posts a new wanted product
                try {
                    // Follows the selling insert's flow but with mode "buyer", buyer field names
                    // (bname, bqnt, quality, other), no place or discount fields, and no image
                    // folder.
                    Add_wanted_product activity = (Add_wanted_product) target;
                    String url = "https://uploads.example/post_area/seller_buyer_all.php";
                    MultipartRequest multipartRequest = new MultipartRequest(url);
                    multipartRequest.addField("action", "insert");
                    multipartRequest.addField("mode", "buyer");
                    multipartRequest.addField("pname", activity.porulAddField.getText().toString().trim());
                    multipartRequest.addField("bname", activity.uploadHelper.getStringPref(activity, "user_name"));
                    multipartRequest.addField("userid", activity.uploadHelper.getStringPref(activity, "user_id"));
                    // As in the selling insert, each value is read from one of the activity's
                    // lists at one of its stored positions.
                    multipartRequest.addField("cid", String.valueOf(activity.unitItems.get(activity.districtPosition)));
                    multipartRequest.addField("pid", String.valueOf(activity.productIds.get(activity.talukPosition)));
                    multipartRequest.addField("bqnt", activity.unitInput.getText().toString() + " " + activity.selectedItems.get(activity.porulPosition));
                    multipartRequest.addField("quality", activity.rateInput.getText().toString() + activity.perRateText.getText().toString());
                    multipartRequest.addField("other", activity.detailInput.getText().toString());
                    multipartRequest.addField("district", String.valueOf(activity.categoryItems.get(activity.subcategoryPosition)));
                    multipartRequest.addField("taluk", String.valueOf(activity.districtItems.get(activity.categoryPosition)));
                    multipartRequest.addField("mobile", activity.uploadHelper.getStringPref(activity, "mobile_no") + "," + activity.additionalMobileInput.getText().toString().trim());
                    // No file parts and no uploaded_file[] field are added, so the request carries
                    // only text fields.
                    ArrayList<String> result = multipartRequest.send();
                    System.out.println("SERVER REPLIED:" + result);
                    Iterator iterator = result.iterator();
                    String line = null;
                    while (iterator.hasNext()) {
                        line = (String) iterator.next();
                        System.out.println("==============line" + line);
                    }
                    // Result handling matches the selling insert, posting WantedProductRunnable
                    // with 0 for "success" and 1 for any other status.
                    if (line != null) {
                        JSONObject object = new JSONObject(line);
                        String status = object.getString("status");
                        System.out.println("==============line2222" + status);
                        activity.runOnUiThread(new WantedProductRunnable(this, status.equals("success") ? 0 : 1));
                        activity.progressDialog.dismiss();
                    } else {
                        activity.progressDialog.dismiss();
                        activity.runOnUiThread(new WantedProductRunnable(this, 1));
                    }
                } catch (Exception e) {
                    // A missing status, an unparseable last element or any other exception
                    // dismisses the dialog and posts code 1.
                    e.printStackTrace();
                    System.out.println("printf : " + e);
                    Add_wanted_product activity = (Add_wanted_product) target;
                    activity.progressDialog.dismiss();
                    activity.runOnUiThread(new WantedProductRunnable(this, 1));
                }
                break;
            default:
                // Every taskType other than 0, 1 or 2 reaches the edit upload.
                submitEdit();
                break;
        }
    }

    // Sends the edited selling product with its saved images
    private void submitEdit() {
        try {
            Edit_selling_Product activity = (Edit_selling_Product) target;
            // Unlike the selling insert, images are read from .saved_images at the external
            // storage root rather than the app's files directory.
            String extr = Environment.getExternalStorageDirectory().toString();
            File file = new File(extr + "/" + ".saved_images");
            file.mkdirs();

            String url = "https://uploads.example/post_area/seller_buyer_all.php";

            MultipartRequest multipartRequest = new MultipartRequest(url);

            // Adds edit_id from the activity's productId; the remaining field names match the
            // selling insert.
            multipartRequest.addField("action", "edit_sellers");
            // Concatenating with "" turns productId into its string form whatever its type.
            multipartRequest.addField("edit_id", "" + activity.productId);
            multipartRequest.addField("mode", "seller");
            multipartRequest.addField("pname", activity.porul_add.getText().toString().trim());
            multipartRequest.addField("name", activity.pref.getStringPref(activity, "user_name"));
            multipartRequest.addField("userid", activity.pref.getStringPref(activity, "user_id"));
            multipartRequest.addField("cid", String.valueOf(activity.list6.get(activity.categoryPosition)));
            multipartRequest.addField("pid", String.valueOf(activity.list8.get(activity.porulPosition)));
            multipartRequest.addField("qnt", activity.input_unit.getText().toString() + " " + activity.list9.get(activity.alavuPosition));
            multipartRequest.addField("rate", activity.input_rate.getText().toString() + activity.perRate.getText().toString());
            multipartRequest.addField("details", activity.input_detail.getText().toString());
            multipartRequest.addField("district", String.valueOf(activity.list1.get(activity.districtPosition)));
            multipartRequest.addField("taluk", String.valueOf(activity.list3.get(activity.talukPosition)));
            multipartRequest.addField("mobile", activity.pref.getStringPref(activity, "mobile_no") + "," + activity.mobile_addition_input.getText().toString().trim());
            multipartRequest.addField("place", activity.input_place.getText().toString());
            multipartRequest.addField("discount", "" + activity.input_offer.getText().toString());

            // File.list returns null when the path is not a readable directory; the length check
            // then throws and the catch posts code 1.
            String[] allFiles = file.list();
            // The empty uploaded_file[] field is sent only when there are no images: 3 files give
            // 3 file parts and no empty field, 0 files give just the empty field.
            if (allFiles.length > 0) {
                for (int i = 0; i < allFiles.length; i++) {
                    multipartRequest.addFile(new File(file, allFiles[i]));
                }
            } else {
                multipartRequest.addField("uploaded_file[]", "");
            }
            ArrayList<String> result = multipartRequest.send();

            System.out.println("SERVER REPLIED:" + result);
            // As in the inserts, only the last element of the reply survives the loop and is
            // parsed.
            Iterator iterator = result.iterator();
            String line = null;
            while (iterator.hasNext()) {
                line = (String) iterator.next();
                System.out.println("==============line" + line);
            }

            if (line != null) {
                JSONObject object = new JSONObject(line);
                String status = object.getString("status");
                System.out.println("==============line2222" + status);

                // Code 0 is posted for a "success" status, and code 1 for any other and from the catch below.
                activity.runOnUiThread(new DelayedAction(this, status.equals("success") ? 0 : 1));
                activity.progressDialog.dismiss();
            } else {
                // An empty reply list leaves line null, so the dialog is dismissed and code 1
                // posted without parsing.
                activity.progressDialog.dismiss();
                activity.runOnUiThread(new DelayedAction(this, 1));
            }

        } catch (Exception e) {
            // Any exception in the edit upload ends here, dismissing the dialog and posting code 1
            // through DelayedAction.
            e.printStackTrace();
            System.out.println("printf : " + e);
            Edit_selling_Product activity = (Edit_selling_Product) target;
            activity.progressDialog.dismiss();
            activity.runOnUiThread(new DelayedAction(this, 1));
        }
    }
}
