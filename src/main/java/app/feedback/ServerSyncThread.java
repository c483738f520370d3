/*
 * Runs one blocking server request for an AllStoryFragment2 on a background thread and stores the
 * outcome in that fragment's fields. Type 0 fetches a page of articles using fragment.page as the
 * cursor. It turns each JSON row into a ForumItem with a reformatted publish time and replaces
 * fragment.stories on the UI thread. Type 1 sends an edit and any other type sends a delete, and
 * both record the server's status in fragment.sortOrder. Each case, whether its request succeeds
 * or throws an exception, ends by sending message 0 to the handler, which then posts a
 * UiTaskRunner to the UI thread.
 */
package app.feedback;

import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.forum.support.ForumItem;
import app.network.ApiClient;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ServerSyncThread extends Thread {

    /**
     * 0 selects the article-list request and 1 selects the edit request. Every other value,
     * negatives included, runs the delete request.
     */
    public final int type;
    /**
     * Declared as Handler, but the constructor accepts only a UiMessageHandler. That handler
     * ignores the message's what and picks its task from its own what field, so the 0 sent here
     * selects nothing.
     */
    public final Handler handler;
    public final AllStoryFragment2 fragment;

    public ServerSyncThread(AllStoryFragment2 fragment,
                            UiMessageHandler handler,
                            int type) {
        super();
        this.type = type;
        this.fragment = fragment;
        this.handler = handler;
    }

    /**
     * start() runs this on a new thread. Calling run() directly would make the network request on
     * the caller's thread.
     */
    @Override
    public final void run() {
        FragmentActivity activity;
        switch (type){
            case 0:
                try {
                    activity = fragment.getActivity();
                    ApiClient api = new ApiClient(activity);
                    String url = "https://service.example/app/post_area/view_userid_yourPage.php";
                    String methodName = "my_artical";
                    // The current page value is sent as the request parameter: "0" for a fresh
                    // load, and after a load the last articalid received.
                    String response = api.sendRequest( url,  fragment.page, methodName);
                    String TAG = fragment.tag;
                    Log.e(TAG, "Response from url: " + response);

                    // A null response, or later an empty array, leaves every fragment field as it
                    // was. The handler is still notified below.
                    if (response == null) {
                        Log.e(TAG, "Couldn't get json from server.");
                    } else {
                        try {
                            JSONArray array = new JSONArray(response);

                            // check JSONArray NoData
                            if (array.length() > 0) {
                                JSONObject object = array.getJSONObject(0);

                                // Only the first row is checked for the NoData marker. getString
                                // throws when the key is absent, so a page of real rows must also
                                // carry a NoData key with some other value, or the JSONException
                                // catch drops the page. The marker sets pageCount to 1 and leaves
                                // stories and page unchanged.
                                if (object.getString("NoData").equals("NoData")) {

                                    fragment.pageCount = 1;
                                } else {
                                    // Builds the new list on a copy of the current stories and
                                    // swaps it in at the end. A row that fails partway therefore
                                    // leaves the shown list as it was rather than half-filled.
                                    ArrayList<ForumItem> items = new ArrayList<>(fragment.stories);
                                    String lastPage = fragment.page;

                                    int fetchedCount = 0;
                                    // Page "0" means a fresh load: the copy is emptied and
                                    // loadState and pageCount go back to 0, so the result holds
                                    // only this response's rows. For any other page, the else
                                    // branch parses rows the same way and appends them after the
                                    // existing stories.
                                    if (fragment.page.equals("0")) {
                                        items.clear();
                                        fragment.loadState = 0;
                                        fragment.pageCount = 0;

                                        while (fetchedCount < array.length()){
                                            JSONObject data = array.getJSONObject(fetchedCount);
                                            ForumItem item = new ForumItem();
                                            // Overwritten on every row, so after the loop page
                                            // is set to the last row's articalid.
                                            lastPage = data.getString("articalid");
                                            item.likeCount = data.getInt("articalid");
                                            item.question = data.getString("heading");
                                            item.author = data.getString("Name");
                                            item.category = data.getString("articles");
                                            item.status = data.getString("like");
                                            // PublisherDate is split on spaces. The first part is
                                            // read as yyyy-MM-dd and rewritten as dd-MM-yyyy. If
                                            // it does not parse, the stack trace is printed and
                                            // the first part is shown unchanged.
                                            String val = data.getString("PublisherDate");
                                            String[] val_arr = val.split(" ");
                                            DateFormat from = new SimpleDateFormat("yyyy-MM-dd");
                                            Date date = null;
                                            try {
                                                date = from.parse(val_arr[0]);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }

                                            DateFormat to = new SimpleDateFormat("dd-MM-yyyy");
                                            String date_value = date != null ? to.format(date) : val_arr[0];

                                            // val_arr[1] needs at least five characters, with the
                                            // hour at positions 0-1 and minutes at 3-4. A missing
                                            // time part throws and is caught by the outer catch,
                                            // dropping the whole page (the list keeps what it showed).
                                            String time = val_arr[1].substring(0, 2);

                                            String time_value = val_arr[1].substring(3, 5);

                                            // Worked examples of the 12-hour conversion: hour 14
                                            // with minutes 05 gives "02:05 pm", 12 stays "12" with
                                            // pm, and 00 becomes "12" with am. A morning hour such
                                            // as 09 becomes "9" with no leading zero, while
                                            // afternoon hours 13 to 21 become "01" to "09". Hour
                                            // text that is not a number throws
                                            // NumberFormatException, which the outer catch
                                            // handles.
                                            int hour = Integer.parseInt(time.toString());

                                            String am_pm = "";

                                            if (hour >= 12) {
                                                am_pm = "pm";
                                            } else {
                                                am_pm = "am";
                                            }

                                            if (hour > 12) {
                                                hour = hour - 12;
                                                if (hour < 10) {
                                                    time = "0" + hour;
                                                } else {
                                                    time = "" + hour;
                                                }
                                            } else {
                                                time = "" + (hour == 0 ? 12 : hour);
                                            }

                                            String dis_time = date_value + " " + time + ":" + time_value + " " + am_pm;

                                            item.date = dis_time;
                                            items.add(item);
                                            fetchedCount++;
                                        }
                                    } else {
                                        while (fetchedCount < array.length()){
                                            JSONObject data = array.getJSONObject(fetchedCount);
                                            ForumItem item = new ForumItem();
                                            lastPage = data.getString("articalid");
                                            item.likeCount = data.getInt("articalid");
                                            item.question = data.getString("heading");
                                            item.author = data.getString("Name");
                                            item.category = data.getString("articles");
                                            item.status = data.getString("like");
                                            String val = data.getString("PublisherDate");
                                            String[] val_arr = val.split(" ");
                                            DateFormat from = new SimpleDateFormat("yyyy-MM-dd");
                                            Date date = null;
                                            try {
                                                date = from.parse(val_arr[0]);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }

                                            DateFormat to = new SimpleDateFormat("dd-MM-yyyy");
                                            String date_value = date != null ? to.format(date) : val_arr[0];

                                            String time = val_arr[1].substring(0, 2);

                                            String time_value = val_arr[1].substring(3, 5);

                                            int hour = Integer.parseInt(time.toString());

                                            String am_pm = "";

                                            if (hour >= 12) {
                                                am_pm = "pm";
                                            } else {
                                                am_pm = "am";
                                            }

                                            if (hour > 12) {
                                                hour = hour - 12;
                                                if (hour < 10) {
                                                    time = "0" + hour;
                                                } else {
                                                    time = "" + hour;
                                                }
                                            } else {
                                                time = "" + (hour == 0 ? 12 : hour);
                                            }

                                            String dis_time = date_value + " " + time + ":" + time_value + " " + am_pm;

                                            item.date = dis_time;
                                            items.add(item);
                                            fetchedCount++;
                                        }
                                    }
                                    // The cursor becomes the last row's articalid: rows with ids
                                    // 41, 40 and 39 leave page at "39", which the next request
                                    // sends. page is set here on the worker thread, while the swap
                                    // of stories is posted to the UI thread.
                                    fragment.page = lastPage;
                                    // the list the adapter shows changes on the main thread only, as ListView requires
                                    fragment.getActivity().runOnUiThread(() -> { fragment.stories.clear(); fragment.stories.addAll(items); });
                                }
                            }

                        } catch (JSONException e) {
                            Log.e(TAG, "Json parsing error: " + e.getMessage());
                        }
                    }

                } catch (Exception e) {
                    // Any other exception, such as hour text that is not a number, is only
                    // printed. Control still reaches the message below, so the UI task runs even
                    // when nothing was loaded.
                    System.out.println(e.getMessage());
                }

                // Send all message here.
                handler.sendEmptyMessage(0);

                break;
            // Edit request: ApiClient is built with the fragment's category and selectedId, and
            // filterText is sent as the parameter with the edit_articals method name.
            case 1:
                try {
                    activity = fragment.getActivity();
                    ApiClient api = new ApiClient(activity, fragment.category, fragment.selectedId);
                    String url = "https://service.example/app/post_area/insert_yourpage.php";
                    String methodName = "edit_articals";
                    String response = api.sendRequest(url, fragment.filterText, methodName);

                    String tag = fragment.tag;
                    Log.e(tag, "Response from url: " + response);
                    Log.e(tag, "Response from url: " + fragment.filterText);

                    if (response == null) {
                        Log.e(tag, "Couldn't get json from server.");
                    } else {
                        try {
                            JSONArray jarray = new JSONArray(response);
                            if (jarray.length() > 0) {
                                JSONObject jo = jarray.getJSONObject(0);

                                // sortOrder records the outcome from the first object's status:
                                // exactly "success" gives "success" and any other value gives
                                // "unsuccess". A null response, an empty array or a JSON error
                                // leaves it unchanged, and a missing status key counts as a JSON
                                // error.
                                if (jo.getString("status").equals("success")) {
                                  fragment.sortOrder = "success";
                                } else {
                                   fragment.sortOrder = "unsuccess";
                                }
                            }
                        } catch (JSONException e) {
                            Log.e(tag, "Json parsing error: " + e.getMessage());
                        }
                    }

                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }

                // Send all message here.
                handler.sendEmptyMessage(0);
                break;
            // Delete request: the same as type 1 except for the delete_articleid method name, and
            // it also reports through sortOrder.
            default:
                try {
                    activity = fragment.getActivity();
                    ApiClient api = new ApiClient(activity, fragment.category, fragment.selectedId);
                    String url = "https://service.example/app/post_area/insert_yourpage.php";
                    String methodName = "delete_articleid";
                    String response = api.sendRequest(url, fragment.filterText, methodName);

                    String tag = fragment.tag;
                    Log.e(tag, "Response from url: " + response);
                    Log.e(tag, "Response from url: " + fragment.filterText);

                    if (response == null) {
                        Log.e(tag, "Couldn't get json from server.");
                    } else {
                        try {
                            JSONArray jarray = new JSONArray(response);
                            if (jarray.length() > 0) {
                                JSONObject jo = jarray.getJSONObject(0);

                                if (jo.getString("status").equals("success")) {
                                    fragment.sortOrder = "success";
                                } else {
                                    fragment.sortOrder = "unsuccess";
                                }
                            }
                        } catch (JSONException e) {
                            Log.e(tag, "Json parsing error: " + e.getMessage());
                        }
                    }

                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }

                // Send all message here.
                handler.sendEmptyMessage(0);
                break;
        }

    }


}
