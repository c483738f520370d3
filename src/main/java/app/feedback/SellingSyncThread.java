/*
 * Fetches lists from the server on a background thread and writes them into the activity's
 * measurement list or its local SQLite tables, then signals the handler. Each branch builds a
 * URL-encoded form, posts it with HttpURLConnection and reads the whole reply into a string. It
 * then releases the stream and connection and parses the string as a JSON array. An exception in
 * either branch is caught, logged or printed, and the next stage runs with what it has. So every
 * run, failed or not, ends by sending message 0.
 */
package app.feedback;

import android.content.ContentValues;
import android.os.Handler;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.Edit_selling_Product;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background loader. Kind 0 refreshes the local category and product tables from the server. Any
 * other kind reloads measurementList. In both cases the handler gets message 0 at the end.
 */
public final class SellingSyncThread extends Thread {
    /**
     * 0 selects the category and product sync. Every other value selects the measurement reload,
     * which sits in the switch's default.
     */
    public final int kind;
    /**
     * Only sendEmptyMessage is called on it.
     */
    public final Handler handler;
    public final Edit_selling_Product activity;


    @Override
    public void run()  {
            switch (this.kind) {
                default:

                    Edit_selling_Product thisc = this.activity;
                    {
                        try {
                            System.out.println("feedback_update_thread starts");
                            InputStream is = null;
                            String result = null;
                            JSONArray jArray;
                            List<NameValuePair> nameValuePairs = new ArrayList(1);
                            // The measurement request sends just the single action field.
                            nameValuePairs.add(new BasicNameValuePair("action", "get_measurement"));
                            java.net.HttpURLConnection connection = null;
                            try {
                                // The same form post through HttpURLConnection: the legacy Apache client's https
                                // socket factory does not load beside httpclient 4.5 on the JVM this runs on.
                                connection = (java.net.HttpURLConnection) new java.net.URL("https://server.example/post_area/weather_post.php").openConnection();
                                connection.setDoOutput(true);
                                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                                // Writing the entity sends the request body. getInputStream then
                                // waits for the reply and throws on a connection failure or on an
                                // HTTP status of 400 or above.
                                new UrlEncodedFormEntity(nameValuePairs).writeTo(connection.getOutputStream());
                                is = connection.getInputStream();
                            } catch (Exception e) {
                                // After a failure, is stays null, so the read below fails and is
                                // caught, result stays null, and list9 keeps its old contents.
                                Log.e("log_tag", "Error in http connection" + e.toString());
                            }
                            try {
                                BufferedReader reader = new BufferedReader(new InputStreamReader(is,
                                        StandardCharsets.ISO_8859_1), 8);
                                StringBuilder sb = new StringBuilder();
                                // The first line is read before the loop, so the loop only appends
                                // the lines after it. Each line gets a trailing newline, which the
                                // JSON parser skips as whitespace.
                                sb.append(reader.readLine() + "\n");
                                while (true) {
                                    String line = reader.readLine();
                                    if (line == null) {
                                        break;
                                    }
                                    sb.append(line + "\n");
                                }
                                is.close();
                                result = sb.toString();
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            } finally {
                                // Runs on success and failure alike, so the connection is released
                                // even when reading throws.
                                release(is, connection);
                            }
                            try {
                                jArray = new JSONArray(result);
                                // list9 is cleared only after the reply parses as a JSON array.
                                // Its position 0 then holds a placeholder label ahead of the
                                // server names. If a JSONException hits part way, list9 keeps the
                                // placeholder and the names read up to that point.
                                thisc.list9.clear();
                                thisc.list9.add("அளவு...");
                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONObject json = jArray.getJSONObject(i);

                                    thisc.list9.add(json.getString("name"));
                                }
                            } catch (JSONException e3) {
                                e3.printStackTrace();
                            }
                            System.out.println("feedback_update_thread ends");


                        } catch(Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                case 0:

                    thisc = this.activity;
                    {
                        try {
                            System.out.println("feedback_update_thread starts");
                            InputStream is = null;
                            String result = null;

                            List<NameValuePair> nameValuePairs = new ArrayList(1);

                            // Two fields are sent: mode=category and action=search.
                            nameValuePairs.add(new BasicNameValuePair("mode", "category"));
                            nameValuePairs.add(new BasicNameValuePair("action", "search"));
                            java.net.HttpURLConnection connection = null;
                            try {
                                // The same form post through HttpURLConnection: the legacy Apache client's https
                                // socket factory does not load beside httpclient 4.5 on the JVM this runs on.
                                connection = (java.net.HttpURLConnection) new java.net.URL("https://server.example/post_area/seller_buyer_all.php").openConnection();
                                connection.setDoOutput(true);
                                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                                new UrlEncodedFormEntity(nameValuePairs).writeTo(connection.getOutputStream());
                                is = connection.getInputStream();
                            } catch (Exception e) {
                                Log.e("log_tag", "Error in http connection" + e.toString());
                            }
                            try {
                                BufferedReader reader = new BufferedReader(new InputStreamReader(is,
                                        StandardCharsets.ISO_8859_1), 8);
                                StringBuilder sb = new StringBuilder();
                                sb.append(reader.readLine() + "\n");
                                String line = "0";
                                while ((line = reader.readLine()) != null) {
                                    sb.append(line + "\n");
                                }
                                is.close();
                                result = sb.toString();
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                release(is, connection);
                            }


                            // No transaction wraps the deletes and inserts. A JSONException part
                            // way through leaves the tables with whatever rows were written before
                            // it.
                            try {
                                // The expected shape is element 0 as an object holding a category
                                // array, and each later element as an object holding a product
                                // array.
                                JSONArray jsonArray = new JSONArray(result);
                                System.out.println("Update===" + result);
                                System.out.println("Update===1 " + jsonArray.length());
                                // For example, with [categories, {product: []}, {product: [a, b]},
                                // {product: [c]}], the table is wiped at element 2 and ends up
                                // holding a, b and c.
                                boolean productsCleared = false;
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    // The first entry holds the categories, the others hold the products
                                    if (i == 0) {
                                        JSONArray categories = jsonObject.getJSONArray("category");
                                        // An empty category array leaves the existing category
                                        // table untouched instead of wiping it.
                                        if (categories.length() > 0) {
                                            thisc.database.execSQL("DELETE from sale_buy_category_table");

                                            for (int j = 0; j < categories.length(); j++) {
                                                JSONObject category = categories.getJSONObject(j);
                                                ContentValues cv = new ContentValues();
                                                // The server's id and cname go into the id and
                                                // category columns.
                                                cv.put("id", category.getString("id"));
                                                cv.put("category", category.getString("cname"));
                                                thisc.database.insert("sale_buy_category_table", null, cv);
                                                System.out.println("Update===2 " + categories.length());

                                            }
                                        }

                                    } else {
                                        JSONArray products = jsonObject.getJSONArray("product");
                                        if (products.length() > 0) {
                                            // The product table is wiped once, by the first
                                            // non-empty product entry; later entries add to it.
                                            if (!productsCleared) {
                                                thisc.database.execSQL("DELETE from sale_buy_product_table");
                                                productsCleared = true;
                                            }

                                            for (int k = 0; k < products.length(); k++) {
                                                JSONObject product = products.getJSONObject(k);
                                                ContentValues dv = new ContentValues();
                                                // The server's id, pname, cid and imgurl fill the
                                                // matching product columns. pname is stored under
                                                // the product column.
                                                dv.put("id", product.getString("id"));
                                                dv.put("product", product.getString("pname"));
                                                dv.put("cid", product.getString("cid"));
                                                dv.put("imgurl", product.getString("imgurl"));

                                                thisc.database.insert("sale_buy_product_table", null, dv);
                                                System.out.println("Update===3 " + products.length());

                                            }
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
                    }
                    break;
            }

            // Sent after either branch, successful or not, so the message alone cannot tell
            // success from failure.
            this.handler.sendEmptyMessage(0);


    }

    /**
     * The handler has to be a UiThreadHandler, but it is kept as a plain Handler.
     */
    public SellingSyncThread(Edit_selling_Product activity,UiThreadHandler handler, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
        this.handler = handler;
    }

    /** Closes a request's reply stream and lets go of its connection, on every path. */
    private static void release(InputStream is, java.net.HttpURLConnection connection) {
        // An IOException on close is ignored so that disconnect still runs.
        try {
            if (is != null) {
                is.close();
            }
        } catch (java.io.IOException ignored) {
        }
        if (connection != null) {
            connection.disconnect();
        }
    }
}
