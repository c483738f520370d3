package app.marketrate.report;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.util.NetworkUtils;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Main_market;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Market1;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Market_Material;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Monthly_ratereport_Activity;

/**
 * One listener type serves every button on the market screen. The action code passed in picks the
 * branch run on click, and any value outside 0 to 8 takes the default branch.
 */
public final class MarketMenuClickListener implements View.OnClickListener {
    public final int action;
    public final Main_market activity;

    public MarketMenuClickListener(Main_market activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every action except 0 checks network availability first and shows the same message when
        // offline, so none of these screens opens without a connection.
        switch (this.action) {
            // Action 0 only closes the market screen and needs no network.
            case 0:
                String str = Main_market.lastSyncTime;
                this.activity.finish();
                return;
            // Actions 1 and 2 behave identically and both open the monthly rate report; neither
            // looks at marketCursor.
            case 1:
                String str2 = Main_market.lastSyncTime;
                Main_market main_Market = this.activity;
                if (NetworkUtils.isNetworkAvailable(main_Market)) {
                    main_Market.startActivity(new Intent(main_Market, Monthly_ratereport_Activity.class));
                    return;
                } else {
                    NetworkUtils.showToast(main_Market, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...");
                    return;
                }
            case 2:
                String str3 = Main_market.lastSyncTime;
                Main_market main_Market2 = this.activity;
                if (NetworkUtils.isNetworkAvailable(main_Market2)) {
                    main_Market2.startActivity(new Intent(main_Market2, Monthly_ratereport_Activity.class));
                    return;
                } else {
                    NetworkUtils.showToast(main_Market2, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...");
                    return;
                }
            // Actions 3 to 8 open Market1 with a Position extra equal to the action minus 2,
            // giving 1 to 6. For example, action 5 sends Position 3. The screen opens only when
            // marketCursor has rows; otherwise a different message is shown.
            case 3:
                String str4 = Main_market.lastSyncTime;
                Main_market main_Market3 = this.activity;
                if (NetworkUtils.isNetworkAvailable(main_Market3)) {
                    // marketCursor is read here without a null check, so it must already be set
                    // before any action from 3 upward is clicked.
                    if (main_Market3.marketCursor.getCount() != 0) {
                        if (main_Market3.marketCursor.getCount() != 0) {
                            Intent intent = new Intent(main_Market3, Market1.class);
                            intent.putExtra("Position", 1);
                            main_Market3.startActivity(intent);
                            return;
                        }
                        return;
                    }
                    NetworkUtils.showToast(main_Market3, "விலைப்பட்டியலை முழுமையாக பதிவேற்றம் செய்யவும்..!");
                    return;
                }
                NetworkUtils.showToast(main_Market3, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...");
                return;
            case 4:
                String str5 = Main_market.lastSyncTime;
                Main_market main_Market4 = this.activity;
                if (NetworkUtils.isNetworkAvailable(main_Market4)) {
                    if (main_Market4.marketCursor.getCount() != 0) {
                        if (main_Market4.marketCursor.getCount() != 0) {
                            Intent intent2 = new Intent(main_Market4, Market1.class);
                            intent2.putExtra("Position", 2);
                            main_Market4.startActivity(intent2);
                            return;
                        }
                        return;
                    }
                    NetworkUtils.showToast(main_Market4, "விலைப்பட்டியலை முழுமையாக பதிவேற்றம் செய்யவும்..!");
                    return;
                }
                NetworkUtils.showToast(main_Market4, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...");
                return;
            case 5:
                String str6 = Main_market.lastSyncTime;
                Main_market main_Market5 = this.activity;
                if (NetworkUtils.isNetworkAvailable(main_Market5)) {
                    if (main_Market5.marketCursor.getCount() != 0) {
                        if (main_Market5.marketCursor.getCount() != 0) {
                            Intent intent3 = new Intent(main_Market5, Market1.class);
                            intent3.putExtra("Position", 3);
                            main_Market5.startActivity(intent3);
                            return;
                        }
                        return;
                    }
                    NetworkUtils.showToast(main_Market5, "விலைப்பட்டியலை முழுமையாக பதிவேற்றம் செய்யவும்..!");
                    return;
                }
                NetworkUtils.showToast(main_Market5, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...");
                return;
            case 6:
                String str7 = Main_market.lastSyncTime;
                Main_market main_Market6 = this.activity;
                if (NetworkUtils.isNetworkAvailable(main_Market6)) {
                    if (main_Market6.marketCursor.getCount() != 0) {
                        if (main_Market6.marketCursor.getCount() != 0) {
                            Intent intent4 = new Intent(main_Market6, Market1.class);
                            intent4.putExtra("Position", 4);
                            main_Market6.startActivity(intent4);
                            return;
                        }
                        return;
                    }
                    NetworkUtils.showToast(main_Market6, "விலைப்பட்டியலை முழுமையாக பதிவேற்றம் செய்யவும்..!");
                    return;
                }
                NetworkUtils.showToast(main_Market6, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...");
                return;
            case 7:
                String str8 = Main_market.lastSyncTime;
                Main_market main_Market7 = this.activity;
                if (NetworkUtils.isNetworkAvailable(main_Market7)) {
                    if (main_Market7.marketCursor.getCount() != 0) {
                        if (main_Market7.marketCursor.getCount() != 0) {
                            Intent intent5 = new Intent(main_Market7, Market1.class);
                            intent5.putExtra("Position", 5);
                            main_Market7.startActivity(intent5);
                            return;
                        }
                        return;
                    }
                    NetworkUtils.showToast(main_Market7, "விலைப்பட்டியலை முழுமையாக பதிவேற்றம் செய்யவும்..!");
                    return;
                }
                NetworkUtils.showToast(main_Market7, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...");
                return;
            case 8:
                String str9 = Main_market.lastSyncTime;
                Main_market main_Market8 = this.activity;
                if (NetworkUtils.isNetworkAvailable(main_Market8)) {
                    if (main_Market8.marketCursor.getCount() != 0) {
                        if (main_Market8.marketCursor.getCount() != 0) {
                            Intent intent6 = new Intent(main_Market8, Market1.class);
                            intent6.putExtra("Position", 6);
                            main_Market8.startActivity(intent6);
                            return;
                        }
                        return;
                    }
                    NetworkUtils.showToast(main_Market8, "விலைப்பட்டியலை முழுமையாக பதிவேற்றம் செய்யவும்..!");
                    return;
                }
                NetworkUtils.showToast(main_Market8, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...");
                return;
            // The default branch opens Market_Material under the same two conditions as actions 3
            // to 8: a network connection and a non-empty marketCursor.
            default:
                String str10 = Main_market.lastSyncTime;
                Main_market main_Market9 = this.activity;
                if (NetworkUtils.isNetworkAvailable(main_Market9)) {
                    if (main_Market9.marketCursor.getCount() != 0) {
                        if (main_Market9.marketCursor.getCount() != 0) {
                            main_Market9.startActivity(new Intent(main_Market9, Market_Material.class));
                            return;
                        }
                        return;
                    }
                    // This branch is reached only when the count is 0. That count is shown in a
                    // short toast just before the message.
                    Toast.makeText(main_Market9, "" + main_Market9.marketCursor.getCount(), Toast.LENGTH_SHORT).show();
                    NetworkUtils.showToast(main_Market9, "விலைப்பட்டியலை முழுமையாக பதிவேற்றம் செய்யவும்..!");
                    return;
                }
                NetworkUtils.showToast(main_Market9, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...");
                return;
        }
    }
}
