/*
 * Runs when the ad SDK reports it is initialized and sets up the onboarding activity's ads. A
 * counter kept in the "continsads" preference decides whether an interstitial is loaded this time.
 * A banner sized from a dimension resource is created every time, placed alone in the activity's
 * ads layout and loaded. The listener writes both ads into public fields of the activity it was
 * built with.
 */
package app.onboarding;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.feedback.InterstitialAdListener;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import app.ui.NotificationBannerAdListener;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.swipe_activity.OnBoardingActivity;

public final class AdsInitListener implements AppLovinSdk.SdkInitializationListener {
    public final OnBoardingActivity activity;

    public AdsInitListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        OnBoardingActivity activity=this.activity;
        // Counter trace: a stored 1 becomes 2 and a 2 becomes 3. At 3 it resets to 1 and loads an
        // interstitial, so within that cycle one interstitial load happens per three
        // initializations.
        if (activity.helper.getIntPref(activity, "continsads") == 3) {
            activity.helper.putIntPref(activity, "continsads", 1);
            activity.interstitialAd = new MaxInterstitialAd(activity.getResources().getString(R.string.cat_exit), activity);
            activity.interstitialAd.setListener(new InterstitialAdListener(activity));
            activity.interstitialAd.loadAd();
        } else {
            activity.helper.putIntPref(activity, "continsads", activity.helper.getIntPref(activity, "continsads") + 1);
        }

        activity.adView = new MaxAdView(activity.getResources().getString(R.string.content_banner), activity);
        activity.adView.setListener(new NotificationBannerAdListener(6));

        int width = ViewGroup.LayoutParams.MATCH_PARENT;

        int heightPx = activity.getResources().getDimensionPixelSize(R.dimen.activity_banner);

        activity.adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx, Gravity.BOTTOM));
        activity.adView.setBackgroundColor(Color.WHITE);

        // Detach the banner from a previous parent before adding it.
        if (activity.adView != null) {
            ViewGroup adViewParent = (ViewGroup) activity.adView.getParent();
            if (adViewParent != null) {
                adViewParent.removeAllViews();
            }
        }



        activity.adsLayout.setVisibility(View.VISIBLE);
        // Clearing the container first leaves the new banner as its only child.
        activity.adsLayout.removeAllViews();
        activity.adsLayout.addView(activity.adView);

        activity.adView.loadAd();

    }
}
