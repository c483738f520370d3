package app.tasks;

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
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal.Main_Story_view;

/**
 * Once the ad SDK is ready: the story pager's exit interstitial and its bottom banner.
 */
public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final Main_Story_view activity;

    public SdkInitListener(Main_Story_view activity) {
        this.activity = activity;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        activity.interstitialAd = new MaxInterstitialAd(activity.getResources().getString(R.string.cat_exit), activity);
        activity.interstitialAd.loadAd();
        activity.adView = new MaxAdView(activity.getResources().getString(R.string.content_banner), activity);
        activity.adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                activity.getResources().getDimensionPixelSize(R.dimen.activity_banner), Gravity.BOTTOM));
        activity.adView.setBackgroundColor(Color.WHITE);
        activity.adsLayout.removeAllViews();
        activity.adsLayout.addView(activity.adView);
        activity.adsLayout.setVisibility(View.VISIBLE);
        activity.adView.loadAd();
    }
}
