package app.stories;

import android.os.Handler;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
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
     * A caller-owned array used as an out value. Only index 0 is written, only ever set to 1, and
     * never reset here.
     */
    public final int[] flag;
    public final Handler handler;

    public FeedbackUpdateThread(StoryListFragment fragment, int[] arrayOfInt, android.support.v4.media.a_2 resultHandler) {
        this.fragRef = fragment;
        this.flag = arrayOfInt;
        this.handler = resultHandler;
    }

    @Override
    public final void run() {
        try {
            System.out.println("feedback_update_thread starts");
            // Stays null if the request or the read fails. Every stage only logs its failure, and
            // the thread still runs to the final message.
            String resultBody = null;
            ArrayList<NameValuePair> params = new ArrayList<>(1);
            params.add(new BasicNameValuePair("question_id", "" + this.fragRef.selectedQuestionId));
            // Stays null when the HTTP call throws. Building the reader on a null stream then
            // throws, which the next block catches.
            InputStream is = null;
            try {
                HttpClient httpclient = new DefaultHttpClient();
                HttpPost httppost = new HttpPost(
                        "https://questions.example/post_area/insert_question.php");
                httppost.setEntity(new UrlEncodedFormEntity(params));
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity entity = response.getEntity();
                is = entity.getContent();
            } catch (Exception e) {
                Log.e("log_tag", "Error in http connection" + e.toString());
            }
            try {
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(is, StandardCharsets.ISO_8859_1), 8);
                StringBuilder sb = new StringBuilder();
                // The first line is appended without a null check, so an empty body becomes
                // "null\n".
                sb.append(reader.readLine()).append("\n");
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line).append("\n");
                }
                is.close();
                resultBody = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                JSONArray jArray = new JSONArray(resultBody);
                System.out.println("Update===" + resultBody);
                // Only the first array entry is checked, and its status must equal "success"
                // exactly, case included.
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
        // Sent outside every try block, so the handler always gets message 0, on failure too. The
        // outcome is told only by flag[0].
        handler.sendEmptyMessage(0);
    }
}
