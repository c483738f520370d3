package brinoria.book.store.library.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

import brinoria.book.store.library.R;
import brinoria.book.store.library.network.BrinoriaBookStore_HttpHandlerClass;
import brinoria.book.store.library.pojoclass.BrinoriaBookStore_Group_item;
import brinoria.book.store.library.sharedpreference.BrinoriaBookStore_PrefValue;
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportStrings;
import brinoria.book.store.library.supports.BrinoriaBookStore_Utils;

/** The user's orders, newest first; a tap opens the order with its timeline. */
public class BrinoriaBookStore_MyOrders_list extends AppCompatActivity {
    BrinoriaBookStore_PrefValue sharedPreference = new BrinoriaBookStore_PrefValue();
    final ArrayList<BrinoriaBookStore_Group_item> orders = new ArrayList<>();
    RecyclerView list;
    TextView empty_txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brinoria_book_store_activity_my_orders_list);
        setSupportActionBar((Toolbar) findViewById(R.id.app_bar));
        list = (RecyclerView) findViewById(R.id.list);
        empty_txt = (TextView) findViewById(R.id.empty_txt);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.brinoria_book_store_order_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                BrinoriaBookStore_Group_item order = orders.get(position);
                ((TextView) holder.itemView.findViewById(R.id.order_id_txt)).setText("Order " + order.getOrder_id());
                ((TextView) holder.itemView.findViewById(R.id.status)).setText(order.getStatus() + "  \u20b9 " + order.getAmounttopay());
                holder.itemView.setOnClickListener(v -> {
                    Intent view = new Intent(BrinoriaBookStore_MyOrders_list.this, BrinoriaBookStore_MyOrderViewPage.class);
                    view.putExtra("order_details", order);
                    startActivity(view);
                });
            }

            @Override
            public int getItemCount() {
                return orders.size();
            }
        });
        if (BrinoriaBookStore_Utils.isNetworkAvailable(this)) load();
        else showEmpty(BrinoriaBookStore_SupportStrings.noInternet);
    }

    void load() {
        new Thread(() -> {
            String reply = null;
            try {
                JSONObject js = new JSONObject();
                js.put("action", "my_orders");
                js.put("user_id", "" + sharedPreference.getString(this, "books_user_id"));
                reply = new BrinoriaBookStore_HttpHandlerClass().makeServiceCall(BrinoriaBookStore_Utils.data, js);
            } catch (Exception e) {
                e.printStackTrace();
            }
            final String result = reply;
            runOnUiThread(() -> {
                if (result == null || result.contains(BrinoriaBookStore_SupportStrings.serverFailed)) {
                    showEmpty("Server not responding, please try again");
                    return;
                }
                orders.addAll(Arrays.asList(new Gson().fromJson(result, BrinoriaBookStore_Group_item[].class)));
                list.getAdapter().notifyDataSetChanged();
                if (orders.isEmpty()) showEmpty("No orders yet");
            });
        }).start();
    }

    void showEmpty(String text) {
        empty_txt.setText(text);
        empty_txt.setVisibility(View.VISIBLE);
    }
}
