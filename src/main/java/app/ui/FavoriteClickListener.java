/*
 * Handles taps on the list screen: mode 0 hands off to the activity's back handling, and any other
 * mode switches the screen to the favorites list. Before switching, it counts the rows in the
 * favorites database table named by MainActivity.lastTitle. Only a non-empty table swaps in a
 * fresh CategoryListFragment; an empty one shows a short toast instead.
 */
package app.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import app.categories.CategoryListFragment;
import brinoria.matrimony_lib.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Listview_activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;

public final class FavoriteClickListener implements View.OnClickListener {

    public final int mode;
    public final Listview_activity activity;

    @Override
    public final void onClick(View view) {
        Listview_activity activity = this.activity;

        // Mode 0 goes back; any other mode opens the favorites list.
        if (this.mode == 0) {
            activity.handleBackPress();
            } else {
            // The table name comes from the static MainActivity.lastTitle, so it must be set
            // before this click, and a table of that name must exist in favDb or rawQuery throws
            // an SQLiteException.
            String query = "select id from '" + MainActivity.lastTitle + "'";
            Cursor cursor = activity.favDb.rawQuery(query, null);
            int count = cursor.getCount();
            // Only the row count is needed, so the cursor is closed at once.
            cursor.close();
            
            if (count > 0) {
                // Records in the static lastMessage that the favorites view is now the one shown.
                MainActivity.lastMessage = "favorite";
                TextView titleView = activity.titleView;
                titleView.setText("\u0bb5\u0bbf\u0bb0\u0bc1\u0baa\u0bcd\u0baa\u0bae\u0bbe\u0ba9 " + Listview_activity.catName);
                
                // Clearing the animation before hiding the favorites icon stops any animation that
                // is still running on it.
                activity.favImage.setAnimation(null);
                activity.favImage.setVisibility(View.GONE);

                activity.listFragment = new CategoryListFragment();
                Bundle bundle = new Bundle();
                // The new fragment receives the current list type under the "type" key.
                bundle.putString("type", Listview_activity.listType);
                activity.listFragment.setArguments(bundle);

                FragmentManager fm = activity.getSupportFragmentManager();
                androidx.fragment.app.a_2 ft = new androidx.fragment.app.a_2(fm);
                ft.d(R.id.main_lay, activity.listFragment, null);
                ft.g();

            } else {
                Toast.makeText(activity, "\u0bb5\u0bbf\u0bb0\u0bc1\u0baa\u0bcd\u0baa\u0bae\u0bbe\u0ba9\u0bb5\u0bc8\u0b95\u0bb3\u0bcd \u0b8e\u0ba4\u0bc1\u0bb5\u0bc1\u0bae\u0bcd \u0b87\u0bb2\u0bcd\u0bb2\u0bc8", Toast.LENGTH_SHORT).show();
            }
        }
        }

    public FavoriteClickListener(Listview_activity listview_activity, int i) {
        this.mode = i;
        this.activity = listview_activity;
    }
}
