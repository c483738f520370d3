package brinoria.book.store.library.activity;

import android.os.Bundle;
import android.os.Looper;

import org.json.JSONObject;

/** The books of one list link (the stored app_url), page by page. */
public class BrinoriaBookStore_Books_list extends BrinoriaBookStore_BookGridActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(sharedPreference.getString(this, "books_title"));
        first_load();
    }

    @Override
    void first_load() {
        if (!online()) return;
        super.first_load();
        load_more();
    }

    void load_more() {
        if (!online()) return;
        String[] result = new String[1];
        post(sharedPreference.getString(this, "app_url"), new JSONObject(), result, new BooksListHandler(this, Looper.getMainLooper(), result) {
            @Override
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                load_more = 0;
            }
        });
    }

    void noBooks(boolean show) {
        if (listt.isEmpty()) showEmpty(show, "No books found");
    }
}
