/*
 * AppLovin MAX interstitial callbacks that close the hosting screen once the ad is closed or fails
 * to display, so the onboarding activity ends whether or not the ad is seen. Load failures and
 * successful loads are only logged, and clicks or displays do nothing. The held activity must be
 * an OnBoardingActivity, or the cast in the finishing callbacks throws.
 */
package app.feedback;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.swipe_activity.OnBoardingActivity;

public final class InterstitialAdListener implements MaxAdListener, ActivityResultCallback<ActivityResult> {
    public final AppCompatActivity activity;

    @Override
    public final void onActivityResult(ActivityResult result) {
        // The result code is read but no branch depends on it, so any activity result is handled
        // the same way.
        int i = result.getResultCode();
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Log.e("ins_ad_DisplayFailed", "ins_ad_DisplayFailed" + maxAd);
        Log.e("ins_DisplayFailed", "ins_DisplayFailed" + maxError);
        ((OnBoardingActivity) activity).finish();
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        ((OnBoardingActivity) activity).finish();
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        // A load failure does not finish the activity; the screen stays open until one of the
        // display callbacks runs.
        Log.e("ins_LoadFailed", "ins_LoadFailed" + maxError.getMessage());
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        Log.e("Ins_Ad", "interstitial_Ad_Loded");
    }

    public InterstitialAdListener(AppCompatActivity activity) {
        this.activity = activity;
    }
}
