/*
 * Fetches category counts on a background thread: it posts action get_category_count, parses the
 * reply as a JSON array and appends four fields of each object to the grid activity's lists. It
 * always ends by sending empty message 0 to the handler, so the receiver knows the lists are ready
 * to read.
 */
package app.callbacks;

import android.os.Handler;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import app.network.ApiClient;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Thevai_Grid;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CategoryCountLoader extends Thread {
    public final Activity_Thevai_Grid grid;
    public final Handler handler;

    public CategoryCountLoader(Activity_Thevai_Grid grid, handlers.LoaderDoneHandler handler) {
        this.grid = grid;
        this.handler = handler;
    }


    @Override
    public void run() {

        String responseString = null;

        try {

            System.out.println("feedback_update_thread starts");
            responseString = ApiClient.postForm("https://api.example/app/post_area/seller_buyer_all.php", new JSONObject().put("action", "get_category_count").put("mode", ""));


            // The reader wraps no stream, so this block always fails and only logs the error.
            try {

                BufferedReader br = new BufferedReader(new InputStreamReader(null, StandardCharsets.ISO_8859_1), 8);

                String line = br.readLine();
                while ((line = br.readLine()) != null) {
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {

                JSONArray jsonArray = new JSONArray(responseString);
                System.out.println("Update===" + responseString);
                // If the first object has status NoData, no rows are added; an empty array throws
                // at getJSONObject(0), which is caught below and likewise adds nothing.
                if (!jsonArray.getJSONObject(0).getString("status").equals("NoData")) {

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        // Each object adds one entry to every list, keeping the four lists
                        // index-aligned; a missing key throws partway through a row and stops the
                        // loop.
                        grid.names.add(jsonObject.getString("imag_url"));
                        grid.descriptions.add(jsonObject.getString("id"));
                        grid.imageUrls.add(jsonObject.getString("cname"));
                        grid.ids.add(jsonObject.getString("count"));

                    }

                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
            System.out.println("feedback_update_thread ends");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This sits outside every try block, so the done message is sent even after a failed
        // request or parse.
        handler.sendEmptyMessage(0);
    }
}
