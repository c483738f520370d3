/*
 * Runs one network load off the main thread, writes the result into a MimetecFragment's public
 * lists, then signals a FragmentHandler with empty message 0, also after a failure. A post load
 * sends fragment.selectedCategory and fragment.lastId, and the reply is applied on the UI thread.
 * There it replaces, keeps or extends the parallel lists titles, ids, descriptions and youtubeIds,
 * and moves lastId to the last id read. A category load parses its reply on this thread and fills
 * categories and categoryIds side by side. The fragment's paging fields are the shared state, so
 * they must be set before the thread starts.
 */
package mimetec;

import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import app.network.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Worker thread. Kind 0 fetches one page of posts after fragment.lastId, and any other kind
 * fetches the category list. Kind 0 writes the posts into the fragment's lists on the main
 * thread; the category lists are written from this thread.
 */
public final class ContentLoaderThread extends Thread {

    /**
     * Selects the branch in run: 0 loads posts, any other value loads categories. MimetecFragment
     * pairs each thread with a handler of the same kind.
     */
    public final int kind;
    public final MimetecFragment fragment;
    /**
     * Gets one empty message 0 at the end of either branch, also after a caught exception.
     */
    public final Handler handler;

    public ContentLoaderThread(MimetecFragment main2Activity, FragmentHandler handler_feed, int kind)
    {
        this.kind = kind;
        this.fragment = main2Activity;
        this.handler = handler_feed;
    }


