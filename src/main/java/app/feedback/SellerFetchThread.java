/*
 * Runs one network task off the main thread for the seller-wanted screen and then signals its
 * handler. Kind 0 loads a page of wanted-item listings: it sends the activity's category and page
 * cursor, converts each JSON row into a SellerItem with a reformatted add date, builds the result
 * in a copy of the current list, and hands that copy to the UI thread to replace the shown items.
 * Any other kind asks the server whether the account for the stored mobile number is active and
 * records the answer in pendingText. Both paths read and write activity fields directly and end by
 * sending one empty message to the handler.
 */
package app.feedback;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import app.callbacks.SellerItem;
import app.network.ApiClient;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.New_Seller_Wanted_Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SellerFetchThread extends Thread {
    /**
     * Selects the task in run(): 0 for the listing fetch, any other value for the active-state
     * check.
     */
    public final int kind;
    public final New_Seller_Wanted_Activity activity;
    /**
     * Typed as Handler although the constructor accepts only a SellerWantedHandler; only
     * sendEmptyMessage(0) is used on it.
     */
    public final Handler handler;

    public SellerFetchThread(New_Seller_Wanted_Activity activity, SellerWantedHandler handler, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Stays null unless the response holds listing rows; null makes showRows leave the
                // visible list untouched, e.g. on a NoData reply, a null response or a parse error
                // before the copy is made.
                ArrayList<SellerItem> rows = null;
                try {

                    String category = activity.category;

                    ApiClient api_Handler = new ApiClient(activity, category);
                    String url = "https://backend.example/magalirmattum/post_area/seller_buyer_all.php";
                    // pageIndex is sent as the paging cursor: "0" marks the first page, and after
                    // a page is parsed it holds the bid of the last row received.
                    String index = activity.pageIndex;
                    String jsonStr = api_Handler.sendRequest(url, index,"wanted_items");

                    String tag = activity.tagName;

                    Log.e(tag, "Response from url: " + jsonStr);

                    if (jsonStr != null) {

                        try {
                            JSONArray jsonArray = new JSONArray(jsonStr);
                            // An empty array changes nothing, not even loadedCount.
                            if (jsonArray.length() > 0) {
                                JSONObject jsonObj2 = jsonArray.getJSONObject(0);
                                // The first object's NoData field decides the reply type: the
                                // value "NoData" means no more rows, so loadedCount becomes 1 and
                                // the list is left alone; any other value treats the whole array
                                // as listing rows.
                                if (jsonObj2.getString("NoData").equals("NoData")) {

                                    activity.loadedCount = 1;
                                } else {
                                    JSONArray con = jsonArray;
                                    int n = con.length();

                                    // New rows are built in a copy of sellerItems, so this thread
                                    // never modifies the list the UI reads; rows points at the
                                    // same copy so it can still be handed to showRows if a later
                                    // row fails.
                                    ArrayList<SellerItem> list = rows = new ArrayList<>(activity.sellerItems);
                                    SellerItem sellerItem;
                                    JSONObject jObj;

                                    // Tested once, before the loop overwrites pageIndex: the first
                                    // page empties the copy and resets retryCount, loadedCount and
                                    // the scroll listener's requestedAt to -1, while a later page
                                    // appends to the copied rows.
                                    if (activity.pageIndex.equals("0")) {
                                        list.clear();
                                        activity.retryCount = 0;
                                        activity.loadedCount = 0;
                                        activity.scrollListener.requestedAt = -1;

                                        for (int i = 0; i < n; i++) {
                                            jObj = (JSONObject) con.getJSONObject(i);
                                            sellerItem = new SellerItem();
                                            // Overwritten for every row, so after the loop the
                                            // cursor is the bid of the last row in the array, e.g.
                                            // rows with bids 30, 29, 28 leave pageIndex at "28".
                                            activity.pageIndex = jObj.getString("bid");
                                            sellerItem.bid = jObj.getString("bid");
                                            sellerItem.username = jObj.getString("username");
                                            sellerItem.category = jObj.getString("catgory");
                                            sellerItem.product = jObj.getString("product");
                                            sellerItem.quantity = jObj.getString("qnt");
                                            sellerItem.quality = jObj.getString("quality");
                                            sellerItem.imageUrl = jObj.getString("imageurl");
                                            sellerItem.district = jObj.getString("district");
                                            sellerItem.taluk = jObj.getString("taluk");
                                            sellerItem.other = jObj.getString("other");
                                            sellerItem.mobile = jObj.getString("mobile");


                                            String inputString = jObj.getString("adddate");
                                            // The add date must be a date and a time separated by
                                            // a space; without one, parts[1] throws, which skips
                                            // the JSON catch, lands in the outer catch and leaves
                                            // rows holding only the items added so far.
                                            String[] parts = inputString.split(" ");
                                            String part1 = parts[0];
                                            String part2 = parts[1];

                                            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                            Date date = null;
                                            try {
                                                // If the date part does not parse as yyyy-MM-dd, the
                                                // raw text is kept and the time is still converted.
                                                date = formatter.parse(part1);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }

                                            SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
                                            // A parsed date is rewritten day first, so yyyy-MM-dd
                                            // becomes dd-MM-yyyy.
                                            String finalDateString = date != null ? newFormat.format(date) : part1;

                                            // The time is read by position, hour from characters
                                            // 0–1 and minutes from 3–4, so it must be at least
                                            // five characters in HH:mm form; a shorter string or a
                                            // non-numeric hour throws and ends the loop through
                                            // the outer catch.
                                            String times = part2.substring(0, 2);
                                            String minits = part2.substring(3, 5);

                                            int a = Integer.parseInt(times);
                                            String min;
                                            String sd;

                                            // Hours 12 to 23 are pm and 0 to 11 are am.
                                            if (a >= 12) {
                                                sd = "pm";
                                            } else {
                                                sd = "am";
                                            }

                                            // Hours 13 to 23 lose 12 and are zero-padded, e.g.
                                            // 14:05 gives "02:05 pm" and 22:40 gives "10:40 pm";
                                            // hours 1 to 12 stay unpadded, e.g. 09:30 gives "9:30
                                            // am" and 12:15 gives "12:15 pm"; hour 0 becomes 12,
                                            // so 00:10 gives "12:10 am".
                                            if (a > 12) {
                                                a = a - 12;
                                                if (a < 10) {
                                                    min = "0" + a;
                                                } else {
                                                    min = "" + a;
                                                }
                                            } else {
                                                min = String.valueOf(a == 0 ? 12 : a);
                                            }
                                            sellerItem.addDate = finalDateString + " " + min + ":" + minits + " " + sd;
                                            list.add(sellerItem);
                                        }
                                    } else {
                                        // Later pages use the same per-row mapping and date
                                        // formatting as the first-page loop, appending after the
                                        // rows already copied from sellerItems.
                                        for (int i = 0; i < n; i++) {
                                            jObj = (JSONObject) con.getJSONObject(i);
                                            sellerItem = new SellerItem();
                                            // As in the first-page loop, the cursor ends at the
                                            // last row's bid.
                                            activity.pageIndex = jObj.getString("bid");
                                            sellerItem.bid = jObj.getString("bid");
                                            sellerItem.username = jObj.getString("username");
                                            sellerItem.category = jObj.getString("catgory");
                                            sellerItem.product = jObj.getString("product");
                                            sellerItem.quantity = jObj.getString("qnt");
                                            sellerItem.quality = jObj.getString("quality");
                                            sellerItem.imageUrl = jObj.getString("imageurl");
                                            sellerItem.district = jObj.getString("district");
                                            sellerItem.taluk = jObj.getString("taluk");
                                            sellerItem.other = jObj.getString("other");
                                            sellerItem.mobile = jObj.getString("mobile");


                                            String inputString = jObj.getString("adddate");
                                            String[] parts = inputString.split(" ");
                                            String part1 = parts[0];
                                            String part2 = parts[1];

                                            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                            Date date = null;
                                            try {
                                                date = formatter.parse(part1);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }

                                            SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
                                            String finalDateString = date != null ? newFormat.format(date) : part1;

                                            String times = part2.substring(0, 2);
                                            String minits = part2.substring(3, 5);

                                            int a = Integer.parseInt(times);
                                            String min;
                                            String sd;

                                            if (a >= 12) {
                                                sd = "pm";
                                            } else {
                                                sd = "am";
                                            }

                                            if (a > 12) {
                                                a = a - 12;
                                                if (a < 10) {
                                                    min = "0" + a;
                                                } else {
                                                    min = "" + a;
                                                }
                                            } else {
                                                min = String.valueOf(a == 0 ? 12 : a);
                                            }
                                            sellerItem.addDate = finalDateString + " " + min + ":" + minits + " " + sd;
                                            list.add(sellerItem);
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // A JSON error partway through the array keeps the rows added before
                            // it, and those are still shown below.
                            Log.e(tag, "Json parsing error: " + e.getMessage());
                        }
                    } else {
                        Log.e(tag, "Couldn't get json from server.");
                    }
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }

                // Reached on every path; rows is null unless a listing array got as far as the
                // copy step.
                showRows(rows);
                // Sent after success and failure alike, so the handler's follow-up runs once per
                // fetch.
                handler.sendEmptyMessage(0);
                break;

            default:
                try {

                    Context context = activity.getApplicationContext();

                    ApiClient api_handler = new ApiClient(context);
                    String url = "https://backend.example/magalirmattum/post_area/active_inactive.php";
                    // The number saved under the mobile_no preference identifies the account being
                    // checked.
                    String mobile = activity.preferenceHelper.getStringPref(activity.getApplicationContext(), "mobile_no");
                    String jsonStr = api_handler.sendRequest(url, mobile, "active_check");

                    String tag = activity.tagName;

                    Log.e(tag, "Response from url: " + jsonStr);

                    if (jsonStr != null) {
                        try {
                            JSONArray jArray = new JSONArray(jsonStr);
                            // Only the first object is read; an empty array leaves pendingText
                            // unchanged.
                            if (jArray.length() > 0) {
                                JSONObject jObject = jArray.getJSONObject(0);

                                // Any state other than "active" is recorded as "inactive"; a
                                // missing state field throws JSONException, which is logged, and
                                // pendingText keeps its old value.
                                if (jObject.getString("state").equals("active")) {
                                    activity.pendingText = "active";
                                } else {
                                    activity.pendingText = "inactive";
                                }
                            }
                        } catch (JSONException e) {
                            Log.e(tag, "Json parsing error: " + e.getMessage());
                        }
                    } else {
                        Log.e(tag, "Couldn't get json from server.");
                    }

                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }

                // Signals completion of the check whether or not pendingText changed.
                handler.sendEmptyMessage(0);
                break;
        }
    }

    /** The list the adapter shows changes on the main thread only, as ListView requires; null leaves it. */
    private void showRows(ArrayList<SellerItem> rows) {
        if (rows != null) {
            // Contents are swapped in place rather than replacing the field, so every holder of
            // the sellerItems reference sees the new rows.
            activity.runOnUiThread(() -> { activity.sellerItems.clear(); activity.sellerItems.addAll(rows); });
        }
    }
}
