package brinoria.book.store.library.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import brinoria.book.store.library.R;
import brinoria.book.store.library.network.BrinoriaBookStore_HttpHandlerClass;
import brinoria.book.store.library.sharedpreference.BrinoriaBookStore_PrefValue;
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportStrings;
import brinoria.book.store.library.supports.BrinoriaBookStore_Utils;

/** The cart: the books in it, their total, and the way to checkout. */
public class BrinoriaBookStore_Cart_list extends AppCompatActivity {
    String TAG = "Cart_list";
    String logHandlerResMsg = "Cart_list Handler Response : ";
    ArrayList<HashMap<String, Object>> listt = new ArrayList<>();
    HashMap<String, String> price_list = new HashMap<>();
    BrinoriaBookStore_PrefValue sharedPreference = new BrinoriaBookStore_PrefValue();
    TextView title, toolbar_amt_txt, empty_txt, checkout_txt;
    RecyclerView list;
    LinearLayout bottom_lay;
    ImageView imgLoading;
    AnimationDrawable frameAnimation;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView.Adapter<RecyclerView.ViewHolder> ListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brinoria_book_store_activity_cart_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        title = (TextView) findViewById(R.id.title);
        toolbar_amt_txt = (TextView) findViewById(R.id.toolbar_amt_txt);
        empty_txt = (TextView) findViewById(R.id.empty_txt);
        list = (RecyclerView) findViewById(R.id.list);
        bottom_lay = (LinearLayout) findViewById(R.id.bottom_lay);
        imgLoading = (ImageView) findViewById(R.id.img_loading);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        checkout_txt = (TextView) findViewById(R.id.checkout_txt);
        frameAnimation = new AnimationDrawable();
        frameAnimation.addFrame(getResources().getDrawable(R.drawable.brinoria_book_store_loading_slider), 100);
        imgLoading.setImageDrawable(frameAnimation);
        list.setLayoutManager(new LinearLayoutManager(this));
        ListAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.brinoria_book_store_cart_list_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                HashMap<String, Object> item = listt.get(position);
                holder.itemView.setVisibility(item == null ? View.GONE : View.VISIBLE);
                if (item == null) return;
                ((TextView) holder.itemView.findViewById(R.id.book_title)).setText("" + item.get("title"));
                ((TextView) holder.itemView.findViewById(R.id.book_qty)).setText("Qty : " + item.get("quantity"));
                ((TextView) holder.itemView.findViewById(R.id.book_amount)).setText("\u20b9 " + item.get("price"));
            }

            @Override
            public int getItemCount() {
                return listt.size();
            }
        };
        list.setAdapter(ListAdapter);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            first_load();
        });
        checkout_txt.setOnClickListener(v -> startActivity(new Intent(this, BrinoriaBookStore_Check_out.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        first_load();
    }

    void first_load() {
        listt.clear();
        price_list.clear();
        ListAdapter.notifyDataSetChanged();
        list.setVisibility(View.GONE);
        bottom_lay.setVisibility(View.GONE);
        empty_txt.setVisibility(View.GONE);
        imgLoading.setVisibility(View.VISIBLE);
        frameAnimation.start();
        swipeRefreshLayout.setEnabled(false);
        final String[] result = new String[1];
        final CartListHandler handler = new CartListHandler(this, Looper.getMainLooper(), result);
        new Thread(() -> {
            try {
                JSONObject js = new JSONObject();
                js.put("action", "cart_list");
                js.put("user_id", "" + sharedPreference.getString(this, "books_user_id"));
                result[0] = new BrinoriaBookStore_HttpHandlerClass().makeServiceCall(BrinoriaBookStore_Utils.data, js);
            } catch (Exception e) {
                e.printStackTrace();
            }
            handler.sendEmptyMessage(0);
        }).start();
    }

    void noItemInCart(boolean show) {
        showEmpty(show, "Your cart is empty");
        title.setText("My Cart(0)");
        sharedPreference.putString(this, "global_cart_count", "0");
    }

    void networkNotFound(boolean show) {
        showEmpty(show, BrinoriaBookStore_SupportStrings.noInternet);
    }

    void serverNotFound(boolean show) {
        showEmpty(show, "Server not responding, please try again");
    }

    private void showEmpty(boolean show, String text) {
        empty_txt.setText(text);
        empty_txt.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
