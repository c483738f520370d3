package brinoria.book.store.library.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import brinoria.book.store.library.supports.BrinoriaBookStore_Utils;

/** Wishlisted books: from the store once registered, else the ids kept on the phone (fav_db). */
public class BrinoriaBookStore_Wish_list extends BrinoriaBookStore_BookGridActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("My Wishlist");
    }

    @Override
    protected void onResume() {
        super.onResume();
        first_load();
    }

    @Override
    void first_load() {
        if (!online()) return;
        super.first_load();
        String[] result = new String[1];
        JSONObject js = new JSONObject();
        try {
            if ("Registration complete".equals(sharedPreference.getString(this, "books_reg_status"))) {
                js.put("action", "wish_list");
                post(BrinoriaBookStore_Utils.data, js, result, new BrinoriaBookStore_Wish_list_AfterLoginHandler(this, Looper.getMainLooper(), result));
            } else {
                JSONArray ids = new JSONArray();
                Cursor cursor = myDb.rawQuery("select bookid from fav_table", null);
                while (cursor.moveToNext()) ids.put(cursor.getString(0));
                cursor.close();
                js.put("action", "wish_list_local");
                js.put("bookids", ids);
                post(BrinoriaBookStore_Utils.data, js, result, new BrinoriaBookStore_Wish_list_BeforeLoginHandler(this, Looper.getMainLooper(), result));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void noItemInWishlist(boolean show) {
        showEmpty(show, "Your wishlist is empty");
    }
}
