/*
 * Runs one network request off the main thread for Answer_Acvtivity, with the request chosen by
 * action. It writes what it parses back into that activity's fields. Action 0 fills
 * activity.questions from the rows returned for activity.questionId. Action 1 sends an answer and
 * sets activity.title. Action 2 sends a request built from userName and pageTitle. Any other value
 * sends feedback and sets activity.title from the reply. Each branch catches its own exceptions
 * and then calls handler.sendEmptyMessage(0) after its try block, so a failed request still
 * produces the completion message for ResultHandler.
 */
package app.forum.support;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import app.network.ApiClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Answer_Acvtivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkThread extends Thread {
    public final int action;
    public final Answer_Acvtivity activity;
    /**
     * Held as a plain Handler, although the constructor only accepts a ResultHandler. That
     * handler's handleMessage is what turns the empty message into UI work.
     */
    public final Handler handler;

    public NetworkThread(Answer_Acvtivity activity, ResultHandler resultHandler, int action) {
        super();
        this.action = action;
        this.activity = activity;
        this.handler = resultHandler;
    }

    @Override
    public final void run() {
        int action = this.action;
        Handler handler = this.handler;
        Answer_Acvtivity activity = this.activity;
        switch (action) {
            case 0:
                try {
                    Context applicationContext = activity.getApplicationContext();
                    String tag = activity.logTag;
                    ApiClient apiClient = new ApiClient(applicationContext);
                    String response = apiClient.sendRequest("https://api.example/post_area/ques_ans.php", activity.questionId, "qustion_answer");
                    Log.e(tag, "Response from url===tag: " + response);
                    Log.e(tag, "Response from url===tag: " + activity.questionId);

                    if (response != null) {
                        try {
                            JSONArray jsonArray = new JSONArray(response);

                            // Get String from index of returned Json
                            if (jsonArray.length() > 0 && !jsonArray.getJSONObject(0).getString("NoData").equals("NoData")) {
                                int length = jsonArray.length();
                                for (int i = 0; i < length; i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    ForumItem forum = new ForumItem();
                                    // The answer id is kept in likeCount and the answer text in
                                    // question, reusing ForumItem fields as they stand.
                                    forum.likeCount = jsonObject.getInt("AnswerId");
                                    forum.question = jsonObject.getString("Answer");
                                    forum.author = jsonObject.getString("Name");
                                    // A negative like value is stored as "0". A non-numeric value
                                    // throws NumberFormatException, which bypasses the JSON catch
                                    // and reaches the outer catch. That ends the loop but keeps
                                    // the rows already added.
                                    if (Integer.parseInt(jsonObject.getString("like")) < 0) {
                                        forum.status = "0";
                                    } else {
                                        forum.status = jsonObject.getString("like");
                                    }
                                    // AnsweredDate is expected as yyyy-MM-dd, one space, then a
                                    // time beginning HH:mm. A value with no space makes arr_txt[1]
                                    // throw ArrayIndexOutOfBoundsException, which the outer catch
                                    // absorbs.
                                    String[] arr_txt = jsonObject.getString("AnsweredDate").split(" ");
                                    Date date = null;
                                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                    try {
                                        date = formatter.parse(arr_txt[0]);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
                                    // If the date part cannot be parsed, it is shown as received
                                    // instead of being reformatted to dd-MM-yyyy.
                                    String finalString = date != null ? newFormat.format(date) : arr_txt[0];
                                    // Fixed offsets are used: characters 0–1 are the hour and 3–4
                                    // the minutes, so the time must be zero-padded HH:mm.
                                    String hourString = arr_txt[1].substring(0, 2);
                                    String minuteString = arr_txt[1].substring(3, 5);
                                    int hour = Integer.parseInt(hourString);
                                    String hourText = String.valueOf(hour);
                                    String amPm = "am";
                                    if (hour >= 12) {
                                        amPm = "pm";
                                    }
                                    // Convert to a 12-hour clock
                                    if (hour > 12 || hour == 0) {
                                        hour = hour == 0 ? 12 : hour - 12;
                                        hourText = hour < 10 ? "0" + hour : "" + hour;
                                    }
                                    forum.date = finalString + " " + hourText + ":" + minuteString + " " + amPm;
                                    // Rows are appended to activity.questions from this worker
                                    // thread, and the list is not cleared here.
                                    activity.questions.add(forum);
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
                // This sits outside the try block, so the handler is notified whether or not the
                // request and parsing succeeded.
                handler.sendEmptyMessage(0);
                break;
            case 1:
                try {
                    Context applicationContext = activity.getApplicationContext();
                    String tag = activity.logTag;
                    // Action 1 gives activity.subject to the client and activity.questionId to the
                    // request.
                    ApiClient apiClient = new ApiClient(applicationContext, activity.subject);
                    String response = apiClient.sendRequest("https://api.example/post_area/insert_answer.php", activity.questionId, "insert_answer");
                    Log.e(tag, "Response from url: " + response);
                    Log.e(tag, "Response from url: " + activity.questionId);

                    if (response != null) {
                        try {
                            JSONArray jsonArray = new JSONArray(response);

                            // Get String from index of returned Json
                            if (jsonArray.length() > 0) {
                                // Any status other than "success" becomes "unsuccess". An empty
                                // array leaves title at its previous value.
                                String status = jsonArray.getJSONObject(0).getString("status");
                                if (status.equals("success")) {
                                    activity.title = "success";
                                } else {
                                    activity.title = "unsuccess";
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
                handler.sendEmptyMessage(0);
                break;
            case 2:
                try {
                    Context applicationContext = activity.getApplicationContext();
                    String tag = activity.logTag;
                    // Action 2 gives activity.description to the client and sends userName and
                    // pageTitle with the request. Nothing from the reply is written back to the
                    // activity.
                    ApiClient apiClient = new ApiClient(applicationContext, activity.description);
                    String response = apiClient.sendRequest("https://api.example/post_area/like_dislike.php", activity.userName, activity.pageTitle);
                    Log.e(tag, "Response from url: " + response);

                    if (response != null) {
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            // Get String from index of returned Json
                            if (jsonArray.length() > 0) {
                                jsonArray.getJSONObject(0).getString("a_like");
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
                handler.sendEmptyMessage(0);
                break;
            // Any action other than 0, 1 or 2 takes this feedback path.
            default:
                try {
                    Context applicationContext = activity.getApplicationContext();
                    String tag = activity.logTag;

                    // imageUrl carries the encoded text that FeedbackClickListener stored before
                    // calling uploadFile.
                    ApiClient apiClient = new ApiClient(applicationContext, activity.category, activity.imageUrl);
                    String response = apiClient.sendRequest("https://api.example/post_area/feedback.php", activity.extraText, activity.dateText);
                    Log.e(tag, "Response from url: " + response);

                    if (response != null) {
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            // Get String from index of returned Json
                            if (jsonArray.length() > 0) {
                                JSONObject jsonObject = jsonArray.getJSONObject(0);
                                // With an empty category, the reply is read as a count: below 3
                                // sets title to "inlimt", and 3 or more sets "exceed". For
                                // example, count 2 gives "inlimt" and 3 gives "exceed". With a
                                // category set, title is the reply's status string.
                                if (activity.category.equals("")) {
                                    int count = jsonObject.getInt("count");
                                    if (count < 3) {
                                        activity.title = "inlimt";
                                        System.out.println("123===" + activity.title);
                                    } else {
                                        activity.title = "exceed";
                                        System.out.println("123===" + activity.title);
                                    }
                                } else {
                                    activity.title = jsonObject.getString("status");
                                    System.out.println("123===" + activity.title);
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
                handler.sendEmptyMessage(0);
                break;
        }
    }
}
