package app.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.b_2;
import androidx.appcompat.widget.v_2;
import androidx.lifecycle.d0_2;
import androidx.recyclerview.widget.i_2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import net.one97.paytm.nativesdk.paymethods.datasource.PaymentMethodDataSource;

import network.ResponseError;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Viewpager_vasagam;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Profile_Activity;

import org.json.JSONObject;

/**
 * One handler serves several callback interfaces. The target is cast separately in each callback,
 * so each method works only with its matching host type and throws a ClassCastException otherwise.
 */
public final class ActivityCallbackHandler implements PaymentMethodDataSource.Callback, MaxAdListener, b_2 {
   public final Object target;

   public ActivityCallbackHandler(Object target) {
      this.target = target;
   }

   @Override
   public final void a(Object resultObj) {
      androidx.activity.result.a_2 result = (androidx.activity.result.a_2)resultObj;
      System.out.println((new StringBuilder()).append("=======ActivityResult result:").append(result.b).toString());
      Intent data = result.b;
      if (data != null) {
         int resultCode = result.a;
         if (resultCode == 1 && resultCode == -1) {
            Uri uri = data.getData();
            // Queries the "_data" column of the returned Uri for a file path. The path is stored
            // under "profile_image" and decoded into the profile image view.
            String[] projection = new String[]{"_data"};
            Profile_Activity host = (Profile_Activity)target;
            ContentResolver mContentResolver = host.getContentResolver();
            Cursor cursor = mContentResolver.query(uri, projection, null, null, null);
            // A null cursor leaves the stored path and the image unchanged.
            if (cursor != null) {
               cursor.moveToFirst();
               String path = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
               cursor.close();
               host.prefs.putString(host, "profile_image", path);
               host.profileImage.setImageBitmap(BitmapFactory.decodeFile(path));
               i_2.v("print path", path, System.out);
            }
         }
      }
   }

   @Override
   public final void onAdLoaded(MaxAd maxAd) {
      Log.e("Ins_Ad", "interstitial_Ad_Loded");
   }

   @Override
   public final void onAdLoadFailed(String advId, MaxError error) {
      Log.e("ins_LoadFailed", (new StringBuilder()).append("ins_LoadFailed").append(error.getMessage()).toString());
   }

   @Override
   public final void onAdDisplayed(MaxAd maxAd) {
   }

   @Override
   public final void onAdClicked(MaxAd maxAd) {
   }

   @Override
   public final void onAdHidden(MaxAd maxAd) {
      // Hiding the ad finishes the host activity.
      Viewpager_vasagam host = (Viewpager_vasagam)target;
      host.finish();
   }

   @Override
   public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
      Log.e("ins_ad_DisplayFailed", (new StringBuilder()).append("ins_ad_DisplayFailed").append(ad).toString());
      Log.e("ins_DisplayFailed", (new StringBuilder()).append("ins_DisplayFailed").append(error).toString());
   }

   @Override
   public final void onResponse(Object o) {
      JSONObject response = (JSONObject)o;
      v_2 host = (v_2)target;
      d0_2 liveData = (d0_2)host.m;
      // The response is forwarded only when host.m holds a value. A null value drops it without
      // any signal.
      if (liveData != null) {
         liveData.k(response);
      }

   }

   @Override
   public final void onErrorResponse(ResponseError error, Object o) {
      JSONObject response = (JSONObject)o;
      v_2 host = (v_2)target;
      d0_2 liveData = (d0_2)host.m;
      // Error responses take the same path as successful ones, so the receiver handles both bodies
      // in the same way.
      if (liveData != null) {
         liveData.k(response);
      }

   }
}
