package listeners;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.ST_Activity;

/**
 * The notification page's exit interstitial listener: once the ad is closed the page's exit
 * dialog follows, as the home screen's InterstitialAdListener does for the home screen.
 */
public final class NotificationExitAdListener implements MaxAdListener {
    public final ST_Activity activity;

    public NotificationExitAdListener(ST_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        Log.e("Ins_Ad", "interstitial_Ad_Loded");
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        activity.showExitDialog();
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.e("ins_LoadFailed", "ins_LoadFailed" + error.getMessage());
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.e("ins_DisplayFailed", "ins_DisplayFailed" + error);
        activity.showExitDialog();
    }
}
