/*
 * Builds a swipeable text pager from the launching intent's "data" string list and shows its
 * "name" string as the title. Below the pager sits a row of indicator dots, one per adapter page,
 * with the first marked selected. Back, get-started, the floating button and page changes are all
 * handled by listener objects that receive this activity and an integer code, so they act on its
 * public fields. When online it shows the ad containers and starts the ad SDK with a listener
 * bound to this activity. This class never assigns interstitialAd or adView itself; onDestroy
 * releases whichever is non-null.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.swipe_activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import util.AppUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.callbacks.ImagePagerAdapter;
import app.callbacks.ActionClickListener2;

import app.shoplist.DialogDismissListener;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import app.onboarding.OnboardItem;
import app.onboarding.OnBoardingClickListener;
import app.onboarding.AdsInitListener;

import app.ui.PrefsHelper;
import app.ui.PageChangeListener;

/**
 * Shows each string from the "data" extra as one pager page titled "name", with one dot per page,
 * and sets up ads only when AppUtils.isOnline(this) is true.
 */
public class OnBoardingActivity extends AppCompatActivity{
    public final PrefsHelper helper = new PrefsHelper();
    public Button getStartedButton;
    /**
     * One ImageView per adapter page, built in onCreate, where index i is the dot for page i.
     */
    public ImageView[] dots;
    public LinearLayout dotsLayout;
    public MaxInterstitialAd interstitialAd;
    public List items;
    public MaxAdView adView;

    public TextView titleView,backView;
    public FloatingActionButton floatingButton;
    /**
     * Taken from the adapter's count once the pages are filled in, and used to size dots.
     */
    public int pageCount;
    public int currentPage = 0;
    public final ArrayList<OnboardItem> pages = new ArrayList<>();
    public String name = "";
    public int counter = 0;
    public LinearLayout adsLayout;
    public RelativeLayout adsRelativeLayout;
    public ArrayList<String> data;
    public ImagePagerAdapter pagerAdapter;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onBackPressed() {
        // The exit prompt appears only when an interstitial is loaded and ready; in every other
        // case back closes the screen at once.
        if (interstitialAd != null && interstitialAd.isReady()) {
            final Dialog dialog = new Dialog(OnBoardingActivity.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.ad_exit_confirm);
            // Touches outside the dialog do not close it, so only the two buttons can end it.
            dialog.setCanceledOnTouchOutside(false);
            Button yesButton = dialog.findViewById(R.id.btn_yes);
            Button noButton = dialog.findViewById(R.id.btn_no);
            yesButton.setText("ஆம்");
            noButton.setText("இல்லை");
            dialog.show();
            // The yes button is handled by ActionClickListener2 with code 25, holding both this
            // activity and the dialog; the no button dismisses the dialog.
            yesButton.setOnClickListener(new ActionClickListener2(25, this, dialog));
            noButton.setOnClickListener(new DialogDismissListener(dialog, 2));
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);

        getStartedButton = findViewById(R.id.btn_get_started);
        final ViewPager viewPager = findViewById(R.id.pager_introduction);
        dotsLayout = findViewById(R.id.viewPagerCountDots);
        titleView = findViewById(R.id.name);
        backView = findViewById(R.id.back);
        floatingButton = findViewById(R.id.fab);
        // The intent must carry extras holding a "data" string list: with no bundle, or no list,
        // the reads or the loop below throw NullPointerException.
        Bundle bundle=getIntent().getExtras();
        adsLayout = findViewById(R.id.ads_lay);
        adsRelativeLayout = findViewById(R.id.ads_lay_rl);
        data = new ArrayList<>();
        name= bundle.getString("name");
        data = bundle.getStringArrayList("data");
        titleView.setText(name);

        // Builds one OnboardItem per string, in list order, with the string as its content.
        for (int i = 0; i < data.size(); i++) {
            OnboardItem upiItemListCallbackS = new OnboardItem();
            upiItemListCallbackS.content = data.get(i);
            pages.add(upiItemListCallbackS);
        }
        pagerAdapter = new ImagePagerAdapter(this, pages);
        viewPager.setAdapter(pagerAdapter);
        // Starting on page 0 keeps the pager in step with dot 0, which is marked selected below.
        viewPager.setCurrentItem(0);
        backView.setOnClickListener(new OnBoardingClickListener(this, 0));
        viewPager.addOnPageChangeListener(new PageChangeListener(this, 4));
        getStartedButton.setOnClickListener(new OnBoardingClickListener(this, 1));

        // For example, three strings give three pages, so three dots are added.
        pageCount = pagerAdapter.getCount();
        dots = new ImageView[pageCount];

        for (int i = 0; i < pageCount; i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.non_selected_item_dot));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // These margins are pixels, 6 on each side, so the gap between dots depends on screen
            // density.
            params.setMargins(6, 0, 6, 0);

            dotsLayout.addView(dots[i], params);
        }

        // If the adapter reports zero pages, dots is empty and this index throws.
        dots[0].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.selected_item_dot));

        floatingButton.setOnClickListener(new OnBoardingClickListener(this, 2));

        final RelativeLayout mRlLoader = findViewById(R.id.ads_lay_rl);
        if (AppUtils.isOnline(this)) {
            adsRelativeLayout.setVisibility(View.VISIBLE);
            adsLayout.setVisibility(View.VISIBLE);
            // The mediation provider is set before initializeSdk so that initialization runs with
            // it.
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(this, new AdsInitListener(this));

        } else {
            // Offline, both ad containers are hidden and the SDK is never started.
            adsRelativeLayout.setVisibility(View.GONE);
            adsLayout.setVisibility(View.GONE);
        }


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both checks are needed because either ad may not exist, for example when the screen was
        // opened offline.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
    }
}
