/*
 * Runs once the AppLovin SDK finishes initializing and sets up ads on an ST_Activity. A counter
 * kept in preferences decides whether an interstitial is created and loaded this time. A bottom
 * banner is then built at a height taken from a dimension resource, attached to the activity's ad
 * container and loaded. Every field it sets lives on the activity, so later callbacks replace
 * earlier ads.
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

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.ST_Activity;

public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final ST_Activity activity;

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        // The interstitial is loaded on the first run and then every third run
        if (activity.prefHelper.getIntPref(activity, "noti_ads_shown") != 0 && activity.prefHelper.getIntPref(activity, "noti_ads_shown") != 3) {
            activity.prefHelper.putIntPref(activity, "noti_ads_shown", activity.prefHelper.getIntPref(activity, "noti_ads_shown") + 1);
        } else {
            activity.prefHelper.putIntPref(activity, "noti_ads_shown", 1);
            // The ad unit id comes from a string resource, and loading starts at once.
            activity.interstitialAd = new MaxInterstitialAd(activity.getResources().getString(R.string.noti_exit), activity);
            activity.interstitialAd.setListener(new listeners.NotificationExitAdListener(activity));
            activity.interstitialAd.loadAd();
        }

        // A new banner is created on every callback, replacing any earlier one held in the
        // activity field.
        activity.bannerAdView = new MaxAdView(activity.getResources().getString(R.string.noti_banner), activity);
        activity.bannerAdView.setListener(new NotificationBannerAdListener(1));

        int heightPx = activity.getResources().getDimensionPixelSize(R.dimen.activity_banner);
        activity.bannerAdView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                heightPx,
                Gravity.BOTTOM));
        activity.bannerAdView.setBackgroundColor(Color.WHITE);

        try {
            View bannerView = activity.bannerAdView;
            if (bannerView != null) {
                // A view may have only one parent, so any parent it has is emptied before adding
                // it; for a newly created banner this parent is null.
                ViewGroup parentView = (ViewGroup) bannerView.getParent();
                if (parentView != null) {
                    parentView.removeAllViews();
                }
                // The container is cleared so only this banner shows, and the banner is loaded
                // only after it is attached and the container made visible.
                activity.adsLayout.removeAllViews();
                activity.adsLayout.addView(activity.bannerAdView);
                activity.adsLayout.setVisibility(View.VISIBLE);
                activity.bannerAdView.loadAd();
            }
        } catch (Exception e) {
            System.out.println("Ad Exception date " + e);
        }
    }

    public SdkInitListener(ST_Activity activity) {
        this.activity = activity;
    }
}
