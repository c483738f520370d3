package brinoria.diya_library.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import brinoria.diya_library.DiyaSharedPreference;
import brinoria.diya_library.R;
import brinoria.diya_library.UseMe;
import brinoria.diya_library.UseString;
import brinoria.diya_library.pojo.DiyaCartList;
import brinoria.diya_library.pojo.DiyaOtpCheck;
import brinoria.diya_library.rectrofit.DiyaAPIInterface;
import brinoria.diya_library.rectrofit.DiyaRetrofitInstance;
import brinoria.diya_library.register.DiyaActivityUserReg;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The cart: its items with quantity menus (1 to 10) and remove, the price totals, and checkout,
 * which stores the totals, the items and the payment choices for {@link DiyaActivityPlaceOrder}.
 */
public class DiyaMyCard extends AppCompatActivity {

    public DiyaSharedPreference diyaSharedPreference = new DiyaSharedPreference();
    public DiyaAPIInterface diyaApiInterface;
    public RecyclerView recyclerView;
    public RecyclerViewAdapter adapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView text_total_items, text_total_items_quantity, text_total_items_amount, text_shipping_charge, text_total_amount;
    public View layout_bottom, layout_warning, card_pay;
    public TextView warning_text;
    public final ArrayList<DiyaCartList.CartListDetail> arrayListCart = new ArrayList<>();
    public List<DiyaCartList.ItemDetail> itemDetails = new ArrayList<>();
    public List<DiyaCartList.PaymentDetail> paymentDetails = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diya_layout_mycart);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("My Cart");

        diyaApiInterface = DiyaRetrofitInstance.getInstance().create(DiyaAPIInterface.class);
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecyclerViewAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new DiyaMyCardRecyclerViewAdapterScrollListener(layoutManager, adapter));
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(() -> onSwipeRefresh(this));

        text_total_items = findViewById(R.id.text_total_items);
        text_total_items_quantity = findViewById(R.id.text_total_items_quantity);
        text_total_items_amount = findViewById(R.id.text_total_items_amount);
        text_shipping_charge = findViewById(R.id.text_shipping_charge);
        text_total_amount = findViewById(R.id.text_total_amount);
        layout_bottom = findViewById(R.id.layout_bottom);
        layout_warning = findViewById(R.id.layout_warning);
        warning_text = findViewById(R.id.warning_text);
        card_pay = findViewById(R.id.card_pay);
        card_pay.setOnClickListener(v -> handleClick(this, v));

        firstLoad(this);
    }

    /** Loads the user's cart from the server and shows its items and totals. */
    public void firstLoad(Context context) {
        if (!UseMe.isNetworkAvailable(context)) {
            UseMe.toast_center(context, UseString.NET_CHECK);
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "get_cart");
        params.put("mobileno", "" + diyaSharedPreference.getString(context, "USER_MOBILE"));
        params.put("user_id", "" + diyaSharedPreference.getString(context, "USER_ID"));
        params.put("lang", "" + diyaSharedPreference.getString(context, "USER_LANGUAGE"));
        diyaApiInterface.getCartList(params).enqueue(new Callback<List<DiyaCartList>>() {
            @Override
            public void onResponse(@NonNull Call<List<DiyaCartList>> call, @NonNull Response<List<DiyaCartList>> response) {
                swipeRefreshLayout.setRefreshing(false);
                if (response.body() == null || response.body().isEmpty()) {
                    UseMe.toast_center(DiyaMyCard.this, UseString.RESPONSE_MSG);
                    return;
                }
                showCart(response.body().get(0));
            }

            @Override
            public void onFailure(@NonNull Call<List<DiyaCartList>> call, @NonNull Throwable t) {
                call.cancel();
                swipeRefreshLayout.setRefreshing(false);
                UseMe.toast_center(DiyaMyCard.this, UseString.RESPONSE_MSG);
            }
        });
    }

    private void showCart(DiyaCartList cart) {
        arrayListCart.clear();
        if (cart.getCartDetails() != null) {
            arrayListCart.addAll(cart.getCartDetails());
        }
        itemDetails = cart.getItemDetails() != null ? cart.getItemDetails() : new ArrayList<>();
        paymentDetails = cart.getPaymentDetails() != null ? cart.getPaymentDetails() : new ArrayList<>();
        diyaSharedPreference.putInt(this, "USER_CART_COUNT", arrayListCart.size());
        adapter.setLoaded();
        adapter.notifyDataSetChanged();
        if (arrayListCart.isEmpty() || itemDetails.isEmpty()) {
            layout_bottom.setVisibility(View.GONE);
            layout_warning.setVisibility(View.VISIBLE);
            warning_text.setText("Your cart is empty");
            return;
        }
        layout_warning.setVisibility(View.GONE);
        layout_bottom.setVisibility(View.VISIBLE);
        DiyaCartList.ItemDetail totals = itemDetails.get(0);
        text_total_items.setText("" + totals.getTotalCart());
        text_total_items_quantity.setText("" + totals.getTotalQty());
        text_total_items_amount.setText("₹" + totals.getProAmt());
        text_shipping_charge.setText("₹" + totals.getShippingChages());
        text_total_amount.setText("₹" + (Integer.parseInt(totals.getTotalAmt()) + Integer.parseInt(totals.getShippingChages())));
    }

    /**
     * Checkout: stores the totals, the items and the payment choices, and whether every item may
     * be paid on delivery, then opens the address form for a user without an address, or the
     * place-order screen.
     */
    public static void handleClick(DiyaMyCard card, View view) {
        if (card.arrayListCart.isEmpty() || card.itemDetails.isEmpty()) {
            return;
        }
        checkout(card, card.arrayListCart, card.itemDetails, card.paymentDetails);
    }

    /** The checkout of a cart as the server sent it, from the cart or from a product's Buy now. */
    public static void checkout(Activity card, List<DiyaCartList.CartListDetail> arrayListCart,
            List<DiyaCartList.ItemDetail> itemDetails, List<DiyaCartList.PaymentDetail> paymentDetails) {
        DiyaSharedPreference diyaSharedPreference = new DiyaSharedPreference();
        Gson gson = new Gson();
        diyaSharedPreference.putString(card, "ARRAY_USER_PAY_DETAILS", gson.toJson(itemDetails));
        diyaSharedPreference.putString(card, "ARRAY_USER_PLACE_ORDER_LIST", gson.toJson(arrayListCart));
        diyaSharedPreference.putString(card, "ARRAY_USER_PAYMENT_DETAILS_LIST", gson.toJson(paymentDetails));
        int cod = 1;
        for (DiyaCartList.CartListDetail item : arrayListCart) {
            if (!"1".equals(item.getIs_cod())) {
                cod = 0;
            }
        }
        diyaSharedPreference.putInt(card, "COD_FLAG", cod);

        ArrayList<DiyaOtpCheck.UserDtail> users = gson.fromJson(
                diyaSharedPreference.getString(card, "ARRAY_USER_DETAILS"),
                new DiyaMyCardPlaceOrderTypeToken().getType());
        Intent intent;
        if (users == null || users.isEmpty() || "New User".equals("" + users.get(0).getUser_status())) {
            intent = new Intent(card, DiyaActivityUserReg.class);
            intent.putExtra("click", "add");
            intent.putExtra("activity_from", "my_place_order");
        } else {
            intent = new Intent(card, DiyaActivityPlaceOrder.class);
        }
        card.startActivity(intent);
    }

    public static void onSwipeRefresh(DiyaMyCard card) {
        card.firstLoad(card);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Posts the cart change (quantity or removal); the callback stores the count and reloads. */
    void updateCart(String action, String productId, String qty) {
        if (!UseMe.isNetworkAvailable(this)) {
            UseMe.toast_center(this, UseString.NET_CHECK);
            return;
        }
        ProgressDialog progress = UseMe.mProgress(this, "Loading...", false);
        progress.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("action", action);
        params.put("pro_id", "" + productId);
        params.put("qty", qty);
        params.put("mobileno", "" + diyaSharedPreference.getString(this, "USER_MOBILE"));
        params.put("user_id", "" + diyaSharedPreference.getString(this, "USER_ID"));
        params.put("lang_id", "" + diyaSharedPreference.getString(this, "USER_LANGUAGE"));
        diyaApiInterface.getCartWishlist(params).enqueue((Callback) new DiyaMyCardAddCartlistCallback(this, adapter, progress));
    }

    public static class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final DiyaMyCard card;
        public int totalItemCount;
        public int lastVisibleItem;
        public boolean isLoading;
        public int visibleThreshold = 5;
        public DiyaOnLoadMoreListener mDiyaOnLoadMoreListener;

        public RecyclerViewAdapter(DiyaMyCard card) {
            this.card = card;
        }

        public Activity getActivity() {
            return card;
        }

        public void setLoaded() {
            isLoading = false;
        }

        public void setOnLoadMoreListener(DiyaOnLoadMoreListener listener) {
            mDiyaOnLoadMoreListener = listener;
        }

        static class ItemHolder extends RecyclerView.ViewHolder {
            final ImageView main_img;
            final TextView title, final_amt_txt, tot_amt_txt, text_qty, text_quantity;
            final View card_remove;

            ItemHolder(View itemView) {
                super(itemView);
                main_img = itemView.findViewById(R.id.main_img);
                title = itemView.findViewById(R.id.title);
                final_amt_txt = itemView.findViewById(R.id.final_amt_txt);
                tot_amt_txt = itemView.findViewById(R.id.tot_amt_txt);
                text_qty = itemView.findViewById(R.id.text_qty);
                text_quantity = itemView.findViewById(R.id.text_quantity);
                card_remove = itemView.findViewById(R.id.card_remove);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.diya_layout_list_item_cart, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            ItemHolder holder = (ItemHolder) viewHolder;
            DiyaCartList.CartListDetail item = card.arrayListCart.get(position);
            holder.title.setText("" + item.getTitle());
            holder.final_amt_txt.setText("₹" + item.getTotalAmt());
            holder.tot_amt_txt.setText("₹" + item.getProAmt());
            holder.text_qty.setText("" + item.getQty());
            Glide.with(card).load(item.getImage()).placeholder(R.drawable.diya_image_loading).into(holder.main_img);
            holder.text_qty.setOnClickListener(new MyCardClickListener(position, 0, holder, this, card));
            holder.text_quantity.setOnClickListener(new MyCardClickListener(position, 1, holder, this, card));
            holder.card_remove.setOnClickListener(v -> onCardRemoveClick(this, position, v));
        }

        @Override
        public int getItemCount() {
            return card.arrayListCart.size();
        }

        /** The quantity box was tapped: offers quantities 1 to 10. */
        public static void onQuantityMenuClick(RecyclerViewAdapter adapter, RecyclerView.ViewHolder holder, DiyaMyCard card, int position, View v) {
            PopupMenu popup = new PopupMenu(card, v);
            popup.getMenuInflater().inflate(R.menu.diya_quantity_menu_item, popup.getMenu());
            popup.setOnMenuItemClickListener(item -> onQuantityMenuChosen(holder, card, adapter, position, item));
            popup.show();
        }

        /** The "Qty" label was tapped: the same menu, anchored on the label. */
        public static void onQuantityMenuAltClick(RecyclerViewAdapter adapter, RecyclerView.ViewHolder holder, DiyaMyCard card, int position, View v) {
            PopupMenu popup = new PopupMenu(card, v);
            popup.getMenuInflater().inflate(R.menu.diya_quantity_menu_item, popup.getMenu());
            popup.setOnMenuItemClickListener(item -> onQuantityMenuAltChosen(holder, card, adapter, position, item));
            popup.show();
        }

        public static boolean onQuantityMenuChosen(RecyclerView.ViewHolder holder, DiyaMyCard card, RecyclerViewAdapter adapter, int position, MenuItem item) {
            int qty = quantityOf(item);
            if (qty == 0) {
                return false;
            }
            ((ItemHolder) holder).text_qty.setText("" + qty);
            card.updateCart("update_card", card.arrayListCart.get(position).getId(), "" + qty);
            return true;
        }

        public static boolean onQuantityMenuAltChosen(RecyclerView.ViewHolder holder, DiyaMyCard card, RecyclerViewAdapter adapter, int position, MenuItem item) {
            return onQuantityMenuChosen(holder, card, adapter, position, item);
        }

        private static int quantityOf(MenuItem item) {
            int[] ids = {R.id.action_1, R.id.action_2, R.id.action_3, R.id.action_4, R.id.action_5,
                    R.id.action_6, R.id.action_7, R.id.action_8, R.id.action_9, R.id.action_10};
            for (int i = 0; i < ids.length; i++) {
                if (ids[i] == item.getItemId()) {
                    return i + 1;
                }
            }
            return 0;
        }

        /** Asks before removing the item at position from the cart. */
        public static void onCardRemoveClick(RecyclerViewAdapter adapter, int position, View v) {
            DiyaMyCard card = adapter.card;
            String productId = card.arrayListCart.get(position).getId();
            Dialog dialog = new Dialog(card);
            dialog.setContentView(R.layout.diya_layout_dialog_warning);
            ((TextView) dialog.findViewById(R.id.text_head)).setText("Remove");
            ((TextView) dialog.findViewById(R.id.text_content)).setText("Remove this item from the cart?");
            dialog.findViewById(R.id.text_yes).setOnClickListener(view -> onRemoveConfirmClick(card, adapter, dialog, productId, view));
            dialog.findViewById(R.id.text_no).setOnClickListener(view -> dismissDialog(dialog, view));
            dialog.show();
        }

        public static void onRemoveConfirmClick(DiyaMyCard card, RecyclerViewAdapter adapter, Dialog dialog, String productId, View v) {
            dialog.dismiss();
            card.updateCart("remove_card", productId, "0");
        }

        public static void dismissDialog(Dialog dialog, View v) {
            dialog.dismiss();
        }
    }
}
