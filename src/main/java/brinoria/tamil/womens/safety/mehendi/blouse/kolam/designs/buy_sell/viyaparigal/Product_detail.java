/*
 * Shows one marketplace product's details, read from the launching intent's string extras, as a
 * vertical list of label and value rows. Each row is built by inflating the same two-text layout,
 * filling its label and value, and appending it to linear_view, so the on-screen order is the
 * order of the addView calls. The two phone rows are tinted blue and hand their value view to
 * PhoneDialListener. On back press a shared "five_in_one" preference counter is advanced before
 * the activity closes.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.viyaparigal;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.ClickActionListener;

import app.marketplace.PhoneDialListener;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import app.ui.PrefsHelper;

public class Product_detail extends AppCompatActivity {

    public final PrefsHelper preferences = new PrefsHelper();
    /**
     * Value written to "five_in_one" when the counter wraps around on back press.
     */
    public static final int NO_FLAG = 0;

    @Override
    public final void onBackPressed() {

        // The counter steps 0 to 1, 1 to 2, then 2 back to NO_FLAG, so a value starting at 0
        // cycles through three states; any other value is simply incremented by one.
        if (preferences.getIntPref(getApplicationContext(), "five_in_one") == 2) {
            preferences.putIntPref(getApplicationContext(), "five_in_one", NO_FLAG);
        } else {
            preferences.putIntPref(getApplicationContext(), "five_in_one", preferences.getIntPref(getApplicationContext(), "five_in_one") + 1);
        }
        // Called after the preference write so the counter is updated before the activity
        // finishes.
        super.onBackPressed();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viyapari_detail_layout);

        // getExtras() and the string reads are not null-checked, so the launching intent must
        // carry these extras; phone_nt in particular is dereferenced further down.
        Bundle extras = getIntent().getExtras();

        String name_n = extras.getString("name_n");
        String market_name_n = extras.getString("market_name_n");
        String pname_n = extras.getString("pname_n");
        String ex_rate_n = extras.getString("ex_rate_n");
        String quality_n = extras.getString("quality_n");
        String description_n = extras.getString("description_n");
        String phone_n = extras.getString("phone_n");
        String district_n = extras.getString("district_n");
        String taluk_n = extras.getString("taluk_n");
        String address_n = extras.getString("address_n");
        String date_n = extras.getString("date_n");
        String phone_nt = extras.getString("phone_nt");

        date_n.split("-");

        ImageView backdrop = findViewById(R.id.backdrop);
        // Mode 8 selects which action ClickActionListener performs when the top image is tapped.
        backdrop.setOnClickListener(new ClickActionListener(Product_detail.this, 8));
        LinearLayout ads_lay = findViewById(R.id.ads_lay);
        TextView sticky = findViewById(R.id.sticky);
        TextView title_view_page = findViewById(R.id.title_view_page);
        sticky.setText("வியாபார பொருளின் தகவல்");
        title_view_page.setText(pname_n);

        LinearLayout linear_view = findViewById(R.id.linear_view);
        TextView text_head;
        TextView text_head_detail;
        // Inflating with a null parent means the row's root layout parameters from XML are not
        // applied; addView then gives it default LinearLayout parameters.
        View head = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.vanga_view_detail_relative, null);
        text_head = head.findViewById(R.id.text_head);
        text_head_detail = head.findViewById(R.id.text_head_detail);
        text_head.setText("வியாபாரியின் பெயர்");
        // The empty-string concatenation turns a missing name into the visible text "null", unlike
        // the other rows, which pass the extra to setText directly.
        text_head_detail.setText("" + name_n);
        linear_view.addView(head);

        View head_market = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.vanga_view_detail_relative, null);
        text_head = head_market.findViewById(R.id.text_head);
        text_head_detail = head_market.findViewById(R.id.text_head_detail);
        text_head.setText("கடையின் பெயர்");
        text_head_detail.setText(market_name_n);
        linear_view.addView(head_market);

        View head_add = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.vanga_view_detail_relative, null);
        text_head = head_add.findViewById(R.id.text_head);
        text_head_detail = head_add.findViewById(R.id.text_head_detail);
        text_head.setText("கடையின் முகவரி");
        text_head_detail.setText(address_n);
        linear_view.addView(head_add);


        View head_taluk = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.vanga_view_detail_relative, null);
        text_head = head_taluk.findViewById(R.id.text_head);
        text_head_detail = head_taluk.findViewById(R.id.text_head_detail);
        text_head.setText("வட்டம்");
        text_head_detail.setText(taluk_n);
        linear_view.addView(head_taluk);


        View head_dist = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.vanga_view_detail_relative, null);
        text_head = head_dist.findViewById(R.id.text_head);
        text_head_detail = head_dist.findViewById(R.id.text_head_detail);
        text_head.setText("மாவட்டம்");
        text_head_detail.setText(district_n);
        linear_view.addView(head_dist);

        View head_mbile = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.vanga_view_detail_relative, null);
        text_head = head_mbile.findViewById(R.id.text_head);
        text_head_detail = head_mbile.findViewById(R.id.text_head_detail);
        text_head.setText("தொலைபேசி");
        text_head_detail.setText(phone_n);
        text_head_detail.setTextColor(Color.BLUE);
        // The listener receives the value TextView itself, so it works from the number shown in
        // that row; mode 0 marks this as the trader's own phone.
        text_head_detail.setOnClickListener(new PhoneDialListener(Product_detail.this, text_head_detail, 0));
        linear_view.addView(head_mbile);

        // The shop phone row is added only for a non-empty number, directly after the trader's
        // phone row. For example, with phone_nt set to "" the list runs straight from the phone
        // row to the price row.
        if (phone_nt.length() > 0) {
            View head_mbilet = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.vanga_view_detail_relative, null);
            text_head = head_mbilet.findViewById(R.id.text_head);
            text_head_detail = head_mbilet.findViewById(R.id.text_head_detail);
            text_head.setText("கடையின் தொலைபேசி");
            text_head_detail.setText(phone_nt);
            text_head_detail.setTextColor(Color.BLUE);
            // Mode 1 distinguishes the shop phone from the trader's phone handled with mode 0
            // above.
            text_head_detail.setOnClickListener(new PhoneDialListener(Product_detail.this, text_head_detail, 1));
            linear_view.addView(head_mbilet);
        }


        // Price, quality and description come after the contact rows, so they always sit at the
        // bottom of the list.
        View head_price = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.vanga_view_detail_relative, null);
        text_head = head_price.findViewById(R.id.text_head);
        text_head_detail = head_price.findViewById(R.id.text_head_detail);
        text_head.setText("விலை");
        text_head_detail.setText(ex_rate_n);
        linear_view.addView(head_price);

        View head_qlty = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.vanga_view_detail_relative, null);
        text_head = head_qlty.findViewById(R.id.text_head);
        text_head_detail = head_qlty.findViewById(R.id.text_head_detail);
        text_head.setText("தரம்");
        text_head_detail.setText(quality_n);
        linear_view.addView(head_qlty);

        View head_desc = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.vanga_view_detail_relative, null);
        text_head = head_desc.findViewById(R.id.text_head);
        text_head_detail = head_desc.findViewById(R.id.text_head_detail);
        text_head.setText("விளக்கம்");
        text_head_detail.setText(description_n);
        linear_view.addView(head_desc);


    }


}
