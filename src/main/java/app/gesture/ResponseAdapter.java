package app.gesture;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.beauty_tips.Final_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.Shop;

import app.shoplist.ShopDatabaseHelper;

/**
 * One adapter with several roles chosen by mode. Mode 2 forwards network callbacks to a wrapped
 * Callback, mode 1 holds name/value pairs for toString, and other modes pass responses to the
 * target's n field. In the app mode 4 (Final_Activity's interstitial listener) is created, and
 * mode 5 (the Shop database helper) only by TaskRunnable's openShopDatabase.
 */
public final class ResponseAdapter implements MaxAdListener {

    public final Object target;
    public int mode;

    public ResponseAdapter(Shop act) {
        super();
        this.mode = 5;
        this.target = new ShopDatabaseHelper(act);
    }

    // not created: mode 2 (Paytm PaymentMethodDataSource.Callback) is built only by NativePaymentDataSource (Paytm SDK internals), the v_2 response role by nothing

    public ResponseAdapter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.e("Ins_Ad", "interstitial_Ad_Loded");
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.e("ins_LoadFailed", "ins_LoadFailed" + error.getMessage());
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.e("ins_ad_DisplayFailed", "ins_ad_DisplayFailed" + ad);
        Log.e("ins_DisplayFailed", "ins_DisplayFailed" + error);
        ((Final_Activity) this.target).finish();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        ((Final_Activity) this.target).finish();
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 1:
                StringBuilder sb = new StringBuilder();

                // Prints even/odd entries as "name: value" lines; length / 2 drops an odd trailing
                // entry. Example: [a, 1, b, 2, c] gives "a: 1\nb: 2\n".
                for(int i = 0; i < ((String[]) target).length / 2; ++i) {
                    sb.append(i * 2 >= 0 && i * 2 < ((String[]) target).length ? ((String[]) target)[i * 2] : (Object)null).append(": ").append((i * 2 + 1) >= 0 && (i * 2 + 1) < ((String[]) target).length ? ((String[]) target)[i * 2 + 1] : (Object)null).append("\n");
                }

                return sb.toString();
        }
       return super.toString();
    }

    // not created: the mode 1 constructors from an app.bridge.TypedHolder (class exists nowhere)
}
