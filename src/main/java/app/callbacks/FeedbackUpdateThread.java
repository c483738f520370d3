/*
 * Runs in the background: it posts a form with mode "category" and lastid "search" to the backend,
 * reads the reply as a JSON array, and rebuilds two local SQLite tables from it. Element 0 of the
 * array supplies the category rows, and every later element supplies product rows. Both tables are
 * reached through the activity's database field. When the work ends, normally or after a caught
 * Exception, the thread sends empty message 0 to the handler so the screen can react.
 */
package app.callbacks;

import android.content.ContentValues;
import android.os.Handler;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import app.network.ApiClient;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Vanga_New;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FeedbackUpdateThread extends Thread {

	/**
	 * Its database field holds sale_buy_category_table and sale_buy_product_table, which are
	 * rewritten here from this background thread.
	 */
	public final Activity_Vanga_New activity;
	public final Handler handler;

	@Override
    public final void run() {
        BufferedReader f_url;
        try {
            System.out.println("feedback_update_thread starts");

			JSONObject queryParams = new JSONObject();
			queryParams.put("mode", "category");
			queryParams.put("lastid", "search");

			// If postForm throws, the outer catch skips all table work, but the handler still gets
			// its message.
			String fetchResponse = ApiClient.postForm("https://backend.example/post_area/seller_buyer_all.php", queryParams);

            // The reader wraps a null stream, so this block always ends in a logged exception
            try {
                f_url = new BufferedReader(new InputStreamReader(null, StandardCharsets.ISO_8859_1), 8);
                f_url.readLine();
                while (true) {
                    f_url.readLine().getClass();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

			try {
				// A reply that is not a JSON array throws here, which leaves both tables exactly
				// as they were.
				JSONArray categoryResultAry = new JSONArray(fetchResponse);
				System.out.println("Update===" + fetchResponse);
				System.out.println("Update===1 " + categoryResultAry.length());

				boolean productsCleared = false;
				for (int j = 0; j < categoryResultAry.length(); ++j) {
					JSONObject jsonObject = categoryResultAry.getJSONObject(j);
					// Element 0 is read only for its "category" array, and the continue keeps it
					// out of the product branch. For example, the reply [{category:[..]},
					// {product:[a,b]}, {product:[c]}] ends with 3 product rows.
					if (j == 0) {
						JSONArray categoryArray = jsonObject.getJSONArray("category");
						// With an empty category array the old rows stay, because the delete runs
						// only when replacement data exists.
						if (categoryArray.length() > 0) {
							this.activity.database.execSQL("DELETE from sale_buy_category_table");
							for (int i = 0; i < categoryArray.length(); ++i) {
								JSONObject categoryJsonObj = categoryArray.getJSONObject(i);
								ContentValues cv = new ContentValues();
								cv.put("id", categoryJsonObj.getString("id"));
								cv.put("category", categoryJsonObj.getString("cname"));
								this.activity.database.insert("sale_buy_category_table", null, cv);
								System.out.println("Update===2 " + categoryArray.length());
							}
						}
						continue;
					}
					// An element without a "product" key throws here, and the JSONException catch
					// ends the whole loop.
					JSONArray productArray = jsonObject.getJSONArray("product");
					if (productArray.length() > 0) {
						// The delete runs only for the first non-empty product element, so rows
						// from every product element are kept. A JSONException mid-loop leaves the
						// table partly filled.
						if (!productsCleared) {
							this.activity.database.execSQL("DELETE from sale_buy_product_table");
							productsCleared = true;
						}
						for (int i = 0; i < productArray.length(); ++i) {
							JSONObject productJsonObj = productArray.getJSONObject(i);
							ContentValues cv = new ContentValues();
							cv.put("id", productJsonObj.getString("id"));
							cv.put("product", productJsonObj.getString("pname"));
							cv.put("cid", productJsonObj.getString("cid"));
							cv.put("imgurl", productJsonObj.getString("imgurl"));
							this.activity.database.insert("sale_buy_product_table", null, cv);
							System.out.println("Update===3 " + productArray.length());
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
            System.out.println("feedback_update_thread ends");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This sits outside both try blocks so the message goes out whether or not the fetch or
        // the parse threw.
        this.handler.sendEmptyMessage(0);
    }

    public FeedbackUpdateThread(Activity_Vanga_New activity, VangaUiHandler handler) {
		this.activity = activity;
		this.handler = handler;
    }
}
