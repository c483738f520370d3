/*
 * Runs one server request off the main thread for New_Seller_Activity and writes the result into
 * that activity's fields, choosing the request from the mode given at construction. Mode 0 and any
 * unknown mode fetch the seller status and item count for the stored user_id. Mode 1 fetches
 * whether the stored mobile number is active. Mode 2 fetches a page of seller items using the
 * pageIndex value, builds the new list in a copy and swaps it into activity.sellerItems on the
 * main thread through showRows. Each mode finishes by sending empty message 0 to the handler,
 * whether or not the request succeeded, so the handler side runs after every attempt.
 */
package app.feedback;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import app.callbacks.SellerItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.New_Seller_Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network.ApiClient;

public final class SellerFetchThread2 extends Thread {
    public final int mode;
    public final New_Seller_Activity activity;
    public final Handler handler;

    /**
     * The handler parameter is typed SellerHandler but stored as a plain Handler, and only
     * sendEmptyMessage(0) is called on it.
     */
    public SellerFetchThread2(New_Seller_Activity activity, SellerHandler handler, int mode) {
        super();

        this.mode = mode;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                try {
                    Context c = activity.getApplicationContext();

                    String baseHost = "https://app-server.example/magalirmattum/";
                    String seller = baseHost + "post_area/seller_count.php";
                    ApiClient byu = new ApiClient(c);
                    String data = byu.sendRequest(seller, activity.preferenceHelper.getStringPref(activity.getApplicationContext(), "user_id"), "seller_count");

                    Log.e(activity.tagName, "Response from url: " + data);
                    if (data != null) {
                        try {
                            JSONArray arra = new JSONArray(data);
                            // Only the first object of the returned array is read, and an empty
                            // array leaves sellerStatus and itemCount unchanged.
                            if (arra.length() > 0) {
                                JSONObject jsonobject = arra.getJSONObject(0);
                                // These fields are written from this background thread before the
                                // handler message is sent below.
                                activity.sellerStatus = jsonobject.getString("Status");
                                activity.itemCount = jsonobject.getInt("count");
                            }
                        } catch (JSONException e) {
                            Log.e(activity.tagName, "Json parsing error: " + e.getMessage());
                        }
                    } else {
                        Log.e(activity.tagName, "Couldn't get json from server.");
                    }
                } catch (Exception e) {
                    // Any other failure, such as one from the network call, is only printed, and
                    // the handler message below is still sent.
                    System.out.println(e.getMessage());
                }
                handler.sendEmptyMessage(0);
                return;
            case 1:
                try {
                    Context c1 = activity.getApplicationContext();

                    String baseHost = "https://app-server.example/magalirmattum/";
                    String seller1 = baseHost + "post_area/active_inactive.php";
                    ApiClient byu = new ApiClient(c1);
                    String data = byu.sendRequest(seller1, activity.preferenceHelper.getStringPref(activity.getApplicationContext(), "mobile_no"), "active_check");

                    Log.e(activity.tagName, "Response from url: " + data);
                    if (data != null) {
                        try {
                            JSONArray arra = new JSONArray(data);
                            if (arra.length() > 0) {
                                JSONObject jsonobject = arra.getJSONObject(0);
                                // Any state other than exactly "active", including another letter
                                // case, is stored as "inactive". An empty array or a parse error
                                // leaves pendingText as it was.
                                if (jsonobject.getString("state").equals("active")) {
                                    activity.pendingText = "active";
                                } else {
                                    activity.pendingText = "inactive";
                                }
                            }
                        } catch (JSONException e) {
                            Log.e(activity.tagName, "Json parsing error: " + e.getMessage());
                        }
                    } else {
                        Log.e(activity.tagName, "Couldn't get json from server.");
                    }
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
                handler.sendEmptyMessage(0);
                return;
            case 2:
                // rows stays null unless a data page gets as far as the copy below, and a null
                // value makes showRows leave the list alone.
                ArrayList rows = null;
                try {
                    ApiClient r = new ApiClient(activity);
                    String seller2 = "https://app-server.example/magalirmattum/post_area/seller_buyer_all.php";


                    // The request sends the current pageIndex, which the loops below set to the
                    // sid of the last row received.
                    String data = r.sendRequest(seller2, activity.pageIndex, "seller_items");
                    Log.e(activity.tagName, "Response from url: " + data);
                    if (data != null) {
                        try {
                            JSONArray arr = new JSONArray(data);
                            SellerItem item;
                            // An empty array ends the thread with only the handler message, and
                            // the list is not touched.
                            if (arr.length() <= 0) {
                                handler.sendEmptyMessage(0);
                                return;
                            }
                            // A first object whose NoData field equals "NoData" ends paging:
                            // pageOffset becomes 1 and the list is left as it is. A first object
                            // without that key throws a JSONException, which is caught below, so
                            // no rows are shown for that page.
                            if (!arr.getJSONObject(0).getString("NoData").equals("NoData")) {
                                // the first page replaces the list, later pages are appended
                                boolean delete = activity.pageIndex.equals("0");
                                // The copy is filled here and swapped into activity.sellerItems
                                // only on the main thread, so the list that is shown is not
                                // changed from this thread.
                                ArrayList sellerItems = rows = new ArrayList(activity.sellerItems);
                                int i;
                                JSONObject obj;
                                Date d;
                                SimpleDateFormat dateFormat;
                                if (delete) {
                                    try {
                                        sellerItems.clear();
                                        // Along with clearing the copy, a first page resets
                                        // retryCount and pageOffset to 0 and sets the scroll
                                        // listener's requestedAt to -1.
                                        activity.retryCount = 0;
                                        activity.pageOffset = 0;
                                        activity.scrollListener.requestedAt = -1;
                                        for (i = 0; i < arr.length(); i++) {
                                            obj = arr.getJSONObject(i);
                                            item = new SellerItem();
                                            // pageIndex is overwritten on every row, so after the
                                            // loop it holds the last row's sid, which becomes the
                                            // value the next request sends.
                                            activity.pageIndex = obj.getString("sid");
                                            item.id = item.productId = obj.getString("sid");
                                            item.name = obj.getString("name");
                                            item.category = obj.getString("catgory");
                                            item.product = item.subcategory = obj.getString("product");
                                            item.quantity = obj.getString("qnt");
                                            item.rate = item.amount = obj.getString("rate");
                                            item.discount = obj.getString("discount");
                                            item.imageUrl = obj.getString("imageurl");
                                            item.district = obj.getString("district");
                                            item.taluk = obj.getString("taluk");
                                            item.details = obj.getString("details");
                                            item.mobile = obj.getString("mobile");
                                            item.place = obj.getString("place");
                                            item.log = obj.getString("log").toString();
                                            item.dateDiff = obj.getInt("Datediff");
                                            // adddate must be a date and a time separated by one
                                            // space, with the time starting HH:mm, because date[1]
                                            // and the fixed substrings below assume that shape.
                                            // Otherwise the index or number error skips the JSON
                                            // catches and reaches the outer catch, which still
                                            // shows the rows parsed so far.
                                            String[] date = obj.getString("adddate").split(" ");
                                            dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                            try {
                                                // When the date part fails to parse, d is null and
                                                // the raw date text is kept in place of the
                                                // dd-MM-yyyy form.
                                                d = dateFormat.parse(date[0]);
                                            } catch (ParseException pe) {
                                                pe.printStackTrace();
                                                d = null;
                                            }

                                            // Worked example for the time part: 14:30 gives "02:30
                                            // pm", 09:05 gives "9:05 am", 12:10 gives "12:10 pm",
                                            // and 00:15 gives "12:15 am".
                                            String date2 = d != null ? (new SimpleDateFormat("dd-MM-yyyy")).format(d) : date[0];
                                            String hour = date[1].substring(0, 2);
                                            String minute = date[1].substring(3, 5);
                                            int hour24hrsInt = Integer.parseInt(hour);
                                            String aMpM;
                                            aMpM = "am";
                                            if (hour24hrsInt < 12) {
                                                aMpM = "am";
                                            } else {
                                                aMpM = "pm";
                                            }

                                            // Hours above 12 lose 12, hour 0 becomes 12 on the
                                            // next line, and 12 itself stays 12.
                                            int hour12hrsInt = hour24hrsInt > 12 ? hour24hrsInt - 12 : hour24hrsInt;
                                            String hour12hrs = String.valueOf(hour12hrsInt == 0 ? 12 : hour12hrsInt);
                                            // Only the afternoon hours 13 to 23 get a leading
                                            // zero; morning hours and 12 stay unpadded.
                                            if (hour24hrsInt > 12) {
                                                if (hour12hrsInt < 10) {
                                                    hour12hrs = "0" + hour12hrsInt;
                                                } else {
                                                    hour12hrs = "" + hour12hrsInt;
                                                }
                                            }
                                            item.date = date2 + " " + hour12hrs + ":" + minute + " " + aMpM;
                                            sellerItems.add(item);
                                        }
                                    } catch (JSONException e) {
                                        Log.e(activity.tagName, "Json parsing error: " + e.getMessage());
                                    }
                                } else {
                                    try {
                                        for (i = 0; i < arr.length(); i++) {
                                            obj = arr.getJSONObject(i);
                                            item = new SellerItem();
                                            activity.pageIndex = obj.getString("sid");
                                            item.id = item.productId = obj.getString("sid");
                                            item.name = obj.getString("name");
                                            item.category = obj.getString("catgory");
                                            item.product = item.subcategory = obj.getString("product");
                                            item.quantity = obj.getString("qnt");
                                            item.rate = item.amount = obj.getString("rate");
                                            item.discount = obj.getString("discount");
                                            item.imageUrl = obj.getString("imageurl");
                                            item.district = obj.getString("district");
                                            item.taluk = obj.getString("taluk");
                                            item.details = obj.getString("details");
                                            item.mobile = obj.getString("mobile");
                                            item.place = obj.getString("place");
                                            item.log = obj.getString("log").toString();
                                            item.dateDiff = obj.getInt("Datediff");
                                            String[] date = obj.getString("adddate").split(" ");
                                            dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                            try {
                                                d = dateFormat.parse(date[0]);
                                            } catch (ParseException pe) {
                                                pe.printStackTrace();
                                                d = null;
                                            }

                                            String date2 = d != null ? (new SimpleDateFormat("dd-MM-yyyy")).format(d) : date[0];
                                            String hour = date[1].substring(0, 2);
                                            String minute = date[1].substring(3, 5);
                                            int hour24hrsInt = Integer.parseInt(hour);
                                            String aMpM;
                                            aMpM = "am";
                                            // The conversion is the same as in the first-page
                                            // loop; for example, 13:45 gives pm, hour 13 minus 12
                                            // is 1, padded to "01", so the result is "01:45 pm".
                                            if (hour24hrsInt < 12) {
                                                aMpM = "am";
                                            } else {
                                                aMpM = "pm";
                                            }

                                            int hour12hrsInt;
                                            if (hour24hrsInt > 12) {
                                                hour12hrsInt = hour24hrsInt - 12;
                                            } else {
                                                hour12hrsInt = hour24hrsInt;
                                            }

                                            String hour12hrs = String.valueOf(hour12hrsInt == 0 ? 12 : hour12hrsInt);
                                            if (hour24hrsInt > 12) {
                                                if (hour12hrsInt < 10) {
                                                    hour12hrs = "0" + hour12hrsInt;
                                                } else {
                                                    hour12hrs = "" + hour12hrsInt;
                                                }
                                            }

                                            item.date = date2 + " " + hour12hrs + ":" + minute + " " + aMpM;
                                            sellerItems.add(item);
                                        }
                                    } catch (JSONException e) {
                                        Log.e(activity.tagName, "Json parsing error: " + e.getMessage());
                                    }
                                }
                            } else {
                                // pageOffset is set to 1 only on a NoData answer, and the next
                                // first-page load puts it back to 0.
                                activity.pageOffset = 1;
                                handler.sendEmptyMessage(0);
                                return;
                            }
                        } catch (JSONException e) {
                            Log.e(activity.tagName, "Json parsing error: " + e.getMessage());
                        }
                    } else {
                        Log.e(activity.tagName, "Couldn't get json from server.");
                    }
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
                // showRows posts the swap before the message is sent, so when the handler runs on
                // the main looper the new list is in place before the message is handled.
                showRows(rows);
                handler.sendEmptyMessage(0);
                return;
            default:
                // Any mode above 2 fetches the seller count the same way mode 0 does.
                fetchSellerCount();
        }
    }

    /** The list the adapter shows changes on the main thread only, as ListView requires; null leaves it. */
    private void showRows(ArrayList rows) {
        if (rows != null) {
            // Calling clear and then addAll keeps the same list object, so anything holding
            // activity.sellerItems sees the new rows.
            activity.runOnUiThread(() -> { activity.sellerItems.clear(); activity.sellerItems.addAll(rows); });
        }
    }

    /**
     * This makes the same request and parsing as mode 0, with the activity itself as the context,
     * and it sends message 0 at the end whatever the outcome.
     */
    private void fetchSellerCount() {
        try {
            String baseHost = "https://app-server.example/magalirmattum/";
            String url = baseHost + "post_area/seller_count.php";
            ApiClient apiClient = new ApiClient(activity);
            String s = apiClient.sendRequest(url, activity.preferenceHelper.getStringPref(activity, "user_id"), "seller_count");

            Log.e(activity.tagName, "Response from url: " + s);
            if (s != null) {
                try {
                    JSONArray jsonarray = new JSONArray(s);
                    if (jsonarray.length() > 0) {
                        JSONObject jsonobject = jsonarray.getJSONObject(0);
                        activity.sellerStatus = jsonobject.getString("Status");
                        activity.itemCount = jsonobject.getInt("count");
                    }
                } catch (JSONException e) {
                    Log.e(activity.tagName, "Json parsing error: " + e.getMessage());
                }
            } else {
                Log.e(activity.tagName, "Couldn't get json from server.");
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        handler.sendEmptyMessage(0);
    }
}
