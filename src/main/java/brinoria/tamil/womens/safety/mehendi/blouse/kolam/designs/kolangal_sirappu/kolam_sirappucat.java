/*
 * Shows a full-screen menu of six cards, each with a button, under a custom toolbar with a Tamil
 * title and a hidden search icon. Every card gets a CardClickListener with codes 0 to 5 and every
 * button a KolamClickListener with codes 1 to 6. Code 0 of KolamClickListener goes to the toolbar
 * back arrow. A back press finishes the activity.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.kolangal_sirappu;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import listeners.KolamClickListener;
import listeners.CardClickListener;

import app.ui.PrefsHelper;

public class kolam_sirappucat extends AppCompatActivity {

    public static final int NO_FLAGS = 0;
    public final PrefsHelper shared = new PrefsHelper();
    public Button btn1;
    public Button btn2;
    public Button btn3;
    public Button btn4;
    public Button btn5;
    public Button btn6;
    public CardView l1;
    public CardView l2;
    public CardView l3;
    public CardView l4;
    public CardView l5;
    public CardView l6;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws once content
        // is present.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_kolam_sirappucat);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView toolbar_title = toolbar.findViewById(R.id.subtitle);
        ImageView backarrow = toolbar.findViewById(R.id.backarrow);
        ImageView searchbutton = toolbar.findViewById(R.id.searchbutton);
        // INVISIBLE keeps the icon's space in the toolbar, so the title does not shift as it would
        // with GONE.
        searchbutton.setVisibility(View.INVISIBLE);
        toolbar_title.setText("கோலத்தின் சிறப்புகள்");
        // Code 0 goes to the back arrow, which is why the buttons below start at 1.
        backarrow.setOnClickListener(new KolamClickListener(this, 0));
        l1 = findViewById(R.id.l1);
        l2 = findViewById(R.id.l2);
        l3 = findViewById(R.id.l3);
        l4 = findViewById(R.id.l4);
        l5 = findViewById(R.id.l5);
        l6 = findViewById(R.id.l6);
        btn1 = findViewById(R.id.kolam_sirappu1);
        btn2 = findViewById(R.id.kolam_sirappu2);
        btn3 = findViewById(R.id.kolam_sirappu3);
        btn4 = findViewById(R.id.kolam_sirappu4);
        btn5 = findViewById(R.id.kolam_sirappu5);
        btn6 = findViewById(R.id.kolam_sirappu6);

        // Card codes run one below the button codes: l1 uses 0 while btn1 uses 1, so a seventh
        // card and button would take 6 and 7.
        l1.setOnClickListener(new CardClickListener(this, 0));
        l2.setOnClickListener(new CardClickListener(this, 1));
        l3.setOnClickListener(new CardClickListener(this, 2));
        l4.setOnClickListener(new CardClickListener(this, 3));
        l5.setOnClickListener(new CardClickListener(this, 4));
        l6.setOnClickListener(new CardClickListener(this, 5));
        btn1.setOnClickListener(new KolamClickListener(this, 1));
        btn2.setOnClickListener(new KolamClickListener(this, 2));
        btn3.setOnClickListener(new KolamClickListener(this, 3));
        btn4.setOnClickListener(new KolamClickListener(this, 4));
        btn5.setOnClickListener(new KolamClickListener(this, 5));
        btn6.setOnClickListener(new KolamClickListener(this, 6));
    }

    /**
     * Ends the activity directly instead of using the default back handling.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }
}
