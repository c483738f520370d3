/*
 * A click listener for New_Seller_Wanted_Activity. Modes 0 and 1 behave the same way: with a
 * stored mobile number, they run searchSellers when online or show a toast when offline. Without a
 * number, they set a preference, open MainActivity_Vanga_Virkka with click_type 10 and finish. Any
 * other mode acts like pressing back.
 */
package app.feedback;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.util.NetworkUtils;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.MainActivity_Vanga_Virkka;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.New_Seller_Wanted_Activity;

public final class SellerWantedClickListener implements View.OnClickListener {

    /**
     * Supplies the preferences, the network check and the search; the listener never changes it.
     */
    public final New_Seller_Wanted_Activity activity;

    /**
     * 0 and 1 run the search flow; any other value goes back.
     */
    public final int mode;

    public SellerWantedClickListener(New_Seller_Wanted_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        New_Seller_Wanted_Activity sellerActivity = this.activity;
        switch (this.mode) {
            default: {
                sellerActivity.onBackPressed();
                return;
            }
            case 1: {
                // An empty mobile_no preference sends the user to the other screen instead of
                // searching.
                if (!sellerActivity.preferenceHelper.getStringPref(sellerActivity.getApplicationContext(), "mobile_no").equals("")) {
                    if (NetworkUtils.isOnline(sellerActivity)) {
                        sellerActivity.searchSellers();
                    } else {
                        Toast.makeText(sellerActivity, "\u0b87\u0ba3\u0bc8\u0baf \u0b9a\u0bc7\u0bb5\u0bc8\u0baf\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The preference value 2 is stored before the other activity starts, and this
                    // one finishes so it does not stay on the back stack.
                    sellerActivity.preferenceHelper.putIntPref(sellerActivity, "from_vanga_theyvai", 2);
                    Intent intent = new Intent(sellerActivity, MainActivity_Vanga_Virkka.class);
                    intent.putExtra("click_type", 10);
                    sellerActivity.startActivity(intent);
                    sellerActivity.finish();
                }
                return;
            }
            // Same steps as case 1, so a change to one usually needs the same change in the other.
            case 0: {
                if (!sellerActivity.preferenceHelper.getStringPref(sellerActivity.getApplicationContext(), "mobile_no").equals("")) {
                    if (NetworkUtils.isOnline(sellerActivity)) {
                        sellerActivity.searchSellers();
                    } else {
                        Toast.makeText(sellerActivity, "\u0b87\u0ba3\u0bc8\u0baf \u0b9a\u0bc7\u0bb5\u0bc8\u0baf\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    sellerActivity.preferenceHelper.putIntPref(sellerActivity, "from_vanga_theyvai", 2);
                    Intent intent = new Intent(sellerActivity, MainActivity_Vanga_Virkka.class);
                    intent.putExtra("click_type", 10);
                    sellerActivity.startActivity(intent);
                    sellerActivity.finish();
                }
            }
        }
    }
}
