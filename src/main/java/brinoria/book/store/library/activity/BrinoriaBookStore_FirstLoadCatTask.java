/*
 * Builds the category tab's list on the UI thread from the first server reply, held in
 * handler.result[0]. The activity's type_id picks the grid span, the adapter, and how each JSON
 * object is flattened into a HashMap appended to the shared cat_view_listt; last_id is advanced by
 * the batch size for paging. After a good reply it attaches a
 * BrinoriaBookStore_FirstLoadCatScrollListener on the same layout manager, which later calls
 * load_more_category, and BrinoriaBookStore_LoadMoreCatTask appends further pages to the same list
 * and adapter fields. The loading animation is stopped on every path.
 */
package brinoria.book.store.library.activity;

import android.database.Cursor;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.HashMap;

import brinoria.book.store.library.adapter.BrinoriaBookStore_Cate_ListAdapter;
import brinoria.book.store.library.adapter.BrinoriaBookStore_ListAdapter;
import brinoria.book.store.library.adapter.BrinoriaBookStore_cat_ListAdapter_1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BrinoriaBookStore_FirstLoadCatTask implements Runnable {
        /**
         * Gives access to the activity and to the reply array captured by the handler.
         */
        final BrinoriaBookStore_FirstLoadCatHandler handler;

        public BrinoriaBookStore_FirstLoadCatTask(BrinoriaBookStore_FirstLoadCatHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            BrinoriaBookStore_MainHomeBook book = handler.book;
            String[] result = handler.result;

            // At position 0 no loading happens; only the imgLoading and animation teardown at the
            // end runs.
            if (book.tabs.getSelectedTabPosition() > 0) {

                // A null result[0] is reported through serverNotFound(true) and nothing is parsed.
                if (result[0] == null) {
                    book.serverNotFound(true);
                } else {
                    try {

                        // Error and empty replies are detected by substring, so a reply containing
                        // "failed" or "no data" anywhere, even inside a title, leaves the list
                        // untouched and attaches no scroll listener.
                        if (!result[0].contains("failed") && !result[0].contains("no data")) {

                            GridLayoutManager mLayoutManager = null;
                            // Span 1 gives a single-column list for categories, authors and
                            // publishers; span 2 gives a two-column grid for book items. Any other
                            // type_id leaves the manager null.
                            if (book.type_id.equals("get_category") || book.type_id.equals("get_author") || book.type_id.equals("get_publisher")) {
                                mLayoutManager = new GridLayoutManager(book, 1);
                            } else if (book.type_id.equals("newarrivals") || book.type_id.equals("offer_zone_head")) {
                                mLayoutManager = new GridLayoutManager(book, 2);
                            }
                            book.listt.setLayoutManager(mLayoutManager);

                            // Each adapter is created over cat_view_listt itself, so rows added
                            // below appear once notifyDataSetChanged is called. Authors and
                            // publishers share Cat_ListAdapter_1 and are told apart by its mode
                            // string.
                            if (book.type_id.equals("get_category")) {
                                book.cat_view_listt_adapter = new BrinoriaBookStore_Cate_ListAdapter(book, book.cat_view_listt);
                                book.listt.setAdapter(book.cat_view_listt_adapter);
                            } else if (book.type_id.equals("newarrivals") || book.type_id.equals("offer_zone_head")) {
                                book.new_arrivals_adapter = new BrinoriaBookStore_ListAdapter(book, book.cat_view_listt);
                                book.listt.setAdapter(book.new_arrivals_adapter);
                            } else if (book.type_id.equals("get_author")) {
                                book.Cat_ListAdapter_1 = new BrinoriaBookStore_cat_ListAdapter_1(book, "author_wise", book.cat_view_listt);
                                book.listt.setAdapter(book.Cat_ListAdapter_1);
                            } else if (book.type_id.equals("get_publisher")) {
                                book.Cat_ListAdapter_1 = new BrinoriaBookStore_cat_ListAdapter_1(book, "publisher_slider", book.cat_view_listt);
                                book.listt.setAdapter(book.Cat_ListAdapter_1);
                            }

                            if (book.type_id.equals("get_category")) {
                                try {
                                    JSONArray array = new JSONArray(result[0]);
                                    // last_id is a numeric string used as a paging offset: with
                                    // last_id "0" and a 12-item array it becomes "12". It is
                                    // advanced by the full array length before any row is read. A
                                    // non-numeric value throws NumberFormatException, which only
                                    // the outer catch handles.
                                    book.last_id = "" + (Integer.parseInt(book.last_id) + array.length());
                                    for (int i = 0; i < array.length(); i++) {

                                        // getString throws JSONException on a missing key, which
                                        // ends the loop; rows already added stay in the list.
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

                                    // The adapter is notified and the list shown only when it
                                    // holds at least one row, so an empty array leaves the list's
                                    // visibility unchanged.
                                    if (book.cat_view_listt.size() > 0) {
                                        book.cat_view_listt_adapter.notifyDataSetChanged();
                                        book.listt.setVisibility(View.VISIBLE);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Log.i(book.TAG, book.logHandlerResMsg + "first_load_cat get_category" + e);
                                }
                            } else if (book.type_id.equals("newarrivals") || book.type_id.equals("offer_zone_head")) {

                                try {

                                    JSONArray jsonArray = new JSONArray(result[0]);
                                    // Same offset arithmetic as for categories: book items advance
                                    // last_id by the number of books in the batch.
                                    book.last_id = "" + (Integer.parseInt(book.last_id) + jsonArray.length());

                                    Log.i("dragon_test", "last_id new arrivals outside : " + book.last_id);

                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                                        HashMap<String, Object> hashMap = new HashMap<>();
                                        hashMap.put("bookid", jsonObject.getString("bookid"));
                                        hashMap.put("book_amount", jsonObject.getString("book_amount"));
                                        hashMap.put("discount_am", jsonObject.getString("discount_am"));
                                        hashMap.put("discount_per", jsonObject.getString("discount_per"));
                                        // Each book also carries its own last_id from the server,
                                        // stored in the row apart from the list-wide counter.
                                        hashMap.put("last_id", jsonObject.getString("last_id"));
                                        hashMap.put("consider_stock", jsonObject.getString("consider_stock"));
                                        hashMap.put("qnty_consider", jsonObject.getString("qnty_consider"));
                                        hashMap.put("thumbnail_image", jsonObject.getString("thumbnail_image"));
                                        hashMap.put("title", jsonObject.getString("title"));
                                        hashMap.put("weight", jsonObject.getString("weight"));
                                        hashMap.put("stock", jsonObject.getString("stock"));

                                        Cursor fav_cursor;
                                        // Registered users get the wishlist flag from the server;
                                        // all others get it from the local fav_table, looked up by
                                        // bookid.
                                        if (book.sharedPreference.getString(book, "books_reg_status").equals("Registration complete")) {
                                            hashMap.put("wishlist", jsonObject.getString("wishlist"));
                                        } else {
                                            // A parameterised query with the bookid as its
                                            // argument; the cursor is closed once its row count
                                            // has been read.
                                            fav_cursor = book.myDb.rawQuery("select * from fav_table where bookid = ?", new String[]{jsonObject.getString("bookid")});
                                            Log.i("dragon_test", "cursor new arrivals : " + fav_cursor.getCount());
                                            // Any matching row gives "1" and no match gives "0".
                                            if (fav_cursor.getCount() != 0) {
                                                fav_cursor.moveToFirst();
                                                if (fav_cursor.getCount() != 0) {
                                                    hashMap.put("wishlist", "1");
                                                }
                                            } else {
                                                hashMap.put("wishlist", "0");
                                            }
                                            fav_cursor.close();
                                        }

                                        hashMap.put("in_cart", jsonObject.getString("in_cart"));
                                        hashMap.put("app_url", jsonObject.getString("app_url"));

                                        book.cat_view_listt.add(hashMap);
                                    }
                                    if (book.cat_view_listt.size() > 0) {
                                        book.new_arrivals_adapter.notifyDataSetChanged();
                                        book.listt.setVisibility(View.VISIBLE);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Log.i(book.TAG, book.logHandlerResMsg + "first_load_cat newarrivals or offer_zone_head" + e);
                                }
                            } else if (book.type_id.equals("get_author")) {
                                try {
                                    JSONArray array = new JSONArray(result[0]);
                                    book.last_id = "" + (Integer.parseInt(book.last_id) + array.length());
                                    for (int i = 0; i < array.length(); i++) {

                                        JSONObject obj = array.getJSONObject(i);
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("id", obj.getString("id"));
                                        // Author names arrive as aname but are stored under cname,
                                        // the key the category rows use, so author, publisher and
                                        // category rows all carry their name under cname.
                                        map.put("cname", obj.getString("aname"));
                                        map.put("title", obj.getString("title"));
                                        map.put("description", obj.getString("description"));
                                        map.put("app_url", obj.getString("app_url"));
                                        book.cat_view_listt.add(map);
                                    }

                                    if (book.cat_view_listt.size() > 0) {
                                        book.Cat_ListAdapter_1.notifyDataSetChanged();
                                        book.listt.setVisibility(View.VISIBLE);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Log.i(book.TAG, book.logHandlerResMsg + "first_load_cat get_author" + e);
                                }
                            } else if (book.type_id.equals("get_publisher")) {
                                try {
                                    JSONArray array = new JSONArray(result[0]);
                                    book.last_id = "" + (Integer.parseInt(book.last_id) + array.length());
                                    for (int i = 0; i < array.length(); i++) {

                                        JSONObject obj = array.getJSONObject(i);
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("id", obj.getString("id"));
                                        // Publisher names arrive as pname and are likewise stored
                                        // under cname.
                                        map.put("cname", obj.getString("pname"));
                                        map.put("title", obj.getString("title"));
                                        map.put("description", obj.getString("description"));
                                        map.put("app_url", obj.getString("app_url"));
                                        book.cat_view_listt.add(map);
                                    }

                                    if (book.cat_view_listt.size() > 0) {
                                        book.Cat_ListAdapter_1.notifyDataSetChanged();
                                        book.listt.setVisibility(View.VISIBLE);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Log.i(book.TAG, book.logHandlerResMsg + "first_load_cat get_publisher" + e);
                                }
                            }

                            // The listener gets the same layout manager the list uses. It is
                            // attached only when the reply was not null and held neither error
                            // marker.
                            BrinoriaBookStore_FirstLoadCatScrollListener scrollListener = new BrinoriaBookStore_FirstLoadCatScrollListener(this, mLayoutManager);
                            book.listt.addOnScrollListener(scrollListener);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i(book.TAG, book.logHandlerResMsg + "first_load_cat" + e);
                    }
                }
            }


            // Runs on every path, including tab 0, a null reply and parse failures, so the loading
            // indicator is cleared whatever the outcome.
            book.imgLoading.setVisibility(View.GONE);
            book.frameAnimation.stop();
        }
    }
