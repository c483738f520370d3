/*
 * Click listener for the tools screen in which one class serves every button, and the mode passed
 * at construction picks the action. Mode 0 closes the screen. Mode 1 prepares preferences and
 * opens the market-rates screen when AppUtils.isOnline reports a connection. Modes 2 to 8 each
 * open a fixed activity, and any other mode, including negative values, opens Shop.
 */
package tools.click;

import android.content.Intent;
import android.view.View;

import util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import app.quadevik.QuadeVikUtils;

import app.prefs.SharedPrefsHelper;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Budgettitlesadd;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.age_cal.age_diff;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.bmi.BMI;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.cash_tally.Main_cash;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.reminder.NotsList_Fragment;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.Shop;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.stop_watch.Main_stop;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.tools.Tools_activity;
import brinoria.tamilnadu.market.rates.library.activity.PribeLorHome;

import notes.Note_Activity;

public final class ToolsClickListener
implements View.OnClickListener {

    /**
     * Chosen per button when the listener is created and final afterwards, so each button needs
     * its own instance.
     */
    public final int mode;
    public final Tools_activity tools;

    @Override
    public final void onClick(View v){
        switch (mode) {
            case 0: {
                tools.finish();
                break;
            }
            case 1: {
                tools.getClass();
                // Offline, nothing is stored or started and only a Tamil toast is shown.
                if(AppUtils.isOnline(tools)){
                    // The preferences color_codee, toolbar_title_name and the share text are all
                    // written before startActivity is called.
                    SharedPrefsHelper prefs = new SharedPrefsHelper();
                    if(Intrinsics.areEqual("#ff8c00", "")){
                        if(Intrinsics.areEqual(prefs.getString2(tools, "color_codee"), "")){
                            prefs.putString(tools, "color_codee", "#2D436C");
                        }
                        else prefs.putString(tools, "color_codee", "#ff8c00");
                    }
                    else prefs.putString(tools, "color_codee", "#ff8c00");
                    if(Intrinsics.areEqual("மாதிரி விலை நிலவரம்", "")) prefs.putString(tools, "toolbar_title_name", "மாதிரி விலை நிலவரம்");
                    else prefs.putString(tools, "toolbar_title_name", "மாதிரி விலை நிலவரம்");

                    // The share text is copied from QuadeVikUtils.getTrimmedMetaData for the same
                    // key on every click, overwriting any earlier value.
                    prefs.putString(tools, "tn_market_rates_app_share_content",  QuadeVikUtils.getTrimmedMetaData(tools, "tn_market_rates_app_share_content"));
                    tools.startActivity(new Intent(tools, PribeLorHome.class));
                }
                else {
                    AppUtils.showToast(tools, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...");
                }
                break;
            }
            case 2: {
                tools.startActivity(new Intent(tools, BMI.class));
                break;
            }
            case 3: {
                tools.startActivity(new Intent(tools, Note_Activity.class));
                break;
            }
            case 4: {
                // Stores a Tamil title under fess_title through the activity's helper before
                // age_diff opens.
                tools.helper.putStringPref(
                        tools,
                        "fess_title",
                        "வயதை கணக்கிட"
                );

                Intent it = new Intent(
                        tools,
                        age_diff.class
                );

                tools.startActivity(it);
                break;
            }
            case 5: {
                tools.startActivity(new Intent(tools, Main_cash.class));
                break;
            }
            case 6: {
                tools.startActivity(new Intent(tools, Main_stop.class));
                break;
            }
            case 7: {
                tools.startActivity(new Intent(tools, Budgettitlesadd.class));
                break;
            }
            case 8: {
                tools.startActivity(new Intent(tools, NotsList_Fragment.class));
                break;
            }
            // Catches every mode not listed above, so any value other than 0 to 8 opens Shop.
            default: {
                tools.startActivity(new Intent(tools, Shop.class));
                break;
            }
        }
    }

    /**
     * Holds the activity by reference; every action starts activities from this same instance or
     * finishes it.
     */
    public ToolsClickListener(Tools_activity tools, final int mode){
        this.mode = mode;
        this.tools = tools;
    }
}
