package brinoria.diya_library.activity;

import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.galtara.ContentPagerAdapter;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Detail_Content_Activity;

/**
 * Checked-change listener shared by the payment options of {@link DiyaActivityPlaceOrder} and the
 * night mode switch of {@link Detail_Content_Activity}; {@code kind} selects which handler runs.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the handler: 0 cash on delivery, 1 online payment, and any other value the night
     * mode switch.
     */
    public final int kind;

    /**
     * For night mode, target must be a ContentPagerAdapter whose activity is a
     * Detail_Content_Activity, and extra the ImageView whose icon shows the mode. For payments,
     * target is the order screen and extra an ArrayList.
     */
    public final Object target;
    public final Object extra;

    public CheckedChangeListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            default:
                ContentPagerAdapter contentPagerAdapter = (ContentPagerAdapter) this.target;
                ImageView imageView = (ImageView) this.extra;
                AppCompatActivity appCompatActivity = contentPagerAdapter.activity;
                if (isChecked) {
                    imageView.setImageResource(R.drawable.night_mode);
                    Detail_Content_Activity detailActivity = (Detail_Content_Activity) appCompatActivity;
                    // The preference is written before the pager is rebuilt, so the new adapter
                    // sees the new mode.
                    detailActivity.prefs.putIntPref(detailActivity.getApplicationContext(), "night_mode", 1);
                } else {
                    imageView.setImageResource(R.drawable.daymode);
                    Detail_Content_Activity detailActivity = (Detail_Content_Activity) appCompatActivity;
                    detailActivity.prefs.putIntPref(detailActivity.getApplicationContext(), "night_mode", 0);
                }
                Detail_Content_Activity detailActivity = (Detail_Content_Activity) appCompatActivity;
                ContentPagerAdapter newAdapter = new ContentPagerAdapter(detailActivity, 1);
                detailActivity.getClass();
                // Rebuild the pager so the pages pick up the new mode, then return to the same page
                detailActivity.imagePager.setAdapter(newAdapter);
                // The page index comes from the activity's own position field, not from the old
                // adapter.
                int position = detailActivity.position;
                detailActivity.imagePager.setCurrentItem(position);
                break;
            case 1: {
                // not created: DiyaActivityPlaceOrder holds its online-payment check inline
                break;
            }
            case 0: {
                // not created: DiyaActivityPlaceOrder holds its cash-on-delivery check inline
                break;
            }
        }
    }
}
