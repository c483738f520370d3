/*
 * Builds the cart screen from the JSON response read from result[0] when a message reaches this
 * handler. The response's first object holds two arrays. cart_list becomes one map per item in
 * cartList.listt. The first entry of amount_details supplies the totals kept in price_list, the
 * stored global cart count, the title and the toolbar amount. A null result, a JSON error or a
 * marker response puts the screen in an error or empty state instead, and each handled path ends
 * by clearing the loading indicator and re-enabling pull-to-refresh.
 */
package brinoria.book.store.library.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

import java.util.HashMap;

import brinoria.book.store.library.supports.BrinoriaBookStore_SupportStrings;
import brinoria.book.store.library.supports.BrinoriaBookStore_Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CartListHandler extends Handler {
    final String[] result;
    final BrinoriaBookStore_Cart_list cartList;

    CartListHandler(BrinoriaBookStore_Cart_list cartList, Looper myLooper, String[] result) {
        super(myLooper);
        this.cartList = cartList;
        this.result = result;
    }

    @Override
    public void handleMessage(Message msg) {

        cartList.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (result[0] != null) {
                    try {
                        if (result[0].contains(BrinoriaBookStore_SupportStrings.serverFailed) || result[0].contains("[]")) {
                            // The outer test matches either substring anywhere in the response, so
                            // only a response with the failure marker and without [] reaches this
                            // branch.
                            if (!result[0].contains("[]")) {
                                // Both branches show networkNotFound when the device is offline.
                                // When online, the failure-marker case calls noItemInCart and the
                                // [] case calls serverNotFound.
                                if (BrinoriaBookStore_Utils.isNetworkAvailable(cartList)) {
                                    cartList.noItemInCart(true);
                                } else {
                                    cartList.networkNotFound(true);
                                }

                            } else {
                                if (BrinoriaBookStore_Utils.isNetworkAvailable(cartList)) {
                                    cartList.serverNotFound(true);
                                } else {
                                    cartList.networkNotFound(true);
                                }
                            }
                        } else {
                            JSONArray jsonArray = new JSONArray(result[0]);
                            // All data comes from element 0. A missing cart_list or amount_details
                            // key throws JSONException, which ends in serverNotFound.
                            JSONArray jsonArray_data = jsonArray.getJSONObject(0).getJSONArray("cart_list");

                            for (int i = 0; i < jsonArray_data.length(); i++) {
                                JSONObject innerJsonObj = jsonArray_data.getJSONObject(i);

                                HashMap<String, Object> hashMap = new HashMap<>();
                                // Every field is read with getString, so one item lacking a key
                                // stops parsing; items added before it stay in listt.
                                hashMap.put("queue_id", innerJsonObj.getString("queue_id"));
                                hashMap.put("item_id", innerJsonObj.getString("item_id"));
                                hashMap.put("title", innerJsonObj.getString("title"));
                                hashMap.put("unitprice", innerJsonObj.getString("unitprice"));
                                hashMap.put("price", innerJsonObj.getString("price"));
                                hashMap.put("quantity", innerJsonObj.getString("quantity"));
                                hashMap.put("image", innerJsonObj.getString("image"));
                                hashMap.put("unitweight", innerJsonObj.getString("unitweight"));
                                hashMap.put("weight", innerJsonObj.getString("weight"));
                                hashMap.put("status", innerJsonObj.getString("status"));
                                hashMap.put("max_quantity", innerJsonObj.getString("max_quantity"));
                                hashMap.put("app_url", innerJsonObj.getString("app_url"));
                                hashMap.put("added_date", innerJsonObj.getString("added_date"));
                                hashMap.put("offer_amount", innerJsonObj.getString("offer_amount"));
                                cartList.listt.add(hashMap);
                            }

                            JSONArray am_details_data = jsonArray.getJSONObject(0).getJSONArray("amount_details");
                            // Only the first amount_details entry is read.
                            JSONObject amount_details = am_details_data.getJSONObject(0);

                            cartList.price_list.put("total_price", amount_details.getString("total_price"));
                            cartList.price_list.put("total_qty", amount_details.getString("total_qty"));
                            cartList.price_list.put("cart_count", amount_details.getString("cart_count"));

                            // The same cart_count feeds price_list, the stored global count and
                            // the title: a count of 3 shows My Cart(3).
                            cartList.sharedPreference.putString(cartList,"global_cart_count",amount_details.getString("cart_count"));

                            cartList.title.setText("My Cart(" + amount_details.getString("cart_count") + ")");

                            // Appends a null entry after the items, so the size test below passes
                            // even when cart_list is empty.
                            cartList.listt.add(null);

                            if (cartList.listt.size() > 0) {
                                cartList.ListAdapter.notifyDataSetChanged();
                                cartList.list.setVisibility(View.VISIBLE);
                                cartList.bottom_lay.setVisibility(View.VISIBLE);
                                cartList.toolbar_amt_txt.setVisibility(View.VISIBLE);
                                // Puts the rupee sign before the total: total_price 450 is shown
                                // as ₹ 450.
                                cartList.toolbar_amt_txt.setText("\u20b9 " + cartList.price_list.get("total_price"));
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e(cartList.TAG, cartList.logHandlerResMsg + "first_load" + e);
                        // A malformed response is shown as server not found rather than only being
                        // logged.
                        cartList.serverNotFound(true);
                    }

                } else {
                    cartList.serverNotFound(true);
                }
                // Reached after every outcome handled above, which clears the first-load
                // indicator.
                cartList.imgLoading.setVisibility(View.GONE);
                cartList.frameAnimation.stop();
                cartList.swipeRefreshLayout.setEnabled(true);
            }
        });
    }
}
