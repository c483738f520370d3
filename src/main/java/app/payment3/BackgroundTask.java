/*
 * Runs one network or file job on a worker thread, chosen by taskType, and ends by sending empty
 * message 0 to the given Handler. The three fields primary, secondary and payload are untyped, and
 * each branch of run casts them to what it expects, so the constructor arguments must match the
 * taskType. Results are not carried in the message. They are written into objects the caller
 * holds: the first slot of a String array, lists on a fragment, SQLite tables, or files under the
 * app's files directory. The handler should read those objects only after message 0 arrives, since
 * the writes happen on this thread.
 */
package app.payment3;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ParseException;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import app.marketplace.TraderListFragment;
import app.quadevik.NetworkHelper;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_selling_Product;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.kolangal_sirappu.kolangal_Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends Thread directly, so each instance can be started only once; a repeated job needs a new
 * instance.
 */
public final class BackgroundTask extends Thread {
    /**
     * Selects the branch of run: 0 payment request, 1 download for MainActivity, 2 read page text,
     * 3 category and product sync, 4 image refresh, 5 marketeer list, and any other value a
     * download for kolangal_Activity.
     */
    public final int taskType;
    /**
     * Meaning depends on taskType: the Context for prefs (0), the output file name (1 and
     * default), a NetworkHelper (3) or the district string (5).
     */
    public final Object primary;
    /**
     * Meaning depends on taskType: a PrefStore (0), a URL string (1, 2 and default), the request
     * JSONObject (3), a File array whose first element is the image folder (4) or the product id
     * (5).
     */
    public final Object secondary;
    /**
     * Meaning depends on taskType: a String array whose slot 0 receives the result (0, 2), the
     * image URLs (4), or the screen whose fields are filled (MainActivity, Add_selling_Product,
     * TraderListFragment, kolangal_Activity).
     */
    public final Object payload;
    /**
     * Receives only empty message 0 when the task ends, so the message alone does not tell success
     * from failure.
     */
    public final Handler handler;

    /**
     * Builds the payment task (type 0); the activity doubles as the Context for reading prefs, and
     * results must have at least one slot because the reply is stored in results[0].
     */
    public BackgroundTask(util.PrefStore helper, Activity activity, String[] results, DialogMessageHandler dialogHandler) {
        super();
        taskType = 0;
        secondary = helper;
        primary = activity;
        payload = results;
        handler = dialogHandler;
    }

    /**
     * Arguments go straight into the fields, so the caller must pass the objects the chosen
     * taskType branch casts them to.
     */
    public BackgroundTask(Object payload, Object secondary, Object primary, Handler handler, int taskType) {
        super();
        this.taskType = taskType;
        this.payload = payload;
        this.secondary = secondary;
        this.primary = primary;
        this.handler = handler;
    }

    /**
     * Puts the activity in primary and the serializable in secondary with results as payload, a
     * layout that matches types 2 and 4, where secondary is a URL string or a File array and
     * payload a String array.
     */
    public BackgroundTask(AppCompatActivity activity, Serializable serializable, String[] results, Handler handler, int taskType) {
        super();
        this.taskType = taskType;
        primary = activity;
        secondary = serializable;
        payload = results;
        this.handler = handler;
    }

