/*
 * Once the AppLovin SDK finishes initializing, creates the activity's interstitial ad with an ad
 * unit id read from the app_exit string resource, attaches an InterstitialAdListener bound to the
 * same activity, and starts loading the ad.
 */
package app.ui;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public final class AdInitListener implements AppLovinSdk.SdkInitializationListener {
    public final MainActivity activity;

    public AdInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
        (activity.interstitialAd = new MaxInterstitialAd(activity.getResources().getString(R.string.app_exit), activity))
                .setListener(new InterstitialAdListener(activity));
        activity.interstitialAd.loadAd();
    }
}