    @Override
    public final void run()
    {

        switch (this.kind)
        {
            case 0:
                try
                {
                    // If the fragment is detached this is null, and the runOnUiThread call below
                    // throws. The outer catch prints the message, and the handler is still
                    // signalled.
                    FragmentActivity context = fragment.getActivity();
                    String category = fragment.selectedCategory;
                    // lastId works as the paging cursor, and "0" is what the code below treats as
                    // a first-page request. The category reaches the request through ApiClient's
                    // constructor.
                    String jsonStr = new ApiClient(context, category).sendRequest("https://backend.example/post_area/post_page.php", fragment.lastId, "mimetec");
                    Log.e(fragment.logTag, "Response from url: " + jsonStr);
                    // The reply is read into the lists on the main thread, ahead of the handler's
                    // message, so the list view never sees them change between its layouts.
                    context.runOnUiThread(() -> {
                    // A null reply is only logged; the lists and lastId keep their values.
                    if (jsonStr != null)
                    {
                        try
                        {
                            JSONArray posts = new JSONArray(jsonStr);
                            // An empty array changes nothing, not even loadState.
                            if (posts.length() > 0) {
                                // optString returns "" when the field is absent, so a normal first
                                // post fails this test and falls through to the post branches.
                                if (posts.getJSONObject(0).optString("NoData").equals("NoData"))
                                {
                                    // On a first page, the NoData marker empties the lists. On a
                                    // later page, loadState 1 records that no more posts came.
                                    if (fragment.lastId.equals("0"))
                                    {
                                        fragment.titles.clear();
                                        fragment.descriptions.clear();
                                        fragment.youtubeIds.clear();
                                        fragment.ids.clear();
                                        fragment.loadState = 0;
                                    }
                                    else
                                    {
                                        fragment.loadState = 1;
                                    }
                                }
                                else if (fragment.lastId.equals("0"))
                                {
                                    // A first page (a category pick, a refresh) pages over: the end
                                    // reached by an earlier list no longer holds.
                                    fragment.scrollListener.requestedAt = -1;
                                    if (fragment.ids.size() > 0) {
                                        JSONObject firstPost = posts.getJSONObject(0);
                                        // A matching first id keeps the lists and only resets
                                        // lastId. Example: with ids [12, 11, 10] and a reply
                                        // starting at 12, nothing is added and lastId becomes
                                        // "10". A different first id replaces the whole list with
                                        // this page.
                                        if (((Integer)fragment.ids.get(0)).intValue() != firstPost.getInt("id"))
                                        {
                                            fragment.titles.clear();
                                            fragment.descriptions.clear();
                                            fragment.youtubeIds.clear();
                                            fragment.ids.clear();
                                            fragment.loadState = 0;
                                            // Each post appends to all four lists at one index, so
                                            // position i in one list belongs with position i in
                                            // the others.
                                            for (int i = 0; i < posts.length(); i += 1)
                                            {
                                                JSONObject post = posts.getJSONObject(i);
                                                fragment.lastId = post.getString("id");
                                                fragment.ids.add(post.getInt("id"));
                                                fragment.titles.add(post.getString("title"));
                                                fragment.descriptions.add(post.getString("discription"));
                                                fragment.youtubeIds.add(post.getString("youtube_id"));
                                            }
                                        }
                                        else
                                        {
                                            // ids holds Integers; String.valueOf turns the last
                                            // one back into the string cursor the next request
                                            // sends.
                                            fragment.lastId = String.valueOf(fragment.ids.get(-1 + fragment.ids.size()));
                                        }
                                    }
                                    else
                                    {
                                        fragment.titles.clear();
                                        fragment.descriptions.clear();
                                        fragment.youtubeIds.clear();
                                        fragment.ids.clear();
                                        for (int i = 0; i < posts.length(); i += 1)
                                        {
                                            JSONObject post = posts.getJSONObject(i);
                                            fragment.lastId = post.getString("id");
                                            fragment.ids.add(post.getInt("id"));
                                            fragment.titles.add(post.getString("title"));
                                            fragment.descriptions.add(post.getString("discription"));
                                            fragment.youtubeIds.add(post.getString("youtube_id"));
                                        }
                                    }
                                }
                                else {
                                    // A later page appends after the existing entries. With lastId
                                    // "10" and a reply of ids 9 and 8, the lists gain two entries
                                    // and lastId becomes "8".
                                    for (int i = 0; i < posts.length(); i += 1) {
                                        JSONObject post = posts.getJSONObject(i);
                                        fragment.lastId = post.getString("id");
                                        fragment.ids.add(post.getInt("id"));
                                        fragment.titles.add(post.getString("title"));
                                        fragment.descriptions.add(post.getString("discription"));
                                        fragment.youtubeIds.add(post.getString("youtube_id"));
                                    }
                                }
                            }
                        }
                        catch (JSONException e)
                        {
                            // A malformed reply or a missing field stops the loop. Posts appended
                            // before the failure stay, and lastId points at the last post whose id
                            // was read.
                            Log.e(fragment.logTag, "Json parsing error: " + e.getMessage());
                        }
                    }
                    else
                    {
                        Log.e(fragment.logTag, "Couldn't get json from server.");
                    }
                    });
                }
                catch (Exception e)
                {
                    System.out.println(e.getMessage());
                }
                // Sent after runOnUiThread returns. The handler sits on the same looper as the
                // posted block, so its message is handled after the lists are written.
                handler.sendEmptyMessage(0);
                break;

            default:

                try {

                    System.out.println("feedback_update_thread starts");
                    // Same endpoint as the post request; here the action field of the JSON body
                    // picks the category list.
                    String appURL = "https://backend.example/post_area/post_page.php";
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("action", "get_youtubecate");
                    String result = ApiClient.postForm(appURL, jsonObject);

                    try {
                        String line = "";
                        BufferedReader traceR = new BufferedReader(new InputStreamReader(null, StandardCharsets.ISO_8859_1), 8);
                        traceR.readLine();
                        while ((line = traceR.readLine()) != null) {
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // Parsing comes before the lists are cleared, so a reply that is not a
                        // JSON array leaves the old categories in place.
                        JSONArray jsonArray = new JSONArray(result);
                        System.out.println("Update===" + result);
                        System.out.println("Update===1 " + jsonArray.length());

                        fragment.categoryIds.clear();

                        fragment.categories.clear();
                        // Index 0 is a fixed label with id 0, so spinner position p lines up with
                        // categoryIds.get(p), and the server's first category sits at position 1.
                        fragment.categories.add("அனைத்தும்");
                        fragment.categoryIds.add(0);
                        try {

                            // An entry that fails to parse ends the loop; the entries before it
                            // stay listed.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                fragment.categories.add(obj.getString("category"));
                                fragment.categoryIds.add(obj.getInt("id"));
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    System.out.println("feedback_update_thread ends");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sent from this worker thread; the handler receives it on its own looper.
                handler.sendEmptyMessage(0);
                break;
        }

    }
}
