/*
 * Runs once the AppLovin SDK reports it is ready, and works entirely on state owned by the host
 * activity. The activity's itemHelper stores a counter preference that decides whether a
 * full-screen ad is requested. A new bottom banner is then built and placed as the only child of
 * the host's adsLayout.
 */
package app.ui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import app.activity.ActivityCallbackHandler;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Viewpager_vasagam;

/**
 * Once the AppLovin SDK is ready, loads an interstitial when the "continsads" counter reaches 3
 * (otherwise bumps the counter) and attaches a bottom banner to {@link Viewpager_vasagam}.
 */
public final class AdSdkInitListener implements AppLovinSdk.SdkInitializationListener {

    /**
     * The host's itemHelper, ad fields and adsLayout are read and replaced on each callback.
     */
    public final Viewpager_vasagam activity;

    @Override public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
        Viewpager_vasagam host = activity;
        // The counter is reset to 1, so starting from 1 the calls go 1→2, 2→3, then 3 loads the ad
        // and resets; one load happens per three callbacks.
        if (host.itemHelper.getIntPref(host, "continsads") == 3) {
            host.itemHelper.putIntPref(host, "continsads", 1);
            host.interstitialAd = new MaxInterstitialAd(host.getResources().getString(R.string.cat_exit), host);
            host.interstitialAd.setListener(new ActivityCallbackHandler(host));
            // This only starts the load; nothing here shows the ad.
            host.interstitialAd.loadAd();
        } else host.itemHelper.putIntPref(host, "continsads", host.itemHelper.getIntPref(host, "continsads") + 1);
        host.bannerAd = new MaxAdView(host.getResources().getString(R.string.content_banner), host);
        host.bannerAd.setListener(new NotificationBannerAdListener(2));
        // The banner spans the full width, takes its height from a dimension resource and sits at
        // the bottom of a FrameLayout.
        int height1 = host.getResources().getDimensionPixelSize(R.dimen.activity_banner);
        host.bannerAd.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height1, Gravity.BOTTOM));
        host.bannerAd.setBackgroundColor(Color.WHITE);
        if (host.bannerAd != null) {
            // addView throws IllegalStateException for a view that already has a parent, so any
            // old parent is emptied first.
            ViewGroup parent = (ViewGroup) host.bannerAd.getParent();
            if (parent != null) parent.removeAllViews();
        }
        host.adsLayout.setVisibility(View.VISIBLE);
        // Clearing the container first leaves the new banner as its only child.
        host.adsLayout.removeAllViews();
        host.adsLayout.addView(host.bannerAd);
        host.bannerAd.loadAd(); // Load the ad
    }

    public AdSdkInitListener(final Viewpager_vasagam activity) {
        super();
        this.activity = activity;
    }
}
