/*
 * Lists image and video designs for a type code and offers a favorites mode on the same screen.
 * onCreate adds a CategoryListFragment for the type and maps the type to a numeric catId and a
 * MainActivity.lastTitle value. It then reads the category's display name from img_video_table in
 * Womens.db into the static cat_name. onResume titles the screen from cat_name and the shared
 * lastMessage flag. The icon click enters favorites mode by replacing the fragment, and
 * back_methode leaves it.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.categories.CategoryListFragment;

/**
 * List screen for image and video categories, selected by a short type code. It uses the same
 * MainActivity.lastMessage favorites toggle as the category lists.
 */
public class Listview_activity extends AppCompatActivity {
    /**
     * Womens.db supplies the category name; Fav_DB is opened and closed here but not queried in
     * this class.
     */
    public SQLiteDatabase fav_db, womensDB;
    public TextView txt_name, txt_back;
    public ImageView fav_img;
    /**
     * Stays 0 for types with no case in the switch below, so the lookup then asks for cat_id '0'.
     */
    public int catId = 0;
    /**
     * Static: the click handler, onResume and back_methode read them, and a later launch
     * overwrites them.
     */
    public static String type = "", cat_name = "";
    public CategoryListFragment titlelist;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_activity);

        txt_name = findViewById(R.id.name);
        txt_back = findViewById(R.id.back);
        fav_img = findViewById(R.id.fav_img);

        // Routes through onBackPressed to back_methode, so the label also leaves favorites mode
        // instead of always finishing.
        txt_back.setOnClickListener(view -> onBackPressed());

        fav_img.startAnimation(MainActivity.createPulseAnimation());

        Bundle b = getIntent().getExtras();
        type = b.getString("type");
        // Only "m" and "b" clear lastMessage here. For other types, a favorites state set elsewhere stays
        // in effect.
        if (type.equals("m"))  {
            MainActivity.lastMessage = "";
            fav_img.startAnimation(MainActivity.createPulseAnimation());
            fav_img.setVisibility(View.VISIBLE);
        }
        else if(type.equals("b")){
            MainActivity.lastMessage = "";
            fav_img.startAnimation(MainActivity.createPulseAnimation());
            fav_img.setVisibility(View.VISIBLE);
        }

        titlelist = new CategoryListFragment();


        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        titlelist.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.main_lay, titlelist);
        fragmentTransaction.commit();

        // Type to id: "k" 1, "m" 2, "b" 3, "h" 4, "home" 7, "mk" 8. Only "k", "m" and "b" set
        // lastTitle, and "h", "mk" and "home" hide the icon.
        switch (type) {
            case "m":
                MainActivity.lastTitle = "meganthi_fav";
                catId = 2;
                break;
            case "k":
                MainActivity.lastTitle = "kolam_fav";
                catId = 1;
                break;
            case "b":
                MainActivity.lastTitle = "flous_fav";
                catId = 3;
                break;
            case "h":
                fav_img.setVisibility(View.GONE);
                catId = 4;
                break;
            case "mk":
                fav_img.setVisibility(View.GONE);
                // onResume overwrites this title, because it runs after onCreate and shows
                // cat_name.
                txt_name.setText("அழகு பராமரிப்பு");
                catId = 8;
                break;
            case "home":
                fav_img.setVisibility(View.GONE);
                txt_name.setText("வீடு பராமரிப்பு");
                catId = 7;
                break;
        }

        womensDB = openOrCreateDatabase("Womens.db", Context.MODE_PRIVATE, null);
        fav_db = openOrCreateDatabase("Fav_DB", Context.MODE_PRIVATE, null);

        // Example: type "k" gives catId 1, so the query reads rows where cat_id='1' and takes
        // cat_name from the first one.
        Cursor cat_cur = womensDB.rawQuery("select * from img_video_table where cat_id='" + catId + "'", null);
        cat_cur.moveToFirst();

        // moveToFirst fails on an empty result, so getCount guards getString. With no row,
        // cat_name keeps its previous static value, which is "" on first use.
        if (cat_cur.getCount() != 0) cat_name = cat_cur.getString(cat_cur.getColumnIndexOrThrow("cat_name"));
        cat_cur.close();
        fav_img.setOnClickListener(view -> {
            // Acts only in normal mode; the flag set here makes onResume and back_methode take
            // their favorites branches.
            if (MainActivity.lastMessage.equals("")) {
                MainActivity.lastMessage = "favorite";
                fav_img.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_anim));
                txt_name.setText("பிடித்தவை");
                fav_img.setVisibility(View.GONE);

                Bundle bundle1 = new Bundle();
                bundle1.putString("type", type);
                titlelist = new CategoryListFragment();

                // Only "k", "b" and "m" get a cat_name; other types pass just "type".
                if (type.equals("k")) bundle1.putString("cat_name", "கோலங்கள்");
                else if (type.equals("b")) bundle1.putString("cat_name", "ஃப்ளவுஸ் டிசைன்கள்");
                else if (type.equals("m")) bundle1.putString("cat_name", "மெகந்தி டிசைன்கள்");
                titlelist.setArguments(bundle1);

                FragmentManager fragmentManager1 = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
                fragmentTransaction1.replace(R.id.main_lay, titlelist);
                fragmentTransaction1.commit();
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        // For cat_name "X" this shows "X", or in favorites mode a fixed prefix followed by "X". So
        // in favorites mode a resume replaces the click handler's title with the prefixed form.
        if (MainActivity.lastMessage.equals("")) txt_name.setText(cat_name + "");
        else txt_name.setText("விருப்பமான " + cat_name);
    }

    /**
     * In normal mode this finishes. In favorites mode, "m" and "b" add their normal list again and
     * clear the flag. Every other type clears the flag and finishes.
     */
    public final void back_methode() {
        if (MainActivity.lastMessage.equals("")) finish();
        else {
            // Reset first, so the title is the normal one whether the branch below rebuilds the
            // list or finishes.
            txt_name.setText(cat_name + "");
            if (type.equals("m")) {
                MainActivity.lastMessage = "";
                fav_img.setVisibility(View.VISIBLE);
                txt_name.setText(cat_name + "");
                titlelist = new CategoryListFragment();

                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                titlelist.setArguments(bundle);
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Replaces the favorites fragment in place; the icon is shown again, but its pulse
                // animation is not restarted.
                fragmentTransaction.replace(R.id.main_lay, titlelist);
                fragmentTransaction.commit();
            } else if (type.equals("b")) {
                MainActivity.lastMessage = "";
                fav_img.setVisibility(View.VISIBLE);
                titlelist = new CategoryListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type", type);

                titlelist.setArguments(bundle);
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.main_lay, titlelist);
                fragmentTransaction.commit();
            } else {
                MainActivity.lastMessage = "";
                finish();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        back_methode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the two databases opened in onCreate.
        womensDB.close();
        fav_db.close();
    }
}
