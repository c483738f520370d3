package app.gesture;

import android.util.Log;

import androidx.appcompat.widget.v_2;
import androidx.lifecycle.d0_2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.List;

import net.one97.paytm.nativesdk.paymethods.datasource.PaymentMethodDataSource;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.beauty_tips.Final_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.Shop;

import org.json.JSONObject;

import app.bridge.TypedHolder;
import app.network.ResponseError;
import app.shoplist.ShopDatabaseHelper;

/**
 * One adapter with several roles chosen by mode. Mode 2 forwards network callbacks to a wrapped
 * Callback, mode 1 holds name/value pairs for toString, and other modes pass responses to the
 * target's n field.
 */
public final class ResponseAdapter implements PaymentMethodDataSource.Callback, MaxAdListener {

    public final Object target;
    public int mode;

    public ResponseAdapter(Shop act) {
        super();
        this.mode = 5;
        this.target = new ShopDatabaseHelper(act);
    }

    @Override
    public void onResponse(Object response) {
        switch (this.mode) {
            // Both branches call the same method; the mode is checked inside handleResponse.
            case 2: this.handleResponse((JSONObject) response);break;
            default:this.handleResponse((JSONObject) response);break;
        }
    }

    @Override
    public void onErrorResponse(ResponseError error, Object response) {
        switch (this.mode) {
            case 2: this.handleError(error, (JSONObject) response);break;
            default:this.handleError(error, (JSONObject) response);break;
        }
    }

    public final void handleResponse(JSONObject response) {
        switch (this.mode) {
            case 2: ((PaymentMethodDataSource.Callback) this.target).onResponse(response );break;
            default:
                // Outside mode 2, target must be a v_2. When its n is null the response is dropped
                // without notice.
                d0_2 receiver = (d0_2) ((v_2) this.target).n;
                if (receiver != null) {
                    receiver.k(response );
                }
                break;
        }
    }

    public final void handleError(ResponseError error, JSONObject response) {
        switch (this.mode) {
            case 2: ((PaymentMethodDataSource.Callback) this.target).onErrorResponse(error,response );break;
            default:
                // Outside mode 2 the receiver gets only the response, exactly as on success; the
                // error object is not passed to it.
                d0_2 receiver = (d0_2) ((v_2) this.target).n;
                if (receiver != null) {
                    receiver.k(response);
                }
                break;
        }
    }

    public ResponseAdapter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onAdLoaded(MaxAd extra) {
        Log.e("Ins_Ad", "interstitial_Ad_Loded");
    }

    @Override
    public void onAdClicked(MaxAd p0) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.e("ins_LoadFailed", "ins_LoadFailed" + error.getMessage());
    }

    @Override
    public void onAdDisplayed(MaxAd p0) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd p0, MaxError error) {
        Log.e("ins_ad_DisplayFailed", "ins_ad_DisplayFailed" + p0);
        Log.e("ins_DisplayFailed", "ins_DisplayFailed" + error);
    }

    @Override
    public void onAdHidden(MaxAd p0) {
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

    public ResponseAdapter(TypedHolder holder, int flags) {
        // flags is ignored; this behaves like the one-argument constructor.
        this(holder);
    }

    public ResponseAdapter(TypedHolder holder) {
        this.mode = 1;
        List values = (List) holder.namesAndValues;
        // toArray copies the entries, so later changes to the holder's list do not show in
        // toString.
        this.target = (String[]) values.toArray(new String[values.size()]);
    }
}
