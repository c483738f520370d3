/*
 * Handles the clicks on a LIst_for_category screen in one of two modes fixed at construction,
 * switching between a favorites view and the normal view by placing a new SubCategoryFragment in
 * main_lay each time. The modes share the static MainActivity.lastMessage: opening favorites sets
 * it to "favorite", and the next mode-0 click sees that, clears it and rebuilds the normal view
 * instead of finishing the activity.
 */
package app.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.categories.SubCategoryFragment;
import brinoria.matrimony_lib.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.LIst_for_category;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;

public final class CategoryClickListener implements View.OnClickListener {
    public final LIst_for_category activity;
    /**
     * 0 acts as back; any other value opens favorites.
     */
    public final int mode;

    public CategoryClickListener(LIst_for_category activity, int mode) {
        this.activity = activity;
        this.mode = mode;


    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                if (MainActivity.lastMessage.equals("favorite")) {
                    MainActivity.lastMessage = "";
                    // Restores the favorites icon that opening favorites hid, with its pulse
                    // animation.
                    activity.favImage.startAnimation(MainActivity.createPulseAnimation());
                    activity.favImage.setVisibility(View.VISIBLE);
                    activity.titleView.setText("வாசகங்கள்");
                    Bundle args = new Bundle();
                    // Both branches pass the same catType under "type", so the arguments alone
                    // don't tell the favorites view from the normal one.
                    args.putString("type", LIst_for_category.catType);
                    activity.listFragment = new SubCategoryFragment();
                    activity.listFragment.setArguments(args);
                    androidx.fragment.app.y0_2 fragmentManager = activity.getSupportFragmentManager();
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                    transaction.d(R.id.main_lay, activity.listFragment, null);
                    transaction.g();
                } else {
                    activity.finish();
                }

                break;
            default:
                // Only the row count of the favorites table matters; an empty table shows a toast
                // and returns, leaving lastMessage and the screen unchanged.
                Cursor cursor = activity.favDb.rawQuery("select id from '" + MainActivity.favTable + "'", null);
                int icount = cursor.getCount();
                cursor.close();
                if (!(icount > 0)) {
                    Toast.makeText(activity, "விருப்பமானவைகள் எதுவும் இல்லை", Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.titleView.setText("விருப்பமான வாசகங்கள்");
                // Marks favorites as open, so the next mode-0 click returns to the normal view
                // instead of finishing the activity.
                MainActivity.lastMessage = "favorite";
                activity.favImage.setAnimation(null);
                activity.favImage.setVisibility(View.GONE);

                Bundle args = new Bundle();
                args.putString("type", LIst_for_category.catType);
                activity.listFragment = new SubCategoryFragment();
                activity.listFragment.setArguments(args);
                androidx.fragment.app.y0_2 fragmentManager = activity.getSupportFragmentManager();
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                transaction.d(R.id.main_lay, activity.listFragment, null);
                transaction.g();
        }
    }
}
