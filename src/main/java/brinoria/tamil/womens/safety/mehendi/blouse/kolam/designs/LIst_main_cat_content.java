/*
 * Shows a category list chosen by a text code. onCreate reads "type", sets the title for "mk",
 * "s", "home" and "home_dec", and adds a CategoryListFragment2 with that same "type" to
 * R.id.main_lay. Codes without a case keep the layout's title. The back label finishes the
 * activity.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.categories.CategoryListFragment2;

public class LIst_main_cat_content extends AppCompatActivity {
    public static final int DEFAULT_CAT_ID = 0;
    public CategoryListFragment2 titlelist_2;
    public TextView txt_name;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_activit_content);

        txt_name = findViewById(R.id.name);
        TextView txt_back = findViewById(R.id.back);

        txt_back.setOnClickListener(view -> finish());

        titlelist_2 = new CategoryListFragment2();

        Bundle b = getIntent().getExtras();
        String str = b.getString("type");

        // Switching on a null String throws NullPointerException, so the intent must carry "type".
        // For example, "s" sets its title, while "x" matches no case and changes nothing.
        switch (str) {
            case "mk":
                txt_name.setText("அழகு பராமரிப்பு");
                break;
            case "s":
                txt_name.setText("தற்காப்பு கலைகள்");
                break;
            case "home":
                txt_name.setText("வீடு பராமரிப்பு");
                break;
            case "home_dec":
                txt_name.setText("விழாக்கால வழிபாடுகள்");
                break;
        }

        Bundle bundle = new Bundle();
        bundle.putString("type", str);
        titlelist_2.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.main_lay,titlelist_2);
        fragmentTransaction.commit();
    }
}
