/*
 * Routes two kinds of callbacks to the host object given at construction: an activity result from
 * a picker, and interstitial ad lifecycle events. On a successful result, the returned content URI
 * is queried for a file path. That path is saved as the "profile_image" preference and decoded
 * into the host's profile image view. When the ad is hidden or fails to display, the host is
 * finished, so dismissing the ad ends the screen; load events are only logged.
 */
package app.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import util.TextHelpers;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Viewpager_vasagam;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Profile_Activity;

/**
 * One handler serves two callback interfaces: the content pager's exit interstitial and the forum
 * profile's photo pick. The target is cast separately in each callback,
 * so each method works only with its matching host type and throws a ClassCastException otherwise.
 */
public final class ActivityCallbackHandler implements MaxAdListener, ActivityResultCallback {
   /**
    * Held as Object; each callback casts it to the host type that callback needs.
    */
   public final Object target;

   public ActivityCallbackHandler(Object target) {
      this.target = target;
   }

   @Override
   public final void onActivityResult(Object resultObj) {
      // The untyped callback interface delivers a raw Object, which is expected to be an
      // ActivityResult.
      ActivityResult result = (ActivityResult)resultObj;
      System.out.println((new StringBuilder()).append("=======ActivityResult result:").append(result.getData()).toString());
      Intent data = result.getData();
      if (data != null) {
         int resultCode = result.getResultCode();
         // A photo was picked.
         if (resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            // "_data" is the media column that holds a file-system path; it is the only column
            // requested.
            String[] projection = new String[]{"_data"};
            Profile_Activity host = (Profile_Activity)target;
            ContentResolver mContentResolver = host.getContentResolver();
            // The query may return null, in which case nothing is stored or shown.
            Cursor cursor = mContentResolver.query(uri, projection, null, null, null);
            if (cursor != null) {
               String path = null;
               try {
                  // Only the first row is read; an empty cursor or a missing column leaves path
                  // null and skips the update.
                  if (cursor.moveToFirst()) {
                     int columnIndex = cursor.getColumnIndex(projection[0]);
                     if (columnIndex >= 0) {
                        path = cursor.getString(columnIndex);
                     }
                  }
               } finally {
                  // Closing in finally releases the cursor even if reading a row throws.
                  cursor.close();
               }
               if (path != null) {
                  // The path is saved before decoding, so it is stored even if decodeFile returns
                  // null.
                  host.prefs.putStringPref(host, "profile_image", path);
                  host.profileImage.setImageBitmap(BitmapFactory.decodeFile(path));
                  TextHelpers.printLabelled("print path", path, System.out);
               }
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
      Viewpager_vasagam host = (Viewpager_vasagam)target;
      host.finish();
   }

   @Override
   public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
      Log.e("ins_ad_DisplayFailed", (new StringBuilder()).append("ins_ad_DisplayFailed").append(ad).toString());
      Log.e("ins_DisplayFailed", (new StringBuilder()).append("ins_DisplayFailed").append(error).toString());
      ((Viewpager_vasagam)target).finish();
   }
}
