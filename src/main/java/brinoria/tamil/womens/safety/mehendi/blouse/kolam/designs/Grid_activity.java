/*
 * Shows one category as a grid. onCreate reads the "name" and "cat_id" extras from the launching
 * intent and puts cat_id in the title view. It passes name alone, under the same key, to a new
 * FavoriteGridFragment added into R.id.main_lay. The back label finishes the activity.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.categories.FavoriteGridFragment;

public class Grid_activity extends AppCompatActivity {
    public TextView txt_name;
    public FavoriteGridFragment fav_grid;
    /**
     * Static, so it outlives this activity and keeps the id of the most recent launch; each
     * onCreate overwrites it.
     */
    public static String cat_id;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_activity);

        txt_name = findViewById(R.id.name);
        LinearLayout ads_lay_new = findViewById(R.id.ads_lay);
        Bundle b = getIntent().getExtras();
        String cat = b.getString("name");
        cat_id = b.getString("cat_id");
        TextView txt_back = findViewById(R.id.back);

        txt_back.setOnClickListener(view -> finish());

        txt_name.setText(cat_id+"");

         fav_grid = new FavoriteGridFragment();

        Bundle bundle = new Bundle();
        bundle.putString("name",cat);

        fav_grid.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction= fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.main_lay,fav_grid);
        fragmentTransaction.commit();

    }
}
