/*
 * Downloads a PDF into app-private storage, or asks a seller listing service for matching
 * products, on a worker thread, then reports back through a Handler. The three constructors fill
 * one shared set of fields whose meaning depends on type. For downloads they hold a file name,
 * folder name, owner, a one-slot String array for the result path, a URL and an expected size. For
 * the search they hold category, product, screen, district, taluk and sort order. run branches
 * once on type, and each branch ends with an empty message 0, so callers start the thread and wait
 * for that message before reading the path slot or the screen's list.
 */
package app.payment3;

import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.jalvovio.ProductPdfAdapter;
import app.network.ApiClient;
import app.callbacks.WantedProductHandler;
import downloader.FileDownloader;
import brinoria.pdf.store.library.WebDetails;
import brinoria.pdf.store.library.WebDetailsSingle;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_wanted_product;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DownloadThread extends Thread {


    // Picks the task: 0 WebDetails, 1 WebDetailsSingle, 2 ProductPdfAdapter, anything else the wanted product search
    public final int type;

    /**
     * For types 0 and 1 the first field names the file and the second the folder; type 2 swaps
     * these roles, and the search sends them as category and product.
     */
    public final String pathPartOrCategory, pathPartOrProduct;
    public final Handler handler;
    /**
     * resultOrScreen is the String[] whose slot 0 receives the PDF path, or the Add_wanted_product
     * screen; ownerOrSort supplies the files directory for downloads, or is the sort text for the
     * search.
     */
    public final Object resultOrScreen, ownerOrSort;
    /**
     * Download URL and expected size as decimal text, or district and taluk for the search.
     */
    public final String urlOrDistrict, sizeOrTaluk;

    /**
     * run casts the activity to WebDetails for type 0 and to WebDetailsSingle for type 1; any
     * other class throws inside that branch's try, so nothing is downloaded but the message is
     * still sent.
     */
    public DownloadThread(
            String fileName, AppCompatActivity activity, String folderName,
            String[] pdfUrlResult,
            String urlLink, String actualSizeFloat,
            MessageHandler handler, int type) {
        this.type = type;
        this.pathPartOrCategory = fileName;
        this.pathPartOrProduct = folderName;
        this.ownerOrSort = activity;
        this.resultOrScreen = pdfUrlResult;
        this.urlOrDistrict = urlLink;
        this.sizeOrTaluk = actualSizeFloat;
        this.handler = handler;
    }


    /**
     * Always type 2; folderName comes before fileName here, the reverse of the first constructor.
     */
    public DownloadThread(ProductPdfAdapter productPdfAdapter, String folderName, String fileName, String[] pdfUrlResult, String urlLink, String actualSizeFloat, MessageHandler handler) {
        this.type = 2;
        this.ownerOrSort = productPdfAdapter;
        this.pathPartOrCategory = folderName;
        this.pathPartOrProduct = fileName;
        this.resultOrScreen = pdfUrlResult;
        this.urlOrDistrict = urlLink;
        this.sizeOrTaluk = actualSizeFloat;
        this.handler = handler;
    }

    /**
     * Type 3 is handled by the default branch of run; district and taluk are blank and results are
     * ordered by st.id descending.
     */
    public DownloadThread(Add_wanted_product add_wanted_product, String category, String product, WantedProductHandler wantedProductHandler) {
        this.type = 3;
        this.resultOrScreen = add_wanted_product;
        this.pathPartOrCategory = category;
        this.pathPartOrProduct = product;
        this.urlOrDistrict = "";
        this.sizeOrTaluk = "";
        this.ownerOrSort = "st.id desc";
        this.handler = wantedProductHandler;
    }

    @Override
    public final void run() {

        switch (type) {
            case 0: {
                try {
                    System.out.println("feedback_update_thread starts");
                    File folderFile = new File(((WebDetails) ownerOrSort).getFilesDir(), pathPartOrProduct);
                    // mkdir creates one directory level and its result is ignored, so an existing
                    // folder passes and the folder name must be a single path segment.
                    folderFile.mkdir();
                    // The path goes into the caller's slot before any download, so it is set even
                    // when the download later fails.
                    File pdfFile = new File(folderFile, pathPartOrCategory);
                    ((String[]) resultOrScreen)[0] = pdfFile.toString();
                    if (!pdfFile.exists()) {

                        try {

                            // An IOException here is only printed; the download is still
                            // attempted.
                            pdfFile.createNewFile();

                        } catch (IOException e) {

                            e.printStackTrace();
                        }
                        FileDownloader.download(urlOrDistrict, pdfFile);
                    } else {
                        // a size mismatch means the stored copy is incomplete, so it is fetched again
                        if (pdfFile.length() != (int) Float.valueOf(sizeOrTaluk).floatValue()) {
                            try {

                                // createNewFile leaves an existing file as it is, so replacing the
                                // stale bytes is up to FileDownloader.download.
                                pdfFile.createNewFile();

                            } catch (IOException e) {

                                e.printStackTrace();
                            }
                            FileDownloader.download(urlOrDistrict, pdfFile);
                        }

                    }

                    System.out.println("feedback_update_thread ends");

                } catch (Exception e) {
                    // failures are ignored; the handler is notified either way
                }

                handler.sendEmptyMessage(0);
                break;
            }

            case 1: {


                try {
                    System.out.println("feedback_update_thread starts");
                    File folderFile = new File(((WebDetailsSingle) ownerOrSort).getFilesDir(), pathPartOrProduct);
                    folderFile.mkdir();
                    File pdfFile = new File(folderFile, pathPartOrCategory);
                    ((String[]) resultOrScreen)[0] = pdfFile.toString();
                    if (!pdfFile.exists()) {

                        try {

                            pdfFile.createNewFile();

                        } catch (IOException e) {

                            e.printStackTrace();
                        }
                        FileDownloader.download(urlOrDistrict, pdfFile);
                    } else {
                        // The size text is parsed as a float and truncated: "2048.7" gives 2048,
                        // so a 2048-byte file is kept and a 2000-byte one is fetched again.
                        // Non-numeric text throws NumberFormatException into the outer catch and
                        // skips the refresh.
                        if (pdfFile.length() != (int) Float.valueOf(sizeOrTaluk).floatValue()) {
                            try {

                                pdfFile.createNewFile();

                            } catch (IOException e) {

                                e.printStackTrace();
                            }
                            FileDownloader.download(urlOrDistrict, pdfFile);
                        }

                    }

                    System.out.println("feedback_update_thread ends");

                } catch (Exception e) {
                    // failures are ignored; the handler is notified either way
                }

                handler.sendEmptyMessage(0);
                break;
            }

            case 2:

                try {
                    System.out.println("feedback_update_thread starts");
                    // The files directory comes from the adapter's activity field; here
                    // pathPartOrCategory is the folder and pathPartOrProduct the file.
                    File folderFile = new File(((ProductPdfAdapter) ownerOrSort).activity.getFilesDir(), pathPartOrCategory);
                    folderFile.mkdir();
                    File pdfFile = new File(folderFile, pathPartOrProduct);
                    ((String[]) resultOrScreen)[0] = pdfFile.getAbsolutePath();
                    if (!pdfFile.exists()) {

                        try {

                            pdfFile.createNewFile();

                        } catch (IOException e) {

                            e.printStackTrace();
                        }
                        FileDownloader.download(urlOrDistrict, pdfFile);
                    } else {
                        if (pdfFile.length() != (int) Float.valueOf(sizeOrTaluk).floatValue()) {
                            try {

                                pdfFile.createNewFile();

                            } catch (IOException e) {

                                e.printStackTrace();
                            }
                            FileDownloader.download(urlOrDistrict, pdfFile);
                        }

                    }

                    System.out.println("feedback_update_thread ends");

                } catch (Exception e) {
                    // failures are ignored; the handler is notified either way
                }

                handler.sendEmptyMessage(0);

                break;


            default: {

                BufferedReader bufferedReader = null;
                try {
                    System.out.println("feedback_update_thread starts");

                    new ArrayList<>(1);
                    // category and product are sent as given, while district and taluk are
                    // URL-encoded as UTF-8 first; lastid is always "0".
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("category", pathPartOrCategory);
                    jsonObject.put("product", pathPartOrProduct);
                    jsonObject.put("district", URLEncoder.encode(urlOrDistrict, "UTF-8"));
                    jsonObject.put("taluk", URLEncoder.encode(sizeOrTaluk, "UTF-8"));
                    jsonObject.put("lastid", "0");
                    // Only the third constructor stores a String in ownerOrSort; any other object
                    // makes this cast throw into the outer catch before the request is made.
                    jsonObject.put("sort", (String) ownerOrSort);
                    String result = ApiClient.postForm("https://seller-api.example/post_area/new_seller_view.php", jsonObject);
                    try {
                        // no input stream is supplied, so this reader reads nothing; the reply is in result
                        bufferedReader = new BufferedReader(new InputStreamReader(null, StandardCharsets.ISO_8859_1), 8);
                        bufferedReader.readLine();
                        while (bufferedReader.readLine() != null) {
                            // remaining lines are read and discarded
                        }

                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    try {
                        try {

                            // A reply that is not a JSON array throws here, before the clear
                            // below, so the screen keeps its previous imagePaths.
                            JSONArray jsonArray = new JSONArray(result);
                            System.out.println("Update===" + result);
                            System.out.println("Update===1 " + jsonArray.length());
                            ((Add_wanted_product) resultOrScreen).imagePaths.clear();
                            // An empty array leaves imagePaths cleared and posts nothing to the UI
                            // thread.
                            if (jsonArray.length() > 0) {
                                // Element 0 must carry a NoData field. The value NoData posts
                                // StepDoneRunnable(4) to the UI thread, any other value means real
                                // rows, and a missing field throws into the catch with the list
                                // left empty.
                                if (jsonArray.getJSONObject(0).getString("NoData").equals("NoData")) {
                                    ((Add_wanted_product) resultOrScreen).runOnUiThread(new callbacks.StepDoneRunnable(4));

                                } else {


                                    // Each row adds its product string in array order; a row
                                    // without one throws and ends the loop, keeping the rows
                                    // already added.
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject object = jsonArray.getJSONObject(i);

                                        ((Add_wanted_product) resultOrScreen).imagePaths.add(object.getString("product"));
                                    }
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        System.out.println("feedback_update_thread ends");

                    } catch (Exception e2) {
                        e2.printStackTrace();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sent after every outcome, since the failures above are caught; this thread does
                // not touch imagePaths after this point.
                handler.sendEmptyMessage(0);
                break;
            }
        }
    }
}
