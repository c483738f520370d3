package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import app.prefs.SharedPrefsHelper;
import app.ui.MediaPagerAdapter;
import app.ui.PageChangeListener;
import app.ui.PrefsHelper;
import app.ui.ViewpagerClickListener;

/**
 * Full-screen pager over the gallery images of one sub-category (opened from the image grid with
 * the index lists "ID", "sub_cat_name", "cat_id", the image names "dataList" and the start "pos").
 * Each image is files/MMO/&lt;name&gt;.webp; the heart adds or removes it in the Fav_DB table
 * named by MainActivity.lastTitle.
 */
public class Viewpager extends AppCompatActivity {
    public ViewPager viewPager;
    public TouchImageView imageView;
    public ImageView favImage;
    public View previousButton, nextButton;
    public TextView pageCountText;
    public SQLiteDatabase db;
    /** Parallel lists: index i is page i. images and imageNames are the same list. */
    public ArrayList<String> favIds, subCatNames, catIds, imageNames, images;
    /** Page shown (kept by refreshImage); currentPosition is the page last selected. */
    public int position, currentPosition;
    public final PrefsHelper permissionHelper = new PrefsHelper();
    public final SharedPrefsHelper preferences = new SharedPrefsHelper();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager);
        Bundle b = getIntent().getExtras();
        favIds = (ArrayList<String>) b.getSerializable("ID");
        subCatNames = (ArrayList<String>) b.getSerializable("sub_cat_name");
        catIds = (ArrayList<String>) b.getSerializable("cat_id");
        imageNames = (ArrayList<String>) b.getSerializable("dataList");
        images = imageNames;
        position = currentPosition = b.getInt("pos");
        db = openOrCreateDatabase("Fav_DB", MODE_PRIVATE, null);

        viewPager = findViewById(R.id.img_pager);
        favImage = findViewById(R.id.fav_img);
        previousButton = findViewById(R.id.left_arrow1);
        nextButton = findViewById(R.id.right_arrow1);
        pageCountText = findViewById(R.id.text_count);

        viewPager.setAdapter(new MediaPagerAdapter(this, imageNames, 0));
        viewPager.addOnPageChangeListener(new PageChangeListener(this, 0));
        viewPager.setCurrentItem(position);
        pageCountText.setText((position + 1) + "");
        favImage.setOnClickListener(new ViewpagerClickListener(this, 0));
        findViewById(R.id.back).setOnClickListener(new ViewpagerClickListener(this, 1));
        nextButton.setOnClickListener(new ViewpagerClickListener(this, 2));
        previousButton.setOnClickListener(new ViewpagerClickListener(this, 3));
        findViewById(R.id.share).setOnClickListener(new ViewpagerClickListener(this, 4));
        findViewById(R.id.fab).setOnClickListener(new ViewpagerClickListener(this, 5));
        previousButton.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        nextButton.setVisibility(position == imageNames.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        refreshImage();
    }

    /** Follows the page now shown and updates its favourite mark. */
    public final void refreshImage() {
        position = viewPager.getCurrentItem();
        refreshFavorite();
    }

    /** Filled heart when the shown image is in the favourites table, empty otherwise. */
    public final void refreshFavorite() {
        if (favIds == null || favIds.isEmpty()) {
            return;
        }
        Cursor c = db.rawQuery("select * from '" + MainActivity.lastTitle + "' where fav_id=?",
                new String[]{favIds.get(viewPager.getCurrentItem())});
        favImage.setBackgroundResource(c.getCount() == 0 ? R.drawable.unfav : R.drawable.fav);
        c.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        db.close();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        super.onRequestPermissionsResult(requestCode, permissions, results);
        // Same record as the other screens: 1 granted, 2 denied for good, 0 may be asked again.
        if (requestCode == 153 && results.length > 0) {
            if (results[0] == 0) {
                permissionHelper.putIntPref(this, "permission", 1);
            } else if (!shouldShowRequestPermissionRationale(permissions[0])) {
                permissionHelper.putIntPref(this, "permission", 2);
            } else {
                permissionHelper.putIntPref(this, "permission", 0);
            }
        }
    }
}
