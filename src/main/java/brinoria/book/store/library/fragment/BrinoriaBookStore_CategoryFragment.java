package brinoria.book.store.library.fragment;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import brinoria.book.store.library.R;
import brinoria.book.store.library.activity.BrinoriaBookStore_Subcat_List.BrinoriaBookStore_Cate_ListAdapter;
import brinoria.book.store.library.adapter.BrinoriaBookStore_ListAdapter;
import brinoria.book.store.library.adapter.BrinoriaBookStore_cat_ListAdapter_1;
import brinoria.book.store.library.interfaces.BrinoriaBookStore_CartCountRefresher;
import brinoria.book.store.library.network.BrinoriaBookStore_HttpHandlerClass;
import brinoria.book.store.library.sharedpreference.BrinoriaBookStore_PrefValue;
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportStrings;
import brinoria.book.store.library.supports.BrinoriaBookStore_Utils;

/**
 * One tab of the store home: the list named by type_id (get_category, newarrivals,
 * offer_zone_head, get_author, get_publisher), loaded page by page.
 */
public class BrinoriaBookStore_CategoryFragment extends Fragment {
    String TAG = "CategoryFragment";
    String logHandlerResMsg = "CategoryFragment Handler Response : ";
    Activity activity;
    Context mContext;
    String type_id = "get_category";
    String last_id = "0";
    RecyclerView listt;
    GridLayoutManager gridLayoutManager;
    ArrayList<HashMap<String, Object>> cat_view_listt = new ArrayList<>();
    BrinoriaBookStore_Cate_ListAdapter cat_view_listt_adapter;
    BrinoriaBookStore_ListAdapter new_arrivals_adapter;
    BrinoriaBookStore_cat_ListAdapter_1 Cat_ListAdapter_1;
    BrinoriaBookStore_PrefValue sharedPreference = new BrinoriaBookStore_PrefValue();
    BrinoriaBookStore_CartCountRefresher cartCountRefresher;
    SQLiteDatabase myDb;
    ImageView imgLoading;
    AnimationDrawable frameAnimation;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView empty_txt;
    boolean isFirstLoadCalled;
    int load_more_cat = 0, visibleItemCount, totalItemCount, pastVisiblesItems;

    public static BrinoriaBookStore_CategoryFragment newInstance(String type_id) {
        BrinoriaBookStore_CategoryFragment fragment = new BrinoriaBookStore_CategoryFragment();
        Bundle args = new Bundle();
        args.putString("type_id", type_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.brinoria_book_store_fragment_category, container, false);
        activity = getActivity();
        mContext = getActivity();
        if (getArguments() != null) type_id = getArguments().getString("type_id", type_id);
        cartCountRefresher = (BrinoriaBookStore_CartCountRefresher) activity;
        if (myDb == null || !myDb.isOpen())
            myDb = mContext.openOrCreateDatabase("fav_db", Context.MODE_PRIVATE, null);
        myDb.execSQL("create table if not exists fav_table(id integer primary key autoincrement,bookid text)");
        listt = view.findViewById(R.id.listt);
        empty_txt = view.findViewById(R.id.empty_txt);
        imgLoading = view.findViewById(R.id.img_loading);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        frameAnimation = new AnimationDrawable();
        frameAnimation.addFrame(getResources().getDrawable(R.drawable.brinoria_book_store_loading_slider), 100);
        imgLoading.setImageDrawable(frameAnimation);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            first_load();
        });
        first_load();
        return view;
    }

    @Override
    public void onDestroy() {
        if (myDb != null && myDb.isOpen()) myDb.close();
        super.onDestroy();
    }

    void first_load() {
        if (isFirstLoadCalled) return;
        isFirstLoadCalled = true;
        cat_view_listt.clear();
        last_id = "0";
        load_more_cat = 0;
        empty_txt.setVisibility(View.GONE);
        swipeRefreshLayout.setEnabled(false);
        imgLoading.setVisibility(View.VISIBLE);
        frameAnimation.start();
        load();
    }

    /** The next page: the handler appends it to the list it binds anew. */
    void load_more_category() {
        load();
    }

    private void load() {
        final String[] result = new String[1];
        final BrinoriaBookStore_CategoryFirstLoadHandler handler = new BrinoriaBookStore_CategoryFirstLoadHandler(this, Looper.getMainLooper(), result) {
            @Override
            public void handleMessage(android.os.Message msg) {
                // A reply that comes after the page is destroyed is dropped: its myDb is closed.
                if (!isAdded()) return;
                super.handleMessage(msg);
                activity.runOnUiThread(() -> load_more_cat = 0);
            }
        };
        new Thread(() -> {
            try {
                JSONObject js = new JSONObject();
                js.put("action", type_id);
                js.put("last_id", last_id);
                js.put("user_id", "" + sharedPreference.getString(mContext, "books_user_id"));
                result[0] = new BrinoriaBookStore_HttpHandlerClass().makeServiceCall(BrinoriaBookStore_Utils.get_home, js);
            } catch (Exception e) {
                e.printStackTrace();
            }
            handler.sendEmptyMessage(0);
        }).start();
    }

    void serverNotFound(boolean show) {
        empty_txt.setText("Server not responding, please try again");
        empty_txt.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    void networkNotFound(boolean show) {
        empty_txt.setText(BrinoriaBookStore_SupportStrings.noInternet);
        empty_txt.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
