/*
 * Runs one seller-post request off the calling thread and reports back through a Handler. The type
 * picks the form fields sent to the server. The JSON reply is checked for a status of success, and
 * a success writes 1 into the caller's one-element result array. After either branch the thread
 * sends message 0 to the handler, so the receiver must read result[0] to tell success from
 * failure.
 */
package app.feedback;

import android.os.Handler;

import app.network.ApiClient;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeedbackUpdateThread extends Thread {
    public final int type;
    public final String id;
    /**
     * Shared with the caller and only index 0 is used. This thread only ever writes 1, so whatever
     * value the caller put there before start survives a failure.
     */
    public final int[] result;
    public final Handler handler;

    public FeedbackUpdateThread(String id, int[] result2, ActivityHandler handler2, int type) {
        super();
        this.type = type;
        this.id = id;
        this.result = result2;
        this.handler = handler2;
    }

    // type 0 reposts a seller post, any other type deletes one
    public void run() {
        switch (this.type) {
            case 0:
                try {
                    System.out.println("feedback_update_thread starts");
                    JSONObject obj = new JSONObject();
                    obj.put("mode", "rebuyer");
                    obj.put("action", "repost");
                    obj.put("sellerid", this.id);
                    // The returned string is treated as the server's reply text and parsed as JSON
                    // below.
                    String out = ApiClient.postForm("https://market.example/post_area/seller_buyer_all.php", obj);
                    try {
                        InputStreamReader isr = new InputStreamReader((InputStream) null, StandardCharsets.ISO_8859_1);
                        BufferedReader reader = new BufferedReader(isr, 8);
                        reader.readLine();
                        while (true) {
                            String line = reader.readLine();
                            line.getClass();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // A reply that is not JSON, or has no status key, throws JSONException
                        // here. It is printed and result[0] is left unchanged.
                        JSONObject job = new JSONObject(out);
                        System.out.println("Update===" + out);
                        // The match is exact and case-sensitive, so a status of "Success" counts
                        // as failure.
                        if (job.getString("status").equals("success")) {
                            this.result[0] = 1;
                        }
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    System.out.println("feedback_update_thread ends");
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                break;
            default:
                try {
                    System.out.println("feedback_update_thread starts");
                    JSONObject obj = new JSONObject();
                    obj.put("mode", "D_Seller");
                    obj.put("action", "Delete");
                    obj.put("dsid", this.id);
                    String out = ApiClient.postForm("https://market.example/post_area/seller_buyer_all.php", obj);
                    try {
                        InputStreamReader isr = new InputStreamReader((InputStream) null, StandardCharsets.ISO_8859_1);
                        BufferedReader reader = new BufferedReader(isr, 8);
                        reader.readLine();
                        while (true) {
                            String line = reader.readLine();
                            line.getClass();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        JSONObject job = new JSONObject(out);
                        System.out.println("Update===" + out);
                        if (job.getString("status").equals("success")) {
                            this.result[0] = 1;
                        }
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    System.out.println("feedback_update_thread ends");
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                break;
        }
        // Sent whether the request succeeded or failed with a caught exception, so the handler
        // gets message 0 on both paths.
        this.handler.sendEmptyMessage(0);
    }
}
