/*
 * Shows a menu screen with three cards and two toolbar buttons. Each is wired to a
 * VangaVirkaClickListener that receives this activity and a code: 0 for the back arrow, 1 to 3 for
 * the cards, and 4 for the toolbar button.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.callbacks.VangaVirkaClickListener;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import app.ui.PrefsHelper;

public class Activity_Vanga_Virka extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;

    public Toolbar toolbar;
    public TextView subtitle;
    public ImageView backarrow, searchbutton;

    public final PrefsHelper prefs = new PrefsHelper();

    public CardView vanga, virkka, thavai;
    public String ver_type = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vanga_virka_vivasayam);
        Bundle extras = getIntent().getExtras();
        // getExtras is used without a null check, so the starting intent must carry extras;
        // ver_type is null when that key is absent.
        ver_type = extras.getString("ver_type");

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        backarrow = (ImageView) toolbar.findViewById(R.id.backarrow);
        searchbutton = (ImageView) toolbar.findViewById(R.id.searchbutton);
        // The toolbar's search button is reused here with an information icon.
        searchbutton.setImageResource(R.drawable.information_outline);
        subtitle.setText("வாங்க விற்க");
        backarrow.setOnClickListener(new VangaVirkaClickListener(this, 0));
        vanga = findViewById(R.id.vanga);
        virkka = findViewById(R.id.virkka);
        thavai = findViewById(R.id.thavai);

        vanga.setOnClickListener(new VangaVirkaClickListener(this, 1));

        virkka.setOnClickListener(new VangaVirkaClickListener(this, 2));
        thavai.setOnClickListener(new VangaVirkaClickListener(this, 3));
        searchbutton.setOnClickListener(new VangaVirkaClickListener(this, 4));
    }

    @Override
    public final void onBackPressed() {
        // Back only finishes this activity; super.onBackPressed is not called.
        finish();
    }
}
