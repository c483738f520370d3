/*
 * Fills a one-column RecyclerView from a JSON array string stored in the "subcat" preference, and
 * sets the header to the "books_title" preference. onCreate turns each array element into a
 * HashMap row in cat_view_listt, a list it shares with the nested adapter. The adapter binds each
 * row's name and arrow icon and gives the icon, button and card the same click logic. A drill-down
 * click writes the row's name and nested array back into the same two preferences and then starts
 * a fresh instance of this activity, which reads them in its own onCreate. Each level of the tree
 * therefore passes its data through preferences, not through the Intent.
 */
package brinoria.book.store.library.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import brinoria.book.store.library.R;
import brinoria.book.store.library.sharedpreference.BrinoriaBookStore_PrefValue;
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportStrings;
import brinoria.book.store.library.supports.BrinoriaBookStore_Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists subcategories parsed from the "subcat" preference. A row either passes its app_url to
 * BrinoriaBookStore_Utils.share_funbooks or reopens this activity with that row's own sub_cat.
 */
public class BrinoriaBookStore_Subcat_List extends AppCompatActivity {

    RecyclerView list;
    /**
     * Row maps for the list; the adapter holds this same list object, so rows added here show up
     * after notifyDataSetChanged.
     */
    ArrayList<HashMap<String, Object>> cat_view_listt;
    BrinoriaBookStore_Cate_ListAdapter cat_view_listt_adapter;


    BrinoriaBookStore_PrefValue sharedPreference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView; both the platform and the
        // AppCompat request are made.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // When the activity is shown as a dialog, a touch outside its window does not close it.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.brinoria_book_store_notes_listbooks);


        sharedPreference = new BrinoriaBookStore_PrefValue();
        TextView tit_txt = findViewById(R.id.tit_txt);

        list = findViewById(R.id.list);
        // A span count of 1 lays the grid out as a single vertical column.
        GridLayoutManager lLayout = new GridLayoutManager(this, 1);
        list.setLayoutManager(lLayout);

        cat_view_listt = new ArrayList<>();
        cat_view_listt_adapter = new BrinoriaBookStore_Cate_ListAdapter(this, cat_view_listt);
        list.setAdapter(cat_view_listt_adapter);

        // The "" + prefix turns a null result into the text "null". For "subcat" that text fails
        // to parse as a JSONArray, so the list stays empty.
        tit_txt.setText("" + sharedPreference.getString(this, "books_title"));
        String sub_cat = "" + sharedPreference.getString(this, "subcat");

