/*
 * Shows a splash logo chosen from the stored USER_LANGUAGE preference, then after 1.5 seconds
 * opens DiyaMainPage and finishes itself. onCreate picks the logo, hands it to Glide and posts a
 * delayed runnable on the main looper, and onDestroy removes that same runnable.
 */
package brinoria.diya_library.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import brinoria.diya_library.DiyaSharedPreference;
import brinoria.diya_library.R;

public final class DiyaActivitySplashScreen extends AppCompatActivity {

    private DiyaSharedPreference diyaSharedPreference = new DiyaSharedPreference();

    private Handler handler;
    private Runnable runnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diya_layout_splash_screen);
        ImageView imgLogo = findViewById(R.id.image_logo);
        int imageResource;

        System.out.println("==== language : "+diyaSharedPreference.getString(this, "USER_LANGUAGE"));

        // The value is trimmed before matching, so " 3" picks the same drawable as "3"; any value
        // other than 2, 3, 5 or 4 falls through to the else branch.
        if (diyaSharedPreference.getString(this, "USER_LANGUAGE").trim().equals("2")) {
            imageResource = R.drawable.diya_app_logo;
        } else if (diyaSharedPreference.getString(this, "USER_LANGUAGE").trim().equals("3")) {
            imageResource = R.drawable.diya_logo_telugu;
        } else if (diyaSharedPreference.getString(this, "USER_LANGUAGE").trim().equals("5")) {
            imageResource = R.drawable.diya_logo_kanada;
        } else if (diyaSharedPreference.getString(this, "USER_LANGUAGE").trim().equals("4")) {
            imageResource = R.drawable.diya_logo_hindi;
        } else {
            imageResource = R.drawable.diya_logo_english;
        }

        // The chosen logo is given to Glide as the placeholder drawable, not as the loaded source.
        Glide.with(this)
                .load("")
                .placeholder(imageResource)
                .centerCrop()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgLogo);

        //Declare the timer
        handler = new Handler(Looper.getMainLooper());
        runnable = () -> {
            openMainPage();
        };
        // Posted on the main looper, so openMainPage runs on the UI thread.
        handler.postDelayed(runnable, 1500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, leaving during the wait would still open the main page afterwards.
        handler.removeCallbacks(runnable);
    }

    private void openMainPage() {
        Intent intent = new Intent(DiyaActivitySplashScreen.this, DiyaMainPage.class);
        intent.putExtra("activity_from", "home");
        startActivity(intent);
        // finish drops the splash from the back stack, so Back from the main page does not return
        // here.
        finish();
    }

    public DiyaSharedPreference getDiyaSharedPreference() {
        return diyaSharedPreference;
    }

    public void setDiyaSharedPreference(DiyaSharedPreference diyaSharedPreference) {
        this.diyaSharedPreference = diyaSharedPreference;
    }

    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public Runnable getRunnable() {
        return runnable;
    }

    /**
     * onDestroy cancels whatever handler and runnable these fields hold, so replacing either after
     * onCreate leaves the posted runnable uncancelled.
     */
    public void setRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

}
