/*
 * Shows one placed order, read from a serialized order object in the launching intent's
 * "order_details" extra. onCreate fills the header views and adds up the item prices to split the
 * paid amount into list price and shipping charge. It then fills a vertical status timeline
 * through the track adapter and a horizontal item list through the inner ListAdapter. The invoice
 * card and each item card check the network before opening a web page or calling out through the
 * utility class, and show a no-internet toast otherwise. Without the extra, only the toolbar and
 * title are set and neither list gets an adapter.
 */
package brinoria.book.store.library.activity;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import brinoria.book.store.library.R;
import brinoria.book.store.library.adapter.BrinoriaBookStore_TrackAdapter;
import brinoria.book.store.library.pojoclass.BrinoriaBookStore_Child;
import brinoria.book.store.library.pojoclass.BrinoriaBookStore_Group_item;
import brinoria.book.store.library.pojoclass.BrinoriaBookStore_TimeLine;
import brinoria.book.store.library.pojoclass.BrinoriaBookStore_TimeLineModel;
import brinoria.book.store.library.sharedpreference.BrinoriaBookStore_PrefValue;
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportStrings;
import brinoria.book.store.library.supports.BrinoriaBookStore_Utils;

public class BrinoriaBookStore_MyOrderViewPage extends AppCompatActivity {