    // Fetches the marketeer list and fills the fragment's lists with the entries.
    private void loadMarketeers() {
        Object payload = this.payload;
        // Labelled blocks route the outcome: if building or sending the request throws, control
        // breaks to l2 and only the message is printed; otherwise it reaches the parse step after
        // l3.
        l1: {
            Throwable exception;
            l2: {
                String response;
                Throwable exception1;
                l3: {
                    BufferedReader reader;
                    try {
                        Object networkHelper = NetworkHelper.instance;
                        JSONObject object = new JSONObject();
                        object.put("action", "get_marketeer");
                        // The user_id comes from the fragment's stored preference; concatenating
                        // with an empty string turns a null value into the text "null" instead of
                        // throwing.
                        object.put("user_id", "" + ((TraderListFragment) payload).prefs.getStringPref(((TraderListFragment) payload).getActivity(), "user_id"));
                        // districtId is the paging cursor: "0" asks for the first page, and any
                        // later value is the id of the last row received.
                        object.put("lastid", "" + ((TraderListFragment) payload).districtId);
                        object.put("product_id", "" + (String) this.secondary);
                        object.put("district", "" + (String) primary);
                        object.put("type", "a2z");
                        // Blocks this thread on the network call; if it throws, parsing is skipped
                        // and the exception message is printed before the handler is notified.
                        response = NetworkHelper.makeJsonServiceCall("https://app.example/magalirmattum/post_area/marketeer.php", object);
                        // Reading from a null stream always fails, so parsing continues from the catch path below.
                        try {
                            Charset charset = StandardCharsets.ISO_8859_1;
                            InputStreamReader streamReader = new InputStreamReader(null, charset);
                            reader = new BufferedReader(streamReader, 8);
                            reader.readLine();
                        } catch (Exception ex) {
                            exception1 = ex;
                            break l3;
                        }
                    } catch (Exception ex) {
                        exception = ex;
                        break l2;
                    }
                    while (true) {
                        String line;
                        try {
                            try {
                                line = reader.readLine();
                            } catch (Exception ex) {
                                exception1 = ex;
                                break;
                            }
                        } catch (Exception ex) {
                            exception = ex;
                            break l2;
                        }
                        line.getClass();
                    }
                }
                // Reached with response set; the exception recorded from the stream setup is
                // printed before parsing starts.
                try {
                    exception1.printStackTrace();
                    // A null response skips parsing and leaves the fragment's lists and state as
                    // they were, but the handler is still notified.
                    if (response != null) {
                        try {
                            JSONArray array = new JSONArray(response);
                            System.err.println("Update===" + response);
                            System.out.println("===  " + array.length());
                            // An empty array changes nothing: neither accountState nor the lists
                            // are touched.
                            if (array.length() > 0) {
                                // When the first element's NoData field equals "NoData",
                                // accountState becomes "NoData" on the first page (districtId "0")
                                // and "nodata_1" on later pages, and no rows are added.
                                if (array.getJSONObject(0).getString("NoData").equals("NoData")) {
                                    if (((TraderListFragment) payload).districtId.equals("0")) {
                                        ((TraderListFragment) payload).accountState = "NoData";
                                    } else {
                                        ((TraderListFragment) payload).accountState = "nodata_1";
                                    }
                                } else {
                                    // On the first page every list is cleared before filling, so a
                                    // refresh replaces old rows, while later pages append to what
                                    // is there.
                                    if (((TraderListFragment) payload).districtId.equals("0")) {
                                        ((TraderListFragment) payload).ids.clear();
                                        ((TraderListFragment) payload).names.clear();
                                        ((TraderListFragment) payload).productNames.clear();
                                        ((TraderListFragment) payload).priceList.clear();
                                        ((TraderListFragment) payload).phoneList.clear();
                                        ((TraderListFragment) payload).dateList.clear();
                                        ((TraderListFragment) payload).userDateList.clear();
                                        ((TraderListFragment) payload).addressList.clear();
                                        ((TraderListFragment) payload).imageList.clear();
                                        ((TraderListFragment) payload).titleList.clear();
                                        ((TraderListFragment) payload).districts.clear();
                                        ((TraderListFragment) payload).answerList.clear();
                                        ((TraderListFragment) payload).authorList.clear();
                                        ((TraderListFragment) payload).ratingList.clear();
                                        ((TraderListFragment) payload).timeList.clear();
                                        // a first page pages over: the end an earlier list reached no longer holds
                                        ((TraderListFragment) payload).lastPage = 0;
                                        ((TraderListFragment) payload).scrollListener.requestedAt = -1;
                                    }
                                    // Each row overwrites districtId with its own id, so after the
                                    // loop the cursor holds the last row's id: rows with ids 12,
                                    // 15 and 19 leave "19" to be sent as lastid on the next call.
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject jsonObject = array.getJSONObject(i);
                                        ((TraderListFragment) payload).districtId = jsonObject.getString("id");
                                        // Each row adds exactly one value to each of the fifteen
                                        // lists, keeping them parallel by index. List names do not
                                        // follow the JSON keys (market_name goes to productNames,
                                        // pname to priceList, ex_rate to phoneList and so on), so
                                        // readers must match by position.
                                        String id = jsonObject.getString("id");
                                        String name = jsonObject.getString("name");
                                        String marketName = jsonObject.getString("market_name");
                                        String productName = jsonObject.getString("pname");
                                        String exRate = jsonObject.getString("ex_rate");
                                        String quality = jsonObject.getString("quality");
                                        String description = jsonObject.getString("description");
                                        String userId = jsonObject.getString("userid");
                                        String product = jsonObject.getString("product");
                                        String phone = jsonObject.getString("phone");
                                        String district = jsonObject.getString("district");
                                        String taluk = jsonObject.getString("taluk");
                                        String altAddress = jsonObject.getString("alt_address");
                                        String date = jsonObject.getString("date");
                                        String altPhone = jsonObject.getString("alt_phone");
                                        System.out.println("==================id" + id);
                                        System.out.println("==================description" + description);
                                        System.out.println("==================phone" + phone);
                                        System.out.println("==================address" + altAddress);
                                        ((TraderListFragment) payload).ids.add(id);
                                        ((TraderListFragment) payload).names.add(name);
                                        ((TraderListFragment) payload).productNames.add(marketName);
                                        ((TraderListFragment) payload).priceList.add(productName);
                                        ((TraderListFragment) payload).phoneList.add(exRate);
                                        ((TraderListFragment) payload).dateList.add(quality);
                                        ((TraderListFragment) payload).userDateList.add(description);
                                        ((TraderListFragment) payload).addressList.add(userId);
                                        ((TraderListFragment) payload).imageList.add(product);
                                        ((TraderListFragment) payload).titleList.add(phone);
                                        ((TraderListFragment) payload).districts.add(district);
                                        ((TraderListFragment) payload).answerList.add(taluk);
                                        ((TraderListFragment) payload).authorList.add(altAddress);
                                        ((TraderListFragment) payload).ratingList.add(date);
                                        ((TraderListFragment) payload).timeList.add(altPhone);
                                    }
                                }
                            }
                        } catch (JSONException | ParseException ex) {
                            // A malformed reply or a missing key stops filling at that row; rows
                            // added before it stay in the lists and districtId keeps the last id
                            // set.
                            ex.printStackTrace();
                        }
                    }
                    // After a normal parse this skips the error print below.
                    break l1;
                } catch (Exception ex) {
                    exception = ex;
                }
            }
            // Reached when the request failed or parsing threw something other than a JSON or
            // parse error; the message is printed and control falls through to the notification.
            System.out.println(exception.getMessage());
        }
        // Sent on every path, so the handler must inspect accountState and the lists to see what
        // changed.
        handler.sendEmptyMessage(0);
    }

    /**
     * Downloads the URL in secondary to files/MMO/<primary> under kolangal_Activity's files
     * directory, storing the open connection in the activity's downloadConnection field.
     */
    private void downloadFile() {
        Object payload = this.payload;
        try {
            URLConnection connection = new URL((String) secondary).openConnection();
            ((kolangal_Activity) payload).downloadConnection = (HttpURLConnection) connection;
            ((kolangal_Activity) payload).downloadConnection.setRequestMethod("GET");
            ((kolangal_Activity) payload).downloadConnection.connect();
            System.out.println("error13" + ((kolangal_Activity) payload).downloadConnection.getResponseCode());
            Log.d("error12: ", "" + ((kolangal_Activity) payload).downloadConnection.getResponseCode());
            InputStream inputStream;
            // Only a 200 response yields a stream; otherwise inputStream stays null, the first
            // read below throws, and the catch sets isLoading on the activity.
            if (((kolangal_Activity) payload).downloadConnection.getResponseCode() == 200) {
                inputStream = ((kolangal_Activity) payload).downloadConnection.getInputStream();
            } else {
                Log.d("error12: ", "" + ((kolangal_Activity) payload).downloadConnection.getResponseCode());
                Log.d("ANDRO_ASYNC", "Lenght of file: " + ((kolangal_Activity) payload).downloadConnection.getResponseCode());
                inputStream = null;
            }
            connection.getContentLength();
            System.out.println("error13" + ((kolangal_Activity) payload).downloadConnection.getResponseCode());
            // Creates the MMO folder on first use; mkdirs also creates any missing parent folders.
            File file = new File(((kolangal_Activity) payload).getFilesDir(), "MMO");
            if (!file.exists()) {
                file.mkdirs();
            }
            // The file name comes from primary; FileOutputStream replaces any existing file of
            // that name.
            File outputFile = new File(file.getAbsolutePath(), "" + (String) this.primary);
            FileOutputStream outputStream = new FileOutputStream(outputFile);
            // Copies in 1 KB chunks until read returns -1 at end of stream, writing only bytesRead
            // bytes so a short final chunk adds no padding.
            byte[] buffer = new byte[1024];
            while (true) {
                int bytesRead = inputStream.read(buffer);
                if (bytesRead == -1) {
                    break;
                }
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();
            outputStream.close();
            inputStream.close();
        } catch (Exception ex) {
            // Any failure here (bad URL, non-200 reply, file error) sets isLoading on the activity
            // to true; the nested try keeps a failing cast of payload from escaping the thread.
            try {
                System.out.println("=======ssss : " + ex);
                Log.d("error1: ", "" + ex.getMessage());
                ((kolangal_Activity) payload).isLoading = true;
            } catch (Exception ex1) {
                System.out.println(ex1.getMessage());
            }
        }
        // Sent after success and failure alike; the handler reads isLoading and the file to tell
        // which.
        handler.sendEmptyMessage(0);
    }

    @Override
    public final void run() {
        // Copies the fields into locals, then dispatches on taskType; every branch sends its own
        // handler notification and returns.
        int taskType = this.taskType;
        InputStream inputStream = null;
        Object primary = this.primary;
        Handler handler = this.handler;
        Object secondary = this.secondary;
        Object payload = this.payload;
        switch (taskType) {
            // Requests a payment redirect: the stored campaign gets "_UPI" appended, the product
            // id and phone number come from prefs, and the server reply is stored in results[0].
            case 0:
                {
                    try {
                        System.out.println("feedback_update_thread starts");
                        Object networkHelper = NetworkHelper.instance;
                        ArrayList list = new ArrayList<>();
                        HashMap map = new HashMap<>();
                        map.put("action", "payment");
                        map.put("campaign", ((util.PrefStore) secondary).getString((Context) primary, "campaign") + "_UPI");
                        map.put("productid",
                                "" + ((util.PrefStore) secondary).getString((Context) primary, "PDR_STORE_BUY_product_id"));
                        map.put("phonenumber", "" + ((util.PrefStore) secondary).getString((Context) primary, "mobile_no"));
                        // makeServiceCall receives a list holding a single map of the form fields.
                        list.add(map);
                        ((String[]) payload)[0] = NetworkHelper.makeServiceCall("https://www.books.example/pdf_store/paytm/pgRedirect_gpay.php",
                                list);
                        System.out.println("feedback_update_thread ends " + ((String[]) payload)[0]);
                    } catch (Exception ex) {}
                    // Any exception above is swallowed, leaving results[0] unchanged, so the
                    // handler gets the same message either way.
                    handler.sendEmptyMessage(0);
                    return;
                }
            // Same download as downloadFile but for MainActivity: the connection goes into
            // httpConnection and a failure sets isDialogShown instead of isLoading.
            case 1:
                {
                    try {
                        String url = (String) secondary;
                        URLConnection connection = new URL(url).openConnection();
                        ((MainActivity) payload).httpConnection = (HttpURLConnection) connection;
                        ((MainActivity) payload).httpConnection.setRequestMethod("GET");
                        ((MainActivity) payload).httpConnection.connect();
                        System.out.println("error13" + ((MainActivity) payload).httpConnection.getResponseCode());
                        Log.d("error12: ", "" + ((MainActivity) payload).httpConnection.getResponseCode());
                        // A non-200 reply leaves inputStream null, so the copy loop throws and the
                        // catch path below runs.
                        if (((MainActivity) payload).httpConnection.getResponseCode() == 200) {
                            inputStream = ((MainActivity) payload).httpConnection.getInputStream();
                        } else {
                            Log.d("error12: ", "" + ((MainActivity) payload).httpConnection.getResponseCode());
                            Log.d("ANDRO_ASYNC", "Lenght of file: " + ((MainActivity) payload).httpConnection.getResponseCode());
                        }
                        connection.getContentLength();
                        System.out.println("error13" + ((MainActivity) payload).httpConnection.getResponseCode());
                        File filesDir = ((MainActivity) payload).getFilesDir();
                        File file = new File(filesDir, "MMO");
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        String absolutePath = file.getAbsolutePath();
                        // The target is files/MMO/<primary> in MainActivity's files directory.
                        String fileName = "" + (String) primary;
                        File outputFile = new File(absolutePath, fileName);
                        FileOutputStream outputStream = new FileOutputStream(outputFile);
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int bytesRead = inputStream.read(buffer);
                            if (bytesRead == -1) {
                                break;
                            }
                            outputStream.write(buffer, 0, bytesRead);
                        }
                        outputStream.flush();
                        outputStream.close();
                        inputStream.close();
                    } catch (Exception ex) {
                        // The nested try keeps a failing cast of payload from escaping the thread
                        // while the flag is set.
                        try {
                            System.out.println("=======ssss : " + ex);
                            Log.d("error1: ", "" + ex.getMessage());
                            ((MainActivity) payload).isDialogShown = true;
                        } catch (Exception ex1) {
                            System.out.println(ex1.getMessage());
                        }
                    }
                    handler.sendEmptyMessage(0);
                    return;
                }
            // Reads the text at the URL in secondary into results[0], joining lines with no
            // separator and dropping lines that are blank after trimming: lines "<p>", "  " and
            // "hi" give "<p>hi".
            case 2:
                {
                    StringBuffer buffer = new StringBuffer("");
                    try {
                        String url = (String) secondary;
                        InputStream urlStream = new URL(url).openStream();
                        InputStreamReader reader = new InputStreamReader(urlStream);
                        BufferedReader bufferedReader = new BufferedReader(reader);
                        while (true) {
                            String line = bufferedReader.readLine();
                            if (line == null) {
                                break;
                            }
                            if (line.trim().length() != 0) {
                                buffer.append(line);
                            }
                            System.out.println("linkkkk : " + buffer.toString());
                        }
                    } catch (IOException ex) {
                        // On an I/O error the text read so far is still stored below.
                        ex.printStackTrace();
                        System.out.println("linkkkk : " + ex);
                    }
                    // payload must be a String array with at least one slot.
                    String[] results = (String[]) payload;
                    results[0] = buffer.toString();
                    System.out.println("linkkk=== " + Html.fromHtml(results[0]));
                    System.out.println("linkkk123=== " + results[0]);
                    new Message().obj = buffer.toString();
                    handler.sendEmptyMessage(0);
                    return;
                }
            // Syncs the local category and product tables: adds mode and action to the caller's
            // JSONObject, which stays changed after the call, posts it, then rewrites the tables
            // from the reply.
            case 3:
                {
                    l3: {
                        Throwable exception;
                        l4: {
                            String response;
                            Throwable exception1;
                            l5: {
                                BufferedReader reader;
                                try {
                                    System.out.println("feedback_update_thread starts");
                                    new ArrayList<>(1);
                                    ((JSONObject) secondary).put("mode", "category");
                                    ((JSONObject) secondary).put("action", "search");
                                    // primary must be a NetworkHelper here.
                                    NetworkHelper networkHelper = (NetworkHelper) primary;
                                    JSONObject requestObject = (JSONObject) secondary;
                                    networkHelper.getClass();
                                    response = NetworkHelper.makeJsonServiceCall("https://app.example/magalirmattum/post_area/seller_buyer_all.php",
                                            requestObject);
                                    // Reading from a null stream always fails, so parsing continues from the catch path below.
                                    try {
                                        Charset charset = StandardCharsets.ISO_8859_1;
                                        InputStreamReader streamReader = new InputStreamReader(null, charset);
                                        reader = new BufferedReader(streamReader, 8);
                                        reader.readLine();
                                    } catch (Exception ex) {
                                        exception1 = ex;
                                        break l5;
                                    }
                                } catch (Exception ex) {
                                    exception = ex;
                                    break l4;
                                }
                                while (true) {
                                    String line;
                                    try {
                                        try {
                                            line = reader.readLine();
                                        } catch (Exception ex) {
                                            exception1 = ex;
                                            break;
                                        }
                                    } catch (Exception ex) {
                                        exception = ex;
                                        break l4;
                                    }
                                    line.getClass();
                                }
                            }
                            try {
                                exception1.printStackTrace();
                                try {
                                    // Element 0 of the reply carries the category array; every
                                    // later element carries a product array.
                                    JSONArray array = new JSONArray(response);
                                    System.out.println("Update===" + response);
                                    System.out.println("Update===1 " + array.length());
                                    // Set once the product table is emptied, so products from
                                    // several later elements add up instead of each deleting the
                                    // ones before: elements 1 and 2 with 3 and 4 products leave 7
                                    // rows.
                                    boolean productsCleared = false;
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject jsonObject = array.getJSONObject(i);
                                        if (i == 0) {
                                            JSONArray jsonArray = jsonObject.getJSONArray("category");
                                            // An empty category array keeps the old table; a
                                            // non-empty one deletes it and refills it row by row.
                                            if (jsonArray.length() > 0) {
                                                ((Add_selling_Product) payload).database
                                                        .execSQL("DELETE from sale_buy_category_table");
                                                for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                                                    JSONObject itemObject = jsonArray.getJSONObject(i1);
                                                    ContentValues values = new ContentValues();
                                                    values.put("id", itemObject.getString("id"));
                                                    // The server's cname field is stored in the category
                                                    // column.
                                                    values.put("category", itemObject.getString("cname"));
                                                    ((Add_selling_Product) payload).database
                                                            .insert("sale_buy_category_table", null, values);
                                                    System.out.println("Update===2 " + jsonArray.length());
                                                }
                                            }
                                        } else {
                                            JSONArray jsonArray = jsonObject.getJSONArray("product");
                                            if (jsonArray.length() > 0) {
                                                if (!productsCleared) {
                                                    ((Add_selling_Product) payload).database
                                                            .execSQL("DELETE from sale_buy_product_table");
                                                    productsCleared = true;
                                                }
                                                // Each product row keeps its id, pname as product,
                                                // cid and imgurl.
                                                for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                                                    JSONObject itemObject = jsonArray.getJSONObject(i1);
                                                    ContentValues values = new ContentValues();
                                                    values.put("id", itemObject.getString("id"));
                                                    values.put("product", itemObject.getString("pname"));
                                                    values.put("cid", itemObject.getString("cid"));
                                                    values.put("imgurl", itemObject.getString("imgurl"));
                                                    ((Add_selling_Product) payload).database
                                                            .insert("sale_buy_product_table", null, values);
                                                    System.out.println("Update===3 " + jsonArray.length());
                                                }
                                            }
                                        }
                                    }
                                } catch (JSONException ex) {
                                    // A JSON error stops the sync at that row; rows already
                                    // written stay, and the tables may be partly refilled.
                                    ex.printStackTrace();
                                }
                                System.out.println("feedback_update_thread ends");
                                break l3;
                            } catch (Exception ex) {
                                exception = ex;
                            }
                        }
                        // Reached when the request failed or a non-JSON error, such as one from
                        // the database, escaped parsing.
                        exception.printStackTrace();
                    }
                    handler.sendEmptyMessage(0);
                    return;
                }
            // Refreshes an image folder: empties the folder in secondary[0], then downloads each
            // URL in payload and saves it as Image-<index>.webp.
            case 4:
                {
                    try {
                        System.out.println("feedback_update_thread starts");
                        // list returns bare names, so each is resolved against the folder; a null
                        // result for a missing folder throws here and skips all downloads.
                        String[] fileNames = ((File[]) secondary)[0].list();
                        for (int i = 0; i < fileNames.length; i++) {
                            File file = ((File[]) secondary)[0];
                            String fileName = fileNames[i];
                            new File(file, fileName).delete();
                        }
                        for (int i = 0; i < ((String[]) payload).length; i++) {
                            Bitmap bitmap;
                            try {
                                String url = ((String[]) payload)[i];
                                // An I/O error or undecodable data leaves bitmap null; compress
                                // then throws inside its own try, so later URLs are still
                                // processed.
                                bitmap = BitmapFactory.decodeStream(new URL(url).openConnection().getInputStream());
                            } catch (IOException ex) {
                                System.out.println(ex.getMessage());
                                bitmap = null;
                            }
                            // File names follow URL position: the third URL becomes Image-2.webp,
                            // so readers can map files back to URLs by index.
                            String imageName = "Image-" + i + ".webp";
                            File file = ((File[]) secondary)[0];
                            File imageFile = new File(file, imageName);
                            if (imageFile.exists()) {
                                imageFile.delete();
                            }
                            // try-with-resources closes the stream even when compress throws.
                            try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                                // WEBP at quality 1, on the 0 to 100 scale, gives small files at
                                // the cost of image detail.
                                bitmap.compress(Bitmap.CompressFormat.WEBP, 1, outputStream);
                                outputStream.flush();
                                outputStream.close();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Sent even if the folder could not be listed or every download failed.
                    handler.sendEmptyMessage(0);
                    return;
                }
            // Both helpers send the handler message themselves, so these branches just return.
            case 5:
                loadMarketeers();
                return;
            default:
                downloadFile();
                return;
        }
    }
}
