/*
 * Sets up the ads for a Final_Activity screen once the AppLovin SDK reports that it is
 * initialized. A counter stored in preferences decides whether this call also loads a full-screen
 * interstitial. Every call builds a bottom-aligned banner, puts it into the activity's adsLayout
 * and starts loading it. The listener writes into fields that the activity owns: interstitialAd,
 * adView and adsLayout.
 */
package app.galtara;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import app.gesture.ResponseAdapter;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.beauty_tips.Final_Activity;

import app.ui.NotificationBannerAdListener;

public final class AdInitListener implements AppLovinSdk.SdkInitializationListener {
    public final Final_Activity finalActivity;

    public AdInitListener(Final_Activity finalActivity) {
        this.finalActivity = finalActivity;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        // An interstitial is loaded on every third visit
        if (finalActivity.helper.getIntPref(finalActivity, "continsads") == 3) {
            // The counter is reset to 1 after a load, so starting from 1 it runs 1→2→3 and then
            // loads again.
            finalActivity.helper.putIntPref(finalActivity, "continsads", 1);
            finalActivity.interstitialAd = new MaxInterstitialAd(finalActivity.getResources().getString(R.string.cat_exit), finalActivity);
            finalActivity.interstitialAd.setListener(new ResponseAdapter(finalActivity, 4));
            finalActivity.interstitialAd.loadAd();
        } else {
            // Below 3 the counter only advances. A stored value above 3 never equals 3 again, so
            // it keeps growing.
            finalActivity.helper.putIntPref(finalActivity, "continsads", finalActivity.helper.getIntPref(finalActivity, "continsads") + 1);
        }
        finalActivity.adView = new MaxAdView(finalActivity.getResources().getString(R.string.content_banner), finalActivity);
        finalActivity.adView.setListener(new NotificationBannerAdListener(3));
        // The banner height comes from a dimension resource and is already converted to pixels for
        // this device.
        int dimensionPixelSize = finalActivity.getResources().getDimensionPixelSize(R.dimen.activity_banner);
        // Gravity.BOTTOM pins the banner to the bottom edge.
        finalActivity.adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dimensionPixelSize, Gravity.BOTTOM));
        finalActivity.adView.setBackgroundColor(Color.WHITE);
        if (finalActivity.adView != null) {
            // A view that still has a parent cannot be added to another layout, so any existing
            // parent is emptied first.
            ViewGroup viewGroup = (ViewGroup) finalActivity.adView.getParent();
            if (viewGroup != null) {
                viewGroup.removeAllViews();
            }
        }
        // Clearing the layout first keeps exactly one banner inside it.
        finalActivity.adsLayout.setVisibility(View.VISIBLE);
        finalActivity.adsLayout.removeAllViews();
        finalActivity.adsLayout.addView(finalActivity.adView);
        // Loading starts only after the banner is attached to the layout.
        finalActivity.adView.loadAd();
    }
}
