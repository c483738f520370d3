/*
 * Wraps one view for two roles. As an interstitial-ad listener, it opens the main activity's exit
 * dialog when the ad is hidden or fails to display, and it only logs load results. As a bounds
 * provider, it reports the view's rectangle in window coordinates.
 */
package app.ui;

import android.graphics.Rect;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;
import showcase.BoundsProvider;

public final class InterstitialAdListener implements MaxAdListener, BoundsProvider {
    /**
     * The ad callbacks cast this to MainActivity and getBoundsInWindow casts it to View, so each
     * use needs that runtime type.
     */
    public final KeyEvent.Callback view;

    public InterstitialAdListener(KeyEvent.Callback view) {
        this.view = view;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.e("ins_ad_DisplayFailed", "ins_ad_DisplayFailed" + ad);
        Log.e("ins_DisplayFailed", "ins_DisplayFailed" + error);
        ((MainActivity) this.view).showExitDialog();
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        ((MainActivity) this.view).showExitDialog();
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        Log.e("Ins_Ad", "interstitial_Ad_Loded");
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.e("ins_LoadFailed", "ins_LoadFailed" + error.getMessage());
    }

    public final Rect getBoundsInWindow() {
        int[] location = new int[2];
        KeyEvent.Callback callback = this.view;
        ((View) callback).getLocationInWindow(location);
        // The rectangle uses measured sizes, so the view must already be measured. For example, a
        // view at (10, 40) measuring 100x50 gives Rect(10, 40, 110, 90).
        return new Rect(location[0], location[1], ((View) callback).getMeasuredWidth() + location[0], location[1] + ((View) callback).getMeasuredHeight());
    }
}
