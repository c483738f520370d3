/*
 * Handles taps on the home screen's menu tiles, each tile getting its own listener that carries a
 * fixed position index. onClick branches on that index: tile 0 opens an external store page, tiles
 * 1 to 9 open PribeLorReport, PribeLorView or PribeLorMaterialView, and any other index restarts
 * loading through the home activity. Every branch first requires hasActiveNetwork, and tiles 1 to
 * 9 also require the home activity's market cursor to hold at least one row. Before launching,
 * tiles 1 to 9 write a toolbar title, and tiles 1 and 2 also a day span, into shared prefs through
 * home.prefs.
 */
package app.market.rates;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import app.quadevik.QuadeVikUtils;

import app.prefs.SharedPrefsHelper;

import brinoria.tamilnadu.market.rates.library.activity.PribeLorHome;
import brinoria.tamilnadu.market.rates.library.activity.PribeLorMaterialView;
import brinoria.tamilnadu.market.rates.library.activity.PribeLorReport;
import brinoria.tamilnadu.market.rates.library.activity.PribeLorView;

/**
 * One instance per tile; both fields are final, so repeated taps on the same tile always take the
 * same branch.
 */
public final class HomeMenuClickListener implements View.OnClickListener {
    /**
     * Tile index fixed at construction; 0 to 9 select a named action and every other value,
     * negative ones included, falls to the default branch.
     */
    public final int position;
    /**
     * Activity used as the Context for the network check, toasts, prefs writes and startActivity;
     * a null here is only caught when a tap reaches checkNotNullParameter.
     */
    public final PribeLorHome home;

    public HomeMenuClickListener(PribeLorHome home, int position) {
        this.position = position;
        this.home = home;
    }

