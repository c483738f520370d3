/*
 * Binds category maps to cards that show each category's "cname" on a button beside an icon. The
 * icon, the button and the card each get an identical tap handler. With a network available, the
 * handler stores the name under the "books_title" preference and passes "app_url" to the shared
 * helper; otherwise it shows the no-internet toast. Unlike the colored list adapter, cards keep
 * the layout's own background.
 */
package brinoria.book.store.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import brinoria.book.store.library.R;
import brinoria.book.store.library.sharedpreference.BrinoriaBookStore_PrefValue;
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportStrings;
import brinoria.book.store.library.supports.BrinoriaBookStore_Utils;

public class BrinoriaBookStore_cat_ListAdapter_1 extends RecyclerView.Adapter<BrinoriaBookStore_cat_ListAdapter_1.MyViewHolder> {

    private ArrayList<HashMap<String, Object>> moviesList;
    String cat_type_id;
    Context context;
    BrinoriaBookStore_PrefValue sharedPreference = new BrinoriaBookStore_PrefValue();

    /**
     * All three views come from the item layout. If any id is absent, the lookup yields null and
     * binding throws when it sets text or a listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        Button cat_but;
        CardView cat_cardd;
        ImageView iconn;

        public MyViewHolder(View view) {
            super(view);
            cat_but = itemView.findViewById(R.id.cat_but);
            iconn = itemView.findViewById(R.id.iconn);
            cat_cardd = itemView.findViewById(R.id.cat_cardd);

        }
    }


    public BrinoriaBookStore_cat_ListAdapter_1(Context context, String cat_type_id, ArrayList<HashMap<String, Object>> moviesList) {
        this.moviesList = moviesList;
        this.context = context;
        this.cat_type_id = cat_type_id;
    }

    /**
     * Position doubles as view type, so each row gets its own holder and none is rebound to
     * another category.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // A missing "cname" throws here at bind time, before any tap.
        holder.cat_but.setText("" + moviesList.get(position).get("cname").toString());
        // Tapping the icon, the button or the card gives the same result because the three
        // handlers repeat the same steps. A change to one must be copied to the other two to keep
        // them alike.
        holder.iconn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BrinoriaBookStore_Utils.isNetworkAvailable(context)) {
                    // The name is stored before the helper receives "app_url", which must be
                    // present or toString throws.
                    sharedPreference.putString(context, "books_title", "" + moviesList.get(position).get("cname"));
                    BrinoriaBookStore_Utils.share_funbooks(context, "" + moviesList.get(position).get("app_url").toString());
                } else {
                    BrinoriaBookStore_Utils.toast_normal(context, BrinoriaBookStore_SupportStrings.noInternet);
                }


            }
        });
        // The button is a separate touch target from the card and consumes its own taps, so it
        // needs its own handler rather than relying on the card's.
        holder.cat_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BrinoriaBookStore_Utils.isNetworkAvailable(context)) {
                    sharedPreference.putString(context, "books_title", "" + moviesList.get(position).get("cname"));
                    BrinoriaBookStore_Utils.share_funbooks(context, "" + moviesList.get(position).get("app_url").toString());
                } else {
                    BrinoriaBookStore_Utils.toast_normal(context, BrinoriaBookStore_SupportStrings.noInternet);
                }


            }
        });
        // The card handler covers taps that land on the card outside the icon and the button.
        holder.cat_cardd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BrinoriaBookStore_Utils.isNetworkAvailable(context)) {
                    sharedPreference.putString(context, "books_title", "" + moviesList.get(position).get("cname"));
                    BrinoriaBookStore_Utils.share_funbooks(context, "" + moviesList.get(position).get("app_url").toString());
                } else {
                    BrinoriaBookStore_Utils.toast_normal(context, BrinoriaBookStore_SupportStrings.noInternet);
                }


            }
        });

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.brinoria_book_store_cate_list_item1, parent, false);
        MyViewHolder vh = new MyViewHolder(itemView);
        return vh;
    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }
}
