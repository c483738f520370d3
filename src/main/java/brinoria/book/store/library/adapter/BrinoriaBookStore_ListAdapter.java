package brinoria.book.store.library.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

import brinoria.book.store.library.R;
import brinoria.book.store.library.activity.BrinoriaBookStore_Books_View;
import brinoria.book.store.library.interfaces.BrinoriaBookStore_CartCountRefresher;
import brinoria.book.store.library.sharedpreference.BrinoriaBookStore_PrefValue;
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportStrings;
import brinoria.book.store.library.supports.BrinoriaBookStore_Utils;

/** A grid of books (picture, title, prices, the wishlist heart); a tap opens the book. */
public class BrinoriaBookStore_ListAdapter extends RecyclerView.Adapter<BrinoriaBookStore_ListAdapter.MyViewHolder> {
    private final Context context;
    private final ArrayList<HashMap<String, Object>> moviesList;
    private final BrinoriaBookStore_CartCountRefresher cartCountRefresher;
    BrinoriaBookStore_PrefValue sharedPreference = new BrinoriaBookStore_PrefValue();

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CardView book_card;
        ImageView book_img, wish_imgg;
        TextView book_title, discount_am, book_amount;

        public MyViewHolder(View itemView) {
            super(itemView);
            book_card = itemView.findViewById(R.id.book_card);
            book_img = itemView.findViewById(R.id.book_img);
            wish_imgg = itemView.findViewById(R.id.wish_imgg);
            book_title = itemView.findViewById(R.id.book_title);
            discount_am = itemView.findViewById(R.id.discount_am);
            book_amount = itemView.findViewById(R.id.book_amount);
        }
    }

    public BrinoriaBookStore_ListAdapter(Context context, ArrayList<HashMap<String, Object>> moviesList, BrinoriaBookStore_CartCountRefresher cartCountRefresher) {
        this.context = context;
        this.moviesList = moviesList;
        this.cartCountRefresher = cartCountRefresher;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.brinoria_book_store_book_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        HashMap<String, Object> item = moviesList.get(position);
        holder.book_title.setText("" + item.get("title"));
        holder.discount_am.setText("\u20b9" + item.get("discount_am"));
        holder.book_amount.setText("\u20b9" + item.get("book_amount"));
        holder.book_amount.setPaintFlags(holder.book_amount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        Glide.with(context).load(("" + item.get("thumbnail_image")).split(",")[0]).placeholder(R.drawable.brinoria_book_store_loading_slider).into(holder.book_img);
        holder.wish_imgg.setImageResource("1".equals(item.get("wishlist")) ? R.drawable.fav : R.drawable.brinoria_book_store_favorite_border);
        holder.wish_imgg.setOnClickListener(v -> {
            if (wish(context, "" + item.get("bookid"), !"1".equals(item.get("wishlist")))) {
                item.put("wishlist", "1".equals(item.get("wishlist")) ? "0" : "1");
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
        holder.book_card.setOnClickListener(v -> {
            if (BrinoriaBookStore_Utils.isNetworkAvailable(context)) {
                sharedPreference.putString(context, "app_url", "" + item.get("app_url"));
                context.startActivity(new Intent(context, BrinoriaBookStore_Books_View.class));
            } else {
                BrinoriaBookStore_Utils.toast_normal(context, BrinoriaBookStore_SupportStrings.noInternet);
            }
        });
    }

    /**
     * The heart: where the lists read the "wishlist" flag. A member's account wishlist gets the book
     * through "bulk_wishlist" (the store has no removal from it, so a member's heart stays set);
     * anyone else's fav_table row is written or deleted (pushed to the account at login).
     * Returns whether the flag changed.
     */
    public static boolean wish(Context context, String bookid, boolean on) {
        BrinoriaBookStore_PrefValue pref = new BrinoriaBookStore_PrefValue();
        if (pref.getString(context, "books_reg_status").equals("Registration complete")) {
            if (!on) {
                return false;
            }
            String user = pref.getString(context, "books_user_id");
            new Thread(() -> {
                try {
                    org.json.JSONObject js = new org.json.JSONObject().put("action", "bulk_wishlist").put("user_id", user)
                            .put("bookidlist", bookid);
                    new brinoria.book.store.library.network.BrinoriaBookStore_HttpHandlerClass().makeServiceCall(BrinoriaBookStore_Utils.data, js);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        } else {
            android.database.sqlite.SQLiteDatabase db = context.openOrCreateDatabase("fav_db", Context.MODE_PRIVATE, null);
            db.execSQL("create table if not exists fav_table(id integer primary key autoincrement,bookid text)");
            db.execSQL("delete from fav_table where bookid = ?", new Object[]{bookid});
            if (on) {
                db.execSQL("insert into fav_table(bookid) values (?)", new Object[]{bookid});
            }
            db.close();
        }
        BrinoriaBookStore_Utils.toast_normal(context, on ? BrinoriaBookStore_SupportStrings.addToWish : BrinoriaBookStore_SupportStrings.removeFromWish);
        return true;
    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }
}
