/*
 * Callback that runs once the AppLovin SDK reports it is initialized, and only then builds the
 * fragment's banner. It creates a MaxAdView, gives it a NotificationBannerAdListener and places it
 * at the bottom of the fragment's adsLayout. It then shows that layout and starts the ad load. The
 * banner is shared with the rest of the code through the fragment's adView field.
 */
package app.ui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Noti_Fragment;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public final class BannerAdInitListener implements AppLovinSdk.SdkInitializationListener
{
    public final Noti_Fragment fragment;

    public BannerAdInitListener(Noti_Fragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration)
    {
        // The ad unit id comes from R.string.noti_banner, and the fragment is passed as the view's
        // context.
        fragment.adView = new MaxAdView(fragment.getResources().getString(R.string.noti_banner), fragment);
        fragment.adView.setListener(new NotificationBannerAdListener(0));
        int height = fragment.getResources().getDimensionPixelSize(R.dimen.activity_banner);
        // The banner is full width with a fixed height from resources.
        fragment.adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        fragment.adView.setBackgroundColor(Color.WHITE);
        try
        {
            if (fragment.adView != null)
            {
                // Android refuses to add a view that already has a parent, so any parent is
                // emptied first. removeAllViews drops every child of that parent, not only the
                // banner.
                ViewGroup parent = (ViewGroup) fragment.adView.getParent();
                if (parent != null)
                {
                    parent.removeAllViews();
                }
                // adsLayout is emptied so it holds only this banner. It is made visible before
                // loading begins.
                fragment.adsLayout.removeAllViews();
                fragment.adsLayout.addView(fragment.adView);
                fragment.adsLayout.setVisibility(View.VISIBLE);
                fragment.adView.loadAd();
            }
        }
        catch (Exception e)
        {
            // Any exception here is only printed. The banner simply does not show, and the
            // callback returns normally.
            System.out.println("Ad Exception date " + e);
        }
    }
}
