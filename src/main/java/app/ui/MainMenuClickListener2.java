/*
 * Routes a menu tap to a screen of the hosting MainActivity, choosing the branch by the action
 * fixed at construction. The category branch reads the local database on the calling thread and
 * closes it before starting the list screen. The other branches only build an intent, call into
 * the activity, or set a preference first.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.LIst_activit_content;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.LIst_main_cat_content;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Main_policy;

/**
 * action 0 opens category 5 from the local database, 1 opens the "home_dec" list, and 2 shows the
 * privacy policy. Any other value opens Main_policy. Actions 2 and above do so only when
 * util.AppUtils.isOnline returns true, and show a toast otherwise.
 */
public final class MainMenuClickListener2 implements View.OnClickListener {
    /**
     * Set once in the constructor, so each instance always takes the same branch in onClick.
     */
    public final int action;
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        switch (action) {
            case 0:
                {
                    PrefsHelper addLoadedPrefs = MainActivity.addLoadedPrefs;
                    // Opens, or creates, the app-private database; both it and the cursor are
                    // closed below once the single row is read.
                    SQLiteDatabase db = activity.openOrCreateDatabase("Womens.db", Context.MODE_PRIVATE, null);
                    Cursor cur = db.rawQuery("select * from txt_table where cat_id= 5", null);
                    cur.moveToFirst();
                    String type = "";
                    String categoryName = "";
                    // If no row has cat_id 5, both extras stay empty strings rather than null, so
                    // the list screen always receives a string.
                    if (cur.getCount() != 0) {
                        // The id is read back as text from the row, so the extra holds the string
                        // "5", not an int.
                        type = cur.getString(cur.getColumnIndexOrThrow("cat_id"));
                        categoryName = cur.getString(cur.getColumnIndexOrThrow("cat_name"));
                    }
                    // Closing before startActivity means neither the cursor nor the database
                    // outlives this click.
                    cur.close();
                    db.close();

                    Intent intent = new Intent(activity, LIst_activit_content.class);
                    intent.putExtra("type", type);
                    intent.putExtra("cat_name", categoryName);
                    activity.startActivity(intent);

                    break;
                }
            case 1:
                {
                    PrefsHelper addLoadedPrefs = MainActivity.addLoadedPrefs;
                    activity.getClass();
                    Intent intent2 = new Intent(activity, LIst_main_cat_content.class);
                    intent2.putExtra("type", "home_dec");
                    activity.startActivity(intent2);
                    break;
                }
            case 2:
                {
                    PrefsHelper addLoadedPrefs = MainActivity.addLoadedPrefs;
                    activity.getClass();
                    // Connectivity is checked against the activity here, while the default branch
                    // checks its application context.
                    if (util.AppUtils.isOnline(activity)) {
                        activity.showPrivacyPolicy();
                    } else {
                        Toast.makeText(activity, "\u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b87\u0ba3\u0bc8\u0baf \u0b87\u0ba3\u0bc8\u0baa\u0bcd\u0baa\u0bc8\u0b9a\u0bcd \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0bc1 \u0bae\u0bc0\u0ba3\u0bcd\u0b9f\u0bc1\u0bae\u0bcd \u0bae\u0bc1\u0baf\u0bb1\u0bcd\u0b9a\u0bbf\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            default:
                // The flag is written before the connectivity check, so it becomes 1 even when
                // offline and the policy screen does not open.
                activity.backPressPrefs.putIntPref(activity, "termsandpollicy", 1);
                if (util.AppUtils.isOnline(activity.getApplicationContext())) {
                    activity.startActivity(new Intent(activity, Main_policy.class));
                } else {
                    Toast.makeText(activity, "\u0b87\u0ba3\u0bc8\u0baf\u0ba4\u0bb3 \u0b9a\u0bc7\u0bb5\u0bc8\u0baf\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd ", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Any action outside 0 to 2, including negatives, falls to the default branch.
     */
    public MainMenuClickListener2(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
