package brinoria.book.store.library.activity;

import android.os.Bundle;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import brinoria.book.store.library.R;
import brinoria.book.store.library.adapter.BrinoriaBookStore_ListAdapter;
import brinoria.book.store.library.supports.BrinoriaBookStore_Utils;

/** Book search: the store's books matching the typed words, page by page. */
public class BrinoriaBookStore_BookSearchActivity extends BrinoriaBookStore_BookGridActivity {
    EditText search_edit;
    RecyclerView book_list;
    ArrayList<HashMap<String, Object>> search_item_list;
    BrinoriaBookStore_ListAdapter searchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        search_edit = (EditText) findViewById(R.id.search_edit);
        search_edit.setVisibility(android.view.View.VISIBLE);
        book_list = list;
        search_item_list = listt;
        searchAdapter = listAdapter;
        title.setText("Search");
        search_edit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                first_load();
                return true;
            }
            return false;
        });
        first_load();
    }

    @Override
    void first_load() {
        if (!online()) return;
        super.first_load();
        load_more(search_edit.getText().toString().trim());
    }

    void load_more(String keyword) {
        if (!online()) return;
        String[] result = new String[1];
        JSONObject js = new JSONObject();
        try {
            js.put("action", "search");
            js.put("keyword", keyword);
        } catch (Exception e) {
            e.printStackTrace();
        }
        post(BrinoriaBookStore_Utils.data, js, result, new BookSearchHandler(this, Looper.getMainLooper(), result) {
            @Override
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                load_more = 0;
            }
        });
    }

    void noSearchResult(boolean show) {
        showEmpty(show, "No books match your search");
    }
}
