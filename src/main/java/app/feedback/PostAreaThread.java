/*
 * A background thread runs one of three network requests, chosen by mode, for an AllStoryFragment,
 * and writes what it parses back into that fragment's fields. Mode 1 posts to the like endpoint
 * and only inspects the reply. Mode 0 fetches articles after the fragment's currentId cursor,
 * drops the current user's own posts, reformats each publish time and swaps the new list into the
 * fragment's items on the UI thread. Any other mode posts feedback and stores a status word in the
 * fragment's keyword. Every branch catches its exceptions and then sends empty message 0 to the
 * handler, so the caller is notified even when the request or parsing fails.
 */
package app.feedback;

import android.content.Context;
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

/**
 * Each instance runs one request, so a new thread is built for each request.
 */
public final class PostAreaThread extends Thread {
    /**
     * Receives empty message 0 once the selected request has finished, whether it succeeded or
     * not.
     */
    public final Handler handler;

    /**
     * The mode picks the branch in run: 0 loads articles, 1 posts a like, and any other value
     * posts feedback.
     */
    public PostAreaThread(AllStoryFragment allStoryFragment, UiHandler uiHandler, int mode) {
        this.mode = mode;
        this.owner = allStoryFragment;
        this.handler = uiHandler;
    }

    /**
     * The fragment's fields are read and written from this background thread; only the items list
     * is changed through runOnUiThread.
     */
    @Override
    public final void run() {
        Handler handler = this.handler;
        AllStoryFragment allStoryFragment = this.owner;
        switch (this.mode) {
            case 1: {
                try {
                    FragmentActivity activity = allStoryFragment.getActivity();
                    String tagName1 = allStoryFragment.tagName;
                    // The fragment's searchQuery, filterText and the "artical_like" tag go to the
                    // like endpoint; a null body is logged and nothing else happens.
                    String body = new ApiClient(activity, allStoryFragment.searchQuery).sendRequest("https://service.example/post_area/like_dislike.php", allStoryFragment.filterText, "artical_like");
                    Log.e(tagName1, "Response from url: " + body);
                    Log.e(tagName1, "Response from url: " + allStoryFragment.currentId);
                    if (body == null) {
                        Log.e(tagName1, "Couldn't get json from server.");
                    } else {
                        try {
                            final JSONArray contacts = new JSONArray(body);
                            if (contacts.length() > 0) {
                                contacts.getJSONObject(0).getString("like");
                            }
                        } catch (JSONException e) {
                            // Bad JSON is only logged, and the handler is still notified below.
                            Log.e(tagName1, "Json parsing error: " + e.getMessage());
                        }
                    }
                } catch (Exception e2) {
                    // Anything else, such as a detached fragment returning a null activity, ends
                    // up here and is printed rather than stopping the thread.
                    System.out.println(e2.getMessage());
                }
                handler.sendEmptyMessage(0);
                return;
            }
            case 0: {
                try {
                    int userFor;
                    String tagName2 = allStoryFragment.tagName;
                    // An empty user_id means no one is signed in, so userFor is 0; a value that is
                    // not numeric throws NumberFormatException, which the outer catch swallows, so
                    // nothing is loaded.
                    if (!allStoryFragment.helper.getStringPref(allStoryFragment.getActivity(), "user_id").equals("")) {
                        userFor = Integer.parseInt(allStoryFragment.helper.getStringPref(allStoryFragment.getActivity(), "user_id"));
                    } else {
                        userFor = 0;
                    }
                    FragmentActivity activity = allStoryFragment.getActivity();
                    String customer_url = "https://service.example/post_area/view_yourpage.php";
                    // The fragment's currentId is sent as the paging cursor; "0" asks for the
                    // first page.
                    String messageBody = new ApiClient(activity).sendRequest(customer_url, allStoryFragment.currentId, "all_articals");
                    Log.e(tagName2, "Response from url: " + messageBody);
                    if (messageBody == null) {
                        Log.e(tagName2, "Couldn't get json from server.");
                    } else {
                        try {
                            final JSONArray users = new JSONArray(messageBody);
                            if (users.length() > 0) {
                                // The server marks an empty result with a first object whose
                                // NoData field holds "NoData". A first object with no NoData key
                                // throws JSONException, which is logged below, so no items load.
                                if (!users.getJSONObject(0).getString("NoData").equals("NoData")) {
                                    // A copy is built here so the adapter's list is not changed
                                    // from this background thread.
                                    final ArrayList itemList = new ArrayList(allStoryFragment.items);
                                    // A cursor of "0" means a fresh load: the copy is emptied and
                                    // totalPages and offset are reset, so the new page replaces
                                    // the list instead of being added to it.
                                    if (allStoryFragment.currentId.equals("0")) {
                                        itemList.clear();
                                        allStoryFragment.totalPages = 0;
                                        allStoryFragment.offset = 0;
                                        int i = 0;
                                        while (i < users.length()) {
                                            JSONObject people = users.getJSONObject(i);
                                            try {
                                                // Posts whose userid matches the signed-in user are
                                                // skipped; when no one is signed in, only posts with
                                                // userid 0 are skipped.
                                                if (people.getInt("userid") != userFor) {
                                                    ForumItem item = new ForumItem();
                                                    // currentId moves forward to each kept article, so
                                                    // after the loop it holds the last kept id, which
                                                    // becomes the cursor for the next mode-0 request.
                                                    allStoryFragment.currentId = people.getString("articalid");
                                                    item.likeCount = people.getInt("articalid");
                                                    item.question = people.getString("heading");
                                                    item.author = people.getString("Name");
                                                    item.category = people.getString("articles");
                                                    item.status = people.getString("like");
                                                    // PublisherDate must hold a date, a space and a
                                                    // time. Without the time part, split[1] throws, and
                                                    // the catch below drops only this entry.
                                                    final String[] split = people.getString("PublisherDate").split(" ");
                                                    DateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                                                    Date body;
                                                    try {
                                                        body = sdf1.parse(split[0]);
                                                    } catch (ParseException e) {
                                                        e.printStackTrace();
                                                        // When parsing fails, body is null, and formatting
                                                        // null on the next line throws, so an entry with a
                                                        // bad date is dropped by the per-item catch instead
                                                        // of being shown.
                                                        body = null;
                                                    }
                                                    String ds = new SimpleDateFormat("dd-MM-yyyy").format(body);
                                                    // Fixed positions assume "HH:mm..." text: "15:07:00"
                                                    // gives hour "15" and minute "07".
                                                    String hourText = split[1].substring(0, 2);
                                                    String minuteText = split[1].substring(3, 5);
                                                    int intValue = Integer.parseInt(hourText);
                                                    String status = intValue == 0 ? "12" : String.valueOf(intValue);
                                                    // The hour becomes 12-hour text. "15:07" gives
                                                    // "03:07 pm" and "12:30" stays "12:30 pm". "09:05"
                                                    // gives "9:05 am" because String.valueOf drops the
                                                    // leading zero, and "00:15" gives "12:15 am".
                                                    String amPm = intValue >= 12 ? "pm" : "am";
                                                    // Afternoon hours are shown on a 12-hour clock
                                                    if (intValue > 12) {
                                                        intValue -= 12;
                                                        if (intValue < 10) {
                                                            status = "0" + intValue;
                                                        } else {
                                                            status = new StringBuilder().append("").append(intValue).toString();
                                                        }
                                                    }
                                                    // The result is the dd-MM-yyyy day followed by the
                                                    // 12-hour time, for example "<day> 03:07 pm".
                                                    item.date = new StringBuilder().append(ds).append(" ").append(status).append(":").append(minuteText).append(" ").append(amPm).toString();
                                                    itemList.add(item);
                                                }
                                            } catch (Exception e3) {
                                                // A failing entry is skipped and the loop goes on
                                                // with the next one, so one bad row does not lose
                                                // the whole page.
                                                System.out.println("error : " + e3);
                                            }
                                            i++;
                                        }
                                    } else {
                                        // For later pages, the parsed items are added after those
                                        // already in the copy. The parsing below is the same as in
                                        // the fresh-load loop, with the same hour and am/pm
                                        // conversion.
                                        int i = 0;
                                        while (i < users.length()) {
                                            final JSONObject people2 = users.getJSONObject(i);
                                            try {
                                                if (people2.getInt("userid") != userFor) {
                                                    ForumItem item2 = new ForumItem();
                                                    allStoryFragment.currentId = people2.getString("articalid");
                                                    item2.likeCount = people2.getInt("articalid");
                                                    item2.question = people2.getString("heading");
                                                    item2.author = people2.getString("Name");
                                                    item2.category = people2.getString("articles");
                                                    item2.status = people2.getString("like");
                                                    final String[] PublisherDate = people2.getString("PublisherDate").split(" ");
                                                    DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                                    Date body;
                                                    try {
                                                        body = sdf.parse(PublisherDate[0]);
                                                    } catch (ParseException e5) {
                                                        e5.printStackTrace();
                                                        // As in the first loop, a null date makes the format
                                                        // call throw, and the item is dropped.
                                                        body = null;
                                                    }
                                                    String ds2 = new SimpleDateFormat("dd-MM-yyyy").format(body);
                                                    String at2 = PublisherDate[1].substring(0, 2);
                                                    String minutes = PublisherDate[1].substring(3, 5);
                                                    int intValue = Integer.parseInt(at2);
                                                    String hours = intValue == 0 ? "12" : String.valueOf(intValue);
                                                    String amPm = intValue >= 12 ? "pm" : "am";
                                                    // Hours above 12 become 01 to 11 with a leading
                                                    // zero, and 12 keeps "12", as in the fresh-load
                                                    // loop.
                                                    if (intValue > 12) {
                                                        intValue -= 12;
                                                        if (intValue < 10) {
                                                            hours = "0" + intValue;
                                                        } else {
                                                            hours = "" + intValue;
                                                        }
                                                    }
                                                    item2.date = ds2 + " " + hours + ":" + minutes + " " + amPm;
                                                    itemList.add(item2);
                                                }
                                            } catch (Exception e6) {
                                                System.out.println("error : " + e6);
                                            }
                                            i++;
                                        }
                                    }
                                    // the list the adapter shows changes on the main thread only, as ListView requires
                                    activity.runOnUiThread(() -> { allStoryFragment.items.clear(); allStoryFragment.items.addAll(itemList); });
                                } else {
                                    // The NoData reply leaves items unchanged and sets offset to
                                    // 1.
                                    allStoryFragment.offset = 1;
                                }
                            }
                        } catch (JSONException e7) {
                            // A malformed reply, or a first object without the NoData key, leaves
                            // items and currentId as they were.
                            Log.e(tagName2, "Json parsing error: " + e7.getMessage());
                        }
                    }
                } catch (Exception e8) {
                    System.out.println(e8.getMessage());
                }
                // Sent after the UI-thread update has been queued.
                handler.sendEmptyMessage(0);
                return;
            }
            default: {
                try {
                    FragmentActivity activity = allStoryFragment.getActivity();
                    String tagName3 = allStoryFragment.tagName;
                    // sortOrder and titleText go to the client, and subtitle and contentType go to
                    // the feedback endpoint.
                    String body = new ApiClient((Context) activity, allStoryFragment.sortOrder, allStoryFragment.titleText).sendRequest("https://service.example/post_area/feedback.php", allStoryFragment.subtitle, allStoryFragment.contentType);
                    Log.e(tagName3, "Response from url: " + body);
                    if (body == null) {
                        Log.e(tagName3, "Couldn't get json from server.");
                    } else {
                        try {
                            final JSONArray likes = new JSONArray(body);
                            if (likes.length() > 0) {
                                final JSONObject data = likes.getJSONObject(0);
                                // When sortOrder is non-empty, the server's status text is used as
                                // it is. Otherwise the count sets the word: a count of 2 gives
                                // "inlimt" and a count of 3 or more gives "exceed".
                                if (!allStoryFragment.sortOrder.equals("")) {
                                    allStoryFragment.keyword = data.getString("status");
                                    System.out.println("123===" + allStoryFragment.keyword);
                                } else if (data.getInt("count") < 3) {
                                    allStoryFragment.keyword = "inlimt";
                                    System.out.println("123===" + allStoryFragment.keyword);
                                } else {
                                    allStoryFragment.keyword = "exceed";
                                    System.out.println("123===" + allStoryFragment.keyword);
                                }
                            }
                        } catch (JSONException e9) {
                            // A missing status or count field throws here, so keyword keeps its
                            // previous value.
                            Log.e(tagName3, "Json parsing error: " + e9.getMessage());
                        }
                    }
                } catch (Exception e10) {
                    System.out.println(e10.getMessage());
                }
                handler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * The fragment whose fields supply the request values and receive the parsed results.
     */
    public final AllStoryFragment owner;

    public final int mode;
}
