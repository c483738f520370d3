/*
 * Binds a list of title/link maps to the rows of a navigation drawer menu. Each row shows its
 * "title" value. Tapping a row opens a full-screen dialog whose WebView loads that row's "link"
 * value, then closes the drawer view passed to the constructor. The context, list and drawer views
 * are stored at construction and read again at bind and tap time.
 */
package brinoria.book.store.library.adapter;

import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import brinoria.book.store.library.R;
import brinoria.book.store.library.sharedpreference.BrinoriaBookStore_PrefValue;

public class BrinoriaBookStore_SlideMenuAdapter extends RecyclerView.Adapter<BrinoriaBookStore_SlideMenuAdapter.MyViewHolder> {

    private ArrayList<HashMap<String, Object>> moviesList;
    Context context;
    BrinoriaBookStore_PrefValue sharedPreference = new BrinoriaBookStore_PrefValue();

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView slide_menu_txt;

        public MyViewHolder(View view) {
            super(view);
            slide_menu_txt = view.findViewById(R.id.slide_menu_txt);
        }
    }
    /**
     * Builds a new translucent, untitled full-screen dialog on every call. The loading image's
     * drawable must be an AnimationDrawable, or the cast throws. The animation runs until the page
     * reports 100 percent progress, then the image is hidden and the animation stopped.
     */
    private void showPrivacy(String url) {
        final Dialog dia = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dia.setContentView(R.layout.brinoria_book_store_slide_menu_dia_lay);
        final ImageView img_loading = (ImageView) dia.findViewById(R.id.img_loading);
        WebView webView = (WebView) dia.findViewById(R.id.webView);
        img_loading.setVisibility(View.VISIBLE);
        final AnimationDrawable frameAnimation = (AnimationDrawable) img_loading.getDrawable();
        frameAnimation.start();
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {

                if (progress == 100) {
                    img_loading.setVisibility(View.GONE);
                    frameAnimation.stop();
                }

            }
        });

        webView.loadUrl(url);

        // consume long clicks on the page
        webView.setOnLongClickListener(new View.OnLongClickListener() {

            public boolean onLongClick(View v) {
                return true;
            }
        });


        dia.show();
    }
    DrawerLayout mDrawerLayout;
    LinearLayout navigation_drawer;

    public BrinoriaBookStore_SlideMenuAdapter(Context context, ArrayList<HashMap<String, Object>> moviesList, DrawerLayout mDrawerLayout, LinearLayout navigation_drawer) {
        this.moviesList = moviesList;
        this.context = context;
        this.mDrawerLayout = mDrawerLayout;
        this.navigation_drawer = navigation_drawer;
    }
    SQLiteDatabase myDb;

    /**
     * Each position gets its own view type, so RecyclerView never reuses a holder from one
     * position for another, and a menu of n rows creates n holders.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // String concatenation turns a missing "title" into the text "null" instead of throwing.
        holder.slide_menu_txt.setText("" + moviesList.get(position).get("title"));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time. The dialog is shown before the
                // drawer starts closing.
                showPrivacy("" +moviesList.get(position).get("link"));
                mDrawerLayout.closeDrawer(navigation_drawer);

            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.brinoria_book_store_slide_menu_item, parent, false);
        MyViewHolder vh = new MyViewHolder(itemView);
        return vh;
    }


    @Override
    public int getItemCount() {
        return moviesList.size();
    }

}
