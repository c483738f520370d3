/*
 * Shows a BMI result passed in through intent extras. "a" holds the range, "b" the category, "b1"
 * a second category text, "c" the weight and "d" the height, and each fills a read-only text view.
 * The category text also picks the illustration. The next, share and back views get
 * BmiRangeClickListener instances with codes 0, 1 and 2. lay and back are kept in public fields so
 * those listeners, built with this activity, can reach them.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.bmi;

import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import bmi.BmiRangeClickListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public class Bmirange extends AppCompatActivity {
    public static final int unset = 0;

    public LinearLayout lay;
    public TextView back;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A VmPolicy built with no detections replaces whatever policy the process had, so no VM
        // policy violations are reported from here on.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        setContentView(R.layout.bmi_lay1);
        back = findViewById(R.id.back);
        TextView textView = findViewById(R.id.range);
        TextView textView2 = findViewById(R.id.weight);
        TextView textView3 = findViewById(R.id.height);
        TextView textView4 = findViewById(R.id.categories);
        TextView textView5 = findViewById(R.id.tcategories);

        // TYPE_NULL means these views bring up no soft keyboard and take no typed input.
        textView2.setInputType(InputType.TYPE_NULL);
        textView3.setInputType(InputType.TYPE_NULL);
        textView.setInputType(InputType.TYPE_NULL);
        textView4.setInputType(InputType.TYPE_NULL);

        // The launching intent must carry extras, since getExtras() returns null otherwise and the
        // first getString call throws. "b" must also be non-null because contains is called on it
        // below.
        Bundle intent = getIntent().getExtras();

        String iv = intent.getString("b");
        textView4.setText(iv);
        textView4.setCursorVisible(false);

        String ij = intent.getString("a");
        textView.setText(" - " + ij);

        String rj = intent.getString("b1");
        textView5.setText(rj);

        ImageView img = findViewById(R.id.imgdata);
        // Matching is a case-sensitive substring test checked in this order, and the first hit
        // wins; text containing none of the four words leaves the layout's own image in place.
        if (iv.contains("Underweight")) {
            img.setImageResource(R.drawable.ic_underweight);
        } else if (iv.contains("Normal")) {
            img.setImageResource(R.drawable.ic_normalweight);
        } else if (iv.contains("Overweight")) {
            img.setImageResource(R.drawable.ic_overweight);
        } else if (iv.contains("Obese")) {
            img.setImageResource(R.drawable.ic_opacity);
        }


        // Weight is labelled in kg and height in cm; for example, "c" = "60" shows " - 60 kg ".
        textView2.setText(" - " + getIntent().getExtras().getString("c") + " kg ");
        textView3.setText(" - " + getIntent().getExtras().getString("d") + " cm ");


        TextView next = findViewById(R.id.nextbutt1);
        next.setOnClickListener(new BmiRangeClickListener(this, 0));

        ImageView share = findViewById(R.id.share_img);
        lay = findViewById(R.id.share_lay);
        share.setOnClickListener(new BmiRangeClickListener(this, 1));

        back.setOnClickListener(new BmiRangeClickListener(this, 2));
    }

    /**
     * The back key finishes the activity and returns true, consuming the event before the default
     * handling runs.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
