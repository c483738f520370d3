/*
 * Hosts the BMI input screen by inflating the form and wiring up three views. The back and n1s
 * views get BmiButtonListener instances that differ only in the integer code passed. The next view
 * gets a ClickDispatcher holding the age, weight and height fields. The public fields hold values
 * that any code with a reference to this activity can read or set.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.bmi;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;

import bmi.BmiButtonListener;
import brinoria.book.store.library.activity.ClickDispatcher;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public class BMI extends AppCompatActivity {
    public static final int unset = 0;

    /**
     * The ".##" pattern prints at most two fraction digits and forces no integer digit, so 22.857
     * formats as "22.86" and 0.5 as ".5".
     */
    public final DecimalFormat decimalFormat = new DecimalFormat(".##");
    public float bmi, weight, height;
    public String category;
    public String range;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bmi_lay);
        EditText editText2 = findViewById(R.id.age_txt);

        EditText editText3 = findViewById(R.id.height_txt);
        final EditText editText1 = findViewById(R.id.weight_txt);

        TextView n1s = findViewById(R.id.n1s);

        TextView next = findViewById(R.id.nextbutt1);
        TextView back = findViewById(R.id.back);
        back.setOnClickListener(new BmiButtonListener(this, 0));
        n1s.setOnClickListener(new BmiButtonListener(this, 1));

        // The fields go in as age, weight, height, which is not the order they were looked up in;
        // the dispatcher receives them in this order.
        next.setOnClickListener(new ClickDispatcher(this, editText2, editText1, editText3, 18));
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R.menu.info_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Home finishes the activity but still falls through to super; the info item returns true, so
     * it counts as handled with no other effect here.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        if (item.getItemId() == R.id.action_info) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Finishes directly without calling super, so back always closes just this activity.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }
}
