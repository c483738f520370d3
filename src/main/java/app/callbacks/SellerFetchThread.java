/*
 * Fetches seller listings off the main thread, posting a form to the seller API and turning the
 * JSON array reply into SellerItem rows for the hosting activity's list. Kind 0 loads a first
 * page: it starts a new row list and resets the activity's paging state. Any other kind loads the
 * next page: it starts from a copy of the rows already shown, sends the activity's lastId and
 * appends. Both paths hand their rows to showRows, which swaps them into the activity's list on
 * the UI thread, and then send empty message 0 to the handler. The activity's lastId, loadedCount,
 * pageIndex and sortIndex are written from this thread.
 */
package app.callbacks;

import android.os.Handler;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.network.ApiClient;
import app.ui.PostExecuteTask;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Vanga_New;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SellerFetchThread extends Thread {
    public final Activity_Vanga_New activity;
    public final String category;
    public final String product;
    public final String district;
    public final String taluk;
    public final String sort;
    public final Handler handler;
    /**
     * 0 for a first page, any other value for the next page.
     */
    public final int kind;

    /**
     * The handler is kept as a plain Handler; only sendEmptyMessage(0) is used on it.
     */
    public SellerFetchThread(Activity_Vanga_New activity, String category, String product, String district, String taluk, String sort, VangaUiHandler handler, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.category = category;
        this.product = product;
        this.district = district;
        this.taluk = taluk;
        this.sort = sort;
        this.handler = handler;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // kind 0 is built with district, taluk, sort, category and product in the string slots
                String district = this.category;
                String taluk = this.product;
                String sort = this.district;
                Activity_Vanga_New activity = this.activity;
                // Stays null if an exception is thrown before the reply parses as an array;
                // showRows then leaves the shown list as it is.
                ArrayList rows = null;
                try {
                    System.out.println("feedback_update_thread starts");
                    JSONObject jobj = new JSONObject();
                    jobj.put("action", "get_sellers");
                    // By the slot order noted above, this.taluk holds the category and this.sort
                    // the product.
                    jobj.put("category", this.taluk);
                    jobj.put("product", this.sort);
                    // District and taluk are URL-encoded before going into the form; category,
                    // product and sort are sent as they are.
                    jobj.put("district", URLEncoder.encode(district, "UTF-8"));
                    jobj.put("taluk", URLEncoder.encode(taluk, "UTF-8"));
                    jobj.put("sort", sort);
                    // lastId is printed here but, unlike in fetchSellers, not put in the request.
                    System.out.println("api values cat " + this.taluk + " pro " + this.sort + " dis " + district
                            + " tal " + taluk + " lastid " + activity.lastId + " sort " + sort);

                    String s = ApiClient.postForm("https://seller-api.example/post_area/new_seller_view.php", jobj);
                    StringBuilder content = new StringBuilder();
                    try {
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(null, StandardCharsets.ISO_8859_1), 8);
                        String str;
                        bufferedReader.readLine();
                        while ((str = bufferedReader.readLine()) != null) {
                            content.append(str);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // A reply that is not a JSON array throws JSONException here and is caught
                        // below with rows still null, so the shown list is left unchanged.
                        JSONArray jarr = new JSONArray(s);
                        System.out.println("Update===" + s);
                        System.out.println("Update===1 " + jarr.length());
                        // From here rows is an empty list, so an empty reply array or a NoData
                        // status clears the shown list.
                        rows = new ArrayList();
                        if (jarr.length() > 0) {
                            // Element 0 must carry a status key even when it is a data row;
                            // without one getString throws and the catch leaves rows empty.
                            if (jarr.getJSONObject(0).getString("status").equals("NoData")) {
                                // sortIndex is 1 after a NoData reply and 0 after rows arrive;
                                // PostExecuteTask with code 11 is run on the UI thread only in the
                                // NoData case.
                                activity.sortIndex = 1;
                                activity.runOnUiThread(new PostExecuteTask(this, 11));

                            } else {
                                activity.sortIndex = 0;
                                // A first page starts paging over: the end reached by an earlier
                                // list no longer holds.
                                activity.pageIndex = 0;
                                activity.scrollListener.requestedAt = -1;
                                // loadedCount adds up the rows received over all calls, so batches of
                                // 10 and then 5 give 15.
                                activity.loadedCount = activity.loadedCount + jarr.length();
                                for (int i = 0; i < jarr.length(); i++) {
                                    JSONObject jsonobject = jarr.getJSONObject(i);
                                    final SellerItem items = new SellerItem();
                                    activity.lastId = jsonobject.getInt("sid");
                                    items.sid = jsonobject.getString("sid");
                                    items.category = jsonobject.getString("catgory");
                                    items.product = jsonobject.getString("product");
                                    items.quantity = jsonobject.getString("qnt");
                                    items.rate = jsonobject.getString("rate");
                                    items.discount = jsonobject.getString("discount");
                                    items.imageUrl = jsonobject.getString("imageurl");
                                    // Chained assignment stores each of these values in two fields
                                    // of the row.
                                    items.district = items.districtName = jsonobject.getString("district");
                                    items.taluk = items.talukName = jsonobject.getString("taluk");
                                    items.details = jsonobject.getString("details");
                                    items.mobile = items.mobileNo = jsonobject.getString("mobile");
                                    items.place = items.placeName = jsonobject.getString("place");
                                    items.username = items.userName = jsonobject.getString("username");
                                    items.userid = jsonobject.getString("userid");
                                    // adddate is read as a date part, one space, then a time part
                                    // starting HH:mm.
                                    String s1 = jsonobject.getString("adddate");
                                    String[] str = s1.split(" ");
                                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                                    Date date = null;
                                    try {
                                        date = sdf1.parse(str[0]);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
                                    // If the date part doesn't parse as year-month-day it is shown
                                    // unchanged instead of as day-month-year.
                                    String output = date != null ? outputFormat.format(date) : str[0];
                                    // The time part must exist and have at least five characters
                                    // with a two-digit hour; otherwise indexing, substring or
                                    // parseInt throws, the outer catch skips the rest of the loop
                                    // and only rows built so far are shown.
                                    String hh = str[1].substring(0, 2);
                                    String mm = str[1].substring(3, 5);
                                    // ---------- Decode time 24 hrs to hh mm am/pm ---------------
                                    String aa = "am";
                                    int hour = Integer.parseInt(hh);
                                    String hrs = String.valueOf(hour);
                                    // 12 counts as pm and stays "12". 13 to 23 lose 12 and are
                                    // zero-padded, so 14 gives "02" and 22 gives "10". Hour 0 gives
                                    // "12"; other hours below 12 keep the parsed value unpadded, so
                                    // "09" gives "9".
                                    if (hour >= 12) {
                                        aa = "pm";
                                    }
                                    if (hour == 0) {
                                        hrs = "12";
                                    }
                                    if (hour > 12) {
                                        int hour1 = hour - 12;
                                        hrs = (hour1 < 10) ? "0" + hour1 : (hour1 + "");
                                    }
                                    // ----------- Ends here ---------------------
                                    String string = hrs + ":" + mm + " " + aa;

                                    // Day-month-year, a space, then the 12-hour time.
                                    items.timestamp = output + " " + string;

                                    rows.add(items);

                                    // This overwrites the sid stored at the top of the loop. After
                                    // the loop lastId equals the list length, and
                                    // fetchSellers sends that as lastid.
                                    activity.lastId = rows.size();
                                }
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    System.out.println("feedback_update_thread ends");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached after any caught exception as well as on success, so the handler
                // receives message 0 on every path that ends normally.
                showRows(rows);
                // The list update has already been queued on the UI thread when this message is
                // sent.
                handler.sendEmptyMessage(0);
                break;
            default:
                this.fetchSellers();
                break;
        }
    }

    /**
     * Loads the next page: rows start as a copy of the shown list, new rows are appended, and the
     * whole list replaces the shown one. Unlike kind 0 it sends lastid and reads each string field
     * from its named slot.
     */
    private void fetchSellers() {
        Activity_Vanga_New activity = this.activity;
        // Starting from a copy means a failed request or a NoData reply still shows the same rows
        // as before.
        ArrayList rows = new ArrayList(activity.items);
        try {
            System.out.println("feedback_update_thread starts");
            JSONObject jobj = new JSONObject();
            jobj.put("action", "get_sellers");
            jobj.put("category", category);
            jobj.put("product", product);
            jobj.put("district", URLEncoder.encode(district, "UTF-8"));
            jobj.put("taluk", URLEncoder.encode(taluk, "UTF-8"));
            // Sends the count of rows held after the last successful parse, as left in lastId by
            // this loop or kind 0's; a NoData reply leaves it unchanged.
            jobj.put("lastid", activity.lastId + "");
            jobj.put("sort", sort);

            String s = ApiClient.postForm("https://seller-api.example/post_area/new_seller_view.php", jobj);
            StringBuilder content = new StringBuilder();
            try {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(null, StandardCharsets.ISO_8859_1), 8);
                String str;
                bufferedReader.readLine();
                while ((str = bufferedReader.readLine()) != null) {
                    content.append(str);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                JSONArray jarr = new JSONArray(s);
                System.out.println("Update===2" + s);
                System.out.println("Update===3 " + jarr.length());
                if (jarr.length() > 0) {
                    // NoData sets pageIndex to 1 and appends nothing; any rows set it back to 0.
                    if (jarr.getJSONObject(0).getString("status").equals("NoData")) {
                        activity.pageIndex = 1;
                    } else {
                        activity.pageIndex = 0;
                        // Neither path in this class resets loadedCount, so it keeps counting
                        // across first-page loads too.
                        activity.loadedCount = activity.loadedCount + jarr.length();
                        for (int i = 0; i < jarr.length(); i++) {
                            JSONObject jsonobject = jarr.getJSONObject(i);
                            final SellerItem items = new SellerItem();
                            activity.lastId = jsonobject.getInt("sid");
                            items.sid = jsonobject.getString("sid");
                            items.category = jsonobject.getString("catgory");
                            items.product = jsonobject.getString("product");
                            items.quantity = jsonobject.getString("qnt");
                            items.rate = jsonobject.getString("rate");
                            items.discount = jsonobject.getString("discount");
                            items.imageUrl = jsonobject.getString("imageurl");
                            items.district = items.districtName = jsonobject.getString("district");
                            items.taluk = items.talukName = jsonobject.getString("taluk");
                            items.details = jsonobject.getString("details");
                            items.mobile = items.mobileNo = jsonobject.getString("mobile");
                            items.place = items.placeName = jsonobject.getString("place");
                            items.username = items.userName = jsonobject.getString("username");
                            items.userid = jsonobject.getString("userid");
                            String s1 = jsonobject.getString("adddate");
                            String[] str = s1.split(" ");
                            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                            Date date = null;
                            try {
                                date = sdf1.parse(str[0]);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
                            String output = date != null ? outputFormat.format(date) : str[0];
                            // Same parsing as in kind 0: a short or missing time part throws, and
                            // the outer catch keeps the rows appended so far.
                            String hh = str[1].substring(0, 2);
                            String mm = str[1].substring(3, 5);
                            // ---------- Decode time 24 hrs to hh mm am/pm ---------------
                            String aa = "am";
                            int hour = Integer.parseInt(hh);
                            String hrs = String.valueOf(hour);
                            if (hour >= 12) {
                                aa = "pm";
                            }
                            if (hour == 0) {
                                hrs = "12";
                            }
                            if (hour > 12) {
                                int hour1 = hour - 12;
                                hrs = (hour1 < 10) ? "0" + hour1 : (hour1 + "");
                            }
                            // ----------- Ends here ---------------------
                            String string = hrs + ":" + mm + " " + aa;
                            items.timestamp = output + " " + string;
                            rows.add(items);
                            // Because the copied rows are included, lastId becomes the total
                            // shown, so 10 earlier rows plus 5 new give 15.
                            activity.lastId = rows.size();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            System.out.println("feedback_update_thread ends");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // rows is never null here, so the shown list is replaced on every path, with at least the
        // rows it already held.
        showRows(rows);
        handler.sendEmptyMessage(0);
    }

    /** The list the adapter shows changes on the main thread only, as ListView requires; null leaves it. */
    private void showRows(ArrayList rows) {
        // Clearing and refilling the same list object keeps anything holding activity.items
        // pointing at it; rows is not changed after this call, so the UI thread sees the finished
        // list.
        if (rows != null) {
            activity.runOnUiThread(() -> { activity.items.clear(); activity.items.addAll(rows); });
        }
    }
}
