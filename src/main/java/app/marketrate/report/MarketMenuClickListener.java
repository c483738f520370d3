/*
 * Routes taps on the market screen's menu items. Each listener instance carries a fixed action
 * code, and on click it either closes the host Main_market activity or starts one of three other
 * screens. Every route except closing first checks network availability through NetworkUtils and
 * shows a toast instead when there is no connection. The routes to Market1 and Market_Material
 * also require the host's marketCursor to hold at least one row, so the host must set that cursor
 * before any such tap can happen.
 */
package app.marketrate.report;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.util.NetworkUtils;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Main_market;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Market1;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Market_Material;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Monthly_ratereport_Activity;

public final class MarketMenuClickListener implements View.OnClickListener {
    /**
     * Action code chosen when the listener is built: 0 closes the screen, 1 and 2 open the monthly
     * report, 3 to 8 open Market1, and any other value opens Market_Material.
     */
    public final int action;
    /**
     * Host screen, used as the Context for intents and toasts and as the owner of marketCursor.
     */
    public final Main_market activity;

    public MarketMenuClickListener(Main_market activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Closing needs no network or data check, so this branch does not run either one.
                this.activity.finish();
                return;
            case 1:
                // Cases 1 and 2 behave the same way. Only the network check guards the monthly
                // report; marketCursor is not read.
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    activity.startActivity(new Intent(activity, Monthly_ratereport_Activity.class));
                    return;
                } else {
                    NetworkUtils.showToast(activity, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...");
                    return;
                }
            case 2:
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    activity.startActivity(new Intent(activity, Monthly_ratereport_Activity.class));
                    return;
                } else {
                    NetworkUtils.showToast(activity, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...");
                    return;
                }
            case 3:
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    // An empty cursor means no rows are loaded, so Market1 is not opened. The
                    // toast shown here is different from the one shown when there is no
                    // connection.
                    if (activity.marketCursor.getCount() != 0) {
                        if (activity.marketCursor.getCount() != 0) {
                            Intent intent = new Intent(activity, Market1.class);
                            // The Position extra equals the action minus 2, so actions 3 to 8 send
                            // 1 to 6. Here action 3 sends 1.
                            intent.putExtra("Position", 1);
                            activity.startActivity(intent);
                            return;
                        }
                        return;
                    }
                    NetworkUtils.showToast(activity, "விலைப்பட்டியலை முழுமையாக பதிவேற்றம் செய்யவும்..!");
                    return;
                }
                NetworkUtils.showToast(activity, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...");
                return;
            case 4:
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    if (activity.marketCursor.getCount() != 0) {
                        if (activity.marketCursor.getCount() != 0) {
                            Intent intent2 = new Intent(activity, Market1.class);
                            intent2.putExtra("Position", 2);
                            activity.startActivity(intent2);
                            return;
                        }
                        return;
                    }
                    NetworkUtils.showToast(activity, "விலைப்பட்டியலை முழுமையாக பதிவேற்றம் செய்யவும்..!");
                    return;
                }
                NetworkUtils.showToast(activity, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...");
                return;
            case 5:
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    if (activity.marketCursor.getCount() != 0) {
                        if (activity.marketCursor.getCount() != 0) {
                            Intent intent3 = new Intent(activity, Market1.class);
                            // Action 5 gives Position 3 by the same action-minus-2 rule.
                            intent3.putExtra("Position", 3);
                            activity.startActivity(intent3);
                            return;
                        }
                        return;
                    }
                    NetworkUtils.showToast(activity, "விலைப்பட்டியலை முழுமையாக பதிவேற்றம் செய்யவும்..!");
                    return;
                }
                NetworkUtils.showToast(activity, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...");
                return;
            case 6:
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    if (activity.marketCursor.getCount() != 0) {
                        if (activity.marketCursor.getCount() != 0) {
                            Intent intent4 = new Intent(activity, Market1.class);
                            intent4.putExtra("Position", 4);
                            activity.startActivity(intent4);
                            return;
                        }
                        return;
                    }
                    NetworkUtils.showToast(activity, "விலைப்பட்டியலை முழுமையாக பதிவேற்றம் செய்யவும்..!");
                    return;
                }
                NetworkUtils.showToast(activity, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...");
                return;
            case 7:
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    if (activity.marketCursor.getCount() != 0) {
                        if (activity.marketCursor.getCount() != 0) {
                            Intent intent5 = new Intent(activity, Market1.class);
                            intent5.putExtra("Position", 5);
                            activity.startActivity(intent5);
                            return;
                        }
                        return;
                    }
                    NetworkUtils.showToast(activity, "விலைப்பட்டியலை முழுமையாக பதிவேற்றம் செய்யவும்..!");
                    return;
                }
                NetworkUtils.showToast(activity, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...");
                return;
            case 8:
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    if (activity.marketCursor.getCount() != 0) {
                        if (activity.marketCursor.getCount() != 0) {
                            Intent intent6 = new Intent(activity, Market1.class);
                            // Action 8 is the end of the range and sends Position 6.
                            intent6.putExtra("Position", 6);
                            activity.startActivity(intent6);
                            return;
                        }
                        return;
                    }
                    NetworkUtils.showToast(activity, "விலைப்பட்டியலை முழுமையாக பதிவேற்றம் செய்யவும்..!");
                    return;
                }
                NetworkUtils.showToast(activity, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...");
                return;
            default:
                // Reached by any action outside 0 to 8, such as 9 or a negative number. It applies
                // the same network and cursor checks but opens Market_Material with no extra.
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    if (activity.marketCursor.getCount() != 0) {
                        if (activity.marketCursor.getCount() != 0) {
                            activity.startActivity(new Intent(activity, Market_Material.class));
                            return;
                        }
                        return;
                    }
                    // On this path the count shown is 0, since the cursor check has just failed.
                    // This count toast appears before the message toast.
                    Toast.makeText(activity, "" + activity.marketCursor.getCount(), Toast.LENGTH_SHORT).show();
                    NetworkUtils.showToast(activity, "விலைப்பட்டியலை முழுமையாக பதிவேற்றம் செய்யவும்..!");
                    return;
                }
                // When there is no connection, this shows the same toast as the other offline
                // branches.
                NetworkUtils.showToast(activity, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...");
                return;
        }
    }
}