    Toolbar mToolbar;
    TextView title;
    TextView total_amount_txt, order_id_txt, address_txt, user_name_txt, phone_number_txt, list_price_txt, shipping_charge_txt, title_txt, payment_mode, status, dispatch_number, datee_txt;
    RecyclerView my_order_list;
    ArrayList<BrinoriaBookStore_Child> childArrayList;
    ArrayList<BrinoriaBookStore_TimeLine> timeline;
    BrinoriaBookStore_PrefValue sharedPreference;
    /**
     * Order taken from the intent extra. It stays null when the extra is missing, and the invoice
     * click listener reads it again when tapped.
     */
    BrinoriaBookStore_Group_item order_details;
    BrinoriaBookStore_MyOrderViewPage.ListAdapter adapter;
    /**
     * Running total of parsed item prices in whole rupees, built up from 0 in onCreate.
     */
    int sum = 0;
    LinearLayout dispatch_number_lay;
    CardView invoice_card;
    /**
     * Rows handed to the track adapter: one per status timeline entry, plus a placeholder row when
     * there are fewer than two.
     */
    ArrayList<BrinoriaBookStore_TimeLineModel> mDataList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brinoria_book_store_activity_my_order_view_page);
        sharedPreference = new BrinoriaBookStore_PrefValue();
        childArrayList = new ArrayList<BrinoriaBookStore_Child>();
        timeline = new ArrayList<BrinoriaBookStore_TimeLine>();
        mDataList = new ArrayList<BrinoriaBookStore_TimeLineModel>();
        mToolbar = (Toolbar) findViewById(R.id.app_bar);

        setSupportActionBar(mToolbar);
        // The up arrow shown here sends taps to onOptionsItemSelected with android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.brinoria_book_store_new_back_arrow);

        title = findViewById(R.id.title);
        title.setText("Order details");
        order_id_txt = findViewById(R.id.order_id_txt);
        user_name_txt = findViewById(R.id.user_name_txt);
        address_txt = findViewById(R.id.address_txt);
        phone_number_txt = findViewById(R.id.phone_number_txt);
        list_price_txt = findViewById(R.id.list_price_txt);
        shipping_charge_txt = findViewById(R.id.shipping_charge_txt);
        total_amount_txt = findViewById(R.id.total_amount_txt);
        title_txt = findViewById(R.id.title_txt);
        payment_mode = findViewById(R.id.payment_mode);
        status = findViewById(R.id.status);
        dispatch_number = findViewById(R.id.dispatch_number);
        datee_txt = findViewById(R.id.datee_txt);
        invoice_card = findViewById(R.id.invoice_card);
        dispatch_number_lay = findViewById(R.id.dispatch_number_lay);
        my_order_list = findViewById(R.id.my_order_list);

        Bundle extras = getIntent().getExtras();
        // All order binding depends on this extra. getSerializable is called once to test for null
        // and again to cast.
        if (extras != null && extras.getSerializable("order_details") != null) {
            order_details = (BrinoriaBookStore_Group_item) extras.getSerializable("order_details");
            order_id_txt.setText(order_details.getOrder_id() + "");
            payment_mode.setText(order_details.getPaymethod() + "");
            status.setText(order_details.getStatus() + "");
            // getDispatch_number must be non-null, since trim is called on it. A blank value after
            // trimming hides the whole dispatch row instead of showing empty text.
            if (!order_details.getDispatch_number().trim().isEmpty())
                dispatch_number.setText(order_details.getDispatch_number() + "");
            else
                dispatch_number_lay.setVisibility(View.GONE);
            datee_txt.setText(order_details.getOrder_at() + "");
            // The listener reads order_details when tapped, so the invoice link comes from the
            // order bound here.
            invoice_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_MyOrderViewPage.this)) {
                        BrinoriaBookStore_Utils.bookWebPage(BrinoriaBookStore_MyOrderViewPage.this, "Invoice Details", order_details.getInvoice_link());
                    } else {
                        BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_MyOrderViewPage.this, BrinoriaBookStore_SupportStrings.noInternet);
                    }
                }
            });
            // Replaces the empty list from the start of onCreate with the order's own items. The
            // same list is later given to ListAdapter.
            childArrayList = order_details.getOrder_details();
            total_amount_txt.setText("₹ " + order_details.getAmounttopay());
            user_name_txt.setText(order_details.getName().trim());
            phone_number_txt.setText(order_details.getMobileNumber().trim());
            address_txt.setText(order_details.getAddressDetails().trim());
            // Each price must be an integer string. For prices "250" and "150" the sum is 400, and
            // a non-integer price throws NumberFormatException and ends onCreate here.
            for (int i = 0; i < childArrayList.size(); i++) {
                sum = sum + Integer.parseInt(childArrayList.get(i).getPrice());
            }
            list_price_txt.setText("₹ " + sum);
            // Shipping is derived rather than read: the amount to pay minus the item total. For
            // example, "450" minus 400 shows "₹ 50". The amount must also parse as an int.
            shipping_charge_txt.setText("₹ " + (Integer.parseInt(order_details.getAmounttopay()) - sum));
            timeline = order_details.getStatus_timeline();

            // Vertical timeline list, separate from the horizontal item list.
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(new BrinoriaBookStore_TrackAdapter(this, mDataList));
            // Copies each timeline entry's message, time and confirmation flag into a row model.
            for (int i = 0; i < timeline.size(); i++) {
                mDataList.add(new BrinoriaBookStore_TimeLineModel(timeline.get(i).getMsg(), timeline.get(i).getAt(), timeline.get(i).getIsconformed()));
            }
            // Pads a short timeline with a pending step. One real entry gives two rows, but zero
            // entries give only the placeholder, because it is added once.
            if (mDataList.size() < 2) {
                mDataList.add(new BrinoriaBookStore_TimeLineModel("Waiting for Dispatch", "Processing", "0"));
            }
            // Items scroll sideways, one card per ordered book.
            my_order_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            adapter = new ListAdapter(this, childArrayList);
            my_order_list.setAdapter(adapter);
        }
    }

    /**
     * The up arrow closes this screen. The item is still passed to the superclass afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds each ordered item to a card showing title, quantity, price and thumbnail. Tapping a
     * card calls out with that item's app URL.
     */
    public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private ArrayList<BrinoriaBookStore_Child> childArrayList;
        Context context;
        BrinoriaBookStore_PrefValue sharedPreference = new BrinoriaBookStore_PrefValue();

        public ListAdapter(Context context, ArrayList<BrinoriaBookStore_Child> childArrayList) {
            this.childArrayList = childArrayList;
            this.context = context;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView title_txt;
            ImageView main_imgg;
            TextView quantity, amount_txt;
            CardView back_card;

            public MyViewHolder(View itemView) {
                super(itemView);
                main_imgg = (ImageView) itemView.findViewById(R.id.main_imgg);
                title_txt = (TextView) itemView.findViewById(R.id.title_txt);
                quantity = (TextView) itemView.findViewById(R.id.quantity);
                amount_txt = (TextView) itemView.findViewById(R.id.amount_txt);
                back_card = (CardView) itemView.findViewById(R.id.back_card);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.brinoria_book_store_my_order_list_item, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
            MyViewHolder myView = (MyViewHolder) holder;
            myView.title_txt.setText("" + childArrayList.get(position).getTitle());
            myView.quantity.setText("Quantity : " + childArrayList.get(position).getQuantity());
            myView.amount_txt.setText("₹ " + childArrayList.get(position).getPrice());
            // A throwaway ImageView is used only to turn the loading resource into a drawable. The
            // resource must be an AnimationDrawable, or the cast below throws ClassCastException.
            ImageView imageView1 = new ImageView(context);
            imageView1.setImageResource(R.drawable.brinoria_book_store_loading_slider);
            AnimationDrawable frameAnimation = (AnimationDrawable) imageView1.getDrawable();
            // The same running animation serves as both placeholder and error image, so a failed
            // load keeps showing the loading animation.
            frameAnimation.start();
            Glide.with(context)
                    .load("" + childArrayList.get(position).getThumbnail_image())
                    .placeholder(frameAnimation)
                    .error(frameAnimation)
                    .into(myView.main_imgg);
            // The bound position is captured for the click. The item's trimmed app URL gets
            // "&view_order" appended and is sent with the "my_order_view" tag.
            myView.back_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_MyOrderViewPage.this)) {
                        BrinoriaBookStore_Utils.callFrom(context, childArrayList.get(position).getApp_url().trim() + "&view_order", "my_order_view");
                    } else {
                        BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_MyOrderViewPage.this, BrinoriaBookStore_SupportStrings.noInternet);
                    }
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            return childArrayList.size();
        }
    }
}
