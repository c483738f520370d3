/*
 * Appends a further page of results to the category tab's list on the UI thread. It uses the same
 * type_id branches and row layouts as the first load, but reuses the adapter that load created
 * instead of building a new one. Unlike the first load, it does not check the selected tab, and it
 * notifies the adapter even for an empty batch. Clearing load_more_cat back to 0 after a
 * successful parse reopens the scroll listener's gate for the next page. The progress bar is
 * hidden on every path.
 */
package brinoria.book.store.library.activity;

import android.database.Cursor;
import android.util.Log;
import android.view.View;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BrinoriaBookStore_LoadMoreCatTask implements Runnable{
        final BrinoriaBookStore_LoadMoreCatHandler handler;

        public BrinoriaBookStore_LoadMoreCatTask(BrinoriaBookStore_LoadMoreCatHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            BrinoriaBookStore_MainHomeBook book = handler.book;
            String[] result = handler.result;

            // On a null reply, an error reply or a JSON failure, load_more_cat stays at 1, so the
            // scroll listener makes no further requests.
            if(result[0] == null) {
                book.serverNotFound(true);
            }else if (!result[0].contains("failed") && !result[0].contains("no data")) {
                // type_id was last set by the scroll listener from the selected tab, so the
                // matching adapter field must already hold the adapter created by the first load.
                if (book.type_id.equals("get_category")) {
                    try {
                        JSONArray array = new JSONArray(result[0]);
                        // With last_id "20" and a 10-item page, last_id becomes "30". A
                        // non-numeric last_id throws NumberFormatException, which the
                        // JSONException handlers here do not catch.
                        book.last_id = "" + (Integer.parseInt(book.last_id) + array.length());
                        for (int i = 0; i < array.length(); i++) {

                            // A missing key throws JSONException and ends the loop. Rows already
                            // added stay in the list but are not announced to the adapter, since
                            // notifyDataSetChanged is skipped.
                            JSONObject obj = array.getJSONObject(i);
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("id", obj.getString("id"));
                            map.put("cname", obj.getString("cname"));
                            map.put("parent", obj.getString("parent"));
                            map.put("position", obj.getString("position"));
                            map.put("sub_cat", obj.getString("sub_cat"));
                            map.put("app_url", obj.getString("app_url"));

                            book.cat_view_listt.add(map);
                        }

                        // Called without a size check, so an empty page still notifies the
                        // adapter.
                        book.cat_view_listt_adapter.notifyDataSetChanged();

                        // Only reached when every row parsed; a JSONException skips this reset.
                        book.load_more_cat = 0;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.i(book.TAG, book.logHandlerResMsg+"first_load_cat get_category"+e);
                    }
                }else if(book.type_id.equals("newarrivals") || book.type_id.equals("offer_zone_head")){

                    try {

                        JSONArray jsonArray = new JSONArray(result[0]);
                        book.last_id = "" + (Integer.parseInt(book.last_id) + jsonArray.length());

                        Log.i("dragon_test","last_id new arrivals outside : "+book.last_id);

                        for(int i=0;i<jsonArray.length();i++){

                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            HashMap<String,Object> hashMap = new HashMap<>();
                            // Each book row gets the same keys as in the first load, so old and
                            // new pages share one row format.
                            hashMap.put("bookid", jsonObject.getString("bookid"));
                            hashMap.put("book_amount", jsonObject.getString("book_amount"));
                            hashMap.put("discount_am", jsonObject.getString("discount_am"));
                            hashMap.put("discount_per", jsonObject.getString("discount_per"));
                            hashMap.put("last_id", jsonObject.getString("last_id"));
                            hashMap.put("consider_stock", jsonObject.getString("consider_stock"));
                            hashMap.put("qnty_consider", jsonObject.getString("qnty_consider"));
                            hashMap.put("thumbnail_image", jsonObject.getString("thumbnail_image"));
                            hashMap.put("title", jsonObject.getString("title"));
                            hashMap.put("weight", jsonObject.getString("weight"));
                            hashMap.put("stock", jsonObject.getString("stock"));

                            Cursor fav_cursor;
                            // Registered users take the server's wishlist flag; all others get "1"
                            // or "0" depending on whether fav_table holds the bookid.
                            if(book.sharedPreference.getString(book, "books_reg_status").equals("Registration complete")) {
                                hashMap.put("wishlist", jsonObject.getString("wishlist"));
                            }else{
                                // The cursor is closed in the same branch once its count has been
                                // read.
                                fav_cursor = book.myDb.rawQuery("select * from fav_table where bookid = ?", new String[]{jsonObject.getString("bookid")});
                                Log.i("dragon_test","cursor new arrivals : "+fav_cursor.getCount());
                                if (fav_cursor.getCount() != 0) {

                                    fav_cursor.moveToFirst();
                                    if (fav_cursor.getCount() != 0) {
                                        hashMap.put("wishlist","1");
                                    }
                                }else{
                                    hashMap.put("wishlist","0");
                                }
                                fav_cursor.close();
                            }

                            hashMap.put("in_cart", jsonObject.getString("in_cart"));
                            hashMap.put("app_url", jsonObject.getString("app_url"));

                            book.cat_view_listt.add(hashMap);
                        }

                        // The grid adapter covers both newarrivals and offer_zone_head pages.
                        book.new_arrivals_adapter.notifyDataSetChanged();

                        book.load_more_cat = 0;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.i(book.TAG, book.logHandlerResMsg+"first_load_cat newarrivals or offer_zone_head"+e);
                    }
                }else if(book.type_id.equals("get_author")){
                    try {
                        JSONArray array = new JSONArray(result[0]);
                        book.last_id = "" + (Integer.parseInt(book.last_id) + array.length());
                        for (int i = 0; i < array.length(); i++) {

                            JSONObject obj = array.getJSONObject(i);
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("id", obj.getString("id"));
                            // Author and publisher names are both stored under cname, as in the
                            // first load, so new rows match the ones already listed.
                            map.put("cname", obj.getString("aname"));
                            map.put("title", obj.getString("title"));
                            map.put("description", obj.getString("description"));
                            map.put("app_url", obj.getString("app_url"));

                            book.cat_view_listt.add(map);
                        }

                        // Cat_ListAdapter_1 holds whichever author or publisher adapter the first
                        // load built.
                        book.Cat_ListAdapter_1.notifyDataSetChanged();

                        book.load_more_cat = 0;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.i(book.TAG, book.logHandlerResMsg+"first_load_cat get_author"+e);
                    }
                }else if(book.type_id.equals("get_publisher")){
                    try {
                        JSONArray array = new JSONArray(result[0]);
                        book.last_id = "" + (Integer.parseInt(book.last_id) + array.length());
                        for (int i = 0; i < array.length(); i++) {

                            JSONObject obj = array.getJSONObject(i);
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("id", obj.getString("id"));
                            map.put("cname", obj.getString("pname"));
                            map.put("title", obj.getString("title"));
                            map.put("description", obj.getString("description"));
                            map.put("app_url", obj.getString("app_url"));

                            book.cat_view_listt.add(map);
                        }

                        book.Cat_ListAdapter_1.notifyDataSetChanged();

                        book.load_more_cat = 0;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.i(book.TAG, book.logHandlerResMsg+"first_load_cat get_publisher"+e);
                    }
                }
            }

            // Hidden on every path, including null and error replies, so the load-more indicator
            // is cleared whatever the outcome.
            book.progressBar.setVisibility(View.GONE);
        }
    }
