package brinoria.book.store.library.activity;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import brinoria.book.store.library.R;
import brinoria.book.store.library.adapter.BrinoriaBookStore_ListAdapter;
import brinoria.book.store.library.interfaces.BrinoriaBookStore_CartCountRefresher;
import brinoria.book.store.library.network.BrinoriaBookStore_HttpHandlerClass;
import brinoria.book.store.library.sharedpreference.BrinoriaBookStore_PrefValue;
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportStrings;
import brinoria.book.store.library.supports.BrinoriaBookStore_Utils;

/** What the book list, search and wishlist screens share: a two-column book grid, loaded from the store. */
public abstract class BrinoriaBookStore_BookGridActivity extends AppCompatActivity implements BrinoriaBookStore_CartCountRefresher {
    String TAG = getClass().getSimpleName();
    String logHandlerResMsg = TAG + " Handler Response : ";
    BrinoriaBookStore_PrefValue sharedPreference = new BrinoriaBookStore_PrefValue();
    ArrayList<HashMap<String, Object>> listt = new ArrayList<>();
    BrinoriaBookStore_ListAdapter listAdapter;
    RecyclerView list;
    GridLayoutManager gridLayoutManager;
    TextView title, cart_count, empty_txt;
    ImageView imgLoading;
    AnimationDrawable frameAnimation;
    SwipeRefreshLayout swipeRefreshLayout;
    SQLiteDatabase myDb;
    String last_id = "0";
    int load_more = 0, visibleItemCount, totalItemCount, pastVisiblesItems;
    boolean isFirstLoadCalled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brinoria_book_store_activity_books_list);
        setSupportActionBar((Toolbar) findViewById(R.id.app_bar));
        title = (TextView) findViewById(R.id.title);
        cart_count = (TextView) findViewById(R.id.cart_count);
        empty_txt = (TextView) findViewById(R.id.empty_txt);
        list = (RecyclerView) findViewById(R.id.list);
        imgLoading = (ImageView) findViewById(R.id.img_loading);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        frameAnimation = new AnimationDrawable();
        frameAnimation.addFrame(getResources().getDrawable(R.drawable.brinoria_book_store_loading_slider), 100);
        imgLoading.setImageDrawable(frameAnimation);
        myDb = openOrCreateDatabase("fav_db", MODE_PRIVATE, null);
        myDb.execSQL("create table if not exists fav_table(id integer primary key autoincrement,bookid text)");
        gridLayoutManager = new GridLayoutManager(this, 2);
        list.setLayoutManager(gridLayoutManager);
        listAdapter = new BrinoriaBookStore_ListAdapter(this, listt, this);
        list.setAdapter(listAdapter);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            first_load();
        });
        cart_count.setOnClickListener(v -> startActivity(new android.content.Intent(this, BrinoriaBookStore_Cart_list.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshCount();
    }

    @Override
    protected void onDestroy() {
        if (myDb != null) myDb.close();
        super.onDestroy();
    }

    void first_load() {
        listt.clear();
        last_id = "0";
        load_more = 0;
        listAdapter.notifyDataSetChanged();
        empty_txt.setVisibility(View.GONE);
        isFirstLoadCalled = true;
        swipeRefreshLayout.setEnabled(false);
        imgLoading.setVisibility(View.VISIBLE);
        frameAnimation.start();
    }

    /** Posts the request on a worker thread, puts the reply in result[0] and wakes the handler. */
    void post(String url, JSONObject js, String[] result, Handler handler) {
        new Thread(() -> {
            try {
                js.put("user_id", "" + sharedPreference.getString(this, "books_user_id"));
                js.put("last_id", last_id);
                result[0] = new BrinoriaBookStore_HttpHandlerClass().makeServiceCall(url, js);
            } catch (Exception e) {
                e.printStackTrace();
            }
            handler.sendEmptyMessage(0);
        }).start();
    }

    public void refreshCount() {
        String count = sharedPreference.getString(this, "global_cart_count");
        cart_count.setText("Cart : " + count);
        cart_count.setVisibility(count.isEmpty() || count.equals("0") ? View.GONE : View.VISIBLE);
    }

    @Override
    public void refreshCartCount() {
        refreshCount();
    }

    void showEmpty(boolean show, String text) {
        empty_txt.setText(text);
        empty_txt.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    void serverNotFound(boolean show) {
        showEmpty(show, "Server not responding, please try again");
    }

    void networkNotFound(boolean show) {
        showEmpty(show, BrinoriaBookStore_SupportStrings.noInternet);
    }

    boolean online() {
        if (BrinoriaBookStore_Utils.isNetworkAvailable(this)) return true;
        networkNotFound(true);
        return false;
    }
}
