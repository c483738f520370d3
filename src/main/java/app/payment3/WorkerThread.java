/*
 * Runs one blocking job off the main thread, chosen by mode, and each case ends by sending empty
 * message 0 to its handler, even after a caught Exception. Modes 0 to 2 post a payment request
 * built from the activity's stored values, and mode 3 posts a category search. Each of these puts
 * the server's reply into slot 0 of a String[]. Mode 4, mode 5 and the default re-encode images as
 * WebP into a .saved_images folder and put that folder into slot 0 of a File[]. The constructor
 * used decides the types of context and files, so mode must match it.
 */
package app.payment3;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import lb.FileItem;
import app.quadevik.NetworkHelper;

import brinoria.pdf.store.library.MainActivity;
import brinoria.pdf.store.library.WebDetails;
import brinoria.pdf.store.library.WebDetailsSingle;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_selling_Product;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.Edit_selling_Product;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Forum_Activity;

import org.json.JSONObject;

public final class WorkerThread extends Thread {

    // The activity in the image modes, the String[] result holder in the request modes
    public final Object context;
    // The File[] folder holder in the image modes, the activity in the payment modes
    public final Object files;
    public final Handler handler;
    /**
     * Cases 0 to 5 are named in run; any other value runs the Forum_Activity image job.
     */
    public final int mode;
    /**
     * Used for modes 4, 5 and default.
     */
    public WorkerThread(AppCompatActivity context, File[] files, MessageHandler handler, int mode) {
    this.mode=mode;
        this.context = context;
        this.files = files;
        this.handler = handler;
    }
    /**
     * Used for modes 0 to 3, with the fields swapped: files gets the activity and context the
     * result holder.
     */
    public WorkerThread(AppCompatActivity paytm_WebDetails_, String[] result, Handler handler,int mode) {
        this.mode=mode;
        this.files = paytm_WebDetails_;
        this.context = result;
        this.handler = handler;
    }
    public void run() {

        switch (mode){

            // Values come from MainActivity preferences. String concatenation turns a null value
            // into the text "null", so a missing campaign is sent as "null_UPI".
            case 0:
                try {
                    System.out.println("feedback_update_thread starts");
                    // Service handler instance
                    Object sh = NetworkHelper.instance;
                    // Making a request to url and getting response
                    ArrayList<HashMap<String, String>> params = new ArrayList<>();
                    HashMap<String, String> nameValuePairs = new HashMap<String, String>();
                    nameValuePairs.put("action", "payment");
                    nameValuePairs.put("campaign", ((MainActivity)files).getPrefs().getString( ((MainActivity)files), "campaign") + "_UPI");
                    nameValuePairs.put("productid", "" + ((MainActivity)files).getPrefs().getString( ((MainActivity)files), "PDR_STORE_BUY_product_id"));
                    nameValuePairs.put("phonenumber", "" + ((MainActivity)files).getPrefs().getString( ((MainActivity)files), "mobile_no"));
                    params.add(nameValuePairs);
                    // makeServiceCall receives a list holding one map of form pairs, and its
                    // return is stored unchanged.
                    String jsonStr = NetworkHelper.makeServiceCall("https://www.store-host.example/pdf_store/paytm/pgRedirect_gpay.php", params);
                  ((String[])context)[0] = jsonStr;
                    System.out.println("feedback_update_thread ends " + ((String[])context)[0]);
                } catch (Exception ignored) {
                }
                // The send sits outside the try, so the handler is told even when the request
                // failed.
                handler.sendEmptyMessage(0);

                break;

            case 1:
                try {
                    System.out.println("feedback_update_thread starts");
                    // Service handler instance
                    Object sh = NetworkHelper.instance;
                    ArrayList<HashMap<String, String>> params = new ArrayList<>();
                    HashMap<String, String> nameValuePairs = new HashMap<String, String>();
                    nameValuePairs.put("action", "payment");
                    nameValuePairs.put("campaign", ((WebDetails)files).sharedPreference.getString( ((WebDetails)files), "campaign") + "_UPI");
                    // Unlike mode 0, the product id comes from the activity's field rather than
                    // from preferences.
                    nameValuePairs.put("productid", "" + ((WebDetails)files).productId);
                    nameValuePairs.put("phonenumber", "" + ((WebDetails)files).sharedPreference.getString( ((WebDetails)files), "mobile_no"));
                    params.add(nameValuePairs);
                    String jsonStr = NetworkHelper.makeServiceCall("https://www.store-host.example/pdf_store/paytm/pgRedirect_gpay.php", params);
                    ((String[])context)[0] = jsonStr;
                    System.out.println("feedback_update_thread ends " + ((String[])context)[0]);

                } catch (Exception ignored) {
                }
                handler.sendEmptyMessage(0);
                break;

            case 2:
                try {
                    System.out.println("feedback_update_thread starts");
                    // Service handler instance
                    Object sh = NetworkHelper.instance;
                    // Making a request to url and getting response
                    ArrayList<HashMap<String, String>> params = new ArrayList<>();
                    HashMap<String, String> nameValuePairs = new HashMap<String, String>();
                    nameValuePairs.put("action", "payment");
                    // The campaign is the activity's bookId as it stands, with no "_UPI" suffix.
                    nameValuePairs.put("campaign", ((WebDetailsSingle)files).bookId);
                    nameValuePairs.put("productid", "" + ((WebDetailsSingle)files).productId);
                    nameValuePairs.put("phonenumber", "" + ((WebDetailsSingle)files).sharedPreference.getString(((WebDetailsSingle)files), "mobile_no"));
                    params.add(nameValuePairs);
                    String jsonStr = NetworkHelper.makeServiceCall("https://www.store-host.example/pdf_store/paytm/pgRedirect_gpay.php", params);
                    ((String[])context)[0] = jsonStr;
                    System.out.println("feedback_update_thread ends " + ((String[])context)[0]);
                } catch (Exception ignored) {
                }
                handler.sendEmptyMessage(0);
                break;

            case 3:
                try {
                    // Service handler instance
                    Object sh = NetworkHelper.instance;
                    // Mode 3 sends a JSON body through makeJsonServiceCall instead of form pairs.
                    JSONObject params = new JSONObject();
                    System.out.println("feedback_update_thread starts");
                    params.put("mode", "category");
                    params.put("action", "search");
                    ((String[])context)[0] = NetworkHelper.makeJsonServiceCall("https://api-host.example/magalirmattum/post_area/seller_buyer_all.php", params);
                    System.out.println("resullllt" + ((String[])context)[0]);
                    try {

                        Charset UTF8_CHARSET = StandardCharsets.ISO_8859_1;
                        InputStreamReader is = new InputStreamReader(null, UTF8_CHARSET);
                        BufferedReader br = new BufferedReader(is, 8);
                        String line = br.readLine();

                        while ((line = br.readLine()) != null) {
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        System.out.println("feedback_update_thread ends");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                {
                    // Reached after either catch, so the handler runs with whatever slot 0 then
                    // holds.
                    handler.sendEmptyMessage(0);
                }
                System.out.println("");
                break;

            case 4:
                try {
                    System.out.println("feedback_update_thread starts");
// creating new sub-directory '/.saved_images'
                    ((File[])files)[0] = new File(((Add_selling_Product)context).getFilesDir().toString() + "/.saved_images");
            ((File[])files)[0].mkdirs();

// deleting files i already had in '/.saved_images'
            String[] str_arr = ((File[])files)[0].list();
            // Empties the folder so no image from an earlier save remains. If list() returned null
            // because the path is not a readable directory, reading length throws and the outer
            // catch skips the rest.
            for (int i = 0; i < str_arr.length; i++) {
                new File(((File[])files)[0], str_arr[i]).delete();
            }
// writing new set of images to '/.saved_images'

            for (int i = 0; i < ((Add_selling_Product)context).selectedImages.size(); i++) {

                // Images are numbered by their position in selectedImages, so the third selected
                // image becomes Image-2.webp.
                Bitmap temp1 = BitmapFactory.decodeFile(((FileItem) ((Add_selling_Product)context).selectedImages.get(i)).file.getPath());

                File file = new File(((File[])files)[0], "Image-" + i + ".webp");
                if (file.exists()) {
                    file.delete();
                }
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // The quality argument is 1 on the 0 to 100 scale.
                    temp1.compress(Bitmap.CompressFormat.WEBP, 1, out);
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                {
                    handler.sendEmptyMessage(0);
                }
                break;

            case 5:
                try {
                    System.out.println("feedback_update_thread starts");
                    int permission =androidx.core.content.ContextCompat.checkSelfPermission(((Edit_selling_Product)context), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // Without the permission nothing is read or written, but the handler is still
                    // notified below.
                    if (permission == PackageManager.PERMISSION_GRANTED) {

                        // creating new sub-directory '/.saved_images'
                        ((File[])files)[0] = new File(Environment.getExternalStorageDirectory().toString() + "/.saved_images");
                        ((File[])files)[0].mkdirs();

                        // renumbering the images already in '/.saved_images'
                        String[] str_arr = ((File[])files)[0].list();
                        // Every existing file is decoded before any is deleted or rewritten, so
                        // writing Image-0.webp cannot overwrite a file that still has to be read.
                        Bitmap[] bitmaps = new Bitmap[str_arr.length];
                        for (int i = 0; i < str_arr.length; i++) {
                            bitmaps[i] = BitmapFactory.decodeFile(new File(((File[])files)[0], str_arr[i]).getPath());
                        }
                        // Only files that decoded are deleted; anything that is not an image stays
                        // in the folder, and its index is skipped when renaming.
                        for (int i = 0; i < str_arr.length; i++) {
                            if (bitmaps[i] != null) {
                                new File(((File[])files)[0], str_arr[i]).delete();
                            }
                        }
                        for (int i = 0; i < str_arr.length; i++) {
                            if (bitmaps[i] == null) {
                                continue;
                            }
                            // Each kept image is renamed by its index in the list() result, which
                            // has no guaranteed order. For example, entries Image-0.webp and
                            // Image-3.webp at indexes 0 and 1 become Image-0.webp and
                            // Image-1.webp.
                            File file = new File(((File[])files)[0], "Image-" + i + ".webp");
                            try (FileOutputStream out = new FileOutputStream(file)) {
                                bitmaps[i].compress(Bitmap.CompressFormat.WEBP, 1, out);
                                out.flush();
                                out.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // writing new set of images after them
                        for (int i = 0; i < ((Edit_selling_Product)context).selectedImages.size(); i++) {
                            // New images start at 5 minus remainingImageSlots. With 3 slots left,
                            // the first new image is Image-2.webp and the next is Image-3.webp,
                            // which overwrites any older file of that name.
                            int no=5-((Edit_selling_Product)context).remainingImageSlots;
                            Bitmap temp1 = BitmapFactory.decodeFile(((FileItem) ((Edit_selling_Product)context).selectedImages.get(i)).file.getPath());
                            File file = new File(((File[])files)[0], "Image-" + (no+i) + ".webp");
                            if (file.exists()) {
                                file.delete();
                            }
                            try (FileOutputStream out = new FileOutputStream(file)) {
                                temp1.compress(Bitmap.CompressFormat.WEBP, 1, out);
                                out.flush();
                                out.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        ((Edit_selling_Product)context).selectedImages.clear();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                handler.sendEmptyMessage(0);
                break;

            // Handles any mode above 5. It writes Forum_Activity's questionList entries, each cast
            // to FileItem, like mode 4, but under external storage and behind the permission
            // check.
            default:
                try {
                    System.out.println("feedback_update_thread starts");
                    int permission =androidx.core.content.ContextCompat.checkSelfPermission(((Forum_Activity)context), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permission == PackageManager.PERMISSION_GRANTED) {

                        // creating new sub-directory '/.saved_images'
                        ((File[])files)[0] = new File(Environment.getExternalStorageDirectory().toString() + "/.saved_images");
                        ((File[])files)[0].mkdirs();

                        // deleting files i already had in '/.saved_images'
                        String[] str_arr = ((File[])files)[0].list();
                        // As in mode 4, the folder is emptied first, so only this run's images
                        // remain, named Image-0.webp upward by list position.
                        for (int i = 0; i < str_arr.length; i++) {
                            new File(((File[])files)[0], str_arr[i]).delete();
                        }

                        // writing new set of images to '/.saved_images'
                        for (int i = 0; i < ((Forum_Activity)context).questionList.size(); i++) {

                            Bitmap temp1 = BitmapFactory.decodeFile(((FileItem) ((Forum_Activity)context).questionList.get(i)).file.getPath());
                            File file = new File(((File[])files)[0], "Image-" + i + ".webp");
                            if (file.exists()) {
                                file.delete();
                            }

                            try (FileOutputStream out = new FileOutputStream(file)) {
                                temp1.compress(Bitmap.CompressFormat.WEBP, 1, out);
                                out.flush();
                                out.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // As in every case, the handler is told after the try whether or not the write
                // succeeded.
                handler.sendEmptyMessage(0);
                break;

        }
    }
}
