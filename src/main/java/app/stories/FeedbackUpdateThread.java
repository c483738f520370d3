/*
 * Posts one question id as a form to the server on a background thread, reads the whole reply and
 * reports success through a shared one-element int array. The id is read from
 * StoryListFragment.selectedQuestionId when run starts, so it must be set before the thread is
 * started. The caller learns the outcome by receiving message 0 on the handler and then reading
 * flag[0]. That value is set to 1 only when the first object of the reply's JSON array has status
 * "success"; otherwise it keeps whatever the caller put there.
 */
package app.stories;

import android.os.Handler;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background thread that posts the selected question id to the server and
 * sets the flag when the first reply entry reports success.
 * Sends an empty message to the handler when done.
 */
public final class FeedbackUpdateThread extends Thread {
    public final StoryListFragment fragRef;
    /**
     * A one-element array shared with the creator, so the thread can hand back its result without
     * a return value.
     */
    public final int[] flag;
    public final Handler handler;

    public FeedbackUpdateThread(StoryListFragment fragment, int[] arrayOfInt, handlers.WorkerDoneHandler resultHandler) {
        this.fragRef = fragment;
        this.flag = arrayOfInt;
        this.handler = resultHandler;
    }

    @Override
    public final void run() {
        try {
            System.out.println("feedback_update_thread starts");
            String resultBody = null;
            ArrayList<NameValuePair> params = new ArrayList<>(1);
            params.add(new BasicNameValuePair("question_id", "" + this.fragRef.selectedQuestionId));
            InputStream is = null;
            java.net.HttpURLConnection connection = null;
            try {
                // The same form post through HttpURLConnection: the legacy Apache client's https
                // socket factory does not load beside httpclient 4.5 on the JVM this runs on.
                connection = (java.net.HttpURLConnection) new java.net.URL(
                        "https://questions.example/post_area/insert_question.php").openConnection();
                // Turning on output makes HttpURLConnection send a POST, and the body is the
                // url-encoded question_id pair.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                new UrlEncodedFormEntity(params).writeTo(connection.getOutputStream());
                is = connection.getInputStream();
            } catch (Exception e) {
                Log.e("log_tag", "Error in http connection" + e.toString());
            }
            try {
                // Reads the reply as ISO-8859-1 text line by line, keeping a newline after each
                // line.
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(is, StandardCharsets.ISO_8859_1), 8);
                StringBuilder sb = new StringBuilder();
                sb.append(reader.readLine()).append("\n");
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line).append("\n");
                }
                is.close();
                resultBody = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The stream and connection are released here whether or not reading succeeded.
                if (is != null) {
                    try {
                        is.close();
                    } catch (java.io.IOException ignored) {
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            try {
                JSONArray jArray = new JSONArray(resultBody);
                System.out.println("Update===" + resultBody);
                JSONObject json_data = jArray.getJSONObject(0);
                String status = json_data.getString("status");
                if (status.equals("success")) {
                    flag[0] = 1;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            System.out.println("feedback_update_thread ends");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent after the normal path and after any caught exception too, so the waiting handler
        // hears back even when the post or the parse failed.
        handler.sendEmptyMessage(0);
    }
}
