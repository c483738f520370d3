/*
 * Shows a title list in the same layout as LIst_activit_content, but hosts a TitleListFragment and
 * forwards a category id as well as "type" and "cat_name". The back label finishes the activity,
 * and cat_name is the title.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.categories.TitleListFragment;

public class LIst_activit_content_2 extends AppCompatActivity {
    public static final int DEFAULT_CAT_ID = 0;
    public TitleListFragment titlelist_2;
    public TextView txt_name;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_activit_content);

        txt_name = findViewById(R.id.name);
        TextView txt_back = findViewById(R.id.back);

        txt_back.setOnClickListener(view -> finish());

        titlelist_2 = new TitleListFragment();

        Bundle b = getIntent().getExtras();
        String str = b.getString("type");
        String catId = b.getString("cat_id");
        String cat_name = b.getString("cat_name");
        // A missing cat_name shows as the text "null".
        txt_name.setText(cat_name+"");

        Bundle bundle = new Bundle();
        bundle.putString("type", str);
        bundle.putString("cat_name", cat_name);
        // The id arrives under "cat_id" and leaves under "cat_id_s", so the sender's key and the
        // fragment's key must each stay in step with these.
        bundle.putString("cat_id_s", catId);
        titlelist_2.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.main_lay,titlelist_2);
        fragmentTransaction.commit();
    }
}
