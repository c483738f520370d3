/*
 * Ad view listener for a notification banner that only writes to the Android log under the tag
 * NotificationBanner. A load success is logged at info level, and load or display failures at
 * error level with the error appended. The variant given at construction picks a switch branch,
 * but in onAdLoaded and onAdLoadFailed every branch logs the same text. Only onAdDisplayFailed
 * differs, also logging the ad for variants 0 and 1. Expansion, collapse, click, display and hide
 * callbacks do nothing.
 */
package app.ui;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public final class NotificationBannerAdListener implements MaxAdViewAdListener {
    /**
     * This callback, the next two, onAdDisplayed and onAdHidden are empty, so those events have no
     * effect here.
     */
    @Override
    public final void onAdExpanded(MaxAd ad) {}

    @Override
    public final void onAdCollapsed(MaxAd ad) {}

    @Override
    public final void onAdClicked(MaxAd ad) {}

    /**
     * Set once in the constructor and read by every switch; any int is accepted, and values
     * outside 0 to 5 fall to the default branch.
     */
    public final int variant;

    public NotificationBannerAdListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        switch (variant) {
            case 0:
                Log.i("NotificationBanner", "notification_Banner Loaded");
                break;
            case 1:
                Log.i("NotificationBanner", "notification_Banner Loaded");
                break;
            case 2:
                Log.i("NotificationBanner", "notification_Banner Loaded");
                break;
            case 3:
                Log.i("NotificationBanner", "notification_Banner Loaded");
                break;
            case 4:
                Log.i("NotificationBanner", "notification_Banner Loaded");
                break;
            case 5:
                Log.i("NotificationBanner", "notification_Banner Loaded");
                break;
            default:
                Log.i("NotificationBanner", "notification_Banner Loaded");
                break;
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {}

    @Override
    public final void onAdHidden(MaxAd ad) {}

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        switch (variant) {
            case 0:
                // The error is joined by plain concatenation with no separator, so its string form
                // follows the prefix directly; a null error prints as null.
                Log.e("NotificationBanner", "bannerLoadFailed" + error);
                break;
            case 1:
                Log.e("NotificationBanner", "bannerLoadFailed" + error);
                break;
            case 2:
                Log.e("NotificationBanner", "bannerLoadFailed" + error);
                break;
            case 3:
                Log.e("NotificationBanner", "bannerLoadFailed" + error);
                break;
            case 4:
                Log.e("NotificationBanner", "bannerLoadFailed" + error);
                break;
            case 5:
                Log.e("NotificationBanner", "bannerLoadFailed" + error);
                break;
            default:
                Log.e("NotificationBanner", "bannerLoadFailed" + error);
                break;
        }

    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        switch (variant) {
            case 0:
                // Variants 0 and 1 log two lines, first the ad and then the error; variants 2 to 5
                // and any other value, such as -1, log only the error line.
                Log.e("NotificationBanner", "NotificationBanner_ad_DisplayFailed" + ad);
                Log.e("NotificationBanner", "NotificationBannerDisplayFailed" + error);
                break;
            case 1:
                Log.e("NotificationBanner", "NotificationBanner_ad_DisplayFailed" + ad);
                Log.e("NotificationBanner", "NotificationBannerDisplayFailed" + error);
                break;
            case 2:
                Log.e("NotificationBanner", "NotificationBannerDisplayFailed" + error);
                break;
            case 3:
                Log.e("NotificationBanner", "NotificationBannerDisplayFailed" + error);
                break;
            case 4:
                Log.e("NotificationBanner", "NotificationBannerDisplayFailed" + error);
                break;
            case 5:
                Log.e("NotificationBanner", "NotificationBannerDisplayFailed" + error);
                break;
            default:
                Log.e("NotificationBanner", "NotificationBannerDisplayFailed" + error);
                break;
        }

    }
}
