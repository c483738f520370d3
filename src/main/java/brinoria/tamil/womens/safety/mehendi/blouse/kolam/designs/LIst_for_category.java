/*
 * Shows the sub-categories for a numeric type, with a favorites mode on the same screen. onCreate
 * opens Fav_DB, clears MainActivity.lastMessage, titles the screen by type and adds a
 * SubCategoryFragment that gets only "type". Tapping the favorites icon in normal mode sets the
 * flag and replaces that fragment with one that also gets a per-type "cat_name". Back in that mode
 * restores a normal fragment and clears the flag, and back in normal mode finishes. The type is
 * kept in the static cat_type so both handlers can rebuild fragments.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.categories.SubCategoryFragment;

/**
 * Lists the sub-categories of a numeric category type ("9" to "17"). The static MainActivity.lastMessage
 * switches between views: "" means the normal list and "favorite" means the favorites list.
 */
public class LIst_for_category extends AppCompatActivity {

    /**
     * Opened in onCreate and closed in onDestroy; no query in this class uses it.
     */
    public SQLiteDatabase fav_db;
    /**
     * Static, so a later launch of this screen overwrites the value that the handlers of an
     * earlier one read.
     */
    public static String cat_type;
    public TextView txt_name;
    public ImageView fav_img;
    /**
     * Points to the fragment built last; each mode switch makes a new instance rather than reusing
     * this one.
     */
    public SubCategoryFragment titlelist_2;

    @Override
    public final void onBackPressed() {
        if (MainActivity.lastMessage.equals("favorite")) {
            MainActivity.lastMessage = "";
            // Undoes the click handler: the icon is shown again with its pulse, and the title is
            // reset to the one onCreate uses for type "12".
            fav_img.startAnimation(MainActivity.createPulseAnimation());
            fav_img.setVisibility(View.VISIBLE);
            txt_name.setText("வாசகங்கள்");
            Bundle bundle = new Bundle();
            bundle.putString("type", cat_type);
            titlelist_2 = new SubCategoryFragment();
            titlelist_2.setArguments(bundle);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Replace, not add, so the favorites fragment is removed; no back stack entry is
            // recorded, which is why back presses keep landing in this method.
            fragmentTransaction.replace(R.id.main_lay, titlelist_2);
            fragmentTransaction.commit();
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_activit_content);

        fav_db = openOrCreateDatabase("Fav_DB", Context.MODE_PRIVATE, null);

        fav_img = findViewById(R.id.fav_img);
        txt_name = findViewById(R.id.name);
        TextView txt_back = findViewById(R.id.back);

        // The label goes through onBackPressed so it leaves favorites mode the same way the system
        // back does.
        txt_back.setOnClickListener(view -> onBackPressed());

        // Clears any "favorite" left in the shared static by an earlier screen, so this one opens
        // in normal mode.
        MainActivity.lastMessage = "";

        Bundle b = getIntent().getExtras();
        cat_type = b.getString("type");

        titlelist_2 = new SubCategoryFragment();

        fav_img.startAnimation(MainActivity.createPulseAnimation());

        fav_img.setOnClickListener(view -> {
            // Does nothing in favorites mode; leaving that mode is done by back.
            if (MainActivity.lastMessage.equals("")) {
                MainActivity.lastMessage = "favorite";
                fav_img.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_anim));
                fav_img.setVisibility(View.GONE);
                txt_name.setText("பிடித்தவை");

                Bundle bundle = new Bundle();
                bundle.putString("type", cat_type);
                titlelist_2 = new SubCategoryFragment();

                // Types outside "9" to "17" get no cat_name, so that fragment receives only
                // "type".
                if (cat_type.equals("10")) bundle.putString("cat_name", "தற்காப்பு கலைகள் வீடியோ");
                else if (cat_type.equals("11")) bundle.putString("cat_name", "உடல்நலம் வீடியோ");
                else if (cat_type.equals("12")) bundle.putString("cat_name", "வசக்ங்கள்");
                else if (cat_type.equals("13"))
                    bundle.putString("cat_name", "பொழுதுபோக்கு குடும்ப தலைவி");
                else if (cat_type.equals("14"))
                    bundle.putString("cat_name", "குழந்தை வளர்ப்பு முறைகள்");
                else if (cat_type.equals("15")) bundle.putString("cat_name", "சாதனை நாயகிகள்");
                else if (cat_type.equals("16")) bundle.putString("cat_name", "சட்டங்கள்");
                else if (cat_type.equals("17")) bundle.putString("cat_name", "tkis/mt");
                else if (cat_type.equals("9")) bundle.putString("cat_name", "சுயதொழில்கள்");
                titlelist_2.setArguments(bundle);

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.main_lay, titlelist_2);
                fragmentTransaction.commit();
            }
        });

        // cat_type must not be null, because a switch on a String throws on null. Types without a
        // case keep the layout's title. Only "12" sets lastTitle and shows the favorites icon here.
        switch (cat_type) {
            case "9":
                txt_name.setText("சுயதொழில்கள்");
                break;
            case "10":
                txt_name.setText("விழிப்புணர்வுகள்");
                break;
            case "11":
                txt_name.setText("உடல்நலம்");
                break;

            case "12":
                MainActivity.lastTitle = "vasagam_fav";
                fav_img.setVisibility(View.VISIBLE);
                txt_name.setText("வாசகங்கள்");
                break;

            case "13":
                txt_name.setText("பொறுப்புள்ள குடும்ப தலைவி");
                break;

            case "14":
                txt_name.setText("குழந்தை வளர்ப்பு முறைகள்");
                break;
            case "15":
                txt_name.setText("சாதனை நாயகிகள்");
                break;
            case "16":
                txt_name.setText("சட்டங்கள்");
                break;
            case "17":
                txt_name.setText("திட்டம் மற்றும் சலுகைகள்");
                break;

        }

        // Unlike the favorites fragment, this initial one gets no cat_name.
        Bundle bundle = new Bundle();
        bundle.putString("type", cat_type);

        titlelist_2.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Added once here; later switches replace whatever is in R.id.main_lay.
        fragmentTransaction.add(R.id.main_lay, titlelist_2);
        fragmentTransaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fav_db != null) fav_db.close();
    }
}
