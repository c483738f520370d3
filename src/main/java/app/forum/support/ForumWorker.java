/*
 * Runs Forum_Activity's network work off the UI thread, in one of two modes fixed at construction.
 * Mode 0 posts the user's question as a multipart request and stores "success" or "unsuccess" in
 * pendingTitle. When questionList is non-empty, that request also attaches files from the
 * .saved_images folder under external storage. Any other mode asks the server whether the stored
 * mobile number is active and stores the answer in pendingText. Every path, failures included,
 * ends with sendEmptyMessage(0) on the ForumHandler, and the activity fields are written before
 * that message is sent.
 */
package app.forum.support;

import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

import app.network.ApiClient;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Forum_Activity;

import org.json.JSONArray;
import org.json.JSONException;

import network.MultipartRequest;

public final class ForumWorker extends Thread {
    public final int mode;
    public final Forum_Activity activity;
    public final Handler handler;

    public ForumWorker(Forum_Activity activity, ForumHandler forumHandler, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.handler = forumHandler;
    }

    public final void run() {
        Handler handler = this.handler;
        Forum_Activity askQuestion_Activity = this.activity;
        switch (this.mode) {
            case 0:
                try {
                    String filepath = Environment.getExternalStorageDirectory().toString() + "/.saved_images";
                    File dir = new File(filepath);
                    // mkdirs runs first so the folder exists before dir.list() is called below;
                    // list() returns null for a path that is not a directory.
                    dir.mkdirs();
                    MultipartRequest reqEntity = new MultipartRequest("https://app.example/post_area/insert_question.php");
                    reqEntity.addField("userid", askQuestion_Activity.prefs.getStringPref(askQuestion_Activity.getApplicationContext(), "user_id"));
                    // The question text comes from the activity's pendingUrl field.
                    reqEntity.addField("question", askQuestion_Activity.pendingUrl);
                    // questionList only decides whether files are sent; the files themselves are
                    // every entry in the folder, not the list's items.
                    if (askQuestion_Activity.questionList.size() > 0) {
                        String[] files = dir.list();
                        for (String name : files) {
                            reqEntity.addFile(new File(dir, name));
                        }
                    } else {
                        // With no images, an empty uploaded_file[] field is still sent in their
                        // place.
                        reqEntity.addField("uploaded_file[]", "");
                    }
                    ArrayList<String> replyLines = reqEntity.send();
                    System.out.println("SERVER REPLIED:" + replyLines);
                    String lastLine = null;
                    // Only the last reply line is parsed. For example, lines ["<br>",
                    // "[{\"status\":\"success\"}]"] leave the JSON array as lastLine, and
                    // pendingTitle becomes "success".
                    for (String line : replyLines) {
                        lastLine = line;
                        System.out.println("==============line" + line);
                    }
                    if (lastLine != null) {
                        JSONArray json = new JSONArray(lastLine);
                        // An empty array leaves pendingTitle unchanged, as does a reply with no
                        // lines.
                        if (json.length() > 0) {
                            if (json.getJSONObject(0).getString("status").equals("success")) {
                                askQuestion_Activity.pendingTitle = "success";
                            } else {
                                askQuestion_Activity.pendingTitle = "unsuccess";
                            }
                        }
                        System.out.println("==============line2222" + null);
                    }
                    handler.sendEmptyMessage(0);
                    return;
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                        System.out.println("printf : " + e);
                        // The nested try ensures the message is still sent if dismissing the
                        // progress dialog throws.
                        askQuestion_Activity.progressDialog.dismiss();
                        handler.sendEmptyMessage(0);
                        return;
                    } catch (Exception e2) {
                        System.out.println(e2.getMessage());
                        handler.sendEmptyMessage(0);
                        return;
                    }
                }
            default:
                try {
                    String loginResponse;
                    ApiClient loginClient = new ApiClient(askQuestion_Activity.getApplicationContext());
                    String LOG_TAG = askQuestion_Activity.tag;
                    // The stored mobile number, not the user id, identifies the account for this
                    // check, with "active_check" as the request's third argument.
                    loginResponse = loginClient.sendRequest("https://app.example/post_area/active_inactive.php", askQuestion_Activity.prefs.getStringPref(askQuestion_Activity.getApplicationContext(), "mobile_no"), "active_check");
                    Log.e(LOG_TAG, "Response from url: " + loginResponse);
                    if (loginResponse != null) {
                        try {
                            JSONArray jsonArray = new JSONArray(loginResponse);
                            if (jsonArray.length() > 0) {
                                // Any state other than "active" is stored as "inactive"; a missing
                                // state key throws JSONException, which is logged and leaves
                                // pendingText unchanged.
                                if (jsonArray.getJSONObject(0).getString("state").equals("active")) {
                                    askQuestion_Activity.pendingText = "active";
                                } else {
                                    askQuestion_Activity.pendingText = "inactive";
                                }
                            }
                        } catch (JSONException e3) {
                            Log.e(LOG_TAG, "Json parsing error: " + e3.getMessage());
                        }
                    } else {
                        Log.e(LOG_TAG, "Couldn't get json from server.");
                    }
                    handler.sendEmptyMessage(0);
                    return;
                } catch (Exception ex) {
                    System.out.println(ex.getMessage());
                    handler.sendEmptyMessage(0);
                    return;
                }
        }
    }
}