        try {
            JSONArray array = new JSONArray(sub_cat);


            for (int i = 0; i < array.length(); i++) {

                JSONObject ObjData = array.getJSONObject(i);
                HashMap<String, Object> hashMap = new HashMap<>();

                // getString throws JSONException for a missing key, which ends the loop; the rows
                // added before that point stay in the list.
                hashMap.put("id", ObjData.getString("id"));
                hashMap.put("cname", ObjData.getString("cname"));
                hashMap.put("parent", ObjData.getString("parent"));
                hashMap.put("position", ObjData.getString("position"));
                // A row without a nested array gets the serverSubFailed marker. In the
                // adapter this selects the left-arrow icon and the app_url branch.
                JSONArray nested = ObjData.optJSONArray("sub_cat");
                // toString turns the nested array back into JSON text, so a later click can store
                // it in "subcat" for the next instance to parse.
                hashMap.put("sub_cat", nested != null ? nested.toString() : BrinoriaBookStore_SupportStrings.serverSubFailed );
                // app_url is read even for rows that have a nested array, so a row without it
                // stops parsing at this element.
                hashMap.put("app_url", ObjData.getString("app_url"));

                cat_view_listt.add(hashMap);

            }

            cat_view_listt_adapter.notifyDataSetChanged();


        } catch (JSONException e) {

            // A parse failure only logs; the screen still opens with whatever rows were added.
            e.printStackTrace();
            Log.i("EVENT", "response : " + e);
        }

    }



    /**
     * Static adapter, so it holds its own Context; that Context is the activity passed in
     * onCreate, which it uses to start activities and show toasts.
     */
    public static class BrinoriaBookStore_Cate_ListAdapter extends RecyclerView.Adapter<BrinoriaBookStore_Cate_ListAdapter.MyViewHolder> {

        private ArrayList<HashMap<String, Object>> moviesList;
        Context context;
        BrinoriaBookStore_PrefValue sharedPreference = new BrinoriaBookStore_PrefValue();

        public class MyViewHolder extends RecyclerView.ViewHolder {

            Button cat_but;
            ImageView iconn;
            CardView cat_cardd;

            public MyViewHolder(View view) {
                super(view);
                cat_but = (Button) view.findViewById(R.id.cat_but);
                iconn = (ImageView) view.findViewById(R.id.iconn);
                cat_cardd = (CardView) view.findViewById(R.id.cat_cardd);

            }
        }


        public BrinoriaBookStore_Cate_ListAdapter(Context context, ArrayList<HashMap<String, Object>> list) {
            this.moviesList = list;
            this.context = context;

        }

        /**
         * attachToRoot is false because RecyclerView attaches the row view itself.
         */
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.brinoria_book_store_cate_list_item1, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

            holder.cat_but.setText("" + moviesList.get(position).get("cname").toString());


            // This is a substring test. A row whose sub_cat is the marker gets the left arrow. A
            // row holding nested JSON such as [{"id":"5",...}] gets the down arrow.
            if (moviesList.get(position).get("sub_cat").toString().contains( BrinoriaBookStore_SupportStrings.serverSubFailed )) {
                holder.iconn.setImageResource(R.drawable.brinoria_book_store_leftt_arrow_icon);
            } else {
                holder.iconn.setImageResource(R.drawable.brinoria_book_store_down_arrow_icon);
            }

            holder.iconn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a network connection, neither branch runs and only a toast is shown.
                    if (BrinoriaBookStore_Utils.isNetworkAvailable(context)) {
                        if ( moviesList.get(position).get("sub_cat").toString().contains( BrinoriaBookStore_SupportStrings.serverSubFailed)) {

                            // The title is stored in both branches, so it is always saved before
                            // share_funbooks receives the URL.
                            sharedPreference.putString( context,"books_title",""+ moviesList.get(position).get("cname"));
                            BrinoriaBookStore_Utils.share_funbooks(context,"" + moviesList.get(position).get("app_url").toString());

                        } else {

                            sharedPreference.putString( context,"books_title",""+ moviesList.get(position).get("cname") );
                            // The new instance reads "books_title" and "subcat" in its onCreate,
                            // so both writes come before startActivity.
                            sharedPreference.putString( context,"subcat","" +  moviesList.get(position).get("sub_cat") );

                            Intent ik = new Intent(context, BrinoriaBookStore_Subcat_List.class);
                            context.startActivity(ik);

                        }
                    } else {
                        BrinoriaBookStore_Utils.toast_normal(context, BrinoriaBookStore_SupportStrings.noInternet);
                    }

                }
            });

            // The button repeats the icon's logic exactly, so changes to one listener have to be
            // made in all three.
            holder.cat_but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BrinoriaBookStore_Utils.isNetworkAvailable(context)) {
                        if ( moviesList.get(position).get("sub_cat").toString().contains( BrinoriaBookStore_SupportStrings.serverSubFailed)) {
                            sharedPreference.putString(context,"books_title",""+moviesList.get(position).get("cname"));
                            BrinoriaBookStore_Utils.share_funbooks(context,"" + moviesList.get(position).get("app_url").toString());
                        } else {
                            sharedPreference.putString(context,"books_title", "" + moviesList.get(position).get("cname"));
                            sharedPreference.putString(context,"subcat",""+moviesList.get(position).get("sub_cat"));

                            Intent ik = new Intent(context, BrinoriaBookStore_Subcat_List.class);
                            context.startActivity(ik);
                        }
                    } else {
                        BrinoriaBookStore_Utils.toast_normal(context, BrinoriaBookStore_SupportStrings.noInternet);
                    }
                }
            });


            // The card click is the third copy of the same drill-down logic.
            holder.cat_cardd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BrinoriaBookStore_Utils.isNetworkAvailable(context)) {
                        if ( moviesList.get(position).get("sub_cat").toString().contains( BrinoriaBookStore_SupportStrings.serverSubFailed)) {

                            sharedPreference.putString(context,"books_title", ""+ moviesList.get(position).get("cname"));
                            BrinoriaBookStore_Utils.share_funbooks(context, "" + moviesList.get(position).get("app_url").toString() );

                        } else {

                            sharedPreference.putString(context,"books_title", "" +  moviesList.get(position).get("cname"));
                            sharedPreference.putString(context,"subcat", "" + moviesList.get(position).get("sub_cat") );

                            Intent ik = new Intent(context, BrinoriaBookStore_Subcat_List.class);
                            context.startActivity(ik);

                        }
                    } else {
                        BrinoriaBookStore_Utils.toast_normal(context, BrinoriaBookStore_SupportStrings.noInternet);
                    }
                }
            });

        }


        @Override
        public int getItemCount() {
            return moviesList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }
}
