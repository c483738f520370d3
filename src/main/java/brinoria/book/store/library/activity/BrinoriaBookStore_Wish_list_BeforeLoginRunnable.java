/*
 * Runs on the UI thread and appends the wish list response held in result[0] to wishList.listt,
 * one HashMap per JSON object. Unlike the after-login runnable, it marks every row as wishlisted
 * instead of reading that field. A null response or a parse failure shows the server-not-found
 * state, and a response marked empty shows the empty-wishlist state. The loader, its animation and
 * swipe refresh are reset afterwards on every path.
 */
package brinoria.book.store.library.activity;

import android.util.Log;
import android.view.View;

import java.util.HashMap;

import brinoria.book.store.library.supports.BrinoriaBookStore_SupportStrings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BrinoriaBookStore_Wish_list_BeforeLoginRunnable implements Runnable {

    final BrinoriaBookStore_Wish_list_BeforeLoginHandler owner;

    public BrinoriaBookStore_Wish_list_BeforeLoginRunnable(BrinoriaBookStore_Wish_list_BeforeLoginHandler owner) {
        this.owner = owner;
    }


    @Override
    public void run() {

        if (owner.result[0] != null) {
            // The starting size, so a failed parse can undo only this run's additions.
            final int rowsBefore = owner.wishList.listt.size();
            try {

                // Substring checks: any response containing serverFailed or "[]", including the
                // plain body "[]", goes to the empty-wishlist state.
                if (!owner.result[0].contains(BrinoriaBookStore_SupportStrings.serverFailed) && !owner.result[0].contains("[]")) {

                    JSONArray array = new JSONArray(owner.result[0]);
                    for (int i = 0; i < array.length(); i++) {

                        JSONObject ObjData = array.getJSONObject(i);
                        HashMap<String, Object> hashMap = new HashMap<>();

                        hashMap.put("bookid", ObjData.getString("bookid"));
                        hashMap.put("book_amount", ObjData.getString("book_amount"));
                        hashMap.put("discount_am", ObjData.getString("discount_am"));
                        hashMap.put("discount_per", ObjData.getString("discount_per"));
                        hashMap.put("consider_stock", ObjData.getString("consider_stock"));
                        hashMap.put("qnty_consider", ObjData.getString("qnty_consider"));
                        hashMap.put("show_only_combo", ObjData.getString("show_only_combo"));
                        hashMap.put("thumbnail_image", ObjData.getString("thumbnail_image"));
                        hashMap.put("title", ObjData.getString("title"));
                        hashMap.put("weight", ObjData.getString("weight"));
                        hashMap.put("app_url", ObjData.getString("app_url"));
                        // Forced to "1"; the response's own wishlist field is not read here.
                        hashMap.put("wishlist", "1");
                        hashMap.put("in_cart", ObjData.getString("in_cart"));
                        owner.wishList.listt.add(hashMap);

                    }
                    // The list is only notified and shown when it holds at least one row.
                    if (owner.wishList.listt.size() > 0) {
                        owner.wishList.listAdapter.notifyDataSetChanged();
                        owner.wishList.list.setVisibility(View.VISIBLE);
                    }
                } else {
                    owner.wishList.noItemInWishlist(true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(owner.wishList.TAG, owner.wishList.logHandlerResMsg + "first_load_before_login" + e);
                // Clears the rows appended before the failure; with rowsBefore 0 and one row
                // added, index 0 is removed.
                owner.wishList.listt.subList(rowsBefore, owner.wishList.listt.size()).clear();
                owner.wishList.serverNotFound(true);
            }
        }  else {
            owner.wishList.serverNotFound(true);
        }
        // Runs after every branch, so the spinner and animation never stay on screen.
        owner.wishList.imgLoading.setVisibility(View.GONE);
        owner.wishList.frameAnimation.stop();
        owner.wishList.swipeRefreshLayout.setEnabled(true);
    }
}
