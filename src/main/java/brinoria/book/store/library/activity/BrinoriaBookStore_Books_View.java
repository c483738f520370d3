package brinoria.book.store.library.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;

import org.json.JSONObject;

import brinoria.book.store.library.R;
import brinoria.book.store.library.custom_views.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import brinoria.book.store.library.network.BrinoriaBookStore_HttpHandlerClass;
import brinoria.book.store.library.sharedpreference.BrinoriaBookStore_PrefValue;
import brinoria.book.store.library.supports.BrinoriaBookStore_Utils;
import brinoria.diya_library.autoimageslider.SliderViewAdapter;

/** One book: pictures, prices, details, the wishlist heart, and add to cart. The book is the stored app_url. */
public class BrinoriaBookStore_Books_View extends AppCompatActivity {
    String TAG = "Books_View";
    String logHandlerResMsg = "Books_View Handler Response : ";
    BrinoriaBookStore_PrefValue sharedPreference = new BrinoriaBookStore_PrefValue();
    TextView title_txt, per_txt, discount_am, book_amount, pub_txt, author_txt, page_txt, width_txt, height_txt, thik_txt, weight_txt, edition_txt, pub_year_txt, contact_number, read_more_text, add_cart, cart_count, empty_txt;
    LinearLayout view_sample_lay, per_lay, pub_lay, author_lay, page_lay, width_lay, height_lay, thik_lay, weight_lay, edition_lay, pub_year_lay, bottom_lay;
    SliderView image_slider;
    WebView desss;
    ScrollView list;
    ImageView imgLoading, wish_imgg;
    AnimationDrawable frameAnimation;
    String[] sameple_images;
    String discount_am_str = "", book_amount_str = "";
    boolean hideActions;
    private String book_id = "", in_cart = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brinoria_book_store_activity_books_view);
        setSupportActionBar((Toolbar) findViewById(R.id.app_bar));
        hideActions = getIntent().getBooleanExtra("hideActions", false);
        title_txt = (TextView) findViewById(R.id.title_txt);
        image_slider = (SliderView) findViewById(R.id.image_slider);
        per_lay = (LinearLayout) findViewById(R.id.per_lay);
        per_txt = (TextView) findViewById(R.id.per_txt);
        discount_am = (TextView) findViewById(R.id.discount_am);
        book_amount = (TextView) findViewById(R.id.book_amount);
        view_sample_lay = (LinearLayout) findViewById(R.id.view_sample_lay);
        pub_lay = (LinearLayout) findViewById(R.id.pub_lay);
        pub_txt = (TextView) findViewById(R.id.pub_txt);
        author_lay = (LinearLayout) findViewById(R.id.author_lay);
        author_txt = (TextView) findViewById(R.id.author_txt);
        page_lay = (LinearLayout) findViewById(R.id.page_lay);
        page_txt = (TextView) findViewById(R.id.page_txt);
        width_lay = (LinearLayout) findViewById(R.id.width_lay);
        width_txt = (TextView) findViewById(R.id.width_txt);
        height_lay = (LinearLayout) findViewById(R.id.height_lay);
        height_txt = (TextView) findViewById(R.id.height_txt);
        thik_lay = (LinearLayout) findViewById(R.id.thik_lay);
        thik_txt = (TextView) findViewById(R.id.thik_txt);
        weight_lay = (LinearLayout) findViewById(R.id.weight_lay);
        weight_txt = (TextView) findViewById(R.id.weight_txt);
        edition_lay = (LinearLayout) findViewById(R.id.edition_lay);
        edition_txt = (TextView) findViewById(R.id.edition_txt);
        pub_year_lay = (LinearLayout) findViewById(R.id.pub_year_lay);
        pub_year_txt = (TextView) findViewById(R.id.pub_year_txt);
        contact_number = (TextView) findViewById(R.id.contact_number);
        desss = (WebView) findViewById(R.id.desss);
        read_more_text = (TextView) findViewById(R.id.read_more_text);
        list = (ScrollView) findViewById(R.id.list);
        bottom_lay = (LinearLayout) findViewById(R.id.bottom_lay);
        add_cart = (TextView) findViewById(R.id.add_cart);
        cart_count = (TextView) findViewById(R.id.cart_count);
        empty_txt = (TextView) findViewById(R.id.empty_txt);
        imgLoading = (ImageView) findViewById(R.id.img_loading);
        wish_imgg = (ImageView) findViewById(R.id.wish_imgg);
        frameAnimation = new AnimationDrawable();
        frameAnimation.addFrame(getResources().getDrawable(R.drawable.brinoria_book_store_loading_slider), 100);
        imgLoading.setImageDrawable(frameAnimation);
        add_cart.setOnClickListener(v -> addToCart());
        findViewById(R.id.view_sample_card).setOnClickListener(v -> viewSample());
        first_load();
    }

    void first_load() {
        imgLoading.setVisibility(View.VISIBLE);
        frameAnimation.start();
        final String[] result = new String[1];
        final BooksViewHandler handler = new BooksViewHandler(this, Looper.getMainLooper(), result);
        new Thread(() -> {
            try {
                JSONObject js = new JSONObject();
                js.put("user_id", "" + sharedPreference.getString(this, "books_user_id"));
                result[0] = new BrinoriaBookStore_HttpHandlerClass().makeServiceCall(sharedPreference.getString(this, "app_url"), js);
            } catch (Exception e) {
                e.printStackTrace();
            }
            handler.sendEmptyMessage(0);
        }).start();
    }

    /** A registered user adds the book (or opens the cart when it is in); others log in first. */
    void addToCart() {
        if (!"Registration complete".equals(sharedPreference.getString(this, "books_reg_status"))) {
            Intent reg = new Intent(this, BrinoriaBookStore_Main_num_reg.class);
            reg.putExtra("action", "add_to_cart");
            reg.putExtra("book_id", book_id);
            startActivity(reg);
            return;
        }
        if (!"0".equals(in_cart)) {
            startActivity(new Intent(this, BrinoriaBookStore_Cart_list.class));
            return;
        }
        new Thread(() -> {
            try {
                JSONObject js = new JSONObject();
                js.put("action", "add_to_cart");
                js.put("user_id", "" + sharedPreference.getString(this, "books_user_id"));
                js.put("bookid", book_id);
                String reply = new BrinoriaBookStore_HttpHandlerClass().makeServiceCall(BrinoriaBookStore_Utils.data, js);
                JSONObject res = new org.json.JSONArray(reply).getJSONObject(0);
                runOnUiThread(() -> {
                    try {
                        sharedPreference.putString(this, "global_cart_count", res.getString("cart_count"));
                        setIn_cart("1");
                        add_cart.setText("GO TO CART");
                        refreshCount();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /** The book's sample pages, one to a page of the dialog's pager. */
    void viewSample() {
        android.app.Dialog dia = new android.app.Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        dia.setContentView(R.layout.brinoria_book_store_view_sample_dia_lay);
        ((androidx.viewpager.widget.ViewPager) dia.findViewById(R.id.pager)).setAdapter(new brinoria.book.store.library.adapter.BrinoriaBookStore_ViewSampleImageAdpter(this, sameple_images));
        dia.findViewById(R.id.cancle_img).setOnClickListener(v -> dia.dismiss());
        dia.show();
    }

    void refreshCount() {
        String count = sharedPreference.getString(this, "global_cart_count");
        cart_count.setText("Cart : " + count);
        cart_count.setVisibility(count.isEmpty() || count.equals("0") ? View.GONE : View.VISIBLE);
    }

    void serverNotFound(boolean show) {
        empty_txt.setText("Server not responding, please try again");
        empty_txt.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    /** The heart: the member's flag from the server, anyone else's fav_table row; a tap sets or clears it. */
    void showWish(String serverFlag) {
        boolean[] on = {serverFlag.equals("1")};
        if (!sharedPreference.getString(this, "books_reg_status").equals("Registration complete")) {
            android.database.sqlite.SQLiteDatabase db = openOrCreateDatabase("fav_db", MODE_PRIVATE, null);
            android.database.Cursor c = db.rawQuery("select * from fav_table where bookid = ?", new String[]{book_id});
            on[0] = c.getCount() != 0;
            c.close();
            db.close();
        }
        wish_imgg.setImageResource(on[0] ? R.drawable.fav : R.drawable.brinoria_book_store_favorite_border);
        wish_imgg.setOnClickListener(v -> {
            if (brinoria.book.store.library.adapter.BrinoriaBookStore_ListAdapter.wish(this, book_id, !on[0])) {
                on[0] = !on[0];
                wish_imgg.setImageResource(on[0] ? R.drawable.fav : R.drawable.brinoria_book_store_favorite_border);
            }
        });
    }

    public void setIn_cart(String in_cart) {
        this.in_cart = in_cart;
    }

    /** The shop's slider, with the indicator and wrap-around settings the book view sets. */
    public static class SliderView extends brinoria.diya_library.autoimageslider.SliderView {
        IndicatorAnimationType indicatorAnimation = IndicatorAnimationType.NONE;
        boolean infiniteAdapter = true;

        public SliderView(Context context) {
            super(context);
        }

        public SliderView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setIndicatorAnimation(IndicatorAnimationType type) {
            indicatorAnimation = type;
        }

        public void setInfiniteAdapterEnabled(boolean enabled) {
            infiniteAdapter = enabled;
        }
    }

    /** One slide per book picture. */
    public class BrinoriaBookStore_Auto_SlidingImage_Adapter extends SliderViewAdapter<BrinoriaBookStore_Auto_SlidingImage_Adapter.Holder> {
        final Context context;
        final String[] images;

        public BrinoriaBookStore_Auto_SlidingImage_Adapter(Context context, String[] images) {
            this.context = context;
            this.images = images;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent) {
            return new Holder(getLayoutInflater().inflate(R.layout.brinoria_book_store_slidingimages_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            Glide.with(context).load(images[position].trim()).placeholder(R.drawable.brinoria_book_store_loading_slider).into((ImageView) holder.itemView.findViewById(R.id.image));
        }

        @Override
        public int getCount() {
            return images.length;
        }

        class Holder extends SliderViewAdapter.ViewHolder {
            Holder(View itemView) {
                super(itemView);
            }
        }
    }
}
