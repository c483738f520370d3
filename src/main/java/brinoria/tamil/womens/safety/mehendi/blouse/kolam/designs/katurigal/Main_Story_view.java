/*
 * Shows stories in a swipeable ViewPager2 and manages ad setup and cleanup around it. onCreate
 * fills the static StoryPagerAdapter from Main_story1's static fields and restores the saved page
 * from the "story_poss" preference. It then shows a full-screen help overlay guarded by the
 * demo_dialog_1 preference. Online with items present, it reveals the ad containers and starts the
 * AppLovin SDK with SdkInitListener as callback. On back, a ready interstitial leads to a yes/no
 * confirmation dialog before leaving, and onDestroy releases whichever ad objects exist.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.callbacks.ActionClickListener2;
import app.payment3.DismissDialogListener;
import app.tasks.SdkInitListener;
import app.tasks.StoryFragment;
import app.tasks.StoryPagerAdapter;
import app.ui.PrefsHelper;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import util.AppUtils;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

/**
 * Pages one StoryFragment per entry of Main_story1.storyTitles and shows ads only when AppUtils.isOnline holds
 * and storyItems is non-empty.
 */
public class Main_Story_view extends AppCompatActivity {
    public RelativeLayout adsRelativeLayout;
    /**
     * onBackPressed and onDestroy both allow this to be null.
     */
    public MaxInterstitialAd interstitialAd;
    public MaxAdView adView;
    public LinearLayout adsLayout;
    /**
     * Static, so it refers to the adapter of the most recent instance; its fragments and titles
     * lists are filled together.
     */
    public static StoryPagerAdapter storyAdapter;
    public ViewPager2 viewPager;
    public PrefsHelper prefs;

    @Override
    public final void onBackPressed() {
        // With no ready interstitial, back leaves at once; otherwise the user must confirm. Yes
        // goes to ActionClickListener2 mode 15 with the dialog, and no goes to
        // DismissDialogListener mode 18.
        if (interstitialAd != null && interstitialAd.isReady()) {
            Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.ad_exit_confirm);
            dialog.setCanceledOnTouchOutside(false);

            Button yes = dialog.findViewById(R.id.btn_yes);
            Button no = dialog.findViewById(R.id.btn_no);

            yes.setText("ஆம்");
            no.setText("இல்லை");
            dialog.show();

            yes.setOnClickListener(new ActionClickListener2(15, this, dialog));

            no.setOnClickListener(new DismissDialogListener(dialog, 18));

        } else {
            finish();
        }


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_story_view);

        prefs = new PrefsHelper();
        viewPager = this.findViewById(R.id.view_pager);
        adsLayout = this.findViewById(R.id.ads_lay);
        adsRelativeLayout = this.findViewById(R.id.ads_lay_rl);
        // The adapter is attached while still empty; notifyDataSetChanged after the loop makes the
        // pager pick up the added pages.
        storyAdapter = new StoryPagerAdapter(this);
        viewPager.setAdapter(storyAdapter);
        if (Main_story1.storyTitles != null) {
            for (int i = 0; i < Main_story1.storyTitles.length; i++) {
                String title = Main_story1.storyTitles[i];
                Fragment fragment = new StoryFragment();
                Bundle args = new Bundle();
                // Each fragment gets its title under the key title, and fragments and titles are
                // added in the same step, so index i in both lists names the same story.
                args.putString("title", title);
                fragment.setArguments(args);
                storyAdapter.fragments.add(fragment);
                storyAdapter.titles.add(title);

            }

            storyAdapter.notifyDataSetChanged();

            // Passing false jumps straight to the saved page without a smooth-scroll animation.
            viewPager.setCurrentItem(prefs.getIntPref(this, "story_poss"), false);

            // show the demo overlay only the first time
            if (prefs.getIntPref(this, "demo_dialog_1") == 0) {
                // The flag is written before the overlay is shown, so it will not come back even
                // if the activity closes while the overlay is open.
                prefs.putIntPref(this, "demo_dialog_1", 1);
                Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                dialog.setContentView(R.layout.demo_lay);
                // The overlay fills the screen.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                Button ok = (Button) dialog.findViewById(R.id.btnok);

                ok.setOnClickListener(new DismissDialogListener(dialog, 19));

                dialog.show();
            }
        }


        if (AppUtils.isOnline(this)) {
            if (!Main_story1.storyItems.isEmpty()) {
                adsRelativeLayout.setVisibility(View.VISIBLE);
                adsLayout.setVisibility(View.VISIBLE);
                // The mediation provider is set before initializeSdk is called, and
                // SdkInitListener receives the completion callback.
                AppLovinSdk.getInstance(this).setMediationProvider("max");
                AppLovinSdk.initializeSdk(this, new SdkInitListener(this));
            } else {
                adsRelativeLayout.setVisibility(View.GONE);
                adsLayout.setVisibility(View.GONE);
            }

        } else {
            adsRelativeLayout.setVisibility(View.GONE);
            adsLayout.setVisibility(View.GONE);
        }
    }

   

    @Override
    public final void onDestroy() {
        // Ad objects are released after the superclass call; either one may be null when ads were
        // never set up.
        super.onDestroy();

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        if (adView != null) {
            adView.destroy();
        }
    }
}
