/*
 * Sets up a menu screen with a fixed header and five tappable views: four section layouts and a
 * back label. Each view gets its own BeautyTipClickListener, built with this activity and an index
 * from 0 to 4, so one listener class handles every tap and tells the views apart by that index.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.beauty_tips;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.galtara.BeautyTipClickListener;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public class Beauty_Tips extends AppCompatActivity {
    public LinearLayout humen_parts_lay, beauty_problems_lay, MAKE_up_lay, Bueaty_product_lay;
    public static final int zeroCode = 0;
    public TextView name, back;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beauty__tips);
        humen_parts_lay = findViewById(R.id.humen_parts);
        beauty_problems_lay = findViewById(R.id.beauty_problems);
        Bueaty_product_lay = findViewById(R.id.bueaty_products);
        MAKE_up_lay = findViewById(R.id.make_up);
        name = findViewById(R.id.name);
        back = findViewById(R.id.back);
        name.setText("அழகு குறிப்புகள்");
        // Indexes 0 to 3 follow the order of the four sections here, and 4 is the back label.
        // Changing a number changes which action that view triggers.
        humen_parts_lay.setOnClickListener(new BeautyTipClickListener(this, 0));
        beauty_problems_lay.setOnClickListener(new BeautyTipClickListener(this, 1));
        Bueaty_product_lay.setOnClickListener(new BeautyTipClickListener(this, 2));
        MAKE_up_lay.setOnClickListener(new BeautyTipClickListener(this, 3));
        back.setOnClickListener(new BeautyTipClickListener(this, 4));

    }


}
