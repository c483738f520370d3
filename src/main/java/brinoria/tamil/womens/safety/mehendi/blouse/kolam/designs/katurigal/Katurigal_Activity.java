/*
 * Shows the activity_katurigal_ layout and does nothing else; it has no fields, listeners or data
 * loading.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public class Katurigal_Activity  extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_katurigal_);
    }
}
