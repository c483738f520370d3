/*
 * Builds the category fragment's first page of results once a message reaches this handler,
 * switching on the fragment's type_id among get_category, get_author, get_publisher, newarrivals
 * and offer_zone_head. The response text comes from a shared one-element array and is parsed as a
 * JSON array: every element except the last becomes a HashMap row appended to cat_view_listt, and
 * the last element carries the cart count. Each type picks its column count, its adapter and the
 * JSON keys to copy, then advances the fragment's last_id and installs a scroll listener that
 * calls load_more_category near the end of the list. A null response is reported as a server or
 * network problem, and every path ends by hiding the loading indicator and clearing
 * isFirstLoadCalled.
 */
package brinoria.book.store.library.fragment;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import brinoria.book.store.library.activity.BrinoriaBookStore_Subcat_List.BrinoriaBookStore_Cate_ListAdapter;
import brinoria.book.store.library.adapter.BrinoriaBookStore_ListAdapter;
import brinoria.book.store.library.adapter.BrinoriaBookStore_cat_ListAdapter_1;
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportStrings;
import brinoria.book.store.library.supports.BrinoriaBookStore_Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BrinoriaBookStore_CategoryFirstLoadHandler extends Handler {

    /**
     * The fragment whose fields this handler reads and writes directly: layout manager, adapters,
     * list data, last_id, paging flags and loading views.
     */
    final BrinoriaBookStore_CategoryFragment categoryFragment;
    /**
     * Only index 0 is read, and it is read when the message runs rather than at construction, so
     * whatever result[0] holds at that moment is what gets parsed.
     */
    final String[] result;

    BrinoriaBookStore_CategoryFirstLoadHandler(BrinoriaBookStore_CategoryFragment fragment, Looper looper, String[] result) {
        // Messages are delivered on the given looper's thread, which need not be the main thread;
        // that is why handleMessage switches to the UI thread.
        super(looper);

        categoryFragment = fragment;
        this.result = result;
    }

    @Override
    public void handleMessage(Message msg) {
        // The message contents are ignored; all view and adapter changes are posted to the
        // activity's UI thread because RecyclerView and other views must only be touched there.
        categoryFragment.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (result[0] != null) {
                    try {

                        // Any occurrence of the server-failure text or of "[]" anywhere in the
                        // response skips list building entirely; only the cleanup at the end runs,
                        // and neither serverNotFound nor networkNotFound is called on this path.
                        if (!result[0].contains(BrinoriaBookStore_SupportStrings.serverFailed) && !result[0].contains("[]")) {

                            // Reset so a type_id that matches neither branch below leaves the
                            // layout manager null.
                            categoryFragment.gridLayoutManager = null;

                            // Category, author and publisher rows use one column; new arrivals and
                            // offer zone book rows use two.
                            if (categoryFragment.type_id.equals("get_category") || categoryFragment.type_id.equals("get_author") || categoryFragment.type_id.equals("get_publisher")) {
                                categoryFragment.gridLayoutManager = new GridLayoutManager(categoryFragment.mContext, 1);
                            } else if (categoryFragment.type_id.equals("newarrivals") || categoryFragment.type_id.equals("offer_zone_head")) {
                                categoryFragment.gridLayoutManager = new GridLayoutManager(categoryFragment.mContext, 2);
                            }

                            categoryFragment.listt.setLayoutManager(categoryFragment.gridLayoutManager);

                            // Every adapter is built over the same cat_view_listt, so appending
                            // rows to that list and calling notifyDataSetChanged on the matching
                            // adapter is what makes them appear.
                            if (categoryFragment.type_id.equals("get_category")) {
                                categoryFragment.cat_view_listt_adapter = new BrinoriaBookStore_Cate_ListAdapter(categoryFragment.mContext, categoryFragment.cat_view_listt);
                                categoryFragment.listt.setAdapter(categoryFragment.cat_view_listt_adapter);
                            } else if (categoryFragment.type_id.equals("newarrivals") || categoryFragment.type_id.equals("offer_zone_head")) {
                                categoryFragment.new_arrivals_adapter = new BrinoriaBookStore_ListAdapter(categoryFragment.mContext, categoryFragment.cat_view_listt, categoryFragment.cartCountRefresher);
                                categoryFragment.listt.setAdapter(categoryFragment.new_arrivals_adapter);
                            } else if (categoryFragment.type_id.equals("get_author")) {
                                categoryFragment.Cat_ListAdapter_1 = new BrinoriaBookStore_cat_ListAdapter_1(categoryFragment.mContext, "author_wise", categoryFragment.cat_view_listt);
                                categoryFragment.listt.setAdapter(categoryFragment.Cat_ListAdapter_1);
                            } else if (categoryFragment.type_id.equals("get_publisher")) {
                                categoryFragment.Cat_ListAdapter_1 = new BrinoriaBookStore_cat_ListAdapter_1(categoryFragment.mContext, "publisher_slider", categoryFragment.cat_view_listt);
                                categoryFragment.listt.setAdapter(categoryFragment.Cat_ListAdapter_1);
                            }

                            // Each branch below repeats one pattern: parse, advance last_id, copy
                            // item rows, read the trailing cart count, then notify. A
                            // JSONException from any step is logged here and the remaining steps
                            // of that branch are skipped.
                            if (categoryFragment.type_id.equals("get_category")) {
                                try {
                                    JSONArray jsonArray_dp = new JSONArray(result[0]);
                                    // The trailing cart-count element is not an item, so last_id
                                    // grows by length minus one: last_id "0" with an 11-element
                                    // array (10 items plus trailer) becomes "10". A non-numeric
                                    // last_id throws NumberFormatException, which is not a
                                    // JSONException and so reaches the outer catch.
                                    categoryFragment.last_id = "" + ((Integer.parseInt(categoryFragment.last_id) + jsonArray_dp.length()) - 1);
                                    // The bound length() - 1 stops before the final element, which
                                    // is read separately below.
                                    for (int i = 0; i < jsonArray_dp.length() - 1; i++) {
                                        JSONObject explrObject = jsonArray_dp.getJSONObject(i);
                                        HashMap<String, Object> map = new HashMap<String, Object>();
                                        map.put("id", explrObject.getString("id"));
                                        map.put("cname", explrObject.getString("cname"));
                                        map.put("parent", explrObject.getString("parent"));
                                        map.put("position", explrObject.getString("position"));
                                        map.put("sub_cat", explrObject.getString("sub_cat"));
                                        map.put("app_url", explrObject.getString("app_url"));
                                        categoryFragment.cat_view_listt.add(map);
                                    }
                                    // The last element must contain cart_count;
                                    // JSONObject.getString throws JSONException when the key is
                                    // absent, which lands in the catch below.
                                    JSONObject explrObject = jsonArray_dp.getJSONObject(jsonArray_dp.length() - 1);
                                    if (explrObject.getString("cart_count") != null) {
                                        // The count is stored in shared preferences under
                                        // global_cart_count before refreshCartCount is called, so
                                        // the refresher sees the new value.
                                        categoryFragment.sharedPreference.putString(categoryFragment.mContext, "global_cart_count", explrObject.getString("cart_count"));
                                        categoryFragment.cartCountRefresher.refreshCartCount();
                                    }
                                    // Rows are only shown when the list holds something, so an
                                    // array with just the trailing element leaves the list
                                    // visibility unchanged.
                                    if (categoryFragment.cat_view_listt.size() > 0) {
                                        categoryFragment.cat_view_listt_adapter.notifyDataSetChanged();
                                        categoryFragment.listt.setVisibility(View.VISIBLE);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Logged with a tag naming the first-load path and type, which
                                    // is the only trace a malformed category response leaves.
                                    Log.i(categoryFragment.TAG, categoryFragment.logHandlerResMsg + "first_load_cat get_category" + e);
                                }
                            } else if (categoryFragment.type_id.equals("newarrivals") || categoryFragment.type_id.equals("offer_zone_head")) {
                                try {
                                    JSONArray jsonArray_dp = new JSONArray(result[0]);
                                    // Same arithmetic as the category branch: items added equal
                                    // array length minus one.
                                    categoryFragment.last_id = "" + ((Integer.parseInt(categoryFragment.last_id) + jsonArray_dp.length()) - 1);
                                    Log.i("dragon_test", "last_id new arrivals outside : " + categoryFragment.last_id);
                                    for (int i = 0; i < jsonArray_dp.length() - 1; i++) {
                                        JSONObject explrObject = jsonArray_dp.getJSONObject(i);
                                        HashMap<String, Object> map = new HashMap<String, Object>();
                                        map.put("bookid", explrObject.getString("bookid"));
                                        map.put("book_amount", explrObject.getString("book_amount"));
                                        map.put("discount_am", explrObject.getString("discount_am"));
                                        map.put("discount_per", explrObject.getString("discount_per"));
                                        map.put("last_id", explrObject.getString("last_id"));
                                        map.put("consider_stock", explrObject.getString("consider_stock"));
                                        map.put("qnty_consider", explrObject.getString("qnty_consider"));
                                        map.put("thumbnail_image", explrObject.getString("thumbnail_image"));
                                        map.put("title", explrObject.getString("title"));
                                        map.put("weight", explrObject.getString("weight"));
                                        map.put("stock", explrObject.getString("stock"));
                                        // The wishlist flag comes from the server only when the
                                        // stored registration status is exactly "Registration
                                        // complete"; otherwise it is looked up in the local
                                        // fav_table.
                                        if (categoryFragment.sharedPreference.getString(categoryFragment.mContext, "books_reg_status").equals("Registration complete")) {
                                            // Online
                                            map.put("wishlist", explrObject.getString("wishlist"));
                                        } else {
                                            // Offline
                                            String s = "select * from fav_table where bookid = ?";
                                            // The book id is passed as a bound argument, and any
                                            // matching row marks the book as wishlisted ("1"); no
                                            // row gives "0".
                                            Cursor cursor = categoryFragment.myDb.rawQuery(s, new String[]{explrObject.getString("bookid")});
                                            Log.i("dragon_test", "cursor new arrivals : " + cursor.getCount());
                                            if (cursor.getCount() != 0) {
                                                cursor.moveToFirst();
                                                if (cursor.getCount() != 0) {
                                                    map.put("wishlist", "1");
                                                }
                                            } else {
                                                map.put("wishlist", "0");
                                            }
                                            // The cursor is closed on both outcomes before moving
                                            // to the next book.
                                            cursor.close();
                                        }
                                        // in_cart and app_url are copied after the wishlist step,
                                        // so the map keeps the same key set on both the online and
                                        // offline paths.
                                        map.put("in_cart", explrObject.getString("in_cart"));
                                        map.put("app_url", explrObject.getString("app_url"));
                                        categoryFragment.cat_view_listt.add(map);
                                    }
                                    JSONObject explrObject = jsonArray_dp.getJSONObject(jsonArray_dp.length() - 1);
                                    if (explrObject.getString("cart_count") != null) {
                                        categoryFragment.sharedPreference.putString(categoryFragment.mContext, "global_cart_count", explrObject.getString("cart_count"));
                                        categoryFragment.cartCountRefresher.refreshCartCount();
                                    }
                                    // Notifies the two-column adapter created above for
                                    // newarrivals and offer_zone_head.
                                    if (categoryFragment.cat_view_listt.size() > 0) {
                                        categoryFragment.new_arrivals_adapter.notifyDataSetChanged();
                                        categoryFragment.listt.setVisibility(View.VISIBLE);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Log.i(categoryFragment.TAG, categoryFragment.logHandlerResMsg + "first_load_cat newarrivals or offer_zone_head" + e);
                                }
                            } else if (categoryFragment.type_id.equals("get_author")) {
                                try {
                                    JSONArray jsonArray_dp = new JSONArray(result[0]);
                                    // Author rows follow the same item-count arithmetic as the
                                    // other types.
                                    categoryFragment.last_id = "" + ((Integer.parseInt(categoryFragment.last_id) + jsonArray_dp.length()) - 1);
                                    for (int i = 0; i < jsonArray_dp.length() - 1; i++) {
                                        JSONObject explrObject = jsonArray_dp.getJSONObject(i);
                                        HashMap<String, Object> map = new HashMap<String, Object>();
                                        map.put("id", explrObject.getString("id"));
                                        // The author name is stored under cname, the key the
                                        // category rows also use, so both kinds of row expose the
                                        // name under one key.
                                        map.put("cname", explrObject.getString("aname"));
                                        map.put("title", explrObject.getString("title"));
                                        map.put("description", explrObject.getString("description"));
                                        map.put("app_url", explrObject.getString("app_url"));
                                        categoryFragment.cat_view_listt.add(map);
                                    }
                                    // Author responses end with the same trailing cart-count
                                    // element.
                                    JSONObject explrObject = jsonArray_dp.getJSONObject(jsonArray_dp.length() - 1);
                                    if (explrObject.getString("cart_count") != null) {
                                        categoryFragment.sharedPreference.putString(categoryFragment.mContext, "global_cart_count", explrObject.getString("cart_count"));
                                        categoryFragment.cartCountRefresher.refreshCartCount();
                                    }
                                    if (categoryFragment.cat_view_listt.size() > 0) {
                                        // The same adapter field is reused by the publisher
                                        // branch; which one is live depends on type_id.
                                        categoryFragment.Cat_ListAdapter_1.notifyDataSetChanged();
                                        categoryFragment.listt.setVisibility(View.VISIBLE);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Log.i(categoryFragment.TAG, categoryFragment.logHandlerResMsg + "first_load_cat get_author" + e);
                                }
                            } else if (categoryFragment.type_id.equals("get_publisher")) {
                                try {
                                    JSONArray jsonArray_dp = new JSONArray(result[0]);
                                    // Publisher rows follow the same item-count arithmetic as the
                                    // other types.
                                    categoryFragment.last_id = "" + ((Integer.parseInt(categoryFragment.last_id) + jsonArray_dp.length()) - 1);
                                    for (int i = 0; i < jsonArray_dp.length() - 1; i++) {
                                        JSONObject explrObject = jsonArray_dp.getJSONObject(i);
                                        HashMap<String, Object> map = new HashMap<String, Object>();
                                        map.put("id", explrObject.getString("id"));
                                        // The publisher name is likewise stored under cname.
                                        map.put("cname", explrObject.getString("pname"));
                                        map.put("title", explrObject.getString("title"));
                                        map.put("description", explrObject.getString("description"));
                                        map.put("app_url", explrObject.getString("app_url"));
                                        categoryFragment.cat_view_listt.add(map);
                                    }
                                    JSONObject explrObject = jsonArray_dp.getJSONObject(jsonArray_dp.length() - 1);
                                    if (explrObject.getString("cart_count") != null) {
                                        categoryFragment.sharedPreference.putString(categoryFragment.mContext, "global_cart_count", explrObject.getString("cart_count"));
                                        categoryFragment.cartCountRefresher.refreshCartCount();
                                    }
                                    if (categoryFragment.cat_view_listt.size() > 0) {
                                        // Notifies the adapter built with the publisher_slider
                                        // mode above.
                                        categoryFragment.Cat_ListAdapter_1.notifyDataSetChanged();
                                        categoryFragment.listt.setVisibility(View.VISIBLE);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Log.i(categoryFragment.TAG, categoryFragment.logHandlerResMsg + "first_load_cat get_publisher" + e);
                                }
                            }
                            // Installed after the first page is in place, so paging only starts
                            // once the initial rows exist; it reads the fragment's
                            // gridLayoutManager on every scroll event.
                            categoryFragment.listt.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                    // Only downward scrolls (positive dy) can trigger loading;
                                    // upward scrolls and layout passes with dy 0 do nothing.
                                    if (dy > 0) { //check for scroll down

                                        // Without a network connection the scroll event is
                                        // ignored, and load_more_cat is left unchanged so a later
                                        // scroll can still trigger loading.
                                        if (!BrinoriaBookStore_Utils.isNetworkAvailable(categoryFragment.mContext)) {
                                            //No connection

                                        } else {
                                            // These counts are saved on the fragment, not kept
                                            // locally, so other fragment code can read the latest
                                            // values.
                                            categoryFragment.visibleItemCount = categoryFragment.gridLayoutManager.getChildCount();
                                            categoryFragment.totalItemCount = categoryFragment.gridLayoutManager.getItemCount();
                                            categoryFragment.pastVisiblesItems = categoryFragment.gridLayoutManager.findFirstVisibleItemPosition();
                                            // load_more_cat acts as a gate: while it is not 0 no
                                            // further page request is started from here.
                                            if (categoryFragment.load_more_cat == 0) {
                                                // Fires when the visible rows reach the end: 6
                                                // visible rows starting at position 14 with 20 items
                                                // in total gives 6 + 14 = 20 >= 20, so the next page
                                                // is requested.
                                                if ((categoryFragment.visibleItemCount + categoryFragment.pastVisiblesItems) >= categoryFragment.totalItemCount) {
                                                    // Set before calling load_more_category so scroll
                                                    // events arriving during the request do not start a
                                                    // second one.
                                                    categoryFragment.load_more_cat = 1;
                                                    categoryFragment.load_more_category();

                                                }
                                            }
                                        }
                                    }
                                }
                            });

                        }

                    } catch (Exception e) {
                        // Catches anything the inner JSON catches do not, such as a number-format
                        // failure on last_id, so the cleanup below still runs.
                        e.printStackTrace();
                        Log.i(categoryFragment.TAG, categoryFragment.logHandlerResMsg + "first_load_cat" + e);
                    }
                } else if (BrinoriaBookStore_Utils.isNetworkAvailable(categoryFragment.mContext)) {
                    //server issue
                    categoryFragment.serverNotFound(true);
                } else {
                    //no connection
                    categoryFragment.networkNotFound(true);
                }

                // Runs on every path: success, skipped response, parse failure, server error or no
                // connection.
                categoryFragment.imgLoading.setVisibility(View.GONE);
                categoryFragment.frameAnimation.stop();
                // Pull-to-refresh is enabled only after the first load finishes, so a refresh
                // cannot start while the first page is still loading.
                categoryFragment.swipeRefreshLayout.setEnabled(true);
                // Cleared last, once the list, listener and loading views are settled, marking the
                // first load as no longer in progress.
                categoryFragment.isFirstLoadCalled = false;
            }
        });
    }
}
