/*
 * Handles button taps for New_Seller_Activity. Modes 0 and 1 behave the same: when a mobile number
 * is saved in preferences, they run searchSellers if the network is available and show a toast
 * otherwise. When no number is saved, they open MainActivity_Vanga_Virkka with click_type 5 and
 * finish the current activity. Any other mode acts as the back key.
 */
package app.feedback;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.util.NetworkUtils;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.MainActivity_Vanga_Virkka;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.New_Seller_Activity;

public final class SellerClickListener implements View.OnClickListener {
    public final int action;

    public final New_Seller_Activity activity;

    public SellerClickListener(New_Seller_Activity activity, int action) {
        this.action = action;

        this.activity = activity;
    }

    @Override
    public final void onClick(View mode) {
        int action = this.action;
        New_Seller_Activity activity = this.activity;

        switch (action) {
            case 0:
                Context c = activity.getApplicationContext();
                // An empty saved mobile_no skips the search and falls through to opening
                // MainActivity_Vanga_Virkka.
                if (!activity.preferenceHelper.getStringPref(c, "mobile_no").equals("")) {
                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        activity.searchSellers();
                        return;
                    } else {
                        Toast.makeText(activity, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                Intent nw_vanga = new Intent(activity, MainActivity_Vanga_Virkka.class);
                nw_vanga.putExtra("click_type", 5);
                activity.startActivity(nw_vanga);
                // finish() removes this activity from the back stack, so going back from the new
                // screen does not return here.
                activity.finish();
                return;
            // Mode 1 takes the same steps as mode 0.
            case 1:
                Context c1 = activity.getApplicationContext();
                if (!activity.preferenceHelper.getStringPref(c1, "mobile_no").equals("")) {
                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        activity.searchSellers();
                        return;
                    } else {
                        Toast.makeText(activity, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                Intent nw_vanga1 = new Intent(activity, MainActivity_Vanga_Virkka.class);
                nw_vanga1.putExtra("click_type", 5);
                activity.startActivity(nw_vanga1);
                activity.finish();
                return;
            default:
                // Every mode other than 0 and 1 delegates to the activity's back handling.
                activity.onBackPressed();
                return;
        }
    }
}