    /**
     * Each branch returns as soon as it has shown its message or issued its launch, so no tap
     * falls through into another tile's case.
     */
    @Override
    public final void onClick(View view) {
        PribeLorHome home = this.home;
        switch (this.position) {
            case 0:
                // Throws if home is null, before any network or cursor access.
                Intrinsics.checkNotNullParameter(home, "this$0");
                if (QuadeVikUtils.hasActiveNetwork(home)) {
                    // Needs no market data, so unlike tiles 1 to 9 it skips the cursor check; the
                    // URL goes to the system through an ACTION_VIEW intent, and startActivity
                    // throws ActivityNotFoundException if nothing can handle it.
                    home.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=brinoria.tamil.vivasayam.agriculture.market&referrer=utm_source%3Dtamilnadu_market_rates_cross")));
                    return;
                } else {
                    // Shown whenever hasActiveNetwork returns false; every tile and the default
                    // branch use this same message.
                    QuadeVikUtils.showToastMessage(home, "இணையதள சேவையை சரிபார்க்கவும்..!");
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(home, "this$0");
                if (QuadeVikUtils.hasActiveNetwork(home)) {
                    // An empty cursor blocks the report: with 0 rows the user sees two toasts,
                    // first the count rendered as "0" and then the upload message.
                    if (home.getMarketCursor().getCount() == 0) {
                        Toast.makeText(home, home.getMarketCursor().getCount() + "", Toast.LENGTH_SHORT).show();
                        QuadeVikUtils.showToastMessage(home, "விலைப்பட்டியலை முழுமையாக பதிவேற்றம் செய்யவும்..!");
                        return;
                    }
                    // Only reached with a non-zero count, because the zero case returned above.
                    if (home.getMarketCursor().getCount() != 0) {
                        SharedPrefsHelper sharedPrefsHelper = home.prefs;
                        // Both keys are written before startActivity; tile 2 writes the same keys
                        // with 30, so whichever of the two tiles was tapped last decides the
                        // stored span.
                        sharedPrefsHelper.putString(home, "toolbar_title", "வாராந்திர விலை நிலவரம்");
                        sharedPrefsHelper.putInt(home, "date_different", 7);
                        home.startActivity(new Intent(home, PribeLorReport.class));
                        return;
                    }
                    return;
                }
                QuadeVikUtils.showToastMessage(home, "இணையதள சேவையை சரிபார்க்கவும்..!");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(home, "this$0");
                if (QuadeVikUtils.hasActiveNetwork(home)) {
                    // Same gate as tile 1, including the count toast ahead of the upload message.
                    if (home.getMarketCursor().getCount() == 0) {
                        Toast.makeText(home, home.getMarketCursor().getCount() + "", Toast.LENGTH_SHORT).show();
                        QuadeVikUtils.showToastMessage(home, "விலைப்பட்டியலை முழுமையாக பதிவேற்றம் செய்யவும்..!");
                        return;
                    }
                    if (home.getMarketCursor().getCount() != 0) {
                        // Same flow as case 1 with a 30-day span. Both tiles open the same
                        // PribeLorReport class, so only these two pref values tell the two
                        // reports apart.
                        SharedPrefsHelper sharedPrefsHelper2 = home.prefs;
                        sharedPrefsHelper2.putString(home, "toolbar_title", "மாதாந்திர விலை நிலவரம்");
                        sharedPrefsHelper2.putInt(home, "date_different", 30);
                        home.startActivity(new Intent(home, PribeLorReport.class));
                        return;
                    }
                    return;
                }
                QuadeVikUtils.showToastMessage(home, "இணையதள சேவையை சரிபார்க்கவும்..!");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(home, "this$0");
                if (QuadeVikUtils.hasActiveNetwork(home)) {
                    // Tiles 3 to 8 show the upload message alone, without the count toast that
                    // tiles 1, 2 and 9 show first.
                    if (home.getMarketCursor().getCount() == 0) {
                        QuadeVikUtils.showToastMessage(home, "விலைப்பட்டியலை முழுமையாக பதிவேற்றம் செய்யவும்..!");
                        return;
                    }
                    if (home.getMarketCursor().getCount() != 0) {
                        // Only toolbar_title goes to prefs here; the category is passed as the
                        // Position extra instead, and this branch does not touch date_different.
                        home.prefs.putString(home, "toolbar_title", "காய்கறிகள்");
                        // Tiles 3 to 8 open PribeLorView with extra "Position" equal to the
                        // tile index minus 2 (tile 3 gives 1, tile 8 gives 6). Reordering the
                        // tiles needs these extras kept in step.
                        Intent intent = new Intent(home, PribeLorView.class);
                        intent.putExtra("Position", 1);
                        home.startActivity(intent);
                        return;
                    }
                    return;
                }
                QuadeVikUtils.showToastMessage(home, "இணையதள சேவையை சரிபார்க்கவும்..!");
                return;
            // Example: with network and a cursor of 12 rows, tapping tile 4 writes its title to
            // toolbar_title and starts PribeLorView with Position 2.
            case 4:
                Intrinsics.checkNotNullParameter(home, "this$0");
                if (QuadeVikUtils.hasActiveNetwork(home)) {
                    if (home.getMarketCursor().getCount() == 0) {
                        QuadeVikUtils.showToastMessage(home, "விலைப்பட்டியலை முழுமையாக பதிவேற்றம் செய்யவும்..!");
                        return;
                    }
                    if (home.getMarketCursor().getCount() != 0) {
                        home.prefs.putString(home, "toolbar_title", "பூக்கள்");
                        Intent intent2 = new Intent(home, PribeLorView.class);
                        intent2.putExtra("Position", 2);
                        home.startActivity(intent2);
                        return;
                    }
                    return;
                }
                QuadeVikUtils.showToastMessage(home, "இணையதள சேவையை சரிபார்க்கவும்..!");
                return;
            case 5:
                Intrinsics.checkNotNullParameter(home, "this$0");
                if (QuadeVikUtils.hasActiveNetwork(home)) {
                    if (home.getMarketCursor().getCount() == 0) {
                        QuadeVikUtils.showToastMessage(home, "விலைப்பட்டியலை முழுமையாக பதிவேற்றம் செய்யவும்..!");
                        return;
                    }
                    if (home.getMarketCursor().getCount() != 0) {
                        home.prefs.putString(home, "toolbar_title", "முதன்மை உற்பத்தி");
                        Intent intent3 = new Intent(home, PribeLorView.class);
                        intent3.putExtra("Position", 3);
                        home.startActivity(intent3);
                        return;
                    }
                    return;
                }
                QuadeVikUtils.showToastMessage(home, "இணையதள சேவையை சரிபார்க்கவும்..!");
                return;
            case 6:
                Intrinsics.checkNotNullParameter(home, "this$0");
                if (QuadeVikUtils.hasActiveNetwork(home)) {
                    if (home.getMarketCursor().getCount() == 0) {
                        QuadeVikUtils.showToastMessage(home, "விலைப்பட்டியலை முழுமையாக பதிவேற்றம் செய்யவும்..!");
                        return;
                    }
                    if (home.getMarketCursor().getCount() != 0) {
                        home.prefs.putString(home, "toolbar_title", "பழங்கள்");
                        Intent intent4 = new Intent(home, PribeLorView.class);
                        intent4.putExtra("Position", 4);
                        home.startActivity(intent4);
                        return;
                    }
                    return;
                }
                QuadeVikUtils.showToastMessage(home, "இணையதள சேவையை சரிபார்க்கவும்..!");
                return;
            case 7:
                Intrinsics.checkNotNullParameter(home, "this$0");
                if (QuadeVikUtils.hasActiveNetwork(home)) {
                    if (home.getMarketCursor().getCount() == 0) {
                        QuadeVikUtils.showToastMessage(home, "விலைப்பட்டியலை முழுமையாக பதிவேற்றம் செய்யவும்..!");
                        return;
                    }
                    if (home.getMarketCursor().getCount() != 0) {
                        home.prefs.putString(home, "toolbar_title", "தானியங்கள்");
                        Intent intent5 = new Intent(home, PribeLorView.class);
                        intent5.putExtra("Position", 5);
                        home.startActivity(intent5);
                        return;
                    }
                    return;
                }
                QuadeVikUtils.showToastMessage(home, "இணையதள சேவையை சரிபார்க்கவும்..!");
                return;
            case 8:
                Intrinsics.checkNotNullParameter(home, "this$0");
                if (QuadeVikUtils.hasActiveNetwork(home)) {
                    if (home.getMarketCursor().getCount() == 0) {
                        QuadeVikUtils.showToastMessage(home, "விலைப்பட்டியலை முழுமையாக பதிவேற்றம் செய்யவும்..!");
                        return;
                    }
                    if (home.getMarketCursor().getCount() != 0) {
                        home.prefs.putString(home, "toolbar_title", "எண்ணெய் வகைகள்");
                        Intent intent6 = new Intent(home, PribeLorView.class);
                        // Position 6 is the highest extra any tile sends; tile 8 is the last of
                        // the PribeLorView tiles.
                        intent6.putExtra("Position", 6);
                        home.startActivity(intent6);
                        return;
                    }
                    return;
                }
                QuadeVikUtils.showToastMessage(home, "இணையதள சேவையை சரிபார்க்கவும்..!");
                return;
            // Gated like tiles 1 and 2, count toast included, but this launch carries no extra, so
            // the title pref is the only value it sets.
            case 9:
                Intrinsics.checkNotNullParameter(home, "this$0");
                if (QuadeVikUtils.hasActiveNetwork(home)) {
                    if (home.getMarketCursor().getCount() == 0) {
                        Toast.makeText(home, home.getMarketCursor().getCount() + "", Toast.LENGTH_SHORT).show();
                        QuadeVikUtils.showToastMessage(home, "விலைப்பட்டியலை முழுமையாக பதிவேற்றம் செய்யவும்..!");
                        return;
                    }
                    if (home.getMarketCursor().getCount() != 0) {
                        home.prefs.putString(home, "toolbar_title", "தமிழ்நாடு சந்தைகள் மற்றும் பொருட்கள் வாரியாக விலைநிலவரம்");
                        home.startActivity(new Intent(home, PribeLorMaterialView.class));
                        return;
                    }
                    return;
                }
                QuadeVikUtils.showToastMessage(home, "இணையதள சேவையை சரிபார்க்கவும்..!");
                return;
            // Any position outside 0 to 9 lands here, for example 10 or -1.
            default:
                Intrinsics.checkNotNullParameter(home, "this$0");
                if (QuadeVikUtils.hasActiveNetwork(home)) {
                    // The only branch that calls loadMarketCursor and does not read the cursor
                    // first, so it runs whether or not the cursor has rows; startLoading is called
                    // before it.
                    home.startLoading();
                    home.loadMarketCursor();
                    return;
                }
                QuadeVikUtils.showToastMessage(home, "இணையதள சேவையை சரிபார்க்கவும்..!");
                return;
        }
    }
}
