/*
 * Binds category maps to colored cards, each holding a button labelled with the category's
 * "cname". When a network is available, tapping the button stores the name under the "books_title"
 * preference and hands the "app_url" to the shared helper. Without a network, the tap only shows
 * the no-internet toast.
 */
package brinoria.book.store.library.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import brinoria.book.store.library.R;
import brinoria.book.store.library.sharedpreference.BrinoriaBookStore_PrefValue;
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportStrings;
import brinoria.book.store.library.supports.BrinoriaBookStore_Utils;

public class BrinoriaBookStore_cat_ListAdapter extends RecyclerView.Adapter<BrinoriaBookStore_cat_ListAdapter.MyViewHolder> {

    private ArrayList<HashMap<String, Object>> moviesList;
    String cat_type_id;
    Context context;
    BrinoriaBookStore_PrefValue sharedPreference= new BrinoriaBookStore_PrefValue();

    public class MyViewHolder extends RecyclerView.ViewHolder {
        Button cat_but;
        CardView cat_cardd;

        public MyViewHolder(View view) {
            super(view);
            cat_cardd = itemView.findViewById(R.id.cat_cardd);
            cat_but = itemView.findViewById(R.id.cat_but);

        }
    }


    public BrinoriaBookStore_cat_ListAdapter(Context context,String cat_type_id, ArrayList<HashMap<String, Object>> moviesList) {
        this.moviesList = moviesList;
        this.context = context;
        this.cat_type_id=cat_type_id;
    }

    /**
     * Returning the position makes every row its own view type, so holders are never recycled
     * between categories.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // "color" must be present and be a string that Color.parseColor accepts, such as
        // "#3F51B5". A missing key throws NullPointerException and a malformed one throws
        // IllegalArgumentException.
        holder.cat_cardd.setCardBackgroundColor(Color.parseColor(""+moviesList.get(position).get("color").toString()));
        holder.cat_but.setText(""+moviesList.get(position).get("cname").toString());
        holder.cat_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The network check runs at tap time, not bind time, so a row bound while offline
                // still works once a connection returns.
                if(BrinoriaBookStore_Utils.isNetworkAvailable(context)){
                    // The preference is written before the helper is called. A missing "cname" is
                    // stored as the text "null", while a missing "app_url" throws.
                    sharedPreference.putString(context,"books_title",""+moviesList.get(position).get("cname"));
                    BrinoriaBookStore_Utils.share_funbooks(context, ""+moviesList.get(position).get("app_url").toString());
                }else {
                    BrinoriaBookStore_Utils.toast_normal(context,BrinoriaBookStore_SupportStrings.noInternet);
                }


            }
        });

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.brinoria_book_store_cate_list_item, parent, false);
        MyViewHolder vh = new MyViewHolder(itemView);
        return vh;
    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }
}
