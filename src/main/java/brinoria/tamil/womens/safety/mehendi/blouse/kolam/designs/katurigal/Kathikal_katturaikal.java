/*
 * Menu screen with a title, a back label and two section labels. Each label gets its own
 * SectionClickListener, told apart by mode 0, 1 or 2, so every navigation action is decided in
 * that listener and not here.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.tasks.SectionClickListener;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public class Kathikal_katturaikal extends AppCompatActivity {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    public TextView titleView, backView, kathaigalView, katturaigalView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kathigal_katturaigal);
        this.titleView = this.findViewById(R.id.name);
        this.backView = this.findViewById(R.id.back);
        this.kathaigalView = this.findViewById(R.id.kathaigal_txt);
        this.katturaigalView = this.findViewById(R.id.katturaigal_txt);
        // Mode 0 is bound to the back label, and modes 1 and 2 to the two section labels.
        this.backView.setOnClickListener(new SectionClickListener(this, 0));
        this.kathaigalView.setOnClickListener(new SectionClickListener(this, 1));
        this.katturaigalView.setOnClickListener(new SectionClickListener(this, 2));
        this.titleView.setText("கதைகள் கட்டுரைகள்");
    }
}
